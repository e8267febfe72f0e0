/*
 * Loads RTF, HTML, serialized or plain text into an offscreen JTextPane and paints it into a print
 * job or its preview, splitting it over pages. setStyledText builds the kit and the document from
 * styledtext according to wtyp: 1 is serialized, 2 RTF, 3 HTML, anything else plain. doPrint sizes
 * the pane to the column width and works out the vertical shift of the page's slice. paintView
 * then walks the view tree, painting leaves that fit the drawing area and noting per-page offsets
 * that push a line cut at the page bottom to the next page. The search helpers save styledtext,
 * highlight matches and restore the text afterwards.
 */
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

/*
 * Styled-Text im Druck
 */
public class EbusPrintStyledText {
	public int seite1;

	public int wtyp;

	public double zeile1;

	public double zeile2;

	public double spalte;

	public double bis_zeile;

	public double breite;

	public String styledtext;

	/**
	 * Lowest painted leaf bottom; doPrint makes it relative to the drawing area top.
	 */
	public int druck_hoehe;

	public EbusPrintJob epj;

	public JTextPane textpane;

	public StyledEditorKit kit;

	public DefaultStyledDocument document;

	public View rootview;

	/**
	 * Extra downward shift keyed by page index, added to diff2 for that page and every later one;
	 * paintView fills it when a leaf is cut at the page bottom.
	 */
	private HashMap previewPageOffsets = new HashMap();

	private HashMap printPageOffsets = new HashMap();

	public int pixel_zeile;

	/**
	 * Top of the drawing area within the page for the current page index.
	 */
	public int diff;

	/**
	 * y origin of the whole text relative to the drawing target for the current page.
	 */
	public int diff2;

	public String text;

	/**
	 * Text saved by initSuche; non-null means a search is running.
	 */
	public String sich_styledtext = null;

	/**
	 * Document offset to scroll to in the preview; -1 means none.
	 */
	public int such_pos = -1;

	/**
	 * Anlegen eines neuen Objekts mit kompletten Daten des TextAreas.
	 */
	public EbusPrintStyledText(int seite1_l, int wtyp_l, double zeile1_l,
			double zeile2_l, double spalte_l, double breite_l, double bis_zeile_l,
			String styledtext_l, EbusPrintJob epj_l) {
		super();
		seite1 = seite1_l;
		wtyp = wtyp_l;
		zeile1 = zeile1_l;
		zeile2 = zeile2_l;
		spalte = spalte_l;
		bis_zeile = bis_zeile_l;
		breite = breite_l;
		styledtext = styledtext_l;
		epj = epj_l;
		textpane = new JTextPane();
		// The document is built at once, so the search methods can read it before anything is
		// printed.
		setStyledText();
	}

	public void setStyledText() {
		if (wtyp == 2 || wtyp == 3) {
			StringReader sr = new StringReader(styledtext);

			if (wtyp == 2) {
				kit = new RTFEditorKit();
				document = new DefaultStyledDocument(new StyleContext()) ;
			}
			else {
				kit = new HTMLEditorKit();
				textpane.setContentType("text/html");
				textpane.setEditorKit(kit);
				document = (HTMLDocument) kit.createDefaultDocument();
				// HTMLDocument ignores charset meta tags, so reading from a String does not fail
				// on them.
				document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
				try {
					// The base URL lets relative references resolve against the program path; if
					// it fails the document has no base.
					String path = "file:/" + epj.ebus.__getpath()
							+ epj.ebus.e_file_separator;
					((HTMLDocument) document).setBase(new URL(path));
				}
				catch (Exception e) {
				}

			}
			textpane.setDocument(document);
			try {
				kit.read(sr, document, 0);
			}
			catch (Exception ex) {
				epj.ebus.exception(ex);
				return;
			}
		}
		else {
			kit = new StyledEditorKit();
			textpane.setEditorKit(kit);
			StyleContext sc = new StyleContext();

			if (wtyp == 1) {
				// Behandlung serialisiertes Dokument
				byte[] h = new byte[styledtext.length()];
				for (int i = 0; i < h.length; ++i) {
					h[i] = (byte) styledtext.charAt(i);
				}
				try {
					ByteArrayInputStream b = new ByteArrayInputStream(h);
					ObjectInputStream s = new ObjectInputStream(b);
					document = (DefaultStyledDocument) s.readObject();
				}
				catch (Exception ex) {
					epj.ebus.exception(ex);
					return;
				}
			}
			else {
				// Behandlung Plain
				document = new EbusEditorDocument(sc,(EbusEditor) null);
				SimpleAttributeSet attributeSet = new SimpleAttributeSet();
				StyleConstants.setFontFamily(attributeSet,epj.ebus.eb_editor_fontname);
				StyleConstants.setFontSize(attributeSet,epj.ebus.eb_editor_fontheight);
				try {
					document.insertString(0, styledtext, attributeSet);
				}
				catch (Exception ex) {
					epj.ebus.exception(ex);
					return;
				}
			}
			textpane.setDocument(document);
		}
		textpane.getPreferredSize();
	}

	public boolean doPrint(int pageIndex, Graphics2D g2d, boolean berechnen) {
		Rectangle drawArea;

		// Pages before the start page print nothing from this text.
		if (pageIndex < seite1) {
			return false;
		}
		double pages_w = breite * epj.pixel_pro_spalte;
		if (epj.preview == true) {
			pages_w = breite * epj.preview_pixel_pro_spalte;
		}

		pages_w = pages_w + textpane.getInsets().left + textpane.getInsets().right;
		// Unlimited height lays the text out as one unbroken column, which paintView then slices
		// into pages.
		textpane.setSize(new Dimension((int) pages_w, Integer.MAX_VALUE));
		textpane.validate();

		rootview = textpane.getUI().getRootView(textpane);

		druck_hoehe = 0;

		double pixel_pro_spalte = 0;
		if (epj.preview) {
			pixel_zeile = epj.preview_pixel_pro_zeile;
			pixel_pro_spalte = epj.preview_pixel_pro_spalte;
		}
		else {
			pixel_zeile = epj.pixel_pro_zeile;
			pixel_pro_spalte = epj.pixel_pro_spalte;
		}
		double zeile;
		// Example with zeile1 5 and pixel_zeile 10: diff is 40 on the start page. Later pages
		// start at zeile2, and the text moves up by (zeile2-1)*pixel_zeile for each page after
		// seite1.
		if (pageIndex == seite1) {
			diff = (int) (zeile1 - 1) * pixel_zeile;
			diff2 = (int) (diff + seite1 * epj.seitenHoehe);
			zeile = zeile1;
		}
		else {
			diff = (int) (zeile2 - 1) * pixel_zeile;
			diff2 = (int) ((zeile1 - 1) * pixel_zeile + seite1 * epj.seitenHoehe
					+ (pageIndex - seite1) * (zeile2 - 1) * pixel_zeile);
			zeile = zeile2;
		}

		if (epj.preview) {
			for (int i = seite1; i <= pageIndex; ++i) {
				if (previewPageOffsets.get(new Integer(i)) != null) {
					Integer dv = (Integer) previewPageOffsets.get(new Integer(i));
					diff2 += dv.intValue();
				}
			}

			// The preview draws all pages on one canvas, so the area sits at
			// pageIndex*seitenHoehe, and painting is clipped to the scaled visible viewport.
			drawArea = new Rectangle(0, (int) (diff + pageIndex * epj.seitenHoehe),
					(int) (epj.seitenBreite), (int) (bis_zeile - zeile + 1)
							* pixel_zeile);
			Rectangle vrect = epj.scrollPane.getViewport().getViewRect();
			vrect.y *= epj.scale_y;
			vrect.x *= epj.scale_x;
			vrect.height = (int) (vrect.height * epj.scale_y + 1 / epj.scale_y);
			vrect.width = (int) (vrect.width * epj.scale_x + 1 / epj.scale_x);

			g2d.setClip(vrect);
		}
		else {
			// In print, diff2 is relative to the page. Example: seite1 0, page 1, seitenHoehe
			// 1000, zeile1 5, zeile2 3, pixel_zeile 10 gives diff 20 and diff2 -(1000-40-20) =
			// -940, so text y 960 lands at the area top.
			diff2 = (int) -((pageIndex - seite1) * epj.seitenHoehe
					- (zeile1 - 1) * pixel_zeile - (pageIndex - seite1) * diff);
			for (int i = seite1; i <= pageIndex; ++i) {
				if (printPageOffsets.get(new Integer(i)) != null) {
					Integer dv = (Integer) printPageOffsets.get(new Integer(i));
					diff2 += dv.intValue();
				}
			}
			drawArea = new Rectangle(0, diff, (int) (epj.seitenBreite), (int) (bis_zeile
					- zeile + 1)
					* pixel_zeile);

		}

		// The text rectangle starts at column spalte and is breite columns wide, at vertical
		// origin diff2.
		boolean ret = paintView(pageIndex, g2d, new Rectangle((int) ((spalte - 1)
				* pixel_pro_spalte), diff2, (int) (breite * pixel_pro_spalte),
				textpane.getPreferredSize().height), rootview, berechnen, drawArea);

		druck_hoehe -= diff;

		if (epj.preview && epj.scrollPane != null) {
			if (epj.scrollPane.getVerticalScrollBar() != null) {
				epj.scrollPane.getVerticalScrollBar().repaint();
			}
			if (epj.scrollPane.getHorizontalScrollBar() != null) {
				epj.scrollPane.getHorizontalScrollBar().repaint();
			}
		}
		return ret;
	}

	private boolean paintView(int pageIndex, Graphics2D g, Shape aShape,
			View currentView, boolean berechnen, Rectangle area) {
		boolean pabt = false;
		boolean isComplex = false;

		// In HTML a td cell counts as a leaf, so a table cell is painted or moved as a whole.
		if (wtyp == 3) {
			if (currentView.getViewCount() > 0
					&& currentView.getElement().getName().equalsIgnoreCase("td") == false) {
				isComplex = true;
			}
		}
		else {
			if (currentView.getViewCount() > 0) {
				isComplex = true;
			}
		}
		if (isComplex) {
			for (int i = 0; i < currentView.getViewCount(); i++) {
				Shape nextAllocation = currentView.getChildAllocation(i, aShape);
				if (nextAllocation != null) {

					if (paintView(pageIndex, g, nextAllocation, currentView
							.getView(i), berechnen, area) == true) {
						pabt = true;
					}
				}
			}
		}
		else {
			// Leaves that end above the area are skipped; the return value tells whether any leaf
			// reached the area.
			if (aShape.getBounds().getMaxY() >= area.getY()) {
				pabt = true;
				try {
					Element element = currentView.getElement();
					// When the search position lies in a fully visible leaf, the viewport scrolls
					// (unscaled) to show it on the event thread, and such_pos is reset so this
					// happens once.
					if (such_pos >= 0 && such_pos >= element.getStartOffset()
							&& such_pos < element.getEndOffset()
							&& aShape.getBounds().getY() >= area.getY()
							&& aShape.getBounds().getMaxY() <= area.getMaxY()) {

						Rectangle vrect = epj.scrollPane.getViewport().getViewRect();
						int y1 = (int) ((aShape.getBounds().y) / epj.scale_y);
						int x1 = (int) ((aShape.getBounds().x) / epj.scale_x);
						int h1 = (int) ((aShape.getBounds().height) / epj.scale_y);
						int w1 = (int) ((aShape.getBounds().width) / epj.scale_x);
						int xneu = vrect.x;
						int yneu = vrect.y;
						if (x1 < vrect.x || (x1 + w1) > (vrect.x + vrect.width)) {
							xneu = x1;
						}
						if (y1 < vrect.y || (y1 + h1) > (vrect.y + vrect.height)) {
							yneu = y1;
						}
						final Point viewPosition = new Point(xneu, yneu);

						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								epj.scrollPane.getViewport().setViewPosition(viewPosition);

								Rectangle r = epj.scrollPane.getViewport().getViewRect();
								epj.scrollPane.getViewport().repaint(0, 0, 0, r.width,
										r.height);

							}
						});
						such_pos = -1;// Ende der Suche
					}

				}
				catch (Exception ex) {

				}
				int bottom = aShape.getBounds().height
						+ aShape.getBounds().y;
				// A leaf taller than the whole area is painted where it overlaps, since moving it
				// would never make it fit.
				if (aShape.getBounds().getHeight() > area.getHeight()
						&& aShape.intersects(area)) {
					// With berechnen set, only the heights and offsets are computed and nothing is
					// painted.
					if (!berechnen) {
						currentView.paint(g, aShape);
					}
					if (bottom > druck_hoehe) {
						druck_hoehe = bottom;
					}
				}
				else if (aShape.getBounds().getY() >= area.getY()) {
					if (aShape.getBounds().getMaxY() <= area.getMaxY()) {// noch voll zu
															// sehen
						if (!berechnen) {
							currentView.paint(g, aShape);
						}
						if (bottom > druck_hoehe) {
							druck_hoehe = bottom;
						}
					}
					else if (aShape.getBounds().getY() < area.getMaxY()) {
						// Umbruch und nachschieben
						int yvorher = (int) (aShape.getBounds().getY());
						// A leaf cut by the area bottom is not painted. The gap from its top to
						// the page bottom becomes the next page's offset, and the largest gap
						// wins. Example in print: seitenHoehe 1000, top 970 gives offset 30. In
						// preview the page bottom is (pageIndex+1)*seitenHoehe.
						if (epj.preview) {
							int d = (int) ((pageIndex + 1) * epj.seitenHoehe - yvorher);
							Integer dv = (Integer) previewPageOffsets.get(new Integer(
									pageIndex + 1));
							if (dv != null && dv.intValue() > d) {
								d = dv.intValue();
							}
							previewPageOffsets
									.put(new Integer(pageIndex + 1), new Integer(d));
						}
						else {
							int d = (int) (epj.seitenHoehe - yvorher);
							Integer dv = (Integer) printPageOffsets.get(new Integer(
									pageIndex + 1));
							if (dv != null && dv.intValue() > d) {
								d = dv.intValue();
							}
							printPageOffsets
									.put(new Integer(pageIndex + 1), new Integer(d));
						}
					}
				}
			}
		}
		return pabt;
	}

	/**
	 * Standard-AttributeSet
	 */
	public MutableAttributeSet standardAttributeSet() {
		SimpleAttributeSet attributeSet;

		attributeSet = new SimpleAttributeSet();
		return attributeSet;
	}
	/**
	 * Runs once per search: text gets the plain document content, in lower case when case_sensitiv
	 * is false, or "" after an error.
	 */
	public void initSuche(boolean case_sensitiv)
	{
		if(sich_styledtext!=null)
		{
			return;
		}
		sich_styledtext=styledtext;
		try 
		{
			if(case_sensitiv)
			{
				text=document.getText(0, document.getLength());
			}
			else
			{
				text=document.getText(0,document.getLength()).toLowerCase();
			}
		}
		catch(Exception ex)
		{
			epj.ebus.exception(ex);
			text="";
		}
	}

	/**
	 * Beenden der Suche: den gesicherten Text wiederherstellen.
	 */
	public void exitSuche() {
		// Restores the saved text and rebuilds the document, dropping every highlight and ending
		// the search.
		if(sich_styledtext!=null)
		{
			styledtext=sich_styledtext;
			sich_styledtext=null;
			setStyledText();
		}
	}

	/**
	 * Markiert die Suchstelle ab pos in der Laenge von such mit den Suchfarben.
	 */
	
	public void markierung_ein(int pos,String such) {
		SimpleAttributeSet attributeSet;

		attributeSet = new SimpleAttributeSet();
		StyleConstants.setBackground(attributeSet,epj.such_background);
		StyleConstants.setForeground(attributeSet,epj.such_foreground);
		// With replace false the colours are merged into the existing attributes. styledtext is
		// then regenerated, so a later rebuild keeps the highlight.
		document.setCharacterAttributes(pos,such.length(),attributeSet,false);
		styledtext=EbusEditor.get_styledtext(epj.ebus,wtyp,document,kit,null);
		
	}

	/**
	 * Entfernt die Markierung, indem der gesicherte Text wieder geladen wird.
	 */
	
	public void markierung_aus(int pos,String such) {
		// Rebuilds from the saved text, which drops the highlight; sich_styledtext stays set, so
		// the search goes on.
		styledtext = sich_styledtext;
		setStyledText();
		
	}
}
