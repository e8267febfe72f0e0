/*
 * Draws a titled, bordered rectangle placed on the character grid of the owning Ebus screen. The
 * constructor picks a font, a border style and a background colour, then computes pixel bounds
 * with ebusResize and installs the border with ueberschriftAnzeigen. paintComponent fills the
 * background inside the insets that ueberschriftAnzeigen stores. updateTitle can later replace the
 * title text with a program variable and rebuild the border.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class EbusBox extends JPanel{

  public int y, x, hoehe, breite,
             diff_y, diff_x,
             zentriert, schrift, schrift_hoehe, fontstyle = 0;
  /**
   * Extra margins, in rows and columns, added around the box on every side; they may be
   * fractional.
   */
  private double marginX, marginY;
  private int lineCount, columnCount;
  private int startLine, startColumn;
  private String title;
  private char titleJustification;
  private int bold, underline;
  private EbusMask mask;
  private Ebus ebus;
  private Color backgroundColor = null;
  public Font font;
  private TitledBorder titledBorder = null;
  private Border border;
  private Insets insets;
  /**
   * Number of the variable that supplies the title text; 0 disables updateTitle.
   */
  private int varNr;

  public EbusBox(int startLine, int startColumn, int lineCount, int columnCount, String title, char titleJustification, int border, int bold, int underline, int zentriert, int schrift, int schrift_hoehe, int red, int green, int blue, Ebus ebus, EbusMask mask, int fontstyle, double marginX, double marginY, int varNr){

    // The layout is built from the same line and column counts as the box itself.
    super(new EbusLayout(lineCount,columnCount,ebus,1));

    this.ebus = ebus;
    this.mask = mask;
    this.title = title;
    this.titleJustification = titleJustification;
    this.bold = bold;
    this.underline = underline;
    this.zentriert = zentriert;
    this.schrift = schrift;
    this.schrift_hoehe = schrift_hoehe;
    this.lineCount = lineCount;
    this.columnCount = columnCount;
    this.startLine = startLine;
    this.startColumn = startColumn;
    this.marginX = marginX;
    this.marginY = marginY;
    this.varNr = varNr;

    // Style bits are built up here: bold adds 2 and underline adds 4, so bold plus underline with
    // a fontstyle argument of -1 gives 6. Any argument of 0 or more replaces the computed value.
    this.fontstyle = 0;
    if(this.bold != 0) this.fontstyle += 2;
    if(this.underline != 0) this.fontstyle += 4;
    if(fontstyle >= 0) this.fontstyle = fontstyle;

    // Integer division, so a schrift_hoehe of 250 gives height factor 2 and anything below 100
    // gives 0.
    int fonthoehe = this.schrift_hoehe / 100;

    // The shared standard font is used only for plain style at height 100 in a box not marked
    // centred; every other case builds its own font.
    if (this.fontstyle == 0 && this.schrift_hoehe == 100 && this.zentriert != 1)
      font = this.ebus.standard_font;
    else
      font = this.ebus.fontErzeugen( fonthoehe, this.fontstyle );

    setOpaque(false);
    // At this point titledBorder is still null, so this call sets bounds but leaves the title font
    // alone.
    ebusResize();

    switch (border) {
      case 0: //no border
        this.border = BorderFactory.createEmptyBorder();
        break;
      case 1:
        this.border = BorderFactory.createLineBorder(Color.black);
        break;
      case 2:
        this.border = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                                         BorderFactory.createEmptyBorder());
        break;
      case 3:
        this.border = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                                                         BorderFactory.createEmptyBorder());
        break;
      case 4:
        this.border = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                                         BorderFactory.createLineBorder(Color.gray));
        break;
      case 5:
        this.border = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                                                         BorderFactory.createLineBorder(Color.gray));
        break;
      case 6:
        this.border = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
                                                         BorderFactory.createRaisedBevelBorder());
        break;
      case 7:
        this.border = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
                                                         BorderFactory.createLoweredBevelBorder());
        break;
      case 8:
        this.border = BorderFactory.createLoweredBevelBorder();
        break;
      case 9:
        this.border = BorderFactory.createLineBorder(Color.black);
        break;
      case 10:
        this.border = BorderFactory.createRaisedBevelBorder();
        break;
      case 11:
        this.border = BorderFactory.createLoweredBevelBorder();
        break;
      case 12:
        this.border = BorderFactory.createEtchedBorder();
        break;
      default:
        this.border = BorderFactory.createEtchedBorder();
        break;
    }
    // Border styles 1 to 8 get the system window colour as background; 0 and 9 and above stay
    // transparent unless a colour is given.
    if (border>=1 && border<=8) backgroundColor = SystemColor.window;

    // This must run before any painting, because it sets the insets that paintComponent reads.
    ueberschriftAnzeigen();

    // An explicit colour applies only when all three components are non-negative, and then it
    // overrides the system colour.
    if (red>=0 && green>=0 && blue>=0) backgroundColor = new Color(red, green, blue);
  }

  /**
   * Converts grid position and size to pixels. Example: startLine 3, pixel_zeile 16,
   * zeilen_abstand 4 gives y = 2*20+1 = 41; a marginY of 0.5 gives diff_y 10, so y becomes 31 and
   * the height grows by 20.
   */
  public void ebusResize(){
    y = (startLine - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1;
    x = (startColumn - 1) * ebus.pixel_spalte + 1;
    hoehe = lineCount * (ebus.pixel_zeile + ebus.zeilen_abstand);
    breite = columnCount * ebus.pixel_spalte;
    diff_y = (int)(marginY * (ebus.pixel_zeile + ebus.zeilen_abstand));
    diff_x = (int)(marginX * ebus.pixel_spalte);
    y -= diff_y;
    x -= diff_x;
    hoehe += 2 * diff_y;
    breite+= 2 * diff_x;

    if(title.length() != 0){
      // make room for the title drawn into the top border
      int v = ebus.pixel_zeile/2 - 1;
      y -= v;
      hoehe += v;

      // Later calls refresh the title font, in case the Ebus font settings have changed since the
      // border was built.
      if (titledBorder!=null){
        Font titledBorderFont = new Font(ebus.eb_fontname, Font.BOLD, (int)(ebus.eb_fonthoehe * 1.0));
        titledBorder.setTitleFont(titledBorderFont);
      }
    }
  }

  @Override
  public void paintComponent(final Graphics g) {
    super.paintComponent(g); {
      if (backgroundColor != null) {
        g.setColor(backgroundColor);
        final Dimension dim = getSize();
        // The fill starts at half the top inset, where a titled border's line runs, and reaches a
        // few pixels past the left, right and bottom insets.
        g.fillRect(
          insets.left - 2,
          insets.top/2 - 1,
          dim.width - (insets.left) - insets.right + 4 ,
          dim.height - (insets.top/2) - insets.bottom + 4
        );
      }
    }
  }

  public void ueberschriftAnzeigen() {
    if(title.length() == 0 ){
      setBorder(border);
      insets = border.getBorderInsets(this);
    }
    else{
      titledBorder = BorderFactory.createTitledBorder(border, title);
      // 'Z' centres the title, 'R' aligns it right, and any other character aligns it left.
      switch(titleJustification) {
        case 'Z':
            titledBorder.setTitleJustification(TitledBorder.CENTER); break;
        case 'R':
            titledBorder.setTitleJustification(TitledBorder.RIGHT); break;
        default:
            titledBorder.setTitleJustification(TitledBorder.LEFT); break; // left
      }

      Font titledBorderFont = new Font(ebus.eb_fontname, Font.BOLD, (int)(ebus.eb_fonthoehe * 1.0));
      titledBorder.setTitleFont(titledBorderFont);
      setBorder(titledBorder);
      insets = titledBorder.getBorderInsets(this);
    }

  }

  /**
   * Reads the title variable either from the server, when the mask runs as a client, or locally
   * from the main program (unterprogNr 0) or the subprogram. A failed read is reported through
   * ebus.exception, leaves str null and keeps the old title.
   */
  public void updateTitle(){
    if(varNr==0) return;
    Object str = null;
    try{
      if(mask.ist_client)str=((EbusIServer)mask.programmobject).getServerVar(ebus.user_nr, mask.unterprogNr, varNr);
      else {
        EbusMain mn = (EbusMain)ebus;
        if (mask.unterprogNr == 0)
          str=mn.getVar(varNr);
        else if(mask.subprog!=null)
          str=mask.subprog.prog.getVar(varNr);
      }

    }catch(Exception e){ebus.exception(e);};

    if(str!=null){
      title = (String)str;
      ueberschriftAnzeigen();
    }
  }
}
