import java.io.FileWriter;
import java.io.Writer;
import java.util.Hashtable;

/**
 * Dateizugriffe der Laufzeitumgebung: sequentielle Ausgabekanaele.
 */
public class EbusFile {
  private Hashtable kanaele = new Hashtable();

  public int openOutput(int kanal, String dateiname, Ebus ebus, boolean anhaengen) {
    try {
      kanaele.put(Integer.valueOf(kanal), new FileWriter(dateiname, anhaengen));
      return 0;
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }
  }

  public int outputAlpha(int art, Object owner, int kanal, String format, int zeilen, String text, String fuell, Ebus ebus, int laenge) {
    Writer w = (Writer)kanaele.get(Integer.valueOf(kanal));
    if (w == null) return -1;
    try {
      w.write(text);
      for (int i = 0; i < zeilen; i++) w.write(System.lineSeparator());
      return 0;
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }
  }

  public int closeOutput(int kanal, Ebus ebus) {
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
}
