import javax.swing.JPanel;

/**
 * Ein Split-Bereich eines Fensters (EbusWindow.splitpanes), in den eine Auswahlliste, ein
 * Treeview oder ein TabControl eingebettet wird.
 */
public class EbusSplitPane {
  public int splitPaneNr;          // Nummer (Handle) des Bereichs, ab 1
  public EbusWindow ebusWindow;    // Fenster, das den Bereich enthaelt
  public JPanel neucomp;           // der Bereich selbst (BorderLayout); seine Groesse ist die Anzeigeflaeche
  public JPanel panel;             // Panel, in das eine Auswahlliste ihren Inhalt legt
  /**
   * null until something is embedded. Its type must be checked before casting, since it can be any
   * of the three kinds.
   */
  public Object object = null;     // was gerade darin angezeigt wird: EbusMask, EbusSelecta, EbusTreeview
}
