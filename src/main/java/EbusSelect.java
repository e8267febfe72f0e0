import java.util.Vector;

/**
 * Ein Select des Programms (ebusmain.selects, EbusProg.getSelect): seine Ergebniszeilen, durch die eine
 * Auswahlliste mit seltyp 2 (EbusSelecta) seitenweise blaettert. Die Felder sind 1-basiert wie die Zeilen
 * der Liste; eine Seite hat immer "seite" Zeilen, leere am Ende.
 */
public class EbusSelect {
  /**
   * Rows are looked up by 0-based index here, while the rows of the returned page are 1-based.
   */
  public Vector zeilen = new Vector(10,10);
  public int seite;            // Zeilen je Seite (die Zeilen der Liste)
  public String gewaehlt = ""; // die zuletzt gewaehlte Zeile (25)
  /**
   * Stays between 0 and the row count; it only changes through getSelect and beenden.
   */
  private int oben = 0;        // Index der obersten gezeigten Zeile

  public EbusSelect(int seite) {
    this.seite = seite;
  }

  /** modus: 0/10 die Seite erneut, 11 die erste Seite, 12 die letzte, 2/-2 die naechste/vorige Seite,
   *  1/-1 die Zeile nach/vor der Seite (in [1]), 20 die Seite ab der ersten Zeile, die mit s beginnt,
   *  25 waehlt die Zeile s der Seite. null: nichts (mehr) da. */
  public String[] getSelect(int modus, String s) {
    // Modes 0, 10 and any unknown mode match no case and only rebuild the page at the current
    // position.
    int n = zeilen.size();
    switch (modus) {
      case 1:
        // This happens when the last shown row is already the last row, so there is nothing below
        // to scroll in.
        if (oben + seite >= n) return null;
        oben++;
        // After the step, the new bottom row is index oben+seite-1. With seite 5, n 12 and oben 0,
        // oben becomes 1 and row index 5 is returned.
        return new String[] { "", (String)zeilen.elementAt(oben + seite - 1) };
      case -1:
        if (oben == 0) return null;
        oben--;
        return new String[] { "", (String)zeilen.elementAt(oben) };
      case 2:
        if (oben + seite >= n) return null;
        // This keeps the last page full. With n 12, seite 5 and oben 5: min(10, 7) gives 7, so
        // rows 7 to 11 are shown. The guard above ensures n-seite > oben >= 0 here.
        oben = Math.min(oben + seite, n - seite);
        break;
      case -2:
        if (oben == 0) return null;
        oben = Math.max(0, oben - seite);
        break;
      case 11: oben = 0; break;
      // With fewer rows than a page this stays 0, and the page is padded with empty rows.
      case 12: oben = Math.max(0, n - seite); break;
      case 20:
        int i = 0;
        while (i < n && !((String)zeilen.elementAt(i)).toUpperCase().startsWith(s.toUpperCase())) i++;
        // When no row matches, the caller gets null and the position is left unchanged.
        if (i == n) return null;
        oben = i;
        break;
      case 25:
        // s is a row number on the page, counted from 1. With oben 7 and s "2", z is 8.
        int z = oben + EbusStatic.__atoi(null, s) - 1;
        if (z < 0 || z >= n) return null;
        gewaehlt = (String)zeilen.elementAt(z);
        return new String[] { "", gewaehlt };
    }
    // Element 0 is always empty. Elements 1 to seite hold the page, with "" past the last row.
    String[] a = new String[seite + 1];
    for (int k = 1; k <= seite; k++) a[k] = oben + k - 1 < n ? (String)zeilen.elementAt(oben + k - 1) : "";
    a[0] = "";
    return a;
  }

  /**
   * Only the rows and the position are reset; seite and gewaehlt are kept.
   */
  public void beenden() {
    zeilen.removeAllElements();
    oben = 0;
  }
}
