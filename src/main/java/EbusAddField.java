/**
 * Checks one field definition and turns it into arguments for `ebus.__doAddField`. The caller
 * builds the object, then calls `pruefen` for a fixed-column spec or `pruefen2` for a delimited
 * spec. Each returns 0 or a numeric error code, and fills the shared fields (type, size, mask,
 * flags, output record, system data). `feldErzeugen` must come after a successful check, because
 * it reads only that parsed state. Modes 1 and 2 bind the field to an index file, whose
 * `feldlaenge`, `feldnks` and `anzahl_keys` limit what the spec may declare.
 */
public class EbusAddField
{
  private Ebus ebus;
  private EbusMain ebusMain;
  private String fieldSpec;
  /**
   * Modes 1 and 3 make a generic field alphanumeric, while 2 and 4 make it numeric and allow a
   * decimal separator in the mask. Modes 1 and 2 also bind the field to an index file.
   */
  private int fieldMode;
  private int indexFileNo;
  private int fieldIndex;
  /**
   * Stays null unless the mode is 1 or 2. Every later use of it is guarded by that same mode test.
   */
  private EbusIndexFile indexFile = null;
  private int fieldNumber;
  private Object newValue;
  private String decimalSeparator;
  /**
   * Only the second constructor sets this. With the first constructor `pruefen2` stops at once
   * with 6129.
   */
  private String delimiter = "";

  private char fieldType = ' ';  // field type
  private double width = 0.0;    // field width
  private double height = 0.0;   // field height
  /**
   * Only `pruefen2` sets this from the spec, so after `pruefen` it is still 0 when `feldErzeugen`
   * fills in a default.
   */
  private double amount = 0.0;
  private double stringLength = 0.0;  // length of the field mask
  private int dataLength = 0;   // data length
  private char primaryFlag = 'J';      // primary flag J/N
  private char categoryCode = 'J';     // category code G/K/A
  private char secondaryFlag = 'J';    // secondary flag J/N
  private char extendedFlag = 'N';     // extended flag J/N
  private String systemData = "";   // system data
  private String helpText = "";  // help text
  private String dataText = "";  // field mask
  private String extraCode = "";  // extra code
  private String outputRecord = "";  // output record
  private String auxText = "";  // auxiliary text
  private int sequenceNumber = 0;
  private int groupNumber = 0;
  private int indexFileId = 0;    // corresponding index file
  private int keyPosition = 0;    // key position within index file

  /**
   * Slot 0 is unused; `pruefen2` fills slots 1 to 17 with the delimited items of the spec.
   */
  private String [] fields = new String[18];

  /**
   * Constructor for the fixed-column spec checked by `pruefen`; it leaves `delimiter` empty.
   */
  public EbusAddField( Ebus ebus,   // ebus
    int fieldNumber,   // field number
    Object newValue,   // new value specification
    String decimalSeparator,   // decimal separator character
    String fieldSpec,  // field specification
    int fieldMode,    // field mode 1..4
    int indexFileNo,  // index file number
    int fieldIndex,   // field index within the index file
    String helpText,  // help text
    int sequenceNumber,  // sequence number
    int groupNumber )    // group number
  {
    this.ebus = ebus;
    this.fieldNumber = fieldNumber;
    this.newValue = newValue;
    this.decimalSeparator = decimalSeparator;
    // `ebus` must really be an `EbusMain`, or this cast throws `ClassCastException`.
    ebusMain = (EbusMain)this.ebus;
    this.fieldSpec = fieldSpec;
    this.fieldMode = fieldMode;
    this.indexFileNo = indexFileNo;
    this.fieldIndex = fieldIndex;
    this.helpText = helpText;
    this.sequenceNumber = sequenceNumber;
    this.groupNumber = groupNumber;

    // The index file number is 1-based, so number 1 reads element 0. A number of 0 makes
    // `elementAt` throw.
    if ( this.fieldMode == 1 || this.fieldMode == 2 )
    {
      indexFileId = this.indexFileNo;
      indexFile = (EbusIndexFile)ebusMain.indexFiles.elementAt( indexFileId - 1);
    }
  }

  /**
   * Same as the first constructor, but also stores the delimiter that `pruefen2` splits on.
   */
  public EbusAddField( Ebus ebus,   // ebus
    int fieldNumber,   // field number
    Object newValue,   // new value specification
    String decimalSeparator,   // decimal character
    String delimiter,  // delimiter character
    String fieldSpec,  // field specification
    int fieldMode,    // field mode 1..4
    int indexFileNo,  // index file number
    int fieldIndex,   // field index within the index file
    String helpText,  // help text
    int sequenceNumber,  // sequence number
    int groupNumber )    // group number
  {
    this.ebus = ebus;
    this.fieldNumber = fieldNumber;
    this.newValue = newValue;
    this.decimalSeparator = decimalSeparator;
    ebusMain = (EbusMain)this.ebus;
    this.delimiter = delimiter;
    this.fieldSpec = fieldSpec;
    this.fieldMode = fieldMode;
    this.indexFileNo = indexFileNo;
    this.fieldIndex = fieldIndex;
    this.helpText = helpText;
    this.sequenceNumber = sequenceNumber;
    this.groupNumber = groupNumber;

    if ( this.fieldMode == 1 || this.fieldMode == 2 )
    {
      indexFileId = this.indexFileNo;
      indexFile = (EbusIndexFile)ebusMain.indexFiles.elementAt( indexFileId - 1);
    }
  }

  // check field definition
  public int pruefen()
  {
    // Columns 0 to 35 are the fixed header and the mask starts at column 36, so a shorter spec has
    // no mask. Header layout: 0 type, 1-2 width, 3-4 height, 5-6 decimals, 7 output flag, 8 key,
    // 10 primary, 12 category, 13 secondary, 14 index key, 15 extended, 16-35 extra code.
    if ( this.fieldSpec.length() < 36 )
      return 6117;

    boolean blankFound = false;
    char temp = ' ';
    int digitsAfterComma = 0;
    int specialCharsFound = 0;

    fieldType = fieldSpec.charAt( 0);
    if ( fieldType != 'E' && fieldType != 'S' && fieldType != 'B'
         && fieldType != 'P' && fieldType != 'R' && fieldType != 'C' )
      return 6101;

    // A generic 'E' field is resolved by mode: 'A' in modes 1 and 3, 'N' in modes 2 and 4.
    if ( fieldType == 'E' )
    {
      if ( this.fieldMode == 1 || this.fieldMode == 3 )
        fieldType = 'A';
      else
        fieldType = 'N';
    }

    width = ebus.__atoi( fieldSpec.substring( 1, 3));
    if ( width < 1.0 )
      return 6102;

    height = ebus.__atoi( fieldSpec.substring( 3, 5));
    if ( height < 1.0 )
      return 6103;

    // Radio and check fields get a fixed one-character mask "&" and count as one placeholder. This
    // matters for the `feldlaenge` test below.
    if ( fieldType == 'R' || fieldType == 'C' )
    {
      stringLength = 1.0;
      dataText = "&";
      dataLength = 1;
      specialCharsFound = 1;
    }
    else
    {
      dataText = fieldSpec.substring( 36);
      // The pre-increment makes the first index 36, the first mask column.
      for ( int i = 35; ++i < fieldSpec.length(); )
      {
        // '&', '^', '#' and '$' are placeholders. They are counted, and the first one seen, kept
        // in `temp`, decides what kind of mask this is.
        if ( fieldSpec.charAt( i) == '&' || fieldSpec.charAt( i) == '^' ||
             fieldSpec.charAt( i) == '#' || fieldSpec.charAt( i) == '$' )
        {
          specialCharsFound++;
          if ( temp == ' ' )
            temp = fieldSpec.charAt( i);
        }
        // In modes 2 and 4, `blankFound` marks that the decimal separator has been seen. A second
        // separator returns 6107.
        if ( ( fieldMode == 2 || fieldMode == 4 ) &&
             fieldSpec.charAt( i) == decimalSeparator.charAt(0) )
        {
          if ( blankFound )
            return 6107;
          else
            blankFound = true;
        }
        // Only '$' and '#' after the separator count as decimal places. For "$$$,##" with
        // separator ',' the count is 2.
        if ( blankFound &&
             ( fieldSpec.charAt( i) == '$' || fieldSpec.charAt( i) == '#' ) )
            digitsAfterComma++;

        // These tests run on each pass using the first placeholder. A mask like "&&&" in mode 2
        // returns 6126, and "$$$" in mode 1 does too.
        if ( ( fieldMode == 2 || fieldMode == 4 ) && temp == '&' )
          return 6126;
        if ( ( fieldMode == 1 || fieldMode == 3 ) && ( temp == '$' ||
             temp == '#' || temp == '^' ) )
          return 6126;
      }
      // Placeholder kinds must not be mixed: '^' only with '^', '$' and '#' together, '&' only
      // with '&'. "$$&" returns 6127, while "$#,##" passes.
      for ( int i = 36; i < fieldSpec.length(); i++ )
      {
        if ( temp == '^' && ( fieldSpec.charAt( i) == '#' ||
             fieldSpec.charAt( i) == '$' || fieldSpec.charAt( i) == '&' ) )
          return 6127;
        if ( ( temp == '$' || temp == '#' ) && ( fieldSpec.charAt( i) == '&' ||
             fieldSpec.charAt( i) == '^' ) )
          return 6127;
        if ( temp == '&' && ( fieldSpec.charAt( i) == '#' ||
             fieldSpec.charAt( i) == '$' || fieldSpec.charAt( i) == '^' ) )
          return 6127;
      }
      // A '^' mask must hold exactly 6 or 8 of them. `feldErzeugen` uses this count to pick the
      // system data.
      if ( temp == '^' && EbusStatic.__instcount( dataText, "^") != 6 &&
           EbusStatic.__instcount( dataText, "^") != 8 )
         return 6127;

      // When the separator is not '.', commas and periods in the mask are swapped one for one,
      // unless the mask starts with '^'. With ',' the mask "$.$$$,##" becomes "$,$$$.##". The
      // length never changes, so each index is visited once.
      if ( decimalSeparator.charAt(0) != '.' && dataText.length() > 0 &&
           dataText.charAt( 0) != '^' )
      {
        for ( int i = 0; i < dataText.length(); i++ )
        {
          if ( dataText.charAt( i) == ',' )
            dataText = dataText.substring( 0, i) + "." + dataText.substring( i + 1);
          else if ( dataText.charAt( i) == '.' )
            dataText = dataText.substring( 0, i) + "," + dataText.substring( i + 1);
        }
      }
      // Both lengths are the full mask length, literal characters included, not just the
      // placeholder count.
      stringLength = dataText.length();
      dataLength = dataText.length();
    }

    // In modes 1 and 2 the placeholder count must equal the index file's field length at
    // `fieldIndex`. In mode 2 the decimal places must also equal `feldnks`.
    if ( ( fieldMode == 1 || fieldMode == 2 ) &&
       specialCharsFound != indexFile.feldlaenge[ fieldIndex] )
      return 6104;
    if ( fieldMode == 2 && digitsAfterComma != indexFile.feldnks[ fieldIndex] )
      return 6104;

    // For radio and check fields the text from column 37 on is kept as system data.
    if ( fieldType == 'C' || fieldType == 'R' )
      systemData = fieldSpec.substring( 37);

    // In modes 2 and 4, the declared decimals in columns 5-6 may not exceed the placeholder count.
    // In mode 2 they must also equal the counted decimal places. For example, "02" with mask
    // "$$$,#" returns 6106.
    if ( fieldMode != 1 && fieldMode != 3 )
    {
      int declaredDecimals = ebus.__atoi( fieldSpec.substring( 5,7));
      if ( declaredDecimals > specialCharsFound )
        return 6105;
      if ( fieldMode == 2 && declaredDecimals != digitsAfterComma )
        return 6106;
    }

    if ( fieldMode == 2 || fieldMode == 4 )
    {
      // The output-record flag is read from column 7 only in modes 2 and 4. It must be J or N
      // after uppercasing.
      String temp1 = fieldSpec.toUpperCase().substring( 7, 8);
      if ( !temp1.equals( "J") && !temp1.equals( "N") )
        return 6108;
      outputRecord = temp1;
    }

    // The key flag in column 8 is only validated, not stored.
    temp = fieldSpec.toUpperCase().charAt( 8);  // key
    if ( temp != 'J' && temp != 'N' )
      return 6109;

    temp = fieldSpec.toUpperCase().charAt( 9);  // comparison

    temp = fieldSpec.toUpperCase().charAt( 10);  // primary
    if ( temp != 'J' && temp != 'N' )
      return 6111;
    primaryFlag = temp;

    temp = fieldSpec.toUpperCase().charAt( 11);  // comparison

    // The category must be G, K or A only in modes 1 and 3, but column 12 is stored in every mode.
    temp = fieldSpec.toUpperCase().charAt( 12);  // category
    if ( ( this.fieldMode == 1 || this.fieldMode == 3 ) && (temp != 'G' &&
         temp != 'K' &&  temp != 'A') )
      return 6113;
    categoryCode = temp;

    temp = fieldSpec.toUpperCase().charAt( 13);  // secondary
    if ( temp != 'J' && temp != 'N' )
      return 6114;
    secondaryFlag = temp;

    // In modes 1 and 2 column 14 must be blank or a digit. The parsed key position must also be
    // below the index file's `anzahl_keys`.
    temp = fieldSpec.toUpperCase().charAt( 14);  // index key
    if ( ( this.fieldMode == 1 || this.fieldMode == 2 ) && temp != ' ' &&
         ( temp < '0' || temp > '9' ) )
      return 6115;

    keyPosition = ebus.__atoi( fieldSpec.substring( 14, 15) );
    if ( ( this.fieldMode == 1 || this.fieldMode == 2 )
         && keyPosition >= indexFile.anzahl_keys )
      return 6115;

    temp = fieldSpec.toUpperCase().charAt( 15);  // extended
    if ( temp != 'J' && temp != 'N' )
      return 6116;
    extendedFlag = temp;


    // In modes 1 and 3, columns 16-35 become the extra code only if any of them is non-blank. A
    // radio field then keeps just column 16.
    if ( this.fieldMode == 1 || this.fieldMode == 3 )
    {
      blankFound = false;
      for ( int i = 16; i < 36; i++ )
      {
        if ( fieldSpec.charAt( i) != ' ' )
          blankFound = true;
      }

      if ( blankFound == true )
        extraCode = fieldSpec.substring( 16, 36);

      if ( fieldType == 'R' )
        extraCode = fieldSpec.substring( 16, 17);
    }

    return( 0);
  }

  // check field definition given as delimited list
  public int pruefen2()
  {
    // An empty delimiter returns 6129, and only its first character is used for splitting.
    if ( delimiter.equals( "") )
      return 6129;
    delimiter = delimiter.substring( 0, 1);

    // ';' is refused because the 16th item is itself split on ';' into subfields below.
    if ( delimiter.equals( ";") )
      return 6135;

    // Item i of the spec, counted from 1, is put in `fields[i]` after passing through `__noblank`.
    for ( int i = 1; i < 18; i++ )
    {
      fields[i] = EbusStatic.substr( fieldSpec, delimiter, i);
      fields[i] = EbusStatic.__noblank( 1, fields[i]);
    }

    // Allowed type codes are F, A, E, B, P, C, R, O, M, L, T and S. Unlike `pruefen`, 'E' keeps
    // its own meaning here and 'F' is the generic type.
    if ( !fields[1].equals( "F") && !fields[1].equals( "A") && !fields[1].equals( "E") &&
         !fields[1].equals( "B") && !fields[1].equals( "P") && !fields[1].equals( "C") &&
         !fields[1].equals( "R") && !fields[1].equals( "O") && !fields[1].equals( "M") &&
         !fields[1].equals( "L") && !fields[1].equals( "T") && !fields[1].equals( "S"))
      return 6101;
    fieldType = fields[1].charAt( 0);
    // 'F' is resolved by mode as in `pruefen`. An explicit 'A' is stored as lowercase 'a', which
    // keeps it distinct from the 'A' derived from 'F'.
    if ( fieldType == 'F' )
    {
      if ( this.fieldMode == 1 || this.fieldMode == 3 )
        fieldType = 'A';
      else
        fieldType = 'N';
    }
    else if ( fieldType == 'A' )
      fieldType = 'a';

    // A negative or zero amount is stored as 0, and `feldErzeugen` later replaces that 0 with a
    // default.
    amount = ebus.__atod( fields[2] );
    if ( amount <= 0 )  amount = 0;

    // A data length of zero or less is replaced by the placeholder count of the mask in item 6.
    // For example, "$$$.##" gives "5".
    if( ebus.__atoi( fields[3]) <= 0 )
    {
      int flg = 0;
      for ( int k = 0; k < fields[6].length(); k++ )
        if ( ( fields[6].charAt( k) == '$' || fields[6].charAt( k) == '#' ) ||
               fields[6].charAt( k) == '&' || fields[6].charAt( k) == '^' )
          flg++;
      fields[3] = "" +   flg;
    }

    dataLength = ebus.__atoi( fields[3]);
    // Radio and check fields always get a data length of 1, whatever item 3 says.
    if ( fields[1].equals( "R") || fields[1].equals( "C") )
      dataLength = 1;

    width = ebus.__atod( fields[4]);
    if ( width < 1.0 )
      return 6102;

    height = ebus.__atod( fields[5]);
    if ( height < 1.0 )
      return 6103;

    // An empty mask returns 6127 here, before the placeholder scan.
    if ( fields[6].length() < 1 )
      return 6127;

    int decimalPointFlg = 0;
    char temp = ' ';
    int i = -1;
    int digAfterComma = 0;
    int num_sp_char = 0;

    // This is the same scan as `pruefen`, but the decimal point is always a literal '.' and is
    // ignored when the mask holds any '^'.
    while( ++i < fields[6].length() )
    {
      if ( fields[6].charAt( i) == '&' || fields[6].charAt( i) == '^' ||
           fields[6].charAt( i) == '#' || fields[6].charAt( i) == '$' )
      {
         num_sp_char++;
         if ( temp == ' ' )
           temp= fields[6].charAt(i);
      }

      if ( ( fieldMode == 2 || fieldMode == 4 ) && fields[6].charAt( i) == '.' &&
           fields[6].indexOf( '^') < 0 )
      {
        if ( decimalPointFlg == 1 )
          return 6107;
        else
          decimalPointFlg = 1;
      }

      if ( decimalPointFlg == 1 && ( fields[6].charAt( i) == '$' ||
           fields[6].charAt( i) == '#') )
          digAfterComma++;

      if ( ( fieldMode == 2 || fieldMode == 4 ) && temp == '&' )
        return 6126;
      if ( ( fieldMode == 1 || fieldMode == 3  ) &&
           ( temp == '$' || temp == '#' || temp == '^' ) )
        return 6126;
    }

    // Placeholder kinds must not be mixed, with the same rule as `pruefen`.
    for( int h = 0; h < fields[6].length(); h++ )
    {
      if ( temp == '^' && ( fields[6].charAt( h) == '#' ||
           fields[6].charAt( h) == '$' || fields[6].charAt( h) == '&' ) )
        return 6127;
      if ( ( temp == '$' || temp == '#' ) && ( fields[6].charAt( h) == '&' ||
           fields[6].charAt( h) == '^' ) )
        return 6127;
      if ( temp == '&' && ( fields[6].charAt( h) == '#' ||
           fields[6].charAt( h) == '$' || fields[6].charAt( h) == '^') )
        return 6127;
    }

    // The mask must hold at least one placeholder, so a mask of literal characters only returns
    // 6127.
    if ( num_sp_char < 1 )
      return 6127;

    if ( temp == '^' && EbusStatic.__instcount( fields[6],  "^") != 6 &&
         EbusStatic.__instcount( fields[6], "^") != 8 )
      return 6127;

    // 'S' fields need a '^' mask. Button, check, radio, O, M, L and T fields need an '&' mask.
    if ( fields[1].equals( "S") && temp != '^' )
       return 6127;

    if ( temp != '&' && ( fields[1].equals( "B") || fields[1].equals( "P") ||
         fields[1].equals( "C") || fields[1].equals( "R") || fields[1].equals( "O") ||
         fields[1].equals( "M") || fields[1].equals( "L") || fields[1].equals( "T") ) )
       return 6127;

    // This index file test is the same as in `pruefen`, for modes 1 and 2 only.
    if ( ( fieldMode == 1 || fieldMode == 2 )
           && num_sp_char != indexFile.feldlaenge[ fieldIndex] )
      return 6104;

    if ( fieldMode == 2 && digAfterComma != indexFile.feldnks[ fieldIndex] )
      return 6104;

    // The mask is stored as given; unlike `pruefen`, no comma and period swap is done.
    dataText = fields[6];
    stringLength = dataText.length();

    // The output flag treats an empty item as N and Y as J. It is stored only in modes 2 and 4,
    // and may be overwritten from item 16 below.
    fields[7] = fields[7].toUpperCase();
    if ( fields[7].equals( "") )  fields[7] = "N";
    if ( fields[7].equals( "Y") )  fields[7] = "J";
    if ( !fields[7].equals( "J") && !fields[7].equals( "N") )
      return 6108;

    if ( (fieldMode == 2) || (fieldMode == 4) )
      this.outputRecord = fields[7];

    // The key flag in item 8 is validated with the same defaults but not stored.
    fields[8] = fields[8].toUpperCase();
    if ( fields[8].equals( "") )  fields[8] = "N";
    if ( fields[8].equals( "Y") )  fields[8] = "J";
    if ( !fields[8].equals( "J") && !fields[8].equals( "N") )
      return 6109;

    // Primary defaults to J when empty. Category defaults to A and must be G, K or A in every
    // mode, unlike `pruefen`.
    fields[9] = fields[9].toUpperCase();
    if ( fields[9].equals( "") )  fields[9] = "J";
    if ( fields[9].equals( "Y") )  fields[9] = "J";
    if ( !fields[9].equals( "J") && !fields[9].equals( "N") )
      return 6111;
    primaryFlag = fields[9].charAt( 0);

    fields[10] = fields[10].toUpperCase();
    if ( fields[10].equals( "") )  fields[10] = "A";
    if ( !fields[10].equals( "G") && !fields[10].equals( "K") && !fields[10].equals( "A") )
      return 6113;
    categoryCode = fields[10].charAt( 0);

    fields[11] = fields[11].toUpperCase();
    if ( fields[11].equals( "") )  fields[11] = "J";
    if ( fields[11].equals( "Y") )  fields[11] = "J";
    if ( !fields[11].equals( "J") && !fields[11].equals( "N") )
      return 6114;
    secondaryFlag = fields[11].charAt( 0);

    // Extended defaults to N when empty, and Y is accepted as J.
    fields[12] = fields[12].toUpperCase();
    if ( fields[12].equals( "") )  fields[12] = "N";
    if ( fields[12].equals( "Y") )  fields[12] = "J";
    if ( !fields[12].equals( "J") && !fields[12].equals( "N") )
      return 6116;
    extendedFlag = fields[12].charAt( 0);

    // The key position comes from item 13. It is checked against `anzahl_keys` only in modes 1 and
    // 2.
    keyPosition = ebus.__atoi( fields[13]);
    if ( ( fieldMode == 1 || fieldMode == 2 ) &&  keyPosition >= indexFile.anzahl_keys )
      return 6115;

    // A radio field needs a non-empty extra code (item 14), or 6133 is returned.
    extraCode = fields[14];
    if ( fields[1].equals( "R") && extraCode.length() < 1 )
      return 6133;

    auxText = fields[15];

    // For these types item 16, uppercased, replaces the output record. For E, O, T, L and M it is
    // a ';' list rebuilt into a fixed-width record below. The other types keep it as is.
    if ( fields[1].equals( "B") || fields[1].equals( "P") || fields[1].equals( "C") ||
         fields[1].equals( "R") || fields[1].equals( "E") || fields[1].equals( "O" ) ||
         fields[1].equals( "T") || fields[1].equals( "L") || fields[1].equals( "M") )
      outputRecord = fields[16].toUpperCase();

    // The 'E' record, 37 characters: 5-digit length, 2-digit format, eight J/N flags, genre
    // letter, literal "N", 2-digit value, two J/N flags, 15-character text, and a final J/N flag.
    if ( fields[1].equals( "E") )
    {
      String frmat =   "" + amount;

      String tmp_comma =   EbusStatic.substr( outputRecord, ";", 1);
      String tmp_depend =   EbusStatic.substr( outputRecord, ";", 2);
      String tmp_empty =   EbusStatic.substr( outputRecord, ";", 3);
      String tmp_intma =   EbusStatic.substr( outputRecord, ";", 4);
      String tmp_gener =   EbusStatic.substr( outputRecord, ";", 5);
      tmp_gener = tmp_gener.toUpperCase();
      String tmp_samen =   EbusStatic.substr( outputRecord, ";", 6);
      String tmp_do_map =   EbusStatic.substr( outputRecord, ";", 7);
      String tmp_do_ima =   EbusStatic.substr( outputRecord, ";", 8);
      String tmp_do_spoo =   EbusStatic.substr( outputRecord, ";", 9);
      String tmp_do_scan =   EbusStatic.substr( outputRecord, ";", 10);
      String tmp_do_arch =   EbusStatic.substr( outputRecord, ";", 11);
      String tmp_do_remo =   EbusStatic.substr( outputRecord, ";", 12);
      String tmp_use_imag =   EbusStatic.substr( outputRecord, ";", 13);

      String tmp_selec =   EbusStatic.substr( outputRecord, ";", 14);
      String tmp_depr =   EbusStatic.substr( outputRecord, ";", 15);

      String format_str = "";
      String len_str = "";

      // Results outside 1 to 99 become 0, then the value is padded to two digits. A result of 5
      // gives "05".
      int mygf = ebus.__atoi( frmat);
      if ( mygf < 1 || mygf > 99 )
        mygf = 0;
      if ( mygf < 10 )
        format_str = "0" + mygf;
      else
        format_str = "" + mygf;

      // The length is the data length, or the mask length when that is 0. It is capped at 99999
      // and zero-padded, so 42 becomes "00042".
      int len_of_field = dataLength;
      if ( len_of_field == 0 )
        len_of_field = dataText.length();
      if ( len_of_field > 99999 )
        len_of_field = 99999;
      len_str = "" + len_of_field;
      while ( len_str.length() < 5 )
        len_str = "0" + len_str;

      // The text is cut or space-padded to exactly 15 characters, so the record stays fixed-width.
      while ( tmp_comma.length() > 15 )
        tmp_comma = tmp_comma.substring( 0, 15);
      while ( tmp_comma.length() < 15 )
        tmp_comma = tmp_comma + " ";

      // Values above 99 become 0 before padding to two digits, so 120 gives "00".
      int mywv = ebus.__atoi( tmp_depend);
      if ( mywv > 99 )
        mywv = 0;
      String empty_str = "";
      if ( mywv < 10 )
        empty_str = "0" + mywv;
      else
        empty_str = "" + mywv;
      tmp_depend = empty_str;

      // Each flag is normalized to J or N; anything else, empty included, becomes N.
      tmp_empty =   toYesNo( tmp_empty);
      tmp_intma =   toYesNo( tmp_intma);
      tmp_samen =   toYesNo( tmp_samen);
      tmp_do_map =   toYesNo( tmp_do_map);
      tmp_do_ima =   toYesNo( tmp_do_ima);
      tmp_do_spoo =   toYesNo( tmp_do_spoo);
      tmp_do_scan =   toYesNo( tmp_do_scan);
      tmp_do_arch =   toYesNo( tmp_do_arch);
      tmp_do_remo =   toYesNo( tmp_do_remo);
      tmp_use_imag =   toYesNo( tmp_use_imag);
      tmp_depr =   toYesNo( tmp_depr);

      // The genre must be L, Z or R, and any other value becomes L.
      if ( tmp_gener.equals( "L") || tmp_gener.equals( "Z") || tmp_gener.equals( "R") )
        tmp_gener = tmp_gener;
      else
        tmp_gener = "L";

      outputRecord =  len_str + format_str + tmp_samen +
        tmp_do_map + tmp_do_ima +tmp_do_spoo +tmp_do_scan +
        tmp_do_arch + tmp_do_remo + tmp_use_imag +
        tmp_gener + "N" +tmp_depend +tmp_empty +tmp_intma +
        tmp_comma +tmp_depr;
    }

    // The 'O' record, 26 characters: orientation H or V (default H), 3-digit format, "000", cut X,
    // cut BX and cut Y as 5 digits each, and a 4-digit width factor.
    if ( fields[1].equals( "O") )
    {
      String frmat =   "" + amount;

      String tmp_ORIENTATION =   EbusStatic.substr( outputRecord, ";", 1);
      String tmp_WIDTH_FACT =   EbusStatic.substr( outputRecord, ";", 2);
      String tmp_CUT_X =   EbusStatic.substr( outputRecord, ";", 3);
      String tmp_CUT_BX =   EbusStatic.substr( outputRecord, ";", 4);
      String tmp_CUT_Y =   EbusStatic.substr( outputRecord, ";", 5);

      String format_str = "";
      String tmp_str = "";

      tmp_ORIENTATION = tmp_ORIENTATION.toUpperCase();
      if(!tmp_ORIENTATION.equals("H") && !tmp_ORIENTATION.equals("V"))
        tmp_ORIENTATION = "H";
      String new_form = "";
      // The amount is scaled by 10, capped at 999 and padded to 3 digits, so 2.5 gives "025". The
      // width factor is scaled the same way, capped at 9999 and padded to 4 digits, so 1.5 gives
      // "0015".
      int mygf = (int)(10 * ebus.__atod(frmat));
      if(mygf > 999)  mygf = 999;
      new_form = "" + mygf;
      while ( new_form.length() < 3 )
        new_form = "0" + new_form;
      format_str = new_form;

      new_form = "";
      mygf = (int)(10 * ebus.__atod(tmp_WIDTH_FACT));
      if(mygf > 9999)  mygf = 9999;
      new_form = "" + mygf;
      while ( new_form.length() < 4 )
        new_form = "0" + new_form;
      tmp_str = new_form;

      String tmp_str00 = "000";
      String tmp_str0 = "";
      String tmp_str1 = "";
      String tmp_str2 = "";

      int myx = ebus.__atoi( tmp_CUT_X);
      if ( myx > 99999 )  myx = 99999;
      tmp_CUT_X = "" + myx;
      while ( tmp_CUT_X.length() < 5 )
        tmp_CUT_X = "0" + tmp_CUT_X;
      tmp_str0 = tmp_CUT_X;

      // Cut BX smaller than cut X (already capped at 99999) returns 6134. So does a cut Y below 1.
      int myy = ebus.__atoi(tmp_CUT_BX);
      if(myy < myx)
        return 6134;
      if(myy > 99999)  myy = 99999;
      tmp_CUT_BX = "" + myy;
      while ( tmp_CUT_BX.length() < 5 )
        tmp_CUT_BX = "0" + tmp_CUT_BX;
      tmp_str1 = tmp_CUT_BX;

      int z = ebus.__atoi(tmp_CUT_Y);
      if(z < 1)
        return 6134;
      if(z > 99999)  z = 99999;
      tmp_CUT_Y = "" + z;
      while ( tmp_CUT_Y.length() < 5 )
        tmp_CUT_Y = "0" + tmp_CUT_Y;
      tmp_str2 = tmp_CUT_Y;

      String format_str0 = tmp_ORIENTATION;
      String format_str1 = format_str + tmp_str00;
      String format_str2 = tmp_str0 + tmp_str1 + tmp_str2 + tmp_str;

      outputRecord = format_str0 + format_str1 + format_str2;
    }

    // The 'T' record, 34 characters: 3-digit format, "000", 2-digit account, 15-character text,
    // genre letter, nine J/N flags and a 4-digit scaled value. The flags are not in parse order:
    // do_arb and use_fa come before do_scb.
    if ( fields[1].equals( "T") )
    {
      String frmat = "" +   amount;

      String tmp_amat =   EbusStatic.substr( outputRecord, ";", 1);
      String tmp_account =   EbusStatic.substr( outputRecord, ";", 2);
      String tmp_em =   EbusStatic.substr( outputRecord, ";", 3);
      String tmp_intf =   EbusStatic.substr( outputRecord, ";", 4);
      String tmp_ecma =   EbusStatic.substr( outputRecord, ";", 5);
      String tmp_genre =   EbusStatic.substr( outputRecord, ";", 6);
      tmp_genre = tmp_genre.toUpperCase();
      String tmp_rapart =   EbusStatic.substr( outputRecord, ";", 7);
      String tmp_do_ma =   EbusStatic.substr( outputRecord, ";", 8);
      String tmp_do_ins =   EbusStatic.substr( outputRecord, ";", 9);
      String tmp_do_spo =   EbusStatic.substr( outputRecord, ";", 10);
      String tmp_do_scb =   EbusStatic.substr( outputRecord, ";", 11);
      String tmp_do_arb =   EbusStatic.substr( outputRecord, ";", 12);
      String tmp_use_fa =   EbusStatic.substr( outputRecord, ";", 13);

      String format_str = "";
      String free_str = "";

      // Format and the fifth subfield are scaled by 10 and padded, as in the 'O' record.
      int mygf = (int)(10 * ebus.__atod(frmat));
      if(mygf > 999)  mygf = 999;
      free_str = "" + mygf;
      while ( free_str.length() < 3 )
        free_str = "0" + free_str;
      format_str = free_str;

      free_str = "";
      mygf = (int)(10 * ebus.__atod(tmp_ecma));
      if(mygf > 9999)  mygf = 9999;
      free_str = "" + mygf;
      while ( free_str.length() < 4 )
        free_str = "0" + free_str;
      tmp_ecma = free_str;

      free_str = "";
      // An account above 99 becomes 0, then it is padded to two digits.
      int myff = ebus.__atoi( tmp_account);
      if ( myff > 99 )   myff = 0;

      if ( myff < 10 )
        free_str = "0" + myff;
      else
        free_str = "" + myff;

      tmp_account = free_str;
      while ( tmp_amat.length() > 15 )
        tmp_amat = tmp_amat.substring( 0, 15);
      while ( tmp_amat.length() < 15 )
        tmp_amat = tmp_amat + " ";

      if (tmp_genre.equals("L") || tmp_genre.equals("Z") || tmp_genre.equals("R") )
        tmp_genre = tmp_genre;
      else
        tmp_genre = "L";

      tmp_rapart = toYesNo(tmp_rapart);
      tmp_do_ma = toYesNo(tmp_do_ma);
      tmp_do_ins = toYesNo(tmp_do_ins);
      tmp_do_spo = toYesNo(tmp_do_spo);
      tmp_do_scb = toYesNo(tmp_do_scb);
      tmp_do_arb = toYesNo(tmp_do_arb);
      tmp_use_fa = toYesNo(tmp_use_fa);
      tmp_em = toYesNo(tmp_em);
      tmp_intf = toYesNo(tmp_intf);

      // T fields are always stored with primary flag N, overriding item 9.
      primaryFlag = 'N';
      outputRecord = format_str + "000" + tmp_account + tmp_amat + tmp_genre + tmp_rapart + tmp_do_ma + tmp_do_ins +
                  tmp_do_spo + tmp_do_arb + tmp_use_fa + tmp_do_scb + tmp_em + tmp_intf + tmp_ecma;
    }

    // The L/M record, 31 characters: type letter, J/N flag, 2-digit value (1 to 99, else 0), J/N
    // flag, 5-digit length, "N", 2-digit value, two J/N flags, 15-character text, and a final J/N
    // flag.
    if ( fields[1].equals( "L") || fields[1].equals( "M") )
    {
      String tmp_sort =    EbusStatic.substr( outputRecord, ";", 1);
      String tmp_ebpri =   EbusStatic.substr( outputRecord, ";", 2);
      String tmp_ebblock = EbusStatic.substr( outputRecord, ";", 3);
      String tmp_ecma =    EbusStatic.substr( outputRecord, ";", 4);
      String tmp_auts =    EbusStatic.substr( outputRecord, ";", 5);
      String tmp_ebdef =   EbusStatic.substr( outputRecord, ";", 6);
      String tmp_ebchk =   EbusStatic.substr( outputRecord, ";", 7);
      String tmp_hidden =  EbusStatic.substr( outputRecord, ";", 8);
      String tmp_symbol =  EbusStatic.substr( outputRecord, ";", 9);

      tmp_hidden = toYesNo( tmp_hidden );
      int my_auts = ebus.__atoi( tmp_auts );
      if ( my_auts < 1 || my_auts > 99 )
        my_auts = 0;
      String auts = "";
      if ( my_auts < 10 )
        auts = "0" + my_auts;
      else
        auts = "" + my_auts;

      tmp_ebdef = toYesNo( tmp_ebdef );
      tmp_ebchk = toYesNo( tmp_ebchk );
      int len_of_field = dataLength;
      if ( len_of_field == 0 )
        len_of_field = dataText.length();
      if ( len_of_field > 99999 )
        len_of_field = 99999;
      String len_str = "" + len_of_field;
      while ( len_str.length() < 5 )
        len_str = "0" + len_str;

      int mywv = ebus.__atoi( tmp_ebpri );
      if ( mywv > 99 )
        mywv = 0;
      String empty_str = "";
      if ( mywv < 10 )
        empty_str = "0" + mywv;
      else
        empty_str = "" + mywv;
      tmp_ebpri = empty_str;

      tmp_ecma = toYesNo( tmp_ecma );
      tmp_ebblock = toYesNo( tmp_ebblock );
      while ( tmp_sort.length() > 15 )
        tmp_sort = tmp_sort.substring( 0, 15);
      while ( tmp_sort.length() < 15 )
        tmp_sort = tmp_sort + " ";

      tmp_symbol = toYesNo( tmp_symbol );
      // An 'L' field keeps type L. An 'M' field becomes 'M' when the ninth subfield is J,
      // otherwise 'O'.
      String typ = "";
      if ( fields[1].equals( "L" ) ) typ = "L";
      else if ( tmp_symbol.equals( "J" ) ) typ = "M"; else typ = "O";
      outputRecord = typ + tmp_ebdef + auts + tmp_ebchk + len_str + "N" +
		           tmp_ebpri + tmp_ebblock + tmp_ecma + tmp_sort + tmp_hidden;
    }
    // List, M, check and radio fields take system data from item 17.
    if ( fields[1].equals( "L") || fields[1].equals( "M") ||
         fields[1].equals( "C") || fields[1].equals( "R") )
      this.systemData = fields[17];

    return( 0);
  }

  /**
   * Uppercases the value and maps Y to J. Anything that is not then J or N becomes N, so "y" gives
   * "J" and "x" gives "N".
   */
  private String toYesNo( String tmp)
  {
    tmp = tmp.toUpperCase();
    if ( tmp.equals( "Y") )  tmp = "J";
    if ( !tmp.equals( "J") && !tmp.equals( "N") )
      return( "N");
    return( tmp);
  }

  // create Ebus field from the checked definition
  public int feldErzeugen()
  {
    // An 'S' field becomes a plain 'E' field with fixed flags and no index binding. A 6-'^' mask
    // gets `ebus.sysdat`; any other count gets `sysdat8`.
    if ( fieldType == 'S')
    {
      fieldType = 'E';
      primaryFlag = 'N';
      categoryCode = ' ';
      secondaryFlag = ' ';
      extendedFlag = 'N';
      indexFileNo = 0;
      fieldIndex = -1;
      if ( EbusStatic.__instcount( dataText, "^") == 6 )
        systemData = ebus.sysdat;
      else
        systemData = ebus.sysdat8;
      helpText = "";
    }

    // The four flags are joined in order primary, category, secondary, extended, for example
    // "JAJN".
    String flags = new Character( primaryFlag).toString() +
                   new Character( categoryCode).toString() +
                   new Character( secondaryFlag).toString() +
                   new Character( extendedFlag).toString();

    // A zero amount takes the second ';' item of the matching `ebus` name setting (push, check or
    // radio) when that item is positive. If it is still 0, the amount falls back to 1.0.
    if ( fieldType == 'B' || fieldType == 'P' )
    {
      double f = ebus.__atod( EbusStatic.substr( ebus.eb_push_name, ";", 2  ) );
      if ( (this.amount == 0 ) && ( f > 0 ) )
        this.amount = f;
    }

    if ( fieldType == 'C' )
    {
      double f = ebus.__atod( EbusStatic.substr( ebus.eb_check_name, ";", 2  ) );
      if ( (this.amount == 0 ) && ( f > 0 ) )
        this.amount = f ;
    }

    if ( fieldType == 'R' )
    {
      double f = ebus.__atod( EbusStatic.substr( ebus.eb_radio_name, ";", 2  ) );
      if ( (this.amount == 0 ) && (f > 0)  )
        this.amount = f;

    }

    if ( this.amount == 0.0 )
      this.amount = 1.0;

    // Returns whatever `__doAddField` returns. `indexFileId` is non-zero only when the constructor
    // bound an index file in mode 1 or 2.
    return( ebus.__doAddField( fieldNumber, this.newValue, null, null, fieldType,
                    width, height, amount, stringLength, dataLength, flags, systemData,
                    helpText, dataText, this.extraCode, this.outputRecord,
                    this.auxText, sequenceNumber, groupNumber, this.indexFileId, keyPosition,
                    this.indexFileNo, this.fieldIndex) );
  }

}
