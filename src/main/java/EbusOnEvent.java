import java.io.Serializable;

/**
 * 
 * Ms und Tastatur -> autostart, autofeld_ende, ...
 *
 */
public class EbusOnEvent implements Serializable {
	public int eventNr;
	public int unterprogNr;
	public int ebusSubProgNr;
	public int macroNummer;
	public String helptext;
	
	/**
	 * Neues EbusOnEvent-Objekt anlegen.
	 * 
	 * @param eventNr_l		Event-Typ (mouseReleased,mousePressed, ...).
	 * @param unterprogNr_l	Unterprogramm-Nummer.
	 * @param ebusSubProgNr_l	Unterprogramm-Typ.
	 * @param macroNummer_l	Macro-Nummer, das Verfügung am TabControl satt findet.
	 * @param helptext_l	Der Hilfetext, bei dem Event.
	 */
	public EbusOnEvent(int eventNr_l,int unterprogNr_l,int ebusSubProgNr_l,int macroNummer_l,String helptext_l)
	{
		eventNr=eventNr_l;
		unterprogNr=unterprogNr_l;
		ebusSubProgNr=ebusSubProgNr_l;
		macroNummer=macroNummer_l;
		helptext=helptext_l;
	}

	/**
	 * Neues EbusOnEvent aus einem EbusString
	 * @param ebus		Die Hauptklasse.
	 * @param from		Der EbusString.
	 */
	public EbusOnEvent(Ebus ebus,String from)
	{
		// Reads positions 2 to 6 of the string; position 1 holds the leading "4" written by
		// getString. The order must match getString exactly.
		String c;
		
		c=Character.toString((char)2);
		eventNr=ebus.__atoi(EbusStatic.substr(from,c,2));
		helptext=EbusStatic.substr(from,c,3);
		macroNummer=ebus.__atoi(EbusStatic.substr(from,c,4));
		
		unterprogNr=ebus.__atoi(EbusStatic.substr(from,c,5));
		ebusSubProgNr=ebus.__atoi(EbusStatic.substr(from,c,6));
	}

	/**
	 * Liefert das Object als EbusString.
	 * 
	 * @return	Der EbusString mit allen Daten des Objektes.
	 */
	public String getString()
	{
		String c;
		
		c=Character.toString((char)2);
		// Field order: eventNr, helptext, macroNummer, unterprogNr, ebusSubProgNr. Changing it
		// breaks the parsing constructor.
		return "4"+c+eventNr+c+helptext+c+macroNummer+c+unterprogNr+c+ebusSubProgNr;
	}
}
