import java.util.Vector;

public class Ebusconfig extends EbusProg
{
  private int blockedMaskId = 0;
  private int displayMode2 = 0;
  private int displayCount = 0;
  private int counter = 0;
  private boolean aborted = false;
  private int activeMask = 0;
  private int activeSubMask = 0;
  private String maskName = "";
  private int handle = 0;
  private Vector syncQueue = new Vector(10, 10);
  private int syncCounter = 0;

  public EbusMask maske16 = null;
  public EbusMask maske20 = null; // Look and Feel
  public EbusMask maske25 = null; // Log-Datei
  public EbusMask maske30 = null; // Einstellungen

  private Object[] mask16Values = new Object[45];
  private Object[] mask20Values = new Object[6];
  private Object[] mask25Values = new Object[4];
  private Object[] mask30Values = new Object[6];

  private String mask16Text31;
  private String mask16Text32;
  private String mask16Text33;
  private String mask16Text34;
  private String mask16Text35;
  private String mask16Text36;
  private String mask16Text37;
  private String mask16Text38;
  private String mask16Text39;
  private String mask16Text40;
  private String mask16Text44;
  private String clearLogText;
  private String mask30Text3;
  private String mask16Text41 = "";
  private String mask16Text42 = "";
  private String mask16Text43 = "";
  private double mask16Value1 = 0.0;
  private double mask16Value2 = 0.0;
  private double mask16Value3 = 0.0;
  private double mask16Value4 = 0.0;
  private double mask16Value5 = 0.0;
  private double mask16Value6 = 0.0;
  private double mask16Value7 = 0.0;
  private double mask16Value8 = 0.0;
  private double mask16Value9 = 0.0;
  private double mask16Value10 = 0.0;
  private double mask16Value11 = 0.0;
  private double mask16Value12 = 0.0;
  private double mask16Value13 = 0.0;
  private double mask16Value14 = 0.0;
  private double mask16Value15 = 0.0;
  private double mask16Value16 = 0.0;
  private double mask16Value17 = 0.0;
  private double mask16Value18 = 0.0;
  private double mask16Value19 = 0.0;
  private double mask16Value20 = 0.0;
  private double mask16Value21 = 0.0;
  private double mask16Value22 = 0.0;
  private double mask16Value23 = 0.0;
  private double mask16Value24 = 0.0;
  private double mask16Value25 = 0.0;
  private double mask16Value26 = 0.0;
  private double mask16Value27 = 0.0;
  private double mask16Value28 = 0.0;
  private double mask16Value29 = 0.0;
  private double mask16Value30 = 0.0;
  private String text107 = "";
  private String lookAndFeelText = "";
  private String text109 = "";
  private String text110 = "";
  private String text111 = "";
  private double value112 = 0.0;
  private String text113 = "";
  private String text114 = "";
  private String text115 = "";
  private String text116 = "";
  private String text117 = "";
  private String text118 = "";
  private String text119 = "";
  private String text120 = "";

  // display == 1 returns the field value, display == 2 redisplays only changed fields.
  private Object transferMask16Fields(final int field,
    final int display)
  {
    if(maske16 == null)
      return null;

    int startIndex, endIndex;
    if(field <= 0)
    {
      startIndex = 1;
      endIndex = 44;
      ebusmain.displayAll = 0;
    }
    else
      endIndex = startIndex = field;

    for(int index = startIndex; index <= endIndex; index++)
    {
      switch (index)
      {
        case 1:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value1)
              continue;
          mask16Values[index] = new Double(mask16Value1);
          break;
        case 2:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value2)
              continue;
          mask16Values[index] = new Double(mask16Value2);
          break;
        case 3:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value3)
              continue;
          mask16Values[index] = new Double(mask16Value3);
          break;
        case 4:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value4)
              continue;
          mask16Values[index] = new Double(mask16Value4);
          break;
        case 5:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value5)
              continue;
          mask16Values[index] = new Double(mask16Value5);
          break;
        case 6:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value6)
              continue;
          mask16Values[index] = new Double(mask16Value6);
          break;
        case 7:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value7)
              continue;
          mask16Values[index] = new Double(mask16Value7);
          break;
        case 8:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value8)
              continue;
          mask16Values[index] = new Double(mask16Value8);
          break;
        case 9:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value9)
              continue;
          mask16Values[index] = new Double(mask16Value9);
          break;
        case 10:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value10)
              continue;
          mask16Values[index] = new Double(mask16Value10);
          break;
        case 11:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value11)
              continue;
          mask16Values[index] = new Double(mask16Value11);
          break;
        case 12:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value12)
              continue;
          mask16Values[index] = new Double(mask16Value12);
          break;
        case 13:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value13)
              continue;
          mask16Values[index] = new Double(mask16Value13);
          break;
        case 14:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value14)
              continue;
          mask16Values[index] = new Double(mask16Value14);
          break;
        case 15:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value15)
              continue;
          mask16Values[index] = new Double(mask16Value15);
          break;
        case 16:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value16)
              continue;
          mask16Values[index] = new Double(mask16Value16);
          break;
        case 17:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value17)
              continue;
          mask16Values[index] = new Double(mask16Value17);
          break;
        case 18:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value18)
              continue;
          mask16Values[index] = new Double(mask16Value18);
          break;
        case 19:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value19)
              continue;
          mask16Values[index] = new Double(mask16Value19);
          break;
        case 20:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value20)
              continue;
          mask16Values[index] = new Double(mask16Value20);
          break;
        case 21:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value21)
              continue;
          mask16Values[index] = new Double(mask16Value21);
          break;
        case 22:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value22)
              continue;
          mask16Values[index] = new Double(mask16Value22);
          break;
        case 23:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value23)
              continue;
          mask16Values[index] = new Double(mask16Value23);
          break;
        case 24:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value24)
              continue;
          mask16Values[index] = new Double(mask16Value24);
          break;
        case 25:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value25)
              continue;
          mask16Values[index] = new Double(mask16Value25);
          break;
        case 26:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value26)
              continue;
          mask16Values[index] = new Double(mask16Value26);
          break;
        case 27:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value27)
              continue;
          mask16Values[index] = new Double(mask16Value27);
          break;
        case 28:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value28)
              continue;
          mask16Values[index] = new Double(mask16Value28);
          break;
        case 29:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value29)
              continue;
          mask16Values[index] = new Double(mask16Value29);
          break;
        case 30:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == mask16Value30)
              continue;
          mask16Values[index] = new Double(mask16Value30);
          break;
        case 31:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text31))
              continue;
          mask16Values[index] = mask16Text31;
          break;
        case 32:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text32))
              continue;
          mask16Values[index] = mask16Text32;
          break;
        case 33:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text33))
              continue;
          mask16Values[index] = mask16Text33;
          break;
        case 34:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text34))
              continue;
          mask16Values[index] = mask16Text34;
          break;
        case 35:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text35))
              continue;
          mask16Values[index] = mask16Text35;
          break;
        case 36:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text36))
              continue;
          mask16Values[index] = mask16Text36;
          break;
        case 37:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text37))
              continue;
          mask16Values[index] = mask16Text37;
          break;
        case 38:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text38))
              continue;
          mask16Values[index] = mask16Text38;
          break;
        case 39:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text39))
              continue;
          mask16Values[index] = mask16Text39;
          break;
        case 40:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text40))
              continue;
          mask16Values[index] = mask16Text40;
          break;
        case 41:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text41))
              continue;
          mask16Values[index] = mask16Text41;
          break;
        case 42:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text42))
              continue;
          mask16Values[index] = mask16Text42;
          break;
        case 43:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text43))
              continue;
          mask16Values[index] = mask16Text43;
          break;
        case 44:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(mask16Text44))
              continue;
          mask16Values[index] = mask16Text44;
          break;
        default:
          maske16.display(index, "");
          return null;
      } // switch
      if((index > 0) && (index < 45))
      {
        if(display == 1)
          return mask16Values[index];
        maske16.display(index, mask16Values[index]);
      }
    } // for
    return null;
  }

  private void openLookAndFeelMask(final EbusSyncObject syncObj, final int accessType, final int silent, final int optimize)
  {
    int maskId;
    int exitMacro = 0;
    boolean syncWait = true;
    if(syncObj != null)
      exitMacro = syncObj.exitmacro;
    if(syncObj != null)
      syncWait = syncObj.wait;
    maskId = 1;
    synchronized(syncQueue)
    {
       syncQueue.add(new EbusMaskSync(20, syncObj, ++syncCounter, silent));
    }
    activeSubMask = 7;
    activeMask = 7;
    displayCount = 0;
    counter = 0;
    aborted = false;
    __macros(65, 0);
    if(aborted)
    {
       __notify(7, syncCounter, 1, silent);
    }

    if(aborted && accessType == 1)
      return;
    if(aborted)
      return;
    if(displayCount == 1 && blockedMaskId != 7)
      return;

    if(silent == 0)
      ebusmain.startMaskenZugriff();
    maske20 = new EbusMask(maskName, 20, 7, 0, this, ebus, handle, maskId, 17, 77, ebus.wy, ebus.wx,
    ebus.getString("@ebusicon,Look and Feel"), accessType, syncCounter, silent, ebus.eb_box_font, ebus.eb_box_style, exitMacro, syncWait, 0, 0, 66, 0, null, optimize, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    maske20.addBox("0201111068S20NN1N0100L-01-01-01", ebus.getString("Look and Feel"), 0);
    maske20.addBox("1401116068S20NN1N0100L-01-01-01", ebus.getString("Icons"), 0);
    maske20.add(false, 'L', 3.0, 12.0, 9.0, 55.0, 55, "JAJNN", lookAndFeelText, "LOOK_AND_FEEL$",
    "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "LN09N00000N00NN               J", "", 0, 0, 0, 0, 107, -1, -1);
    maske20.add(false, 'C', 15.0, 12.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("flache Icons"), "FLACHE_ICONS$", "&", "", "", "", 0, 50, 0, 0, 109, -1, -1);
    maske20.add(false, 'C', 16.0, 12.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Icons grau anzeigen"), "GRAY_ICONS$", "&", "", "", "", 0, 0, 0, 0, 110, -1, -1);
    maske20.add(false, 'T', 16.0, 33.0, 1.0, 16.0, 16, "N  NN", text111, "TEXT_TOOLTIP_ANZEIG$", "&&&&&&&&&&&&&&&&", "", "01016000               RNNNNNNNNN0160", "", 0, 0, 0, 0, 111, -1, -1);
    maske20.add(false, 'N', 16.0, 50.0, 1.0, 4.0, 4, "J  NN", "", "TOOLTIP_ZEIT", "$$$#", "", "N", "", 0, 0, 0, 0, 112, -1, -1);
    maske20.add((double)16.0, (double)55.0, (double)0.0, ebus.getString("Millisekunden"));
    transferLookAndFeelFields(-1, 0);
    ebus.startMaske(maskId, maske20, displayMode2);
  }

  private void setLookAndFeelValue(final int field, final String value)
  {
    switch (field)
    {
      case 1:
        text107 = value;
        mask20Values[field] = text107;
        break;
      case 2:
        text109 = value;
        mask20Values[field] = text109;
        break;
      case 3:
        text110 = value;
        mask20Values[field] = text110;
        break;
      case 4:
        text111 = ebusmain.__dalpha(value, 16);
        mask20Values[field] = text111;
        break;
      case 5:
        value112 = ebus.__atodVal(value);
        mask20Values[field] = new Double(value112);
        break;
    }
  }

  private Object transferLookAndFeelFields(final int field,
    final int display)
  {
    if(maske20 == null)
      return null;

    int startIndex, endIndex;
    if(field <= 0)
    {
      startIndex = 1;
      endIndex = 5;
      ebusmain.displayAll = 0;
    }
    else
      endIndex = startIndex = field;

    for(int index = startIndex; index <= endIndex; index++)
    {
      switch (index)
      {
        case 1:      // 1 String
          if(display == 2)
            if(((String)mask20Values[index]).equals(text107))
              continue;
          mask20Values[index] = text107;
          break;
        case 2:      // 1 String
          if(display == 2)
            if(((String)mask20Values[index]).equals(text109))
              continue;
          mask20Values[index] = text109;
          break;
        case 3:      // 1 String
          if(display == 2)
            if(((String)mask20Values[index]).equals(text110))
              continue;
          mask20Values[index] = text110;
          break;
        case 4:      // 1 String
          if(display == 2)
            if(((String)mask20Values[index]).equals(text111))
              continue;
          mask20Values[index] = text111;
          break;
        case 5:      // 1 Double
          if(display == 2)
            if(((Double)mask20Values[index]).doubleValue() == value112)
              continue;
          mask20Values[index] = new Double(value112);
          break;
        default:
          maske20.display(index, "");
          return null;
      } // switch
      if((index > 0) && (index < 6))
      {
        if(display == 1)
          return mask20Values[index];
        maske20.display(index, mask20Values[index]);
      }
    } // for
    return null;
  }

  private void openLogFileMask(final EbusSyncObject syncObj, final int accessType, final int silent, final int optimize)
  {
    int maskId;
    int exitMacro = 0;
    boolean syncWait = true;
    if(syncObj != null)
      exitMacro = syncObj.exitmacro;
    if(syncObj != null)
      syncWait = syncObj.wait;
    maskId = 1;
    synchronized(syncQueue)
    {
       syncQueue.add(new EbusMaskSync(25, syncObj, ++syncCounter, silent));
    }
    activeSubMask = 8;
    activeMask = 8;
    displayCount = 0;
    counter = 0;
    aborted = false;
    __macros(67, 0);
    if(aborted)
    {
       __notify(8, syncCounter, 1, silent);
    }

    if(aborted && accessType == 1)
      return;
    if(aborted)
      return;
    if(displayCount == 1 && blockedMaskId != 8)
      return;

    if(silent == 0)
      ebusmain.startMaskenZugriff();
    maske25 = new EbusMask(maskName, 25, 8, 0, this, ebus, handle, maskId, 17, 77, ebus.wy, ebus.wx,
    ebus.getString("@ebuslog.gif,Log-Datei"), accessType, syncCounter, silent, ebus.eb_box_font, ebus.eb_box_style, exitMacro, syncWait, 0, 0, 66, 0, null, optimize, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    maske25.add(false, 'A', 2.0, 22.0, 1.0, 24.0, 24, "NAJNN", text113, "LOG_DATEI$", "&&&&&&&&&&&&&&&&&&&&&&&&", "", "024", "", 0, 0, 0, 0, 113, -1, -1);
    maske25.add(false, 'B', 2.0, 50.0, 0.0, 21.0, 0, "JAJNN", clearLogText, "m025_002", "&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 51, 52, 0, 0, 0, -1, -1);
    maske25.add(false, 'E', 4.0, 3.0, 13.0, 72.0, 72, "JAJNN", text114, "LOG_DATEI_INHALT$",
      "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "0000013JJNJNNNJLN00NN               JNN", "", 53, 0, 0, 0, 114, -1, -1);
    maske25.add((double)2.0, (double)3.0, (double)18.0, ebus.getString("Name der Log-Datei"));
    transferLogFileFields(-1, 0);
    ebus.startMaske(maskId, maske25, displayMode2);
  }

  private void setLogFileValue(final int field, final String value)
  {
    switch (field)
    {
      case 1:
        text113 = ebusmain.__dalpha(value, 24);
        mask25Values[field] = text113;
        break;
      case 3:
        text114 = value;
        mask25Values[field] = text114;
        break;
    }
  }

  private Object transferLogFileFields(final int field,
    final int display)
  {
    if(maske25 == null)
      return null;

    int startIndex, endIndex;
    if(field <= 0)
    {
      startIndex = 1;
      endIndex = 3;
      ebusmain.displayAll = 0;
    }
    else
      endIndex = startIndex = field;

    for(int index = startIndex; index <= endIndex; index++)
    {
      switch (index)
      {
        case 1:      // 1 String
          if(display == 2)
            if(((String)mask25Values[index]).equals(text113))
              continue;
          text113 = ebusmain.__dalpha(text113, 24);
          mask25Values[index] = text113;
          break;
        case 2:      // 1 String
          if(display == 2)
            if(((String)mask25Values[index]).equals(clearLogText))
              continue;
          mask25Values[index] = clearLogText;
          break;
        case 3:      // 1 String
          if(display == 2)
            if(((String)mask25Values[index]).equals(text114))
              continue;
          mask25Values[index] = text114;
          break;
        default:
          maske25.display(index, "");
          return null;
      } // switch
      if((index > 0) && (index < 4))
      {
        if(display == 1)
          return mask25Values[index];
        maske25.display(index, mask25Values[index]);
      }
    } // for
    return null;
  }

  private void openSettingsMask(final EbusSyncObject syncObj, final int accessType, final int silent, final int optimize)
  {
    int maskId;
    int exitMacro = 0;
    boolean syncWait = true;
    if(syncObj != null)
      exitMacro = syncObj.exitmacro;
    if(syncObj != null)
      syncWait = syncObj.wait;
    maskId = 1;
    synchronized(syncQueue)
    {
       syncQueue.add(new EbusMaskSync(30, syncObj, ++syncCounter, silent));
    }
    activeSubMask = 9;
    activeMask = 9;
    displayCount = 0;
    counter = 0;
    aborted = false;
    __macros(65, 0);
    if(aborted)
    {
       __notify(9, syncCounter, 1, silent);
    }

    if(aborted && accessType == 1)
      return;
    if(aborted)
      return;
    if(displayCount == 1 && blockedMaskId != 9)
      return;

    if(silent == 0)
      ebusmain.startMaskenZugriff();
    maske30 = new EbusMask(maskName, 30, 9, 0, this, ebus, handle, maskId, 17, 77, ebus.wy, ebus.wx,
    ebus.getString("@ebusswitch.gif,Einstellungen"), accessType, syncCounter, silent, ebus.eb_box_font, ebus.eb_box_style, exitMacro, syncWait, 0, 0, 68, 0, null, optimize, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    maske30.addBox("0300905068S20NN1N0100L-01-01-01", ebus.getString("Sprache"), 0);
    maske30.addBox("0900914068S20NN1N0100L-01-01-01", ebus.getString("Einstellungen"), 0);

    maske30.add(false, 'M', 4.0, 19.0, 1.0, 21.0, 21, "JAJNN", text116, "SPRACHE$", "&&&&&&&&&&&&&&&&&&&&&", "", "ON10N00000N00NN               N", "", 0, 54, 0, 0, 115, -1, -1);
    maske30.add(false, 'M', 4.0, 48.0, 1.0, 19.0, 19, "JAJNN", text118, "LAND$", "&&&&&&&&&&&&&&&&&&&", "", "ON10N00000N00NN               N", "", 0, 55, 0, 0, 117, -1, -1);
    maske30.add(false, 'C', 10.0, 11.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Maske im Mainwindow zentriert anzeigen"), "MASKE_CENTER$", "&", "", "", "", 0, 0, 0, 0, 119, -1, -1);
    maske30.add(false, 'C', 11.0, 11.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Auswahleinstellungen (Select) speichern"), "SAVE_SELECT$", "&", "", "", "", 0, 0, 0, 0, 120, -1, -1);
    maske30.add(false, 'B', 13.0, 11.0, 1.1, 50.0, 0, "JAJNN", mask30Text3, "m030_005", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 56, 0, 0, 0, -1, -1);
    maske30.add((double)4.0, (double)11.0, (double)7.0, ebus.getString("Sprache"));
    maske30.add((double)4.0, (double)43.0, (double)4.0, ebus.getString("Land"));
    displayValues(-1, 0);
    ebus.startMaske(maskId, maske30, displayMode2);
  }

  private void setSettingsValue(final int field, final String value)
  {
    switch (field)
    {
      case 1:
        text115 = value;
        mask30Values[field] = text115;
        break;
      case 2:
        text117 = value;
        mask30Values[field] = text117;
        break;
      case 3:
        text119 = value;
        mask30Values[field] = text119;
        break;
      case 4:
        text120 = value;
        mask30Values[field] = text120;
        break;
    }
  }
}
