/*
 * General record whose typ, set by the constructor used, decides which numeric, text and colour
 * fields carry values; the other fields stay 0, empty or null. getString builds a string tagged
 * "7" with STX between typ, syncKey, handle, d1 to d4 and int1 to int7. The string constructor
 * reads those fields back from positions 2 to 15. str, the colours and bytes are not part of that
 * string, so they do not survive a round trip.
 */
import java.awt.Color;
import java.io.Serializable;

public class EbusSonstiges implements Serializable
{
  public int typ, syncKey,handle;
  public double d1,d2,d3,d4;
  public String str;
  public Color col1,col2;
  public int int1,int2,int3,int4,int5,int6,int7;
  public byte[] bytes;
  
  /**
   * Parses a getString result; position 1 holds the tag, so fields start at 2. str comes back
   * empty, and col1, col2 and bytes stay null.
   */
  public EbusSonstiges(Ebus ebus,String s)
  {
    d1 = 0;
    d2 = 0;
    d3 = 0;
    d4 = 0;
    str = "";
    String gs1 = Character.toString((char)0x02);
    typ = ebus.__atoi(EbusStatic.substr(s,gs1,2));
    syncKey = ebus.__atoi(EbusStatic.substr(s,gs1,3));
    handle = ebus.__atoi(EbusStatic.substr(s,gs1,4));
    d1 = ebus.__atod(EbusStatic.substr(s,gs1,5));
    d2 = ebus.__atod(EbusStatic.substr(s,gs1,6));
    d3 = ebus.__atod(EbusStatic.substr(s,gs1,7));
    d4 = ebus.__atod(EbusStatic.substr(s,gs1,8));
    int1 = ebus.__atoi(EbusStatic.substr(s,gs1,9));
    int2 = ebus.__atoi(EbusStatic.substr(s,gs1,10));
    int3 = ebus.__atoi(EbusStatic.substr(s,gs1,11));
    int4 = ebus.__atoi(EbusStatic.substr(s,gs1,12));
    int5 = ebus.__atoi(EbusStatic.substr(s,gs1,13));
    int6 = ebus.__atoi(EbusStatic.substr(s,gs1,14));
    int7 = ebus.__atoi(EbusStatic.substr(s,gs1,15));
  }
  
  /**
   * typ 1 carries only syncKey and handle; the doubles keep their default 0.
   */
  public EbusSonstiges(int syncKey1,int handle)
  {
    str = "";
    col1 = null;
    col2 = null;
    int1 = 0;
    int2 = 0;
    int3 = 0;
    int4 = 0;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 1;
    syncKey = syncKey1;
    this.handle = handle;
  }
 
  /**
   * typ 2 carries two doubles in d1 and d2 plus one int in int1.
   */
  public EbusSonstiges(int syncKey1,double number1,double number2,int handle,int intValue1)
  {
    d3 = 0;
    d4 = 0;
    str = "";
    col1 = null;
    col2 = null;
    int2 = 0;
    int3 = 0;
    int4 = 0;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 2;
    syncKey = syncKey1;
    this.d1 = number1;
    this.d2 = number2;
    this.handle = handle;
    this.int1 = intValue1;
  }
  
  /**
   * typ 3 carries four ints in int1 to int4; handle keeps its default 0.
   */
  public EbusSonstiges(int syncKey1, int intValue1,int intValue2, int intValue3, int intValue4)
  {
    str = "";
    d1 = 0;
    d2 = 0;
    d3 = 0;
    d4 = 0;
    col1 = null;
    col2 = null;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 3;
    syncKey = syncKey1;
    this.int1 = intValue1;
    this.int2 = intValue2;
    this.int3 = intValue3;
    this.int4 = intValue4;
  }
  
  /**
   * typ 4 is the only form that keeps a text and two colours; the double goes to d1, the three
   * trailing ints go to int4 to int6, and int7 stays 0.
   */
  public EbusSonstiges(int syncKey1,String s,int intVal1,int intVal2,double number1,int intVal3,Color color1,Color color2,int i1,int i2,int i3,int handle1)
  {
    d2 = 0;
    d3 = 0;
    d4 = 0;
    bytes = null;
    typ = 4;
    syncKey = syncKey1;
    str = s;
    int1 = intVal1;
    int2 = intVal2;
    this.d1 = number1;
    int3 = intVal3;
    this.col1 = color1;
    this.col2 = color2;
    int4 = i1;
    int5 = i2;
    int6 = i3;
    handle = handle1;
  }
  /**
   * typ 5 carries four doubles, four ints and a handle; int5 to int7 are 0.
   */
  public EbusSonstiges(int syncKey1,double number1,double number2,double number3,double number4,
                       int intValue1,int intValue2,int intValue3,int intValue4,int handle)
  {
    str = "";
    col1 = null;
    col2 = null;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 5;
    syncKey = syncKey1;
    this.d1 = number1;
    this.d2 = number2;
    this.d3 = number3;
    this.d4 = number4;
    this.int1 = intValue1;
    this.int2 = intValue2;
    this.int3 = intValue3;
    this.int4 = intValue4;
    this.handle = handle;
  }

  /**
   * Stores the same fields as the typ 5 constructor but marks the record as typ 6.
   */
  public EbusSonstiges(int syncKey1,double number1,double number2,double number3,double number4,
                       int intValue1,int intValue2,int intValue3,int intValue4,int handle,int i)
  {
    str = "";
    col1 = null;
    col2 = null;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 6;
    syncKey = syncKey1;
    this.d1 = number1;
    this.d2 = number2;
    this.d3 = number3;
    this.d4 = number4;
    this.int1 = intValue1;
    this.int2 = intValue2;
    this.int3 = intValue3;
    this.int4 = intValue4;
    this.handle = handle;
  }

  /**
   * typ 7 matches typ 5 but without int4, which is 0.
   */
  public EbusSonstiges(int syncKey1,double number1,double number2,double number3,double number4,
                       int intValue1,int intValue2,int intValue3,int handle)
  {
    str = "";
    col1 = null;
    col2 = null;
    int4 = 0;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 7;
    syncKey = syncKey1;
    this.d1 = number1;
    this.d2 = number2;
    this.d3 = number3;
    this.d4 = number4;
    this.int1 = intValue1;
    this.int2 = intValue2;
    this.int3 = intValue3;
    this.handle = handle;
  }

  /**
   * typ 8 fills every double and every int field.
   */
  public EbusSonstiges(int syncKey1,double number1,double number2,double number3,double number4,
                       int intValue1,int intValue2,int intValue3,int intValue4,int intValue5,int intValue6,int intValue7,int handle)
  {
    str = "";
    col1 = null;
    col2 = null;
    bytes = null;
    typ = 8;
    syncKey = syncKey1;
    this.d1 = number1;
    this.d2 = number2;
    this.d3 = number3;
    this.d4 = number4;
    this.int1 = intValue1;
    this.int2 = intValue2;
    this.int3 = intValue3;
    this.int4 = intValue4;
    this.int5 = intValue5;
    this.int6 = intValue6;
    this.int7 = intValue7;
    this.handle = handle;
  }
  
  /**
   * typ 9 carries two ints; handle keeps its default 0.
   */
  public EbusSonstiges(int syncKey1,int intValue1,int intValue2)
  {
    d1 = 0;
    d2 = 0;
    d3 = 0;
    d4 = 0;
    str = "";
    col1 = null;
    col2 = null;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 9;
    syncKey = syncKey1;
    this.int1 = intValue1;
    this.int2 = intValue2;
  }
  
  /**
   * typ 10 sets only int1; syncKey, handle and the doubles keep their default 0.
   */
  public EbusSonstiges(int i1)
  {
    str="";
    col1 = null;
    col2 = null;
    int2 = 0;
    int3 = 0;
    int4 = 0;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 10;
    int1 = i1;
  }
  
  /**
   * typ 11 stores i2 and i3 as int1 and int2; syncKey and handle keep their default 0.
   */
  public EbusSonstiges(int i1,int i2,int i3,int i4)
  {
    str="";
    col1 = null;
    col2 = null;
    int5 = 0;
    int6 = 0;
    int7 = 0;
    bytes = null;
    typ = 11;
    int1 = i2;
    int2 = i3;
  }

  /**
   * typ 12 reverses argument order: the third argument goes to int1, the first to int2, and s is
   * kept in str.
   */
  public EbusSonstiges(int i1,String s,int i2)
  {
    col1 = null;
    col2 = null;
    bytes = null;
    typ = 12;
    str = s;
    int1 = i2;
    int2 = i1;
    d1 = 0;
    d2 = 0;
    d3 = 0;
    d4 = 0;
    int3 = 0;
    int4 = 0;
    int5 = 0;
    int6 = 0;
    int7 = 0;
  }

  /**
   * typ 13 puts the three ints into int1 to int3, and str stays empty.
   */
  public EbusSonstiges(String s, int i2,int i3,int i4)
  {
    str = "";
    col1 = null;
    col2 = null;
    bytes = null;
    typ = 13;
    int1 = i2;
    int2 = i3;
    int3 = i4;
  }

  /**
   * typ 14 puts the four ints into int1 to int4, and str stays empty.
   */
  public EbusSonstiges(String s, int i2,int i3,int i4,int i5)
  {
    str = "";
    col1 = null;
    col2 = null;
    bytes = null;
    typ = 14;
    int1 = i2;
    int2 = i3;
    int3 = i4;
    int4 = i5;
  }

  /**
   * Example: new EbusSonstiges(3,4,5) yields "7",9,3,0,0.0,0.0,0.0,0.0,4,5,0,0,0,0,0 joined by
   * STX, where handle is 0 and the doubles print in Java's default form.
   */
  public String getString()
  {
    String gs1 = Character.toString((char)0x02);
    return("7"+gs1+typ+gs1+syncKey+gs1+handle+gs1+d1+gs1+d2+gs1+d3+gs1+d4+gs1+
           int1+gs1+int2+gs1+int3+gs1+int4+gs1+int5+gs1+int6+gs1+int7);
  }
}
