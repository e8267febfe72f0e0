/*
 * Draws a chart into an RGB BufferedImage sized from breite and hoehe. start reads the ';'- and
 * '|'-separated lists through liste and gives each index a colour, either "r,g,b" from farben or
 * the cycling palette. It then draws the title and a legend column on the right. Art 3 draws a pie
 * from the first series. Every other art draws a value axis with five grid lines, then lines for
 * art 2 or grouped bars otherwise. Optionally the image is also saved as PNG.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;

/**
 * Geschaeftsgrafik (Balken, Linien, Torte), gezeichnet in das Bild bi;
 * der Druckauftrag druckt sie mit dem Befehl 'g'.
 * Listen: Werte "1;2;3" (mehrere Reihen durch '|' getrennt), Beschriftungen
 * und Legende durch ';', Farben "r,g,b;r,g,b", Schrift "Name;Hoehe",
 * Format ein DecimalFormat-Muster der Achsenwerte.
 */
public class EbusGraphic {
  /**
   * Null until start runs; each call replaces it.
   */
  public BufferedImage bi = null;
  private Ebus ebus;
  private String titel, x_titel, y_titel, legende, werte, beschriftungen, farben, schrift, format, datei;
  private int art;   // 1 = Balken, 2 = Linien, 3 = Torte
  private double hoehe, breite;
  /**
   * Eight colours, reused modulo 8 when there are more indices.
   */
  private static final Color[] standardFarben = { new Color(0,0,160), new Color(200,0,0), new Color(0,140,0),
    new Color(230,160,0), new Color(120,0,160), new Color(0,150,150), Color.gray, new Color(140,80,20) };

  // name, y, x, optionen und tooltip gehoeren zur Anzeige im Fenster; fuer das Bild zaehlen sie nicht
  public EbusGraphic(Ebus ebus, String name, int art, double y, double x, double hoehe, double breite,
                     String titel, String x_titel, String y_titel, String legende, String werte, String beschriftungen,
                     String farben, String schrift, String format, String optionen, String datei, String tooltip) {
    this.ebus = ebus; this.art = art;
    this.hoehe = hoehe; this.breite = breite;
    this.titel = titel; this.x_titel = x_titel; this.y_titel = y_titel; this.legende = legende;
    this.werte = werte; this.beschriftungen = beschriftungen; this.farben = farben; this.schrift = schrift;
    this.format = format; this.datei = datei;
  }

  /** zeichnet die Grafik; speichern: das Bild zusaetzlich als PNG in die Datei schreiben */
  public void start(boolean speichern) {
    // Sizes are truncated and kept at least 1, because BufferedImage rejects a zero size.
    int w = Math.max(1, (int)breite), h = Math.max(1, (int)hoehe);
    bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = bi.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, w, h);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int fh = ebus.__atoi(EbusStatic.substr(schrift, ";", 2));
    String fn = EbusStatic.__loeblank(EbusStatic.substr(schrift, ";", 1));
    // "Arial;12" gives Arial at 12. A missing or non-positive height falls back to h/30 but at
    // least 8, so h=300 gives 10.
    g.setFont(new Font(fn.equals("") ? "Dialog" : fn, Font.PLAIN, fh > 0 ? fh : Math.max(8, h / 30)));
    FontMetrics fm = g.getFontMetrics();
    DecimalFormat df;
    // An empty or invalid pattern falls back to "0.##".
    try { df = new DecimalFormat(format.equals("") ? "0.##" : format); } catch (Exception e) { df = new DecimalFormat("0.##"); }

    String[] reihen = liste(werte, "|");
    double[][] v = new double[reihen.length][];
    // Because min and max start at 0, the axis always includes zero: values 5;8 span 0..8 and -3;4
    // span -3..4. n ends as the length of the longest series.
    double min = 0, max = 0;
    int n = 0;
    for (int r = 0; r < reihen.length; r++) {
      String[] s = liste(reihen[r], ";");
      v[r] = new double[s.length];
      for (int i = 0; i < s.length; i++) {
        v[r][i] = ebus.__atod(s[i]);
        min = Math.min(min, v[r][i]);
        max = Math.max(max, v[r][i]);
      }
      n = Math.max(n, s.length);
    }
    String[] beschr = liste(beschriftungen, ";");
    String[] leg = liste(legende, ";");
    String[] fa = liste(farben, ";");
    // Sized for the largest of points, series, legend and labels, so any of those indices can pick
    // a colour.
    Color[] c = new Color[Math.max(Math.max(n, reihen.length), Math.max(leg.length, beschr.length))];
    for (int i = 0; i < c.length; i++) {
      c[i] = standardFarben[i % standardFarben.length];
      // Only entries with exactly two commas count, and each component is masked to 0..255, so 300
      // becomes 44.
      if (i < fa.length && EbusStatic.__instcount(fa[i], ",") == 2)
        c[i] = new Color(ebus.__atoi(EbusStatic.substr(fa[i], ",", 1)) & 0xFF, ebus.__atoi(EbusStatic.substr(fa[i], ",", 2)) & 0xFF, ebus.__atoi(EbusStatic.substr(fa[i], ",", 3)) & 0xFF);
    }

    int zh = fm.getHeight(), oben = 4, unten = 4, links = 4, rechts = 4;
    g.setColor(Color.black);
    if (!titel.equals("")) {
      g.drawString(titel, (w - fm.stringWidth(titel)) / 2, oben + fm.getAscent());
      // The title pushes the top margin down by one line plus 4 pixels.
      oben += zh + 4;
    }
    if (art == 3) leg = beschr;   // Torte: Legende = Beschriftung der Stuecke
    int lb = 0;
    // lb is the widest legend text plus a swatch of zh and 6 pixels; the legend column sits at w -
    // lb and is reserved through rechts.
    for (int i = 0; i < leg.length; i++) lb = Math.max(lb, fm.stringWidth(leg[i]) + zh + 6);
    for (int i = 0; i < leg.length; i++) {
      g.setColor(c[i]);
      g.fillRect(w - lb, oben + i * zh + 2, zh - 4, zh - 4);
      g.setColor(Color.black);
      g.drawString(leg[i], w - lb + zh, oben + i * zh + fm.getAscent());
    }
    rechts += lb;

    if (art == 3) {   // Torte aus der ersten Reihe
      double summe = 0;
      // Absolute values are summed. A zero sum, or no values at all, draws no slices.
      for (int i = 0; v.length > 0 && i < v[0].length; i++) summe += Math.abs(v[0][i]);
      // The diameter is the smaller free extent. Angle 90 starts at twelve o'clock, and positive
      // arcs run counter-clockwise.
      int d = Math.min(w - links - rechts, h - oben - unten), winkel = 90;
      for (int i = 0; summe > 0 && i < v[0].length; i++) {
        int bogen = (int)Math.round(Math.abs(v[0][i]) * 360 / summe);
        // The last slice takes the remainder so the slices total exactly 360. For 1;2: the first
        // arc is 120 and the last is 450-210 = 240.
        if (i == v[0].length - 1) bogen = 450 - winkel;
        g.setColor(c[i]);
        g.fillArc(links, oben, d, d, winkel, bogen);
        winkel += bogen;
      }
    }
    else {
      // Reserves a line for the category labels and one more when an x title exists.
      unten += zh + (x_titel.equals("") ? 0 : zh);
      int yb = 0;
      // The label column is as wide as the widest of the five axis values.
      for (int i = 0; i <= 4; i++) yb = Math.max(yb, fm.stringWidth(df.format(min + (max - min) * i / 4)));
      links += yb + 4 + (y_titel.equals("") ? 0 : zh);
      int pw = Math.max(1, w - links - rechts), ph = Math.max(1, h - oben - unten), y0 = oben + ph;
      // This happens only when every value is 0 or there are none; widening by 1 avoids division
      // by zero below.
      if (max == min) max = min + 1;
      g.setColor(Color.black);
      for (int i = 0; i <= 4; i++) {   // Achse mit 5 Werten
        double wert = min + (max - min) * i / 4;
        // min maps to y0 and max to oben. With ph=200, min -3, max 5 and value 1: 200*4/8 = 100
        // pixels above y0.
        int yy = y0 - (int)(ph * (wert - min) / (max - min));
        g.setColor(Color.lightGray);
        g.drawLine(links, yy, links + pw, yy);
        g.setColor(Color.black);
        String s = df.format(wert);
        g.drawString(s, links - 4 - fm.stringWidth(s), yy + fm.getAscent() / 2);
      }
      // The zero line is the baseline that bars grow from, up or down.
      int null_y = y0 - (int)(ph * (0 - min) / (max - min));
      double fb = (double)pw / Math.max(1, n);
      for (int r = 0; r < v.length; r++) {
        g.setColor(c[r]);
        int xa = 0, ya = 0;
        for (int i = 0; i < v[r].length; i++) {
          int yy = y0 - (int)(ph * (v[r][i] - min) / (max - min));
          if (art == 2) {
            // Line points sit at the centre of their category slot of width fb.
            int xx = links + (int)(fb * i + fb / 2);
            g.setStroke(new BasicStroke(2));
            if (i > 0) g.drawLine(xa, ya, xx, yy);
            g.fillOval(xx - 3, yy - 3, 6, 6);
            xa = xx; ya = yy;
          }
          else {
            // The slot is split into one part more than there are series, with half a part of
            // padding. With fb 60 and 2 series: bb 20, so series 0 starts at +10 and series 1 at
            // +30.
            int bb = (int)(fb / (v.length + 1));
            int xx = links + (int)(fb * i) + bb / 2 + r * bb;
            // Drawn from the smaller y, so negative values hang below the zero line.
            g.fillRect(xx, Math.min(yy, null_y), Math.max(1, bb), Math.abs(null_y - yy));
          }
        }
      }
      g.setStroke(new BasicStroke(1));
      g.setColor(Color.black);
      g.drawLine(links, oben, links, y0);
      g.drawLine(links, null_y, links + pw, null_y);
      // Labels are centred under their slot; labels beyond n are not drawn.
      for (int i = 0; i < beschr.length && i < n; i++)
        g.drawString(beschr[i], links + (int)(fb * i + (fb - fm.stringWidth(beschr[i])) / 2), y0 + fm.getAscent() + 2);
      if (!x_titel.equals("")) g.drawString(x_titel, links + (pw - fm.stringWidth(x_titel)) / 2, h - 4 - fm.getDescent());
      if (!y_titel.equals("")) {
        // After rotating by -90 degrees, x runs upward, so the negated vertical centre places the
        // text reading upward at the left edge; the next rotation restores the transform.
        g.rotate(-Math.PI / 2);
        g.drawString(y_titel, -(oben + (ph + fm.stringWidth(y_titel)) / 2), 4 + fm.getAscent());
        g.rotate(Math.PI / 2);
      }
    }
    g.dispose();
    // Only with speichern and a non-empty file name. A write failure goes to ebus.exception and bi
    // stays usable.
    if (speichern && !datei.equals("")) {
      try {
        ImageIO.write(bi, "png", new File(datei));
      } catch (Exception e) {
        ebus.exception(e);
      }
    }
  }

  private String[] liste(String s, String trenner) {
    s = EbusStatic.__loeblank(s);
    // After __loeblank, empty text gives no entries. Otherwise the count is the separators plus
    // one: "1;2;3" gives 3 entries and "1;;3" gives 3 with an empty middle.
    if (s.equals("")) return new String[0];
    String[] l = new String[EbusStatic.__instcount(s, trenner) + 1];
    for (int i = 0; i < l.length; i++) l[i] = EbusStatic.substr(s, trenner, i + 1);
    return l;
  }
}
