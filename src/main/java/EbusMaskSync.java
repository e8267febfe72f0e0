/**
 * Eintrag der Warteschlange eines Programms fuer eine geoeffnete Maske.
 */
public class EbusMaskSync {
  public int masknr;
  public EbusSyncObject object;
  public int id;
  public int tabcontrolNr;
  /**
   * Every new entry starts with false, since the constructor never sets it.
   */
  public boolean menue_wait = false;

  public EbusMaskSync(int masknr, EbusSyncObject object, int id, int tabcontrolNr) {
    this.masknr = masknr;
    this.object = object;
    this.id = id;
    this.tabcontrolNr = tabcontrolNr;
  }
}
