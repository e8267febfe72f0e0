import javax.swing.JCheckBox;

/**
 * Checkbox einer Maske; ihr Stil ("EBUS_TYPE_0n;...", leer = eb_check_name) wie bei EbusButton.
 */
public class EbusCheckBox extends JCheckBox {
  public EbusMask ebusmask;

  public EbusCheckBox(Ebus ebus, EbusMask ebusmask, String text, String stil) {
    super(EbusButton.ohneHotkey(text));
    this.ebusmask = ebusmask;
    setMnemonic(EbusButton.hotkey(text));
    // Not opaque, so the mask background shows through.
    setOpaque(false);
    // Element 1 selects foreground colour 3 and painted borders for styled types.
    EbusButton.stilSetzen(this, ebus, stil.equals("") ? ebus.eb_check_name : stil, 1);
  }
}
