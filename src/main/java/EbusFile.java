/*
 * Serves two jobs. Numbered output channels: openOutput maps a number to a buffered ISO-8859-1
 * writer, outputAlpha writes to it and closeOutput removes and closes it; an unknown number gives
 * -1. Ini entries: every call reads the whole UTF-8 file into a line vector, suche finds the key
 * or its insertion point, and a write rewrites the entire file. The static ini methods are
 * synchronized on the class, so reads and rewrites from this JVM never interleave.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Dateizugriffe der Laufzeitumgebung: sequentielle Ausgabekanaele und die
 * Eintraege der ini-Datei ("[Abschnitt]" und "Schluessel=Wert").
 */
public class EbusFile {
  /**
   * Maps the Integer channel number to its Writer; opening a number again replaces the mapping.
   */
  private Hashtable kanaele = new Hashtable();

  // Kanal -2 ist der Zeichendrucker des Druckauftrags (EbusMain.__printcmd)
  public int openOutput(int kanal, String dateiname, Ebus ebus, boolean anhaengen) {
    try {
      // anhaengen true appends to the file and false truncates it. Failures such as an unwritable
      // path set the error text and give -1.
      kanaele.put(Integer.valueOf(kanal), new BufferedWriter(new OutputStreamWriter(new FileOutputStream(dateiname, anhaengen), "ISO-8859-1")));
      return 0;
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }
  }

  // zeilen: 0 = Text mit Zeilenende, sonst ohne (PRINT ...;)
  public int outputAlpha(int art, Object owner, int kanal, String format, int zeilen, String text, String fuell, Ebus ebus, int laenge) {
    Writer w = (Writer)kanaele.get(Integer.valueOf(kanal));
    if (w == null) return -1;
    // Text is converted only for an EbusMain whose conv_fl is 0.
    if (ebus instanceof EbusMain && ((EbusMain)ebus).conv_fl == 0) text = EbusStatic.convertString((EbusMain)ebus, text);
    try {
      w.write(text);
      // The line end is always CR LF, whatever the platform.
      if (zeilen == 0) w.write("\r\n");
      return 0;
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }
  }

  public int closeOutput(int kanal, Ebus ebus) {
    // The channel is removed before closing, so it is freed even when close fails.
    Writer w = (Writer)kanaele.remove(Integer.valueOf(kanal));
    if (w == null) return -1;
    try {
      w.close();
      return 0;
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }
  }

  /** liest den Wert von schluessel im abschnitt der ini-Datei; "" wenn nicht vorhanden (art: immer 0, die lokale Datei) */
  public static synchronized String getProfileString(Ebus ebus, String iniDatei, String abschnitt, String schluessel, int art) {
    Vector zeilen = leseIni(ebus, iniDatei);
    int i = suche(zeilen, abschnitt, schluessel);
    // A missing file yields no lines, so suche returns -1 and the result is "".
    if (i < 0) return "";
    String z = (String)zeilen.elementAt(i);
    // Everything after the first '=', trimmed: "Name = a=b" gives "a=b".
    return z.substring(z.indexOf('=') + 1).trim();
  }

  /** setzt schluessel=wert im abschnitt der ini-Datei; 0 = ok, -1 = Fehler */
  public static synchronized int writeProfileString(Ebus ebus, String iniDatei, String abschnitt, String schluessel, String wert, int art) {
    Vector zeilen = leseIni(ebus, iniDatei);
    int i = suche(zeilen, abschnitt, schluessel);
    // The whole line is replaced, so the original key spelling and spacing are lost.
    if (i >= 0) zeilen.setElementAt(schluessel + "=" + wert, i);
    else if (i == -1) {   // Abschnitt fehlt
      zeilen.add("[" + abschnitt + "]");
      zeilen.add(schluessel + "=" + wert);
    }
    else zeilen.insertElementAt(schluessel + "=" + wert, -1 - i);
    try {
      // The file is always rewritten in full, even for a new file.
      BufferedWriter w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(iniDatei), "UTF-8"));
      for (i = 0; i < zeilen.size(); i++) {
        w.write((String)zeilen.elementAt(i));
        w.newLine();
      }
      w.close();
      return 0;
    }
    catch (Exception e) {
      if (ebus != null) ebus.setErrorText(e);
      return -1;
    }
  }

  private static Vector leseIni(Ebus ebus, String iniDatei) {
    Vector zeilen = new Vector(50, 50);
    // Returning an empty vector lets writeProfileString create the file from scratch.
    if (iniDatei == null || !new File(iniDatei).exists()) return zeilen;
    try {
      BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(iniDatei), "UTF-8"));
      String z;
      while ((z = r.readLine()) != null) zeilen.add(z);
      r.close();
    }
    catch (Exception e) {
      // After a read error the lines read so far are still returned.
      if (ebus != null) ebus.setErrorText(e);
    }
    return zeilen;
  }

  // Zeilennummer des Eintrags; sonst -1-(Einfuegestelle am Ende des Abschnitts) bzw. -1 ohne Abschnitt
  private static int suche(Vector zeilen, String abschnitt, String schluessel) {
    // drin marks lines inside the wanted section. A later header with the same name, compared
    // case-insensitively, enters the section again.
    boolean drin = false;
    int ende = -1;
    for (int i = 0; i < zeilen.size(); i++) {
      String z = ((String)zeilen.elementAt(i)).trim();
      if (z.startsWith("[")) {
        drin = z.equalsIgnoreCase("[" + abschnitt + "]");
        if (drin) ende = i + 1;
      }
      else if (drin) {
        int p = z.indexOf('=');
        // Requires a non-empty key before '='; lines without '=' are skipped. Keys match
        // case-insensitively.
        if (p > 0 && z.substring(0, p).trim().equalsIgnoreCase(schluessel)) return i;
        // ende points after the header or after the section's last non-empty line, so a new key
        // lands before any trailing blank lines.
        if (z.length() > 0) ende = i + 1;
      }
    }
    // With "[A]", "x=1", "", "[B]", looking up A/y gives ende 2 and returns -3. A present section
    // makes ende at least 1, so the result is at most -2 and never clashes with -1 for "no
    // section".
    return ende < 0 ? -1 : -1 - ende;
  }
}
