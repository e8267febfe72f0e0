import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {

    private int maskFlags = 0;
    private boolean abortFlag2 = false;
    private int currentLevel = 0;
    private int currentState = 0;
    private String maskTitle = "";
    private int keyIndex = 0;
    public EbusIClient client;
    private Vector syncQueue = new Vector(10, 10);
    private int syncCounter = 0;
    private int mask3Handle = -1;
    private int mask4Handle = -1;
    private Object[] fieldValues2 = new Object[41];
    private Object[] textValues = new Object[10];
    private Vector maskFields = new Vector(10, 10);
    private Vector pendingEvents = new Vector(10, 10);
    private Vector extraList = new Vector(10, 10);
    private Vector boxData = new Vector(10, 10);
    private String defaultButtonText;
    private String emptyTextA;
    private String emptyTextB;
    private String emptyTextC;
    private String emptyTextD;
    private String emptyTextE;
    private String emptyTextF;
    private String fieldValueRow16;
    private String fileNameI;
    private String choiceC = "";
    private String checkBoxType = "";
    private String text16 = "";
    private String text18 = "";
    private String text20 = "";
    private String text22 = "";
    private String text24 = "";
    private String text25 = "";
    private String text26 = "";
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

    private void setValueA(int fieldIndex, String fieldValue) {
        switch (fieldIndex) {
            case 1:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 3:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 5:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 7:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 9:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 11:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 13:
                choiceC = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 15:
                checkBoxType = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 16:
                text16 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 17:
                checkBoxType = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 18:
                text18 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 19:
                checkBoxType = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 20:
                text20 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 21:
                checkBoxType = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 22:
                text22 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 23:
                checkBoxType = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 24:
                text24 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 25:
                text25 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 26:
                text26 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 27:
                text25 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 28:
                text26 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 29:
                text25 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 30:
                text26 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 31:
                text25 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 32:
                text26 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 33:
                text25 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 34:
                text26 = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 35:
                tabConValue = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 36:
                tabConValue = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 37:
                tabConValue = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 38:
                tabConValue = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 39:
                fieldMarkChar = fieldValue;
                fieldValues2[fieldIndex] = fieldValue;
                break;
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 14:
            case 40:
            default:
        }
    }

    private Object readValuesA(int fieldIndex, int valueType) throws Exception {
        int fieldLow;
        int fieldHigh;
        if (mask3Handle == -1)
            return null;
        if (fieldIndex <= 0) {
            fieldLow = 1;
            fieldHigh = 40;
            ebusmain.displayAll = 0;
        } else {
            // nur ein Feld soll geliefert werden
            fieldHigh = fieldIndex;
            fieldLow = fieldIndex;
        }
        for (int i = fieldLow; i <= fieldHigh; i++) {
            switch (i) {
                case 1:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 2:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(defaultButtonText))
                        fieldValues2[i] = defaultButtonText;
                    else continue;
                    break;
                case 3:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 4:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(emptyTextA))
                        fieldValues2[i] = emptyTextA;
                    else continue;
                    break;
                case 5:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 6:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(emptyTextB))
                        fieldValues2[i] = emptyTextB;
                    else continue;
                    break;
                case 7:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 8:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(emptyTextC))
                        fieldValues2[i] = emptyTextC;
                    else continue;
                    break;
                case 9:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 10:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(emptyTextD))
                        fieldValues2[i] = emptyTextD;
                    else continue;
                    break;
                case 11:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 12:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(emptyTextE))
                        fieldValues2[i] = emptyTextE;
                    else continue;
                    break;
                case 13:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(choiceC))
                        fieldValues2[i] = choiceC;
                    else continue;
                    break;
                case 14:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(emptyTextF))
                        fieldValues2[i] = emptyTextF;
                    else continue;
                    break;
                case 15:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(checkBoxType))
                        fieldValues2[i] = checkBoxType;
                    else continue;
                    break;
                case 16:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text16))
                        fieldValues2[i] = text16;
                    else continue;
                    break;
                case 17:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(checkBoxType))
                        fieldValues2[i] = checkBoxType;
                    else continue;
                    break;
                case 18:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text18))
                        fieldValues2[i] = text18;
                    else continue;
                    break;
                case 19:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(checkBoxType))
                        fieldValues2[i] = checkBoxType;
                    else continue;
                    break;
                case 20:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text20))
                        fieldValues2[i] = text20;
                    else continue;
                    break;
                case 21:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(checkBoxType))
                        fieldValues2[i] = checkBoxType;
                    else continue;
                    break;
                case 22:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text22))
                        fieldValues2[i] = text22;
                    else continue;
                    break;
                case 23:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(checkBoxType))
                        fieldValues2[i] = checkBoxType;
                    else continue;
                    break;
                case 24:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text24))
                        fieldValues2[i] = text24;
                    else continue;
                    break;
                case 25:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text25))
                        fieldValues2[i] = text25;
                    else continue;
                    break;
                case 26:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text26))
                        fieldValues2[i] = text26;
                    else continue;
                    break;
                case 27:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text25))
                        fieldValues2[i] = text25;
                    else continue;
                    break;
                case 28:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text26))
                        fieldValues2[i] = text26;
                    else continue;
                    break;
                case 29:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text25))
                        fieldValues2[i] = text25;
                    else continue;
                    break;
                case 30:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text26))
                        fieldValues2[i] = text26;
                    else continue;
                    break;
                case 31:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text25))
                        fieldValues2[i] = text25;
                    else continue;
                    break;
                case 32:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text26))
                        fieldValues2[i] = text26;
                    else continue;
                    break;
                case 33:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text25))
                        fieldValues2[i] = text25;
                    else continue;
                    break;
                case 34:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(text26))
                        fieldValues2[i] = text26;
                    else continue;
                    break;
                case 35:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(tabConValue))
                        fieldValues2[i] = tabConValue;
                    else continue;
                    break;
                case 36:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(tabConValue))
                        fieldValues2[i] = tabConValue;
                    else continue;
                    break;
                case 37:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(tabConValue))
                        fieldValues2[i] = tabConValue;
                    else continue;
                    break;
                case 38:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(tabConValue))
                        fieldValues2[i] = tabConValue;
                    else continue;
                    break;
                case 39:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(fieldMarkChar))
                        fieldValues2[i] = fieldMarkChar;
                    else continue;
                    break;
                case 40:
                    if (valueType != 2 || !((String) fieldValues2[i]).equals(fieldValueRow16))
                        fieldValues2[i] = fieldValueRow16;
                    else continue;
                    break;
                default:
                    setFieldValue(fieldIndex, 10, i, "");
                    return null;
            }
            if (i > 0 && i < 41) {
                if (valueType == 1)
                    return (fieldValues2[i]);
                else
                    setFieldValue(fieldIndex, 10, i, fieldValues2[i]);
            }
        }
        if (fieldIndex == -2 || (fieldIndex == 0 && ebus.eb_displaymode != 0))
            client.maskeSendText(mask3Handle, extraList);
        return null;
    }

    private void startHighlightMask(EbusSyncObject syncObj, int values, int displayMode, int performMacro) throws Exception {
        int exitmacro = 0;
        boolean wait = true;
        if (syncObj != null)
            exitmacro = syncObj.exitmacro;
        if (syncObj != null)
            wait = syncObj.wait;
        int bevent = 1;
        synchronized (syncQueue) {
            syncQueue.add(new EbusMaskSync(11, syncObj, ++syncCounter, displayMode));
        }
        currentState = 4;
        currentLevel = 4;
        if (displayMode == 0)
            ebusmain.startMaskenZugriff();
        EbusOnKey[] okeys = null;
        if (ebusmain.onKey_changed) {
            ebusmain.onKey_changed = false;
            okeys = (EbusOnKey[]) ebusmain.onKeyVector.elementAt(keyIndex);
        }
        Vector spendEvent = pendingEvents;
        pendingEvents = new Vector(10, 10);
        Vector maskonevent = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;
        mask4Handle = client.maske(maskTitle, 11, 4, keyIndex, bevent, 12, 38, ebus.wy, ebus.wx, ebus.getString("Aktuelles Maskenfeld hervorheben"), values, syncCounter, displayMode, ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait, 0, 0, 0, 0, null, performMacro, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, okeys, maskonevent, spendEvent);
        boxData = new Vector(1, 1);
        maskFields = new Vector(30, 10);
        maskFields.add(new EbusMaskAddField('C', 2.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Pushbuttons hervorheben"), "HILITE_MODUS_1$", "&", "", "", "", 0, 0, 0, 0, 33, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 3.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Radiobuttons hervorheben"), "HILITE_MODUS_2$", "&", "", "", "", 0, 0, 0, 0, 34, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 4.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Checkboxen hervorheben"), "HILITE_MODUS_3$", "&", "", "", "", 0, 0, 0, 0, 35, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 5.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("einzeilige Editfelder hervorheben"), "HILITE_MODUS_4$", "&", "", "", "", 0, 0, 0, 0, 36, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 6.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("mehrzeilige Editfelder hervorheben"), "HILITE_MODUS_5$", "&", "", "", "", 0, 0, 0, 0, 37, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 7.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Comboboxen hervorheben"), "HILITE_MODUS_6$", "&", "", "", "", 0, 0, 0, 0, 38, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 8.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Listboxen hervorheben"), "HILITE_MODUS_7$", "&", "", "", "", 0, 0, 0, 0, 39, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 9.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("restliche Maskenfelder hervorheben"), "HILITE_MODUS_8$", "&", "", "", "", 0, 0, 0, 0, 40, -1, -1));
        maskFields.add(new EbusMaskAddField('B', 11.0, 13.0, 0.0, 14.0, 0, "JAJNN", fileNameI, "m011_009", "&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 25, 0, 0, 0, -1, -1));
        readValuesB(-1, 0);
        client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd(mask4Handle, maskFields, extraList, boxData, ebusmain.v5, bevent, maskFlags)));
        ebusmain.v5 = new Vector(10, 10);
    }

    private void setValueB(int fieldIndex, String fieldValue) {
        switch (fieldIndex) {
            case 1:
                hiliteFlag1 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 2:
                hiliteFlag2 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 3:
                hiliteFlag4 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 4:
                hiliteFlag8 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 5:
                hiliteFlag16 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 6:
                hiliteFlag32 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 7:
                hiliteFlag64 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
            case 8:
                hiliteFlag128 = fieldValue;
                textValues[fieldIndex] = fieldValue;
                break;
        }
    }

    private Object readValuesB(int fieldIndex, int valueType) throws Exception {
        int fieldLow;
        int fieldHigh;
        if (mask4Handle == -1)
            return null;
        if (fieldIndex <= 0) {
            fieldLow = 1;
            fieldHigh = 9;
            ebusmain.displayAll = 0;
        } else {
            // nur ein Feld soll geliefert werden
            fieldHigh = fieldIndex;
            fieldLow = fieldIndex;
        }
        for (int i = fieldLow; i <= fieldHigh; i++) {
            switch (i) {
                case 1:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag1))
                        textValues[i] = hiliteFlag1;
                    else continue;
                    break;
                case 2:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag2))
                        textValues[i] = hiliteFlag2;
                    else continue;
                    break;
                case 3:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag4))
                        textValues[i] = hiliteFlag4;
                    else continue;
                    break;
                case 4:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag8))
                        textValues[i] = hiliteFlag8;
                    else continue;
                    break;
                case 5:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag16))
                        textValues[i] = hiliteFlag16;
                    else continue;
                    break;
                case 6:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag32))
                        textValues[i] = hiliteFlag32;
                    else continue;
                    break;
                case 7:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag64))
                        textValues[i] = hiliteFlag64;
                    else continue;
                    break;
                case 8:
                    if (valueType != 2 || !((String) textValues[i]).equals(hiliteFlag128))
                        textValues[i] = hiliteFlag128;
                    else continue;
                    break;
                case 9:
                    if (valueType != 2 || !((String) textValues[i]).equals(fileNameI))
                        textValues[i] = fileNameI;
                    else continue;
                    break;
                default:
                    setFieldValue(fieldIndex, 11, i, "");
                    return null;
            }
            if (i > 0 && i < 10) {
                if (valueType == 1)
                    return (textValues[i]);
                else
                    setFieldValue(fieldIndex, 11, i, textValues[i]);
            }
        }
        if (fieldIndex == -2 || (fieldIndex == 0 && ebus.eb_displaymode != 0))
            client.maskeSendText(mask4Handle, extraList);
        return null;
    }

}
