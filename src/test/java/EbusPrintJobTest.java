/*
 * Drives a print job the way a program does. __printcmd(0) opens the job, add and out fill it, and
 * __printcmd(1) on a separate thread outputs it and blocks while the preview window is open. The
 * tests use the preview through its own key handling, the search dialog and the zoom box, and
 * check page numbers, scroll positions and painted pixels. Other cases write the pages to PNG
 * files or to a UTF-16 recorder file. A report run from a generated report file and index file is
 * checked through the print commands it produces.
 */
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.TreeMap;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Druckauftrag mit Vorschau und Report aus einer Reportdatei, wie die Laufzeitumgebung sie fuehrt. */
public class EbusPrintJobTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusBedienung b = new EbusBedienung();
  EbusMain m;
  /**
   * Runs __printcmd(1); schliessen joins it.
   */
  Thread druck;

  @Before
  public void starten() {
    // Points the runtime at an ini path in the temporary folder; no file is written there.
    System.setProperty("ebus.ini", new File(tmp.getRoot(), "ebus.ini").getPath());
    m = b.ebus = new EbusMain();
  }

  @After
  public void beenden() {
    b.beenden();
  }

  /** seiten Seiten zu 20 Zeilen; Zeile 1 fett, ein rotes Rechteck ueber den Zeilen 2 bis 4; woerter[p] steht in Zeile 5 der Seite p+1. */
  static void seiten(EbusPrintJob pj, int seiten, String... woerter) {
    // The rectangle command is added once, before the first page.
    pj.add(0, "R;4;2;2;3;40;200;0;0");
    for (int p = 1; p <= seiten; p++) {
      for (int i = 1; i <= 20; i++) {
        pj.add(0, "F;" + (i == 1 ? 1 : 0));
        pj.out("Seite " + p + " Zeile " + i + (i == 5 && p <= woerter.length ? " " + woerter[p - 1] : ""), 0, false, false);
        pj.newLine();
      }
      // Form feeds go only between pages, so no empty page follows the last one.
      if (p < seiten) pj.out("\f", 0, false, false);
    }
  }

  /** Oeffnet den Druckauftrag (__printcmd 0), fuellt ihn und gibt ihn aus (__printcmd 1) wie ein Programm; wartet auf die Vorschau. */
  EbusPrintJob drucken(Consumer<EbusPrintJob> inhalt, boolean vorschau) throws Exception {
    // The job is opened only once, so a second drucken or a job filled by a report reuses
    // m.ebusPrintJob.
    if (m.ebusPrintJob == null) m.__printcmd(0, "");
    EbusPrintJob pj = m.ebusPrintJob;
    inhalt.accept(pj);
    // On its own thread because with a preview __printcmd(1) does not return until the preview
    // closes.
    druck = new Thread(() -> m.__printcmd(1, ""));
    druck.start();
    if (vorschau) EbusBedienung.warten(() -> pj.frame != null && pj.frame.isShowing());
    else druck.join(15000);
    return pj;
  }

  static void taste(EbusPrintJob pj, int code, int modifier) {
    // Keys are dispatched to the preview's "F2 = Suchen" button.
    JButton knopf = EbusBedienung.finden(pj.frame, JButton.class, "F2 = Suchen");
    EbusBedienung.edt(() -> knopf.dispatchEvent(new KeyEvent(knopf, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifier, code, KeyEvent.CHAR_UNDEFINED)));
  }

  static void seiteIst(EbusPrintJob pj, int seite) {
    // The first JLabel found in the preview frame is the page label.
    JLabel label = EbusBedienung.finden(pj.frame, JLabel.class, null);
    EbusBedienung.warten(() -> label.getText().equals("Seite " + seite));
  }

  static void zoom(EbusPrintJob pj, String wert) {
    JComboBox zoom = EbusBedienung.finden(pj.frame, JComboBox.class, null);
    EbusBedienung.edt(() -> zoom.setSelectedItem(wert));
    for (int i = 0; i < 3; i++) EbusBedienung.edt(() -> { });   // Groesse neu, dann das Layout
    // The view has settled once its height equals its preferred height.
    EbusBedienung.warten(() -> pj.scrollPane.getViewport().getView().getHeight() == pj.scrollPane.getViewport().getView().getPreferredSize().height);
  }

  /** F2, das Wort eingeben, "Suchen" (bzw. "Weitersuchen") klicken; liefert den Suchdialog. */
  static JDialog suchen(EbusPrintJob pj, String wort) {
    taste(pj, KeyEvent.VK_F2, 0);
    JDialog d = EbusBedienung.dialog("Suchen nach");
    JTextField feld = EbusBedienung.finden(d, JTextField.class, null);
    // Text is set only once the field has focus.
    EbusBedienung.warten(feld::isFocusOwner);   // erst dann tippt ein Benutzer
    EbusBedienung.edt(() -> feld.setText(wort));
    JButton knopf = EbusBedienung.finden(d, JButton.class, "Suchen");
    // After a hit the button is labelled "Weitersuchen", so either label is accepted.
    EbusBedienung.klicken(knopf != null ? knopf : EbusBedienung.finden(d, JButton.class, "Weitersuchen"));
    return d;
  }

  void schliessen(EbusPrintJob pj) throws Exception {
    taste(pj, KeyEvent.VK_ESCAPE, 0);
    druck.join(15000);
    // The print thread must end within 15 seconds of Esc.
    assertFalse("__printcmd 1 wartet, bis die Vorschau zu ist", druck.isAlive());
    assertFalse(m.preview_laeuft);
  }

  static int[] farben(Container c) {
    int[] n = new int[2];   // rot, dunkel
    EbusBedienung.edt(() -> {
      BufferedImage bild = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
      c.paint(bild.getGraphics());
      for (int y = 0; y < bild.getHeight(); y++)
        for (int x = 0; x < bild.getWidth(); x++) {
          int rgb = bild.getRGB(x, y) & 0xffffff;
          // Counts pixels of exactly 0xc80000 (the red rectangle) and pixels whose three channels
          // are all below 80 (text).
          if (rgb == 0xc80000) n[0]++;
          if ((rgb >> 16) < 80 && ((rgb >> 8) & 0xff) < 80 && (rgb & 0xff) < 80) n[1]++;
        }
    });
    return n;
  }

  @Test
  public void druckauftragZeigtSeitenSuchtBlaettertUndZoomt() throws Exception {
    EbusPrintJob pj = drucken(p -> seiten(p, 3, "", "Zebra"), true);
    seiteIst(pj, 1);
    // Allows 2 pixels of rounding for three stacked pages.
    EbusBedienung.warten(() -> pj.scrollPane.getViewport().getView().getHeight() >= 3 * (int)pj.seitenHoehe - 2);   // alle Seiten gelesen und angeordnet
    int[] n = farben(pj.scrollPane.getViewport());
    assertTrue("Rechteck gezeichnet", n[0] > 100);
    assertTrue("Zeilen gezeichnet", n[1] > 100);

    // Lower-case "zebra" finds "Zebra" on page 2, so the search ignores case.
    JDialog d = suchen(pj, "zebra");
    EbusBedienung.warten(() -> EbusBedienung.finden(d, JButton.class, "Weitersuchen") != null);
    seiteIst(pj, 2);
    suchen(pj, "Nilpferd");
    JDialog meldung = EbusBedienung.dialog("'Nilpferd' nicht gefunden");
    // The not-found message is closed before the search dialog is cancelled.
    EbusBedienung.klicken(EbusBedienung.finden(meldung, JButton.class, null));
    EbusBedienung.klicken(EbusBedienung.finden(d, JButton.class, "Abbrechen"));

    taste(pj, KeyEvent.VK_HOME, 0);
    seiteIst(pj, 1);
    taste(pj, KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_DOWN_MASK);
    seiteIst(pj, 2);
    int hoehe = pj.scrollPane.getViewport().getView().getPreferredSize().height;
    zoom(pj, "200%");
    EbusBedienung.warten(() -> Math.abs(pj.scrollPane.getViewport().getView().getPreferredSize().height - 2 * hoehe) <= 2);
    seiteIst(pj, 1);   // dieselbe Stelle liegt jetzt auf Seite 1
    schliessen(pj);
  }

  @Test
  public void exportSchreibtJedeSeiteAlsPng() throws Exception {
    File bild = new File(tmp.getRoot(), "liste.png");
    // With lprint_to_image set, the pages are written as liste_1.png to liste_3.png next to the
    // given name and nothing more.
    drucken(p -> { p.lprint_to_image = bild.getPath(); seiten(p, 3); }, false);
    assertTrue(new File(tmp.getRoot(), "liste_3.png").exists());
    assertFalse(new File(tmp.getRoot(), "liste_4.png").exists());
    BufferedImage seite1 = ImageIO.read(new File(tmp.getRoot(), "liste_1.png"));
    int oben = 0, unten = 0;
    for (int y = 0; y < seite1.getHeight(); y++)
      for (int x = 0; x < seite1.getWidth(); x++)
        if ((seite1.getRGB(x, y) & 0xff) < 80 && ((seite1.getRGB(x, y) >> 16) & 0xff) < 80) {
          if (y < seite1.getHeight() / 3) oben++; else if (y > seite1.getHeight() / 2) unten++;
        }
    assertTrue("die 20 Zeilen im oberen Drittel", oben > 200);
    // Twenty lines fill less than the top third of the first page, so the lower half must be free
    // of dark pixels.
    assertEquals("in der unteren Haelfte nichts", 0, unten);
  }

  @Test
  public void druckInDieRecorderdatei() throws Exception {
    File datei = new File(tmp.getRoot(), "recorder.prn");
    // Recording to the file is on and automatic recording is off; the file is read as UTF-16BE.
    m.autorecorder_fl = 0;
    m.recorder_fl = 1;
    m.eb_lp_recorder_file = datei.getPath();
    drucken(p -> seiten(p, 1, "Zebra"), false);
    drucken(p -> seiten(p, 1), false);
    String inhalt = new String(Files.readAllBytes(datei.toPath()), "UTF-16BE");
    // split with -1 keeps trailing empty parts, so the number of "###Document" markers is the
    // number of parts minus one.
    assertEquals("zwei Dokumente", 2, inhalt.split("###Document", -1).length - 1);
    assertTrue(inhalt.contains("0;S;0;Seite 1 Zeile 5 Zebra\n"));
  }

  @Test
  public void styledTextOhneZeilenumbruchErscheintInDerVorschau() throws Exception {
    String text = "Zebra im Fliesstext";
    // The count field before the text is the text's length, which this line computes from the
    // string.
    EbusPrintJob pj = drucken(p -> p.add(1, "y;0;10;1;12;40;1;" + text.length() + ";" + text), true);
    BufferedImage bild = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    EbusBedienung.edt(() -> pj.scrollPane.getViewport().paint(bild.getGraphics()));
    int zeile = pj.preview_pixel_pro_zeile, dunkel = 0;
    for (int y = 0; y < bild.getHeight(); y++)
      for (int x = 0; x < bild.getWidth(); x++)
        if ((bild.getRGB(x, y) & 0xff) < 80) {
          // Rows are derived from preview_pixel_pro_zeile; with 16 pixels per line, for example,
          // dark pixels may appear only at y 144 to 191.
          assertTrue("nur in den Zeilen 10 bis 12", y >= 9 * zeile && y < 12 * zeile);
          dunkel++;
        }
    assertTrue(dunkel > 50);
    schliessen(pj);
  }

  @Test
  public void blaetternBleibtInDenSeiten() throws Exception {
    EbusPrintJob pj = drucken(p -> seiten(p, 3), true);
    zoom(pj, "400%");   // eine Seite ist hoeher als das Fenster
    // At 400% one page is seitenHoehe * 4 pixels high.
    int seite = (int)(pj.seitenHoehe * 4);
    EbusBedienung.warten(() -> pj.scrollPane.getViewport().getViewSize().height >= 3 * seite - 2);
    taste(pj, KeyEvent.VK_END, 0);
    seiteIst(pj, 3);
    taste(pj, KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_DOWN_MASK);
    // Ctrl+PageDown on the last page stops at the bottom, at view y = 3 * page height minus the
    // viewport height.
    EbusBedienung.warten(() -> Math.abs(3 * seite - pj.scrollPane.getViewport().getHeight() - pj.scrollPane.getViewport().getViewPosition().y) <= 2);   // nicht hinter die letzte Seite
    taste(pj, KeyEvent.VK_PAGE_UP, InputEvent.CTRL_DOWN_MASK);
    seiteIst(pj, 2);
    // Ctrl+PageUp jumps to the top of the previous page, which is y = one page height.
    EbusBedienung.warten(() -> Math.abs(seite - pj.scrollPane.getViewport().getViewPosition().y) <= 1);   // an den Anfang der vorigen Seite
    taste(pj, KeyEvent.VK_PAGE_UP, InputEvent.CTRL_DOWN_MASK);
    taste(pj, KeyEvent.VK_PAGE_UP, InputEvent.CTRL_DOWN_MASK);
    seiteIst(pj, 1);
    EbusBedienung.warten(() -> pj.scrollPane.getViewport().getViewPosition().y == 0);
    schliessen(pj);
  }

  @Test
  public void sucheBeginntAufDerGezeigtenSeiteUndSuchtWeiter() throws Exception {
    // "Zebra" is on pages 1, 2 and 4; at 50% pages 2 and 3 are visible together.
    EbusPrintJob pj = drucken(p -> seiten(p, 6, "Zebra", "Zebra", "", "Zebra"), true);
    zoom(pj, "50%");
    taste(pj, KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_DOWN_MASK);
    seiteIst(pj, 2);   // Seite 3 ist darunter auch zu sehen
    JDialog d = suchen(pj, "zebra");
    EbusBedienung.warten(() -> EbusBedienung.finden(d, JButton.class, "Weitersuchen") != null);
    // The search starts on the shown page 2, not on page 1.
    seiteIst(pj, 2);
    // The status label is the second child of the dialog's first panel; it is empty once the
    // search is done.
    JLabel status = (JLabel)((Container)d.getContentPane().getComponent(0)).getComponent(1);
    EbusBedienung.warten(() -> status.getText().isEmpty());   // die Suche ist fertig
    EbusBedienung.klicken(EbusBedienung.finden(d, JButton.class, "Weitersuchen"));
    // Weitersuchen skips page 3, which has no match, and lands on page 4.
    seiteIst(pj, 4);
    EbusBedienung.klicken(EbusBedienung.finden(d, JButton.class, "Abbrechen"));
    schliessen(pj);
  }

  static String zuordnung(int zeile, String vorlage, char marke, String feld, int laenge, int nks, String art) {
    // Builds one fixed-width mapping record: line, 0-based marker column, file (empty for PAGE),
    // field, length, decimals, type and a constant tail. For example, zeile 4 with marker '&' in d
    // gives "04003KUNDEN  ORT" followed by padding.
    return String.format("%02d%03d%-8s%-20s%03d%02d%-2s%02d%-32s%6s%s", zeile, vorlage.indexOf(marke), feld.equals("PAGE") ? "" : "KUNDEN",
        feld, laenge, nks, art, 0, "", "", "               00000000N");
  }

  @Test
  public void extReportDruckt() throws Exception {
    File daten = tmp.newFile("kunden.txt"), rep = tmp.newFile("kunden.rep");
    // The first line defines the fields and the second the index key ORT+NAME; the records follow
    // in ISO-8859-1.
    Files.write(daten.toPath(), "ORT,A,10;NAME,A,12;BETRAG,N,8,2\nORT+NAME\nHamburg;Dorn;3\nBerlin;Bauer;7.25\nHamburg;Claus;100\nBerlin;Adler;12.5\n".getBytes("ISO-8859-1"));
    m.indexFiles.add(new EbusIndexFile(m, "KUNDEN", daten.getPath()));
    String k = "1Kundenliste                  Seite $$#", d = "2  &&&&&&&&&&  ????????????  $$$#.##";
    String w = "3  Summe Ort                   $$$#.##", e = "4  Gesamt                      $$$#.##";
    // The file is written with '&' where d has '?', while zuordnung still uses the '?' positions
    // to find the NAME column.
    Files.write(rep.toPath(), String.join("\n", "EREP8;60;80;1;60;0;25;80", "0", k, "0", d.replace('?', '&'), "0", w, "0", e, "6",
        zuordnung(2, k, '$', "PAGE", 3, 0, "  "), zuordnung(4, d, '&', "ORT", 10, 0, "DJ"), zuordnung(4, d, '?', "NAME", 12, 0, "D "),
        zuordnung(4, d, '$', "BETRAG", 6, 2, "D "), zuordnung(6, w, '$', "BETRAG", 6, 2, "Z "), zuordnung(8, e, '$', "BETRAG", 6, 2, "S "), "")
        .getBytes("ISO-8859-1"));

    // The report is expected to run through and return 0.
    assertEquals(0, new EbusExtReport(0, new String[] { "" }, new String[] { "" }, m, 0, rep.getPath(), "kunden", 0, 1, -1).start());
    TreeMap<Integer, String> teile = new TreeMap<>(), zeilen = new TreeMap<>();   // Zeile*1000+Spalte -> Text, aus den Druckbefehlen
    int stelle = 0;
    for (Object o : m.ebusPrintJob.druckzeilen) {
      String[] t = ((String)o).split(";", 4);
      if (t.length < 4) continue;
      // A "c" command sets the current position as row * 1000 + column; for example row 4, column
      // 3 gives 4003.
      if (t[1].equals("c")) stelle = (int)Double.parseDouble(t[2]) * 1000 + (int)Double.parseDouble(t[3]);
      // Non-blank text from "S" commands is stored at the current position, with the runtime's
      // decimal sign turned into '.'.
      if (t[1].equals("S") && !t[3].trim().isEmpty()) teile.put(stelle, t[3].trim().replace(m.dezimal_punkt, '.'));
    }
    // The TreeMap orders pieces by column within each row, and those with the same row are joined
    // by spaces.
    teile.forEach((st, t) -> zeilen.merge(st / 1000, t, (a, z) -> a + " " + z));
    // Records come sorted by ORT and NAME, with a total per town and a grand total: 7.25 + 12.50 =
    // 19.75, 100 + 3 = 103, and 19.75 + 103 = 122.75.
    assertEquals("[Kundenliste Seite 1, Berlin Adler 12.50, Berlin Bauer 7.25, Summe Ort 19.75, Hamburg Claus 100.00, "
        + "Hamburg Dorn 3.00, Summe Ort 103.00, Gesamt 122.75]", zeilen.values().toString());
    // The empty filler prints the job that the report has already filled, since the job is open
    // and __printcmd(0) is skipped.
    EbusPrintJob pj = drucken(p -> { }, true);
    seiteIst(pj, 1);
    assertTrue(farben(pj.scrollPane.getViewport())[1] > 100);
    schliessen(pj);
  }
}
