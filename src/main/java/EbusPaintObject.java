/*
 * Holds one drawable element for a panel and paints it on request. Each constructor stores a kind
 * code in typ, then turns the element's grid coordinates into pixel positions and a bounding
 * paintrect, using the metrics held by the shared Ebus object. Each paint method works from the
 * geometry that one constructor computes. When ebus.pixel_zeile differs from lastPixelLine, or
 * ebus.einrueck_x differs from indent, the paint method recomputes that geometry before drawing.
 * Pictures of typ 4 need loadPicture before paintPicture can draw anything. Text objects store one
 * rectangle per wrapped line, and drawString uses the rectangles of later text objects in the
 * window's list to clip away the parts of its own lines that those objects cover.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Which constructor builds an instance decides its typ and which fields carry data; fields whose
 * trailing comment names a kind are filled by that kind's constructor and keep their defaults
 * otherwise.
 */
public class EbusPaintObject
{
  /**
   * Supplies pixel_zeile, zeilen_abstand, pixel_spalte, einrueck_x and mainframe_Panel; every
   * constructor dereferences it at once, so it must not be null.
   */
  private Ebus ebus = null;
  /**
   * Compared by identity with ebus.mainframe_Panel to decide whether the einrueck_x indent
   * applies; drawString also matches other objects' panels against it.
   */
  public JPanel panel = null;
  private ImageIcon imageIcon = null;
  /**
   * For typ 4 this is the loaded picture; for typ 7 each fillRect_gradient call replaces it with a
   * newly generated image.
   */
  private java.awt.Image image = null; // Bild, Farbverlauf
  private BufferedImage picture = null;
  /**
   * Top-left pixel position without indent; in a text object pos_y becomes the baseline once the
   * ascent has been added.
   */
  public int pos_y = 0;
  public int pos_x = 0;
  /**
   * End point of a line in pixels, computed from laenge_y and laenge_x with the same formula as
   * the start point, so those two act as end coordinates rather than lengths.
   */
  private int endY = 0; // Linie
  private int endX = 0; // Linie
  private int pixelHeight = 0;
  private int pixelWidth = 0;
  /**
   * The line constructor raises values below 1 to 1; drawOval uses the value unchanged as the
   * outline stroke width.
   */
  public int staerke = 0; // Linie, Rahmenbreite
  private int radiusPixels = 0; // Kreis, Rechteck
  /**
   * Any nonzero value makes drawOval fill the circle instead of outlining it.
   */
  private int filled = 0; // Kreis, Rechteck
  /**
   * Colour parts are masked with 0xff when a Color is built, so the default -1 becomes 255 (-1 &
   * 0xff = 255).
   */
  private int color1Red = -1; // Kreis, Rechteck, Linie
  private int color1Green = -1; // Kreis, Rechteck, Linie
  private int color1Blue = -1; // Kreis, Rechteck, Linie
  private int color2Red = -1; // Farbverlauf Kasten
  private int color2Green = -1; // Farbverlauf Kasten
  private int color2Blue = -1; // Farbverlauf Kasten
  /**
   * A nonzero value in a text object is a rotation in degrees; drawString applies it negated when
   * it rebuilds the font.
   */
  private int gradientDirection = 0; // Farbverlauf Kasten, Text
  /**
   * 2 stretches the picture over the whole panel at the origin without indent, 1 scales it to the
   * grid box, and any other value keeps the image's own size.
   */
  private int sizeMode = 0; // Bild
  private int pictureFlag = 0; // Bild
  private Font font = null; // Text
  private String text = ""; // Text
  public int print_style = 0; // Text
  private Color textColor = null; // Text
  private Color backgroundColor = null; // Text
  /**
   * Only the value 1 enables wrapping at maxWidth, both when the line rectangles are built and
   * when the text is drawn.
   */
  private int wrapText = 1; // Text
  /**
   * Holds ebus.einrueck_x for objects on the main panel and 0 for objects on other panels; most
   * paint methods refresh it when einrueck_x changes.
   */
  private int indent = 0;
  /**
   * The value of ebus.pixel_zeile that the current geometry was computed from; a different value
   * triggers recomputation.
   */
  private int lastPixelLine;
  /**
   * One entry per wrapped line, in line order: the first entry starts at pos_x, later ones at x 0,
   * and each entry is pixelHeight high.
   */
  public Vector printRectangle = null; // Text; Vector mit Rectangles der Textabschnitte beim Zeilenumbruch, im unverrutschten Zustand - ohne Einrueckung

  /**
   * Panel width minus the indent on both sides; it stays 0 without a panel, and wrapping is then
   * skipped by the panel null check.
   */
  private int maxWidth = 0; // Text
  private int ascent = 0; // Text
  /**
   * Line height is fontSize times (pixel_zeile + zeilen_abstand); drawString also passes this
   * value to ebus.fontErzeugen when it rebuilds the font.
   */
  private double fontSize = 0;
  private int fontStyle = 0;

  /**
   * Grid position counted from 1; the constructors and paint methods subtract 1 before they scale
   * it to pixels.
   */
  public double zeile = 0;
  public double spalte = 0;
  public double laenge_y = 0;
  public double laenge_x = 0;
  public double d_radius = 0; // Kreis, Rechteck

  /**
   * Stay -1 until loadPicture fills them with the size the picture will be drawn at.
   */
  public int pic_hoehe = -1; // Bild
  public int pic_breite = -1; // Bild

  public String bild = null; // Bild
  
  /**
   * Bounding box in panel pixels, including the indent; paint methods compare it with the clip
   * bounds to skip drawing outside the repaint area.
   */
  public Rectangle paintrect = null;

  private int lineType = 0; // LinienZeichen
  
  private int blink = 1; // 0: Blinkobjekt, 1: kein Blinkobjekt

  /**
   * When false, drawString still fills the line background but leaves out the text itself.
   */
  public boolean blink_anzeigen = true;
  
  /**
   * The paint methods do not check this value themselves, so the caller must pick the method that
   * matches it.
   */
  public int typ = 0; // 1: Linie; 2: Kasten; 3: Kreis; 4: Bild; 5: LinienZeichen; 6: Text; 7: Farbverlauf Kasten; 8: Bild in JPanel

  /**
   * Example with pixel_zeile 16, zeilen_abstand 2 and pixel_spalte 8: zeile 3, spalte 5, laenge_y
   * 2, laenge_x 10 give pos_y round(2*18+1) = 37, pos_x 32, height 36 and width 80.
   */
  public EbusPaintObject(Ebus ebus, JPanel panel, double zeile, double spalte, double laenge_y, double laenge_x, int color1Red, int color1Green, int color1Blue) // Kasten
  {
    typ = 2;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.laenge_y = laenge_y;
    this.laenge_x = laenge_x;
    this.color1Red = color1Red;
    this.color1Green = color1Green;
    this.color1Blue = color1Blue;

    // The +1 moves the box one pixel below the grid line; fillRect applies the same offset when it
    // recomputes the geometry.
    pos_y = (int) Math.round( (this.zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
    pos_x = (int) Math.round( (this.spalte-1) * this.ebus.pixel_spalte);
    pixelHeight = (int) Math.round( this.laenge_y * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
    pixelWidth = (int) Math.round( this.laenge_x * this.ebus.pixel_spalte);
    lastPixelLine = this.ebus.pixel_zeile;
    indent = this.ebus.einrueck_x;
    // The indent is used only on the main panel, so boxes on any other panel sit at x = pos_x.
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)
    paintrect = new Rectangle(pos_x + indent, pos_y, pixelWidth, pixelHeight);
  }

  /**
   * Uses the same geometry as the plain box and adds a second colour and a direction, which
   * fillRect_gradient passes on through ebus.
   */
  public EbusPaintObject(Ebus ebus, JPanel panel, double zeile, double spalte, double laenge_y, double laenge_x, int color1Red, int color1Green, int color1Blue, int color2Red, int color2Green, int color2Blue, int richtung) // Farbverlauf Kasten
  {
    typ = 7;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.laenge_y = laenge_y;
    this.laenge_x = laenge_x;
    this.color1Red = color1Red;
    this.color1Green = color1Green;
    this.color1Blue = color1Blue;
    this.color2Red = color2Red;
    this.color2Green = color2Green;
    this.color2Blue = color2Blue;
    this.gradientDirection = richtung;

    pos_y = (int) Math.round( (this.zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
    pos_x = (int) Math.round( (this.spalte-1) * this.ebus.pixel_spalte);
    pixelHeight = (int) Math.round( this.laenge_y * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
    pixelWidth = (int) Math.round( this.laenge_x * this.ebus.pixel_spalte);
    lastPixelLine = this.ebus.pixel_zeile;
    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)
    paintrect = new Rectangle(pos_x + indent, pos_y, pixelWidth, pixelHeight);
  }

  /**
   * Example with metrics 16/2/8: zeile 2, spalte 1, laenge_y 2, laenge_x 11 give a horizontal line
   * from (0,19) to (80,19).
   */
  public EbusPaintObject(Ebus ebus, JPanel panel, double zeile, double spalte, double laenge_y, double laenge_x, int staerke, int color1Red, int color1Green, int color1Blue) // Linie
  {
    typ = 1;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.laenge_y = laenge_y;
    this.laenge_x = laenge_x;
    this.staerke = staerke;
    this.color1Red = color1Red;
    this.color1Green = color1Green;
    this.color1Blue = color1Blue;

    // drawLine draws one base line plus staerke-1 extra lines, so at least one line is drawn.
    if (this.staerke < 1)
    {
      this.staerke = 1;
    } // if (staerke < 1)

    pos_y = (int) Math.round( (this.zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
    pos_x = (int) Math.round( (this.spalte-1) * this.ebus.pixel_spalte);
    endY = (int) Math.round( (this.laenge_y - 1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
    endX = (int) Math.round( (this.laenge_x - 1) * this.ebus.pixel_spalte);
    lastPixelLine = this.ebus.pixel_zeile;
    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)
    // A horizontal or vertical line has a bounding box of zero height or width, and
    // Rectangle.intersects returns false for such a box; the padding by staerke on each side keeps
    // the clip test able to succeed.
    paintrect = new Line2D.Double( pos_x + indent, pos_y, endX + indent, endY).getBounds();
    if (paintrect.width == 0)
    {
      paintrect.width = this.staerke*2;
      paintrect.x -= this.staerke;
    } // if (paintrect.width == 0)
    if (paintrect.height == 0)
    {
      paintrect.height = this.staerke*2;
      paintrect.y -= this.staerke;
    } // if (paintrect.height == 0)
  }

  /**
   * The circle is centred on the grid point, and its radius uses pixel_spalte on both axes so it
   * stays round; d_radius 1.5 with pixel_spalte 8 gives radius 12, diameter 24, and a top-left
   * corner 12 pixels up and left of the centre.
   */
  public EbusPaintObject(Ebus ebus, JPanel panel, double zeile, double spalte, double d_radius, int staerke, int gefuellt, int color1Red, int color1Green, int color1Blue)  // Kreis, Rechteck
  {
    typ = 3;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.d_radius = d_radius;
    this.staerke = staerke;
    this.filled = gefuellt;
    this.color1Red = color1Red;
    this.color1Green = color1Green;
    this.color1Blue = color1Blue;

    pos_y = (int) Math.round( (this.zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1 - (this.d_radius * this.ebus.pixel_spalte));
    pos_x = (int) Math.round( (this.spalte-1) * this.ebus.pixel_spalte - (this.d_radius * this.ebus.pixel_spalte));
    pixelHeight = (int) Math.round( 2 * this.d_radius * this.ebus.pixel_spalte);
    radiusPixels = (int) Math.round( this.d_radius * this.ebus.pixel_spalte);
    lastPixelLine = this.ebus.pixel_zeile;
    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)
    // drawOval covers one pixel more than its width and height, so the bounds are enlarged by 1.
    paintrect = new Rectangle( pos_x + indent, pos_y, pixelHeight + 1, pixelHeight + 1);
  }

  /**
   * Casts truncate here where the other kinds round, and paintrect is left null until loadPicture
   * sets it.
   */
  public EbusPaintObject(Ebus ebus, JPanel panel, double zeile, double spalte, double laenge_y, double laenge_x, int sizeMode, int pictureFlag, String bild, ImageIcon imageIcon)  // Bild
  {
    typ = 4;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.laenge_y = laenge_y;
    this.laenge_x = laenge_x;
    this.sizeMode = sizeMode;
    this.pictureFlag = pictureFlag;
    this.bild = bild;
    this.imageIcon = imageIcon;
    // When an icon is passed in, the image is available at once, which a print job relies on
    // because loadPicture then does not load anything.
    if (imageIcon != null)
    {
      this.image = this.imageIcon.getImage();
    } // if (imageIcon != null)
    this.print_style = this.ebus.eb_print_style;

    pos_y = (int) ( (this.zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
    pos_x = (int) ( (this.spalte-1) * this.ebus.pixel_spalte);
    pixelHeight = (int) ( this.laenge_y * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
    pixelWidth = (int) ( this.laenge_x * this.ebus.pixel_spalte);

    lastPixelLine = this.ebus.pixel_zeile;
    indent = this.ebus.einrueck_x;
    // A picture with sizeMode 2 covers the whole panel, so it never gets the indent.
    if (sizeMode == 2 || this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (sizeMode == 2 || this.panel != this.ebus.mainframe_Panel)    
  }

  /**
   * Occupies exactly one cell of pixel_spalte by pixel_zeile, placed without the +1 offset that
   * the boxes use.
   */
  public EbusPaintObject(Ebus ebus, JPanel panel, double zeile, double spalte, int lineType)   // LinienZeichen
  {
    typ = 5;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.lineType = lineType;
    
    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)
    int y = (int) ( (this.zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
    int x = (int) ((this.spalte-1) * this.ebus.pixel_spalte) + indent;
    paintrect = new Rectangle( x, y, this.ebus.pixel_spalte, this.ebus.pixel_zeile);
  }

  /**
   * Unlike the other kinds, pos_y and pos_x arrive in pixels, and the line height comes from
   * fontSize.
   */
  public EbusPaintObject( Ebus ebus, JPanel panel, int pos_y, int pos_x, double fontSize, Font font, String s, int print_style, int blink, Color textColor, Color bgColor, int wrapText, int spare, int direction, int fontStyle) // Text
  {
    typ = 6;
    this.ebus = ebus;
    this.panel = panel;
    this.pos_y = pos_y;
    this.pos_x = pos_x;
    this.fontSize = fontSize;
    this.font = font;
    this.text = s;
    this.blink = blink;
    this.textColor = textColor;
    this.backgroundColor = bgColor;
    this.print_style = print_style;
    this.wrapText = wrapText;
    this.gradientDirection = direction;
    this.fontStyle = fontStyle;
    lastPixelLine = this.ebus.pixel_zeile;
    pixelHeight = (int) ( this.fontSize * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
    
    int i = 0;
    for (i = 0; i < this.text.length(); i++)
    {
      if (this.text.charAt(i) == '\u0080')
      {
        this.text = this.text.substring( 0, i) + this.ebus.euroString.substring( 0, 1) + this.text.substring( i+1);
      } // if (this.text.charAt(i) == '\u0080')
    } // for (i = 0; i < this.text.length(); i++)

    // Needs the main frame's content pane to be displayable, because the metrics are taken from
    // its Graphics.
    FontMetrics f = this.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(font);
    this.ascent = f.getAscent();
    // drawString positions text at its baseline, so the stored y moves down from the top of the
    // line by the ascent.
    this.pos_y += this.ascent;

    String text = this.text;
    String rest = "";
    int x, y, l;

    x = this.pos_x;
    y = this.pos_y;
    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)
    if (this.panel == null)
    {
      maxWidth = 0;
    }
    else
    {
      maxWidth = this.panel.getSize().width - (2*indent);
    } // panel != null

    printRectangle = new Vector(1, 1);
    // Empty text produces no rectangles; otherwise each pass emits one line and repeats with the
    // characters cut off from it.
    while (!text.equals(""))
    { // while (!text.equals( ""))
      rest = "";
      l = f.stringWidth(text)+2;
      // Moves characters one at a time from the end into rest until the line fits; the length > 1
      // guard keeps at least one character per line, so the loop ends even when a single glyph is
      // wider than maxWidth.
      while (this.wrapText == 1 && this.panel != null && x+l > maxWidth && text.length() > 1)
      { // while (x+l > maxWidth)
        rest = text.substring((text.length()-1)) + rest;
        text = text.substring(0, text.length() -1);
        l = f.stringWidth(text)+2;
      } // while (x+l > maxWidth)
      // The rectangle starts ascent + 1 above the baseline and is stringWidth + 2 wide; for
      // example, baseline 40 with ascent 12 gives top 27.
      printRectangle.add(new Rectangle(x, y - this.ascent - 1, l, pixelHeight)); // Rechteck mit den Abmessungen und relativen Koordinaten, die der Zeile beim Druck zugeordnet sind
      // Every wrapped line after the first starts at x 0, not at pos_x.
      x = 0;
      y += pixelHeight;
      text = rest;
    } // while (!text.equals(""))
  }
  /**
   * Position and size are already in pixels here, so this kind never recomputes them when
   * pixel_zeile changes.
   */
  public EbusPaintObject( Ebus ebus, JPanel panel, double zeile, double spalte, int pos_y, int pos_x, BufferedImage picture) // Bild in JPanel
  {
    typ = 8;
    this.ebus = ebus;
    this.panel = panel;
    this.zeile = zeile;
    this.spalte = spalte;
    this.pos_y = pos_y;
    this.pos_x = pos_x;
    this.picture = picture;

    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)

    pixelHeight = this.picture.getHeight();
    pixelWidth = this.picture.getWidth();

    // The one-pixel x offset matches where paintGraphic draws the image.
    paintrect = new Rectangle( this.pos_x + indent + 1, this.pos_y, pixelWidth, pixelHeight);
  }

  /**
   * Draws with antialiasing off so the box edges land on whole pixels; unlike the other fill and
   * draw methods it makes no clip test.
   */
  public void fillRect(Graphics g)
  {
    Graphics2D g1 = (Graphics2D) g;
    Color c = new Color(color1Red & 0xff, color1Green & 0xff, color1Blue & 0xff);
    if (g1 == null)
    {
      return;
    } // if (g1 == null)

    // Geometry is recomputed first with the old indent, and the indent check that follows then
    // rebuilds paintrect if einrueck_x changed as well.
    if (this.ebus.pixel_zeile != lastPixelLine)
    {
      pos_y = (int) Math.round( (zeile - 1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
      pos_x = (int) Math.round( (spalte - 1) * this.ebus.pixel_spalte);
      pixelHeight = (int) Math.round( laenge_y * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
      pixelWidth = (int) Math.round( laenge_x * this.ebus.pixel_spalte);
      lastPixelLine = this.ebus.pixel_zeile;
      paintrect = new Rectangle(pos_x + indent, pos_y, pixelWidth, pixelHeight);
    } // if (ebus.pixel_zeile != lastPixelLine)
    // The indent is refreshed only for main panel objects; objects on other panels keep 0.
    if (indent != this.ebus.einrueck_x && this.panel == this.ebus.mainframe_Panel)
    {
      indent = this.ebus.einrueck_x;
      paintrect = new Rectangle(pos_x + indent, pos_y, pixelWidth, pixelHeight);
    } // if (indent != ebus.einrueck_x && this.panel == ebus.mainframe_Panel)

    g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    g1.setColor( c);
    g1.fillRect(pos_x + indent, pos_y, pixelWidth, pixelHeight);
  }
  public void fillRect_gradient(Graphics g)
  {
    Graphics2D g1 = (Graphics2D) g;
    if (g1 == null)
    {
      return;
    } // if (g1 == null)

    if (this.ebus.pixel_zeile != lastPixelLine)
    {
      pos_y = (int) Math.round( (zeile - 1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
      pos_x = (int) Math.round( (spalte - 1) * this.ebus.pixel_spalte);
      pixelHeight = (int) Math.round( laenge_y * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
      pixelWidth = (int) Math.round( laenge_x * this.ebus.pixel_spalte);
      lastPixelLine = this.ebus.pixel_zeile;
      paintrect = new Rectangle(pos_x + indent, pos_y, pixelWidth, pixelHeight);
    } // if (ebus.pixel_zeile != lastPixelLine)
    if (indent != this.ebus.einrueck_x && this.panel == this.ebus.mainframe_Panel)
    {
      indent = this.ebus.einrueck_x;
      paintrect = new Rectangle(pos_x + indent, pos_y, pixelWidth, pixelHeight);
    } // if (indent != ebus.einrueck_x && this.panel == ebus.mainframe_Panel)

    // A null clip means the whole area is painted; otherwise a box outside the clip is skipped.
    if (g.getClipBounds() != null && !paintrect.intersects( g.getClipBounds()))
    {
      return;
    } // if (g.getClipBounds != null && paintrect.intersects( g.getClipBounds()) == false)

    g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

    // Stores both colours and the direction in ebus fields, then requests an image of the box's
    // pixel size from ebus.farbverlaufErzeugen and draws it at the box position.
    ebus.fillrect_gradientcolor1 = new Color(color1Red & 0xff, color1Green & 0xff, color1Blue & 0xff);
    ebus.fillrect_gradientcolor2 = new Color(color2Red & 0xff, color2Green & 0xff, color2Blue & 0xff);
    ebus.fillrect_gradientrichtung = gradientDirection;
  
    image = this.ebus.farbverlaufErzeugen( 0, pixelWidth, pixelHeight);
    g1.drawImage(image, pos_x + indent, pos_y, pixelWidth, pixelHeight, null);
  }

  public void drawLine(Graphics g)
  {
    Graphics2D g1 = (Graphics2D) g;
    Color c = new Color(color1Red & 0xff, color1Green & 0xff, color1Blue & 0xff);
    if (g1 == null)
    {
      return;
    } // if (g1 == null)

    if (this.ebus.pixel_zeile != lastPixelLine)
    {
      pos_y = (int) Math.round( (zeile - 1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
      pos_x = (int) Math.round( (spalte - 1) * this.ebus.pixel_spalte);
      endY = (int) Math.round( (laenge_y - 1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1);
      endX = (int) Math.round( (laenge_x - 1) * this.ebus.pixel_spalte);
      lastPixelLine = this.ebus.pixel_zeile;
      paintrect = new Line2D.Double( pos_x + indent, pos_y, endX + indent, endY).getBounds();
      // Same zero-size padding as in the constructor, so the clip test keeps working after a
      // rescale.
      if (paintrect.width == 0)
      {
        paintrect.width = this.staerke*2;
        paintrect.x -= this.staerke;
      } // if (paintrect.width == 0)
      if (paintrect.height == 0)
      {
        paintrect.height = this.staerke*2;
        paintrect.y -= this.staerke;
      } // if (paintrect.height == 0)
    } // if (ebus.pixel_zeile != lastPixelLine)
    if (indent != this.ebus.einrueck_x && this.panel == this.ebus.mainframe_Panel)
    {
      indent = this.ebus.einrueck_x;
      paintrect = new Line2D.Double( pos_x + indent, pos_y, endX + indent, endY).getBounds();
      if (paintrect.width == 0)
      {
        paintrect.width = this.staerke*2;
        paintrect.x -= this.staerke;
      } // if (paintrect.width == 0)
      if (paintrect.height == 0)
      {
        paintrect.height = this.staerke*2;
        paintrect.y -= this.staerke;
      } // if (paintrect.height == 0)
    } // if (indent != ebus.einrueck_x && this.panel == ebus.mainframe_Panel)

    // Extra lines are offset vertically by k, which alternates below and above the base line: for
    // staerke 4, k takes the values +1, -1 and +2, so four lines are drawn at offsets 0, +1, -1
    // and +2.
    int s = this.staerke;
    int k = 1;
    
    g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    g1.setColor( c);
    g1.drawLine( pos_x + indent, pos_y, endX + indent, endY);
    // weitere Linien abwechselnd unterhalb und oberhalb fuer die Linienstaerke
    while (s > 1)
    {
      s--;
      g1.drawLine( pos_x + indent, pos_y+k, endX + indent, endY+k);
      if (k > 0)
      {
        k = -k;
      } // if (k > 0)
      else
      {
        k = -k + 1;
      } // else
    } // while (s > 1)
  }
  public void drawLinienZeichen(Graphics g)
  {
    Graphics2D g1 = (Graphics2D) g;
    if (g1 == null)
    {
      return;
    } // if (g1 == null)

    // The cell is computed on every call, so this method needs no lastPixelLine check.
    int y = (int) ( (zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
    int x = (int) ((spalte-1) * this.ebus.pixel_spalte) + indent;
    
    if (indent != this.ebus.einrueck_x && this.panel == this.ebus.mainframe_Panel)
    {
      indent = this.ebus.einrueck_x;
      y = (int) ( (zeile-1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));
      x = (int) ((spalte - 1) * this.ebus.pixel_spalte) + indent;
    } // if (indent != ebus.einrueck_x && this.panel == ebus.mainframe_Panel)

    // paintrect is rebuilt here before the clip test, from the final x and y.
    paintrect = new Rectangle( x, y, this.ebus.pixel_spalte, this.ebus.pixel_zeile);

    if (g.getClipBounds() != null && !paintrect.intersects( g.getClipBounds()))
    {
      return;
    } // if (g.getClipBounds != null && paintrect.intersects( g.getClipBounds()) == false)

    // The actual glyph drawing is done by EbusStatic.drawLinienZeichen, which receives the current
    // cell size, the row gap and lineType.
    EbusStatic.drawLinienZeichen( g1, this.ebus.pixel_zeile, this.ebus.pixel_spalte, y, x, lineType, this.ebus.zeilen_abstand);
  }
  public void drawOval(Graphics g)
  {
    Graphics2D g1 = (Graphics2D) g;
    Color c = new Color(color1Red & 0xff, color1Green & 0xff, color1Blue & 0xff);
    if (g1 == null)
    {
      return;
    } // if (g1 == null)

    if (this.ebus.pixel_zeile != lastPixelLine)
    {
      pos_y = (int) Math.round( (zeile - 1) * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand) + 1 - (this.d_radius * this.ebus.pixel_spalte));
      pos_x = (int) Math.round( (spalte - 1) * this.ebus.pixel_spalte - (this.d_radius * this.ebus.pixel_spalte));
      pixelHeight = (int) Math.round( 2 * this.d_radius * this.ebus.pixel_spalte);
      radiusPixels = (int) Math.round( this.d_radius * this.ebus.pixel_spalte);
      lastPixelLine = this.ebus.pixel_zeile;
      // Same +1 in each dimension as in the constructor, for the extra pixel that drawOval covers.
      paintrect = new Rectangle(pos_x + indent, pos_y, pixelHeight + 1, pixelHeight + 1);
    } // if (ebus.pixel_zeile != lastPixelLine)
    if (indent != this.ebus.einrueck_x && this.panel == this.ebus.mainframe_Panel)
    {
      indent = this.ebus.einrueck_x;
      paintrect = new Rectangle(pos_x + indent, pos_y, pixelHeight + 1, pixelHeight + 1);
    } // if (indent != ebus.einrueck_x && this.panel == ebus.mainframe_Panel)
    if (g.getClipBounds() != null && !paintrect.intersects( g.getClipBounds()))
    {
      return;
    } // if (g.getClipBounds != null && paintrect.intersects( g.getClipBounds()) == false)

    // Antialiasing is switched on for the curve.
    g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g1.setColor( c);
    if (filled != 0)
    {
      g1.fillOval( pos_x + indent, pos_y, pixelHeight, pixelHeight);
    } // if (filled != 0)
    else
    {
      // The outline width is staerke pixels, set as the stroke of the Graphics passed in.
      java.awt.BasicStroke b = new BasicStroke(this.staerke);
      g1.setStroke(b);
      g1.drawOval( pos_x + indent, pos_y, pixelHeight, pixelHeight);
    } // else filled == 0
  }

  /**
   * Returns 0 on success and 7500 on any failure, including exceptions thrown while loading; with
   * print_job 1 nothing is loaded, and the icon given to the constructor must already exist.
   */
  public int loadPicture(Ebus ebus, int print_job)
  {
    if (print_job != 1)
    {
      try
      {
        boolean cache = false;
        // A positive eb_picture_caching is passed on to EbusImage.getImageIcon as the cache flag.
        if (ebus.eb_picture_caching > 0)
        {
          cache = true;
        } // if (ebus.eb_picture_caching > 0)
        // The name "<clipboard>" is matched without regard to case and takes the image from the
        // system clipboard instead of a file.
        if (this.bild.toLowerCase().equals("<clipboard>"))
        {
          // Zwischenablage auf Bild prüfen
          Clipboard cl = Toolkit.getDefaultToolkit().getSystemClipboard();
          Transferable tr = cl.getContents(null);
          DataFlavor fl = DataFlavor.imageFlavor;
          boolean flag = tr.isDataFlavorSupported(fl);

          if (flag == false)
          {        
            // Fehler: <clipboard> enthält kein Bild
            return 7500;
          } // if (flag == false)
          image = (java.awt.Image) tr.getTransferData(fl);  
          imageIcon = new ImageIcon( image);
        } // if (bild.toLowerCase().equals( "<clipboard>"))
        else
        {
          imageIcon = EbusImage.getImageIcon( ebus, this.bild, true, cache, false);
        } // else
        if (imageIcon == null)
        {
          return 7500;
        } // if (this.imageIcon == null)
        this.image = imageIcon.getImage();
        if (this.image == null)
        {
          return 7500;
        } // if (image == null)
      } // try
      catch (Exception e1)
      {
        return 7500;
      } // catch (Exception e1)
    } // if (print_job != 1)
    else
    {
      if (this.imageIcon == null)
      {
        return 7500;
      } // if (this.imageIcon == null)
    } // else

    // Sets the drawing size according to sizeMode; with sizeMode 2 the picture takes the panel's
    // current size and the origin.
    if (sizeMode == 2)
    {
      pos_x = 0;
      pos_y = 0;
      pic_hoehe = panel.getSize().height;
      pic_breite = panel.getSize().width;
    } // if (sizeMode == 2)
    else
    {
      if (sizeMode == 1)
      {
        pic_hoehe = pixelHeight;
        pic_breite = pixelWidth;
      } // if (sizeMode == 1)
      else
      {
        pic_hoehe = this.image.getHeight( null);
        pic_breite = this.image.getWidth( null);
      } // else
    } // else

    indent = ebus.einrueck_x;
    if (sizeMode == 2 || panel != ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (sizeMode == 2 || panel != ebus.mainframe_Panel)
    // This is the first point at which a typ 4 object has a paintrect, so paintPicture depends on
    // this method having succeeded.
    paintrect = new Rectangle(pos_x + indent, pos_y, pic_breite, pic_hoehe);

    return 0;
  }
  public void paintPicture(Ebus ebus, Graphics g)
  {
    if (image == null)
    {
      return;
    } // if (image == null)

    // The indent is recomputed on every call, so a change in einrueck_x takes effect without a
    // separate check.
    indent = ebus.einrueck_x;
    if (sizeMode == 2 || panel != ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (sizeMode == 2 || panel != ebus.mainframe_Panel)
    if (ebus.pixel_zeile != lastPixelLine)
    {
      pos_y = (int) ( (zeile - 1) * (ebus.pixel_zeile+ebus.zeilen_abstand) + 1);
      pos_x = (int) ( (spalte - 1) * ebus.pixel_spalte);
      pixelHeight = (int) ( laenge_y * (ebus.pixel_zeile+ebus.zeilen_abstand));
      pixelWidth = (int) ( laenge_x * ebus.pixel_spalte);
      lastPixelLine = ebus.pixel_zeile;
      if (sizeMode == 2)
      {
        pos_x = 0;
        pos_y = 0;
        pic_hoehe = panel.getSize().height;
        pic_breite = panel.getSize().width;
      } // if (sizeMode == 2)
      else
      {
        if (sizeMode == 1)
        {
          pic_hoehe = pixelHeight;
          pic_breite = pixelWidth;
        } // if (sizeMode == 1)
        else
        {
          pic_hoehe = this.image.getHeight( null);
          pic_breite = this.image.getWidth( null);
        } // else
      } // else      
      paintrect = new Rectangle(pos_x + indent, pos_y, pic_breite, pic_hoehe);
    } // if (ebus.pixel_zeile != lastPixelLine)
    // Runs on every call so that a resized panel is still covered completely.
    if (sizeMode == 2)
    {
      indent = 0;
      pos_x = 0;
      pos_y = 0;
      pic_hoehe = panel.getSize().height;
      pic_breite = panel.getSize().width;
      paintrect = new Rectangle(pos_x + indent, pos_y, pic_breite, pic_hoehe);
    } // if (sizeMode == 2)

    if (g.getClipBounds() != null && !paintrect.intersects( g.getClipBounds()))
    {
      return;
    } // if (g.getClipBounds() != null && this.paintrect.intersects( g.getClipBounds()) == false)

    // While the panel is opaque, a repaint is queued and the panel is switched to non-opaque; the
    // branch does not run again unless something makes the panel opaque again.
    if (panel.isOpaque())
    {
      panel.repaint(); 
      panel.setOpaque(false);
    } // if (panel.isOpaque())

    try
    {
      // Passing the panel as ImageObserver lets an image that is still loading trigger a repaint
      // of the panel; any exception is handed to ebus.exception instead of being thrown.
      g.drawImage( image, pos_x + this.indent, pos_y, pic_breite, pic_hoehe, this.panel);      
    } //try
    catch (Exception e1)
    {
      ebus.exception( e1);
    } // catch (Exception e1)
  }

  /**
   * Wraps the text again with the metrics of g and draws it line by line. paintObjectNum is this
   * object's index in ebusWindow.paintObjects, and -1 turns off the overlap clipping. The clip of
   * g is saved first and restored after the loop.
   */
  public void drawString(Graphics g, int paintObjectNum, EbusWindow ebusWindow)
  {
    int x = pos_x;
    int y = pos_y;
    String text = this.text;
    String rest = this.text;
    Shape g_shape = g.getClip();
    Graphics2D g1 = (Graphics2D) g;
    if (g1 == null)
    {
      return;
    } // if (g1 == null)

    indent = this.ebus.einrueck_x;
    if (this.panel != this.ebus.mainframe_Panel)
    {
      indent = 0;
    } // if (this.panel != this.ebus.mainframe_Panel)  
    // The font is rebuilt only when pixel_zeile has changed; between rebuilds the font that was
    // passed in or built earlier is reused.
    if (lastPixelLine != this.ebus.pixel_zeile)
    {
      font = this.ebus.fontErzeugen(fontSize, fontStyle);
      if (gradientDirection != 0)
      {
        AffineTransform t = font.getTransform();
        // The angle is negated, so a positive value turns the text counterclockwise on screen; for
        // example, 90 gives a rotation of -90 degrees.
        t.rotate(Math.toRadians(gradientDirection * - 1));
        font = font.deriveFont( t);
      } // if (gradientDirection != 0)
      lastPixelLine = this.ebus.pixel_zeile;
    } // if (lastPixelLine != ebus.pixel_zeile)
    g1.setFont(font);

    pixelHeight = (int)( this.fontSize * (this.ebus.pixel_zeile+this.ebus.zeilen_abstand));

    int k = -1;
    while (!rest.equals(""))
    { // while (!rest.equals(""))
      text = rest;
      rest = "";
      pixelWidth = g1.getFontMetrics().stringWidth( text);
      // Same trimming as in the constructor but without the +2 margin, so the line count can
      // differ from the number of stored rectangles.
      while (this.wrapText == 1 && this.panel != null && x + pixelWidth > maxWidth && text.length() > 1)
      { // while (x + pixelWidth > maxWidth)
        rest = text.substring( text.length() - 1) + rest;
        text = text.substring( 0, text.length() - 1);
        pixelWidth = g1.getFontMetrics().stringWidth( text);
      } // while (x + pixelWidth > maxWidth)
      k++;
      // The size check keeps k within the stored rectangles when this pass produces more lines
      // than the constructor did.
      if (paintObjectNum != -1 && printRectangle.size() > k)
      {
        Rectangle objectRect = (Rectangle) printRectangle.elementAt(k); // Rechteck des aktuellen Textobjektes fuer die Zeile k.
        Rectangle objectRectIndent = new Rectangle(objectRect);
        objectRectIndent.x += indent;
        Area textObjectArea;
        if (g.getClip() == null)
        {
          textObjectArea = new Area(objectRectIndent);
        } // if (g.getClip() == null)
        else
        {
          textObjectArea = new Area(g.getClip());
          textObjectArea.intersect(new Area(objectRectIndent));
        } // if (g.getClip() != null)

        Area excludedTextObjectArea;
        int overlapFlag = 0;
        // Only later text objects on the same panel whose print_style is not -1 and that have a
        // line with the same index k can cut into this line.
        for (int i = paintObjectNum + 1; i < ebusWindow.paintObjects.size(); i++)
        { // for (int i = paintObjectNum + 1; i < ebusWindow.paintObjects.size(); i++)
          EbusPaintObject paintObject1 = (EbusPaintObject) ebusWindow.paintObjects.elementAt( i);
          if (paintObject1.panel != this.panel)
          {
            continue;
          } // if (paintObject1.panel != this.panel)
          if (paintObject1.typ != 6) // Text
          {
            continue;
          } // if (paintObject1.typ != 6)
          if (paintObject1.print_style == -1)
          {
            continue;
          } // if (paintObject1.print_style == -1)
          if (paintObject1.printRectangle.size() <= k)
          {
            continue;
          } // if (paintObject1.printRectangle.size() <= k)
          Rectangle paintObjectRect = (Rectangle) paintObject1.printRectangle.elementAt( k);
          Rectangle paintObjectRectIndent = new Rectangle(paintObjectRect);
          paintObjectRectIndent.x += indent;
          if (textObjectArea.intersects( paintObjectRectIndent))
          {
            // vom nachfolgenden Textobjekt ueberdeckten Teil aus der Flaeche entfernen
            excludedTextObjectArea = (Area) textObjectArea.clone();
            // XOR of an area with its own intersection with a rectangle leaves the area minus that
            // rectangle.
            excludedTextObjectArea.intersect(new Area(paintObjectRectIndent));
            textObjectArea.exclusiveOr( excludedTextObjectArea);
            overlapFlag = 1;
          } // if (textObjectArea.intersects( paintObjectRectIndent))
        } // for (int i = paintObjectNum + 1; i < ebusWindow.paintObjects.size(); i++)
        if (overlapFlag != 0)
        {
          // The clip becomes the bounding box of what is left after all the subtractions.
          g1.setClip( textObjectArea.getBounds()); // die Begrenzungen der Resultierenden globalen Flaeche
        } // if (overlapFlag != 0)
        else
        { // keine Ueberlappung
          g1.setClip( g_shape);
        } // if (overlapFlag == 0)
      } // if (paintObjectNum != -1 && printRectangle.size() > k)

      g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      // Zeilenhintergrund fuellen
      if (print_style != -1 && backgroundColor != null)
      {
        // The background spans from ascent + 1 above the baseline down to pixelHeight below that
        // point, as wide as the line's text.
        g1.setColor(backgroundColor);
        g1.fillRect( x + indent, y - this.ascent - 1, pixelWidth, pixelHeight + 1);
      } // if (background)
      if (this.blink_anzeigen)
      {
        g1.setColor(this.textColor);
        g1.drawString(text, x + this.indent, y);
      } // if (this.blink_anzeigen)
      // Following lines start at x 0 and move down by pixelHeight, matching the rectangles stored
      // in printRectangle.
      x = 0;
      y += pixelHeight;
    } // while (!rest.equals(""))

    g1.setClip( g_shape);

    // A blinking object adds itself to ebus.ebusBlinkThread on every call, after the text has been
    // drawn.
    if (this.blink == 0)
    {
      this.ebus.ebusBlinkThread.add( this);
    } // if (this.blink == 0)      
  }

  /**
   * Draws the BufferedImage at its own size; its position is in pixels, so only a change of indent
   * needs handling here.
   */
  public void paintGraphic( Graphics g)
  {
    if (indent != this.ebus.einrueck_x && this.panel == this.ebus.mainframe_Panel)
    {
      indent = this.ebus.einrueck_x;
      paintrect = new Rectangle( pos_x + indent + 1, pos_y, pixelWidth, pixelHeight);
    } // if (indent != ebus.einrueck_x && this.panel == ebus.mainframe_Panel)
    
    if (g.getClipBounds() != null && !paintrect.intersects( g.getClipBounds()))
    {
      return;
    } // if (g.getClipBounds() != null && !paintrect.intersects( g.getClipBounds()))
    
    // The x offset of 1 matches the paintrect built in the constructor and in the indent refresh
    // above.
    g.drawImage( this.picture, this.pos_x + this.indent + 1, this.pos_y, null);  
  }
}
