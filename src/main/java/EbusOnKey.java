/*
 * Holds one key binding that can be turned into a text of parts separated by char 2, and read back
 * from one.
 */
import java.io.Serializable;

public class EbusOnKey implements Serializable {
  public int onTasteNummer;
  public int macroNummer;
  public String helptext;

  public EbusOnKey(int onTasteNummer, int macroNummer, String helptext) {
    this.onTasteNummer = onTasteNummer;
    this.macroNummer = macroNummer;
    this.helptext = helptext;
  }

  /**
   * Takes parts 2, 3 and 4, the positions where getString puts the two numbers and the help text
   * after the leading 5.
   */
  public EbusOnKey(Ebus ebus, String s) {
    String trenn = Character.toString((char)2);
    onTasteNummer = ebus.__atoi(EbusStatic.substr(s, trenn, 2));
    macroNummer = ebus.__atoi(EbusStatic.substr(s, trenn, 3));
    helptext = EbusStatic.substr(s, trenn, 4);
  }

  public String getString() {
    String trenn = Character.toString((char)2);
    return("5"+trenn+onTasteNummer+trenn+macroNummer+trenn+helptext);
  }
}
