/*
 * Carries one display value for a field, identified by program, mask and field number. It converts
 * to and from a string of tokens separated by char 2. Depending on its type the value is written
 * with 4, 5 or 6 separators, and the parsing constructor uses the same separator count to choose
 * String, Double or EbusObject.
 */
import java.io.Serializable;

public class EbusDisplayField implements Serializable{
  public int uprognr, masknr, feldnr;
  public Object object;
  
  public EbusDisplayField (int uprognr, int masknr, int feldnr, Object object){
    this.uprognr      = uprognr;
    this.masknr       = masknr;
    this.feldnr       = feldnr;
    this.object       = object;
  }
  
  /**
   * Token 1 holds the record tag, so parsing starts at token 2. Example: a Double record
   * "3,u,m,f,d," has five separators and is read back as a Double.
   */
  public EbusDisplayField (Ebus ebus, String s){
    String trenn = Character.toString((char)2);
    uprognr  = ebus.__atoi(EbusStatic.substr(s, trenn, 2));
    masknr   = ebus.__atoi(EbusStatic.substr(s, trenn, 3));
    feldnr   = ebus.__atoi(EbusStatic.substr(s, trenn, 4));
    int count = EbusStatic.__instcount(s, trenn);
    if (count>5)  object   = new EbusObject(EbusStatic.substr(s, trenn, 5), EbusStatic.substr(s, trenn, 6));
    else if (count>4)  object   = new Double(EbusStatic.substr(s, trenn, 5));
    else  object   = EbusStatic.substr(s, trenn, 5);
  }
  
  public String getString() {
    String trenn = Character.toString((char)2);
    String str = "3"+trenn+uprognr+trenn+masknr+trenn+feldnr+trenn;
    
    String ret = "";
    if(object instanceof Double) {
      Double dbl = (Double)object;
      ret = str+dbl.doubleValue()+trenn;        
     }
    else if(object instanceof EbusObject) {
      EbusObject eo = (EbusObject)object;
      ret = str+eo.bezeichnung+trenn+eo.variable+trenn;        
     }
    else ret = str+(String)object;
    
    return ret;
  }
  
}
