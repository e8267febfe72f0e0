import java.util.Locale;
import java.util.Vector;

/**
 *
 * Klasse, die die Basisklasse überschreibt und hier nur die spezifischen,
 * für diese Klasse gültigen, zur Verfügung stehenden Befehle zurückgibt
 */
public class Ebusconfig_2T extends EbusProg {

   public EbusIClient client;

	private int nextMask = 0;
	private int maskStartMode = 0;
	private int jumpFlag = 0;
	private int macroState = 0;
	private int selectedRow = -1;

	private boolean aborted = false;
	private boolean finished = false;
	private boolean needIcons = false;
	private int currentMask = 0, activeMask = 0;
	private int handle = 0;
	private String textValue = "";

	// ---- Werte der Schrift-Maske ----------------------------------------
	private String fixedFontName = "", text2 = "";
	private double fixedFontWidth = 0.0;
	private String propFontName = "", buttonPropFontName = "";
	private double fontHeight = 0.0, fontWidth = 0.0;
	private String menuFontName = "", buttonMenuFontName = "";
	private double menuFontHeight = 0.0;
	private String fieldFontFlag1 = "", fieldFontFlag2 = "", fieldFontFlag4 = "", textFontFlag1 = "", textFontFlag2 = "", textFontFlag4 = "", selectFontFlag1 = "", selectFontFlag2 = "", selectFontFlag4 = "", boldFlag = "", italicFlag = "";

   private String saveButtonText, cancelButtonText, defaultButtonText, emptyTextA, emptyTextB, emptyTextC, emptyTextD, emptyTextE, emptyTextF, highlightButtonText, okButtonText11, fieldColorButtonText, colorButtonTextA, colorButtonTextB, colorButtonTextC, colorButtonTextD, colorButtonTextE, colorButtonTextF, colorButtonTextG, colorButtonTextH, colorButtonTextI, colorButtonTextJ, colorButtonTextK, colorButtonTextL, colorButtonTextM, colorButtonTextN, colorButtonTextO, colorButtonTextP, colorButtonTextQ, colorButtonTextR, colorButtonTextS, okButtonText16, deleteLogButtonText, resetSelectButtonText;

	// ---- Eigenes Subroutine-Objekt --------------------------------------
	public EbusSubProg esp = null;

	public EbusOnKey[] onKey;

	// ---- Maskennummern fuer alle hier beruecksichtigten Masken -----------
	private int mainMaskId = -1, fontMaskId = -1, mask3Handle = -1, mask4Handle = -1, mask5Handle = -1, mask6Handle = -1, mask7Handle = -1, mask8Handle = -1, mask9Handle = -1;

	// ---- Feldwerte der Masken -------------------------------------------
	private Object[] mask1Values = new Object[3], fontValues = new Object[25], mask3Values = new Object[41], mask4Values = new Object[10], mask5Values = new Object[49], mask6Values = new Object[45], mask7Values = new Object[6], mask8Values = new Object[4], mask9Values = new Object[6];

	private Vector syncQueue = new Vector(10, 10),maskFields = new Vector(10, 10),pendingEvents = new Vector(10, 10),extraList = new Vector(10, 10),boxData = new Vector( 10, 10);
   private Object syncLock = new Object();
	private int syncCounter = 0;

   public Object mainprog;
   public int ebusSubProgNr = 0;
	public int exitcode = 1;

	// ---- Subroutinen-Namen -----------------------------------------------
	private String self = "";

  private String pushButtonType = "";
  private String checkBoxType = "";
  private String text24 = "";
  private String text25 = "";
  private String text26 = "";
  private String text27 = "";
  private String text28 = "";
  private String radioButtonType = "";
  private String text30 = "";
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
  private String mainDirection = "";
  private String gradientDirectionList = "";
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
  private String flatIcons = "";
  private String grayIcons = "";
  private String text111 = "";
  private double tooltipDelay = 0.0D;
  private String logFileName = "";
  private String loadedText = "";
  private String languageName = "";
  private String languageList = "";
  private String countryName = "";
  private String countryList = "";
  private String centerChar = "";
  private String saveSelectChar = "";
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
  private String text155 = "";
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
	private Vector extraVector=new Vector(10,10);
	private Vector v2=new Vector(10,10);
	public String[] macroNames=new String[]{
	"",
	"EBCONFIG.AUFRUF",
	"EBCONFIG.BUTTON.SPEICHERN",
	"EBCONFIG.ABBRUCH",
	"EBCONFIG.FIXED.FONT.AUSWAHL",
	"EBCONFIG.PROP.FONT.AUSWAHL",
	"EBCONFIG.MENUE.FONT.AUSWAHL",
	"EBCONFIG.BUTTON.NACH.1",
	"EBCONFIG.BUTTON.NACH.2",
	"EBCONFIG.BUTTON.NACH.4",
	"EBCONFIG.BUTTON.NACH.5",
	"EBCONFIG.BUTTON.NACH.6",
	"EBCONFIG.BUTTON.NACH.7",
	"EBCONFIG.BUTTON.NACH.8",
	"EBCONFIG.CHECKBOX.NACH.1",
	"EBCONFIG.CHECKBOX.NACH.2",
	"EBCONFIG.CHECKBOX.NACH.4",
	"EBCONFIG.CHECKBOX.NACH.5",
	"EBCONFIG.CHECKBOX.NACH.6",
	"EBCONFIG.RADIOBUTTON.NACH.1",
	"EBCONFIG.RADIOBUTTON.NACH.2",
	"EBCONFIG.RADIOBUTTON.NACH.4",
	"EBCONFIG.RADIOBUTTON.NACH.5",
	"EBCONFIG.RADIOBUTTON.NACH.6",
	"EBCONFIG.HERVORHEBEN",
	"ENDPROG",
	"EBCONFIG.PRUEFEN.FARBE",
	"EBCONFIG.FARBE.MASKENFELDER",
	"EBCONFIG.FILLRECT.GRADIENT.MAIN",
	"EBCONFIG.FILLRECT.GRADIENT.WIN",
	"EBCONFIG.DIALOG.MARKIERUNG",
	"EBCONFIG.DIALOG.HERVORHEBUNG",
	"EBCONFIG.DIALOG.MAIN",
	"EBCONFIG.DIALOG.WINDOW",
	"EBCONFIG.DIALOG.SELECT",
	"EBCONFIG.DIALOG.MAIN.GRAD.VON",
	"EBCONFIG.DIALOG.MAIN.GRAD.NACH",
	"EBCONFIG.DIALOG.WIN.GRAD.VON",
	"EBCONFIG.DIALOG.WIN.GRAD.NACH",
	"EBCONFIG.16.PRUEFEN.FARBE",
	"EBCONFIG.DIALOG.TEXT.BUTTON",
	"EBCONFIG.DIALOG.TEXT.CHECKBOX",
	"EBCONFIG.DIALOG.TEXT.RADIO",
	"EBCONFIG.DIALOG.TEXT.COMBO",
	"EBCONFIG.DIALOG.TEXT.LIST",
	"EBCONFIG.DIALOG.TEXT.DISABLED",
	"EBCONFIG.DIALOG.TEXT.DISABLED2",
	"EBCONFIG.DIALOG.TEXT.FELD",
	"EBCONFIG.DIALOG.TEXT.FELD.2",
	"EBCONFIG.DIALOG.TEXT.TEXT",
	"EBCONFIG.NACH.FLACHE.ICONS",
	"EBCONFIG.VOR.LOG.DATEI",
	"EBCONFIG.LOG.DATEI.LOESCHEN",
	"EBCONFIG.VOR.LOG.DATEI.INHALT",
	"EBCONFIG.NACH.SPRACHE",
	"EBCONFIG.NACH.LAND",
	"EBCONFIG.SELECT.ZURUECKSETZEN",
	"EBCONFIG.INIT",
	"EBCONFIG.VOR.MASKE.5",
	"EBCONFIG.MASKE.5",
	"EBCONFIG.VOR.MASKE.10",
	"EBCONFIG.MASKE.10",
	"EBCONFIG.VOR.MASKE.15",
	"EBCONFIG.NACH.MASKE.15",
	"EBCONFIG.NACH.MASKE.16",
	"EBCONFIG.VOR.MASKE.20",
	"EBCONFIG.MASKE.20",
	"EBCONFIG.VOR.MASKE.25",
	"EBCONFIG.MASKE.30",
	"EBCONFIG.ERRORMES",
	"EBCONFIG.FILLRECT.MARK",
	"EBCONFIG.FILLRECT.HILITE",
	"EBCONFIG.FILLRECT.MAIN",
	"EBCONFIG.FILLRECT.WINDOW",
	"EBCONFIG.FILLRECT.SELECT",
	"EBCONFIG.FILLRECT.BUTTON",
	"EBCONFIG.FILLRECT.CHECKBOX",
	"EBCONFIG.FILLRECT.RADIO",
	"EBCONFIG.FILLRECT.COMBO",
	"EBCONFIG.FILLRECT.LIST",
	"EBCONFIG.FILLRECT.DISABLED",
	"EBCONFIG.FILLRECT.FELD",
	"EBCONFIG.FILLRECT.TEXT",
	"EBCONFIG.LESEN.LOGDATEI",
	"EBCONFIG.SPRACHEN",
	"EBCONFIG.LAENDER",
	"EBCONFIG.LESE.INI",
	"EBCONFIG.TASTEN.RESET",
	"EBCONFIG.ON.EXIT",
	"EBCONFIG.WIEDER.HERSTELLEN",
	"EBCONFIG.SPEICHERN",
	"PLOCALE.HOLEN.SPRACHEN",
	"PLOCALE.HOLEN.LAENDER",
	"EBCONFIG.ESC",
	"EBCONFIG.DISABLE.ICONS",
	"EBCONFIG.BUTTON.TYP",
	"EBCONFIG.DUMMY"
	};
	public String[] varNames=new String[]{
	"",
	"FIXED_FONT$;;1;s;",
	"BUTTON_FIXED_FONT$;;2;s;",
	"FIXED_FONT_BREITE;;3;d;",
	"PROP_FONT$;;4;s;",
	"BUTTON_PROP_FONT$;;5;s;",
	"SCHRIFT_HOEHE;;6;d;",
	"SCHRIFT_BREITE;;7;d;",
	"MENUE_FONT$;;8;s;",
	"BUTTON_MENUE_FONT$;;9;s;",
	"MENUE_FONTHOEHE;;10;d;",
	"SCHRIFTART_FELDER$;;11;s;",
	"FETT_FELDER$;;12;s;",
	"KURSIV_FELDER$;;13;s;",
	"SCHRIFTART_TEXTE$;;14;s;",
	"FETT_TEXTE$;;15;s;",
	"KURSIV_TEXTE$;;16;s;",
	"SCHRIFTART_SELECT$;;17;s;",
	"FETT_SELECT$;;18;s;",
	"KURSIV_SELECT$;;19;s;",
	"FETT_MENUE$;;20;s;",
	"KURSIV_MENUE$;;21;s;",
	"BUTTON_TYP$;;22;s;",
	"CHECKBOX_TYP$;;23;s;",
	"HCS$;;24;s;",
	"HCA$;;25;s;",
	"HC1$;;26;s;",
	"HC2$;;27;s;",
	"HC3$;;28;s;",
	"RADIOBUTTON_TYP$;;29;s;",
	"HR$;;30;s;",
	"TABCON$;;31;s;",
	"FIELDMARK$;;32;s;",
	"HILITE_MODUS_1$;;33;s;",
	"HILITE_MODUS_2$;;34;s;",
	"HILITE_MODUS_3$;;35;s;",
	"HILITE_MODUS_4$;;36;s;",
	"HILITE_MODUS_5$;;37;s;",
	"HILITE_MODUS_6$;;38;s;",
	"HILITE_MODUS_7$;;39;s;",
	"HILITE_MODUS_8$;;40;s;",
	"MARK_RED;;41;d;",
	"MARK_GREEN;;42;d;",
	"MARK_BLUE;;43;d;",
	"HILITE_RED;;44;d;",
	"HILITE_GREEN;;45;d;",
	"HILITE_BLUE;;46;d;",
	"MAIN_RED;;47;d;",
	"MAIN_GREEN;;48;d;",
	"MAIN_BLUE;;49;d;",
	"WINDOW_RED;;50;d;",
	"WINDOW_GREEN;;51;d;",
	"WINDOW_BLUE;;52;d;",
	"SELECT_RED;;53;d;",
	"SELECT_GREEN;;54;d;",
	"SELECT_BLUE;;55;d;",
	"MAIN_GRAD_VON_RED;;56;d;",
	"MAIN_GRAD_VON_GREEN;;57;d;",
	"MAIN_GRAD_VON_BLUE;;58;d;",
	"MAIN_GRAD_NACH_RED;;59;d;",
	"MAIN_GRAD_NACH_GREEN;;60;d;",
	"MAIN_GRAD_NACH_BLUE;;61;d;",
	"MAIN_RICHTUNG$;;62;s;",
	"FUELL_RICHTUNG$;;63;s;",
	"WIN_GRAD_VON_RED;;64;d;",
	"WIN_GRAD_VON_GREEN;;65;d;",
	"WIN_GRAD_VON_BLUE;;66;d;",
	"WIN_GRAD_NACH_RED;;67;d;",
	"WIN_GRAD_NACH_GREEN;;68;d;",
	"WIN_GRAD_NACH_BLUE;;69;d;",
	"STATIC_VON$;;70;s;",
	"STATIC_NACH$;;71;s;",
	"STATIC_RICHTUNG$;;72;s;",
	"WIN_RICHTUNG$;;73;s;",
	"TEXT_ROT$;;74;s;",
	"TEXT_GRUEN$;;75;s;",
	"TEXT_BLAU$;;76;s;",
	"BUTTON_RED;;77;d;",
	"BUTTON_GREEN;;78;d;",
	"BUTTON_BLUE;;79;d;",
	"CHECKBOX_RED;;80;d;",
	"CHECKBOX_GREEN;;81;d;",
	"CHECKBOX_BLUE;;82;d;",
	"RADIO_RED;;83;d;",
	"RADIO_GREEN;;84;d;",
	"RADIO_BLUE;;85;d;",
	"COMBO_RED;;86;d;",
	"COMBO_GREEN;;87;d;",
	"COMBO_BLUE;;88;d;",
	"LIST_RED;;89;d;",
	"LIST_GREEN;;90;d;",
	"LIST_BLUE;;91;d;",
	"DISABLED_RED;;92;d;",
	"DISABLED_GREEN;;93;d;",
	"DISABLED_BLUE;;94;d;",
	"DISABLED2_RED;;95;d;",
	"DISABLED2_GREEN;;96;d;",
	"DISABLED2_BLUE;;97;d;",
	"FELD_RED;;98;d;",
	"FELD_GREEN;;99;d;",
	"FELD_BLUE;;100;d;",
	"FELD2_RED;;101;d;",
	"FELD2_GREEN;;102;d;",
	"FELD2_BLUE;;103;d;",
	"TEXT_RED;;104;d;",
	"TEXT_GREEN;;105;d;",
	"TEXT_BLUE;;106;d;",
	"LOOK_AND_FEEL$;;107;s;",
	"LOOK_AND_FEELS$;;108;s;",
	"FLACHE_ICONS$;;109;s;",
	"GRAY_ICONS$;;110;s;",
	"TEXT_TOOLTIP_ANZEIG$;;111;s;",
	"TOOLTIP_ZEIT;;112;d;",
	"LOG_DATEI$;;113;s;",
	"LOG_DATEI_INHALT$;;114;s;",
	"SPRACHE$;;115;s;",
	"FUELL_SPRACHEN$;;116;s;",
	"LAND$;;117;s;",
	"FUELL_LAENDER$;;118;s;",
	"MASKE_CENTER$;;119;s;",
	"SAVE_SELECT$;;120;s;",
	"AUFRUF_LAEUFT%;;121;l;",
	"SICH_HEADERSIZE;;122;d;",
	"SICH_DEPTH;;123;d;",
	"H%;;124;l;",
	"MELDUNG$;;125;s;",
	"SPEICHERN%;;126;l;",
	"H_STYLE$;;127;s;",
	"HOEHE%;;128;l;",
	"RET%;;129;l;",
	"$case;;130;d;",
	"ALT_MAIN_GRAD_VON_RED;;131;d;",
	"ALT_MAIN_GRAD_VON_GREEN;;132;d;",
	"ALT_MAIN_GRAD_VON_BLUE;;133;d;",
	"ALT_MAIN_GRAD_NACH_RED;;134;d;",
	"ALT_MAIN_GRAD_NACH_GREEN;;135;d;",
	"ALT_MAIN_GRAD_NACH_BLUE;;136;d;",
	"RICHTUNG%;;137;l;",
	"ALT_MAIN_RICHTUNG%;;138;l;",
	"I%;;139;l;",
	"ALT_WIN_GRAD_VON_RED;;140;d;",
	"ALT_WIN_GRAD_VON_GREEN;;141;d;",
	"ALT_WIN_GRAD_VON_BLUE;;142;d;",
	"ALT_WIN_GRAD_NACH_RED;;143;d;",
	"ALT_WIN_GRAD_NACH_GREEN;;144;d;",
	"ALT_WIN_GRAD_NACH_BLUE;;145;d;",
	"ALT_WIN_RICHTUNG%;;146;l;",
	"R%;;147;l;",
	"G%;;148;l;",
	"B%;;149;l;",
	"UEB$;;150;s;",
	"DISABLED_RED2;;151;d;",
	"DISABLED_GREEN2;;152;d;",
	"DISABLED_BLUE2;;153;d;",
	"MASKE25_INIT%;;154;l;",
	"H$;;155;s;",
	"SPRACHEN$;[301];156;s;",
	"LAENDER$;[302];157;s;",
	"LOCALE$;;158;s;",
	"ALT_LOCALE$;;159;s;",
	"SP$;;160;s;",
	"LA$;;161;s;",
	"SPRACHEN_ANZ%;;162;l;",
	"LAENDER_ANZ%;;163;l;",
	"ALT_LOOK_AND_FEEL$;;164;s;",
	"X%;;165;l;",
	"P1%;;166;l;",
	"P2%;;167;l;",
	"SICH_OPTIMIZE_2T;;168;d;",
	"EBCONFIG_STYLES%;;169;l;",
	"EBCONFIG_CONTROLS%;;170;l;",
	"EBCONFIG_COLORS%;;171;l;",
	"EBCONFIG_ICONS%;;172;l;",
	"EBCONFIG_FONTHEIGHT%;;173;l;",
	"EBCONFIG_FONTWIDTH%;;174;l;",
	"EBCONFIG_FIXEDFONTWIDTH%;;175;l;",
	"EBCONFIG_FIELDFONT%;;176;l;",
	"EBCONFIG_MENUEFONT%;;177;l;",
	"EBCONFIG_TEXTFONT%;;178;l;",
	"EBCONFIG_SELECTFONT%;;179;l;",
	"BUTTAKT%;;180;l;",
	"CHECKFIELDS%;;181;l;",
	"BORDER_FL%;;182;l;",
	"NOPOINT_FL%;;183;l;",
	"SICH_EXTENT_VERTI;;184;d;",
	"SICH_EXTENT_HORI;;185;d;",
	"SICH_1$;;186;s;",
	"SICH_2$;;187;s;",
	"SICH_3$;;188;s;",
	"SICH_DISPLAYMODE;;189;d;",
	"SICH_HILITEMODE%;;190;l;",
	"INHALT$;;191;s;",
	"NEU_LOCALE$;;192;s;",
	"ALT_MARK_RED;;193;d;",
	"ALT_MARK_GREEN;;194;d;",
	"ALT_MARK_BLUE;;195;d;",
	"ALT_HILITE_RED;;196;d;",
	"ALT_HILITE_GREEN;;197;d;",
	"ALT_HILITE_BLUE;;198;d;",
	"ALT_MAIN_RED;;199;d;",
	"ALT_MAIN_GREEN;;200;d;",
	"ALT_MAIN_BLUE;;201;d;",
	"ALT_WINDOW_RED;;202;d;",
	"ALT_WINDOW_GREEN;;203;d;",
	"ALT_WINDOW_BLUE;;204;d;",
	"ALT_SELECT_RED;;205;d;",
	"ALT_SELECT_GREEN;;206;d;",
	"ALT_SELECT_BLUE;;207;d;",
	"ALT_BUTTON_RED;;208;d;",
	"ALT_BUTTON_GREEN;;209;d;",
	"ALT_BUTTON_BLUE;;210;d;",
	"ALT_CHECKBOX_RED;;211;d;",
	"ALT_CHECKBOX_GREEN;;212;d;",
	"ALT_CHECKBOX_BLUE;;213;d;",
	"ALT_RADIO_RED;;214;d;",
	"ALT_RADIO_GREEN;;215;d;",
	"ALT_RADIO_BLUE;;216;d;",
	"ALT_COMBO_RED;;217;d;",
	"ALT_COMBO_GREEN;;218;d;",
	"ALT_COMBO_BLUE;;219;d;",
	"ALT_LIST_RED;;220;d;",
	"ALT_LIST_GREEN;;221;d;",
	"ALT_LIST_BLUE;;222;d;",
	"ALT_DISABLED_RED;;223;d;",
	"ALT_DISABLED_GREEN;;224;d;",
	"ALT_DISABLED_BLUE;;225;d;",
	"ALT_DISABLED2_RED;;226;d;",
	"ALT_DISABLED2_GREEN;;227;d;",
	"ALT_DISABLED2_BLUE;;228;d;",
	"L;;229;d;",
	"ALT_FELD_RED;;230;d;",
	"ALT_FELD_GREEN;;231;d;",
	"ALT_FELD_BLUE;;232;d;",
	"ALT_FELD2_RED;;233;d;",
	"ALT_FELD2_GREEN;;234;d;",
	"ALT_FELD2_BLUE;;235;d;",
	"ALT_TEXT_RED;;236;d;",
	"ALT_TEXT_GREEN;;237;d;",
	"ALT_TEXT_BLUE;;238;d;",
	"H2%;;239;l;",
	"$case$;;240;s;",
	"DRUCKEN_TASTE%;;241;l;",
	"F12_TASTE%;;242;l;",
	"KONFIG_TASTE%;;243;l;"
	};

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

		self = "ebusconfig";

		ebusSubProgNr = ebusmain.addSubProg(new EbusSubProg(ebus, self, this));

		initEmpty();
		initStrings();
		initEmpty();
	}

	private int addIntVar(int varnr, int wert)
	throws Exception
	{
		pendingEvents.add(new EbusClientVar(varnr, wert));
		return(wert);
	}

	private String addStringVar(int varnr, String wert)
	throws Exception
	{
		pendingEvents.add(new EbusClientVar(varnr, wert));
		return(wert);
	}
	private void setFieldEnabled(int onfu, int enabled, int pos)
	throws Exception
	{
		if (ebus.eb_displaymode == 0)
		{
			// ---- Pruefung, ob dieses Feld bereits eingetragen ist -----------
			for (int z = pendingEvents.size() - 1; z >= 0; --z)
			{
				if (pendingEvents.elementAt(z) instanceof EbusEnableField)
				{
					EbusEnableField mt = (EbusEnableField)pendingEvents.elementAt(z);
					if ((mt.uprognr == handle) && (mt.masknr == onfu) && (mt.feldnr == pos))
					{
						if (mt.kz == enabled)
							return;
						break;
					}
				}
			}
			pendingEvents.add(new EbusEnableField(handle, onfu, enabled, pos));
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
				extraList = new Vector(30, 10);
			extraList.add(wert);
		}
		else if (ebus.eb_displaymode == 0)
			pendingEvents.add(new EbusDisplayField(handle, pos, row, wert));
		else
			client.maskeSetText(pos, row, wert);
	}

	@Override
	public int subbegin()
	throws Exception
	{
		int status = 1;
		exitcode = 1;
		currentMask = 0;
		activeMask = 0;
		nextMask = -99;
		aborted = false;
		finished = false;
		jumpFlag = 0;
		EbusSubProg tp = new EbusSubProg(ebus, "Ebusconfig", this);
		handle = ebusmain.unterprogramme.size();
		ebusmain.unterprogramme.add(tp);
		Object tobj = null;
		maskStartMode = 1;
		ebusmain.__onfu(-99, handle, onKey, 0, "");
		if (status == -1)
			return exitcode;
		if ( (!aborted) && (jumpFlag == 0) )
		{
			macroState = 0;
			aborted = false;
			EbusMacroRetcode res = starteMacro(57, new EbusMacroData(ebus, 64, -1, true));
			int localRetcode = res.retcode;
			client.verarbeite_macroretcode_cl(res.getBytes(ebus));
			if (res.endprog)
				return exitcode;
			if (localRetcode == -1)
				return exitcode;

			if (nextMask <= 0)
				nextMask = 1;
		}
		if ( (!aborted) && (jumpFlag == 0) )
		{
			if (nextMask != 0)
			{
				runSyncMask(true, nextMask, 0, -1);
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

	private void showMainMask(EbusSyncObject sobj, int mode, int tabcontrolNr, int startOption)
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
			syncQueue.add(new EbusMaskSync(1, sobj, syncCounter, tabcontrolNr));
		}
		activeMask = 1;
		currentMask = 1;
		if (tabcontrolNr == 0)
			ebusmain.startMaskenZugriff();

		EbusOnKey[] onKeys = null;
		if (ebusmain.onKey_changed)
		{
			ebusmain.onKey_changed = false;
			onKeys = (EbusOnKey[])(ebusmain.onKeyVector.elementAt(handle));
		}
		Vector oldExtra = pendingEvents;
		pendingEvents = new Vector(10, 10);
		Vector oneventList = ebusmain.onEvent_changed;
		ebusmain.onEvent_changed = null;
		mainMaskId = client.maske(self, 1, 1, handle, 1, 22, 80,
			ebus.wy, ebus.wx, ebus.getString("Programm-Konfiguration"), mode, syncCounter,
			tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, tpress_ok, twait, 0, 0, 0, 0, null,
			startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode,
			onKeys, oneventList, oldExtra);

		// ---- Boxen ----------------------------------
		boxData = new Vector(1, 1);
		
		// ---- Autofelder anlegen -------------------------------------------   
		maskFields = new Vector(30, 10);
		maskFields.add(new EbusMaskAddField('B', 21, 21, 0, 17, 0, "JAJNN", 
			saveButtonText, "m001_001", "&&&&&&&&&&&&&&&&&", "", 
			"EBUS_TYPE_01;;;;J;J;L;A;;", "", 1, 2, 0, 0, 0, -1, -1));
		maskFields.add(new EbusMaskAddField('B', 21, 42, 0, 17, 0, "JAJNN", 
			cancelButtonText, "m001_002", "&&&&&&&&&&&&&&&&&", "", 
			"EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 3, 0, 0, 0, -1, -1));
		displayMask1(-1, 0);   

		client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd( 
			mainMaskId, maskFields, extraList, boxData, ebusmain.v5, 1, maskStartMode)));
		ebusmain.v5 = new Vector(10, 10);
		return;
	}

	private void setMask1Value(int fieldIndex, String input) {
		switch (fieldIndex)
		{
			default:
				return;
		}
	}

	private Object displayMask1(int onfu, int typ)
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
				if ((typ != 2) || (!( (String)mask1Values[xx]).equals(saveButtonText)))
					mask1Values[xx] = saveButtonText;
				else                                
					continue;
				break;
				case 2:
				if ((typ != 2) || (!( (String)mask1Values[xx]).equals(cancelButtonText)))
					mask1Values[xx] = cancelButtonText;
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
					return mask1Values[xx];
				setFieldValue(onfu, 1, xx, mask1Values[xx]);
			}
		}
		// ---- Felder senden --------------------------------------------   
		if ((onfu == -2) || ((onfu == 0) && (ebus.eb_displaymode != 0)))
			client.maskeSendText(mainMaskId, extraList);
		return null;

	}

	private void showFontMask(EbusSyncObject sobj, int mode, int tabcontrolNr, int startOption)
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
			syncQueue.add(new EbusMaskSync(5, sobj, syncCounter, tabcontrolNr));
		}
		activeMask = 2;
		currentMask = 2;

		// ---- Before-Subroutinen der naechsten Maske ---------------------------      
		jumpFlag = 0;
		macroState = 0;
		this.aborted = false;
		__macros(58, 0);
		if (this.aborted)
			__notify(2, syncCounter, 1, tabcontrolNr);
		if ( (this.aborted) && (mode == 1) )
      		return;
		if ( (this.aborted) )
      		return;
		if ( (jumpFlag == 1) && (nextMask != 2) )
      		return;
		if (tabcontrolNr == 0)
			ebusmain.startMaskenZugriff();

		EbusOnKey[] onKeys = null;
		if (ebusmain.onKey_changed)
		{
			ebusmain.onKey_changed = false;
			onKeys = (EbusOnKey[])(ebusmain.onKeyVector.elementAt(handle));
		}
		Vector oldExtra = pendingEvents;
		pendingEvents = new Vector(10, 10);
		Vector oneventList = ebusmain.onEvent_changed;
		ebusmain.onEvent_changed = null;
		fontMaskId = client.maske(self, 5, 2, handle, 1, 17, 77,
			ebus.wy, ebus.wx, ebus.getString("@ebusfont.gif,Schrift/Style"), mode, syncCounter,
			tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, tpress_ok, twait, 0, 0, 59, 0, null,
			startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode,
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
			fontMaskId, maskFields, extraList, boxData, ebusmain.v5, 1, maskStartMode)));

		ebusmain.v5 = new Vector(10, 10);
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
			fontValues[fieldIndex] = textFontFlag1 = input;
			break;
			case 16:
			fontValues[fieldIndex] = textFontFlag1 = input;
			break;
			case 17:
			fontValues[fieldIndex] = textFontFlag2 = input;
			break;
			case 18:
			fontValues[fieldIndex] = textFontFlag4 = input;
			break;
			case 19:
			fontValues[fieldIndex] = selectFontFlag1 = input;
			break;
			case 20:
			fontValues[fieldIndex] = selectFontFlag1 = input;
			break;
			case 21:
			fontValues[fieldIndex] = selectFontFlag2 = input;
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

// Refreshes the value slots (all of them for index <= 0); mode 1 returns the slot's value,
// mode 2 skips slots whose value has not changed.
private Object cacheValue(int index, int mode)
    throws Exception
{
    if(fontMaskId == -1)
        return null;
    int startSlot;
    int endSlot;
    if(index <= 0)
    {
        startSlot = 1;
        endSlot = 24;
        ebusmain.displayAll = 0;
    } else
    {
        endSlot = index;
        startSlot = index;
    }
    for(int slot = startSlot; slot <= endSlot; slot++)
    {
        switch(slot)
        {
        default:
            setFieldValue(index, 5, slot, "");
            return null;

        case 24: // '\030'
            if(mode == 2 && ((String)fontValues[slot]).equals(italicFlag))
                continue;
            fontValues[slot] = italicFlag;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 23: // '\027'
            if(mode == 2 && ((String)fontValues[slot]).equals(boldFlag))
                continue;
            fontValues[slot] = boldFlag;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 22: // '\026'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontFlag4))
                continue;
            fontValues[slot] = selectFontFlag4;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 21: // '\025'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontFlag2))
                continue;
            fontValues[slot] = selectFontFlag2;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 20: // '\024'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontFlag1))
                continue;
            fontValues[slot] = selectFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 19: // '\023'
            if(mode == 2 && ((String)fontValues[slot]).equals(selectFontFlag1))
                continue;
            fontValues[slot] = selectFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 18: // '\022'
            if(mode == 2 && ((String)fontValues[slot]).equals(textFontFlag4))
                continue;
            fontValues[slot] = textFontFlag4;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 17: // '\021'
            if(mode == 2 && ((String)fontValues[slot]).equals(textFontFlag2))
                continue;
            fontValues[slot] = textFontFlag2;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 16: // '\020'
            if(mode == 2 && ((String)fontValues[slot]).equals(textFontFlag1))
                continue;
            fontValues[slot] = textFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 15: // '\017'
            if(mode == 2 && ((String)fontValues[slot]).equals(textFontFlag1))
                continue;
            fontValues[slot] = textFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 14: // '\016'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag4))
                continue;
            fontValues[slot] = fieldFontFlag4;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 13: // '\r'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag2))
                continue;
            fontValues[slot] = fieldFontFlag2;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 12: // '\f'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag1))
                continue;
            fontValues[slot] = fieldFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 11: // '\013'
            if(mode == 2 && ((String)fontValues[slot]).equals(fieldFontFlag1))
                continue;
            fontValues[slot] = fieldFontFlag1;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 10: // '\n'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == menuFontHeight)
                continue;
            fontValues[slot] = new Double(menuFontHeight);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 9: // '\t'
            if(mode == 2 && ((String)fontValues[slot]).equals(buttonMenuFontName))
                continue;
            fontValues[slot] = buttonMenuFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 8: // '\b'
            if(mode == 2 && ((String)fontValues[slot]).equals(menuFontName))
                continue;
            menuFontName = ebusmain.__dalpha(menuFontName, 18);
            fontValues[slot] = menuFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 7: // '\007'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == fontWidth)
                continue;
            fontValues[slot] = new Double(fontWidth);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 6: // '\006'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == fontHeight)
                continue;
            fontValues[slot] = new Double(fontHeight);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 5: // '\005'
            if(mode == 2 && ((String)fontValues[slot]).equals(buttonPropFontName))
                continue;
            fontValues[slot] = buttonPropFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 4: // '\004'
            if(mode == 2 && ((String)fontValues[slot]).equals(propFontName))
                continue;
            propFontName = ebusmain.__dalpha(propFontName, 18);
            fontValues[slot] = propFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 3: // '\003'
            if(mode == 2 && ((Double)fontValues[slot]).doubleValue() == fixedFontWidth)
                continue;
            fontValues[slot] = new Double(fixedFontWidth);
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 2: // '\002'
            if(mode == 2 && ((String)fontValues[slot]).equals(text2))
                continue;
            fontValues[slot] = text2;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;

        case 1: // '\001'
            if(mode == 2 && ((String)fontValues[slot]).equals(fixedFontName))
                continue;
            fixedFontName = ebusmain.__dalpha(fixedFontName, 18);
            fontValues[slot] = fixedFontName;
            if(slot <= 0 || slot >= 25) break;
            if(mode == 1)
                return fontValues[slot];
            setFieldValue(index, 5, slot, fontValues[slot]);
            break;
        }
    }

    if(index == -2 || index == 0 && ebus.eb_displaymode != 0)
        client.maskeSendText(fontMaskId, extraList);
    return null;
}

private void buildMaskLayout(EbusSyncObject syncObject, int mode, int tabcontrolNr, int startOption)
    throws Exception
{
    int exitMacro = 0;
    boolean wait = true;
    if(syncObject != null)
        exitMacro = syncObject.exitmacro;
    if(syncObject != null)
        wait = syncObject.wait;
    int slot = 1;
    synchronized(syncQueue)
    {
        syncQueue.add(new EbusMaskSync(10, syncObject, ++syncCounter, tabcontrolNr));
    }
    activeMask = 3;
    currentMask = 3;
    jumpFlag = 0;
    macroState = 0;
    aborted = false;
    __macros(60, 0);
    if(aborted)
        __notify(3, syncCounter, 1, tabcontrolNr);
    if(aborted && mode == 1)
        return;
    if(aborted)
        return;
    if(jumpFlag == 1 && nextMask != 3)
        return;
    if(tabcontrolNr == 0)
        ebusmain.startMaskenZugriff();
    EbusOnKey onKeyChange[] = null;
    if(ebusmain.onKey_changed)
    {
        ebusmain.onKey_changed = false;
        onKeyChange = (EbusOnKey[])ebusmain.onKeyVector.elementAt(handle);
    }
    Vector localEvents = pendingEvents;
    pendingEvents = new Vector(10, 10);
    Vector localOnEvent = ebusmain.onEvent_changed;
    ebusmain.onEvent_changed = null;
    mask3Handle = client.maske(self, 10, 3, handle, slot, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebuscontrol.gif,Controls"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitMacro, wait, 0, 0, 61, 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, onKeyChange, localOnEvent, localEvents);
    boxData = new Vector(1, 1);
    boxData.add(new EbusBoxData("0200316021S20NN1N0100L-01-01-01", ebus.getString("Buttons"), 0));
    boxData.add(new EbusBoxData("0202412038S20NN1N0100L-01-01-01", ebus.getString("Checkboxen"), 0));
    boxData.add(new EbusBoxData("0204112055S20NN1N0100L-01-01-01", ebus.getString("Radiobuttons"), 0));
    boxData.add(new EbusBoxData("0205812075S20NN1N0100L-01-01-01", ebus.getString("TabControls"), 0));
    maskFields = new Vector(30, 10);
    maskFields.add(new EbusMaskAddField('R', 3D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 3D, 7D, 0.0D, 13D, 0, "JAJNN", defaultButtonText, "m010_002", "&&&&&&&&&&&&&", "", "", "", 0, 7, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 5D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextA, "m010_004", "&&&&&&&&&&&&&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 8, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 7D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextB, "m010_008", "&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 9, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 9D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextC, "m010_010", "&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 10, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 11D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextD, "m010_012", "&&&&&&&&&&&&&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 11, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 13D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "4", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 13D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextE, "m010_014", "&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 0, 12, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 15D, 4D, 0.0D, 1.0D, 1, "JAJNN", "", "BUTTON_TYP$", "&", "5", "", "", 0, 0, 0, 0, 22, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 15D, 7D, 0.0D, 13D, 0, "JAJNN", emptyTextF, "m010_016", "&&&&&&&&&&&&&", "", "EBUS_TYPE_05;;;;J;J;L;A;;", "", 0, 13, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "S", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 3D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HCS$", "&", "", "", "", 0, 14, 0, 0, 24, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "A", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 5D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HCA$", "&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 15, 0, 0, 25, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "1", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 7D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HC1$", "&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 16, 0, 0, 26, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "2", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 9D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HC2$", "&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 17, 0, 0, 27, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 25D, 0.0D, 1.0D, 1, "JAJNN", "", "CHECKBOX_TYP$", "&", "3", "", "", 0, 0, 0, 0, 23, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 11D, 29D, 0.0D, 1.0D, 1, "JAJNN", "", "HC3$", "&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 18, 0, 0, 28, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "S", "", "", 0, 19, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "A", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 20, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "1", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "2", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 22, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 42D, 0.0D, 1.0D, 1, "JAJNN", "", "RADIOBUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 29, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 11D, 46D, 0.0D, 1.0D, 1, "JAJNN", "", "HR$", "&", "3", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 23, 0, 0, 30, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 3D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter oben"), "TABCON$", "&", "1", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 5D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter unten"), "TABCON$", "&", "2", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 7D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter links"), "TABCON$", "&", "3", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('R', 9D, 59D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Reiter rechts"), "TABCON$", "&", "4", "", "", 0, 0, 0, 0, 31, -1, -1));
    maskFields.add(new EbusMaskAddField('C', 14D, 24D, 0.0D, 1.0D, 1, "JAJNN", ebus.getString("Feld markieren beim Ansprung"), "FIELDMARK$", "&", "", "EBUS_TYPE_00;;;;J;J;L;A;;", "", 0, 0, 0, 0, 32, -1, -1));
    maskFields.add(new EbusMaskAddField('B', 16D, 24D, 1.1000000000000001D, 36D, 0, "JAJNN", highlightButtonText, "m010_102", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 24, 0, 0, 0, -1, -1));
    maskFields.add(new EbusMaskAddText(3D, 32D, 9D, ebus.getString("Stand.")));
    maskFields.add(new EbusMaskAddText(3D, 49D, 9D, ebus.getString("Stand.")));
    readValuesA(-1, 0);
    client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd(mask3Handle, maskFields, extraList, boxData, ebusmain.v5, slot, maskStartMode)));
    ebusmain.v5 = new Vector(10, 10);
}

    private void setValueA(int fieldIndex, String fieldValue) {
        switch (fieldIndex) {
            case 1:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 3:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 5:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 7:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 9:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 11:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 13:
                pushButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 15:
                checkBoxType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 16:
                text24 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 17:
                checkBoxType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 18:
                text25 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 19:
                checkBoxType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 20:
                text26 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 21:
                checkBoxType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 22:
                text27 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 23:
                checkBoxType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 24:
                text28 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 25:
                radioButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 26:
                text30 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 27:
                radioButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 28:
                text30 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 29:
                radioButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 30:
                text30 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 31:
                radioButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 32:
                text30 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 33:
                radioButtonType = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 34:
                text30 = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 35:
                tabConValue = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 36:
                tabConValue = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 37:
                tabConValue = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 38:
                tabConValue = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 39:
                fieldMarkChar = fieldValue;
                mask3Values[fieldIndex] = fieldValue;
                break;
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 14:
            case 40:
            default:
        }
    }

    private Object readValuesA(int fieldIndex, int mode) throws Exception {
        int fieldLow;
        int fieldHigh;
        if (mask3Handle == -1)
            return null;
        if (fieldIndex <= 0) {
            fieldLow = 1;
            fieldHigh = 40;
            ebusmain.displayAll = 0;
        } else {
            // nur ein Feld soll geliefert werden
            fieldHigh = fieldIndex;
            fieldLow = fieldIndex;
        }
        for (int i = fieldLow; i <= fieldHigh; i++) {
            switch (i) {
                case 1:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 2:
                    if (mode != 2 || !((String) mask3Values[i]).equals(defaultButtonText))
                        mask3Values[i] = defaultButtonText;
                    else continue;
                    break;
                case 3:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 4:
                    if (mode != 2 || !((String) mask3Values[i]).equals(emptyTextA))
                        mask3Values[i] = emptyTextA;
                    else continue;
                    break;
                case 5:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 6:
                    if (mode != 2 || !((String) mask3Values[i]).equals(emptyTextB))
                        mask3Values[i] = emptyTextB;
                    else continue;
                    break;
                case 7:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 8:
                    if (mode != 2 || !((String) mask3Values[i]).equals(emptyTextC))
                        mask3Values[i] = emptyTextC;
                    else continue;
                    break;
                case 9:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 10:
                    if (mode != 2 || !((String) mask3Values[i]).equals(emptyTextD))
                        mask3Values[i] = emptyTextD;
                    else continue;
                    break;
                case 11:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 12:
                    if (mode != 2 || !((String) mask3Values[i]).equals(emptyTextE))
                        mask3Values[i] = emptyTextE;
                    else continue;
                    break;
                case 13:
                    if (mode != 2 || !((String) mask3Values[i]).equals(pushButtonType))
                        mask3Values[i] = pushButtonType;
                    else continue;
                    break;
                case 14:
                    if (mode != 2 || !((String) mask3Values[i]).equals(emptyTextF))
                        mask3Values[i] = emptyTextF;
                    else continue;
                    break;
                case 15:
                    if (mode != 2 || !((String) mask3Values[i]).equals(checkBoxType))
                        mask3Values[i] = checkBoxType;
                    else continue;
                    break;
                case 16:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text24))
                        mask3Values[i] = text24;
                    else continue;
                    break;
                case 17:
                    if (mode != 2 || !((String) mask3Values[i]).equals(checkBoxType))
                        mask3Values[i] = checkBoxType;
                    else continue;
                    break;
                case 18:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text25))
                        mask3Values[i] = text25;
                    else continue;
                    break;
                case 19:
                    if (mode != 2 || !((String) mask3Values[i]).equals(checkBoxType))
                        mask3Values[i] = checkBoxType;
                    else continue;
                    break;
                case 20:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text26))
                        mask3Values[i] = text26;
                    else continue;
                    break;
                case 21:
                    if (mode != 2 || !((String) mask3Values[i]).equals(checkBoxType))
                        mask3Values[i] = checkBoxType;
                    else continue;
                    break;
                case 22:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text27))
                        mask3Values[i] = text27;
                    else continue;
                    break;
                case 23:
                    if (mode != 2 || !((String) mask3Values[i]).equals(checkBoxType))
                        mask3Values[i] = checkBoxType;
                    else continue;
                    break;
                case 24:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text28))
                        mask3Values[i] = text28;
                    else continue;
                    break;
                case 25:
                    if (mode != 2 || !((String) mask3Values[i]).equals(radioButtonType))
                        mask3Values[i] = radioButtonType;
                    else continue;
                    break;
                case 26:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text30))
                        mask3Values[i] = text30;
                    else continue;
                    break;
                case 27:
                    if (mode != 2 || !((String) mask3Values[i]).equals(radioButtonType))
                        mask3Values[i] = radioButtonType;
                    else continue;
                    break;
                case 28:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text30))
                        mask3Values[i] = text30;
                    else continue;
                    break;
                case 29:
                    if (mode != 2 || !((String) mask3Values[i]).equals(radioButtonType))
                        mask3Values[i] = radioButtonType;
                    else continue;
                    break;
                case 30:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text30))
                        mask3Values[i] = text30;
                    else continue;
                    break;
                case 31:
                    if (mode != 2 || !((String) mask3Values[i]).equals(radioButtonType))
                        mask3Values[i] = radioButtonType;
                    else continue;
                    break;
                case 32:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text30))
                        mask3Values[i] = text30;
                    else continue;
                    break;
                case 33:
                    if (mode != 2 || !((String) mask3Values[i]).equals(radioButtonType))
                        mask3Values[i] = radioButtonType;
                    else continue;
                    break;
                case 34:
                    if (mode != 2 || !((String) mask3Values[i]).equals(text30))
                        mask3Values[i] = text30;
                    else continue;
                    break;
                case 35:
                    if (mode != 2 || !((String) mask3Values[i]).equals(tabConValue))
                        mask3Values[i] = tabConValue;
                    else continue;
                    break;
                case 36:
                    if (mode != 2 || !((String) mask3Values[i]).equals(tabConValue))
                        mask3Values[i] = tabConValue;
                    else continue;
                    break;
                case 37:
                    if (mode != 2 || !((String) mask3Values[i]).equals(tabConValue))
                        mask3Values[i] = tabConValue;
                    else continue;
                    break;
                case 38:
                    if (mode != 2 || !((String) mask3Values[i]).equals(tabConValue))
                        mask3Values[i] = tabConValue;
                    else continue;
                    break;
                case 39:
                    if (mode != 2 || !((String) mask3Values[i]).equals(fieldMarkChar))
                        mask3Values[i] = fieldMarkChar;
                    else continue;
                    break;
                case 40:
                    if (mode != 2 || !((String) mask3Values[i]).equals(highlightButtonText))
                        mask3Values[i] = highlightButtonText;
                    else continue;
                    break;
                default:
                    setFieldValue(fieldIndex, 10, i, "");
                    return null;
            }
            if (i > 0 && i < 41) {
                if (mode == 1)
                    return (mask3Values[i]);
                else
                    setFieldValue(fieldIndex, 10, i, mask3Values[i]);
            }
        }
        if (fieldIndex == -2 || (fieldIndex == 0 && ebus.eb_displaymode != 0))
            client.maskeSendText(mask3Handle, extraList);
        return null;
    }

    private void startHighlightMask(EbusSyncObject syncObj, int mode, int tabcontrolNr, int startOption) throws Exception {
        int exitmacro = 0;
        boolean wait = true;
        if (syncObj != null)
            exitmacro = syncObj.exitmacro;
        if (syncObj != null)
            wait = syncObj.wait;
        int slot = 1;
        synchronized (syncQueue) {
            syncQueue.add(new EbusMaskSync(11, syncObj, ++syncCounter, tabcontrolNr));
        }
        activeMask = 4;
        currentMask = 4;
        if (tabcontrolNr == 0)
            ebusmain.startMaskenZugriff();
        EbusOnKey[] okeys = null;
        if (ebusmain.onKey_changed) {
            ebusmain.onKey_changed = false;
            okeys = (EbusOnKey[]) ebusmain.onKeyVector.elementAt(handle);
        }
        Vector events = pendingEvents;
        pendingEvents = new Vector(10, 10);
        Vector maskonevent = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;
        mask4Handle = client.maske(self, 11, 4, handle, slot, 12, 38, ebus.wy, ebus.wx, ebus.getString("Aktuelles Maskenfeld hervorheben"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait, 0, 0, 0, 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, okeys, maskonevent, events);
        boxData = new Vector(1, 1);
        maskFields = new Vector(30, 10);
        maskFields.add(new EbusMaskAddField('C', 2.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Pushbuttons hervorheben"), "HILITE_MODUS_1$", "&", "", "", "", 0, 0, 0, 0, 33, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 3.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Radiobuttons hervorheben"), "HILITE_MODUS_2$", "&", "", "", "", 0, 0, 0, 0, 34, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 4.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Checkboxen hervorheben"), "HILITE_MODUS_3$", "&", "", "", "", 0, 0, 0, 0, 35, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 5.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("einzeilige Editfelder hervorheben"), "HILITE_MODUS_4$", "&", "", "", "", 0, 0, 0, 0, 36, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 6.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("mehrzeilige Editfelder hervorheben"), "HILITE_MODUS_5$", "&", "", "", "", 0, 0, 0, 0, 37, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 7.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Comboboxen hervorheben"), "HILITE_MODUS_6$", "&", "", "", "", 0, 0, 0, 0, 38, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 8.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Listboxen hervorheben"), "HILITE_MODUS_7$", "&", "", "", "", 0, 0, 0, 0, 39, -1, -1));
        maskFields.add(new EbusMaskAddField('C', 9.0, 2.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("restliche Maskenfelder hervorheben"), "HILITE_MODUS_8$", "&", "", "", "", 0, 0, 0, 0, 40, -1, -1));
        maskFields.add(new EbusMaskAddField('B', 11.0, 13.0, 0.0, 14.0, 0, "JAJNN", okButtonText11, "m011_009", "&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 25, 0, 0, 0, -1, -1));
        readValuesB(-1, 0);
        client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd(mask4Handle, maskFields, extraList, boxData, ebusmain.v5, slot, maskStartMode)));
        ebusmain.v5 = new Vector(10, 10);
    }

    private void setValueB(int fieldIndex, String fieldValue) {
        switch (fieldIndex) {
            case 1:
                hiliteFlag1 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 2:
                hiliteFlag2 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 3:
                hiliteFlag4 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 4:
                hiliteFlag8 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 5:
                hiliteFlag16 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 6:
                hiliteFlag32 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 7:
                hiliteFlag64 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
            case 8:
                hiliteFlag128 = fieldValue;
                mask4Values[fieldIndex] = fieldValue;
                break;
        }
    }

    private Object readValuesB(int fieldIndex, int mode) throws Exception {
        int fieldLow;
        int fieldHigh;
        if (mask4Handle == -1)
            return null;
        if (fieldIndex <= 0) {
            fieldLow = 1;
            fieldHigh = 9;
            ebusmain.displayAll = 0;
        } else {
            // nur ein Feld soll geliefert werden
            fieldHigh = fieldIndex;
            fieldLow = fieldIndex;
        }
        for (int i = fieldLow; i <= fieldHigh; i++) {
            switch (i) {
                case 1:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag1))
                        mask4Values[i] = hiliteFlag1;
                    else continue;
                    break;
                case 2:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag2))
                        mask4Values[i] = hiliteFlag2;
                    else continue;
                    break;
                case 3:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag4))
                        mask4Values[i] = hiliteFlag4;
                    else continue;
                    break;
                case 4:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag8))
                        mask4Values[i] = hiliteFlag8;
                    else continue;
                    break;
                case 5:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag16))
                        mask4Values[i] = hiliteFlag16;
                    else continue;
                    break;
                case 6:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag32))
                        mask4Values[i] = hiliteFlag32;
                    else continue;
                    break;
                case 7:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag64))
                        mask4Values[i] = hiliteFlag64;
                    else continue;
                    break;
                case 8:
                    if (mode != 2 || !((String) mask4Values[i]).equals(hiliteFlag128))
                        mask4Values[i] = hiliteFlag128;
                    else continue;
                    break;
                case 9:
                    if (mode != 2 || !((String) mask4Values[i]).equals(okButtonText11))
                        mask4Values[i] = okButtonText11;
                    else continue;
                    break;
                default:
                    setFieldValue(fieldIndex, 11, i, "");
                    return null;
            }
            if (i > 0 && i < 10) {
                if (mode == 1)
                    return (mask4Values[i]);
                else
                    setFieldValue(fieldIndex, 11, i, mask4Values[i]);
            }
        }
        if (fieldIndex == -2 || (fieldIndex == 0 && ebus.eb_displaymode != 0))
            client.maskeSendText(mask4Handle, extraList);
        return null;
    }

  /* Aufbau der Farbmaske */
  private void buildMask (EbusSyncObject object, int mode, int tabcontrolNr, int startOption) throws Exception
  {
    int exitMacro = 0;
    boolean waitFlag = true;
    if (object != null)
      exitMacro = object.exitmacro;
    if (object != null)
      waitFlag = object.wait;
    int slot = 1;
    synchronized (syncQueue)
    {
      syncQueue.add (new EbusMaskSync (15, object, ++syncCounter, tabcontrolNr));
    }
    activeMask = 5;
    currentMask = 5;
    jumpFlag = 0;
    macroState = 0;
    aborted = false;
    __macros (62, 0);
    if (aborted)
      __notify (5, syncCounter, 1, tabcontrolNr);
    if (aborted && mode == 1)
      return;
    if (aborted)
      return;
    if (jumpFlag == 1 && nextMask != 5)
      return;
    if (tabcontrolNr == 0)
      ebusmain.startMaskenZugriff ();
    EbusOnKey[] keys = null;
    if (ebusmain.onKey_changed)
    {
      ebusmain.onKey_changed = false;
      keys = (EbusOnKey[]) ebusmain.onKeyVector.elementAt (handle);
    }
    Vector events = pendingEvents;
    pendingEvents = new Vector (10, 10);
    Vector onEvent_changed = ebusmain.onEvent_changed;
    ebusmain.onEvent_changed = null;
    mask5Handle = client.maske (self, 15, 5, handle, slot, 17, 77, ebus.wy, ebus.wx,
      ebus.getString ("@ebuscolor.gif,Farben"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style,
      exitMacro, waitFlag, 0, 0, 63, 0, null, startOption, ebus.eb_hilitemode,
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
    fieldColorButtonText, "m015_016", "&&&&&&&&&&&&&&&&&&&&&&", "", "ebuscolor;1;;;J;J;L;A;;", "", 0,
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
    gradientDirectionList, "MAIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0,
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
    gradientDirectionList, "WIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0,
    29, 0, 0, 73, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 3, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextA, "m015_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    30, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 4, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextB, "m015_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    31, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 5, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextC, "m015_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    32, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 6, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextD, "m015_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    33, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 7, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextE, "m015_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    34, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 10, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextF, "m015_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    35, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 11, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextG, "m015_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    36, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 14, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextH, "m015_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
    37, 0, 0, 0, -1, -1));
    maskFields.add (new EbusMaskAddField ('B', 15, 60,
    0.90, 15, 0, "JAJNN",
    colorButtonTextI, "m015_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0,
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
    client.maskeAdd (EbusStatic.zipObject (ebus, new EbusMaskAdd (mask5Handle, maskFields, extraList, boxData, ebusmain.v5, slot, maskStartMode)));
    ebusmain.v5 = new Vector (10, 10);
  }

  /* Uebernimmt den Wert eines Maskenfeldes in die zugehoerige Variable */
  private void storeValue (int index, String value)
  {
    switch (index)
    {
      case 1:
        amount5 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount5);
        break;
      case 2:
        amount6 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount6);
        break;
      case 3:
        amount7 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount7);
        break;
      case 4:
        amount8 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount8);
        break;
      case 5:
        amount9 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount9);
        break;
      case 6:
        amount10 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount10);
        break;
      case 7:
        amount11 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount11);
        break;
      case 8:
        amount12 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount12);
        break;
      case 9:
        amount13 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount13);
        break;
      case 10:
        amount14 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount14);
        break;
      case 11:
        amount15 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount15);
        break;
      case 12:
        amount16 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount16);
        break;
      case 13:
        amount17 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount17);
        break;
      case 14:
        amount18 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount18);
        break;
      case 15:
        amount19 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount19);
        break;
      case 17:
        amount20 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount20);
        break;
      case 18:
        amount21 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount21);
        break;
      case 19:
        amount22 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount22);
        break;
      case 20:
        amount23 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount23);
        break;
      case 21:
        amount24 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount24);
        break;
      case 22:
        amount25 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount25);
        break;
      case 23:
        mainDirection = value;
        mask5Values[index] = value;
        break;
      case 24:
        amount26 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount26);
        break;
      case 25:
        amount27 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount27);
        break;
      case 26:
        amount28 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount28);
        break;
      case 27:
        amount29 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount29);
        break;
      case 28:
        amount30 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount30);
        break;
      case 29:
        amount31 = ebus.__atodVal (value);
        mask5Values[index] = new Double (amount31);
        break;
      case 30:
        fromLabel = ebusmain.__dalpha (value, 9);
        mask5Values[index] = fromLabel;
        break;
      case 31:
        staticNach = ebusmain.__dalpha (value, 9);
        mask5Values[index] = staticNach;
        break;
      case 32:
        directionLabel = ebusmain.__dalpha (value, 9);
        mask5Values[index] = directionLabel;
        break;
      case 33:
        fromLabel = ebusmain.__dalpha (value, 9);
        mask5Values[index] = fromLabel;
        break;
      case 34:
        staticNach = ebusmain.__dalpha (value, 9);
        mask5Values[index] = staticNach;
        break;
      case 35:
        directionLabel = ebusmain.__dalpha (value, 9);
        mask5Values[index] = directionLabel;
        break;
      case 36:
        gradient2Style = value;
        mask5Values[index] = value;
        break;
      case 46:
        redLabel = ebusmain.__dalpha (value, 5);
        mask5Values[index] = redLabel;
        break;
      case 47:
        greenLabel = ebusmain.__dalpha (value, 5);
        mask5Values[index] = greenLabel;
        break;
      case 48:
        blueLabel = ebusmain.__dalpha (value, 5);
        mask5Values[index] = blueLabel;
        break;
      default:
        break;
    }
  }

    private Object refreshValues(int fieldToUpdate, int mode) throws Exception {
        int firstIndex;
        int lastIndex;
        
        if (this.mask5Handle == -1) {
            return null;
        } else {
            if (fieldToUpdate <= 0) {
                firstIndex = 1;
                lastIndex = 48;
                ebusmain.displayAll = 0;
            } else {
                lastIndex = fieldToUpdate;
                firstIndex = fieldToUpdate;
            }

            for(int i = firstIndex; i <= lastIndex; ++i) {
                switch(i) {
                    case 1:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount5) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount5);
                        break;
                    case 2:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount6) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount6);
                        break;
                    case 3:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount7) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount7);
                        break;
                    case 4:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount8) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount8);
                        break;
                    case 5:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount9) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount9);
                        break;
                    case 6:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount10) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount10);
                        break;
                    case 7:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount11) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount11);
                        break;
                    case 8:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount12) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount12);
                        break;
                    case 9:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount13) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount13);
                        break;
                    case 10:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount14) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount14);
                        break;
                    case 11:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount15) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount15);
                        break;
                    case 12:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount16) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount16);
                        break;
                    case 13:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount17) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount17);
                        break;
                    case 14:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount18) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount18);
                        break;
                    case 15:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount19) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount19);
                        break;
                    case 16:
                        if (mode == 2 && ((String)mask5Values[i]).equals(fieldColorButtonText)) {
                            continue;
                        }
                        mask5Values[i] = fieldColorButtonText;
                        break;
                    case 17:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount20) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount20);
                        break;
                    case 18:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount21) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount21);
                        break;
                    case 19:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount22) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount22);
                        break;
                    case 20:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount23) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount23);
                        break;
                    case 21:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount24) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount24);
                        break;
                    case 22:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount25) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount25);
                        break;
                    case 23:
                        if (mode == 2 && ((String)mask5Values[i]).equals(mainDirection)) {
                            continue;
                        }
                        mask5Values[i] = mainDirection;
                        break;
                    case 24:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount26) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount26);
                        break;
                    case 25:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount27) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount27);
                        break;
                    case 26:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount28) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount28);
                        break;
                    case 27:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount29) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount29);
                        break;
                    case 28:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount30) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount30);
                        break;
                    case 29:
                        if (mode == 2 && ((Double)mask5Values[i]).doubleValue() == amount31) {
                            continue;
                        }
                        mask5Values[i] = new Double(amount31);
                        break;
                    case 30:
                        if (mode == 2 && ((String)mask5Values[i]).equals(fromLabel)) {
                            continue;
                        }
                        mask5Values[i] = fromLabel;
                        break;
                    case 31:
                        if (mode == 2 && ((String)mask5Values[i]).equals(staticNach)) {
                            continue;
                        }
                        mask5Values[i] = staticNach;
                        break;
                    case 32:
                        if (mode == 2 && ((String)mask5Values[i]).equals(directionLabel)) {
                            continue;
                        }
                        mask5Values[i] = directionLabel;
                        break;
                    case 33:
                        if (mode == 2 && ((String)mask5Values[i]).equals(fromLabel)) {
                            continue;
                        }
                        mask5Values[i] = fromLabel;
                        break;
                    case 34:
                        if (mode == 2 && ((String)mask5Values[i]).equals(staticNach)) {
                            continue;
                        }
                        mask5Values[i] = staticNach;
                        break;
                    case 35:
                        if (mode == 2 && ((String)mask5Values[i]).equals(directionLabel)) {
                            continue;
                        }
                        mask5Values[i] = directionLabel;
                        break;
                    case 36:
                        if (mode == 2 && ((String)mask5Values[i]).equals(gradient2Style)) {
                            continue;
                        }
                        mask5Values[i] = gradient2Style;
                        break;
                    case 37:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextA)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextA;
                        break;
                    case 38:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextB)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextB;
                        break;
                    case 39:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextC)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextC;
                        break;
                    case 40:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextD)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextD;
                        break;
                    case 41:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextE)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextE;
                        break;
                    case 42:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextF)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextF;
                        break;
                    case 43:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextG)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextG;
                        break;
                    case 44:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextH)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextH;
                        break;
                    case 45:
                        if (mode == 2 && ((String)mask5Values[i]).equals(colorButtonTextI)) {
                            continue;
                        }
                        mask5Values[i] = colorButtonTextI;
                        break;
                    case 46:
                        if (mode == 2 && ((String)mask5Values[i]).equals(redLabel)) {
                        continue;
                    }
                    mask5Values[i] = redLabel;
                    break;
                case 47:
                    if (mode == 2 && ((String)mask5Values[i]).equals(greenLabel)) {
                    continue;
                }
                mask5Values[i] = greenLabel;
                break;
            case 48:
                if (mode == 2 && ((String)mask5Values[i]).equals(blueLabel)) {
                    continue;
                }
                mask5Values[i] = blueLabel;
                break;
            default:
                this.setFieldValue(fieldToUpdate, 15, i, "");
                return null;
                }

                if (i > 0 && i < 49) {
                    if (mode == 1) {
                        return mask5Values[i];
                    }

                    this.setFieldValue(fieldToUpdate, 15, i, mask5Values[i]);
                }
            }

            if (fieldToUpdate == -2 || fieldToUpdate == 0 && ebus.eb_displaymode != 0) {
                client.maskeSendText(this.mask5Handle, this.extraList);
            }

            return null;
        }
    }

  private void showMask6(EbusSyncObject obj, int mode, int tabcontrolNr, int startOption) throws Exception {
    int exitMacro = 0;
    boolean waitFlag = true;
    if (obj != null) {
      exitMacro = obj.exitmacro;
    }

    if (obj != null) {
      waitFlag = obj.wait;
    }

    int slot = 1;
    synchronized(this.syncQueue) {
      this.syncQueue.add(new EbusMaskSync(16, obj, ++this.syncCounter, tabcontrolNr));
    }

    this.activeMask = 6;
    this.currentMask = 6;
    if (tabcontrolNr == 0) {
      ebusmain.startMaskenZugriff();
    }

    EbusOnKey[] keys = null;
    if (ebusmain.onKey_changed) {
      ebusmain.onKey_changed = false;
      keys = (EbusOnKey[])ebusmain.onKeyVector.elementAt(this.handle);
    }

    Vector events = this.pendingEvents;
    this.pendingEvents = new Vector(10, 10);
    Vector changedEvents = ebusmain.onEvent_changed;
    ebusmain.onEvent_changed = null;
    this.mask6Handle = this.client.maske(this.self, 16, 6, this.handle, slot, 17, 77, ebus.wy, ebus.wx, ebus.getString("Farbe Maskenfelder"), mode, this.syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitMacro, waitFlag, 0, 0, 64, 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, keys, changedEvents, events);
    this.boxData = new Vector(1, 1);
    this.boxData.add(new EbusBoxData("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0));
    this.maskFields = new Vector(30, 10);
    this.maskFields.add(new EbusMaskAddField('N', 3.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "BUTTON_RED", "$$#", "", "J", "", 0, 39, 0, 0, 77, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 3.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "BUTTON_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 78, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 3.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "BUTTON_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 79, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 4.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "CHECKBOX_RED", "$$#", "", "J", "", 0, 39, 0, 0, 80, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 4.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "CHECKBOX_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 81, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 4.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "CHECKBOX_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 82, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 5.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "RADIO_RED", "$$#", "", "J", "", 0, 39, 0, 0, 83, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 5.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "RADIO_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 84, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 5.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "RADIO_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 85, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 6.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "COMBO_RED", "$$#", "", "J", "", 0, 39, 0, 0, 86, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 6.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "COMBO_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 87, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 6.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "COMBO_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 88, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 7.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "LIST_RED", "$$#", "", "J", "", 0, 39, 0, 0, 89, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 7.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "LIST_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 90, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 7.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "LIST_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 91, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 8.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED_RED", "$$#", "", "J", "", 0, 39, 0, 0, 92, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 8.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 93, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 8.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 94, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 9.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED2_RED", "$$#", "", "J", "", 0, 39, 0, 0, 95, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 9.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED2_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 96, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 9.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "DISABLED2_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 97, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 11.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD_RED", "$$#", "", "J", "", 0, 39, 0, 0, 98, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 11.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 99, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 11.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 100, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 12.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD2_RED", "$$#", "", "J", "", 0, 39, 0, 0, 101, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 12.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD2_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 102, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 12.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "FELD2_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 103, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 13.0D, 39.0D, 1.0D, 3.0D, 3, "J  NN", "", "TEXT_RED", "$$#", "", "J", "", 0, 39, 0, 0, 104, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 13.0D, 45.0D, 1.0D, 3.0D, 3, "J  NN", "", "TEXT_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 105, -1, -1));
    this.maskFields.add(new EbusMaskAddField('N', 13.0D, 51.0D, 1.0D, 3.0D, 3, "J  NN", "", "TEXT_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 106, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 3.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextJ, "m016_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 40, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 4.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextK, "m016_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 41, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 5.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextL, "m016_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 42, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 6.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextM, "m016_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 43, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 7.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextN, "m016_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 44, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 8.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextO, "m016_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 45, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 9.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextP, "m016_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 46, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 11.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextQ, "m016_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 47, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 12.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextR, "m016_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 48, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 13.0D, 61.0D, 0.9D, 15.0D, 0, "JAJNN", this.colorButtonTextS, "m016_210", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 49, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddField('T', 2.0D, 38.0D, 1.0D, 5.0D, 5, "N  NN", this.redLabel, "TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1, -1));
    this.maskFields.add(new EbusMaskAddField('T', 2.0D, 44.0D, 1.0D, 5.0D, 5, "N  NN", this.greenLabel, "TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1, -1));
    this.maskFields.add(new EbusMaskAddField('T', 2.0D, 50.0D, 1.0D, 5.0D, 5, "N  NN", this.blueLabel, "TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1, -1));
    this.maskFields.add(new EbusMaskAddField('B', 15.0D, 32.0D, 0.0D, 15.0D, 0, "JAJNN", this.okButtonText16, "m016_999", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 25, 0, 0, 0, -1, -1));
    this.maskFields.add(new EbusMaskAddText(3.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Button")));
    this.maskFields.add(new EbusMaskAddText(4.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Checkbox")));
    this.maskFields.add(new EbusMaskAddText(5.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Radiobutton")));
    this.maskFields.add(new EbusMaskAddText(6.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Combobox")));
    this.maskFields.add(new EbusMaskAddText(7.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Listbox")));
    this.maskFields.add(new EbusMaskAddText(8.0D, 3.0D, 35.0D, ebus.getString("Textfarbe gesperrte Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(9.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe gesp. Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(11.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(12.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe Eingabefelder")));
    this.maskFields.add(new EbusMaskAddText(13.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Maskentexte")));
    this.displayMask6(-1, 0);
    this.client.maskeAdd(EbusStatic.zipObject(ebus, new EbusMaskAdd(this.mask6Handle, this.maskFields, this.extraList, this.boxData, ebusmain.v5, slot, this.maskStartMode)));
    ebusmain.v5 = new Vector(10, 10);
  }

  // Parses an entered value, keeps it in its field and in the value array.
  private void setMask16Value(int index, String val) {
    switch (index) {
        case 1:
            this.amount32 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount32);
            break;
        case 2:
            this.amount33 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount33);
            break;
        case 3:
            this.amount34 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount34);
            break;
        case 4:
            this.amount35 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount35);
            break;
        case 5:
            this.amount36 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount36);
            break;
        case 6:
            this.amount37 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount37);
            break;
        case 7:
            this.amount38 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount38);
            break;
        case 8:
            this.amount39 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount39);
            break;
        case 9:
            this.amount40 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount40);
            break;
        case 10:
            this.amount41 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount41);
            break;
        case 11:
            this.amount42 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount42);
            break;
        case 12:
            this.amount43 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount43);
            break;
        case 13:
            this.amount44 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount44);
            break;
        case 14:
            this.amount45 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount45);
            break;
        case 15:
            this.amount46 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount46);
            break;
        case 16:
            this.amount47 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount47);
            break;
        case 17:
            this.amount48 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount48);
            break;
        case 18:
            this.amount49 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount49);
            break;
        case 19:
            this.amount50 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount50);
            break;
        case 20:
            this.amount51 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount51);
            break;
        case 21:
            this.amount52 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount52);
            break;
        case 22:
            this.amount53 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount53);
            break;
        case 23:
            this.amount54 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount54);
            break;
        case 24:
            this.amount55 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount55);
            break;
        case 25:
            this.amount56 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount56);
            break;
        case 26:
            this.amount57 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount57);
            break;
        case 27:
            this.amount58 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount58);
            break;
        case 28:
            this.amount59 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount59);
            break;
        case 29:
            this.amount60 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount60);
            break;
        case 30:
            this.amount61 = ebus.__atodVal(val);
            this.mask6Values[index] = new Double(this.amount61);
            break;
        case 41:
            this.redLabel = ebusmain.__dalpha(val, 5);
            this.mask6Values[index] = this.redLabel;
            break;
        case 42:
            this.greenLabel = ebusmain.__dalpha(val, 5);
            this.mask6Values[index] = this.greenLabel;
            break;
        case 43:
            this.blueLabel = ebusmain.__dalpha(val, 5);
            this.mask6Values[index] = this.blueLabel;
            break;
        default:
            break;
    }

  }

  private Object displayMask6(int fieldNr,int mode) throws Exception {
    if(mask6Handle==(-1)) return null;
    int start,stop;
    if(fieldNr<=0) {start=1;stop=44;ebusmain.displayAll=0;}
    else         {start=fieldNr;stop=fieldNr;}
    for(int i=start;i<=stop;i++) {
      switch(i) {
        case 1:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount32) {
            mask6Values[i]=new Double(amount32);
          } else continue;
          break;
        case 2:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount33) {
            mask6Values[i]=new Double(amount33);
          } else continue;
          break;
        case 3:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount34) {
            mask6Values[i]=new Double(amount34);
          } else continue;
          break;
        case 4:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount35) {
            mask6Values[i]=new Double(amount35);
          } else continue;
          break;
        case 5:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount36) {
            mask6Values[i]=new Double(amount36);
          } else continue;
          break;
        case 6:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount37) {
            mask6Values[i]=new Double(amount37);
          } else continue;
          break;
        case 7:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount38) {
            mask6Values[i]=new Double(amount38);
          } else continue;
          break;
        case 8:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount39) {
            mask6Values[i]=new Double(amount39);
          } else continue;
          break;
        case 9:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount40) {
            mask6Values[i]=new Double(amount40);
          } else continue;
          break;
        case 10:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount41) {
            mask6Values[i]=new Double(amount41);
          } else continue;
          break;
        case 11:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount42) {
            mask6Values[i]=new Double(amount42);
          } else continue;
          break;
        case 12:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount43) {
            mask6Values[i]=new Double(amount43);
          } else continue;
          break;
        case 13:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount44) {
            mask6Values[i]=new Double(amount44);
          } else continue;
          break;
        case 14:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount45) {
            mask6Values[i]=new Double(amount45);
          } else continue;
          break;
        case 15:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount46) {
            mask6Values[i]=new Double(amount46);
          } else continue;
          break;
        case 16:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount47) {
            mask6Values[i]=new Double(amount47);
          } else continue;
          break;
        case 17:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount48) {
            mask6Values[i]=new Double(amount48);
          } else continue;
          break;
        case 18:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount49) {
            mask6Values[i]=new Double(amount49);
          } else continue;
          break;
        case 19:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount50) {
            mask6Values[i]=new Double(amount50);
          } else continue;
          break;
        case 20:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount51) {
            mask6Values[i]=new Double(amount51);
          } else continue;
          break;
        case 21:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount52) {
            mask6Values[i]=new Double(amount52);
          } else continue;
          break;
        case 22:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount53) {
            mask6Values[i]=new Double(amount53);
          } else continue;
          break;
        case 23:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount54) {
            mask6Values[i]=new Double(amount54);
          } else continue;
          break;
        case 24:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount55) {
            mask6Values[i]=new Double(amount55);
          } else continue;
          break;
        case 25:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount56) {
            mask6Values[i]=new Double(amount56);
          } else continue;
          break;
        case 26:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount57) {
            mask6Values[i]=new Double(amount57);
          } else continue;
          break;
        case 27:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount58) {
            mask6Values[i]=new Double(amount58);
          } else continue;
          break;
        case 28:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount59) {
            mask6Values[i]=new Double(amount59);
          } else continue;
          break;
        case 29:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount60) {
            mask6Values[i]=new Double(amount60);
          } else continue;
          break;
        case 30:
          if(mode!=2 || ((Double)mask6Values[i]).doubleValue()!=amount61) {
            mask6Values[i]=new Double(amount61);
          } else continue;
          break;
        case 31:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextJ)) {
            mask6Values[i]=colorButtonTextJ;
          } else continue;
          break;
        case 32:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextK)) {
            mask6Values[i]=colorButtonTextK;
          } else continue;
          break;
        case 33:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextL)) {
            mask6Values[i]=colorButtonTextL;
          } else continue;
          break;
        case 34:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextM)) {
            mask6Values[i]=colorButtonTextM;
          } else continue;
          break;
        case 35:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextN)) {
            mask6Values[i]=colorButtonTextN;
          } else continue;
          break;
        case 36:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextO)) {
            mask6Values[i]=colorButtonTextO;
          } else continue;
          break;
        case 37:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextP)) {
            mask6Values[i]=colorButtonTextP;
          } else continue;
          break;
        case 38:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextQ)) {
            mask6Values[i]=colorButtonTextQ;
          } else continue;
          break;
        case 39:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextR)) {
            mask6Values[i]=colorButtonTextR;
          } else continue;
          break;
        case 40:
          if(mode!=2 || !((String)mask6Values[i]).equals(colorButtonTextS)) {
            mask6Values[i]=colorButtonTextS;
          } else continue;
          break;
        case 41:
          if(mode!=2 || !((String)mask6Values[i]).equals(redLabel)) {
            mask6Values[i]=redLabel;
          } else continue;
          break;
        case 42:
          if(mode!=2 || !((String)mask6Values[i]).equals(greenLabel)) {
            mask6Values[i]=greenLabel;
          } else continue;
          break;
        case 43:
          if(mode!=2 || !((String)mask6Values[i]).equals(blueLabel)) {
            mask6Values[i]=blueLabel;
          } else continue;
          break;
        case 44:
          if(mode!=2 || !((String)mask6Values[i]).equals(okButtonText16)) {
            mask6Values[i]=okButtonText16;
          } else continue;
          break;
        default: setFieldValue(fieldNr,16,i,""); return null;
      }
      if(i>0 && i<45) {
        if(mode==1) return mask6Values[i];
        setFieldValue(fieldNr,16,i,mask6Values[i]);
      }              
    }
    if(fieldNr==(-2) || (fieldNr==0 && ebus.eb_displaymode!=0)) client.maskeSendText(mask6Handle,extraList);
    return null;
  }

  private void showMask7(EbusSyncObject syncObject,int mode,int tabcontrolNr,int startOption) throws Exception {
    int exitMacro=0;
    boolean waitFlag=true;
    if(syncObject!=null) exitMacro=syncObject.exitmacro;
    if(syncObject!=null) waitFlag=syncObject.wait;
    synchronized(syncQueue) {
      syncQueue.add(new EbusMaskSync(20, syncObject,++syncCounter,tabcontrolNr));
    }
    activeMask=7;
    currentMask=7;
    jumpFlag=0;
    macroState=0;
    aborted=false;
    __macros(65,0);
    if(aborted==true) __notify(7,syncCounter,1,tabcontrolNr);
    if(aborted==true && mode==1) return;
    else if(aborted==true) return;
    else if(jumpFlag==1 && nextMask!=7) return;
    if(tabcontrolNr==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] onKeys=null;
    if(ebusmain.onKey_changed==true) {
      ebusmain.onKey_changed=false;
      onKeys=((EbusOnKey[]) ebusmain.onKeyVector.elementAt(handle));
    }
    Vector events=pendingEvents;
    pendingEvents=new Vector(10,10);
    Vector changedEvents=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    mask7Handle=client.maske(self,20,7,handle,1,17,77,ebus.wy,ebus.wx,ebus.getString("@ebusicon,Look and Feel"),mode,syncCounter,tabcontrolNr,ebus.eb_box_font,ebus.eb_box_style,exitMacro,waitFlag,0,0,66,0,null,startOption,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,onKeys,changedEvents,events);
    boxData=new Vector(1,1);
    boxData.add(new EbusBoxData("0201111068S20NN1N0100L-01-01-01",ebus.getString("Look and Feel"),0));
    boxData.add(new EbusBoxData("1401116068S20NN1N0100L-01-01-01",ebus.getString("Icons"),0));
    maskFields=new Vector(30,10);
    maskFields.add(new EbusMaskAddField('L',3,12,9,55,55,"JAJNN",lookAndFeelList,"LOOK_AND_FEEL$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",""  ,"LN09N00000N00NN               J","",0,0,0,0,107,-1,-1));
    maskFields.add(new EbusMaskAddField('C',15,12,0,1,1,"JAJNN",ebus.getString("flache Icons"),"FLACHE_ICONS$","&","",""  ,"",0,50,0,0,109,-1,-1));
    maskFields.add(new EbusMaskAddField('C',16,12,0,1,1,"JAJNN",ebus.getString("Icons grau anzeigen"),"GRAY_ICONS$","&","",""  ,"",0,0,0,0,110,-1,-1));
    maskFields.add(new EbusMaskAddField('T',16,33,1,16,16,"N  NN",text111,"TEXT_TOOLTIP_ANZEIG$","&&&&&&&&&&&&&&&&",""  ,"01016000               RNNNNNNNNN0160","",0,0,0,0,111,-1,-1));
    maskFields.add(new EbusMaskAddField('N',16,50,1,4,4,"J  NN","","TOOLTIP_ZEIT","$$$#","","N","",0,0,0,0,112,-1,-1));
    maskFields.add(new EbusMaskAddText(16,55,0,ebus.getString("Millisekunden")));
    displayMask7(-1,0);
    EbusMaskAdd maskAdd=new EbusMaskAdd(mask7Handle,maskFields,extraList,boxData,ebusmain.v5,1,maskStartMode);
    client.maskeAdd(EbusStatic.zipObject(ebus,maskAdd));
    ebusmain.v5=new Vector(10,10);
  }

  private void setMask20Value(int index,String value) {
     switch(index) {
       case 1:
         currentLookAndFeel=value;
         mask7Values[index]=value;
         break;
       case 2:
         flatIcons=value;
         mask7Values[index]=value;
         break;
       case 3:
         grayIcons=value;
         mask7Values[index]=value;
         break;
       case 4:
         text111=ebusmain.__dalpha(value,16);
         mask7Values[index]=text111;
         break;
       case 5:
         tooltipDelay=ebus.__atodVal(value);
         mask7Values[index]=new Double(tooltipDelay);
         break;
     }
  }

  private Object displayMask7(int fieldNr,int mode) throws Exception {
    if(mask7Handle==(-1)) return null;
    int start,stop;
    if(fieldNr<=0) {start=1;stop=5;ebusmain.displayAll=0;}
    else         {start=fieldNr;stop=fieldNr;}
    for(int i=start;i<=stop;i++) {
      switch(i) {
        case 1:
          if(mode!=2 || !((String)mask7Values[i]).equals(currentLookAndFeel)) {
            mask7Values[i]=currentLookAndFeel;
          } else continue;
          break;
        case 2:
          if(mode!=2 || !((String)mask7Values[i]).equals(flatIcons)) {
            mask7Values[i]=flatIcons;
          } else continue;
          break;
        case 3:
          if(mode!=2 || !((String)mask7Values[i]).equals(grayIcons)) {
            mask7Values[i]=grayIcons;
          } else continue;
          break;
        case 4:
          if(mode!=2 || !((String)mask7Values[i]).equals(text111)) {
            mask7Values[i]=text111;
          } else continue;
          break;
        case 5:
          if(mode!=2 || ((Double)mask7Values[i]).doubleValue()!=tooltipDelay) {
            mask7Values[i]=new Double(tooltipDelay);
          } else continue;
          break;
        default: setFieldValue(fieldNr,20,i,""); return null;
      }
      if(i>0 && i<6) {
        if(mode==1) return mask7Values[i];
        setFieldValue(fieldNr,20,i,mask7Values[i]);
      }              
    }
    if(fieldNr==(-2) || (fieldNr==0 && ebus.eb_displaymode!=0)) client.maskeSendText(mask7Handle,extraList);
    return null;
  }

  private void showMask8(EbusSyncObject syncObject,int mode,int tabcontrolNr,int startOption) throws Exception {
    int exitMacro=0;
    boolean waitFlag=true;
    if(syncObject!=null) exitMacro=syncObject.exitmacro;
    if(syncObject!=null) waitFlag=syncObject.wait;
    synchronized(syncQueue) {
      syncQueue.add(new EbusMaskSync(25, syncObject,++syncCounter,tabcontrolNr));
    }
    activeMask=8;
    currentMask=8;
    jumpFlag=0;
    macroState=0;
    aborted=false;
    __macros(67,0);
    if(aborted==true) __notify(8,syncCounter,1,tabcontrolNr);
    if(aborted==true && mode==1) return;
    else if(aborted==true) return;
    else if(jumpFlag==1 && nextMask!=8) return;
    if(tabcontrolNr==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] onKeys=null;
    if(ebusmain.onKey_changed==true) {
      ebusmain.onKey_changed=false;
      onKeys=((EbusOnKey[]) ebusmain.onKeyVector.elementAt(handle));
    }
    Vector events=pendingEvents;
    pendingEvents=new Vector(10,10);
    Vector changedEvents=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    mask8Handle=client.maske(self,25,8,handle,1,17,77,ebus.wy,ebus.wx,ebus.getString("@ebuslog.gif,Log-Datei"),mode,syncCounter,tabcontrolNr,ebus.eb_box_font,ebus.eb_box_style,exitMacro,waitFlag,0,0,66,0,null,startOption,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,onKeys,changedEvents,events);
    boxData=new Vector(1,1);
    maskFields=new Vector(30,10);
    maskFields.add(new EbusMaskAddField('A',2,22,1,24,24,"NAJNN",logFileName,"LOG_DATEI$","&&&&&&&&&&&&&&&&&&&&&&&&",""  ,"024","",0,0,0,0,113,-1,-1));
    maskFields.add(new EbusMaskAddField('B',2,50,0,21,0,"JAJNN",deleteLogButtonText,"m025_002","&&&&&&&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",51,52,0,0,0,-1,-1));
    maskFields.add(new EbusMaskAddField('E',4,3,13,72,72,"JAJNN",loadedText,"LOG_DATEI_INHALT$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",""  ,"0000013JJNJNNNJLN00NN               JNN","",53,0,0,0,114,-1,-1));
    maskFields.add(new EbusMaskAddText(2,3,18,ebus.getString("Name der Log-Datei")));
    displayMask8(-1,0);
    EbusMaskAdd maskAdd=new EbusMaskAdd(mask8Handle,maskFields,extraList,boxData,ebusmain.v5,1,maskStartMode);
    client.maskeAdd(EbusStatic.zipObject(ebus,maskAdd));
    ebusmain.v5=new Vector(10,10);
  }

  private void setMask25Value(int index,String value) {
     switch(index) {
       case 1:
         logFileName=ebusmain.__dalpha(value,24);
         mask8Values[index]=logFileName;
         break;
       case 3:
         loadedText=value;
         mask8Values[index]=value;
         break;
     }
  }

  private Object displayMask8(int fieldNr,int mode) throws Exception {
    if(mask8Handle==(-1)) return null;
    int start,stop;
    if(fieldNr<=0) {start=1;stop=3;ebusmain.displayAll=0;}
    else         {start=fieldNr;stop=fieldNr;}
    for(int i=start;i<=stop;i++) {
      switch(i) {
        case 1:
          if(mode!=2 || !((String)mask8Values[i]).equals(logFileName)) {
            logFileName=ebusmain.__dalpha(logFileName,24);
            mask8Values[i]=logFileName;
          } else continue;
          break;
        case 2:
          if(mode!=2 || !((String)mask8Values[i]).equals(deleteLogButtonText)) {
            mask8Values[i]=deleteLogButtonText;
          } else continue;
          break;
        case 3:
          if(mode!=2 || !((String)mask8Values[i]).equals(loadedText)) {
            mask8Values[i]=loadedText;
          } else continue;
          break;
        default: setFieldValue(fieldNr,25,i,""); return null;
      }
      if(i>0 && i<4) {
        if(mode==1) return mask8Values[i];
        setFieldValue(fieldNr,25,i,mask8Values[i]);
      }              
    }
    if(fieldNr==(-2) || (fieldNr==0 && ebus.eb_displaymode!=0)) client.maskeSendText(mask8Handle,extraList);
    return null;
  }

    //---- EINSTELLUNGEN ----
    private void showSettingsMask(EbusSyncObject obj, int mode, int tabcontrolNr, int startOption) throws Exception {
        int exitMacro;
        EbusOnKey[] onKey = null;
        Vector onEvent;
        Vector prevEvents;
        boolean waitFlag;
        int slot = 1;

        if (obj==null) exitMacro = 0;
        else exitMacro = obj.exitmacro;
        if (obj==null) waitFlag = true;
        else waitFlag = obj.wait;
/* Eintrag für __notify mit tabcontrolNr und syncCounter */
        synchronized (syncQueue) {
            syncQueue.add(new EbusMaskSync(30,obj,++syncCounter,tabcontrolNr));
        }
        activeMask = 9;
        currentMask = 9;
        jumpFlag = 0;
        macroState = 0;
        aborted = false;
        __macros(65,0);
        if (aborted==true) __notify(9,syncCounter,1,tabcontrolNr);
        if ((aborted==true)&&(mode==1)) return;
        if (aborted==true) return;
        if ((jumpFlag==1)&&(nextMask!=9)) return;
        if (tabcontrolNr==0) ebusmain.startMaskenZugriff();
        if (ebusmain.onKey_changed) {
            ebusmain.onKey_changed = false ;
            onKey = ((EbusOnKey[])ebusmain.onKeyVector.elementAt(handle));
        }
        prevEvents = pendingEvents;
        pendingEvents = new Vector(10,10);
        onEvent = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;
        mask9Handle = client.maske(self,30,9,handle,slot,17,77,ebus.wy,ebus.wx,ebus.getString("@ebusswitch.gif,Einstellungen"),mode,syncCounter,tabcontrolNr,ebus.eb_box_font,ebus.eb_box_style,exitMacro,waitFlag,0,0,68,0,null,startOption,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,onKey,onEvent,prevEvents);
        boxData = new Vector(1,1);
        boxData.add(new EbusBoxData("0300905068S20NN1N0100L-01-01-01",ebus.getString("Sprache"),0));
        boxData.add(new EbusBoxData("0900914068S20NN1N0100L-01-01-01",ebus.getString("Einstellungen"),0));
/* Maskenfelder anzeigen */
        maskFields = new Vector(30,10);
        maskFields.add(new EbusMaskAddField('M',4,19,1,21,21,"JAJNN",languageList,"SPRACHE$","&&&&&&&&&&&&&&&&&&&&&","","ON10N00000N00NN               N","",0,54,0,0,115,-1,-1));
        maskFields.add(new EbusMaskAddField('M',4,48,1,19,19,"JAJNN",countryList,"LAND$","&&&&&&&&&&&&&&&&&&&","","ON10N00000N00NN               N","",0,55,0,0,117,-1,-1));
        maskFields.add(new EbusMaskAddField('C',10,11,0,1,1,"JAJNN",ebus.getString("Maske im Mainwindow zentriert anzeigen"),"MASKE_CENTER$","&","","","",0,0,0,0,119,-1,-1));
        maskFields.add(new EbusMaskAddField('C',11,11,0,1,1,"JAJNN",ebus.getString("Auswahleinstellungen (Select) speichern"),"SAVE_SELECT$","&","","","",0,0,0,0,120,-1,-1));
        maskFields.add(new EbusMaskAddField('B',13,11,1.1,50,0,"JAJNN",resetSelectButtonText,"m030_005","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","EBUS_TYPE_03;1.1;;;J;J;L;A;;","",0,56,0,0,0,-1,-1));
        maskFields.add(new EbusMaskAddText(4,11,7,ebus.getString("Sprache")));
        maskFields.add(new EbusMaskAddText(4,43,4,ebus.getString("Land")));
/* Inhalte anzeigen */
        this.sendFields(-1,0);
/* Maske anzeigen */
        EbusMaskAdd maskAdd = new EbusMaskAdd(mask9Handle, maskFields, extraList, boxData, ebusmain.v5, slot, maskStartMode);
        client.maskeAdd(EbusStatic.zipObject(ebus, maskAdd));
/* v5 zurücksetzen */
        ebusmain.v5 = new Vector(10,10);
    }

    private void setMask30Value(int fieldNr, String value) {
        switch (fieldNr) {
            case 1:
                languageName = value;
                mask9Values[fieldNr] = value;
                break;
            case 2:
                countryName = value;
                mask9Values[fieldNr] = value;
                break;
            case 3:
                centerChar = value;
                mask9Values[fieldNr] = value;
                break;
            case 4:
                saveSelectChar = value;
                mask9Values[fieldNr] = value;
                break;
        }
    }

    private Object sendFields(int fieldNr, int mode) throws Exception {
        int i;
        int startFieldNr;
        int endFieldNr;
        Object retval = null; /* für Rückgabewert */

/* Achtung: mode==2 prüft ob der Wert sich geändert hat und zeigt nur dann erneut an */
/*          mode==1 gibt aktuellen Inhalt der Variable zurück */
        if (mask9Handle==-1) return retval;
        if (fieldNr<=0) {
            startFieldNr = 1;
            endFieldNr = 5;
            ebusmain.displayAll = 0;
        } else {
            startFieldNr = fieldNr;
            endFieldNr = fieldNr;
        }
        for (i=startFieldNr;i<=endFieldNr;i++) {
            switch (i) {
                case 1:
                    if (mode==2 && ((String)(mask9Values[i])).equals(languageName)) continue;
                    mask9Values[i] = languageName;
                    break;
                case 2:
                    if (mode==2 && ((String)(mask9Values[i])).equals(countryName)) continue;
                    mask9Values[i] = countryName;
                    break;
                case 3:
                    if (mode==2 && ((String)(mask9Values[i])).equals(centerChar)) continue;
                    mask9Values[i] = centerChar;
                    break;
                case 4:
                    if (mode==2 && ((String)(mask9Values[i])).equals(saveSelectChar)) continue;
                    mask9Values[i] = saveSelectChar;
                    break;
                case 5:
                    if (mode==2 && ((String)(mask9Values[i])).equals(resetSelectButtonText)) continue;
                    mask9Values[i] = resetSelectButtonText;
                    break;
                default:
                    this.setFieldValue(fieldNr,30,i,"");
                    return retval;
            }
            if (i>0 && i<6) {
                if (mode==1) return mask9Values[i];
                this.setFieldValue(fieldNr,30,i,mask9Values[i]);
            }
        }
        if ((fieldNr==-2)||(fieldNr==0&&ebus.eb_displaymode!=0)) client.maskeSendText(mask9Handle,extraList);
        return retval;
    }

// Masken aufrufen / neu anzeigen
    @Override
    public void __masken(int maskNr, EbusSyncObject obj, int mode, int tabcontrolNr, int startOption) throws Exception {
        int save_jumpFlag;

        save_jumpFlag = jumpFlag;
        if (jumpFlag!=0) __notifyAll();
        try {
            switch (maskNr) {
                case 1:
                    showMainMask(obj,mode,tabcontrolNr,startOption);
                    break;
                case 2:
                    showFontMask(obj,mode,tabcontrolNr,startOption);
                    break;
                case 3:
                    buildMaskLayout(obj,mode,tabcontrolNr,startOption);
                    break;
                case 4:
                    startHighlightMask(obj,mode,tabcontrolNr,startOption);
                    break;
                case 5:
                    buildMask(obj,mode,tabcontrolNr,startOption);
                    break;
                case 6:
                    showMask6(obj,mode,tabcontrolNr,startOption);
                    break;
                case 7:
                    showMask7(obj,mode,tabcontrolNr,startOption);
                    break;
                case 8:
                    showMask8(obj,mode,tabcontrolNr,startOption);
                    break;
                case 9:
                    showSettingsMask(obj,mode,tabcontrolNr,startOption);
                    break;
            }
        } catch (Exception e) {
            ebus.exception(e);
        }
        jumpFlag = save_jumpFlag;
    }

// aktuelle Maske setzen

    @Override
    public void __setAktMask(int maskNr, int contextNr) throws Exception {
        currentMask = maskNr;
        activeMask = contextNr;
    }

// aktuelle Maske neu anzeigen

    @Override
    public void __displayAll(int fieldNr) throws Exception {
        __display(currentMask,fieldNr,0);
    }

    private void repaintCurrentMask() throws Exception {
        switch (currentMask) {
            case 1:
                client.maskeRepaint(mainMaskId);
                break;
            case 2:
                client.maskeRepaint(fontMaskId);
                break;
            case 3:
                client.maskeRepaint(mask3Handle);
                break;
            case 4:
                client.maskeRepaint(mask4Handle);
                break;
            case 5:
                client.maskeRepaint(mask5Handle);
                break;
            case 6:
                client.maskeRepaint(mask6Handle);
                break;
            case 7:
                client.maskeRepaint(mask7Handle);
                break;
            case 8:
                client.maskeRepaint(mask8Handle);
                break;
            case 9:
                client.maskeRepaint(mask9Handle);
                break;
        }
        __displayAll(0);
    }

// alle wartenden Masken abbrechen

    @Override
    public void __notifyAll() {
        synchronized (syncQueue) {
            int i;
            EbusMaskSync maskSync;
            for (i=0;i<syncQueue.size();i++) {
                maskSync = ((EbusMaskSync)syncQueue.elementAt(i));
                if (maskSync.object!=null && !maskSync.menue_wait) {
                    synchronized (maskSync.object) {
                        maskSync.object.returnCode = -1;
                        maskSync.object.notifyAll();
                    }
                }
            }
            i = 0;
            while (i < syncQueue.size()) {
                if (!((EbusMaskSync)syncQueue.elementAt(i)).menue_wait) {
                    syncQueue.removeElementAt(i);
                } else {
                    i++;
                }
            }
        }
    }

// Eine Maske wurde beendet

    @Override
    public void __notify(int maskNr, int id, int returnCode, int tabcontrolNr) {
        synchronized (syncQueue) {
            int i;
            EbusMaskSync maskSync;
            int i2;
            EbusMaskSync maskSync2;
            for (i=0;i<syncQueue.size();i++) {
                maskSync = ((EbusMaskSync)syncQueue.elementAt(i));
                if (maskSync.masknr == maskNr && maskSync.id == id && !maskSync.menue_wait) {
                    if (maskSync.object!=null) {
                        synchronized (maskSync.object) {
                            maskSync.object.returnCode = returnCode;
                            maskSync.object.notifyAll();
                        }
                    }
                    syncQueue.removeElementAt(i);
                    // alle Masken desselben Tabcontrols ebenfalls beenden
                    for (i2 = 0; i2 < syncQueue.size();) {
                        maskSync2 = ((EbusMaskSync)syncQueue.elementAt(i2));
                        if (tabcontrolNr!=0 && tabcontrolNr==maskSync2.tabcontrolNr) {
                            if (maskSync2.object!=null) {
                                synchronized (maskSync2.object) {
                                    maskSync2.object.returnCode = returnCode;
                                    maskSync2.object.notifyAll();
                                }
                            }
                            syncQueue.removeElementAt(i2);
                        } else i2++;
                    }
                    return;
                }
            }
        }
    }

// Liste der Unterprogramme holen

    public Vector getUpro() {
        return ebusmain.unterprogramme;
    }

// Liste der SubProgs holen

    public Vector getSubProgList() {
        return ebusmain.subProgList;
    }

// Felder einer Maske anzeigen
    @Override
    public Object __display(int maskNr, int fieldNr, int mode) throws Exception {
/* Achtung: mode==2 prüft ob der Wert sich geändert hat und zeigt nur dann erneut an */
/*          mode==1 gibt aktuellen Inhalt der Variable zurück */
        switch (maskNr) {
            case 1:
                return this.displayMask1(fieldNr, mode);
            case 2:
                return this.cacheValue(fieldNr, mode);
            case 3:
                return this.readValuesA(fieldNr, mode);
            case 4:
                return this.readValuesB(fieldNr, mode);
            case 5:
                return this.refreshValues(fieldNr, mode);
            case 6:
                return this.displayMask6(fieldNr, mode);
            case 7:
                return this.displayMask7(fieldNr, mode);
            case 8:
                return this.displayMask8(fieldNr, mode);
            case 9:
                return this.sendFields(fieldNr, mode);
        }
        return null;
    }

// geänderte Felder der aktuellen Maske anzeigen
    private void refreshCurrentMask() throws Exception {
        switch (currentMask) {
            case 1:
                this.displayMask1(0,2);
                break;
            case 2:
                this.cacheValue(0,2);
                break;
            case 3:
                this.readValuesA(0,2);
                break;
            case 4:
                this.readValuesB(0,2);
                break;
            case 5:
                this.refreshValues(0,2);
                break;
            case 6:
                this.displayMask6(0,2);
                break;
            case 7:
                this.displayMask7(0,2);
                break;
            case 8:
                this.displayMask8(0,2);
                break;
            case 9:
                this.sendFields(0,2);
                break;
        }
    }

// neue Werte für Maskenfelder
    @Override
    public void __setValue(int maskNr, int fieldNr, String value) throws Exception {
        switch (maskNr) {
            case 1:
                this.setMask1Value(fieldNr,value);
                break;
            case 5:
                this.setFontValue(fieldNr,value);
                break;
            case 10:
                this.setValueA(fieldNr,value);
                break;
            case 11:
                this.setValueB(fieldNr,value);
                break;
            case 15:
                this.storeValue(fieldNr,value);
                break;
            case 16:
                this.setMask16Value(fieldNr,value);
                break;
            case 20:
                this.setMask20Value(fieldNr,value);
                break;
            case 25:
                this.setMask25Value(fieldNr,value);
                break;
            case 30:
                this.setMask30Value(fieldNr,value);
                break;
        }
    }

// Maske synchron aufrufen
    private int runSyncMask(boolean wait, int mask, int objNr, int startOption) {
        EbusSyncObject obj = new EbusSyncObject(objNr,wait);
        int nr_vor = 0;
        int key_vor = 0;
        int displayall_vor = 0;
        int fenr_vor = 0;
        int code_vor = 0;

        nr_vor = currentMask;
        key_vor = activeMask;
        displayall_vor = ebusmain.displayAll;
        ebusmain.displayAll = 0;
        fenr_vor = ebusmain.e_fenr;
        ebusmain.nodisplay = 0;
        code_vor = ebusmain.mnr;
        maskStartMode = 0;
        selectedRow = -1;
        try {
            synchronized (obj) {
                __masken(mask,obj,0,0,startOption);
                if (!wait) return 1;
                obj.wait();
            }
            currentMask = nr_vor;
            activeMask = key_vor;
            ebusmain.displayAll = displayall_vor;
            ebusmain.e_fenr = fenr_vor;
            ebusmain.mnr = code_vor;
        } catch (Exception e) {
            ebus.exception(e);
        }
        return obj.returnCode;
    }

    private int startTabcon(int eb_calling_window) throws Exception {
        int fenr = 0;
        double x = 0;
        String graphicFile = "";
        int escapeFlag = 0;

/* TABCON */
        if (count1 == 1) {
            jumpFlag = 0;
            if (jumpFlag==0) return 1;
        }
        count1 = 1;
        amount63 = ebusmain.eb_tabcon_headersize;
        ebusmain.eb_tabcon_headersize = 1.5;
        amount64 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 1;
        this.addIntVar(10,ebusmain.eb_push_depth);
        fenr = 1;
        x = 3;
        ebusmain.eb_tabcon_bitmapmode = 1;
        count2 = ebus.__tabcon(self,currentMask,handle,this,fenr,0,-1,0,x,2,17,77,-1,"2;3;5;7;9;8");
        if (count2 != 0) {
            this.errorMessage = ebus.getString("Fehler")+ebusmain.__str(1,count2);
            if (__macros(69,eb_calling_window)==-1) return -1;
        }
        ebusmain.eb_tabcon_headersize = amount63;
        ebusmain.eb_push_depth = (int)(amount64);
        this.addIntVar(10,ebusmain.eb_push_depth);
        aborted = true;
        if (aborted) return -1;
        return 1;
    }

    private int showErrorDialog(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        int retcode;

        ebusmain.wy = 0;
        ebusmain.wx = 0;
        retcode = 999 + ebusmain.__mesbox(this,1,0,handle,"",this.errorMessage,ebus.getString("&OK"),"1",";",ebus.getString("ebusstop.gif"),0,1,2,1,1.5,10,5,5,1,0,0,0,-1,-1,-1);
        count2 = retcode - 999;
        if (retcode == 0) {
            jumpFlag = 1;
            nextMask = -1;
            return -1;
        }
        return 1;
    }

    private int armEscape(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        count3 = 1;
        ebusmain.__ungetchar(eb_calling_window,this,0,ebusmain.e_esc,0);
        return 1;
    }

    private int pressEscape(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        ebusmain.__ungetchar(eb_calling_window,this,0,ebusmain.e_esc,0);
        return 1;
    }

    private int chooseHeaderFont(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        EbusChooseFontRetcode chooseFontRetcode;

/* CHOOSEFONT */
        fontStyle = "";
        chosenFontSize = (int)(this.fontHeight);
        chooseFontRetcode = ebusmain.__choosefont(1,this.fixedFontName,fontStyle,(int)(chosenFontSize));
        colorReturn = chooseFontRetcode.returnCode;
        if (chooseFontRetcode.returnCode != 0) {
            this.fixedFontName = chooseFontRetcode.fontname;
            fontStyle = chooseFontRetcode.fontstyle;
            chosenFontSize = chooseFontRetcode.fontsize;
        }
        __display(2,1,0);
        return 1;
    }

    private int chooseTextFont(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        EbusChooseFontRetcode chooseFontRetcode;

/* CHOOSEFONT */
        fontStyle = "";
        chosenFontSize = (int)(this.fontHeight);
        chooseFontRetcode = ebusmain.__choosefont(1,this.propFontName,fontStyle,(int)(chosenFontSize));
        colorReturn = chooseFontRetcode.returnCode;
        if (chooseFontRetcode.returnCode != 0) {
            this.propFontName = chooseFontRetcode.fontname;
            fontStyle = chooseFontRetcode.fontstyle;
            chosenFontSize = chooseFontRetcode.fontsize;
        }
        __display(2,4,0);
        return 1;
    }

    private int chooseFontWithStyle(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;
        EbusChooseFontRetcode chooseFontRetcode;

/* CHOOSEFONT */
        fontStyle = "";
        if (ebusmain.__vgl(boldFlag,1,ebusmain.__chr(ebusmain.eb_check_y))) {
            fontStyle += ebus.getString("fett");
        }
        if (ebusmain.__vgl(italicFlag,1,ebusmain.__chr(ebusmain.eb_check_y))) {
            fontStyle += ebus.getString("kursiv");
        }
        chosenFontSize = (int)(this.menuFontHeight);
        chooseFontRetcode = ebusmain.__choosefont(1,this.menuFontName,fontStyle,(int)(chosenFontSize));
        colorReturn = chooseFontRetcode.returnCode;
        if (chooseFontRetcode.returnCode != 0) {
            this.menuFontName = chooseFontRetcode.fontname;
            fontStyle = chooseFontRetcode.fontstyle;
            chosenFontSize = chooseFontRetcode.fontsize;
        }
        this.menuFontHeight = chosenFontSize;
        if (ebusmain.__inst(1,fontStyle,ebus.getString("fett"))>0) {
            boldFlag = ebusmain.__chr(ebusmain.eb_check_y);
        } else {
            boldFlag = ebusmain.__chr(ebusmain.eb_check_n);
        }
        if (ebusmain.__inst(1,fontStyle,ebus.getString("kursiv"))>0) {
            italicFlag = ebusmain.__chr(ebusmain.eb_check_y);
        } else {
            italicFlag = ebusmain.__chr(ebusmain.eb_check_n);
        }
        __displayAll(0);
        return 1;
    }

    private int setChoiceCS(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = ebus.getString("S");
        __displayAll(0);
        return 1;
    }

    private int setChoiceCA(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = ebus.getString("A");
        __displayAll(0);
        return 1;
    }

    private int setChoiceC1(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = "1";
        __displayAll(0);
        return 1;
    }

    private int setChoiceC2(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = "2";
        __displayAll(0);
        return 1;
    }

    private int setChoiceC3(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = "3";
        __displayAll(0);
        return 1;
    }

    private int setChoiceC4(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = "4";
        __displayAll(0);
        return 1;
    }

    private int setChoiceC5(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        pushButtonType = "5";
        __displayAll(0);
        return 1;
    }

    private int setChoiceBS(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = ebus.getString("S");
        __displayAll(0);
        return 1;
    }

    private int setChoiceBA(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = ebus.getString("A");
        __displayAll(0);
        return 1;
    }

    private int setChoiceB1(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = "1";
        __displayAll(0);
        return 1;
    }

    private int setChoiceB2(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = "2";
        __displayAll(0);
        return 1;
    }

    private int setChoiceB3(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        checkBoxType = "3";
        __displayAll(0);
        return 1;
    }

    private int setChoiceTS(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        radioButtonType = ebus.getString("S");
        __displayAll(0);
        return 1;
    }

    private int setChoiceTA(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        radioButtonType = ebus.getString("A");
        __displayAll(0);
        return 1;
    }

    private int setChoiceT1(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        radioButtonType = "1";
        __displayAll(0);
        return 1;
    }

    private int setChoiceT2(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        radioButtonType = "2";
        __displayAll(0);
        return 1;
    }

    private int setChoiceT3(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        radioButtonType = "3";
        __displayAll(0);
        return 1;
    }

    private int openMaskFour(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        ebusmain.wy = 0;
        ebusmain.wx = 0;
        if (runSyncMask(true,4,0,-1)==-1) return -1;
        return 1;
    }

    private int cancelRun(int eb_calling_window) throws Exception {
        int fenr = 0;
        int escapeFlag = 0;

        aborted = true;
        if (aborted) return -1;
        return 1;
    }

  ////////////////////////////////////////////////////////////////////////
  private int validateMaxValue(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*validate_max_value*/:
        {
          amount65=ebusmain.e_fenr;
          if (amount65==1)
          {
            if (amount5>255) { __go=1; break; }
            if (__macros(70, eb_calling_window)==-1) return -1;
          }
          else if (amount65==2)
          {  
            if (amount6>255) { __go=1; break; }
            if (__macros(70, eb_calling_window)==-1) return -1;
          }
          else if (amount65==3)
          {  
            if (amount7>255) { __go=1; break; }
            if (__macros(70, eb_calling_window)==-1) return -1;
          }
          else if (amount65==4)
          {  
            if (amount8>255) { __go=1; break; }
            if (__macros(71, eb_calling_window)==-1) return -1;
          }
          else if (amount65==5)
          {  
            if (amount9>255) { __go=1; break; }
            if (__macros(71, eb_calling_window)==-1) return -1;
          }
          else if (amount65==6)
          {  
            if (amount10>255) { __go=1; break; }
            if (__macros(71, eb_calling_window)==-1) return -1;
          }
          else if (amount65==7)
          {  
            if (amount11>255) { __go=1; break; }
            if (__macros(72, eb_calling_window)==-1) return -1;
          }
          else if (amount65==8)
          {  
            if (amount12>255) { __go=1; break; }
            if (__macros(72, eb_calling_window)==-1) return -1;
          }
          else if (amount65==9)
          {  
            if (amount13>255) { __go=1; break; }
            if (__macros(72, eb_calling_window)==-1) return -1;
          }
          else if (amount65==10)
          {  
            if (amount14>255) { __go=1; break; }
            if (__macros(73, eb_calling_window)==-1) return -1;
          }
          else if (amount65==11)
          {  
            if (amount15>255) { __go=1; break; }
            if (__macros(73, eb_calling_window)==-1) return -1;
          }
          else if (amount65==12)
          {  
            if (amount16>255) { __go=1; break; }
            if (__macros(73, eb_calling_window)==-1) return -1;
          }
          else if (amount65==13)
          {  
            if (amount17>255) { __go=1; break; }
            if (__macros(74, eb_calling_window)==-1) return -1;
          }
          else if (amount65==14)
          {  
            if (amount18>255) { __go=1; break; }
            if (__macros(74, eb_calling_window)==-1) return -1;
          }
          else if (amount65==15)
          {  
            if (amount19>255) { __go=1; break; }
            if (__macros(74, eb_calling_window)==-1) return -1;
          }
          else if (amount65==16)
          {  
            if (amount20>255) { __go=1; break; }
            if (__macros(28, eb_calling_window)==-1) return -1;
          }
          else if (amount65==17)
          {  
            if (amount21>255) { __go=1; break; }
            if (__macros(28, eb_calling_window)==-1) return -1;
          }
          else if (amount65==18)
          {  
            if (amount22>255) { __go=1; break; }
            if (__macros(28, eb_calling_window)==-1) return -1;
          }
          else if (amount65==19)
          {  
            if (amount23>255) { __go=1; break; }
            if (__macros(28, eb_calling_window)==-1) return -1;
          }
          else if (amount65==20)
          {  
            if (amount24>255) { __go=1; break; }
            if (__macros(28, eb_calling_window)==-1) return -1;
          }
          else if (amount65==21)
          {  
            if (amount25>255) { __go=1; break; }
            if (__macros(28, eb_calling_window)==-1) return -1;
          }
          else if (amount65==23)
          {  
            if (amount26>255) { __go=1; break; }
            if (__macros(29, eb_calling_window)==-1) return -1;
          }
          else if (amount65==24)
          {  
            if (amount27>255) { __go=1; break; }
            if (__macros(29, eb_calling_window)==-1) return -1;
          }
          else if (amount65==25)
          {  
            if (amount28>255) { __go=1; break; }
            if (__macros(29, eb_calling_window)==-1) return -1;
          }
          else if (amount65==26)
          {  
            if (amount29>255) { __go=1; break; }
            if (__macros(29, eb_calling_window)==-1) return -1;
          }
          else if (amount65==27)
          {  
            if (amount30>255) { __go=1; break; }
            if (__macros(29, eb_calling_window)==-1) return -1;
          }
          else if (amount65==28)
          {  
            if (amount31>255) { __go=1; break; }
            if (__macros(29, eb_calling_window)==-1) return -1;
          }
          jumpFlag=0;
          if (jumpFlag==0) return 1;
        }
      case 1/*change_current_value*/:
        {
          pid=0;
          errorMessage = ebus.getString("Größter zulässiger Wert ist 255.");
          if (__macros(69, eb_calling_window)==-1) return -1;
          jumpFlag=1;
          maskStartMode=-999;
          if (jumpFlag==1) return -1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int openFieldColorMask(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*reset_offset*/:
        {
          pid=0;
          ebusmain.wy=0;
          ebusmain.wx=0;
          if (runSyncMask(true, 6, 0, -1)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int refreshMainGradient(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*verlauf_mainwindow*/:
        {
          pid=0;
          // nothing changed since the last drawing
          if (amount20==amount66 && 
              amount21==amount67 && 
              amount22==amount68 &&
              amount23==amount69 && 
              amount24==amount70 &&
              amount25==amount71 &&
              count7==count6)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          count7=(int)count6;
          amount69=amount23;
          amount70=amount24;
          amount71=amount25;
          amount66=amount20;
          amount67=amount21;
          amount68=amount22;
          // position of the selected style in the ';'-separated list
          count6=0;
          count8=1;
          while (count8<=4)
          {
            if (ebusmain.__vgl(mainDirection, 1, EbusStatic.substr(gradientDirectionList,  ";" ,(int)count8)))
              count6=(int)(count8-1);
            count8+=1;
          }
          count2=ebusmain.__gr_fillrect_gradient(eb_calling_window, this, 10, 53, 1.9, 5, (int)amount20, (int)amount21, (int)amount22, 
              (int)amount23, (int)amount24, (int)amount25,(int)count6,-1);
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int refreshWindowGradient(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*verlauf_window*/:
        {
          // position of the selected style in the ';'-separated list
          count6=0;
          count8=1;
          while (count8<=4)
          {
            if (ebusmain.__vgl(gradient2Style,1, EbusStatic.substr(gradientDirectionList,  ";" ,(int)count8)))
              count6=(int)(count8-1);
            count8+=1;
          }
          // nothing changed since the last drawing
          if (amount26==amount72 && 
              amount27==amount73 && 
              amount28==amount74 && 
              amount29==amount75 && 
              amount30==amount76 && 
              amount31==amount77 && count6==count9)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          count9=(int)count6;
          amount75=amount29;
          amount76=amount30;
          amount77=amount31;
          amount72=amount26;
          amount73=amount27;
          amount74=amount28;
          count2=ebusmain.__gr_fillrect_gradient(eb_calling_window, this, 14, 53, 1.9, 5, (int)amount26, (int)amount27, (int)amount28, 
              (int)amount29, (int)amount30, (int)amount31,(int)count6,-1);
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickMarkColor(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_markieren*/:
        {
          pid=0;
          count10=(int)amount5;
          count11=(int)amount6;
          count12=(int)amount7;
          colorDialogTitle = ebus.getString("Farbe Markierung");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount5=count10;
          amount6=count11;
          amount7=count12;
          __displayAll(0);
          if (__macros(70, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickHighlightColor(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_hervorheben*/:
        {
          pid=0;
          count10=(int)amount8;
          count11=(int)amount9;
          count12=(int)amount10;
          colorDialogTitle = ebus.getString("Farbe Hervorhebung");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount8=count10;
          amount9=count11;
          amount10=count12;
          __displayAll(0);
          if (__macros(71, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickMainWindowColor(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_mainwindow*/:
        {
          pid=0;
          count10=(int)amount11;
          count11=(int)amount12;
          count12=(int)amount13;
          colorDialogTitle = ebus.getString("Farbe Mainwindow");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount11=count10;
          amount12=count11;
          amount13=count12;
          __displayAll(0);
          if (__macros(72, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickWindowColor(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_window*/:
        {
          pid=0;
          count10=(int)amount14;
          count11=(int)amount15;
          count12=(int)amount16;
          colorDialogTitle = ebus.getString("Farbe Window");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount14=count10;
          amount15=count11;
          amount16=count12;
          __displayAll(0);
          if (__macros(73, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickSelectColor(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_select*/:
        {
          pid=0;
          count10=(int)amount17;
          count11=(int)amount18;
          count12=(int)amount19;
          colorDialogTitle = ebus.getString("Farbe SELECT/SELECTA");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount17=count10;
          amount18=count11;
          amount19=count12;
          __displayAll(0);
          if (__macros(74, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickMainGradientColorA(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_mainwindow_a*/:
        {
          pid=0;
          count10=(int)amount20;
          count11=(int)amount21;
          count12=(int)amount22;
          colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount20=count10;
          amount21=count11;
          amount22=count12;
          __displayAll(0);
          if (__macros(28, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickMainGradientColorB(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_mainwindow_b*/:
        {
          pid=0;
          count10=(int)amount23;
          count11=(int)amount24;
          count12=(int)amount25;
          colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount23=count10;
          amount24=count11;
          amount25=count12;
          __displayAll(0);
          if (__macros(28, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
        return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickWindowGradientColorA(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_window_a*/:
        {
          pid=0;
          count10=(int)amount26;
          count11=(int)amount27;
          count12=(int)amount28;
          colorDialogTitle = ebus.getString("Farbverlauf Window");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount26=count10;
          amount27=count11;
          amount28=count12;
          __displayAll(0);
          if (__macros(29, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }

  ////////////////////////////////////////////////////////////////////////
  private int pickWindowGradientColorB(int eb_calling_window) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_window_b*/:
        {
          pid=0;
          count10=(int)amount29;
          count11=(int)amount30;
          count12=(int)amount31;
          colorDialogTitle = ebus.getString("Farbverlauf Window");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)count10,(int)count11,(int)count12);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            count10=retcode.red;
            count11=retcode.green;
            count12=retcode.blue;
          }
          if (colorReturn==0)
          {
            jumpFlag=0;
            if (jumpFlag==0) return 1;
          }
          amount29=count10;
          amount30=count11;
          amount31=count12;
          __displayAll(0);
          if (__macros(29, eb_calling_window)==-1) return -1;
          __go=-1;
        }
    }
      return 1;
  }

private int checkColorLimit(int eb_calling_window) throws Exception
{
  int tmp1=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					amount65 = ebusmain.e_fenr;
					if (amount65 == 1)
					{
						//### Check Limit ###
						if ((amount32 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(75,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 2)
					{
						//### Check Limit ###
						if ((amount33 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(75,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 3)
					{
						//### Check Limit ###
						if ((amount34 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(75,eb_calling_window))==-1)return -1;;
		}
					else if (amount65 == 4)
					{
						//### Check Limit ###
						if ((amount35 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(76,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 5)
					{
						//### Check Limit ###
						if ((amount36 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(76,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 6)
					{
						//### Check Limit ###
						if ((amount37 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(76,eb_calling_window))==-1)return -1;;
		}
					else if (amount65 == 7)
					{
						//### Check Limit ###
						if ((amount38 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(77,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 8)
					{
						//### Check Limit ###
						if ((amount39 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(77,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 9)
					{
						//### Check Limit ###
						if ((amount40 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(77,eb_calling_window))==-1)return -1;;
		}
					else if (amount65 == 10)
					{
						//### Check Limit ###
						if ((amount41 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(78,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 11)
					{
						//### Check Limit ###
						if ((amount42 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(78,eb_calling_window))==-1)return -1;
		}
					else if (amount65 == 12)
					{
						//### Check Limit ###
						if ((amount43 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(78,eb_calling_window))==-1)return -1;;
        }
					else if (amount65 == 13)
					{
						//### Check Limit ###
						if ((amount44 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(79,eb_calling_window))==-1)return -1;
          }
					else if (amount65 == 14)
					{
						//### Check Limit ###
						if ((amount45 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(79,eb_calling_window))==-1)return -1;
          }
					else if (amount65 == 15)
					{
						//### Check Limit ###
						if ((amount46 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(79,eb_calling_window))==-1)return -1;;
          }
					else if (amount65 == 16)
					{
						//### Check Limit ###
						if ((amount47 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,eb_calling_window))==-1)return -1;
						}
					else if (amount65 == 17)
					{
						//### Check Limit ###
						if ((amount48 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,eb_calling_window))==-1)return -1;
						}
					else if (amount65 == 18)
					{
						//### Check Limit ###
						if ((amount49 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,eb_calling_window))==-1)return -1;;
						}
					else if (amount65 == 19)
					{
						//### Check Limit ###
						if ((amount78 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,eb_calling_window))==-1)return -1;
							}
					else if (amount65 == 20)
					{
						//### Check Limit ###
						if ((amount79 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,eb_calling_window))==-1)return -1;
							}
					else if (amount65 == 21)
					{
						//### Check Limit ###
						if ((amount80 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,eb_calling_window))==-1)return -1;;
							}
					else if (amount65 == 22)
					{
						//### Check Limit ###
						if ((amount53 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,eb_calling_window))==-1)return -1;
						}
					else if (amount65 == 23)
					{
						//### Check Limit ###
						if ((amount54 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,eb_calling_window))==-1)return -1;
						}
					else if (amount65 == 24)
					{
						//### Check Limit ###
						if ((amount55 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,eb_calling_window))==-1)return -1;;
						}
					else if (amount65 == 25)
					{
						//### Check Limit ###
						if ((amount56 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,eb_calling_window))==-1)return -1;
						}
					else if (amount65 == 26)
					{
						//### Check Limit ###
						if ((amount57 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,eb_calling_window))==-1)return -1;
						}
					else if (amount65 == 27)
					{
						//### Check Limit ###
						if ((amount58 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,eb_calling_window))==-1)return -1;;
						}
					else if (amount65 == 28)
					{
						//### Check Limit ###
						if ((amount59 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(82,eb_calling_window))==-1)return -1;
							}
					else if (amount65 == 29)
					{
						//### Check Limit ###
						if ((amount60 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(82,eb_calling_window))==-1)return -1;
							}
					else if (amount65 == 30)
					{
						//### Check Limit ###
						if ((amount61 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(82,eb_calling_window))==-1)return -1;;
					}
					jumpFlag = 0;

					if (jumpFlag==0)return 1;
				case 1:
					// Grenzwert ueberschritten: Meldung ausgeben und abbrechen
					errorMessage = ebus.getString("Größter zulässiger Wert ist 255.");
					if((__macros(69,eb_calling_window))==-1)return -1;
					jumpFlag = 1;
					maskStartMode = -999;
					if (jumpFlag==1)return -1;
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseButtonTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount32);
					count11 = (int) (amount33);
					count12 = (int) (amount34);
					colorDialogTitle = ebus.getString("Textfarbe Button");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount32 = count10;
					amount33 = count11;
					amount34 = count12;
					__displayAll(0);
					if((__macros(75,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseCheckboxTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount35);
					count11 = (int) (amount36);
					count12 = (int) (amount37);
					colorDialogTitle = ebus.getString("Textfarbe Checkbox");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount35 = count10;
					amount36 = count11;
					amount37 = count12;
					__displayAll(0);
					if((__macros(76,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseRadioTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount38);
					count11 = (int) (amount39);
					count12 = (int) (amount40);
					colorDialogTitle = ebus.getString("Textfarbe Radiobutton");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount38 = count10;
					amount39 = count11;
					amount40 = count12;
					__displayAll(0);
					if((__macros(77,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseComboTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount41);
					count11 = (int) (amount42);
					count12 = (int) (amount43);
					colorDialogTitle = ebus.getString("Textfarbe Combobox");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount41 = count10;
					amount42 = count11;
					amount43 = count12;
					__displayAll(0);
					if((__macros(78,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseListTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount44);
					count11 = (int) (amount45);
					count12 = (int) (amount46);
					colorDialogTitle = ebus.getString("Textfarbe Listbox");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount44 = count10;
					amount45 = count11;
					amount46 = count12;
					__displayAll(0);
					if((__macros(79,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseLockedTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount47);
					count11 = (int) (amount48);
					count12 = (int) (amount49);
					colorDialogTitle = ebus.getString("Textfarbe gesperrte Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount47 = count10;
					amount48 = count11;
					amount49 = count12;
					__displayAll(0);
					if((__macros(80,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseLockedBackColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount50);
					count11 = (int) (amount51);
					count12 = (int) (amount52);
					colorDialogTitle = ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount50 = count10;
					amount51 = count11;
					amount52 = count12;
					__displayAll(0);
					if((__macros(80,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseInputTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount53);
					count11 = (int) (amount54);
					count12 = (int) (amount55);
					colorDialogTitle = ebus.getString("Textfarbe Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount53 = count10;
					amount54 = count11;
					amount55 = count12;
					__displayAll(0);
					if((__macros(81,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseInputBackColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount56);
					count11 = (int) (amount57);
					count12 = (int) (amount58);
					colorDialogTitle = ebus.getString("Hintergrundfarbe Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount56 = count10;
					amount57 = count11;
					amount58 = count12;
					__displayAll(0);
					if((__macros(81,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseMaskTextColor(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount59);
					count11 = (int) (amount60);
					count12 = (int) (amount61);
					colorDialogTitle = ebus.getString("Textfarbe Maskentexte");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						jumpFlag = 0;

						if (jumpFlag==0)
						{
							ip=1;
							break;
						}
					}
					amount59 = count10;
					amount60 = count11;
					amount61 = count12;
					__displayAll(0);
					if((__macros(82,eb_calling_window))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int updateCheckState(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (ebusmain.__vgl(flatIcons,1,ebusmain.__chr(ebusmain.eb_check_n)))
			{
				grayIcons = ebusmain.__chr(ebusmain.eb_check_n);
				__display(7,3,0);
				setFieldEnabled(20,0,3);
			}
			else setFieldEnabled(20,1,3);
		return 1;
}

private int handleLogReset(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (count13 == 1)
			{
				count13 = 0;
				if((__macros(83,eb_calling_window))==-1)return -1;
				if (ebusmain.__get_source_mnr(indexList,ebusmain.mnr) == 25)
				{
					jumpFlag = 1;
					nextMask = 8;
					maskStartMode = 3;
					if (activeMask != nextMask) __masken(8,null,1,0,-1);
						if (jumpFlag==1)return -1;
				}
				else jumpFlag=0;
				if (jumpFlag==0)return 1;
			}
		return 1;
}

private int deleteLogFile(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			text155 = ebusmain.__get_file_from_client(logFileName,0);
			if (ebusmain.__vgl(text155,1,""))
			{
				errorMessage = ebus.getString("Die Log-Datei existiert nicht.");
				if((__macros(69,eb_calling_window))==-1)return -1;
				jumpFlag = 0;
				if (jumpFlag==0)return 1;
			}
			synchronized(ebusmain.ok_sync){
			ebusmain.__kill_client(logFileName);
			ebusmain.okMap_put();}
			if (ebusmain.okMap_getOk1() != 0)
			{
				errorMessage = ebus.getString("Fehler") + ebusmain.__str(1,ebusmain.okMap_getOk1()) + ebus.getString(" beim Löschen der Log-Datei: ") + ebusmain.e_errortext;
				if((__macros(69,eb_calling_window))==-1)return -1;
				jumpFlag = 0;
				if (jumpFlag==0)return 1;
			}
			loadedText = "";
			__display(8,3,0);
			errorMessage = ebus.getString("Die Log-Datei wurde gelöscht.");
			if((__macros(69,eb_calling_window))==-1)return -1;
		return 1;
}

private int setColumnFromText(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			ebusmain.__setcol(loadedText.length());
		return 1;
}

private int syncSelectionLeft(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(languageName,1,langNames[1])) 
			{
				countryName = countryNames[1];
				__display(9,2,0);
			}
		return 1;
}

private int syncSelectionRight(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(countryName,1,countryNames[1]))
			{
				languageName = langNames[1];
				__display(9,1,0);
			}
		return 1;
}

private int resetSelectSettings(int eb_calling_window) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			ebusmain.__reset_select();
			errorMessage = ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
			if((__macros(69,eb_calling_window))==-1)return -1;
		return 1;
}

  private int loadSettings(int eb_calling_window) throws Exception {
    int temp = 0;
    String tempString = "";
    int temp2 = 0;
    /* set texts for controls*/
    redLabel = ebus.getString("rot");
    greenLabel = ebus.getString("grün");
    blueLabel = ebus.getString("blau");
    text111 = ebus.getString("Tooltip-Anzeige nach");
    /* set fontdata for controls*/
    if (__macros(84, eb_calling_window) == -1)
      return -1;
    if (__macros(85, eb_calling_window) == -1)
      return -1;
    /* select language and country*/
    localeData = ebusmain.__get_data_string(ebus.getString("LOCALE"));
    localeCopy = localeData;
    langPart = EbusStatic.substr(localeData, ",", 1);
    countryPart = EbusStatic.substr(localeData, ",", 2);
    if (ebusmain.__isspace(langPart) != 0 &&
        ebusmain.__isspace(countryPart) != 0 ||
        ebusmain.multilang_fl == 0) {
      languageName = langNames[1];
      countryName = countryNames[1];
    }
    else {
      count8 = 1;
      while (count8 <= count14) {
        if (ebusmain.__vgl(langPart, 1,
                           ebusmain.__left(langNames[(int) count8], 2)))
          languageName = langNames[(int) count8];
        count8 += 1;
      }
      count8 = 1;
      while (count8 <= countryCount) {
        if (ebusmain.__vgl(countryPart, 1,
                           ebusmain.__left(countryNames[(int) count8], 2)))
          countryName = countryNames[(int) count8];
        count8 += 1;
      }
    }
    /* set button names*/
    count1 = 0;
    text2 = ebus.getString("auswählen");
    buttonPropFontName = ebus.getString("auswählen");
    buttonMenuFontName = ebus.getString("auswählen");
    /* get tooltip delay*/
    tooltipDelay = ebusmain.eb_tooltip_delay;
    /* get LAF-Info*/
    lookAndFeelDefault = ebusmain.__get_current_lookandfeel();
    currentLookAndFeel = ebusmain.__get_current_lookandfeel();
    lookAndFeelList = ebusmain.__get_lookandfeels();
    /* gradient texts*/
    fromLabel = ebus.getString("von");
    staticNach = ebus.getString("nach");
    directionLabel = ebus.getString("Richtung");
    /* direction list for gradients*/
    gradientDirectionList = ebus.getString("von links oben nach rechts unten");
    count16 = 1;
    gradientDirectionList += ";";
    count16 = 1;
    gradientDirectionList += ebus.getString("von links nach rechts");
    count16 = 1;
    gradientDirectionList += ";";
    count16 = 1;
    gradientDirectionList += ebus.getString("von oben nach unten");
    count16 = 1;
    gradientDirectionList += ";";
    count16 = 1;
    gradientDirectionList += ebus.getString("von rechts oben nach links unten");
    /* read log file name and measure the time needed*/
    count17 = ebusmain.__get_processtime();
    logFileName = ebusmain.__get_data_string(ebus.getString("LOGFILE"));
    count18 = ebusmain.__get_processtime();
    /* show a wait window if reading takes long*/
    if (count18 - count17 > 50) {
      amount81 = ebusmain.eb_optimize_2t;
      ebusmain.eb_optimize_2t = 0;
      ebusmain.wy = 0;
      ebusmain.wx = 0;
      try {
        Vector v5 = ebusmain.v5;
        clearv5();
        client.__window_cl(self, v5, handle, ebus.eb_box_font,
                           ebus.eb_box_style, ebusmain.wy, ebusmain.wx, 1,
                           3.0, 40.0, 5, 5,
                           ebus.getString("Daten werden gelesen"), 0);
      }
      catch (Exception e) {
        ebusmain.exception(e);
      }
      ebusmain.eb_print_font = 0;
      ebusmain.__gr_cursor(eb_calling_window, this, 2.0, 2.0, -1, -1);
      ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1,
                     ebus.getString("Die Konfigurationsdaten werden gelesen..."),
                     " ");
      ebusmain.eb_optimize_2t = (int) amount81;
    }
    /* check configuration data*/
    count19 = ebusmain.__get_data(ebus.getString("EBCONFIG_STYLES"));
    controlsData = ebusmain.__get_data(ebus.getString("EBCONFIG_CONTROLS"));
    colorsData = ebusmain.__get_data(ebus.
                                     getString("EBCONFIG_COLORS"));
    count22 = ebusmain.__get_data(ebus.getString("EBCONFIG_ICONS"));
    count23 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTHEIGHT"));
    count24 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_FONTWIDTH"));
    count25 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_FIXEDFONTWIDTH"));
    count26 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_FIELDFONT"));
    count27 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_MENUFONT"));
    count28 = ebusmain.__get_data(ebus.getString("EBCONFIG_TEXTFONT"));
    count29 = ebusmain.__get_data(ebus.
                                  getString("EBCONFIG_SELECTFONT"));
    if (count19 == 0 && controlsData == 0 && colorsData == 0 &&
        count22 == 0) {
      errorMessage = ebus.getString("Die Konfigurationsmaske ist gesperrt.");
      if (__macros(69, eb_calling_window) == -1)
        return -1;
      if (count18 - count17 > 50)
        ebusmain.__wclose(this);
      aborted = true;
      if (aborted)
        return -1;
    }
    /* activate leftmost tab*/
    count2 = ebusmain.__activate(handle, 0, "", 0);
    /* prepare graphical preview of configuration data*/
    if (__macros(86, eb_calling_window) == -1)
      return -1;
    /* get configuration data and set control accordingly*/
    buttonFlag = ebusmain.button_fl;
    ebusmain.__setSwitch(eb_calling_window, this, 124, 0);
    checkFieldsFlag = ebusmain.checkfields_fl;
    ebusmain.__setSwitch(eb_calling_window, this, 139, 0);
    borderFlag = ebusmain.border_fl;
    ebusmain.__setSwitch(eb_calling_window, this, 153, 1);
    count33 = ebusmain.no_fl;
    ebusmain.__setSwitch(eb_calling_window, this, 109, 0);
    if (ebusmain.fieldmark_fl == 1)
      fieldMarkChar = ebusmain.__chr(ebusmain.eb_check_y);
    else
      fieldMarkChar = ebusmain.__chr(ebusmain.eb_check_n);
    count3 = 0;
    amount65 = ebusmain.eb_tabcon;
    if (amount65 == 1)
      tabConValue = "1";
    else if (amount65 == 2)
      tabConValue = "2";
    else if (amount65 == 3)
      tabConValue = "3";
    else if (amount65 == 4)
      tabConValue = "4";
    else
      tabConValue = "1";
    if (ebusmain.eb_icon_type == 2)
      grayIcons = ebusmain.__chr(ebusmain.eb_check_y);
    else
      grayIcons = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.eb_icon_type == 1 || ebusmain.eb_icon_type == 2)
      flatIcons = ebusmain.__chr(ebusmain.eb_check_y);
    else
      flatIcons = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.eb_center == 1)
      centerChar = ebusmain.__chr(ebusmain.eb_check_y);
    else
      centerChar = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.eb_save_select == 1)
      saveSelectChar = ebusmain.__chr(ebusmain.eb_check_y);
    else
      saveSelectChar = ebusmain.__chr(ebusmain.eb_check_n);
    /* set window to fullscreen*/
    ebusmain.eb_box_style = -1;
    /* save and set box extents*/
    amount82 = ebusmain.eb_box_extent_verti;
    ebusmain.eb_box_extent_verti = 0.4;
    amount83 = ebusmain.eb_box_extent_hori;
    ebusmain.eb_box_extent_hori = 0.5;
    /* save button names*/
    pushButtonName = ebusmain.eb_push_name;
    radioButtonName = ebusmain.eb_radio_name;
    checkBoxName = ebusmain.eb_check_name;
    /* save and reset display mode*/
    amount84 = ebusmain.eb_displaymode;
    ebusmain.eb_displaymode = 0;
    if (__macros(87, eb_calling_window) == -1)
      return -1;
    /* save hilite mode*/
    hiliteMode = ebusmain.eb_hilitemode;
    if (count18 - count17 > 50)
      ebusmain.__wclose(this);
    /* save current macros*/
    String savedMacros = ebusmain.__getmacros(onKey, 1);
    count16 = ebusmain.__putmacros(eb_calling_window, this, onKey, handle, "", 1);
    ebusmain.__setOnEvent(eb_calling_window, 180, handle, ebusSubProgNr, 88, "");
    ebusmain.wy = 0;
    ebusmain.wx = 0;
    temp = this.runSyncMask(true, 1, 0, -1);
    if (temp == -1)
      return -1;
    count16 = ebusmain.__putmacros(eb_calling_window, this, onKey, handle,
                                     savedMacros, 1);
    if (__macros(89, eb_calling_window) == -1)
      return -1;
    /* clear texts*/
    loadedText = "";
    fileContent = "";
    /* notify about changed language and country settings*/
    if (count3 == 1) {
      if (__macros(90, eb_calling_window) == -1)
        return -1;
      if (ebusmain.__vgl(localeCopy, 4, localeString)) {
        text155 = ebus.getString("Die geänderten Einstellungen für Sprache und Land werden erst beim nächsten Programmstart wirksam.");
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        int result = 999 + ebusmain.__mesbox(this, 1, 0, handle,
                                             ebus.getString("Achtung"),
                                             text155, ebus.getString("&OK"),
                                             "1", ";",
                                             ebus.getString("ebusstop.gif"), 0, 1,
                                             2, 1.0, 1.5, 10, 5, 5, 1, 0, 0, 0, -1,
                                             -1, -1);
        count2 = result - 999;
        if (result == 0) {
          jumpFlag = 1;
          temp = -1;
          nextMask = temp;
          return temp;
        }
      }
    }
    aborted = true;
    if (aborted)
      return -1;
    return 1;
  }

  private int restoreButtonNames(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Tastaturnamen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    /* Wiederherstellen der Startregisterkarte*/
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (controlsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 3, 0);
    }
    if (colorsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 5, 0);
    }
    if (count22 == 0) {
      count2 = ebusmain.__activateTabcon(0, 7, 0);
    }
    return 1;
  }

  private int activateTabsAndFonts(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Aktualisierung der Tab-Seiten; ggf. wird eine andere Register-Karte aktiviert*/
    if (controlsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 3, 0);
    }
    if (colorsData == 0) {
      count2 = ebusmain.__activateTabcon(0, 5, 0);
    }
    if (count22 == 0) {
      count2 = ebusmain.__activateTabcon(0, 7, 0);
    }
    if (count19 == 0) {
      if (controlsData == 1) {
        count2 = ebusmain.__activateTabcon(2, 3, 0);
      }
      else if (colorsData == 0) {
        count2 = ebusmain.__activateTabcon(2, 5, 0);
      }
      else {
        count2 = ebusmain.__activateTabcon(2, 7, 0);
      }
    }
    /* Aktualisierung der Fontfelder; ggf. wird der Button inaktiv geschaltet*/
    if (count23 == 0) {
      setFieldEnabled(5, 0, 6);
    }
    else {
      setFieldEnabled(5, 1, 6);
    }
    if (count24 == 0) {
      setFieldEnabled(5, 0, 7);
    }
    else {
      setFieldEnabled(5, 1, 7);
    }
    if (count25 == 0) {
      setFieldEnabled(5, 0, 3);
    }
    else {
      setFieldEnabled(5, 1, 3);
    }
    if (count26 == 0) {
      setFieldEnabled(5, 0, 11);
      setFieldEnabled(5, 0, 12);
      setFieldEnabled(5, 0, 13);
      setFieldEnabled(5, 0, 14);
    }
    else {
      setFieldEnabled(5, 1, 11);
      setFieldEnabled(5, 1, 12);
      setFieldEnabled(5, 1, 13);
      setFieldEnabled(5, 1, 14);
    }
    if (count28 == 0) {
      setFieldEnabled(5, 0, 15);
      setFieldEnabled(5, 0, 16);
      setFieldEnabled(5, 0, 17);
      setFieldEnabled(5, 0, 18);
    }
    else {
      setFieldEnabled(5, 1, 15);
      setFieldEnabled(5, 1, 16);
      setFieldEnabled(5, 1, 17);
      setFieldEnabled(5, 1, 18);
    }
    if (count29 == 0) {
      setFieldEnabled(5, 0, 19);
      setFieldEnabled(5, 0, 20);
      setFieldEnabled(5, 0, 21);
      setFieldEnabled(5, 0, 22);
    }
    else {
      setFieldEnabled(5, 1, 19);
      setFieldEnabled(5, 1, 20);
      setFieldEnabled(5, 1, 21);
      setFieldEnabled(5, 1, 22);
    }
    if (count27 == 0) {
      setFieldEnabled(5, 0, 8);
      setFieldEnabled(5, 0, 10);
      setFieldEnabled(5, 0, 23);
      setFieldEnabled(5, 0, 24);
      setFieldEnabled(5, 0, 9);
    }
    else {
      setFieldEnabled(5, 1, 8);
      setFieldEnabled(5, 1, 10);
      setFieldEnabled(5, 1, 23);
      setFieldEnabled(5, 1, 24);
      setFieldEnabled(5, 1, 9);
    }
    return 1;
  }

  private int clearButtonNames(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Zurücksetzen der Button-Bezeichnungen*/
    ebusmain.eb_push_name = "";
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = "";
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = "";
    addStringVar(2, ebusmain.eb_check_name);
    return 1;
  }

  private int activateStylesTab(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, 0);
    }
    return 1;
  }

  private int applyButtonNames(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Button-Bezeichnungen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    return 1;
  }

  private int applyCheckSettings(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (__macros(70, eb_calling_window) == -1)
      return -1;
    if (__macros(71, eb_calling_window) == -1)
      return -1;
    if (__macros(72, eb_calling_window) == -1)
      return -1;
    if (__macros(73, eb_calling_window) == -1)
      return -1;
    if (__macros(74, eb_calling_window) == -1)
      return -1;
    if (__macros(28, eb_calling_window) == -1)
      return -1;
    if (__macros(29, eb_calling_window) == -1)
      return -1;
    return 1;
  }

  private int applyExtraMacros(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (__macros(75, eb_calling_window) == -1)
      return -1;
    if (__macros(76, eb_calling_window) == -1)
      return -1;
    if (__macros(77, eb_calling_window) == -1)
      return -1;
    if (__macros(81, eb_calling_window) == -1)
      return -1;
    if (__macros(78, eb_calling_window) == -1)
      return -1;
    if (__macros(79, eb_calling_window) == -1)
      return -1;
    if (__macros(80, eb_calling_window) == -1)
      return -1;
    if (__macros(82, eb_calling_window) == -1)
      return -1;
    return 1;
  }

  private int reapplyButtonNames(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Button-Bezeichnungen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    return 1;
  }

  private int activateStylesOnly(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, 0);
    }
    return 1;
  }

  private int resetButtonNames(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Wiederherstellen der Tastaturnamen*/
    ebusmain.eb_push_name = pushButtonName;
    addStringVar(1, ebusmain.eb_push_name);
    ebusmain.eb_radio_name = radioButtonName;
    addStringVar(3, ebusmain.eb_radio_name);
    ebusmain.eb_check_name = checkBoxName;
    addStringVar(2, ebusmain.eb_check_name);
    loadedText = "";
    count13 = 1;
    return 1;
  }

  private int activateMultilangFields(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    /* Deaktivierung der Multilang-Felder, wenn Multilang ausgeschaltet ist*/
    if (count19 == 0) {
      count2 = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (ebusmain.multilang_fl == 0) {
      setFieldEnabled(30, 0, 1);
      setFieldEnabled(30, 0, 2);
    }
    return 1;
  }

  private int updateBox1Color(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount5 == amount85 && amount6 == amount86 && amount7 == amount87) {
      jumpFlag = 0;
      if (jumpFlag == 0)
        return 1;
    }
    amount85 = amount5;
    amount86 = amount6;
    amount87 = amount7;
    count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 3.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount5, (int) amount6,
                                    (int) amount7, -1);
    return 1;
  }

  private int updateBox2Color(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount8 == amount88 && amount9 == amount89 && amount10 == amount90) {
      jumpFlag = 0;
      if (jumpFlag == 0)
        return 1;
    }
    amount88 = amount8;
    amount89 = amount9;
    amount90 = amount10;
    count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 4.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount8, (int) amount9,
                                    (int) amount10, -1);
    return 1;
  }

  private int updateBox3Color(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount11 == amount91 && amount12 == amount92 && amount13 == amount93) {
      jumpFlag = 0;
      if (jumpFlag == 0)
        return 1;
    }
    amount91 = amount11;
    amount92 = amount12;
    amount93 = amount13;
    count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 5.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount11, (int) amount12,
                                    (int) amount13, -1);
    return 1;
  }

  private int updateBox4Color(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount14 == amount94 && amount15 == amount95 && amount16 == amount96) {
      jumpFlag = 0;
      if (jumpFlag == 0)
        return 1;
    }
    amount94 = amount14;
    amount95 = amount15;
    amount96 = amount16;
    count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 6.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount14, (int) amount15,
                                    (int) amount16, -1);
    return 1;
  }

  private int updateBox5Color(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount17 == amount97 && amount18 == amount98 && amount19 == amount99) {
      jumpFlag = 0;
      if (jumpFlag == 0)
        return 1;
    }
    amount97 = amount17;
    amount98 = amount18;
    amount99 = amount19;
    count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 7.0, 3.0 + 50, 1.0,
                                    1.0 + 4, (int) amount17, (int) amount18,
                                    (int) amount19, -1);
    return 1;
  }

  private int updateTextColor(int eb_calling_window) throws Exception {
    int temp = 0;
    int temp2 = 0;
    if (amount32 == amount100 && amount33 == amount101 &&
        amount34 == amount102) {
      jumpFlag = 0;
      if (jumpFlag == 0)
        return 1;
    }
    amount100 = amount32;
    amount101 = amount33;
    amount102 = amount34;
    ebusmain.__textcolor(eb_calling_window, this, 8, (int) amount32, (int) amount33,
                         (int) amount34);
    ebusmain.eb_print_style = 0;
    ebusmain.eb_print_fontheight = 1.0;
    ebusmain.__gr_cursor(eb_calling_window, this, 3.0, 56.0, -1, -1);
    ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text"), ";");
    ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
    return 1;
  }

// Each drawSwatchRow method redraws its sample text only when the colors changed since the last draw.

private int drawSwatchRow4(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount35 == amount103) {
  if (amount36 == amount104) {
   if (amount37 == amount105) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
amount103 = amount35;
amount104 = amount36;
amount105 = amount37;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount35, (int)amount36, (int)amount37);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 4.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow5(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount38 == amount106) {
  if (amount39 == amount107) {
   if (amount40 == amount108) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
amount106 = amount38;
amount107 = amount39;
amount108 = amount40;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount38, (int)amount39, (int)amount40);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 5.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow6(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount41 == amount109) {
  if (amount42 == amount110) {
   if (amount43 == amount111) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
amount109 = amount41;
amount110 = amount42;
amount111 = amount43;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount41, (int)amount42, (int)amount43);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 6.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow7(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount44 == amount112) {
  if (amount45 == amount113) {
   if (amount46 == amount114) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
amount112 = amount44;
amount113 = amount45;
amount114 = amount46;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount44, (int)amount45, (int)amount46);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 7.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow8(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount47 == amount115) {
  if (amount48 == amount116) {
   if (amount49 == amount117) {
    if (amount50 == amount118) {
     if (amount51 == amount119) {
      if (amount52 == amount120) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
  }
  }
 }
amount115 = amount47;
amount116 = amount48;
amount117 = amount49;
amount118 = amount50;
amount119 = amount51;
amount120 = amount52;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount47, (int)amount48, (int)amount49);
ebusmain.__textcolor(eb_calling_window, this, 14, (int)amount50, (int)amount51, (int)amount52);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 8.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text "), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
ebusmain.__textcolor(eb_calling_window, this, 14, -1, -1, -1);
amount121 = ebusmain.__gr_len(ebus.getString("Text "), 0, 1.0);
count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 9.0, 56.0, 1.0, amount121, (int)amount50, (int)amount51, (int)amount52, -1);
return 1;
}

private int drawSwatchRow11(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount53 == amount122) {
  if (amount54 == amount123) {
   if (amount55 == amount124) {
    if (amount56 == amount125) {
     if (amount57 == amount126) {
      if (amount58 == amount127) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
  }
  }
 }
amount122 = amount53;
amount123 = amount54;
amount124 = amount55;
amount125 = amount56;
amount126 = amount57;
amount127 = amount58;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount53, (int)amount54, (int)amount55);
ebusmain.__textcolor(eb_calling_window, this, 14, (int)amount56, (int)amount57, (int)amount58);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 11.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text "), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
ebusmain.__textcolor(eb_calling_window, this, 14, -1, -1, -1);
amount121 = ebusmain.__gr_len(ebus.getString("Text "), 0, 1.0);
count2 = ebusmain.__gr_fillrect(eb_calling_window, this, 12.0, 56.0, 1.0, amount121, (int)amount56, (int)amount57, (int)amount58, -1);
return 1;
}

private int drawSwatchRow13(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (amount59 == amount128) {
  if (amount60 == amount129) {
   if (amount61 == amount130) {
   jumpFlag=0;
  		if (jumpFlag==0)
  		{
  			return 1;
			}
   }
   }
  }
amount128 = amount59;
amount129 = amount60;
amount130 = amount61;
ebusmain.__textcolor(eb_calling_window, this, 8, (int)amount59, (int)amount60, (int)amount61);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(eb_calling_window, this, 13.0, 56.0, -1, -1);
ebusmain.__pra(eb_calling_window, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(eb_calling_window, this, 8, -1, -1, -1);
return 1;
}

// Fetches a file from the client and appends its content as text.
private int loadFileText(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 fileContent = ebusmain.__get_file_from_client(logFileName, 0);
 count2 = ebusmain.__append_text(self, 8, 3, fileContent, -1);
 loadedText = fileContent;
 return 1;
}

// Inserts the standard entry at the top of the language list and rebuilds the ';'-separated string.
private int addPrimaryEntry(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (__macros(91, eb_calling_window) == -1) {
  return -1;
 }
 count8 = (int) count14;
 while (ebusmain.__for(count8, 1.0, -1.0) == 1) {
  langNames[(int) (count8 + 1L)] = langNames[(int) count8];
  count8 = (int) (count8 - 1L);
 }
 count14 = (int) (count14 + 1L);
 langNames[1] = ebus.getString("--- standard --- ");
 languageList = "";
 count8 = 1L;
 while (count8 <= count14) {
  text155 = langNames[(int) count8];
  languageList = languageList + text155 + ";";
  count8 += 1L;
 }
 languageList = ebusmain.__rstrip(languageList, 1);
 return 1;
}

// Inserts the standard entry at the top of the country list and rebuilds the ';'-separated string.
private int addSecondaryEntry(int eb_calling_window) throws Exception {
 int r=0;
 int ret=0;
 if (__macros(92, eb_calling_window) == -1) {
  return -1;
 }
 count8 = (int) countryCount;
 while (ebusmain.__for(count8, 1.0, -1.0) == 1) {
  countryNames[(int) (count8 + 1L)] = countryNames[(int) count8];
  count8 = (int) (count8 - 1L);
 }
 countryCount = (int) (countryCount + 1L);
 countryNames[1] = ebus.getString("--- standard --- ");
 countryList = "";
 count8 = 1L;
 while (count8 <= countryCount) {
  text155 = countryNames[(int) count8];
  countryList = countryList + text155 + ";";
  count8 += 1L;
 }
 countryList = ebusmain.__rstrip(countryList, 1);
 return 1;
}

  private int loadDisplaySettings(int eb_calling_window) throws Exception {
    int position = 0;
    int counter = 0;

    // Lesen der für die Darstellung relevanten Konfigurationswerte

    propFontName = ebusmain.__get_data_string(ebus.getString("propfont"));
    fixedFontName = ebusmain.__get_data_string(ebus.getString("fixedfont"));
    fontHeight = ebusmain.__get_data(ebus.getString("fontheight"));
    fontWidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
    fixedFontWidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));
    menuFontName = ebusmain.__get_data_string(ebus.getString("menufont"));
    menuFontHeight = ebusmain.__get_data(ebus.getString("menufontheight"));

    // Menüschriftstil: 1 = fett, 2 = kursiv, 3 = fett und kursiv
    count6 = ebusmain.__get_data(ebus.getString("menufontstyle"));
    boldFlag = ebusmain.__chr(ebusmain.eb_check_n);
    italicFlag = ebusmain.__chr(ebusmain.eb_check_n);
    amount65 = (double)count6;
    if (amount65 == 1.0) {
      boldFlag = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (amount65 == 2.0) {
      italicFlag = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (amount65 == 3.0) {
      boldFlag = ebusmain.__chr(ebusmain.eb_check_y);
      italicFlag = ebusmain.__chr(ebusmain.eb_check_y);
    }

    // Schriftwerte werden bitweise zerlegt: Bit 0 wählt P oder F, Bit 1 und 2 ergeben Ja/Nein-Kennzeichen
    count6 = ebusmain.__get_data(ebus.getString("fieldfont"));
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      fieldFontFlag1 = ebusmain.__chr(80);
    } else {
      fieldFontFlag1 = ebusmain.__chr(70);
    }

    count6 = (int)count35;
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      fieldFontFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      fieldFontFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    count6 = (int)count35;
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      fieldFontFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      fieldFontFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    count6 = ebusmain.__get_data(ebus.getString("textfont"));
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      textFontFlag1 = ebusmain.__chr(80);
    } else {
      textFontFlag1 = ebusmain.__chr(70);
    }

    count6 = (int)count35;
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      textFontFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      textFontFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    count6 = (int)count35;
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      textFontFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      textFontFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    count6 = ebusmain.__get_data(ebus.getString("selectfont"));
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      selectFontFlag1 = ebusmain.__chr(80);
    } else {
      selectFontFlag1 = ebusmain.__chr(70);
    }

    count6 = (int)count35;
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      selectFontFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      selectFontFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    count6 = (int)count35;
    count35 = (int)(count6 / 2.0);
    if ((count35 * 2) == count6) {
      selectFontFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      selectFontFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    count6 = ebusmain.eb_hilitemode;
    hiliteFlag1 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag2 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag4 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag8 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag16 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag32 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag64 = ebusmain.__chr(ebusmain.eb_check_n);
    hiliteFlag128 = ebusmain.__chr(ebusmain.eb_check_n);
    if (ebusmain.__bit_and((int)count6, 1) == 1) {
      hiliteFlag1 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 2) == 2) {
      hiliteFlag2 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 4) == 4) {
      hiliteFlag4 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 8) == 8) {
      hiliteFlag8 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 16) == 16) {
      hiliteFlag16 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 32) == 32) {
      hiliteFlag32 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 64) == 64) {
      hiliteFlag64 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    if (ebusmain.__bit_and((int)count6, 128) == 128) {
      hiliteFlag128 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    text155 = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_PUSHBUTTON$"))), ";", 1);
    buttonTypeSpec = text155;
    if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_00"))) {
      pushButtonType = ebus.getString("A");
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_01"))) {
      pushButtonType = "1";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_02"))) {
      pushButtonType = "2";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_03"))) {
      pushButtonType = "3";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_04"))) {
      pushButtonType = "4";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_05"))) {
      pushButtonType = "5";
    } else {
      pushButtonType = ebus.getString("S");
    }

    text155 = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_RADIOBUTTON$"))), ";", 1);
    buttonTypeSpec = text155;
    if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_00"))) {
      radioButtonType = ebus.getString("A");
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_01"))) {
      radioButtonType = "1";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_02"))) {
      radioButtonType = "2";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_03"))) {
      radioButtonType = "3";
    } else {
      radioButtonType = ebus.getString("S");
    }

    text155 = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_CHECKBOX$"))), ";", 1);
    buttonTypeSpec = text155;
    if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_00"))) {
      checkBoxType = ebus.getString("A");
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_01"))) {
      checkBoxType = "1";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_02"))) {
      checkBoxType = "2";
    } else if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("EBUS_TYPE_03"))) {
      checkBoxType = "3";
    } else {
      checkBoxType = ebus.getString("S");
    }

    // Farbangaben bestehen aus drei durch ";" getrennten Werten, der erste wird um eins verringert
    text155 = ebusmain.__get_data_string(ebus.getString("MARK_BACKGROUNDCOLOR"));
    amount5 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount6 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount7 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount85 = amount5 - 1.0;
    amount86 = amount6;
    amount87 = amount7;
    text155 = ebusmain.__get_data_string(ebus.getString("HILITE_BACKGROUNDCOLOR"));
    amount8 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount9 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount10 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount88 = amount8 - 1.0;
    amount89 = amount9;
    amount90 = amount10;
    text155 = ebusmain.__get_data_string(ebus.getString("MAIN_BACKGROUNDCOLOR"));
    amount11 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount12 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount13 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount91 = amount11 - 1.0;
    amount92 = amount12;
    amount93 = amount13;
    text155 = ebusmain.__get_data_string(ebus.getString("WINDOW_BACKGROUNDCOLOR"));
    amount14 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount15 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount16 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount94 = amount14 - 1.0;
    amount95 = amount15;
    amount96 = amount16;
    text155 = ebusmain.__get_data_string(ebus.getString("SELECT_BACKGROUNDCOLOR"));
    amount17 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount18 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount19 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount97 = amount17 - 1.0;
    amount98 = amount18;
    amount99 = amount19;
    text155 = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR1"));
    amount20 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount21 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount22 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount66 = amount20 - 1.0;
    amount67 = amount21;
    amount68 = amount22;
    text155 = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR2"));
    amount23 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount24 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount25 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount69 = amount23 - 1.0;
    amount70 = amount24;
    amount71 = amount25;
    // Verlaufsrichtung außerhalb 0..3 wird auf 0 gesetzt
    count6 = ebusmain.__get_data(ebus.getString("MAIN_GRADIENTRICHTUNG"));
    if ((count6 < 0) || (count6 > 3)) {
      count6 = 0;
    }

    mainDirection = EbusStatic.substr(gradientDirectionList, ";", (int)(count6 + 1));
    count7 = (int)count6;
    text155 = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR1"));
    amount26 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount27 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount28 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount72 = amount26 - 1.0;
    amount73 = amount27;
    amount74 = amount28;
    text155 = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR2"));
    amount29 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount30 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount31 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount75 = amount29 - 1.0;
    amount76 = amount30;
    amount77 = amount31;
    count6 = ebusmain.__get_data(ebus.getString("WINDOW_GRADIENTRICHTUNG"));
    if ((count6 < 0) || (count6 > 3)) {
      count6 = 0;
    }

    gradient2Style = EbusStatic.substr(gradientDirectionList, ";", (int)(count6 + 1));
    count9 = (int)count6;
    text155 = ebusmain.__get_data_string(ebus.getString("PUSHBUTTON_TEXTCOLOR"));
    amount32 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount33 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount34 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount100 = amount32 - 1.0;
    amount101 = amount33;
    amount102 = amount34;
    text155 = ebusmain.__get_data_string(ebus.getString("CHECKBOX_TEXTCOLOR"));
    amount35 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount36 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount37 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount103 = amount35 - 1.0;
    amount104 = amount36;
    amount105 = amount37;
    text155 = ebusmain.__get_data_string(ebus.getString("RADIOBUTTON_TEXTCOLOR"));
    amount38 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount39 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount40 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount106 = amount38 - 1.0;
    amount107 = amount39;
    amount108 = amount40;
    text155 = ebusmain.__get_data_string(ebus.getString("FIELD_TEXTCOLOR"));
    amount53 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount54 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount55 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount122 = amount53 - 1.0;
    amount123 = amount54;
    amount124 = amount55;
    text155 = ebusmain.__get_data_string(ebus.getString("FIELD_BACKGROUNDCOLOR"));
    amount56 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount57 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount58 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount125 = amount56 - 1.0;
    amount126 = amount57;
    amount127 = amount58;
    text155 = ebusmain.__get_data_string(ebus.getString("COMBOBOX_TEXTCOLOR"));
    amount41 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount42 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount43 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount109 = amount41 - 1.0;
    amount110 = amount42;
    amount111 = amount43;
    text155 = ebusmain.__get_data_string(ebus.getString("LISTBOX_TEXTCOLOR"));
    amount44 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount45 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount46 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount112 = amount44 - 1.0;
    amount113 = amount45;
    amount114 = amount46;
    text155 = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));
    amount59 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount60 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount61 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount128 = amount59 - 1.0;
    amount129 = amount60;
    amount130 = amount61;
    text155 = ebusmain.__get_data_string(ebus.getString("DISABLED_TEXTCOLOR"));
    amount47 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount48 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount49 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount115 = amount47 - 1.0;
    amount116 = amount48;
    amount117 = amount49;
    text155 = ebusmain.__get_data_string(ebus.getString("DISABLED_BACKGROUNDCOLOR"));
    amount50 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
    amount51 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
    amount52 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
    amount118 = amount50 - 1.0;
    amount119 = amount51;
    amount120 = amount52;
    return 1;
  }

    private int setupFunctionKeys(int eb_calling_window) throws Exception {
        int count = 0;
        int index = 0;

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
        if (__macros(94, eb_calling_window) == -1) {
            return -1;
        }
        return 1;
    }

    private int enableTransparency(int eb_calling_window) throws Exception {
        int count = 0;
        int index = 0;

        ebusmain.eb_trans = 1;
        return 1;
    }

    private int applySettings(int eb_calling_window) throws Exception {
        int count = 0;
        int index = 0;

        ebusmain.eb_hilitemode = (int) hiliteMode;
        addIntVar(8, ebusmain.eb_hilitemode);
        ebusmain.eb_push_name = pushButtonName;
        addStringVar(1, ebusmain.eb_push_name);
        ebusmain.eb_radio_name = radioButtonName;
        addStringVar(3, ebusmain.eb_radio_name);
        ebusmain.eb_check_name = checkBoxName;
        addStringVar(2, ebusmain.eb_check_name);
        ebusmain.eb_box_extent_hori = amount83;
        ebusmain.eb_box_extent_verti = amount82;
        ebusmain.eb_displaymode = (int) amount84;
        if (buttonFlag == 1) {
            ebusmain.__setSwitch(eb_calling_window, this, 124, 1);
        } else {
            ebusmain.__setSwitch(eb_calling_window, this, 124, 0);
        }
        if (checkFieldsFlag == 1) {
            ebusmain.__setSwitch(eb_calling_window, this, 139, 1);
        } else {
            ebusmain.__setSwitch(eb_calling_window, this, 139, 0);
        }
        if (borderFlag == 1) {
            ebusmain.__setSwitch(eb_calling_window, this, 153, 1);
        } else {
            ebusmain.__setSwitch(eb_calling_window, this, 153, 0);
        }
        if (count33 == 1) {
            ebusmain.__setSwitch(eb_calling_window, this, 109, 1);
        } else {
            ebusmain.__setSwitch(eb_calling_window, this, 109, 0);
        }
        ebusmain.eb_tabcon = (int) ebusmain.__val(tabConValue);
        count2 = ebusmain.__activate(handle, 0, "", 1);
        return 1;
    }

    private int applyDisplaySettings(int eb_calling_window) throws Exception {
        int count = 0;
        int index = 0;

        if (ebusmain.__vgl(languageName, 1, langNames[1]) || ebusmain.__vgl(countryName, 1, countryNames[1])) {
            ebusmain.__set_locale("", "");
            localeString = ",";
        } else {
            ebusmain.__set_locale(ebusmain.__left(languageName, 2), ebusmain.__left(countryName, 2));
            localeString = ebusmain.__left(languageName, 2) + "," + ebusmain.__left(countryName, 2);
        }
        if (ebusmain.__vgl(centerChar, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.eb_center = 1;
            ebusmain.__einrueck(ebusmain.eb_center);
        } else {
            ebusmain.eb_center = 0;
            ebusmain.__einrueck(ebusmain.eb_center);
        }
        if (ebusmain.__vgl(saveSelectChar, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.eb_save_select = 1;
            addIntVar(15, ebusmain.eb_save_select);
        } else {
            ebusmain.eb_save_select = 0;
            addIntVar(15, ebusmain.eb_save_select);
        }
        ebusmain.eb_icon_type = addIntVar(7, 0);
        if (ebusmain.__vgl(flatIcons, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.eb_icon_type = addIntVar(7, 1);
            if (ebusmain.__vgl(grayIcons, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
                ebusmain.eb_icon_type = addIntVar(7, 2);
            }
        }
        if (ebusmain.__vgl(currentLookAndFeel, 4, lookAndFeelDefault)) {
            ebusmain.__set_lookandfeel(currentLookAndFeel);
        }
        ebusmain.eb_tooltip_delay = (int) tooltipDelay;
        addIntVar(3, ebusmain.eb_tooltip_delay);
        if (ebusmain.__vgl(fixedFontName, 4, ebusmain.__get_data_string(ebus.getString("fontfixed")))) {
            ebusmain.__fontname(1, EbusStatic.__noblank(1, fixedFontName));
        }
        if (ebusmain.__vgl(propFontName, 4, ebusmain.__get_data_string(ebus.getString("fontprop")))) {
            ebusmain.__fontname(0, EbusStatic.__noblank(1, propFontName));
        }
        if (ebusmain.__vgl(menuFontName, 4, ebusmain.__get_data_string(ebus.getString("menufont")))) {
            ebusmain.__gr_menuefontname(EbusStatic.__noblank(1, menuFontName));
        }
        if (menuFontHeight != ebusmain.__get_data(ebus.getString("menufontheight"))) {
            ebusmain.__gr_menuefontheight((int) menuFontHeight);
        }
        if (fontHeight != ebusmain.__get_data(ebus.getString("fontheight"))) {
            ebus.__gr_fontheight((int) fontHeight);
        } else {
            ebusmain.__setMainSize(0, 0);
        }
        if (fontWidth != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")))) {
            ebus.__gr_fontwidth(0, fontWidth);
        }
        if (fixedFontWidth != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")))) {
            ebus.__gr_fontwidth(1, fixedFontWidth);
        }
        // font style bits: 1 when the first flag is 'F', plus 2 and 4 for the checked options
        if (ebusmain.__vgl(fieldFontFlag1, 1, ebusmain.__chr(70))) {
            count2 = 1;
        } else {
            count2 = 0;
        }
        if (ebusmain.__vgl(fieldFontFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 2;
        }
        if (ebusmain.__vgl(fieldFontFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 4;
        }
        if (count2 != ebusmain.__get_data(ebus.getString("fieldfont"))) {
            ebusmain.__gr_fieldfont((int) count2);
        }
        if (ebusmain.__vgl(textFontFlag1, 1, ebusmain.__chr(70))) {
            count2 = 1;
        } else {
            count2 = 0;
        }
        if (ebusmain.__vgl(textFontFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 2;
        }
        if (ebusmain.__vgl(textFontFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 4;
        }
        if (count2 != ebusmain.__get_data(ebus.getString("textfont"))) {
            ebusmain.__gr_textfont((int) count2);
        }
        count2 = 0;
        if (ebusmain.__vgl(boldFlag, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 1;
        }
        if (ebusmain.__vgl(italicFlag, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 2;
        }
        if (count2 != ebusmain.__get_data(ebus.getString("menufontstyle"))) {
            ebusmain.__gr_menuefont((int) count2);
        }
        if (ebusmain.__vgl(selectFontFlag1, 1, ebusmain.__chr(70))) {
            count2 = 1;
        } else {
            count2 = 0;
        }
        if (ebusmain.__vgl(selectFontFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 2;
        }
        if (ebusmain.__vgl(selectFontFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 4;
        }
        if (count2 != ebusmain.__get_data(ebus.getString("selectfont"))) {
            ebusmain.__gr_selectfont((int) count2);
        }
        count2 = 0;
        if (ebusmain.__vgl(hiliteFlag1, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 1;
        }
        if (ebusmain.__vgl(hiliteFlag2, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 2;
        }
        if (ebusmain.__vgl(hiliteFlag4, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 4;
        }
        if (ebusmain.__vgl(hiliteFlag8, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 8;
        }
        if (ebusmain.__vgl(hiliteFlag16, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 16;
        }
        if (ebusmain.__vgl(hiliteFlag32, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 32;
        }
        if (ebusmain.__vgl(hiliteFlag64, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 64;
        }
        if (ebusmain.__vgl(hiliteFlag128, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            count2 = count2 + 128;
        }
        ebusmain.eb_hilitemode = (int) count2;
        addIntVar(8, ebusmain.eb_hilitemode);
        if (ebusmain.__vgl(fieldMarkChar, 1, ebusmain.__chr(ebusmain.eb_check_y))) {
            ebusmain.__setSwitch(eb_calling_window, this, 131, 1);
        } else {
            ebusmain.__setSwitch(eb_calling_window, this, 131, 0);
        }
        if (__macros(95, eb_calling_window) == -1) {
            return -1;
        }
        ebusmain.__textcolor(eb_calling_window, this, 4, (int) amount5, (int) amount6, (int) amount7);
        ebusmain.__textcolor(eb_calling_window, this, 5, (int) amount8, (int) amount9, (int) amount10);
        ebusmain.__textcolor(eb_calling_window, this, 6, (int) amount11, (int) amount12, (int) amount13);
        ebusmain.__textcolor(eb_calling_window, this, 7, (int) amount14, (int) amount15, (int) amount16);
        ebusmain.__textcolor(eb_calling_window, this, 13, (int) amount17, (int) amount18, (int) amount19);
        ebusmain.__textcolor(eb_calling_window, this, 1, (int) amount32, (int) amount33, (int) amount34);
        ebusmain.__textcolor(eb_calling_window, this, 3, (int) amount35, (int) amount36, (int) amount37);
        ebusmain.__textcolor(eb_calling_window, this, 2, (int) amount38, (int) amount39, (int) amount40);
        ebusmain.__textcolor(eb_calling_window, this, 12, (int) amount53, (int) amount54, (int) amount55);
        ebusmain.__textcolor(eb_calling_window, this, 11, (int) amount56, (int) amount57, (int) amount58);
        ebusmain.__textcolor(eb_calling_window, this, 16, (int) amount41, (int) amount42, (int) amount43);
        ebusmain.__textcolor(eb_calling_window, this, 17, (int) amount44, (int) amount45, (int) amount46);
        ebusmain.__textcolor(eb_calling_window, this, 20, (int) amount59, (int) amount60, (int) amount61);
        ebusmain.__textcolor(eb_calling_window, this, 18, (int) amount47, (int) amount48, (int) amount49);
        ebusmain.__textcolor(eb_calling_window, this, 19, (int) amount50, (int) amount51, (int) amount52);
        // the gradient style is the zero-based position of the chosen name in the ';'-separated list
        count6 = 0;
        count8 = 1;
        while (count8 <= 4) {
            if (ebusmain.__vgl(mainDirection, 1, EbusStatic.substr(gradientDirectionList, ";", (int) count8))) {
                count6 = count8 - 1;
            }
            count8 = count8 + 1;
        }
        ebusmain.__gradientcolor(true, 1, (int) amount20, (int) amount21, (int) amount22, (int) amount23, (int) amount24, (int) amount25, (int) count6);
        count6 = 0;
        count8 = 1;
        while (count8 <= 4) {
            if (ebusmain.__vgl(gradient2Style, 1, EbusStatic.substr(gradientDirectionList, ";", (int) count8))) {
                count6 = count8 - 1;
            }
            count8 = count8 + 1;
        }
        ebusmain.__gradientcolor(true, 2, (int) amount26, (int) amount27, (int) amount28, (int) amount29, (int) amount30, (int) amount31, (int) count6);
        // show an empty image on the function key stored under VAR48 (21..23 map to keys 36..38)
        count36 = ebusmain.__get_data(ebus.getString("VAR48"));
        amount65 = count36;
        if (amount65 == 1) {
            ebusmain.__onfu(1, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 2) {
            ebusmain.__onfu(2, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 3) {
            ebusmain.__onfu(3, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 4) {
            ebusmain.__onfu(4, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 5) {
            ebusmain.__onfu(5, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 6) {
            ebusmain.__onfu(6, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 7) {
            ebusmain.__onfu(7, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 8) {
            ebusmain.__onfu(8, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 9) {
            ebusmain.__onfu(9, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 10) {
            ebusmain.__onfu(10, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 11) {
            ebusmain.__onfu(11, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 12) {
            ebusmain.__onfu(12, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 13) {
            ebusmain.__onfu(13, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 14) {
            ebusmain.__onfu(14, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 15) {
            ebusmain.__onfu(15, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 16) {
            ebusmain.__onfu(16, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 17) {
            ebusmain.__onfu(17, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 18) {
            ebusmain.__onfu(18, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 19) {
            ebusmain.__onfu(19, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 20) {
            ebusmain.__onfu(20, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 21) {
            ebusmain.__onfu(36, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 22) {
            ebusmain.__onfu(37, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 23) {
            ebusmain.__onfu(38, handle, onKey, 96, ebus.getString("@leer.gif"));
        }
        count37 = ebusmain.__get_data(ebus.getString("VAR49"));
        amount65 = count37;
        if (amount65 == 1) {
            ebusmain.__onfu(1, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 2) {
            ebusmain.__onfu(2, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 3) {
            ebusmain.__onfu(3, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 4) {
            ebusmain.__onfu(4, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 5) {
            ebusmain.__onfu(5, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 6) {
            ebusmain.__onfu(6, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 7) {
            ebusmain.__onfu(7, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 8) {
            ebusmain.__onfu(8, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 9) {
            ebusmain.__onfu(9, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 10) {
            ebusmain.__onfu(10, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 11) {
            ebusmain.__onfu(11, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 12) {
            ebusmain.__onfu(12, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 13) {
            ebusmain.__onfu(13, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 14) {
            ebusmain.__onfu(14, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 15) {
            ebusmain.__onfu(15, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 16) {
            ebusmain.__onfu(16, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 17) {
            ebusmain.__onfu(17, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 18) {
            ebusmain.__onfu(18, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 19) {
            ebusmain.__onfu(19, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 20) {
            ebusmain.__onfu(20, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 21) {
            ebusmain.__onfu(36, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 22) {
            ebusmain.__onfu(37, handle, onKey, 96, ebus.getString("@leer.gif"));
        } else if (amount65 == 23) {
            ebusmain.__onfu(38, handle, onKey, 96, ebus.getString("@leer.gif"));
        }
        return 1;
    }

    private int loadLanguageNames(int eb_calling_window) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        String[] languageCodes = Locale.getISOLanguages();
        for (int langIndex = 0; langIndex < languageCodes.length; langIndex++) {
            Locale locale = new Locale(languageCodes[langIndex]);
            if (langIndex < 300) {
                langNames[langIndex + 1] =
                languageCodes[langIndex] + " " + locale.getDisplayLanguage();
            }
        }
        count14 = languageCodes.length;
        return 1;
    }

    private int loadCountryNames(int eb_calling_window) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        String[] countryCodes = Locale.getISOCountries();
        for (int i = 0; i < countryCodes.length; i++) {
            Locale locale = new Locale("", countryCodes[i]);
            if (i < 300) {
                countryNames[i + 1] = countryCodes[i] + " " + locale.getDisplayCountry();
            }
        }
        countryCount = countryCodes.length;
        return 1;
    }

    private int runAndStop(int eb_calling_window) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        if (__macros(89, eb_calling_window) == -1) {
            return -1;
        }
        aborted = true;
        if (aborted) {
            return -1;
        }
        return 1;
    }

    private int dispatchSelection(int eb_calling_window) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        count38 = ebusmain.__get_data(ebus.getString("VAR47"));
        amount65 = count38;
        if (amount65 == 1) {
            ebusmain.__onfu(1, handle, onKey, 96 ,ebus.getString("@leer.gif"));
        } else {
            if (amount65 == 2) {
                ebusmain.__onfu(2, handle, onKey, 96 ,ebus.getString("@leer.gif"));
            } else {
                if (amount65 == 3) {
                    ebusmain.__onfu(3, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                } else {
                    if (amount65 == 4) {
                        ebusmain.__onfu(4, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                    } else {
                        if (amount65 == 5) {
                            ebusmain.__onfu(5, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                        } else {
                            if (amount65 == 6) {
                                ebusmain.__onfu(6, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                            } else {
                                if (amount65 == 7) {
                                    ebusmain.__onfu(7, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                } else {
                                    if (amount65 == 8) {
                                        ebusmain.__onfu(8, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                    } else {
                                        if (amount65 == 9) {
                                            ebusmain.__onfu(9, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                        } else {
                                            if (amount65 == 10) {
                                                ebusmain.__onfu(10, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                            } else {
                                                if (amount65 == 11) {
                                                    ebusmain.__onfu(11, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                } else {
                                                    if (amount65 == 12) {
                                                        ebusmain.__onfu(12, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                    } else {
                                                        if (amount65 == 13) {
                                                            ebusmain.__onfu(13, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                        } else {
                                                            if (amount65 == 14) {
                                                                ebusmain.__onfu(14, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                            } else {
                                                                if (amount65 == 15) {
                                                                    ebusmain.__onfu(15, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                } else {
                                                                    if (amount65 == 16) {
                                                                        ebusmain.__onfu(16, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                    } else {
                                                                        if (amount65 == 17) {
                                                                            ebusmain.__onfu(17, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                        } else {
                                                                            if (amount65 == 18) {
                                                                                ebusmain.__onfu(18, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                            } else {
                                                                                if (amount65 == 19) {
                                                                                    ebusmain.__onfu(19, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                } else {
                                                                                    if (amount65 == 20) {
                                                                                        ebusmain.__onfu(20, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                    } else {
                                                                                        // selections 21..23 map to keys 36..38
                                                                                        if (amount65 == 21) {
                                                                                            ebusmain.__onfu(36, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                        } else {
                                                                                            if (amount65 == 22) {
                                                                                                ebusmain.__onfu(37, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                            } else {
                                                                                                if (amount65 == 23) {
                                                                                                    ebusmain.__onfu(38, handle, onKey, 96 ,ebus.getString("@leer.gif"));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return 1;
    }

    private int updateTypeNames(int eb_calling_window) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        buttonTypeSpec = pushButtonType;
        if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("S"))) {
            ebusmain.eb_push_name = "";
            addStringVar(1, ebusmain.eb_push_name);
        } else {
            if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("A"))) {
                ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
                addStringVar(1, ebusmain.eb_push_name);
            } else {
                if (ebusmain.__vgl(buttonTypeSpec, 1, "1")) {
                    ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_01");
                    addStringVar(1, ebusmain.eb_push_name);
                } else {
                    if (ebusmain.__vgl(buttonTypeSpec, 1, "2")) {
                        ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_02");
                        addStringVar(1, ebusmain.eb_push_name);
                    } else {
                        if (ebusmain.__vgl(buttonTypeSpec, 1, "3")) {
                            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_03");
                            addStringVar(1, ebusmain.eb_push_name);
                        } else {
                            if (ebusmain.__vgl(buttonTypeSpec, 1, "4")) {
                                ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_04");
                                addStringVar(1, ebusmain.eb_push_name);
                            } else {
                                if (ebusmain.__vgl(buttonTypeSpec, 1, "5")) {
                                    ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_05");
                                    addStringVar(1, ebusmain.eb_push_name);
                                } else {
                                    ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
                                    addStringVar(1, ebusmain.eb_push_name);
                                    pushButtonType = ebus.getString("A");
                                }
                            }
                        }
                    }
                }
            }
        }
        buttonTypeSpec = radioButtonType;
        if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("S"))) {
            ebusmain.eb_radio_name = "";
            addStringVar(3, ebusmain.eb_radio_name);
        } else {
            if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("A"))) {
                ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
                addStringVar(3, ebusmain.eb_radio_name);
            } else {
                if (ebusmain.__vgl(buttonTypeSpec, 1, "1")) {
                    ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_01");
                    addStringVar(3, ebusmain.eb_radio_name);
                } else {
                    if (ebusmain.__vgl(buttonTypeSpec, 1, "2")) {
                        ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_02");
                        addStringVar(3, ebusmain.eb_radio_name);
                    } else {
                        if (ebusmain.__vgl(buttonTypeSpec, 1, "3")) {
                            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_03");
                            addStringVar(3, ebusmain.eb_radio_name);
                        } else {
                            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
                            addStringVar(3, ebusmain.eb_radio_name);
                            radioButtonType = ebus.getString("A");
                        }
                    }
                }
            }
        }
        buttonTypeSpec = checkBoxType;
        if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("S"))) {
            ebusmain.eb_check_name = "";
            addStringVar(2, ebusmain.eb_check_name);
        } else {
            if (ebusmain.__vgl(buttonTypeSpec, 1, ebus.getString("A"))) {
                ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
                addStringVar(2, ebusmain.eb_check_name);
            } else {
                if (ebusmain.__vgl(buttonTypeSpec, 1, "1")) {
                    ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_01");
                    addStringVar(2, ebusmain.eb_check_name);
                } else {
                    if (ebusmain.__vgl(buttonTypeSpec, 1, "2")) {
                        ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_02");
                        addStringVar(2, ebusmain.eb_check_name);
                    } else {
                        if (ebusmain.__vgl(buttonTypeSpec, 1, "3")) {
                            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_03");
                            addStringVar(2, ebusmain.eb_check_name);
                        } else {
                            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
                            addStringVar(2, ebusmain.eb_check_name);
                            checkBoxType = ebus.getString("A");
                        }
                    }
                }
            }
        }
        return 1;
    }

    private int noOp(int eb_calling_window) throws Exception {
        int __local_state = 0;
        int ebus_rc = 0;
        return 1;
    }

    @Override
    public EbusMacroRetcode starteMacro(int macroNr,
        EbusMacroData macroData) throws Exception {
        boolean savedOnKeyChanged;
        int savedFenr;
        Vector savedPendingEvents;
        EbusAktSelectaData savedAktSelectaData;
        int retval = -1;
        EbusMacroRetcode retcode = null;
        savedOnKeyChanged = ebusmain.onKey_changed;
        savedFenr = ebusmain.e_fenr;
        if (macroData.e_fenr != -1) {
            ebusmain.e_fenr = macroData.e_fenr;
        }
        savedPendingEvents = pendingEvents;
        pendingEvents = new Vector(10, 10);
        savedAktSelectaData = ebus.akt_selecta_data;
        if (macroData.akt_selecta_data != null) {
            ebus.akt_selecta_data = macroData.akt_selecta_data;
        }
        ebusmain.onKey_changed = false;
        macroState = 0;
        jumpFlag = 0;
        aborted = false;
        nextMask = 0;
        needIcons = false;
        if (!ebusmain.prog_ending) {
            retval = __macros(macroNr,macroData.syncKey);
        }
        if (ebusmain.displayAll == 1) {
            if (ebusmain.autodisplay_fl == 1) {
                if (macroData.do_display == 1) {
                    __displayAll(0);
                }
                ebusmain.displayAll = 0;
            }
        }
        if (macroData.do_display == 1) {
            if (ebusmain.nodisplay == 0) {
                refreshCurrentMask();
            }
        }
        retcode = new EbusMacroRetcode(ebus, retval, aborted, jumpFlag,
            nextMask, maskStartMode, selectedRow, macroState,
            ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata,
            finished, ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);
        if (aborted) {
            if (syncQueue.size() == 0) {
                synchronized (syncLock) {
                    syncLock.notifyAll();
                }
            }
        }
        jumpFlag = 0;
        macroState = 0;
        aborted = false;
        if (ebusmain.onKey_changed) {
            retcode.onKey = (EbusOnKey[]) ebusmain.onKeyVector.elementAt(handle);
        }
        retcode.onKey_unterprogNr = handle;
        retcode.onEvent = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;
        if (pendingEvents.size() > 0) {
            retcode.display = pendingEvents;
        }
        pendingEvents = savedPendingEvents;
        savedPendingEvents = null;
        if (ebusmain.v5.size() > 0) {
            retcode.sonstiges = ebusmain.v5;
        }
        clearv5();
        ebus.akt_selecta_data = savedAktSelectaData;
        synchronized (ebus.selrefresh_sync) {
            retcode.selrefresh = ebus.selrefresh;
            ebus.selrefresh = null;
        }
        ebusmain.onKey_changed = savedOnKeyChanged;
        ebusmain.e_fenr = savedFenr;    
        if (needIcons) {
            ebusmain.__showOnKeyIcons();
        }
        return retcode;
    }

    @Override
    public int __macros(int macroNr, int eb_calling_window) throws Exception {
        if (ebusmain.prog_ending) {
            return -1;
        }
        try {
            switch (macroNr) {
                case 1:
                    return startTabcon(eb_calling_window);
                case 2:
                    return armEscape(eb_calling_window);
                case 3:
                    return pressEscape(eb_calling_window);
                case 4:
                    return chooseHeaderFont(eb_calling_window);
                case 5:
                    return chooseTextFont(eb_calling_window);
                case 6:
                    return chooseFontWithStyle(eb_calling_window);
                case 7:
                    return setChoiceCS(eb_calling_window);
                case 8:
                    return setChoiceCA(eb_calling_window);
                case 9:
                    return setChoiceC1(eb_calling_window);
                case 10:
                    return setChoiceC2(eb_calling_window);
                case 11:
                    return setChoiceC3(eb_calling_window);
                case 12:
                    return setChoiceC4(eb_calling_window);
                case 13:
                    return setChoiceC5(eb_calling_window);
                case 14:
                    return setChoiceBS(eb_calling_window);
                case 15:
                    return setChoiceBA(eb_calling_window);
                case 16:
                    return setChoiceB1(eb_calling_window);
                case 17:
                    return setChoiceB2(eb_calling_window);
                case 18:
                    return setChoiceB3(eb_calling_window);
                case 19:
                    return setChoiceTS(eb_calling_window);
                case 20:
                    return setChoiceTA(eb_calling_window);
                case 21:
                    return setChoiceT1(eb_calling_window);
                case 22:
                    return setChoiceT2(eb_calling_window);
                case 23:
                    return setChoiceT3(eb_calling_window);
                case 24:
                    return openMaskFour(eb_calling_window);
                case 25:
                    return cancelRun(eb_calling_window);
                case 26:
                    return validateMaxValue(eb_calling_window);
                case 27:
                    return openFieldColorMask(eb_calling_window);
                case 28:
                    return refreshMainGradient(eb_calling_window);
                case 29:
                    return refreshWindowGradient(eb_calling_window);
                case 30:
                    return pickMarkColor(eb_calling_window);
                case 31:
                    return pickHighlightColor(eb_calling_window);
                case 32:
                    return pickMainWindowColor(eb_calling_window);
                case 33:
                    return pickWindowColor(eb_calling_window);
                case 34:
                    return pickSelectColor(eb_calling_window);
                case 35:
                    return pickMainGradientColorA(eb_calling_window);
                case 36:
                    return pickMainGradientColorB(eb_calling_window);
                case 37:
                    return pickWindowGradientColorA(eb_calling_window);
                case 38:
                    return pickWindowGradientColorB(eb_calling_window);
                case 39:
                    return checkColorLimit(eb_calling_window);
                case 40:
                    return chooseButtonTextColor(eb_calling_window);
                case 41:
                    return chooseCheckboxTextColor(eb_calling_window);
                case 42:
                    return chooseRadioTextColor(eb_calling_window);
                case 43:
                    return chooseComboTextColor(eb_calling_window);
                case 44:
                    return chooseListTextColor(eb_calling_window);
                case 45:
                    return chooseLockedTextColor(eb_calling_window);
                case 46:
                    return chooseLockedBackColor(eb_calling_window);
                case 47:
                    return chooseInputTextColor(eb_calling_window);
                case 48:
                    return chooseInputBackColor(eb_calling_window);
                case 49:
                    return chooseMaskTextColor(eb_calling_window);
                case 50:
                    return updateCheckState(eb_calling_window);
                case 51:
                    return handleLogReset(eb_calling_window);
                case 52:
                    return deleteLogFile(eb_calling_window);
                case 53:
                    return setColumnFromText(eb_calling_window);
                case 54:
                    return syncSelectionLeft(eb_calling_window);
                case 55:
                    return syncSelectionRight(eb_calling_window);
                case 56:
                    return resetSelectSettings(eb_calling_window);
                case 57:
                    return loadSettings(eb_calling_window);
                case 58:
                    return restoreButtonNames(eb_calling_window);
                case 59:
                    return activateTabsAndFonts(eb_calling_window);
                case 60:
                    return clearButtonNames(eb_calling_window);
                case 61:
                    return activateStylesTab(eb_calling_window);
                case 62:
                    return applyButtonNames(eb_calling_window);
                case 63:
                    return applyCheckSettings(eb_calling_window);
                case 64:
                    return applyExtraMacros(eb_calling_window);
                case 65:
                    return reapplyButtonNames(eb_calling_window);
                case 66:
                    return activateStylesOnly(eb_calling_window);
                case 67:
                    return resetButtonNames(eb_calling_window);
                case 68:
                    return activateMultilangFields(eb_calling_window);
                case 69:
                    return showErrorDialog(eb_calling_window);
                case 70:
                    return updateBox1Color(eb_calling_window);
                case 71:
                    return updateBox2Color(eb_calling_window);
                case 72:
                    return updateBox3Color(eb_calling_window);
                case 73:
                    return updateBox4Color(eb_calling_window);
                case 74:
                    return updateBox5Color(eb_calling_window);
                case 75:
                    return updateTextColor(eb_calling_window);
                case 76:
                    return drawSwatchRow4(eb_calling_window);
                case 77:
                    return drawSwatchRow5(eb_calling_window);
                case 78:
                    return drawSwatchRow6(eb_calling_window);
                case 79:
                    return drawSwatchRow7(eb_calling_window);
                case 80:
                    return drawSwatchRow8(eb_calling_window);
                case 81:
                    return drawSwatchRow11(eb_calling_window);
                case 82:
                    return drawSwatchRow13(eb_calling_window);
                case 83:
                    return loadFileText(eb_calling_window);
                case 84:
                    return addPrimaryEntry(eb_calling_window);
                case 85:
                    return addSecondaryEntry(eb_calling_window);
                case 86:
                    return loadDisplaySettings(eb_calling_window);
                case 87:
                    return setupFunctionKeys(eb_calling_window);
                case 88:
                    return enableTransparency(eb_calling_window);
                case 89:
                    return applySettings(eb_calling_window);
                case 90:
                    return applyDisplaySettings(eb_calling_window);
                case 91:
                    return loadLanguageNames(eb_calling_window);
                case 92:
                    return loadCountryNames(eb_calling_window);
                case 93:
                    return runAndStop(eb_calling_window);
                case 94:
                    return dispatchSelection(eb_calling_window);
                case 95:
                    return updateTypeNames(eb_calling_window);
                case 96:
                    return noOp(eb_calling_window);
            }
        } catch (Exception e) {
            ebus.exception(e);
        }
        return 1;
    }

    @Override
    public void __fclear(int maskNr, String fields) {
        int anz = EbusStatic.__instcount(fields,";");
        for (int i=1;i<=anz;i++) {
            try {
                __setValue(maskNr,Integer.decode(EbusStatic.substr(fields,";",i)).intValue(),"");
            }
            catch (Exception e) { }
        }
    }

    private void initStrings() {
        this.saveButtonText = ebus.getString("S&peichern");
        this.cancelButtonText = ebus.getString("&Abbrechen");
        this.defaultButtonText = ebus.getString("Standard-Button");
        this.emptyTextA = ebus.getString("");
        this.emptyTextB = ebus.getString("");
        this.emptyTextC = ebus.getString("");
        this.emptyTextD = ebus.getString("");
        this.emptyTextE = ebus.getString("");
        this.emptyTextF = ebus.getString("");
        this.highlightButtonText = ebus.getString("Aktuelles Maskenfeld hervorheben");
        this.okButtonText11 = ebus.getString("&OK");
        this.fieldColorButtonText = ebus.getString("Farbe &Maskenfelder");
        this.colorButtonTextA = ebus.getString("Farb-Dialog");
        this.colorButtonTextB = ebus.getString("Farb-Dialog");
        this.colorButtonTextC = ebus.getString("Farb-Dialog");
        this.colorButtonTextD = ebus.getString("Farb-Dialog");
        this.colorButtonTextE = ebus.getString("Farb-Dialog");
        this.colorButtonTextF = ebus.getString("Farb-Dialog");
        this.colorButtonTextG = ebus.getString("Farb-Dialog");
        this.colorButtonTextH = ebus.getString("Farb-Dialog");
        this.colorButtonTextI = ebus.getString("Farb-Dialog");
        this.colorButtonTextJ = ebus.getString("Farb-Dialog");
        this.colorButtonTextK = ebus.getString("Farb-Dialog");
        this.colorButtonTextL = ebus.getString("Farb-Dialog");
        this.colorButtonTextM = ebus.getString("Farb-Dialog");
        this.colorButtonTextN = ebus.getString("Farb-Dialog");
        this.colorButtonTextO = ebus.getString("Farb-Dialog");
        this.colorButtonTextP = ebus.getString("Farb-Dialog");
        this.colorButtonTextQ = ebus.getString("Farb-Dialog");
        this.colorButtonTextR = ebus.getString("Farb-Dialog");
        this.colorButtonTextS = ebus.getString("Farb-Dialog");
        this.okButtonText16 = ebus.getString("&OK");
        this.deleteLogButtonText = ebus.getString("Log-Datei &l\u00f6schen");
        this.resetSelectButtonText = ebus.getString("gespeicherte Auswahleinstellungen (Select) zur\u00fccksetzen");
    }

    private void initEmpty() {
    }

    @Override
    public String getOnKeyMacros() {
      return ebusmain.__getmacros(onKey,0);
    }

    @Override
    public void setOnKeyMacros(String text) {
      ebusmain.__putmacros(0,this,onKey,handle,text,0);
    }

    public String getOnKeyHelptext(int num) {
      return onKey[num].helptext;
    }

    @Override
    public EbusOnEventData getOnEventMacro(int num) {
      if ( ebusmain.onEvent[num] == null ) return null;
      return new EbusOnEventData(ebusmain.onEvent[num].unterprogNr,
                                 ebusmain.onEvent[num].macroNummer,
                                 ebusmain.onEvent[num].ebusSubProgNr);
    }

    @Override
    public void setOnEventMacro(int num, int macroNummer) {
      if ( ebusmain.onEvent[num] != null )
        ebusmain.onEvent[num].macroNummer = macroNummer;
    }

	/**
	get Variables
	*/
	@Override
	public Object getVar(int n) {
		switch (n) {
			case 1: return fixedFontName;
			case 2: return text2;
			case 3: return new Double(fixedFontWidth);
			case 4: return propFontName;
			case 5: return buttonPropFontName;
			case 6: return new Double(fontHeight);
			case 7: return new Double(fontWidth);
			case 8: return menuFontName;
			case 9: return buttonMenuFontName;
			case 10: return new Double(menuFontHeight);
			case 11: return fieldFontFlag1;
			case 12: return fieldFontFlag2;
			case 13: return fieldFontFlag4;
			case 14: return textFontFlag1;
			case 15: return textFontFlag2;
			case 16: return textFontFlag4;
			case 17: return selectFontFlag1;
			case 18: return selectFontFlag2;
			case 19: return selectFontFlag4;
			case 20: return boldFlag;
			case 21: return italicFlag;
			case 22: return pushButtonType;
			case 23: return checkBoxType;
			case 24: return text24;
			case 25: return text25;
			case 26: return text26;
			case 27: return text27;
			case 28: return text28;
			case 29: return radioButtonType;
			case 30: return text30;
			case 31: return tabConValue;
			case 32: return fieldMarkChar;
			case 33: return hiliteFlag1;
			case 34: return hiliteFlag2;
			case 35: return hiliteFlag4;
			case 36: return hiliteFlag8;
			case 37: return hiliteFlag16;
			case 38: return hiliteFlag32;
			case 39: return hiliteFlag64;
			case 40: return hiliteFlag128;
			case 41: return new Double(amount5);
			case 42: return new Double(amount6);
			case 43: return new Double(amount7);
			case 44: return new Double(amount8);
			case 45: return new Double(amount9);
			case 46: return new Double(amount10);
			case 47: return new Double(amount11);
			case 48: return new Double(amount12);
			case 49: return new Double(amount13);
			case 50: return new Double(amount14);
			case 51: return new Double(amount15);
			case 52: return new Double(amount16);
			case 53: return new Double(amount17);
			case 54: return new Double(amount18);
			case 55: return new Double(amount19);
			case 56: return new Double(amount20);
			case 57: return new Double(amount21);
			case 58: return new Double(amount22);
			case 59: return new Double(amount23);
			case 60: return new Double(amount24);
			case 61: return new Double(amount25);
			case 62: return mainDirection;
			case 63: return gradientDirectionList;
			case 64: return new Double(amount26);
			case 65: return new Double(amount27);
			case 66: return new Double(amount28);
			case 67: return new Double(amount29);
			case 68: return new Double(amount30);
			case 69: return new Double(amount31);
			case 70: return fromLabel;
			case 71: return staticNach;
			case 72: return directionLabel;
			case 73: return gradient2Style;
			case 74: return redLabel;
			case 75: return greenLabel;
			case 76: return blueLabel;
			case 77: return new Double(amount32);
			case 78: return new Double(amount33);
			case 79: return new Double(amount34);
			case 80: return new Double(amount35);
			case 81: return new Double(amount36);
			case 82: return new Double(amount37);
			case 83: return new Double(amount38);
			case 84: return new Double(amount39);
			case 85: return new Double(amount40);
			case 86: return new Double(amount41);
			case 87: return new Double(amount42);
			case 88: return new Double(amount43);
			case 89: return new Double(amount44);
			case 90: return new Double(amount45);
			case 91: return new Double(amount46);
			case 92: return new Double(amount47);
			case 93: return new Double(amount48);
			case 94: return new Double(amount49);
			case 95: return new Double(amount50);
			case 96: return new Double(amount51);
			case 97: return new Double(amount52);
			case 98: return new Double(amount53);
			case 99: return new Double(amount54);
			case 100: return new Double(amount55);
			case 101: return new Double(amount56);
			case 102: return new Double(amount57);
			case 103: return new Double(amount58);
			case 104: return new Double(amount59);
			case 105: return new Double(amount60);
			case 106: return new Double(amount61);
			case 107: return currentLookAndFeel;
			case 108: return lookAndFeelList;
			case 109: return flatIcons;
			case 110: return grayIcons;
			case 111: return text111;
			case 112: return new Double(tooltipDelay);
			case 113: return logFileName;
			case 114: return loadedText;
			case 115: return languageName;
			case 116: return languageList;
			case 117: return countryName;
			case 118: return countryList;
			case 119: return centerChar;
			case 120: return saveSelectChar;
			case 121: return new Double(count1);
			case 122: return new Double(amount63);
			case 123: return new Double(amount64);
			case 124: return new Double(count2);
			case 125: return errorMessage;
			case 126: return new Double(count3);
			case 127: return fontStyle;
			case 128: return new Double(chosenFontSize);
			case 129: return new Double(colorReturn);
			case 130: return new Double(amount65);
			case 131: return new Double(amount66);
			case 132: return new Double(amount67);
			case 133: return new Double(amount68);
			case 134: return new Double(amount69);
			case 135: return new Double(amount70);
			case 136: return new Double(amount71);
			case 137: return new Double(count6);
			case 138: return new Double(count7);
			case 139: return new Double(count8);
			case 140: return new Double(amount72);
			case 141: return new Double(amount73);
			case 142: return new Double(amount74);
			case 143: return new Double(amount75);
			case 144: return new Double(amount76);
			case 145: return new Double(amount77);
			case 146: return new Double(count9);
			case 147: return new Double(count10);
			case 148: return new Double(count11);
			case 149: return new Double(count12);
			case 150: return colorDialogTitle;
			case 151: return new Double(amount78);
			case 152: return new Double(amount79);
			case 153: return new Double(amount80);
			case 154: return new Double(count13);
			case 155: return text155;
			case 156: return langNames;
			case 157: return countryNames;
			case 158: return localeData;
			case 159: return localeCopy;
			case 160: return langPart;
			case 161: return countryPart;
			case 162: return new Double(count14);
			case 163: return new Double(countryCount);
			case 164: return lookAndFeelDefault;
			case 165: return new Double(count16);
			case 166: return new Double(count17);
			case 167: return new Double(count18);
			case 168: return new Double(amount81);
			case 169: return new Double(count19);
			case 170: return new Double(controlsData);
			case 171: return new Double(colorsData);
			case 172: return new Double(count22);
			case 173: return new Double(count23);
			case 174: return new Double(count24);
			case 175: return new Double(count25);
			case 176: return new Double(count26);
			case 177: return new Double(count27);
			case 178: return new Double(count28);
			case 179: return new Double(count29);
			case 180: return new Double(buttonFlag);
			case 181: return new Double(checkFieldsFlag);
			case 182: return new Double(borderFlag);
			case 183: return new Double(count33);
			case 184: return new Double(amount82);
			case 185: return new Double(amount83);
			case 186: return pushButtonName;
			case 187: return radioButtonName;
			case 188: return checkBoxName;
			case 189: return new Double(amount84);
			case 190: return new Double(hiliteMode);
			case 191: return fileContent;
			case 192: return localeString;
			case 193: return new Double(amount85);
			case 194: return new Double(amount86);
			case 195: return new Double(amount87);
			case 196: return new Double(amount88);
			case 197: return new Double(amount89);
			case 198: return new Double(amount90);
			case 199: return new Double(amount91);
			case 200: return new Double(amount92);
			case 201: return new Double(amount93);
			case 202: return new Double(amount94);
			case 203: return new Double(amount95);
			case 204: return new Double(amount96);
			case 205: return new Double(amount97);
			case 206: return new Double(amount98);
			case 207: return new Double(amount99);
			case 208: return new Double(amount100);
			case 209: return new Double(amount101);
			case 210: return new Double(amount102);
			case 211: return new Double(amount103);
			case 212: return new Double(amount104);
			case 213: return new Double(amount105);
			case 214: return new Double(amount106);
			case 215: return new Double(amount107);
			case 216: return new Double(amount108);
			case 217: return new Double(amount109);
			case 218: return new Double(amount110);
			case 219: return new Double(amount111);
			case 220: return new Double(amount112);
			case 221: return new Double(amount113);
			case 222: return new Double(amount114);
			case 223: return new Double(amount115);
			case 224: return new Double(amount116);
			case 225: return new Double(amount117);
			case 226: return new Double(amount118);
			case 227: return new Double(amount119);
			case 228: return new Double(amount120);
			case 229: return new Double(amount121);
			case 230: return new Double(amount122);
			case 231: return new Double(amount123);
			case 232: return new Double(amount124);
			case 233: return new Double(amount125);
			case 234: return new Double(amount126);
			case 235: return new Double(amount127);
			case 236: return new Double(amount128);
			case 237: return new Double(amount129);
			case 238: return new Double(amount130);
			case 239: return new Double(count35);
			case 240: return buttonTypeSpec;
			case 241: return new Double(count36);
			case 242: return new Double(count37);
			case 243: return new Double(count38);
			default: return null;
		}
	}

  // Sets the variable with the given index; numbers arrive as text or as Integer values.
  @Override
  public void setVar(int index, Object value)
  {
    switch (index)
    {
    case -1: 
      this.ebus.seledit_wert = ((String)value);
      break;
    case 0: 
      this.ebus.seledit_taste = ((String)value);
      break;
    case 1: 
      this.fixedFontName = ((String)value);
      break;
    case 2: 
      this.text2 = ((String)value);
      break;
    case 3: 
      this.fixedFontWidth = this.ebus.__atodVal((String)value);
      break;
    case 4: 
      this.propFontName = ((String)value);
      break;
    case 5: 
      this.buttonPropFontName = ((String)value);
      break;
    case 6: 
      this.fontHeight = this.ebus.__atodVal((String)value);
      break;
    case 7: 
      this.fontWidth = this.ebus.__atodVal((String)value);
      break;
    case 8: 
      this.menuFontName = ((String)value);
      break;
    case 9: 
      this.buttonMenuFontName = ((String)value);
      break;
    case 10: 
      this.menuFontHeight = this.ebus.__atodVal((String)value);
      break;
    case 11: 
      this.fieldFontFlag1 = ((String)value);
      break;
    case 12: 
      this.fieldFontFlag2 = ((String)value);
      break;
    case 13: 
      this.fieldFontFlag4 = ((String)value);
      break;
    case 14: 
      this.textFontFlag1 = ((String)value);
      break;
    case 15: 
      this.textFontFlag2 = ((String)value);
      break;
    case 16: 
      this.textFontFlag4 = ((String)value);
      break;
    case 17: 
      this.selectFontFlag1 = ((String)value);
      break;
    case 18: 
      this.selectFontFlag2 = ((String)value);
      break;
    case 19: 
      this.selectFontFlag4 = ((String)value);
      break;
    case 20: 
      this.boldFlag = ((String)value);
      break;
    case 21: 
      this.italicFlag = ((String)value);
      break;
    case 22: 
      this.pushButtonType = ((String)value);
      break;
    case 23: 
      this.checkBoxType = ((String)value);
      break;
    case 24: 
      this.text24 = ((String)value);
      break;
    case 25: 
      this.text25 = ((String)value);
      break;
    case 26: 
      this.text26 = ((String)value);
      break;
    case 27: 
      this.text27 = ((String)value);
      break;
    case 28: 
      this.text28 = ((String)value);
      break;
    case 29: 
      this.radioButtonType = ((String)value);
      break;
    case 30: 
      this.text30 = ((String)value);
      break;
    case 31: 
      this.tabConValue = ((String)value);
      break;
    case 32: 
      this.fieldMarkChar = ((String)value);
      break;
    case 33: 
      this.hiliteFlag1 = ((String)value);
      break;
    case 34: 
      this.hiliteFlag2 = ((String)value);
      break;
    case 35: 
      this.hiliteFlag4 = ((String)value);
      break;
    case 36: 
      this.hiliteFlag8 = ((String)value);
      break;
    case 37: 
      this.hiliteFlag16 = ((String)value);
      break;
    case 38: 
      this.hiliteFlag32 = ((String)value);
      break;
    case 39: 
      this.hiliteFlag64 = ((String)value);
      break;
    case 40: 
      this.hiliteFlag128 = ((String)value);
      break;
    case 41: 
      this.amount5 = this.ebus.__atodVal((String)value);
      break;
    case 42: 
      this.amount6 = this.ebus.__atodVal((String)value);
      break;
    case 43: 
      this.amount7 = this.ebus.__atodVal((String)value);
      break;
    case 44: 
      this.amount8 = this.ebus.__atodVal((String)value);
      break;
    case 45: 
      this.amount9 = this.ebus.__atodVal((String)value);
      break;
    case 46: 
      this.amount10 = this.ebus.__atodVal((String)value);
      break;
    case 47: 
      this.amount11 = this.ebus.__atodVal((String)value);
      break;
    case 48: 
      this.amount12 = this.ebus.__atodVal((String)value);
      break;
    case 49: 
      this.amount13 = this.ebus.__atodVal((String)value);
      break;
    case 50: 
      this.amount14 = this.ebus.__atodVal((String)value);
      break;
    case 51: 
      this.amount15 = this.ebus.__atodVal((String)value);
      break;
    case 52: 
      this.amount16 = this.ebus.__atodVal((String)value);
      break;
    case 53: 
      this.amount17 = this.ebus.__atodVal((String)value);
      break;
    case 54: 
      this.amount18 = this.ebus.__atodVal((String)value);
      break;
    case 55: 
      this.amount19 = this.ebus.__atodVal((String)value);
      break;
    case 56: 
      this.amount20 = this.ebus.__atodVal((String)value);
      break;
    case 57: 
      this.amount21 = this.ebus.__atodVal((String)value);
      break;
    case 58: 
      this.amount22 = this.ebus.__atodVal((String)value);
      break;
    case 59: 
      this.amount23 = this.ebus.__atodVal((String)value);
      break;
    case 60: 
      this.amount24 = this.ebus.__atodVal((String)value);
      break;
    case 61: 
      this.amount25 = this.ebus.__atodVal((String)value);
      break;
    case 62: 
      this.mainDirection = ((String)value);
      break;
    case 63: 
      this.gradientDirectionList = ((String)value);
      break;
    case 64: 
      this.amount26 = this.ebus.__atodVal((String)value);
      break;
    case 65: 
      this.amount27 = this.ebus.__atodVal((String)value);
      break;
    case 66: 
      this.amount28 = this.ebus.__atodVal((String)value);
      break;
    case 67: 
      this.amount29 = this.ebus.__atodVal((String)value);
      break;
    case 68: 
      this.amount30 = this.ebus.__atodVal((String)value);
      break;
    case 69: 
      this.amount31 = this.ebus.__atodVal((String)value);
      break;
    case 70: 
      this.fromLabel = ((String)value);
      break;
    case 71: 
      this.staticNach = ((String)value);
      break;
    case 72: 
      this.directionLabel = ((String)value);
      break;
    case 73: 
      this.gradient2Style = ((String)value);
      break;
    case 74: 
      this.redLabel = ((String)value);
      break;
    case 75: 
      this.greenLabel = ((String)value);
      break;
    case 76: 
      this.blueLabel = ((String)value);
      break;
    case 77: 
      this.amount32 = this.ebus.__atodVal((String)value);
      break;
    case 78: 
      this.amount33 = this.ebus.__atodVal((String)value);
      break;
    case 79: 
      this.amount34 = this.ebus.__atodVal((String)value);
      break;
    case 80: 
      this.amount35 = this.ebus.__atodVal((String)value);
      break;
    case 81: 
      this.amount36 = this.ebus.__atodVal((String)value);
      break;
    case 82: 
      this.amount37 = this.ebus.__atodVal((String)value);
      break;
    case 83: 
      this.amount38 = this.ebus.__atodVal((String)value);
      break;
    case 84: 
      this.amount39 = this.ebus.__atodVal((String)value);
      break;
    case 85: 
      this.amount40 = this.ebus.__atodVal((String)value);
      break;
    case 86: 
      this.amount41 = this.ebus.__atodVal((String)value);
      break;
    case 87: 
      this.amount42 = this.ebus.__atodVal((String)value);
      break;
    case 88: 
      this.amount43 = this.ebus.__atodVal((String)value);
      break;
    case 89: 
      this.amount44 = this.ebus.__atodVal((String)value);
      break;
    case 90: 
      this.amount45 = this.ebus.__atodVal((String)value);
      break;
    case 91: 
      this.amount46 = this.ebus.__atodVal((String)value);
      break;
    case 92: 
      this.amount47 = this.ebus.__atodVal((String)value);
      break;
    case 93: 
      this.amount48 = this.ebus.__atodVal((String)value);
      break;
    case 94: 
      this.amount49 = this.ebus.__atodVal((String)value);
      break;
    case 95: 
      this.amount50 = this.ebus.__atodVal((String)value);
      break;
    case 96: 
      this.amount51 = this.ebus.__atodVal((String)value);
      break;
    case 97: 
      this.amount52 = this.ebus.__atodVal((String)value);
      break;
    case 98: 
      this.amount53 = this.ebus.__atodVal((String)value);
      break;
    case 99: 
      this.amount54 = this.ebus.__atodVal((String)value);
      break;
    case 100: 
      this.amount55 = this.ebus.__atodVal((String)value);
      break;
    case 101: 
      this.amount56 = this.ebus.__atodVal((String)value);
      break;
    case 102: 
      this.amount57 = this.ebus.__atodVal((String)value);
      break;
    case 103: 
      this.amount58 = this.ebus.__atodVal((String)value);
      break;
    case 104: 
      this.amount59 = this.ebus.__atodVal((String)value);
      break;
    case 105: 
      this.amount60 = this.ebus.__atodVal((String)value);
      break;
    case 106: 
      this.amount61 = this.ebus.__atodVal((String)value);
      break;
    case 107: 
      this.currentLookAndFeel = ((String)value);
      break;
    case 108: 
      this.lookAndFeelList = ((String)value);
      break;
    case 109: 
      this.flatIcons = ((String)value);
      break;
    case 110: 
      this.grayIcons = ((String)value);
      break;
    case 111: 
      this.text111 = ((String)value);
      break;
    case 112: 
      this.tooltipDelay = this.ebus.__atodVal((String)value);
      break;
    case 113: 
      this.logFileName = ((String)value);
      break;
    case 114: 
      this.loadedText = ((String)value);
      break;
    case 115: 
      this.languageName = ((String)value);
      break;
    case 116: 
      this.languageList = ((String)value);
      break;
    case 117: 
      this.countryName = ((String)value);
      break;
    case 118: 
      this.countryList = ((String)value);
      break;
    case 119: 
      this.centerChar = ((String)value);
      break;
    case 120: 
      this.saveSelectChar = ((String)value);
      break;
    case 121: 
      this.count1 = ((Integer)value).longValue();
      break;
    case 122: 
      this.amount63 = this.ebus.__atodVal((String)value);
      break;
    case 123: 
      this.amount64 = this.ebus.__atodVal((String)value);
      break;
    case 124: 
      this.count2 = ((Integer)value).longValue();
      break;
    case 125: 
      this.errorMessage = ((String)value);
      break;
    case 126: 
      this.count3 = ((Integer)value).longValue();
      break;
    case 127: 
      this.fontStyle = ((String)value);
      break;
    case 128: 
      this.chosenFontSize = ((Integer)value).longValue();
      break;
    case 129: 
      this.colorReturn = ((Integer)value).longValue();
      break;
    case 130: 
      this.amount65 = this.ebus.__atodVal((String)value);
      break;
    case 131: 
      this.amount66 = this.ebus.__atodVal((String)value);
      break;
    case 132: 
      this.amount67 = this.ebus.__atodVal((String)value);
      break;
    case 133: 
      this.amount68 = this.ebus.__atodVal((String)value);
      break;
    case 134: 
      this.amount69 = this.ebus.__atodVal((String)value);
      break;
    case 135: 
      this.amount70 = this.ebus.__atodVal((String)value);
      break;
    case 136: 
      this.amount71 = this.ebus.__atodVal((String)value);
      break;
    case 137: 
      this.count6 = ((Integer)value).longValue();
      break;
    case 138: 
      this.count7 = ((Integer)value).longValue();
      break;
    case 139: 
      this.count8 = ((Integer)value).longValue();
      break;
    case 140: 
      this.amount72 = this.ebus.__atodVal((String)value);
      break;
    case 141: 
      this.amount73 = this.ebus.__atodVal((String)value);
      break;
    case 142: 
      this.amount74 = this.ebus.__atodVal((String)value);
      break;
    case 143: 
      this.amount75 = this.ebus.__atodVal((String)value);
      break;
    case 144: 
      this.amount76 = this.ebus.__atodVal((String)value);
      break;
    case 145: 
      this.amount77 = this.ebus.__atodVal((String)value);
      break;
    case 146: 
      this.count9 = ((Integer)value).longValue();
      break;
    case 147: 
      this.count10 = ((Integer)value).longValue();
      break;
    case 148: 
      this.count11 = ((Integer)value).longValue();
      break;
    case 149: 
      this.count12 = ((Integer)value).longValue();
      break;
    case 150: 
      this.colorDialogTitle = ((String)value);
      break;
    case 151: 
      this.amount78 = this.ebus.__atodVal((String)value);
      break;
    case 152: 
      this.amount79 = this.ebus.__atodVal((String)value);
      break;
    case 153: 
      this.amount80 = this.ebus.__atodVal((String)value);
      break;
    case 154: 
      this.count13 = ((Integer)value).longValue();
      break;
    case 155: 
      this.text155 = ((String)value);
      break;
    case 158: 
      this.localeData = ((String)value);
      break;
    case 159: 
      this.localeCopy = ((String)value);
      break;
    case 160: 
      this.langPart = ((String)value);
      break;
    case 161: 
      this.countryPart = ((String)value);
      break;
    case 162: 
      this.count14 = ((Integer)value).longValue();
      break;
    case 163: 
      this.countryCount = ((Integer)value).longValue();
      break;
    case 164: 
      this.lookAndFeelDefault = ((String)value);
      break;
    case 165: 
      this.count16 = ((Integer)value).longValue();
      break;
    case 166: 
      this.count17 = ((Integer)value).longValue();
      break;
    case 167: 
      this.count18 = ((Integer)value).longValue();
      break;
    case 168: 
      this.amount81 = this.ebus.__atodVal((String)value);
      break;
    case 169: 
      this.count19 = ((Integer)value).longValue();
      break;
    case 170: 
      this.controlsData = ((Integer)value).longValue();
      break;
    case 171: 
      this.colorsData = ((Integer)value).longValue();
      break;
    case 172: 
      this.count22 = ((Integer)value).longValue();
      break;
    case 173: 
      this.count23 = ((Integer)value).longValue();
      break;
    case 174: 
      this.count24 = ((Integer)value).longValue();
      break;
    case 175: 
      this.count25 = ((Integer)value).longValue();
      break;
    case 176: 
      this.count26 = ((Integer)value).longValue();
      break;
    case 177: 
      this.count27 = ((Integer)value).longValue();
      break;
    case 178: 
      this.count28 = ((Integer)value).longValue();
      break;
    case 179: 
      this.count29 = ((Integer)value).longValue();
      break;
    case 180: 
      this.buttonFlag = ((Integer)value).longValue();
      break;
    case 181: 
      this.checkFieldsFlag = ((Integer)value).longValue();
      break;
    case 182: 
      this.borderFlag = ((Integer)value).longValue();
      break;
    case 183: 
      this.count33 = ((Integer)value).longValue();
      break;
    case 184: 
      this.amount82 = this.ebus.__atodVal((String)value);
      break;
    case 185: 
      this.amount83 = this.ebus.__atodVal((String)value);
      break;
    case 186: 
      this.pushButtonName = ((String)value);
      break;
    case 187: 
      this.radioButtonName = ((String)value);
      break;
    case 188: 
      this.checkBoxName = ((String)value);
      break;
    case 189: 
      this.amount84 = this.ebus.__atodVal((String)value);
      break;
    case 190: 
      this.hiliteMode = ((Integer)value).longValue();
      break;
    case 191: 
      this.fileContent = ((String)value);
      break;
    case 192: 
      this.localeString = ((String)value);
      break;
    case 193: 
      this.amount85 = this.ebus.__atodVal((String)value);
      break;
    case 194: 
      this.amount86 = this.ebus.__atodVal((String)value);
      break;
    case 195: 
      this.amount87 = this.ebus.__atodVal((String)value);
      break;
    case 196: 
      this.amount88 = this.ebus.__atodVal((String)value);
      break;
    case 197: 
      this.amount89 = this.ebus.__atodVal((String)value);
      break;
    case 198: 
      this.amount90 = this.ebus.__atodVal((String)value);
      break;
    case 199: 
      this.amount91 = this.ebus.__atodVal((String)value);
      break;
    case 200: 
      this.amount92 = this.ebus.__atodVal((String)value);
      break;
    case 201: 
      this.amount93 = this.ebus.__atodVal((String)value);
      break;
    case 202: 
      this.amount94 = this.ebus.__atodVal((String)value);
      break;
    case 203: 
      this.amount95 = this.ebus.__atodVal((String)value);
      break;
    case 204: 
      this.amount96 = this.ebus.__atodVal((String)value);
      break;
    case 205: 
      this.amount97 = this.ebus.__atodVal((String)value);
      break;
    case 206: 
      this.amount98 = this.ebus.__atodVal((String)value);
      break;
    case 207: 
      this.amount99 = this.ebus.__atodVal((String)value);
      break;
    case 208: 
      this.amount100 = this.ebus.__atodVal((String)value);
      break;
    case 209: 
      this.amount101 = this.ebus.__atodVal((String)value);
      break;
    case 210: 
      this.amount102 = this.ebus.__atodVal((String)value);
      break;
    case 211: 
      this.amount103 = this.ebus.__atodVal((String)value);
      break;
    case 212: 
      this.amount104 = this.ebus.__atodVal((String)value);
      break;
    case 213: 
      this.amount105 = this.ebus.__atodVal((String)value);
      break;
    case 214: 
      this.amount106 = this.ebus.__atodVal((String)value);
      break;
    case 215: 
      this.amount107 = this.ebus.__atodVal((String)value);
      break;
    case 216: 
      this.amount108 = this.ebus.__atodVal((String)value);
      break;
    case 217: 
      this.amount109 = this.ebus.__atodVal((String)value);
      break;
    case 218: 
      this.amount110 = this.ebus.__atodVal((String)value);
      break;
    case 219: 
      this.amount111 = this.ebus.__atodVal((String)value);
      break;
    case 220: 
      this.amount112 = this.ebus.__atodVal((String)value);
      break;
    case 221: 
      this.amount113 = this.ebus.__atodVal((String)value);
      break;
    case 222: 
      this.amount114 = this.ebus.__atodVal((String)value);
      break;
    case 223: 
      this.amount115 = this.ebus.__atodVal((String)value);
      break;
    case 224: 
      this.amount116 = this.ebus.__atodVal((String)value);
      break;
    case 225: 
      this.amount117 = this.ebus.__atodVal((String)value);
      break;
    case 226: 
      this.amount118 = this.ebus.__atodVal((String)value);
      break;
    case 227: 
      this.amount119 = this.ebus.__atodVal((String)value);
      break;
    case 228: 
      this.amount120 = this.ebus.__atodVal((String)value);
      break;
    case 229: 
      this.amount121 = this.ebus.__atodVal((String)value);
      break;
    case 230: 
      this.amount122 = this.ebus.__atodVal((String)value);
      break;
    case 231: 
      this.amount123 = this.ebus.__atodVal((String)value);
      break;
    case 232: 
      this.amount124 = this.ebus.__atodVal((String)value);
      break;
    case 233: 
      this.amount125 = this.ebus.__atodVal((String)value);
      break;
    case 234: 
      this.amount126 = this.ebus.__atodVal((String)value);
      break;
    case 235: 
      this.amount127 = this.ebus.__atodVal((String)value);
      break;
    case 236: 
      this.amount128 = this.ebus.__atodVal((String)value);
      break;
    case 237: 
      this.amount129 = this.ebus.__atodVal((String)value);
      break;
    case 238: 
      this.amount130 = this.ebus.__atodVal((String)value);
      break;
    case 239: 
      this.count35 = ((Integer)value).longValue();
      break;
    case 240: 
      this.buttonTypeSpec = ((String)value);
      break;
    case 241: 
      this.count36 = ((Integer)value).longValue();
      break;
    case 242: 
      this.count37 = ((Integer)value).longValue();
      break;
    case 243: 
      this.count38 = ((Integer)value).longValue();
    }
  }

@Override
public int getExitCode(){
	return exitcode;
	}

@Override
public Vector getv2(){
	return v2;
	}

@Override
public void clearv2(){
	v2=new Vector(10,10);
	}

@Override
public Vector getv5(){
	return ebusmain.v5;
	}

@Override
public void clearv5(){
	ebusmain.v5=new Vector(10,10);
	}

@Override
public void setExitCode(int exitcode){
	this.exitcode=exitcode;
	}

@Override
public String[] getStringArray(int nr,int mindex){
	switch(nr){
		case -1:return macroNames;
		case -2:return varNames;
		case 156:
			if(mindex==-1)return langNames;
			return new String[]{"",langNames[mindex]};
		case 157:
			if(mindex==-1)return countryNames;
			return new String[]{"",countryNames[mindex]};
		}
	return null;
	}

@Override
public Double getDoubleArray(int nr,int mindex){
	switch(nr){
		}
	return null;
	}

@Override
public void setStringArray(int nr,String[] inhalt,int mindex){
	switch(nr){
		case 156:
			if(mindex==-1){
				for(int i=0;i<inhalt.length;i++){
					if(i<langNames.length)langNames[i]=inhalt[i];
					}
				}
			else{
				langNames[mindex]=inhalt[0];
				}
			break;
		case 157:
			if(mindex==-1){
				for(int i=0;i<inhalt.length;i++){
					if(i<countryNames.length)countryNames[i]=inhalt[i];
					}
				}
			else{
				countryNames[mindex]=inhalt[0];
				}
			break;
		}
	}

@Override
public void setIntArray(int nr,
						int mindex,
						long part){
	switch(nr){
		}
	}

@Override
public void setDoubleArray(int nr,int mindex,double inhalt){
	switch(nr){
		}
	}
}
