public class Ebusconfig_2T extends EbusProg {
    public EbusOnKey[] onKey;
    private int keyIndex = 0;

    private String fixedFontName = "";
    private double fixedFontWidth = 0;
    private String propFontName = "";
    private double fontHeight = 0;
    private double fontWidth = 0;
    private String menuFontName = "";
    private double menuFontHeight = 0;
    private String fieldFontFlag1 = "";
    private String fieldFontFlag2 = "";
    private String fieldFontFlag4 = "";
    private String textFontFlag1 = "";
    private String textFontFlag2 = "";
    private String textFontFlag4 = "";
    private String selectFontFlag1 = "";
    private String selectFontFlag2 = "";
    private String selectFontFlag4 = "";
    private String boldFlag = "";
    private String italicFlag = "";
    private String tabConValue = "";
    private String fieldMarkChar = "";
    private String hiliteFlag1 = "";
    private String hiliteFlag2 = "";
    private String hiliteFlag4 = "";
    private String hiliteFlag8 = "";
    private String hiliteFlag16 = "";
    private String hiliteFlag32 = "";
    private String hiliteFlag64 = "";
    private String hiliteFlag128 = "";
    private double color4Red = 0;
    private double color4Green = 0;
    private double color4Blue = 0;
    private double color5Red = 0;
    private double color5Green = 0;
    private double color5Blue = 0;
    private double color6Red = 0;
    private double color6Green = 0;
    private double color6Blue = 0;
    private double color7Red = 0;
    private double color7Green = 0;
    private double color7Blue = 0;
    private double color13Red = 0;
    private double color13Green = 0;
    private double color13Blue = 0;
    private double gradient1FromRed = 0;
    private double gradient1FromGreen = 0;
    private double gradient1FromBlue = 0;
    private double gradient1ToRed = 0;
    private double gradient1ToGreen = 0;
    private double gradient1ToBlue = 0;
    private String gradient1Style = "";
    private String colorList = "";
    private double gradient2FromRed = 0;
    private double gradient2FromGreen = 0;
    private double gradient2FromBlue = 0;
    private double gradient2ToRed = 0;
    private double gradient2ToGreen = 0;
    private double gradient2ToBlue = 0;
    private String gradient2Style = "";
    private double color1Red = 0;
    private double color1Green = 0;
    private double color1Blue = 0;
    private double color3Red = 0;
    private double color3Green = 0;
    private double color3Blue = 0;
    private double color2Red = 0;
    private double color2Green = 0;
    private double color2Blue = 0;
    private double color16Red = 0;
    private double color16Green = 0;
    private double color16Blue = 0;
    private double color17Red = 0;
    private double color17Green = 0;
    private double color17Blue = 0;
    private double color18Red = 0;
    private double color18Green = 0;
    private double color18Blue = 0;
    private double color19Red = 0;
    private double color19Green = 0;
    private double color19Blue = 0;
    private double color12Red = 0;
    private double color12Green = 0;
    private double color12Blue = 0;
    private double color11Red = 0;
    private double color11Green = 0;
    private double color11Blue = 0;
    private double color20Red = 0;
    private double color20Green = 0;
    private double color20Blue = 0;
    private String currentLookAndFeel = "";
    private String iconTypeFlag1 = "";
    private String iconTypeFlag2 = "";
    private double tooltipDelay = 0;
    private String languageName = "";
    private String countryName = "";
    private String centerChar = "";
    private String saveSelectChar = "";
    private long flagValue = 0;
    private double keyNumber = 0;
    private long gradientStyle = 0;
    private long styleIndex = 0;
    private String[] langNames = EbusStatic.dimString(301);
    private String[] countryNames = EbusStatic.dimString(302);
    private String lookAndFeelDefault = "";
    private long buttonFlag = 0;
    private long checkFieldsFlag = 0;
    private long borderFlag = 0;
    private long fourthSwitchFlag = 0;
    private double boxExtentVertical = 0;
    private double boxExtentHorizontal = 0;
    private String pushButtonName = "";
    private String radioButtonName = "";
    private String checkBoxName = "";
    private double displayMode = 0;
    private long hiliteMode = 0;
    private String localeString = "";
    private long var48Key = 0;
    private long var49Key = 0;

    private int setupFunctionKeys(int parent) throws Exception {
        int count = 0;
        int index = 0;

        ebusmain.__onfu(1, keyIndex, onKey, -1, "");
        ebusmain.__onfu(2, keyIndex, onKey, -1, "");
        ebusmain.__onfu(3, keyIndex, onKey, -1, "");
        ebusmain.__onfu(4, keyIndex, onKey, -1, "");
        ebusmain.__onfu(5, keyIndex, onKey, -1, "");
        ebusmain.__onfu(6, keyIndex, onKey, -1, "");
        ebusmain.__onfu(7, keyIndex, onKey, -1, "");
        ebusmain.__onfu(8, keyIndex, onKey, -1, "");
        ebusmain.__onfu(9, keyIndex, onKey, -1, "");
        ebusmain.__onfu(10, keyIndex, onKey, -1, "");
        ebusmain.__onfu(11, keyIndex, onKey, -1, "");
        ebusmain.__onfu(12, keyIndex, onKey, -1, "");
        ebusmain.__onfu(13, keyIndex, onKey, -1, "");
        ebusmain.__onfu(14, keyIndex, onKey, -1, "");
        ebusmain.__onfu(15, keyIndex, onKey, -1, "");
        ebusmain.__onfu(16, keyIndex, onKey, -1, "");
        ebusmain.__onfu(17, keyIndex, onKey, -1, "");
        ebusmain.__onfu(18, keyIndex, onKey, -1, "");
        ebusmain.__onfu(19, keyIndex, onKey, -1, "");
        ebusmain.__onfu(20, keyIndex, onKey, -1, "");
        ebusmain.__onfu(36, keyIndex, onKey, -1, "");
        ebusmain.__onfu(38, keyIndex, onKey, -1, "");
        ebusmain.__onfu(23, keyIndex, onKey, 93, "EBCONFIG.ESC");
        if (__macros(94, parent) == -1) {
            return -1;
        }
        return 1;
    }

    private int enableTransparency(int parent) throws Exception {
        int count = 0;
        int index = 0;

        ebusmain.eb_trans = 1;
        return 1;
    }

    private int applySettings(int parent) throws Exception {
        int count = 0;
        int index = 0;

        ebusmain.eb_hilitemode = (int) hiliteMode;
        addIntVar(8, ebusmain.eb_hilitemode);
        ebusmain.eb_push_name = pushButtonName;
        addStringVar(1, ebusmain.eb_push_name);
        ebusmain.eb_radio_name = radioButtonName;
        addStringVar(3, ebusmain.eb_radio_name);
        ebusmain.eb_check_name = checkBoxName;
        addStringVar(2, ebusmain.eb_check_name);
        ebusmain.eb_box_extent_hori = boxExtentHorizontal;
        ebusmain.eb_box_extent_verti = boxExtentVertical;
        ebusmain.eb_displaymode = (int) displayMode;
        if (buttonFlag == 1) {
            ebusmain.__setSwitch(parent, this, 124, 1);
        } else {
            ebusmain.__setSwitch(parent, this, 124, 0);
        }
        if (checkFieldsFlag == 1) {
            ebusmain.__setSwitch(parent, this, 139, 1);
        } else {
            ebusmain.__setSwitch(parent, this, 139, 0);
        }
        if (borderFlag == 1) {
            ebusmain.__setSwitch(parent, this, 153, 1);
        } else {
            ebusmain.__setSwitch(parent, this, 153, 0);
        }
        if (fourthSwitchFlag == 1) {
            ebusmain.__setSwitch(parent, this, 109, 1);
        } else {
            ebusmain.__setSwitch(parent, this, 109, 0);
        }
        ebusmain.eb_tabcon = (int) ebusmain.__val(tabConValue);
        flagValue = ebusmain.__activate(keyIndex, 0, "", 1);
        return 1;
    }

    private int applyDisplaySettings(int parent) throws Exception {
        int count = 0;
        int index = 0;

        if (ebusmain.__vgl(languageName, 1, langNames[1]) || ebusmain.__vgl(countryName, 1, countryNames[1])) {
            ebusmain.__set_locale("", "");
            localeString = ",";
        } else {
            ebusmain.__set_locale(ebusmain.__left(languageName, 2), ebusmain.__left(countryName, 2));
            localeString = ebusmain.__left(languageName, 2) + "," + ebusmain.__left(countryName, 2);
        }
        if (ebusmain.__vgl(centerChar, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.eb_center = 1;
            ebusmain.__einrueck(ebusmain.eb_center);
        } else {
            ebusmain.eb_center = 0;
            ebusmain.__einrueck(ebusmain.eb_center);
        }
        if (ebusmain.__vgl(saveSelectChar, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.eb_save_select = 1;
            addIntVar(15, ebusmain.eb_save_select);
        } else {
            ebusmain.eb_save_select = 0;
            addIntVar(15, ebusmain.eb_save_select);
        }
        ebusmain.eb_icon_type = addIntVar(7, 0);
        if (ebusmain.__vgl(iconTypeFlag1, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.eb_icon_type = addIntVar(7, 1);
            if (ebusmain.__vgl(iconTypeFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
                ebusmain.eb_icon_type = addIntVar(7, 2);
            }
        }
        if (ebusmain.__vgl(currentLookAndFeel, 4, lookAndFeelDefault)) {
            ebusmain.__set_lookandfeel(currentLookAndFeel);
        }
        ebusmain.eb_tooltip_delay = (int) tooltipDelay;
        addIntVar(3, ebusmain.eb_tooltip_delay);
        if (ebusmain.__vgl(fixedFontName, 4, ebusmain.__get_data_string(ebus.getString("fontfixed")))) {
            ebusmain.__fontname(1, EbusStatic.__noblank(1, fixedFontName));
        }
        if (ebusmain.__vgl(propFontName, 4, ebusmain.__get_data_string(ebus.getString("fontprop")))) {
            ebusmain.__fontname(0, EbusStatic.__noblank(1, propFontName));
        }
        if (ebusmain.__vgl(menuFontName, 4, ebusmain.__get_data_string(ebus.getString("menufont")))) {
            ebusmain.__gr_menuefontname(EbusStatic.__noblank(1, menuFontName));
        }
        if (menuFontHeight != ebusmain.__get_data(ebus.getString("menufontheight"))) {
            ebusmain.__gr_menuefontheight((int) menuFontHeight);
        }
        if (fontHeight != ebusmain.__get_data(ebus.getString("fontheight"))) {
            ebus.__gr_fontheight((int) fontHeight);
        } else {
            ebusmain.__setMainSize(0, 0);
        }
        if (fontWidth != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")))) {
            ebus.__gr_fontwidth(0, fontWidth);
        }
        if (fixedFontWidth != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")))) {
            ebus.__gr_fontwidth(1, fixedFontWidth);
        }
        // font style bits: 1 when the first flag is 'F', plus 2 and 4 for the checked options
        if (ebusmain.__vgl(fieldFontFlag1, 1, ebusmain.__chr(70))) {
            flagValue = 1;
        } else {
            flagValue = 0;
        }
        if (ebusmain.__vgl(fieldFontFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 2;
        }
        if (ebusmain.__vgl(fieldFontFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 4;
        }
        if (flagValue != ebusmain.__get_data(ebus.getString("fieldfont"))) {
            ebusmain.__gr_fieldfont((int) flagValue);
        }
        if (ebusmain.__vgl(textFontFlag1, 1, ebusmain.__chr(70))) {
            flagValue = 1;
        } else {
            flagValue = 0;
        }
        if (ebusmain.__vgl(textFontFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 2;
        }
        if (ebusmain.__vgl(textFontFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 4;
        }
        if (flagValue != ebusmain.__get_data(ebus.getString("textfont"))) {
            ebusmain.__gr_textfont((int) flagValue);
        }
        flagValue = 0;
        if (ebusmain.__vgl(boldFlag, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 1;
        }
        if (ebusmain.__vgl(italicFlag, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 2;
        }
        if (flagValue != ebusmain.__get_data(ebus.getString("menufontstyle"))) {
            ebusmain.__gr_menuefont((int) flagValue);
        }
        if (ebusmain.__vgl(selectFontFlag1, 1, ebusmain.__chr(70))) {
            flagValue = 1;
        } else {
            flagValue = 0;
        }
        if (ebusmain.__vgl(selectFontFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 2;
        }
        if (ebusmain.__vgl(selectFontFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 4;
        }
        if (flagValue != ebusmain.__get_data(ebus.getString("selectfont"))) {
            ebusmain.__gr_selectfont((int) flagValue);
        }
        flagValue = 0;
        if (ebusmain.__vgl(hiliteFlag1, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 1;
        }
        if (ebusmain.__vgl(hiliteFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 2;
        }
        if (ebusmain.__vgl(hiliteFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 4;
        }
        if (ebusmain.__vgl(hiliteFlag8, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 8;
        }
        if (ebusmain.__vgl(hiliteFlag16, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 16;
        }
        if (ebusmain.__vgl(hiliteFlag32, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 32;
        }
        if (ebusmain.__vgl(hiliteFlag64, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 64;
        }
        if (ebusmain.__vgl(hiliteFlag128, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            flagValue = flagValue + 128;
        }
        ebusmain.eb_hilitemode = (int) flagValue;
        addIntVar(8, ebusmain.eb_hilitemode);
        if (ebusmain.__vgl(fieldMarkChar, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.__setSwitch(parent, this, 131, 1);
        } else {
            ebusmain.__setSwitch(parent, this, 131, 0);
        }
        if (__macros(95, parent) == -1) {
            return -1;
        }
        ebusmain.__textcolor(parent, this, 4, (int) color4Red, (int) color4Green, (int) color4Blue);
        ebusmain.__textcolor(parent, this, 5, (int) color5Red, (int) color5Green, (int) color5Blue);
        ebusmain.__textcolor(parent, this, 6, (int) color6Red, (int) color6Green, (int) color6Blue);
        ebusmain.__textcolor(parent, this, 7, (int) color7Red, (int) color7Green, (int) color7Blue);
        ebusmain.__textcolor(parent, this, 13, (int) color13Red, (int) color13Green, (int) color13Blue);
        ebusmain.__textcolor(parent, this, 1, (int) color1Red, (int) color1Green, (int) color1Blue);
        ebusmain.__textcolor(parent, this, 3, (int) color3Red, (int) color3Green, (int) color3Blue);
        ebusmain.__textcolor(parent, this, 2, (int) color2Red, (int) color2Green, (int) color2Blue);
        ebusmain.__textcolor(parent, this, 12, (int) color12Red, (int) color12Green, (int) color12Blue);
        ebusmain.__textcolor(parent, this, 11, (int) color11Red, (int) color11Green, (int) color11Blue);
        ebusmain.__textcolor(parent, this, 16, (int) color16Red, (int) color16Green, (int) color16Blue);
        ebusmain.__textcolor(parent, this, 17, (int) color17Red, (int) color17Green, (int) color17Blue);
        ebusmain.__textcolor(parent, this, 20, (int) color20Red, (int) color20Green, (int) color20Blue);
        ebusmain.__textcolor(parent, this, 18, (int) color18Red, (int) color18Green, (int) color18Blue);
        ebusmain.__textcolor(parent, this, 19, (int) color19Red, (int) color19Green, (int) color19Blue);
        // the gradient style is the zero-based position of the chosen name in the ';'-separated list
        gradientStyle = 0;
        styleIndex = 1;
        while (styleIndex <= 4) {
            if (ebusmain.__vgl(gradient1Style, 1, EbusStatic.substr(colorList, ";", (int) styleIndex))) {
                gradientStyle = styleIndex - 1;
            }
            styleIndex = styleIndex + 1;
        }
        ebusmain.__gradientcolor(true, 1, (int) gradient1FromRed, (int) gradient1FromGreen, (int) gradient1FromBlue, (int) gradient1ToRed, (int) gradient1ToGreen, (int) gradient1ToBlue, (int) gradientStyle);
        gradientStyle = 0;
        styleIndex = 1;
        while (styleIndex <= 4) {
            if (ebusmain.__vgl(gradient2Style, 1, EbusStatic.substr(colorList, ";", (int) styleIndex))) {
                gradientStyle = styleIndex - 1;
            }
            styleIndex = styleIndex + 1;
        }
        ebusmain.__gradientcolor(true, 2, (int) gradient2FromRed, (int) gradient2FromGreen, (int) gradient2FromBlue, (int) gradient2ToRed, (int) gradient2ToGreen, (int) gradient2ToBlue, (int) gradientStyle);
        // show an empty image on the function key stored under VAR48 (21..23 map to keys 36..38)
        var48Key = ebusmain.__get_data(ebus.getString("VAR48"));
        keyNumber = var48Key;
        if (keyNumber == 1) {
            ebusmain.__onfu(1, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 2) {
            ebusmain.__onfu(2, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 3) {
            ebusmain.__onfu(3, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 4) {
            ebusmain.__onfu(4, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 5) {
            ebusmain.__onfu(5, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 6) {
            ebusmain.__onfu(6, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 7) {
            ebusmain.__onfu(7, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 8) {
            ebusmain.__onfu(8, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 9) {
            ebusmain.__onfu(9, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 10) {
            ebusmain.__onfu(10, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 11) {
            ebusmain.__onfu(11, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 12) {
            ebusmain.__onfu(12, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 13) {
            ebusmain.__onfu(13, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 14) {
            ebusmain.__onfu(14, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 15) {
            ebusmain.__onfu(15, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 16) {
            ebusmain.__onfu(16, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 17) {
            ebusmain.__onfu(17, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 18) {
            ebusmain.__onfu(18, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 19) {
            ebusmain.__onfu(19, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 20) {
            ebusmain.__onfu(20, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 21) {
            ebusmain.__onfu(36, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 22) {
            ebusmain.__onfu(37, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 23) {
            ebusmain.__onfu(38, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        }
        var49Key = ebusmain.__get_data(ebus.getString("VAR49"));
        keyNumber = var49Key;
        if (keyNumber == 1) {
            ebusmain.__onfu(1, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 2) {
            ebusmain.__onfu(2, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 3) {
            ebusmain.__onfu(3, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 4) {
            ebusmain.__onfu(4, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 5) {
            ebusmain.__onfu(5, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 6) {
            ebusmain.__onfu(6, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 7) {
            ebusmain.__onfu(7, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 8) {
            ebusmain.__onfu(8, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 9) {
            ebusmain.__onfu(9, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 10) {
            ebusmain.__onfu(10, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 11) {
            ebusmain.__onfu(11, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 12) {
            ebusmain.__onfu(12, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 13) {
            ebusmain.__onfu(13, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 14) {
            ebusmain.__onfu(14, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 15) {
            ebusmain.__onfu(15, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 16) {
            ebusmain.__onfu(16, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 17) {
            ebusmain.__onfu(17, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 18) {
            ebusmain.__onfu(18, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 19) {
            ebusmain.__onfu(19, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 20) {
            ebusmain.__onfu(20, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 21) {
            ebusmain.__onfu(36, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 22) {
            ebusmain.__onfu(37, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        } else if (keyNumber == 23) {
            ebusmain.__onfu(38, keyIndex, onKey, 96, ebus.getString("@leer.gif"));
        }
        return 1;
    }

}
