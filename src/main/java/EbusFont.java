/*
 * Holds a created Font together with the nine inputs it was built from: name, style, height,
 * width, orientation, fixed-font flag, dbreite and propfont_stretch. Keeping the inputs lets a
 * caller compare a new request against them; the constructor only stores the values.
 */
import java.awt.Font;

/**
 * Eintrag im Font-Cache des Druckauftrags: der erzeugte Font und die Angaben,
 * aus denen er erzeugt wurde.
 */
public class EbusFont {
  public Font font;
  public String fontName;
  public int fontStyle;
  public int fontHoehe;
  public double fontBreite;
  public int lprint_orientation;
  public int fixedFont;
  public double dbreite;
  public int propfont_stretch;

  public EbusFont(Font font, String fontName, int fontStyle, int fontHoehe, double fontBreite,
                  int lprint_orientation, int fixedFont, double dbreite, int propfont_stretch) {
    this.font = font;
    this.fontName = fontName;
    this.fontStyle = fontStyle;
    this.fontHoehe = fontHoehe;
    this.fontBreite = fontBreite;
    this.lprint_orientation = lprint_orientation;
    this.fixedFont = fixedFont;
    this.dbreite = dbreite;
    this.propfont_stretch = propfont_stretch;
  }
}
