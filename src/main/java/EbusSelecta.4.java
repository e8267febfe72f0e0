import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class EbusSelecta implements java.awt.event.MouseWheelListener, java.awt.event.MouseListener, javax.swing.event.TableColumnModelListener
{
	public int seltyp;

	private Ebus ebus = null;
    
    public int handle = 0;
	
	private EbusSelecta parentSelecta = null;
    
    private DefaultTableModel tableModel = null;
    private DefaultTableModel tableModel2 = null;
    
	private DefaultCellEditor cellEditor = null;
	private DefaultCellEditor cellEditor2 = null;
	
	private int pageIndex = 0;
	private boolean active = false;
	private String keyFilter = "";
	private int initialRow = -1;
	
	private Window window = null;
	public Object beendet_sync = new Object();
	public boolean beendet = false;
	
	private String extraText = "";
    
	boolean enabled = true;
    public EbusPanel ebusPanel = null;
    
    private javax.swing.JPanel parentPanel = null;
    private EbusMask mask = null;
    public javax.swing.JTable jtable;
    public javax.swing.JScrollPane scrollPane = null;
    private Vector columnNames = null;
    private Object charLock = new Object();
    public int[] spalten_checkbox = null;
    
	private int maxNewRow = 0;
	private int rowCount = 0;
	private int columnCount2 = 0;

    private String currentLine;
	private int columnBase = 1;
    
	
    public EbusWindow ebusWindow = null;
    
    private EbusWindow window2 = null;
    public int unterprogNr;
    public int selaedit_uprogNr;
	
	private int macroBefore = 0;
	private int changeFieldNr = 0;
	private int fieldCount = 0;
    private boolean nowaitFlag = true;

	private int keyMacroNumber = 0;
    private int[] alignments;
    public int aktZeile = 0;

    public int retcode = 0;
	private int selectedRow = 1;
	
    public boolean macro_laeuft = false;

    
	private int macroDepth = 0;
    private Object fixedLock = new Object();
	private int lastMacroValue;
	private boolean eventMacroRunning = false;

	private int lastEventValue;
    public Object macro_sync = new Object();
	private Object dataLock = new Object();
    
	private String headerLine;
	private String defaultText;

    public int on_selectline_macro = 0;
	public EbusSelectaElement on_selectline_element = null;
    
	private int editRow = 0;
    public boolean selaedit_laeuft = false;
	private int editColumn = -1;
	public javax.swing.JTextField textField = null;
	public javax.swing.JCheckBox checkbox = null;
	private int checkboxFieldNr = 0;
	public int textField_feldnr = 0;
	private Object keyLock2 = new Object();
	private boolean cellEditDone = false;
	public int last_key_pressed = 0;
	private KeyEvent lastKeyEvent2 = null;
	private boolean dirty = false;
	private EbusAktSelectaData selectaData = null;

	private int rowHeight;
	private EbusMacroRetcode macroRetcode = null;
    
	private int rowGap;

  private void startSelectMacro(int funcType, int keyCode, EbusSelectaElement p)
  {
    if(keyCode == 0) {
      return;
    }
    if(seltyp == 4)
    {
      listview_variable_setzen();
    }

    final int keyCode0 = keyCode;
    final int funcType0 = funcType;
    int macroNr;
    int ebusSubProgNr=-99;
    int selectaUnterprogNr;
    if(funcType == 1)
    {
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
      macroNr = keyCode;
      selectaUnterprogNr = selaedit_uprogNr;
    }

    final int macroNr0 = macroNr;
    final int selectaUnterprogNr0 = selectaUnterprogNr;
    final EbusSelectaElement p0 = p;
    final int ebusSubProgNr0=ebusSubProgNr;

    if(macroNr == 0)
    {
      if(funcType == 1)
      {
        synchronized(fixedLock)
        {
          macroDepth--;
        }
      }
      return;
    }
    else
    {
      final Object notifier = new Object();
      final Runnable r = new Runnable()
      {
        public void run()
        {
          boolean selaedit_laeuft = EbusSelecta.this.selaedit_laeuft;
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
              synchronized(dataLock)
              {
                synchronized(notifier)
                {
                  notifier.notifyAll();
                }
                if(eventMacroRunning)
                {
                  ebus.waitMapPut("EbusSelecta-1 "+keyCode0);
                  dataLock.wait();
                  ebus.waitMapPut("");
                }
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
              synchronized(macro_sync)
              {
                synchronized(notifier)
                {
                  notifier.notifyAll();
                }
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
          
          if(keyCode0 == 481 && funcType0 == 1)
          {
            ebus.on_selectline_window = ebusWindow;
            on_selectline_element = p0;
            int feldnr = on_selectline_element.spalte;
            ebus.e_sel_field = feldnr;
            ebus.e_sel_column = 1;
            ebus.e_sel_row = 1;

            selectedRow = on_selectline_element.row+1;
            ebus.eb_sela = selectedRow;
            ebus.eb_sel_pos=selectedRow-scrollPane.getViewport().getViewPosition().y/((rowHeight)+rowGap);
            pageIndex=ebus.eb_sel_pos;

            // Bild freigeben
            on_selectline_element.bi = null;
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
          runSelectMacro(funcType0, keyCode0, macroNr0, selaedit_laeuft, selectaUnterprogNr0,ebusSubProgNr0);

          ebus.okMap_remove();
        }
      };

      if(keyCode>=0 && (keyCode!=481 || funcType!=1))
      {
        // eigener Thread
        Thread t = new EbusThread(r);
        try
        {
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
        r.run();
      }
    }
	}
	private void runSelectMacro(int funcType, int keyCode, int macroNr, boolean selaedit_laeuft, int selectaUnterprogNr,int ebusSubProgNr)
	{
        EbusMacroRetcode retcode;
        retcode = EbusStatic.standardEbusMacroRetcode();
			
    if(funcType == 1) synchronized(fixedLock)
		{
			macroDepth--;
		}
      ebus.endselect = 0;
			if(keyCode != 481)
      {
        ebus.sanduhrEinschalten();
      }
      else
      {
        ebusWindow.ebusSelecta = parentSelecta;
      }
      
      int select_flags=0;
      if(keyCode==481 && funcType==1)
      { 
               
        select_flags|=1;
      }
    			
			if(seltyp == 2)
			{
        select_flags+=(editRow+1)<<1;
			}
                
			EbusMacroData data = new EbusMacroData(ebus, select_flags, ebus.e_fenr, true);
			
			if(keyCode==481 && funcType==1)
			{
				data.do_display=0;
			}
			
			data.akt_selecta_data = selectaData;
			if(keyCode < 0)
			{
				if(macroNr == changeFieldNr)
				{
					if((editColumn == -1) && ((last_key_pressed == KeyEvent.VK_TAB) || (last_key_pressed == KeyEvent.VK_ENTER)))
					{
						data.selaedit_ist_macro_nachher = true;
					}
					data.selaedit_macro_vorher = macroBefore;
					data.selaedit_macro_nachher = changeFieldNr;
					data.feld_anzahl = fieldCount;
					if((last_key_pressed == KeyEvent.VK_TAB) && (lastKeyEvent2.isShiftDown()))
					{
						data.feld_richtung = -1;
					}
				}
			}

			active = false;
			try
			{
				if(ebus.ist_client)
				{
					EbusIServer server = (EbusIServer) ebus.programmobject;
                    Vector columnNames0 = null;
                    synchronized(charLock)
                    {
                      if(columnNames !=null)
                      {
                        columnNames0 = columnNames;
                        columnNames = null;
                      }
                    }  
                    if( ebusSubProgNr>=0 )
                    {
                      retcode = EbusStatic.unzipRetcode(ebus, server.starte_macroSub(ebus.user_nr, ebusSubProgNr, macroNr, data.toString(), -1, -1, columnNames0));
                    }
                    else
                    {
                      retcode = EbusStatic.unzipRetcode(ebus, server.starte_macro(ebus.user_nr, selectaUnterprogNr, macroNr, data.toString(), -1, -1, columnNames0));
                    }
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
					ebus.verarbeite_macroretcode(retcode);
					if(funcType == 0 && keyCode > 0) showOnKeyIcons();
					else
          {
            if(retcode.onEvent!=null) showOnEventIcons();
          }
				}
				else
				{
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

					if(ebus.eb_sel_pos != retcode.eb_sel_pos)
					{
						active = true;
					}
					ebus.eb_sel_pos = retcode.eb_sel_pos;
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
                tableModel.fireTableCellUpdated(row0, column0);
                if(tableModel2!=null)
                {
                  tableModel2.fireTableCellUpdated(row0, column0);
                }
              }
            });
          }
        }

        if(keyCode < 0)
        {
          macroRetcode = retcode;
          if(ebus.eb_sel_pos != macroRetcode.eb_sel_pos)
          {
            active = true;
          }
        }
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
        
				if(retcode.endprog)
				{
					dialogBeenden(true);
					return;
				}
				if(funcType == 0)
				{
					applyRetcode(retcode, textField_feldnr);
				}
				if(keyCode > 0)
				{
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
						synchronized(macro_sync)
						{
							macro_laeuft = false;
							ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
							macro_sync.notifyAll();
						}
					}
					if(funcType == 0 && selaedit_laeuft && retcode.gotoMaske != 0 && retcode.masknr == 0)
					{
						editColumn = -1;
						dirty = true;
						checkboxFieldNr = retcode.fieldnr - 1;
						synchronized(keyLock2)
						{
							cellEditDone = false;
							keyLock2.notifyAll();
						}
						return;
					}
					if(funcType == 0 && selaedit_laeuft)
					{
						focusTextfield_later();
					}
				}
				if(keyCode != 481)
				{
          ebus.sanduhrAusschalten();
					if(keyCode > 0 && selaedit_laeuft == false) showOnEventIcons();
				}
			on_selectline_macro = ebus.getOnEvent(481).macroNummer;
				// Direkten Feldsprung in einem Item ausfuehren
				if(mask != null && !selaedit_laeuft && retcode.gotoMaske != 0)
				{
					EbusMask.EbusField feld = (EbusMask.EbusField) mask.felder.elementAt(get_ebusmask_feldnr());
					if(((retcode.masknr == mask.masknr1) || (retcode.masknr == 0)) && (retcode.fieldnr > 0) && (retcode.fieldnr <= mask.anzahl_felder))
					{
						mask.feld_ansprung(retcode.fieldnr, true, false, retcode.fieldnr, 1, 1, null, null, -1, -1, 0);
						return;
					}
				}
			
			if(selaedit_laeuft && textField_feldnr>0)
			{
				if(spalten_checkbox[textField_feldnr-1]==1) selaedit_tastaturpuffer_verarbeiten(checkbox);
				else selaedit_tastaturpuffer_verarbeiten(textField);
			}
			else
			{
				ebus.tastaturPufferVerarbeiten(new EbusComponent(jtable));
			}	
	}
    
	private void runWindowMacro()
	{
		int ImacroNr = keyMacroNumber;
		if(ImacroNr == 0) return;
		int retcodeValue = retcode;
		if(seltyp == 2 && retcodeValue > 0) retcodeValue = 1;

		ebus.eb_ndata = retcodeValue;
		EbusMacroData data = new EbusMacroData(ebus, 0, ebus.e_fenr, true);
		data.akt_selecta_data = selectaData;
		try
		{
			if(ebus.ist_client)
			{
				EbusIServer serverobjekt = (EbusIServer) ebus.programmobject;
                Vector columnNames0 = null;
                synchronized(charLock)
                {
                  if(columnNames !=null)
                  {
                    columnNames0 = columnNames;
                    columnNames = null;
                  }
                }  
          EbusMacroRetcode retcode = EbusStatic.unzipRetcode(ebus, serverobjekt.starte_macro(ebus.user_nr, unterprogNr, ImacroNr, data.toString(), -1, -1, columnNames0));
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
	
	public void dialogBeenden(boolean removeWindow)
	{
      final boolean removeWindow0=removeWindow;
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
              EbusThread thread= new EbusThread(r);
              thread.start();
		  }
	  });
	}

	public void dialogBeenden_later(boolean removeWindow)
	{
		if(seltyp == 4)
		{
			listview_variable_setzen();
		}
		saveColumnWidths();
		if(!nowaitFlag)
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
				if(ebusWindow.parent_window != null)
				{
					ebusWindow.parent_window.child_window = null;
				}
			}
		}
		if(enabled)
		{
			window.dispose();
		}
		else
		{
			parentPanel.remove(ebusPanel);
			if(mask != null)
			{
				int feldnr = get_ebusmask_feldnr();
				if(feldnr != -1 && feldnr < mask.felder.size())
				{
					mask.felder.removeElementAt(feldnr);
					mask.anzahl_felder--;
					if(mask.aktuelles_feld - 1 == feldnr)
					{
						mask.feld_ansprung(feldnr - 1, false, false, feldnr - 1, 1, -1, null, null, -1, -1, 0);
					}
					if(mask.aktuelles_feld > mask.anzahl_felder)
					{
						mask.aktuelles_feld = mask.anzahl_felder;
					}
					if(mask.felder.size() == 0)
					{
						mask.maskeBeenden(1, null);
					}
				}
			}
			parentPanel.repaint();
		}
		if(seltyp == 2)
		{
			if(retcode > 0)
			{
				ebus.setWindowFocus(2);
				processKeyCode(25);
			}
			else
			{
				try
				{
					if(ebus.ist_client)
					{
						((EbusIServer) ebus.programmobject).selectBeenden(ebus.user_nr, unterprogNr, editRow);
					}
					else
					{
						EbusMain em = (EbusMain) ebus.programmobject;
						if(unterprogNr == 0) em.selectBeenden(editRow);
						else
						{
							Vector unterprogramme = em.unterprogramme;
							if(unterprogNr < unterprogramme.size())
							{
								EbusSubProg ebusSubProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
								ebusSubProg.prog.selectBeenden(editRow);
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
		synchronized(beendet_sync)
		{
			beendet = true;
			ebusWindow.beendet = true;
			runWindowMacro();
			beendet_sync.notifyAll();
		}
	}
    
  private String buildKeyString()
    {
        String key = "";
      key = ""+seltyp+
      "_"+columnCount2+
      "_"+keyFilter+
      "_"+initialRow+
      "_"+defaultText+
      "_"+headerLine;
        for(int i=0; i<key.length(); i++)
        {
            if(key.charAt(i)==' ' || key.charAt(i)=='-' || key.charAt(i)=='=') key=key.substring(0, i)+"_"+key.substring(i+1);
        }
        return key;
    }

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

		public EbusSelectaElement(String se, int selm, int selmo)
		{
			wert = se;
			spalte = selm;
			ausrichtung = selmo;
		}
	}
}
