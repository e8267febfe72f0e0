/*
 * Serializable pair of two strings with an object slot that the constructor leaves null.
 */
import java.io.Serializable;

public class EbusObject implements Serializable{
  public String bezeichnung;
  public String variable;
  public Object object;

  public EbusObject (String bezeichnung, String variable){
    this.bezeichnung = bezeichnung;
    this.variable    = variable;
  }
}
