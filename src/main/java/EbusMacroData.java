/*
 * Holds a set of key, mouse, selection, field and display values of an Ebus program as int, double
 * and String fields. The first constructor copies these values out of an Ebus object, and zuweisen
 * writes the key, mouse and selection block back into one. toString flattens the fields into a
 * string with the character 1 after each value. The string constructor reads that string back
 * position by position, so the field order of those two methods must always be changed together.
 */
import java.io.Serializable;

public class EbusMacroData implements Serializable
{

	/**
	 * Held as an int: the first constructor stores 1 for true and 0 for false, and toString writes
	 * the number.
	 */
	public int do_display;	//	wenn false, wird nicht gamalt !!
	public int syncKey;
	public int e_fenr;
	public int mnr;
	public int back_taste;
	public int end_taste;
	public int e_col;
	public int eb_key;
	public int e_edit_change;
	public int e_listbox_change;
	public double eb_fndata;
	public String eb_fadata;
	public int eb_trans;
	public int displayAll;
	public int nodisplay;
	public int endselect;
	public int eb_sela;
	public int eb_sel_pos;
	public double eb_ndata;
	public String eb_adata;
	public int e_sel_column;
	public int e_sel_field;
	public int e_sel_info;
	public int e_sel_key;
	public int e_sel_row;
	public int e_mouse_in_field;
	public int keyState;
	public int mouse_status;
	public int mouse_wtiefe;
	public int e_treeview_nr;
	public int e_treeview_rmouse;
	public int mouse_x;
	public int mouse_y;
	public double gr_mouse_x;
	public double gr_mouse_y;
	public boolean selaedit_ist_macro_nachher = false;	//	Seiteneffekt bei sqlloeschen(), sqllesen() ...
	public boolean last_message_geaendert = false;		//	Seiteneffekt bei einem sqlmessage
	public String last_message = "";					//	Seiteneffekt bei einem sqlmessage
	/**
	 * The first constructor does not set these fields, so they keep 0, 0, 0, 1 and 0 unless a
	 * caller sets them or the string constructor reads them.
	 */
	public int selaedit_macro_vorher = 0;
	public int selaedit_macro_nachher = 0;
	public int feld_anzahl = 0;
	public int feld_richtung = 1;
	public int naechstes_feld = 0;
	/**
	 * Stored as 1 or 0; the first constructor sets 1 only when pr.ist_client is true.
	 */
	public int ist_client = 0;
	public String macro_vorher_liste = "";
	/**
	 * toString writes -1 twice when this is null, and the string constructor creates an object
	 * only if either number differs from -1, so a null value stays null after a round trip.
	 */
	public EbusAktSelectaData akt_selecta_data = null;		//	fuer affen in Macros !!!

	/**
	 * Copies the current values from pr, with do_display turned into 1 or 0; selaedit_*, feld_*,
	 * naechstes_feld and macro_vorher_liste keep their initial values, and akt_selecta_data stays
	 * null.
	 */
	public EbusMacroData(Ebus pr, int syncKey, int e_fenr, boolean do_display)
	{
		this.syncKey = syncKey;
		this.e_fenr = e_fenr;
		if(do_display)	//	boolean -> int
			this.do_display = 1;
		else
			this.do_display = 0;
	
		mnr = pr.mnr;
		back_taste = pr.back_taste;
		end_taste = pr.end_taste;
		e_col = pr.e_col;
		eb_key = pr.eb_key;
		e_edit_change = pr.e_edit_change;
		e_listbox_change = pr.e_listbox_change;
		eb_fndata = pr.eb_fndata;
		eb_fadata = pr.eb_fadata;
		eb_trans = pr.eb_trans;
		displayAll = pr.displayAll;
		nodisplay = pr.nodisplay;
		endselect = pr.endselect;
		eb_sela = pr.eb_sela;
		eb_sel_pos = pr.eb_sel_pos;
		eb_ndata = pr.eb_ndata;
		eb_adata = pr.eb_adata;
		e_sel_column = pr.e_sel_column;
		e_sel_field = pr.e_sel_field;
		e_sel_info = pr.e_sel_info;
		e_sel_key = pr.e_sel_key;
		e_sel_row = pr.e_sel_row;
		e_mouse_in_field = pr.e_mouse_in_field;
		keyState = pr.keyState;
		mouse_status = pr.mouse_status;
		mouse_wtiefe = pr.mouse_wtiefe;
		e_treeview_nr = pr.e_treeview_nr;
		e_treeview_rmouse = pr.e_treeview_rmouse;
		mouse_x = pr.mouse_x;
		mouse_y = pr.mouse_y;
		gr_mouse_x = pr.gr_mouse_x;
		gr_mouse_y = pr.gr_mouse_y;
		// last_message is only taken over when pr flags it as changed; otherwise it keeps the
		// empty string.
		last_message_geaendert = pr.last_message_geaendert;
		if(last_message_geaendert)
			last_message = pr.last_message;
		if(pr.ist_client)
			ist_client = 1;
	}

	/**
	 * Parses a string made by toString. The counter i is incremented before each read, so values
	 * are taken from positions 1, 2, 3 and onward in exactly the order toString writes them;
	 * inserting or moving one field shifts every later one.
	 */
	public EbusMacroData(String data)
	{	
		// Same separator, the character with code 1, that toString puts after each value.
		String h = Character.toString((char)1);
		int i = 0;
		syncKey = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_fenr = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		mnr = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		back_taste = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		end_taste = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_col = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		eb_key = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_edit_change = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_listbox_change = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		eb_fndata = EbusStatic.__atod(EbusStatic.substr(data,h, ++i));
		eb_fadata = EbusStatic.substr(data,h, ++i);
		eb_trans = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		displayAll = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		nodisplay = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		endselect = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		eb_sela = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		eb_sel_pos = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		eb_ndata = EbusStatic.__atod(EbusStatic.substr(data,h, ++i));
		eb_adata = EbusStatic.substr(data,h, ++i);
		e_sel_column = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_sel_field = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_sel_info = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_sel_key = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_sel_row = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_mouse_in_field = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		keyState = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		mouse_status = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		mouse_wtiefe = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_treeview_nr = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		e_treeview_rmouse = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		mouse_x = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		mouse_y = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		gr_mouse_x = EbusStatic.__atod(EbusStatic.substr(data,h, ++i));
		gr_mouse_y = EbusStatic.__atod(EbusStatic.substr(data,h, ++i));
		// Only the exact text t gives true; f or any other text gives false.
		if(EbusStatic.substr(data,h, ++i).equals("t"))
			selaedit_ist_macro_nachher = true;
		else
			selaedit_ist_macro_nachher = false;
		// last_message itself is not part of the string, so after parsing it stays empty even when
		// this flag reads t.
		if(EbusStatic.substr(data,h, ++i).equals("t"))
			last_message_geaendert = true;
		else
			last_message_geaendert = false;
		selaedit_macro_vorher = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		selaedit_macro_nachher = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		feld_anzahl = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		feld_richtung = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		naechstes_feld = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		ist_client = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		do_display = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		macro_vorher_liste = EbusStatic.substr(data,h, ++i);
		// The last two positions hold the numbers of akt_selecta_data, or -1 and -1 when it was
		// null. Example: 3 and -1 still create an object, because one value is not -1.
		int uprognr = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		int varNrTabelle = EbusStatic.__atoi(null,EbusStatic.substr(data,h, ++i));
		if(uprognr != -1 || varNrTabelle !=	-1)
			akt_selecta_data = new EbusAktSelectaData(uprognr, varNrTabelle);
	}

	/**
	 * Writes the values mnr through gr_mouse_y back into pr; syncKey, e_fenr, do_display, the
	 * message fields and the fields after gr_mouse_y are not written.
	 */
	public void zuweisen(Ebus pr)
	{
		pr.mnr = mnr;
		pr.back_taste = back_taste;
		pr.end_taste = end_taste;
		pr.e_col = e_col;
		pr.eb_key = eb_key;
		pr.e_edit_change = e_edit_change;
		pr.e_listbox_change = e_listbox_change;
		pr.eb_fndata = eb_fndata;
		pr.eb_fadata = eb_fadata;
		pr.eb_trans = eb_trans;
		pr.displayAll = displayAll;
		pr.nodisplay = nodisplay;
		pr.endselect = endselect;
		pr.eb_sela = eb_sela;
		pr.eb_sel_pos = eb_sel_pos;
		pr.eb_ndata = eb_ndata;
		pr.eb_adata = eb_adata;
		pr.e_sel_column = e_sel_column;
		pr.e_sel_field = e_sel_field;
		pr.e_sel_info = e_sel_info;
		pr.e_sel_key = e_sel_key;
		pr.e_sel_row = e_sel_row;
		pr.e_mouse_in_field = e_mouse_in_field;
		pr.keyState = keyState;
		pr.mouse_status = mouse_status;
		pr.mouse_wtiefe = mouse_wtiefe;
		pr.e_treeview_nr = e_treeview_nr;
		pr.e_treeview_rmouse = e_treeview_rmouse;
		pr.mouse_x = mouse_x;
		pr.mouse_y = mouse_y;
		pr.gr_mouse_x = gr_mouse_x;
		pr.gr_mouse_y = gr_mouse_y;
	}


	/**
	 * Builds the text the string constructor parses: every value, the last included, is followed
	 * by the character 1, and the two booleans become t or f.
	 */
	public String toString()
	{
		String h = Character.toString((char)1);
		String info = new String();
		info = info + syncKey+h;
		info = info + e_fenr+h;
		info = info + mnr+h;
		info = info + back_taste+h;
		info = info + end_taste+h;
		info = info + e_col+h;
		info = info + eb_key+h;
		info = info + e_edit_change+h;
		info = info + e_listbox_change+h;
		info = info + eb_fndata+h;
		info = info + eb_fadata+h;
		info = info + eb_trans+h;
		info = info + displayAll+h;
		info = info + nodisplay+h;
		info = info + endselect+h;
		info = info + eb_sela+h;
		info = info + eb_sel_pos+h;
		info = info + eb_ndata+h;
		info = info + eb_adata+h;
		info = info + e_sel_column+h;
		info = info + e_sel_field+h;
		info = info + e_sel_info+h;
		info = info + e_sel_key+h;
		info = info + e_sel_row+h;
		info = info + e_mouse_in_field+h;
		info = info + keyState+h;
		info = info + mouse_status+h;
		info = info + mouse_wtiefe+h;
		info = info + e_treeview_nr+h;
		info = info + e_treeview_rmouse+h;
		info = info + mouse_x+h;
		info = info + mouse_y+h;
		info = info + gr_mouse_x+h;
		info = info + gr_mouse_y+h;
		if(selaedit_ist_macro_nachher)
			info = info + "t"+h;
		else
			info = info + "f"+h;
		if(last_message_geaendert)
			info = info + "t"+h;
		else
			info = info + "f"+h;
		info = info + selaedit_macro_vorher+h;
		info = info + selaedit_macro_nachher+h;
		info = info + feld_anzahl+h;
		info = info + feld_richtung+h;
		info = info + naechstes_feld+h;
		info = info + ist_client+h;
		info = info + do_display+h;
		info = info + macro_vorher_liste+h;
		// Two -1 values stand for no akt_selecta_data and match the test at the end of the string
		// constructor.
		if(akt_selecta_data == null)
			info = info + "-1"+h+"-1"+h;
		else
			info = info + akt_selecta_data.uprognr+h+akt_selecta_data.varNrTabelle+h;
		
		return(info);
	}
}
