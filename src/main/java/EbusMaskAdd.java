import java.io.Serializable;
import java.util.Vector;

/**
 * Der Inhalt einer Maske, die ein Programm auf dem Server fuer den Client aufbaut (EbusIClient.maskeAdd,
 * gezippt): Felder und Texte (EbusMaskAddField, EbusMaskAddText), ihre Anfangswerte (Wert i fuer Feld i+1),
 * Rahmen (EbusBoxData), die vorher gesammelte Grafik (EbusSonstiges), Slot und Startmodus wie
 * bei ebus.startMaske. handle ist der Rueckgabewert von EbusIClient.maske.
 */
public class EbusMaskAdd implements Serializable {
  /**
   * All vectors are stored as passed, not copied, so later changes by the caller still show here.
   */
  public int handle;
  public Vector felder;
  /**
   * Entry i is the initial value of field i+1, so this vector must stay in step with felder.
   */
  public Vector werte;
  public Vector boxen;
  public Vector sonstiges;
  public int slot;
  public int modus;

  public EbusMaskAdd(int handle, Vector felder, Vector werte, Vector boxen, Vector sonstiges, int slot, int modus) {
    this.handle = handle;
    this.felder = felder;
    this.werte = werte;
    this.boxen = boxen;
    this.sonstiges = sonstiges;
    this.slot = slot;
    this.modus = modus;
  }
}
