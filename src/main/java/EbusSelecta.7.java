import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener,MouseListener,TableColumnModelListener
{
	private class SelectaBild
		{
		String text;
		ImageIcon icon;
		public SelectaBild(String t, ImageIcon i)
			{
			text=t;
			icon=i;
			}
		}
	
	public int seltyp;
	private Ebus ebus;
	/**
	 * DefaultTableModel um die Daten in der JTable zu halten.
	 */
	private DefaultTableModel mainTableModel;
	private DefaultTableModel auxModel = null;
	private DefaultCellEditor cellEditor = null;
	private TimerTask pressTask = null;
	private Timer holdTimer = null;
	
	public Container contentPane = null;
	public EbusPanel ebusPanel = null;
	private JPanel buttonPanel2 = null;
	private EbusMask mask = null;
	private EbusMask.EbusField maskField = null;
	private EbusSplitPane splitPane = null;
	private int displayMode = 0;
	
	/**
	 * Die Tabelle die die Daten anzeigt.
	 */
	public JTable jtable;
	private JTable fixedTable = null;
	public JScrollPane scrollPane = null;
	
	/**
	 * Die Textzeilen
	 */
	private String[] rowTexts = null;
	private int arrayNr = 0; // für Setze rowTexts
	private Vector rows = null, fixRows = null;
	private Vector cellCache = new Vector(5, 5);
	
	/**
	 * Spaltenbreiten
	 */
	private int columnWidths[] = null;
	private int defaultColumnWidth = 0;
	
	/**
	 * Speichert ob eine Spalte eine Checkbox ist.
	 */
	public int spalten_checkbox[] = null, fixspalten_checkbox[] = null;
	
	/**
	 * Anzahl der tatsächlich gefüllten, nicht-leeren Zeilen
	 */
	private int maxNewRow = 0, rowCount = 0, columnCount = 0, columnCount2 = 0;
	private String separator = null;
	
	private int columnBase = 1;
	private EbusWindow window = null;
	public int unterprogNr;
	private int changeFieldNr = 0;
	private int scrollOffset = 0;
	private JPanel headerPanel = null;
	public int aktZeile = 0, retcode = 0;
	public boolean macro_laeuft = false;
	public Object macro_sync = new Object();
	private int editRow = 0;
	public boolean selaedit_laeuft = false;
	public JTextField textField = null;
	String editedText = "";
	public JCheckBox checkbox = null;
	private boolean checked = false;
	private int checkboxFieldNr = 0;
	public int textField_feldnr = 0;
	private String emptyText = "";
	private String decimalSep = ".";
	private KeyEvent lastKeyEvent2 = null;
	private String log = "";
	private int fixedColumnCount = 0;
	private String kText = "";
	private int rowHeight, rowGap;
	JToggleButton pageUpButton = null;
	JToggleButton upButton = null;
	JToggleButton pageDownButton = null;
	JToggleButton downButton = null;
	JToggleButton leftButton = null;
	JToggleButton rightButton = null;
	
	public class EbusSelectaElement
		{
		public String wert;
		public int spalte, ausrichtung;
		public BufferedImage bi=null;
		public BufferedImage bi2=null;
		public Graphics2D g2=null;
		public boolean isSelected=false;
		public int height=-1;
		public int width=-1;
		public int row=-1;
		public int column=-1;
		
		/**
		 * Countructor EbusSelectaElement
		 */
		public EbusSelectaElement(String i, int c, int r)
			{
			wert = i;
			spalte = c;
			ausrichtung = r;
			}
		}
	
	private void setVariable(int feldnr, int index, String wert)
		{
		try
			{
			if (ebus.ist_client)
				{
				EbusIServer es = (EbusIServer)ebus.programmobject;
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
	
	private void addImage(String t, ImageIcon i)
		{
		SelectaBild bild = new SelectaBild(t, i);
		cellCache.add(bild);
		}
	
	private ImageIcon getImage(String t)
		{
		for (int i = 0; i < cellCache.size(); i++)
			{
			if (t.equals(((SelectaBild)cellCache.elementAt(i)).text))
				return ((SelectaBild)cellCache.elementAt(i)).icon;
			}
		return null;
		}
	
	private int loadSelectData(int option)
		{
		String[] rowText = null;
		String par = "";
		if (option == 20)
			par = log;
		if (option == 25)
			par = retcode + "";
		
		try
			{
			if (ebus.ist_client)
				{
				byte[] bytearray = ((EbusIServer)ebus.programmobject).getSelect(
														ebus.user_nr, unterprogNr,
														editRow, option, par);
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
					rowText = ebusmain.getSelect(editRow, option, par);
				else
					{
					Vector uprogs = ebusmain.unterprogramme;
					if (unterprogNr < uprogs.size())
						{
						EbusSubProg uprog = (EbusSubProg)uprogs
											.elementAt(unterprogNr);
						rowText = uprog.prog.getSelect(editRow, option, par);
						}
					}
				}
			}
		catch (Exception e)
			{
			ebus.exception(e);
			}
		if (rowText == null)
			{
			ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
			return 0;
			}
		
		switch (option)
			{
			case -2:
				rowTexts = rowText;
				break;
			case -1:
				for (int i = rowCount; i > 1; i--)
					rowTexts[i] = rowTexts[i - 1];
				rowTexts[1] = rowText[1];
				break;
			case 1:
				for (int i = 1; i < rowCount; i++)
					rowTexts[i] = rowTexts[i + 1];
				rowTexts[rowCount] = rowText[1];
				break;
			case 2:
				rowTexts = rowText;
				break;
			case 10:
			case 11:
			case 12:
			case 20:
				rowTexts = rowText;
				aktZeile = scrollPane.getViewport().getViewPosition().y / (rowHeight + rowGap);
				break;
			case 25:
				return 1;
			default:
				return 0;
			}
		maxNewRow = rowCount;
		while (maxNewRow > 0 && rowTexts[maxNewRow].equals(""))
			maxNewRow--;
		
		buildTable(0);
		mainTableModel.fireTableRowsUpdated(0, rowCount - 1);
		if (auxModel != null)
			auxModel.fireTableRowsUpdated(0, rowCount - 1);
		if (aktZeile > maxNewRow - 1)
			aktZeile = maxNewRow - 1;
		scrollToSelectedRow();
		return 1;
		}
	
	private int getAvailableHeight(Ebus ebus, double diff)
		{
		if (scrollOffset > 0)
			{
			if (displayMode == 0)
				{
				if (headerPanel != null)
					return headerPanel.getSize().height;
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
		return buttonPanel2.getSize().height -
				(int)((diff + 1) * (rowHeight + rowGap));
		}
	
	/**
	 * Berechnet die maximale Anzahl darstellbarer Zeilen (mindestens 3).
	 */
	public static int getMaxZeilen(Ebus ebus, double diff, int top, int button_typ)
		{
		int erg = 0;
		int psize = ebus.getPixelZeile();
		Dimension iframe = ebus.getMainframeScrollPaneSize();
		if (diff != 0)
			iframe.height += ebus.getMainframeScrollPaneValue();
		
		if (ebus.mainEbusWindow.splitpanes.size() > 0)
			iframe = ebus.split_Panel.getSize();
		if (top > 0)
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
					if (splitpane.splitPaneNr == top)
						{
						iframe = splitpane.neucomp.getSize();
						fl = true;
						break;
						}
					}
				}
			if (fl == false)
				top = -1;
			}
		if (button_typ == 2)
			{
			ImageIcon pageUp = EbusImage.getImageIcon(ebus, "ebusup2.gif", false, true, false);
			JButton button = new JButton("", pageUp);
			JPanel jpanel = new JPanel();
			jpanel.add(button);
			erg = iframe.height - jpanel.getPreferredSize().height - (psize + 1);
			if (top <= 0)
				erg -= (psize + 1);
			}
		else
			erg = iframe.height - 3 * (psize + 1);
		
		if (diff > 0)
			erg = iframe.height - (int)((diff + 2) *
						(psize + 1));
		
		int zeilen = erg / (psize + 1);
		if (zeilen < 3)
			zeilen = 3;
		return zeilen;
		}
	
	public void showOnEventIcons()
		{
		if (selaedit_laeuft == true)
			return;
		ebus.akt_icon_typ = 1;
		ebus.akt_icon_uprogNr = unterprogNr;
		ebus.showOnEventIcons();
		}
	
	public void showOnKeyIcons()
		{
		ebus.akt_icon_typ = 0;
		ebus.akt_icon_uprogNr = unterprogNr;
		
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
	
	private void applyRetcode(EbusMacroRetcode values, int i)
		{
		int j = aktZeile + 1, k = i;
		if ((values.eb_trans == 0) || (values.eb_trans == 99))
			{
			return;
			}
		int spalten_ch;
		Vector vdaten;
		if (i <= fixedColumnCount)
			{
			spalten_ch = fixspalten_checkbox[i - 1];
			vdaten = fixRows;
			}
		else
			{
			spalten_ch = spalten_checkbox[i - 1];
			vdaten = rows;
			}
		
		String s;
		String s1;
		if (values.eb_trans == 1)
			{
			if (emptyText.charAt(0) == 'D')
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
		else if (emptyText.charAt(0) == 'N')
			s = String.valueOf(ebus.__val(values.eb_adata));
		else if (emptyText.charAt(0) == 'D')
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
		
		if (emptyText.charAt(0) == 'N')
			{
			for (int i3 = 0; i3 < s.length(); i3++)
				if (s.charAt(i3) == '.')
					s = s.substring(0, i3) + decimalSep + s.substring(i3 + 1);
			
			}
		s1 = getFieldPrefix(EbusStatic.substr(rowTexts[j], separator, k));
		
		rowTexts[j] = EbusStatic.replstr(rowTexts[j], separator, k, s1 + s);
		if ((textField != null) && (i == textField_feldnr))
			{
			textField.setText(s);
			}
		editedText = s;
		((EbusSelectaElement)((Vector)vdaten.elementAt(j - 1)).
					elementAt(k - 1)).wert = s1 + s;
		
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
		
		if ((textField == null) && (checkbox == null))
			{
			buildTable(0);
			mainTableModel.fireTableRowsUpdated(0, 5);
			if (auxModel != null)
				auxModel.fireTableRowsUpdated(0, 5);
			}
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
	
	public void checkboxStateChanged()
		{
		String s = "";
		if (checkbox.isSelected())
			s = Character.toString(ebus.eb_check_y);
		else
			s = Character.toString(ebus.eb_check_n);
		
		String s1 = EbusStatic.substr(rowTexts[aktZeile + 1], separator,
										textField_feldnr);
		String s2 = getFieldPrefix(s1);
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
		if ((changeFieldNr == 0) || (s1.equals(s)))
			{
			focusTextfield_later();
			return;
			}
		ebus.e_col = 1;
		ebus.eb_trans = 0;
		ebus.e_fenr = checkboxFieldNr;
		dispatchElementUpdate(0,
						changeFieldNr, (EbusSelectaElement)null);
		}
	
	private void rereadSelect()
		{
		int i = editRow + 1;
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
	
	private void updateColumnWidths()
		{
		int i = columnCount2;
		if ((!kText.equals("")) &&
			(ebus.eb_save_select != 0))
			{
			String s = EbusStatic.substr(kText, ";", columnCount2);
			i = ebus.__atoi(EbusStatic.substr(s, ",", 1)) + 1;
			}
		int j = i - fixedColumnCount - 1;
		int k;
		if (contentPane != null)
			k = scrollPane.getViewport().getViewRect().width;
		else
			k = ebusPanel.breite;
		if (scrollPane.getVerticalScrollBar().isVisible())
			k -= scrollPane.getVerticalScrollBar().getMaximumSize().width;
		columnWidths[j] = defaultColumnWidth;
		for (int l = 0; l <= j; l++)
			k -= columnWidths[l];
		
		if (k > 0)
			columnWidths[j] += k;
		TableColumnModel tablecolumnmodel = null;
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
		
		if (selaedit_laeuft)
			focusTextfield_later();
		}
	
	public int get_ebusmask_feldnr()
		{
		for (int i = 0; i < mask.felder.size(); i++)
			{
			if (maskField == (EbusMask.EbusField)mask.felder.elementAt(i))
				return i;
			}
		
		return -1;
		}
	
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
		EbusThread ebusthread = new EbusThread(runnable);
		ebusthread.start();
		}
	
	public void mouseWheelMoved(MouseWheelEvent e)
		{
		synchronized (macro_sync)
			{
			if (macro_laeuft)
				return;
			}
		if (e.getScrollType() == 0)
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
		if (pressed == 0)
			return;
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
		holdTimer = new Timer();
		holdTimer.schedule(pressTask,500,60);
		}
	
}
