import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {
  private int abortCode = 0;
  private int abortFlag3 = 0;
  private boolean abortFlag2 = false;
  public int ebusSubProgNr = 0;
  private String maskTitle = "";
  public EbusOnKey[] onKey;
  private int windowHandle = 0;
  public EbusIClient client;
  private int syncCounter = 0;
  private String text2 = "";
  private String buttonPropFontName = "";
  private String buttonMenuFontName = "";
  private String tabConValue = "";
  private String fieldMarkChar = "";
  private double amount5 = 0;
  private double amount6 = 0;
  private double amount7 = 0;
  private double amount8 = 0;
  private double amount9 = 0;
  private double amount10 = 0;
  private double amount11 = 0;
  private double amount12 = 0;
  private double amount13 = 0;
  private double amount14 = 0;
  private double amount15 = 0;
  private double amount16 = 0;
  private double amount17 = 0;
  private double amount18 = 0;
  private double amount19 = 0;
  private String colorList = "";
  private String fromLabel = "";
  private String staticNach = "";
  private String directionLabel = "";
  private String redLabel = "";
  private String greenLabel = "";
  private String blueLabel = "";
  private double amount32 = 0;
  private double amount33 = 0;
  private double amount34 = 0;
  private String currentLookAndFeel = "";
  private String lookAndFeelList = "";
  private String checkSource = "";
  private String checkChar = "";
  private String text111 = "";
  private double tooltipDelay = 0;
  private String logFileName = "";
  private String loadedText = "";
  private String field1Text = "";
  private String countryName = "";
  private String centerChar = "";
  private String field4Text = "";
  private long count1 = 0;
  private long count2 = 0;
  private String errorMessage = "";
  private long count3 = 0;
  private double amount65 = 0;
  private long count8 = 0;
  private long count13 = 0;
  private String colorSpec = "";
  private String langNames[] = EbusStatic.dimString(301);
  private String countryNames[] = EbusStatic.dimString(302);
  private String localeData = "";
  private String localeCopy = "";
  private String langPart = "";
  private String countryPart = "";
  private long count14 = 0;
  private long countryCount = 0;
  private String lookAndFeelDefault = "";
  private long pageIndex = 0;
  private long startTime = 0;
  private long endTime = 0;
  private double amount81 = 0;
  private long count19 = 0;
  private long controlsData = 0;
  private long colorsData = 0;
  private long count22 = 0;
  private long count23 = 0;
  private long count24 = 0;
  private long count25 = 0;
  private long count26 = 0;
  private long count27 = 0;
  private long count28 = 0;
  private long count29 = 0;
  private long buttonFlag = 0;
  private long checkFieldsFlag = 0;
  private long borderFlag = 0;
  private long count33 = 0;
  private double amount82 = 0;
  private double savedBoxExtentHori = 0;
  private String pushButtonName = "";
  private String radioButtonName = "";
  private String checkBoxName = "";
  private double amount84 = 0;
  private long hiliteMode = 0;
  private String fileContent = "";
  private String localeString = "";
  private double amount85 = 0;
  private double amount86 = 0;
  private double amount87 = 0;
  private double amount88 = 0;
  private double amount89 = 0;
  private double amount90 = 0;
  private double amount91 = 0;
  private double amount92 = 0;
  private double amount93 = 0;
  private double amount94 = 0;
  private double amount95 = 0;
  private double amount96 = 0;
  private double amount97 = 0;
  private double amount98 = 0;
  private double amount99 = 0;
  private double amount100 = 0;
  private double amount101 = 0;
  private double amount102 = 0;

  private int loadSettings(int param) throws Exception {
    int temp = 0;
    String tempString = "";
    int temp2 = 0;
    /* set texts for controls*/
    redLabel = ebus.getString("rot");
    greenLabel = ebus.getString("grün");
    blueLabel = ebus.getString("blau");
    text111 = ebus.getString("Tooltip-Anzeige nach");
    /* set fontdata for controls*/
    if (__macros(84, param) == -1)
      return -1;
    if (__macros(85, param) == -1)
      return -1;
    /* select language and country*/
    localeData = ebusmain.__get_data_string(ebus.getString("LOCALE"));
    localeCopy = localeData;
    langPart = EbusStatic.substr(localeData, ",", 1);
    countryPart = EbusStatic.substr(localeData, ",", 2);
    if (ebusmain.__isspace(langPart) != 0 &&
        ebusmain.__isspace(countryPart) != 0 ||
        ebusmain.multilang_fl == 0) {
      field1Text = langNames[1];
      countryName = countryNames[1];
    }
    else {
      count8 = 1;
      while (count8 <= count14) {
        if (ebusmain.__vgl(langPart, 1,
                           ebusmain.__left(langNames[(int) count8], 2)))
          field1Text = langNames[(int) count8];
        count8 += 1;
      }
      count8 = 1;
      while (count8 <= countryCount) {
        if (ebusmain.__vgl(countryPart, 1,
                           ebusmain.__left(countryNames[(int) count8], 2)))
          countryName = countryNames[(int) count8];
        count8 += 1;
      }
    }
    /* set button names*/
    count1 = 0;
    text2 = ebus.getString("auswählen");
    buttonPropFontName = ebus.getString("auswählen");
    buttonMenuFontName = ebus.getString("auswählen");
    /* get tooltip delay*/
    tooltipDelay = ebusmain.eb_tooltip_delay;
    /* get LAF-Info*/
    lookAndFeelDefault = ebusmain.__get_current_lookandfeel();
    currentLookAndFeel = ebusmain.__get_current_lookandfeel();
    lookAndFeelList = ebusmain.__get_lookandfeels();
    /* gradient texts*/
    fromLabel = ebus.getString("von");
    staticNach = ebus.getString("nach");
    directionLabel = ebus.getString("Richtung");
    /* direction list for gradients*/
    colorList = ebus.getString("von links oben nach rechts unten");
    pageIndex = 1;
    colorList += ";";
    pageIndex = 1;
    colorList += ebus.getString("von links nach rechts");
    pageIndex = 1;
    colorList += ";";
    pageIndex = 1;
    colorList += ebus.getString("von oben nach unten");
    pageIndex = 1;
    colorList += ";";
    pageIndex = 1;
    colorList += ebus.getString("von rechts oben nach links unten");
    /* read log file name and measure the time needed*/
    startTime = ebusmain.__get_processtime();
    logFileName = ebusmain.__get_data_string(ebus.getString("LOGFILE"));
    endTime = ebusmain.__get_processtime();
    /* show a wait window if reading takes long*/
    if (endTime - startTime > 50) {
      amount81 = ebusmain.eb_optimize_2t;
      ebusmain.eb_optimize_2t = 0;
      ebusmain.wy = 0;
      ebusmain.wx = 0;
      try {
        Vector v5 = ebusmain.v5;
        clearv5();
        client.__window_cl(maskTitle, v5, windowHandle, ebus.eb_box_font,
                           ebus.eb_box_style, ebusmain.wy, ebusmain.wx, 1,
                           3.0, 40.0, 5, 5,
                           ebus.getString("Daten werden gelesen"), 0);
      }
      catch (Exception e) {
        ebusmain.exception(e);
      }
      ebusmain.eb_print_font = 0;
      ebusmain.__gr_cursor(param, this, 2.0, 2.0, -1, -1);
      ebusmain.__pra(param, this, -1, -1, "", 1,
                     ebus.getString("Die Konfigurationsdaten werden gelesen..."),
                     " ");
      ebusmain.eb_optimize_2t = (int) amount81;
    }
    /* check configuration data*/
    count19 = ebusmain.__get_data(ebus.getString("EBCONFIG_STYLES"));
    controlsData = ebusmain.__get_data(ebus.getString("EBCONFIG_CONTROLS"));
    colorsData = ebusmain.__get_data(ebus.
                                     getString("EBCONFIG_COLORS"));
    count22 = ebusmain.__get_data(ebus.getString("EBCONFIG_ICONS"));
    count23 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTHEIGHT"));
    count24 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_FONTWIDTH"));
    count25 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_FIXEDFONTWIDTH"));
    count26 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_FIELDFONT"));
    count27 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_MENUFONT"));
    count28 = ebusmain.__get_data(ebus.getString("EBCONFIG_TEXTFONT"));
    count29 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_SELECTFONT"));
    if (count19 == 0 && controlsData == 0 && colorsData == 0 &&
        count22 == 0) {
      errorMessage = ebus.getString("Die Konfigurationsmaske ist gesperrt.");
      if (__macros(69, param) == -1)
        return -1;
      if (endTime - startTime > 50)
        ebusmain.__wclose(this);
      abortFlag2 = true;
      if (abortFlag2)
        return -1;
    }
    /* activate leftmost tab*/
    count2 = ebusmain.__activate(windowHandle, 0, "", 0);
    /* prepare graphical preview of configuration data*/
    if (__macros(86, param) == -1)
      return -1;
    /* get configuration data and set control accordingly*/
    buttonFlag = ebusmain.button_fl;
    ebusmain.__setSwitch(param, this, 124, 0);
    checkFieldsFlag = ebusmain.checkfields_fl;
    ebusmain.__setSwitch(param, this, 139, 0);
    borderFlag = ebusmain.border_fl;
    ebusmain.__setSwitch(param, this, 153, (int) 1);
    count33 = ebusmain.no_fl;
    ebusmain.__setSwitch(param, this, 109, 0);
    if (ebusmain.fieldmark_fl == 1)
      fieldMarkChar = ebusmain.__chr(ebusmain.eb_check_y);
    else
      fieldMarkChar = ebusmain.__chr(ebusmain.eb_check_n);
    count3 = 0;
    amount65 = ebusmain.eb_tabcon;
    if (amount65 == 1)
      tabConValue = "1";
    else if (amount65 == 2)
      tabConValue = "2";
    else if (amount65 == 3)
      tabConValue = "3";
    else if (amount65 == 4)
      tabConValue = "4";
    else
      tabConValue = "1";
    if (ebusmain.eb_icon_type == 2)
      checkChar = ebusmain.__chr(ebusmain.eb_check_y);
    else
      checkChar = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.eb_icon_type == 1 || ebusmain.eb_icon_type == 2)
      checkSource = ebusmain.__chr(ebusmain.eb_check_y);
    else
      checkSource = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.eb_center == 1)
      centerChar = ebusmain.__chr(ebusmain.eb_check_y);
    else
      centerChar = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.eb_save_select == 1)
      field4Text = ebusmain.__chr(ebusmain.eb_check_y);
    else
      field4Text = ebusmain.__chr(ebusmain.eb_check_n);
    /* set window to fullscreen*/
    ebusmain.eb_box_style = -1;
    /* save and set box extents*/
    amount82 = ebusmain.eb_box_extent_verti;
    ebusmain.eb_box_extent_verti = 0.4;
    savedBoxExtentHori = ebusmain.eb_box_extent_hori;
    ebusmain.eb_box_extent_hori = 0.5;
    /* save button names*/
    pushButtonName = ebusmain.eb_push_name;
    radioButtonName = ebusmain.eb_radio_name;
    checkBoxName = ebusmain.eb_check_name;
    /* save and reset display mode*/
    amount84 = ebusmain.eb_displaymode;
    ebusmain.eb_displaymode = 0;
    if (__macros(87, param) == -1)
      return -1;
    /* save hilite mode*/
    hiliteMode = ebusmain.eb_hilitemode;
    if (endTime - startTime > 50)
      ebusmain.__wclose(this);
    /* save current macros*/
    String savedMacros = ebusmain.__getmacros(onKey, 1);
    pageIndex = ebusmain.__putmacros(param, this, onKey, windowHandle, "", 1);
    ebusmain.__setOnEvent(param, 180, windowHandle, ebusSubProgNr, 88, "");
    ebusmain.wy = 0;
    ebusmain.wx = 0;
    temp = this.runSyncMask(true, 1, 0, -1);
    if (temp == -1)
      return -1;
    pageIndex = ebusmain.__putmacros(param, this, onKey, windowHandle,
                                     savedMacros, 1);
    if (__macros(89, param) == -1)
      return -1;
    /* clear texts*/
    loadedText = "";
    fileContent = "";
    /* notify about changed language and country settings*/
    if (count3 == 1) {
      if (__macros(90, param) == -1)
        return -1;
      if (ebusmain.__vgl(localeCopy, 4, localeString)) {
        colorSpec = ebus.getString("Die geänderten Einstellungen für Sprache und Land werden erst beim nächsten Programmstart wirksam.");
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        int result = 999 + ebusmain.__mesbox(this, 1, 0, windowHandle,
                                             ebus.getString("Achtung"),
                                             colorSpec, ebus.getString("&OK"),
                                             "1", ";",
                                             ebus.getString("ebusstop.gif"), 0, 1,
                                             2, 1.0, 1.5, 10, 5, 5, 1, 0, 0, 0, -1,
                                             -1, -1);
        count2 = result - 999;
        if (result == 0) {
          abortFlag3 = 1;
          temp = -1;
          abortCode = temp;
          return temp;
        }
      }
    }
    abortFlag2 = true;
    if (abortFlag2)
      return -1;
    return 1;
  }

  private int restoreButtonNames(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Tastaturnamen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    /* Wiederherstellen der Startregisterkarte*/
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, (int) 0);
    }
    if (controlsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 3, (int) 0);
    }
    if (colorsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 5, (int) 0);
    }
    if (count22 == 0) {
      count2 = ebusmain.__activateTabcon(0, 7, (int) 0);
    }
    return 1;
  }

  private int activateTabsAndFonts(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Aktualisierung der Tab-Seiten; ggf. wird eine andere Register-Karte aktiviert*/
    if (controlsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 3, (int) 0);
    }
    if (colorsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 5, (int) 0);
    }
    if (count22 == 0) {
      count2 = ebusmain.__activateTabcon(0, 7, (int) 0);
    }
    if (count19 == 0) {
      if (controlsData == 1) {
        count2 = ebusmain.__activateTabcon(2, 3, (int) 0);
      }
      else if (colorsData == 0) {
        count2 = ebusmain.__activateTabcon(2, 5, (int) 0);
      }
      else {
        count2 = ebusmain.__activateTabcon(2, 7, (int) 0);
      }
    }
    /* Aktualisierung der Fontfelder; ggf. wird der Button inaktiv geschaltet*/
    if (count23 == 0) {
      setFieldEnabled(5, 0, 6);
    }
    else {
      setFieldEnabled(5, 1, 6);
    }
    if (count24 == 0) {
      setFieldEnabled(5, 0, 7);
    }
    else {
      setFieldEnabled(5, 1, 7);
    }
    if (count25 == 0) {
      setFieldEnabled(5, 0, 3);
    }
    else {
      setFieldEnabled(5, 1, 3);
    }
    if (count26 == 0) {
      setFieldEnabled(5, 0, 11);
      setFieldEnabled(5, 0, 12);
      setFieldEnabled(5, 0, 13);
      setFieldEnabled(5, 0, 14);
    }
    else {
      setFieldEnabled(5, 1, 11);
      setFieldEnabled(5, 1, 12);
      setFieldEnabled(5, 1, 13);
      setFieldEnabled(5, 1, 14);
    }
    if (count28 == 0) {
      setFieldEnabled(5, 0, 15);
      setFieldEnabled(5, 0, 16);
      setFieldEnabled(5, 0, 17);
      setFieldEnabled(5, 0, 18);
    }
    else {
      setFieldEnabled(5, 1, 15);
      setFieldEnabled(5, 1, 16);
      setFieldEnabled(5, 1, 17);
      setFieldEnabled(5, 1, 18);
    }
    if (count29 == 0) {
      setFieldEnabled(5, 0, 19);
      setFieldEnabled(5, 0, 20);
      setFieldEnabled(5, 0, 21);
      setFieldEnabled(5, 0, 22);
    }
    else {
      setFieldEnabled(5, 1, 19);
      setFieldEnabled(5, 1, 20);
      setFieldEnabled(5, 1, 21);
      setFieldEnabled(5, 1, 22);
    }
    if (count27 == 0) {
      setFieldEnabled(5, 0, 8);
      setFieldEnabled(5, 0, 10);
      setFieldEnabled(5, 0, 23);
      setFieldEnabled(5, 0, 24);
      setFieldEnabled(5, 0, 9);
    }
    else {
      setFieldEnabled(5, 1, 8);
      setFieldEnabled(5, 1, 10);
      setFieldEnabled(5, 1, 23);
      setFieldEnabled(5, 1, 24);
      setFieldEnabled(5, 1, 9);
    }
    return 1;
  }

  private int clearButtonNames(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Zurücksetzen der Button-Bezeichnungen*/
    ebusmain.eb_push_name = "";
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = "";
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = "";
    addStringVar(2, ebusmain.eb_check_name);
    return 1;
  }

  private int activateStylesTab(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, (int) 0);
    }
    return 1;
  }

  private int applyButtonNames(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Button-Bezeichnungen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    return 1;
  }

  private int applyCheckSettings(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, (int) 0);
    }
    if (__macros(70, param) == -1)
      return -1;
    if (__macros(71, param) == -1)
      return -1;
    if (__macros(72, param) == -1)
      return -1;
    if (__macros(73, param) == -1)
      return -1;
    if (__macros(74, param) == -1)
      return -1;
    if (__macros(28, param) == -1)
      return -1;
    if (__macros(29, param) == -1)
      return -1;
    return 1;
  }

  private int applyExtraMacros(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (__macros(75, param) == -1)
      return -1;
    if (__macros(76, param) == -1)
      return -1;
    if (__macros(77, param) == -1)
      return -1;
    if (__macros(81, param) == -1)
      return -1;
    if (__macros(78, param) == -1)
      return -1;
    if (__macros(79, param) == -1)
      return -1;
    if (__macros(80, param) == -1)
      return -1;
    if (__macros(82, param) == -1)
      return -1;
    return 1;
  }

  private int reapplyButtonNames(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Button-Bezeichnungen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    return 1;
  }

  private int activateStylesOnly(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, (int) 0);
    }
    return 1;
  }

  private int resetButtonNames(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Tastaturnamen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    loadedText = "";
    count13 = 1;
    return 1;
  }

  private int activateMultilangFields(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Deaktivierung der Multilang-Felder, wenn Multilang ausgeschaltet ist*/
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, (int) 0);
    }
    if (ebusmain.multilang_fl == 0) {
      setFieldEnabled(30, 0, 1);
      setFieldEnabled(30, 0, 2);
    }
    return 1;
  }

  private int updateBox1Color(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount5 == amount85 && amount6 == amount86 && amount7 == amount87) {
      abortFlag3 = 0;
      if (abortFlag3 == 0)
        return 1;
    }
    amount85 = amount5;
    amount86 = amount6;
    amount87 = amount7;
    count2 = ebusmain.__gr_fillrect(param, this, 3.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount5, (int) amount6,
                                    (int) amount7, -1);
    return 1;
  }

  private int updateBox2Color(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount8 == amount88 && amount9 == amount89 && amount10 == amount90) {
      abortFlag3 = 0;
      if (abortFlag3 == 0)
        return 1;
    }
    amount88 = amount8;
    amount89 = amount9;
    amount90 = amount10;
    count2 = ebusmain.__gr_fillrect(param, this, 4.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount8, (int) amount9,
                                    (int) amount10, -1);
    return 1;
  }

  private int updateBox3Color(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount11 == amount91 && amount12 == amount92 && amount13 == amount93) {
      abortFlag3 = 0;
      if (abortFlag3 == 0)
        return 1;
    }
    amount91 = amount11;
    amount92 = amount12;
    amount93 = amount13;
    count2 = ebusmain.__gr_fillrect(param, this, 5.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount11, (int) amount12,
                                    (int) amount13, -1);
    return 1;
  }

  private int updateBox4Color(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount14 == amount94 && amount15 == amount95 && amount16 == amount96) {
      abortFlag3 = 0;
      if (abortFlag3 == 0)
        return 1;
    }
    amount94 = amount14;
    amount95 = amount15;
    amount96 = amount16;
    count2 = ebusmain.__gr_fillrect(param, this, 6.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount14, (int) amount15,
                                    (int) amount16, -1);
    return 1;
  }

  private int updateBox5Color(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount17 == amount97 && amount18 == amount98 && amount19 == amount99) {
      abortFlag3 = 0;
      if (abortFlag3 == 0)
        return 1;
    }
    amount97 = amount17;
    amount98 = amount18;
    amount99 = amount19;
    count2 = ebusmain.__gr_fillrect(param, this, 7.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount17, (int) amount18,
                                    (int) amount19, -1);
    return 1;
  }

  private int updateTextColor(int param) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount32 == amount100 && amount33 == amount101 &&
        amount34 == amount102) {
      abortFlag3 = 0;
      if (abortFlag3 == 0)
        return 1;
    }
    amount100 = amount32;
    amount101 = amount33;
    amount102 = amount34;
    ebusmain.__textcolor(param, this, 8, (int) amount32, (int) amount33,
                         (int) amount34);
    ebusmain.eb_print_style = 0;
    ebusmain.eb_print_fontheight = 1.0;
    ebusmain.__gr_cursor(param, this, 3.0, 56.0, -1, -1);
    ebusmain.__pra(param, this, -1, -1, "", 1, ebus.getString("Text"), ";");
    ebusmain.__textcolor(param, this, 8, -1, -1, -1);
    return 1;
  }

}
