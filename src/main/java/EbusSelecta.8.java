import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Timer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener
{
	public int seltyp;
	private Ebus ebus;
	private DefaultTableModel mainTableModel;
	private DefaultTableModel auxModel = null;
	private DefaultCellEditor cellEditor = null;
	private int pageIndex = 0;
	private int initialRow = -1;
	private Timer holdTimer = null;
	private Window window2 = null;
	public EbusPanel ebusPanel = null;
	public JTable jtable;
	private JTable fixedTable = null;
	public JScrollPane scrollPane = null;

	private String [] rowTexts = null;
	private String [] headerTexts = null;
	private Vector extraValues = null;
	/** the widths of the single columns **/
	private int [] columnWidths = null;
	private int [] fixedColumnWidths = null;
	private int maxNewRow = 0;
	/** number of content rows **/
	private int rowCount = 0;
	/** total number of columns **/
	private int columnCount2 = 0;
	private String currentLine;
	private String altSeparator = "";
	private String format;
	private String separator = null;
	private char boolMarker = 0;
	private int columnBase = 1;
	/** horizontal extent of the table in pixels **/
	private int totalWidth = 0;
	private int tableHeight = 0;
	private EbusWindow window = null;
	public int unterprogNr;
	public int aktZeile = 0;
	public int retcode = 0;
	private int selectedRow = 1;
	public Color defaultBackground = null;
	private String headerLine;
	private String defaultText;
	private boolean cellEditDone = false;
	private String log = "";
	private int fixedColumnCount = 0;
	private boolean keyDispatchPending = false;
	private String extraText = "";
	public Font font = null;
	public int fontstyle = 0;

	private int rowHeight;
	private int charWidth;
	private int rowGap;

	JToggleButton pageUpButton = null;
	JToggleButton upButton = null;
	JToggleButton pageDownButton = null;
	JToggleButton downButton = null;
	JToggleButton leftButton = null;
	JToggleButton rightButton = null;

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

	public void columnMoved(TableColumnModelEvent tcmev)
	{
		if (!ebus.ist_applet && !((Ebus)ebus).noIni && columnCount2 > 1 && ebus.eb_save_select != 0)
			saveColumnWidths();
	}

	public void columnRemoved(TableColumnModelEvent tcmev)
	{}

	public void columnMarginChanged(ChangeEvent cev)
	{
		if (!ebus.ist_applet && !((Ebus)ebus).noIni && columnCount2 > 1 && ebus.eb_save_select != 0)
			saveColumnWidths();
	}

	public void columnSelectionChanged(ListSelectionEvent lsev)
	{}

	/** moves the first two fields of each row into headerTexts and puts a marker in front of each row **/
	public void listview_bilder_entfernen()
	{
		String format1, s1;
		int i, ii;

		s1 = ";";
		if (format.length() > 0)
		{
			format1 = format.substring(0, 1);
			s1 = format1;
		}
		/* keep the first two fields of each row */
		if (headerTexts == null || headerTexts.length < rowCount + 1)
			headerTexts = new String[rowCount + 1];
		for (i = 1; i <= rowCount; i ++)
		{
			headerTexts[i] = "";
			if (rowTexts[i].length() > 0)
			{
				headerTexts[i] = EbusStatic.substr(rowTexts[i], s1, 1);
				headerTexts[i] += s1 + EbusStatic.substr(rowTexts[i], s1, 2);
			}
		}
		/* adjust table rows */
		for (i = 1; i <= rowCount; i ++)
		{
			ii = rowTexts[i].indexOf(s1);
			if (ii >= 0)
				rowTexts[i] = rowTexts[i].substring(ii + 1);
			/* put a marker in front of each row */
			rowTexts[i] = new Character(boolMarker).toString() + rowTexts[i];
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
		String s1;
		int i, ii;

		s1 = ";";
		if (format.length() > 0)
		{
			s1 = format.substring(0, 1);
		}
		for (i = 1; i <= rowCount; i ++)
		{
			ii = rowTexts[i].indexOf(',');
			rowTexts[i] = headerTexts[i] + s1 + rowTexts[i].substring(ii + 1);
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
		instcount = EbusStatic.__instcount(currentLine, text);
		instcount ++;
		for (i = 1; i <= instcount; i ++)
		{
			/* find string that needs to become selected **/
			text3 = EbusStatic.substr(currentLine, text, i);
			gefunden = false;
			j = 1;
			while (j <= rowCount && !gefunden)
			{
				key = EbusStatic.substr(rowTexts[j], text1, 1);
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
		currentLine = text2;
	}

	/** the current selection is handed over in variable 5 **/
	public void listview_variable_setzen()
	{
		String format1, s1, s2;
		int i, idx0;
		int [] selectedRows;

		format1 = format.substring(0, 1);
		if (!altSeparator.equals(""))
			format1 = altSeparator;
		/* repeat for all selected rows **/
		selectedRows = jtable.getSelectedRows();
		s1 = "";
		for (i = 0; i < selectedRows.length; i ++)
		{
			s2 = rowTexts[selectedRows[i] + 1];
			idx0 = s2.indexOf(',');
			if (idx0 >= 0)
				s2 = s2.substring(idx0 + 1);
			if (altSeparator.equals(""))
			{
				s2 = EbusStatic.substr(s2, format.substring(0, 1), 1);
			}
			else
			{
				while ((idx0 = s2.indexOf(format.charAt(0))) >= 0)
					s2 = s2.substring(0, idx0) + format1 + s2.substring(idx0 + 1);
			}
			if (i > 0)
				s1 += format.substring(0, 1);
			s1 += s2;
		}
		ebus.variable_setzen_string(5, s1);
	}

	/** evaluate and remove the entries in the supplied argument; returns 7958 and closes the dialog if no rows remain **/
	public int listview_delete(String update)
	{
		int i, j, instcount, tmp;
		String hiddenseparator, format1, s1;
		boolean found;

		format1 = format.substring(0, 1);
		found = false;
		hiddenseparator = "";
		if (!altSeparator.equals(""))
		{
			hiddenseparator = altSeparator;
		}
		listview_original_tabelle();
		/* evaluate all entries **/
		instcount = EbusStatic.__instcount(update, format1) + 1;
		for (i = 1; i <= instcount; i ++)
		{
			s1 = EbusStatic.substr(update, format1, i);
			found = false;
			j = 1;
			while (j <= rowCount && !found)
			{
				/* search for the entry */
				if (hiddenseparator.equals("")) // standard
				{
					found = EbusStatic.substr(rowTexts[j], format1, 3).equals(s1);
				}
				else // altSeparator is present
				{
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
					rowCount --;
					break;
				}
				else
					j ++;
			}
			if (!found)
				tmp = 7960;
		}
		/* check for errors */
		if (rowCount < 1)
		{
			retcode = -7958;
			dialogBeenden(true);
			return 7958;
		}
		if (selectedRow > rowCount)
			selectedRow = rowCount;
		if (seltyp == 2 && selectedRow > maxNewRow)
			selectedRow = maxNewRow;
		aktZeile = selectedRow - 1;
		listview_bilder_entfernen();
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
		if (zeile < 1 || zeile > rowCount)
			return 7953;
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
		listview_original_tabelle();
		/* reallocate buffer if needed */
		if (rowCount + 1 >= rowTexts.length)
		{
			rowTexts1 = new String[rowCount + 2];
			for (i = 1; i <= rowCount; i ++)
				rowTexts1[i] = rowTexts[i];
			rowTexts = rowTexts1;
		}
		/* attach the new entry at the end */
		rowCount ++;
		rowTexts[rowCount] = update;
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

		format1 = format.substring(0, 1);
		if (rowno < 1 || rowno > rowCount)
			return 7953;
		s2 = rowTexts[rowno];
		idx0 = s2.indexOf(",");
		idx1 = s2.indexOf(";");
		s1 = s2.substring(0, idx0 + 1) + EbusStatic.substr(update, format1, 1) + s2.substring(idx1);
		instcount = EbusStatic.__instcount(s1, format1) + 1;
		for (i = 2; i <= instcount; i ++)
		{
			s1 = EbusStatic.replstr(s1, format1, i, EbusStatic.substr(update, format1, i));
		}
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

	public void selaedit_tastaturpuffer_verarbeiten(final Component me)
	{
		EbusComponent te;

		te = new EbusComponent(me);
		synchronized(ebus.tasten_sync)
		{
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
				keyDispatchPending = true;
				/* the key buffer is processed later on the event dispatch thread */
				SwingUtilities.invokeLater(runnable);
			}
		}
	}

	private String formatColumnWidths(String l, String v)
	{
		int i, k, instcount, attr, len, dezimale;
		double spw, headerWidth;
		String svalue, s, sv, typ, digits, format1;

		instcount = EbusStatic.__instcount(l, ";") + 1;
		svalue = "";
		spw = 0;
		separator = format.substring(0, 1);
		for (i = 1; i <= instcount; i ++)
		{
			s = EbusStatic.substr(l, ";", i);
			attr = ebus.__atoi(EbusStatic.substr(s, ",", 1));
			sv = EbusStatic.substr(v, separator, i);
			if (attr <= 0 && attr != -1)
			{
				spw = ebus.__atod(EbusStatic.substr(s, ",", 3));
				if (spw == 0)
				{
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
					if (headerWidth > spw)
						spw = headerWidth;
				}
			}
			else
			{
				format1 = ",";
				typ = EbusStatic.substr(sv, format1, 1);
				len = ebus.__atoi(EbusStatic.substr(sv, format1, 2));
				dezimale = ebus.__atoi(EbusStatic.substr(sv, format1, 3));
				if (attr == -1) // s zeigt auf format der Tabellenspalte
				{
					spw = ebus.__atod(EbusStatic.substr(s, format1, 4));
					ebus.__atoi(EbusStatic.substr(s, format1, 3));
					ebus.__atoi(EbusStatic.substr(s, format1, 2));
				}
				else
					spw = ebus.__atod(EbusStatic.substr(s, format1, 2));
				if (spw == 0 && typ.charAt(0) != 'D')
				{
					spw = len;
					if (typ.charAt(0) == 'N' || typ.charAt(0) == 'A' || typ.charAt(0) == 'P')
					{
						/* measure a number of full length including its separators **/
						digits = "";
						for (k = 1; k <= len; k ++)
							digits += "9";
						if (dezimale > 0)
							digits += Character.toString(ebus.dezimal_punkt);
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
			svalue += spw + ";";
		}
		return svalue;
	}

	/* returns the space required for a text in the window in character columns */
	private double measureTextWidth(String text)
	{
		double spw;

		spw = (double)(ebus.select_fontMetrics.stringWidth(text) + 8) / ebus.pixel_spalte;
		return spw;
	}

	public void resize(int y, int x)
	{
		double der, pro;
		int oldRowHeight = rowHeight;
		int oldCharWidth = charWidth;
		int oldRowGap = rowGap;

		rowHeight = ebus.pixel_zeile;
		charWidth = ebus.pixel_spalte;
		rowGap = ebus.zeilen_abstand;
		font = ebus.fontErzeugen(1.0, fontstyle);
		jtable.setFont(font);
		jtable.getTableHeader().setFont(font);
		if (ebusPanel != null)
		{
			der = (double)ebusPanel.hoehe / (oldRowHeight + oldRowGap);
			pro = (double)ebusPanel.breite / oldCharWidth;
			ebusPanel.x = x;
			ebusPanel.y = y;
			ebusPanel.hoehe = (int)((double)der * (ebus.pixel_zeile + ebus.zeilen_abstand));
			ebusPanel.breite = (int)((double)pro * ebus.pixel_spalte);
		}
		der = (double)tableHeight / (oldRowHeight + oldRowGap);
		jtable.setRowHeight(rowHeight + rowGap);
		tableHeight = (int)((double)der * (rowHeight + rowGap));
		totalWidth = 0;
		TableColumn tableColumn;
		TableColumnModel tcm;
		int j, i, tableWidth;
		for (i = 1; i <= columnCount2; i ++)
		{
			if (i <= fixedColumnCount)
			{
				j = i;
				fixedColumnWidths[i - 1] = (int)(fixedColumnWidths[i - 1] * (double)charWidth / oldCharWidth);
				totalWidth += fixedColumnWidths[i - 1];
				tcm = fixedTable.getColumnModel();
				tableWidth = fixedColumnWidths[i - 1];
			}
			else
			{
				j = i - fixedColumnCount;
				columnWidths[j - 1] = (int)(columnWidths[j - 1] * (double)charWidth / oldCharWidth);
				totalWidth += columnWidths[j - 1];
				tcm = jtable.getColumnModel();
				tableWidth = columnWidths[j - 1];
			}
			tableColumn = tcm.getColumn(j - 1);
			tableColumn.setHeaderRenderer(headerRenderer);
			tableColumn.setPreferredWidth(tableWidth);
		}
		Dimension d = new Dimension(totalWidth, tableHeight);
		jtable.setSize(d);
		jtable.setPreferredSize(d);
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

		ebus.eb_sela = aktZeile + 1;
		ebus.eb_sel_pos = pageIndex;
		emd = new EbusMacroData(ebus, 0, ebus.e_fenr, false);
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

	public void close()
	{
		dialogBeenden(true);
	}

	public void setSelecta(int ak)
	{
		selectedRow = ak;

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
		private Border border = new EmptyBorder(1, 2, 1, 2);

		public CheckBoxRenderer()
		{
			super();
			setOpaque(true);
			setBorder(border);
		}

		/** get cell renderer component **/
		public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (value instanceof java.lang.Boolean) this.setSelected(((Boolean)value).booleanValue());
			setBackground(isSelected && !hasFocus ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected && !hasFocus ? table.getSelectionForeground() : table.getForeground());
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
			this.setBorder((hasFocus) ? UIManager.getBorder("Table.focusCellHighlightBorder") : border);
			setHorizontalAlignment(JLabel.CENTER);
			return this;
		}
	}

	private class SelectaBild
	{
		String text;
		ImageIcon icon;

		public SelectaBild(String t, ImageIcon ic)
		{
			text = t;
			icon = ic;
		}
	}

	/** a table cell value with its column and alignment **/
	public class EbusSelectaElement
	{
		public BufferedImage bi = null;
		public BufferedImage bi2 = null;
		public Graphics2D g2 = null;
		public String wert;
		public int spalte;
		public int ausrichtung;
		public boolean isSelected = false;
		public int height = -1, width = -1;
		public int row = -1;
		public int column = -1;

		public EbusSelectaElement(String text, int column1, int outtext)
		{
			wert = text;
			spalte = column1;
			ausrichtung = outtext;
		}

	}

}
