/*
 * Serializable font-dialog result: return code, size, name, style.
 */
import java.io.Serializable;

public class EbusChooseFontRetcode implements Serializable{
  public int returnCode, fontsize;
  public String fontname, fontstyle;
}
