import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.RandomAccessFile;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *
 * Die Klasse implementiert die Druckausgabe und die Seitenansicht mit Suchfunktion
 *
 * @see EbusStatic
 * @see EbusFile
 */

public class EbusPrintJob implements Printable, KeyListener, FocusListener {
    public Ebus ebus;  // Pointer auf die Ebus-Klasse

    private Vector styledTexts = null; // Alle Objekte der Klasse @EbusPrintStyledText, die auf der Druckausgabe zu sehen sind, werden in dieser Liste aufgenommen
    private int lineIndex = 0;  // Lesezeilennummer
    private RandomAccessFile dataFile = null; // Lesedatei der Druckausgabe

    public double scale_y = 1.0; // Skalierung für die Druckausgabe in y-Richtung
    public double seitenHoehe = 0.0; // Seitenhöhe

    private Vector pageOffsets = null;  // Dateipositionen (Long), das erste Element ist der Beginn der Druckdaten

    private String defaultFontName = "";

    private String pendingText="";

    private Color background= Color.WHITE;

// Sperrobjekte für Suchen und Lesen
    public Object suchen_sync = new Object();
    public Object read_sync=new Object();

    private JPanel previewPanel;  // Panel für die Seitenansicht
    public JScrollPane scrollPane = null; // Scrollrahmen
    public JFrame frame = null; // Seitenansichtsfenster

    private boolean finished2 = false; // wenn true, wird die Startposition der Suche neu bestimmt
    private JDialog dialog = null; // Suchdialog
    private String lastMessage ="";

    private long highlightPosition = -1L; // Filepos der zuletzt gesuchten Zeile
    private int matchStart = -1; // Beginn der zuletzt gefundenen Zeichenkette
    private int matchEnd   = -1; // Ende des zuletzt gefundenen Strings

    private boolean busy=false; // Diese Flag soll verhindern, daß die Suchfunktion mehrfach gestartet wird

// Bausteine für die Suche
    private JTextField searchField=null;
    private JLabel statusLabel =null;
    private Thread printThread=null;
    private JCheckBox byteCheckBox=null;
    private JCheckBox fromCurrentPageBox=null;

    private long currentFilePos=0;
    private boolean foundInText = false;

    private JButton firstButton, button,printButton,cancelButton;
    private String currentLine="";
    private String forText="";

// das Dialogfeld für die Suche nach Text wird angezeigt

    public void suchen() {
        highlightPosition=currentFilePos;

        matchStart=-1;
        matchEnd=-1;

        if (dialog != null) {
            searchField.requestFocus();
            return;
        }

        dialog = new JDialog(frame, ebus.getString("Suchen"));

        dialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
                dialog=null;
                printThread=null;
                such_dialog_beenden(false);
                }
            }
        );

        dialog.setModal(false);

        JPanel outerPanel=new JPanel(new BorderLayout());


        JPanel northPanel=new JPanel(new BorderLayout());


        JPanel topPanel=new JPanel();
        JPanel buttonPanel= new JPanel();

        if (byteCheckBox == null) {
          // Groß-/Kleinschreibung beachten
            String t=ebus.getString("&Groß-/Kleinschreibung beachten");
            int i=t.indexOf('&'), mn=-1;
            if (i>=0) {
                mn=Character.toUpperCase(t.charAt(i+1));
                t=t.substring(0,i)+t.substring(i+1);
                }
            byteCheckBox=new JCheckBox(t);
            if (mn >= 0) byteCheckBox.setMnemonic(mn);
            byteCheckBox.addFocusListener(this);
            byteCheckBox.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent event) {
                    ebus.reset_taste_pending(event);
                    if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                        ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                        processHotkey("Alt/Shift/X");
                    }
                    else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                        switch(event.getKeyCode()) {
                           case KeyEvent.VK_UP: cancelButton.requestFocus(); break;
                           case KeyEvent.VK_DOWN: fromCurrentPageBox.requestFocus();break;
                           case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;printThread=null; break;
                           default:
                           }
                        }
                    }
                }
            );
        }

        if (fromCurrentPageBox == null) {
          // Suche auf der aktuellen Seite beginnen
            String t=ebus.getString("S&uche auf aktueller Seite beginnen");
            int i=t.indexOf('&'), mn=-1;
            if (i>=0) {
                mn=Character.toUpperCase(t.charAt(i+1));
                t=t.substring(0,i)+t.substring(i+1);
                }
            fromCurrentPageBox=new JCheckBox(t);
            fromCurrentPageBox.setSelected(true);
            if (mn >= 0) fromCurrentPageBox.setMnemonic(mn);
            fromCurrentPageBox.addFocusListener(this);
            fromCurrentPageBox.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent event) {
                    ebus.reset_taste_pending(event);
                    if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                        ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                        processHotkey("Alt/Shift/X");
                    }
                    else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                        switch(event.getKeyCode()) {
                            case KeyEvent.VK_UP: byteCheckBox.requestFocus();break;
                            case KeyEvent.VK_DOWN: searchField.requestFocus();break;
                            case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;printThread=null; break;
                            }
                        }
                    }
                }
            );
        }

        northPanel.add(byteCheckBox,BorderLayout.NORTH);
        northPanel.add(fromCurrentPageBox,BorderLayout.CENTER);


        topPanel.add(new JLabel(ebus.getString("Suchen nach")));

        searchField=new JTextField(20);

        searchField.setText(lastMessage);
        searchField.addFocusListener(this);
        searchField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent event) {
                ebus.reset_taste_pending(event);
                if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                    ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                    processHotkey("Alt/Shift/X");
                }
                else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                    switch(event.getKeyCode()) {
                        case KeyEvent.VK_UP: lastMessage=searchField.getText(); fromCurrentPageBox.requestFocus();break;
                        case KeyEvent.VK_DOWN: lastMessage=searchField.getText(); printButton.requestFocus();break;
                        case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;printThread=null; break;
                        case KeyEvent.VK_ENTER:
                            lastMessage= searchField.getText();
                            if (lastMessage.equals("")) return;
                            printButton.requestFocus();
                            suchen2();
                            break;
                        }
                    }
                }
            }
        );
        topPanel.add(searchField);

        String buttonText=ebus.getString("Suchen");

        printButton=new JButton(buttonText);
        printButton.setDefaultCapable(false);
        printButton.addFocusListener(this);
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                lastMessage= searchField.getText();
                if (lastMessage.equals("")) return;
                suchen2();
                }
            }
        );

        printButton.addKeyListener(new KeyAdapter() {
             public void keyPressed(KeyEvent event) {
                 ebus.reset_taste_pending(event);
                 if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                    ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                    processHotkey("Alt/Shift/X");
                }
                else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                    switch(event.getKeyCode()) {
                        case KeyEvent.VK_UP: searchField.requestFocus();break;
                        case KeyEvent.VK_DOWN: cancelButton.requestFocus();break;
                        case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;printThread=null; break;
                        case KeyEvent.VK_ENTER:
                            lastMessage= searchField.getText();
                            if (lastMessage.equals("")) return;
                            suchen2();
                            return;
                        }
                    }
                }
            }
        );

        cancelButton=new JButton(ebus.getString("Abbrechen"));
        cancelButton.setDefaultCapable(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                such_dialog_beenden(true);
                matchStart=matchEnd=-1;
                dialog=null;
                printThread=null;
                }
            }
        );
        cancelButton.addKeyListener(new KeyAdapter() {
             public void keyPressed(KeyEvent event) {
                ebus.reset_taste_pending(event);
                if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                    ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                    processHotkey("Alt/Shift/X");
                }
                else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                    switch(event.getKeyCode()) {
                        case KeyEvent.VK_UP: printButton.requestFocus();break;
                        case KeyEvent.VK_DOWN: byteCheckBox.requestFocus();break;
                        case KeyEvent.VK_ENTER: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;printThread=null; break;
                        case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;printThread=null; break;
                        }
                    }
                }
            }
        );

        buttonPanel.add(printButton);
        buttonPanel.add(cancelButton);

        outerPanel.add(northPanel,BorderLayout.NORTH);
        outerPanel.add(topPanel,BorderLayout.CENTER);
        outerPanel.add(buttonPanel,BorderLayout.SOUTH);

        JPanel dialogPanel=new JPanel(new BorderLayout());
        statusLabel =new JLabel();
        statusLabel.setPreferredSize(searchField.getPreferredSize());
        dialogPanel.add(outerPanel,BorderLayout.NORTH);
        dialogPanel.add(statusLabel,BorderLayout.CENTER);

        dialog.getContentPane().add(dialogPanel);

        dialog.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                button.requestFocus();
                }
            }
        );

        Dimension dim=cancelButton.getPreferredSize();
        dim.width+=2 * ebus.pixel_spalte;
        printButton.setPreferredSize(dim);
        cancelButton.setPreferredSize(dim);

        dialog.addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent e) {
                Point p=dialog.getLocation();
                EbusFile.writeProfileString(null,ebus.ini_dateiname, "Ebus", "previewFindDialogPosition", ""+p.x+";"+p.y,0);
                }
            }
        );

        dialog.pack();

    // Dialog Zentrieren

    Point loc= frame.getLocationOnScreen();
    Dimension size=frame.getSize();
    loc.x+= (size.width - dialog.getPreferredSize().width)/2;
    loc.y+= (size.height - dialog.getPreferredSize().height)/2 ;

    String s=EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "previewFindDialogPosition",0);

    if (!s.equals("")) {
          loc.x=ebus.__atoi(EbusStatic.substr(s,";", 1));
          loc.y=ebus.__atoi(EbusStatic.substr(s, ";", 2));
          }

    if (loc.x < 0) loc.x=0;
    if (loc.y < 0) loc.y=0;

    finished2=true;
    dialog.setLocation(loc);
    dialog.setVisible(true);
    searchField.requestFocus();
    }

// such_dialog_beenden ist zuständig für die Aufräumarbeiten nach der Suche

    public void such_dialog_beenden(boolean fl) {
        if (fl) dialog.dispose();
        for (int i=0; i<styledTexts.size(); i++) {
          ((EbusPrintStyledText) styledTexts.elementAt(i)).exitSuche();
          }
        }

    public void suchen2() {
        synchronized (suchen_sync) {
            if (busy) return;
            busy=true;
            }
        Runnable doPrint = new Runnable() {
	            public void run() {
	                suchen_thread();
                    statusLabel.setText("");
                    synchronized (suchen_sync) {
                        busy=false;
                        }
                    printThread =null;
                    }
            		};
            printThread =new Thread(doPrint);
            printThread.start();
            }

    public void suchen_thread() {
        int seite=-1;

        if (finished2) {
            finished2 = false;
            if (fromCurrentPageBox.isSelected()) highlightPosition=currentFilePos;
            else highlightPosition=( (Long) pageOffsets.elementAt(0)).longValue();
            }

    synchronized(read_sync) {
      try {
          dataFile.seek(highlightPosition);
          lineIndex = 0;
          long pos=highlightPosition;

          String l;
      		String s=lastMessage;
          if (!byteCheckBox.isSelected()) s=s.toLowerCase();

      		while ((l=readNextLine()) != null) {
                if (printThread ==null) return;
                if (l.equals("###Document")) {
                    if (pos==( (Long) pageOffsets.elementAt(0)).longValue()) continue;
                    break;
                    }
      			    int seite_alt=seite;
                seite=this.ebus.__atoi(l);
                if (seite != seite_alt) statusLabel.setText(" "+ebus.getString("Suche in Seite")+" "+(seite + 1)+" ...");

                if (l.charAt(0) == '#') {
                    pos=currentReadOffset();
            		    continue;
                    }

                char whatToFind=EbusStatic.substr(l, ";", 2).charAt(0);

                if (printThread ==null) return;

                if (whatToFind == 'y') {
                    EbusPrintStyledText text=null;

                    int wtyp=this.ebus.__atoi(EbusStatic.substr(l, ";", 3));
                    double zeile1=this.ebus.__atod(EbusStatic.substr(l, ";", 4));
                    double spalte=this.ebus.__atod(EbusStatic.substr(l, ";", 5));
                    double bis_zeile=this.ebus.__atod(EbusStatic.substr(l, ";", 6));
                    double breite=this.ebus.__atod(EbusStatic.substr(l, ";", 7));
                    double zeile2=this.ebus.__atod(EbusStatic.substr(l, ";", 8));
                    for (int tt = 0; tt < styledTexts.size(); ++tt) {
                        text=( (EbusPrintStyledText) styledTexts.elementAt(tt));
                        if (text.wtyp == wtyp && text.zeile1==zeile1 && text.zeile2==zeile2 && text.spalte==spalte && text.bis_zeile==bis_zeile && text.breite==breite) break;
                        text=null;
                        }

                    if (text != null) {
                        text.initSuche(byteCheckBox.isSelected());

                        int startpos=-1;
                        if (highlightPosition == pos) {
                            startpos=matchEnd + 1;
                            if (startpos < 0) startpos=-1;
                            text.markierung_aus(matchStart,s);
                            }

                        int idx= text.text.indexOf(s,startpos);

                        if (idx >= 0) {
                            highlightPosition=pos;
                            matchStart= idx;
                            matchEnd= idx + lastMessage.length() - 1;
                            foundInText=true;
                            text.such_pos= idx;

                            text.markierung_ein(idx,s);

                            int seite2=seite;

              		  	  // Seiten drucken, bis die Fundstelle erreicht ist

                            while (text.such_pos > 0) {
                              if (!text.doPrint(seite2, (Graphics2D)previewPanel.getGraphics(), false)) text.such_pos= -1;
                              seite2++;
                              }
                            return;
                            }
                        }
               	    }
          	    if ((whatToFind == 'S' || whatToFind == 's'|| whatToFind == 'j')) {
                    l=l.substring( l.indexOf(';', l.indexOf(';', l.indexOf(';') + 1) + 1) + 1);
                    int startpos=-1;

                    if (highlightPosition == pos) {
                        startpos=matchEnd + 1;
                        if (startpos < 0) startpos=-1;
                        }

                    if (!byteCheckBox.isSelected()) l=l.toLowerCase();
                    int idx= l.indexOf(s,startpos);

                    if (idx >= 0) {
                        highlightPosition=pos;
                        matchStart= idx;
                        matchEnd= idx + lastMessage.length() - 1;
                        foundInText=false;
                        final int pageIndex=seite;
                    // make line visible in preview panel
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                              Rectangle bounds= scrollPane.getViewport().getViewRect();
                              int pos=(int) (seitenHoehe / scale_y*pageIndex);
                              if ( pos+ (seitenHoehe / scale_y)< bounds.y || pos >bounds.y) {
                                  scrollPane.getViewport().setViewPosition(new Point(bounds.x,pos));
                                  }
                              previewPanel.repaint();
                              printButton.setText(ebus.getString("Weitersuchen"));
                              }
                            });
                        return;
                        }
                    }
                pos=currentReadOffset();
                }
            }
          catch (Exception e) {
            this.ebus.exception(e);
            }
          }
      statusLabel.setText("");
      JOptionPane optionPane= new  JOptionPane("'"+lastMessage+"' "+ebus.getString("nicht gefunden"),JOptionPane.INFORMATION_MESSAGE,JOptionPane.DEFAULT_OPTION);
      optionPane.setFont(ebus.standard_font);
      JDialog  dialog= optionPane.createDialog(frame,ebus.getString("Suchen"));
      dialog.setVisible(true);
      dialog.dispose();
      dialog=null;
      foundInText=true;
      highlightPosition=0;
      printButton.requestFocus();
      finished2 = true;
      printButton.setText(ebus.getString("Suchen"));
      }

}
