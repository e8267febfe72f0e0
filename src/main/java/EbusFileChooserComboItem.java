import javax.swing.ImageIcon;

// Eintrag der Pfad-Combobox des EbusFileChooser: eingerücktes Symbol für die Liste (icon),
// Symbol für den gewählten Eintrag (icon2), Anzeigename, Pfad und Nummer im fileChooserVector
public class EbusFileChooserComboItem
{
   public ImageIcon icon;
   public ImageIcon icon2;
   public String displayName;
   public String path;
   public int nr;

   public EbusFileChooserComboItem(ImageIcon icon, ImageIcon icon2, String displayName, String path, int nr)
   {
      this.icon        = icon;
      this.icon2       = icon2;
      this.displayName = displayName;
      this.path        = path;
      this.nr          = nr;
   }

   // Text für die Tastatursuche der Combobox
   public String toString()
   {
      // Returns displayName, not path, so typed letters match the shown name.
      return displayName;
   }
}
