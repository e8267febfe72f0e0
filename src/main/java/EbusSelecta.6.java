import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.PlainDocument;

public class EbusSelecta implements MouseWheelListener,MouseListener,TableColumnModelListener {
 
   private Ebus ebus;

   //------ für das Editieren der Tabellenzellen
   private boolean active = false;
   public JTable jtable;
   private JTable fixedTable = null, activeTable = null;
   public JScrollPane scrollPane = null;

   /**
    * Für Speichern der Zeilen
    */
   private String[] rowTexts = null;
   private int arrayNr = 0;
   private Vector rows = null;
   private Vector fixRows = null;
   private Vector checkRows = null;
   private Vector extraValues = null;
   private Vector columnNames = null;
   private Object charLock = new Object();

   private int[] columnWidths = null;
   /**
    * Ist Spalte X eine Checkbox? 1=ja
    */
   public int[] spalten_checkbox = null, fixspalten_checkbox = null;
   
   private int maxNewRow = 0, rowCount = 0, columnCount = 0, columnCount2 = 0; 
   private String separator = null;

   public int unterprogNr;
   public int selaedit_uprogNr;
   private int macroBefore = 0, changeFieldNr = 0, fieldCount = 0;
   private int alignments[];

   public int aktZeile = 0;
   private int selectedRow = 1;
   private boolean eventMacroRunning = false;
   private Object dataLock = new Object();
   public boolean selaedit_laeuft = false;
   private int editColumn = -1;
   private int clickRow = 0;
   private int clickColumn = 0;
   private String auxHeaderLine;

   public JTextField textField = null;
   String editedText = "";
   public JCheckBox checkbox = null;
   private boolean checked = false;
   private int on_field_nr = 0;
   public int textField_feldnr = 0;
   public int textField_col = 0;
   private String emptyText = "";
   private String decimalSep = ".";
   private Object keyLock2 = new Object();
   private boolean cellEditDone = false;
   private KeyEvent lastKeyEvent;
   public int last_key_pressed = 0;
   private String clipText = "";
   private KeyEvent lastKeyEvent2 = null;
   private int highlightFlags = 0;
   private int fixedColumnCount = 0;
   private boolean dirty = false;
   private boolean keyDispatchPending = false;
   private String extraText = "";
   private String mText = "";
   private EbusMacroRetcode macroRetcode = null;
   public Font font = null;
   private int rowHeight;
   private int charWidth;
   private int rowGap;

   private EbusWindow window = null;
   public int seltyp;
   private boolean fieldMarkSelect = true;
   private boolean charTyped = false;

   private TableColumn column;
   private DefaultTableModel mainTableModel, activeTableModel;
   private DefaultTableModel auxModel = null;
   private DefaultCellEditor textEditor = null, cellEditor = null;  
   private KeyAdapter keyAdapter = null;
   private EbusTabControl tabControl = null;

   public class EbusSelectaElement {
	   public String wert;
	   public int spalte;
	   public int ausrichtung;
	   public BufferedImage bi = null;
	   public BufferedImage bi2 = null;
	   public Graphics2D g2 = null;
	   public boolean isSelected = false;
	   public int height = -1, width = -1;
	   public int row = -1, column = -1;
	   public EbusSelectaElement(String wert, int spalte, int ausrichtung) {
		   this.wert = wert;
		   this.spalte = spalte;
		   this.ausrichtung = ausrichtung;
	   }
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
	   int runBeforeMacro = 1;   

	   this.dirty = false;
	   this.selaedit_laeuft = true;
	   this.selaedit_uprogNr = uprogNr;
	   this.macroBefore = onbefor_makro_nr;
	   this.changeFieldNr = onafter_makro_nr;
	   this.auxHeaderLine = ";"+feldnrn+";";
	   int feldAnz = EbusStatic.__instcount(feldnrn,";")+1;
	   this.fieldCount = feldAnz;
	   this.fieldMarkSelect = true;
	   this.ebus.sanduhrAusschalten();
	   this.highlightFlags = highlite_fl;

	   this.textField = null;
	   this.checkbox = null;
	   this.on_field_nr = 0;
	   int eb_sela_cnt_tmp = this.ebus.eb_sela;
	   while( ++this.on_field_nr <= feldAnz ) {
		   this.textField_feldnr = this.ebus.__atoi(EbusStatic.substr(feldnrn,";",on_field_nr));
		   textField_col = 0;
		   this.column = null;
	       this.activeTable = null;
	       Vector activeRows = rows;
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
	    	   rfunktion = 6206;  
	    	   selaedit_laeuft = false;
	    	   return rfunktion;
		   }

	       this.ebus.e_mouse_in_field = 0;
	       this.dirty = false;

	       //----- Makro vor dem Feld starten
	       if( onbefor_makro_nr != 0 && runBeforeMacro != 0 ) {
	    	   String oldString = rowTexts[this.aktZeile+1];
	    	   this.ebus.e_col = 1;
	    	   this.ebus.eb_trans = 0;
	    	   this.ebus.e_fenr = this.on_field_nr;
	    	   eb_sela_cnt_tmp = this.aktZeile + 1;
	    	   this.dispatchElementUpdate(1,-onbefor_makro_nr,null);

	    	   this.applyRetcode(macroRetcode,this.textField_feldnr); 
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
	    		   if( this.macroRetcode.fieldnr == -999 ) this.macroRetcode.fieldnr = this.on_field_nr; 
				   if( this.macroRetcode.fieldnr <= 0 || this.macroRetcode.fieldnr > feldAnz ) {
					   break;
				   }
				   this.on_field_nr = this.macroRetcode.fieldnr;
				   this.textField_feldnr = this.ebus.__atoi(EbusStatic.substr(feldnrn,";",this.on_field_nr)); 
				   if( this.textField_feldnr < 1 || this.textField_feldnr > this.columnCount2) {
	   					rfunktion = 6206;  
	   					selaedit_laeuft = false;
	   					return rfunktion;
				   }
	    	   }
	    	   // ---- Wenn Werte geändert wurden, Tabelle aktualisieren
	    	   if( rowTexts[this.aktZeile+1].equals(oldString) == false ) {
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

	    	   if( this.macroRetcode.nextfield == 1) {
	    		   this.dirty = true;
	    		   if( this.last_key_pressed == KeyEvent.VK_TAB && this.lastKeyEvent2.isShiftDown() ) {
	    			   this.on_field_nr -= 2;
	    		   }
	    		   continue;
	    	   }
	       }
	       runBeforeMacro = 1;

	       // ----- Eingabe im Formular editieren
	       if( this.dirty ) {
	    	   if( seltyp != 2 ) {
	    		   this.on_field_nr--;
	    		   continue;
	    	   }
	       } else {

	       this.extraText = "";
	       emptyText = EbusStatic.substr(formate,";",on_field_nr);
	       if( emptyText.equals("") ) {
	    	   selaedit_laeuft = false;
	    	   return 6201;
	       }
	       
	       String mtext = EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator, this.textField_feldnr );
	       this.extraText = extractPrefix(mtext);

	       this.mText = mtext;
	       this.textField = new JTextField();
	       this.textField.setFont(this.font);

	       this.checkbox = new JCheckBox();
	       checkbox.setHorizontalAlignment(SwingConstants.CENTER);
	       //----- Formatstring zerlegen
	       formlng = this.ebus.__atoi(EbusStatic.substr(emptyText,",",2));
	       stellen = this.ebus.__atoi(EbusStatic.substr(emptyText,",",3));
	       pFlag   = this.ebus.__atoi(EbusStatic.substr(emptyText,",",4));
	       gFlag   = this.ebus.__atoi(EbusStatic.substr(emptyText,",",5));
	       if( EbusStatic.substr(emptyText,",",5).equals("") ) gFlag = 1;
		
	       if( formlng == 0) {
	    	   formlng = this.columnWidths[on_field_nr-1] / this.charWidth;
	       } 
	       if( formlng < 1 ) formlng = 1; 
	    
	       String formstr = "";
	       String lhtext = "";
	       PlainDocument doc;
	       doc = null;
	       //----- Edit-Feld initialisieren
	       switch( emptyText.charAt(0) ) {
	       	case 'A': {   // Alphanumerisch
	       		formstr = this.ebus.__stri(formlng, "&");
	       		int spalten_checkbox;
	       		if (this.textField_feldnr <= this.fixedColumnCount) { 
	       			spalten_checkbox = this.fixspalten_checkbox[this.textField_feldnr-1];
	       		} else
	       			spalten_checkbox = this.spalten_checkbox[this.textField_feldnr-this.fixedColumnCount-1];
	       		if (spalten_checkbox == 0) {
	       			doc = new EbusListenAlphaField(this.ebus, this, this, formlng, formstr, "");
	       			((EbusListenAlphaField)doc).setTextField(this.textField);
	       			z = this.ebus.mainframe_Panel.getGraphics().getFontMetrics(this.font).stringWidth(mtext)+8;
	       			if( this.column.getWidth() < z ) this.column.setPreferredWidth(z);  
	       		}
	       		break;
	       	}
	       	case 'D': {      // --- Datum
	       		if( formlng != 6 && formlng != 8 ) {
	       	    	rfunktion = 6207;
	       	    	selaedit_laeuft = false;
	       	    	return rfunktion;
	       		}
	       		for( int i=0;i<3;i++) {
	       			char ch = this.ebus.datum_format.charAt(i*2);
	       			switch(ch) {
	       			case 'J': formstr = formstr + "^^"; if( formlng == 8 ) formstr = formstr + "^^"; break;
	       			case 'M': formstr = formstr + "^^"; break;
	       			case 'T': formstr = formstr + "^^"; break;
	       			}
	       			if( i < 2 ) formstr = formstr + this.ebus.datum_tr;
	       		}
	       		doc = new EbusListenDateField(this.ebus,this,null,formlng+2);
	       		((EbusListenDateField)doc).setTextField(this.textField);
	       		String tmpString = formstr;
	       		for (int i=0;i<tmpString.length();i++) {
	       			if (tmpString.charAt(i) == '^') {
	       				tmpString = tmpString.substring(0, i)+"0"+tmpString.substring(i+1);
	       			}
	       		}
	       		z = this.ebus.mainframe_Panel.getGraphics().getFontMetrics(this.font).stringWidth(tmpString)+8;
	       		if( this.column.getWidth() < z ) this.column.setPreferredWidth(z);  
	       		break;
	       	}
	       	case 'N': {     // --- Numerisch
	       		if( stellen > formlng ) {
	       	    	rfunktion = 6203;
	       	    	selaedit_laeuft = false;
	       	    	return rfunktion;
	       		}
	       		if( stellen == 0 ) {      // ohne Stellen
	       	    	formstr = this.ebus.__stri(formlng,"$");
	       	    	if( pFlag != 0 ) {
	       	    		formstr = formstr.substring(0,formlng)+"#";
	       	    	}
	       	    	if( gFlag != 0 ) {
	       	    		z = (formlng-1) / 3;
	       	    		for( int i=1; i<= z; i++) {
	       	    			int pos = formstr.length();
	       	    			pos -= i*3+i-1;
	       	    			formstr = formstr.substring(0,pos)+ "," + formstr.substring(pos);
	       	    		}
	       	    	}
	       		} else {                  // mit Stellen
	       			formstr = this.ebus.__stri(formlng-stellen-1,"$") + "#."+this.ebus.__stri(stellen,"#");
	       			formlng += 1;
	       		}
	       		if( dezimal_punkt_str.length() == 0 ) {
	       			dezimal_punkt_str = this.ebus.dezimal_punkt_str;
	       		} else {
	       			dezimal_punkt_str = dezimal_punkt_str.substring(0, 1);
	       		}
	       		this.decimalSep = dezimal_punkt_str;
	       		doc = new EbusListenNumField(this.ebus, this, null, formstr.length(), stellen, formlng-stellen, stellen, formstr, dezimal_punkt_str);
	       		((EbusListenNumField)doc).setTextField(this.textField);
	       		lhtext = this.ebus.__stri(formlng,"0");
	       		if( stellen > 0 ) lhtext = lhtext + ".";
	       		z = this.ebus.mainframe_Panel.getGraphics().getFontMetrics(this.font).stringWidth(lhtext)+8;
	       		if( this.column.getWidth() < z ) this.column.setPreferredWidth(z);
	       		break;
	       	}
	       	default: selaedit_laeuft = false; return 6201;
	       }

	       int spalten_checkbox;
	       if (this.textField_feldnr <= this.fixedColumnCount) { 
	            spalten_checkbox = this.fixspalten_checkbox[this.textField_feldnr-1];
	       } else
	            spalten_checkbox = this.spalten_checkbox[this.textField_feldnr-this.fixedColumnCount-1];       
	       if (spalten_checkbox == 0)
	           this.textField.setDocument(doc);
		// Key-Listener !
		this.keyAdapter = new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
				   EbusSelecta.this.ebus.setIdle_start();
				   int flag = 0;
				   synchronized(EbusSelecta.this.dataLock) {
					   if (EbusSelecta.this.eventMacroRunning)
						   flag = 1;
				   }
				   synchronized(EbusSelecta.this.ebus.tasten_sync) {
					   if (EbusSelecta.this.ebus.tastaturPuffer.size()>0 && !(ke instanceof EbusKeyEvent))
							flag = 1;
					}					   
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
					EbusSelecta.this.charTyped = false;
					int spalten_checkbox;
					if (EbusSelecta.this.textField_feldnr <= EbusSelecta.this.fixedColumnCount) { 
		                spalten_checkbox = EbusSelecta.this.fixspalten_checkbox[EbusSelecta.this.textField_feldnr-1];
					} else
						spalten_checkbox = EbusSelecta.this.spalten_checkbox[EbusSelecta.this.textField_feldnr-EbusSelecta.this.fixedColumnCount-1];
				    synchronized (EbusSelecta.this.ebus.tasten_sync) {
					    EbusSelecta.this.keyDispatchPending = false;
				    }
					if (EbusSelecta.this.ebus.isMenuKey(ke)) {
						EbusSelecta.this.ebus.postMenuKey(ke);
						EbusSelecta.this.ebus.reset_taste_pending(ke);
						return;
					}
					// prüfen, ob der Zelleditor schon bereit ist, sonst Taste zurückstellen
				    synchronized(EbusSelecta.this.keyLock2) {
				        if (!EbusSelecta.this.cellEditDone && !ke.isConsumed())
				        {
				            ke.consume();
				            EbusSelecta.this.ebus.pushBack(ke);
				            EbusSelecta.this.ebus.reset_taste_pending(ke);
				            return;
				        }
				    }
					EbusSelecta.this.ebus.menueSchliessen(null);
					
					if (ke.getKeyCode() == KeyEvent.VK_DELETE && ke.isShiftDown()) {
						EbusSelecta.this.textField.cut();
						EbusSelecta.this.ebus.reset_taste_pending(ke);
						return;
					}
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
					EbusSelecta.this.ebus.setKeyState(ke);
				   	EbusSelecta.this.last_key_pressed = ke.getKeyCode();
					EbusSelecta.this.lastKeyEvent2 = ke;
					EbusSelecta.this.clipText = EbusSelecta.this.ebus.keyPressedToString(ke);
				   	EbusSelecta.this.lastKeyEvent = ke;
					int on_key_macro_nr = EbusStatic.getOnTasteMacroNr(ke);
					if (on_key_macro_nr != 0) {            // test on_key
					   int nr = EbusSelecta.this.ebus.__get_onKeyMacro(on_key_macro_nr,EbusSelecta.this.selaedit_uprogNr);
					   int col=0;
					   if (EbusSelecta.this.textField!=null) col = EbusSelecta.this.textField.getCaretPosition()+1;
					   if (nr > 0) {
						   if (spalten_checkbox == 1) col = 1;
						   EbusSelecta.this.ebus.e_col = col;
						   EbusSelecta.this.ebus.eb_trans = 0;
						   EbusSelecta.this.ebus.e_fenr = EbusSelecta.this.on_field_nr;
						   if (spalten_checkbox == 0) {
							   EbusSelecta.this.rowTexts[EbusSelecta.this.aktZeile+1] = EbusStatic.replstr(EbusSelecta.this.rowTexts[EbusSelecta.this.aktZeile+1],
									   EbusSelecta.this.separator,EbusSelecta.this.textField_feldnr,EbusSelecta.this.extraText+EbusSelecta.this.textField.getText());
						   }
						   EbusSelecta.this.dispatchElementUpdate(0, nr, null);
						   EbusSelecta.this.ebus.reset_taste_pending(ke);
						   return;
					   } else {
						   int standardTaste = EbusStatic.getStandardTaste(EbusSelecta.this.ebus,ke);
						   if (standardTaste != -1) {
							    if (!ke.isControlDown() && !ke.isAltGraphDown() && !ke.isAltDown()) {
								    switch (standardTaste) {
									   case 0:      // Konfigurationsmaske
										   if (!((Ebus)EbusSelecta.this.ebus).noConfig) {
											   EbusSelecta.this.ebus.startKonfigurationsMaske();
										   }
										   break;
									   case 3:      // Feld leeren
										   if (EbusSelecta.this.textField!=null)
											   EbusSelecta.this.textField.setText("");
										   break;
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
					if (!ke.isAltDown() && !ke.isControlDown() && (!ke.isShiftDown() || ke.getKeyCode()==KeyEvent.VK_TAB || spalten_checkbox == 1)) {
						if (spalten_checkbox == 1) {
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
								synchronized(EbusSelecta.this.keyLock2) {
									EbusSelecta.this.cellEditDone  = false;
									EbusSelecta.this.keyLock2.notifyAll();
								}
							    EbusSelecta.this.ebus.reset_taste_pending(ke);
								return;
							}
							default:
					      		EbusSelecta.this.focusTextfield_later();
						    	EbusSelecta.this.ebus.reset_taste_pending(ke);
						      	return;
						}
					}
					EbusSelecta.this.ebus.reset_taste_pending(ke);
			}

			@Override
			public void keyTyped(KeyEvent ke) {
				if (EbusSelecta.this.charTyped) {
					ke.consume();
					EbusSelecta.this.charTyped = false;
				}
			}
		};
	       this.last_key_pressed = 0;
	       if (spalten_checkbox == 1) {
	    	   this.checkbox.addKeyListener(this.keyAdapter);
	    	   this.checkbox.addMouseListener(new MouseAdapter() {
	    		   @Override
	    		   public void mouseReleased(MouseEvent me) {
	    			   EbusSelecta.this.checkboxStateChanged();
	    		   }
	    	   });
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
	       this.editColumn = textField_col;
		   int zeile = this.aktZeile;
		   this.scrollToColumn(textField_col);
		   showOnKeyIcons();
		   this.fieldMarkSelect = true;

	       // --- Checkbox automatisch umschalten
	       if( spalten_checkbox == 1 && autoKey != 0) {
    		   if (EbusStatic.substr(rowTexts[this.aktZeile+1],this.separator,textField_feldnr).equals(Character.toString(this.ebus.eb_check_y)))
    			   this.checkbox.setSelected(true);
	    	   keyAdapter.keyPressed(new KeyEvent(this.checkbox,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_SPACE,KeyEvent.CHAR_UNDEFINED));
	       }

	       autoKey = 0;
	       this.dirty = false;
	       int savedEbSela = this.selectedRow;
	       eb_sela_cnt_tmp = this.ebus.eb_sela;
		
		final int checkState = spalten_checkbox;
		try {
			synchronized (this.keyLock2) {  	
				   SwingUtilities.invokeLater(new Runnable() {
					   public void run() {
						   if (checkState == 1)
							   EbusSelecta.this.column.setCellEditor(EbusSelecta.this.cellEditor);
						   else EbusSelecta.this.column.setCellEditor(EbusSelecta.this.textEditor);
		  		    	   EbusSelecta.this.activeTable.editCellAt(EbusSelecta.this.aktZeile,EbusSelecta.this.textField_col);
		  		    	   if ((EbusSelecta.this.emptyText.charAt(0) == 'N' || EbusSelecta.this.emptyText.charAt(0) == 'D')
		  		    			   && EbusSelecta.this.ebus.__isspace(EbusSelecta.this.textField.getText())==1)
		  		    		   EbusSelecta.this.textField.setText("0");
		  		    	   EbusSelecta.this.focusTextfield_later();
		    	  }              
		      });   		      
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
						if (EbusSelecta.this.ebus.fieldmark_fl == 1 && EbusSelecta.this.fieldMarkSelect) {
							EbusSelecta.this.textField.setSelectionStart(0);
							EbusSelecta.this.textField.setSelectionEnd(EbusSelecta.this.textField.getText().length());
						}
		    	 	}				       			
		    		synchronized (EbusSelecta.this.keyLock2) {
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
			this.ebus.waitMapPut("EbusSelecta-4");
			this.keyLock2.wait();
			this.ebus.waitMapPut("");
			}
		} catch (Exception e) {this.ebus.exception(e);}

		   //Wert benötigt nur bei Datum: fehlerhafte Eingabe
		   String textString = this.textField.getText();
	       if( this.emptyText.charAt(0) == 'D' ) {
	    	   lhtext = this.ebus.datum_pruefen(textString,formstr,formstr.length());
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
		   if (this.dirty) continue;

		   if( seltyp == 2 ) setVariable(-1,-1,textString);

		   int col = 0;
		   if( this.textField != null ) {
			   this.editedText = textString;
			   col = this.textField.getCaretPosition()+1;
		   } 
		   if( this.checkbox != null ) {
			   this.checked = this.checkbox.isSelected();
		   }
		   this.textField = null;
		   this.checkbox = null;
		   activeTable.removeEditor();
		   if (!this.ebus.popup_aktiv)
			   this.jtable.requestFocus();
		   this.scrollToSelectedRow();
		   if (last_key_pressed == KeyEvent.VK_ESCAPE && spalten_checkbox == 0)
			   rowTexts[this.aktZeile+1] = EbusStatic.replstr(rowTexts[this.aktZeile+1],this.separator,this.textField_feldnr,mText);

		   if (last_key_pressed != KeyEvent.VK_ESCAPE) {		   
			    int nr = 0;
				if( this.textField_feldnr > fixedColumnCount)
					nr = fixedColumnCount;
				//lokale Tabellenzelle aktualisieren
            	EbusSelectaElement elem = (EbusSelectaElement)((Vector)activeRows.elementAt(zeile)).elementAt(this.textField_feldnr-nr-1);
			    if (spalten_checkbox == 0) elem.wert = this.extraText+this.editedText;
			   	boolean invalidDateInput = false;
			   	if (this.emptyText.charAt(0) == 'D' && spalten_checkbox == 0) {
			   		String editString = this.editedText;
			   		if (editString.length() == 0 && pFlag != 0) {
			   			editString = formstr;
    					for( z=0;z<editString.length();z++) {
    						if(editString.charAt(z) == '^') {
    				   			editString = editString.substring(0,z)+"0"+editString.substring(z+1);
    			   			}
			   			}
    		   		}
			   		if (editString.length() > 0) {
			   			String checkedDate = this.ebus.datum_pruefen( editString, formstr, formlng+2);
    			   		if( checkedDate == null ) {
    			   			this.ebus.__errmesDialog(this.ebus.getString("Fehler"),this.ebus.getString("Fehlerhaftes Datum:")+" "+editString);
    			   			invalidDateInput = true;
    			   			on_field_nr--;
    			   		} else {
    			   			elem.wert = this.extraText+checkedDate;
    			   			activeTableModel.fireTableCellUpdated(zeile, this.textField_feldnr-nr-1);	    
    			   		}
			   		}
			   	}
			   	if (this.emptyText.charAt(0) == 'N' && spalten_checkbox == 0 && pFlag == 0
			   			&& this.ebus.__atodVal(this.editedText) == 0.0) {
		   			elem.wert = this.extraText;
		   			activeTableModel.fireTableCellUpdated(zeile, this.textField_feldnr-nr-1);
			   	}
			    if (invalidDateInput) continue;
		    	String value;
		    	if (spalten_checkbox == 1) {
    		    	if (this.checked) value = Character.toString(this.ebus.eb_check_y);
    		    	else value = Character.toString(this.ebus.eb_check_n);
		    	} else
		    		value = this.editedText;
		    	//normalen Wert mit Prefix-Text zusammen in rowTexts ablegen
		    	if (spalten_checkbox == 0) {
    		    	rowTexts[zeile+1] = EbusStatic.replstr(rowTexts[zeile+1],this.separator, this.textField_feldnr, this.extraText+value);
		    	}
		    	if( this.ebus.ist_client && !value.equals(this.mText) ) {
		    		// Client/Server
	    			if( onafter_makro_nr != 0 && this.editColumn != -2 && spalten_checkbox == 0
	    					&& (last_key_pressed != KeyEvent.VK_TAB || !lastKeyEvent2.isShiftDown()) ) {
	    				synchronized(this.charLock) {
    	    				if (columnNames == null)
    	    					columnNames = new Vector(3,1);
	    					columnNames.add(new EbusVariable(this.arrayNr, zeile+1, rowTexts[zeile+1],null));
	    				}
	    			} else  {
	    				try {
	    					String[] puffer = new String[1];
	    					puffer[0] = rowTexts[zeile+1];
	    					((EbusIServer)this.ebus.programmobject).setServerStringArray(this.ebus.user_nr, this.unterprogNr, this.arrayNr, puffer, zeile+1);
	    				} catch (Exception e) {this.ebus.exception(e);}
	    			}
		    	} else if( !this.ebus.ist_client && !value.equals(this.mText) ) {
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
		    	eb_sela_cnt_tmp = this.ebus.eb_sela;
		    	if( onafter_makro_nr != 0 && this.editColumn != -2 && spalten_checkbox == 0
		    			&& (last_key_pressed != KeyEvent.VK_TAB || !lastKeyEvent2.isShiftDown()) ) {
		    		   if (spalten_checkbox == 1) col = 1;
		    		   this.ebus.e_col = col;
		    		   this.ebus.eb_trans = 0;
		    		   this.ebus.e_fenr = this.on_field_nr;
		    		   if (this.ebus.ist_client) {	    			    		   
	    		    	   synchronized(this.charLock) {
	    		    		   if (columnNames == null)
	    		    			   columnNames = new Vector(3,1);
	    		    		   columnNames.add(new EbusVariable(var_bible, var_nr, this.clipText,null));
	    		    	   }
		    		   } else {
		    			   this.setVariable(var_bible,var_nr,this.clipText);
		    		   }
		    		   int altZeile = this.selectedRow;
		    		   this.selectedRow = savedEbSela;
		    		   if (altZeile != this.selectedRow) {
		    		   		this.aktZeile = this.selectedRow-1;
		    		   		this.scrollToSelectedRow();
		    		   }
		    		   this.dispatchElementUpdate(1, -onafter_makro_nr, null);

		    		   eb_sela_cnt_tmp = macroRetcode.eb_sela;
		    		   if( this.macroRetcode.gotoMaske == 0 && this.macroRetcode.eb_sela == savedEbSela) {
		    			   this.macroRetcode.eb_sela = altZeile;
		    		   } else {
		    		   		this.macroRetcode.eb_sela = savedEbSela;
		    		   		this.aktZeile = this.macroRetcode.eb_sela-1;
		    		   		this.scrollToSelectedRow();
		    		   }
		    		   if (this.ebus.ist_client && this.editColumn == -1 && (last_key_pressed == KeyEvent.VK_TAB || last_key_pressed == KeyEvent.VK_ENTER)) {
		    			   runBeforeMacro = 0;
		    			   on_field_nr = this.macroRetcode.neue_feldnr-1;		  
		    			   applyRetcode(macroRetcode, this.macroRetcode.neue_feldnr);
		    			   if( this.macroRetcode.ebtransfer != null ) {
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
		    		   		applyRetcode(macroRetcode, this.textField_feldnr);
		    		   		if( this.macroRetcode.gotoMaske != 0 ) {
		    		   			if( this.macroRetcode.fieldnr == -999 ) this.macroRetcode.fieldnr = on_field_nr; 
		    		   			if( this.macroRetcode.fieldnr > 0 && this.macroRetcode.fieldnr <= feldAnz ) {
		    		   				on_field_nr = this.macroRetcode.fieldnr-1;
		    		   				last_key_pressed = 0;
		    		   				if (this.editColumn != -1) {
		    		   					this.editColumn = -1;
		    		   					synchronized(this.keyLock2) {
		    		   						this.cellEditDone = false;
		    		   						this.keyLock2.notifyAll();
		    		   					}
		    		   				}
		    		   			}
		    		   		}
		    		   }
		    		   this.selectedRow = this.macroRetcode.eb_sela;
		    		   this.ebus.eb_sel_pos = this.macroRetcode.eb_sel_pos;	    			    		   
		    	}		    				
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
		    		int oldRow = this.aktZeile;
		    		int scrollLines = this.scrollPane.getViewport().getViewRect().height / (rowHeight+rowGap);
		    		this.aktZeile = jtable.getSelectedRow();
		    		switch (last_key_pressed) {
			        	case KeyEvent.VK_TAB:
			        		if( this.lastKeyEvent2.isShiftDown() ) {
			        			on_field_nr-=2;
			        		}
			        		break;
						case KeyEvent.VK_PAGE_UP:
							on_field_nr--;
							this.aktZeile-=scrollLines;
							break;
						case KeyEvent.VK_PAGE_DOWN:
							on_field_nr--;
							this.aktZeile+=scrollLines;
							break;
			        	case KeyEvent.VK_UP:
			        		on_field_nr--;
			        		this.aktZeile--;
		  		    		break;
			           	case KeyEvent.VK_DOWN:
			          		on_field_nr--;
			            	this.aktZeile++;
			          		break;
						default:
			    			this.aktZeile = this.selectedRow-1;
			    			break;
		    		}
		    		if( on_field_nr < 0 ) on_field_nr = 0;
		    		if( flags >= 3 && this.aktZeile != oldRow ) {
		    			if( this.aktZeile > this.rowCount-1 ) {
		    				this.aktZeile = this.rowCount-1;
		    			}
		    			if( this.aktZeile < 0) this.aktZeile = 0;
		    			this.selectedRow = this.aktZeile+1;
		    			this.scheduleScrollToRow();
		    		} 
		    	}
		    	if( this.editColumn == -2 ) {
                    this.editColumn = -1;
                    on_field_nr--;
                    this.fieldMarkSelect = false;
                    runBeforeMacro = 0;
		    	}
		    	if (this.editColumn == -3) {
		    		this.editColumn = -1;
					int zFeld = 0;
					for( int g=1;g<=feldAnz;g++) {
						if( clickColumn+1 == this.ebus.__atoi(EbusStatic.substr(feldnrn,";",g)) ) {
							zFeld = g;
							break;
						}
					}
					if (zFeld == 0) {
						on_field_nr = feldAnz + 1;
					} else {
						on_field_nr = zFeld - 1;
					}
		    		autoKey = 1;
		    		this.aktZeile = clickRow;
		    		this.scrollToSelectedRow();
		    	}
		    	this.editColumn = -1;
		    	if (seltyp != 2) continue;
		   }
	       }
	       break;
	   }
	   this.selaedit_laeuft = false;
	   activeTable.removeEditor();
	   if (!this.ebus.popup_aktiv) 
		   this.jtable.requestFocus();
	   this.scrollToSelectedRow();
	   this.setVariable(var_bible, var_nr, this.clipText);
	   showOnEventIcons();
	   this.ebus.eb_sela = eb_sela_cnt_tmp;
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				EbusSelecta.this.ebus.tastaturPufferVerarbeiten(new EbusComponent(EbusSelecta.this.jtable));
			}});
	   return 0;
   }
}
