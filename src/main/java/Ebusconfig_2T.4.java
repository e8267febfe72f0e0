import java.util.Vector;

public class Ebusconfig_2T extends EbusProg
{
  /* Abbruchsteuerung fuer MACROS */
  private int breakTargetStatus = 0;
  private int maskFlags = 0;
  private int breakRequested = 0;
  private int macroExitCode = 0;
  private boolean cancelled = false;
  private int requestedStatus = 0;
  private int currentStatus = 0;

  private String maskName = "";
  private int maskNumber = 0;

  public EbusIClient client;

  /* Warteschlange der Masken-Synchronisation */
  private Vector syncQueue = new Vector (10, 10);
  private int syncCounter = 0;

  /* Handle der Maske */
  private int mask5Handle = -1;

  /* Werte der Maskenfelder, nach Feldindex */
  private Object[] fieldValues = new Object[49];

  private Vector maskFields = new Vector (10, 10);
  private Vector maskEvents = new Vector (10, 10);
  private Vector extraList = new Vector (10, 10);
  private Vector boxData = new Vector (10, 10);

  /* Beschriftungen der Buttons */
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

  /* Variablen, die in der Maske geaendert werden */
  private double markRed = 0.0;
  private double markGreen = 0.0;
  private double markBlue = 0.0;
  private double hiliteRed = 0.0;
  private double hiliteGreen = 0.0;
  private double hiliteBlue = 0.0;
  private double mainRed = 0.0;
  private double mainGreen = 0.0;
  private double mainBlue = 0.0;
  private double windowRed = 0.0;
  private double windowGreen = 0.0;
  private double windowBlue = 0.0;
  private double selectRed = 0.0;
  private double selectGreen = 0.0;
  private double selectBlue = 0.0;
  private double mainGradFromRed = 0.0;
  private double mainGradFromGreen = 0.0;
  private double mainGradFromBlue = 0.0;
  private double mainGradToRed = 0.0;
  private double mainGradToGreen = 0.0;
  private double mainGradToBlue = 0.0;
  private String mainDirection = "";
  private String colorList = "";
  private double winGradFromRed = 0.0;
  private double winGradFromGreen = 0.0;
  private double winGradFromBlue = 0.0;
  private double winGradToRed = 0.0;
  private double winGradToGreen = 0.0;
  private double winGradToBlue = 0.0;
  private String fromLabel = "";
  private String staticNach = "";
  private String directionLabel = "";
  private String winDirection = "";
  private String redLabel = "";
  private String greenLabel = "";
  private String blueLabel = "";

  /* Aufbau der Farbmaske */
  private void openColorMask (EbusSyncObject object, int mode, int level, int displayOption) throws Exception
  {
    int exitMacro = 0;
    boolean waitFlag = true;
    if (object != null)
      exitMacro = object.exitmacro;
    if (object != null)
      waitFlag = object.wait;
    int storeUpd = 1;
    synchronized (syncQueue)
    {
      syncQueue.add (new EbusMaskSync (15, object, ++syncCounter, level));
    }
    currentStatus = 5;
    requestedStatus = 5;
    breakRequested = 0;
    macroExitCode = 0;
    cancelled = false;
    __macros (62, 0);
    if (cancelled)
      __notify (5, syncCounter, 1, level);
    if (cancelled && mode == 1)
      return;
    if (cancelled)
      return;
    if (breakRequested == 1 && breakTargetStatus != 5)
      return;
    if (level == 0)
      ebusmain.startMaskenZugriff ();
    EbusOnKey[] keys = null;
    if (ebusmain.onKey_changed)
    {
      ebusmain.onKey_changed = false;
      keys = (EbusOnKey[]) ebusmain.onKeyVector.elementAt (maskNumber);
    }
    Vector events = maskEvents;
    maskEvents = new Vector (10, 10);
    Vector onEvent_changed = ebusmain.onEvent_changed;
    ebusmain.onEvent_changed = null;
    mask5Handle = client.maske (maskName, 15, 5, maskNumber, storeUpd, 17, 77, ebus.wy, ebus.wx,
      ebus.getString ("@ebuscolor.gif,Farben"), mode, syncCounter, level, ebus.eb_box_font, ebus.eb_box_style,
      exitMacro, waitFlag, 0, 0, 63, 0, null, displayOption, ebus.eb_hilitemode,
      ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, keys,
      onEvent_changed, events);
    boxData = new Vector (1, 1);
    boxData.add (new EbusBoxData ("0200216076S20NN1N0100 -01-01-01", ebus.getString (""), 0));
    maskFields = new Vector (30, 10);
    maskFields.add (new EbusMaskAddField ('N', 3, 37,
    1.00, 3, 3, "J  NN",
    "", "MARK_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 41, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 3, 43,
    1.00, 3, 3, "J  NN",
    "", "MARK_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 42, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 3, 49,
    1.00, 3, 3, "J  NN",
    "", "MARK_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 43, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 4, 37,
    1.00, 3, 3, "J  NN",
    "", "HILITE_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 44, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 4, 43,
    1.00, 3, 3, "J  NN",
    "", "HILITE_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 45, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 4, 49,
    1.00, 3, 3, "J  NN",
    "", "HILITE_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 46, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 5, 37,
    1.00, 3, 3, "J  NN",
    "", "MAIN_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 47, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 5, 43,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 48, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 5, 49,
    1.00, 3, 3, "J  NN",
    "", "MAIN_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 49, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 6, 37,
    1.00, 3, 3, "J  NN",
    "", "WINDOW_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 50, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 6, 43,
    1.00, 3, 3, "J  NN",
    "", "WINDOW_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 51, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 6, 49,
    1.00, 3, 3, "J  NN",
    "", "WINDOW_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 52, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 7, 37,
    1.00, 3, 3, "J  NN",
    "", "SELECT_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 53, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 7, 43,
    1.00, 3, 3, "J  NN",
    "", "SELECT_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 54, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 7, 49,
    1.00, 3, 3, "J  NN",
    "", "SELECT_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 55, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 8, 3,
    1.00, 22, 0, "JAJNN",
    fileNameJ, "m015_016", "&&&&&&&&&&&&&&&&&&&&&&", "", "ebuscolor;1;;;J;J;L;A;;", "", 0,
    27, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 10, 37,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GRAD_VON_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 56, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 10, 43,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 57, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 10, 49,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 58, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 11, 37,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GRAD_NACH_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 59, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 11, 43,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 60, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 11, 49,
    1.00, 3, 3, "J  NN",
    "", "MAIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 61, -1, -1));
    maskFields.add (new EbusMaskAddField ('M', 12, 37,
    1.00, 38, 38, "JAJNN",
    colorList, "MAIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0,
    28, 0, 0, 62, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 14, 37,
    1.00, 3, 3, "J  NN",
    "", "WIN_GRAD_VON_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 64, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 14, 43,
    1.00, 3, 3, "J  NN",
    "", "WIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 65, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 14, 49,
    1.00, 3, 3, "J  NN",
    "", "WIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 66, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 15, 37,
    1.00, 3, 3, "J  NN",
    "", "WIN_GRAD_NACH_RED", "$$#", "", "J", "", 0,
    26, 0, 0, 67, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 15, 43,
    1.00, 3, 3, "J  NN",
    "", "WIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0,
    26, 0, 0, 68, -1, -1));
    maskFields.add (new EbusMaskAddField ('N', 15, 49,
    1.00, 3, 3, "J  NN",
    "", "WIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0,
    26, 0, 0, 69, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 10, 26,
    1.00, 9, 9, "N  NN",
    fromLabel, "STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 11, 26,
    1.00, 9, 9, "N  NN",
    staticNach, "STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 12, 26,
    1.00, 9, 9, "N  NN",
    directionLabel, "STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 14, 26,
    1.00, 9, 9, "N  NN",
    fromLabel, "STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 15, 26,
    1.00, 9, 9, "N  NN",
    staticNach, "STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 16, 26,
    1.00, 9, 9, "N  NN",
    directionLabel, "STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1, -1));
    maskFields.add (new EbusMaskAddField ('M', 16, 37,
    1.00, 38, 38, "JAJNN",
    colorList, "WIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0,
    29, 0, 0, 73, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 3, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleA, "m015_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    30, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 4, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleB, "m015_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    31, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 5, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleC, "m015_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    32, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 6, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleD, "m015_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    33, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 7, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleE, "m015_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    34, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 10, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleF, "m015_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    35, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 11, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleG, "m015_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    36, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 14, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleH, "m015_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    37, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 15, 60,
    0.90, 15, 0, "JAJNN",
    colorDialogTitleI, "m015_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    38, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 2, 36,
    1.00, 5, 5, "N  NN",
    redLabel, "TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 2, 42,
    1.00, 5, 5, "N  NN",
    greenLabel, "TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1, -1));
    maskFields.add (new EbusMaskAddField ('T', 2, 48,
    1.00, 5, 5, "N  NN",
    blueLabel, "TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1, -1));
    maskFields.add (new EbusMaskAddText (3, 3, 33, ebus.getString ("Farbe Markierung")));
    maskFields.add (new EbusMaskAddText (4, 3, 33, ebus.getString ("Farbe Hervorhebung")));
    maskFields.add (new EbusMaskAddText (5, 3, 33, ebus.getString ("Farbe Mainwindow")));
    maskFields.add (new EbusMaskAddText (6, 3, 33, ebus.getString ("Farbe Window")));
    maskFields.add (new EbusMaskAddText (7, 3, 33, ebus.getString ("Farbe SELECT/SELECTA")));
    maskFields.add (new EbusMaskAddText (10, 3, 22, ebus.getString ("Farbverlauf Mainwindow")));
    maskFields.add (new EbusMaskAddText (14, 3, 22, ebus.getString ("Farbverlauf Window")));
    refreshValues (-1, 0);
    client.maskeAdd (EbusStatic.zipObject (ebus, new EbusMaskAdd (mask5Handle, maskFields, extraList, boxData, ebusmain.v5, storeUpd, maskFlags)));
    ebusmain.v5 = new Vector (10, 10);
  }

  /* Uebernimmt den Wert eines Maskenfeldes in die zugehoerige Variable */
  private void setFieldValue (int index, String value)
  {
    switch (index)
    {
      case 1:
        markRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (markRed);
        break;
      case 2:
        markGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (markGreen);
        break;
      case 3:
        markBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (markBlue);
        break;
      case 4:
        hiliteRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (hiliteRed);
        break;
      case 5:
        hiliteGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (hiliteGreen);
        break;
      case 6:
        hiliteBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (hiliteBlue);
        break;
      case 7:
        mainRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainRed);
        break;
      case 8:
        mainGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGreen);
        break;
      case 9:
        mainBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainBlue);
        break;
      case 10:
        windowRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (windowRed);
        break;
      case 11:
        windowGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (windowGreen);
        break;
      case 12:
        windowBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (windowBlue);
        break;
      case 13:
        selectRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (selectRed);
        break;
      case 14:
        selectGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (selectGreen);
        break;
      case 15:
        selectBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (selectBlue);
        break;
      case 17:
        mainGradFromRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGradFromRed);
        break;
      case 18:
        mainGradFromGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGradFromGreen);
        break;
      case 19:
        mainGradFromBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGradFromBlue);
        break;
      case 20:
        mainGradToRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGradToRed);
        break;
      case 21:
        mainGradToGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGradToGreen);
        break;
      case 22:
        mainGradToBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (mainGradToBlue);
        break;
      case 23:
        mainDirection = value;
        fieldValues[index] = value;
        break;
      case 24:
        winGradFromRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (winGradFromRed);
        break;
      case 25:
        winGradFromGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (winGradFromGreen);
        break;
      case 26:
        winGradFromBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (winGradFromBlue);
        break;
      case 27:
        winGradToRed = ebus.__atodVal (value);
        fieldValues[index] = new Double (winGradToRed);
        break;
      case 28:
        winGradToGreen = ebus.__atodVal (value);
        fieldValues[index] = new Double (winGradToGreen);
        break;
      case 29:
        winGradToBlue = ebus.__atodVal (value);
        fieldValues[index] = new Double (winGradToBlue);
        break;
      case 30:
        fromLabel = ebusmain.__dalpha (value, 9);
        fieldValues[index] = fromLabel;
        break;
      case 31:
        staticNach = ebusmain.__dalpha (value, 9);
        fieldValues[index] = staticNach;
        break;
      case 32:
        directionLabel = ebusmain.__dalpha (value, 9);
        fieldValues[index] = directionLabel;
        break;
      case 33:
        fromLabel = ebusmain.__dalpha (value, 9);
        fieldValues[index] = fromLabel;
        break;
      case 34:
        staticNach = ebusmain.__dalpha (value, 9);
        fieldValues[index] = staticNach;
        break;
      case 35:
        directionLabel = ebusmain.__dalpha (value, 9);
        fieldValues[index] = directionLabel;
        break;
      case 36:
        winDirection = value;
        fieldValues[index] = value;
        break;
      case 46:
        redLabel = ebusmain.__dalpha (value, 5);
        fieldValues[index] = redLabel;
        break;
      case 47:
        greenLabel = ebusmain.__dalpha (value, 5);
        fieldValues[index] = greenLabel;
        break;
      case 48:
        blueLabel = ebusmain.__dalpha (value, 5);
        fieldValues[index] = blueLabel;
        break;
      default:
        break;
    }
  }

}
