/**
 * Pairs an icon name with a text; the constructor stores both.
 */
public class EbusIconText {
  public String icon;
  public String text;

  public EbusIconText(String icon, String text) {
    this.icon = icon;
    this.text = text;
  }
}
