import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Traeger einer in eine Maske oder einen Split-Bereich eingebetteten Auswahlliste (EbusSelecta):
 * liegt wie EbusBox an Zeile/Spalte des Zeichenrasters; x, y, hoehe, breite in Pixeln.
 */
public class EbusPanel extends JPanel {
  public int y, x, hoehe, breite;
  /**
   * diff is not set here and stays 0 until assigned elsewhere.
   */
  public int diff;      // Randbreite des Look and Feel, die an der Breite abgezogen ist
  public double zeile, spalte;

  // ebusWindow: Fenster des Split-Bereichs, null in einer Maske
  public EbusPanel(Ebus ebus, EbusWindow ebusWindow, double zeile, double spalte, int hoehe, int breite) {
    super(new BorderLayout());
    this.zeile = zeile;
    this.spalte = spalte;
    this.hoehe = hoehe;
    this.breite = breite;
    // Row and column count from 1, so row 1 gives y = 1. Example: row 3 with 16-pixel rows and a
    // gap of 2 gives y = 2 * 18 + 1 = 37.
    y = (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand)) + 1;
    x = (int)((spalte - 1) * ebus.pixel_spalte) + 1;
    setBounds(x, y, breite, hoehe);
  }
}
