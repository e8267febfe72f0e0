import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.RandomAccessFile;
import java.util.Vector;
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
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EbusPrintJob implements Printable, KeyListener, FocusListener {

  private EbusMain ebusMain;
  public Ebus ebus;
  private EbusPrintJob ownPrintJob = this;
  private PrinterJob printerJob = null;
  public PrintService printService = null;
  private Graphics2D graphics = null;
  private boolean print_job_started = false;
  public Vector druckzeilen = null;
  private Vector styledTexts = null;
  public String temp_druckdatei = null;
  private int byteBufferPos = 0;
  private int lineIndex = 0;
  private RandomAccessFile dataFile = null;
  private RandomAccessFile outputFile = null;
  public int max_seite = 0;
  private int lastPage = 0;
  public String printer = "";
  public boolean drucken = false;
  public boolean abgebrochen = false;
  private PageFormat pageFormat = null;
  private double marginTop = 0, leftMargin = 0;
  public double scale_x = 1, scale_y = 1, zeilen = 60, spalten = 80;
  public double groesse_y = 0, groesse_x = 0;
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
  public int orientation = 1;
  public int gdiprint_fl = 0;
  public String lprint_to_image = "";
  public int fontHoehe = 0;
  public double fontBreite = 0;
  private int columnIndex = 0;
  private int alignment = 0;
  private String defaultFontName = "";
  private String dataFileName = "";
  private PrintRequestAttributeSet printAttributes = new HashPrintRequestAttributeSet();
  public boolean preview_beendet = false;
  private JPanel previewPanel;
  public JScrollPane scrollPane = null;
  public JFrame frame = null;
  private Thread printThread = null;
  private JButton firstButton;
  private JButton button;
  private JPanel navigationPanel;
  private JLabel pageLabel;
  private String headerText = "";
  private String footerText = "";
  private String heightLine = "";
  private String currentLine = "";
  private String pageNumberText = "";
  private String forText = "";
  private String notesText = "";
  private String infoText = "";
  public boolean client_muss_drucken = true;

  private void loadPageSettings(String settingsLine) {
    seitenHoehe = (int) ebus.__atod(EbusStatic.substr(settingsLine, ";", 3));
    seitenBreite = ebus.__atod(EbusStatic.substr(settingsLine, ";", 4));
    zeilen = ebus.__atod(EbusStatic.substr(settingsLine, ";", 5));
    spalten = ebus.__atod(EbusStatic.substr(settingsLine, ";", 6));
    pixel_pro_zeile = ebus.__atoi(EbusStatic.substr(settingsLine, ";", 7));
    pixel_pro_spalte = ebus.__atod(EbusStatic.substr(settingsLine, ";", 8));
    marginTop = ebus.__atod(EbusStatic.substr(settingsLine, ";", 9));
    leftMargin = ebus.__atod(EbusStatic.substr(settingsLine, ";", 10));
    if (!preview) {
      groesse_y = (int) ((pageFormat.getImageableHeight() - marginTop) / scale_y);
      groesse_x = (pageFormat.getImageableWidth() - leftMargin) / scale_x;
    }
    columnIndex = (int) ebus.__atod(EbusStatic.substr(settingsLine, ";", 11));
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
      PageRanges pageRanges = new PageRanges(1, pageCount);
      aset.add(pageRanges);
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
    boolean cancel = true;
    if (nur_seiteneinrichtung==1) {
      printerJob.pageDialog(aset);
    }
    else if (ebus.ist_windows) {
      PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
      if (services == null) {
        cancel = printerJob.printDialog(aset);
        if (!cancel) {
          return cancel;
        }
      }
      else if (PrintServiceLookup.lookupDefaultPrintService()==null) {
        cancel = printerJob.printDialog(aset);
        if (!cancel) {
          return cancel;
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
      cancel = printerJob.printDialog(aset);
      if (!cancel) {
        return cancel;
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
        groesse_y = (int) ((groesse_y - marginTop) / scale_y);
        groesse_x = (groesse_x - leftMargin) / scale_x;
        if (orientation != orientation_alt) {
          double dummy = groesse_y;
          groesse_y = groesse_x;
          groesse_x = dummy;
        }
      }
    }
    return cancel;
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
      print_job_started = true;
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
      print_job_started = false;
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
    if (!headerText.equals(""))
      druckzeilen.add(lastPage+";"+headerText);
    if (!footerText.equals(""))
      druckzeilen.add(lastPage+";"+footerText);
    if (!heightLine.equals(""))
      druckzeilen.add(lastPage+";"+heightLine);
    if (!currentLine.equals(""))
      druckzeilen.add(lastPage+";"+currentLine);
    if (!pageNumberText.equals(""))
      druckzeilen.add(lastPage+";"+pageNumberText);
    if (!forText.equals(""))
      druckzeilen.add(lastPage+";"+forText);
    if (!notesText.equals(""))
      druckzeilen.add(lastPage+";"+notesText);
    if (!infoText.equals(""))
      druckzeilen.add(lastPage+";"+infoText);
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
      lineIndex = 0;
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
      lineIndex = 0;
      try {
        String line = "", line_alt = "";
        // the first line is skipped
        readNextLine();
        while ((line = readNextLine())!= null) {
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
          PageRanges pageRanges = new PageRanges(1,pageCount);
          printAttributes.add(pageRanges);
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
      if (lineIndex == 0) byteBufferPos = 0;
      return dataFile.getFilePointer() + byteBufferPos - lineIndex;
    } catch (Exception e) {
      ebus.exception(e);
    }
    return 0;
  }
}
