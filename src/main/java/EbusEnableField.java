/*
 * Serializable enable/disable record for one mask field that converts to and from a char-2
 * separated string tagged "2".
 */
import java.io.Serializable;

public class EbusEnableField implements Serializable{
  public int uprognr, masknr, kz, feldnr;
  
  public EbusEnableField (int uprognr, int masknr, int kz, int feldnr){
    this.uprognr      = uprognr;
    this.masknr       = masknr;
    this.kz           = kz;
    this.feldnr       = feldnr;
  }
  
  /**
   * Reads tokens 2 to 5 in the order getString writes them, skipping the tag in token 1.
   */
  public EbusEnableField (Ebus ebus, String s){
    String trenn = Character.toString((char)2);
    uprognr  = ebus.__atoi(EbusStatic.substr(s, trenn, 2));
    masknr   = ebus.__atoi(EbusStatic.substr(s, trenn, 3));
    kz       = ebus.__atoi(EbusStatic.substr(s, trenn, 4));
    feldnr   = ebus.__atoi(EbusStatic.substr(s, trenn, 5));
  }
  
  public String getString() {
    String trenn = Character.toString((char)2);
    return("2"+trenn+uprognr+trenn+masknr+trenn+kz+trenn+feldnr);      
  }
}
