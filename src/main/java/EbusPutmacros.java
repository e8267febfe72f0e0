/*
 * Holds a subprogram number, a macro string and, for typ 0 only, a copy of the on-key table, and
 * converts it to and from a delimited string. getString writes the tag "8" followed by
 * STX-separated fields. The string constructor reads fields 2, 3 and 4, then for typ 0 one field
 * per key, whose parts are split by ETX. Both sides size the key table by ebus.onKeySize, so a
 * round trip needs matching sizes.
 */
import java.io.Serializable;

public class EbusPutmacros implements Serializable
{
  public int uprogNr;
  public String macros;
  public EbusOnKey onKey[];
  public int typ;
  
  public EbusPutmacros(Ebus ebus,EbusOnKey ek[],int uprogNr,String macros,int typ)
  {
    onKey = null;
    this.typ = typ;
    if (typ == 0)
    {
      // Copies the first onKeySize entries into new EbusOnKey objects, so ek must hold at least
      // that many.
      onKey = new EbusOnKey[ebus.onKeySize]; 
      for (int i = 0;i<ebus.onKeySize;i++)
        onKey[i] = new EbusOnKey(ek[i].onTasteNummer,ek[i].macroNummer,ek[i].helptext);
    } 
    this.uprogNr = uprogNr;
    this.macros = macros;
  }
  
  public EbusPutmacros(Ebus ebus,String s)
  {
    onKey = null;
    String gs1 = Character.toString((char)0x02);
    String gs2 = Character.toString((char)0x03);
    typ = ebus.__atoi(EbusStatic.substr(s,gs1,2));
    uprogNr = ebus.__atoi(EbusStatic.substr(s,gs1,3));
    macros = EbusStatic.substr(s,gs1,4);
    if (typ == 0)
    {
      onKey = new EbusOnKey[ebus.onKeySize];
      for (int i=0;i<ebus.onKeySize;i++)
      {
        String gs3 = EbusStatic.substr(s,gs1,5+i);
        onKey[i] = new EbusOnKey(ebus.__atoi(EbusStatic.substr(gs3,gs2,1)),
                                 ebus.__atoi(EbusStatic.substr(gs3,gs2,2)),
                                 EbusStatic.substr(gs3,gs2,3));
      }
    }
  }
  
  public String getString()
  {
    String gs1 = Character.toString((char)0x02), gs2 = Character.toString((char)0x03);
    String s = "8"+gs1+typ+gs1+uprogNr+gs1+macros+gs1;
    if (typ == 0)
    {
      for (int i=0;i<onKey.length;i++) 
        s += onKey[i].onTasteNummer+gs2+onKey[i].macroNummer+gs2+onKey[i].helptext+gs1;
    }
    return s;
  }
}
