import java.io.Serializable;

/**
 * Ein Text einer Maske fuer den Client (in EbusMaskAdd), wie EbusMask.add(zeile, spalte, laenge, text).
 */
public class EbusMaskAddText implements Serializable {
  public double zeile, spalte, laenge;
  public String text;

  /**
   * Same argument order as EbusMask.add(zeile, spalte, laenge, text); values are stored unchanged.
   */
  public EbusMaskAddText(double zeile, double spalte, double laenge, String text) {
    this.zeile = zeile;
    this.spalte = spalte;
    this.laenge = laenge;
    this.text = text;
  }
}
