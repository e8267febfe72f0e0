/*
 * Tests of a tree view shown by a sub-program of a running EbusMain. Rows are given as
 * level;icon;text strings starting at index 1. The Baum program maps tree events to macros 1 to 3
 * and logs every macro call together with the thread it ran on. Helpers show the tree, send mouse
 * and key events, and wait until the expected number of macros have run and finished. The tests
 * cover showing and operating the tree, change operations, export through getTable, a client wired
 * to a server through EbusStub, and the error codes for malformed rows.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Test;

/** Der Treeview, wie ihn ein Unterprogramm bei laufendem EbusMain zeigt. */
public class EbusTreeviewTest {
  EbusMain ebus;
  Baum prog;
  EbusTreeview tv;

  /** Ein kleines Unterprogramm: Macro 1 beim Klick (OnEvent 482), 2 beim Doppelklick (221), 3 bei Einfg (133),
   *  4 beim Schliessen; jedes merkt sich Nummer, Zweig-Nr und Pfad. Array 5 und Variable 6 nehmen den Export. */
  static class Baum extends EbusProg {
    int handle;
    EbusTreeview tv;
    /**
     * Each entry is "macro branchNr path", e.g. "1 2 Root;A" for macro 1 on branch 2.
     */
    Vector<String> gemeldet = new Vector<>();
    /**
     * Records the thread of every macro call so that ruhe can wait until all of them have
     * finished, not just started.
     */
    Vector<Thread> laeufe = new Vector<>();
    /**
     * Indexed by array position; setStringArray stores "arrayNr:value", and the tests read
     * positions 1 and up.
     */
    String[] feld = new String[20];
    Vector<String> werte = new Vector<>();

    Baum(EbusMain m) {
      ebus = ebusmain = m;
      // sub, returned by addSubProg, is the sub-program number the OnEvents point to; a second
      // EbusSubProg is then appended, and its index becomes handle, the owner of the tree.
      int sub = m.addSubProg(new EbusSubProg(m, "baum", this));
      handle = m.unterprogramme.size();
      m.unterprogramme.add(new EbusSubProg(m, "baum", this));
      m.__setOnEvent(handle, 482, handle, sub, 1, "");
      m.__setOnEvent(handle, 221, handle, sub, 2, "");
      m.__setOnEvent(handle, 133, handle, sub, 3, "");
    }

    public EbusMacroRetcode starteMacro(int nr, EbusMacroData d) {
      laeufe.add(Thread.currentThread());
      gemeldet.add(nr + " " + d.e_treeview_nr + " " + tv.getPath(d.e_treeview_nr));
      return EbusStatic.standardEbusMacroRetcode();
    }

    public void setStringArray(int nr, String[] w, int index) {
      feld[index] = nr + ":" + w[0];
    }

    public void setVar(int nr, Object wert) {
      werte.add(nr + "=" + wert);
    }

    public void setIntArray(int nr, int index, long wert) {
      werte.add(nr + "[" + index + "]=" + wert);
    }
  }

  /** Zeigt die Zeilen (ab Index 1) als Baum eines neuen Unterprogramms, Trenner ";". */
  EbusTreeview zeigen(String... zeilen) {
    ebus = new EbusMain();
    prog = new Baum(ebus);
    return zeigen(null, zeilen);
  }

  /** Zeigt den Baum des Programms prog in ebus; onEvents: die OnEvents, die der Server mitschickt. */
  EbusTreeview zeigen(Vector onEvents, String... zeilen) {
    // Row 0 is an unused empty string, so the row count passed is zeilen.length - 1.
    tv = prog.tv = new EbusTreeview(ebus, prog.handle, 0, 2, 2, 0, 4, 0, zeilen, 30, "", zeilen.length - 1, ";", "Baum",
                                    10, 30, 18, 0, 1, 1, onEvents);
    // 0 means the tree was built; malformed rows yield the codes checked in
    // zeilenOhneWurzelOderMitSprungWerdenAbgewiesen.
    assertEquals(0, tv.treeErzeugen());
    tv.start();
    EbusBedienung.warten(() -> tv.tree.isShowing());
    return tv;
  }

  @After
  public void beenden() {
    if (ebus != null) {
      ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
      ebus.mainframe.dispose();
    }
  }

  /** n Mausklicks (linke Taste) auf die Zeile des Baums; wartet, bis das Programm m Macros bekommen hat und keines mehr laeuft. */
  void klicken(int zeile, int n, int m) {
    JTree t = tv.tree;
    EbusBedienung.edt(() -> {
      Rectangle r = t.getRowBounds(zeile);
      // Click number i carries click count i, so with n = 2 the second press/release/click
      // sequence arrives as a double click at a point inside the row.
      for (int i = 1; i <= n; i++)
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
          t.dispatchEvent(new MouseEvent(t, id, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, r.x + 5, r.y + 3, i, false, MouseEvent.BUTTON1));
    });
    ruhe(m);
  }

  void taste(Component c, int code) {
    EbusBedienung.edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
  }

  void ruhe(int m) {
    EbusBedienung.warten(() -> {
      // Both conditions are needed: the count alone could pass while a macro is still running and
      // writing results.
      if (prog.gemeldet.size() < m) return false;
      for (Thread t : prog.laeufe) if (t.isAlive()) return false;
      return true;
    });
  }

  @Test
  public void baumZeigenBedienenAendernUndBeenden() throws Exception {
    zeigen("", "0;;Root", "1;;A", "2;;A1", "1;;B");
    JTree t = tv.tree;
    // Only Root, A and B are visible while A is collapsed.
    assertEquals(3, t.getRowCount());
    klicken(1, 2, 1);                                // Doppelklick auf A klappt auf, ist aber kein Blatt
    assertEquals("A1", t.getPathForRow(2).getLastPathComponent().toString());
    // Counting through the calls: the double click on A adds only "1 2", since A is not a leaf; a
    // single click on A1 adds "1 3"; a double click on A1 adds "1 3" and "2 3"; collapsing A adds
    // "1 2"; Insert adds "3 2", for 6 in all.
    klicken(2, 1, 2);
    klicken(2, 2, 4);
    klicken(1, 2, 5);                                // zuklappen
    assertEquals(3, t.getRowCount());
    taste(t, KeyEvent.VK_INSERT);
    ruhe(6);
    Vector<String> g = new Vector<>(prog.gemeldet);
    // Macros run on their own threads, so they may finish in any order; sorting makes the
    // comparison independent of that order.
    Collections.sort(g);
    assertEquals("[1 2 Root;A, 1 2 Root;A, 1 3 Root;A;A1, 1 3 Root;A;A1, 2 3 Root;A;A1, 3 2 Root;A]", g.toString());

    EbusBedienung.edt(() -> {
      assertEquals(0, tv.change(3, "Root;A;A1", "2;leer.gif;A2"));   // einfuegen nach A1
      assertEquals(0, tv.change(1, "", "Root;B"));                   // loeschen
      assertEquals(0, tv.change(7, "2", "AA"));                      // umbenennen
      assertEquals(0, tv.change(8, "", "4"));                        // A2 bearbeiten
    });
    EbusBedienung.warten(() -> t.isEditing());
    JTextField f = EbusBedienung.finden(t, JTextField.class, null);
    EbusBedienung.edt(() -> f.setText("Neu"));
    taste(f, KeyEvent.VK_ENTER);
    EbusBedienung.warten(() -> !t.isEditing());
    // The second argument is the array size and must cover every row, and -1 stores the count as a
    // plain variable. Here 4 rows are exported, so feld[5] stays null.
    assertEquals(0, tv.getTable(5, 10, 6, -1));      // Export in Array 5, Anzahl in Variable 6
    assertEquals("[5:0;;Root, 5:1;;AA, 5:2;;A1, 5:2;leer.gif;Neu, null]", Arrays.toString(Arrays.copyOfRange(prog.feld, 1, 6)));
    assertEquals("[6=4]", prog.werte.toString());

    // Ending the tree calls macro 4 with the selected branch 4, now renamed "Neu", and sets
    // retcode 1.
    taste(t, KeyEvent.VK_ENTER);                     // Enter ohne Macro: der Baum endet mit dem gewaehlten Zweig
    EbusBedienung.warten(() -> tv.beendet);
    EbusBedienung.warten(() -> prog.gemeldet.contains("4 4 Root;AA;Neu"));
    assertEquals(1, tv.retcode);
    assertFalse(t.isShowing());
  }

  @Test
  public void einfuegenNachZweigNummerSetztDenZweigGleichDahinter() {
    zeigen("", "0;;Root", "1;;A", "1;;B");
    // Inserting after branch 2 gives the new row branch number 3, so the old B moves to 4.
    EbusBedienung.edt(() -> assertEquals(0, tv.change(4, "2", "1;;A2")));
    assertEquals("Root;A2", tv.getPath(3));
  }

  @Test
  public void macroSuchtZweigeWaehrendDerEreignisThreadMarkiert() {
    zeigen("", "0;;Root", "1;;A", "2;;A1", "1;;B");
    // Runs 2000 rounds of marking on the event thread while the test thread reads paths and
    // indexes; each read must still see a consistent tree.
    for (int i = 0; i < 2000; i++) {
      tv.hiliteLater(i % 4 + 1);                     // wie nach change 1 und 2: markieren im Ereignis-Thread
      assertEquals("Root;A;A1", tv.getPath(3));      // derweil fragt das Macro seinen Zweig ab
      assertEquals(4, tv.suchenIndex("Root;B"));
    }
  }

  @Test
  public void imClientLaufenMacrosUndExportBeimProgrammAufDemServer() throws Exception {
    EbusServer server = new EbusServer();
    EbusIServer stub = (EbusIServer)EbusStub.erzeugen(EbusIServer.class, server);
    ebus = new EbusMain();
    ebus.ist_client = true;
    ebus.programmobject = stub;
    // logon returns the user number in i1. Reflection then reads the server's private benutzer
    // vector, whose first element is the server-side EbusMain where Baum registers, so macros run
    // on the server side.
    ebus.user_nr = stub.logon((EbusIClient)EbusStub.erzeugen(EbusIClient.class, ebus), 0, "u", "", "de_DE", "").i1;
    Field benutzer = EbusServer.class.getDeclaredField("benutzer");
    benutzer.setAccessible(true);
    prog = new Baum((EbusMain)((Vector)benutzer.get(server)).elementAt(0));
    Vector onEvents = new Vector();
    // Only the double click event 221 is sent with the tree, so two clicks on row 2 (B, branch 4)
    // must yield exactly one call of macro 2.
    onEvents.add(new EbusOnEvent(221, prog.handle, 1, 2, ""));
    zeigen(onEvents, "", "0;;Root", "1;;A", "2;;A1", "1;;B");
    klicken(2, 2, 1);
    assertEquals("[2 4 Root;B]", prog.gemeldet.toString());
    assertEquals(0, tv.getTable(5, 10, 6, -1));
    assertEquals("5:1;;B", prog.feld[4]);
    taste(tv.tree, KeyEvent.VK_ESCAPE);
    EbusBedienung.warten(() -> prog.gemeldet.contains("4 4 Root;B"));
  }

  @Test
  public void zeilenOhneWurzelOderMitSprungWerdenAbgewiesen() {
    ebus = new EbusMain();
    // Each row list is paired with the code at the same position: no rows, a first row that is not
    // at level 0, a second level-0 row, and a jump from level 0 to 2.
    String[][] falsch = { { "" }, { "", "1;;A" }, { "", "0;;R", "0;;S" }, { "", "0;;R", "2;;A" } };
    int[] fehler = { 7908, 7909, 7910, 7907 };
    for (int i = 0; i < falsch.length; i++)
      assertEquals(fehler[i], new EbusTreeview(ebus, 0, 0, 2, 2, 0, 0, 0, falsch[i], 30, "", falsch[i].length - 1, ";", "",
                                               10, 30, 18, 0, 1, 0, null).treeErzeugen());
  }

  @Test
  public void exportNurInGenugGrossesArrayAnzahlAuchInTabellenelement() {
    zeigen("", "0;;Root", "1;;A", "2;;A1", "1;;B");
    // An array of 3 is too small for 4 rows, so 7911 is returned and nothing is written; with size
    // 4 the export succeeds and the count goes into element 2 through setIntArray.
    assertEquals(7911, tv.getTable(5, 3, 6, 2));
    assertNull(prog.feld[1]);
    assertEquals(0, tv.getTable(5, 4, 6, 2));
    assertEquals("5:1;;B", prog.feld[4]);
    assertEquals("[6[2]=4]", prog.werte.toString());
  }
}
