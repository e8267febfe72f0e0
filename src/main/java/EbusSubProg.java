/**
 * Wraps one named subprogram: an EbusProg goes into prog, and any other object is cast into main,
 * leaving the other field null; menue_gestartet starts at 0.
 */
public class EbusSubProg {
  public Ebus ebus;
  public String name;
  public EbusProg prog;
  public EbusMain main;
  public int menue_gestartet;

  public EbusSubProg(Ebus ebus1, String name1, Object subprogObj)
  {
    menue_gestartet = 0;
    ebus = ebus1;
    name = name1;
    if (subprogObj instanceof EbusProg)
    {
      prog = (EbusProg)subprogObj;
      main = null;
    }
    else
    {  // subprogObj instanceof EbusMain
      prog = null;
      main = (EbusMain)subprogObj;
    }
  }
}
