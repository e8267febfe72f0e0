import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class EbusSelecta implements javax.swing.event.TableColumnModelListener, MouseWheelListener, MouseListener
{
	public class EbusSelectaElement
	{
		public String wert;
		public int spalte;
		public int ausrichtung;
		public BufferedImage bi = null;
		public BufferedImage bi2 = null;
		public Graphics2D g2 = null;
		public boolean isSelected = false;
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

	public int seltyp; //Selektiertyp

	private boolean readOnly = false;
	private Ebus ebus;
	private EbusSelecta parentSelecta;
	private DefaultTableModel mainTableModel, secondTableModel;
	private DefaultTableModel auxModel = null;
	private DefaultCellEditor textEditor = null;
	private DefaultCellEditor cellEditor = null;
	private javax.swing.table.TableColumn column;
	private int pageIndex = 0;

	private boolean active = false;
	private String keyFilter = "";
	private int initialRow = -1;
	private java.util.TimerTask pressTask = null;
	private java.util.Timer holdTimer = null;
	private KeyAdapter keyAdapter = null;
	private Object keyLock = new Object();

	public Object gestartet_sync = new Object();
	public Object beendet_sync = new Object();
	public boolean beendet = false;
	public boolean gestartet = false;

	private java.awt.Window window2 = null;
	boolean enabled = true;

	public java.awt.Container contentPane = null;
	private javax.swing.JPanel buttonPanel = null;
	public EbusPanel ebusPanel = null;
	private EbusTabControl tabControl = null;
	private javax.swing.JPanel buttonPanel2 = null;
	private EbusMask mask = null;
	private EbusMask.EbusField maskField = null;
	private EbusSplitPane splitPane = null;
	private int displayMode = 0;

	public JTable jtable;
	private JTable fixedTable = null; //Table der fixierten Spalten
	private JTable activeTable = null;
	public javax.swing.JScrollPane scrollPane = null;
	private javax.swing.JScrollPane fixScrollPane = null;

	private boolean initialized = false;
	private String[] rowTexts = null;
	private String[] headerTexts = null;
	private int arrayNr = 0;
	private Vector rows = null;
	private Vector fixRows = null; //Zeilen der fixierten Spalten mit EbusSelectaElements
	private Vector checkRows = null;
	private Vector extraValues = null;
	private Vector columnNames2 = null;
	private Vector fixedColumnNames = null;
	private Vector columnNames = null;

	private Object charLock = new Object();

	private Vector cellCache = new Vector(5, 5);

	private int[] columnWidths = null;
	private int[] fixedColumnWidths = null;
	private int defaultColumnWidth = 0;
	private int[] columnFlags = null;
	private int[] fixedColumnFlags = null;
	public int[] spalten_checkbox = null;
	public int[] fixspalten_checkbox = null;

	private int maxNewRow = 0;
	private int rowCount = 0;
	private int columnCount = 0;
	private int columnCount2 = 0;
	private int colorIndex = 0; //Index im ebusColor-Feld, 0 = Standardtext

	private String currentLine;
	private String defaultPrefix = "";
	private String remainder = "";
	private String altSeparator = "";
	private String format;
	private String separator = null;
	private char sepChar1 = 0;
	private char numberMarker = 0;
	private char markerChar = 0;
	private char boolMarker = 0;
	private char checkMark = 0;
	private char sepChar0 = 0; //Markierung einer Highlightzeile

	private int columnBase = 1;
	private int pendingRow = 0;
	private int tableHeight = 0;

	public EbusWindow ebusWindow = null;
	private EbusWindow window = null;
	public int unterprogNr;
	public int selaedit_uprogNr;
	private int macroBefore = 0;
	private int changeFieldNr = 0;
	private int fieldCount = 0;
	private boolean nowaitFlag = true;

	private int keyMacroNumber = 0;

	private int scrollOffset = 0;
	private javax.swing.JPanel headerPanel = null;
	private int activeRow = 0;

	private String columnWidthSpec;
	private String rowHeaderText;
	private boolean[] selectable;
	private int[] alignments;

	public int aktZeile = 0;
	public int retcode = 0;
	private int selectedRow = 1;
	private int fontWidth = 1;
	public boolean macro_laeuft = false;
	private int macroDepth = 0;

	private Object fixedLock = new Object();

	private int lastMacroValue;
	private boolean eventMacroRunning = false;
	private int lastEventValue;

	public Object macro_sync = new Object();
	private Object dataLock = new Object();
	private Object selectLock = new Object();


	public Color defaultBackground = null;
	private String headerLine;
	private String defaultText;
	public int on_selectline_macro = 0;
	public EbusSelectaElement on_selectline_element = null;

	private boolean showHeader = true;

	private int editRow = 0;
	public boolean selaedit_laeuft = false;
	private int editColumn = -1;
	private int clickRow = 0;
	private int clickColumn = 0;

	private String auxHeaderLine;

	//checkbox
	public javax.swing.JTextField textField = null;
	String inputText = "";
	public javax.swing.JCheckBox checkbox = null;

	private boolean checked = false;
	private int checkboxFieldNr = 0;
	public int textField_feldnr = 0;
	public int textField_col = 0;

	private String emptyText = "";
	private String decimalSep = ".";

	private Object selectaLock = new Object();
	private boolean cellEditDone = false;
	private java.awt.event.KeyEvent lastKeyEvent;
	public int last_key_pressed = 0;

	private String clipText = "";
	private java.awt.event.KeyEvent lastKeyEvent2 = null;
	private String log = "";

	private int highlightFlags = 0;
	private int fixedColumnCount = 0;

	private boolean dirty = false;
	private boolean closing = false;
	private boolean keyDispatchPending = false;

	private String extraText = "";
	private String mText = "";
	private String kText = "";

	private EbusAktSelectaData selectaData = null;
	private EbusMacroRetcode macroRetcode = null;

	public java.awt.Font font = null;
	public int fontstyle = 0;
	private boolean stretchColumns = true;

	private boolean charTyped = false;
	private java.awt.event.KeyEvent lastEvent = null;

	private int rowHeight, charWidth, rowGap;

	public int handle = 0;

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
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			{
				setBorder(new EmptyBorder(1, 3, 1, 3));
				int modelIndex = table.getColumnModel().getColumn(column).getModelIndex();

				Vector r;
				if(table.equals(jtable))
					r = rows;
				else
					r = fixRows;
				if(row >= r.size())
					return c;
				EbusSelectaElement je = (EbusSelectaElement)((Vector)r.elementAt(row)).elementAt(modelIndex);
				String wert = je.wert;
				int title = parseMarkedInt(wert);

				wert = stripPrefix(wert); //Markierungszeichen entfernen

				if(title == -99)
				{
					String str = EbusStatic.substr(headerLine, separator, je.spalte);
					title = parseMarkedInt(str);
				}
				if(title == -99)
				{
					title = parseMarkedInt(rowTexts[row + 1]);
				}
				boolean is = false;
				if(rowTexts[row + 1].length() > 0)
				{
					if(rowTexts[row + 1].charAt(0) == sepChar0)
						is = true;
				}

				String bildtext = null;

				if(!(wert == null || wert.length() == 0))
				{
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
						javax.swing.ImageIcon imageIcon = getCachedIcon(wert);
						if(imageIcon == null)
						{
							imageIcon = EbusImage.getImageIcon(ebus, wert.substring(1), true, true, false);
							String subaling = " ";
							if(columnBase == 1 || columnBase == 2)
								subaling = "A";
							imageIcon = EbusImage.bildAnpassen(imageIcon, rowHeight - 2, table.getColumnModel().getColumn(column).getWidth(), subaling, 0, 0, 0);
							cacheIcon(wert, imageIcon);
						}

						JLabel label;
						if(bildtext == null)
						{
							label = new JLabel(imageIcon, SwingConstants.CENTER);
							if(columnBase == 1 || columnBase == 3)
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
				if((title < 0) && (title != -99) && (is == false))
				{
					transparent = true; //negativer Farbindex: Hintergrund nicht einfärben
					title = -title;
				}

				if(is == true)
				{
					if(!isSelected)
					{
						c.setForeground(ebus.hilite_foreground);
						c.setBackground(ebus.hilite_background);
					}
				}
				else if((title > 0) && (title <= ebus.ebusColor.length))
				{
					if(isSelected)
					{
						if(((transparent == true) && (c.getBackground().equals(ebus.color[ebus.ebusColor[title].v])) == false) || c.getBackground().equals(ebus.color[ebus.ebusColor[title].h]))
							c.setForeground(ebus.color[ebus.ebusColor[title].v]);
						else
						if(ebus.eb_sel_transparentmode == 0)
							c.setForeground(ebus.color[ebus.ebusColor[title].h]); //transparent mode
						else
							c.setForeground(ebus.color[ebus.ebusColor[title].v]);
					}
					else
					{
						c.setForeground(ebus.color[ebus.ebusColor[title].v]);
						if(transparent == true)
							c.setBackground(defaultBackground);
						else
							c.setBackground(ebus.color[ebus.ebusColor[title].h]);
					}
				}
				else if(isSelected == false)
				{
					c.setForeground(table.getForeground());
					c.setBackground(defaultBackground);
				}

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
								((EbusSelectaElement)((Vector)(Vector)r.elementAt(i)).elementAt(modelIndex)).bi = null;
								((EbusSelectaElement)((Vector)(Vector)r.elementAt(i)).elementAt(modelIndex)).bi2 = null;
							}

						}
					}
					if(row < rowCount - 10)
					{
						java.awt.Rectangle rec = null;
						rec = jtable.getCellRect(row + 1, 0, true);
						java.awt.Rectangle rec2 = scrollPane.getViewport().getViewRect();
						if(rec.y + rec.height > rec2.y + rec2.height)
						{
							for(int i = row + 50; i < rowCount; i++)
							{
								((EbusSelectaElement)((Vector)(Vector)r.elementAt(i)).elementAt(modelIndex)).bi = null;
								((EbusSelectaElement)((Vector)(Vector)r.elementAt(i)).elementAt(modelIndex)).bi2 = null;
							}

						}
					}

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
								if(je.bi.getRGB(x, y) == 0)
									je.bi2.setRGB(x, y, rgb);
								else
									je.bi2.setRGB(x, y, je.bi.getRGB(x, y));
							}
						}
						return new JLabel(new ImageIcon(je.bi2));
					}
					if(je.bi2 != null)
						c = new JLabel(new ImageIcon(je.bi2));
					synchronized(ebus.sync_on_selectline)
					{
						je.width = width;
						je.height = rowHeight + rowGap;
						je.isSelected = isSelected;
						je.row = row;
						je.column = column;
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
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			String str = (String)value;
			javax.swing.JButton button = null;

			button = new javax.swing.JButton(str)
			{
				public java.awt.Insets getInsets()
				{
					return new java.awt.Insets(1, 3, 1, 3);
				}
			};

			int title = parseMarkedInt(str);

			String wert = stripPrefix(str); //Markierungszeichen entfernen

			if((wert == null || wert.length() == 0))
			{
				button.setText("");
			}

			else if((wert.charAt(0) == boolMarker) || (wert.charAt(0) == sepChar1 || wert.charAt(0) == numberMarker) && wert.length() > 1 && wert.charAt(1) == boolMarker)
			{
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
				String subaling = " ";
				if(columnBase == 1 || columnBase == 2)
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
			if(colorIndex > 0)
				button.setForeground(ebus.color[ebus.ebusColor[colorIndex].v]);
			button.setBorder(UIManager.getBorder("TableHeader.cellBorder"));

			boolean transparent = false;
			if((title < 0) && (title != -99))
			{
				transparent = true; //negativer Farbindex: Hintergrund nicht einfärben
				title = -title;
			}

			if((title > 0) && (title <= ebus.ebusColor.length))
			{
				button.setForeground(ebus.color[ebus.ebusColor[title].v]);
				if(transparent == false)
					button.setBackground(ebus.color[ebus.ebusColor[title].h]);
			}
			return button;
		}
	};

}
