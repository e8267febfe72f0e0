/**
 * Der Inhalt eines Zweigs im EbusTreeview: Text und Bitmap.
 * toString liefert den Text (daraus setzt EbusTreeview den Pfad zusammen).
 */
public class EbusTreeNode {
  public String text;
  public String bild;

  public EbusTreeNode(String text, String bild) {
    this.text = text;
    this.bild = bild;
  }

  /**
   * JTree shows a node's text through DefaultMutableTreeNode.toString, which calls this.
   */
  public String toString() {
    return text;
  }
}
