/*
 * Builds the button of a mask or message box. The text's first '&' is removed and the character
 * after it becomes the mnemonic. The first ';' field of the style, or of eb_push_name when the
 * style is empty, does two jobs: "EBUS_TYPE_0n" picks one of five border variants, and a name
 * containing a dot is loaded as the icon. stilSetzen is also used by EbusCheckBox with element 1.
 * Art 5 paints a vertical gradient under the normal button face.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button einer Maske oder MessageBox. Der Stil "EBUS_TYPE_0n;Hoehe;;;..." waehlt eine der
 * Button-Arten der Laufzeitumgebung (00 = Look and Feel, 01-05 eigene), "bild.gif;..." ein
 * Bild; leer gilt eb_push_name. Ein '&' im Text markiert die Taste (hiliteChar).
 */
public class EbusButton extends JButton {
  public EbusMask ebusmask;
  public int buttonNr;
  /**
   * Upper-cased character that followed the '&', or 0 when there is none; kept in step with the
   * mnemonic by setText.
   */
  public int hiliteChar = 0;
  /**
   * Number returned by stilSetzen; paintComponent reads it to decide on the gradient.
   */
  private int art = 0;

  public EbusButton(Ebus ebus, EbusMask ebusmask, String text, String stil, int y, int x, int breite, int hoehe,
                    double fontHoehe, int buttonNr, String tooltip) {
    this.ebusmask = ebusmask;
    this.buttonNr = buttonNr;
    setText(text);
    setMargin(new Insets(0, 2, 0, 2));
    if (!tooltip.equals("")) setToolTipText(tooltip);
    // The fallback has to happen before both the border type and the image name are read from the
    // style.
    if (stil.equals("")) stil = ebus.eb_push_name;
    art = stilSetzen(this, ebus, stil, 0);
    String bild = EbusStatic.substr(stil, ";", 1);
    // A type such as "EBUS_TYPE_03" has no dot, so only a name like "ok.gif" loads an icon; a name
    // starting with '.' is ignored.
    if (bild.indexOf('.') > 0) {
      ImageIcon icon = EbusImage.getImageIcon(ebus, bild, false, true, false);
      if (icon != null) setIcon(icon);
    }
    // The scale is capped at 1.0: a fontHoehe of 0.8 gives 80% of the standard size, while 1.5
    // keeps the standard size.
    if (ebus.standard_font != null) setFont(ebus.standard_font.deriveFont((float)(ebus.standard_font.getSize2D() * Math.min(fontHoehe, 1.0))));
    // Bounds are set only when both sizes are positive; otherwise the position is left unset.
    if (breite > 0 && hoehe > 0) setBounds(x, y, breite, hoehe);
  }

  public void setText(String text) {
    super.setText(ohneHotkey(text));
    hiliteChar = hotkey(text);
    setMnemonic(hiliteChar);
  }

  /**
   * Only the first '&' is dropped: "Sa&ve" gives "Save". Null, or text without '&', comes back
   * unchanged.
   */
  static String ohneHotkey(String text) {
    int i = text == null ? -1 : text.indexOf('&');
    return i < 0 || text == null ? text : text.substring(0, i) + text.substring(i + 1);
  }

  static int hotkey(String text) {
    int i = text == null ? -1 : text.indexOf('&');
    // "Sa&ve" gives 'V'. A trailing '&' or no '&' gives 0.
    return i < 0 || i + 1 >= text.length() ? 0 : Character.toUpperCase(text.charAt(i + 1));
  }

  /** Setzt die Art aus dem Stil ("EBUS_TYPE_0n;..."); liefert ihre Nummer (0 = Look and Feel). */
  static int stilSetzen(AbstractButton b, Ebus ebus, String stil, int element) {
    String typ = EbusStatic.substr(stil, ";", 1);
    // The text after the 10-character prefix, e.g. "03", is handed to __atoi; any other type gives
    // 0.
    int art = typ.startsWith("EBUS_TYPE_") ? ebus.__atoi(typ.substring(10)) : 0;
    // Element 0 (button) takes color[1], element 1 (checkbox) takes color[3], and anything else
    // takes color[2].
    int nr = element == 0 ? 1 : element == 1 ? 3 : 2;
    if (ebus.color[nr] != null) b.setForeground(ebus.color[nr]);
    switch (art) {
      case 1: b.setBorder(BorderFactory.createRaisedBevelBorder()); break;
      case 2: b.setBorder(BorderFactory.createLineBorder(Color.gray)); b.setContentAreaFilled(false); break;
      case 3: b.setBorder(BorderFactory.createEtchedBorder()); b.setFont(b.getFont().deriveFont(Font.BOLD)); break;
      case 4: b.setBorder(BorderFactory.createLoweredBevelBorder()); break;
      case 5: b.setBorder(BorderFactory.createLineBorder(Color.darkGray, 2)); b.setContentAreaFilled(false); break;
    }
    // Check boxes do not paint their border by default, so an own art would otherwise stay
    // invisible on them.
    if (art > 0 && element > 0) b.setBorderPainted(true);
    return art;
  }

  protected void paintComponent(Graphics g) {
    // The gradient runs from white to light grey, or to grey while pressed. Art 5 switched
    // content-area filling off, so super does not paint over it.
    if (art == 5) {
      Graphics2D g2 = (Graphics2D)g;
      g2.setPaint(new GradientPaint(0, 0, Color.white, 0, getHeight(), getModel().isPressed() ? Color.gray : Color.lightGray));
      g2.fillRect(0, 0, getWidth(), getHeight());
    }
    super.paintComponent(g);
  }
}
