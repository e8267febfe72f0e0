/*
 * A Swing menu entry without a submenu that keeps a reference to its EbusMenu entry, so code
 * handling a click can reach it.
 */
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Ein Menuepunkt ohne Submenue; kennt seinen EbusMenu-Punkt.
 */
public class EbusMenuItem extends JMenuItem {
  public EbusMenu ebusmenu;

  public EbusMenuItem(String text, EbusMenu ebusmenu) {
    super(text);
    this.ebusmenu = ebusmenu;
  }

  public EbusMenuItem(String text, ImageIcon icon, EbusMenu ebusmenu) {
    super(text, icon);
    this.ebusmenu = ebusmenu;
  }
}
