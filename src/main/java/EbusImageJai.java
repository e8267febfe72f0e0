import java.io.File;
import java.io.IOException;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

// Laedt die Bilder, die das AWT-Toolkit nicht lesen kann (BMP ...), fuer EbusImage.
// Frueher ueber Java Advanced Imaging (JAI), jetzt ueber javax.imageio des JDK (BMP, TIFF, PNG, JPEG, GIF, WBMP).
public class EbusImageJai
{
  // null, wenn ImageIO das Format nicht kennt; IOException, wenn die Datei nicht lesbar ist
  public static ImageIcon getImageIconJai(String Dateiname) throws IOException
  {
    // Only the first image of the file is read.
    BufferedImage bi = ImageIO.read(new File(Dateiname));
    if (bi == null)
    {
      return null;
    }
    return new ImageIcon(bi);
  }
}
