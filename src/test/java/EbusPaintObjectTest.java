/*
 * Starts the runtime with an empty ini file and one 20 x 60 mask and places paint objects on its
 * panel. Rows and columns are converted to pixels with the runtime's cell size and checked against
 * expected colours within a tolerance. Further tests cover EbusImage: loading and scaling, the
 * image cache, a transparent colour, the built-in empty image, blinking text, BMP input and
 * extracting one page of a multi-page TIFF.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Grafik auf einer Maske und Bilder, mit laufender Laufzeitumgebung. */
public class EbusPaintObjectTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusMain ebus;
  EbusMask maske;

  void starten() throws Exception {
    File ini = new File(tmp.getRoot(), "ebus.ini");
    // An ini file holding only the section header.
    Files.write(ini.toPath(), "[Ebus]\n".getBytes("UTF-8"));
    System.setProperty("ebus.ini", ini.getPath());
    ebus = new EbusMain();
    // eine Maske ohne Felder, 20 x 60, wie ein Programm sie anlegt und zeigt
    maske = new EbusMask("grafik", 1, 1, 0, null, ebus, 0, 1, 20, 60, 0, 0, "Grafik", 0, 1, 0, 0, 0, 0, false, 0, 0, 0, 0, null, 0, 0, 0, 0, 0);
    ebus.startMaske(1, maske, 0);
    // The panel must be showing before anything is painted or sampled.
    EbusBedienung.warten(() -> maske.panel.isShowing());
  }

  @After
  public void beenden() {
    // Guards tests that failed before starten assigned ebus.
    if (ebus != null) {
      ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
      ebus.mainframe.dispose();
    }
  }

  static BufferedImage flaeche(Color farbe, int breite, int hoehe) {
    BufferedImage bi = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
    // Fills pixel by pixel so the image is exactly one colour and nothing is antialiased.
    for (int y = 0; y < hoehe; y++) for (int x = 0; x < breite; x++) bi.setRGB(x, y, farbe.getRGB());
    return bi;
  }

  File bild(Color farbe, int breite, int hoehe) throws Exception {
    // newFile fails if the file already exists, so this can be called only once per test.
    File f = tmp.newFile("bild.png");
    ImageIO.write(flaeche(farbe, breite, hoehe), "png", f);
    return f;
  }

  // Punkt (Zeile, Spalte im Zeichenraster, Bruchteile erlaubt) auf dem Bildschirm
  Color punkt(BufferedImage schirm, double zeile, double spalte) {
    // Converts 1-based rows and columns to pixels; with 8-pixel columns, for example, column 2.5
    // gives x = 1.5 * 8 = 12, and each row is pixel_zeile + zeilen_abstand high.
    return new Color(schirm.getRGB((int)((spalte - 1) * ebus.pixel_spalte), (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand))));
  }

  static boolean nahe(Color c, int r, int g, int b) {
    // A difference of up to 39 per channel still counts as a match, which allows for smoothing and
    // scaling.
    return Math.abs(c.getRed() - r) < 40 && Math.abs(c.getGreen() - g) < 40 && Math.abs(c.getBlue() - b) < 40;
  }

  @Test
  public void jedesGrafikobjektErscheintAnSeinerStelle() throws Exception {
    starten();
    File datei = bild(Color.MAGENTA, 3, 2);
    javax.swing.JPanel p = maske.panel;
    // The asserts below expect red over rows 2 to 3 and columns 2 to 9, and nothing at column
    // 10.5.
    EbusPaintObject rechteck = new EbusPaintObject(ebus, p, 2, 2, 2, 8, 255, 0, 0);
    EbusPaintObject verlauf = new EbusPaintObject(ebus, p, 2, 14, 2, 20, 0, 0, 255, 0, 255, 0, 1);
    EbusPaintObject linie = new EbusPaintObject(ebus, p, 6, 2, 6, 30.0, 3, 0, 160, 0);
    EbusPaintObject kreis = new EbusPaintObject(ebus, p, 11, 8, 2.0, 1, 1, 255, 160, 0);
    EbusPaintObject bild = new EbusPaintObject(ebus, p, 8, 40, 4, 12, 1, 0, datei.getPath(), null);
    // The picture is loaded explicitly; 0 is expected for success.
    assertEquals(0, bild.loadPicture(ebus, 0));
    // This constructor takes pixels, so y is the top of row 16 plus one pixel and x is the start
    // of column 21; punkt(16.1, 21) then lands on the yellow background.
    int y = Math.round(15 * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
    int x = 20 * ebus.pixel_spalte;
    EbusPaintObject text = new EbusPaintObject(ebus, p, y, x, 1.0, ebus.fontErzeugen(1.0, 0), "WWWWWWWW", 0, 1, Color.BLUE, Color.YELLOW, 0, 0, 0, 0);
    for (EbusPaintObject po : new EbusPaintObject[] { rechteck, verlauf, linie, kreis, bild, text })
      maske.ebusWindow.paintObjects.add(po);
    EbusBedienung.edt(() -> p.repaint());

    BufferedImage[] schirm = new BufferedImage[1];
    // Painting is repeated until both the first red object and the last text object appear, since
    // the picture and the text may not be ready on the first paint.
    EbusBedienung.warten(() -> {
      EbusBedienung.edt(() -> {
        schirm[0] = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
        p.paint(schirm[0].getGraphics());
      });
      return nahe(punkt(schirm[0], 3, 5), 255, 0, 0) && nahe(punkt(schirm[0], 16.1, 21), 255, 255, 0);
    });
    BufferedImage s = schirm[0];
    assertTrue("Rechteck", nahe(punkt(s, 2.5, 2.5), 255, 0, 0) && nahe(punkt(s, 3.9, 9.8), 255, 0, 0));
    assertFalse("Rechteck endet", nahe(punkt(s, 3, 10.5), 255, 0, 0));
    assertTrue("Verlauf links blau", nahe(punkt(s, 3, 14.2), 0, 0, 255));
    assertTrue("Verlauf rechts gruen", nahe(punkt(s, 3, 33.8), 0, 255, 0));
    // Samples column 16 at the top of row 6 plus one pixel, inside the 3-pixel-wide line.
    assertTrue("Linie", nahe(new Color(s.getRGB(15 * ebus.pixel_spalte, (5 * (ebus.pixel_zeile + ebus.zeilen_abstand)) + 1)), 0, 160, 0));
    assertTrue("Kreis Mitte", nahe(punkt(s, 11, 8), 255, 160, 0));
    assertFalse("Kreis aussen", nahe(punkt(s, 11, 11), 255, 160, 0));
    // The 3 x 2 image is stretched to fill rows 8 to 11 and columns 40 to 51, so both corners are
    // magenta.
    assertTrue("Bild auf 4 x 12 gestreckt", nahe(punkt(s, 8.1, 40.1), 255, 0, 255) && nahe(punkt(s, 11.9, 51.9), 255, 0, 255));
    assertFalse("Bild endet", nahe(punkt(s, 12.5, 53), 255, 0, 255));
    assertTrue("Text-Hintergrund", nahe(punkt(s, 16.1, 21), 255, 255, 0));
  }

  static BufferedImage pixel(ImageIcon icon) {
    // ARGB keeps the icon's alpha channel, which the transparency test reads.
    BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
    bi.getGraphics().drawImage(icon.getImage(), 0, 0, null);
    return bi;
  }

  @Test
  public void bildWirdGeladenSkaliertUndBeimZweitenMalAusDemPufferGeholt() throws Exception {
    starten();
    File datei = bild(Color.MAGENTA, 3, 2);
    ImageIcon icon = EbusImage.getImageIcon(ebus, datei.getPath(), false, true, false);
    assertEquals(3, icon.getIconWidth());
    // The result is expected to be 30 pixels wide with a magenta pixel at (29, 19), that is 30
    // wide and 20 high.
    BufferedImage skaliert = pixel(EbusImage.bildAnpassen(icon, 20, 30, "G", 0, 0, 0));
    assertEquals(30, skaliert.getWidth());
    assertEquals(0xffff00ff, skaliert.getRGB(29, 19));
    // After the file is deleted, a second load can only succeed through the image cache; the
    // cached pixels come back in a different icon object.
    assertTrue(datei.delete());
    ImageIcon wieder = EbusImage.getImageIcon(ebus, datei.getPath(), false, true, false);
    assertNotSame(icon, wieder);
    assertEquals(0xffff00ff, pixel(wieder).getRGB(2, 1));
  }

  @Test
  public void transparenteFarbeWirdDurchsichtigUndHatIhrenEigenenPuffereintrag() throws Exception {
    starten();
    File datei = bild(Color.MAGENTA, 3, 2);
    ebus.java_transparent_color = 0xff00ff;
    ImageIcon ohne = EbusImage.getImageIcon(ebus, datei.getPath(), false, true, false);
    ImageIcon mit = EbusImage.getImageIcon(ebus, datei.getPath(), true, true, false);
    // Alpha 0 (the top byte) means the magenta pixel became transparent, while the same file
    // loaded without the flag stays opaque, so each variant has its own cache entry.
    assertEquals(0, pixel(mit).getRGB(1, 1) >>> 24);
    assertEquals(0xffff00ff, pixel(ohne).getRGB(1, 1));
  }

  @Test
  public void leerGifIstDasMitgelieferteLeereBild() throws Exception {
    starten();
    ImageIcon leer = EbusImage.getImageIcon(ebus, "leer", false, true, false);
    assertEquals(1, leer.getIconWidth());
    // "leer" and "LEER.GIF" are expected to give the identical cached 1-pixel image.
    assertSame(leer, EbusImage.getImageIcon(ebus, "LEER.GIF", false, true, false));
  }

  @Test
  public void blinkenderTextGehtAusUndWiederAn() throws Exception {
    starten();
    EbusPaintObject text = new EbusPaintObject(ebus, maske.panel, 20, 20, 1.0, ebus.fontErzeugen(1.0, 0), "Achtung", 0, 0, Color.RED, null, 0, 0, 0, 0);
    maske.ebusWindow.paintObjects.add(text);
    EbusBedienung.edt(() -> maske.panel.repaint());
    // Waiting for false and then true shows that the blink state toggles while painting continues.
    EbusBedienung.warten(() -> !text.blink_anzeigen);
    EbusBedienung.warten(() -> text.blink_anzeigen);
  }

  @Test
  public void bmpUndSeiteEinesMehrseitigenTiffWerdenMitImageIoGelesen() throws Exception {
    starten();
    File bmp = tmp.newFile("bild.bmp");
    ImageIO.write(flaeche(Color.GREEN, 4, 4), "bmp", bmp);
    // Green at (3, 3) shows that the BMP was decoded.
    assertEquals(0xff00ff00, pixel(EbusImage.getImageIcon(ebus, bmp.getPath(), false, false, false)).getRGB(3, 3));

    File tif = tmp.newFile("seiten.tif"), seite2 = new File(tmp.getRoot(), "seite2.png");
    javax.imageio.ImageWriter w = ImageIO.getImageWritersByFormatName("tiff").next();
    try (javax.imageio.stream.ImageOutputStream out = ImageIO.createImageOutputStream(tif)) {
      w.setOutput(out);
      w.prepareWriteSequence(null);
      // Page 1 is 5 x 5 red and page 2 is 6 x 6 blue, so pixel (5, 5) exists only on page 2.
      w.writeToSequence(new javax.imageio.IIOImage(flaeche(Color.RED, 5, 5), null, null), null);
      w.writeToSequence(new javax.imageio.IIOImage(flaeche(Color.BLUE, 6, 6), null, null), null);
      w.endWriteSequence();
    }
    // Page number 2 is 1-based; the page is written as PNG and 0 is expected for success.
    assertEquals(0, EbusImage.saveImageFromMultiTIFF(ebus, tif.getPath(), 2, seite2.getPath(), "PNG", 300));
    assertEquals(0xff0000ff, ImageIO.read(seite2).getRGB(5, 5));
  }
}
