/**
 * Plain holder of an id, wait flag, exit macro and return code.
 */
public class EbusSyncObject {
  public int id;
  public boolean wait;
  public int exitmacro;
  public int returnCode;

  public EbusSyncObject(int id, boolean wait) {
    this.id = id;
    this.wait = wait;
  }
}
