/*
 * Static helpers shared across the program: separator-based field slicing and rewriting, blank
 * trimming, search-and-replace and lenient number parsing; drawing single and double line strokes
 * inside one character cell; mapping function and cursor keys to macro numbers; file copying, gzip
 * object serialization and cipher-based string encryption; and building the tree and listing data
 * for a file chooser. Most methods keep no state and use the passed Ebus or EbusMain object only
 * to report errors or read its tables. getPathForFileChooser reads and extends that object's
 * fileChooserVector, so entry numbers it hands out stay valid on later calls until a mode 0 call
 * replaces the vector. substr and __instcount are building blocks that several higher-level
 * helpers here rely on.
 */
import com.sun.crypto.provider.SunJCE;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.security.Security;
import java.text.DecimalFormatSymbols;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

public class EbusStatic
{
	public static int motif_diff_y=0;
	public static int motif_diff_x=0;

	/**
	 * With ls 0, only leading spaces are removed. Any other ls delegates to __loeblank and removes
	 * trailing spaces. Only the ' ' character counts as blank, so tabs stay. An all-blank string
	 * gives "". The leading branch calls s.length() and therefore needs a non-null s, while the
	 * trailing branch turns null into "".
	 */
	public static String __noblank(int ls,String s)
	{
	String s1;

		if (ls==0)
		{
			for(int i1=0;i1<s.length();i1++)
			{
				if((s.charAt(i1)!=' '))
				{
					s1=s.substring(i1);
					return(s1);
				}
			}
			return("");
		}
		else
		{
			return(__loeblank(s));
		}
	}

	/**
	 * Returns the input without trailing spaces, and "" for null. For "ab  " the scan stops at
	 * index 1, so the result is "ab". For "   " the index runs to -1 and the result is "".
	 */
	public static String __loeblank(String eingabe)
	{
	int i1;

		if (eingabe==null)
		{
			return("");
		}
		char tmpcharr[]=eingabe.toCharArray();
		// skip trailing blanks
		for(i1=eingabe.length()-1;i1>=0&&tmpcharr[i1]==' ';i1--);
		// i1 is the index of the last non-blank character, or -1 when every character is a space.
		if (i1<0)
			return("");
		else
			return(new String(tmpcharr,0,i1+1));
	}

   /**
    * Draws a stroke pattern selected by code into a cell breite wide and hoehe high whose top-left
    * corner is at offsetx/offsety. mittle_h and mittle_v are integer halves of the cell size.
    * linienbreite does not change the pen; it only sets the gap between the two strokes of a
    * double line. It is raised to at least 1 so a pair never collapses onto a single line. For
    * example, with breite 8, hoehe 16 and linienbreite 0, the centre is (4,8) and code 20 draws
    * verticals at x 3 and x 5. Codes without a case draw nothing.
    */
   public static void drawLinienZeichen(Graphics2D g,int hoehe,int breite,int offsety,int offsetx,int code,int linienbreite)
   {
   int mittle_v,mittle_h,colcount;
	  mittle_v=hoehe/2;mittle_h=breite/2;
      colcount=linienbreite;if(colcount<1)colcount=1;
      int rand=colcount;

         // Code 12 is drawn the same as 6, and code 13 the same as 30.
         if(code==12)code=6;
         if(code==13)code=30;
         switch (code)
         {
            // Codes 6 to 19 draw single strokes through the cell centre. Each segment runs from
            // the centre to an edge, or straight across the cell. Code 6 joins the bottom edge and
            // the left edge at the centre, code 7 is a full vertical, code 8 a full horizontal,
            // and code 19 a full cross.
            case 6:
               g.drawLine(offsetx+mittle_h,offsety+mittle_v,offsetx+mittle_h,offsety+hoehe);
               g.drawLine(offsetx,offsety+mittle_v,offsetx+mittle_h,offsety+mittle_v);
               break;
            case 7:
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+hoehe);
               break;
            case 8:
               g.drawLine(offsetx,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               break;
            case 9:
               g.drawLine(offsetx+mittle_h,offsety+mittle_v,offsetx+mittle_h,offsety+hoehe);
               g.drawLine(offsetx+mittle_h,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               break;
            case 11:
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+mittle_v);
               g.drawLine(offsetx+mittle_h,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               break;
            case 14:
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+mittle_v);
               g.drawLine(offsetx,offsety+mittle_v,offsetx+mittle_h,offsety+mittle_v);
               break;
            case 15:
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+hoehe);
               g.drawLine(offsetx+mittle_h,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               break;
            case 16:
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+hoehe);
               g.drawLine(offsetx,offsety+mittle_v,offsetx+mittle_h,offsety+mittle_v);
               break;
            case 17:
               g.drawLine(offsetx,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               g.drawLine(offsetx+mittle_h,offsety+mittle_v,offsetx+mittle_h,offsety+hoehe);
               break;
            case 18:
               g.drawLine(offsetx,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+mittle_v);
               break;
            case 19:
               g.drawLine(offsetx+mittle_h,offsety,offsetx+mittle_h,offsety+hoehe);
               g.drawLine(offsetx,offsety+mittle_v,offsetx+breite,offsety+mittle_v);
               break;
            // Codes 20 and up draw pairs of parallel strokes, rand pixels left and right of the
            // vertical centre line or colcount pixels above and below the horizontal one. Code 20
            // is a full double vertical and code 21 a full double horizontal.
            case 20:
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+hoehe);
               break;
            case 21:
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               break;
            // In the corner cases 22 to 25, the outer stroke of each pair is lengthened and the
            // inner one shortened so the pairs meet. In case 22 the left vertical starts at
            // mittle_v-colcount and meets the upper horizontal, while the right vertical starts at
            // mittle_v+colcount and meets the lower one.
            case 22:
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v-colcount,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+mittle_h+rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               break;
            case 23:
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+mittle_v+colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               break;
            case 24:
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v-colcount,offsetx+mittle_h+rand,offsety+hoehe);
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+mittle_v+colcount);
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+mittle_h+rand,offsety+mittle_v-colcount);
               break;
            case 25:
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+mittle_v+colcount);
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+mittle_h+rand,offsety+mittle_v+colcount);
               break;
            // Cases 27 to 30 are junctions in which one stroke of the pair runs the full length
            // and the other is broken where the branch joins. In case 27 the right vertical is
            // unbroken and the branch leaves to the left.
            case 27:
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+mittle_v+colcount);
               break;
            case 28:
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+mittle_v+colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+mittle_h+rand,offsety+hoehe);
               break;
            case 29:
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+mittle_v-colcount);
               break;
            case 30:
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+mittle_h+rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               break;
            // All eight segments stop at the gap around the centre, so the middle of the double
            // cross stays open.
            case 31:
               g.drawLine(offsetx+mittle_h-rand,offsety,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h-rand,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+hoehe);
               g.drawLine(offsetx+mittle_h+rand,offsety,offsetx+mittle_h+rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+mittle_h+rand,offsety+hoehe);
               g.drawLine(offsetx,offsety+mittle_v-colcount,offsetx+mittle_h-rand,offsety+mittle_v-colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v-colcount,offsetx+breite,offsety+mittle_v-colcount);
               g.drawLine(offsetx,offsety+mittle_v+colcount,offsetx+mittle_h-rand,offsety+mittle_v+colcount);
               g.drawLine(offsetx+mittle_h+rand,offsety+mittle_v+colcount,offsetx+breite,offsety+mittle_v+colcount);
               break;
         }

   }

   /**
    * Returns an array of length size in which every element is "" rather than null. Size 0 gives
    * an empty array, and a negative size makes the array allocation throw.
    */
   public static String[] dimString(int size)
   {
   String[] stringr;
   int i1;

      stringr=new String[size];
      for(i1=0;i1<size;i1++)
      {
         stringr[i1]="";
      }
      return(stringr);
   }
   /**
    * Looks up an environment variable by running the shell's "set" on Windows, or "env" elsewhere,
    * and scanning each NAME=value line of its output. The name is compared case-insensitively by
    * upper-casing both sides. For the line "PATH=/bin", the request "path" returns "/bin". When
    * ebus is given, its ok1 is set to -1 before the scan and to 0 on a match, so a caller can tell
    * "not found" from an empty value. Any exception returns "".
    */
   public static String getEnvVariable(Ebus ebus, String s)
   {
   String zeile,ergebnis,groesser;
   boolean dos;
   Process process;
   BufferedReader in;

      ergebnis="";
      if (System.getProperty("os.name").indexOf("Win")>=0)
         dos=true;
      else
         dos=false;
      try
      {
         if (dos)
         {
            // __getVersion(1) is 1 for Windows names containing NT, 2000 or XP, which selects cmd.
            // Other Windows names fall back to command.com.
            if (__getVersion(1)==1)
            {
               process=Runtime.getRuntime().exec("cmd /C set");
            }
            else
            {
               process=Runtime.getRuntime().exec("command.com /C set");
            }
         }
         else
         {
           process=Runtime.getRuntime().exec("env");
         }
         in=new BufferedReader(new InputStreamReader(process.getInputStream()));
         if(ebus!=null)ebus.ok1=-1;
         groesser=s.toUpperCase();
         while ((zeile=in.readLine())!=null)
         {
            if(zeile!=null)
               if(substr(zeile,"=",1).toUpperCase().equals(groesser))
               {
                  ergebnis=substr(zeile,"=",2);
                  if(ebus!=null)ebus.ok1=0;
                  break;
               }
         }
         // The reader is closed and the child process ended whether or not the variable was found,
         // because the loop can break early.
         in.close();
         process.destroy();
         return ergebnis;
      }
      catch (Exception e)
      {
         return "";
      }
   }
   /**
    * ls 1 reports 1 on NT-family Windows names, checked the same way as in getEnvVariable. ls 2
    * gives the number before the first '.' of os.version, and ls 3 the number between the first
    * and second '.'. Integer.decode reads a part with a leading 0 as octal, so a part such as "08"
    * throws and the result is 0. Any other ls, or any exception, also returns 0.
    */
   public static int __getVersion(int ls)
   {
   String s,version;

      s=System.getProperty("os.name");
      version=System.getProperty("os.version");
      try
      {
         switch (ls)
         {
            case 1:
               if (s.indexOf("Win")>=0&&(s.indexOf("NT")>=0||s.indexOf("2000")>=0||s.indexOf("XP")>=0))
                  return(1);
               return(0);
            case 2:
               return(Integer.decode(substr(version,".",1)));
            case 3:
               return(Integer.decode(substr(version,".",2)));
         }
      }
      catch (Exception e)
      {
         return(0);
      }
      return(0);
   }
   /**
    * Replaces occurrences of s1 with s2, scanning left to right without overlap. When max is above
    * 0, only the first max occurrences are replaced; otherwise all are. For example,
    * replace("a-b-c","-","+",1) gives "a+b-c". An empty s1 counts as 0 occurrences, so the input
    * comes back unchanged.
    */
   public static String replace(String eing,String s1,String s2,int max)
   {
   int i1,maxinst,m,a,e;
   StringBuffer sb;

      // Counting first lets the loop trust that every indexOf inside it finds a match, so e is
      // never -1.
      maxinst=__instcount(eing,s1);
      if(max>0&&maxinst>max)maxinst=max;
      m=0;sb=new StringBuffer();
      for(i1=1;i1<=maxinst;i1++)
      {
         a=m;
         e=eing.indexOf(s1,m);
         sb.append(eing.substring(a,e));
         sb.append(s2);
         m=e+s1.length();
      }
      // Whatever follows the last replaced occurrence, including any occurrences beyond max, is
      // copied unchanged.
      sb.append(eing.substring(m));
      return(sb.toString());
   }


   /**
    * Copies quelle to ziel in chunks of up to 10000 bytes. It returns 0 on success, 1 when the
    * source is missing, is a directory or cannot be opened, 2 when the target cannot be opened,
    * and 1080 when reading or writing fails. The missing-source and directory cases return before
    * any error text is set. The other failure paths call ebus.setErrorText, so ebus must not be
    * null when they run.
    */
   public static int copyFile(Ebus ebus,String quelle,String ziel)
   {
   RandomAccessFile inout=null;
   RandomAccessFile zielinout=null;

      try
      {
         File inf=new File(quelle);
         if(!inf.exists())return 1;
         if(inf.isDirectory())return 1;
         inout=new RandomAccessFile(inf,"r");
      }
      catch(Exception e)
      {
         ebus.setErrorText(e);
         return 1;
      }
      try
      {
         File inf=new File(ziel);
         // Mode "rw" does not shorten an existing file, so the target is deleted first. Otherwise
         // bytes of a longer old file would remain after the copied data.
         if(inf.exists())inf.delete();
         zielinout=new RandomAccessFile(inf,"rw");
      }
      catch(Exception e)
      {
         ebus.setErrorText(e);
         return 2;
      }
      try
      {
      byte data[]=new byte[10000];
      int i1;

         while ((i1=inout.read(data))!=-1)
         {
            zielinout.write(data,0,i1);
         }
         inout.close();
         zielinout.close();
      	return 0;
      }
      catch (Exception e)
      {
         ebus.setErrorText(e);
         try
         {
	         inout.close();
   	      zielinout.close();
         }
         catch (Exception e2)
         {
         }
         return 1080;
      }
   }

   /**
    * Serializes obj through an ObjectOutputStream layered on gzip into memory and returns the
    * compressed bytes. A null obj returns null. Errors are passed to ebus.exception, or printed
    * when ebus is null, and the result is null. obj and everything it references must be
    * serializable.
    */
   public static byte[] zipObject(Ebus ebus,Object obj)
   {
      byte[] b;
      ByteArrayOutputStream baos=null;
      GZIPOutputStream gzos=null;
      ObjectOutputStream out=null;

      if(obj==null)return null;
      try
      {
         baos=new ByteArrayOutputStream();
         gzos=new GZIPOutputStream(baos);
         out=new ObjectOutputStream(gzos);
         out.writeObject(obj);
         out.flush();
         // Closing the object stream also closes the gzip stream, which writes the gzip trailer.
         // The bytes must therefore be taken after this close, or the archive would be incomplete.
         out.close();
         b=baos.toByteArray();
         gzos.close();
         return b;
      }
      catch(Exception e)
      {
         if(ebus!=null)ebus.exception(e);else e.printStackTrace();
      }
      return null;
   }

   /**
    * Reverses zipObject: it gunzips the bytes and reads one serialized object. Null input, and any
    * failure, return null; failures are reported through ebus or printed. The classes of the
    * stored object must be loadable here.
    */
   public static Object unzipObject(Ebus ebus,byte[] b)
   {
      ByteArrayInputStream bais;
      GZIPInputStream gzis;
      ObjectInputStream in;
      Object obj;

      if(b==null)return null;
      try
      {
         bais=new ByteArrayInputStream(b);
         gzis=new GZIPInputStream(bais);
         in=new ObjectInputStream(gzis);
         obj=in.readObject();
         in.close();
         gzis.close();
         return obj;
      }
      catch(Exception e)
      {
         if(ebus!=null)ebus.exception(e);else e.printStackTrace();
      }
      return null;
   }
   /**
    * Returns field number anz, counting from 1, of eingabe split on trenner. For example,
    * substr("a;b;c",";",2) skips "a;", so i1 is 2 and the field ends at index 3, giving "b". anz 3
    * gives "c" because the last field has no closing separator, and anz 4 gives "". An anz below 2
    * gives the first field. With an empty trenner, the whole input counts as field 1 and every
    * later field is "".
    */
   public static String substr(String eingabe,String trenner,int anz)
   {
   int i1,i2,ls;

      if (trenner==null||trenner.length()==0)
      {
         if(anz<2)return(eingabe);
      	return "";
      }
      i1=0;
      // skip the first anz-1 parts
      for(ls=1;ls<anz;ls++)
      {
         i2=eingabe.indexOf(trenner,i1);
         if(i2<0)return "";
         i1=i2+trenner.length();
      }
         i2=eingabe.indexOf(trenner,i1);
         if(i2<0)return(eingabe.substring(i1));
         else return(eingabe.substring(i1,i2));
   }
   
    public static EbusIconText trennenIconText(String s)
    {
       EbusIconText it;
    int i1;
    
       it=new EbusIconText("","");
       if(s.equals("")) return it;
  
       it.icon=__noblank(0,s);
       it.icon=__noblank(1,it.icon); 
       if(it.icon.length()>0&&it.icon.charAt(0)!='@')
       {
          it.text=it.icon;
          it.icon=null;
          return it;
       }
       i1=it.icon.indexOf(',');
       if(i1<0) return it;
       it.text=it.icon.substring(i1+1);
       it.icon=it.icon.substring(1,i1);
       it.icon=EbusStatic.__noblank(1,it.icon);
       if(it.icon.equals("")) it.icon=null;
       return it;
    }

   /**
    * Returns eingabe with field anz, counting from 1 and split on s, replaced by txt. When there
    * are fewer fields, separators are appended first. For replstr("a;b",";",4,"x"), the loop turns
    * the input into "a;b;;" with i0 at 5, and the result is "a;b;;x". With an empty s, anz below 2
    * returns txt and any other anz returns eingabe unchanged.
    */
   public static String replstr(String eingabe,String s,int anz,String txt)
   {
   int i0,i1,i2,i4;

      i0=0;
		if (s==null||s.length()==0)
      {
         if(anz<2)return(txt);
      	return(eingabe);
      }
      // missing separators are appended
      for(i4=1;i4<anz;i4++)
      {
         i1=eingabe.indexOf(s,i0);
         if(i1<0)
         {
            eingabe=eingabe+s;
	         i0=eingabe.length();
         }
         else
         {
            i0=i1+s.length();
         }
      }

      // i0 is where the target field starts. If no separator follows it, the field runs to the end
      // of the string and everything after i0 is dropped.
      i2=eingabe.indexOf(s,i0);
      if(i2<0)
      {
         return(eingabe.substring(0,i0)+txt);
      }
      return(eingabe.substring(0,i0)+txt+eingabe.substring(i2));
   }
   /**
    * Replaces every character below 256 that has a non-empty entry in ebus.eb_prtab with that
    * entry's text. eb_prtab needs a non-null string at every index a character below 256 can
    * reach. After a replacement, i1 is moved to the last inserted character so the inserted text
    * is not scanned again. For example, if 'a' maps to "xy", then "ab" becomes "xyb" and scanning
    * resumes at 'b'.
    */
   public static String convertString(EbusMain ebus,String eingabe)
   {
   char ch;
   int i1;

		for (i1=-1;;)
		{
		   if(++i1>=eingabe.length())return eingabe;
			ch=eingabe.charAt(i1);
			if(ch<256&&ebus.eb_prtab[ch].length()>0)
			{
				eingabe=eingabe.substring(0,i1)+ebus.eb_prtab[ch]+eingabe.substring(i1+1);
            i1+=ebus.eb_prtab[ch].length()-1;
			}
	   }
   }

	/**
	 * Reads four bytes at p as a little-endian int, with field[p] as the lowest byte. Each byte is
	 * masked with 0xFF so sign extension cannot spill into higher bits. A top byte of 0x80 or more
	 * gives a negative result.
	 */
	public static int getLong(byte field[],int p)
	{
		return (field[p+3]&0x0FF)<<8*3|(field[p+2]&0x0FF)<<8*2|
		       (field[p+1]&0x0FF)<<8*1|(field[p+0]&0x0FF);
	}
	/**
	 * Writes n at p in the little-endian order that getLong reads, so the two round-trip. For
	 * example, 0x01020304 is stored as 04 03 02 01. The array needs at least p+4 bytes.
	 */
	public static void setLong(byte field[],int p,int n)
	{
		field[p++]=(byte)(n&0xFF);n>>=8;
		field[p++]=(byte)(n&0xFF);n>>=8;
		field[p++]=(byte)(n&0xFF);n>>=8;
		field[p++]=(byte)(n&0xFF);
	}

   /**
    * True for F1 to F12 when neither Alt, AltGr nor Ctrl is held. Shift is allowed.
    */
   public static boolean isOnFTaste(KeyEvent kev)
   {

      if(kev.isAltDown()||kev.isAltGraphDown()||kev.isControlDown())return false;
      switch(kev.getKeyCode())
      {
         case KeyEvent.VK_F1:
         case KeyEvent.VK_F2:
         case KeyEvent.VK_F3:
         case KeyEvent.VK_F4:
         case KeyEvent.VK_F5:
         case KeyEvent.VK_F6:
         case KeyEvent.VK_F7:
         case KeyEvent.VK_F8:
         case KeyEvent.VK_F9:
         case KeyEvent.VK_F10:
         case KeyEvent.VK_F11:
         case KeyEvent.VK_F12:
            return(true);
      }
      return false;
   }

   /**
    * Maps a key to a macro number, and gives 0 for unlisted keys or when Alt, AltGr or Ctrl is
    * down. Plain F1 to F12 give 1 to 12. Shifted F1 to F8 give 13 to 20, while shifted F9 to F12
    * jump to 36 to 39. Arrows give 25 to 28 plain and 40 to 43 shifted. Page, End, Insert, Delete
    * and Escape are mapped only without Shift.
    */
   public static int getOnTasteMacroNr(KeyEvent kev)
   {
   int i1;

      if(kev.isAltDown()||kev.isAltGraphDown()||kev.isControlDown())
         return(0);
      i1=0;
      if(kev.isShiftDown())
      {
         switch(kev.getKeyCode())
         {
            case KeyEvent.VK_F1:i1=13;break;
            case KeyEvent.VK_F2:i1=14;break;
            case KeyEvent.VK_F3:i1=15;break;
            case KeyEvent.VK_F4:i1=16;break;
            case KeyEvent.VK_F5:i1=17;break;
            case KeyEvent.VK_F6:i1=18;break;
            case KeyEvent.VK_F7:i1=19;break;
            case KeyEvent.VK_F8:i1=20;break;
            case KeyEvent.VK_F9:i1=36;break;
            case KeyEvent.VK_F10:i1=37;break;
            case KeyEvent.VK_F11:i1=38;break;
            case KeyEvent.VK_F12:i1=39;break;
            case KeyEvent.VK_UP:i1=42;break;
            case KeyEvent.VK_DOWN:i1=43;break;
            case KeyEvent.VK_LEFT:i1=40;break;
            case KeyEvent.VK_RIGHT:i1=41;break;
            case KeyEvent.VK_TAB:i1=35;break;
         }
      }
      else
      {
         switch(kev.getKeyCode())
         {
            case KeyEvent.VK_F1:i1=1;break;
            case KeyEvent.VK_F2:i1=2;break;
            case KeyEvent.VK_F3:i1=3;break;
            case KeyEvent.VK_F4:i1=4;break;
            case KeyEvent.VK_F5:i1=5;break;
            case KeyEvent.VK_F6:i1=6;break;
            case KeyEvent.VK_F7:i1=7;break;
            case KeyEvent.VK_F8:i1=8;break;
            case KeyEvent.VK_F9:i1=9;break;
            case KeyEvent.VK_F10:i1=10;break;
            case KeyEvent.VK_F11:i1=11;break;
            case KeyEvent.VK_F12:i1=12;break;
            case KeyEvent.VK_UP:i1=27;break;
            case KeyEvent.VK_DOWN:i1=28;break;
            case KeyEvent.VK_LEFT:i1=25;break;
            case KeyEvent.VK_RIGHT:i1=26;break;
            case KeyEvent.VK_PAGE_UP:i1=30;break;
            case KeyEvent.VK_PAGE_DOWN:i1=31;break;
            case KeyEvent.VK_END:i1=24;break;
            case KeyEvent.VK_TAB:i1=34;break;
            case KeyEvent.VK_INSERT:i1=32;break;
            case KeyEvent.VK_DELETE:i1=33;break;
            case KeyEvent.VK_ESCAPE:i1=23;break;
         }
      }
      return(i1);
   }

   /**
    * Folds some macro numbers onto others: End 24 becomes 25, Delete 33 becomes 26, Insert 32
    * becomes 27, and shifted F9 to F12 (36 to 39) become 21 to 24. It then checks only slots 0 and
    * 6 of ebus.standardOnKey. For example, Shift+F9 gives 36, then 21, and returns 0 if slot 0
    * holds 21. Slot 0 is checked first, so it wins if both slots match. The result is -1 when
    * neither slot matches.
    */
   public static int getStandardOnEventTaste(Ebus ebus,KeyEvent kev)
   {
   int i1,i2;

      i1=getOnTasteMacroNr(kev);
      if(i1==24)i1=25;
      if(i1==33)i1=26;
      if(i1==32)i1=27;
      if(i1>=36&&i1<=39)i1-=15;
      if(ebus.standardOnKey[0]==i1)i2=0;
      else if(ebus.standardOnKey[6]==i1)i2=6;
      else i2=-1;
      return(i2);
   }

   /**
    * Only function-key numbers count: 1 to 20, and 36 to 39 folded to 21 to 24. The method returns
    * the first index below standardOnKey_max whose standardOnKey entry equals that number. Any
    * other key, or a number found in no slot, gives -1. For example, plain F3 gives 3 and returns
    * the slot holding 3.
    */
   public static int getStandardTaste(Ebus ebus,KeyEvent kev)
   {
   int i1,stdtast_nr,ok_l;

      i1=getOnTasteMacroNr(kev);
      stdtast_nr=-1;ok_l=0;
      if(i1>=1&&i1<=20||i1>=36&&i1<=39)
      {
         if(i1>=36&&i1<=39)i1-=15;
         for(stdtast_nr=0;stdtast_nr<ebus.standardOnKey_max;stdtast_nr++)
         {
            if(ebus.standardOnKey[stdtast_nr]==i1)
            {
               ok_l=1;
               break;
            }
         }
         if(ok_l==0)stdtast_nr=-1;
      }
      return(stdtast_nr);
   }
   
   /**
    * getv2, getv5, clearv2 and clearv5 pass the call on to an EbusMain or EbusProg. Any other
    * object, including null, makes the getters return null and the clear methods do nothing.
    */
   public static Vector getv2(Object o)
   {
      if(o instanceof EbusMain)
         return ((EbusMain)o).getv2();
      if(o instanceof EbusProg)
         return ((EbusProg)o).getv2();
      return null;
   }

   public static Vector getv5(Object o)
   {
      if(o instanceof EbusMain)
         return ((EbusMain)o).getv5();
      if(o instanceof EbusProg)
         return ((EbusProg)o).getv5();
      return null;
   }

   public static void clearv2(Object o)
   {
      if(o instanceof EbusMain)
         ((EbusMain)o).clearv2();
      else if(o instanceof EbusProg)
         ((EbusProg)o).clearv2();
   }

   public static void clearv5(Object o)
   {
      if(o instanceof EbusMain)
         ((EbusMain)o).clearv5();
      else if(o instanceof EbusProg)
         ((EbusProg)o).clearv5();
   }

   /**
    * Lenient integer parse that returns 0 for empty or unparsable text. Leading zeros and blanks
    * are stripped first because Integer.decode would read "010" as octal. For example, "  007"
    * becomes "7", and "-012" becomes "-12". If decode fails, a leading '-' and the digits up to
    * the first other character are kept, so "12abc" gives 12 and "-5kg" gives -5. A value outside
    * int range reaches parseInt, is reported through ebus when it is given, and returns 0.
    */
   public static int __atoi(Ebus ebus,String s)
   {
   int i1,ls;
   String s1,s2;

      while(s.length()>0&&(s.charAt(0)=='0'||s.charAt(0)==' ')) s=s.substring(1);
      while(s.length()>1&&s.charAt(0)=='-'&&s.charAt(1)=='0') s="-"+s.substring(2);
      if(s.equals("")) return 0;
      try
      {
         return(Integer.decode(s).intValue());
      }
      catch(Exception e)
      {
         s1="";s2=__noblank(0,s);
         ls=0;
         for(i1=0;i1<s2.length();i1++)
         {
            if(!Character.isDigit(s2.charAt(i1)))
            {
               if(ls==0&&s2.charAt(0)=='-')
                  s1=s1+s2.substring(i1,i1+1);
               else
                  break;
            }
            else s1=s1+s2.substring(i1,i1+1);
            ls++;
         }
         if(s1.equals("")) return 0;
         try
         {
            return(Integer.parseInt(s1,10));

         }
         catch(Exception ef){if(ebus!=null)ebus.exception(ef);}
      }
      return(0);
   }

   /**
    * Tries Double.parseDouble first, which accepts '.' only. On failure it rebuilds the number,
    * keeping an optional leading '-', digits, and the locale's decimal separator changed to '.',
    * up to the first other character. With ',' as the locale separator, "3,5 kg" gives 3.5. A '.'
    * is accepted only when the locale separator is absent, so "1.234,5" stops at the '.' and gives
    * 1.0. Anything still unparsable gives 0.0.
    */
   public static double __atod(String s)
   {
   char dezimal;
   String s1;
   int i1,pos;

      dezimal=new DecimalFormatSymbols().getDecimalSeparator();
      try
      {
         return(Double.parseDouble(s));
      }
      catch(Exception e)
      {
         // keep sign, digits and decimal separator up to the first other character;
         // a '.' counts as separator only if the locale separator does not occur
         s1="";
         pos=s.indexOf(dezimal);
         for(i1=0;i1<s.length();i1++)
         {
            if(s.charAt(i1)==dezimal||(s.charAt(i1)=='.'&&pos<0))
               s1=s1+".";
            else if(Character.isDigit(s.charAt(i1))||(i1==0&&s.charAt(i1)=='-'))
               s1=s1+s.substring(i1,i1+1);
            else
               break;
         }
         try
         {
            return(Double.parseDouble(s1));
         }
         catch(Exception ef)
         {
            return(0.0);
         }
      }
   }

   /**
    * Each call builds a new default object, so the caller may modify the result without affecting
    * others.
    */
   public static EbusMacroRetcode standardEbusMacroRetcode()
   {
      return new EbusMacroRetcode(null,0,false,0,0,0,0,0,0,0.0,"",false,0,0,0,0);
   }


   /**
    * Starts from the default retcode and fills it from zipped bytes, which hold either an
    * EbusMacroRetcode2 or a plain String. From the former, selrefresh, sonstiges and str are
    * taken; from the latter, only the string. Null bytes return the default untouched. A failed
    * unzip yields null, which the String cast accepts, so put then receives a null string.
    */
   public static EbusMacroRetcode unzipRetcode(Ebus ebus,byte bytes[])
   {
   EbusMacroRetcode2 retcode2;
   EbusMacroRetcode retcode;
   Object obj;
   String str;

      retcode=standardEbusMacroRetcode();
      if(bytes==null) return retcode;
      obj=unzipObject(ebus,bytes);
      if(obj instanceof EbusMacroRetcode2)
      {
         retcode2=(EbusMacroRetcode2)obj;
         retcode.selrefresh=retcode2.selrefresh;
         retcode.sonstiges=retcode2.sonstiges;
         str=retcode2.str;
      }
      else
      {
         str=(String)obj;
      }
      retcode.put(ebus,str);
      return retcode;
   }
   
   /**
    * Encrypts textS using keyMode both as the key algorithm and as the cipher transformation, with
    * keyS's bytes in the platform charset as the key. The key length must suit the algorithm. Each
    * character is reduced to its low byte, except the first character of ebus.euroString, which
    * becomes 0x80. Each ciphertext byte becomes one char from 0 to 255, so decrypt can recover the
    * bytes exactly. On any exception it reports through ebus.exception, stores the text as the
    * error text and returns "".
    */
   public static String encrypt(Ebus ebus,String keyMode,String keyS,String textS)
   {
   byte bytes[],b2[];
   char ch[];
   Cipher cipher;

      // Security.addProvider leaves the provider list unchanged when this provider is already
      // installed, so repeated calls do not stack it.
      Security.addProvider(new SunJCE());
      try
      {
         // The result is discarded. The call only makes an unknown algorithm name throw before any
         // key is built.
         KeyGenerator.getInstance(keyMode);
         SecretKeySpec schluessel = new SecretKeySpec(keyS.getBytes(),keyMode);
         cipher = Cipher.getInstance(keyMode);
         cipher.init(Cipher.ENCRYPT_MODE,schluessel);
         ebus.setErrorText("");
         bytes=new byte[textS.length()];
         for(int i1=0;i1<bytes.length;i1++)
         {
            if(textS.charAt(i1)==ebus.euroString.charAt(0))
            {
               bytes[i1]=(byte)0x80; 
            }
            else
            {
               bytes[i1]=(byte)(textS.charAt(i1)&0x0ff);
            }
         }
         b2 = cipher.doFinal(bytes);
         ch=new char[b2.length];
         for(int i1=0;i1<b2.length;i1++) ch[i1]=(char)(b2[i1]&0x0ff);
         return(new String(ch));
      }
      catch (Exception e)
      {
         ebus.exception(e);
         ebus.setErrorText(e.toString());
      }
      return("");
   }
    
   /**
    * Mirrors encrypt: each char's low byte is fed to the cipher, and each decrypted byte becomes a
    * char, with 0x80 turned back into the euro character. A wrong key, wrong padding or unknown
    * algorithm only sets the error text, without calling ebus.exception, and returns "".
    */
   public static String decrypt(Ebus ebus,String keyMode,String keyS,String textS)
   {
   byte bytes[],b2[];
   char ch[];
   Cipher cipher;

      Security.addProvider(new SunJCE());
      try
      {
         KeyGenerator.getInstance(keyMode);
         SecretKeySpec schluessel = new SecretKeySpec(keyS.getBytes(),keyMode);
         cipher = Cipher.getInstance(keyMode);
         cipher.init(Cipher.DECRYPT_MODE,schluessel);
         ebus.setErrorText("");
         bytes=new byte[textS.length()];
         for(int i1=0;i1<textS.length();i1++)
         {
            bytes[i1]=(byte)(textS.charAt(i1)&0x0ff);
         }
         b2 = cipher.doFinal(bytes);
         ch=new char[b2.length];
      	 for(int i1=0;i1<b2.length;i1++)
         {
            ch[i1]=(char)(b2[i1]&0x0ff);
         	if(ch[i1]==0x80)ch[i1]=ebus.euroString.charAt(0);
         }
         return(new String(ch));
      }
      catch (Exception e)
      {
         ebus.setErrorText(e.toString());
      }
      return("");
   }
    
	public static void putmes(EbusMain ebus,String mes)
	{
      {
         if(ebus.status_Zeile==null)return;
         // logging is switched off
         if(2==2)return;
        	try
	        {
	            if(ebus.ebusFile.openOutput(99,"testxx.log",ebus,true)==-1)
           		{
           			ebus.__sysmes("Fehler bei Open log-File");
      			}
		      	ebus.ebusFile.outputAlpha(0,null,99,"",1,mes," ",ebus,-1);
	            ebus.ebusFile.closeOutput(99,ebus);
        }
     	   catch(Exception e)
	        {
	      		e.printStackTrace();
	        }
      }
   }

   /**
    * Builds the data for a file chooser: a tree of roots, drives and the current path, and a
    * filtered listing of the current folder, with icons stored once in a shared vector. Mode 0
    * shows the given entry and starts a new ebus.fileChooserVector. Mode 1 shows the home folder.
    * Mode 2 shows the parent of the given entry. Mode 3 first creates the folder displayName
    * inside path and then behaves like mode 0. Each folder entry carries nr, its index in
    * fileChooserVector, so a later call can pass that nr to reopen it.
    */
   public static EbusFileChooserRetcode getPathForFileChooser(Ebus ebus,int modus,EbusFileChooserFile file,String filter)
   {
      FileSystemView fsv;
      Vector eintragv,icons;
      JFileChooser fc;

      fsv=FileSystemView.getFileSystemView();
      icons=new Vector(20,20);
      eintragv=new Vector(3,3);
      fc=new JFileChooser();
      

      // Callers may pass only a path, so the File is rebuilt from it before use.
      if(file!=null&&file.file==null)
         file.file=new File(file.path);
      if(modus==3)
      {
         modus=0;
         try
         {
            // mkdir returns false when the folder already exists or its parent is missing. Both
            // cases return an error result instead of browsing.
            if(!(new File(file.path,file.displayName)).mkdir())
            {  
               EbusFileChooserRetcode retcode=new EbusFileChooserRetcode(null,null,null);
               retcode.fehler=true;
               retcode.fehlertext=ebus.getString("Ordner konnte nicht erstellt werden.");
               return(retcode);
            }
         }
         catch(Exception e)
         {
            EbusFileChooserRetcode retcode=new EbusFileChooserRetcode(null,null,null);
            retcode.fehler=true;
            retcode.fehlertext=ebus.getString("Ordner konnte nicht erstellt werden.")+" "+e.toString();
            return(retcode);
         }     
      }
      
      File file1=null,homeVerzeichnis;
      if(modus==1)
      {
         homeVerzeichnis=fsv.getHomeDirectory();
         // A drive returned by the file system view is rebuilt as a plain File from its path
         // string.
         if(fsv.isDrive(homeVerzeichnis))homeVerzeichnis=new File(homeVerzeichnis.toString());
         file=new EbusFileChooserFile(-1,fsv.getSystemDisplayName(homeVerzeichnis),
                  homeVerzeichnis.getAbsolutePath(),
                  homeVerzeichnis,0,fsv);
      }
      else
      {
         // A non-negative nr replaces the passed entry with the one stored under that index by an
         // earlier call.
         if(file.nr>=0)
         {
            file=(EbusFileChooserFile)ebus.fileChooserVector.elementAt(file.nr);
            if(file.isDrive)file.file=new File(file.file.toString());
         }
         if(file.file==null)
         {
            homeVerzeichnis=new File(file.path);
            // A stored path that no longer exists, or is not a folder, falls back to
            // ebus.__getpath().
            if(!homeVerzeichnis.exists()||!homeVerzeichnis.isDirectory())
            {
               homeVerzeichnis=new File(ebus.__getpath());
            }
         }
         else
         {
            homeVerzeichnis=file.file;
         }
         if(modus==2)
         {
            homeVerzeichnis=fsv.getParentDirectory(homeVerzeichnis);
            if(homeVerzeichnis==null)
               homeVerzeichnis=fsv.getRoots()[0];
            else if(fsv.isDrive(homeVerzeichnis))
               homeVerzeichnis=new File(homeVerzeichnis.toString());
         }
      }

      // When the target is an existing plain file, its parent folder is listed. A root without a
      // trailing separator, such as "C:", gets one so that it names the root folder.
      if(!(homeVerzeichnis.isDirectory())&&homeVerzeichnis.exists())
      {
         file1=homeVerzeichnis.getParentFile();
      }
      else
      {
         if(homeVerzeichnis.getParentFile()==null
         &&!homeVerzeichnis.getPath().endsWith(ebus.e_file_separator))
            homeVerzeichnis=new File(homeVerzeichnis.getPath()+ebus.e_file_separator);
         file1=homeVerzeichnis;
      }

      // On Windows, a missing display name is looked up by comparing the path case-insensitively,
      // with and without a trailing separator, against the first root and the drives below it.
      if(file.displayName==null&&ebus.ist_windows)
      {
Vector v=new Vector(5,5);
         eintragenPath(v,fsv.getRoots()[0],0,2,fc,icons,fsv,ebus);
  		   for(int i1=0;i1<v.size();i1++)
        {
           EbusFileChooserFile file2a=(EbusFileChooserFile)v.elementAt(i1);
           if(file2a.file.getPath().toUpperCase().equals(file.path.toUpperCase())
           ||file2a.file.getPath().toUpperCase().equals(file.path.toUpperCase()+ebus.e_file_separator))
           {
              file.displayName=file2a.displayName;
              break;
           }
        }
      }
      
      if(file1==null) file1=fsv.getRoots()[0];
      File[] files=file1.listFiles();
      if(files==null)files=new File[0];

      String s2,s3,ext1,endung;
      boolean allfiles_l;
      int i1;

      allfiles_l=false;
      if(filter==null||filter.equals("")) filter="(*.*)";
      i1=EbusStatic.__instcount(filter,";")+1;
      s2="";
      // Dropping the last character removes the closing ')' of the last filter part. For the
      // default "(*.*)", s3 is "(*.*". The search loop stops at index 0, so substring(1) gives
      // "*.*" and every file is shown.
      s3=filter.substring(0,filter.length()-1);
      // collect the extensions of all filter parts, e.g. "Text (*.txt)"
      for(int i3=1;i3<=i1;i3++)
      {
         endung=EbusStatic.substr(s3,";",i3);
         int i4;
         // The loop never checks index 0. If '(' is the first character, i4 still ends at 0 and
         // substring(1) drops it. For "Text (*.txt" the '(' is at 5, giving "*.txt" and the
         // extension "txt".
         for(i4=endung.length()-1;i4>0;i4--)
            if(endung.charAt(i4)=='(') break;
         endung=endung.substring(i4+1);
         if(endung.equals("*.*"))allfiles_l=true;
         i4=endung.lastIndexOf('.');
         if(i4>=0)
            ext1=endung.substring(i4+1);
         else
            ext1="";
         if(!s2.equals(""))s2+=";";
         s2+=ext1;
      }
      // Without a "*.*" part, only folders, drives and files whose display-name extension matches
      // one of the collected extensions, ignoring case, are kept.
      if(!allfiles_l)
      {
         Vector filesvec=new Vector(files.length,10);
         for(int i2=0;i2<files.length;i2++)
         {
            s3=fsv.getSystemDisplayName(files[i2]);
            int i4=s3.lastIndexOf('.');
            if(i4>=0)
               ext1=s3.substring(i4+1);
            else
               ext1="";
            for(int i3=1;i3<=i1;i3++)
            {
               endung=EbusStatic.substr(s2,";",i3);
               if(files[i2].isDirectory()
               ||fsv.isDrive(files[i2])
               ||ext1.equalsIgnoreCase(endung))
               {
                  filesvec.add(files[i2]);
                  break;
               }
            }
         }
         files=new File[filesvec.size()];
         for(int i2=0;i2<filesvec.size();i2++) files[i2]=(File)filesvec.elementAt(i2);
      }

      // Collects the chain from the listed folder up to the top of the file system view. dirTiefe
      // counts the levels and is stored on each listed file.
      Vector z2vec=new Vector(5,5);
      File file2a;
      file2a=file1;
      int dirTiefe;
      dirTiefe=0;
      while(file2a!=null)
      {
         z2vec.add(file2a);
         dirTiefe++;
         try
         {
            file2a=fsv.getParentDirectory(file2a);
         }
         catch(Exception e)
         {
            break;
         }
      }
      // Ensures at least one level, and on Windows at least two, by appending the first root.
      if(z2vec.size()==0||(ebus.ist_windows&&z2vec.size()<2))
      {
         z2vec.add(fsv.getRoots()[0]);
         dirTiefe=1;
      }
      String rootname="";
      Vector stufenv=new Vector(z2vec.size(),10);
      int einruecken1=-1;
      // Walks the chain from the top down. At a drive, einruecken1 records the drive's depth below
      // the top and rootname its display name. Folders below the drive are queued in eintragv for
      // insertion under it in the tree.
      for(int i2=z2vec.size()-1;i2>=0;i2--)
      {
         file2a=(File)z2vec.elementAt(i2);
         if(fsv.isDrive(file2a))
         {
            einruecken1=z2vec.size()-1-i2;
            rootname=fsv.getSystemDisplayName(file2a);
         }
         else
         if(einruecken1!=-1)
         {
            eintragv.add(file2a);
         }
         stufenv.add(file2a);
      }

      int einruecken1save=einruecken1;
      // On Windows the tree is built at least two levels deep so that drives appear, and the entry
      // to expand is the one named file.displayName.
      if(ebus.ist_windows&&einruecken1<2)
      {
         einruecken1=2;
         rootname=file.displayName;
      }
      Vector eintragrv=new Vector(50,50);
      eintragenPath(eintragrv,(File)stufenv.elementAt(0),0,einruecken1,fc,icons,fsv,ebus);

      // With no drive in the chain, the deepest chain level whose name appears in the built tree
      // becomes the expansion point. The levels below it are queued for insertion.
      if(einruecken1save==-1)
      { 
         EbusFileChooserFile file2b;
   
         // no drive in the path: the deepest level shown in the tree becomes the root
         for(int i2=0;i2<stufenv.size();i2++)
         {
            file2a=(File)stufenv.elementAt(i2);
            s2=fsv.getSystemDisplayName(file2a);
            for(int i3=0;i3<eintragrv.size();i3++)
            {
               file2b=(EbusFileChooserFile)eintragrv.elementAt(i3);
               if(s2.equals(file2b.displayName))
               {
                  einruecken1=i2;
                  rootname=s2;
                  break;
               }
            }
         }
         for(int i2=einruecken1+1;i2<stufenv.size();i2++)
            eintragv.add(stufenv.elementAt(i2));
      }
      EbusFileChooserFile zf2;
      
      // The queued path folders are inserted directly after the entry named rootname, indented 10
      // more per level. With einruecken1 at 2 and two queued folders, they get indents 30 and 40,
      // and the last one is selected. All of them use the icon of the listed folder. When nothing
      // is queued, the root entry itself is selected.
      for(int i2=0;i2<eintragrv.size();i2++)
      {
         zf2=(EbusFileChooserFile)eintragrv.elementAt(i2);
         if(rootname.equals(zf2.displayName))
         {
            if(eintragv.size()>0)
            {
               i1=eintragv.size();
               Icon ico=fc.getIcon(file1);
               int iconNr=-1;
               for(int i4=0;i4<icons.size();i4++)
               {
                  if(((Icon)icons.elementAt(i4)).toString().equals(ico.toString()))
                  {
                     iconNr=i4;
                     break;
                  }
               }
               if(iconNr==-1)
               {
                  iconNr=icons.size();
                  icons.add(ico);
               }
               for(int j1=1;j1<=i1;j1++)
               {
                  EbusFileChooserFile file2c;
                  File file2d;

                  file2d=(File)eintragv.elementAt(j1-1);
                  file2c=new EbusFileChooserFile(iconNr,fsv.getSystemDisplayName(file2d),file2d.getAbsolutePath(),file2d,(einruecken1+j1)*10,fsv);
                  if(j1==i1)file2c.selected=true;
                  eintragrv.insertElementAt(file2c,i2+j1);
               }
               break;
            }
            zf2.selected=true; 
         }
      }
      EbusFileChooserFile files2[]=new EbusFileChooserFile[eintragrv.size()];
      // Only mode 0 starts a new registry. Other modes keep earlier entries and their numbers.
      if(modus==0) 
         ebus.fileChooserVector=new Vector(eintragrv.size()+files.length,10);
      // Each tree entry takes the nr of a registry entry with the same display name and path, or
      // is appended as a new registry entry. The returned copy has its File cleared while the
      // registry copy keeps it, which is what the nr lookup above relies on.
      for (int i2=0;i2<eintragrv.size();i2++)
      {
         boolean drin_l=false;
         EbusFileChooserFile z2a;

         files2[i2]=(EbusFileChooserFile)eintragrv.elementAt(i2);
         for(int i2a=0;i2a<ebus.fileChooserVector.size();i2a++)
         {
            z2a=(EbusFileChooserFile)ebus.fileChooserVector.elementAt(i2a);
            if(z2a.displayName.equals(files2[i2].displayName)
            &&z2a.path.equals(files2[i2].path))
            {
               drin_l=true;
               files2[i2].nr=z2a.nr;
               break;
            }
         }
         if(!drin_l)
         {
            z2a=new EbusFileChooserFile(files2[i2].iconNr,files2[i2].displayName,
               files2[i2].path,files2[i2].file,files2[i2].einruecken,fsv);
            z2a.nr=ebus.fileChooserVector.size();
            files2[i2].nr=z2a.nr;
            ebus.fileChooserVector.add(z2a);
         }
         files2[i2].file=null;
      }
      
      EbusFileChooserFile files1[]=new EbusFileChooserFile[files.length];
      for (int i2=0;i2<files1.length;i2++)
      {
         try
         {
         
            Icon ico=fc.getIcon(files[i2]);
            int iconNr=-1;
            if(ico!=null)
            {
               for(int i1a=0;i1a<icons.size();i1a++)
               {
                  // Icons here are matched with equals, while the tree code matches them by
                  // toString.
                  if(((Icon)icons.elementAt(i1a)).equals(ico))
                  {
                     iconNr=i1a;
                     break;
                  }
               }
               if(iconNr==-1)
               {
                  iconNr=icons.size();
                  icons.add(ico);
               }
            }
            files1[i2]=new EbusFileChooserFile(iconNr,fsv.getSystemDisplayName(files[i2]),files[i2].getAbsolutePath(),files[i2],0,fsv);
            files1[i2].dirTiefe=dirTiefe;
         	// Only folders are registered in fileChooserVector, because only they can be reopened
         	// by nr. A file that raises an exception leaves a null slot in files1.
         	if(files[i2].isDirectory())
         	{
               boolean drin_l=false;
               EbusFileChooserFile z2a;
               
               for(int i2a=0;i2a<ebus.fileChooserVector.size();i2a++)
               {
                  z2a=(EbusFileChooserFile)ebus.fileChooserVector.elementAt(i2a);
                  if(z2a.displayName.equals(files1[i2].displayName)
                  &&z2a.path.equals(files1[i2].path))
                  {
                     drin_l=true;
                     files1[i2].nr=z2a.nr;
                     break;
                  }
               }
               if(!drin_l)
               {
                  z2a=new EbusFileChooserFile(files1[i2].iconNr,files1[i2].displayName,
                     files1[i2].path,files1[i2].file,files1[i2].einruecken,fsv);
                  z2a.nr=ebus.fileChooserVector.size();
                  files1[i2].nr=z2a.nr;
                  ebus.fileChooserVector.add(z2a);
         	   }
         	}
         }
         catch(Exception e)
         {
            e.printStackTrace();
         }
         if(files1[i2]!=null)files1[i2].file=null;
      }
      EbusFileChooserRetcode retcode=new EbusFileChooserRetcode(files1,files2,icons);
      return(retcode);
   }
   
   /**
    * Adds an entry for file2a, indented einrueck_ebene*10, with an icon reused from icons when one
    * with the same toString is already there. It then descends into subfolders until level
    * einruecken1. Level 0 expands every child folder; deeper levels expand only drives. With
    * einruecken1 at 2 from a root, this gives the root at 0, its folders at 10, and drives inside
    * those at 20. Listing errors go to ebus.exception, and entries added before the error are
    * kept.
    */
   public static void eintragenPath(Vector eintragv,File file2a,int einrueck_ebene,int einruecken1,JFileChooser fc,Vector icons,FileSystemView fsv,Ebus ebus)
   {
      EbusFileChooserFile zf2b;
      
      Icon ico=fc.getIcon(file2a);
      int iconNr=-1;
      if(ico!=null)
      {
         for(int i1a=0;i1a<icons.size();i1a++)
         {
            if(((Icon)icons.elementAt(i1a)).toString().equals(ico.toString()))
            {
               iconNr=i1a;
               break;
            }
         }
         if(iconNr==-1)
         {
            iconNr=icons.size();
            icons.add(ico);
         }
      }

      zf2b=new EbusFileChooserFile(iconNr,fsv.getSystemDisplayName(file2a),file2a.getAbsolutePath(),
      file2a,einrueck_ebene*10,fsv);
      eintragv.add(zf2b);
      if(einrueck_ebene>=einruecken1)return;
      try
      {
         File[] files2=fsv.getFiles(file2a,false);
         for(int i2=0;i2<files2.length;i2++)
         {
            if(!files2[i2].isDirectory())continue;
            if(einrueck_ebene==0||fsv.isDrive(files2[i2]))
               eintragenPath(eintragv,files2[i2],einrueck_ebene+1,einruecken1,fc,icons,fsv,ebus);
         }
      }
      catch(Exception e)
      {
         ebus.exception(e);
      }
   }
   /**
    * Counts non-overlapping occurrences of s2 in s1 from left to right. For example, "aaaa" with
    * "aa" gives 2. An empty string on either side gives 0.
    */
   public static int __instcount(String s1,String s2)
   {
   int anz,i1;

      anz=0;
      if(s1.length()==0||s2.length()==0)return(0);
      i1=s1.indexOf(s2);
      while(i1>=0)
      {
         anz++;i1=s1.indexOf(s2,i1+s2.length());
      }
      return(anz);
   }
}
