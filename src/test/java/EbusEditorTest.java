import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Der Editor in einem Editorfeld einer Maske (Job 15). */
public class EbusEditorTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusMain ebus;
  Prog prog;
  EbusEditor editor;

  /** Ein kleines Programm mit einer Maske, deren Feld 1 ein Editor ist; sein Macro 7 fragt die Knoepfe. */
  static class Prog extends EbusProg {
    Vector<Integer> aktionen = new Vector<>();
    int ablehnen = -1;
    EbusMask maske;

    Prog(EbusMain m) { ebus = m; ebusmain = m; }

    EbusMask zeigen(int typ, String schalter) {
      int nr = ebusmain.unterprogramme.size();
      ebusmain.unterprogramme.add(new EbusSubProg(ebus, "editortest", this));
      maske = new EbusMask("editortest", 1, 1, 0, this, ebus, nr, 0, 20, 76, ebus.wy, ebus.wx, "Editor", 0, 1, 0, 0, 0, 0, false,
                           0, 0, 0, 0, null, 0, 0, 0, 0, 0);
      maske.add(false, 'E', 2.0, 2.0, 17.0, 74.0, 0, "JAJNN", "", "TEXT$", "", "", schalter, "", 0, 0, 7, typ, 1, -1, -1);
      ebus.startMaske(0, maske, 1);
      return maske;
    }

    public EbusMacroRetcode starteMacro(int nr, EbusMacroData d) {
      if (nr == 7) {
        aktionen.add((int)ebus.eb_ndata);
        if (ebus.eb_ndata == ablehnen) ebus.eb_ndata = 0;
      }
      return EbusStatic.standardEbusMacroRetcode();
    }
  }

  EbusEditor starten(int typ) throws Exception {
    File ini = new File(tmp.getRoot(), "ebus.ini");
    Files.write(ini.toPath(), "[Ebus]\n".getBytes());
    System.setProperty("ebus.ini", ini.getPath());
    ebus = new EbusMain();
    prog = new Prog(ebus);
    EbusMask m = prog.zeigen(typ, "JJJJJJJJJJJJJJJJJJNJN01");
    EbusBedienung.warten(() -> m.panel.isShowing() && m.aktuelles_feld == 1);
    editor = (EbusEditor)((EbusMask.EbusField)m.felder.elementAt(0)).huelle;
    return editor;
  }

  @After
  public void beenden() {
    if (ebus != null) {
      ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
      ebus.mainframe.dispose();
    }
  }

  static void bild(String name) {
    if (System.getProperty("bilder") == null) return;
    try {
      Thread.sleep(500);
      new ProcessBuilder("import", "-window", "root", "/tmp/editor/" + name + ".png").inheritIO().start().waitFor();
    }
    catch (Exception e) { }
  }

  /** Tippt den Text in das Textfeld des Editors, Zeichen fuer Zeichen. */
  void tippen(String text) {
    EbusBedienung.edt(() -> {
      for (char c : text.toCharArray())
        editor.textpane.dispatchEvent(new KeyEvent(editor.textpane, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
    });
  }

  /** Der Knopf der Werkzeugleiste mit dem Tooltip. */
  AbstractButton knopf(String tip) {
    for (Component c : editor.toolbar.getComponents())
      if (c instanceof AbstractButton && tip.equals(((AbstractButton)c).getToolTipText())) return (AbstractButton)c;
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

  /** Im Dateidialog den Dateinamen eintippen und mit Enter bestaetigen. */
  static void datei(String titel, File f) {
    JDialog d = fenster(titel);
    EbusBedienung.edt(() -> {
      JTextField name = (JTextField)labelFuer(d, "Dateiname:");
      name.setText(f.getPath());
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

  @Test
  public void anschauen() throws Exception {
    starten(Integer.getInteger("typ", 2));
    EbusBedienung.warten(() -> editor.textpane.isFocusOwner());
    tippen("eins zwei Eins drei");
    javax.swing.SwingUtilities.invokeLater(() -> editor.textpane.dispatchEvent(new KeyEvent(editor.textpane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_F, 'f')));
    JDialog s = fenster("Suchen");
    bild("6suchen");
    EbusBedienung.edt(() -> { ((JTextField)EbusBedienung.finden(s, JTextField.class, null)).setText("EINS"); });
    s.dispose();
    javax.swing.SwingUtilities.invokeLater(() -> knopf("Drucken").doClick());
    Thread.sleep(3000);
    bild("7drucken");
    for (Window w : Window.getWindows()) if (w.isShowing()) System.out.println(w);
  }
}
