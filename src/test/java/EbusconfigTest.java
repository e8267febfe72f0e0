/*
 * Drives the configuration program through EbusBedienung. Each test writes a fresh ebus.ini into a
 * temporary folder and opens the program on it. It then switches tabs, types into fields, clicks
 * and answers message dialogs, and checks field text, colours, enabled states and the ini text
 * written back. GUI checks are passed to EbusBedienung.warten as conditions, and direct Swing
 * changes go through EbusBedienung.edt.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Das Konfigurationsprogramm, wie es der Start zeigt. */
public class EbusconfigTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusBedienung b;
  File ini, log;

  EbusBedienung starten(String einstellungen) throws Exception {
    ini = new File(tmp.getRoot(), "ebus.ini");
    // The log lives in the working directory, not the temporary folder.
    log = new File("ebustest.log");
    // An earlier run's log is deleted so the Log-Datei test sees only the line it writes itself.
    log.delete();
    // einstellungen follows LOGFILE verbatim, so each setting passed in must end with a newline,
    // as "fontheight=10\n" does.
    Files.write(ini.toPath(), ("[Ebus]\nLOGFILE=" + log.getPath() + "\n" + einstellungen).getBytes("UTF-8"));
    b = EbusBedienung.konfiguration(ini);
    return b;
  }

  @After
  public void beenden() {
    if (b != null) b.beenden();
  }

  String text(int maske, int feld) {
    return ((JTextComponent)b.feld(maske, feld)).getText().trim();
  }

  void ok(String meldung) {
    EbusBedienung.klicken(EbusBedienung.finden(EbusBedienung.dialog(meldung), EbusButton.class, null));
  }

  String iniText() throws Exception {
    return new String(Files.readAllBytes(ini.toPath()), "UTF-8");
  }

  @Test
  public void startZeigtDieKonfigurationMitSechsReitern() throws Exception {
    starten("");
    EbusMask m = b.maske(1);
    assertEquals("Programm-Konfiguration", ((JDialog)m.window).getTitle());
    // The configuration's tab control is taken as the last one registered in ebus.tabcontrols.
    EbusTabControl tc = (EbusTabControl)b.ebus.tabcontrols.lastElement();
    EbusBedienung.warten(() -> tc.tabbedPane.getTabCount() == 6);
    assertEquals("Schrift/Style", tc.tabbedPane.getTitleAt(0));
    assertEquals("Log-Datei", tc.tabbedPane.getTitleAt(5));
  }

  @Test
  public void schriftAusDemDialogLandetImFeld() throws Exception {
    starten("");
    b.maske(5);
    // Field 2 of mask 5 opens the font dialog, found by its sample text; choosing "Serif" must put
    // that name into field 1.
    EbusBedienung.klicken(b.feld(5, 2));
    JDialog d = EbusBedienung.dialog("AaBbYyZz 0123456789");
    EbusBedienung.edt(() -> EbusBedienung.finden(d, JList.class, null).setSelectedValue("Serif", false));
    EbusBedienung.klicken(EbusBedienung.finden(d, javax.swing.JButton.class, "OK"));
    EbusBedienung.warten(() -> text(5, 1).equals("Serif"));
  }

  @Test
  public void musterButtonSetztDenStilUndHervorhebenOeffnetDasPopup() throws Exception {
    starten("");
    b.reiter("Controls");
    EbusBedienung.klicken(b.feld(10, 6));
    EbusBedienung.warten(() -> ((EbusRadioButton)b.feld(10, 5)).isSelected());
    EbusBedienung.klicken(b.feld(10, 40));
    EbusMask popup = b.maske(11);
    // The popup opened from field 40 has nine fields; clicking field 9 must end it.
    assertEquals(9, popup.anzahl_felder);
    EbusBedienung.klicken(b.feld(11, 1));
    EbusBedienung.warten(() -> ((EbusCheckBox)b.feld(11, 1)).isSelected());
    EbusBedienung.klicken(b.feld(11, 9));
    EbusBedienung.warten(() -> popup.maske_beendet);
  }

  @Test
  public void farbwertUeber255WirdAbgelehntUndFarbdialogFuelltDieFelder() throws Exception {
    // MARK_BACKGROUNDCOLOR=10;20;30 shows as 0x0a141e: 10 = 0x0a, 20 = 0x14, 30 = 0x1e.
    starten("MARK_BACKGROUNDCOLOR=10;20;30\n");
    b.reiter("Farben");
    EbusMask m = b.maske(15);
    EbusBedienung.warten(() -> b.farbe(15, 3, 54) == 0x0a141e);
    b.eingeben(15, 1, "300");
    ok("Größter zulässiger Wert ist 255.");
    // After the 255 message is confirmed, the mask must be idle and still on field 1.
    EbusBedienung.warten(() -> m.leerlauf() && m.aktuelles_feld == 1);
    b.eingeben(15, 1, "120");
    // 120 is accepted, the cursor moves on to field 2 and the red byte becomes 0x78, giving
    // 0x78141e.
    EbusBedienung.warten(() -> m.aktuelles_feld == 2 && b.farbe(15, 3, 54) == 0x78141e);

    // Field 38 opens the colour chooser; picking (1, 2, 3) fills fields 4, 5 and 6.
    EbusBedienung.klicken(b.feld(15, 38));
    JDialog d = EbusBedienung.dialog("OK");
    EbusBedienung.edt(() -> EbusBedienung.finden(d, JColorChooser.class, null).setColor(new java.awt.Color(1, 2, 3)));
    EbusBedienung.klicken(EbusBedienung.finden(d, javax.swing.JButton.class, "OK"));
    EbusBedienung.warten(() -> text(15, 4).equals("1") && text(15, 5).equals("2") && text(15, 6).equals("3"));
  }

  @Test
  public void flacheIconsSchaltenGraueIconsFrei() throws Exception {
    starten("");
    b.reiter("Look and Feel");
    assertTrue(((JList)b.feld(20, 1)).getModel().getSize() > 0);
    // Checking box 2 enables field 3; unchecking it disables field 3 again.
    EbusBedienung.klicken(b.feld(20, 2));
    EbusBedienung.warten(() -> ((EbusCheckBox)b.feld(20, 2)).isSelected() && b.feld(20, 3).isEnabled());
    EbusBedienung.klicken(b.feld(20, 2));
    EbusBedienung.warten(() -> !b.feld(20, 3).isEnabled());
  }

  @Test
  public void logDateiWirdGezeigtUndGeloescht() throws Exception {
    starten("");
    // The log is written after the start but before its tab opens; the tab must show the line in
    // field 3.
    Files.write(log.toPath(), "Eintrag im Log\n".getBytes("UTF-8"));
    b.reiter("Log-Datei");
    EbusBedienung.warten(() -> text(25, 3).equals("Eintrag im Log"));
    EbusBedienung.klicken(b.feld(25, 2));
    ok("Die Log-Datei wurde gelöscht.");
    assertFalse(log.exists());
  }

  @Test
  public void standardSpracheSetztAuchDasLand() throws Exception {
    starten("LOCALE=de,AT\n");
    b.reiter("Einstellungen");
    EbusComboBox sprache = (EbusComboBox)b.feld(30, 1), land = (EbusComboBox)b.feld(30, 2);
    assertEquals("--- standard ---", sprache.getItemAt(0).toString().trim());
    // LOCALE=de,AT preselects the items starting with "de " and "AT ".
    assertTrue(sprache.getSelectedItem().toString().startsWith("de ") && land.getSelectedItem().toString().startsWith("AT "));
    // Choosing the default language as a user would must reset the country to index 0 as well.
    EbusBedienung.edt(() -> { sprache.showPopup(); sprache.setSelectedIndex(0); sprache.hidePopup(); });
    EbusBedienung.warten(() -> land.getSelectedIndex() == 0);
  }

  @Test
  public void speichernBehaeltDieWerteFuerDenNaechstenStart() throws Exception {
    starten("");
    b.reiter("Farben");
    EbusBedienung.edt(() -> ((JTextComponent)b.feld(15, 1)).setText("120"));   // getippt, Speichern sofort
    // Field 1 of mask 1 saves.
    EbusBedienung.klicken(b.feld(1, 1));
    // A failed read counts as not yet saved instead of failing the test.
    EbusBedienung.warten(() -> { try { return iniText().contains("MARK_BACKGROUNDCOLOR=120;"); } catch (Exception e) { return false; } });
    b.beenden();

    b = EbusBedienung.konfiguration(ini);
    b.reiter("Farben");
    assertEquals("120", text(15, 1));
  }

  @Test
  public void feldNimmtHoechstensSeineLaenge() throws Exception {
    starten("fontheight=10\n");
    EbusMask m = b.maske(5);
    JTextComponent hoehe = (JTextComponent)b.feld(5, 6), menue = (JTextComponent)b.feld(5, 8);
    // Moves the mask straight onto field 6 and waits until it is idle there before editing.
    m.feld_ansprung(6, false, false, 6, 1, 1, null, null, -1, -1, 0);
    EbusBedienung.warten(() -> m.leerlauf() && m.aktuelles_feld == 6);
    EbusBedienung.edt(() -> { hoehe.selectAll(); hoehe.replaceSelection("123"); });   // wie getippt: alles markiert, dann 1, 2, 3
    // Field 6 holds two characters: "123" keeps "12", and a "4" appended at the end is dropped.
    assertEquals("12", hoehe.getText());
    EbusBedienung.edt(() -> { hoehe.setCaretPosition(2); hoehe.replaceSelection("4"); });
    assertEquals("12", hoehe.getText());
    EbusBedienung.edt(() -> { menue.selectAll(); menue.replaceSelection("abcdefghijklmnopqrstuvwxyz"); });   // eingefuegt
    // Field 8 keeps the first 18 of 26 pasted letters.
    assertEquals("abcdefghijklmnopqr", menue.getText());
    EbusBedienung.klicken(b.feld(1, 1));
    // Saving writes the cut value 12, not the 10 from the start.
    EbusBedienung.warten(() -> { try { return iniText().contains("fontheight=12\n"); } catch (Exception e) { return false; } });
  }

  @Test
  public void abbrechenUndEscLassenAllesWieEsWar() throws Exception {
    starten("");
    // The ini text before any change; neither run may alter it.
    String vorher = iniText();
    b.reiter("Farben");
    b.eingeben(15, 1, "120");
    // Field 2 of mask 1 cancels; afterwards no mask may remain.
    EbusBedienung.klicken(b.feld(1, 2));
    EbusBedienung.warten(() -> b.ebus.masken.size() == 0);

    b.beenden();
    b = EbusBedienung.konfiguration(ini);
    b.reiter("Farben");
    b.eingeben(15, 1, "121");
    // The second run ends through taste(23) on mask 15 instead of the button.
    b.maske(15).taste(23);
    EbusBedienung.warten(() -> b.ebus.masken.size() == 0);
    assertEquals(vorher, iniText());
  }

  @Test
  public void neueSpracheBringtDenHinweisAufDenNeustart() throws Exception {
    starten("");
    b.reiter("Einstellungen");
    EbusComboBox sprache = (EbusComboBox)b.feld(30, 1), land = (EbusComboBox)b.feld(30, 2);
    EbusBedienung.edt(() -> { sprache.showPopup(); sprache.setSelectedItem(sprache.getItemAt(3)); sprache.hidePopup(); });
    EbusBedienung.edt(() -> { land.showPopup(); land.setSelectedItem(land.getItemAt(3)); land.hidePopup(); });
    EbusBedienung.klicken(b.feld(1, 1));
    ok("Die geänderten Einstellungen für Sprache und Land werden erst beim nächsten Programmstart wirksam.");
    // Items beginning "fr" and "CH" would give LOCALE=fr,CH.
    String l = sprache.getItemAt(3).toString().substring(0, 2) + "," + land.getItemAt(3).toString().substring(0, 2);
    EbusBedienung.warten(() -> { try { return iniText().contains("LOCALE=" + l); } catch (Exception e) { return false; } });
  }

  @Test
  public void ohneFreigegebeneBereicheIstDieMaskeGesperrt() throws Exception {
    // With all four EBCONFIG_ switches at 0 the program reports the mask as locked.
    starten("EBCONFIG_STYLES=0\nEBCONFIG_CONTROLS=0\nEBCONFIG_COLORS=0\nEBCONFIG_ICONS=0\n");
    ok("Die Konfigurationsmaske ist gesperrt.");
    // The pause leaves time for a window to appear; afterwards only one window and no mask may
    // exist.
    Thread.sleep(500);
    assertEquals(1, b.ebus.windows.size());
    assertEquals(0, b.ebus.masken.size());
  }
}
