import java.util.Vector;

public class Ebusconfig extends EbusProg {

	private int blockedMaskId = 0;
	private int displayMode2 = 0;
	private int counter = 0;
	private int maskenZugriffId = 0;
	private boolean macroCancelled = false;
	private int maskPhase = 0;
	private int maskState = 0;

	private String maskName = "";
	private int activeSubMask = 0;
	private Vector syncList = new Vector<>(10, 10);
	private int syncCounter = 0;
	
	public EbusMask maske10 = null;
	private String defaultButtonText;
	private String hintTextA;
	private String hintTextB;
	private String hintTextC;
	private String hintTextD;
	private String hintTextE;
	private String hintTextF;
	private String highlightCaption;
	private int[] boxIndexes = { 0, 1, 5, 10, 11, 15, 16, 20, 25, 30 };
	
	private void openControlsMask(EbusSyncObject syncObject,
			int displayMode, int id, int hiliteMode) {

		int exitMacro = 0;
		boolean wait = true;
		if (syncObject != null) {
			exitMacro = syncObject.exitmacro;
		}
		if (syncObject != null) {
			wait = syncObject.wait;
		}

		int maske = 1;

		synchronized (syncList) {
			syncList.add(new EbusMaskSync(10, syncObject, ++syncCounter, id));
		}
		maskState = 3;
		maskPhase = 3;
		counter = 0;
		maskenZugriffId = 0;
		macroCancelled = false;

		// a macro may cancel opening the mask
		__macros(60, 0);
		if (macroCancelled) {
			__notify(3, syncCounter, 1, id);
		}
		if (macroCancelled && displayMode == 1) {
			return;
		}
		if (macroCancelled) {
			return;
		}
		if (counter == 1 && blockedMaskId != 3) {
			return;
		}

		if (id == 0) {
			ebusmain.startMaskenZugriff();
		}

		maske10 = new EbusMask(maskName, 10, 3, 0, this,
				ebus, activeSubMask,
				maske, 17, 77, ebus.wy, ebus.wx,
				ebus.getString("@ebuscontrol.gif,Controls"), // caption
				displayMode, syncCounter, id, ebus.eb_box_font,
				ebus.eb_box_style, exitMacro, wait, 0, 0, 61,
				0, null, hiliteMode, ebus.eb_hilitemode,
				ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti,
				ebusmain.eb_num_field_mode);

		maske10.addBox("0200316021S20NN1N0100L-01-01-01", ebus
				.getString("Buttons"), 0);
		maske10.addBox("0202412038S20NN1N0100L-01-01-01", ebus
				.getString("Checkboxen"), 0);
		maske10.addBox("0204112055S20NN1N0100L-01-01-01", ebus
				.getString("Radiobuttons"), 0);
		maske10.addBox("0205812075S20NN1N0100L-01-01-01", ebus
				.getString("TabControls"), 0);

		maske10.add(false, 'R', 3.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 3.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				defaultButtonText, "m010_002",
				"&&&&&&&&&&&&&", "", "", "", 0, 7, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 5.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 5.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				hintTextA, "m010_004",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 8, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 7.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 7.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				hintTextB, "m010_008",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 9, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 9.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 9.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				hintTextC, "m010_010",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 10, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 11.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 11.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				hintTextD, "m010_012",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 11, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 13.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "4", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 13.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				hintTextE, "m010_014",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 0, 12, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 15.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "5", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 15.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				hintTextF, "m010_016",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_05;;;;J;J;L;A;;", "", 0, 13, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 3.0, 25.0, 0.0, 1.0, 1, "JAJNN", "",
				"CHECKBOX_TYP$", "&", "S", "", "", 0, 0, 0, 0, 23, -1, -1);
		maske10.add(false, 'C', 3.0, 29.0, 0.0, 1.0, 1, "JAJNN", "",
				"HCS$", "&", "", "", "", 0, 14, 0, 0, 24, -1, -1);

		maske10.add(false, 'R', 5.0, 25.0, 0.0, 1.0, 1, "JAJNN", "",
				"CHECKBOX_TYP$", "&", "A", "", "", 0, 0, 0, 0, 23, -1, -1);
		maske10.add(false, 'C', 5.0, 29.0, 0.0, 1.0, 1, "JAJNN", "",
				"HCA$", "&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 15, 0,
				0, 25, -1, -1);

		maske10.add(false, 'R', 7.0, 25.0, 0.0, 1.0, 1, "JAJNN", "",
				"CHECKBOX_TYP$", "&", "1", "", "", 0, 0, 0, 0, 23, -1, -1);
		maske10.add(false, 'C', 7.0, 29.0, 0.0, 1.0, 1, "JAJNN", "",
				"HC1$", "&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 16, 0,
				0, 26, -1, -1);

		maske10.add(false, 'R', 9.0, 25.0, 0.0, 1.0, 1, "JAJNN", "",
				"CHECKBOX_TYP$", "&", "2", "", "", 0, 0, 0, 0, 23, -1, -1);
		maske10.add(false, 'C', 9.0, 29.0, 0.0, 1.0, 1, "JAJNN", "",
				"HC2$", "&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 17, 0,
				0, 27, -1, -1);

		maske10.add(false, 'R', 11.0, 25.0, 0.0, 1.0, 1, "JAJNN", "",
				"CHECKBOX_TYP$", "&", "3", "", "", 0, 0, 0, 0, 23, -1, -1);
		maske10.add(false, 'C', 11.0, 29.0, 0.0, 1.0, 1, "JAJNN", "",
				"HC3$", "&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 18, 0,
				0, 28, -1, -1);

		maske10.add(false, 'R', 3.0, 42.0, 0.0, 1.0, 1, "JAJNN", "",
				"RADIOBUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 29, -1, -1);
		maske10.add(false, 'R', 3.0, 46.0, 0.0, 1.0, 1, "JAJNN", "",
				"HR$", "&", "S", "", "", 0, 19, 0, 0, 30, -1,
				-1);

		maske10.add(false, 'R', 5.0, 42.0, 0.0, 1.0, 1, "JAJNN", "",
				"RADIOBUTTON_TYP$", "&", "A", "", "", 0, 0, 0,
				0, 29, -1, -1);
		maske10.add(false, 'R', 5.0, 46.0, 0.0, 1.0, 1, "JAJNN", "",
				"HR$", "&", "A",
				"EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 20, 0,
				0, 30, -1, -1);

		maske10.add(false, 'R', 7.0, 42.0, 0.0, 1.0, 1, "JAJNN", "",
				"RADIOBUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 29, -1, -1);
		maske10.add(false, 'R', 7.0, 46.0, 0.0, 1.0, 1, "JAJNN", "",
				"HR$", "&", "1",
				"EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21, 0, 0, 30, -1,
				-1);

		maske10.add(false, 'R', 9.0, 42.0, 0.0, 1.0, 1, "JAJNN", "",
				"RADIOBUTTON_TYP$", "&", "2", "", "", 0, 0, 0,
				0, 29, -1, -1);
		maske10.add(false, 'R', 9.0, 46.0, 0.0, 1.0, 1, "JAJNN", "",
				"HR$", "&", "2",
				"EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 22, 0, 0,
				30, -1, -1);

		maske10.add(false, 'R', 11.0, 42.0, 0.0, 1.0, 1, "JAJNN", "",
				"RADIOBUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 29, -1, -1);
		maske10.add(false, 'R', 11.0, 46.0, 0.0, 1.0, 1, "JAJNN", "",
				"HR$", "&", "3",
				"EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 23, 0, 0,
				30, -1, -1);

		maske10.add(false, 'R', 3.0, 59.0, 0.0, 1.0, 1, "JAJNN", ebus
				.getString("Reiter oben"), "TABCON$", "&", "1", "", "", 0, 0,
				0, 0, 31, -1, -1);
		maske10.add(false, 'R', 5.0, 59.0, 0.0, 1.0, 1, "JAJNN", ebus
				.getString("Reiter unten"), "TABCON$", "&", "2", "", "", 0, 0,
				0, 0, 31, -1, -1);
		maske10.add(false, 'R', 7.0, 59.0, 0.0, 1.0, 1, "JAJNN", ebus
				.getString("Reiter links"), "TABCON$", "&", "3", "", "", 0, 0,
				0, 0, 31, -1, -1);
		maske10.add(false, 'R', 9.0, 59.0, 0.0, 1.0, 1, "JAJNN", ebus
				.getString("Reiter rechts"), "TABCON$", "&", "4", "", "",
				0, 0, 0, 0, 31, -1, -1);
		maske10.add(false, 'C', 14.0, 24.0, 0.0, 1.0, 1, "JAJNN", ebus
				.getString("Feld markieren beim Ansprung"), "FIELDMARK$", "&",
				"", "EBUS_TYPE_00;;;;J;J;L;A;;", "", 0, 0, 0, 0, 32, -1, -1);
		maske10.add(false, 'B', 16.0, 24.0, 1.1, 36.0, 0, "JAJNN",
				highlightCaption, "m010_102",
				"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "",
				"EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 24, 0, 0, 0, -1, -1);

		maske10.add(3.0, 32.0, 9.0, ebus.getString("Stand."));
		maske10.add(3.0, 49.0, 9.0, ebus.getString("Stand."));

		displayFieldValues(-1, 0);

		ebus.startMaske(maske, maske10, displayMode2);

	}

	private Object[] fieldValues2 = new Object[41];
	private String text22 = "";
	private String text23 = "";
	private String text24 = "";
	private String text25 = "";
	private String text26 = "";
	private String text27 = "";
	private String text28 = "";
	private String text29 = "";
	private String text30 = "";
	private String text31 = "";
	private String text32 = "";
	
	/**
	 * Feldwerte setzen
	 * 
	 * @param field
	 * @param value
	 */
	private void setFieldString(int field, String value) {

		switch (field) {
		case (1): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (3): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (5): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
 		}
		case (7): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (9): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (11): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (13): {
			text22 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (15): {
			text23 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (16): {
			text24 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (17): {
			text23 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (18): {
			text25 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (19): {
			text23 = value;
			fieldValues2[field] = value ;
			break;
		}

		case (20): {
			text26 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (21): {
			text23 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (22): {
			text27 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (23): {
			text23 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (24): {
			text28 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (25): {
			text29 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (26): {
			text30 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (27): {
			text29 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (28): {
			text30 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (29): {
			text29 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (30): {
			text30 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (31): {
			text29 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (32): {
			text30 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (33): {
			text29 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (34): {
			text30 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (35): {
			text31 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (36): {
			text31 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (37): {
			text31 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (38): {
			text31 = value;
			fieldValues2[field] = value ;
			break;
		}
		case (39): {
			text32 = value;
			fieldValues2[field] = value ;
			break;
		}
		}

	}

	
	/**
	 * 
	 * Feldwerte anzeigen
	 * 
	 * @param fldno feldnummer
	 * @param mode 1 - Rueckgabe des Wertes, 2 - nur wenn sich geaendert hat
	 */
	private Object displayFieldValues(int fldno, int mode) {

		if (maske10 == null) {
			return null;
		}
		int start = 1;
		int end = 40;
		if (fldno > 0) {
			start = fldno;
			end = fldno;
		} else {
			ebusmain.displayAll = 0;
		}

		for (int field = start; field <= end; field++) {
			switch (field) {
			case (1): {
				if (mode == 2 && fieldValues2[field].equals(text22) ) {
					continue;
				}
				fieldValues2[field] = text22;
				break;
			}
			case (2): {
				if (mode == 2 && fieldValues2[field].equals(defaultButtonText) ) {
					continue;
				}
				fieldValues2[field] = defaultButtonText;
				break;
			}
			case (3): {
				if (mode == 2 && fieldValues2[field].equals(text22) ) {
					continue;
				}
				fieldValues2[field] = text22;
				break;
			}
			case (4): {
				if (mode == 2 && fieldValues2[field].equals(hintTextA) ) {
					continue;
				}
				fieldValues2[field] = hintTextA ;
				break;
			}
			case (5): {
				if (mode == 2 && fieldValues2[field].equals(text22)  ) {
					continue;
				}
				fieldValues2[field] = text22;
				break;
			}
			case (6): {
				if (mode == 2 && fieldValues2[field].equals(hintTextB)  ) {
					continue;
				}
				fieldValues2[field] = hintTextB ;
				break;
			}
			case (7): {
				if (mode == 2 && fieldValues2[field].equals(text22)  ) {
					continue;
				}
				fieldValues2[field] = text22;
				break;
			}
			case (8): {
				if (mode == 2 && fieldValues2[field].equals(hintTextC) ) {
					continue;
				}
				fieldValues2[field] = hintTextC ;
				break;
			}
			case (9): {
				if (mode == 2 && fieldValues2[field].equals(text22) ) {
					continue;
				}
				fieldValues2[field] = text22;
				break;
			}
			case (10): {
				if (mode == 2 && fieldValues2[field].equals(hintTextD) ) {
					continue;
				}
				fieldValues2[field] = hintTextD ;
				break;
			}
			case (11): {
				if (mode == 2 && fieldValues2[field].equals(text22) ) {
					continue;
				}
				fieldValues2[field] = text22;
				break; 
			}
			case (12): {
				if (mode == 2 && fieldValues2[field].equals(hintTextE) ) {
					continue;
				}
				fieldValues2[field] =hintTextE ;
				break;
			}

			case (13): {
				if (mode == 2 && fieldValues2[field].equals(text22)  ) {
					continue;
				}
				fieldValues2[field] = text22;
				break;
			}
			case (14): {
				if (mode == 2 && fieldValues2[field].equals(hintTextF) ) {
					continue;
				}
				fieldValues2[field] = hintTextF;
				break;
			}
			case (15): {
				if (mode == 2 && fieldValues2[field].equals(text23)  ) {
					continue;
				}
				fieldValues2[field] = text23;
				break;
			}
			case (16): {
				if (mode == 2 && fieldValues2[field].equals(text24)  ) {
					continue;
				}
				fieldValues2[field] = text24;
				break;
			}
			case (17): {
				if (mode == 2 && fieldValues2[field].equals(text23)  ) {
					continue;
				}
				fieldValues2[field] = text23;
				break;
			}
			case (18): {
				if (mode == 2 && fieldValues2[field].equals(text25)  ) {
					continue;
				}
				fieldValues2[field] = text25;
				break;
			}

			case (19): {
				if (mode == 2 && fieldValues2[field].equals(text23)  ) {
					continue;
				}
				fieldValues2[field] = text23;
				break;

			}
			case (20): {
				if (mode == 2 && fieldValues2[field].equals(text26) ) {
					continue;
				}
				fieldValues2[field] = text26;
				break;

			}
			case (21): {
				if (mode == 2 && fieldValues2[field].equals(text23) ) {
					continue;
				}
				fieldValues2[field] = text23;
				break;
			}
			case (22): {
				if (mode == 2 && fieldValues2[field].equals(text27) ) {
					continue;
				}
				fieldValues2[field] = text27;
				break;
			}
			case (23): {
				if (mode == 2 && fieldValues2[field].equals(text23) ) {
					continue;
				}
				fieldValues2[field] = text23;
				break;
			}
			case (24): {
				if (mode == 2 && fieldValues2[field].equals(text28) ) {
					continue;
				}
				fieldValues2[field] = text28;
				break;
			}
			case (25): {
				if (mode == 2 && fieldValues2[field].equals(text29) ) {
					continue;
				}
				fieldValues2[field] = text29;
				break;
			}

			case (26): {
				if (mode == 2 && fieldValues2[field].equals(text30) ) {
					continue;
				}
				fieldValues2[field] = text30;
				break;

			}
			case (27): {
				if (mode == 2 && fieldValues2[field].equals(text29) ) {
					continue;
				}
				fieldValues2[field] = text29;
				break;

			}
			case (28): {
				if (mode == 2 && fieldValues2[field].equals(text30) ) {
					continue;
				}
				fieldValues2[field] = text30;
				break;
			}
			case (29): {
				if (mode == 2 && fieldValues2[field].equals(text29) ) {
					continue;
				}
				fieldValues2[field] = text29;
				break;
			}
			case (30): {
				if (mode == 2 && fieldValues2[field].equals(text30) ) {
					continue;
				}
				fieldValues2[field] = text30;
				break;
			}
			case (31): {
				if (mode == 2 && fieldValues2[field].equals(text29) ) {
					continue;
				}
				fieldValues2[field] = text29;
				break;
			}
			case (32): {
				if (mode == 2 && fieldValues2[field].equals(text30) ) {
					continue;
				}
				fieldValues2[field] = text30;
				break;
			}
			case (33): {
				if (mode == 2 && fieldValues2[field].equals(text29)) {
					continue;
				}
				fieldValues2[field] = text29;
				break;
			}
			case (34): {
				if (mode == 2 && fieldValues2[field].equals(text30)) {
					continue;
				}
				fieldValues2[field] = text30;
				break;

			}
			case (35): {
				if (mode == 2 && fieldValues2[field].equals(text31) ) {
					continue;
				}
				fieldValues2[field] = text31;
				break;

			}
			case (36): {
				if (mode == 2 && fieldValues2[field].equals(text31) ) {
					continue;
				}
				fieldValues2[field] = text31;
				break;

			}
			case (37): {
				if (mode == 2 && fieldValues2[field].equals(text31)) {
					continue;
				}
				fieldValues2[field] = text31;
				break;
			}
			case (38): {
				if (mode == 2 && fieldValues2[field].equals(text31) ) {
					continue;
				}
				fieldValues2[field] = text31;
				break;
			}
			case (39): {
				if (mode == 2 && fieldValues2[field].equals(text32) ) {
					continue;
				}
				fieldValues2[field] = text32;
				break;
			}
			
			case (40): {
				if (mode == 2 && fieldValues2[field].equals(highlightCaption)) {
					continue;
				}
				fieldValues2[field] = highlightCaption ;
				break;
			}
			default: {
				maske10.display(field, "");
				return null;
			}
			
			}
			if( field >0 && field < 41) {
				if (mode == 1) {
					return fieldValues2[field];
				}
				maske10.display(field, fieldValues2[field]);
			
			}
		}
		return null;
	}


}
