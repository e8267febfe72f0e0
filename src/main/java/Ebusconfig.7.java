import java.util.Vector;

public class Ebusconfig extends EbusProg {

	private int abortCode = 0;
	private int inputState = 0;
	private int abortRequested = 0;
	private int selectedIndex = -1;
	private boolean exitRequested = false;
	private int davor = 0;
	private int aktEbmoNr = 0;
	private String tabconName = "";
	private int handle = 0;
	private Vector syncQueue = new Vector(10,10);

	public EbusMask maske1 = null;
	public EbusMask maske5 = null;
	public EbusMask maske10 = null;
	public EbusMask maske11 = null;
	public EbusMask maske15 = null;
	public EbusMask maske16 = null;
	public EbusMask maske20 = null;
	public EbusMask maske25 = null;
	public EbusMask maske30 = null;

	private Object[] maskValues = new Object[6];
	private String auxText1;
	private String settingsText5;

	private String fixedFontName = "";
	private String propFontName = "";
	private double fontHeight = 0.0;
	private String menuFontName = "";
	private double menuFontHeight = 0.0;
	private String menuFontBold = "";
	private String menuFontItalic = "";
	private String text22 = "";
	private String text23 = "";
	private String text29 = "";
	private String text74 = "";
	private String text75 = "";
	private String text76 = "";
	private double value78 = 0.0;
	private double value84 = 0.0;
	private double value85 = 0.0;
	private double value91 = 0.0;
	private double value92 = 0.0;
	private double auxValue1 = 0.0;
	private double auxValue2 = 0.0;
	private double auxValue3 = 0.0;
	private String settingsText1 = "";
	private String settingsText2 = "";
	private String settingsText3 = "";
	private String settingsText4 = "";
	private long tabconCreated = 0L;
	private double savedHeaderSize = 0.0;
	private double savedPushDepth = 0.0;
	private long lastResult = 0L;
	private String errorText = "";
	private long escapeFlag = 0L;
	private String fontStyle = "";
	private long fontSize = 0L;
	private long fontReturnCode = 0L;
	private long auxNumber1 = 0L;
	private long auxNumber2 = 0L;
	private double auxValue4 = 0.0;
	private String auxText2 = "";
	private String auxText3 = "";
	private String auxText4 = "";
	private double auxValue5 = 0.0;
	private double auxValue6 = 0.0;
	private double auxValue7 = 0.0;
	private double auxValue8 = 0.0;
	private double auxValue9 = 0.0;
	private double auxValue10 = 0.0;
	private double auxValue11 = 0.0;
	private double auxValue12 = 0.0;
	private long auxNumber3 = 0L;
	private long auxNumber4 = 0L;
	private int[] activeMasks = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};

	// Mode 1 returns the field value, mode 2 only redisplays fields whose value changed
	private Object displayValues(int id, int marx) {
		if (maske30 == null)
			return null;
		int first;
		int last;
		if (id <= 0) {
			first = 1;
			last = 5;
			ebusmain.displayAll = 0;
		} else {
			last = id;
			first = id;
		}
		for (int field = first; field <= last; field++) {
			switch (field) {
				case 1 :
					if (marx == 2 && ((String)maskValues[field]).equals(settingsText1))
						continue;
					maskValues[field] = settingsText1;
					break;
				case 2 :
					if (marx == 2 && ((String)maskValues[field]).equals(settingsText2))
						continue;
					maskValues[field] = settingsText2;
					break;
				case 3 :
					if (marx == 2 && ((String)maskValues[field]).equals(settingsText3))
						continue;
					maskValues[field] = settingsText3;
					break;
				case 4 :
					if (marx == 2 && ((String)maskValues[field]).equals(settingsText4))
						continue;
					maskValues[field] = settingsText4;
					break;
				case 5 :
					if (marx == 2 && ((String)maskValues[field]).equals(settingsText5))
						continue;
					maskValues[field] = settingsText5;
					break;
				default :
					maske30.display(field, "");
					return null;
			}
			if (field > 0 && field < 6) {
				if (marx == 1)
					return maskValues[field];
				maske30.display(field, maskValues[field]);
			}
		}
		return null;
	}

	@Override
	public void __masken(int maskNr, EbusSyncObject e_obj, int callerMaskNr, int callerID, int tabcontrolNr) {
		int oldAbortRequested = this.abortRequested;
		{
			if (this.abortRequested != 0)
				__notifyAll();
		}
		try {
			switch (maskNr) {
				case 1 :
					showMainMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 2 :
					showFontMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 3 :
					openControlsMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 4 :
					showHighlightMenu(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 5 :
					showColorMenu(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 6 :
					buildColorMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 7 :
					openLookAndFeelMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 8 :
					openLogFileMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
				case 9 :
					openSettingsMask(e_obj, callerMaskNr, callerID, tabcontrolNr);
					break;
			}
		} catch (Exception e) {
			ebus.exception(e);
		}
		this.abortRequested = oldAbortRequested;
	}

	@Override
	public void __setAktMask(int nr, int ebmo_nr) {
		davor = nr;
		aktEbmoNr = ebmo_nr;
	}

	@Override
	public void __displayAll(int id) {
		__display(davor, id, 0);
	}

	private void repaintActiveMask() {
		switch (davor) {
			case 1 :
				maske1.repaint();
				break;
			case 2 :
				maske5.repaint();
				break;
			case 3 :
				maske10.repaint();
				break;
			case 4 :
				maske11.repaint();
				break;
			case 5 :
				maske15.repaint();
				break;
			case 6 :
				maske16.repaint();
				break;
			case 7 :
				maske20.repaint();
				break;
			case 8 :
				maske25.repaint();
				break;
			case 9 :
				maske30.repaint();
				break;
		}
		__displayAll(0);
	}

	@Override
	public void __notifyAll() {
		synchronized (syncQueue) {
			for (int i = 0; i < syncQueue.size(); i++) {
				EbusMaskSync e_obj = (EbusMaskSync)syncQueue.elementAt(i);
				if (e_obj.object != null && e_obj.menue_wait == false) {
					synchronized (e_obj.object) {
						e_obj.object.returnCode = -1;
						e_obj.object.notifyAll();
					}
				}
			}
			{
				for (int i = 0; i < syncQueue.size();) {
					if (((EbusMaskSync)syncQueue.elementAt(i)).menue_wait)
						i++;
					else
						syncQueue.removeElementAt(i);
				}
			}
		}
	}

	@Override
	public void __notify(int maskNr, int ebmo_nr, int returnCode, int tabcontrolNr) {
		synchronized (syncQueue) {
			for (int i = 0; i < syncQueue.size(); i++) {
				EbusMaskSync e_obj = (EbusMaskSync)syncQueue.elementAt(i);
				if ((e_obj.masknr == maskNr)&&(e_obj.id == ebmo_nr)&&(e_obj.menue_wait == false)) {
					if (e_obj.object != null) {
						synchronized (e_obj.object) {
							e_obj.object.returnCode = returnCode;
							e_obj.object.notifyAll();
						}
					}
					syncQueue.removeElementAt(i);
					for (int j = 0; j < syncQueue.size();) {
						EbusMaskSync e_obj1 = (EbusMaskSync)syncQueue.elementAt(j);
						if ((tabcontrolNr != 0)&&(tabcontrolNr == e_obj1.tabcontrolNr)) {
							if (e_obj1.object != null) {
								synchronized (e_obj1.object) {
									{
										e_obj1.object.returnCode = returnCode;
										e_obj1.object.notifyAll();
									}
								}
							}
							syncQueue.removeElementAt(j);
							continue;
						}
						j++;
					}
					return;
				}
			}
		}
	}

	@Override
	public Object __display(int maskNr, int id, int marx) {
		switch (maskNr) {
			case 1 :
				return accessMainMaskValue(id, marx);
			case 2 :
				return fontMaskValue(id, marx);
			case 3 :
				return displayFieldValues(id, marx);
			case 4 :
				return refreshFields(id, marx);
			case 5 :
				return fetchOrDisplay(id, marx);
			case 6 :
				return transferMask16Fields(id, marx);
			case 7 :
				return transferLookAndFeelFields(id, marx);
			case 8 :
				return transferLogFileFields(id, marx);
			case 9 :
				return displayValues(id, marx);
		}
		return null;
	}

	private void redisplayActive() {
		switch (davor) {
			case 1 :
				accessMainMaskValue(0, 2);
				break;
			case 2 :
				fontMaskValue(0, 2);
				break;
			case 3 :
				displayFieldValues(0, 2);
				break;
			case 4 :
				refreshFields(0, 2);
				break;
			case 5 :
				fetchOrDisplay(0, 2);
				break;
			case 6 :
				transferMask16Fields(0, 2);
				break;
			case 7 :
				transferLookAndFeelFields(0, 2);
				break;
			case 8 :
				transferLogFileFields(0, 2);
				break;
			case 9 :
				displayValues(0, 2);
				break;
		}
	}

	@Override
	public void __setValue(int maskNr, int id, String ebmo_ID) {
		switch (maskNr) {
			case 1 :
				applyMainAction(id, ebmo_ID);
				break;
			case 5 :
				setFontValue(id, ebmo_ID);
				break;
			case 10 :
				setFieldString(id, ebmo_ID);
				break;
			case 11 :
				setFieldValue(id, ebmo_ID);
				break;
			case 15 :
				applySetting(id, ebmo_ID);
				break;
			case 16 :
				storeValue(id, ebmo_ID);
				break;
			case 20 :
				setLookAndFeelValue(id, ebmo_ID);
				break;
			case 25 :
				setLogFileValue(id, ebmo_ID);
				break;
			case 30 :
				setSettingsValue(id, ebmo_ID);
				break;
		}
	}

	// Shows a mask and, when wait is set, blocks until it is closed and restores the previous mask state
	private int runMask(boolean wait, int maskNr, int syncId, int tabcontrolNr) {
		EbusSyncObject object = new EbusSyncObject(syncId, wait);
		int oldMask = this.davor;
		int oldEbmoNr = this.aktEbmoNr;
		int oldDisplayAll = ebusmain.displayAll;
		int oldFenr = ebusmain.e_fenr;
		int oldMnr = ebusmain.mnr;
		ebusmain.displayAll = 0;
		ebusmain.nodisplay = 0;
		inputState = 0;
		selectedIndex = -1;
		try {
			synchronized (object) {
				__masken(maskNr, object, 0, 0, tabcontrolNr);
				if (!wait)
					return 1;
				object.wait();
			}
			this.davor = oldMask;
			this.aktEbmoNr = oldEbmoNr;
			ebusmain.displayAll = oldDisplayAll;
			ebusmain.e_fenr = oldFenr;
			ebusmain.mnr = oldMnr;
		} catch (Exception e) {
			ebus.exception(e);
		}
		return object.returnCode;
	}

	// Creates the tab control only once
	private int createTabcon(int marx) {
		int rc = 0;
		double number = 0.0;
		String text = "";
		int count = 0;
		if (tabconCreated == 1L) {
			abortRequested = 0;
			if (abortRequested == 0)
				return 1;
		}
		tabconCreated = 1L;
		savedHeaderSize = ebusmain.eb_tabcon_headersize;
		ebusmain.eb_tabcon_headersize = 1.5;
		savedPushDepth = ebusmain.eb_push_depth;
		ebusmain.eb_push_depth = 1;
		ebusmain.eb_tabcon_bitmapmode = 1;
		lastResult = ebus.__tabcon(tabconName, davor, handle, this, 1, 0, -1, 0, 3.0, 2.0, 17.0, 77.0, -1, "2;3;5;7;9;8");
		if (lastResult != 0L) {
			errorText = ebus.getString("Fehler") + ebusmain.__str(1, lastResult);
			if (__macros(69, marx) == -1)
				return -1;
		}
		ebusmain.eb_tabcon_headersize = savedHeaderSize;
		ebusmain.eb_push_depth = (int)savedPushDepth;
		exitRequested = true;
		if (exitRequested)
			return -1;
		return 1;
	}

	private int showErrorBox(int marx) {
		int rc = 0;
		int count = 0;
		ebusmain.wy = 0.0;
		ebusmain.wx = 0.0;
		int answer;
		lastResult = (answer = 999 + ebusmain.__mesbox(this, 1, 0, handle, "", errorText, ebus.getString("&OK"), "1", ";",
				ebus.getString("ebusstop.gif"), 0, 1, 2, 1.0, 1.5, 10, 5, 5, 1, 0, 0, 0, -1, -1, -1)) - 999;
		if (answer == 0) {
			abortRequested = 1;
			abortCode = -1;
			return -1;
		}
		int choice = 0;
		return 1;
	}

	private int sendEscapeWithFlag(int marx) {
		int rc = 0;
		int count = 0;
		escapeFlag = 1L;
		ebusmain.__ungetchar(marx, this, 0, ebusmain.e_esc, 0);
		return 1;
	}

	private int sendEscape(int marx) {
		int rc = 0;
		int count = 0;
		ebusmain.__ungetchar(marx, this, 0, ebusmain.e_esc, 0);
		return 1;
	}

	private int chooseFixedFont(int marx) {
		int rc = 0;
		int count = 0;
		fontStyle = "";
		fontSize = (int)fontHeight;
		EbusChooseFontRetcode retcode = ebusmain.__choosefont(1, fixedFontName, fontStyle, (int)fontSize);
		fontReturnCode = retcode.returnCode;
		if (retcode.returnCode != 0) {
			fixedFontName = retcode.fontname;
			fontStyle = retcode.fontstyle;
			fontSize = retcode.fontsize;
		}
		__display(2, 1, 0);
		return 1;
	}

	private int chooseProportionalFont(int marx) {
		int rc = 0;
		int count = 0;
		fontStyle = "";
		fontSize = (int)fontHeight;
		EbusChooseFontRetcode retcode = ebusmain.__choosefont(1, propFontName, fontStyle, (int)fontSize);
		fontReturnCode = retcode.returnCode;
		if (retcode.returnCode != 0) {
			propFontName = retcode.fontname;
			fontStyle = retcode.fontstyle;
			fontSize = retcode.fontsize;
		}
		__display(2, 4, 0);
		return 1;
	}

	private int chooseMenuFont(int marx) {
		int rc = 0;
		int count = 0;
		fontStyle = "";
		if (ebusmain.__vgl(menuFontBold, 1, ebusmain.__chr(ebusmain.eb_check_y)))
			fontStyle = fontStyle + ebus.getString("fett");
		if (ebusmain.__vgl(menuFontItalic, 1, ebusmain.__chr(ebusmain.eb_check_y)))
			fontStyle = fontStyle + ebus.getString("kursiv");
		fontSize = (int)menuFontHeight;
		EbusChooseFontRetcode retcode = ebusmain.__choosefont(1, menuFontName, fontStyle, (int)fontSize);
		fontReturnCode = retcode.returnCode;
		if (retcode.returnCode != 0) {
			menuFontName = retcode.fontname;
			fontStyle = retcode.fontstyle;
			fontSize = retcode.fontsize;
		}
		menuFontHeight = fontSize;
		if (ebusmain.__inst(1, fontStyle, ebus.getString("fett")) > 0)
			menuFontBold = ebusmain.__chr(ebusmain.eb_check_y);
		else
			menuFontBold = ebusmain.__chr(ebusmain.eb_check_n);
		if (ebusmain.__inst(1, fontStyle, ebus.getString("kursiv")) > 0)
			menuFontItalic = ebusmain.__chr(ebusmain.eb_check_y);
		else
			menuFontItalic = ebusmain.__chr(ebusmain.eb_check_n);
		__displayAll(0);
		return 1;
	}

	private int setText22ToS(int marx) {
		int rc = 0;
		int count = 0;
		text22 = ebus.getString("S");
		__displayAll(0);
		return 1;
	}

	private int setText22ToA(int marx) {
		int rc = 0;
		int count = 0;
		text22 = ebus.getString("A");
		__displayAll(0);
		return 1;
	}

	private int setText22To1(int marx) {
		int rc = 0;
		int count = 0;
		text22 = "1";
		__displayAll(0);
		return 1;
	}

	private int setText22To2(int marx) {
		int rc = 0;
		int count = 0;
		text22 = "2";
		__displayAll(0);
		return 1;
	}

	private int setText22To3(int marx) {
		int rc = 0;
		int count = 0;
		text22 = "3";
		__displayAll(0);
		return 1;
	}

	private int setText22To4(int marx) {
		int rc = 0;
		int count = 0;
		text22 = "4";
		__displayAll(0);
		return 1;
	}

	private int setText22To5(int marx) {
		int rc = 0;
		int count = 0;
		text22 = "5";
		__displayAll(0);
		return 1;
	}

	private int setText23ToS(int marx) {
		int rc = 0;
		int count = 0;
		text23 = ebus.getString("S");
		__displayAll(0);
		return 1;
	}

	private int setText23ToA(int marx) {
		int rc = 0;
		int count = 0;
		text23 = ebus.getString("A");
		__displayAll(0);
		return 1;
	}

	private int setText23To1(int marx) {
		int rc = 0;
		int count = 0;
		text23 = "1";
		__displayAll(0);
		return 1;
	}

	private int setText23To2(int marx) {
		int rc = 0;
		int count = 0;
		text23 = "2";
		__displayAll(0);
		return 1;
	}

	private int setText23To3(int marx) {
		int rc = 0;
		int count = 0;
		text23 = "3";
		__displayAll(0);
		return 1;
	}

	private int setText29ToS(int marx) {
		int rc = 0;
		int count = 0;
		text29 = ebus.getString("S");
		__displayAll(0);
		return 1;
	}

	private int setText29ToA(int marx) {
		int rc = 0;
		int count = 0;
		text29 = ebus.getString("A");
		__displayAll(0);
		return 1;
	}

	private int setText29To1(int marx) {
		int rc = 0;
		int count = 0;
		text29 = "1";
		__displayAll(0);
		return 1;
	}

	private int setText29To2(int marx) {
		int rc = 0;
		int count = 0;
		text29 = "2";
		__displayAll(0);
		return 1;
	}

	private int setText29To3(int marx) {
		int rc = 0;
		int count = 0;
		text29 = "3";
		__displayAll(0);
		return 1;
	}

	private int openHighlightMenu(int marx) {
		int rc = 0;
		int count = 0;
		ebusmain.wy = 0.0;
		ebusmain.wx = 0.0;
		if (runMask(true, 4, 0, -1) == -1)
			return -1;
		return 1;
	}

	private int requestExit(int marx) {
		int rc = 0;
		int count = 0;
		exitRequested = true;
		if (exitRequested)
			return -1;
		return 1;
	}

}

//endOf(Ebusconfig)
