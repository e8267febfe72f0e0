public class Ebusconfig extends EbusProg {

    private String fixedFontName = "";
    private String text2 = "";
    private double fixedFontWidth = 0.0;
    private String propFontName = "";
    private String text5 = "";
    private double fontHeight = 0.0;
    private double fontWidth = 0.0;
    private String menuFontName = "";
    private String text9 = "";
    private double menuFontHeight = 0.0;
    private String text11 = "";
    private String text12 = "";
    private String text13 = "";
    private String text14 = "";
    private String text15 = "";
    private String text16 = "";
    private String text17 = "";
    private String text18 = "";
    private String text19 = "";
    private String menuFontBold = "";
    private String menuFontItalic = "";
    private String text22 = "";
    private String text23 = "";
    private String text24 = "";
    private String text25 = "";
    private String text26 = "";
    private String text27 = "";
    private String text28 = "";
    private String text29 = "";
    private String text30 = "";
    private String text31 = "";
    private String text32 = "";
    private String text33 = "";
    private String text34 = "";
    private String text35 = "";
    private String text36 = "";
    private String text37 = "";
    private String text38 = "";
    private String text39 = "";
    private String text40 = "";
    private double value41 = 0.0;
    private double value42 = 0.0;
    private double value43 = 0.0;
    private double value44 = 0.0;
    private double value45 = 0.0;
    private double value46 = 0.0;
    private double value47 = 0.0;
    private double value48 = 0.0;
    private double value49 = 0.0;
    private double value50 = 0.0;
    private double value51 = 0.0;
    private double value52 = 0.0;
    private double value53 = 0.0;
    private double value54 = 0.0;
    private double value55 = 0.0;
    private double value56 = 0.0;
    private double value57 = 0.0;
    private double value58 = 0.0;
    private double value59 = 0.0;
    private double value60 = 0.0;
    private double value61 = 0.0;
    private String text62 = "";
    private String text63 = "";
    private double value64 = 0.0;
    private double value65 = 0.0;
    private double value66 = 0.0;
    private double value67 = 0.0;
    private double value68 = 0.0;
    private double value69 = 0.0;
    private String text70 = "";
    private String text71 = "";
    private String text72 = "";
    private String text73 = "";
    private String text74 = "";
    private String text75 = "";
    private String text76 = "";
    private double value77 = 0.0;
    private double value78 = 0.0;
    private double value79 = 0.0;
    private double value80 = 0.0;
    private double value81 = 0.0;
    private double value82 = 0.0;
    private double value83 = 0.0;
    private double value84 = 0.0;
    private double value85 = 0.0;
    private double value86 = 0.0;
    private double value87 = 0.0;
    private double value88 = 0.0;
    private double value89 = 0.0;
    private double value90 = 0.0;
    private double value91 = 0.0;
    private double value92 = 0.0;
    private double value93 = 0.0;
    private double value94 = 0.0;
    private double color19StartRed = 0.0;
    private double color19StartGreen = 0.0;
    private double valueElse = 0.0;
    private double color12StartRed = 0.0;
    private double color12StartGreen = 0.0;
    private double value100 = 0.0;
    private double value101 = 0.0;
    private double value102 = 0.0;
    private double value103 = 0.0;
    private double value104 = 0.0;
    private double value105 = 0.0;
    private double value106 = 0.0;
    private String text107 = "";
    private String text108 = "";
    private String text109 = "";
    private String text110 = "";
    private String text111 = "";
    private double value112 = 0.0;
    private String text113 = "";
    private String text114 = "";
    private String text115 = "";
    private String text116 = "";
    private String text117 = "";
    private String text118 = "";
    private String text119 = "";
    private String text120 = "";
    private long count121 = 0L;
    private double value122 = 0.0;
    private double value123 = 0.0;
    private long count124 = 0L;
    private String errorMessage = "";
    private long count126 = 0L;
    private String text127 = "";
    private long count128 = 0L;
    private long colorDialogResult = 0L;
    private double value130 = 0.0;
    private double value131 = 0.0;
    private double value132 = 0.0;
    private double value133 = 0.0;
    private double value134 = 0.0;
    private double value135 = 0.0;
    private double value136 = 0.0;
    private long count137 = 0L;
    private long count138 = 0L;
    private long loopIndex = 0L;
    private double value140 = 0.0;
    private double value141 = 0.0;
    private double value142 = 0.0;
    private double value143 = 0.0;
    private double value144 = 0.0;
    private double value145 = 0.0;
    private long count146 = 0L;
    private long tempRed = 0L;
    private long tempGreen = 0L;
    private long tempBlue = 0L;
    private String colorDialogTitle = "";
    private double value151 = 0.0;
    private double value152 = 0.0;
    private double value153 = 0.0;
    private long count154 = 0L;
    private String text155 = "";
    private String[] languageNames = EbusStatic.dimString(301);
    private String[] countryNames = EbusStatic.dimString(302);
    private String text158 = "";
    private String text159 = "";
    private String text160 = "";
    private String text161 = "";
    private long count162 = 0L;
    private long count163 = 0L;
    private String text164 = "";
    private long count165 = 0L;
    private long count166 = 0L;
    private long count167 = 0L;
    private long count168 = 0L;
    private long count169 = 0L;
    private long count170 = 0L;
    private long count171 = 0L;
    private long count172 = 0L;
    private long count173 = 0L;
    private long count174 = 0L;
    private long count175 = 0L;
    private long count176 = 0L;
    private long count177 = 0L;
    private long count178 = 0L;
    private long count179 = 0L;
    private long count180 = 0L;
    private long count181 = 0L;
    private long count182 = 0L;
    private double value183 = 0.0;
    private double boxExtentHorizontal = 0.0;
    private String pushName = "";
    private String radioName = "";
    private String checkName = "";
    private double displayMode = 0.0;
    private long count189 = 0L;
    private String fetchedFilePath = "";
    private String localeString = "";
    private double markBgRed = 0.0;
    private double markBgGreen = 0.0;
    private double markBgBlue = 0.0;
    private double hiliteBgRed = 0.0;
    private double hiliteBgGreen = 0.0;
    private double hiliteBgBlue = 0.0;
    private double mainBgRed = 0.0;
    private double mainBgGreen = 0.0;
    private double mainBgBlue = 0.0;
    private double value201 = 0.0;
    private double value202 = 0.0;
    private double value203 = 0.0;
    private double selectBgRed = 0.0;
    private double selectBgGreen = 0.0;
    private double selectBgBlue = 0.0;
    private double pushButtonTextRed = 0.0;
    private double pushButtonTextGreen = 0.0;
    private double pushButtonTextBlue = 0.0;
    private double checkBoxTextRed = 0.0;
    private double checkBoxTextGreen = 0.0;
    private double checkBoxTextBlue = 0.0;
    private double prevColorRed5 = 0.0;
    private double prevColorGreen5 = 0.0;
    private double prevColorBlue5 = 0.0;
    private double comboBoxTextRed = 0.0;
    private double comboBoxTextGreen = 0.0;
    private double comboBoxTextBlue = 0.0;
    private double listBoxTextRed = 0.0;
    private double listBoxTextGreen = 0.0;
    private double extraValue2 = 0.0;
    private double disabledTextRed = 0.0;
    private double disabledTextGreen = 0.0;
    private double value224 = 0.0;
    private double disabledBgRed = 0.0;
    private double auxValue = 0.0;
    private double disabledBgBlue = 0.0;
    private double textWidth = 0.0;
    private double fieldTextRed = 0.0;
    private double fieldTextGreen = 0.0;
    private double fieldTextBlue = 0.0;
    private double fieldBgRed = 0.0;
    private double fieldBgGreen = 0.0;
    private double fieldBgBlue = 0.0;
    private double prevColorRed13 = 0.0;
    private double prevColorGreen13 = 0.0;
    private double prevColorBlue13 = 0.0;
    private long count238 = 0L;
    private String buttonTypeCode = "";
    private long lastTryValue = 0L;
    private long lastTime = 0L;
    private long dataValue = 0L;
    private int[] stepValues = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};

    @Override
    public void setVar(int index, Object value) {
        switch (index) {
            case -1:
                ebus.seledit_wert = (String) value;
                break;
            case 0:
                ebus.seledit_taste = (String) value;
                break;
            case 1:
                fixedFontName = (String) value;
                break;
            case 2:
                text2 = (String) value;
                break;
            case 3:
                fixedFontWidth = ebus.__atodVal((String) value);
                break;
            case 4:
                propFontName = (String) value;
                break;
            case 5:
                text5 = (String) value;
                break;
            case 6:
                fontHeight = ebus.__atodVal((String) value);
                break;
            case 7:
                fontWidth = ebus.__atodVal((String) value);
                break;
            case 8:
                menuFontName = (String) value;
                break;
            case 9:
                text9 = (String) value;
                break;
            case 10:
                menuFontHeight = ebus.__atodVal((String) value);
                break;
            case 11:
                text11 = (String) value;
                break;
            case 12:
                text12 = (String) value;
                break;
            case 13:
                text13 = (String) value;
                break;
            case 14:
                text14 = (String) value;
                break;
            case 15:
                text15 = (String) value;
                break;
            case 16:
                text16 = (String) value;
                break;
            case 17:
                text17 = (String) value;
                break;
            case 18:
                text18 = (String) value;
                break;
            case 19:
                text19 = (String) value;
                break;
            case 20:
                menuFontBold = (String) value;
                break;
            case 21:
                menuFontItalic = (String) value;
                break;
            case 22:
                text22 = (String) value;
                break;
            case 23:
                text23 = (String) value;
                break;
            case 24:
                text24 = (String) value;
                break;
            case 25:
                text25 = (String) value;
                break;
            case 26:
                text26 = (String) value;
                break;
            case 27:
                text27 = (String) value;
                break;
            case 28:
                text28 = (String) value;
                break;
            case 29:
                text29 = (String) value;
                break;
            case 30:
                text30 = (String) value;
                break;
            case 31:
                text31 = (String) value;
                break;
            case 32:
                text32 = (String) value;
                break;
            case 33:
                text33 = (String) value;
                break;
            case 34:
                text34 = (String) value;
                break;
            case 35:
                text35 = (String) value;
                break;
            case 36:
                text36 = (String) value;
                break;
            case 37:
                text37 = (String) value;
                break;
            case 38:
                text38 = (String) value;
                break;
            case 39:
                text39 = (String) value;
                break;
            case 40:
                text40 = (String) value;
                break;
            case 41:
                value41 = ebus.__atodVal((String) value);
                break;
            case 42:
                value42 = ebus.__atodVal((String) value);
                break;
            case 43:
                value43 = ebus.__atodVal((String) value);
                break;
            case 44:
                value44 = ebus.__atodVal((String) value);
                break;
            case 45:
                value45 = ebus.__atodVal((String) value);
                break;
            case 46:
                value46 = ebus.__atodVal((String) value);
                break;
            case 47:
                value47 = ebus.__atodVal((String) value);
                break;
            case 48:
                value48 = ebus.__atodVal((String) value);
                break;
            case 49:
                value49 = ebus.__atodVal((String) value);
                break;
            case 50:
                value50 = ebus.__atodVal((String) value);
                break;
            case 51:
                value51 = ebus.__atodVal((String) value);
                break;
            case 52:
                value52 = ebus.__atodVal((String) value);
                break;
            case 53:
                value53 = ebus.__atodVal((String) value);
                break;
            case 54:
                value54 = ebus.__atodVal((String) value);
                break;
            case 55:
                value55 = ebus.__atodVal((String) value);
                break;
            case 56:
                value56 = ebus.__atodVal((String) value);
                break;
            case 57:
                value57 = ebus.__atodVal((String) value);
                break;
            case 58:
                value58 = ebus.__atodVal((String) value);
                break;
            case 59:
                value59 = ebus.__atodVal((String) value);
                break;
            case 60:
                value60 = ebus.__atodVal((String) value);
                break;
            case 61:
                value61 = ebus.__atodVal((String) value);
                break;
            case 62:
                text62 = (String) value;
                break;
            case 63:
                text63 = (String) value;
                break;
            case 64:
                value64 = ebus.__atodVal((String) value);
                break;
            case 65:
                value65 = ebus.__atodVal((String) value);
                break;
            case 66:
                value66 = ebus.__atodVal((String) value);
                break;
            case 67:
                value67 = ebus.__atodVal((String) value);
                break;
            case 68:
                value68 = ebus.__atodVal((String) value);
                break;
            case 69:
                value69 = ebus.__atodVal((String) value);
                break;
            case 70:
                text70 = (String) value;
                break;
            case 71:
                text71 = (String) value;
                break;
            case 72:
                text72 = (String) value;
                break;
            case 73:
                text73 = (String) value;
                break;
            case 74:
                text74 = (String) value;
                break;
            case 75:
                text75 = (String) value;
                break;
            case 76:
                text76 = (String) value;
                break;
            case 77:
                value77 = ebus.__atodVal((String) value);
                break;
            case 78:
                value78 = ebus.__atodVal((String) value);
                break;
            case 79:
                value79 = ebus.__atodVal((String) value);
                break;
            case 80:
                value80 = ebus.__atodVal((String) value);
                break;
            case 81:
                value81 = ebus.__atodVal((String) value);
                break;
            case 82:
                value82 = ebus.__atodVal((String) value);
                break;
            case 83:
                value83 = ebus.__atodVal((String) value);
                break;
            case 84:
                value84 = ebus.__atodVal((String) value);
                break;
            case 85:
                value85 = ebus.__atodVal((String) value);
                break;
            case 86:
                value86 = ebus.__atodVal((String) value);
                break;
            case 87:
                value87 = ebus.__atodVal((String) value);
                break;
            case 88:
                value88 = ebus.__atodVal((String) value);
                break;
            case 89:
                value89 = ebus.__atodVal((String) value);
                break;
            case 90:
                value90 = ebus.__atodVal((String) value);
                break;
            case 91:
                value91 = ebus.__atodVal((String) value);
                break;
            case 92:
                value92 = ebus.__atodVal((String) value);
                break;
            case 93:
                value93 = ebus.__atodVal((String) value);
                break;
            case 94:
                value94 = ebus.__atodVal((String) value);
                break;
            case 95:
                color19StartRed = ebus.__atodVal((String) value);
                break;
            case 96:
                color19StartGreen = ebus.__atodVal((String) value);
                break;
            case 97:
                valueElse = ebus.__atodVal((String) value);
                break;
            case 98:
                color12StartRed = ebus.__atodVal((String) value);
                break;
            case 99:
                color12StartGreen = ebus.__atodVal((String) value);
                break;
            case 100:
                value100 = ebus.__atodVal((String) value);
                break;
            case 101:
                value101 = ebus.__atodVal((String) value);
                break;
            case 102:
                value102 = ebus.__atodVal((String) value);
                break;
            case 103:
                value103 = ebus.__atodVal((String) value);
                break;
            case 104:
                value104 = ebus.__atodVal((String) value);
                break;
            case 105:
                value105 = ebus.__atodVal((String) value);
                break;
            case 106:
                value106 = ebus.__atodVal((String) value);
                break;
            case 107:
                text107 = (String) value;
                break;
            case 108:
                text108 = (String) value;
                break;
            case 109:
                text109 = (String) value;
                break;
            case 110:
                text110 = (String) value;
                break;
            case 111:
                text111 = (String) value;
                break;
            case 112:
                value112 = ebus.__atodVal((String) value);
                break;
            case 113:
                text113 = (String) value;
                break;
            case 114:
                text114 = (String) value;
                break;
            case 115:
                text115 = (String) value;
                break;
            case 116:
                text116 = (String) value;
                break;
            case 117:
                text117 = (String) value;
                break;
            case 118:
                text118 = (String) value;
                break;
            case 119:
                text119 = (String) value;
                break;
            case 120:
                text120 = (String) value;
                break;
            case 121:
                count121 = ((Integer) value).longValue();
                break;
            case 122:
                value122 = ebus.__atodVal((String) value);
                break;
            case 123:
                value123 = ebus.__atodVal((String) value);
                break;
            case 124:
                count124 = ((Integer) value).longValue();
                break;
            case 125:
                errorMessage = (String) value;
                break;
            case 126:
                count126 = ((Integer) value).longValue();
                break;
            case 127:
                text127 = (String) value;
                break;
            case 128:
                count128 = ((Integer) value).longValue();
                break;
            case 129:
                colorDialogResult = ((Integer) value).longValue();
                break;
            case 130:
                value130 = ebus.__atodVal((String) value);
                break;
            case 131:
                value131 = ebus.__atodVal((String) value);
                break;
            case 132:
                value132 = ebus.__atodVal((String) value);
                break;
            case 133:
                value133 = ebus.__atodVal((String) value);
                break;
            case 134:
                value134 = ebus.__atodVal((String) value);
                break;
            case 135:
                value135 = ebus.__atodVal((String) value);
                break;
            case 136:
                value136 = ebus.__atodVal((String) value);
                break;
            case 137:
                count137 = ((Integer) value).longValue();
                break;
            case 138:
                count138 = ((Integer) value).longValue();
                break;
            case 139:
                loopIndex = ((Integer) value).longValue();
                break;
            case 140:
                value140 = ebus.__atodVal((String) value);
                break;
            case 141:
                value141 = ebus.__atodVal((String) value);
                break;
            case 142:
                value142 = ebus.__atodVal((String) value);
                break;
            case 143:
                value143 = ebus.__atodVal((String) value);
                break;
            case 144:
                value144 = ebus.__atodVal((String) value);
                break;
            case 145:
                value145 = ebus.__atodVal((String) value);
                break;
            case 146:
                count146 = ((Integer) value).longValue();
                break;
            case 147:
                tempRed = ((Integer) value).longValue();
                break;
            case 148:
                tempGreen = ((Integer) value).longValue();
                break;
            case 149:
                tempBlue = ((Integer) value).longValue();
                break;
            case 150:
                colorDialogTitle = (String) value;
                break;
            case 151:
                value151 = ebus.__atodVal((String) value);
                break;
            case 152:
                value152 = ebus.__atodVal((String) value);
                break;
            case 153:
                value153 = ebus.__atodVal((String) value);
                break;
            case 154:
                count154 = ((Integer) value).longValue();
                break;
            case 155:
                text155 = (String) value;
                break;
            case 158:
                text158 = (String) value;
                break;
            case 159:
                text159 = (String) value;
                break;
            case 160:
                text160 = (String) value;
                break;
            case 161:
                text161 = (String) value;
                break;
            case 162:
                count162 = ((Integer) value).longValue();
                break;
            case 163:
                count163 = ((Integer) value).longValue();
                break;
            case 164:
                text164 = (String) value;
                break;
            case 165:
                count165 = ((Integer) value).longValue();
                break;
            case 166:
                count166 = ((Integer) value).longValue();
                break;
            case 167:
                count167 = ((Integer) value).longValue();
                break;
            case 168:
                count168 = ((Integer) value).longValue();
                break;
            case 169:
                count169 = ((Integer) value).longValue();
                break;
            case 170:
                count170 = ((Integer) value).longValue();
                break;
            case 171:
                count171 = ((Integer) value).longValue();
                break;
            case 172:
                count172 = ((Integer) value).longValue();
                break;
            case 173:
                count173 = ((Integer) value).longValue();
                break;
            case 174:
                count174 = ((Integer) value).longValue();
                break;
            case 175:
                count175 = ((Integer) value).longValue();
                break;
            case 176:
                count176 = ((Integer) value).longValue();
                break;
            case 177:
                count177 = ((Integer) value).longValue();
                break;
            case 178:
                count178 = ((Integer) value).longValue();
                break;
            case 179:
                count179 = ((Integer) value).longValue();
                break;
            case 180:
                count180 = ((Integer) value).longValue();
                break;
            case 181:
                count181 = ((Integer) value).longValue();
                break;
            case 182:
                count182 = ((Integer) value).longValue();
                break;
            case 183:
                value183 = ebus.__atodVal((String) value);
                break;
            case 184:
                boxExtentHorizontal = ebus.__atodVal((String) value);
                break;
            case 185:
                pushName = (String) value;
                break;
            case 186:
                radioName = (String) value;
                break;
            case 187:
                checkName = (String) value;
                break;
            case 188:
                displayMode = ebus.__atodVal((String) value);
                break;
            case 189:
                count189 = ((Integer) value).longValue();
                break;
            case 190:
                fetchedFilePath = (String) value;
                break;
            case 191:
                localeString = (String) value;
                break;
            case 192:
                markBgRed = ebus.__atodVal((String) value);
                break;
            case 193:
                markBgGreen = ebus.__atodVal((String) value);
                break;
            case 194:
                markBgBlue = ebus.__atodVal((String) value);
                break;
            case 195:
                hiliteBgRed = ebus.__atodVal((String) value);
                break;
            case 196:
                hiliteBgGreen = ebus.__atodVal((String) value);
                break;
            case 197:
                hiliteBgBlue = ebus.__atodVal((String) value);
                break;
            case 198:
                mainBgRed = ebus.__atodVal((String) value);
                break;
            case 199:
                mainBgGreen = ebus.__atodVal((String) value);
                break;
            case 200:
                mainBgBlue = ebus.__atodVal((String) value);
                break;
            case 201:
                value201 = ebus.__atodVal((String) value);
                break;
            case 202:
                value202 = ebus.__atodVal((String) value);
                break;
            case 203:
                value203 = ebus.__atodVal((String) value);
                break;
            case 204:
                selectBgRed = ebus.__atodVal((String) value);
                break;
            case 205:
                selectBgGreen = ebus.__atodVal((String) value);
                break;
            case 206:
                selectBgBlue = ebus.__atodVal((String) value);
                break;
            case 207:
                pushButtonTextRed = ebus.__atodVal((String) value);
                break;
            case 208:
                pushButtonTextGreen = ebus.__atodVal((String) value);
                break;
            case 209:
                pushButtonTextBlue = ebus.__atodVal((String) value);
                break;
            case 210:
                checkBoxTextRed = ebus.__atodVal((String) value);
                break;
            case 211:
                checkBoxTextGreen = ebus.__atodVal((String) value);
                break;
            case 212:
                checkBoxTextBlue = ebus.__atodVal((String) value);
                break;
            case 213:
                prevColorRed5 = ebus.__atodVal((String) value);
                break;
            case 214:
                prevColorGreen5 = ebus.__atodVal((String) value);
                break;
            case 215:
                prevColorBlue5 = ebus.__atodVal((String) value);
                break;
            case 216:
                comboBoxTextRed = ebus.__atodVal((String) value);
                break;
            case 217:
                comboBoxTextGreen = ebus.__atodVal((String) value);
                break;
            case 218:
                comboBoxTextBlue = ebus.__atodVal((String) value);
                break;
            case 219:
                listBoxTextRed = ebus.__atodVal((String) value);
                break;
            case 220:
                listBoxTextGreen = ebus.__atodVal((String) value);
                break;
            case 221:
                extraValue2 = ebus.__atodVal((String) value);
                break;
            case 222:
                disabledTextRed = ebus.__atodVal((String) value);
                break;
            case 223:
                disabledTextGreen = ebus.__atodVal((String) value);
                break;
            case 224:
                value224 = ebus.__atodVal((String) value);
                break;
            case 225:
                disabledBgRed = ebus.__atodVal((String) value);
                break;
            case 226:
                auxValue = ebus.__atodVal((String) value);
                break;
            case 227:
                disabledBgBlue = ebus.__atodVal((String) value);
                break;
            case 228:
                textWidth = ebus.__atodVal((String) value);
                break;
            case 229:
                fieldTextRed = ebus.__atodVal((String) value);
                break;
            case 230:
                fieldTextGreen = ebus.__atodVal((String) value);
                break;
            case 231:
                fieldTextBlue = ebus.__atodVal((String) value);
                break;
            case 232:
                fieldBgRed = ebus.__atodVal((String) value);
                break;
            case 233:
                fieldBgGreen = ebus.__atodVal((String) value);
                break;
            case 234:
                fieldBgBlue = ebus.__atodVal((String) value);
                break;
            case 235:
                prevColorRed13 = ebus.__atodVal((String) value);
                break;
            case 236:
                prevColorGreen13 = ebus.__atodVal((String) value);
                break;
            case 237:
                prevColorBlue13 = ebus.__atodVal((String) value);
                break;
            case 238:
                count238 = ((Integer) value).longValue();
                break;
            case 239:
                buttonTypeCode = (String) value;
                break;
            case 240:
                lastTryValue = ((Integer) value).longValue();
                break;
            case 241:
                lastTime = ((Integer) value).longValue();
                break;
            case 242:
                dataValue = ((Integer) value).longValue();
                break;
            default:
        }
    }

    @Override
    public int getExitCode() {
        return exitcode;
    }

    @Override
    public void setExitCode(int exitcode) {
        this.exitcode = exitcode;
    }

    // -2 and -1 return the variable and macro name tables; for the arrays an element of -1 returns the whole array
    @Override
    public String[] getStringArray(int index, int element) {
        switch (index) {
            case -2:
                return varNames;
            case -1:
                return macroNames;
            case 156:
                if (element == -1) {
                    return languageNames;
                }
                return new String[]{"", languageNames[element]};
            case 157:
                if (element == -1) {
                    return countryNames;
                }
                return new String[]{"", countryNames[element]};
            default:
                return null;
        }
    }

    @Override
    public Double getDoubleArray(int index, int element) {
        switch (index) {
            default:
                return null;
        }
    }

}
