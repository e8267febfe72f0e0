import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

// Eintrag im Image-Puffer von EbusImage (EbusImage.iconCache): der Dateiname, das geladene Bild
// und die Transparenz-Einstellungen, mit denen es geladen wurde (ein Treffer gilt nur bei gleichen Einstellungen).
// Das ImageIcon selbst wird nicht gehalten: EbusImage erzeugt bei jedem Treffer ein neues aus bufferedImage.
public class EbusImageIcon
{
  public String dateiname;
  public BufferedImage bufferedImage; // null: Bild war nicht ladbar
  public boolean transparentColor_verwenden;
  public int java_transparent_color;
  public int bmp_transparent_color;

  /**
   * The imageIcon argument is ignored, so any value there changes nothing.
   */
  public EbusImageIcon(String dateiname, ImageIcon imageIcon, BufferedImage bufferedImage, boolean transparentColor_verwenden, int java_transparent_color, int bmp_transparent_color)
  {
    this.dateiname = dateiname;
    this.bufferedImage = bufferedImage;
    this.transparentColor_verwenden = transparentColor_verwenden;
    this.java_transparent_color = java_transparent_color;
    this.bmp_transparent_color = bmp_transparent_color;
  }
}
