/*
 * Builds a paginated report from template text lines and field descriptors. Callers register lines
 * with addText and fields with addAttribut, then call start. start claims the running-report slot,
 * sizes the page for graphic printing, positions an optional index file and loops record by
 * record. runSection renders the template lines of one section: it fills in system values,
 * accumulators, header variables and index-file fields, runs field macros, and emits either plain
 * text through main.ebusFile or cursor and text commands to main.ebusPrintJob. Line and page
 * counters live in main.eb_line and main.eb_page; pageBreak pads down to the footer, runs the 'F'
 * lines and then the 'K' lines. When a data field carries the group flag, data output is first
 * buffered in outputLines so a 'W' section can be printed ahead of the record that changed the
 * group, and finishReport prints the closing sections and frees the slot.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Vector;

/**
 * Much of the report's working state (line and page counters, macro result flags, the current
 * report) lives on main and ebus rather than here, which is why start refuses to run while
 * ebus.report_laeuft is set.
 */
public class EbusReport {

  /**
   * Either an EbusMain or an EbusProg; macros and header variables are reached through it by
   * testing ownerType (0 means EbusMain), while the constructor picks the cast with instanceof.
   */
  private Object owner;
  private int ownerType;
  private Ebus ebus;
  private EbusMain main;
  private int reportLevel;
  /**
   * Printer command taken from the report name in start; a non-empty value, or no print job yet,
   * makes start call main.__printcmd(0, ...).
   */
  private String printCommand = "";
  private EbusIndexFile indexFile = null;
  /**
   * Key number and direction for the index file; searchMode 1 walks backwards with readPrevious,
   * any other value walks forwards with readNext.
   */
  private int keyIndex = 0;
  private int searchMode = 0;

  private int kLineCount = 0;
  /**
   * Template lines per section, counted in start from the first character of each text line; they
   * decide whether a data, end or group block still fits above the footer.
   */
  public int daten_zeilen = 0, ende_zeilen = 0, grpw_zeilen = 0;
  private int footerLineCount = 0;
  /**
   * Set by runSection('D') in buffer mode when a group-key field's trimmed value differs from the
   * one stored in lastStrings; start tests it after each record to print the 'W' section.
   */
  private boolean groupChanged = false;
  /**
   * Lines to skip after a group section, read from descriptor columns 36-38 of the key that
   * changed; 99 forces a page break instead.
   */
  private int groupAdvance = 0;
  /**
   * Section most recently entered by runSection, including the 'F' and 'K' runs made inside a page
   * break; newPage and repline use it to choose between buffering and direct output.
   */
  private char reportType = ' ';

  /**
   * One accumulator per attribute, indexed like attributeNames; kinds 'Z', 'S' and 'A' start at 0,
   * 'I' at +Double.MAX_VALUE and 'X' at -Double.MAX_VALUE so the first value always replaces them.
   */
  private double[] fieldValues = null;
  /**
   * Copy of fieldValues taken before each data record, so a group section can print the totals as
   * they stood before that record.
   */
  private double[] previousValues = null;
  /**
   * Holds fieldValues while the group section prints from previousValues; start merges it back
   * afterwards.
   */
  private double[] savedValues = null;
  /**
   * Last trimmed value of each group-key field, filled on the first page and compared against on
   * later records.
   */
  private String[] lastStrings = null;

  /**
   * Template lines: character 0 names the section, characters 1-2 are the line number that
   * attributes refer to, and the rest is the literal text.
   */
  private Vector textLines = new Vector(10, 10);
  /**
   * Fixed-column field descriptors parallel to attributeValues, attributeIndexFiles and
   * attributeIndexes, which addAttribut extends together. Columns read: 0-2 line, 4-7 padding
   * length, 7-9 decimals, 11 kind, 12 group flag, 17 section, 18-21 column, 29-32 macro, 32-34
   * flag bits, 35 format, 36-38 group advance, 38 on mask plus optional extra text.
   */
  private Vector attributeNames = new Vector(10, 10);
  private Vector attributeValues = new Vector(10, 10);
  /**
   * Index file for 'D' attributes, or null when the file or field was not found; runSection then
   * prints an empty value.
   */
  private Vector attributeIndexFiles = new Vector(10, 10);
  /**
   * Field number in the index file for 'D' kinds, header entry number for 'H' kinds, 0 otherwise.
   */
  private Vector attributeIndexes = new Vector(10, 10);

  /**
   * Buffered output of one data record in buffer mode: plain text lines, or print-command strings
   * prefixed "0;" or "1;" and carrying the template line number, plus "\r" line ends and "\f" page
   * markers; start replays it after the group check.
   */
  private Vector outputLines = new Vector(100, 100);
  /**
   * Commands built for the current template line during graphic printing; cleared at the start of
   * each line, then copied to outputLines or sent straight to the print job.
   */
  private Vector printCommands = new Vector(100, 100);
  /**
   * True when some data-section attribute has the group flag 'J' in column 12; set once in start.
   */
  private boolean bufferMode = false;
  /**
   * True until the first data record has been processed, so the first group-key values are stored
   * rather than reported as a change.
   */
  private boolean firstPage = false;

  /**
   * Header variable descriptions from the owner's getStringArray(-2, 0); the part before the first
   * ';' is matched against 'H' attribute names, starting at entry 1.
   */
  private String headerNames[] = null;
  private int outputStart = 0;

  /**
   * Only stores the collaborators and loads the header names; counters, accumulators and buffering
   * are set up later in start.
   */
  public EbusReport (Object owner, Ebus ebus, EbusMain main, int ownerType, int level) {
    this.owner = owner;
    this.ebus = ebus;
    this.main = main;
    this.ownerType = ownerType;
    reportLevel = level;
    
    if (this.owner instanceof EbusMain) {
      headerNames = ((EbusMain) this.owner).getStringArray(-2, 0);
    } else {
      headerNames = ((EbusProg) this.owner).getStringArray(-2, 0);
    }
  }

  /**
   * Appends one field: the descriptor and value text go in parallel lists, and for index ('D') and
   * header ('H') kinds the field is resolved once here so runSection can look it up by position.
   * Descriptors must have at least 12 characters for this method, and runSection reads up to
   * column 38.
   */
  public void addAttribut (String beschreibung, String text) {
    attributeNames.add (beschreibung);
    attributeValues.add (text);

    // Index ueberpruefen
    int p, i, j;
    EbusIndexFile index = null;
    int ind_feld = 0;

    // Value text for an index field has the form file.field; without a dot, or with nothing before
    // it, no lookup happens and the not-found message is issued.
    if (beschreibung.charAt(11) == 'D') {
      p = text.indexOf ('.');
      if (p > 0) {
        String file = text.substring (0, p);
        String field = text.substring (p + 1);
        // The loop leaves index pointing at the last file examined, so it is cleared below when no
        // field name matched.
        for (i = 0; i < main.indexFiles.size(); i++) {
          index = (EbusIndexFile) main.indexFiles.elementAt (i);
          if (file.equals (index.dateiname)) {
            for (j = 1; j <= index.feldanzahl; j++) {
              if (field.equals (index.feldname[j]))
                ind_feld = j;
            }
            break;
          }
        }
        // A matching file without a matching field is treated the same as a missing file.
        if (ind_feld == 0)
          index = null;
      }

      // A missing index field only produces a system message; the attribute is still added with a
      // null index and later prints as empty.
      if (index == null) {
        String mes = ebus.getString ("Indexdateifeld nicht vorhanden") + ": " + text;
        ebus.__sysmes (mes);
      }
    }

    // Header names may carry subscripts such as X(2,3); only the part before '(' is matched, and
    // the subscripts are parsed again in runSection.
    if (beschreibung.charAt(11) == 'H') {
      String hname = text;
      p = text.indexOf ('(');
      if (p > 0)
        hname = text.substring (0, p);

      // If no header entry matches, ind_feld stays 0 and runSection asks the owner for variable 0.
      for (j = 1; j < headerNames.length; j++) {
        if (EbusStatic.substr (headerNames[j], ";", 1).equals (hname)) {
          ind_feld = j;
          break;
        }
      }
    }

    // Appended for every kind so the four lists stay index-aligned with attributeNames.
    attributeIndexFiles.add (index);
    attributeIndexes.add (new Integer (ind_feld));
  }

  /**
   * Stores one template line after replacing each form feed with character 6; runSection later
   * expects the line to have at least three characters (section and two-digit line number).
   */
  public void addText (String text) {
    int i;
    for (i = 0; i < text.length(); i++) {
      if (text.charAt (i) == '\f') {    
        text = text.substring (0, i) + Character.toString ((char) 6) +
          text.substring (i + 1);
      }
    }
    textLines.add (text);
  }

  /**
   * Replaces each character below a blank by the character given in the switch, before the line is
   * inserted into plain-text output; control characters not listed in the switch are written back
   * unchanged.
   */
  private String convertControlChars (String s) {
    int j;

    for (j = 0; j < s.length(); j++) {
      if (s.charAt (j) < ' ') {
        char c = s.charAt (j);
        switch (c) {
        case 6 :
          c = '\u00bf'; break;
        case 7 :
          c = '\u00b3'; break;
        case 8 :
          c = '\u00c4'; break;
        case 9 :
          c = '\u00da'; break;
        case 11 :
          c = '\u00c0'; break;
        case 14 :
          c = '\u00d9'; break;
        case 15 :
          c = '\u00c3'; break;
        case 16 :
          c = '\u00b4'; break;
        case 17 :
          c = '\u00c2'; break;
        case 18 :
          c = '\u00c1'; break;
        case 19 :
          c = '\u00c5'; break;
        case 20 :
          c = '\u00ba'; break;
        case 21 :
          c = '\u00cd'; break;
        case 22 :
          c = '\u00c9'; break;
        case 23 :
          c = '\u00c8'; break;
        case 24 :
          c = '\u00bb'; break;
        case 25 :
          c = '\u00bc'; break;
        case 27 :
          c = '\u00b9'; break;
        case 28 :
          c = '\u00cb'; break;
        case 29 :
          c = '\u00ca'; break;
        case 30 :
          c = '\u00cc'; break;
        case 31 :
          c = '\u00ce'; break;
        }
        // Rebuilding the string keeps its length, so the loop index stays valid.
        s = s.substring (0, j) + Character.toString (c) + s.substring (j + 1);
      }
    }

    return s;
  }

  /**
   * Renders every template line whose first character equals bereich. It returns 1 when done, 0
   * when a macro set rep_flag 2, and -1 to abort: the report was released, a macro set rep_flag
   * 99, or a page break failed. Page breaks can call this method again for 'F' and 'K', so
   * reportType and main.eb_line change underneath the caller.
   */
  private int runSection (char bereich) {    

    int t, i, j, dat_zeige = 0, anzahl = 0;
    int lineno, column, leftjust, decimals, macro;
    String value, s, more, attrText;
    EbusIndexFile index;
    boolean repeat;

    reportType = bereich;    
     
    // A buffered data record starts from an empty buffer; start replays the previous record's
    // buffer before the next runSection('D').
    if (bufferMode && bereich == 'D')
      outputLines.removeAllElements();

    // Every template line is scanned, and lines of other sections are skipped by the check on
    // character 0.
    for (lineno = 0; lineno < textLines.size(); lineno++) {
      repeat = true;

      if (bereich == 'D') {
        // releaseReport clears main.akt_report under the same lock, so a release from elsewhere
        // stops data output at the next line.
        synchronized (ebus.sync_report) {
          if (main.akt_report == null) 
            return -1;
        }
      }

      while (repeat) {
        repeat = false;

        // The repeat loop lets a macro request the same template line again by setting rep_repeat
        // to 1; this is honoured outside the header and footer sections.
        if (((String) textLines.elementAt (lineno)).charAt (0) == bereich) {

          // t is the template line number that attributes must match in descriptor columns 0-2.
          t = ebus.__atoi (((String) textLines.elementAt (lineno)).substring (1, 3));

          boolean abort = false;
          
          outputStart = outputLines.size();

          String linetext = ((String) textLines.elementAt (lineno)).substring (3);

          // Control-character mapping and code-page conversion apply only to plain-text output;
          // graphic printing keeps the raw characters and strips control runs further down.
          if (main.ebusPrintJob.gdiprint_fl == 0) {
            // Kontrollzeichen konvertieren
            linetext = convertControlChars (linetext);

            // CodePage umstellen
            if (main.conv_fl == 0)
              linetext = EbusStatic.convertString (main, linetext);
          }

          // Linie abarbeiten 
          printCommands.removeAllElements();

          // Fields belong to this line when descriptor column 17 equals the section and columns
          // 0-2 equal t.
          for (i = 0; i < attributeNames.size(); i++) {

            if ( ((String) attributeNames.elementAt(i)).charAt (17) == bereich && 
                ebus.__atoi (((String) attributeNames.elementAt(i)).substring (0, 2)) == t) {
              
              anzahl++;
              
              // neue Field Value verarbeiten
              macro = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (29, 32));
              // Cleared before each macro so the result flags tested below come from that macro
              // alone.
              main.rep_flag = 0;
               
              // Macro starten
              if (macro != 0) {
                // The column and field length are published on main before the macro runs.
                main.e_repcolumn = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (18, 21));
                main.e_repfieldlen = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (4, 7));
                main.rep_repeat = 0;
                EbusMacroRetcode retcode = null;
                // Exceptions from the macro are reported and swallowed, so retcode can still be
                // null when it reaches verarbeite_macroretcode.
                EbusMacroData data = new EbusMacroData (ebus, 0, -1, false);

                try {
                  if (ownerType == 0) 
                    retcode = ((EbusMain) owner).starteMacro (macro, data);
                  else
                    retcode = ((EbusProg) owner).starteMacro (macro, data);
                }
                catch (Exception e) {
                  ebus.exception (e);
                  ebus.setErrorText (e);
                  ebus.__sysmes ("Fehler beim Macroausführung" + " : " + ebus.e_errortext);
                }

                if (ebus.client != null) {
                  ebus.verarbeite_macroretcode (retcode);                      
                }

                // Repetition is not allowed in header and footer sections.
                if (bereich != 'K' && bereich != 'F' && main.rep_repeat == 1) {
                  // Zeile nochmals verarbeiten
                  repeat = true;
                }
                
                // rep_flag 1 drops the whole template line: no output and no line count, except in
                // the footer, where a blank line is fed so the page stays full.
                if (main.rep_flag == 1) {
                  // Zeile ueberspringen
                  if (bereich == 'F') { 
                    feedLine();
                  }
                  abort = true;
                  main.rep_flag = 0;
                  break;
                }
                
                // rep_flag 2 ends this section early with result 0; in the footer the remaining
                // lines are fed first so the page closes at eb_rep_lg.
                if (main.rep_flag == 2) {
                  if (bereich == 'F') {
                    while (main.eb_line < main.eb_rep_lg)
                      feedLine();
                  }
                  main.rep_flag = 0;
                  return 0;
                }
                
                // rep_flag 99 aborts the report; the -1 makes start call finishReport.
                if (main.rep_flag == 99) {
                  if (bereich == 'F') {
                    while (main.eb_line < main.eb_rep_lg)
                      feedLine();
                  }
                  return -1;
                }
                
                // rep_flag 3 skips this field only, leaving the template text in its place.
                if (main.rep_flag == 3) 
                  continue;
              }
              
              // neue Seite, falls der Datenblock nicht mehr passt
              if (bereich == 'D' && bufferMode == false && dat_zeige == 0) {
                // Checked once per data record, at its first field: if the whole data block
                // (daten_zeilen lines) would not fit above the footer, the page is broken before
                // anything is printed. Example: eb_line 58, 3 data lines, eb_rep_lg 64, 4 footer
                // lines gives 61 > 60, so a break happens.
                dat_zeige = 1;
                if (main.eb_line + daten_zeilen > main.eb_rep_lg - footerLineCount) {
                  if (pageBreak() == -1)
                    return -1;
                }
              }
              // End-section lines break the page individually once the footer line is reached.
              if (bereich == 'E') {
                if (main.eb_line >= main.eb_rep_lg - footerLineCount) {
                  if (pageBreak() == -1)
                    return -1;
                }
              }
              
              // The text field is the descriptor slice from column 38 on; the mask length decides
              // how many characters replace the template text at this column.
              column = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (18, 21));
              leftjust = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (4, 7));
              decimals = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (7, 9));
              value = "";
              
              // eine Field Value
              if (((String) attributeNames.elementAt(i)).charAt (11) == 'O') {
                // Systemfelder
                String sysname = (String) attributeValues.elementAt(i);
                // System values: page number, current line, the date and time strings held on
                // main; an unknown name prints as empty.
                if (sysname.equals ("PAGE"))
                  value = "" + main.eb_page;
                if (sysname.equals ("LINES"))
                  value = "" + main.eb_line;
                if (sysname.equals ("DATE$"))
                  value = main.date1;
                if (sysname.equals ("DATEG$"))
                  value = main.date2;
                if (sysname.equals ("DATEG8$"))
                  value = main.dateg8;
                if (sysname.equals ("TIME$"))
                  value = main.__time();
              } else if (((String) attributeNames.elementAt(i)).charAt (11) != 'H'
                  && ((String) attributeNames.elementAt(i)).charAt (11) != 'D') {
                // eine gewohnliche Field Value
                j = i;
                double d;
                // Accumulator kinds print their current value; an 'I' or 'X' that never received a
                // value still holds its start sentinel and prints as 0.
                d = fieldValues[j];
                char ch = ((String) attributeNames.elementAt (j)).charAt (11);
                if (ch == 'X' && d == -Double.MAX_VALUE)
                  d = 0.0;
                if (ch == 'I' && d == Double.MAX_VALUE)
                  d = 0.0;
                // A 'Z' accumulator is reset right after being read, so it shows the total since
                // it was last printed.
                if (ch == 'Z')
                  fieldValues[j] = 0.0;
                value = main.__dtoa (leftjust, decimals, d);
              } else {
                // Headerfelder bzw. Indexfile Felder
                j = ((Integer) attributeIndexes.elementAt (i)).intValue();
                // Index fields print the current record's field: the text for type 'A', otherwise
                // the numeric value converted to a string.
                if (((String) attributeNames.elementAt(i)).charAt (11) == 'D') {
                  index = (EbusIndexFile) attributeIndexFiles.elementAt (i);
                  if (index == null)
                    value = "";
                  else if (index.feldtyp[j] == 'A')
                    value = index.feldwert[j];
                  else
                    value = "" + index.value (j);
                } else {
                  // Header variables come from the owner's getVar; on an exception value is set
                  // empty and o stays null.
                  Object o = null;
                  try {
                    if (ownerType == 0) 
                      o = ((EbusMain) owner).getVar (j);
                    else
                      o = ((EbusProg) owner).getVar (j);
                  }
                  catch (Exception e) {
                    ebus.exception (e);
                    ebus.setErrorText (e);            
                    ebus.__sysmes (ebus.e_errortext);            
                    value = "";
                  }

                  // A subscripted name selects one array element: the first index is read with
                  // __atoi after '(' and each further index after the next ','. Arrays of double
                  // or String with one to six dimensions are handled; a name with a subscript but
                  // no array leaves value empty.
                  String name = (String) attributeValues.elementAt (i);
                  int pos = name.indexOf ('(');
                  if (pos > 0) {
                    int index1 = ebus.__atoi (name.substring (pos + 1));
                    if (o instanceof double[]) {
                      value = new Double (((double[]) o)[index1]).toString();
                    } 
                    
                    else if (o instanceof String[]) {
                      value = ((String[]) o)[index1];
                    }
                    
                    else if (o instanceof double[][]) {
                      int posn = name.indexOf (',', pos + 1);
                      j = ebus.__atoi (name.substring (posn + 1));
                      value = new Double (((double[][]) o)[index1][j]).toString();
                    }
                    
                    else if (o instanceof double[][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      value = new Double (((double[][][]) o)[index1][index2][index3]).toString();
                    }
                    
                    else if (o instanceof double[][][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index4 = ebus.__atoi (name.substring (posn + 1));
                      value = new Double (((double[][][][]) o)[index1][index2][index3][index4]).toString();
                    }
                    
                    else if (o instanceof double[][][][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index4 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index5 = ebus.__atoi (name.substring (posn + 1));
                      value = new Double (((double[][][][][]) o)[index1][index2][index3][index4][index5]).toString();
                    }
                    
                    else if (o instanceof double[][][][][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index4 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index5 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index6 = ebus.__atoi (name.substring (posn + 1));
                      value = new Double (((double[][][][][][]) o)[index1][index2][index3][index4][index5][index6]).toString();
                    }
    
                    else if (o instanceof String[][]) {
                      int posn = name.indexOf (',', pos + 1);
                      j = ebus.__atoi (name.substring (posn + 1));
                      value = ((String[][]) o)[index1][j];
                    }
                    
                    else if (o instanceof String[][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      value = ((String[][][]) o)[index1][index2][index3];
                    }
                    
                    else if (o instanceof String[][][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index4 = ebus.__atoi (name.substring (posn + 1));
                      value = ((String[][][][]) o)[index1][index2][index3][index4];
                    }
                    
                    else if (o instanceof String[][][][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index4 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index5 = ebus.__atoi (name.substring (posn + 1));
                      value = ((String[][][][][]) o)[index1][index2][index3][index4][index5];
                    }
    
                    else if (o instanceof String[][][][][][]) {
                      int posn = name.indexOf (',', pos + 1);
                      int index2 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index3 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index4 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index5 = ebus.__atoi (name.substring (posn + 1));
                      posn = name.indexOf (',', posn + 1);
                      int index6 = ebus.__atoi (name.substring (posn + 1));
                      value = ((String[][][][][][]) o)[index1][index2][index3][index4][index5][index6];
                    }
                  } else {
                    // An unsubscripted variable prints a Double with toString and anything else as
                    // a String.
                    if (o instanceof Double) 
                      value = ((Double) o).toString();
                    else if (o != null)
                      value = (String) o;
                  }
                }

                // For non-text formats the header or index value is parsed as a number,
                // reformatted (as a date for format 'D'), and fed into every other attribute whose
                // value text is the same name. 'Z' and 'S' add and round to the field's decimals,
                // 'A' counts, 'I' keeps the minimum and 'X' the maximum.
                if (((String) attributeNames.elementAt(i)).charAt (35) != 'A') {
                  // Akkumulation
                  double d = ebus.__atod (value);
                  if (((String) attributeNames.elementAt(i)).charAt (35) == 'D')
                    value = ebus.__strdate ((int) d, leftjust - 5);
                  else
                    value = main.__dtoa (leftjust, decimals, d);
                  for (j = 0; j < attributeValues.size(); j++) {
                    if (j != i) {
                      if (attributeValues.elementAt(i).equals (attributeValues.elementAt(j))) {
                        switch (((String) attributeNames.elementAt(j)).charAt (11)) {
                        case 'Z' :
                        case 'S' : 
                          fieldValues[j] += d;
                          fieldValues[j] = main.__ebround(-decimals, fieldValues[j]); 
                          break; 
                        case 'A' : fieldValues[j]++; break;
                        case 'I' : if (d < fieldValues[j]) fieldValues[j] = d; 
                          break;
                        case 'X' :
                          if (d > fieldValues[j]) fieldValues[j] = d; break;
                        }
                      }
                    }
                  }
                }  
          
                // Group keys are compared after trimming; the first page only records them, and a
                // later difference sets groupChanged and takes the advance from that key's
                // descriptor.
                if (bufferMode && bereich == 'D' && 
                    ((String) attributeNames.elementAt(i)).charAt (12) == 'J') {
                  s = EbusStatic.__loeblank (value);
                  if (firstPage) {
                    lastStrings[i] = s;
                  } else {
                    if (!s.equals (lastStrings[i])) {
                      groupChanged = true;
                      groupAdvance = ebus.__atoi (((String) attributeNames.elementAt(i)).substring (36, 38));
                      lastStrings[i] = s;
                    }
                  }
                }
              }
              
              // Formatieren
              more = ((String) attributeNames.elementAt(i)).substring (38);
              // attrText receives whatever follows the first blank in the mask slice; it holds
              // graphic attributes for the print job.
              attrText = "";
              // Numeric masks use '.' and ',' as placeholders for the decimal and thousands
              // separators configured on ebus.
              if (((String) attributeNames.elementAt(i)).charAt (35) == 'N') {
                StringBuffer sb = new StringBuffer (more);
                int length = sb.length();
                j = 0;
                while (j < length) {
                  if (sb.charAt (j) == '.')
                    sb.setCharAt (j, ebus.dezimal_punkt);
                  else 
                    if (sb.charAt (j) == ',')
                      sb.setCharAt (j, ebus.tausender_punkt);
                  j++;
                }
                more = sb.toString();
              }
              j = more.indexOf (' ');
              if (j >= 0) {
                attrText = more.substring (j + 1);
                more = more.substring (0, j);
              }
              
              s = "";
              boolean nodate = false;
              // Date fields keep value as already formatted and skip the masking below.
              if (((String) attributeNames.elementAt(i)).charAt (35) == 'D') {
                ebus.datumLocale (1, ebus.__atoi (value), leftjust);
                s = value;
                nodate = true;
              }

              if (!nodate) {
                // fuehrende Nullen oder Blank einfuegen
                while (value.length() < leftjust) {
                  if (((String) attributeNames.elementAt(i)).charAt (35) == 'A')
                    value += " ";
                  else
                    value = "0" + value;
                }
                
                // numerisch auf rechtsbuendig bzw. Punkte setzen
                j = 0;
                // k walks value while j walks the mask; n stays true while only leading zeros have
                // been seen.
                int k = 0;
                boolean n = true;
                if (((String) attributeNames.elementAt(i)).charAt (35) == 'A') 
                  n = false;
                else if (((String) attributeNames.elementAt(i)).charAt (35) == 'N') { 
                  // Numeric values are cut to their last N characters, N being the count of '$'
                  // and '#' slots, so overlong numbers lose their leading digits.
                  int leer = 0;
                  for (j = 0; j < more.length(); j++) {
                    if (more.charAt (j) == '$' || more.charAt (j) == '#')
                      leer++;
                  }
                  if (value.length() > leer)
                    value = value.substring (value.length() - leer);
                }
                
                // nullen is true when the padded value consists only of '0' characters, which lets
                // a mask without '#' print a zero value entirely blank.
                boolean nullen = false;
                if (n == true) { 
                  nullen = true;
                  for (j = 0; j < value.length(); j++) {
                    if (value.charAt (j) != '0') {
                      nullen = false;
                      break;
                    }
                  }
                }
                // Mask walk: '&', '#' and '$' each take the next value character, while other mask
                // characters are copied as literals. While still in leading zeros, '$' slots and
                // literals print blanks. Example: mask "$$$#", padding length 4, decimals 0 and
                // value "12" padded to "0012" gives "  12".
                for (j = 0; j < more.length(); j++) {
                  if (more.charAt (j) == '&' || more.charAt (j) == '#' 
                      || more.charAt (j) == '$') {
                    // With decimals, a '0' at or after the position just before the decimal part
                    // is printed, so values like 0.50 keep their leading 0.
                    if (more.charAt (j) == '$' && n == true && 
                        value.charAt (k) == '0' && 
                        (k < value.length() - decimals - 1 || decimals == 0 
                        || (nullen && more.indexOf ('#') < 0)) && 
                        j < more.length())
                      s += " ";
                    else {
                      if (Character.isDigit (value.charAt (k)))
                        n = false;
                      s += value.substring (k, k + 1);
                    }
                    k++;
                  } else {
                    if (n)
                      s += " ";
                    else
                      s += Character.toString (more.charAt (j));
                  }
                }
                
                // minus auf eins vorruecken
                if (((String) attributeNames.elementAt(i)).charAt (35) == 'N' && s.charAt (0) == '-') {
                  // A leading minus moves right onto the last blank of the leading run, e.g. "-
                  // 12" becomes "   -12"; with no blank after it, nothing moves.
                  int last = 0, twilen = 1;
                  for (twilen = 1; twilen < s.length() - 1; twilen++) {
                    if (s.charAt (twilen) != ' ')
                      break;
                    last = twilen;
                  }
                  if (last > 0) {
                    char[] ch = s.toCharArray();
                    ch[0] = ' ';
                    ch[last] = '-';
                    s = new String (ch);
                  }
                }
                
                // Rest von Field Value
                if (main.ebusPrintJob.gdiprint_fl == 1) {
                  // In graphic printing a text value longer than its mask keeps its remaining
                  // characters instead of being cut.
                  if (((String) attributeNames.elementAt(i)).charAt (35) == 'A'
                      && k < value.length() - 1) 
                    s += value.substring (k);
                }
              }
            
              // Druckbefehlen
              if (main.ebusPrintJob.gdiprint_fl == 1) {
                String justzentriert = "";
                String merge = "";
                String blockflag = "";
                String attr3 = "";
                int flags = 0;

                // Descriptor columns 32, 33 and 34 set bits 1, 2 and 4 when they hold 'J'.
                if (((String) attributeNames.elementAt(i)).charAt (32) == 'J')
                  flags = 1;
                if (((String) attributeNames.elementAt(i)).charAt (33) == 'J')
                  flags += 2;
                if (((String) attributeNames.elementAt(i)).charAt (34) == 'J')
                  flags += 4;

                // The extra text is read as fixed slices once padded to 11 characters: 0-4 and 4-8
                // numbers, then single flag characters for merge, centring and block mode, then
                // the rest.
                if (flags != 0 || (!attrText.equals (""))) {
                  int attr3breite;
                  double attr3hoehe;
                  String attr3moreout;
                  if (!attrText.equals("")) {
                    // extract arguments
                    while (attrText.length() < 11)
                      attrText += " ";
                    
                    int breite = ebus.__atoi (attrText.substring (0, 4));
                    int hoehe = ebus.__atoi (attrText.substring (4, 8));
                    merge = attrText.substring (8, 9);
                    justzentriert = attrText.substring (9, 10);
                    blockflag = attrText.substring (10, 11);

                    attr3moreout = EbusStatic.__loeblank (attrText.substring (11));

                    // The first number is divided by 20 in integer arithmetic before rounding, the
                    // second by 20.0; e.g. 210 gives 10 and 310 gives 15.5.
                    attr3breite = Math.round (breite / 20);
                    attr3hoehe = hoehe / 20.0;
                  } else {
                    attr3breite = 0;
                    attr3hoehe = 0.0;
                    attr3moreout = "";
                  }

                  // The attribute command is sent only when some part is non-zero or non-empty;
                  // its text is "width;height;flags;extra", opened by Z and closed by z around the
                  // text.
                  if (attr3breite != 0 || attr3hoehe != 0.0 || flags != 0
                      || (!attr3moreout.equals (""))) {
                    attr3 = attr3breite + ";" + attr3hoehe + ";" + flags
                      + ";" + attr3moreout;
                  }
                }

                // add attributes and print
                if (((String) attributeNames.elementAt(i)).charAt (35) == 'A') {
                  if (main.conv_fl == 0)
                    s = EbusStatic.convertString (main, s);
                  s = EbusStatic.__noblank (1, s);
                }

                // Numeric fields are always placed in merge mode, and their cursor goes to the
                // last mask column rather than the first.
                if (((String) attributeNames.elementAt(i)).charAt (35) == 'N') {
                  merge = "J";
                }

                // Buffered commands carry the template line number and a prefix, "0;" for control
                // or "1;" for text, because the real line number is only known when start replays
                // them.
                if (bufferMode && bereich == 'D') {
                  if (!attr3.equals (""))
                    printCommands.add ("0;Z;" + attr3);

                  if (merge.equals ("J")) 
                    printCommands.add ("0;M;1");

                  // In merge mode the cursor is set to column plus mask length minus one.
                  if (merge.equals ("J")) 
                    printCommands.add ("0;c;" + lineno + ";" + (column + more.length() - 1));
                  else
                    printCommands.add ("0;c;" + lineno + ";" + column);

                  // Block mode 'j' wins over centring 's'; otherwise the text goes out plain with
                  // 'S', each with the mask length as its maximum width.
                  if (blockflag.equals ("J"))
                    printCommands.add ("1;j;" + more.length() + ";" + s);
                  else {
                    if (justzentriert.equals ("J"))
                      printCommands.add ("1;s;" + more.length() + ";" + s);
                    else
                      printCommands.add ("1;S;" + more.length() + ";" + s); 
                  }

                  if (!attr3.equals (""))
                    printCommands.add ("0;z");

                  if (merge.equals ("J")) 
                    printCommands.add ("0;M;0");
                }

                else { 
                  if (!attr3.equals(""))
                    printCommands.add ("Z;" + attr3);

                  if (merge.equals ("J")) 
                    printCommands.add ("M;1");

                  if (merge.equals ("J")) 
                    printCommands.add ("c;" + (main.eb_line + 1) + ";" + (column + more.length() - 1));
                  else
                    printCommands.add ("c;" + (main.eb_line + 1) + ";" + column);

                  // nicht konvertieren
                  int t0 = main.conv_fl;
                  // The value was converted already, so the conversion flag is raised while the
                  // output object is built and restored afterwards.
                  main.conv_fl = 1;

                  if (blockflag.equals ("J"))
                    printCommands.add (new EbusReportData (s, more.length(), false, true));
                  else {
                    if (justzentriert.equals ("J"))
                      printCommands.add (new EbusReportData (s, more.length(), true, false));
                    else
                      printCommands.add (new EbusReportData (s, more.length(), false, false));
                  }
                  
                  main.conv_fl = t0;
                  if (!attr3.equals (""))
                    printCommands.add ("z");

                  if (merge.equals ("J")) 
                    printCommands.add ("M;0");
                }                
              }
              
              else {
                // CodePage umstellen
                if (main.conv_fl == 0 && ((String) attributeNames.elementAt(i)).charAt (35) == 'A') {
                  // Code-page conversion can change the length, so the result is cut back to the
                  // mask length.
                  s = EbusStatic.convertString (main, s);
                  if (s.length() > more.length())
                    s = s.substring (0, more.length());
                }
                
                // String einfuegen
                while (linetext.length() < column + more.length()) 
                  linetext = linetext + " ";
                // The template line is padded with blanks if needed, then the mask-length slice
                // starting at the 1-based column is replaced by the formatted value.
                linetext = linetext.substring (0, column - 1) + s +
                  linetext.substring (column - 1 + more.length());
              }
            }
          }  
          // end attribut

          if (abort) 
            break;
          
          // Plain-text output goes to the buffer for buffered data, otherwise straight to the
          // file, with conversion suppressed because the line was converted at its start.
          if (main.ebusPrintJob.gdiprint_fl == 0) {
            if (bufferMode && bereich == 'D')
              outputLines.add (linetext);
            else {              
              int t0 = main.conv_fl;
              main.conv_fl = 1;

              main.ebusFile.outputAlpha (0, owner, 
                  -2, "", 0, linetext, " ", main, -1);

              main.conv_fl = t0;
            }
          }

        
          // Graphic output sends the field commands, then the control-character runs, then the
          // remaining literal text of the template line.
          if (main.ebusPrintJob.gdiprint_fl == 1) {
            
            if (bufferMode && bereich == 'D') {
              for (i = 0; i < printCommands.size(); i++)
                outputLines.add ((String) printCommands.elementAt(i));
            }

            else {
              // EbusReportData entries are written with out; string entries are control commands
              // passed to add.
              for (i = 0; i < printCommands.size(); i++) {
                if (printCommands.elementAt (i) instanceof EbusReportData) {
                  EbusReportData erd = (EbusReportData) printCommands.elementAt (i);
                  main.ebusPrintJob.out (erd.s, erd.maxlen, erd.zentriert, erd.blocksatz);
                } else {
                  s = (String) printCommands.elementAt (i);
                  main.ebusPrintJob.add (0, s);
                }
              }
            }
              
            // ^Befehlen entfernen
            more = "";
            // Each run of control characters is sent at its own 1-based column and overwritten
            // with NUL in linetext, so the text pass below treats it as a gap.
            t = 0;
            while (t < linetext.length()) {
              if (linetext.charAt (t) < ' ') {
                column = t + 1;
                more = "";
                while (t < linetext.length() && linetext.charAt(t) < ' ') {
                  more = more + linetext.substring (t, t + 1);
                  // The string length is unchanged, so t still indexes the same position.
                  linetext = linetext.substring (0, t) + Character.toString ((char) 0) + linetext.substring (t + 1);
                  t++;
                }

                if (bufferMode && bereich == 'D') {   
                  outputLines.add ("0;c;" + lineno + ";" + column);
                  outputLines.add ("1;S;" + 0 + ";" + more);
                } 
                
                else {
                  main.ebusPrintJob.add (0, "c;" + (main.eb_line + 1) + ";" + column);
                  main.ebusPrintJob.out (more, 0.0, false, false);
                }
              } else {
                t++;
              }
            }
            
            // lange Linien (>repFormat) umbrechen
            column = 1;
            // A run of eb_repformat blanks (at least one) marks where a long line is split into
            // separate text commands.
            more = " ";
            while (more.length() < main.eb_repformat)
              more += " ";
              
            // Each pass skips leading blanks and NULs while advancing the column, then cuts at the
            // earlier of that blank run or the next NUL and prints the piece at its column.
            while (!linetext.equals (""))  {
              // fuehrende Blanks/\0 verschieben
              t = 0;
              while (t < linetext.length() && (linetext.charAt(t) == ' ' || 
                  linetext.charAt(t) == 0)) 
                t++;
              
              if (t > 0) {
                linetext = linetext.substring (t);
                column += t;
              }
          
              if (linetext.length() == 0)
                break;
          
              i = linetext.indexOf (more);
              t = linetext.indexOf (0);
              if (i < 0 || (t >= 0 && t < i))
                i = t;

              if (i > 0) {
                s = linetext.substring (0, i);
                linetext = linetext.substring (i);
              } else {
                s = linetext;
                linetext = "";
              }

              if (bufferMode && bereich == 'D') {
                outputLines.add ("0;c;" + lineno + ";" + column);
                outputLines.add ("1;S;" + 0 + ";" + s);
              } 
              
              else {
                main.ebusPrintJob.add (0, "c;" + (main.eb_line + 1) + ";" + column);
                main.ebusPrintJob.out (s, 0.0, false, false);
              }
              
              // The column advances by the printed length so the next piece lands at its original
              // position.
              column += i;
            }
          }

          // neue Seite, falls der Datenblock nicht mehr passt
          if (bereich == 'D' && bufferMode == false && dat_zeige == 0) {
            // Same fit test as above, for data lines without fields, which never reach the
            // per-field test.
            dat_zeige = 1;
            if (main.eb_line + daten_zeilen > main.eb_rep_lg - footerLineCount) {
              if (pageBreak() == -1)
                return -1;
            }
          }
          
          // Header and footer lines never break the page themselves, which keeps pageBreak from
          // recursing into itself.
          if (main.eb_line >= main.eb_rep_lg - footerLineCount) {
            if (bereich != 'K' && bereich != 'F') {
              if (pageBreak() == -1) {
                return -1;
              }
            }
          }
          // Buffered data lines are counted when start replays them, not here.
          if (bufferMode == false || bereich != 'D')
            main.eb_line++;
          // In graphic buffer mode "\r" marks the end of a template line for replay.
          if (bufferMode && bereich == 'D' && main.ebusPrintJob.gdiprint_fl == 1) 
            outputLines.add ("\r");
        }
      }
    }
  
    // The print job is flushed once it holds more than 100000 lines, checked after each section.
    if (main.ebusPrintJob.druckzeilen.size() > 100000)
      main.ebusPrintJob.flush();

    return 1;
  }
 
  /**
   * Advances one line, writing an empty line in text mode; in graphic mode only the counter moves.
   */
  private void feedLine() {
    if (main.ebusPrintJob.gdiprint_fl == 0) 
      main.ebusFile.outputAlpha (0, owner, 
          -2, "", 0, "", " ", main, -1);
    main.eb_line++;
  }
  
  /**
   * Returns the accumulator of the first attribute with kind typ and value text name, or 0.0 when
   * none matches.
   */
  public double minmax (char typ, String name) {

    int i;

    for (i = 0; i < attributeValues.size(); i++) {
      if (typ == ((String) attributeNames.elementAt(i)).charAt (11) && 
          attributeValues.elementAt(i).equals (name)) 
        return fieldValues[i];
    }
    
    return 0.0;
  }

  /**
   * Feeds blank lines down to the first footer line, prints the footer, closes the page for the
   * print job, resets eb_line to 0, increments eb_page and prints the header. A -1 from either
   * section is passed back to the caller.
   */
  private int pageBreak() { 

    while (main.eb_line < main.eb_rep_lg - footerLineCount)
      feedLine();    


    if (runSection ('F') == -1)
      return -1;

    // The "1;" command with level 1 ends the page on the graphic print job.
    if (main.ebusPrintJob.gdiprint_fl == 1) {
      main.ebusPrintJob.add (1, "1;");
      main.ebusPrintJob.druck_seite++;
    }
    main.eb_line = 0;
    main.eb_page++;  

    return runSection ('K');
  }

  public void newline() {

    // internes Kommando NEWLINE
    // ==============================

    repline ("");
  }

  /**
   * Ignored while the footer is printing. Inside buffered data a "\f" marker is queued and start
   * turns it into a page break during replay.
   */
  public void newPage() {

    // internes Kommando NEWPAGE
    // ==============================

    // wenn Seitenende
    if (reportType == 'F')
      return;

    if (bufferMode && reportType == 'D') {
      outputLines.add ("\f");
    }

    else {
      // rep_flag 99 is the value runSection treats as abort after a macro returns.
      if (pageBreak() == -1)
        main.rep_flag = 99;
    }
  }

  /**
   * Prints one free text line at column 1, breaking the page first when the footer is reached;
   * inside buffered data the line is queued for replay instead.
   */
  public void repline (String text) {
    
    if (main.eb_line >= main.eb_rep_lg - footerLineCount) {
      if (pageBreak() == -1) {
        main.rep_flag = 99;
        return;
      }
    }

    // Graphic buffer entries follow the same format as runSection: cursor, text and "\r" line end.
    if (bufferMode && reportType == 'D') {
      if (main.ebusPrintJob.gdiprint_fl == 0)
        outputLines.add (text);
      else {
        outputLines.add ("0;c;1;1");
        outputLines.add ("1;S;0;" + text);
        outputLines.add ("\r");
      }
    }

    else {
      if (main.ebusPrintJob.gdiprint_fl == 0)
        main.ebusFile.outputAlpha (0, 
            owner, -2, "", 0, text, " ", main, -1);
      
      else {
        main.ebusPrintJob.add (0, "c;" + (main.eb_line + 1) + ";1");
        main.ebusPrintJob.out (text, 0.0, false, false);
      }
    
      main.eb_line++;
    }
  }

  /**
   * Prints the group section and then the end section, each after a page break if its lines would
   * not fit, then fills the page down to the footer and prints the footer. pageBreak results are
   * not checked here.
   */
  private void finishReport() {

    // den Rest vom Report verarbeiten
    // ===============================

    main.e_repend = 1;

    // e_repend is already 1 here, so macros in these sections can tell the report is ending.
    if (grpw_zeilen > 0) {
      if (main.eb_line + grpw_zeilen > main.eb_rep_lg - footerLineCount) 
        pageBreak();
      
      runSection ('W');
    }

    if (ende_zeilen > 0) {
      if (main.eb_line + ende_zeilen > main.eb_rep_lg - footerLineCount)
        pageBreak();

      runSection ('E');
    }

    // The footer is skipped only when eb_line has already reached eb_rep_lg.
    if (main.eb_line < main.eb_rep_lg) {
      while (main.eb_line < main.eb_rep_lg - footerLineCount)
        feedLine();
      
      runSection ('F');
    }         

    if (main.ebusPrintJob.gdiprint_fl == 1) {
      main.ebusPrintJob.add (1, "1;");
      main.ebusPrintJob.druck_seite++;
    }

    // Frees the slot so the next start may run.
    releaseReport();
  }

  /**
   * Clears the running flags and current report under sync_report, the same lock start and
   * runSection use; graphic printing also resets the font size on main.
   */
  private void releaseReport() {

    // Report freigeben
    synchronized (ebus.sync_report) {
      ebus.report_laeuft = false;
      main.ebusPrintJob.report_laeuft = false;   
      main.akt_report = null;
    }

    if (main.ebusPrintJob.gdiprint_fl == 1) {
      main.eb_lpfontheight = 0;
      main.eb_lpfontwidth = 0;
    }
  }
  
  /**
   * Runs the whole report synchronously. It claims the slot, opens printing, initialises
   * accumulators and section counts, positions the index file, prints the first header and then
   * loops over records until the index file ends or a section returns -1. Each exit after the slot
   * is claimed goes through finishReport or releaseReport.
   */
  public void start (String reportname, EbusIndexFile index, int inx, int searchmode) {
    
    main.e_repend = 0;
    printCommand = EbusStatic.__noblank (1, reportname);
    indexFile = index;
    keyIndex = inx;
    searchMode = searchmode;

    // Check and claim happen under one lock, so two starts cannot both pass.
    synchronized (ebus.sync_report) {

      // erst wenn kein anderer Report gerade laeuft
      if (ebus.report_laeuft) {
        // On refusal nothing is initialised and the running report is left untouched.
        ebus.__sysmes (ebus.getString("Fehler: Ein Report kann nicht gestartet wenn ein anderer Report läuft."));
        return;
      }
    
      ebus.report_laeuft = true;
      main.akt_report = this;
    }    

    // Drucken eroeffnen
    if (main.ebusPrintJob == null || !printCommand.equals (""))
      main.__printcmd (0, printCommand);
    // main.ebusPrintJob must exist after the call above; it is used unconditionally from here on.
    main.ebusPrintJob.report_laeuft = true;
    
    // Graphic printing lays a character grid of lg lines by br columns over the page, at least the
    // configured minimum size.
    if (main.ebusPrintJob.gdiprint_fl == 1) {

      main.ebusPrintJob.ignore_chr12 = true;

      double sh = main.ebusPrintJob.getPageHeight (1);
      double sb = main.ebusPrintJob.getPageWidth (1);
      // Example of the line height sent with command 3: a page height of 6000 and 66 lines gives
      // 90.9, then 4.54 after dividing by 20, truncated to 4 and multiplied back to 80.
      int lg = main.eb_rep_lg;
      if (lg < main.eb_repminsize_y)
        lg = main.eb_repminsize_y;
      int br = main.e_rep_br;
      if (br < main.eb_repminsize_x)
        br = main.eb_repminsize_x;
      
      main.__gr_lpgridsetting (lg, br);
      main.__printcmd (4, "" + (sb / br));
      main.__printcmd (3, "" + (((int) (sh / lg / 20.0)) * 20));
     
      // Zeilen, Spalten und Schriftgroessen setzen
      main.ebusPrintJob.zeilen = lg;
      main.ebusPrintJob.spalten = br;
      // Pixel sizes per line and column come from the job's page size; the font size is set to one
      // grid cell.
      main.ebusPrintJob.pixel_pro_zeile = (int) (main.ebusPrintJob.groesse_y / lg);
      main.ebusPrintJob.pixel_pro_spalte = main.ebusPrintJob.groesse_x / br;

      main.ebusPrintJob.fontHoehe = main.ebusPrintJob.pixel_pro_zeile;
      main.ebusPrintJob.fontBreite = main.ebusPrintJob.pixel_pro_spalte;
    }

    // Felder initialisieren
    fieldValues = new double[attributeValues.size()];
    // Arrays are sized once here, so attributes added after start are not covered.
    previousValues = new double[attributeValues.size()];
    savedValues = new double[attributeValues.size()];

    for (int i = 0; i < attributeValues.size(); i++) {
      switch (((String) attributeNames.elementAt(i)).charAt (11)) {
      case 'Z':
      case 'S':
      case 'A':
        fieldValues[i] = 0.0; break;
      case 'I':
        fieldValues[i] = Double.MAX_VALUE; break;
      case 'X':
        fieldValues[i] = -Double.MAX_VALUE; break;
      }
    }
      
    // Anzahl der Report-Zeilen
    for (int i = 0; i < textLines.size(); i++) {
      // Counts the template lines per section by first character; the counters are not reset, so a
      // second start on the same instance adds to them.
      char c = ((String) textLines.elementAt (i)).charAt (0);
      switch (c) {
      case 'D' :
        daten_zeilen++; break;
      case 'E' :
        ende_zeilen++; break;
      case 'F':
        footerLineCount++; break;
      case 'K':
        kLineCount++; break;
      case 'W':
        grpw_zeilen++;
      }
    }

    // Block lengths are published on main.
    main.e_datablocklength = daten_zeilen;
    main.e_groupblocklength = grpw_zeilen;
    main.e_endblocklength = ende_zeilen;
    
    // Gibt es Gruppenfelder im Datenbereich? Falls ja wird gepuffert.
    for (int i = 0; i < attributeNames.size(); i++) {
      // A group flag on any data-section field switches the whole data section to buffered output.
      if (((String) attributeNames.elementAt(i)).charAt (17) == 'D') {
        if (((String) attributeNames.elementAt(i)).charAt (12) == 'J') {
          bufferMode = true;
          lastStrings = new String[attributeValues.size()];
          break;
        }
      }
    }

    // Without an index file no record positioning happens, and the loop below runs until a section
    // returns -1.
    if (indexFile != null) { 
      // For backward reading the search key is built and saved, then a read is made with it. If
      // the record found has a different key, or nothing was found, readPrevious steps back so
      // reading starts at the last record not beyond the key.
      if (searchMode == 1) {
        EbusIndexKey key = indexFile.key[keyIndex];
        key.keyAufbauen (0L, true);
        byte[] saveKey = new byte[key.laenge];
        int i;
        for (i = 0; i < key.laenge; i++)
          saveKey[i] = key.key[i];
        // main.ok1 is 0 after a successful read and non-zero otherwise, as every check below
        // assumes.
        indexFile.read (1, 0, keyIndex, 1);
    
        if (main.ok1 == 0) {
          key.keyAufbauen (0L, true);
          for (i = 0; i < key.laenge; i++) {
            if (saveKey[i] != key.key[i]) {
              indexFile.readPrevious (0, keyIndex);
              break;
            }
          }
        } else
          indexFile.readPrevious (0, keyIndex);
      }
          
      else {
        indexFile.read (1, 0, keyIndex, 1);
      }

      // With no record to print the report is released without any output.
      if (main.ok1 != 0) {
        // kein Datensatz
        releaseReport();
        return;
      }
    }

    // seiten counter und zeilen counter
    int flag = 0;
    main.eb_page = 1;
    main.eb_line = 0;
    firstPage = true;
    
    // A -1 from the first header still goes through finishReport so the closing sections and the
    // release happen.
    if (runSection ('K') == -1) {
      finishReport();
      return;
    }
    
    while (true) {

      // Werte sichern fuer Gruppenkopf
      for (int i = 0; i < attributeValues.size(); i++) 
        previousValues[i] = fieldValues[i];

      // Accumulator values were saved just before this line for a possible group section.
      groupChanged = false;
      // retcode 0 (section ended by rep_flag 2) leaves firstPage unchanged, so group keys are
      // still only recorded.
      int retcode = runSection ('D'); 
      if (retcode != 0)
        firstPage = false;

      // Gruppenwechsel?
      if (retcode != -1 && groupChanged) {
        // The whole group block must fit above the footer, otherwise the page is broken first.
        if (main.eb_line + grpw_zeilen > main.eb_rep_lg - footerLineCount) {
          if (pageBreak() == -1) {
            finishReport();
            return;
          }
        }

        // The group section prints the totals as they were before this record.
        for (int i = 0; i < attributeValues.size(); i++) {
          savedValues[i] = fieldValues[i]; 
          fieldValues[i] = previousValues[i]; 
        }
              
        if (runSection ('W') == -1) {
          finishReport();
          return;
        }
              
        // Restores the current totals while keeping changes the group section made. Example: a sum
        // was 100 before the record and 120 after it; a 'Z' field printed in the group resets 100
        // to 0, giving 120 + 0 - 100 = 20.
        for (int i = 0; i < attributeValues.size(); i++)
          fieldValues[i] = savedValues[i] + fieldValues[i] - previousValues[i];

        if (groupAdvance != 0) {
          // Advance 99, or an advance that would reach the footer, breaks the page; otherwise that
          // many blank lines are fed.
          if (groupAdvance == 99 || main.eb_line + groupAdvance > main.eb_rep_lg - footerLineCount) {
            if (pageBreak() == -1) {
              finishReport();
              return;
            }
          } 
          
          else {
            int i = 0; 
            while (i < groupAdvance) {
              feedLine();
              i++;
            }
          }
        }
      }

      // Replays the buffered record after any group section, so the group prints above the record
      // that started the new group.
      if (bufferMode) {
        for (int i = 0; i < outputLines.size(); i++) {
          // Seitenende?
          if (main.eb_line >= main.eb_rep_lg - footerLineCount - grpw_zeilen) {
            // The page is broken early enough to leave room for a group block at the bottom.
            if (pageBreak() == -1) {
              finishReport();
              return;
            }
          }
          
          String s = (String) outputLines.elementAt (i);

          // A "\f" from newPage breaks the page instead of being printed.
          if (s.equals ("\f")) {
            if (pageBreak() == -1) {
              finishReport();
              return;
            }
          }
          
          else {
            // Plain lines are written unconverted because runSection converted them already.
            if (main.ebusPrintJob.gdiprint_fl == 0) {
              int t = main.conv_fl;
              main.conv_fl = 1;
              main.ebusFile.outputAlpha (0, owner, 
                  -2, "", 0, s, " ", main, -1);
              main.conv_fl = t;
              main.eb_line++;
            }
            
            else {
              // Only "\r" advances the line counter in graphic replay, one per template line.
              if (s.equals ("\r"))
                main.eb_line++;
            
              else {
                // The first character says whether the entry was buffered as a text command ("1")
                // or a control command ("0"), and the two-character prefix is dropped.
                flag = 0;
                if (s.charAt (0) == '1')
                  flag = 1;
                s = s.substring (2);

                // The stored template line number is replaced by the current print line, eb_line
                // plus 1.
                if (s.charAt (0) == 'c') 
                  s = "c;" + (main.eb_line + 1) + ";" + EbusStatic.substr (s, ";", 3);

                if (s.charAt (0) == 'S' || s.charAt (0) == 'j' || s.charAt (0) == 's') {
                  int t = main.conv_fl;
                  main.conv_fl = 1;
                  // Text entries have the form code;width;text, so the text starts after the
                  // second ';' and may itself contain ';'.
                  int n = s.indexOf (';', s.indexOf (';') + 1);
                  int k = main.__atoi (EbusStatic.substr (s, ";", 2));
                  if (s.charAt (0) == 'j')
                    main.ebusPrintJob.out (s.substring (n + 1), k, false, true);
                  else if (s.charAt (0) == 's')
                    main.ebusPrintJob.out (s.substring (n + 1), k, true, false);
                  else
                    main.ebusPrintJob.out (s.substring (n + 1), k, false, false);
                  main.conv_fl = t;
                } else {
                  main.ebusPrintJob.add (0, s);
                }
              }
            }
          }
        }
      }

      // Abort is handled after the buffer is printed, so the record produced before the abort
      // still appears.
      if (retcode == -1) {
        finishReport();
        return;
      }

      // The next record is read in the same direction as the initial positioning, and the report
      // closes when no record follows.
      if (indexFile != null) {
        if (searchMode == 1) {
          indexFile.readPrevious (0, keyIndex);
        } else
          indexFile.readNext (true, 0, keyIndex);
        if (main.ok1 != 0) {
          finishReport();
          return;
        }
      }        
    }
  }

  /**
   * Writes the template lines, a blank line and the field descriptors to xx.dat in the working
   * directory, replacing the file; exceptions are ignored.
   */
  private void dumpDebug() {
    try {
      BufferedWriter os = new BufferedWriter (new FileWriter ("xx.dat", false));
      int i;
      for (i = 0; i < textLines.size(); i++) {
        os.write ((String) textLines.elementAt (i));
        os.newLine();
      }
    
      os.newLine();
      for (i = 0; i < attributeNames.size(); i++) {
        os.write ((String) attributeNames.elementAt (i));
        os.newLine();
      }
      os.close();
    } catch (Exception e) {
    }
  }
}
