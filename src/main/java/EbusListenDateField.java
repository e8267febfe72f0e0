import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dokument einer Datumszelle, die EbusSelecta.selaedit an Ort und Stelle bearbeitet: Ziffern und
 * Datumstrenner, hoechstens laenge Zeichen (TT.MM.JJ / TT.MM.JJJJ im Format der Laufzeitumgebung);
 * geprueft wird das Datum danach mit Ebus.datum_pruefen.
 */
public class EbusListenDateField extends PlainDocument {
  private Ebus ebus;
  private int laenge;
  private JTextField textField = null;

  public EbusListenDateField(Ebus ebus, EbusSelecta selecta, Object owner, int laenge) {
    this.ebus = ebus;
    this.laenge = laenge;
  }

  public void setTextField(JTextField textField) {
    this.textField = textField;
  }

  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    if (str == null) return;
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      // One character other than a digit, a character of datum_tr, '.', '/' or '-' rejects the
      // whole insert.
      if (!Character.isDigit(c) && ebus.datum_tr.indexOf(c) < 0 && c != '.' && c != '/' && c != '-') return;
    }
    int frei = laenge - getLength();
    // This is the same overwrite rule as in the alpha cell: a single character into a full field,
    // before its end, with no selection.
    if (str.length() == 1 && frei <= 0 && offs < getLength() && textField != null && textField.getSelectionStart() == textField.getSelectionEnd()) {
      remove(offs, 1);  // ueberschreiben
      frei = 1;
    }
    // An insert that does not fit is dropped entirely, not cut.
    if (str.length() > frei) return;
    super.insertString(offs, str, a);
  }
}
