import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.RandomAccessFile;
import java.util.Vector;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EbusPrintJob implements Printable, KeyListener, FocusListener {

	private EbusMain ebusMain;
	public Ebus ebus;

	private PrinterJob printerJob = null;

	private Graphics2D graphics = null;

	private boolean printing = false;

	public Vector druckzeilen = null;
	private Vector styledTexts = null;

	private char[] charBuffer = new char[512];
	private int bufferSize = 512;
	private byte[] byteBuffer = new byte[1024];
	private int byteBufferPos = 0;
	private int lineIndex = 0;

	private RandomAccessFile dataFile = null;

	public boolean drucken = false;

	public int dpi_x = 72; // Dots Per Inch
	public int dpi_y = 72; // Dots Per Inch
	public double scale_x = 1;
	public double scale_y = 1;
	public double seitenHoehe = 0;
	public double seitenBreite = 0;
	public int pixel_pro_zeile = 0; // Anzahl der Pixel, die eine Zeile bzw.
	// Spalte belegt
	public double pixel_pro_spalte = 0;
	public boolean preview = false;
	public int preview_pixel_pro_zeile = 0; // Anzahl der Pixel, die eine Zeile
	// bzw. Spalte belegt
	public double preview_pixel_pro_spalte = 0;

	private int pageCount = 0; // anzahl druckbarer seiten
	private Vector pageOffsets = null;

	private int documentCount = 0;

	public String fontName = "Courier new";
	private int fontBaseline = 0;
	public int fontHoehe = 0;
	public double fontBreite = 0;

	private int columnIndex = 0;

	private Font currentFont = null;

	private String defaultFontName = "";

	private int firstPage = 0;

	private int fontHeightRaw = 0;
	private double fontSpacing = 0;

	private int fontRotation = 0;
	private String pendingText = "";

	private int copies = 1;

	private PrintRequestAttributeSet printAttributes = new HashPrintRequestAttributeSet();

	private JPanel previewPanel;

	public JScrollPane scrollPane = null;
	public JFrame frame = null;
	private boolean finished2 = false;
	private java.lang.Thread printThread = null;

	private JButton button;
	private JButton printButton;
	private JComboBox printerCombo;

	private String footerText = "";

	private String currentLine = "";
	private String pageNumberText = "";

	private String nextLine() {
		int lineLength = 0;

		if (ebus.prog_ending) {
			return null;
		}

		for (;;) {

			if (lineIndex == 0 || byteBufferPos >= lineIndex) {
				try {
					if (dataFile.length() <= dataFile.getFilePointer()) {
						lineIndex = 0;
						if (lineLength > 0) {
							return new String(charBuffer, 0, lineLength);
						}
						return null;
					}

					if (ebus.prog_ending) {
						return null;
					}

					lineIndex = dataFile.read(byteBuffer);

					byteBufferPos = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
					return null;
				}
			}

			for (int i = byteBufferPos; i < lineIndex; i += 2) {
				if (lineLength >= bufferSize) {
					String tempStr = new String(charBuffer);
					bufferSize += 512;
					charBuffer = new char[bufferSize];

					for (int j = 0; j < lineLength; j++) {
						charBuffer[j] = tempStr.charAt(j);
					}
				}

				charBuffer[lineLength] = (char) (((byteBuffer[i] & 0xff) << 8) | (byteBuffer[i + 1] & 0xff));

				byteBufferPos = i + 2;
				if (charBuffer[lineLength] == '\n') {
					if (lineLength > 0) {
						String s = new String(charBuffer, 0, lineLength);
						if (EbusStatic.substr(s, ";", 2).equals("y")) { // TabString
							lineLength++; // Including \n (newline)

							s = new String(charBuffer, 0, lineLength);

							int attrLength = ebus.__atoi(EbusStatic.substr(s, ";", 9));

							int pos = -1;
							for (int k = 1; k <= 9; k++) {
								pos = s.indexOf(';', pos + 1);
							}

							int textlen = pos + 1 + attrLength;
							char[] zeile = new char[textlen];

							s.getChars(0, s.length(), zeile, 0);

							for (int k = s.length(); k < textlen; k++) {
								if (ebus.prog_ending) {
									return null;
								}

								if (byteBufferPos < lineIndex) {
									zeile[k] = (char) (((byteBuffer[byteBufferPos] & 0xff) << 8)
											| (byteBuffer[byteBufferPos + 1] & 0xff));

									byteBufferPos += 2;
								} else {
									try {
										zeile[k] = dataFile.readChar();
									} catch (Exception ex) {
										ex.printStackTrace();
										return null;
									}
								}
							}

							if (ebus.prog_ending) {
								return null;
							}

							if (byteBufferPos < lineIndex) {
								// 2 wg \n
								byteBufferPos += 2;
							} else {
								try {
									dataFile.readChar();
								} catch (Exception ex) {
								}
							}

							s = new String(zeile);
							if (s.length() > textlen) {
								s = s.substring(0, textlen);
							}
						}
						return s;
					}
					// if read \n only char, no string
					return null;
				}

				lineLength++;
			}

			lineIndex = 0;
		}
	}

	private long dataFilePosition() {
		if (dataFile == null) {
			return 0;
		}
		try {
			return dataFile.getFilePointer();
		} catch (Exception ex) {
			ebus.exception(ex);
			return 0;
		}
	}

	private String readDataLine() {
		int lineLength = 0;

		try {
			char c;
			while ((c = dataFile.readChar()) != '\n') {
				if (lineLength >= bufferSize) {
					String tempStr = new String(charBuffer);
					bufferSize += 512;
					charBuffer = new char[bufferSize];

					for (int j = 0; j < lineLength; j++) {
						charBuffer[j] = tempStr.charAt(j);
					}
				}
				charBuffer[lineLength] = c;
				lineLength++;
			}
		} catch (Exception ex) {
			return null;
		}
		if (lineLength > 0) {
			return new String(charBuffer, 0, lineLength);
		}
		return null;
	}

	private double toPixels(int direction, int einheit, double val, int factor) {
		int dpi;
		double pixel_pro;

		if (preview) {
			dpi = 72;
			if (direction == 1) {
				pixel_pro = preview_pixel_pro_zeile;
			} else {
				pixel_pro = preview_pixel_pro_spalte;
			}
		} else {
			if (direction == 1) {
				dpi = dpi_y;
				pixel_pro = pixel_pro_zeile;
			} else {
				dpi = dpi_x;
				pixel_pro = pixel_pro_spalte;
			}
		}

		switch (einheit) {
			case 1:
				val *= dpi;
				val /= 1440.0;
				break;

			case 2:
				val *= dpi;
				val /= 72.0;
				break;

			case 3:
				val *= dpi;
				val /= 25.4;
				break;

			default:
				if (factor == 1) {
					val--;
				}
				val *= pixel_pro;
				break;
		}
		return val;
	}

	public double __gr_lplen(int einheit, String text, int fontbaseline, int fonthoehe, double fontbreite) {
		// measures the text with the line printer font; the font state is restored afterwards

		Font backup_font = currentFont;
		String backup_default_font = defaultFontName;
		int backup_first_page = firstPage;
		int backup_font_height = fontHeightRaw;
		double backup_font_spacing = fontSpacing;
		int backup_font_rotation = fontRotation;
		int backup_fontHoehe = fontHoehe;
		double backup_fontBreite = fontBreite;
		int backup_fontBaseline = fontBaseline;
		int backup_columnIndex = columnIndex;

		if (graphics == null) {
			boolean backup = preview;
			preview = false;
			printing = true;

			printerJob.setJobName(ebus.jobName);
			try {
				if (printAttributes != null) {
					printerJob.print(printAttributes);
				} else {
					printerJob.print();
				}
			} catch (Exception ex) {
				ebus.exception(ex);
			}

			printing = false;
			preview = backup;
		}

		if (ebusMain != null) {
			fontName = ebusMain.eb_lpfontname;
		}

		fontBaseline = fontbaseline;

		fontHoehe = (int) (fonthoehe / 20 / scale_y);
		fontBreite = fontbreite / 20. / scale_x;
		columnIndex = fontRotation;

		setupFont(graphics, false);

		FontMetrics fm = graphics.getFontMetrics();

		double v = fm.stringWidth(text);

		currentFont = backup_font;
		String defaultFont = backup_default_font;
		firstPage = backup_first_page;
		fontHeightRaw = backup_font_height;
		fontSpacing = backup_font_spacing;
		fontRotation = backup_font_rotation;
		fontHoehe = backup_fontHoehe;
		fontBreite = backup_fontBreite;
		fontBaseline = backup_fontBaseline;
		columnIndex = backup_columnIndex;

		switch (einheit) {
			case 1:
				v *= 1440.0;
				v /= dpi_x;
				break;

			case 2:
				v *= 72.0;
				v /= dpi_x;
				break;

			case 3:
				v *= 25.4;
				v /= dpi_x;
				break;

			default:
				v /= pixel_pro_spalte;
				break;
		}

		return v;
	}

	public void keyPressed(KeyEvent e) {
		int opt;
		boolean is_printButton = false;

		ebus.reset_taste_pending(e);

		if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X') {
			ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
			showMessage("Alt/Shift/X");
			return;
		}

		if (e.getComponent() == printerCombo.getEditor().getEditorComponent()) {
			is_printButton = true;
		}
		if (e.getComponent() == button) {
			ebus.setIdle_start();
		}

		if (Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent(KeyEvent.KEY_RELEASED) != null) {
			if (!is_printButton) {
				e.consume();
			}
			return;
		}

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			e.consume();

			frame.dispose();
			frame = null;
			druckzeilen = null;
			pageOffsets = null;
			styledTexts = null;
			releasePreview(true);
		}

		if (e.isControlDown() || e.isAltGraphDown() || e.isAltDown()) {
			opt = 0;
		} else {
			switch (copies) {
				case 1:
					opt = KeyEvent.VK_F1;
					break;
				case 2:
					opt = KeyEvent.VK_F2;
					break;
				case 3:
					opt = KeyEvent.VK_F3;
					break;
				case 4:
					opt = KeyEvent.VK_F4;
					break;
				case 5:
					opt = KeyEvent.VK_F5;
					break;
				case 6:
					opt = KeyEvent.VK_F6;
					break;
				case 7:
					opt = KeyEvent.VK_F7;
					break;
				case 8:
					opt = KeyEvent.VK_F8;
					break;
				case 9:
					opt = KeyEvent.VK_F9;
					break;
				case 10:
					opt = KeyEvent.VK_F10;
					break;
				case 11:
					opt = KeyEvent.VK_F11;
					break;
				case 12:
					opt = KeyEvent.VK_F12;
					break;
				default:
					opt = 0;
			}
			if (e.isShiftDown()) {
				opt += 12;
			}
		}

		if (e.getKeyCode() == opt
				|| (e.getKeyCode() == KeyEvent.VK_ENTER && copies > 0 && !is_printButton)) {
			e.consume();
			drucken();
		} else if (e.getKeyCode() == KeyEvent.VK_F2
				|| e.getKeyCode() == KeyEvent.VK_F && e.isControlDown()) {
			e.consume();
			suchen();
		} else if (e.getKeyCode() == KeyEvent.VK_F3 && documentCount > 1) {
			e.consume();
			if (blaettern(1) != 0) {
				showRecorderError();
			}
			return;
		} else if (e.getKeyCode() == KeyEvent.VK_F4 && documentCount > 1) {
			e.consume();
			if (blaettern(-1) != 0) {
				showRecorderError();
			}
			return;
		} else if (e.getKeyCode() == KeyEvent.VK_HOME) {
			e.consume();

			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y = 0;
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_END) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y = (int) (seitenHoehe / scale_y * pageCount) - r.height;
			if (r.y < 0) {
				r.y = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();

			if (!e.isShiftDown() && !e.isControlDown()) {
				r.y = r.y - r.height;
			} else {
				// jump to the start of the previous page
				double y = r.y;

				int la = 0;
				while (y > -1) {
					la++;
					y -= seitenHoehe / scale_y;
				}
				r.y = (int) (seitenHoehe / scale_y * (la - 2));
			}

			if (r.y < 0) {
				r.y = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();

			if (!e.isShiftDown() && !e.isControlDown()) {
				r.y = r.y + r.height;
			} else {
				// jump to the start of the next page
				double y = r.y;

				int la = 0;
				while (y > -1) {
					la++;
					y -= seitenHoehe / scale_y;
				}
				r.y = (int) (seitenHoehe / scale_y * (la));
			}

			int pageHeight;
			pageHeight = (int) (seitenHoehe / scale_y * pageCount);
			if (r.y + r.height > pageHeight) {
				r.y = pageHeight - r.height;
				if (r.y < 0) {
					r.y = 0;
				}
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (is_printButton) {
			return;
		} else if (e.getKeyCode() == KeyEvent.VK_UP) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y -= (int) (preview_pixel_pro_zeile / scale_y);
			if (r.y < 0) {
				r.y = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.y += (int) (preview_pixel_pro_zeile / scale_y);
			int pageHeight;
			pageHeight = (int) (seitenHoehe / scale_y * pageCount);
			if (r.y + r.height > pageHeight) {
				r.y = pageHeight - r.height;
				if (r.y < 0) {
					r.y = 0;
				}
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.x -= (int) (preview_pixel_pro_spalte * 10 / scale_x);
			if (r.x < 0) {
				r.x = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			e.consume();
			Rectangle r = scrollPane.getViewport().getViewRect();
			r.x += (int) (preview_pixel_pro_spalte * 10 / scale_x);
			int pageWidth;
			pageWidth = (int) (seitenBreite / scale_x);
			if (r.x + r.width > pageWidth) {
				r.x = pageWidth - r.width;
			}
			if (r.x < 0) {
				r.x = 0;
			}
			scrollPane.getViewport().setViewPosition(new Point(r.x, r.y));
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void focusGained(FocusEvent e) {
		if (e.getComponent() != printButton) {
			finished2 = true;
			printButton.setText(ebus.getString("Suchen"));
		}
	}

	public void focusLost(FocusEvent e) {
	}

	private void showMessage(final String s) {
		final Runnable runnable = new Runnable() {
			public void run() {
				ebus.__mess(0, 3, s, null);
				ebus.okMap_remove();
			}
		};

		new EbusThread(runnable).start();
	}
}
