import java.awt.Component;

/**
 * Das Eingabeelement, an das der Tastaturpuffer weitergegeben wird.
 */
public class EbusComponent {
  public Component component;

  /**
   * Holds the reference as given, without checks.
   */
  public EbusComponent(Component component) {
    this.component = component;
  }
}
