import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {

    //---- Maskenverwaltung ----
    private int abortCode = 0;
    private int maskFlags = 0;
    private int abortFlag3 = 0;     // 1 = Abbruch durch eine Maske; __masken() benachrichtigt dann alle wartenden Masken
    private int actionCode = 0;
    private int lastMaskId = -1;
    private boolean abortFlag2 = false;  // wenn gesetzt: Maske abbrechen
    private int currentLevel = 0;
    private int currentState = 0;
    private String maskTitle = "";
    private int keyIndex = 0;        // Index in onKeyVector
    public EbusIClient client;
    private Vector syncQueue = new Vector(10,10);
    private int syncCounter = 0;
    private int mainMaskId = -1;
    private int fontMaskId = -1;
    private int mask3Handle = -1;
    private int mask4Handle = -1;
    private int mask5Handle = -1;
    private int mask6Handle = -1;
    private int mask7Handle = -1;
    private int mask8Handle = -1;
    private int mask9Handle = -1;
    private Object[] fieldValues = new Object[6];    // anzuzeigende Feldwerte
    private Vector maskFields = new Vector(10,10);     // Vector für Maskenfelder und Texte
    private Vector pendingEvents = new Vector(10,10);
    private Vector extraList = new Vector(10,10);
    private Vector boxData = new Vector(10,10);       // Vector für Box-Felder
    //---- Variablen Maskenfelder ----
    private String fontNameV;

    private String fixedFontName = "";
    private String propFontName = "";
    private double fontHeight = 0;
    private String menuFontName = "";
    private double menuFontHeight = 0;
    private String boldFlag = "";
    private String italicFlag = "";
    private String choiceC = "";
    private String checkBoxType = "";
    private String text25 = "";
    private String field1Text = "";
    private String languageValue = "";
    private String countryName = "";
    private String countryValue = "";
    private String centerChar = "";
    private String field4Text = "";
    private long count1 = 0;
    private double amount63 = 0;
    private double amount64 = 0;
    private long count2 = 0;
    private String errorMessage = "";
    private long count3 = 0;
    private String fontStyle = "";
    private long chosenFontSize = 0;
    private long colorReturn = 0;

    //---- EINSTELLUNGEN ----
    private void showSettingsMask(EbusSyncObject obj, int flags, int level, int stateNr) throws Exception {
        int retval;
        EbusOnKey[] onKey = null;
        Vector onEvent;
        Vector prevEvents;
        boolean waitFlag;
        int disable = 1;

        if (obj==null) retval = 0;
        else retval = obj.exitmacro;
        if (obj==null) waitFlag = true;
        else waitFlag = obj.wait;
/* Eintrag für __notify mit level und syncCounter */
        synchronized (syncQueue) {
            syncQueue.add(new EbusMaskSync(30,obj,++syncCounter,level));
        }
        currentState = 9;
        currentLevel = 9;
        abortFlag3 = 0;
        actionCode = 0;
        abortFlag2 = false;
        __macros(65,0);
        if (abortFlag2==true) __notify(9,syncCounter,1,level);
        if ((abortFlag2==true)&&(flags==1)) return;
        if (abortFlag2==true) return;
        if ((abortFlag3==1)&&(abortCode!=9)) return;
        if (level==0) ebusmain.startMaskenZugriff();
        if (ebusmain.onKey_changed) {
            ebusmain.onKey_changed = false ;
            onKey = ((EbusOnKey[])ebusmain.onKeyVector.elementAt(keyIndex));
        }
        prevEvents = pendingEvents;
        pendingEvents = new Vector(10,10);
        onEvent = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;
        mask9Handle = client.maske(maskTitle,30,9,keyIndex,disable,17,77,ebus.wy,ebus.wx,ebus.getString("@ebusswitch.gif,Einstellungen"),flags,syncCounter,level,ebus.eb_box_font,ebus.eb_box_style,retval,waitFlag,0,0,68,0,null,stateNr,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,onKey,onEvent,prevEvents);
        boxData = new Vector(1,1);
        boxData.add(new EbusBoxData("0300905068S20NN1N0100L-01-01-01",ebus.getString("Sprache"),0));
        boxData.add(new EbusBoxData("0900914068S20NN1N0100L-01-01-01",ebus.getString("Einstellungen"),0));
/* Maskenfelder anzeigen */
        maskFields = new Vector(30,10);
        maskFields.add(new EbusMaskAddField('M',4,19,1,21,21,"JAJNN",languageValue,"SPRACHE$","&&&&&&&&&&&&&&&&&&&&&","","ON10N00000N00NN               N","",0,54,0,0,115,-1,-1));
        maskFields.add(new EbusMaskAddField('M',4,48,1,19,19,"JAJNN",countryValue,"LAND$","&&&&&&&&&&&&&&&&&&&","","ON10N00000N00NN               N","",0,55,0,0,117,-1,-1));
        maskFields.add(new EbusMaskAddField('C',10,11,0,1,1,"JAJNN",ebus.getString("Maske im Mainwindow zentriert anzeigen"),"MASKE_CENTER$","&","","","",0,0,0,0,119,-1,-1));
        maskFields.add(new EbusMaskAddField('C',11,11,0,1,1,"JAJNN",ebus.getString("Auswahleinstellungen (Select) speichern"),"SAVE_SELECT$","&","","","",0,0,0,0,120,-1,-1));
        maskFields.add(new EbusMaskAddField('B',13,11,1.1,50,0,"JAJNN",fontNameV,"m030_005","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","EBUS_TYPE_03;1.1;;;J;J;L;A;;","",0,56,0,0,0,-1,-1));
        maskFields.add(new EbusMaskAddText(4,11,7,ebus.getString("Sprache")));
        maskFields.add(new EbusMaskAddText(4,43,4,ebus.getString("Land")));
/* Inhalte anzeigen */
        this.sendFields(-1,0);
/* Maske anzeigen */
        EbusMaskAdd maskAdd = new EbusMaskAdd(mask9Handle, maskFields, extraList, boxData, ebusmain.v5, disable, maskFlags);
        client.maskeAdd(EbusStatic.zipObject(ebus, maskAdd));
/* v5 zurücksetzen */
        ebusmain.v5 = new Vector(10,10);
    }
    private void setMask30Value(int fieldNr, String value) {
        switch (fieldNr) {
            case 1:
                field1Text = value;
                fieldValues[fieldNr] = value;
                break;
            case 2:
                countryName = value;
                fieldValues[fieldNr] = value;
                break;
            case 3:
                centerChar = value;
                fieldValues[fieldNr] = value;
                break;
            case 4:
                field4Text = value;
                fieldValues[fieldNr] = value;
                break;
        }
    }
    private Object sendFields(int fieldNr, int returnCode) throws Exception {
        int i;
        int startFieldNr;
        int endFieldNr;
        Object retval = null; /* für Rückgabewert */

/* Achtung: returnCode==2 prüft ob der Wert sich geändert hat und zeigt nur dann erneut an */
/*          returnCode==1 gibt aktuellen Inhalt der Variable zurück */
        if (mask9Handle==-1) return retval;
        if (fieldNr<=0) {
            startFieldNr = 1;
            endFieldNr = 5;
            ebusmain.displayAll = 0;
        } else {
            startFieldNr = fieldNr;
            endFieldNr = fieldNr;
        }
        for (i=startFieldNr;i<=endFieldNr;i++) {
            switch (i) {
                case 1:
                    if (returnCode==2 && ((String)(fieldValues[i])).equals(field1Text)) continue;
                    fieldValues[i] = field1Text;
                    break;
                case 2:
                    if (returnCode==2 && ((String)(fieldValues[i])).equals(countryName)) continue;
                    fieldValues[i] = countryName;
                    break;
                case 3:
                    if (returnCode==2 && ((String)(fieldValues[i])).equals(centerChar)) continue;
                    fieldValues[i] = centerChar;
                    break;
                case 4:
                    if (returnCode==2 && ((String)(fieldValues[i])).equals(field4Text)) continue;
                    fieldValues[i] = field4Text;
                    break;
                case 5:
                    if (returnCode==2 && ((String)(fieldValues[i])).equals(fontNameV)) continue;
                    fieldValues[i] = fontNameV;
                    break;
                default:
                    this.showFieldValue(fieldNr,30,i,"");
                    return retval;
            }
            if (i>0 && i<6) {
                if (returnCode==1) return fieldValues[i];
                this.showFieldValue(fieldNr,30,i,fieldValues[i]);
            }
        }
        if ((fieldNr==-2)||(fieldNr==0&&ebus.eb_displaymode!=0)) client.maskeSendText(mask9Handle,extraList);
        return retval;
    }

// Masken aufrufen / neu anzeigen
    @Override
    public void __masken(int maskNr, EbusSyncObject obj, int level, int stateNr, int flags) throws Exception {
        int save_abortFlag3;

        save_abortFlag3 = abortFlag3;
        if (abortFlag3!=0) __notifyAll();
        try {
            switch (maskNr) {
                case 1:
                    showMainMask(obj,level,stateNr,flags);
                    break;
                case 2:
                    showFontMask(obj,level,stateNr,flags);
                    break;
                case 3:
                    buildMaskLayout(obj,level,stateNr,flags);
                    break;
                case 4:
                    startHighlightMask(obj,level,stateNr,flags);
                    break;
                case 5:
                    buildMask(obj,level,stateNr,flags);
                    break;
                case 6:
                    showMask6(obj,level,stateNr,flags);
                    break;
                case 7:
                    showMask7(obj,level,stateNr,flags);
                    break;
                case 8:
                    showMask8(obj,level,stateNr,flags);
                    break;
                case 9:
                    showSettingsMask(obj,level,stateNr,flags);
                    break;
            }
        } catch (Exception e) {
            ebus.exception(e);
        }
        abortFlag3 = save_abortFlag3;
    }

// aktuelle Maske setzen

    @Override
    public void __setAktMask(int level, int state) throws Exception {
        currentLevel = level;
        currentState = state;
    }

// aktuelle Maske neu anzeigen

    @Override
    public void __displayAll(int fieldNr) throws Exception {
        __display(currentLevel,fieldNr,0);
    }

    private void repaintCurrentMask() throws Exception {
        switch (currentLevel) {
            case 1:
                client.maskeRepaint(mainMaskId);
                break;
            case 2:
                client.maskeRepaint(fontMaskId);
                break;
            case 3:
                client.maskeRepaint(mask3Handle);
                break;
            case 4:
                client.maskeRepaint(mask4Handle);
                break;
            case 5:
                client.maskeRepaint(mask5Handle);
                break;
            case 6:
                client.maskeRepaint(mask6Handle);
                break;
            case 7:
                client.maskeRepaint(mask7Handle);
                break;
            case 8:
                client.maskeRepaint(mask8Handle);
                break;
            case 9:
                client.maskeRepaint(mask9Handle);
                break;
        }
        __displayAll(0);
    }

// alle wartenden Masken abbrechen

    @Override
    public void __notifyAll() {
        synchronized (syncQueue) {
            int i;
            EbusMaskSync maskSync;
            for (i=0;i<syncQueue.size();i++) {
                maskSync = ((EbusMaskSync)syncQueue.elementAt(i));
                if (maskSync.object!=null && !maskSync.menue_wait) {
                    synchronized (maskSync.object) {
                        maskSync.object.returnCode = -1;
                        maskSync.object.notifyAll();
                    }
                }
            }
            i = 0;
            while (i < syncQueue.size()) {
                if (!((EbusMaskSync)syncQueue.elementAt(i)).menue_wait) {
                    syncQueue.removeElementAt(i);
                } else {
                    i++;
                }
            }
        }
    }

// Eine Maske wurde beendet

    @Override
    public void __notify(int maskNr, int id, int returnCode, int tabcontrolNr) {
        synchronized (syncQueue) {
            int i;
            EbusMaskSync maskSync;
            int i2;
            EbusMaskSync maskSync2;
            for (i=0;i<syncQueue.size();i++) {
                maskSync = ((EbusMaskSync)syncQueue.elementAt(i));
                if (maskSync.masknr == maskNr && maskSync.id == id && !maskSync.menue_wait) {
                    if (maskSync.object!=null) {
                        synchronized (maskSync.object) {
                            maskSync.object.returnCode = returnCode;
                            maskSync.object.notifyAll();
                        }
                    }
                    syncQueue.removeElementAt(i);
                    // alle Masken desselben Tabcontrols ebenfalls beenden
                    for (i2 = 0; i2 < syncQueue.size();) {
                        maskSync2 = ((EbusMaskSync)syncQueue.elementAt(i2));
                        if (tabcontrolNr!=0 && tabcontrolNr==maskSync2.tabcontrolNr) {
                            if (maskSync2.object!=null) {
                                synchronized (maskSync2.object) {
                                    maskSync2.object.returnCode = returnCode;
                                    maskSync2.object.notifyAll();
                                }
                            }
                            syncQueue.removeElementAt(i2);
                        } else i2++;
                    }
                    return;
                }
            }
        }
    }
// Liste der Unterprogramme holen

    public Vector getUpro() {
        return ebusmain.unterprogramme;
    }

// Liste der SubProgs holen

    public Vector getSubProgList() {
        return ebusmain.subProgList;
    }

// Felder einer Maske anzeigen
    @Override
    public Object __display(int maskNr, int fieldNr, int returnCode) throws Exception {
/* Achtung: returnCode==2 prüft ob der Wert sich geändert hat und zeigt nur dann erneut an */
/*          returnCode==1 gibt aktuellen Inhalt der Variable zurück */
        switch (maskNr) {
            case 1:
                return this.refreshFileNames(fieldNr, returnCode);
            case 2:
                return this.cacheValue(fieldNr, returnCode);
            case 3:
                return this.readValuesA(fieldNr, returnCode);
            case 4:
                return this.readValuesB(fieldNr, returnCode);
            case 5:
                return this.refreshValues(fieldNr, returnCode);
            case 6:
                return this.displayMask6(fieldNr, returnCode);
            case 7:
                return this.displayMask7(fieldNr, returnCode);
            case 8:
                return this.displayMask8(fieldNr, returnCode);
            case 9:
                return this.sendFields(fieldNr, returnCode);
        }
        return null;
    }
// geänderte Felder der aktuellen Maske anzeigen
    private void refreshCurrentMask() throws Exception {
        switch (currentLevel) {
            case 1:
                this.refreshFileNames(0,2);
                break;
            case 2:
                this.cacheValue(0,2);
                break;
            case 3:
                this.readValuesA(0,2);
                break;
            case 4:
                this.readValuesB(0,2);
                break;
            case 5:
                this.refreshValues(0,2);
                break;
            case 6:
                this.displayMask6(0,2);
                break;
            case 7:
                this.displayMask7(0,2);
                break;
            case 8:
                this.displayMask8(0,2);
                break;
            case 9:
                this.sendFields(0,2);
                break;
        }
    }
// neue Werte für Maskenfelder
    @Override
    public void __setValue(int maskNr, int fieldNr, String value) throws Exception {
        switch (maskNr) {
            case 1:
                this.handleElse(fieldNr,value);
                break;
            case 5:
                this.setFontValue(fieldNr,value);
                break;
            case 10:
                this.setValueA(fieldNr,value);
                break;
            case 11:
                this.setValueB(fieldNr,value);
                break;
            case 15:
                this.storeValue(fieldNr,value);
                break;
            case 16:
                this.setMask16Value(fieldNr,value);
                break;
            case 20:
                this.setMask20Value(fieldNr,value);
                break;
            case 25:
                this.setMask25Value(fieldNr,value);
                break;
            case 30:
                this.setMask30Value(fieldNr,value);
                break;
        }
    }

// Maske synchron aufrufen
    private int runSyncMask(boolean wait, int mask, int objNr, int level) {
        EbusSyncObject obj = new EbusSyncObject(objNr,wait);
        int nr_vor = 0;
        int key_vor = 0;
        int displayall_vor = 0;
        int fenr_vor = 0;
        int code_vor = 0;

        nr_vor = currentLevel;
        key_vor = currentState;
        displayall_vor = ebusmain.displayAll;
        ebusmain.displayAll = 0;
        fenr_vor = ebusmain.e_fenr;
        ebusmain.nodisplay = 0;
        code_vor = ebusmain.mnr;
        maskFlags = 0;
        lastMaskId = -1;
        try {
            synchronized (obj) {
                __masken(mask,obj,0,0,level);
                if (!wait) return 1;
                obj.wait();
            }
            currentLevel = nr_vor;
            currentState = key_vor;
            ebusmain.displayAll = displayall_vor;
            ebusmain.e_fenr = fenr_vor;
            ebusmain.mnr = code_vor;
        } catch (Exception e) {
            ebus.exception(e);
        }
        return obj.returnCode;
    }

    private int startTabcon(int level) throws Exception {
        int fenr = 0;
        double x = 0;
        String graphicFile = "";
        int escapeFlag = 0;

/* TABCON */
        if (count1 == 1) {
            abortFlag3 = 0;
            if (abortFlag3==0) return 1;
        }
        count1 = 1;
        amount63 = ebusmain.eb_tabcon_headersize;
        ebusmain.eb_tabcon_headersize = 1.5;
        amount64 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 1;
        this.addIntVar(10,ebusmain.eb_push_depth);
        fenr = 1;
        x = 3;
        ebusmain.eb_tabcon_bitmapmode = 1;
        count2 = ebus.__tabcon(maskTitle,currentLevel,keyIndex,this,fenr,0,-1,0,x,2,17,77,-1,"2;3;5;7;9;8");
        if (count2 != 0) {
            this.errorMessage = ebus.getString("Fehler")+ebusmain.__str(1,count2);
            if (__macros(69,level)==-1) return -1;
        }
        ebusmain.eb_tabcon_headersize = amount63;
        ebusmain.eb_push_depth = (int)(amount64);
        this.addIntVar(10,ebusmain.eb_push_depth);
        abortFlag2 = true;
        if (abortFlag2) return -1;
        return 1;
    }
    private int showErrorDialog(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        int retcode;

        ebusmain.wy = 0;
        ebusmain.wx = 0;
        retcode = 999 + ebusmain.__mesbox(this,1,0,keyIndex,"",this.errorMessage,ebus.getString("&OK"),"1",";",ebus.getString("ebusstop.gif"),0,1,2,1,1.5,10,5,5,1,0,0,0,-1,-1,-1);
        count2 = retcode - 999;
        if (retcode == 0) {
            abortFlag3 = 1;
            abortCode = -1;
            return -1;
        }
        return 1;
    }
    private int armEscape(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        count3 = 1;
        ebusmain.__ungetchar(level,this,0,ebusmain.e_esc,0);
        return 1;
    }
    private int pressEscape(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        ebusmain.__ungetchar(level,this,0,ebusmain.e_esc,0);
        return 1;
    }
    private int chooseHeaderFont(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        EbusChooseFontRetcode chooseFontRetcode;

/* CHOOSEFONT */
        fontStyle = "";
        chosenFontSize = (int)(this.fontHeight);
        chooseFontRetcode = ebusmain.__choosefont(1,this.fixedFontName,fontStyle,(int)(chosenFontSize));
        colorReturn = chooseFontRetcode.returnCode;
        if (chooseFontRetcode.returnCode != 0) {
            this.fixedFontName = chooseFontRetcode.fontname;
            fontStyle = chooseFontRetcode.fontstyle;
            chosenFontSize = chooseFontRetcode.fontsize;
        }
        __display(2,1,0);
        return 1;
    }
    private int chooseTextFont(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        EbusChooseFontRetcode chooseFontRetcode;

/* CHOOSEFONT */
        fontStyle = "";
        chosenFontSize = (int)(this.fontHeight);
        chooseFontRetcode = ebusmain.__choosefont(1,this.propFontName,fontStyle,(int)(chosenFontSize));
        colorReturn = chooseFontRetcode.returnCode;
        if (chooseFontRetcode.returnCode != 0) {
            this.propFontName = chooseFontRetcode.fontname;
            fontStyle = chooseFontRetcode.fontstyle;
            chosenFontSize = chooseFontRetcode.fontsize;
        }
        __display(2,4,0);
        return 1;
    }
    private int chooseFontWithStyle(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        EbusChooseFontRetcode chooseFontRetcode;

/* CHOOSEFONT */
        fontStyle = "";
        if (ebusmain.__vgl(boldFlag,1,ebusmain.__chr(ebusmain.eb_check_y))) {
            fontStyle += ebus.getString("fett");
        }
        if (ebusmain.__vgl(italicFlag,1,ebusmain.__chr(ebusmain.eb_check_y))) {
            fontStyle += ebus.getString("kursiv");
        }
        chosenFontSize = (int)(this.menuFontHeight);
        chooseFontRetcode = ebusmain.__choosefont(1,this.menuFontName,fontStyle,(int)(chosenFontSize));
        colorReturn = chooseFontRetcode.returnCode;
        if (chooseFontRetcode.returnCode != 0) {
            this.menuFontName = chooseFontRetcode.fontname;
            fontStyle = chooseFontRetcode.fontstyle;
            chosenFontSize = chooseFontRetcode.fontsize;
        }
        this.menuFontHeight = chosenFontSize;
        if (ebusmain.__inst(1,fontStyle,ebus.getString("fett"))>0) {
            boldFlag = ebusmain.__chr(ebusmain.eb_check_y);
        } else {
            boldFlag = ebusmain.__chr(ebusmain.eb_check_n);
        }
        if (ebusmain.__inst(1,fontStyle,ebus.getString("kursiv"))>0) {
            italicFlag = ebusmain.__chr(ebusmain.eb_check_y);
        } else {
            italicFlag = ebusmain.__chr(ebusmain.eb_check_n);
        }
        __displayAll(0);
        return 1;
    }
    private int setChoiceCS(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = ebus.getString("S");
        __displayAll(0);
        return 1;
    }
    private int setChoiceCA(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = ebus.getString("A");
        __displayAll(0);
        return 1;
    }
    private int setChoiceC1(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = "1";
        __displayAll(0);
        return 1;
    }
    private int setChoiceC2(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = "2";
        __displayAll(0);
        return 1;
    }
    private int setChoiceC3(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = "3";
        __displayAll(0);
        return 1;
    }
    private int setChoiceC4(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = "4";
        __displayAll(0);
        return 1;
    }
    private int setChoiceC5(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        choiceC = "5";
        __displayAll(0);
        return 1;
    }
    private int setChoiceBS(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = ebus.getString("S");
        __displayAll(0);
        return 1;
    }
    private int setChoiceBA(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = ebus.getString("A");
        __displayAll(0);
        return 1;
    }
    private int setChoiceB1(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = "1";
        __displayAll(0);
        return 1;
    }
    private int setChoiceB2(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = "2";
        __displayAll(0);
        return 1;
    }
    private int setChoiceB3(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = "3";
        __displayAll(0);
        return 1;
    }
    private int setChoiceTS(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        text25 = ebus.getString("S");
        __displayAll(0);
        return 1;
    }
    private int setChoiceTA(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        text25 = ebus.getString("A");
        __displayAll(0);
        return 1;
    }
    private int setChoiceT1(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        text25 = "1";
        __displayAll(0);
        return 1;
    }
    private int setChoiceT2(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        text25 = "2";
        __displayAll(0);
        return 1;
    }
    private int setChoiceT3(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        text25 = "3";
        __displayAll(0);
        return 1;
    }
    private int openMaskFour(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        ebusmain.wy = 0;
        ebusmain.wx = 0;
        if (runSyncMask(true,4,0,-1)==-1) return -1;
        return 1;
    }
    private int cancelRun(int level) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        abortFlag2 = true;
        if (abortFlag2) return -1;
        return 1;
    }
}
