/*
 * Serializable description of one file-chooser entry. The constructor always stores icon number,
 * display name, path, File and indent. Only when both a File and a FileSystemView are given does
 * it also query directory and drive status, size, the system type description and the modification
 * time, kept both as millis and as a short locale date-time string, plus a three-letter attribute
 * code. Otherwise those fields keep their empty defaults.
 */
import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.filechooser.FileSystemView;

public class EbusFileChooserFile implements Serializable{
  /**
   * Starts at -1; the constructor never sets it.
   */
  public int nr = -1;
  public int iconNr;
  public String displayName;
  public String path;
  public File file;
  public int einruecken;
  public int dirTiefe;
  public boolean selected;
  public boolean isDirectory;
  public boolean isDrive;
  public String groesse = "";
  public String typ = "";
  public String letzte_aenderung = "";
  public long letzte_aenderung_millis;
  public String attribute = "";

  public EbusFileChooserFile(int iconNr, String displayName, String path, File file, int einruecken, FileSystemView fsv){
    this.iconNr      = iconNr;
    this.displayName = displayName;
    this.path        = path;
    this.file        = file;
    this.einruecken  = einruecken;
    if (file == null || fsv == null) return;
    isDirectory = file.isDirectory();
    isDrive     = fsv.isDrive(file);
    // Only files get a size: their byte count as decimal text. Directories keep "".
    if (!isDirectory) groesse = "" + file.length();
    String s = fsv.getSystemTypeDescription(file);
    typ = s == null ? "" : s;
    letzte_aenderung_millis = file.lastModified();
    letzte_aenderung = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(letzte_aenderung_millis));
    // Three positions: r, w, h or '-'. A readable, writable, visible file gives "rw-".
    attribute = (file.canRead() ? "r" : "-") + (file.canWrite() ? "w" : "-") + (file.isHidden() ? "h" : "-");
  }
}
