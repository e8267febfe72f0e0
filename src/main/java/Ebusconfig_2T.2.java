import java.util.Vector;

public class Ebusconfig_2T extends EbusProg
{

private int abortCode = 0;

private int maskFlags = 0;

private int abortFlag3 = 0;

private int actionCode = 0;

private boolean abortFlag2 = false;

private int currentLevel = 0;

private int currentState = 0;

private String maskTitle = "";

private int keyIndex = 0;

public EbusIClient client;

private Vector syncQueue = new Vector(10, 10);

private int syncCounter = 0;

private int fontMaskId = -1;

private int mask3Handle = -1;

private Object fontValues[] = new Object[25];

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

private String fixedFontName = "";

private String text2 = "";

private double fixedFontWidth = 0.0;

private String propFontName = "";

private String buttonPropFontName = "";

private double fontHeight = 0.0;

private double fontWidth = 0.0;

private String menuFontName = "";

private String buttonMenuFontName = "";

private double menuFontHeight = 0.0;

private String fieldFontFlag1 = "";

private String fieldFontFlag2 = "";

private String fieldFontFlag4 = "";

private String selectFontStyle = "";

private String fieldFontValue = "";

private String text12 = "";

private String menuFontValue = "";

private String fieldTypeValue = "";

private String selectFontFlag4 = "";

private String boldFlag = "";

private String italicFlag = "";

// Refreshes the value slots (all of them for index <= 0); mode 1 returns the slot's value,
// mode 2 skips slots whose value has not changed.
private Object cacheValue(int index, int mode)
    throws Exception
{
    if(fontMaskId == -1)
        return null;
    int startSlot;
    int endSlot;
    if(index <= 0)
    {
        startSlot = 1;
        endSlot = 24;
        ebusmain.displayAll = 0;
    } else
    {
        endSlot = index;
        startSlot = index;
    }
    for(int slot = startSlot; slot <= endSlot; slot++)
    {
        switch(slot)
        {
        default:
            setFieldValue(index, 5, slot, "");
            return null;

        case 24: // '\030'
            if(mode == 2 && ((String)fontValues[slot]).equals(italicFlag))
                continue;
            fontValues[slot] = italicFlag;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 23: // '\027'
            if(mode == 2 && ((String)fontValues[slot]).equals(boldFlag))
                continue;
            fontValues[slot] = boldFlag;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 22: // '\026'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontFlag4))
                continue;
            fontValues[slot] = selectFontFlag4;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 21: // '\025'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldTypeValue))
                continue;
            fontValues[slot] = fieldTypeValue;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 20: // '\024'
            if(mode == 2 && ((String)fontValues[slot]).equals(menuFontValue))
                continue;
            fontValues[slot] = menuFontValue;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 19: // '\023'
            if(mode == 2 && ((String)fontValues[slot]).equals(menuFontValue))
                continue;
            fontValues[slot] = menuFontValue;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 18: // '\022'
            if(mode == 2 && ((String)fontValues[slot]).equals(text12))
                continue;
            fontValues[slot] = text12;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 17: // '\021'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontValue))
                continue;
            fontValues[slot] = fieldFontValue;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 16: // '\020'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontStyle))
                continue;
            fontValues[slot] = selectFontStyle;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 15: // '\017'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontStyle))
                continue;
            fontValues[slot] = selectFontStyle;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 14: // '\016'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag4))
                continue;
            fontValues[slot] = fieldFontFlag4;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 13: // '\r'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag2))
                continue;
            fontValues[slot] = fieldFontFlag2;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 12: // '\f'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag1))
                continue;
            fontValues[slot] = fieldFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 11: // '\013'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag1))
                continue;
            fontValues[slot] = fieldFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 10: // '\n'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == menuFontHeight)
                continue;
            fontValues[slot] = new Double(menuFontHeight);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 9: // '\t'
            if(mode == 2 && ((String)fontValues[slot]).equals(buttonMenuFontName))
                continue;
            fontValues[slot] = buttonMenuFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 8: // '\b'
            if(mode == 2 && ((String)fontValues[slot]).equals(menuFontName))
                continue;
            menuFontName = ebusmain.__dalpha(menuFontName, 18);
            fontValues[slot] = menuFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 7: // '\007'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == fontWidth)
                continue;
            fontValues[slot] = new Double(fontWidth);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 6: // '\006'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == fontHeight)
                continue;
            fontValues[slot] = new Double(fontHeight);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 5: // '\005'
            if(mode == 2 && ((String)fontValues[slot]).equals(buttonPropFontName))
                continue;
            fontValues[slot] = buttonPropFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 4: // '\004'
            if(mode == 2 && ((String)fontValues[slot]).equals(propFontName))
                continue;
            propFontName = ebusmain.__dalpha(propFontName, 18);
            fontValues[slot] = propFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 3: // '\003'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == fixedFontWidth)
                continue;
            fontValues[slot] = new Double(fixedFontWidth);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 2: // '\002'
            if(mode == 2 && ((String)fontValues[slot]).equals(text2))
                continue;
            fontValues[slot] = text2;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 1: // '\001'
            if(mode == 2 && ((String)fontValues[slot]).equals(fixedFontName))
                continue;
            fixedFontName = ebusmain.__dalpha(fixedFontName, 18);
            fontValues[slot] = fixedFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;
        }
    }

    if(index == -2 || index == 0 && ebus.eb_displaymode != 0)
        client.maskeSendText(fontMaskId, extraList);
    return null;
}

private void buildMaskLayout(EbusSyncObject syncObject, int suppressMask, int macro2, int hmode)
    throws Exception
{
    int exitMacro = 0;
    boolean wait = true;
    if(syncObject != null)
        exitMacro = syncObject.exitmacro;
    if(syncObject != null)
        wait = syncObject.wait;
    int extent = 1;
    synchronized(syncQueue)
    {
        syncQueue.add(new EbusMaskSync(10, syncObject, ++syncCounter, macro2));
    }
    currentState = 3;
    currentLevel = 3;
    abortFlag3 = 0;
    actionCode = 0;
    abortFlag2 = false;
    __macros(60, 0);
    if(abortFlag2)
        __notify(3, syncCounter, 1, macro2);
    if(abortFlag2 && suppressMask == 1)
        return;
    if(abortFlag2)
        return;
    if(abortFlag3 == 1 && abortCode != 3)
        return;
    if(macro2 == 0)
        ebusmain.startMaskenZugriff();
    EbusOnKey onKeyChange[] = null;
    if(ebusmain.onKey_changed)
    {
        ebusmain.onKey_changed = false;
        onKeyChange = (EbusOnKey[])(EbusOnKey[])ebusmain.onKeyVector.elementAt(keyIndex);
    }
    Vector localEvents = pendingEvents;
    pendingEvents = new Vector(10, 10);
    Vector localOnEvent = ebusmain.onEvent_changed;
    ebusmain.onEvent_changed = null;
    mask3Handle = client.maske(maskTitle, 10, 3, keyIndex, extent, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebuscontrol.gif,Controls"), suppressMask, syncCounter, macro2, ebus.eb_box_font, ebus.eb_box_style, exitMacro, wait, 0, 0, 61, 0, null, hmode, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, onKeyChange, localOnEvent, localEvents);
    boxData = new Vector(1, 1);
    boxData.add(new EbusBoxData("0200316021S20NN1N0100L-01-01-01", ebus.getString("Buttons"), 0));
    boxData.add(new EbusBoxData("0202412038S20NN1N0100L-01-01-01", ebus.getString("Checkboxen"), 0));
    boxData.add(new EbusBoxData("0204112055S20NN1N0100L-01-01-01", ebus.getString("Radiobuttons"), 0));
    boxData.add(new EbusBoxData("0205812075S20NN1N0100L-01-01-01", ebus.getString("TabControls"), 0));
    maskFields = new Vector(30, 10);
    maskFields.add(new EbusMaskAddField('R', 3D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 3D, 7D, 0.0D, 13D, 0, "JAJNN", defaultButtonText, "m010_002", "&&&&&&&&&&&&&", "", "", "", 0, 7, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 5D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextA, "m010_004", "&&&&&&&&&&&&&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 8, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 7D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextB, "m010_008", "&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 9, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 9D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextC, "m010_010", "&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 10, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 11D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextD, "m010_012", "&&&&&&&&&&&&&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 11, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 13D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "4", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 13D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextE, "m010_014", "&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 0, 12, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 15D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "5", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 15D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextF, "m010_016", "&&&&&&&&&&&&&", "", "EBUS_TYPE_05;;;;J;J;L;A;;", "", 0, 13, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "S", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 3D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HCS$", "&", "", "", "", 0, 14, 0, 0, 24, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "A", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 5D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HCA$", "&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 15, 0, 0, 25, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "1", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 7D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HC1$", "&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 16, 0, 0, 26, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "2", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 9D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HC2$", "&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 17, 0, 0, 27, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "3", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 11D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HC3$", "&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 18, 0, 0, 28, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "S", "", "", 0, 19, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "A", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 20, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "1", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "2", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 22, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "3", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 23, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter oben"), "TABCON$", "&", "1", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter unten"), "TABCON$", "&", "2", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter links"), "TABCON$", "&", "3", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter rechts"), "TABCON$", "&", "4", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 14D, 24D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Feld markieren beim Ansprung"), "FIELDMARK$", "&", "", "EBUS_TYPE_00;;;;J;J;L;A;;", "", 0, 0, 0, 0, 32, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 16D, 24D, 1.1000000000000001D, 36D, 0, "JAJNN", fieldValueRow16, "m010_102", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 24, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddText(3D, 32D, 9D, ebus.getString("Stand.")));
    maskFields.add(new EbusMaskAddText(3D, 49D, 9D, ebus.getString("Stand.")));
    readValuesA(-1, 0);
    client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd(mask3Handle, maskFields, extraList, boxData, ebusmain.v5, extent, maskFlags)));
    ebusmain.v5 = new Vector(10, 10);
}
}
