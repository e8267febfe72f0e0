/*
 * Shows a list of text rows as a selection table, either in its own dialog or window or embedded
 * in a panel, split pane or mask, and reports the chosen row back to the program that owns the row
 * array. The constructor splits each row at the separator from the format string, builds one model
 * for the scrollable columns and, when needed, a second one for fixed columns on the left, then
 * attaches the renderers, key, mouse and header listeners. User actions become event numbers that
 * dispatchElementUpdate hands to startSelectMacro and runSelectMacro, which run the macro on
 * another thread, locally or through the server, and then apply the returned row, position and end
 * flags. selaedit edits cells field by field, waiting on selectaLock while the event thread runs
 * the editor, and writes each changed row back into rowTexts and to the owning program. macro_sync
 * with macro_laeuft, dataLock with eventMacroRunning and the Swing event queue keep macros, typed
 * keys and repaints in order.
 */
import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.plaf.metal.MetalBorders;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.PlainDocument;

/**
 * The class is also its own column-model listener, which saves column layout to the ini file; its
 * own wheel listener, which turns wheel turns into cursor keys; and the mouse listener of the six
 * scroll buttons, which repeats their key while a button is held.
 */
public class EbusSelecta implements javax.swing.event.TableColumnModelListener, MouseWheelListener, MouseListener
{
	/**
	 * One table cell as the renderers see it: wert is the raw field text including any highlight,
	 * colour, alignment or image marker; spalte is the 1-based column over all columns, fixed ones
	 * included; ausrichtung is a SwingConstants alignment taken from the header.
	 */
	public class EbusSelectaElement
	{
		public String wert;
		public int spalte;
		public int ausrichtung;
		/**
		 * bi is the image a selectline macro draws into through g2 after createBi; bi2 is the copy
		 * the renderer shows, with every fully transparent pixel of bi replaced by the row
		 * background.
		 */
		public BufferedImage bi = null;
		public BufferedImage bi2 = null;
		public Graphics2D g2 = null;
		public boolean isSelected = false;
		/**
		 * These four start at -1 and record the cell size and position for which bi and bi2 were
		 * made; the renderer reuses the images only while width, height, row and column all still
		 * match.
		 */
		public int height = -1;
		public int width = -1;
		public int row = -1;
		public int column = -1;

		public EbusSelectaElement(String wert, int spalte, int ausrichtung)
		{
			this.wert = wert;
			this.spalte = spalte;
			this.ausrichtung = ausrichtung;
		}
	}

	/** Tabellentyp; -2 wird intern zu 2 mit readOnly
	 */
	public int seltyp; //Selektiertyp

	/** true bei compact listbox (seltyp -2): keine Auswahl per Enter/Doppelklick
	 */
	private boolean readOnly = false;
	// Ebus-Dialog
	private Ebus ebus;
	/**
	 * Always set to this in the constructor; inner listeners and split pane bookkeeping use it to
	 * hand the outer object around.
	 */
	private EbusSelecta parentSelecta;
	// Model for the main (scrollable) table
	private DefaultTableModel mainTableModel, activeTableModel;
	/** Modell für die festen Spalten
	 */
	private DefaultTableModel auxModel = null;
	private DefaultCellEditor textEditor = null;
	private DefaultCellEditor cellEditor = null;
	// Spalten-Definition
	private javax.swing.table.TableColumn column;
	/**
	 * 1-based line of the selected row inside the visible viewport, computed as selectedRow minus
	 * viewport y divided by the row pitch and mirrored into ebus.eb_sel_pos.
	 */
	private int pageIndex = 0;

	/**
	 * Set when a macro returns a different eb_sel_pos; the next scrollToSelectedRow then places
	 * the row on that viewport line instead of only keeping it visible, and clears the flag.
	 */
	private boolean active = false;
	/**
	 * Together with initialRow, only used to build the ini key in buildKeyString, so that each
	 * distinct select keeps its own saved column layout.
	 */
	private String keyFilter = "";
	private int initialRow = -1;
	/**
	 * The hold timer repeats the key of a pressed scroll button; mouseReleased cancels it and sets
	 * it back to null.
	 */
	private java.util.TimerTask pressTask = null;
	private java.util.Timer holdTimer = null;
	private KeyAdapter keyAdapter = null;
	/**
	 * Serialises keyPressed2, so a key from the table and a synthetic key from a scroll button or
	 * the wheel are never processed at the same time.
	 */
	private Object keyLock = new Object();

	/**
	 * gestartet is set once on the first focus gain of a no-wait select; beendet is set by
	 * dialogBeenden_later or an empty constructor call, with notifyAll on the matching lock object
	 * so callers blocked in wait wake up.
	 */
	public Object gestartet_sync = new Object();
	public Object beendet_sync = new Object();
	public boolean beendet = false;
	public boolean gestartet = false;

	/**
	 * The own JDialog or JWindow when enabled is true; stays null when the table is embedded, and
	 * resize uses that to decide whether to pack.
	 */
	private java.awt.Window window2 = null;
	/**
	 * True means the select gets its own window; false means it is placed into hostPanel, a split
	 * pane panel or a mask. The constructor sets it false for a borderless no-wait select without
	 * title or when a split pane is found, and forces it true again when the current window has no
	 * focus panel.
	 */
	boolean enabled = true;

	public java.awt.Container contentPane = null;
	private javax.swing.JPanel buttonPanel = null;
	public EbusPanel ebusPanel = null;
	private EbusTabControl tabControl = null;
	private javax.swing.JPanel hostPanel = null;
	private EbusMask mask = null;
	private EbusMask.EbusField maskField = null;
	private EbusSplitPane splitPane = null;
	/**
	 * Index in ebus.windows of the window that owns the matched split pane; 0 means the main
	 * frame, which changes how available height is measured.
	 */
	private int windowIndex = 0;

	/**
	 * Die Tabelle die die Daten anzeigt.
	 */
	public JTable jtable;
	/**
	 * Table for the leftmost fixedColumnCount columns; it only exists when that count is above
	 * zero and shares row selection, row height and vertical scroll position with jtable.
	 */
	private JTable fixedTable = null; //Table der fixierten Spalten
	/**
	 * The table, fixed or main, that holds the column currently edited by selaedit; set per field
	 * and null before the field is found.
	 */
	private JTable activeTable = null;
	public javax.swing.JScrollPane scrollPane = null;
	private javax.swing.JScrollPane fixScrollPane = null;

	private boolean vScrollbarVisible = false;
	// Array der Zeilen
	private String[] rowTexts = null;
	/**
	 * Per row, the first two separator fields that listview_bilder_entfernen removes from the
	 * displayed row and listview_original_tabelle puts back; indexed from 1 like rowTexts.
	 */
	private String[] leadingFields = null;
	// für Setze rowTexts
	private int arrayNr = 0;
	// Werte der Zeilen (ohne checkboxen)
	private Vector rows = null;
	/**
	 * Per row, a Vector of EbusSelectaElement for the fixed columns; filled only when
	 * fixedColumnCount is above zero, and read by the cell renderer for fixedTable.
	 */
	private Vector fixRows = null; //Zeilen der fixierten Spalten mit EbusSelectaElements
	// Werte der Zeilen (mit checkboxen)
	private Vector checkRows = null;
	// Checkwerte links
	private Vector extraValues = null;
	// rechte Ueberschriften
	private Vector columnNames2 = null;
	// linke Spaltenueberschriften
	private Vector fixedColumnNames = null;
	/**
	 * EbusVariable objects written during selaedit in client mode; runSelectMacro and
	 * runWindowMacro take the whole vector under variablesLock, set the field to null and send it
	 * with the next server macro call.
	 */
	private Vector pendingVariables = null;

	private Object variablesLock = new Object();

	/**
	 * SelectaBild entries that map an image cell text to its scaled icon, so each image is loaded
	 * and scaled once; entries are only added and looked up linearly.
	 */
	private Vector cellCache = new Vector(5, 5);

	// Array mit Spaltenbreiten rechts
	private int[] columnWidths = null;
	// Array mit Spaltenbreiten links
	private int[] fixedColumnWidths = null;
	/**
	 * Width of the last column processed in buildTable or last restored from the ini text;
	 * updateColumnWidths resets the stretched column to it before adding the free space.
	 */
	private int defaultColumnWidth = 0;
	/** Sortierrichtung je Spalte */
	private int[] columnFlags = null;
	/** fester Teil */
	private int[] fixedColumnFlags = null;
	// 1 = Spalte hat Checkbox
	public int[] spalten_checkbox = null;
	// 1 = fixe Spalte hat Checkbox
	public int[] fixspalten_checkbox = null;

	/**
	 * For seltyp 2, the number of rows up to the last non-empty one; clicks, cursor keys and macro
	 * results never put the selection below it, so blank padding rows cannot be chosen.
	 */
	private int maxNewRow = 0;
	// Anzahl Zeilen
	private int rowCount = 0;
	// Anzahl Spalten rechts
	private int columnCount = 0;
	// Anzahl aller Spalten
	private int columnCount2 = 0;
	/**
	 * Index into ebus.ebusColor for the header text colour; values outside 1 to ebusColor.length
	 * become 0, which keeps the default colour.
	 */
	private int colorIndex = 0; //Index im ebusColor-Feld, 0 = Standardtext

	// aktueller Zeilenwert, ggf. mit Tabulator
	private String currentLine;
	// Teil der aktuellen Zeile vor dem ersten Tabulator
	private String defaultPrefix = "";
	// Rest in der Zeile nach dem ersten Tabulator
	private String remainder = "";
	/** Zweites Spaltentrennzeichen
	 */
	private String altSeparator = "";
	// Format der ersten Spalte
	private String format;
	// Trenner
	private String separator = null;
	/**
	 * Format character 1; a field starting with it is drawn right-aligned and the marker itself is
	 * not shown.
	 */
	private char sepChar1 = 0;
	/**
	 * Format character 2; a field starting with it is drawn centred.
	 */
	private char numberMarker = 0;
	/**
	 * First character of a colour marker: the marker is followed by one digit or by a minus sign
	 * and one digit, and parseMarkedInt reads it while stripPrefix removes it.
	 */
	private char markerChar = 0;
	/**
	 * A field starting with this character, possibly after an alignment marker, names an image
	 * that the renderers load and scale instead of showing text.
	 */
	private char boolMarker = 0;
	// Kennzeichen fuer Checkbox
	private char checkMark = 0;
	/**
	 * Format character 3 for seltyp below 3; a row whose text starts with it is painted with the
	 * highlight colours.
	 */
	private char sepChar0 = 0; //Markierung einer Highlightzeile

	/**
	 * Image fitting mode; 1 and 2 pass "A" to EbusImage.bildAnpassen, any other value passes a
	 * blank.
	 */
	private int imageMode = 1;
	// Breite aller Spalten (links und rechts)
	private int totalWidth = 0;
	/**
	 * Pixel height reserved for the rows; it is clamped in the constructor and scaled by resize.
	 */
	private int tableHeight = 0;

	public EbusWindow ebusWindow = null;
	// Zugeordnetes Fenster
	private EbusWindow window = null;
	/**
	 * Number of the subprogram that owns the row array and runs the event macros; 0 means the main
	 * program object itself.
	 */
	public int unterprogNr;
	public int selaedit_uprogNr;
	/**
	 * macroBefore, macroAfter and fieldCount copy selaedit arguments so runSelectMacro can put
	 * them into the macro data when the after-macro runs.
	 */
	private int macroBefore = 0;
	private int macroAfter = 0;
	private int fieldCount = 0;
	/**
	 * True when the caller waits for the select to end; false registers it in ebus.nowait_vector
	 * under a handle and lets the call return at once.
	 */
	private boolean waitFlag = true;

	/**
	 * Macro that runWindowMacro starts once the select has ended; 0 means none.
	 */
	private int keyMacroNumber = 0;

	// Wert fuer e_splithandle
	private int splitPaneNr = 0;
	private javax.swing.JPanel splitPanePanel = null;
	// Aktuelle ausgewaehlte Zeile
	private int activeRow = 0;

	// Spaltenbreiten, getrennt durch ';'
	private String columnWidthSpec;
	/**
	 * Raw ';'-separated list of 1-based column numbers; selectable holds the result, one flag per
	 * column over all columns.
	 */
	private String selectableColumns;
	private boolean[] selectable;
	// Spaltenausrichtung (siehe EbusSelectaElement)
	private int[] alignments;

	/** aktuelle Zeilennr.
	 */
	public int aktZeile = 0;
	/**
	 * Result of the select: the 1-based row when a row is chosen, -1 when the constructor got no
	 * rows and -7958 when listview_delete removed the last row.
	 */
	public int retcode = 0;
	// zuletzt selektierte Zeile (ab 1 gezaehlt)
	private int selectedRow = 1;
	private int fontWidth = 1;
	/**
	 * True while a macro or a header sort runs; key and mouse handlers then consume input or push
	 * keys back so nothing acts on rows that are changing. Always read and written under
	 * macro_sync.
	 */
	public boolean macro_laeuft = false;
	/**
	 * Counts event macros that dispatchElementUpdate has queued but runSelectMacro has not yet
	 * started; the key handler treats any count above zero as busy and pushes keys back.
	 */
	private int macroDepth = 0;

	// Lock fuer macroDepth
	private Object macroDepthLock = new Object();

	/**
	 * lastMacroValue and lastEventValue only record the event waited for, for the wait map text;
	 * eventMacroRunning is the selaedit counterpart of macro_laeuft and is guarded by dataLock.
	 */
	private int lastMacroValue;
	private boolean eventMacroRunning = false;
	private int lastEventValue;

	public Object macro_sync = new Object();
	/**
	 * Lock and wait object for eventMacroRunning while selaedit is active.
	 */
	private Object dataLock = new Object();
	// Lock fuer Select-Aufrufe
	private Object selectLock = new Object();


	/**
	 * Background for unselected cells and viewports: the configured select colour when
	 * ebus.select_background_color is not -1, otherwise the table default.
	 */
	public Color defaultBackground = null;
	// Spaltenueberschriften, getrennt durch separator
	private String headerLine;
	private String titleText;
	/**
	 * Macro number registered for event 481; when it is not 0, cells of selectable columns are
	 * drawn from images that this macro fills.
	 */
	public int on_selectline_macro = 0;
	/**
	 * The cell for which the 481 macro is currently running; createBi and the image release in
	 * runSelectMacro work on it.
	 */
	public EbusSelectaElement on_selectline_element = null;

	private boolean showHeader = true;

	private int selectNr = 0;
	public boolean selaedit_laeuft = false;
	/* Index der Spalte, die gerade editiert wird
	 * (-1, wenn nicht editiert wird)
	 */
	private int editColumn = -1;
	/**
	 * Table row and model column of the last plain mouse press; selaedit uses them when editColumn
	 * is -3 to move editing to the clicked cell.
	 */
	private int clickRow = 0;
	private int clickColumn = 0;

	private String editFieldList;

	//checkbox
	public javax.swing.JTextField textField = null;
	/**
	 * Text of the field just edited, also set by applyRetcode; selaedit writes it back into the
	 * row.
	 */
	String inputText = "";
	// Checkboxfeld fuer Logicalspalte in Tabelle
	public javax.swing.JCheckBox checkbox = null;

	/**
	 * checked is the last checkbox state of the edited cell; editFieldPos is the 1-based position
	 * in the selaedit field list, which the loop increments before each field.
	 */
	private boolean checked = false;
	private int editFieldPos = 0;
	// Spaltennummer des aktuellen Cursorfelds
	public int textField_feldnr = 0;
	// Spaltennummer des aktuellen Cursorfelds
	public int textField_col = 0;

	/**
	 * The format entry of the field being edited, whose first character is A, D or N; decimalSep
	 * replaces '.' when numeric results are written into a cell.
	 */
	private String fieldFormat = "";
	private String decimalSep = ".";

	/**
	 * selaedit waits on this lock while a cell editor is open; key, mouse and macro code end the
	 * edit by setting editColumn and calling notifyAll.
	 */
	private Object selectaLock = new Object();
	/**
	 * True only once the editor for the current field has focus; until then the editor key
	 * listener pushes keys back into the key buffer.
	 */
	private boolean cellEditDone = false;
	private java.awt.event.KeyEvent lastKeyEvent;
	/**
	 * Key code of the last key handled by the cell editor; selaedit uses Tab, Enter, Escape and
	 * the cursor keys to choose the next field or row.
	 */
	public int last_key_pressed = 0;

	/**
	 * Text form of the last editor key, written into the variable given to selaedit so the
	 * after-macro can read it.
	 */
	private String lastKeyText = "";
	private java.awt.event.KeyEvent lastKeyEvent2 = null;
	/**
	 * Characters typed in a seltyp 2 search; each change reloads rows with option 20 and any other
	 * key clears it again.
	 */
	private String searchText = "";

	/**
	 * Highlight flags given to selaedit; bit 8 paints the edit field with the highlight colours.
	 */
	private int highlightFlags = 0;
	// Anzahl der fixierten Spalten
	private int fixedColumnCount = 0;

	/**
	 * Set when a macro moved the row or field during selaedit; the loop then restarts the field
	 * instead of reading the editor value.
	 */
	private boolean dirty = false;
	/**
	 * True while the mouse is down on a header, so column dragging does not trigger the scrollbar
	 * width correction.
	 */
	private boolean headerPressed = false;
	/**
	 * True while a key buffer run is queued on the event thread, so
	 * selaedit_tastaturpuffer_verarbeiten queues at most one.
	 */
	private boolean keyDispatchPending = false;

	/**
	 * extraText is the marker prefix of the edited cell, kept when the new value is written back;
	 * mText is the whole original cell text, restored on Escape.
	 */
	private String extraText = "";
	private String mText = "";
	// gespeicherte Spaltenanordnung: SPALTE,BREITE;SPALTE,BREITE usw.
	private String kText = "";

	private EbusAktSelectaData selectaData = null;
	/**
	 * Return of the last macro started with a negative key code; selaedit reads it right after the
	 * inline call for the before- and after-macros.
	 */
	private EbusMacroRetcode macroRetcode = null;

	public java.awt.Font font = null;
	public int fontstyle = 0;
	/**
	 * When true and ebus.fieldmark_fl is 1, the edit field text is selected on entry; set false
	 * when the user only clicked a header.
	 */
	private boolean fieldMarkSelect = true;

	/**
	 * Set when a key pressed in the editor was pushed back, so the matching keyTyped is swallowed
	 * and the character is not inserted twice.
	 */
	private boolean charTyped = false;
	/**
	 * The last event seen by keyPressed; keyTyped uses it to tell a normal key pair from a typed
	 * event that arrived without a press.
	 */
	private java.awt.event.KeyEvent lastEvent = null;

	/**
	 * Row height, character width and row gap in pixels, copied from ebus; rowHeight plus rowGap
	 * is the row pitch used in every row and page calculation.
	 */
	private int rowHeight, charWidth, rowGap;

	/**
	 * Handle assigned from ebus.nowait_lfd_handle_nr for a no-wait select; dialogBeenden_later
	 * removes the entry with the same handle from ebus.nowait_vector.
	 */
	public int handle = 0;

	/**
	 * Scroll buttons, created only when seltyp is neither 3 nor 4; each forwards its key to the
	 * table key listener.
	 */
	JToggleButton pageUpButton = null;
	JToggleButton upButton = null;
	JToggleButton pageDownButton = null;
	JToggleButton downButton = null;
	JToggleButton leftButton = null;
	JToggleButton rightButton = null;


	//Table-Cell-Renderer für Text- und Bildzellen
	@SuppressWarnings("serial")
	private DefaultTableCellRenderer labelRenderer = new DefaultTableCellRenderer()
	{
		// Renders a text or image cell for both tables. The value argument is ignored: the raw
		// text comes from rows or fixRows at the model column, and colour comes from the cell
		// marker, else the header field, else the row text.
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			{
				// Fresh border each call because the label is shared by all cells.
				setBorder(new EmptyBorder(1, 3, 1, 3));
				int modelIndex = table.getColumnModel().getColumn(column).getModelIndex();

				Vector r;
				// The same renderer serves jtable and fixedTable, so the table decides which row
				// vector holds the elements.
				if(table.equals(jtable))
					r = rows;
				else
					r = fixRows;
				// During a rebuild the table can ask for a row that the vector no longer has; the
				// plain default component is returned then.
				if(row >= r.size())
					return c;
				EbusSelectaElement je = (EbusSelectaElement)((Vector)r.elementAt(row)).elementAt(modelIndex);
				String wert = je.wert;
				// -99 means no colour marker; for example with markerChar '~', "~3Text" gives 3
				// and "~-2Text" gives -2.
				int farbIndex = parseMarkedInt(wert);

				// stripPrefix removes the highlight mark and the colour marker, so "~3Text"
				// becomes "Text" before alignment and image checks.
				wert = stripPrefix(wert); //Markierungszeichen entfernen

				// Without a cell marker the colour of the header field for this column is used;
				// the header is read by the 1-based column number in spalte.
				if(farbIndex == -99)
				{
					String str = EbusStatic.substr(headerLine, separator, je.spalte);
					farbIndex = parseMarkedInt(str);
				}
				// Last fallback is a colour marker at the start of the whole row text; rowTexts is
				// 1-based, so table row 0 is rowTexts[1].
				if(farbIndex == -99)
				{
					farbIndex = parseMarkedInt(rowTexts[row + 1]);
				}
				boolean highlightRow = false;
				// The highlight mark must be the very first character of the row text, before any
				// colour marker.
				if(rowTexts[row + 1].length() > 0)
				{
					if(rowTexts[row + 1].charAt(0) == sepChar0)
						highlightRow = true;
				}

				String bildtext = null;

				if(!(wert == null || wert.length() == 0))
				{
					// Image cell: the text starts with boolMarker, or with an alignment marker
					// directly followed by boolMarker, as in right marker, boolMarker, "pic.gif".
					if((wert.charAt(0) == boolMarker) || (wert.charAt(0) == sepChar1 || wert.charAt(0) == numberMarker) && wert.length() > 1 && wert.charAt(1) == boolMarker)
					{
						//Bilder einbinden
						int align = SwingConstants.LEFT;
						if(wert.charAt(0) == sepChar1)
						{
							align = SwingConstants.RIGHT;
							wert = wert.substring(1);
						}
						else if(wert.charAt(0) == numberMarker)
						{
							align = SwingConstants.CENTER;
							wert = wert.substring(1);
						}

						// Unless the separator itself is ',', the text after the first comma is a
						// caption shown next to the image, so "Xpic.gif,Total" gives image
						// "Xpic.gif" and caption "Total".
						if(format.length() > 0 && format.charAt(0) != ',')
						{
							int ii = wert.indexOf(',');
							if(ii > 0)
							{
								bildtext = wert.substring(ii + 1);
								wert = wert.substring(0, ii);
							}
						}
						//angepasste Bilder werden zwischengespeichert
						javax.swing.ImageIcon imageIcon = getImage(wert);
						if(imageIcon == null)
						{
							imageIcon = EbusImage.getImageIcon(ebus, wert.substring(1), true, true, false);
							String subaling = " ";
							if(imageMode == 1 || imageMode == 2)
								subaling = "A";
							// The image is scaled to two pixels less than the row height and to
							// the current column width; later width changes keep the cached size.
							imageIcon = EbusImage.bildAnpassen(imageIcon, rowHeight - 2, table.getColumnModel().getColumn(column).getWidth(), subaling, 0, 0, 0);
							addImage(wert, imageIcon);
						}

						JLabel label;
						// Without caption the image is centred; with a caption the label uses the
						// alignment from the marker.
						if(bildtext == null)
						{
							label = new JLabel(imageIcon, SwingConstants.CENTER);
							if(imageMode == 1 || imageMode == 3)
							{
								int valign = 2;
							}
						}
						else
							label = new JLabel(bildtext, imageIcon, align);
						label.setOpaque(true);
						label.setFont(table.getFont());
						c = label;
						if(isSelected)
							c.setBackground(table.getSelectionBackground());
						else
						{
							c.setForeground(table.getForeground());
							c.setBackground(defaultBackground);
						}
					}
					else
					{
						// Plain text: a right or centre marker sets alignment and is dropped from
						// the shown text; otherwise the alignment from the header is used.
						if(wert.charAt(0) == sepChar1)
						{
							setHorizontalAlignment(SwingConstants.RIGHT);
							setText(wert.substring(1));
						}
						else if(wert.charAt(0) == numberMarker)
						{
							setHorizontalAlignment(SwingConstants.CENTER);
							setText(wert.substring(1));
						}
						else
						{
							setHorizontalAlignment(((EbusSelectaElement)((Vector)r.elementAt(row)).elementAt(modelIndex)).ausrichtung);
							setText(wert);
						}
					}
				}
				else
					setText("");

				boolean transparent = false;
				// A negative colour index keeps the default background and only colours the text;
				// a highlight row ignores the sign.
				if((farbIndex < 0) && (farbIndex != -99) && (highlightRow == false))
				{
					transparent = true; //negativer Farbindex: Hintergrund nicht einfärben
					farbIndex = -farbIndex;
				}

				// Highlight colours apply to unselected cells only, so the selection colour stays
				// visible on a highlighted row.
				if(highlightRow == true)
				{
					if(!isSelected)
					{
						c.setForeground(ebus.hilite_foreground);
						c.setBackground(ebus.hilite_background);
					}
				}
				else if((farbIndex > 0) && (farbIndex <= ebus.ebusColor.length))
				{
					// For a selected cell only the foreground changes; the choice between the
					// foreground and background colour of the entry depends on the current
					// background and on ebus.eb_sel_transparentmode.
					if(isSelected)
					{
						if(((transparent == true) && (c.getBackground().equals(ebus.color[ebus.ebusColor[farbIndex].v])) == false) || c.getBackground().equals(ebus.color[ebus.ebusColor[farbIndex].h]))
							c.setForeground(ebus.color[ebus.ebusColor[farbIndex].v]);
						else
						if(ebus.eb_sel_transparentmode == 0)
							c.setForeground(ebus.color[ebus.ebusColor[farbIndex].h]); //transparent mode
						else
							c.setForeground(ebus.color[ebus.ebusColor[farbIndex].v]);
					}
					else
					{
						c.setForeground(ebus.color[ebus.ebusColor[farbIndex].v]);
						if(transparent == true)
							c.setBackground(defaultBackground);
						else
							c.setBackground(ebus.color[ebus.ebusColor[farbIndex].h]);
					}
				}
				else if(isSelected == false)
				{
					c.setForeground(table.getForeground());
					c.setBackground(defaultBackground);
				}

				// Macro-drawn cells exist only when an event 481 macro is set and the column was
				// named in selectableColumns.
				if(on_selectline_macro != 0 && selectable[je.spalte - 1] == true)
				{
					int width = table.getColumnModel().getColumn(column).getWidth();

					//Bilder weit außerhalb des sichtbaren Bereichs freigeben
					if(row > 10)
					{
						java.awt.Rectangle rec = null;
						rec = jtable.getCellRect(row - 1, 0, true);
						java.awt.Rectangle rec2 = scrollPane.getViewport().getViewRect();
						if(rec.y < rec2.y)
						{
							for(int i = 0; i < row - 50; i++)
							{
								((EbusSelectaElement)((Vector)r.elementAt(i)).elementAt(modelIndex)).bi = null;
								((EbusSelectaElement)((Vector)r.elementAt(i)).elementAt(modelIndex)).bi2 = null;
							}

						}
					}
					// The same release for rows more than 50 below when the view has moved up;
					// rows within 50 of the painted row keep their images.
					if(row < rowCount - 10)
					{
						java.awt.Rectangle rec = null;
						rec = jtable.getCellRect(row + 1, 0, true);
						java.awt.Rectangle rec2 = scrollPane.getViewport().getViewRect();
						if(rec.y + rec.height > rec2.y + rec2.height)
						{
							for(int i = row + 50; i < rowCount; i++)
							{
								((EbusSelectaElement)((Vector)r.elementAt(i)).elementAt(modelIndex)).bi = null;
								((EbusSelectaElement)((Vector)r.elementAt(i)).elementAt(modelIndex)).bi2 = null;
							}

						}
					}

					// Reuse only when both images exist and width, height, row and column match
					// what the macro was asked for; otherwise a new request is sent.
					if(je.bi != null && je.bi2 != null && je.width == width && je.height == rowHeight + rowGap && je.row == row && je.column == column)
					{
						//transparente Pixel mit der Hintergrundfarbe füllen
						int rgb;
						if(isSelected)
							rgb = jtable.getSelectionBackground().getRGB();
						else
							rgb = defaultBackground.getRGB();
						for(int x = 0; x < je.bi.getWidth(); x++)
						{
							for(int y = 0; y < je.bi.getHeight(); y++)
							{
								// An RGB value of 0 is a fully transparent black pixel in the ABGR
								// image; those pixels take the selection or default background,
								// the rest are copied.
								if(je.bi.getRGB(x, y) == 0)
									je.bi2.setRGB(x, y, rgb);
								else
									je.bi2.setRGB(x, y, je.bi.getRGB(x, y));
							}
						}
						return new JLabel(new ImageIcon(je.bi2));
					}
					// While a new image is requested, the previous composite is shown so the cell
					// does not flicker to text.
					if(je.bi2 != null)
						c = new JLabel(new ImageIcon(je.bi2));
					// The element's request geometry is written under ebus.sync_on_selectline, so
					// the macro side reads consistent width, height, row and column.
					synchronized(ebus.sync_on_selectline)
					{
						je.width = width;
						je.height = rowHeight + rowGap;
						je.isSelected = isSelected;
						je.row = row;
						je.column = column;
						// For seltyp 2 no image is requested for padding rows at or below
						// maxNewRow.
						if(seltyp != 2 || row < maxNewRow)
						{
							dispatchElementUpdate(1, 481, je);
						}
					}
				}
			}
			return c;
		}
	};

	@SuppressWarnings("serial")
	private DefaultTableCellRenderer buttonRenderer = new DefaultTableCellRenderer()
	{
		// Header renderer: each header cell is a new JButton with small insets; the header text
		// uses the same alignment, image, checkbox and colour markers as the cells.
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			String str = (String)value;
			javax.swing.JButton button = null;

			// A new button per call, because each header can have its own icon and colours.
			button = new javax.swing.JButton(str)
			{
				public java.awt.Insets getInsets()
				{
					return new java.awt.Insets(1, 3, 1, 3);
				}
			};

			// Header colour marker, read before stripPrefix removes it.
			int farbIndex = parseMarkedInt(str);

			String wert = stripPrefix(str); //Markierungszeichen entfernen

			if((wert == null || wert.length() == 0))
			{
				button.setText("");
			}

			else if((wert.charAt(0) == boolMarker) || (wert.charAt(0) == sepChar1 || wert.charAt(0) == numberMarker) && wert.length() > 1 && wert.charAt(1) == boolMarker)
			{
				// Header images are loaded and scaled on every paint; unlike cells they are not
				// cached.
				String bildtext = null;
				int align = SwingConstants.LEFT;
				if(wert.charAt(0) == sepChar1)
				{
					align = SwingConstants.RIGHT;
					wert = wert.substring(1);
				}
				else if(wert.charAt(0) == numberMarker)
				{
					align = SwingConstants.CENTER;
					wert = wert.substring(1);
				}

				if(format.length() > 0 && format.charAt(0) != ',')
				{
					int ii = wert.indexOf(',');
					if(ii > 0)
					{
						bildtext = wert.substring(ii + 1);
						wert = wert.substring(0, ii);
					}
				}

				//Bilder einbinden
				javax.swing.ImageIcon imageIcon = EbusImage.getImageIcon(ebus, wert.substring(1), true, true, false);
				// Same fitting mode rule as for cells: imageMode 1 or 2 passes "A".
				String subaling = " ";
				if(imageMode == 1 || imageMode == 2)
					subaling = "A";
				button.setIcon(EbusImage.bildAnpassen(imageIcon, rowHeight - 2, table.getColumnModel().getColumn(column).getWidth(), subaling, 0, 0, 0));

				if(bildtext != null)
				{
					button.setHorizontalTextPosition(SwingConstants.RIGHT);
					button.setText(bildtext);
				}
				button.setHorizontalAlignment(align);
			}
			else
			{
				if(wert.charAt(0) == sepChar1)
				{
					button.setHorizontalAlignment(SwingConstants.RIGHT);
					button.setText(wert.substring(1));
				}
				else if(wert.charAt(0) == numberMarker)
				{
					button.setHorizontalAlignment(SwingConstants.CENTER);
					button.setText(wert.substring(1));
				}
				else if(wert.charAt(0) == checkMark)
				{
					button.setText(wert.substring(1));
				}
				else
				{
					button.setHorizontalAlignment(SwingConstants.LEFT);
					button.setText(wert);
				}
			}

			button.setFont(font);
			// colorIndex from the constructor colours all header texts; a colour marker in the
			// header field then overrides it.
			if(colorIndex > 0)
				button.setForeground(ebus.color[ebus.ebusColor[colorIndex].v]);
			// Uses the TableHeader.cellBorder that the constructor installed with smaller insets.
			button.setBorder(UIManager.getBorder("TableHeader.cellBorder"));

			boolean transparent = false;
			// Negative marker: text colour only, the button keeps its own background.
			if((farbIndex < 0) && (farbIndex != -99))
			{
				transparent = true; //negativer Farbindex: Hintergrund nicht einfärben
				farbIndex = -farbIndex;
			}

			// Only indices from 1 to the length of ebus.ebusColor are used; -99 and out-of-range
			// values leave the button unchanged.
			if((farbIndex > 0) && (farbIndex <= ebus.ebusColor.length))
			{
				button.setForeground(ebus.color[ebus.ebusColor[farbIndex].v]);
				if(transparent == false)
					button.setBackground(ebus.color[ebus.ebusColor[farbIndex].h]);
			}
			return button;
		}
	};

	/**
	 * Builds the whole select from the unzipped row array and returns after the table is shown; on
	 * a wait select the caller then waits for beendet. Row text index 0 is not used: rows are
	 * rowTexts[1] to rowTexts[anzahl].
	 */
	public EbusSelecta(Ebus ebClass,int f_type,int EbusProg_nr,int eZeilen,int eSpalten,int pos_args_done,byte[] data,int s_nr,
			String title,String currentLine2,int anzahl,String s,String header,int colorIndex,int now_fl,int formular_nr,
			int s_pos,String boolMarkerString,int imageMode,int minRows,String markerString,String columnWidthSpec,String selectableColumns,double _y,double _x,
			int selectNr,int selectfont,Vector varVec,String eScreen1,String eScreen2,String keyFilter,int initialRow,
			int fixedColumns,int selectionMode)
	  {
		// The original type is kept until fonts are set; -2 is turned into 2 plus readOnly further
		// down.
		this.seltyp = f_type;
		this.ebus = ebClass;

		// The row array arrives compressed; index 0 is not a row.
		this.rowTexts = (String[]) EbusStatic.unzipObject(this.ebus, data);

		this.arrayNr = s_nr;

		// now_fl 1 means the caller waits for the select to end.
		if (now_fl == 1)
			this.waitFlag = true;
		else
			this.waitFlag = false;

		this.unterprogNr = EbusProg_nr;

		this.keyMacroNumber = formular_nr;
		this.splitPaneNr = s_pos;

		this.currentLine = currentLine2;

		// Blanks are removed from the selectable column list, so " 1; 3" counts the same as "1;3".
		this.selectableColumns = EbusStatic.__loeblank(selectableColumns);

		// parentSelecta is this; it is handed to split panes and masks as the owning object.
		this.parentSelecta = this;

		this.headerLine = header;
		this.titleText = title;
		this.imageMode = imageMode;
		this.selectNr = selectNr;

		this.format = s;
		this.keyFilter = keyFilter;
		this.initialRow = initialRow;
		this.fixedColumnCount = fixedColumns;
		if (this.fixedColumnCount < 0)
			this.fixedColumnCount = 0;

		// For seltyp 2 and -2 the widths are computed from the screen descriptions by
		// formatColumnWidths; all other types use the width string as given.
		if (this.seltyp != 2 && this.seltyp != -2)
			this.columnWidthSpec = columnWidthSpec;
		else
			this.columnWidthSpec = formatColumnWidths(eScreen1, eScreen2);

		// With no rows the select ends at once with retcode -1 and wakes any waiter; nothing is
		// built and no window is registered.
		if (anzahl < 1)
		{
			retcode = -1;
			synchronized (this.beendet_sync)
			{
				this.beendet = true;
				this.beendet_sync.notifyAll();
			}
			return;
		}

		// A no-wait select gets the next handle number under the nowait_vector lock, so handles
		// stay unique across threads.
		if (!this.waitFlag)
		{
			synchronized (this.ebus.nowait_vector)
			{
				this.ebus.nowait_vector.add(this);
				this.ebus.nowait_lfd_handle_nr++;
				this.handle = this.ebus.nowait_lfd_handle_nr;
			}
		}

		// Metrics are copied now; resize reads new values from ebus and rescales.
		this.rowHeight = this.ebus.pixel_zeile;
		this.charWidth = this.ebus.pixel_spalte;
		this.rowGap = this.ebus.zeilen_abstand;

		/* Eintrag in globale Liste */
		this.selectaData = new EbusAktSelectaData(EbusProg_nr, this.arrayNr);

		if (varVec != null)
			this.ebus.__setOnEventRetcode(varVec);

		// For the list view a non-zero selectNr is the character code of a second separator that
		// listview_variable_setzen puts between the fields it returns.
		if (this.seltyp == 4 && this.selectNr != 0)
			this.altSeparator = new Character((char) this.selectNr).toString();

		// A borderless no-wait select without title is shown inside the current panel instead of
		// in a window.
		if (title.equals("") && this.ebus.border_fl == 0 && !this.waitFlag)
			enabled = false;

		EbusWindow aktWindow = this.ebus.getAktWindow();

		// Searches all windows for a split pane with this number; the first match gives the
		// window, its panel and its index, and the select is embedded there.
		if (splitPaneNr > 0)
		{
			boolean split_gefunden = false;
			/* Fenster mit der passenden SplitPane suchen */

			find_splithandle: for (int i3 = 0; i3 < this.ebus.windows.size(); i3++)
			{
				EbusWindow ew = (EbusWindow) this.ebus.windows.elementAt(i3);

				for (int splitIndex = 0; splitIndex < ew.splitpanes.size(); splitIndex++)
				{
					splitPane = (EbusSplitPane) ew.splitpanes.elementAt(splitIndex);
					if (splitPane.splitPaneNr == splitPaneNr)
					{
						aktWindow = ew;
						splitPanePanel = splitPane.panel;
						enabled = false;

						windowIndex = i3;
						split_gefunden = true;
						break find_splithandle;
					}
				}
			}

			// -1 marks no split pane in every later check, both when none was requested and when
			// none was found.
			if (!split_gefunden)
				this.splitPaneNr = -1;
		} else
			this.splitPaneNr = -1;

		// The select font is built from the style number and stored in ebus, and its metrics are
		// taken from the main frame graphics for formatColumnWidths.
		this.ebus.eb_select_font = selectfont;
		this.ebus.select_font = this.ebus.fontErzeugen(1.0, selectfont);
		this.ebus.select_fontMetrics = this.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(
				this.ebus.select_font);

		this.font = this.ebus.select_font;
		this.fontstyle = selectfont;

		// Compact list box: behaves as seltyp 2 but Enter and clicks do not choose a row.
		if (this.seltyp == -2)
		{
			/* Compact Listbox */
			this.seltyp = 2;
			readOnly = true;
		}
		// Read once here and again after each macro, because a macro can register or clear the 481
		// handler.
		this.on_selectline_macro = this.ebus.getOnEvent(481).macroNummer;

		if (boolMarkerString.length() > 0)
			this.boolMarker = boolMarkerString.charAt(0);

		if (colorIndex >= 1 && colorIndex <= this.ebus.ebusColor.length)
			this.colorIndex = colorIndex;
		else
			this.colorIndex = 0;

		// Without a format there is no separator, so each row is one column.
		if (format.length() == 0)
		{
			/* Es wurde kein Spaltentrennzeichen angegeben */
			columnCount = 1;
		} else
		{
			// The first format character is the field separator, for example ';'.
			this.separator = format.substring(0, 1);

			columnCount = EbusStatic.__instcount(headerLine, separator) + 1;

			// Column count is the largest field count over header and rows: a header "A;B" with
			// one row "1;2;3" gives 3 columns.
			for (int i3 = 1; i3 <= anzahl; i3++)
			{
				int i1 = EbusStatic.__instcount(this.rowTexts[i3], separator) + 1;
				if (i1 > columnCount)
					columnCount = i1;
			}
		}

		// columnCount2 keeps the total; columnCount becomes the scrollable part below.
		columnCount2 = columnCount;

		// A single column cannot be fixed, and at least one column must stay scrollable: with 3
		// columns and fixedColumns 5, 2 become fixed and 1 scrolls.
		if (columnCount2 == 1)
			this.fixedColumnCount = 0;
		if (this.fixedColumnCount >= columnCount2)
			this.fixedColumnCount = columnCount2 - 1;

		if (this.fixedColumnCount < 0)
			this.fixedColumnCount = 0;

		// From here columnCount counts only the columns of jtable.
		columnCount = columnCount - this.fixedColumnCount;

		// Only the column index in editColumn is editable; selaedit sets it while a field is open
		// and sets it to -1, -2 or -3 to end editing.
		this.jtable = new JTable()
		{
			public boolean isCellEditable(int zeile, int spalte)
			{
				// nur die spalte, die gerade editiert wird, ist editierbar
				if (spalte == editColumn)
					return true;
				return false;
			}
		};

		// 0 single row, 1 one contiguous range, any other value several ranges; the list view
		// reads all selected rows.
		if (selectionMode == 0)
		{
			this.jtable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} else if (selectionMode == 1)
		{
			this.jtable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		} else
		{
			this.jtable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}

		// The fixed table uses the same editable rule; editColumn is compared with the column
		// index of whichever table asks.
		if (this.fixedColumnCount > 0)
		{
			this.fixedTable = new JTable()
			{
				public boolean isCellEditable(int zeile, int spalte)
				{
					// nur die spalte, die gerade editiert wird, ist editierbar
					if (spalte == editColumn)
						return true;
					return false;
				}
			};
		}
		// Without a focus panel there is nowhere to embed the table, so it gets its own window.
		if (aktWindow.focus_panel == null)
			enabled = true;
		// The host is the window's focus panel, or the split pane panel when a split pane was
		// found.
		if (!enabled) // Anzeigeelement
		{
			if (splitPaneNr <= 0)
				hostPanel = aktWindow.focus_panel;
			else
				hostPanel = splitPane.panel;
		}

		// Focus handling shared by both tables: record the split pane, close menus, pass the
		// current row to the program, release a no-wait starter and refresh the toolbar or return
		// focus to the open edit field.
		FocusAdapter focusHandler = new FocusAdapter()
		{
			// emd_zuweisen sends the current row and page position on every focus gain, so the
			// program sees the row of the select that has focus.
			public void focusGained(FocusEvent event)
			{
				if (splitPaneNr > 0)
					ebus.e_splithandle = splitPaneNr;
				else
					ebus.e_splithandle = 0;

				// Menus are closed unless the select sits in a mask while the mouse is in a menu.
				if (mask == null || !ebus.mouse_in_menue)
					ebus.menueSchliessen(null);

				emd_zuweisen();

				// The first focus gain of a no-wait select wakes the code waiting on
				// gestartet_sync.
				if (!waitFlag && !gestartet)
				{
					synchronized (gestartet_sync)
					{
						gestartet = true;
						gestartet_sync.notifyAll();
					}
				}
				// While a field is being edited focus is sent back to the edit field instead of
				// changing the toolbar.
				if (!selaedit_laeuft)
					showOnEventIcons();
				else
					focusTextfield_later();
			}

			public void focusLost(FocusEvent event)
			{
			}
		};

		this.jtable.addFocusListener(focusHandler);

		if (this.fixedTable != null)
			this.fixedTable.addFocusListener(focusHandler);

		// The configured colour is a packed 0xRRGGBB value split into its three bytes.
		if (this.ebus.select_background_color != -1)
		{
			defaultBackground = new Color(this.ebus.select_background_color >> 16 & 0xFF,
					this.ebus.select_background_color >> 8 & 0xFF, this.ebus.select_background_color & 0xFF);
		} else
		{
			defaultBackground = this.jtable.getBackground();
		}
		// Installs a header border with 0 and 2 pixel insets in the global UI defaults;
		// buttonRenderer reads this border for every header button.
		UIManager.getDefaults().put("TableHeader.cellBorder", new MetalBorders.TableHeaderBorder()
		{
			{
				editorBorderInsets = new Insets(0, 2, 0, 2);
			}
		});
		// The row count is capped at the length of the compressed data array.
		if (anzahl > data.length)
			anzahl = data.length;

		this.rowCount = anzahl;
		this.maxNewRow = anzahl;

		// Trailing empty rows are left out of maxNewRow: with 20 rows of which the last 5 are
		// empty, maxNewRow is 15.
		if (this.seltyp == 2)
		{
			/* leere Zeilen am Ende nicht mitzählen */
			while (this.maxNewRow > 0 && this.rowTexts[this.maxNewRow].equals(""))
				this.maxNewRow--;
		}
		// The list view first moves the key and image fields out of each row, then reduces
		// currentLine to the preselected rows in their full text.
		if (this.seltyp == 4)
		{
			listview_bilder_entfernen();
			listview_voreinstellung_anpassen();
		}

		// Marker characters come from the format after the separator; absent positions stay 0.
		if (markerString.length() > 0)
			this.markerChar = markerString.charAt(0);

		if (format.length() > 1)
			this.sepChar1 = format.charAt(1);
		if (format.length() > 2)
			this.numberMarker = format.charAt(2);

		// Types 3 and above have no highlight mark, so format position 3 is the checkbox mark;
		// lower types use 3 for the highlight mark and 4 for the checkbox mark.
		if (this.seltyp >= 3)
		{
			if (format.length() > 3)
				this.checkMark = format.charAt(3);
		} else
		{
			if (format.length() > 3)
				this.sepChar0 = format.charAt(3);

			if (format.length() > 4)
				this.checkMark = format.charAt(4);
		}

		/* ermittle Ausrichtung jeder Spalte*/
		this.alignments = new int[this.columnCount2 + 1];
		// Alignment per column from the header field after highlight and colour markers are
		// removed; index 0 is unused, so alignments is indexed by the 1-based column.
		for (int i = 1; i <= this.columnCount2; i++)
		{
			// Called with a null separator when the format is empty; the single column then reads
			// the whole header.
			String buffer = stripPrefix(EbusStatic.substr(headerLine, separator, i));

			// Empty or plain header fields align left, the right marker aligns right, and the
			// number and checkbox markers centre.
			if (buffer.length() == 0)
				this.alignments[i] = SwingConstants.LEFT;
			else if (buffer.charAt(0) == this.sepChar1)
				this.alignments[i] = SwingConstants.RIGHT;
			else if (buffer.charAt(0) != this.numberMarker && buffer.charAt(0) != this.checkMark)
				this.alignments[i] = SwingConstants.LEFT;
			else
				this.alignments[i] = SwingConstants.CENTER;
		}

		// Arrays for the scrollable columns are indexed from 0 by column minus fixedColumnCount
		// minus 1.
		this.columnNames2 = new Vector(columnCount,1);
		this.spalten_checkbox = new int[columnCount];
		this.columnFlags = new int[columnCount];
		this.columnWidths = new int[columnCount];

		// Fixed-column arrays exist only with fixed columns, so every access to them is guarded by
		// a fixed-column check.
		if (this.fixedColumnCount > 0)
		{
			this.fixedColumnNames = new Vector(this.fixedColumnCount,1);
			this.fixspalten_checkbox = new int[this.fixedColumnCount];
			this.fixedColumnFlags = new int[this.fixedColumnCount];
			this.fixedColumnWidths = new int[this.fixedColumnCount];
		}

		// Full build: row vectors, saved layout from the ini file, headers, widths, models and
		// renderers.
		buildTable(1);

		// selectable is indexed by column minus 1 over all columns; the 481 renderer checks it.
		this.selectable = new boolean[this.columnCount2];
		// An empty list makes every column selectable.
		if (this.selectableColumns.equals(""))
		{
			for (int i3 = 1; i3 <= this.columnCount2; i3++)
				this.selectable[i3 - 1] = true;
		} else
		{
			for (int i3 = 1; i3 <= this.columnCount2; i3++)
				this.selectable[i3 - 1] = false;

			// For "1;3" the count is 2 and columns 1 and 3 become selectable; numbers of 0 or
			// above columnCount2 are ignored.
			int i5 = EbusStatic.__instcount(this.selectableColumns, ";") + 1;

			for (int i3 = 1; i3 <= i5; i3++)
			{
				int i2 = this.ebus.__atoi(EbusStatic.substr(this.selectableColumns, ";", i3));
				if (i2 > 0 && i2 <= columnCount2)
					this.selectable[i2 - 1] = true;
			}
		}

		// Columns keep their own widths; updateColumnWidths stretches the last one to fill the
		// viewport.
		this.jtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		this.jtable.setRowHeight(this.rowHeight + this.rowGap);

		this.jtable.setFont(this.font);
		this.jtable.getTableHeader().setFont(this.font);

		// Scroll buttons only for types other than 3 and 4; later code that adds buttonPanel
		// checks the same condition.
		if (this.seltyp != 3 && this.seltyp != 4)
		{

				// Each button has a normal and a rollover icon and a localised tooltip from
				// ebus.getString.
				pageUpButton = new JToggleButton("", EbusImage.getImageIcon(ebus,"ebusup2.gif",
						false,true,false));
				upButton = new JToggleButton("", EbusImage.getImageIcon(ebus,"ebusup.gif",
						false,true,false));
				pageDownButton = new JToggleButton("", EbusImage.getImageIcon(ebus,"ebusdown2.gif",
						false,true,false));
				downButton = new JToggleButton("", EbusImage.getImageIcon(ebus,"ebusdown.gif",
						false,true,false));
				leftButton = new JToggleButton("", EbusImage.getImageIcon(ebus,"ebusleft.gif",
						false,true,false));
				rightButton = new JToggleButton("", EbusImage.getImageIcon(ebus,"ebusright.gif",
						false,true,false));
				pageUpButton.setRolloverIcon(EbusImage.getImageIcon(ebus,"ebusup2o.gif",false,true,false));
				upButton.setRolloverIcon(EbusImage.getImageIcon(ebus,"ebusupo.gif",false,true,false));
				pageDownButton.setRolloverIcon(EbusImage.getImageIcon(ebus,"ebusdown2o.gif",
						false,true,false));
				downButton.setRolloverIcon(EbusImage.getImageIcon(ebus,"ebusdowno.gif",false,true,false));
				leftButton.setRolloverIcon(EbusImage.getImageIcon(ebus,"ebuslefto.gif",false,true,false));
				rightButton.setRolloverIcon(EbusImage.getImageIcon(ebus,"ebusrighto.gif",false,true,false));

				pageUpButton.setToolTipText(ebus.getString("vorherige Seite"));
				upButton.setToolTipText(ebus.getString("vorherige Zeile"));
				pageDownButton.setToolTipText(ebus.getString("n\u00e4chste Seite"));
				downButton.setToolTipText(ebus.getString("n\u00e4chste Zeile"));
				leftButton.setToolTipText(ebus.getString("vorherige Spalte"));
				rightButton.setToolTipText(ebus.getString("n\u00e4chste Spalte"));

				// The class itself is the mouse listener: pressing starts the repeat timer,
				// releasing stops it.
				pageUpButton.addMouseListener(this);
				upButton.addMouseListener(this);
				pageDownButton.addMouseListener(this);
				downButton.addMouseListener(this);
				leftButton.addMouseListener(this);
				rightButton.addMouseListener(this);

				// A click sends a synthetic key to the table's first registered key listener, so
				// it behaves like the matching key including macros and paging.
				pageUpButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// The synthetic event has no modifiers, so Page Up here always takes the
						// plain Page Up path.
						jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable, KeyEvent.KEY_PRESSED, System
								.currentTimeMillis(), 0, KeyEvent.VK_PAGE_UP, ' '));
					}
				});
				upButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable, KeyEvent.KEY_PRESSED, System
								.currentTimeMillis(), 0, KeyEvent.VK_UP, ' '));
					}
				});
				pageDownButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable, KeyEvent.KEY_PRESSED, System
								.currentTimeMillis(), 0, KeyEvent.VK_PAGE_DOWN, ' '));
					}
				});
				downButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable, KeyEvent.KEY_PRESSED, System
								.currentTimeMillis(), 0, KeyEvent.VK_DOWN, ' '));
					}
				});
				leftButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable, KeyEvent.KEY_PRESSED, System
								.currentTimeMillis(), 0, KeyEvent.VK_LEFT, ' '));
					}
				});
				rightButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jtable.getKeyListeners()[0].keyPressed(new KeyEvent(jtable, KeyEvent.KEY_PRESSED, System
								.currentTimeMillis(), 0, KeyEvent.VK_RIGHT, ' '));
					}
				});

				// Buttons appear in the order page up, up, page down, down, left, right.
				buttonPanel = new JPanel();
				buttonPanel.add(pageUpButton);
				buttonPanel.add(upButton);
				buttonPanel.add(pageDownButton);
				buttonPanel.add(downButton);
				buttonPanel.add(leftButton);
				buttonPanel.add(rightButton);

		}

		// Height rule: an own window may grow to the rows that fit the main area, an embedded
		// table takes the height available in its host; both are then capped by eZeilen rows.
		int maxHeight;
		if (enabled)
		{
			// Example: rowHeight 16 and rowGap 2 give a pitch of 18; with 20 possible rows the cap
			// is 360 pixels.
			maxHeight = getMaxZeilen(this.ebus, _y, splitPaneNr, this.seltyp) * (rowHeight + rowGap);

			tableHeight = this.rowCount * (rowHeight + rowGap);
		} else
		{
			// Embedded tables start at the full host height.
			maxHeight = getAvailableHeight(this.ebus, _y);

			tableHeight = maxHeight;
		}
		// With 30 rows and the 360 pixel cap, 540 is cut to 360; with eZeilen 10 it becomes 180.
		if (tableHeight > maxHeight)
			tableHeight = maxHeight;
		if (eZeilen > 0 && tableHeight > eZeilen * (rowHeight + rowGap))
			tableHeight = eZeilen * (rowHeight + rowGap);

		// Without border eZeilen and eSpalten set the size exactly, even when there are fewer
		// rows.
		if (this.ebus.border_fl == 0)
		{
			if (eZeilen > 0)
			{
				tableHeight = eZeilen * (rowHeight + rowGap);
			}
			if (eSpalten > 0)
			{
				totalWidth = eSpalten * charWidth;
			}
		}

		// The width is capped at eSpalten characters.
		if (eSpalten > 0 && totalWidth > eSpalten * charWidth)
			totalWidth = eSpalten * charWidth;

		// jtable goes into its own scroll pane; the fixed table gets a second scroll pane placed
		// to its left.
		this.scrollPane = new JScrollPane(this.jtable);

		this.scrollPane.getViewport().setBackground(defaultBackground);

		// With fixed columns the main scroll pane shows a horizontal bar, so its height is taken
		// from the rows to keep both tables the same height.
		if (enabled)
		{
			if (this.fixedColumnCount > 0)
			{
				// The main table's horizontal bar height is subtracted so the rows of both panes
				// line up.
				int hScrollBarHeight = this.scrollPane.getHorizontalScrollBar().getMaximumSize().height;
				tableHeight = tableHeight - hScrollBarHeight;
			}
			this.jtable.setPreferredScrollableViewportSize(new Dimension(totalWidth, tableHeight));
		}
		// The fixed pane never shows a vertical bar and always shows a horizontal one, so its rows
		// line up with the main pane, whose horizontal bar takes the same space.
		if (this.fixedColumnCount > 0 && this.fixedColumnCount > 0)
		{
			this.fixedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			this.fixedTable.setRowHeight(rowHeight + rowGap);

			this.fixedTable.setFont(this.font);
			this.fixedTable.getTableHeader().setFont(this.font);

			Dimension d = this.fixedTable.getPreferredSize();
			d.height = tableHeight;
			this.fixedTable.setPreferredScrollableViewportSize(d);
			// Vertical scrolling of the fixed pane is driven only by the listeners below.
			this.fixScrollPane = new JScrollPane(this.fixedTable,JScrollPane.
					VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

			this.fixScrollPane.getViewport().setBackground(defaultBackground);

			// fuer gegenseitiges Scrollen
			this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent event)
				{
					// Each pane copies the other's vertical value only when it differs, so the
					// pair settles after one round instead of calling each other without end.
					if (fixScrollPane.getVerticalScrollBar().getValue() != ((JScrollBar) event.getSource())
							.getValue())
					{
						fixScrollPane.getVerticalScrollBar().setValue(((JScrollBar) event.getSource()).getValue());
					}
				}
			});
			this.fixScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent event)
				{
					if (scrollPane.getVerticalScrollBar().getValue() != ((JScrollBar) event.getSource()).getValue())
					{
						scrollPane.getVerticalScrollBar().setValue(((JScrollBar) event.getSource()).getValue());
					}
				}
			});

		}
		// A click on the empty viewport area gives focus to the table.
		this.scrollPane.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent event)
			{
				jtable.requestFocus();
			}
		});

		// The header counts as one of the minimum rows.
		if (headerLine.length() > 0)
		{
			/* eine Zeile für die Überschrift hinzufügen
			 */
			minRows++;
		}
		// When the table would be shorter than minRows rows, the scroll pane gets a fixed
		// preferred height of minRows times the pitch plus one pixel.
		if (minRows * (rowHeight + rowGap) > tableHeight)
		{
			Dimension d2 = this.scrollPane.getPreferredSize();

			d2.height = minRows * (rowHeight + rowGap) + 1;
			this.scrollPane.setPreferredSize(d2);
		}

		// A no-wait select is parented to the first window in ebus.windows instead of the current
		// one, read under windows_sync.
		window = this.ebus.getAktWindow();
		synchronized (this.ebus.windows_sync)
		{
			if (!waitFlag)
				window = (EbusWindow) this.ebus.windows.elementAt(0);
		}

		if (enabled)
		{
			// border_fl 1 gives a titled JDialog, otherwise an undecorated JWindow; both are owned
			// by the parent window's frame or dialog, or the main frame.
			if (this.ebus.border_fl == 1)
			{
				JDialog jd;

				// The owner constructor must match the owner type, so dialog and frame owners are
				// told apart.
				if (window != null && window.window != null && window.window instanceof JDialog)
				{
					jd = new JDialog((JDialog) window.window, title);
				} else if (window != null && window.window != null && window.window instanceof JFrame)
				{
					jd = new JDialog((JFrame) window.window, title);
				} else
				{

					jd = new JDialog(this.ebus.mainframe, title);

				}
				// Closing is handled by the window listener below, so the close button can run a
				// macro instead.
				jd.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

				contentPane = jd.getContentPane();
				window2 = jd;
			} else
			{
				JWindow jw;

				if (this.window != null && this.window.window != null && this.window.window instanceof JDialog)
				{
					jw = new JWindow((JDialog) this.window.window);
				} else if (this.window != null && this.window.window != null && this.window.window instanceof JFrame)
				{
					jw = new JWindow((JFrame) this.window.window);
				} else
				{

					jw = new JWindow(this.ebus.mainframe);

				}

				contentPane = jw.getContentPane();
				window2 = jw;
			}
			// Column widths are refitted after the resize has been laid out, through the event
			// queue.
			window2.addComponentListener(new ComponentAdapter()
			{
				public void componentResized(ComponentEvent event)
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							updateColumnWidths();
						}
					});
				}
			});
			window2.addWindowListener(new WindowAdapter()
			{
				// The close button only acts while this select is the current window; with an
				// Escape macro (event 123) that macro runs instead of closing.
				public void windowClosing(WindowEvent e)
				{
					if (ebus.getAktWindow() != ebusWindow)
						return;
					if (ebus.getOnEvent(123).macroNummer != 0)
					{
						// Division comes first: with selectedRow 15, viewport y 180 and pitch 18,
						// the page line is 15 minus 10, which is 5.
						pageIndex = selectedRow - scrollPane.getViewport().getViewPosition().y
								/ (rowHeight + rowGap);
						ebus.eb_sel_pos = pageIndex;
						dispatchElementUpdate(1, 123, null);
						return;
					}
					dialogBeenden(true);
				}
			});

			// Buttons north, fixed pane west, main pane centre.
			this.contentPane.setLayout(new BorderLayout());

			if (this.seltyp != 3 && this.seltyp != 4)
				this.contentPane.add(buttonPanel, BorderLayout.NORTH);

			if (fixScrollPane != null)
				this.contentPane.add(fixScrollPane, BorderLayout.WEST);

			this.contentPane.add(this.scrollPane, BorderLayout.CENTER);

		} else
		{
			// !enabled: Anzeige im Panel

			this.ebus.mainframe_ScrollPane.getSize();

			// Position in screen rows and columns; 0 means centre in the main frame.
			double _yact = _y;
			double _xact = _x;
			// Example: 25 frame rows and a 10-row table give row 7.5; values below 1 become 1.
			if (_yact == 0.0)
			{
				_yact = ((double) this.ebus.mainframe_zeilen - tableHeight / (rowHeight + rowGap)) / 2.0;
				if (_yact < 1.0)
					_yact = 1.0;
			}
			if (_xact == 0.0)
			{
				_xact = ((double) this.ebus.mainframe_spalten - totalWidth / charWidth) / 2.0;
				if (_xact < 1.0)
					_xact = 1.0;
			}

			// Border allowance in pixels depends on the look and feel; Metal and Motif use 3,
			// others 4, and Metal also subtracts 2 from the scrollbar width.
			int diff = 4;
			int diff2 = 0;
			LookAndFeel laf = UIManager.getLookAndFeel();

			if (laf.getID().equals("Metal"))
			{
				diff = 3;
				diff2 = 2;
			} else if (laf.getID().equals("Motif"))
			{
				diff = 3;
				diff2 = 0;
			}
			// Panel height: rows, four pixels of border, the header and, when present, the button
			// panel.
			int h2 = tableHeight + 4; // Rand der tabelle
			h2 += this.jtable.getTableHeader().getPreferredSize().height; //Höhe des Tabellenkopfs

			if (this.seltyp != 3 && this.seltyp != 4)
				h2 += buttonPanel.getPreferredSize().height;

			// Width grows by the scrollbar width when the rows are taller than the visible table.
			int w2 = totalWidth + diff; // Rand der tabelle
			/* bei vertikalem Scrollbalken dessen Breite hinzurechnen
			 */
			if (tableHeight < this.jtable.getPreferredSize().height)
				w2 += this.ebus.__atoi("" + UIManager.get("ScrollBar.width")) - diff2;

			// Split pane placement: a mask in the split pane provides its own panel, otherwise the
			// split pane panel is used with a BorderLayout and the select registers itself as the
			// pane's object.
			if (splitPaneNr > 0)
			{

				if (_y < 1.0)
					_y = 1.0;
				if (_x < 1.0)
					_x = 1.0;
				// The computed zeilen_nr and spalten_nr are not used further in this branch; the
				// width is taken from the host panel instead.
				if (splitPane.object instanceof EbusMask)
				{
					hostPanel = ((EbusMask) splitPane.object).panel;
				} else
				{
					int zeilen_nr;
					if (windowIndex == 0)
						zeilen_nr = this.ebus.mainframe_zeilen;
					else if (splitPane.ebusWindow.object instanceof EbusMask)
						zeilen_nr = ((EbusMask) splitPane.ebusWindow.object).zeilen;
					else
						zeilen_nr = h2 / (this.ebus.pixel_zeile + this.ebus.zeilen_abstand) + 1;
					int spalten_nr = w2 / this.ebus.pixel_spalte + 1;

					// The split pane panel gets a BorderLayout so the select fills it.
					splitPanePanel.setLayout(new BorderLayout());
					hostPanel = splitPanePanel;
					w2 = hostPanel.getSize().width;
					// Registering the select as the split pane object makes later code treat the
					// pane as holding a select.
					this.splitPane.object = parentSelecta;

				}
				hostPanel.setOpaque(true);
				hostPanel.setBackground(defaultBackground);
				// The scroll pane takes the host's current size; the resize listener below keeps
				// the panel in step.
				this.scrollPane.setPreferredSize(hostPanel.getSize());

				int heigth = hostPanel.getSize().height;
				ebusPanel = new EbusPanel(this.ebus, splitPane.ebusWindow, _y, _x, heigth, w2);
				ebusPanel.setOpaque(false);

				// The title bar uses the system caption colours, with the buttons below it.
				JPanel tableGesamt = new JPanel(new BorderLayout());
				if (!titleText.equals(""))
				{
					JLabel label = new JLabel(titleText,JLabel.CENTER);
					label.setFont(font);
					label.setOpaque(true);
					label.setBackground(SystemColor.activeCaption);
					label.setForeground(SystemColor.activeCaptionText);

					tableGesamt.add(label,BorderLayout.NORTH);
				}
				if (this.seltyp != 3 && this.seltyp != 4)
					tableGesamt.add(buttonPanel,BorderLayout.CENTER);

				ebusPanel.add(tableGesamt,BorderLayout.NORTH);
				ebusPanel.add(this.scrollPane,BorderLayout.CENTER);
				if (fixScrollPane != null)
					ebusPanel.add(this.fixScrollPane,BorderLayout.WEST);

				// When the host is resized the panel takes its new size and the columns are
				// refitted on the event thread.
				hostPanel.addComponentListener(new ComponentAdapter()
				{
					public void componentResized(ComponentEvent event)
					{
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								Dimension gr = hostPanel.getSize();

								ebusPanel.setSize(gr);

								ebusPanel.hoehe = gr.height;
								ebusPanel.breite = gr.width;
								updateColumnWidths();
								ebusPanel.validate();

							}
						});
					}
				});
			} else
			{

				// Plain embedding: the panel is positioned by screen row and column, its width
				// without the border allowance.
				this.ebusPanel = new EbusPanel(this.ebus, null, _yact, _xact, h2, w2 - diff);
				ebusPanel.diff = diff;

				// In a tab control the select joins the current tab's mask, and Ctrl+Tab later
				// switches tabs.
				if (aktWindow.object instanceof EbusTabControl)
				{
					mask = ((EbusTabControl) aktWindow.object).getAktuelleMaske();
					hostPanel = this.mask.panel;
					tabControl = (EbusTabControl) aktWindow.object;

				}
				if (aktWindow.object instanceof EbusMask)
					mask = (EbusMask) aktWindow.object;

				// In a mask the select becomes a new field; maskField is that last field and
				// get_ebusmask_feldnr finds its index again later.
				if (mask != null)
				{
					mask.add(this.ebusPanel.zeile,this.ebusPanel.spalte,parentSelecta);
					maskField = (EbusMask.EbusField) mask.felder.elementAt(mask.anzahl_felder - 1);
				}

				if (this.seltyp != 3 && this.seltyp != 4)
					ebusPanel.add(buttonPanel,BorderLayout.NORTH);

				ebusPanel.add(this.scrollPane,BorderLayout.CENTER);
			}
		}

		// Own window: pack, place by row and column, then correct for toolbar and width.
		if (enabled)
		{

			// pack must come first, because the position is computed from the packed size.
			window2.pack();

			window2.setLocation(this.ebus.berechneWindowpos(_y, _x, window2.getPreferredSize().height, window2
					.getPreferredSize().width));

			Dimension d = window2.getPreferredSize();

			// Borderless windows get one extra pixel of height.
			if (this.ebus.border_fl == 0)
			{
				d.height++;
				window2.setSize(d);
			}
			synchronized (this.ebus.mainframe_ScrollPane)
			{
				// liegt das Fenster oberhalb des Anzeigebereichs,
				// verschiebe das Fenster nach unten
				Point p = window2.getLocation();
				// A window above the visible area is moved down to the top of the main scroll
				// pane, or of the split panel when the main window has split panes.
				int toolbarEnde = this.ebus.mainframe_ScrollPane.getLocationOnScreen().y;
				if (this.ebus.mainEbusWindow.splitpanes.size() > 0)
					toolbarEnde = this.ebus.split_Panel.getLocationOnScreen().y;
				if (p.y < toolbarEnde)
				{
					p.y = toolbarEnde;
					window2.setLocation(p);
				}

				// ist das Fenster breiter als das Anzeigefenster,
				// wird es auf dessen Breite begrenzt
				int paneBreite = this.ebus.mainframe_ScrollPane.getSize().width;
				if (this.ebus.mainEbusWindow.splitpanes.size() > 0)
					paneBreite = this.ebus.split_Panel.getSize().width;
				// A window wider than the visible area, and any window with fixed columns, is cut
				// to the area width minus the x offset and grows by the height of a horizontal
				// scrollbar.
				if (d.width > paneBreite || this.fixedColumnCount > 0)
				{
					int randBreite = this.ebus.mainframe.getSize().width - paneBreite;

					// Example: pane width 800, _x 10 and pixel_spalte 8 give a width of 720.
					d.width = paneBreite - (int) (_x * this.ebus.pixel_spalte);
					// platz für scrollbar belassen
					d.height = d.height + this.scrollPane.getHorizontalScrollBar().getMaximumSize().height;
					window2.setSize(d);
					window2.setLocation(this.ebus.berechneWindowpos(_y, _x, window2.getSize().height, window2.getSize().width));
				}
			}
			// A given column position is applied again with the final size.
			if (_x != 0.0)
			{
				window2.setLocation(this.ebus.berechneWindowpos(_y, _x, d.height, d.width));
			}
			// EbusWindow gets type 3 for both 3 and 4; autoarttype 1 marks a wait select.
			int arttype = this.seltyp;
			if (arttype == 4)
				arttype = 3;

			int autoarttype = 0;
			if (this.waitFlag)
				autoarttype = 1;

			// A no-wait select has no parent window, so closing it does not clear a child link.
			EbusWindow parentWindow = window;
			if (!this.waitFlag)
				parentWindow = null;

			this.ebusWindow = new EbusWindow(this.ebus, arttype, autoarttype, window2, this, null, parentWindow);
			// The new window takes focus from all others; the list is changed under windows_sync.
			synchronized (this.ebus.windows_sync)
			{
				for (int i1 = 0; i1 < this.ebus.windows.size(); i1++)
					((EbusWindow) this.ebus.windows.elementAt(i1)).hasFocus = false;

				this.ebusWindow.hasFocus = true;
				this.ebus.windows.add(this.ebusWindow);
			}
			this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();
		} else
		{
			// In a split pane that holds this select the panel fills the centre; otherwise the
			// panel is added with itself as constraint.
			if (splitPaneNr > 0 && splitPane.object instanceof EbusSelecta)
			{
				hostPanel.add(this.ebusPanel,BorderLayout.CENTER);
				hostPanel.validate();
			} else
			{
				hostPanel.add(this.ebusPanel, this.ebusPanel);
				hostPanel.validate();
				hostPanel.revalidate();
			}
			// Embedded tables are fitted at once, since no window resize event will come.
			updateColumnWidths();
			int autoarttype = 0;
			int arttype = this.seltyp;
			if (arttype == 4)
				arttype = 3;

			if (this.waitFlag)
				autoarttype = 1;
			// Embedded selects get an EbusWindow without Swing window and without parent and are
			// not added to ebus.windows.
			this.ebusWindow = new EbusWindow(this.ebus, arttype, autoarttype, null, this, null, null);
			this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();

		}

		// activeRow is the row equal to currentLine's first part, found in buildTable, or 0.
		this.aktZeile = this.activeRow;

		// Selects and scrolls to the start row and sets eb_sela and eb_sel_pos for the program.
		scrollToSelectedRow();

		// Further tab-separated parts of currentLine preselect every row whose whole text is
		// equal; a part without an equal row is ignored.
		if (!this.remainder.equals(""))
		{
			/* gewählte Records markieren
			 */
			String str = new Character('\t').toString();
			// For "A\tB\tC" the count is 3, so rows equal to each part are added to the selection.
			int i2 = EbusStatic.__instcount(this.remainder, str) + 1;
			for (int i = 1; i <= i2; i++)
			{
				String str2 = EbusStatic.substr(this.remainder, str, i);
				for (int j = 1; j <= this.rowCount; j++)
				{
					if (this.rowTexts[j].equals(str2))
					{
						jtable.addRowSelectionInterval(j - 1, j - 1);
						break;
					}
				}
			}
		}

		// Ctrl+Tab and Ctrl+Shift+Tab become the focus keys, so plain Tab reaches the key handler.
		configureFocusKeys();

		// The table becomes the input target for the key buffer, and buffered keys typed before
		// the select was ready are dropped.
		this.ebus.aktuelles_eingabefeld = new EbusComponent(this.jtable);

		showOnEventIcons();

		this.ebus.tastaturPuffer.removeAllElements();

		if (this.seltyp == 2)
			updateColumnWidths();

		// The window is shown only after all listeners except those below are set.
		if (enabled)
			window2.setVisible(true);

		jtable.requestFocus();

		ebus.sanduhrAusschalten();

		// Mouse, wheel, key and header listeners are added after the window is visible; the same
		// handlers serve both tables.
		jtable.addMouseWheelListener(this);
		if (fixedTable != null)
			fixedTable.addMouseWheelListener(this);
		// Table mouse handling: a press selects the row and may choose it, a release handles
		// right-click events when event 489 is set.
		MouseAdapter tableMouseHandler = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent event)
			{

			}
			// Release: ignored while a field is edited; while a macro runs the selection is put
			// back to the current row.
			public void mouseReleased(MouseEvent event)
			{

				ebus.mouse_status = 0;
				// During editing only the press handler acts, so the release is consumed.
				if (editColumn != -1)
				{
					event.consume();
					return;
				}
				synchronized (macro_sync)
				{
					if (macro_laeuft)
					{
						/* wenn macro gerade läuft,
						 * kein Event erzeugen
						 */
						event.consume();
						scrollToSelectedRow();
						return;
					}
				}
				// The column is read from the table that has focus, which after a press on the
				// fixed table is the fixed table.
				TableColumnModel tcm;
				if (fixedTable != null && fixedTable.hasFocus())
				{
					tcm = fixedTable.getColumnModel();
				} else
					tcm = jtable.getColumnModel();

				// View index at the click is turned into a model index, so moved columns report
				// their original number.
				int columnIndexOfPoint = tcm.getColumnIndexAtX(event.getX());

				int column;
				if (fixedTable != null && fixedTable.hasFocus())
				{
					column = fixedTable.convertColumnIndexToModel(columnIndexOfPoint);
				} else

					column = jtable.convertColumnIndexToModel(columnIndexOfPoint);

				ebus.e_sel_field = column + 1;

				// The row comes from the click y in table coordinates: y 95 with a pitch of 18 is
				// row 5, reported as 6.
				int row = event.getY() / (rowHeight + rowGap);

				selectedRow = row + 1;

				ebus.eb_sela = row + 1;
				aktZeile = selectedRow - 1;
				// Clicks below the last real row are pulled back to maxNewRow for seltyp 2, or to
				// rowCount otherwise.
				if (seltyp == 2 && selectedRow > maxNewRow)
				{
					selectedRow = maxNewRow;
					ebus.eb_sela = selectedRow;
					aktZeile = selectedRow - 1;
					scrollToSelectedRow();
				} else
				{

					if (selectedRow > rowCount)
					{
						selectedRow = rowCount;
						ebus.eb_sela = selectedRow;
						aktZeile = selectedRow - 1;
						scrollToSelectedRow();
					}
				}

				// Same page-line formula as elsewhere, based on the clamped row.
				pageIndex = selectedRow - scrollPane.getViewport().getViewPosition().y
						/ (rowHeight + rowGap);
				ebus.eb_sel_pos = pageIndex;

				// e_sel_info is 2 for a double click and 1 for a single one.
				if (event.getClickCount() == 2)
					ebus.e_sel_info = 2;
				else
					ebus.e_sel_info = 1;

				// Right button with an event 489 macro: that macro gets the click on release; the
				// list view first moves the cursor row there.
				if (ebus.getOnEvent(489).macroNummer != 0 && (event.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
				{
					if (seltyp == 4)
					{
						aktZeile = selectedRow - 1;
						scrollToSelectedRow();
					}

					dispatchElementUpdate(1, 489, null);
					return;
				}
			}

			// Press: moves focus, mask fields and cursor row, ends or redirects editing, and
			// raises events 482, 480, 127, 128 or 137, or chooses the row.
			public void mousePressed(MouseEvent event)
			{

				// The row before the click decides whether this was a move up, a move down or a
				// click on the current row.
				int akt_z = aktZeile;

				// A click marks this split pane and select as the window's focus target.
				if (splitPaneNr > 0)
				{
					splitPane.ebusWindow.focus_splithandle = EbusSelecta.this.splitPaneNr;
					splitPane.ebusWindow.split_object = EbusSelecta.this.parentSelecta;
					splitPane.ebusWindow.focus_panel = null;
				}
				// During selaedit only clicks on the table while a cell is open are handled.
				if (selaedit_laeuft && editColumn == -1)
				{
					event.consume();
					return;
				}

				// mouse_status 1 is left button, 2 right button; release sets it back to 0.
				if ((event.getModifiers() & InputEvent.BUTTON1_MASK) > 0)
					ebus.mouse_status = 1;

				if ((event.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
					ebus.mouse_status = 2;

				TableColumnModel tcm;
				if (fixedTable != null && fixedTable.hasFocus())
				{
					tcm = fixedTable.getColumnModel();
				} else
					tcm = jtable.getColumnModel();

				int columnIndexOfPoint = tcm.getColumnIndexAtX(event.getX());

				int column;
				if (fixedTable != null && fixedTable.hasFocus())
				{
					column = fixedTable.convertColumnIndexToModel(columnIndexOfPoint);
				} else

					column = jtable.convertColumnIndexToModel(columnIndexOfPoint);

				ebus.e_sel_field = column + 1;
				int row = event.getY() / (rowHeight + rowGap);

				selectedRow = row + 1;
				ebus.eb_sela = row + 1;
				aktZeile = selectedRow - 1;
				if (seltyp == 2 && selectedRow > maxNewRow)
				{
					selectedRow = maxNewRow;
					ebus.eb_sela = selectedRow;
					aktZeile = selectedRow - 1;
					scrollToSelectedRow();
				} else
				{

					if (selectedRow > rowCount)
					{
						selectedRow = rowCount;
						ebus.eb_sela = selectedRow;
						aktZeile = selectedRow - 1;
						scrollToSelectedRow();
					}
				}

				pageIndex = selectedRow - scrollPane.getViewport().getViewPosition().y
						/ (rowHeight + rowGap);
				ebus.eb_sel_pos = pageIndex;

				// Inside a mask a click on this select while another field is current first moves
				// the mask to this field and goes no further.
				if (mask != null)
				{
					/* arrayindex in Feldnr wandeln
					 */
					int ms = get_ebusmask_feldnr() + 1;
					// get_ebusmask_feldnr returns a 0-based index, so ms is the 1-based field
					// number.
					if (ms != -1 && mask.aktuelles_feld != ms)
					{
						// Moving forward with field checks on leaves the current field through its
						// own exit, with the target kept in eingabeEnde_feldnr.
						if (ms > mask.aktuelles_feld && ebus.checkfields_fl == 1)
						{
							mask.eingabeEnde = true;
							mask.eingabeEnde_feldnr = ms;
							mask.feld_ansprung(mask.aktuelles_feld, false,false, mask.aktuelles_feld, 0,
									1, null, null, -1, -1, 0);
						} else
						{
							// Otherwise the mask jumps straight to this field, with direction -1
							// when moving backward.
							boolean changed = false;
							int changed_fl = 0;
							if (ms != mask.aktuelles_feld)
							{
								changed = true;
								changed_fl = 1;
							}
							int richt = 1;
							if (ms < mask.aktuelles_feld)
								richt = -1;
							mask.feld_ansprung(ms, changed, false,ms, changed_fl, richt, null, null, -1,
									-1, 0);
						}
						return;
					}
				}

				// For seltyp 2 a click on an empty padding row only puts the selection back.
				if (seltyp == 2 && row > maxNewRow - 1)
				{
					scrollToSelectedRow();
					return;
				}

				// Click position is kept for selaedit and published as mouse field and row.
				clickRow = row;
				clickColumn = column;
				ebus.e_mouse_in_field = column + 1;
				ebus.mouse_y = row + 1;
				ebus.mouse_x = 1;
				ebus.gr_mouse_y = row + 1;
				ebus.gr_mouse_x = 1.0;
				if (editColumn != -1)
				{
					// A click on another cell while editing sets editColumn to -3 and wakes
					// selaedit, which then moves editing to clickRow and clickColumn; a click in
					// the same cell does nothing.
					if (row != akt_z || column != editColumn)
					{
						/* Editiermode beenden, damit das
						 * neue Feld eingeschaltet wird
						 */
						editColumn = -3;
						synchronized (selectaLock)
						{
							cellEditDone = false;
							selectaLock.notifyAll();

						}
					}
					return;
				}
				// While a macro runs the click raises no event and the old row stays selected.
				synchronized (macro_sync)
				{
					if (macro_laeuft)
					{
						/* wenn macro gerade läuft,
						 * kein Event erzeugen
						 */
						event.consume();
						scrollToSelectedRow();
						return;
					}
				}
				// A left click with Ctrl, AltGr, Alt or Shift raises event 482 when a macro is set
				// for it.
				if (ebus.getOnEvent(482).macroNummer != 0 && (event.getModifiers() & InputEvent.BUTTON1_MASK) > 0
						&& (event.isControlDown() || event.isAltGraphDown() || event.isAltDown() || event
								.isShiftDown()))
				{
					if (ebus.getOnEvent(482).macroNummer != 0)
						dispatchElementUpdate(1, 482, null);
					return;
				}
				// A right click raises event 480 only when no event 489 macro handles right clicks
				// on release.
				if (ebus.getOnEvent(480).macroNummer != 0 && ebus.getOnEvent(489).macroNummer == 0
						&& (event.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
				{
					if (ebus.getOnEvent(480).macroNummer != 0)
					{
						if (seltyp == 4)
						{
							aktZeile = selectedRow - 1;
							scrollToSelectedRow();
						}

						dispatchElementUpdate(1, 480, null);

					}
					return;
				}
				// A plain left click makes the row current, raises 127 or 128 when it moved up or
				// down, then chooses it.
				if (!event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown()
						&& !event.isShiftDown() && (event.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
				{
					int vorherigeZeile = akt_z;
					aktZeile = row;
					scrollToSelectedRow();

					// The up and down events run before the choice, so their macros see the new
					// row.
					if (row < vorherigeZeile)
						dispatchElementUpdate(1, 127, null);
					if (row > vorherigeZeile)
						dispatchElementUpdate(1, 128, null);

					/* Einfachklick auf eine andere Zeile wählt bei seldouble_fl nicht aus
					 */
					if (event.getClickCount() != 2 && vorherigeZeile != aktZeile && ebus.seldouble_fl != 0)
						return;
					// The compact list box only moves the cursor.
					if (readOnly)
						return;

					// Without an event 137 macro the click ends the select with retcode set to the
					// 1-based row; with a macro that macro decides instead.
					if (ebus.getOnEvent(137).macroNummer == 0)
					{
						retcode = aktZeile + 1;
						dialogBeenden(true);
						return;
					}
					if (ebus.getOnEvent(137).macroNummer != 0)
						dispatchElementUpdate(1, 137, null);
					return;
				}
			}
		};
		this.jtable.addMouseListener(tableMouseHandler);
		if (this.fixedTable != null)
			this.fixedTable.addMouseListener(tableMouseHandler);

		// Mouse movement resets the idle timer; while a macro runs outside editing, the window
		// focus is asserted again.
		MouseMotionAdapter motionHandler = new MouseMotionAdapter()
		{
			public void mouseMoved(MouseEvent e)
			{
				ebus.setIdle_start();
				synchronized (macro_sync)
				{
					if (macro_laeuft && !selaedit_laeuft)
					{
						ebus.setWindowFocus(1);
					}
				}
			}
		};
		this.jtable.addMouseMotionListener(motionHandler);
		if (this.fixedTable != null)
			this.fixedTable.addMouseMotionListener(motionHandler);

		// Only inside a mask: when the vertical scrollbar appears, the last column wider than the
		// bar plus 10 pixels gives up the bar width; when it disappears, the last column gets the
		// width back.
		if (mask != null)
		{
			/* Spaltenbreite anpassen, wenn der vertikale Scrollbalken erscheint oder verschwindet
			 */
			this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent e)
				{
					// Reacts only to a change of bar visibility, not to scrolling, and never while
					// a header is dragged.
					if (!headerPressed && vScrollbarVisible != scrollPane.getVerticalScrollBar().isVisible())
					{
						int v_scroll_breite = scrollPane.getVerticalScrollBar().getMaximumSize().width;

						TableColumnModel tcm = jtable.getColumnModel();

						if (!vScrollbarVisible)
						{
							// Example: bar width 17, last columns 20 and 80 pixels wide: the 20
							// pixel column is too narrow, so the 80 pixel column becomes 63.
							for (int count = columnCount; count > 0; count--)
							{
								if (columnWidths[count - 1] > v_scroll_breite + 10)
								{
									columnWidths[count - 1] -= v_scroll_breite;
									tcm.getColumn(count - 1).setPreferredWidth(columnWidths[count - 1]);
									break;
								}
							}
						} else
						{
							// On hiding, the width goes back to the last column, whichever column
							// gave it up.
							int count = columnCount;

							columnWidths[count - 1] += v_scroll_breite;
							tcm.getColumn(count - 1).setPreferredWidth(columnWidths[count - 1]);
						}

						vScrollbarVisible = scrollPane.getVerticalScrollBar().isVisible();
					}
				}
			});
		}

		/* listener, der das Verändern der Spaltenbreite abfängt
		 */
		this.jtable.getColumnModel().addColumnModelListener(this);
		if (this.fixedTable != null)
			this.fixedTable.getColumnModel().addColumnModelListener(this);

		// Key handling for both tables: keyPressed filters diagnostic, mask, editing and busy
		// states, and keyPressed2 maps keys to movement and event numbers.
		KeyAdapter keyHandler = new KeyAdapter()
		{
			// Any key that cannot be handled now is consumed and pushed back into ebus's key
			// buffer, so it replays in order once the macro or mask change is done.
			public void keyPressed(KeyEvent event)
			{
				lastEvent = event;

				ebus.setIdle_start();
				// Alt+Shift+X writes a log line and shows a message without other effects.
				if (event.isShiftDown() && event.isAltDown() && event.getKeyChar() == 'X')
				{
					ebus.writeLogDatei("EbusSelecta: Alt/Shift/X ");

					meldung("Alt/Shift/X");
					ebus.reset_taste_pending(event);
					return;
				}
				// While the mask has another current field, keys belong to that field and are
				// pushed back.
				if (mask != null)
				{
					int feld_nr = get_ebusmask_feldnr() + 1;
					if (mask.aktuelles_feld != feld_nr)
					{
						event.consume();
						ebus.pushBack(event);
						return;
					}
				}

				// During selaedit keys go to the buffer and are replayed into the open checkbox or
				// text field.
				if (selaedit_laeuft)
				{
					event.consume();
					ebus.pushBack(event);

					// The checkbox flag is read from the fixed or scrollable array depending on
					// the field number.
					if ((textField_feldnr <= fixedColumnCount ? fixspalten_checkbox[textField_feldnr - 1] : spalten_checkbox[textField_feldnr - fixedColumnCount - 1]) == 1)
						selaedit_tastaturpuffer_verarbeiten(checkbox);
					else
						selaedit_tastaturpuffer_verarbeiten(textField);

					return;
				}
				// A non-empty key buffer with a real key means older keys are waiting, so this one
				// joins the queue to keep the order.
				boolean puffer_aktiv = false;
			    synchronized (ebus.tasten_sync)
				{
					if (ebus.tastaturPuffer.size() > 0 && !(event instanceof EbusKeyEvent))
					{
						puffer_aktiv = true;
					}
				}

				synchronized (macro_sync)
				{
					// Keys are queued while a macro runs or event macros are still pending.
					if (puffer_aktiv || macro_laeuft || macroDepth > 0)
					{
						/* ignoriere Tasten, wenn ein Makro läuft
						 */
						event.consume();

						// A synthetic EbusKeyEvent is pushed back again; a real key is pushed when
						// the buffer is empty or older keys wait.
						if (puffer_aktiv || event instanceof EbusKeyEvent
								|| ebus.tastaturPuffer.size() == 0)
						{
							ebus.pushBack(event);

						}
						// A real key with waiting keys also starts a replay of the buffer into the
						// table.
						if (puffer_aktiv && !(event instanceof EbusKeyEvent))
						{
							ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
						}
						return;
					}
				}
				// Only one key is processed at a time; wheel and button keys come in on the same
				// path.
				synchronized (keyLock)
				{
					keyPressed2(event);
				}

			}
			// Handles one key whose time has come: menu keys go to the menu, printable keys can
			// raise event 136, other keys move the cursor or select a macro number that is
			// dispatched after the row clamp.
			public void keyPressed2(KeyEvent event)
			{
				ebus.reset_taste_pending(event);

				// Menu accelerator keys are handed over before anything else.
				if (ebus.isMenuKey(event))
				{
					ebus.postMenuKey(event);
					return;
				}
				ebus.setKeyState(event);
				ebus.menueSchliessen(null);
				if (!ebus.popup_aktiv)
				{
					jtable.requestFocus();
				}
				// A printable character, or backspace, raises event 136 with the character in
				// e_sel_key when a macro is set; action keys, Delete and characters from 0xFDE8 up
				// are excluded.
				if (!event.isActionKey() && event.getKeyCode() != KeyEvent.VK_DELETE &&
						(event.getKeyChar() > 31 || event.getKeyChar() == 8) && event.getKeyChar() < 0xFDE8
						&& ebus.getOnEvent(136).macroNummer != 0)
				{
					event.consume();
					selectedRow = aktZeile + 1;
					ebus.eb_sela = aktZeile + 1;
					ebus.e_sel_key = event.getKeyChar();
					pageIndex = selectedRow - scrollPane.getViewport().getViewPosition().y
							/ (rowHeight + rowGap);
					ebus.eb_sel_pos = pageIndex;

					dispatchElementUpdate(1, 136, null);
					return;
				}

				int akt_z = aktZeile;
				int macro_nr = 0;
				// Rows per page from the viewport height: 360 pixels with a pitch of 18 is 20
				// rows.
				int page_zeilen = scrollPane.getViewport().getViewRect().height
						/ (rowHeight + rowGap);
				int maxhoehe = rowCount * (rowHeight + rowGap);

				switch (event.getKeyCode())
				{
				// Tab: Alt variants are ignored, Ctrl switches tabs, split panes or windows, Shift
				// goes back; in a mask without a macro Tab moves to the next mask field, otherwise
				// the view moves one column and event 223 or 224 is set.
				case KeyEvent.VK_TAB:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					// Ctrl+Tab tries tab control, then split panes, then the window ring.
					if (event.isControlDown())
					{
						/* Fokus auf das nächste oder vorherige Anzeigeelement
						 */
						if (tabControl != null)
						{
							if (event.isShiftDown())
							{
								tabControl.nextTab(-1);
							} else
							{
								tabControl.nextTab(1);
							}
							return;

						}
						// The split pane depth is this pane's number when embedded there, else the
						// window depth.
						if (splitPane != null)
						{
							int windepth = ebus.getWindowTiefe();

							if (splitPaneNr != -1)
								windepth = splitPaneNr;

							if (event.isShiftDown())
							{
								ebus.next_splitpane(-1,windepth,splitPane.ebusWindow);
							} else
								ebus.next_splitpane(1,windepth,splitPane.ebusWindow);
							return;
						}
						// No tab control and no split pane: ebus switches windows.
						ebus.doCtrlTab(ebusWindow, event);
						return;
					}
					// Shift+Tab goes to the previous mask field, or one column left with event
					// 224.
					if (event.isShiftDown())
					{
						EbusOnEventData onEvent = ebus.getOnEvent(224);
						if (mask != null && onEvent.macroNummer == 0)
						{
							((EbusMask.EbusField) mask.felder.elementAt(get_ebusmask_feldnr()))
									.naechstesFeld(false,false);
							return;
						}
						// Without mask the column moves even when no 224 macro is set.
						scrollToPreviousColumn();
						macro_nr = 224;
						break;
					}
					EbusOnEventData onEvent = ebus.getOnEvent(223);
					if (mask != null && onEvent.macroNummer == 0)
					{
						((EbusMask.EbusField) mask.felder.elementAt(get_ebusmask_feldnr()))
								.naechstesFeld(true,false);
						return;
					}
					scrollToNextColumn();
					macro_nr = 223;
					break;
				// Enter chooses the current row: without an event 137 macro it ends the select
				// with retcode as the 1-based row; with the macro that macro runs with e_sel_info
				// 0. Ctrl+Enter leaves macro_nr 0 and only reaches the standard key check.
				case KeyEvent.VK_ENTER:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (readOnly)
					{
						return;
					}
					// Ctrl+Enter skips the choice.
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						return;
					}

					// retcode is the 1-based row, so the first row returns 1.
					if (ebus.getOnEvent(137).macroNummer == 0)
					{
						retcode = aktZeile + 1;
						dialogBeenden(true);
						return;
					}
					macro_nr = 137;
					if (ebus.getOnEvent(137).macroNummer != 0)
						ebus.e_sel_info = 0;
					break;

				// Escape runs the event 123 macro when set, otherwise ends the select with retcode
				// unchanged.
				case KeyEvent.VK_ESCAPE:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isShiftDown() || event.isControlDown())
					{
						return;
					}
					// Shift and Ctrl Escape are ignored above, so only plain Escape reaches the
					// macro.
					if (ebus.getOnEvent(123).macroNummer != 0)
					{
						macro_nr = 123;
						break;
					}
					dialogBeenden(true);
					return;

				// Page Up: seltyp 2 asks the program for the previous page with option -2 and
				// stops when it returns none; other types move cursor and view up one page and set
				// event 130.
				case KeyEvent.VK_PAGE_UP:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					// Shift+Page Up is only consumed when an event 494 macro exists, so otherwise
					// it stays with Swing.
					if (event.isShiftDown() && ebus.getOnEvent(494).macroNummer == 0)
						return;
					event.consume();
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						macro_nr = 494;
						break;
					}

					macro_nr = 130;

					// A seltyp 2 page replaces the rows and keeps the cursor, then event 130 still
					// runs when set.
					if (seltyp == 2)
					{
						if (loadSelectData(-2) == 0)
							return;
					} else
					{

						// Example: row 30 and 20 rows per page move the cursor to row 10; negative
						// values are clamped after the switch.
						aktZeile = jtable.getSelectedRow();
						aktZeile -= page_zeilen;

						Rectangle aktrect = scrollPane.getViewport().getViewRect();

						// The viewport moves up by its own height and not above 0.
						aktrect.y -= aktrect.height;
						if (aktrect.y < 0)
							aktrect.y = 0;

						scrollPane.getViewport().setViewPosition(new Point(aktrect.x,aktrect.y));
					}
					break;

				// Page Down mirrors Page Up: option 2 for seltyp 2, otherwise one page down with
				// event 131.
				case KeyEvent.VK_PAGE_DOWN:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isShiftDown() && ebus.getOnEvent(495).macroNummer == 0)
						return;
					event.consume();
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						macro_nr = 495;
						break;
					}

					macro_nr = 131;

					// loadSelectData returns 0 when the program has no further rows.
					if (seltyp == 2)
					{

						if (loadSelectData(2) == 0)
							return;
					} else
					{
						aktZeile = jtable.getSelectedRow();
						aktZeile += page_zeilen;

						Rectangle aktrect = scrollPane.getViewport().getViewRect();
						// The view only moves when all rows are taller than the viewport, and
						// stops at the last full page.
						if (maxhoehe > aktrect.height)
						{
							aktrect.y += aktrect.height;
							if (aktrect.y + aktrect.height > maxhoehe)
							{
								aktrect.y = maxhoehe - aktrect.height;
							}

							scrollPane.getViewport().setViewPosition(new Point(aktrect.x,aktrect.y));
						}
					}
					break;

				// End jumps to the last scrollable column and raises event 124; Ctrl+End also
				// moves to the last row, or for seltyp 2 to the last non-empty row.
				case KeyEvent.VK_END:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					event.consume();
					// Plain End keeps the row and only scrolls horizontally.
					if (event.isControlDown())
					{
						aktZeile = rowCount - 1;

						if (seltyp == 2 && aktZeile > maxNewRow - 1)
							aktZeile = maxNewRow - 1;
					}
					macro_nr = 124;

					scrollToColumn(columnCount - 1);
					break;

				// Ctrl+Home moves to the first row without an event; plain Home scrolls to the
				// first column and raises 496.
				case KeyEvent.VK_HOME:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					event.consume();
					if (event.isControlDown())
					{
						aktZeile = 0;
						break;
					}
					macro_nr = 496;
					scrollToColumn(0);
					break;

				// Left scrolls one column and raises 125; Shift+Left raises 193 without scrolling,
				// and only when a macro exists.
				case KeyEvent.VK_LEFT:

					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown() && ebus.getOnEvent(193).macroNummer == 0)
						return;
					if (event.isShiftDown())
					{
						macro_nr = 193;
						break;
					}

					macro_nr = 125;

					scrollToPreviousColumn();
					break;

				// Up moves one row and raises 127; Shift+Up raises 195 when set.
				case KeyEvent.VK_UP:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isShiftDown() && ebus.getOnEvent(195).macroNummer == 0)
						return;
					event.consume();
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						macro_nr = 195;
						break;
					}

					macro_nr = 127;

					// The row is taken from the table selection, so a selection changed by the
					// mouse is respected.
					aktZeile = jtable.getSelectedRow();
					aktZeile--;

					// For seltyp 2 Up on the first row asks the program to shift in an earlier row
					// with option -1.
					if (seltyp == 2 && aktZeile < 0)
					{
						aktZeile = 0;
						if (loadSelectData(-1) == 0)
							return;
					}
					break;

				case KeyEvent.VK_RIGHT:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown() && ebus.getOnEvent(194).macroNummer == 0)
						return;
					if (event.isShiftDown())
					{
						macro_nr = 194;
						break;
					}

					macro_nr = 126;

					scrollToNextColumn();
					break;

				// Down moves one row and raises 128; Shift+Down raises 196 when set.
				case KeyEvent.VK_DOWN:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isShiftDown() && ebus.getOnEvent(196).macroNummer == 0)
						return;
					event.consume();

					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						macro_nr = 196;
						break;
					}

					macro_nr = 128;

					aktZeile = jtable.getSelectedRow();
					aktZeile++;

					// At the last non-empty row the cursor stays; only a completely filled seltyp
					// 2 page asks for one more row with option 1.
					if (seltyp == 2 && aktZeile > maxNewRow - 1)
					{
						aktZeile = maxNewRow - 1;
						// A partly filled page has no more rows, so no request is made.
						if (maxNewRow == rowCount && loadSelectData(1) == 0)
							return;
					}
					break;

				// Delete raises 134 and Shift+Delete 478; Insert raises 133 and Shift+Insert 477.
				// Ctrl variants only reach the standard key check.
				case KeyEvent.VK_DELETE:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
						macro_nr = 478;
					else
						macro_nr = 134;
					event.consume();
					break;
				// Insert uses the same modifier pattern as Delete.
				case KeyEvent.VK_INSERT:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						macro_nr = 477;
					} else
					{
						macro_nr = 133;
					}
					event.consume();
					break;

				// Other keys: Ctrl alone returns; function keys map to event numbers, F1 to F8 to
				// 101 to 108 and F9 to F12 to 109 to 112, or with Shift to 113 to 120 and 187 to
				// 190.
				default:
					if (event.isControlDown())
					{
						return;
					}
					// Alt and AltGr function keys get no number and fall through to the standard
					// key check.
					if (!event.isAltGraphDown() && !event.isAltDown())
					{
						if (event.isShiftDown())
						{
							// Shift+F9 to F12 continue at 187, after the block 113 to 120 for
							// Shift+F1 to F8.
							switch (event.getKeyCode())
							{
							case KeyEvent.VK_F1:
								macro_nr = 113;
								break;
							case KeyEvent.VK_F2:
								macro_nr = 114;
								break;
							case KeyEvent.VK_F3:
								macro_nr = 115;
								break;
							case KeyEvent.VK_F4:
								macro_nr = 116;
								break;
							case KeyEvent.VK_F5:
								macro_nr = 117;
								break;
							case KeyEvent.VK_F6:
								macro_nr = 118;
								break;
							case KeyEvent.VK_F7:
								macro_nr = 119;
								break;
							case KeyEvent.VK_F8:
								macro_nr = 120;
								break;
							case KeyEvent.VK_F9:
								macro_nr = 187;
								break;
							case KeyEvent.VK_F10:
								macro_nr = 188;
								break;
							case KeyEvent.VK_F11:
								macro_nr = 189;
								break;
							case KeyEvent.VK_F12:
								macro_nr = 190;
								break;
							default:
								break;
							}
						} else
						{
							// Plain F1 to F12 are the continuous numbers 101 to 112.
							switch (event.getKeyCode())
							{
							case KeyEvent.VK_F1:
								macro_nr = 101;
								break;
							case KeyEvent.VK_F2:
								macro_nr = 102;
								break;
							case KeyEvent.VK_F3:
								macro_nr = 103;
								break;
							case KeyEvent.VK_F4:
								macro_nr = 104;
								break;
							case KeyEvent.VK_F5:
								macro_nr = 105;
								break;
							case KeyEvent.VK_F6:
								macro_nr = 106;
								break;
							case KeyEvent.VK_F7:
								macro_nr = 107;
								break;
							case KeyEvent.VK_F8:
								macro_nr = 108;
								break;
							case KeyEvent.VK_F9:
								macro_nr = 109;
								break;
							case KeyEvent.VK_F10:
								macro_nr = 110;
								break;
							case KeyEvent.VK_F11:
								macro_nr = 111;
								break;
							case KeyEvent.VK_F12:
								macro_nr = 112;
								break;
							default:
								break;
							}
						}
					}

					// A seltyp 2 search select turns typed characters into a search text and asks
					// the program with option 20 after each change.
					if (seltyp == 2 && ebus.select_search_fl == 1 && macro_nr == 0)
					{
						/* Suchtext aus den getippten Zeichen aufbauen,
						 * <backspace> löscht das letzte Zeichen
						 */
						if (event.getKeyChar() == '\b')
						{
							if (!searchText.equals(""))
							{
								searchText = searchText.substring(0,searchText.length() - 1);
								meldung(searchText);
							}
						} else
						{
							// Keys that are not plain printable characters leave the search text
							// unchanged.
							if (event.isActionKey() || event.isAltDown() && !event.isAltGraphDown()
									|| event.getKeyCode() == KeyEvent.VK_DELETE || event.getKeyChar() <= 31
									|| event.getKeyChar() >= 0xFDE8)
								return;

							searchText += Character.toString(event.getKeyChar());

							meldung(searchText);
						}

						// Each change reloads rows, so "a" then "ab" sends two searches.
						loadSelectData(20);
						return;
					}
					break;
				}

				// Any key that does not extend the search clears the search text and the message
				// line.
				if (seltyp == 2 && ebus.select_search_fl == 1 && !searchText.equals(""))
				{
					/* den Suchtext zurücksetzen
					 */
					searchText = "";
					meldung(searchText);
				}
				// The cursor is clamped to existing rows; an empty row range would leave it at 0.
				if (aktZeile >= rowCount)
					aktZeile = rowCount - 1;
				if (aktZeile < 0)
					aktZeile = 0;
				if (aktZeile != akt_z)
				{
					scrollToSelectedRow();
				}
				// A mapped event runs only when a macro is registered for it; otherwise the key
				// goes on to the standard key check.
				if (macro_nr != 0 && ebus.getOnEvent(macro_nr).macroNummer > 0)
				{
					dispatchElementUpdate(1, macro_nr, null);
					return;

				}

				// The standard key table maps a key to 0 for the configuration mask and 6 for
				// print screen among other codes.
				int eventcode = EbusStatic.getStandardOnEventTaste(ebus, event);

				// Code 0 opens the configuration mask unless configuration is disabled.
				if (eventcode == 0 && !event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown())
				{
					if (!ebus.noConfig)
					{
						ebus.startKonfigurationsMaske();
					}
					return;
				}
				// Code 6 prints the screen except when running as an applet.
				if (eventcode == 6 && !event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown())
				{

					if (!ebus.ist_applet)
						ebus.printScreen();
					return;
				}
				// Any other key replays buffered keys into the table.
				ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
			}
			// A typed event without a preceding press, such as one from the buffer, is handled as
			// a press; the normal pair only clears the marker.
			public void keyTyped(KeyEvent event)
			{
				// lastEvent is cleared again so the next typed event of a normal pair is not
				// treated as a press.
				if (lastEvent == null)
				{
					keyPressed(event);
					lastEvent = null;
					return;
				}
				lastEvent = null;
				if (selaedit_laeuft)
				{
					event.consume();
					return;
				}

			}

			// Key releases update the key state unless editing is active.
			public void keyReleased(KeyEvent event)
			{
				if (selaedit_laeuft)
				{
					event.consume();
					return;
				}

				ebus.setKeyState(event);
			}
		};

		this.jtable.addKeyListener(keyHandler);
		if (this.fixedTable != null)
			this.fixedTable.addKeyListener(keyHandler);

		/* spaltennamen geklickt */
		MouseAdapter headerHandler = new MouseAdapter()
		{
			// headerPressed marks a drag in progress, and a header press while editing is
			// consumed.
			public void mousePressed(MouseEvent event)
			{
				headerPressed = true;
				if (editColumn != -1)
				{
					event.consume();
				}
				if (splitPaneNr > 0)
				{
					splitPane.ebusWindow.focus_splithandle = EbusSelecta.this.splitPaneNr;
					splitPane.ebusWindow.split_object = EbusSelecta.this.parentSelecta;
					splitPane.ebusWindow.focus_panel = null;
					ebus.setWindowFocus(1);
				}
			}
			// A header release while editing sets editColumn to -2 and wakes selaedit, which then
			// reopens the same field without running its before-macro.
			public void mouseReleased(MouseEvent event)
			{
				headerPressed = false;
				if (editColumn != -1)
				{
					event.consume();
					// -2 tells selaedit that the edit ended through the header, not through a key.
					editColumn = -2;
					synchronized (selectaLock)
					{
						cellEditDone = false;
						selectaLock.notifyAll();
					}
				}
			}

			// A single header click sorts the column for types other than 2 when sorting is
			// enabled; for 3 and 4 it raises event 132 with the column in e_sel_field.
			public void mouseClicked(MouseEvent event)
			{
				if (editColumn != -1)
				{
					event.consume();
					return;
				}
				TableColumnModel tcm;
				// The click source decides which table's header and flag array apply.
				if (fixedTable != null && event.getComponent().equals(fixedTable.getTableHeader()))
				{
					tcm = fixedTable.getColumnModel();
				} else
				{
					tcm = jtable.getColumnModel();
				}

				// View position of the click is turned into the model column, so a moved column
				// sorts its own data.
				int columnIndexOfPoint = tcm.getColumnIndexAtX(event.getX());
				int column;
				int flags;
				boolean fixedTableHit;

				if (fixedTable != null && event.getComponent().equals(fixedTable.getTableHeader()))
				{
					column = fixedTable.convertColumnIndexToModel(columnIndexOfPoint);
					flags = fixedColumnFlags[column];
					fixedTableHit = true;
				} else
				{
					column = jtable.convertColumnIndexToModel(columnIndexOfPoint);
					flags = columnFlags[column];
					fixedTableHit = false;
				}
				// ncolumn is the 1-based field number in the row text: fixed column 0 is field 1,
				// and with 2 fixed columns scrollable column 0 is field 3.
				final int ncolumn = fixedTableHit ? column + 1 : column + 1 + fixedColumnCount; // Index eins-basiert im Zeilentext
				final boolean fixedTableHit2 = fixedTableHit;
				final int nk = flags;

				// Column -1 means the click was outside all columns.
				if (event.getClickCount() == 1 && column != -1)
				{
					// macro_laeuft is set before the sort is queued, so keys and clicks wait until
					// the sort is done.
					if (seltyp != 2 && ebus.selecta_sort_fl != 0)
					{
						synchronized (macro_sync)
						{
							// A click during a running macro is consumed and does not sort.
							if (!macro_laeuft)
							{
								macro_laeuft = true;
								meldung(ebus.getString("Spalte wird sortiert..."));
								// The sort runs later on the event thread; until it ends
								// macro_laeuft blocks input.
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										int vergleich = 0;

										String u = "";

										String v = "";

										// Sort mode: numeric when every value parses as a double,
										// else date when every value passes the date check, else
										// string comparison.
										int numerisch = 1, datum = 1, z;

										/* sind alle Werte der Spalte numerisch ? */
										for (z = 1; z <= rowCount; z++)
										{
											String str = EbusStatic.substr(rowTexts[z],separator,ncolumn);

											u = stripTypeMarker(str);
											try
											{
												Double.parseDouble(u);

											} catch (Exception e)
											{
												numerisch = 0;
												break;
											}
										}
										/* sind alle Werte der Spalte ein Datum ? */
										if (numerisch == 0)
										{
											int letzte;
											// The date layout comes from where 'J' stands in
											// ebus.datum_format: at 0 the year comes first, at 2
											// in the middle, otherwise last.
											if (ebus.datum_format.charAt(0) == 'J')
												letzte = 0;
											else if (ebus.datum_format.charAt(2) == 'J')
												letzte = 3;
											else
												letzte = 6;
											for (z = 1; z <= rowCount; z++)
											{
												String str = EbusStatic.substr(rowTexts[z],separator,ncolumn);
												u = stripTypeMarker(str);

												int l = u.length();
												// Only values of length 8 or 10 can be dates; any
												// other length makes the column text.
												if (l != 8 && l != 10)
												{
													datum = 0;
													break;
												}
												int delim1, delim2;

												// Year first: separators at l-6 and l-3, so a
												// 10-character value has them at 4 and 7; otherwise
												// the first is at 2 and the second at 5, or at 7 for
												// a 10-character value with the year in the middle.
												if (letzte == 0)
												{
													delim1 = l - 6;
													delim2 = l - 3;
												} else
												{
													delim1 = 2;
													if (letzte == 3)
														delim2 = delim1 + l - 5;
													else
														delim2 = delim1 + 3;

												}
												// Every other position must be a digit, and
												// separator positions may hold '.', '/' or '-'.
												for (int i2 = 0; i2 < l; i2++)
												{
													if (i2 != delim1 && i2 != delim2)
													{
														if (!Character.isDigit(u.charAt(i2)))
														{
															datum = 0;
															break;
														}
													} else if (u.charAt(i2) != '.' && u.charAt(i2) != '/'
															&& u.charAt(i2) != '-')
													{
														datum = 0;
														break;
													}
												}
												if (datum == 0)
													break;
											}
										} else
											datum = 0;

										/* Shellsort über die Zeilen (1-basiert) */
										for (int gap = rowCount / 2; gap > 0; gap = gap / 2)
										{
											// Shell sort over the 1-based rowTexts with gaps
											// rowCount/2, rowCount/4 and so on down to 1; z is the
											// left partner of each pair.
											for (int i = gap; i <= rowCount; i++)
											{
												// z can be 0 for i equal to gap, and since row 0
												// does not exist such pairs are skipped.
												z = i - gap;
												if (z > 0)
												{
													String str1 = EbusStatic.substr(rowTexts[z],separator,ncolumn);

													String str2 = EbusStatic
															.substr(rowTexts[z + gap],separator,ncolumn);
													u = stripTypeMarker(str1);
													v = stripTypeMarker(str2);
												}

												// String mode compares with compareTo: ascending
												// swaps while the left value is greater, descending
												// (flag 1) while it is smaller.
												if (numerisch == 0 && datum == 0)
												{
													/* alphanumerisch
													 */
													if (z > 0)
														vergleich = u.compareTo(v);
													// The inner loop keeps moving the element left by
													// one gap while it stays out of order, as in
													// insertion sort.
													while (z > 0 && (nk != 1 && vergleich > 0 || nk == 1 && vergleich < 0))
													{
														String t = rowTexts[z];
														rowTexts[z] = rowTexts[z + gap];
														rowTexts[z + gap] = t;
														z -= gap;
														if (z > 0)
														{
															String str1 = EbusStatic.substr(rowTexts[z],separator,ncolumn);
															String str2 = EbusStatic.substr(rowTexts[z + gap],separator,ncolumn);

															u = stripTypeMarker(str1);
															v = stripTypeMarker(str2);
															vergleich = u.compareTo(v);
														}
													}
													continue;
												}
												// Numeric and date modes compare parsed values,
												// giving -1, 0 or 1.
												vergleich = 0;
												if (z > 0)
												{
													if (numerisch != 0)
													{
														double p1 = Double.parseDouble(u);
														double p2 = Double.parseDouble(v);
														if (p1 > p2)
															vergleich = 1;
														if (p1 < p2)
															vergleich = -1;
													} else
													{
														int numdate1 = ebus.__numdate(u);
														int numdate2 = ebus.__numdate(v);
														if (numdate1 > numdate2)
															vergleich = 1;
														if (numdate1 < numdate2)
															vergleich = -1;
													}
												}

												// The same stepping loop with numeric or date
												// comparison.
												while (z > 0 && (nk != 1 && vergleich > 0 || nk == 1 && vergleich < 0))
												{
													String t = rowTexts[z];
													rowTexts[z] = rowTexts[z + gap];
													rowTexts[z + gap] = t;
													z -= gap;
													if (z > 0)
													{
														String str1 = EbusStatic.substr(rowTexts[z],separator,ncolumn);
														String str2 = EbusStatic.substr(rowTexts[z + gap],separator,ncolumn);
														u = stripTypeMarker(str1);
														v = stripTypeMarker(str2);
														if (numerisch != 0)
														{
															double p1 = Double.parseDouble(u);
															double p2 = Double.parseDouble(v);
															if (p1 > p2)
																vergleich = 1;
															if (p1 < p2)
																vergleich = -1;
															continue;
														}
														int numdate1 = ebus.__numdate(u);
														int numdate2 = ebus.__numdate(v);
														if (numdate1 > numdate2)
															vergleich = 1;
														if (numdate1 < numdate2)
															vergleich = -1;
													}
												}
											}
										}

										// modell neu aufbauen
										buildTable(0);
										mainTableModel.fireTableRowsUpdated(0,rowCount - 1);
										if (auxModel != null)
											auxModel.fireTableRowsUpdated(0,rowCount - 1);

										// The flag toggles the direction: 0 and 2 sort ascending
										// and then store 1, and 1 sorts descending and stores 2,
										// so repeated clicks alternate.
										if (fixedTableHit2)
										{
											if (nk == 1)
												fixedColumnFlags[ncolumn - 1] = 2;
											else
												fixedColumnFlags[ncolumn - 1] = 1;
										} else
										{
											if (nk == 1)
												columnFlags[ncolumn - 1 - fixedColumnCount] = 2;
											else
												columnFlags[ncolumn - 1 - fixedColumnCount] = 1;
										}

										/* sortiertes Array an den Server zurückgeben
										 */
										if (seltyp != 4 && ebus.ist_client)
										{
											// The sorted array goes back to the server, or
											// directly into the local program object, so the
											// program sees the new order; the list view is
											// skipped.
											try
											{
												((EbusIServer) ebus.programmobject).setServerStringArray(
														ebus.user_nr,unterprogNr,arrayNr,rowTexts,-1);
											} catch (Exception e)
											{
												ebus.exception(e);
											}
										}

										/* ins Objekt das neue Array zurückschreiben
										 */
										if (seltyp != 4 && !ebus.ist_client)
										{
											// Locally the array is written into the main program
											// or the subprogram that owns it.
											EbusMain mybase = (EbusMain) ebus.programmobject;

											if (unterprogNr == 0)
												mybase.setStringArray(arrayNr,rowTexts,-1);
											else
											{
												Vector vs = mybase.unterprogramme;

												if (unterprogNr < vs.size())
												{
													((EbusSubProg) vs.elementAt(unterprogNr)).prog
															.setStringArray(arrayNr,rowTexts,-1);
												}

											}
										}

										// Clears the sort message and releases waiting macros and
										// input.
										meldung("");
										synchronized (macro_sync)
										{
											macro_laeuft = false;
											macro_sync.notifyAll();
										}
									}
								});
								return;
							}
							event.consume();
						}
						return;
					}

					// Types 3 and 4 report the header click as event 132 with the 1-based model
					// column.
					if (seltyp == 3 || seltyp == 4)
					{
						ebus.e_sel_field = column + 1;
						dispatchElementUpdate(1, 132, null);
					}
					return;
				}
			}
		};
		this.jtable.getTableHeader().addMouseListener(headerHandler);
		if (this.fixedTable != null)
			this.fixedTable.getTableHeader().addMouseListener(headerHandler);

		// Starting value for the scrollbar visibility check of the mask listener.
		vScrollbarVisible = this.scrollPane.getVerticalScrollBar().isVisible();

	}

  /** Definiert Tabelle mit rechten und linken Spalten
  * @param mode
  * 0 = nur Zeilen neu besetzen
  * 1 = alles neu aufbauen
  * 2 = neu aufbauen, Spaltenbreiten aus dem Inhalt berechnen
  */
	private void buildTable(int mode)
	{

		// beide Tabelle neu besetzen
		if ( mode == 1)
		{
      // Mode 1 creates the four row vectors; other modes clear and refill them, so mode 0 or 2
      // must follow a mode 1 call.
      rows = new Vector(rowCount,1);			// nur einmal initialisieren
      fixRows = new Vector(rowCount,1);			// nur einmal initialisieren
			checkRows = new Vector(rowCount,1);		// nur einmal initialisieren
      extraValues = new Vector(rowCount,1);		// nur einmal initialisieren

			// ***********
			if ( !(ebus.ist_applet) && !(ebus.noIni) && columnCount2 > 1)
			if ( ebus.eb_save_select != 0 )
				kText = EbusFile.getProfileString(null,ebus.ini_dateiname,"Select",buildKeyString(),0);

		} else {		// nur neu besetzen, Spaltenueberschriften bleiben
			// Row vectors are refilled from rowTexts; models whose getValueAt reads rowTexts
			// directly see changes without this.
			rows.removeAllElements();		// Werte der Zeilen (ohne checkboxen)
			fixRows.removeAllElements();		// Linke Werte der Zeilen (fixe spalten)
			checkRows.removeAllElements();		// Werte der Zeilen (mit checkboxen)
			extraValues.removeAllElements();	// Checkwerte links
		}

		// Erste Spalte formatieren
		// Entnehme Tabellenzeile
    defaultPrefix=currentLine;
    // currentLine before the first tab is the row to start on, and the rest lists rows to
    // preselect; without a format the whole line is the start row.
    remainder="";
    // Only with a format can currentLine hold a tab-separated list.
    if ( format.length() > 0 )
    {
      // For "Row B\tRow C" the start row is "Row B" and the remainder "Row C".
      int tab = currentLine.indexOf('\t');
      if ( tab >= 0 )
      {
        defaultPrefix = currentLine.substring(0,tab);// wegen Format rausziehen
        remainder = currentLine.substring(tab+1); // the rest of the string
      }
    }

		// Zeilen durchlaufen
		for (int j = 1; j <= rowCount; j++) {

			// spalten fuer die Zeile holen
			Vector colwerte = new Vector(columnCount2,1);
			// checkflags holds what the models store: a Boolean for checkbox columns, the field
			// text otherwise.
			Vector checkflags = new Vector(columnCount2,1);
      Vector extracolwerte = null;	// linke spalten !
      Vector extracheckflags = null;	// linke spalten !
			// Erweiterung spalten *************
      if ( fixedColumnCount > 0)
			{ extracolwerte = new Vector(fixedColumnCount,1);	// array with fixed-columns
			  extracheckflags = new Vector(fixedColumnCount,1); // array with fixed-columns
			}

			// Einzelne Spalten durchlaufen
			for (int k = 1; k <= columnCount2; k++) {
				// With one column the whole row text is the single value.
				if ( columnCount2 == 1)			// wenn keine Spalte, Zeile = einziger String

				{
					colwerte.add(new EbusSelectaElement (rowTexts[j],1,alignments[k]));
					checkflags.add(rowTexts[j]);
				}
				else	// Spalten bearbeiten
				{
					// Extraspalten oder rechte, normale Spalten ??? ******
					if ( k <= fixedColumnCount)
					{
						// Fixed columns go into extracolwerte and extracheckflags, indexed from 0
						// by k-1.
						extracolwerte.add(new EbusSelectaElement(EbusStatic.substr(rowTexts[j],separator,k),k,alignments[k]));

						// A checkbox field is checked when its first character is ebus.eb_check_y.
						if (fixspalten_checkbox[k-1] == 1)
						{ // ist Checkbox-Spalte, aber kein Text-Wert
							String v = EbusStatic.substr(rowTexts[j],separator,k);
							if (v.length() > 0 && v.charAt(0) == ebus.eb_check_y)
								extracheckflags.add(new Boolean(true));
							else
								extracheckflags.add(new Boolean(false));
						}
						else
							extracheckflags.add(EbusStatic.substr(rowTexts[j],separator,k));
					}
					else	// normale Spalten
					{
						colwerte.add(new EbusSelectaElement(EbusStatic.substr(rowTexts[j],separator,k),k,alignments[k]));
						// Scrollable columns are indexed by k minus fixedColumnCount minus 1 in
						// the checkbox array.
						if (spalten_checkbox[k-1-fixedColumnCount] == 1)
						{ // Feld ist Checkbox
							String v = EbusStatic.substr(rowTexts[j],separator,k);
							if (v.length() > 0 && v.charAt(0) == ebus.eb_check_y)
								checkflags.add(new Boolean(true));
							else
								checkflags.add(new Boolean(false));
						}
						else
							checkflags.add(EbusStatic.substr(rowTexts[j],separator,k));
					}
				}
			}

			// Werte der Zeile dem Array hinzufuegen
			rows.add(colwerte);
			// Checkmarks der Zeile dem Array hinzufuegen
			checkRows.add(checkflags);
			// Extrawerte der Zeile dem Array hinzufuegen
      if ( fixedColumnCount > 0)
      {	extraValues.add(extracheckflags);
			 	fixRows.add(extracolwerte);
			}
			// The first row equal to the start text becomes the current row, 0-based; it is only
			// searched while activeRow is still 0.
			if (activeRow == 0)										// ist noch nicht gesetzt
			{
				if (defaultPrefix.equals("") == false)
				{
					if (rowTexts[j].equals(defaultPrefix))	// ist aktuelle Zeile
					{activeRow = j-1;}
				}
			}
		}

		// ************************** nur bei mode = 1,2
		if ( mode > 0) {

			// Spaltenueberschriften bilden
			for (int j = 1; j <= columnCount2; j++) {

				// Header fields are read by 1-based column from headerLine with the same separator
				// as the rows.
				String hvalue = EbusStatic.substr(headerLine, separator,j);

				// linke Spalten bis fixedColumnCount sind fix
				if ( j <= fixedColumnCount )
				{
					// Flags and checkbox marks are reset here and set again from the header below.
					fixedColumnNames.add(hvalue);
					fixedColumnFlags[j-1] = 0;		// Initialisieren
					fixspalten_checkbox[j-1] = 0;
				} else {
					columnNames2.add(hvalue);
					columnFlags[j-1-fixedColumnCount] = 0;	// Initialisieren
					spalten_checkbox[j-1-fixedColumnCount] = 0;
				}

				// Checkbox auswerten fuer Spaltenueberschrift

				String strtmp = stripPrefix(hvalue);
				// A header starting with the checkbox mark, after markers are removed, makes the
				// column a checkbox column.
				if (strtmp.length() > 0 && strtmp.charAt(0) == checkMark) {
					if (j <=fixedColumnCount)
						fixspalten_checkbox[j-1] = 1;
					else
					spalten_checkbox[j-1-fixedColumnCount] = 1;
				}

				// Anzeigetext der Ueberschrift
				strtmp = stripTypeMarker(strtmp);

				// Spaltenbreite bestimmen, falls in Parameterliste bereits stehend
				int breite = (int)(ebus.__atod(EbusStatic.substr(columnWidthSpec,";",j))*(charWidth));

				// keine Spaltenbreite, dann optimieren
				if (breite == 0 || mode ==2) {

					// Spaltenbreite von Ueberschrift
					Graphics g=ebus.mainframe_Panel.getGraphics();
					// Example: a width entry of 12.5 with charWidth 8 gives 100 pixels; a missing
					// entry or mode 2 measures instead.
					FontMetrics fm=g.getFontMetrics(font);
					breite=fm.stringWidth(strtmp)+8;

					// Measured width is the widest of header and all values plus 8 pixels, each
					// measured without type marker.
					for (int zz = 1; zz <= rowCount; zz++) {

						String strtmp2 = stripTypeMarker(EbusStatic.substr(rowTexts[zz], separator,j));

						Graphics g2=ebus.mainframe_Panel.getGraphics();
						FontMetrics fm2=g2.getFontMetrics(font);
						int breite2=fm2.stringWidth(strtmp2)+8;

						if (breite2 > breite) {breite = breite2;}
					}

				}

				// Widths are stored per table, indexed as above.
				if (j <= fixedColumnCount)
        {
					fixedColumnWidths[j-1] = breite;	// feste Breite der Spalte
        }
				else
        {
          columnWidths[j-1-fixedColumnCount] = breite; // feste Breite der Spalte
        }
				// After the loop this holds the width of the last column.
				defaultColumnWidth = breite;

			}

			// Definiere Datenmodelle
			mainTableModel = new DefaultTableModel(checkRows, columnNames2) {
				@Override
				public Object getValueAt(int row, int column) {

					// Daten untersuchen und Checkbox wenn Y anzeigen
					String value =
							EbusStatic.substr(rowTexts[row + 1], separator,
											   column + fixedColumnCount + 1);
					value = stripTypeMarker(value);

      			// getValueAt reads the field straight from rowTexts instead of from the stored
      			// vectors, so sorted or edited text shows without a model change; the column
      			// offset adds the fixed columns.
      			if (spalten_checkbox[column] == 1) {
						if (value.length() > 0 && value.charAt(0) == ebus.eb_check_y) {
							return new Boolean(true);
						} else {
							return new Boolean(false);
						}
      			} else {
					return value;
				}

			}
			@Override
 		 	public Class getColumnClass(int column) {
		  	// Boolean columns make JTable use a checkbox editor class; the renderer is set
		  	// explicitly below.
		  	if (spalten_checkbox[column] == 1) {
        	return Boolean.class;
      	} else {
        	return String.class;
      	}
    	}
   	};

   		// Setting a new model makes JTable create columns in model order, which the saved layout
   		// below then rearranges.
   		jtable.setModel(mainTableModel);

		// Fuer fixe Spalten ein weiteres TableModel definieren
   		if ( fixedColumnCount > 0)
   		{ auxModel = new DefaultTableModel(extraValues, fixedColumnNames) {
				@Override
				public Object getValueAt(int row, int column) {

					// Daten untersuchen und Checkbox wenn Y anzeigen
					String value0 =EbusStatic.substr(rowTexts[row+1], separator,column+1);
					value0 = stripTypeMarker(value0);

    			if (fixspalten_checkbox[column] == 1) {
						if (value0.length() > 0 && value0.charAt(0) == ebus.eb_check_y) {
							return new Boolean(true);
						} else {
							return new Boolean(false);
						}
      			} else {
					return value0;
				}

			}
			@Override
 		 	public Class getColumnClass(int column) {
		  	if (fixspalten_checkbox[column] == 1) {
        	return Boolean.class;
      	} else {
        	return String.class;
      	}
    	}
   		};

   			// The fixed model reads fields 1 to fixedColumnCount.
   			fixedTable.setModel(auxModel);
   		}
			// totalWidth is summed from the widths applied below.
			totalWidth = 0;
			// gesicherten Text eines Bildschirmes zerlegen => SPALTE,BREITE;SPALTE,BREITE usw.
			if (kText.equals("") == false && ebus.eb_save_select != 0) {
				// Saved layout entries are "model index,width" with the index over all columns; an
				// index below fixedColumnCount goes to the fixed table, anything else to the main
				// table after subtracting the fixed count.
				for (int k = 1; k <= columnCount2; k++) {
					String rw = EbusStatic.substr(kText, ";",k);
					int w = ebus.__atoi(EbusStatic.substr(rw, ",",1));
					int w2 = ebus.__atoi(EbusStatic.substr(rw, ",",2));
					int i1;
					TableColumnModel columnModel;
					int flag;
          			// Example: with 2 fixed columns, "0,80;3,150" gives fixed column 0 width 80
          			// and main column 1 width 150.
          			if (w<fixedColumnCount) {
						i1 = w;
						columnModel = fixedTable.getColumnModel();
						fixedColumnWidths[i1] = w2;
						totalWidth += fixedColumnWidths[i1];
						flag = fixspalten_checkbox[i1];

					} else {
						i1 = w-fixedColumnCount;
						columnModel = jtable.getColumnModel();
						columnWidths[i1] = w2;
						totalWidth += columnWidths[i1];
						flag = spalten_checkbox[i1];
					}
					// Header and cell renderers are set for each restored column, a
					// CheckBoxRenderer for checkbox columns and labelRenderer otherwise.
					TableColumn tcc = columnModel.getColumn(i1);
					tcc.setPreferredWidth(w2);
					tcc.setHeaderRenderer(buttonRenderer);

					if (flag == 1)
					{
						// Zellenrenderer fuer Zellen Spalten mit Checkbox
						tcc.setCellRenderer(new CheckBoxRenderer());
					} else{
						// Zellenrenderer fuer Zellen Spalten ohne Checkbox
						tcc.setCellRenderer(labelRenderer);
					}
					defaultColumnWidth = w2;
				}

				// Spalten umsortieren, da sie bei der Initialisierung
				// automatisch in aufsteigender Reihenfolge sortiert werden!
				for (int k = 1; k <= columnCount2; k++) {
					// Second pass moves each saved column to its saved position; the entry order
					// in kText is the visual order.
					String rw = EbusStatic.substr(kText, ";", k);
					int w = ebus.__atoi(EbusStatic.substr(rw, ",", 1));
					int i;
					TableColumnModel columnModel;
					int k1;
					if (w < fixedColumnCount) {
						i = w;
						columnModel = fixedTable.getColumnModel();
						k1 = k - 1;
					} else {
						i = w - fixedColumnCount;
						columnModel = jtable.getColumnModel();
						k1 = k - 1 - fixedColumnCount;
					}
					// Only moves toward the front and within range; later entries then land behind
					// earlier ones.
					if ((k1 >= 0) && (i > k1) && (k1 < columnModel.getColumnCount()))
						columnModel.moveColumn(i, k1);
				}

 			} else     // Der gesicherte Plazierungen Puffer ist leer!

 			{
        		// No saved layout: columns keep model order and the widths computed above.
        		for (int k = 1; k <= columnCount2; k++)
				{
          		TableColumn tcc;
          		TableColumnModel columnModel;
          		int k1;
          		if (k<=fixedColumnCount)
				{
            		k1=k;
            		totalWidth += fixedColumnWidths[k1-1];
					columnModel = fixedTable.getColumnModel();
          		}
				else
				{
            		columnModel = jtable.getColumnModel();
            		k1 = k-fixedColumnCount;
            		totalWidth += columnWidths[k1-1];
          		}
          		tcc = columnModel.getColumn(k1-1);
          		tcc.setHeaderRenderer(buttonRenderer);
          		int w; int flag;
          		if (k<=fixedColumnCount)
          		{
            		w=fixedColumnWidths[k-1];
            		flag=fixspalten_checkbox[k-1];
          		}
          		else
          		{
            		w=columnWidths[k1-1];
            		flag=spalten_checkbox[k1-1];
          		}
          		tcc.setPreferredWidth(w);
          		// setWidth is set too so the first layout uses the width before any resize event.
          		tcc.setWidth(w);

          		if (flag == 1)
				{
            		// Zellenrenderer fuer Zellen Spalten mit Checkbox
            		tcc.setCellRenderer(new CheckBoxRenderer());
          		} else{
            		// Zellenrenderer fuer Zellen Spalten ohne Checkbox
            		tcc.setCellRenderer(labelRenderer);
          		}
       		}
     	}
  }
  }

	/**
	 * Selects aktZeile in both tables, scrolls so it is visible, and publishes selectedRow,
	 * eb_sela and eb_sel_pos; callers set aktZeile first.
	 */
	private void scrollToSelectedRow()
	{
		// Aktuelle Zeile in beiden Tabellen selektieren
		if ( fixedTable!=null ) fixedTable.getSelectionModel().setSelectionInterval(aktZeile,aktZeile);
     	// Selection is set before the scroll, so both tables show the same row.
     	jtable.getSelectionModel().setSelectionInterval(aktZeile,aktZeile);

// *** Zwischen active und non active unterscheiden

     	Rectangle cellRect = jtable.getCellRect(aktZeile,0,true);
     		// aktuelle Seitenposition beruecksichtigen

    if (active)
    {
     	cellRect.y -= ((ebus.eb_sel_pos-1)*(rowHeight + rowGap));
      	if ( cellRect.y < 0 ) cellRect.y = 0;
    }

     	Rectangle vr =	scrollPane.getViewport().getViewRect();
     	// Scroll up when the row is above the view, or when a macro asked for another page line.
     	if ( cellRect.y < vr.y ||	pageIndex > 0 && pageIndex !=ebus.eb_sel_pos && active )
     	{
     		vr.y =	cellRect.y;
     	}
     	// Scroll down just enough when the row's bottom is below the view.
     	if ( cellRect.y + cellRect.height > vr.y + vr.height )
     	{
     		vr.y =	cellRect.y + cellRect.height-vr.height;
     	}

     	scrollPane.getViewport().setViewPosition(new Point(vr.x,vr.y));
    // Page line after the scroll: row index 20 with the view at 324 and a pitch of 18 gives 21
    // minus 18, which is 3.
    pageIndex = aktZeile + 1 -
				scrollPane.getViewport().getViewPosition().y/(rowHeight+rowGap);
    selectedRow=aktZeile + 1;
    ebus.eb_sela=aktZeile + 1;
		ebus.eb_sel_pos =pageIndex;
		// The macro placement applies only once.
		active=false;

	}
	/**
	 * Queues scrollToSelectedRow behind pending events, so it runs after model changes from a
	 * macro.
	 */
	private void scheduleScrollToRow() {

		// zeige immer aktuelle Zelle in Table Ansicht  gehe zum Ende
		// der Event-Queue und zeige die Zelle an
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				scrollToSelectedRow();
			}
		});
	}

	/**
	 * Horizontal scroll to the left edge of a column, capped by the scrollbar maximum.
	 */
	private void scrollToColumn(int column) {

		Rectangle cellRect = jtable.getCellRect(0,column,true);

		// The cap keeps setValue inside the scrollbar range.
		int xx = scrollPane.getHorizontalScrollBar().getMaximum();
		if (cellRect.x > xx) {
			cellRect.x = xx;
    	}
    	scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
	}

	/** Spalte der aktiven Tabelle spaeter sichtbar machen **/
	private void scheduleScrollToAuxColumn(int column) {

		// zeige immer aktuelle Zelle in Table Ansicht  gehe zum Ende
		// der Event-Queue und zeige die Zelle an
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Scrolls the edited table to a column later, only when the column is not fully
				// visible.
				if (activeTable == null)
				{
						return;
				}
				Rectangle vr = scrollPane.getViewport().getViewRect();
				Rectangle cellRect = null;
				cellRect = activeTable.getCellRect(
						0, column, true);
				int xx = scrollPane.getHorizontalScrollBar().getMaximum();
				if (cellRect.x > xx) {
					cellRect.x = xx;
				}
				// Only scrolls when the column is outside the view.
				if (cellRect.x < vr.x ||
						cellRect.x + cellRect.width > vr.x + vr.width) {
						scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
				}
			}
		});
	}

	/**
	 * Scrolls to the first column whose left edge is right of the current view start.
	 */
	private void scrollToNextColumn() {

		Point p = scrollPane.getViewport().getViewPosition();
		int column = columnCount;
		// Example: columns at 0, 100 and 250 and the view at 100 move to 250.
		for (int x = 0; x < columnCount; x++) {
			Rectangle cellRect = jtable.getCellRect(0, x, true);
			if (cellRect.x > p.x) {
				column = x;
				break;
			}
		}

		// When no column starts further right, column index columnCount is used and the x value is
		// capped by the scrollbar maximum.
		Rectangle cellRect = jtable.getCellRect(0,column,true);
		int xx = scrollPane.getHorizontalScrollBar().getMaximum();
		if (cellRect.x > xx) {
			cellRect.x = xx;
		}
		scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
	}

	/**
	 * Scrolls to the last column whose left edge is left of the current view start, or to column
	 * 0.
	 */
	private void scrollToPreviousColumn() {
		Point p = scrollPane.getViewport().getViewPosition();
		int column = 0;
		// Example: columns at 0, 100 and 250 and the view at 250 move to 100.
		for (int x = columnCount - 1; x >= 0; x--) {
			Rectangle cellRect = jtable.getCellRect(0, x, true);
			if (cellRect.x < p.x) {
				column = x;
				break;
			}
		}

		Rectangle cellRect = jtable.getCellRect(0,column,true);
		if (cellRect.x < 0) {cellRect.x = 0;}
		scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
	}

	/** methods to have focus on textfield **/
	public void focusTextfield_later() {

		// Returns focus to the open editor on the event thread: the editor is started if needed,
		// focused, and the key buffer is replayed into it.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				int ty;
				// The checkbox flag of the edited field picks the checkbox or the text editor.
				if (textField_feldnr <= fixedColumnCount)
					ty = fixspalten_checkbox[textField_feldnr-1];
				else
					ty = spalten_checkbox[textField_feldnr-fixedColumnCount-1];

				if (activeTable == null)
					return;

				// If the editor has been removed, it is set on the column again and editing
				// restarts at the current row.
				if (ty == 1) {
					if (activeTable.getCellEditor()==null) {
						column.setCellEditor(cellEditor);
						activeTable.editCellAt(aktZeile, textField_col);
					}

					if ( checkbox != null)
						checkbox.requestFocus();
					synchronized( selectaLock )
					{ selaedit_tastaturpuffer_verarbeiten(checkbox); }
				}
				else
				{
					// Text editor: same restart, then focus and a repaint of the field.
					if (activeTable.getCellEditor() == null) {

						column.setCellEditor(textEditor);
						activeTable.editCellAt(aktZeile, textField_col);
					}

					if ( textField!= null)
						textField.requestFocus();
					if ( textField!= null)
					textField.repaint();
					synchronized( selectaLock )
					{ selaedit_tastaturpuffer_verarbeiten(textField); }
				}
			}
		});
	}

	/** Fokuswechsel der Tabelle mit Strg+Tab und Strg+Shift+Tab **/
	private void configureFocusKeys()
	{
		// The table becomes a focus cycle root so these keys only move focus from the table.
		jtable.setFocusCycleRoot(true);

		Set newKeys = new HashSet();
		newKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,InputEvent.CTRL_DOWN_MASK));
		// Plain Tab is no longer a focus key and reaches the key handler, which uses it for column
		// movement and mask fields.
		jtable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);

		Set newKeys2 = new HashSet();
		newKeys2.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,InputEvent.CTRL_DOWN_MASK+
				InputEvent.SHIFT_DOWN_MASK));
		jtable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,newKeys2);

	}

	/** Fuehrt startSelectMacro direkt (keyCode < 0) oder in eigenem Thread aus */
	private void dispatchElementUpdate(int funcType, int keyCode, EbusSelectaElement element) {
		// The program's split handle is set before the macro so it knows which pane raised it.
		if ( splitPaneNr > 0 )
			ebus.e_splithandle=splitPaneNr;
		else
			ebus.e_splithandle =0;
		// Event dispatches count as pending macros until runSelectMacro or startSelectMacro
		// decrements the count.
		if (funcType == 1) {
			synchronized ( macroDepthLock )
			{ macroDepth++; }
		}

		// Creating and starting the runnable under one lock keeps dispatches from overlapping.
		synchronized( selectLock ) {

		Runnable r= new Runnable() {
			public void run() {
				startSelectMacro(funcType, keyCode, element);
				ebus.okMap_remove();
			}
		};
						// A negative key code runs in the calling thread, so selaedit can read
						// macroRetcode right after the call; others get a new EbusThread.
						if( keyCode < 0 ) {
							r.run();
						} else {
							new EbusThread(r) .start();
						}
					}
	}

  /**
   * Maps the key code to a macro and subprogram and starts runSelectMacro after the previous macro
   * is done. A negative code is a macro number run in the edit subprogram; a positive code with
   * funcType 1 is an event number looked up in the event table; funcType 0 means the code is
   * already a macro number.
   */
  private void startSelectMacro(int funcType, int keyCode, EbusSelectaElement p)
  {
    // Key code 0 runs nothing.
    if(keyCode == 0) {
      return;
    }
    // The list view stores its selection in variable 5 before any macro.
    if(seltyp == 4)
    {
      listview_variable_setzen();
    }

    final int keyCode0 = keyCode;
    final int funcType0 = funcType;
    int macroNr;
    int ebusSubProgNr=-99;
    int selectaUnterprogNr;
    // Event dispatch: the number comes either directly from selaedit or from the event
    // registration, which may name an ebus subprogram.
    if(funcType == 1)
    {
      // -12 runs macro 12 in the edit subprogram.
      if(keyCode < 0)
      {
        macroNr = - keyCode;
        selectaUnterprogNr = selaedit_uprogNr;
      }
      else
      {
        // Wir sind in einer Select-Zeile und es ist eine onevent-Taste gedrueckt worden
        EbusOnEventData onEvent = ebus.getOnEvent(keyCode);
        macroNr = onEvent.macroNummer;
        selectaUnterprogNr = onEvent.unterprogNr;
        ebusSubProgNr = onEvent.ebusSubProgNr;
      }
    }
    else
    {
      // On-key macros from the editor run in the edit subprogram.
      macroNr = keyCode;
      selectaUnterprogNr = selaedit_uprogNr;
    }

    final int macroNr0 = macroNr;
    final int selectaUnterprogNr0 = selectaUnterprogNr;
    final EbusSelectaElement p0 = p;
    final int ebusSubProgNr0=ebusSubProgNr;

    // No macro is registered for the event, so the pending count is taken back here.
    if(macroNr == 0)
    {
      if(funcType == 1)
      {
        synchronized(macroDepthLock)
        {
          macroDepth--;
        }
      }
      return;
    }
    else
    {
      // The notifier makes the starting thread wait until the runnable holds its lock, so macros
      // start in the order they were dispatched.
      final Object notifier = new Object();
      final Runnable r = new Runnable()
      {
        public void run()
        {
          // The edit state is read once, so the wait branch and the later unlock use the same
          // lock.
          boolean selaedit_laeuft = EbusSelecta.this.selaedit_laeuft;
          // Negative codes run alongside the edit loop that started them and do not wait.
          if(keyCode0 < 0)
          {
            synchronized(notifier)
            {
              notifier.notifyAll();
            }
            // keine Synchronisation, starte parallel
          }
          else if(selaedit_laeuft)
          {
            try
            {
              // During editing, event macros wait on dataLock until the previous one clears
              // eventMacroRunning.
              synchronized(dataLock)
              {
                synchronized(notifier)
                {
                  notifier.notifyAll();
                }
                // The starting thread is released before waiting, so it does not hold up the UI.
                if(eventMacroRunning)
                {
                  ebus.waitMapPut("EbusSelecta-1 "+keyCode0);
                  dataLock.wait();
                  ebus.waitMapPut("");
                }
                // The macro is marked running while still holding the lock.
                lastEventValue = keyCode0;
                eventMacroRunning = true;
              }
            }
            catch (Exception ex)
            {
              ebus.exception(ex);
              return;
            }
          }
          else
          {
            try
            {
              // Outside editing, macros wait on macro_sync until macro_laeuft is cleared, then set
              // it.
              synchronized(macro_sync)
              {
                synchronized(notifier)
                {
                  notifier.notifyAll();
                }
                // A sort or an earlier macro in progress makes this one wait.
                if(macro_laeuft)
                {
                  ebus.waitMapPut("EbusSelecta-2 "+keyCode0+" "+lastMacroValue);
                  macro_sync.wait();
                  ebus.waitMapPut("");
                }
                lastMacroValue = keyCode0;
                macro_laeuft = true;
              }
            }
            catch (Exception ex)
            {
              ebus.exception(ex);
              ebus.okMap_remove();
              return;
            }
          }
          
          // Event 481 passes the cell's column and row to the program, and for seltyp 2 rereads
          // the select first.
          if(keyCode0 == 481 && funcType0 == 1)
          {
            ebus.on_selectline_window = ebusWindow;
            on_selectline_element = p0;
            ebus.e_sel_field = on_selectline_element.spalte;
            ebus.e_sel_column = 1;
            ebus.e_sel_row = 1;

            // The page line uses the cell's row with the same formula as elsewhere.
            selectedRow = on_selectline_element.row+1;
            ebus.eb_sela = selectedRow;
            ebus.eb_sel_pos=selectedRow-scrollPane.getViewport().getViewPosition().y/((rowHeight)+rowGap);
            pageIndex=ebus.eb_sel_pos;

            // Bild freigeben
            on_selectline_element.bi = null;
            // Frees the image of this cell so the macro draws into a fresh one.
            if(seltyp==2)
            {
              rereadSelect();
            }
          }
          else
          {
            ebus.eb_sel_pos=pageIndex;
            ebus.eb_sela=selectedRow;
          }
          // Runs the macro and applies its results on this thread.
          runSelectMacro(funcType0, keyCode0, macroNr0, selaedit_laeuft, selectaUnterprogNr0,ebusSubProgNr0);

          ebus.okMap_remove();
        }
      };

      // All non-negative codes except the 481 event get their own thread; 481 already runs on a
      // dispatch thread, and negative codes stay on selaedit's thread.
      if(keyCode>=0 && (keyCode!=481 || funcType!=1))
      {
        // eigener Thread
        Thread t = new EbusThread(r);
        try
        {
          // The thread is started while holding the notifier lock, and wait releases it, so the
          // notify from the runnable cannot be missed.
          synchronized(notifier)
          {
            t.start();
            ebus.waitMapPut("EbusSelecta-3");
            notifier.wait();
            ebus.waitMapPut("");
          }
        }
        catch (Exception ex)
        {
          ebus.exception(ex);
        }
      }
      else
      {
        // Direct run for 481 events and negative codes.
        r.run();
      }
    }
	}
	/**
	 * Runs one macro locally or on the server and applies its results: new selected row and page
	 * line, end flags, field transfer for editing, release of the macro lock and return of focus.
	 */
	private void runSelectMacro(int funcType, int keyCode, int macroNr, boolean selaedit_laeuft, int selectaUnterprogNr,int ebusSubProgNr)
	{
        EbusMacroRetcode retcode;
        // The default return code is used when no matching subprogram exists or the call fails.
        retcode = EbusStatic.standardEbusMacroRetcode();
			
    // The pending count drops as soon as the macro really starts.
    if(funcType == 1) synchronized(macroDepthLock)
		{
			macroDepth--;
		}
      ebus.endselect = 0;
			// Event 481 runs without the busy cursor and links the window to this select.
			if(keyCode != 481)
      {
        ebus.sanduhrEinschalten();
      }
      else
      {
        ebusWindow.ebusSelecta = parentSelecta;
      }
      
      // Select flags: bit 0 marks a 481 call; for seltyp 2 the select number plus one, shifted
      // left by one, is added, so selectNr 3 gives 8, or 9 with bit 0.
      int select_flags=0;
      if(keyCode==481 && funcType==1)
      { 
               
        select_flags|=1;
      }
    			
			if(seltyp == 2)
			{
        select_flags+=(selectNr+1)<<1;
			}
                
			// Macro data carries the select state; 481 calls do not redraw the display.
			EbusMacroData data = new EbusMacroData(ebus, select_flags, ebus.e_fenr, true);
			
			if(keyCode==481 && funcType==1)
			{
				data.do_display=0;
			}
			
			data.akt_selecta_data = selectaData;
			// For the after-macro of an edit the data gets the before and after macro numbers, the
			// field count and the direction; the after flag is only set when Tab or Enter ended
			// the edit.
			if(keyCode < 0)
			{
				if(macroNr == macroAfter)
				{
					if((editColumn == -1) && ((last_key_pressed == KeyEvent.VK_TAB) || (last_key_pressed == KeyEvent.VK_ENTER)))
					{
						data.selaedit_ist_macro_nachher = true;
					}
					data.selaedit_macro_vorher = macroBefore;
					data.selaedit_macro_nachher = macroAfter;
					data.feld_anzahl = fieldCount;
					// Shift+Tab runs the field sequence backward.
					if((last_key_pressed == KeyEvent.VK_TAB) && (lastKeyEvent2.isShiftDown()))
					{
						data.feld_richtung = -1;
					}
				}
			}

			// active is cleared before the call and set again below when the page line changed.
			active = false;
			try
			{
				// Server mode: pending variables written during editing go with this call and the
				// queue is cleared under the lock.
				if(ebus.ist_client)
				{
					EbusIServer server = (EbusIServer) ebus.programmobject;
                    Vector pendingVariables0 = null;
                    synchronized(variablesLock)
                    {
                      if(pendingVariables !=null)
                      {
                        pendingVariables0 = pendingVariables;
                        pendingVariables = null;
                      }
                    }  
                    // A registered ebus subprogram runs through starte_macroSub, anything else
                    // through starte_macro with the select's subprogram.
                    if( ebusSubProgNr>=0 )
                    {
                      retcode = EbusStatic.unzipRetcode(ebus, server.starte_macroSub(ebus.user_nr, ebusSubProgNr, macroNr, data.toString(), -1, -1, pendingVariables0));
                    }
                    else
                    {
                      retcode = EbusStatic.unzipRetcode(ebus, server.starte_macro(ebus.user_nr, selectaUnterprogNr, macroNr, data.toString(), -1, -1, pendingVariables0));
                    }
					// After an event macro the selected row follows the macro's eb_sela, clamped
					// to 1 to rowCount and, for seltyp 2, to maxNewRow.
					if((keyCode != 481) && (keyCode > 0) && (funcType == 1))
					{
						selectedRow = retcode.eb_sela;
						if(selectedRow < 1) selectedRow = 1;
						if(selectedRow > rowCount) selectedRow = rowCount;
						if(seltyp == 2)
						{
							if(selectedRow > maxNewRow) selectedRow = maxNewRow;
						}

						ebus.eb_sela = selectedRow;
            ebus.eb_sel_pos = retcode.eb_sel_pos;
					}
					// The server's return code is applied to ebus before the toolbar is refreshed.
					ebus.verarbeite_macroretcode(retcode);
					// On-key macros refresh the key icons; event macros refresh the event icons
					// only when events changed.
					if(funcType == 0 && keyCode > 0) showOnKeyIcons();
					else
          {
            if(retcode.onEvent!=null) showOnEventIcons();
          }
				}
				else
				{
					// Local mode calls the program object, an ebus subprogram, or an entry of
					// unterprogramme; a subprogram number out of range runs nothing.
					EbusMain em = (EbusMain) ebus.programmobject;
                    if( ebusSubProgNr>=0 )
                    {
                      EbusSubProg ebusSubProg = (EbusSubProg)em.subProgList.elementAt(ebusSubProgNr);
                      retcode = ebusSubProg.prog.starteMacro(macroNr, data);
                    }
                    else
					if(selectaUnterprogNr == 0)
                    {
						retcode = em.starteMacro(macroNr, data);
                    }
					else
					{
						Vector unterprogramme = em.unterprogramme;
						if(selectaUnterprogNr < unterprogramme.size())
						{
							EbusSubProg ebusSubProg = (EbusSubProg)unterprogramme.elementAt(selectaUnterprogNr);
							retcode = ebusSubProg.prog.starteMacro(macroNr, data);
						}
					}
					if(funcType == 0 && keyCode > 0) showOnKeyIcons();
				}
				// The same row adoption in both modes; in server mode it runs a second time here.
				if((keyCode != 481) && (keyCode > 0) && (funcType == 1))
				{
					selectedRow = retcode.eb_sela;
					if(selectedRow < 1) selectedRow = 1;
					if(selectedRow > rowCount) selectedRow = rowCount;
					if(seltyp == 2)
					{
						if(selectedRow > maxNewRow) selectedRow = maxNewRow;
					}
					ebus.eb_sela = selectedRow;

					// A changed page line sets active, so scrollToSelectedRow places the row on
					// that line.
					if(ebus.eb_sel_pos != retcode.eb_sel_pos)
					{
						active = true;
					}
					ebus.eb_sel_pos = retcode.eb_sel_pos;
					// The scroll is queued when the row or page line changed; pageIndex is set
					// from the returned line when the row changed.
					if((selectedRow != aktZeile + 1) || (active))
					{
						if(selectedRow != aktZeile + 1) pageIndex = ebus.eb_sel_pos + 1;
						aktZeile = selectedRow - 1;
						if(aktZeile >= rowCount) aktZeile = rowCount - 1;
						if(aktZeile < 0) aktZeile = 0;
                        scheduleScrollToRow();
                        
					}
				}

			}
            catch (Exception ex)
            {
				ebus.exception(ex);
				retcode = EbusStatic.standardEbusMacroRetcode();
			}
        
        // After a 481 macro the cell repaints later through both models, so the renderer picks up
        // the new image.
        if(keyCode==481 && funcType==1)
        {
          if(on_selectline_element.bi!=null)
          {
            int row0 = on_selectline_element.row;
            int column0 = on_selectline_element.spalte-1;
            SwingUtilities.invokeLater(new Runnable()
            {
              public void run()
              {
                mainTableModel.fireTableCellUpdated(row0, column0);
                if(activeTableModel!=null)
                {
                  activeTableModel.fireTableCellUpdated(row0, column0);
                }
              }
            });
          }
        }

        // Negative codes store the result for selaedit; a different page line also sets active.
        if(keyCode < 0)
        {
          macroRetcode = retcode;
          if(ebus.eb_sel_pos != macroRetcode.eb_sel_pos)
          {
            active = true;
          }
        }
        // endselect 1 ends the select without changing retcode, 2 ends it with the current 1-based
        // row; both are reset to 0 first.
        ebus.endselect = retcode.endselect;
        if(ebus.endselect == 1) // Ende selectdialog
        {
          ebus.endselect = 0;
          dialogBeenden(true);
          return;
        }
        else if(ebus.endselect == 2)
        {
          ebus.endselect = 0;          
          this.retcode=aktZeile+1;
          dialogBeenden(true);
          return;
        } 
        
				// endprog ends the select as well.
				if(retcode.endprog)
				{
					dialogBeenden(true);
					return;
				}
				// On-key macros may transfer a value into the edited field.
				if(funcType == 0)
				{
					applyRetcode(retcode, textField_feldnr);
				}
				// Only non-negative codes took the macro lock, so only they release it here.
				if(keyCode > 0)
				{
					// During editing the data lock is released, and without a mask focus returns
					// to the edit field.
					if(selaedit_laeuft)
					{
						synchronized(dataLock)
						{
							eventMacroRunning = false;
							dataLock.notifyAll();
							if(mask == null)
							{
								focusTextfield_later();
							}
						}
					}
					else
					{
						// Outside editing macro_laeuft is cleared and buffered keys are replayed
						// before waiting macros wake.
						synchronized(macro_sync)
						{
							macro_laeuft = false;
							ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
							macro_sync.notifyAll();
						}
					}
					// A field jump within the select from an on-key macro ends the open edit and
					// tells selaedit which field to continue with.
					if(funcType == 0 && selaedit_laeuft && retcode.gotoMaske != 0 && retcode.masknr == 0)
					{
						editColumn = -1;
						dirty = true;
						editFieldPos = retcode.fieldnr - 1;
						synchronized(selectaLock)
						{
							cellEditDone = false;
							selectaLock.notifyAll();
						}
						return;
					}
					if(funcType == 0 && selaedit_laeuft)
					{
						focusTextfield_later();
					}
				}
				// 481 calls leave the cursor and icons unchanged.
				if(keyCode != 481)
				{
          ebus.sanduhrAusschalten();
					if(keyCode > 0 && selaedit_laeuft == false) showOnEventIcons();
				}
			// The macro may have changed the 481 registration.
			on_selectline_macro = ebus.getOnEvent(481).macroNummer;
				// Direkten Feldsprung in einem Item ausfuehren
				if(mask != null && !selaedit_laeuft && retcode.gotoMaske != 0)
				{
					EbusMask.EbusField feld = (EbusMask.EbusField) mask.felder.elementAt(get_ebusmask_feldnr());
					// A jump to another field of this mask, or of mask 0, moves the mask there
					// when the field number exists.
					if(((retcode.masknr == mask.masknr1) || (retcode.masknr == 0)) && (retcode.fieldnr > 0) && (retcode.fieldnr <= mask.anzahl_felder))
					{
						mask.feld_ansprung(retcode.fieldnr, true, false, retcode.fieldnr, 1, 1, null, null, -1, -1, 0);
						return;
					}
				}
			
			// Finally buffered keys are replayed into the open edit field, or into the table.
			if(selaedit_laeuft && textField_feldnr>0)
			{
				if((textField_feldnr <= fixedColumnCount ? fixspalten_checkbox[textField_feldnr - 1] : spalten_checkbox[textField_feldnr - fixedColumnCount - 1])==1) selaedit_tastaturpuffer_verarbeiten(checkbox);
				else selaedit_tastaturpuffer_verarbeiten(textField);
			}
			else
			{
				ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
			}	
	}
    
	/**
	 * Runs the macro given at construction after the select has ended, with the result in
	 * eb_ndata; nothing runs when the number is 0.
	 */
	private void runWindowMacro()
	{
		int ImacroNr = keyMacroNumber;
		if(ImacroNr == 0) return;
		int retcodeValue = retcode;
		// For seltyp 2 any chosen row is reported as 1.
		if(seltyp == 2 && retcodeValue > 0) retcodeValue = 1;

		// The macro sees the result in eb_ndata.
		ebus.eb_ndata = retcodeValue;
		EbusMacroData data = new EbusMacroData(ebus, 0, ebus.e_fenr, true);
		data.akt_selecta_data = selectaData;
		try
		{
			if(ebus.ist_client)
			{
				EbusIServer serverobjekt = (EbusIServer) ebus.programmobject;
                Vector pendingVariables0 = null;
                // Pending variables are sent with this call as with other server macros.
                synchronized(variablesLock)
                {
                  if(pendingVariables !=null)
                  {
                    pendingVariables0 = pendingVariables;
                    pendingVariables = null;
                  }
                }  
          EbusMacroRetcode retcode = EbusStatic.unzipRetcode(ebus, serverobjekt.starte_macro(ebus.user_nr, unterprogNr, ImacroNr, data.toString(), -1, -1, pendingVariables0));
				ebus.verarbeite_macroretcode(retcode);
			}
			else
			{
				EbusMain em = (EbusMain) ebus.programmobject;
				if(unterprogNr == 0) em.starteMacro(ImacroNr, data);
				else
				{
					Vector unterprogramme = em.unterprogramme;
					if(unterprogNr < unterprogramme.size())
					{
						EbusSubProg ebusSubProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
						ebusSubProg.prog.starteMacro(ImacroNr, data);
					}
				}
			}
		}
		catch (Exception ex)
		{
			ebus.exception(ex);
		}
	}
	
	/**
	 * Ends the select from any thread: the request is queued on the event thread, which starts a
	 * new EbusThread for the actual close, so pending events are handled first and close work does
	 * not block the event thread.
	 */
	public void dialogBeenden(boolean removeWindow)
	{
      final boolean removeWindow0=removeWindow;
	  // invokeLater puts the close behind events already queued.
	  SwingUtilities.invokeLater(new Runnable()
	  {
		  public void run()
		  {
              Runnable r = new Runnable()
              {
                public void run()
                {
                    dialogBeenden_later(removeWindow0);
                    ebus.okMap_remove();
                }
              };
              // The close itself may call macros and wait, so it runs on its own thread.
              EbusThread thread= new EbusThread(r);
              thread.start();
		  }
	  });
	}

	/**
	 * Closes the select and tells everyone: layout saved, no-wait entry and window entry removed,
	 * window or panel removed, seltyp 2 program informed, then beendet set, the final macro run
	 * and waiters woken.
	 */
	public void dialogBeenden_later(boolean removeWindow)
	{
		// The list view stores its final selection in variable 5 first.
		if(seltyp == 4)
		{
			listview_variable_setzen();
		}
		// Layout is saved while the columns still exist.
		saveColumnWidths();
		// Only a no-wait select has a nowait_vector entry, found by handle.
		if(!waitFlag)
		{
			synchronized(Ebus.nowait_vector)
			{
				for(int i = 0; i < Ebus.nowait_vector.size(); i++)
				{
					if(Ebus.nowait_vector.elementAt(i) instanceof EbusSelecta)
					{
						EbusSelecta selecta = (EbusSelecta) Ebus.nowait_vector.elementAt(i);
						if(handle == selecta.handle)
						{
							Ebus.nowait_vector.removeElementAt(i);
							break;
						}
					}
				}
			}
		}
		// Window list entries are searched from index 1, so the first window is never removed.
		if(removeWindow)
		{
			synchronized(ebus.windows_sync)
			{
				for(int i = 1; i < ebus.windows.size(); i++)
				{
					if((EbusWindow) ebus.windows.elementAt(i) == ebusWindow)
					{
						ebus.windows.removeElementAt(i);
						break;
					}
				}
				// The parent no longer points to this window as its child.
				if(ebusWindow.parent_window != null)
				{
					ebusWindow.parent_window.child_window = null;
				}
			}
		}
		// An own window is disposed; an embedded panel is removed from its host.
		if(enabled)
		{
			window2.dispose();
		}
		else
		{
			// In a mask the select's field is removed too, focus moves to the previous field if
			// this one was current, and an empty mask is ended.
			hostPanel.remove(ebusPanel);
			if(mask != null)
			{
				int feldnr = get_ebusmask_feldnr();
				if(feldnr != -1 && feldnr < mask.felder.size())
				{
					mask.felder.removeElementAt(feldnr);
					mask.anzahl_felder--;
					// aktuelles_feld is 1-based, feldnr 0-based, so equality means this field was
					// current.
					if(mask.aktuelles_feld - 1 == feldnr)
					{
						mask.feld_ansprung(feldnr - 1, false, false, feldnr - 1, 1, -1, null, null, -1, -1, 0);
					}
					if(mask.aktuelles_feld > mask.anzahl_felder)
					{
						mask.aktuelles_feld = mask.anzahl_felder;
					}
					// A mask with no fields left ends with code 1.
					if(mask.felder.size() == 0)
					{
						mask.maskeBeenden(1, null);
					}
				}
			}
			hostPanel.repaint();
		}
		// seltyp 2 reports a chosen row with option 25 and the row as parameter, or closes the
		// program's select when nothing was chosen.
		if(seltyp == 2)
		{
			// Focus goes back to the window before the program is informed.
			if(retcode > 0)
			{
				ebus.setWindowFocus(2);
				loadSelectData(25);
			}
			else
			{
				try
				{
					if(ebus.ist_client)
					{
						((EbusIServer) ebus.programmobject).selectBeenden(ebus.user_nr, unterprogNr, selectNr);
					}
					else
					{
						EbusMain em = (EbusMain) ebus.programmobject;
						if(unterprogNr == 0) em.selectBeenden(selectNr);
						else
						{
							Vector unterprogramme = em.unterprogramme;
							if(unterprogNr < unterprogramme.size())
							{
								EbusSubProg ebusSubProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
								ebusSubProg.prog.selectBeenden(selectNr);
							}
						}
					}
				}
				catch (Exception ex)
				{
					ebus.exception(ex);
				}
			}
		}
		// beendet is set and the window macro runs under beendet_sync, so a waiter wakes only
		// after that macro.
		synchronized(beendet_sync)
		{
			beendet = true;
			ebusWindow.beendet = true;
			runWindowMacro();
			beendet_sync.notifyAll();
		}
	}
    
  /**
   * Ini key for the saved layout built from type, column count, key filter, start row, title and
   * header; spaces, '-' and '=' become '_'. Type 1, 3 columns, filter "ab", start row -1, title
   * "My List" and header "A;B" give "1_3_ab__1_My_List_A;B".
   */
  private String buildKeyString()
    {
        String key = "";
      key = ""+seltyp+
      "_"+columnCount2+
      "_"+keyFilter+
      "_"+initialRow+
      "_"+titleText+
      "_"+headerLine;
        // Each replacement keeps the length, so the loop visits every character once.
        for(int i=0; i<key.length(); i++)
        {
            if(key.charAt(i)==' ' || key.charAt(i)=='-' || key.charAt(i)=='=') key=key.substring(0, i)+"_"+key.substring(i+1);
        }
        return key;
    }

// Speichert, falls gewünscht, die Spaltenbreiten der fixierten und der übrigen Spalten in die Ini.
   private void saveColumnWidths() {
    	// Writes "model index,width;" for every column in visual order, fixed table first; main
    	// table indices are shifted by the fixed count, for example "0,80;2,60;1,120;" with one
    	// fixed column.
    	String s="";
    	// Nothing is saved unless saving is switched on.
    	if(ebus.eb_save_select==0) return;
    	ebus.make_ini_dateiname();
    	// Fixed columns first, so their indices stay below fixedColumnCount as buildTable expects.
    	if(fixedColumnCount>0){
    	  TableColumnModel columnModel = fixedTable.getColumnModel();
    	  for (int v=0; v<columnModel.getColumnCount(); v++) {
          TableColumn tableColumn = columnModel.getColumn(v);
          s=s+tableColumn.getModelIndex()+","+tableColumn.getWidth()+";";
        }
       }
       // Main table entries add fixedColumnCount so they read back as main columns.
       TableColumnModel columnModel = jtable.getColumnModel();
       for (int v=0; v<columnModel.getColumnCount(); v++) {
          TableColumn tableColumn = columnModel.getColumn(v);
          s=s+(tableColumn.getModelIndex()+fixedColumnCount)+","+tableColumn.getWidth()+";";
        }
        // Stored under section "Select" with the key from buildKeyString.
        EbusFile.writeProfileString(ebus,ebus.ini_dateiname, "Select", buildKeyString() , s, 0);
    }

	/**
	 * Removes the highlight mark, then a colour marker of two characters, or three when the second
	 * is '-'; with markerChar '~', "~-2Text" becomes "Text".
	 */
	private String stripPrefix(String s){
		if(s.length()>0 && s.charAt(0)==sepChar0)s=s.substring(1);
		// A marker needs at least one more character; a lone marker character stays.
		if(s.length()>1 && s.charAt(0)==markerChar){
			if(s.charAt(1)=='-') {
			  s=s.substring(3);
			}
			else s=s.substring(2);
		}
		return s;
	}
	/**
	 * Like stripPrefix, then drops one type character: image, right, centre or checkbox marker.
	 * This is the text used for sorting and display width.
	 */
	private String stripTypeMarker(String s){
		s=stripPrefix(s);
    if(s.length()>0){
    	if(s.charAt(0)==boolMarker)s=s.substring(1); // Es soll boolean verwendet werden
      else
      if(s.charAt(0)==sepChar1) s=s.substring(1); // Es soll Text verwendet werden
      else
      if(s.charAt(0)==numberMarker) s=s.substring(1); // Es soll Nummorisch verwendet werden
      else
      if(s.charAt(0)==checkMark) s=s.substring(1);
    }
    return s;
	}

 /**
  * Returns the marker characters that stripTypeMarker would remove, so a new value can be written
  * behind the old markers; marker characters equal to a space are not treated as markers.
  */
 private String extractPrefix(String s){
  	String s2="";
  	if(s.length()>0&&s.charAt(0)==sepChar0 && sepChar0!=' ') {s2=s2+s.substring(0,1);s=s.substring(1);}
  	if(s.length()>1&&s.charAt(0)==markerChar && markerChar!=' '){
  		if(s.charAt(1)=='-') {s2=s2+s.substring(0,3);s=s.substring(3);}
      else {s2=s2+s.substring(0,2);s=s.substring(2);}
  	}
  	if(s.length()>0){
  		if(s.charAt(0)==boolMarker && boolMarker!=' ') {s2=s2+s.substring(0,1);}  // Es soll boolean verwendet werden
      else
      if(s.charAt(0)==sepChar1 && sepChar1!=' ') {s2=s2+s.substring(0,1);} // Es soll Text verwendet werden
      else
      if(s.charAt(0)==numberMarker && numberMarker!=' '){s2=s2+s.substring(0,1);} // Es soll Numerisch verwendet werden
      else
      if(s.charAt(0)==checkMark && checkMark!=' '){s2=s2+s.substring(0,1);}
  	}
  	return s2;
  }

	/**
	 * Reads the colour number after markerChar: one digit, or a minus and one digit; returns -99
	 * when the text does not start with the marker.
	 */
	private int  parseMarkedInt(String s){
    if(s.length()>1&&s.charAt(0)==markerChar){
    	if(s.charAt(1)=='-') {
    		// "~-2..." gives "-2", which is -2.
    		return ebus.__atoi(s.substring(1,3));
    	}
    	return ebus.__atoi(s.substring(1,2));
    }
    return -99;
  }

    /**
     * Allocates the two ARGB images at the size recorded in on_selectline_element and a Graphics2D
     * for bi; the macro draws into g2 and the renderer copies bi into bi2.
     */
    public void createBi(){
      on_selectline_element.bi=new BufferedImage(on_selectline_element.width,on_selectline_element.height,BufferedImage.TYPE_4BYTE_ABGR);
      on_selectline_element.bi2=new BufferedImage(on_selectline_element.width,on_selectline_element.height,BufferedImage.TYPE_4BYTE_ABGR);
      if (on_selectline_element.bi!=null) on_selectline_element.g2=on_selectline_element.bi.createGraphics();

    }

    // Der komplette Inhalt der Select Tabelle wird aus einer Liste her gebaut.
    public void refreshSelect(int aktion){
      // Reloads the whole page from the program: 1 keeps the row, 2 returns to the top, 3 reloads
      // with option 12; when the program has no rows the select ends.
      int akt_row=aktZeile;
      // Actions 1, 2 and 3 map to options 10, 11 and 12.
      switch(aktion){
      	case 1:if (loadSelectData(10) == 0)      dialogBeenden(true);
      	        break;
      	case 2:if (loadSelectData(11) == 0)      dialogBeenden(true);
      	akt_row=0;
      	       break;
      	case 3:if (loadSelectData(12) == 0)      dialogBeenden(true);
      }
      aktZeile=akt_row;
      scrollToSelectedRow();
    }

    // Eine Zeile wird refreshed oder refreshSelect regeneriert
    public void refreshSelecta(final int  newRowCount,final int  row,final String s,final String strVal,final String array[]){
      // A header text replaces the header and clears the column name vectors, and the saved layout
      // for the new key is read again.
      if(!s.equals("")){  // Headerstring ist besetzt: Header wird erneuert
      	headerLine=s;
        columnNames2=new Vector(columnCount,1);
        if(fixedColumnCount>0){
          fixedColumnNames=new Vector(fixedColumnCount,1);

        }
        // The ini key now includes the new header, so each header keeps its own layout.
        kText= EbusFile.getProfileString(null,ebus.ini_dateiname, "Select", buildKeyString() ,0);
     }
	   // Server mode: a count above zero or a row below 1 reloads the whole array, taking a given
	   // array first; otherwise only the one row is replaced.
	   if(ebus.ist_client){
	   	try{
	   		EbusIServer programmobject=(EbusIServer)ebus.programmobject;
		      // Row below 1 means the whole table.
		      if(newRowCount>0 || row<1){
		        if(array!=null) rowTexts=array;
		        else rowTexts=  programmobject.getServerStringArray(ebus.user_nr,this.unterprogNr,this.arrayNr,-1);
		      }
          else     {
	    	    // A given value replaces the row directly; otherwise the server sends a 1-element
	    	    // array whose entry 1 holds the row, since arrays are 1-based.
	    	    if(strVal!=null){
	    		    rowTexts[row]=strVal;
	    	    }
	    	    else{
	    	    	// Asking for one row returns that row at index 1.
	    	    	String[] l=programmobject.getServerStringArray(ebus.user_nr,this.unterprogNr,this.arrayNr,row);
	    	    	rowTexts[row]=l[1];
	    	    }
          }
	   	}catch(Exception e){
	   		ebus.exception(e);
	   		return;
	   	}
       }
	   else if(newRowCount>0 || row<1){
	     // Local mode follows the same rules with the main program or the subprogram.
	     if(array!=null) rowTexts=array;
	     else{
	     	EbusMain programmobject=(EbusMain)ebus.programmobject;
    	  if(this.unterprogNr==0){
    			rowTexts=programmobject.getStringArray(arrayNr,-1);
    	  }
    	  else{
    		  Vector unterprogramme=programmobject.unterprogramme;
    		  if(this.unterprogNr<unterprogramme.size()){
    			  EbusSubProg vd=(EbusSubProg)unterprogramme.elementAt(unterprogNr);
    			  rowTexts=vd.prog.getStringArray(arrayNr,-1);
    		  }
    	  }
	     }
	   }
	   else if(strVal!=null){
	     // One row given as text.
	     rowTexts[row]=strVal;
	   }
	   else{
	     	// One row read from the local program, again at index 1.
	     	EbusMain programmobject=(EbusMain)ebus.programmobject;
    	  if(this.unterprogNr==0){
    	      String[] l=programmobject.getStringArray(arrayNr,row);
    	      rowTexts[row]=l[1];
    	  }
    	  else{
    		  Vector unterprogramme=programmobject.unterprogramme;
    		  if(this.unterprogNr<unterprogramme.size()){
    			  EbusSubProg vd=(EbusSubProg)unterprogramme.elementAt(unterprogNr);
  	    	    String[] l=vd.prog.getStringArray(arrayNr,row);
  		        rowTexts[row]=l[1];
    		  }
    	 }

	   }
  // Table changes happen on the event thread after the data is in place.
  SwingUtilities.invokeLater(new Runnable() {
    public void run() {
	    	int  alte_rowCount=rowCount;
	    	// Row 0 or a changed count rebuilds everything; a header change also recomputes widths
	    	// with mode 2.
	    	if(row==0 || (newRowCount>0 && newRowCount!=rowCount)){
           // Notwendige Veränderungen in der Anzahl der Zeilen passieren
           if(newRowCount>0){
             rowCount=newRowCount;
             maxNewRow=rowCount;
           }
           // The current row is taken from selectedRow before the rebuild.
           aktZeile=selectedRow-1;
           // Tabelle wird neu aufgebaut
           if(!s.equals(""))buildTable(2);
           else buildTable(0);
           // Fewer rows fire a delete, otherwise an insert, covering all rows.
           if(newRowCount<alte_rowCount){
        	   mainTableModel.fireTableRowsDeleted(0, rowCount-1);
        	   if(auxModel!=null) auxModel.fireTableRowsDeleted(0, rowCount-1);
           }
           else{
            	mainTableModel.fireTableRowsInserted(0,rowCount-1);
         	    if(auxModel!=null) auxModel.fireTableRowsInserted(0, rowCount-1);
           }
           // Tables in split panes are validated to take the new size.
           if(splitPaneNr>0) jtable.validate();
	    	}
	    	else if(row>0 && row<=rowCount){
	        // A single row rebuilds only its element and value vectors, for the fixed part too,
	        // and fires one row update.
	        Vector r1;
	        Vector r2;
	        Vector r1a=null;
	        Vector r2a=null;
	        r1=new Vector(columnCount2,1);
	        r2=new Vector(columnCount2,1);
	        if(fixedColumnCount>0){
	        	r1a=new Vector(fixedColumnCount,1);
	        	r2a=new Vector(fixedColumnCount,1);
	        }
	        for(int pos=1;pos<=columnCount2;pos++){
	            if(columnCount2==1){
	        	 r1.add(new EbusSelectaElement(rowTexts[row],1,alignments[pos]));
	              r2.add(rowTexts[row]);
	         }
	     	 else
	     	// Dieser Schleifenteil gilt für die fixierten Spalten
	     	if(pos<=fixedColumnCount){
	     		r1a.add     (new EbusSelectaElement(EbusStatic.substr(rowTexts[row],separator,pos),pos,alignments[pos]));
	            if(fixspalten_checkbox[pos-1]==1){
		            if(EbusStatic.substr(rowTexts[row],separator,pos).length()>0&&EbusStatic.substr(rowTexts[row],separator,pos).charAt(0)==ebus.eb_check_y){
		            	r2a.add     (new Boolean(true));
		            }
		        	else{
		        		r2a.add     (new Boolean(false));
		            }
		        }
		        else r2a.add     (EbusStatic.substr(rowTexts[row],separator,pos));
	     	}
	     	else{
	     		r1.add      (new EbusSelectaElement(EbusStatic.substr(rowTexts[row],separator,pos),pos,alignments[pos]));
                if(spalten_checkbox[pos-1-fixedColumnCount]==1){
		            if(EbusStatic.substr(rowTexts[row],separator,pos).length()>0&&EbusStatic.substr(rowTexts[row],separator,pos).charAt(0)==ebus.eb_check_y){
		            	r2.add     (new Boolean(true));
		            }
		        	else{
		        		r2.add     (new Boolean(false));
		            }
		        }
		        else  r2.add     (EbusStatic.substr(rowTexts[row],separator,pos));
         }
	      }
	      // Row indices in the vectors are 0-based, so row 5 sits at index 4.
	      rows.set(row-1,r1);
	      checkRows.set(row-1,r2);
	      mainTableModel.fireTableRowsUpdated(row-1,row-1);
	      // Fixed vectors exist only when the fixed model does.
	      if(auxModel!=null){
	    	   fixRows.set(row-1,r1a);
		       extraValues.set(row-1,r2a);
		       auxModel.fireTableRowsUpdated(row-1,row-1);
	      }
        }
	    	 // Keeps the selection and view after the change.
	    	 scrollToSelectedRow();
	    }
   });
  }

   /**
    * SELA-Eingabe
    */
   @SuppressWarnings("serial")
public int selaedit(int flags, int uprogNr, int highlite_fl, String feldnrn,
		   				String formate, String dezimal_punkt_str,
		   				int var_bible, int var_nr, int onbefor_makro_nr, int onafter_makro_nr) {
	   int rfunktion;
	   int formlng, stellen, pFlag, gFlag;
	   int z;
	   // beim ersten Durchlauf bzw. nach Mausklick eine Checkbox automatisch umschalten
	   int autoKey = 1;
	   // runBeforeMacro is set to 0 when the next field was already prepared by an after-macro.
	   int runBeforeMacro = 1;   

	   // Edits one row field by field. feldnrn lists 1-based column numbers separated by ';',
	   // formate the matching formats. The loop opens each field, waits on selectaLock until a
	   // key, click or macro ends the edit, validates and writes the value, runs the after-macro
	   // and picks the next field or row. Must run off the event thread, since it waits for
	   // runnables it posts there. Returns 0, or 6201, 6203, 6206 or 6207 for a bad format or
	   // field number.
	   this.dirty = false;
	   this.selaedit_laeuft = true;
	   this.selaedit_uprogNr = uprogNr;
	   this.macroBefore = onbefor_makro_nr;
	   this.macroAfter = onafter_makro_nr;
	   // Stored with ';' at both ends.
	   this.editFieldList = ";"+feldnrn+";";
	   // "2;4;5" gives 3 fields.
	   int feldAnz = EbusStatic.__instcount(feldnrn,";")+1;
	   this.fieldCount = feldAnz;
	   this.fieldMarkSelect = true;
	   this.ebus.sanduhrAusschalten();
	   this.highlightFlags = highlite_fl;

	   this.textField = null;
	   this.checkbox = null;
	   this.editFieldPos = 0;
	   // eb_sela on entry is kept and restored when editing ends, unless a macro moves it.
	   int eb_sela_cnt_tmp = this.ebus.eb_sela;
	   // editFieldPos is incremented before each pass, so code that wants to repeat a field first
	   // decrements it and Shift+Tab subtracts 2.
	   while( ++this.editFieldPos <= feldAnz ) {
		   // The column number for this pass comes from the field list by position.
		   this.textField_feldnr = this.ebus.__atoi(EbusStatic.substr(feldnrn,";",editFieldPos));
		   textField_col = 0;
		   this.column = null;
	       this.activeTable = null;
	       Vector activeRows = rows;
	       // The field's column is searched by model index, first in the fixed table, then in the
	       // main table; the found TableColumn, view index and table are kept for the editor.
	       if (fixedColumnCount > 0) {
		       TableColumnModel cm = fixedTable.getColumnModel();
		       for (int i=0;i<fixedColumnCount;i++) {
		    	   column = cm.getColumn(i);
		    	   if (column.getModelIndex() == textField_feldnr-1) {	   
		   		       textField_col = i;
		   		       activeTable = fixedTable;
		   		       activeTableModel = auxModel;
		   		       activeRows = fixRows;
		   		       break;
		    	   }
		       }
	       }
	       // Main table model indices start after the fixed columns.
	       if (activeTable == null) {
	    	   for (int i=0;i<columnCount;i++) {
	    		   column = this.jtable.getColumnModel().getColumn(i);
	    		   if (column.getModelIndex() == textField_feldnr-fixedColumnCount-1) {
	    			   textField_col = i;
	    			   activeTable = jtable;
	    			   activeTableModel = mainTableModel;
	    			   break;
	    		   }
	    	   }
	       }

	       // ----- Check Feldnummer 
	       if( textField_feldnr < 1 || textField_feldnr > this.columnCount2) {
	    	   // A field number outside 1 to columnCount2 stops editing with 6206.
	    	   rfunktion = 6206;  
	    	   selaedit_laeuft = false;
	    	   return rfunktion;
		   }

	       this.ebus.e_mouse_in_field = 0;
	       this.dirty = false;

	       //----- Makro vor dem Feld starten
	       if( onbefor_makro_nr != 0 && runBeforeMacro != 0 ) {
	    	   // The before-macro runs inline; its result can move the row, jump to another field
	    	   // or skip this one.
	    	   String oldString = rowTexts[this.aktZeile+1];
	    	   this.ebus.e_col = 1;
	    	   this.ebus.eb_trans = 0;
	    	   this.ebus.e_fenr = this.editFieldPos;
	    	   eb_sela_cnt_tmp = this.aktZeile + 1;
	    	   // A negative number makes dispatchElementUpdate run the macro here and fill
	    	   // macroRetcode.
	    	   this.dispatchElementUpdate(1,-onbefor_makro_nr,null);

	    	   // A value transfer from the before-macro is written into this field first.
	    	   this.applyRetcode(macroRetcode,this.textField_feldnr); 
	    	   // A field jump or a new row marks the pass dirty and moves the cursor there.
	    	   if( this.macroRetcode.gotoMaske != 0  || this.macroRetcode.eb_sela != eb_sela_cnt_tmp ) {
	    		   this.dirty = true;
	    		   this.selectedRow = this.macroRetcode.eb_sela;
	    		   this.ebus.eb_sel_pos = this.macroRetcode.eb_sel_pos;
	    		   eb_sela_cnt_tmp = this.macroRetcode.eb_sela;
	    		   if( this.selectedRow < 1 ) this.selectedRow = 1;
	    		   if( this.selectedRow > this.rowCount) this.selectedRow = this.rowCount;

	    		   if( seltyp == 2 && this.selectedRow > this.maxNewRow ) {
	    			   this.selectedRow = this.maxNewRow;
	    		   }
	    		   this.ebus.eb_sela = this.selectedRow;
	    		   if( this.selectedRow != this.aktZeile+1 || this.active  ) {
	    			   this.aktZeile = this.selectedRow-1;
	    			   if( this.aktZeile >= this.rowCount) this.aktZeile = this.rowCount-1;
	    			   if( this.aktZeile < 0) this.aktZeile = 0;
	    			   this.scheduleScrollToRow();
	    		   }
	    		   // -999 means stay on the current field.
	    		   if( this.macroRetcode.fieldnr == -999 ) this.macroRetcode.fieldnr = this.editFieldPos; 
				   // A field number outside the list ends editing.
				   if( this.macroRetcode.fieldnr <= 0 || this.macroRetcode.fieldnr > feldAnz ) {
					   break;
				   }
				   // The jump target becomes the current position.
				   this.editFieldPos = this.macroRetcode.fieldnr;
				   this.textField_feldnr = this.ebus.__atoi(EbusStatic.substr(feldnrn,";",this.editFieldPos)); 
				   if( this.textField_feldnr < 1 || this.textField_feldnr > this.columnCount2) {
	   					rfunktion = 6206;  
	   					selaedit_laeuft = false;
	   					return rfunktion;
				   }
	    	   }
	    	   // ---- Wenn Werte geändert wurden, Tabelle aktualisieren
	    	   if( rowTexts[this.aktZeile+1].equals(oldString) == false ) {
	    		   // When the macro changed the row text, the row's element and value vectors are
	    		   // rebuilt so the editor and renderer see the new values.
	    		   Vector newVector = new Vector(this.columnCount2,1);
	    		   Vector newExtra = new Vector(this.columnCount2,1);
	    		   Vector newFixVector = null;
	    		   Vector newFixExtra = null;
	    		   if (this.fixedColumnCount > 0) {
	    			   newFixVector = new Vector(this.fixedColumnCount,1);
	    			   newFixExtra  = new Vector(this.fixedColumnCount,1);
	    		   }

	    		   for ( int i=1;i<=this.columnCount2;i++) {
	    			   if (this.columnCount2 == 1) {
	    				   newVector.add(new EbusSelectaElement(rowTexts[this.aktZeile+1], 1, this.alignments[i]));
	    				   newExtra.add(rowTexts[this.aktZeile+1]);
	    			   } else if (i <= this.fixedColumnCount) {
	    				   newFixVector.add(new EbusSelectaElement(EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,i), i, this.alignments[i]));
	    				   if (this.fixspalten_checkbox[i-1] == 1) {
	    					   String testValue = EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,i);
	    					   if (testValue.length()>0 && testValue.charAt(0) == this.ebus.eb_check_y) {
		    					   newFixExtra.add(new Boolean(true));
	    					   } else
		    					   newFixExtra.add(new Boolean(false));
	    				   } else
	    					   newFixExtra.add(EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,i));
	    			   } else {
		    			   newVector.add(new EbusSelectaElement(EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,i), i, this.alignments[i]));
		    			   if (this.spalten_checkbox[i-1-this.fixedColumnCount] == 1) {
		    				   String testValue = EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,i);
		    				   if (testValue.length()> 0 && testValue.charAt(0) == this.ebus.eb_check_y)
			    				   newExtra.add(new Boolean(true));
		    				   else 
			    				   newExtra.add(new Boolean(false));
		    			   } else
		    				   newExtra.add(EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,i));
	    			   }
	    		   }
	    		   this.rows.set(this.aktZeile, newVector);
	    		   this.checkRows.set(this.aktZeile,newExtra);
	    		   if (this.fixedColumnCount > 0) {
	    			   this.fixRows.set(this.aktZeile, newFixVector);
	    			   this.extraValues.set(this.aktZeile, newFixExtra);
	    		   }
	    	   }

	    	   // nextfield 1 skips this field, backward when Shift+Tab led here.
	    	   if( this.macroRetcode.nextfield == 1) {
	    		   this.dirty = true;
	    		   // -2 plus the loop's increment moves back one field.
	    		   if( this.last_key_pressed == KeyEvent.VK_TAB && this.lastKeyEvent2.isShiftDown() ) {
	    			   this.editFieldPos -= 2;
	    		   }
	    		   continue;
	    	   }
	       }
	       // Before-macros run again for later fields.
	       runBeforeMacro = 1;

	       // ----- Eingabe im Formular editieren
	       if( this.dirty ) {
	    	   // A dirty pass repeats the same field for types other than 2; for seltyp 2 the loop
	    	   // ends.
	    	   if( seltyp != 2 ) {
	    		   this.editFieldPos--;
	    		   continue;
	    	   }
	       } else {

	       // The field format, for example "N,7,2,0,1", gives type, length, decimals, an
	       // empty-value flag and a grouping flag; an empty entry stops editing with 6201.
	       this.extraText = "";
	       fieldFormat = EbusStatic.substr(formate,";",editFieldPos);
	       if( fieldFormat.equals("") ) {
	    	   selaedit_laeuft = false;
	    	   return 6201;
	       }
	       
	       // The current cell text; its marker prefix is kept so it survives the edit.
	       String mtext = EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator, this.textField_feldnr );
	       this.extraText = extractPrefix(mtext);

	       this.mText = mtext;
	       // New editor components for each field; the key listener is attached below.
	       this.textField = new JTextField();
	       this.textField.setFont(this.font);

	       this.checkbox = new JCheckBox();
	       checkbox.setHorizontalAlignment(SwingConstants.CENTER);
	       //----- Formatstring zerlegen
	       formlng = this.ebus.__atoi(EbusStatic.substr(fieldFormat,",",2));
	       stellen = this.ebus.__atoi(EbusStatic.substr(fieldFormat,",",3));
	       pFlag   = this.ebus.__atoi(EbusStatic.substr(fieldFormat,",",4));
	       gFlag   = this.ebus.__atoi(EbusStatic.substr(fieldFormat,",",5));
	       if( EbusStatic.substr(fieldFormat,",",5).equals("") ) gFlag = 1;
		
	       // Length 0 takes the column width in characters: 96 pixels at charWidth 8 is 12.
	       if( formlng == 0) {
	    	   formlng = (this.textField_feldnr <= this.fixedColumnCount ? this.fixedColumnWidths[this.textField_feldnr-1] : this.columnWidths[this.textField_feldnr-this.fixedColumnCount-1]) / this.charWidth;
	       } 
	       if( formlng < 1 ) formlng = 1; 
	    
	       String formstr = "";
	       String lhtext = "";
	       PlainDocument doc;
	       doc = null;
	       //----- Edit-Feld initialisieren
	       switch( fieldFormat.charAt(0) ) {
	       	// Alphanumeric: a mask of formlng '&' characters, and the column widens to the current
	       	// text.
	       	case 'A': {   // Alphanumerisch
	       		formstr = this.ebus.__stri(formlng, "&");
	       		int spalten_checkbox;
	       		if (this.textField_feldnr <= this.fixedColumnCount) { 
	       			spalten_checkbox = this.fixspalten_checkbox[this.textField_feldnr-1];
	       		} else
	       			spalten_checkbox = this.spalten_checkbox[this.textField_feldnr-this.fixedColumnCount-1];
	       		// Checkbox columns get no document, only the checkbox editor.
	       		if (spalten_checkbox == 0) {
	       			doc = new EbusListenAlphaField(this.ebus, this, this, formlng, formstr, "");
	       			((EbusListenAlphaField)doc).setTextField(this.textField);
	       			// The column grows to fit the current text plus 8 pixels but never shrinks.
	       			z = this.ebus.mainframe_Panel.getGraphics().getFontMetrics(this.font).stringWidth(mtext)+8;
	       			if( this.column.getWidth() < z ) this.column.setPreferredWidth(z);  
	       		}
	       		break;
	       	}
	       	// Date: only lengths 6 and 8 are allowed, otherwise 6207.
	       	case 'D': {      // --- Datum
	       		if( formlng != 6 && formlng != 8 ) {
	       	    	rfunktion = 6207;
	       	    	selaedit_laeuft = false;
	       	    	return rfunktion;
	       		}
	       		// The mask follows ebus.datum_format at positions 0, 2 and 4, using two '^' per
	       		// part, four for the year with length 8, joined by ebus.datum_tr; with the year
	       		// last and '.' this gives "^^.^^.^^^^".
	       		for( int i=0;i<3;i++) {
	       			char ch = this.ebus.datum_format.charAt(i*2);
	       			switch(ch) {
	       			case 'J': formstr = formstr + "^^"; if( formlng == 8 ) formstr = formstr + "^^"; break;
	       			case 'M': formstr = formstr + "^^"; break;
	       			case 'T': formstr = formstr + "^^"; break;
	       			}
	       			if( i < 2 ) formstr = formstr + this.ebus.datum_tr;
	       		}
	       		// The date document allows two more characters for the separators.
	       		doc = new EbusListenDateField(this.ebus,this,null,formlng+2);
	       		((EbusListenDateField)doc).setTextField(this.textField);
	       		String tmpString = formstr;
	       		// Width is measured on the mask with '^' replaced by '0'.
	       		for (int i=0;i<tmpString.length();i++) {
	       			if (tmpString.charAt(i) == '^') {
	       				tmpString = tmpString.substring(0, i)+"0"+tmpString.substring(i+1);
	       			}
	       		}
	       		z = this.ebus.mainframe_Panel.getGraphics().getFontMetrics(this.font).stringWidth(tmpString)+8;
	       		if( this.column.getWidth() < z ) this.column.setPreferredWidth(z);  
	       		break;
	       	}
	       	// Numeric: more decimals than length gives 6203.
	       	case 'N': {     // --- Numerisch
	       		if( stellen > formlng ) {
	       	    	rfunktion = 6203;
	       	    	selaedit_laeuft = false;
	       	    	return rfunktion;
	       		}
	       		// Integer mask of '$' characters, with a final '#' when the flag is set.
	       		if( stellen == 0 ) {      // ohne Stellen
	       	    	formstr = this.ebus.__stri(formlng,"$");
	       	    	if( pFlag != 0 ) {
	       	    		formstr = formstr.substring(0,formlng)+"#";
	       	    	}
	       	    	// Grouping inserts a comma every three characters from the right: a
	       	    	// seven-character mask gets commas at 4 and then 1, giving "$,$$$,$$$".
	       	    	if( gFlag != 0 ) {
	       	    		z = (formlng-1) / 3;
	       	    		for( int i=1; i<= z; i++) {
	       	    			int pos = formstr.length();
	       	    			pos -= i*3+i-1;
	       	    			formstr = formstr.substring(0,pos)+ "," + formstr.substring(pos);
	       	    		}
	       	    	}
	       		} else {                  // mit Stellen
	       			// With decimals the mask is integer places, "#.", then decimals, and the
	       			// length grows by one for the point.
	       			formstr = this.ebus.__stri(formlng-stellen-1,"$") + "#."+this.ebus.__stri(stellen,"#");
	       			formlng += 1;
	       		}
	       		// The decimal character is the first one given, or ebus's default.
	       		if( dezimal_punkt_str.length() == 0 ) {
	       			dezimal_punkt_str = this.ebus.dezimal_punkt_str;
	       		} else {
	       			dezimal_punkt_str = dezimal_punkt_str.substring(0, 1);
	       		}
	       		this.decimalSep = dezimal_punkt_str;
	       		doc = new EbusListenNumField(this.ebus, this, null, formstr.length(), stellen, formlng-stellen, stellen, formstr, dezimal_punkt_str);
	       		((EbusListenNumField)doc).setTextField(this.textField);
	       		// Column width is measured on formlng zeros, plus a point when there are decimals.
	       		lhtext = this.ebus.__stri(formlng,"0");
	       		if( stellen > 0 ) lhtext = lhtext + ".";
	       		z = this.ebus.mainframe_Panel.getGraphics().getFontMetrics(this.font).stringWidth(lhtext)+8;
	       		if( this.column.getWidth() < z ) this.column.setPreferredWidth(z);
	       		break;
	       	}
	       	default: selaedit_laeuft = false; return 6201;
	       }

	       // Only text fields get the document; checkboxes keep theirs.
	       int spalten_checkbox;
	       if (this.textField_feldnr <= this.fixedColumnCount) { 
	            spalten_checkbox = this.fixspalten_checkbox[this.textField_feldnr-1];
	       } else
	            spalten_checkbox = this.spalten_checkbox[this.textField_feldnr-this.fixedColumnCount-1];       
	       if (spalten_checkbox == 0)
	           this.textField.setDocument(doc);
		// Key-Listener !
		this.keyAdapter = new KeyAdapter() {
			// Editor key listener: busy states push the key back; otherwise on-key macros,
			// clipboard keys, checkbox keys and navigation keys are handled, and navigation ends
			// the edit.
			@Override
			public void keyPressed(KeyEvent ke) {
				   EbusSelecta.this.ebus.setIdle_start();
				   // Busy while an event macro runs or older keys wait in the buffer.
				   int flag = 0;
				   synchronized(EbusSelecta.this.dataLock) {
					   if (EbusSelecta.this.eventMacroRunning)
						   flag = 1;
				   }
				   synchronized(EbusSelecta.this.ebus.tasten_sync) {
					   if (EbusSelecta.this.ebus.tastaturPuffer.size()>0 && !(ke instanceof EbusKeyEvent))
							flag = 1;
					}					   
					// The pushed-back key is replayed into the editor later; charTyped suppresses
					// its typed event now.
					if (flag != 0) {
						ke.consume();
						if (Character.isDefined(ke.getKeyChar()))
							EbusSelecta.this.charTyped = true;
						EbusSelecta.this.ebus.pushBack(ke);
						int bufferedCheckbox;
						if (EbusSelecta.this.textField_feldnr <= EbusSelecta.this.fixedColumnCount)
							bufferedCheckbox = EbusSelecta.this.fixspalten_checkbox[EbusSelecta.this.textField_feldnr-1];
						else
							bufferedCheckbox = EbusSelecta.this.spalten_checkbox[EbusSelecta.this.textField_feldnr-EbusSelecta.this.fixedColumnCount-1];
						if (bufferedCheckbox == 1)
							EbusSelecta.this.selaedit_tastaturpuffer_verarbeiten(EbusSelecta.this.checkbox);
						else
							EbusSelecta.this.selaedit_tastaturpuffer_verarbeiten(EbusSelecta.this.textField);
						return;
				    }
					// A key that is handled now lets its typed event through.
					EbusSelecta.this.charTyped = false;
					int spalten_checkbox;
					if (EbusSelecta.this.textField_feldnr <= EbusSelecta.this.fixedColumnCount) { 
		                spalten_checkbox = EbusSelecta.this.fixspalten_checkbox[EbusSelecta.this.textField_feldnr-1];
					} else
						spalten_checkbox = EbusSelecta.this.spalten_checkbox[EbusSelecta.this.textField_feldnr-EbusSelecta.this.fixedColumnCount-1];
				    // The pending replay flag is cleared, so a new replay can be queued.
				    synchronized (EbusSelecta.this.ebus.tasten_sync) {
					    EbusSelecta.this.keyDispatchPending = false;
				    }
					// Menu keys go to the menu.
					if (EbusSelecta.this.ebus.isMenuKey(ke)) {
						EbusSelecta.this.ebus.postMenuKey(ke);
						EbusSelecta.this.ebus.reset_taste_pending(ke);
						return;
					}
					// prüfen, ob der Zelleditor schon bereit ist, sonst Taste zurückstellen
				    synchronized(EbusSelecta.this.selectaLock) {
				        // Keys that arrive before the editor is ready are pushed back and replayed
				        // once cellEditDone is set.
				        if (!EbusSelecta.this.cellEditDone && !ke.isConsumed())
				        {
				            ke.consume();
				            EbusSelecta.this.ebus.pushBack(ke);
				            EbusSelecta.this.ebus.reset_taste_pending(ke);
				            return;
				        }
				    }
					EbusSelecta.this.ebus.menueSchliessen(null);
					
					// Shift+Delete cuts and Shift+Insert pastes in the text field.
					if (ke.getKeyCode() == KeyEvent.VK_DELETE && ke.isShiftDown()) {
						EbusSelecta.this.textField.cut();
						EbusSelecta.this.ebus.reset_taste_pending(ke);
						return;
					}
					// Alt+Tab is ignored, and Ctrl+Tab switches tabs inside a tab control.
					if (ke.getKeyCode() == KeyEvent.VK_TAB) {
						if (ke.isAltGraphDown() || ke.isAltDown()) {
							ke.consume();
							return;
						}
						if (ke.isControlDown() && EbusSelecta.this.tabControl != null) {
							if (ke.isShiftDown())
								EbusSelecta.this.tabControl.nextTab(-1);
							else
								EbusSelecta.this.tabControl.nextTab(1);
							ke.consume();
							return;
						}
					}
					if (ke.getKeyCode() == KeyEvent.VK_INSERT && ke.isShiftDown()) {
						EbusSelecta.this.textField.paste();
						EbusSelecta.this.ebus.reset_taste_pending(ke);
						return;
					}
					// Key code, event and text are kept for selaedit and the after-macro.
					EbusSelecta.this.ebus.setKeyState(ke);
				   	EbusSelecta.this.last_key_pressed = ke.getKeyCode();
					EbusSelecta.this.lastKeyEvent2 = ke;
					EbusSelecta.this.lastKeyText = EbusSelecta.this.ebus.keyPressedToString(ke);
				   	EbusSelecta.this.lastKeyEvent = ke;
					// On-key macro: the current text is written into the row first, so the macro
					// sees the typed value, and then the macro runs with funcType 0.
					int on_key_macro_nr = EbusStatic.getOnTasteMacroNr(ke);
					if (on_key_macro_nr != 0) {            // test on_key
					   int nr = EbusSelecta.this.ebus.__get_onKeyMacro(on_key_macro_nr,EbusSelecta.this.selaedit_uprogNr);
					   int col=0;
					   if (EbusSelecta.this.textField!=null) col = EbusSelecta.this.textField.getCaretPosition()+1;
					   // Example: caret at position 3 gives e_col 4; checkbox fields always report
					   // column 1.
					   if (nr > 0) {
						   if (spalten_checkbox == 1) col = 1;
						   EbusSelecta.this.ebus.e_col = col;
						   EbusSelecta.this.ebus.eb_trans = 0;
						   EbusSelecta.this.ebus.e_fenr = EbusSelecta.this.editFieldPos;
						   // The text is stored with its marker prefix.
						   if (spalten_checkbox == 0) {
							   EbusSelecta.this.rowTexts[EbusSelecta.this.aktZeile+1] = EbusStatic.replstr(EbusSelecta.this.rowTexts[EbusSelecta.this.aktZeile+1],
									   EbusSelecta.this.separator,EbusSelecta.this.textField_feldnr,EbusSelecta.this.extraText+EbusSelecta.this.textField.getText());
						   }
						   // Dispatched on its own thread; its result is applied to the field in
						   // runSelectMacro.
						   EbusSelecta.this.dispatchElementUpdate(0, nr, null);
						   EbusSelecta.this.ebus.reset_taste_pending(ke);
						   return;
					   } else {
						   // Without a macro, standard keys can open the configuration, clear the
						   // field, cut from the caret or print the screen.
						   int standardTaste = EbusStatic.getStandardTaste(EbusSelecta.this.ebus,ke);
						   if (standardTaste != -1) {
							    if (!ke.isControlDown() && !ke.isAltGraphDown() && !ke.isAltDown()) {
								    // Only without Ctrl, AltGr or Alt.
								    switch (standardTaste) {
									   case 0:      // Konfigurationsmaske
										   if (!EbusSelecta.this.ebus.noConfig) {
											   EbusSelecta.this.ebus.startKonfigurationsMaske();
										   }
										   break;
									   case 3:      // Feld leeren
										   if (EbusSelecta.this.textField!=null)
											   EbusSelecta.this.textField.setText("");
										   break;
									   // Caret at column 4 keeps the first 3 characters.
									   case 4:      // ab Cursor abschneiden
										   if (EbusSelecta.this.textField!=null) {
											   String tmpText = EbusSelecta.this.textField.getText();
											   if (tmpText.length() >= col) {
												   tmpText = tmpText.substring(0, col-1);
												   EbusSelecta.this.textField.setText(tmpText);
											   }
										   }
										   break;
									   case 6:      // Bildschirm drucken
										   if (!EbusSelecta.this.ebus.ist_applet) 
											   EbusSelecta.this.ebus.printScreen();
										   break;
									   default:
										   break;
								    }
							    }
						   }
					   }
					}
					// Unmodified keys, Shift+Tab and any key in a checkbox reach the checkbox and
					// navigation handling.
					if (!ke.isAltDown() && !ke.isControlDown() && (!ke.isShiftDown() || ke.getKeyCode()==KeyEvent.VK_TAB || spalten_checkbox == 1)) {
						if (spalten_checkbox == 1) {
							// Space toggles, the yes character sets and the no character clears
							// the checkbox, in either case; each change writes the row at once.
							if (ke.getKeyCode() == KeyEvent.VK_SPACE) {
								if (EbusSelecta.this.checkbox.isSelected())
									EbusSelecta.this.checkbox.setSelected(false);
								else EbusSelecta.this.checkbox.setSelected(true);
								ke.consume();
								EbusSelecta.this.checkboxStateChanged();
							    EbusSelecta.this.ebus.reset_taste_pending(ke);
								return;
							} else if (Character.toUpperCase(ke.getKeyChar()) == Character.toUpperCase(EbusSelecta.this.ebus.eb_check_y)) {
								EbusSelecta.this.checkbox.setSelected(true);
								ke.consume();
								EbusSelecta.this.checkboxStateChanged();
							    EbusSelecta.this.ebus.reset_taste_pending(ke);
								return;
							} else if (Character.toUpperCase(ke.getKeyChar()) == Character.toUpperCase(EbusSelecta.this.ebus.eb_check_n)) {
								EbusSelecta.this.checkbox.setSelected(false);
								ke.consume();
								EbusSelecta.this.checkboxStateChanged();
							    EbusSelecta.this.ebus.reset_taste_pending(ke);
								return;
							}
						}
						// Tab, Enter, Escape, page and up/down keys end the edit: editColumn -1
						// and notifyAll let selaedit read the value and choose the next step from
						// last_key_pressed.
						switch (ke.getKeyCode()) {
							case KeyEvent.VK_TAB:
							case KeyEvent.VK_ENTER:
							case KeyEvent.VK_ESCAPE:
							case KeyEvent.VK_PAGE_UP:
							case KeyEvent.VK_PAGE_DOWN:
							case KeyEvent.VK_UP:
							case KeyEvent.VK_DOWN: { 
								ke.consume();
								// Zellenwert uebernehmen und Editor beenden ...
								EbusSelecta.this.editColumn = -1;
								// cellEditDone is cleared so further keys wait for the next
								// editor.
								synchronized(EbusSelecta.this.selectaLock) {
									EbusSelecta.this.cellEditDone  = false;
									EbusSelecta.this.selectaLock.notifyAll();
								}
							    EbusSelecta.this.ebus.reset_taste_pending(ke);
								return;
							}
							// Any other key keeps editing and returns focus to the field.
							default:
					      		EbusSelecta.this.focusTextfield_later();
						    	EbusSelecta.this.ebus.reset_taste_pending(ke);
						      	return;
						}
					}
					// Keys not handled above only clear the pending key state.
					EbusSelecta.this.ebus.reset_taste_pending(ke);
			}

			@Override
			public void keyTyped(KeyEvent ke) {
				// Swallows the typed event of a key that was pushed back.
				if (EbusSelecta.this.charTyped) {
					ke.consume();
					EbusSelecta.this.charTyped = false;
				}
			}
		};
	       // last_key_pressed is cleared for each field, so only keys in this field count.
	       this.last_key_pressed = 0;
	       // Checkbox fields use a DefaultCellEditor on the checkbox whose value is the Boolean
	       // state; a mouse release writes the new state.
	       if (spalten_checkbox == 1) {
	    	   this.checkbox.addKeyListener(this.keyAdapter);
	    	   this.checkbox.addMouseListener(new MouseAdapter() {
	    		   @Override
	    		   public void mouseReleased(MouseEvent me) {
	    			   EbusSelecta.this.checkboxStateChanged();
	    		   }
	    	   });
	    	   // The editor value is the Boolean from the checkbox, not the stored text.
	    	   this.cellEditor = new DefaultCellEditor(this.checkbox) {
	    		   @Override
	    		   public Object getCellEditorValue() {
	    			   return new Boolean(EbusSelecta.this.checkbox.isSelected());
	    		   }
	    	   };
	       } else {
	    	   this.textField.addKeyListener(this.keyAdapter);
	    	   this.textEditor = new DefaultCellEditor(this.textField) {
	    		   @Override
	    		   public Object getCellEditorValue() {
	    			   return EbusSelecta.this.textField.getText();
	    		   }
	    	   };
	       }
	       // Marks the edited view column so isCellEditable allows editing it.
	       this.editColumn = textField_col;
		   int zeile = this.aktZeile;
		   // Scrolls the main view to the field's column.
		   this.scrollToColumn(textField_col);
		   showOnKeyIcons();
		   this.fieldMarkSelect = true;

	       // --- Checkbox automatisch umschalten
	       if( spalten_checkbox == 1 && autoKey != 0) {
    		   // On the first field or after a click, a checkbox first shows its stored state and
    		   // is then toggled by a simulated space, so entering a checkbox cell flips it.
    		   if (EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,textField_feldnr).equals(Character.toString(this.ebus.eb_check_y)))
    			   this.checkbox.setSelected(true);
	    	   // If the editor is not ready yet, the key handler defers this space through the key
	    	   // buffer.
	    	   keyAdapter.keyPressed(new KeyEvent(this.checkbox,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_SPACE,KeyEvent.CHAR_UNDEFINED));
	       }

	       // Only the first field, or a clicked one, toggles automatically.
	       autoKey = 0;
	       this.dirty = false;
	       // Row on entry, used to tell whether the after-macro moved it.
	       int savedEbSela = this.selectedRow;
	       eb_sela_cnt_tmp = this.ebus.eb_sela;
		
		// The checkbox flag is copied into a final for the runnables.
		final int checkState = spalten_checkbox;
		try {
			// The runnables are queued while this thread holds selectaLock; wait then releases it
			// so the second runnable can set cellEditDone.
			synchronized (this.selectaLock) {  	
				   // First on the event thread: set the editor, start editing, fill empty numeric
				   // or date fields with "0", and focus the field.
				   SwingUtilities.invokeLater(new Runnable() {
					   public void run() {
						   if (checkState == 1)
							   EbusSelecta.this.column.setCellEditor(EbusSelecta.this.cellEditor);
						   else EbusSelecta.this.column.setCellEditor(EbusSelecta.this.textEditor);
		  		    	   EbusSelecta.this.activeTable.editCellAt(EbusSelecta.this.aktZeile,EbusSelecta.this.textField_col);
		  		    	   // An empty numeric or date field starts as "0".
		  		    	   if ((EbusSelecta.this.fieldFormat.charAt(0) == 'N' || EbusSelecta.this.fieldFormat.charAt(0) == 'D')
		  		    			   && EbusSelecta.this.ebus.__isspace(EbusSelecta.this.textField.getText())==1)
		  		    		   EbusSelecta.this.textField.setText("0");
		  		    	   EbusSelecta.this.focusTextfield_later();
		    	  }              
		      });   		      
		      // Second runnable runs after the first: colours and text selection are set after
		      // focus moved, then the editor is ready and buffered keys are replayed.
		      SwingUtilities.invokeLater(new Runnable() {
		    	  public void run() {           // läuft nach dem ersten Runnable, also nach requestFocus
	   	 			if (checkState == 0 && EbusSelecta.this.textField != null) {
	   	 				// Hervorhebung nach dem Focuswechsel setzen
						if ((EbusSelecta.this.highlightFlags & 8) != 0) {
							EbusSelecta.this.textField.setCaretColor(EbusSelecta.this.ebus.hilite_foreground);
							EbusSelecta.this.textField.setForeground(EbusSelecta.this.ebus.hilite_foreground);
							EbusSelecta.this.textField.setBackground(EbusSelecta.this.ebus.hilite_background);
						} else {
							EbusSelecta.this.textField.setCaretColor(EbusSelecta.this.textField.getForeground());
						}	      	  
						// With field marking on, the whole text is selected so typing replaces it.
						if (EbusSelecta.this.ebus.fieldmark_fl == 1 && EbusSelecta.this.fieldMarkSelect) {
							EbusSelecta.this.textField.setSelectionStart(0);
							EbusSelecta.this.textField.setSelectionEnd(EbusSelecta.this.textField.getText().length());
						}
		    	 	}				       			
		    		// From here keys go straight into the editor instead of the buffer.
		    		synchronized (EbusSelecta.this.selectaLock) {
		    	  		EbusSelecta.this.cellEditDone = true;
		    	  	}
		    	  	if (checkState == 1) {
		    	  		EbusSelecta.this.checkbox.requestFocus();
		    	  		EbusSelecta.this.selaedit_tastaturpuffer_verarbeiten(EbusSelecta.this.checkbox);
   		    	  	} else {
   		    	  		EbusSelecta.this.textField.requestFocus();
   		    	  		EbusSelecta.this.selaedit_tastaturpuffer_verarbeiten(EbusSelecta.this.textField);
		    	  	}
		    	  }
		    });
			// The wait map shows what this thread waits for.
			this.ebus.waitMapPut("EbusSelecta-4");
			// Waits until a key, click, header release or macro ends the edit with notifyAll.
			this.selectaLock.wait();
			this.ebus.waitMapPut("");
			}
		} catch (Exception e) {this.ebus.exception(e);}

		   //Wert benötigt nur bei Datum: fehlerhafte Eingabe
		   String textString = this.textField.getText();
	       // A date is checked against its mask; an invalid date shows an error and the
	       // zero-filled mask is used.
	       if( this.fieldFormat.charAt(0) == 'D' ) {
	    	   lhtext = this.ebus.datum_pruefen(textString,formstr,formstr.length());
	    	   // datum_pruefen returns null for an invalid date.
	    	   if( lhtext == null ) {
				   this.ebus.__errmesDialog(this.ebus.getString("Fehler"),this.ebus.getString("Fehlerhaftes Datum:")+" "+textString);
				   lhtext = formstr;
		   		   for( z=0;z<lhtext.length();z++) {
		   			   if( lhtext.charAt(z) == '^' ) {
		   				   lhtext = lhtext.substring(0,z)+"0"+lhtext.substring(z+1);
		   			   }
		   		   }
			   } 
			   textString = lhtext;
	       }
		   // A macro that ran during editing marked the pass dirty, so the field is opened again.
		   if (this.dirty) continue;

		   // A seltyp 2 edit also writes the text into a scalar variable.
		   if( seltyp == 2 ) setVariable(-1,-1,textString);

		   // The caret column, 1-based, goes to the after-macro.
		   int col = 0;
		   if( this.textField != null ) {
			   this.inputText = textString;
			   col = this.textField.getCaretPosition()+1;
		   } 
		   if( this.checkbox != null ) {
			   this.checked = this.checkbox.isSelected();
		   }
		   // The editor components are dropped after reading; applyRetcode then writes rows
		   // directly.
		   this.textField = null;
		   this.checkbox = null;
		   // The editor is removed before the table gets focus back.
		   activeTable.removeEditor();
		   if (!this.ebus.popup_aktiv)
			   this.jtable.requestFocus();
		   this.scrollToSelectedRow();
		   // Escape restores the original cell text, markers included.
		   if (last_key_pressed == KeyEvent.VK_ESCAPE && spalten_checkbox == 0)
			   rowTexts[this.aktZeile+1] = EbusStatic.replstr(rowTexts[this.aktZeile+1],this.separator,this.textField_feldnr,mText);

		   // Any other ending key stores the value: element, row text, owning program and
		   // after-macro.
		   if (last_key_pressed != KeyEvent.VK_ESCAPE) {		   
			    int nr = 0;
				// The element index in the row vector is the column minus the fixed count for main
				// columns.
				if( this.textField_feldnr > fixedColumnCount)
					nr = fixedColumnCount;
				//lokale Tabellenzelle aktualisieren
            	EbusSelectaElement elem = (EbusSelectaElement)((Vector)activeRows.elementAt(zeile)).elementAt(this.textField_feldnr-nr-1);
			    // The element gets prefix and text, so the renderer shows the new value at once.
			    if (spalten_checkbox == 0) elem.wert = this.extraText+this.inputText;
			   	boolean invalidDateInput = false;
			   	// Date fields are checked again; an empty field with the flag set checks the zero
			   	// mask instead.
			   	if (this.fieldFormat.charAt(0) == 'D' && spalten_checkbox == 0) {
			   		String editString = this.inputText;
			   		// pFlag makes an empty date count as the zero mask.
			   		if (editString.length() == 0 && pFlag != 0) {
			   			editString = formstr;
    					for( z=0;z<editString.length();z++) {
    						if(editString.charAt(z) == '^') {
    				   			editString = editString.substring(0,z)+"0"+editString.substring(z+1);
    			   			}
			   			}
    		   		}
			   		if (editString.length() > 0) {
			   			// The check allows two separator characters; a valid result is stored in
			   			// its checked form.
			   			String checkedDate = this.ebus.datum_pruefen( editString, formstr, formlng+2);
    			   		if( checkedDate == null ) {
    			   			this.ebus.__errmesDialog(this.ebus.getString("Fehler"),this.ebus.getString("Fehlerhaftes Datum:")+" "+editString);
    			   			// A wrong date repeats the same field.
    			   			invalidDateInput = true;
    			   			editFieldPos--;
    			   		} else {
    			   			elem.wert = this.extraText+checkedDate;
    			   			activeTableModel.fireTableCellUpdated(zeile, this.textField_feldnr-nr-1);	    
    			   		}
			   		}
			   	}
			   	// A numeric field without the flag shows only its prefix when the value is zero.
			   	if (this.fieldFormat.charAt(0) == 'N' && spalten_checkbox == 0 && pFlag == 0
			   			&& this.ebus.__atodVal(this.inputText) == 0.0) {
		   			elem.wert = this.extraText;
		   			activeTableModel.fireTableCellUpdated(zeile, this.textField_feldnr-nr-1);
			   	}
			    // Nothing is stored for an invalid date.
			    if (invalidDateInput) continue;
		    	String value;
		    	// A checkbox stores the yes or no character.
		    	if (spalten_checkbox == 1) {
    		    	if (this.checked) value = Character.toString(this.ebus.eb_check_y);
    		    	else value = Character.toString(this.ebus.eb_check_n);
		    	} else
		    		value = this.inputText;
		    	//normalen Wert mit Prefix-Text zusammen in rowTexts ablegen
		    	if (spalten_checkbox == 0) {
    		    	// The new value is written behind the old markers.
    		    	rowTexts[zeile+1] = EbusStatic.replstr(rowTexts[zeile+1],this.separator, this.textField_feldnr, this.extraText+value);
		    	}
		    	// Client mode with an after-macro queues the row as a variable that goes with the
		    	// macro call; otherwise the row is sent at once. Unchanged values are not sent.
		    	if( this.ebus.ist_client && !value.equals(this.mText) ) {
		    		// Client/Server
	    			if( onafter_makro_nr != 0 && this.editColumn != -2 && spalten_checkbox == 0
	    					&& (last_key_pressed != KeyEvent.VK_TAB || !lastKeyEvent2.isShiftDown()) ) {
	    				// Queued rows are sent by the next runSelectMacro or runWindowMacro call.
	    				synchronized(this.variablesLock) {
    	    				if (pendingVariables == null)
    	    					pendingVariables = new Vector(3,1);
	    					pendingVariables.add(new EbusVariable(this.arrayNr, zeile+1, rowTexts[zeile+1],null));
	    				}
	    			} else  {
	    				try {
	    					String[] puffer = new String[1];
	    					puffer[0] = rowTexts[zeile+1];
	    					((EbusIServer)this.ebus.programmobject).setServerStringArray(this.ebus.user_nr, this.unterprogNr, this.arrayNr, puffer, zeile+1);
	    				} catch (Exception e) {this.ebus.exception(e);}
	    			}
		    	} else if( !this.ebus.ist_client && !value.equals(this.mText) ) {
	    			// Local mode writes the row into the program object straight away.
	    			EbusMain mnobj = (EbusMain)this.ebus.programmobject;
	    			String[] puffer = new String[1];
	    			puffer[0] = rowTexts[zeile+1];
	    			if( this.unterprogNr == 0 ) mnobj.setStringArray(this.arrayNr, puffer, zeile+1);
	    			else {
	    				Vector unterprogramme = mnobj.unterprogramme;
						if( this.unterprogNr < unterprogramme.size() ) {
    	    				((EbusSubProg)unterprogramme.elementAt(this.unterprogNr)).prog.setStringArray(this.arrayNr, puffer,zeile+1);
    	    			}
	    			}
		    	}
		    	// eb_sela to restore when the loop ends, unless the after-macro changes it.
		    	eb_sela_cnt_tmp = this.ebus.eb_sela;
		    	// The after-macro runs for text fields unless the edit ended through the header or
		    	// with Shift+Tab.
		    	if( onafter_makro_nr != 0 && this.editColumn != -2 && spalten_checkbox == 0
		    			&& (last_key_pressed != KeyEvent.VK_TAB || !lastKeyEvent2.isShiftDown()) ) {
		    		   if (spalten_checkbox == 1) col = 1;
		    		   this.ebus.e_col = col;
		    		   this.ebus.eb_trans = 0;
		    		   this.ebus.e_fenr = this.editFieldPos;
		    		   // The last key text goes into the variable named by the caller, queued in
		    		   // client mode.
		    		   if (this.ebus.ist_client) {	    			    		   
	    		    	   synchronized(this.variablesLock) {
	    		    		   if (pendingVariables == null)
	    		    			   pendingVariables = new Vector(3,1);
	    		    		   pendingVariables.add(new EbusVariable(var_bible, var_nr, this.lastKeyText,null));
	    		    	   }
		    		   } else {
		    			   this.setVariable(var_bible,var_nr,this.lastKeyText);
		    		   }
		    		   // The row is set back to the one on entry before the macro, so the macro
		    		   // sees the edited row.
		    		   int altZeile = this.selectedRow;
		    		   this.selectedRow = savedEbSela;
		    		   if (altZeile != this.selectedRow) {
		    		   		this.aktZeile = this.selectedRow-1;
		    		   		this.scrollToSelectedRow();
		    		   }
		    		   // Runs inline, so macroRetcode is ready on the next line.
		    		   this.dispatchElementUpdate(1, -onafter_makro_nr, null);

		    		   // eb_sela is set back to the entry row when the macro changed nothing,
		    		   // otherwise the view moves there.
		    		   eb_sela_cnt_tmp = macroRetcode.eb_sela;
		    		   if( this.macroRetcode.gotoMaske == 0 && this.macroRetcode.eb_sela == savedEbSela) {
		    			   this.macroRetcode.eb_sela = altZeile;
		    		   } else {
		    		   		this.macroRetcode.eb_sela = savedEbSela;
		    		   		this.aktZeile = this.macroRetcode.eb_sela-1;
		    		   		this.scrollToSelectedRow();
		    		   }
		    		   // Client mode after Tab or Enter: the server names the next field;
		    		   // transfers for other fields of the row are applied one by one.
		    		   if (this.ebus.ist_client && this.editColumn == -1 && (last_key_pressed == KeyEvent.VK_TAB || last_key_pressed == KeyEvent.VK_ENTER)) {
		    			   runBeforeMacro = 0;
		    			   editFieldPos = this.macroRetcode.neue_feldnr-1;		  
		    			   applyRetcode(macroRetcode, this.macroRetcode.neue_feldnr);
		    			   if( this.macroRetcode.ebtransfer != null ) {
		    				   // Each transfer entry names its field by position in the field
		    				   // list.
		    				   for(int i=0;i<this.macroRetcode.ebtransfer.size();i++) {
		    					   EbusTransfer ebTr = (EbusTransfer)this.macroRetcode.ebtransfer.elementAt(i);
		    					   this.macroRetcode.eb_trans = ebTr.eb_trans;
		    					   this.macroRetcode.eb_ndata = ebTr.eb_ndata;
		    					   this.macroRetcode.eb_adata = ebTr.eb_adata;
		    					   z = this.ebus.__atoi(EbusStatic.substr(feldnrn,";",ebTr.feldnr));
		    					   applyRetcode(macroRetcode, z);
		    				   }
		    			   }
		    		   } else {
		    		   		// Otherwise the transfer applies to this field, and a field jump ends
		    		   		// the open edit and moves there.
		    		   		applyRetcode(macroRetcode, this.textField_feldnr);
		    		   		if( this.macroRetcode.gotoMaske != 0 ) {
		    		   			// -999 again means the current field.
		    		   			if( this.macroRetcode.fieldnr == -999 ) this.macroRetcode.fieldnr = editFieldPos; 
		    		   			if( this.macroRetcode.fieldnr > 0 && this.macroRetcode.fieldnr <= feldAnz ) {
		    		   				editFieldPos = this.macroRetcode.fieldnr-1;
		    		   				last_key_pressed = 0;
		    		   				// An edit still open is ended so the jump takes effect.
		    		   				if (this.editColumn != -1) {
		    		   					this.editColumn = -1;
		    		   					synchronized(this.selectaLock) {
		    		   						this.cellEditDone = false;
		    		   						this.selectaLock.notifyAll();
		    		   					}
		    		   				}
		    		   			}
		    		   		}
		    		   }
		    		   // The macro's row and page line become the selection.
		    		   this.selectedRow = this.macroRetcode.eb_sela;
		    		   this.ebus.eb_sel_pos = this.macroRetcode.eb_sel_pos;	    			    		   
		    	}		    				
		    	// The row is clamped to 1 to rowCount, and to maxNewRow for seltyp 2.
		    	if( this.selectedRow < 1 ) this.selectedRow = 1;
		    	if( this.selectedRow > this.rowCount) this.selectedRow = this.rowCount;
		    	if( seltyp == 2 && this.selectedRow > this.maxNewRow ) this.selectedRow = this.maxNewRow;
		    	this.ebus.eb_sela = this.selectedRow;
		    	if( this.selectedRow != this.aktZeile+1 || this.active ) {    	
		    		this.aktZeile = this.selectedRow-1;
		    		if( this.aktZeile >= this.rowCount) this.aktZeile = this.rowCount-1;
		    		if( this.aktZeile < 0) this.aktZeile = 0;
    	    		this.scheduleScrollToRow();
		    	}	
		    	//alle Cursortasten beobachten
		    	if( this.editColumn == -1 && flags >= 3 ) {
		    		// With flags 3 or more, cursor keys that ended the edit move to another row
		    		// and keep the same field.
		    		int oldRow = this.aktZeile;
		    		int scrollLines = this.scrollPane.getViewport().getViewRect().height / (rowHeight+rowGap);
		    		this.aktZeile = jtable.getSelectedRow();
		    		// Shift+Tab goes one field back; page and up/down keys repeat the field one
		    		// page or row away; other keys follow selectedRow.
		    		switch (last_key_pressed) {
			        	case KeyEvent.VK_TAB:
			        		// -2 plus the loop increment is the previous field.
			        		if( this.lastKeyEvent2.isShiftDown() ) {
			        			editFieldPos-=2;
			        		}
			        		break;
						// A page is the number of rows in the viewport.
						case KeyEvent.VK_PAGE_UP:
							editFieldPos--;
							this.aktZeile-=scrollLines;
							break;
						case KeyEvent.VK_PAGE_DOWN:
							editFieldPos--;
							this.aktZeile+=scrollLines;
							break;
			        	case KeyEvent.VK_UP:
			        		editFieldPos--;
			        		this.aktZeile--;
		  		    		break;
			           	case KeyEvent.VK_DOWN:
			          		editFieldPos--;
			            	this.aktZeile++;
			          		break;
						// Tab and Enter keep the row chosen above.
						default:
			    			this.aktZeile = this.selectedRow-1;
			    			break;
		    		}
		    		// The position cannot go below 0, so the next pass starts at field 1 or later.
		    		if( editFieldPos < 0 ) editFieldPos = 0;
		    		// A row change is clamped and scrolled to later.
		    		if( flags >= 3 && this.aktZeile != oldRow ) {
		    			if( this.aktZeile > this.rowCount-1 ) {
		    				this.aktZeile = this.rowCount-1;
		    			}
		    			if( this.aktZeile < 0) this.aktZeile = 0;
		    			this.selectedRow = this.aktZeile+1;
		    			this.scheduleScrollToRow();
		    		} 
		    	}
		    	// After a header click the same field opens again, without marking the text and
		    	// without the before-macro.
		    	if( this.editColumn == -2 ) {
                    this.editColumn = -1;
                    editFieldPos--;
                    this.fieldMarkSelect = false;
                    runBeforeMacro = 0;
		    	}
		    	// After a click on another cell, editing moves to that column's field in the list,
		    	// or ends when the column is not in the list, and that row becomes current.
		    	if (this.editColumn == -3) {
		    		this.editColumn = -1;
					int zFeld = 0;
					// Field positions are matched by 1-based column.
					for( int g=1;g<=feldAnz;g++) {
						if( clickColumn+1 == this.ebus.__atoi(EbusStatic.substr(feldnrn,";",g)) ) {
							zFeld = g;
							break;
						}
					}
					// feldAnz+1 makes the loop end after its increment.
					if (zFeld == 0) {
						editFieldPos = feldAnz + 1;
					} else {
						editFieldPos = zFeld - 1;
					}
		    		// A clicked checkbox is toggled on entry.
		    		autoKey = 1;
		    		this.aktZeile = clickRow;
		    		this.scrollToSelectedRow();
		    	}
		    	// Editing of this field is over.
		    	this.editColumn = -1;
		    	// Types other than 2 continue with the next field; seltyp 2 edits one field per
		    	// call.
		    	if (seltyp != 2) continue;
		   }
	       }
	       // Reached when a dirty seltyp 2 pass or a single seltyp 2 field ends the loop.
	       break;
	   }
	   // Cleanup: edit mode off, editor removed, focus and row restored, last key stored and
	   // eb_sela set back to the value kept during the loop.
	   this.selaedit_laeuft = false;
	   activeTable.removeEditor();
	   if (!this.ebus.popup_aktiv) 
		   this.jtable.requestFocus();
	   this.scrollToSelectedRow();
	   // The variable is set even when editing ended through an error-free loop exit.
	   this.setVariable(var_bible, var_nr, this.lastKeyText);
	   showOnEventIcons();
	   // Restores the row count tracked during editing.
	   this.ebus.eb_sela = eb_sela_cnt_tmp;
		
		// Keys buffered during editing go to the table afterwards.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				EbusSelecta.this.ebus.tastaturPufferVerarbeiten(new EbusComponent(EbusSelecta.this.jtable));
			}});
	   // 0 means editing ended normally.
	   return 0;
   }

	/**
	 * Writes one value into the program: an array element at index when index is 0 or more,
	 * otherwise the scalar variable feldnr; on the server or in the local main program or
	 * subprogram.
	 */
	private void setVariable(int feldnr, int index, String wert)
		{
		try
			{
			if (ebus.ist_client)
				{
				EbusIServer es = (EbusIServer)ebus.programmobject;
				// index -1 means the scalar variable.
				if (index >= 0)
					es.setServerStringArray(ebus.user_nr,
							unterprogNr, feldnr, new String[] { wert },
							index);
				else
					es.setServerVar(ebus.user_nr, unterprogNr,
							feldnr, wert);
				}
			else
				{
				EbusMain ebusmain = (EbusMain)ebus.programmobject;
				if (unterprogNr == 0)
					{
					if (index >= 0)
						ebusmain.setStringArray(feldnr,
								new String[] { wert }, index);
					else
						ebusmain.setVar(feldnr, wert);
					}
				else
					{
					Vector uprogs = ebusmain.unterprogramme;
					if (unterprogNr < uprogs.size())
						{
						EbusSubProg uprog = (EbusSubProg)uprogs
							.elementAt(unterprogNr);
						if (index >= 0)
							uprog.prog.setStringArray(feldnr,
									new String[] { wert }, index);
						else
							uprog.prog.setVar(feldnr, wert);
						}
					}
				}
			}
		catch (Exception ex)
			{
			ebus.exception(ex);
			}
		}
	
	/**
	 * Adds a scaled icon to the cache under its cell text.
	 */
	private void addImage(String t, ImageIcon i)
		{
		SelectaBild bild = new SelectaBild(t, i);
		cellCache.add(bild);
		}
	
	/**
	 * First cache entry with the same text, or null.
	 */
	private ImageIcon getImage(String t)
		{
		for (int i = 0; i < cellCache.size(); i++)
			{
			if (t.equals(((SelectaBild)cellCache.elementAt(i)).text))
				return ((SelectaBild)cellCache.elementAt(i)).icon;
			}
		return null;
		}
	
	/**
	 * Asks the program for rows with one option: -2 and 2 replace the page, -1 and 1 shift one new
	 * row in at top or bottom, 10 to 12 reload, 20 searches, 25 reports the chosen row. Returns 0
	 * when the program returns nothing, else 1.
	 */
	private int loadSelectData(int option)
		{
		String[] rowText = null;
		String par = "";
		// Option 20 sends the search text, 25 the chosen row.
		if (option == 20)
			par = searchText;
		if (option == 25)
			par = retcode + "";
		
		try
			{
			// The server returns the rows compressed; null means nothing more.
			if (ebus.ist_client)
				{
				byte[] bytearray = ((EbusIServer)ebus.programmobject).getSelect(
														ebus.user_nr, unterprogNr,
														selectNr, option, par);
				if (bytearray == null)
					rowText = null;
				else
					{
					Object newcontent = EbusStatic.unzipObject(ebus, bytearray);
					rowText = (String[])newcontent;
					}
				}
			else
				{
				EbusMain ebusmain = (EbusMain)ebus.programmobject;
				if (unterprogNr == 0)
					rowText = ebusmain.getSelect(selectNr, option, par);
				else
					{
					Vector uprogs = ebusmain.unterprogramme;
					if (unterprogNr < uprogs.size())
						{
						EbusSubProg uprog = (EbusSubProg)uprogs
											.elementAt(unterprogNr);
						rowText = uprog.prog.getSelect(selectNr, option, par);
						}
					}
				}
			}
		catch (Exception e)
			{
			ebus.exception(e);
			}
		// No rows: buffered keys are replayed and 0 tells the caller to leave the cursor.
		if (rowText == null)
			{
			ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
			return 0;
			}
		
		// The returned array is 1-based like rowTexts.
		switch (option)
			{
			// Page up replaces all rows.
			case -2:
				rowTexts = rowText;
				break;
			// One row in at the top: rows move down by one and the last row drops out.
			case -1:
				for (int i = rowCount; i > 1; i--)
					rowTexts[i] = rowTexts[i - 1];
				rowTexts[1] = rowText[1];
				break;
			// One row in at the bottom: rows move up by one and the first row drops out.
			case 1:
				for (int i = 1; i < rowCount; i++)
					rowTexts[i] = rowTexts[i + 1];
				rowTexts[rowCount] = rowText[1];
				break;
			case 2:
				rowTexts = rowText;
				break;
			// Reloads and searches keep the view and put the cursor on the first visible row.
			case 10:
			case 11:
			case 12:
			case 20:
				rowTexts = rowText;
				aktZeile = scrollPane.getViewport().getViewPosition().y / (rowHeight + rowGap);
				break;
			// Option 25 only reports and leaves the table.
			case 25:
				return 1;
			// Unknown options change nothing.
			default:
				return 0;
			}
		// maxNewRow is recomputed after every reload, trailing empty rows excluded.
		maxNewRow = rowCount;
		while (maxNewRow > 0 && rowTexts[maxNewRow].equals(""))
			maxNewRow--;
		
		buildTable(0);
		mainTableModel.fireTableRowsUpdated(0, rowCount - 1);
		if (auxModel != null)
			auxModel.fireTableRowsUpdated(0, rowCount - 1);
		// The cursor never stays below the last non-empty row.
		if (aktZeile > maxNewRow - 1)
			aktZeile = maxNewRow - 1;
		scrollToSelectedRow();
		return 1;
		}
	
	/**
	 * Pixel height for an embedded table: the split pane panel or its screen rows, or the host
	 * height minus the rows above the start position.
	 */
	private int getAvailableHeight(Ebus ebus, double diff)
		{
		// In the main window the panel height is used once the panel exists; in a mask window its
		// rows minus one.
		if (splitPaneNr > 0)
			{
			if (windowIndex == 0)
				{
				if (splitPanePanel != null)
					return splitPanePanel.getSize().height;
				else
					return (ebus.mainframe_zeilen - 1) *
								(rowHeight + rowGap);
				}
			else if (splitPane.ebusWindow.object instanceof EbusMask)
				{
				return (((EbusMask)splitPane.ebusWindow.object).zeilen - 1) *
								(rowHeight + rowGap);
				}
			}
		// Example: host 500 pixels, start row 4 and a pitch of 18 give 500 minus 90, which is 410.
		return hostPanel.getSize().height -
				(int)((diff + 1) * (rowHeight + rowGap));
		}
	
	/**
	 * Berechnet die maximale Anzahl darstellbarer Zeilen (mindestens 3).
	 */
	public static int getMaxZeilen(Ebus ebus, double diff, int splitPaneNr, int button_typ)
		{
		// Number of rows an own window may show, based on the main area or split pane height with
		// psize+1 as row pitch; at least 3.
		int erg = 0;
		int psize = ebus.getPixelZeile();
		Dimension iframe = ebus.getMainframeScrollPaneSize();
		// A given start row adds the scroll offset to the height.
		if (diff != 0)
			iframe.height += ebus.getMainframeScrollPaneValue();
		
		// Split panes in the main window set the area; a numbered split pane sets it from its own
		// component.
		if (ebus.mainEbusWindow.splitpanes.size() > 0)
			iframe = ebus.split_Panel.getSize();
		if (splitPaneNr > 0)
			{
			boolean fl = false;
			EbusWindow ebuswin = null;
			EbusSplitPane splitpane = null;
			for (int i = 0; i < ebus.windows.size(); i++)
				{
				ebuswin = (EbusWindow)ebus.windows.elementAt(i);
				for (int i2 = 0; i2 < ebuswin.splitpanes.size(); i2++)
					{
					splitpane = (EbusSplitPane)ebuswin.splitpanes.elementAt(i2);
					if (splitpane.splitPaneNr == splitPaneNr)
						{
						iframe = splitpane.neucomp.getSize();
						fl = true;
						break;
						}
					}
				}
			if (fl == false)
				splitPaneNr = -1;
			}
		// Type 2 subtracts the button panel and one row, and one more row outside split panes;
		// others subtract three rows.
		if (button_typ == 2)
			{
			ImageIcon pageUp = EbusImage.getImageIcon(ebus, "ebusup2.gif", false, true, false);
			JButton button = new JButton("", pageUp);
			JPanel jpanel = new JPanel();
			jpanel.add(button);
			// The panel height is measured with a test button carrying the page up icon.
			erg = iframe.height - jpanel.getPreferredSize().height - (psize + 1);
			if (splitPaneNr <= 0)
				erg -= (psize + 1);
			}
		else
			erg = iframe.height - 3 * (psize + 1);
		
		// A start row above 0 takes that many rows plus two from the height instead.
		if (diff > 0)
			erg = iframe.height - (int)((diff + 2) *
						(psize + 1));
		
		// Example: 400 pixels with psize 15 and no start row gives 352 divided by 16, which is 22
		// rows.
		int zeilen = erg / (psize + 1);
		if (zeilen < 3)
			zeilen = 3;
		return zeilen;
		}
	
	/**
	 * Shows the event icons for this subprogram, except during editing, when the key icons stay.
	 */
	public void showOnEventIcons()
		{
		if (selaedit_laeuft == true)
			return;
		ebus.akt_icon_typ = 1;
		ebus.akt_icon_uprogNr = unterprogNr;
		ebus.showOnEventIcons();
		}
	
	/**
	 * Shows the key icons for the edit: registered standard icons 1 to 24 are marked, icons 1, 2,
	 * 5 and 7 disabled, then the toolbar redrawn.
	 */
	public void showOnKeyIcons()
		{
		ebus.akt_icon_typ = 0;
		ebus.akt_icon_uprogNr = unterprogNr;
		
		// Only icon numbers 1 to 24 with an existing toolbar icon are marked.
		for (int i = 0; i < ebus.standardOnKey_max; i++)
			{
			if ((ebus.standardOnKey[i] > 0) &&
				(ebus.standardOnKey[i] < 25) &&
				(ebus.toolBarIcons[ebus.standardOnKey[i]] != null))
				ebus.toolBarIcons[ebus.standardOnKey[i]].standardIcon = 1;
			}
		ebus.disableStandardIcon(1, 0);
		ebus.disableStandardIcon(2, 0);
		ebus.disableStandardIcon(5, 0);
		ebus.disableStandardIcon(7, 0);
		ebus.__showOnKeyIcons();
		}
	
	/**
	 * Writes a macro's value transfer into field i of the current row: eb_trans 0 or 99 means
	 * none, 1 numeric data, others text data, converted for date and numeric fields and kept
	 * behind the cell's markers.
	 */
	private void applyRetcode(EbusMacroRetcode values, int i)
		{
		int j = aktZeile + 1, k = i;
		// No transfer, nothing changes.
		if ((values.eb_trans == 0) || (values.eb_trans == 99))
			{
			return;
			}
		int spalten_ch;
		Vector vdaten;
		// Field i picks the fixed or the main arrays.
		if (i <= fixedColumnCount)
			{
			spalten_ch = fixspalten_checkbox[i - 1];
			vdaten = fixRows;
			}
		else
			{
			spalten_ch = spalten_checkbox[i - fixedColumnCount - 1];
			vdaten = rows;
			}
		
		String s;
		String s1;
		// Numeric data into a date field becomes a date string, or empty for 0 when zero dates are
		// off.
		if (values.eb_trans == 1)
			{
			if (fieldFormat.charAt(0) == 'D')
				{
				if ((ebus.zerodate_fl == 0) &&
					(values.eb_ndata == 0))
					s = "";
				else
					s = ebus.__strdate((int)values.eb_ndata, 0);
				}
			else if ((int)values.eb_ndata == values.eb_ndata)
				s = String.valueOf((int)values.eb_ndata);
			else
				s = String.valueOf(values.eb_ndata);
			}
		else if (fieldFormat.charAt(0) == 'N')
			s = String.valueOf(ebus.__val(values.eb_adata));
		else if (fieldFormat.charAt(0) == 'D')
			{
			if ((ebus.zerodate_fl == 0) &&
				(ebus.__val(values.eb_adata) == 0))
				s = "";
			else
				s = ebus.__strdate(
						ebus.__numdate(
							values.eb_adata),
						0);
			}
		else
			s = values.eb_adata;
		
		// Numeric fields use the edit decimal character: "2.5" becomes "2,5" with ','.
		if (fieldFormat.charAt(0) == 'N')
			{
			for (int i3 = 0; i3 < s.length(); i3++)
				if (s.charAt(i3) == '.')
					s = s.substring(0, i3) + decimalSep + s.substring(i3 + 1);
			
			}
		// The old markers stay in front of the new value.
		s1 = extractPrefix(EbusStatic.substr(rowTexts[j], separator, k));
		
		rowTexts[j] = EbusStatic.replstr(rowTexts[j], separator, k, s1 + s);
		// The open text field and checkbox show the new value too.
		if ((textField != null) && (i == textField_feldnr))
			{
			textField.setText(s);
			}
		inputText = s;
		((EbusSelectaElement)((Vector)vdaten.elementAt(j - 1)).
					elementAt(i <= fixedColumnCount ? k - 1 : k - 1 - fixedColumnCount)).wert = s1 + s;
		
		// Checkbox fields count as checked when the value starts with the yes character.
		if (spalten_ch == 1)
			{
			if ((s.length() > 0) &&
				(s.charAt(0) == ebus.eb_check_y))
				{
				if ((checkbox != null) &&
					(i == textField_feldnr))
					{
					checkbox.setSelected(true);
					}
				checked = true;
				}
			else
				{
				if ((checkbox != null) &&
					(i == textField_feldnr))
					checkbox.setSelected(false);
				checked = false;
				}
			}
		
		// Without an open editor the table is refreshed here, since no editor will show the
		// change.
		if ((textField == null) && (checkbox == null))
			{
			buildTable(0);
			mainTableModel.fireTableRowsUpdated(j - 1, j - 1);
			if (auxModel != null)
				auxModel.fireTableRowsUpdated(j - 1, j - 1);
			}
		// The changed row is written to the server or the local program, except in the list view.
		if ((seltyp != 4) && (ebus.ist_client))
			{
			try
				{
				((EbusIServer)ebus.programmobject).setServerStringArray(ebus.user_nr, unterprogNr, arrayNr,
								new String[] { rowTexts[j] }, j);
				}
			catch (Exception ex)
				{
				ebus.exception(ex);
				}
			}
		if ((seltyp != 4) && (!ebus.ist_client))
			{
			EbusMain ebusmain = (EbusMain)ebus.programmobject;
			if (unterprogNr == 0)
				ebusmain.setStringArray(arrayNr, new String[] { rowTexts[j] }, j);
			else
				{
				Vector uprogs = ebusmain.unterprogramme;
				if (unterprogNr < uprogs.size())
					((EbusSubProg)uprogs.elementAt(unterprogNr)).prog.setStringArray(arrayNr,
							new String[] { rowTexts[j] }, j);
				}
			}
		}
	
	/**
	 * Writes the checkbox state into the row as the yes or no character, sends the row to the
	 * program, and runs the after-macro when one is set and the text changed.
	 */
	public void checkboxStateChanged()
		{
		String s = "";
		if (checkbox.isSelected())
			s = Character.toString(ebus.eb_check_y);
		else
			s = Character.toString(ebus.eb_check_n);
		
		// The old field text is read with its markers, so the new character keeps them.
		String s1 = EbusStatic.substr(rowTexts[aktZeile + 1], separator,
										textField_feldnr);
		String s2 = extractPrefix(s1);
		// The prefix from extractPrefix is kept before the new value.
		rowTexts[aktZeile + 1] = EbusStatic.replstr(rowTexts[aktZeile + 1],
				separator, textField_feldnr, s2 + s);
		if ((seltyp != 4) && (ebus.ist_client))
			{
			try
				{
				((EbusIServer)ebus.programmobject).setServerStringArray(ebus.user_nr, unterprogNr, arrayNr,
								new String[] { rowTexts[aktZeile + 1] },
								aktZeile + 1);
				}
			catch (Exception ex)
				{
				ebus.exception(ex);
				}
			}
		if ((seltyp != 4) && (!ebus.ist_client))
			{
			EbusMain ebusmain = (EbusMain)ebus.programmobject;
			if (unterprogNr == 0)
				ebusmain.setStringArray(arrayNr,
						new String[] { rowTexts[aktZeile + 1] }, aktZeile + 1);
			else
				{
				Vector uprogs = ebusmain.unterprogramme;
				if (unterprogNr < uprogs.size())
					((EbusSubProg)uprogs.elementAt(unterprogNr)).prog.setStringArray(arrayNr,
							new String[] { rowTexts[aktZeile + 1] }, aktZeile + 1);
				}
			}
		// Without after-macro, or with the same text, focus returns to the checkbox.
		if ((macroAfter == 0) || (s1.equals(s)))
			{
			focusTextfield_later();
			return;
			}
		ebus.e_col = 1;
		ebus.eb_trans = 0;
		ebus.e_fenr = editFieldPos;
		dispatchElementUpdate(0,
						macroAfter, null);
		}
	
	/**
	 * Asks the program to reread this select, using the select number plus one shifted left by
	 * one, as in the macro flags.
	 */
	private void rereadSelect()
		{
		// selectNr 3 gives 8.
		int i = selectNr + 1;
		i <<= 1;
		try
			{
			if (ebus.ist_client)
				((EbusIServer)ebus.programmobject).__rdsel(ebus.user_nr, i, true);
			else
				((EbusMain)ebus.programmobject).__rdsel(i, true);
			}
		catch (Exception exception)
			{
			ebus.exception(exception);
			}
		}
	
	/**
	 * Stretches one column to fill the viewport: the last column, or the last saved in kText, is
	 * reset to defaultColumnWidth and gets any free width.
	 */
	private void updateColumnWidths()
		{
		int i = columnCount2;
		// The saved layout names the last visual column by model index; +1 makes it a column
		// number.
		if ((!kText.equals("")) &&
			(ebus.eb_save_select != 0))
			{
			String s = EbusStatic.substr(kText, ";", columnCount2);
			i = ebus.__atoi(EbusStatic.substr(s, ",", 1)) + 1;
			}
		// Index of that column in columnWidths.
		int j = i - fixedColumnCount - 1;
		int k;
		// Own window measures the viewport; embedded uses the panel width.
		if (contentPane != null)
			k = scrollPane.getViewport().getViewRect().width;
		else
			k = ebusPanel.breite;
		// A visible vertical bar takes its width off.
		if (scrollPane.getVerticalScrollBar().isVisible())
			k -= scrollPane.getVerticalScrollBar().getMaximumSize().width;
		// Example: width 500, columns 100 and 150, default 120: free space is 130, so the last
		// column becomes 250.
		columnWidths[j] = defaultColumnWidth;
		// Widths up to and including the stretched column are subtracted.
		for (int l = 0; l <= j; l++)
			k -= columnWidths[l];
		
		// Nothing is added when the columns are already wider.
		if (k > 0)
			columnWidths[j] += k;
		TableColumnModel tablecolumnmodel = null;
		// The new preferred width is applied to the column whose model index matches.
		for (int i1 = 0; i1 < columnCount; i1++)
			{
			int j1 = i1;
			if (i1 < fixedColumnCount)
				{
				tablecolumnmodel = fixedTable.getColumnModel();
				}
			else
				{
				tablecolumnmodel = jtable.getColumnModel();
				j1 = i1 - fixedColumnCount;
				}
			TableColumn tablecolumn = tablecolumnmodel.getColumn(j1);
			if (tablecolumn.getModelIndex() == i - 1)
				tablecolumn.setPreferredWidth(columnWidths[i - 1]);
			}
		
		// A resize during editing returns focus to the edit field.
		if (selaedit_laeuft)
			focusTextfield_later();
		}
	
	/**
	 * 0-based index of this select's field in its mask, or -1 when it is gone.
	 */
	public int get_ebusmask_feldnr()
		{
		for (int i = 0; i < mask.felder.size(); i++)
			{
			if (maskField == (EbusMask.EbusField)mask.felder.elementAt(i))
				return i;
			}
		
		return -1;
		}
	
	/**
	 * Shows a message on its own thread, so callers on the event thread are not held.
	 */
	public void meldung(final String s)
		{
		Runnable runnable = new Runnable()
			{
		public void run()
			{
				ebus.__mess(0, 3, s, null);
				ebus.okMap_remove();
				}
			};
		new EbusThread(runnable).start();
		}
	
	/**
	 * Wheel turns become key presses through the table's first key listener: unit scrolling gives
	 * Up or Down, block scrolling Page Up or Page Down; ignored while a macro runs.
	 */
	public void mouseWheelMoved(MouseWheelEvent e)
		{
		synchronized (macro_sync)
			{
			if (macro_laeuft)
				return;
			}
		// The sign of the units sets the direction.
		if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
			{
			if (e.getUnitsToScroll() > 0)
				jtable.getKeyListeners()[0].keyPressed(new KeyEvent(
							jtable, KeyEvent.KEY_PRESSED,
							System.currentTimeMillis(), 0, KeyEvent.VK_DOWN,
							' '));
			else
				jtable.getKeyListeners()[0].keyPressed(new KeyEvent(
							jtable, KeyEvent.KEY_PRESSED,
							System.currentTimeMillis(), 0, KeyEvent.VK_UP,
							' '));
			}
		else if (e.getUnitsToScroll() > 0)
			jtable.getKeyListeners()[0].keyPressed(new KeyEvent(
						jtable, KeyEvent.KEY_PRESSED,
						System.currentTimeMillis(), 0, KeyEvent.VK_PAGE_DOWN,
						' '));
		else
			jtable.getKeyListeners()[0].keyPressed(new KeyEvent(
						jtable, KeyEvent.KEY_PRESSED,
						System.currentTimeMillis(), 0, KeyEvent.VK_PAGE_UP,
						' '));
		}
	
	/**
	 * Scroll button press: the button stays pressed and the timer repeats its key after 500 ms
	 * every 60 ms until release; the click itself comes through the action listener.
	 */
	public void mousePressed(MouseEvent e)
		{
		int pressed = 0;
		if (e.getComponent() == pageUpButton)
			{
			pressed = 1;
			pageUpButton.getModel().setSelected(true);
			}
		if (e.getComponent() == upButton)
			{
			pressed = 2;
			upButton.getModel().setSelected(true);
			}
		if (e.getComponent() == pageDownButton)
			{
			pressed = 3;
			pageDownButton.getModel().setSelected(true);
			}
		if (e.getComponent() == downButton)
			{
			pressed = 4;
			downButton.getModel().setSelected(true);
			}
		if (e.getComponent() == leftButton)
			{
			pressed = 5;
			leftButton.getModel().setSelected(true);
			}
		if (e.getComponent() == rightButton)
			{
			pressed = 6;
			rightButton.getModel().setSelected(true);
			}
		// Any other component is ignored.
		if (pressed == 0)
			return;
		// The button number is copied into a final for the timer task.
		final int pressedb = pressed;
		// Solange die Taste gedrückt bleibt, wird der Tastendruck wiederholt
		pressTask = new TimerTask()
		{
		@Override
		public void run()
		{
		KeyEvent keyEvent = null;
			switch (pressedb)
			{
			case 1:
				keyEvent = new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_PAGE_UP,' ');
				break;
			case 2:
				keyEvent = new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_UP,' ');
				break;
			case 3:
				keyEvent = new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_PAGE_DOWN,' ');
				break;
			case 4:
				keyEvent = new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_DOWN,' ');
				break;
			case 5:
				keyEvent = new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_LEFT,' ');
				break;
			case 6:
				keyEvent = new KeyEvent(jtable,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_RIGHT,' ');
				break;
			default:
				return;
			}
			jtable.getKeyListeners()[0].keyPressed(keyEvent);
			}
		};
		// A new timer per press; release cancels it.
		holdTimer = new Timer();
		// The first repeat starts after 500 ms so a short click sends one key.
		holdTimer.schedule(pressTask,500,60);
		}

	/**
	 * Stops repeating and releases all six buttons.
	 */
	public void mouseReleased(MouseEvent mev)
	{
		if (holdTimer != null)
		{
			holdTimer.cancel();
			holdTimer = null;
		}
		pageUpButton.getModel().setSelected(false);
		upButton.getModel().setSelected(false);
		pageDownButton.getModel().setSelected(false);
		downButton.getModel().setSelected(false);
		leftButton.getModel().setSelected(false);
		rightButton.getModel().setSelected(false);
	}

	public void mouseClicked(MouseEvent mev)
	{}

	public void mouseEntered(MouseEvent mev)
	{}

	public void mouseExited(MouseEvent mev)
	{}

	public void columnAdded(TableColumnModelEvent tcmev)
	{}

	/**
	 * Moving a column saves the layout at once when saving is on and the table has more than one
	 * column.
	 */
	public void columnMoved(TableColumnModelEvent tcmev)
	{
		if (!ebus.ist_applet && !ebus.noIni && columnCount2 > 1 && ebus.eb_save_select != 0)
			saveColumnWidths();
	}

	public void columnRemoved(TableColumnModelEvent tcmev)
	{}

	/**
	 * Resizing a column saves too, so the last size wins when the select ends.
	 */
	public void columnMarginChanged(ChangeEvent cev)
	{
		if (!ebus.ist_applet && !ebus.noIni && columnCount2 > 1 && ebus.eb_save_select != 0)
			saveColumnWidths();
	}

	public void columnSelectionChanged(ListSelectionEvent lsev)
	{}

	/** moves the first two fields of each row into leadingFields and puts a marker in front of each row **/
	public void listview_bilder_entfernen()
	{
		String format1, s1;
		int i, ii;

		// Splits rows at the format's first character, or ';' without a format.
		s1 = ";";
		if (format.length() > 0)
		{
			format1 = format.substring(0, 1);
			s1 = format1;
		}
		/* keep the first two fields of each row */
		if (leadingFields == null || leadingFields.length < rowCount + 1)
			leadingFields = new String[rowCount + 1];
		// leadingFields keeps fields 1 and 2 joined by the separator, or "" for empty rows.
		for (i = 1; i <= rowCount; i ++)
		{
			leadingFields[i] = "";
			if (rowTexts[i].length() > 0)
			{
				leadingFields[i] = EbusStatic.substr(rowTexts[i], s1, 1);
				leadingFields[i] += s1 + EbusStatic.substr(rowTexts[i], s1, 2);
			}
		}
		/* adjust table rows */
		for (i = 1; i <= rowCount; i ++)
		{
			// Field 1 is dropped, the image marker added in front, and the separator after the
			// image name becomes ',': "K1;pic.gif;Text;More" becomes boolMarker plus
			// "pic.gif,Text;More".
			ii = rowTexts[i].indexOf(s1);
			if (ii >= 0)
				rowTexts[i] = rowTexts[i].substring(ii + 1);
			/* put a marker in front of each row */
			rowTexts[i] = new Character(boolMarker).toString() + rowTexts[i];
			// With ',' as separator the replacement is skipped.
			if (format.length() > 0 && format.charAt(0) != ',')
			{
				ii = rowTexts[i].indexOf(format.charAt(0));
				if (ii > 0)
				{
					rowTexts[i] = rowTexts[i].substring(0, ii) + "," + rowTexts[i].substring(ii + 1);
				}
			}
		}
	}

	/** restores the rows as they were before listview_bilder_entfernen **/
	public void listview_original_tabelle()
	{
		// Puts the saved fields back in front of the text after the first ',': boolMarker plus
		// "pic.gif,Text;More" becomes "K1;pic.gif;Text;More".
		String s1;
		int i, ii;

		s1 = ";";
		if (format.length() > 0)
		{
			s1 = format.substring(0, 1);
		}
		// Each row must still contain ','; rows from listview_bilder_entfernen do.
		for (i = 1; i <= rowCount; i ++)
		{
			ii = rowTexts[i].indexOf(',');
			rowTexts[i] = leadingFields[i] + s1 + rowTexts[i].substring(ii + 1);
		}
	}

	/** keeps, in the order of currentLine, the rows whose key is listed in currentLine **/
	public void listview_voreinstellung_anpassen()
	{
		String text, text1, text2, text3, key;
		int instcount, i, j;
		boolean gefunden;

		text = new Character('\t').toString();
		text1 = ";";
		text2 = "";
		if (format.length() > 0)
			text1 = format.substring(0, 1);
		// currentLine lists tab-separated keys; each key is compared with the part of the first
		// field after ','.
		instcount = EbusStatic.__instcount(currentLine, text);
		instcount ++;
		// Example: "Text\tOther" keeps the rows whose shown text is "Text" and "Other", joined by
		// tabs, in that order.
		for (i = 1; i <= instcount; i ++)
		{
			/* find string that needs to become selected **/
			text3 = EbusStatic.substr(currentLine, text, i);
			gefunden = false;
			j = 1;
			while (j <= rowCount && !gefunden)
			{
				// After listview_bilder_entfernen the first field is image name, ',' and text.
				key = EbusStatic.substr(rowTexts[j], text1, 1);
				// The comparison uses the part after ','.
				gefunden = text3.equals(key.substring(key.indexOf(',') + 1));
				if (gefunden)
				{
					text2 += rowTexts[j];
					if (i < instcount)
						text2 += text;
				}
				else
					j ++;
			}
		}
		// The first key becomes the start row and the rest the preselection in the constructor.
		currentLine = text2;
	}

	/** the current selection is handed over in variable 5 **/
	public void listview_variable_setzen()
	{
		String format1, s1, s2;
		int i, idx0;
		int [] selectedRows;

		// Values are joined with the format separator; altSeparator, when set, joins fields inside
		// a value.
		format1 = format.substring(0, 1);
		// The second separator from selectNr replaces the format separator between fields.
		if (!altSeparator.equals(""))
			format1 = altSeparator;
		/* repeat for all selected rows **/
		selectedRows = jtable.getSelectedRows();
		s1 = "";
		// Each selected row gives one value.
		for (i = 0; i < selectedRows.length; i ++)
		{
			// Rows are 1-based, table selection 0-based.
			s2 = rowTexts[selectedRows[i] + 1];
			idx0 = s2.indexOf(',');
			if (idx0 >= 0)
				s2 = s2.substring(idx0 + 1);
			// Without altSeparator only the first field after the image name is taken.
			if (altSeparator.equals(""))
			{
				s2 = EbusStatic.substr(s2, format.substring(0, 1), 1);
			}
			else
			{
				// With it all fields are kept and joined by altSeparator: "Text;More" becomes
				// "Text|More" with '|'.
				while ((idx0 = s2.indexOf(format.charAt(0))) >= 0)
					s2 = s2.substring(0, idx0) + format1 + s2.substring(idx0 + 1);
			}
			if (i > 0)
				s1 += format.substring(0, 1);
			s1 += s2;
		}
		// Variable 5 gets all values joined by the format separator.
		ebus.variable_setzen_string(5, s1);
	}

	/** evaluate and remove the entries in the supplied argument; returns 7958 and closes the dialog if no rows remain **/
	public int listview_delete(String update)
	{
		int i, j, instcount, tmp;
		String hiddenseparator, format1, s1;
		boolean found;

		// Rows are restored to their full form first, so fields 3 and up are the keys.
		format1 = format.substring(0, 1);
		found = false;
		hiddenseparator = "";
		if (!altSeparator.equals(""))
		{
			hiddenseparator = altSeparator;
		}
		// Entries are matched against the original rows.
		listview_original_tabelle();
		/* evaluate all entries **/
		instcount = EbusStatic.__instcount(update, format1) + 1;
		// Each entry in update removes the first matching row.
		for (i = 1; i <= instcount; i ++)
		{
			s1 = EbusStatic.substr(update, format1, i);
			found = false;
			j = 1;
			// The search stops at the first match.
			while (j <= rowCount && !found)
			{
				/* search for the entry */
				if (hiddenseparator.equals("")) // standard
				{
					// Standard case: field 3 of the row must equal the entry.
					found = EbusStatic.substr(rowTexts[j], format1, 3).equals(s1);
				}
				else // altSeparator is present
				{
					// With altSeparator, a row matches when any field k from 3 on equals part k-2
					// of the entry.
					tmp = EbusStatic.__instcount(rowTexts[j], format1) + 1;
					for (int k = 3; k <= tmp; k ++)
					{
						if (EbusStatic.substr(rowTexts[j], format1, k).equals(EbusStatic.substr(s1, hiddenseparator, k - 2)))
						{
							found = true;
							break;
						}
					}
				}
				/* has the entry been found **/
				if (found)
				{
					/* remove the row */
					for (tmp = j; tmp < rowCount; tmp ++)
						rowTexts[tmp] = rowTexts[tmp + 1];
					// The row is removed by moving later rows up and reducing rowCount.
					rowCount --;
					break;
				}
				else
					j ++;
			}
			// An entry without a matching row is skipped.
			if (!found)
				tmp = 7960;
		}
		/* check for errors */
		if (rowCount < 1)
		{
			// When no rows remain the select ends with retcode -7958 and 7958 is returned.
			retcode = -7958;
			dialogBeenden(true);
			return 7958;
		}
		// The selection is clamped to the remaining rows.
		if (selectedRow > rowCount)
			selectedRow = rowCount;
		if (seltyp == 2 && selectedRow > maxNewRow)
			selectedRow = maxNewRow;
		aktZeile = selectedRow - 1;
		// Rows get the list view form again before the rebuild.
		listview_bilder_entfernen();
		// Table update on the event thread.
		SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						buildTable(0);
						mainTableModel.fireTableRowsDeleted(0, rowCount - 1);
						if (auxModel != null)
							auxModel.fireTableRowsDeleted(0, rowCount - 1);
						scrollToSelectedRow();
					}
				});
		return 0;
	}

	/** set the indicated row as selected or as cursor row
	    returns 7953 if the row number is out of range **/
	public int listview_hilite(int zeile, int hide)
	{
		// Returns 7953 for a row outside 1 to rowCount.
		if (zeile < 1 || zeile > rowCount)
			return 7953;
		// hide 0 adds the row to the selection; any other value makes it the only selected row.
		if (hide == 0)
			jtable.addRowSelectionInterval(zeile - 1, zeile - 1);
		else
			jtable.setRowSelectionInterval(zeile - 1, zeile - 1);
		return 0;
	}

	/** append the indicated string to the table **/
	public int listview_insert(String update)
	{
		String [] rowTexts1;
		int i;

		format.substring(0, 1);
		// Rows are restored before appending so the new row uses the original form.
		listview_original_tabelle();
		/* reallocate buffer if needed */
		if (rowCount + 1 >= rowTexts.length)
		{
			// The array grows to rowCount+2 entries so index rowCount+1 exists for the new row.
			rowTexts1 = new String[rowCount + 2];
			for (i = 1; i <= rowCount; i ++)
				rowTexts1[i] = rowTexts[i];
			rowTexts = rowTexts1;
		}
		/* attach the new entry at the end */
		rowCount ++;
		// The new row is given in original form and converted with the others below.
		rowTexts[rowCount] = update;
		// All rows get the list view form again.
		listview_bilder_entfernen();
		SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					buildTable(0);
					mainTableModel.fireTableRowsInserted(0, rowCount - 1);
					if (auxModel != null)
						auxModel.fireTableRowsInserted(0, rowCount - 1);
					scrollToSelectedRow();
				}
			});
		return 0;
	}

	/** replace the content of the specified row with the new row;
	    returns 7953 if the row number is out of range **/
	public int listview_change_text(int rowno, String update)
	{
		String format1, s1, s2;
		int i, idx0, idx1, instcount;

		// Replaces the shown text and later fields of a row, keeping the image name in front of
		// ','.
		format1 = format.substring(0, 1);
		// 7953 for a row out of range.
		if (rowno < 1 || rowno > rowCount)
			return 7953;
		// Row in list view form: image name, ',' then fields.
		s2 = rowTexts[rowno];
		idx0 = s2.indexOf(",");
		idx1 = s2.indexOf(format1);
		// Field 1 of update replaces the text between ',' and the first separator: "X,Old;More"
		// with "New;Other" becomes "X,New;More".
		s1 = s2.substring(0, idx0 + 1) + EbusStatic.substr(update, format1, 1) + s2.substring(idx1);
		instcount = EbusStatic.__instcount(s1, format1) + 1;
		// Fields 2 and up are replaced one by one, giving "X,New;Other".
		for (i = 2; i <= instcount; i ++)
		{
			s1 = EbusStatic.replstr(s1, format1, i, EbusStatic.substr(update, format1, i));
		}
		// Stored in list view form; no conversion is needed.
		rowTexts[rowno] = s1;
		SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						buildTable(0);
						mainTableModel.fireTableRowsInserted(0, rowCount - 1);
						if (auxModel != null)
							auxModel.fireTableRowsInserted(0, rowCount - 1);
						scrollToSelectedRow();
					}
				});
		return 0;
	}

	/**
	 * Replays the key buffer into the edit component later on the event thread, once the editor is
	 * ready and no replay is already queued.
	 */
	public void selaedit_tastaturpuffer_verarbeiten(final Component me)
	{
		EbusComponent te;

		te = new EbusComponent(me);
		synchronized(ebus.tasten_sync)
		{
			// Needs buffered keys, a ready editor and no queued replay.
			if (ebus.tastaturPuffer.size() > 0 && cellEditDone && !keyDispatchPending)
			{
				Runnable runnable = new Runnable()
					{
						public void run()
						{
							ebus.tastaturPufferVerarbeiten(te);
							keyDispatchPending = false;
						}
					};
				// Set before queueing, cleared by the runnable.
				keyDispatchPending = true;
				/* the key buffer is processed later on the event dispatch thread */
				SwingUtilities.invokeLater(runnable);
			}
		}
	}

	/**
	 * Builds the column width string for seltyp 2 from two screen descriptions: l lists per column
	 * "attr,..." entries separated by ';' and v lists per column field formats
	 * "type,length,decimals". The result is widths in character columns joined by ';'.
	 */
	private String formatColumnWidths(String l, String v)
	{
		int i, k, instcount, attr, len, dezimale;
		double spw, headerWidth;
		String svalue, s, sv, typ, digits, format1;

		// One width per entry in l.
		instcount = EbusStatic.__instcount(l, ";") + 1;
		svalue = "";
		spw = 0;
		// Sets the separator before the constructor does, since it is needed here.
		separator = format.substring(0, 1);
		for (i = 1; i <= instcount; i ++)
		{
			s = EbusStatic.substr(l, ";", i);
			attr = ebus.__atoi(EbusStatic.substr(s, ",", 1));
			sv = EbusStatic.substr(v, separator, i);
			// attr 0 or below, except -1, takes the width from field 3 of the entry.
			if (attr <= 0 && attr != -1)
			{
				// A width of 0 means measure.
				spw = ebus.__atod(EbusStatic.substr(s, ",", 3));
				if (spw == 0)
				{
					// -2 and -3 measure the column's format text.
					switch (attr)
					{
						case -3:
							spw = measureTextWidth(sv);
							break;

						case -2:
							spw = measureTextWidth(sv);
							break;
					}
					/* the column is at least as wide as its header */
					headerWidth = measureTextWidth(EbusStatic.substr(headerLine, separator, i));
					// The header may widen the column.
					if (headerWidth > spw)
						spw = headerWidth;
				}
			}
			else
			{
				// Otherwise the width comes from field 2 of the entry, or field 4 for attr -1, and
				// 0 means derive it from the field format.
				format1 = ",";
				typ = EbusStatic.substr(sv, format1, 1);
				len = ebus.__atoi(EbusStatic.substr(sv, format1, 2));
				dezimale = ebus.__atoi(EbusStatic.substr(sv, format1, 3));
				// -1 reads its width from field 4.
				if (attr == -1) // s zeigt auf format der Tabellenspalte
				{
					spw = ebus.__atod(EbusStatic.substr(s, format1, 4));
					ebus.__atoi(EbusStatic.substr(s, format1, 3));
					ebus.__atoi(EbusStatic.substr(s, format1, 2));
				}
				else
					spw = ebus.__atod(EbusStatic.substr(s, format1, 2));
				// Date fields with width 0 stay 0.
				if (spw == 0 && typ.charAt(0) != 'D')
				{
					spw = len;
					// Number, alpha and P fields are measured on a sample of the full length in
					// nines with decimal point and thousands separators.
					if (typ.charAt(0) == 'N' || typ.charAt(0) == 'A' || typ.charAt(0) == 'P')
					{
						/* measure a number of full length including its separators **/
						digits = "";
						// Example: length 7 and 2 decimals give seven nines, the decimal point and
						// one thousands separator, since 5 integer places need one group.
						for (k = 1; k <= len; k ++)
							digits += "9";
						if (dezimale > 0)
							digits += Character.toString(ebus.dezimal_punkt);
						// One thousands separator per full group of three beyond the first.
						k = len - dezimale;
						while (k > 3)
						{
							k -= 3;
							digits += Character.toString(ebus.tausender_punkt);
						}
						spw = measureTextWidth(digits);
					}
					/* the column is at least as wide as its header */
					headerWidth = measureTextWidth(EbusStatic.substr(headerLine, separator, i));
					if (headerWidth > spw)
						spw = headerWidth;
				}
			}
			// Widths are fractional character counts; buildTable multiplies them by charWidth.
			svalue += spw + ";";
		}
		return svalue;
	}

	/* returns the space required for a text in the window in character columns */
	private double measureTextWidth(String text)
	{
		double spw;

		// Pixels plus the 8 pixel margin divided by the column width: 92 pixels at 10 per column
		// is 10.0 columns.
		spw = (double)(ebus.select_fontMetrics.stringWidth(text) + 8) / ebus.pixel_spalte;
		return spw;
	}

	/**
	 * Rescales the select after ebus changed its font metrics: font, row height, panel size and
	 * column widths keep their row and character counts; an own window is packed again.
	 */
	public void resize(int y, int x)
	{
		double heightInRows, widthInChars;
		// Old metrics are kept to convert pixels back into rows and characters.
		int oldRowHeight = rowHeight;
		int oldCharWidth = charWidth;
		int oldRowGap = rowGap;

		// New metrics come from ebus.
		rowHeight = ebus.pixel_zeile;
		charWidth = ebus.pixel_spalte;
		rowGap = ebus.zeilen_abstand;
		font = ebus.fontErzeugen(1.0, fontstyle);
		jtable.setFont(font);
		jtable.getTableHeader().setFont(font);
		// The embedded panel keeps its size in rows and characters and moves to y, x.
		if (ebusPanel != null)
		{
			// Example: 360 pixels at pitch 18 is 20 rows, which at a new pitch of 22 gives 440
			// pixels.
			heightInRows = (double)ebusPanel.hoehe / (oldRowHeight + oldRowGap);
			widthInChars = (double)ebusPanel.breite / oldCharWidth;
			ebusPanel.x = x;
			ebusPanel.y = y;
			ebusPanel.hoehe = (int)(heightInRows * (ebus.pixel_zeile + ebus.zeilen_abstand));
			ebusPanel.breite = (int)(widthInChars * ebus.pixel_spalte);
		}
		// The table keeps its row count.
		heightInRows = (double)tableHeight / (oldRowHeight + oldRowGap);
		jtable.setRowHeight(rowHeight + rowGap);
		tableHeight = (int)(heightInRows * (rowHeight + rowGap));
		totalWidth = 0;
		TableColumn tableColumn;
		TableColumnModel tcm;
		int j, i, columnWidth;
		// Column widths scale by the character width ratio: 80 pixels at 8 per character become
		// 100 at 10.
		for (i = 1; i <= columnCount2; i ++)
		{
			if (i <= fixedColumnCount)
			{
				j = i;
				// Widths are truncated to whole pixels.
				fixedColumnWidths[i - 1] = (int)(fixedColumnWidths[i - 1] * (double)charWidth / oldCharWidth);
				totalWidth += fixedColumnWidths[i - 1];
				tcm = fixedTable.getColumnModel();
				columnWidth = fixedColumnWidths[i - 1];
			}
			else
			{
				j = i - fixedColumnCount;
				columnWidths[j - 1] = (int)(columnWidths[j - 1] * (double)charWidth / oldCharWidth);
				totalWidth += columnWidths[j - 1];
				tcm = jtable.getColumnModel();
				columnWidth = columnWidths[j - 1];
			}
			tableColumn = tcm.getColumn(j - 1);
			tableColumn.setHeaderRenderer(buttonRenderer);
			tableColumn.setPreferredWidth(columnWidth);
		}
		// Table size is the sum of the new widths by the new height.
		Dimension d = new Dimension(totalWidth, tableHeight);
		jtable.setSize(d);
		jtable.setPreferredSize(d);
		// Only an own window is packed; an embedded panel follows its host.
		if (window2 != null)
		{
			jtable.setPreferredScrollableViewportSize(d);
			scrollPane.setPreferredSize(null);
			window2.pack();
		}
	}

	/** write the result of the selection to the e/m/d **/
	public void emd_zuweisen()
	{
		EbusMacroData emd;

		// Current row and page line are sent to the program's e/m/d data, to the server in client
		// mode.
		ebus.eb_sela = aktZeile + 1;
		ebus.eb_sel_pos = pageIndex;
		// The data is built from the values just set.
		emd = new EbusMacroData(ebus, 0, ebus.e_fenr, false);
		// The server receives it as text; locally it is assigned directly.
		if (ebus.ist_client)
		{
			try
			{
				((EbusIServer)ebus.programmobject).emd_zuweisung(ebus.user_nr, unterprogNr, emd.toString());
			}
			catch (Exception ex)
			{
				ebus.exception(ex);
			}
		}
		else
		{
			emd.zuweisen(ebus);
		}
	}

	/**
	 * Public close with window removal.
	 */
	public void close()
	{
		dialogBeenden(true);
	}

	/**
	 * Sets the selected row from outside, clamped to maxNewRow for seltyp 2 or to rowCount
	 * otherwise, and scrolls there.
	 */
	public void setSelecta(int ak)
	{
		selectedRow = ak;

		// Only the upper end is clamped.
		if (seltyp == 2 && selectedRow > maxNewRow)
			selectedRow = maxNewRow;
		else if (selectedRow > rowCount)
			selectedRow = rowCount;

		ebus.eb_sela = selectedRow;
		aktZeile = selectedRow - 1;
		scrollToSelectedRow();
	}

	/** renderer for a Checkbox **/
	private class CheckBoxRenderer extends JCheckBox implements TableCellRenderer
	{
		/**
		 * Checkbox cell renderer; the same component paints every cell of its column.
		 */
		private Border border = new EmptyBorder(1, 2, 1, 2);

		/**
		 * Opaque so the background colour is painted.
		 */
		public CheckBoxRenderer()
		{
			super();
			setOpaque(true);
			setBorder(border);
		}

		/** get cell renderer component **/
		public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			// Non-Boolean values leave the box in its previous state.
			if (value instanceof java.lang.Boolean) this.setSelected(((Boolean)value).booleanValue());
			setBackground(isSelected && !hasFocus ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected && !hasFocus ? table.getSelectionForeground() : table.getForeground());
			// Unselected cells use the select background; selected cells the table selection
			// colour.
			if (!isSelected)
			{
				setForeground(table.getForeground());
				setBackground(defaultBackground);
			}
			else
			{
				setBackground(table.getSelectionBackground());
			}
			setFont(table.getFont());
			// The focused cell gets the table's focus border.
			this.setBorder((hasFocus) ? UIManager.getBorder("Table.focusCellHighlightBorder") : border);
			setHorizontalAlignment(JLabel.CENTER);
			return this;
		}
	}

	/**
	 * Cache entry for cellCache: cell text and its scaled icon.
	 */
	private class SelectaBild
	{
		String text;
		ImageIcon icon;

		public SelectaBild(String text, ImageIcon icon)
		{
			this.text = text;
			this.icon = icon;
		}
	}

}
