public class Ebusconfig_2T
    extends EbusProg
{
  private String fixedFontName = "";
  private String text2 = "";
  private double fixedFontWidth = 0.0D;
  private String propFontName = "";
  private String buttonPropFontName = "";
  private double fontHeight = 0.0D;
  private double fontWidth = 0.0D;
  private String menuFontName = "";
  private String buttonMenuFontName = "";
  private double menuFontHeight = 0.0D;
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
  private String colorList = "";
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
  private double amount32 = 0.0D;
  private double amount33 = 0.0D;
  private double amount34 = 0.0D;
  private double amount35 = 0.0D;
  private double amount36 = 0.0D;
  private double amount37 = 0.0D;
  private double amount38 = 0.0D;
  private double amount39 = 0.0D;
  private double amount40 = 0.0D;
  private double amount41 = 0.0D;
  private double amount42 = 0.0D;
  private double amount43 = 0.0D;
  private double amount44 = 0.0D;
  private double amount45 = 0.0D;
  private double amount46 = 0.0D;
  private double amount47 = 0.0D;
  private double amount48 = 0.0D;
  private double amount49 = 0.0D;
  private double amount50 = 0.0D;
  private double amount51 = 0.0D;
  private double amount52 = 0.0D;
  private double amount53 = 0.0D;
  private double amount54 = 0.0D;
  private double amount55 = 0.0D;
  private double amount56 = 0.0D;
  private double amount57 = 0.0D;
  private double amount58 = 0.0D;
  private double amount59 = 0.0D;
  private double amount60 = 0.0D;
  private double amount61 = 0.0D;
  private String currentLookAndFeel = "";
  private String lookAndFeelList = "";
  private String checkSource = "";
  private String checkChar = "";
  private String text111 = "";
  private double tooltipDelay = 0.0D;
  private String logFileName = "";
  private String loadedText = "";
  private String field1Text = "";
  private String languageValue = "";
  private String countryName = "";
  private String countryValue = "";
  private String centerChar = "";
  private String field4Text = "";
  private long count1 = 0L;
  private double amount63 = 0.0D;
  private double amount64 = 0.0D;
  private long count2 = 0L;
  private String errorMessage = "";
  private long count3 = 0L;
  private String fontStyle = "";
  private long chosenFontSize = 0L;
  private long colorReturn = 0L;
  private double amount65 = 0.0D;
  private double amount66 = 0.0D;
  private double amount67 = 0.0D;
  private double amount68 = 0.0D;
  private double amount69 = 0.0D;
  private double amount70 = 0.0D;
  private double amount71 = 0.0D;
  private long count6 = 0L;
  private long count7 = 0L;
  private long count8 = 0L;
  private double amount72 = 0.0D;
  private double amount73 = 0.0D;
  private double amount74 = 0.0D;
  private double amount75 = 0.0D;
  private double amount76 = 0.0D;
  private double amount77 = 0.0D;
  private long count9 = 0L;
  private long count10 = 0L;
  private long count11 = 0L;
  private long count12 = 0L;
  private String colorDialogTitle = "";
  private double amount78 = 0.0D;
  private double amount79 = 0.0D;
  private double amount80 = 0.0D;
  private long count13 = 0L;
  private String colorSpec = "";
  private String[] langNames = EbusStatic.dimString(301);
  private String[] countryNames = EbusStatic.dimString(302);
  private String localeData = "";
  private String localeCopy = "";
  private String langPart = "";
  private String countryPart = "";
  private long count14 = 0L;
  private long countryCount = 0L;
  private String lookAndFeelDefault = "";
  private long count16 = 0L;
  private long count17 = 0L;
  private long count18 = 0L;
  private double amount81 = 0.0D;
  private long count19 = 0L;
  private long controlsData = 0L;
  private long colorsData = 0L;
  private long count22 = 0L;
  private long count23 = 0L;
  private long count24 = 0L;
  private long count25 = 0L;
  private long count26 = 0L;
  private long count27 = 0L;
  private long count28 = 0L;
  private long count29 = 0L;
  private long buttonFlag = 0L;
  private long checkFieldsFlag = 0L;
  private long borderFlag = 0L;
  private long count33 = 0L;
  private double amount82 = 0.0D;
  private double amount83 = 0.0D;
  private String pushButtonName = "";
  private String radioButtonName = "";
  private String checkBoxName = "";
  private double amount84 = 0.0D;
  private long hiliteMode = 0L;
  private String fileContent = "";
  private String localeString = "";
  private double amount85 = 0.0D;
  private double amount86 = 0.0D;
  private double amount87 = 0.0D;
  private double amount88 = 0.0D;
  private double amount89 = 0.0D;
  private double amount90 = 0.0D;
  private double amount91 = 0.0D;
  private double amount92 = 0.0D;
  private double amount93 = 0.0D;
  private double amount94 = 0.0D;
  private double amount95 = 0.0D;
  private double amount96 = 0.0D;
  private double amount97 = 0.0D;
  private double amount98 = 0.0D;
  private double amount99 = 0.0D;
  private double amount100 = 0.0D;
  private double amount101 = 0.0D;
  private double amount102 = 0.0D;
  private double amount103 = 0.0D;
  private double amount104 = 0.0D;
  private double amount105 = 0.0D;
  private double amount106 = 0.0D;
  private double amount107 = 0.0D;
  private double amount108 = 0.0D;
  private double amount109 = 0.0D;
  private double amount110 = 0.0D;
  private double amount111 = 0.0D;
  private double amount112 = 0.0D;
  private double amount113 = 0.0D;
  private double amount114 = 0.0D;
  private double amount115 = 0.0D;
  private double amount116 = 0.0D;
  private double amount117 = 0.0D;
  private double amount118 = 0.0D;
  private double amount119 = 0.0D;
  private double amount120 = 0.0D;
  private double amount121 = 0.0D;
  private double amount122 = 0.0D;
  private double amount123 = 0.0D;
  private double amount124 = 0.0D;
  private double amount125 = 0.0D;
  private double amount126 = 0.0D;
  private double amount127 = 0.0D;
  private double amount128 = 0.0D;
  private double amount129 = 0.0D;
  private double amount130 = 0.0D;
  private long count35 = 0L;
  private String buttonTypeSpec = "";
  private long count36 = 0L;
  private long count37 = 0L;
  private long count38 = 0L;
  private int[] indexList = { 0, 1, 5, 10, 11, 15, 16, 20, 25, 30 };
  
  // Sets the variable with the given index; numbers arrive as text or as Integer values.
  @Override
  public void setVar(int arg0, Object arg1)
  {
    switch (arg0)
    {
    case -1: 
      this.ebus.seledit_wert = ((String)arg1);
      break;
    case 0: 
      this.ebus.seledit_taste = ((String)arg1);
      break;
    case 1: 
      this.fixedFontName = ((String)arg1);
      break;
    case 2: 
      this.text2 = ((String)arg1);
      break;
    case 3: 
      this.fixedFontWidth = this.ebus.__atodVal((String)arg1);
      break;
    case 4: 
      this.propFontName = ((String)arg1);
      break;
    case 5: 
      this.buttonPropFontName = ((String)arg1);
      break;
    case 6: 
      this.fontHeight = this.ebus.__atodVal((String)arg1);
      break;
    case 7: 
      this.fontWidth = this.ebus.__atodVal((String)arg1);
      break;
    case 8: 
      this.menuFontName = ((String)arg1);
      break;
    case 9: 
      this.buttonMenuFontName = ((String)arg1);
      break;
    case 10: 
      this.menuFontHeight = this.ebus.__atodVal((String)arg1);
      break;
    case 11: 
      this.fieldFontFlag1 = ((String)arg1);
      break;
    case 12: 
      this.fieldFontFlag2 = ((String)arg1);
      break;
    case 13: 
      this.fieldFontFlag4 = ((String)arg1);
      break;
    case 14: 
      this.selectFontStyle = ((String)arg1);
      break;
    case 15: 
      this.fieldFontValue = ((String)arg1);
      break;
    case 16: 
      this.text12 = ((String)arg1);
      break;
    case 17: 
      this.menuFontValue = ((String)arg1);
      break;
    case 18: 
      this.fieldTypeValue = ((String)arg1);
      break;
    case 19: 
      this.selectFontFlag4 = ((String)arg1);
      break;
    case 20: 
      this.boldFlag = ((String)arg1);
      break;
    case 21: 
      this.italicFlag = ((String)arg1);
      break;
    case 22: 
      this.choiceC = ((String)arg1);
      break;
    case 23: 
      this.checkBoxType = ((String)arg1);
      break;
    case 24: 
      this.text16 = ((String)arg1);
      break;
    case 25: 
      this.text18 = ((String)arg1);
      break;
    case 26: 
      this.text20 = ((String)arg1);
      break;
    case 27: 
      this.text22 = ((String)arg1);
      break;
    case 28: 
      this.text24 = ((String)arg1);
      break;
    case 29: 
      this.text25 = ((String)arg1);
      break;
    case 30: 
      this.text26 = ((String)arg1);
      break;
    case 31: 
      this.tabConValue = ((String)arg1);
      break;
    case 32: 
      this.fieldMarkChar = ((String)arg1);
      break;
    case 33: 
      this.hiliteFlag1 = ((String)arg1);
      break;
    case 34: 
      this.hiliteFlag2 = ((String)arg1);
      break;
    case 35: 
      this.hiliteFlag4 = ((String)arg1);
      break;
    case 36: 
      this.hiliteFlag8 = ((String)arg1);
      break;
    case 37: 
      this.hiliteFlag16 = ((String)arg1);
      break;
    case 38: 
      this.hiliteFlag32 = ((String)arg1);
      break;
    case 39: 
      this.hiliteFlag64 = ((String)arg1);
      break;
    case 40: 
      this.hiliteFlag128 = ((String)arg1);
      break;
    case 41: 
      this.amount5 = this.ebus.__atodVal((String)arg1);
      break;
    case 42: 
      this.amount6 = this.ebus.__atodVal((String)arg1);
      break;
    case 43: 
      this.amount7 = this.ebus.__atodVal((String)arg1);
      break;
    case 44: 
      this.amount8 = this.ebus.__atodVal((String)arg1);
      break;
    case 45: 
      this.amount9 = this.ebus.__atodVal((String)arg1);
      break;
    case 46: 
      this.amount10 = this.ebus.__atodVal((String)arg1);
      break;
    case 47: 
      this.amount11 = this.ebus.__atodVal((String)arg1);
      break;
    case 48: 
      this.amount12 = this.ebus.__atodVal((String)arg1);
      break;
    case 49: 
      this.amount13 = this.ebus.__atodVal((String)arg1);
      break;
    case 50: 
      this.amount14 = this.ebus.__atodVal((String)arg1);
      break;
    case 51: 
      this.amount15 = this.ebus.__atodVal((String)arg1);
      break;
    case 52: 
      this.amount16 = this.ebus.__atodVal((String)arg1);
      break;
    case 53: 
      this.amount17 = this.ebus.__atodVal((String)arg1);
      break;
    case 54: 
      this.amount18 = this.ebus.__atodVal((String)arg1);
      break;
    case 55: 
      this.amount19 = this.ebus.__atodVal((String)arg1);
      break;
    case 56: 
      this.amount20 = this.ebus.__atodVal((String)arg1);
      break;
    case 57: 
      this.amount21 = this.ebus.__atodVal((String)arg1);
      break;
    case 58: 
      this.amount22 = this.ebus.__atodVal((String)arg1);
      break;
    case 59: 
      this.amount23 = this.ebus.__atodVal((String)arg1);
      break;
    case 60: 
      this.amount24 = this.ebus.__atodVal((String)arg1);
      break;
    case 61: 
      this.amount25 = this.ebus.__atodVal((String)arg1);
      break;
    case 62: 
      this.fieldText = ((String)arg1);
      break;
    case 63: 
      this.colorList = ((String)arg1);
      break;
    case 64: 
      this.amount26 = this.ebus.__atodVal((String)arg1);
      break;
    case 65: 
      this.amount27 = this.ebus.__atodVal((String)arg1);
      break;
    case 66: 
      this.amount28 = this.ebus.__atodVal((String)arg1);
      break;
    case 67: 
      this.amount29 = this.ebus.__atodVal((String)arg1);
      break;
    case 68: 
      this.amount30 = this.ebus.__atodVal((String)arg1);
      break;
    case 69: 
      this.amount31 = this.ebus.__atodVal((String)arg1);
      break;
    case 70: 
      this.fromLabel = ((String)arg1);
      break;
    case 71: 
      this.staticNach = ((String)arg1);
      break;
    case 72: 
      this.directionLabel = ((String)arg1);
      break;
    case 73: 
      this.gradient2Style = ((String)arg1);
      break;
    case 74: 
      this.redLabel = ((String)arg1);
      break;
    case 75: 
      this.greenLabel = ((String)arg1);
      break;
    case 76: 
      this.blueLabel = ((String)arg1);
      break;
    case 77: 
      this.amount32 = this.ebus.__atodVal((String)arg1);
      break;
    case 78: 
      this.amount33 = this.ebus.__atodVal((String)arg1);
      break;
    case 79: 
      this.amount34 = this.ebus.__atodVal((String)arg1);
      break;
    case 80: 
      this.amount35 = this.ebus.__atodVal((String)arg1);
      break;
    case 81: 
      this.amount36 = this.ebus.__atodVal((String)arg1);
      break;
    case 82: 
      this.amount37 = this.ebus.__atodVal((String)arg1);
      break;
    case 83: 
      this.amount38 = this.ebus.__atodVal((String)arg1);
      break;
    case 84: 
      this.amount39 = this.ebus.__atodVal((String)arg1);
      break;
    case 85: 
      this.amount40 = this.ebus.__atodVal((String)arg1);
      break;
    case 86: 
      this.amount41 = this.ebus.__atodVal((String)arg1);
      break;
    case 87: 
      this.amount42 = this.ebus.__atodVal((String)arg1);
      break;
    case 88: 
      this.amount43 = this.ebus.__atodVal((String)arg1);
      break;
    case 89: 
      this.amount44 = this.ebus.__atodVal((String)arg1);
      break;
    case 90: 
      this.amount45 = this.ebus.__atodVal((String)arg1);
      break;
    case 91: 
      this.amount46 = this.ebus.__atodVal((String)arg1);
      break;
    case 92: 
      this.amount47 = this.ebus.__atodVal((String)arg1);
      break;
    case 93: 
      this.amount48 = this.ebus.__atodVal((String)arg1);
      break;
    case 94: 
      this.amount49 = this.ebus.__atodVal((String)arg1);
      break;
    case 95: 
      this.amount50 = this.ebus.__atodVal((String)arg1);
      break;
    case 96: 
      this.amount51 = this.ebus.__atodVal((String)arg1);
      break;
    case 97: 
      this.amount52 = this.ebus.__atodVal((String)arg1);
      break;
    case 98: 
      this.amount53 = this.ebus.__atodVal((String)arg1);
      break;
    case 99: 
      this.amount54 = this.ebus.__atodVal((String)arg1);
      break;
    case 100: 
      this.amount55 = this.ebus.__atodVal((String)arg1);
      break;
    case 101: 
      this.amount56 = this.ebus.__atodVal((String)arg1);
      break;
    case 102: 
      this.amount57 = this.ebus.__atodVal((String)arg1);
      break;
    case 103: 
      this.amount58 = this.ebus.__atodVal((String)arg1);
      break;
    case 104: 
      this.amount59 = this.ebus.__atodVal((String)arg1);
      break;
    case 105: 
      this.amount60 = this.ebus.__atodVal((String)arg1);
      break;
    case 106: 
      this.amount61 = this.ebus.__atodVal((String)arg1);
      break;
    case 107: 
      this.currentLookAndFeel = ((String)arg1);
      break;
    case 108: 
      this.lookAndFeelList = ((String)arg1);
      break;
    case 109: 
      this.checkSource = ((String)arg1);
      break;
    case 110: 
      this.checkChar = ((String)arg1);
      break;
    case 111: 
      this.text111 = ((String)arg1);
      break;
    case 112: 
      this.tooltipDelay = this.ebus.__atodVal((String)arg1);
      break;
    case 113: 
      this.logFileName = ((String)arg1);
      break;
    case 114: 
      this.loadedText = ((String)arg1);
      break;
    case 115: 
      this.field1Text = ((String)arg1);
      break;
    case 116: 
      this.languageValue = ((String)arg1);
      break;
    case 117: 
      this.countryName = ((String)arg1);
      break;
    case 118: 
      this.countryValue = ((String)arg1);
      break;
    case 119: 
      this.centerChar = ((String)arg1);
      break;
    case 120: 
      this.field4Text = ((String)arg1);
      break;
    case 121: 
      this.count1 = ((Integer)arg1).longValue();
      break;
    case 122: 
      this.amount63 = this.ebus.__atodVal((String)arg1);
      break;
    case 123: 
      this.amount64 = this.ebus.__atodVal((String)arg1);
      break;
    case 124: 
      this.count2 = ((Integer)arg1).longValue();
      break;
    case 125: 
      this.errorMessage = ((String)arg1);
      break;
    case 126: 
      this.count3 = ((Integer)arg1).longValue();
      break;
    case 127: 
      this.fontStyle = ((String)arg1);
      break;
    case 128: 
      this.chosenFontSize = ((Integer)arg1).longValue();
      break;
    case 129: 
      this.colorReturn = ((Integer)arg1).longValue();
      break;
    case 130: 
      this.amount65 = this.ebus.__atodVal((String)arg1);
      break;
    case 131: 
      this.amount66 = this.ebus.__atodVal((String)arg1);
      break;
    case 132: 
      this.amount67 = this.ebus.__atodVal((String)arg1);
      break;
    case 133: 
      this.amount68 = this.ebus.__atodVal((String)arg1);
      break;
    case 134: 
      this.amount69 = this.ebus.__atodVal((String)arg1);
      break;
    case 135: 
      this.amount70 = this.ebus.__atodVal((String)arg1);
      break;
    case 136: 
      this.amount71 = this.ebus.__atodVal((String)arg1);
      break;
    case 137: 
      this.count6 = ((Integer)arg1).longValue();
      break;
    case 138: 
      this.count7 = ((Integer)arg1).longValue();
      break;
    case 139: 
      this.count8 = ((Integer)arg1).longValue();
      break;
    case 140: 
      this.amount72 = this.ebus.__atodVal((String)arg1);
      break;
    case 141: 
      this.amount73 = this.ebus.__atodVal((String)arg1);
      break;
    case 142: 
      this.amount74 = this.ebus.__atodVal((String)arg1);
      break;
    case 143: 
      this.amount75 = this.ebus.__atodVal((String)arg1);
      break;
    case 144: 
      this.amount76 = this.ebus.__atodVal((String)arg1);
      break;
    case 145: 
      this.amount77 = this.ebus.__atodVal((String)arg1);
      break;
    case 146: 
      this.count9 = ((Integer)arg1).longValue();
      break;
    case 147: 
      this.count10 = ((Integer)arg1).longValue();
      break;
    case 148: 
      this.count11 = ((Integer)arg1).longValue();
      break;
    case 149: 
      this.count12 = ((Integer)arg1).longValue();
      break;
    case 150: 
      this.colorDialogTitle = ((String)arg1);
      break;
    case 151: 
      this.amount78 = this.ebus.__atodVal((String)arg1);
      break;
    case 152: 
      this.amount79 = this.ebus.__atodVal((String)arg1);
      break;
    case 153: 
      this.amount80 = this.ebus.__atodVal((String)arg1);
      break;
    case 154: 
      this.count13 = ((Integer)arg1).longValue();
      break;
    case 155: 
      this.colorSpec = ((String)arg1);
      break;
    case 158: 
      this.localeData = ((String)arg1);
      break;
    case 159: 
      this.localeCopy = ((String)arg1);
      break;
    case 160: 
      this.langPart = ((String)arg1);
      break;
    case 161: 
      this.countryPart = ((String)arg1);
      break;
    case 162: 
      this.count14 = ((Integer)arg1).longValue();
      break;
    case 163: 
      this.countryCount = ((Integer)arg1).longValue();
      break;
    case 164: 
      this.lookAndFeelDefault = ((String)arg1);
      break;
    case 165: 
      this.count16 = ((Integer)arg1).longValue();
      break;
    case 166: 
      this.count17 = ((Integer)arg1).longValue();
      break;
    case 167: 
      this.count18 = ((Integer)arg1).longValue();
      break;
    case 168: 
      this.amount81 = this.ebus.__atodVal((String)arg1);
      break;
    case 169: 
      this.count19 = ((Integer)arg1).longValue();
      break;
    case 170: 
      this.controlsData = ((Integer)arg1).longValue();
      break;
    case 171: 
      this.colorsData = ((Integer)arg1).longValue();
      break;
    case 172: 
      this.count22 = ((Integer)arg1).longValue();
      break;
    case 173: 
      this.count23 = ((Integer)arg1).longValue();
      break;
    case 174: 
      this.count24 = ((Integer)arg1).longValue();
      break;
    case 175: 
      this.count25 = ((Integer)arg1).longValue();
      break;
    case 176: 
      this.count26 = ((Integer)arg1).longValue();
      break;
    case 177: 
      this.count27 = ((Integer)arg1).longValue();
      break;
    case 178: 
      this.count28 = ((Integer)arg1).longValue();
      break;
    case 179: 
      this.count29 = ((Integer)arg1).longValue();
      break;
    case 180: 
      this.buttonFlag = ((Integer)arg1).longValue();
      break;
    case 181: 
      this.checkFieldsFlag = ((Integer)arg1).longValue();
      break;
    case 182: 
      this.borderFlag = ((Integer)arg1).longValue();
      break;
    case 183: 
      this.count33 = ((Integer)arg1).longValue();
      break;
    case 184: 
      this.amount82 = this.ebus.__atodVal((String)arg1);
      break;
    case 185: 
      this.amount83 = this.ebus.__atodVal((String)arg1);
      break;
    case 186: 
      this.pushButtonName = ((String)arg1);
      break;
    case 187: 
      this.radioButtonName = ((String)arg1);
      break;
    case 188: 
      this.checkBoxName = ((String)arg1);
      break;
    case 189: 
      this.amount84 = this.ebus.__atodVal((String)arg1);
      break;
    case 190: 
      this.hiliteMode = ((Integer)arg1).longValue();
      break;
    case 191: 
      this.fileContent = ((String)arg1);
      break;
    case 192: 
      this.localeString = ((String)arg1);
      break;
    case 193: 
      this.amount85 = this.ebus.__atodVal((String)arg1);
      break;
    case 194: 
      this.amount86 = this.ebus.__atodVal((String)arg1);
      break;
    case 195: 
      this.amount87 = this.ebus.__atodVal((String)arg1);
      break;
    case 196: 
      this.amount88 = this.ebus.__atodVal((String)arg1);
      break;
    case 197: 
      this.amount89 = this.ebus.__atodVal((String)arg1);
      break;
    case 198: 
      this.amount90 = this.ebus.__atodVal((String)arg1);
      break;
    case 199: 
      this.amount91 = this.ebus.__atodVal((String)arg1);
      break;
    case 200: 
      this.amount92 = this.ebus.__atodVal((String)arg1);
      break;
    case 201: 
      this.amount93 = this.ebus.__atodVal((String)arg1);
      break;
    case 202: 
      this.amount94 = this.ebus.__atodVal((String)arg1);
      break;
    case 203: 
      this.amount95 = this.ebus.__atodVal((String)arg1);
      break;
    case 204: 
      this.amount96 = this.ebus.__atodVal((String)arg1);
      break;
    case 205: 
      this.amount97 = this.ebus.__atodVal((String)arg1);
      break;
    case 206: 
      this.amount98 = this.ebus.__atodVal((String)arg1);
      break;
    case 207: 
      this.amount99 = this.ebus.__atodVal((String)arg1);
      break;
    case 208: 
      this.amount100 = this.ebus.__atodVal((String)arg1);
      break;
    case 209: 
      this.amount101 = this.ebus.__atodVal((String)arg1);
      break;
    case 210: 
      this.amount102 = this.ebus.__atodVal((String)arg1);
      break;
    case 211: 
      this.amount103 = this.ebus.__atodVal((String)arg1);
      break;
    case 212: 
      this.amount104 = this.ebus.__atodVal((String)arg1);
      break;
    case 213: 
      this.amount105 = this.ebus.__atodVal((String)arg1);
      break;
    case 214: 
      this.amount106 = this.ebus.__atodVal((String)arg1);
      break;
    case 215: 
      this.amount107 = this.ebus.__atodVal((String)arg1);
      break;
    case 216: 
      this.amount108 = this.ebus.__atodVal((String)arg1);
      break;
    case 217: 
      this.amount109 = this.ebus.__atodVal((String)arg1);
      break;
    case 218: 
      this.amount110 = this.ebus.__atodVal((String)arg1);
      break;
    case 219: 
      this.amount111 = this.ebus.__atodVal((String)arg1);
      break;
    case 220: 
      this.amount112 = this.ebus.__atodVal((String)arg1);
      break;
    case 221: 
      this.amount113 = this.ebus.__atodVal((String)arg1);
      break;
    case 222: 
      this.amount114 = this.ebus.__atodVal((String)arg1);
      break;
    case 223: 
      this.amount115 = this.ebus.__atodVal((String)arg1);
      break;
    case 224: 
      this.amount116 = this.ebus.__atodVal((String)arg1);
      break;
    case 225: 
      this.amount117 = this.ebus.__atodVal((String)arg1);
      break;
    case 226: 
      this.amount118 = this.ebus.__atodVal((String)arg1);
      break;
    case 227: 
      this.amount119 = this.ebus.__atodVal((String)arg1);
      break;
    case 228: 
      this.amount120 = this.ebus.__atodVal((String)arg1);
      break;
    case 229: 
      this.amount121 = this.ebus.__atodVal((String)arg1);
      break;
    case 230: 
      this.amount122 = this.ebus.__atodVal((String)arg1);
      break;
    case 231: 
      this.amount123 = this.ebus.__atodVal((String)arg1);
      break;
    case 232: 
      this.amount124 = this.ebus.__atodVal((String)arg1);
      break;
    case 233: 
      this.amount125 = this.ebus.__atodVal((String)arg1);
      break;
    case 234: 
      this.amount126 = this.ebus.__atodVal((String)arg1);
      break;
    case 235: 
      this.amount127 = this.ebus.__atodVal((String)arg1);
      break;
    case 236: 
      this.amount128 = this.ebus.__atodVal((String)arg1);
      break;
    case 237: 
      this.amount129 = this.ebus.__atodVal((String)arg1);
      break;
    case 238: 
      this.amount130 = this.ebus.__atodVal((String)arg1);
      break;
    case 239: 
      this.count35 = ((Integer)arg1).longValue();
      break;
    case 240: 
      this.buttonTypeSpec = ((String)arg1);
      break;
    case 241: 
      this.count36 = ((Integer)arg1).longValue();
      break;
    case 242: 
      this.count37 = ((Integer)arg1).longValue();
      break;
    case 243: 
      this.count38 = ((Integer)arg1).longValue();
    }
  }
}
