import java.io.Serializable;

/**
 * Ein Variablenwert, den der Client vor einem Macro an das Programm auf dem Server uebergibt
 * (EbusIServer.starte_macro): Variable, Index (-1 = keine Tabelle) und Wert.
 */
public class EbusVariable implements Serializable {
  public int variable;
  public int index;
  public String wert;
  /**
   * Serialized along with the rest, so it must be Serializable or null for the transfer to
   * succeed.
   */
  public Object objekt;

  public EbusVariable(int variable, int index, String wert, Object objekt) {
    this.variable = variable;
    this.index = index;
    this.wert = wert;
    this.objekt = objekt;
  }
}
