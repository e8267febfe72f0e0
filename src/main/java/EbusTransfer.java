/*
 * Carries a field number, a transfer code, a number and a text, and turns them into one string and
 * back, with the character of code 2 between the parts.
 */
import java.io.Serializable;

public class EbusTransfer implements Serializable{
  public int feldnr, eb_trans;
  public double eb_ndata;
  public String eb_adata;

  public EbusTransfer (int feldnr, int eb_trans, double eb_ndata, String eb_adata){
    this.feldnr   = feldnr;
    this.eb_trans = eb_trans;
    this.eb_ndata = eb_ndata;
    this.eb_adata = eb_adata;
  }

  /**
   * Reads parts 2 to 5, the order in which getString writes them after its leading 6.
   */
  public EbusTransfer (Ebus ebus, String s){
    String trenn = Character.toString((char)2);
    feldnr   = ebus.__atoi(EbusStatic.substr(s, trenn, 2));
    eb_trans = ebus.__atoi(EbusStatic.substr(s, trenn, 3));
    eb_ndata = ebus.__atod(EbusStatic.substr(s, trenn, 4));
    eb_adata = EbusStatic.substr(s, trenn, 5);
  }

  public String getString() {
    String trenn = Character.toString((char)2);
    return("6"+trenn+feldnr+trenn+eb_trans+trenn+eb_ndata+trenn+eb_adata);
  }
}
