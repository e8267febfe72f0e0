/*
 * Carries one mask field as a serializable value object inside the mask data sent to the client;
 * the constructor only copies its twenty arguments into public fields, which readers then use
 * directly.
 */
import java.io.Serializable;

/**
 * Ein Feld einer Maske fuer den Client (in EbusMaskAdd): dieselben Werte wie
 * EbusMask.add(false, typ, zeile, spalte, ...) im Programm ohne Server.
 */
public class EbusMaskAddField implements Serializable {
  public char typ;
  public double zeile, spalte, hoehe, laenge;
  public int maxlaenge;
  public String flags, text, varname, editmaske, s1, stil, s2;
  public int macro_vor, macro_nach, i1, i2, varnr, i3, i4;

  /**
   * Arguments arrive in the same order as the fields are declared and are stored unchanged,
   * without any range or null check, so a null string stays null.
   */
  public EbusMaskAddField(char typ, double zeile, double spalte, double hoehe, double laenge, int maxlaenge, String flags,
                          String text, String varname, String editmaske, String s1, String stil, String s2, int macro_vor,
                          int macro_nach, int i1, int i2, int varnr, int i3, int i4) {
    this.typ = typ;
    this.zeile = zeile;
    this.spalte = spalte;
    this.hoehe = hoehe;
    this.laenge = laenge;
    this.maxlaenge = maxlaenge;
    this.flags = flags;
    this.text = text;
    this.varname = varname;
    this.editmaske = editmaske;
    this.s1 = s1;
    this.stil = stil;
    this.s2 = s2;
    this.macro_vor = macro_vor;
    this.macro_nach = macro_nach;
    this.i1 = i1;
    this.i2 = i2;
    this.varnr = varnr;
    this.i3 = i3;
    this.i4 = i4;
  }
}
