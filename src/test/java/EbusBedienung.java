import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Bedient die Laufzeitumgebung wie ein Benutzer: startet sie mit eigener ini-Datei, klickt, tippt, wartet. */
public class EbusBedienung {
  public EbusMain ebus;

  /** Startet die Laufzeitumgebung mit der ini-Datei und darin das Konfigurationsprogramm. */
  public static EbusBedienung konfiguration(File ini) {
    EbusBedienung b = new EbusBedienung();
    // Set before new EbusMain(). System properties are JVM-wide, so later tests in the same JVM
    // see this value.
    System.setProperty("ebus.ini", ini.getPath());
    b.ebus = new EbusMain();
    b.ebus.startKonfigurationsMaske();
    return b;
  }

  public void beenden() {
    ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
    ebus.mainframe.dispose();
  }

  /**
   * Polls every 50 ms and fails the test after 30 seconds.
   */
  public static void warten(BooleanSupplier b) {
    long ende = System.currentTimeMillis() + 30000;
    while (!b.getAsBoolean()) {
      assertTrue("Zeit abgelaufen", System.currentTimeMillis() < ende);
      // An interrupt only shortens this one pause.
      try { Thread.sleep(50); } catch (InterruptedException e) { }
    }
  }

  public static void edt(Runnable r) {
    try {
      // invokeAndWait throws an Error if called on the event thread, so call this from the test
      // thread. Checked failures come back as RuntimeException.
      SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** Die offene Maske mit der Nummer, sobald sie gezeigt und ihr Feld betreten ist. */
  public EbusMask maske(int nummer) {
    EbusMask[] m = new EbusMask[1];
    warten(() -> {
      // Runtime threads change masken, so it is read under its own lock.
      synchronized (ebus.masken) {
        for (Object o : ebus.masken)
          if (((EbusMask)o).maskNummer == nummer && ((EbusMask)o).panel.isShowing()) m[0] = (EbusMask)o;
      }
      // Ready only when the runtime is idle and a field has been entered, so that input lands in a
      // field.
      return m[0] != null && m[0].leerlauf() && m[0].aktuelles_feld > 0;
    });
    return m[0];
  }

  public JComponent feld(int maske, int feld) {
    return ((EbusMask.EbusField)maske(maske).felder.elementAt(feld - 1)).feldcomp2;
  }

  /** Waehlt den Reiter mit dem Titel im TabControl. */
  public void reiter(String titel) {
    warten(() -> ebus.tabcontrols.size() > 0);
    EbusTabControl tc = (EbusTabControl)ebus.tabcontrols.lastElement();
    // Switching tabs while the mask is still being set up or its macro is running would race with
    // the runtime.
    warten(() -> tc.masken.size() > 0 && tc.getAktuelleMaske().aktuelles_feld > 0 && !tc.macroNachMaske_laeuft);
    edt(() -> tc.tabbedPane.setSelectedIndex(tc.tabbedPane.indexOfTab(titel)));
    // Returns only once the selection has actually taken effect.
    warten(() -> tc.tabbedPane.getSelectedIndex() == tc.tabbedPane.indexOfTab(titel));
  }

  /** Ein Mausklick (linke Taste) auf das Element. */
  public static void klicken(Component c) {
    edt(() -> {
      // These three are driven with real press and release events instead of doClick.
      if (c instanceof AbstractButton && !(c instanceof EbusButton || c instanceof EbusCheckBox || c instanceof EbusRadioButton)) {
        ((AbstractButton)c).doClick();
        return;
      }
      maus(c, MouseEvent.MOUSE_PRESSED);
      maus(c, MouseEvent.MOUSE_RELEASED);
    });
  }

  /** Drueckt die linke Maustaste auf dem Element (MOUSE_PRESSED) oder laesst sie los (MOUSE_RELEASED); im Event-Thread. */
  public static void maus(Component c, int art) {
    // The click lands 3 pixels inside the top-left corner, with a click count of 1.
    c.dispatchEvent(new MouseEvent(c, art, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, 3, 3, 1, false, MouseEvent.BUTTON1));
  }

  /** Tippt den Text in das Feld und verlaesst es wie mit Tab. */
  public void eingeben(int maske, int feld, String text) {
    EbusMask m = maske(maske);
    edt(() -> ((JTextComponent)feld(maske, feld)).setText(text));
    // Entering field feld+1 is what leaving the field with Tab does.
    m.feld_ansprung(feld + 1, false, false, feld + 1, 1, 1, null, null, -1, -1, 0);
  }

  /** Der gezeigte Dialog, der den Text enthaelt. */
  public static JDialog dialog(String text) {
    JDialog[] d = new JDialog[1];
    warten(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && enthaelt((Container)w, text)) d[0] = (JDialog)w;
      return d[0] != null;
    });
    return d[0];
  }

  static boolean enthaelt(Container c, String text) {
    for (Component k : c.getComponents()) {
      if (k instanceof JLabel && text.equals(((JLabel)k).getText())) return true;
      if (k instanceof AbstractButton && text.equals(((AbstractButton)k).getText())) return true;
      // Depth-first search; labels and buttons are checked before descending into them.
      if (k instanceof Container && enthaelt((Container)k, text)) return true;
    }
    return false;
  }

  /** Das erste Element der Klasse im Container. */
  public static <T> T finden(Container c, Class<T> k, String text) {
    for (Component e : c.getComponents()) {
      // With text null, any component of the class matches. With text set, only buttons with
      // exactly that text match.
      if (k.isInstance(e) && (text == null || (e instanceof AbstractButton && text.equals(((AbstractButton)e).getText())))) return k.cast(e);
      if (e instanceof Container) {
        T t = finden((Container)e, k, text);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Die Farbe eines Punktes (Zeile, Spalte im Zeichenraster) der Maske, wie sie gezeichnet ist. */
  public int farbe(int maske, double zeile, double spalte) {
    JComponent p = maske(maske).panel;
    int[] rgb = new int[1];
    edt(() -> {
      // The panel is painted into an offscreen image, so the colour is read independently of the
      // screen.
      BufferedImage bild = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
      p.paint(bild.getGraphics());
      // zeile and spalte count from 1, and 4 pixels are added to land inside the cell. For
      // example, spalte 3 with pixel_spalte 8 gives x = 16 + 4 = 20. Alpha is masked off.
      rgb[0] = bild.getRGB((int)((spalte - 1) * ebus.pixel_spalte) + 4, (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand)) + 4) & 0xffffff;
    });
    return rgb[0];
  }
}
