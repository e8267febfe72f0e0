/**
 * Ein Farbpaar der Laufzeitumgebung (Ebus.ebusColor): Indizes in Ebus.color fuer
 * Vordergrund (v) und Hintergrund (h).
 */
public class EbusColor {
  public int v, h;

  /**
   * Indices are stored as given; nothing here checks them against Ebus.color.
   */
  public EbusColor(int v, int h) {
    this.v = v;
    this.h = h;
  }
}
