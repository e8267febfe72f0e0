/*
 * Serializable listing result: entries, path chain, icon list, plus error flag and text.
 */
import java.io.Serializable;
import java.util.Vector;

public class EbusFileChooserRetcode implements Serializable{
  public EbusFileChooserFile[] files;
  public EbusFileChooserFile[] path;
  public Vector icons;
  public boolean fehler;
  public String fehlertext = "";

  public EbusFileChooserRetcode(EbusFileChooserFile[] files, EbusFileChooserFile[] path, Vector icons){
    this.files = files;
    this.path  = path;
    this.icons = icons;
  }
}
