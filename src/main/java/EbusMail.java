/*
 * Opens the mail program with a message that the user can edit first. The constructor takes a
 * mailto address: it cuts off everything after the first '?' and takes subject, cc and body from
 * those parameters, URL-decoding each one. dialog() shows a modal form filled with these values.
 * Send builds a new mailto URI from the edited fields and hands it to Desktop.mail. On success the
 * dialog closes; on failure it stays open and shows an error.
 */
import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

// Dialog für eine neue Nachricht (mailto-Links im HTML-EbusEditor): Empfänger, Kopie, Betreff und Text;
// "Senden" übergibt die Nachricht dem Mailprogramm des Systems (das auch Absender und Server bestimmt)
public class EbusMail
{
    private Ebus   ebus;
    /**
     * These hold decoded plain text once the constructor has run; dialog() uses them only as
     * starting values, and edits in the form are never written back here.
     */
    private String an,kopie,betreff,nachricht,titel; // Absender und Server bestimmt das Mailprogramm

    /**
     * server and von are accepted but never stored or used.
     */
    public EbusMail(Ebus ebus,String server,String von,String an,String kopie,String betreff,String nachricht,String titel)
    {
        this.ebus      = ebus;
        this.an        = an;
        this.kopie     = kopie;
        this.betreff   = betreff;
        this.nachricht = nachricht;
        this.titel     = titel;

        // mailto:adresse?subject=...&cc=...&body=...
        int p = this.an.indexOf('?');
        // Parts without '=' are skipped, parameter names are compared case-insensitively, and a
        // repeated name overwrites the earlier value. Example "x?subject=Hallo%20Welt&body=A+B"
        // gives an "x", betreff "Hallo Welt", nachricht "A+B".
        if (p >= 0)
        {
            String[] teile = this.an.substring(p+1).split("&");
            this.an = this.an.substring(0,p);
            for (int i = 0; i < teile.length; i++)
            {
                int q = teile[i].indexOf('=');
                if (q < 0) continue;
                String name = teile[i].substring(0,q).toLowerCase();
                // URLDecoder would turn '+' into a space, so each '+' is first rewritten as "%2B"
                // to keep it as a literal plus. A subject, cc or body found here replaces the one
                // passed as an argument.
                String wert = URLDecoder.decode(teile[i].substring(q+1).replace("+","%2B"),StandardCharsets.UTF_8);
                if (name.equals("subject")) this.betreff = wert;
                if (name.equals("cc"))      this.kopie = wert;
                if (name.equals("body"))    this.nachricht = wert;
            }
        }
        // The recipient is decoded only after the query has been cut off, with the same plus rule.
        this.an = URLDecoder.decode(this.an.replace("+","%2B"),StandardCharsets.UTF_8);
    }

    public void dialog()
    {
        // Modal, so setVisible at the end blocks the caller until Send succeeds or Cancel disposes
        // the dialog.
        final JDialog dialog = new JDialog(ebus.mainframe,titel,true);

        final JTextField anField      = new JTextField(an,40);
        final JTextField kopieField   = new JTextField(kopie,40);
        final JTextField betreffField = new JTextField(betreff,40);
        final JTextArea  textArea     = new JTextArea(nachricht,12,40);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        JPanel labels = new JPanel(new GridLayout(3,1,5,5));
        labels.add(new JLabel(ebus.getString("An")));
        labels.add(new JLabel(ebus.getString("Kopie")));
        labels.add(new JLabel(ebus.getString("Betreff")));
        JPanel fields = new JPanel(new GridLayout(3,1,5,5));
        fields.add(anField);
        fields.add(kopieField);
        fields.add(betreffField);
        JPanel kopf = new JPanel(new BorderLayout(10,0));
        kopf.setBorder(new EmptyBorder(0,0,10,0));
        kopf.add(labels,BorderLayout.WEST);
        kopf.add(fields,BorderLayout.CENTER);

        JButton sendButton   = new JButton(ebus.getString("Senden"));
        JButton cancelButton = new JButton(ebus.getString("Abbrechen"));
        sendButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // Only the recipient is trimmed. cc, subject and body are always appended,
                    // even when empty, e.g. "mailto:x?cc=&subject=&body=".
                    String uri = "mailto:" + kodieren(anField.getText().trim())
                               + "?cc="      + kodieren(kopieField.getText())
                               + "&subject=" + kodieren(betreffField.getText())
                               + "&body="    + kodieren(textArea.getText());
                    // Throws if the platform has no mail support or the URI is malformed; the
                    // catch then leaves the dialog open, so the user can retry.
                    Desktop.getDesktop().mail(new URI(uri));
                    dialog.dispose();
                }
                catch (Exception ex)
                {
                    ebus.exception(ex);
                    ebus.__errmesDialog(ebus.getString("Fehler"),ebus.getString("Die Nachricht konnte nicht übergeben werden:") + " " + ex.toString());
                }
            }
        });
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
        knoepfe.add(cancelButton);
        knoepfe.add(new JLabel("  "));
        knoepfe.add(sendButton);

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new EmptyBorder(10,10,10,10));
        panel.add(kopf,BorderLayout.NORTH);
        panel.add(new JScrollPane(textArea),BorderLayout.CENTER);
        JPanel unten = new JPanel(new BorderLayout());
        unten.setBorder(new EmptyBorder(10,0,0,0));
        unten.add(knoepfe,BorderLayout.CENTER);
        panel.add(unten,BorderLayout.SOUTH);

        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(ebus.mainframe);
        dialog.setVisible(true);
    }

    private static String kodieren(String s) throws Exception
    {
        // URLEncoder form-encodes a space as '+', which a mailto URI does not read as a space, so
        // it becomes "%20". A real plus is already "%2B", so it is not affected: "Hallo Welt"
        // becomes "Hallo%20Welt".
        return URLEncoder.encode(s,"UTF-8").replace("+","%20");
    }
}
