import java.awt.Graphics2D;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener, MouseListener, TableColumnModelListener  {
	private Ebus ebus;
	private DefaultTableModel mainTableModel; // Model for the main (scrollable) table
	private DefaultTableModel auxModel=null; // Model for the fixed columns
  private DefaultCellEditor cellEditor=null;
  public  JTable jtable;
  private JTable fixedTable=null;
  private String[] rowTexts=null;
  private int arrayNr=0;
  private Vector rows=null,checkRows=null,columnNames2=null,fixedColumnNames=null;
  public  int[] spalten_checkbox=null,fixspalten_checkbox=null;
  private int  maxNewRow=0,rowCount=0,columnCount=0,columnCount2=0;
  private String currentLine, separator=null;
  private char sepChar1, numberMarker, markerChar, boolMarker, checkMark, sepChar0 ;
  private int columnBase=1;
  private EbusWindow window=null;
  public int unterprogNr;
  private int scrollOffset=0;
  private int[] alignments;
  public  int aktZeile=0;
  private int selectedRow=1;
  private String headerLine;
  public  EbusSelectaElement  on_selectline_element=null;
  private int fixedColumnCount=0; // Anzahl der fixierten Spalten
  private String kText="";
public class EbusSelectaElement{
	    public String wert;
	    public int spalte;
	    public int ausrichtung;
	    public BufferedImage bi=null;
	    public BufferedImage bi2=null;
    	public Graphics2D g2=null;
    	public boolean isSelected=false;
    	public int height=-1;
    	public int width=-1;
    	public int row=-1;
    	public int column=-1;

      public EbusSelectaElement(String wert,int spalte,int ausrichtung){
    		this.wert=wert;
    		this.spalte=spalte;
    		this.ausrichtung=ausrichtung;
    	}
    }
// Speichert, falls gewünscht, die Spaltenbreiten der fixierten und der übrigen Spalten in die Ini.
   private void saveColumnWidths() {
    	String s="";
    	if(ebus.eb_save_select==0) return;
    	ebus.make_ini_dateiname();
    	if(fixedColumnCount>0){
    	  TableColumnModel columnModel = fixedTable.getColumnModel();
    	  for (int v=0; v<columnModel.getColumnCount(); v++) {
          TableColumn tableColumn = columnModel.getColumn(v);
          s=s+tableColumn.getModelIndex()+","+tableColumn.getWidth()+";";
        }
       }
       TableColumnModel columnModel = jtable.getColumnModel();
       for (int v=0; v<columnModel.getColumnCount(); v++) {
          TableColumn tableColumn = columnModel.getColumn(v);
          s=s+(tableColumn.getModelIndex()+fixedColumnCount)+","+tableColumn.getWidth()+";";
        }
        EbusFile.writeProfileString(ebus,ebus.ini_dateiname, "Select", buildKeyString() , s, 0);
    }

	private String stripPrefix(String s){
		if(s.length()>0 && s.charAt(0)==sepChar0)s=s.substring(1);
		if(s.length()>1 && s.charAt(0)==markerChar){
			if(s.charAt(1)=='-') {
			  s=s.substring(3);
			}
			else s=s.substring(2);
		}
		return s;
	}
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

	private int  parseMarkedInt(String s){
    if(s.length()>1&&s.charAt(0)==markerChar){
    	if(s.charAt(1)=='-') {
    		return ebus.__atoi(s.substring(1,3));
    	}
    	return ebus.__atoi(s.substring(1,2));
    }
    return -99;
  }

    public void createBi(){
      on_selectline_element.bi=new BufferedImage(on_selectline_element.width,on_selectline_element.height,BufferedImage.TYPE_4BYTE_ABGR);
      on_selectline_element.bi2=new BufferedImage(on_selectline_element.width,on_selectline_element.height,BufferedImage.TYPE_4BYTE_ABGR);
      if (on_selectline_element.bi!=null) on_selectline_element.g2=(Graphics2D)on_selectline_element.bi.createGraphics();

    }

    // Der komplette Inhalt der Select Tabelle wird aus einer Liste her gebaut.
    public void refreshSelect(int aktion){
      int akt_row=aktZeile;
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
      if(!s.equals("")){  // Headerstring ist besetzt: Header wird erneuert
      	headerLine=s;
        columnNames2=new Vector(columnCount,1);
        if(fixedColumnCount>0){
          fixedColumnNames=new Vector(fixedColumnCount,1);

        }
        kText= EbusFile.getProfileString(null,ebus.ini_dateiname, "Select", buildKeyString() ,0);
     }
	   if(ebus.ist_client){
	   	try{
	   		EbusIServer programmobject=(EbusIServer)ebus.programmobject;
		      if(newRowCount>0 || row<1){
		        if(array!=null) rowTexts=array;
		        else rowTexts=  programmobject.getServerStringArray(ebus.user_nr,this.unterprogNr,this.arrayNr,-1);
		      }
          else     {
	    	    if(strVal!=null){
	    		    rowTexts[row]=strVal;
	    	    }
	    	    else{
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
	     rowTexts[row]=strVal;
	   }
	   else{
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
  SwingUtilities.invokeLater(new Runnable() {
    public void run() {
	    	int  alte_rowCount=rowCount;
	    	if(row==0 || (newRowCount>0 && newRowCount!=rowCount)){
           // Notwendige Veränderungen in der Anzahl der Zeilen passieren
           if(newRowCount>0){
             rowCount=newRowCount;
             maxNewRow=rowCount;
           }
           aktZeile=selectedRow-1;
           // Tabelle wird neu aufgebaut
           if(!s.equals(""))buildTable(2);
           else buildTable(0);
           if(newRowCount<alte_rowCount){
        	   mainTableModel.fireTableRowsDeleted(0, rowCount-1);
        	   if(auxModel!=null) auxModel.fireTableRowsDeleted(0, rowCount-1);
           }
           else{
            	mainTableModel.fireTableRowsInserted(0,rowCount-1);
         	    if(auxModel!=null) auxModel.fireTableRowsInserted(0, rowCount-1);
           }
           if(scrollOffset>0) jtable.validate();
	    	}
	    	else if(row>0 && row<=rowCount){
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
	      rows.set(row-1,r1);
	      checkRows.set(row-1,r2);
	      ((DefaultTableModel)(mainTableModel)).fireTableRowsUpdated(row-1,row-1);
	      if(auxModel!=null){
	    	   rows.set(row-1,r1a);
		       checkRows.set(row-1,r2a);
		       ((DefaultTableModel)(auxModel)).fireTableRowsUpdated(row-1,row-1);
	      }
        }
	    	 scrollToSelectedRow();
	    }
   });
  }




}
