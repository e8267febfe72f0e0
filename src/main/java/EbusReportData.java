/**
 * Gepufferter Ausgabebefehl einer Reportzeile: Text, Breite in Spalten,
 * zentriert oder im Blocksatz (EbusPrintJob.out).
 */
public class EbusReportData {
  public String s;
  public int maxlen;
  /**
   * zentriert and blocksatz are separate flags; nothing here stops both from being true.
   */
  public boolean zentriert;
  public boolean blocksatz;

  public EbusReportData(String s, int maxlen, boolean zentriert, boolean blocksatz) {
    this.s = s;
    this.maxlen = maxlen;
    this.zentriert = zentriert;
    this.blocksatz = blocksatz;
  }
}
