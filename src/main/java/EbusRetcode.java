/*
 * A serializable pair of an integer and a text.
 */
import java.io.Serializable;

public class EbusRetcode implements Serializable{
  public int i1;
  public String str;
}
