import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Editor fuer den Text eines Zweigs im EbusTreeview. Er zeigt beim
 * Bearbeiten die Bitmap des Zweigs und merkt sie sich in 'bild'; nach dem
 * Editieren haengt nur noch der Text am Zweig, der Renderer des Treeviews
 * setzt daraus mit 'bild' wieder den EbusTreeNode zusammen.
 */
public class EbusTreeCellEditor extends DefaultTreeCellEditor {
  private Ebus ebus;
  // Die Bitmap des zuletzt bearbeiteten Zweigs.
  public String bild = "";

  public EbusTreeCellEditor(Ebus ebus, JTree tree) {
    // A separate renderer is used, read only for its icon-text gap in determineOffset.
    super(tree, new DefaultTreeCellRenderer());
    this.ebus = ebus;
  }

  public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected,
                                              boolean expanded, boolean leaf, int row) {
    Object o = ((DefaultMutableTreeNode)value).getUserObject();
    // For any other user object, bild keeps the bitmap of the previously edited branch.
    if (o instanceof EbusTreeNode) bild = ((EbusTreeNode)o).bild;
    // Schrift des Treeviews auch beim Bearbeiten
    setFont(tree.getFont());
    // The superclass calls determineOffset from here, so bild must be set before this call.
    return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
  }

  // Statt der Standard-Icons die Bitmap des Zweigs vor das Eingabefeld setzen.
  protected void determineOffset(JTree tree, Object value, boolean isSelected,
                                 boolean expanded, boolean leaf, int row) {
    // If the icon is null, the offset is just the gap and no icon is drawn.
    Icon icon = EbusImage.getImageIcon(ebus, bild, false, true, false);
    // editingIcon and offset are the superclass fields that place the text field next to the icon.
    editingIcon = icon;
    offset = renderer.getIconTextGap();
    if (icon != null) offset += icon.getIconWidth();
  }
}
