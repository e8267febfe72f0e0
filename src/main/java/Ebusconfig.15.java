public class Ebusconfig extends EbusProg {

    private String fixedFontName = "";
    private String text2 = "";
    private double fixedFontWidth = 0.0D;
    private String propFontName = "";
    private String text5 = "";
    private double fontHeight = 0.0D;
    private double fontWidth = 0.0D;
    private String menuFontName = "";
    private String text9 = "";
    private double menuFontHeight = 0.0D;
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
    private double value41 = 0.0D;
    private double value42 = 0.0D;
    private double value43 = 0.0D;
    private double value44 = 0.0D;
    private double value45 = 0.0D;
    private double value46 = 0.0D;
    private double value47 = 0.0D;
    private double value48 = 0.0D;
    private double value49 = 0.0D;
    private double value50 = 0.0D;
    private double value51 = 0.0D;
    private double value52 = 0.0D;
    private double value53 = 0.0D;
    private double value54 = 0.0D;
    private double value55 = 0.0D;
    private double value56 = 0.0D;
    private double value57 = 0.0D;
    private double value58 = 0.0D;
    private double value59 = 0.0D;
    private double value60 = 0.0D;
    private double value61 = 0.0D;
    private String text62 = "";
    private String text63 = "";
    private double value64 = 0.0D;
    private double value65 = 0.0D;
    private double value66 = 0.0D;
    private double value67 = 0.0D;
    private double value68 = 0.0D;
    private double value69 = 0.0D;
    private String text70 = "";
    private String text71 = "";
    private String text72 = "";
    private String text73 = "";
    private String text74 = "";
    private String text75 = "";
    private String text76 = "";
    private double value77 = 0.0D;
    private double value78 = 0.0D;
    private double value79 = 0.0D;
    private double value80 = 0.0D;
    private double value81 = 0.0D;
    private double value82 = 0.0D;
    private double value83 = 0.0D;
    private double value84 = 0.0D;
    private double value85 = 0.0D;
    private double value86 = 0.0D;
    private double value87 = 0.0D;
    private double value88 = 0.0D;
    private double value89 = 0.0D;
    private double value90 = 0.0D;
    private double value91 = 0.0D;
    private double value92 = 0.0D;
    private double value93 = 0.0D;
    private double value94 = 0.0D;
    private double color19StartRed = 0.0D;
    private double color19StartGreen = 0.0D;
    private double valueElse = 0.0D;
    private double color12StartRed = 0.0D;
    private double color12StartGreen = 0.0D;
    private double value100 = 0.0D;
    private double value101 = 0.0D;
    private double value102 = 0.0D;
    private double value103 = 0.0D;
    private double value104 = 0.0D;
    private double value105 = 0.0D;
    private double value106 = 0.0D;
    private String text107 = "";
    private String text108 = "";
    private String text109 = "";
    private String text110 = "";
    private String text111 = "";
    private double value112 = 0.0D;
    private String text113 = "";
    private String text114 = "";
    private String text115 = "";
    private String text116 = "";
    private String text117 = "";
    private String text118 = "";
    private String text119 = "";
    private String text120 = "";
    private long count121 = 0L;
    private double value122 = 0.0D;
    private double value123 = 0.0D;
    private long count124 = 0L;
    private String errorMessage = "";
    private long count126 = 0L;
    private String text127 = "";
    private long count128 = 0L;
    private long colorDialogResult = 0L;
    private double value130 = 0.0D;
    private double value131 = 0.0D;
    private double value132 = 0.0D;
    private double value133 = 0.0D;
    private double value134 = 0.0D;
    private double value135 = 0.0D;
    private double value136 = 0.0D;
    private long count137 = 0L;
    private long count138 = 0L;
    private long loopIndex = 0L;
    private double value140 = 0.0D;
    private double value141 = 0.0D;
    private double value142 = 0.0D;
    private double value143 = 0.0D;
    private double value144 = 0.0D;
    private double value145 = 0.0D;
    private long count146 = 0L;
    private long tempRed = 0L;
    private long tempGreen = 0L;
    private long tempBlue = 0L;
    private String colorDialogTitle = "";
    private double value151 = 0.0D;
    private double value152 = 0.0D;
    private double value153 = 0.0D;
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
    private double value183 = 0.0D;

    // Returns the variable stored in the given numbered slot; numeric slots are boxed as Double.
    @Override
    public Object getVar(int i) {
        switch(i) {
        case 1:
            return fixedFontName;

        case 2:
            return text2;

        case 3:
            return new Double(fixedFontWidth);

        case 4:
            return propFontName;

        case 5:
            return text5;

        case 6:
            return new Double(fontHeight);

        case 7:
            return new Double(fontWidth);

        case 8:
            return menuFontName;

        case 9:
            return text9;

        case 10:
            return new Double(menuFontHeight);

        case 11:
            return text11;

        case 12:
            return text12;

        case 13:
            return text13;

        case 14:
            return text14;

        case 15:
            return text15;

        case 16:
            return text16;

        case 17:
            return text17;

        case 18:
            return text18;

        case 19:
            return text19;

        case 20:
            return menuFontBold;

        case 21:
            return menuFontItalic;

        case 22:
            return text22;

        case 23:
            return text23;

        case 24:
            return text24;

        case 25:
            return text25;

        case 26:
            return text26;

        case 27:
            return text27;

        case 28:
            return text28;

        case 29:
            return text29;

        case 30:
            return text30;

        case 31:
            return text31;

        case 32:
            return text32;

        case 33:
            return text33;

        case 34:
            return text34;

        case 35:
            return text35;

        case 36:
            return text36;

        case 37:
            return text37;

        case 38:
            return text38;

        case 39:
            return text39;

        case 40:
            return text40;

        case 41:
            return new Double(value41);

        case 42:
            return new Double(value42);

        case 43:
            return new Double(value43);

        case 44:
            return new Double(value44);

        case 45:
            return new Double(value45);

        case 46:
            return new Double(value46);

        case 47:
            return new Double(value47);

        case 48:
            return new Double(value48);

        case 49:
            return new Double(value49);

        case 50:
            return new Double(value50);

        case 51:
            return new Double(value51);

        case 52:
            return new Double(value52);

        case 53:
            return new Double(value53);

        case 54:
            return new Double(value54);

        case 55:
            return new Double(value55);

        case 56:
            return new Double(value56);

        case 57:
            return new Double(value57);

        case 58:
            return new Double(value58);

        case 59:
            return new Double(value59);

        case 60:
            return new Double(value60);

        case 61:
            return new Double(value61);

        case 62:
            return text62;

        case 63:
            return text63;

        case 64:
            return new Double(value64);

        case 65:
            return new Double(value65);

        case 66:
            return new Double(value66);

        case 67:
            return new Double(value67);

        case 68:
            return new Double(value68);

        case 69:
            return new Double(value69);

        case 70:
            return text70;

        case 71:
            return text71;

        case 72:
            return text72;

        case 73:
            return text73;

        case 74:
            return text74;

        case 75:
            return text75;

        case 76:
            return text76;

        case 77:
            return new Double(value77);

        case 78:
            return new Double(value78);

        case 79:
            return new Double(value79);

        case 80:
            return new Double(value80);

        case 81:
            return new Double(value81);

        case 82:
            return new Double(value82);

        case 83:
            return new Double(value83);

        case 84:
            return new Double(value84);

        case 85:
            return new Double(value85);

        case 86:
            return new Double(value86);

        case 87:
            return new Double(value87);

        case 88:
            return new Double(value88);

        case 89:
            return new Double(value89);

        case 90:
            return new Double(value90);

        case 91:
            return new Double(value91);

        case 92:
            return new Double(value92);

        case 93:
            return new Double(value93);

        case 94:
            return new Double(value94);

        case 95:
            return new Double(color19StartRed);

        case 96:
            return new Double(color19StartGreen);

        case 97:
            return new Double(valueElse);

        case 98:
            return new Double(color12StartRed);

        case 99:
            return new Double(color12StartGreen);

        case 100:
            return new Double(value100);

        case 101:
            return new Double(value101);

        case 102:
            return new Double(value102);

        case 103:
            return new Double(value103);

        case 104:
            return new Double(value104);

        case 105:
            return new Double(value105);

        case 106:
            return new Double(value106);

        case 107:
            return text107;

        case 108:
            return text108;

        case 109:
            return text109;

        case 110:
            return text110;

        case 111:
            return text111;

        case 112:
            return new Double(value112);

        case 113:
            return text113;

        case 114:
            return text114;

        case 115:
            return text115;

        case 116:
            return text116;

        case 117:
            return text117;

        case 118:
            return text118;

        case 119:
            return text119;

        case 120:
            return text120;

        case 121:
            return new Double(count121);

        case 122:
            return new Double(value122);

        case 123:
            return new Double(value123);

        case 124:
            return new Double(count124);

        case 125:
            return errorMessage;

        case 126:
            return new Double(count126);

        case 127:
            return text127;

        case 128:
            return new Double(count128);

        case 129:
            return new Double(colorDialogResult);

        case 130:
            return new Double(value130);

        case 131:
            return new Double(value131);

        case 132:
            return new Double(value132);

        case 133:
            return new Double(value133);

        case 134:
            return new Double(value134);

        case 135:
            return new Double(value135);

        case 136:
            return new Double(value136);

        case 137:
            return new Double(count137);

        case 138:
            return new Double(count138);

        case 139:
            return new Double(loopIndex);

        case 140:
            return new Double(value140);

        case 141:
            return new Double(value141);

        case 142:
            return new Double(value142);

        case 143:
            return new Double(value143);

        case 144:
            return new Double(value144);

        case 145:
            return new Double(value145);

        case 146:
            return new Double(count146);

        case 147:
            return new Double(tempRed);

        case 148:
            return new Double(tempGreen);

        case 149:
            return new Double(tempBlue);

        case 150:
            return colorDialogTitle;

        case 151:
            return new Double(value151);

        case 152:
            return new Double(value152);

        case 153:
            return new Double(value153);

        case 154:
            return new Double(count154);

        case 155:
            return text155;

        case 156:
            return languageNames;

        case 157:
            return countryNames;

        case 158:
            return text158;

        case 159:
            return text159;

        case 160:
            return text160;

        case 161:
            return text161;

        case 162:
            return new Double(count162);

        case 163:
            return new Double(count163);

        case 164:
            return text164;

        case 165:
            return new Double(count165);

        case 166:
            return new Double(count166);

        case 167:
            return new Double(count167);

        case 168:
            return new Double(count168);

        case 169:
            return new Double(count169);

        case 170:
            return new Double(count170);

        case 171:
            return new Double(count171);

        case 172:
            return new Double(count172);

        case 173:
            return new Double(count173);

        case 174:
            return new Double(count174);

        case 175:
            return new Double(count175);

        case 176:
            return new Double(count176);

        case 177:
            return new Double(count177);

        case 178:
            return new Double(count178);

        case 179:
            return new Double(count179);

        case 180:
            return new Double(count180);

        case 181:
            return new Double(count181);

        case 182:
            return new Double(count182);

        case 183:
            return new Double(value183);

        case 184:
            return new Double(boxExtentHorizontal);

        case 185:
            return pushName;

        case 186:
            return radioName;

        case 187:
            return checkName;

        case 188:
            return new Double(displayMode);

        case 189:
            return new Double(count189);

        case 190:
            return fetchedFilePath;

        case 191:
            return localeString;

        case 192:
            return new Double(markBgRed);

        case 193:
            return new Double(markBgGreen);

        case 194:
            return new Double(markBgBlue);

        case 195:
            return new Double(hiliteBgRed);

        case 196:
            return new Double(hiliteBgGreen);

        case 197:
            return new Double(hiliteBgBlue);

        case 198:
            return new Double(mainBgRed);

        case 199:
            return new Double(mainBgGreen);

        case 200:
            return new Double(mainBgBlue);

        case 201:
            return new Double(value201);

        case 202:
            return new Double(value202);

        case 203:
            return new Double(value203);

        case 204:
            return new Double(selectBgRed);

        case 205:
            return new Double(selectBgGreen);

        case 206:
            return new Double(selectBgBlue);

        case 207:
            return new Double(pushButtonTextRed);

        case 208:
            return new Double(pushButtonTextGreen);

        case 209:
            return new Double(pushButtonTextBlue);

        case 210:
            return new Double(checkBoxTextRed);

        case 211:
            return new Double(checkBoxTextGreen);

        case 212:
            return new Double(checkBoxTextBlue);

        case 213:
            return new Double(prevColorRed5);

        case 214:
            return new Double(prevColorGreen5);

        case 215:
            return new Double(prevColorBlue5);

        case 216:
            return new Double(comboBoxTextRed);

        case 217:
            return new Double(comboBoxTextGreen);

        case 218:
            return new Double(comboBoxTextBlue);

        case 219:
            return new Double(listBoxTextRed);

        case 220:
            return new Double(listBoxTextGreen);

        case 221:
            return new Double(extraValue2);

        case 222:
            return new Double(disabledTextRed);

        case 223:
            return new Double(disabledTextGreen);

        case 224:
            return new Double(disabledTextBlue);

        case 225:
            return new Double(disabledBgRed);

        case 226:
            return new Double(auxValue);

        case 227:
            return new Double(disabledBgBlue);

        case 228:
            return new Double(textWidth);

        case 229:
            return new Double(fieldTextRed);

        case 230:
            return new Double(fieldTextGreen);

        case 231:
            return new Double(fieldTextBlue);

        case 232:
            return new Double(fieldBgRed);

        case 233:
            return new Double(fieldBgGreen);

        case 234:
            return new Double(fieldBgBlue);

        case 235:
            return new Double(prevColorRed13);

        case 236:
            return new Double(prevColorGreen13);

        case 237:
            return new Double(prevColorBlue13);

        case 238:
            return new Double(count238);

        case 239:
            return buttonTypeCode;

        case 240:
            return new Double(lastTryValue);

        case 241:
            return new Double(lastTime);

        case 242:
            return new Double(dataValue);
        }
        return null;
    }
}
