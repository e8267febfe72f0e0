public class Ebusconfig extends EbusProg {
  private int blockedMaskId = 0;
  private int displayCount = 0;
  private int workIndex = 0;
  private boolean finished = false;
  public int ebusSubProgNr = 0;
  public EbusOnKey[] onKey;
  private int handle = 0;
  public EbusMask maske5 = null;
  public EbusMask maske30 = null;
  private String workText;
  private String selectHint = "";
  private String secondSelectHint = "";
  private String thirdSelectHint = "";
  private String tabconText = "";
  private String fieldMarkCheck = "";
  private double markBgRedInput = 0.0;
  private double markBgGreenInput = 0.0;
  private double markBgBlueInput = 0.0;
  private double hiliteBgRedInput = 0.0;
  private double hiliteBgGreenInput = 0.0;
  private double hiliteBgBlueInput = 0.0;
  private double mainBgRedInput = 0.0;
  private double mainBgGreenInput = 0.0;
  private double mainBgBlueInput = 0.0;
  private double selectBgRedInput = 0.0;
  private double selectBgGreenInput = 0.0;
  private double selectBgBlueInput = 0.0;
  private double pushButtonTextRedInput = 0.0;
  private double pushButtonTextGreenInput = 0.0;
  private double pushButtonTextBlueInput = 0.0;
  private String gradientDirections = "";
  private String fromLabel = "";
  private String toLabel = "";
  private String directionLabel = "";
  private String redLabel = "";
  private String greenLabel = "";
  private String blueLabel = "";
  private double textSampleRedInput = 0.0;
  private double textSampleGreenInput = 0.0;
  private double textSampleBlueInput = 0.0;
  private double workValue = 0.0;
  private String currentLookAndFeel = "";
  private String lookAndFeels = "";
  private String iconCheck = "";
  private String iconType2Check = "";
  private String tooltipLabel = "";
  private double tooltipDelay = 0.0;
  private String logFile = "";
  private String inputText = "";
  private String selectedCountry = "";
  private String selectedLanguage = "";
  private String centerCheck = "";
  private String saveSelectCheck = "";
  private long pendingCount = 0L;
  private long callResult = 0L;
  private String errorMessage = "";
  private long changedFlag = 0L;
  private double tabconMode = 0.0;
  private long loopIndex = 0L;
  private long resetFlag = 0L;
  private String noticeText = "";
  private String[] countryNames = EbusStatic.dimString(301);
  private String[] languageNames = EbusStatic.dimString(302);
  private String localeData = "";
  private String originalLocale = "";
  private String countryCode = "";
  private String languageCode = "";
  private long countryCount = 0L;
  private long languageCount = 0L;
  private String originalLookAndFeel = "";
  private long lastResult = 0L;
  private long startTime = 0L;
  private long processTime = 0L;
  private long stylesData = 0L;
  private long controlsData = 0L;
  private long colorsData = 0L;
  private long iconsData = 0L;
  private long fontHeightData = 0L;
  private long fontWidthData = 0L;
  private long fixedFontWidthData = 0L;
  private long fieldFontData = 0L;
  private long menuFontData = 0L;
  private long textFontData = 0L;
  private long selectFontData = 0L;
  private long buttonFl = 0L;
  private long checkFieldsFl = 0L;
  private long borderFl = 0L;
  private long noFl = 0L;
  private double savedBoxExtentVert = 0.0;
  private double savedBoxExtentHori = 0.0;
  private String pushName = "";
  private String radioName = "";
  private String checkName = "";
  private double displayMode = 0.0;
  private long hiliteMode = 0L;
  private String extraText = "";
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
  private double selectBgRed = 0.0;
  private double selectBgGreen = 0.0;
  private double selectBgBlue = 0.0;
  private double pushButtonTextRed = 0.0;
  private double pushButtonTextGreen = 0.0;
  private double pushButtonTextBlue = 0.0;
  private double textSampleRed = 0.0;
  private double textSampleGreen = 0.0;
  private double textSampleBlue = 0.0;
  private double auxValue = 0.0;
  private double tempValue = 0.0;
  private double scratchValue = 0.0;
  private double holdValue = 0.0;
  private double bufferValue = 0.0;
  private double storedValue = 0.0;
  private int[] valueSteps = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};

  private int initConfig(int handle) {
    int number = 0;
    String s = "";
    int z = 0;

    redLabel = ebus.getString("rot");
    greenLabel = ebus.getString("gr\u00fcn");
    blueLabel = ebus.getString("blau");
    tooltipLabel = ebus.getString("Tooltip-Anzeige nach");
    if (__macros(84, handle) == -1) {
      return -1;
    }
    if (__macros(85, handle) == -1) {
      return -1;
    }
    localeData = ebusmain.__get_data_string(ebus.getString("LOCALE"));
      originalLocale = localeData;
      countryCode = EbusStatic.substr(localeData, ",", 1);
      languageCode = EbusStatic.substr(localeData, ",", 2);
      if ( (ebusmain.__isspace(countryCode)!=0 && ebusmain.__isspace(languageCode)!=0) || ebusmain.multilang_fl == 0 ) {
      selectedCountry = countryNames[1];
      selectedLanguage = languageNames[1];
    }
    else {
      for (loopIndex = 1L; loopIndex <= countryCount; loopIndex++) {
        if (ebusmain.__vgl(countryCode, 1, ebusmain.__left(countryNames[(int)loopIndex], 2)) == true) {
          selectedCountry = countryNames[(int)loopIndex];
        }
      }
      for (loopIndex = 1L; loopIndex <= languageCount; loopIndex++) {
        if (ebusmain.__vgl(languageCode, 1, ebusmain.__left(languageNames[(int)loopIndex], 2)) == true) {
          selectedLanguage = languageNames[(int)loopIndex];
        }
      }
    }

    pendingCount = 0;
    selectHint = ebus.getString("ausw\u00e4hlen");
    secondSelectHint = ebus.getString("ausw\u00e4hlen");
    thirdSelectHint = ebus.getString("ausw\u00e4hlen");
    tooltipDelay=ebusmain.eb_tooltip_delay;
    originalLookAndFeel = ebusmain.__get_current_lookandfeel();
    currentLookAndFeel = ebusmain.__get_current_lookandfeel();
    lookAndFeels = ebusmain.__get_lookandfeels();
    fromLabel = ebus.getString("von");
    toLabel = ebus.getString("nach");
    directionLabel = ebus.getString("Richtung");
    gradientDirections = ebus.getString("von links oben nach rechts unten");
    lastResult = 1;
gradientDirections = gradientDirections+ ";";
    lastResult = 1;
gradientDirections = gradientDirections+ ebus.getString("von links nach rechts");
    lastResult = 1;
gradientDirections = gradientDirections+ ";";
    lastResult = 1;
gradientDirections = gradientDirections+ ebus.getString("von oben nach unten");
    lastResult = 1;
gradientDirections = gradientDirections+ ";";
    lastResult = 1;
gradientDirections = gradientDirections+ ebus.getString("von rechts oben nach links unten");

    startTime = ebusmain.__get_processtime();
    logFile = ebusmain.__get_data_string(ebus.getString("LOGFILE"));
    processTime = ebusmain.__get_processtime();
    stylesData = ebusmain.__get_data(ebus.getString("EBCONFIG_STYLES"));
    controlsData = ebusmain.__get_data(ebus.getString("EBCONFIG_CONTROLS"));
    colorsData = ebusmain.__get_data(ebus.getString("EBCONFIG_COLORS"));
    iconsData = ebusmain.__get_data(ebus.getString("EBCONFIG_ICONS"));
    fontHeightData = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTHEIGHT"));
    fontWidthData = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTWIDTH"));
    fixedFontWidthData = ebusmain.__get_data(ebus.getString("EBCONFIG_FIXEDFONTWIDTH"));
    fieldFontData = ebusmain.__get_data(ebus.getString("EBCONFIG_FIELDFONT"));
    menuFontData = ebusmain.__get_data(ebus.getString("EBCONFIG_MENUFONT"));
    textFontData = ebusmain.__get_data(ebus.getString("EBCONFIG_TEXTFONT"));
    selectFontData = ebusmain.__get_data(ebus.getString("EBCONFIG_SELECTFONT"));
    if ( (stylesData==0 && controlsData==0 && colorsData==0 && iconsData==0) ) {
      errorMessage = ebus.getString("Die Konfigurationsmaske ist gesperrt.");
      if (__macros(69, handle) == -1) {
        return -1;
      }
      finished = true;
      if (finished) {
        return -1;
      }
    }
    callResult = ebusmain.__activate(this.handle, 0, "", 0);
    if (__macros(86, handle) == -1) {
      return -1;
    }
    buttonFl = ebusmain.button_fl;
    ebusmain.__setSwitch(handle, this,124, 0);
    checkFieldsFl = ebusmain.checkfields_fl;
    ebusmain.__setSwitch(handle, this,139, 0);
    borderFl = ebusmain.border_fl;
    ebusmain.__setSwitch(handle, this,153, 1);
    noFl = ebusmain.no_fl;
    ebusmain.__setSwitch(handle, this,109, 0);
    if (ebusmain.fieldmark_fl == 1) {
      fieldMarkCheck = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      fieldMarkCheck = ebusmain.__chr(ebusmain.eb_check_n);
    }
    changedFlag = 0;
    tabconMode = ebusmain.eb_tabcon;
    if ( tabconMode==1) {
      tabconText = "1";
    }
    else if ( tabconMode==2) {
      tabconText = "2";
    }
    else if ( tabconMode==3) {
      tabconText = "3";
    }
    else if ( tabconMode==4) {
      tabconText = "4";
    }
    else {
      tabconText = "1";
    }
    if (ebusmain.eb_icon_type == 2) {
      iconType2Check = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      iconType2Check = ebusmain.__chr(ebusmain.eb_check_n);
    }
    if (ebusmain.eb_icon_type == 1 ||
        ebusmain.eb_icon_type == 2) {
      iconCheck = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      iconCheck = ebusmain.__chr(ebusmain.eb_check_n);
    }
    if (ebusmain.eb_center == 1) {
      centerCheck = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      centerCheck = ebusmain.__chr(ebusmain.eb_check_n);
    }
    if (ebusmain.eb_save_select == 1) {
      saveSelectCheck = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      saveSelectCheck = ebusmain.__chr(ebusmain.eb_check_n);
    }
    ebusmain.eb_box_style = -1;
    savedBoxExtentVert = ebusmain.eb_box_extent_verti;
    ebusmain.eb_box_extent_verti = (double)0.4;
    savedBoxExtentHori = ebusmain.eb_box_extent_hori;
    ebusmain.eb_box_extent_hori = (double)0.5;
    pushName = ebusmain.eb_push_name;
    radioName = ebusmain.eb_radio_name;
    checkName = ebusmain.eb_check_name;
    displayMode = ebusmain.eb_displaymode;
    ebusmain.eb_displaymode = 0;
    if (__macros(87, handle) == -1) {
      return -1;
    }
    hiliteMode = ebusmain.eb_hilitemode;
    String lastmakro = ebusmain.__getmacros(onKey, 1);
    lastResult = ebusmain.__putmacros(handle, this, onKey, this.handle, "", 1);
    ebusmain.__setOnEvent(handle, 180, this.handle, ebusSubProgNr, 88, "");
    ebusmain.wy = (double)0;
    ebusmain.wx = (double)0;
    if (runAndWait(true, 1, 0,-1) == -1) {
      return -1;
    }
    lastResult = ebusmain.__putmacros(handle, this, onKey, this.handle, lastmakro, 1);
    if (__macros(89, handle) == -1) {
      return -1;
    }
    inputText = "";
    extraText = "";
    if (changedFlag==1) {
      if (__macros(90, handle) == -1) {
        return -1;
      }
      if (ebusmain.__vgl(originalLocale, 4, localeString) == true) {
        noticeText = ebus.getString("Die ge\u00e4nderten Einstellungen f\u00fcr Sprache und Land werden erst beim n\u00e4chsten Programmstart wirksam.");
        ebusmain.wy = (double)0;
        ebusmain.wx = (double)0;
        int boxResult;
        // the box result is kept offset by 999, callResult gets the plain value
        callResult = (boxResult = 999 +
                        ebusmain.__mesbox(this,
                                          1,
                                          0,
                                          this.handle,
                                          ebus.getString("Achtung"),
                                          noticeText,
                                          ebus.getString("&OK"),
                                          "1",
                                          ";",
                                          ebus.getString("ebusstop.gif"),
                                          0,
                                          1,
                                          2,
                                          1.0,
                                          (double)1.5,
                                          10,
                                          5,
                                          5,
                                          1,
                                          0,
                                          0,
                                          0,
                                          -1,
                                          -1,
                                          -1))
           - 999;
        if (boxResult == 0) {
          displayCount = 1;
          blockedMaskId = -1;
          return( -1);
        }
        z = 0;
      }
    }
    finished = true;
    if (finished) {
      return -1;
    }
    return 1;
  }

  private int activateTabs(int handle) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    if (stylesData == 0) {
      callResult = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (controlsData == 0) {
      callResult = ebusmain.__activateTabcon(0, 3, 0);
    }
    if (colorsData == 0) {
      callResult = ebusmain.__activateTabcon(0, 5, 0);
    }
    if (iconsData == 0) {
      callResult = ebusmain.__activateTabcon(0, 7, 0);
    }
    return 1;
  }

  private int enableMaskFields(int handle) {
    int number = 0;
    int z = 0;

    if (controlsData == 0) {
      callResult = ebusmain.__activateTabcon(0, 3, 0);
    }
    if (colorsData == 0) {
      callResult = ebusmain.__activateTabcon(0, 5, 0);
    }
    if (iconsData == 0) {
      callResult = ebusmain.__activateTabcon(0, 7, 0);
    }
    if (stylesData == 0) {
      if (controlsData == 1) {
        callResult = ebusmain.__activateTabcon(2, 3, 0);
      }
      else if (colorsData == 0) {
        callResult = ebusmain.__activateTabcon(2, 5, 0);
      }
      else {
        callResult = ebusmain.__activateTabcon(2, 7, 0);
      }
    }
    if (this.fontHeightData == 0) {
      if(maske5!=null) maske5.enableField(0, 6);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 6);
    }
    if (this.fontWidthData == 0) {
      if(maske5!=null) maske5.enableField(0, 7);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 7);
    }
    if (this.fixedFontWidthData == 0) {
      if(maske5!=null) maske5.enableField(0, 3);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 3);
    }
    if (this.fieldFontData == 0) {
      if(maske5!=null) maske5.enableField(0, 11);
      if(maske5!=null) maske5.enableField(0, 12);
      if(maske5!=null) maske5.enableField(0, 13);
      if(maske5!=null) maske5.enableField(0, 14);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 11);
      if(maske5!=null) maske5.enableField(1, 12);
      if(maske5!=null) maske5.enableField(1, 13);
      if(maske5!=null) maske5.enableField(1, 14);
    }
    if (this.textFontData == 0) {
      if(maske5!=null) maske5.enableField(0, 15);
      if(maske5!=null) maske5.enableField(0, 16);
      if(maske5!=null) maske5.enableField(0, 17);
      if(maske5!=null) maske5.enableField(0, 18);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 15);
      if(maske5!=null) maske5.enableField(1, 16);
      if(maske5!=null) maske5.enableField(1, 17);
      if(maske5!=null) maske5.enableField(1, 18);
    }
    if (this.selectFontData == 0) {
      if(maske5!=null) maske5.enableField(0, 19);
      if(maske5!=null) maske5.enableField(0, 20);
      if(maske5!=null) maske5.enableField(0, 21);
      if(maske5!=null) maske5.enableField(0, 22);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 19);
      if(maske5!=null) maske5.enableField(1, 20);
      if(maske5!=null) maske5.enableField(1, 21);
      if(maske5!=null) maske5.enableField(1, 22);
    }
    if (this.menuFontData == 0) {
      if(maske5!=null) maske5.enableField(0, 8);
      if(maske5!=null) maske5.enableField(0, 10);
      if(maske5!=null) maske5.enableField(0, 23);
      if(maske5!=null) maske5.enableField(0, 24);
      if(maske5!=null) maske5.enableField(0, 9);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 8);
      if(maske5!=null) maske5.enableField(1, 10);
      if(maske5!=null) maske5.enableField(1, 23);
      if(maske5!=null) maske5.enableField(1, 24);
      if(maske5!=null) maske5.enableField(1, 9);
    }
    return 1;
  }

  private int clearEbusNames(int handle) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = "";
    ebusmain.eb_radio_name = "";
    ebusmain.eb_check_name = "";
    return 1;
  }

  private int activateStylesTab(int handle) {
    int number = 0;
    int z = 0;

    if (stylesData == 0) {
      callResult = ebusmain.__activateTabcon(0, 2, 0);
    }
    return 1;
  }

  private int restoreNames(int handle) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    return 1;
  }

  private int runMacroSet(int handle) {
    int number = 0;
    int z = 0;

    if (stylesData == 0) {
      callResult = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (__macros(70, handle) == -1) {
      return -1;
    }
    if (__macros(71, handle) == -1) {
      return -1;
    }
    if (__macros(72, handle) == -1) {
      return -1;
    }
    if (__macros(73, handle) == -1) {
      return -1;
    }
    if (__macros(74, handle) == -1) {
      return -1;
    }
    if (__macros(28, handle) == -1) {
      return -1;
    }
    if (__macros(29, handle) == -1) {
      return -1;
    }
    return 1;
  }

  private int runMacroGroup(int handle) {
    int number = 0;
    int z = 0;

    if (__macros(75, handle) == -1) {
      return -1;
    }
    if (__macros(76, handle) == -1) {
      return -1;
    }
    if (__macros(77, handle) == -1) {
      return -1;
    }
    if (__macros(81, handle) == -1) {
      return -1;
    }
    if (__macros(78, handle) == -1) {
      return -1;
    }
    if (__macros(79, handle) == -1) {
      return -1;
    }
    if (__macros(80, handle) == -1) {
      return -1;
    }
    if (__macros(82, handle) == -1) {
      return -1;
    }
    return 1;
  }

  private int restoreNamesCopy(int handle) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    return 1;
  }

  private int activateStylesTabAlt(int handle) {
    int number = 0;
    int z = 0;

    if (stylesData == 0) {
      callResult = ebusmain.__activateTabcon(0, 2, 0);
    }
    return 1;
  }

  private int restoreNamesAndClear(int handle) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    inputText = "";
    resetFlag = 1;
    return 1;
  }

  private int activateTabAndEnableMulti(int handle) {
    int number = 0;
    int z = 0;

    if (stylesData == 0) {
      callResult = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (ebusmain.multilang_fl == 0) {
      if(maske30!=null) maske30.enableField(0, 1);
      if(maske30!=null) maske30.enableField(0, 2);
    }
    return 1;
  }

  private int drawMarkBgSample(int handle) {
    int number = 0;
    int z = 0;

    // nothing to redraw while the colour is unchanged
    if (markBgRedInput == markBgRed && markBgGreenInput == markBgGreen && markBgBlueInput == markBgBlue) {
      displayCount = 0;
      if (displayCount == 0) {
        return 1;
      }
    }
    markBgRed = markBgRedInput;
    markBgGreen = markBgGreenInput;
    markBgBlue = markBgBlueInput;
    callResult = ebusmain.__gr_fillrect(handle, this, 3.0, 53.0, 1.0, 5.0, (int)markBgRedInput, (int)markBgGreenInput, (int)markBgBlueInput, -1);
    return 1;
  }

  private int drawHiliteBgSample(int handle) {
    int number = 0;
    int z = 0;

    if (hiliteBgRedInput == hiliteBgRed && hiliteBgGreenInput == hiliteBgGreen && hiliteBgBlueInput == hiliteBgBlue) {
      displayCount = 0;
      if (displayCount == 0) {
        return 1;
      }
    }
    hiliteBgRed = hiliteBgRedInput;
    hiliteBgGreen = hiliteBgGreenInput;
    hiliteBgBlue = hiliteBgBlueInput;
    callResult = ebusmain.__gr_fillrect(handle, this, 4.0, 53.0, 1.0, 5.0, (int)hiliteBgRedInput, (int)hiliteBgGreenInput, (int)hiliteBgBlueInput, -1);
    return 1;
  }

  private int drawMainBgSample(int handle) {
    int number = 0;
    int z = 0;

    if (mainBgRedInput == mainBgRed && mainBgGreenInput == mainBgGreen && mainBgBlueInput == mainBgBlue) {
      displayCount = 0;
      if (displayCount == 0) {
        return 1;
      }
    }
    mainBgRed = mainBgRedInput;
    mainBgGreen = mainBgGreenInput;
    mainBgBlue = mainBgBlueInput;
    callResult = ebusmain.__gr_fillrect(handle, this, 5.0, 53.0, 1.0, 5.0, (int)mainBgRedInput, (int)mainBgGreenInput, (int)mainBgBlueInput, -1);
    return 1;
  }

  private int drawSelectBgSample(int handle) {
    int number = 0;
    int z = 0;

    if (selectBgRedInput == selectBgRed && selectBgGreenInput == selectBgGreen && selectBgBlueInput == selectBgBlue) {
      displayCount = 0;
      if (displayCount == 0) {
        return 1;
      }
    }
    selectBgRed = selectBgRedInput;
    selectBgGreen = selectBgGreenInput;
    selectBgBlue = selectBgBlueInput;
    callResult = ebusmain.__gr_fillrect(handle, this, 6.0, 53.0, 1.0, 5.0, (int)selectBgRedInput, (int)selectBgGreenInput, (int)selectBgBlueInput, -1);
    return 1;
  }

  private int drawPushButtonTextSample(int handle) {
    int number = 0;
    int z = 0;

    if (pushButtonTextRedInput == pushButtonTextRed && pushButtonTextGreenInput == pushButtonTextGreen && pushButtonTextBlueInput == pushButtonTextBlue) {
      displayCount = 0;
      if (displayCount == 0) {
        return 1;
      }
    }
    pushButtonTextRed = pushButtonTextRedInput;
    pushButtonTextGreen = pushButtonTextGreenInput;
    pushButtonTextBlue = pushButtonTextBlueInput;
    callResult = ebusmain.__gr_fillrect(handle, this, 7.0, 53.0, 1.0, 5.0, (int)pushButtonTextRedInput, (int)pushButtonTextGreenInput, (int)pushButtonTextBlueInput, -1);
    return 1;
  }

  private int drawTextColorSample(int handle) {
    int number = 0;
    int z = 0;

    if (textSampleRedInput == textSampleRed && textSampleGreenInput == textSampleGreen && textSampleBlueInput == textSampleBlue) {
      displayCount = 0;
      if (displayCount == 0) {
        return 1;
      }
    }
    textSampleRed = textSampleRedInput;
    textSampleGreen = textSampleGreenInput;
    textSampleBlue = textSampleBlueInput;
    ebusmain.__textcolor(handle, this, 8, (int)textSampleRedInput, (int)textSampleGreenInput, (int)textSampleBlueInput);
    ebusmain.eb_print_style = 0;
    ebusmain.eb_print_fontheight = 1.0;
    ebusmain.__gr_cursor(handle, this, 3.0, 56.0, -1,-1);
    ebusmain.__pra(handle, this, -1, -1,"", 1, ebus.getString("Text"), ";");
    ebusmain.__textcolor(handle, this, 8,  -1,  -1,  -1);
    return 1;
  }

  }
