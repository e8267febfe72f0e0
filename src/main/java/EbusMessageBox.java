/*
 * Builds a message dialog with an optional icon, a text broken into lines and one or more rows of
 * numbered buttons, places it relative to the main frame and registers it in the shared window
 * list with focus on a chosen button. A click, Enter, a button's hilite key, Escape when closeMode
 * is non-zero, or the window close box when closeMode is 1, all lead to dialogBeenden, with
 * exitCode holding the chosen button's number or still 0 on Escape or close. dialogBeenden
 * disposes the dialog and drops the box from nowait_vector (mode 0) and from ebus.windows. It then
 * starts a thread that runs the exit macro and finally sets beendet under beendet_sync. The
 * listeners share nrFocus, currentButton and the saved unfocused colors to move the highlight
 * between buttons.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EbusMessageBox {
    public JDialog dialog;
    private Ebus ebus;
    private String messageText;
    private int mode;
    /**
     * Passed to starte_macro as the subprogram number when the exit macro runs on the server side.
     */
    public int unterprogNr;
    private int exitMacroNr = 0;
    /**
     * Stays 0 unless a button is chosen, so closing with Escape or the window close box reports 0
     * to the exit macro.
     */
    public int exitCode = 0;
    private int closeMode;
    private int buttonCount;
    /**
     * Holds the real buttons in the order of their one-based number i, so button i sits at index
     * i-1; the focus and key handlers rely on this.
     */
    public Vector buttons = new Vector(5, 1);
    private Color unfocusedBackground;
    private Color unfocusedForeground;
    private EbusButton currentButton;
    /**
     * One-based number of the highlighted button; 0 until the constructor's last step sets it, and
     * the focus handler ignores events while it is below 1.
     */
    public int nrFocus = 0;
    private Vector messageLines = new Vector(5, 1);
    private EbusWindow messageWindow = null;
    /**
     * Read from variable 46; bit 1 turns on the hilite colors for the focused button.
     */
    private int styleFlags = 0;
    /**
     * Set together with a notifyAll on beendet_sync only after the exit macro has finished or
     * failed, so other threads can wait on that monitor for the box to end.
     */
    public boolean beendet = false;
    public Object beendet_sync = new Object();
    private JPanel messagePanel;


    /**
     * Colour arguments below 0 mean "not given": if any one of fgred_x, fggreen_x or fgblue_x is
     * negative the foreground stays default, and likewise for the background triple.
     * trennzeichen_x splits the text, the button names and the button types alike.
     */
    public EbusMessageBox
       (  Ebus ebus_x,
          int mode_x,
          int exitMacroNr_x,
          int unterprogNr_x,
          String titel_x,
          String text_x,
          String buttonNamen_x,
          String buttonTypen_x,
          String trennzeichen_x,
          String symbol_x,
          int controlFlags_x,
          int nrFocus_x,
          int fontStyle_x,
          double fontScale_x,
          double fontHeight_x,
          int column_x,
          int closeMode_x,
          int fgred_x,
          int fggreen_x,
          int fgblue_x,
          int bgred_x,
          int bggreen_x,
          int bgblue_x)
    {

        int i;
        JScrollPane scrollpane = null;
        JPanel pan2 = null;
        ImageIcon icon = null;
        int schluessel = 0;

        ebus = ebus_x;
        mode = mode_x;
        unterprogNr = unterprogNr_x;
        exitMacroNr = exitMacroNr_x;
        messageText = text_x;
        // Flag, welches beim Schliessen des Fensters verhalten bestimmt
        closeMode = closeMode_x;
        EbusWindow parent = null;
        String str;
        
        // Fetched before anything is built, because the key and focus listeners test bit 1 of it.
        styleFlags = ebus.variable_holen(46);

        parent = ebus.getAktWindow();
        // In mode 0 the owner is forced to the first registered window, and the box is queued in
        // nowait_vector under a fresh handle; dialogBeenden later searches the queue for that
        // handle to remove exactly this box.
        if( mode == 0 ) {

            synchronized( ebus.windows_sync ) {
                parent = (EbusWindow) ebus.windows.elementAt(0);
            }

            synchronized( ebus.nowait_vector )
            {
                ebus.nowait_vector.add(this);
                ebus.nowait_lfd_handle_nr++;
                handle = ebus.nowait_lfd_handle_nr;
            }
        }

        // The owner is the parent's Swing window if it is a JDialog or JFrame, else the main
        // frame; these JDialog constructors create a modeless dialog, so setVisible further down
        // does not block the constructor.
        if(  parent.window != null
          && parent.window instanceof JDialog
          )
        {
            dialog = new JDialog((JDialog) parent.window, titel_x);
        }
        else if(  parent.window != null
               && parent.window instanceof JFrame
               )
        {
            dialog = new JDialog(( javax.swing.JFrame) parent.window, titel_x);
        }
        else
        {
            dialog = new JDialog(ebus.mainframe, titel_x);
        }

        // When a gradient image exists it is drawn stretched over the whole panel and the panel is
        // made non-opaque, so super.paintComponent does not fill the background over the image.
        messagePanel = new JPanel() {
          public void paintComponent(Graphics g) {
            if(hintergrund_farbverlauf != null) {
              messagePanel.setOpaque(false);
              g.drawImage(hintergrund_farbverlauf,0,0,messagePanel.getWidth(),messagePanel.getHeight(),null);
            } else {
              messagePanel.setOpaque(true);
            }
            super.paintComponent(g);
          }
        };

        Color background = null;
        // This first gradient at 200 by 100 only decides whether solid colours are used and panels
        // turned non-opaque; it is rebuilt at the dialog's final size once the dialog has been
        // packed.
        hintergrund_farbverlauf = ebus.farbverlaufErzeugen(2,200,100);
        if(hintergrund_farbverlauf == null) {
          // All three components must be 0 or more; e.g. -1,0,0 falls back to the window
          // background colour of ebus.
          if(bgred_x >= 0
          && bggreen_x >= 0
          && bgblue_x >= 0
          ) {
            background = new java.awt.Color(bgred_x,bggreen_x,bgblue_x);
          } else {
            background = ebus.eb_window_backcolor;
          }
        }
        
        icon = EbusImage.getImageIcon(ebus,symbol_x,true,true,false);

        // The point size scales the base font height, e.g. 1.5 times 12 gives 18 (the cast
        // truncates).
        int fontGroesse = (int) (fontScale_x * ebus.eb_fonthoehe);
        int fontArt = Font.PLAIN;
        // Bit 2 adds bold and bit 4 italic, so fontStyle_x 6 gives a bold italic font and 0 a
        // plain one.
        if ((fontStyle_x & 2) != 0) fontArt |= Font.BOLD;
        if ((fontStyle_x & 4) != 0) fontArt |= Font.ITALIC;
        Font font = new Font(ebus.eb_fontname, fontArt, fontGroesse);
        // Metrics come from the main frame's content pane graphics, so the main frame must already
        // be displayable when a box is created.
        FontMetrics fm =
            ebus.mainframe.getContentPane().getGraphics().getFontMetrics(font);
        // maxWidth starts at the frame width minus 20 and only grows when a text line plus the
        // icon is wider; it later limits how many buttons share a row.
        int maxWidth = ebus.mainframe.getSize().width - 20;
        int iconWidth = 0;
        int screenWidth = ebus.mainframe.getSize().width - 20;

        // Trennzeichen ggf. durch Returns ersetzen
        if(!trennzeichen_x.equals("")) {
            if(!trennzeichen_x.equals("\n")) {
                int pos = messageText.indexOf(trennzeichen_x);
                while(pos >= 0) {
                    messageText =
                        messageText.substring(0,pos)
                        + "\n"
                        + messageText.substring(pos + trennzeichen_x.length());
                    pos = messageText.indexOf(trennzeichen_x);
                }
            }
        }

        // Message in Zeilen zerlegen
        String text = messageText;
        int pos = 0;
        String zeile2 = "";

        // An empty text gives pos -1 and so no lines at all, while a text without newline gets pos
        // equal to its length and becomes one single line.
        if( text.length() == 0 )
        {
            pos = -1;
        }
        else
        {
            pos = text.indexOf("\n");
        }

        if( pos < 0 && !text.equals("") )
        {
            pos = text.length();
        }

        if( icon != null )
        {
            // The 30 extra pixels cover the gaps placed on either side of the icon in the row
            // layout.
            iconWidth = icon.getIconWidth() + 30;
        }

        screenWidth = ebus.mainframe.getSize().width - 20;

        // Each pass cuts off the text before pos as one line; e.g. "ab\n\ncd" yields "ab", "" and
        // "cd", while a trailing newline in "ab\n" leaves text empty and adds no blank last line.
        while( pos >= 0 ) 
        {
            zeile2 =
                text.substring(0,pos);
            // pos below the length means a newline at pos that must be skipped; pos equal to the
            // length means the last line has been taken.
            if( pos < text.length()  )
            {
                text =
                    text.substring(pos+1);
            }
            else
            {
                text = "";
            }
            pos = text.indexOf("\n");
            if( pos < 0 && !text.equals("") )
            {
                pos = text.length(); 
            }

messageLines.add(zeile2);
            // maxWidth only grows, so the widest line plus icon width becomes the width available
            // for buttons when it exceeds the frame width minus 20.
            if( fm.stringWidth(zeile2) + iconWidth > maxWidth )
            {
                maxWidth = fm.stringWidth(zeile2) + iconWidth;
            }
        }

        // Only closeMode 1 lets the close box dispose the dialog and end it like a button; for
        // other values the close box does nothing, although Escape still ends the box when
        // closeMode is not 0.
        if( closeMode == 1 ) 
        {
            dialog.setDefaultCloseOperation(
                                JDialog.DISPOSE_ON_CLOSE );
            dialog.addWindowListener(
                new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e) 
                    {
                        dialogBeenden(true);
                    }
                });
        } 
        else 
        {
          dialog.setDefaultCloseOperation(
                              JDialog.DO_NOTHING_ON_CLOSE );
        }
        dialog.setResizable(true);

        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
        pan2 = new JPanel();
        pan2.setLayout(new BoxLayout(pan2, BoxLayout.X_AXIS));
        if( background != null )
        {
            pan2.setBackground(background);
        }
        if(hintergrund_farbverlauf != null) {
          pan2.setOpaque(false);
        }

        // The row holds a 10 pixel gap, the icon, a 15 pixel gap, the column of text lines, a 10
        // pixel gap and glue that pushes everything left.
        pan2.add(Box.createRigidArea(new Dimension(10, 0)));

        JLabel iconLabel = new JLabel(icon);
        iconLabel.setAlignmentY(JComponent.TOP_ALIGNMENT);
        if( background != null )
        {
            iconLabel.setBackground(background);
        }
        pan2.add(iconLabel);

        pan2.add(Box.createRigidArea(new Dimension(15, 0)));
        JPanel panzeilen = new JPanel();
        panzeilen.setLayout(new BoxLayout(panzeilen, BoxLayout.Y_AXIS));
        if( background != null )
        {
            panzeilen.setBackground(background);
        }
        if(hintergrund_farbverlauf != null) {
          panzeilen.setOpaque(false);
        }
        for( i = 0;  i < messageLines.size();  i++ )
        {
            str = (String) messageLines.elementAt(i);
            // A blank line is shown as a single space so that its label still takes up a line's
            // height.
            if( str.equals("") )
            {
                str = " ";
            }
            JLabel label = new JLabel(str);
            if( background != null )
            {
                label.setBackground(background);
            }
            label.setBackground(messagePanel.getBackground());
            label.setAlignmentY(0.5f);
            label.setFont(font);
            // The foreground is set per label only when all three components are 0 or more.
            if(  fgred_x >= 0
              && fggreen_x >= 0
              && fgblue_x >= 0
              )
            {
                label.setForeground(
                    new Color(fgred_x,fggreen_x,fgblue_x) );
            }
            
            panzeilen.add(label);
        }
        panzeilen.setAlignmentY(JComponent.TOP_ALIGNMENT);
        pan2.add(panzeilen);
        pan2.add(Box.createRigidArea(new Dimension(10, 0)));
        pan2.add(Box.createHorizontalGlue());

        messagePanel.add(Box.createRigidArea(new Dimension(0, 10)));
        messagePanel.add(pan2);

        // The button count is the number of separators in the names, as __instcount reports it,
        // plus one; e.g. "Ja;Nein;Abbrechen" with ";" gives 3.
        buttonCount = EbusStatic.__instcount(buttonNamen_x, trennzeichen_x) + 1;

        int row = 0;
        // Button width and height are given in character columns and line heights and turned into
        // pixels here.
        int buttonwidth = column_x  * ebus.pixel_spalte;
        int buttonheight = (int) (
                               fontHeight_x  * ebus.pixel_zeile);

        // An out-of-range focus number falls back to the first button, so after this it lies
        // between 1 and buttonCount.
        if( nrFocus_x < 1 || nrFocus_x > buttonCount )
        {
            nrFocus_x = 1;
        }

        // This panel is only a measuring aid and is never added to the dialog: placeholder buttons
        // are added until its preferred width exceeds maxWidth, and i-1 of them fit (at least 1).
        JPanel buttpan = new JPanel();
        buttpan.setLayout(new FlowLayout());
        if(hintergrund_farbverlauf != null) {
          buttpan.setOpaque(false);
        }

        int buttonPerRow = 0;
        EbusButton button;

        buttonPerRow = buttonCount;
        buttpan.add(Box.createRigidArea(new Dimension(10, 0)));

        for( i = 1;  i <= buttonCount;  i++ )
        {
            button =
                new EbusButton(ebus,
                               null,
                               "",
                               "",
                               0,
                               0,
                               buttonwidth,
                               buttonheight,
                               fontHeight_x,
                               0,
                               "");
            buttpan.add(button);
            buttpan.add(Box.createRigidArea(new Dimension(10, 0)));
            if( buttpan.getPreferredSize().width > maxWidth )
            {
                buttonPerRow = i-1;
                if( buttonPerRow == 0 )
                {
                    buttonPerRow = 1;
                }
                break;
            }
        }

        // The rows are then balanced instead of filled greedily; e.g. 7 buttons with 3 fitting
        // give 7/3 rounded up = 3 rows and 7/3 rounded up = 3 per row, so 3, 3 and 1, and 5
        // buttons with 4 fitting give 2 rows of 3 and 2.
        if( buttonPerRow < buttonCount )
        {
            row = buttonCount / buttonPerRow;
            if( row * buttonPerRow < buttonCount )
            {
                row++;
            }

            buttonPerRow = buttonCount / row;
            if( buttonPerRow * row < buttonCount )
            {
                buttonPerRow++;
            }
        }

        JPanel buttPan = new JPanel();
        buttPan.setLayout(new FlowLayout());
        if( background != null )
        {
            buttPan.setBackground(background);
        }
        if(hintergrund_farbverlauf != null) {
          buttPan.setOpaque(false);
        }
        messagePanel.add(
            Box.createRigidArea(new Dimension(0, ebus.pixel_zeile/2)));

        // zeilenf counts the buttons in the current row; when it would pass buttonPerRow the full
        // row panel is added and a fresh one started with the same colours and leading gap.
        int zeilenf = 0;
        buttPan.add(Box.createRigidArea(new Dimension(10, 0)));
        for( i = 1;  i <= buttonCount;  i++ )
        {

            zeilenf++;
            if( zeilenf > buttonPerRow )
            {
                messagePanel.add(buttPan);
                buttPan = new JPanel();
                buttPan.setLayout(
                    new FlowLayout());
                if( background != null )
                {
                    buttPan.setBackground(background);
                }
                if(hintergrund_farbverlauf != null) {
                  buttPan.setOpaque(false);
                }
                buttPan.add(Box.createRigidArea(new Dimension(10, 0)));
                zeilenf = 1;
            }

            // The type code of button i is taken from the type list at the same position as its
            // name; codes 1 to 5 pick a type string, any other value leaves it empty before the
            // fixed suffix is appended.
            schluessel = ebus.__atoi(EbusStatic.substr(
                                            buttonTypen_x, trennzeichen_x, i));
            str = "";
            String buttName =
                EbusStatic.substr(buttonNamen_x,
                                                        trennzeichen_x,
                                                        i);
            switch(schluessel) 
            {
              case 1:
                str = "EBUS_TYPE_01";
                break;

              case 2:
                str = "EBUS_TYPE_02";
                break;

              case 3:
                str = "EBUS_TYPE_03";
                break;

              case 4:
                str = "EBUS_TYPE_04";
                break;

              case 5:
                str = "EBUS_TYPE_05";
                break;
            }
            str = str + ";;;;;;L";
            // i is passed as the button number that the listeners later read back as buttonNr.
            final int buttonNummer = i;
            button =
                new EbusButton(ebus,
                               null,
                               buttName,
                               str,
                               0,
                               0,
                               buttonwidth,
                               buttonheight,
                               fontHeight_x,
                               buttonNummer,
                               "");
            button.addActionListener
                    (  new ActionListener()
                       {
                           // A click stores the clicked button's number as the result and ends the
                           // box.
                           public void actionPerformed(ActionEvent ak_event)
                           {
                               exitCode =
                                   ((EbusButton)ak_event.getSource()).buttonNr;
                               dialogBeenden(true);
                           }
                       }
                    );
            button.addFocusListener
                    (  new FocusAdapter()
                       {
                           // The previously highlighted button gets its saved normal colours back
                           // before the newly focused one is highlighted (only with style bit 1)
                           // and recorded in nrFocus.
                           public void focusGained( FocusEvent ze_event )
                           {
                              if(nrFocus < 1) {
                                return;
                              }

                              currentButton =
                                  (EbusButton)buttons.elementAt(nrFocus - 1);
                              currentButton.setBackground(unfocusedBackground);
                              currentButton.setForeground(unfocusedForeground);

                              currentButton =
                                  (EbusButton)ze_event.getSource();
                              if((styleFlags & 1) != 0) 
                              {
                                  currentButton.setBackground(
                                                      ebus.hilite_background);
                                  currentButton.setForeground(
                                                      ebus.hilite_foreground);
                              }
                              nrFocus =
                                  currentButton.buttonNr;
                              ebus.tastaturPufferVerarbeiten(new EbusComponent(currentButton));
                           }
                       }
                    );

            button.addKeyListener(
                    new KeyAdapter()
                    {
                      public void keyPressed( KeyEvent ak_event )
                      {
                        // Key handling runs in a fixed order: the Alt+Shift+X message, idle reset,
                        // menu keys passed over, a matching hilite key, Escape, then arrow or Tab
                        // movement and finally Enter on the focused button.
                        ebus.reset_taste_pending(ak_event);

                        if( (ak_event.isShiftDown() && ak_event.isAltDown()) ) {
                          char k = ak_event.getKeyChar();

                          if( k == 'X' ) {
                            ebus.writeLogDatei("EbusMessageBox: Alt/Shift/X ");
                            showMessage("Alt/Shift/X");
                            return;
                          }
                        }
                        
                        // Bei Tastatur arbeit kein Sperrbildschirm
                        ebus.setIdle_start();

                        if( ebus.isMenuKey(ak_event) ) {
                          return;
                        }
                        
                        // A key whose code equals a button's hilite character chooses that button
                        // directly, whichever button currently has the focus.
                        for( int k=0; k < buttons.size(); k++ ) {
                          currentButton =
                                (EbusButton)buttons.elementAt(k);
                          if(ak_event.getKeyCode() == currentButton.hiliteChar) {
                            exitCode =
                              currentButton.buttonNr;
                            dialogBeenden(true);
                            return;
                          }
                        }      
                        
                        if(  ak_event.getKeyCode() == KeyEvent.VK_ESCAPE
                          && closeMode != 0
                          ) {
                          dialogBeenden(true);
                          return;
                        }

                        currentButton =
                            (EbusButton)ak_event.getSource();
                        int aktNr =
                            currentButton.buttonNr;
                        int neuNr = aktNr;

                        // Since && binds tighter than ||, Tab only counts here when Shift is held;
                        // the move wraps, so from button 1 it goes to the last button, and with a
                        // single button neuNr stays 1 and nothing moves.
                        if(   (ak_event.getKeyCode() == KeyEvent.VK_LEFT)
                           || (ak_event.getKeyCode() == KeyEvent.VK_UP
                               )
                           ||    ak_event.isShiftDown()
                              && ak_event.getKeyCode() == KeyEvent.VK_TAB
                           )
                        {
                            if(aktNr == 1) 
                            {
                                neuNr = buttonCount;
                            } 
                            else
                            {
                                neuNr = aktNr - 1;
                            }
                        }

                        // Right, Down and plain Tab move forward, wrapping from the last button to
                        // button 1.
                        if(   (ak_event.getKeyCode() == KeyEvent.VK_RIGHT) 
                           || (ak_event.getKeyCode() == KeyEvent.VK_DOWN
                               )
                           ||    !ak_event.isShiftDown()
                              && ak_event.getKeyCode() == KeyEvent.VK_TAB
                           )
                        {
                            if(aktNr == buttonCount) 
                            {
                                neuNr = 1;
                            } 
                            else
                            {
                                neuNr = aktNr + 1;
                            }
                        }

                        // Enter chooses the button that received the key, which is the focused
                        // one.
                        if( ak_event.getKeyCode() == KeyEvent.VK_ENTER )
                        {
                            exitCode = aktNr;
                            dialogBeenden(true);
                            return;
                        }

                        // The focus moves only when the target differs and nrFocus points at an
                        // existing button; the old button's normal colours are restored before the
                        // new one is focused and highlighted.
                        if(    (aktNr != neuNr)
                            && (buttons.size() >= nrFocus)
                            && (nrFocus > 0)
                            )
                        {
                            currentButton =
                                (EbusButton)buttons.elementAt(nrFocus-1);
                            currentButton.setBackground(unfocusedBackground);
                            currentButton.setForeground(unfocusedForeground);

                            currentButton =
                                (EbusButton)buttons.elementAt(neuNr-1);
                            currentButton.requestFocus();
							if((styleFlags & 1) != 0)
							{
                                currentButton.setBackground(
                                                ebus.hilite_background);
                                currentButton.setForeground(
                                                ebus.hilite_foreground);
							}
                            nrFocus = neuNr;
                        }
                        // currentButton is here either the key's source or the newly focused
                        // button, and it is registered as the current input field for pending
                        // keyboard input.
                        ebus.aktuelles_eingabefeld = new EbusComponent(currentButton);
                        ebus.tastaturPufferVerarbeiten(ebus.aktuelles_eingabefeld);
                      }
                    });
            buttPan.add(button);
            buttPan.add(Box.createRigidArea(new Dimension(10, 0)));
            buttons.add(button);
        }

        messagePanel.add(buttPan);
        messagePanel.add(
            Box.createRigidArea(new Dimension(0, ebus.pixel_zeile/2)));

        if( background != null )
        {
            messagePanel.setBackground(background);
        }

        // Moving the mouse over the box restarts the idle timer and sets window focus 1.
        messagePanel.addMouseMotionListener
            (  new MouseMotionAdapter()
               {
                   public void mouseMoved(MouseEvent e)
                   {
                       ebus.setIdle_start();
                       ebus.setWindowFocus(1);
                   }
               }
            );
        // The scroll pane lets content larger than the capped dialog size scroll instead of being
        // cut off.
        scrollpane = new JScrollPane(messagePanel);
        dialog.getContentPane().add(scrollpane);

        dialog.pack();

        // The viewport width is capped at the frame width minus 20 and the dialog packed again;
        // e.g. a 1000 pixel frame and 1200 pixels of content give a 980 pixel viewport.
        Dimension d = scrollpane.getViewport().getPreferredSize();
        Dimension dd;
        if (d.width > screenWidth) {
          d.width = screenWidth;
          scrollpane.getViewport().setPreferredSize(d);
          dialog.pack();
        }

        dd = dialog.getSize();
        // A dialog taller than the screen is cut to the screen height minus 50, e.g. 1030 on a
        // 1080 pixel screen.
        if(dd.height > Toolkit.getDefaultToolkit().getScreenSize().height) {
          dd.height = Toolkit.getDefaultToolkit().getScreenSize().height-50;
          dialog.setSize(dd);
        }

        Point mfPoint = ebus.mainframe.getLocationOnScreen();
        Dimension mfDim = ebus.mainframe.getSize();
        Dimension msgDim = dialog.getSize();
        // Rebuilt at the final dialog size so the stretched background image matches the box.
        hintergrund_farbverlauf = ebus.farbverlaufErzeugen(2,msgDim.width,msgDim.height);

        int msgY;
        int msgX;
        // A non-zero wy is a one-based text row below the frame top; e.g. wy 5 with 16 pixel lines
        // and 4 pixels spacing gives an offset of 4 times 20 = 80, while wy 0 centres the box
        // vertically on the frame.
        if ( ebus.wy != 0) {
          msgY = 
            mfPoint.y
          + 
            (int)((ebus.wy - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand));
        } else {
          msgY =
            mfPoint.y
          +
            (mfDim.height - msgDim.height) / 2;
        }
        
        if ( ebus.wx != 0) {
          msgX = mfPoint.x + (int)((ebus.wx - 1) * ebus.pixel_spalte);
        } else {
          msgX = mfPoint.x + (mfDim.width - msgDim.width) / 2;
        }
        
        // Only a horizontally centred box that runs past the screen's right edge is re-centred on
        // the screen; an explicit wx column is left as it is.
        if ( ebus.wx == 0 && msgX + msgDim.width > Toolkit.getDefaultToolkit().getScreenSize().width) {
          msgX = (Toolkit.getDefaultToolkit().getScreenSize().width - msgDim.width) / 2;
        }

        // Negative coordinates, e.g. from a box larger than the frame, are moved to the screen
        // edge.
        if (  msgX < 0 ) {
          msgX = 0;
        }
        if (  msgY < 0 ) {
          msgY = 0;
        }

        dialog.setLocation(
              msgX
            , msgY
            );
        
        
        // In mode 0 the window record gets no parent, so dialogBeenden has no parent child link to
        // clear.
        EbusWindow nonGuiParent = parent;
        if( mode == 0 )
        {
            nonGuiParent = null;
        }

        messageWindow =
            new EbusWindow(
                    ebus,
                    6,             // MESSAGE
                    mode,          // Modus
                    dialog,
                    this,          // EbusMessageBox
                    null,
                    nonGuiParent  // Parent
                    );

        // einfügen, wird von aktWindow ermittelt
        synchronized( ebus.windows_sync )
        {
            // Every registered window loses its focus flag and the message window, appended at the
            // end, becomes the only one with focus.
            for( i=0; i < ebus.windows.size(); i++ )
            {
                EbusWindow akWindow = (EbusWindow) ebus.windows.elementAt(i);
                akWindow.hasFocus = false;
            }
            messageWindow.hasFocus = true;

            ebus.windows.add(messageWindow);
        }

        dialog.setVisible(true);

        // The normal button colours are saved before any highlighting so later focus changes can
        // restore them.
        unfocusedBackground = ((EbusButton)buttons.elementAt(0)).getBackground();
        unfocusedForeground = ((EbusButton)buttons.elementAt(0)).getForeground();

        // After the clamp above this holds whenever all buttons were added; nrFocus is set only
        // after requestFocus, so a focus event handled before that changes no colours.
        if( buttons.size() >= nrFocus_x )
        {
            currentButton =
                (EbusButton)buttons.elementAt(nrFocus_x-1);
            currentButton.requestFocus();
            ebus.aktuelles_eingabefeld = new EbusComponent(currentButton);
            ebus.tastaturPufferVerarbeiten(ebus.aktuelles_eingabefeld);
            nrFocus = nrFocus_x;
            if((styleFlags & 1) != 0)
            {
                currentButton.setBackground(ebus.hilite_background);
                currentButton.setForeground(ebus.hilite_foreground);
            }
        }

    }

    /**
     * Ends the box in a fixed order: dispose, drop from nowait_vector in mode 0, mark the window
     * ended, clear the parent's child link, and with keinEvent remove it from ebus.windows, then
     * start the exit macro. The window search starts at index 1, so the first registered window is
     * never removed here.
     */
    public void dialogBeenden( boolean keinEvent )
    {
        int i;

        dialog.dispose();
        if( mode == 0 )
        {
            synchronized( ebus.nowait_vector )
            {
                for( i=0; i < ebus.nowait_vector.size(); i++ )
                {
                    if( ebus.nowait_vector.elementAt(i) instanceof EbusMessageBox )
                    {
                        EbusMessageBox muster = (EbusMessageBox) ebus.nowait_vector.elementAt(i);
                        if( this.handle == muster.handle )
                        {
                          ebus.nowait_vector.removeElementAt(i);
                          break;
                        }
                    }
                }
            }
        }
        messageWindow.beendet = true;

        if( messageWindow.parent_window != null )
        {
          messageWindow.parent_window.child_window = null;
        } 

        if( keinEvent )
        {
            synchronized( ebus.windows_sync )
            {
              for( i=1; i < ebus.windows.size(); i++ ) 
              {
                if( (EbusWindow) ebus.windows.elementAt(i) == messageWindow )
                {
                  ebus.windows.removeElementAt(i);
                  break;
                }
              }
            }
        }

        exitMacroAusfuehren();
    }


    /**
     * The exit macro runs on its own EbusThread so the caller, usually a Swing listener, returns
     * at once; okMap_remove follows once the macro is done.
     */
    public void exitMacroAusfuehren()
    {
        final Ebus fxebus = ebus;

        Runnable proc =
            new Runnable()
            {
                public void run()
                {
                    runExitMacro(exitMacroNr);

                    fxebus.okMap_remove();
                }
            };
        (new EbusThread(proc)).start();
    }


    /**
     * An exit macro number of 0 runs no macro, but beendet is still set and window focus restored.
     * In client mode the result goes to server variable 4 and the macro's packed return code is
     * unpacked and processed; otherwise the local program object runs it. Exceptions are passed to
     * ebus.exception and do not stop the steps that follow.
     */
    private void runExitMacro( int exitMacroNr_x )
    {
        EbusMacroData dat = null;
        EbusMacroRetcode ret = null;

        if( exitMacroNr_x != 0 )
        {
            ebus.eb_trans = exitCode;
            try
            {
                if( ebus.ist_client )
                {
                    EbusIServer obj =
                        (EbusIServer) ebus.programmobject;

                    obj.var_setzen(ebus.user_nr, 4, exitCode);
                    dat = new EbusMacroData(ebus, 0, -1, true);
                    ret = EbusStatic.unzipRetcode(ebus, obj.starte_macro(
                                                             ebus.user_nr,
                                                             unterprogNr,
                                                             exitMacroNr_x,
                                                             dat.toString(),
                                                             -1,
                                                             -1,
                                                             null));
                    ebus.verarbeite_macroretcode(ret);
                }
                else
                {
                    Ebus obj= (Ebus) ebus.programmobject;

                    obj.__macros(exitMacroNr_x, 0);
                }
            }
            catch( Exception e )
            {
                ebus.exception(e);
            }
        }

        // The flag is written under the same monitor that waiters use, so a thread that checks
        // beendet and then waits cannot miss the notification.
        synchronized( beendet_sync )
        {
            beendet = true;
            beendet_sync.notifyAll();
        }

        ebus.setWindowFocus(1);
    }

    /**
     * Shows the text through __mess on a separate thread rather than inside the key handler on the
     * event dispatch thread, then calls okMap_remove.
     */
    private void showMessage( String text )
    {
       final String fxText = text;

       Runnable proc = new Runnable() 
       {
         public void run()
         {
           ebus.__mess(0, 3, fxText, null);

           ebus.okMap_remove();
         }
       };
       (new EbusThread(proc)).start();
    }


    /**
     * Ends the box the same way as the close box with closeMode 1, leaving exitCode unchanged.
     */
    public void close()
    {
        dialogBeenden(true);
    }

    /**
     * Null means no gradient, in which case solid colours and opaque panels are used.
     */
    public Image hintergrund_farbverlauf = null;
    /**
     * Assigned only in mode 0 from the running counter in ebus; dialogBeenden matches it to find
     * this box in nowait_vector.
     */
    public int handle = 0;
}
