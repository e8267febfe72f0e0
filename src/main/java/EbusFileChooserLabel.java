import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;

// Eine Datei/ein Verzeichnis in der Listen- und Detailansicht des EbusFileChooser:
// zeigt Symbol und Namen, kennt seine Datei und seinen Platz in der Liste (index)
public class EbusFileChooserLabel extends JLabel
{
   public EbusFileChooserFile file;
   public int index;
   public boolean clicked = false; // schon einmal angeklickt (zweiter Klick öffnet)

   public EbusFileChooserLabel(EbusFileChooserFile file, Vector icons, int index)
   {
      super(file.displayName);
      this.file  = file;
      this.index = index;
      // No icon when icons is null or iconNr is negative. Otherwise iconNr must be an index within
      // icons.
      if (icons != null && file.iconNr >= 0) setIcon((Icon) icons.elementAt(file.iconNr));
   }
}
