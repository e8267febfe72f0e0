/*
 * Tests the selection list EbusSelecta against a live EbusMain whose ini path points into a
 * temporary folder. The zeigen helper builds a list from semicolon rows and waits until its table
 * is on screen. The taste and klick helpers send synthetic key and mouse events on the event
 * thread. The ergebnis helper blocks until the list has ended and returns its code, and spalte
 * reads a column back as comma-joined text. The tests check return codes, header sorting, column
 * widths kept in the ini file, type-ahead on a select, and rows handed to a subprogram through
 * setStringArray.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Die Auswahlliste, gebaut mit einer laufenden EbusMain wie im Beispiel der README. */
public class EbusSelectaTest {
  /**
   * Each test gets its own directory, so settings a run writes to the ini file never reach the
   * next test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusMain ebus;
  File ini;
  /**
   * Passed as the frozen-column count to every list built after it is set; it stays 0 unless a
   * test changes it.
   */
  int fixiert;   // fixierte Spalten links

  /** Das Programm, dem die Liste gehoert (Unterprogramm 1): bekommt die sortierten/bearbeiteten Zeilen. */
  static class Programm extends EbusProg {
    /**
     * Hold the last array and index the list delivered, so assertions can read them after sorting
     * or editing.
     */
    String[] zeilen;
    int zeile;
    public void setStringArray(int nr, String[] s, int index) { zeilen = s; zeile = index; }
  }

  @Before
  public void starten() {
    // The width check further down reads this same file back, so the runtime stores its settings
    // at the path given here.
    ini = new File(tmp.getRoot(), "ebus.ini");
    System.setProperty("ebus.ini", ini.getPath());
    ebus = new EbusMain();
  }

  @After
  public void beenden() {
    // Closes every open window and disposes the main frame, so no Swing window outlives the test.
    ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
    ebus.mainframe.dispose();
  }

  /**
   * Rows are shifted to start at index 1 with slot 0 empty: four cities give an array of length 5
   * whose first entry is "". The row count passed is the number of real rows, and seltyp, prog,
   * auswahl and fixiert are the only arguments that vary.
   */
  EbusSelecta zeigen(int seltyp, int prog, int auswahl, String kopf, String... zeilen) {
    String[] z = new String[zeilen.length + 1];
    z[0] = "";
    System.arraycopy(zeilen, 0, z, 1, zeilen.length);
    EbusSelecta s = new EbusSelecta(ebus, seltyp, prog, 0, 0, 0, EbusStatic.zipObject(ebus, z), 0, "Orte", "", zeilen.length, ";", kopf,
        0, 1, 0, 0, "", 0, 0, "", "", "", 0, 0, 0, 0, null, "", "", "", 0, fixiert, auswahl);
    EbusBedienung.warten(() -> s.jtable.isShowing());
    return s;
  }

  /**
   * The KEY_TYPED event is sent only for a real character, and it carries key code 0 as AWT
   * requires for typed events.
   */
  static void taste(Component c, int code, char zeichen, int mod) {
    EbusBedienung.edt(() -> {
      c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), mod, code, zeichen));
      if (zeichen != KeyEvent.CHAR_UNDEFINED) c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), mod, 0, zeichen));
    });
  }

  static void taste(Component c, int code) {
    taste(c, code, KeyEvent.CHAR_UNDEFINED, 0);
  }

  /** Klick (Maustaste gedrueckt, losgelassen, geklickt) in die Mitte der Zeile/Spalte bzw. des Spaltenkopfs. */
  static void klick(EbusSelecta s, int zeile, int spalte, int anzahl, int mod) {
    EbusBedienung.edt(() -> {
      Rectangle r = s.jtable.getCellRect(Math.max(zeile, 0), spalte, true);
      Component c = zeile < 0 ? s.jtable.getTableHeader() : s.jtable;
      int y = zeile < 0 ? 5 : r.y + r.height / 2;
      long t = System.currentTimeMillis();
      for (int n = 1; n <= anzahl; n++)
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
          c.dispatchEvent(new MouseEvent(c, id, t, InputEvent.BUTTON1_MASK | mod, r.x + r.width / 2, y, n, false, MouseEvent.BUTTON1));
    });
  }

  static int ergebnis(EbusSelecta s) {
    // Polls the beendet flag instead of reading retcode at once, because the list ends on the
    // event thread.
    EbusBedienung.warten(() -> s.beendet);
    return s.retcode;
  }

  String spalte(EbusSelecta s, int spalte) {
    // A one-element array carries the result out of the lambda. The cell values are joined by
    // commas, for example "Berlin,Hamburg,Bonn,Aachen".
    String[] t = new String[1];
    EbusBedienung.edt(() -> {
      t[0] = "";
      for (int i = 0; i < s.jtable.getRowCount(); i++) t[0] += (i > 0 ? "," : "") + s.jtable.getValueAt(i, spalte);
    });
    return t[0];
  }

  @Test
  public void listeZeigtZeilenUndGibtDieGewaehlteZurueck() throws Exception {
    String[] orte = { "Berlin;3645000", "Hamburg;1841000", "Bonn;327000", "Aachen;248000" };
    EbusSelecta s = zeigen(3, 0, 2, "Stadt;Einwohner", orte);
    assertEquals("Berlin,Hamburg,Bonn,Aachen", spalte(s, 0));
    assertEquals("Stadt", s.jtable.getColumnModel().getColumn(0).getHeaderValue());
    taste(s.jtable, KeyEvent.VK_DOWN);
    taste(s.jtable, KeyEvent.VK_DOWN);
    taste(s.jtable, KeyEvent.VK_ENTER);
    // Return codes count rows from one, as the double click on table row 1 further down shows by
    // yielding 2.
    assertEquals(3, ergebnis(s));

    // Doppelklick, zuvor eine Spalte breiter gezogen
    s = zeigen(3, 0, 2, "Stadt;Einwohner", orte);
    EbusSelecta s2 = s;
    EbusBedienung.edt(() -> {   // wie das Ziehen am Spaltenkopf
      javax.swing.table.TableColumn c = s2.jtable.getColumnModel().getColumn(0);
      // Setting the resizing column first makes the header treat the width change as a drag by the
      // user, and it is reset to null afterwards.
      s2.jtable.getTableHeader().setResizingColumn(c);
      c.setWidth(150);
      s2.jtable.getTableHeader().setResizingColumn(null);
    });
    klick(s, 2, 0, 1, 0);   // ein Klick auf eine andere Zeile waehlt noch nicht
    // Right after a single click the list is still open and retcode is still 0.
    assertEquals(0, s.retcode);
    klick(s, 1, 0, 2, 0);
    assertEquals(2, ergebnis(s));
    s = zeigen(3, 0, 2, "Stadt;Einwohner", orte);
    // The Ctrl clicks add rows 2 and 3 to the already selected row 0. Enter then yields 4, and the
    // selection can still be read after the list has ended.
    klick(s, 2, 0, 1, InputEvent.CTRL_DOWN_MASK);
    klick(s, 3, 0, 1, InputEvent.CTRL_DOWN_MASK);
    taste(s.jtable, KeyEvent.VK_ENTER);
    assertEquals(4, ergebnis(s));
    assertArrayEquals(new int[] { 0, 2, 3 }, s.jtable.getSelectedRows());   // mit Strg mehrere Zeilen

    // die gezogene Breite steht in der ini-Datei und gilt beim naechsten Zeigen
    assertTrue(new String(Files.readAllBytes(ini.toPath()), "UTF-8").contains("=0,150;"));
    s = zeigen(3, 0, 2, "Stadt;Einwohner", orte);
    assertEquals(150, s.jtable.getColumnModel().getColumn(0).getPreferredWidth());
    taste(s.jtable, KeyEvent.VK_DOWN);
    // Escape ends the list with 0, even after the selection has moved.
    taste(s.jtable, KeyEvent.VK_ESCAPE);
    assertEquals(0, ergebnis(s));

    // Select (seltyp 2): Tippen springt zur passenden Zeile, die gewaehlte bekommt das Select
    EbusSelect sel = new EbusSelect(3);
    for (String o : new String[] { "Aachen", "Berlin", "Bonn", "Dresden", "Essen", "Koeln" }) sel.zeilen.add(o);
    // The select is registered with the runtime, and entries 1 to 3 of the page that getSelect
    // returns become the rows shown.
    ebus.selects.add(sel);
    String[] seite = sel.getSelect(11, "");
    EbusSelecta t = zeigen(2, 0, 0, "Stadt", seite[1], seite[2], seite[3]);
    taste(t.jtable, KeyEvent.VK_E, 'e', 0);
    // The jump to the matching row may happen after the key event returns, so the test waits for
    // it instead of asserting at once.
    EbusBedienung.warten(() -> "Essen".equals(t.jtable.getValueAt(t.jtable.getSelectedRow(), 0)));
    taste(t.jtable, KeyEvent.VK_ENTER);
    assertEquals(1, ergebnis(t));
    // Enter returns 1, and the chosen text is stored in the select's gewaehlt field.
    assertEquals("Essen", sel.gewaehlt);
  }
  /**
   * Registers a Programm as the subprogram "liste" with both of its runtime references set. A list
   * built with prog 1 then reports its rows to that Programm.
   */
  Programm programm() {
    Programm p = new Programm();
    p.ebus = p.ebusmain = ebus;
    ebus.unterprogramme.add(new EbusSubProg(ebus, "liste", p));
    return p;
  }

  @Test
  public void kopfklickSortiertZahlenDatenUndTexteInIhrerOrdnung() {
    Programm p = programm();
    EbusSelecta s = zeigen(3, 1, 0, "Ort;Zahl;Datum", "Bonn;10;03.03.2021", "Celle;9;15.06.2019", "Aue;100;01.01.2020");
    klick(s, -1, 1, 1, 0);
    // Numbers sort by value: the order is 9,10,100, not the text order 10,100,9. A second click on
    // the same header reverses it.
    assertEquals("9,10,100", spalte(s, 1));
    klick(s, -1, 1, 1, 0);
    assertEquals("100,10,9", spalte(s, 1));
    klick(s, -1, 2, 1, 0);
    // Dates sort chronologically: 15.06.2019 comes first, although as text 01.01.2020 would lead.
    assertEquals("15.06.2019,01.01.2020,03.03.2021", spalte(s, 2));
    klick(s, -1, 0, 1, 0);
    assertEquals("Aue,Bonn,Celle", spalte(s, 0));
    // After the sort by Ort, the program receives the rows in the new order, with the first sorted
    // row at index 1.
    assertEquals("Aue;100;01.01.2020", p.zeilen[1]);

    // die erste Spalte fixiert: ein Kopfklick in der rechten Tabelle sortiert nach deren Spalte
    taste(s.jtable, KeyEvent.VK_ESCAPE);
    // Waits for the first list to end before the next one is built.
    ergebnis(s);
    fixiert = 1;
    EbusSelecta f = zeigen(3, 1, 0, "Ort;Zahl;Datum", "Bonn;10;03.03.2021", "Celle;9;15.06.2019", "Aue;100;01.01.2020");
    klick(f, -1, 0, 1, 0);
    // With one frozen column, column 0 of jtable holds the Zahl values, so a header click there
    // sorts by Zahl.
    assertEquals("9,10,100", spalte(f, 0));
  }

  @Test
  public void selaeditBearbeitetEineZelleUndGibtDenNeuenTextZurueck() throws Exception {
    Programm p = programm();
    EbusSelecta s = zeigen(3, 1, 0, "Ort;Name", "Bonn;Alt", "Celle;Xy");
    // The call with "X,5" is answered with 6201 at once, so no thread is needed for it.
    assertEquals(6201, s.selaedit(0, 1, 0, "2", "X,5", "", 7, -1, 0, 0));
    int[] rc = { -1 };
    // This call blocks until editing ends, so it runs on its own thread and leaves its result in a
    // one-element array.
    Thread t = new Thread(() -> rc[0] = s.selaedit(0, 1, 0, "2", "A,10", "", 7, -1, 0, 0));
    t.start();
    EbusBedienung.warten(() -> s.textField != null && s.textField.isShowing() && s.textField.hasFocus());
    assertEquals("Alt", s.textField.getText());
    EbusBedienung.edt(() -> s.textField.setText("Neu"));
    taste(s.textField, KeyEvent.VK_ENTER);
    // The timeout stops a hung editor from blocking the run; in that case rc stays -1 and the next
    // assertion fails.
    t.join(15000);
    assertEquals(0, rc[0]);
    assertEquals(1, p.zeile);
    // The program receives the edited row "Bonn;Neu" in element 0 together with index 1, and the
    // table shows the new text.
    assertEquals("Bonn;Neu", p.zeilen[0]);
    assertEquals("Neu,Xy", spalte(s, 1));
  }
}
