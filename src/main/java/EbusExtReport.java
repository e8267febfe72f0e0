/*
 * Loads an external report layout file and hands it to an EbusReport for printing, after checking
 * every field reference in it against the running program. The constructor resolves ebus and
 * ebusMain from the context and records where error texts go. start() then reads the file in three
 * parts: a semicolon-separated header, the layout lines, then fixed-column field assignments.
 * Layout text goes to report.addText and field descriptors go to report.addAttribut. A failure
 * puts a message into ebus.e_errortext, copies it into the caller's target variable through
 * setErrorVar and returns a nonzero code; success returns 0 after report.start.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class EbusExtReport
{
  private Ebus ebus;
  private EbusMain ebusMain;

  private int reportOption;
  private int printMode;
  /**
   * Either an EbusMain or an EbusProg; every use casts to one of these two, so any other type
   * fails with a ClassCastException.
   */
  private Object context;
  private String fileName;
  private String indexFileName;
  /**
   * Must be below the key count of the chosen index file, otherwise start() returns code 10.
   */
  private int indexKey;
  /**
   * targetIndex and arrayIndex select the variable that receives error texts; an arrayIndex below
   * 0 means a plain variable rather than an array element.
   */
  private int targetIndex;
  private int arrayIndex;

  /**
   * Opened only inside start(); the early exits after opening close it first.
   */
  private BufferedReader reader=null;
  /**
   * Reused as a loop cursor by both index-file searches in start(); what report.start receives is
   * fixed at the end of start().
   */
  private EbusIndexFile currentIndexFile;
  private String macroNames[]=null;
  private String variableDecls[]=null;

  public EbusExtReport(int printMode,String[] macroNames,String[] variableDecls,Object context,int reportOption,
                       String fileName,String indexFileName,int indexKey,int targetIndex,int arrayIndex)
  {
    this.printMode=printMode;
    this.context=context;
    this.reportOption=reportOption;
    this.fileName=fileName;
    // Uppercased before it is compared with the dateiname of each entry of ebusMain.indexFiles in
    // start().
    this.indexFileName=EbusStatic.__noblank(1,indexFileName.toUpperCase());
    this.indexKey=indexKey;
    this.targetIndex=targetIndex;
    this.arrayIndex=arrayIndex;

    if (context instanceof EbusMain)
    {
      ebus=((EbusMain)context).ebus;
      ebusMain=(EbusMain)context;
    }
    else
    {
      ebus=((EbusProg)context).ebus;
      ebusMain=((EbusProg)context).ebusmain;
    }


    this.macroNames=macroNames;
    this.variableDecls=variableDecls;
  }

  /**
   * Replaces each field marker (#, $, ^, &) by spaces, together with the run of printable
   * punctuation up to the last marker in that run, so only the literal text of a layout line
   * reaches the report. Example: in "Sum #.##$ x" the run starting at '#' ends before the blank
   * and its last marker is the '$', so "#.##$" becomes five spaces. Punctuation after the last
   * marker of a run stays.
   */
  private String blankMarkers(String s)
  {
    char[] x=s.toCharArray();

    for (int i=0;i<x.length;i++)
    {
      if (x[i]=='#'||x[i]=='$'||x[i]=='^'||x[i]=='&')
      {
        int j,f;
        f=i;
        // Folge von Sonderzeichen bis zum letzten Marker ausblenden
        for (j=i+1;j<x.length && x[j]!=' ' && !Character.isDigit(x[j]) && !Character.isLetter(x[j]) &&
             x[j]>=' ' && x[j]<=127;j++)
        {
          if (x[j]=='#' || x[j]=='$' || x[j]=='^' || x[j]=='&') f=j;
        }
        // Blanking from i through f also covers the later markers of the run, so the outer loop
        // finds only spaces there.
        for (j=i;j<=f;j++) x[j]=' ';
      }
    }

    s=new String(x);
    s=EbusStatic.__loeblank(s);

    return s;
  }
  /**
   * Writes ebus.e_errortext into the caller's target variable, either via setVar or as a
   * one-element string array at arrayIndex. It passes i through unchanged, so callers can return
   * the error code in the same statement.
   */
  private int setErrorVar(int i)
  {
    if (context instanceof EbusMain)
    {
      EbusMain m=(EbusMain)context;
      if (arrayIndex>=0)
      { String[] s=new String[1]; s[0]=ebus.e_errortext;
        m.setStringArray(targetIndex,s,arrayIndex);
      }
      else m.setVar(targetIndex,ebus.e_errortext);
    }
    else
    {
      EbusProg p=(EbusProg)context;
      if (arrayIndex>=0)
      { String[] s=new String[1]; s[0]=ebus.e_errortext;
        p.setStringArray(targetIndex,s,arrayIndex);
      }
      else p.setVar(targetIndex,ebus.e_errortext);
    }
    return i;
  }

  /**
   * Error code 2: the file ended before the layout line count or the assignment count was reached.
   */
  private int fileIncomplete()
  {
    //Datei ist unvollständig!
    ebus.e_errortext=ebus.getString("Datei ist unvollständig")+": "+fileName;
    // Close errors are ignored so that code 2 is still returned.
    try { reader.close(); } catch (Exception e) {}
    return setErrorVar(2);
  }

  /**
   * Return codes: 0 success, 1 no file name or open failure, 2 file too short, 3 any other
   * exception while reading, 4 bad header, 5 unknown macro, 6 field not on a marker, 7 index file
   * not used by the program, 8 unknown index file field, 9 unknown helper variable, 10 key number
   * out of range, 11 dimension count mismatch.
   */
  public int start()
  {
    int i,j,indexspal=0,indexst=0,par1=0,par2=0,par3=0,keyno=0,hilfaufb=0;
    String s;
    // Start positions of the first K, D, F, W and E layout block, 0-based in the hilfaufb count.
    // The value 999 marks a block type that never appeared and keeps it out of the tests for
    // blocks begun before a line.
    int indexK = 999;
    int indexD = 999;
    int indexF = 999;
    int indexW = 999;
    int indexE = 999;
    // Holds only the K/D/F/W/E layout lines in prefixed form (letter, two-character line-in-block,
    // rest of line), later picked by assignment line number.
    Vector report_hilfsz = new Vector(10,5);
    EbusReport report=new EbusReport(context,ebus,ebusMain,reportOption,501);

    //Dateiname auf Blanks prüfen
    fileName=EbusStatic.__loeblank(fileName);

    if (fileName.equals(""))
    {
      //Kein Dateiname vorhanden!
      ebus.e_errortext=ebus.getString("Kein Dateiname vorhanden");
      return setErrorVar(1);
    }
    try
    {
      // Read as ISO-8859-1 so each byte becomes one char from 0 to 255, matching the oemToAnsi_tab
      // lookup below.
      reader=new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "ISO-8859-1"));
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
      return setErrorVar(1);
    }

    try
    {
      // ready() serves as the end-of-file test here and before every later read.
      if (!reader.ready()) return fileIncomplete();
      s=reader.readLine();
      String s2;
      // The first header field carries the layout line count after a four-character prefix; fields
      // 2 and 3 go to ebusMain.eb_rep_lg and e_rep_br, and field 5 is the page length.
      s2 = EbusStatic.substr(s,";",1);
      int anz_vz = ebus.__atoi(s2.substring(4));
      s2 = EbusStatic.substr(s,";",2);
      ebusMain.eb_rep_lg = ebus.__atoi(s2);
      s2 = EbusStatic.substr(s,";",3);
      ebusMain.e_rep_br = ebus.__atoi(s2);
      s2 = EbusStatic.substr(s,";",4);
      int reportNummer = ebus.__atoi(s2);
      s2 = EbusStatic.substr(s,";",5);
      int seiten_len = ebus.__atoi(s2);
      s2 = EbusStatic.substr(s,";",6);
      int maskentyp = ebus.__atoi(s2);
      s2 = EbusStatic.substr(s,";",7);
      int bildschirm_h = ebus.__atoi(s2);
      s2 = EbusStatic.substr(s,";",8);
      int bildschirm_br = ebus.__atoi(s2);

      if (ebusMain.eb_rep_lg==0||ebusMain.e_rep_br==0||seiten_len==0)
      {
        //1. Zeile ist unvollständig in Datei
        ebus.e_errortext=ebus.getString("1. Zeile ist unvollständig in Datei")+
              ": "+fileName;
        reader.close();
        return setErrorVar(4);
      }


      String oldzeile=null;
      int zzahl=0;
      for (int vzahl=1;vzahl<=anz_vz;vzahl++)
      {
        if (!reader.ready()) return fileIncomplete();
        oldzeile=reader.readLine();
        String s4 = "";
        char zeichen;
        for (int x=0;x<oldzeile.length();x++)
        {
          zeichen=oldzeile.charAt(x);
          // Form feeds become char 6 first. Other control characters pass unchanged, and
          // everything else is translated through the OEM-to-ANSI table.
          if (zeichen=='\f') zeichen=6; // Sonderzeichen
          if ((int)zeichen < 32)
             s4 = s4 + Character.toString(zeichen);
          else
             s4 = s4 + Character.toString((char)EbusIndexFile.oemToAnsi_tab[zeichen&0xff]);
        }
        s = s4;
        // The first character picks the block type: 1 K, 2 D, 5 F, 3 W, 4 E. par3 numbers the
        // lines inside a run and restarts after a '0' or any other line. hilfaufb counts block
        // lines and '0' lines but not other lines. An empty line throws here and ends as code 3.
        switch (s.charAt(0))
          {
            case '1':
                       par3++; hilfaufb++;
                       if (indexK==999) indexK = hilfaufb-1;
                       // Replacing the type digit by the letter plus two characters of par3 shifts
                       // the rest of the line two columns to the right.
                       s2 = "K"+ebusMain.__strnum(par3,2,0,"","",0,0)+s.substring(1);
                       report_hilfsz.add(s2);
                       report.addText(blankMarkers(s2));
                       break;
            case '2':
                       par3++; hilfaufb++;
                       if (indexD==999) indexD = hilfaufb-1;
                       s2 = "D"+ebusMain.__strnum(par3,2,0,"","",0,0)+s.substring(1);
                       report_hilfsz.add(s2);
                       report.addText(blankMarkers(s2));
                       break;
            case '5':
                       par3++; hilfaufb++;
                       if (indexF==999) indexF = hilfaufb-1;
                       s2 = "F"+ebusMain.__strnum(par3,2,0,"","",0,0)+s.substring(1);
                       report_hilfsz.add(s2);
                       report.addText(blankMarkers(s2));
                       break;
            case '3':
                       par3++; hilfaufb++;
                       if (indexW==999) indexW = hilfaufb-1;
                       s2 = "W"+ebusMain.__strnum(par3,2,0,"","",0,0)+s.substring(1);
                       report_hilfsz.add(s2);
                       report.addText(blankMarkers(s2));
                       break;
            case '4':
                       par3++; hilfaufb++;
                       if (indexE==999) indexE = hilfaufb-1;
                       s2 = "E"+ebusMain.__strnum(par3,2,0,"","",0,0)+s.substring(1);
                       report_hilfsz.add(s2);
                       report.addText(blankMarkers(s2));
                       break;
            case '0':
                       par3=0;
                       hilfaufb++;
                       break;
            default:
                       par3=0;
                       break;
          }
      }
      if (!reader.ready()) return fileIncomplete();
      s=reader.readLine();
      // The assignment section starts with its own line count.
      int anz_zuordnungen=ebus.__atoi(s);
      zzahl=0;
      int tabtyp=0, z_hilf=0;
      String s_hilf="";
      for (int zzahl2=1;zzahl2<=anz_zuordnungen;zzahl2++)
      {
        if (!reader.ready()) return fileIncomplete();
        s2=reader.readLine();
        // Fixed columns of an assignment line: 0–1 layout line number, 2–4 marker column in that
        // line, 5–12 table name, 13–32 field name, 33–35 marker count, 42–73 macro name. Other
        // ranges are copied into the descriptor as they stand.
        z_hilf=ebus.__atoi(s2.substring(0,2));
        tabtyp=ebus.__atoi(s2.substring(2,5));
        i=ebus.__atoi(s2.substring(33,36));

        // Letzten vor der Zeile begonnenen Block ermitteln
        int anz_bloecke=0, blockstart=0;
        String blocktyp=" ";
        // Each block type whose start lies before z_hilf is counted. blocktyp and blockstart come
        // from the last passing test, in the order K, D, W, E, F.
        if (indexK<z_hilf) { anz_bloecke++; blocktyp="K"; blockstart=indexK; }
        if (indexD<z_hilf) { anz_bloecke++; blocktyp="D"; blockstart=indexD; }
        if (indexW<z_hilf) { anz_bloecke++; blocktyp="W"; blockstart=indexW; }
        if (indexE<z_hilf) { anz_bloecke++; blocktyp="E"; blockstart=indexE; }
        if (indexF<z_hilf) { anz_bloecke++; blocktyp="F"; blockstart=indexF; }
        // Descriptor layout: line-in-block, columns 3–4, 33–37, "NN", 38–39, four blanks, block
        // letter, columns 2–4, eight blanks. This puts the macro number at 29, columns 77–79 at
        // 32, the A/D/N flag at 35, columns 40–41 at 36 and the template text at 38.
        s_hilf=ebusMain.__strnum(z_hilf-blockstart,2,0,"","",0,0)+s2.substring(3,5)+s2.substring(33,38)+
               "NN"+s2.substring(38,40)+"    "+blocktyp+s2.substring(2,5)+"        ";

        // Macro suchen
        String macroname=EbusStatic.__loeblank(s2.substring(42,74));
        if (!macroname.equals(""))
        {
          int macrono=0;
          // Entry 0 of macroNames is never matched, so macrono 0 means not found; the position
          // found becomes a three-character code.
          for (j=1;j<macroNames.length;j++)
          {
            if (macroname.equals(macroNames[j]))
            {
              macrono=j;
              s=ebusMain.__strnum(j,3,0,"","",0,0);
              break;
            }
          }
          if (macrono==0)
          {
            //Macro nicht vorhanden
            ebus.e_errortext=ebus.getString("Macro nicht vorhanden")+": "+macroname;
            reader.close();
            return setErrorVar(5);
          }
        }
        else s="000";
        s_hilf=s_hilf+s+s2.substring(77,80);

        // tabtyp+2 is the marker column of the original line, because the stored form is two
        // characters longer at the front.
        String vorlage=((String)report_hilfsz.elementAt(z_hilf-anz_bloecke-1)).substring(tabtyp+2);
        // The first character of the template decides the flag: & gives A, ^ gives D, anything
        // else N.
        if (vorlage.charAt(0)=='&') s_hilf=s_hilf+"A";
        else if (vorlage.charAt(0)=='^') s_hilf=s_hilf+"D";
        else s_hilf=s_hilf+"N";
        s_hilf=s_hilf+s2.substring(40,42)+vorlage;

        par1=0;
        // Cuts the descriptor right after the i-th marker counted from position 38, so a field
        // spanning several markers keeps all of them. Example: with i=2 and template "$$ x", the
        // loop stops at j=40 and the descriptor ends in "$$".
        for (j=38;par1<i && j<s_hilf.length();j++)
        {
          if (s_hilf.charAt(j)=='$' || s_hilf.charAt(j)=='#' || s_hilf.charAt(j)=='&' || s_hilf.charAt(j)=='^') par1++;
        }
        s_hilf=s_hilf.substring(0,j);
        // Unless columns 80–103 hold the default text, columns 95–103 and then 80–94 are appended
        // after a blank.
        if (!s2.substring(80,104).equals("               00000000N"))
          s_hilf = EbusStatic.__loeblank(s_hilf+" "+s2.substring(95,104)+s2.substring(80,95));
        // Position 38 holds the template character at the marker column, so tabtyp has to point at
        // a marker.
        if (!((s_hilf.charAt(38)=='$') || (s_hilf.charAt(38)=='#') // Passt Code
            || (s_hilf.charAt(38)=='&') || (s_hilf.charAt(38)=='^')))
        {
         //Feldattribut ist fehlerhaft
          ebus.e_errortext=ebus.getString("Feldattribut ist fehlerhaft")+": "+s2;
          reader.close();
          return setErrorVar(6);
        }
        String tabellenname=EbusStatic.__loeblank(s2.substring(5,13));
        String tabname=tabellenname;
        if (!tabellenname.equals("")) tabellenname=tabellenname+".";
        String feldname=EbusStatic.__loeblank(s2.substring(13,33));
        String sname=tabellenname+feldname;
        // PAGE, LINES and the DATE/TIME names get 'O' at position 11, the first of the two
        // characters copied from columns 38–39.
        if (sname.equals("PAGE") || sname.equals("LINES") || sname.equals("DATE$") ||
            sname.equals("DATEG$") || sname.equals("DATEG8$") || sname.equals("TIME$"))
        {
          s_hilf = s_hilf.substring(0,11)+String.valueOf('O')+s_hilf.substring(12);
        }

        report.addAttribut(s_hilf,sname);

        // Table fields must be readable through __fieldvalueAlpha. When ok1 is -1, the table is
        // searched among the program's index files to tell code 7 (table not used) from code 8 (no
        // such field).
        if (!tabname.equals(""))
        {
          ebusMain.__fieldvalueAlpha(tabname,feldname);
          if (ebusMain.ok1==-1)
          {
            //Indexdatei wird im Programm verwendet?
            boolean istvorhanden=false;
            for (i=0;i<ebusMain.indexFiles.size();i++)
            {
              currentIndexFile=(EbusIndexFile)ebusMain.indexFiles.elementAt(i);
              if (tabname.equals(currentIndexFile.dateiname))
              {
                istvorhanden=true;
                break;
              }
            }
            if (!istvorhanden)
            {
              //Indexdatei wird im Programm nicht verwendet
              ebus.e_errortext=ebus.getString("Indexdatei wird im Programm nicht verwendet")+
                                ": "+tabname;
              reader.close();
              return setErrorVar(7);
            }
            //Indexdateifeld nicht vorhanden
            ebus.e_errortext=ebus.getString("Indexdateifeld nicht vorhanden")+
                                ": "+tabname+"."+feldname;
            reader.close();
            return  setErrorVar(8);
          }
        }
        else
        {
          // Unqualified names other than the built-ins must match the first ';' field of a
          // variableDecls entry, from index 1 on. A '(...)' suffix is split off first, and its
          // subscript count is compared with the declaration.
          if (!(feldname.equals("PAGE")||feldname.equals("LINES")||feldname.equals("DATE$")||
                feldname.equals("DATEG$")||feldname.equals("DATEG8$")||feldname.equals("TIME$")))
          {
            boolean istvorhanden=false;
            String dimension="";
            int klapi=feldname.indexOf('(');
            if (klapi>0)
            {
              dimension=feldname.substring(klapi);
              feldname=feldname.substring(0,klapi);
            }
            for (i=1;i<variableDecls.length;i++)
            {
              oldzeile=variableDecls[i];
              s=EbusStatic.substr(oldzeile,";",1);
              if (s.equals(feldname))
              {
                zzahl=zzahl2;
                istvorhanden=true;
                break;
              }
            }
            // Dimension prüfen
            if (istvorhanden)
            {
              if (!dimension.equals(""))
              {
                int d1=EbusStatic.__instcount(dimension,"[");
                int d2=EbusStatic.__instcount(s,"(");
                d2=d2+EbusStatic.__instcount(s,",");
                if (d1!=d2)
                {
                  //Dimensionierung fehlerhaft bei Variable
                  ebus.e_errortext=ebus.getString("Dimensionierung fehlerhaft bei Variable")+
                                ": "+feldname;
                  reader.close();
                  return setErrorVar(11);
                }
              }
            }
            if (!istvorhanden)
            {
              //Hilfsvariable nicht vorhanden
              ebus.e_errortext=ebus.getString("Hilfsvariable nicht vorhanden")+
                                ": "+feldname;
              reader.close();
              return setErrorVar(9);
            }
          }
        }
      }
      reader.close();
    }
    catch (Exception e)
    {
      // Runtime failures while parsing, such as fixed-column lines too short for their substrings,
      // end here with code 3.
      ebus.setErrorText(e);
      ebus.exception(e);
      return setErrorVar(3);
    }
    boolean istvorhanden=false;
    // currentIndexFile is recomputed here so that a value left from the field checks is not passed
    // on. It is set to null when no index file was named.
    if (!indexFileName.equals(""))
    {
      //Indexdatei wird im Programm verwendet?
      for (i=0;i<ebusMain.indexFiles.size();i++)
      {
        currentIndexFile=(EbusIndexFile)ebusMain.indexFiles.elementAt(i);
        if (indexFileName.equals(currentIndexFile.dateiname))
        {
          istvorhanden=true;
          break;
        }
      }
      if (!istvorhanden)
      {
        //Indexdatei wird im Programm nicht verwendet
        ebus.e_errortext=ebus.getString("Indexdatei wird im Programm nicht verwendet")+
                        ": "+indexFileName;
        return setErrorVar(7);
      }
      // Ist Schlüssel vorhanden
      if (indexKey>=currentIndexFile.anzahl_keys)
      {
        // "Indexdateischlüssel nicht vorhanden "
        ebus.e_errortext=ebus.getString("Indexdateischlüssel nicht vorhanden")+": "+indexKey;
        return setErrorVar(10);
      }
    }
    else currentIndexFile=null;


    // Reached only after every check passed; 0 is returned once report.start has returned.
    report.start("",currentIndexFile,indexKey,printMode);
    return 0;
  }
}
