import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;
import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

public class EbusPrintJob implements Printable, KeyListener, FocusListener {

    private EbusMain ebusMain;
    public Ebus ebus;
    private EbusWindow ebusWindow = null;
    private PrinterJob printerJob = null;
    public PrintService printService = null;

    /** Print lines */
    public Vector druckzeilen = null;

    private Vector styledTexts = null;

    private File tempFile = null;
    private String tempFileName = null;

    /** File name of the temporary print file */
    public String temp_druckdatei = null;

    /** delete the temporary print file */
    public boolean temp_druckdatei_loeschen = true;
    private RandomAccessFile dataFile = null;
    private RandomAccessFile outputFile = null;
    public int druck_seite = 0;
    public boolean ignore_chr12 = false;

    public String printer = "";
    private PageFormat pageFormat = null;
    private double marginTop = 0.0;
    private double leftMargin = 0.0;
    public int dpi_x = 72, dpi_y = 72;
    public double scale_x = 1.0, scale_y = 1.0;
    public double zeilen = 60.0;
    public double spalten = 80.0;
    public double groesse_y = 0.0;
    public double groesse_x = 0.0;
    public double seitenHoehe = 0.0;
    public double seitenBreite = 0.0;
    public int pixel_pro_zeile = 0;
    public double pixel_pro_spalte = 0.0;
    public boolean preview = false;
    private Vector pageOffsets = null;
    public int orientation = PageFormat.PORTRAIT;
    public int fontHoehe = 0;
    public double fontBreite = 0.0;
    private int fontHeightSetting = 0;
    private double charWidthUnit = 0.0;
    private String defaultFontName = "";
    private int lineCounter = 0;
    public Object preview_sync = new Object();
    public boolean preview_beendet = false;
    private JPanel previewPanel;
    public JFrame frame = null;
    private int printCount = 0;
    private Thread printThread = null;
    private JCheckBox byteCheckBox = null;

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

    public int out(String text, double y, boolean bStarruecken, boolean proport) {
        int yn = (int)y;
        if (ebusMain.conv_fl == 0) {
            text = EbusStatic.convertString(ebusMain, text);
        }
        int pos = text.indexOf(12);
        if (pos == 0) {
            if (! ignore_chr12) {
                add(1,"1;");
                druck_seite++;
            }
            if (text.length() > 1) return out(text.substring(1),y,bStarruecken,proport);
            return 1;
        }
        if (pos > 0) {
            add(1,"S;"+yn+";"+text.substring(0,pos));
            if (! ignore_chr12) {
                add(1,"1;");
                druck_seite++;
            }
            if (text.length() > pos+1) return out(text.substring(pos+1),y,bStarruecken,proport);
            return 1;
        }
        if (text.length() > 0) {
            if (proport)
                add(1,"j;"+(y)+";"+text);
            else
                if (bStarruecken)
                    add(1,"s;"+(y)+";"+text);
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
        groesse_y = (int)((pageFormat.getImageableHeight() - marginTop)/scale_y);
        groesse_x = ((pageFormat.getImageableWidth() - leftMargin) / scale_x);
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
            if (preview) fontBreite = ((double)charWidthUnit)/20.0;
            else         fontBreite = ((double)charWidthUnit)/20.0/scale_x;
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
        // reset tooltip initial delay to delay saved in printCount
        ToolTipManager.sharedInstance().setInitialDelay(printCount);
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
}
