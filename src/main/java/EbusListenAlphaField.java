import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dokument einer alphanumerischen Zelle, die EbusSelecta.selaedit an Ort und Stelle bearbeitet:
 * hoechstens laenge Zeichen; ist das Feld voll, ueberschreibt die Eingabe das Zeichen am Cursor.
 */
public class EbusListenAlphaField extends PlainDocument {
  private int laenge;
  private JTextField textField = null;

  // format: "&&&..." (ein '&' je Zeichen), zusatz: in der Liste ""
  public EbusListenAlphaField(Ebus ebus, EbusSelecta selecta, Object owner, int laenge, String format, String zusatz) {
    this.laenge = laenge;
  }

  public void setTextField(JTextField textField) {
    this.textField = textField;
  }

  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    if (str == null) return;
    int frei = laenge - getLength();
    // Overwrite happens only when a single typed character meets a full field, before its end,
    // with no selection. A paste, or typing at the end, is cut or dropped.
    if (str.length() == 1 && frei <= 0 && offs < getLength() && textField != null && textField.getSelectionStart() == textField.getSelectionEnd()) {
      remove(offs, 1);  // ueberschreiben
      frei = 1;
    }
    if (frei <= 0) return;
    // A longer insert is cut to the room left. With laenge 10 and 8 characters present, a pasted
    // "abcd" inserts "ab".
    if (str.length() > frei) str = str.substring(0, frei);
    super.insertString(offs, str, a);
  }
}
