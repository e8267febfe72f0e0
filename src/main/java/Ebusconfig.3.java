import java.util.Vector;


public class Ebusconfig extends EbusProg {

	private int blockedMaskId = 0;
	private int displayMode2 = 0;
	
	private int displayCount = 0;
	private int counter = 0;
	private boolean aborted = false;
	private int activeMask = 0;
	private int activeSubMask = 0;
	private String maskName = "";
	private int handle = 0;
	private Vector syncQueue = new Vector(10,10);
	private int syncCounter = 0;


	public EbusMask maske11 = null;


	public EbusMask maske15 = null;


	private Object[] fieldValues = new Object[10];
	private String text33 = "";
	private String text34 = "";
	private String text35 = "";
	private String text36 = "";
	private String text37 = "";
	private String text38 = "";
	private String text39 = "";
	private String text40 = "";
	private String fieldValue9;
	private String text63 = "";
	private String text70 = "";
	private String text71 = "";
	private String text72 = "";
	private String text74 = "";
	private String text75 = "";
	private String text76 = "";
	private String colorFieldsLabel;
	private String colorDialogTitle1;
	private String colorDialogTitle2;
	private String colorDialogTitle3;
	private String colorDialogTitle4;
	private String colorDialogTitle5;
	private String colorDialogTitle6;
	private String colorDialogTitle7;
	private String colorDialogTitle8;
	private String colorDialogTitle9;
	private String mask30Text3;
	private double numericValue = 0.0;
	


	private void showHighlightMenu (EbusSyncObject args, int menu, int trace, int option) {

		int exit = 0;
		boolean wait = true;

		if (args != null) {
			exit = args.exitmacro;
		}
		if (args != null) {
			wait = args.wait;
		}

	
		int maske = 11;
		int screenNr = 1;
		
		synchronized (syncQueue) {
			syncQueue.add(new EbusMaskSync(maske, args, ++syncCounter, trace));
		}

		String beschreibung = ebus.getString("Aktuelles Maskenfeld hervorheben");

		activeSubMask = 4;
		activeMask = 4;

		if (trace == 0) {
			ebusmain.startMaskenZugriff();
		}

		maske11 = new EbusMask
			(maskName, 11, 4, 0, this, ebus, handle,
			screenNr, 12, 38,
			ebus.wy, ebus.wx, beschreibung,
			menu, syncCounter, trace,
			ebus.eb_box_font, ebus.eb_box_style, exit, wait,
		    0, 0, 
		    0, 0, null, option,
		    ebus.eb_hilitemode, ebusmain.eb_box_extent_hori,
		    ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);
		    
		maske11.add
			(false, 'C', 2, 2, 0, 1, 1, "JAJNN", ebus.getString("Pushbuttons hervorheben"),
			"HILITE_MODUS_1$", "&", "", "", "", 0, 0, 0, 0, 33, -1, -1);

		maske11.add
			(false, 'C', 3, 2, 0, 1, 1, "JAJNN", ebus.getString("Radiobuttons hervorheben"),
			"HILITE_MODUS_2$", "&", "", "", "", 0, 0, 0, 0, 34, -1, -1);

		maske11.add
			(false, 'C', 4, 2, 0, 1, 1, "JAJNN", ebus.getString("Checkboxen hervorheben"),
			"HILITE_MODUS_3$", "&", "", "", "", 0, 0, 0, 0, 35, -1, -1);

		maske11.add
			(false, 'C', 5, 2, 0, 1, 1, "JAJNN", ebus.getString("einzeilige Editfelder hervorheben"),
			"HILITE_MODUS_4$", "&", "", "", "", 0, 0, 0, 0, 36, -1, -1);

		maske11.add
			(false, 'C', 6, 2, 0, 1, 1, "JAJNN", ebus.getString("mehrzeilige Editfelder hervorheben"),
			"HILITE_MODUS_5$", "&", "", "", "", 0, 0, 0, 0, 37, -1, -1);

		maske11.add
			(false, 'C', 7, 2, 0, 1, 1, "JAJNN", ebus.getString("Comboboxen hervorheben"),
			"HILITE_MODUS_6$", "&", "", "", "", 0, 0, 0, 0, 38, -1, -1);

		maske11.add
			(false, 'C', 8, 2, 0, 1, 1, "JAJNN", ebus.getString("Listboxen hervorheben"),
			"HILITE_MODUS_7$", "&", "", "", "", 0, 0, 0, 0, 39, -1, -1);

		maske11.add
			(false, 'C', 9, 2, 0, 1, 1, "JAJNN", ebus.getString("restliche Maskenfelder hervorheben"),
			"HILITE_MODUS_8$", "&", "", "", "", 0, 0, 0, 0, 40, -1, -1);

		maske11.add
			(false, 'B', 11, 13, 0, 14, 0, "JAJNN", fieldValue9,
			"m011_009", "&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;",
			"", 0, 25, 0, 0, 0, -1, -1);

		refreshFields(-1, 0);

		ebus.startMaske(screenNr, maske11, displayMode2);
		
	}


	private void setFieldValue (int f, String neuenWert) {
		
		switch (f) {

			case 1:
				text33 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 2:
				text34 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 3:
				text35 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 4:
				text36 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 5:
				text37 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 6:
				text38 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 7:
				text39 = neuenWert;
				fieldValues[f] = neuenWert;
				break;

			case 8:
				text40 = neuenWert;
				fieldValues[f] = neuenWert;
				break;
				
			default:
				break;
		}
	}


	// stat 1 returns the field's value, stat 2 redisplays only changed fields
	private Object refreshFields (int f, int stat) {

		int von = -1;
		int bis = -1;
		int i = -1;

		if (maske11 == null) {
			return null;
		}

		if (f <= 0) {
			von = 1;
			bis = 9;
			ebusmain.displayAll = 0;
		} else {
			von = f;
			bis = f;
		}

		for (i = von; i <= bis; i++) {

			switch (i) {

				case 1:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text33)) {
						continue;
					}

					fieldValues[i] = text33;
					break;

				case 2:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text34)) {
						continue;
					}

					fieldValues[i] = text34;
					break;

				case 3:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text35)) {
						continue;
					}

					fieldValues[i] = text35;
					break;

				case 4:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text36)) {
						continue;
					}

					fieldValues[i] = text36;
					break;

				case 5:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text37)) {
						continue;
					}
					
					fieldValues[i] = text37;
					break;

				case 6:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text38)) {
						continue;
					}

					fieldValues[i] = text38;
					break;

				case 7:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text39)) {
						continue;
					}

					fieldValues[i] = text39;
					break;

				case 8:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(text40)) {
						continue;
					}

					fieldValues[i] = text40;
					break;

				case 9:

					if ((stat == 2) &&
					    ((String) (fieldValues[i])).equals(fieldValue9)) {
						continue;
					}

					fieldValues[i] = fieldValue9;
					break;

				default:
					maske11.display(i, "");
					return (null);

			}

			if (i <= 0 || i >= 10) {
				continue;
			}

			if (stat == 1) {
				return (fieldValues[i]);
			}

			maske11.display(i, fieldValues[i]);

		}
		return (null);

		}


	private void showColorMenu (EbusSyncObject args,
	                               int menu,
	                               int trace,
	                               int option) {

		int exit = 0;
		boolean wait = true;

		if (args != null) {
			exit = args.exitmacro;
		}
		if (args != null) {
			wait = args.wait;
		}

		int maske = 15;
		int screenNr = 1;
		synchronized (syncQueue) {
			syncQueue.add(new EbusMaskSync(maske, args, ++syncCounter, trace));
		}

		String beschreibung = ebus.getString("@ebuscolor.gif,Farben");

		activeSubMask = 5;
		activeMask = 5;

		displayCount = 0;
		counter = 0;
		aborted = false;

		__macros(62, 0);

		if (aborted) {
			__notify(5, syncCounter, 1, trace);
		}

		if (aborted && (menu == 1)) {
			return;
		}
		if (aborted) {
			return;
		}
		if ((displayCount == 1) && (blockedMaskId != 5)) {
			return;
		}

		if (trace == 0) {
			ebusmain.startMaskenZugriff();
		}

		maske15 = new EbusMask
			(maskName, 15, 5, 0, this, ebus, handle,
			screenNr, 17, 77,
			ebus.wy, ebus.wx, beschreibung,
			menu, syncCounter, trace, ebus.eb_box_font,
			ebus.eb_box_style, exit, wait, 0, 0, 63, 0, null, option,
			ebus.eb_hilitemode, ebusmain.eb_box_extent_hori,
			ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

		maske15.addBox
			("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0);


		maske15.add
			(false, 'N', 3, 37, 1, 3, 3, "J  NN", "",
			"MARK_RED", "$$#", "", "J", "", 0, 26, 0, 0, 41, -1, -1);

		maske15.add
			(false, 'N', 3, 43, 1, 3, 3, "J  NN", "",
			"MARK_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 42, -1, -1);

		maske15.add
			(false, 'N', 3, 49, 1, 3, 3, "J  NN", "",
			"MARK_BLUE", "$$#","", "J", "", 0, 26, 0, 0, 43, -1, -1);

		maske15.add
			(false, 'N', 4, 37, 1, 3, 3, "J  NN", "",
			"HILITE_RED", "$$#", "", "J", "", 0, 26, 0, 0, 44, -1, -1);

		maske15.add
			(false, 'N', 4, 43, 1, 3, 3, "J  NN", "",
			"HILITE_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 45, -1, -1);

		maske15.add
			(false, 'N', 4, 49, 1, 3, 3, "J  NN", "",
			"HILITE_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 46, -1, -1);
		
		maske15.add
			(false, 'N', 5, 37, 1, 3, 3, "J  NN", "",
			"MAIN_RED", "$$#", "", "J", "", 0, 26, 0, 0, 47, -1, -1);
		
		maske15.add
			(false, 'N', 5, 43, 1, 3, 3, "J  NN", "",
			"MAIN_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 48, -1, -1);

		maske15.add
			(false, 'N', 5, 49, 1, 3, 3, "J  NN", "",
			"MAIN_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 49, -1, -1);

		maske15.add
			(false, 'N', 6, 37, 1, 3, 3, "J  NN", "",
			"WINDOW_RED", "$$#", "", "J", "", 0, 26, 0, 0, 50, -1, -1);

		maske15.add
			(false, 'N', 6, 43, 1, 3, 3, "J  NN", "",
			"WINDOW_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 51, -1, -1);

		maske15.add
			(false, 'N', 6, 49, 1, 3, 3, "J  NN", "",
			"WINDOW_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 52, -1, -1);

		maske15.add
			(false, 'N', 7, 37, 1, 3, 3, "J  NN", "",
			"SELECT_RED", "$$#", "", "J", "", 0, 26, 0, 0, 53, -1, -1);

		maske15.add
			(false, 'N', 7, 43, 1, 3, 3, "J  NN", "",
			"SELECT_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 54, -1, -1);

		maske15.add
			(false, 'N', 7, 49, 1, 3, 3, "J  NN", "",
			"SELECT_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 55, -1, -1);

		maske15.add
			(false, 'B', 8, 3, 1, 22, 0, "JAJNN", colorFieldsLabel,
			"m015_016", "&&&&&&&&&&&&&&&&&&&&&&", "",
			"ebuscolor;1;;;J;J;L;A;;", "", 0, 27, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'N', 10, 37, 1, 3, 3, "J  NN", "",
			"MAIN_GRAD_VON_RED", "$$#", "", "J", "", 0, 26, 0, 0, 56, -1, -1);

		maske15.add
			(false, 'N', 10, 43, 1, 3, 3, "J  NN", "",
			"MAIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 57, -1, -1);

		maske15.add
			(false, 'N', 10, 49, 1, 3, 3, "J  NN", "",
			"MAIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 58, -1, -1);

		maske15.add
			(false, 'N', 11, 37, 1, 3, 3, "J  NN", "",
			"MAIN_GRAD_NACH_RED", "$$#", "", "J", "", 0, 26, 0, 0, 59, -1, -1);

		maske15.add
			(false, 'N', 11, 43, 1, 3, 3, "J  NN", "",
			"MAIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 60, -1, -1);

		maske15.add
			(false, 'N', 11, 49, 1, 3, 3, "J  NN", "",
			"MAIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 61, -1, -1);

		maske15.add
			(false, 'M', 12, 37, 1, 38, 38, "JAJNN", text63, 
			"MAIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
			"", "ON00N00035N00NN               J", "", 0, 28, 0, 0, 62, -1, -1);

		maske15.add
			(false, 'N', 14, 37, 1, 3, 3, "J  NN", "",
			"WIN_GRAD_VON_RED", "$$#", "", "J", "", 0, 26, 0, 0, 64, -1, -1);

		maske15.add
			(false, 'N', 14, 43, 1, 3, 3, "J  NN", "",
			"WIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 65, -1, -1);

		maske15.add
			(false, 'N', 14, 49, 1, 3, 3, "J  NN", "",
			"WIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 66, -1, -1);

		maske15.add
			(false, 'N', 15, 37, 1, 3, 3, "J  NN", "",
			"WIN_GRAD_NACH_RED", "$$#", "", "J", "", 0, 26, 0, 0, 67, -1, -1);

		maske15.add
			(false, 'N', 15, 43, 1, 3, 3, "J  NN", "",
			"WIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 68, -1, -1);

		maske15.add
			(false, 'N', 15, 49, 1, 3, 3, "J  NN", "",
			"WIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 69, -1, -1);

		maske15.add			
			(false, 'T', 10, 26, 1, 9, 9, "N  NN", text70,
			"STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1, -1);

		maske15.add
			(false, 'T', 11, 26, 1, 9, 9, "N  NN", text71,
			"STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1, -1);

		maske15.add
			(false, 'T', 12, 26, 1, 9, 9, "N  NN", text72,
			"STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1, -1);

		maske15.add
			(false, 'T', 14, 26, 1, 9, 9, "N  NN", text70,
			"STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1, -1);

		maske15.add
			(false, 'T', 15, 26, 1, 9, 9, "N  NN", text71,
			"STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1, -1);

		maske15.add
			(false, 'T', 16, 26, 1, 9, 9, "N  NN", text72,
			"STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1, -1);

		maske15.add
			(false, 'M', 16, 37, 1, 38, 38, "JAJNN", text63,
			"WIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
			"", "ON00N00035N00NN               J", "", 0, 29, 0, 0, 73, -1, -1);

		maske15.add
			(false, 'B', 3, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle1,
			"m015_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 30, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 4, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle2,
			"m015_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 31, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 5, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle3,
			"m015_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 32, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 6, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle4,
			"m015_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 33, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 7, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle5,
			"m015_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 34, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 10, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle6,
			"m015_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 35, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 11, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle7,
			"m015_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 36, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 14, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle8,
			"m015_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 37, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 15, 60, 0.9, 15, 0, "JAJNN", colorDialogTitle9,
			"m015_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 38, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'T', 2, 36, 1, 5, 5, "N  NN", text74, 
			"TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1, -1);

		maske15.add
			(false, 'T', 2, 42, 1, 5, 5, "N  NN", text75, 
			"TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1, -1);

		maske15.add
			(false, 'T', 2, 48, 1, 5, 5, "N  NN", text76, 
			"TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1, -1);

		maske15.add(3, 3, 33, ebus.getString("Farbe Markierung"));
		maske15.add(4, 3, 33, ebus.getString("Farbe Hervorhebung"));
		maske15.add(5, 3, 33, ebus.getString("Farbe Mainwindow"));
		maske15.add(6, 3, 33, ebus.getString("Farbe Window"));
		maske15.add(7, 3, 33, ebus.getString("Farbe SELECT/SELECTA"));
		maske15.add(10, 3, 22, ebus.getString("Farbverlauf Mainwindow"));
		maske15.add(14, 3, 22, ebus.getString("Farbverlauf Window"));

		fetchOrDisplay(-1, 0);

		ebus.startMaske(screenNr, maske15, displayMode2);

}


}
