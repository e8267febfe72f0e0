import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Layout nach Zeilen und Spalten der Laufzeitumgebung: die Elemente liegen, wo
 * ihre Zeile und Spalte sie hinlegen; die Groesse folgt aus dem Zeichenraster.
 */
public class EbusLayout implements LayoutManager {
  private int zeilen, spalten;
  private Ebus ebus;

  /**
   * The art parameter is not kept.
   */
  public EbusLayout(int zeilen, int spalten, Ebus ebus, int art) {
    this.zeilen = zeilen;
    this.spalten = spalten;
    this.ebus = ebus;
  }

  public void addLayoutComponent(String name, Component c) {
  }

  public void removeLayoutComponent(Component c) {
  }

  /**
   * The size comes from the character grid. For example, 80 columns at 8 px give 640 px width, and
   * 25 rows at 16 + 4 px give 500 px height.
   */
  public Dimension preferredLayoutSize(Container parent) {
    return new Dimension(spalten * ebus.pixel_spalte, zeilen * (ebus.pixel_zeile + ebus.zeilen_abstand));
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  /**
   * Children are never moved here; they keep the bounds they were given. The manager only reports
   * sizes.
   */
  public void layoutContainer(Container parent) {
  }
}
