import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaTray;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 *ebusPrintJob stellt Daten zum Drucken dar und erzeugt einen Vorschau
 */
public class EbusPrintJob implements Printable, KeyListener, FocusListener
{
//----------------------------------------------------------------------------
  public Ebus ebus = null;  //Elternobjekt
  private PrinterJob printerJob     = null;  //PrinterJob-Objekt
  public  PrintService printService = null;  //Druckservice
  public Vector druckzeilen     = null;  //Vector mit den Druckzeilen
  private Vector styledTexts     = null;  //Vector mit styledTexten
  private File     tempFile = null;  //Datei zum Drucken
  public  String  temp_druckdatei = null;  //Datei zum Drucken
  private char[] charBuffer = new char[512];  //Buffer fuer Dateizugriffe
  private int     bufferSize = charBuffer.length;  //Laenge des Puffers
  private int     byteBufferPos = 0;
  private int     lineIndex = 0;          //Position in Datei dataFile
  private RandomAccessFile dataFile = null;    //Druckdatei mit Druckdaten
  private RandomAccessFile outputFile = null;    //Druckdatei zum Schreiben
  private Vector fontCache = new Vector(10,10);    //Fonts
          public String printer = "";  //Drucker
  private PageFormat pageFormat = null;  //PageFormat
  public double spalten  = 80;  //Anzahl darzustellender Zeichen in einer Zeile
  public double groesse_y = 0;  //Papiergroesse in Y-Richtung
  public double groesse_x = 0;  //Papiergroesse in X-Richtung
  public double seitenBreite = 0; //imageable-width der Druckformatierung
  public int    pixel_pro_zeile = 0; //Darstellungsfaktor
  public double pixel_pro_spalte = 0; //Darstellungsfaktor
  public  boolean preview = false;         //Wenn true Vorschau
  public double preview_pixel_pro_spalte = 0; //Darstellungsfaktor
//Die Druckdaten werden in holenDatenVomServer vom Server geholt
  private int      pageCount = 0; //Anzahl der Druckseiten
  private Vector    pageOffsets = null;  //Vector mit Seitenpointern in Datei
  private Vector    documentPointers = null;  //Vector mit Dokumentpointern
//----------------------------------------------------------------------------
  public String fontName = "Courier new"; //Fontname
  private int        fixedFontFlag = 1;   //fixed spaced font
  private int        fontStyle = 0;       //Fontattribute (1: fett, 2: kursiv)
  public  int        fontHoehe = 0;       //Fonthoehe in Pixel
  public  double     fontBreite = 0;      //Fontbreite in Pixel
                                          //0: proportional, sonst wird der Font auf diese Zeichenbreite gestreckt
  private int        columnIndex = 0;     //Rotationwinkel
  private Font       currentFont = null;  //Font, der aktuell in "Gebrauch" ist
  //Die folgenden 5 Variablen merken sich die Angaben des zuletzt gesetzten Fonts,
  //damit er nicht bei jeder Zeile neu gesetzt wird
  private String     defaultFontName = "";
  private int        firstPage = 0;
  private int        fontHeightRaw = 0;
  private double     fontSpacing = 0;
  private int        fontRotation = 0;
//----------------------------------------------------------------------------
  private String    dataFileName = ""; //Druckdatei
  private JPanel    previewPanel;             //PreviewPanel
  private Thread    printThread = null;       //PrintThread
  private JButton   button;                 //Button
  private String currentLine = "";
  private String forText="";
//---------------------------------------------------------------------------


/**
 *UP: Die Methode schreibt _druckzeilen_ in die Datei _temp_druckdatei_. Falls keine
 *Vektor-Zeilen stehen, passiert nichts; gibt es noch keine temporaere Druckdatei,
 *wird sie angelegt.
 *Zeilen-Doppelungen werden <b>nicht</b> verhindert, ausserdem wird der Vektor _druckzeilen_
 *geleert.
 */
public void flush()
{
  if (druckzeilen==null)            return;
  if (druckzeilen.size()<1)         return;
  if (temp_druckdatei==null)
  { try
    { tempFile = File.createTempFile("tmp",".tmp");
      temp_druckdatei = tempFile.toString();
      new File(temp_druckdatei).deleteOnExit();
      //---
      outputFile = new RandomAccessFile(temp_druckdatei,"rw");
     }
    catch(Exception ex)
    { ebus.setErrorText(ex);
      ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+dataFileName+": "+ebus.e_errortext);
      return;
     }
   }
  try
   { for (int i=0; i<druckzeilen.size(); i++)
      { outputFile.writeChars((String)druckzeilen.elementAt(i)); outputFile.writeChars("\n"); }
   }
  catch(Exception ex)
  { ebus.setErrorText(ex);
    ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+temp_druckdatei+": "+ebus.e_errortext);
   }
  druckzeilen.removeAllElements();
}


/**
 * UP: Der aktuelle Font aufgrund der im Zeilencode uebergebenen Daten wird
 * ausgewaehlt bzw. erzeugt.
 * @param g2 Graphics2D-Objekt, mit dem der Font erzeugt werden soll.
 * @param check gibt an, ob die Spaltenzahl an den Font angepasst werden soll.
 */
private void setupFont(Graphics2D g2, boolean check)
{
  double  fontAverageWidth = 0;
  AffineTransform affineTransform = null;
  if (fontName.equals(defaultFontName) && fontStyle==firstPage && fontHoehe==fontHeightRaw
  && fontBreite == fontSpacing && columnIndex == fontRotation)
        return;
  defaultFontName = fontName;
  firstPage = fontStyle;
  fontHeightRaw = fontHoehe;
  fontSpacing = fontBreite;
  fontRotation = columnIndex;
  currentFont = null;
  for (int i=0; i<fontCache.size(); i++)
  {
    EbusFont ep = (EbusFont)fontCache.elementAt(i); //schau, ob der Font bereits 
                                                    //erstellt worden ist
    if (ep.fontName.equals(fontName) && ep.fontStyle == fontStyle &&
        ep.fontHoehe == fontHoehe    && ep.fontBreite == fontBreite  && 
        ep.lprint_orientation == columnIndex && 
        ep.propfont_stretch == ebus.eb_propfont_stretch)
    {
      currentFont = ep.font; 
      fixedFontFlag = ep.fixedFont;
      fontAverageWidth = ep.dbreite;
      g2.setFont(currentFont);
      break;
    }
  }
  if (currentFont==null)
  { 
    int myFontStyle = Font.PLAIN;
    if ((fontStyle & 1) == 1)      myFontStyle += Font.BOLD;
    if ((fontStyle & 2) == 2)      myFontStyle += Font.ITALIC;
    int myFontHeight = fontHoehe;  //zunaechst nehme ich gleich Groesse

    currentFont = new Font(fontName,myFontStyle,myFontHeight);
    g2.setFont(currentFont);
      //erst loop, um korrekte Groesse zu finden
    while (g2.getFontMetrics().getHeight() < fontHoehe)
    { myFontHeight++;
      currentFont = new Font(fontName,myFontStyle,myFontHeight);
      g2.setFont(currentFont);
     }
    while (g2.getFontMetrics().getHeight() > fontHoehe) 
    { myFontHeight--;
      currentFont = new Font(fontName,myFontStyle,myFontHeight);
      g2.setFont(currentFont);
     }
    fixedFontFlag = 1;
    int sum=0; // Breite aller Zeichen
    int anzahl=0; // Anzahl Zeichen
    int[] breiten =  g2.getFontMetrics().getWidths();
    int anzahlzeichen;
    anzahlzeichen  = breiten.length;
    if (anzahlzeichen>128) anzahlzeichen=128;
    for (int i=33; i<anzahlzeichen; i++) //Leerzeichen wuerde das Ergebnis verfaelschen
     { sum += breiten[i];
       anzahl++;
       if (breiten[32]!=breiten[i]) fixedFontFlag = 0; //fixed-spaced
     }
    fontAverageWidth = (double) sum/anzahl;
    double stretch = 0;
    Font basefont  = currentFont;
    double fontaverage = fontAverageWidth;
    while (fontBreite!=0 && stretch<=1 && 
                   ((fontAverageWidth!=fontBreite && stretch==0) || 
                    (fontAverageWidth>fontBreite))
                   && 
                   (fixedFontFlag==1 || ebus.eb_propfont_stretch==2 ||
                   (ebus.eb_propfont_stretch==1 && fontAverageWidth>fontBreite)))
    { affineTransform = new AffineTransform(fontBreite/(fontaverage+stretch),0,0,1.0,0,0);
      currentFont = basefont.deriveFont(affineTransform);
      g2.setFont(currentFont);
      breiten =  g2.getFontMetrics().getWidths();
      sum = 0;
      anzahl=0;
      anzahlzeichen  = breiten.length;
      if (anzahlzeichen>128) anzahlzeichen=128;
      for (int i=33; i<anzahlzeichen; i++) //Leerzeichen wuerde das Ergebnis verfaelschen
        { sum += breiten[i];
          anzahl++;
        }
      fontAverageWidth = (double) sum/anzahl;
      stretch += 0.1;
    }
    if (columnIndex != 0)
    { affineTransform = currentFont.getTransform();
      affineTransform.rotate(java.lang.Math.toRadians(-columnIndex));
      currentFont = currentFont.deriveFont(affineTransform);
      g2.setFont(currentFont);
     }
    fontCache.add(new EbusFont(currentFont,fontName,fontStyle,fontHoehe,fontBreite,
                  columnIndex,fixedFontFlag,fontAverageWidth,ebus.eb_propfont_stretch));
  }  
  //----------diverse
  if (fontBreite==0 && fixedFontFlag==1 && check==true)
  {
    if (preview == true)
    { spalten = (int) (seitenBreite/fontAverageWidth);
    }
    else // zeichenabstand gemaess font anpassen
    { spalten = (int) ((double) groesse_x/fontAverageWidth); 
     }
    pixel_pro_spalte = groesse_x/spalten;
    preview_pixel_pro_spalte = seitenBreite/spalten;
   }
}


/**
 * UP: Devicename des Druckers
 */
public String getLPDevicename()
{
  if (printService==null) return "";
  return printService.getName();
}








/**
 * UP: liefert die Seitenhoehe
 */
public double getPageHeight(int metric)
{
  double hoehe=0;
  
  this.configurePrinter();  //Diese Angaben sind abhaengig von den Angaben zum Drucken
  
  if (metric==1)
      hoehe = pageFormat.getImageableHeight()*20.0;
  else if (metric==2)
      hoehe = pageFormat.getImageableHeight();
  else if (metric==3)
      hoehe = groesse_y;
  else if (metric==4)
      hoehe = ( pageFormat.getImageableHeight()/72)*25.4;
  else 
    hoehe= groesse_y/pixel_pro_zeile;
  return hoehe;
}



/**
 * UP: liefert die Seitenbreite
 */
public double getPageWidth(int metric)
{
  double breite=0;

  this.configurePrinter(); //Diese Angaben sind abhaengig von den Angaben zum Drucken
  
  if (metric==1)
      breite = pageFormat.getImageableWidth()*20.0;
  else if (metric==2)
      breite = pageFormat.getImageableWidth();
  else if (metric==3)
      breite = groesse_x;
  else if (metric==4)
      breite = ( pageFormat.getImageableWidth()/72)*25.4;
  else 
    breite= groesse_x/pixel_pro_spalte;
  return breite;
}

//---------------------------------------------------------------------------
/**
 *UP: Liefert alle Papiereinschubnamen, wie sie die Java-bibliothek kennt -
 *getrennt durch ";".
 */
public String getPaperBoxNames()
{
  PrintService ps = null;
  String namen = "";

  ps = PrintServiceLookup.lookupDefaultPrintService();
  if (ps==null) return "";
  
  if (!(this.printer.equals(""))) //Drucker explizit angegeben
      {
        PrintService[] pss  = printerJob.lookupPrintServices();
        for (int i=0 ; i < pss.length; i++)
        {
          if (pss[i].getName().equals(this.printer))
          {
              ps = pss[i];
              break;
          }
        }
      }
  
  Media mm[] = (Media[])ps.getSupportedAttributeValues(Media.class,null,null);
  for (int i=0;i<mm.length;i++) //PaperBoxNamen
  {
    if (mm[i] instanceof MediaTray)
      {
        MediaTray mt = (MediaTray)mm[i];
        if (!(namen.equals(""))) namen = namen + ";"; 
        namen = namen + mt.toString();
      }
  }
  return namen;
}





/**
 *UP: liefert fuer einen Papiereinschubnamen (z.B. 'Top') die
 *Nummer des entsprechenden Papiereinschubs (z.B. 4).
 *Rueckgabe -1, wenn Einschubname nicht existiert.
 *@param papierEinschub Name des gesetzten Einschubes
 */
public int getPaperBoxNumber(String papierEinschub)
{
  String boxnames = this.getPaperBoxNames();
  int nummern = EbusStatic.__instcount(boxnames,";") + 1;
  for (int nn=1; nn<=nummern; nn++)
      if (EbusStatic.substr(boxnames,";", nn).equals(papierEinschub)) return nn;
  return -1;
}

//---------------------------------------------------------------------------
/**
 *UP: liefert alle Drucker, wie sie die Java-bibliothek kennt - getrennt durch ";".
 *@param trenner Trenner der Namen
 */
public String getPrinterNames(String trenner)
{
  String namen = "";
  if (trenner.length()==0)
    trenner = ";";
  else trenner = trenner.substring(0,1);
  PrintService[] pss  = printerJob.lookupPrintServices();
  for (int i=0 ; i < pss.length; i++)
   { if (i>0) namen = namen + trenner;
     namen = namen + pss[i].getName();
    }
  return namen;
}









/**
 *UP: Liefert zurueck, ob weitere Daten in der Preview-Datei stehen, und wenn ja,
 *welche. Wenn keine weiteren Daten enthalten sind, wird _null_ zurueckgegeben.
 */
public String holePreviewDatei()
{ try
  { if (dataFile==null) return null;
    String zeile;
    StringBuffer collector = new StringBuffer(64000);
    while(true)
     { zeile = readLine();
       if (zeile==null) { dataFile.close(); dataFile=null; 
                          if (collector.length()==0) return null;
                          else return collector.toString();
                        }
       collector.append(zeile).append("\n"); 
       // nur etwa 64000 zeichen auf einmal. ggf. zeilen aneinanderkleben, bis dieser puffer voll ist
       if (collector.length() > 64000) return collector.toString();
     }
  }
  catch(Exception ex) {  ebus.exception(ex); dataFile=null; return null; }
}

/**
 * UP: Holt Daten vom Server.
 * @param maxtimestamp der Parameter wird an den Server uebergeben.
 */
public int holenDatenVomServer(int maxtimestamp)
{ 
  int dokumentcnt = 0;     //Anzahl der abgefragten Dokumente
  String forText="";       //Seitenkennung der zuletzt gelesenen Zeile
  try
  { RandomAccessFile xfile =  new RandomAccessFile(temp_druckdatei,"rw");

    pageOffsets = new Vector(100,100);  //Vector mit den Positionen in der Datei,
                                        //wo der Umbruch in die naechste Seite ist
    styledTexts = new Vector(5,5);
    documentPointers = new Vector(10);
    long position=0;
    byte[] resultBytes = null;

    String line2;
    EbusIServer sericonnector =  (EbusIServer)ebus.programmobject;
 
    while ((resultBytes = sericonnector.holePreviewDatei(ebus.user_nr,maxtimestamp))!=null)
      xfile.writeChars((String)EbusStatic.unzipObject(ebus,resultBytes));

     RandomAccessFile tmp = this.dataFile;
     this.dataFile = xfile;
     this.dataFile.seek(0);
     lineIndex = 0;
     while ((line2=this.readLine())!=null)
      { if (line2.equals("###Document")) //ein neues Dokument beginnt
         { dokumentcnt++;
           if (dokumentcnt > 1)
            { pageOffsets.add(new Long(position));
            documentPointers.add(new EbusPrintJobDokumentPointer(pageOffsets,styledTexts));
            pageOffsets = new Vector(100,100);
            styledTexts = new Vector(5,5);
            }
          forText ="";
         }
         else
         { 
           if (EbusStatic.substr(line2,";",1).equals(forText) == false)
           { forText = EbusStatic.substr(line2,";",1);
             pageOffsets.add(new Long(position));
             ebus.__mess(0,0,ebus.getString("Seitenaufbau...")+" "+
                         pageOffsets.size()+" "+ebus.getString("Dokument")+" "+dokumentcnt, null);
            }
           if (EbusStatic.substr(line2,";",2).charAt(0) == 'y')
            addStyledText(line2);
         }
        position = this.currentReadOffset();
      } //while -- alle Seiten durch
     xfile.close();
     this.dataFile = tmp;
     pageOffsets.add(new Long(position));  //Endeposition auf letzte Seite
     documentPointers.add(new EbusPrintJobDokumentPointer(pageOffsets,styledTexts));
     pageOffsets = ((EbusPrintJobDokumentPointer)documentPointers.elementAt(0)).seitenPointer;
     styledTexts = ((EbusPrintJobDokumentPointer)documentPointers.elementAt(0)).styled_texte;

    pageCount = pageOffsets.size() -1;   //Ergebnis: Anzahl der Seiten 
  }
  catch(Exception ex)
  {  ebus.setErrorText(ex);
     ebus.__sysmes(ebus.getString("Fehler")+": "+ebus.e_errortext);
     ebus.__mess(0,0,"",null);
     return -1;
   }
  ebus.__mess(0,0,"",null);
  return 1;
}


/**
 *HP: Kopiert eine ganze Datei
 * @param copyFrom Der Name der Quelldatei.
 * @param patchTo Der Name der Zieldatei. Existiert sie nicht, wird sie erzeugt. 
 * Existiert sie, wird ans Ende angehängt.
 */
private int copyFile(String copyFrom,String patchTo)
{ int capacity;
  RandomAccessFile copyfile0;
  RandomAccessFile copyfile1;
  try
  { copyfile0 = new RandomAccessFile(copyFrom,"r");
   }
  catch(Exception ex) 
   { ebus.setErrorText(ex);
     ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+copyFrom+": "+ebus.e_errortext);
     return -1;
   }
  try
  { copyfile1 = new RandomAccessFile(patchTo,"rw");
    copyfile1.seek(copyfile1.length());
   }
  catch(Exception ex) 
   { ebus.setErrorText(ex);
     ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+patchTo+": "+ebus.e_errortext);
     try { copyfile0.close(); } catch(Exception ex2) {}  
     return -1;
    }
  capacity = 0;
  while (true)
   { try
     { char a = copyfile0.readChar();
       if (capacity >= bufferSize)
       { try
         { copyfile1.writeChars(new String(charBuffer));
           capacity = 0;
          }
         catch(Exception ex) 
         { ebus.setErrorText(ex);
           ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+patchTo+": "+ebus.e_errortext);
           copyfile0.close(); copyfile1.close();
           return -1;
          } 
        }
       charBuffer[capacity] = a;
       capacity++;
      }
     catch(Exception ex) { break; }  //End of file
   }
  try 
  { if (capacity > 0) copyfile1.writeChars(new String(charBuffer,0,capacity));
   } 
  catch(Exception ex) 
   { ebus.setErrorText(ex);
     ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+patchTo+": "+ebus.e_errortext); 
   }
  try { copyfile0.close(); copyfile1.close(); } catch(Exception ex3) {}
  return 1;
}

//---------------------------------------------------------------------------

}//end-class
