/*
 * Opens the file chooser from a background thread as the editor does and works it with synthetic
 * keys, mouse events and clicks, checking listing order, type filters, new folders, navigation,
 * the details view sorted by size, multiple selection, cancel and save names. Each test gets its
 * own ini file and a folder lauf with one subfolder and four files of 300, 10, 100 and 50 bytes;
 * choosers are collected as they open so cleanup can close any left open.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Der Dateiauswahl-Dialog, geöffnet wie EbusEditor ihn öffnet. */
public class EbusFileChooserTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusMain ebus;
  File lauf;
  List<EbusFileChooser> offen = new ArrayList<>();
  /**
   * The value of ebus.ini before the test, restored afterwards if it was set.
   */
  String ini = System.getProperty("ebus.ini");

  @Before
  public void starten() throws Exception {
    System.setProperty("ebus.ini", new File(tmp.getRoot(), "ebus.ini").getPath());
    ebus = new EbusMain();
    lauf = tmp.newFolder("lauf");
    new File(lauf, "unter").mkdir();
    Files.write(new File(lauf, "gross.txt").toPath(), new byte[300]);
    Files.write(new File(lauf, "klein.txt").toPath(), new byte[10]);
    Files.write(new File(lauf, "mittel.txt").toPath(), new byte[100]);
    Files.write(new File(lauf, "notiz.log").toPath(), new byte[50]);
  }

  @After
  public void beenden() {
    // Closes, on the event thread, each chooser whose dialog a failing test left open.
    for (EbusFileChooser c : offen) if (!c.beendet) EbusBedienung.edt(c::dialogBeenden);
    ebus.mainframe.dispose();
    if (ini != null) System.setProperty("ebus.ini", ini);
  }

  /** Wie EbusEditor: __openfile aus einem eigenen Thread; der Dialog, sobald er seine Liste zeigt. */
  EbusFileChooser oeffnen(String filter, String verzeichnis, String endung, int mehrfach, int speichern) {
    EbusFileChooser[] c = new EbusFileChooser[1];
    // Runs in its own thread, as in the editor, so this thread can poll while the call runs; the
    // chooser is the object field of what __openfile returns.
    new Thread(() -> c[0] = (EbusFileChooser)ebus.__openfile(false, "Datei", filter, verzeichnis, "", endung, 0, mehrfach, "", speichern, 0).object).start();
    // At least one listed name shows the folder has been read before a test looks at it.
    EbusBedienung.warten(() -> c[0] != null && namen(c[0]).size() > 0);
    offen.add(c[0]);
    return c[0];
  }

  /** Das Ergebnis wie waitForChooser des EbusEditor: retcode und retdatei nach dem Schließen. */
  static String ergebnis(EbusFileChooser c) throws Exception {
    // beendet is checked under the lock before waiting, so a chooser that already finished is not
    // waited for; otherwise the wait lasts at most 15 s.
    synchronized (c.beendet_sync) {
      if (!c.beendet) c.beendet_sync.wait(15000);
    }
    assertTrue(c.beendet);
    return c.retcode + " " + c.retdatei;
  }

  /** Die Namen der gezeigten Ordner und Dateien in ihrer Reihenfolge (Liste oder Einzelheiten). */
  static List<String> namen(EbusFileChooser c) {
    List<String> n = new ArrayList<>();
    EbusBedienung.edt(() -> {
      JTable t = EbusBedienung.finden(c.dialog, JTable.class, null);
      // In the details view names come row by row from column 0; otherwise the labels, sorted by
      // index, are each inserted at their index, which needs indices 0, 1, 2 without gaps.
      if (t != null) for (int i = 0; i < t.getRowCount(); i++) n.add(((EbusFileChooserLabel)t.getModel().getValueAt(i, 0)).file.displayName);
      else for (EbusFileChooserLabel l : labels(c.dialog)) n.add(l.index, l.file.displayName);
    });
    return n;
  }

  /** Alle Elemente der Klasse im Container, in der Reihenfolge des Aufbaus. */
  static <T> List<T> alle(Container c, Class<T> k, List<T> l) {
    // Recursion stops at a match, so components nested inside a matching one are not collected.
    for (Component e : c.getComponents()) {
      if (k.isInstance(e)) l.add(k.cast(e));
      else if (e instanceof Container) alle((Container)e, k, l);
    }
    return l;
  }

  static List<EbusFileChooserLabel> labels(Container c) {
    List<EbusFileChooserLabel> l = alle(c, EbusFileChooserLabel.class, new ArrayList<>());
    // Sorted by index, the position at which namen places each label.
    l.sort((a, b) -> a.index - b.index);
    return l;
  }

  static EbusFileChooserLabel label(EbusFileChooser c, String name) {
    EbusFileChooserLabel[] l = new EbusFileChooserLabel[1];
    // The last label with the name wins; null if none matches, which waiting callers poll for.
    EbusBedienung.edt(() -> labels(c.dialog).forEach(k -> { if (k.file.displayName.equals(name)) l[0] = k; }));
    return l[0];
  }

  static JButton knopf(Container c, String tooltip) {
    for (JButton k : alle(c, JButton.class, new ArrayList<>())) if (tooltip.equals(k.getToolTipText())) return k;
    return null;
  }

  static void taste(Component k, int code) {
    EbusBedienung.edt(() -> k.dispatchEvent(new KeyEvent(k, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, code == KeyEvent.VK_ENTER ? '\n' : KeyEvent.CHAR_UNDEFINED)));
  }

  static void maus(Component k, int id, int x, int y, int modifiers) {
    EbusBedienung.edt(() -> k.dispatchEvent(new MouseEvent(k, id, System.currentTimeMillis(), InputEvent.BUTTON1_MASK | modifiers, x, y, 1, false, MouseEvent.BUTTON1)));
  }

  /** Ein Mausklick auf die Zeile der Tabelle (mit Strg: hinzuwählen). */
  static void zeile(JTable t, int zeile, int modifiers) {
    // Press and release 3 pixels inside the row's first cell, so the hit lands in that row.
    Rectangle r = t.getCellRect(zeile, 0, true);
    maus(t, MouseEvent.MOUSE_PRESSED, r.x + 3, r.y + 3, modifiers);
    maus(t, MouseEvent.MOUSE_RELEASED, r.x + 3, r.y + 3, modifiers);
  }

  static void eintippen(EbusFileChooser c, String text) {
    // Takes the first text field found in the dialog as the name field.
    JTextField f = EbusBedienung.finden(c.dialog, JTextField.class, null);
    EbusBedienung.edt(() -> f.setText(text));
    taste(f, KeyEvent.VK_ENTER);
  }

  @Test
  public void dateiauswahlWieImEditor() throws Exception {
    // The filter pairs descriptions and patterns separated by |; multiple selection on, open mode.
    // Folders list before files, each group by name.
    EbusFileChooser c = oeffnen("Alle Dateien|*.*|Text|*.txt", lauf.getPath(), "", 1, 0);
    assertEquals(Arrays.asList("unter", "gross.txt", "klein.txt", "mittel.txt", "notiz.log"), namen(c));
    // Dateityp Text: nur *.txt
    JComboBox typ = alle(c.dialog, JComboBox.class, new ArrayList<>()).get(1);
    EbusBedienung.edt(() -> typ.setSelectedIndex(1));
    // Enter on the box applies the chosen type, which drops notiz.log but keeps the folder.
    taste(typ, KeyEvent.VK_ENTER);
    EbusBedienung.warten(() -> namen(c).equals(Arrays.asList("unter", "gross.txt", "klein.txt", "mittel.txt")));
    // neuer Ordner
    SwingUtilities.invokeLater(() -> knopf(c.dialog, "Neuen Ordner erstellen").doClick());
    JDialog d = EbusBedienung.dialog("Neuen Ordner erstellen");
    EbusBedienung.edt(() -> EbusBedienung.finden(d, JTextField.class, null).setText("neu"));
    EbusBedienung.klicken(EbusBedienung.finden(d, JButton.class, "Neuen Ordner erstellen"));
    EbusBedienung.warten(() -> namen(c).equals(Arrays.asList("neu", "unter", "gross.txt", "klein.txt", "mittel.txt")));
    assertTrue(new File(lauf, "neu").isDirectory());
    // eine Ebene höher; ein Klick auf den gewählten Ordner öffnet ihn
    EbusBedienung.klicken(knopf(c.dialog, "eine Ebene höher"));
    // After going up, the folder just left is preselected, which is what makes the next click open
    // it.
    EbusBedienung.warten(() -> label(c, "lauf") != null && label(c, "lauf").file.selected);
    EbusBedienung.klicken(label(c, "lauf"));
    EbusBedienung.warten(() -> namen(c).contains("neu"));
    // Pfad-Box: der Elternordner
    JComboBox pfad = EbusBedienung.finden(c.dialog, JComboBox.class, null);
    // The item one above the selected one in the path box is taken as the parent folder; Enter
    // goes there.
    EbusBedienung.edt(() -> pfad.setSelectedIndex(pfad.getSelectedIndex() - 1));
    taste(pfad, KeyEvent.VK_ENTER);
    EbusBedienung.warten(() -> label(c, "lauf") != null);
    // Home, dann der Ordner des Laufs im Namensfeld
    EbusBedienung.klicken(knopf(c.dialog, "Home-Verzeichnis"));
    EbusBedienung.warten(() -> System.getProperty("user.home").equals(((EbusFileChooserComboItem)pfad.getSelectedItem()).path));
    eintippen(c, lauf.getPath());
    EbusBedienung.warten(() -> namen(c).contains("neu"));
    // Einzelheiten nach Größe, zwei Dateien gewählt
    EbusBedienung.klicken(knopf(c.dialog, "Einzelheiten"));
    JTable[] neu = new JTable[1];
    // Polls until the same table is found on two passes, its header is showing and the size column
    // has a positive x, so the layout has settled.
    EbusBedienung.warten(() -> {   // die Tabelle, sobald das Einpassen in den Dialog sie nicht mehr neu aufbaut
      JTable vorher = neu[0];
      EbusBedienung.edt(() -> neu[0] = EbusBedienung.finden(c.dialog, JTable.class, null));
      return neu[0] != null && neu[0] == vorher && neu[0].getTableHeader().isShowing() && neu[0].getTableHeader().getHeaderRect(neu[0].convertColumnIndexToView(1)).x > 0;
    });
    JTable t = neu[0];
    Rectangle groesse = t.getTableHeader().getHeaderRect(t.convertColumnIndexToView(1));
    // Column 1 in model order is size; the click sorts ascending: folders first, then 10, 100 and
    // 300 bytes, with notiz.log still hidden by the Text filter.
    maus(t.getTableHeader(), MouseEvent.MOUSE_CLICKED, groesse.x + 5, 5, 0);
    EbusBedienung.warten(() -> namen(c).equals(Arrays.asList("neu", "unter", "klein.txt", "mittel.txt", "gross.txt")));
    // Row 2 is klein.txt; row 4, gross.txt, is added with Ctrl.
    zeile(t, 2, 0);
    zeile(t, 4, InputEvent.CTRL_MASK);
    EbusBedienung.klicken(EbusBedienung.finden(c.dialog, JButton.class, "Öffnen"));
    assertEquals("1 " + new File(lauf, "klein.txt") + ";" + new File(lauf, "gross.txt"), ergebnis(c));

    // wieder geöffnet: im zuletzt benutzten Ordner, in den Einzelheiten; Abbrechen gibt nichts zurück
    EbusFileChooser c2 = oeffnen("Text|*.txt", "", "", 0, 0);
    assertNotNull(EbusBedienung.finden(c2.dialog, JTable.class, null));
    assertTrue(namen(c2).contains("klein.txt"));
    EbusBedienung.klicken(EbusBedienung.finden(c2.dialog, JButton.class, "Abbrechen"));
    assertEquals("0 ", ergebnis(c2));

    // Speichern: der getippte Name kommt mit der Endung des Filters zurück
    EbusFileChooser c3 = oeffnen("HTML Dokumente|*.html;*.htm", lauf.getPath(), "html", 0, 1);
    eintippen(c3, "brief");
    assertEquals("1 " + new File(lauf, "brief.html"), ergebnis(c3));
    // ... auch in einem Ordner mit Punkt im Namen
    File ablage = tmp.newFolder("ablage.2024");
    Files.write(new File(ablage, "alt.txt").toPath(), new byte[1]);
    // The dot in the folder name must not count as an extension of the typed name, so txt is still
    // appended.
    EbusFileChooser c4 = oeffnen("Text|*.txt", ablage.getPath(), "txt", 0, 1);
    eintippen(c4, "antwort");
    assertEquals("1 " + new File(ablage, "antwort.txt"), ergebnis(c4));
  }

  @Test
  public void filterLaesstOrdnerUndJedeEndungDesTypsGleichWelcherSchreibweise() throws Exception {
    Files.write(new File(lauf, "ALT.TEXT").toPath(), new byte[1]);
    EbusFileChooserFile f = new EbusFileChooserFile(-1, null, lauf.getPath(), null, 0, null);
    List<String> n = new ArrayList<>();
    // Here the patterns sit in parentheses after the description, separated by ;.
    for (EbusFileChooserFile d : EbusStatic.getPathForFileChooser(ebus, 0, f, "Text (*.txt;*.text)").files) n.add(d.displayName);
    // Natural order puts upper case first, so ALT.TEXT leads; its upper-case extension matched
    // *.text, notiz.log is dropped and the folder unter kept.
    n.sort(null);
    assertEquals(Arrays.asList("ALT.TEXT", "gross.txt", "klein.txt", "mittel.txt", "unter"), n);
  }

  @Test
  public void getippterOrdnerOeffnetSichUndEinNameMitEndungBehaeltSie() throws Exception {
    new File(lauf, "unter/tief").mkdir();
    EbusFileChooser c = oeffnen("HTML Dokumente|*.html;*.htm", lauf.getPath(), "html", 0, 1);
    // Typing a subfolder's name with Enter opens that folder instead of finishing, so beendet
    // stays false.
    eintippen(c, "unter");
    EbusBedienung.warten(() -> namen(c).equals(Arrays.asList("tief")));
    assertFalse(c.beendet);
    // .htm is one of the filter's extensions, so html is not appended.
    eintippen(c, "brief.htm");
    assertEquals("1 " + new File(lauf, "unter/brief.htm"), ergebnis(c));
    // ein getippter absoluter Pfad kommt so zurück, wie er ist
    EbusFileChooser c2 = oeffnen("HTML Dokumente|*.html;*.htm", lauf.getPath(), "html", 0, 1);
    eintippen(c2, new File(tmp.getRoot(), "anders.htm").getPath());
    assertEquals("1 " + new File(tmp.getRoot(), "anders.htm"), ergebnis(c2));
  }
}
