import java.util.Vector;

public class Ebusconfig extends EbusProg {
    private int displayMode2 = 0;
    private int activeMask = 0;
    private int activeSubMask = 0;
    private String maskName = "";
    private int handle = 0;
    private Vector syncQueue = new Vector<>(10, 10);
    private int syncCounter = 0;
    public EbusMask maske16 = null;
    private Object[] mask16Values = new Object[45];
    private String colorDialogTitle10;
    private String colorDialogTitle11;
    private String colorDialogTitle12;
    private String colorDialogTitle13;
    private String colorDialogTitle14;
    private String colorDialogTitle15;
    private String colorDialogTitle16;
    private String colorDialogTitle17;
    private String colorDialogTitle18;
    private String colorDialogTitle19;
    private String confirmButtonText;
    private String text74 = "";
    private String text75 = "";
    private String text76 = "";
    private double value77 = 0.0D;
    private double value78 = 0.0D;
    private double value79 = 0.0D;
    private double value80 = 0.0D;
    private double value81 = 0.0D;
    private double value82 = 0.0D;
    private double value83 = 0.0D;
    private double value84 = 0.0D;
    private double value85 = 0.0D;
    private double value86 = 0.0D;
    private double value87 = 0.0D;
    private double value88 = 0.0D;
    private double value89 = 0.0D;
    private double value90 = 0.0D;
    private double value91 = 0.0D;
    private double value92 = 0.0D;
    private double value93 = 0.0D;
    private double value94 = 0.0D;
    private double color19StartRed = 0.0D;
    private double color19StartGreen = 0.0D;
    private double valueElse = 0.0D;
    private double color12StartRed = 0.0D;
    private double color12StartGreen = 0.0D;
    private double value100 = 0.0D;
    private double value101 = 0.0D;
    private double value102 = 0.0D;
    private double value103 = 0.0D;
    private double value104 = 0.0D;
    private double value105 = 0.0D;
    private double value106 = 0.0D;

    private void buildColorMask(EbusSyncObject syncObject, int row, int column, int extra) {
        int exitMacro = 0;
        boolean wait = true;
        if (syncObject != null) {
            exitMacro = syncObject.exitmacro;
        }

        if (syncObject != null) {
            wait = syncObject.wait;
        }

        int maskNumber = 1;
        synchronized (syncQueue) {
            syncQueue.add(new EbusMaskSync(16, syncObject, ++syncCounter, column));
        }

        activeSubMask = 6;
        activeMask = 6;
        if (column == 0) {
            ebusmain.startMaskenZugriff();
        }

        maske16 = new EbusMask(maskName, 16, 6, 0, this, ebus, handle, maskNumber, 17, 77, ebus.wy, ebus.wx, ebus.getString("Farbe Maskenfelder"), row, syncCounter, column, ebus.eb_box_font, ebus.eb_box_style, exitMacro, wait, (byte) 0, (byte) 0, (byte) 64, (byte) 0, null, extra, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);
        maske16.addBox("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0);
        maske16.add(false, 'N', 3.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "BUTTON_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 77, -1, -1);
        maske16.add(false, 'N', 3.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "BUTTON_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 78, -1, -1);
        maske16.add(false, 'N', 3.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "BUTTON_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 79, -1, -1);
        maske16.add(false, 'N', 4.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "CHECKBOX_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 80, -1, -1);
        maske16.add(false, 'N', 4.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "CHECKBOX_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 81, -1, -1);
        maske16.add(false, 'N', 4.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "CHECKBOX_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 82, -1, -1);
        maske16.add(false, 'N', 5.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "RADIO_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 83, -1, -1);
        maske16.add(false, 'N', 5.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "RADIO_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 84, -1, -1);
        maske16.add(false, 'N', 5.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "RADIO_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 85, -1, -1);
        maske16.add(false, 'N', 6.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "COMBO_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 86, -1, -1);
        maske16.add(false, 'N', 6.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "COMBO_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 87, -1, -1);
        maske16.add(false, 'N', 6.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "COMBO_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 88, -1, -1);
        maske16.add(false, 'N', 7.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "LIST_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 89, -1, -1);
        maske16.add(false, 'N', 7.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "LIST_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 90, -1, -1);
        maske16.add(false, 'N', 7.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "LIST_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 91, -1, -1);
        maske16.add(false, 'N', 8.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 92, -1, -1);
        maske16.add(false, 'N', 8.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 93, -1, -1);
        maske16.add(false, 'N', 8.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 94, -1, -1);
        maske16.add(false, 'N', 9.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED2_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 95, -1, -1);
        maske16.add(false, 'N', 9.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED2_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 96, -1, -1);
        maske16.add(false, 'N', 9.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED2_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 97, -1, -1);
        maske16.add(false, 'N', 11.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 98, -1, -1);
        maske16.add(false, 'N', 11.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 99, -1, -1);
        maske16.add(false, 'N', 11.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 100, -1, -1);
        maske16.add(false, 'N', 12.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD2_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 101, -1, -1);
        maske16.add(false, 'N', 12.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD2_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 102, -1, -1);
        maske16.add(false, 'N', 12.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD2_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 103, -1, -1);
        maske16.add(false, 'N', 13.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "TEXT_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 104, -1, -1);
        maske16.add(false, 'N', 13.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "TEXT_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 105, -1, -1);
        maske16.add(false, 'N', 13.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "TEXT_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 106, -1, -1);
        maske16.add(false, 'B', 3.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle10, "m016_201", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '(', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 4.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle11, "m016_202", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, ')', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 5.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle12, "m016_203", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '*', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 6.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle13, "m016_204", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '+', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 7.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle14, "m016_205", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, ',', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 8.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle15, "m016_206", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '-', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 9.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle16, "m016_207", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '.', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 11.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle17, "m016_208", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '/', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 12.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle18, "m016_209", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '0', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 13.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", colorDialogTitle19, "m016_210", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '1', 0, 0, 0, -1, -1);
        maske16.add(false, 'T', 2.0D, 38.0D, 1.0D, 5.0D, '\u0005', "N  NN", text74, "TEXT_ROT$", "&&&&&", ""
                , "01005000               ZNNNNNNNNN0050", "", 0, '\u0000', 0, 0, 74, -1, -1);
        maske16.add(false, 'T', 2.0D, 44.0D, 1.0D, 5.0D, '\u0005', "N  NN", text75, "TEXT_GRUEN$", "&&&&&", ""
                , "01005000               ZNNNNNNNNN0050", "", 0, '\u0000', 0, 0, 75, -1, -1);
        maske16.add(false, 'T', 2.0D, 50.0D, 1.0D, 5.0D, '\u0005', "N  NN", text76, "TEXT_BLAU$", "&&&&&", ""
                , "01005000               ZNNNNNNNNN0050", "", 0, '\u0000', 0, 0, 76, -1, -1);
        maske16.add(false, 'B', 15.0D, 32.0D, 0.0D, 15.0D, '\u0000', "JAJNN", confirmButtonText, "m016_999", "&&&&&&&&&&&&&&&", ""
                , "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, '\u0019', 0, 0, 0, -1, -1);
        maske16.add(3.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Button"));
        maske16.add(4.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Checkbox"));
        maske16.add(5.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Radiobutton"));
        maske16.add(6.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Combobox"));
        maske16.add(7.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Listbox"));
        maske16.add(8.0D, 3.0D, 35.0D, ebus.getString("Textfarbe gesperrte Eingabefelder"));
        maske16.add(9.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe gesp. Eingabefelder"));
        maske16.add(11.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Eingabefelder"));
        maske16.add(12.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe Eingabefelder"));
        maske16.add(13.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Maskentexte"));
        transferMask16Fields(-1, 0);
        ebus.startMaske(maskNumber, maske16, displayMode2);
    }

    // Parses the input of one mask field into its backing value and caches it by field index.
    private void storeValue(int index, String text) {
        switch (index) {
            case 1:
                value77 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value77);
                break;
            case 2:
                value78 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value78);
                break;
            case 3:
                value79 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value79);
                break;
            case 4:
                value80 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value80);
                break;
            case 5:
                value81 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value81);
                break;
            case 6:
                value82 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value82);
                break;
            case 7:
                value83 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value83);
                break;
            case 8:
                value84 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value84);
                break;
            case 9:
                value85 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value85);
                break;
            case 10:
                value86 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value86);
                break;
            case 11:
                value87 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value87);
                break;
            case 12:
                value88 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value88);
                break;
            case 13:
                value89 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value89);
                break;
            case 14:
                value90 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value90);
                break;
            case 15:
                value91 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value91);
                break;
            case 16:
                value92 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value92);
                break;
            case 17:
                value93 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value93);
                break;
            case 18:
                value94 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value94);
                break;
            case 19:
                color19StartRed = ebus.__atodVal(text);
                mask16Values[index] = new Double(color19StartRed);
                break;
            case 20:
                color19StartGreen = ebus.__atodVal(text);
                mask16Values[index] = new Double(color19StartGreen);
                break;
            case 21:
                valueElse = ebus.__atodVal(text);
                mask16Values[index] = new Double(valueElse);
                break;
            case 22:
                color12StartRed = ebus.__atodVal(text);
                mask16Values[index] = new Double(color12StartRed);
                break;
            case 23:
                color12StartGreen = ebus.__atodVal(text);
                mask16Values[index] = new Double(color12StartGreen);
                break;
            case 24:
                value100 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value100);
                break;
            case 25:
                value101 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value101);
                break;
            case 26:
                value102 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value102);
                break;
            case 27:
                value103 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value103);
                break;
            case 28:
                value104 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value104);
                break;
            case 29:
                value105 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value105);
                break;
            case 30:
                value106 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value106);
                break;
            case 41:
                text74 = ebusmain.__dalpha(text, 5);
                mask16Values[index] = text74;
                break;
            case 42:
                text75 = ebusmain.__dalpha(text, 5);
                mask16Values[index] = text75;
                break;
            case 43:
                text76 = ebusmain.__dalpha(text, 5);
                mask16Values[index] = text76;
        }

    }
}
