import java.io.Serializable;

/**
 * Ein Rahmen einer Maske fuer den Client (in EbusMaskAdd), wie EbusMask.addBox(spec, titel, varNr).
 */
public class EbusBoxData implements Serializable {
  public String spec;
  public String titel;
  public int varNr;

  /**
   * Values are stored as given, without any check.
   */
  public EbusBoxData(String spec, String titel, int varNr) {
    this.spec = spec;
    this.titel = titel;
    this.varNr = varNr;
  }
}
