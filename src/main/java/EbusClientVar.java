/*
 * Holds a numbered variable whose value is an Integer or a String. getString and the (Ebus,
 * String) constructor convert it to and from char-2-separated text "1", number, "i" or "s", value.
 */
import java.io.Serializable;

public class EbusClientVar implements Serializable{
  public int varnr;
  public Object object;

  public EbusClientVar (int varnr, int wert){
    this.varnr = varnr;
    this.object = Integer.valueOf(wert);
  }

  public EbusClientVar (int varnr, String wert){
    this.varnr = varnr;
    this.object = wert;
  }

  public EbusClientVar (Ebus ebus, String s){
    String trenn = Character.toString((char)2);
    varnr = ebus.__atoi(EbusStatic.substr(s, trenn, 2));
    // The constructor skips field 1. An "i" in field 3 turns field 4 into an Integer; any other
    // marker keeps field 4 as a String.
    if (EbusStatic.substr(s, trenn, 3).equals("i"))
      object = Integer.valueOf(ebus.__atoi(EbusStatic.substr(s, trenn, 4)));
    else
      object = EbusStatic.substr(s, trenn, 4);
  }

  public String getString() {
    String trenn = Character.toString((char)2);
    return("1"+trenn+varnr+trenn+(object instanceof Integer ? "i" : "s")+trenn+object);
  }
}
