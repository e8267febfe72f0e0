import java.awt.Rectangle;
import java.util.Vector;

// Blink-Thread der Laufzeitumgebung (ebus.ebusBlinkThread): laesst Textobjekte (EbusPaintObject typ 6 mit blink 0) blinken.
// EbusPaintObject.drawString meldet das Objekt bei jedem Zeichnen an; jede halbe Sekunde wird blink_anzeigen der seither
// gezeichneten Objekte umgeschaltet und ihre Zeilen neu gezeichnet (das meldet sie wieder an). Ein Objekt, das nicht
// mehr gezeichnet wird (Fenster geschlossen, Grafik geloescht), faellt so von selbst heraus.
public class EbusBlinkThread extends Thread
{
  private Vector blinkObjekte = new Vector(10, 10); // seit dem letzten Umschalten gezeichnete Blinkobjekte
  private boolean anzeigen = true;

  public EbusBlinkThread()
  {
    // Daemon, so a pending blink never keeps the JVM running.
    setDaemon(true);
  }

  public synchronized void add(EbusPaintObject paintObject)
  {
    if (!blinkObjekte.contains(paintObject))
    {
      blinkObjekte.add(paintObject);
    }
    // Started only on the first registration. add is synchronized, so two callers cannot both see
    // NEW and call start twice.
    if (getState() == Thread.State.NEW)
    {
      start();
    }
  }

  public void run()
  {
    for (;;)
    {
      try
      {
        Thread.sleep(500);
      }
      catch (InterruptedException e)
      {
        return;
      }
      Vector v;
      synchronized (this)
      {
        anzeigen = !anzeigen;
        v = blinkObjekte;
        // A fresh list takes new registrations. The repaints below register their objects again
        // for the next round, not this one.
        blinkObjekte = new Vector(10, 10);
      }
      for (int i = 0; i < v.size(); i++)
      {
        EbusPaintObject po = (EbusPaintObject) v.elementAt(i);
        // Every object of one round gets the same phase, so all texts blink in step.
        po.blink_anzeigen = anzeigen;
        for (int k = 0; k < po.printRectangle.size(); k++)
        {
          Rectangle r = (Rectangle) po.printRectangle.elementAt(k);
          po.panel.repaint(0, r.y, po.panel.getWidth(), r.height + 1); // ganze Zeilenbreite wegen der Einrueckung
        }
      }
    }
  }
}
