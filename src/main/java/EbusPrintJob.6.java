import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.RandomAccessFile;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class EbusPrintJob implements Printable, KeyListener, FocusListener {

public Ebus ebus;
private Graphics2D graphics = null;
private boolean printing = false;
private Vector styledTexts = null;
private int line_counter = 0;
private RandomAccessFile data = null;
private PageFormat pageFormat = null;
private double margin_top = 0.0;
private double margin_left = 0.0;
public double scale_x = 1.0;
public double scale_y = 1.0;
public double zeilen = 60.0;
public double spalten = 80.0;
public double groesse_y = 0.0;
public double groesse_x = 0.0;
public double seitenHoehe = 0.0;
public double seitenBreite = 0.0;
public int pixel_pro_zeile = 0;
public double pixel_pro_spalte = 0.0;
public boolean preview = false;
private boolean offset_disabled = false;
private int status = 0;
public int preview_pixel_pro_zeile = 0;
public double preview_pixel_pro_spalte = 0.0;
private int page_count = 0;
private Vector page_offsets = null;
public int tab;
private int cursor_y = 0;
private double cursor_x = 0.0;
public String fontName = "Courier new";
private int fixedFont = 1;
private int fontType = 0;
public int fontHoehe = 0;
public double fontBreite = 0.0;
private int line_height = 0;
private double character_width = 0.0;
private int columnIndex = 0;
private int alignment = 0;
private Font font = null;
private String currentFontName = "";
private int fontStyle = 0;
private int currentFontHeight = 0;
private double fontSpace = 0.0;
private int fontLine = 0;
private boolean fixedFontChanged = false;
private int fontHeightOLD = 0;
private double fontSpaceOLD = 0.0;
private int fontStyleOLD = 0;
private int fontLineOLD = 0;
private int fixedFontOLD = 0;
private String fontNameOLD = "";
private Font fontOLD = null;
private Color foreground = Color.BLACK;
private Color background = Color.WHITE;
public BufferedImage bi_screen = null;
public Object read_sync = new Object();
private JPanel the_panel;
public JScrollPane scrollPane = null;
private boolean finished = false;
private long offsetFirstTime = -1L;
private int search_left = -1;
private int search_right = -1;
private Thread thread = null;
public Color such_background = null;
public Color such_foreground = null;
private long cur_file_pos = 0L;
public Point neue_anzeige = null;
private boolean found = false;
private JButton firstButton;
private JButton secondButton;
private String firstString = "";
private String secondString = "";
private String thirdString = "";

/**
  Bedeutung der Befehle in der Datei:

  1  Seitenwechsel
  S  Text ausgeben <Breite> <string>
  s  Text ausgeben, zentriert in der Breite <Breite> <string>
  j  Text ausgeben in Blocksatz <Breite> <string>
  n  Newline
  c  Cursor relativ <zeile> <spalte>
  u  Cursor absolut
  L  Linie
  R  Rechteck
  C  Kreis
  X  Bildschirmbild
  Y  Ebus Bild
  g  EbusGraphic
  F  * Font anderer <fontnumber>
  M  * Mitte links/rechts <alignment>
  P  * Farben mit index <vordergrund> <hintergrund>
  N  Font Name <fontname>
  O  * column for Font
  G  * Zeilen und Spalten <zeilen> <spalten>
  T  * Zeilen und Spalten aus Schrifthöhe und Schriftbreite
  w  * Feste Schriftbreite <breite>
  h  * Feste Schrifthöhe <hoehe>
  I  Seitendaten
  Z  Font für eine Zeile <fonthoehe> <fontbreite> <fonttyp> <fontname>
  z  Font nicht mehr für eine Zeile

  * = wird beim Druck immer ausgeführt, auch für andere Seiten
*/

public int print(Graphics g, PageFormat pf, int page)  throws PrinterException {

  String line;
  char command=' ';
  int rc=-1;     // Seite der zuletzt gelesenen Zeile
  boolean printit=false;
  double yy=0.0;
  double xx=0.0;

  neue_anzeige=null;
  tab=0;
  cursor_y=0;
  cursor_x=0;

  Graphics2D g2d = (Graphics2D) g;

  if (printing) {
     graphics=(Graphics2D) g.create();
     graphics.scale(1.0/scale_x,1.0/scale_y); // Korrekturfaktor zurückdrehen
     return (Printable.NO_SUCH_PAGE);
  }

   if (page>=page_count) {
      return (Printable.NO_SUCH_PAGE);
   }

   if (preview==false) {
      g2d.scale(scale_x,scale_y);
      ebus.__mess(0,0,ebus.getString("Drucken Seite")+" "+(page+1),null);
   }
   if (page_offsets.size()<page+1) { // Darf nicht sein
      ebus.__errmes(0,9,ebus.getString("Seite nicht gefunden:")+" "+(page+1),null);
      return (Printable.NO_SUCH_PAGE);
   }
   long page_offset=((Long) page_offsets.elementAt(page)).longValue();
   long page_end=((Long) page_offsets.elementAt(page+1)).longValue();
   cur_file_pos=page_offset;

   if (preview==false)  // Margin oben und links einrechnen
      g2d.translate((int)pageFormat.getImageableX(),(int)pageFormat.getImageableY());

   synchronized (read_sync) {
    try {
      data.seek(page_offset);
      line_counter=0;

      while (cur_read_offset()<page_end) {
         long cur_offset=cur_read_offset();
         line=readLine();
         if (line==null)
            return (Printable.NO_SUCH_PAGE);
         rc=ebus.__atoi(line);
         if (line.charAt(0)!='#')
            command=EbusStatic.substr(line,";",2).charAt(0);
         boolean immer=false;
         if ((preview==false)&&  // Bei Druck, die folgenden Befehle immer !
             ((command=='F')||(command=='G')||(command=='M')||
              (command=='O')||(command=='P')||(command=='T')||
              (command=='h')||(command=='w')))
            immer=true;
         if ((immer==false)&&(rc!=page))
            continue;
         if (immer==false)
            printit=true;
         int pixel_pro_zeile;
         double pixel_pro_spalte;
         if (offset_disabled==true) {
           xx=0.0;  yy=0.0;
           pixel_pro_zeile=this.pixel_pro_zeile;
           pixel_pro_spalte=this.pixel_pro_spalte;
         }
         else if (preview==false) {
           yy=margin_top/scale_y;
           xx=margin_left/scale_x;
           pixel_pro_zeile=this.pixel_pro_zeile;
           pixel_pro_spalte=this.pixel_pro_spalte;
         }
         else {
           pixel_pro_zeile=preview_pixel_pro_zeile;
           pixel_pro_spalte=preview_pixel_pro_spalte;
         }
              switch (command) {
                case '1': {//
                  if (preview==true) { // Für den Seitentrenner
                     int Y=(int)((page+1)*seitenHoehe); // bis Anfang nächste Seite
                     g2d.setColor(Color.BLACK);
                     g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
                     g2d.drawLine(0,Y,(int)seitenBreite,Y);
                  }
                  tab=0; cursor_y=0; cursor_x=0;
                  break;
                }
                case 'C': {//        zeile;y_kreis;x_kreis;R;lineweite;fill?;R;G;B
                  int rc_zeile=ebus.__atoi(EbusStatic.substr(line,";",3));
                  double y_kreis=ebus.__atod(EbusStatic.substr(line,";",4));
                  double x_kreis=ebus.__atod(EbusStatic.substr(line,";",5));
                  double groesse=ebus.__atod(EbusStatic.substr(line,";",6)); // Radius
                  int lineweite=ebus.__atoi(EbusStatic.substr(line,";",7));  // Linienweite
                  int filled_circle=ebus.__atoi(EbusStatic.substr(line,";",8));  // Filled
                  int red=ebus.__atoi(EbusStatic.substr(line,";",9));
                  int green=ebus.__atoi(EbusStatic.substr(line,";",10));
                  int blue=ebus.__atoi(EbusStatic.substr(line,";",11));
                  y_kreis=convertPosition(1,rc_zeile,y_kreis,1);
                  x_kreis=convertPosition(2,rc_zeile,x_kreis,1);
                  groesse=convertPosition(2,rc_zeile,groesse,1);
                  if (preview==true) // eigentlich nur für vollbild
                    y_kreis+=(int)(page*seitenHoehe);
                  double y=y_kreis-groesse;
                  double x=x_kreis-groesse;
                  double length=2.0*groesse;
                  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                  g2d.setColor(new Color(red & 0xFF,green & 0xFF,blue & 0xFF));
                  if (filled_circle!=0)
                    g2d.fillOval((int)(x+xx),(int)(y+yy),(int)length,(int)length);
                  else {
                    g2d.setStroke(new BasicStroke(lineweite)); // 1 ist Normal
                    g2d.drawOval((int)(x+xx),(int)(y+yy),(int)length,(int)length);
                  }
                  break;
                }
                case 'F': { // Font anderer
                  fontType=ebus.__atoi(EbusStatic.substr(line,";",3));
                  setup_font(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                      update_sizes();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'G': {  // Zeilen, Spalten
                  zeilen=(int)ebus.__atoi(EbusStatic.substr(line,";",3));
                  spalten=(int)ebus.__atoi(EbusStatic.substr(line,";",4));
                  this.pixel_pro_zeile=(int)(groesse_y/zeilen);
                  this.pixel_pro_spalte=groesse_x/spalten;
                  preview_pixel_pro_zeile=(int)(seitenHoehe/zeilen);
                  preview_pixel_pro_spalte=seitenBreite/spalten;
                  inkrement_std();
                  if (preview==true) {
                      fontHoehe=preview_pixel_pro_zeile;
                      fontBreite=preview_pixel_pro_spalte;
                  }
                  else {
                      fontHoehe=this.pixel_pro_zeile;
                      fontBreite=this.pixel_pro_spalte;
                  }
                  setup_font(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                      update_sizes();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'I': {//
                  setSeitendaten(line); // Seitendaten holen und setzen
                  break;
                }
                case 'L': {// Linie
                  int rc_zeile=ebus.__atoi(EbusStatic.substr(line,";",3));
                  double pos_y=ebus.__atod(EbusStatic.substr(line,";",4));
                  double start_x=ebus.__atod(EbusStatic.substr(line,";",5));
                  double end_y=ebus.__atod(EbusStatic.substr(line,";",6));
                  double end_x=ebus.__atod(EbusStatic.substr(line,";",7));
                  int lineweite=ebus.__atoi(EbusStatic.substr(line,";",8));  // Linienweite
                  int red=ebus.__atoi(EbusStatic.substr(line,";",9));
                  int green=ebus.__atoi(EbusStatic.substr(line,";",10));
                  int blue=ebus.__atoi(EbusStatic.substr(line,";",11));
                  pos_y=convertPosition(1,rc_zeile,pos_y,1);
                  start_x=convertPosition(2,rc_zeile,start_x,1);
                  end_y=convertPosition(1,rc_zeile,end_y,1);
                  end_x=convertPosition(2,rc_zeile,end_x,1);
                  lineweite=(int)convertPosition(1,1,lineweite,0); // in Punkten
                  if (preview==true) { // eigentlich nur für Vollbild
                    pos_y+=(int)(page*seitenHoehe);
                    end_y+=(int)(page*seitenHoehe);
                  }
                  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
                  g2d.setColor(new Color(red & 0xFF,green & 0xFF,blue & 0xFF));
                  g2d.drawLine((int)(start_x+xx),(int)(pos_y+yy),(int)(end_x+xx),(int)(end_y+yy));
                  int i=lineweite;
                  i--;
                  int j=1;
                  while (i>0) { // weitere Linien abwechselnd unter- und oberhalb
                    i--;
                    g2d.drawLine((int)(start_x+xx),(int)(pos_y+j+yy),(int)(end_x+xx),(int)(end_y+j+yy));
                    if (j>0)
                      j=-j;
                    else
                      j=-j+1;
                  }
                  break;
                }/*end case L*/
                case 'M': // Mitte/Rechts
                  alignment=(int)ebus.__atod(EbusStatic.substr(line,";",3));
                  break;
                case 'N': {//
                  String s=EbusStatic.__loeblank(EbusStatic.substr(line,";",3));
                  if (!s.equals("")) {
                    fontName=s;
                    setup_font(g2d,true); // Neuen Fontnamen anzeigen und Maße bekommen
                  }
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                      update_sizes();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'O': { // column
                  columnIndex=(int)ebus.__atod(EbusStatic.substr(line,";",3));
                  setup_font(g2d,true);
                  break;
                }
                case 'P': {//
                  int vordergrund=ebus.__atoi(EbusStatic.substr(line,";",3));
                  int hintergrund=ebus.__atoi(EbusStatic.substr(line,";",4));
                  if (
                      (vordergrund<0)||(vordergrund >= ebus.color.length)
                      ||
                      (hintergrund<0)||(hintergrund >= ebus.color.length)
                     )
                    break;
                  foreground=ebus.color[vordergrund];
                  background=ebus.color[hintergrund];
                  break;
                }/*end case P*/
                case 'R': {// Rectangle
                  int rc_zeile=ebus.__atoi(EbusStatic.substr(line,";",3));
                  double start_y=ebus.__atod(EbusStatic.substr(line,";",4));
                  double start_x=ebus.__atod(EbusStatic.substr(line,";",5));
                  double hoehe=ebus.__atod(EbusStatic.substr(line,";",6));
                  double breite=ebus.__atod(EbusStatic.substr(line,";",7));
                  int red=ebus.__atoi(EbusStatic.substr(line,";",8));
                  int green=ebus.__atoi(EbusStatic.substr(line,";",9));
                  int blue=ebus.__atoi(EbusStatic.substr(line,";",10));
                  start_y=convertPosition(1,rc_zeile,start_y,1); // Startpunkt
                  start_x=convertPosition(2,rc_zeile,start_x,1);
                  hoehe=convertPosition(1,rc_zeile,hoehe,0); // Größe
                  breite=convertPosition(2,rc_zeile,breite,0);
                  if (preview==true) // eigentlich nur für vollbild
                    start_y+=(int)(page*seitenHoehe);
                  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
                  g2d.setColor(new Color(red & 0xFF,green & 0xFF,blue & 0xFF));
                  g2d.fillRect((int)(xx+start_x),(int)(yy+start_y),(int)breite,(int)hoehe);
                  break;
                }/*end case R*/
                case 'S':
                case 'j':
                case 's': {//
                  double laenge_folge=ebus.__atod(EbusStatic.substr(line,";",3));
                  int laenge=(int)(laenge_folge*pixel_pro_spalte);
                  String text=line.substring(line.indexOf(';',line.indexOf(';',line.indexOf(';')+1)+1)+1); // Text nach dem dritten ';'

                  if (text.length()==0)
                     break;
                  g2d.setFont(font);
                  double center=0.0;
                  if (laenge_folge>0.0) {
                    if ((fixedFont==1)&&(!fixedFontChanged)) {
                      if (text.length()>laenge_folge) // Abschneiden
                         text=text.substring(0,(int)laenge_folge);
                      else { // zentrieren in der Zelle
                         center=(laenge_folge-text.length())/2.0;
                      }
                    }
                    else {
                    // auf die Breite der Folgespalten abschneiden
                      while ((text.length()>1)&&(g2d.getFontMetrics().stringWidth(text)>laenge)) {
                        if (alignment==0)
                           text=text.substring(0,text.length()-1);
                        else
                           text=text.substring(1);
                      }
                      center=(laenge-g2d.getFontMetrics().stringWidth(text))/2;
                    }
                  }// endif laenge_folge > 0
                  if ((command!='s')||(center<0)) // nicht zentrieren
                    center=0.0;
                  if (alignment!=0) // Rechts ausgerichtet, das ist wie negatives zentrieren
                     center=-center;
                  int ii1=0,ii2=0,pos_y=0;   // x fuer Anfang und Ende der Unterstreichung, y der Grundlinie
                  for (int ii=0;ii<text.length();ii++) {
                    char zeichen=text.charAt(ii);
                    if (zeichen<' ') { // Linienzeichen
                      text=text.substring(0,ii)+" "+text.substring(ii+1);
                      pos_y=(int)(cursor_y+yy);
                      if (preview==true) // eigentlich nur für Vollbild
                         pos_y+=(int)(page*seitenHoehe);
                      double pos_x=(int)(cursor_x+xx+(ii*pixel_pro_spalte));
                      int faktor=1;
                      if (preview==false)
                         faktor=(int)(1.0/scale_y);
                      EbusStatic.drawLinienZeichen(g2d,pixel_pro_zeile,(int)pixel_pro_spalte,pos_y,(int)pos_x,zeichen,faktor);
                    }
                  }
                  boolean unterstreichung=false;
                  if ((fontStyle&4)!=0) // Bit 2
                    unterstreichung=true;
                  boolean yellow_text=false;
                  Color background_ColorOLD=background;
                  Color foreground_ColorOLD=foreground;
                  if ((preview==true)&&(offsetFirstTime>=0L)&&(offsetFirstTime==cur_offset)) {
                    yellow_text=true;  // Suchtreffer in dieser Zeile
                  }
                  if ((fixedFont==1)&&(fontBreite>0.0)&&(!fixedFontChanged)&&(columnIndex==0)) {// Feste Fontbreite
                    int iii1=search_left;
                    int iii2=search_right;
                    if (command=='j') { // Zeile recken (line stretch)
                      int v=-1;
                      while (text.length()<laenge_folge) {
                         v=text.indexOf(' ',v+1);
                         if (v<0) {
                           v=text.indexOf(' ');
                           if (v<0) { // Keine Space in der Zeile mehr
                             break;
                           }
                         }
                         text=text.substring(0,v)+" "+text.substring(v);
                        if (yellow_text==true) { // Markierung verschieben
                           if (v<=iii1)
                             iii1++;
                           if (v<=iii2)
                             iii2++;
                        }
                        while (text.charAt(v)==' ') // search for next non-blank
                          v++;
                      } // End while suche nach Space
                    }
                    for (int i=0;i<text.length();i++) { // Alle Positionen werden gezwungen einzurasten
                      double pos_x=cursor_x+xx+((i+center)*pixel_pro_spalte);
                      pos_y=(int)(cursor_y+yy+g2d.getFontMetrics().getAscent());
                      if (preview==true) // eigentlich nur für Vollbild
                          pos_y+=(int)(page*seitenHoehe);
                      if (alignment!=0&&command!='j') // Rechts ausgerichtet
                        pos_x-=((text.length()-1)*pixel_pro_spalte);
                      if ((yellow_text==true)&&(i>=iii1)&&(i<=iii2)) {
                          background=such_background;
                          foreground=such_foreground;
                          Rectangle aktueller_bereich=scrollPane.getViewport().getViewRect();
                          int anzeige_y=(int)(pos_y/scale_y-yy-g2d.getFontMetrics().getDescent()); // y-Anfang des Elements
                          int anzeige_x=(int)(pos_x/scale_x);  // x-Anfang des Elements
                          if ((neue_anzeige==null)&&((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height)||
                                                     (anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width)
                                                    ) &&(found==false)) {
                            if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                              aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                       g2d.getFontMetrics().getDescent());
                            if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))
                               aktueller_bereich.x=anzeige_x;
                            neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                            found=true;
                          } // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                      }
                      if (!background.equals(Color.WHITE)) {
                        g2d.setColor(background);
                        g2d.fillRect((int)pos_x,pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,(int)(pixel_pro_spalte+0.99),pixel_pro_zeile);
                      }
                      g2d.setColor(foreground);
                      g2d.drawString(text.substring(i,i+1),(float)pos_x,pos_y);
                      if ((yellow_text==true)&&(i>=iii1)&&(i<=iii2)) {
                        background=background_ColorOLD;
                        foreground=foreground_ColorOLD;
                        found=true;
                      }
                    }
                   if (unterstreichung==true) {
                      if (alignment!=0&&command!='j') {
                        ii2=(int)(cursor_x+xx+pixel_pro_spalte); ii1=ii2-(int)(text.length()*pixel_pro_spalte);
                      }
                      else {
                        ii1=(int)(cursor_x+xx); ii2=ii1+(int)(text.length()*pixel_pro_spalte);
                      }
                   }
                  }
                  else { // Proportionalschrift
                    double pos_x=cursor_x+xx+center;
                    pos_y=(int)(cursor_y+yy+g2d.getFontMetrics().getAscent());
                    if (preview==true) // eigentlich nur für Vollbild
                      pos_y+=(int)(page*seitenHoehe);
                    if (alignment!=0&&command!='j') {// Rechts ausgerichtet
                       pos_x=pos_x-g2d.getFontMetrics().stringWidth(text)+pixel_pro_spalte-1.0;
                    }
                    if (command=='j') {
                      int iii1=search_left;
                      int iii2=search_right;
                      text=EbusStatic.__loeblank(text);
                      int v=-1;
                      while (g2d.getFontMetrics().stringWidth(text)<laenge) {
                         v=text.indexOf(' ',v+1); // Find Space bzw. neue Space
                         if (v<0) {
                           v=text.indexOf(' ');
                           if (v<0) {
                             break;
                           }
                         }
                         text=text.substring(0,v)+" "+text.substring(v);
                        if (yellow_text==true) { // Markierung verschieben
                           if (v<=iii1)
                             iii1++;
                           if (v<=iii2)
                             iii2++;
                        }
                        while (text.charAt(v)==' ') // search for next non-blank
                          v++;
                      } // End while suche nach Space
                      int lastBlankpos;
                      for (lastBlankpos=text.length()-1;(lastBlankpos>=0)&&(text.charAt(lastBlankpos)!=' ');lastBlankpos--) {}
                      String left_text;
                      String right_text;
                      if (lastBlankpos<0) {
                        left_text=text;
                        right_text="";
                      }
                      else { // letztes Wort wird rechtsbündig ausgegeben
                        left_text=text.substring(0,lastBlankpos);
                        right_text=text.substring(lastBlankpos+1);
                      }
                      if (!background.equals(Color.WHITE)&&columnIndex==0) {
                        g2d.setColor(background);
                        g2d.fillRect((int)pos_x,pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,laenge,pixel_pro_zeile);
                      }
                      g2d.setColor(foreground);
                      if (!left_text.equals("")) {
                         g2d.drawString(left_text,(float)pos_x,pos_y);
                         if ((yellow_text==true)&&(lastBlankpos>=iii1)
                              &&(columnIndex==0)) {
                           int bis=iii2+1;
                           if (bis>left_text.length())
                             bis=left_text.length();
                           String wTeil=text.substring(iii1,bis);
                           Rectangle aktueller_bereich=scrollPane.getViewport().getViewRect();
                           int anzeige_y=(int)(pos_y/scale_y-yy-g2d.getFontMetrics().getDescent()); // y-Anfang des Elements
                           int anzeige_x=(int)(pos_x/scale_x);  // x-Anfang des Elements
                // Wenn der Bereich nicht sichtbar ist, soll er sichtbar werden
                           if ((neue_anzeige==null)&&((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height)||
                                                     (anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width)
                                                    ) &&(!found)) {
                             if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                               aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                          g2d.getFontMetrics().getDescent());
                             if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))   // x-Anfang neu
                               aktueller_bereich.x=anzeige_x;
                             neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                             found=true;
                           } // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                           else {
                             int iii4=g2d.getFontMetrics().stringWidth(text.substring(0,iii1));
                             g2d.setColor(such_background);
                             g2d.fillRect((int)(pos_x+iii4),pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(wTeil)+1,pixel_pro_zeile);
                             g2d.setColor(such_foreground);
                             g2d.drawString(wTeil,(float)(pos_x+iii4),pos_y);
                             g2d.setColor(foreground);
                           }
                         }
                      }
                      if (!right_text.equals("")) {
                         pos_x+=(laenge-1-g2d.getFontMetrics().stringWidth(right_text));
                       g2d.drawString(right_text,(float)pos_x,pos_y);
                       if ((yellow_text==true)&&(lastBlankpos<iii2)
                              &&(columnIndex==0)) {
                           int von=iii1;
                           if (von<=lastBlankpos)
                             von=lastBlankpos+1;
                           String wTeil=text.substring(von,iii2+1);
                           Rectangle aktueller_bereich=scrollPane.getViewport().getViewRect();
                           int anzeige_y=(int)(pos_y/scale_y-yy-g2d.getFontMetrics().getDescent()); // y-Anfang des Elements
                           int anzeige_x=(int)(pos_x/scale_x);  // x-Anfang des Elements
                // Wenn der Bereich nicht sichtbar ist, soll er sichtbar werden
                           if ((neue_anzeige==null)&&((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height)||
                                                     (anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width)
                                                    ) &&(found==false)) {
                             if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                               aktueller_bereich.y=anzeige_y;
                             aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                      g2d.getFontMetrics().getDescent());
                             if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))   // x-Anfang neu
                               aktueller_bereich.x=anzeige_x;
                             neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                             found=true;
                           } // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                           else {
                             int iii4=g2d.getFontMetrics().stringWidth(right_text.substring(0,von-lastBlankpos-1));
                             g2d.setColor(such_background);
                             g2d.fillRect((int)(pos_x+iii4),pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(wTeil)+1,pixel_pro_zeile);
                             g2d.setColor(such_foreground);
                             g2d.drawString(wTeil,(float)(pos_x+iii4),pos_y);
                             g2d.setColor(foreground);
                           }
                         }
                      }
                      if (unterstreichung==true) {
                        ii1=(int)(pos_x);
                        ii2=ii1+laenge;
                      }
                    } // if command=='j'
                    else {
                    if (!background.equals(Color.WHITE)&&columnIndex==0) {
                      g2d.setColor(background);
                      g2d.fillRect((int)pos_x,pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(text),pixel_pro_zeile);
                    }
                    g2d.setColor(foreground);
                    g2d.drawString(text,(float)pos_x,pos_y);
                    if ((yellow_text==true)&&(columnIndex==0)) {
                        String wTeil=text.substring(search_left,search_right+1);
                        Rectangle aktueller_bereich=scrollPane.getViewport().getViewRect();
                        int anzeige_y=(int)(pos_y/scale_y-yy-g2d.getFontMetrics().getDescent()); // y-Anfang des Elements
                        int anzeige_x=(int)(pos_x/scale_x);  // x-Anfang des Elements
                        if ((neue_anzeige==null)&&((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height)||
                                                     (anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width)
                                                   ) &&(found==false)) {
                                if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                                   aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                             g2d.getFontMetrics().getDescent());   // y_anzeige rauf
                                if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))   // x-Anfang neu
                                    aktueller_bereich.x=anzeige_x;
                                neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                                found=true;
                        }  // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                        else {
                          int iii4=g2d.getFontMetrics().stringWidth(text.substring(0,search_left));
                          g2d.setColor(such_background);
                          g2d.fillRect((int)(pos_x+iii4),pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(wTeil)+1,pixel_pro_zeile);
                          g2d.setColor(such_foreground);
                          g2d.drawString(wTeil,(float)(pos_x+iii4),pos_y);
                        }
                    }
                    if (unterstreichung==true) {
                      ii1=(int)(pos_x);ii2=ii1+g2d.getFontMetrics().stringWidth(text);
                    }
                  } // if command!='j'
                } // Proportionalschrift

                  if (unterstreichung==true) {
                    int unten=pos_y+g2d.getFontMetrics().getDescent();
                    g2d.drawLine(ii1,unten,ii2,unten);
                  }
                if (alignment==0) {
                   if (command=='j') {
                     cursor_x+=(laenge);
                     tab=(int)(tab+laenge_folge);
                   }
                   else {
                      cursor_x+=g2d.getFontMetrics().stringWidth(text);
                      tab+=text.length();
                   }
                }
                else {
                  cursor_x-=g2d.getFontMetrics().stringWidth(text);
                  tab-=text.length();
                }
                break;
               } // S
                case 'T': { // Zeilen und Spalten aus Schrifthöhe und -breite
                  if (character_width==0.0)
                     spalten=80.0;
                  else {
                    if (preview==true) {
                       spalten=(int)(seitenBreite/character_width*20.0);
                    }
                    else
                       spalten=(int)(groesse_x/character_width*20.0*scale_x);
                  }
                  if (line_height==0)
                     zeilen=60.0;
                  else {
                  if (preview==true) {
                      zeilen=(int)(seitenHoehe/line_height*20.0);
                  }
                  else
                      zeilen=(int)(groesse_y/line_height*20.0*scale_y);
                  }
                  this.pixel_pro_zeile=(int)(groesse_y/zeilen);
                  this.pixel_pro_spalte=groesse_x/spalten;
                  preview_pixel_pro_zeile=(int)(seitenHoehe/zeilen);
                  preview_pixel_pro_spalte=seitenBreite/spalten;

                  inkrement_std();
                  if (preview==true)
                      fontHoehe=preview_pixel_pro_zeile;
                  else
                      fontHoehe=this.pixel_pro_zeile;
                  fontSpace=fontBreite-1.0;
                  setup_font(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu einstellen
                      update_sizes();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }/*end case T*/
                case 'X': // Zeichne das Bild
                  g2d.drawImage(bi_screen,
                               (int)xx,
                               (int)yy,
                               null);
                  break;
                case 'Y': {//  ebus Bild
                  String name_src  = EbusStatic.substr(line,";",3);
                  double start_y=ebus.__atod(EbusStatic.substr(line,";",4));
                  double start_x=ebus.__atod(EbusStatic.substr(line,";",5));
                  double hoehe=ebus.__atod(EbusStatic.substr(line,";",6));
                  double breite=ebus.__atod(EbusStatic.substr(line,";",7));
                  int scale_mode=ebus.__atoi(EbusStatic.substr(line,";",8)); // 0: Originalgröße
                  start_y=convertPosition(1,4,start_y,1); // Startpunkt
                  start_x=convertPosition(2,4,start_x,1);
                  hoehe=convertPosition(1,4,hoehe,0); // Größe
                  breite=convertPosition(2,4,breite,0);
                  if (preview==true) // eigentlich nur für vollbild
                    start_y+=(int)(page*seitenHoehe);
                  try {
                    ImageIcon image=EbusImage.getImageIcon(ebus,name_src,false,true,true);
                    if (image==null)
                       break;
                    Image image_page=image.getImage();
                    if (image_page==null)
                       break;
                    if (scale_mode==0) { // Original Größe
                       hoehe=(int)(image_page.getHeight(null)/scale_y);
                       breite=(int)(image_page.getWidth(null)/scale_x);
                    }
                    g2d.drawImage(image_page,
                                         (int)(start_x+xx),(int)(start_y+yy),(int)breite,(int)(hoehe),
                                         null);
                     } catch (Exception ex) {ebus.exception(ex);}
                  break;
                }/*end case Y*/
                case 'Z': {// temp font einstellen fonthoehe-fontbreite-fonttyp-fontname
                  fontHeightOLD=currentFontHeight; fontSpaceOLD=fontSpace;
                  fontStyleOLD=fontStyle;          fontNameOLD=currentFontName;
                  fixedFontOLD=fixedFont;          fontOLD=font;
                  fontLineOLD=fontLine;
                  fontHoehe=ebus.__atoi(EbusStatic.substr(line,";",3));
                  fontBreite=ebus.__atod(EbusStatic.substr(line,";",4));
                  fontType=ebus.__atoi(EbusStatic.substr(line,";",5));
                  String s=EbusStatic.__loeblank(EbusStatic.substr(line,";",6));
                  if (!s.equals(""))
                    fontName=s;
                  else
                    fontName=fontNameOLD;
                  alignment=0; // Default links!

                  if (preview==false) {
                    fontHoehe=(int)(fontHoehe/scale_y);
                    fontBreite=fontBreite/scale_x;
                  }
                  if (fontHoehe==0)
                    fontHoehe=fontHeightOLD;
                  if (fontBreite==0.0)
                    fontBreite=fontSpaceOLD;
                  if ((fontHoehe!=fontHeightOLD)||(fontBreite!=fontSpaceOLD)||(fontType!=fontStyleOLD)||(!(fontName.equals(fontNameOLD)))) {
                    setup_font(g2d,false);
                    fixedFontChanged=true;
                  }
                  break;
                }
                case 'c': {// Cursor relativ zum Offset
                  double c_rel_y=ebus.__atod(EbusStatic.substr(line,";",3));
                  double c_rel_x=ebus.__atod(EbusStatic.substr(line,";",4));
                  if (preview==true) {
                     cursor_y=(int)((c_rel_y-1.0)*preview_pixel_pro_zeile);
                     cursor_x=(c_rel_x-1.0)*preview_pixel_pro_spalte;
                  }
                  else {
                     cursor_y=(int)((c_rel_y-1.0)*this.pixel_pro_zeile);
                     cursor_x=(c_rel_x-1.0)*this.pixel_pro_spalte;
                  }
                  break;
                } // case c
                case 'g': { // EbusGraphic
                  String t=line.substring(line.indexOf(';',line.indexOf(';')+1)+1); // Text nach dem zweiten ';'
                  String sep=Character.toString('\u0001');
                  String Name         =EbusStatic.substr(t,sep,1);
                   double parameter_L  =ebus.__atod(EbusStatic.substr(t,sep,2));
                   double parameter_T  =ebus.__atod(EbusStatic.substr(t,sep,3));
                   double parameter_H  =ebus.__atod(EbusStatic.substr(t,sep,4));
                   double parameter_B  =ebus.__atod(EbusStatic.substr(t,sep,5));
                   String parameter_a  =EbusStatic.substr(t,sep,6);
                   String parameter_b  =EbusStatic.substr(t,sep,7);
                   String parameter_c  =EbusStatic.substr(t,sep,8);
                   String parameter_i  =EbusStatic.substr(t,sep,9);
                   String parameter_f  =EbusStatic.substr(t,sep,10);
                   String parameter_e  =EbusStatic.substr(t,sep,11);
                   String parameter_n  =EbusStatic.substr(t,sep,12);
                   String parameter_g  =EbusStatic.substr(t,sep,13);
                   String parameter_p  =EbusStatic.substr(t,sep,14);
                   String parameter_x  =EbusStatic.substr(t,sep,15);
                   String parameter_y  =EbusStatic.substr(t,sep,16);
                   String parameter_s  =EbusStatic.substr(t,sep,17);

                   double start_y      =convertPosition(1,4,parameter_L,1); // Startpunkt
                   double start_x      =convertPosition(2,4,parameter_T,1);
                   double hoehe        =convertPosition(1,4,parameter_H,0); // Größe
                   double breite       =convertPosition(2,4,parameter_B,0);
  if (preview==true) // eigentlich nur für vollbild
      start_y+=(int)(page*seitenHoehe);

// Grafik Objekt erstellen
                   EbusGraphic grafik_objekt=new EbusGraphic(ebus,
                                                              Name,
                                                              1,
                                                              parameter_L,
                                                              parameter_T,
                                                              hoehe,
                                                              breite,
                                                              parameter_a,
                                                              parameter_b,
                                                              parameter_c,
                                                              parameter_i,
                                                              parameter_f,
                                                              parameter_e,
                                                              parameter_n,
                                                              parameter_g,
                                                              parameter_p,
                                                              parameter_x,
                                                              parameter_y,
                                                              parameter_s
                                                              );
                grafik_objekt.start(false);
                try {
                  g2d.drawImage(grafik_objekt.bi,(int)(start_x+xx),(int)(start_y+yy),(int)(breite),(int)(hoehe),null);
                } catch (Exception ex) {ebus.exception(ex);}
                break;
                 } // EbusGraphic
                case 'h': { // feste Font Höhe (immer)
                  int h=ebus.__atoi(EbusStatic.substr(line,";",3));
                  if (h>0)
                    line_height=h;
                  if (preview==true) {
                    fontHoehe=line_height/20;
                    fontBreite=preview_pixel_pro_spalte;
                  }
                  else
                    fontHoehe=(int)((line_height/20)/scale_y);
                  setup_font(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                    update_sizes();
                    scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'n': {// NL
                  cursor_y+=g2d.getFontMetrics().getHeight();
                  cursor_x=0.0;
                  tab=0;
                  break;
                }
              case 'u': {// Cursor absolut
                  int c_abs_zeile=ebus.__atoi(EbusStatic.substr(line,";",3));
                  double c_abs_y=ebus.__atod(EbusStatic.substr(line,";",4));
                  double c_abs_x=ebus.__atod(EbusStatic.substr(line,";",5));
                  cursor_y=(int)convertPosition(1,c_abs_zeile,c_abs_y,1);
                  cursor_x=convertPosition(2,c_abs_zeile,c_abs_x,1);
                  break;
              }  // case u
                case 'w': { // feste Font Weite (immer)
                  double w=ebus.__atod(EbusStatic.substr(line,";",3));
                  if (w>0.0)
                    character_width=w;
                  if (character_width>0.0) {
                    if (preview==true) {
                      fontBreite=character_width/20.0;
                    }
                    else
                      fontBreite=character_width/20.0/scale_x;
                  }
                  break;
                }
                case 'z': {// Font zurück
                  fontHoehe=fontHeightOLD;     fontBreite=fontSpaceOLD;
                  fontType=fontStyleOLD;       fontName=fontNameOLD;
                  setup_font(g2d,false);
                  fixedFontChanged=false;
                  break;
                }
                default:
                  break;
            } // Switch
      } // End of while
    }catch (Exception ex) {ebus.exception(ex); return(Printable.NO_SUCH_PAGE);}
   }  // Synchronized

   for (int i=0;i<styledTexts.size();i++)
     if (((EbusPrintStyledText) styledTexts.elementAt(i)).doPrint(rc,g2d,false)==true)
        printit=true; // Für den Fall, dass die Seite nur styled text enthält.

   if (printit==true) {
     if (neue_anzeige != null) { // Anzeige auf den Suchtreffer verschieben
        final Point p=new Point(neue_anzeige.x,neue_anzeige.y);
        SwingUtilities.invokeLater(new Runnable() {
           public void run() {
             scrollPane.getViewport().setViewPosition(p);
           }
        });
    }
    return (Printable.PAGE_EXISTS);
  }
  else
    return (Printable.NO_SUCH_PAGE);
}

} // end class EbusPrintJob
