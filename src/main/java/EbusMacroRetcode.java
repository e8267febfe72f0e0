/*
 * Carries the result of a macro run: a return code, flags for closing the program, menu or list,
 * the mask and field to go to, key and data values, a pending message, and lists of display,
 * event, transfer, onKey and other entries. getBytes writes the scalar values and then the list
 * entries into one string, with the character 0 after each part, and compresses it with
 * EbusStatic.zipObject. put reads such a string back in the same order and sorts each entry into a
 * list by its first character. The full constructor takes the pending message from the Ebus object
 * and clears it there.
 */
import java.io.Serializable;
import java.util.Vector;


public class EbusMacroRetcode implements Serializable
{
public	int retcode;
public	boolean endprog;			//	true, wenn Programm zu schliessen ist (wird serverseitig gebraucht)
public	boolean endmenue;			//	true, wenn letztes Menue zu schliessen ist
public	int endselect;				//	true, wenn letzte Liste geschlossen werden soll
public	int gotoMaske;				//	Nummer der darzustellenden Maske
public	int masknr;					//	Selectionsschluessel
public	int fieldnr;
public	int absolute_fieldnr;
public	int nextfield;
public	int eb_trans;
public	int eb_key;
public	double eb_ndata;
public	String eb_adata;
public	int displayAll;				//	int statt boolean
public	int nodisplay;				//	int statt boolean
public	int eb_sela;
public	int eb_sel_pos;
public	int neue_feldnr;			//	wird nur fuer MDI-Fenster-Wechsel gebraucht
public 	int onKey_unterprogNr;		//	unterprogNr fuer onKeyA-Unterprogramme
/**
 * put sizes this array to pr.onKeySize and fills it by onTasteNummer; getBytes reads every slot
 * without a null check, so each slot must hold an entry by then.
 */
public	EbusOnKey [] onKey;			//	onKey-Arrays
public	Vector onEvent;				//	onEvent- und PutMacros-Arrays
public	Vector sonstiges;			//	sonstiges-Arrays
public	Vector display;
public	Vector selrefresh;
public	Vector ebtransfer;
/**
 * pending_typ -1 with an empty pending_message is the cleared state both constructors start from
 * and write back into pr after taking the message.
 */
public	int pending_syncKey;
public	int pending_typ;
public	String pending_message;


public EbusMacroRetcode()
{
	retcode = 0;
	endprog = false;
	endmenue = false;
	endselect = 0;
	gotoMaske = 0;
	masknr = 0;
	fieldnr = 0;
	absolute_fieldnr = 0;
	nextfield = 0;
	eb_trans = 0;
	eb_key = 0;
	eb_ndata = 0.0;
	eb_adata = "";
	displayAll = 0;
	nodisplay = 0;
	eb_sela = 0;
	eb_sel_pos = 0;
	neue_feldnr = 0;
	onKey_unterprogNr = 0;
	onKey = null;
	onEvent = null;
	display = null;
	selrefresh = null;
	ebtransfer = null;
	sonstiges = null;
	pending_syncKey = 0;
	pending_typ = -1;
	pending_message = "";
}


/**
 * eb_key and nodisplay come from pr, not from parameters; with pr null they keep the Java default
 * 0, and all lists start null.
 */
public EbusMacroRetcode(Ebus pr, int retcode, boolean endprog, int gotoMaske, int masknr, int fieldnr, int absolute_fieldnr, int nextfield, int eb_trans,
				 double eb_ndata, String eb_adata, boolean endmenue, int displayAll, int endselect, int eb_sela, int eb_sel_pos)
{
	this.retcode = retcode;
	this.endprog = endprog;
	this.gotoMaske = gotoMaske;
	this.masknr = masknr;
	this.absolute_fieldnr = absolute_fieldnr;
	this.fieldnr = fieldnr;
	this.nextfield = nextfield;
	this.eb_trans = eb_trans;
	if(pr != null)
		eb_key = pr.eb_key;
	this.eb_ndata = eb_ndata;
	this.eb_adata = eb_adata;
	this.endmenue = endmenue;
	this.displayAll = displayAll;
	if(pr != null)
		nodisplay = pr.nodisplay;
	this.endselect = endselect;
	this.eb_sela = eb_sela;
	this.eb_sel_pos = eb_sel_pos;
	display = null;
	selrefresh = null;
	ebtransfer = null;
	onKey = null;
	onEvent = null;
	sonstiges = null;
	neue_feldnr = 0;
	onKey_unterprogNr = 0;
	pending_syncKey = 0;
	pending_typ = -1;
	pending_message = "";

	// Moves the pending message out of pr by resetting pr's text and type, so a second retcode
	// built from the same pr does not carry it again; pr.pending_syncKey is left unchanged.
	if(pr != null)
	{
		pending_syncKey = pr.pending_syncKey;
		pending_typ = pr.pending_typ;
		pending_message = pr.pending_message;
		pr.pending_message = "";
		pr.pending_typ = -1;
	}
}


/**
 * Passing null leaves pr's pending message untouched and keeps eb_key and nodisplay at 0; retcode
 * becomes 0 and no list, neue_feldnr or onKey_unterprogNr is copied, while the pending values are
 * set explicitly below.
 */
public EbusMacroRetcode kopie()				//	wird fuer die Rueckgabe an Client gebraucht (MDI-Maske ohne automat. Refresh)
{
	EbusMacroRetcode rt = new EbusMacroRetcode(null, 0, endprog, gotoMaske, masknr, fieldnr, absolute_fieldnr, nextfield, eb_trans,
					 		eb_ndata, eb_adata, endmenue, displayAll, endselect, eb_sela, eb_sel_pos);
	rt.pending_syncKey = pending_syncKey;
	rt.pending_typ = pending_typ;
	rt.pending_message = pending_message;
	return(rt);
}


/**
 * Writes a header of 22 values in the order put reads them, then the list entries; this call
 * changes sonstiges, which may be emptied and set to null, so a second call can yield different
 * bytes.
 */
public byte [] getBytes(Ebus pr)
{
	String h = Character.toString((char)0);
	StringBuffer rtString = new StringBuffer();
	rtString.append(retcode+h);
	if(endprog)
		rtString.append("t"+h);
	else
		rtString.append("f"+h);
	if(endmenue)
		rtString.append("t"+h);
	else
		rtString.append("f"+h);
	rtString.append(endselect+h);
	rtString.append(gotoMaske+h);
	rtString.append(masknr+h);
	rtString.append(fieldnr+h);
	rtString.append(absolute_fieldnr+h);
	rtString.append(nextfield+h);
	rtString.append(eb_trans+h);
	rtString.append(eb_key+h);
	rtString.append(eb_ndata+h);
	rtString.append(eb_adata+h);
	rtString.append(displayAll+h);
	rtString.append(nodisplay+h);
	rtString.append(eb_sela+h);
	rtString.append(eb_sel_pos+h);
	rtString.append(neue_feldnr+h);
	rtString.append(onKey_unterprogNr+h);
	rtString.append(pending_syncKey+h);
	rtString.append(pending_typ+h);
	rtString.append(pending_message+h);

	// Any entry that is neither EbusClientVar nor EbusEnableField is cast to EbusDisplayField, so
	// display may hold only these three types.
	if(display != null)
	{
		for(int i=0; i<display.size(); i++)
		{
			Object rstObject = display.elementAt(i);
			if(rstObject instanceof EbusClientVar) {
				EbusClientVar rst = (EbusClientVar)display.elementAt(i);
				rtString.append(rst.getString()+h);
			}
			else if(rstObject instanceof EbusEnableField) {
				EbusEnableField rst = (EbusEnableField)display.elementAt(i);
				rtString.append(rst.getString()+h);
			}
			else {			
				EbusDisplayField rst = (EbusDisplayField)display.elementAt(i);
				rtString.append(rst.getString()+h);
			}
		}
	}
	// EbusOnEvent and EbusPutmacros entries share this vector; elements of any other type are
	// passed over.
	if(onEvent != null)
	{
		for(int i=0; i<onEvent.size(); i++)
		{
			if(onEvent.elementAt(i) instanceof EbusOnEvent) {
				EbusOnEvent rst = (EbusOnEvent)(onEvent.elementAt(i));
				rtString.append(rst.getString()+h);
			}
			if(onEvent.elementAt(i) instanceof EbusPutmacros) {
				EbusPutmacros rst = (EbusPutmacros)(onEvent.elementAt(i));
				rtString.append(rst.getString()+h);
			}
		}
	}
	if(ebtransfer != null)
	{
		for(int i=0; i<ebtransfer.size(); i++)
		{
			EbusTransfer rst = (EbusTransfer)ebtransfer.elementAt(i);
			rtString.append(rst.getString()+h);
		}
	}
	if(onKey != null)
	{
		for(int i=0; i<onKey.length; i++)
		{
			EbusOnKey rst = onKey[i];
			rtString.append(rst.getString()+h);
		}
	}
	if(sonstiges != null)
	{
		boolean send_all = true;						//	send_all ist true, wenn kein Objekt dabei ist, welches vor der Maske gesendet werden muss
		// If even one entry has typ 4, 12 or 15, no entry goes into the string and the whole
		// vector is passed on with EbusMacroRetcode2. Example: typs 1 and 4 both stay in the
		// vector; typs 1 and 2 are both appended and removed.
		for(int i=0; i<sonstiges.size(); i++)
		{
			EbusSonstiges eso = (EbusSonstiges)(sonstiges.elementAt(i));
			if(eso.typ == 4 || eso.typ == 12 || eso.typ == 15)
			{
				send_all = false;
				break;
			}
		}
		if(send_all)
		{
			int i = 0;
			// i only advances past kept entries, because removeElementAt moves the next entry into
			// position i.
			while(i<sonstiges.size())
			{
				EbusSonstiges eso = (EbusSonstiges)(sonstiges.elementAt(i));
				if(eso.typ == 4 || eso.typ == 12 || eso.typ == 15)
				{
					i++;
				}
				else
				{
					rtString.append(eso.getString()+h);
					sonstiges.removeElementAt(i);
				}
			}
			// Once every entry has been written, the vector becomes null, so it no longer selects
			// the EbusMacroRetcode2 path below.
			if(sonstiges.size() == 0)
				sonstiges = null;
		}
	}
	byte bytes[];
	// With selrefresh or remaining sonstiges, the string and both vectors are zipped together as
	// an EbusMacroRetcode2; otherwise only the string is zipped.
	if(selrefresh != null || sonstiges != null)
	{
		EbusMacroRetcode2 rt2 = new EbusMacroRetcode2(rtString.toString(), selrefresh, sonstiges);
		bytes = EbusStatic.zipObject(pr, rt2);
	}
	else
		bytes = EbusStatic.zipObject(pr, rtString.toString());

	return(bytes);
}


/**
 * Reads the header in the order getBytes writes it, then adds the entries to the lists, creating
 * each list with capacity 10 on first use; lists that already exist are appended to, not cleared.
 */
public void put(Ebus pr, String data)
{
	String h = Character.toString((char)0);
	int i = 0;
	retcode = pr.__atoi(EbusStatic.substr(data,h, ++i));
	if(EbusStatic.substr(data,h, ++i).equals("t"))
		endprog = true;
	else
		endprog = false;
	if(EbusStatic.substr(data,h, ++i).equals("t"))
		endmenue = true;
	else
		endmenue = false;
	endselect = pr.__atoi(EbusStatic.substr(data,h, ++i));
	gotoMaske = pr.__atoi(EbusStatic.substr(data,h, ++i));
	masknr = pr.__atoi(EbusStatic.substr(data,h, ++i));
	fieldnr = pr.__atoi(EbusStatic.substr(data,h, ++i));
	absolute_fieldnr = pr.__atoi(EbusStatic.substr(data,h, ++i));
	nextfield = pr.__atoi(EbusStatic.substr(data,h, ++i));
	eb_trans = pr.__atoi(EbusStatic.substr(data,h, ++i));
	eb_key = pr.__atoi(EbusStatic.substr(data,h, ++i));
	eb_ndata = pr.__atod(EbusStatic.substr(data,h, ++i));
	eb_adata = EbusStatic.substr(data,h, ++i);
	displayAll = pr.__atoi(EbusStatic.substr(data,h, ++i));
	nodisplay = pr.__atoi(EbusStatic.substr(data,h, ++i));
	eb_sela = pr.__atoi(EbusStatic.substr(data, h, ++i));
	eb_sel_pos = pr.__atoi(EbusStatic.substr(data,h, ++i));
	neue_feldnr = pr.__atoi(EbusStatic.substr(data,h, ++i));
	onKey_unterprogNr = pr.__atoi(EbusStatic.substr(data,h, ++i));
	pending_syncKey = pr.__atoi(EbusStatic.substr(data,h, ++i));
	pending_typ = pr.__atoi(EbusStatic.substr(data,h, ++i));
	pending_message = EbusStatic.substr(data,h, ++i);

	// Entries start after the 22 header positions and run up to the count returned by __instcount;
	// empty entries are skipped.
	int anz = EbusStatic.__instcount(data,h);

	for(int j=i+1; j<=anz; j++) {
		String info = EbusStatic.substr(data,h, j);
		if(info.equals("")) {
			continue;
		}

		// The first character picks the target: 3, 2 and 1 go to display, 8 and 4 to onEvent, 7 to
		// sonstiges, 6 to ebtransfer and 5 to onKey; entries starting with any other character are
		// dropped.
		if(info.charAt(0) == '3') {										//	EbusDisplayField
			if(display == null)
				display = new Vector(10,10);
			display.add(new EbusDisplayField(pr, info));
			continue;
		}
		if(info.charAt(0) == '2') {										//	EbusEnableField
			if(display == null)
				display = new Vector(10,10);
			display.add(new EbusEnableField(pr, info));
			continue;
		}
		if(info.charAt(0) == '1') {										//	EbusClientVar
			if(display == null)
				display = new Vector(10,10);
			display.add(new EbusClientVar(pr, info));
			continue;
		}
		if(info.charAt(0) == '8') {
			if(onEvent == null)
				onEvent = new Vector(10,10);
			onEvent.add(new EbusPutmacros(pr,info));
			continue;
		}
		if(info.charAt(0) == '7') {
			if(sonstiges == null)
				sonstiges = new Vector(10,10);
			sonstiges.add(new EbusSonstiges(pr,info));
			continue;
		}
		if(info.charAt(0) == '6') {
			if(ebtransfer == null)
				ebtransfer = new Vector(10,10);
			ebtransfer.add(new EbusTransfer(pr, info));
			continue;
		}
		if(info.charAt(0) == '5') {
			if(onKey == null)
				onKey = new EbusOnKey[pr.onKeySize];
			EbusOnKey onKeyInfo = new EbusOnKey(pr, info);
			// Each entry is stored at its own onTasteNummer, which must be below pr.onKeySize; a
			// later entry with the same number replaces the earlier one, and unused slots stay
			// null.
			onKey[onKeyInfo.onTasteNummer] = onKeyInfo;
			continue;
		}
		if(info.charAt(0) == '4') {										//	EbusOnEvent
			if(onEvent == null)
				onEvent = new Vector(10,10);
			onEvent.add(new EbusOnEvent(pr, info));
			continue;
		}
	}
}

}
