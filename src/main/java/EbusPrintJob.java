import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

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
  private int byteBufferEnd = 0;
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
  private int lprintOrientation = 0;
  private int alignment = 0;
  private Font currentFont = null;
  private String cachedFontName = "";
  private int cachedFontCode=0;
  private int cachedFontHeight = 0;

  private double cachedFontWidth=0;
  private int cachedFontRotation=0;
  private boolean tempFontActive=false;
  private int savedFontHeight=0;
  private double savedFontWidth=0;
  private int savedFontFlags=0;

  private int savedFontRotation=0;
  private int savedFixedFontFlag=0;
  private String savedFontName = "";
  private Font savedFont = null;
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
  private int savedTooltipDelay=0;
  private boolean newSearch=false;
  private JDialog dialog =null;
  private String searchText ="";
  private long searchOffset=-1;
  private int matchStart=-1;
  private int matchEnd=-1;
  private boolean busy=false;
  private JTextField searchField=null;
  private JLabel statusLabel=null;
  private Thread searchThread=null;
  private JCheckBox searchOptionBox=null;
  private JCheckBox fromCurrentPageBox = null;
  public Color such_background =null;
  public Color such_foreground = null;
  private long currentFilePos = 0;
  public Point neue_anzeige = null;
  private boolean foundInText = false;
  private JButton printButton;
  private JButton searchButton;
  private JButton forwardButton;
  private JButton backwardButton;
  private JButton findButton;
  private JButton cancelButton;
  private JComboBox zoomCombo;
  private JPanel navigationPanel;
  private JLabel pageLabel;
  public double grid_zeile=1;
  public double grid_spalte=1;
  private String fontCodeLine="";
  private String gridLine="";
  private String heightLine="";
  private String fontNameLine="";
  private String alignmentLine="";
  private String orientationLine=""; 
  private String colorLine ="";
  private String widthLine ="";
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
      if (!fontCodeLine.equals("")) druckzeilen.add(this.druck_seite + ";"+fontCodeLine);
      if (!gridLine.equals("")) druckzeilen.add(this.druck_seite + ";"+gridLine);
      if (!heightLine.equals("")) druckzeilen.add(this.druck_seite + ";"+heightLine);
      if (!fontNameLine.equals("")) druckzeilen.add(this.druck_seite + ";"+fontNameLine);
      if (!alignmentLine.equals("")) druckzeilen.add(this.druck_seite + ";"+alignmentLine);
      if (!orientationLine.equals("")) druckzeilen.add(this.druck_seite + ";"+orientationLine);
      if (!colorLine.equals("")) druckzeilen.add(this.druck_seite + ";"+colorLine);
      if (!widthLine.equals("")) druckzeilen.add(this.druck_seite + ";"+widthLine);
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
        int wtyp = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        double zeile1 = ebus.__atod (EbusStatic.substr(s, ";", 3));
        double spalte = ebus.__atod (EbusStatic.substr(s, ";", 4));
        double bis_zeile = ebus.__atod (EbusStatic.substr(s, ";", 5));
        double breite = ebus.__atod (EbusStatic.substr(s, ";", 6));
        double zeile2 = ebus.__atod (EbusStatic.substr(s, ";", 7));
        int ind1 = -1;
        for (int ii = 1; ii <= 8; ii++)
        {
          ind1 = s.indexOf(';', ind1+1);
        }
        String text1=s.substring(ind1+1);
        int nr= this.druck_seite;
        max_seite = nr;
        EbusPrintStyledText pst = new EbusPrintStyledText(nr,wtyp,zeile1,zeile2,spalte,breite,bis_zeile,text1, ownPrintJob);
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
        orientationLine = s;
        break;
      case 'P':
        colorLine = s;
        break;
      case 'M':
        alignmentLine = s;
        alignment = (int)ebus.__atod (EbusStatic.substr(s, ";", 2));
        break;
      case 'h':
        heightLine = s;
        int h = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        if (h > 0) gridHeight = h;
        break;
      case 'w':
        widthLine = s;
        gridWidth = ebus.__atod (EbusStatic.substr(s, ";", 2));
        break;
      case 'G':
        this.gridLine = s;
        zeilen = ebus.__atoi (EbusStatic.substr(s, ";", 2));
        spalten = ebus.__atoi (EbusStatic.substr(s, ";", 3));
        gridHeight = (int)(seitenHoehe / zeilen) * 20;
        gridWidth = (seitenBreite / spalten) * 20;
        break;
      case 'N':
        fontNameLine = s;
        String fn1 = EbusStatic.substr(s, ";", 2);
        fn1 = EbusStatic.__loeblank (fn1);
        if (!fn1.equals("")) fontName = fn1;
        break;
      case 'F':
        this.fontCodeLine = s;
        fontCode = ebus.__atoi (EbusStatic.substr(s, ";", 2));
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
  public int callPrintDialog(int nur_seiteneinrichtung, String type) {
    configurePrinter();
    boolean b = showPrintDialog(0, nur_seiteneinrichtung);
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
      cachedFontCode = fontCode +1;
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

// das Dialogfeld für die Suche nach Text wird angezeigt

    public void suchen() {
        searchOffset=currentFilePos;

        matchStart=-1;
        matchEnd=-1;

        if (dialog != null) {
            searchField.requestFocus();
            return;
        }

        dialog = new JDialog(frame, ebus.getString("Suchen"));

        dialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
                dialog=null;
                searchThread=null;
                such_dialog_beenden(false);
                }
            }
        );

        dialog.setModal(false);

        JPanel outerPanel=new JPanel(new BorderLayout());


        JPanel northPanel=new JPanel(new BorderLayout());


        JPanel topPanel=new JPanel();
        JPanel buttonPanel= new JPanel();

        if (searchOptionBox == null) {
          // Groß-/Kleinschreibung beachten
            String t=ebus.getString("&Groß-/Kleinschreibung beachten");
            int i=t.indexOf('&'), mn=-1;
            if (i>=0) {
                mn=Character.toUpperCase(t.charAt(i+1));
                t=t.substring(0,i)+t.substring(i+1);
                }
            searchOptionBox=new JCheckBox(t);
            if (mn >= 0) searchOptionBox.setMnemonic(mn);
            searchOptionBox.addFocusListener(this);
            searchOptionBox.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent event) {
                    ebus.reset_taste_pending(event);
                    if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                        ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                        showMessage("Alt/Shift/X");
                    }
                    else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                        switch(event.getKeyCode()) {
                           case KeyEvent.VK_UP: cancelButton.requestFocus(); break;
                           case KeyEvent.VK_DOWN: fromCurrentPageBox.requestFocus();break;
                           case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;searchThread=null; break;
                           default:
                           }
                        }
                    }
                }
            );
        }

        if (fromCurrentPageBox == null) {
          // Suche auf der aktuellen Seite beginnen
            String t=ebus.getString("S&uche auf aktueller Seite beginnen");
            int i=t.indexOf('&'), mn=-1;
            if (i>=0) {
                mn=Character.toUpperCase(t.charAt(i+1));
                t=t.substring(0,i)+t.substring(i+1);
                }
            fromCurrentPageBox=new JCheckBox(t);
            fromCurrentPageBox.setSelected(true);
            if (mn >= 0) fromCurrentPageBox.setMnemonic(mn);
            fromCurrentPageBox.addFocusListener(this);
            fromCurrentPageBox.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent event) {
                    ebus.reset_taste_pending(event);
                    if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                        ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                        showMessage("Alt/Shift/X");
                    }
                    else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                        switch(event.getKeyCode()) {
                            case KeyEvent.VK_UP: searchOptionBox.requestFocus();break;
                            case KeyEvent.VK_DOWN: searchField.requestFocus();break;
                            case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;searchThread=null; break;
                            }
                        }
                    }
                }
            );
        }

        northPanel.add(searchOptionBox,BorderLayout.NORTH);
        northPanel.add(fromCurrentPageBox,BorderLayout.CENTER);


        topPanel.add(new JLabel(ebus.getString("Suchen nach")));

        searchField=new JTextField(20);

        searchField.setText(searchText);
        searchField.addFocusListener(this);
        searchField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent event) {
                ebus.reset_taste_pending(event);
                if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                    ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                    showMessage("Alt/Shift/X");
                }
                else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                    switch(event.getKeyCode()) {
                        case KeyEvent.VK_UP: searchText=searchField.getText(); fromCurrentPageBox.requestFocus();break;
                        case KeyEvent.VK_DOWN: searchText=searchField.getText(); findButton.requestFocus();break;
                        case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;searchThread=null; break;
                        case KeyEvent.VK_ENTER:
                            searchText= searchField.getText();
                            if (searchText.equals("")) return;
                            findButton.requestFocus();
                            suchen2();
                            break;
                        }
                    }
                }
            }
        );
        topPanel.add(searchField);

        String buttonText=ebus.getString("Suchen");

        findButton=new JButton(buttonText);
        findButton.setDefaultCapable(false);
        findButton.addFocusListener(this);
        findButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                searchText= searchField.getText();
                if (searchText.equals("")) return;
                suchen2();
                }
            }
        );

        findButton.addKeyListener(new KeyAdapter() {
             public void keyPressed(KeyEvent event) {
                 ebus.reset_taste_pending(event);
                 if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                    ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                    showMessage("Alt/Shift/X");
                }
                else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                    switch(event.getKeyCode()) {
                        case KeyEvent.VK_UP: searchField.requestFocus();break;
                        case KeyEvent.VK_DOWN: cancelButton.requestFocus();break;
                        case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;searchThread=null; break;
                        case KeyEvent.VK_ENTER:
                            searchText= searchField.getText();
                            if (searchText.equals("")) return;
                            suchen2();
                            return;
                        }
                    }
                }
            }
        );

        cancelButton=new JButton(ebus.getString("Abbrechen"));
        cancelButton.setDefaultCapable(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                such_dialog_beenden(true);
                matchStart=matchEnd=-1;
                dialog=null;
                searchThread=null;
                }
            }
        );
        cancelButton.addKeyListener(new KeyAdapter() {
             public void keyPressed(KeyEvent event) {
                ebus.reset_taste_pending(event);
                if (event.isShiftDown() && event.isAltDown() && event.getKeyChar()=='X') {
                    ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
                    showMessage("Alt/Shift/X");
                }
                else if (!(event.isShiftDown() || event.isAltDown() || event.isControlDown() || event.isAltGraphDown())) {
                    switch(event.getKeyCode()) {
                        case KeyEvent.VK_UP: findButton.requestFocus();break;
                        case KeyEvent.VK_DOWN: searchOptionBox.requestFocus();break;
                        case KeyEvent.VK_ENTER: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;searchThread=null; break;
                        case KeyEvent.VK_ESCAPE: such_dialog_beenden(true); matchStart=matchEnd=-1;dialog=null;searchThread=null; break;
                        }
                    }
                }
            }
        );

        buttonPanel.add(findButton);
        buttonPanel.add(cancelButton);

        outerPanel.add(northPanel,BorderLayout.NORTH);
        outerPanel.add(topPanel,BorderLayout.CENTER);
        outerPanel.add(buttonPanel,BorderLayout.SOUTH);

        JPanel dialogPanel=new JPanel(new BorderLayout());
        statusLabel =new JLabel();
        statusLabel.setPreferredSize(searchField.getPreferredSize());
        dialogPanel.add(outerPanel,BorderLayout.NORTH);
        dialogPanel.add(statusLabel,BorderLayout.CENTER);

        dialog.getContentPane().add(dialogPanel);

        dialog.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                searchButton.requestFocus();
                }
            }
        );

        Dimension dim=cancelButton.getPreferredSize();
        dim.width+=2 * ebus.pixel_spalte;
        findButton.setPreferredSize(dim);
        cancelButton.setPreferredSize(dim);

        dialog.addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent e) {
                Point p=dialog.getLocation();
                EbusFile.writeProfileString(null,ebus.ini_dateiname, "Ebus", "previewFindDialogPosition", ""+p.x+";"+p.y,0);
                }
            }
        );

        dialog.pack();

    // Dialog Zentrieren

    Point loc= frame.getLocationOnScreen();
    Dimension size=frame.getSize();
    loc.x+= (size.width - dialog.getPreferredSize().width)/2;
    loc.y+= (size.height - dialog.getPreferredSize().height)/2 ;

    String s=EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "previewFindDialogPosition",0);

    if (!s.equals("")) {
          loc.x=ebus.__atoi(EbusStatic.substr(s,";", 1));
          loc.y=ebus.__atoi(EbusStatic.substr(s, ";", 2));
          }

    if (loc.x < 0) loc.x=0;
    if (loc.y < 0) loc.y=0;

    newSearch=true;
    dialog.setLocation(loc);
    dialog.setVisible(true);
    searchField.requestFocus();
    }

// such_dialog_beenden ist zuständig für die Aufräumarbeiten nach der Suche

    public void such_dialog_beenden(boolean fl) {
        if (fl) dialog.dispose();
        for (int i=0; i<styledTexts.size(); i++) {
          ((EbusPrintStyledText) styledTexts.elementAt(i)).exitSuche();
          }
        }

    public void suchen2() {
        synchronized (suchen_sync) {
            if (busy) return;
            busy=true;
            }
        Runnable doSearch = new Runnable() {
	            public void run() {
	                suchen_thread();
                    statusLabel.setText("");
                    synchronized (suchen_sync) {
                        busy=false;
                        }
                    searchThread =null;
                    }
            		};
            searchThread =new Thread(doSearch);
            searchThread.start();
            }

    public void suchen_thread() {
        int seite=-1;

        if (newSearch) {
            newSearch = false;
            if (fromCurrentPageBox.isSelected()) searchOffset=( (Long) pageOffsets.elementAt(currentPage-1)).longValue();
            else searchOffset=( (Long) pageOffsets.elementAt(0)).longValue();
            }

    synchronized(read_sync) {
      try {
          dataFile.seek(searchOffset);
          byteBufferEnd = 0;
          long pos=searchOffset;

          String l;
      		String s=searchText;
          if (!searchOptionBox.isSelected()) s=s.toLowerCase();

      		while ((l=nextLine()) != null) {
                if (searchThread ==null) return;
                if (l.equals("###Document")) {
                    if (pos==( (Long) pageOffsets.elementAt(0)).longValue()) continue;
                    break;
                    }
      			    int seite_alt=seite;
                seite=this.ebus.__atoi(l);
                if (seite != seite_alt) statusLabel.setText(" "+ebus.getString("Suche in Seite")+" "+(seite + 1)+" ...");

                if (l.charAt(0) == '#') {
                    pos=currentReadOffset();
            		    continue;
                    }

                char command=EbusStatic.substr(l, ";", 2).charAt(0);

                if (searchThread ==null) return;

                if (command == 'y') {
                    EbusPrintStyledText text=null;

                    int wtyp=this.ebus.__atoi(EbusStatic.substr(l, ";", 3));
                    double zeile1=this.ebus.__atod(EbusStatic.substr(l, ";", 4));
                    double spalte=this.ebus.__atod(EbusStatic.substr(l, ";", 5));
                    double bis_zeile=this.ebus.__atod(EbusStatic.substr(l, ";", 6));
                    double breite=this.ebus.__atod(EbusStatic.substr(l, ";", 7));
                    double zeile2=this.ebus.__atod(EbusStatic.substr(l, ";", 8));
                    for (int tt = 0; tt < styledTexts.size(); ++tt) {
                        text=( (EbusPrintStyledText) styledTexts.elementAt(tt));
                        if (text.wtyp == wtyp && text.zeile1==zeile1 && text.zeile2==zeile2 && text.spalte==spalte && text.bis_zeile==bis_zeile && text.breite==breite) break;
                        text=null;
                        }

                    if (text != null) {
                        text.initSuche(searchOptionBox.isSelected());

                        int startpos=-1;
                        if (searchOffset == pos) {
                            startpos=matchEnd + 1;
                            if (startpos < 0) startpos=-1;
                            text.markierung_aus(matchStart,s);
                            }

                        int idx= text.text.indexOf(s,startpos);

                        if (idx >= 0) {
                            searchOffset=pos;
                            matchStart= idx;
                            matchEnd= idx + searchText.length() - 1;
                            foundInText=true;
                            text.such_pos= idx;

                            text.markierung_ein(idx,s);

                            int seite2=seite;

              		  	  // Seiten drucken, bis die Fundstelle erreicht ist

                            while (text.such_pos > 0) {
                              if (!text.doPrint(seite2, (Graphics2D)previewPanel.getGraphics(), false)) text.such_pos= -1;
                              seite2++;
                              }
                            return;
                            }
                        }
               	    }
          	    if ((command == 'S' || command == 's'|| command == 'j')) {
                    l=l.substring( l.indexOf(';', l.indexOf(';', l.indexOf(';') + 1) + 1) + 1);
                    int startpos=-1;

                    if (searchOffset == pos) {
                        startpos=matchEnd + 1;
                        if (startpos < 0) startpos=-1;
                        }

                    if (!searchOptionBox.isSelected()) l=l.toLowerCase();
                    int idx= l.indexOf(s,startpos);

                    if (idx >= 0) {
                        searchOffset=pos;
                        matchStart= idx;
                        matchEnd= idx + searchText.length() - 1;
                        foundInText=false;
                        final int pageIndex=seite;
                    // make line visible in preview panel
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                              Rectangle bounds= scrollPane.getViewport().getViewRect();
                              int pos=(int) (seitenHoehe / scale_y*pageIndex);
                              if ( pos+ (seitenHoehe / scale_y)< bounds.y || pos >bounds.y) {
                                  scrollPane.getViewport().setViewPosition(new Point(bounds.x,pos));
                                  }
                              previewPanel.repaint();
                              findButton.setText(ebus.getString("Weitersuchen"));
                              }
                            });
                        return;
                        }
                    }
                pos=currentReadOffset();
                }
            }
          catch (Exception e) {
            this.ebus.exception(e);
            }
          }
      statusLabel.setText("");
      JOptionPane optionPane= new  JOptionPane("'"+searchText+"' "+ebus.getString("nicht gefunden"),JOptionPane.INFORMATION_MESSAGE,JOptionPane.DEFAULT_OPTION);
      optionPane.setFont(ebus.standard_font);
      JDialog  dialog= optionPane.createDialog(frame,ebus.getString("Suchen"));
      dialog.setVisible(true);
      dialog.dispose();
      dialog=null;
      foundInText=true;
      searchOffset=0;
      findButton.requestFocus();
      newSearch = true;
      findButton.setText(ebus.getString("Suchen"));
      }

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
  if (fontName.equals(cachedFontName) && fontCode==cachedFontCode && fontHoehe==cachedFontHeight
  && fontBreite == cachedFontWidth && lprintOrientation == cachedFontRotation)
        return;
  cachedFontName = fontName;
  cachedFontCode = fontCode;
  cachedFontHeight = fontHoehe;
  cachedFontWidth = fontBreite;
  cachedFontRotation = lprintOrientation;
  currentFont = null;
  for (int i=0; i<fontCache.size(); i++)
  {
    EbusFont ep = (EbusFont)fontCache.elementAt(i); //schau, ob der Font bereits 
                                                    //erstellt worden ist
    if (ep.fontName.equals(fontName) && ep.fontStyle == fontCode &&
        ep.fontHoehe == fontHoehe    && ep.fontBreite == fontBreite  && 
        ep.lprint_orientation == lprintOrientation && 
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
    if ((fontCode & 1) == 1)      myFontStyle += Font.BOLD;
    if ((fontCode & 2) == 2)      myFontStyle += Font.ITALIC;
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
    if (lprintOrientation != 0)
    { affineTransform = currentFont.getTransform();
      affineTransform.rotate(java.lang.Math.toRadians(-lprintOrientation));
      currentFont = currentFont.deriveFont(affineTransform);
      g2.setFont(currentFont);
     }
    fontCache.add(new EbusFont(currentFont,fontName,fontCode,fontHoehe,fontBreite,
                  lprintOrientation,fixedFontFlag,fontAverageWidth,ebus.eb_propfont_stretch));
  }  
  //----------diverse
  if (fontBreite==0 && fixedFontFlag==1 && check==true)
  {
    if (preview == true)
    { spalten = (int) (seitenBreite/fontAverageWidth);
    }
    else // zeichenabstand gemaess font anpassen
    { spalten = (int) (groesse_x/fontAverageWidth); 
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
     { zeile = nextLine();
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
  String seitenkennung="";       //Seitenkennung der zuletzt gelesenen Zeile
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
     byteBufferEnd = 0;
     while ((line2=this.nextLine())!=null)
      { if (line2.equals("###Document")) //ein neues Dokument beginnt
         { dokumentcnt++;
           if (dokumentcnt > 1)
            { pageOffsets.add(new Long(position));
            documentPointers.add(new EbusPrintJobDokumentPointer(pageOffsets,styledTexts));
            pageOffsets = new Vector(100,100);
            styledTexts = new Vector(5,5);
            }
          seitenkennung ="";
         }
         else
         { 
           if (EbusStatic.substr(line2,";",1).equals(seitenkennung) == false)
           { seitenkennung = EbusStatic.substr(line2,";",1);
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
{ int charCount;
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
  charCount = 0;
  while (true)
   { try
     { char a = copyfile0.readChar();
       if (charCount >= bufferSize)
       { try
         { copyfile1.writeChars(new String(charBuffer));
           charCount = 0;
          }
         catch(Exception ex) 
         { ebus.setErrorText(ex);
           ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+patchTo+": "+ebus.e_errortext);
           copyfile0.close(); copyfile1.close();
           return -1;
          } 
        }
       charBuffer[charCount] = a;
       charCount++;
      }
     catch(Exception ex) { break; }  //End of file
   }
  try 
  { if (charCount > 0) copyfile1.writeChars(new String(charBuffer,0,charCount));
   } 
  catch(Exception ex) 
   { ebus.setErrorText(ex);
     ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+patchTo+": "+ebus.e_errortext); 
   }
  try { copyfile0.close(); copyfile1.close(); } catch(Exception ex3) {}
  return 1;
}

//---------------------------------------------------------------------------


/**
 * Liste anzeigen 
 */
@SuppressWarnings("unchecked")
public int listeAnzeigen(int exemplare, int aufrufer) {

	this.copies = exemplare;
	
	if (this.copies < 0) this.copies = 1;
	if (this.copies > 24) this.copies = 1;
	if (this.copies == 2) this.copies = 1;
	if (this.copies == 3) this.copies = 1;
	if (this.copies == 4) this.copies = 1;

	savedTooltipDelay = ToolTipManager.sharedInstance().getInitialDelay();

	if (ebus.client != null && lprint_to_image.equals("") && !ebus.client_ist_applet) {

		try {
			dataFile = new RandomAccessFile(temp_druckdatei, "r"); 
			byteBufferEnd = 0;

			retcode = ebus.client.listeAnzeigen_cl(this.copies, orientation, aufrufer);
			
		} catch (Exception e) {
			ebus.exception(e);
			retcode = 7600;
		}

		return retcode;
	}
	
	retcode = 0;
	akt_dokument = 1;
	preview = true;

	try {
		dataFile = new RandomAccessFile(temp_druckdatei, "r");
		
		dataFile.seek(0L);
		
		byteBufferEnd = 0;
		String s1 = nextLine();
		String s2 = nextLine();

		if ((s1 == null || s1.equals("###Document")) && (s2 == null || EbusStatic.__instcount(s2,";") >= 1) && (s2 == null || EbusStatic.substr(s2,";",2).charAt(0) == 'I')) {
		} else {
			retcode = 7601;
			releasePreview(true);
			return retcode;
		}

		boolean weiter = true;

		while(weiter && s2 != null) {
		
			char zeichen = EbusStatic.substr(s2,";",2).charAt(0);

			if (zeichen == 'I' || zeichen == 'N' || zeichen == 'F' || zeichen == 'w' || zeichen == 'G' || zeichen == 'P') {
				//
			} else {
				weiter = false;
				break;
			}

			if (zeichen == 'I') {

				seitenHoehe = (int) ebus.__atod(EbusStatic.substr(s2,";",3));
				seitenBreite = ebus.__atod(EbusStatic.substr(s2,";",4));
				zeilen = ebus.__atod(EbusStatic.substr(s2,";",5));
				spalten = ebus.__atod(EbusStatic.substr(s2,";",6));
				pixel_pro_zeile = ebus.__atoi(EbusStatic.substr(s2,";",7));
				pixel_pro_spalte = ebus.__atod(EbusStatic.substr(s2,";",8));
				sy = ebus.__atod(EbusStatic.substr(s2,";",9));
				sx = ebus.__atod(EbusStatic.substr(s2,";",10));
				groesse_y = (int) (seitenHoehe - sy);
				groesse_x = seitenBreite - sx;
				lprintOrientation = (int) ebus.__atod(EbusStatic.substr(s2,";",11));
				alignment = (int) ebus.__atod(EbusStatic.substr(s2,";",12));
				fontHoehe = ebus.__atoi(EbusStatic.substr(s2,";",13));
				fontBreite = ebus.__atod(EbusStatic.substr(s2,";",14));
			
			}
			
			s2 = nextLine();
		}

	} catch (Exception e) {
		ebus.setErrorText(e);
		ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei") + " " + temp_druckdatei + ": " + ebus.e_errortext);
		ebus.exception(e);
	}

	if (ebusMain != null) {

		int dok_nr  = 0;

		documentPointers = new Vector(10);
		pageOffsets = new Vector(100,100);
		styledTexts = new Vector(5,5);

		try {
			long p_alt = 0;
			String nr = "";

			dataFile.seek(0L);
			
			byteBufferEnd = 0;
					
			String s1 = "";
			while ((s1 = nextLine()) != null) {

				if (s1.equals("###Document")) {

					dok_nr++;
					nr = "";

					if (dok_nr > 1) {
						pageOffsets.add(new Long(p_alt));
						documentPointers.add(new EbusPrintJobDokumentPointer(pageOffsets, styledTexts));
						pageOffsets = new Vector(100,100);
						styledTexts = new Vector(5,5);
					}

				} else {

					String s3 = EbusStatic.substr(s1,";",1);

					if (!s3.equals(nr)) {
						nr = s3;
						pageOffsets.add(new Long(p_alt));
						ebus.__mess(0,0,ebus.getString("Seitenaufbau...") + " " + pageOffsets.size() + " " + ebus.getString("Dokument") + " " + dok_nr,null);
					}

					char zeichen = EbusStatic.substr(s1,";",2).charAt(0);
					if (zeichen == 'y') {
						addStyledText(s1);
					}
				}
				p_alt = currentReadOffset();
			}

			pageOffsets.add(new Long(p_alt));			
			documentPointers.add(new EbusPrintJobDokumentPointer(pageOffsets, styledTexts));

			pageOffsets = ((EbusPrintJobDokumentPointer) documentPointers.elementAt(0)).seitenPointer;
			styledTexts = ((EbusPrintJobDokumentPointer) documentPointers.elementAt(0)).styled_texte;							
			pageCount = pageOffsets.size() - 1;

			ebus.__mess(0,0,"",null);
		
		} catch (Exception e) {
			ebus.setErrorText(e);
			ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei") + " " + temp_druckdatei + ": " + ebus.e_errortext);
			ebus.exception(e);
		}
	}
	
	documentCount = documentPointers.size();

	scale_x = 1d / (((double) ebus.preview_zoom) / 100d);
	
	scale_y = scale_x;
	preview_pixel_pro_zeile = (int) (seitenHoehe / zeilen);
    preview_pixel_pro_spalte = seitenBreite / spalten;
	fontHoehe = preview_pixel_pro_zeile;
	
	if (!ebus.client_ist_applet && lprint_to_image.equals("")) {
	
		navigationPanel = new JPanel(null);
		navigationPanel.addKeyListener(this);
		String drucken = ebus.getString("Drucken");
		printButton = new JButton("F" + this.copies + " = " + drucken);
		printButton.setDefaultCapable(false);
		printButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					drucken();
				}		
		});


		if (drucken.length() > 0) printButton.setMnemonic(drucken.charAt(0));
		if (this.copies > 0) printButton.addKeyListener(this);

		String suchen = ebus.getString("Suchen");
		searchButton = new JButton("F2 = " + suchen);
		searchButton.setDefaultCapable(false);
		searchButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					suchen();
				}		
		});

		if (suchen.length() > 0) searchButton.setMnemonic(suchen.charAt(0));
		searchButton.addKeyListener(this);
					
		
		pageLabel = new JLabel("Seite 11111");
		currentPage = 1;
		pageLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		pageLabel.setHorizontalAlignment(JLabel.CENTER);
		pageLabel.addKeyListener(this);

		zoomCombo = new JComboBox();
		zoomCombo.addItem("25%");
		zoomCombo.addItem("50%");
		zoomCombo.addItem("60%");
		zoomCombo.addItem("80%");
		zoomCombo.addItem("90%");
		zoomCombo.addItem("100%");
		zoomCombo.addItem("125%");
		zoomCombo.addItem("150%");
		zoomCombo.addItem("200%");
		zoomCombo.addItem("300%");
		zoomCombo.addItem("400%");
		zoomCombo.addItem("600%");
		zoomCombo.addItem("800%");
		zoomCombo.setEditable(true);
		zoomCombo.setSelectedIndex(0);
		for (int i = 1; i < zoomCombo.getItemCount(); i++) {
			String entry = (String) zoomCombo.getItemAt(i);
			if (ebus.preview_zoom <= ebus.__atoi(entry) && ebus.preview_zoom > ebus.__atoi((String) zoomCombo.getItemAt(i-1))) {
				zoomCombo.setSelectedIndex(i);
			}
		}
		JTextField tf5 = (JTextField) zoomCombo.getEditor().getEditorComponent();
		tf5.setText(ebus.preview_zoom + "%");
		
		zoomCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					JTextField tf = (JTextField) zoomCombo.getEditor().getEditorComponent();
					int zoom = ebus.__atoi(tf.getText());
					if (zoom < 1 || zoom > 2000) zoom = ebus.preview_zoom;
	
					ebus.preview_zoom = zoom;
					tf.setText(ebus.preview_zoom + "%");

					double scale_xy_neu = 1d / (((double) zoom) / 100d);
					if (scale_xy_neu != scale_x) {
						scale_y = scale_xy_neu;
						scale_x = scale_xy_neu;
			
						SwingUtilities.invokeLater (
							new Runnable()
							{
								public void run()
								{			
									updatePreviewSize();
									scrollPane.getViewport().revalidate ();
									previewPanel.repaint();
								}
							}
						);
					}
				}		
		});

		JTextField tf = (JTextField) zoomCombo.getEditor().getEditorComponent();
		tf.addKeyListener(this);

					
		int x = 5;
		int y = 3;
		Dimension pbSize5 = printButton.getPreferredSize();
		Dimension labelSize = pageLabel.getPreferredSize();

		labelSize.width += 2 * ebus.pixel_spalte;
		pageLabel.setBounds(x,y,labelSize.width, pbSize5.height);
		pageLabel.setText(ebus.getString("Seite" + " 1"));
		x += 10;
		x += labelSize.width;

		labelSize.width = 2 * ebus.mainframe.getContentPane().getGraphics().getFontMetrics(zoomCombo.getFont()).stringWidth("9999%");
		zoomCombo.setBounds(x,y,labelSize.width, pbSize5.height);
		x += 10;
		x += labelSize.width;
		
		navigationPanel.setPreferredSize(new Dimension(x,pbSize5.height + 6));
		
		navigationPanel.add(pageLabel);
		navigationPanel.add(zoomCombo);


		
		if (this.copies > 0) {
			printButton.setBounds(x,y,pbSize5.width, pbSize5.height);
			x += 10;
			x += pbSize5.width;
			navigationPanel.add(printButton);
		}
		searchButton.setBounds(x,y,pbSize5.width, pbSize5.height);
		x += 10;
		x += pbSize5.width;
		navigationPanel.add(searchButton);

		if (documentCount > 1) {
			String dokument = ebus.getString("Blättern vorwärts");
			forwardButton = new JButton("F3 = " + dokument);
			forwardButton.setDefaultCapable(false);
			forwardButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						retcode = blaettern(1);
						if (retcode != 0) {
							showRecorderError();
						}
					}		
			});
			forwardButton.addKeyListener(this);


			dokument = ebus.getString("Blättern rückwärts");
			backwardButton = new JButton("F4 = " + dokument);
			backwardButton.setDefaultCapable(false);
			backwardButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						retcode = blaettern(-1);
						if (retcode != 0) {
							showRecorderError();
						}
					}		
			});
			backwardButton.addKeyListener(this);
			backwardButton.setEnabled(false);

			Dimension pbSize = forwardButton.getPreferredSize();
			forwardButton.setBounds(x,y,pbSize.width, pbSize.height);
			x += 10;
			x += pbSize.width;

			pbSize = backwardButton.getPreferredSize();
			backwardButton.setBounds(x,y,pbSize.width, pbSize.height);
			
			navigationPanel.add(forwardButton);
			navigationPanel.add(backwardButton);
		}
		
		EbusIcon toolBarIcons[] = new EbusIcon[25];
		
		// Icons sichern:
		int akt_icon_typ = ebus.akt_icon_typ;
		int akt_icon_uprogNr = ebus.akt_icon_uprogNr;
		
		for(int i=1; i<=ebus.mainframe_maxicons; i++)
		{
			EbusIcon icSave = null;

			toolBarIcons[i] = icSave = new EbusIcon(i, null, ebus, "", "");
			
			icSave.icon_nr = ebus.toolBarIcons[i].icon_nr;
			icSave.icon = ebus.toolBarIcons[i].icon;
			icSave.icondatei = ebus.toolBarIcons[i].icondatei;
			icSave.tooltiptext = ebus.toolBarIcons[i].tooltiptext;
			icSave.standardIcon = ebus.toolBarIcons[i].standardIcon;
			icSave.standardDisabled = ebus.toolBarIcons[i].standardDisabled;
			icSave.disabled = ebus.toolBarIcons[i].disabled;
			icSave.iconmode = ebus.toolBarIcons[i].iconmode;
			icSave.pressed = ebus.toolBarIcons[i].pressed;
			icSave.typ = ebus.toolBarIcons[i].typ;
			icSave.macroNr = ebus.toolBarIcons[i].macroNr;
			icSave.helptext = ebus.toolBarIcons[i].helptext;
			
			ebus.toolBarIcons[i].icondatei = "leer.gif";
			ebus.toolBarIcons[i].standardIcon = 0;
			ebus.toolBarIcons[i].standardDisabled = 1;
			ebus.toolBarIcons[i].disabled = 1;
			ebus.changeIcon(0, i, -1, "");
		}	
		
		for(int i=0; i<=7; i++)			{
			int nr = ebus.standardOnKey[i];
			if(nr>=1 && nr<=ebus.mainframe_maxicons)
			{
				ebus.disableStandardIcon(i, 0);
			}
		}			

		frame = new JFrame();
		String kem = ebus.getString("Druckvorschau");
		if (documentCount > 1) kem = kem + " " + ebus.getString("Dokument") + " 1 " + ebus.getString("von") + " " + documentCount;
		frame.setTitle(kem);
		
		ImageIcon bi = EbusImage.getImageIcon(ebus, "print.gif",false,false,false);
		if (bi != null) {
			frame.setIconImage(bi.getImage());
		}

		

		previewPanel = new JPanel() {
			@Override					
			public void paint(Graphics g) {
				super.paint(g);

				Rectangle rectangle = scrollPane.getViewport ().getViewRect ();

				int von_seite = (int) (rectangle.y / seitenHoehe * scale_y);
				int bis_seite = (int) ((rectangle.y + rectangle.height) / seitenHoehe * scale_y);
				int seite = von_seite;

				Graphics2D g2 = (Graphics2D) g;

				g2.scale(1d/scale_x, 1d/scale_y);

				Area clip = new Area (g2.getClip ());
   				
				try {
		            	while(seite <= bis_seite) {

		            	Rectangle paper = new Rectangle (0, (int) (seite * seitenHoehe), (int) seitenBreite,  (int) seitenHoehe + 2);
					Area paperArea = new Area (paper);

					paperArea.intersect (clip);
					g2.setClip (paperArea);

		            	ownPrintJob.print(g2, null, seite);

					seite++;


				}
			} catch(Exception e) {
				ebus.exception(e);
			}

			}
		};

		updatePreviewSize();

		previewPanel.addKeyListener(this);
		frame.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent e) {
				if (EbusPrintJob.this.copies > 0) printButton.requestFocus();
				else searchButton.requestFocus();
			}
		});
							
		// Window ueber das Kreuz schliessen
		frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// Aufraeumen:
					releasePreview(true);
					frame = null;
					druckzeilen = null;
					pageOffsets = null;
					styledTexts = null;
				}
		});

		frame.setResizable(true);


		previewPanel.setBackground(Color.WHITE);
		
		scrollPane = new JScrollPane(previewPanel);
		scrollPane.getHorizontalScrollBar().addKeyListener(this);
		scrollPane.getVerticalScrollBar().addKeyListener(this);

		scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent evt) {
				updatePageLabel();
			}
		});
		
	   	frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(navigationPanel, "North");
		frame.getContentPane().add(scrollPane, "Center");
		frame.getContentPane().addKeyListener(this);

		Point pos_preWindow = ebus.mainframe_ScrollPane.getLocationOnScreen();
		if(ebus.mainEbusWindow.splitpanes.size() > 0) pos_preWindow = ebus.split_Panel.getLocationOnScreen();

		frame.pack();

		int preWheight = frame.getSize().height;

		int preWwidth = frame.getSize().width;
		
		preWwidth += 5;
		preWwidth += scrollPane.getVerticalScrollBar().getMaximumSize().width;

		int preHeight = ebus.mainframe_ScrollPane.getSize().height;
		int preWidth =  ebus.mainframe_ScrollPane.getSize().width;
							
		if(ebus.mainEbusWindow.splitpanes.size() > 0){
			preHeight = ebus.split_Panel.getSize().height;
			preWidth = ebus.split_Panel.getSize().width;
		}

		if (preWwidth > preWidth) preWwidth = preWidth;
		preHeight = preHeight - 2;
		if (preHeight < 100) preHeight = 100;

		frame.setSize(new Dimension(preWwidth, preHeight));


		Point point;
		point = ebus.berechneWindowpos(0.0, 0.0, preHeight, preWwidth);

		Toolkit mytoolkit = Toolkit.getDefaultToolkit();
		Dimension screenDimension = mytoolkit.getScreenSize();

		if(point.x < pos_preWindow.x)
		{
			point.x = pos_preWindow.x;
		}

		if(point.y < pos_preWindow.y+1)
		{
			point.y = pos_preWindow.y+1;
		}

		frame.setLocation(point.x, point.y);
		ebusWindow = new EbusWindow(ebus, 7, 1, frame, this, previewPanel, ebus.getAktWindow());
		synchronized (ebus.windows_sync) {
			for (int i = 0; i < ebus.windows.size(); i++) ((EbusWindow) ebus.windows.elementAt(i)).hasFocus = false;
			ebusWindow.hasFocus = true;
			ebus.windows.add(ebusWindow);
		}

		scrollPane.getViewport().revalidate();


		ToolTipManager.sharedInstance().setInitialDelay(1000000000);
		frame.setVisible(true);
		frame.requestFocus();
		if (this.copies > 0) printButton.requestFocus();
		else searchButton.requestFocus();
		
		if (frame != null) {
			frame.invalidate();
			frame.repaint();
			if (this.copies > 0) printButton.requestFocus();
			else searchButton.requestFocus();
		}

		if (styledTexts.size() > 0) {
			EbusPrintStyledText styled_text = null;
			Graphics2D g2 = (Graphics2D) previewPanel.getGraphics();

			for (int i = 0; i < styledTexts.size(); i++) {
				styled_text = (EbusPrintStyledText) styledTexts.elementAt(i);
				for (int j = styled_text.seite1; styled_text.doPrint(j, g2, true); j++) ; 
			}
		}
		
		invalidateTimer = new Timer(2000, new ActionListener() {
		
			public void actionPerformed(ActionEvent event) {
				invalidateTimer.stop();
				if (dialog != null) return;

				if (frame != null) {
					frame.invalidate();
					frame.repaint();
					if (EbusPrintJob.this.copies > 0) printButton.requestFocus();
					else searchButton.requestFocus();
				}
			}				
		});
		
		invalidateTimer.start();

		ebus.preview_laeuft = true;
		
		
		try {
			synchronized (preview_sync){
				if(preview_beendet == false) {
					ebus.waitMapPut("Preview-1");
					preview_sync.wait();
					ebus.waitMapPut("");
				}
			}
		} catch(Exception e) {
			ebus.exception(e);
			ebus.setErrorText(e);
			retcode = 7600;
		}
		ebus.preview_laeuft = false;
		
		// Icons restaurieren:
		ebus.akt_icon_typ = akt_icon_typ;
		ebus.akt_icon_uprogNr = akt_icon_uprogNr;
		
		for(int i=1; i<=ebus.mainframe_maxicons; i++)
		{
			EbusIcon icSave = toolBarIcons[i];
			ebus.toolBarIcons[i].icon_nr = icSave.icon_nr;
			ebus.toolBarIcons[i].icon = icSave.icon;
			ebus.toolBarIcons[i].icondatei = icSave.icondatei;
			ebus.toolBarIcons[i].tooltiptext = icSave.tooltiptext;
			ebus.toolBarIcons[i].standardIcon = icSave.standardIcon;
			ebus.toolBarIcons[i].standardDisabled = icSave.standardDisabled;
			ebus.toolBarIcons[i].disabled = icSave.disabled;
			ebus.toolBarIcons[i].iconmode = icSave.iconmode;
			ebus.toolBarIcons[i].pressed = icSave.pressed;
			ebus.toolBarIcons[i].typ = icSave.typ;
			ebus.toolBarIcons[i].macroNr = icSave.macroNr;
			ebus.toolBarIcons[i].helptext = icSave.helptext;
			ebus.toolBarIcons[i].setIcon(ebus.toolBarIcons[i].icon,ebus.toolBarIcons[i].icondatei);
			ebus.toolBarIcons[i].setParam(ebus.toolBarIcons[i].icondatei,ebus.toolBarIcons[i].tooltiptext);
			ebus.changeIcon(ebus.toolBarIcons[i].typ, i,ebus.toolBarIcons[i].macroNr,ebus.toolBarIcons[i].helptext);
		}
		
		for(int i=0; i<=7; i++)			{
			int nr = ebus.standardOnKey[i];
			if(nr>=1 && nr<=ebus.mainframe_maxicons)
			{
				if(ebus.toolBarIcons[nr].standardDisabled==1) ebus.disableStandardIcon(i, 0);
				else ebus.enableStandardIcon(i, 0);
			}
		}	
		
		return retcode;
	}

	
	String basisdatei_imagename = null;
	String type_to_image = null;

	if (!lprint_to_image.equals("")) {
		basisdatei_imagename = lprint_to_image;
		type_to_image = "jpeg";

		for (int i = basisdatei_imagename.length(); i > 0; i--) {
			if (basisdatei_imagename.charAt(i-1) == '.') {
				type_to_image = basisdatei_imagename.substring(i).toLowerCase();
				if (type_to_image.equals("jpg")) type_to_image = "jpeg";
				basisdatei_imagename = basisdatei_imagename.substring(0,i-1);
				break;
			}
		}
		
	} else {
		basisdatei_imagename = ebusMain.__tempnam("");
		if (basisdatei_imagename.endsWith(".")) basisdatei_imagename = ebusMain.__rstrip(basisdatei_imagename,1);
		type_to_image = "png";
		ebusMain.loesch_dateien.add(basisdatei_imagename);
	}

	saveAsImages((int) seitenHoehe, (int) seitenBreite, basisdatei_imagename, type_to_image);
	
	if (!lprint_to_image.equals("")) return retcode;
		
	String ausgabedatei = ebusMain.__tempnam("html");

	BufferedWriter out2 = null;

	String url = "";
	try {
		out2 = new BufferedWriter(new FileWriter(ausgabedatei, true));

		out2.write("<HTML>"); out2.newLine();
		out2.write("<HEAD>"); out2.newLine();
		out2.write("<TITLE> </TITLE>"); out2.newLine();
		out2.write("</HEAD>"); out2.newLine();
		out2.write("<BODY>"); out2.newLine();
		
		for (int i = 1; i <= pageCount; i++) {
			out2.write("<IMG src=\"" + basisdatei_imagename + "_" + i + ".png\">"); out2.newLine();
			out2.write("<BR>"); out2.newLine();
		}
		
		out2.write("<SCRIPT Language=\"JavaScript\"> window.print(); </SCRIPT>"); out2.newLine();
		out2.write("</BODY>"); out2.newLine();
		out2.write("</HTML>"); out2.newLine();
		
		out2.close();

		File file = new File (ausgabedatei);
		url = file.toURL().toString();
		ebusMain.loesch_dateien.add(ausgabedatei);

	} catch (Exception e) {
		ebus.exception(e);
		return retcode;
	}
	
	ebusMain.__show_document(url, "_blank");
			
	return retcode;
	
}


    public void loeschenTempDateien() {
        try{
            if (outputFile != null) {
                outputFile.close();
                outputFile = null;
            }
            if (dataFile != null)  {
                dataFile.close();
                dataFile = null;
            }
            if (tempFileName != null)  {
                new File(tempFileName).delete();
                tempFileName = null;
            }
            if (temp_druckdatei != null  &&  temp_druckdatei_loeschen)  {
                tempFile.delete();
                temp_druckdatei = null;
            }
        } catch (Exception ex) {
            ebus.setErrorText(ex);
        }
    }

    /** Line break on print.
    */
    public int newLine() {
        add(1,"n");
        return 1;
    }

    public int out(String text, double maxlen, boolean zentriert, boolean blocksatz) {
        int yn = (int)maxlen;
        if (ebusMain.conv_fl == 0) {
            text = EbusStatic.convertString(ebusMain, text);
        }
        int pos = text.indexOf(12);
        if (pos == 0) {
            if (! ignore_chr12) {
                add(1,"1;");
                druck_seite++;
            }
            if (text.length() > 1) return out(text.substring(1),maxlen,zentriert,blocksatz);
            return 1;
        }
        if (pos > 0) {
            add(1,"S;"+yn+";"+text.substring(0,pos));
            if (! ignore_chr12) {
                add(1,"1;");
                druck_seite++;
            }
            if (text.length() > pos+1) return out(text.substring(pos+1),maxlen,zentriert,blocksatz);
            return 1;
        }
        if (text.length() > 0) {
            if (blocksatz)
                add(1,"j;"+(maxlen)+";"+text);
            else
                if (zentriert)
                    add(1,"s;"+(maxlen)+";"+text);
                else
                    add(1,"S;"+yn+";"+text);
        }
        return 1;
    }

    private void configurePrinter() {
        if (ebusMain != null) {
            dpi_x = ebusMain.eb_lp_dpi_x;
            dpi_y = ebusMain.eb_lp_dpi_y;
        }
        if (dpi_x < 72) dpi_x = 72;
        if (dpi_y < 72) dpi_y = 72;
        scale_x = 72.0/dpi_x;
        scale_y = 72.0/dpi_y;

        // Direct printer selection via ps queue:
        PrintService[] pss = PrinterJob.lookupPrintServices();
        for(int x=0; x<pss.length; x++) {
            if (pss[x].getName().equals(printer)) {
                try {
                    printerJob.setPrintService(pss[x]);
                    printService = pss[x];
                } catch(Exception ex) {
                    ebus.exception(ex);
                }
            }
        }

        pageFormat = printerJob.defaultPage();
        if (ebusMain != null) orientation = ebusMain.eb_lp_orientation;
        if (orientation == PageFormat.PORTRAIT) pageFormat.setOrientation(PageFormat.PORTRAIT);
        if (orientation == 2) pageFormat.setOrientation(PageFormat.LANDSCAPE);

        // Here, for selected printer (PS Queue),
        // the printable area and margins of the paper are determined.
        try {
            PrintRequestAttributeSet atSet =
                new HashPrintRequestAttributeSet();
            atSet.add(MediaSizeName.ISO_A4);

            MediaPrintableArea mpa =
                ((MediaPrintableArea[])printService.getSupportedAttributeValues(
                    MediaPrintableArea.class, null, atSet))[0];

            Paper paper = pageFormat.getPaper();
            float ix = mpa.getX(MediaPrintableArea.INCH) * 72f;
            float iy = mpa.getY(MediaPrintableArea.INCH) * 72f;
            float iw = mpa.getWidth(MediaPrintableArea.INCH) * 72f;
            float ih = mpa.getHeight(MediaPrintableArea.INCH) * 72f;

            if (iw > paper.getWidth()-(ix*2)) iw = (float)paper.getWidth()-(ix*2);
            if (ih > paper.getHeight()-(iy*2)) ih = (float)paper.getHeight()-(iy*2);
            paper.setImageableArea(ix,iy,iw,ih);

            pageFormat.setPaper(paper);
        } catch(Exception ex) {
        }

        seitenHoehe = (int)(pageFormat.getImageableHeight()+1.0);
        seitenBreite = (int)(pageFormat.getImageableWidth()+1.0);
        groesse_y = (int)((pageFormat.getImageableHeight() - sy)/scale_y);
        groesse_x = ((pageFormat.getImageableWidth() - sx) / scale_x);
        computeCellSize();
    }

    private void computeCellSize() {
        pixel_pro_zeile = (int)(groesse_y / zeilen);
        pixel_pro_spalte = (groesse_x / spalten);

        fontHoehe = pixel_pro_zeile;
        if (ebusMain != null && ebusMain.eb_lpfontheight > 0) {
            fontHeightSetting = ebusMain.eb_lpfontheight;
        }
        if (fontHeightSetting != 0) {
            if (preview) fontHoehe = fontHeightSetting/20;
            else         fontHoehe = (int)((fontHeightSetting/20) / scale_y);
        }
        if (ebusMain != null)
            charWidthUnit = ebusMain.eb_lpfontwidth;
        if (charWidthUnit != 0.0) {
            if (preview) fontBreite = charWidthUnit/20.0;
            else         fontBreite = charWidthUnit/20.0/scale_x;
        } else
            fontBreite = 0.0;
    }

    public void dialogBeenden() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialogBeenden_later();
                ebus.okMap_remove();
            }
        });
    }

    /** Dialog close */
    public void dialogBeenden_later() {
        frame.dispose();
        frame = null;

        // Array for page breaks and print lines
        druckzeilen = null;
        pageOffsets = null;
        styledTexts = null;
        EbusImage.iconCache.removeAllElements();
        releasePreview(false);
    }

    /** Releases a waiting print thread */
    private void releasePreview(boolean remove) {
        // reset tooltip initial delay to delay saved in savedTooltipDelay
        ToolTipManager.sharedInstance().setInitialDelay(savedTooltipDelay);
        synchronized (preview_sync) {
            preview_beendet = true;
            preview_sync.notifyAll();
        }
        if (remove) synchronized (ebus.windows_sync) {
            for (int i=1;i<ebus.windows.size();i++) {
                EbusWindow window = (EbusWindow)ebus.windows.elementAt(i);
                if (window == ebusWindow) {
                    ebus.windows.removeElementAt(i);
                    return;
                }
            }
        }
    }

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
  cursorY=0;
  cursorX=0;

  Graphics2D g2d = (Graphics2D) g;

  if (printing) {
     graphics=(Graphics2D) g.create();
     graphics.scale(1.0/scale_x,1.0/scale_y); // Korrekturfaktor zurückdrehen
     return (Printable.NO_SUCH_PAGE);
  }

   if (page>=pageCount) {
      return (Printable.NO_SUCH_PAGE);
   }

   if (preview==false) {
      g2d.scale(scale_x,scale_y);
      ebus.__mess(0,0,ebus.getString("Drucken Seite")+" "+(page+1),null);
   }
   if (pageOffsets.size()<page+1) { // Darf nicht sein
      ebus.__errmes(0,9,ebus.getString("Seite nicht gefunden:")+" "+(page+1),null);
      return (Printable.NO_SUCH_PAGE);
   }
   long page_offset=((Long) pageOffsets.elementAt(page)).longValue();
   long page_end=((Long) pageOffsets.elementAt(page+1)).longValue();
   currentFilePos=page_offset;

   if (preview==false && !offsetsDisabled)  // Margin oben und links einrechnen
      g2d.translate((int)pageFormat.getImageableX(),(int)pageFormat.getImageableY());

   synchronized (read_sync) {
    try {
      dataFile.seek(page_offset);
      byteBufferEnd=0;

      while (currentReadOffset()<page_end) {
         long cur_offset=currentReadOffset();
         line=nextLine();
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
         if (offsetsDisabled==true) {
           xx=0.0;  yy=0.0;
           pixel_pro_zeile=this.pixel_pro_zeile;
           pixel_pro_spalte=this.pixel_pro_spalte;
         }
         else if (preview==false) {
           yy=sy/scale_y;
           xx=sx/scale_x;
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
                  tab=0; cursorY=0; cursorX=0;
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
                  y_kreis=toPixels(1,rc_zeile,y_kreis,1);
                  x_kreis=toPixels(2,rc_zeile,x_kreis,1);
                  groesse=toPixels(2,rc_zeile,groesse,1);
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
                  fontCode=ebus.__atoi(EbusStatic.substr(line,";",3));
                  setupFont(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                      updatePreviewSize();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'G': {  // Zeilen, Spalten
                  zeilen=ebus.__atoi(EbusStatic.substr(line,";",3));
                  spalten=ebus.__atoi(EbusStatic.substr(line,";",4));
                  this.pixel_pro_zeile=(int)(groesse_y/zeilen);
                  this.pixel_pro_spalte=groesse_x/spalten;
                  preview_pixel_pro_zeile=(int)(seitenHoehe/zeilen);
                  preview_pixel_pro_spalte=seitenBreite/spalten;
                  updateScrollIncrements();
                  if (preview==true) {
                      fontHoehe=preview_pixel_pro_zeile;
                      fontBreite=preview_pixel_pro_spalte;
                  }
                  else {
                      fontHoehe=this.pixel_pro_zeile;
                      fontBreite=this.pixel_pro_spalte;
                  }
                  setupFont(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                      updatePreviewSize();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'I': {//
                  loadPageSettings(line); // Seitendaten holen und setzen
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
                  pos_y=toPixels(1,rc_zeile,pos_y,1);
                  start_x=toPixels(2,rc_zeile,start_x,1);
                  end_y=toPixels(1,rc_zeile,end_y,1);
                  end_x=toPixels(2,rc_zeile,end_x,1);
                  lineweite=(int)toPixels(1,1,lineweite,0); // in Punkten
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
                    setupFont(g2d,true); // Neuen Fontnamen anzeigen und Maße bekommen
                  }
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                      updatePreviewSize();
                      scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'O': { // column
                  lprintOrientation=(int)ebus.__atod(EbusStatic.substr(line,";",3));
                  setupFont(g2d,true);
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
                  foreColor=ebus.color[vordergrund];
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
                  start_y=toPixels(1,rc_zeile,start_y,1); // Startpunkt
                  start_x=toPixels(2,rc_zeile,start_x,1);
                  hoehe=toPixels(1,rc_zeile,hoehe,0); // Größe
                  breite=toPixels(2,rc_zeile,breite,0);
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
                  g2d.setFont(currentFont);
                  double center=0.0;
                  if (laenge_folge>0.0) {
                    if ((fixedFontFlag==1)&&(!tempFontActive)) {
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
                      pos_y=(int)(cursorY+yy);
                      if (preview==true) // eigentlich nur für Vollbild
                         pos_y+=(int)(page*seitenHoehe);
                      double pos_x=(int)(cursorX+xx+(ii*pixel_pro_spalte));
                      int faktor=1;
                      if (preview==false)
                         faktor=(int)(1.0/scale_y);
                      EbusStatic.drawLinienZeichen(g2d,pixel_pro_zeile,(int)pixel_pro_spalte,pos_y,(int)pos_x,zeichen,faktor);
                    }
                  }
                  boolean unterstreichung=false;
                  if ((cachedFontCode&4)!=0) // Bit 2
                    unterstreichung=true;
                  boolean yellow_text=false;
                  Color background_ColorOLD=background;
                  Color foreground_ColorOLD=foreColor;
                  if ((preview==true)&&(searchOffset>=0L)&&(searchOffset==cur_offset)) {
                    yellow_text=true;  // Suchtreffer in dieser Zeile
                  }
                  if ((fixedFontFlag==1)&&(fontBreite>0.0)&&(!tempFontActive)&&(lprintOrientation==0)) {// Feste Fontbreite
                    int iii1=matchStart;
                    int iii2=matchEnd;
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
                      double pos_x=cursorX+xx+((i+center)*pixel_pro_spalte);
                      pos_y=(int)(cursorY+yy+g2d.getFontMetrics().getAscent());
                      if (preview==true) // eigentlich nur für Vollbild
                          pos_y+=(int)(page*seitenHoehe);
                      if (alignment!=0&&command!='j') // Rechts ausgerichtet
                        pos_x-=((text.length()-1)*pixel_pro_spalte);
                      if ((yellow_text==true)&&(i>=iii1)&&(i<=iii2)) {
                          background=such_background;
                          foreColor=such_foreground;
                          Rectangle aktueller_bereich=scrollPane.getViewport().getViewRect();
                          int anzeige_y=(int)(pos_y/scale_y-yy-g2d.getFontMetrics().getDescent()); // y-Anfang des Elements
                          int anzeige_x=(int)(pos_x/scale_x);  // x-Anfang des Elements
                          if ((neue_anzeige==null)&&((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height)||
                                                     (anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width)
                                                    ) &&(foundInText==false)) {
                            if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                              aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                       g2d.getFontMetrics().getDescent());
                            if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))
                               aktueller_bereich.x=anzeige_x;
                            neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                            foundInText=true;
                          } // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                      }
                      if (!background.equals(Color.WHITE)) {
                        g2d.setColor(background);
                        g2d.fillRect((int)pos_x,pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,(int)(pixel_pro_spalte+0.99),pixel_pro_zeile);
                      }
                      g2d.setColor(foreColor);
                      g2d.drawString(text.substring(i,i+1),(float)pos_x,pos_y);
                      if ((yellow_text==true)&&(i>=iii1)&&(i<=iii2)) {
                        background=background_ColorOLD;
                        foreColor=foreground_ColorOLD;
                        foundInText=true;
                      }
                    }
                   if (unterstreichung==true) {
                      if (alignment!=0&&command!='j') {
                        ii2=(int)(cursorX+xx+pixel_pro_spalte); ii1=ii2-(int)(text.length()*pixel_pro_spalte);
                      }
                      else {
                        ii1=(int)(cursorX+xx); ii2=ii1+(int)(text.length()*pixel_pro_spalte);
                      }
                   }
                  }
                  else { // Proportionalschrift
                    double pos_x=cursorX+xx+center;
                    pos_y=(int)(cursorY+yy+g2d.getFontMetrics().getAscent());
                    if (preview==true) // eigentlich nur für Vollbild
                      pos_y+=(int)(page*seitenHoehe);
                    if (alignment!=0&&command!='j') {// Rechts ausgerichtet
                       pos_x=pos_x-g2d.getFontMetrics().stringWidth(text)+pixel_pro_spalte-1.0;
                    }
                    if (command=='j') {
                      int iii1=matchStart;
                      int iii2=matchEnd;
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
                      if (!background.equals(Color.WHITE)&&lprintOrientation==0) {
                        g2d.setColor(background);
                        g2d.fillRect((int)pos_x,pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,laenge,pixel_pro_zeile);
                      }
                      g2d.setColor(foreColor);
                      if (!left_text.equals("")) {
                         g2d.drawString(left_text,(float)pos_x,pos_y);
                         if ((yellow_text==true)&&(lastBlankpos>=iii1)
                              &&(lprintOrientation==0)) {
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
                                                    ) &&(!foundInText)) {
                             if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                               aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                          g2d.getFontMetrics().getDescent());
                             if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))   // x-Anfang neu
                               aktueller_bereich.x=anzeige_x;
                             neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                             foundInText=true;
                           } // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                           else {
                             int iii4=g2d.getFontMetrics().stringWidth(text.substring(0,iii1));
                             g2d.setColor(such_background);
                             g2d.fillRect((int)(pos_x+iii4),pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(wTeil)+1,pixel_pro_zeile);
                             g2d.setColor(such_foreground);
                             g2d.drawString(wTeil,(float)(pos_x+iii4),pos_y);
                             g2d.setColor(foreColor);
                           }
                         }
                      }
                      if (!right_text.equals("")) {
                         pos_x+=(laenge-1-g2d.getFontMetrics().stringWidth(right_text));
                       g2d.drawString(right_text,(float)pos_x,pos_y);
                       if ((yellow_text==true)&&(lastBlankpos<iii2)
                              &&(lprintOrientation==0)) {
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
                                                    ) &&(foundInText==false)) {
                             if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                               aktueller_bereich.y=anzeige_y;
                             aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                      g2d.getFontMetrics().getDescent());
                             if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))   // x-Anfang neu
                               aktueller_bereich.x=anzeige_x;
                             neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                             foundInText=true;
                           } // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                           else {
                             int iii4=g2d.getFontMetrics().stringWidth(right_text.substring(0,von-lastBlankpos-1));
                             g2d.setColor(such_background);
                             g2d.fillRect((int)(pos_x+iii4),pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(wTeil)+1,pixel_pro_zeile);
                             g2d.setColor(such_foreground);
                             g2d.drawString(wTeil,(float)(pos_x+iii4),pos_y);
                             g2d.setColor(foreColor);
                           }
                         }
                      }
                      if (unterstreichung==true) {
                        ii1=(int)(pos_x);
                        ii2=ii1+laenge;
                      }
                    } // if command=='j'
                    else {
                    if (!background.equals(Color.WHITE)&&lprintOrientation==0) {
                      g2d.setColor(background);
                      g2d.fillRect((int)pos_x,pos_y+g2d.getFontMetrics().getDescent()-pixel_pro_zeile,g2d.getFontMetrics().stringWidth(text),pixel_pro_zeile);
                    }
                    g2d.setColor(foreColor);
                    g2d.drawString(text,(float)pos_x,pos_y);
                    if ((yellow_text==true)&&(lprintOrientation==0)) {
                        String wTeil=text.substring(matchStart,matchEnd+1);
                        Rectangle aktueller_bereich=scrollPane.getViewport().getViewRect();
                        int anzeige_y=(int)(pos_y/scale_y-yy-g2d.getFontMetrics().getDescent()); // y-Anfang des Elements
                        int anzeige_x=(int)(pos_x/scale_x);  // x-Anfang des Elements
                        if ((neue_anzeige==null)&&((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height)||
                                                     (anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width)
                                                   ) &&(foundInText==false)) {
                                if ((anzeige_y<aktueller_bereich.y)||(anzeige_y>aktueller_bereich.y+aktueller_bereich.height))
                                   aktueller_bereich.y=(int)(anzeige_y-pixel_pro_zeile+yy+
                                                             g2d.getFontMetrics().getDescent());   // y_anzeige rauf
                                if ((anzeige_x<aktueller_bereich.x)||(anzeige_x>aktueller_bereich.x+aktueller_bereich.width))   // x-Anfang neu
                                    aktueller_bereich.x=anzeige_x;
                                neue_anzeige=new Point(aktueller_bereich.x,aktueller_bereich.y);
                                foundInText=true;
                        }  // if ((anzeige_y  liegt ausserhalb sichtbarer Bereich)
                        else {
                          int iii4=g2d.getFontMetrics().stringWidth(text.substring(0,matchStart));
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
                     cursorX+=(laenge);
                     tab=(int)(tab+laenge_folge);
                   }
                   else {
                      cursorX+=g2d.getFontMetrics().stringWidth(text);
                      tab+=text.length();
                   }
                }
                else {
                  cursorX-=g2d.getFontMetrics().stringWidth(text);
                  tab-=text.length();
                }
                break;
               } // S
                case 'T': { // Zeilen und Spalten aus Schrifthöhe und -breite
                  if (charWidthUnit==0.0)
                     spalten=80.0;
                  else {
                    if (preview==true) {
                       spalten=(int)(seitenBreite/charWidthUnit*20.0);
                    }
                    else
                       spalten=(int)(groesse_x/charWidthUnit*20.0*scale_x);
                  }
                  if (fontHeightSetting==0)
                     zeilen=60.0;
                  else {
                  if (preview==true) {
                      zeilen=(int)(seitenHoehe/fontHeightSetting*20.0);
                  }
                  else
                      zeilen=(int)(groesse_y/fontHeightSetting*20.0*scale_y);
                  }
                  this.pixel_pro_zeile=(int)(groesse_y/zeilen);
                  this.pixel_pro_spalte=groesse_x/spalten;
                  preview_pixel_pro_zeile=(int)(seitenHoehe/zeilen);
                  preview_pixel_pro_spalte=seitenBreite/spalten;

                  updateScrollIncrements();
                  if (preview==true)
                      fontHoehe=preview_pixel_pro_zeile;
                  else
                      fontHoehe=this.pixel_pro_zeile;
                  cachedFontWidth=fontBreite-1.0;
                  setupFont(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu einstellen
                      updatePreviewSize();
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
                  start_y=toPixels(1,4,start_y,1); // Startpunkt
                  start_x=toPixels(2,4,start_x,1);
                  hoehe=toPixels(1,4,hoehe,0); // Größe
                  breite=toPixels(2,4,breite,0);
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
                  savedFontHeight=cachedFontHeight; savedFontWidth=cachedFontWidth;
                  savedFontFlags=cachedFontCode;          savedFontName=cachedFontName;
                  savedFixedFontFlag=fixedFontFlag;          savedFont=currentFont;
                  savedFontRotation=cachedFontRotation;
                  fontHoehe=ebus.__atoi(EbusStatic.substr(line,";",3));
                  fontBreite=ebus.__atod(EbusStatic.substr(line,";",4));
                  fontCode=ebus.__atoi(EbusStatic.substr(line,";",5));
                  String s=EbusStatic.__loeblank(EbusStatic.substr(line,";",6));
                  if (!s.equals(""))
                    fontName=s;
                  else
                    fontName=savedFontName;
                  alignment=0; // Default links!

                  if (preview==false) {
                    fontHoehe=(int)(fontHoehe/scale_y);
                    fontBreite=fontBreite/scale_x;
                  }
                  if (fontHoehe==0)
                    fontHoehe=savedFontHeight;
                  if (fontBreite==0.0)
                    fontBreite=savedFontWidth;
                  if ((fontHoehe!=savedFontHeight)||(fontBreite!=savedFontWidth)||(fontCode!=savedFontFlags)||(!(fontName.equals(savedFontName)))) {
                    setupFont(g2d,false);
                    tempFontActive=true;
                  }
                  break;
                }
                case 'c': {// Cursor relativ zum Offset
                  double c_rel_y=ebus.__atod(EbusStatic.substr(line,";",3));
                  double c_rel_x=ebus.__atod(EbusStatic.substr(line,";",4));
                  if (preview==true) {
                     cursorY=(int)((c_rel_y-1.0)*preview_pixel_pro_zeile);
                     cursorX=(c_rel_x-1.0)*preview_pixel_pro_spalte;
                  }
                  else {
                     cursorY=(int)((c_rel_y-1.0)*this.pixel_pro_zeile);
                     cursorX=(c_rel_x-1.0)*this.pixel_pro_spalte;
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

                   double start_y      =toPixels(1,4,parameter_L,1); // Startpunkt
                   double start_x      =toPixels(2,4,parameter_T,1);
                   double hoehe        =toPixels(1,4,parameter_H,0); // Größe
                   double breite       =toPixels(2,4,parameter_B,0);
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
                    fontHeightSetting=h;
                  if (preview==true) {
                    fontHoehe=fontHeightSetting/20;
                    fontBreite=preview_pixel_pro_spalte;
                  }
                  else
                    fontHoehe=(int)((fontHeightSetting/20)/scale_y);
                  setupFont(g2d,true);
                  if (preview==true) {  // Bei Änderung die Panel neu ...
                    updatePreviewSize();
                    scrollPane.getViewport().revalidate();
                  }
                  break;
                }
                case 'n': {// NL
                  cursorY+=g2d.getFontMetrics().getHeight();
                  cursorX=0.0;
                  tab=0;
                  break;
                }
              case 'u': {// Cursor absolut
                  int c_abs_zeile=ebus.__atoi(EbusStatic.substr(line,";",3));
                  double c_abs_y=ebus.__atod(EbusStatic.substr(line,";",4));
                  double c_abs_x=ebus.__atod(EbusStatic.substr(line,";",5));
                  cursorY=(int)toPixels(1,c_abs_zeile,c_abs_y,1);
                  cursorX=toPixels(2,c_abs_zeile,c_abs_x,1);
                  break;
              }  // case u
                case 'w': { // feste Font Weite (immer)
                  double w=ebus.__atod(EbusStatic.substr(line,";",3));
                  if (w>0.0)
                    charWidthUnit=w;
                  if (charWidthUnit>0.0) {
                    if (preview==true) {
                      fontBreite=charWidthUnit/20.0;
                    }
                    else
                      fontBreite=charWidthUnit/20.0/scale_x;
                  }
                  break;
                }
                case 'z': {// Font zurück
                  fontHoehe=savedFontHeight;     fontBreite=savedFontWidth;
                  fontCode=savedFontFlags;       fontName=savedFontName;
                  setupFont(g2d,false);
                  tempFontActive=false;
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


  private void loadPageSettings(String settingsLine) {
    seitenHoehe = (int) ebus.__atod(EbusStatic.substr(settingsLine, ";", 3));
    seitenBreite = ebus.__atod(EbusStatic.substr(settingsLine, ";", 4));
    zeilen = ebus.__atod(EbusStatic.substr(settingsLine, ";", 5));
    spalten = ebus.__atod(EbusStatic.substr(settingsLine, ";", 6));
    pixel_pro_zeile = ebus.__atoi(EbusStatic.substr(settingsLine, ";", 7));
    pixel_pro_spalte = ebus.__atod(EbusStatic.substr(settingsLine, ";", 8));
    sy = ebus.__atod(EbusStatic.substr(settingsLine, ";", 9));
    sx = ebus.__atod(EbusStatic.substr(settingsLine, ";", 10));
    if (!preview) {
      groesse_y = (int) ((pageFormat.getImageableHeight() - sy) / scale_y);
      groesse_x = (pageFormat.getImageableWidth() - sx) / scale_x;
    }
    lprintOrientation = (int) ebus.__atod(EbusStatic.substr(settingsLine, ";", 11));
    alignment = (int) ebus.__atod(EbusStatic.substr(settingsLine, ";", 12));
    fontHoehe = ebus.__atoi(EbusStatic.substr(settingsLine, ";", 13));
    fontBreite = ebus.__atod(EbusStatic.substr(settingsLine, ";", 14));
    if (preview) {
      orientation = ebus.__atoi(EbusStatic.substr(settingsLine, ";", 15));
      updatePreviewSize();
      scrollPane.getViewport().revalidate();
    }
  }

  private boolean showPrintDialog(int pageCount,int nur_seiteneinrichtung) {
    PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
    if (orientation == 2)
      aset.add(OrientationRequested.LANDSCAPE);
    else
      aset.add(OrientationRequested.PORTRAIT);
    if (!printer.equals("")) {
      PrinterJob job = printerJob;
      PrintService[] services = PrinterJob.lookupPrintServices();
      for (int i = 0; i < services.length; i++) {
        if (services[i].getName().equals(printer)) {
          try {
            printerJob.setPrintService(services[i]);
          } catch (Exception e1) {
            ebus.exception(e1);
          }
        }
      }
    }
    aset.add(new JobName(ebus.jobName, null));

    // number of the paper tray to use, counted among the printer's media trays
    int paperNr = ebus.variable_holen(36);
    if (paperNr > 0) {
      PrintService printService = printerJob.getPrintService();
      if (printService != null) {
        Media[] media = (Media[]) printService.getSupportedAttributeValues(
            Media.class,
            null,
            null);
        int index = 0;
        for (int i = 0; i < media.length; i++) {
          Object o = media[i];
          if (o instanceof MediaTray) {
            index++;
            if (index == paperNr) {
              aset.add(media[i]);
              break;
            }
          }
        }
      }
    }

    if (pageCount > 0) {
      aset.add(new PageRanges(1, pageCount));
    }
    float mediaTop = (float) (pageFormat.getImageableY() * 25.4 / 72d);
    float mediaLeft = (float) (pageFormat.getImageableX() * 25.4 / 72d);
    float mediaHeight = (float) (pageFormat.getImageableHeight() * 25.4 / 72d);
    float mediaWidth = (float) (pageFormat.getImageableWidth() * 25.4 / 72d);
    if (orientation == 2) {
      float dummy = mediaLeft;
      mediaLeft = mediaTop;
      mediaTop = dummy;
      dummy = mediaWidth;
      mediaWidth = mediaHeight;
      mediaHeight = dummy;
    }
    MediaPrintableArea mediaPrintableArea = new MediaPrintableArea(
        mediaLeft,
        mediaTop,
        mediaWidth,
        mediaHeight,
        MediaPrintableArea.MM);
    aset.add(mediaPrintableArea);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    int top, left, dialogHeight = 400, dialogWidth = 500;
    Point parentOrigin;
    Dimension parentSize;
    if (frame == null) {
      parentOrigin = ebus.mainframe.getLocationOnScreen();
      parentSize = ebus.mainframe.getSize();
    }
    else {
      parentOrigin = frame.getLocationOnScreen();
      parentSize = frame.getSize();
    }
    top = parentOrigin.y + (parentSize.height - dialogHeight) / 2;
    left = parentOrigin.x + (parentSize.width - dialogWidth) / 2;
    if (top + dialogHeight > screenSize.height)
      top = screenSize.height - dialogHeight;
    if (top < 0)
      top = 0;
    if (left + dialogWidth > screenSize.width)
      left = screenSize.width - dialogWidth;
    if (left < 0)
      left = 0;
    boolean confirmed = true;
    if (nur_seiteneinrichtung==1) {
      printerJob.pageDialog(aset);
    }
    else if (ebus.ist_windows) {
      PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
      if (services == null) {
        confirmed = printerJob.printDialog(aset);
        if (!confirmed) {
          return confirmed;
        }
      }
      else if (PrintServiceLookup.lookupDefaultPrintService()==null) {
        confirmed = printerJob.printDialog(aset);
        if (!confirmed) {
          return confirmed;
        }
      }
      else {
        PrintService selectedService =
          ServiceUI.printDialog(
            null,
            left,
            top,
            services,
            printerJob.getPrintService(),
            (DocFlavor) null,
            aset);
        if (selectedService == null) {
          return false;
        }
        printService = selectedService;
        try {
          printerJob.setPrintService(selectedService);
          printer = printService.getName();
        } catch (Exception pe) {
          ebus.exception(pe);
        }
      }
    }
    else {
      confirmed = printerJob.printDialog(aset);
      if (!confirmed) {
        return confirmed;
      }
    }
    printer = printerJob.getPrintService().getName();
    if (ebusMain != null)
      ebusMain.e_printer = printer;
    else
      ebus.variable_setzen_string(21, printer);
    printAttributes = aset;
    Attribute[] array = aset.toArray();
    int orientation_alt = orientation;
    for (int i = 0; i < array.length; i++) {
      if (array[i].getClass() == OrientationRequested.class) {
        OrientationRequested or = (OrientationRequested) array[i];
        if (or == OrientationRequested.PORTRAIT
          || or == OrientationRequested.REVERSE_PORTRAIT) {
          if (ebusMain != null)
            ebusMain.eb_lp_orientation = 1;
          orientation = 1;
        }
        if (or == OrientationRequested.LANDSCAPE
          || or == OrientationRequested.REVERSE_LANDSCAPE) {
          if (ebusMain != null)
            ebusMain.eb_lp_orientation = 2;
          orientation = 2;
        }
      }
      if (array[i].getClass() == JobName.class)
        ebus.variable_setzen_string(1,
          ((JobName) array[i]).getValue());
    }
    for (int i = 0; i < array.length; i++) {
      if (array[i].getClass() == MediaPrintableArea.class) {
        MediaPrintableArea ma = (MediaPrintableArea) array[i];
        groesse_y = (int) (ma.getHeight(MediaPrintableArea.MM) * 72f / 25.4);
        groesse_x = ma.getWidth(MediaPrintableArea.MM) * 72d / 25.4;
        groesse_y = (int) ((groesse_y - sy) / scale_y);
        groesse_x = (groesse_x - sx) / scale_x;
        if (orientation != orientation_alt) {
          double dummy = groesse_y;
          groesse_y = groesse_x;
          groesse_x = dummy;
        }
      }
    }
    return confirmed;
  }

  private void updatePageLabel() {
    int currentPage = (int)((scrollPane.getViewport().getViewRect().y + 1)
        / (seitenHoehe / scale_y)) + 1;
    if (currentPage == this.currentPage)
      return;
    pageLabel.setText(
        ebus.getString("Seite"+" "+currentPage));
    this.currentPage = currentPage;
  }

  public void setCursor(int row, double l, double c) {
      add(0, "u;"+row+";"+l+";"+c);
  }

  public void setGridcursor(double l, double c) {
    add(0, "c;"+l+";"+c);
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
    if (this.orientation == 1)
      pageFormat.setOrientation(PageFormat.PORTRAIT);
    if (this.orientation == 2)
      pageFormat.setOrientation(PageFormat.LANDSCAPE);
    seitenHoehe = (int) (pageFormat.getImageableHeight() + 1);
    seitenBreite = (int) (pageFormat.getImageableWidth() + 1);
    addHeader();
  }

  private void updatePreviewSize() {
    if (offsetsDisabled)
      return;
    int newHeight = (int) (seitenHoehe / scale_y * pageCount);
    int newWidth = (int) (seitenBreite / scale_x);
    if (newHeight != previewPanel.getPreferredSize().height
      || newWidth != previewPanel.getPreferredSize().width) {
      previewPanel.setPreferredSize(new Dimension(newWidth, newHeight));
      updateScrollIncrements();
    }
  }

  private void updateScrollIncrements() {
    if (scrollPane != null) {
      scrollPane.getVerticalScrollBar().setUnitIncrement(
        (int) (preview_pixel_pro_zeile / scale_y));
      scrollPane.getHorizontalScrollBar().setUnitIncrement(
        (int) (preview_pixel_pro_spalte / scale_x));
    }
  }

  private void addStyledText(String line) {
    int nr = ebus.__atoi(line);
    int wtyp = ebus.__atoi(EbusStatic.substr(line, ";", 3));
    double zeile1 = ebus.__atod(EbusStatic.substr(line, ";", 4));
    double spalte = ebus.__atod(EbusStatic.substr(line, ";", 5));
    double bis_zeile = ebus.__atod(EbusStatic.substr(line, ";", 6));
    double breite = ebus.__atod(EbusStatic.substr(line, ";", 7));
    double zeile2 = ebus.__atod(EbusStatic.substr(line, ";", 8));
    // the text element starts after the ninth ';'
    int pos_alt = -1;
    for (int i = 1; i <= 9; i++)
      pos_alt = line.indexOf(';', pos_alt + 1);
    String text_element = line.substring(pos_alt + 1);
    boolean enthalten = false;
    for (int i=0; i<styledTexts.size(); i++) {
      EbusPrintStyledText st = (EbusPrintStyledText) styledTexts.elementAt(i);
      if (st.wtyp==wtyp && st.zeile1==zeile1 && st.zeile2==zeile2 &&
          st.spalte==spalte && st.breite==breite && st.bis_zeile==bis_zeile)
        enthalten = true;
    }
    if (!enthalten) {
      EbusPrintStyledText apdst = new EbusPrintStyledText(
        nr,wtyp,zeile1,zeile2,spalte,breite,bis_zeile,
        text_element,ownPrintJob);
      styledTexts.add(apdst);
    }
  }

  public double __get_styledtext_lprintlength(
    int wtyp,
    double zeile1,
    double spalte,
    double bis_zeile,
    double breite,
    double zeile2,
    String text_element) {
    EbusPrintStyledText st = new EbusPrintStyledText(
      0,wtyp,zeile1,zeile2,spalte,breite,bis_zeile,text_element,ownPrintJob);
    boolean preview_alt = preview;
    preview = false;
    if (graphics == null) {
      printing = true;
      printerJob.setJobName(ebus.jobName);
      try {
        if (printAttributes != null)
          printerJob.print(printAttributes);
        else
          printerJob.print();
      }
      catch (Exception e) {
        ebus.exception(e);
      }
      printing = false;
    }
    double gesamtlaenge = 0;
    int laengeOhneLetzerZeile = 0,letztezeilenlaenge = 0;
    for (int seite = 0;;seite++) {
      if (!st.doPrint(seite, graphics, true)) {
        break;
      }
      letztezeilenlaenge = st.druck_hoehe;
      if (seite == 0)
        laengeOhneLetzerZeile = (int)((bis_zeile-zeile1+1) * st.pixel_zeile);
      else
        laengeOhneLetzerZeile = (int)((bis_zeile-zeile2+1) * st.pixel_zeile);
      gesamtlaenge += laengeOhneLetzerZeile;
    }
    preview = preview_alt;
    return
      (gesamtlaenge - laengeOhneLetzerZeile + letztezeilenlaenge)
          /st.pixel_zeile;
  }

  public void start() {
  if (abgebrochen || !drucken) {
    loeschenTempDateien();
    return;
  }
  drucken = false;
  while (lastPage < max_seite) {
    druckzeilen.add(lastPage+";1;");
    lastPage++;
    if (!fontCodeLine.equals(""))
      druckzeilen.add(lastPage+";"+fontCodeLine);
    if (!gridLine.equals(""))
      druckzeilen.add(lastPage+";"+gridLine);
    if (!heightLine.equals(""))
      druckzeilen.add(lastPage+";"+heightLine);
    if (!fontNameLine.equals(""))
      druckzeilen.add(lastPage+";"+fontNameLine);
    if (!alignmentLine.equals(""))
      druckzeilen.add(lastPage+";"+alignmentLine);
    if (!orientationLine.equals(""))
      druckzeilen.add(lastPage+";"+orientationLine);
    if (!colorLine.equals(""))
      druckzeilen.add(lastPage+";"+colorLine);
    if (!widthLine.equals(""))
      druckzeilen.add(lastPage+";"+widthLine);
  }
  if (ebusMain != null) {
    flush();
    if (outputFile != null) {
      try {
        outputFile.close();
        outputFile = null;
      } catch (Exception e) {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+
            temp_druckdatei+": "+ebus.e_errortext);
      }
    }
    if (!lprint_to_image.equals("")
      && gdiprint_fl == 1) {
      listeAnzeigen(1, 1);
      loeschenTempDateien();
      return;
    } else if (ebusMain.autorecorder_fl == 1
        && gdiprint_fl == 1) {
      preview_beendet = false;
      int show_f1button = ebusMain.show_f1button;
      if (ebus.prog_ending) return;
      listeAnzeigen(show_f1button, 1);
      loeschenTempDateien();
      return;
    }
    dataFileName = EbusStatic.__noblank(1, ebusMain.eb_lp_recorder_file);
    if (ebusMain.recorder_fl == 1
      && gdiprint_fl == 1
      && !dataFileName.equals("")) {
      if (copyFile(temp_druckdatei,dataFileName)==-1) return;
      loeschenTempDateien();
      return;
    }
  }
  if (ebus.client_ist_applet) {
    if (gdiprint_fl == 1) {
      listeAnzeigen(1, 1);
      loeschenTempDateien();
    }
    return;
  }
  else if (ebus.client != null && client_muss_drucken) {
    try {
      if (ebus.prog_ending) return;
      dataFile = new RandomAccessFile(temp_druckdatei, "r");
      byteBufferEnd = 0;
      ebus.client.listeDrucken_cl(
        orientation,gdiprint_fl,ebus.jobName);
    } catch (Exception e) {
      ebus.exception(e);
    }
    loeschenTempDateien();
    return;
  } else {
    preview = false;

    try {
      pageOffsets = new Vector(100, 100);
      styledTexts = new Vector(5, 5);
      int currentPage = -1, pageNr;
      long offset = 0;
      dataFile = new RandomAccessFile(temp_druckdatei, "r");
      byteBufferEnd = 0;
      try {
        String line = "", line_alt = "";
        // the first line is skipped
        nextLine();
        while ((line = nextLine())!= null) {
          if (line.equals("###Document"))
            break;
          line_alt = line;
          pageNr = ebus.__atoi(EbusStatic.substr(line, ";", 1));
          if (pageNr != currentPage) {
            currentPage = pageNr;
            pageOffsets.add(new Long(offset));
          }
          offset = currentReadOffset();
          if (EbusStatic.substr(line, ";", 2).charAt(0) == 'y')
            addStyledText(line);
        }
        pageOffsets.add(new Long(offset));
        pageCount = ebus.__atoi(line_alt) + 1;
      } catch (Exception e) {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei")+" "+
            temp_druckdatei+": "+ebus.e_errortext);
        ebus.exception(e);
      }

      printerJob.setJobName(ebus.jobName);
      if (printAttributes != null) {
        if (pageCount>0) {
          printAttributes.add(new PageRanges(1,pageCount));
        }
        printerJob.print(printAttributes);
      }
      else
        printerJob.print();
      loeschenTempDateien();
      ebus.__mess(0, 0, "", null);
    } catch (Exception e) {
      ebus.exception(e);
    }
  }
  }

  private long currentReadOffset() {
    if (dataFile == null) return 0;
    try {
      if (byteBufferEnd == 0) byteBufferPos = 0;
      return dataFile.getFilePointer() + byteBufferPos - byteBufferEnd;
    } catch (Exception e) {
      ebus.exception(e);
    }
    return 0;
  }

	private String nextLine() {
		int lineLength = 0;

		if (ebus.prog_ending) {
			return null;
		}

		for (;;) {

			if (byteBufferEnd == 0 || byteBufferPos >= byteBufferEnd) {
				try {
					if (dataFile.length() <= dataFile.getFilePointer()) {
						byteBufferEnd = 0;
						if (lineLength > 0) {
							return new String(charBuffer, 0, lineLength);
						}
						return null;
					}

					if (ebus.prog_ending) {
						return null;
					}

					byteBufferEnd = dataFile.read(byteBuffer);

					byteBufferPos = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
					return null;
				}
			}

			for (int i = byteBufferPos; i < byteBufferEnd; i += 2) {
				if (lineLength >= bufferSize) {
					String tempStr = new String(charBuffer);
					bufferSize += 512;
					charBuffer = new char[bufferSize];

					for (int j = 0; j < lineLength; j++) {
						charBuffer[j] = tempStr.charAt(j);
					}
				}

				charBuffer[lineLength] = (char) (((byteBuffer[i] & 0xff) << 8) | (byteBuffer[i + 1] & 0xff));

				byteBufferPos = i + 2;
				if (charBuffer[lineLength] == '\n') {
					if (lineLength > 0) {
						String s = new String(charBuffer, 0, lineLength);
						if (EbusStatic.substr(s, ";", 2).equals("y")) { // TabString
							lineLength++; // Including \n (newline)

							s = new String(charBuffer, 0, lineLength);

							int attrLength = ebus.__atoi(EbusStatic.substr(s, ";", 9));

							int pos = -1;
							for (int k = 1; k <= 9; k++) {
								pos = s.indexOf(';', pos + 1);
							}

							int textlen = pos + 1 + attrLength;
							if (s.length() > textlen) return s.substring(0, textlen); // Text ohne \n: schon ganz gelesen
							char[] zeile = new char[textlen];

							s.getChars(0, s.length(), zeile, 0);

							for (int k = s.length(); k < textlen; k++) {
								if (ebus.prog_ending) {
									return null;
								}

								if (byteBufferPos < byteBufferEnd) {
									zeile[k] = (char) (((byteBuffer[byteBufferPos] & 0xff) << 8)
											| (byteBuffer[byteBufferPos + 1] & 0xff));

									byteBufferPos += 2;
								} else {
									try {
										zeile[k] = dataFile.readChar();
									} catch (Exception ex) {
										ex.printStackTrace();
										return null;
									}
								}
							}

							if (ebus.prog_ending) {
								return null;
							}

							if (byteBufferPos < byteBufferEnd) {
								// 2 wg \n
								byteBufferPos += 2;
							} else {
								try {
									dataFile.readChar();
								} catch (Exception ex) {
								}
							}

							s = new String(zeile);
							if (s.length() > textlen) {
								s = s.substring(0, textlen);
							}
						}
						return s;
					}
					// if read \n only char, no string
					return null;
				}

				lineLength++;
			}

			byteBufferEnd = 0;
		}
	}

	private long dataFilePosition() {
		if (dataFile == null) {
			return 0;
		}
		try {
			return dataFile.getFilePointer();
		} catch (Exception ex) {
			ebus.exception(ex);
			return 0;
		}
	}

	private String readDataLine() {
		int lineLength = 0;

		try {
			char c;
			while ((c = dataFile.readChar()) != '\n') {
				if (lineLength >= bufferSize) {
					String tempStr = new String(charBuffer);
					bufferSize += 512;
					charBuffer = new char[bufferSize];

					for (int j = 0; j < lineLength; j++) {
						charBuffer[j] = tempStr.charAt(j);
					}
				}
				charBuffer[lineLength] = c;
				lineLength++;
			}
		} catch (Exception ex) {
			return null;
		}
		if (lineLength > 0) {
			return new String(charBuffer, 0, lineLength);
		}
		return null;
	}

	private double toPixels(int direction, int einheit, double val, int factor) {
		int dpi;
		double pixel_pro;

		if (preview) {
			dpi = 72;
			if (direction == 1) {
				pixel_pro = preview_pixel_pro_zeile;
			} else {
				pixel_pro = preview_pixel_pro_spalte;
			}
		} else {
			if (direction == 1) {
				dpi = dpi_y;
				pixel_pro = pixel_pro_zeile;
			} else {
				dpi = dpi_x;
				pixel_pro = pixel_pro_spalte;
			}
		}

		switch (einheit) {
			case 1:
				val *= dpi;
				val /= 1440.0;
				break;

			case 2:
				val *= dpi;
				val /= 72.0;
				break;

			case 3:
				val *= dpi;
				val /= 25.4;
				break;

			default:
				if (factor == 1) {
					val--;
				}
				val *= pixel_pro;
				break;
		}
		return val;
	}

	public double __gr_lplen(int einheit, String text, int fontcode, int fonthoehe, double fontbreite) {
		// measures the text with the line printer font; the font state is restored afterwards

		Font backup_font = currentFont;
		String backup_cached_font_name = cachedFontName;
		int backup_cached_font_code = cachedFontCode;
		int backup_cached_font_height = cachedFontHeight;
		double backup_cached_font_width = cachedFontWidth;
		int backup_cached_font_rotation = cachedFontRotation;
		int backup_fontHoehe = fontHoehe;
		double backup_fontBreite = fontBreite;
		int backup_fontCode = fontCode;
		int backup_lprintOrientation = lprintOrientation;

		if (graphics == null) {
			boolean backup = preview;
			preview = false;
			printing = true;

			printerJob.setJobName(ebus.jobName);
			try {
				if (printAttributes != null) {
					printerJob.print(printAttributes);
				} else {
					printerJob.print();
				}
			} catch (Exception ex) {
				ebus.exception(ex);
			}

			printing = false;
			preview = backup;
		}

		if (ebusMain != null) {
			fontName = ebusMain.eb_lpfontname;
		}

		fontCode = fontcode;

		fontHoehe = (int) (fonthoehe / 20 / scale_y);
		fontBreite = fontbreite / 20. / scale_x;
		lprintOrientation = cachedFontRotation;

		setupFont(graphics, false);

		FontMetrics fm = graphics.getFontMetrics();

		double v = fm.stringWidth(text);

		currentFont = backup_font;
		cachedFontName = backup_cached_font_name;
		cachedFontCode = backup_cached_font_code;
		cachedFontHeight = backup_cached_font_height;
		cachedFontWidth = backup_cached_font_width;
		cachedFontRotation = backup_cached_font_rotation;
		fontHoehe = backup_fontHoehe;
		fontBreite = backup_fontBreite;
		fontCode = backup_fontCode;
		lprintOrientation = backup_lprintOrientation;

		switch (einheit) {
			case 1:
				v *= 1440.0;
				v /= dpi_x;
				break;

			case 2:
				v *= 72.0;
				v /= dpi_x;
				break;

			case 3:
				v *= 25.4;
				v /= dpi_x;
				break;

			default:
				v /= pixel_pro_spalte;
				break;
		}

		return v;
	}

	public void keyPressed(KeyEvent e) {
		int opt;
		boolean is_zoomEditor = false;

		ebus.reset_taste_pending(e);

		if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X') {
			ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
			showMessage("Alt/Shift/X");
			return;
		}

		if (e.getComponent() == zoomCombo.getEditor().getEditorComponent()) {
			is_zoomEditor = true;
		}
		if (e.getComponent() == searchButton) {
			ebus.setIdle_start();
		}

		if (Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent(KeyEvent.KEY_RELEASED) != null) {
			if (!is_zoomEditor) {
				e.consume();
			}
			return;
		}

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			e.consume();

			frame.dispose();
			frame = null;
			druckzeilen = null;
			pageOffsets = null;
			styledTexts = null;
			releasePreview(true);
		}

		if (e.isControlDown() || e.isAltGraphDown() || e.isAltDown()) {
			opt = 0;
		} else {
			switch (copies) {
				case 1:
					opt = KeyEvent.VK_F1;
					break;
				case 2:
					opt = KeyEvent.VK_F2;
					break;
				case 3:
					opt = KeyEvent.VK_F3;
					break;
				case 4:
					opt = KeyEvent.VK_F4;
					break;
				case 5:
					opt = KeyEvent.VK_F5;
					break;
				case 6:
					opt = KeyEvent.VK_F6;
					break;
				case 7:
					opt = KeyEvent.VK_F7;
					break;
				case 8:
					opt = KeyEvent.VK_F8;
					break;
				case 9:
					opt = KeyEvent.VK_F9;
					break;
				case 10:
					opt = KeyEvent.VK_F10;
					break;
				case 11:
					opt = KeyEvent.VK_F11;
					break;
				case 12:
					opt = KeyEvent.VK_F12;
					break;
				default:
					opt = 0;
			}
			if (e.isShiftDown()) {
				opt += 12;
			}
		}

		if (e.getKeyCode() == opt
				|| (e.getKeyCode() == KeyEvent.VK_ENTER && copies > 0 && !is_zoomEditor)) {
			e.consume();
			drucken();
		} else if (e.getKeyCode() == KeyEvent.VK_F2
				|| e.getKeyCode() == KeyEvent.VK_F && e.isControlDown()) {
			e.consume();
			suchen();
		} else if (e.getKeyCode() == KeyEvent.VK_F3 && documentCount > 1) {
			e.consume();
			if (blaettern(1) != 0) {
				showRecorderError();
			}
			return;
		} else if (e.getKeyCode() == KeyEvent.VK_F4 && documentCount > 1) {
			e.consume();
			if (blaettern(-1) != 0) {
				showRecorderError();
			}
			return;
		} else if (e.getKeyCode() == KeyEvent.VK_HOME) {
			e.consume();

			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y = 0;
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_END) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y = (int) (seitenHoehe / scale_y * pageCount) - r.height;
			if (r.y < 0) {
				r.y = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();

			if (!e.isShiftDown() && !e.isControlDown()) {
				r.y = r.y - r.height;
			} else {
				// jump to the start of the previous page
				double y = r.y;

				int la = 0;
				while (y > -1) {
					la++;
					y -= seitenHoehe / scale_y;
				}
				r.y = (int) (seitenHoehe / scale_y * (la - 2));
			}

			if (r.y < 0) {
				r.y = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();

			if (!e.isShiftDown() && !e.isControlDown()) {
				r.y = r.y + r.height;
			} else {
				// jump to the start of the next page
				double y = r.y;

				int la = 0;
				while (y > -1) {
					la++;
					y -= seitenHoehe / scale_y;
				}
				r.y = (int) (seitenHoehe / scale_y * (la));
			}

			int pageHeight;
			pageHeight = (int) (seitenHoehe / scale_y * pageCount);
			if (r.y + r.height > pageHeight) {
				r.y = pageHeight - r.height;
				if (r.y < 0) {
					r.y = 0;
				}
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (is_zoomEditor) {
			return;
		} else if (e.getKeyCode() == KeyEvent.VK_UP) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y -= (int) (preview_pixel_pro_zeile / scale_y);
			if (r.y < 0) {
				r.y = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y += (int) (preview_pixel_pro_zeile / scale_y);
			int pageHeight;
			pageHeight = (int) (seitenHoehe / scale_y * pageCount);
			if (r.y + r.height > pageHeight) {
				r.y = pageHeight - r.height;
				if (r.y < 0) {
					r.y = 0;
				}
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.x -= (int) (preview_pixel_pro_spalte * 10 / scale_x);
			if (r.x < 0) {
				r.x = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.x += (int) (preview_pixel_pro_spalte * 10 / scale_x);
			int pageWidth;
			pageWidth = (int) (seitenBreite / scale_x);
			if (r.x + r.width > pageWidth) {
				r.x = pageWidth - r.width;
			}
			if (r.x < 0) {
				r.x = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void focusGained(FocusEvent e) {
		if (e.getComponent() != findButton) {
			newSearch = true;
			findButton.setText(ebus.getString("Suchen"));
		}
	}

	public void focusLost(FocusEvent e) {
	}

	private void showMessage(final String s) {
		final Runnable runnable = new Runnable() {
			public void run() {
				ebus.__mess(0, 3, s, null);
				ebus.okMap_remove();
			}
		};

		new EbusThread(runnable).start();
	}
}
