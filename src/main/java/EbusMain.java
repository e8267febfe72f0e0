import java.util.Vector;

/**
 * Das Hauptprogramm der Laufzeitumgebung.
 */
public class EbusMain extends Ebus {
  public Ebus ebus;
  public Vector unterprogramme = new Vector(10,10);
  public Vector selects = new Vector(10,10);
  public Vector v2 = new Vector(10,10);
  public Vector v5 = new Vector(10,10);
  public String[] eb_prtab = new String[256];
  public EbusFile ebusFile = new EbusFile();
  public Object status_Zeile = null;

  public EbusMain() {
    ebus = this;
    programmobject = this;
    for (int i = 0; i < eb_prtab.length; i++) eb_prtab[i] = "";
    createMainframe("Ebus");
  }

  public static void main(String[] args) {
    EbusMain ebusmain = new EbusMain();
    ebusmain.startKonfigurationsMaske();
  }

  public Vector getv2() {
    return v2;
  }

  public void clearv2() {
    v2.removeAllElements();
  }

  public Vector getv5() {
    return v5;
  }

  public void clearv5() {
    v5.removeAllElements();
  }
}
