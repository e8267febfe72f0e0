import javax.swing.JMenu;

/**
 * Das Swing-Menue eines EbusMenu-Punktes (Menue der Menueleiste oder
 * Submenue), ggf. mit Icon; kennt seinen EbusMenu-Punkt.
 */
public class EbusJMenu extends JMenu {
  public EbusMenu ebusmenu;

  public EbusJMenu(String text, String icon, EbusMenu ebusmenu) {
    super(text);
    this.ebusmenu = ebusmenu;
    // With no icon name, the menu shows its text only.
    if (icon != null) setIcon(EbusImage.getImageIcon(ebusmenu.ebus, icon, false, true, false));
  }
}
