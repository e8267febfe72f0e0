import javax.swing.JRadioButton;

/**
 * Radiobutton einer Maske; ihr Stil ("EBUS_TYPE_0n;...", leer = eb_radio_name) wie bei EbusButton.
 */
public class EbusRadioButton extends JRadioButton {
  public EbusMask ebusmask;

  public EbusRadioButton(Ebus ebus, EbusMask ebusmask, String text, String stil) {
    super(EbusButton.ohneHotkey(text));
    this.ebusmask = ebusmask;
    setMnemonic(EbusButton.hotkey(text));
    setOpaque(false);
    // An empty stil falls back to eb_radio_name. A null stil throws a NullPointerException here.
    EbusButton.stilSetzen(this, ebus, stil.equals("") ? ebus.eb_radio_name : stil, 2);
  }
}
