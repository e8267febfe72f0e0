import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {
    private boolean abortFlag2 = false;
    public EbusIClient client;
    private int mask5Handle = -1;
    private Object[] valueCache = new Object[49];
    private Vector extraList = new Vector(10, 10);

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
    private double amount5 = 0.0D;
    private double amount6 = 0.0D;
    private double amount7 = 0.0D;
    private double amount8 = 0.0D;
    private double amount9 = 0.0D;
    private double amount10 = 0.0D;
    private double amount11 = 0.0D;
    private double amount12 = 0.0D;
    private double amount13 = 0.0D;
    private double amount14 = 0.0D;
    private double amount15 = 0.0D;
    private double amount16 = 0.0D;
    private double amount17 = 0.0D;
    private double amount18 = 0.0D;
    private double amount19 = 0.0D;
    private double amount20 = 0.0D;
    private double amount21 = 0.0D;
    private double amount22 = 0.0D;
    private double amount23 = 0.0D;
    private double amount24 = 0.0D;
    private double amount25 = 0.0D;
    private String fieldText = "";
    private double amount26 = 0.0D;
    private double amount27 = 0.0D;
    private double amount28 = 0.0D;
    private double amount29 = 0.0D;
    private double amount30 = 0.0D;
    private double amount31 = 0.0D;
    private String fromLabel = "";
    private String staticNach = "";
    private String directionLabel = "";
    private String gradient2Style = "";
    private String redLabel = "";
    private String greenLabel = "";
    private String blueLabel = "";

    private Object refreshValues(int fieldToUpdate, int mode) throws Exception {
        int firstIndex;
        int lastIndex;
        
        if (this.mask5Handle == -1) {
            return null;
        } else {
            if (fieldToUpdate <= 0) {
                firstIndex = 1;
                lastIndex = 48;
                ebusmain.displayAll = 0;
            } else {
                lastIndex = fieldToUpdate;
                firstIndex = fieldToUpdate;
            }

            for(int i = firstIndex; i <= lastIndex; ++i) {
                switch(i) {
                    case 1:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount5) {
                            continue;
                        }
                        valueCache[i] = new Double(amount5);
                        break;
                    case 2:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount6) {
                            continue;
                        }
                        valueCache[i] = new Double(amount6);
                        break;
                    case 3:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount7) {
                            continue;
                        }
                        valueCache[i] = new Double(amount7);
                        break;
                    case 4:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount8) {
                            continue;
                        }
                        valueCache[i] = new Double(amount8);
                        break;
                    case 5:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount9) {
                            continue;
                        }
                        valueCache[i] = new Double(amount9);
                        break;
                    case 6:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount10) {
                            continue;
                        }
                        valueCache[i] = new Double(amount10);
                        break;
                    case 7:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount11) {
                            continue;
                        }
                        valueCache[i] = new Double(amount11);
                        break;
                    case 8:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount12) {
                            continue;
                        }
                        valueCache[i] = new Double(amount12);
                        break;
                    case 9:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount13) {
                            continue;
                        }
                        valueCache[i] = new Double(amount13);
                        break;
                    case 10:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount14) {
                            continue;
                        }
                        valueCache[i] = new Double(amount14);
                        break;
                    case 11:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount15) {
                            continue;
                        }
                        valueCache[i] = new Double(amount15);
                        break;
                    case 12:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount16) {
                            continue;
                        }
                        valueCache[i] = new Double(amount16);
                        break;
                    case 13:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount17) {
                            continue;
                        }
                        valueCache[i] = new Double(amount17);
                        break;
                    case 14:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount18) {
                            continue;
                        }
                        valueCache[i] = new Double(amount18);
                        break;
                    case 15:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount19) {
                            continue;
                        }
                        valueCache[i] = new Double(amount19);
                        break;
                    case 16:
                        if (mode == 2 && ((String)valueCache[i]).equals(fileNameJ)) {
                            continue;
                        }
                        valueCache[i] = fileNameJ;
                        break;
                    case 17:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount20) {
                            continue;
                        }
                        valueCache[i] = new Double(amount20);
                        break;
                    case 18:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount21) {
                            continue;
                        }
                        valueCache[i] = new Double(amount21);
                        break;
                    case 19:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount22) {
                            continue;
                        }
                        valueCache[i] = new Double(amount22);
                        break;
                    case 20:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount23) {
                            continue;
                        }
                        valueCache[i] = new Double(amount23);
                        break;
                    case 21:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount24) {
                            continue;
                        }
                        valueCache[i] = new Double(amount24);
                        break;
                    case 22:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount25) {
                            continue;
                        }
                        valueCache[i] = new Double(amount25);
                        break;
                    case 23:
                        if (mode == 2 && ((String)valueCache[i]).equals(fieldText)) {
                            continue;
                        }
                        valueCache[i] = fieldText;
                        break;
                    case 24:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount26) {
                            continue;
                        }
                        valueCache[i] = new Double(amount26);
                        break;
                    case 25:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount27) {
                            continue;
                        }
                        valueCache[i] = new Double(amount27);
                        break;
                    case 26:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount28) {
                            continue;
                        }
                        valueCache[i] = new Double(amount28);
                        break;
                    case 27:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount29) {
                            continue;
                        }
                        valueCache[i] = new Double(amount29);
                        break;
                    case 28:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount30) {
                            continue;
                        }
                        valueCache[i] = new Double(amount30);
                        break;
                    case 29:
                        if (mode == 2 && ((Double)valueCache[i]).doubleValue() == amount31) {
                            continue;
                        }
                        valueCache[i] = new Double(amount31);
                        break;
                    case 30:
                        if (mode == 2 && ((String)valueCache[i]).equals(fromLabel)) {
                            continue;
                        }
                        valueCache[i] = fromLabel;
                        break;
                    case 31:
                        if (mode == 2 && ((String)valueCache[i]).equals(staticNach)) {
                            continue;
                        }
                        valueCache[i] = staticNach;
                        break;
                    case 32:
                        if (mode == 2 && ((String)valueCache[i]).equals(directionLabel)) {
                            continue;
                        }
                        valueCache[i] = directionLabel;
                        break;
                    case 33:
                        if (mode == 2 && ((String)valueCache[i]).equals(fromLabel)) {
                            continue;
                        }
                        valueCache[i] = fromLabel;
                        break;
                    case 34:
                        if (mode == 2 && ((String)valueCache[i]).equals(staticNach)) {
                            continue;
                        }
                        valueCache[i] = staticNach;
                        break;
                    case 35:
                        if (mode == 2 && ((String)valueCache[i]).equals(directionLabel)) {
                            continue;
                        }
                        valueCache[i] = directionLabel;
                        break;
                    case 36:
                        if (mode == 2 && ((String)valueCache[i]).equals(gradient2Style)) {
                            continue;
                        }
                        valueCache[i] = gradient2Style;
                        break;
                    case 37:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleA)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleA;
                        break;
                    case 38:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleB)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleB;
                        break;
                    case 39:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleC)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleC;
                        break;
                    case 40:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleD)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleD;
                        break;
                    case 41:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleE)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleE;
                        break;
                    case 42:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleF)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleF;
                        break;
                    case 43:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleG)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleG;
                        break;
                    case 44:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleH)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleH;
                        break;
                    case 45:
                        if (mode == 2 && ((String)valueCache[i]).equals(colorDialogTitleI)) {
                            continue;
                        }
                        valueCache[i] = colorDialogTitleI;
                        break;
                    case 46:
                        if (mode == 2 && ((String)valueCache[i]).equals(redLabel)) {
                        continue;
                    }
                    valueCache[i] = redLabel;
                    break;
                case 47:
                    if (mode == 2 && ((String)valueCache[i]).equals(greenLabel)) {
                    continue;
                }
                valueCache[i] = greenLabel;
                break;
            case 48:
                if (mode == 2 && ((String)valueCache[i]).equals(blueLabel)) {
                    continue;
                }
                valueCache[i] = blueLabel;
                break;
            default:
                this.setFieldValue(fieldToUpdate, 15, i, "");
                return null;
                }

                if (i > 0 && i < 49) {
                    if (mode == 1) {
                        return valueCache[i];
                    }

                    this.setFieldValue(fieldToUpdate, 15, i, valueCache[i]);
                }
            }

            if (fieldToUpdate == -2 || fieldToUpdate == 0 && ebus.eb_displaymode != 0) {
                client.maskeSendText(this.mask5Handle, this.extraList);
            }

            return null;
        }
    }
}
