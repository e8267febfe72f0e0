import java.io.File;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Element;
import java.awt.image.BufferedImage;

// Holt eine Seite aus einer mehrseitigen TIFF-Datei und speichert sie als eigene Bilddatei (EbusImage.saveImageFromMultiTIFF).
// Frueher ueber Java Advanced Imaging (JAI), jetzt ueber javax.imageio des JDK, das TIFF seit Java 9 liest und schreibt.
public class EbusMultiTIFF
{
  // Page: Seite ab 1; speicher_mode: Format der Ausgabedatei ("TIFF", "PNG", "JPEG", "BMP", "GIF");
  // dpi > 0: Aufloesung, die in die Ausgabedatei eingetragen wird. Rueckgabe 0 = ok, -1 = Fehler (e_errortext)
  public static int saveImageFromMultiTIFF2(Ebus f, String Multi_Dateiname, int Page, String Single_Dateiname, String speicher_mode, int dpi)
  {
    ImageInputStream iis = null;
    ImageOutputStream ios = null;
    try
    {
      iis = ImageIO.createImageInputStream(new File(Multi_Dateiname)); // null: Datei nicht lesbar
      if (iis == null || !ImageIO.getImageReaders(iis).hasNext())
      {
        throw new Exception(f.getString("Keine lesbare Bilddatei: ") + Multi_Dateiname);
      }
      // Each getImageReaders call yields a fresh iterator, so the hasNext check above keeps next()
      // from failing here.
      ImageReader reader = (ImageReader) ImageIO.getImageReaders(iis).next();
      reader.setInput(iis);
      // The reader counts from zero, so Page 1 reads the first image. Page 0 or a page past the
      // end throws, and the method returns -1.
      BufferedImage bi = reader.read(Page - 1);
      reader.dispose();

      // Trimming and lower case let " TIFF " and "tiff" find the same writer.
      Iterator writers = ImageIO.getImageWritersByFormatName(speicher_mode.trim().toLowerCase());
      if (!writers.hasNext())
      {
        throw new Exception(f.getString("Unbekanntes Bildformat: ") + speicher_mode);
      }
      ImageWriter writer = (ImageWriter) writers.next();
      ImageWriteParam param = writer.getDefaultWriteParam();
      // Metadata built for this image type and parameter set, so it matches what the writer
      // writes.
      IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(bi), param);
      // Read-only or missing metadata is skipped; the image is still saved, just without a
      // resolution.
      if (dpi > 0 && meta != null && !meta.isReadOnly())
      {
        aufloesungSetzen(meta, dpi);
      }
      File single = new File(Single_Dateiname);
      single.delete(); // der Ausgabestrom kuerzt eine vorhandene Datei nicht
      ios = ImageIO.createImageOutputStream(single);
      writer.setOutput(ios);
      writer.write(null, new IIOImage(bi, null, meta), param);
      writer.dispose();
      return 0;
    }
    catch (Exception e)
    {
      // Every failure ends here, including an unknown format or a bad page number.
      f.exception(e);
      return -1;
    }
    finally
    {
      // Close errors are ignored so they cannot change the result already returned.
      try
      {
        if (iis != null) iis.close();
        if (ios != null) ios.close();
      }
      catch (Exception e) { }
    }
  }

  // dpi in die Metadaten der Ausgabedatei eintragen: PNG und JPEG in ihrem eigenen Format (ihre Umsetzung des
  // Standardformats rechnet falsch), die anderen (TIFF) im Standardformat in Millimeter pro Pixel
  private static void aufloesungSetzen(IIOMetadata meta, int dpi) throws Exception
  {
    // The native format name decides which branch sets the resolution.
    String format = meta.getNativeMetadataFormatName();
    if ("javax_imageio_png_1.0".equals(format))
    {
      IIOMetadataNode phys = new IIOMetadataNode("pHYs");
      // Example: 300 dpi / 0.0254 = 11811.02, rounded to 11811 pixels per meter.
      String ppm = Integer.toString((int) Math.round(dpi / 0.0254)); // Pixel pro Meter
      phys.setAttribute("pixelsPerUnitXAxis", ppm);
      phys.setAttribute("pixelsPerUnitYAxis", ppm);
      phys.setAttribute("unitSpecifier", "meter");
      IIOMetadataNode root = new IIOMetadataNode(format);
      root.appendChild(phys);
      meta.mergeTree(format, root);
    }
    else if ("javax_imageio_jpeg_image_1.0".equals(format))
    {
      Element root = (Element) meta.getAsTree(format);
      // Without an app0JFIF node the resolution is left unset and the image is still written.
      Element jfif = (Element) root.getElementsByTagName("app0JFIF").item(0);
      if (jfif != null)
      {
        jfif.setAttribute("resUnits", "1"); // Punkte pro Zoll
        jfif.setAttribute("Xdensity", Integer.toString(dpi));
        jfif.setAttribute("Ydensity", Integer.toString(dpi));
        // setFromTree replaces the whole tree, so the full tree read above is written back with
        // only the density changed.
        meta.setFromTree(format, root);
      }
    }
    else if (meta.isStandardMetadataFormatSupported())
    {
      // Example: 25.4 / 300 = 0.0847 mm per pixel.
      String mm = Double.toString(25.4 / dpi);
      IIOMetadataNode h = new IIOMetadataNode("HorizontalPixelSize");
      h.setAttribute("value", mm);
      IIOMetadataNode v = new IIOMetadataNode("VerticalPixelSize");
      v.setAttribute("value", mm);
      IIOMetadataNode dim = new IIOMetadataNode("Dimension");
      dim.appendChild(h);
      dim.appendChild(v);
      IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0");
      root.appendChild(dim);
      meta.mergeTree("javax_imageio_1.0", root);
    }
  }
}
