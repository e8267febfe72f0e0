public class Ebusconfig extends EbusProg {

	public EbusOnKey[] onKey;
	
	private int handle = 0;
	private String buttontype = "";
	private String typeKey = "";
	private long Wert105 = 0L;
	private long Wert138 = 0L;
	private double menufontstyle = 0.0;
	private String propfontname = "";
	private String fixedfontname = "";
	private double fontheight = 0.0;
	private double fontwidth = 0.0;
	private double fixedfontwidth = 0.0;
	private String menufontname = "";
	private double menufontheight = 0.0;
	private String menufontbold = "";
	private String menufontitalic = "";
	private String fieldfontoblique = "";
	private String fieldfontbold = "";
	private String fieldfontunderlined = "";
	private String textfontoblique = "";
	private String textfontbold = "";
	private String textfontunderlined = "";
	private String selectfontoblique = "";
	private String selectfontbold = "";
	private String selectfontunderlined = "";
	private String pushbuttontype = "";
	private String radiobuttontype = "";
	private String checkboxtype = "";
	private String hilitefont1 = "";
	private String hilitefont2 = "";
	private String hilitefont3 = "";
	private String hilitefont4 = "";
	private String hilitefont5 = "";
	private String hilitefont6 = "";
	private String hilitefont7 = "";
	private String hilitefont8 = "";
	private double MarkBackgroundRedRaw = 0.0;
	private double MarkBackgroundGreenRaw = 0.0;
	private double MarkBackgroundBlueRaw = 0.0;
	private double MarkBackgroundRed = 0.0;
	private double MarkBackgroundGreen = 0.0;
	private double MarkBackgroundBlue = 0.0;
	private double HiliteBackgroundRedRaw = 0.0;
	private double HiliteBackgroundGreenRaw = 0.0;
	private double HiliteBackgroundBlueRaw = 0.0;
	private double HiliteBackgroundRed = 0.0;
	private double HiliteBackgroundGreen = 0.0;
	private double HiliteBackgroundBlue = 0.0;
	private double MainBackgroundRedRaw = 0.0;
	private double MainBackgroundGreenRaw = 0.0;
	private double MainBackgroundBlueRaw = 0.0;
	private double MainBackgroundRed = 0.0;
	private double MainBackgroundGreen = 0.0;
	private double MainBackgroundBlue = 0.0;
	private double WindowBackgroundRedRaw = 0.0;
	private double WindowBackgroundGreenRaw = 0.0;
	private double WindowBackgroundBlueRaw = 0.0;
	private double WindowBackgroundRed = 0.0;
	private double WindowBackgroundGreen = 0.0;
	private double WindowBackgroundBlue = 0.0;
	private double SelectBackgroundRedRaw = 0.0;
	private double SelectBackgroundGreenRaw = 0.0;
	private double SelectBackgroundBlueRaw = 0.0;
	private double SelectBackgroundRed = 0.0;
	private double SelectBackgroundGreen = 0.0;
	private double SelectBackgroundBlue = 0.0;
	private double MainGradientRed1Raw = 0.0;
	private double MainGradientGreen1Raw = 0.0;
	private double MainGradientBlue1Raw = 0.0;
	private double MainGradientRed1 = 0.0;
	private double MainGradientGreen1 = 0.0;
	private double MainGradientBlue1 = 0.0;
	private double MainGradientRed2Raw = 0.0;
	private double MainGradientGreen2Raw = 0.0;
	private double MainGradientBlue2Raw = 0.0;
	private double MainGradientRed2 = 0.0;
	private double MainGradientGreen2 = 0.0;
	private double MainGradientBlue2 = 0.0;
	private String GradientTextList = "";
	private String MainGradientText = "";
	private long MainGradientIndex = 0L;
	private double WindowGradientRed1Raw = 0.0;
	private double WindowGradientGreen1Raw = 0.0;
	private double WindowGradientBlue1Raw = 0.0;
	private double WindowGradientRed1 = 0.0;
	private double WindowGradientGreen1 = 0.0;
	private double WindowGradientBlue1 = 0.0;
	private double WindowGradientRed2Raw = 0.0;
	private double WindowGradientGreen2Raw = 0.0;
	private double WindowGradientBlue2Raw = 0.0;
	private double WindowGradientRed2 = 0.0;
	private double WindowGradientGreen2 = 0.0;
	private double WindowGradientBlue2 = 0.0;
	private String WindowGradienttext = "";
	private long WindowGradientindex = 0L;
	private double PushButtonTextRedRaw = 0.0;
	private double PushButtonTextGreenRaw = 0.0;
	private double PushButtonTextBlueRaw = 0.0;
	private double PushButtonTextRed = 0.0;
	private double PushButtonTextGreen = 0.0;
	private double PushButtonTextBlue = 0.0;
	private double CheckBoxTextRedRaw = 0.0;
	private double CheckBoxTextGreenRaw = 0.0;
	private double CheckBoxTextBlueRaw = 0.0;
	private double CheckBoxTextRed = 0.0;
	private double CheckBoxTextGreen = 0.0;
	private double CheckBoxTextBlue = 0.0;
	private double RadioButtonTextRedRaw = 0.0;
	private double RadioButtonTextGreenRaw = 0.0;
	private double RadioButtonTextBlueRaw = 0.0;
	private double RadioButtonTextRed = 0.0;
	private double RadioButtonTextGreen = 0.0;
	private double RadioButtonTextBlue = 0.0;
	private double FieldTextRedRaw = 0.0;
	private double FieldTextGreenRaw = 0.0;
	private double FieldTextBlueRaw = 0.0;
	private double FieldTextRed = 0.0;
	private double FieldTextGreen = 0.0;
	private double FieldTextBlue = 0.0;
	private double FieldBackgroundRedRaw = 0.0;
	private double FieldBackgroundGreenRaw = 0.0;
	private double FieldBackgroundBlueRaw = 0.0;
	private double FieldBackgroundRed = 0.0;
	private double FieldBackgroundGreen = 0.0;
	private double FieldBackgroundBlue = 0.0;
	private double ComboBoxTextRedRaw = 0.0;
	private double ComboBoxTextGreenRaw = 0.0;
	private double ComboBoxTextBlueRaw = 0.0;
	private double ComboBoxTextRed = 0.0;
	private double ComboBoxTextGreen = 0.0;
	private double ComboBoxTextBlue = 0.0;
	private double ListboxTextRedRaw = 0.0;
	private double ListboxTextGreenRaw = 0.0;
	private double ListboxTextBlueRaw = 0.0;
	private double ListboxTextRed = 0.0;
	private double ListboxTextGreen = 0.0;
	private double ListboxTextBlue = 0.0;
	private double TextTextRedRaw = 0.0;
	private double TextTextGreenRaw = 0.0;
	private double TextTextBlueRaw = 0.0;
	private double TextTextRed = 0.0;
	private double TextTextGreen = 0.0;
	private double TextTextBlue = 0.0;
	private double DisabledTextRedRaw = 0.0;
	private double DisabledTextGreenRaw = 0.0;
	private double DisabledTextBlueRaw = 0.0;
	private double DisabledTextRed = 0.0;
	private double DisabledTextGreen = 0.0;
	private double DisabledTextBlue = 0.0;
	private double DisabledBackgroundRedRaw = 0.0;
	private double DisabledBackgroundGreenRaw = 0.0;
	private double DisabledBackgroundBlueRaw = 0.0;
	private double DisabledBackgroundRed = 0.0;
	private double DisabledBackgroundGreen = 0.0;
	private double DisabledBackgroundBlue = 0.0;
	
	private int loadFontAndColorSettings(int ret) {
		int __ret_val;
		int forret;

		/* Schriften */
		propfontname = ebusmain.__get_data_string(ebus.getString("propfont"));
		fixedfontname = ebusmain.__get_data_string(ebus.getString("fixedfont"));
		fontheight = ebusmain.__get_data(ebus.getString("fontheight"));
		fontwidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
		fixedfontwidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));
		menufontname = ebusmain.__get_data_string(ebus.getString("menufont"));
		menufontheight = ebusmain.__get_data(ebus.getString("menufontheight"));
		Wert105 = ebusmain.__get_data(ebus.getString("menufontstyle"));
		menufontbold = ebusmain.__chr(ebusmain.eb_check_n);
		menufontitalic = ebusmain.__chr(ebusmain.eb_check_n);
		menufontstyle = Wert105;
		switch ((int)menufontstyle) {
			case 1:
				menufontbold = ebusmain.__chr(ebusmain.eb_check_y);
			
			break;
			case 2:
				menufontitalic = ebusmain.__chr(ebusmain.eb_check_y);
			
			break;
			case 3:
				menufontbold = ebusmain.__chr(ebusmain.eb_check_y);
				menufontitalic = ebusmain.__chr(ebusmain.eb_check_y);
			
			break;
		
		}
		/* each font setting is a bit field: lowest bit first */
		Wert105 = ebusmain.__get_data(ebus.getString("fieldfont"));
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			fieldfontoblique = ebusmain.__chr(80);
		}
		else {
			fieldfontoblique = ebusmain.__chr(70);
		}
		Wert105 = (int)Wert138;
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			fieldfontbold = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			fieldfontbold = ebusmain.__chr(ebusmain.eb_check_y);
		}
		Wert105 = (int)Wert138;
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			fieldfontunderlined = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			fieldfontunderlined = ebusmain.__chr(ebusmain.eb_check_y);
		}
		Wert105 = ebusmain.__get_data(ebus.getString("textfont"));
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			textfontoblique = ebusmain.__chr(80);
		}
		else {
			textfontoblique = ebusmain.__chr(70);
		}
		Wert105 = (int)Wert138;
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			textfontbold = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			textfontbold = ebusmain.__chr(ebusmain.eb_check_y);
		}
		Wert105 = (int)Wert138;
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			textfontunderlined = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			textfontunderlined = ebusmain.__chr(ebusmain.eb_check_y);
		}
		Wert105 = ebusmain.__get_data(ebus.getString("selectfont"));
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			selectfontoblique = ebusmain.__chr(80);
		}
		else {
			selectfontoblique = ebusmain.__chr(70);
		}
		Wert105 = (int)Wert138;
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			selectfontbold = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			selectfontbold = ebusmain.__chr(ebusmain.eb_check_y);
		}
		Wert105 = (int)Wert138;
		Wert138 = (int)(Wert105 / 2.0);
		if (Wert138 * 2 == Wert105) {
			selectfontunderlined = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			selectfontunderlined = ebusmain.__chr(ebusmain.eb_check_y);
		}
		Wert105 = ebusmain.eb_hilitemode;
		hilitefont1 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont2 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont3 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont4 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont5 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont6 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont7 = ebusmain.__chr(ebusmain.eb_check_n);
		hilitefont8 = ebusmain.__chr(ebusmain.eb_check_n);
		if (ebusmain.__bit_and((int)Wert105, 1) == 1) {
			hilitefont1 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 2) == 2) {
			hilitefont2 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 4) == 4) {
			hilitefont3 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 8) == 8) {
			hilitefont4 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 16) == 16) {
			hilitefont5 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 32) == 32) {
			hilitefont6 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 64) == 64) {
			hilitefont7 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)Wert105, 128) == 128) {
			hilitefont8 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		/* Farben */
		buttontype = ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_PUSHBUTTON$")));
		buttontype = EbusStatic.substr(buttontype, ";", 1);
		typeKey = buttontype;
		if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_00"))) {
			pushbuttontype = ebus.getString("A");
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_01"))) {
			pushbuttontype = "1";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_02"))) {
			pushbuttontype = "2";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_03"))) {
			pushbuttontype = "3";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_04"))) {
			pushbuttontype = "4";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_05"))) {
			pushbuttontype = "5";
		}
		else {
			pushbuttontype = ebus.getString("S");
		}
		buttontype = ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_RADIOBUTTON$")));
		buttontype = EbusStatic.substr(buttontype, ";", 1);
		typeKey = buttontype;
		if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_00"))) {
			radiobuttontype = ebus.getString("A");
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_01"))) {
			radiobuttontype = "1";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_02"))) {
			radiobuttontype = "2";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_03"))) {
			radiobuttontype = "3";
		}
		else {
			radiobuttontype = ebus.getString("S");
		}
		buttontype = ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_CHECKBOX$")));
		buttontype = EbusStatic.substr(buttontype, ";", 1);
		typeKey = buttontype;
		if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_00"))) {
			checkboxtype = ebus.getString("A");
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_01"))) {
			checkboxtype = "1";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_02"))) {
			checkboxtype = "2";
		}
		else if (ebusmain.__vgl(typeKey, 1, ebus.getString("EBUS_TYPE_03"))) {
			checkboxtype = "3";
		}
		else {
			checkboxtype = ebus.getString("S");
		}
		buttontype = ebusmain.__get_data_string(ebus.getString("MARK_BACKGROUNDCOLOR"));
		MarkBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		MarkBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		MarkBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		MarkBackgroundRed = MarkBackgroundRedRaw - 1;
		MarkBackgroundGreen = MarkBackgroundGreenRaw;
		MarkBackgroundBlue = MarkBackgroundBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("HILITE_BACKGROUNDCOLOR"));
		HiliteBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		HiliteBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		HiliteBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		HiliteBackgroundRed = HiliteBackgroundRedRaw - 1;
		HiliteBackgroundGreen = HiliteBackgroundGreenRaw;
		HiliteBackgroundBlue = HiliteBackgroundBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("MAIN_BACKGROUNDCOLOR"));
		MainBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		MainBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		MainBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		MainBackgroundRed = MainBackgroundRedRaw - 1;
		MainBackgroundGreen = MainBackgroundGreenRaw;
		MainBackgroundBlue = MainBackgroundBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("WINDOW_BACKGROUNDCOLOR"));
		WindowBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		WindowBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		WindowBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		WindowBackgroundRed = WindowBackgroundRedRaw - 1;
		WindowBackgroundGreen = WindowBackgroundGreenRaw;
		WindowBackgroundBlue = WindowBackgroundBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("SELECT_BACKGROUNDCOLOR"));
		SelectBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		SelectBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		SelectBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		SelectBackgroundRed = SelectBackgroundRedRaw - 1;
		SelectBackgroundGreen = SelectBackgroundGreenRaw;
		SelectBackgroundBlue = SelectBackgroundBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR1"));
		MainGradientRed1Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		MainGradientGreen1Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		MainGradientBlue1Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		MainGradientRed1 = MainGradientRed1Raw - 1;
		MainGradientGreen1 = MainGradientGreen1Raw;
		MainGradientBlue1 = MainGradientBlue1Raw;
		buttontype = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR2"));
		MainGradientRed2Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		MainGradientGreen2Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		MainGradientBlue2Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		MainGradientRed2 = MainGradientRed2Raw - 1;
		MainGradientGreen2 = MainGradientGreen2Raw;
		MainGradientBlue2 = MainGradientBlue2Raw;
		Wert105 = ebusmain.__get_data(ebus.getString("MAIN_GRADIENTRICHTUNG"));
		if (Wert105 < 0 || Wert105 > 3) {
			Wert105 = 0;
		}
		MainGradientText = EbusStatic.substr(GradientTextList, ";", (int)(Wert105 + 1));
		MainGradientIndex = (int)Wert105;
		buttontype = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR1"));
		WindowGradientRed1Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		WindowGradientGreen1Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		WindowGradientBlue1Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		WindowGradientRed1 = WindowGradientRed1Raw - 1;
		WindowGradientGreen1 = WindowGradientGreen1Raw;
		WindowGradientBlue1 = WindowGradientBlue1Raw;
		buttontype = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR2"));
		WindowGradientRed2Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		WindowGradientGreen2Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		WindowGradientBlue2Raw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		WindowGradientRed2 = WindowGradientRed2Raw - 1;
		WindowGradientGreen2 = WindowGradientGreen2Raw;
		WindowGradientBlue2 = WindowGradientBlue2Raw;
		Wert105 = ebusmain.__get_data(ebus.getString("WINDOW_GRADIENTRICHTUNG"));
		if (Wert105 < 0 || Wert105 > 3) {
			Wert105 = 0;
		}
		WindowGradienttext = EbusStatic.substr(GradientTextList, ";", (int)(Wert105 + 1));
		WindowGradientindex = (int)Wert105;
		buttontype = ebusmain.__get_data_string(ebus.getString("PUSHBUTTON_TEXTCOLOR"));
		PushButtonTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		PushButtonTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		PushButtonTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		PushButtonTextRed = PushButtonTextRedRaw - 1;
		PushButtonTextGreen = PushButtonTextGreenRaw;
		PushButtonTextBlue = PushButtonTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("CHECKBOX_TEXTCOLOR"));
		CheckBoxTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		CheckBoxTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		CheckBoxTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		CheckBoxTextRed = CheckBoxTextRedRaw - 1;
		CheckBoxTextGreen = CheckBoxTextGreenRaw;
		CheckBoxTextBlue = CheckBoxTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("RADIOBUTTON_TEXTCOLOR"));
		RadioButtonTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		RadioButtonTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		RadioButtonTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		RadioButtonTextRed = RadioButtonTextRedRaw - 1;
		RadioButtonTextGreen = RadioButtonTextGreenRaw;
		RadioButtonTextBlue = RadioButtonTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("FIELD_TEXTCOLOR"));
		FieldTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		FieldTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		FieldTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		FieldTextRed = FieldTextRedRaw - 1;
		FieldTextGreen = FieldTextGreenRaw;
		FieldTextBlue = FieldTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("FIELD_BACKGROUNDCOLOR"));
		FieldBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		FieldBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		FieldBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		FieldBackgroundRed = FieldBackgroundRedRaw - 1;
		FieldBackgroundGreen = FieldBackgroundGreenRaw;
		FieldBackgroundBlue = FieldBackgroundBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("COMBOBOX_TEXTCOLOR"));
		ComboBoxTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		ComboBoxTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		ComboBoxTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		ComboBoxTextRed = ComboBoxTextRedRaw - 1;
		ComboBoxTextGreen = ComboBoxTextGreenRaw;
		ComboBoxTextBlue = ComboBoxTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("LISTBOX_TEXTCOLOR"));
		ListboxTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		ListboxTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		ListboxTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		ListboxTextRed = ListboxTextRedRaw - 1;
		ListboxTextGreen = ListboxTextGreenRaw;
		ListboxTextBlue = ListboxTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));
		TextTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		TextTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		TextTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		TextTextRed = TextTextRedRaw - 1;
		TextTextGreen = TextTextGreenRaw;
		TextTextBlue = TextTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("DISABLED_TEXTCOLOR"));
		DisabledTextRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		DisabledTextGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		DisabledTextBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		DisabledTextRed = DisabledTextRedRaw - 1;
		DisabledTextGreen = DisabledTextGreenRaw;
		DisabledTextBlue = DisabledTextBlueRaw;
		buttontype = ebusmain.__get_data_string(ebus.getString("DISABLED_BACKGROUNDCOLOR"));
		DisabledBackgroundRedRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 1));
		DisabledBackgroundGreenRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 2));
		DisabledBackgroundBlueRaw = ebusmain.__val(EbusStatic.substr(buttontype, ";", 3));
		DisabledBackgroundRed = DisabledBackgroundRedRaw - 1;
		DisabledBackgroundGreen = DisabledBackgroundGreenRaw;
		DisabledBackgroundBlue = DisabledBackgroundBlueRaw;
		/* Farben Ende. */

		__ret_val = 1;
		return(__ret_val);

	} //loadFontAndColorSettings
	
	private int bindKeyHandlers(int ret) {
		int __ret_val;
		int forret;

		/* clear the listed functions, then register the ESC handler */
		ebusmain.__onfu(1, handle, onKey, -1, "");
		ebusmain.__onfu(2, handle, onKey, -1, "");
		ebusmain.__onfu(3, handle, onKey, -1, "");
		ebusmain.__onfu(4, handle, onKey, -1, "");
		ebusmain.__onfu(5, handle, onKey, -1, "");
		ebusmain.__onfu(6, handle, onKey, -1, "");
		ebusmain.__onfu(7, handle, onKey, -1, "");
		ebusmain.__onfu(8, handle, onKey, -1, "");
		ebusmain.__onfu(9, handle, onKey, -1, "");
		ebusmain.__onfu(10, handle, onKey, -1, "");
		ebusmain.__onfu(11, handle, onKey, -1, "");
		ebusmain.__onfu(12, handle, onKey, -1, "");
		ebusmain.__onfu(13, handle, onKey, -1, "");
		ebusmain.__onfu(14, handle, onKey, -1, "");
		ebusmain.__onfu(15, handle, onKey, -1, "");
		ebusmain.__onfu(16, handle, onKey, -1, "");
		ebusmain.__onfu(17, handle, onKey, -1, "");
		ebusmain.__onfu(18, handle, onKey, -1, "");
		ebusmain.__onfu(19, handle, onKey, -1, "");
		ebusmain.__onfu(20, handle, onKey, -1, "");
		ebusmain.__onfu(36, handle, onKey, -1, "");
		ebusmain.__onfu(38, handle, onKey, -1, "");
		ebusmain.__onfu(23, handle, onKey, 93, "EBCONFIG.ESC");
		if (__macros(94, ret) == -1) {
			__ret_val = -1;
			return(__ret_val);
		}
		__ret_val = 1;

		return(__ret_val);

	} //bindKeyHandlers
	
	private int enableTransparency(int ret) {
		int __ret_val;
		int forret;

		ebusmain.eb_trans = 1;
		__ret_val = 1;

		return(__ret_val);

	} //enableTransparency
	
	
} //Ebusconfig class
