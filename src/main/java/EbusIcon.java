import java.awt.Container;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Ein Icon der Werkzeugleiste (Ebus.toolBarIcons): der Knopf und sein Zustand
 * (Bilddatei, Tooltip, Standard-Icon, gesperrt, Macro, Hilfetext).
 */
public class EbusIcon extends JButton {
  public int icon_nr;
  public ImageIcon icon = null;
  public String icondatei = "";
  public String tooltiptext = "";
  public int standardIcon = 0;
  public int standardDisabled = 0;
  public int disabled = 0;
  public int iconmode = 0;
  public int pressed = 0;
  public int typ = 0;
  public int macroNr = 0;
  public String helptext = "";
  private Ebus ebus;

  // leiste: die Werkzeugleiste, in die der Knopf kommt (null = nur Zustand)
  public EbusIcon(int icon_nr, Object leiste, Ebus ebus, String icondatei, String tooltiptext) {
    this.icon_nr = icon_nr;
    this.ebus = ebus;
    // Not focusable, so clicking leaves keyboard focus where it was.
    setFocusable(false);
    // An image is loaded only for a non-empty file name. setParam stores the name either way.
    if (!icondatei.equals("")) setIcon(null, icondatei);
    setParam(icondatei, tooltiptext);
    // Added only when leiste is a Container; anything else leaves the button unattached.
    if (leiste instanceof Container) ((Container)leiste).add(this);
  }

  /** zeigt das Bild an; ohne Bild wird es aus der Datei geladen */
  public void setIcon(ImageIcon icon, String icondatei) {
    // Without an image, it is loaded from icondatei before being stored and shown.
    if (icon == null) icon = EbusImage.getImageIcon(ebus, icondatei, false, true, false);
    this.icon = icon;
    this.icondatei = icondatei;
    super.setIcon(icon);
  }

  public void setParam(String icondatei, String tooltiptext) {
    this.icondatei = icondatei;
    this.tooltiptext = tooltiptext;
    // An empty text passes null, which removes the tooltip.
    setToolTipText(tooltiptext.equals("") ? null : tooltiptext);
  }
}
