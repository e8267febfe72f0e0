import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Das Standard-Popupmenue (rechte Maustaste) der Textfelder einer Maske:
 * Ausschneiden, Kopieren, Einfuegen, Loeschen, Alles markieren.
 * Aendern laesst sich nur das aktuelle Feld der Maske; in anderen Feldern
 * kann nur kopiert und markiert werden.
 */
public class EbusStandardPopup {
  private Ebus ebus;
  private EbusMask mask;

  public EbusStandardPopup(Ebus ebus, EbusMask mask) {
    this.ebus = ebus;
    this.mask = mask;
  }

//------------------------------------------------------------------------------
/** Zeigt das Popupmenue an der Mausposition im Textfeld des Ereignisses.
* @param "event" Das Maus-Ereignis (Popup-Trigger) eines Textfeldes.
* @param "art" 1 = beim Loslassen, 2 = beim Druecken der Maustaste ausgeloest;
* bei 2 erscheint das Menue erst, wenn der Mausdruck verarbeitet ist.
*/
  public void doStandardPopup(final MouseEvent event, int art) {
    // Other components, such as buttons, get no popup.
    if (!(event.getComponent() instanceof JTextComponent)) return;
    final JTextComponent text = (JTextComponent)event.getComponent();

    boolean aktuell = false;
    // aktuelles_feld counts from 1. Outside 1..felder.size() no field is current, so only copying
    // and selecting stay enabled.
    if (mask.aktuelles_feld > 0 && mask.aktuelles_feld <= mask.felder.size()) {
      EbusMask.EbusField field = (EbusMask.EbusField)mask.felder.elementAt(mask.aktuelles_feld-1);
      // isDescendingFrom is also true for feldcomp2 itself. It covers a text component nested
      // inside feldcomp2, for example in a scroll pane.
      aktuell = SwingUtilities.isDescendingFrom(text, field.feldcomp2);
    }
    boolean aenderbar = aktuell && text.isEditable() && text.isEnabled();
    // Cut, copy and delete need a non-empty selection.
    boolean markiert = text.getSelectionStart() < text.getSelectionEnd();

    final JPopupMenu popup = new JPopupMenu();
    eintrag(popup, text, "Ausschneiden", 1, markiert && aenderbar);
    eintrag(popup, text, "Kopieren", 2, markiert);
    eintrag(popup, text, "Einfügen", 3, aenderbar);
    eintrag(popup, text, "Löschen", 4, markiert && aenderbar);
    popup.addSeparator();
    // Offered only if the field holds any text.
    eintrag(popup, text, "Alles markieren", 5, text.getDocument().getLength() > 0);

    // With art 2 the menu is shown on a later turn of the event thread, after the press has been
    // handled, so that handling runs before the menu appears.
    if (art == 2) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() { popup.show(text, event.getX(), event.getY()); }
      });
    }
    else popup.show(text, event.getX(), event.getY());
  }

//------------------------------------------------------------------------------
/** Fuegt einen Eintrag mit seiner Aktion am Textfeld an.
*/
  private void eintrag(JPopupMenu popup, final JTextComponent text, String name,
                       final int aktion, boolean freigegeben) {
    JMenuItem item = popup.add(new AbstractAction(ebus.getString(name)) {
      public void actionPerformed(ActionEvent e) {
        switch (aktion) {
          case 1: text.cut(); break;
          case 2: text.copy(); break;
          case 3: text.paste(); break;
          // Delete removes the selection without touching the clipboard, unlike cut.
          case 4: text.replaceSelection(""); break;
          case 5: text.selectAll(); break;
        }
      }
    });
    // Disabled items stay visible so the menu always has the same layout.
    item.setEnabled(freigegeben);
    // When menuColor is null, the look-and-feel background is kept.
    if (ebus.menuColor != null) item.setBackground(ebus.menuColor);
    item.setFont(ebus.menuFont);
  }
}
