/*
 * Drives a text editor in a mask field through its toolbar, keys and dialogs, checking typing,
 * bold and colour, cut, undo and paste, printing, saving and reopening in three types, and
 * replace-all. Each test builds a one-field program with starten and then posts key and mouse
 * events on the event thread, polling until windows or results appear. Macro 7 records each action
 * code the editor asks it about, so tests can check which actions consulted it and in which order.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Der Editor in einem Editorfeld einer Maske. */
public class EbusEditorTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusMain ebus;
  Prog prog;
  /**
   * The editor of the mask shown by the latest starten call; all helpers below act on it.
   */
  EbusEditor editor;

  /** Ein kleines Programm mit einer Maske, deren Feld 1 ein Editor ist; sein Macro 7 fragt die Knoepfe. */
  static class Prog extends EbusProg {
    /**
     * Action codes passed in eb_ndata to macro 7, in call order; each Prog starts with an empty
     * list, so each round of speichernUndOeffnen is checked on its own.
     */
    Vector<Integer> aktionen = new Vector<>();
    /**
     * Action code to refuse; -1 equals none of the codes 1 to 3 seen here, so every action goes
     * ahead.
     */
    int ablehnen = -1;
    EbusMask maske;

    Prog(EbusMain m) { ebus = m; ebusmain = m; }

    EbusMask zeigen(int typ, String schalter) {
      // The new subprogram's number is the list size before adding, so repeated calls on one
      // EbusMain each get their own.
      int nr = ebusmain.unterprogramme.size();
      ebusmain.unterprogramme.add(new EbusSubProg(ebus, "editortest", this));
      maske = new EbusMask("editortest", 1, 1, 0, this, ebus, nr, 0, 20, 76, ebus.wy, ebus.wx, "Editor", 0, 1, 0, 0, 0, 0, false,
                           0, 0, 0, 0, null, 0, 0, 0, 0, 0);
      maske.add(false, 'E', 2.0, 2.0, 17.0, 74.0, 0, "JAJNN", "", "TEXT$", "", "", schalter, "", 0, 0, 7, typ, 1, -1, -1);
      ebus.startMaske(0, maske, 1);
      return maske;
    }

    /**
     * Only macro 7 is handled; setting eb_ndata to 0 refuses the action, e.g. with ablehnen 1 the
     * 1 sent for Neues Dokument becomes 0.
     */
    public EbusMacroRetcode starteMacro(int nr, EbusMacroData d) {
      if (nr == 7) {
        aktionen.add((int)ebus.eb_ndata);
        if (ebus.eb_ndata == ablehnen) ebus.eb_ndata = 0;
      }
      return EbusStatic.standardEbusMacroRetcode();
    }
  }

  /** Zeigt die Maske des Programms mit einem Editor des Typs (0 Text, 2 RTF) und wartet, bis man darin tippen kann. */
  EbusEditor starten(int typ) throws Exception {
    // EbusMain is built once per test instance, so the three starten calls of speichernUndOeffnen
    // share it and only add masks.
    if (ebus == null) {
      File ini = new File(tmp.getRoot(), "ebus.ini");
      Files.write(ini.toPath(), ("[Ebus]\nFileChooserDir=" + tmp.getRoot() + "\n").getBytes()); // dort beginnt der Dateidialog
      System.setProperty("ebus.ini", ini.getPath());
      ebus = new EbusMain();
    }
    prog = new Prog(ebus);
    EbusMask m = prog.zeigen(typ, "JJJJJJJJJJJJJJJJJJNJN01");
    EbusBedienung.warten(() -> m.panel.isShowing() && m.aktuelles_feld == 1);
    editor = (EbusEditor)((EbusMask.EbusField)m.felder.elementAt(0)).huelle;
    EbusBedienung.warten(() -> editor.textpane.isFocusOwner());
    return editor;
  }

  @After
  public void beenden() {
    if (ebus != null) {
      ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
      ebus.mainframe.dispose();
    }
  }

  /** Tippt den Text in das Textfeld des Editors, Zeichen fuer Zeichen. */
  void tippen(String text) {
    // KEY_TYPED events carry VK_UNDEFINED as key code; the character alone decides what the text
    // pane inserts.
    EbusBedienung.edt(() -> {
      for (char c : text.toCharArray())
        editor.textpane.dispatchEvent(new KeyEvent(editor.textpane, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
    });
  }

  /** Der Knopf der Werkzeugleiste mit dem Tooltip (Rueckgaengig nennt im Tooltip, was es zuruecknimmt: sein Kuerzel ist Alt+4). */
  AbstractButton knopf(String tip) {
    // Searches only the toolbar's direct children, not nested containers.
    for (Component c : editor.toolbar.getComponents())
      if (c instanceof AbstractButton && (tip.equals(((AbstractButton)c).getToolTipText()) || tip.equals("Rückgängig") && ((AbstractButton)c).getMnemonic() == KeyEvent.VK_4))
        return (AbstractButton)c;
    fail("kein Knopf " + tip);
    return null;
  }

  void markieren(int von, int bis) {
    EbusBedienung.edt(() -> editor.textpane.select(von, bis));
  }

  String text() {
    String[] s = new String[1];
    EbusBedienung.edt(() -> s[0] = editor.get_text());
    return s[0];
  }

  static JDialog fenster(String titel) {
    JDialog[] d = new JDialog[1];
    EbusBedienung.warten(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && titel.equals(((JDialog)w).getTitle())) d[0] = (JDialog)w;
      return d[0] != null;
    });
    return d[0];
  }

  /** Im Dateidialog (er zeigt den Ordner der Datei) den Dateinamen eintippen und mit Enter bestaetigen. */
  static void datei(String titel, File f) {
    JDialog d = fenster(titel);
    // The name field is the component that the Dateiname: label points to through labelFor.
    JTextField name = (JTextField)labelFuer(d, "Dateiname:");
    JComboBox pfad = EbusBedienung.finden(d, JComboBox.class, null);
    EbusBedienung.warten(() -> pfad.getItemCount() > 0); // der Dialog hat den Ordner gelesen
    EbusBedienung.edt(() -> {
      name.setText(f.getName());
      // Enter pressed in the name field confirms the typed name.
      name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
  }

  static Component labelFuer(Container c, String text) {
    for (Component k : c.getComponents()) {
      if (k instanceof JLabel && text.equals(((JLabel)k).getText())) return ((JLabel)k).getLabelFor();
      if (k instanceof Container) { Component r = labelFuer((Container)k, text); if (r != null) return r; }
    }
    return null;
  }

  /** Klickt den Knopf wie ein Benutzer und schliesst die modalen Dialoge, die er oeffnet, bis er fertig ist; gibt ihre Zahl. */
  static int klickenUndSchliessen(AbstractButton knopf) {
    boolean[] fertig = new boolean[1];
    // doClick is posted with invokeLater because a modal dialog opened inside it blocks until
    // closed; with invokeAndWait this thread would stall too.
    SwingUtilities.invokeLater(() -> { knopf.doClick(); fertig[0] = true; });
    int[] n = new int[1];
    // Polls every 50 ms, disposing and counting each showing modal dialog until the click handler
    // returns; disposing them is what lets it return.
    EbusBedienung.warten(() -> {
      for (Window k : Window.getWindows())
        if (k instanceof JDialog && k.isShowing() && ((JDialog)k).isModal()) { n[0]++; k.dispose(); }
      return fertig[0];
    });
    return n[0];
  }

  /** Tippen, fett und Farbe fuer die Markierung, ausschneiden, rueckgaengig, einfuegen (mit Attributen), drucken. */
  @Test
  public void editorfeldNimmtTextFormatZwischenablageRueckgaengigUndDruck() throws Exception {
    // An RTF editor (type 2) that refuses Neues Dokument, so the macro is asked once, with 1.
    starten(2);
    prog.ablehnen = 1;
    EbusBedienung.klicken(knopf("Neues Dokument"));
    EbusBedienung.warten(() -> prog.aktionen.contains(1));
    tippen("Hallo Welt Hallo");
    assertEquals("Hallo Welt Hallo", text());

    // Positions 6 to 10 cover Welt in Hallo Welt Hallo; character 7 lies inside it, character 2 in
    // the first Hallo.
    markieren(6, 10);
    EbusBedienung.klicken(knopf("fett"));
    assertTrue(StyleConstants.isBold(editor.document.getCharacterElement(7).getAttributes()));
    assertFalse(StyleConstants.isBold(editor.document.getCharacterElement(2).getAttributes()));
    EbusBedienung.klicken(knopf("Vordergrundfarbe"));
    JDialog farben = fenster("Vordergrundfarbe");
    EbusBedienung.edt(() -> {
      // Releases the mouse over the swatch with a red background among the children of the colour
      // dialog's first content component.
      for (Component c : ((Container)farben.getContentPane().getComponent(0)).getComponents())
        if (c.getBackground().equals(Color.RED)) c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
    });
    EbusBedienung.warten(() -> Color.RED.equals(StyleConstants.getForeground(editor.document.getCharacterElement(7).getAttributes()))
                               && editor.textpane.isFocusOwner()); // zurueck im Editor, der seine Markierung wiederherstellt

    // 6 to 11 takes Welt with its trailing space, so cutting leaves Hallo Hallo.
    markieren(6, 11);
    EbusBedienung.klicken(knopf("Ausschneiden"));
    assertEquals("Hallo Hallo", text());
    EbusBedienung.klicken(knopf("Rückgängig"));
    assertEquals("Hallo Welt Hallo", text());
    // An empty selection at 0 puts the pasted Welt and its space before Hallo Welt Hallo.
    markieren(0, 0);
    EbusBedienung.klicken(knopf("Einfügen"));
    assertEquals("Welt Hallo Welt Hallo", text());
    // Character 1 is the e of the pasted Welt, bold again, so the clipboard kept the RTF
    // attributes.
    assertTrue(StyleConstants.isBold(editor.document.getCharacterElement(1).getAttributes()));
    // Only Neues Dokument consulted the macro; bold, colour, cut, undo and paste added no code.
    assertEquals(Arrays.asList(1), prog.aktionen); // das Macro hat "Neues Dokument" abgelehnt

    assertTrue(klickenUndSchliessen(knopf("Drucken")) > 0); // ohne Drucker: "No print service found."
    BufferedImage seite = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
    PageFormat format = new PageFormat();
    EbusBedienung.edt(() -> {
      try {
        // Calls the Printable directly on an image: with the default page format the text fits on
        // page 0 and page 1 does not exist.
        assertEquals(Printable.PAGE_EXISTS, editor.print(seite.getGraphics(), format, 0));
        assertEquals(Printable.NO_SUCH_PAGE, editor.print(seite.getGraphics(), format, 1));
      }
      catch (PrinterException e) { throw new RuntimeException(e); }
    });
    boolean rot = false;
    // TYPE_INT_RGB pixels read back with alpha 0xff, so pure red reads as 0xffff0000.
    for (int y = 0; y < 800; y++) for (int x = 0; x < 600; x++) rot |= seite.getRGB(x, y) == 0xffff0000;
    assertTrue("die rote Welt ist gedruckt", rot);
  }

  /**
   * One save-and-open round for an editor type: 0 plain text, 2 RTF, 1 checked only for a
   * non-empty file. Text typed after saving must mark the editor changed, and opening must restore
   * the text and, for types above 0, the bold Welt; the macro sees 3 for save, 1 for new and 2 for
   * open.
   */
  void speichernUndOeffnen(int typ, File f) throws Exception {
    starten(typ);
    tippen("Hallo Welt");
    if (typ > 0) {
      markieren(6, 10);
      EbusBedienung.klicken(knopf("fett"));
    }
    EbusBedienung.klicken(knopf("Speichern"));
    datei("Speichern", f);
    // hasChanged returning 0 together with a non-empty file shows that the save has finished.
    EbusBedienung.warten(() -> editor.hasChanged() == 0 && f.length() > 0);
    String inhalt = new String(Files.readAllBytes(f.toPath()));
    // Type 1 passes with any content; type 2 must be RTF with the bold group before Welt.
    assertTrue(inhalt, typ == 0 ? inhalt.equals("Hallo Welt") : typ == 1 || inhalt.startsWith("{\\rtf") && inhalt.contains("\\b Welt"));
    tippen("!");
    assertEquals(1, editor.hasChanged()); // der Editor hoert nach dem Speichern wieder zu

    EbusBedienung.klicken(knopf("Neues Dokument"));
    EbusBedienung.warten(() -> text().equals(""));
    EbusBedienung.klicken(knopf("Öffnen"));
    datei("Öffnen", f);
    // trim allows for line ends around the loaded text; the ! typed after saving is not in the
    // file.
    EbusBedienung.warten(() -> text().trim().equals("Hallo Welt"));
    assertEquals(typ > 0, StyleConstants.isBold(editor.document.getCharacterElement(7).getAttributes()));
    assertEquals(Arrays.asList(3, 1, 2), prog.aktionen);
  }

  /** Speichern und Oeffnen gehen durch den Dateidialog; das Macro wird vorher gefragt. */
  @Test
  public void speichernSchreibtTextUndRtfUndOeffnenLiestSieWieder() throws Exception {
    speichernUndOeffnen(0, new File(tmp.getRoot(), "text.txt"));
    speichernUndOeffnen(2, new File(tmp.getRoot(), "text.rtf"));
    speichernUndOeffnen(1, new File(tmp.getRoot(), "text.sty"));
  }

  @Test
  public void allesErsetzenTrifftJedesVorkommenUndMeldetWennKeinsDaIst() throws Exception {
    starten(0);
    tippen("eins zwei Eins drei eins");
    // Posted with invokeLater so this thread is free to wait for the Suchen dialog the key opens.
    SwingUtilities.invokeLater(() -> editor.textpane.dispatchEvent(
        new KeyEvent(editor.textpane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_F, 'f')));
    JDialog suchen = fenster("Suchen");
    EbusBedienung.edt(() -> {
      JTextField suchtext = EbusBedienung.finden(suchen, JTextField.class, null);
      // Search text in upper case; the component at index 1 of the search field's parent is taken
      // as the replacement field.
      suchtext.setText("EINS");
      ((JTextField)suchtext.getParent().getComponent(1)).setText("vier");
    });
    EbusBedienung.klicken(EbusBedienung.finden(suchen, JButton.class, "alles ersetzen"));
    // Each eins became vier whatever its case, so the search ignores case.
    assertEquals("vier zwei vier drei vier", text());
    // The second replace-all finds nothing and opens a message, so it is posted rather than
    // clicked through invokeAndWait.
    SwingUtilities.invokeLater(() -> EbusBedienung.finden(suchen, JButton.class, "alles ersetzen").doClick());
    JDialog meldung = EbusBedienung.dialog("'EINS' nicht gefunden");
    EbusBedienung.klicken(EbusBedienung.finden(meldung, JButton.class, null));
    EbusBedienung.klicken(EbusBedienung.finden(suchen, JButton.class, "Abbrechen"));
    EbusBedienung.warten(() -> !suchen.isShowing());
    assertEquals("vier zwei vier drei vier", text());
  }
}
