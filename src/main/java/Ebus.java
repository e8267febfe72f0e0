import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * Die Laufzeitumgebung: Hauptfenster, Einstellungen, Macro-Daten und die
 * Builtins, die die generierten Programme aufrufen.
 */
public class Ebus {
  // Hauptfenster und Fenster
  public JFrame mainframe;
  public JPanel mainframe_Panel;
  public JScrollPane mainframe_ScrollPane;
  public JComponent split_Panel;
  public boolean no_mainframe = false;
  public int mainframe_zeilen = 25, mainframe_spalten = 80, mainframe_maxicons = 0;
  public int pixel_zeile = 16, pixel_spalte = 8, zeilen_abstand = 2, einrueck_x = 0;
  public double wy = 0.0, wx = 0.0;
  public EbusWindow mainEbusWindow;
  public Vector windows = new Vector(10,10);
  public Object windows_sync = new Object();
  public Vector masken = new Vector(10,10);
  public Vector tabcontrols = new Vector(2,2);
  private int tabcontrolZaehler = 0;
  public static Vector nowait_vector = new Vector(5,5);
  public int nowait_lfd_handle_nr = 0;
  public int e_splithandle = 0;
  public EbusWindow on_selectline_window = null;
  public Object sync_on_selectline = new Object();
  public int eb_tabcon = 1;                        // Reiter 1 oben, 2 unten, 3 links, 4 rechts
  public int eb_tabcon_bitmapmode = 0;
  public double eb_tabcon_headersize = 1.0;
  public int eb_check_depth = 0, eb_radio_depth = 0, eb_push_depth = 0, eb_edit_depth = 0, eb_list_depth = 0, eb_tabcon_depth = 0;
  public EbusMask akt_ebusmask;
  public EbusMask.EbusField akt_ebusfield;
  public EbusIcon[] toolBarIcons = new EbusIcon[25];
  public int akt_icon_typ = 0, akt_icon_uprogNr = 0;

  // Umgebung
  public boolean ist_client = false;
  public boolean ist_windows = System.getProperty("os.name", "").startsWith("Windows");
  public String e_file_separator = File.separator;
  public String euroString = "\u20ac";
  public String e_errortext = "";
  public int ok1 = 0;
  public Object programmobject;
  public EbusIClient client = null;
  public boolean client_ist_applet = false, ist_applet = false, prog_ending = false;
  public int user_nr = 0;
  public Vector fileChooserVector = new Vector(10,10);

  // Tasten und Macros
  public int onKeySize = 50;
  public int standardOnKey_max = 20;
  public int[] standardOnKey = new int[standardOnKey_max];   // Tasten der Standardfunktionen (0 Konfiguration, 6 Bildschirm drucken), -1 = keine
  {
    java.util.Arrays.fill(standardOnKey, -1);
    standardOnKey[0] = 12;
  }
  public int pending_syncKey = 0;
  public int pending_typ = -1;
  public String pending_message = "";
  public boolean last_message_geaendert = false;
  public String last_message = "";
  public int e_fenr = 0, button_fl = 0, checkfields_fl = 0, noasync_fl = 0;
  public Vector onKeyVector = new Vector(10,10);
  public EbusOnEvent[] onEvent = new EbusOnEvent[600];
  public Vector onEvent_changed = null;
  public boolean onKey_changed = false;
  public Object ok_sync = new Object();
  private Hashtable okMap = new Hashtable();
  private Hashtable waitMap = new Hashtable();
  public EbusAktSelectaData akt_selecta_data = null;
  public Vector selrefresh = null;
  public Object selrefresh_sync = new Object();

  // Tastatur und Maus
  public Vector tastaturPuffer = new Vector(10,10);
  public Object tasten_sync = new Object();
  public EbusComponent aktuelles_eingabefeld;
  public boolean wartenGetchar = false, mouse_in_icon = false, popup_aktiv = false;
  private long idle_start = System.currentTimeMillis();

  // Macro-Daten (EbusMacroData)
  public int mnr, back_taste, end_taste, e_col, eb_key, e_edit_change, e_listbox_change;
  public double eb_fndata;
  public String eb_fadata = "";
  public int eb_trans, displayAll, nodisplay, endselect, eb_sela, eb_sel_pos;
  public double eb_ndata;
  public String eb_adata = "";
  public int e_sel_column, e_sel_field, e_sel_info, e_sel_key, e_sel_row, e_mouse_in_field;
  public int keyState, mouse_status, mouse_wtiefe, e_treeview_nr, e_treeview_rmouse, mouse_x, mouse_y;
  public double gr_mouse_x, gr_mouse_y;

  /** Oeffnet das Hauptfenster. */
  public void createMainframe(String titel) {
    fontsBerechnen();
    mainframe = new JFrame(titel);
    mainframe_Panel = new JPanel(null) {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        farbverlaufZeichnen(g, 1, getWidth(), getHeight());
        paintObjekteZeichnen(g, this);
      }
    };
    split_Panel = mainframe_Panel;
    mainframe_ScrollPane = new JScrollPane(mainframe_Panel);
    mainframe.getContentPane().add(mainframe_ScrollPane);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    mainframe.setSize(Math.min(1024, d.width), Math.min(768, d.height));
    mainframe.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    mainframe.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    mainframe_Panel.addMouseListener(new java.awt.event.MouseAdapter() {   // rechte Maustaste: OnEvent 480 (z.B. ein Popupmenue)
      public void mousePressed(MouseEvent e) {
        doMousePressed(e);
        if (SwingUtilities.isRightMouseButton(e)) onEventMacro_ausfuehren_thread(480, 0);
      }
    });
    mainEbusWindow = new EbusWindow(this, 0, 1, mainframe, null, mainframe_Panel, null);
    windows.add(mainEbusWindow);
    mainframe.setVisible(true);
  }

  /** Das aktive (oberste) Fenster. */
  public EbusWindow getAktWindow() {
    synchronized (windows_sync) {
      return (EbusWindow)windows.lastElement();
    }
  }

  /** Das Fenster der Maske mit der Nummer des Macros (syncKey), sonst das aktive. */
  public EbusWindow getWindow(int win) {
    synchronized (masken) {
      for (int i = masken.size() - 1; i >= 0; i--) {
        EbusMask m = (EbusMask)masken.elementAt(i);
        if (m.id == win && m.ebusWindow != null) return m.ebusWindow;
      }
    }
    return getAktWindow();
  }

  public int getWindowTiefe() {
    synchronized (windows_sync) {
      return windows.size() - 1;
    }
  }

  public int getWindowTiefe(EbusWindow w) {
    synchronized (windows_sync) {
      return windows.indexOf(w);
    }
  }

  /** Gibt dem aktiven Fenster den Fokus (und dort dem aktuellen Feld). */
  public void setWindowFocus(int modus) {
    final EbusWindow w = getAktWindow();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (w.window != null) w.window.toFront();
        if (w.object instanceof EbusMask) {
          EbusMask m = (EbusMask)w.object;
          m.feldFocus(m.aktuelles_feld, 1);
        }
        else if (w.object instanceof EbusTabControl) {
          EbusMask m = ((EbusTabControl)w.object).getAktuelleMaske();
          m.feldFocus(m.aktuelles_feld, 1);
        }
        else if (w.window != null) w.window.requestFocus();
      }
    });
  }

  /** Bildschirmlage eines Fensters: Zeile/Spalte im Hauptfenster, 0 = zentriert. */
  public Point berechneWindowpos(double zeile, double spalte, int hoehe, int breite) {
    Point p = mainframe.isShowing() ? mainframe.getLocationOnScreen() : new Point(0, 0);
    Dimension d = mainframe.getSize();
    int y = zeile != 0 ? p.y + (int)((zeile - 1) * (pixel_zeile + zeilen_abstand)) : p.y + (d.height - hoehe) / 2;
    int x = spalte != 0 ? p.x + (int)((spalte - 1) * pixel_spalte) : p.x + (d.width - breite) / 2;
    return new Point(Math.max(x, 0), Math.max(y, 0));
  }

  public Dimension getMainframeScrollPaneSize() {
    return mainframe_ScrollPane.getViewport().getExtentSize();
  }

  public int getMainframeScrollPaneValue() {
    return mainframe_ScrollPane.getVerticalScrollBar().getValue();
  }

  public int getPixelZeile() {
    return pixel_zeile;
  }

  /** Strg+Tab: das naechste Fenster nach vorn. */
  public void doCtrlTab(EbusWindow w, KeyEvent e) {
    synchronized (windows_sync) {
      int i = windows.indexOf(w);
      if (windows.size() < 2 || i < 0) return;
      EbusWindow n = (EbusWindow)windows.elementAt((i + (e.isShiftDown() ? windows.size() - 1 : 1)) % windows.size());
      if (n.window != null) n.window.toFront();
    }
  }

  /** Wechselt zum naechsten (-1 vorigen) geteilten Bereich des Fensters. */
  public void next_splitpane(int richtung, int nr, EbusWindow w) {
    if (w == null || w.splitpanes.size() == 0) return;
    int i = (Math.max(w.focus_splithandle - 1, 0) + richtung + w.splitpanes.size()) % w.splitpanes.size();
    EbusSplitPane sp = (EbusSplitPane)w.splitpanes.elementAt(i);
    w.focus_splithandle = i + 1;
    w.split_object = sp.object;
    if (sp.panel != null) sp.panel.requestFocus();
  }

  /** Schliesst alle Fenster ausser dem Hauptfenster. */
  public void closeAllWindows(int i1, int i2, int i3, int i4, Object o1, Object o2, Object o3) {
    Vector v;
    synchronized (windows_sync) {
      v = new Vector(windows.subList(1, windows.size()));
    }
    for (int i = v.size() - 1; i >= 0; i--) {
      EbusWindow w = (EbusWindow)v.elementAt(i);
      if (w.object instanceof EbusMask) ((EbusMask)w.object).maskeBeenden(-1, null);
      else if (w.object instanceof EbusTabControl) ((EbusTabControl)w.object).getAktuelleMaske().maskeBeenden(-1, null);
      else if (w.window != null) {
        w.window.dispose();
        synchronized (windows_sync) { windows.remove(w); }
      }
    }
  }

  public Cursor __getCursor(int art) {
    return Cursor.getPredefinedCursor(art);
  }

  public void sanduhrEinschalten() {
    cursorSetzen(Cursor.WAIT_CURSOR);
  }

  public void sanduhrAusschalten() {
    cursorSetzen(Cursor.DEFAULT_CURSOR);
  }

  private void cursorSetzen(int art) {
    synchronized (windows_sync) {
      for (int i = 0; i < windows.size(); i++) {
        Window w = ((EbusWindow)windows.elementAt(i)).window;
        if (w != null) w.setCursor(Cursor.getPredefinedCursor(art));
      }
    }
  }

  /** Das TabControl mit der Nummer, sonst null. */
  public EbusTabControl getTabControl(int nr) {
    if (nr <= 0) return null;
    synchronized (tabcontrols) {
      for (int i = 0; i < tabcontrols.size(); i++)
        if (((EbusTabControl)tabcontrols.elementAt(i)).tabcontrolNr == nr) return (EbusTabControl)tabcontrols.elementAt(i);
    }
    return null;
  }

  /** Zeigt eine aufgebaute Maske (aus dem Programm nach add/display). */
  public void startMaske(int slot, EbusMask maske, int modus) {
    maske.starten(modus);
  }

  /**
   * Ein TabControl in der aktuellen Maske des Programms: die Masken maskNrs (Index wie __masken)
   * werden Reiter; wartet (warten 1), bis es geschlossen ist.
   */
  public int __tabcon(String name, int maskenNr, int prognr, EbusProg prog, int warten, int macro, int splithandle, int reiter,
                      double zeile, double spalte, double hoehe, double breite, int reiterProZeile, String maskNrs) {
    if (client != null) { try { return client.__tabcon_cl(name, maskenNr, prognr, warten, macro, splithandle, reiter, zeile, spalte, hoehe, breite, reiterProZeile, maskNrs, null, null, null); } catch (Exception e) { exception(e); return 7804; } }
    EbusMask maske = null;
    synchronized (masken) {
      for (int i = masken.size() - 1; i >= 0 && maske == null; i--) {
        EbusMask m = (EbusMask)masken.elementAt(i);
        if (m.prog == prog && m.masknr1 == maskenNr) maske = m;
      }
    }
    if (maske == null) return 7804;
    final EbusTabControl tc = new EbusTabControl(this, maskenNr, prognr, warten, macro, splithandle, reiter, zeile, spalte, hoehe,
                                                 breite, reiterProZeile, maskNrs);
    int kopf = (int)(tc.headersize * (pixel_zeile + zeilen_abstand));
    tc.setBounds(tc.pos_x, tc.pos_y - kopf, tc.pixel_x, tc.pixel_y + kopf);
    EbusMask.EbusField f = maske.new EbusField();
    f.typ = 'T';
    f.feldcomp2 = tc;
    tc.ebusfield = f;
    synchronized (tabcontrols) {
      tc.tabcontrolNr = ++tabcontrolZaehler;
      tabcontrols.add(tc);
    }
    maske.felder.add(f);
    maske.anzahl_felder++;
    maske.tabcontrol_aktiv = true;
    final EbusMask m = maske;
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          m.panel.add(tc);
          m.panel.revalidate();
        }
      });
    }
    catch (Exception e) {
      exception(e);
    }
    tc.holeMasken(tc.tabcontrolNr);
    tc.frame = maske.window;
    for (int i = 0; i < tc.masken.size(); i++) ((EbusMask)tc.masken.elementAt(i)).window = maske.window;
    tc.start(maske);
    if (warten == 1) {
      synchronized (tc.beendet_sync) {
        while (!tc.beendet) {
          try { tc.beendet_sync.wait(); } catch (InterruptedException e) { break; }
        }
      }
    }
    maske.tabcontrol_aktiv = false;
    return 0;
  }

  /** Fuehrt das Macro einer Maske im Programm aus (im Client auf dem Server). */
  public EbusMacroRetcode macroStarten(EbusMask maske, int macronr, EbusMacroData data) {
    EbusMacroRetcode r;
    try {
      if (ist_client) {
        r = EbusStatic.unzipRetcode(this, ((EbusIServer)programmobject).starte_macro(user_nr, maske.unterprogNr, macronr, data.toString(), -1, -1, null));
        verarbeite_macroretcode(r);
      }
      else r = maske.prog.macro_thread(macronr, data);
    }
    catch (Exception e) {
      exception(e);
      r = EbusStatic.standardEbusMacroRetcode();
    }
    if (r.onEvent != null) __setOnEventRetcode(r.onEvent);
    return r;
  }

  /** Uebernimmt, was ein Macro zurueckgibt: Anzeigen, Sperren, Variablen und OnEvents. */
  public void verarbeite_macroretcode(EbusMacroRetcode r) {
    if (r == null) return;
    eb_trans = r.eb_trans;
    eb_ndata = r.eb_ndata;
    eb_adata = r.eb_adata;
    if (r.display != null) {
      for (int i = 0; i < r.display.size(); i++) {
        Object o = r.display.elementAt(i);
        if (o instanceof EbusDisplayField) {
          EbusDisplayField d = (EbusDisplayField)o;
          EbusMask m = getMaske(d.uprognr, d.masknr);
          if (m != null) m.display(d.feldnr, d.object);
        }
        else if (o instanceof EbusEnableField) {
          EbusEnableField d = (EbusEnableField)o;
          EbusMask m = getMaske(d.uprognr, d.masknr);
          if (m != null) m.enableField(d.kz, d.feldnr);
        }
        else if (o instanceof EbusClientVar) {
          EbusClientVar v = (EbusClientVar)o;
          if (v.object instanceof Integer) client_var_setzen(v.varnr, ((Integer)v.object).intValue());
          else client_var_setzen_string(v.varnr, (String)v.object);
        }
      }
    }
    if (r.onEvent != null) __setOnEventRetcode(r.onEvent);
    if (r.onKey != null) {
      EbusOnKey[] t = getOnKeyTabelle(r.onKey_unterprogNr);
      if (t == null) __onfu(-99, r.onKey_unterprogNr, t = new EbusOnKey[onKeySize], 0, "");
      if (t != null) for (int i = 0; i < r.onKey.length && i < t.length; i++) if (r.onKey[i] != null) t[i] = r.onKey[i];
    }
    if (r.sonstiges != null) ((EbusMain)this).sonstigesZeichnen(r.sonstiges);
  }

  /** Die offene Maske eines Programms (Unterprogramm, Index), sonst null. */
  public EbusMask getMaske(int unterprogNr, int masknr) {
    synchronized (masken) {
      for (int i = masken.size() - 1; i >= 0; i--) {
        EbusMask m = (EbusMask)masken.elementAt(i);
        if (m.unterprogNr == unterprogNr && m.maskNummer == masknr) return m;
      }
    }
    return null;
  }

  // Funktionstasten der Programme

  public EbusOnKey[] getOnKeyTabelle(int unterprogNr) {
    return unterprogNr >= 0 && unterprogNr < onKeyVector.size() ? (EbusOnKey[])onKeyVector.elementAt(unterprogNr) : null;
  }

  /** ON FUNCTION KEY: Taste fkey ruft Macro (-1 gesperrt); -99 meldet die Tabelle des Programms an. */
  public void __onfu(int fkey, int win, EbusOnKey[] tabelle, int macro, String text) {
    if (fkey == -99) {
      if (onKeyVector.size() <= win) onKeyVector.setSize(win + 1);
      onKeyVector.setElementAt(tabelle, win);
      return;
    }
    if (fkey < 0 || fkey >= tabelle.length) return;
    tabelle[fkey] = new EbusOnKey(fkey, macro, text);
    onKey_changed = true;
  }

  /** Die Tastenbelegung als Text (Taste, Macro, Hilfetext). */
  public String __getmacros(EbusOnKey[] tabelle, int modus) {
    if (tabelle == null) return "";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < tabelle.length; i++)
      if (tabelle[i] != null) sb.append(i + "\u0003" + tabelle[i].macroNummer + "\u0003" + tabelle[i].helptext + "\u0002");
    return sb.toString();
  }

  /** Laedt die Tastenbelegung aus dem Text von __getmacros ("" laesst sie). */
  public int __putmacros(int win, EbusProg prog, EbusOnKey[] tabelle, int handle, String macros, int modus) {
    if (macros == null || macros.equals("")) return 0;
    for (int i = 0; i < tabelle.length; i++) tabelle[i] = new EbusOnKey(i, 0, "");
    int n = EbusStatic.__instcount(macros, "\u0002");
    for (int i = 1; i <= n; i++) {
      String e = EbusStatic.substr(macros, "\u0002", i);
      int t = __atoi(EbusStatic.substr(e, "\u0003", 1));
      if (t >= 0 && t < tabelle.length) tabelle[t] = new EbusOnKey(t, __atoi(EbusStatic.substr(e, "\u0003", 2)), EbusStatic.substr(e, "\u0003", 3));
    }
    onKey_changed = true;
    return 0;
  }

  /** Schiebt eine Taste (23 = ESC) in die aktive Maske zurueck. */
  public void __ungetchar(int win, EbusProg prog, int funktion, int taste, int modus) {
    if (client != null) { try { client.__ungetchar_cl(taste, "", modus); } catch (Exception e) { exception(e); } return; }
    EbusWindow w = getAktWindow();
    if (w.object instanceof EbusMask) ((EbusMask)w.object).taste(taste);
    else if (w.object instanceof EbusTabControl) ((EbusTabControl)w.object).getAktuelleMaske().taste(taste);
  }

  // OnEvents

  public void __setOnEvent(int win, int eventNr, int handle, int subProgNr, int macro, String text) {
    if (eventNr >= 0 && eventNr < onEvent.length) onEvent[eventNr] = macro == 0 ? null : new EbusOnEvent(eventNr, handle, subProgNr, macro, text);
  }

  public EbusOnEventData getOnEvent(int nr) {
    EbusOnEvent e = nr >= 0 && nr < onEvent.length ? onEvent[nr] : null;
    if (e == null) return new EbusOnEventData(0, 0, -1);
    return new EbusOnEventData(e.unterprogNr, e.macroNummer, e.ebusSubProgNr);
  }

  /** Die OnEvents als Text (fuer ein Fenster). */
  public String getOnEventMacros() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < onEvent.length; i++) if (onEvent[i] != null) sb.append(onEvent[i].getString() + "\u0000");
    return sb.toString();
  }

  /** Uebernimmt geaenderte OnEvents und Tastenbelegungen aus einem Macro-Ergebnis. */
  public void __setOnEventRetcode(Vector v) {
    for (int i = 0; i < v.size(); i++) {
      Object o = v.elementAt(i);
      if (o instanceof EbusOnEvent) {
        EbusOnEvent e = (EbusOnEvent)o;
        if (e.eventNr >= 0 && e.eventNr < onEvent.length) onEvent[e.eventNr] = e.macroNummer == 0 ? null : e;
      }
      else if (o instanceof EbusPutmacros) {
        EbusPutmacros p = (EbusPutmacros)o;
        EbusOnKey[] t = getOnKeyTabelle(p.uprogNr);
        if (t != null && p.onKey != null) System.arraycopy(p.onKey, 0, t, 0, Math.min(t.length, p.onKey.length));
      }
    }
  }

  /** Fuehrt das Macro eines OnEvents aus (im Programm, das es gesetzt hat). */
  public EbusMacroRetcode onEventMacro_ausfuehren(int nr, int arg) {
    EbusOnEventData d = getOnEvent(nr);
    if (d.macroNummer <= 0) return EbusStatic.standardEbusMacroRetcode();
    EbusMacroData md = new EbusMacroData(this, 0, -1, true);
    try {
      if (ist_client) {
        EbusMacroRetcode r = EbusStatic.unzipRetcode(this, ((EbusIServer)programmobject).starte_macro(user_nr, d.unterprogNr, d.macroNummer, md.toString(), -1, -1, null));
        verarbeite_macroretcode(r);
        return r;
      }
      EbusMain m = (EbusMain)programmobject;
      if (d.unterprogNr == 0) return m.starteMacro(d.macroNummer, md);
      return ((EbusSubProg)m.unterprogramme.elementAt(d.unterprogNr)).prog.macro_thread(d.macroNummer, md);
    }
    catch (Exception e) {
      exception(e);
    }
    return EbusStatic.standardEbusMacroRetcode();
  }

  public void onEventMacro_ausfuehren_thread(final int nr, final int arg) {
    new EbusThread(new Runnable() {
      public void run() {
        onEventMacro_ausfuehren(nr, arg);
        okMap_remove();
      }
    }).start();
  }

  // Threads: ok1 je Thread, Wartestellen

  public void okMap_put() {
    okMap.put(Thread.currentThread(), Integer.valueOf(ok1));
  }

  /** ok1, wie es okMap_put fuer diesen Thread festgehalten hat (sonst das aktuelle). */
  public int okMap_getOk1() {
    Integer v = (Integer)okMap.get(Thread.currentThread());
    return v != null ? v.intValue() : ok1;
  }

  public void okMap_remove() {
    okMap.remove(Thread.currentThread());
  }

  public void waitMapPut(String wo) {
    if (wo.equals("")) waitMap.remove(Thread.currentThread());
    else waitMap.put(Thread.currentThread(), wo);
  }

  // Tastaturpuffer

  /** Gibt die vorausgetippten Tasten an das Eingabeelement weiter. */
  public void tastaturPufferVerarbeiten(EbusComponent c) {
    Vector v;
    synchronized (tasten_sync) {
      v = new Vector(tastaturPuffer);
      tastaturPuffer.removeAllElements();
    }
    for (int i = 0; i < v.size(); i++) {
      KeyEvent e = (KeyEvent)v.elementAt(i);
      c.component.dispatchEvent(new EbusKeyEvent(new KeyEvent(c.component, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(), e.getKeyChar(), e.getKeyLocation())));
    }
  }

  public void pushBack(KeyEvent e) {
    synchronized (tasten_sync) {
      tastaturPuffer.insertElementAt(e, 0);
    }
  }

  public void reset_taste_pending(KeyEvent e) {
    setIdle_start();
  }

  public void setKeyState(KeyEvent e) {
    keyState = e.getModifiersEx();
  }

  public String keyPressedToString(KeyEvent e) {
    return e.getKeyChar() != KeyEvent.CHAR_UNDEFINED ? String.valueOf(e.getKeyChar()) : KeyEvent.getKeyText(e.getKeyCode());
  }

  public void setIdle_start() {
    idle_start = System.currentTimeMillis();
  }

  public void doMousePressed(MouseEvent e) {
    mouse_x = e.getX();
    mouse_y = e.getY();
    mouse_status = SwingUtilities.isRightMouseButton(e) ? 2 : 1;
    setIdle_start();
  }

  public void doMouseReleased(MouseEvent e) {
    mouse_status = 0;
  }

  // Systemvariablen (Nummern der Laufzeitumgebung)
  private int[] variablen = new int[100];
  private String[] variablen_string = new String[100];

  public int variable_holen(int nr) {
    switch (nr) {
      case 7: return 0;
      case 38: return eb_tabcon;
      case 46: return eb_hilitemode;
      case 47: return standardOnKey[0];
      case 82: return eb_tabcon_depth;
    }
    return nr >= 0 && nr < variablen.length ? variablen[nr] : 0;
  }

  public double variable_holen_double(int nr) {
    switch (nr) {
      case 3: return eb_tabcon_headersize;
      case 4: return 1.0;
    }
    return variable_holen(nr);
  }

  public void __var_setzen(int nr, int wert) {
    if (nr >= 0 && nr < variablen.length) variablen[nr] = wert;
  }

  public void variable_setzen_string(int nr, String wert) {
    if (nr >= 0 && nr < variablen_string.length) variablen_string[nr] = wert;
  }

  /** Eine Meldung in der Statuszeile des Hauptfensters. */
  public void __mess(int art, int modus, String text, Vector zeilen) {
    final String t = text;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (statuszeile == null) {
          statuszeile = new javax.swing.JLabel(" ");
          mainframe.getContentPane().add(statuszeile, java.awt.BorderLayout.SOUTH);
          mainframe.validate();
        }
        statuszeile.setText(t.equals("") ? " " : t);
      }
    });
  }
  private javax.swing.JLabel statuszeile;

  public void __sleep(int ms) {
    try {
      Thread.sleep(ms);
    }
    catch (InterruptedException e) {
    }
  }

  /** Druckt das aktive Fenster. */
  public void printScreen() {
    final Window w = getAktWindow().window;
    if (w == null) return;
    final java.awt.image.BufferedImage bild = new java.awt.image.BufferedImage(w.getWidth(), w.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
    w.paint(bild.getGraphics());
    java.awt.print.PrinterJob pj = java.awt.print.PrinterJob.getPrinterJob();
    pj.setPrintable(new java.awt.print.Printable() {
      public int print(Graphics g, java.awt.print.PageFormat pf, int seite) {
        if (seite > 0) return NO_SUCH_PAGE;
        double f = Math.min(1.0, Math.min(pf.getImageableWidth() / bild.getWidth(), pf.getImageableHeight() / bild.getHeight()));
        ((java.awt.Graphics2D)g).translate(pf.getImageableX(), pf.getImageableY());
        ((java.awt.Graphics2D)g).scale(f, f);
        g.drawImage(bild, 0, 0, null);
        return PAGE_EXISTS;
      }
    });
    try {
      if (pj.printDialog()) pj.print();
    }
    catch (Exception e) {
      exception(e);
    }
  }

  // Symbolleiste: die Buttons toolBarIcons[1..mainframe_maxicons]

  public void changeIcon(int typ, int nr, int macro, String hilfetext) {
    if (nr < 1 || nr >= toolBarIcons.length || toolBarIcons[nr] == null) return;
    toolBarIcons[nr].typ = typ;
    toolBarIcons[nr].macroNr = macro;
    toolBarIcons[nr].helptext = hilfetext;
    toolBarIcons[nr].setParam(hilfetext, "");
  }

  public void disableStandardIcon(int nr, int modus) {
    if (nr >= 0 && nr < toolBarIcons.length && toolBarIcons[nr] != null) toolBarIcons[nr].setEnabled(false);
  }

  public void enableStandardIcon(int nr, int modus) {
    if (nr >= 0 && nr < toolBarIcons.length && toolBarIcons[nr] != null) toolBarIcons[nr].setEnabled(true);
  }

  /** Gibt die Symbole der Funktionstasten frei, die im aktuellen Programm belegt sind. */
  public void __showOnKeyIcons() {
    if (client != null) { try { client.__showOnKeyIcons_cl(); } catch (Exception e) { exception(e); } return; }
    EbusOnKey[] t = getOnKeyTabelle(akt_icon_uprogNr);
    for (int i = 1; i < toolBarIcons.length; i++) {
      if (toolBarIcons[i] == null || toolBarIcons[i].standardIcon <= 0) continue;
      int n = standardOnKey[toolBarIcons[i].standardIcon];
      toolBarIcons[i].setEnabled(t != null && n > 0 && n < t.length && t[n] != null && t[n].macroNummer > 0);
    }
  }

  /** Gibt die Symbole frei, deren OnEvent belegt ist. */
  public void showOnEventIcons() {
    for (int i = 1; i < toolBarIcons.length; i++)
      if (toolBarIcons[i] != null && toolBarIcons[i].typ == 1) toolBarIcons[i].setEnabled(getOnEvent(toolBarIcons[i].macroNr).macroNummer > 0);
  }

  /** Das Macro der Taste nr im Unterprogramm (0 = keines). */
  public int __get_onKeyMacro(int nr, int unterprogNr) {
    EbusOnKey[] t = getOnKeyTabelle(unterprogNr);
    return t != null && nr >= 0 && nr < t.length && t[nr] != null ? t[nr].macroNummer : 0;
  }

  /** Das Programm ist zu Ende: Einstellungen behalten, Laufzeitumgebung beenden. */
  public void exit_from_client(int code, boolean b1, boolean b2) {
    ((EbusMain)this).writeIniFileData();
    System.exit(0);
  }

  /** Uebernimmt die Felder der aktiven Maske in die Variablen ihres Programms. */
  public void ebusmask_variable_zuweisen() {
    EbusWindow w = getAktWindow();
    EbusMask m = w.object instanceof EbusMask ? (EbusMask)w.object : w.object instanceof EbusTabControl ? ((EbusTabControl)w.object).getAktuelleMaske() : null;
    if (m != null) for (int i = 0; i < m.anzahl_felder; i++) ((EbusMask.EbusField)m.felder.elementAt(i)).feldvar_zuweisen();
  }

  /** Ein Feld, das das Programm zur Laufzeit in die aktive Maske einfuegt (EbusAddField). */
  public int __doAddField(int feldnr, Object wert, Vector v1, Vector v2, char typ, double zeile, double spalte, double hoehe,
                          double laenge, int maxlaenge, String flags, String systemdaten, String hilfetext, String editmaske,
                          String stil, String ausgabe, String hilfe2, int folge, int gruppe, int indexdatei, int schluessel,
                          int dateinr, int feldindex) {
    EbusWindow w = getAktWindow();
    EbusMask m = w.object instanceof EbusMask ? (EbusMask)w.object : w.object instanceof EbusTabControl ? ((EbusTabControl)w.object).getAktuelleMaske() : null;
    if (m == null) return 6140;
    m.add(false, typ, zeile, spalte, hoehe, laenge, maxlaenge, flags + "N", systemdaten, "", editmaske, "", stil, "", 0, 0, 0, 0, feldnr, -1, -1);
    if (wert != null) m.display(m.anzahl_felder, wert);
    if (!hilfetext.equals("")) ((EbusMask.EbusField)m.felder.lastElement()).feldcomp2.setToolTipText(hilfetext);
    return 0;
  }

  // Systemdatum zweistellig und vierstellig
  public String sysdat = new java.text.SimpleDateFormat("dd.MM.yy").format(new java.util.Date());
  public String sysdat8 = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());

  /** Tagesnummer als Datum im Format der Laufzeitumgebung (art wie __strdate). */
  public String datumLocale(int art, int datum, int links) {
    return __strdate(datum, art);
  }

  /** Fuehrt ein Macro des Programms aus (Hauptprogramm; ein generiertes ueberschreibt es). */
  public int __macros(int nr, int arg) {
    return 1;
  }

  /** Startet das Konfigurationsprogramm; danach wird behalten, was es gespeichert hat. */
  public void startKonfigurationsMaske() {
    new EbusThread(new Runnable() {
      public void run() {
        try {
          new Ebusconfig(Ebus.this, programmobject).subbegin();
        }
        catch (Exception e) {
          exception(e);
        }
        ((EbusMain)Ebus.this).writeIniFileData();
        okMap_remove();
      }
    }).start();
  }

  public String getString(String s) {
    return s;
  }

  public int __atoi(String s) {
    return EbusStatic.__atoi(this, s);
  }

  public double __atod(String s) {
    return EbusStatic.__atod(s);
  }

  public String __getpath() {
    return System.getProperty("user.dir");
  }

  public void setErrorText(String s) {
    e_errortext = s;
  }

  public void setErrorText(Exception e) {
    e_errortext = e.toString();
  }

  public void exception(Exception e) {
    setErrorText(e);
    e.printStackTrace();
    writeLogDatei(e.toString());
  }

  // Systemmeldung im Dialog ueber dem Hauptfenster; wartet nicht auf OK (der Aufrufer haelt oft eine Sperre)
  public void __sysmes(final String s) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        __errmesDialog(getString("Systemmeldung"), s);
      }
    });
  }

  // Menues (EbusMenu; menuFont/menuColor also EbusStandardPopup)
  public Font menuFont = null;                     // Schrift der Menuepunkte (null = die des Look and Feel)
  public Color menuColor = null;                   // Hintergrund der Menuepunkte (null = Standard)
  public MenuElement[] menuPath = null;            // zuletzt ausgewaehlter Menuepfad
  public MenuElement[] menuPath_alt = null;        // Menuepfad, der nach dem Menuemakro wieder aufgeklappt wird
  public Object menuPath_alt_sync = new Object();
  public Object sync_menu = new Object();          // Ende des Hauptmenues (notifyAll), menu_click
  public boolean waiting_sync_menu = false;        // ein Thread wartet an sync_menu auf das Ende des Hauptmenues
  public EbusMacroRetcode menuRetcode = null;      // Retcode des Menuemakros, das das Menue beendet hat
  public boolean[] menue_aktiv = new boolean[2];   // Hauptmenue (0) / Popupmenue (1) wird angezeigt
  public boolean menue_ist_aktiv = false;          // ein Menue ist aufgeklappt
  public boolean mouse_in_menue = false;           // Maus steht im Hauptmenue
  public boolean menu_click = false;               // ein Menuepunkt wurde angewaehlt
  public boolean menu_selected = false;            // ein Menue ist ausgewaehlt
  public int menuMacros = 0;                       // laufende Makros des Hauptmenues
  public Object sync_menuMacros = new Object();
  public Object sync_popup = new Object();         // Ende des Popupmenues (notifyAll)
  public Object sync_action = new Object();
  public boolean popup_action = false;             // im Popupmenue wurde ein Punkt angewaehlt
  public int longjmp_fl = 0;                       // 1 = Menueanwahl beendet laufende Unterprogramme und Fenster
  public boolean noConfig = false;                 // Konfigurationstaste gesperrt (EbusTreeview, EbusSelecta)

  /** Liefert true, wenn die Taste ein Menue der Menueleiste des Hauptfensters oeffnet
   * (Alt+Hilitezeichen) oder einen Menuepunkt ueber seinen Accelerator anwaehlt. */
  public boolean isMenuKey(KeyEvent e) {
    return menuKeyItem(e) != null;
  }

  /** Fuehrt eine Menuetaste aus, die nicht im Hauptfenster gedrueckt wurde
   * (EbusTreeview, EbusSelecta): oeffnet das Menue bzw. waehlt den Menuepunkt an. */
  public void postMenuKey(KeyEvent e) {
    JMenuItem item = menuKeyItem(e);
    if (item == null) return;
    e.consume();
    if (item instanceof EbusJMenu && ((EbusJMenu)item).ebusmenu.submenu.size() == 0) {
      ((EbusJMenu)item).ebusmenu.actionPerformed(null);
    }
    else {
      if (item instanceof JMenu) menue_ist_aktiv = true;
      item.doClick(0);
    }
  }

  // Das Menue (Alt+Hilitezeichen) oder der Menuepunkt (Accelerator) zur Taste, sonst null.
  private JMenuItem menuKeyItem(KeyEvent e) {
    if (mainframe == null || mainframe.getJMenuBar() == null || e.getID() != KeyEvent.KEY_PRESSED) return null;
    JMenuBar mb = mainframe.getJMenuBar();
    KeyStroke ks = KeyStroke.getKeyStrokeForEvent(e);
    for (int i = 0; i < mb.getMenuCount(); i++) {
      JMenu m = mb.getMenu(i);
      if (m == null || !m.isEnabled()) continue;
      if (e.isAltDown() && !e.isControlDown() && m.getMnemonic() == e.getKeyCode()) return m;
      JMenuItem item = acceleratorItem(m, ks);
      if (item != null) return item;
    }
    return null;
  }

  private JMenuItem acceleratorItem(JMenu m, KeyStroke ks) {
    for (int i = 0; i < m.getItemCount(); i++) {
      JMenuItem item = m.getItem(i);
      if (item == null || !item.isEnabled()) continue;
      if (item instanceof JMenu) {
        item = acceleratorItem((JMenu)item, ks);
        if (item != null) return item;
      }
      else if (ks.equals(item.getAccelerator())) return item;
    }
    return null;
  }

  /** Schliesst aufgeklappte Menues (EbusTreeview, EbusSelecta, EbusFocusListener).
   * @param pfad der danach noch offene Menuepfad; null = alle Menues schliessen */
  public void menueSchliessen(MenuElement[] pfad) {
    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
    if (pfad == null) {
      if (msm.getSelectedPath().length > 0) msm.clearSelectedPath();
      menue_ist_aktiv = false;
    }
    else msm.setSelectedPath(pfad);
  }

  // Menues der Programme: __addmenu und __checkmenu merken Menuepunkte vor (EbusAddMenue), __startmenu zeigt sie (EbusMenu)
  public Vector menueSaetze = new Vector();

  /** Merkt einen Menuepunkt des Unterprogramms uprognr vor; typ 0 = Menueleiste des Hauptfensters, 1 = Popupmenue.
   * stufe "1", "2" ... sind die Menues, "1.2" der zweite Punkt im Menue "1" usw.; name wie in EbusMenu ("&Datei",
   * "&Neu CTRL-N", "@bild.gif,Text"); submenu: weitere Punkte darunter, durch ";" getrennt, mit dem Macro dieses Punktes. */
  public int __addmenu(int uprognr, int typ, String stufe, String name, String submenu, int macronr) {
    menueSaetze.add(new EbusAddMenue(1, uprognr, typ, stufe, name, submenu, macronr));
    return 0;
  }

  /** Macht den vorgemerkten Menuepunkt zum Haekchenpunkt (an 1 = angehakt). */
  public int __checkmenu(int typ, String stufe, int an) {
    menueSaetze.add(new EbusAddMenue(an == 0 ? 2 : 3, 0, typ, stufe, "", "", 0));
    return 0;
  }

  /** Zeigt die vorgemerkten Punkte der Art: 0 als Menueleiste des Hauptfensters, bis ein Macro endmenue oder endprog
   * liefert; 1 als Popupmenue an der Maus, bis das Macro des gewaehlten Punktes gelaufen oder das Menue abgebrochen ist.
   * Liefert das Ergebnis dieses Macros. */
  public EbusMacroRetcode __startmenu(final int typ) throws Exception {
    final Vector punkte = new Vector();
    synchronized (menueSaetze) {
      for (int i = 0; i < menueSaetze.size(); i++) {
        EbusAddMenue a = (EbusAddMenue)menueSaetze.elementAt(i);
        if (a.typ != typ) continue;
        menueSaetze.removeElementAt(i--);
        EbusMenu em = menuePunkt(punkte, a.stufe);
        if (a.befehl != 1) {
          if (em != null) { em.checkbox = true; em.setCheckbox = a.befehl == 3; }
          continue;
        }
        int p = a.stufe.lastIndexOf('.');
        EbusMenu parent = p < 0 ? null : menuePunkt(punkte, a.stufe.substring(0, p));
        Vector v = parent == null ? punkte : parent.submenu;
        v.add(new EbusMenu(this, a.uprognr, typ, a.stufe, a.name, a.submenu, a.macronr, v.size() + 1, parent));
      }
    }
    Object sync = typ == 0 ? sync_menu : sync_popup;
    synchronized (sync) { menue_aktiv[typ] = true; if (typ == 0) waiting_sync_menu = true; }
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        JComponent menue = typ == 0 ? (JComponent)new JMenuBar() : new javax.swing.JPopupMenu();
        for (int i = 0; i < punkte.size(); i++) menue.add(((EbusMenu)punkte.elementAt(i)).create());
        if (typ == 0) {
          mainframe.setJMenuBar((JMenuBar)menue);
          mainframe.validate();
          return;
        }
        ((javax.swing.JPopupMenu)menue).addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
          public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) { }
          public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) { }
          public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
            SwingUtilities.invokeLater(new Runnable() {   // nach der Anwahl eines Punktes (EbusMenu.actionPerformed)
              public void run() {
                synchronized (sync_action) { if (popup_action) return; }
                ((EbusMenu)punkte.elementAt(0)).notifyPopup(EbusStatic.standardEbusMacroRetcode());
              }
            });
          }
        });
        synchronized (sync_action) { popup_action = false; }
        ((javax.swing.JPopupMenu)menue).show(getAktWindow().panel, mouse_x, mouse_y);
      }
    });
    synchronized (sync) {
      while (menue_aktiv[typ]) sync.wait();
      if (typ == 0) waiting_sync_menu = false;
      return menuRetcode;
    }
  }

  // Der Menuepunkt mit der Stufe unter den Punkten und ihren Submenues, sonst null
  private EbusMenu menuePunkt(Vector punkte, String stufe) {
    for (int i = 0; i < punkte.size(); i++) {
      EbusMenu em = (EbusMenu)punkte.elementAt(i);
      if (em.stufe.equals(stufe)) return em;
      if (stufe.startsWith(em.stufe + ".")) return menuePunkt(em.submenu, stufe);
    }
    return null;
  }

  // Bilder (EbusImage)
  public String substitute_ohne = "gif";          // Extension fuer Bildnamen ohne Extension
  public String substitute_ico = "";              // Ersatz-Extension fuer .ico-Namen ("" = png)
  public String substitute_bmp = "";              // Ersatz-Extension fuer .bmp-Namen ("" = das BMP selbst laden)
  public int java_transparent_color = -1;         // RGB, das in GIF/PNG/JPEG-Bildern durchsichtig wird (-1 = keines)
  public int bmp_transparent_color = -1;          // RGB, das in BMP-Bildern durchsichtig wird (-1 = keines)
  public boolean jai_package_vorhanden = true;    // BMP/TIFF lesen EbusImageJai/EbusMultiTIFF mit javax.imageio: immer da
  public int eb_picture_caching = 0;              // > 0: Bilder der Grafik (EbusPaintObject.loadPicture) im Puffer halten

  // Grafik (EbusPaintObject)
  public int eb_print_style = 0;                  // Stil der Grafiktexte (__pra); -1 = ohne Hintergrund, nicht ueberdeckend (also in print.java, same default)
  public Color fillrect_gradientcolor1 = null;    // Farbverlauf fuer farbverlaufErzeugen (EbusPaintObject.fillRect_gradient)
  public Color fillrect_gradientcolor2 = null;
  public int fillrect_gradientrichtung = 0;
  public EbusBlinkThread ebusBlinkThread = new EbusBlinkThread(); // blinkende Grafiktexte; startet beim ersten add

  // Farbverlauf-Bild breite x hoehe von fillrect_gradientcolor1 nach fillrect_gradientcolor2; fillrect_gradientrichtung wie die
  // Liste der Konfigurationsmaske: 0 von links oben nach rechts unten, 1 von links nach rechts, 2 von oben nach unten,
  // 3 von rechts oben nach links unten. art 0: Farbverlauf-Kasten (EbusPaintObject.fillRect_gradient)
  // art 1 und 2: der eingeschaltete Farbverlauf des Hauptfensters bzw. der Fenster (__gradientcolor), sonst null
  public Image farbverlaufErzeugen(int art, int breite, int hoehe)
  {
    BufferedImage bi = new BufferedImage(Math.max(breite, 1), Math.max(hoehe, 1), BufferedImage.TYPE_INT_RGB);
    Graphics g = bi.getGraphics();
    boolean an = farbverlaufZeichnen(g, art, breite, hoehe);
    g.dispose();
    return an ? bi : null;
  }

  // Zeichnet den Farbverlauf von farbverlaufErzeugen auf g (die Panels des Hauptfensters und der Masken ohne Bild);
  // false, wenn er fuer art ausgeschaltet ist
  public boolean farbverlaufZeichnen(Graphics g, int art, int breite, int hoehe)
  {
    Color c1 = fillrect_gradientcolor1, c2 = fillrect_gradientcolor2;
    int richtung = fillrect_gradientrichtung;
    if (art > 0)
    {
      if (art >= gradient_aktiv.length || !gradient_aktiv[art] || gradient_farbe1[art] == null || gradient_farbe2[art] == null) return false;
      c1 = gradient_farbe1[art];
      c2 = gradient_farbe2[art];
      richtung = gradient_richtung[art];
    }
    Graphics2D g2 = (Graphics2D)g.create();
    float x1 = 0, y1 = 0, x2 = breite, y2 = hoehe;
    switch (richtung)
    {
      case 1: y2 = 0; break;
      case 2: x2 = 0; break;
      case 3: x1 = breite; x2 = 0; break;
    }
    g2.setPaint(new GradientPaint(x1, y1, c1, x2, y2, c2));
    g2.fillRect(0, 0, Math.max(breite, 1), Math.max(hoehe, 1));
    g2.dispose();
    return true;
  }

  // Zeichnet die Grafikobjekte (EbusWindow.paintObjects aller Fenster), die auf panel liegen, in ihrer Reihenfolge.
  // Aufruf: im paintComponent der Masken-Panels und des mainframe_Panel nach super.paintComponent(g):
  //   ebus.paintObjekteZeichnen(g, this);
  public void paintObjekteZeichnen(Graphics g, JPanel panel)
  {
    for (int t = 0; t < windows.size(); t++)
    {
      EbusWindow w = (EbusWindow) windows.elementAt(t);
      for (int i = 0; i < w.paintObjects.size(); i++)
      {
        EbusPaintObject po = (EbusPaintObject) w.paintObjects.elementAt(i);
        if (po.panel != panel)
        {
          continue;
        }
        Graphics g1 = g.create(); // Strich, Clip und Hints der Objekte nicht an die Felder weitergeben
        switch (po.typ)
        {
          case 1: po.drawLine(g1); break;
          case 2: po.fillRect(g1); break;
          case 3: po.drawOval(g1); break;
          case 4: po.paintPicture(this, g1); break;
          case 5: po.drawLinienZeichen(g1); break;
          case 6: po.drawString(g1, i, w); break;
          case 7: po.fillRect_gradient(g1); break;
          case 8: po.paintGraphic(g1); break;
        }
        g1.dispose();
      }
    }
  }

  // Drucken, Vorschau, Report
  public int gr_gdiprint_fl = 1;                 // 1 = grafischer Druck ueber Java (EbusPrintJob), 0 = Zeichendrucker (Kanal -2)
  public String eb_lpfontname = "Monospaced";    // Druckschrift
  public int eb_propfont_stretch = 0;            // Proportionalschrift auf die Spaltenbreite: 0 nicht, 1 nur stauchen, 2 immer
  public String jobName = "Ebus";                // Name der Druckauftraege (darf nicht null sein: JobName)
  public int preview_zoom = 100;                 // Zoom der Druckvorschau in Prozent
  public boolean preview_laeuft = false;         // eine Druckvorschau ist offen
  public boolean report_laeuft = false;          // ein Report laeuft (EbusReport)
  public Object sync_report = new Object();

  // EbusEditor: Einstellungen des Programms für Editor-Felder (EbusPrintStyledText nimmt Schrift und Größe auch)
  public int eb_editor_type = 3;                    // Typ für Editor-Felder mit Typ 9: 0 Text, 1 Style, 2 RTF, 3 HTML
  public String eb_editor_fontname = "Monospaced";  // Schrift des unformatierten Editors (Typ 0); nie leer, sonst Größe/Schrift 0
  public int eb_editor_fontheight = 12;             // ihre Größe
  public String eb_editor_filter = "";              // Dateifilter "Beschreibung|*.ext|..." für Öffnen/Speichern (Typ 0/1)
  public String eb_editor_def_ext = "";             // Endung, die an Dateinamen ohne Endung gehängt wird (Typ 0/1)
  public int ok2 = 0;                               // zweiter Status neben ok1 (EbusEditor.get_styledtext_from_file)

  // Builtin: Dateiauswahl. Öffnet den EbusFileChooser und gibt ihn sofort in object zurück; das Ergebnis
  // steht nach dem Schließen (chooser.beendet, Warten auf chooser.beendet_sync) in chooser.retcode
  // (1 gewählt, 0 abgebrochen) und chooser.retdatei (Dateiname(n), mit trennzeichen getrennt).
  // server: true = Dateisystem des Servers (nur als Client), sonst das lokale
  // filter: "Beschreibung|*.ext;*.ext2|..."; verzeichnis leer: das zuletzt benutzte (ini)
  // speichern: 0 Öffnen, 1 Speichern; pruefen != 0: getippte Namen gegen die angezeigten Pfade prüfen
  public EbusObject __openfile(boolean server, String titel, String filter, String verzeichnis, String dateiname,
      String endung, int filterNr, int mehrfachauswahl, String trennzeichen, int speichern, int pruefen) {
    boolean lokal = ist_client && !server; // Client durchsucht seine eigene Platte
    if (verzeichnis.equals(""))
      verzeichnis = EbusFile.getProfileString(this, ini_dateiname, "Ebus", lokal ? "FileChooserDirClient" : "FileChooserDir", 0);
    EbusFileChooser chooser = new EbusFileChooser(this, verzeichnis, titel, filter, filterNr, mehrfachauswahl, trennzeichen,
        dateiname, endung, lokal, speichern, pruefen != 0, e_file_separator);
    EbusObject ret = new EbusObject("", "0");
    ret.object = chooser;
    return ret;
  }

  // Builtin: modaler Fehlerdialog (EbusFileChooser, EbusEditor, EbusMail; auch EbusSelecta)
  public void __errmesDialog(String titel, String text) {
    JOptionPane.showMessageDialog(mainframe, text, titel, JOptionPane.ERROR_MESSAGE);
  }

  // Builtin: Fehlermeldung text mit den Zeilen aus zeilen im modalen Fehlerdialog; typ/id: Art und Nummer
  // der Meldung (EbusEditor; auch EbusPrintJob)
  public int __errmes(int typ, int id, String text, Vector zeilen) {
    if (zeilen != null) for (int i = 0; i < zeilen.size(); i++) text += "\n" + zeilen.elementAt(i);
    __errmesDialog(getString("Fehler"), text);
    return 0;
  }

  // Ausnahme beim Lesen der Dateiliste (EbusFileChooser)
  public void exception1(Exception e) {
    exception(e);
  }

  // Schriften: Hoehe eb_fonthoehe (Punkt) ist eine Rasterzeile, fontErzeugen(faktor, code) die Schrift dazu
  public String eb_fontname = "Dialog";            // Proportionalschrift (EbusBox, EbusMessageBox)
  public String eb_fixfontname = "Monospaced";     // Fixed Font
  public int eb_fonthoehe = 12;                    // Schrifthoehe in Punkt
  public double eb_fontbreite = 1.0;               // Breite der Proportionalschrift (1.0 = Standard)
  public double eb_fixfontbreite = 1.0;            // Breite des Fixed Font
  public int eb_fieldfont = 0;                     // Schriftcode der Maskenfelder
  public int eb_textfont = 0;                      // Schriftcode der Maskentexte
  public int eb_selectfont = 0;                    // Schriftcode der Auswahl (Select)
  public int eb_select_font = 0;                   // Schriftcode der zuletzt geoeffneten Auswahl (EbusSelecta)
  public Font standard_font = new Font("Dialog", Font.PLAIN, 12);  // fontErzeugen(1.0, 0)
  public Font select_font = null;                  // Schrift der Auswahl (EbusSelecta)
  public FontMetrics select_fontMetrics = null;
  public String eb_menufontname = "Dialog";        // Menueschrift
  public int eb_menufonthoehe = 12;
  public int eb_menufontstil = 0;                  // 1 fett, 2 kursiv
  public int eb_center = 0;                        // 1 = Maske im Hauptfenster zentriert

  // Farben
  public Color[] color = new Color[32];            // Farbtabelle, Nummern wie __textcolor (siehe oben)
  public Color hilite_background = new Color(255, 255, 160);  // Hervorhebung (Farbe 5)
  public Color hilite_foreground = Color.black;
  public Color eb_window_backcolor = null;         // Hintergrund der Fenster (Farbe 7), null = Standard
  public int select_background_color = -1;         // Hintergrund der Auswahl als RGB (Farbe 13), -1 = Standard
  public boolean[] gradient_aktiv = new boolean[3]; // Farbverlauf 1 Hauptfenster, 2 Fenster (__gradientcolor)
  public Color[] gradient_farbe1 = new Color[3];
  public Color[] gradient_farbe2 = new Color[3];
  public int[] gradient_richtung = new int[3];     // 0 links oben nach rechts unten, 1 links nach rechts, 2 oben nach unten, 3 rechts oben nach links unten

  // Stile der Masken
  public String eb_push_name = "";                 // Button-Art ("" = Look and Feel, "EBUS_TYPE_0n")
  public String eb_radio_name = "";
  public String eb_check_name = "";
  public int eb_hilitemode = 0;                    // aktuelles Feld hervorheben: 1 Buttons, 2 Radio, 4 Checkbox, 8 Edit, 16 mehrzeilig, 32 Combo, 64 Liste, 128 andere
  public int eb_box_font = 0;
  public int eb_box_style = 0;
  public int eb_displaymode = 0;
  public int eb_save_select = 1;                   // 1 = Spaltenbreiten der Auswahl in der ini-Datei halten
  public int border_fl = 0;                        // Schalter 153
  public int fieldmark_fl = 0;                     // Schalter 131: Feld beim Ansprung markieren
  public int eb_icon_type = 0;                     // 0 Icons, 1 flache Icons, 2 flache graue Icons
  public int eb_tooltip_delay = ToolTipManager.sharedInstance().getInitialDelay();  // Tooltip-Verzoegerung in ms
  public String akt_look_and_feel = UIManager.getLookAndFeel().getClass().getName();

  // Datumsformat (__numdate, __strdate): Reihenfolge T/M/J an den Stellen 0, 2, 4
  public String datum_format = "T.M.J";
  public String datum_tr = ".";

  // ini-Datei und Log-Datei
  public String ini_dateiname = System.getProperty("ebus.ini", System.getProperty("user.home") + File.separator + "ebus.ini");
  public boolean noIni = false;                    // true: keine ini-Datei
  public boolean ini_geaendert = false;            // eine gehaltene Einstellung wurde gesetzt (writeIniFileData)
  public String logdatei = "ebus.log";             // Log-Datei (LOGFILE), relativ zum Arbeitsverzeichnis

  /** Schrift in faktor Rasterzeilen Hoehe zum Schriftcode (1 Fixed Font, 2 fett, 4 kursiv). */
  public Font fontErzeugen(double faktor, int code) {
    int stil = Font.PLAIN;
    if ((code & 2) == 2) stil += Font.BOLD;
    if ((code & 4) == 4) stil += Font.ITALIC;
    boolean fix = (code & 1) == 1;
    Font font = new Font(fix ? eb_fixfontname : eb_fontname, stil, eb_fonthoehe).deriveFont((float)(faktor * eb_fonthoehe));
    double breite = fix ? eb_fixfontbreite : eb_fontbreite;
    if (breite > 0 && breite != 1.0) font = font.deriveFont(AffineTransform.getScaleInstance(breite, 1.0));
    return font;
  }

  /** Standardschrift und Raster (pixel_zeile, pixel_spalte wie createMainframe) aus den Schrifteinstellungen. */
  public void fontsBerechnen() {
    standard_font = fontErzeugen(1.0, 0);
    FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(standard_font);
    pixel_zeile = fm.getHeight();
    pixel_spalte = fm.charWidth('M');
    select_font = fontErzeugen(1.0, eb_selectfont);
    select_fontMetrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(select_font);
  }

  public void menuFontSetzen() {
    menuFont = new Font(eb_menufontname, eb_menufontstil & 3, eb_menufonthoehe);
  }

  /** Einrueckung neu berechnen und das Hauptfenster neu zeichnen (Schrift, Zentrierung). */
  public void hauptfensterAnpassen() {
    if (mainframe_Panel == null) return;
    einrueck_x = eb_center == 1 ? Math.max(0, (mainframe_Panel.getWidth() - mainframe_spalten * pixel_spalte) / 2) : 0;
    mainframe_Panel.revalidate();
    mainframe_Panel.repaint();
  }

  // Schrifthoehe in Punkt (Ebusconfig SPEICHERN)
  public void __gr_fontheight(int hoehe) {
    if (client != null) { try { client.__gr_fontheight_cl(hoehe); } catch (Exception e) { exception(e); } return; }
    if (hoehe > 0) eb_fonthoehe = hoehe;
    fontsBerechnen();
    hauptfensterAnpassen();
    ini_geaendert = true;
  }

  // Breite: art 0 Proportionalschrift, 1 Fixed Font (1.0 = Standard)
  public void __gr_fontwidth(int art, double breite) {
    if (client != null) { try { client.__gr_fontwidth_cl(art, breite); } catch (Exception e) { exception(e); } return; }
    if (breite <= 0) breite = 1.0;
    if (art == 1) eb_fixfontbreite = breite;
    else eb_fontbreite = breite;
    fontsBerechnen();
    hauptfensterAnpassen();
    ini_geaendert = true;
  }

  // Variable des Clients (Ebusconfig, Ebusconfig_2T: EbusClientVar im Retcode): 3 Tooltip-Verzoegerung,
  // 7 Icon-Art, 8 Hervorhebung, 10 Button-Tiefe, 15 Select speichern
  public void client_var_setzen(int art, int wert) {
    switch (art) {
      case 3:
        ini_geaendert |= eb_tooltip_delay != wert;   // nur ein geaenderter Wert (Abbrechen stellt die alten wieder her)
        eb_tooltip_delay = wert;
        ToolTipManager.sharedInstance().setInitialDelay(wert);
        break;
      case 7: ini_geaendert |= eb_icon_type != wert; eb_icon_type = wert; break;
      case 8: ini_geaendert |= eb_hilitemode != wert; eb_hilitemode = wert; break;
      case 10: eb_push_depth = wert; break;
      case 15: ini_geaendert |= eb_save_select != wert; eb_save_select = wert; break;
    }
  }

  // Text-Variable des Clients (Ebusconfig_2T): 1 Button-Art, 2 Checkbox-Art, 3 Radiobutton-Art
  public void client_var_setzen_string(int art, String wert) {
    switch (art) {
      case 1: ini_geaendert |= !wert.equals(eb_push_name); eb_push_name = wert; break;
      case 2: ini_geaendert |= !wert.equals(eb_check_name); eb_check_name = wert; break;
      case 3: ini_geaendert |= !wert.equals(eb_radio_name); eb_radio_name = wert; break;
    }
  }

  // Wert eines Eintrags im Abschnitt [Ebus] der ini-Datei ("" ohne ini-Datei)
  public String iniWert(String schluessel) {
    if (noIni) return "";
    return EbusFile.getProfileString(this, ini_dateiname, "Ebus", schluessel, 0);
  }

  // (re)bildet den Namen der ini-Datei (EbusFileChooser, EbusSelecta)
  public void make_ini_dateiname() {
    ini_dateiname = System.getProperty("ebus.ini", System.getProperty("user.home") + e_file_separator + "ebus.ini");
  }

  // schreibt einen Eintrag in die ini-Datei (EbusFileChooser)
  public void writeIniFileData(String abschnitt, String schluessel, String wert) {
    if (noIni) return;
    EbusFile.writeProfileString(this, ini_dateiname, abschnitt, schluessel, wert, 0);
  }

  // haengt eine Zeile mit Datum und Uhrzeit an die Log-Datei an
  public synchronized void writeLogDatei(String text) {
    try {
      Writer w = new OutputStreamWriter(new FileOutputStream(logdatei, true), "UTF-8");
      w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + text + System.getProperty("line.separator"));
      w.close();
    }
    catch (Exception e) {
      setErrorText(e);
    }
  }

  // VAL: Zahl am Anfang des Textes ("." als Dezimalpunkt), sonst 0
  public double __val(String s) {
    if (s == null) return 0.0;
    s = s.trim();
    int i = 0;
    if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) i++;
    while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
    try {
      return Double.parseDouble(s.substring(0, i));
    }
    catch (Exception e) {
      return 0.0;
    }
  }

  // Wert des Textes eines Zahlenfelds: "1,50", "1.50", "1.234,50", "1,234.50"
  public double __atodVal(String s) {
    if (s == null) return 0.0;
    s = s.replace(" ", "");
    int punkt = s.lastIndexOf('.'), komma = s.lastIndexOf(',');
    if (punkt >= 0 && komma >= 0) {
      if (punkt > komma) s = s.replace(",", "");
      else s = s.replace(".", "").replace(',', '.');
    }
    else if (komma >= 0) {
      if (s.indexOf(',') == komma) s = s.replace(',', '.');
      else s = s.replace(",", "");
    }
    else if (punkt >= 0 && s.indexOf('.') != punkt) s = s.replace(".", "");
    return __val(s);
  }

  // 1 = leer oder nur Leerzeichen
  public int __isspace(String s) {
    return (s == null || s.trim().length() == 0) ? 1 : 0;
  }

  // Datum (Reihenfolge datum_format, beliebige Trenner oder TTMMJJ[JJ]) als Tagesnummer, 1 = 01.01.0001; 0 = kein Datum
  public int __numdate(String s) {
    if (s == null) return 0;
    String[] teile = s.trim().split("[^0-9]+");
    if (teile.length == 1 && (teile[0].length() == 6 || teile[0].length() == 8)) {
      String z = teile[0];
      teile = new String[3];
      int p = 0;
      for (int i = 0; i < 3; i++) {
        int lg = datum_format.charAt(i * 2) == 'J' ? z.length() - 4 : 2;
        teile[i] = z.substring(p, p + lg);
        p += lg;
      }
    }
    if (teile.length != 3) return 0;
    int tag = 0, monat = 0, jahr = 0;
    for (int i = 0; i < 3; i++) {
      int n = __atoi(teile[i]);
      switch (datum_format.charAt(i * 2)) {
        case 'T': tag = n; break;
        case 'M': monat = n; break;
        case 'J': jahr = (teile[i].length() <= 2) ? (n < 50 ? 2000 + n : 1900 + n) : n; break;
      }
    }
    try {
      return (int)(LocalDate.of(jahr, monat, tag).toEpochDay() + 719163);
    }
    catch (Exception e) {
      return 0;
    }
  }

  // Tagesnummer als Datum nach datum_format; art 3: zweistelliges Jahr
  public String __strdate(int tagesnummer, int art) {
    if (tagesnummer <= 0) return "";
    LocalDate d = LocalDate.ofEpochDay(tagesnummer - 719163L);
    String s = "";
    for (int i = 0; i < 3; i++) {
      switch (datum_format.charAt(i * 2)) {
        case 'T': s += (d.getDayOfMonth() < 10 ? "0" : "") + d.getDayOfMonth(); break;
        case 'M': s += (d.getMonthValue() < 10 ? "0" : "") + d.getMonthValue(); break;
        case 'J': s += art == 3 ? String.valueOf(100 + d.getYear() % 100).substring(1) : String.valueOf(d.getYear()); break;
      }
      if (i < 2) s += datum_tr;
    }
    return s;
  }

  // anzahl-mal s
  public String __stri(int anzahl, String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < anzahl; i++) sb.append(s);
    return sb.toString();
  }

  // art 1: Java-Systemeigenschaft
  public String __get_property(int art, String name) {
    return System.getProperty(name, "");
  }

  public char dezimal_punkt = DecimalFormatSymbols.getInstance().getDecimalSeparator();
  public String dezimal_punkt_str = String.valueOf(dezimal_punkt);
  public char tausender_punkt = DecimalFormatSymbols.getInstance().getGroupingSeparator();
  public int zerodate_fl = 0;              // 0: Datum 0 wird leer angezeigt

  // Zeichen fuer angekreuzt / nicht angekreuzt (Checkbox-Spalten, Konfiguration)
  public char eb_check_y = 'J';
  public char eb_check_n = 'N';

  // Einstellungen der Auswahllisten
  public int seldouble_fl = 1;             // 1: Einfachklick auf eine andere Zeile waehlt nicht aus, erst Doppelklick
  public int select_search_fl = 1;         // 1: Suche beim Tippen in einem Select (seltyp 2)
  public int selecta_sort_fl = 1;          // 1: Klick auf die Spaltenueberschrift sortiert
  public int eb_sel_transparentmode = 0;   // markierte Zeile mit Farbpaar: 0 = Schrift in dessen Hintergrund-, 1 = in dessen Vordergrundfarbe
  public String seledit_wert = "";         // selaedit: Wert des bearbeiteten Felds (Programmvariable -1)
  public String seledit_taste = "";        // selaedit: Taste, mit der das Feld verlassen wurde (Variable 0)

  public EbusColor[] ebusColor = standardFarbpaare();





  private static EbusColor[] standardFarbpaare() {
    EbusColor[] paare = new EbusColor[16];
    for (int i = 0; i < paare.length; i++) paare[i] = new EbusColor(i, 15);  // Farbe i auf Weiss
    return paare;
  }

  /** __STRI: s n-mal hintereinander */


  /** VAL: Wert der Zahl am Anfang von s (Vorzeichen, Ziffern, ein Dezimaltrenner '.' oder dezimal_punkt), sonst 0 */


  /** Tag, Monat, Jahr eines Datumstexts in der Reihenfolge von datum_format; mit Trennern oder nur Ziffern
      (TTMMJJ/TTMMJJJJ); nur Nullen = Datum 0 (alles 0); zweistellige Jahre unter 50 sind 20xx; null, wenn kein Datum */
  private int[] datumTeile(String s) {
    s = s.trim();
    String[] teile = new String[3];
    boolean getrennt = false, null_datum = true;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c != '0' && Character.isDigit(c)) null_datum = false;
      if (Character.isDigit(c)) continue;
      if (c != '.' && c != '/' && c != '-' && datum_tr.indexOf(c) < 0) return null;
      getrennt = true;
    }
    if (null_datum) return new int[3];   // "0", "00.00.00", ...: das Datum 0
    if (getrennt) {
      String[] t = s.split("[^0-9]+");
      if (t.length != 3) return null;
      teile = t;
    }
    else {
      int jl = s.length() - 4;   // Stellen des Jahrs
      if (s.length() != 6 && s.length() != 8) return null;
      for (int i = 0, p = 0; i < 3; i++) {
        int l = datum_format.charAt(i * 2) == 'J' ? jl : 2;
        teile[i] = s.substring(p, p + l);
        p += l;
      }
    }
    int[] tmj = new int[3];  // Tag, Monat, Jahr
    for (int i = 0; i < 3; i++) {
      String t = teile[i];
      if (t.length() == 0 || t.length() > 4) return null;
      for (int k = 0; k < t.length(); k++) if (!Character.isDigit(t.charAt(k))) return null;
      int wert = Integer.parseInt(t);
      switch (datum_format.charAt(i * 2)) {
        case 'T': tmj[0] = wert; break;
        case 'M': tmj[1] = wert; break;
        default:  tmj[2] = (t.length() <= 2 && wert != 0) ? (wert < 50 ? 2000 + wert : 1900 + wert) : wert;
      }
    }
    return tmj;
  }

  /** Datumstext nach datum_format mit datum_tr; jahrStellen 2 oder 4 */
  private String datumText(int tag, int monat, int jahr, int jahrStellen) {
    String s = "";
    for (int i = 0; i < 3; i++) {
      switch (datum_format.charAt(i * 2)) {
        case 'T': s += (tag < 10 ? "0" : "") + tag; break;
        case 'M': s += (monat < 10 ? "0" : "") + monat; break;
        default:
          String j = "000" + jahr;
          s += j.substring(j.length() - jahrStellen);
      }
      if (i < 2) s += datum_tr;
    }
    return s;
  }

  /** NUMDATE: Tagesnummer eines Datumstexts (Tage seit dem 31.12.1899), 0 fuer das Datum 0 oder kein Datum */

  /** STRDATE: Datumstext zur Tagesnummer; art 3 = zweistelliges Jahr (Feld TT.MM.JJ, EbusReport: Laenge-5), sonst vierstellig */

  /** prueft eine Datumseingabe gegen format ("^^.^^.^^^^", ein '^' je Ziffer, in der Reihenfolge von datum_format):
      das Datum im Format, "" fuer eine leere und das Datum 0 fuer eine Eingabe aus Nullen; null, wenn ungueltig */
  public String datum_pruefen(String s, String format, int laenge) {
    if (s.trim().length() == 0) return "";
    int jahrStellen = EbusStatic.__instcount(format, "^") == 8 ? 4 : 2;
    int[] tmj = datumTeile(s);
    if (tmj == null) return null;
    if (tmj[0] == 0 && tmj[1] == 0 && tmj[2] == 0) return datumText(0, 0, 0, jahrStellen);
    try {
      LocalDate.of(tmj[2], tmj[1], tmj[0]);
    }
    catch (Exception e) {
      return null;
    }
    return datumText(tmj[0], tmj[1], tmj[2], jahrStellen);
  }
}
