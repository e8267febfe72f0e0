import java.util.Vector;

/**
 * Ein Dokument eines Druckauftrags in der Vorschau: die Dateipositionen der
 * Seitenanfaenge und die Styled-Texte des Dokuments.
 */
public class EbusPrintJobDokumentPointer {
  /**
   * Both vectors are stored as passed, not copied.
   */
  public Vector seitenPointer;
  public Vector styled_texte;

  public EbusPrintJobDokumentPointer(Vector seitenPointer, Vector styled_texte) {
    this.seitenPointer = seitenPointer;
    this.styled_texte = styled_texte;
  }
}
