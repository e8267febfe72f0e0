import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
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
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableColumnModelListener;
import javax.swing.plaf.metal.MetalBorders;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class EbusSelecta
implements MouseWheelListener,MouseListener,TableColumnModelListener
{
	/** Tabellentyp; -2 wird intern zu 2 mit readOnly
	 */
	public int seltyp;

	/** true bei compact listbox (seltyp -2): keine Auswahl per Enter/Doppelklick
	 */
	private boolean readOnly = false;

	private Ebus ebus;

	private EbusSelecta parentSelecta;

	private DefaultTableModel mainTableModel;

	/** Modell für die festen Spalten
	 */
	private DefaultTableModel auxModel = null;

	private DefaultCellEditor cellEditor = null;

	private int pageIndex = 0;

	private String keyFilter = "";

	private int initialRow = -1;

	private Object keyLock = new Object();

	public Object gestartet_sync = new Object();

	public Object beendet_sync = new Object();

	public boolean beendet = false;

	public boolean gestartet = false;

	private Window window2 = null;

	boolean enabled = true;

	public Container contentPane = null;

	private JPanel buttonPanel = null;

	public EbusPanel ebusPanel = null;

	private EbusTabControl tabControl = null;

	private JPanel hostPanel = null;

	private EbusMask mask = null;

	private EbusMask.EbusField maskField = null;

	private EbusSplitPane splitPane = null;

	private int displayMode = 0;

	public JTable jtable;

	private JTable fixedTable = null;

	public JScrollPane scrollPane = null;

	private JScrollPane fixScrollPane = null;

	private boolean vScrollbarVisible = false;

	private String[] rowTities = null;

	private int arrayNr = 0;

	private Vector columnNames2 = null;

	private Vector fixedColumnNames = null;

	private Object charLock = new Object();

	private int[] columnWidths = null;

	private int[] fixedColumnWidths = null;

	/** Sortierrichtung je Spalte */
	private int[] columnFlags = null;

	/** fester Teil */
	private int[] fixedColumnFlags = null;

	public int[] spalten_checkbox = null;

	public int[] fixspalten_checkbox = null;

	private int maxNewRow = 0;

	private int rowCount = 0;

	private int columnCount = 0;

	private int columnCount2 = 0;

	private int colorIndex = 0;

	private String currentLine;

	private String remainder = "";

	/** Zweites Spaltentrennzeichen
	 */
	private String altSeparator = "";

	private String format;

	private String separator = null;

	private char sepChar1 = '\0';

	private char numberMarker = '\0';

	private char markerChar = '\0';

	private char boolMarker = '\0';

	private char checkMark = '\0';

	private char sepChar0 = '\0';

	private int columnBase = 1;

	private int maxWidth = 0;

	private int tableHeight = 0;

	public EbusWindow ebusWindow = null;

	private EbusWindow window = null;

	public int unterprogNr;

	private boolean waitFlag = true;

	private int keyMacroNumber = 0;

	private int splitPaneNr = 0;

	private JPanel headerPanel = null;

	private int activeRow = 0;

	private String columnWidthSpec;

	private String blank;

	private boolean[] selectable;

	private int[] alignments;

	/** aktuelle Zeilennr.
	 */
	public int aktZeile = 0;

	public int retcode = 0;

	private int selectedRow = 1;

	public boolean macro_laeuft = false;

	private int macroDepth = 0;

	public Object macro_sync = new Object();

	private Object dataLock = new Object();

	public Color defaultBackground = null;

	private String headerLine;

	private String defaultText;

	public int on_selectline_macro = 0;

	private int editRow = 0;

	public boolean selaedit_laeuft = false;

	/* Index der Spalte, die gerade editiert wird
	 * (-1, wenn nicht editiert wird)
	 */
	private int editColumn = -1;

	private int clickRow = 0;

	private int clickColumn = 0;

	private String auxHeaderLine;

	public JTextField textField = null;

	public JCheckBox checkbox = null;

	public int textField_feldnr = 0;

	private String decimalSep = ".";

	private Object keyLock2 = new Object();

	private boolean cellEditDone = false;

	private String searchText = "";

	private int fixedColumnCount = 0;

	private boolean headerPressed = false;

	private String extraText = "";

	private EbusAktSelectaData selectaData = null;

	public Font font = null;

	public int fontstyle = 0;

	private KeyEvent lastEvent = null;

	private int rowHeight;

	private int charWidth;

	private int spacing;

	public int handle = 0;

	JToggleButton pageUpButton = null;

	JToggleButton upButton = null;

	JToggleButton pageDownButton = null;

	JToggleButton downButton = null;

	JToggleButton leftButton = null;

	JToggleButton rightButton = null;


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

		public EbusSelectaElement(String eWert,int eSpalte,int eAusrichtung)
		{
			this.wert = eWert;
			this.spalte = eSpalte;
			this.ausrichtung = eAusrichtung;
		}
	}



	public EbusSelecta(Ebus ebClass,int f_type,int EbusProg_nr,int eZeilen,int eSpalten,int pos_args_done,byte[] data,int s_nr,
			String title,String currentLine2,int anzahl,String s,String header,int ds_lg,int now_fl,int formular_nr,
			int s_pos,String boolMarkerString,int start_0,int _default,String s43,String s44,String s45,double _y,double _x,
			int edit_mode,int selectfont,Vector varVec,String eScreen1,String eScreen2,String keyFilter,int initialRow,
			int fixedColumns,int selectionMode)
	  {
		this.seltyp = f_type;
		this.ebus = ebClass;

		this.rowTities = (String[]) EbusStatic.unzipObject(this.ebus, data);

		this.arrayNr = s_nr;

		if (now_fl == 1)
			this.waitFlag = true;
		else
			this.waitFlag = false;

		this.unterprogNr = EbusProg_nr;

		this.keyMacroNumber = formular_nr;
		this.splitPaneNr = s_pos;

		this.currentLine = currentLine2;

		this.blank = EbusStatic.__loeblank(s45);

		this.parentSelecta = this;

		this.headerLine = header;
		this.defaultText = title;
		this.columnBase = start_0;
		this.editRow = edit_mode;

		this.format = s;
		this.keyFilter = keyFilter;
		this.initialRow = initialRow;
		this.fixedColumnCount = fixedColumns;
		if (this.fixedColumnCount < 0)
			this.fixedColumnCount = 0;

		if (this.seltyp != 2 && this.seltyp != -2)
			this.columnWidthSpec = s44;
		else
			this.columnWidthSpec = formatColumnWidths(eScreen1, eScreen2);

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

		if (!this.waitFlag)
		{
			synchronized (this.ebus.nowait_vector)
			{
				this.ebus.nowait_vector.add(this);
				this.ebus.nowait_lfd_handle_nr++;
				this.handle = this.ebus.nowait_lfd_handle_nr;
			}
		}

		this.rowHeight = this.ebus.pixel_zeile;
		this.charWidth = this.ebus.pixel_spalte;
		this.spacing = this.ebus.zeilen_abstand;

		/* Eintrag in globale Liste */
		this.selectaData = new EbusAktSelectaData(EbusProg_nr, this.arrayNr);

		if (varVec != null)
			this.ebus.__setOnEventRetcode(varVec);

		if (this.seltyp == 4 && this.editRow != 0)
			this.altSeparator = new Character((char) this.editRow).toString();

		if (title.equals("") && this.ebus.border_fl == 0 && !this.waitFlag)
			enabled = false;

		EbusWindow aktWindow = this.ebus.getAktWindow();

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
						headerPanel = splitPane.panel;
						enabled = false;

						displayMode = i3;
						split_gefunden = true;
						break find_splithandle;
					}
				}
			}

			if (!split_gefunden)
				this.splitPaneNr = -1;
		} else
			this.splitPaneNr = -1;

		this.ebus.eb_select_font = selectfont;
		this.ebus.select_font = this.ebus.fontErzeugen(1.0, selectfont);
		this.ebus.select_fontMetrics = this.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(
				this.ebus.select_font);

		this.font = this.ebus.select_font;
		this.fontstyle = selectfont;

		if (this.seltyp == -2)
		{
			/* Compact Listbox */
			this.seltyp = 2;
			readOnly = true;
		}
		this.on_selectline_macro = this.ebus.getOnEvent(481).macroNummer;

		if (boolMarkerString.length() > 0)
			this.boolMarker = boolMarkerString.charAt(0);

		if (ds_lg >= 1 && ds_lg <= this.ebus.ebusColor.length)
			this.colorIndex = ds_lg;
		else
			this.colorIndex = 0;

		if (format.length() == 0)
		{
			/* Es wurde kein Spaltentrennzeichen angegeben */
			columnCount = 1;
		} else
		{
			this.separator = format.substring(0, 1);

			columnCount = EbusStatic.__instcount(headerLine, separator) + 1;

			for (int i3 = 1; i3 <= anzahl; i3++)
			{
				int i1 = EbusStatic.__instcount(this.rowTities[i3], separator) + 1;
				if (i1 > columnCount)
					columnCount = i1;
			}
		}

		columnCount2 = columnCount;

		if (columnCount2 == 1)
			this.fixedColumnCount = 0;
		if (this.fixedColumnCount >= columnCount2)
			this.fixedColumnCount = columnCount2 - 1;

		if (this.fixedColumnCount < 0)
			this.fixedColumnCount = 0;

		columnCount = columnCount - this.fixedColumnCount;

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
		if (aktWindow.focus_panel == null)
			enabled = true;
		if (!enabled) // Anzeigeelement
		{
			if (splitPaneNr <= 0)
				hostPanel = aktWindow.focus_panel;
			else
				hostPanel = splitPane.panel;
		}

		FocusAdapter focusHandler = new FocusAdapter()
		{
			public void focusGained(FocusEvent event)
			{
				if (splitPaneNr > 0)
					ebus.e_splithandle = splitPaneNr;
				else
					ebus.e_splithandle = 0;

				if (mask == null || !ebus.mouse_in_menue)
					ebus.menueSchliessen(null);

				emd_zuweisen();

				if (!waitFlag && !gestartet)
				{
					synchronized (gestartet_sync)
					{
						gestartet = true;
						gestartet_sync.notifyAll();
					}
				}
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

		if (this.ebus.select_background_color != -1)
		{
			defaultBackground = new Color(this.ebus.select_background_color >> 16 & 0xFF,
					this.ebus.select_background_color >> 8 & 0xFF, this.ebus.select_background_color & 0xFF);
		} else
		{
			defaultBackground = this.jtable.getBackground();
		}
		UIManager.getDefaults().put("TableHeader.cellBorder", new MetalBorders.TableHeaderBorder()
		{
			{
				editorBorderInsets = new Insets(0, 2, 0, 2);
			}
		});
		if (anzahl > data.length)
			anzahl = data.length;

		this.rowCount = anzahl;
		this.maxNewRow = anzahl;

		if (this.seltyp == 2)
		{
			/* leere Zeilen am Ende nicht mitzählen */
			while (this.maxNewRow > 0 && this.rowTities[this.maxNewRow].equals(""))
				this.maxNewRow--;
		}
		if (this.seltyp == 4)
		{
			listview_bilder_entfernen();
			listview_voreinstellung_anpassen();
		}

		if (s43.length() > 0)
			this.markerChar = s43.charAt(0);

		if (format.length() > 1)
			this.sepChar1 = format.charAt(1);
		if (format.length() > 2)
			this.numberMarker = format.charAt(2);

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
		for (int i = 1; i <= this.columnCount2; i++)
		{
			String buffer = stripPrefix(EbusStatic.substr(headerLine, separator, i));

			if (buffer.length() == 0)
				this.alignments[i] = 2;
			else if (buffer.charAt(0) == this.sepChar1)
				this.alignments[i] = 4;
			else if (buffer.charAt(0) != this.numberMarker && buffer.charAt(0) != this.checkMark)
				this.alignments[i] = 2;
			else
				this.alignments[i] = 0;
		}

		this.columnNames2 = new Vector(columnCount,1);
		this.spalten_checkbox = new int[columnCount];
		this.columnFlags = new int[columnCount];
		this.columnWidths = new int[columnCount];

		if (this.fixedColumnCount > 0)
		{
			this.fixedColumnNames = new Vector(this.fixedColumnCount,1);
			this.fixspalten_checkbox = new int[this.fixedColumnCount];
			this.fixedColumnFlags = new int[this.fixedColumnCount];
			this.fixedColumnWidths = new int[this.fixedColumnCount];
		}

		buildTable(1);

		this.selectable = new boolean[this.columnCount2];
		if (this.blank.equals(""))
		{
			for (int i3 = 1; i3 <= this.columnCount2; i3++)
				this.selectable[i3 - 1] = true;
		} else
		{
			for (int i3 = 1; i3 <= this.columnCount2; i3++)
				this.selectable[i3 - 1] = false;

			int i5 = EbusStatic.__instcount(this.blank, ";") + 1;

			for (int i3 = 1; i3 <= i5; i3++)
			{
				int i2 = this.ebus.__atoi(EbusStatic.substr(this.blank, ";", i3));
				if (i2 > 0 && i2 <= columnCount2)
					this.selectable[i2 - 1] = true;
			}
		}

		this.jtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		this.jtable.setRowHeight(this.rowHeight + this.spacing);

		this.jtable.setFont(this.font);
		this.jtable.getTableHeader().setFont(this.font);

		if (this.seltyp != 3 && this.seltyp != 4)
		{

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

				pageUpButton.addMouseListener(this);
				upButton.addMouseListener(this);
				pageDownButton.addMouseListener(this);
				downButton.addMouseListener(this);
				leftButton.addMouseListener(this);
				rightButton.addMouseListener(this);

				pageUpButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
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

				buttonPanel = new JPanel();
				buttonPanel.add(pageUpButton);
				buttonPanel.add(upButton);
				buttonPanel.add(pageDownButton);
				buttonPanel.add(downButton);
				buttonPanel.add(leftButton);
				buttonPanel.add(rightButton);

		}

		int maxHeight;
		if (enabled)
		{
			maxHeight = getMaxZeilen(this.ebus, _y, splitPaneNr, this.seltyp) * (rowHeight + spacing);

			tableHeight = this.rowCount * (rowHeight + spacing);
		} else
		{
			maxHeight = getAvailableHeight(this.ebus, _y);

			tableHeight = maxHeight;
		}
		if (tableHeight > maxHeight)
			tableHeight = maxHeight;
		if (eZeilen > 0 && tableHeight > eZeilen * (rowHeight + spacing))
			tableHeight = eZeilen * (rowHeight + spacing);

		if (this.ebus.border_fl == 0)
		{
			if (eZeilen > 0)
			{
				tableHeight = eZeilen * (rowHeight + spacing);
			}
			if (eSpalten > 0)
			{
				maxWidth = eSpalten * charWidth;
			}
		}

		if (eSpalten > 0 && maxWidth > eSpalten * charWidth)
			maxWidth = eSpalten * charWidth;

		this.scrollPane = new JScrollPane(this.jtable);


		this.scrollPane.getViewport().setBackground(defaultBackground);

		if (enabled)
		{
			if (this.fixedColumnCount > 0)
			{
				int hScrollBarHeight = this.scrollPane.getHorizontalScrollBar().getMaximumSize().height;
				tableHeight = tableHeight - hScrollBarHeight;
			}
			this.jtable.setPreferredScrollableViewportSize(new Dimension(maxWidth, tableHeight));
		}
		if (this.fixedColumnCount > 0 && this.fixedColumnCount > 0)
		{
			this.fixedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			this.fixedTable.setRowHeight(rowHeight + spacing);

			this.fixedTable.setFont(this.font);
			this.fixedTable.getTableHeader().setFont(this.font);

			Dimension d = this.fixedTable.getPreferredSize();
			d.height = tableHeight;
			this.fixedTable.setPreferredScrollableViewportSize(d);
			this.fixScrollPane = new JScrollPane(this.fixedTable,JScrollPane.
					VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

			this.fixScrollPane.getViewport().setBackground(defaultBackground);

			// fuer gegenseitiges Scrollen
			this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent event)
				{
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
		this.scrollPane.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent event)
			{
				jtable.requestFocus();
			}
		});

		if (headerLine.length() > 0)
		{
			/* eine Zeile für die Überschrift hinzufügen
			 */
			_default++;
		}
		if (_default * (rowHeight + spacing) > tableHeight)
		{
			Dimension d2 = this.scrollPane.getPreferredSize();

			d2.height = _default * (rowHeight + spacing) + 1;
			this.scrollPane.setPreferredSize(d2);
		}

		window = this.ebus.getAktWindow();
		synchronized (this.ebus.windows_sync)
		{
			if (!waitFlag)
				window = (EbusWindow) this.ebus.windows.elementAt(0);
		}

		if (enabled)
		{
			if (this.ebus.border_fl == 1)
			{
				JDialog jd;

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
				public void windowClosing(WindowEvent e)
				{
					if (ebus.getAktWindow() != ebusWindow)
						return;
					if (ebus.getOnEvent(123).macroNummer != 0)
					{
						pageIndex = selectedRow - scrollPane.getViewport().getViewPosition().y
								/ (rowHeight + spacing);
						ebus.eb_sel_pos = pageIndex;
						dispatchElementUpdate(1, 123, (EbusSelectaElement) null);
						return;
					}
					dialogBeenden(true);
				}
			});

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

			double _yact = _y;
			double _xact = _x;
			if (_yact == 0.0)
			{
				_yact = ((double) this.ebus.mainframe_zeilen - tableHeight / (rowHeight + spacing)) / 2.0;
				if (_yact < 1.0)
					_yact = 1.0;
			}
			if (_xact == 0.0)
			{
				_xact = ((double) this.ebus.mainframe_spalten - maxWidth / charWidth) / 2.0;
				if (_xact < 1.0)
					_xact = 1.0;
			}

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
			int h2 = tableHeight + 4; // Rand der tabelle
			h2 += this.jtable.getTableHeader().getPreferredSize().height; //Höhe des Tabellenkopfs

			if (this.seltyp != 3 && this.seltyp != 4)
				h2 += buttonPanel.getPreferredSize().height;

			int w2 = maxWidth + diff; // Rand der tabelle
			/* bei vertikalem Scrollbalken dessen Breite hinzurechnen
			 */
			if (tableHeight < this.jtable.getPreferredSize().height)
				w2 += this.ebus.__atoi("" + UIManager.get("ScrollBar.width")) - diff2;

			if (splitPaneNr > 0)
			{

				if (_y < 1.0)
					_y = 1.0;
				if (_x < 1.0)
					_x = 1.0;
				if (splitPane.object instanceof EbusMask)
				{
					hostPanel = ((EbusMask) splitPane.object).panel;
				} else
				{
					int zeilen_nr;
					if (displayMode == 0)
						zeilen_nr = this.ebus.mainframe_zeilen;
					else if (splitPane.ebusWindow.object instanceof EbusMask)
						zeilen_nr = ((EbusMask) splitPane.ebusWindow.object).zeilen;
					else
						zeilen_nr = h2 / (this.ebus.pixel_zeile + this.ebus.zeilen_abstand) + 1;
					int spalten_nr = w2 / this.ebus.pixel_spalte + 1;

					headerPanel.setLayout(new BorderLayout());
					hostPanel = headerPanel;
					w2 = hostPanel.getSize().width;
					this.splitPane.object = parentSelecta;

				}
				hostPanel.setOpaque(true);
				hostPanel.setBackground(defaultBackground);
				this.scrollPane.setPreferredSize(hostPanel.getSize());

				int heigth = hostPanel.getSize().height;
				ebusPanel = new EbusPanel(this.ebus, splitPane.ebusWindow, _y, _x, heigth, w2);
				ebusPanel.setOpaque(false);

				JPanel tableGesamt = new JPanel(new BorderLayout());
				if (!defaultText.equals(""))
				{
					JLabel label = new JLabel(defaultText,JLabel.CENTER);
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

				this.ebusPanel = new EbusPanel(this.ebus, null, _yact, _xact, h2, w2 - diff);
				ebusPanel.diff = diff;

				if (aktWindow.object instanceof EbusTabControl)
				{
					mask = ((EbusTabControl) aktWindow.object).getAktuelleMaske();
					hostPanel = this.mask.panel;
					tabControl = (EbusTabControl) aktWindow.object;

				}
				if (aktWindow.object instanceof EbusMask)
					mask = (EbusMask) aktWindow.object;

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

		if (enabled)
		{

			window2.pack();

			window2.setLocation(this.ebus.berechneWindowpos(_y, _x, window2.getPreferredSize().height, window2
					.getPreferredSize().width));

			Dimension d = window2.getPreferredSize();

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
				if (d.width > paneBreite || this.fixedColumnCount > 0)
				{
					int randBreite = this.ebus.mainframe.getSize().width - paneBreite;

					d.width = paneBreite - (int) (_x * this.ebus.pixel_spalte);
					// platz für scrollbar belassen
					d.height = d.height + this.scrollPane.getHorizontalScrollBar().getMaximumSize().height;
					window2.setSize(d);
					window2.setLocation(this.ebus.berechneWindowpos(_y, _x, window2.getSize().height, window2.getSize().width));
				}
			}
			if (_x != 0.0)
			{
				window2.setLocation(this.ebus.berechneWindowpos(_y, _x, d.height, d.width));
			}
			int arttype = this.seltyp;
			if (arttype == 4)
				arttype = 3;

			int autoarttype = 0;
			if (this.waitFlag)
				autoarttype = 1;

			EbusWindow parentWindow = window;
			if (!this.waitFlag)
				parentWindow = null;

			this.ebusWindow = new EbusWindow(this.ebus, arttype, autoarttype, window2, this, null, parentWindow);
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
			updateColumnWidths();
			int autoarttype = 0;
			int arttype = this.seltyp;
			if (arttype == 4)
				arttype = 3;

			if (this.waitFlag)
				autoarttype = 1;
			this.ebusWindow = new EbusWindow(this.ebus, arttype, autoarttype, null, this, null, null);
			this.ebusWindow.onEventMacros = this.ebus.getOnEventMacros();

		}

		this.aktZeile = this.activeRow;

		scrollToSelectedRow();

		if (!this.remainder.equals(""))
		{
			/* gewählte Records markieren
			 */
			String str = new Character('\t').toString();
			int i2 = EbusStatic.__instcount(this.remainder, str) + 1;
			for (int i = 1; i <= i2; i++)
			{
				String str2 = EbusStatic.substr(this.remainder, str, i);
				for (int j = 1; j <= this.rowCount; j++)
				{
					if (this.rowTities[j].equals(str2))
					{
						jtable.addRowSelectionInterval(j - 1, j - 1);
						break;
					}
				}
			}
		}

		configureFocusKeys();

		this.ebus.aktuelles_eingabefeld = new EbusComponent(this.jtable);

		showOnEventIcons();

		this.ebus.tastaturPuffer.removeAllElements();

		if (this.seltyp == 2)
			updateColumnWidths();

		if (enabled)
			window2.setVisible(true);

		jtable.requestFocus();

		ebus.sanduhrAusschalten();

		jtable.addMouseWheelListener(this);
		if (fixedTable != null)
			fixedTable.addMouseWheelListener(this);
		MouseAdapter tableMouseHandler = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent event)
			{

			}
			public void mouseReleased(MouseEvent event)
			{

				ebus.mouse_status = 0;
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

				int row = event.getY() / (rowHeight + spacing);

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
						/ (rowHeight + spacing);
				ebus.eb_sel_pos = pageIndex;

				if (event.getClickCount() == 2)
					ebus.e_sel_info = 2;
				else
					ebus.e_sel_info = 1;

				if (ebus.getOnEvent(489).macroNummer != 0 && (event.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
				{
					if (seltyp == 4)
					{
						aktZeile = selectedRow - 1;
						scrollToSelectedRow();
					}

					dispatchElementUpdate(1, 489, (EbusSelectaElement) null);
					return;
				}
			}

			public void mousePressed(MouseEvent event)
			{

				int akt_z = aktZeile;

				if (splitPaneNr > 0)
				{
					splitPane.ebusWindow.focus_splithandle = EbusSelecta.this.splitPaneNr;
					splitPane.ebusWindow.split_object = EbusSelecta.this.parentSelecta;
					splitPane.ebusWindow.focus_panel = null;
				}
				if (selaedit_laeuft && editColumn == -1)
				{
					event.consume();
					return;
				}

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
				int row = event.getY() / (rowHeight + spacing);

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
						/ (rowHeight + spacing);
				ebus.eb_sel_pos = pageIndex;

				if (mask != null)
				{
					/* arrayindex in Feldnr wandeln
					 */
					int ms = get_ebusmask_feldnr() + 1;
					if (ms != -1 && mask.aktuelles_feld != ms)
					{
						if (ms > mask.aktuelles_feld && ebus.checkfields_fl == 1)
						{
							mask.eingabeEnde = true;
							mask.eingabeEnde_feldnr = ms;
							mask.feld_ansprung(mask.aktuelles_feld, false,false, mask.aktuelles_feld, 0,
									1, null, null, -1, -1, 0);
						} else
						{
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

				if (seltyp == 2 && row > maxNewRow - 1)
				{
					scrollToSelectedRow();
					return;
				}

				clickRow = row;
				clickColumn = column;
				ebus.e_mouse_in_field = column + 1;
				ebus.mouse_y = row + 1;
				ebus.mouse_x = 1;
				ebus.gr_mouse_y = row + 1;
				ebus.gr_mouse_x = 1.0;
				if (editColumn != -1)
				{
					if (row != akt_z || column != editColumn)
					{
						/* Editiermode beenden, damit das
						 * neue Feld eingeschaltet wird
						 */
						editColumn = -3;
						synchronized (keyLock2)
						{
							cellEditDone = false;
							keyLock2.notifyAll();

						}
					}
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
				if (ebus.getOnEvent(482).macroNummer != 0 && (event.getModifiers() & InputEvent.BUTTON1_MASK) > 0
						&& (event.isControlDown() || event.isAltGraphDown() || event.isAltDown() || event
								.isShiftDown()))
				{
					if (ebus.getOnEvent(482).macroNummer != 0)
						dispatchElementUpdate(1, 482, (EbusSelectaElement) null);
					return;
				}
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

						dispatchElementUpdate(1, 480, (EbusSelectaElement) null);

					}
					return;
				}
				if (!event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown()
						&& !event.isShiftDown() && (event.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
				{
					int vorherigeZeile = aktZeile;
					aktZeile = row;
					scrollToSelectedRow();

					if (row < vorherigeZeile)
						dispatchElementUpdate(1, 127, (EbusSelectaElement) null);
					if (row > vorherigeZeile)
						dispatchElementUpdate(1, 128, (EbusSelectaElement) null);

					/* Einfachklick auf eine andere Zeile wählt bei seldouble_fl nicht aus
					 */
					if (event.getClickCount() != 2 && vorherigeZeile != aktZeile && ebus.seldouble_fl != 0)
						return;
					if (readOnly)
						return;

					if (ebus.getOnEvent(137).macroNummer == 0)
					{
						retcode = aktZeile + 1;
						dialogBeenden(true);
						return;
					}
					if (ebus.getOnEvent(137).macroNummer != 0)
						dispatchElementUpdate(1, 137, (EbusSelectaElement) null);
					return;
				}
			}
		};
		this.jtable.addMouseListener(tableMouseHandler);
		if (this.fixedTable != null)
			this.fixedTable.addMouseListener(tableMouseHandler);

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

		if (mask != null)
		{
			/* Spaltenbreite anpassen, wenn der vertikale Scrollbalken erscheint oder verschwindet
			 */
			this.scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent e)
				{
					if (!headerPressed && vScrollbarVisible != scrollPane.getVerticalScrollBar().isVisible())
					{
						int v_scroll_breite = scrollPane.getVerticalScrollBar().getMaximumSize().width;

						TableColumnModel tcm = jtable.getColumnModel();

						if (!vScrollbarVisible)
						{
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

		KeyAdapter keyHandler = new KeyAdapter()
		{
			public void keyPressed(KeyEvent event)
			{
				lastEvent = event;

				ebus.setIdle_start();
				if (event.isShiftDown() && event.isAltDown() && event.getKeyChar() == 'X')
				{
					ebus.writeLogDatei("EbusSelecta: Alt/Shift/X ");

					meldung("Alt/Shift/X");
					ebus.reset_taste_pending(event);
					return;
				}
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


				if (selaedit_laeuft)
				{
					event.consume();
					ebus.pushBack(event);

					if (spalten_checkbox[textField_feldnr - 1] == 1)
						selaedit_tastaturpuffer_verarbeiten(checkbox);
					else
						selaedit_tastaturpuffer_verarbeiten(textField);

					return;
				}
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
					if (puffer_aktiv || macro_laeuft || macroDepth > 0)
					{
						/* ignoriere Tasten, wenn ein Makro läuft
						 */
						event.consume();

						if (puffer_aktiv || event instanceof EbusKeyEvent
								|| ebus.tastaturPuffer.size() == 0)
						{
							ebus.pushBack(event);

						}
						if (puffer_aktiv && !(event instanceof EbusKeyEvent))
						{
							ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
						}
						return;
					}
				}
				synchronized (keyLock)
				{
					keyPressed2(event);
				}

			}
			public void keyPressed2(KeyEvent event)
			{
				ebus.reset_taste_pending(event);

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
				if (!event.isActionKey() && event.getKeyCode() != KeyEvent.VK_DELETE &&
						(event.getKeyChar() > 31 || event.getKeyChar() == 8) && event.getKeyChar() < 0xFDE8
						&& ebus.getOnEvent(136).macroNummer != 0)
				{
					event.consume();
					selectedRow = aktZeile + 1;
					ebus.eb_sela = aktZeile + 1;
					ebus.e_sel_key = event.getKeyChar();
					pageIndex = selectedRow - scrollPane.getViewport().getViewPosition().y
							/ (rowHeight + spacing);
					ebus.eb_sel_pos = pageIndex;

					dispatchElementUpdate(1, 136, (EbusSelectaElement) null);
					return;
				}

				int akt_z = aktZeile;
				int macro_nr = 0;
				int page_zeilen = scrollPane.getViewport().getViewRect().height
						/ (rowHeight + spacing);
				int maxhoehe = rowCount * (rowHeight + spacing);

				switch (event.getKeyCode())
				{
				case KeyEvent.VK_TAB:
					event.consume();
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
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
						ebus.doCtrlTab(ebusWindow, event);
						return;
					}
					if (event.isShiftDown())
					{
						EbusOnEventData onEvent = ebus.getOnEvent(224);
						if (mask != null && onEvent.macroNummer == 0)
						{
							((EbusMask.EbusField) mask.felder.elementAt(get_ebusmask_feldnr()))
									.naechstesFeld(false,false);
							return;
						}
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
					if (event.isControlDown())
					{
						break;
					}
					if (event.isShiftDown())
					{
						return;
					}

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
					if (ebus.getOnEvent(123).macroNummer != 0)
					{
						macro_nr = 123;
						break;
					}
					dialogBeenden(true);
					return;

				case KeyEvent.VK_PAGE_UP:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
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

					if (seltyp == 2)
					{
						if (loadSelectData(-2) == 0)
							return;
					} else
					{

						aktZeile = jtable.getSelectedRow();
						aktZeile -= page_zeilen;

						Rectangle aktrect = scrollPane.getViewport().getViewRect();

						aktrect.y -= aktrect.height;
						if (aktrect.y < 0)
							aktrect.y = 0;

						scrollPane.getViewport().setViewPosition(new Point(aktrect.x,aktrect.y));
					}
					break;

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

					if (seltyp == 2)
					{

						if (loadSelectData(2) == 0)
							return;
					} else
					{
						aktZeile = jtable.getSelectedRow();
						aktZeile += page_zeilen;

						Rectangle aktrect = scrollPane.getViewport().getViewRect();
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

				case KeyEvent.VK_END:
					if (event.isAltGraphDown() || event.isAltDown())
					{
						return;
					}
					event.consume();
					if (event.isControlDown())
					{
						aktZeile = rowCount - 1;

						if (seltyp == 2 && aktZeile > maxNewRow - 1)
							aktZeile = maxNewRow - 1;
					}
					macro_nr = 124;

					scrollToColumn(columnCount - 1);
					break;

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

					aktZeile = jtable.getSelectedRow();
					aktZeile--;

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

					if (seltyp == 2 && aktZeile > maxNewRow - 1)
					{
						aktZeile = maxNewRow - 1;
						if (maxNewRow == rowCount && loadSelectData(1) == 0)
							return;
					}
					break;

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

				default:
					if (event.isControlDown())
					{
						return;
					}
					if (!event.isAltGraphDown() && !event.isAltDown())
					{
						if (event.isShiftDown())
						{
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
							if (event.isActionKey() || event.isAltDown() && !event.isAltGraphDown()
									|| event.getKeyCode() == KeyEvent.VK_DELETE || event.getKeyChar() <= 31
									|| event.getKeyChar() >= 0xFDE8)
								return;

							searchText += Character.toString(event.getKeyChar());

							meldung(searchText);
						}

						loadSelectData(20);
						return;
					}
					break;
				}

				if (seltyp == 2 && ebus.select_search_fl == 1 && !searchText.equals(""))
				{
					/* den Suchtext zurücksetzen
					 */
					searchText = "";
					meldung(searchText);
				}
				if (aktZeile >= rowCount)
					aktZeile = rowCount - 1;
				if (aktZeile < 0)
					aktZeile = 0;
				if (aktZeile != akt_z)
				{
					scrollToSelectedRow();
				}
				if (macro_nr != 0 && ebus.getOnEvent(macro_nr).macroNummer > 0)
				{
					dispatchElementUpdate(1, macro_nr, (EbusSelectaElement) null);
					return;

				}

				int eventcode = EbusStatic.getStandardOnEventTaste(ebus, event);

				if (eventcode == 0 && !event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown())
				{
					if (!((Ebus) ebus).noConfig)
					{
						ebus.startKonfigurationsMaske();
					}
					return;
				}
				if (eventcode == 6 && !event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown())
				{

					if (!ebus.ist_applet)
						ebus.printScreen();
					return;
				}
				ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
			}
			public void keyTyped(KeyEvent event)
			{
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
			public void mouseReleased(MouseEvent event)
			{
				headerPressed = false;
				if (editColumn != -1)
				{
					event.consume();
					editColumn = -2;
					synchronized (keyLock2)
					{
						cellEditDone = false;
						keyLock2.notifyAll();
					}
				}
			}

			public void mouseClicked(MouseEvent event)
			{
				if (editColumn != -1)
				{
					event.consume();
					return;
				}
				TableColumnModel tcm;
				if (fixedTable != null && event.getComponent().equals(fixedTable.getTableHeader()))
				{
					tcm = fixedTable.getColumnModel();
				} else
				{
					tcm = jtable.getColumnModel();
				}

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
				final int ncolumn = column + 1; // Index eins-basiert
				final boolean fixedTableHit2 = fixedTableHit;
				final int nk = flags;

				if (event.getClickCount() == 1 && column != -1)
				{
					if (seltyp != 2 && ebus.selecta_sort_fl != 0)
					{
						synchronized (macro_sync)
						{
							if (!macro_laeuft)
							{
								macro_laeuft = true;
								meldung(ebus.getString("Spalte wird sortiert..."));
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										int vergleich = 0;

										String u = "";

										String v = "";

										int numerisch = 1, datum = 1, z;

										/* sind alle Werte der Spalte numerisch ? */
										for (z = 1; z <= rowCount; z++)
										{
											String str = EbusStatic.substr(rowTities[z],separator,ncolumn);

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
											if (ebus.datum_format.charAt(0) == 'J')
												letzte = 0;
											else if (ebus.datum_format.charAt(2) == 'J')
												letzte = 3;
											else
												letzte = 6;
											for (z = 1; z <= rowCount; z++)
											{
												String str = EbusStatic.substr(rowTities[z],separator,ncolumn);
												u = stripTypeMarker(str);

												int l = u.length();
												if (l != 8 && l != 10)
												{
													datum = 0;
													break;
												}
												int delim1, delim2;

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
											for (int i = gap; i <= rowCount; i++)
											{
												z = i - gap;
												if (z > 0)
												{
													String str1 = EbusStatic.substr(rowTities[z],separator,ncolumn);

													String str2 = EbusStatic
															.substr(rowTities[z + gap],separator,ncolumn);
													u = stripTypeMarker(str1);
													v = stripTypeMarker(str2);
												}

												if (numerisch == 0 && datum == 0)
												{
													/* alphanumerisch
													 */
													if (z > 0)
														vergleich = u.compareTo(v);
													while (z > 0 && (nk != 1 && vergleich > 0 || nk == 1 && vergleich < 0))
													{
														String t = rowTities[z];
														rowTities[z] = rowTities[z + gap];
														rowTities[z + gap] = t;
														z -= gap;
														if (z > 0)
														{
															String str1 = EbusStatic.substr(rowTities[z],separator,ncolumn);
															String str2 = EbusStatic.substr(rowTities[z + gap],separator,ncolumn);

															u = stripTypeMarker(str1);
															v = stripTypeMarker(str2);
															vergleich = u.compareTo(v);
														}
													}
													continue;
												}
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

												while (z > 0 && (nk != 1 && vergleich > 0 || nk == 1 && vergleich < 0))
												{
													String t = rowTities[z];
													rowTities[z] = rowTities[z + gap];
													rowTities[z + gap] = t;
													z -= gap;
													if (z > 0)
													{
														String str1 = EbusStatic.substr(rowTities[z],separator,ncolumn);
														String str2 = EbusStatic.substr(rowTities[z + gap],separator,ncolumn);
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

										if (fixedTableHit2)
										{
											if (nk == 1)
												fixedColumnFlags[ncolumn - 1] = 2;
											else
												fixedColumnFlags[ncolumn - 1] = 1;
										} else
										{
											if (nk == 1)
												columnFlags[ncolumn - 1] = 2;
											else
												columnFlags[ncolumn - 1] = 1;
										}

										/* sortiertes Array an den Server zurückgeben
										 */
										if (seltyp != 4 && ebus.ist_client)
										{
											try
											{
												((EbusIServer) ebus.programmobject).setServerStringArray(
														ebus.user_nr,unterprogNr,arrayNr,rowTities,-1);
											} catch (Exception e)
											{
												ebus.exception(e);
												return;
											}
										}

										/* ins Objekt das neue Array zurückschreiben
										 */
										if (seltyp != 4 && !ebus.ist_client)
										{
											EbusMain mybase = (EbusMain) ebus.programmobject;

											if (unterprogNr == 0)
												mybase.setStringArray(arrayNr,rowTities,-1);
											else
											{
												Vector vs = mybase.unterprogramme;

												if (unterprogNr < vs.size())
												{
													((EbusSubProg) vs.elementAt(unterprogNr)).prog
															.setStringArray(arrayNr,rowTities,-1);
												}

											}
										}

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

					if (seltyp == 3 || seltyp == 4)
					{
						ebus.e_sel_field = column + 1;
						dispatchElementUpdate(1, 132, (EbusSelectaElement) null);
					}
					return;
				}
			}
		};
		this.jtable.getTableHeader().addMouseListener(headerHandler);
		if (this.fixedTable != null)
			this.fixedTable.getTableHeader().addMouseListener(headerHandler);

		vScrollbarVisible = this.scrollPane.getVerticalScrollBar().isVisible();

	}
}
