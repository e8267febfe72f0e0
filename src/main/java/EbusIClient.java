/*
 * Declares the callback contract that a client-side object implements so that a server holding a
 * reference to it can drive it over Java RMI. Because the interface extends Remote, an exported
 * implementation crosses the wire as a stub, and each call on that stub blocks the calling thread
 * until the client method returns or the call fails. Arguments and results that are not remote
 * themselves, such as Vector, Color, Dimension and arrays, are serialized, so the receiver works
 * on its own copy. Every method declares throws Exception, which meets the RMI rule that remote
 * methods declare RemoteException or a supertype, and makes callers handle both transport failures
 * and whatever the implementation throws.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.rmi.Remote;
import java.util.Vector;

/**
 * Dieses Interface wird vom Client realisiert.
 * Der Server greift ueber den RMI-Stub auf Methoden des Clients
 * zu.
 *
 */
public interface EbusIClient extends Remote {

	/**
	 * Both parameters travel as primitive values, and the result is void, so a client that cannot
	 * be reached shows up only as an exception; a caller that treats this call as best effort has
	 * to catch it.
	 */
	public void   exit_cl(int id,boolean neu_starten)							throws Exception;
	public void messageFromServer_cl(String mes,String sender)					throws Exception;

	/**
	 * The int result is computed on the client and returned through RMI, so a disconnected client
	 * produces an exception rather than a sentinel value.
	 */
	public int __get_idletime_cl()										throws Exception;
	public int __get_processtime_cl()									throws Exception;

	/**
	 * Takes twenty-two positional parameters; most are ints, so swapping two adjacent ones still
	 * compiles. The int array is serialized whole, so anything the client does to its copy leaves
	 * the caller's array unchanged.
	 */
	public void createMainframe(int root,int x,int y,int w,int h,int l,String tab_dex,int ebus_stil,String format,int schriftgroesse,int feldvorwahl,int[] bildschirm,int pan_x,int pan_y,String color,String look_feel,String ico,int xloc,int yloc,int wloc,int move,int log_agent)										throws Exception;
	/**
	 * The raw Vector is marshalled together with its elements, so every element must be
	 * serializable at runtime, or the call fails during marshalling before the client runs
	 * anything.
	 */
	public void __repaint_cl(int inhalte_nummer,Vector inhalte)			throws Exception;
	public void reorgDialog_cl(int art,String titel,String mes1,String mes2)				throws Exception;
	/**
	 * With a void result and only flags and a String as input, the caller gets nothing back
	 * through this signature except an exception on failure.
	 */
	public void __shell_cl(boolean noshell,boolean synchron,String befehl)	throws Exception;
	/**
	 * The Exception is sent as an ordinary argument; Throwable is Serializable, so the client
	 * receives a copy that includes its stack trace, but a subclass holding a non-serializable
	 * field makes the call itself fail.
	 */
	public void exception_cl(Exception e)								throws Exception;
	/**
	 * Unless EbusOnKey is a remote type, the array reaches the client as a serialized copy, so
	 * changes the client makes to its entries are not seen by the caller and only the int result
	 * comes back.
	 */
	public int __putmacros_cl(EbusOnKey[] onkey_id,int default_id,String extension,int art)		throws Exception;
	/**
	 * Takes the same first two parameter types as the method above but returns a String, which is
	 * built on the client and handed back by value.
	 */
	public String __getmacros_cl(EbusOnKey[] onkey_id,int default_id)		throws Exception;
	/**
	 * Takes thirty parameters that mix ints, doubles, a boolean, an Object, an EbusOnKey array and
	 * two raw Vectors. The Object parameter accepts any type at compile time, but only a
	 * serializable or remote value can be sent, so a wrong runtime type fails only when the call
	 * is made.
	 */
	public int maske(String fensterkopf,int feld_anznr,int zeile_anz,int spalte_anz,int fenr,int defaultfenster,int nfml,double fgr,double hgr,String feldnamen,int spalte_breite,int zeile_hoehe,int dc_theoretisch,int layout,int oppos,int vor_anz,boolean is_selecta,int art_parameterdatei,int pos_zaehler,int funkanz,int feldmax,Object aktuell,int vrt_abst,int waa_x,double sc_x,double sc_y,int vor_anz_pos0,EbusOnKey[] onkey_id,Vector gruppe_tmp,Vector puffer)		throws Exception;

	/**
	 * The result is an object rather than a primitive, so EbusChooseColorRetcode must be
	 * serializable or remote for it to reach the caller; the same holds for EbusChooseFontRetcode
	 * on the next method.
	 */
	public EbusChooseColorRetcode __choosecolor_cl(String ueberschr,int fn,int farbe,int hex_dec)			throws Exception;
	public EbusChooseFontRetcode __choosefont_cl(int ret_art,String ueberschr,String schriftart,int schriftpunkt)		throws Exception;

	public void enableField(int winnr,int feldnr,int an_aus)		throws Exception;
	public void __terminate_server_on_exit_cl(String cookie,int typ)	throws Exception;
	public void __bell_cl()												throws Exception;
	public void __clear_cl()											throws Exception;
	public void __cls_cl(int art,int fold)								throws Exception;
	public void __wclose_cl(Vector fenster,Vector werte)				throws Exception;
	public void __wclear_cl()											throws Exception;
	/**
	 * Coordinates here are doubles while createMainframe takes ints, so callers moving between the
	 * two choose any rounding themselves.
	 */
	public void __mouse_cursor_cl(double sc_x,double sc_y)				throws Exception;
	public void __move_window_cl(double sc_x,double sc_y,double offs_x ,double offs_y)	throws Exception;
	public void __chain_cl(String programmname)							throws Exception;
	public void endeMaskenZugriff_cl()									throws Exception;
	/**
	 * The byte array is copied in full into the request, so its length sets the size of the call;
	 * a zero-length array arrives as a zero-length array and null arrives as null.
	 */
	public void maskeAdd(byte[] arrDefaultWerte)						throws Exception;
	public void maskeRepaint(int fenr)									throws Exception;
	/**
	 * The compiler accepts any value for the Object parameter, but its runtime class must be
	 * serializable or remote, otherwise marshalling throws before the client method starts.
	 */
	public void maskeSetText(int fenr,int feldnr,Object text)			throws Exception;
	/**
	 * The Vector and all of its elements are serialized into this one call, so the client works on
	 * a copy of the list.
	 */
	public void maskeSendText(int fenr,Vector texte)					throws Exception;
	public void startMaskenZugriff_cl()									throws Exception;
	public void __enable_window_cl(int fenr,int an_aus)					throws Exception;
	public void __setcol_cl(int farbe)									throws Exception;
	public void __gr_mainsize_cl(int x,int y,int width,int h,int af,int winstyle)		throws Exception;
	public void __gr_fieldfont_cl(int od_sz)							throws Exception;
	public void __gr_textfont_cl(int font)								throws Exception;
	public void __gr_header_cl(int af,String tb,String head,String menukopf)		throws Exception;
	public void __gr_hide_cl(int displ_art)								throws Exception;
	public void __gr_set_windowstyle_cl(int option)						throws Exception;
	/**
	 * Six positional parameters, five of them ints, so the order of max, max_dyn, toolt and
	 * aktuell is checked only by behaviour, never by the compiler.
	 */
	public void __gr_set_scrollrange_cl(String name,int scrollnummer,int max,int max_dyn,int toolt,int aktuell)	throws Exception;
	public void __gr_showdropdown_cl(int feldnr)						throws Exception;
	public void __gr_size_cl(int entries)								throws Exception;
	public void __textcolor_cl(int feldnr,int function,int farbe,int background,int art)	throws Exception;
	public void __setColor_cl(int farbnr,int rgbwert,int index)			throws Exception;
	/**
	 * Colour components and the index are separate ints; the interface itself puts no range on
	 * them.
	 */
	public void __gr_rgb_cl(int rot,int gruen,int blau,int index)		throws Exception;
	public void __gr_cursor_cl(int af,double sc_x,double sc_y,int bd,int tb)	throws Exception;
	public void __gr_neucursor_cl(int art,String name)			throws Exception;
	public void __gr_maxicons_cl(int anzahl)							throws Exception;
	public void __gr_iconmode_cl(int modus,int groesse)					throws Exception;
	public void __iconhelpfontname_cl(String fontname,int groesse)		throws Exception;
	/**
	 * Unlike client_var_setzen_string_cl below, which returns nothing, this variant returns an int
	 * from the same round trip.
	 */
	public int client_var_setzen_cl(int art,int wert)					throws Exception;
	public void client_var_setzen_string_cl(int art,String neu)			throws Exception;
	public int listeAnzeigen_cl(int art,int pos_zaehler,int anzahl_parameter)	throws Exception;
	
	public void listeDrucken_cl(int art,int pos_zaehler,String datum)	throws Exception;
	
	public void __icons_enab_cl(int form_index,int icon_index)			throws Exception;
	public void __blink_frequency_cl(int blink_intervall)				throws Exception;
	public void changeIcon_cl(int vr,int numpost,int enabled,String filename)	throws Exception;
	/**
	 * The two raw Vectors are serialized with all their elements, so larger tables enlarge this
	 * single blocking call before the int result comes back.
	 */
	public int __selaedit_cl(int inhalt,Vector kopf,Vector zeilen,int selectalaenge,int aenderung_erlaubt,String titel,String format,String tooltip,int x,int y,int breite,int hoehe)				throws Exception;
	public void __selrfr_cl(int inhalt,int selectaanzahl)				throws Exception;
	public void __workingline_cl(int id_workingline,int op_workingl,int __f_ebene,int workingline_x,int workingline_y,int workingline_w)	throws Exception;
	public void __einrueck_cl(int einrueck)												throws Exception;
	/**
	 * Takes two colours as separate component triples rather than as Color objects, and returns
	 * void, so the caller learns of a failure only through an exception.
	 */
	public void __field_color(int fenr,int feldnr,int farbe_r,int farbe_g,int farbe_b,int hinter_r,int hinter_g,int hinter_b)			throws Exception;
	/**
	 * This method and the next three share one shape: an int window number first, four double
	 * coordinates, an int id among the trailing ints, and an int result; they differ in whether
	 * they take one colour, two colours or line settings.
	 */
	public int __gr_circle_cl(int fenr,double x,double y,double breite,double hoehe,int farbe,int fuellfarbe,int linienbreite,int art,int id)	throws Exception;
	public int __gr_fillrect_cl(int fenr,double x,double y,double breite,double hoehe,int farbe,int art,int id,int rahmen)	throws Exception;
	public int __gr_fillrect_gradient_cl(int fenr,double x,double y,double breite,double hoehe,int farbe_von,int farbe_bis,int richtung,int art,int id,int rahmen,int zyklisch,int transparenz)	throws Exception;
	public int __gr_line_cl(int fenr,double x1,double y1,double x2,double y2,int farbe,int linienbreite,int stil,int art,int id)	throws Exception;
	public void __ungetchar_cl(int funktion,String entf,int rf_art)	throws Exception;
	public void __reset_select_cl()										throws Exception;
	public int __activateTabcon_cl(int winnr,int vordergrund,int tabindex)	throws Exception;

	public void printScreen_cl()										throws Exception;

	public void programmEnde_cl(boolean syncExit)													throws Exception;
	public void __showOnKeyIcons_cl()														throws Exception;
	public void tastaturPufferAbarbeiten_cl() 				throws Exception;
	public void tastaturPufferLoeschen_cl() 				throws Exception;
	/**
	 * The byte array arrives as a serialized copy; its layout is not expressed in the type, so
	 * sender and receiver have to agree on it apart from this signature.
	 */
	public void verarbeite_macroretcode_cl(byte[] ret_code) 		throws Exception;

	public void __gr_fontheight_cl(int od_sz)									throws Exception;
	public void __gr_fontwidth_cl(int x_groesse,double x_loc)					throws Exception;
	public void __gr_menuefont_cl(int od_sz)									throws Exception;
	public void __gr_menuefontheight_cl(int vertikal)							throws Exception;
	public void __gr_menuefontname_cl(String schriftart)						throws Exception;
	public void __setOnEvent_cl(int event,int feldnr,int funktion,int id_suspend,int art,String dyn_umkehr)		throws Exception;
	public void __onfu_cl(int funktion,int art,EbusOnKey[] fkartabelle,int modus,String feld_dynpf)			throws Exception;
	
	public void __showOnEventIcons_cl()											throws Exception;
	public void __gr_statusline_text_cl(String anzeige)							throws Exception;
	
	public void __gr_create_menue_cl(int daten)									throws Exception;
	public void __setSwitch_cl(int wert,int wh)									throws Exception;

	public int getPixelZeile_cl()										throws Exception;
	/**
	 * java.awt.Dimension is serializable, so the value comes back as a fresh copy, and changing it
	 * on the calling side changes nothing on the client.
	 */
	public Dimension getMainframeScrollPaneSize_cl()					throws Exception;
	public int getMainframeScrollPaneValue_cl()							throws Exception;
	public int  __put_clipboard_cl(int ebus_v,String ebus_m)			throws Exception;
	public int  __activate_cl(int wdf,int pid_nummer,String inventar,int rla_index)	throws Exception;
	public int __addmenu_cl(int pos_up,int did,String tname,String waa,String pid_nummer,int art_knopf)	throws Exception;
	public int __startmenu_cl(int anzahl_menueitems,int anzahl_waa,double wkz_min,double m_waa,String wkz_min_cl,Vector menueitems,Vector menueitems_cl)	throws Exception;
	public int __delmenu_cl(int indizes,int index_fenr,String name)	throws Exception;
	public int __delfield_cl(int art,int wkz_max,int dp)				throws Exception;
	public int __startfield_cl()										throws Exception;
	public int client_variable_holen_cl(int feldanz)				throws Exception;
	public double client_variable_holen_double_cl(int felddeklim)				throws Exception;
	public String client_variable_holen_string_cl(int registerid)				throws Exception;

	/**
	 * Both the Object parameter and the byte array are marshalled with the call, so a large array
	 * grows the request in proportion, and the Object must be serializable or remote at runtime.
	 */
	public int	__load_picture_cl(Object bild,double x,double y,double breite,double hoehe,int art,int id,String bildname,int rahmen,int modus,byte[] daten)	throws Exception;
	public int __remove_picture_cl(String fpos,double far0,double far1,int far1_far0)						throws Exception;
	public int __move_picture_cl(String bildname,double moveX,double moveY,double mossX,double mossY,int style)					throws Exception;
	/**
	 * Takes thirty-seven positional parameters; many neighbours share the type int or String, so a
	 * swapped argument compiles and shows up only in behaviour. Three Vectors and a byte array are
	 * serialized with the request, and datenlaenge is sent beside the array with no link the
	 * compiler can check.
	 */
	public int	__sela_cl(int fenr,int selectanummer,Vector kopf,Vector zeilen,int x,int y,int breite,int hoehe,int zeilen_anz,int spalten_anz,byte[] daten,int datenlaenge,String titel,int art,String feldname,String format,int farbe_vg,int farbe_hg,int modus,String tooltip,int startzeile,String trenner,int sortierung,String schrift,String spaltenbreiten,String ausrichtung,double sc_x,double sc_y,int mehrfachauswahl,int editierbar,Vector onkeys,String datei,String suchbegriff,String filter,int anzeige,int markierung,int id)	throws Exception;
	public String __get_selecta_selected_rows_cl()						throws Exception;
	public int __gr_graphic_cl(String name,int art,double x,double y,double breite,double hoehe,String titel,String x_titel,String y_titel,String legende,String werte,String beschriftungen,String farben,String schrift,String format,String optionen,String datei,String tooltip)		throws Exception;
	public int __gr_remove_graphic_cl(double dans,double dans2)					    		throws Exception;

	public int __listview_hilite_cl(int knum,int index)			throws Exception;
	public int __send_mail_cl(int art,String von,String an,String kopie,String betreff,String nachricht,int anhang_anz,String anhang,String server,String benutzer)	throws Exception;
	public int __change_bitmap_cl(String feldname,int index,int enabled,String bildname)	throws Exception;
	/**
	 * Two overloads share this name, one taking a String and one taking two ints. Java picks
	 * between them at compile time from the argument types, so a call with a String binds to this
	 * one and a call with two int values binds to the next.
	 */
	public int __get_ebus_fenr_cl(String ebus_fenr)											throws Exception;
	public int __get_ebus_fenr_cl(int __ebusfr_event_feldnr,int __ebus_fr_event_index)		throws Exception;
	public int __get_wdepth_cl(int frrs)						throws Exception;
	public int __gr_playsound_cl(String dateiname,int art,int anzahl)		throws Exception;
	public int __is_window_enabled_cl(int fenr)					throws Exception;
	/**
	 * This is the only method here that accepts java.awt.Color; Color is serializable, so the
	 * client gets copies of both colours, and a null colour is sent as null.
	 */
	public int __print_cl(int art,String text,int x,int y,double groesse,int stil,Color vordergrund,Color hintergrund,int seite,int kopien,int format,int ausrichtung)	throws Exception;
	public String __gr_get_printernames_cl(String trenner)		throws Exception;
	public String __gr_lpdevicename_cl()						throws Exception;
	public String __gr_lppaperboxnames_cl()						throws Exception;
	public void __clientPrinter_cl(String druckername)			throws Exception;
	public int __gr_lppaperboxnumber_cl(String schachtname)		throws Exception;
	public int __callPrintDialog_cl(int art,String druckername)	throws Exception;
	public int __get_lpcolor_cl()								throws Exception;
	public int __remove_split_window_cl(int fen_nr)				throws Exception;
	public double __gr_lplen_cl(int art,double groesse,int stil,String fontname,int drucker,int modus,double breite)	throws Exception;
	public double __gr_len_cl(String text,int font,double groesse)	throws Exception;
	public int	__change_fieldsequence_cl(int sindex,int zelsy)				throws Exception;
	public int __listview_change_cl(int zap_task,int nelso,String nezeisti)	throws Exception;
	public int __treeview_get_table_cl(int fenr,int feldnr,int art,int modus)	throws Exception;
	public String __treeview_get_path_cl(int feldnr)								throws Exception;
	public String __get_clipboard_cl(int clip_art)									throws Exception;
	public int __gr_listbox_add_cl(int fnr,String name,int index,int art,String eintrag)	throws Exception;
	public String __gr_get_listbox_items_cl(String name,int art,int index,String trenner)	throws Exception;
	public String __gr_get_fontnames_cl(int art,int stil,String trenner)	throws Exception;
	/**
	 * The char travels as a primitive, while the Object and both raw Vectors are serialized, so
	 * each must be serializable at runtime even though the compiler does not check it.
	 */
	public int __doAddField_cl(int fnr,Object feld,Vector liste_tmp,Vector liste_inh_tmp,char typ,double x,double y,double fgr,double hgr,int modus,String name,String wert,String format,String tooltip,String gruppe,String bild,String maske,int laenge,int art,int farbe,int hintergrund,int funktion,int position)	throws Exception;
	public int __treeview_change_cl(int feldnr,String pfad,String text)	throws Exception;
	/**
	 * The String array and the three Vectors are copied into the request in full, so the client
	 * sees a snapshot taken when the call is made.
	 */
	public int __treeview_cl(int fenr,int feldnr,Vector knoten,Vector ebenen,double x,double y,int breite,int hoehe,int art,String[] icons,int farbe,String schrift,int schriftgroesse,String titel,String tooltip,int wurzel,int aufgeklappt,int linien,int auswahl,int vorwahl,int modus,Vector onkeys)	throws Exception;
	public int  __tabcon_cl(String name,int fenr,int feldnr,int anzahl,int aktiv,int layout,int oppos,double x,double y,double breite,double hoehe,int art,String tooltip,Vector tabids,Vector tabtexts,Vector tabicons)																throws Exception;
	public void __set_wdepth_cl(int fenr,int tiefe,Vector fenster)		throws Exception;
	/**
	 * The EbusObject result is built on the client, so that type must be serializable or remote
	 * for it to be returned; the booleans and ints are plain values.
	 */
	public EbusObject __openfile2_cl(boolean speichern,String titel,String verzeichnis,String dateiname,String filter,String filterbeschreibung,int x,int y,String endung,boolean mehrfachauswahl,boolean verzeichnisse,String schaltflaeche,String tooltip,int art,int modus)								throws Exception;
	public void __mess_cl(int klicki,int plz,String zwfile,Vector do_id) 		throws Exception;
	public int __errmes_cl(int typ,int id_mess,String text,Vector zeilen)		throws Exception;

	/**
	 * The server-side caller stays blocked for as long as the client method runs, so any waiting
	 * inside the implementation holds that caller's thread until the int result comes back.
	 */
	public int __mesbox_cl(Vector zeilen,Vector buttons,int typ,int id_mess,int vorwahl,String titel,String mes1,String mes2,String mes3,String mes4,String mes5,int xfe,int yfe,int hfe,double fgr,double hgr,int layout,int oppos,int breite,int hoehe,int icon,int timeout,int default_button,int modal,int art,int id_fenster,Vector onkeys)		throws Exception;
	
	public double __get_maincoordinate_cl(int from_e_field_nlq)			throws Exception;
	public int __get_mainsize_cl(int cursortype)			throws Exception;
	public int __split_window_cl(int new_num,int osh,double px)			throws Exception;
	public double __split_window_info_cl(int art,int fgl,double cw)		throws Exception;
	public void __setMainSize_cl(int breite,int hoehe)					throws Exception;
	public Dimension __getScreenSize_cl()								throws Exception;
	public int selectaGetMaxZeilen_cl(double hoehe,int zeilenhoehe)		throws Exception;
	public int __get_data_cl(String name)								throws Exception;
	public String __get_data_string_cl(String name)						throws Exception;
	public String __get_property_cl(int art,String name)				throws Exception;

	public void __set_lookandfeel_cl(String lookandfeel)										throws Exception;
	public String __get_current_lookandfeel_cl()												throws Exception;
	public String __get_lookandfeels_cl()														throws Exception;
	public String __set_locale_cl(String sprache,String land)									throws Exception;
	public String __get_locale_cl()																throws Exception;
	public void __window_cl(String titel,Vector felder,int fenr,int art,int layout,double x,double y,int rahmen,double breite,double hoehe,int farbe,int modal,String icon,int id)	throws Exception;
	public String  __cget_cl()          																						throws Exception;
	public String  __ink_cl()          																							throws Exception;

	public EbusRetcode __gr_get_menue_bitmapsize_cl()											throws Exception;
	public EbusRetcode __gr_get_bitmapsize_client_cl(String bildname,int art,int breite,int hoehe,int modus)	throws Exception;
	public void __thilf_cl(int feldnr,String text)												throws Exception;
	public int __prf_cl(int art,String datei,int zeile,int spalte,String text,int modus)		throws Exception;
	public void __gradientcolor_cl(boolean aktiv,int farbe1_r,int farbe1_g,int farbe1_b,int farbe2_r,int farbe2_g,int farbe2_b,int richtung,int art)	throws Exception;
	public String __getenv_cl(String name)														throws Exception;
	public String __get_computername_cl()														throws Exception;
	public int __show_document_cl(String url,String ziel)										throws Exception;
	public String __getcodebase_cl()															throws Exception;
	public int __append_text_cl(String feldname,int fenr,int feldnr,String text,int art)		throws Exception;
	public EbusRetcode __editor_function_cl(int funktion,String feldname,int fenr,int feldnr,String text,int art)	throws Exception;
	public int __substitute_image_cl(String altes_bild,String neues_bild)						throws Exception;
	public int __get_feldmax_cl()																throws Exception;
	public String __get_username_cl()															throws Exception;
	public String __get_varname_cl(String name,int fenr,int feldnr)							throws Exception;
	/**
	 * The array result is transferred in one piece, so the whole content sits in memory on both
	 * ends during the call; null and a zero-length array remain distinct results.
	 */
	public byte[] __get_file_from_client_cl(String dateiname,int art)							throws Exception;
	public int __kill_client_cl(String name)													throws Exception;
	public int __copy_file_to_client_cl(String quelle,String ziel)								throws Exception;

	/**
	 * These five methods share one shape, a single int id and no result, so only the method name
	 * decides which operation runs.
	 */
	public void __close_messagebox_cl(int id)													throws Exception;
	public void __close_select_cl(int id)														throws Exception;
	public void __close_tabcontrol_cl(int id)													throws Exception;
	public void __close_treeview_cl(int id)														throws Exception;
	public void __close_windowcall_cl(int id)													throws Exception;

	public int __set_selecta_cl(int new_col_wid,int ascnexa4)											throws Exception;

}
