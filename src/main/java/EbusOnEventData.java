import java.io.Serializable;

/**
 * 
 * Ms und Tastatur -> autostart, autofeld_ende, ...
 *
 */
public class EbusOnEventData implements Serializable {
	public int unterprogNr;
	public int ebusSubProgNr;
	public int macroNummer;

	/**
	 * Neue EbusOnEvent-Datenstruktur als normale Daten anlegen.
	 * 
	 * @param unterprogNr_l		Unterprogramm-Nummer.
	 * @param ebusSubProgNr_l	Unterprogramm-Typ.
	 * @param macroNummer_l		Macro-Nummer, das VerfÃ¼gung am TabControl satt findet.
	 */
	public EbusOnEventData(int unterprogNr_l,int macroNummer_l,int ebusSubProgNr_l)
	{
		unterprogNr=unterprogNr_l;
		macroNummer=macroNummer_l;
		ebusSubProgNr=ebusSubProgNr_l;
	}
}
