import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;

/*************************************************************************
*          EbusPrintJob  -  implements Printable
*************************************************************************/
public class EbusPrintJob implements Printable, KeyListener, FocusListener {
  private EbusMain ebusMain;
  public Ebus ebus;
  private EbusPrintJob ownPrintJob = this;
  private EbusWindow ebusWindow = null;
  private Timer invalidateTimer;
  private PrinterJob printerJob = null;
  public PrintService printService = null;
  private Graphics2D graphics = null;
  private boolean printing = false;
  public Vector druckzeilen = null;
  private Vector styledTexts = null;
  private File tempFile = null;
  private String tempFileName = null;
  public String temp_druckdatei = null;
  public boolean temp_druckdatei_loeschen = true;
  private char[] charBuffer = new char[512];
  private int bufferSize = charBuffer.length;
  private byte[] byteBuffer = new byte[1024];
  private int byteBufferPos = 0;
  private int lineIndex = 0;
  private RandomAccessFile dataFile = null;
  private RandomAccessFile outputFile = null;
  private Vector fontCache = new Vector(10, 10);
  public int druck_seite = 0;
  public int max_seite = 0;
  private int lastPage = 0;
  public boolean ignore_chr12 = false;
  public String printer = "";
  public String characterPrinter = "";
  public int retcode = 0;
  public boolean drucken = false;
  public boolean abgebrochen = false;
  public boolean report_laeuft = false;
  private PageFormat pageFormat = null;
  private double sy = 0;
  private double sx = 0;
  public int dpi_x = 72;
  public int dpi_y = 72;
  public double scale_x = 1;
  public double scale_y = 1;
  public double zeilen = 60;
  public double spalten = 80;
  public double groesse_y = 0;
  public double groesse_x = 0;
  public double seitenHoehe = 0;
  public double seitenBreite = 0;
  public int pixel_pro_zeile = 0;
  public double pixel_pro_spalte = 0;
  public boolean preview = false;
  private boolean offsetsDisabled = false;
  private int currentPage = 0;
  public int preview_pixel_pro_zeile = 0;
  public double preview_pixel_pro_spalte = 0;
  private int pageCount = 0;
  private Vector pageOffsets = null;
  private Vector documentPointers = null;
  private int documentCount = 0;
  public int akt_dokument = 0;
  public int orientation = PageFormat.PORTRAIT;
  public int gdiprint_fl = 0;
  public String lprint_to_image = "";
  public int tab;
  private int cursorY = 0;
  private double cursorX = 0;
  public String fontName = "Courier new";
  private int fixedFontFlag = 1;
  private int fontCode =0;
  public int fontHoehe =0;
  public double fontBreite = 0;
  private int fontHeightSetting = 0;
  private double charWidthUnit = 0;
  private int columnIndex = 0;
  private int alignment = 0;
  private Font currentFont = null;
  private String defaultFontName = "";
  private int firstPage=0;
  private int fontHeightRaw = 0;

  private double fontSpacing=0;
  private int fontRotation=0;
  private boolean finished=false;
  private int savedFontHeight=0;
  private double savedFontWidth=0;
  private int savedFontFlags=0;

  private int lineCounter=0;
  private int rowCounter=0;
  private String pendingText = "";
  private Font defaultFont = null;
  private String dataFileName ="";
  private int copies=1;
  private Color foreColor = Color.black;
  private Color background=Color.white;
  public BufferedImage bi_screen=null;
  private PrintRequestAttributeSet printAttributes = new HashPrintRequestAttributeSet();
  public Object preview_sync=new Object();
  public Object suchen_sync = new Object();
  public Object read_sync = new Object();
  public boolean preview_beendet=false;
  private JPanel previewPanel;
  public JScrollPane scrollPane = null;
  public JFrame frame = null;
  private int printCount=0;
  private boolean finished2=false;
  private JDialog dialog =null;
  private String lastMessage ="";
  private long lastUpdateTime=-1;
  private int matchStart=-1;
  private int matchEnd=-1;
  private boolean busy=false;
  private JTextField searchField=null;
  private JLabel statusLabel=null;
  private Thread printThread=null;
  private JCheckBox searchOptionBox=null;
  private JCheckBox fromCurrentPageBox = null;
  public Color such_background =null;
  public Color such_foreground = null;
  private long currentFilePos = 0;
  public Point neue_anzeige = null;
  private boolean foundInText = false;
  private JButton firstButton;
  private JButton button;
  private JButton forwardButton;
  private JButton backwardButton;
  private JButton printButton;
  private JButton cancelButton;
  private JComboBox printerCombo;
  private JPanel navigationPanel;
  private JLabel pageLabel;
  public double grid_zeile=1;
  public double grid_spalte=1;
  private String headerText="";
  private String footerText="";
  private String heightLine="";
  private String currentLine="";
  private String pageNumberText="";
  private String forText=""; 
  private String notesText ="";
  private String infoText ="";
  private int gridHeight=0;
  private double gridWidth=0;
  public boolean client_muss_drucken =true;

    public EbusPrintJob(Ebus ebus,String printer1, boolean is) {
    this.ebus = ebus;
    ebusMain = null;
    if (printer1.length() > 0 && printer1.charAt(0) == '@') {
      printer1 = printer1.substring(1);
    }
    printer = EbusStatic.__loeblank(printer1);
    printService = PrintServiceLookup.lookupDefaultPrintService();
    if (printService != null && printer.equals("") && gdiprint_fl == 1) printer = printService.getName();
    characterPrinter = printer;
    if (characterPrinter.equals("") && gdiprint_fl == 0) {
      if (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") >= 0) {
        characterPrinter = "prn";
      } else {
        characterPrinter = "/dev/lp";
      }
    }
    setUpPrinter(); 
	}

	public EbusPrintJob(EbusMain ebusMain,String printer1) {
    this.ebusMain = ebusMain;
    ebus = this.ebusMain;
    if (printer1.length() > 0 && printer1.charAt(0) == '@') {
      printer1 = printer1.substring(1);
    }
    printer = EbusStatic.__loeblank(printer1);
    printService = PrintServiceLookup.lookupDefaultPrintService();
    if (printService != null && printer.equals("") && gdiprint_fl == 1) printer = printService.getName();
    characterPrinter = printer;
    if (characterPrinter.equals("") && gdiprint_fl == 0) {
      if (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") >= 0) {
        characterPrinter = "prn";
      } else {
        characterPrinter = "/dev/lp0";
      }
    }
    setUpPrinter(); 
  }
  private void setUpPrinter() {
    such_background = ebus.hilite_background;
    such_foreground = ebus.hilite_foreground; 
    if (System.getProperty("os.name").toLowerCase().indexOf("windows") < 0) fontName = "Courier";
    fontName = ebus.eb_lpfontname;
    if (ebusMain == null) {
      gdiprint_fl = ebus.gr_gdiprint_fl;
    } else {
      zeilen = ebusMain.eb_lpgrid_zeilen;
      spalten = ebusMain.eb_lpgrid_spalten;
      gdiprint_fl = ebus.gr_gdiprint_fl;
      orientation = ebusMain.eb_lp_orientation;
      sy = ebusMain.gr_lp_y_offset;
      sx = ebusMain.gr_lp_x_offset;
    }
    printerJob = PrinterJob.getPrinterJob();
    druckzeilen = new Vector(60000,50000);
    PrintService[] services = PrinterJob.lookupPrintServices();
    for (int i = 0; i < services.length; i++) {
      if (services[i].getName().equals(printer)) {
        printService = services[i];
      }
    }
    configurePrinter();
    printerJob.setPrintable(this, pageFormat);
    if (ebusMain != null) {
      dataFileName = EbusStatic.__noblank(1, ebusMain.eb_lp_recorder_file);
    }
    if (gdiprint_fl == 1) druckzeilen.add("###Document");
    addHeader();
  }
  private void showRecorderError() {
    Runnable runnable1 = new Runnable() {
      public void run() {
        ebus.__sysmes(ebus.getString("Recorderdatei ist fehlerhaft."));
        ebus.okMap_remove();
      }
    };
    (new EbusThread(runnable1)).start();
    frame.dispose();
    frame = null;
    druckzeilen = null;
    pageOffsets = null;
    documentPointers = null;
    styledTexts = null;
    releasePreview(true);
  }
    /*----------------------------------------------
    | fuegt einen Ausgabestring ein
    ----------------------------------------------*/
	public void add(int i,String s) {
    if (gdiprint_fl == 0) return;
    if (druckzeilen == null) return;
    String zeichen = "";
	if (druckzeilen.size()>100000 && !report_laeuft) flush();
    if (this.druck_seite != lastPage) {
      lastPage = this.druck_seite;
      if (!headerText.equals("")) druckzeilen.add(this.druck_seite + ";"+headerText);
      if (!footerText.equals("")) druckzeilen.add(this.druck_seite + ";"+footerText);
      if (!heightLine.equals("")) druckzeilen.add(this.druck_seite + ";"+heightLine);
      if (!currentLine.equals("")) druckzeilen.add(this.druck_seite + ";"+currentLine);
      if (!pageNumberText.equals("")) druckzeilen.add(this.druck_seite + ";"+pageNumberText);
      if (!forText.equals("")) druckzeilen.add(this.druck_seite + ";"+forText);
      if (!notesText.equals("")) druckzeilen.add(this.druck_seite + ";"+notesText);
      if (!infoText.equals("")) druckzeilen.add(this.druck_seite + ";"+infoText);
    }
    switch ( s.charAt (0)) {
      case '1':
        grid_spalte = 1; grid_zeile = 1;
        break;
      case 'S':
        zeichen = Character.toString ('\r');
        int ind;
        while( (ind = s.indexOf(zeichen)) >= 0)  
          s = s.substring(0,ind) + " " + s.substring(ind+1);

        if (ebusMain!=null) {
          if (ebusMain.eb_get_lpgridcursor != 0) {
            if (alignment==0) {
              String text = EbusStatic.substr(s, ";", 3);
              double length = ebusMain.__gr_lplen(dpi_x, pixel_pro_spalte, 4, text, fontCode, gridHeight, gridWidth);
              grid_spalte+=length;
            }
          }
        }
        break;
      case 'n':
        if (gridHeight > 0) {
          double h1 = seitenHoehe / zeilen;
          double h3 = ((double)gridHeight / 20) / h1;
          grid_zeile+=h3;
        } else {
          grid_zeile+=1;
        }
        grid_spalte = 1;
        break;
      case 'j':
        double len = ebus.__atod (EbusStatic.substr(s, ";", 2));
        grid_spalte+=len/pixel_pro_spalte;
        break;
      case 'c':
        grid_zeile = ebus.__atod (EbusStatic.substr(s, ";", 2));
        grid_spalte = ebus.__atod (EbusStatic.substr(s, ";", 3));
        break;
      case 'y':
        int keepsize = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        double size1 = ebus.__atod (EbusStatic.substr(s, ";", 3));
        double size2 = ebus.__atod (EbusStatic.substr(s, ";", 4));
        double width1 = ebus.__atod (EbusStatic.substr(s, ";", 5));
        double height1 = ebus.__atod (EbusStatic.substr(s, ";", 6));
        double angle1 = ebus.__atod (EbusStatic.substr(s, ";", 7));
        int ind1 = -1;
        for (int ii = 1; ii <= 8; ii++)
        {
          ind1 = s.indexOf(';', ind1+1);
        }
        String text1=s.substring(ind1+1);
        int nr= this.druck_seite;
        max_seite = nr;
        EbusPrintStyledText pst = new EbusPrintStyledText(nr,keepsize,size1,angle1,size2,height1,width1,text1, ownPrintJob);
        boolean old = preview;
        preview=false;
        if (graphics==null) {
          printing = true;
          printerJob.setJobName(ebus.jobName);
          try {
            if (printAttributes!=null) {
              printerJob.print(printAttributes);
            } else {
              printerJob.print();
            }
          } catch (Exception ex) {
            ebus.exception(ex);
          }
          printing = false;
        }
        while (pst.doPrint(nr, graphics, true)) {
          max_seite = nr;
          nr++;
        }
        preview=old;
        break;
      case 'O':
        forText = s;
        break;
      case 'P':
        notesText = s;
        break;
      case 'M':
        pageNumberText = s;
        int alignment1 = (int)ebus.__atod (EbusStatic.substr(s, ";", 2));
        alignment = alignment1;
        break;
      case 'h':
        heightLine = s;
        int h = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        if (h > 0) gridHeight = h;
        break;
      case 'w':
        infoText = s;
        double w = ebus.__atod (EbusStatic.substr(s, ";", 2));
        gridWidth = w;
        break;
      case 'G':
        this.footerText = s;
        zeilen = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        spalten = ebus.__atoi (EbusStatic.substr(s, ";", 3));
        gridHeight = (int)(seitenHoehe / zeilen) * 20;
        gridWidth = (seitenBreite / spalten) * 20;
        break;
      case 'N':
        currentLine = s;
        String fn1 = EbusStatic.substr(s, ";", 2);
        fn1 = EbusStatic.__loeblank (fn1);
        if (!fn1.equals("")) fontName = fn1;
        break;
      case 'F':
        this.headerText = s;
        int fontCode1 = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        fontCode = fontCode1;
        break;
    }
    druckzeilen.add(this.druck_seite + ";"+s);
    if (i != 0) drucken = true;
	}
  private void addHeader() {
    if (ebusMain==null) {
      add (0,  "I;" + (pageFormat.getImageableHeight()) + ";" + (pageFormat.getImageableWidth()) + ";" +
        zeilen + ";" + spalten + ";" +
        pixel_pro_zeile + ";" + pixel_pro_spalte + ";" +
        "0;" +
        "0;" +
        "1;" +
        "0;" +
        fontHoehe + ";" + fontBreite + ";" +
        orientation 
        );
    } else {
      add (0,  "I;" + (pageFormat.getImageableHeight()) + ";" + (pageFormat.getImageableWidth()) + ";" +
        zeilen + ";" + spalten + ";" +
        pixel_pro_zeile + ";" + pixel_pro_spalte + ";" +
        ebusMain.gr_lp_y_offset + ";" +
        ebusMain.gr_lp_x_offset + ";" +
        ebusMain.eb_lprint_orientation + ";" +
        ebusMain.eb_lprintmode + ";" +
        fontHoehe + ";" + fontBreite + ";" +
        orientation 
        );
      add (0, "N;" + ebusMain.eb_lpfontname);
      add (0, "F;" + ebusMain.eb_lpfont); //Fontcode
      add (0, "w;" + ebusMain.eb_lpfontwidth); //Fontbreite
      add (0, "G;" + "60;" + "80"); //Raster: Zeilen;Spalten
      add (0, "P;" + ebusMain.gr_lpcolor_v + ";" + ebusMain.gr_lpcolor_h);
    }
  }
  private void saveAsImages(int image_h, int image_w, String fn, String extension) {
    boolean old = preview;
    scale_x = dpi_x / 72.0;
    scale_y = dpi_y / 72.0;
    preview = false;
    int h = (int)((image_h+1)*scale_y);
    int w = (int)((image_w+1)*scale_x);
    offsetsDisabled = true;
    preview = false;
    for (int i = 0; i < pageCount; i++) {
      BufferedImage image =
          new BufferedImage(w, h,
                            BufferedImage.TYPE_3BYTE_BGR);
      Graphics2D g2 = image.createGraphics();
      try {
        int color = Color.white.getRGB();
        for (int x = 0; x < w; x++) {
          for (int y = 0; y < h; y++) {
            image.setRGB(x, y, color);
          }
        }
        print(g2, null, i);
        String fn1 = fn + "_" + (i+1) + "." + extension;
        ImageIO.write(image, extension, new File(fn1));
        if (lprint_to_image.equals("")) ebusMain.loesch_dateien.add(fn1);
      } catch (Exception e) {
        ebus.exception(e);
      }
    }
    offsetsDisabled = false;
    preview = old;
  }
  public int blaettern(int mode) {
    String fn = "";
    if (mode == 1) {
      if (akt_dokument == documentCount) return 0;
      akt_dokument++;
      backwardButton.setEnabled(true);
      if (akt_dokument == documentCount) {
        forwardButton.setEnabled(false);
        backwardButton.requestFocus();
      }
    } else {
      if (akt_dokument == 1) return 0;
      akt_dokument--;
      forwardButton.setEnabled(true);
      if (akt_dokument == 1) {
        backwardButton.setEnabled(false);
        forwardButton.requestFocus();
      }
    }

    pageOffsets = ((EbusPrintJobDokumentPointer)(documentPointers.elementAt(akt_dokument-1))).seitenPointer;
    styledTexts = ((EbusPrintJobDokumentPointer)(documentPointers.elementAt(akt_dokument-1))).styled_texte;
    pageCount = pageOffsets.size()-1;
    scrollPane.getViewport().setViewPosition(new Point(0,0));
    currentPage=1;
    updatePageLabel();
    String title = ebus.getString("Druckvorschau") + " "+ebus.getString("Dokument") + " " + akt_dokument + " " + ebus.getString("von") + " "+documentCount;
    frame.setTitle(title);
    updatePreviewSize();
    previewPanel.repaint();
    scrollPane.getViewport().revalidate();
    return 0;
  }
  public int callPrintDialog(int pc, String type) {
    configurePrinter();
    boolean b = showPrintDialog(0, pc);
    if (!b) return 0;
    computeCellSize();
    return 1;
  }
	public void drucken() {
    if (ebus.getOnEvent(490).macroNummer!=0) {
      BufferedWriter t_ausgabe;
      try {
        tempFileName=File.createTempFile("tmp", ".tmp").toString();
        File temp = new File(tempFileName);
        temp.deleteOnExit();
        ebus.variable_setzen_string(4, tempFileName);
        t_ausgabe = new BufferedWriter(new FileWriter(tempFileName, true));
      } catch(Exception ex) {
        ebus.setErrorText(ex);
        ebus.__sysmes(ebus.getString("Fehler beim Öffnen der Datei")+" "+tempFileName+": " + ebus.e_errortext);
        return;
      }
      try {
        for (int i = 0; i < druckzeilen.size(); i++) {
          String v = (String)druckzeilen.elementAt(i);
          t_ausgabe.write(v);
          t_ausgabe.newLine();
        }
        t_ausgabe.close();
      } catch(Exception ex) {
        ebus.setErrorText(ex);
        ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+tempFileName+": " + ebus.e_errortext);
      }
      ebus.onEventMacro_ausfuehren_thread(490, 0);
      return;
    } else {
      fontCache.removeAllElements();
      preview = false;
      firstPage = fontCode +1;
      double sx_ = scale_x;
      double sy_ = scale_y;
      Font f_ = currentFont;
      int fh_ = fontHoehe;
      double fb_ = fontBreite;
      int ori_=orientation;
      configurePrinter();
      preview = true;
      groesse_y = (int)(seitenHoehe - sy);
      groesse_x = seitenBreite - sx;
      fontHoehe = fh_;
      fontBreite = fb_;
      scale_x = sx_;
      scale_y = sy_;
      currentFont = f_;
      orientation=ori_;
      boolean b = showPrintDialog(pageCount,0);
      if (b) {
        computeCellSize();
        printer = printerJob.getPrintService().getName();
        preview = false;
        configurePrinter();
        retcode = 1;
        printerJob.setJobName(ebus.jobName);
        if (styledTexts.size() > 0) {
          if (graphics==null) {
            printing = true;
            try {
              if (printAttributes!=null) {
                printerJob.print(printAttributes);
              } else {
                printerJob.print();
              }
            } catch (Exception ex) {
              ebus.exception(ex);
            }
            printing = false;
          }
          for (int i = 0; i < styledTexts.size(); i++) {
            EbusPrintStyledText pst = (EbusPrintStyledText)styledTexts.elementAt(i);
            int nr = pst.seite1;
            while (pst.doPrint(nr, graphics, true)) {
              nr++;
            }
          }
        }
        try {
          printerJob.print(printAttributes);
        } catch (Exception ex) {
          ebus.exception(ex);
        }
        ebus.__mess(0, 0, "", null);
      }
      preview = true;
      groesse_y = (int)(seitenHoehe - sy);
      groesse_x = seitenBreite - sx;
      fontHoehe = fh_;
      fontBreite = fb_;
      scale_x = sx_;
      scale_y = sy_;
      currentFont = f_;
    }    
	}
}
