import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * Das Hauptprogramm der Laufzeitumgebung.
 */
public class EbusMain extends Ebus {
  /**
   * ebus refers to this object itself, set in the constructor.
   */
  public Ebus ebus;
  public Vector unterprogramme = new Vector(10,10);
  public Vector subProgList = new Vector(10,10);
  public int e_esc = 23;
  public int eb_optimize_2t = 0, autodisplay_fl = 0;
  public Vector selects = new Vector(10,10);
  public Vector v2 = new Vector(10,10);
  public Vector v5 = new Vector(10,10);
  /**
   * There is one entry per byte value. The constructor sets them all to "", so lookups never see
   * null.
   */
  public String[] eb_prtab = new String[256];
  public EbusFile ebusFile = new EbusFile();
  public Object status_Zeile = null;


  public EbusMain() {
    this(null);
  }

  /** client != null: das Hauptprogramm eines Clients auf dem Server (EbusServer.logon), ohne eigenes Hauptfenster;
      seine Programme zeigen ihre Masken ueber client. */
  public EbusMain(EbusIClient client) {
    ebus = this;
    programmobject = this;
    // Entry 0 of unterprogramme and subProgList is the main program itself, so registered programs
    // get numbers from 1.
    unterprogramme.add(new EbusSubProg(this, "main", this));
    subProgList.add(unterprogramme.elementAt(0));
    for (int i = 0; i < eb_prtab.length; i++) eb_prtab[i] = "";
    // This must be set before the main frame decision. A client on the server never gets its own
    // main window.
    no_mainframe = client != null;
    if (client == null) createMainframe("Ebus");
    iniDateiLesen();
    this.client = client;   // erst danach: die eigene ini-Datei setzt nichts beim Client
  }

  public static void main(String[] args) {
    EbusMain ebusmain = new EbusMain();
    // "-client" logs on to the server returned by EbusServer.starten. Otherwise the configuration
    // mask runs locally.
    if (args.length > 0 && args[0].equals("-client")) ebusmain.clientStarten(EbusServer.starten());
    else ebusmain.startKonfigurationsMaske();
  }

  /** Die Maskennummer zum Index mnr aus der Maskentabelle des Programms. */
  public int __get_source_mnr(int[] tabelle, int mnr) {
    // An index outside the table gives 0 instead of an exception.
    return mnr >= 0 && mnr < tabelle.length ? tabelle[mnr] : 0;
  }

  /** Meldet ein Unterprogramm an; liefert seine Nummer. */
  public int addSubProg(EbusSubProg sp) {
    subProgList.add(sp);
    // The number is the position in subProgList. Entry 0 is the main program, so the first
    // registered program gets 1.
    return subProgList.size() - 1;
  }

  // Die Programmschnittstelle des Hauptprogramms (wie EbusProg; ein generiertes Hauptprogramm ueberschreibt sie)

  public EbusMacroRetcode starteMacro(int nr, EbusMacroData data) throws Exception {
    return EbusStatic.standardEbusMacroRetcode();
  }

  public void __masken(int nr, EbusSyncObject sync, int modus, int tabcontrolNr, int startOption) {
  }

  public void __setAktMask(int nr, int kontext) {
  }

  public Object getVar(int nr) {
    return null;
  }

  public void setVar(int nr, Object wert) {
  }

  public String[] getStringArray(int nr, int anzahl) {
    return null;
  }

  public void setStringArray(int nr, String[] werte, int anzahl) {
  }

  public void setIntArray(int nr, int index, long wert) {
  }

  /** Vor dem Aufbau einer Maske: Tasten, die bis zur Anzeige kommen, werden gepuffert. */
  public void startMaskenZugriff() {
    // Keys buffered before this call are discarded.
    synchronized (tasten_sync) {
      tastaturPuffer.removeAllElements();
    }
  }

  /** Bringt das Fenster des Programms nach vorn. */
  public int __activate(int handle, int i1, String s, int modus) {
    // On the server (client set), each builtin forwards to the client. A remote failure is logged
    // and a neutral value is returned.
    if (client != null) { try { return client.__activate_cl(handle, i1, s, modus); } catch (Exception e) { exception(e); return 0; } }
    setWindowFocus(1);
    return 0;
  }

  /** Reiter eines TabControls: 0 sperren, 1 freigeben, 2 auswaehlen (Maske nach Index). */
  public int __activateTabcon(int art, int masknr, int feldnr) {
    // 7804 means no tab control took the request. The newest tab control is asked first, and the
    // first answer other than 7804 is returned.
    if (client != null) { try { return client.__activateTabcon_cl(art, masknr, feldnr); } catch (Exception e) { exception(e); return 7804; } }
    synchronized (tabcontrols) {
      for (int i = tabcontrols.size() - 1; i >= 0; i--) {
        EbusTabControl tc = (EbusTabControl)tabcontrols.elementAt(i);
        int r = tc.activate(art, masknr, feldnr);
        if (r != 7804) return r;
      }
    }
    return 7804;
  }

  /** Haengt Text an ein Editorfeld einer Maske an. */
  public int __append_text(String progname, int masknr, int feldnr, final String text, int art) {
    if (client != null) { try { return client.__append_text_cl(progname, masknr, feldnr, text, art); } catch (Exception e) { exception(e); return -1; } }
    // The newest mask is searched first, so the most recently opened matching mask gets the text.
    synchronized (masken) {
      for (int i = masken.size() - 1; i >= 0; i--) {
        EbusMask m = (EbusMask)masken.elementAt(i);
        // feldnr is 1-based; 0 or a number beyond anzahl_felder gives -1.
        if (m.progname.equals(progname) && m.masknr1 == masknr && feldnr >= 1 && feldnr <= m.anzahl_felder) {
          final EbusMask.EbusField f = (EbusMask.EbusField)m.felder.elementAt(feldnr - 1);
          if (!(f.feldcomp2 instanceof JTextComponent)) return -1;
          // The text changes later on the event thread. 0 only means the field was found.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              JTextComponent t = (JTextComponent)f.feldcomp2;
              t.setText(t.getText() + text);
            }
          });
          return 0;
        }
      }
    }
    return -1;
  }

  /** Setzt die Schreibmarke im Feld, dessen Macro gerade laeuft. */
  public void __setcol(final int spalte) {
    if (client != null) { try { client.__setcol_cl(spalte); } catch (Exception e) { exception(e); } return; }
    final EbusMask.EbusField f = akt_ebusfield;
    // With no current field, or a field that is not a text component, nothing happens.
    if (f == null || !(f.feldcomp2 instanceof JTextComponent)) return;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        JTextComponent t = (JTextComponent)f.feldcomp2;
        // The position is clamped to the document length, because setCaretPosition throws
        // IllegalArgumentException beyond it.
        t.setCaretPosition(Math.min(spalte, t.getDocument().getLength()));
      }
    });
  }

  /** Schliesst die Masken des Programms. */
  public void __wclose(EbusProg prog) {
    if (client != null) { try { client.__wclose_cl(new Vector(java.util.Arrays.asList(unterprogNr(prog))), null); } catch (Exception e) { exception(e); } return; }
    Vector v;
    synchronized (masken) {
      // The masks are closed from a copy, outside the lock, so changes to masken during closing do
      // not disturb the loop.
      v = new Vector(masken);
    }
    for (int i = 0; i < v.size(); i++) if (((EbusMask)v.elementAt(i)).prog == prog) ((EbusMask)v.elementAt(i)).maskeBeenden(0, null);
  }

  /** Eine MessageBox; wartet (Modus 1) auf den gedrueckten Button und liefert seine Nummer. */
  public int __mesbox(EbusProg prog, int modus, int exitmacro, int handle, String titel, String text, String buttons, String typen,
                      String trenn, String symbol, int flags, int fokus, int fontstil, double fontfaktor, double fonthoehe, int spalten,
                      int i1, int i2, int schliessen, int fgr, int fgg, int fgb, int bgr, int bgg, int bgb) {
    if (client != null) { try { return client.__mesbox_cl(null, null, modus, exitmacro, handle, titel, text, buttons, typen, trenn, symbol, flags, fokus,
                                                          fontstil, fontfaktor, fonthoehe, spalten, i1, i2, schliessen, fgr, fgg, fgb, bgr, bgg, bgb, null); } catch (Exception e) { exception(e); return 0; } }
    EbusMessageBox mb = new EbusMessageBox(this, modus, exitmacro, handle, titel, text, buttons, typen, trenn, symbol, flags, fokus,
                                           fontstil, fontfaktor, fonthoehe, spalten, schliessen, fgr, fgg, fgb, bgr, bgg, bgb);
    // Mode 0 returns at once without waiting for a button.
    if (modus == 0) return 0;
    synchronized (mb.beendet_sync) {
      // The loop covers spurious wakeups. An interrupt ends the wait and returns whatever exitCode
      // holds.
      while (!mb.beendet) {
        try { mb.beendet_sync.wait(); } catch (InterruptedException e) { break; }
      }
    }
    return mb.exitCode;
  }

  public Vector getv2() {
    return v2;
  }

  public void clearv2() {
    v2.removeAllElements();
  }

  public Vector getv5() {
    return v5;
  }

  public void clearv5() {
    v5.removeAllElements();
  }

  // Grafiktexte (__pra); eb_print_font and eb_print_fontheight are also in print.java with the same defaults
  public int eb_print_font = 0;                   // Schriftcode fuer fontErzeugen
  public double eb_print_fontheight = 1.0;        // Schrifthoehe in Zeilen
  public Color gr_textcolor = null;               // Textfarbe (__textcolor Nr. 8); null = Vordergrund des Panels
  public Color gr_textbackcolor = null;           // Hintergrund (__textcolor Nr. 14); null = keiner

  // Das Panel, auf das die Grafik eines Fensters kommt (wie EbusWindow.getGraphics: beim TabControl die aktuelle Maske);
  // null bei Fenstern ohne eigenes Panel (Selecta, Treeview)
  public JPanel getPaintPanel(EbusWindow w)
  {
    if (w == null)
    {
      return null;
    }
    // Type 4 is a tab control; its graphics go to the panel of its current mask.
    if (w.typ == 4)
    {
      EbusTabControl tabControl = (EbusTabControl) w.object;
      return ((EbusMask) tabControl.masken.elementAt(tabControl.aktuelle_maske)).panel;
    }
    return w.panel;
  }

  // Grafikcursor des Fensters auf zeile/spalte (Zeichenraster) setzen; hier beginnt der naechste __pra-Text.
  // Die beiden letzten Werte sind bei allen Aufrufern -1.
  public void __gr_cursor(int win, EbusProg prog, double zeile, double spalte, int i1, int i2)
  {
    if (client != null) { sonstigesSenden(new EbusSonstiges(win, zeile, spalte, 0, 0)); return; }
    EbusWindow w = getWindow(win);
    if (w == null)
    {
      return;
    }
    // Grid to pixels, with row 1 at y = 1. With pixel_zeile 16 and zeilen_abstand 4, zeile 3 gives
    // y = 41.
    w.cursy = (int) Math.round((zeile - 1) * (pixel_zeile + zeilen_abstand) + 1);
    // With pixel_spalte 8, spalte 11 gives x = 80 and spalte 1 gives 0.
    w.cursx = (int) Math.round((spalte - 1) * pixel_spalte);
  }

  // Gefuelltes Rechteck (Zeile, Spalte, Hoehe, Breite im Zeichenraster) in der Farbe r/g/b; id -1 = ohne Kennung (alle Aufrufer)
  public int __gr_fillrect(int win, EbusProg prog, double zeile, double spalte, double hoehe, double breite, int r, int g, int b, int id)
  {
    if (client != null) return sonstigesSenden(new EbusSonstiges(win, zeile, spalte, hoehe, breite, r, g, b, id, 0));
    EbusWindow w = getWindow(win);
    JPanel panel = getPaintPanel(w);
    if (panel == null)
    {
      e_errortext = getString("Keine Grafik in diesem Fenster.");
      return -1;
    }
    EbusPaintObject po = new EbusPaintObject(this, panel, zeile, spalte, hoehe, breite, r, g, b);
    // The object is kept in the window so it is drawn again on each paint. Only its own rectangle
    // is repainted now.
    w.paintObjects.add(po);
    panel.repaint(po.paintrect);
    return 0;
  }

  // Rechteck mit Farbverlauf von r1/g1/b1 nach r2/g2/b2 in richtung (0-3, siehe farbverlaufErzeugen); id wie __gr_fillrect
  public int __gr_fillrect_gradient(int win, EbusProg prog, double zeile, double spalte, double hoehe, double breite, int r1, int g1, int b1, int r2, int g2, int b2, int richtung, int id)
  {
    if (client != null) return sonstigesSenden(new EbusSonstiges(win, zeile, spalte, hoehe, breite, r1, g1, b1, r2, g2, b2, richtung, id));
    EbusWindow w = getWindow(win);
    JPanel panel = getPaintPanel(w);
    if (panel == null)
    {
      e_errortext = getString("Keine Grafik in diesem Fenster.");
      return -1;
    }
    EbusPaintObject po = new EbusPaintObject(this, panel, zeile, spalte, hoehe, breite, r1, g1, b1, r2, g2, b2, richtung);
    w.paintObjects.add(po);
    panel.repaint(po.paintrect);
    return 0;
  }

  // Text an den Grafikcursor des Fensters schreiben: Schrift eb_print_font in der Hoehe eb_print_fontheight, Stil eb_print_style,
  // Farben gr_textcolor/gr_textbackcolor, ohne Umbruch; der Cursor rueckt hinter den Text.
  // Alle Aufrufer geben zeile/spalte -1 (= am Grafikcursor), kein Format und einen Wert (anzahl 1) mit seinem Trennzeichen.
  public void __pra(int win, EbusProg prog, int zeile, int spalte, String format, int anzahl, String text, String trenn)
  {
    // The client gets the current font and colours along with the text, because it draws with its
    // own fields.
    if (client != null) { sonstigesSenden(new EbusSonstiges(win, text, zeile, spalte, eb_print_fontheight, eb_print_font, gr_textcolor, gr_textbackcolor, eb_print_style, 0, 0, 0)); return; }
    EbusWindow w = getWindow(win);
    JPanel panel = getPaintPanel(w);
    // Without a panel the text is silently dropped; __gr_fillrect returns -1 in that case.
    if (panel == null)
    {
      return;
    }
    Font font = fontErzeugen(eb_print_fontheight, eb_print_font);
    Color farbe = gr_textcolor;
    if (farbe == null)
    {
      farbe = panel.getForeground();
    }
    w.paintObjects.add(new EbusPaintObject(this, panel, w.cursy, w.cursx, eb_print_fontheight, font, text, eb_print_style, 1, farbe, gr_textbackcolor, 0, 0, 0, eb_print_font));
    // The cursor moves right by the text width in this font, with no wrap, so the next __pra
    // continues on the same line.
    w.cursx += panel.getFontMetrics(font).stringWidth(text);
    panel.repaint();
  }

  // der offene Druckauftrag und seine Einstellungen (EbusPrintJob liest sie beim Anlegen)
  public EbusPrintJob ebusPrintJob = null;
  public int eb_lp_orientation = 1;              // 1 = hoch, 2 = quer
  public double eb_lpgrid_zeilen = 60;           // Raster der Seite
  public double eb_lpgrid_spalten = 80;
  public double gr_lp_y_offset = 0;              // Rand oben / links in Punkten
  public double gr_lp_x_offset = 0;
  public int eb_lp_dpi_x = 0;                    // Druckaufloesung (unter 72 gilt 72)
  public int eb_lp_dpi_y = 0;
  public int eb_lpfont = 0;                      // Fontcode: 1 fett, 2 kursiv, 4 unterstrichen
  public int eb_lpfontheight = 0;                // Schrifthoehe in Twips, 0 = aus dem Raster (__printcmd 3)
  public double eb_lpfontwidth = 0;              // Zeichenbreite in Twips, 0 = aus dem Raster (__printcmd 4)
  public int eb_lprint_orientation = 0;          // Drehung der Schrift in Grad
  public int eb_lprintmode = 0;                  // Ausrichtung der Texte: 0 = links, sonst rechts
  public int gr_lpcolor_v = -1;                  // Farbindex Vorder-/Hintergrund, -1 = schwarz auf weiss
  public int gr_lpcolor_h = -1;
  public int eb_get_lpgridcursor = 0;            // 1 = Rasterspalte nach jedem Text um seine Laenge weiter
  public String e_printer = "";                  // der im Druckdialog gewaehlte Drucker
  public int autorecorder_fl = 1;                // 1 = Druckvorschau statt direktem Druck
  public int show_f1button = 1;                  // Druckknopf der Vorschau: F<n> = Exemplare, 0 = keiner
  public int recorder_fl = 0;                    // 1 = in die Recorderdatei drucken
  public String eb_lp_recorder_file = "";        // die Recorderdatei (Druck in Datei)
  public int conv_fl = 0;                        // 0 = Ausgabetexte mit eb_prtab umsetzen
  // Dateien, die bei Programmende geloescht werden (Bilder und HTML der Vorschau)
  public Vector loesch_dateien = new Vector(10, 10) {
    // Each file added is marked for deletion at JVM exit; removing it from the vector does not
    // undo that.
    public synchronized boolean add(Object o) {
      new File((String)o).deleteOnExit();
      return super.add(o);
    }
  };

  // Report (EbusReport, EbusExtReport) und Indexdateien
  public EbusReport akt_report = null;
  public Vector indexFiles = new Vector(10, 10);  // EbusIndexFile; Dateinummer = Stelle + 1
  public int eb_rep_lg = 60;                     // Zeilen je Reportseite
  public int e_rep_br = 80;                      // Spalten je Reportseite
  public int eb_repminsize_y = 0;
  public int eb_repminsize_x = 0;
  public int eb_repformat = 2;                   // so viele Blanks trennen die Teile einer Reportzeile im Grafikdruck
  public int eb_line = 0;                        // LINES
  public int eb_page = 0;                        // PAGE
  public int rep_flag = 0;                       // vom Feldmacro: 1 Zeile weglassen, 2 Abschnitt beenden, 3 Feld weglassen, 99 Report beenden
  public int rep_repeat = 0;                     // vom Feldmacro: 1 = Zeile nochmals
  public int e_repcolumn = 0;
  public int e_repfieldlen = 0;
  public int e_repend = 0;
  public int e_datablocklength = 0;
  public int e_groupblocklength = 0;
  public int e_endblocklength = 0;
  public String date1 = new SimpleDateFormat("dd.MM.yy").format(new Date());      // DATE$
  public String date2 = new SimpleDateFormat("dd.MM.yyyy").format(new Date());    // DATEG$
  public String dateg8 = new SimpleDateFormat("yyyyMMdd").format(new Date());     // DATEG8$

  /** Druckbefehl: 0 = Druckauftrag fuer den Drucker arg oeffnen ("" = Standarddrucker; ein offener
      wird erst ausgegeben), 1 = den Druckauftrag ausgeben (Vorschau, Druck, Datei) und schliessen,
      3 = Schrifthoehe, 4 = Zeichenbreite in Twips. Callers: EbusReport.start */
  public void __printcmd(int befehl, String arg) {
    switch (befehl) {
      case 0:
        // Opening a new job first outputs the one still open.
        if (ebusPrintJob != null) __printcmd(1, "");
        ebusPrintJob = new EbusPrintJob(this, arg);
        // With gdiprint_fl 0, text goes to output channel -2, which case 1 closes again.
        if (ebusPrintJob.gdiprint_fl == 0) ebusFile.openOutput(-2, ebusPrintJob.characterPrinter, this, false);
        break;
      case 1:
        if (ebusPrintJob == null) break;
        EbusPrintJob job = ebusPrintJob;
        // The channel is closed before start, so the job sees its complete output.
        if (job.gdiprint_fl == 0) ebusFile.closeOutput(-2, this);
        job.start();
        // The field is cleared only if it still holds this job, so a job opened during start is
        // kept.
        if (ebusPrintJob == job) ebusPrintJob = null;
        break;
      case 3:
        eb_lpfontheight = __atoi(arg);
        // An open job also records the change, as "h;<twips>"; "w;" and "G;" below follow the same
        // pattern.
        if (ebusPrintJob != null) ebusPrintJob.add(0, "h;" + eb_lpfontheight);
        break;
      case 4:
        eb_lpfontwidth = __atod(arg);
        if (ebusPrintJob != null) ebusPrintJob.add(0, "w;" + eb_lpfontwidth);
        break;
    }
  }

  /** Raster der Druckseite: Zeilen und Spalten. Callers: EbusReport.start */
  public void __gr_lpgridsetting(int zeilen, int spalten) {
    eb_lpgrid_zeilen = zeilen;
    eb_lpgrid_spalten = spalten;
    if (ebusPrintJob != null) ebusPrintJob.add(0, "G;" + zeilen + ";" + spalten);
  }

  /** Laenge eines Textes in der Druckschrift: einheit 1 Twips, 2 Punkte, 3 mm, sonst Spalten
      (pixel_pro_spalte Druckerpixel); font = Fontcode, hoehe/breite in Twips (breite 0 = eigene Breite).
      Gemessen wird ohne Drucker. Callers: EbusPrintJob.add (Rastercursor) */
  public double __gr_lplen(int dpi, double pixel_pro_spalte, int einheit, String text, int font, int hoehe, double breite) {
    // A resolution below 72 dpi is treated as 72.
    if (dpi < 72) dpi = 72;
    Graphics2D g2 = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    int stil = Font.PLAIN;
    if ((font & 1) == 1) stil += Font.BOLD;
    if ((font & 2) == 2) stil += Font.ITALIC;
    // Twips to pixels: hoehe / 20 gives points, times dpi / 72. 240 twips at 300 dpi is 12 pt,
    // which is 50 px.
    int pixel = Math.max(1, (int)(hoehe / 20.0 * dpi / 72.0));
    int groesse = pixel;
    FontMetrics fm = g2.getFontMetrics(new Font(eb_lpfontname, stil, groesse));
    while (fm.getHeight() > pixel && groesse > 1) fm = g2.getFontMetrics(new Font(eb_lpfontname, stil, --groesse));
    double v = fm.stringWidth(text);
    // Only a fixed-width font uses the given width: 10 characters at 120 twips and 300 dpi give
    // 250 px.
    if (breite > 0 && fm.charWidth('i') == fm.charWidth('W')) v = text.length() * breite / 20.0 * dpi / 72.0;
    g2.dispose();
    switch (einheit) {
      // Pixels to unit: 250 px at 300 dpi are 1200 twips, 60 points or about 21.17 mm.
      case 1: return v * 1440.0 / dpi;
      case 2: return v * 72.0 / dpi;
      case 3: return v * 25.4 / dpi;
      default: return v / pixel_pro_spalte;
    }
  }

  /** Name fuer eine temporaere Datei mit der Endung ext (die Datei wird nicht angelegt) */
  public String __tempnam(String ext) {
    try {
      // The temporary file is created only to get a unique name, then removed again.
      File f = File.createTempFile("ebus", "." + ext);
      f.delete();
      return f.getPath();
    }
    catch (Exception e) {
      setErrorText(e);
      return "";
    }
  }

  /** schneidet n Zeichen rechts ab (auch Ebusconfig) */
  public String __rstrip(String s, int n) {
    if (n >= s.length()) return "";
    return s.substring(0, s.length() - n);
  }

  /** zeigt die Adresse im Browser des Systems; ziel (z.B. "_blank") gilt dort nicht. 0 = ok, -1 = Fehler */
  public int __show_document(String url, String ziel) {
    try {
      Desktop.getDesktop().browse(new URI(url));
      return 0;
    }
    catch (Exception e) {
      setErrorText(e);
      return -1;
    }
  }

  /** Zahl als Ziffernfolge ohne Komma (nks Stellen), mit Nullen auf laenge Stellen, '-' vorn bei negativen.
      Callers: EbusReport (die Feldmaske setzt das Komma) */
  public String __dtoa(int laenge, int nks, double d) {
    // Going through Double.toString keeps the decimal form. 2.675 rounds to 268 with nks 2, and
    // __dtoa(6, 2, -2.675) gives "-00268".
    String s = new BigDecimal(Double.toString(Math.abs(d))).movePointRight(nks).setScale(0, RoundingMode.HALF_UP).toPlainString();
    String vz = d < 0 ? "-" : "";
    while (vz.length() + s.length() < laenge) s = "0" + s;
    return vz + s;
  }

  /** rundet d auf 10 hoch stelle (stelle -2 = auf Hundertstel) */
  public double __ebround(int stelle, double d) {
    // A negative stelle keeps decimals, a positive one rounds to tens or more: __ebround(-2,
    // 2.675) is 2.68 and __ebround(2, 1250) is 1300.
    return new BigDecimal(Double.toString(d)).setScale(-stelle, RoundingMode.HALF_UP).doubleValue();
  }

  /** TIME$ */
  public String __time() {
    return new SimpleDateFormat("HH:mm:ss").format(new Date());
  }

  /** Zahl mit nks Nachkommastellen rechtsbuendig in laenge Stellen; dezimal/tausender: die Zeichen
      ("" = '.' bzw. ohne Tausenderpunkte); nullen 1 = fuehrende Nullen statt Blanks; links 1 = linksbuendig */
  public String __strnum(double wert, int laenge, int nks, String dezimal, String tausender, int nullen, int links) {
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    dfs.setDecimalSeparator(dezimal.equals("") ? '.' : dezimal.charAt(0));
    if (!tausender.equals("")) dfs.setGroupingSeparator(tausender.charAt(0));
    // At most 16 decimals are used; nks 2 gives the pattern "0.00".
    DecimalFormat df = new DecimalFormat(nks > 0 ? "0." + "0000000000000000".substring(0, Math.min(nks, 16)) : "0", dfs);
    df.setGroupingUsed(!tausender.equals(""));
    df.setGroupingSize(3);
    // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 0.125 with nks 2 gives 0.13.
    df.setRoundingMode(RoundingMode.HALF_UP);
    String s = df.format(wert);
    // The result is padded but never cut, so a number longer than laenge comes back whole. Zeros
    // go after the minus: -1.5 with laenge 6 and nks 1 gives "-001.5".
    while (s.length() < laenge) {
      if (links == 1) s = s + " ";
      else if (nullen == 1) s = wert < 0 ? "-0" + s.substring(1) : "0" + s;
      else s = " " + s;
    }
    return s;
  }

  /** Wert des Feldes feld im aktuellen Satz der Indexdatei datei; ok1 = -1, wenn es beides nicht gibt.
      Callers: EbusExtReport */
  public String __fieldvalueAlpha(String datei, String feld) {
    // The first file with that name wins. Field numbers run from 1 to feldanzahl.
    for (int i = 0; i < indexFiles.size(); i++) {
      EbusIndexFile f = (EbusIndexFile)indexFiles.elementAt(i);
      if (f.dateiname.equals(datei))
        for (int j = 1; j <= f.feldanzahl; j++)
          if (f.feldname[j].equals(feld)) {
            ok1 = 0;
            return f.feldwert[j];
          }
    }
    ok1 = -1;
    return "";
  }

  public String locale_sprache = "";               // Sprache und Land (__set_locale), wirksam ab dem naechsten Start
  public String locale_land = "";
  public int multilang_fl = 1;                     // 0 = Sprache und Land nicht einstellbar
  public double eb_box_extent_hori = 0.0;
  public double eb_box_extent_verti = 0.0;
  public int eb_num_field_mode = 0;
  public int no_fl = 0;                            // Schalter 109
  /**
   * This is static, so it is set once when the class is loaded, not per EbusMain.
   */
  private static long startzeit = System.currentTimeMillis();

  // Namen der Farben in der ini-Datei / bei __get_data_string, Index = Farbnummer
  private static final String[] FARB_NAMEN = {null, "PUSHBUTTON_TEXTCOLOR", "RADIOBUTTON_TEXTCOLOR", "CHECKBOX_TEXTCOLOR",
    "MARK_BACKGROUNDCOLOR", "HILITE_BACKGROUNDCOLOR", "MAIN_BACKGROUNDCOLOR", "WINDOW_BACKGROUNDCOLOR", null, null, null,
    "FIELD_BACKGROUNDCOLOR", "FIELD_TEXTCOLOR", "SELECT_BACKGROUNDCOLOR", null, null, "COMBOBOX_TEXTCOLOR",
    "LISTBOX_TEXTCOLOR", "DISABLED_TEXTCOLOR", "DISABLED_BACKGROUNDCOLOR", "TEXT_TEXTCOLOR"};
  // Standard der Farbe (null) aus dem Look and Feel: die ersten vorhandenen Schluessel
  private static final String[] FARB_STANDARD = {null, "Button.foreground", "RadioButton.foreground", "CheckBox.foreground",
    "TextField.selectionBackground,textHighlight", null, "Panel.background,control", "Panel.background,control", null, null, null,
    "TextField.background,window", "TextField.foreground,textText", "Table.background,window", null, null, "ComboBox.foreground,textText",
    "List.foreground,textText", "TextField.inactiveForeground,textInactiveText", "TextField.inactiveBackground,control", "Label.foreground,textText"};
  // die Einstellungen, die writeIniFileData in [Ebus] haelt
  private static final String[] EINSTELLUNGEN = {"LOCALE", "LOOKANDFEEL", "fixedfont", "propfont", "fontheight",
    "fontwidth", "fixedfontwidth", "menufont", "menufontheight", "menufontstyle", "fieldfont", "textfont", "selectfont",
    "CENTER", "SAVE_SELECT", "ICON_TYPE", "TOOLTIP_DELAY", "HILITEMODE", "FIELDMARK", "TABCON",
    "EBUS_PUSHBUTTON$", "EBUS_RADIOBUTTON$", "EBUS_CHECKBOX$",
    "MAIN_GRADIENT", "MAIN_GRADIENTCOLOR1", "MAIN_GRADIENTCOLOR2", "MAIN_GRADIENTRICHTUNG",
    "WINDOW_GRADIENT", "WINDOW_GRADIENTCOLOR1", "WINDOW_GRADIENTCOLOR2", "WINDOW_GRADIENTRICHTUNG"};

  /** Liest die Einstellungen aus der ini-Datei (EbusMain-Konstruktor, nach createMainframe). */
  public void iniDateiLesen() {
    // LOGFILE is read but is not in EINSTELLUNGEN, so writeIniFileData never writes it back.
    make_ini_dateiname();
    String s = iniWert("LOGFILE");
    if (!s.equals("")) logdatei = s;
    s = iniWert("LOCALE");
    locale_sprache = EbusStatic.substr(s, ",", 1);
    locale_land = EbusStatic.substr(s, ",", 2);
    // The default Locale changes only when a language is given. This is the only place it is set,
    // so __set_locale acts at the next start.
    if (!locale_sprache.equals("")) Locale.setDefault(new Locale(locale_sprache, locale_land));
    s = iniWert("LOOKANDFEEL");
    if (!s.equals("")) __set_lookandfeel(s);
    s = iniWert("fixedfont");
    if (!s.equals("")) eb_fixfontname = s;
    s = iniWert("propfont");
    if (!s.equals("")) eb_fontname = s;
    eb_fonthoehe = iniZahl("fontheight", eb_fonthoehe);
    s = iniWert("fontwidth");
    if (!s.equals("")) eb_fontbreite = __val(s);
    s = iniWert("fixedfontwidth");
    if (!s.equals("")) eb_fixfontbreite = __val(s);
    s = iniWert("menufont");
    // Menu height and style are read only when a menu font name is present.
    if (!s.equals("")) {
      eb_menufontname = s;
      eb_menufonthoehe = iniZahl("menufontheight", eb_menufonthoehe);
      eb_menufontstil = iniZahl("menufontstyle", eb_menufontstil);
      menuFontSetzen();
    }
    eb_fieldfont = iniZahl("fieldfont", eb_fieldfont);
    eb_textfont = iniZahl("textfont", eb_textfont);
    eb_selectfont = iniZahl("selectfont", eb_selectfont);
    eb_center = iniZahl("CENTER", eb_center);
    eb_save_select = iniZahl("SAVE_SELECT", eb_save_select);
    eb_icon_type = iniZahl("ICON_TYPE", eb_icon_type);
    // client is still null here (it is set after iniDateiLesen), so this takes effect locally.
    client_var_setzen(3, iniZahl("TOOLTIP_DELAY", eb_tooltip_delay));
    eb_hilitemode = iniZahl("HILITEMODE", eb_hilitemode);
    fieldmark_fl = iniZahl("FIELDMARK", fieldmark_fl);
    eb_tabcon = iniZahl("TABCON", eb_tabcon);
    s = iniWert("EBUS_PUSHBUTTON$");
    if (!s.equals("")) eb_push_name = s;
    s = iniWert("EBUS_RADIOBUTTON$");
    if (!s.equals("")) eb_radio_name = s;
    s = iniWert("EBUS_CHECKBOX$");
    if (!s.equals("")) eb_check_name = s;
    for (int nr = 1; nr < FARB_NAMEN.length; nr++) {
      // Colour numbers without an ini name are skipped.
      if (FARB_NAMEN[nr] == null) continue;
      s = iniWert(FARB_NAMEN[nr]);
      if (!s.equals("")) farbeSetzen(nr, rgbFarbe(s));
    }
    for (int art = 1; art <= 2; art++) {
      String name = art == 1 ? "MAIN_GRADIENT" : "WINDOW_GRADIENT";
      // A gradient is read only when its COLOR1 entry exists; otherwise the current values stay.
      if (iniWert(name + "COLOR1").equals("")) continue;
      gradient_aktiv[art] = iniZahl(name, 0) == 1;
      gradient_farbe1[art] = rgbFarbe(iniWert(name + "COLOR1"));
      gradient_farbe2[art] = rgbFarbe(iniWert(name + "COLOR2"));
      gradient_richtung[art] = iniZahl(name + "RICHTUNG", 0);
    }
    // Fonts are computed once, after all names and sizes are read, and only then is the main
    // window adjusted.
    fontsBerechnen();
    hauptfensterAnpassen();
    // Reading does not count as a change, so writeIniFileData writes only after a setter has run.
    ini_geaendert = false;
  }

  private int iniZahl(String schluessel, int standard) {
    String s = iniWert(schluessel);
    // A missing or empty entry gives the default; any other text goes through __atoi.
    return s.equals("") ? standard : __atoi(s);
  }

  /** Schreibt die Einstellungen in die ini-Datei, wenn eine davon gesetzt wurde (nach dem Konfigurationsprogramm). */
  public void writeIniFileData() {
    if (!ini_geaendert || noIni) return;
    // The flag is reset before writing, so a second call writes nothing until the next change.
    ini_geaendert = false;
    // Every setting is written, changed or not, with its current value.
    for (int i = 0; i < EINSTELLUNGEN.length; i++) writeIniFileData("Ebus", EINSTELLUNGEN[i], __get_data_string(EINSTELLUNGEN[i]));
    for (int nr = 1; nr < FARB_NAMEN.length; nr++)
      if (FARB_NAMEN[nr] != null) writeIniFileData("Ebus", FARB_NAMEN[nr], __get_data_string(FARB_NAMEN[nr]));
  }

  // Einstellung als Zahl; EBCONFIG_* ohne Eintrag 1 (Abschnitt offen), VARnn die Variable nn
  public int __get_data(String name) {
    if (client != null) { try { return client.__get_data_cl(name); } catch (Exception e) { exception(e); return 0; } }
    // "VAR12" reads variable 12.
    if (name.startsWith("VAR")) return variable_holen(__atoi(name.substring(3)));
    String s = __get_data_string(name);
    // An EBCONFIG_ name without an entry counts as 1.
    if (name.startsWith("EBCONFIG_") && s.equals("")) return 1;
    return __atoi(s);
  }

  // Einstellung als Text; Farben "r;g;b"; unbekannte Namen aus [Ebus] der ini-Datei
  public String __get_data_string(String name) {
    if (client != null) { try { return client.__get_data_string_cl(name); } catch (Exception e) { exception(e); return ""; } }
    // Colours come back as "r;g;b", for example "255;255;160".
    for (int nr = 1; nr < FARB_NAMEN.length; nr++) if (name.equals(FARB_NAMEN[nr])) return rgbText(farbe(nr));
    if (name.equals("LOCALE")) return locale_sprache + "," + locale_land;
    if (name.equals("LOGFILE")) return logdatei;
    if (name.equals("LOOKANDFEEL")) return akt_look_and_feel;
    if (name.equals("fixedfont") || name.equals("fontfixed")) return eb_fixfontname;
    if (name.equals("propfont") || name.equals("fontprop")) return eb_fontname;
    if (name.equals("fontheight")) return String.valueOf(eb_fonthoehe);
    if (name.equals("fontwidth")) return String.valueOf(eb_fontbreite);
    if (name.equals("fixedfontwidth")) return String.valueOf(eb_fixfontbreite);
    if (name.equals("menufont")) return eb_menufontname;
    if (name.equals("menufontheight")) return String.valueOf(eb_menufonthoehe);
    if (name.equals("menufontstyle")) return String.valueOf(eb_menufontstil);
    if (name.equals("fieldfont")) return String.valueOf(eb_fieldfont);
    if (name.equals("textfont")) return String.valueOf(eb_textfont);
    if (name.equals("selectfont")) return String.valueOf(eb_selectfont);
    if (name.equals("CENTER")) return String.valueOf(eb_center);
    if (name.equals("SAVE_SELECT")) return String.valueOf(eb_save_select);
    if (name.equals("ICON_TYPE")) return String.valueOf(eb_icon_type);
    if (name.equals("TOOLTIP_DELAY")) return String.valueOf(eb_tooltip_delay);
    if (name.equals("HILITEMODE")) return String.valueOf(eb_hilitemode);
    if (name.equals("FIELDMARK")) return String.valueOf(fieldmark_fl);
    if (name.equals("TABCON")) return String.valueOf(eb_tabcon);
    if (name.equals("EBUS_PUSHBUTTON$")) return eb_push_name;
    if (name.equals("EBUS_RADIOBUTTON$")) return eb_radio_name;
    if (name.equals("EBUS_CHECKBOX$")) return eb_check_name;
    if (name.startsWith("MAIN_GRADIENT") || name.startsWith("WINDOW_GRADIENT")) {
      int art = name.startsWith("MAIN") ? 1 : 2;
      // "MAIN_GRADIENTCOLOR1" leaves "COLOR1". An empty rest is the on/off flag, "RICHTUNG" is the
      // direction, and any other rest is read as COLOR2.
      String rest = name.substring(name.indexOf("GRADIENT") + 8);
      if (rest.equals("")) return gradient_aktiv[art] ? "1" : "0";
      if (rest.equals("RICHTUNG")) return String.valueOf(gradient_richtung[art]);
      Color c = rest.equals("COLOR1") ? gradient_farbe1[art] : gradient_farbe2[art];
      // An unset gradient colour falls back to colour 6 (main window) or 7 (windows).
      return rgbText(c != null ? c : farbe(art == 1 ? 6 : 7));
    }
    // Any other name is read unchanged from the ini file.
    return iniWert(name);
  }

  // aktuelle Farbe der Nummer, ohne eigene Farbe die des Look and Feel
  private Color farbe(int nr) {
    if (color[nr] != null) return color[nr];
    // Number 5 has its own default, kept in hilite_background.
    if (nr == 5) return hilite_background;
    String[] schluessel = FARB_STANDARD[nr] == null ? new String[0] : FARB_STANDARD[nr].split(",");
    for (int i = 0; i < schluessel.length; i++) {
      Color c = UIManager.getColor(schluessel[i]);
      // The first key the Look and Feel knows wins. A plain Color copy is returned, not the
      // UIResource instance.
      if (c != null) return new Color(c.getRGB());
    }
    // If no key is found, a background key gives white and anything else, including numbers
    // without keys, gives black.
    return FARB_STANDARD[nr] != null && FARB_STANDARD[nr].indexOf("ackground") > 0 ? Color.white : Color.black;
  }

  private static String rgbText(Color c) {
    return c.getRed() + ";" + c.getGreen() + ";" + c.getBlue();
  }

  private Color rgbFarbe(String s) {
    return new Color(rgbWert(__atoi(EbusStatic.substr(s, ";", 1))), rgbWert(__atoi(EbusStatic.substr(s, ";", 2))),
                     rgbWert(__atoi(EbusStatic.substr(s, ";", 3))));
  }

  private static int rgbWert(int n) {
    // The value is clamped to 0..255: 300 becomes 255 and -5 becomes 0.
    return Math.max(0, Math.min(255, n));
  }

  // setzt Farbe nr der Farbtabelle (null = Standard) und was an ihr haengt
  private void farbeSetzen(int nr, Color c) {
    color[nr] = c;
    switch (nr) {
      // null restores the highlight default 255/255/160.
      case 5: hilite_background = c != null ? c : new Color(255, 255, 160); break;
      case 6: if (mainframe_Panel != null) mainframe_Panel.setBackground(c != null ? c : UIManager.getColor("Panel.background")); break;
      case 7: eb_window_backcolor = c; break;
      case 8: gr_textcolor = c; break;
      // The colour is stored as 24-bit RGB without alpha, and -1 means none. Color(0,0,255) is
      // stored as 255.
      case 13: select_background_color = c != null ? c.getRGB() & 0xffffff : -1; break;
      case 14: gr_textbackcolor = c; break;
    }
  }

  // Farbe nr der Farbtabelle; r < 0: Standard. 8 und 14 (Grafiktext) werden nicht gehalten.
  public void __textcolor(int win, EbusProg prog, int nr, int r, int g, int b) {
    // Unlike the other builtins, the server also applies the colour locally after forwarding it.
    if (client != null) { try { client.__textcolor_cl(win, nr, r, g, b); } catch (Exception e) { exception(e); } }
    // Numbers outside the colour table are ignored. A negative r resets the colour to its default.
    if (nr < 0 || nr >= color.length) return;
    farbeSetzen(nr, r < 0 ? null : new Color(rgbWert(r), rgbWert(g), rgbWert(b)));
    // Only colours with an ini name mark the ini as changed, so 8 and 14 are not saved.
    if (nr < FARB_NAMEN.length && FARB_NAMEN[nr] != null) ini_geaendert = true;
  }

  // Farbverlauf art 1 Hauptfenster, 2 Fenster
  public void __gradientcolor(boolean aktiv, int art, int r1, int g1, int b1, int r2, int g2, int b2, int richtung) {
    if (client != null) { try { client.__gradientcolor_cl(aktiv, r1, g1, b1, r2, g2, b2, richtung, art); } catch (Exception e) { exception(e); } return; }
    if (art < 1 || art > 2) return;
    gradient_aktiv[art] = aktiv;
    gradient_farbe1[art] = new Color(rgbWert(r1), rgbWert(g1), rgbWert(b1));
    gradient_farbe2[art] = new Color(rgbWert(r2), rgbWert(g2), rgbWert(b2));
    gradient_richtung[art] = richtung;
    if (art == 1 && mainframe_Panel != null) mainframe_Panel.repaint();
    ini_geaendert = true;
  }

  // Schalter: 124 button_fl, 139 checkfields_fl, 153 border_fl, 109 no_fl, 131 fieldmark_fl (gehalten)
  public void __setSwitch(int win, EbusProg prog, int nr, int wert) {
    if (client != null) { try { client.__setSwitch_cl(nr, wert); } catch (Exception e) { exception(e); } return; }
    switch (nr) {
      case 124: button_fl = wert; break;
      case 139: checkfields_fl = wert; break;
      case 153: border_fl = wert; break;
      case 109: no_fl = wert; break;
      // Only switch 131 is saved to the ini file; other numbers are ignored.
      case 131: fieldmark_fl = wert; ini_geaendert = true; break;
    }
  }

  // Sprache und Land ("" = Standard); wirksam ab dem naechsten Start (iniDateiLesen)
  public void __set_locale(String sprache, String land) {
    if (client != null) { try { client.__set_locale_cl(sprache, land); } catch (Exception e) { exception(e); } return; }
    // The values are only stored here. The Locale itself changes when iniDateiLesen runs at the
    // next start.
    locale_sprache = EbusStatic.__noblank(1, sprache);
    locale_land = EbusStatic.__noblank(1, land);
    ini_geaendert = true;
  }

  // Maske im Hauptfenster zentriert (1) oder nicht (0)
  public void __einrueck(int zentriert) {
    if (client != null) { try { client.__einrueck_cl(zentriert); } catch (Exception e) { exception(e); } return; }
    eb_center = zentriert;
    hauptfensterAnpassen();
    ini_geaendert = true;
  }

  // Raster des Hauptfensters in Spalten/Zeilen; 0 laesst es, nach einer Schriftaenderung neu anordnen
  public void __setMainSize(int breite, int hoehe) {
    if (client != null) { try { client.__setMainSize_cl(breite, hoehe); } catch (Exception e) { exception(e); } return; }
    if (breite > 0) mainframe_spalten = breite;
    if (hoehe > 0) mainframe_zeilen = hoehe;
    // The frame is resized only when one exists; without a main window, only the grid fields
    // change.
    if ((breite > 0 || hoehe > 0) && mainframe != null) {
      // For example, 80 columns at 8 px give a preferred width of 640 px.
      mainframe_Panel.setPreferredSize(new Dimension(mainframe_spalten * pixel_spalte, mainframe_zeilen * (pixel_zeile + zeilen_abstand)));
      mainframe.pack();
    }
    hauptfensterAnpassen();
  }

  // Schriftname: fix 1 Fixed Font, 0 Proportionalschrift
  public void __fontname(int fix, String name) {
    if (name.equals("")) return;
    if (fix == 1) eb_fixfontname = name;
    else eb_fontname = name;
    fontsBerechnen();
    hauptfensterAnpassen();
    ini_geaendert = true;
  }

  public void __gr_menuefontname(String name) {
    if (client != null) { try { client.__gr_menuefontname_cl(name); } catch (Exception e) { exception(e); } return; }
    if (!name.equals("")) eb_menufontname = name;
    menuFontSetzen();
    ini_geaendert = true;
  }

  public void __gr_menuefontheight(int hoehe) {
    if (client != null) { try { client.__gr_menuefontheight_cl(hoehe); } catch (Exception e) { exception(e); } return; }
    // A height of 0 or less keeps the height, but the menu font is still reapplied and the ini
    // marked changed.
    if (hoehe > 0) eb_menufonthoehe = hoehe;
    menuFontSetzen();
    ini_geaendert = true;
  }

  // Stil der Menueschrift: 1 fett, 2 kursiv
  public void __gr_menuefont(int stil) {
    if (client != null) { try { client.__gr_menuefont_cl(stil); } catch (Exception e) { exception(e); } return; }
    eb_menufontstil = stil;
    menuFontSetzen();
    ini_geaendert = true;
  }

  // Schriftcode der Maskenfelder / Maskentexte / Auswahl (1 Fixed Font, 2 fett, 4 kursiv)
  public void __gr_fieldfont(int code) {
    if (client != null) { try { client.__gr_fieldfont_cl(code); } catch (Exception e) { exception(e); } return; }
    eb_fieldfont = code;
    ini_geaendert = true;
  }

  public void __gr_textfont(int code) {
    if (client != null) { try { client.__gr_textfont_cl(code); } catch (Exception e) { exception(e); } return; }
    eb_textfont = code;
    ini_geaendert = true;
  }

  public void __gr_selectfont(int code) {
    eb_selectfont = code;
    ini_geaendert = true;
  }

  // Breite des Textes in Rasterspalten, gemessen wie __pra zeichnet
  public double __gr_len(String text, int font, double hoehe) {
    // This uses the same fontErzeugen as __pra, so the width matches the drawing: 80 px at
    // pixel_spalte 8 give 10.0.
    FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(fontErzeugen(hoehe, font));
    return (double)fm.stringWidth(text) / pixel_spalte;
  }

  // Look and Feel nach Name oder Klassenname; alle offenen Fenster uebernehmen es
  public void __set_lookandfeel(String name) {
    if (client != null) { try { client.__set_lookandfeel_cl(name); } catch (Exception e) { exception(e); } return; }
    name = EbusStatic.__noblank(1, name);
    String klasse = name;
    UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
    // A display name is mapped to its class name. Any other text is used as a class name as it
    // stands.
    for (int i = 0; i < lafs.length; i++) if (lafs[i].getName().equals(name)) klasse = lafs[i].getClassName();
    final String k = klasse;
    // The switch runs on the event thread and is waited for. On failure only the error text is
    // set, but the ini is still marked changed.
    imEdt(new Runnable() {
      public void run() {
        try {
          UIManager.setLookAndFeel(k);
          akt_look_and_feel = k;
          Window[] fenster = Window.getWindows();
          // Every open window takes over the new Look and Feel.
          for (int i = 0; i < fenster.length; i++) SwingUtilities.updateComponentTreeUI(fenster[i]);
        }
        catch (Exception e) {
          setErrorText(e);
        }
      }
    });
    ini_geaendert = true;
  }

  // Namen der installierten Look and Feels, durch ";" getrennt
  public String __get_lookandfeels() {
    if (client != null) { try { return client.__get_lookandfeels_cl(); } catch (Exception e) { exception(e); return ""; } }
    UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
    String s = "";
    for (int i = 0; i < lafs.length; i++) s += (i > 0 ? ";" : "") + lafs[i].getName();
    return s;
  }

  public String __get_current_lookandfeel() {
    if (client != null) { try { return client.__get_current_lookandfeel_cl(); } catch (Exception e) { exception(e); return ""; } }
    UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
    String klasse = UIManager.getLookAndFeel().getClass().getName();
    for (int i = 0; i < lafs.length; i++) if (lafs[i].getClassName().equals(klasse)) return lafs[i].getName();
    // A Look and Feel that is not in the installed list reports its own name.
    return UIManager.getLookAndFeel().getName();
  }

  // fuehrt r im Event-Thread aus und wartet darauf (Dialoge aus einem Makro-Thread)
  private void imEdt(Runnable r) {
    // On the event thread, r runs directly, because invokeAndWait throws when called from there.
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else {
      try {
        SwingUtilities.invokeAndWait(r);
      }
      catch (Exception e) {
        exception(e);
      }
    }
  }

  // Schriftdialog: Schriftart, Stil ("fett", "kursiv", beides hintereinander), Groesse; returnCode 1 = OK
  public EbusChooseFontRetcode __choosefont(int art, String fontname, String fontstyle, int fontsize) {
    if (client != null) { try { return client.__choosefont_cl(art, fontname, fontstyle, fontsize); } catch (Exception e) { exception(e); return new EbusChooseFontRetcode(); } }
    final EbusChooseFontRetcode rc = new EbusChooseFontRetcode();
    rc.fontname = EbusStatic.__noblank(1, fontname);
    rc.fontstyle = fontstyle;
    rc.fontsize = fontsize;
    final String fett = getString("fett"), kursiv = getString("kursiv");
    // Bit 1 is bold and bit 2 italic, matching the list indices 0 Standard, 1 fett, 2 kursiv, 3
    // both.
    final int stil0 = (fontstyle.indexOf(fett) >= 0 ? 1 : 0) + (fontstyle.indexOf(kursiv) >= 0 ? 2 : 0);
    imEdt(new Runnable() {
      public void run() {
        final JDialog dialog = new JDialog(mainframe, getString("Schriftart"), true);
        final JList namen = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        final JList stile = new JList(new String[] {getString("Standard"), fett, kursiv, fett + " " + kursiv});
        // The size is clamped to 1..200, because SpinnerNumberModel rejects an initial value
        // outside its bounds.
        final JSpinner groesse = new JSpinner(new SpinnerNumberModel(Math.max(1, Math.min(200, rc.fontsize)), 1, 200, 1));
        final JLabel muster = new JLabel("AaBbYyZz 0123456789", SwingConstants.CENTER);
        muster.setPreferredSize(new Dimension(360, 60));
        // An unknown name leaves nothing selected; the sample and the result then keep
        // rc.fontname.
        namen.setSelectedValue(rc.fontname, true);
        stile.setSelectedIndex(stil0);
        final Runnable zeigen = new Runnable() {
          public void run() {
            int s = Math.max(0, stile.getSelectedIndex());
            String n = namen.getSelectedValue() != null ? (String)namen.getSelectedValue() : rc.fontname;
            muster.setFont(new Font(n, ((s & 1) == 1 ? Font.BOLD : 0) + ((s & 2) == 2 ? Font.ITALIC : 0), ((Integer)groesse.getValue()).intValue()));
          }
        };
        ListSelectionListener l = new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) { zeigen.run(); }
        };
        namen.addListSelectionListener(l);
        stile.addListSelectionListener(l);
        groesse.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e) { zeigen.run(); }
        });
        JButton ok = new JButton(getString("OK"));
        ok.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            int s = Math.max(0, stile.getSelectedIndex());
            rc.returnCode = 1;
            if (namen.getSelectedValue() != null) rc.fontname = (String)namen.getSelectedValue();
            // Both styles are written without a blank ("fettkursiv"); the style is read back with
            // indexOf, so either form is found.
            rc.fontstyle = ((s & 1) == 1 ? fett : "") + ((s & 2) == 2 ? kursiv : "");
            rc.fontsize = ((Integer)groesse.getValue()).intValue();
            dialog.dispose();
          }
        });
        JButton abbrechen = new JButton(getString("Abbrechen"));
        abbrechen.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) { dialog.dispose(); }
        });
        JPanel listen = new JPanel(new BorderLayout(5, 5));
        listen.add(new JScrollPane(namen), BorderLayout.CENTER);
        JPanel rechts = new JPanel(new BorderLayout(5, 5));
        rechts.add(new JScrollPane(stile), BorderLayout.CENTER);
        rechts.add(groesse, BorderLayout.SOUTH);
        listen.add(rechts, BorderLayout.EAST);
        listen.add(muster, BorderLayout.SOUTH);
        JPanel knoepfe = new JPanel();
        knoepfe.add(ok);
        knoepfe.add(abbrechen);
        dialog.getContentPane().add(listen, BorderLayout.CENTER);
        dialog.getContentPane().add(knoepfe, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        zeigen.run();
        // Scrolling to the selected font is deferred until the list has been laid out.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() { namen.ensureIndexIsVisible(namen.getSelectedIndex()); }
        });
        dialog.pack();
        dialog.setLocationRelativeTo(mainframe);
        // The dialog is modal and imEdt waits, so rc is complete when __choosefont returns.
        dialog.setVisible(true);
      }
    });
    // returnCode keeps its default unless OK was pressed.
    return rc;
  }

  // Farbdialog mit der Farbe r;g;b; returnCode 1 = OK
  public EbusChooseColorRetcode __choosecolor(final String titel, int r, int g, int b) {
    if (client != null) { try { return client.__choosecolor_cl(titel, r, g, b); } catch (Exception e) { exception(e); return new EbusChooseColorRetcode(); } }
    final EbusChooseColorRetcode rc = new EbusChooseColorRetcode();
    final Color alt = new Color(rgbWert(r), rgbWert(g), rgbWert(b));
    imEdt(new Runnable() {
      public void run() {
        // null means cancelled; returnCode then stays unchanged.
        Color c = JColorChooser.showDialog(mainframe, titel, alt);
        if (c != null) {
          rc.returnCode = 1;
          rc.red = c.getRed();
          rc.green = c.getGreen();
          rc.blue = c.getBlue();
        }
      }
    });
    return rc;
  }

  // Text einer lokalen Datei ("" wenn sie fehlt)
  public String __get_file_from_client(String datei, int art) {
    File f = new File(EbusStatic.__noblank(1, datei));
    if (!f.isFile()) return "";
    try {
      // The file is always decoded as UTF-8, whatever art is.
      return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }
    catch (Exception e) {
      setErrorText(e);
      return "";
    }
  }

  // Datei loeschen; ok1 0 = geloescht, -1 = Fehler (e_errortext)
  public void __kill(String datei) {
    datei = EbusStatic.__noblank(1, datei);
    // A missing file also gives -1.
    ok1 = new File(datei).delete() ? 0 : -1;
    if (ok1 != 0) setErrorText(datei);
  }

  // Ebusconfig_2T: die Datei liegt beim Client, hier auf diesem Rechner
  public void __kill_client(String datei) {
    __kill(datei);
  }

  // gespeicherte Auswahleinstellungen: Abschnitt [Select] der ini-Datei entfernen
  public void __reset_select() {
    if (client != null) { try { client.__reset_select_cl(); } catch (Exception e) { exception(e); } return; }
    File f = new File(ini_dateiname);
    if (noIni || !f.isFile()) return;
    try {
      Vector zeilen = new Vector(50, 50);
      BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
      String z;
      boolean weg = false;
      while ((z = r.readLine()) != null) {
        // Each section header switches the state. The [Select] header and its lines are dropped up
        // to the next header, and the name is matched ignoring case.
        if (z.trim().startsWith("[")) weg = z.trim().equalsIgnoreCase("[Select]");
        if (!weg) zeilen.add(z);
      }
      r.close();
      // The file is rewritten in place as UTF-8, with the platform line separator.
      BufferedWriter w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF-8"));
      for (int i = 0; i < zeilen.size(); i++) {
        w.write((String)zeilen.elementAt(i));
        w.newLine();
      }
      w.close();
    }
    catch (Exception e) {
      setErrorText(e);
    }
  }

  // Millisekunden seit dem Programmstart
  public int __get_processtime() {
    // The int cast wraps after 2^31 ms, about 24.8 days.
    return (int)(System.currentTimeMillis() - startzeit);
  }

  public int __bit_and(int a, int b) {
    return a & b;
  }

  public String __chr(int c) {
    // c is cut to its low 16 bits.
    return String.valueOf((char)c);
  }

  // Wert eines Alphafelds der Laenge laenge (laengerer Text wird abgeschnitten)
  public String __dalpha(String s, int laenge) {
    if (s == null) return "";
    return s.length() > laenge ? s.substring(0, laenge) : s;
  }

  // FOR-Schleife: 1 solange index die Grenze in Schrittrichtung nicht ueberschritten hat
  public int __for(long index, double grenze, double schritt) {
    // The limit itself still counts. A step of 0 counts as upward.
    return (schritt < 0 ? index >= grenze : index <= grenze) ? 1 : 0;
  }

  // INSTR: Stelle (ab 1) von such in s ab start, 0 = nicht enthalten
  public int __inst(int start, String s, String such) {
    // A start of 1 or less searches from the beginning. __inst(1, "abcabc", "c") gives 3.
    return s.indexOf(such, Math.max(0, start - 1)) + 1;
  }

  public String __left(String s, int n) {
    return n <= 0 ? "" : n >= s.length() ? s : s.substring(0, n);
  }

  // STR$; art 1 mit fuehrendem Leerzeichen
  public String __str(int art, long wert) {
    // __str(1, 42) gives " 42".
    return (art == 1 ? " " : "") + wert;
  }

  public String __upper(String s) {
    return s.toUpperCase();
  }

  // Textvergleich ohne Leerzeichen am Ende: 1 gleich, 4 ungleich
  public boolean __vgl(String a, int art, String b) {
    boolean gleich = EbusStatic.__loeblank(a).equals(EbusStatic.__loeblank(b));
    return art == 4 ? !gleich : gleich;
  }

  // Select-Schnittstelle wie EbusProg (EbusSelecta ruft sie am Hauptprogramm; ein erzeugtes Hauptprogramm ueberschreibt sie)
  public String[] getSelect(int nr, int modus, String s) {
    String[] sa = null;
    // A number without a select gives null.
    if (selects.size() > nr) {
      sa = ((EbusSelect)selects.elementAt(nr)).getSelect(modus, s);
      // 25 beendet das Select
      if (modus == 25)
        selectBeenden(nr);
    }
    return sa;
  }

  public void selectBeenden(int nr) {
    if (selects.size() > nr) {
      ((EbusSelect)selects.elementAt(nr)).beenden();
      // The entry is set to null rather than removed, so the numbers of other selects stay valid.
      // Only trailing nulls are trimmed.
      selects.setElementAt(null, nr);
      // null-Eintraege am Ende des Vectors entfernen
      while (selects.size() > 0 && selects.elementAt(selects.size() - 1) == null)
        selects.removeElementAt(selects.size() - 1);
    }
  }

  /** Select erneut lesen (EbusSelecta vor dem on_selectline-Macro): i = (Selectnummer+1)*2 */
  public void __rdsel(int i, boolean neu) {
    // i = (nr + 1) * 2, so i 2 gives select 0 and i 6 gives select 2. The low bit is ignored.
    int nr = (i >> 1) - 1;
    if (nr >= 0 && nr < selects.size() && selects.elementAt(nr) != null) getSelect(nr, 0, "");
  }

  // Client-Betrieb: die Masken, die Programme auf dem Server mit EbusIClient.maske anlegen (Handle = Stelle + 1)
  public Vector masken_cl = new Vector(10,10);

  /** Meldet diese Laufzeit als Client am Server an und zeigt die Konfigurationsmaske, die dort laeuft (bis sie beendet ist);
      danach werden die gespeicherten Einstellungen in die ini-Datei geschrieben. */
  public void clientStarten(EbusIServer server) {
    // programmobject points to the server before logon, so program calls go there.
    ist_client = true;
    programmobject = server;
    try {
      EbusIClient stub = (EbusIClient)EbusStub.erzeugen(EbusIClient.class, this);
      // The user number comes back in i1 of the logon result.
      user_nr = server.logon(stub, 0, System.getProperty("user.name"), "", Locale.getDefault().toString(), "").i1;
      server.konfigurationsMaske(user_nr);
      // Settings are written only after the server's configuration mask has ended.
      writeIniFileData();
    }
    catch (Exception e) {
      exception(e);
    }
  }

  /** EbusIClient.maske: legt die Maske eines Programms auf dem Server an, mit den Argumenten von new EbusMask (ohne art,
      prog und ebus), nachdem Tasten und OnEvents seines Programms und die vorher gesammelten Anzeigen uebernommen sind;
      liefert ihr Handle fuer maskeAdd, maskeSendText und maskeRepaint. */
  public int maske(String progname, int maskNummer, int masknr1, int unterprogNr, int slot, int zeilen, int spalten, double wy,
                   double wx, String titel, int mode, int id, int tabcontrolNr, int boxFont, int boxStyle, int exitmacro,
                   boolean wait, int i1, int i2, int macroNachMaske, int i3, Object o1, int startOption, int hilitemode,
                   double boxExtentHori, double boxExtentVerti, int numFieldMode, EbusOnKey[] onKey, Vector onEvent, Vector display) {
    serverDatenAnwenden(unterprogNr, onKey, onEvent, display, null);
    EbusMask m = new EbusMask(progname, maskNummer, masknr1, 0, null, this, unterprogNr, slot, zeilen, spalten, wy, wx, titel, mode,
                              id, tabcontrolNr, boxFont, boxStyle, exitmacro, wait, i1, i2, macroNachMaske, i3, o1, startOption,
                              hilitemode, boxExtentHori, boxExtentVerti, numFieldMode);
    synchronized (masken_cl) {
      masken_cl.add(m);
      // Handles are 1-based positions. The shown code only appends to masken_cl, so a handle keeps
      // its mask.
      return masken_cl.size();
    }
  }

  /** EbusIClient.maskeAdd: Rahmen, Felder, Texte und Anfangswerte der Maske (gezipptes EbusMaskAdd); dann wird sie gezeigt
      und die mitgeschickte Grafik gezeichnet. */
  public void maskeAdd(byte[] daten) {
    EbusMaskAdd a = (EbusMaskAdd)EbusStatic.unzipObject(this, daten);
    // A handle maps to position handle - 1.
    EbusMask m = (EbusMask)masken_cl.elementAt(a.handle - 1);
    for (int i = 0; i < a.boxen.size(); i++) {
      EbusBoxData b = (EbusBoxData)a.boxen.elementAt(i);
      m.addBox(b.spec, b.titel, b.varNr);
    }
    for (int i = 0; i < a.felder.size(); i++) {
      if (a.felder.elementAt(i) instanceof EbusMaskAddText) {
        EbusMaskAddText t = (EbusMaskAddText)a.felder.elementAt(i);
        m.add(t.zeile, t.spalte, t.laenge, t.text);
        continue;
      }
      EbusMaskAddField f = (EbusMaskAddField)a.felder.elementAt(i);
      m.add(false, f.typ, f.zeile, f.spalte, f.hoehe, f.laenge, f.maxlaenge, f.flags, f.text, f.varname, f.editmaske, f.s1,
            f.stil, f.s2, f.macro_vor, f.macro_nach, f.i1, f.i2, f.varnr, f.i3, f.i4);
    }
    // Field values come first, then the mask is shown, then the graphics sent with it are drawn.
    maskeSendText(a.handle, a.werte);
    startMaske(a.slot, m, a.modus);
    serverDatenAnwenden(m.unterprogNr, null, null, null, a.sonstiges);
  }

  /** EbusIClient.maskeSendText: zeigt die Werte aller Felder (Wert i im Feld i+1). */
  public void maskeSendText(int handle, Vector werte) {
    EbusMask m = (EbusMask)masken_cl.elementAt(handle - 1);
    // Value i goes into field i + 1.
    for (int i = 0; i < werte.size(); i++) m.display(i + 1, werte.elementAt(i));
  }

  /** EbusIClient.maskeSetText: zeigt einen Wert in der offenen Maske mit der Nummer (nicht dem Handle). */
  public void maskeSetText(int maskNummer, int feldnr, Object wert) {
    EbusMask m = maskeMitNummer(maskNummer);
    if (m != null) m.display(feldnr, wert);
  }

  /** EbusIClient.enableField: 0 sperrt, 1 gibt ein Feld der offenen Maske mit der Nummer frei. */
  public void enableField(int maskNummer, int an, int feldnr) {
    EbusMask m = maskeMitNummer(maskNummer);
    if (m != null) m.enableField(an, feldnr);
  }

  /** EbusIClient.maskeRepaint */
  public void maskeRepaint(int handle) {
    ((EbusMask)masken_cl.elementAt(handle - 1)).repaint();
  }

  // die zuletzt geoeffnete Maske mit der Nummer (EbusMask.maskNummer), sonst null
  private EbusMask maskeMitNummer(int maskNummer) {
    synchronized (masken) {
      // The newest mask is searched first, so the most recently opened mask with the number is
      // found.
      for (int i = masken.size() - 1; i >= 0; i--)
        if (((EbusMask)masken.elementAt(i)).maskNummer == maskNummer) return (EbusMask)masken.elementAt(i);
    }
    return null;
  }

  /** EbusIClient.__window_cl: ein Fenster ohne Felder (zeilen x spalten, Lage wy/wx, 0 = zentriert) mit dem Titel, in das das
      Programm auf dem Server zeichnet und schreibt (Ebusconfig_2T: "Daten werden gelesen", geschlossen mit __wclose);
      sonstiges = seine bis dahin gesammelte Grafik. */
  public void __window_cl(String progname, Vector sonstiges, int unterprogNr, int boxFont, int boxStyle, double wy, double wx,
                          int rahmen, double zeilen, double spalten, int i1, int i2, String titel, int id) {
    // A window has mask numbers 0 and no fields, and starts with option -1.
    EbusMask m = new EbusMask(progname, 0, 0, 0, null, this, unterprogNr, 0, (int)zeilen, (int)spalten, wy, wx, titel, 0, id, 0,
                              boxFont, boxStyle, 0, false, 0, 0, 0, 0, null, -1, eb_hilitemode, 0.0, 0.0, 0);
    startMaske(0, m, 0);
    serverDatenAnwenden(unterprogNr, null, null, null, sonstiges);
  }

  /** EbusIClient.verarbeite_macroretcode_cl: ein Macro-Ergebnis, das der Server von sich aus schickt (EbusMacroRetcode.getBytes). */
  public void verarbeite_macroretcode_cl(byte[] daten) {
    verarbeite_macroretcode(EbusStatic.unzipRetcode(this, daten));
  }

  // Uebernimmt, was der Server mit einer Maske oder einem Fenster schickt (Tasten und OnEvents seines Programms, Anzeigen,
  // Sperren, Client-Variablen, Grafik), wie ein Macro-Ergebnis; die Macro-Daten (eb_trans, eb_ndata ...) bleiben
  private void serverDatenAnwenden(int unterprogNr, EbusOnKey[] onKey, Vector onEvent, Vector display, Vector sonstiges) {
    // The current macro data are passed back in unchanged, so applying server data does not alter
    // them.
    EbusMacroRetcode r = new EbusMacroRetcode(null, 0, false, 0, 0, 0, 0, 0, eb_trans, eb_ndata, eb_adata, false, 0, 0, eb_sela, eb_sel_pos);
    r.onKey = onKey;
    r.onKey_unterprogNr = unterprogNr;
    r.onEvent = onEvent;
    r.display = display;
    r.sonstiges = sonstiges;
    verarbeite_macroretcode(r);
  }

  /** EbusIClient.listeAnzeigen_cl (EbusPrintJob.listeAnzeigen auf dem Server): holt die Druckdatei vom Server und zeigt die
      Vorschau hier. */
  public int listeAnzeigen_cl(int exemplare, int orientation, int aufrufer) throws Exception {
    EbusPrintJob pj = druckauftragVomServer(orientation);
    // If fetching the print file fails (-1), the caller gets 7600.
    if (pj.holenDatenVomServer(0) == -1) return 7600;
    return pj.listeAnzeigen(exemplare, aufrufer);
  }

  /** EbusIClient.listeDrucken_cl (EbusPrintJob.start auf dem Server): holt die Druckdatei vom Server und druckt sie hier. */
  public void listeDrucken_cl(int orientation, int gdiprint_fl, String jobName) throws Exception {
    EbusPrintJob pj = druckauftragVomServer(orientation);
    pj.gdiprint_fl = gdiprint_fl;
    this.jobName = jobName;
    if (pj.holenDatenVomServer(0) == -1) return;
    pj.drucken = true;
    pj.start();
  }

  // ein Druckauftrag des Clients mit eigener Druckdatei, in die holenDatenVomServer die des Servers (holePreviewDatei) holt
  private EbusPrintJob druckauftragVomServer(int orientation) throws Exception {
    EbusPrintJob pj = new EbusPrintJob(this, "", true);
    pj.setOrientation(orientation);
    File f = File.createTempFile("tmp", ".tmp");
    f.deleteOnExit();
    pj.temp_druckdatei = f.toString();
    return pj;
  }

  // Server (client gesetzt): die Nummer des Programms in unterprogramme, die seine Masken im Client tragen
  private int unterprogNr(EbusProg prog) {
    // The search starts at 1 because entry 0 is the main program. A program not found also gives
    // 0.
    for (int i = 1; i < unterprogramme.size(); i++) if (((EbusSubProg)unterprogramme.elementAt(i)).prog == prog) return i;
    return 0;
  }

  // Server: Grafik (EbusSonstiges) fuer den Client; sie geht mit der naechsten Maske oder dem Macro-Ergebnis (v5),
  // mit eb_optimize_2t 0 sofort
  private int sonstigesSenden(EbusSonstiges s) {
    v5.add(s);
    // With eb_optimize_2t 0, the collected graphics are sent at once. A copy is sent before v5 is
    // cleared. The result is always 0.
    if (eb_optimize_2t == 0) {
      Vector v = new Vector(v5);
      v5.removeAllElements();
      try { client.__repaint_cl(0, v); } catch (Exception e) { exception(e); }
    }
    return 0;
  }

  /** Client: zeichnet die Grafik vom Server: EbusSonstiges 2 __gr_cursor, 4 __pra, 5 __gr_fillrect, 8 __gr_fillrect_gradient. */
  public void sonstigesZeichnen(Vector v) {
    for (int i = 0; i < v.size(); i++) {
      EbusSonstiges s = (EbusSonstiges)v.elementAt(i);
      switch (s.typ) {
        // syncKey carries the window number; the last two __gr_cursor values are fixed at -1 as on
        // the server.
        case 2: __gr_cursor(s.syncKey, null, s.d1, s.d2, -1, -1); break;
        case 4:
          eb_print_fontheight = s.d1;
          eb_print_font = s.int3;
          gr_textcolor = s.col1;
          gr_textbackcolor = s.col2;
          eb_print_style = s.int4;
          __pra(s.syncKey, null, s.int1, s.int2, "", 1, s.str, "");
          break;
        case 5: __gr_fillrect(s.syncKey, null, s.d1, s.d2, s.d3, s.d4, s.int1, s.int2, s.int3, s.int4); break;
        case 8: __gr_fillrect_gradient(s.syncKey, null, s.d1, s.d2, s.d3, s.d4, s.int1, s.int2, s.int3, s.int4, s.int5, s.int6, s.int7, s.handle); break;
      }
    }
  }

  // Client: die Seite der Builtins, die das Programm auf dem Server ruft (EbusIClient, ueber EbusStub nach dem Namen)

  public void __repaint_cl(int nr, Vector inhalte) {
    sonstigesZeichnen(inhalte);
  }

  public int __tabcon_cl(String name, int maskenNr, int prognr, int warten, int macro, int splithandle, int reiter, double zeile,
                         double spalte, double hoehe, double breite, int reiterProZeile, String maskNrs, Vector v1, Vector v2, Vector v3) {
    return __tabcon(name, maskenNr, prognr, null, warten, macro, splithandle, reiter, zeile, spalte, hoehe, breite, reiterProZeile, maskNrs);
  }

  public int __activateTabcon_cl(int art, int masknr, int feldnr) {
    return __activateTabcon(art, masknr, feldnr);
  }

  public int __mesbox_cl(Vector v1, Vector v2, int modus, int exitmacro, int handle, String titel, String text, String buttons, String typen,
                         String trenn, String symbol, int flags, int fokus, int fontstil, double fontfaktor, double fonthoehe, int spalten,
                         int i1, int i2, int schliessen, int fgr, int fgg, int fgb, int bgr, int bgg, int bgb, Vector v3) {
    return __mesbox(null, modus, exitmacro, handle, titel, text, buttons, typen, trenn, symbol, flags, fokus, fontstil, fontfaktor, fonthoehe,
                    spalten, i1, i2, schliessen, fgr, fgg, fgb, bgr, bgg, bgb);
  }

  public EbusChooseColorRetcode __choosecolor_cl(String titel, int r, int g, int b) {
    return __choosecolor(titel, r, g, b);
  }

  public EbusChooseFontRetcode __choosefont_cl(int art, String fontname, String fontstyle, int fontsize) {
    return __choosefont(art, fontname, fontstyle, fontsize);
  }

  public void __ungetchar_cl(int taste, String s, int modus) {
    __ungetchar(0, null, 0, taste, modus);
  }

  /** Schliesst die Masken der Programme (Nummern wie unterprogNr), auch das Fenster von __window_cl. */
  public void __wclose_cl(Vector programme, Vector v) {
    Vector m;
    synchronized (masken) {
      m = new Vector(masken);
    }
    for (int i = 0; i < m.size(); i++) if (programme.contains(((EbusMask)m.elementAt(i)).unterprogNr)) ((EbusMask)m.elementAt(i)).maskeBeenden(0, null);
  }

  public int __activate_cl(int handle, int i1, String s, int modus) {
    return __activate(handle, i1, s, modus);
  }

  public int __append_text_cl(String progname, int masknr, int feldnr, String text, int art) {
    return __append_text(progname, masknr, feldnr, text, art);
  }

  public void __setcol_cl(int spalte) {
    __setcol(spalte);
  }

  public void __textcolor_cl(int win, int nr, int r, int g, int b) {
    __textcolor(win, null, nr, r, g, b);
  }

  public int __get_data_cl(String name) {
    return __get_data(name);
  }

  public String __get_data_string_cl(String name) {
    return __get_data_string(name);
  }

  public void __set_lookandfeel_cl(String name) {
    __set_lookandfeel(name);
  }

  public String __get_lookandfeels_cl() {
    return __get_lookandfeels();
  }

  public String __get_current_lookandfeel_cl() {
    return __get_current_lookandfeel();
  }

  public String __set_locale_cl(String sprache, String land) {
    __set_locale(sprache, land);
    return null;
  }

  public void __gradientcolor_cl(boolean aktiv, int r1, int g1, int b1, int r2, int g2, int b2, int richtung, int art) {
    __gradientcolor(aktiv, art, r1, g1, b1, r2, g2, b2, richtung);
  }

  public void __gr_fieldfont_cl(int code) {
    __gr_fieldfont(code);
  }

  public void __gr_textfont_cl(int code) {
    __gr_textfont(code);
  }

  public void __gr_fontheight_cl(int hoehe) {
    __gr_fontheight(hoehe);
  }

  public void __gr_fontwidth_cl(int art, double breite) {
    __gr_fontwidth(art, breite);
  }

  public void __gr_menuefont_cl(int stil) {
    __gr_menuefont(stil);
  }

  public void __gr_menuefontheight_cl(int hoehe) {
    __gr_menuefontheight(hoehe);
  }

  public void __gr_menuefontname_cl(String name) {
    __gr_menuefontname(name);
  }

  public void __setMainSize_cl(int breite, int hoehe) {
    __setMainSize(breite, hoehe);
  }

  public void __setSwitch_cl(int nr, int wert) {
    __setSwitch(0, null, nr, wert);
  }

  public void __reset_select_cl() {
    __reset_select();
  }

  public void __einrueck_cl(int zentriert) {
    __einrueck(zentriert);
  }

  public void __showOnKeyIcons_cl() {
    __showOnKeyIcons();
  }
}
