/*
 * Serializable colour-dialog result: return code and red, green, blue.
 */
import java.io.Serializable;

public class EbusChooseColorRetcode implements Serializable{
  public int returnCode, red, green, blue;
}
