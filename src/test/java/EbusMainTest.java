/*
 * Checks three things. Starting the program opens a window titled "Ebus" whose first child is a
 * scroll pane around a panel. A two-colour gradient paints onto the main panel from left to right.
 * A macro return code carrying every kind of record comes back unchanged after being turned into
 * bytes and read again, compared through the records helper.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class EbusMainTest {
  @Test
  public void startOpensMainWindow() throws Exception {
    // The frames that already exist are recorded, so the frame that main creates is the one
    // missing from this list; earlier tests in the same JVM may leave frames behind.
    java.util.List<Frame> vorher = java.util.Arrays.asList(Frame.getFrames());
    EbusMain.main(new String[0]);
    // An empty task is queued and waited for, so any event-dispatch work queued by main runs
    // before the frame is looked up.
    SwingUtilities.invokeAndWait(() -> {});
    JFrame f = null;
    // If several new frames appear, the last one wins; the cast assumes it is a JFrame.
    for (Frame k : Frame.getFrames()) if (!vorher.contains(k)) f = (JFrame)k;
    assertTrue(f.isShowing());
    assertEquals("Ebus", f.getTitle());
    JScrollPane sp = (JScrollPane)f.getContentPane().getComponent(0);
    assertTrue(sp.getViewport().getView() instanceof JPanel);
  }

  @Test
  public void farbverlaufImHauptfenster() throws Exception {
    EbusMain ebusmain = new EbusMain();
    ebusmain.__gradientcolor(true, 1, 255, 0, 0, 0, 0, 255, 1);
    JPanel p = ebusmain.mainframe_Panel;
    // The image takes the panel's size, so the panel must already have a non-zero size right after
    // the EbusMain constructor; a zero size would make BufferedImage throw.
    java.awt.image.BufferedImage bild = new java.awt.image.BufferedImage(p.getWidth(), p.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> p.paint(bild.getGraphics()));
    // The mask keeps only the high nibble of each channel, so near-exact ends of the gradient
    // still match; for example 0xfe0101 & 0xf0f0f0 gives 0xf00000.
    assertEquals(0xf00000, bild.getRGB(0, 10) & 0xf0f0f0);
    assertEquals(0x0000f0, bild.getRGB(p.getWidth() - 1, 10) & 0xf0f0f0);
    // The frame is disposed so it does not stay open for later tests.
    ebusmain.mainframe.dispose();
  }

  @Test
  public void retcodeRecordsComeBackThroughZip() {
    EbusMain ebusmain = new EbusMain();
    EbusMacroRetcode rt = new EbusMacroRetcode(ebusmain, 3, true, 5, 7, 2, 12, 4, 1, 2.5, "text", false, 1, 0, 2, 9);
    rt.display = new Vector();
    rt.display.add(new EbusClientVar(4, "wert"));
    rt.display.add(new EbusEnableField(1, 5, 0, 3));
    rt.display.add(new EbusDisplayField(1, 5, 2, "anzeige"));
    rt.onEvent = new Vector();
    rt.onEvent.add(new EbusOnEvent(2, 1, 0, 17, "hilfe"));
    EbusOnKey[] keys = new EbusOnKey[ebusmain.onKeySize];
    for (int i = 0; i < keys.length; i++) keys[i] = new EbusOnKey(i, i * 2, "");
    rt.onEvent.add(new EbusPutmacros(ebusmain, keys, 1, "m", 0));
    rt.ebtransfer = new Vector();
    rt.ebtransfer.add(new EbusTransfer(3, 1, 4.5, "neu"));
    rt.onKey = new EbusOnKey[] { new EbusOnKey(6, 11, "F6") };
    rt.sonstiges = new Vector();
    rt.sonstiges.add(new EbusSonstiges(8, 1.5, 2.5, 4, 3));
    // The strings are captured before serialising, so the read-back copy is compared against the
    // source's own renderings.
    String[] before = records(rt);

    EbusMacroRetcode back = EbusStatic.unzipRetcode(ebusmain, rt.getBytes(ebusmain));
    assertEquals(3, back.retcode);
    assertTrue(back.endprog);
    assertEquals("text", back.eb_adata);
    assertEquals(2.5, back.eb_ndata, 0);
    assertArrayEquals(before, records(back));
  }

  /**
   * Renders, in a fixed order, every display and onEvent entry, the first transfer, one key and
   * the first sonstiges entry. A display entry that is none of the three handled classes throws
   * ClassCastException, and any onEvent entry that is not an EbusOnEvent is cast to EbusPutmacros.
   */
  private static String[] records(EbusMacroRetcode rt) {
    Vector v = new Vector();
    for (Object o : rt.display)
      v.add(o instanceof EbusClientVar ? ((EbusClientVar)o).getString() : o instanceof EbusEnableField ? ((EbusEnableField)o).getString() : ((EbusDisplayField)o).getString());
    for (Object o : rt.onEvent)
      v.add(o instanceof EbusOnEvent ? ((EbusOnEvent)o).getString() : ((EbusPutmacros)o).getString());
    v.add(((EbusTransfer)rt.ebtransfer.elementAt(0)).getString());
    // The source holds a one-element key array, while the read-back copy is read at index 6, the
    // key's own number, which matches the six of the original key.
    v.add(rt.onKey[rt.onKey.length == 1 ? 0 : 6].getString());
    v.add(((EbusSonstiges)rt.sonstiges.elementAt(0)).getString());
    return (String[])v.toArray(new String[0]);
  }
}
