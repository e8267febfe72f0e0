import java.util.Vector;

public class Ebusconfig extends EbusProg
{
/* Mask 5: fonts */
private String fixedFont = "";
private String fixedFontButton = "";
private double fixedFontWidth = 0.0;
private String propFont = "";
private String propFontButton = "";
private double fontHeight = 0.0;
private double fontWidth = 0.0;
private String menuFont = "";
private String menuFontButton = "";
private double menuFontHeight = 0.0;
/* Mask 5: font type, bold and italic per area */
private String fieldsFontType = "";
private String fieldsBold = "";
private String fieldsItalic = "";
private String textsFontType = "";
private String textsBold = "";
private String textsItalic = "";
private String selectFontType = "";
private String selectBold = "";
private String selectItalic = "";
private String menuBold = "";
private String menuItalic = "";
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

private int right(int batempln,int ng)
{
return ng;
}

private String right(int batempln,String io)
{
return io;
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

private void openMask1 (EbusSyncObject obj, int mode, int waitnumber, int startOption)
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
	trans.add(new EbusMaskSync(1,obj,++syncCounter,waitnumber));
}
activeMask = 1;
currentMask = 1;
if (waitnumber == 0)
{
	ebusmain.startMaskenZugriff();
}
maske1 = new EbusMask(self,1,1,0,this,ebus,handle,slot,22,80,ebus.wy,ebus.wx,
		ebus.getString("Programm-Konfiguration"),mode,syncCounter,waitnumber,ebus.eb_box_font,ebus.eb_box_style,exitmacro,iswait,0,0,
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

private void openMask5 (EbusSyncObject obj, int mode, int waitnumber, int startOption)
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
	trans.add(new EbusMaskSync(5,obj,++syncCounter,waitnumber));
}
activeMask = 2;
currentMask = 2;
jumpFlag = 0;
macroState = 0;
aborted = false;
__macros(58,0);
if (aborted)
{
	__notify(2,syncCounter,1,waitnumber);
}
if (aborted && mode == 1) return;
if (aborted) return;
if (jumpFlag == 1 && nextMask != 2) return;
if (waitnumber == 0)
{
	ebusmain.startMaskenZugriff();
}
maske5 = new EbusMask(self,5,2,0,this,ebus,handle,slot,17,77,ebus.wy,ebus.wx,
		ebus.getString("@ebusfont.gif,Schrift/Style"),mode,syncCounter,waitnumber,ebus.eb_box_font,ebus.eb_box_style,exitmacro,iswait,0,
		0,59,0,null,startOption,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,
		ebusmain.eb_num_field_mode);
maske5.addBox("0200309075S20NN1N0100L-01-01-01",ebus.getString("Schriften"),0);
maske5.addBox("1200316075S20NN1N0100L-01-01-01",ebus.getString("Schriftarten"),0);
maske5.add(false,'A',3.0,35.0,1.0,18.0,18,"JAJNN",fixedFont,"FIXED_FONT$","&&&&&&&&&&&&&&&&&&","","018",
		"",0,0,0,0,1,-1,-1);
maske5.add(false,'B',3.0,58.0,1.0,14.0,0,"JAJNN",fixedFontButton,"BUTTON_FIXED_FONT$","&&&&&&&&&&&&&&","",
		"ebusfont.gif;1;;;J;J;L;A;;","",0,4,0,0,2,-1,-1);
maske5.add(false,'N',4.0,35.0,1.0,5.0,5,"J  NN","","FIXED_FONT_BREITE","$#.##","","N","",0,0,0,
		0,3,-1,-1);
maske5.add(false,'A',5.0,35.0,1.0,18.0,18,"JAJNN",propFont,"PROP_FONT$","&&&&&&&&&&&&&&&&&&","","018","",
		0,0,0,0,4,-1,-1);
maske5.add(false,'B',5.0,58.0,1.0,14.0,0,"JAJNN",propFontButton,"BUTTON_PROP_FONT$","&&&&&&&&&&&&&&","",
		"ebusfont.gif;1;;;J;J;L;A;;","",0,5,0,0,5,-1,-1);
maske5.add(false,'N',6.0,35.0,1.0,2.0,2,"J  NN","","SCHRIFT_HOEHE","$#","","N","",0,0,0,0,6,
		-1,-1);
maske5.add(false,'N',7.0,35.0,1.0,5.0,5,"J  NN","","SCHRIFT_BREITE","$#.##","","N","",0,0,0,0,
		7,-1,-1);
maske5.add(false,'A',8.0,35.0,1.0,18.0,18,"JAJNN",menuFont,"MENUE_FONT$","&&&&&&&&&&&&&&&&&&","","","",
		0,0,0,0,8,-1,-1);
maske5.add(false,'B',8.0,58.0,1.0,14.0,0,"JAJNN",menuFontButton,"BUTTON_MENUE_FONT$","&&&&&&&&&&&&&&","",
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
		fixedFont = ebusmain.__dalpha(value,18);
		mask5Values[field] = fixedFont;
		break;
	case 3:
		fixedFontWidth = ebus.__atodVal(value);
		mask5Values[field] = new Double(fixedFontWidth);
		break;
	case 4:
		propFont = ebusmain.__dalpha(value,18);
		mask5Values[field] = propFont;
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
		menuFont = ebusmain.__dalpha(value,18);
		mask5Values[field] = menuFont;
		break;
	case 10:
		menuFontHeight = ebus.__atodVal(value);
		mask5Values[field] = new Double(menuFontHeight);
		break;
	case 11:
		fieldsFontType = value;
		mask5Values[field] = value;
		break;
	case 12:
		fieldsFontType = value;
		mask5Values[field] = value;
		break;
	case 13:
		fieldsBold = value;
		mask5Values[field] = value;
		break;
	case 14:
		fieldsItalic = value;
		mask5Values[field] = value;
		break;
	case 15:
		textsFontType = value;
		mask5Values[field] = value;
		break;
	case 16:
		textsFontType = value;
		mask5Values[field] = value;
		break;
	case 17:
		textsBold = value;
		mask5Values[field] = value;
		break;
	case 18:
		textsItalic = value;
		mask5Values[field] = value;
		break;
	case 19:
		selectFontType = value;
		mask5Values[field] = value;
		break;
	case 20:
		selectFontType = value;
		mask5Values[field] = value;
		break;
	case 21:
		selectBold = value;
		mask5Values[field] = value;
		break;
	case 22:
		selectItalic = value;
		mask5Values[field] = value;
		break;
	case 23:
		menuBold = value;
		mask5Values[field] = value;
		break;
	case 24:
		menuItalic = value;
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
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fixedFont)) continue;
			fixedFont = ebusmain.__dalpha(fixedFont,18);
			mask5Values[fieldNr] = fixedFont;
			break;
		case 2:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fixedFontButton)) continue;
			mask5Values[fieldNr] = fixedFontButton;
			break;
		case 3:
			if (mode == 2 && ((Double) mask5Values[fieldNr]).doubleValue() == fixedFontWidth) continue;
			mask5Values[fieldNr] = new Double(fixedFontWidth);
			break;
		case 4:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(propFont)) continue;
			propFont = ebusmain.__dalpha(propFont,18);
			mask5Values[fieldNr] = propFont;
			break;
		case 5:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(propFontButton)) continue;
			mask5Values[fieldNr] = propFontButton;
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
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuFont)) continue;
			menuFont = ebusmain.__dalpha(menuFont,18);
			mask5Values[fieldNr] = menuFont;
			break;
		case 9:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuFontButton)) continue;
			mask5Values[fieldNr] = menuFontButton;
			break;
		case 10:
			if (mode == 2 && ((Double) mask5Values[fieldNr]).doubleValue() == menuFontHeight) continue;
			mask5Values[fieldNr] = new Double(menuFontHeight);
			break;
		case 11:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fieldsFontType)) continue;
			mask5Values[fieldNr] = fieldsFontType;
			break;
		case 12:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fieldsFontType)) continue;
			mask5Values[fieldNr] = fieldsFontType;
			break;
		case 13:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fieldsBold)) continue;
			mask5Values[fieldNr] = fieldsBold;
			break;
		case 14:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(fieldsItalic)) continue;
			mask5Values[fieldNr] = fieldsItalic;
			break;
		case 15:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(textsFontType)) continue;
			mask5Values[fieldNr] = textsFontType;
			break;
		case 16:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(textsFontType)) continue;
			mask5Values[fieldNr] = textsFontType;
			break;
		case 17:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(textsBold)) continue;
			mask5Values[fieldNr] = textsBold;
			break;
		case 18:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(textsItalic)) continue;
			mask5Values[fieldNr] = textsItalic;
			break;
		case 19:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(selectFontType)) continue;
			mask5Values[fieldNr] = selectFontType;
			break;
		case 20:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(selectFontType)) continue;
			mask5Values[fieldNr] = selectFontType;
			break;
		case 21:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(selectBold)) continue;
			mask5Values[fieldNr] = selectBold;
			break;
		case 22:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(selectItalic)) continue;
			mask5Values[fieldNr] = selectItalic;
			break;
		case 23:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuBold)) continue;
			mask5Values[fieldNr] = menuBold;
			break;
		case 24:
			if (mode == 2 && ((String) mask5Values[fieldNr]).equals(menuItalic)) continue;
			mask5Values[fieldNr] = menuItalic;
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
}
