/*
 * Tests EbusStatic: a Blowfish round trip with a right key and a wrong key, and the helpers that
 * split, replace and trim text at separators.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** EbusStatic: Verschluesseln mit einem Schluessel und Texthelfer. */
public class EbusStaticTest {
  @Test
  public void entschluesselnGibtDenTextZurueckEinFalscherSchluesselNicht() {
    EbusMain ebus = new EbusMain();
    try {
      // The euro sign and the umlaut check that non-ASCII text survives the round trip.
      String text = "Kontostand: 1.234,56 \u20ac fuer M\u00fcller";
      String geheim = EbusStatic.encrypt(ebus, "Blowfish", "schluessel", text);
      assertNotEquals("", geheim);
      assertFalse(geheim.contains("Kontostand"));
      assertEquals(text, EbusStatic.decrypt(ebus, "Blowfish", "schluessel", geheim));
      // A key that differs only in its last character yields "" and leaves an error text that
      // names the padding failure.
      assertEquals("", EbusStatic.decrypt(ebus, "Blowfish", "schluesse1", geheim));
      assertTrue(ebus.e_errortext.contains("BadPadding"));
    }
    finally {
      ebus.mainframe.dispose();
    }
  }

  @Test
  public void textHelferZerlegenUndErsetzenAnTrennern() {
    // Fields are counted from 1, and a position past the last field gives "".
    assertEquals("b", EbusStatic.substr("a;b;c", ";", 2));
    assertEquals("", EbusStatic.substr("a;b;c", ";", 4));
    assertEquals("a;x;c", EbusStatic.replstr("a;b;c", ";", 2, "x"));
    // Missing fields are padded: setting field 4 of "a" gives "a;;;x".
    assertEquals("a;;;x", EbusStatic.replstr("a", ";", 4, "x"));
    // The count 1 limits the replacement to the first match.
    assertEquals("a--bXc", EbusStatic.replace("aXbXc", "X", "--", 1));
    // Leading blanks, the sign and leading zeros are read, and parsing stops at the first
    // non-digit, giving -42.
    assertEquals(-42, EbusStatic.__atoi(null, " -0042 Stueck"));
    // Mode 0 strips only the leading blanks, while __loeblank strips only the trailing ones.
    assertEquals("ab  ", EbusStatic.__noblank(0, "  ab  "));
    assertEquals("  ab", EbusStatic.__loeblank("  ab  "));
  }
}
