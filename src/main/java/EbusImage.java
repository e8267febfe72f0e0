import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class EbusImage { 
	
//	Klasse f?r die Imageverwaltung
//	Dateinamen werden getrimmt und f?r den Vergleich kleingeschrieben
	
	public static Vector iconCache=new Vector(100,10);   /* speichet die Image Icons und Transparent Color ab, so da? nicht andauernd ? wieder ge?ffnet werden m?ssen */

	public static Object sync_image=new Object();  // f?r die Synchronisation wegen synchron Image Erstellung 

	public static ImageIcon leer_gif=null; // Start Image, damit man es nicht st?ndig neu holen mu?, deswegen static  //  (wird auch im EbusImagePanel ben?tigt)


//   Methode wo das Image angepa?t wird (Grid, Image vergr??ern oder verkleinern)
	public static ImageIcon bildAnpassen(ImageIcon imageicon_cl,int sourceheight, int sourcewidth,String image_modus,int bild_vergroessern_typ,int grid_h, int grid_b)
	{
		ImageIcon imageicon_alt=imageicon_cl;
		
		Image image;
		int scalemethode=Image.SCALE_REPLICATE;
		
		if (imageicon_alt==null)
		{ 
		  return null;
		}
		
		if (image_modus.equals("T")) // Titelbild immer gut vergr??ern
		{
			image=imageicon_cl.getImage().getScaledInstance(sourcewidth,sourceheight,scalemethode);
			return new ImageIcon(image);
		}
		
		// This applies in every mode except "T": an icon taller than the target is always scaled
		// down to the target height first.
		if (imageicon_alt.getIconHeight() > sourceheight) 
		{
			// h?her als Bild -> softwarem?ssig verkleinern 
			image=imageicon_cl.getImage().getScaledInstance(-1,sourceheight,scalemethode);					
			return new ImageIcon(image);
		}

		if (bild_vergroessern_typ==0 && image_modus.equals("A")  && imageicon_alt.getIconHeight() < sourceheight)      
		{
			// falls bild vergroessern==0 und das Image niedriger als das Bild ist, wird es softwarem?ssig vergr??ert
			image=imageicon_cl.getImage().getScaledInstance(-1,sourceheight,scalemethode);						
			return new ImageIcon(image);
		}

		if (bild_vergroessern_typ==0 && image_modus.equals("A")  && imageicon_alt.getIconWidth() > sourcewidth) 
		{
			// breiter als Bild, dann verkleinern
			image=imageicon_cl.getImage().getScaledInstance(sourcewidth,-1,scalemethode);
			return new ImageIcon(image);
		}

	
		// IMAGE GR??E Angepasst an das Grid nach dem herausfinden der Grid Gr??e
		
		if (image_modus.equals("G"))
		{
			// A grid size of 0, or one larger than the target, falls back to the target size. For
			// example, grid_h=0 with sourceheight=40 gives 40.
			if (grid_h==0 || grid_h > sourceheight)  //  0 -> Standardgr??e
			{
				grid_h=sourceheight;
			}

			if (grid_b==0 || grid_b > sourcewidth) 
			{
				grid_b=sourcewidth;
			}
			
			image=imageicon_cl.getImage().getScaledInstance(grid_b,grid_h,scalemethode);
			return new ImageIcon(image);
		}	

		return imageicon_cl;
	} // Ende bildAnpassen
	
	

//	getImageIcon(Ebus, Dateiname mit Extension, transparentColor_verwenden, Puffern -> Ergebnis in den Puffer, szeichne_oneclient -> als Client direkt vom Server holen)
	public static ImageIcon getImageIcon(Ebus f,String Dateiname,boolean transparentColor_verwenden,boolean Puffern,boolean szeichne_oneclient) 
	{
		ImageIcon im=null;
		int transparent_color=-1;
		Object oef=null;
		String Suchdateiname=EbusStatic.__loeblank(Dateiname);
		String Bufferdateiname; //neuer Dateiname f?r Buffer (?nderung des Suffix)
		EbusImageIcon ebusimageicon;
		
		if (Suchdateiname.equals(""))
		{
			return null;
		}
	
		// All loading and all reads and writes of iconCache are serialized on sync_image. The
		// early returns inside still release the lock.
		synchronized (sync_image)  // keine 2 Images gleichzeitig erzeugen	 (nicht Ebus wegen dem Server, falls der gleichzeitig laufen soll)
		{
		
		
			Bufferdateiname=Suchdateiname.toLowerCase();   // einheitlich kleinschreiben
		
			// A name without an extension gets the default extension f.substitute_ohne.
			if(Bufferdateiname.indexOf('.')<0) {
				Bufferdateiname+="."+f.substitute_ohne;
			}
			
			
			if (Bufferdateiname.equals("leer.gif"))   // den Namen vereinheitlichen
			{
				Bufferdateiname="ebusempty.gif";
			}
	
			//	(wird auch im EbusImagePanel ben?tigt)
			if (Bufferdateiname.equals("ebusempty.gif") && EbusImage.leer_gif != null) // gleich zur?ckgeben, falls wir es haben
			{  			
				return EbusImage.leer_gif;
			}
			  
			
	//   zuerst im Puffer suchen
			
			for(int i=0;i<iconCache.size();i++)
			{
				ebusimageicon=(EbusImageIcon)iconCache.elementAt(i);
				// A cache hit needs the name, the transparency flag and both transparent colors of
				// f to match. A change of color in f therefore loads the image again.
				if (ebusimageicon.dateiname.equals(Suchdateiname) && ebusimageicon.transparentColor_verwenden==transparentColor_verwenden &&
				    ebusimageicon.java_transparent_color==f.java_transparent_color && ebusimageicon.bmp_transparent_color==f.bmp_transparent_color)
				{
					// A failed load is cached with a null bufferedImage, so later calls return
					// null without trying again.
					if (ebusimageicon.bufferedImage==null) {
						return null;
					} else {
						// Each hit gets a fresh ImageIcon. blackAndWhiteImage and farbeErsetzen
						// replace the image of the icon they are given, and this keeps them from
						// changing the cached copy.
						return new ImageIcon(ebusimageicon.bufferedImage);  // neu erzeugen -> mu? wegen der synchronisation mit einer neuen Instance erfolgen, damit immer alles aktuell ist,interne Icons bei Drucken (Toolbar,Barcode,...)
					}
				}
			}
	
	
			// A client that draws for the server gets the image straight from the server and skips
			// every local lookup.
			if(f!=null && f.ist_client && szeichne_oneclient)
			{
				try
				{
					im = ((EbusIServer)f.programmobject).image_holen(f.user_nr,Suchdateiname,transparentColor_verwenden);
				  	
					if (Puffern)
					{  
						EbusImage.cacheImage(Suchdateiname, im, f, transparentColor_verwenden);
					}
					
					return im;
				} 
				catch (Exception ex) 
				{	
					im=null;
					f.exception(ex);
					return null;
				}
			}	
	
	
			//Nicht gefunden, also krieg das neue Image			
		
			Dateiname=Suchdateiname;
			
			if(Bufferdateiname.equals("ebusempty.gif"))
			{
				Dateiname=Bufferdateiname;
			}
			
			if (Dateiname.indexOf('.')<0) {
				Dateiname += "." + f.substitute_ohne;
			}
			
	
//	 IMAGE aus URL wenn Name Spezielle  Image Namen (erg?nzte Namen, ersatz Namen, ...) 
			if(Bufferdateiname.endsWith(".gif")) 
			{
				if (Bufferdateiname.equals("f1.gif"))	Dateiname="ebusf1.gif";
				else if (Bufferdateiname.equals("f2.gif"))	Dateiname="ebusf2.gif";
				else if (Bufferdateiname.equals("f3.gif"))	Dateiname="ebusf3.gif";
				else if (Bufferdateiname.equals("f4.gif"))	Dateiname="ebusf4.gif";
				else if (Bufferdateiname.equals("f5.gif"))	Dateiname="ebusf5.gif";
				else if (Bufferdateiname.equals("f6.gif"))	Dateiname="ebusf6.gif";
				else if (Bufferdateiname.equals("f7.gif"))	Dateiname="ebusf7.gif";
				else if (Bufferdateiname.equals("f8.gif"))	Dateiname="ebusf8.gif";
				else if (Bufferdateiname.equals("f9.gif"))	Dateiname="ebusf9.gif";
				else if (Bufferdateiname.equals("f10.gif")) Dateiname="ebusf10.gif";
				else if (Bufferdateiname.equals("f11.gif")) Dateiname="ebusf11.gif";
				else if (Bufferdateiname.equals("f12.gif")) Dateiname="ebusf12.gif";
				else if (Bufferdateiname.equals("f13.gif")) Dateiname="ebusf13.gif";
				else if (Bufferdateiname.equals("leer.gif")) Dateiname="ebusempty.gif";
				else if (Bufferdateiname.equals("stop.gif")) Dateiname="ebusstop.gif";
				else if (Bufferdateiname.equals("prntr.gif")) Dateiname="ebusprntr.gif";
				else if (Bufferdateiname.equals("printer.gif")) Dateiname="ebusprint.gif";
				else if (Bufferdateiname.equals("schrift.gif")) Dateiname="ebusfont.gif";
			}
			
			if(Bufferdateiname.endsWith(".ico")) 
			{
				if (Bufferdateiname.equals("f1.ico")) Dateiname="ebusf1.gif";
				else if (Bufferdateiname.equals("f2.ico")) Dateiname="ebusf2.gif";
				else if (Bufferdateiname.equals("f3.ico")) Dateiname="ebusf3.gif";
				else if (Bufferdateiname.equals("f4.ico")) Dateiname="ebusf4.gif";
				else if (Bufferdateiname.equals("f5.ico")) Dateiname="ebusf5.gif";
				else if (Bufferdateiname.equals("f6.ico")) Dateiname="ebusf6.gif";
				else if (Bufferdateiname.equals("f7.ico")) Dateiname="ebusf7.gif";
				else if (Bufferdateiname.equals("f8.ico")) Dateiname="ebusf8.gif";
				else if (Bufferdateiname.equals("f9.ico")) Dateiname="ebusf9.gif";
				else if (Bufferdateiname.equals("f10.ico")) Dateiname="ebusf10.gif";
				else if (Bufferdateiname.equals("f11.ico")) Dateiname="ebusf11.gif";
				else if (Bufferdateiname.equals("f12.ico")) Dateiname="ebusf12.gif";
				else if (Bufferdateiname.equals("f13.ico")) Dateiname="ebusf13.gif";
				else if (Bufferdateiname.equals("leer.ico")) Dateiname="ebusempty.gif";
				else if (Bufferdateiname.equals("stop.ico")) Dateiname="ebusstop.gif";
				else if (Bufferdateiname.equals("ebus.ico")) Dateiname="ebusjava.gif";
				else if (Bufferdateiname.equals("prntr.ico")) Dateiname="ebusprntr.gif";
				else if (Bufferdateiname.equals("printer.ico")) Dateiname="ebusprint.gif";
				else if (Bufferdateiname.equals("schrift.ico")) Dateiname="ebusfont.gif";
				else
				{
					if (f.substitute_ico.equals(""))
					{
						// This cuts the last three characters, so "logo.ico" becomes "logo.png"
						// when substitute_ico is empty.
						Dateiname=Suchdateiname.substring(0,Suchdateiname.length()-3)+"png";
					}
					else Dateiname=Suchdateiname.substring(0,Suchdateiname.length()-3)+f.substitute_ico;  // Extension ersetzen
				}
				Dateiname=Dateiname.toLowerCase();	
			}
	
			// This uses the same three-character cut: "scan.bmp" becomes "scan." followed by
			// substitute_bmp.
			if(Dateiname.toLowerCase().endsWith(".bmp") && Suchdateiname.indexOf('.')>=0 && !f.substitute_bmp.equals(""))
			{
				// bmp-Extension durch die konfigurierte Ersatz-Extension ersetzen
				Dateiname=(Suchdateiname.substring(0,Suchdateiname.length()-3)+f.substitute_bmp).toLowerCase();
			}
		
			try 
			{       
			    if (Dateiname.toLowerCase().endsWith(".bmp") )
			    {
			    	// BMP files always use bmp_transparent_color, whatever
			    	// transparentColor_verwenden says. BMPs load only through JAI.
			    	transparent_color=f.bmp_transparent_color;
			    	if (f.jai_package_vorhanden) {
			    		try 
			    		{
				    		if (im==null) {	    			    				    	
				    			im=EbusImageJai.getImageIconJai(Dateiname);
				    		}
			    		}
			    		catch (Exception exe)
			    		{
			    			im=null;
			    		}
				    } 
			    	
			    } 
			    else 
			    {
			    	
					 try
					 {
						  URL url = f.getClass().getResource("/"+Dateiname);
						  if (url!=null) im = new ImageIcon(Toolkit.getDefaultToolkit().getImage(url));
						  // The empty image is stored once in leer_gif and returned before
						  // filtering and caching.
						  if (Dateiname.equals("ebusempty.gif") && im!=null) {
							  leer_gif=im;
							  return leer_gif;
						  }
					  }
					  catch (Exception err)
					  { 
					  	im=null;
					  }
					  
					  
	 			      // normale Images aus Dateien
					  if(im==null && !f.ist_client)   // nur lokal, nicht als Client		
					  {
						  try
						  {
							  Image img;
							  img=Toolkit.getDefaultToolkit().createImage(Dateiname); 

							   if (img!=null) im=new ImageIcon(img);
						  }
						  catch (Exception err)
						  { 
						  	im=null;
						  }
					  }
					  if (transparentColor_verwenden) transparent_color=f.java_transparent_color;
				   }
		   
		   
				if ((im==null || im.getImage()==null) && f.ist_client)   // auf den Server geht es wenn Fehler
				{
		    	 	try
					{
		    	 		im = ((EbusIServer)f.programmobject).image_holen(f.user_nr,Suchdateiname,transparentColor_verwenden);
					} 
				 	catch (Exception ex) 
				 	{	
		    	 		im=null;
		    	 		f.exception(ex);
					}
				}
		   
		   if (transparent_color!=-1 && im!=null)
		   {
			   final int transparent_color_final=transparent_color;
			   
			   Image image=im.getImage();
			   ImageFilter filter = new RGBImageFilter()  // es gibt auch ImageProducer, x,y sind die Postion des Pixels
			   {
				   public int filterRGB(int x,int y,int rgb)
				   {
					   // Pixels whose RGB equals the transparent color keep their RGB but get
					   // alpha 0. For example, color 0xFF00FF turns pixel 0xFFFF00FF into
					   // 0x00FF00FF.
					   if ((rgb & 0x00FFFFFF)!=transparent_color_final) return rgb;  // Pixel in der Transparent Color werden voll transparent
					   else return 0x00000000|(rgb&0x00FFFFFF);  
				   }
			   };
			   ImageProducer prod=new FilteredImageSource(image.getSource(), filter);
			   image=Toolkit.getDefaultToolkit().createImage(prod);
			   im.setImage(image);
		   }
			}
			catch (Exception e)
			{
				im=null;
			}
		   
		   // A height of -1 means the image has no known size, so it counts as not loaded. A
		   // client then falls back to the server.
		   if (im!=null && im.getImage().getHeight(null)==-1) {
			   im=null;
		   }
		   if ((im==null || im.getImage()==null) && f!=null && f.ist_client)   // auf den Server geht es wenn Fehler
			{
	    	 	try
				{
	    	 		im = ((EbusIServer)f.programmobject).image_holen(f.user_nr,Suchdateiname,transparentColor_verwenden);
				} 
			 	catch (Exception ex) 
			 	{	
	    	 		im=null;
	    	 		f.exception(ex);
				}
			}
	   
		    if (Puffern) 
			{ 	    		
		    	EbusImage.cacheImage(Suchdateiname, im, f, transparentColor_verwenden);	
		    }
		
		    return im;      // IMAGE ZUR?CKGEBEN	
		}
	
	} /*Ende getImageIcon*/
	

	
	private static void cacheImage(String Suchdateiname, ImageIcon im, Ebus f, boolean transparentColor_verwenden)	
	{
		BufferedImage bi;
		EbusImageIcon ebusimageicon;
		
		// The oldest entry is removed before adding. Entries stay in insertion order, and the
		// cache never grows past 501 entries.
		if (EbusImage.iconCache.size()>500)
		{
			EbusImage.iconCache.removeElementAt(0);  // ?ltestes Image entfernen, h?chstens etwa 500 Images puffern
		 }
		// An entry is still cached when the image is missing or has no size, so the failure is
		// remembered.
		if (im==null || im.getImage().getWidth(null)<=0 || im.getImage().getHeight(null)<=0)  // Laenge auch hier pruefen
		{
			 ebusimageicon=new EbusImageIcon(Suchdateiname,null,null,transparentColor_verwenden,f.java_transparent_color,f.bmp_transparent_color);
		 }
		 else
		 {
			 Image img=im.getImage();
			 // TYPE_4BYTE_ABGR keeps the alpha channel, so transparency set by the filter survives
			 // in the cached copy.
			 bi=new BufferedImage(img.getWidth(null),img.getHeight(null),BufferedImage.TYPE_4BYTE_ABGR);
			 bi.createGraphics().drawImage(img,0,0,img.getWidth(null),img.getHeight(null),null);
			 ebusimageicon=new EbusImageIcon(Suchdateiname,im,bi,transparentColor_verwenden,f.java_transparent_color,f.bmp_transparent_color);
		 }
		 iconCache.add(ebusimageicon);
	}
	
	
	/**
	 * This returns a highlighted copy and leaves src unchanged. A null src, or one with no image,
	 * comes back as is.
	 */
	public static ImageIcon hiliteImage( ImageIcon src )
    {

		if (src==null) return src;
			
		if (src.getImage()==null) return src;
		
		Image image=src.getImage();
				  
        ImageFilter filter = new RGBImageFilter()  // es gibt auch ImageProducer, x,y sind die Postion des Pixels
		   {
        		public int filterRGB(int x,int y,int rgb)
        		{
        			// Alpha
        			int alpha=(rgb >>24) &0xFF;
        			
        			// 24Bit RRRRRRRR GGGGGGGG BBBBBBBB
        			
        			// Red 8Bit
    			    int r=(rgb >>16) &0xFF;
    			    int g=(rgb >>8) &0xFF;
    			    int b=rgb&0xFF;
    			    
                    // A pure-looking red, green or blue gets the other two channels raised by 128.
                    // For example, r=255, g=50, b=50 becomes 255, 178, 178.
                    if (r==255 && g<128 && b<128) 
                    { // red fkt. schlecht, gruenblau etwas hochnehmen
	        		   g+=128;
	        		   b+=128;
                    }
                    else if (g==255 && r<128 && b<128) 
                    { // gruen fkt. schlecht, rotblau etwas hochnehmen
	        		   r+=128;
	        		   b+=128;
                    }
                    else if (b==255 && r<128 && g<128) 
                    { // blau Kontrast sehr schlecht, rotgruen etwas hochnehmen 
	        		   r+=128;
	        		   g+=128;
                    }
                    else
                    {                    	
    			    	// Nonzero channels gain 64 and wrap down by 128 past 255. For example, 200
    			    	// gives 264 and then 136. A channel at 0 stays 0.
    			    	if (r>0) r+=64;
    			    	if (r>255) r-=128;
    			    	if (g>0) g+=64;
    			    	if (g>255) g-=128;
    			    	if (b>0) b+=64;
    			    	if (b>255) b-=128;
                    }
    			    
    			    rgb=(alpha&0xFF) << 24| r <<16 | g << 8 | b;

        			return rgb;
        		}
		   };
		   ImageProducer prod=new FilteredImageSource(image.getSource(), filter);
		   
		   image=Toolkit.getDefaultToolkit().createImage(prod);
        
		   return new ImageIcon(image);
	}
	
	
	/**
	 * This replaces the icon's image in place. Alpha is kept.
	 */
	public static void blackAndWhiteImage( ImageIcon icon )
   {
	   Image image=icon.getImage();
			  
       ImageFilter filter = new RGBImageFilter()  // es gibt auch ImageProducer, x,y sind die Postion des Pixels
		   {
	      		public int filterRGB(int x,int y,int rgb)
	      		{
	      			// Alpha
	      			int alpha=(rgb >>24) &0xFF;
	      			
	      			// 24Bit RRRRRRRR GGGGGGGG BBBBBBBB
	      			
	      			// Red 8Bit
	      			int r=(rgb >>16) &0xFF;
	      			int g=(rgb >>8) &0xFF;
	      			int b=rgb&0xFF;
	      			
	      			// Umrechnung in Grau
	      			int gray=(int)(r*0.3) + (int)(g*0.59) + (int)(b*0.11);
	      			r=gray;
	      			g=gray;
	      			b=gray;

				    rgb=(alpha&0xFF) << 24 | r <<16 | g << 8 | b;
	      			return rgb;
	      		}
		   };
		   ImageProducer prod=new FilteredImageSource(image.getSource(), filter);
		   image=Toolkit.getDefaultToolkit().createImage(prod);
       
       icon.setImage(image);
       
    }

	/**
	 * Only pixels whose exact RGB matches vergleichsfarbe are changed. Alpha is kept, and the
	 * icon's image is replaced in place.
	 */
	public static void farbeErsetzen( ImageIcon icon,Color vergleichsfarbe,Color ersatzfarbe )
	{
		   Image image=icon.getImage();
		   
		   final int vergleichsfarbe_r=vergleichsfarbe.getRed();
		   final int vergleichsfarbe_g=vergleichsfarbe.getGreen();
		   final int vergleichsfarbe_b=vergleichsfarbe.getBlue();
		   final int ersatzfarbe_r=ersatzfarbe.getRed();
		   final int ersatzfarbe_g=ersatzfarbe.getGreen();
		   final int ersatzfarbe_b=ersatzfarbe.getBlue();
		  
	       ImageFilter filter = new RGBImageFilter()  // es gibt auch ImageProducer, x,y sind die Postion des Pixels
			   {
		      		public int filterRGB(int x,int y,int rgb)
		      		{
		      			// Alpha
		      			int alpha=(rgb >>24) &0xFF;
		      			
		      			// 24Bit RRRRRRRR GGGGGGGG BBBBBBBB
		      			
		      			// Red 8Bit
		      			int r=(rgb >>16) &0xFF;
		      			int g=(rgb >>8) &0xFF;
		      			int b=rgb&0xFF;
		      			
    			    	if (r==vergleichsfarbe_r && g==vergleichsfarbe_g && b==vergleichsfarbe_b)
    			    	{
    			    		r=ersatzfarbe_r;
    			    		g=ersatzfarbe_g;
    			    		b=ersatzfarbe_b;
    			    	}

					    rgb=(alpha&0xFF) << 24 | r <<16 | g << 8 | b;
		      			return rgb;
		      		}
			   };
			   ImageProducer prod=new FilteredImageSource(image.getSource(), filter);
			   image=Toolkit.getDefaultToolkit().createImage(prod);
	       
	       icon.setImage(image);
	       
	    }
	

	
	/**
	 * Errors are printed and not passed on to the caller.
	 */
	public static void imageToPNG(Image img,String Dateiname)
	{
		//   Image als PNG abspeichern
		
		try
		{
			BufferedImage bi = new BufferedImage(img.getWidth(null),img.getHeight(null),BufferedImage.TYPE_4BYTE_ABGR);
			bi.createGraphics().drawImage(img,0,0,img.getWidth(null),img.getHeight(null),null);
			ImageIO.write(bi, "png", new File(Dateiname));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	} /*Ende imageToPNG */
	
	/**
	 * Returns -1 when the JAI package is missing, after reporting it through f.exception.
	 */
	public static int saveImageFromMultiTIFF(Ebus f,String Multi_Dateiname,int Page,String Single_Dateiname,String speicher_mode,int dpi)
	{
		if (f.jai_package_vorhanden)
		{
			return EbusMultiTIFF.saveImageFromMultiTIFF2(f,Multi_Dateiname,Page,Single_Dateiname,speicher_mode,dpi);
		}
		else 
		{
			f.exception(new Exception(f.getString("JAI-Package nicht vorhanden")));
			return -1;
		}
	} /*Ende saveImageFromMultiTIFF */

}
