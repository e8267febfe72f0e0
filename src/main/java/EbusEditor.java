/*
 * Implements a Swing editor panel around a JTextPane that runs in one of four modes chosen by
 * editorType: plain text, a Java-serialized styled document, RTF, or HTML. The constructor reads a
 * flag string that decides which toolbar controls, scrolling, editability and border appear. It
 * then builds the matching editor kit and document and wires caret, key, focus and mouse
 * listeners. Caret moves feed updateStyleState, which copies the text attributes into the toolbar
 * while updatingAttributes stops applyAttributesScoped from writing them back; toolbar and popup
 * actions change the text through applyAttributesScoped. New, open, save and image actions run on
 * worker threads, can be vetoed by runMacro, block in waitForChooser and register choosers in
 * openDialogs so only one runs at a time. Each document replacement is followed by a fresh Undoer
 * and registerDocumentListener, and the static get_text, get_styledtext and
 * get_styledtext_from_file turn content into strings per mode.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.text.rtf.RTFEditorKit;
import javax.swing.undo.UndoManager;

/**
 * Extends JPanel so the editor can be placed like any component. As a Printable it paints non-HTML
 * documents for doPrint. As a HyperlinkListener it follows links in read-only HTML mode. As a
 * DocumentListener it sets the changed flag that hasChanged reports.
 */
public class EbusEditor extends JPanel implements Printable,HyperlinkListener,DocumentListener
{
    /**
     * Shared runtime object: the code reads profile settings (the eb_editor_* fields), localized
     * strings via getString, screen metrics and the main frame from it, and passes caught
     * exceptions to its exception method.
     */
    private Ebus           ebus;
    /**
     * Only its unterprogNr is read, in runMacro, to choose which program object starts the macro.
     */
    private EbusMask       mask;
    /**
     * Lets anonymous listeners and the static helpers refer to this panel, for example as the
     * DocumentListener that registerDocumentListener attaches and that the serializing code
     * detaches.
     */
    public  EbusEditor     editor = this;
    /**
     * Added to the text pane, the toolbar and every toolbar control, so mouse events there also
     * reach the owner of this editor.
     */
    private EbusMouseAdapter mouseHandler;

    /**
     * 0 is plain text, 1 a serialized DefaultStyledDocument, 2 RTF and 3 HTML. A value of 9 passed
     * to the constructor is replaced by the profile default.
     */
    private int    editorType;
    /**
     * Size of the editor in text rows and character columns; the constructor converts both to
     * pixels with the metrics in ebus.
     */
    private double row,column;
    /**
     * Two-digit number taken from flags positions 21 and 22; initToolbar maps it to a panel
     * border, and 0 or an unknown value means no border.
     */
    private int    borderStyle = 0;
    private boolean wrapInScroll,editable,toolbarHidden;
    /**
     * Flag string of at least 23 characters. The constructor reads it by position once and does
     * not look at it again.
     */
    private String flags;

    public    JTextPane          textpane;
    /**
     * A StyledEditorKit, RTFEditorKit or the synchronous HTMLEditorKit subclass, set once in the
     * constructor; reading and writing of styled content all go through it.
     */
    private   StyledEditorKit    editorKit = null;
    public    JScrollPane        scrollpane;
    /**
     * The document currently shown. New, loadFile and loadString replace it, and each replacement
     * gets a new Undoer and a new document-listener registration.
     */
    public    DefaultStyledDocument document;
    /**
     * Used by documents of types 0 to 2; plain-text loads create a fresh one. It is never set for
     * HTML, whose documents come from the kit.
     */
    private   StyleContext       styleContext;

    /**
     * initToolbar replaces this instance with a new JToolBar before adding any control.
     */
    public    JToolBar           toolbar = new JToolBar();
    /**
     * Family and size last shown in the combos; updateStyleState compares them with the caret's
     * attributes to decide whether to rewrite the combo text.
     */
    private   String             fontFamily = "";
    private   int                fontSize   = 0;

    private   String[]           fontFamilies;
    private   String[]           fontSizes;
    private   JComboBox          fontCombo = null;
    private   JComboBox          sizeCombo = null;
    private   JComboBox          styleCombo = null;

    /**
     * Bold, italic and underline are always created in initToolbar, even when hidden, so
     * updateStyleState can set them without checks. The four alignment buttons exist only when
     * they are shown and the mode is not RTF, hence the null test on alignLeftButton.
     */
    private   ToggleButton       boldButton = null;
    private   ToggleButton       italicButton = null;
    private   ToggleButton       underlineButton = null;
    private   ToggleButton       alignLeftButton = null;
    private   ToggleButton       alignCenterButton = null;
    private   ToggleButton       alignRightButton = null;
    private   ToggleButton       alignJustifyButton = null;

    /**
     * Logical styles by name, filled lazily by updateStyleState; refreshStyleList resets it.
     */
    private   Hashtable          styles;

    private   JButton            undoButton = null,redoButton = null;
    private   JButton            foregroundButton = null, backgroundButton = null;
    private   JButton            okButton, cancelButton;
    /**
     * Kept as fields because saveFile and the popup menu trigger them with doClick, which works
     * even when the button is not on the toolbar.
     */
    private   JButton            newButton = null,openButton = null,saveButton = null,imageButton = null;
    /**
     * Color currently drawn into the foreground button's letter; updateStyleState redraws the icon
     * only when the caret color differs from it.
     */
    private   Color              foregroundColor = null;

    /**
     * Palette dialogs created anew on each click of the foreground or background button.
     */
    private   ColorTable         foregroundTable = null,backgroundTable = null;
    /**
     * Set to null whenever the search dialog closes.
     */
    private   JDialog            searchDialog = null;

    private   JTextField         findField = null, replaceField = null;
    private   JCheckBox          caseCheckBox = null;
    private   JButton            findButton, cancelSearchButton, replaceOneButton, replaceAllButton;
    /**
     * searchText is a snapshot of the document text taken when the dialog opens and refreshed
     * after each replacement; searchPos and lastMatch are offsets into it.
     */
    private   String             findText = "", replaceText = "", searchText = "";
    /**
     * Offset at which findNext starts; after a hit it points just past the match.
     */
    private   int                searchPos = 0;
    /**
     * Offset at which replaceNext and replaceAll start; after a find it holds the start of the
     * match, so a replace acts on the text that was just found.
     */
    private   int                lastMatch = 0;

    /**
     * One manager for the panel's lifetime; each new Undoer empties it, so undo never reaches into
     * a previous document.
     */
    private   UndoManager        undoManager = new UndoManager();

    /**
     * True while updateStyleState or refreshStyleList updates the controls; applyAttributesScoped
     * returns at once while it is set, so setting a combo's selection does not write attributes
     * back into the text.
     */
    private   boolean            updatingAttributes = false;

    /**
     * Selection saved when the text pane loses focus and restored when it regains it; setCursor
     * and the popup's mouse press also write it.
     */
    private   int                selectionStart = 0,selectionEnd = 0;

    /**
     * clipText is the plain text of the last copy made inside this editor, and clipboard holds one
     * attribute/alignment entry per position, so pasteClipboard can restore formatting when the
     * system clipboard still holds that same text.
     */
    private String               clipText = "";
    private Vector               clipboard = null; // je Zeichen ein EbusEditorClip
    
    /**
     * Page painter built on the first print call of a job and dropped when a page index runs past
     * the end.
     */
    private EbusPrintView        printView = null;
    /**
     * Last file opened or saved; it pre-fills the chooser name. While it is empty, Ctrl+S falls
     * back to the save dialog.
     */
    private String               filePath = "";
    /**
     * file: URL of the HTML file being loaded, set in loadFile before the load is queued.
     */
    private URL                  fileUrl = null;

    /**
     * These text fields are shared by the table dialog and the link/image dialog and keep their
     * contents between uses.
     */
    private JDialog              tableDialog;
    private JTextField           linkField = new JTextField(40),rowCountField = new JTextField(3);
    private JTextField           columnCountField = new JTextField(3),widthField = new JTextField(3);
    private JTextField           heightField = new JTextField(3), borderField = new JTextField(3);
    
    /**
     * All default to true. Editor type 0 and each non-'J' flag position switch them off. They
     * decide what is added to the toolbar and the popup, not whether the controls are created.
     */
    private boolean              showNewButton         = true,
                                 showOpenButton        = true,
                                 showSaveButton        = true,
                                 showCopyButton        = true,
                                 showCutButton         = true,
                                 showPasteButton       = true,
                                 showUndoButton        = true,
                                 showFontCombo         = true,
                                 showSizeCombo         = true,
                                 showBoldButton        = true,
                                 showItalicButton      = true,
                                 showUnderlineButton   = true,
                                 showAlignButtons      = true,
                                 showForegroundButton  = true,
                                 showBackgroundButton  = true,
                                 showTableButton       = true,
                                 showImageButton       = true,
                                 showPrintButton       = true;

    /**
     * Open file choosers and link dialogs, used as both key and value. While it is non-empty,
     * open, save, image and the popup menu do nothing, and beendenOpenDialog closes everything in
     * it.
     */
    private HashMap              openDialogs = new HashMap();  // wegen Beenden

    /**
     * Link under the mouse at the last popup: its URL and the first and last character offsets it
     * covers, both inclusive. The hyperlink action reads them later.
     */
    private boolean              inLink = false;
    private String               linkUrl = "";
    private int                  linkStart = 0, linkEnd = 0;
    /**
     * Set by the DocumentListener callbacks and cleared after a successful save, by resetChanged
     * and each time registerDocumentListener runs.
     */
    private boolean              changed = false;
    /**
     * Public switch read by Undoer; while false, edits are not recorded for undo.
     */
    public  boolean              undo_eintragen = true;
    /**
     * Number of the macro that runMacro starts before new, open and save; 0 means none.
     */
    private int                  macroProgram;
    /**
     * macroLock guards macroRunning. Every toolbar action tests macroRunning first, so clicks are
     * ignored while a macro runs.
     */
    private Object               macroLock = new Object();
    private boolean              macroRunning = false;
    

    /**
     * Builds the panel in a fixed order: fields, flag parsing, kit and document, listeners,
     * toolbar, size, scroll pane, key/focus handlers, profile font, first style sync. flags must
     * hold at least 23 characters, or charAt/substring throw. fontFamily and fontSize are stored
     * only as initial combo-comparison values.
     */
    public EbusEditor(Ebus ebus,EbusMask mask,int macroProgram,
                      int editorType,double row,double column,
                      String fontFamily,int fontSize,String flags,EbusMouseAdapter mouseHandler)
    {
        this.ebus         = ebus;
        this.mask         = mask;
        this.macroProgram = macroProgram;
        this.editorType   = editorType;
        this.row          = row;
        this.column       = column;
        this.fontFamily   = fontFamily;
        this.fontSize     = fontSize;
        this.flags        = flags;
        this.mouseHandler = mouseHandler;

        // Standard

        if (this.editorType == 9)
        {
            // A type of 9 takes the profile default; anything outside 0 to 3 becomes HTML.
            this.editorType = this.ebus.eb_editor_type;
            if (this.editorType < 0 || this.editorType > 3) this.editorType = 3; // HTML
        }
        
        // These flags are cleared before the flag string is read, and the string can only clear
        // flags, so a 'J' there cannot turn these controls back on in plain-text mode.
        if (this.editorType == 0) // unformatiert, dann die editierbaren Attribute wegschalten
        {
            showFontCombo         = false;
            showSizeCombo         = false;
            showBoldButton        = false;
            showItalicButton      = false;
            showUnderlineButton   = false;
            showAlignButtons      = false;
            showForegroundButton  = false;
            showBackgroundButton  = false;
            showTableButton       = false;   
            showImageButton       = false;   
        }
        
        if (this.editorType == 2 || this.editorType == 3) // keine Hintergrundfarbe
        {
            showBackgroundButton = false;
        }

        // Created before the kit is chosen, because each mode sets its own kit and document on it.
        textpane = new JTextPane();

        // Editor-Datenzeichenkette analysieren

        if (this.flags.charAt(0) != 'J') showNewButton = false;
        // Layout of flags: positions 0 to 17 each enable one control when they hold 'J' (new,
        // open, save, copy, cut, paste, undo, font, size, bold, italic, underline, align,
        // foreground, background, image, print, table). Positions 18 to 20 select scroll wrapping,
        // editability and a hidden toolbar. Positions 21 and 22 give the border number. Any other
        // character counts as 'not set'.
        if (this.flags.charAt(1) != 'J') showOpenButton = false;
        if (this.flags.charAt(2) != 'J') showSaveButton = false;
        if (this.flags.charAt(3) != 'J') showCopyButton = false;
        if (this.flags.charAt(4) != 'J') showCutButton = false;
        if (this.flags.charAt(5) != 'J') showPasteButton = false;
        if (this.flags.charAt(6) != 'J') showUndoButton = false;
        if (this.flags.charAt(7) != 'J') showFontCombo = false;
        if (this.flags.charAt(8) != 'J') showSizeCombo = false;
        if (this.flags.charAt(9) != 'J') showBoldButton = false;
        if (this.flags.charAt(10) != 'J') showItalicButton = false;
        if (this.flags.charAt(11) != 'J') showUnderlineButton = false;
        if (this.flags.charAt(12) != 'J') showAlignButtons = false;
        if (this.flags.charAt(13) != 'J') showForegroundButton = false;
        if (this.flags.charAt(14) != 'J') showBackgroundButton = false;
        if (this.flags.charAt(15) != 'J') showImageButton = false;
        if (this.flags.charAt(16) != 'J') showPrintButton = false;
        if (this.flags.charAt(17) != 'J') showTableButton = false;

        // Scroll, Bearbeiten, Toolbar

        if (this.flags.charAt(18) == 'J') wrapInScroll = true;  else wrapInScroll = false;
        // A 'J' at position 19 makes the text editable; otherwise the pane is read-only and the
        // popup menu is not installed.
        if (this.flags.charAt(19) == 'J') editable = true;      else editable = false;
        if (this.flags.charAt(20) == 'J') toolbarHidden= true;  else toolbarHidden = false;

        // Rahmen

        borderStyle = ebus.__atoi(flags.substring(21,23));

        // Editor initialisieren

        if (this.editorType == 0 || this.editorType == 1) // unformatiert
        {
            // Plain text and serialized styled documents share a StyledEditorKit; only the
            // document class differs.
            editorKit = new StyledEditorKit();
            textpane.setEditorKit(editorKit);

            styleContext = new StyleContext();
            if (this.editorType == 1) // gespeichertes Style-Document
            {
               document = new DefaultStyledDocument(styleContext);
            }
            else // ohne Style, aber trotzdem auf Attribute reagieren
            {
               document = new EbusEditorDocument(styleContext,this);
            }
            textpane.setDocument(document);
        }

        if (this.editorType == 2) // Rich Text
        {
            // RTF uses its own kit but a DefaultStyledDocument built here rather than by the kit,
            // so it shares this panel's styleContext.
            editorKit = new RTFEditorKit();
            textpane.setEditorKit(editorKit);
            styleContext = new StyleContext();

            document = new DefaultStyledDocument(styleContext);
            textpane.setDocument(document);
        }

        if (this.editorType == 3) // HTML
        {
            // HTML synchron laden
            
            editorKit = new HTMLEditorKit()
            {
                // Setting a negative asynchronous load priority makes JEditorPane.setPage and the
                // kit's read fill the document on the calling thread, so loadFile can read the
                // document back right after setPage.
                public Document createDefaultDocument()
                {
                    DefaultStyledDocument doc = (DefaultStyledDocument)super.createDefaultDocument();
                    doc.setAsynchronousLoadPriority(-1);
                    return doc;
                }
            };

            textpane.setContentType("text/html");
            textpane.setEditorKit(editorKit);

            // The document must be assigned before setBaseUrl, which casts the document field to
            // HTMLDocument and sets its base so relative image and link paths resolve against the
            // working directory.
            document = (HTMLDocument)editorKit.createDefaultDocument();
            setBaseUrl();
            textpane.setDocument(document);
            // Because the saved selection starts at 1, the first focus gain puts the caret after
            // the leading element rather than at 0.
            selectionEnd = 1; // hinter dem unsichtbaren Anker
            selectionStart = 1;
        }

        // Document-Listener erst ganz am Schluß einschalten ...

        registerDocumentListener();

        // falls nicht editierbar, für HTML noch einen Hyperlink-Listener

        if(!editable)
        {
            // JEditorPane fires hyperlink events only while it is not editable, so the listener is
            // added only in read-only HTML mode.
            textpane.setEditable(false);
            if (this.editorType == 3)
            {
                textpane.addHyperlinkListener(this);
            }
        }
        
        // alle Textfelder sind beim Bekommen des Fokus vorselektiert
        
        FocusListener fl = new FocusListener()
        {
            // Selects the whole content on focus, so typing into a table-dialog field replaces the
            // old value.
            public void focusGained (FocusEvent e)
            {
                ((JTextField)e.getComponent()).selectAll();
            }
            public void focusLost(FocusEvent e) {}
        };
        
        // Added once here; createTableDialog and createLinkDialog reuse these same field objects.
        rowCountField.addFocusListener(fl);
        columnCountField.addFocusListener(fl);
        borderField.addFocusListener(fl);
        heightField.addFocusListener(fl);
        widthField.addFocusListener(fl);

        // Panel initialisieren
        // Toolbar erst mal nur als neue Komponente, Anzeige am Schluß

        setLayout(new BorderLayout());
        // The toolbar is built here but added to the panel at the end of initToolbar, and only if
        // it has controls and is not hidden.
        initToolbar();

        // Listener
 
        document.addUndoableEditListener(new Undoer());

        // Größe setzen, Anzeige

        int breite = (int)column * ebus.pixel_spalte + 7;
        // Pixel size from rows and columns; (int)column truncates first. Example: column 40,
        // pixel_spalte 8 gives 40*8+7 = 327; row 10, pixel_zeile 16, zeilen_abstand 4 gives
        // 10*20-1 = 199.
        int hoehe = (int)(row * (ebus.pixel_zeile + ebus.zeilen_abstand) - 1);

        // The visible toolbar takes its height from the same area, so the text part shrinks by it.
        // With the 199 above and a 30-pixel toolbar, the scroll pane gets 169. The test matches
        // the one that later adds the toolbar.
        if (!toolbarHidden && toolbar.getComponents().length > 0)
        {
            int hoehe_toolbar = toolbar.getPreferredSize().height;
            hoehe = hoehe - hoehe_toolbar;
        }

        // Inside a plain BorderLayout panel the text pane no longer follows the viewport width, so
        // long lines keep their length and scroll horizontally. Placed directly in the viewport it
        // is sized to the view width, lines wrap, and the horizontal bar is turned off.
        if (wrapInScroll)
        {
            JPanel pa = new JPanel(new BorderLayout());
            pa.add(textpane);
            scrollpane = new JScrollPane(pa);
        }
        else // horizontale Scrollbalken ausschalten
        {
            scrollpane = new JScrollPane(textpane);
            scrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }

        // Textpane in der Mitte plazieren

        add(scrollpane,BorderLayout.CENTER);

        // Größe des Editors

        if (hoehe > 0 || breite > 0)
        {
            // Only positive values replace the scroll pane's preferred size. For example, row 0
            // gives a height of -1, so the preferred height is kept while the computed width still
            // applies.
            Dimension d = scrollpane.getPreferredSize();

            if (hoehe > 0)
            {
                d.height = hoehe;
            }
            if (breite > 0)
            {
                d.width = breite;
            }
            scrollpane.setPreferredSize(d);
        }
        
        // Listener

        CaretListener caretListener = new CaretListener()
        {
            // Each caret move or selection change refreshes the toolbar from the attributes at the
            // new dot.
            public void caretUpdate(CaretEvent e)
            {
                updateStyleState(e.getDot());
            }
        };
        textpane.addCaretListener(caretListener);

        textpane.addKeyListener(new KeyAdapter()
        {
            // Ctrl+F opens the search dialog and Ctrl+S saves; neither event is consumed.
            public void keyPressed(KeyEvent e)
            {
                if(e.getKeyCode() == KeyEvent.VK_F && e.isControlDown()) // Suchen
                {
                    suchen();
                }
                if(e.getKeyCode() == KeyEvent.VK_S && e.isControlDown()) // Speichern
                {
                    saveFile();
                }
            }
        });

        // Popup-Menu

        if (editable)
        {
           // The context menu only exists in editable mode.
           textpane.addMouseListener(new PopupListener());
        }

        // auf die Selektion reagieren, Wiederherstellen, falls nötig

        FocusListener fl2 = new FocusListener()
        {
            // Restores the saved selection only if it still fits the current document, which may
            // have been replaced or shortened meanwhile. If the caret sits at the saved start, the
            // dot is placed at the end and moved back to the start, so the selection is rebuilt
            // while the caret stays where it was.
            public void focusGained (FocusEvent e)
            {
                if (selectionStart >= 0 && selectionEnd >= 0 && 
                    selectionStart <= selectionEnd && selectionEnd <= document.getLength())
                {
                   if (textpane.getCaretPosition() == selectionStart)
                   {
                      textpane.setCaretPosition(selectionEnd);
                      textpane.moveCaretPosition(selectionStart);
                   }
                   else
                   {
                      textpane.select(selectionStart,selectionEnd);
                   }
                }
            }
            public void focusLost (FocusEvent e)
            {
                // Remembers the selection when focus goes to a combo, dialog or other component,
                // so the focus handler above can show it again.
                selectionStart = textpane.getSelectionStart();
                selectionEnd = textpane.getSelectionEnd();
            }
        };
        textpane.addFocusListener(fl2);
        
        // Zeilenumbruch, Zwischenablage und Absatz vor einer Tabelle am Dokumentanfang
        
        textpane.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {                 
                // Alt and AltGr combinations go to default handling, so characters typed with
                // AltGr are not treated as shortcuts.
                if(e.isAltDown() || e.isAltGraphDown()) return;

                // Only HTML needs special Enter handling, and only Shift+Enter or Ctrl+Enter is
                // handled here.
                if (e.getKeyCode() == e.VK_ENTER && EbusEditor.this.editorType == 3)
                {
                    try
                    {
                        int pos;
                        pos = textpane.getCaretPosition();

                        // A <br> tag is inserted at the caret, the caret moves one past it, and
                        // the event is consumed so the pane does not also split the paragraph. If
                        // insertHTML throws, the exception is ignored and the key falls through to
                        // the normal Enter handling.
                        if(e.isShiftDown() || e.isControlDown())
                        {                            
                            // SHIFT-Return, kein Absatz, sondern ein Zeilenumbruch

                            ((HTMLEditorKit)editorKit).insertHTML((HTMLDocument)document,pos,"<br>",0,0,HTML.Tag.BR);
                            textpane.setCaretPosition(pos+1);
                            e.consume();
                            return;
                        }
                    }
                    catch (Exception ee) {}             
                }
 
                // KeyListeners run before the pane's key bindings, so copySelection records text
                // and attributes while the selection still exists. The event is not consumed, so
                // the pane's own copy or cut still reaches the system clipboard.
                if (e.isControlDown())
                {
                    if (e.getKeyCode() == e.VK_C || e.getKeyCode() == e.VK_X)
                    {
                        copySelection();
                    }
                    
                    // Consumed so that only pasteClipboard runs and the pane's default paste does
                    // not insert the text a second time.
                    if (e.getKeyCode() == e.VK_V)
                    {
                        e.consume();
                        pasteClipboard();
                    }
                }
                else if (e.isShiftDown())
                {
                   // Shift+Delete and Shift+Insert mirror cut and paste, and also record
                   // attributes first.
                   if (e.getKeyCode() == e.VK_DELETE)
                   {
                       copySelection();
                       textpane.cut();
                    }
                                     
                    if (e.getKeyCode() == e.VK_INSERT)
                    {
                        pasteClipboard();
                    }
                }
                else if (EbusEditor.this.editorType == 3 && textpane.getCaretPosition() == 1)
                {
                   // Position 1 is the first editable position in an HTML document set up by this
                   // panel. When the paragraph there lies inside a table, the walk up its parents
                   // finds the table, an empty paragraph is inserted before it, and the caret goes
                   // to 0, so the user can type above a table that starts the document.
                   if (e.getKeyCode() == e.VK_LEFT  ||
                       e.getKeyCode() == e.VK_UP    ||
                       e.getKeyCode() == e.VK_PAGE_UP)
                   {
                      // steht am Anfang eine Tabelle, einen leeren Absatz davor einfügen
                      
                      Element element = document.getParagraphElement(1);
                      
                      while (element != null)
                      {
                         if (element.getName().toLowerCase().equals("table"))
                         {
                            try
                            {
                               ((HTMLDocument)document).insertBeforeStart(element, "<p> </p>");
                            }
                            catch (Exception ee)
                            {
                               ebus.exception(ee);
                            }
                            
                            textpane.setCaretPosition(0);
                            return;
                         }
                         element = element.getParentElement();
                      }
                   }
                }   
            }
        });

        // Attribute setzen

        if (ebus.__isspace(ebus.eb_editor_fontname) == 0)
        {
            // When __isspace reports 0 for the profile font name, the name is applied. With no
            // selection at start-up this goes into the kit's input attributes, so it affects the
            // text typed next, and the combo shows the name.
            MutableAttributeSet attr = standardAttributeSet();
            StyleConstants.setFontFamily(attr,ebus.eb_editor_fontname);
            applyAttributes(attr);

            if (fontCombo != null)
            {
                fontCombo.setSelectedItem(ebus.eb_editor_fontname);
            }
        }
        // The profile font height is applied and shown the same way.
        if (ebus.eb_editor_fontheight > 0)
        {
            MutableAttributeSet attr = standardAttributeSet();
            StyleConstants.setFontSize(attr, ebus.eb_editor_fontheight);
            applyAttributes(attr);

            if (sizeCombo != null)
            {
                sizeCombo.setSelectedItem(Integer.toString(ebus.eb_editor_fontheight));
            }
        }

        // Listener und Zeichnen

        textpane.addMouseListener(mouseHandler);
        // The owner's mouse handler also sees clicks on the text and on the toolbar background.
        toolbar.addMouseListener(mouseHandler);

        // Returns at once while the document is empty; otherwise it aligns the controls with the
        // first character.
        updateStyleState(0);
        refreshStyleList();

        setVisible(true);
        // Asks for focus straight away, which triggers the focus handler that restores the saved
        // selection.
        textpane.grabFocus();
    }

    /**
     * Creates every toolbar control, including hidden ones, but adds only those whose show flag is
     * set. A separator follows a group only if some member of that group was added. Must run after
     * the flags, kit and document are set, because the handlers read them. The panel border is
     * chosen at the end.
     */
    private void initToolbar()
    {
        toolbar = new JToolBar();
        toolbar.setFloatable(true);
        
        // When the java.version property begins with "1.5", the toolbar gets a fixed gray
        // background of RGB 204,204,204.
        if (ebus.__get_property(1,"java.version").startsWith("1.5"))
        {
           toolbar.setBackground(new Color(204,204,204));
        }

        // Neu Dokument

        newButton = new JButton(loadIcon("ebusnew.gif"));
        // Runs on a new thread, because runMacro may take a long time and a return value of 0 from
        // it cancels the action. The fresh document depends on the mode. After setDocument, the
        // style state is refreshed, a new Undoer clears undo history, and registerDocumentListener
        // is called last so the changed flag starts out false.
        newButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        if (runMacro(1) == 0) return;
                       
                        if (editorType == 0)
                        {
                           document = new EbusEditorDocument(styleContext,editor);
                        }
                        else if (editorType == 3)
                        {
                           document = (HTMLDocument)editorKit.createDefaultDocument();
                           setBaseUrl();
                        }
                        else
                        {
                           document = new DefaultStyledDocument(styleContext);
                        }
                        
                        textpane.setDocument(document);
                        updateStyleState(0); // sonst bleiben die vorigen Attribute haften
                        refreshStyleList();
                        
                        document.addUndoableEditListener(new Undoer());
                        textpane.setCaretPosition(0);
                        textpane.requestFocus();
                        registerDocumentListener();
                    }
                };
                Thread t = new Thread(runnable);
                t.start();
            }
        });
        newButton.setToolTipText(ebus.getString("Neues Dokument"));
        newButton.setRequestFocusEnabled(false);
        newButton.setMaximumSize(new Dimension(28, 28));
        newButton.setPreferredSize(new Dimension(28, 28));
        newButton.addMouseListener(mouseHandler);
        // Alt+1 triggers the button. Open, save, undo, redo, table, image and print use Alt+2 to
        // Alt+8.
        newButton.setMnemonic(KeyEvent.VK_1);
         
        if (showNewButton)
        {
           toolbar.add(newButton);
        }

        // Öffnen

        openButton = new JButton(loadIcon("ebusopen.gif"));
        openButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                // Only one file chooser or link dialog may be open at a time; openDialogs is
                // filled by waitForChooser and createLinkDialog.
                if (openDialogs.size() > 0) return;  // schon einer da

                // A worker thread is needed because waitForChooser blocks until the user closes
                // the chooser.
                Thread t = new Thread()
                {
                    public void run()
                    {
                        String pfad  = "";
                        String name  = filePath;
                        String extension = "";
                   
                        // Filters are written as "label|patterns", with several patterns separated
                        // by ';'. Plain and style modes use the profile filter when it is set,
                        // plus the profile default extension. RTF and HTML use fixed filters.
                        String wildcard = ebus.getString("Alle Dateien") + "|*.*";

                        if (runMacro(2) == 0) return;

                        if (editorType == 0 || editorType == 1)
                        {
                            if (ebus.__isspace(ebus.eb_editor_filter) == 0)
                            {
                                wildcard = ebus.eb_editor_filter;
                            }
                            extension = ebus.eb_editor_def_ext;
                        }
                        if (editorType == 2) // Rich Text
                        {
                            wildcard = ebus.getString("RTF Dokumente") + "|*.rtf";
                            extension = "rtf";
                        }
                        if (editorType == 3) // HTML
                        {
                            wildcard = ebus.getString("HTML Dokumente") + "|*.html;*.htm";
                            extension = "html";
                        }
                   
                        EbusObject retObj;
                   
                        retObj = ebus.__openfile(false,ebus.getString("Öffnen"),wildcard,pfad,name,extension,0,0,"",0,0);

                        // Blocks until the chooser ends. The result code comes back in variable
                        // and the chosen path in bezeichnung, and only a code of 1 goes on to
                        // load.
                        retObj = waitForChooser(retObj);

                        int retcode = ebus.__atoi(retObj.variable);
                        if (retcode != 1) return;

                        String result = retObj.bezeichnung;
                        // loadFile reports a missing file as -4 and a bad URL as -3, with the
                        // reason in ebus.e_errortext. Errors during the actual load happen later
                        // on the event thread and are not seen here.
                        if (loadFile(result) != 0)
                        {
                            ebus.__errmes(0,1,"Fehler beim Öffnen der Datei" + ". " + ebus.e_errortext,null);
                        }
                        // setCursor is queued with invokeLater behind loadFile's own queued load,
                        // so it positions the caret in the new document. HTML uses 1 to land after
                        // the leading element.
                        if (editorType == 3)
                        {
                           setCursor(1); // hinter dem unsichtbaren Anker
                        }
                        else
                        {
                           setCursor(0);
                        }                       
                    }
                };
                t.start();               
            }
        });
        openButton.setToolTipText(ebus.getString("Öffnen"));
        openButton.setRequestFocusEnabled(false);
        openButton.setMaximumSize(new Dimension(28, 28));
        openButton.setPreferredSize(new Dimension(28, 28));
        openButton.addMouseListener(mouseHandler);
        openButton.setMnemonic(KeyEvent.VK_2); 
         
        if (showOpenButton)
        {
           toolbar.add(openButton);
        }
        
        // Save

        saveButton = new JButton(loadIcon("ebussave.gif"));
        saveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                if (openDialogs.size() > 0) return; // schon einer da

                // Save runs on a worker thread for the same reason as open: it waits for the
                // chooser.
                Thread t = new Thread()
                {
                    public void run()
                    {
                        String pfad  = "";
                        String name  = filePath;
                        String extension = "";
                   
                        String wildcard = ebus.getString("Alle Dateien") + "|*.*";

                        if (runMacro(3) == 0) return;

                        if (editorType == 0 || editorType == 1)
                        {
                            if (ebus.__isspace(ebus.eb_editor_filter) == 0)
                            {
                                wildcard = ebus.eb_editor_filter;
                            }
                            extension = ebus.eb_editor_def_ext;
                        }
                        if (editorType == 2) // Rich Text
                        {
                            wildcard = ebus.getString("RTF Dokumente") + "|*.rtf";
                            extension = "rtf";
                        }
                        if (editorType == 3) // HTML
                        {
                            wildcard = ebus.getString("HTML Dokumente") + "|*.html;*.htm";
                            extension = "html";
                        }
                   
                        EbusObject retObj;
                   
                        retObj = ebus.__openfile(false,ebus.getString("Speichern"),wildcard,pfad,name,extension,0,0,"",1,0);

                        retObj = waitForChooser(retObj);

                        int retcode = ebus.__atoi(retObj.variable);
                        if (retcode != 1) return;

                        String result = retObj.bezeichnung;
                        File file = new File(result);
                        // The path is stored before writing, so a later Ctrl+S writes to the same
                        // file even if this write fails.
                        filePath = result;
                   
                        try
                        {
                            // Each mode writes its own format: RTF through the kit, HTML as the
                            // string from get_styledtext encoded with the platform charset, type 1
                            // as a serialized document, and plain text as raw bytes of the text.
                            if (editorType == 2) // Rich Text
                            {
                                OutputStream fos = new FileOutputStream(file);
                                editorKit.write(fos,document,0,document.getLength());
                                fos.close();
                            }
                            else if (editorType == 3)
                            {
                                OutputStream fos = new FileOutputStream(file);
                                fos.write(get_styledtext().getBytes());
                                fos.close();
                            }
                            else if (editorType == 1) // Style
                            {
                                FileOutputStream fos = new FileOutputStream(file);
                                ObjectOutput oos = new ObjectOutputStream(fos); // alles auf einmal
                                // The listener list of a document is serialized with it, and this
                                // panel is a serializable listener. Detaching it keeps the whole
                                // panel out of the file, and it is re-attached right after
                                // writeObject.
                                document.removeDocumentListener(editor); 
                                oos.writeObject(document);
                                document.addDocumentListener(editor);
                                oos.flush();
                                oos.close();
                                fos.close();                        
                            }
                            else
                            {
                                FileOutputStream fos = new FileOutputStream(file);
                                BufferedOutputStream bos = null;
                                bos = new BufferedOutputStream(fos);

                                byte bytes[] = document.getText(0,document.getLength()).getBytes();
                                bos.write(bytes, 0, bytes.length);
                                bos.close();
                                fos.close();
                            }
                            // Cleared only when the write completed without an exception.
                            changed = false;
                        }
                        catch(Exception e)
                        {
                            ebus.exception(e);
                        }
                    }
                };
                t.start();
            }
        });
        saveButton.setToolTipText(ebus.getString("Speichern"));
        saveButton.setRequestFocusEnabled(false);
        saveButton.setMaximumSize(new Dimension(28, 28));
        saveButton.setPreferredSize(new Dimension(28, 28));
        saveButton.addMouseListener(mouseHandler);
        saveButton.setMnemonic(KeyEvent.VK_3);
        
        if (showSaveButton)
        {
           toolbar.add(saveButton);
        }

        // A separator follows the file group only if at least one of its buttons was added.
        if (showNewButton || showOpenButton || showSaveButton)
        {           
           toolbar.addSeparator();
        }
        
        // Kopieren
        
        JButton copyButton = new JButton(loadIcon("ebuscopy.gif"));
        copyButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                // Records text and attributes for pasteClipboard, then copies to the system
                // clipboard, where pasteClipboard later compares the text.
                copySelection();
                textpane.copy();
            }
        });
        copyButton.setToolTipText(ebus.getString("Kopieren"));
        copyButton.setRequestFocusEnabled(false);
        copyButton.setMaximumSize(new Dimension(28, 28));
        copyButton.setPreferredSize(new Dimension(28, 28));
        copyButton.addMouseListener(mouseHandler);

         if (showCopyButton)
         {
            toolbar.add(copyButton);
         }

        // Ausschneiden

        JButton cutButton = new JButton(loadIcon("ebuscut.gif"));
        cutButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                // copySelection must come first, because cut removes the selection it reads.
                copySelection();
                textpane.cut();
            }
        });
        cutButton.setToolTipText(ebus.getString("Ausschneiden"));
        cutButton.setRequestFocusEnabled(false);
        cutButton.setMaximumSize(new Dimension(28, 28));
        cutButton.setPreferredSize(new Dimension(28, 28));
        cutButton.addMouseListener(mouseHandler);
         
        if (showCutButton)
        {
           toolbar.add(cutButton);
        }
         
        // Einfügen
         
        JButton pasteButton = new JButton(loadIcon("ebuspaste.gif"));
        pasteButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                pasteClipboard();
            }
        });
        pasteButton.setToolTipText(ebus.getString("Einfügen"));
        pasteButton.setRequestFocusEnabled(false);
        pasteButton.setMaximumSize(new Dimension(28, 28));
        pasteButton.setPreferredSize(new Dimension(28, 28));
        pasteButton.addMouseListener(mouseHandler);

         if (showPasteButton)
         {
            toolbar.add(pasteButton);
         }

        if (showCopyButton || showCutButton || showPasteButton)
        {
           toolbar.addSeparator();
        }

        // Undo/Redo

        undoButton = new JButton(loadIcon("ebusundo.gif"));
        undoButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                try
                {
                    // An empty history makes undo throw; the exception goes to ebus.exception and
                    // the buttons are refreshed either way.
                    undoManager.undo();
                }
                catch(Exception e)
                {
                    ebus.exception(e);
                }
                updateUndoButtons();
            }
        });
        undoButton.setToolTipText(ebus.getString("Rückgängig"));
        undoButton.setRequestFocusEnabled(false);
        undoButton.setMaximumSize(new Dimension(28, 28));
        undoButton.setPreferredSize(new Dimension(28, 28));
        undoButton.addMouseListener(mouseHandler);
        undoButton.setMnemonic(KeyEvent.VK_4);
         
        if (showUndoButton)
        {
           toolbar.add(undoButton);
        }

        redoButton = new JButton(loadIcon("ebusredo.gif"));
        redoButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                try
                {
                    // Mirrors undo: a failed redo is reported, then tooltips and enabled states
                    // are refreshed.
                    undoManager.redo();
                }
                catch(Exception e)
                {
                    ebus.exception(e);
                }
                updateUndoButtons();
            }
        });
        redoButton.setToolTipText(ebus.getString("Wiederherstellen"));
        redoButton.setRequestFocusEnabled(false);
        redoButton.setMaximumSize(new Dimension(28, 28));
        redoButton.setPreferredSize(new Dimension(28, 28));
        redoButton.addMouseListener(mouseHandler);
        redoButton.setMnemonic(KeyEvent.VK_5);
        
        if (showUndoButton)
        {
           toolbar.add(redoButton);
        }
        
        if (showUndoButton)
        {
           toolbar.addSeparator();
        }
        
        // Schriftfamilie

        fontFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        // Lists every font family installed on this machine. The combo is editable, and its
        // minimum width is half its preferred width so the toolbar can shrink.
        fontCombo = new JComboBox(fontFamilies);

        Dimension d = fontCombo.getPreferredSize();
        d.width = d.width / 2;
        fontCombo.setMinimumSize(d);

        fontCombo.setEditable(true);

        ActionListener fontCbAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                 synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                 
                // Whatever is selected or typed becomes the family. It is applied to the
                // selection, or to the input attributes when nothing is selected, and focus
                // returns to the text.
                fontFamily = fontCombo.getSelectedItem().toString();
                MutableAttributeSet attr = standardAttributeSet();
                StyleConstants.setFontFamily(attr,fontFamily);
                applyAttributes(attr);
                textpane.grabFocus();
            }
        };
        fontCombo.addActionListener(fontCbAction);
        fontCombo.addMouseListener(mouseHandler);
        
        if (showFontCombo)
        {
           toolbar.add(fontCombo);
           // Unlike the other groups, this separator is added right after the font combo, inside
           // its own condition.
           toolbar.addSeparator();  // falls Schriftgröße nicht da, soll trotzdem ein Trennbalken kommen
        }
        
        // Schriftgröße

        fontSizes = new String[] {"8","9","10","11","12","14","16","18","20","22","24","26","28","36","48","72"};
        // Offers preset sizes in points, while the editable combo accepts any value. Its width is
        // set to 1.5 times the preferred width, for example 40 pixels become 60.
        sizeCombo = new JComboBox(fontSizes);

        d = sizeCombo.getPreferredSize();
        d.width = d.width * 3 / 2;
        sizeCombo.setMaximumSize(d);
        sizeCombo.setPreferredSize(d);

        sizeCombo.setEditable(true);

        ActionListener sizeCbAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                try
                {
                    // The text is converted with __atoi. If that throws, the error is reported and
                    // no attribute is applied.
                    fontSize = ebus.__atoi(sizeCombo.getSelectedItem().toString());
                }
                catch (Exception e)
                {
                    ebus.exception(e);
                    return;
                }
                MutableAttributeSet attr = standardAttributeSet();
                StyleConstants.setFontSize(attr,fontSize);
                applyAttributes(attr);
                textpane.grabFocus();
            }
        };
        sizeCombo.addActionListener(sizeCbAction);
        sizeCombo.addMouseListener(mouseHandler);
               
        if (showSizeCombo)
        {
           toolbar.add(sizeCombo);      
           toolbar.addSeparator();
        }     

        // Style

        String s = ebus.getString("fett");
        // The icon shows the first letter of the localized word in upper case, for example "fett"
        // gives "F". Two icons are built, plain and selected, and ToggleButton swaps between them.
        s = s.substring(0,1).toUpperCase();
        // Bold uses a horizontally stretched bold letter; italic and underline use unstretched
        // letters, with the underline flag set for underline.
        ImageIcon imageIcon      = loadIcon(s,Font.BOLD,false,true,false,null);
        ImageIcon boldSelectedIcon             = loadIcon(s,Font.BOLD,true, true,false,null);
        
        boldButton = new ToggleButton(false,imageIcon,boldSelectedIcon,ebus.getString("fett"));
        
        ActionListener alfBold = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                MutableAttributeSet attr = standardAttributeSet();
                // Uses the button state after the click, so clicking toggles the attribute over
                // the selection or for the next typed text.
                StyleConstants.setBold(attr, boldButton.isSelected());
                applyAttributes(attr);
                textpane.grabFocus();
            }
        };
        boldButton.addActionListener(alfBold);
        boldButton.addMouseListener(mouseHandler);
        boldButton.setMnemonic(KeyEvent.VK_F);

        if (showBoldButton)
        {
           toolbar.add(boldButton);
        }

        s = ebus.getString("kursiv");
        s = s.substring(0,1).toUpperCase();
        ImageIcon italicIcon = loadIcon(s,Font.BOLD | Font.ITALIC,false,false,false,null);
        ImageIcon italicSelectedIcon = loadIcon(s,Font.BOLD | Font.ITALIC,true, false,false,null);

        italicButton = new ToggleButton(false,italicIcon,italicSelectedIcon,ebus.getString("kursiv"));
        ActionListener alfItalic = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                MutableAttributeSet attr = standardAttributeSet();
                StyleConstants.setItalic(attr, italicButton.isSelected());
                applyAttributes(attr);
                textpane.grabFocus();
            }
        };
        italicButton.addActionListener(alfItalic);
        italicButton.addMouseListener(mouseHandler);
        italicButton.setMnemonic(KeyEvent.VK_I);

        if (showItalicButton)
        {
           toolbar.add(italicButton);
        }

        s = ebus.getString("unterstrichen");
        s = s.substring(0,1).toUpperCase();
        ImageIcon underlineIcon = loadIcon(s,Font.BOLD,false,false,true,null);
        ImageIcon underlineSelectedIcon = loadIcon(s,Font.BOLD,true, false,true,null);

        underlineButton = new ToggleButton(false,underlineIcon,underlineSelectedIcon,ebus.getString("unterstrichen"));
        ActionListener alfUnderline = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                MutableAttributeSet attr = standardAttributeSet();
                StyleConstants.setUnderline(attr, underlineButton.isSelected());
                applyAttributes(attr);
                textpane.grabFocus();
            }
        };
        underlineButton.addActionListener(alfUnderline);
        underlineButton.addMouseListener(mouseHandler);
        underlineButton.setMnemonic(KeyEvent.VK_U);
        
        if (showUnderlineButton)
        {
           toolbar.add(underlineButton);
        }
        
        if (showBoldButton || showItalicButton || showUnderlineButton)
        {
           toolbar.addSeparator();
        }
         
        // Align, nicht für RTF

        if (editorType != 2 && showAlignButtons)
        {
           // Only non-RTF modes with alignment shown get these buttons. They share one action and
           // form a ButtonGroup, so exactly one is selected after a click.
           ImageIcon alLeft = loadIcon("ebusalleft.gif");
           alignLeftButton = new ToggleButton(false, alLeft, alLeft,
                                      ebus.getString("Linksbündig"));
           ActionListener alignAction = new ActionListener()
           {
               public void actionPerformed(ActionEvent ae)
               {
                    synchronized(macroLock)
                    {
                       if (macroRunning) return;
                    }
                    
                   int a = StyleConstants.ALIGN_LEFT;

                   MutableAttributeSet attr = standardAttributeSet();

                   // Reads which group member is now selected. Justified is tested first, then
                   // right, then center, with left as the fallback.
                   if (alignJustifyButton.isSelected())
                       a = StyleConstants.ALIGN_JUSTIFIED;
                   else if (alignRightButton.isSelected())
                       a = StyleConstants.ALIGN_RIGHT;
                   else if (alignCenterButton.isSelected())
                       a = StyleConstants.ALIGN_CENTER;
                   else
                       a = StyleConstants.ALIGN_LEFT;

                   StyleConstants.setAlignment(attr, a);
                   // A paragraph-wide change, so a bare caret still sets the alignment of the
                   // paragraph it is in.
                   applyAttributesScoped(attr,true); // alignment gilt für den Absatz
                   
                   // Reloads the buttons from the document, where getAlignment may read an HTML
                   // align attribute instead of the style constant.
                   updateStyleState(textpane.getCaretPosition());

                   if (editorType == 3)
                   {
                      // In HTML mode the whole text is re-set through refreshText after the
                      // change.
                      refreshText();
                   }
               }
           };

           alignLeftButton.addActionListener(alignAction);
           alignLeftButton.addMouseListener(mouseHandler);
           toolbar.add(alignLeftButton);

           ImageIcon alCenter = loadIcon("ebusalcenter.gif");
           alignCenterButton = new ToggleButton(false, alCenter, alCenter,
                                        ebus.getString("Zentriert"));
           alignCenterButton.addActionListener(alignAction);
           alignCenterButton.addMouseListener(mouseHandler);
           toolbar.add(alignCenterButton);

           ImageIcon alRight = loadIcon("ebusalright.gif");
           alignRightButton = new ToggleButton(false, alRight, alRight,
                                       ebus.getString("Rechtsbündig"));
           alignRightButton.addActionListener(alignAction);
           alignRightButton.addMouseListener(mouseHandler);
           toolbar.add(alignRightButton);

           ImageIcon alJustified = loadIcon("ebusaljustify.gif");
           alignJustifyButton = new ToggleButton(false, alJustified, alJustified,
                                         ebus.getString("Blocksatz"));
           alignJustifyButton.addActionListener(alignAction);
           alignJustifyButton.addMouseListener(mouseHandler);
           toolbar.add(alignJustifyButton);

           // ButtonGroup deselects the other three when one is selected, both on click and when
           // updateStyleState selects one.
           ButtonGroup group = new ButtonGroup();
           group.add(alignLeftButton);
           group.add(alignCenterButton);
           group.add(alignRightButton);
           group.add(alignJustifyButton);

           toolbar.addSeparator();
        }

        // Vordergrundfarbe

        s = ebus.getString("Vordergrundfarbe");
        s = s.substring(0,1).toUpperCase();
        // Starts with a black letter and foregroundColor set to black, so the first
        // updateStyleState redraws the icon only if the text color is different.
        ImageIcon imageIcon2 = loadIcon(s,Font.BOLD,false,false,false,Color.BLACK);

        foregroundColor = Color.BLACK;

        foregroundButton = new JButton(imageIcon2);
        foregroundButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                // Runs on an EbusThread because ColorTable.start shows a modal dialog and this
                // code reads the chosen color only after the dialog returns.
                Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        int pos = textpane.getCaretPosition();
                        // The color at the caret is preselected in the palette if it is one of the
                        // palette's colors.
                        Element element = document.getCharacterElement(pos);
                        AttributeSet as = element.getAttributes();
                        Color color = StyleConstants.getForeground(as);

                        foregroundTable = new ColorTable(foregroundButton,ebus.getString("Vordergrundfarbe"));
                        foregroundTable.setColor(color);
                        foregroundTable.start();

                        Color c = foregroundTable.getColor();

                        // getColor is null when no pane is selected, for example when the current
                        // color is not in the palette and the dialog is closed with a key. In that
                        // case nothing is applied.
                        if (c != null)
                        {
                            MutableAttributeSet attr = standardAttributeSet();
                            StyleConstants.setForeground(attr,foregroundTable.getColor());
                            applyAttributes(attr);
                        }
                    }
                };
                EbusThread t = new EbusThread(runnable);
                t.start();
            }
        });
        foregroundButton.setToolTipText(ebus.getString("Vordergrundfarbe"));
        foregroundButton.setRequestFocusEnabled(false);
        foregroundButton.setMaximumSize(new Dimension(28, 28));
        foregroundButton.setPreferredSize(new Dimension(28, 28));
        foregroundButton.addMouseListener(mouseHandler);
         
        if (showForegroundButton)
        {
           toolbar.add(foregroundButton);
        }
         
        // Hintergrundfarbe

        s = ebus.getString("Hintergrundfarbe");
        s = s.substring(0,1).toUpperCase();
        ImageIcon imageIcon3 = loadIcon(s,Font.BOLD,false,false,false,Color.BLACK);

        backgroundButton = new JButton(imageIcon3);
        backgroundButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        int pos = textpane.getCaretPosition();
                        Element element = document.getCharacterElement(pos);
                        AttributeSet as = element.getAttributes();
                        // StyleConstants.getBackground returns black when the character has no
                        // background attribute, so black is read as 'not set' here.
                        Color color = StyleConstants.getBackground(as);

                        if (color.equals(Color.BLACK)) // falsche Voreinstellung
                        {
                            color = Color.WHITE;
                        }
                         
                        backgroundTable = new ColorTable(backgroundButton,ebus.getString("Hintergrundfarbe"));
                        backgroundTable.setColor(color);
                        backgroundTable.start();

                        Color c = backgroundTable.getColor();

                        if (c != null)
                        {
                            MutableAttributeSet attr = standardAttributeSet();
                            StyleConstants.setBackground(attr,backgroundTable.getColor());
                            applyAttributes(attr);
                        }
                    }
                };
                EbusThread t = new EbusThread(runnable);
                t.start();
            }
        });
        backgroundButton.setToolTipText(ebus.getString("Hintergrundfarbe"));
        backgroundButton.setRequestFocusEnabled(false);
        backgroundButton.setMaximumSize(new Dimension(28, 28));
        backgroundButton.setPreferredSize(new Dimension(28, 28));
        backgroundButton.addMouseListener(mouseHandler);
        
        if (showBackgroundButton)
        {
           toolbar.add(backgroundButton);
        }

        if (showForegroundButton || showBackgroundButton)
        {
           toolbar.addSeparator();
        }

        // Tabelle einfügen

        if (editorType == 3 && showTableButton) // und nur bei HTML
        {
           // Tables are only offered in HTML mode.
           JButton tableButton = new JButton(loadIcon("ebustable.gif"));
           tableButton.addActionListener(new ActionListener()
           {
               public void actionPerformed(ActionEvent ae)
               {
                    synchronized(macroLock)
                    {
                       if (macroRunning) return;
                    }
                    
                  // Dialog für die Tabellendaten erzeugen

                  createTableDialog();

                  tableDialog.setTitle(ebus.getString("Tabelle einfügen"));

                  // The border field keeps its last value and falls back to 1 when empty, while
                  // rows and columns are reset to 2 every time.
                  if (borderField.getText().equals(""))
                  {
                     borderField.setText("1");
                  }

                  rowCountField   .setText("2");
                  columnCountField.setText("2");

                  okButton.setToolTipText(ebus.getString("Tabelle einfügen"));
                  // createTableDialog makes a new okButton on each call, so this listener is the
                  // only one on it.
                  okButton.addActionListener(new ActionListener()
                  {
                      public void actionPerformed(ActionEvent ae)
                      {
                          int zeilen,spalten,rand;
                          try
                          {
                              zeilen  = ebus.__atoi(rowCountField.getText());
                              spalten  = ebus.__atoi(columnCountField.getText());
                              rand  = ebus.__atoi(borderField.getText());

                              // Rows or columns below 1 keep the dialog open and move focus to the
                              // field at fault.
                              if (zeilen < 1)
                              {
                                  rowCountField.requestFocus();
                                  return;
                              }
                              if (spalten < 1)
                              {
                                  columnCountField.requestFocus();
                                  return;
                              }

                              // The dialog is closed before the insert. The table is then inserted
                              // at the caret with insertHTML, passing TABLE as the tag, a pop
                              // depth of 1 and a push depth of 0; any exception there is ignored
                              // without a message.
                              tableDialog.dispose();

                              int pos = textpane.getCaretPosition();
                              String table = buildTableHtml(zeilen,spalten,rand,widthField.getText(),heightField.getText());

                              ((HTMLEditorKit)editorKit).insertHTML((HTMLDocument)document,pos,table,1,0,HTML.Tag.TABLE);
                          }
                          catch (Exception e) {}
                      }
                  });

                  // The dialog is modal, so setVisible returns only after it closes.
                  tableDialog.setVisible(true);
                  rowCountField.requestFocus();
               }
           });
           tableButton.setToolTipText(ebus.getString("Tabelle einfügen"));
           tableButton.setRequestFocusEnabled(false);
           tableButton.setMaximumSize(new Dimension(28, 28));
           tableButton.setPreferredSize(new Dimension(28, 28));
           tableButton.addMouseListener(mouseHandler);
           tableButton.setMnemonic(KeyEvent.VK_6);

           toolbar.add(tableButton);
        }
        
        // Image einfügen

        imageButton = new JButton(loadIcon("ebusimage.gif"));
        // Runs doImage on a new thread because it waits for the file chooser.
        imageButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                if (openDialogs.size() > 0) return; // schon einer da
                
                new Thread()
                {
                    public void run()
                    {
                        doImage();
                    }
                }.start();                                
            }
        });
        imageButton.setToolTipText(ebus.getString("Bild einfügen"));
        imageButton.setRequestFocusEnabled(false);
        imageButton.setMaximumSize(new Dimension(28, 28));
        imageButton.setPreferredSize(new Dimension(28, 28));
        imageButton.addMouseListener(mouseHandler);
        imageButton.setMnemonic(KeyEvent.VK_7);

        // The button is created in every mode but added only outside RTF.
        if (editorType != 2 && showImageButton) // nicht für RTF
        {
           toolbar.add(imageButton);
        }
        
        if (showTableButton && editorType == 3 || showImageButton)
        {
           toolbar.addSeparator();
        }
        
        // Drucken
        
        JButton printButton = new JButton(loadIcon("ebusprntr.gif"));
        printButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                synchronized(macroLock)
                {
                   if (macroRunning) return;
                }
                
                // HTML is printed through EbusEditorPrint; other modes go through doPrint with
                // this panel as the Printable.
                if(editorType == 3)
                {
                    new EbusEditorPrint(ebus).print(textpane);
                }
                else
                {
                    doPrint();
                }
            }
        });
        printButton.setToolTipText(ebus.getString("Drucken"));
        printButton.setRequestFocusEnabled(false);
        printButton.setMaximumSize(new Dimension(28, 28));
        printButton.setPreferredSize(new Dimension(28, 28));
        printButton.addMouseListener(mouseHandler);
        printButton.setMnemonic(KeyEvent.VK_8);

        if (showPrintButton)
        {
           toolbar.add(printButton);
        }

        // Toolbar anzeigen

        if (toolbar.getComponents().length > 0 && !toolbarHidden)
        {
           // Added only when it holds at least one control and flags do not hide it; the
           // constructor uses the same test to subtract the toolbar height.
           add(toolbar,BorderLayout.NORTH);
        }

        // Rahmen des Gesamtpanels

        Border border = null;

        // Maps borderStyle to a Swing border. For example, flags positions 21 and 22 set to "03"
        // give 3, a lowered bevel with an empty inner border. Zero and numbers outside 1 to 12
        // leave the panel without a border.
        switch (borderStyle)
        {
            default :  break;
            case 0 :   break;

            case 1 :   border = BorderFactory.createLineBorder(Color.black);
                       break;

            case 2 :   border = BorderFactory.createCompoundBorder(
                                    BorderFactory.createRaisedBevelBorder(), 
                                    BorderFactory.createEmptyBorder());
                       break;

            case 3 :   border = BorderFactory.createCompoundBorder(
                                    BorderFactory.createLoweredBevelBorder(), 
                                    BorderFactory.createEmptyBorder());
                       break;

            case 4 :   border = BorderFactory.createCompoundBorder(
                                    BorderFactory.createRaisedBevelBorder(), 
                                    BorderFactory.createLineBorder(Color.gray));
                       break;

            case 5 :   border = BorderFactory.createCompoundBorder(
                                    BorderFactory.createLoweredBevelBorder(), 
                                    BorderFactory.createLineBorder(Color.gray));
                       break;

            case 6 :   border = BorderFactory.createCompoundBorder(
                                    BorderFactory.createLineBorder(Color.gray),
                                    BorderFactory.createRaisedBevelBorder()); 
                       break;

            case 7 :   border = BorderFactory.createCompoundBorder(
                                    BorderFactory.createLineBorder(Color.gray),
                                    BorderFactory.createLoweredBevelBorder()); 
                       break;

            case 8 :   border = BorderFactory.createLoweredBevelBorder();
                       break;

            case 9 :   border = BorderFactory.createLineBorder(Color.black);
                       break;

            case 10 :   border = BorderFactory.createRaisedBevelBorder();
                       break;

            case 11 :  border = BorderFactory.createLoweredBevelBorder();
                       break;

            case 12 :  border = BorderFactory.createEtchedBorder();
                       break;
        }

        if (border != null)
        {
           setBorder(border);
        }
    }

    // JTextPane-Helfer
    
    public MutableAttributeSet standardAttributeSet()
    {
        // Starting attribute set for every change. In plain-text mode it pins the profile font
        // family and size, so each attribute change keeps the text in the profile font. Other
        // modes start empty.
        MutableAttributeSet attr = new SimpleAttributeSet();
        
        // Schriftgröße und Schriftart aus Profile

        if (editorType == 0)
        {
           StyleConstants.setFontFamily(attr,ebus.eb_editor_fontname);
           StyleConstants.setFontSize(attr,ebus.eb_editor_fontheight);
        }

        return attr;
    }

    /**
     * Copies the attributes at pos into the toolbar controls. When a selection exists, it then
     * scans the selection and blanks or clears controls whose attribute varies. Returns at once on
     * an empty document.
     */
    private void updateStyleState(int pos)
    {
        int selectionStart,selectionEnd;

        // These locals shadow the saved-selection fields and hold the pane's live selection.
        selectionStart = textpane.getSelectionStart();
        selectionEnd = textpane.getSelectionEnd();
        if (document.getLength() == 0)
        {
            return;
        }

        // The caret can sit at the end, where no character exists. For example, with a length of
        // 10 and the caret at 10, character 9 is read.
        if (pos == document.getLength())
        {
            pos = document.getLength() - 1;
        }
        
        try
        {
           // With the caret before a newline, or when there is a selection, the character just
           // before pos is read instead. Example: in "abcd\nxy" with the caret at 4, pos becomes 3
           // and the attributes of 'd' are shown.
           if (pos > 0 && pos < document.getLength() &&
               (document.getText(pos,1).charAt(0) == '\n' || selectionStart != selectionEnd))
           {
              pos = pos - 1;
           }       
        }
        catch (Exception e) {}
        
        // From here until the end of the method, setting combos and buttons cannot feed back into
        // the text through applyAttributesScoped.
        updatingAttributes = true;

        // Schriftart und -größe

        Element element = document.getCharacterElement(pos);
        AttributeSet as = element.getAttributes();
        String family = StyleConstants.getFontFamily(as);
        int size = 0;

        Component comp;
        JTextField text;

        // The combo's editor text is compared with the caret's family, and both are rewritten only
        // when they differ.
        if (fontCombo != null)
        {
            comp = fontCombo.getEditor().getEditorComponent();
            text = (JTextField)comp;

            fontFamily = text.getText();

            if (!fontFamily.equals(family))
            {
                fontFamily = family;
                fontCombo.setSelectedItem(fontFamily);
                text.setText(fontFamily);
            }
        }

        size = StyleConstants.getFontSize(as);
        if (sizeCombo != null) 
        {
            try 
            {
                comp = sizeCombo.getEditor().getEditorComponent();
                text = (JTextField)comp;
                // An empty or non-numeric size text can make this throw; the catch leaves the size
                // combo unchanged.
                fontSize = ebus.__atoi(text.getText());

                if (fontSize != size) {
                    fontSize = size;

                    sizeCombo.setSelectedItem(Integer.toString(fontSize));
                    text.setText(Integer.toString(fontSize));
                }
            } 
            catch (Exception e) 
            {
                // leere Eingabe
            }
        }
        
        // fett

        boolean b_bold = StyleConstants.isBold(as);
        // Each toggle changes only when it differs from the text, to avoid needless events.
        if (boldButton != null && b_bold != boldButton.isSelected())
        {
            boldButton.setSelected(b_bold);
        }

        // kursiv

        boolean b_italic = StyleConstants.isItalic(as);
        if (italicButton != null && b_italic != italicButton.isSelected())
        {
            italicButton.setSelected(b_italic);
        }

        // unterstrichen

        boolean b_underline = StyleConstants.isUnderline(as);
        if (underlineButton != null && b_underline != underlineButton.isSelected())
        {
            underlineButton.setSelected(b_underline);
        }

        // Vordergrundfarbe

        if (foregroundButton != null)
        {
            Color color = StyleConstants.getForeground(as);

            // A new icon is drawn only on a color change, and the letter takes the caret's color.
            if (!color.equals(foregroundColor))
            {
                foregroundColor = color;
                String s = ebus.getString("Vordergrundfarbe");
                s = s.substring(0,1).toUpperCase();                
                ImageIcon imageIcon = loadIcon(s,Font.BOLD,false,false,false,color);
                foregroundButton.setIcon(imageIcon);
            }
        }

        // Hintergrundfarbe

        if (backgroundButton != null)
        {
            Color color = StyleConstants.getBackground(as);
            // Black is read as 'no background set' here too; the button background shows white
            // instead.
            if (color.equals(Color.BLACK)) // falsche Voreinstellung
            {
                color = Color.WHITE;
            }
            backgroundButton.setBackground(color);
        }

        // Style-Combo

        Style logicalStyle = document.getLogicalStyle(pos);
        // Only if the document has a logical style at pos: that style name is put in the style
        // combo, and an unknown name gets a copy of the character attributes there.
        if (logicalStyle != null) 
        {
            String name = logicalStyle.getName();
            if (styleCombo != null) 
            {
                styleCombo.setSelectedItem(name);
            }
            if (styles != null && styles.get(name) == null) 
            {
                Style style = document.addStyle(name, null);
                style.addAttributes(document.getCharacterElement(pos).getAttributes());
                styles.put(name, style);
            }
        }

        // Alignment

        if (alignLeftButton != null)
        {
            // Exactly one of the grouped alignment buttons is selected, matching getAlignment at
            // pos; anything unknown counts as left.
            int a = getAlignment(pos);
            if (a == StyleConstants.ALIGN_JUSTIFIED)
            {
                alignJustifyButton.setSelected(true);
            }
            else if (a == StyleConstants.ALIGN_RIGHT)
            {
                alignRightButton.setSelected(true);
            }
            else if (a == StyleConstants.ALIGN_CENTER)
            {
                alignCenterButton.setSelected(true);
            }
            else
            {
                alignLeftButton.setSelected(true);
            }
        }
        
        // State for the selection scan: the first value seen for each attribute, and whether a
        // later character differed.
        String tempFamily = "";
        boolean familyChanged = false;
        int tempSize = -1;
        boolean sizeChanged = false;
        boolean firstBold = true;
        boolean boldChanged = false;
        boolean firstItalic = true;
        boolean italicChanged = false;
        boolean firstUnderline = true;
        boolean underlineChanged = false;

        // Walks every selected character. Once an attribute differs it stops checking that
        // attribute. Example: over "ab" with only 'a' bold, boldChanged becomes true and b_bold
        // false, so the bold button ends up off; different fonts leave the font combo text empty.
        if (selectionStart != selectionEnd)
        {
          // Prüfen ob irgend etwas innerhalb der Selektion anders ist ...
          
          for (int i = selectionStart; i < selectionEnd; i++)
          {
             element = document.getCharacterElement(i);
             as = element.getAttributes();              
  
             // Schriftart
  
             if (!familyChanged)
             {
                 family = StyleConstants.getFontFamily(as);
                 if (tempFamily.equals(""))
                 {
                     tempFamily = family;
                 }
                 else if (!tempFamily.equals(family))
                 {
                     familyChanged = true;
                 }
             }
  
             // Schriftgröße
  
             if (!sizeChanged) 
             {
                 size = StyleConstants.getFontSize(as);
                 if (tempSize == -1)
                 {
                     tempSize = size;
                 }
                 else if (tempSize != size) 
                 {
                     sizeChanged = true;
                 }
             }
  
             // fett
  
             if (!boldChanged) 
             {
                 if (firstBold) 
                 {
                     b_bold = StyleConstants.isBold(as);
                     firstBold = false;
                 }
                 else if (b_bold != StyleConstants.isBold(as)) 
                 {
                     boldChanged = true;
                     b_bold = false;
                 }
             }

             // kursiv
  
             if (!italicChanged) 
             {
                 if (firstItalic) 
                 {
                     b_italic = StyleConstants.isItalic(as);
                     firstItalic = false;
                 }
                 else if (b_italic != StyleConstants.isItalic(as)) {
                     italicChanged = true;
                     b_italic = false;
                 }
             }
  
             // unterstrichen
             
             if (!underlineChanged) 
             {
                 if (firstUnderline) 
                 {
                     b_underline = StyleConstants.isUnderline(as);
                     firstUnderline = false;
                 }
                 else if (b_underline != StyleConstants.isUnderline(as))
                 {
                     underlineChanged = true;
                     b_underline = false;
                 }
             }
          }
  
          // An empty combo text signals a mixed font or size within the selection.
          if (familyChanged)
          {
             comp = fontCombo.getEditor().getEditorComponent();
             text = (JTextField)comp;
             text.setText("");
          }
          if (sizeChanged)
          {
             comp = sizeCombo.getEditor().getEditorComponent();
             text = (JTextField)comp;
             text.setText("");
          }
          // After a scan these are set unconditionally, so a mixed attribute shows as off.
          boldButton.setSelected(b_bold);
          italicButton.setSelected(b_italic);
          underlineButton.setSelected(b_underline);
        }  
        
        updatingAttributes = false;
    }

    /**
     * Character-level variant: applies to the selection, or to the input attributes when nothing
     * is selected.
     */
    private void applyAttributes(AttributeSet attr)
    {
        applyAttributesScoped(attr,false);
    }
    
    /**
     * Applies attr at one of three scopes. With selected true it applies to every paragraph
     * touched by the selection, and a zero-length selection still covers the caret's paragraph.
     * With a selection it applies to those characters. Otherwise it goes into the kit's input
     * attributes, so only text typed next gets it. The false flag merges attr instead of replacing
     * the existing attributes.
     */
    private void applyAttributesScoped(AttributeSet attr,boolean selected)
    {
        // Ignored while updateStyleState or refreshStyleList is pushing values into the controls.
        if(updatingAttributes) return;

        int selectionStart = textpane.getSelectionStart();
        int selectionEnd   = textpane.getSelectionEnd();

        if (selected)
        {
            document.setParagraphAttributes(selectionStart,selectionEnd-selectionStart,attr,false);
        }
        else if (selectionStart != selectionEnd)  // Selektion
        {
            document.setCharacterAttributes(selectionStart,selectionEnd-selectionStart,attr,false);
        }
        else  // Mauszeiger
        {
            editorKit.getInputAttributes().addAttributes(attr);
        }

        textpane.grabFocus();
    }
    
    /**
     * Queued with invokeLater so it runs after pending document work, such as a load queued by
     * loadFile. It also overwrites the saved selection so the next focus gain keeps this position.
     */
    public void setCursor(final int position)
    {
        Runnable r = new Runnable()
        {
            public void run()
            {
                textpane.grabFocus();
                textpane.setCaretPosition(position);
                selectionStart = position;
                selectionEnd   = position;
            }
        };
        SwingUtilities.invokeLater(r);
    }

    /**
     * Refills the style combo from the document's style names and resets the style cache. It does
     * nothing while there is no style combo.
     */
    private void refreshStyleList()
    {
        if (styleCombo == null) return;
        updatingAttributes = true;

        if(styleCombo.getItemCount() > 0)
        {
            styleCombo.removeAllItems();
        }
        for(Enumeration enumeration = document.getStyleNames(); enumeration.hasMoreElements();)
        {
            String s = enumeration.nextElement().toString();
            styleCombo.addItem(s);
        }
        styles = new Hashtable();
        updatingAttributes = false;
    }

    /**
     * Builds the HTML for an empty table. Example: 2 rows, 2 columns, border 1, blank width and
     * height give " </p><table border="1"><tr><td><p> </p></td><td><p>
     * </p></td></tr><tr>…same…</tr></table><p>". Width and height text goes in as written when not
     * blank.
     */
    private String buildTableHtml(int zeilen,int spalten,int rand,String breit,String hoch)
    {
       StringBuffer sbuff = new StringBuffer();

       sbuff.append(" </p><table border=\"" + rand + "\""); // Leading
       if (!breit.trim().equals(""))
       {
          sbuff.append(" width=\"" + breit + "\"");
       }
       if (!hoch.trim().equals(""))
       {
          sbuff.append(" height=\"" + hoch + "\"");
       }          
       sbuff.append(">");
              
       for (int i = 0; i < zeilen; i++)
       {
          sbuff.append("<tr>");
          for (int j = 0; j < spalten; j++)
          {
             sbuff.append("<td><p> </p></td>");
          }
          sbuff.append("</tr>");
       }
       sbuff.append("</table><p>"); // Trailing
       
       return sbuff.toString();
    }
    
    /**
     * Draws a 16x16 icon showing letter s, used for the style toggles and color buttons. It
     * chooses the largest Times New Roman size whose line height fits, stretches it when asked,
     * centers the letter, and draws a checker pattern for the selected state. The letter is drawn
     * twice for a raised look, then optionally underlined.
     */
    private ImageIcon loadIcon(String s,int mode,boolean selected,boolean stretched,boolean underlined,Color color)
    {
        // 16x16-Symbol mit dem Buchstaben s erzeugen

        Font font = null;

        BufferedImage image2;
        image2 = new BufferedImage(16,16,BufferedImage.TYPE_4BYTE_ABGR);

        Graphics2D g = image2.createGraphics();

        // The loop first tries size 7. It stops at the first size whose height exceeds 16 and
        // keeps the previous one; if even 7 is too tall, 7 is used anyway.
        int i = 6;

        // größte Schrift, die in 16 Pixel passt

        do
        {
            i++;
            Object obj = new Font("Times New Roman",mode,i);
            int height;
            FontMetrics fontmetrics = g.getFontMetrics((Font)obj);
            height = fontmetrics.getHeight();

            if (height > 16)
            {
                if (font == null)
                {
                    font = (Font)obj;
                }
                break;
            }

            font = (Font)obj;
        } while (true);

        if (stretched)
        {
            // Scales glyphs to 1.4 times their width and keeps the height, which makes the bold
            // letter look wider.
            AffineTransform affinetransform1 = new AffineTransform(1.4D, 0.0D, 0.0D, 1.0D, 0.0D, 0.0D);
            font = font.deriveFont(affinetransform1);
        }

        g.setFont(font);
        FontMetrics fontmetrics1 = g.getFontMetrics(font);

        int k = fontmetrics1.stringWidth(s);
        // Centers horizontally: a 10-pixel-wide letter gets x = (16-10)/2 = 3. y centers the line
        // box and adds the ascent to reach the baseline; both are clamped at 0.
        int x = (16 - k) / 2;
        if (x < 0)
        {
            x = 0;
        }
        int y = (16 - fontmetrics1.getHeight()) / 2 + fontmetrics1.getAscent();
        if (y < 0)
        {
            y = 0;
        }

        // Sets every other pixel white, shifting by one on each row (columns 0,2,…,14, then
        // 1,3,…,13), to form a checkerboard behind a pressed button.
        if (selected)
        {
            g.setColor(Color.WHITE);
            int m = 0;
            for (int j1 = 0; j1 < 16; j1++)
            {
                for (int k1 = m; k1 < 15; k1 += 2)
                {
                    g.fillRect(k1,j1,1,1);
                }

               if (m == 1) m = 0; else m = 1;
            }
        }

        // A white copy at (x,y) under a colored copy one pixel right and down gives a raised
        // outline. Without a given color, selected icons draw the letter in black and normal ones
        // in dark blue.
        g.setColor(new Color(255,255,255));
        g.drawString(s,x,y);

        if (color != null)
        {
           g.setColor(color);
        }
        else // Editor
        {     
           if (selected)
           {
               g.setColor(Color.BLACK);
           }
           else
           {
               g.setColor(new Color(0,0,128));
           }
        }
        g.drawString(s,x+1,y+1);

        if (underlined)
        {
            // The underline sits two pixels below the ascent and spans the letter width.
            g.drawLine(x,fontmetrics1.getAscent()+2,x+k,fontmetrics1.getAscent()+2);
        }

        return new ImageIcon(image2);
    }
  
    /**
     * Remembers the selected text and, for each position from the selection start to its end
     * inclusive, the character attributes and paragraph alignment. With no selection both are
     * cleared, so a later paste uses the system clipboard as is.
     */
    private void copySelection()
    {
        int selectionStart,selectionEnd;
        
        selectionStart = textpane.getSelectionStart();
        selectionEnd = textpane.getSelectionEnd();
        clipText = "";
        clipboard = null;
        
        if (selectionEnd <= selectionStart)
        {
           return;
        }
        else
        {
           try {clipText = textpane.getSelectedText();} catch (Exception e) { clipText = ""; return; }
           // One entry more than there are selected characters, because the loop includes the end
           // position.
           clipboard = new Vector(selectionEnd - selectionStart + 1);
           
           for (int pos = selectionStart; pos <= selectionEnd; pos++)
           {
               AttributeSet a = document.getCharacterElement(pos).getAttributes();
               int alignment  = getAlignment(pos);
               clipboard.add(new EbusEditorClip(a,alignment));                
           }          
        }
    }
   
    /**
     * Pastes formatted text when the system clipboard still holds exactly the text last copied
     * here. Each character is inserted at the caret with its stored attributes and alignment. Any
     * other clipboard content goes through the pane's normal paste. A clipboard that cannot be
     * read counts as empty text.
     */
    private void pasteClipboard()
    {
       String text = "";
       
       try
       {
          Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
          if (contents.isDataFlavorSupported(DataFlavor.stringFlavor))
          {
             text = (String)contents.getTransferData(DataFlavor.stringFlavor);             
          }
       }
       catch (Exception e)
       {
          text = "";
       }
       
       try
       {
          // Equality with clipText is the only sign that the clipboard content came from this
          // editor. Entry i of the stored vector belongs to character i.
          if (text.equals(clipText)) // eigener Text, mit Attributen einfügen
          {
             for (int i = 0; i < clipText.length(); i++)
             {
                String s = clipText.substring(i,i+1);
                EbusEditorClip clip = (EbusEditorClip)clipboard.elementAt(i);
                int pos = textpane.getCaretPosition();
                document.insertString(pos,s,new SimpleAttributeSet(clip.attributes));
                MutableAttributeSet attr = standardAttributeSet();
                StyleConstants.setAlignment(attr,clip.alignment);
                document.setParagraphAttributes(pos,1,attr,false);                
             }
          }
          else
          {
             textpane.paste();
          }
       }
       catch (Exception e)
       {
          ebus.exception(e);
       }
    }
    
    
    /**
     * Returns the alignment of the paragraph at pos as a StyleConstants value. In HTML mode an
     * "align" attribute of left, right, center or justify on the paragraph overrides that value;
     * other values keep it.
     */
    private int getAlignment(int pos)
    {
        // in HTML steht das Alignment im Attribut "align" des Absatzes
           
        AttributeSet attr = document.getParagraphElement(pos).getAttributes();
        int alignment = StyleConstants.getAlignment(attr);
        
        if (editorType == 3)
        {
           String text = "";
           
           Element element = document.getParagraphElement(pos);
           try
           {
              text = textpane.getText(element.getStartOffset(), element.getEndOffset()-element.getStartOffset());
              
              for(Enumeration enumeration1 = attr.getAttributeNames(); enumeration1.hasMoreElements();)
              {
                  Object obj = enumeration1.nextElement();
                  String key = obj.toString();
                  if (key.equals("align"))
                  {
                     if (attr.getAttribute(obj).toString().equals("left"))
                     {
                        alignment = StyleConstants.ALIGN_LEFT;
                     }
                     if (attr.getAttribute(obj).toString().equals("right"))
                     {
                        alignment = StyleConstants.ALIGN_RIGHT;
                     }
                     if (attr.getAttribute(obj).toString().equals("center"))
                     {
                        alignment = StyleConstants.ALIGN_CENTER;
                     }
                     if (attr.getAttribute(obj).toString().equals("justify"))
                     {
                        alignment = StyleConstants.ALIGN_JUSTIFIED;
                     }
                  }
              }
          }
          catch (Exception e) {}
       }
       
       return alignment;
    }
    
    /**
     * Enables undo and redo and sets their tooltips from the undo manager's presentation names, or
     * to the plain labels when nothing is available. The work is queued on the event thread
     * because it is called from listeners and worker threads.
     */
    private void updateUndoButtons()
    {
        Runnable runnable = new Runnable()
        {
            public void run()
            {
                if(undoManager.canUndo())
                {
                    undoButton.setEnabled(true);
                    undoButton.setToolTipText(undoManager.getUndoPresentationName());                    
                }
                else
                {
                    undoButton.setEnabled(false);
                    undoButton.setToolTipText(ebus.getString("Rückgängig"));
                }
                if(undoManager.canRedo())
                {
                    redoButton.setEnabled(true);
                    redoButton.setToolTipText(undoManager.getRedoPresentationName());
                }
                else
                {
                    redoButton.setEnabled(false);
                    redoButton.setToolTipText(ebus.getString("Wiederherstellen"));
                }
            }
        };
        SwingUtilities.invokeLater(runnable);       
    }
    
    /**
     * Inserts a picture chosen in a file chooser at the caret. It blocks in waitForChooser, so
     * callers run it off the event thread. A file whose ImageIcon has no positive width and height
     * is reported instead of inserted.
     */
    public void doImage()
    {
        String wildcard = "GIF-"+ebus.getString("Dateien")+"|*.gif|JPG-"+ ebus.getString("Dateien")+"|*.jpg" + "|"+ebus.getString("Alle Dateien")+"|*.*";

        EbusObject retObj = ebus.__openfile(false,ebus.getString("Bild einfügen"),wildcard,"","","",1,0,"",0,0);
        retObj = waitForChooser(retObj);

        int retcode = ebus.__atoi(retObj.variable);
        if (retcode != 1) return;

        String result = retObj.bezeichnung;

        ImageIcon icon = new ImageIcon(result);
        int width,height;
        width   = icon.getIconWidth();
        height  = icon.getIconHeight();

        if (width > 0 && height > 0)
        {
           try
           {
              if (editorType == 3)
              {
                 String image;
                 // In HTML the tag gets the file's absolute URI, so it does not depend on the
                 // document base.
                 image = "<img src=\"" + new File(result).toURI() + "\">";
                 int pos = textpane.getCaretPosition();
                 ((HTMLEditorKit)editorKit).insertHTML((HTMLDocument)document,pos,image,0,0,HTML.Tag.IMG);  
              }
              else
              {
                 // Other modes insert one space carrying the icon as its attribute, which the view
                 // draws in place of the character.
                 SimpleAttributeSet attr = new SimpleAttributeSet();
                 StyleConstants.setIcon(attr,icon);
                 int pos = textpane.getCaretPosition();
                 document.insertString(pos," ",attr);
              }
           }
           catch(Exception e)
           {
           }
        }
        else
        {
           ebus.__errmesDialog(ebus.getString("Fehler"),ebus.getString("Das Bild konnte nicht geladen werden:") + " " + result);
        }        
    }
    
    /**
     * Prints through this panel's print method. On Windows with print services it shows the
     * service dialog; otherwise it shows the page and print dialogs.
     */
    public void doPrint()
    {
        PrinterJob printerJob;
        
        printerJob = PrinterJob.getPrinterJob();
        PageFormat pageformat = printerJob.defaultPage();
        pageformat.setOrientation(PageFormat.PORTRAIT);

        // Requires ebus.ist_windows, a non-null service lookup and a current service on the job.
        if (ebus.ist_windows && PrintServiceLookup.lookupPrintServices(null, null) != null && printerJob.getPrintService() != null)
        {
            int x,y;
            Dimension b = Toolkit.getDefaultToolkit().getScreenSize();

            Point  p;
            Dimension s;

            if (ebus.mainframe == null)
            {
               p = ebus.mainframe.getLocationOnScreen();
               s = ebus.mainframe.getSize();
            }
            else
            {
               p = ebus.mainframe.getLocationOnScreen();
               s = ebus.mainframe.getSize();
            }

            // Centers an area of 500 by 400 pixels on the main frame and keeps it on screen.
            // Example: a frame at (100,50) sized 800x600 gives x = 100+(800-500)/2 = 250 and y =
            // 50+(600-400)/2 = 150.
            y = p.y + (s.height - 400) / 2;
            x = p.x + (s.width - 500) / 2;

            if (y + 400 > b.height)
            {
               y = b.height - 400;
            }
            if (y < 0)
            {
               y = 0;
            }
            if (x + 500 > b.width)
            {
               x = b.width - 500;
            }
            if (x < 0)
            {
               x = 0;
            }         

            PrintService[] pservices;          
            pservices = PrintServiceLookup.lookupPrintServices(null, null);
            HashPrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();

            // A null result means the user cancelled, and nothing is printed.
            PrintService service = ServiceUI.printDialog(null,x,y,pservices,printerJob.getPrintService(),(DocFlavor)null,aset);
            if (service == null) return;

            try
            {
               printerJob.setPrintable(this);
               printerJob.setPrintService(service);
               printerJob.print();
            }
            catch (Exception e)
            {
               ebus.exception(e);
            }                       
        }
        else
        {
            // A null page format means the page dialog was cancelled; a false printDialog skips
            // printing.
            pageformat = printerJob.pageDialog(pageformat);
            if (pageformat == null) return;

            printerJob.setPrintable(this);

            if (printerJob.printDialog())
            {
                try
                {
                    printerJob.print();
                }
                catch (Exception e)
                {
                    ebus.exception(e);
                }
            }            
        }
        
    }

    /**
     * Prints page pageIndex of the current document. It moves the origin to the printable area,
     * clips to it, and lets EbusPrintView paint the page from the pane's root view.
     */
    public int print(Graphics g,PageFormat pageformat,int pageIndex) throws PrinterException
    {
        g.translate((int)pageformat.getImageableX(),(int)pageformat.getImageableY());

        int papierbreite = (int)pageformat.getImageableWidth();
        int papierhoehe = (int)pageformat.getImageableHeight();
        
        g.setClip(0,0,papierbreite,papierhoehe);
        
        // The page view is built once per print job from the pane's root view and the printable
        // width and height, then reused for later pages.
        if (printView == null)
        {
           BasicTextUI textui = (BasicTextUI)textpane.getUI();
           View textview = textui.getRootView(textpane);
           Element textelement = document.getDefaultRootElement();
           printView = new EbusPrintView(textelement,textview,papierbreite,papierhoehe,0,0);           
        }

        boolean flag = printView.paintPage(g,papierhoehe,pageIndex);
        System.gc();

        // When paintPage reports no such page, the view is dropped so the next job builds one for
        // the current content.
        if (!flag)
        {
            printView = null;
            return Printable.NO_SUCH_PAGE;
        }
        else
        {
            return Printable.PAGE_EXISTS;
        }
    }
      
    /**
     * Builds a non-modal dialog with the shared linkField, a browse button and OK/Cancel buttons,
     * centered on the viewport and recorded in openDialogs. The caller attaches its own OK action,
     * fills linkField and shows it. mode 1 browses for images; any other value browses for HTML
     * files.
     */
    private JDialog createLinkDialog(int mode,String title,String chooserTitle)
    {
        JDialog dialog = new JDialog(ebus.mainframe);
        dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window removes the dialog and also closes any chooser still open
                // from its browse button.
                openDialogs.remove(dialog);               
                beendenOpenDialog();
            }
        });
        
        final int imageMode = mode;
        
        dialog.setTitle(title);

        KeyAdapter actionElse = new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
                {
                    dialog.dispose();
                    openDialogs.remove(dialog);
                    beendenOpenDialog();
                    return;
                }
                if(e.getComponent() == cancelButton && e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dialog.dispose();
                    openDialogs.remove(dialog);
                    beendenOpenDialog();
                    return;
                }
                if(e.getComponent() == okButton && e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okButton.doClick();
                    return;
                }
                // Enter in the path field moves focus to OK rather than confirming directly.
                if(e.getComponent() == linkField && e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okButton.requestFocus();
                    return;
                }
            }
        };

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new EmptyBorder(10,10,10,10));

        linkField.addKeyListener(actionElse);
        JButton button = new JButton(ebus.getString("Durchsuchen"));

        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Browsing runs on its own thread because waitForChooser blocks; a chosen path
                // replaces the field text.
                new Thread()
                {
                    public void run()
                    {
                        String wildcard = "";
                        if (imageMode == 1)
                        {
                            wildcard = "GIF-"+ebus.getString("Dateien")+"|*.gif|JPG-"+ebus.getString("Dateien")+"|*.jpg" + "|"+ebus.getString("Alle Dateien")+"|*.*";
                        }
                        else
                        {
                            wildcard = "HTML-"+ebus.getString("Dateien")+"|*.html;*.htm|"+ebus.getString("Alle Dateien")+"|*.*";
                        }

                        EbusObject retObj = ebus.__openfile(false,chooserTitle,wildcard,"","","",1,0,"",0,0);

                        retObj = waitForChooser(retObj);

                        int retcode = ebus.__atoi(retObj.variable);
                        if (retcode != 1) return;

                        String result = retObj.bezeichnung;
                        linkField.setText(result);
                    }
                }.start();                
            }
        });
        button.addKeyListener(actionElse);
        
        JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
        panel2.add(new JLabel(ebus.getString("Dateiname")));
        panel2.add(new JLabel(" "));
        panel2.add(linkField);
        panel2.add(new JLabel(" "));
        panel2.add(button);

        panel.add(panel2,BorderLayout.NORTH);

        // okButton and cancelButton are replaced by new buttons here, which is why callers add
        // their OK action after this call.
        okButton = new JButton(ebus.getString("Übernehmen"));
        okButton.setMargin(new Insets(1,1,1,1));
        okButton.setToolTipText(ebus.getString("Übernehmen"));
        okButton.addKeyListener(actionElse);

        cancelButton = new JButton(ebus.getString("Abbrechen"));
        cancelButton.setMargin(new Insets(1,1,1,1));
        cancelButton.setToolTipText(ebus.getString("Abbrechen"));
        cancelButton.addKeyListener(actionElse);

        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
                openDialogs.remove(dialog);
                beendenOpenDialog();
            }
        });

        JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
        panel3.add(cancelButton);
        panel3.add(new JLabel("  "));
        panel3.add(okButton);

        JPanel panel4 = new JPanel(new BorderLayout());
        panel4.setBorder(new EmptyBorder(10,0,0,0));
        panel4.add(panel3,BorderLayout.CENTER);

        panel.add(panel4,BorderLayout.SOUTH);

        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(panel,BorderLayout.CENTER);
        dialog.pack();
        
        // Centers the dialog on the visible text area. Example: a 400x150 dialog over a 600x300
        // viewport moves 100 right and 75 down from the scroll pane's screen origin.
        Dimension d  = dialog.getSize();
        Dimension sp = scrollpane.getViewport().getSize();
        Point p = scrollpane.getLocationOnScreen();
        
        p.x += (sp.width - d.width) / 2;
        p.y += (sp.height - d.height) / 2;
        
        dialog.setLocation(p);

        // While the dialog is recorded here, file actions and the popup menu stay blocked.
        openDialogs.put(dialog,dialog);

        return dialog;
    }
    
    /**
     * Builds the modal table dialog with five input fields and OK/Cancel, centered on the text
     * area. Up, Down and Enter move focus between the fields and buttons in a fixed order. The
     * caller adds the OK action and shows the dialog.
     */
    private void createTableDialog()
    {
       tableDialog = new JDialog(ebus.mainframe);
       tableDialog.setModal(true);
              
       // Enter or Down goes from rows to columns, width, height and border; Enter on the border
       // goes to OK and Down to Cancel. Up goes back the same way, and Escape closes the dialog.
       KeyAdapter actionElse = new KeyAdapter()
       {
           public void keyPressed(KeyEvent e)
           {
               ebus.reset_taste_pending(e);
               if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
               {
                   tableDialog.dispose();
                   return;
               }
               if(e.getComponent() == cancelButton && e.getKeyCode() == KeyEvent.VK_ENTER)
               {
                   tableDialog.dispose();
                   return;
               }
               if(e.getComponent() == okButton && e.getKeyCode() == KeyEvent.VK_ENTER)
               {
                   okButton.doClick();
                   return;
               }               
               if(e.getComponent() == cancelButton && e.getKeyCode() == KeyEvent.VK_DOWN)
               {
                   okButton.requestFocus();
               }
               if(e.getComponent() == rowCountField && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN))
               {
                   columnCountField.requestFocus();
               }
               if(e.getComponent() == columnCountField && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN))
               {
                   widthField.requestFocus();
               }
               if(e.getComponent() == widthField && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN))
               {
                   heightField.requestFocus();
               }
               if(e.getComponent() == heightField && (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN))
               {
                   borderField.requestFocus();
               }
               if(e.getComponent() == borderField && e.getKeyCode() == KeyEvent.VK_ENTER)
               {
                  okButton.requestFocus();
               }
               if(e.getComponent() == borderField && e.getKeyCode() == KeyEvent.VK_DOWN)
               {
                  cancelButton.requestFocus();
               }
               if(e.getComponent() == cancelButton && e.getKeyCode() == KeyEvent.VK_DOWN)
               {
                  okButton.requestFocus();
               }
               if(e.getComponent() == okButton && e.getKeyCode() == KeyEvent.VK_UP)
               {
                   cancelButton.requestFocus();
               }
               if(e.getComponent() == cancelButton && e.getKeyCode() == KeyEvent.VK_UP)
               {
                   borderField.requestFocus();
               }
               if(e.getComponent() == borderField && e.getKeyCode() == KeyEvent.VK_UP)
               {
                   heightField.requestFocus();
               }
               if(e.getComponent() == heightField && e.getKeyCode() == KeyEvent.VK_UP)
               {
                   widthField.requestFocus();
               }
               if(e.getComponent() == widthField && e.getKeyCode() == KeyEvent.VK_UP)
               {
                   columnCountField.requestFocus();
               }
               if(e.getComponent() == columnCountField && e.getKeyCode() == KeyEvent.VK_UP)
               {
                   rowCountField.requestFocus();
               }
           }
       };
       
       JPanel panel = new JPanel(new BorderLayout());
       panel.setBorder(new EmptyBorder(10,10,10,10));
       
       rowCountField   .addKeyListener(actionElse);
       columnCountField.addKeyListener(actionElse);
       borderField     .addKeyListener(actionElse);
       widthField      .addKeyListener(actionElse);
       heightField     .addKeyListener(actionElse);
       
       JPanel panel2 = new JPanel(new GridLayout(0,3));
       panel2.add(new JLabel(ebus.getString("Anzahl Zeilen")));
       panel2.add(new JLabel(" "));
       panel2.add(rowCountField);
       panel2.add(new JLabel(ebus.getString("Anzahl Spalten")));
       panel2.add(new JLabel(" "));
       panel2.add(columnCountField);
       panel2.add(new JLabel(ebus.getString("Breite in Pixel")));
       panel2.add(new JLabel(" "));
       panel2.add(widthField);
       panel2.add(new JLabel(ebus.getString("Höhe in Pixel")));
       panel2.add(new JLabel(" "));
       panel2.add(heightField);
       panel2.add(new JLabel(ebus.getString("Rand")));
       panel2.add(new JLabel(" "));
       panel2.add(borderField);
       
       panel.add(panel2,BorderLayout.NORTH);
       
       okButton = new JButton(ebus.getString("OK"));
       okButton.setMargin(new Insets(1,1,1,1));
       okButton.addKeyListener(actionElse);

       cancelButton = new JButton(ebus.getString("Abbrechen"));
       cancelButton.setMargin(new Insets(1,1,1,1));
       cancelButton.setToolTipText(ebus.getString("Abbrechen"));
       cancelButton.addKeyListener(actionElse);
       
       cancelButton.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent e)
            {
                tableDialog.dispose();
            }
        });

        JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
        panel3.add(cancelButton);
        panel3.add(new JLabel("  "));
        panel3.add(okButton);

        JPanel panel4 = new JPanel(new BorderLayout());
        panel4.setBorder(new EmptyBorder(10,0,0,0));
        panel4.add(panel3,BorderLayout.CENTER);

        panel.add(panel4,BorderLayout.SOUTH);

        tableDialog.getContentPane().setLayout(new BorderLayout());
        tableDialog.getContentPane().add(panel,BorderLayout.CENTER);
        tableDialog.pack();
        
        Dimension d  = tableDialog.getSize();
        Dimension sp = scrollpane.getViewport().getSize();
        Point     p  = scrollpane.getLocationOnScreen();
        
        p.x += (sp.width - d.width) / 2;
        p.y += (sp.height - d.height) / 2;
        
        tableDialog.setLocation(p);
    }     

    /**
     * Loads a named image through EbusImage for the toolbar buttons.
     */
    private ImageIcon loadIcon(String name) 
    {
        return EbusImage.getImageIcon(ebus, name, false, true, false);
    }
        
    /**
     * Returns path without its parent directory and leading separators. Example:
     * "/home/u/doc.html" has the parent "/home/u" and gives "doc.html". Paths without a parent,
     * and any exception, return the input unchanged.
     */
    private String relativePath(String path) // Pfad ohne das Elternverzeichnis
    {
        try
        {
            File f = new File(path);

            if (f.getParent() == null)
            {
                return path;
            }
            else
            {
               String parent = f.getParent();

               if (!path.substring(0,parent.length()).equals(parent))
               {
                   return path; // dann nichts
               }
               else
               {
                  String ergebnis = path.substring(parent.length());
                  while (ergebnis.length() > 0 && (ergebnis.startsWith("/") || ergebnis.startsWith(ebus.e_file_separator)))
                  {
                      ergebnis = ergebnis.substring(1);
                  }
                  
                  return ergebnis;
               }
            }            
        }
        catch (Exception e)
        {
           return path;
        }
    }

    // Klassen, aus denen ein gespeichertes Style-Dokument besteht

    private static final String[] DOCUMENT_CLASS_PREFIXES =
    {
        "java.lang.", "java.util.", "java.awt.", "javax.swing.text.", "javax.swing.event."
    };

    /**
     * Allow-list for classes read back from a stored style document: everything under the listed
     * package prefixes, plus ImageIcon and its inner classes and the few look-and-feel font and
     * color classes that default styles can carry.
     */
    private static boolean isDocumentClass(String name)
    {
        if (name.equals("javax.swing.ImageIcon") || name.startsWith("javax.swing.ImageIcon$")) return true;
        if (name.equals("javax.swing.plaf.FontUIResource") || name.equals("javax.swing.plaf.ColorUIResource") || name.equals("java.text.AttributedCharacterIterator$Attribute")) return true; // Schrift und Farbe des Look and Feel im Standard-Stil
        if (name.equals("javax.swing.plaf.nimbus.DerivedColor") || name.equals("javax.swing.plaf.nimbus.DerivedColor$UIResource")) return true; // Farbe unter Nimbus

        for (int i = 0; i < DOCUMENT_CLASS_PREFIXES.length; i++)
        {
            if (name.startsWith(DOCUMENT_CLASS_PREFIXES[i])) return true;
        }
        return false;
    }

    /**
     * Wraps the stream in an ObjectInputStream that checks every class in the stream against
     * isDocumentClass and rejects dynamic proxies, so reading throws InvalidClassException for
     * anything else.
     */
    private static ObjectInputStream openDocumentStream(InputStream in) throws IOException
    {
        return new ObjectInputStream(in)
        {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                // Array names are reduced to their element class first. "[Ljava.lang.String;" has
                // one '[' and becomes "java.lang.String". "[I" or "[[I" are primitive arrays,
                // recognized by a length of dim+1, and pass directly.
                String name = desc.getName();
                int dim = 0;
                while (dim < name.length() && name.charAt(dim) == '[') dim++;
                if (dim > 0)
                {
                    if (name.length() == dim + 1) return super.resolveClass(desc); // Array primitiver Typen
                    name = name.substring(dim + 1, name.length() - 1);
                }
                if (!isDocumentClass(name))
                {
                    throw new InvalidClassException(name, "Klasse im Dokument nicht zulässig");
                }
                return super.resolveClass(desc);
            }

            protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
            {
                throw new InvalidClassException("Proxy", "Klasse im Dokument nicht zulässig");
            }
        };
    }

    /**
     * Checks the file and, for HTML, builds its URL, then queues the actual load on the event
     * thread and returns 0 at once. -4 means missing file and -3 a URL error, with the reason in
     * ebus.e_errortext. Failures during the queued load go only to ebus.exception.
     */
    public int loadFile(String name)
    {
        final String filename = name;
        File file = new File(filename);
        
        if (!file.exists())
        {
            ebus.e_errortext = ebus.getString("Die Datei existiert nicht:") + " " + filename;
            return -4;
        }
        
        if (editorType == 3) // HTML
        {
            try
            {
                fileUrl = new File(filename).toURI().toURL();
            }
            catch (Exception e)
            {
               ebus.exception(e);
               ebus.setErrorText(e);
               fileUrl = null;
               return -3;
            }
        }
        
        filePath = filename;

        Runnable runnable = new Runnable()
        {
            public void run()
            {
                try
                {
                    if(editorType == 3)
                    {
                       // A URL error has already returned -3, so this guard only stops a load when
                       // fileUrl is null.
                       if (fileUrl == null) return;

                       document = (HTMLDocument)editorKit.createDefaultDocument();
                       
                       // A fresh HTML document is installed first. setPage may then put its own
                       // document into the pane, which is why the field is read back afterwards.
                       textpane.setDocument(document);
                       textpane.setPage(fileUrl);
                       document = (DefaultStyledDocument)textpane.getStyledDocument();
                    }
                    else if(editorType == 2) // RTF
                    {
                       // RTF is read through a reader that uses the platform default charset, into
                       // a new document sharing styleContext.
                       InputStream in = new FileInputStream(file);
                       InputStreamReader r = new InputStreamReader(in);
                       document = new DefaultStyledDocument(styleContext);
                       editorKit.read(r, document, 0);
                       r.close();
                       in.close();
                       
                       textpane.setDocument(document);
                    }
                    else if(editorType == 1) // Style
                    {
                       // The stored object is read through the filtered stream and must be a
                       // DefaultStyledDocument, or the cast throws and the error is reported.
                       FileInputStream fis = new FileInputStream(file);
                       ObjectInputStream ois = openDocumentStream(fis);
                       document = (DefaultStyledDocument)ois.readObject();
                       ois.close();
                       fis.close();
                       
                       textpane.setDocument(document);
                    }
                    else
                    {
                        // Plain text is read in chunks of 1024 characters with the platform
                        // default charset. It is inserted in one piece with the profile attributes
                        // into a new EbusEditorDocument and a new StyleContext.
                        FileInputStream in = new FileInputStream(file);
                        BufferedInputStream bin = new BufferedInputStream(in);
                        StringBuffer buffer = new StringBuffer();
                        int size;
                        InputStreamReader reader = new InputStreamReader(bin);
                        char[] b = new char[1024];
                        while ((size = reader.read(b)) > 0) 
                        {
                            buffer.append(b, 0, size);
                        }

                        bin.close();
                        in.close();

                        MutableAttributeSet attr = standardAttributeSet();                      
                        styleContext = new StyleContext();
                        document = new EbusEditorDocument(styleContext,editor);
                        document.insertString(0,buffer.toString(),attr);
                        textpane.setDocument(document);
                     }
                     // The same order as the new action: sync the controls, clear undo history,
                     // put the caret at the end, then register the listener, which resets changed
                     // after the inserted text.
                     updateStyleState(0);
                     refreshStyleList();

                     document.addUndoableEditListener(new Undoer());
                     textpane.setCaretPosition(document.getLength());

                     registerDocumentListener();                     
                }
                catch(Exception e)
                {
                    ebus.exception(e);
                }
            }
        };
        SwingUtilities.invokeLater(runnable);
        
        return 0;
    }

    /**
     * True when the character at pos carries an "a" attribute whose href value equals url.
     * Positions outside the document are false, which ends the neighbor walks in the popup menu.
     */
    private boolean isLinkTo(int pos,String url)
    {
        if (pos < 0 || pos >= document.getLength()) return false;

        AttributeSet attr = document.getCharacterElement(pos).getAttributes();
        MutableAttributeSet attr2;
        attr2 = new SimpleAttributeSet(attr);

        int    p;

        for (Enumeration e = attr2.getAttributeNames(); e.hasMoreElements();)
        {
            Object obj = e.nextElement();
            if (obj.toString().toLowerCase().equals("a") &&
                attr2.getAttribute(obj).toString().toLowerCase().indexOf("href=") >= 0)
            {
                // Skips the first five characters and cuts at the first space. Example:
                // "href=page.html target=x" gives "page.html".
                String url2 = attr2.getAttribute(obj).toString().substring(5);
                p = url2.indexOf(" ");
                if (p > 0)
                {
                    url2 = url2.substring(0,p);
                }
                if (url2.equals(url))
                {
                    return true;
                }
                else
                    break;
            }
        }

        return false;
    }

    /**
     * Replaces the content with s, interpreted per mode: RTF or HTML markup, serialized style data
     * with one char per byte, or plain text. Returns 0, or -3 with the error text set; caret and
     * toolbar are not updated here.
     */
    public int loadString(String s)
    {
        String text = s;

        try
        {
            if(editorType == 2 || editorType == 3) // RTF, HTML
            {   
               StringReader r = new StringReader(text);
               
               if (editorType == 2)
               {
                  document = new DefaultStyledDocument(styleContext);
               }
               else
               {
                  document = (HTMLDocument)editorKit.createDefaultDocument();
                  setBaseUrl();
                  // Makes the HTML reader ignore a charset given in a meta tag instead of stopping
                  // with a charset-change exception, since the text is already decoded.
                  document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
               }
               
               textpane.setDocument(document);
               editorKit.read(r, document, 0);
            }
            else if(editorType == 1) // Style
            {
               // Each char goes back to one byte, reversing the conversion in get_styledtext.
               // Example: byte -1 was stored as char 0xFFFF, and (byte)0xFFFF is -1 again.
               byte[] b = new byte[text.length()];

               for (int i = 0; i < b.length; i++)
               {
                   b[i] = (byte)text.charAt(i);
               }
               
               ByteArrayInputStream bis = new ByteArrayInputStream(b);
               ObjectInputStream ois = openDocumentStream(bis);
               document = (DefaultStyledDocument)ois.readObject();
               textpane.setDocument(document);
            }
            else // Text
            {
               MutableAttributeSet attr = standardAttributeSet();
               styleContext = new StyleContext();
               document = new EbusEditorDocument(styleContext,editor);
               document.insertString(0,text,attr);
               textpane.setDocument(document);
            }
            // A fresh Undoer clears undo history for the new content, and the listener is
            // re-registered on the new document.
            document.addUndoableEditListener(new Undoer());
            registerDocumentListener();

            return 0;
        }
        catch(Exception e)
        {
           ebus.exception(e);
           ebus.setErrorText(e);
           return -3;
        }        
    }

    /**
     * Plain text of the current document.
     */
    public String get_text()
    {
        return get_text(ebus,document);
    }

    /**
     * Returns the whole text of doc and sets ebus.ok1 to 0. On failure ok1 becomes -3 and the
     * result is "", never null.
     */
    public static String get_text(Ebus ebus,Document doc)
    {
        ebus.ok1 = 0;
        
        try
        {
           return doc.getText(0,doc.getLength());
        }
        catch(Exception e)
        {
           ebus.exception(e);
           ebus.ok1 = -3;
           return ""; // nicht null, der Fehler steht in ok1
        }
    }

    /**
     * The current document in the string form of this panel's mode.
     */
    public String get_styledtext()
    {
        return get_styledtext(ebus,editorType,document,editorKit,editor);
    }

    /**
     * Serializes document according to editorType. RTF and HTML go through the kit, plain text is
     * returned as is, and type 1 is a Java-serialized document with each byte stored as one char.
     * editor may be null when no panel exists, as in get_styledtext_from_file. ebus.ok1 is 0 on
     * success and -3 on failure, with "" as the result.
     */
    public static String get_styledtext(Ebus ebus,int editorType,Document document,StyledEditorKit editorKit,EbusEditor editor)
    {
        ebus.ok1 = 0;
        
        try
        {
            if (editorType == 2) // RTF
            {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                editorKit.write(baos,document,0,document.getLength());

                // The RTF bytes become a String with the platform default charset.
                return baos.toString();
            }
            else if (editorType == 3) // HTML
            {
               StringWriter sw = new StringWriter();
               editorKit.write(sw,document,0,document.getLength());
               String erg = sw.toString();
 
               // endet das Dokument mit einer Tabelle, einen leeren Absatz dahinter setzen

               int i = erg.indexOf("</body>");
               // Walks back from just before "</body>" to the nearest '<'. If that tag is
               // "</table>", an empty paragraph goes right after it, so a document ending in a
               // table still has a paragraph to type into. Example: "…</table>\n</body>" becomes
               // "…</table><p> </p>\n</body>". Without "</body>" the index is -2 and nothing
               // changes.
               i--;
               while (i >= 0)
               {
                  if (erg.charAt(i) == '<')
                  {
                     if (erg.substring(i,i+8).equals("</table>"))
                     {
                        erg = erg.substring(0,i+8) + "<p> </p>" + erg.substring(i+8);                        
                     }                     
                     break;
                  }
                  i--;
               }

               return erg;
            }
            else if (editorType == 0) // Text
            {
                return get_text(ebus,document);
            }
            else // Style
            {
               // Detaching the editor keeps the panel out of the serialized listener list; it is
               // re-attached after writeObject.
               ByteArrayOutputStream baos = new ByteArrayOutputStream();
               ObjectOutput oos = new ObjectOutputStream(baos); // alles auf einmal
               if (editor != null)
               {
                  document.removeDocumentListener(editor); 
               }
               oos.writeObject(document);
               if (editor != null) document.addDocumentListener(editor);
               oos.flush();
               oos.close();                        
               byte[] b = baos.toByteArray();
               char[] c = new char[b.length]; 
               baos.close();

               // Each byte becomes one char in the range 0 to 255 for non-negative bytes and
               // 0xFF80 to 0xFFFF for negative ones, which loadString maps back with a byte cast.
               for (int i = 0; i < b.length; i++)
               {
                   c[i] = (char)b[i];
               }

               return new String(c);               
            }
        }
        catch (Exception e)
        {
            ebus.exception(e);
            ebus.ok1 = -3;
            return ""; // nicht null, der Fehler steht in ok1
        }
    }    
  
    /**
     * Reads a file and returns its content in the string form used for type: HTML and plain text
     * as read, RTF rewritten through the RTF kit, and type 1 read through the filtered stream and
     * serialized again. A missing file or any exception sets ok1 to -1 and ok2 to 0, calls
     * okMap_put, and returns "".
     */
    public static String get_styledtext_from_file(Ebus ebus,int type,String filename)
    {
        File file    = new File(filename);

        if (!file.exists())
        {
            ebus.e_errortext = ebus.getString("Die Datei existiert nicht:") + " " + filename;
            ebus.ok1 = -1;
            ebus.ok2 = 0;
            ebus.okMap_put();

            return ""; // nicht null, der Fehler steht in ok1
        }
        
        try
        {
            if (type == 3) // HTML
            {
                FileInputStream in = new FileInputStream(file);
                BufferedInputStream bin = new BufferedInputStream(in);
                StringBuffer buffer = new StringBuffer();
                int size;
                InputStreamReader reader = new InputStreamReader(bin);
                char[] b = new char[1024];
                while ((size = reader.read(b)) > 0) 
                {
                    buffer.append(b, 0, size);
                }

                bin.close();
                in.close();
                
                return buffer.toString();
            }
            else if (type == 2)
            {
               InputStream in = new FileInputStream(file);
               InputStreamReader r = new InputStreamReader(in);
               StyledEditorKit editorKit = new RTFEditorKit();
               StyleContext styleContext = new StyleContext();
               DefaultStyledDocument document = new DefaultStyledDocument(styleContext);
               editorKit.read(r, document, 0);
               r.close();
               in.close();
               
               return get_styledtext(ebus,type,document,editorKit,null);                
            }
            else // Text oder unformatierter Style
            {
               StyledEditorKit editorKit   = new StyledEditorKit();
               StyleContext styleContext   = new StyleContext();             
               DefaultStyledDocument document = new DefaultStyledDocument(styleContext);
               
               if (type == 1) // Style, nach document bringen und dann weiterreichen
               {
                  FileInputStream fis = new FileInputStream(file);
                  ObjectInputStream ois = openDocumentStream(fis);
                  document = (DefaultStyledDocument)ois.readObject();
                  ois.close();
                  fis.close();
                  
                  return get_styledtext(ebus,type,document,editorKit,null);
               }
               else // Text
               {
                  FileInputStream in = new FileInputStream(file);
                  BufferedInputStream bin = new BufferedInputStream(in);
                  StringBuffer buffer = new StringBuffer();
                  int size;
                  InputStreamReader reader = new InputStreamReader(bin);
                  char[] b = new char[1024];
                  while ((size = reader.read(b)) > 0) 
                  {
                      buffer.append(b, 0, size);
                  }

                  bin.close();
                  in.close();

                  return buffer.toString();                
               }
            }
        }
        catch (Exception e)
        {
            ebus.setErrorText(e);
            ebus.ok1 = -1;
            ebus.ok2 = 0;
            ebus.okMap_put();
            return ""; // nicht null, der Fehler steht in ok1
        }       
    }

    /**
     * Opens the modal find/replace dialog over the main frame. It searches in a snapshot of the
     * document text and starts at offset 0. Each label's '&' marks its mnemonic. When the dialog
     * closes, the caret goes to searchPos, which is the end of the last match or 0.
     */
    public void suchen()
    {
        JFrame c = ebus.mainframe;

        // The snapshot is taken once here and refreshed after each replacement; offsets in
        // searchPos and lastMatch refer to it.
        searchText = get_text(ebus,document);
        searchPos  = 0;
        lastMatch  = 0;

        searchDialog = new JDialog(c, ebus.getString("Suchen"));
        searchDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                searchDialog = null;
            }
        });
        searchDialog.setModal(true);

        JPanel panel = new JPanel(new BorderLayout());
        JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel panel3 = new JPanel(new GridLayout(2, 1, 5, 5));
        JPanel panel4 = new JPanel(new GridLayout(2, 1, 5, 5));

        JPanel panel6 = new JPanel();

        // Removes the '&' and uses the next character as mnemonic. Example: "&Suchen" becomes the
        // label "Suchen" with mnemonic 'S'. A label without '&' gets no mnemonic.
        String y = ebus.getString("&Groß-/Kleinschreibung beachten");
        int i = y.indexOf('&');
        int d = -1;
        if (i >= 0) 
        {
            d = Character.toUpperCase(y.charAt(i+1));
            y = y.substring(0,i) + y.substring(i+1);
        }
        caseCheckBox = new JCheckBox(y);
        if (d >= 0)
        {
            caseCheckBox.setMnemonic(d);
        }

        caseCheckBox.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_DOWN:
                    {
                        findField.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_UP:
                    {
                        cancelSearchButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                    break;
                }
            }
        });       

        panel2.add(caseCheckBox);
        panel3.add(new JLabel(ebus.getString("Suchen nach")));

        findField = new JTextField(20);
        // A current selection becomes the search term; otherwise the previous term is kept.
        if (textpane.getSelectedText() != null) findText = textpane.getSelectedText();
        findField.setText(findText);
        findField.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_DOWN:
                    {
                        findText = findField.getText();
                        replaceField.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_UP:
                    {
                        findText = findField.getText();
                        caseCheckBox.requestFocus();
                        break;
                    }
                    // Enter in the search field runs a find right away.
                    case KeyEvent.VK_ENTER:
                    {
                        findButton.requestFocus();
                        findButton.doClick();
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                }
            }
        });

        panel4.add(findField);

        replaceField = new JTextField(20);
        replaceField.setText(replaceText);
        replaceField.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_UP:
                    {
                        findText = findField.getText();
                        findField.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_DOWN:
                    case KeyEvent.VK_ENTER:
                    {
                        findButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                    break;
                }
            }
        });

        panel3.add(new JLabel(ebus.getString("Ersetzen durch")));
        panel4.add(replaceField);

        y = ebus.getString("&Suchen");
        i = y.indexOf('&');
        d = -1;
        if (i >= 0)
        {
            d = Character.toUpperCase(y.charAt(i+1));
            y = y.substring(0,i) + y.substring(i+1);
        }
        findButton = new JButton(y);
        // Not default-capable, so none of these buttons can become the root pane's default button
        // and take over Enter.
        findButton.setDefaultCapable(false);

        findButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // An empty search term does nothing.
                findText = findField.getText();
                if (findText.equals(""))
                {
                    return;
                }
                findNext();
            }
        });

        if (d >= 0)
        {
            findButton.setMnemonic(d);
        }
        findButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_DOWN:
                    {
                        replaceOneButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_UP:
                    {
                        replaceField.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_ENTER:
                    {
                        findButton.doClick();
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                    break;
                }
            }
        });

        y = ebus.getString("&1x ersetzen");
        i = y.indexOf('&');
        d = -1;
        if (i >= 0)
        {
            d = Character.toUpperCase(y.charAt(i+1));
            y = y.substring(0,i) + y.substring(i+1);
        }
        replaceOneButton = new JButton(y);
        replaceOneButton.setDefaultCapable(false);
        
        replaceOneButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                findText = findField.getText();
                if (findText.equals(""))
                {
                    return;
                }
                
                replaceText = replaceField.getText();
                replaceNext();
            }
        });

        if (d >= 0)
        {
            replaceOneButton.setMnemonic(d);
        }
        replaceOneButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_DOWN:
                    {
                        replaceAllButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_UP:
                    {
                        findButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_ENTER:
                    {
                        replaceOneButton.doClick();
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                    break;
                }
            }
        });
        
        y = ebus.getString("a&lles ersetzen");
        i = y.indexOf('&');
        d = -1;
        if (i >= 0)
        {
            d = Character.toUpperCase(y.charAt(i+1));
            y = y.substring(0,i) + y.substring(i+1);
        }
        replaceAllButton = new JButton(y);
        replaceAllButton.setDefaultCapable(false);
        
        replaceAllButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                findText = findField.getText();
                if (findText.equals(""))
                {
                    return;
                }

                replaceText = replaceField.getText();
                replaceAll();
            }
        });

        if (d >= 0)
        {
            replaceAllButton.setMnemonic(d);
        }
        replaceAllButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_DOWN:
                    {
                        cancelSearchButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_UP:
                    {
                        replaceOneButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_ENTER:
                    {
                        replaceAllButton.doClick();
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                    break;
                }
            }
        });

        y = ebus.getString("&Abbrechen");
        i = y.indexOf('&');
        d = -1;
        if (i >= 0)
        {
            d = Character.toUpperCase(y.charAt(i+1));
            y = y.substring(0,i) + y.substring(i+1);
        }
        cancelSearchButton = new JButton(y);
        cancelSearchButton.setDefaultCapable(false);
        cancelSearchButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                searchDialog.dispose();
                searchDialog = null;
            }
        });

        if (d >= 0)
        {
            cancelSearchButton.setMnemonic(d);
        }

        cancelSearchButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                ebus.reset_taste_pending(e);
                if(e.isShiftDown() || e.isAltDown() || e.isControlDown() || e.isAltGraphDown()) return;

                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_DOWN:
                    {
                        caseCheckBox.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_UP:
                    {
                        replaceAllButton.requestFocus();
                        break;
                    }
                    case KeyEvent.VK_ENTER:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                        break;
                    }
                    case KeyEvent.VK_ESCAPE:
                    {
                        searchDialog.dispose();
                        searchDialog = null;
                    }
                    break;
                }
            }
        });
        panel6.add(findButton);
        panel6.add(replaceOneButton);
        panel6.add(replaceAllButton);
        panel6.add(cancelSearchButton);

        JPanel panel7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel7.add(panel3);
        panel7.add(panel4);

        panel.add(panel2, BorderLayout.NORTH);
        panel.add(panel7, BorderLayout.CENTER);
        panel.add(panel6, BorderLayout.SOUTH);

        searchDialog.getContentPane().add(panel);

        // The find and cancel buttons are made two character columns wider than the cancel
        // button's own preferred width.
        Dimension d2 = cancelSearchButton.getPreferredSize();
        d2.width = d2.width + 2 * ebus.pixel_spalte;

        findButton.setPreferredSize(d2);
        cancelSearchButton.setPreferredSize(d2);
        searchDialog.pack();

        // Anzeigen

        Point     p = c.getLocationOnScreen();
        Dimension s = c.getSize();

        p.x += (s.width  - searchDialog.getPreferredSize().width) / 2;
        p.y += (s.height - searchDialog.getPreferredSize().height) / 2;

        // A position saved as "x;y" in the profile section "Ebus" under findDialogPosition
        // replaces the centered position.
        String value = EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus","findDialogPosition",0);
        if (!value.equals(""))
        {
            p.x = ebus.__atoi(EbusStatic.substr(value,";",1)); // gespeicherte Position
            p.y = ebus.__atoi(EbusStatic.substr(value,";",2));
        }
        
        // Clamped to the screen: not below 0, and not so far right or down that the dialog would
        // go past the screen edge.
        if(p.x < 0) p.x = 0;
        if(p.y < 0) p.y = 0;

        Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();


        if (p.y > sd.height - searchDialog.getPreferredSize().height)
        {
            p.y = sd.height - searchDialog.getPreferredSize().height;
        }
        if (p.x > sd.width - searchDialog.getPreferredSize().width)
        {
            p.x = sd.width - searchDialog.getPreferredSize().width;
        }

        findField.requestFocus();

        // Each move writes the position back to the profile. The listener is added before
        // setLocation, so the first placement is saved too.
        searchDialog.addComponentListener(new ComponentAdapter()
        {
            public void componentMoved(ComponentEvent e)
            {
                Point p = searchDialog.getLocation();
                
                EbusFile.writeProfileString(null,ebus.ini_dateiname,"Ebus","findDialogPosition", "" + p.x + ";" + p.y,0);
            }
        });
        
        searchDialog.setLocation(p);
        // The dialog is modal, so this call returns only after it closes.
        searchDialog.setVisible(true);
        
        setCursor(searchPos);
    }

    /**
     * Finds the next occurrence from searchPos, optionally ignoring case by lowercasing both
     * texts, and selects it. Example: in "Abc abc" a case-insensitive search for "abc" selects
     * 0–3, then 4–7; the third attempt shows 'not found', which resets to 0 so the next search
     * wraps.
     */
    private void findNext()
    {
        int i = -1;

        if (caseCheckBox.isSelected())
        {
            i = searchText.indexOf(findText, searchPos);
        }
        else
        {
            i = searchText.toLowerCase().indexOf(findText.toLowerCase(), searchPos);
        }

        if (i >= 0)
        {
            // Text gefunden
            searchPos = i + findText.length();
            lastMatch = i;
            textpane.setCaretPosition(i);
            textpane.moveCaretPosition(searchPos);
        }
        else
        {
            showNotFound();
        }
    }

    /**
     * Replaces the first occurrence at or after lastMatch. The replacement takes the attributes of
     * the match's first character. The scan then continues after the replacement and the snapshot
     * is refreshed. Example: in "a-a", replacing "a" with "bb" gives "bb-a" with lastMatch 2, then
     * "bb-bb" with lastMatch 5.
     */
    private void replaceNext()
    {
        int i = -1;

        if (caseCheckBox.isSelected())
        {
            i = searchText.indexOf(findText, lastMatch);
        }
        else
        {
            i = searchText.toLowerCase().indexOf(findText.toLowerCase(), lastMatch);
        }

        if (i >= 0)
        {
            // Text gefunden
            AttributeSet a;

            try
            {
                a = document.getCharacterElement(i).getAttributes();
                document.remove(i,findText.length());

                if (!replaceText.equals(""))
                {
                   document.insertString(i,replaceText,a);
                }
            }
            catch(Exception e)
            {
                ebus.exception(e);
            }

            lastMatch = i+replaceText.length();
            searchPos = lastMatch;         

            textpane.setCaretPosition(lastMatch);
            searchText = get_text(ebus,document);
        }
        else
        {
            showNotFound();
        }        
    }

    /**
     * Replaces every occurrence from lastMatch on. Each search restarts just after the text
     * inserted last, so a replacement that contains the search term, such as "a" with "aa", is not
     * matched again and the loop ends. Offsets are reset to 0 afterwards.
     */
    private void replaceAll()
    {
        int i = -1;

        if (caseCheckBox.isSelected())
        {
            i = searchText.indexOf(findText, lastMatch);
        }
        else
        {
            i = searchText.toLowerCase().indexOf(findText.toLowerCase(), lastMatch);
        }

        if (i < 0)
        {
            showNotFound();
            return;
        }

        int anzahl = 0;

        while (i >= 0)
        {
            // Text gefunden
            AttributeSet a;

            try
            {
                a = document.getCharacterElement(i).getAttributes();

                document.remove(i,findText.length());

                if (!replaceText.equals(""))
                {
                   document.insertString(i,replaceText,a);
                }
            }
            catch(Exception e)
            {
                ebus.exception(e);
                return;
            }

            anzahl++;

            lastMatch = i+replaceText.length();
            textpane.setCaretPosition(lastMatch);

            // The document changed, so the snapshot is retaken before the next search, whose
            // offsets must match the new text.
            searchText = get_text(ebus,document);  

            if (caseCheckBox.isSelected())
            {
                i = searchText.indexOf(findText, lastMatch);
            }
            else
            {
                i = searchText.toLowerCase().indexOf(findText.toLowerCase(), lastMatch);
            }
        }

        // Reset

        lastMatch = 0;
        searchPos = 0;
   }

    /**
     * Saves to filePath in the mode's format. It does nothing when saving is hidden. With no path
     * yet it triggers the save button, which asks for a name on its own thread.
     */
    private void saveFile()
    {
       if (!showSaveButton) return;
       
       if (filePath.equals(""))
       {
          saveButton.doClick();
          return;
       }
       
       File file = new File(filePath);

       try
       {
          if (editorType == 2) // Rich Text
          {
              OutputStream fos = new FileOutputStream(file);
              editorKit.write(fos,document,0,document.getLength());
              fos.close();
          }
          else if (editorType == 3)
          {
              OutputStream fos = new FileOutputStream(file);
              fos.write(get_styledtext().getBytes());
              fos.close();
          }
          else if (editorType == 1) // Style
          {
              FileOutputStream fos = new FileOutputStream(file);
              ObjectOutput oos = new ObjectOutputStream(fos); // alles auf einmal
              document.removeDocumentListener(editor); 
              oos.writeObject(document);
              document.addDocumentListener(editor);
              oos.flush();
              oos.close();
              fos.close();                        
          }
          else
          {
              FileOutputStream fos = new FileOutputStream(file);
              BufferedOutputStream bos = null;

              bos = new BufferedOutputStream(fos);
              byte bytes[] = document.getText(0,document.getLength()).getBytes();
              bos.write(bytes, 0, bytes.length);
              bos.close();
              fos.close();
          }
          changed = false;
       }
       catch(Exception e)
       {
          ebus.exception(e);
       }
    }
    
    /**
     * Shows a modal 'not found' message and resets both offsets so the next search starts at the
     * top.
     */
    private void showNotFound()
    {
        JOptionPane msg = new JOptionPane("'" + findText + "' " + ebus.getString("nicht gefunden"), JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
        msg.setFont(ebus.standard_font);
        JDialog dialog = msg.createDialog(ebus.mainframe, ebus.getString("Suchen"));
        dialog.setVisible(true);
        dialog.dispose();
        lastMatch = 0;
        searchPos = 0;
    }


    /**
     * Runs the configured macro with action number nr (1 new, 2 open, 3 save) in ebus.eb_ndata and
     * returns eb_ndata afterwards, which the macro may change; callers stop on 0. Returns 1
     * without a macro, and 0 if a macro is already running. macroRunning blocks all toolbar
     * actions meanwhile.
     */
    private int runMacro(int nr)
    {
        int unterprog_nr = mask.unterprogNr;

        if (macroProgram == 0)  // kein Makro hinterlegt, weitermachen
        {
           return 1;
        }
   
        synchronized(macroLock)
        {
           if (macroRunning) return 0;
           
           macroRunning = true;
        }

        try
        {
            ebus.eb_ndata = nr;

            EbusMacroData macro_data = new EbusMacroData(ebus,0,-1,true);
            EbusMacroRetcode retObj;

            // A client session asks the server object to run the macro and processes the returned
            // code; otherwise the local main program, or the subprogram with the mask's number,
            // runs it.
            if (ebus.ist_client)
            {
                EbusIServer eb_is = (EbusIServer)ebus.programmobject;
                retObj = EbusStatic.unzipRetcode(ebus,eb_is.starte_macro(ebus.user_nr,unterprog_nr,macroProgram,macro_data.toString(),-1,-1,null));
                ebus.verarbeite_macroretcode(retObj);
            }
            else
            {
                EbusMain main = (EbusMain)ebus.programmobject;

                if (unterprog_nr == 0)
                {
                   main.starteMacro(macroProgram,macro_data);
                }
                else
                {
                    Vector unterprogs = main.unterprogramme;
                    // When the subprogram number is out of range nothing runs and eb_ndata still
                    // holds nr, so the caller goes ahead.
                    if (unterprog_nr < unterprogs.size())
                    {
                        EbusSubProg unterprog = (EbusSubProg)unterprogs.elementAt(unterprog_nr);
                        unterprog.prog.starteMacro(macroProgram,macro_data);
                    }
                }
            }
        }
        catch (Exception e)
        {
            ebus.exception(e);
            EbusStatic.standardEbusMacroRetcode();
        }
 
        // Released after both success and exception, since exceptions are caught above.
        synchronized(macroLock)
        {
           macroRunning = false;
        }

        return (int)ebus.eb_ndata;
    }
    
    
    /**
     * 1 if the document changed since the last load, new document, save or reset, otherwise 0.
     */
    public int hasChanged()
    {
       if (changed)
       {
          return 1;
       }
       else
       {
          return 0;
       }
    }
    
    public int resetChanged()
    {
       changed = false;
       return 0;
    }
    
    /**
     * Makes relative src and href values in HTML resolve against the directory from
     * ebus.__getpath(); failures are ignored.
     */
    private void setBaseUrl()
    {
        try
        {
           String baseUrl = new File(ebus.__getpath()).toURI().toString();
           ((HTMLDocument)document).setBase(new URL(baseUrl));
        }
        catch (Exception e) {}
    }
    
    /**
     * Inserts s at the caret with the attributes of the character there. Returns 0, or -3 with the
     * error text set.
     */
    public int insertText(String s)
    {
        try
        {
            int pos = textpane.getCaretPosition();
            document.insertString(pos,s,document.getCharacterElement(pos).getAttributes());
            return 0;
        }
        catch (Exception e)
        {
            ebus.exception(e);
            ebus.setErrorText(e);
            return -3;
        }
    }   
    
    /**
     * Rebuilds the HTML content from its own text and puts the caret back if it still fits.
     */
    private void refreshText() // für HTML, Text neu setzen
    {
       int pos = textpane.getCaretPosition();       
       String text = textpane.getText();
       textpane.setText("");
       textpane.setText(text);
       if (pos <= document.getLength()) textpane.setCaretPosition(pos);
    }

    /**
     * Closes every tracked file chooser and dialog and starts a new empty map, which unblocks the
     * file actions and the popup menu.
     */
    public void beendenOpenDialog()
    {
        Object[] openObjects = openDialogs.keySet().toArray();

        for (int i = 0;i < openObjects.length; i++)
        {
            if(openObjects[i] instanceof EbusFileChooser)
            {
                ((EbusFileChooser)openObjects[i]).dialogBeenden();
            }
            if(openObjects[i] instanceof JDialog)
            {
                ((JDialog)openObjects[i]).dispose();
            }
        }
        openDialogs = new HashMap();
    }
    
    /**
     * Blocks the calling thread until the chooser from __openfile reports that it has ended, so it
     * must not run on the event thread. While waiting the chooser sits in openDialogs. Returns the
     * chosen path and the code as a string; an interruption yields "" and "-1".
     */
    private EbusObject waitForChooser(EbusObject mapObj)
    {
        EbusFileChooser chooser = (EbusFileChooser)mapObj.object;
        openDialogs.put(chooser,chooser);

        try
        {
            // The flag is tested under the same lock the chooser notifies on, so a chooser that
            // finished before this point is not waited for.
            synchronized(chooser.beendet_sync)
            {
               if(!chooser.beendet)
               {
                  chooser.beendet_sync.wait();
               }
            }
        }
        catch(Exception e)
        {
            ebus.exception(e);
            openDialogs.remove(chooser);
            return new EbusObject("","-1");
        }
        openDialogs.remove(chooser);
        return new EbusObject(chooser.retdatei,"" + chooser.retcode);
      }
    
    /**
     * Attaches this panel to the document current when the queued task runs and clears changed.
     * Queued after the load or insert work, so the text it inserted is not counted as a change.
     */
    private void registerDocumentListener()
    {
        Runnable r = new Runnable()
        {
           public void run()
           {
              document.addDocumentListener(editor);          
              changed = false;
           }
        };
        SwingUtilities.invokeLater(r);     
    }

    // Class for toggle buttons (Bold, italic, underline)

    class ToggleButton extends JToggleButton implements ItemListener 
    {
        private Border raisedBorder, loweredBorder;

        /**
         * A toggle showing a lowered bevel when selected and a raised one otherwise. It never
         * takes focus, so the text keeps its selection while the button is used.
         */
        public ToggleButton(boolean selected, ImageIcon icon, ImageIcon selectedIcon, String toolTipText) 
        {
            super(icon, selected);
            setHorizontalAlignment(SwingConstants.CENTER);
            setBorderPainted(true);
            raisedBorder = BorderFactory.createRaisedBevelBorder();
            raisedBorder = BorderFactory.createCompoundBorder(raisedBorder, BorderFactory.createEmptyBorder());
            loweredBorder = BorderFactory.createLoweredBevelBorder();
            setBorder(selected ? loweredBorder : raisedBorder);
            setMargin(new Insets(1, 1, 1, 1));
            setToolTipText(toolTipText);
            setRequestFocusEnabled(false);
            this.setSelectedIcon(selectedIcon);
            addItemListener(this);
        }

        /**
         * Centers the button vertically next to the other toolbar controls.
         */
        public float getAlignmentY() 
        {
            return 0.5f;
        }

        public void itemStateChanged(ItemEvent e) 
        {
            setBorder(isSelected() ? loweredBorder : raisedBorder);
        }
    }

    // ToggleButton

    // Document-Listener
    
    public void changedUpdate(DocumentEvent e)
    {
       // All three DocumentListener callbacks only mark the document as changed.
       changed = true;
    }
   
    public void insertUpdate(DocumentEvent e)
    {
       changed = true;
    }
   
    public void removeUpdate(DocumentEvent e)
    {
       changed = true;
    }

    /**
     * Handles activated links in read-only HTML. Frame links go to the document. "mailto:" opens a
     * new mail with the text after those seven characters as recipient. Other URLs load into the
     * same pane, and load errors are ignored.
     */
    public void hyperlinkUpdate(HyperlinkEvent ev)
    {
        if (ev.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {
            JEditorPane pane = (JEditorPane)ev.getSource();
            if (ev instanceof HTMLFrameHyperlinkEvent)
            {
                HTMLFrameHyperlinkEvent  linkEvent = (HTMLFrameHyperlinkEvent)ev;
                HTMLDocument doc = (HTMLDocument)pane.getDocument();
                doc.processHTMLFrameHyperlinkEvent(linkEvent);
            }
            else 
            {
               if (ev.getURL().toString().toLowerCase().startsWith("mailto:"))
               {
                  new EbusMail(ebus,"","",ev.getURL().toString().substring(7),"","","",
                               ebus.getString("Neue Nachricht")).dialog();
               }
               else
               {
                  try 
                  {
                     pane.setPage(ev.getURL());
                  }
                  catch (Throwable t) 
                  {
                     // Fehler beim Laden der Seite ignorieren
                  }
               }  
            }
        }
    }

    /**
     * List cell renderer that fills each cell with the Color value, framed by a thick border in
     * the selection or white color plus a thin black line.
     */
    class ColorComboRenderer extends JPanel implements ListCellRenderer 
    {
        protected Color cellColor = Color.black;
        protected Color selectionColor = (Color)UIManager.get("List.selectionBackground");
        protected Color normalColor = Color.white;

        public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) 
        {
            if (cellHasFocus || isSelected) 
            {
                setBorder(new CompoundBorder(
                            new MatteBorder(2, 10, 2, 10, selectionColor), new LineBorder(Color.black)));
            }
            else 
            {
                setBorder(new CompoundBorder(
                           new MatteBorder(2, 10, 2, 10, normalColor), new LineBorder(Color.black)));
            }
            if (value instanceof Color) 
            {
                cellColor = (Color)value;
            }
            return this;
        }

        /**
         * The background is set to the cell color just before painting.
         */
        public void paintComponent(Graphics g) 
        {
            setBackground(cellColor);
            super.paintComponent(g);
        }
    }

    // ColorComboRenderer

    class SimpleFilter extends FileFilter 
    {
        private String description = null;
        private String extension = null;

        /**
         * Accepts files whose names end with the extension, ignoring case. Example: "HTML" becomes
         * ".html", which accepts "Page.HTML". Directories are always accepted so the user can
         * navigate.
         */
        public SimpleFilter(String extension, String description) 
        {
            this.description = description;
            this.extension   = "." + extension.toLowerCase();
        }

        public String getDescription() 
        {
            return description;
        }

        public boolean accept(File file) 
        {
            if (file == null) 
            {
                return false;
            }
            if (file.isDirectory()) 
            {
                return true;
            }

            return file.getName().toLowerCase().endsWith(extension);
        }
    }

    // SimpleFilter

    class ColorTable 
    {
        /**
         * Modal palette dialog attached to a toolbar button. Preselect with setColor, show with
         * start, and read the result with getColor after start returns.
         */
        private Border   normalBorder, selectedBorder, hoverBorder;
        private Hashtable colorPanes;
        private ColorPane selectedPane = null;
        private JDialog   colorDialog;
        private JButton   ownerButton;
        private String    title;

        /**
         * Borders are built before the panes, because every ColorPane uses them in its
         * constructor.
         */
        public ColorTable(JButton ownerButton,String title) 
        {
            this.ownerButton = ownerButton;
            this.title       = title;
            normalBorder = new CompoundBorder(new MatteBorder(1, 1, 1, 1, getBackground()),new BevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
            selectedBorder = new CompoundBorder(new MatteBorder(2, 2, 2, 2, Color.red), new MatteBorder(1, 1, 1, 1, getBackground()));
            hoverBorder = new CompoundBorder(new MatteBorder(2, 2, 2, 2, Color.blue), new MatteBorder(1, 1, 1, 1, getBackground()));

            JPanel   panel    = new JPanel();
            panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(4, 4, 4, 4)));
            panel.setLayout(new GridLayout(8, 8));
            colorPanes = new Hashtable();

            // Four levels per channel give 4×4×4 = 64 colors, exactly filling the 8 by 8 grid in
            // red, then green, then blue order.
            int[] values = new int[]{0, 128, 192, 255};
            
            for (int r = 0; r < values.length; r++) 
            {
                for (int g = 0; g < values.length; g++) 
                {
                    for (int b = 0; b < values.length; b++) 
                    {
                        Color c = new Color(values[r],values[g],values[b]);

                        if (r == 0 && g == 0 && b == 0)
                        {                            
                            // The black cell holds RGB 1,1,1. A lookup for Color.BLACK therefore
                            // finds no pane, and picking this cell yields a color that the black
                            // checks for backgrounds do not treat as unset.
                            c = new Color(1,1,1);
                        }
                        
                        ColorPane p = new ColorPane(c);
                        panel.add(p);
                        colorPanes.put(c, p);
                    }
                }
            }

            colorDialog = new JDialog(ebus.mainframe,this.title);
            colorDialog.getContentPane().add(panel);
            colorDialog.setModal(true);
            
            KeyAdapter actionDialog = new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                   // Any key closes the dialog and keeps the current selection, if any.
                   colorDialog.dispose();
                }
            };
            
            colorDialog.addKeyListener(actionDialog);
            colorDialog.pack();
        }

        /**
         * Selects the pane whose color is exactly c. Colors outside the palette leave the earlier
         * selection unchanged.
         */
        public void setColor(Color c) 
        {
            ColorPane p = (ColorPane)colorPanes.get(c);
            if (p == null) 
            {
                return;
            }
            if (selectedPane != null) 
            {
                selectedPane.setSelected(false);
            }
            selectedPane = p;
            selectedPane.setSelected(true);
        }

        /**
         * Null means no pane was selected, and callers then apply nothing.
         */
        public Color getColor() 
        {
            if (selectedPane == null) 
            {
                return null;
            }
            return selectedPane.getColor();
        }

        /**
         * Opens the palette just below the owner button. The dialog is modal, so this returns
         * after a click or a key closes it.
         */
        public void start() 
        {
            Point p = ownerButton.getLocationOnScreen();
            p.y += ownerButton.getSize().height + 1;
            colorDialog.setLocation(p);
            colorDialog.setVisible(true);
            colorDialog.requestFocus();
        }

        /**
         * One 15-pixel swatch. It shows its RGB values as a tooltip and selects itself when the
         * mouse is released over it.
         */
        class ColorPane extends JPanel implements MouseListener 
        {
            private Color color;
            private boolean  selected;

            public ColorPane(Color c) 
            {
                color = c;
                setBackground(color);
                setBorder(normalBorder);
                setToolTipText("R " + color.getRed() + ", G " + color.getGreen() + ", B " + color.getBlue());
                addMouseListener(this);
            }

            public Color getColor() 
            {
                return color;
            }

            public Dimension getPreferredSize() 
            {
                return new Dimension(15, 15);
            }

            public Dimension getMaximumSize() 
            {
                return getPreferredSize();
            }

            public Dimension getMinimumSize() 
            {
                return getPreferredSize();
            }

            public void setSelected(boolean selected) 
            {
                this.selected = selected;
                if (selected) 
                {
                    setBorder(selectedBorder);
                }
                else 
                {
                    setBorder(normalBorder);
                }
            }

            public boolean isSelected() 
            {
                return selected;
            }

            public void mousePressed(MouseEvent e) {}

            public void mouseClicked(MouseEvent e) {}

            /**
             * Selecting before closing makes getColor return this swatch's color once start
             * returns.
             */
            public void mouseReleased(MouseEvent e) 
            {
                setColor(color);
                colorDialog.dispose();
            }

            public void mouseEntered(MouseEvent e) 
            {
                setBorder(hoverBorder);
            }

            /**
             * Leaving the swatch restores the border that matches its selection state.
             */
            public void mouseExited(MouseEvent e) 
            {
                setBorder(selected ? selectedBorder : normalBorder);
            }
        }

        // ColorPane
    }

    // ColorTable

    class Undoer implements UndoableEditListener 
    {
        /**
         * Each new document gets a new Undoer, and this constructor clears the shared history and
         * refreshes the buttons, so undo never crosses into an earlier document.
         */
        public Undoer() 
        {
            undoManager.die();
            updateUndoButtons();           
        }

        /**
         * Records edits only while undo_eintragen is true.
         */
        public void undoableEditHappened(UndoableEditEvent e) 
        {
            if (undo_eintragen)
            {
               undoManager.addEdit(e.getEdit());
               updateUndoButtons();
            }
        }
    }

    // Undoer

    class PopupListener extends MouseAdapter
    {
        private JPopupMenu popupMenu;
        private JMenuItem menuItem;
        private Action action;

        /**
         * Collapses the saved selection to the caret, so a later focus gain does not bring back an
         * old selection.
         */
        public void mousePressed(MouseEvent e)
        {
            selectionStart = textpane.getCaretPosition();
            selectionEnd = selectionStart;
            showPopup(e);            
        }

        /**
         * Checked on both press and release, because platforms differ in which of the two events
         * counts as the popup trigger.
         */
        public void mouseReleased(MouseEvent e)
        {
            showPopup(e);                        
        }

        /**
         * Builds the context menu anew at each trigger from the current show flags, selection and
         * the content under the mouse: search, file actions, undo/redo, edit actions, table and
         * image actions, print and hyperlink. Nothing appears while a chooser or link dialog is
         * open.
         */
        private void showPopup(MouseEvent e)
        {
            if(openDialogs.size() > 0) return;
            if(!e.isPopupTrigger()) return;

            // Document offset under the mouse; table, image and link detection and the table and
            // image actions use it.
            final int offset = textpane.viewToModel(e.getPoint());  // Position unter der Maus

            popupMenu = new JPopupMenu();

            action = new AbstractAction(ebus.getString("Suchen"))
            {
               public void actionPerformed(ActionEvent e)
               {
                   suchen();
               }
            };
            menuItem = popupMenu.add(action);
            popupMenu.addSeparator();

            action = new AbstractAction(ebus.getString("Öffnen"))
            {
               public void actionPerformed(ActionEvent e)
               {
                   openButton.doClick();
               }
            };
            if (showOpenButton)
            {
                menuItem = popupMenu.add(action);
            }
            action = new AbstractAction(ebus.getString("Speichern"))
            {
               public void actionPerformed(ActionEvent e)
               {
                   saveButton.doClick();
               }
            };
            if (showSaveButton)
            {
                menuItem = popupMenu.add(action);
            }
            if (showOpenButton || showSaveButton)
            {
               popupMenu.addSeparator();
            }
            
            action = new AbstractAction(ebus.getString("Rückgängig"))
            {
               public void actionPerformed(ActionEvent e)
               {
                   undoButton.doClick();
               }
            };
            if (showUndoButton)
            {
                menuItem = popupMenu.add(action);
                if(!undoButton.isEnabled()) menuItem.setEnabled(false);
            }

            action = new AbstractAction(ebus.getString("Wiederherstellen"))
            {
               public void actionPerformed(ActionEvent e)
               {
                   redoButton.doClick();
               }
            };
            if (showUndoButton)
            {
               menuItem = popupMenu.add(action);
               if(!redoButton.isEnabled()) menuItem.setEnabled(false);
               popupMenu.addSeparator();
            }

            action = new AbstractAction(ebus.getString("Alles markieren"))
            {
               public void actionPerformed(ActionEvent ee)
               {
                    Runnable runnable = new Runnable()
                    {
                        public void run()
                        {
                            textpane.selectAll();
                            updateStyleState(textpane.getCaretPosition());
                        }
                    };
                    SwingUtilities.invokeLater(runnable);               
               }
            };
            menuItem = popupMenu.add(action);
            
            // Select all is disabled on an empty document.
            if (document.getLength() == 0) menuItem.setEnabled(false);
            popupMenu.addSeparator();
            
            action = new AbstractAction(ebus.getString("Ausschneiden"))
            {
               public void actionPerformed(ActionEvent e)
               {
                  copySelection();
                  textpane.cut();
               }
            };
            if (showCutButton)
            {
                menuItem = popupMenu.add(action);
                // Cut, copy and delete are disabled unless some text is selected.
                if(textpane.getSelectionStart() >= textpane.getSelectionEnd()) menuItem.setEnabled(false);
            }

            action = new AbstractAction(ebus.getString("Kopieren"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                    Runnable runnable = new Runnable()
                    {
                        public void run()
                        {
                           copySelection();
                           textpane.copy();
                        }
                    };
                    SwingUtilities.invokeLater(runnable);                 
                }
            };
            if (showCopyButton)
            {
                menuItem = popupMenu.add(action);
                if(textpane.getSelectionStart() >= textpane.getSelectionEnd()) menuItem.setEnabled(false);
            }

            action = new AbstractAction(ebus.getString("Einfügen"))
            {
                public void actionPerformed(ActionEvent ee)
                {                    
                    Runnable runnable = new Runnable()
                    {
                        public void run()
                        {
                            pasteClipboard();
                        }
                    };
                    SwingUtilities.invokeLater(runnable);
                }
            };
            if (showPasteButton)
            {
                menuItem = popupMenu.add(action);
            }

            action = new AbstractAction(ebus.getString("Löschen"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                     Runnable runnable = new Runnable()
                     {
                        public void run()
                        {
                              try
                              {
                                // Removes the selection as it is when the queued task runs.
                                document.remove(textpane.getSelectionStart(),textpane.getSelectionEnd()-textpane.getSelectionStart());
                              }
                              catch (Exception e) {e.printStackTrace();}
                        }
                     };
                     SwingUtilities.invokeLater(runnable);
                }
            };
            menuItem = popupMenu.add(action);
            if(textpane.getSelectionStart() >= textpane.getSelectionEnd()) menuItem.setEnabled(false);

            final String oldImageSrc;
            String image = "";

            AttributeSet attr = document.getCharacterElement(offset).getAttributes();

            boolean isInTable = false;

            inLink  = false;
            linkUrl = "";
            
            // In HTML it scans the attributes at the offset for a link, an image source and an
            // enclosing table. In other modes an icon attribute counts as an image, named by the
            // icon's string form.
            if (editorType == 3) // Link, Tabelle und Bild an der Mausposition ermitteln
            {
                MutableAttributeSet attr2 = new SimpleAttributeSet(attr);                

                for (Enumeration enumeration1 = attr2.getAttributeNames();enumeration1.hasMoreElements();)
                {
                    Object obj = enumeration1.nextElement();
                    String key = obj.toString();

                    if (key.toLowerCase().equals("a"))
                    {
                        String value = attr2.getAttribute(obj).toString();

                        if (value.toLowerCase().indexOf("href=") >= 0)
                        {
                            inLink = true;
                            // Takes the URL after "href=" up to the first space, then widens the
                            // range while neighboring characters link to the same URL. Example:
                            // link text at offsets 10 to 14 with a click at 12 gives linkStart 10
                            // and linkEnd 14.
                            linkUrl = attr2.getAttribute(obj).toString().substring(5);
                            int p = linkUrl.indexOf(" ");

                            if (p > 0)
                            {
                                linkUrl = linkUrl.substring(0,p);
                            }
                            linkStart = offset;
                            linkEnd   = offset;

                            for (int i = linkStart - 1;isLinkTo(i,linkUrl);i--)
                            {
                               linkStart = i;
                            }
                            for (int i = linkEnd + 1;isLinkTo(i,linkUrl);i++)
                            {
                               linkEnd = i;
                            }
                        }
                    }

                    // Walks up from the paragraph at the offset; any ancestor named "table" means
                    // the click was inside a table.
                    Element element = document.getParagraphElement(offset);

                    // find table

                    try
                    {
                       while (element != null)
                       {                           
                          if (element.getName().toLowerCase().equals("table"))
                          {
                             isInTable = true;
                             break;
                          }
                          element = element.getParentElement();
                       }
                    }
                    catch (Exception e1) {}

                    if (key.equals("src"))
                    {
                        image = attr2.getAttribute(obj).toString();
                        
                        // Drops the six characters "file:/", so "file:/C:/pics/a.gif" shows as
                        // "C:/pics/a.gif" in the dialog.
                        if (image.startsWith("file:/"))
                        {
                            image = image.substring(6);
                        }

                        break;
                    }
                }
            }
            else
            {
               Icon icon = StyleConstants.getIcon(attr);
                
               if (icon != null)
               {
                  image = icon.toString();
               }
            }

            // Adds an empty row after the row under the mouse, with as many cells as that row has
            // td or th children. Example: a row of three cells gets "<tr>" plus three "<td><p>
            // </p></td>" plus "</tr>".
            action = new AbstractAction(ebus.getString("Zeile in Tabelle einfügen"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                    Runnable runnable = new Runnable()
                    {
                        public void run()
                        {
                           AttributeSet attr = document.getCharacterElement(offset).getAttributes();
                           MutableAttributeSet attr2 = new SimpleAttributeSet(attr);
                           
                           for (Enumeration enumeration1 = attr2.getAttributeNames();enumeration1.hasMoreElements();)
                           {
                              enumeration1.nextElement();
                              
                              try
                              {
                                 Element element = document.getParagraphElement(offset);

                                 // find tr

                                 String str;

                                 while (element != null)
                                 {                           
                                    if (element.getName().toLowerCase().equals("tr")) 
                                    {
                                       str = "";
                                       // find number of columns
                                       for (int i = 0; i < element.getElementCount(); i++)
                                       {
                                          if (element.getElement(i).getName().toLowerCase().equals("td") 
                                              || element.getElement(i).getName().toLowerCase().equals("th"))
                                          {
                                             str = str + "<td><p> </p></td>";
                                          }
                                       }
                                       str = "<tr>" + str + "</tr>";
                                       ((HTMLDocument)document).insertAfterEnd(element, str);
                                       return; // sonst findet er auch gleich die nächste
                                    }
                                    element = element.getParentElement();

                                 }
                              }
                              catch (Exception e) {}
                           }
                        }
                    };
                    SwingUtilities.invokeLater(runnable);                 
                }
            };
            // Row and table actions appear only in HTML with tables enabled and only when the
            // click was inside a table.
            if (editorType == 3 && showTableButton)
            {
                if (isInTable)
                {
                   popupMenu.addSeparator();                   
                   menuItem = popupMenu.add(action);
                }
            }

            // Removes the whole table around the offset.
            action = new AbstractAction(ebus.getString("Tabelle löschen"))
            {
               public void actionPerformed(ActionEvent ee)
               {
                   Runnable runnable = new Runnable()
                   {
                     public void run()
                     {
                        try
                        {
                           Element element = document.getParagraphElement(offset);

                           // find table

                           while (element != null)
                           {      
                              if (element.getName().toLowerCase().equals("table")) 
                              {
                                 int start = element.getStartOffset();
                                 int end   = element.getEndOffset();
                                 // The last element can end one past the document length, so the
                                 // end is clamped before remove.
                                 if (end > document.getLength()) end = document.getLength();
                                 document.remove(start,end-start);
                                 return;
                              }
                              element = element.getParentElement();
                           }
                        }
                        catch (Exception e)
                        {
                           e.printStackTrace();
                        }
                     }
                   };
                   SwingUtilities.invokeLater(runnable);
                }
            };
            if (editorType == 3 && showTableButton)
            {
                if (isInTable)
                {
                   menuItem = popupMenu.add(action);
                }
            }
            
            // A final copy of the image path for the dialog actions created below.
            oldImageSrc = image;

            action = new AbstractAction(ebus.getString("Bild einfügen"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                   imageButton.doClick();
                }
            };
            if (showImageButton)
            {
               popupMenu.addSeparator();
               menuItem = popupMenu.add(action);
            }

            action = new AbstractAction(ebus.getString("Bild ändern"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                     Runnable r = new Runnable()
                     {
                        public void run()
                        {
                             // Opens the link dialog in image mode filled with the current path.
                             // On OK, an unchanged path does nothing, a file that does not load as
                             // an image is reported, and otherwise the image at the offset is
                             // swapped for the new one.
                             final JDialog dialog = createLinkDialog(1,ebus.getString("Bild ändern"),ebus.getString("Bild einfügen"));

                             okButton.addActionListener(new ActionListener()
                             {
                                public void actionPerformed(ActionEvent e)
                                {
                                    dialog.dispose();
                                    openDialogs.remove(dialog);
                                    beendenOpenDialog();

                                    if (linkField.getText().equals(oldImageSrc))
                                    {
                                       return;
                                    }

                                    ImageIcon temp = new ImageIcon(linkField.getText());
                                    int w = temp.getIconWidth();
                                    int h = temp.getIconHeight();

                                    if(w > 0 && h > 0)
                                    {
                                        try
                                        {
                                            if (editorType == 3)
                                            {                             
                                                AttributeSet attrs = document.getCharacterElement(offset).getAttributes();
                                                MutableAttributeSet attr2 = new SimpleAttributeSet(attrs);

                                                for (Enumeration enumeration1 = attr2.getAttributeNames();enumeration1.hasMoreElements();)
                                                {
                                                    Object obj = enumeration1.nextElement();
                                                    String key = obj.toString();

                                                    if (key.equals("src"))
                                                    {
                                                        String url0 = linkField.getText();                                                        
                                                        // A path containing '\\', ':' or '/' becomes an
                                                        // absolute file URI; a bare file name stays relative
                                                        // and resolves against the document base. Example:
                                                        // "pics/a.gif" becomes an absolute file URI, "a.gif"
                                                        // stays as written.
                                                        if (url0.indexOf('\\') >= 0 || url0.indexOf(':') >= 0 || url0.indexOf('/') >= 0)  // Fully Qualified
                                                        {
                                                            url0 = new File(url0).toURI().toString();
                                                        }
                                                        String image = "<img src=\"" + url0 + "\">";
                                                        // The new image goes in just after the old one, so
                                                        // the single character at the offset is still the
                                                        // old image when it is removed.
                                                        int pos = offset + 1; // hinter dem alten Bild einfügen
                                                        if (pos > document.getLength()) pos = document.getLength();
                                                        ((HTMLEditorKit)editorKit).insertHTML((HTMLDocument)document,pos,image,0,0,HTML.Tag.IMG);

                                                        document.remove(offset, 1); // altes Bild erst nach dem Einfügen löschen

                                                        break;
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                SimpleAttributeSet attr = new SimpleAttributeSet();
                                                StyleConstants.setIcon(attr,temp);                                                
                                                // In non-HTML modes a new icon space goes in at the
                                                // offset, which pushes the old icon to offset+1,
                                                // where it is removed.
                                                document.insertString(offset," ",attr);
                                                document.remove(offset + 1,1);
                                            }
                                        }
                                        catch(Exception ee)
                                        {
                                            ebus.exception(ee);
                                        }
                                    }
                                    else
                                    {
                                        ebus.__errmesDialog(ebus.getString("Fehler"),ebus.getString("Das Bild konnte nicht geladen werden:") + " " + linkField.getText());
                                    }
                                }
                            });

                            linkField.setText(oldImageSrc);
                            linkField.selectAll();
                            dialog.setVisible(true);
                            linkField.requestFocus();
                        }
                     };
                     SwingUtilities.invokeLater(r);
                }
            };
            if (!image.equals("") && showImageButton)
            {
               menuItem = popupMenu.add(action);
            }

            action = new AbstractAction(ebus.getString("Drucken"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                     Runnable r = new Runnable()
                     {
                        public void run()
                        {
                           doPrint();
                        }
                     };
                     SwingUtilities.invokeLater(r);
                }
            };
            if (showPrintButton)
            {
                popupMenu.addSeparator();
                menuItem = popupMenu.add(action);
            }
            
            action = new AbstractAction(ebus.getString("Hyperlink"))
            {
                public void actionPerformed(ActionEvent ee)
                {
                   Thread t = new Thread()
                   {
                      public void run()
                      {
                         // Opens the link dialog on a worker thread for the link under the mouse
                         // or, if there is none, for the selected text. On OK an unchanged URL
                         // does nothing. An empty URL only removes the link. Any other value
                         // replaces the text with an anchor to the new URL.
                         final JDialog dialog = createLinkDialog(2,ebus.getString("Hyperlink"),ebus.getString("Hyperlink"));

                         okButton.addActionListener(new ActionListener()
                         {
                             public void actionPerformed(ActionEvent e)
                             {
                                dialog.dispose();
                                openDialogs.remove(dialog);
                                beendenOpenDialog();

                                if (linkField.getText().equals(linkUrl))
                                {
                                   return;
                                }

                                try
                                {
                                    AttributeSet attrs = document.getCharacterElement(offset).getAttributes();
                                    MutableAttributeSet attr2 = new SimpleAttributeSet(attrs);

                                    Enumeration enumeration1;
                                    for (enumeration1 = attr2.getAttributeNames();enumeration1.hasMoreElements();)
                                    {
                                        Object obj = enumeration1.nextElement();
                                        String key = obj.toString();

                                        if (key.toLowerCase().equals("a"))
                                        {
                                            // Removes the "a" attribute from every character of
                                            // the link range, where linkEnd is inclusive, hence
                                            // the +1 in the length.
                                            attr2.removeAttribute(obj);
                                            document.setCharacterAttributes(linkStart,linkEnd-linkStart+1,attr2,true);
                                            break;
                                        }
                                    }

                                    String url0 = linkField.getText().trim();
                                                                           
                                    if (!url0.equals(""))
                                    {
                                        // Selects the range from linkEnd+1 back to linkStart to
                                        // read its text, inserts an anchor with that text right
                                        // after the range, then selects the original range again
                                        // and deletes it, so the anchor takes its place.
                                        textpane.setCaretPosition(linkEnd+1);
                                        textpane.moveCaretPosition(linkStart);
                                        String anchorText = textpane.getSelectedText();
                                        String anchor = "<a href=\"" + url0 + "\">" + anchorText + "</a>";

                                        ((HTMLEditorKit)editorKit).insertHTML((HTMLDocument)document,linkEnd+1,anchor,0,0,HTML.Tag.A);
                                        textpane.setCaretPosition(linkEnd+1);
                                        textpane.moveCaretPosition(linkStart);
                                        textpane.replaceSelection(null);                          
                                    }
                                }
                                catch(Exception e2)
                                {
                                    ebus.exception(e2);
                                }
                             }
                         });

                         linkField.setText(linkUrl);
                         linkField.selectAll();
                         dialog.setVisible(true);
                         linkField.requestFocus();
                      }
                   };
                   t.start();
                }
            };
            
            if (editorType == 3)
            {
                popupMenu.addSeparator();
                menuItem = popupMenu.add(action);
                // Disabled when there is neither a selection nor a link. Without a link, the
                // selection becomes the range, with linkEnd on its last character. Example: a
                // selection from 10 to 15 gives linkStart 10 and linkEnd 14.
                if (textpane.getSelectionStart() >= textpane.getSelectionEnd() && !inLink) menuItem.setEnabled(false);
                else if (!inLink)
                {
                   linkStart = textpane.getSelectionStart();
                   linkEnd   = textpane.getSelectionEnd() - 1; // letztes Zeichen der Selektion
                }
            }

            // Shows the menu at the mouse position in the component that fired the event.
            popupMenu.show(e.getComponent(),e.getX(),e.getY());
        }         
    }      
    // PopupListener
   
}
