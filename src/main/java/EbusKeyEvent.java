import java.awt.event.KeyEvent;

/**
 * Kopie eines Tastendrucks, der im Tastaturpuffer gemerkt und spaeter
 * erneut zugestellt wird (daran erkennen die Empfaenger gepufferte Tasten).
 */
public class EbusKeyEvent extends KeyEvent {
  public EbusKeyEvent(KeyEvent e) {
    // Only these properties are copied. The copy starts unconsumed.
    super(e.getComponent(), e.getID(), e.getWhen(), e.getModifiersEx(),
          e.getKeyCode(), e.getKeyChar(), e.getKeyLocation());
  }
}
