public class Ebusconfig_2T extends EbusProg {
  private String fixedFontName = "";
  private double fixedFontWidth = 0.0;
  private String propFontName = "";
  private double fontHeight = 0.0;
  private double fontWidth = 0.0;
  private String menuFontName = "";
  private double menuFontHeight = 0.0;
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
  private String pushButtonType = "";
  private String checkBoxType = "";
  private String radioButtonType = "";
  private String hiliteFlag1 = "";
  private String hiliteFlag2 = "";
  private String hiliteFlag4 = "";
  private String hiliteFlag8 = "";
  private String hiliteFlag16 = "";
  private String hiliteFlag32 = "";
  private String hiliteFlag64 = "";
  private String hiliteFlag128 = "";
  private double markBgRaw1 = 0.0;
  private double markBgRaw2 = 0.0;
  private double markBgRaw3 = 0.0;
  private double hiliteBgRaw1 = 0.0;
  private double hiliteBgRaw2 = 0.0;
  private double hiliteBgRaw3 = 0.0;
  private double mainBgRaw1 = 0.0;
  private double mainBgRaw2 = 0.0;
  private double mainBgRaw3 = 0.0;
  private double windowBgRaw1 = 0.0;
  private double windowBgRaw2 = 0.0;
  private double windowBgRaw3 = 0.0;
  private double selectBgRaw1 = 0.0;
  private double selectBgRaw2 = 0.0;
  private double selectBgRaw3 = 0.0;
  private double mainGradStartRaw1 = 0.0;
  private double mainGradStartRaw2 = 0.0;
  private double mainGradStartRaw3 = 0.0;
  private double mainGradEndRaw1 = 0.0;
  private double mainGradEndRaw2 = 0.0;
  private double mainGradEndRaw3 = 0.0;
  private String mainGradientDirection = "";
  private String gradientDirectionList = "";
  private double windowGradStartRaw1 = 0.0;
  private double windowGradStartRaw2 = 0.0;
  private double windowGradStartRaw3 = 0.0;
  private double windowGradEndRaw1 = 0.0;
  private double windowGradEndRaw2 = 0.0;
  private double windowGradEndRaw3 = 0.0;
  private String windowGradientDirection = "";
  private double pushButtonTextRaw1 = 0.0;
  private double pushButtonTextRaw2 = 0.0;
  private double pushButtonTextRaw3 = 0.0;
  private double checkBoxTextRaw1 = 0.0;
  private double checkBoxTextRaw2 = 0.0;
  private double checkBoxTextRaw3 = 0.0;
  private double radioButtonTextRaw1 = 0.0;
  private double radioButtonTextRaw2 = 0.0;
  private double radioButtonTextRaw3 = 0.0;
  private double comboBoxTextRaw1 = 0.0;
  private double comboBoxTextRaw2 = 0.0;
  private double comboBoxTextRaw3 = 0.0;
  private double listBoxTextRaw1 = 0.0;
  private double listBoxTextRaw2 = 0.0;
  private double listBoxTextRaw3 = 0.0;
  private double disabledTextRaw1 = 0.0;
  private double disabledTextRaw2 = 0.0;
  private double disabledTextRaw3 = 0.0;
  private double disabledBgRaw1 = 0.0;
  private double disabledBgRaw2 = 0.0;
  private double disabledBgRaw3 = 0.0;
  private double fieldTextRaw1 = 0.0;
  private double fieldTextRaw2 = 0.0;
  private double fieldTextRaw3 = 0.0;
  private double fieldBgRaw1 = 0.0;
  private double fieldBgRaw2 = 0.0;
  private double fieldBgRaw3 = 0.0;
  private double textTextRaw1 = 0.0;
  private double textTextRaw2 = 0.0;
  private double textTextRaw3 = 0.0;
  private double menuFontStyle = 0.0;
  private double mainGradStart1 = 0.0;
  private double mainGradStart2 = 0.0;
  private double mainGradStart3 = 0.0;
  private double mainGradEnd1 = 0.0;
  private double mainGradEnd2 = 0.0;
  private double mainGradEnd3 = 0.0;
  private long configValue = 0;
  private long mainGradientDirectionIndex = 0;
  private double windowGradStart1 = 0.0;
  private double windowGradStart2 = 0.0;
  private double windowGradStart3 = 0.0;
  private double windowGradEnd1 = 0.0;
  private double windowGradEnd2 = 0.0;
  private double windowGradEnd3 = 0.0;
  private long windowGradientDirectionIndex = 0;
  private String colorSpec = "";
  private double markBg1 = 0.0;
  private double markBg2 = 0.0;
  private double markBg3 = 0.0;
  private double hiliteBg1 = 0.0;
  private double hiliteBg2 = 0.0;
  private double hiliteBg3 = 0.0;
  private double mainBg1 = 0.0;
  private double mainBg2 = 0.0;
  private double mainBg3 = 0.0;
  private double windowBg1 = 0.0;
  private double windowBg2 = 0.0;
  private double windowBg3 = 0.0;
  private double selectBg1 = 0.0;
  private double selectBg2 = 0.0;
  private double selectBg3 = 0.0;
  private double pushButtonText1 = 0.0;
  private double pushButtonText2 = 0.0;
  private double pushButtonText3 = 0.0;
  private double checkBoxText1 = 0.0;
  private double checkBoxText2 = 0.0;
  private double checkBoxText3 = 0.0;
  private double radioButtonText1 = 0.0;
  private double radioButtonText2 = 0.0;
  private double radioButtonText3 = 0.0;
  private double comboBoxText1 = 0.0;
  private double comboBoxText2 = 0.0;
  private double comboBoxText3 = 0.0;
  private double listBoxText1 = 0.0;
  private double listBoxText2 = 0.0;
  private double listBoxText3 = 0.0;
  private double disabledText1 = 0.0;
  private double disabledText2 = 0.0;
  private double disabledText3 = 0.0;
  private double disabledBg1 = 0.0;
  private double disabledBg2 = 0.0;
  private double disabledBg3 = 0.0;
  private double fieldText1 = 0.0;
  private double fieldText2 = 0.0;
  private double fieldText3 = 0.0;
  private double fieldBg1 = 0.0;
  private double fieldBg2 = 0.0;
  private double fieldBg3 = 0.0;
  private double textText1 = 0.0;
  private double textText2 = 0.0;
  private double textText3 = 0.0;
  private long halfValue = 0;
  private String buttonTypeSpec = "";


  private int loadDisplaySettings(int optParam) throws Exception {
    int position = 0;
    int counter = 0;

    // Lesen der für die Darstellung relevanten Konfigurationswerte

    propFontName = ebusmain.__get_data_string(ebus.getString("propfont"));
    fixedFontName = ebusmain.__get_data_string(ebus.getString("fixedfont"));
    fontHeight = ebusmain.__get_data(ebus.getString("fontheight"));
    fontWidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
    fixedFontWidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));
    menuFontName = ebusmain.__get_data_string(ebus.getString("menufont"));
    menuFontHeight = ebusmain.__get_data(ebus.getString("menufontheight"));

    // Menüschriftstil: 1 = fett, 2 = kursiv, 3 = fett und kursiv
    configValue = ebusmain.__get_data(ebus.getString("menufontstyle"));
    boldFlag = ebusmain.__chr(ebusmain.eb_check_n);
    italicFlag = ebusmain.__chr(ebusmain.eb_check_n);
    menuFontStyle = (double)configValue;
    if (menuFontStyle == 1.0) {
      boldFlag = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (menuFontStyle == 2.0) {
      italicFlag = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (menuFontStyle == 3.0) {
      boldFlag = ebusmain.__chr(ebusmain.eb_check_y);
      italicFlag = ebusmain.__chr(ebusmain.eb_check_y);
    }

    // Schriftwerte werden bitweise zerlegt: Bit 0 wählt P oder F, Bit 1 und 2 ergeben Ja/Nein-Kennzeichen
    configValue = ebusmain.__get_data(ebus.getString("fieldfont"));
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      fieldFontFlag1 = ebusmain.__chr(80);
    } else {
      fieldFontFlag1 = ebusmain.__chr(70);
    }

    configValue = (int)halfValue;
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      fieldFontFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      fieldFontFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    configValue = (int)halfValue;
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      fieldFontFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      fieldFontFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    configValue = ebusmain.__get_data(ebus.getString("textfont"));
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      textFontFlag1 = ebusmain.__chr(80);
    } else {
      textFontFlag1 = ebusmain.__chr(70);
    }

    configValue = (int)halfValue;
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      textFontFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      textFontFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    configValue = (int)halfValue;
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      textFontFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      textFontFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    configValue = ebusmain.__get_data(ebus.getString("selectfont"));
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      selectFontFlag1 = ebusmain.__chr(80);
    } else {
      selectFontFlag1 = ebusmain.__chr(70);
    }

    configValue = (int)halfValue;
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      selectFontFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      selectFontFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    configValue = (int)halfValue;
    halfValue = (int)(configValue / 2.0);
    if ((halfValue * 2) == configValue) {
      selectFontFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      selectFontFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    configValue = ebusmain.eb_hilitemode;
    hiliteFlag1 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag8 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag16 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag32 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag64 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag128 = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.__bit_and((int)configValue, 1) == 1) {
      hiliteFlag1 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 2) == 2) {
      hiliteFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 4) == 4) {
      hiliteFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 8) == 8) {
      hiliteFlag8 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 16) == 16) {
      hiliteFlag16 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 32) == 32) {
      hiliteFlag32 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 64) == 64) {
      hiliteFlag64 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)configValue, 128) == 128) {
      hiliteFlag128 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    colorSpec = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_PUSHBUTTON$"))), ";", 1);
    buttonTypeSpec = colorSpec;
    if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_00"))) {
      pushButtonType = ebus.getString("A");
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_01"))) {
      pushButtonType = "1";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_02"))) {
      pushButtonType = "2";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_03"))) {
      pushButtonType = "3";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_04"))) {
      pushButtonType = "4";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_05"))) {
      pushButtonType = "5";
    } else {
      pushButtonType = ebus.getString("S");
    }

    colorSpec = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_RADIOBUTTON$"))), ";", 1);
    buttonTypeSpec = colorSpec;
    if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_00"))) {
      radioButtonType = ebus.getString("A");
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_01"))) {
      radioButtonType = "1";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_02"))) {
      radioButtonType = "2";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_03"))) {
      radioButtonType = "3";
    } else {
      radioButtonType = ebus.getString("S");
    }

    colorSpec = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_CHECKBOX$"))), ";", 1);
    buttonTypeSpec = colorSpec;
    if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_00"))) {
      checkBoxType = ebus.getString("A");
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_01"))) {
      checkBoxType = "1";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_02"))) {
      checkBoxType = "2";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_03"))) {
      checkBoxType = "3";
    } else {
      checkBoxType = ebus.getString("S");
    }

    // Farbangaben bestehen aus drei durch ";" getrennten Werten, der erste wird um eins verringert
    colorSpec = ebusmain.__get_data_string(ebus.getString("MARK_BACKGROUNDCOLOR"));
    markBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    markBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    markBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    markBg1 = markBgRaw1 - 1.0;
    markBg2 = markBgRaw2;
    markBg3 = markBgRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("HILITE_BACKGROUNDCOLOR"));
    hiliteBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    hiliteBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    hiliteBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    hiliteBg1 = hiliteBgRaw1 - 1.0;
    hiliteBg2 = hiliteBgRaw2;
    hiliteBg3 = hiliteBgRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("MAIN_BACKGROUNDCOLOR"));
    mainBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    mainBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    mainBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    mainBg1 = mainBgRaw1 - 1.0;
    mainBg2 = mainBgRaw2;
    mainBg3 = mainBgRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("WINDOW_BACKGROUNDCOLOR"));
    windowBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    windowBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    windowBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    windowBg1 = windowBgRaw1 - 1.0;
    windowBg2 = windowBgRaw2;
    windowBg3 = windowBgRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("SELECT_BACKGROUNDCOLOR"));
    selectBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    selectBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    selectBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    selectBg1 = selectBgRaw1 - 1.0;
    selectBg2 = selectBgRaw2;
    selectBg3 = selectBgRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR1"));
    mainGradStartRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    mainGradStartRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    mainGradStartRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    mainGradStart1 = mainGradStartRaw1 - 1.0;
    mainGradStart2 = mainGradStartRaw2;
    mainGradStart3 = mainGradStartRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR2"));
    mainGradEndRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    mainGradEndRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    mainGradEndRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    mainGradEnd1 = mainGradEndRaw1 - 1.0;
    mainGradEnd2 = mainGradEndRaw2;
    mainGradEnd3 = mainGradEndRaw3;
    // Verlaufsrichtung außerhalb 0..3 wird auf 0 gesetzt
    configValue = ebusmain.__get_data(ebus.getString("MAIN_GRADIENTRICHTUNG"));
    if ((configValue < 0) || (configValue > 3)) {
      configValue = 0;
    }

    mainGradientDirection = EbusStatic.substr(gradientDirectionList, ";", (int)(configValue + 1));
    mainGradientDirectionIndex = (int)configValue;
    colorSpec = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR1"));
    windowGradStartRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    windowGradStartRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    windowGradStartRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    windowGradStart1 = windowGradStartRaw1 - 1.0;
    windowGradStart2 = windowGradStartRaw2;
    windowGradStart3 = windowGradStartRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR2"));
    windowGradEndRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    windowGradEndRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    windowGradEndRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    windowGradEnd1 = windowGradEndRaw1 - 1.0;
    windowGradEnd2 = windowGradEndRaw2;
    windowGradEnd3 = windowGradEndRaw3;
    configValue = ebusmain.__get_data(ebus.getString("WINDOW_GRADIENTRICHTUNG"));
    if ((configValue < 0) || (configValue > 3)) {
      configValue = 0;
    }

    windowGradientDirection = EbusStatic.substr(gradientDirectionList, ";", (int)(configValue + 1));
    windowGradientDirectionIndex = (int)configValue;
    colorSpec = ebusmain.__get_data_string(ebus.getString("PUSHBUTTON_TEXTCOLOR"));
    pushButtonTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    pushButtonTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    pushButtonTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    pushButtonText1 = pushButtonTextRaw1 - 1.0;
    pushButtonText2 = pushButtonTextRaw2;
    pushButtonText3 = pushButtonTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("CHECKBOX_TEXTCOLOR"));
    checkBoxTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    checkBoxTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    checkBoxTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    checkBoxText1 = checkBoxTextRaw1 - 1.0;
    checkBoxText2 = checkBoxTextRaw2;
    checkBoxText3 = checkBoxTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("RADIOBUTTON_TEXTCOLOR"));
    radioButtonTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    radioButtonTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    radioButtonTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    radioButtonText1 = radioButtonTextRaw1 - 1.0;
    radioButtonText2 = radioButtonTextRaw2;
    radioButtonText3 = radioButtonTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("FIELD_TEXTCOLOR"));
    fieldTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    fieldTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    fieldTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    fieldText1 = fieldTextRaw1 - 1.0;
    fieldText2 = fieldTextRaw2;
    fieldText3 = fieldTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("FIELD_BACKGROUNDCOLOR"));
    fieldBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    fieldBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    fieldBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    fieldBg1 = fieldBgRaw1 - 1.0;
    fieldBg2 = fieldBgRaw2;
    fieldBg3 = fieldBgRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("COMBOBOX_TEXTCOLOR"));
    comboBoxTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    comboBoxTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    comboBoxTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    comboBoxText1 = comboBoxTextRaw1 - 1.0;
    comboBoxText2 = comboBoxTextRaw2;
    comboBoxText3 = comboBoxTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("LISTBOX_TEXTCOLOR"));
    listBoxTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    listBoxTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    listBoxTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    listBoxText1 = listBoxTextRaw1 - 1.0;
    listBoxText2 = listBoxTextRaw2;
    listBoxText3 = listBoxTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));
    textTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    textTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    textTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    textText1 = textTextRaw1 - 1.0;
    textText2 = textTextRaw2;
    textText3 = textTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("DISABLED_TEXTCOLOR"));
    disabledTextRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    disabledTextRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    disabledTextRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    disabledText1 = disabledTextRaw1 - 1.0;
    disabledText2 = disabledTextRaw2;
    disabledText3 = disabledTextRaw3;
    colorSpec = ebusmain.__get_data_string(ebus.getString("DISABLED_BACKGROUNDCOLOR"));
    disabledBgRaw1 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 1));
    disabledBgRaw2 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 2));
    disabledBgRaw3 = ebusmain.__val(EbusStatic.substr(colorSpec, ";", 3));
    disabledBg1 = disabledBgRaw1 - 1.0;
    disabledBg2 = disabledBgRaw2;
    disabledBg3 = disabledBgRaw3;
    return 1;
  }
}
