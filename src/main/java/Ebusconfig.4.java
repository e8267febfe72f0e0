//*****************************************************************************
public class Ebusconfig extends EbusProg {

    private double value41 = 0.0;
    private double value42 = 0.0;
    private double value43 = 0.0;
    private double value44 = 0.0;
    private double value45 = 0.0;
    private double value46 = 0.0;
    private double value47 = 0.0;
    private double value48 = 0.0;
    private double value49 = 0.0;
    private double value50 = 0.0;
    private double value51 = 0.0;
    private double value52 = 0.0;
    private double value53 = 0.0;
    private double value54 = 0.0;
    private double value55 = 0.0;
    private String colorFieldsLabel;
    private double value56 = 0.0;
    private double value57 = 0.0;
    private double value58 = 0.0;
    private double value59 = 0.0;
    private double value60 = 0.0;
    private double value61 = 0.0;
    private String text62 = "";
    private String colorDialogTitle1;
    private String colorDialogTitle2;
    private String colorDialogTitle3;
    private String colorDialogTitle4;
    private String colorDialogTitle5;
    private String colorDialogTitle6;
    private String colorDialogTitle7;
    private String colorDialogTitle8;
    private String colorDialogTitle9;
    private double value64 = 0.0;
    private double value65 = 0.0;
    private double value66 = 0.0;
    private double value67 = 0.0;
    private double value68 = 0.0;
    private double value69 = 0.0;
    private String text70 = "";
    private String text71 = "";
    private String text72 = "";
    private String text73 = "";
    private String text74 = "";
    private String text75 = "";
    private String text76 = "";

    // index 0 is unused, slots run from 1 to 48
    private Object[] slotValues = new Object[49];

    public EbusMask maske15 = null;



    //**************************************************************************************
    // stores the value of one mask slot from its text form
    private void applySetting(int index, String txt) {

        switch(index) {

        case 1:
            value41 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value41);
            break;

        case 2:
            value42 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value42);
            break;

        case 3:
            value43 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value43);
            break;

        case 4:
            value44 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value44);
            break;

        case 5:
            value45 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value45);
            break;

        case 6:
            value46 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value46);
            break;

        case 7:
            value47 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value47);
            break;

        case 8:
            value48 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value48);
            break;

        case 9:
            value49 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value49);
            break;

        case 10:
            value50 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value50);
            break;

        case 11:
            value51 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value51);
            break;

        case 12:
            value52 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value52);
            break;

        case 13:
            value53 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value53);
            break;

        case 14:
            value54 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value54);
            break;

        case 15:
            value55 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value55);
            break;

        case 17:
            value56 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value56);
            break;

        case 18:
            value57 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value57);
            break;

        case 19:
            value58 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value58);
            break;

        case 20:
            value59 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value59);
            break;

        case 21:
            value60 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value60);
            break;

        case 22:
            value61 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value61);
            break;

        case 23:
            text62 = txt;
            slotValues[index] = txt;
            break;

        case 24:
            value64 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value64);
            break;

        case 25:
            value65 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value65);
            break;

        case 26:
            value66 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value66);
            break;

        case 27:
            value67 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value67);
            break;

        case 28:
            value68 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value68);
            break;

        case 29:
            value69 = ebus.__atodVal(txt);
            slotValues[index] = new Double(value69);
            break;

        case 30:
            text70 = ebusmain.__dalpha(txt, 9);
            slotValues[index] = text70;
            break;

        case 31:
            text71 = ebusmain.__dalpha(txt, 9);
            slotValues[index] = text71;
            break;

        case 32:
            text72 = ebusmain.__dalpha(txt, 9);
            slotValues[index] = text72;
            break;

        case 33:
            text70 = ebusmain.__dalpha(txt, 9);
            slotValues[index] = text70;
            break;

        case 34:
            text71 = ebusmain.__dalpha(txt, 9);
            slotValues[index] = text71;
            break;

        case 35:
            text72 = ebusmain.__dalpha(txt, 9);
            slotValues[index] = text72;
            break;

        case 36:
            text73 = txt;
            slotValues[index] = txt;
            break;

        case 46:
            text74 = ebusmain.__dalpha(txt, 5);
            slotValues[index] = text74;
            break;

        case 47:
            text75 = ebusmain.__dalpha(txt, 5);
            slotValues[index] = text75;
            break;

        case 48:
            text76 = ebusmain.__dalpha(txt, 5);
            slotValues[index] = text76;
            break;

        default:
            break;

        } // switch(index)
    } // end of 'applySetting(...)'



    //**************************************************************************************
    // direction 1 returns the slot value, otherwise it is shown on the mask;
    // direction 2 skips slots whose value has not changed
    private Object fetchOrDisplay(int index, int direction) {
        int		 startSlotIndex, endSlotIndex;


        if(null == maske15) return null;

        if(0 >= index) { // all slots
            startSlotIndex = 1;
            endSlotIndex = 48;
            ebusmain.displayAll = 0;
        }
        else // single slot
            startSlotIndex = endSlotIndex = index;


        for(int i = startSlotIndex; i <= endSlotIndex; i++) {

            switch(i) {

            case 1:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value41) {
                    slotValues[i] = new Double(value41);
                }
                else continue;

                break;

            case 2:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value42) {
                    slotValues[i] = new Double(value42);
                }
                else continue;

                break;

            case 3:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value43) {
                    slotValues[i] = new Double(value43);
                }
                else continue;

                break;

            case 4:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value44) {
                    slotValues[i] = new Double(value44);
                }
                else continue;

                break;

            case 5:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value45) {
                    slotValues[i] = new Double(value45);
                }
                else continue;

                break;

            case 6:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value46) {
                    slotValues[i] = new Double(value46);
                }
                else continue;

                break;

            case 7:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value47) {
                    slotValues[i] = new Double(value47);
                }
                else continue;

                break;

            case 8:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value48) {
                    slotValues[i] = new Double(value48);
                }
                else continue;

                break;

            case 9:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value49) {
                    slotValues[i] = new Double(value49);
                }
                else continue;

                break;

            case 10:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value50) {
                    slotValues[i] = new Double(value50);
                }
                else continue;

                break;

            case 11:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value51) {
                    slotValues[i] = new Double(value51);
                }
                else continue;

                break;

            case 12:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value52) {
                    slotValues[i] = new Double(value52);
                }
                else continue;

                break;

            case 13:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value53) {
                    slotValues[i] = new Double(value53);
                }
                else continue;

                break;

            case 14:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value54) {
                    slotValues[i] = new Double(value54);
                }
                else continue;

                break;

            case 15:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value55) {
                    slotValues[i] = new Double(value55);
                }
                else continue;

                break;

            case 16:
                if(2 != direction || !((String	)slotValues[i]).equals(colorFieldsLabel))
                    slotValues[i] = colorFieldsLabel;
                else continue;

                break;

            case 17:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value56) {
                    slotValues[i] = new Double(value56);
                }
                else continue;

                break;

            case 18:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value57) {
                    slotValues[i] = new Double(value57);
                }
                else continue;

                break;

            case 19:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value58) {
                    slotValues[i] = new Double(value58);
                }
                else continue;

                break;

            case 20:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value59) {
                    slotValues[i] = new Double(value59);
                }
                else continue;

                break;

            case 21:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value60) {
                    slotValues[i] = new Double(value60);
                }
                else continue;

                break;

            case 22:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value61) {
                    slotValues[i] = new Double(value61);
                }
                else continue;

                break;

            case 23:
                if(2 != direction || !((String	)slotValues[i]).equals(text62))
                    slotValues[i] = text62;
                else continue;

                break;

            case 24:
                if(2 != direction || ((Double)slotValues[i]).doubleValue() != value64) {
                    slotValues[i] = new Double(value64);
                }
                else continue;

                break;

                case 25:
                    if(2 != direction || ((Double)slotValues[i]).doubleValue() != value65) {
                        slotValues[i] = new Double(value65);
                    }
                    else continue;

                    break;

                case 26:
                    if(2 != direction || ((Double)slotValues[i]).doubleValue() != value66) {
                        slotValues[i] = new Double(value66);
                    }
                    else continue;

                    break;

                case 27:
                    if(2 != direction || ((Double)slotValues[i]).doubleValue() != value67) {
                        slotValues[i] = new Double(value67);
                    }
                    else continue;

                    break;

                case 28:
                    if(2 != direction || ((Double)slotValues[i]).doubleValue() != value68) {
                        slotValues[i] = new Double(value68);
                    }
                    else continue;

                    break;

                case 29:
                    if(2 != direction || ((Double)slotValues[i]).doubleValue() != value69) {
                        slotValues[i] = new Double(value69);
                    }
                    else continue;

                    break;

                case 30:
                    if(2 != direction || !((String	)slotValues[i]).equals(text70))
                        slotValues[i] = text70;
                    else continue;

                    break;

                case 31:
                    if(2 != direction || !((String	)slotValues[i]).equals(text71))
                        slotValues[i] = text71;
                    else continue;

                    break;

                case 32:
                    if(2 != direction || !((String	)slotValues[i]).equals(text72))
                        slotValues[i] = text72;
                    else continue;

                    break;

                case 33:
                    if(2 != direction || !((String	)slotValues[i]).equals(text70))
                        slotValues[i] = text70;
                    else continue;

                    break;

                case 34:
                    if(2 != direction || !((String	)slotValues[i]).equals(text71))
                        slotValues[i] = text71;
                    else continue;

                    break;

                case 35:
                    if(2 != direction || !((String	)slotValues[i]).equals(text72))
                        slotValues[i] = text72;
                    else continue;

                    break;

                case 36:
                    if(2 != direction || !((String	)slotValues[i]).equals(text73))
                        slotValues[i] = text73;
                    else continue;

                    break;

                case 37:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle1))
                        slotValues[i] = colorDialogTitle1;
                    else continue;

                    break;

                case 38:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle2))
                        slotValues[i] = colorDialogTitle2;
                    else continue;

                    break;

                case 39:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle3))
                        slotValues[i] = colorDialogTitle3;
                    else continue;

                    break;

                case 40:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle4))
                        slotValues[i] = colorDialogTitle4;
                    else continue;

                    break;

                case 41:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle5))
                        slotValues[i] = colorDialogTitle5;
                    else continue;

                    break;

                case 42:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle6))
                        slotValues[i] = colorDialogTitle6;
                    else continue;

                    break;

                case 43:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle7))
                        slotValues[i] = colorDialogTitle7;
                    else continue;

                    break;

                case 44:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle8))
                        slotValues[i] = colorDialogTitle8;
                    else continue;

                    break;

                case 45:
                    if(2 != direction || !((String	)slotValues[i]).equals(colorDialogTitle9))
                        slotValues[i] = colorDialogTitle9;
                    else continue;

                    break;

                case 46:
                    if(2 != direction || !((String	)slotValues[i]).equals(text74))
                        slotValues[i] = text74;
                    else continue;

                    break;

                case 47:
                    if(2 != direction || !((String	)slotValues[i]).equals(text75))
                        slotValues[i] = text75;
                    else continue;

                    break;

                case 48:
                    if(2 != direction || !((String	)slotValues[i]).equals(text76))
                        slotValues[i] = text76;
                    else continue;

                    break;

                default:
                    maske15.display(i, "");
                    return null;
                }

            if(0 < i && 48 >= i) // normal
                if(1 == direction)
                    return slotValues[i];
                else
                    maske15.display(i, slotValues[i]);

        } // for(...)

        return null;
    } // end of 'fetchOrDisplay(..)'



} // end of class Ebusconfig
