import java.util.Vector;

public class EbusSelect {
  public Vector zeilen = new Vector(10,10);
  private int position = 0;

  public String[] getSelect(int modus, String s) {
    if (position >= zeilen.size()) return null;
    return (String[])zeilen.elementAt(position++);
  }

  public void beenden() {
    zeilen.removeAllElements();
    position = 0;
  }
}
