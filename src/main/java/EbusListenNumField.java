import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dokument einer numerischen Zelle, die EbusSelecta.selaedit an Ort und Stelle bearbeitet:
 * Ziffern, ein Minus am Anfang und, bei Nachkommastellen, ein Dezimaltrenner; '.' und ',' werden
 * zum Dezimaltrenner, Tausenderpunkte eines uebernommenen Werts fallen weg.
 */
public class EbusListenNumField extends PlainDocument {
  private int laenge;       // hoechstens so viele Zeichen
  private int nachkomma;    // Ziffern nach dem Dezimaltrenner
  private int vorkomma;     // Zeichen vor dem Dezimaltrenner (mit Minus)
  private char dezimal, tausender;
  private JTextField textField = null;

  // format: Editformat der Spalte ("$$$,$$#" / "$$$#.##"), stellen: Nachkommastellen wie nachkomma
  public EbusListenNumField(Ebus ebus, EbusSelecta selecta, Object owner, int laenge, int nachkomma, int vorkomma,
                            int stellen, String format, String dezimalPunkt) {
    this.laenge = laenge;
    this.nachkomma = nachkomma;
    this.vorkomma = vorkomma;
    this.dezimal = dezimalPunkt.length() > 0 ? dezimalPunkt.charAt(0) : ebus.dezimal_punkt;
    this.tausender = ebus.tausender_punkt;
  }

  public void setTextField(JTextField textField) {
    this.textField = textField;
  }

  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    if (str == null) return;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      // Only a single typed '.' or ',' becomes the decimal separator. In pasted text they stay as
      // they are.
      if (str.length() == 1 && (c == '.' || c == ',')) c = dezimal;
      // A minus is accepted anywhere here; gueltig then allows it only at the start. The separator
      // is accepted only if nachkomma > 0.
      if (Character.isDigit(c) || c == '-' || (c == dezimal && nachkomma > 0)) sb.append(c);
      else if (str.length() == 1 || (c != tausender && c != ' ')) return;  // Tausenderpunkte eines uebernommenen Werts fallen weg
    }
    String alt = getText(0, getLength());
    String neu = alt.substring(0, offs) + sb + alt.substring(offs);
    // Overwrite applies only when one character would push the text past laenge and there is no
    // selection.
    if (sb.length() == 1 && neu.length() > laenge && offs < alt.length() && textField != null
        && textField.getSelectionStart() == textField.getSelectionEnd()) {
      remove(offs, 1);  // ueberschreiben
      alt = getText(0, getLength());
      neu = alt.substring(0, offs) + sb + alt.substring(offs);
    }
    // The check runs on the whole resulting text, so the same character can pass at one cursor
    // position and fail at another.
    if (!gueltig(neu)) return;
    super.insertString(offs, sb.toString(), a);
  }

  private boolean gueltig(String s) {
    // A minus is allowed only at index 0.
    if (s.length() > laenge || s.lastIndexOf('-') > 0) return false;
    int p = s.indexOf(dezimal);
    // Without a separator, the whole text is the integer part and counts against vorkomma, minus
    // included.
    if (p < 0) return s.length() <= vorkomma;
    // At most one separator, at most vorkomma characters before it and nachkomma after it. With
    // vorkomma 4, nachkomma 2 and ',', "-12,34" passes (p = 3) but "12,345" fails.
    return s.indexOf(dezimal, p + 1) < 0 && p <= vorkomma && s.length() - p - 1 <= nachkomma;
  }
}
