import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

/**
 * Stand-in fuer den Ebus-Anwendungsserver, das Host-Programm des Herstellers, das EbusIServer realisiert
 * und hier nicht nachgebaut wird. Er laeuft im Prozess des Clients (EbusMain -client) und ist ueber
 * EbusStub mit ihm verbunden: logon legt fuer den Client sein EbusMain auf dem Server an (ohne Hauptfenster,
 * mit client), konfigurationsMaske laesst dort Ebusconfig_2T laufen, und die Aufrufe, die die Dateien an den
 * Server richten, gehen an das Programm auf dem Server wie die lokalen Zweige neben diesen Aufrufen.
 * Benutzernummer = Stelle in benutzer + 1; Unterprogramm 0 ist das Hauptprogramm (EbusMain).
 */
public class EbusServer {
  private Vector benutzer = new Vector(5,5);

  /** Der Stub des Servers fuer den Client. */
  public static EbusIServer starten() {
    return (EbusIServer)EbusStub.erzeugen(EbusIServer.class, new EbusServer());
  }

  private EbusMain main(int user_nr) {
    return (EbusMain)benutzer.elementAt(user_nr - 1);
  }

  // das Unterprogramm (null fuer das Hauptprogramm)
  private EbusProg prog(int user_nr, int unterprogNr) {
    return ((EbusSubProg)main(user_nr).unterprogramme.elementAt(unterprogNr)).prog;
  }

  public EbusRetcode logon(EbusIClient client, int programId, String userName, String password, String locale, String applet_host) {
    EbusMain main = new EbusMain(client);
    EbusRetcode r = new EbusRetcode();
    synchronized (benutzer) {
      benutzer.add(main);
      r.i1 = benutzer.size();
    }
    main.user_nr = r.i1;
    return r;
  }

  /** Die Konfigurationsmaske des Benutzers; kehrt zurueck, wenn sie beendet ist. Ihre Einstellungen setzt sie ueber EbusIClient
      beim Client, der sie in seiner ini-Datei haelt; was die Laufzeit auf dem Server haelt, kommt in deren ini-Datei. */
  public void konfigurationsMaske(int user_nr) throws Exception {
    EbusMain main = main(user_nr);
    new Ebusconfig_2T(main, main.client, main).subbegin();
    main.writeIniFileData();
  }

  /** Ein Macro: erst die Macro-Daten und Variablen (EbusVariable) des Clients, dann das Ergebnis gezippt. */
  public byte[] starte_macro(int user_nr, int unterprogNr, int macroNr, String daten, int i1, int i2, Vector variablen) throws Exception {
    EbusMain main = main(user_nr);
    EbusProg p = prog(user_nr, unterprogNr);
    EbusMacroData data = macroDaten(main, p, daten, variablen);
    return (p == null ? main.starteMacro(macroNr, data) : p.starteMacro(macroNr, data)).getBytes(main);
  }

  /** Ein Macro eines angemeldeten Unterprogramms (Nummer aus EbusMain.addSubProg). */
  public byte[] starte_macroSub(int user_nr, int ebusSubProgNr, int macroNr, String daten, int i1, int i2, Vector variablen) throws Exception {
    EbusMain main = main(user_nr);
    EbusProg p = ((EbusSubProg)main.subProgList.elementAt(ebusSubProgNr)).prog;
    return p.starteMacro(macroNr, macroDaten(main, p, daten, variablen)).getBytes(main);
  }

  // Macro-Daten des Clients an die Laufzeit des Servers, seine Variablen (Index -1 = keine Tabelle) an das Programm
  private EbusMacroData macroDaten(EbusMain main, EbusProg p, String daten, Vector variablen) {
    EbusMacroData data = new EbusMacroData(daten);
    data.zuweisen(main);
    for (int i = 0; variablen != null && i < variablen.size(); i++) {
      EbusVariable v = (EbusVariable)variablen.elementAt(i);
      String[] w = new String[] { v.wert };
      if (p == null && v.index >= 0) main.setStringArray(v.variable, w, v.index);
      else if (p == null) main.setVar(v.variable, v.wert);
      else if (v.index >= 0) p.setStringArray(v.variable, w, v.index);
      else p.setVar(v.variable, v.wert);
    }
    return data;
  }

  /** Eingabe eines Maskenfeldes (EbusMask.feldvar_zuweisen): an __setValue des Programms. */
  public void var_zuweis(int user_nr, int unterprogNr, int maskNummer, int feldnr, String wert) throws Exception {
    EbusProg p = prog(user_nr, unterprogNr);
    if (p != null) p.__setValue(maskNummer, feldnr, wert);
  }

  /** Die Maske ist im Client beendet (EbusMask.benachrichtigen): an __notify des Programms. */
  public int maskeBeendet(int user_nr, int unterprogNr, int maskNummer, int id, int returnCode, int tabcontrolNr) {
    EbusProg p = prog(user_nr, unterprogNr);
    if (p != null) p.__notify(maskNummer, id, returnCode, tabcontrolNr);
    return 0;
  }

  public void emd_zuweisung(int user_nr, int unterprogNr, String daten) {
    new EbusMacroData(daten).zuweisen(main(user_nr));
  }

  public void tabcontrolMaske(int user_nr, int progNr, int tabcontrolNr, int maskNr) throws Exception {
    if (progNr == 0) main(user_nr).__masken(maskNr, null, 0, tabcontrolNr, -1);
    else prog(user_nr, progNr).__masken(maskNr, null, 0, tabcontrolNr, -1);
  }

  public void __setAktMask(int user_nr, int progNr, int mask, int kontext) throws Exception {
    if (progNr == 0) main(user_nr).__setAktMask(mask, kontext);
    else prog(user_nr, progNr).__setAktMask(mask, kontext);
  }

  public Object getServerVar(int user_nr, int unterprogNr, int varNr) {
    return unterprogNr == 0 ? main(user_nr).getVar(varNr) : prog(user_nr, unterprogNr).getVar(varNr);
  }

  public void setServerVar(int user_nr, int unterprogNr, int varNr, Object wert) {
    if (unterprogNr == 0) main(user_nr).setVar(varNr, wert);
    else prog(user_nr, unterprogNr).setVar(varNr, wert);
  }

  public String[] getServerStringArray(int user_nr, int unterprogNr, int nr, int index) {
    return unterprogNr == 0 ? main(user_nr).getStringArray(nr, index) : prog(user_nr, unterprogNr).getStringArray(nr, index);
  }

  public void setServerStringArray(int user_nr, int unterprogNr, int nr, String[] werte, int index) {
    if (unterprogNr == 0) main(user_nr).setStringArray(nr, werte, index);
    else prog(user_nr, unterprogNr).setStringArray(nr, werte, index);
  }

  public void setServerIntArray(int user_nr, int unterprogNr, int nr, int index, long wert) {
    if (unterprogNr == 0) main(user_nr).setIntArray(nr, index, wert);
    else prog(user_nr, unterprogNr).setIntArray(nr, index, wert);
  }

  public void selectBeenden(int user_nr, int unterprogNr, int nr) {
    if (unterprogNr == 0) main(user_nr).selectBeenden(nr);
    else prog(user_nr, unterprogNr).selectBeenden(nr);
  }

  /** Zeilen eines Selects, gezippt (String[]). */
  public byte[] getSelect(int user_nr, int unterprogNr, int nr, int option, String par) {
    String[] zeilen = unterprogNr == 0 ? main(user_nr).getSelect(nr, option, par) : prog(user_nr, unterprogNr).getSelect(nr, option, par);
    return EbusStatic.zipObject(main(user_nr), zeilen);
  }

  public void __rdsel(int user_nr, int i, boolean neu) {
    main(user_nr).__rdsel(i, neu);
  }

  public void var_setzen(int user_nr, int nr, int wert) {
    main(user_nr).__var_setzen(nr, wert);
  }

  /** Das Menue ist beendet: seine Unterprogramme gelten nicht mehr als vom Menue gestartet. */
  public void menue_beendet(int user_nr) {
    Vector unterprogramme = main(user_nr).unterprogramme;
    for (int i = 1; i < unterprogramme.size(); i++) ((EbusSubProg)unterprogramme.elementAt(i)).menue_gestartet = 0;
  }

  /** Beendet die laufenden Unterprogramme, die nicht vom Menue gestartet sind (Menueanwahl bei longjmp_fl). */
  public void uprog_beenden(int user_nr) {
    EbusMain main = main(user_nr);
    synchronized (main.sync_menu) {
      for (int i = main.unterprogramme.size() - 1; i > 0; i--) {
        EbusSubProg sp = (EbusSubProg)main.unterprogramme.elementAt(i);
        if (sp.menue_gestartet == 1) break;
        sp.prog.setExitCode(-999);
        sp.prog.__notifyAll();
      }
    }
  }

  public ImageIcon image_holen(int user_nr, String name, boolean transparent) {
    return EbusImage.getImageIcon(main(user_nr), name, transparent, false, false);
  }

  /** Der naechste Teil der Druckdatei des Druckauftrags, den der Client gerade anzeigt oder druckt (gezippt), null am Ende. */
  public byte[] holePreviewDatei(int user_nr, int maxtimestamp) {
    String s = main(user_nr).ebusPrintJob.holePreviewDatei();
    return s == null ? null : EbusStatic.zipObject(main(user_nr), s);
  }

  public byte[] getPathForFileChooser(int user_nr, int modus, EbusFileChooserFile file, String filter) {
    return EbusStatic.zipObject(main(user_nr), EbusStatic.getPathForFileChooser(main(user_nr), modus, file, filter));
  }

  /** Ist datei (oder pfad/datei) ein Verzeichnis auf dem Server? i1 = 1 und str = das Verzeichnis. */
  public EbusRetcode testFile(int user_nr, String datei, String pfad) {
    EbusRetcode r = new EbusRetcode();
    File f = new File(datei);
    if (f.isDirectory() || FileSystemView.getFileSystemView().isDrive(f)) {
      r.i1 = 1;
      r.str = datei;
    }
    else if (new File(pfad + File.separator + datei).isDirectory()) {
      r.i1 = 1;
      r.str = pfad + File.separator + datei;
    }
    return r;
  }
}
