import java.util.Locale;
import java.util.Vector;


public class Ebusconfig_2T extends EbusProg {

    private int abortCode = 0; 
    private int maskFlags = 0; 
    private int abortFlag3 = 0; 
    private int actionCode = 0; 
    private int lastMaskId = -1; 
    private boolean abortFlag2 = false; 
    private boolean abortFlag = false; 
    private boolean needIcons = false; 
    public EbusOnKey[] onKey;
    private int keyIndex = 0; 
    private Object syncLock = new Object();
    private Vector syncQueue = new Vector(10, 10);
    private int syncCounter = 0; 
    private Vector maskFields = new Vector(10, 10);
    private Vector pendingEvents = new Vector(10, 10);
 
    private String fileName1;
    private String cancelButtonText;
    private String defaultButtonText;
    private String emptyTextA;
    private String emptyTextB;
    private String emptyTextC;
    private String emptyTextD;
    private String emptyTextE;
    private String emptyTextF;
    private String fieldValueRow16;
    private String fileNameI;
    private String fileNameJ;
    private String colorDialogTitleA;
    private String colorDialogTitleB;
    private String colorDialogTitleC;
    private String colorDialogTitleD;
    private String colorDialogTitleE;
    private String colorDialogTitleF;
    private String colorDialogTitleG;
    private String colorDialogTitleH;
    private String colorDialogTitleI;
    private String colorDialogTitleJ;
    private String colorDialogTitleK;
    private String colorDialogTitleL;
    private String colorDialogTitleM;
    private String colorDialogTitleN;
    private String colorDialogTitleO;
    private String colorDialogTitleP;
    private String colorDialogTitleQ;
    private String colorDialogTitleR;
    private String colorDialogTitleS;
    private String fontNameT;
    private String fontNameU;
    private String fontNameV;

    private String choiceC = "";
    private String checkBoxType = "";
    private String text25 = "";
    private double amount65 = 0;
    private String[] langNames = EbusStatic.dimString(301);
    private String[] countryNames = EbusStatic.dimString(302);
    private long count14 = 0;
    private long countryCount = 0;
    private String buttonTypeSpec = "";
    private long count38 = 0;


    private int loadLanguageNames(int state1) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        String[] languageCodes = Locale.getISOLanguages();
        for (int langIndex = 0; langIndex < languageCodes.length; langIndex++) {
            Locale locale = new Locale(languageCodes[langIndex]);
            if (langIndex < 300) {
                langNames[langIndex + 1] =
                languageCodes[langIndex] + " " + locale.getDisplayLanguage();
            }
        }
        count14 = languageCodes.length;
        return 1;
    }


    private int loadCountryNames(int state1) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        String[] countryCodes = Locale.getISOCountries();
        for (int i = 0; i < countryCodes.length; i++) {
            Locale locale = new Locale("", countryCodes[i]);
            if (i < 300) {
                countryNames[i + 1] = countryCodes[i] + " " + locale.getDisplayCountry();
            }
        }
        countryCount = countryCodes.length;
        return 1;
    }


    private int runAndStop(int state1) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        if (__macros(89, state1) == -1) {
            return -1;
        }
        abortFlag2 = true;
        if (abortFlag2) {
            return -1;
        }
        return 1;
    }


    private int dispatchSelection(int state1) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        count38 = ebusmain.__get_data(ebus.getString("VAR47"));
        amount65 = count38;
        if (amount65 == 1) {
            ebusmain.__onfu(1, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
        } else {
            if (amount65 == 2) {
                ebusmain.__onfu(2, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
            } else {
                if (amount65 == 3) {
                    ebusmain.__onfu(3, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                } else {
                    if (amount65 == 4) {
                        ebusmain.__onfu(4, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                    } else {
                        if (amount65 == 5) {
                            ebusmain.__onfu(5, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                        } else {
                            if (amount65 == 6) {
                                ebusmain.__onfu(6, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                            } else {
                                if (amount65 == 7) {
                                    ebusmain.__onfu(7, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                } else {
                                    if (amount65 == 8) {
                                        ebusmain.__onfu(8, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                    } else {
                                        if (amount65 == 9) {
                                            ebusmain.__onfu(9, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                        } else {
                                            if (amount65 == 10) {
                                                ebusmain.__onfu(10, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                            } else {
                                                if (amount65 == 11) {
                                                    ebusmain.__onfu(11, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                } else {
                                                    if (amount65 == 12) {
                                                        ebusmain.__onfu(12, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                    } else {
                                                        if (amount65 == 13) {
                                                            ebusmain.__onfu(13, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                        } else {
                                                            if (amount65 == 14) {
                                                                ebusmain.__onfu(14, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                            } else {
                                                                if (amount65 == 15) {
                                                                    ebusmain.__onfu(15, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                } else {
                                                                    if (amount65 == 16) {
                                                                        ebusmain.__onfu(16, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                    } else {
                                                                        if (amount65 == 17) {
                                                                            ebusmain.__onfu(17, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                        } else {
                                                                            if (amount65 == 18) {
                                                                                ebusmain.__onfu(18, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                            } else {
                                                                                if (amount65 == 19) {
                                                                                    ebusmain.__onfu(19, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                } else {
                                                                                    if (amount65 == 20) {
                                                                                        ebusmain.__onfu(20, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                    } else {
                                                                                        // selections 21..23 map to keys 36..38
                                                                                        if (amount65 == 21) {
                                                                                            ebusmain.__onfu(36, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                        } else {
                                                                                            if (amount65 == 22) {
                                                                                                ebusmain.__onfu(37, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                            } else {
                                                                                                if (amount65 == 23) {
                                                                                                    ebusmain.__onfu(38, keyIndex, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return 1;
    }


    private int updateTypeNames(int state1) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        buttonTypeSpec = choiceC;
        if (ebusmain.__vgl(buttonTypeSpec, (int) 1, ebus.getString("S"))) {
            ebusmain.eb_push_name = "";
            addStringVar(1, ebusmain.eb_push_name);
        } else {
            if (ebusmain.__vgl(buttonTypeSpec, (int) 1, ebus.getString("A"))) {
                ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
                addStringVar(1, ebusmain.eb_push_name);
            } else {
                if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "1")) {
                    ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_01");
                    addStringVar(1, ebusmain.eb_push_name);
                } else {
                    if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "2")) {
                        ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_02");
                        addStringVar(1, ebusmain.eb_push_name);
                    } else {
                        if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "3")) {
                            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_03");
                            addStringVar(1, ebusmain.eb_push_name);
                        } else {
                            if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "4")) {
                                ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_04");
                                addStringVar(1, ebusmain.eb_push_name);
                            } else {
                                if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "5")) {
                                    ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_05");
                                    addStringVar(1, ebusmain.eb_push_name);
                                } else {
                                    ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
                                    addStringVar(1, ebusmain.eb_push_name);
                                    choiceC = ebus.getString("A");
                                }
                            }
                        }
                    }
                }
            }
        }
        buttonTypeSpec = text25;
        if (ebusmain.__vgl(buttonTypeSpec, (int) 1, ebus.getString("S"))) {
            ebusmain.eb_radio_name = "";
            addStringVar(3, ebusmain.eb_radio_name);
        } else {
            if (ebusmain.__vgl(buttonTypeSpec, (int) 1, ebus.getString("A"))) {
                ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
                addStringVar(3, ebusmain.eb_radio_name);
            } else {
                if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "1")) {
                    ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_01");
                    addStringVar(3, ebusmain.eb_radio_name);
                } else {
                    if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "2")) {
                        ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_02");
                        addStringVar(3, ebusmain.eb_radio_name);
                    } else {
                        if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "3")) {
                            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_03");
                            addStringVar(3, ebusmain.eb_radio_name);
                        } else {
                            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
                            addStringVar(3, ebusmain.eb_radio_name);
                            text25 = ebus.getString("A");
                        }
                    }
                }
            }
        }
        buttonTypeSpec = checkBoxType;
        if (ebusmain.__vgl(buttonTypeSpec, (int) 1, ebus.getString("S"))) {
            ebusmain.eb_check_name = "";
            addStringVar(2, ebusmain.eb_check_name);
        } else {
            if (ebusmain.__vgl(buttonTypeSpec, (int) 1, ebus.getString("A"))) {
                ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
                addStringVar(2, ebusmain.eb_check_name);
            } else {
                if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "1")) {
                    ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_01");
                    addStringVar(2, ebusmain.eb_check_name);
                } else {
                    if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "2")) {
                        ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_02");
                        addStringVar(2, ebusmain.eb_check_name);
                    } else {
                        if (ebusmain.__vgl(buttonTypeSpec, (int) 1, "3")) {
                            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_03");
                            addStringVar(2, ebusmain.eb_check_name);
                        } else {
                            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
                            addStringVar(2, ebusmain.eb_check_name);
                            checkBoxType = ebus.getString("A");
                        }
                    }
                }
            }
        }
        return 1;
    }


    private int noOp(int state1) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        return 1;
    }


    @Override
    public EbusMacroRetcode starteMacro(int macroNr,
        EbusMacroData macroData) throws Exception {
        boolean savedOnKeyChanged;
        int savedFenr;
        Vector savedPendingEvents;
        EbusAktSelectaData savedAktSelectaData;
        int retval = -1;
        EbusMacroRetcode retcode = null;
        savedOnKeyChanged = ebusmain.onKey_changed;
        savedFenr = ebusmain.e_fenr;
        if (macroData.e_fenr != -1) {
            ebusmain.e_fenr = macroData.e_fenr;
        }
        savedPendingEvents = pendingEvents;
        pendingEvents = new Vector(10, 10);
        savedAktSelectaData = ebus.akt_selecta_data;
        if (macroData.akt_selecta_data != null) {
            ebus.akt_selecta_data = macroData.akt_selecta_data;
        }
        ebusmain.onKey_changed = false;
        actionCode = 0;
        abortFlag3 = 0;
        abortFlag2 = false;
        abortCode = 0;
        needIcons = false;
        if (!ebusmain.prog_ending) {
            retval = __macros(macroNr,macroData.syncKey);
        }
        if (ebusmain.displayAll == 1) {
            if (ebusmain.autodisplay_fl == 1) {
                if (macroData.do_display == 1) {
                    __displayAll(0);
                }
                ebusmain.displayAll = 0;
            }
        }
        if (macroData.do_display == 1) {
            if (ebusmain.nodisplay == 0) {
                refreshCurrentMask();
            }
        }
        retcode = new EbusMacroRetcode(ebus, retval, abortFlag2, abortFlag3,
            abortCode, maskFlags, lastMaskId, actionCode,
            ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata,
            abortFlag, ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);
        if (abortFlag2) {
            if (syncQueue.size() == 0) {
                synchronized (syncLock) {
                    syncLock.notifyAll();
                }
            }
        }
        abortFlag3 = 0;
        actionCode = 0;
        abortFlag2 = false;
        if (ebusmain.onKey_changed) {
            retcode.onKey = (EbusOnKey[]) ebusmain.onKeyVector.elementAt(keyIndex);
        }
        retcode.onKey_unterprogNr = keyIndex;
        retcode.onEvent = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;
        if (pendingEvents.size() > 0) {
            retcode.display = pendingEvents;
        }
        pendingEvents = savedPendingEvents;
        savedPendingEvents = null;
        if (ebusmain.v5.size() > 0) {
            retcode.sonstiges = ebusmain.v5;
        }
        clearv5();
        ebus.akt_selecta_data = savedAktSelectaData;
        synchronized (ebus.selrefresh_sync) {
            retcode.selrefresh = ebus.selrefresh;
            ebus.selrefresh = null;
        }
        ebusmain.onKey_changed = savedOnKeyChanged;
        ebusmain.e_fenr = savedFenr;    
        if (needIcons) {
            ebusmain.__showOnKeyIcons();
        }
        return retcode;
    }


    @Override
    public int __macros(int macroNr, int sync) throws Exception {
        if (ebusmain.prog_ending) {
            return -1;
        }
        try {
            switch (macroNr) {
                case 1:
                    return startTabcon(sync);
                case 2:
                    return armEscape(sync);
                case 3:
                    return pressEscape(sync);
                case 4:
                    return chooseHeaderFont(sync);
                case 5:
                    return chooseTextFont(sync);
                case 6:
                    return chooseFontWithStyle(sync);
                case 7:
                    return setChoiceCS(sync);
                case 8:
                    return setChoiceCA(sync);
                case 9:
                    return setChoiceC1(sync);
                case 10:
                    return setChoiceC2(sync);
                case 11:
                    return setChoiceC3(sync);
                case 12:
                    return setChoiceC4(sync);
                case 13:
                    return setChoiceC5(sync);
                case 14:
                    return setChoiceBS(sync);
                case 15:
                    return setChoiceBA(sync);
                case 16:
                    return setChoiceB1(sync);
                case 17:
                    return setChoiceB2(sync);
                case 18:
                    return setChoiceB3(sync);
                case 19:
                    return setChoiceTS(sync);
                case 20:
                    return setChoiceTA(sync);
                case 21:
                    return setChoiceT1(sync);
                case 22:
                    return setChoiceT2(sync);
                case 23:
                    return setChoiceT3(sync);
                case 24:
                    return openMaskFour(sync);
                case 25:
                    return cancelRun(sync);
                case 26:
                    return validateMaxValue(sync);
                case 27:
                    return resetOffsets(sync);
                case 28:
                    return refreshMainGradient(sync);
                case 29:
                    return refreshWindowGradient(sync);
                case 30:
                    return pickMarkColor(sync);
                case 31:
                    return pickHighlightColor(sync);
                case 32:
                    return pickMainWindowColor(sync);
                case 33:
                    return pickWindowColor(sync);
                case 34:
                    return pickSelectColor(sync);
                case 35:
                    return pickMainGradientColorA(sync);
                case 36:
                    return pickMainGradientColorB(sync);
                case 37:
                    return pickWindowGradientColorA(sync);
                case 38:
                    return pickWindowGradientColorB(sync);
                case 39:
                    return checkColorLimit(sync);
                case 40:
                    return chooseButtonTextColor(sync);
                case 41:
                    return chooseCheckboxTextColor(sync);
                case 42:
                    return chooseRadioTextColor(sync);
                case 43:
                    return chooseComboTextColor(sync);
                case 44:
                    return chooseListTextColor(sync);
                case 45:
                    return chooseLockedTextColor(sync);
                case 46:
                    return chooseLockedBackColor(sync);
                case 47:
                    return chooseInputTextColor(sync);
                case 48:
                    return chooseInputBackColor(sync);
                case 49:
                    return chooseMaskTextColor(sync);
                case 50:
                    return updateCheckState(sync);
                case 51:
                    return handleLogReset(sync);
                case 52:
                    return deleteLogFile(sync);
                case 53:
                    return setColumnFromText(sync);
                case 54:
                    return syncSelectionLeft(sync);
                case 55:
                    return syncSelectionRight(sync);
                case 56:
                    return resetSelectSettings(sync);
                case 57:
                    return loadSettings(sync);
                case 58:
                    return restoreButtonNames(sync);
                case 59:
                    return activateTabsAndFonts(sync);
                case 60:
                    return clearButtonNames(sync);
                case 61:
                    return activateStylesTab(sync);
                case 62:
                    return applyButtonNames(sync);
                case 63:
                    return applyCheckSettings(sync);
                case 64:
                    return applyExtraMacros(sync);
                case 65:
                    return reapplyButtonNames(sync);
                case 66:
                    return activateStylesOnly(sync);
                case 67:
                    return resetButtonNames(sync);
                case 68:
                    return activateMultilangFields(sync);
                case 69:
                    return showErrorDialog(sync);
                case 70:
                    return updateBox1Color(sync);
                case 71:
                    return updateBox2Color(sync);
                case 72:
                    return updateBox3Color(sync);
                case 73:
                    return updateBox4Color(sync);
                case 74:
                    return updateBox5Color(sync);
                case 75:
                    return updateTextColor(sync);
                case 76:
                    return drawSwatchRow4(sync);
                case 77:
                    return drawSwatchRow5(sync);
                case 78:
                    return drawSwatchRow6(sync);
                case 79:
                    return drawSwatchRow7(sync);
                case 80:
                    return drawSwatchRow8(sync);
                case 81:
                    return drawSwatchRow11(sync);
                case 82:
                    return drawSwatchRow13(sync);
                case 83:
                    return loadFileText(sync);
                case 84:
                    return addPrimaryEntry(sync);
                case 85:
                    return addSecondaryEntry(sync);
                case 86:
                    return loadDisplaySettings(sync);
                case 87:
                    return setupFunctionKeys(sync);
                case 88:
                    return enableTransparency(sync);
                case 89:
                    return applySettings(sync);
                case 90:
                    return applyDisplaySettings(sync);
                case 91:
                    return loadLanguageNames(sync);
                case 92:
                    return loadCountryNames(sync);
                case 93:
                    return runAndStop(sync);
                case 94:
                    return dispatchSelection(sync);
                case 95:
                    return updateTypeNames(sync);
                case 96:
                    return noOp(sync);
            }
        } catch (Exception e) {
            ebus.exception(e);
        }
        return 1;
    }


    @Override
    public void __fclear(int feldnr, String fields) {
        int anz = EbusStatic.__instcount(fields,";");
        for (int i=1;i<=anz;i++) {
            try {
                __setValue(feldnr,Integer.decode(EbusStatic.substr(fields,";",i)).intValue(),"");
            }
            catch (Exception e) { }
        }
    }

    private void initStrings() {
        this.fileName1 = ebus.getString("S&peichern");
        this.cancelButtonText = ebus.getString("&Abbrechen");
        this.defaultButtonText = ebus.getString("Standard-Button");
        this.emptyTextA = ebus.getString("");
        this.emptyTextB = ebus.getString("");
        this.emptyTextC = ebus.getString("");
        this.emptyTextD = ebus.getString("");
        this.emptyTextE = ebus.getString("");
        this.emptyTextF = ebus.getString("");
        this.fieldValueRow16 = ebus.getString("Aktuelles Maskenfeld hervorheben");
        this.fileNameI = ebus.getString("&OK");
        this.fileNameJ = ebus.getString("Farbe &Maskenfelder");
        this.colorDialogTitleA = ebus.getString("Farb-Dialog");
        this.colorDialogTitleB = ebus.getString("Farb-Dialog");
        this.colorDialogTitleC = ebus.getString("Farb-Dialog");
        this.colorDialogTitleD = ebus.getString("Farb-Dialog");
        this.colorDialogTitleE = ebus.getString("Farb-Dialog");
        this.colorDialogTitleF = ebus.getString("Farb-Dialog");
        this.colorDialogTitleG = ebus.getString("Farb-Dialog");
        this.colorDialogTitleH = ebus.getString("Farb-Dialog");
        this.colorDialogTitleI = ebus.getString("Farb-Dialog");
        this.colorDialogTitleJ = ebus.getString("Farb-Dialog");
        this.colorDialogTitleK = ebus.getString("Farb-Dialog");
        this.colorDialogTitleL = ebus.getString("Farb-Dialog");
        this.colorDialogTitleM = ebus.getString("Farb-Dialog");
        this.colorDialogTitleN = ebus.getString("Farb-Dialog");
        this.colorDialogTitleO = ebus.getString("Farb-Dialog");
        this.colorDialogTitleP = ebus.getString("Farb-Dialog");
        this.colorDialogTitleQ = ebus.getString("Farb-Dialog");
        this.colorDialogTitleR = ebus.getString("Farb-Dialog");
        this.colorDialogTitleS = ebus.getString("Farb-Dialog");
        this.fontNameT = ebus.getString("&OK");
        this.fontNameU = ebus.getString("Log-Datei &l\u00f6schen");
        this.fontNameV = ebus.getString("gespeicherte Auswahleinstellungen (Select) zur\u00fccksetzen");
    }

    private void initEmpty() {
    }



    @Override
    public String getOnKeyMacros() {
      return ebusmain.__getmacros(onKey,0);
    }


    @Override
    public void setOnKeyMacros(String text) {
      ebusmain.__putmacros(0,this,onKey,keyIndex,text,0);
    }


    public String getOnKeyHelptext(int num) {
      return onKey[num].helptext;
    }


    @Override
    public EbusOnEventData getOnEventMacro(int num) {
      if ( ebusmain.onEvent[num] == null ) return null;
      return new EbusOnEventData(ebusmain.onEvent[num].unterprogNr,
                                 ebusmain.onEvent[num].macroNummer,
                                 ebusmain.onEvent[num].ebusSubProgNr);
    }


    @Override
    public void setOnEventMacro(int num, int macroNummer) {
      if ( ebusmain.onEvent[num] != null )
        ebusmain.onEvent[num].macroNummer = macroNummer;
    }
}
