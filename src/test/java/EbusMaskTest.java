/*
 * Tests of an input mask built the way a generated program builds one. A small EbusProg subclass
 * registers itself as a sub-program of an EbusMain, creates mask 7 with a box, a text field and a
 * button, and starts it. The tests then drive the mask through EbusBedienung and check what
 * arrives in the program's callbacks: __setValue, starteMacro, getVar and __notify. A third test
 * checks a message box, catching its exit macro by overriding __macros. After each test, beenden
 * closes all windows and disposes the main frame, so every test must set ebus.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

/** Die Maskenfelder, wie ein generiertes Programm sie aufbaut. */
public class EbusMaskTest {
  /**
   * Set by each test and used by beenden; a test that never assigns it makes beenden fail.
   */
  EbusMain ebus;

  /** Ein kleines Unterprogramm mit einer Maske: Name, Button mit Macro 5, Rahmen mit Titel aus Variable 3. */
  static class Prog extends EbusProg {
    String name = "Anna", titel = "Kunden";
    /**
     * Collects "mask/id" strings from __notify; the first test waits for "7/1" when the mask ends.
     */
    Vector gemeldet = new Vector();
    EbusMask m;

    void zeigen(EbusMain e) {
      ebus = ebusmain = e;
      // Taken before the add, so handle is the index the new sub-program gets in unterprogramme;
      // the mask is bound to that index.
      int handle = e.unterprogramme.size();
      e.unterprogramme.add(new EbusSubProg(e, "prog", this));
      m = new EbusMask("prog", 7, 1, 0, this, e, handle, 1, 10, 40, 0, 0, "Test", 1, 1, 0, 0, 0, 0, true, 0, 0, 0, 0, null,
                       -1, 0, 0.5, 0.4, 0);
      // The box title comes from variable 3, which getVar answers with titel, so the border
      // follows whatever the button macro writes there.
      m.addBox("0200209039S20NN1N0100L-01-01-01", "", 3);
      // Field 1 starts with name; typed input comes back through __setValue(7, 1, ...).
      m.add(false, 'A', 3, 4, 1, 20, 20, "JAJNN", name, "NAME$", "&&&&&&&&&&&&&&&&&&&&", "", "020", "", 0, 0, 0, 0, 1, -1, -1);
      m.add(false, 'B', 5, 4, 0, 12, 0, "JAJNN", "&Weiter", "m007_002", "&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 5,
            0, 0, 0, -1, -1);
      e.startMaske(1, m, 1);
    }

    public EbusMacroRetcode starteMacro(int nr, EbusMacroData d) {
      // Example: after "Berta" is typed, macro 5 sets the title to "Kunde Berta"; with no input it
      // becomes "Kunde Anna".
      if (nr == 5) titel = "Kunde " + name;
      return EbusStatic.standardEbusMacroRetcode();
    }

    public void __setValue(int maske, int feld, String s) {
      // Only mask 7, field 1 updates name; values for other fields are dropped.
      if (maske == 7 && feld == 1) name = s;
    }

    public Object getVar(int nr) {
      return nr == 3 ? titel : null;
    }

    public void __notify(int maske, int id, int rc, int tc) {
      gemeldet.add(maske + "/" + id);
    }
  }

  @After
  public void beenden() {
    ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
    ebus.mainframe.dispose();
  }

  @Test
  public void eingabeButtonmacroRahmentitelUndEscBeendenDieMaske() {
    ebus = new EbusMain();
    EbusBedienung b = new EbusBedienung();
    b.ebus = ebus;
    Prog p = new Prog();
    p.zeigen(ebus);
    b.eingeben(7, 1, "Berta");
    // Waits until the input has reached name, so the button macro reads "Berta" and not "Anna".
    EbusBedienung.warten(() -> p.name.equals("Berta"));
    EbusBedienung.klicken(b.feld(7, 2));
    EbusBox box = EbusBedienung.finden(p.m.panel, EbusBox.class, null);
    EbusBedienung.warten(() -> box.getBorder() instanceof TitledBorder && ((TitledBorder)box.getBorder()).getTitle().equals("Kunde Berta"));

    // Adds a third field at run time; pruefen and feldErzeugen must both return 0, after which the
    // mask holds 3 fields and field 3 shows "neu".
    EbusAddField af = new EbusAddField(ebus, 9, "neu", ".", "E0510   N J GN N                    &&&&&&&&&&", 3, 0, 0, "Hilfe", 0, 0);
    assertEquals(0, af.pruefen());
    assertEquals(0, af.feldErzeugen());
    EbusBedienung.warten(() -> p.m.anzahl_felder == 3 && ((javax.swing.JTextField)b.feld(7, 3)).getText().equals("neu"));

    // This key code ends the mask; the wait needs both the notify for 7/1 and the hidden panel.
    p.m.taste(23);
    EbusBedienung.warten(() -> p.gemeldet.contains("7/1") && !p.m.panel.isShowing());
  }

  @Test
  public void mitButtonfokusGehtTabVomButtonWeiterUndEnterFuehrtIhnAus() {
    ebus = new EbusMain();
    ebus.button_fl = 1;
    EbusBedienung b = new EbusBedienung();
    b.ebus = ebus;
    Prog p = new Prog();
    p.zeigen(ebus);
    int[] folge = { KeyEvent.VK_TAB, KeyEvent.VK_TAB, KeyEvent.VK_TAB, KeyEvent.VK_ENTER };
    // feld has one more entry than folge: feld[i] is the focus before key i and feld[i + 1] the
    // focus after it. Trace: Tab 1→2, Tab 2→1, Tab 1→2, then Enter stays on the button and runs
    // macro 5.
    int[] feld = { 1, 2, 1, 2, 2 };                 // vorher, nachher
    for (int i = 0; i < folge.length; i++) {
      JComponent c = b.feld(7, feld[i]);
      int code = folge[i], ziel = feld[i + 1];
      EbusBedienung.edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, code == KeyEvent.VK_ENTER ? '\n' : '\t')));
      // The title stays "Kunden" until the Enter step, which shows that Tab never triggers the
      // button. Waiting for leerlauf() keeps the next key from being sent while the mask is still
      // busy.
      EbusBedienung.warten(() -> p.m.aktuelles_feld == ziel && p.m.leerlauf() && p.titel.equals(code == KeyEvent.VK_ENTER ? "Kunde Anna" : "Kunden"));
    }
  }

  @Test
  public void messageBoxGibtDenGedruecktenButtonAnIhrExitMacro() {
    int[] exit = new int[2];
    // The override records the macro number and eb_trans at the moment the exit macro is called.
    ebus = new EbusMain() {
      public int __macros(int nr, int arg) {
        exit[0] = nr;
        exit[1] = eb_trans;
        return 1;
      }
    };
    // Three captions with the values "1;2;3"; 7 is the exit macro number, as the later wait on
    // exit[0] shows.
    ebus.__mesbox(null, 0, 7, 0, "Frage", "Weiter?", "&Ja;&Nein;&Abbrechen", "1;2;3", ";", "", 0, 1, 0, 1.0, 1.0, 10, 5, 5, 1,
                  0, 0, 0, -1, -1, -1);
    javax.swing.JDialog d = EbusBedienung.dialog("Weiter?");
    EbusMessageBox mb = (EbusMessageBox)Ebus.nowait_vector.lastElement();
    assertEquals(3, mb.buttons.size());
    // Clicks the second button, so eb_trans must equal its value 2.
    EbusBedienung.edt(() -> ((EbusButton)mb.buttons.elementAt(1)).doClick());
    EbusBedienung.warten(() -> exit[0] == 7);
    assertEquals(2, exit[1]);
    EbusBedienung.warten(() -> !d.isShowing());
  }
}
