/*
 * A program class registers itself as a sub-program, builds menu bar 0 and sets OnEvent 480 to
 * macro 30. It then blocks in __startmenu(0) on its own EbusThread until a macro sets endmenue.
 * Macro 30 builds popup menu 1 and blocks in __startmenu(1) in the same way. The tests select
 * items with synthetic mouse and key events and wait for the macro numbers to show up in a shared
 * synchronized list. Setup writes an ini file with a log file in a temporary folder, and teardown
 * clears the Swing menu selection before shutting down.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Menueleiste und Popupmenue, die ein Unterprogramm im Hauptfenster zeigt. */
public class EbusMenuTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * The helper's ebus field is replaced in starten before each test.
   */
  EbusBedienung b = new EbusBedienung();
  Menueprogramm prog;

  /** Menueleiste: Datei (Neu Strg-N, Export > PDF/Text, Autosave angehakt), Hilfe (Info beendet das Menue);
   *  die rechte Maustaste im Hauptfenster (OnEvent 480) zeigt ein Popupmenue. Die Macros merken Nummer und Punkt. */
  static class Menueprogramm extends EbusProg {
    /**
     * The sub-program's index in unterprogramme, also used for popup items.
     */
    int handle;
    /**
     * Synchronized because macros append from runtime threads while the test thread reads and
     * clears the list.
     */
    List<String> gelaufen = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Written by the EbusThread when __startmenu(0) returns and polled by the test thread, hence
     * volatile.
     */
    volatile EbusMacroRetcode ende;

    Menueprogramm(EbusMain m) { ebus = m; ebusmain = m; }

    public int subbegin() throws Exception {
      // Read before the add, so it equals the new entry's index.
      handle = ebusmain.unterprogramme.size();
      ebusmain.unterprogramme.add(new EbusSubProg(ebus, "menue", this));
      ebus.__addmenu(handle, 0, "1", "&Datei", "", 10);
      ebus.__addmenu(handle, 0, "1.1", "&Neu CTRL-N", "", 11);
      // "PDF;Text" becomes a submenu; selecting its PDF item is expected to run macro 12, the
      // macro of the Export entry itself.
      ebus.__addmenu(handle, 0, "1.2", "&Export", "PDF;Text", 12);
      ebus.__addmenu(handle, 0, "1.3", "&Autosave", "", 13);
      // Item 1.3 starts checked, so Autosave is a JCheckBoxMenuItem that is already selected.
      ebus.__checkmenu(0, "1.3", 1);
      ebus.__addmenu(handle, 0, "2", "&Hilfe", "Info", 20);
      // A right-button press in the main panel, event 480, runs macro 30.
      ebus.__setOnEvent(0, 480, handle, 0, 30, "");
      // Blocks until the menu ends, so subbegin does not return while the menu bar is in use.
      ende = ebus.__startmenu(0);
      return 1;
    }

    public EbusMacroRetcode starteMacro(int nr, EbusMacroData d) throws Exception {
      // "30 fertig" is logged only after __startmenu(1) returns, whether an item was chosen or the
      // popup was closed without a choice.
      if (nr == 30) {
        ebus.__addmenu(handle, 1, "1", "Kopieren", "", 31);
        ebus.__addmenu(handle, 1, "2", "Mehr", "A;B", 32);
        EbusMacroRetcode r = ebus.__startmenu(1);
        gelaufen.add("30 fertig");
        return r;
      }
      gelaufen.add("" + nr);
      EbusMacroRetcode r = EbusStatic.standardEbusMacroRetcode();
      // Only macro 20 (Hilfe > Info) ends menu bar 0.
      r.endmenue = nr == 20;
      return r;
    }
  }

  @Before
  public void starten() throws Exception {
    File ini = new File(tmp.getRoot(), "ebus.ini");
    Files.write(ini.toPath(), ("[Ebus]\nLOGFILE=" + new File(tmp.getRoot(), "ebus.log") + "\n").getBytes("UTF-8"));
    // The property must be set before new EbusMain, which the ini file configures.
    System.setProperty("ebus.ini", ini.getPath());
    b.ebus = new EbusMain();
    prog = new Menueprogramm(b.ebus);
    // subbegin blocks in __startmenu, so it runs on its own thread; exceptions go to the runtime's
    // exception handler.
    new EbusThread(() -> { try { prog.subbegin(); } catch (Exception e) { b.ebus.exception(e); } }).start();
    EbusBedienung.warten(() -> b.ebus.mainframe.getJMenuBar() != null);
  }

  @After
  public void beenden() {
    // Clears open menus on the EDT so that none of them remain open after the test.
    EbusBedienung.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    b.beenden();
  }

  // Der Punkt: Menue (Index in der Leiste), dann die Indizes der Punkte darunter
  JMenuItem punkt(int menue, int... pfad) {
    // With an empty path the top-level menu itself is returned; every index except the last must
    // name a JMenu, or the cast fails.
    JMenuItem p = b.ebus.mainframe.getJMenuBar().getMenu(menue);
    for (int i : pfad) p = ((javax.swing.JMenu)p).getItem(i);
    return p;
  }

  static void maus(Component c, int id, int taste) {
    // The modifier mask follows the button, and popupTrigger is true only for a right-button
    // press, which is what opens the popup.
    int maske = taste == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
    EbusBedienung.edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), maske, 20, 8, 1,
                                                          taste == MouseEvent.BUTTON3 && id == MouseEvent.MOUSE_PRESSED, taste)));
  }

  /** Waehlt wie mit der Maus: Druck auf die Menues des Pfades klappt sie auf, Loslassen auf dem Punkt waehlt ihn. */
  static void waehlen(JMenuItem... pfad) {
    // Each menu on the path is opened by a press, and the loop waits until the next item shows,
    // because submenus appear asynchronously.
    for (int i = 0; i < pfad.length - 1; i++) {
      maus(pfad[i], MouseEvent.MOUSE_ENTERED, MouseEvent.BUTTON1);
      maus(pfad[i], MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
      JMenuItem naechster = pfad[i + 1];
      EbusBedienung.warten(() -> naechster.isShowing());
    }
    maus(pfad[pfad.length - 1], MouseEvent.MOUSE_ENTERED, MouseEvent.BUTTON1);
    // Enter followed by release on the final item chooses it.
    maus(pfad[pfad.length - 1], MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
  }

  void gelaufen(String eintrag) {
    EbusBedienung.warten(() -> prog.gelaufen.contains(eintrag));
  }

  @Test
  public void menueleisteUndPopupmenueFuehrenIhreMacrosAus() throws Exception {
    JMenuBar leiste = b.ebus.mainframe.getJMenuBar();
    assertEquals(2, leiste.getMenuCount());
    assertEquals("Datei", leiste.getMenu(0).getText());
    assertEquals('D', leiste.getMenu(0).getMnemonic());
    assertEquals("Hilfe", leiste.getMenu(1).getText());
    // "&Neu CTRL-N" is expected to give the text "Neu" and the accelerator Ctrl+N.
    assertEquals("Neu", punkt(0, 0).getText());
    assertEquals(javax.swing.KeyStroke.getKeyStroke("control N"), punkt(0, 0).getAccelerator());
    assertTrue(punkt(0, 2) instanceof javax.swing.JCheckBoxMenuItem);

    waehlen(punkt(0), punkt(0, 0));
    gelaufen("11");
    waehlen(punkt(0), punkt(0, 1), punkt(0, 1, 0));
    gelaufen("12");

    maus(b.ebus.mainframe_Panel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
    JPopupMenu[] popup = new JPopupMenu[1];
    // A one-element array lets the lambda hand the found popup back out.
    EbusBedienung.warten(() -> (popup[0] = offenesPopup()) != null);
    assertEquals("Mehr", ((JMenuItem)popup[0].getComponent(1)).getText());
    waehlen((JMenuItem)popup[0].getComponent(0));
    gelaufen("31");

    // Hilfe > Info runs macro 20, which ends menu bar 0; the bar is then removed and ende is set.
    waehlen(punkt(1), punkt(1, 0));
    EbusBedienung.warten(() -> prog.ende != null);
    assertTrue(prog.ende.endmenue);
    assertNull(b.ebus.mainframe.getJMenuBar());
    gelaufen("30 fertig");
  }

  /**
   * Finds a showing popup menu whose invoker is not a JMenu, which excludes the drop-down popups
   * of the menu bar.
   */
  static JPopupMenu offenesPopup() {
    for (Window w : Window.getWindows()) {
      JPopupMenu p = w.isShowing() ? EbusBedienung.finden(w, JPopupMenu.class, null) : null;
      if (p != null && p.isShowing() && !(p.getInvoker() instanceof javax.swing.JMenu)) return p;
    }
    return null;
  }

  @Test
  public void popupOhneAnwahlGibtDasWartendeMacroFrei() {
    maus(b.ebus.mainframe_Panel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
    EbusBedienung.warten(() -> offenesPopup() != null);
    // A left press outside the popup closes it without a selection; the waiting macro 30 must
    // still finish.
    maus(b.ebus.mainframe_Panel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
    gelaufen("30 fertig");
    assertNull(offenesPopup());
  }

  @Test
  public void acceleratorWaehltDenPunktOhneMenue() {
    // Ctrl+N is sent to the panel, not to any menu, and is expected to run macro 11 through the
    // accelerator.
    EbusBedienung.edt(() -> b.ebus.mainframe_Panel.dispatchEvent(new KeyEvent(b.ebus.mainframe_Panel, KeyEvent.KEY_PRESSED,
        System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_N, KeyEvent.CHAR_UNDEFINED)));
    gelaufen("11");
  }

  @Test
  public void haekchenpunktSchaltetUmUndMeldetSeinenZustand() {
    JMenuItem autosave = punkt(0, 2);
    assertTrue(autosave.isSelected());
    waehlen(punkt(0), autosave);
    gelaufen("13");
    assertFalse(autosave.isSelected());
    // The list is cleared so the second wait cannot be satisfied by the first "13".
    prog.gelaufen.clear();
    waehlen(punkt(0), autosave);
    gelaufen("13");
    assertTrue(autosave.isSelected());
  }
}
