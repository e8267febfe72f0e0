import java.util.Vector;

/***************************************************************/
/**                                                         ****/
/**   Dialog zum Setzen von Standard-Einstellungen          ****/
/**   Farben, Schriftarten, Logfile-Handling ...            ****/
/**                                                         ****/
/***************************************************************/
public class Ebusconfig extends EbusProg{

    private int focusPos = 0, maskNr = 0, focusField = 0, jumpMacro = 0, lastResult = -1;
    private boolean finished = false, refreshNeeded = false, iconsChanged = false;
    private String currentText = "";
    public EbusOnKey[] onKey;
    private int handle = 0;

    private Object waitLock = new Object();   // Synchronisationsobjekt
    private Vector syncQueue = new Vector(10,10);

    private String text7, text10, text13, text76, text141, text142, text143, text144, text145,
        text161, text181, text184, text213, text215, text217, text219, text221, text223, text225,
        text227, text229, text231, text233, text235, text237, text239, text244, text246, text248,
        text260, text262, text267, text269, text273;

    private String pushType = "", checkType = "", radioType = "";
    private String value102 = "", value103 = "", value104 = "", value105 = "", value106 = "",
        value107 = "", value108 = "";
    private double value109, value110, value111, value112, value113, value114, value115, value116,
        value117, value118, value119, value120, value121, value122, value123, value124, value125,
        value126, value127, value128, value129, value130;
    private long value131, value132, value133, value134, value135, value136;
    private double value137, value138;
    private String value139 = "", value140 = "", value141 = "";
    private double value142;
    private long value143;
    private String value144 = "", value145 = "";
    private double value146, value147, value148, value149, value150, value151, value152, value153,
        value154, value155, value156, value157, value158, value159, value160, value161, value162,
        value163, value164, value165, value166, value167, value168, value169, value170, value171,
        value172, value173, value174, value175, value176, value177, value178, value179, value180;
    private long value181;
    private String currentType = "";
    private long iconData = 0;
    private int[] presetSteps = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};


    /**
     ***************************************************
     **           OnKey-Einsprungspunkte              **
     ***************************************************/
     private int dispatchOnKeyFunction(int macroReturn) {
        int __onfu_return=0,__cnr=0;

        iconData = ebusmain.__get_data(ebus.getString("VAR47"));
        value130 = iconData;
        if(value130 == 1) {
            ebusmain.__onfu(1,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 2) {
            ebusmain.__onfu(2,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 3) {
            ebusmain.__onfu(3,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 4) {
            ebusmain.__onfu(4,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 5) {
            ebusmain.__onfu(5,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 6) {
            ebusmain.__onfu(6,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 7) {
            ebusmain.__onfu(7,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 8) {
            ebusmain.__onfu(8,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 9) {
            ebusmain.__onfu(9,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 10) {
            ebusmain.__onfu(10,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 11) {
            ebusmain.__onfu(11,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 12) {
            ebusmain.__onfu(12,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 13) {
            ebusmain.__onfu(13,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 14) {
            ebusmain.__onfu(14,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 15) {
            ebusmain.__onfu(15,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 16) {
            ebusmain.__onfu(16,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 17) {
            ebusmain.__onfu(17,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 18) {
            ebusmain.__onfu(18,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 19) {
            ebusmain.__onfu(19,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 20) {
            ebusmain.__onfu(20,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 21) {
            ebusmain.__onfu(36,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 22) {
            ebusmain.__onfu(37,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 23) {
            ebusmain.__onfu(38,   handle,onKey,96, ebus.getString("@leer.gif"));
        }

        __onfu_return = 1;
        return __onfu_return;
     }

    /** setzt die Typnamen fuer Push-, Radio- und Check-Buttons */
    private int resetTypeNames(int macroReturn) {
        int __onfu_return=0,__cnr=0;

        currentType = pushType;
        if(ebusmain.__vgl(currentType, 1, ebus.getString("S"))) {
            ebusmain.eb_push_name = "";
        }
        else if(ebusmain.__vgl(currentType, 1, ebus.getString("A"))) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
        }
        else if(ebusmain.__vgl(currentType, 1, "1")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_01");
        }
        else if(ebusmain.__vgl(currentType, 1, "2")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_02");
        }
        else if(ebusmain.__vgl(currentType, 1, "3")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_03");
        }
        else if(ebusmain.__vgl(currentType, 1, "4")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_04");
        }
        else if(ebusmain.__vgl(currentType, 1, "5")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_05");
        }
        else {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
            pushType = ebus.getString("A");
        }

        currentType = radioType;
        if(ebusmain.__vgl(currentType, 1, ebus.getString("S"))) {
            ebusmain.eb_radio_name = "";
        }
        else if(ebusmain.__vgl(currentType, 1, ebus.getString("A"))) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
        }
        else if(ebusmain.__vgl(currentType, 1, "1")) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_01");
        }
        else if(ebusmain.__vgl(currentType, 1, "2")) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_02");
        }
        else if(ebusmain.__vgl(currentType, 1, "3")) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_03");
        }
        else {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
            radioType = ebus.getString("A");
        }

        currentType = checkType;
        if(ebusmain.__vgl(currentType, 1, ebus.getString("S"))) {
            ebusmain.eb_check_name = "";
        }
        else if(ebusmain.__vgl(currentType, 1, ebus.getString("A"))) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
        }
        else if(ebusmain.__vgl(currentType, 1, "1")) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_01");
        }
        else if(ebusmain.__vgl(currentType, 1, "2")) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_02");
        }
        else if(ebusmain.__vgl(currentType, 1, "3")) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_03");
        }
        else {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
            checkType = ebus.getString("A");
        }

        __onfu_return = 1;
        return __onfu_return;
    }

    private int emptyStep(int macroReturn) {
        int __onfu_return=0,__cnr=0;
        return 1;
    }

    /** fuehrt ein Makro aus und liefert die Rueckgabedaten */
    @Override
    public EbusMacroRetcode starteMacro(int case_nr, EbusMacroData data) {
        boolean onKey_changed = ebusmain.onKey_changed;
        int e_fenr = ebusmain.e_fenr;
        if (data.e_fenr != -1) ebusmain.e_fenr = data.e_fenr;
        ebusmain.onKey_changed = false;
        focusField = 0;
        jumpMacro = 0;
        finished = false;
        focusPos = 0;
        iconsChanged = false;
        int result = -1;
        if (!ebusmain.prog_ending) result = __macros(case_nr, data.syncKey);
        if (data.do_display == 1 && ebusmain.nodisplay == 0) refreshDisplay();
        EbusMacroRetcode retcode = new EbusMacroRetcode(ebus, result, finished, focusField, focusPos, maskNr,
                lastResult, jumpMacro, ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata, refreshNeeded,
                ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);
        if (finished && syncQueue.size() == 0) {
            synchronized (waitLock) {
                waitLock.notifyAll();
            }
        }
        focusField = 0;
        jumpMacro = 0;
        finished = false;
        ebus.akt_icon_uprogNr = handle;
        synchronized (ebus.selrefresh_sync) {
            retcode.selrefresh = ebus.selrefresh;
            ebus.selrefresh = null;
        }
        ebusmain.onKey_changed = onKey_changed;
        ebusmain.e_fenr = e_fenr;
        if (iconsChanged) ebusmain.__showOnKeyIcons();
        return retcode;
    }

    /** verkapselt alle Unterprogramme */
    @Override
    public int __macros(int case_nr,int macroReturn) {
        try {
            switch (case_nr) {
                case 1 : return runTabControl(macroReturn);
                case 2 : return pushBackCharA(macroReturn);
                case 3 : return pushBackCharB(macroReturn);
                case 4 : return chooseFontA(macroReturn);
                case 5 : return chooseFontB(macroReturn);
                case 6 : return chooseFontStyle(macroReturn);
                case 7 : return setStyleAutoS(macroReturn);
                case 8 : return setStyleAutoA(macroReturn);
                case 9 : return setStyleOne(macroReturn);
                case 10 : return setStyleTwo(macroReturn);
                case 11 : return setStyleThree(macroReturn);
                case 12 : return setStyleFour(macroReturn);
                case 13 : return setStyleFive(macroReturn);
                case 14 : return setAlignAutoS(macroReturn);
                case 15 : return setAlignAutoA(macroReturn);
                case 16 : return setAlignOne(macroReturn);
                case 17 : return setAlignTwo(macroReturn);
                case 18 : return setAlignThree(macroReturn);
                case 19 : return setDecimalAutoS(macroReturn);
                case 20 : return setDecimalAutoA(macroReturn);
                case 21 : return setDecimalOne(macroReturn);
                case 22 : return setDecimalTwo(macroReturn);
                case 23 : return setDecimalThree(macroReturn);
                case 24 : return setDecimalFour(macroReturn);
                case 25 : return cancelRun(macroReturn);
                case 26 : return validateColorValue(macroReturn);
                case 27 : return resetWindowSize(macroReturn);
                case 28 : return updateMainGradient(macroReturn);
                case 29 : return updateWindowGradient(macroReturn);
                case 30 : return chooseMarkerColor(macroReturn);
                case 31 : return chooseHighlightColor(macroReturn);
                case 32 : return chooseMainWindowColor(macroReturn);
                case 33 : return chooseWindowColor(macroReturn);
                case 34 : return chooseSelectColor(macroReturn);
                case 35 : return chooseMainGradientStartColor(macroReturn);
                case 36 : return chooseMainGradientEndColor(macroReturn);
                case 37 : return chooseWindowGradientStartColor(macroReturn);
                case 38 : return chooseWindowGradientEndColor(macroReturn);
                case 39 : return checkColorLimits(macroReturn);
                case 40 : return chooseButtonTextColor(macroReturn);
                case 41 : return chooseCheckboxTextColor(macroReturn);
                case 42 : return chooseRadioTextColor(macroReturn);
                case 43 : return chooseComboTextColor(macroReturn);
                case 44 : return chooseListTextColor(macroReturn);
                case 45 : return chooseDisabledTextColor(macroReturn);
                case 46 : return chooseDisabledBackColor(macroReturn);
                case 47 : return chooseInputTextColor(macroReturn);
                case 48 : return chooseInputBackColor(macroReturn);
                case 49 : return chooseMaskTextColor(macroReturn);
                case 50 : return updateCheckState(macroReturn);
                case 51 : return handleSourceCheck(macroReturn);
                case 52 : return deleteLogFile(macroReturn);
                case 53 : return updateColumnWidth(macroReturn);
                case 54 : return onListboxChangeA(macroReturn);
                case 55 : return onListboxChangeB(macroReturn);
                case 56 : return resetSavedSelections(macroReturn);
                case 95 : return resetTypeNames(macroReturn);
                case 57 : return chooseSelectTextColor(macroReturn);
                case 58 : return chooseStartColor19(macroReturn);
                case 59 : return chooseBoxColor(macroReturn);
                case 60 : return chooseHeaderColor(macroReturn);
                case 61 : return chooseBackColor(macroReturn);
                case 62 : return chooseSourceColor(macroReturn);
                case 63 : return chooseRowColor(macroReturn);
                case 64 : return chooseRowTextColor(macroReturn);
                case 65 : return chooseLineColor(macroReturn);
                case 66 : return chooseBorderColor(macroReturn);
                case 67 : return chooseGridColor(macroReturn);
                case 68 : return chooseShadowColor(macroReturn);
                case 69 : return showErrorBox(macroReturn);
                case 70 : return chooseTitleColor(macroReturn);
                case 71 : return chooseDividerColor(macroReturn);
                case 72 : return chooseOutlineColor(macroReturn);
                case 73 : return chooseFocusColor(macroReturn);
                case 74 : return chooseAccentColor(macroReturn);
                case 75 : return chooseLinkColor(macroReturn);
                case 76 : return drawColorRow4(macroReturn);
                case 77 : return drawColorRow5(macroReturn);
                case 78 : return drawColorRow6(macroReturn);
                case 79 : return drawColorRow7(macroReturn);
                case 80 : return drawColorRow8(macroReturn);
                case 81 : return drawColorRow11(macroReturn);
                case 82 : return drawColorRow13(macroReturn);
                case 83 : return loadFileToText(macroReturn);
                case 84 : return prependStandardEntry(macroReturn);
                case 85 : return prependStandardEntryAlt(macroReturn);
                case 86 : return loadFontAndColorSettings(macroReturn);
                case 87 : return bindKeyHandlers(macroReturn);
                case 88 : return enableTransparency(macroReturn);
                case 89 : return applyMainState(macroReturn);
                case 90 : return applyDisplayConfig(macroReturn);
                case 91 : return loadLanguageNames(macroReturn);
                case 92 : return loadCountryNames(macroReturn);
                case 93 : return validateConfig(macroReturn);
                case 94 : return dispatchOnKeyFunction(macroReturn);
                case 96 : return emptyStep(macroReturn);
            }
        }
        catch (Exception e)
        { ebus.exception(e); }
        return 1;
    }

    /**
     *******************************************************
     **                     __fclear                      **
     **    loescht die Inhalte der angegebenen Felder        **
     *******************************************************
     */
    @Override
    public void __fclear(int start, String namen_liste) {
        int count = EbusStatic.__instcount(namen_liste,";");
        for(int j=1; j<=count; j++) {
            try {
                __setValue(start, Integer.decode(EbusStatic.substr(namen_liste,";",j)).intValue(), "");
            } catch(Exception ia) {
            }
        }
    }

    /** initialisiert die Dialogtexte */
    private void initDialogTexts() {
        text7 = ebus.getString("S&peichern");
        text10 = ebus.getString("&Abbrechen");
        text13 = ebus.getString("Standard-Button");
        text76 = ebus.getString("");
        text141 = ebus.getString("");
        text142 = ebus.getString("");
        text143 = ebus.getString("");
        text144 = ebus.getString("");
        text145 = ebus.getString("");
        text161 = ebus.getString("Aktuelles Maskenfeld hervorheben");
        text181 = ebus.getString("&OK");
        text184 = ebus.getString("Farbe &Maskenfelder");
        text213 = ebus.getString("Farb-Dialog");
        text215 = ebus.getString("Farb-Dialog");
        text217 = ebus.getString("Farb-Dialog");
        text219 = ebus.getString("Farb-Dialog");
        text221 = ebus.getString("Farb-Dialog");
        text223 = ebus.getString("Farb-Dialog");
        text225 = ebus.getString("Farb-Dialog");
        text227 = ebus.getString("Farb-Dialog");
        text229 = ebus.getString("Farb-Dialog");
        text231 = ebus.getString("Farb-Dialog");
        text233 = ebus.getString("Farb-Dialog");
        text235 = ebus.getString("Farb-Dialog");
        text237 = ebus.getString("Farb-Dialog");
        text239 = ebus.getString("Farb-Dialog");
        text244 = ebus.getString("Farb-Dialog");
        text246 = ebus.getString("Farb-Dialog");
        text248 = ebus.getString("Farb-Dialog");
        text260 = ebus.getString("Farb-Dialog");
        text262 = ebus.getString("Farb-Dialog");
        text267 = ebus.getString("&OK");
        text269 = ebus.getString("Log-Datei &l\u00f6schen");
        text273 = ebus.getString("gespeicherte Auswahleinstellungen (Select) zur\u00fccksetzen");
    }

    private void emptyInit() {
    }

    /**
     *******************************************
     **           getOnKeyMacros              **
     **                                       **
     *******************************************/
    @Override
    public String getOnKeyMacros(){
        return ebusmain.__getmacros(onKey,0);
    }

    /**
     *******************************************
     **           setOnKeyMacros              **
     **                                       **
     *******************************************/
    @Override
    public void setOnKeyMacros(String onkeyMacros){
        ebusmain.__putmacros(0,this,onKey,handle,onkeyMacros,0);
    }

    public String getOnKeyHelptext(int nr){
        return onKey[nr].helptext;
    }




    /** liefert die Daten der Callbackfunktion, die der Funktionstaste uebergeben wurde */
    @Override
    public EbusOnEventData getOnEventMacro(int onEventNummer){

        if (ebusmain.onEvent[onEventNummer]==null) return null;
        return new EbusOnEventData(ebusmain.onEvent[onEventNummer].unterprogNr
                                ,ebusmain.onEvent[onEventNummer].macroNummer
                                ,ebusmain.onEvent[onEventNummer].ebusSubProgNr );
    }

    /** setzt eine Funktionstastennnummer mit den Daten der Callbackfunktion neu */
    @Override
    public void setOnEventMacro(int onEventNummer, int onEventMacroNr){
        if (ebusmain.onEvent[onEventNummer]!=null)
             ebusmain.onEvent[onEventNummer].macroNummer=onEventMacroNr;
    }

}
