/*
 * Serializable record holding the seven values of one menu entry, all set once by the constructor
 * and exposed as public fields.
 */
import java.io.Serializable;

public class EbusAddMenue implements Serializable{
  public int befehl, uprognr, typ, macronr;
  public String stufe, name, submenu;
  
  public EbusAddMenue (int befehl, int uprognr, int typ, String stufe, String name, String submenu, int macronr){
    this.befehl = befehl;
    this.uprognr = uprognr;
    this.typ = typ;
    this.stufe = stufe;
    this.name = name;
    this.submenu = submenu;
    this.macronr = macronr;
  }
  
}
