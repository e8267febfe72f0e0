public class Ebusconfig extends EbusProg {

    //---H----EBus-Felder-deklarieren-------------------------------------------------

    private int blockedMaskId = 0;
    private int displayMode2 = 0;
    private int displayCount = 0;
    private int activeSubMask = 0;
    private int handle = 0;
    public EbusMask maske20 = null; // ebus-Maske
    // Textfarbe Button (RGB)
    private double buttonTextColorRed = 0.0;
    private double buttonTextColorGreen = 0.0;
    private double buttonTextColorBlue = 0.0;
    // Textfarbe Checkbox (RGB)
    private double checkboxTextColorRed = 0.0;
    private double checkboxTextColorGreen = 0.0;
    private double checkboxTextColorBlue = 0.0;
    // Textfarbe Radiobutton (RGB)
    private double radioTextColorRed = 0.0;
    private double radioTextColorGreen = 0.0;
    private double radioTextColorBlue = 0.0;
    // Textfarbe Combobox (RGB)
    private double comboTextColorRed = 0.0;
    private double comboTextColorGreen = 0.0;
    private double comboTextColorBlue = 0.0;
    // Textfarbe Listbox (RGB)
    private double listTextColorRed = 0.0;
    private double listTextColorGreen = 0.0;
    private double listTextColorBlue = 0.0;
    // Textfarbe gesperrte Eingabefelder (RGB)
    private double disabledTextColorRed = 0.0;
    private double disabledTextColorGreen = 0.0;
    private double disabledTextColorBlue = 0.0;
    // Hintergrundfarbe gesperrte Eingabefelder (RGB)
    private double disabledBackColorRed = 0.0;
    private double disabledBackColorGreen = 0.0;
    private double disabledBackColorBlue = 0.0;
    // Textfarbe Eingabefelder (RGB)
    private double inputTextColorRed = 0.0;
    private double inputTextColorGreen = 0.0;
    private double inputTextColorBlue = 0.0;
    // Hintergrundfarbe Eingabefelder (RGB)
    private double inputBackColorRed = 0.0;
    private double inputBackColorGreen = 0.0;
    private double inputBackColorBlue = 0.0;
    // Textfarbe Maskentexte (RGB)
    private double maskTextColorRed = 0.0;
    private double maskTextColorGreen = 0.0;
    private double maskTextColorBlue = 0.0;
    private String checkboxValue = "";
    private String dependentCheckboxValue = "";
    private String logFileName = "";
    private String logFileText = "";
    private String firstListValue = "";
    private String secondListValue = "";
    private String errorMessage = "";
    private long colorDialogResult = 0L;
    private double colorFieldNumber = 0.0;
    private long tempRed = 0L;
    private long tempGreen = 0L;
    private long tempBlue = 0L;
    private String colorDialogTitle = ""; // ebus-Farbdialog-Dialogtitel
    private double extraColorRed = 0.0;
    private double extraColorGreen = 0.0;
    private double extraColorBlue = 0.0;
    private long sourceCheckFlag = 0L;
    private String clientFileContent = "";
    private String[] languageNames = EbusStatic.dimString(301);
    private String[] countryNames = EbusStatic.dimString(302);
    private long auxCounter = 0L;
    private double boxExtentHorizontal = 0.0;
    private double markBgRed = 0.0;
    private double checkBoxTextRed = 0.0;
    private double comboBoxTextRed = 0.0;
    private double comboBoxTextBlue = 0.0;
    private double listBoxTextRed = 0.0;
    private double spareValue = 0.0;
    private double fieldTextGreen = 0.0;
    private double fieldBgGreen = 0.0;
    private int[] boxIndexes = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};

    //---G----Anfang-definitionen-----------------------------------------------------------------------------------------------
    // Prüft, ob der Farbwert des aktuellen Feldes höchstens 255 ist
    
    private int checkColorLimits(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        while (step >= 0) {
        if (step==0) {
        colorFieldNumber=ebusmain.e_fenr;
        if (colorFieldNumber==1.0) {
        if (buttonTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(75, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==2.0) {
        if (buttonTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(75, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==3.0) {
        if (buttonTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(75, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==4.0) {
        if (checkboxTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(76, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==5.0) {
        if (checkboxTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(76, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==6.0) {
        if (checkboxTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(76, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==7.0) {
        if (radioTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(77, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==8.0) {
        if (radioTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(77, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==9.0) {
        if (radioTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(77, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==10.0) {
        if (comboTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(78, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==11.0) {
        if (comboTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(78, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==12.0) {
        if (comboTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(78, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==13.0) {
        if (listTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(79, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==14.0) {
        if (listTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(79, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==15.0) {
        if (listTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(79, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==16.0) {
        if (disabledTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==17.0) {
        if (disabledTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==18.0) {
        if (disabledTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==19.0) {
        if (extraColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==20.0) {
        if (extraColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==21.0) {
        if (extraColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==22.0) {
        if (inputTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==23.0) {
        if (inputTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==24.0) {
        if (inputTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==25.0) {
        if (inputBackColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==26.0) {
        if (inputBackColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==27.0) {
        if (inputBackColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==28.0) {
        if (maskTextColorRed>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(82, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==29.0) {
        if (maskTextColorGreen>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(82, slot)==-1) {
        return -1;
        }}
        } else if (colorFieldNumber==30.0) {
        if (maskTextColorBlue>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(82, slot)==-1) {
        return -1;
        }}
        }
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        }
        if (step==0 || step==1) {  // Sprungadresse
        int unusedValue = 0;
        errorMessage=ebus.getString("Größter zulässiger Wert ist 255.");
        if (__macros(69, slot)==-1) {  // Block - Message
        return -1;
        }
        displayCount=1;
        displayMode2=-999;
        if (displayCount==1) {
        return -1;
        } else {
        }
        }
        break;
        }  // Schleifenende
        return 1;
    }
    // Farbdialog für die Textfarbe der Buttons
    
    private int chooseButtonTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)buttonTextColorRed;
        tempGreen= (int)buttonTextColorGreen;
        tempBlue= (int)buttonTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Button"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        buttonTextColorRed=tempRed;
        buttonTextColorGreen=tempGreen;
        buttonTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(75, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe der Checkboxen
    
    private int chooseCheckboxTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)checkboxTextColorRed;
        tempGreen= (int)checkboxTextColorGreen;
        tempBlue= (int)checkboxTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Checkbox"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        checkboxTextColorRed=tempRed;
        checkboxTextColorGreen=tempGreen;
        checkboxTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(76, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe der Radiobuttons
    
    private int chooseRadioTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)radioTextColorRed;
        tempGreen= (int)radioTextColorGreen;
        tempBlue= (int)radioTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Radiobutton"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        radioTextColorRed=tempRed;
        radioTextColorGreen=tempGreen;
        radioTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(77, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe der Comboboxen
    
    private int chooseComboTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)comboTextColorRed;
        tempGreen= (int)comboTextColorGreen;
        tempBlue= (int)comboTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Combobox"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        comboTextColorRed=tempRed;
        comboTextColorGreen=tempGreen;
        comboTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(78, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe der Listboxen
    
    private int chooseListTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)listTextColorRed;
        tempGreen= (int)listTextColorGreen;
        tempBlue= (int)listTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Listbox"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        listTextColorRed=tempRed;
        listTextColorGreen=tempGreen;
        listTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(79, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe gesperrter Eingabefelder
    
    private int chooseDisabledTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)disabledTextColorRed;
        tempGreen= (int)disabledTextColorGreen;
        tempBlue= (int)disabledTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe gesperrte Eingabefelder"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        disabledTextColorRed=tempRed;
        disabledTextColorGreen=tempGreen;
        disabledTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(80, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Hintergrundfarbe gesperrter Eingabefelder
    
    private int chooseDisabledBackColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)disabledBackColorRed;
        tempGreen= (int)disabledBackColorGreen;
        tempBlue= (int)disabledBackColorBlue;
        colorDialogTitle=(String)(ebus.getString("Hintergrundfarbe gesperrte Eingabefelder"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        disabledBackColorRed=tempRed;
        disabledBackColorGreen=tempGreen;
        disabledBackColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(80, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe der Eingabefelder
    
    private int chooseInputTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)inputTextColorRed;
        tempGreen= (int)inputTextColorGreen;
        tempBlue= (int)inputTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Eingabefelder"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        inputTextColorRed=tempRed;
        inputTextColorGreen=tempGreen;
        inputTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(81, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Hintergrundfarbe der Eingabefelder
    
    private int chooseInputBackColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)inputBackColorRed;
        tempGreen= (int)inputBackColorGreen;
        tempBlue= (int)inputBackColorBlue;
        colorDialogTitle=(String)(ebus.getString("Hintergrundfarbe Eingabefelder"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        inputBackColorRed=tempRed;
        inputBackColorGreen=tempGreen;
        inputBackColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(81, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Farbdialog für die Textfarbe der Maskentexte
    
    private int chooseMaskTextColor(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)maskTextColorRed;
        tempGreen= (int)maskTextColorGreen;
        tempBlue= (int)maskTextColorBlue;
        colorDialogTitle=(String)(ebus.getString("Textfarbe Maskentexte"));
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        maskTextColorRed=tempRed;
        maskTextColorGreen=tempGreen;
        maskTextColorBlue=tempBlue;
        __displayAll(0);
        if (__macros(82, slot)==-1) {
        return -1;
        }
        return 1;
    }
    // Abhängige Checkbox setzen und Feld 3 sperren bzw. freigeben
    
    private int updateCheckState(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        if (ebusmain.__vgl(checkboxValue, 1, ebusmain.__chr(ebusmain.eb_check_n))) {
        dependentCheckboxValue=ebusmain.__chr(ebusmain.eb_check_n);
        display(7, 3, 0);
        if (maske20!= null) {
        maske20.enableField(0, 3);
        }
        } else {
        if (maske20!= null) {
        maske20.enableField(1, 3);
        }
        }
        return 1;
    }
    
    private int handleSourceCheck(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        if (sourceCheckFlag==1L) {
        sourceCheckFlag=0L;
        if (__macros(83, slot)==-1) {
        return -1;
        }
        if (ebusmain.__get_source_mnr(boxIndexes, ebusmain.mnr)!= 25) {
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        displayCount=1;
        blockedMaskId=8;
        displayMode2=3;
        if (activeSubMask!= blockedMaskId) {
        __masken(8, null, 1, 0, -1);
        }
        if (displayCount==1) {
        return -1;
        } else {
        }
        } else {
        }
        return 1;
    }
    // Log-Datei löschen
    
    private int deleteLogFile(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        clientFileContent=(String)(ebusmain.__get_file_from_client(logFileName, 0));
        if (ebusmain.__vgl(clientFileContent, 1, "")) {
        errorMessage=(String)(ebus.getString("Die Log-Datei existiert nicht."));
        if (__macros(69, slot)==-1) {  // Block - Message
        return -1;
        }
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        // Destruktiv
        synchronized(ebusmain.ok_sync) {
        ebusmain.__kill(logFileName);
        ebusmain.okMap_put();
        }  // end synchronized
        if (ebusmain.okMap_getOk1()!= 0) {
        errorMessage=(String)(ebus.getString("Fehler")+ebusmain.__str(1, ebusmain.okMap_getOk1())+ebus.getString(" beim Löschen der Log-Datei: ")+ebusmain.e_errortext);
        if (__macros(69, slot)==-1) {  // Block - Message
        return -1;
        }
        displayCount=0;
        if (displayCount==0) {
        return 1;
        } else {
        }
        } else {
        }
        logFileText="";
        __display(8, 3, 0);
        errorMessage=(String)(ebus.getString("Die Log-Datei wurde gelöscht."));
        if (__macros(69, slot)==-1) {  // Block - Message
        return -1;
        }
        return 1;
    }
    // Cursor ans Ende des Log-Datei-Textes setzen
    
    private int updateColumnWidth(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        ebusmain.__setcol((int)(long)logFileText.length());
        return 1;
    }
    // Zweite Listbox an die erste angleichen
    
    private int onListboxChangeA(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        if (ebusmain.e_listbox_change>=3 && ebusmain.e_listbox_change<=6 && ebusmain.__vgl(firstListValue, 1, languageNames[1])) {
        secondListValue=countryNames[1];
        __display(9, 2, 0);
        }
        return 1;
    }
    // Erste Listbox an die zweite angleichen
    
    private int onListboxChangeB(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        if (ebusmain.e_listbox_change>=3 && ebusmain.e_listbox_change<=6 && ebusmain.__vgl(secondListValue, 1, countryNames[1])) {
        firstListValue=languageNames[1];
        __display(9, 1, 0);
        }
        return 1;
    }
    // Gespeicherte Selecteinstellungen löschen
    
    private int resetSavedSelections(int slot) {  // Local
        int unusedA = 0;
        int step = 0;
        ebusmain.__reset_select();
        errorMessage=(String)(ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht."));
        if (__macros(69, slot)==-1) {  // Block - Message
        return -1;
        }
        return 1;
    }
}
