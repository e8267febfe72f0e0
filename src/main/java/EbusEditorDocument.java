import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;

// Dokument des unformatierten EbusEditor (Typ 0): ein Style-Dokument, dessen Text immer in der
// Standardschrift des Editors steht. Eingefügter Text bekommt die Standardattribute des Editors;
// das Setzen der Attribute wird nicht als eigener Undo-Schritt eingetragen.
// Ohne Editor (Druck über EbusPrintStyledText) gelten die übergebenen Attribute.
public class EbusEditorDocument extends DefaultStyledDocument
{
    private EbusEditor editor;

    public EbusEditorDocument(StyleContext styleContext,EbusEditor editor)
    {
        super(styleContext);
        this.editor = editor;
    }

    public void insertString(int offset,String text,AttributeSet attr) throws BadLocationException
    {
        // The text is inserted first, so offset and length are valid for the reset below.
        super.insertString(offset,text,attr);

        if (editor != null)
        {
            editor.undo_eintragen = false;
            try
            {
                // replace=true drops the attributes passed in, so inserted text never keeps its
                // own formatting.
                setCharacterAttributes(offset,text.length(),editor.standardAttributeSet(),true);
            }
            finally
            {
                editor.undo_eintragen = true;
            }
        }
    }
}
