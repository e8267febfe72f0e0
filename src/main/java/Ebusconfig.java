import java.util.Vector;
import java.util.Locale;

/***************************************************************/
/**                                                         ****/
/**   Dialog zum Setzen von Standard-Einstellungen          ****/
/**   Farben, Schriftarten, Logfile-Handling ...            ****/
/**                                                         ****/
/***************************************************************/
public class Ebusconfig extends EbusProg
{
/* Mask 5: fonts */
private String fixedFontName = "";
private String text2 = "";
private double fixedFontWidth = 0.0;
private String propFontName = "";
private String text5 = "";
private double fontHeight = 0.0;
private double fontWidth = 0.0;
private String menuFontName = "";
private String text9 = "";
private double menuFontHeight = 0.0;
/* Mask 5: font type, bold and italic per area */
private String text11 = "";
private String text12 = "";
private String text13 = "";
private String text14 = "";
private String text15 = "";
private String text16 = "";
private String text17 = "";
private String text18 = "";
private String text19 = "";
private String menuFontBold = "";
private String menuFontItalic = "";
private double numValue = 0.0;
private double numResult = 0.0;
private double numInput = 0.0;
private long longValue = 0L;
private long longResult = 0L;
private long longInput = 0L;
/* Numbers of the masks of this program */
private int [] maskNumbers = {0, 1, 5, 10, 11, 15, 16, 20, 25, 30};
private int nextMask = 0;
private int maskStartMode = 0;
private int jumpFlag = 0;
private int macroState = 0;
private int selectedRow = -1;
private boolean aborted = false;
private boolean finished = false;
private int currentMask = 0;
private int activeMask = 0;
private String inputLine = "";
private boolean changed = false;
public  EbusSubProg esp = null;
public  int ebusSubProgNr = 0;

public  int exitcode = 1;

private String self = "";

public EbusOnKey[] onKey;

private int handle = 0;

private Object sem = new Object();

public Object mainprog;

/* Pending mask synchronisations */
private Vector trans = new Vector(10,10);
private int syncCounter = 0;
public EbusMask maske1 = null;
public EbusMask maske5 = null;
public EbusMask maske10 = null;
public EbusMask maske11 = null;
public EbusMask maske15 = null;
public EbusMask maske16 = null;
public EbusMask maske20 = null;
public EbusMask maske25 = null;
public EbusMask maske30 = null;
/* Last displayed field values, one array per mask */
private Object[] mask1Values = new Object[3];
private Object[] mask5Values = new Object[25];
private Object[] mask10Values = new Object[41];
private Object[] mask11Values = new Object[10];
private Object[] mask15Values = new Object[49];
private Object[] mask16Values = new Object[45];
private Object[] mask20Values = new Object[6];
private Object[] mask25Values = new Object[4];
private Object[] mask30Values = new Object[6];
private String dialogText1;
private String dialogText2;
private String dialogText3;
private String dialogText4;
private String dialogText5;
private String dialogText6;
private String dialogText7;
private String dialogText8;
private String dialogText9;
private String dialogText10;
private String dialogText11;
private String dialogText12;
private String dialogText13;
private String dialogText14;
private String dialogText15;
private String dialogText16;
private String dialogText17;
private String dialogText18;
private String dialogText19;
private String dialogText20;
private String dialogText21;
private String dialogText22;
private String dialogText23;
private String dialogText24;
private String dialogText25;
private String dialogText26;
private String dialogText27;
private String dialogText28;
private String dialogText29;
private String dialogText30;
private String dialogText31;
private String dialogText32;
private String dialogText33;
private String dialogText34;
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
    private String text33 = "";
    private String text34 = "";
    private String text35 = "";
    private String text36 = "";
    private String text37 = "";
    private String text38 = "";
    private String text39 = "";
    private String text40 = "";
    private double value41 = 0.0;
    private double value42 = 0.0;
    private double value43 = 0.0;
    private double value44 = 0.0;
    private double value45 = 0.0;
    private double value46 = 0.0;
    private double value47 = 0.0;
    private double value48 = 0.0;
    private double value49 = 0.0;
    private double value50 = 0.0;
    private double value51 = 0.0;
    private double value52 = 0.0;
    private double value53 = 0.0;
    private double value54 = 0.0;
    private double value55 = 0.0;
    private double value56 = 0.0;
    private double value57 = 0.0;
    private double value58 = 0.0;
    private double value59 = 0.0;
    private double value60 = 0.0;
    private double value61 = 0.0;
    private String text62 = "";
    private String text63 = "";
    private double value64 = 0.0;
    private double value65 = 0.0;
    private double value66 = 0.0;
    private double value67 = 0.0;
    private double value68 = 0.0;
    private double value69 = 0.0;
    private String text70 = "";
    private String text71 = "";
    private String text72 = "";
    private String text73 = "";
    private String text74 = "";
    private String text75 = "";
    private String text76 = "";
    private double value77 = 0.0;
    private double value78 = 0.0;
    private double value79 = 0.0;
    private double value80 = 0.0;
    private double value81 = 0.0;
    private double value82 = 0.0;
    private double value83 = 0.0;
    private double value84 = 0.0;
    private double value85 = 0.0;
    private double value86 = 0.0;
    private double value87 = 0.0;
    private double value88 = 0.0;
    private double value89 = 0.0;
    private double value90 = 0.0;
    private double value91 = 0.0;
    private double value92 = 0.0;
    private double value93 = 0.0;
    private double value94 = 0.0;
    private double value95 = 0.0;
    private double value96 = 0.0;
    private double value97 = 0.0;
    private double value98 = 0.0;
    private double value99 = 0.0;
    private double value100 = 0.0;
    private double value101 = 0.0;
    private double value102 = 0.0;
    private double value103 = 0.0;
    private double value104 = 0.0;
    private double value105 = 0.0;
    private double value106 = 0.0;
    private String text107 = "";
    private String text108 = "";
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
    private long count121 = 0L;
    private double value122 = 0.0;
    private double value123 = 0.0;
    private long count124 = 0L;
    private String errorMessage = "";
    private long count126 = 0L;
    private String text127 = "";
    private long count128 = 0L;
    private long colorDialogResult = 0L;
    private double value130 = 0.0;
    private double value131 = 0.0;
    private double value132 = 0.0;
    private double value133 = 0.0;
    private double value134 = 0.0;
    private double value135 = 0.0;
    private double value136 = 0.0;
    private long count137 = 0L;
    private long count138 = 0L;
    private long loopIndex = 0L;
    private double value140 = 0.0;
    private double value141 = 0.0;
    private double value142 = 0.0;
    private double value143 = 0.0;
    private double value144 = 0.0;
    private double value145 = 0.0;
    private long count146 = 0L;
    private long tempRed = 0L;
    private long tempGreen = 0L;
    private long tempBlue = 0L;
    private String colorDialogTitle = "";
    private double value151 = 0.0;
    private double value152 = 0.0;
    private double value153 = 0.0;
    private long count154 = 0L;
    private String text155 = "";
    private String[] languageNames = EbusStatic.dimString(301);
    private String[] countryNames = EbusStatic.dimString(302);
    private String text158 = "";
    private String text159 = "";
    private String text160 = "";
    private String text161 = "";
    private long count162 = 0L;
    private long count163 = 0L;
    private String text164 = "";
    private long count165 = 0L;
    private long count166 = 0L;
    private long count167 = 0L;
    private long count168 = 0L;
    private long count169 = 0L;
    private long count170 = 0L;
    private long count171 = 0L;
    private long count172 = 0L;
    private long count173 = 0L;
    private long count174 = 0L;
    private long count175 = 0L;
    private long count176 = 0L;
    private long count177 = 0L;
    private long count178 = 0L;
    private long count179 = 0L;
    private long count180 = 0L;
    private long count181 = 0L;
    private long count182 = 0L;
    private double value183 = 0.0;
    private double boxExtentHorizontal = 0.0;
    private String pushName = "";
    private String radioName = "";
    private String checkName = "";
    private double displayMode = 0.0;
    private long count189 = 0L;
    private String fileContent = "";
    private String localeString = "";
    private double markBgRed = 0.0;
    private double markBgGreen = 0.0;
    private double markBgBlue = 0.0;
    private double hiliteBgRed = 0.0;
    private double hiliteBgGreen = 0.0;
    private double hiliteBgBlue = 0.0;
    private double mainBgRed = 0.0;
    private double mainBgGreen = 0.0;
    private double mainBgBlue = 0.0;
    private double value201 = 0.0;
    private double value202 = 0.0;
    private double value203 = 0.0;
    private double selectBgRed = 0.0;
    private double selectBgGreen = 0.0;
    private double selectBgBlue = 0.0;
    private double pushButtonTextRed = 0.0;
    private double pushButtonTextGreen = 0.0;
    private double pushButtonTextBlue = 0.0;
    private double checkBoxTextRed = 0.0;
    private double checkBoxTextGreen = 0.0;
    private double checkBoxTextBlue = 0.0;
    private double prevColorRed5 = 0.0;
    private double prevColorGreen5 = 0.0;
    private double prevColorBlue5 = 0.0;
    private double comboBoxTextRed = 0.0;
    private double comboBoxTextGreen = 0.0;
    private double comboBoxTextBlue = 0.0;
    private double listBoxTextRed = 0.0;
    private double listBoxTextGreen = 0.0;
    private double listBoxTextBlue = 0.0;
    private double disabledTextRed = 0.0;
    private double disabledTextGreen = 0.0;
    private double disabledTextBlue = 0.0;
    private double disabledBgRed = 0.0;
    private double disabledBgGreen = 0.0;
    private double disabledBgBlue = 0.0;
    private double textWidth = 0.0;
    private double fieldTextRed = 0.0;
    private double fieldTextGreen = 0.0;
    private double fieldTextBlue = 0.0;
    private double fieldBgRed = 0.0;
    private double fieldBgGreen = 0.0;
    private double fieldBgBlue = 0.0;
    private double prevColorRed13 = 0.0;
    private double prevColorGreen13 = 0.0;
    private double prevColorBlue13 = 0.0;
    private long count238 = 0L;
    private String buttonTypeCode = "";
    private long printKey = 0L;
    private long f12Key = 0L;
    private long configKey = 0L;
	public String[] macroNames={"","EBCONFIG.AUFRUF"
		,"EBCONFIG.BUTTON.SPEICHERN"
		,"EBCONFIG.ABBRUCH"
		,"EBCONFIG.FIXED.FONT.AUSWAHL"
		,"EBCONFIG.PROP.FONT.AUSWAHL"
		,"EBCONFIG.MENUE.FONT.AUSWAHL"
		,"EBCONFIG.BUTTON.NACH.1"
		,"EBCONFIG.BUTTON.NACH.2"
		,"EBCONFIG.BUTTON.NACH.4"
		,"EBCONFIG.BUTTON.NACH.5"
		,"EBCONFIG.BUTTON.NACH.6"
		,"EBCONFIG.BUTTON.NACH.7"
		,"EBCONFIG.BUTTON.NACH.8"
		,"EBCONFIG.CHECKBOX.NACH.1"
		,"EBCONFIG.CHECKBOX.NACH.2"
		,"EBCONFIG.CHECKBOX.NACH.4"
		,"EBCONFIG.CHECKBOX.NACH.5"
		,"EBCONFIG.CHECKBOX.NACH.6"
		,"EBCONFIG.RADIOBUTTON.NACH.1"
		,"EBCONFIG.RADIOBUTTON.NACH.2"
		,"EBCONFIG.RADIOBUTTON.NACH.4"
		,"EBCONFIG.RADIOBUTTON.NACH.5"
		,"EBCONFIG.RADIOBUTTON.NACH.6"
		,"EBCONFIG.HERVORHEBEN"
		,"ENDPROG"
		,"EBCONFIG.PRUEFEN.FARBE"
		,"EBCONFIG.FARBE.MASKENFELDER"
		,"EBCONFIG.FILLRECT.GRADIENT.MAIN"
		,"EBCONFIG.FILLRECT.GRADIENT.WIN"
		,"EBCONFIG.DIALOG.MARKIERUNG"
		,"EBCONFIG.DIALOG.HERVORHEBUNG"
		,"EBCONFIG.DIALOG.MAIN"
		,"EBCONFIG.DIALOG.WINDOW"
		,"EBCONFIG.DIALOG.SELECT"
		,"EBCONFIG.DIALOG.MAIN.GRAD.VON"
		,"EBCONFIG.DIALOG.MAIN.GRAD.NACH"
		,"EBCONFIG.DIALOG.WIN.GRAD.VON"
		,"EBCONFIG.DIALOG.WIN.GRAD.NACH"
		,"EBCONFIG.16.PRUEFEN.FARBE"
		,"EBCONFIG.DIALOG.TEXT.BUTTON"
		,"EBCONFIG.DIALOG.TEXT.CHECKBOX"
		,"EBCONFIG.DIALOG.TEXT.RADIO"
		,"EBCONFIG.DIALOG.TEXT.COMBO"
		,"EBCONFIG.DIALOG.TEXT.LIST"
		,"EBCONFIG.DIALOG.TEXT.DISABLED"
		,"EBCONFIG.DIALOG.TEXT.DISABLED2"
		,"EBCONFIG.DIALOG.TEXT.FELD"
		,"EBCONFIG.DIALOG.TEXT.FELD.2"
		,"EBCONFIG.DIALOG.TEXT.TEXT"
		,"EBCONFIG.NACH.FLACHE.ICONS"
		,"EBCONFIG.VOR.LOG.DATEI"
		,"EBCONFIG.LOG.DATEI.LOESCHEN"
		,"EBCONFIG.VOR.LOG.DATEI.INHALT"
		,"EBCONFIG.NACH.SPRACHE"
		,"EBCONFIG.NACH.LAND"
		,"EBCONFIG.SELECT.ZURUECKSETZEN"
		,"EBCONFIG.INIT"
		,"EBCONFIG.VOR.MASKE.5"
		,"EBCONFIG.MASKE.5"
		,"EBCONFIG.VOR.MASKE.10"
		,"EBCONFIG.MASKE.10"
		,"EBCONFIG.VOR.MASKE.15"
		,"EBCONFIG.NACH.MASKE.15"
		,"EBCONFIG.NACH.MASKE.16"
		,"EBCONFIG.VOR.MASKE.20"
		,"EBCONFIG.MASKE.20"
		,"EBCONFIG.VOR.MASKE.25"
		,"EBCONFIG.MASKE.30"
		,"EBCONFIG.ERRORMES"
		,"EBCONFIG.FILLRECT.MARK"
		,"EBCONFIG.FILLRECT.HILITE"
		,"EBCONFIG.FILLRECT.MAIN"
		,"EBCONFIG.FILLRECT.WINDOW"
		,"EBCONFIG.FILLRECT.SELECT"
		,"EBCONFIG.FILLRECT.BUTTON"
		,"EBCONFIG.FILLRECT.CHECKBOX"
		,"EBCONFIG.FILLRECT.RADIO"
		,"EBCONFIG.FILLRECT.COMBO"
		,"EBCONFIG.FILLRECT.LIST"
		,"EBCONFIG.FILLRECT.DISABLED"
		,"EBCONFIG.FILLRECT.FELD"
		,"EBCONFIG.FILLRECT.TEXT"
		,"EBCONFIG.LESEN.LOGDATEI"
		,"EBCONFIG.SPRACHEN"
		,"EBCONFIG.LAENDER"
		,"EBCONFIG.LESE.INI"
		,"EBCONFIG.TASTEN.RESET"
		,"EBCONFIG.ON.EXIT"
		,"EBCONFIG.WIEDER.HERSTELLEN"
		,"EBCONFIG.SPEICHERN"
		,"PLOCALE.HOLEN.SPRACHEN"
		,"PLOCALE.HOLEN.LAENDER"
		,"EBCONFIG.ESC"
		,"EBCONFIG.DISABLE.ICONS"
		,"EBCONFIG.BUTTON.TYP"
		,"EBCONFIG.DUMMY"};
	public String[] varNames={"","FIXED_FONT$;;1;s;"
		,"BUTTON_FIXED_FONT$;;2;s;"
		,"FIXED_FONT_BREITE;;3;d;"
		,"PROP_FONT$;;4;s;"
		,"BUTTON_PROP_FONT$;;5;s;"
		,"SCHRIFT_HOEHE;;6;d;"
		,"SCHRIFT_BREITE;;7;d;"
		,"MENUE_FONT$;;8;s;"
		,"BUTTON_MENUE_FONT$;;9;s;"
		,"MENUE_FONTHOEHE;;10;d;"
		,"SCHRIFTART_FELDER$;;11;s;"
		,"FETT_FELDER$;;12;s;"
		,"KURSIV_FELDER$;;13;s;"
		,"SCHRIFTART_TEXTE$;;14;s;"
		,"FETT_TEXTE$;;15;s;"
		,"KURSIV_TEXTE$;;16;s;"
		,"SCHRIFTART_SELECT$;;17;s;"
		,"FETT_SELECT$;;18;s;"
		,"KURSIV_SELECT$;;19;s;"
		,"FETT_MENUE$;;20;s;"
		,"KURSIV_MENUE$;;21;s;"
		,"BUTTON_TYP$;;22;s;"
		,"CHECKBOX_TYP$;;23;s;"
		,"HCS$;;24;s;"
		,"HCA$;;25;s;"
		,"HC1$;;26;s;"
		,"HC2$;;27;s;"
		,"HC3$;;28;s;"
		,"RADIOBUTTON_TYP$;;29;s;"
		,"HR$;;30;s;"
		,"TABCON$;;31;s;"
		,"FIELDMARK$;;32;s;"
		,"HILITE_MODUS_1$;;33;s;"
		,"HILITE_MODUS_2$;;34;s;"
		,"HILITE_MODUS_3$;;35;s;"
		,"HILITE_MODUS_4$;;36;s;"
		,"HILITE_MODUS_5$;;37;s;"
		,"HILITE_MODUS_6$;;38;s;"
		,"HILITE_MODUS_7$;;39;s;"
		,"HILITE_MODUS_8$;;40;s;"
		,"MARK_RED;;41;d;"
		,"MARK_GREEN;;42;d;"
		,"MARK_BLUE;;43;d;"
		,"HILITE_RED;;44;d;"
		,"HILITE_GREEN;;45;d;"
		,"HILITE_BLUE;;46;d;"
		,"MAIN_RED;;47;d;"
		,"MAIN_GREEN;;48;d;"
		,"MAIN_BLUE;;49;d;"
		,"WINDOW_RED;;50;d;"
		,"WINDOW_GREEN;;51;d;"
		,"WINDOW_BLUE;;52;d;"
		,"SELECT_RED;;53;d;"
		,"SELECT_GREEN;;54;d;"
		,"SELECT_BLUE;;55;d;"
		,"MAIN_GRAD_VON_RED;;56;d;"
		,"MAIN_GRAD_VON_GREEN;;57;d;"
		,"MAIN_GRAD_VON_BLUE;;58;d;"
		,"MAIN_GRAD_NACH_RED;;59;d;"
		,"MAIN_GRAD_NACH_GREEN;;60;d;"
		,"MAIN_GRAD_NACH_BLUE;;61;d;"
		,"MAIN_RICHTUNG$;;62;s;"
		,"FUELL_RICHTUNG$;;63;s;"
		,"WIN_GRAD_VON_RED;;64;d;"
		,"WIN_GRAD_VON_GREEN;;65;d;"
		,"WIN_GRAD_VON_BLUE;;66;d;"
		,"WIN_GRAD_NACH_RED;;67;d;"
		,"WIN_GRAD_NACH_GREEN;;68;d;"
		,"WIN_GRAD_NACH_BLUE;;69;d;"
		,"STATIC_VON$;;70;s;"
		,"STATIC_NACH$;;71;s;"
		,"STATIC_RICHTUNG$;;72;s;"
		,"WIN_RICHTUNG$;;73;s;"
		,"TEXT_ROT$;;74;s;"
		,"TEXT_GRUEN$;;75;s;"
		,"TEXT_BLAU$;;76;s;"
		,"BUTTON_RED;;77;d;"
		,"BUTTON_GREEN;;78;d;"
		,"BUTTON_BLUE;;79;d;"
		,"CHECKBOX_RED;;80;d;"
		,"CHECKBOX_GREEN;;81;d;"
		,"CHECKBOX_BLUE;;82;d;"
		,"RADIO_RED;;83;d;"
		,"RADIO_GREEN;;84;d;"
		,"RADIO_BLUE;;85;d;"
		,"COMBO_RED;;86;d;"
		,"COMBO_GREEN;;87;d;"
		,"COMBO_BLUE;;88;d;"
		,"LIST_RED;;89;d;"
		,"LIST_GREEN;;90;d;"
		,"LIST_BLUE;;91;d;"
		,"DISABLED_RED;;92;d;"
		,"DISABLED_GREEN;;93;d;"
		,"DISABLED_BLUE;;94;d;"
		,"DISABLED2_RED;;95;d;"
		,"DISABLED2_GREEN;;96;d;"
		,"DISABLED2_BLUE;;97;d;"
		,"FELD_RED;;98;d;"
		,"FELD_GREEN;;99;d;"
		,"FELD_BLUE;;100;d;"
		,"FELD2_RED;;101;d;"
		,"FELD2_GREEN;;102;d;"
		,"FELD2_BLUE;;103;d;"
		,"TEXT_RED;;104;d;"
		,"TEXT_GREEN;;105;d;"
		,"TEXT_BLUE;;106;d;"
		,"LOOK_AND_FEEL$;;107;s;"
		,"LOOK_AND_FEELS$;;108;s;"
		,"FLACHE_ICONS$;;109;s;"
		,"GRAY_ICONS$;;110;s;"
		,"TEXT_TOOLTIP_ANZEIG$;;111;s;"
		,"TOOLTIP_ZEIT;;112;d;"
		,"LOG_DATEI$;;113;s;"
		,"LOG_DATEI_INHALT$;;114;s;"
		,"SPRACHE$;;115;s;"
		,"FUELL_SPRACHEN$;;116;s;"
		,"LAND$;;117;s;"
		,"FUELL_LAENDER$;;118;s;"
		,"MASKE_CENTER$;;119;s;"
		,"SAVE_SELECT$;;120;s;"
		,"AUFRUF_LAEUFT%;;121;l;"
		,"SICH_HEADERSIZE;;122;d;"
		,"SICH_DEPTH;;123;d;"
		,"H%;;124;l;"
		,"MELDUNG$;;125;s;"
		,"SPEICHERN%;;126;l;"
		,"H_STYLE$;;127;s;"
		,"HOEHE%;;128;l;"
		,"RET%;;129;l;"
		,"$case;;130;d;"
		,"ALT_MAIN_GRAD_VON_RED;;131;d;"
		,"ALT_MAIN_GRAD_VON_GREEN;;132;d;"
		,"ALT_MAIN_GRAD_VON_BLUE;;133;d;"
		,"ALT_MAIN_GRAD_NACH_RED;;134;d;"
		,"ALT_MAIN_GRAD_NACH_GREEN;;135;d;"
		,"ALT_MAIN_GRAD_NACH_BLUE;;136;d;"
		,"RICHTUNG%;;137;l;"
		,"ALT_MAIN_RICHTUNG%;;138;l;"
		,"I%;;139;l;"
		,"ALT_WIN_GRAD_VON_RED;;140;d;"
		,"ALT_WIN_GRAD_VON_GREEN;;141;d;"
		,"ALT_WIN_GRAD_VON_BLUE;;142;d;"
		,"ALT_WIN_GRAD_NACH_RED;;143;d;"
		,"ALT_WIN_GRAD_NACH_GREEN;;144;d;"
		,"ALT_WIN_GRAD_NACH_BLUE;;145;d;"
		,"ALT_WIN_RICHTUNG%;;146;l;"
		,"R%;;147;l;"
		,"G%;;148;l;"
		,"B%;;149;l;"
		,"UEB$;;150;s;"
		,"DISABLED_RED2;;151;d;"
		,"DISABLED_GREEN2;;152;d;"
		,"DISABLED_BLUE2;;153;d;"
		,"MASKE25_INIT%;;154;l;"
		,"H$;;155;s;"
		,"SPRACHEN$;[301];156;s;"
		,"LAENDER$;[302];157;s;"
		,"LOCALE$;;158;s;"
		,"ALT_LOCALE$;;159;s;"
		,"SP$;;160;s;"
		,"LA$;;161;s;"
		,"SPRACHEN_ANZ%;;162;l;"
		,"LAENDER_ANZ%;;163;l;"
		,"ALT_LOOK_AND_FEEL$;;164;s;"
		,"X%;;165;l;"
		,"P1%;;166;l;"
		,"P2%;;167;l;"
		,"EBCONFIG_STYLES%;;168;l;"
		,"EBCONFIG_CONTROLS%;;169;l;"
		,"EBCONFIG_COLORS%;;170;l;"
		,"EBCONFIG_ICONS%;;171;l;"
		,"EBCONFIG_FONTHEIGHT%;;172;l;"
		,"EBCONFIG_FONTWIDTH%;;173;l;"
		,"EBCONFIG_FIXEDFONTWIDTH%;;174;l;"
		,"EBCONFIG_FIELDFONT%;;175;l;"
		,"EBCONFIG_MENUEFONT%;;176;l;"
		,"EBCONFIG_TEXTFONT%;;177;l;"
		,"EBCONFIG_SELECTFONT%;;178;l;"
		,"BUTTAKT%;;179;l;"
		,"CHECKFIELDS%;;180;l;"
		,"BORDER_FL%;;181;l;"
		,"NOPOINT_FL%;;182;l;"
		,"SICH_EXTENT_VERTI;;183;d;"
		,"SICH_EXTENT_HORI;;184;d;"
		,"SICH_1$;;185;s;"
		,"SICH_2$;;186;s;"
		,"SICH_3$;;187;s;"
		,"SICH_DISPLAYMODE;;188;d;"
		,"SICH_HILITEMODE%;;189;l;"
		,"INHALT$;;190;s;"
		,"NEU_LOCALE$;;191;s;"
		,"ALT_MARK_RED;;192;d;"
		,"ALT_MARK_GREEN;;193;d;"
		,"ALT_MARK_BLUE;;194;d;"
		,"ALT_HILITE_RED;;195;d;"
		,"ALT_HILITE_GREEN;;196;d;"
		,"ALT_HILITE_BLUE;;197;d;"
		,"ALT_MAIN_RED;;198;d;"
		,"ALT_MAIN_GREEN;;199;d;"
		,"ALT_MAIN_BLUE;;200;d;"
		,"ALT_WINDOW_RED;;201;d;"
		,"ALT_WINDOW_GREEN;;202;d;"
		,"ALT_WINDOW_BLUE;;203;d;"
		,"ALT_SELECT_RED;;204;d;"
		,"ALT_SELECT_GREEN;;205;d;"
		,"ALT_SELECT_BLUE;;206;d;"
		,"ALT_BUTTON_RED;;207;d;"
		,"ALT_BUTTON_GREEN;;208;d;"
		,"ALT_BUTTON_BLUE;;209;d;"
		,"ALT_CHECKBOX_RED;;210;d;"
		,"ALT_CHECKBOX_GREEN;;211;d;"
		,"ALT_CHECKBOX_BLUE;;212;d;"
		,"ALT_RADIO_RED;;213;d;"
		,"ALT_RADIO_GREEN;;214;d;"
		,"ALT_RADIO_BLUE;;215;d;"
		,"ALT_COMBO_RED;;216;d;"
		,"ALT_COMBO_GREEN;;217;d;"
		,"ALT_COMBO_BLUE;;218;d;"
		,"ALT_LIST_RED;;219;d;"
		,"ALT_LIST_GREEN;;220;d;"
		,"ALT_LIST_BLUE;;221;d;"
		,"ALT_DISABLED_RED;;222;d;"
		,"ALT_DISABLED_GREEN;;223;d;"
		,"ALT_DISABLED_BLUE;;224;d;"
		,"ALT_DISABLED2_RED;;225;d;"
		,"ALT_DISABLED2_GREEN;;226;d;"
		,"ALT_DISABLED2_BLUE;;227;d;"
		,"L;;228;d;"
		,"ALT_FELD_RED;;229;d;"
		,"ALT_FELD_GREEN;;230;d;"
		,"ALT_FELD_BLUE;;231;d;"
		,"ALT_FELD2_RED;;232;d;"
		,"ALT_FELD2_GREEN;;233;d;"
		,"ALT_FELD2_BLUE;;234;d;"
		,"ALT_TEXT_RED;;235;d;"
		,"ALT_TEXT_GREEN;;236;d;"
		,"ALT_TEXT_BLUE;;237;d;"
		,"H2%;;238;l;"
		,"$case$;;239;s;"
		,"DRUCKEN_TASTE%;;240;l;"
		,"F12_TASTE%;;241;l;"
		,"KONFIG_TASTE%;;242;l;"
};

public Ebusconfig (Ebus Ebus_j, Object mainprog)
{
ebus = Ebus_j;
ebusmain = (EbusMain) Ebus_j;
this.mainprog = mainprog;
onKey = new EbusOnKey[ebusmain.onKeySize];
for (int i = 0; i < ebusmain.onKeySize; i++) onKey[i] = new EbusOnKey(i,0,"");
self = "ebusconfig";
ebusSubProgNr =  ebusmain.addSubProg(new EbusSubProg(ebus,self,this));
/* Daten Maskenzeilen */
emptyInit();
initDialogTexts();
emptyInit();
} //Konstruktor Ende

private int selectSecond(int varnr,int wert)
{
return wert;
}

private String right(int varnr,String wert)
{
return wert;
}

@Override
public int subbegin ()
{
int result = 1;
exitcode = 1;
Object kbeingabe = null;
aborted = false;
finished = false;
jumpFlag = 0;
handle = ebusmain.unterprogramme.size();
EbusSubProg prog = new EbusSubProg(ebus,"Ebusconfig",this);
ebusmain.unterprogramme.add(prog);
ebusmain.__onfu(-99,handle,onKey,0,"");
currentMask = 0;
activeMask = 0;
nextMask = -99;
maskStartMode = 1;
if (result == -1) return exitcode;
if (!aborted && jumpFlag == 0)
{
	macroState = 0;
	aborted = false;
	/* macro before subbegin */
	EbusMacroRetcode retcode = starteMacro(57,new EbusMacroData(ebus,64,-1,true));
	int retcode1 = retcode.retcode;
	if (retcode.endprog) return exitcode;
	if (retcode1 == -1) return exitcode;
	if (nextMask <= 0) nextMask = 1;
}
if (!aborted && jumpFlag == 0 && nextMask != 0)
{
	runAndWait(true,nextMask,0,-1);
}
/* wait until all open masks are synchronised */
if (trans.size() > 0)
{
	try
	{
		synchronized (sem)
		{
			sem.wait();
		}
	}
	catch (Exception ex)
	{
		ebus.exception(ex);
	}
}
return exitcode;
}

private void openMask1 (EbusSyncObject obj, int mode, int tabcontrolNr, int startOption)
{
int exitmacro = 0;
boolean iswait = true;
if (obj != null)
{
	exitmacro = obj.exitmacro;
}
if (obj != null)
{
	iswait = obj.wait;
}
int slot = 1;
synchronized (trans)
{
	trans.add(new EbusMaskSync(1,obj,++syncCounter,tabcontrolNr));
}
activeMask = 1;
currentMask = 1;
if (tabcontrolNr == 0)
{
	ebusmain.startMaskenZugriff();
}
maske1 = new EbusMask(self,1,1,0,this,ebus,handle,slot,22,80,ebus.wy,ebus.wx,
		ebus.getString("Programm-Konfiguration"),mode,syncCounter,tabcontrolNr,ebus.eb_box_font,ebus.eb_box_style,exitmacro,iswait,0,0,
		0,0,null,startOption,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,
		ebusmain.eb_num_field_mode);
maske1.add(false,'B',21.0,21.0,0.0,17.0,0,"JAJNN",dialogText1,"m001_001","&&&&&&&&&&&&&&&&&","",
		"EBUS_TYPE_01;;;;J;J;L;A;;","",1,2,0,0,0,-1,-1);
maske1.add(false,'B',21.0,42.0,0.0,17.0,0,"JAJNN",dialogText2,"m001_002","&&&&&&&&&&&&&&&&&","",
		"EBUS_TYPE_02;;;;J;J;L;A;;","",0,3,0,0,0,-1,-1);
displayMask1(-1,0);
ebus.startMaske(slot,maske1,maskStartMode);
}

private void setMask1Value (int field, String value)
{
switch (field)
{
	default:
		return;
}
}

/* mode 1 returns the value, mode 2 displays only changed fields */
private Object displayMask1 (int field, int mode)
{
if (maske1 == null) return null;
int first;
int last;
if (field <= 0)
{
	first = 1;
	last = 2;
	ebusmain.displayAll = 0;
}
else
{
	last = field;
	first = field;
}
for (int fieldNr = first; fieldNr <= last; fieldNr++)
{
	switch (fieldNr)
	{
		case 1:
			if (mode == 2 && ((String) mask1Values[fieldNr]).equals(dialogText1)) continue;
			mask1Values[fieldNr] = dialogText1;
			break;
		case 2:
			if (mode == 2 && ((String) mask1Values[fieldNr]).equals(dialogText2)) continue;
			mask1Values[fieldNr] = dialogText2;
			break;
		default:
			maske1.display(fieldNr,"");
			return null;
	}
	if (fieldNr > 0 && fieldNr < 3)
	{
		if (mode == 1) return mask1Values[fieldNr];
		maske1.display(fieldNr,mask1Values[fieldNr]);
	}
}
return null;
}

private void openMask5 (EbusSyncObject obj, int mode, int tabcontrolNr, int startOption)
{
int exitmacro = 0;
boolean iswait = true;
if (obj != null)
{
	exitmacro = obj.exitmacro;
}
if (obj != null)
{
	iswait = obj.wait;
}
int slot = 1;
synchronized (trans)
{
	trans.add(new EbusMaskSync(5,obj,++syncCounter,tabcontrolNr));
}
activeMask = 2;
currentMask = 2;
jumpFlag = 0;
macroState = 0;
aborted = false;
__macros(58,0);
if (aborted)
{
	__notify(2,syncCounter,1,tabcontrolNr);
}
if (aborted && mode == 1) return;
if (aborted) return;
if (jumpFlag == 1 && nextMask != 2) return;
if (tabcontrolNr == 0)
{
	ebusmain.startMaskenZugriff();
}
maske5 = new EbusMask(self,5,2,0,this,ebus,handle,slot,17,77,ebus.wy,ebus.wx,
		ebus.getString("@ebusfont.gif,Schrift/Style"),mode,syncCounter,tabcontrolNr,ebus.eb_box_font,ebus.eb_box_style,exitmacro,iswait,0,
		0,59,0,null,startOption,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,
		ebusmain.eb_num_field_mode);
maske5.addBox("0200309075S20NN1N0100L-01-01-01",ebus.getString("Schriften"),0);
maske5.addBox("1200316075S20NN1N0100L-01-01-01",ebus.getString("Schriftarten"),0);
maske5.add(false,'A',3.0,35.0,1.0,18.0,18,"JAJNN",fixedFontName,"FIXED_FONT$","&&&&&&&&&&&&&&&&&&","","018",
		"",0,0,0,0,1,-1,-1);
maske5.add(false,'B',3.0,58.0,1.0,14.0,0,"JAJNN",text2,"BUTTON_FIXED_FONT$","&&&&&&&&&&&&&&","",
		"ebusfont.gif;1;;;J;J;L;A;;","",0,4,0,0,2,-1,-1);
maske5.add(false,'N',4.0,35.0,1.0,5.0,5,"J  NN","","FIXED_FONT_BREITE","$#.##","","N","",0,0,0,
		0,3,-1,-1);
maske5.add(false,'A',5.0,35.0,1.0,18.0,18,"JAJNN",propFontName,"PROP_FONT$","&&&&&&&&&&&&&&&&&&","","018","",
		0,0,0,0,4,-1,-1);
maske5.add(false,'B',5.0,58.0,1.0,14.0,0,"JAJNN",text5,"BUTTON_PROP_FONT$","&&&&&&&&&&&&&&","",
		"ebusfont.gif;1;;;J;J;L;A;;","",0,5,0,0,5,-1,-1);
maske5.add(false,'N',6.0,35.0,1.0,2.0,2,"J  NN","","SCHRIFT_HOEHE","$#","","N","",0,0,0,0,6,
		-1,-1);
maske5.add(false,'N',7.0,35.0,1.0,5.0,5,"J  NN","","SCHRIFT_BREITE","$#.##","","N","",0,0,0,0,
		7,-1,-1);
maske5.add(false,'A',8.0,35.0,1.0,18.0,18,"JAJNN",menuFontName,"MENUE_FONT$","&&&&&&&&&&&&&&&&&&","","","",
		0,0,0,0,8,-1,-1);
maske5.add(false,'B',8.0,58.0,1.0,14.0,0,"JAJNN",text9,"BUTTON_MENUE_FONT$","&&&&&&&&&&&&&&","",
		"ebusfont.gif;1;;;J;J;L;A;","",0,6,0,0,9,-1,-1);
maske5.add(false,'N',9.0,35.0,1.0,2.0,2,"J  NN","","MENUE_FONTHOEHE","$#","","N","",0,0,0,0,
		10,-1,-1);
maske5.add(false,'R',13.0,20.0,0.0,1.0,1,"JAJNN",ebus.getString("Fixed Font"),"SCHRIFTART_FELDER$",
		"&","F","","",0,0,0,0,11,-1,-1);
maske5.add(false,'R',13.0,33.0,0.0,1.0,1,"JAJNN",ebus.getString("Proportionalschrift"),
		"SCHRIFTART_FELDER$","&","P","","",0,0,0,0,11,-1,-1);
maske5.add(false,'C',13.0,54.0,0.0,1.0,1,"JAJNN",ebus.getString("Fett"),"FETT_FELDER$","&","","",
		"",0,0,0,0,12,-1,-1);
maske5.add(false,'C',13.0,64.0,0.0,1.0,1,"JAJNN",ebus.getString("Kursiv"),"KURSIV_FELDER$","&","",
		"","",0,0,0,0,13,-1,-1);
maske5.add(false,'R',14.0,20.0,0.0,1.0,1,"JAJNN",ebus.getString("Fixed Font"),"SCHRIFTART_TEXTE$","&",
		"F","","",0,0,0,0,14,-1,-1);
maske5.add(false,'R',14.0,33.0,0.0,1.0,1,"JAJNN",ebus.getString("Proportionalschrift"),
		"SCHRIFTART_TEXTE$","&","P","","",0,0,0,0,14,-1,-1);
maske5.add(false,'C',14.0,54.0,0.0,1.0,1,"JAJNN",ebus.getString("Fett"),"FETT_TEXTE$","&","","","",
		0,0,0,0,15,-1,-1);
maske5.add(false,'C',14.0,64.0,0.0,1.0,1,"JAJNN",ebus.getString("Kursiv"),"KURSIV_TEXTE$","&","","",
		"",0,0,0,0,16,-1,-1);
maske5.add(false,'R',15.0,20.0,0.0,1.0,1,"JAJNN",ebus.getString("Fixed Font"),"SCHRIFTART_SELECT$",
		"&","F","","",0,0,0,0,17,-1,-1);
maske5.add(false,'R',15.0,33.0,0.0,1.0,1,"JAJNN",ebus.getString("Proportionalschrift"),
		"SCHRIFTART_SELECT$","&","P","","",0,0,0,0,17,-1,-1);
maske5.add(false,'C',15.0,54.0,0.0,1.0,1,"JAJNN",ebus.getString("Fett"),"FETT_SELECT$","&","","",
		"",0,0,0,0,18,-1,-1);
maske5.add(false,'C',15.0,64.0,0.0,1.0,1,"JAJNN",ebus.getString("Kursiv"),"KURSIV_SELECT$","&","",
		"","",0,0,0,0,19,-1,-1);
maske5.add(false,'C',16.0,54.0,0.0,1.0,1,"JAJNN",ebus.getString("Fett"),"FETT_MENUE$","&","","","",
		0,0,0,0,20,-1,-1);
maske5.add(false,'C',16.0,64.0,0.0,1.0,1,"JAJNN",ebus.getString("Kursiv"),"KURSIV_MENUE$","&","","",
		"",0,0,0,0,21,-1,-1);
maske5.add(3.0,4.0,30.0,ebus.getString("Fixed Font"));
maske5.add(4.0,4.0,30.0,ebus.getString("Breite des Fixed Font"));
maske5.add(4.0,41.0,0.0,ebus.getString("(1,00 = Standard)"));
maske5.add(5.0,4.0,30.0,ebus.getString("Proportionalschrift"));
maske5.add(6.0,4.0,30.0,ebus.getString("H\u00f6he der Proportionalschrift"));
maske5.add(6.0,38.0,0.0,ebus.getString("Punkt"));
maske5.add(7.0,4.0,30.0,ebus.getString("Breite der Proportionalschrift"));
maske5.add(7.0,41.0,0.0,ebus.getString("(1,00 = Standard)"));
maske5.add(8.0,4.0,30.0,ebus.getString("Menueschrift"));
maske5.add(9.0,4.0,30.0,ebus.getString("H\u00f6he der Menueschrift"));
maske5.add(9.0,38.0,0.0,ebus.getString("Punkt"));
maske5.add(13.0,4.0,15.0,ebus.getString("Maskenfelder"));
maske5.add(14.0,4.0,15.0,ebus.getString("Maskentexte"));
maske5.add(15.0,4.0,15.0,ebus.getString("Auswahl (Select)"));
maske5.add(16.0,4.0,49.0,ebus.getString("Menue"));
displayMask5(-1,0);
ebus.startMaske(slot,maske5,maskStartMode);
}

/* Takes over an entered value of mask 5; radio buttons share one variable */
private void setMask5Value (int field, String value)
{
switch (field)
{
	case 1:
		fixedFontName = ebusmain.__dalpha(value,18);
		mask5Values[field] = fixedFontName;
		break;
	case 3:
		fixedFontWidth = ebus.__atodVal(value);
		mask5Values[field] = new Double(fixedFontWidth);
		break;
	case 4:
		propFontName = ebusmain.__dalpha(value,18);
		mask5Values[field] = propFontName;
		break;
	case 6:
		fontHeight = ebus.__atodVal(value);
		mask5Values[field] = new Double(fontHeight);
		break;
	case 7:
		fontWidth = ebus.__atodVal(value);
		mask5Values[field] = new Double(fontWidth);
		break;
	case 8:
		menuFontName = ebusmain.__dalpha(value,18);
		mask5Values[field] = menuFontName;
		break;
	case 10:
		menuFontHeight = ebus.__atodVal(value);
		mask5Values[field] = new Double(menuFontHeight);
		break;
	case 11:
		text11 = value;
		mask5Values[field] = value;
		break;
	case 12:
		text11 = value;
		mask5Values[field] = value;
		break;
	case 13:
		text12 = value;
		mask5Values[field] = value;
		break;
	case 14:
		text13 = value;
		mask5Values[field] = value;
		break;
	case 15:
		text14 = value;
		mask5Values[field] = value;
		break;
	case 16:
		text14 = value;
		mask5Values[field] = value;
		break;
	case 17:
		text15 = value;
		mask5Values[field] = value;
		break;
	case 18:
		text16 = value;
		mask5Values[field] = value;
		break;
	case 19:
		text17 = value;
		mask5Values[field] = value;
		break;
	case 20:
		text17 = value;
		mask5Values[field] = value;
		break;
	case 21:
		text18 = value;
		mask5Values[field] = value;
		break;
	case 22:
		text19 = value;
		mask5Values[field] = value;
		break;
	case 23:
		menuFontBold = value;
		mask5Values[field] = value;
		break;
	case 24:
		menuFontItalic = value;
		mask5Values[field] = value;
		break;
	default:
		break;
}
}

/* mode 1 returns the value, mode 2 displays only changed fields */
private Object displayMask5 (int field, int mode)
{
if (maske5 == null) return null;
int first;
int last;
if (field <= 0)
{
	first = 1;
	last = 24;
	ebusmain.displayAll = 0;
}
else
{
	last = field;
	first = field;
}
for (int fieldNr = first; fieldNr <= last; fieldNr++)
{
	switch (fieldNr)
	{
		case 1:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fixedFontName)) continue;
			fixedFontName = ebusmain.__dalpha(fixedFontName,18);
			mask5Values[fieldNr] = fixedFontName;
			break;
		case 2:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text2)) continue;
			mask5Values[fieldNr] = text2;
			break;
		case 3:
			if (mode == 2 && ((Double) mask5Values[fieldNr]).doubleValue() == fixedFontWidth) continue;
			mask5Values[fieldNr] = new Double(fixedFontWidth);
			break;
		case 4:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(propFontName)) continue;
			propFontName = ebusmain.__dalpha(propFontName,18);
			mask5Values[fieldNr] = propFontName;
			break;
		case 5:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text5)) continue;
			mask5Values[fieldNr] = text5;
			break;
		case 6:
			if (mode == 2 && ((Double) mask5Values[fieldNr]).doubleValue() == fontHeight) continue;
			mask5Values[fieldNr] = new Double(fontHeight);
			break;
		case 7:
			if (mode == 2 && ((Double) mask5Values[fieldNr]).doubleValue() == fontWidth) continue;
			mask5Values[fieldNr] = new Double(fontWidth);
			break;
		case 8:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuFontName)) continue;
			menuFontName = ebusmain.__dalpha(menuFontName,18);
			mask5Values[fieldNr] = menuFontName;
			break;
		case 9:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text9)) continue;
			mask5Values[fieldNr] = text9;
			break;
		case 10:
			if (mode == 2 && ((Double) mask5Values[fieldNr]).doubleValue() == menuFontHeight) continue;
			mask5Values[fieldNr] = new Double(menuFontHeight);
			break;
		case 11:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text11)) continue;
			mask5Values[fieldNr] = text11;
			break;
		case 12:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text11)) continue;
			mask5Values[fieldNr] = text11;
			break;
		case 13:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text12)) continue;
			mask5Values[fieldNr] = text12;
			break;
		case 14:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text13)) continue;
			mask5Values[fieldNr] = text13;
			break;
		case 15:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text14)) continue;
			mask5Values[fieldNr] = text14;
			break;
		case 16:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text14)) continue;
			mask5Values[fieldNr] = text14;
			break;
		case 17:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text15)) continue;
			mask5Values[fieldNr] = text15;
			break;
		case 18:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text16)) continue;
			mask5Values[fieldNr] = text16;
			break;
		case 19:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text17)) continue;
			mask5Values[fieldNr] = text17;
			break;
		case 20:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text17)) continue;
			mask5Values[fieldNr] = text17;
			break;
		case 21:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text18)) continue;
			mask5Values[fieldNr] = text18;
			break;
		case 22:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(text19)) continue;
			mask5Values[fieldNr] = text19;
			break;
		case 23:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuFontBold)) continue;
			mask5Values[fieldNr] = menuFontBold;
			break;
		case 24:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuFontItalic)) continue;
			mask5Values[fieldNr] = menuFontItalic;
			break;
		default:
			maske5.display(fieldNr,"");
			return null;
	}
	if (fieldNr > 0 && fieldNr < 25)
	{
		if (mode == 1) return mask5Values[fieldNr];
		maske5.display(fieldNr,mask5Values[fieldNr]);
	}
}
return null;
}

	private void openControlsMask(EbusSyncObject syncObject,
			int mode, int tabcontrolNr, int startOption) {

		int exitMacro = 0;
		boolean wait = true;
		if (syncObject != null) {
			exitMacro = syncObject.exitmacro;
		}
		if (syncObject != null) {
			wait = syncObject.wait;
		}

		int slot = 1;

		synchronized (trans) {
			trans.add(new EbusMaskSync(10, syncObject, ++syncCounter, tabcontrolNr));
		}
		activeMask = 3;
		currentMask = 3;
		jumpFlag = 0;
		macroState = 0;
		aborted = false;

		// a macro may cancel opening the mask
		__macros(60, 0);
		if (aborted) {
			__notify(3, syncCounter, 1, tabcontrolNr);
		}
		if (aborted && mode == 1) {
			return;
		}
		if (aborted) {
			return;
		}
		if (jumpFlag == 1 && nextMask != 3) {
			return;
		}

		if (tabcontrolNr == 0) {
			ebusmain.startMaskenZugriff();
		}

		maske10 = new EbusMask(self, 10, 3, 0, this,
				ebus, handle,
				slot, 17, 77, ebus.wy, ebus.wx,
				ebus.getString("@ebuscontrol.gif,Controls"), // caption
				mode, syncCounter, tabcontrolNr, ebus.eb_box_font,
				ebus.eb_box_style, exitMacro, wait, 0, 0, 61,
				0, null, startOption, ebus.eb_hilitemode,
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
				dialogText3, "m010_002",
				"&&&&&&&&&&&&&", "", "", "", 0, 7, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 5.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 5.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				dialogText4, "m010_004",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 8, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 7.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 7.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				dialogText5, "m010_008",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 9, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 9.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 9.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				dialogText6, "m010_010",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 10, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 11.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 11.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				dialogText7, "m010_012",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 11, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 13.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "4", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 13.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				dialogText8, "m010_014",
				"&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 0, 12, 0, 0,
				0, -1, -1);

		maske10.add(false, 'R', 15.0, 4.0, 0.0, 1.0, 1, "JAJNN", "",
				"BUTTON_TYP$", "&", "5", "", "", 0, 0, 0, 0, 22, -1, -1);
		maske10.add(false, 'B', 15.0, 7.0, 0.0, 13.0, 0, "JAJNN",
				dialogText9, "m010_016",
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
				dialogText10, "m010_102",
				"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "",
				"EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 24, 0, 0, 0, -1, -1);

		maske10.add(3.0, 32.0, 9.0, ebus.getString("Stand."));
		maske10.add(3.0, 49.0, 9.0, ebus.getString("Stand."));

		displayFieldValues(-1, 0);

		ebus.startMaske(slot, maske10, maskStartMode);

	}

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
			mask10Values[field] = value ;
			break;
		}
		case (3): {
			text22 = value;
			mask10Values[field] = value ;
			break;
		}
		case (5): {
			text22 = value;
			mask10Values[field] = value ;
			break;
 		}
		case (7): {
			text22 = value;
			mask10Values[field] = value ;
			break;
		}
		case (9): {
			text22 = value;
			mask10Values[field] = value ;
			break;
		}
		case (11): {
			text22 = value;
			mask10Values[field] = value ;
			break;
		}
		case (13): {
			text22 = value;
			mask10Values[field] = value ;
			break;
		}
		case (15): {
			text23 = value;
			mask10Values[field] = value ;
			break;
		}
		case (16): {
			text24 = value;
			mask10Values[field] = value ;
			break;
		}
		case (17): {
			text23 = value;
			mask10Values[field] = value ;
			break;
		}
		case (18): {
			text25 = value;
			mask10Values[field] = value ;
			break;
		}
		case (19): {
			text23 = value;
			mask10Values[field] = value ;
			break;
		}

		case (20): {
			text26 = value;
			mask10Values[field] = value ;
			break;
		}
		case (21): {
			text23 = value;
			mask10Values[field] = value ;
			break;
		}
		case (22): {
			text27 = value;
			mask10Values[field] = value ;
			break;
		}
		case (23): {
			text23 = value;
			mask10Values[field] = value ;
			break;
		}
		case (24): {
			text28 = value;
			mask10Values[field] = value ;
			break;
		}
		case (25): {
			text29 = value;
			mask10Values[field] = value ;
			break;
		}
		case (26): {
			text30 = value;
			mask10Values[field] = value ;
			break;
		}
		case (27): {
			text29 = value;
			mask10Values[field] = value ;
			break;
		}
		case (28): {
			text30 = value;
			mask10Values[field] = value ;
			break;
		}
		case (29): {
			text29 = value;
			mask10Values[field] = value ;
			break;
		}
		case (30): {
			text30 = value;
			mask10Values[field] = value ;
			break;
		}
		case (31): {
			text29 = value;
			mask10Values[field] = value ;
			break;
		}
		case (32): {
			text30 = value;
			mask10Values[field] = value ;
			break;
		}
		case (33): {
			text29 = value;
			mask10Values[field] = value ;
			break;
		}
		case (34): {
			text30 = value;
			mask10Values[field] = value ;
			break;
		}
		case (35): {
			text31 = value;
			mask10Values[field] = value ;
			break;
		}
		case (36): {
			text31 = value;
			mask10Values[field] = value ;
			break;
		}
		case (37): {
			text31 = value;
			mask10Values[field] = value ;
			break;
		}
		case (38): {
			text31 = value;
			mask10Values[field] = value ;
			break;
		}
		case (39): {
			text32 = value;
			mask10Values[field] = value ;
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
				if (mode == 2 && mask10Values[field].equals(text22) ) {
					continue;
				}
				mask10Values[field] = text22;
				break;
			}
			case (2): {
				if (mode == 2 && mask10Values[field].equals(dialogText3) ) {
					continue;
				}
				mask10Values[field] = dialogText3;
				break;
			}
			case (3): {
				if (mode == 2 && mask10Values[field].equals(text22) ) {
					continue;
				}
				mask10Values[field] = text22;
				break;
			}
			case (4): {
				if (mode == 2 && mask10Values[field].equals(dialogText4) ) {
					continue;
				}
				mask10Values[field] = dialogText4 ;
				break;
			}
			case (5): {
				if (mode == 2 && mask10Values[field].equals(text22)  ) {
					continue;
				}
				mask10Values[field] = text22;
				break;
			}
			case (6): {
				if (mode == 2 && mask10Values[field].equals(dialogText5)  ) {
					continue;
				}
				mask10Values[field] = dialogText5 ;
				break;
			}
			case (7): {
				if (mode == 2 && mask10Values[field].equals(text22)  ) {
					continue;
				}
				mask10Values[field] = text22;
				break;
			}
			case (8): {
				if (mode == 2 && mask10Values[field].equals(dialogText6) ) {
					continue;
				}
				mask10Values[field] = dialogText6 ;
				break;
			}
			case (9): {
				if (mode == 2 && mask10Values[field].equals(text22) ) {
					continue;
				}
				mask10Values[field] = text22;
				break;
			}
			case (10): {
				if (mode == 2 && mask10Values[field].equals(dialogText7) ) {
					continue;
				}
				mask10Values[field] = dialogText7 ;
				break;
			}
			case (11): {
				if (mode == 2 && mask10Values[field].equals(text22) ) {
					continue;
				}
				mask10Values[field] = text22;
				break; 
			}
			case (12): {
				if (mode == 2 && mask10Values[field].equals(dialogText8) ) {
					continue;
				}
				mask10Values[field] =dialogText8 ;
				break;
			}

			case (13): {
				if (mode == 2 && mask10Values[field].equals(text22)  ) {
					continue;
				}
				mask10Values[field] = text22;
				break;
			}
			case (14): {
				if (mode == 2 && mask10Values[field].equals(dialogText9) ) {
					continue;
				}
				mask10Values[field] = dialogText9;
				break;
			}
			case (15): {
				if (mode == 2 && mask10Values[field].equals(text23)  ) {
					continue;
				}
				mask10Values[field] = text23;
				break;
			}
			case (16): {
				if (mode == 2 && mask10Values[field].equals(text24)  ) {
					continue;
				}
				mask10Values[field] = text24;
				break;
			}
			case (17): {
				if (mode == 2 && mask10Values[field].equals(text23)  ) {
					continue;
				}
				mask10Values[field] = text23;
				break;
			}
			case (18): {
				if (mode == 2 && mask10Values[field].equals(text25)  ) {
					continue;
				}
				mask10Values[field] = text25;
				break;
			}

			case (19): {
				if (mode == 2 && mask10Values[field].equals(text23)  ) {
					continue;
				}
				mask10Values[field] = text23;
				break;

			}
			case (20): {
				if (mode == 2 && mask10Values[field].equals(text26) ) {
					continue;
				}
				mask10Values[field] = text26;
				break;

			}
			case (21): {
				if (mode == 2 && mask10Values[field].equals(text23) ) {
					continue;
				}
				mask10Values[field] = text23;
				break;
			}
			case (22): {
				if (mode == 2 && mask10Values[field].equals(text27) ) {
					continue;
				}
				mask10Values[field] = text27;
				break;
			}
			case (23): {
				if (mode == 2 && mask10Values[field].equals(text23) ) {
					continue;
				}
				mask10Values[field] = text23;
				break;
			}
			case (24): {
				if (mode == 2 && mask10Values[field].equals(text28) ) {
					continue;
				}
				mask10Values[field] = text28;
				break;
			}
			case (25): {
				if (mode == 2 && mask10Values[field].equals(text29) ) {
					continue;
				}
				mask10Values[field] = text29;
				break;
			}

			case (26): {
				if (mode == 2 && mask10Values[field].equals(text30) ) {
					continue;
				}
				mask10Values[field] = text30;
				break;

			}
			case (27): {
				if (mode == 2 && mask10Values[field].equals(text29) ) {
					continue;
				}
				mask10Values[field] = text29;
				break;

			}
			case (28): {
				if (mode == 2 && mask10Values[field].equals(text30) ) {
					continue;
				}
				mask10Values[field] = text30;
				break;
			}
			case (29): {
				if (mode == 2 && mask10Values[field].equals(text29) ) {
					continue;
				}
				mask10Values[field] = text29;
				break;
			}
			case (30): {
				if (mode == 2 && mask10Values[field].equals(text30) ) {
					continue;
				}
				mask10Values[field] = text30;
				break;
			}
			case (31): {
				if (mode == 2 && mask10Values[field].equals(text29) ) {
					continue;
				}
				mask10Values[field] = text29;
				break;
			}
			case (32): {
				if (mode == 2 && mask10Values[field].equals(text30) ) {
					continue;
				}
				mask10Values[field] = text30;
				break;
			}
			case (33): {
				if (mode == 2 && mask10Values[field].equals(text29)) {
					continue;
				}
				mask10Values[field] = text29;
				break;
			}
			case (34): {
				if (mode == 2 && mask10Values[field].equals(text30)) {
					continue;
				}
				mask10Values[field] = text30;
				break;

			}
			case (35): {
				if (mode == 2 && mask10Values[field].equals(text31) ) {
					continue;
				}
				mask10Values[field] = text31;
				break;

			}
			case (36): {
				if (mode == 2 && mask10Values[field].equals(text31) ) {
					continue;
				}
				mask10Values[field] = text31;
				break;

			}
			case (37): {
				if (mode == 2 && mask10Values[field].equals(text31)) {
					continue;
				}
				mask10Values[field] = text31;
				break;
			}
			case (38): {
				if (mode == 2 && mask10Values[field].equals(text31) ) {
					continue;
				}
				mask10Values[field] = text31;
				break;
			}
			case (39): {
				if (mode == 2 && mask10Values[field].equals(text32) ) {
					continue;
				}
				mask10Values[field] = text32;
				break;
			}
			
			case (40): {
				if (mode == 2 && mask10Values[field].equals(dialogText10)) {
					continue;
				}
				mask10Values[field] = dialogText10 ;
				break;
			}
			default: {
				maske10.display(field, "");
				return null;
			}
			
			}
			if( field >0 && field < 41) {
				if (mode == 1) {
					return mask10Values[field];
				}
				maske10.display(field, mask10Values[field]);
			
			}
		}
		return null;
	}

	private void showHighlightMenu (EbusSyncObject syncObject, int mode, int tabcontrolNr, int startOption) {

		int exit = 0;
		boolean wait = true;

		if (syncObject != null) {
			exit = syncObject.exitmacro;
		}
		if (syncObject != null) {
			wait = syncObject.wait;
		}

	
		int maske = 11;
		int screenNr = 1;
		
		synchronized (trans) {
			trans.add(new EbusMaskSync(maske, syncObject, ++syncCounter, tabcontrolNr));
		}

		String beschreibung = ebus.getString("Aktuelles Maskenfeld hervorheben");

		activeMask = 4;
		currentMask = 4;

		if (tabcontrolNr == 0) {
			ebusmain.startMaskenZugriff();
		}

		maske11 = new EbusMask
			(self, 11, 4, 0, this, ebus, handle,
			screenNr, 12, 38,
			ebus.wy, ebus.wx, beschreibung,
			mode, syncCounter, tabcontrolNr,
			ebus.eb_box_font, ebus.eb_box_style, exit, wait,
		    0, 0, 
		    0, 0, null, startOption,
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
			(false, 'B', 11, 13, 0, 14, 0, "JAJNN", dialogText11,
			"m011_009", "&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;",
			"", 0, 25, 0, 0, 0, -1, -1);

		refreshFields(-1, 0);

		ebus.startMaske(screenNr, maske11, maskStartMode);
		
	}

	private void setFieldValue (int f, String neuenWert) {
		
		switch (f) {

			case 1:
				text33 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 2:
				text34 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 3:
				text35 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 4:
				text36 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 5:
				text37 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 6:
				text38 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 7:
				text39 = neuenWert;
				mask11Values[f] = neuenWert;
				break;

			case 8:
				text40 = neuenWert;
				mask11Values[f] = neuenWert;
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
					    ((String) (mask11Values[i])).equals(text33)) {
						continue;
					}

					mask11Values[i] = text33;
					break;

				case 2:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text34)) {
						continue;
					}

					mask11Values[i] = text34;
					break;

				case 3:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text35)) {
						continue;
					}

					mask11Values[i] = text35;
					break;

				case 4:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text36)) {
						continue;
					}

					mask11Values[i] = text36;
					break;

				case 5:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text37)) {
						continue;
					}
					
					mask11Values[i] = text37;
					break;

				case 6:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text38)) {
						continue;
					}

					mask11Values[i] = text38;
					break;

				case 7:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text39)) {
						continue;
					}

					mask11Values[i] = text39;
					break;

				case 8:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(text40)) {
						continue;
					}

					mask11Values[i] = text40;
					break;

				case 9:

					if ((stat == 2) &&
					    ((String) (mask11Values[i])).equals(dialogText11)) {
						continue;
					}

					mask11Values[i] = dialogText11;
					break;

				default:
					maske11.display(i, "");
					return (null);

			}

			if (i <= 0 || i >= 10) {
				continue;
			}

			if (stat == 1) {
				return (mask11Values[i]);
			}

			maske11.display(i, mask11Values[i]);

		}
		return (null);

		}

	private void showColorMenu (EbusSyncObject syncObject,
	                               int mode,
	                               int tabcontrolNr,
	                               int startOption) {

		int exit = 0;
		boolean wait = true;

		if (syncObject != null) {
			exit = syncObject.exitmacro;
		}
		if (syncObject != null) {
			wait = syncObject.wait;
		}

		int maske = 15;
		int screenNr = 1;
		synchronized (trans) {
			trans.add(new EbusMaskSync(maske, syncObject, ++syncCounter, tabcontrolNr));
		}

		String beschreibung = ebus.getString("@ebuscolor.gif,Farben");

		activeMask = 5;
		currentMask = 5;

		jumpFlag = 0;
		macroState = 0;
		aborted = false;

		__macros(62, 0);

		if (aborted) {
			__notify(5, syncCounter, 1, tabcontrolNr);
		}

		if (aborted && (mode == 1)) {
			return;
		}
		if (aborted) {
			return;
		}
		if ((jumpFlag == 1) && (nextMask != 5)) {
			return;
		}

		if (tabcontrolNr == 0) {
			ebusmain.startMaskenZugriff();
		}

		maske15 = new EbusMask
			(self, 15, 5, 0, this, ebus, handle,
			screenNr, 17, 77,
			ebus.wy, ebus.wx, beschreibung,
			mode, syncCounter, tabcontrolNr, ebus.eb_box_font,
			ebus.eb_box_style, exit, wait, 0, 0, 63, 0, null, startOption,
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
			(false, 'B', 8, 3, 1, 22, 0, "JAJNN", dialogText12,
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
			(false, 'B', 3, 60, 0.9, 15, 0, "JAJNN", dialogText13,
			"m015_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 30, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 4, 60, 0.9, 15, 0, "JAJNN", dialogText14,
			"m015_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 31, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 5, 60, 0.9, 15, 0, "JAJNN", dialogText15,
			"m015_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 32, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 6, 60, 0.9, 15, 0, "JAJNN", dialogText16,
			"m015_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 33, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 7, 60, 0.9, 15, 0, "JAJNN", dialogText17,
			"m015_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 34, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 10, 60, 0.9, 15, 0, "JAJNN", dialogText18,
			"m015_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 35, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 11, 60, 0.9, 15, 0, "JAJNN", dialogText19,
			"m015_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 36, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 14, 60, 0.9, 15, 0, "JAJNN", dialogText20,
			"m015_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 37, 0, 0, 0, -1, -1);

		maske15.add
			(false, 'B', 15, 60, 0.9, 15, 0, "JAJNN", dialogText21,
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

		ebus.startMaske(screenNr, maske15, maskStartMode);

}

    //**************************************************************************************
    // stores the value of one mask slot from its text form
    private void applySetting(int index, String txt) {

        switch(index) {

        case 1:
            value41 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value41);
            break;

        case 2:
            value42 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value42);
            break;

        case 3:
            value43 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value43);
            break;

        case 4:
            value44 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value44);
            break;

        case 5:
            value45 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value45);
            break;

        case 6:
            value46 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value46);
            break;

        case 7:
            value47 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value47);
            break;

        case 8:
            value48 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value48);
            break;

        case 9:
            value49 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value49);
            break;

        case 10:
            value50 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value50);
            break;

        case 11:
            value51 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value51);
            break;

        case 12:
            value52 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value52);
            break;

        case 13:
            value53 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value53);
            break;

        case 14:
            value54 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value54);
            break;

        case 15:
            value55 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value55);
            break;

        case 17:
            value56 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value56);
            break;

        case 18:
            value57 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value57);
            break;

        case 19:
            value58 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value58);
            break;

        case 20:
            value59 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value59);
            break;

        case 21:
            value60 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value60);
            break;

        case 22:
            value61 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value61);
            break;

        case 23:
            text62 = txt;
            mask15Values[index] = txt;
            break;

        case 24:
            value64 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value64);
            break;

        case 25:
            value65 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value65);
            break;

        case 26:
            value66 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value66);
            break;

        case 27:
            value67 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value67);
            break;

        case 28:
            value68 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value68);
            break;

        case 29:
            value69 = ebus.__atodVal(txt);
            mask15Values[index] = new Double(value69);
            break;

        case 30:
            text70 = ebusmain.__dalpha(txt, 9);
            mask15Values[index] = text70;
            break;

        case 31:
            text71 = ebusmain.__dalpha(txt, 9);
            mask15Values[index] = text71;
            break;

        case 32:
            text72 = ebusmain.__dalpha(txt, 9);
            mask15Values[index] = text72;
            break;

        case 33:
            text70 = ebusmain.__dalpha(txt, 9);
            mask15Values[index] = text70;
            break;

        case 34:
            text71 = ebusmain.__dalpha(txt, 9);
            mask15Values[index] = text71;
            break;

        case 35:
            text72 = ebusmain.__dalpha(txt, 9);
            mask15Values[index] = text72;
            break;

        case 36:
            text73 = txt;
            mask15Values[index] = txt;
            break;

        case 46:
            text74 = ebusmain.__dalpha(txt, 5);
            mask15Values[index] = text74;
            break;

        case 47:
            text75 = ebusmain.__dalpha(txt, 5);
            mask15Values[index] = text75;
            break;

        case 48:
            text76 = ebusmain.__dalpha(txt, 5);
            mask15Values[index] = text76;
            break;

        default:
            break;

        } // switch(index)
    } // end of 'applySetting(...)'

    //**************************************************************************************
    // mode 1 returns the slot value, otherwise it is shown on the mask;
    // mode 2 skips slots whose value has not changed
    private Object fetchOrDisplay(int index, int mode) {
        int		 startSlotIndex, endSlotIndex;


        if(null == maske15) return null;

        if(0 >= index) { // all slots
            startSlotIndex = 1;
            endSlotIndex = 48;
            ebusmain.displayAll = 0;
        }
        else // single slot
            startSlotIndex = endSlotIndex = index;


        for(int i = startSlotIndex; i <= endSlotIndex; i++) {

            switch(i) {

            case 1:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value41) {
                    mask15Values[i] = new Double(value41);
                }
                else continue;

                break;

            case 2:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value42) {
                    mask15Values[i] = new Double(value42);
                }
                else continue;

                break;

            case 3:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value43) {
                    mask15Values[i] = new Double(value43);
                }
                else continue;

                break;

            case 4:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value44) {
                    mask15Values[i] = new Double(value44);
                }
                else continue;

                break;

            case 5:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value45) {
                    mask15Values[i] = new Double(value45);
                }
                else continue;

                break;

            case 6:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value46) {
                    mask15Values[i] = new Double(value46);
                }
                else continue;

                break;

            case 7:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value47) {
                    mask15Values[i] = new Double(value47);
                }
                else continue;

                break;

            case 8:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value48) {
                    mask15Values[i] = new Double(value48);
                }
                else continue;

                break;

            case 9:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value49) {
                    mask15Values[i] = new Double(value49);
                }
                else continue;

                break;

            case 10:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value50) {
                    mask15Values[i] = new Double(value50);
                }
                else continue;

                break;

            case 11:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value51) {
                    mask15Values[i] = new Double(value51);
                }
                else continue;

                break;

            case 12:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value52) {
                    mask15Values[i] = new Double(value52);
                }
                else continue;

                break;

            case 13:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value53) {
                    mask15Values[i] = new Double(value53);
                }
                else continue;

                break;

            case 14:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value54) {
                    mask15Values[i] = new Double(value54);
                }
                else continue;

                break;

            case 15:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value55) {
                    mask15Values[i] = new Double(value55);
                }
                else continue;

                break;

            case 16:
                if(2 != mode || !((String	)mask15Values[i]).equals(dialogText12))
                    mask15Values[i] = dialogText12;
                else continue;

                break;

            case 17:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value56) {
                    mask15Values[i] = new Double(value56);
                }
                else continue;

                break;

            case 18:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value57) {
                    mask15Values[i] = new Double(value57);
                }
                else continue;

                break;

            case 19:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value58) {
                    mask15Values[i] = new Double(value58);
                }
                else continue;

                break;

            case 20:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value59) {
                    mask15Values[i] = new Double(value59);
                }
                else continue;

                break;

            case 21:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value60) {
                    mask15Values[i] = new Double(value60);
                }
                else continue;

                break;

            case 22:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value61) {
                    mask15Values[i] = new Double(value61);
                }
                else continue;

                break;

            case 23:
                if(2 != mode || !((String	)mask15Values[i]).equals(text62))
                    mask15Values[i] = text62;
                else continue;

                break;

            case 24:
                if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value64) {
                    mask15Values[i] = new Double(value64);
                }
                else continue;

                break;

                case 25:
                    if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value65) {
                        mask15Values[i] = new Double(value65);
                    }
                    else continue;

                    break;

                case 26:
                    if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value66) {
                        mask15Values[i] = new Double(value66);
                    }
                    else continue;

                    break;

                case 27:
                    if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value67) {
                        mask15Values[i] = new Double(value67);
                    }
                    else continue;

                    break;

                case 28:
                    if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value68) {
                        mask15Values[i] = new Double(value68);
                    }
                    else continue;

                    break;

                case 29:
                    if(2 != mode || ((Double)mask15Values[i]).doubleValue() != value69) {
                        mask15Values[i] = new Double(value69);
                    }
                    else continue;

                    break;

                case 30:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text70))
                        mask15Values[i] = text70;
                    else continue;

                    break;

                case 31:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text71))
                        mask15Values[i] = text71;
                    else continue;

                    break;

                case 32:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text72))
                        mask15Values[i] = text72;
                    else continue;

                    break;

                case 33:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text70))
                        mask15Values[i] = text70;
                    else continue;

                    break;

                case 34:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text71))
                        mask15Values[i] = text71;
                    else continue;

                    break;

                case 35:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text72))
                        mask15Values[i] = text72;
                    else continue;

                    break;

                case 36:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text73))
                        mask15Values[i] = text73;
                    else continue;

                    break;

                case 37:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText13))
                        mask15Values[i] = dialogText13;
                    else continue;

                    break;

                case 38:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText14))
                        mask15Values[i] = dialogText14;
                    else continue;

                    break;

                case 39:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText15))
                        mask15Values[i] = dialogText15;
                    else continue;

                    break;

                case 40:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText16))
                        mask15Values[i] = dialogText16;
                    else continue;

                    break;

                case 41:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText17))
                        mask15Values[i] = dialogText17;
                    else continue;

                    break;

                case 42:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText18))
                        mask15Values[i] = dialogText18;
                    else continue;

                    break;

                case 43:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText19))
                        mask15Values[i] = dialogText19;
                    else continue;

                    break;

                case 44:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText20))
                        mask15Values[i] = dialogText20;
                    else continue;

                    break;

                case 45:
                    if(2 != mode || !((String	)mask15Values[i]).equals(dialogText21))
                        mask15Values[i] = dialogText21;
                    else continue;

                    break;

                case 46:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text74))
                        mask15Values[i] = text74;
                    else continue;

                    break;

                case 47:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text75))
                        mask15Values[i] = text75;
                    else continue;

                    break;

                case 48:
                    if(2 != mode || !((String	)mask15Values[i]).equals(text76))
                        mask15Values[i] = text76;
                    else continue;

                    break;

                default:
                    maske15.display(i, "");
                    return null;
                }

            if(0 < i && 48 >= i) // normal
                if(1 == mode)
                    return mask15Values[i];
                else
                    maske15.display(i, mask15Values[i]);

        } // for(...)

        return null;
    } // end of 'fetchOrDisplay(..)'

    private void buildColorMask(EbusSyncObject syncObject, int mode, int tabcontrolNr, int startOption) {
        int exitMacro = 0;
        boolean wait = true;
        if (syncObject != null) {
            exitMacro = syncObject.exitmacro;
        }

        if (syncObject != null) {
            wait = syncObject.wait;
        }

        int slot = 1;
        synchronized (trans) {
            trans.add(new EbusMaskSync(16, syncObject, ++syncCounter, tabcontrolNr));
        }

        activeMask = 6;
        currentMask = 6;
        if (tabcontrolNr == 0) {
            ebusmain.startMaskenZugriff();
        }

        maske16 = new EbusMask(self, 16, 6, 0, this, ebus, handle, slot, 17, 77, ebus.wy, ebus.wx, ebus.getString("Farbe Maskenfelder"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitMacro, wait, (byte) 0, (byte) 0, (byte) 64, (byte) 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);
        maske16.addBox("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0);
        maske16.add(false, 'N', 3.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "BUTTON_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 77, -1, -1);
        maske16.add(false, 'N', 3.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "BUTTON_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 78, -1, -1);
        maske16.add(false, 'N', 3.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "BUTTON_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 79, -1, -1);
        maske16.add(false, 'N', 4.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "CHECKBOX_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 80, -1, -1);
        maske16.add(false, 'N', 4.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "CHECKBOX_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 81, -1, -1);
        maske16.add(false, 'N', 4.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "CHECKBOX_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 82, -1, -1);
        maske16.add(false, 'N', 5.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "RADIO_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 83, -1, -1);
        maske16.add(false, 'N', 5.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "RADIO_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 84, -1, -1);
        maske16.add(false, 'N', 5.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "RADIO_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 85, -1, -1);
        maske16.add(false, 'N', 6.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "COMBO_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 86, -1, -1);
        maske16.add(false, 'N', 6.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "COMBO_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 87, -1, -1);
        maske16.add(false, 'N', 6.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "COMBO_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 88, -1, -1);
        maske16.add(false, 'N', 7.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "LIST_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 89, -1, -1);
        maske16.add(false, 'N', 7.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "LIST_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 90, -1, -1);
        maske16.add(false, 'N', 7.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "LIST_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 91, -1, -1);
        maske16.add(false, 'N', 8.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 92, -1, -1);
        maske16.add(false, 'N', 8.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 93, -1, -1);
        maske16.add(false, 'N', 8.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 94, -1, -1);
        maske16.add(false, 'N', 9.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED2_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 95, -1, -1);
        maske16.add(false, 'N', 9.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED2_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 96, -1, -1);
        maske16.add(false, 'N', 9.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "DISABLED2_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 97, -1, -1);
        maske16.add(false, 'N', 11.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 98, -1, -1);
        maske16.add(false, 'N', 11.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 99, -1, -1);
        maske16.add(false, 'N', 11.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 100, -1, -1);
        maske16.add(false, 'N', 12.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD2_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 101, -1, -1);
        maske16.add(false, 'N', 12.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD2_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 102, -1, -1);
        maske16.add(false, 'N', 12.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "FELD2_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 103, -1, -1);
        maske16.add(false, 'N', 13.0D, 39.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "TEXT_RED", "$$#", "", "J", "", 0, '\'', 0, 0, 104, -1, -1);
        maske16.add(false, 'N', 13.0D, 45.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "TEXT_GREEN", "$$#", "", "J", "", 0, '\'', 0, 0, 105, -1, -1);
        maske16.add(false, 'N', 13.0D, 51.0D, 1.0D, 3.0D, '\u0003', "J  NN", "", "TEXT_BLUE", "$$#", "", "J", "", 0, '\'', 0, 0, 106, -1, -1);
        maske16.add(false, 'B', 3.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText22, "m016_201", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '(', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 4.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText23, "m016_202", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, ')', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 5.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText24, "m016_203", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '*', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 6.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText25, "m016_204", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '+', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 7.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText26, "m016_205", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, ',', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 8.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText27, "m016_206", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '-', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 9.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText28, "m016_207", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '.', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 11.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText29, "m016_208", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '/', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 12.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText30, "m016_209", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '0', 0, 0, 0, -1, -1);
        maske16.add(false, 'B', 13.0D, 61.0D, 0.9D, 15.0D, '\u0000', "JAJNN", dialogText31, "m016_210", "&&&&&&&&&&&&&&&"
                , "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, '1', 0, 0, 0, -1, -1);
        maske16.add(false, 'T', 2.0D, 38.0D, 1.0D, 5.0D, '\u0005', "N  NN", text74, "TEXT_ROT$", "&&&&&", ""
                , "01005000               ZNNNNNNNNN0050", "", 0, '\u0000', 0, 0, 74, -1, -1);
        maske16.add(false, 'T', 2.0D, 44.0D, 1.0D, 5.0D, '\u0005', "N  NN", text75, "TEXT_GRUEN$", "&&&&&", ""
                , "01005000               ZNNNNNNNNN0050", "", 0, '\u0000', 0, 0, 75, -1, -1);
        maske16.add(false, 'T', 2.0D, 50.0D, 1.0D, 5.0D, '\u0005', "N  NN", text76, "TEXT_BLAU$", "&&&&&", ""
                , "01005000               ZNNNNNNNNN0050", "", 0, '\u0000', 0, 0, 76, -1, -1);
        maske16.add(false, 'B', 15.0D, 32.0D, 0.0D, 15.0D, '\u0000', "JAJNN", dialogText32, "m016_999", "&&&&&&&&&&&&&&&", ""
                , "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, '\u0019', 0, 0, 0, -1, -1);
        maske16.add(3.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Button"));
        maske16.add(4.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Checkbox"));
        maske16.add(5.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Radiobutton"));
        maske16.add(6.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Combobox"));
        maske16.add(7.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Listbox"));
        maske16.add(8.0D, 3.0D, 35.0D, ebus.getString("Textfarbe gesperrte Eingabefelder"));
        maske16.add(9.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe gesp. Eingabefelder"));
        maske16.add(11.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Eingabefelder"));
        maske16.add(12.0D, 3.0D, 35.0D, ebus.getString("Hintergrundfarbe Eingabefelder"));
        maske16.add(13.0D, 3.0D, 35.0D, ebus.getString("Textfarbe Maskentexte"));
        transferMask16Fields(-1, 0);
        ebus.startMaske(slot, maske16, maskStartMode);
    }

    // Parses the input of one mask field into its backing value and caches it by field index.
    private void storeValue(int index, String text) {
        switch (index) {
            case 1:
                value77 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value77);
                break;
            case 2:
                value78 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value78);
                break;
            case 3:
                value79 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value79);
                break;
            case 4:
                value80 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value80);
                break;
            case 5:
                value81 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value81);
                break;
            case 6:
                value82 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value82);
                break;
            case 7:
                value83 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value83);
                break;
            case 8:
                value84 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value84);
                break;
            case 9:
                value85 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value85);
                break;
            case 10:
                value86 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value86);
                break;
            case 11:
                value87 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value87);
                break;
            case 12:
                value88 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value88);
                break;
            case 13:
                value89 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value89);
                break;
            case 14:
                value90 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value90);
                break;
            case 15:
                value91 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value91);
                break;
            case 16:
                value92 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value92);
                break;
            case 17:
                value93 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value93);
                break;
            case 18:
                value94 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value94);
                break;
            case 19:
                value95 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value95);
                break;
            case 20:
                value96 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value96);
                break;
            case 21:
                value97 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value97);
                break;
            case 22:
                value98 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value98);
                break;
            case 23:
                value99 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value99);
                break;
            case 24:
                value100 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value100);
                break;
            case 25:
                value101 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value101);
                break;
            case 26:
                value102 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value102);
                break;
            case 27:
                value103 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value103);
                break;
            case 28:
                value104 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value104);
                break;
            case 29:
                value105 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value105);
                break;
            case 30:
                value106 = ebus.__atodVal(text);
                mask16Values[index] = new Double(value106);
                break;
            case 41:
                text74 = ebusmain.__dalpha(text, 5);
                mask16Values[index] = text74;
                break;
            case 42:
                text75 = ebusmain.__dalpha(text, 5);
                mask16Values[index] = text75;
                break;
            case 43:
                text76 = ebusmain.__dalpha(text, 5);
                mask16Values[index] = text76;
        }

    }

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
            if(((Double)mask16Values[index]).doubleValue() == value77)
              continue;
          mask16Values[index] = new Double(value77);
          break;
        case 2:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value78)
              continue;
          mask16Values[index] = new Double(value78);
          break;
        case 3:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value79)
              continue;
          mask16Values[index] = new Double(value79);
          break;
        case 4:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value80)
              continue;
          mask16Values[index] = new Double(value80);
          break;
        case 5:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value81)
              continue;
          mask16Values[index] = new Double(value81);
          break;
        case 6:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value82)
              continue;
          mask16Values[index] = new Double(value82);
          break;
        case 7:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value83)
              continue;
          mask16Values[index] = new Double(value83);
          break;
        case 8:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value84)
              continue;
          mask16Values[index] = new Double(value84);
          break;
        case 9:      // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value85)
              continue;
          mask16Values[index] = new Double(value85);
          break;
        case 10:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value86)
              continue;
          mask16Values[index] = new Double(value86);
          break;
        case 11:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value87)
              continue;
          mask16Values[index] = new Double(value87);
          break;
        case 12:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value88)
              continue;
          mask16Values[index] = new Double(value88);
          break;
        case 13:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value89)
              continue;
          mask16Values[index] = new Double(value89);
          break;
        case 14:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value90)
              continue;
          mask16Values[index] = new Double(value90);
          break;
        case 15:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value91)
              continue;
          mask16Values[index] = new Double(value91);
          break;
        case 16:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value92)
              continue;
          mask16Values[index] = new Double(value92);
          break;
        case 17:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value93)
              continue;
          mask16Values[index] = new Double(value93);
          break;
        case 18:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value94)
              continue;
          mask16Values[index] = new Double(value94);
          break;
        case 19:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value95)
              continue;
          mask16Values[index] = new Double(value95);
          break;
        case 20:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value96)
              continue;
          mask16Values[index] = new Double(value96);
          break;
        case 21:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value97)
              continue;
          mask16Values[index] = new Double(value97);
          break;
        case 22:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value98)
              continue;
          mask16Values[index] = new Double(value98);
          break;
        case 23:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value99)
              continue;
          mask16Values[index] = new Double(value99);
          break;
        case 24:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value100)
              continue;
          mask16Values[index] = new Double(value100);
          break;
        case 25:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value101)
              continue;
          mask16Values[index] = new Double(value101);
          break;
        case 26:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value102)
              continue;
          mask16Values[index] = new Double(value102);
          break;
        case 27:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value103)
              continue;
          mask16Values[index] = new Double(value103);
          break;
        case 28:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value104)
              continue;
          mask16Values[index] = new Double(value104);
          break;
        case 29:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value105)
              continue;
          mask16Values[index] = new Double(value105);
          break;
        case 30:     // 1 Double
          if(display == 2)
            if(((Double)mask16Values[index]).doubleValue() == value106)
              continue;
          mask16Values[index] = new Double(value106);
          break;
        case 31:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText22))
              continue;
          mask16Values[index] = dialogText22;
          break;
        case 32:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText23))
              continue;
          mask16Values[index] = dialogText23;
          break;
        case 33:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText24))
              continue;
          mask16Values[index] = dialogText24;
          break;
        case 34:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText25))
              continue;
          mask16Values[index] = dialogText25;
          break;
        case 35:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText26))
              continue;
          mask16Values[index] = dialogText26;
          break;
        case 36:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText27))
              continue;
          mask16Values[index] = dialogText27;
          break;
        case 37:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText28))
              continue;
          mask16Values[index] = dialogText28;
          break;
        case 38:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText29))
              continue;
          mask16Values[index] = dialogText29;
          break;
        case 39:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText30))
              continue;
          mask16Values[index] = dialogText30;
          break;
        case 40:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText31))
              continue;
          mask16Values[index] = dialogText31;
          break;
        case 41:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(text74))
              continue;
          mask16Values[index] = text74;
          break;
        case 42:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(text75))
              continue;
          mask16Values[index] = text75;
          break;
        case 43:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(text76))
              continue;
          mask16Values[index] = text76;
          break;
        case 44:     // 1 String
          if(display == 2)
            if(((String)mask16Values[index]).equals(dialogText32))
              continue;
          mask16Values[index] = dialogText32;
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

  private void openLookAndFeelMask(final EbusSyncObject syncObj, final int mode, final int tabcontrolNr, final int startOption)
  {
    int slot;
    int exitMacro = 0;
    boolean syncWait = true;
    if(syncObj != null)
      exitMacro = syncObj.exitmacro;
    if(syncObj != null)
      syncWait = syncObj.wait;
    slot = 1;
    synchronized(trans)
    {
       trans.add(new EbusMaskSync(20, syncObj, ++syncCounter, tabcontrolNr));
    }
    activeMask = 7;
    currentMask = 7;
    jumpFlag = 0;
    macroState = 0;
    aborted = false;
    __macros(65, 0);
    if(aborted)
    {
       __notify(7, syncCounter, 1, tabcontrolNr);
    }

    if(aborted && mode == 1)
      return;
    if(aborted)
      return;
    if(jumpFlag == 1 && nextMask != 7)
      return;

    if(tabcontrolNr == 0)
      ebusmain.startMaskenZugriff();
    maske20 = new EbusMask(self, 20, 7, 0, this, ebus, handle, slot, 17, 77, ebus.wy, ebus.wx,
    ebus.getString("@ebusicon,Look and Feel"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitMacro, syncWait, 0, 0, 66, 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    maske20.addBox("0201111068S20NN1N0100L-01-01-01", ebus.getString("Look and Feel"), 0);
    maske20.addBox("1401116068S20NN1N0100L-01-01-01", ebus.getString("Icons"), 0);
    maske20.add(false, 'L', 3.0, 12.0, 9.0, 55.0, 55, "JAJNN", text108, "LOOK_AND_FEEL$",
    "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "LN09N00000N00NN               J", "", 0, 0, 0, 0, 107, -1, -1);
    maske20.add(false, 'C', 15.0, 12.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("flache Icons"), "FLACHE_ICONS$", "&", "", "", "", 0, 50, 0, 0, 109, -1, -1);
    maske20.add(false, 'C', 16.0, 12.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Icons grau anzeigen"), "GRAY_ICONS$", "&", "", "", "", 0, 0, 0, 0, 110, -1, -1);
    maske20.add(false, 'T', 16.0, 33.0, 1.0, 16.0, 16, "N  NN", text111, "TEXT_TOOLTIP_ANZEIG$", "&&&&&&&&&&&&&&&&", "", "01016000               RNNNNNNNNN0160", "", 0, 0, 0, 0, 111, -1, -1);
    maske20.add(false, 'N', 16.0, 50.0, 1.0, 4.0, 4, "J  NN", "", "TOOLTIP_ZEIT", "$$$#", "", "N", "", 0, 0, 0, 0, 112, -1, -1);
    maske20.add(16.0, 55.0, 0.0, ebus.getString("Millisekunden"));
    transferLookAndFeelFields(-1, 0);
    ebus.startMaske(slot, maske20, maskStartMode);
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

  private void openLogFileMask(final EbusSyncObject syncObj, final int mode, final int tabcontrolNr, final int startOption)
  {
    int slot;
    int exitMacro = 0;
    boolean syncWait = true;
    if(syncObj != null)
      exitMacro = syncObj.exitmacro;
    if(syncObj != null)
      syncWait = syncObj.wait;
    slot = 1;
    synchronized(trans)
    {
       trans.add(new EbusMaskSync(25, syncObj, ++syncCounter, tabcontrolNr));
    }
    activeMask = 8;
    currentMask = 8;
    jumpFlag = 0;
    macroState = 0;
    aborted = false;
    __macros(67, 0);
    if(aborted)
    {
       __notify(8, syncCounter, 1, tabcontrolNr);
    }

    if(aborted && mode == 1)
      return;
    if(aborted)
      return;
    if(jumpFlag == 1 && nextMask != 8)
      return;

    if(tabcontrolNr == 0)
      ebusmain.startMaskenZugriff();
    maske25 = new EbusMask(self, 25, 8, 0, this, ebus, handle, slot, 17, 77, ebus.wy, ebus.wx,
    ebus.getString("@ebuslog.gif,Log-Datei"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitMacro, syncWait, 0, 0, 66, 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    maske25.add(false, 'A', 2.0, 22.0, 1.0, 24.0, 24, "NAJNN", text113, "LOG_DATEI$", "&&&&&&&&&&&&&&&&&&&&&&&&", "", "024", "", 0, 0, 0, 0, 113, -1, -1);
    maske25.add(false, 'B', 2.0, 50.0, 0.0, 21.0, 0, "JAJNN", dialogText33, "m025_002", "&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 51, 52, 0, 0, 0, -1, -1);
    maske25.add(false, 'E', 4.0, 3.0, 13.0, 72.0, 72, "JAJNN", text114, "LOG_DATEI_INHALT$",
      "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "0000013JJNJNNNJLN00NN               JNN", "", 53, 0, 0, 0, 114, -1, -1);
    maske25.add(2.0, 3.0, 18.0, ebus.getString("Name der Log-Datei"));
    transferLogFileFields(-1, 0);
    ebus.startMaske(slot, maske25, maskStartMode);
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
            if(((String)mask25Values[index]).equals(dialogText33))
              continue;
          mask25Values[index] = dialogText33;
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

  private void openSettingsMask(final EbusSyncObject syncObj, final int mode, final int tabcontrolNr, final int startOption)
  {
    int slot;
    int exitMacro = 0;
    boolean syncWait = true;
    if(syncObj != null)
      exitMacro = syncObj.exitmacro;
    if(syncObj != null)
      syncWait = syncObj.wait;
    slot = 1;
    synchronized(trans)
    {
       trans.add(new EbusMaskSync(30, syncObj, ++syncCounter, tabcontrolNr));
    }
    activeMask = 9;
    currentMask = 9;
    jumpFlag = 0;
    macroState = 0;
    aborted = false;
    __macros(65, 0);
    if(aborted)
    {
       __notify(9, syncCounter, 1, tabcontrolNr);
    }

    if(aborted && mode == 1)
      return;
    if(aborted)
      return;
    if(jumpFlag == 1 && nextMask != 9)
      return;

    if(tabcontrolNr == 0)
      ebusmain.startMaskenZugriff();
    maske30 = new EbusMask(self, 30, 9, 0, this, ebus, handle, slot, 17, 77, ebus.wy, ebus.wx,
    ebus.getString("@ebusswitch.gif,Einstellungen"), mode, syncCounter, tabcontrolNr, ebus.eb_box_font, ebus.eb_box_style, exitMacro, syncWait, 0, 0, 68, 0, null, startOption, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);

    maske30.addBox("0300905068S20NN1N0100L-01-01-01", ebus.getString("Sprache"), 0);
    maske30.addBox("0900914068S20NN1N0100L-01-01-01", ebus.getString("Einstellungen"), 0);

    maske30.add(false, 'M', 4.0, 19.0, 1.0, 21.0, 21, "JAJNN", text116, "SPRACHE$", "&&&&&&&&&&&&&&&&&&&&&", "", "ON10N00000N00NN               N", "", 0, 54, 0, 0, 115, -1, -1);
    maske30.add(false, 'M', 4.0, 48.0, 1.0, 19.0, 19, "JAJNN", text118, "LAND$", "&&&&&&&&&&&&&&&&&&&", "", "ON10N00000N00NN               N", "", 0, 55, 0, 0, 117, -1, -1);
    maske30.add(false, 'C', 10.0, 11.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Maske im Mainwindow zentriert anzeigen"), "MASKE_CENTER$", "&", "", "", "", 0, 0, 0, 0, 119, -1, -1);
    maske30.add(false, 'C', 11.0, 11.0, 0.0, 1.0, 1, "JAJNN", ebus.getString("Auswahleinstellungen (Select) speichern"), "SAVE_SELECT$", "&", "", "", "", 0, 0, 0, 0, 120, -1, -1);
    maske30.add(false, 'B', 13.0, 11.0, 1.1, 50.0, 0, "JAJNN", dialogText34, "m030_005", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 56, 0, 0, 0, -1, -1);
    maske30.add(4.0, 11.0, 7.0, ebus.getString("Sprache"));
    maske30.add(4.0, 43.0, 4.0, ebus.getString("Land"));
    displayValues(-1, 0);
    ebus.startMaske(slot, maske30, maskStartMode);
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

	// Mode 1 returns the field value, mode 2 only redisplays fields whose value changed
	private Object displayValues(int id, int mode) {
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
					if (mode == 2 && ((String)mask30Values[field]).equals(text115))
						continue;
					mask30Values[field] = text115;
					break;
				case 2 :
					if (mode == 2 && ((String)mask30Values[field]).equals(text117))
						continue;
					mask30Values[field] = text117;
					break;
				case 3 :
					if (mode == 2 && ((String)mask30Values[field]).equals(text119))
						continue;
					mask30Values[field] = text119;
					break;
				case 4 :
					if (mode == 2 && ((String)mask30Values[field]).equals(text120))
						continue;
					mask30Values[field] = text120;
					break;
				case 5 :
					if (mode == 2 && ((String)mask30Values[field]).equals(dialogText34))
						continue;
					mask30Values[field] = dialogText34;
					break;
				default :
					maske30.display(field, "");
					return null;
			}
			if (field > 0 && field < 6) {
				if (mode == 1)
					return mask30Values[field];
				maske30.display(field, mask30Values[field]);
			}
		}
		return null;
	}

	@Override
	public void __masken(int maskNr, EbusSyncObject e_obj, int mode, int tabcontrolNr, int startOption) {
		int oldJumpFlag = this.jumpFlag;
		{
			if (this.jumpFlag != 0)
				__notifyAll();
		}
		try {
			switch (maskNr) {
				case 1 :
					openMask1(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 2 :
					openMask5(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 3 :
					openControlsMask(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 4 :
					showHighlightMenu(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 5 :
					showColorMenu(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 6 :
					buildColorMask(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 7 :
					openLookAndFeelMask(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 8 :
					openLogFileMask(e_obj, mode, tabcontrolNr, startOption);
					break;
				case 9 :
					openSettingsMask(e_obj, mode, tabcontrolNr, startOption);
					break;
			}
		} catch (Exception e) {
			ebus.exception(e);
		}
		this.jumpFlag = oldJumpFlag;
	}

	@Override
	public void __setAktMask(int nr, int ebmo_nr) {
		currentMask = nr;
		activeMask = ebmo_nr;
	}

	@Override
	public void __displayAll(int id) {
		__display(currentMask, id, 0);
	}

	private void repaintActiveMask() {
		switch (currentMask) {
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
		synchronized (trans) {
			for (int i = 0; i < trans.size(); i++) {
				EbusMaskSync e_obj = (EbusMaskSync)trans.elementAt(i);
				if (e_obj.object != null && e_obj.menue_wait == false) {
					synchronized (e_obj.object) {
						e_obj.object.returnCode = -1;
						e_obj.object.notifyAll();
					}
				}
			}
			{
				for (int i = 0; i < trans.size();) {
					if (((EbusMaskSync)trans.elementAt(i)).menue_wait)
						i++;
					else
						trans.removeElementAt(i);
				}
			}
		}
	}

	@Override
	public void __notify(int maskNr, int id, int returnCode, int tabcontrolNr) {
		synchronized (trans) {
			for (int i = 0; i < trans.size(); i++) {
				EbusMaskSync e_obj = (EbusMaskSync)trans.elementAt(i);
				if ((e_obj.masknr == maskNr)&&(e_obj.id == id)&&(e_obj.menue_wait == false)) {
					if (e_obj.object != null) {
						synchronized (e_obj.object) {
							e_obj.object.returnCode = returnCode;
							e_obj.object.notifyAll();
						}
					}
					trans.removeElementAt(i);
					for (int j = 0; j < trans.size();) {
						EbusMaskSync e_obj1 = (EbusMaskSync)trans.elementAt(j);
						if ((tabcontrolNr != 0)&&(tabcontrolNr == e_obj1.tabcontrolNr)) {
							if (e_obj1.object != null) {
								synchronized (e_obj1.object) {
									{
										e_obj1.object.returnCode = returnCode;
										e_obj1.object.notifyAll();
									}
								}
							}
							trans.removeElementAt(j);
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
	public Object __display(int maskNr, int id, int mode) {
		switch (maskNr) {
			case 1 :
				return displayMask1(id, mode);
			case 2 :
				return displayMask5(id, mode);
			case 3 :
				return displayFieldValues(id, mode);
			case 4 :
				return refreshFields(id, mode);
			case 5 :
				return fetchOrDisplay(id, mode);
			case 6 :
				return transferMask16Fields(id, mode);
			case 7 :
				return transferLookAndFeelFields(id, mode);
			case 8 :
				return transferLogFileFields(id, mode);
			case 9 :
				return displayValues(id, mode);
		}
		return null;
	}

	private void redisplayActive() {
		switch (currentMask) {
			case 1 :
				displayMask1(0, 2);
				break;
			case 2 :
				displayMask5(0, 2);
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
	public void __setValue(int maskNr, int id, String value) {
		switch (maskNr) {
			case 1 :
				setMask1Value(id, value);
				break;
			case 5 :
				setMask5Value(id, value);
				break;
			case 10 :
				setFieldString(id, value);
				break;
			case 11 :
				setFieldValue(id, value);
				break;
			case 15 :
				applySetting(id, value);
				break;
			case 16 :
				storeValue(id, value);
				break;
			case 20 :
				setLookAndFeelValue(id, value);
				break;
			case 25 :
				setLogFileValue(id, value);
				break;
			case 30 :
				setSettingsValue(id, value);
				break;
		}
	}

	// Shows a mask and, when wait is set, blocks until it is closed and restores the previous mask state
	private int runAndWait(boolean wait, int maskNr, int syncId, int startOption) {
		EbusSyncObject object = new EbusSyncObject(syncId, wait);
		int oldMask = this.currentMask;
		int oldEbmoNr = this.activeMask;
		int oldDisplayAll = ebusmain.displayAll;
		int oldFenr = ebusmain.e_fenr;
		int oldMnr = ebusmain.mnr;
		ebusmain.displayAll = 0;
		ebusmain.nodisplay = 0;
		maskStartMode = 0;
		selectedRow = -1;
		try {
			synchronized (object) {
				__masken(maskNr, object, 0, 0, startOption);
				if (!wait)
					return 1;
				object.wait();
			}
			this.currentMask = oldMask;
			this.activeMask = oldEbmoNr;
			ebusmain.displayAll = oldDisplayAll;
			ebusmain.e_fenr = oldFenr;
			ebusmain.mnr = oldMnr;
		} catch (Exception e) {
			ebus.exception(e);
		}
		return object.returnCode;
	}

	// Creates the tab control only once
	private int createTabcon(int eb_calling_window) {
		int rc = 0;
		double number = 0.0;
		String text = "";
		int count = 0;
		if (count121 == 1L) {
			jumpFlag = 0;
			if (jumpFlag == 0)
				return 1;
		}
		count121 = 1L;
		value122 = ebusmain.eb_tabcon_headersize;
		ebusmain.eb_tabcon_headersize = 1.5;
		value123 = ebusmain.eb_push_depth;
		ebusmain.eb_push_depth = 1;
		ebusmain.eb_tabcon_bitmapmode = 1;
		count124 = ebus.__tabcon(self, currentMask, handle, this, 1, 0, -1, 0, 3.0, 2.0, 17.0, 77.0, -1, "2;3;5;7;9;8");
		if (count124 != 0L) {
			errorMessage = ebus.getString("Fehler") + ebusmain.__str(1, count124);
			if (__macros(69, eb_calling_window) == -1)
				return -1;
		}
		ebusmain.eb_tabcon_headersize = value122;
		ebusmain.eb_push_depth = (int)value123;
		aborted = true;
		if (aborted)
			return -1;
		return 1;
	}

	private int showErrorBox(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		ebusmain.wy = 0.0;
		ebusmain.wx = 0.0;
		int answer;
		count124 = (answer = 999 + ebusmain.__mesbox(this, 1, 0, handle, "", errorMessage, ebus.getString("&OK"), "1", ";",
				ebus.getString("ebusstop.gif"), 0, 1, 2, 1.0, 1.5, 10, 5, 5, 1, 0, 0, 0, -1, -1, -1)) - 999;
		if (answer == 0) {
			jumpFlag = 1;
			nextMask = -1;
			return -1;
		}
		int choice = 0;
		return 1;
	}

	private int sendEscapeWithFlag(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		count126 = 1L;
		ebusmain.__ungetchar(eb_calling_window, this, 0, ebusmain.e_esc, 0);
		return 1;
	}

	private int sendEscape(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		ebusmain.__ungetchar(eb_calling_window, this, 0, ebusmain.e_esc, 0);
		return 1;
	}

	private int chooseFixedFont(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text127 = "";
		count128 = (int)fontHeight;
		EbusChooseFontRetcode retcode = ebusmain.__choosefont(1, fixedFontName, text127, (int)count128);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			fixedFontName = retcode.fontname;
			text127 = retcode.fontstyle;
			count128 = retcode.fontsize;
		}
		__display(2, 1, 0);
		return 1;
	}

	private int chooseProportionalFont(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text127 = "";
		count128 = (int)fontHeight;
		EbusChooseFontRetcode retcode = ebusmain.__choosefont(1, propFontName, text127, (int)count128);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			propFontName = retcode.fontname;
			text127 = retcode.fontstyle;
			count128 = retcode.fontsize;
		}
		__display(2, 4, 0);
		return 1;
	}

	private int chooseMenuFont(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text127 = "";
		if (ebusmain.__vgl(menuFontBold, 1, ebusmain.__chr(ebusmain.eb_check_y)))
			text127 = text127 + ebus.getString("fett");
		if (ebusmain.__vgl(menuFontItalic, 1, ebusmain.__chr(ebusmain.eb_check_y)))
			text127 = text127 + ebus.getString("kursiv");
		count128 = (int)menuFontHeight;
		EbusChooseFontRetcode retcode = ebusmain.__choosefont(1, menuFontName, text127, (int)count128);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			menuFontName = retcode.fontname;
			text127 = retcode.fontstyle;
			count128 = retcode.fontsize;
		}
		menuFontHeight = count128;
		if (ebusmain.__inst(1, text127, ebus.getString("fett")) > 0)
			menuFontBold = ebusmain.__chr(ebusmain.eb_check_y);
		else
			menuFontBold = ebusmain.__chr(ebusmain.eb_check_n);
		if (ebusmain.__inst(1, text127, ebus.getString("kursiv")) > 0)
			menuFontItalic = ebusmain.__chr(ebusmain.eb_check_y);
		else
			menuFontItalic = ebusmain.__chr(ebusmain.eb_check_n);
		__displayAll(0);
		return 1;
	}

	private int setText22ToS(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = ebus.getString("S");
		__displayAll(0);
		return 1;
	}

	private int setText22ToA(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = ebus.getString("A");
		__displayAll(0);
		return 1;
	}

	private int setText22To1(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = "1";
		__displayAll(0);
		return 1;
	}

	private int setText22To2(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = "2";
		__displayAll(0);
		return 1;
	}

	private int setText22To3(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = "3";
		__displayAll(0);
		return 1;
	}

	private int setText22To4(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = "4";
		__displayAll(0);
		return 1;
	}

	private int setText22To5(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text22 = "5";
		__displayAll(0);
		return 1;
	}

	private int setText23ToS(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text23 = ebus.getString("S");
		__displayAll(0);
		return 1;
	}

	private int setText23ToA(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text23 = ebus.getString("A");
		__displayAll(0);
		return 1;
	}

	private int setText23To1(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text23 = "1";
		__displayAll(0);
		return 1;
	}

	private int setText23To2(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text23 = "2";
		__displayAll(0);
		return 1;
	}

	private int setText23To3(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text23 = "3";
		__displayAll(0);
		return 1;
	}

	private int setText29ToS(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text29 = ebus.getString("S");
		__displayAll(0);
		return 1;
	}

	private int setText29ToA(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text29 = ebus.getString("A");
		__displayAll(0);
		return 1;
	}

	private int setText29To1(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text29 = "1";
		__displayAll(0);
		return 1;
	}

	private int setText29To2(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text29 = "2";
		__displayAll(0);
		return 1;
	}

	private int setText29To3(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		text29 = "3";
		__displayAll(0);
		return 1;
	}

	private int openHighlightMenu(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		ebusmain.wy = 0.0;
		ebusmain.wx = 0.0;
		if (runAndWait(true, 4, 0, -1) == -1)
			return -1;
		return 1;
	}

	private int requestExit(int eb_calling_window) {
		int rc = 0;
		int count = 0;
		aborted = true;
		if (aborted)
			return -1;
		return 1;
	}

	// Checks that the colour component of the current input field does not exceed 255.
	private int validateColorValue(int eb_calling_window) {
		int state = 0;
		while (state >= 0) {
			if (state == 0) {
				value130 = ebusmain.e_fenr;
				if (value130 == 1.0) {
					if (value41 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(70, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 2.0) {
					if (value42 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(70, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 3.0) {
					if (value43 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(70, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 4.0) {
					if (value44 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(71, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 5.0) {
					if (value45 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(71, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 6.0) {
					if (value46 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(71, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 7.0) {
					if (value47 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(72, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 8.0) {
					if (value48 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(72, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 9.0) {
					if (value49 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(72, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 10.0) {
					if (value50 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(73, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 11.0) {
					if (value51 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(73, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 12.0) {
					if (value52 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(73, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 13.0) {
					if (value53 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(74, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 14.0) {
					if (value54 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(74, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 15.0) {
					if (value55 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(74, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 16.0) {
					if (value56 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 17.0) {
					if (value57 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 18.0) {
					if (value58 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 19.0) {
					if (value59 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 20.0) {
					if (value60 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 21.0) {
					if (value61 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 23.0) {
					if (value64 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 24.0) {
					if (value65 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 25.0) {
					if (value66 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 26.0) {
					if (value67 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 27.0) {
					if (value68 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, eb_calling_window) == -1) {
						return -1;
					}
				}
				else if (value130 == 28.0) {
					if (value69 > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, eb_calling_window) == -1) {
						return -1;
					}
				}
				jumpFlag = 0;
				if (jumpFlag == 0) {
					return 1;
				}
			}
			if ((state == 0) || (state == 1)) {
				errorMessage = ebus.getString("Größter zulässiger Wert ist 255.");
				if (__macros(69, eb_calling_window) == -1) {
					return -1;
				}
				jumpFlag = 1;
				maskStartMode = -999;
				if (jumpFlag == 1) {
					return -1;
				}
			}
			break;
		}
		return 1;
	}

	private int openFieldColorMask(int eb_calling_window) {
		ebusmain.wy = 0.0;
		ebusmain.wx = 0.0;
		if (runAndWait(true, 6, 0, -1) == -1) {
			return -1;
		}
		return 1;
	}

	private int updateMainGradient(int eb_calling_window) {
		if ((value56 == value131) && (value57 == value132)
				&& (value58 == value133) && (value59 == value134)
				&& (value60 == value135) && (value61 == value136)
				&& (count137 == count138)) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		count138 = (int) count137;
		value134 = value59;
		value135 = value60;
		value136 = value61;
		value131 = value56;
		value132 = value57;
		value133 = value58;
		count137 = 0L;
		for (loopIndex = 1L; loopIndex <= 4L; loopIndex += 1L) {
			if (ebusmain.__vgl(text62, 1, EbusStatic.substr(text63, ";", (int) loopIndex))) {
				count137 = (int) (loopIndex - 1L);
			}
		}
		count124 = ebusmain.__gr_fillrect_gradient(eb_calling_window, this, 10.0D, 53.0D, 1.9D, 5.0D,
				(int) value56, (int) value57, (int) value58,
				(int) value59, (int) value60, (int) value61,
				(int) count137, -1);
		return 1;
	}

	private int updateWindowGradient(int eb_calling_window) {
		count137 = 0L;
		for (loopIndex = 1L; loopIndex <= 4L; loopIndex += 1L) {
			if (ebusmain.__vgl(text73, 1, EbusStatic.substr(text63, ";", (int) loopIndex))) {
				count137 = (int) (loopIndex - 1L);
			}
		}
		if ((value64 == value140) && (value65 == value141)
				&& (value66 == value142) && (value67 == value143)
				&& (value68 == value144) && (value69 == value145)
				&& (count137 == count146)) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		count146 = (int) count137;
		value143 = value67;
		value144 = value68;
		value145 = value69;
		value140 = value64;
		value141 = value65;
		value142 = value66;
		count124 = ebusmain.__gr_fillrect_gradient(eb_calling_window, this, 14.0D, 53.0D, 1.9D, 5.0D,
				(int) value64, (int) value65, (int) value66,
				(int) value67, (int) value68, (int) value69,
				(int) count137, -1);
		return 1;
	}

	private int chooseMarkerColor(int eb_calling_window) {
		tempRed = (int) value41;
		tempGreen = (int) value42;
		tempBlue = (int) value43;
		colorDialogTitle = ebus.getString("Farbe Markierung");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value41 = tempRed;
		value42 = tempGreen;
		value43 = tempBlue;
		__displayAll(0);
		if (__macros(70, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseHighlightColor(int eb_calling_window) {
		tempRed = (int) value44;
		tempGreen = (int) value45;
		tempBlue = (int) value46;
		colorDialogTitle = ebus.getString("Farbe Hervorhebung");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value44 = tempRed;
		value45 = tempGreen;
		value46 = tempBlue;
		__displayAll(0);
		if (__macros(71, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseMainWindowColor(int eb_calling_window) {
		tempRed = (int) value47;
		tempGreen = (int) value48;
		tempBlue = (int) value49;
		colorDialogTitle = ebus.getString("Farbe Mainwindow");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value47 = tempRed;
		value48 = tempGreen;
		value49 = tempBlue;
		__displayAll(0);
		if (__macros(72, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseWindowColor(int eb_calling_window) {
		tempRed = (int) value50;
		tempGreen = (int) value51;
		tempBlue = (int) value52;
		colorDialogTitle = ebus.getString("Farbe Window");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value50 = tempRed;
		value51 = tempGreen;
		value52 = tempBlue;
		__displayAll(0);
		if (__macros(73, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseSelectColor(int eb_calling_window) {
		tempRed = (int) value53;
		tempGreen = (int) value54;
		tempBlue = (int) value55;
		colorDialogTitle = ebus.getString("Farbe SELECT/SELECTA");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value53 = tempRed;
		value54 = tempGreen;
		value55 = tempBlue;
		__displayAll(0);
		if (__macros(74, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseMainGradientStartColor(int eb_calling_window) {
		tempRed = (int) value56;
		tempGreen = (int) value57;
		tempBlue = (int) value58;
		colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value56 = tempRed;
		value57 = tempGreen;
		value58 = tempBlue;
		__displayAll(0);
		if (__macros(28, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseMainGradientEndColor(int eb_calling_window) {
		tempRed = (int) value59;
		tempGreen = (int) value60;
		tempBlue = (int) value61;
		colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value59 = tempRed;
		value60 = tempGreen;
		value61 = tempBlue;
		__displayAll(0);
		if (__macros(28, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseWindowGradientStartColor(int eb_calling_window) {
		tempRed = (int) value64;
		tempGreen = (int) value65;
		tempBlue = (int) value66;
		colorDialogTitle = ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value64 = tempRed;
		value65 = tempGreen;
		value66 = tempBlue;
		__displayAll(0);
		if (__macros(29, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseWindowGradientEndColor(int eb_calling_window) {
		tempRed = (int) value67;
		tempGreen = (int) value68;
		tempBlue = (int) value69;
		colorDialogTitle = ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			jumpFlag = 0;
			if (jumpFlag == 0) {
				return 1;
			}
		}
		value67 = tempRed;
		value68 = tempGreen;
		value69 = tempBlue;
		__displayAll(0);
		if (__macros(29, eb_calling_window) == -1) {
			return -1;
		}
		return 1;
	}

    //---G----Anfang-definitionen-----------------------------------------------------------------------------------------------
    // Prüft, ob der Farbwert des aktuellen Feldes höchstens 255 ist
    
    private int checkColorLimits(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        while (step >= 0) {
        if (step==0) {
        value130=ebusmain.e_fenr;
        if (value130==1.0) {
        if (value77>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(75, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==2.0) {
        if (value78>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(75, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==3.0) {
        if (value79>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(75, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==4.0) {
        if (value80>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(76, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==5.0) {
        if (value81>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(76, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==6.0) {
        if (value82>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(76, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==7.0) {
        if (value83>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(77, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==8.0) {
        if (value84>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(77, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==9.0) {
        if (value85>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(77, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==10.0) {
        if (value86>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(78, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==11.0) {
        if (value87>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(78, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==12.0) {
        if (value88>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(78, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==13.0) {
        if (value89>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(79, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==14.0) {
        if (value90>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(79, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==15.0) {
        if (value91>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(79, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==16.0) {
        if (value92>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==17.0) {
        if (value93>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==18.0) {
        if (value94>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==19.0) {
        if (value151>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==20.0) {
        if (value152>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==21.0) {
        if (value153>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==22.0) {
        if (value98>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==23.0) {
        if (value99>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==24.0) {
        if (value100>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==25.0) {
        if (value101>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==26.0) {
        if (value102>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==27.0) {
        if (value103>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==28.0) {
        if (value104>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(82, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==29.0) {
        if (value105>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(82, eb_calling_window)==-1) {
        return -1;
        }}
        } else if (value130==30.0) {
        if (value106>255.0) {
        step = 1;  // Sprung
        continue;
        } else {
        if (__macros(82, eb_calling_window)==-1) {
        return -1;
        }}
        }
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        }
        if (step==0 || step==1) {  // Sprungadresse
        int unusedValue = 0;
        errorMessage=ebus.getString("Größter zulässiger Wert ist 255.");
        if (__macros(69, eb_calling_window)==-1) {  // Block - Message
        return -1;
        }
        jumpFlag=1;
        maskStartMode=-999;
        if (jumpFlag==1) {
        return -1;
        } else {
        }
        }
        break;
        }  // Schleifenende
        return 1;
    }

    // Farbdialog für die Textfarbe der Buttons
    
    private int chooseButtonTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value77;
        tempGreen= (int)value78;
        tempBlue= (int)value79;
        colorDialogTitle=ebus.getString("Textfarbe Button");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value77=tempRed;
        value78=tempGreen;
        value79=tempBlue;
        __displayAll(0);
        if (__macros(75, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe der Checkboxen
    
    private int chooseCheckboxTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value80;
        tempGreen= (int)value81;
        tempBlue= (int)value82;
        colorDialogTitle=ebus.getString("Textfarbe Checkbox");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value80=tempRed;
        value81=tempGreen;
        value82=tempBlue;
        __displayAll(0);
        if (__macros(76, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe der Radiobuttons
    
    private int chooseRadioTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value83;
        tempGreen= (int)value84;
        tempBlue= (int)value85;
        colorDialogTitle=ebus.getString("Textfarbe Radiobutton");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value83=tempRed;
        value84=tempGreen;
        value85=tempBlue;
        __displayAll(0);
        if (__macros(77, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe der Comboboxen
    
    private int chooseComboTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value86;
        tempGreen= (int)value87;
        tempBlue= (int)value88;
        colorDialogTitle=ebus.getString("Textfarbe Combobox");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value86=tempRed;
        value87=tempGreen;
        value88=tempBlue;
        __displayAll(0);
        if (__macros(78, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe der Listboxen
    
    private int chooseListTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value89;
        tempGreen= (int)value90;
        tempBlue= (int)value91;
        colorDialogTitle=ebus.getString("Textfarbe Listbox");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value89=tempRed;
        value90=tempGreen;
        value91=tempBlue;
        __displayAll(0);
        if (__macros(79, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe gesperrter Eingabefelder
    
    private int chooseDisabledTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value92;
        tempGreen= (int)value93;
        tempBlue= (int)value94;
        colorDialogTitle=ebus.getString("Textfarbe gesperrte Eingabefelder");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value92=tempRed;
        value93=tempGreen;
        value94=tempBlue;
        __displayAll(0);
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Hintergrundfarbe gesperrter Eingabefelder
    
    private int chooseDisabledBackColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value95;
        tempGreen= (int)value96;
        tempBlue= (int)value97;
        colorDialogTitle=ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value95=tempRed;
        value96=tempGreen;
        value97=tempBlue;
        __displayAll(0);
        if (__macros(80, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe der Eingabefelder
    
    private int chooseInputTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value98;
        tempGreen= (int)value99;
        tempBlue= (int)value100;
        colorDialogTitle=ebus.getString("Textfarbe Eingabefelder");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value98=tempRed;
        value99=tempGreen;
        value100=tempBlue;
        __displayAll(0);
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Hintergrundfarbe der Eingabefelder
    
    private int chooseInputBackColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value101;
        tempGreen= (int)value102;
        tempBlue= (int)value103;
        colorDialogTitle=ebus.getString("Hintergrundfarbe Eingabefelder");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value101=tempRed;
        value102=tempGreen;
        value103=tempBlue;
        __displayAll(0);
        if (__macros(81, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Farbdialog für die Textfarbe der Maskentexte
    
    private int chooseMaskTextColor(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        tempRed= (int)value104;
        tempGreen= (int)value105;
        tempBlue= (int)value106;
        colorDialogTitle=ebus.getString("Textfarbe Maskentexte");
        EbusChooseColorRetcode retcode;
        retcode = ebusmain.__choosecolor(colorDialogTitle,(int)tempRed, (int)tempGreen, (int)tempBlue);
        colorDialogResult = retcode.returnCode;
        if (retcode.returnCode != 0) {
        tempRed = retcode.red;
        tempGreen = retcode.green;
        tempBlue = retcode.blue;
        }
        if (colorDialogResult==0L) {  // Dialog abgebrochen
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        value104=tempRed;
        value105=tempGreen;
        value106=tempBlue;
        __displayAll(0);
        if (__macros(82, eb_calling_window)==-1) {
        return -1;
        }
        return 1;
    }

    // Abhängige Checkbox setzen und Feld 3 sperren bzw. freigeben
    
    private int updateCheckState(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        if (ebusmain.__vgl(text109, 1, ebusmain.__chr(ebusmain.eb_check_n))) {
        text110=ebusmain.__chr(ebusmain.eb_check_n);
        __display(7, 3, 0);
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

    private int handleSourceCheck(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        if (count154==1L) {
        count154=0L;
        if (__macros(83, eb_calling_window)==-1) {
        return -1;
        }
        if (ebusmain.__get_source_mnr(maskNumbers, ebusmain.mnr)!= 25) {
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        jumpFlag=1;
        nextMask=8;
        maskStartMode=3;
        if (activeMask!= nextMask) {
        __masken(8, null, 1, 0, -1);
        }
        if (jumpFlag==1) {
        return -1;
        } else {
        }
        } else {
        }
        return 1;
    }

    // Log-Datei löschen
    
    private int deleteLogFile(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        text155=ebusmain.__get_file_from_client(text113, 0);
        if (ebusmain.__vgl(text155, 1, "")) {
        errorMessage=ebus.getString("Die Log-Datei existiert nicht.");
        if (__macros(69, eb_calling_window)==-1) {  // Block - Message
        return -1;
        }
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        // Destruktiv
        synchronized(ebusmain.ok_sync) {
        ebusmain.__kill(text113);
        ebusmain.okMap_put();
        }  // end synchronized
        if (ebusmain.okMap_getOk1()!= 0) {
        errorMessage=ebus.getString("Fehler")+ebusmain.__str(1, ebusmain.okMap_getOk1())+ebus.getString(" beim Löschen der Log-Datei: ")+ebusmain.e_errortext;
        if (__macros(69, eb_calling_window)==-1) {  // Block - Message
        return -1;
        }
        jumpFlag=0;
        if (jumpFlag==0) {
        return 1;
        } else {
        }
        } else {
        }
        text114="";
        __display(8, 3, 0);
        errorMessage=ebus.getString("Die Log-Datei wurde gelöscht.");
        if (__macros(69, eb_calling_window)==-1) {  // Block - Message
        return -1;
        }
        return 1;
    }

    // Cursor ans Ende des Log-Datei-Textes setzen
    
    private int setCursorToLogEnd(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        ebusmain.__setcol(text114.length());
        return 1;
    }

    // Zweite Listbox an die erste angleichen
    
    private int onListboxChangeA(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        if (ebusmain.e_listbox_change>=3 && ebusmain.e_listbox_change<=6 && ebusmain.__vgl(text115, 1, languageNames[1])) {
        text117=countryNames[1];
        __display(9, 2, 0);
        }
        return 1;
    }

    // Erste Listbox an die zweite angleichen
    
    private int onListboxChangeB(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        if (ebusmain.e_listbox_change>=3 && ebusmain.e_listbox_change<=6 && ebusmain.__vgl(text117, 1, countryNames[1])) {
        text115=languageNames[1];
        __display(9, 1, 0);
        }
        return 1;
    }

    // Gespeicherte Selecteinstellungen löschen
    
    private int resetSavedSelections(int eb_calling_window) {  // Local
        int unusedA = 0;
        int step = 0;
        ebusmain.__reset_select();
        errorMessage=ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
        if (__macros(69, eb_calling_window)==-1) {  // Block - Message
        return -1;
        }
        return 1;
    }

  private int initConfig(int eb_calling_window) {
    int number = 0;
    String s = "";
    int z = 0;

    text74 = ebus.getString("rot");
    text75 = ebus.getString("gr\u00fcn");
    text76 = ebus.getString("blau");
    text111 = ebus.getString("Tooltip-Anzeige nach");
    if (__macros(84, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(85, eb_calling_window) == -1) {
      return -1;
    }
    text158 = ebusmain.__get_data_string(ebus.getString("LOCALE"));
      text159 = text158;
      text160 = EbusStatic.substr(text158, ",", 1);
      text161 = EbusStatic.substr(text158, ",", 2);
      if ( (ebusmain.__isspace(text160)!=0 && ebusmain.__isspace(text161)!=0) || ebusmain.multilang_fl == 0 ) {
      text115 = languageNames[1];
      text117 = countryNames[1];
    }
    else {
      for (loopIndex = 1L; loopIndex <= count162; loopIndex++) {
        if (ebusmain.__vgl(text160, 1, ebusmain.__left(languageNames[(int)loopIndex], 2)) == true) {
          text115 = languageNames[(int)loopIndex];
        }
      }
      for (loopIndex = 1L; loopIndex <= count163; loopIndex++) {
        if (ebusmain.__vgl(text161, 1, ebusmain.__left(countryNames[(int)loopIndex], 2)) == true) {
          text117 = countryNames[(int)loopIndex];
        }
      }
    }

    count121 = 0;
    text2 = ebus.getString("ausw\u00e4hlen");
    text5 = ebus.getString("ausw\u00e4hlen");
    text9 = ebus.getString("ausw\u00e4hlen");
    value112=ebusmain.eb_tooltip_delay;
    text164 = ebusmain.__get_current_lookandfeel();
    text107 = ebusmain.__get_current_lookandfeel();
    text108 = ebusmain.__get_lookandfeels();
    text70 = ebus.getString("von");
    text71 = ebus.getString("nach");
    text72 = ebus.getString("Richtung");
    text63 = ebus.getString("von links oben nach rechts unten");
    count165 = 1;
text63 = text63+ ";";
    count165 = 1;
text63 = text63+ ebus.getString("von links nach rechts");
    count165 = 1;
text63 = text63+ ";";
    count165 = 1;
text63 = text63+ ebus.getString("von oben nach unten");
    count165 = 1;
text63 = text63+ ";";
    count165 = 1;
text63 = text63+ ebus.getString("von rechts oben nach links unten");

    count166 = ebusmain.__get_processtime();
    text113 = ebusmain.__get_data_string(ebus.getString("LOGFILE"));
    count167 = ebusmain.__get_processtime();
    count168 = ebusmain.__get_data(ebus.getString("EBCONFIG_STYLES"));
    count169 = ebusmain.__get_data(ebus.getString("EBCONFIG_CONTROLS"));
    count170 = ebusmain.__get_data(ebus.getString("EBCONFIG_COLORS"));
    count171 = ebusmain.__get_data(ebus.getString("EBCONFIG_ICONS"));
    count172 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTHEIGHT"));
    count173 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTWIDTH"));
    count174 = ebusmain.__get_data(ebus.getString("EBCONFIG_FIXEDFONTWIDTH"));
    count175 = ebusmain.__get_data(ebus.getString("EBCONFIG_FIELDFONT"));
    count176 = ebusmain.__get_data(ebus.getString("EBCONFIG_MENUFONT"));
    count177 = ebusmain.__get_data(ebus.getString("EBCONFIG_TEXTFONT"));
    count178 = ebusmain.__get_data(ebus.getString("EBCONFIG_SELECTFONT"));
    if ( (count168==0 && count169==0 && count170==0 && count171==0) ) {
      errorMessage = ebus.getString("Die Konfigurationsmaske ist gesperrt.");
      if (__macros(69, eb_calling_window) == -1) {
        return -1;
      }
      aborted = true;
      if (aborted) {
        return -1;
      }
    }
    count124 = ebusmain.__activate(this.handle, 0, "", 0);
    if (__macros(86, eb_calling_window) == -1) {
      return -1;
    }
    count179 = ebusmain.button_fl;
    ebusmain.__setSwitch(eb_calling_window, this,124, 0);
    count180 = ebusmain.checkfields_fl;
    ebusmain.__setSwitch(eb_calling_window, this,139, 0);
    count181 = ebusmain.border_fl;
    ebusmain.__setSwitch(eb_calling_window, this,153, 1);
    count182 = ebusmain.no_fl;
    ebusmain.__setSwitch(eb_calling_window, this,109, 0);
    if (ebusmain.fieldmark_fl == 1) {
      text32 = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      text32 = ebusmain.__chr(ebusmain.eb_check_n);
    }
    count126 = 0;
    value130 = ebusmain.eb_tabcon;
    if ( value130==1) {
      text31 = "1";
    }
    else if ( value130==2) {
      text31 = "2";
    }
    else if ( value130==3) {
      text31 = "3";
    }
    else if ( value130==4) {
      text31 = "4";
    }
    else {
      text31 = "1";
    }
    if (ebusmain.eb_icon_type == 2) {
      text110 = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      text110 = ebusmain.__chr(ebusmain.eb_check_n);
    }
    if (ebusmain.eb_icon_type == 1 ||
        ebusmain.eb_icon_type == 2) {
      text109 = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      text109 = ebusmain.__chr(ebusmain.eb_check_n);
    }
    if (ebusmain.eb_center == 1) {
      text119 = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      text119 = ebusmain.__chr(ebusmain.eb_check_n);
    }
    if (ebusmain.eb_save_select == 1) {
      text120 = ebusmain.__chr(ebusmain.eb_check_y);
    }
    else {
      text120 = ebusmain.__chr(ebusmain.eb_check_n);
    }
    ebusmain.eb_box_style = -1;
    value183 = ebusmain.eb_box_extent_verti;
    ebusmain.eb_box_extent_verti = 0.4;
    boxExtentHorizontal = ebusmain.eb_box_extent_hori;
    ebusmain.eb_box_extent_hori = 0.5;
    pushName = ebusmain.eb_push_name;
    radioName = ebusmain.eb_radio_name;
    checkName = ebusmain.eb_check_name;
    displayMode = ebusmain.eb_displaymode;
    ebusmain.eb_displaymode = 0;
    if (__macros(87, eb_calling_window) == -1) {
      return -1;
    }
    count189 = ebusmain.eb_hilitemode;
    String lastmakro = ebusmain.__getmacros(onKey, 1);
    count165 = ebusmain.__putmacros(eb_calling_window, this, onKey, this.handle, "", 1);
    ebusmain.__setOnEvent(eb_calling_window, 180, this.handle, ebusSubProgNr, 88, "");
    ebusmain.wy = (double)0;
    ebusmain.wx = (double)0;
    if (runAndWait(true, 1, 0,-1) == -1) {
      return -1;
    }
    count165 = ebusmain.__putmacros(eb_calling_window, this, onKey, this.handle, lastmakro, 1);
    if (__macros(89, eb_calling_window) == -1) {
      return -1;
    }
    text114 = "";
    fileContent = "";
    if (count126==1) {
      if (__macros(90, eb_calling_window) == -1) {
        return -1;
      }
      if (ebusmain.__vgl(text159, 4, localeString) == true) {
        text155 = ebus.getString("Die ge\u00e4nderten Einstellungen f\u00fcr Sprache und Land werden erst beim n\u00e4chsten Programmstart wirksam.");
        ebusmain.wy = (double)0;
        ebusmain.wx = (double)0;
        int boxResult;
        // the box result is kept offset by 999, callResult gets the plain value
        count124 = (boxResult = 999 +
                        ebusmain.__mesbox(this,
                                          1,
                                          0,
                                          this.handle,
                                          ebus.getString("Achtung"),
                                          text155,
                                          ebus.getString("&OK"),
                                          "1",
                                          ";",
                                          ebus.getString("ebusstop.gif"),
                                          0,
                                          1,
                                          2,
                                          1.0,
                                          1.5,
                                          10,
                                          5,
                                          5,
                                          1,
                                          0,
                                          0,
                                          0,
                                          -1,
                                          -1,
                                          -1))
           - 999;
        if (boxResult == 0) {
          jumpFlag = 1;
          nextMask = -1;
          return( -1);
        }
        z = 0;
      }
    }
    aborted = true;
    if (aborted) {
      return -1;
    }
    return 1;
  }

  private int activateTabs(int eb_calling_window) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    if (count168 == 0) {
      count124 = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (count169 == 0) {
      count124 = ebusmain.__activateTabcon(0, 3, 0);
    }
    if (count170 == 0) {
      count124 = ebusmain.__activateTabcon(0, 5, 0);
    }
    if (count171 == 0) {
      count124 = ebusmain.__activateTabcon(0, 7, 0);
    }
    return 1;
  }

  private int enableMaskFields(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (count169 == 0) {
      count124 = ebusmain.__activateTabcon(0, 3, 0);
    }
    if (count170 == 0) {
      count124 = ebusmain.__activateTabcon(0, 5, 0);
    }
    if (count171 == 0) {
      count124 = ebusmain.__activateTabcon(0, 7, 0);
    }
    if (count168 == 0) {
      if (count169 == 1) {
        count124 = ebusmain.__activateTabcon(2, 3, 0);
      }
      else if (count170 == 0) {
        count124 = ebusmain.__activateTabcon(2, 5, 0);
      }
      else {
        count124 = ebusmain.__activateTabcon(2, 7, 0);
      }
    }
    if (this.count172 == 0) {
      if(maske5!=null) maske5.enableField(0, 6);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 6);
    }
    if (this.count173 == 0) {
      if(maske5!=null) maske5.enableField(0, 7);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 7);
    }
    if (this.count174 == 0) {
      if(maske5!=null) maske5.enableField(0, 3);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 3);
    }
    if (this.count175 == 0) {
      if(maske5!=null) maske5.enableField(0, 11);
      if(maske5!=null) maske5.enableField(0, 12);
      if(maske5!=null) maske5.enableField(0, 13);
      if(maske5!=null) maske5.enableField(0, 14);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 11);
      if(maske5!=null) maske5.enableField(1, 12);
      if(maske5!=null) maske5.enableField(1, 13);
      if(maske5!=null) maske5.enableField(1, 14);
    }
    if (this.count177 == 0) {
      if(maske5!=null) maske5.enableField(0, 15);
      if(maske5!=null) maske5.enableField(0, 16);
      if(maske5!=null) maske5.enableField(0, 17);
      if(maske5!=null) maske5.enableField(0, 18);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 15);
      if(maske5!=null) maske5.enableField(1, 16);
      if(maske5!=null) maske5.enableField(1, 17);
      if(maske5!=null) maske5.enableField(1, 18);
    }
    if (this.count178 == 0) {
      if(maske5!=null) maske5.enableField(0, 19);
      if(maske5!=null) maske5.enableField(0, 20);
      if(maske5!=null) maske5.enableField(0, 21);
      if(maske5!=null) maske5.enableField(0, 22);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 19);
      if(maske5!=null) maske5.enableField(1, 20);
      if(maske5!=null) maske5.enableField(1, 21);
      if(maske5!=null) maske5.enableField(1, 22);
    }
    if (this.count176 == 0) {
      if(maske5!=null) maske5.enableField(0, 8);
      if(maske5!=null) maske5.enableField(0, 10);
      if(maske5!=null) maske5.enableField(0, 23);
      if(maske5!=null) maske5.enableField(0, 24);
      if(maske5!=null) maske5.enableField(0, 9);
    }
    else {
      if(maske5!=null) maske5.enableField(1, 8);
      if(maske5!=null) maske5.enableField(1, 10);
      if(maske5!=null) maske5.enableField(1, 23);
      if(maske5!=null) maske5.enableField(1, 24);
      if(maske5!=null) maske5.enableField(1, 9);
    }
    return 1;
  }

  private int clearEbusNames(int eb_calling_window) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = "";
    ebusmain.eb_radio_name = "";
    ebusmain.eb_check_name = "";
    return 1;
  }

  private int activateStylesTab(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (count168 == 0) {
      count124 = ebusmain.__activateTabcon(0, 2, 0);
    }
    return 1;
  }

  private int restoreNames(int eb_calling_window) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    return 1;
  }

  private int runMacroSet(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (count168 == 0) {
      count124 = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (__macros(70, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(71, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(72, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(73, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(74, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(28, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(29, eb_calling_window) == -1) {
      return -1;
    }
    return 1;
  }

  private int runMacroGroup(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (__macros(75, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(76, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(77, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(81, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(78, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(79, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(80, eb_calling_window) == -1) {
      return -1;
    }
    if (__macros(82, eb_calling_window) == -1) {
      return -1;
    }
    return 1;
  }

  private int restoreNamesCopy(int eb_calling_window) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    return 1;
  }

  private int activateStylesTabAlt(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (count168 == 0) {
      count124 = ebusmain.__activateTabcon(0, 2, 0);
    }
    return 1;
  }

  private int restoreNamesAndClear(int eb_calling_window) {
    int number = 0;
    int z = 0;

    ebusmain.eb_push_name = pushName;
    ebusmain.eb_radio_name = radioName;
    ebusmain.eb_check_name = checkName;
    text114 = "";
    count154 = 1;
    return 1;
  }

  private int activateTabAndEnableMulti(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (count168 == 0) {
      count124 = ebusmain.__activateTabcon(0, 2, 0);
    }
    if (ebusmain.multilang_fl == 0) {
      if(maske30!=null) maske30.enableField(0, 1);
      if(maske30!=null) maske30.enableField(0, 2);
    }
    return 1;
  }

  private int drawMarkBgSample(int eb_calling_window) {
    int number = 0;
    int z = 0;

    // nothing to redraw while the colour is unchanged
    if (value41 == markBgRed && value42 == markBgGreen && value43 == markBgBlue) {
      jumpFlag = 0;
      if (jumpFlag == 0) {
        return 1;
      }
    }
    markBgRed = value41;
    markBgGreen = value42;
    markBgBlue = value43;
    count124 = ebusmain.__gr_fillrect(eb_calling_window, this, 3.0, 53.0, 1.0, 5.0, (int)value41, (int)value42, (int)value43, -1);
    return 1;
  }

  private int drawHiliteBgSample(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (value44 == hiliteBgRed && value45 == hiliteBgGreen && value46 == hiliteBgBlue) {
      jumpFlag = 0;
      if (jumpFlag == 0) {
        return 1;
      }
    }
    hiliteBgRed = value44;
    hiliteBgGreen = value45;
    hiliteBgBlue = value46;
    count124 = ebusmain.__gr_fillrect(eb_calling_window, this, 4.0, 53.0, 1.0, 5.0, (int)value44, (int)value45, (int)value46, -1);
    return 1;
  }

  private int drawMainBgSample(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (value47 == mainBgRed && value48 == mainBgGreen && value49 == mainBgBlue) {
      jumpFlag = 0;
      if (jumpFlag == 0) {
        return 1;
      }
    }
    mainBgRed = value47;
    mainBgGreen = value48;
    mainBgBlue = value49;
    count124 = ebusmain.__gr_fillrect(eb_calling_window, this, 5.0, 53.0, 1.0, 5.0, (int)value47, (int)value48, (int)value49, -1);
    return 1;
  }

  private int drawWindowBgSample(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (value50 == value201 && value51 == value202 && value52 == value203) {
      jumpFlag = 0;
      if (jumpFlag == 0) {
        return 1;
      }
    }
    value201 = value50;
    value202 = value51;
    value203 = value52;
    count124 = ebusmain.__gr_fillrect(eb_calling_window, this, 6.0, 53.0, 1.0, 5.0, (int)value50, (int)value51, (int)value52, -1);
    return 1;
  }

  private int drawSelectBgSample(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (value53 == selectBgRed && value54 == selectBgGreen && value55 == selectBgBlue) {
      jumpFlag = 0;
      if (jumpFlag == 0) {
        return 1;
      }
    }
    selectBgRed = value53;
    selectBgGreen = value54;
    selectBgBlue = value55;
    count124 = ebusmain.__gr_fillrect(eb_calling_window, this, 7.0, 53.0, 1.0, 5.0, (int)value53, (int)value54, (int)value55, -1);
    return 1;
  }

  private int drawButtonTextSample(int eb_calling_window) {
    int number = 0;
    int z = 0;

    if (value77 == pushButtonTextRed && value78 == pushButtonTextGreen && value79 == pushButtonTextBlue) {
      jumpFlag = 0;
      if (jumpFlag == 0) {
        return 1;
      }
    }
    pushButtonTextRed = value77;
    pushButtonTextGreen = value78;
    pushButtonTextBlue = value79;
    ebusmain.__textcolor(eb_calling_window, this, 8, (int)value77, (int)value78, (int)value79);
    ebusmain.eb_print_style = 0;
    ebusmain.eb_print_fontheight = 1.0;
    ebusmain.__gr_cursor(eb_calling_window, this, 3.0, 56.0, -1,-1);
    ebusmain.__pra(eb_calling_window, this, -1, -1,"", 1, ebus.getString("Text"), ";");
    ebusmain.__textcolor(eb_calling_window, this, 8,  -1,  -1,  -1);
    return 1;
  }

  private int drawColorRow4(int eb_calling_window) {
    int n=0;
    int m=0;
    // nothing to redraw while the colour is unchanged
    if (value80==checkBoxTextRed && value81==checkBoxTextGreen && value82==checkBoxTextBlue) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    checkBoxTextRed=value80;
    checkBoxTextGreen=value81;
    checkBoxTextBlue=value82;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value80,(int)value81,(int)value82);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,4.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow5(int eb_calling_window) {
    int n=0;
    int m=0;
    if (value83==prevColorRed5 && value84==prevColorGreen5 && value85==prevColorBlue5) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    prevColorRed5=value83;
    prevColorGreen5=value84;
    prevColorBlue5=value85;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value83,(int)value84,(int)value85);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,5.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow6(int eb_calling_window) {
    int n=0;
    int m=0;
    if (value86==comboBoxTextRed && value87==comboBoxTextGreen && value88==comboBoxTextBlue) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    comboBoxTextRed=value86;
    comboBoxTextGreen=value87;
    comboBoxTextBlue=value88;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value86,(int)value87,(int)value88);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,6.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow7(int eb_calling_window) {
    int n=0;
    int m=0;
    if (value89==listBoxTextRed && value90==listBoxTextGreen && value91==listBoxTextBlue) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    listBoxTextRed=value89;
    listBoxTextGreen=value90;
    listBoxTextBlue=value91;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value89,(int)value90,(int)value91);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,7.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow8(int eb_calling_window) {
    int n=0;
    int m=0;
    if (value92==disabledTextRed && value93==disabledTextGreen && value94==disabledTextBlue && value95==disabledBgRed && value96==disabledBgGreen && value97==disabledBgBlue) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    disabledTextRed=value92;
    disabledTextGreen=value93;
    disabledTextBlue=value94;
    disabledBgRed=value95;
    disabledBgGreen=value96;
    disabledBgBlue=value97;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value92,(int)value93,(int)value94);
    ebusmain.__textcolor(eb_calling_window, this,14,(int)value95,(int)value96,(int)value97);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,8.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text "),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    ebusmain.__textcolor(eb_calling_window, this,14,-1,-1,-1);
    textWidth=ebusmain.__gr_len(ebus.getString("Text "),0,1.0);
    count124=ebusmain.__gr_fillrect(eb_calling_window, this,9.0,56.0,1.0,textWidth,(int)value95,(int)value96,(int)value97,-1);
    return 1;
  }

  private int drawColorRow11(int eb_calling_window) {
    int n=0;
    int m=0;
    if (value98==fieldTextRed && value99==fieldTextGreen && value100==fieldTextBlue && value101==fieldBgRed && value102==fieldBgGreen && value103==fieldBgBlue) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    fieldTextRed=value98;
    fieldTextGreen=value99;
    fieldTextBlue=value100;
    fieldBgRed=value101;
    fieldBgGreen=value102;
    fieldBgBlue=value103;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value98,(int)value99,(int)value100);
    ebusmain.__textcolor(eb_calling_window, this,14,(int)value101,(int)value102,(int)value103);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,11.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text "),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    ebusmain.__textcolor(eb_calling_window, this,14,-1,-1,-1);
    textWidth=ebusmain.__gr_len(ebus.getString("Text "),0,1.0);
    count124=ebusmain.__gr_fillrect(eb_calling_window, this,12.0,56.0,1.0,textWidth,(int)value101,(int)value102,(int)value103,-1);
    return 1;
  }

  private int drawColorRow13(int eb_calling_window) {
    int n=0;
    int m=0;
    if (value104==prevColorRed13 && value105==prevColorGreen13 && value106==prevColorBlue13) {
      jumpFlag=0;
      if (jumpFlag==0) return 1;
    }
    prevColorRed13=value104;
    prevColorGreen13=value105;
    prevColorBlue13=value106;
    ebusmain.__textcolor(eb_calling_window, this,8,(int)value104,(int)value105,(int)value106);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(eb_calling_window, this,13.0,56.0,-1,-1);
    ebusmain.__pra(eb_calling_window, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(eb_calling_window, this,8,-1,-1,-1);
    return 1;
  }

  private int loadFileToText(int eb_calling_window) {
    int n=0;
    int m=0;
    fileContent=ebusmain.__get_file_from_client(text113,0);
    count124=ebusmain.__append_text(self,8,3,fileContent,-1);
    text114=fileContent;
    return 1;
  }

  private int prependStandardEntry(int eb_calling_window) {
    int n=0;
    int m=0;
    if (__macros(91,eb_calling_window)==-1) {
      return -1;
    }
    // shift all entries up by one so the standard entry can go first
    loopIndex=(int)count162;
    while (ebusmain.__for(loopIndex,1.0,-1.0)==1) {
      languageNames[(int)(loopIndex+1L)]=languageNames[(int)loopIndex];
      loopIndex=(int)(loopIndex-1L);
    }
    count162=(int)(count162+1L);
    languageNames[1]=ebus.getString("--- standard --- ");
    text116="";
    loopIndex=1L;
    while (loopIndex<=count162) {
      text155=languageNames[(int)loopIndex];
      text116=text116+text155+";";
      loopIndex+=1L;
    }
    text116=ebusmain.__rstrip(text116,1);
    return 1;
  }

  private int prependStandardEntryAlt(int eb_calling_window) {
    int n=0;
    int m=0;
    if (__macros(92,eb_calling_window)==-1) {
      return -1;
    }
    // shift all entries up by one so the standard entry can go first
    loopIndex=(int)count163;
    while (ebusmain.__for(loopIndex,1.0,-1.0)==1) {
      countryNames[(int)(loopIndex+1L)]=countryNames[(int)loopIndex];
      loopIndex=(int)(loopIndex-1L);
    }
    count163=(int)(count163+1L);
    countryNames[1]=ebus.getString("--- standard --- ");
    text118="";
    loopIndex=1L;
    while (loopIndex<=count163) {
      text155=countryNames[(int)loopIndex];
      text118=text118+text155+";";
      loopIndex+=1L;
    }
    text118=ebusmain.__rstrip(text118,1);
    return 1;
  }

	private int loadFontAndColorSettings(int eb_calling_window) {
		int __ret_val;
		int forret;

		/* Schriften */
		propFontName = ebusmain.__get_data_string(ebus.getString("propfont"));
		fixedFontName = ebusmain.__get_data_string(ebus.getString("fixedfont"));
		fontHeight = ebusmain.__get_data(ebus.getString("fontheight"));
		fontWidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
		fixedFontWidth = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));
		menuFontName = ebusmain.__get_data_string(ebus.getString("menufont"));
		menuFontHeight = ebusmain.__get_data(ebus.getString("menufontheight"));
		count137 = ebusmain.__get_data(ebus.getString("menufontstyle"));
		menuFontBold = ebusmain.__chr(ebusmain.eb_check_n);
		menuFontItalic = ebusmain.__chr(ebusmain.eb_check_n);
		value130 = count137;
		switch ((int)value130) {
			case 1:
				menuFontBold = ebusmain.__chr(ebusmain.eb_check_y);
			
			break;
			case 2:
				menuFontItalic = ebusmain.__chr(ebusmain.eb_check_y);
			
			break;
			case 3:
				menuFontBold = ebusmain.__chr(ebusmain.eb_check_y);
				menuFontItalic = ebusmain.__chr(ebusmain.eb_check_y);
			
			break;
		
		}
		/* each font setting is a bit field: lowest bit first */
		count137 = ebusmain.__get_data(ebus.getString("fieldfont"));
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text11 = ebusmain.__chr(80);
		}
		else {
			text11 = ebusmain.__chr(70);
		}
		count137 = (int)count238;
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text12 = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			text12 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		count137 = (int)count238;
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text13 = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			text13 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		count137 = ebusmain.__get_data(ebus.getString("textfont"));
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text14 = ebusmain.__chr(80);
		}
		else {
			text14 = ebusmain.__chr(70);
		}
		count137 = (int)count238;
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text15 = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			text15 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		count137 = (int)count238;
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text16 = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			text16 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		count137 = ebusmain.__get_data(ebus.getString("selectfont"));
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text17 = ebusmain.__chr(80);
		}
		else {
			text17 = ebusmain.__chr(70);
		}
		count137 = (int)count238;
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text18 = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			text18 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		count137 = (int)count238;
		count238 = (int)(count137 / 2.0);
		if (count238 * 2 == count137) {
			text19 = ebusmain.__chr(ebusmain.eb_check_n);
		}
		else {
			text19 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		count137 = ebusmain.eb_hilitemode;
		text33 = ebusmain.__chr(ebusmain.eb_check_n);
		text34 = ebusmain.__chr(ebusmain.eb_check_n);
		text35 = ebusmain.__chr(ebusmain.eb_check_n);
		text36 = ebusmain.__chr(ebusmain.eb_check_n);
		text37 = ebusmain.__chr(ebusmain.eb_check_n);
		text38 = ebusmain.__chr(ebusmain.eb_check_n);
		text39 = ebusmain.__chr(ebusmain.eb_check_n);
		text40 = ebusmain.__chr(ebusmain.eb_check_n);
		if (ebusmain.__bit_and((int)count137, 1) == 1) {
			text33 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 2) == 2) {
			text34 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 4) == 4) {
			text35 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 8) == 8) {
			text36 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 16) == 16) {
			text37 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 32) == 32) {
			text38 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 64) == 64) {
			text39 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int)count137, 128) == 128) {
			text40 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		/* Farben */
		text155 = ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_PUSHBUTTON$")));
		text155 = EbusStatic.substr(text155, ";", 1);
		buttonTypeCode = text155;
		if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_00"))) {
			text22 = ebus.getString("A");
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_01"))) {
			text22 = "1";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_02"))) {
			text22 = "2";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_03"))) {
			text22 = "3";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_04"))) {
			text22 = "4";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_05"))) {
			text22 = "5";
		}
		else {
			text22 = ebus.getString("S");
		}
		text155 = ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_RADIOBUTTON$")));
		text155 = EbusStatic.substr(text155, ";", 1);
		buttonTypeCode = text155;
		if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_00"))) {
			text29 = ebus.getString("A");
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_01"))) {
			text29 = "1";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_02"))) {
			text29 = "2";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_03"))) {
			text29 = "3";
		}
		else {
			text29 = ebus.getString("S");
		}
		text155 = ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_CHECKBOX$")));
		text155 = EbusStatic.substr(text155, ";", 1);
		buttonTypeCode = text155;
		if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_00"))) {
			text23 = ebus.getString("A");
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_01"))) {
			text23 = "1";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_02"))) {
			text23 = "2";
		}
		else if (ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("EBUS_TYPE_03"))) {
			text23 = "3";
		}
		else {
			text23 = ebus.getString("S");
		}
		text155 = ebusmain.__get_data_string(ebus.getString("MARK_BACKGROUNDCOLOR"));
		value41 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value42 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value43 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		markBgRed = value41 - 1;
		markBgGreen = value42;
		markBgBlue = value43;
		text155 = ebusmain.__get_data_string(ebus.getString("HILITE_BACKGROUNDCOLOR"));
		value44 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value45 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value46 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		hiliteBgRed = value44 - 1;
		hiliteBgGreen = value45;
		hiliteBgBlue = value46;
		text155 = ebusmain.__get_data_string(ebus.getString("MAIN_BACKGROUNDCOLOR"));
		value47 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value48 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value49 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		mainBgRed = value47 - 1;
		mainBgGreen = value48;
		mainBgBlue = value49;
		text155 = ebusmain.__get_data_string(ebus.getString("WINDOW_BACKGROUNDCOLOR"));
		value50 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value51 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value52 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		value201 = value50 - 1;
		value202 = value51;
		value203 = value52;
		text155 = ebusmain.__get_data_string(ebus.getString("SELECT_BACKGROUNDCOLOR"));
		value53 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value54 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value55 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		selectBgRed = value53 - 1;
		selectBgGreen = value54;
		selectBgBlue = value55;
		text155 = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR1"));
		value56 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value57 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value58 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		value131 = value56 - 1;
		value132 = value57;
		value133 = value58;
		text155 = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR2"));
		value59 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value60 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value61 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		value134 = value59 - 1;
		value135 = value60;
		value136 = value61;
		count137 = ebusmain.__get_data(ebus.getString("MAIN_GRADIENTRICHTUNG"));
		if (count137 < 0 || count137 > 3) {
			count137 = 0;
		}
		text62 = EbusStatic.substr(text63, ";", (int)(count137 + 1));
		count138 = (int)count137;
		text155 = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR1"));
		value64 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value65 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value66 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		value140 = value64 - 1;
		value141 = value65;
		value142 = value66;
		text155 = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR2"));
		value67 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value68 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value69 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		value143 = value67 - 1;
		value144 = value68;
		value145 = value69;
		count137 = ebusmain.__get_data(ebus.getString("WINDOW_GRADIENTRICHTUNG"));
		if (count137 < 0 || count137 > 3) {
			count137 = 0;
		}
		text73 = EbusStatic.substr(text63, ";", (int)(count137 + 1));
		count146 = (int)count137;
		text155 = ebusmain.__get_data_string(ebus.getString("PUSHBUTTON_TEXTCOLOR"));
		value77 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value78 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value79 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		pushButtonTextRed = value77 - 1;
		pushButtonTextGreen = value78;
		pushButtonTextBlue = value79;
		text155 = ebusmain.__get_data_string(ebus.getString("CHECKBOX_TEXTCOLOR"));
		value80 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value81 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value82 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		checkBoxTextRed = value80 - 1;
		checkBoxTextGreen = value81;
		checkBoxTextBlue = value82;
		text155 = ebusmain.__get_data_string(ebus.getString("RADIOBUTTON_TEXTCOLOR"));
		value83 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value84 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value85 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		prevColorRed5 = value83 - 1;
		prevColorGreen5 = value84;
		prevColorBlue5 = value85;
		text155 = ebusmain.__get_data_string(ebus.getString("FIELD_TEXTCOLOR"));
		value98 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value99 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value100 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		fieldTextRed = value98 - 1;
		fieldTextGreen = value99;
		fieldTextBlue = value100;
		text155 = ebusmain.__get_data_string(ebus.getString("FIELD_BACKGROUNDCOLOR"));
		value101 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value102 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value103 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		fieldBgRed = value101 - 1;
		fieldBgGreen = value102;
		fieldBgBlue = value103;
		text155 = ebusmain.__get_data_string(ebus.getString("COMBOBOX_TEXTCOLOR"));
		value86 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value87 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value88 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		comboBoxTextRed = value86 - 1;
		comboBoxTextGreen = value87;
		comboBoxTextBlue = value88;
		text155 = ebusmain.__get_data_string(ebus.getString("LISTBOX_TEXTCOLOR"));
		value89 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value90 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value91 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		listBoxTextRed = value89 - 1;
		listBoxTextGreen = value90;
		listBoxTextBlue = value91;
		text155 = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));
		value104 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value105 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value106 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		prevColorRed13 = value104 - 1;
		prevColorGreen13 = value105;
		prevColorBlue13 = value106;
		text155 = ebusmain.__get_data_string(ebus.getString("DISABLED_TEXTCOLOR"));
		value92 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value93 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value94 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		disabledTextRed = value92 - 1;
		disabledTextGreen = value93;
		disabledTextBlue = value94;
		text155 = ebusmain.__get_data_string(ebus.getString("DISABLED_BACKGROUNDCOLOR"));
		value95 = ebusmain.__val(EbusStatic.substr(text155, ";", 1));
		value96 = ebusmain.__val(EbusStatic.substr(text155, ";", 2));
		value97 = ebusmain.__val(EbusStatic.substr(text155, ";", 3));
		disabledBgRed = value95 - 1;
		disabledBgGreen = value96;
		disabledBgBlue = value97;
		/* Farben Ende. */

		__ret_val = 1;
		return(__ret_val);

	} //loadFontAndColorSettings

	private int bindKeyHandlers(int eb_calling_window) {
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
		if (__macros(94, eb_calling_window) == -1) {
			__ret_val = -1;
			return(__ret_val);
		}
		__ret_val = 1;

		return(__ret_val);

	} //bindKeyHandlers

	private int enableTransparency(int eb_calling_window) {
		int __ret_val;
		int forret;

		ebusmain.eb_trans = 1;
		__ret_val = 1;

		return(__ret_val);

	} //enableTransparency

private int applyMainState(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		ebusmain.eb_hilitemode=(int)(count189);
		ebusmain.eb_push_name=pushName;
		ebusmain.eb_radio_name=radioName;
		ebusmain.eb_check_name=checkName;
		ebusmain.eb_box_extent_hori=boxExtentHorizontal;
		ebusmain.eb_box_extent_verti=value183;
		ebusmain.eb_displaymode=(int)(displayMode);
		if (count179==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,124,1);
		
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,124,0);	
		}
		if (count180==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,139,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,139,0);	
		}
		if (count181==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,153,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,153,0);	
		}
		if (count182==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,109,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,109,0);	
		}
		ebusmain.eb_tabcon=(int)(ebusmain.__val(text31));
		count124=ebusmain.__activate(handle,0,"",1);
		}
	return 1;
	}

private int applyDisplayConfig(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		if (ebusmain.__vgl(text115,1,languageNames[1])||ebusmain.__vgl(text117,1,countryNames[1]))
		{
		ebusmain.__set_locale("","");
		localeString = ",";	
		}
		else
		{
		ebusmain.__set_locale(ebusmain.__left(text115,2),ebusmain.__left(text117,2));
		localeString = ebusmain.__left(text115,2)+","+ebusmain.__left(text117,2);	
		}
		if (ebusmain.__vgl(text119,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_center=1;
		ebusmain.__einrueck(ebusmain.eb_center);
		}
		else
		{
		ebusmain.eb_center=0;
		ebusmain.__einrueck(ebusmain.eb_center);	
		}
		if (ebusmain.__vgl(text120,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_save_select=1;
		}
		else
		{
		ebusmain.eb_save_select=0;	
		}
		ebusmain.eb_icon_type=selectSecond(7,0);
		if (ebusmain.__vgl(text109,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_icon_type=selectSecond(7,1);
		if (ebusmain.__vgl(text110,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_icon_type=selectSecond(7,2);
		}
		}
		if (ebusmain.__vgl(text107,4,text164))
		{
		ebusmain.__set_lookandfeel(text107);
		}
		ebusmain.eb_tooltip_delay=(int)(value112);
		ebusmain.client_var_setzen(3,ebusmain.eb_tooltip_delay);
		if (ebusmain.__vgl(fixedFontName,4,ebusmain.__get_data_string(ebus.getString("fontfixed"))))
		{
		ebusmain.__fontname(1,EbusStatic.__noblank(1,fixedFontName));
		}
		if (ebusmain.__vgl(propFontName,4,ebusmain.__get_data_string(ebus.getString("fontprop"))))
		{
		ebusmain.__fontname(0,EbusStatic.__noblank(1,propFontName));
		}
		if (ebusmain.__vgl(menuFontName,4,ebusmain.__get_data_string(ebus.getString("menufont"))))
		{
		ebusmain.__gr_menuefontname(EbusStatic.__noblank(1,menuFontName));
		}
		if ((menuFontHeight) != (ebusmain.__get_data(ebus.getString("menufontheight"))))
		{
		ebusmain.__gr_menuefontheight((int)(menuFontHeight));
		}
 		if ((fontHeight) != (ebusmain.__get_data(ebus.getString("fontheight"))))
		{
		ebus.__gr_fontheight((int)(fontHeight));
		}
		else
		{
		ebusmain.__setMainSize(0,0);
		}
		if ((fontWidth) != (ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")))))
		{
		ebus.__gr_fontwidth(0,fontWidth);
		}
		if ((fixedFontWidth) != (ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")))))
		{
		ebus.__gr_fontwidth(1,fixedFontWidth);
		}
		if (ebusmain.__vgl(text11,1,ebusmain.__chr(70)))
		{
		count124=1L;
		}
		else
		{
		count124=0L;	
		}
		if (ebusmain.__vgl(text12,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(text13,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("fieldfont"))))
		{
		ebusmain.__gr_fieldfont((int)(count124));
		}
		if (ebusmain.__vgl(text14,1,ebusmain.__chr(70)))
		{
		count124=1L;
		}
		else
		{
		count124=0L;	
		}
		if (ebusmain.__vgl(text15,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(text16,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("textfont"))))
		{
		ebusmain.__gr_textfont((int)(count124));
		}
		count124=0L;
		if (ebusmain.__vgl(menuFontBold,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+1L);
		}
		if (ebusmain.__vgl(menuFontItalic,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("menufontstyle"))))
		{
		ebusmain.__gr_menuefont((int)(count124));
		}
		if (ebusmain.__vgl(text17,1,ebusmain.__chr(70)))
		{
		count124=1L;
		}
		else
		{
		count124=0L;	
		}
		if (ebusmain.__vgl(text18,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(text19,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("selectfont"))))
		{
		ebusmain.__gr_selectfont((int)(count124));
		}
		// build the highlight mode bit mask from the checked options
		count124=0L;
		if (ebusmain.__vgl(text33,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+1L);
		}
		if (ebusmain.__vgl(text34,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(text35,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if (ebusmain.__vgl(text36,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+8L);
		}
		if (ebusmain.__vgl(text37,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+16L);
		}
		if (ebusmain.__vgl(text38,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+32L);
		}
		if (ebusmain.__vgl(text39,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+64L);
		}
		if (ebusmain.__vgl(text40,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+128L);
		}
		ebusmain.eb_hilitemode=(int)(count124);
		if (ebusmain.__vgl(text32,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.__setSwitch(eb_calling_window,this,131,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,131,0);	
		}		
		eb_ret=__macros(95,eb_calling_window);
		if ((eb_ret==-1))
		{
		return -1;
		}
		ebusmain.__textcolor(eb_calling_window,this,4,(int)(value41),(int)(value42),(int)(value43));
		ebusmain.__textcolor(eb_calling_window,this,5,(int)(value44),(int)(value45),(int)(value46));
		ebusmain.__textcolor(eb_calling_window,this,6,(int)(value47),(int)(value48),(int)(value49));
		ebusmain.__textcolor(eb_calling_window,this,7,(int)(value50),(int)(value51),(int)(value52));
		ebusmain.__textcolor(eb_calling_window,this,13,(int)(value53),(int)(value54),(int)(value55));
		ebusmain.__textcolor(eb_calling_window,this,1,(int)(value77),(int)(value78),(int)(value79));
		ebusmain.__textcolor(eb_calling_window,this,3,(int)(value80),(int)(value81),(int)(value82));
		ebusmain.__textcolor(eb_calling_window,this,2,(int)(value83),(int)(value84),(int)(value85));
		ebusmain.__textcolor(eb_calling_window,this,12,(int)(value98),(int)(value99),(int)(value100));
		ebusmain.__textcolor(eb_calling_window,this,11,(int)(value101),(int)(value102),(int)(value103));
		ebusmain.__textcolor(eb_calling_window,this,16,(int)(value86),(int)(value87),(int)(value88));
		ebusmain.__textcolor(eb_calling_window,this,17,(int)(value89),(int)(value90),(int)(value91));
		ebusmain.__textcolor(eb_calling_window,this,20,(int)(value104),(int)(value105),(int)(value106));
		ebusmain.__textcolor(eb_calling_window,this,18,(int)(value92),(int)(value93),(int)(value94));
		ebusmain.__textcolor(eb_calling_window,this,19,(int)(value95),(int)(value96),(int)(value97));
		// find the zero-based index of the chosen gradient direction in the ';'-separated list
		count137=0L;
		for (loopIndex=1;loopIndex<=4;loopIndex+=1)
			{
			if (ebusmain.__vgl(text62,1,EbusStatic.substr(text63,";",(int)(loopIndex))))
			{
			count137=(int)(loopIndex-1);
			}
			}
		ebusmain.__gradientcolor(true,1,(int)(value56),(int)(value57),(int)(value58),(int)(value59),(int)(value60),(int)(value61),(int)(count137));
		count137=0L;
		for (loopIndex=1;loopIndex<=4;loopIndex+=1)
			{
			if (ebusmain.__vgl(text73,1,EbusStatic.substr(text63,";",(int)(loopIndex))))
			{
			count137=(int)(loopIndex-1);
			}
		}
		ebusmain.__gradientcolor(true,2,(int)(value64),(int)(value65),(int)(value66),(int)(value67),(int)(value68),(int)(value69),(int)(count137));
		printKey=ebusmain.__get_data(ebus.getString("VAR48"));
		value130=printKey;
		if (((value130) == (1)))
		{
		ebusmain.__onfu(1,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (2)))
		{
		ebusmain.__onfu(2,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (3)))
		{
		ebusmain.__onfu(3,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (4)))
		{
		ebusmain.__onfu(4,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (5)))
		{
		ebusmain.__onfu(5,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (6)))
		{
		ebusmain.__onfu(6,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (7)))
		{
		ebusmain.__onfu(7,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (8)))
		{
		ebusmain.__onfu(8,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (9)))
		{
		ebusmain.__onfu(9,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (10)))
		{
		ebusmain.__onfu(10,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (11)))
		{
		ebusmain.__onfu(11,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (12)))
		{
		ebusmain.__onfu(12,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (13)))
		{
		ebusmain.__onfu(13,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (14)))
		{
		ebusmain.__onfu(14,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (15)))
		{
		ebusmain.__onfu(15,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (16)))
		{
		ebusmain.__onfu(16,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (17)))
		{
		ebusmain.__onfu(17,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (18)))
		{
		ebusmain.__onfu(18,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (19)))
		{
		ebusmain.__onfu(19,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (20)))
		{
		ebusmain.__onfu(20,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (21)))
		{
		ebusmain.__onfu(36,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (22)))
		{
		ebusmain.__onfu(37,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (23)))
		{
		ebusmain.__onfu(38,handle,onKey,96,ebus.getString("@leer.gif"));		
		}
		f12Key=ebusmain.__get_data(ebus.getString("VAR49"));
		value130=f12Key;
		if (((value130) == (1)))
		{
		ebusmain.__onfu(1,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (2)))
		{
		ebusmain.__onfu(2,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (3)))
		{
		ebusmain.__onfu(3,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (4)))
		{
		ebusmain.__onfu(4,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (5)))
		{
		ebusmain.__onfu(5,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (6)))
		{
		ebusmain.__onfu(6,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (7)))
		{
		ebusmain.__onfu(7,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (8)))
		{
		ebusmain.__onfu(8,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (9)))
		{
		ebusmain.__onfu(9,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (10)))
		{
		ebusmain.__onfu(10,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (11)))
		{
		ebusmain.__onfu(11,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (12)))
		{
		ebusmain.__onfu(12,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (13)))
		{
		ebusmain.__onfu(13,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (14)))
		{
		ebusmain.__onfu(14,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (15)))
		{
		ebusmain.__onfu(15,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (16)))
		{
		ebusmain.__onfu(16,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (17)))
		{
		ebusmain.__onfu(17,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (18)))
		{
		ebusmain.__onfu(18,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (19)))
		{
		ebusmain.__onfu(19,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (20)))
		{
		ebusmain.__onfu(20,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (21)))
		{
		ebusmain.__onfu(36,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (22)))
		{
		ebusmain.__onfu(37,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (23)))
		{
		ebusmain.__onfu(38,handle,onKey,96,ebus.getString("@leer.gif"));		
		}
		}

	return 1;
	}

private int loadLanguageNames(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		String[] langs=Locale.getISOLanguages();
		for (int help = 0; help<langs.length; help++)
				{
                Locale locale = new Locale(langs[help]);
				if (help<300)
				{
				languageNames[help+1]=langs[help]+" "+locale.getDisplayLanguage();
				}
				}
		count162=langs.length;	
		}
	return 1;
	}

private int loadCountryNames(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		String[] ctrs=Locale.getISOCountries();
		for (int help = 0; help<ctrs.length; help++)
				{
                Locale locale = new Locale("",ctrs[help]);
				if (help<300)
				{
				countryNames[help+1]=ctrs[help]+" "+locale.getDisplayCountry();
				}
				}
		count163=ctrs.length;		
		}
	return 1;
	}

private int validateConfig(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		eb_ret=__macros(89,eb_calling_window);
		if ((eb_ret==-1))
		{
		return -1;
		}
	aborted=true;
	}
	if (aborted)
	{
	return -1;
	}
	
		
	return 1;
	}

    /**
     ***************************************************
     **           OnKey-Einsprungspunkte              **
     ***************************************************/
     private int dispatchOnKeyFunction(int eb_calling_window) {
        int __onfu_return=0,__cnr=0;

        configKey = ebusmain.__get_data(ebus.getString("VAR47"));
        value130 = configKey;
        if(value130 == 1) {
            ebusmain.__onfu(1,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 2) {
            ebusmain.__onfu(2,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 3) {
            ebusmain.__onfu(3,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 4) {
            ebusmain.__onfu(4,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 5) {
            ebusmain.__onfu(5,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 6) {
            ebusmain.__onfu(6,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 7) {
            ebusmain.__onfu(7,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 8) {
            ebusmain.__onfu(8,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 9) {
            ebusmain.__onfu(9,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 10) {
            ebusmain.__onfu(10,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 11) {
            ebusmain.__onfu(11,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 12) {
            ebusmain.__onfu(12,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 13) {
            ebusmain.__onfu(13,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 14) {
            ebusmain.__onfu(14,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 15) {
            ebusmain.__onfu(15,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 16) {
            ebusmain.__onfu(16,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 17) {
            ebusmain.__onfu(17,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 18) {
            ebusmain.__onfu(18,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 19) {
            ebusmain.__onfu(19,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 20) {
            ebusmain.__onfu(20,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 21) {
            ebusmain.__onfu(36,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 22) {
            ebusmain.__onfu(37,   handle,onKey,96, ebus.getString("@leer.gif"));
        }
        else if(value130 == 23) {
            ebusmain.__onfu(38,   handle,onKey,96, ebus.getString("@leer.gif"));
        }

        __onfu_return = 1;
        return __onfu_return;
     }

    /** setzt die Typnamen fuer Push-, Radio- und Check-Buttons */
    private int resetTypeNames(int eb_calling_window) {
        int __onfu_return=0,__cnr=0;

        buttonTypeCode = text22;
        if(ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("S"))) {
            ebusmain.eb_push_name = "";
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("A"))) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "1")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_01");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "2")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_02");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "3")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_03");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "4")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_04");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "5")) {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_05");
        }
        else {
            ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
            text22 = ebus.getString("A");
        }

        buttonTypeCode = text29;
        if(ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("S"))) {
            ebusmain.eb_radio_name = "";
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("A"))) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "1")) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_01");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "2")) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_02");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "3")) {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_03");
        }
        else {
            ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
            text29 = ebus.getString("A");
        }

        buttonTypeCode = text23;
        if(ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("S"))) {
            ebusmain.eb_check_name = "";
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, ebus.getString("A"))) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "1")) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_01");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "2")) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_02");
        }
        else if(ebusmain.__vgl(buttonTypeCode, 1, "3")) {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_03");
        }
        else {
            ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
            text23 = ebus.getString("A");
        }

        __onfu_return = 1;
        return __onfu_return;
    }

    private int emptyStep(int eb_calling_window) {
        int __onfu_return=0,__cnr=0;
        return 1;
    }

    /** fuehrt ein Makro aus und liefert die Rueckgabedaten */
    @Override
    public EbusMacroRetcode starteMacro(int case_nr, EbusMacroData data) {
        boolean onKey_changed = ebusmain.onKey_changed;
        int e_fenr = ebusmain.e_fenr;
        if (data.e_fenr != -1) ebusmain.e_fenr = data.e_fenr;
        ebusmain.onKey_changed = false;
        jumpFlag = 0;
        macroState = 0;
        aborted = false;
        nextMask = 0;
        changed = false;
        int result = -1;
        if (!ebusmain.prog_ending) result = __macros(case_nr, data.syncKey);
        if (data.do_display == 1 && ebusmain.nodisplay == 0) redisplayActive();
        EbusMacroRetcode retcode = new EbusMacroRetcode(ebus, result, aborted, jumpFlag, nextMask, maskStartMode,
                selectedRow, macroState, ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata, finished,
                ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);
        if (aborted && trans.size() == 0) {
            synchronized (sem) {
                sem.notifyAll();
            }
        }
        jumpFlag = 0;
        macroState = 0;
        aborted = false;
        ebus.akt_icon_uprogNr = handle;
        synchronized (ebus.selrefresh_sync) {
            retcode.selrefresh = ebus.selrefresh;
            ebus.selrefresh = null;
        }
        ebusmain.onKey_changed = onKey_changed;
        ebusmain.e_fenr = e_fenr;
        if (changed) ebusmain.__showOnKeyIcons();
        return retcode;
    }

    /** verkapselt alle Unterprogramme */
    @Override
    public int __macros(int case_nr,int eb_calling_window) {
        try {
            switch (case_nr) {
                case 1 : return createTabcon(eb_calling_window);
                case 2 : return sendEscapeWithFlag(eb_calling_window);
                case 3 : return sendEscape(eb_calling_window);
                case 4 : return chooseFixedFont(eb_calling_window);
                case 5 : return chooseProportionalFont(eb_calling_window);
                case 6 : return chooseMenuFont(eb_calling_window);
                case 7 : return setText22ToS(eb_calling_window);
                case 8 : return setText22ToA(eb_calling_window);
                case 9 : return setText22To1(eb_calling_window);
                case 10 : return setText22To2(eb_calling_window);
                case 11 : return setText22To3(eb_calling_window);
                case 12 : return setText22To4(eb_calling_window);
                case 13 : return setText22To5(eb_calling_window);
                case 14 : return setText23ToS(eb_calling_window);
                case 15 : return setText23ToA(eb_calling_window);
                case 16 : return setText23To1(eb_calling_window);
                case 17 : return setText23To2(eb_calling_window);
                case 18 : return setText23To3(eb_calling_window);
                case 19 : return setText29ToS(eb_calling_window);
                case 20 : return setText29ToA(eb_calling_window);
                case 21 : return setText29To1(eb_calling_window);
                case 22 : return setText29To2(eb_calling_window);
                case 23 : return setText29To3(eb_calling_window);
                case 24 : return openHighlightMenu(eb_calling_window);
                case 25 : return requestExit(eb_calling_window);
                case 26 : return validateColorValue(eb_calling_window);
                case 27 : return openFieldColorMask(eb_calling_window);
                case 28 : return updateMainGradient(eb_calling_window);
                case 29 : return updateWindowGradient(eb_calling_window);
                case 30 : return chooseMarkerColor(eb_calling_window);
                case 31 : return chooseHighlightColor(eb_calling_window);
                case 32 : return chooseMainWindowColor(eb_calling_window);
                case 33 : return chooseWindowColor(eb_calling_window);
                case 34 : return chooseSelectColor(eb_calling_window);
                case 35 : return chooseMainGradientStartColor(eb_calling_window);
                case 36 : return chooseMainGradientEndColor(eb_calling_window);
                case 37 : return chooseWindowGradientStartColor(eb_calling_window);
                case 38 : return chooseWindowGradientEndColor(eb_calling_window);
                case 39 : return checkColorLimits(eb_calling_window);
                case 40 : return chooseButtonTextColor(eb_calling_window);
                case 41 : return chooseCheckboxTextColor(eb_calling_window);
                case 42 : return chooseRadioTextColor(eb_calling_window);
                case 43 : return chooseComboTextColor(eb_calling_window);
                case 44 : return chooseListTextColor(eb_calling_window);
                case 45 : return chooseDisabledTextColor(eb_calling_window);
                case 46 : return chooseDisabledBackColor(eb_calling_window);
                case 47 : return chooseInputTextColor(eb_calling_window);
                case 48 : return chooseInputBackColor(eb_calling_window);
                case 49 : return chooseMaskTextColor(eb_calling_window);
                case 50 : return updateCheckState(eb_calling_window);
                case 51 : return handleSourceCheck(eb_calling_window);
                case 52 : return deleteLogFile(eb_calling_window);
                case 53 : return setCursorToLogEnd(eb_calling_window);
                case 54 : return onListboxChangeA(eb_calling_window);
                case 55 : return onListboxChangeB(eb_calling_window);
                case 56 : return resetSavedSelections(eb_calling_window);
                case 95 : return resetTypeNames(eb_calling_window);
                case 57 : return initConfig(eb_calling_window);
                case 58 : return activateTabs(eb_calling_window);
                case 59 : return enableMaskFields(eb_calling_window);
                case 60 : return clearEbusNames(eb_calling_window);
                case 61 : return activateStylesTab(eb_calling_window);
                case 62 : return restoreNames(eb_calling_window);
                case 63 : return runMacroSet(eb_calling_window);
                case 64 : return runMacroGroup(eb_calling_window);
                case 65 : return restoreNamesCopy(eb_calling_window);
                case 66 : return activateStylesTabAlt(eb_calling_window);
                case 67 : return restoreNamesAndClear(eb_calling_window);
                case 68 : return activateTabAndEnableMulti(eb_calling_window);
                case 69 : return showErrorBox(eb_calling_window);
                case 70 : return drawMarkBgSample(eb_calling_window);
                case 71 : return drawHiliteBgSample(eb_calling_window);
                case 72 : return drawMainBgSample(eb_calling_window);
                case 73 : return drawWindowBgSample(eb_calling_window);
                case 74 : return drawSelectBgSample(eb_calling_window);
                case 75 : return drawButtonTextSample(eb_calling_window);
                case 76 : return drawColorRow4(eb_calling_window);
                case 77 : return drawColorRow5(eb_calling_window);
                case 78 : return drawColorRow6(eb_calling_window);
                case 79 : return drawColorRow7(eb_calling_window);
                case 80 : return drawColorRow8(eb_calling_window);
                case 81 : return drawColorRow11(eb_calling_window);
                case 82 : return drawColorRow13(eb_calling_window);
                case 83 : return loadFileToText(eb_calling_window);
                case 84 : return prependStandardEntry(eb_calling_window);
                case 85 : return prependStandardEntryAlt(eb_calling_window);
                case 86 : return loadFontAndColorSettings(eb_calling_window);
                case 87 : return bindKeyHandlers(eb_calling_window);
                case 88 : return enableTransparency(eb_calling_window);
                case 89 : return applyMainState(eb_calling_window);
                case 90 : return applyDisplayConfig(eb_calling_window);
                case 91 : return loadLanguageNames(eb_calling_window);
                case 92 : return loadCountryNames(eb_calling_window);
                case 93 : return validateConfig(eb_calling_window);
                case 94 : return dispatchOnKeyFunction(eb_calling_window);
                case 96 : return emptyStep(eb_calling_window);
            }
        }
        catch (Exception e)
        { ebus.exception(e); }
        return 1;
    }

    /**
     *******************************************************
     **                     __fclear                      **
     **    loescht die Inhalte der angegebenen Felder        **
     *******************************************************
     */
    @Override
    public void __fclear(int maskNr, String namen_liste) {
        int count = EbusStatic.__instcount(namen_liste,";");
        for(int j=1; j<=count; j++) {
            try {
                __setValue(maskNr, Integer.decode(EbusStatic.substr(namen_liste,";",j)).intValue(), "");
            } catch(Exception ia) {
            }
        }
    }

    /** initialisiert die Dialogtexte */
    private void initDialogTexts() {
        dialogText1 = ebus.getString("S&peichern");
        dialogText2 = ebus.getString("&Abbrechen");
        dialogText3 = ebus.getString("Standard-Button");
        dialogText4 = ebus.getString("");
        dialogText5 = ebus.getString("");
        dialogText6 = ebus.getString("");
        dialogText7 = ebus.getString("");
        dialogText8 = ebus.getString("");
        dialogText9 = ebus.getString("");
        dialogText10 = ebus.getString("Aktuelles Maskenfeld hervorheben");
        dialogText11 = ebus.getString("&OK");
        dialogText12 = ebus.getString("Farbe &Maskenfelder");
        dialogText13 = ebus.getString("Farb-Dialog");
        dialogText14 = ebus.getString("Farb-Dialog");
        dialogText15 = ebus.getString("Farb-Dialog");
        dialogText16 = ebus.getString("Farb-Dialog");
        dialogText17 = ebus.getString("Farb-Dialog");
        dialogText18 = ebus.getString("Farb-Dialog");
        dialogText19 = ebus.getString("Farb-Dialog");
        dialogText20 = ebus.getString("Farb-Dialog");
        dialogText21 = ebus.getString("Farb-Dialog");
        dialogText22 = ebus.getString("Farb-Dialog");
        dialogText23 = ebus.getString("Farb-Dialog");
        dialogText24 = ebus.getString("Farb-Dialog");
        dialogText25 = ebus.getString("Farb-Dialog");
        dialogText26 = ebus.getString("Farb-Dialog");
        dialogText27 = ebus.getString("Farb-Dialog");
        dialogText28 = ebus.getString("Farb-Dialog");
        dialogText29 = ebus.getString("Farb-Dialog");
        dialogText30 = ebus.getString("Farb-Dialog");
        dialogText31 = ebus.getString("Farb-Dialog");
        dialogText32 = ebus.getString("&OK");
        dialogText33 = ebus.getString("Log-Datei &l\u00f6schen");
        dialogText34 = ebus.getString("gespeicherte Auswahleinstellungen (Select) zur\u00fccksetzen");
    }

    private void emptyInit() {
    }

    /**
     *******************************************
     **           getOnKeyMacros              **
     **                                       **
     *******************************************/
    @Override
    public String getOnKeyMacros(){
        return ebusmain.__getmacros(onKey,0);
    }

    /**
     *******************************************
     **           setOnKeyMacros              **
     **                                       **
     *******************************************/
    @Override
    public void setOnKeyMacros(String onkeyMacros){
        ebusmain.__putmacros(0,this,onKey,handle,onkeyMacros,0);
    }

    public String getOnKeyHelptext(int nr){
        return onKey[nr].helptext;
    }

    /** liefert die Daten der Callbackfunktion, die der Funktionstaste uebergeben wurde */
    @Override
    public EbusOnEventData getOnEventMacro(int onEventNummer){

        if (ebusmain.onEvent[onEventNummer]==null) return null;
        return new EbusOnEventData(ebusmain.onEvent[onEventNummer].unterprogNr
                                ,ebusmain.onEvent[onEventNummer].macroNummer
                                ,ebusmain.onEvent[onEventNummer].ebusSubProgNr );
    }

    /** setzt eine Funktionstastennnummer mit den Daten der Callbackfunktion neu */
    @Override
    public void setOnEventMacro(int onEventNummer, int onEventMacroNr){
        if (ebusmain.onEvent[onEventNummer]!=null)
             ebusmain.onEvent[onEventNummer].macroNummer=onEventMacroNr;
    }

    // Returns the variable stored in the given numbered slot; numeric slots are boxed as Double.
    @Override
    public Object getVar(int i) {
        switch(i) {
        case 1:
            return fixedFontName;

        case 2:
            return text2;

        case 3:
            return new Double(fixedFontWidth);

        case 4:
            return propFontName;

        case 5:
            return text5;

        case 6:
            return new Double(fontHeight);

        case 7:
            return new Double(fontWidth);

        case 8:
            return menuFontName;

        case 9:
            return text9;

        case 10:
            return new Double(menuFontHeight);

        case 11:
            return text11;

        case 12:
            return text12;

        case 13:
            return text13;

        case 14:
            return text14;

        case 15:
            return text15;

        case 16:
            return text16;

        case 17:
            return text17;

        case 18:
            return text18;

        case 19:
            return text19;

        case 20:
            return menuFontBold;

        case 21:
            return menuFontItalic;

        case 22:
            return text22;

        case 23:
            return text23;

        case 24:
            return text24;

        case 25:
            return text25;

        case 26:
            return text26;

        case 27:
            return text27;

        case 28:
            return text28;

        case 29:
            return text29;

        case 30:
            return text30;

        case 31:
            return text31;

        case 32:
            return text32;

        case 33:
            return text33;

        case 34:
            return text34;

        case 35:
            return text35;

        case 36:
            return text36;

        case 37:
            return text37;

        case 38:
            return text38;

        case 39:
            return text39;

        case 40:
            return text40;

        case 41:
            return new Double(value41);

        case 42:
            return new Double(value42);

        case 43:
            return new Double(value43);

        case 44:
            return new Double(value44);

        case 45:
            return new Double(value45);

        case 46:
            return new Double(value46);

        case 47:
            return new Double(value47);

        case 48:
            return new Double(value48);

        case 49:
            return new Double(value49);

        case 50:
            return new Double(value50);

        case 51:
            return new Double(value51);

        case 52:
            return new Double(value52);

        case 53:
            return new Double(value53);

        case 54:
            return new Double(value54);

        case 55:
            return new Double(value55);

        case 56:
            return new Double(value56);

        case 57:
            return new Double(value57);

        case 58:
            return new Double(value58);

        case 59:
            return new Double(value59);

        case 60:
            return new Double(value60);

        case 61:
            return new Double(value61);

        case 62:
            return text62;

        case 63:
            return text63;

        case 64:
            return new Double(value64);

        case 65:
            return new Double(value65);

        case 66:
            return new Double(value66);

        case 67:
            return new Double(value67);

        case 68:
            return new Double(value68);

        case 69:
            return new Double(value69);

        case 70:
            return text70;

        case 71:
            return text71;

        case 72:
            return text72;

        case 73:
            return text73;

        case 74:
            return text74;

        case 75:
            return text75;

        case 76:
            return text76;

        case 77:
            return new Double(value77);

        case 78:
            return new Double(value78);

        case 79:
            return new Double(value79);

        case 80:
            return new Double(value80);

        case 81:
            return new Double(value81);

        case 82:
            return new Double(value82);

        case 83:
            return new Double(value83);

        case 84:
            return new Double(value84);

        case 85:
            return new Double(value85);

        case 86:
            return new Double(value86);

        case 87:
            return new Double(value87);

        case 88:
            return new Double(value88);

        case 89:
            return new Double(value89);

        case 90:
            return new Double(value90);

        case 91:
            return new Double(value91);

        case 92:
            return new Double(value92);

        case 93:
            return new Double(value93);

        case 94:
            return new Double(value94);

        case 95:
            return new Double(value95);

        case 96:
            return new Double(value96);

        case 97:
            return new Double(value97);

        case 98:
            return new Double(value98);

        case 99:
            return new Double(value99);

        case 100:
            return new Double(value100);

        case 101:
            return new Double(value101);

        case 102:
            return new Double(value102);

        case 103:
            return new Double(value103);

        case 104:
            return new Double(value104);

        case 105:
            return new Double(value105);

        case 106:
            return new Double(value106);

        case 107:
            return text107;

        case 108:
            return text108;

        case 109:
            return text109;

        case 110:
            return text110;

        case 111:
            return text111;

        case 112:
            return new Double(value112);

        case 113:
            return text113;

        case 114:
            return text114;

        case 115:
            return text115;

        case 116:
            return text116;

        case 117:
            return text117;

        case 118:
            return text118;

        case 119:
            return text119;

        case 120:
            return text120;

        case 121:
            return new Double(count121);

        case 122:
            return new Double(value122);

        case 123:
            return new Double(value123);

        case 124:
            return new Double(count124);

        case 125:
            return errorMessage;

        case 126:
            return new Double(count126);

        case 127:
            return text127;

        case 128:
            return new Double(count128);

        case 129:
            return new Double(colorDialogResult);

        case 130:
            return new Double(value130);

        case 131:
            return new Double(value131);

        case 132:
            return new Double(value132);

        case 133:
            return new Double(value133);

        case 134:
            return new Double(value134);

        case 135:
            return new Double(value135);

        case 136:
            return new Double(value136);

        case 137:
            return new Double(count137);

        case 138:
            return new Double(count138);

        case 139:
            return new Double(loopIndex);

        case 140:
            return new Double(value140);

        case 141:
            return new Double(value141);

        case 142:
            return new Double(value142);

        case 143:
            return new Double(value143);

        case 144:
            return new Double(value144);

        case 145:
            return new Double(value145);

        case 146:
            return new Double(count146);

        case 147:
            return new Double(tempRed);

        case 148:
            return new Double(tempGreen);

        case 149:
            return new Double(tempBlue);

        case 150:
            return colorDialogTitle;

        case 151:
            return new Double(value151);

        case 152:
            return new Double(value152);

        case 153:
            return new Double(value153);

        case 154:
            return new Double(count154);

        case 155:
            return text155;

        case 156:
            return languageNames;

        case 157:
            return countryNames;

        case 158:
            return text158;

        case 159:
            return text159;

        case 160:
            return text160;

        case 161:
            return text161;

        case 162:
            return new Double(count162);

        case 163:
            return new Double(count163);

        case 164:
            return text164;

        case 165:
            return new Double(count165);

        case 166:
            return new Double(count166);

        case 167:
            return new Double(count167);

        case 168:
            return new Double(count168);

        case 169:
            return new Double(count169);

        case 170:
            return new Double(count170);

        case 171:
            return new Double(count171);

        case 172:
            return new Double(count172);

        case 173:
            return new Double(count173);

        case 174:
            return new Double(count174);

        case 175:
            return new Double(count175);

        case 176:
            return new Double(count176);

        case 177:
            return new Double(count177);

        case 178:
            return new Double(count178);

        case 179:
            return new Double(count179);

        case 180:
            return new Double(count180);

        case 181:
            return new Double(count181);

        case 182:
            return new Double(count182);

        case 183:
            return new Double(value183);

        case 184:
            return new Double(boxExtentHorizontal);

        case 185:
            return pushName;

        case 186:
            return radioName;

        case 187:
            return checkName;

        case 188:
            return new Double(displayMode);

        case 189:
            return new Double(count189);

        case 190:
            return fileContent;

        case 191:
            return localeString;

        case 192:
            return new Double(markBgRed);

        case 193:
            return new Double(markBgGreen);

        case 194:
            return new Double(markBgBlue);

        case 195:
            return new Double(hiliteBgRed);

        case 196:
            return new Double(hiliteBgGreen);

        case 197:
            return new Double(hiliteBgBlue);

        case 198:
            return new Double(mainBgRed);

        case 199:
            return new Double(mainBgGreen);

        case 200:
            return new Double(mainBgBlue);

        case 201:
            return new Double(value201);

        case 202:
            return new Double(value202);

        case 203:
            return new Double(value203);

        case 204:
            return new Double(selectBgRed);

        case 205:
            return new Double(selectBgGreen);

        case 206:
            return new Double(selectBgBlue);

        case 207:
            return new Double(pushButtonTextRed);

        case 208:
            return new Double(pushButtonTextGreen);

        case 209:
            return new Double(pushButtonTextBlue);

        case 210:
            return new Double(checkBoxTextRed);

        case 211:
            return new Double(checkBoxTextGreen);

        case 212:
            return new Double(checkBoxTextBlue);

        case 213:
            return new Double(prevColorRed5);

        case 214:
            return new Double(prevColorGreen5);

        case 215:
            return new Double(prevColorBlue5);

        case 216:
            return new Double(comboBoxTextRed);

        case 217:
            return new Double(comboBoxTextGreen);

        case 218:
            return new Double(comboBoxTextBlue);

        case 219:
            return new Double(listBoxTextRed);

        case 220:
            return new Double(listBoxTextGreen);

        case 221:
            return new Double(listBoxTextBlue);

        case 222:
            return new Double(disabledTextRed);

        case 223:
            return new Double(disabledTextGreen);

        case 224:
            return new Double(disabledTextBlue);

        case 225:
            return new Double(disabledBgRed);

        case 226:
            return new Double(disabledBgGreen);

        case 227:
            return new Double(disabledBgBlue);

        case 228:
            return new Double(textWidth);

        case 229:
            return new Double(fieldTextRed);

        case 230:
            return new Double(fieldTextGreen);

        case 231:
            return new Double(fieldTextBlue);

        case 232:
            return new Double(fieldBgRed);

        case 233:
            return new Double(fieldBgGreen);

        case 234:
            return new Double(fieldBgBlue);

        case 235:
            return new Double(prevColorRed13);

        case 236:
            return new Double(prevColorGreen13);

        case 237:
            return new Double(prevColorBlue13);

        case 238:
            return new Double(count238);

        case 239:
            return buttonTypeCode;

        case 240:
            return new Double(printKey);

        case 241:
            return new Double(f12Key);

        case 242:
            return new Double(configKey);
        }
        return null;
    }

    @Override
    public void setVar(int index, Object value) {
        switch (index) {
            case -1:
                ebus.seledit_wert = (String) value;
                break;
            case 0:
                ebus.seledit_taste = (String) value;
                break;
            case 1:
                fixedFontName = (String) value;
                break;
            case 2:
                text2 = (String) value;
                break;
            case 3:
                fixedFontWidth = ebus.__atodVal((String) value);
                break;
            case 4:
                propFontName = (String) value;
                break;
            case 5:
                text5 = (String) value;
                break;
            case 6:
                fontHeight = ebus.__atodVal((String) value);
                break;
            case 7:
                fontWidth = ebus.__atodVal((String) value);
                break;
            case 8:
                menuFontName = (String) value;
                break;
            case 9:
                text9 = (String) value;
                break;
            case 10:
                menuFontHeight = ebus.__atodVal((String) value);
                break;
            case 11:
                text11 = (String) value;
                break;
            case 12:
                text12 = (String) value;
                break;
            case 13:
                text13 = (String) value;
                break;
            case 14:
                text14 = (String) value;
                break;
            case 15:
                text15 = (String) value;
                break;
            case 16:
                text16 = (String) value;
                break;
            case 17:
                text17 = (String) value;
                break;
            case 18:
                text18 = (String) value;
                break;
            case 19:
                text19 = (String) value;
                break;
            case 20:
                menuFontBold = (String) value;
                break;
            case 21:
                menuFontItalic = (String) value;
                break;
            case 22:
                text22 = (String) value;
                break;
            case 23:
                text23 = (String) value;
                break;
            case 24:
                text24 = (String) value;
                break;
            case 25:
                text25 = (String) value;
                break;
            case 26:
                text26 = (String) value;
                break;
            case 27:
                text27 = (String) value;
                break;
            case 28:
                text28 = (String) value;
                break;
            case 29:
                text29 = (String) value;
                break;
            case 30:
                text30 = (String) value;
                break;
            case 31:
                text31 = (String) value;
                break;
            case 32:
                text32 = (String) value;
                break;
            case 33:
                text33 = (String) value;
                break;
            case 34:
                text34 = (String) value;
                break;
            case 35:
                text35 = (String) value;
                break;
            case 36:
                text36 = (String) value;
                break;
            case 37:
                text37 = (String) value;
                break;
            case 38:
                text38 = (String) value;
                break;
            case 39:
                text39 = (String) value;
                break;
            case 40:
                text40 = (String) value;
                break;
            case 41:
                value41 = ebus.__atodVal((String) value);
                break;
            case 42:
                value42 = ebus.__atodVal((String) value);
                break;
            case 43:
                value43 = ebus.__atodVal((String) value);
                break;
            case 44:
                value44 = ebus.__atodVal((String) value);
                break;
            case 45:
                value45 = ebus.__atodVal((String) value);
                break;
            case 46:
                value46 = ebus.__atodVal((String) value);
                break;
            case 47:
                value47 = ebus.__atodVal((String) value);
                break;
            case 48:
                value48 = ebus.__atodVal((String) value);
                break;
            case 49:
                value49 = ebus.__atodVal((String) value);
                break;
            case 50:
                value50 = ebus.__atodVal((String) value);
                break;
            case 51:
                value51 = ebus.__atodVal((String) value);
                break;
            case 52:
                value52 = ebus.__atodVal((String) value);
                break;
            case 53:
                value53 = ebus.__atodVal((String) value);
                break;
            case 54:
                value54 = ebus.__atodVal((String) value);
                break;
            case 55:
                value55 = ebus.__atodVal((String) value);
                break;
            case 56:
                value56 = ebus.__atodVal((String) value);
                break;
            case 57:
                value57 = ebus.__atodVal((String) value);
                break;
            case 58:
                value58 = ebus.__atodVal((String) value);
                break;
            case 59:
                value59 = ebus.__atodVal((String) value);
                break;
            case 60:
                value60 = ebus.__atodVal((String) value);
                break;
            case 61:
                value61 = ebus.__atodVal((String) value);
                break;
            case 62:
                text62 = (String) value;
                break;
            case 63:
                text63 = (String) value;
                break;
            case 64:
                value64 = ebus.__atodVal((String) value);
                break;
            case 65:
                value65 = ebus.__atodVal((String) value);
                break;
            case 66:
                value66 = ebus.__atodVal((String) value);
                break;
            case 67:
                value67 = ebus.__atodVal((String) value);
                break;
            case 68:
                value68 = ebus.__atodVal((String) value);
                break;
            case 69:
                value69 = ebus.__atodVal((String) value);
                break;
            case 70:
                text70 = (String) value;
                break;
            case 71:
                text71 = (String) value;
                break;
            case 72:
                text72 = (String) value;
                break;
            case 73:
                text73 = (String) value;
                break;
            case 74:
                text74 = (String) value;
                break;
            case 75:
                text75 = (String) value;
                break;
            case 76:
                text76 = (String) value;
                break;
            case 77:
                value77 = ebus.__atodVal((String) value);
                break;
            case 78:
                value78 = ebus.__atodVal((String) value);
                break;
            case 79:
                value79 = ebus.__atodVal((String) value);
                break;
            case 80:
                value80 = ebus.__atodVal((String) value);
                break;
            case 81:
                value81 = ebus.__atodVal((String) value);
                break;
            case 82:
                value82 = ebus.__atodVal((String) value);
                break;
            case 83:
                value83 = ebus.__atodVal((String) value);
                break;
            case 84:
                value84 = ebus.__atodVal((String) value);
                break;
            case 85:
                value85 = ebus.__atodVal((String) value);
                break;
            case 86:
                value86 = ebus.__atodVal((String) value);
                break;
            case 87:
                value87 = ebus.__atodVal((String) value);
                break;
            case 88:
                value88 = ebus.__atodVal((String) value);
                break;
            case 89:
                value89 = ebus.__atodVal((String) value);
                break;
            case 90:
                value90 = ebus.__atodVal((String) value);
                break;
            case 91:
                value91 = ebus.__atodVal((String) value);
                break;
            case 92:
                value92 = ebus.__atodVal((String) value);
                break;
            case 93:
                value93 = ebus.__atodVal((String) value);
                break;
            case 94:
                value94 = ebus.__atodVal((String) value);
                break;
            case 95:
                value95 = ebus.__atodVal((String) value);
                break;
            case 96:
                value96 = ebus.__atodVal((String) value);
                break;
            case 97:
                value97 = ebus.__atodVal((String) value);
                break;
            case 98:
                value98 = ebus.__atodVal((String) value);
                break;
            case 99:
                value99 = ebus.__atodVal((String) value);
                break;
            case 100:
                value100 = ebus.__atodVal((String) value);
                break;
            case 101:
                value101 = ebus.__atodVal((String) value);
                break;
            case 102:
                value102 = ebus.__atodVal((String) value);
                break;
            case 103:
                value103 = ebus.__atodVal((String) value);
                break;
            case 104:
                value104 = ebus.__atodVal((String) value);
                break;
            case 105:
                value105 = ebus.__atodVal((String) value);
                break;
            case 106:
                value106 = ebus.__atodVal((String) value);
                break;
            case 107:
                text107 = (String) value;
                break;
            case 108:
                text108 = (String) value;
                break;
            case 109:
                text109 = (String) value;
                break;
            case 110:
                text110 = (String) value;
                break;
            case 111:
                text111 = (String) value;
                break;
            case 112:
                value112 = ebus.__atodVal((String) value);
                break;
            case 113:
                text113 = (String) value;
                break;
            case 114:
                text114 = (String) value;
                break;
            case 115:
                text115 = (String) value;
                break;
            case 116:
                text116 = (String) value;
                break;
            case 117:
                text117 = (String) value;
                break;
            case 118:
                text118 = (String) value;
                break;
            case 119:
                text119 = (String) value;
                break;
            case 120:
                text120 = (String) value;
                break;
            case 121:
                count121 = ((Integer) value).longValue();
                break;
            case 122:
                value122 = ebus.__atodVal((String) value);
                break;
            case 123:
                value123 = ebus.__atodVal((String) value);
                break;
            case 124:
                count124 = ((Integer) value).longValue();
                break;
            case 125:
                errorMessage = (String) value;
                break;
            case 126:
                count126 = ((Integer) value).longValue();
                break;
            case 127:
                text127 = (String) value;
                break;
            case 128:
                count128 = ((Integer) value).longValue();
                break;
            case 129:
                colorDialogResult = ((Integer) value).longValue();
                break;
            case 130:
                value130 = ebus.__atodVal((String) value);
                break;
            case 131:
                value131 = ebus.__atodVal((String) value);
                break;
            case 132:
                value132 = ebus.__atodVal((String) value);
                break;
            case 133:
                value133 = ebus.__atodVal((String) value);
                break;
            case 134:
                value134 = ebus.__atodVal((String) value);
                break;
            case 135:
                value135 = ebus.__atodVal((String) value);
                break;
            case 136:
                value136 = ebus.__atodVal((String) value);
                break;
            case 137:
                count137 = ((Integer) value).longValue();
                break;
            case 138:
                count138 = ((Integer) value).longValue();
                break;
            case 139:
                loopIndex = ((Integer) value).longValue();
                break;
            case 140:
                value140 = ebus.__atodVal((String) value);
                break;
            case 141:
                value141 = ebus.__atodVal((String) value);
                break;
            case 142:
                value142 = ebus.__atodVal((String) value);
                break;
            case 143:
                value143 = ebus.__atodVal((String) value);
                break;
            case 144:
                value144 = ebus.__atodVal((String) value);
                break;
            case 145:
                value145 = ebus.__atodVal((String) value);
                break;
            case 146:
                count146 = ((Integer) value).longValue();
                break;
            case 147:
                tempRed = ((Integer) value).longValue();
                break;
            case 148:
                tempGreen = ((Integer) value).longValue();
                break;
            case 149:
                tempBlue = ((Integer) value).longValue();
                break;
            case 150:
                colorDialogTitle = (String) value;
                break;
            case 151:
                value151 = ebus.__atodVal((String) value);
                break;
            case 152:
                value152 = ebus.__atodVal((String) value);
                break;
            case 153:
                value153 = ebus.__atodVal((String) value);
                break;
            case 154:
                count154 = ((Integer) value).longValue();
                break;
            case 155:
                text155 = (String) value;
                break;
            case 158:
                text158 = (String) value;
                break;
            case 159:
                text159 = (String) value;
                break;
            case 160:
                text160 = (String) value;
                break;
            case 161:
                text161 = (String) value;
                break;
            case 162:
                count162 = ((Integer) value).longValue();
                break;
            case 163:
                count163 = ((Integer) value).longValue();
                break;
            case 164:
                text164 = (String) value;
                break;
            case 165:
                count165 = ((Integer) value).longValue();
                break;
            case 166:
                count166 = ((Integer) value).longValue();
                break;
            case 167:
                count167 = ((Integer) value).longValue();
                break;
            case 168:
                count168 = ((Integer) value).longValue();
                break;
            case 169:
                count169 = ((Integer) value).longValue();
                break;
            case 170:
                count170 = ((Integer) value).longValue();
                break;
            case 171:
                count171 = ((Integer) value).longValue();
                break;
            case 172:
                count172 = ((Integer) value).longValue();
                break;
            case 173:
                count173 = ((Integer) value).longValue();
                break;
            case 174:
                count174 = ((Integer) value).longValue();
                break;
            case 175:
                count175 = ((Integer) value).longValue();
                break;
            case 176:
                count176 = ((Integer) value).longValue();
                break;
            case 177:
                count177 = ((Integer) value).longValue();
                break;
            case 178:
                count178 = ((Integer) value).longValue();
                break;
            case 179:
                count179 = ((Integer) value).longValue();
                break;
            case 180:
                count180 = ((Integer) value).longValue();
                break;
            case 181:
                count181 = ((Integer) value).longValue();
                break;
            case 182:
                count182 = ((Integer) value).longValue();
                break;
            case 183:
                value183 = ebus.__atodVal((String) value);
                break;
            case 184:
                boxExtentHorizontal = ebus.__atodVal((String) value);
                break;
            case 185:
                pushName = (String) value;
                break;
            case 186:
                radioName = (String) value;
                break;
            case 187:
                checkName = (String) value;
                break;
            case 188:
                displayMode = ebus.__atodVal((String) value);
                break;
            case 189:
                count189 = ((Integer) value).longValue();
                break;
            case 190:
                fileContent = (String) value;
                break;
            case 191:
                localeString = (String) value;
                break;
            case 192:
                markBgRed = ebus.__atodVal((String) value);
                break;
            case 193:
                markBgGreen = ebus.__atodVal((String) value);
                break;
            case 194:
                markBgBlue = ebus.__atodVal((String) value);
                break;
            case 195:
                hiliteBgRed = ebus.__atodVal((String) value);
                break;
            case 196:
                hiliteBgGreen = ebus.__atodVal((String) value);
                break;
            case 197:
                hiliteBgBlue = ebus.__atodVal((String) value);
                break;
            case 198:
                mainBgRed = ebus.__atodVal((String) value);
                break;
            case 199:
                mainBgGreen = ebus.__atodVal((String) value);
                break;
            case 200:
                mainBgBlue = ebus.__atodVal((String) value);
                break;
            case 201:
                value201 = ebus.__atodVal((String) value);
                break;
            case 202:
                value202 = ebus.__atodVal((String) value);
                break;
            case 203:
                value203 = ebus.__atodVal((String) value);
                break;
            case 204:
                selectBgRed = ebus.__atodVal((String) value);
                break;
            case 205:
                selectBgGreen = ebus.__atodVal((String) value);
                break;
            case 206:
                selectBgBlue = ebus.__atodVal((String) value);
                break;
            case 207:
                pushButtonTextRed = ebus.__atodVal((String) value);
                break;
            case 208:
                pushButtonTextGreen = ebus.__atodVal((String) value);
                break;
            case 209:
                pushButtonTextBlue = ebus.__atodVal((String) value);
                break;
            case 210:
                checkBoxTextRed = ebus.__atodVal((String) value);
                break;
            case 211:
                checkBoxTextGreen = ebus.__atodVal((String) value);
                break;
            case 212:
                checkBoxTextBlue = ebus.__atodVal((String) value);
                break;
            case 213:
                prevColorRed5 = ebus.__atodVal((String) value);
                break;
            case 214:
                prevColorGreen5 = ebus.__atodVal((String) value);
                break;
            case 215:
                prevColorBlue5 = ebus.__atodVal((String) value);
                break;
            case 216:
                comboBoxTextRed = ebus.__atodVal((String) value);
                break;
            case 217:
                comboBoxTextGreen = ebus.__atodVal((String) value);
                break;
            case 218:
                comboBoxTextBlue = ebus.__atodVal((String) value);
                break;
            case 219:
                listBoxTextRed = ebus.__atodVal((String) value);
                break;
            case 220:
                listBoxTextGreen = ebus.__atodVal((String) value);
                break;
            case 221:
                listBoxTextBlue = ebus.__atodVal((String) value);
                break;
            case 222:
                disabledTextRed = ebus.__atodVal((String) value);
                break;
            case 223:
                disabledTextGreen = ebus.__atodVal((String) value);
                break;
            case 224:
                disabledTextBlue = ebus.__atodVal((String) value);
                break;
            case 225:
                disabledBgRed = ebus.__atodVal((String) value);
                break;
            case 226:
                disabledBgGreen = ebus.__atodVal((String) value);
                break;
            case 227:
                disabledBgBlue = ebus.__atodVal((String) value);
                break;
            case 228:
                textWidth = ebus.__atodVal((String) value);
                break;
            case 229:
                fieldTextRed = ebus.__atodVal((String) value);
                break;
            case 230:
                fieldTextGreen = ebus.__atodVal((String) value);
                break;
            case 231:
                fieldTextBlue = ebus.__atodVal((String) value);
                break;
            case 232:
                fieldBgRed = ebus.__atodVal((String) value);
                break;
            case 233:
                fieldBgGreen = ebus.__atodVal((String) value);
                break;
            case 234:
                fieldBgBlue = ebus.__atodVal((String) value);
                break;
            case 235:
                prevColorRed13 = ebus.__atodVal((String) value);
                break;
            case 236:
                prevColorGreen13 = ebus.__atodVal((String) value);
                break;
            case 237:
                prevColorBlue13 = ebus.__atodVal((String) value);
                break;
            case 238:
                count238 = ((Integer) value).longValue();
                break;
            case 239:
                buttonTypeCode = (String) value;
                break;
            case 240:
                printKey = ((Integer) value).longValue();
                break;
            case 241:
                f12Key = ((Integer) value).longValue();
                break;
            case 242:
                configKey = ((Integer) value).longValue();
                break;
            default:
        }
    }

    @Override
    public int getExitCode() {
        return exitcode;
    }

    @Override
    public void setExitCode(int exitcode) {
        this.exitcode = exitcode;
    }

    // -2 and -1 return the variable and macro name tables; for the arrays an element of -1 returns the whole array
    @Override
    public String[] getStringArray(int index, int element) {
        switch (index) {
            case -2:
                return varNames;
            case -1:
                return macroNames;
            case 156:
                if (element == -1) {
                    return languageNames;
                }
                return new String[]{"", languageNames[element]};
            case 157:
                if (element == -1) {
                    return countryNames;
                }
                return new String[]{"", countryNames[element]};
            default:
                return null;
        }
    }

    @Override
    public Double getDoubleArray(int index, int element) {
        switch (index) {
            default:
                return null;
        }
    }

	// Variable 156 holds the language names, 157 the country names; arrayplace -1 copies the whole array
	@Override
	public void setStringArray (int xcont, String[] zw, int arrayplace) {
		switch (xcont)
			{
				case 156:
					if (arrayplace==-1) {
						int xj=0;
						while ((xj<=(zw.length-1)))
							{
								if ((xj<(languageNames.length)))
									{languageNames[xj]=zw[xj];}
								xj=(xj+1);
							}
					} else
						languageNames[arrayplace]=zw[0];
					break;
				case 157:
					if (arrayplace==-1) {
						int xj=0;
						while ((xj<=(zw.length-1)))
							{
								if ((xj<(countryNames.length)))
									{countryNames[xj]=zw[xj];}
								xj=(xj+1);
							}
					} else
						countryNames[arrayplace]=zw[0];
					break;
				default:
                       break;
			}
	}

	@Override
	public void setIntArray (int xcont, int lint, long xneu) {
		switch (xcont)
			{
				default:
                       break;
			}
	}

	@Override
	public void setDoubleArray (int xcont, int dbl, double xneu) {
		switch (xcont)
			{
				default:
                       break;
			}
	}
}
