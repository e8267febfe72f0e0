/*
 * Serializable pair of a program number and a table variable number, both set by the constructor.
 */
import java.io.Serializable;

public class EbusAktSelectaData implements Serializable{
  public int uprognr, varNrTabelle;
  
  public EbusAktSelectaData(int uprognr, int varNrTabelle){
    this.uprognr = uprognr;
    this.varNrTabelle = varNrTabelle;
  }
  
}
