import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.View;

// Seitenaufteilung für den Druck des EbusEditor (EbusEditor.print): die Absätze des Dokuments
// untereinander auf Papierbreite umbrochen; eine Seite endet vor der ersten Zeile, die nicht mehr
// ganz darauf passt, die nächste Seite beginnt mit dieser Zeile.
public class EbusPrintView extends BoxView
{
    private int links,oben;           // Versatz der Ausgabe auf der Seite
    private int seite = 0;            // zuletzt gedruckte Seite
    private int seitenAnfang = 0;     // y-Position im Dokument, mit der die Seite beginnt
    private int naechsterAnfang = 0;  // y-Position, mit der die nächste Seite beginnt

    public EbusPrintView(Element element,View root,int breite,int hoehe,int links,int oben)
    {
        super(element,Y_AXIS);
        this.links = links;
        this.oben  = oben;
        setParent(root);        // erzeugt die Views der Absätze über die ViewFactory des Editors
        setSize(breite,hoehe);  // Umbruch auf Papierbreite
    }

    // zeichnet die Seite seitenNr; false, wenn es sie nicht mehr gibt
    public boolean paintPage(Graphics g,int seitenhoehe,int seitenNr)
    {
        int anzahl = getViewCount();

        // Pages must come in rising order. Asking for the current or a lower number redraws the
        // current page from the same start.
        if (seitenNr > seite)
        {
            // There is no next page if there are no paragraphs or the next start lies past the
            // bottom of the last one.
            if (anzahl == 0 || naechsterAnfang >= getOffset(Y_AXIS,anzahl-1) + getSpan(Y_AXIS,anzahl-1))
            {
                return false;
            }
            seitenAnfang = naechsterAnfang;
            seite = seitenNr;
        }

        int ende = seitenAnfang + seitenhoehe;
        // Assumes the whole page height fits; a cut paragraph below lowers this value.
        naechsterAnfang = ende;

        for (int k = 0; k < anzahl; k++)
        {
            Rectangle r = new Rectangle(getOffset(X_AXIS,k),getOffset(Y_AXIS,k),getSpan(X_AXIS,k),getSpan(Y_AXIS,k));

            if (r.y + r.height <= seitenAnfang) continue; // auf früheren Seiten
            if (r.y >= ende) break;

            int schnitt = r.y + r.height;
            if (schnitt > ende) // passt nicht ganz: vor der ersten Zeile trennen, die über das Seitenende reicht
            {
                View absatz = getView(k);
                schnitt = r.y;
                for (int i = 0; i < absatz.getViewCount(); i++)
                {
                    Rectangle z = absatz.getChildAllocation(i,r).getBounds();
                    if (z.y + z.height > ende) break;
                    schnitt = z.y + z.height;
                }
                // Without this, a line taller than the page would make every later page start at
                // the same place.
                if (schnitt <= seitenAnfang) schnitt = ende; // Zeile höher als eine Seite
                naechsterAnfang = schnitt;
            }

            Graphics g2 = g.create();
            // The clip limits drawing to the lines before the cut, and the shift moves the page
            // start to the top.
            g2.clipRect(links,oben,r.width,schnitt - seitenAnfang);
            r.translate(links,oben - seitenAnfang);
            paintChild(g2,r,k);
            g2.dispose();

            // After a cut, the following paragraphs belong on the next page.
            if (naechsterAnfang < ende) break;
        }
        return true;
    }
}
