/*
 * Base program object whose hooks are nearly all no-ops or return fixed defaults (null, 0, 1, an
 * empty string, or the argument itself), so callers get inert results until a subclass overrides
 * them. macro_thread runs starteMacro and turns any exception into a reported error plus the
 * standard return code. getSelect and selectBeenden share the selects Vector of ebusmain. The
 * constructor leaves ebus and ebusmain unset, so both public fields must be assigned before these
 * methods run.
 */
import java.util.Vector;

public class EbusProg {
  
  public Ebus ebus;
  public EbusMain ebusmain;

  public EbusMacroRetcode macro_retcode;

  public EbusProg()
  {
    macro_retcode = null; 
  }

  /**
   * An exception from starteMacro goes to ebus.exception and is replaced by the standard return
   * code, so a retcode object comes back either way.
   */
  public EbusMacroRetcode macro_thread(int i1,EbusMacroData data)
  {
    EbusMacroRetcode mr;
    try
    {
      mr = starteMacro(i1,data);
    }
    catch (Exception e)
    {
      ebus.exception(e);
      mr = EbusStatic.standardEbusMacroRetcode();
    }
    return(mr);
  }

  public EbusMacroRetcode starteMacro(int i1,EbusMacroData data) throws Exception
  {
    return(EbusStatic.standardEbusMacroRetcode());
  }

  public int subbegin() throws Exception
  {
    return 1;
  }

  public Object __display(int i1,int i2,int i3) throws Exception
  {
    return null;
  }  
  
  public void __displayAll(int i1) throws Exception
  {
  }

  public int __macros(int i1,int i2) throws Exception
  {
    return 1;
  }

  public void __notifyAll()
  {}

  public void __notify(int i1,int i2,int i3,int i4) 
  {}

  public void __setAktMask(int i1,int i2) throws Exception
  {}

  public void __fclear(int i1,String s) throws Exception
  {}

  public void __setValue(int i1,int i2,String s) throws Exception
  {}

  /**
   * Returns null when nr is past the end of the selects list; otherwise it fetches from that
   * select with the given mode.
   */
  public String[] getSelect(int nr,int modus,String s) 
  {
  	String[] sa = null;
    if (ebusmain.selects.size()>nr)
    {
      sa = ((EbusSelect)ebusmain.selects.elementAt(nr)).getSelect(modus,s);
      // 25 beendet das Select
      if (modus == 25) 
        selectBeenden(nr);
    }
    return sa;
  }
  
  /**
   * Clears the slot instead of removing it, so the indexes of later selects stay valid; only
   * trailing null slots are dropped. Example: [A,B,C] ending 1 gives [A,null,C]; ending 2 then
   * gives [A,null,null], which is trimmed to [A].
   */
  public void selectBeenden(int nr)
  {
    if (ebusmain.selects.size()>nr)
    {
      ((EbusSelect)ebusmain.selects.elementAt(nr)).beenden();
      ebusmain.selects.setElementAt(null,nr);
      // null-Einträge am Ende des Vectors entfernen
      while(ebusmain.selects.size()>0 && ebusmain.selects.elementAt(ebusmain.selects.size()-1)==null)
        ebusmain.selects.removeElementAt(ebusmain.selects.size()-1);
    }
  }

  public EbusOnEventData getOnEventMacro(int i1)
  {
    return new EbusOnEventData(0,0,-1);  
  }

  public Vector getv2()
  {
    return null;
  }

  public void clearv2()
  {}

  public Vector getv5()
  {
    return null;
  }

  public void clearv5()
  {}

  public void setOnEventMacro(int i1,int i2)
  {}

  public String getOnKeyMacros()
  {
    return "";
  }

  public void setOnKeyMacros(String s)
  {}

  public Object getVar(int i1)
  {
    return null;
  }

  public void __masken(int i1,EbusSyncObject syncobject,int i2,int i3,int i4) throws Exception
  {}

  public void setVar(int i1,Object obj)
  {}

  public Double getDoubleArray(int i1,int i2)
  {
    return null;
  }

  public String[] getStringArray(int i1,int i2)
  {
    return null;
  }

  public void setDoubleArray(int i1,int i2,double d)
  {}

  public void setIntArray(int i1,int i2,long l)
  {}

  public void setStringArray(int i1,String s[],int i2)
  {}

  public int getExitCode()
  {
    return 0;
  }

  public void setExitCode(int i1)
  {}

  public String getString(String s)
  {
    return s;
  }
}
