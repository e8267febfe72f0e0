import javax.swing.JTextPane;

// Druck des HTML-Editors (Drucken-Knopf des EbusEditor): Druckdialog, dann der Inhalt der
// Textpane auf Seitenbreite umbrochen und auf Seiten verteilt
public class EbusEditorPrint
{
    private Ebus ebus;

    public EbusEditorPrint(Ebus ebus)
    {
        this.ebus = ebus;
    }

    public void print(JTextPane textpane)
    {
        try
        {
            // No header or footer, print dialog shown, no preset service, interactive. Failures go
            // to ebus.exception, not to the caller.
            textpane.print(null,null,true,null,null,true);
        }
        catch (Exception e)
        {
            ebus.exception(e);
        }
    }
}
