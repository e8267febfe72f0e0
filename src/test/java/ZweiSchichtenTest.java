/*
 * Runs the configuration in two tiers inside one process. A client EbusMain connects on its own
 * thread to the server from EbusServer.starten, and Ebusconfig_2T on the server shows its mask on
 * the client. Tests drive that mask as in a single-tier run. They then join the client thread,
 * which must end within 15 seconds of saving or cancelling, and check the client's fields and ini
 * file. The last test logs on by hand and feeds a macro reply straight to the client.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Ebusconfig_2T laeuft beim Server-Stand-in und zeigt seinen Dialog auf dem Client (EbusMain -client). */
public class ZweiSchichtenTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusBedienung b;
  File ini;
  /**
   * Runs clientStarten; tests join it to know the session is over.
   */
  Thread client;

  // wie EbusMain.main mit -client: die Laufzeit meldet sich beim Server an und zeigt dessen Konfigurationsmaske
  void starten(String einstellungen) throws Exception {
    ini = new File(tmp.getRoot(), "ebus.ini");
    // einstellungen follows verbatim, so each setting must end with a newline.
    Files.write(ini.toPath(), ("[Ebus]\nLOGFILE=" + new File(tmp.getRoot(), "ebus.log") + "\n" + einstellungen).getBytes("UTF-8"));
    System.setProperty("ebus.ini", ini.getPath());
    b = new EbusBedienung();
    // The client runtime is created while ebus.ini still names the client's file; the property
    // changes only afterwards.
    b.ebus = new EbusMain();
    System.setProperty("ebus.ini", new File(tmp.getRoot(), "server.ini").getPath());   // die Laufzeit auf dem Server hat eine andere ini-Datei
    client = new Thread(() -> b.ebus.clientStarten(EbusServer.starten()));
    client.start();
  }

  @After
  public void beenden() {
    if (b != null) b.beenden();
  }

  String text(int maske, int feld) {
    return ((JTextComponent)b.feld(maske, feld)).getText().trim();
  }

  String iniText() throws Exception {
    return new String(Files.readAllBytes(ini.toPath()), "UTF-8");
  }

  void ok(String meldung) {
    EbusBedienung.klicken(EbusBedienung.finden(EbusBedienung.dialog(meldung), EbusButton.class, null));
  }

  @Test
  public void dialogDesServersAufDemClientFarbePruefungUndSpeichern() throws Exception {
    starten("MARK_BACKGROUNDCOLOR=10;20;30\n");
    assertEquals("Programm-Konfiguration", ((JDialog)b.maske(1).window).getTitle());
    b.reiter("Farben");
    EbusMask m = b.maske(15);
    // MARK_BACKGROUNDCOLOR=10;20;30 must arrive on the client as 0x0a141e.
    EbusBedienung.warten(() -> b.farbe(15, 3, 54) == 0x0a141e);
    b.eingeben(15, 1, "300");
    ok("Größter zulässiger Wert ist 255.");
    EbusBedienung.warten(() -> m.leerlauf() && m.aktuelles_feld == 1);

    EbusBedienung.klicken(b.feld(15, 38));
    JDialog d = EbusBedienung.dialog("OK");
    // The colour chooser must belong to the client's main frame.
    assertSame(b.ebus.mainframe, d.getOwner());
    EbusBedienung.edt(() -> EbusBedienung.finden(d, JColorChooser.class, null).setColor(new Color(1, 2, 3)));
    EbusBedienung.klicken(EbusBedienung.finden(d, javax.swing.JButton.class, "OK"));
    EbusBedienung.warten(() -> text(15, 4).equals("1") && text(15, 5).equals("2") && text(15, 6).equals("3"));

    // Saving must end the thread, and the picked (1, 2, 3) must reach the client's
    // hilite_background and HILITE_BACKGROUNDCOLOR in its ini.
    EbusBedienung.klicken(b.feld(1, 1));
    client.join(15000);
    assertFalse(client.isAlive());
    assertEquals(new Color(1, 2, 3), b.ebus.hilite_background);
    assertTrue(iniText().contains("HILITE_BACKGROUNDCOLOR=1;2;3"));
  }

  @Test
  public void abbrechenLaesstDieEinstellungenDesClients() throws Exception {
    starten("");
    String vorher = iniText();
    // Cancelling must keep both the client's colour and its ini text.
    Color farbe = b.ebus.hilite_background;
    b.reiter("Farben");
    b.eingeben(15, 4, "1");
    // Waiting for field 5 ensures the 1 in field 4 was taken before cancel is clicked.
    EbusBedienung.warten(() -> b.maske(15).aktuelles_feld == 5);
    EbusBedienung.klicken(b.feld(1, 2));
    client.join(15000);
    assertFalse(client.isAlive());
    assertEquals(farbe, b.ebus.hilite_background);
    assertEquals(vorher, iniText());
  }

  @Test
  public void speichernSetztLookAndFeelUndSchriftImClient() throws Exception {
    starten("");
    JComponent hoehe = b.feld(5, 6);   // ein Klick wie vom Benutzer: der Fokus kommt an und die Maske betritt das Feld, waehrend die Taste unten ist
    EbusBedienung.edt(() -> EbusBedienung.maus(hoehe, MouseEvent.MOUSE_PRESSED));
    // The release follows only once the mask is on field 6.
    EbusBedienung.warten(() -> b.maske(5).aktuelles_feld == 6);
    EbusBedienung.edt(() -> EbusBedienung.maus(hoehe, MouseEvent.MOUSE_RELEASED));
    b.eingeben(5, 6, "14");
    EbusBedienung.warten(() -> b.maske(5).aktuelles_feld == 7);
    b.reiter("Look and Feel");
    // Saving must apply CDE/Motif and height 14 in the client and write both to its ini.
    EbusBedienung.edt(() -> ((JList)b.feld(20, 1)).setSelectedValue("CDE/Motif", false));
    EbusBedienung.klicken(b.feld(1, 1));
    client.join(15000);
    try {
      assertEquals("com.sun.java.swing.plaf.motif.MotifLookAndFeel", b.ebus.akt_look_and_feel);
      assertEquals(14, b.ebus.eb_fonthoehe);
      assertTrue(iniText().contains("LOOKANDFEEL=com.sun.java.swing.plaf.motif.MotifLookAndFeel\n") && iniText().contains("fontheight=14\n"));
    }
    finally {
      // Resets the look and feel even when an assertion fails, so later tests don't run under
      // Motif.
      b.ebus.__set_lookandfeel("Metal");
    }
  }

  // Was ein Macro auf dem Server zurueckgibt, kommt gezippt an und wird im Client angewandt
  @Test
  public void macroErgebnisWirdImClientAngewandt() throws Exception {
    b = new EbusBedienung();
    EbusMain c = b.ebus = new EbusMain();
    EbusIServer server = EbusServer.starten();
    // Makes c a client of server and logs it on with a stub of itself; i1 of the reply is its user
    // number.
    c.ist_client = true;
    c.programmobject = server;
    c.user_nr = server.logon((EbusIClient)EbusStub.erzeugen(EbusIClient.class, c), 0, "", "", "", "").i1;
    int h = c.maske("prog", 7, 1, 0, 0, 3, 20, 0, 0, "Maske", 0, 5, 0, 0, 0, 0, false, 0, 0, 0, 0, null, -1, 0, 0.0, 0.0, 0, null, null, null);
    Vector felder = new Vector();
    for (int i = 1; i <= 2; i++) felder.add(new EbusMaskAddField('A', i, 1, 1.0, 10, 10, "J  NN", "", "F" + i, "", "", "", "", 0, 0, 0, 0, i, -1, -1));
    // Adds fields F1 and F2 to mask 7, zipped as a server would send them.
    c.maskeAdd(EbusStatic.zipObject(c, new EbusMaskAdd(h, felder, new Vector(), new Vector(), null, 0, 0)));
    b.maske(7);

    EbusMacroRetcode r = new EbusMacroRetcode();
    // Sets field 1 to "Wert" and disables field 2; the two client variables must become
    // eb_hilitemode 5 and eb_push_name "EBUS_TYPE_02".
    r.display = new Vector(Arrays.asList(new EbusDisplayField(0, 7, 1, "Wert"), new EbusEnableField(0, 7, 0, 2),
                                         new EbusClientVar(8, 5), new EbusClientVar(1, "EBUS_TYPE_02")));
    r.onKey = new EbusOnKey[c.onKeySize];
    // Every slot is 0 except slot 23, which must read back as macro 93.
    for (int i = 0; i < r.onKey.length; i++) r.onKey[i] = new EbusOnKey(i, i == 23 ? 93 : 0, "");
    r.onKey_unterprogNr = 0;
    // The 255, 0, 0 in this entry must colour field 2 as 0xff0000.
    r.sonstiges = new Vector(Arrays.asList(new EbusSonstiges(5, 2.0, 12.0, 1.0, 4.0, 255, 0, 0, -1, 0)));
    // The reply goes in serialized, as the server would return it.
    c.verarbeite_macroretcode_cl(r.getBytes(c));

    EbusBedienung.warten(() -> text(7, 1).equals("Wert") && !b.feld(7, 2).isEnabled());
    assertEquals(5, c.eb_hilitemode);
    assertEquals("EBUS_TYPE_02", c.eb_push_name);
    assertEquals(93, c.__get_onKeyMacro(23, 0));
    EbusBedienung.warten(() -> b.farbe(7, 2, 13) == 0xff0000);
  }
}
