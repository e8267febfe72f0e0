/**
 * Ein Schluessel einer Indexdatei: seine Felder und der daraus gebildete
 * Schluessel als Bytes, die vorzeichenlos verglichen die Satzfolge ergeben.
 */
public class EbusIndexKey {
  public byte[] key = new byte[0];
  public int laenge = 0;
  private EbusIndexFile datei;
  private int[] felder;

  public EbusIndexKey(EbusIndexFile datei, int[] felder) {
    this.datei = datei;
    this.felder = felder;
  }

  /** bildet den Schluessel aus den aktuellen Feldwerten der Datei;
      mitSatznr: die Satznummer anhaengen (0 = vor allen Saetzen mit gleichen Feldwerten) */
  public void keyAufbauen(long satznr, boolean mitSatznr) {
    // Numbers and the appended record number take 8 bytes each; a text field takes its declared
    // length.
    int l = mitSatznr ? 8 : 0;
    for (int i = 0; i < felder.length; i++)
      l += datei.feldtyp[felder[i]] == 'A' ? datei.feldlaenge[felder[i]] : 8;
    byte[] b = new byte[l];
    int p = 0;
    for (int i = 0; i < felder.length; i++) {
      int f = felder[i];
      if (datei.feldtyp[f] == 'A') {   // Text, mit Blanks aufgefuellt
        String s = datei.feldwert[f];
        // Text is padded with blanks to the field length, so keys of a file always have the same
        // size. Each char is cast to byte, which keeps only its low 8 bits.
        for (int j = 0; j < datei.feldlaenge[f]; j++)
          b[p++] = (byte)(j < s.length() ? s.charAt(j) : ' ');
      }
      else {   // Zahl: IEEE-Bits so gedreht, dass die Bytefolge der Zahlenfolge entspricht
        long bits = Double.doubleToLongBits(datei.value(f));
        // Negative doubles have all bits inverted; the rest get the sign bit flipped. Unsigned
        // byte order then follows numeric order, so -1.0 < 0.0 < 1.0.
        p = setzen(b, p, bits < 0 ? ~bits : bits ^ Long.MIN_VALUE);
      }
    }
    // The record number comes last, so it only orders keys whose field values are equal.
    if (mitSatznr) setzen(b, p, satznr);
    key = b;
    laenge = l;
  }

  private int setzen(byte[] b, int p, long n) {
    // Bytes are written most significant first, which unsigned byte comparison needs.
    for (int i = 56; i >= 0; i -= 8) b[p++] = (byte)(n >> i);
    return p;
  }
}
