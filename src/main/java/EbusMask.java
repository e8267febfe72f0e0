import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Eine Maske (Formular) eines Programms: ihre Felder, die Macros vor und nach
 * den Feldern, Funktionstasten und ESC, modale Masken und Masken im TabControl.
 * Die Werte tauscht sie mit dem Programm ueber __setValue (Eingabe) und
 * display (Anzeige); im Client laufen die Macros auf dem Server.
 */
public class EbusMask {
  public Ebus ebus;
  public String progname;
  public int maskNummer;              // Maskennummer im Programm (__setValue, __notify)
  public int masknr1;                 // Index der Maske fuer __masken, __display, __setAktMask und mnr
  public Object programmobject;       // das Programm, im Client der Server
  public EbusProg prog;
  public EbusSubProg subprog;
  public boolean ist_client;
  public int unterprogNr;
  public int zeilen, spalten;
  public double wy, wx;
  public String titel;
  public int id;                      // Synchronisationsnummer des Programms
  public int tabcontrolNr;            // > 0: Maske eines TabControls
  public int exitmacro;
  public boolean wait;
  public int macroNachMaskeNr;        // Macro nach dem Aufbau der Maske
  public double boxExtentHori, boxExtentVerti;
  public JPanel panel;
  public EbusWindow ebusWindow;
  public Window window;
  public Vector felder = new Vector(20,10);
  public int anzahl_felder = 0;
  public int aktuelles_feld = 0;
  public Object macro_sync = new Object();
  public boolean macro_laeuft = false;
  public boolean maske_beendet = false;
  public boolean tabcontrol_aktiv = false;
  public boolean eingabeEnde = false;
  public int eingabeEnde_feldnr = 0;
  public MouseEvent eingabeEnde_mouseEvent = null;
  public String onKeyMacros = "";
  public String sich_onKeyMacros = "";
  private Hashtable gruppen = new Hashtable();
  private Vector boxen = new Vector(2,2);

  /** Ein Feld der Maske. */
  public class EbusField {
    public char typ;
    public JComponent feldcomp2;      // das Swing-Element
    public JComponent huelle;         // was im Panel liegt (z.B. die Scroll-Huelle)
    public EbusComboBox comb;
    public int macro_vor, macro_nach;
    public int varnr;
    public String wert = "";          // Wert eines Radiobuttons
    public String editmaske = "";
    public boolean eingabe;           // das Feld nimmt Eingaben an

    /** Uebernimmt den Inhalt des Elements in die Programmvariable. */
    public void feldvar_zuweisen() {
      String s = feldText();
      if (s == null) return;
      int nr = felder.indexOf(this) + 1;
      try {
        if (ist_client) ((EbusIServer)programmobject).var_zuweis(ebus.user_nr, unterprogNr, maskNummer, nr, s);
        else prog.__setValue(maskNummer, nr, s);
      }
      catch (Exception e) {
        ebus.exception(e);
      }
    }

    String feldText() {
      switch (typ) {
        case 'C': return ((EbusCheckBox)feldcomp2).isSelected() ? "" + ebus.eb_check_y : "" + ebus.eb_check_n;
        case 'R': return ((EbusRadioButton)feldcomp2).isSelected() ? wert : null;
        case 'M': return comb.getSelectedItem() == null ? "" : comb.getSelectedItem().toString();
        case 'L': Object o = ((EbusListBox)feldcomp2).getSelectedValue(); return o == null ? "" : o.toString();
        case 'B': case 'T': return null;
      }
      if (feldcomp2 instanceof JTextComponent) return ((JTextComponent)feldcomp2).getText();
      return null;
    }

    /** Springt zum naechsten (oder vorigen) Eingabefeld. */
    public void naechstesFeld(boolean zurueck, boolean pruefen) {
      int nr = felder.indexOf(this) + 1;
      int ziel = naechstesEingabefeld(nr, zurueck ? -1 : 1);
      if (ziel > 0) feld_ansprung(ziel, false, !pruefen, ziel, 1, zurueck ? -1 : 1, null, null, -1, -1, 0);
    }
  }

  public EbusMask(String progname, int maskNummer, int masknr1, int art, Object prog, Ebus ebus, int unterprogNr, int slot,
                  int zeilen, int spalten, double wy, double wx, String titel, int mode, int id, int tabcontrolNr,
                  int boxFont, int boxStyle, int exitmacro, boolean wait, int i1, int i2, int macroNachMaske, int i3,
                  Object o1, int startOption, int hilitemode, double boxExtentHori, double boxExtentVerti, int numFieldMode) {
    this.progname = progname;
    this.maskNummer = maskNummer;
    this.masknr1 = masknr1;
    this.ebus = ebus;
    this.unterprogNr = unterprogNr;
    this.zeilen = zeilen;
    this.spalten = spalten;
    this.wy = wy;
    this.wx = wx;
    this.titel = titel;
    this.id = id;
    this.tabcontrolNr = tabcontrolNr;
    this.exitmacro = exitmacro;
    this.wait = wait;
    this.macroNachMaskeNr = macroNachMaske;
    this.boxExtentHori = boxExtentHori;
    this.boxExtentVerti = boxExtentVerti;
    ist_client = ebus.ist_client;
    if (prog instanceof EbusProg) this.prog = (EbusProg)prog;
    programmobject = ist_client ? ebus.programmobject : prog;
    if (!ist_client && ebus instanceof EbusMain && unterprogNr > 0 && unterprogNr < ((EbusMain)ebus).unterprogramme.size())
      subprog = (EbusSubProg)((EbusMain)ebus).unterprogramme.elementAt(unterprogNr);
    panel = new JPanel(null) {
      protected void paintComponent(java.awt.Graphics g) {
        super.paintComponent(g);
        EbusMask.this.ebus.farbverlaufZeichnen(g, 2, getWidth(), getHeight());
        EbusMask.this.ebus.paintObjekteZeichnen(g, this);
      }
    };
    panel.setPreferredSize(new Dimension(spalten * ebus.pixel_spalte + 2, zeilen * (ebus.pixel_zeile + ebus.zeilen_abstand) + 2));
    if (ebus.eb_window_backcolor != null) panel.setBackground(ebus.eb_window_backcolor);
    if (tabcontrolNr == 0) ebusWindow = new EbusWindow(ebus, 1, wait ? 1 : 0, null, this, panel, ebus.getAktWindow());
    tastenBinden();
    synchronized (ebus.masken) { ebus.masken.add(this); }
  }

  private int pixelY(double zeile) {
    return (int)((zeile - 1.0) * (ebus.pixel_zeile + ebus.zeilen_abstand)) + 1;
  }

  private int pixelX(double spalte) {
    return (int)((spalte - 1.0) * ebus.pixel_spalte) + 1;
  }

  /** Ein Text der Maske. */
  public void add(double zeile, double spalte, double laenge, String text) {
    JLabel l = new JLabel(text);
    if (ebus.standard_font != null) l.setFont(ebus.standard_font);
    if (ebus.color[20] != null) l.setForeground(ebus.color[20]);
    int b = laenge > 0 ? (int)(laenge * ebus.pixel_spalte) : l.getPreferredSize().width;
    l.setBounds(pixelX(spalte), pixelY(zeile), Math.max(b, l.getPreferredSize().width), ebus.pixel_zeile + ebus.zeilen_abstand);
    panel.add(l);
  }

  /** Ein Rahmen mit Ueberschrift: "ZZSSSZZSSS" von Zeile/Spalte bis Zeile/Spalte, dann Art, Schrift, Ausrichtung und Farbe. */
  public void addBox(String spec, String titel, int varNr) {
    int zeile = ebus.__atoi(spec.substring(0,2)), spalte = ebus.__atoi(spec.substring(2,5));
    EbusBox box = new EbusBox(zeile, spalte, ebus.__atoi(spec.substring(5,7)) - zeile + 1, ebus.__atoi(spec.substring(7,10)) - spalte + 1, titel, spec.charAt(21), ebus.__atoi(spec.substring(11,13)),
                              spec.charAt(13) == 'J' ? 1 : 0, spec.charAt(14) == 'J' ? 1 : 0, ebus.__atoi(spec.substring(15,16)),
                              spec.charAt(16) == 'J' ? 1 : 0, ebus.__atoi(spec.substring(17,21)), ebus.__atoi(spec.substring(22,25)),
                              ebus.__atoi(spec.substring(25,28)), ebus.__atoi(spec.substring(28,31)), ebus, this, -1,
                              boxExtentHori, boxExtentVerti, varNr);
    box.setBounds(box.x, box.y, box.breite, box.hoehe);
    panel.add(box);
    boxen.add(box);
  }

  /** Eine Auswahlliste in der Maske. */
  public void add(double zeile, double spalte, EbusSelecta selecta) {
    EbusField f = new EbusField();
    f.typ = 'S';
    f.eingabe = true;
    f.feldcomp2 = selecta.jtable;
    felder.add(f);
    anzahl_felder++;
  }

  /** Ein Feld der Maske. */
  public void add(boolean b, char typ, double zeile, double spalte, double hoehe, double laenge, int maxlaenge, String flags,
                  String text, String varname, String editmaske, String s1, String stil, String s2, int macro_vor,
                  int macro_nach, int i1, int i2, int varnr, int i3, int i4) {
    EbusField f = new EbusField();
    f.typ = typ;
    f.macro_vor = macro_vor;
    f.macro_nach = macro_nach;
    f.varnr = varnr;
    f.editmaske = editmaske;
    f.eingabe = flags.length() > 0 && flags.charAt(0) == 'J';
    int hoehePixel = (int)(Math.max(hoehe, 1.0) * (ebus.pixel_zeile + ebus.zeilen_abstand)) - 1;
    int breitePixel = (int)(laenge * ebus.pixel_spalte);
    JComponent c;
    switch (typ) {
      case 'B':
        c = new EbusButton(ebus, this, text, stil, 0, 0, breitePixel, hoehePixel, Math.max(hoehe, 1.0), felder.size() + 1, "");
        break;
      case 'C':
        c = new EbusCheckBox(ebus, this, text, stil);
        breitePixel = Math.max(breitePixel, c.getPreferredSize().width);
        break;
      case 'R':
        c = new EbusRadioButton(ebus, this, text, stil);
        f.wert = s1;
        ButtonGroup g = (ButtonGroup)gruppen.get(Integer.valueOf(varnr));
        if (g == null) gruppen.put(Integer.valueOf(varnr), g = new ButtonGroup());
        g.add((EbusRadioButton)c);
        breitePixel = Math.max(breitePixel, c.getPreferredSize().width);
        break;
      case 'M':
        f.comb = new EbusComboBox(this, f, ebus);
        for (int i = 1; i <= EbusStatic.__instcount(text, ";") + 1 && text.length() > 0; i++) f.comb.addItem(EbusStatic.substr(text, ";", i));
        f.comb.setRowCount(ebus.__atoi(stil.substring(2, 4)));
        c = f.comb;
        break;
      case 'L':
        DefaultListModel m = new DefaultListModel();
        for (int i = 1; i <= EbusStatic.__instcount(text, ";") + 1 && text.length() > 0; i++) m.addElement(EbusStatic.substr(text, ";", i));
        c = new EbusListBox(m);
        f.huelle = new JScrollPane(c);
        break;
      case 'E':
        if (stil.matches("[JN]{21}[0-9]{2}")) { // Editorfeld: stil die Schalter des EbusEditor, i1 das Macro seiner Knoepfe, i2 sein Typ
          EbusEditor ed = new EbusEditor(ebus, this, i1, i2, hoehe, laenge, "", 0, stil, null);
          c = ed.textpane;
          f.huelle = ed;
          break;
        }
        JTextArea area = new JTextArea(text);
        area.setLineWrap(true);
        c = area;
        f.huelle = new JScrollPane(c);
        break;
      case 'T':
        JLabel l = new JLabel(text);
        char a = stil.length() > 23 ? stil.charAt(23) : 'L';
        l.setHorizontalAlignment(a == 'Z' ? SwingConstants.CENTER : a == 'R' ? SwingConstants.RIGHT : SwingConstants.LEFT);
        c = l;
        break;
      default:
        JTextField t = new JTextField(new PlainDocument() {   // nimmt hoechstens maxlaenge Zeichen
          public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (maxlaenge > 0 && str != null) str = str.substring(0, Math.max(Math.min(str.length(), maxlaenge - getLength()), 0));
            super.insertString(offs, str, a);
          }
        }, text, 0);
        if (typ == 'N') t.setHorizontalAlignment(JTextField.RIGHT);
        c = t;
        break;
    }
    if (ebus.standard_font != null && typ != 'B') c.setFont(ebus.standard_font);
    if (c instanceof JTextComponent) ((JTextComponent)c).setEditable(f.eingabe);
    f.feldcomp2 = c;
    if (f.huelle == null) f.huelle = c;
    f.huelle.setBounds(pixelX(spalte), pixelY(zeile), Math.max(breitePixel, 8), hoehePixel);
    panel.add(f.huelle);
    felder.add(f);
    anzahl_felder++;
    final int nr = anzahl_felder;
    if (typ != 'T') c.addMouseListener(new EbusMouseAdapter(ebus, this, f, ebusWindow));
    if (typ == 'B' || typ == 'C' || typ == 'R') c.setFocusable(ebus.button_fl != 0);
    c.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        ebus.aktuelles_eingabefeld = new EbusComponent(e.getComponent());
        if (e.isTemporary() || nr == aktuelles_feld || maske_beendet) return;
        if (e.getOppositeComponent() == null) feldFocus(aktuelles_feld, 1);   // das Fenster kommt nach vorn: das Feld bleibt
        else if (leerlauf() && !eingabeEnde) feld_ansprung(nr, true, false, nr, 1, nr < aktuelles_feld ? -1 : 1, null, null, -1, -1, 0);
      }
    });
  }

  /** Setzt die Tasten der Maske: Tab/Enter (naechstes Feld), ESC und Funktionstasten. */
  private void tastenBinden() {
    int[] tasten = { KeyEvent.VK_ESCAPE, KeyEvent.VK_F1, KeyEvent.VK_F2, KeyEvent.VK_F3, KeyEvent.VK_F4, KeyEvent.VK_F5,
                     KeyEvent.VK_F6, KeyEvent.VK_F7, KeyEvent.VK_F8, KeyEvent.VK_F9, KeyEvent.VK_F10, KeyEvent.VK_F11, KeyEvent.VK_F12 };
    for (int i = 0; i < tasten.length; i++) {
      for (int shift = 0; shift < 2; shift++) {
        final KeyEvent ke = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, shift == 0 ? 0 : KeyEvent.SHIFT_DOWN_MASK, tasten[i], KeyEvent.CHAR_UNDEFINED);
        String name = "ebus" + tasten[i] + "_" + shift;
        panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(tasten[i], shift == 0 ? 0 : KeyEvent.SHIFT_DOWN_MASK), name);
        panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(tasten[i], shift == 0 ? 0 : KeyEvent.SHIFT_DOWN_MASK), name);
        panel.getActionMap().put(name, new AbstractAction() {
          public void actionPerformed(ActionEvent e) {
            taste(EbusStatic.getOnTasteMacroNr(ke));
          }
        });
      }
    }
    String[] weiter = { "ENTER", "TAB", "shift TAB" };
    panel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.singleton(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK)));   // Tab geht an weiter, auch im letzten Feld
    panel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.singleton(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK)));
    for (int i = 0; i < weiter.length; i++) {
      final int richtung = i == 2 ? -1 : 1;
      final boolean enter = i == 0;
      panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(weiter[i]), "ebusweiter" + i);
      panel.getActionMap().put("ebusweiter" + i, new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          weiter(richtung, enter);
        }
      });
    }
  }

  /** Tab, Enter: das aktuelle Feld verlassen; Enter auf einem Button fuehrt ihn aus. */
  private void weiter(int richtung, boolean enter) {
    if (!leerlauf() || aktuelles_feld < 1) return;
    EbusField f = (EbusField)felder.elementAt(aktuelles_feld - 1);
    if ((f.typ == 'B' || f.typ == 'C' || f.typ == 'R') && enter && ebus.button_fl != 0) {
      feld_ansprung(aktuelles_feld, false, true, aktuelles_feld, 1, 1, null, null, -1, -1, 0);
      return;
    }
    int ziel = naechstesEingabefeld(aktuelles_feld, richtung);
    if (ziel > 0) feld_ansprung(ziel, false, false, ziel, 1, richtung, null, null, -1, -1, 0);
  }

  private int naechstesEingabefeld(int nr, int richtung) {
    for (int i = 1; i <= anzahl_felder; i++) {
      int n = ((nr - 1 + richtung * i) % anzahl_felder + anzahl_felder) % anzahl_felder + 1;
      EbusField f = (EbusField)felder.elementAt(n - 1);
      if (istAnspringbar(f)) return n;
    }
    return 0;
  }

  /** Ein Feld, mit dem die Maske beginnen kann: eine Eingabe, auch ein Button. */
  private boolean startfeld(EbusField f) {
    return f.eingabe && f.feldcomp2.isEnabled() && f.typ != 'T';
  }

  private boolean istAnspringbar(EbusField f) {
    if (!f.eingabe || !f.feldcomp2.isEnabled() || f.typ == 'T') return false;
    return ebus.button_fl != 0 || !(f.typ == 'B' || f.typ == 'C' || f.typ == 'R');
  }

  /** Eine Funktionstaste (Nummer wie EbusStatic.getOnTasteMacroNr, 23 = ESC). */
  public void taste(final int nr) {
    if (nr <= 0 || maske_beendet) return;
    EbusOnKey[] tabelle = ebus.getOnKeyTabelle(unterprogNr);
    final int macro = tabelle != null && nr < tabelle.length && tabelle[nr] != null ? tabelle[nr].macroNummer : 0;
    if (macro < 0 || (macro == 0 && nr != 23)) return;
    new EbusThread(new Runnable() {
      public void run() {
        if (macro > 0) async_macro_ausfuehren(0, macro, 0, aktuelles_feld);
        else {
          boolean gesperrt = !tabcontrol_aktiv;
          if (!gesperrt || sperren(false)) {
            try {
              maskeBeenden(0, null);
            }
            finally {
              if (gesperrt) freigeben();
            }
          }
        }
        ebus.okMap_remove();
      }
    }).start();
  }

  public int getFieldNumber(EbusField f) {
    return felder.indexOf(f) + 1;
  }

  public boolean istAktuellesFeld(EbusField f) {
    return getFieldNumber(f) == aktuelles_feld;
  }

  /** Die Maske wartet auf Eingaben (kein Macro laeuft, oder ihr Macro wartet auf ein TabControl). */
  public boolean leerlauf() {
    synchronized (macro_sync) {
      return !macro_laeuft || tabcontrol_aktiv;
    }
  }

  /** Die Macros des Feldes laufen neben dem wartenden Macro der Maske. */
  public boolean async_aufruf(EbusField f) {
    return tabcontrol_aktiv;
  }

  /** Zeigt einen Wert im Feld an: String, Double oder EbusObject. */
  public void display(int feldnr, Object wert) {
    if (feldnr < 1 || feldnr > anzahl_felder) return;
    final EbusField f = (EbusField)felder.elementAt(feldnr - 1);
    final String s = wert == null ? "" : wert instanceof Double ? zahlText(((Double)wert).doubleValue(), f.editmaske)
                     : wert instanceof EbusObject ? ((EbusObject)wert).bezeichnung : wert.toString();
    Runnable r = new Runnable() {
      public void run() {
        switch (f.typ) {
          case 'B': ((EbusButton)f.feldcomp2).setText(s); break;
          case 'C': ((EbusCheckBox)f.feldcomp2).setSelected(s.length() > 0 && s.charAt(0) == ebus.eb_check_y); break;
          case 'R': if (s.equals(f.wert)) ((EbusRadioButton)f.feldcomp2).setSelected(true); break;
          case 'M': f.comb.setSelectedItem(s); break;
          case 'L': ((EbusListBox)f.feldcomp2).setSelectedValue(s, true); break;
          case 'T': ((JLabel)f.feldcomp2).setText(s); break;
          default: ((JTextComponent)f.feldcomp2).setText(s);
        }
      }
    };
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else SwingUtilities.invokeLater(r);
  }

  /** Zahl nach der Editmaske ("$#.##": Stellen und Nachkommastellen). */
  private String zahlText(double d, String editmaske) {
    int p = editmaske.indexOf('.');
    int nk = p < 0 ? 0 : editmaske.length() - p - 1;
    DecimalFormat df = new DecimalFormat(nk == 0 ? "0" : "0." + "0000000000".substring(0, nk), new DecimalFormatSymbols(Locale.getDefault()));
    return df.format(d);
  }

  /** 0 sperrt, 1 gibt das Feld frei. */
  public void enableField(final int an, int feldnr) {
    if (feldnr < 1 || feldnr > anzahl_felder) return;
    final EbusField f = (EbusField)felder.elementAt(feldnr - 1);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        f.feldcomp2.setEnabled(an != 0);
      }
    });
  }

  public void repaint() {
    panel.repaint();
  }

  /** Schickt den Inhalt des Feldes an das Programm. */
  public void sendFieldValue(int feldnr) {
    if (feldnr >= 1 && feldnr <= anzahl_felder) ((EbusField)felder.elementAt(feldnr - 1)).feldvar_zuweisen();
  }

  public void feldFocus(final int feldnr, int modus) {
    if (feldnr < 1 || feldnr > anzahl_felder) return;
    aktuelles_feld = feldnr;
    final EbusField f = (EbusField)felder.elementAt(feldnr - 1);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (f.feldcomp2.isFocusable() && f.feldcomp2.isShowing()) f.feldcomp2.requestFocus();
        if (ebus.fieldmark_fl == 1 && f.feldcomp2 instanceof JTextComponent) ((JTextComponent)f.feldcomp2).selectAll();
      }
    });
  }

  public void feldFocus_later(final int feldnr, final int modus) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        feldFocus(feldnr, modus);
      }
    });
  }

  /** Feldsprung waehrend eines wartenden Macros: Buttons fuehren ihr Macro daneben aus. */
  public void feldFocusParam(final int feldnr, int modus) {
    if (feldnr < 1 || feldnr > anzahl_felder) return;
    final EbusField f = (EbusField)felder.elementAt(feldnr - 1);
    if (f.typ == 'B' || f.typ == 'C' || f.typ == 'R') {
      new EbusThread(new Runnable() {
        public void run() {
          f.feldvar_zuweisen();
          if (f.macro_nach != 0) async_macro_ausfuehren(0, f.macro_nach, 0, feldnr);
          ebus.okMap_remove();
        }
      }).start();
    }
    else feldFocus(feldnr, modus);
  }

  /**
   * Feldsprung: bei Buttons, Checkboxen und Radiobuttons (noCheck) laeuft das Macro des
   * angeklickten Feldes, sonst wird das aktuelle Feld verlassen (Macro nachher; -1 bleibt
   * im Feld) und das Zielfeld betreten (Macro vorher).
   */
  public void feld_ansprung(final int feldnr, final boolean uebersprungen, final boolean noCheck, final int jumpFeldnr,
                            int weiter, int richtung, Object o, MouseEvent me, int i1, int i2, int i3) {
    new EbusThread(new Runnable() {
      public void run() {
        if (!sperren(false)) return;
        try {
          ansprung(feldnr, noCheck, jumpFeldnr);
        }
        finally {
          freigeben();
        }
        ebus.okMap_remove();
      }
    }).start();
  }

  private void ansprung(int feldnr, boolean noCheck, int jumpFeldnr) {
    if (maske_beendet || feldnr < 1 || feldnr > anzahl_felder) return;
    EbusField ziel = (EbusField)felder.elementAt(feldnr - 1);
    if (noCheck && (ziel.typ == 'B' || ziel.typ == 'C' || ziel.typ == 'R')) {
      ziel.feldvar_zuweisen();
      if (ziel.macro_nach != 0 && macroAusfuehren(ziel.macro_nach, feldnr).retcode == -1) return;
      if (!maske_beendet && jumpFeldnr != aktuelles_feld) betreten(jumpFeldnr);
      return;
    }
    if (aktuelles_feld >= 1 && aktuelles_feld <= anzahl_felder && (feldnr != aktuelles_feld || eingabeEnde)) {
      EbusField f = (EbusField)felder.elementAt(aktuelles_feld - 1);
      f.feldvar_zuweisen();
      if (f.macro_nach != 0 && f.typ != 'B' && f.typ != 'C' && f.typ != 'R' && macroAusfuehren(f.macro_nach, aktuelles_feld).retcode == -1) {
        eingabeEnde = false;
        if (!maske_beendet) feldFocus(aktuelles_feld, 1);
        return;
      }
    }
    if (eingabeEnde) {
      jumpFeldnr = eingabeEnde_feldnr;
      eingabeEnde = false;
    }
    if (!maske_beendet) betreten(jumpFeldnr);
  }

  /** Betritt ein Feld: sein Macro vorher (-1: zurueck zum vorigen Feld). */
  private void betreten(int feldnr) {
    if (feldnr < 1 || feldnr > anzahl_felder) return;
    int vorher = aktuelles_feld;
    aktuelles_feld = feldnr;
    EbusField f = (EbusField)felder.elementAt(feldnr - 1);
    if (f.macro_vor != 0) {
      EbusMacroRetcode r = macroAusfuehren(f.macro_vor, feldnr);
      if (maske_beendet) return;
      if (r.retcode == -1 && vorher > 0 && vorher != feldnr) {
        aktuelles_feld = vorher;
        feldFocus(vorher, 1);
        return;
      }
    }
    feldFocus(feldnr, 1);
  }

  /** Laeuft das Macro eines Feldes (art: wie sich eine Liste geaendert hat, e_listbox_change); wartet, bis kein anderes Macro der Maske laeuft. */
  public void async_macro_ausfuehren(int i1, int macronr, int art, int feldnr) {
    boolean gesperrt = !tabcontrol_aktiv;
    if (gesperrt && !sperren(false)) return;
    try {
      if (art != 0) ebus.e_listbox_change = art;
      macroAusfuehren(macronr, feldnr);
    }
    finally {
      if (gesperrt) freigeben();
    }
  }

  /** Wartet, bis kein Macro der Maske laeuft (nebenTabcontrol: nicht auf eines, das auf sein TabControl wartet), und sperrt sie; false, wenn das Warten abbricht. */
  private boolean sperren(boolean nebenTabcontrol) {
    synchronized (macro_sync) {
      while (macro_laeuft && !(nebenTabcontrol && tabcontrol_aktiv)) {
        try { macro_sync.wait(); } catch (InterruptedException e) { return false; }
      }
      macro_laeuft = true;
      return true;
    }
  }

  private void freigeben() {
    synchronized (macro_sync) {
      macro_laeuft = false;
      macro_sync.notifyAll();
    }
  }

  /** Laeuft ein Macro sofort (der Aufrufer haelt macro_sync). */
  public void macro_ausfuehren(int i1, int macronr, int i2, int i3, int i4, int i5, boolean b, int i6, int i7, int i8,
                               int i9, int i10, int feldnr) {
    macroAusfuehren(macronr, feldnr);
  }

  /** Fuehrt ein Macro des Programms aus und wertet sein Ergebnis aus. */
  EbusMacroRetcode macroAusfuehren(int macronr, int feldnr) {
    ebus.mnr = masknr1;
    ebus.akt_ebusmask = this;
    ebus.akt_ebusfield = feldnr >= 1 && feldnr <= anzahl_felder ? (EbusField)felder.elementAt(feldnr - 1) : null;
    EbusMacroRetcode r = ebus.macroStarten(this, macronr, new EbusMacroData(ebus, id, feldnr, true));
    if (r.endprog) maskeBeenden(1, null);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        for (int i = 0; i < boxen.size(); i++) ((EbusBox)boxen.elementAt(i)).updateTitle();
      }
    });
    return r;
  }

  /** Nach dem Aufbau (und im TabControl bei jedem Wechsel): Macro nach der Maske, dann das Feld betreten. */
  public void macroNachMaske(final int feldnr, boolean b, final EbusTabControl tc) {
    new EbusThread(new Runnable() {
      public void run() {
        if (sperren(true)) {
          try {
            if (macroNachMaskeNr != 0) macroAusfuehren(macroNachMaskeNr, 0);
            int nr = Math.max(feldnr, 1);
            while (nr >= 1 && nr <= anzahl_felder && !startfeld((EbusField)felder.elementAt(nr - 1))) nr++;
            if (!maske_beendet && nr >= 1 && nr <= anzahl_felder) betreten(nr);
          }
          finally {
            freigeben();
          }
        }
        if (tc != null) synchronized (tc.macroNachMaske_sync) { tc.macroNachMaske_laeuft = false; }
        ebus.okMap_remove();
      }
    }).start();
  }

  /** Zeigt die Maske: im TabControl als Reiter, sonst in einem eigenen Fenster. */
  public void starten(int modus) {
    EbusTabControl tc = ebus.getTabControl(tabcontrolNr);
    if (tc != null) {
      EbusIconText it = EbusStatic.trennenIconText(titel);
      tc.masken.add(this);
      tc.tabbedPane.addTab(it.text, it.icon == null ? null : EbusImage.getImageIcon(ebus, it.icon, false, true, false), panel);
      return;
    }
    EbusIconText it = EbusStatic.trennenIconText(titel);
    final JDialog d = new JDialog(ebus.mainframe, it.text == null ? "" : it.text, false);
    d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    d.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        taste(23);
      }
    });
    d.getContentPane().add(panel);
    d.pack();
    Point p = ebus.berechneWindowpos(wy, wx, d.getHeight(), d.getWidth());
    d.setLocation(p);
    window = d;
    ebusWindow.window = d;
    ebusWindow.setFocusListener();
    synchronized (ebus.windows_sync) {
      for (int i = 0; i < ebus.windows.size(); i++) ((EbusWindow)ebus.windows.elementAt(i)).hasFocus = false;
      ebusWindow.hasFocus = true;
      ebus.windows.add(ebusWindow);
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        d.setVisible(true);
      }
    });
    macroNachMaske(1, true, null);
  }

  /** Beendet die Maske und meldet das dem wartenden Programm. */
  public void maskeBeenden(int returnCode, Object o) {
    synchronized (this) {
      if (maske_beendet) return;
      maske_beendet = true;
    }
    EbusTabControl tc = ebus.getTabControl(tabcontrolNr);
    if (tc != null) {
      tc.getAktuelleMaske().sendFieldValue(tc.getAktuelleMaske().aktuelles_feld);   // das gerade bearbeitete Feld (Speichern, ESC)
      if (!tc.beendet) SwingUtilities.invokeLater(new Runnable() { public void run() { tc.close(); } });
      for (int i = 0; i < tc.masken.size(); i++) {
        EbusMask m = (EbusMask)tc.masken.elementAt(i);
        m.maske_beendet = true;
        m.benachrichtigen(returnCode);
      }
      return;
    }
    synchronized (ebus.windows_sync) {
      ebus.windows.remove(ebusWindow);
    }
    if (ebusWindow != null && ebusWindow.parent_window != null) ebusWindow.parent_window.child_window = null;
    if (window != null) SwingUtilities.invokeLater(new Runnable() { public void run() { window.dispose(); } });
    if (exitmacro != 0) macroAusfuehren(exitmacro, 0);
    benachrichtigen(returnCode);
    ebus.setWindowFocus(1);
  }

  private void benachrichtigen(int returnCode) {
    synchronized (ebus.masken) { ebus.masken.remove(this); }
    try {
      if (!ist_client && prog != null) prog.__notify(maskNummer, id, returnCode, tabcontrolNr);
      else if (ist_client) ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr, unterprogNr, maskNummer, id, returnCode, tabcontrolNr);
    }
    catch (Exception e) {
      ebus.exception(e);
    }
  }

  public String getOnKeyMacros() {
    return ebus.__getmacros(ebus.getOnKeyTabelle(unterprogNr), 0);
  }

  public void setOnKeyMacros(String s) {
    EbusOnKey[] t = ebus.getOnKeyTabelle(unterprogNr);
    if (t != null && s != null && !s.equals("")) ebus.__putmacros(0, prog, t, unterprogNr, s, 0);
  }
}
