import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * Indexdatei der Laufzeitumgebung in ihrer einfachsten Form (EbusMain.indexFiles):
 * eine Textdatei (ISO-8859-1), beim Oeffnen gelesen, nur lesend.
 * Zeile 1: die Felder "NAME,Typ,Laenge,Nachkommastellen;..." (Typ A = alpha, sonst numerisch),
 * Zeile 2: die Schluessel "FELD+FELD;...", jede weitere Zeile ein Satz "Wert;Wert;...".
 * Felder zaehlen ab 1, Schluessel ab 0. Die Lesebefehle setzen ebus.ok1: 0 = Satz gelesen, -1 = kein Satz.
 */
public class EbusIndexFile {
  public static int[] oemToAnsi_tab = new int[256];   // DOS-Zeichensatz (Cp850) -> Unicode
  static {
    // Decodes all 256 byte values at once. Without the Cp850 charset the table maps each value to
    // itself.
    byte[] b = new byte[256];
    for (int i = 0; i < 256; i++) b[i] = (byte)i;
    try {
      String s = new String(b, "Cp850");
      for (int i = 0; i < 256; i++) oemToAnsi_tab[i] = s.charAt(i);
    } catch (Exception e) {
      for (int i = 0; i < 256; i++) oemToAnsi_tab[i] = i;
    }
  }

  public String dateiname;   // Name, unter dem Programme und Reports die Datei ansprechen
  public int feldanzahl = 0;
  public String[] feldname;
  public char[] feldtyp;
  public int[] feldlaenge;
  public int[] feldnks;
  public String[] feldwert;   // der aktuelle Satz
  public int anzahl_keys = 0;
  public EbusIndexKey[] key;

  private Ebus ebus;
  private Vector saetze = new Vector(100, 100);   // String[] je Satz, Index 1..feldanzahl
  private int[][] folge;   // je Schluessel: die Saetze in Schluesselfolge
  private byte[][][] schluessel;   // je Schluessel: die Schluessel in dieser Folge
  private int aktKey = 0;
  private int aktPos = -1;   // Stelle in folge[aktKey]; -1 = vor dem ersten Satz

  public EbusIndexFile(Ebus ebus, String dateiname, String datei) {
    this.ebus = ebus;
    this.dateiname = dateiname;
    String felder = "", keys = "";
    try {
      BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(datei), "ISO-8859-1"));
      felder = r.readLine();
      keys = r.readLine();
      String z;
      while ((z = r.readLine()) != null) {
        // Empty lines are skipped and are not records.
        if (z.equals("")) continue;
        // Sized from the field header: index 0 stays unused, 1..feldanzahl hold the values.
        String[] w = new String[EbusStatic.__instcount(felder, ";") + 2];
        for (int j = 1; j < w.length; j++) w[j] = EbusStatic.substr(z, ";", j);
        saetze.add(w);
      }
      r.close();
    } catch (Exception e) {
      ebus.setErrorText(e);
    }
    // An empty file leaves both header lines null; they count as no fields and no keys.
    if (felder == null) felder = "";
    if (keys == null) keys = "";
    if (!felder.equals("")) feldanzahl = EbusStatic.__instcount(felder, ";") + 1;
    feldname = new String[feldanzahl + 1];
    feldtyp = new char[feldanzahl + 1];
    feldlaenge = new int[feldanzahl + 1];
    feldnks = new int[feldanzahl + 1];
    feldwert = new String[feldanzahl + 1];
    for (int j = 1; j <= feldanzahl; j++) {
      String f = EbusStatic.substr(felder, ";", j);
      feldname[j] = EbusStatic.substr(f, ",", 1).trim();
      // Appending "A" makes a missing type alpha; e.g. "n" gives 'N'.
      feldtyp[j] = (EbusStatic.substr(f, ",", 2) + "A").toUpperCase().charAt(0);
      feldlaenge[j] = ebus.__atoi(EbusStatic.substr(f, ",", 3));
      feldnks[j] = ebus.__atoi(EbusStatic.substr(f, ",", 4));
      feldwert[j] = "";
    }
    if (!keys.equals("")) anzahl_keys = EbusStatic.__instcount(keys, ";") + 1;
    key = new EbusIndexKey[anzahl_keys];
    folge = new int[anzahl_keys][];
    schluessel = new byte[anzahl_keys][][];
    for (int k = 0; k < anzahl_keys; k++) {
      String s = EbusStatic.substr(keys, ";", k + 1);
      int[] kf = new int[EbusStatic.__instcount(s, "+") + 1];
      // Unknown field names use field 1.
      for (int i = 0; i < kf.length; i++) kf[i] = feldnummer(EbusStatic.substr(s, "+", i + 1).trim());
      key[k] = new EbusIndexKey(this, kf);
      // Schluessel aller Saetze bilden und sortieren
      final byte[][] sk = new byte[saetze.size()][];
      Integer[] nr = new Integer[saetze.size()];
      for (int i = 0; i < sk.length; i++) {
        // satzHolen fills feldwert for record i before the key is built.
        satzHolen(i);
        key[k].keyAufbauen(i + 1, true);
        sk[i] = key[k].key;
        nr[i] = Integer.valueOf(i);
      }
      // Arrays.sort on objects is stable, so records with equal keys keep their file order.
      Arrays.sort(nr, new Comparator() {
        public int compare(Object a, Object b) {
          return vergleich(sk[((Integer)a).intValue()], sk[((Integer)b).intValue()], Integer.MAX_VALUE);
        }
      });
      folge[k] = new int[nr.length];
      schluessel[k] = new byte[nr.length][];
      for (int i = 0; i < nr.length; i++) {
        folge[k][i] = nr[i].intValue();
        schluessel[k][i] = sk[folge[k][i]];
      }
    }
    // Cleared after sorting, so the first read starts from empty field values.
    for (int j = 1; j <= feldanzahl; j++) feldwert[j] = "";
  }

  /** numerischer Wert des Feldes j im aktuellen Satz */
  public double value(int j) {
    return ebus.__atod(feldwert[j].trim());
  }

  /** liest nach Schluessel keyNr den Satz, dessen Schluessel gleich (modus 0) bzw. mindestens
      (modus 1) der aus den Feldwerten gebildete ist; laden 0 = nur positionieren.
      sperre: Satzsperre, die eine Textdatei nicht kennt */
  public void read(int modus, int sperre, int keyNr, int laden) {
    EbusIndexKey k = key[keyNr];
    k.keyAufbauen(0L, true);
    byte[] such = k.key;
    // Linear scan to the first key not below the search key.
    int p = 0;
    while (p < folge[keyNr].length && vergleich(schluessel[keyNr][p], such, Integer.MAX_VALUE) < 0) p++;
    aktKey = keyNr;
    // Set even when nothing is found, so readNext and readPrevious continue from this point.
    aktPos = p;
    // In modus 0 equality covers only the first k.laenge - 8 bytes.
    if (p >= folge[keyNr].length || (modus == 0 && vergleich(schluessel[keyNr][p], such, k.laenge - 8) != 0)) {
      ebus.ok1 = -1;
      return;
    }
    gelesen(p, laden != 0);
  }

  /** liest den naechsten Satz nach Schluessel keyNr */
  public void readNext(boolean laden, int sperre, int keyNr) {
    positionieren(keyNr);
    if (aktPos + 1 >= folge[keyNr].length) {
      // Past the end stays past the end, so readPrevious then returns the last record.
      aktPos = folge[keyNr].length;
      ebus.ok1 = -1;
      return;
    }
    gelesen(aktPos + 1, laden);
  }

  /** liest den vorigen Satz nach Schluessel keyNr */
  public void readPrevious(int sperre, int keyNr) {
    positionieren(keyNr);
    if (aktPos <= 0) {
      // Before the first record stays -1, so readNext then returns the first record.
      aktPos = -1;
      ebus.ok1 = -1;
      return;
    }
    // readPrevious always loads the record; readNext loads it only when laden is set.
    gelesen(aktPos - 1, true);
  }

  private void gelesen(int p, boolean laden) {
    aktPos = p;
    // Without loading, only the position moves and feldwert keeps the previous record.
    if (laden) satzHolen(folge[aktKey][p]);
    ebus.ok1 = 0;
  }

  // die Stelle des aktuellen Satzes in der Folge eines anderen Schluessels
  private void positionieren(int keyNr) {
    if (keyNr == aktKey) return;
    if (aktPos >= 0 && aktPos < folge[aktKey].length) {
      int satz = folge[aktKey][aktPos];
      // Each record appears once per order, so exactly one match sets aktPos.
      for (int i = 0; i < folge[keyNr].length; i++)
        if (folge[keyNr][i] == satz) aktPos = i;
    }
    else if (aktPos >= 0) aktPos = folge[keyNr].length;
    aktKey = keyNr;
  }

  private void satzHolen(int i) {
    String[] w = (String[])saetze.elementAt(i);
    for (int j = 1; j <= feldanzahl; j++) feldwert[j] = w[j];
  }

  private int feldnummer(String name) {
    for (int j = 1; j <= feldanzahl; j++)
      if (feldname[j].equals(name)) return j;
    return 1;   // unbekannt: das erste Feld
  }

  // vorzeichenloser Vergleich der ersten laenge Bytes
  static int vergleich(byte[] a, byte[] b, int laenge) {
    // Bytes compare unsigned, so 0x80 sorts after 0x7F.
    for (int i = 0; i < a.length && i < b.length && i < laenge; i++)
      if (a[i] != b[i]) return (a[i] & 0xFF) - (b[i] & 0xFF);
    // Example: a={1,2}, b={1,2,3} gives 0 for laenge 2 and -1 for Integer.MAX_VALUE, so shorter
    // keys sort first.
    if (laenge <= a.length && laenge <= b.length) return 0;
    return a.length - b.length;
  }
}
