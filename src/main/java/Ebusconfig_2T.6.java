import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {

  private int maskOption = 0;
  private int lastMask = 0;
  private int currentMask = 0;
  private String maskName = "";
  private int onKeyIndex = 0;
  public EbusIClient client;
  private Vector syncList = new Vector(10, 10);
  private int syncCounter = 0;
  private int maskHandle = -1;
  private Object[] fieldValues = new Object[45];
  private Vector maskFields = new Vector(10, 10);
  private Vector pendingEvents = new Vector(10, 10);
  private Vector maskLists = new Vector(10, 10);
  private Vector boxData = new Vector(10, 10);

  private String
    buttonColor,
    checkboxColor,
    radioColor,
    comboColor,
    listColor,
    disabledColor,
    disabledBackColor,
    fieldColor,
    fieldBackColor,
    maskTextColor,
    typeSelection;

  private String redLabel = "", greenLabel = "", blueLabel = "";

  private double
    buttonRed = 0.0D,
    buttonGreen = 0.0D,
    buttonBlue = 0.0D,
    checkboxRed = 0.0D,
    checkboxGreen = 0.0D,
    checkboxBlue = 0.0D,
    radioRed = 0.0D,
    radioGreen = 0.0D,
    radioBlue = 0.0D,
    comboRed = 0.0D,
    comboGreen = 0.0D,
    comboBlue = 0.0D,
    listRed = 0.0D,
    listGreen = 0.0D,
    listBlue = 0.0D,
    disabledRed = 0.0D,
    disabledGreen = 0.0D,
    disabledBlue = 0.0D,
    disabled2Red = 0.0D,
    disabled2Green = 0.0D,
    disabled2Blue = 0.0D,
    fieldRed = 0.0D,
    fieldGreen = 0.0D,
    fieldBlue = 0.0D,
    field2Red = 0.0D,
    field2Green = 0.0D,
    field2Blue = 0.0D,
    textRed = 0.0D,
    textGreen = 0.0D,
    textBlue = 0.0D;

  private void openColorMask(EbusSyncObject obj, int mode, int page, int val) throws Exception {
    int exitMacro = 0;
    boolean waitFlag = true;
    if (obj != null) {
      exitMacro = obj.exitmacro;
    }

    if (obj != null) {
      waitFlag = obj.wait;
    }

    int level = 1;
    synchronized(this.syncList) {
      this.syncList.add(new EbusMaskSync(16, obj, ++this.syncCounter, page));
    }

    this.currentMask = 6;
    this.lastMask = 6;
    if (page == 0) {
      ebusmain.startMaskenZugriff();
    }

    EbusOnKey[] keys = null;
    if (ebusmain.onKey_changed) {
      ebusmain.onKey_changed = false;
      keys = (EbusOnKey[])ebusmain.onKeyVector.elementAt(this.onKeyIndex);
    }

    Vector events = this.pendingEvents;
    this.pendingEvents = new Vector(10, 10);
    Vector changedEvents = ebusmain.onEvent_changed;
    ebusmain.onEvent_changed = null;
    this.maskHandle = this.client.maske(this.maskName, 16, 6, this.onKeyIndex, level, 17, 77, ebus.wy, ebus.wx, ebus.getString("Farbe Maskenfelder"), mode, this.syncCounter, page, ebus.eb_box_font, ebus.eb_box_style, exitMacro, waitFlag, 0, 0, 64, 0, null, val, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, keys, changedEvents, events);
    this.boxData = new Vector(1, 1);
    this.boxData.add(new EbusBoxData("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0));
    this.maskFields = new Vector(30, 10);
    this.maskFields.add(new EbusMaskAddField('N', 3.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "BUTTON_RED", "$$#", "", "J", "", 0, 39, 0, 0, 77, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 3.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "BUTTON_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 78, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 3.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "BUTTON_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 79, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 4.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "CHECKBOX_RED", "$$#", "", "J", "", 0, 39, 0, 0, 80, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 4.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "CHECKBOX_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 81, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 4.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "CHECKBOX_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 82, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 5.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "RADIO_RED", "$$#", "", "J", "", 0, 39, 0, 0, 83, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 5.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "RADIO_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 84, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 5.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "RADIO_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 85, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 6.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "COMBO_RED", "$$#", "", "J", "", 0, 39, 0, 0, 86, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 6.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "COMBO_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 87, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 6.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "COMBO_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 88, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 7.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "LIST_RED", "$$#", "", "J", "", 0, 39, 0, 0, 89, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 7.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "LIST_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 90, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 7.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "LIST_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 91, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 8.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED_RED", "$$#", "", "J", "", 0, 39, 0, 0, 92, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 8.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 93, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 8.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 94, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 9.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED2_RED", "$$#", "", "J", "", 0, 39, 0, 0, 95, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 9.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED2_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 96, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 9.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED2_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 97, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 11.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD_RED", "$$#", "", "J", "", 0, 39, 0, 0, 98, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 11.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 99, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 11.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 100, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 12.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD2_RED", "$$#", "", "J", "", 0, 39, 0, 0, 101, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 12.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD2_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 102, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 12.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD2_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 103, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 13.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "TEXT_RED", "$$#", "", "J", "", 0, 39, 0, 0, 104, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 13.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "TEXT_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 105, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 13.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "TEXT_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 106, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 3.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.buttonColor, "m016_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 40, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 4.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.checkboxColor, "m016_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 41, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 5.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.radioColor, "m016_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 42, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 6.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.comboColor, "m016_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 43, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 7.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.listColor, "m016_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 44, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 8.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.disabledColor, "m016_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 45, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 9.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.disabledBackColor, "m016_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 46, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 11.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.fieldColor, "m016_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 47, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 12.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.fieldBackColor, "m016_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 48, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 13.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.maskTextColor, "m016_210", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 49, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('T', 2.0D, 38.0D, 1.0D, 5.0D, 5, "N  NN", this.redLabel, "TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1, -1));
    this.maskFields.add(new EbusMaskAddField('T', 2.0D, 44.0D, 1.0D, 5.0D, 5, "N  NN", this.greenLabel, "TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1, -1));
    this.maskFields.add(new EbusMaskAddField('T', 2.0D, 50.0D, 1.0D, 5.0D, 5, "N  NN", this.blueLabel, "TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 15.0D, 32.0D, 0.0D, 15.0D, 0, "JAJNN", this.typeSelection, "m016_999", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 25, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddText(3.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Button")));
    this.maskFields.add(new EbusMaskAddText(4.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Checkbox")));
    this.maskFields.add(new EbusMaskAddText(5.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Radiobutton")));
    this.maskFields.add(new EbusMaskAddText(6.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Combobox")));
    this.maskFields.add(new EbusMaskAddText(7.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Listbox")));
    this.maskFields.add(new EbusMaskAddText(8.0D, 3.0D, 35.0D, ebus.getString("Textfarbe gesperrte Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(9.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe gesp. Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(11.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(12.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(13.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Maskentexte")));
    this.fetchEntry(-1, 0);
    this.client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd(this.maskHandle, this.maskFields, this.maskLists, this.boxData, ebusmain.v5, level, this.maskOption)));
    ebusmain.v5 = new Vector(10, 10);
  }

  // Parses an entered value, keeps it in its field and in the value array.
  private void setFieldValue(int index, String val) {
    switch (index) {
        case 1:
            this.buttonRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.buttonRed);
            break;
        case 2:
            this.buttonGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.buttonGreen);
            break;
        case 3:
            this.buttonBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.buttonBlue);
            break;
        case 4:
            this.checkboxRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.checkboxRed);
            break;
        case 5:
            this.checkboxGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.checkboxGreen);
            break;
        case 6:
            this.checkboxBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.checkboxBlue);
            break;
        case 7:
            this.radioRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.radioRed);
            break;
        case 8:
            this.radioGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.radioGreen);
            break;
        case 9:
            this.radioBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.radioBlue);
            break;
        case 10:
            this.comboRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.comboRed);
            break;
        case 11:
            this.comboGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.comboGreen);
            break;
        case 12:
            this.comboBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.comboBlue);
            break;
        case 13:
            this.listRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.listRed);
            break;
        case 14:
            this.listGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.listGreen);
            break;
        case 15:
            this.listBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.listBlue);
            break;
        case 16:
            this.disabledRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.disabledRed);
            break;
        case 17:
            this.disabledGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.disabledGreen);
            break;
        case 18:
            this.disabledBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.disabledBlue);
            break;
        case 19:
            this.disabled2Red = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.disabled2Red);
            break;
        case 20:
            this.disabled2Green = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.disabled2Green);
            break;
        case 21:
            this.disabled2Blue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.disabled2Blue);
            break;
        case 22:
            this.fieldRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.fieldRed);
            break;
        case 23:
            this.fieldGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.fieldGreen);
            break;
        case 24:
            this.fieldBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.fieldBlue);
            break;
        case 25:
            this.field2Red = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.field2Red);
            break;
        case 26:
            this.field2Green = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.field2Green);
            break;
        case 27:
            this.field2Blue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.field2Blue);
            break;
        case 28:
            this.textRed = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.textRed);
            break;
        case 29:
            this.textGreen = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.textGreen);
            break;
        case 30:
            this.textBlue = ebus.__atodVal(val);
            this.fieldValues[index] = new Double(this.textBlue);
            break;
        case 41:
            this.redLabel = ebusmain.__dalpha(val, 5);
            this.fieldValues[index] = this.redLabel;
            break;
        case 42:
            this.greenLabel = ebusmain.__dalpha(val, 5);
            this.fieldValues[index] = this.greenLabel;
            break;
        case 43:
            this.blueLabel = ebusmain.__dalpha(val, 5);
            this.fieldValues[index] = this.blueLabel;
            break;
        default:
            break;
    }

  }

}
