import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {

   public EbusIClient client;

	private int abortCode = 0;
	private int maskFlags = 0;
	private int abortFlag3 = 0;
	private int actionCode = 0;
	private int lastMaskId = -1;

	private boolean abortFlag2 = false;
	private boolean abortFlag = false;
	private boolean needIcons = false;
	private int currentLevel = 0, currentState = 0;
	private int keyIndex = 0;
	private String textValue = "";

	// ---- Werte der Schrift-Maske ----------------------------------------
	private String fixedFontName = "", text2 = "";
	private double fixedFontWidth = 0.0;
	private String propFontName = "", buttonPropFontName = "";
	private double fontHeight = 0.0, fontWidth = 0.0;
	private String menuFontName = "", buttonMenuFontName = "";
	private double menuFontHeight = 0.0;
	private String fieldFontFlag1 = "", fieldFontFlag2 = "", fieldFontFlag4 = "", selectFontStyle = "", fieldFontValue = "", text12 = "", menuFontValue = "", fieldTypeValue = "", selectFontFlag4 = "", boldFlag = "", italicFlag = "";

   private String fileName1, cancelButtonText, defaultButtonText, emptyTextA, emptyTextB, emptyTextC, emptyTextD, emptyTextE, emptyTextF, fieldValueRow16, fileNameI, fileNameJ, colorDialogTitleA, colorDialogTitleB, colorDialogTitleC, colorDialogTitleD, colorDialogTitleE, colorDialogTitleF, colorDialogTitleG, colorDialogTitleH, colorDialogTitleI, colorDialogTitleJ, colorDialogTitleK, colorDialogTitleL, colorDialogTitleM, colorDialogTitleN, colorDialogTitleO, colorDialogTitleP, colorDialogTitleQ, colorDialogTitleR, colorDialogTitleS, fontNameT, fontNameU, fontNameV;

	// ---- Eigenes Subroutine-Objekt --------------------------------------
	public EbusSubProg esp = null;

	public EbusOnKey[] onKey;

	// ---- Maskennummern fuer alle hier beruecksichtigten Masken -----------
	private int mainMaskId = -1, fontMaskId = -1, mask3Handle = -1, mask4Handle = -1, mask5Handle = -1, mask6Handle = -1, mask7Handle = -1, mask8Handle = -1, mask9Handle = -1;

	// ---- Feldwerte der Masken -------------------------------------------
	private Object[] fileNameValues = new Object[3], fontValues = new Object[25], mask3Values = new Object[41], mask4Values = new Object[10], mask5Values = new Object[49], mask6Values = new Object[45], mask7Values = new Object[6], mask8Values = new Object[4], mask9Values = new Object[6];

	private Vector syncQueue = new Vector(10, 10),maskFields = new Vector(10, 10),extraList = new Vector(10, 10),pendingEvents = new Vector(10, 10),boxData = new Vector( 10, 10);
   private Object syncLock = new Object();
	private int syncCounter = 0;

   public Object mainprog;
   public int ebusSubProgNr = 0;
	public int exitcode = 1;

	// ---- Subroutinen-Namen -----------------------------------------------
	private String maskTitle = "";

	public Ebusconfig_2T(Ebus ebus_ptr, EbusIClient client, Object mainprog)
	throws Exception
	{
		ebus = ebus_ptr;
		ebusmain = (EbusMain)ebus;
		this.mainprog = mainprog;
		this.client = client;
		int z;

		onKey = new EbusOnKey[ebusmain.onKeySize];
		for (z=0;z<ebusmain.onKeySize;z++)
			onKey[z] = new EbusOnKey(z,0,"");

		maskTitle = "ebusconfig";

		ebusSubProgNr = ebusmain.addSubProg(new EbusSubProg(ebus, maskTitle, this));

		initEmpty();
		initStrings();
		initEmpty();
	}

	private int addIntVar(int key, int quad)
	throws Exception
	{
		extraList.add(new EbusClientVar(key, quad));
		return(quad);
	}

	private String addStringVar(int key, String quad)
	throws Exception
	{
		extraList.add(new EbusClientVar(key, quad));
		return(quad);
	}
	private void setFieldEnabled(int onfu, int enabled, int pos)
	throws Exception
	{
		if (ebus.eb_displaymode == 0)
		{
			// ---- Pruefung, ob dieses Feld bereits eingetragen ist -----------
			for (int z = extraList.size() - 1; z >= 0; --z)
			{
				if (extraList.elementAt(z) instanceof EbusEnableField)
				{
					EbusEnableField mt = (EbusEnableField)extraList.elementAt(z);
					if ((mt.uprognr == keyIndex) && (mt.masknr == onfu) && (mt.feldnr == pos))
					{
						if (mt.kz == enabled)
							return;
						break;
					}
				}
			}
			extraList.add(new EbusEnableField(keyIndex, onfu, enabled, pos));
		}
		else
			client.enableField(onfu, enabled, pos);
	}

	private void setFieldValue(int onfu, int pos, int row, Object wert)
	throws Exception
	{
		if ((onfu < 0) || ((onfu == 0) && (ebus.eb_displaymode != 0)))
		{
			if (row == 1)
				pendingEvents = new Vector(30, 10);
			pendingEvents.add(wert);
		}
		else if (ebus.eb_displaymode == 0)
			extraList.add(new EbusDisplayField(keyIndex, pos, row, wert));
		else
			client.maskeSetText(pos, row, wert);
	}

	@Override
	public int subbegin()
	throws Exception
	{
		int status = 1;
		exitcode = 1;
		currentLevel = 0;
		currentState = 0;
		abortCode = -99;
		abortFlag2 = false;
		abortFlag = false;
		abortFlag3 = 0;
		EbusSubProg tp = new EbusSubProg(ebus, "Ebusconfig", this);
		keyIndex = ebusmain.unterprogramme.size();
		ebusmain.unterprogramme.add(tp);
		Object tobj = null;
		maskFlags = 1;
		ebusmain.__onfu(-99, keyIndex, onKey, 0, "");
		if (status == -1)
			return exitcode;
		if ( (!abortFlag2) && (abortFlag3 == 0) )
		{
			actionCode = 0;
			abortFlag2 = false;
			EbusMacroRetcode res = starteMacro(57, new EbusMacroData(ebus, 64, -1, true));
			int localRetcode = res.retcode;
			client.verarbeite_macroretcode_cl(res.getBytes(ebus));
			if (res.endprog)
				return exitcode;
			if (localRetcode == -1)
				return exitcode;

			if (abortCode <= 0)
				abortCode = 1;
		}
		if ( (!abortFlag2) && (abortFlag3 == 0) )
		{
			if (abortCode != 0)
			{
				runSyncMask(true, abortCode, 0, -1);
			}
		}
		// ---- Warten auf alle Synchronisationsmasken -----------------            
		if (syncQueue.size() > 0)
		{
			try
			{
				synchronized (syncLock)
				{
					syncLock.wait();
				}
			}
			catch (Exception ex)
			{
				ebus.exception(ex);
			}
		}
		return exitcode;
	}

	private void showMainMask(EbusSyncObject sobj, int idx, int displayMode, int list_es)
	throws Exception
	{
		int tpress_ok = 0;
		boolean twait = true;
		if (sobj != null)
			tpress_ok = sobj.exitmacro;
		if (sobj != null)
			twait = sobj.wait;

		synchronized (syncQueue)
		{
			syncCounter++;
			syncQueue.add(new EbusMaskSync(1, sobj, syncCounter, displayMode));
		}
		currentState = 1;
		currentLevel = 1;
		if (displayMode == 0)
			ebusmain.startMaskenZugriff();

		EbusOnKey[] onKeys = null;
		if (ebusmain.onKey_changed)
		{
			ebusmain.onKey_changed = false;
			onKeys = (EbusOnKey[])(ebusmain.onKeyVector.elementAt(keyIndex));
		}
		Vector oldExtra = extraList;
		extraList = new Vector(10, 10);
		Vector oneventList = ebusmain.onEvent_changed;
		ebusmain.onEvent_changed = null;
		mainMaskId = client.maske(maskTitle, 1, 1, keyIndex, 1, 22, 80,
			ebus.wy, ebus.wx, ebus.getString("Programm-Konfiguration"), idx, syncCounter,
			displayMode, ebus.eb_box_font, ebus.eb_box_style, tpress_ok, twait, 0, 0, 0, 0, null,
			list_es, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode,
			onKeys, oneventList, oldExtra);

		// ---- Boxen ----------------------------------
		boxData = new Vector(1, 1);
		
		// ---- Autofelder anlegen -------------------------------------------   
		maskFields = new Vector(30, 10);
		maskFields.add(new EbusMaskAddField('B', 21, 21, 0, 17, 0, "JAJNN", 
			fileName1, "m001_001", "&&&&&&&&&&&&&&&&&", "", 
			"EBUS_TYPE_01;;;;J;J;L;A;;", "", 1, 2, 0, 0, 0, -1, -1));
		maskFields.add(new EbusMaskAddField('B', 21, 42, 0, 17, 0, "JAJNN", 
			cancelButtonText, "m001_002", "&&&&&&&&&&&&&&&&&", "", 
			"EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 3, 0, 0, 0, -1, -1));
		refreshFileNames(-1, 0);   

		client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd( 
			mainMaskId, maskFields, pendingEvents, boxData, ebusmain.pendingItems, 1, maskFlags)));
		ebusmain.pendingItems = new Vector(10, 10);
		return;
	}

	private void handleElse(int when, String input) {
		switch (when)
		{
			default:
				return;
		}
	}

	private Object refreshFileNames(int onfu, int typ)
	throws Exception
	{
		int xx, onfu_a, onfu_b;
		if (mainMaskId == -1)
			return null;
		// ---- Alles setzen --------------------------------------------
		if (onfu <= 0)
		{
			onfu_a = 1;
			onfu_b = 2;
			ebusmain.displayAll = 0;
		}
		else
		{
			onfu_a = onfu;
			onfu_b = onfu;
		}
		for (xx = onfu_a; xx <= onfu_b; xx++)
		{
			switch (xx)
			{
				// ---- Anzeigefelder in Maske  --------------------------------------      
				case 1:
				if ((typ != 2) || (!( (String)fileNameValues[xx]).equals(fileName1)))
					fileNameValues[xx] = fileName1;
				else                                
					continue;
				break;
				case 2:
				if ((typ != 2) || (!( (String)fileNameValues[xx]).equals(cancelButtonText)))
					fileNameValues[xx] = cancelButtonText;
				else                                
					continue;
				break;
				default:
				setFieldValue(onfu, 1, xx, "");
				return null;
			}
			if ((xx > 0) && (xx < 3))
			{
				if (typ == 1)
					return fileNameValues[xx];
				setFieldValue(onfu, 1, xx, fileNameValues[xx]);
			}
		}
		// ---- Felder senden --------------------------------------------   
		if ((onfu == -2) || ((onfu == 0) && (ebus.eb_displaymode != 0)))
			client.maskeSendText(mainMaskId, pendingEvents);
		return null;

	}

	private void showFontMask(EbusSyncObject sobj, int idx, int displayMode, int list_es)
	throws Exception
	{
		int tpress_ok = 0;
		boolean twait = true;
		if (sobj != null)
			tpress_ok = sobj.exitmacro;
		if (sobj != null)
			twait = sobj.wait;
		Object tobj1;

		synchronized (syncQueue)
		{
			syncCounter++;
			syncQueue.add(new EbusMaskSync(5, sobj, syncCounter, displayMode));
		}
		currentState = 2;
		currentLevel = 2;

		// ---- Before-Subroutinen der naechsten Maske ---------------------------      
		abortFlag3 = 0;
		actionCode = 0;
		this.abortFlag2 = false;
		__macros(58, 0);
		if (this.abortFlag2)
			__notify(2, syncCounter, 1, displayMode);
		if ( (this.abortFlag2) && (idx == 1) )
      		return;
		if ( (this.abortFlag2) )
      		return;
		if ( (abortFlag3 == 1) && (abortCode != 2) )
      		return;
		if (displayMode == 0)
			ebusmain.startMaskenZugriff();

		EbusOnKey[] onKeys = null;
		if (ebusmain.onKey_changed)
		{
			ebusmain.onKey_changed = false;
			onKeys = (EbusOnKey[])(ebusmain.onKeyVector.elementAt(keyIndex));
		}
		Vector oldExtra = extraList;
		extraList = new Vector(10, 10);
		Vector oneventList = ebusmain.onEvent_changed;
		ebusmain.onEvent_changed = null;
		fontMaskId = client.maske(maskTitle, 5, 2, keyIndex, 1, 17, 77,
			ebus.wy, ebus.wx, ebus.getString("@ebusfont.gif,Schrift/Style"), idx, syncCounter,
			displayMode, ebus.eb_box_font, ebus.eb_box_style, tpress_ok, twait, 0, 0, 59, 0, null,
			list_es, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode,
			onKeys, oneventList, oldExtra);

		// ---- Boxen ----------------------------------
		boxData = new Vector(1, 1);
		tobj1 = new EbusBoxData("0200309075S20NN1N0100L-01-01-01",
			ebus.getString("Schriften"), 0);
		boxData.add(tobj1);
		tobj1 = new EbusBoxData("1200316075S20NN1N0100L-01-01-01",
			ebus.getString("Schriftarten"), 0);
		boxData.add(tobj1);
		
		// ---- Autofelder anlegen -------------------------------------------   
		maskFields = new Vector(30, 10);
		maskFields.add(new EbusMaskAddField('A', 3, 35, 1, 18, 18, "JAJNN", 
			fixedFontName, "FIXED_FONT$", "&&&&&&&&&&&&&&&&&&", "", 
			"018", "", 0, 0, 0, 0, 1, -1, -1));
		maskFields.add(new EbusMaskAddField('B', 3, 58, 1, 14, 0, "JAJNN", 
			text2, "BUTTON_FIXED_FONT$", "&&&&&&&&&&&&&&", "", 
			"ebusfont.gif;1;;;J;J;L;A;;", "", 0, 4, 0, 0, 2, -1, -1));
		maskFields.add(new EbusMaskAddField('N', 4, 35, 1, 5, 5, "J  NN", 
			"", "FIXED_FONT_BREITE", "$#.##", "", 
			"N", "", 0, 0, 0, 0, 3, -1, -1));
		maskFields.add(new EbusMaskAddField('A', 5, 35, 1, 18, 18, "JAJNN", 
			propFontName, "PROP_FONT$", "&&&&&&&&&&&&&&&&&&", "", 
			"018", "", 0, 0, 0, 0, 4, -1, -1));
		maskFields.add(new EbusMaskAddField('B', 5, 58, 1, 14, 0, "JAJNN", 
			buttonPropFontName, "BUTTON_PROP_FONT$", "&&&&&&&&&&&&&&", "", 
			"ebusfont.gif;1;;;J;J;L;A;;", "", 0, 5, 0, 0, 5, -1, -1));
		maskFields.add(new EbusMaskAddField('N', 6, 35, 1, 2, 2, "J  NN", 
			"", "SCHRIFT_HOEHE", "$#", "", 
			"N", "", 0, 0, 0, 0, 6, -1, -1));
		maskFields.add(new EbusMaskAddField('N', 7, 35, 1, 5, 5, "J  NN", 
			"", "SCHRIFT_BREITE", "$#.##", "", 
			"N", "", 0, 0, 0, 0, 7, -1, -1));
		maskFields.add(new EbusMaskAddField('A', 8, 35, 1, 18, 18, "JAJNN", 
			menuFontName, "MENUE_FONT$", "&&&&&&&&&&&&&&&&&&", "", 
			"", "", 0, 0, 0, 0, 8, -1, -1));
		maskFields.add(new EbusMaskAddField('B', 8, 58, 1, 14, 0, "JAJNN", 
			buttonMenuFontName, "BUTTON_MENUE_FONT$", "&&&&&&&&&&&&&&", "", 
			"ebusfont.gif;1;;;J;J;L;A;", "", 0, 6, 0, 0, 9, -1, -1));
		maskFields.add(new EbusMaskAddField('N', 9, 35, 1, 2, 2, "J  NN", 
			"", "MENUE_FONTHOEHE", "$#", "", 
			"N", "", 0, 0, 0, 0, 10, -1, -1));
		maskFields.add(new EbusMaskAddField('R', 13, 20, 0, 1, 1, "JAJNN", 
			ebus.getString("Fixed Font"), "SCHRIFTART_FELDER$", "&", "F", 
			"", "", 0, 0, 0, 0, 11, -1, -1));
		maskFields.add(new EbusMaskAddField('R', 13, 33, 0, 1, 1, "JAJNN", 
			ebus.getString("Proportionalschrift"), "SCHRIFTART_FELDER$", "&", "P", 
			"", "", 0, 0, 0, 0, 11, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 13, 54, 0, 1, 1, "JAJNN", 
			ebus.getString("Fett"), "FETT_FELDER$", "&", "", 
			"", "", 0, 0, 0, 0, 12, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 13, 64, 0, 1, 1, "JAJNN", 
			ebus.getString("Kursiv"), "KURSIV_FELDER$", "&", "", 
			"", "", 0, 0, 0, 0, 13, -1, -1));
		maskFields.add(new EbusMaskAddField('R', 14, 20, 0, 1, 1, "JAJNN", 
			ebus.getString("Fixed Font"), "SCHRIFTART_TEXTE$", "&", "F", 
			"", "", 0, 0, 0, 0, 14, -1, -1));
		maskFields.add(new EbusMaskAddField('R', 14, 33, 0, 1, 1, "JAJNN", 
			ebus.getString("Proportionalschrift"), "SCHRIFTART_TEXTE$", "&", "P", 
			"", "", 0, 0, 0, 0, 14, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 14, 54, 0, 1, 1, "JAJNN", 
			ebus.getString("Fett"), "FETT_TEXTE$", "&", "", 
			"", "", 0, 0, 0, 0, 15, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 14, 64, 0, 1, 1, "JAJNN", 
			ebus.getString("Kursiv"), "KURSIV_TEXTE$", "&", "", 
			"", "", 0, 0, 0, 0, 16, -1, -1));
		maskFields.add(new EbusMaskAddField('R', 15, 20, 0, 1, 1, "JAJNN", 
			ebus.getString("Fixed Font"), "SCHRIFTART_SELECT$", "&", "F", 
			"", "", 0, 0, 0, 0, 17, -1, -1));
		maskFields.add(new EbusMaskAddField('R', 15, 33, 0, 1, 1, "JAJNN", 
			ebus.getString("Proportionalschrift"), "SCHRIFTART_SELECT$", "&", "P", 
			"", "", 0, 0, 0, 0, 17, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 15, 54, 0, 1, 1, "JAJNN", 
			ebus.getString("Fett"), "FETT_SELECT$", "&", "", 
			"", "", 0, 0, 0, 0, 18, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 15, 64, 0, 1, 1, "JAJNN", 
			ebus.getString("Kursiv"), "KURSIV_SELECT$", "&", "", 
			"", "", 0, 0, 0, 0, 19, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 16, 54, 0, 1, 1, "JAJNN", 
			ebus.getString("Fett"), "FETT_MENUE$", "&", "", 
			"", "", 0, 0, 0, 0, 20, -1, -1));
		maskFields.add(new EbusMaskAddField('C', 16, 64, 0, 1, 1, "JAJNN", 
			ebus.getString("Kursiv"), "KURSIV_MENUE$", "&", "", 
			"", "", 0, 0, 0, 0, 21, -1, -1));
		// ---- Texte der Maske -------------------------------------------
		maskFields.add(new EbusMaskAddText(3, 4, 30, 
			ebus.getString("Fixed Font")));
		maskFields.add(new EbusMaskAddText(4, 4, 30, 
			ebus.getString("Breite des Fixed Font")));
		maskFields.add(new EbusMaskAddText(4, 41, 0, 
			ebus.getString("(1,00 = Standard)")));
		maskFields.add(new EbusMaskAddText(5, 4, 30, 
			ebus.getString("Proportionalschrift")));
		maskFields.add(new EbusMaskAddText(6, 4, 30, 
			ebus.getString("Höhe der Proportionalschrift")));
		maskFields.add(new EbusMaskAddText(6, 38, 0, 
			ebus.getString("Punkt")));
		maskFields.add(new EbusMaskAddText(7, 4, 30, 
			ebus.getString("Breite der Proportionalschrift")));
		maskFields.add(new EbusMaskAddText(7, 41, 0, 
			ebus.getString("(1,00 = Standard)")));
		maskFields.add(new EbusMaskAddText(8, 4, 30, 
			ebus.getString("Menueschrift")));
		maskFields.add(new EbusMaskAddText(9, 4, 30, 
			ebus.getString("Höhe der Menueschrift")));
		maskFields.add(new EbusMaskAddText(9, 38, 0, 
			ebus.getString("Punkt")));
		maskFields.add(new EbusMaskAddText(13, 4, 15, 
			ebus.getString("Maskenfelder")));
		maskFields.add(new EbusMaskAddText(14, 4, 15, 
			ebus.getString("Maskentexte")));
		maskFields.add(new EbusMaskAddText(15, 4, 15, 
			ebus.getString("Auswahl (Select)")));
		maskFields.add(new EbusMaskAddText(16, 4, 49, 
			ebus.getString("Menue")));
		cacheValue( -1, 0);
		client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd( 
			fontMaskId, maskFields, pendingEvents, boxData, ebusmain.pendingItems, 1, maskFlags)));

		ebusmain.pendingItems = new Vector(10, 10);
		return;
	}

	private void setFontValue(int fieldIndex, String input) {
		switch (fieldIndex)
		{
			case 1:
			fontValues[fieldIndex] = fixedFontName = ebusmain.__dalpha(input, 18);
			break;
			case 3:
			fontValues[fieldIndex] = new Double(fixedFontWidth = ebus.__atodVal(input));
			break;
			case 4:
			fontValues[fieldIndex] = propFontName = ebusmain.__dalpha(input, 18);
			break;
			case 6:
			fontValues[fieldIndex] = new Double(fontHeight = ebus.__atodVal(input));
			break;
			case 7:
			fontValues[fieldIndex] = new Double(fontWidth = ebus.__atodVal(input));
			break;
			case 8:
			fontValues[fieldIndex] = menuFontName = ebusmain.__dalpha(input, 18);
			break;
			case 10:
			fontValues[fieldIndex] = new Double(menuFontHeight = ebus.__atodVal(input));
			break;
			case 11:
			fontValues[fieldIndex] = this.fieldFontFlag1 = input;
			break;
			case 12:
			fontValues[fieldIndex] = this.fieldFontFlag1 = input;
			break;
			case 13:
			fontValues[fieldIndex] = fieldFontFlag2 = input;
			break;
			case 14:
			fontValues[fieldIndex] = fieldFontFlag4 = input;
			break;
			case 15:
			fontValues[fieldIndex] = selectFontStyle = input;
			break;
			case 16:
			fontValues[fieldIndex] = selectFontStyle = input;
			break;
			case 17:
			fontValues[fieldIndex] = fieldFontValue = input;
			break;
			case 18:
			fontValues[fieldIndex] = text12 = input;
			break;
			case 19:
			fontValues[fieldIndex] = menuFontValue = input;
			break;
			case 20:
			fontValues[fieldIndex] = menuFontValue = input;
			break;
			case 21:
			fontValues[fieldIndex] = fieldTypeValue = input;
			break;
			case 22:
			fontValues[fieldIndex] = selectFontFlag4 = input;
			break;
			case 23:
			fontValues[fieldIndex] = boldFlag = input;
			break;
			case 24:
			fontValues[fieldIndex] = italicFlag = input;
			break;
		}
	}
}
