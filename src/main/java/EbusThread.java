/**
 * Arbeits-Thread fuer Macros, die nicht im Event-Thread laufen duerfen.
 */
public class EbusThread extends Thread {
  /**
   * Only hands the runnable to Thread; start() must still be called.
   */
  public EbusThread(Runnable runnable) {
    super(runnable);
  }
}
