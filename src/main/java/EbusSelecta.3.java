import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta  implements MouseWheelListener, MouseListener ,TableColumnModelListener
{
  // lokale Definitionen ********************************************

  private Ebus ebus;			// Ebus-Dialog
  private DefaultTableModel mainTableModel;
  private DefaultTableModel auxModel=null;			// TableModel fuer feste Spalten links
  private DefaultCellEditor textEditor=null;
  private DefaultCellEditor cellEditor=null;
  private TableColumn column;		// Spalten-Definition
  private int pageIndex=0;
  private boolean active=false;

  public JTable jtable;
  private JTable fixedTable=null;
  private JTable activeTable=null;
  public JScrollPane scrollPane = null;

  private String[] rowTexts = null;		// Array der Zeilen
  private Vector rows = null;		// Werte der Zeilen (ohne checkboxen)
  private Vector fixRows = null;		// Linke Werte der Zeilen (fixe spalten)
  private Vector checkRows = null;		// Werte der Zeilen (mit checkboxen)

  private Vector extraValues = null; // Checkwerte links
  private Vector columnNames2 = null; 	// rechte Ueberschriften
  private Vector fixedColumnNames = null;		// linke Spaltenueberschriften

  private Object charLock = new Object();

  private int columnWidths[] = null;	// Array mit Spaltenbreiten rechts
  private int[] fixedColumnWidths = null;	// Array mit Spaltenbreiten links
  private int defaultColumnWidth = 0;
  private int[] columnFlags=null;		// Flags fuer alle Spalten rechts
  private int[] fixedColumnFlags=null;		// Flags fuer alle Spalten links
  public int spalten_checkbox[] = null;		// 1 = Spalte hat Checkbox
  public int fixspalten_checkbox[] = null;   // 1 = fixe Spalte hat Checkbox
  private int maxNewRow = 0;
  private int rowCount = 0;			// Anzahl Zeilen
  private int columnCount = 0;		// Anzahl Spalten rechts
  private int columnCount2 = 0;		// Anzahl aller Spalten
  private String currentLine;		// aktueller Zeilenwert, ggf. mit Tabulator
  private String firstField = "";	// Teil der aktuellen Zeile vor dem ersten Tabulator
  private String remainder = "";	// Rest in der Zeile nach dem ersten Tabulator
  private String format;			// Format der ersten Spalte
  private String separator = null;	// Trenner
  private char checkMark = 0;		// Kennzeichen fuer Checkbox

  private int columnBase=1;

  private int totalWidth = 0; 		// Breite aller Spalten (links und rechts)
  private EbusWindow window = null; // Zugeordnetes Fenster

  private int scrollOffset = 0;	// Wert fuer e_splithandle

  private int activeRow=0;		// Aktuelle ausgewaehlte Zeile

  private String columnWidthSpec;  // Spaltenbreiten, getrennt durch ';'
  private int alignments[];		// Spaltenausrichtung (siehe EbusSelectaElement)
  public int aktZeile=0; 		// aktuell markierte Tabellenzeile
  private int selectedRow=1; 	// zuletzt selektierte Zeile (ab 1 gezaehlt)

  private int macroDepth =0;

  private Object fixedLock = new Object();	// Lock fuer macroDepth
  private Object dataLock = new Object();
  private Object selectLock = new Object(); // Lock fuer Select-Aufrufe
  private String headerLine;	// Spaltenueberschriften, getrennt durch separator
  private String auxHeaderLine;

  public JTextField textField = null; 	// Textfeld fuer Texteingabe in Tabelle
  public JCheckBox checkbox = null;	// Checkboxfeld fuer Logicalspalte in Tabelle
  public int textField_feldnr = 0;	// Spaltennummer des aktuellen Cursorfelds
  public int textField_col = 0;	// Spaltennummer des aktuellen Cursorfelds
  private String decimalSep=".";
  private Object keyLock2 = new Object();
  private KeyEvent lastKeyEvent2 = null;

  private int fixedColumnCount=0;
  private String extraText= "";
  private String kText = "";		// gespeicherte Spaltenanordnung: SPALTE,BREITE;SPALTE,BREITE usw.
  public Font font=null;
  private int rowHeight;
  private int charWidth;
  private int rowGap;

	// Definition Tabellenelement
	public class EbusSelectaElement {
		public String wert;		// String im Element
		public int spalte;		// Spalte
		public int ausrichtung;	// Ausrichtung

		public BufferedImage bi = null;
		public BufferedImage bi2 = null;
		public Graphics2D g2 = null;
		public boolean isSelected = false;
    public int height = -1;
    public int width  = -1;
    public int row    = -1;
    public int column = -1;

		/** Constructor des Elements
		 * @param wert - Stringwert
		 * @param spalte - Spaltennummer
		 * @param ausrichtung - Ausrichtung
		 */
		public EbusSelectaElement (String wert, int spalte, int ausrichtung)
		{
			this.wert = wert;
			this.spalte = spalte;
			this.ausrichtung = ausrichtung;
		}
	}

  // Checkbox-Rendererdefinition ****************************************
  private class CheckBoxRenderer extends JCheckBox implements TableCellRenderer
	{
		private Border border;

		public CheckBoxRenderer()
		{
			border = new EmptyBorder(1,2,1,2);
      this.setOpaque(true);
			setBorder(border);
		}

		public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int col)
		{
			if (value instanceof Boolean)
      {
        setSelected(((Boolean)value).booleanValue());
      }
			setBackground(((isSelected) && !hasFocus) ?
              table.getSelectionBackground() : table.getBackground());
			setForeground(((isSelected) && !hasFocus) ?
              table.getSelectionForeground() : table.getForeground());
			if ( isSelected==false )
			{
				setForeground( table.getForeground() );
				setBackground( defaultBackground );
			}
			else
setBackground( table.getSelectionBackground() );
			setFont(table.getFont());
			setBorder((hasFocus) ? UIManager.getBorder
            ("Table.focusCellHighlightBorder") : border);
			setHorizontalAlignment(JCheckBox.CENTER);
			return this;
		}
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
      rows = new Vector(rowCount,1);			// nur einmal initialisieren
      fixRows = new Vector(rowCount,1);			// nur einmal initialisieren
			checkRows = new Vector(rowCount,1);		// nur einmal initialisieren
      extraValues = new Vector(rowCount,1);		// nur einmal initialisieren

			// ***********
			if ( !(ebus.ist_applet) && !(((Ebus)ebus).noIni) && columnCount2 > 1)
			if ( ebus.eb_save_select != 0 )
				kText = EbusFile.getProfileString(null,ebus.ini_dateiname,"Select",buildKeyString(),0);

		} else {		// nur neu besetzen, Spaltenueberschriften bleiben
			rows.removeAllElements();		// Werte der Zeilen (ohne checkboxen)
			fixRows.removeAllElements();		// Linke Werte der Zeilen (fixe spalten)
			checkRows.removeAllElements();		// Werte der Zeilen (mit checkboxen)
			extraValues.removeAllElements();	// Checkwerte links
		}

		// Erste Spalte formatieren
		// Entnehme Tabellenzeile
    firstField=currentLine;
    remainder="";
    if ( format.length() > 0 )
    {
      int tab = currentLine.indexOf('\t');
      if ( tab >= 0 )
      {
        firstField = currentLine.substring(0,tab);// wegen Format rausziehen
        remainder = currentLine.substring(tab+1); // the rest of the string
      }
    }

		// Zeilen durchlaufen
		for (int j = 1; j <= rowCount; j++) {

			// spalten fuer die Zeile holen
			Vector colwerte = new Vector(columnCount2,1);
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
						extracolwerte.add(new EbusSelectaElement(EbusStatic.substr(rowTexts[j],separator,k),k,alignments[k]));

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
			if (activeRow == 0)										// ist noch nicht gesetzt
			{
				if (firstField.equals("") == false)
				{
					if (rowTexts[j].equals(firstField))	// ist aktuelle Zeile
					{activeRow = j-1;}
				}
			}
		}


		// ************************** nur bei mode = 1,2
		if ( mode > 0) {

			// Spaltenueberschriften bilden
			for (int j = 1; j <= columnCount2; j++) {

				String hvalue = EbusStatic.substr(headerLine, separator,j);

				// linke Spalten bis fixedColumnCount sind fix
				if ( j <= fixedColumnCount )
				{
					fixedColumnNames.add(hvalue);
					fixedColumnFlags[j-1] = 0;		// Initialisieren
					fixspalten_checkbox[j-1] = 0;
				} else {
					columnNames2.add(hvalue);
					columnFlags[j-1-fixedColumnCount] = 0;	// Initialisieren
					spalten_checkbox[j-1-fixedColumnCount] = 0;
				}

				// Checkbox auswerten fuer Spaltenueberschrift

				String strtmp = prepareHeader(hvalue);
				if (strtmp.length() > 0 && strtmp.charAt(0) == checkMark) {
					if (j <=fixedColumnCount)
						fixspalten_checkbox[j-1] = 1;
					else
					spalten_checkbox[j-1-fixedColumnCount] = 1;
				}

				// Anzeigetext der Ueberschrift
				strtmp = formatValue(strtmp);

				// Spaltenbreite bestimmen, falls in Parameterliste bereits stehend
				int breite = (int)(ebus.__atod(EbusStatic.substr(columnWidthSpec,";",j))*(charWidth));

				// keine Spaltenbreite, dann optimieren
				if (breite == 0 || mode ==2) {

					// Spaltenbreite von Ueberschrift
					Graphics g=ebus.mainframe_Panel.getGraphics();
					FontMetrics fm=g.getFontMetrics(font);
					breite=fm.stringWidth(strtmp)+8;

					for (int zz = 1; zz <= rowCount; zz++) {

						String strtmp2 = formatValue(EbusStatic.substr(rowTexts[zz], separator,j));

						Graphics g2=ebus.mainframe_Panel.getGraphics();
						FontMetrics fm2=g2.getFontMetrics(font);
						int breite2=fm2.stringWidth(strtmp2)+8;

						if (breite2 > breite) {breite = breite2;}
					}

				}

				if (j <= fixedColumnCount)
        {
					fixedColumnWidths[j-1] = breite;	// feste Breite der Spalte
        }
				else
        {
          columnWidths[j-1-fixedColumnCount] = breite; // feste Breite der Spalte
        }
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
					value = formatValue(value);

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
		  	if (spalten_checkbox[column] == 1) {
        	return Boolean.class;
      	} else {
        	return String.class;
      	}
    	}
   	};

   		jtable.setModel(mainTableModel);

		// Fuer fixe Spalten ein weiteres TableModel definieren
   		if ( fixedColumnCount > 0)
   		{ auxModel = new DefaultTableModel(extraValues, fixedColumnNames) {
				@Override
				public Object getValueAt(int row, int column) {

					// Daten untersuchen und Checkbox wenn Y anzeigen
					String value0 =EbusStatic.substr(rowTexts[row+1], separator,column+1);
					value0 = formatValue(value0);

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

   			fixedTable.setModel(auxModel);
   		}
			totalWidth = 0;
			// gesicherten Text eines Bildschirmes zerlegen => SPALTE,BREITE;SPALTE,BREITE usw.
			if (kText.equals("") == false && ebus.eb_save_select != 0) {
				for (int k = 1; k <= columnCount2; k++) {
					String rw = EbusStatic.substr(kText, ";",k);
					int w = ebus.__atoi(EbusStatic.substr(rw, ",",1));
					int w2 = ebus.__atoi(EbusStatic.substr(rw, ",",2));
					int i1;
					TableColumnModel columnModel;
					int flag;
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
					TableColumn tcc = columnModel.getColumn(i1);
					tcc.setPreferredWidth(w2);
					tcc.setHeaderRenderer(headerRenderer);

					if (flag == 1)
					{
						// Zellenrenderer fuer Zellen Spalten mit Checkbox
						tcc.setCellRenderer(new CheckBoxRenderer());
					} else{
						// Zellenrenderer fuer Zellen Spalten ohne Checkbox
						tcc.setCellRenderer(cellRenderer);
					}
					defaultColumnWidth = w2;
				}

				// Spalten umsortieren, da sie bei der Initialisierung
				// automatisch in aufsteigender Reihenfolge sortiert werden!
				for (int k = 1; k <= columnCount2; k++) {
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
					if ((k1 >= 0) && (i > k1) && (k1 < columnModel.getColumnCount()))
						columnModel.moveColumn(i, k1);
				}

 			} else     // Der gesicherte Plazierungen Puffer ist leer!

 			{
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
          		tcc.setHeaderRenderer(headerRenderer);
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
          		tcc.setWidth(w);

          		if (flag == 1)
				{
            		// Zellenrenderer fuer Zellen Spalten mit Checkbox
            		tcc.setCellRenderer(new CheckBoxRenderer());
          		} else{
            		// Zellenrenderer fuer Zellen Spalten ohne Checkbox
            		tcc.setCellRenderer(cellRenderer);
          		}
       		}
     	}
  }
  }

	private void scrollToSelectedRow()
	{
		// Aktuelle Zeile in beiden Tabellen selektieren
		if ( fixedTable!=null ) fixedTable.getSelectionModel().setSelectionInterval(aktZeile,aktZeile);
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
     	if ( cellRect.y < vr.y ||	pageIndex > 0 && pageIndex !=ebus.eb_sel_pos && active )
     	{
     		vr.y =	cellRect.y;
     	}
     	if ( cellRect.y + cellRect.height > vr.y + vr.height )
     	{
     		vr.y =	cellRect.y + cellRect.height-vr.height;
     	}

     	scrollPane.getViewport().setViewPosition(new Point(vr.x,vr.y));
    pageIndex = aktZeile + 1 -
				scrollPane.getViewport().getViewPosition().y/(rowHeight+rowGap);
    selectedRow=aktZeile + 1;
    ebus.eb_sela=aktZeile + 1;
		ebus.eb_sel_pos =pageIndex;
		active=false;

	}
	private void scheduleScrollToRow() {

		// zeige immer aktuelle Zelle in Table Ansicht  gehe zum Ende
		// der Event-Queue und zeige die Zelle an
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				scrollToSelectedRow();
			}
		});
	}

	private void scrollToColumn(int column) {

		Rectangle cellRect = jtable.getCellRect(0,column,true);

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
				if (cellRect.x < vr.x ||
						cellRect.x + cellRect.width > vr.x + vr.width) {
						scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
				}
			}
		});
	}

	private void scrollToNextColumn() {

		Point p = scrollPane.getViewport().getViewPosition();
		int column = columnCount;
		for (int x = 0; x < columnCount; x++) {
			Rectangle cellRect = jtable.getCellRect(0, x, true);
			if (cellRect.x > p.x) {
				column = x;
				break;
			}
		}

		Rectangle cellRect = jtable.getCellRect(0,column,true);
		int xx = scrollPane.getHorizontalScrollBar().getMaximum();
		if (cellRect.x > xx) {
			cellRect.x = xx;
		}
		scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
	}

	private void scrollToPreviousColumn() {
		Point p = scrollPane.getViewport().getViewPosition();
		int column = 0;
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

		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				int ty;
				if (textField_feldnr <= fixedColumnCount)
					ty = fixspalten_checkbox[textField_feldnr-1];
				else
					ty = spalten_checkbox[textField_feldnr-1];


				if (activeTable == null)
					return;

				if (ty == 1) {
					if (activeTable.getCellEditor()==null) {
						column.setCellEditor(cellEditor);
						activeTable.editCellAt(aktZeile, textField_col);
					}

					if ( checkbox != null)
						checkbox.requestFocus();
					synchronized( keyLock2 )
					{ selaedit_tastaturpuffer_verarbeiten(checkbox); }
				}
				else
				{
					if (activeTable.getCellEditor() == null) {

						column.setCellEditor(textEditor);
						activeTable.editCellAt(aktZeile, textField_col);
					}

					if ( textField!= null)
						textField.requestFocus();
					if ( textField!= null)
					textField.repaint();
					synchronized( keyLock2 )
					{ selaedit_tastaturpuffer_verarbeiten(textField); }
				}
			}
		});
	}

	/** Fokuswechsel der Tabelle mit Strg+Tab und Strg+Shift+Tab **/
	private void configureFocusKeys()
	{
		jtable.setFocusCycleRoot(true);

		Set newKeys = new HashSet();
		newKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,InputEvent.CTRL_DOWN_MASK));
		jtable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);

		Set newKeys2 = new HashSet();
		newKeys2.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,InputEvent.CTRL_DOWN_MASK+
				InputEvent.SHIFT_DOWN_MASK));
		jtable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,newKeys2);

	}

	/** Fuehrt startSelectMacro direkt (priorityValue < 0) oder in eigenem Thread aus */
	private void dispatchElementUpdate(int modeValue, int priorityValue, EbusSelectaElement elementValue) {
		if ( scrollOffset > 0 )
			ebus.e_splithandle=scrollOffset;
		else
			ebus.e_splithandle =0;
		if (modeValue == 1) {
			synchronized ( fixedLock )
			{ macroDepth++; }
		}

		synchronized( selectLock ) {

		Runnable r= new Runnable() {
			public void run() {
				startSelectMacro(modeValue, priorityValue, elementValue);
				ebus.okMap_remove();
			}
		};
						if( priorityValue < 0 ) {
							r.run();
						} else {
							new EbusThread(r) .start();
						}
					}
	}

}
