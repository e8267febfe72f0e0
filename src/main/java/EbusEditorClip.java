import javax.swing.text.AttributeSet;

// Eintrag der EbusEditor-eigenen Zwischenablage: Attribute und Absatzausrichtung eines kopierten Zeichens
public class EbusEditorClip
{
    public AttributeSet attributes;
    public int          alignment;

    /**
     * attributes must not be null; copyAttributes is called on it.
     */
    public EbusEditorClip(AttributeSet attributes,int alignment)
    {
        this.attributes = attributes.copyAttributes(); // Stand beim Kopieren festhalten
        this.alignment  = alignment;
    }
}
