import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Area;
import java.awt.print.Printable;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

public class EbusPrintJob implements Printable, KeyListener, FocusListener {

private EbusMain ebusMain;
public Ebus ebus;
private EbusPrintJob ownPrintJob = this;
private EbusWindow ebusWindow = null;
private Timer invalidateTimer;

public Vector druckzeilen = null;
private Vector styled_texte = null;

public String temp_druckdatei = null;

private int print_spalte = 0;
private int print_zeile = 0;
private RandomAccessFile druckdatei = null;
public int retcode = 0;
public boolean drucken = false;
private double print_start_y = 0;
private double print_start_x = 0;
public double scale_x = 1;
public double scale_y = 1;

public double zeilen = 60;
public double spalten = 80;


public double groesse_y = 0;
public double groesse_x = 0;
public double seitenHoehe = 0;
public double seitenBreite = 0;


public int pixel_pro_zeile = 0;
public double pixel_pro_spalte = 0;


public boolean preview = false;

private int akt_seite = 0;

public int preview_pixel_pro_zeile = 0;
public double preview_pixel_pro_spalte = 0;


private int seitenZahl = 0;

private Vector seitenVector = null;
private Vector seitenVectorVector = null;
private int dok_anzahl = 0;
public int akt_dokument = 0;
public int orientation = 1;
public String lprint_to_image = "";
public int fontHoehe = 0;
public double fontBreite = 0;
private int ausrichtung = 0;
private int exemplare_info = 0;
private String merker = "";
private int exemplare = 1;
private Color hintergrundColor = Color.WHITE;

public Object preview_sync = new Object();
public boolean preview_beendet = false;

private JPanel preAreaPanel;
public JScrollPane scrollPane = null;
public JFrame frame = null;

private int ebus_verzoegerung = 0;
private boolean preFinished2 = false;

private JDialog wait4draw = null;
public Thread painter = null;

private JButton druckenButton;
private JButton suchenButton;
private JButton vorwaertsButton;
private JButton rueckwaertsButton;
private JComboBox zoomComboBox;
private JPanel preNaviPanel;
private JLabel seitenLabel;

private String zeilenText = "";
private String meldungText = "";
private String suchText = "";

/**
 * Liste anzeigen 
 */
@SuppressWarnings("unchecked")
public int listeAnzeigen(int exemplare, int aufrufer) {

	this.exemplare = exemplare;
	
	if (this.exemplare < 0) this.exemplare = 1;
	if (this.exemplare > 24) this.exemplare = 1;
	if (this.exemplare == 2) this.exemplare = 1;
	if (this.exemplare == 3) this.exemplare = 1;
	if (this.exemplare == 4) this.exemplare = 1;

	ebus_verzoegerung = ToolTipManager.sharedInstance().getInitialDelay();

	if (ebus.client != null && lprint_to_image.equals("") && !ebus.client_ist_applet) {

		try {
			druckdatei = new RandomAccessFile(temp_druckdatei, "r"); 
			print_zeile = 0;

			retcode = ebus.client.listeAnzeigen_cl(this.exemplare, orientation, aufrufer);
			
		} catch (Exception e) {
			ebus.exception(e);
			retcode = 7600;
		}

		return retcode;
	}
	
	retcode = 0;
	akt_dokument = 1;
	preview = true;

	try {
		druckdatei = new RandomAccessFile(temp_druckdatei, "r");
		
		druckdatei.seek(0L);
		
		print_zeile = 0;
		String s1 = ausDatei();
		String s2 = ausDatei();

		if ((s1 == null || s1.equals("###Document")) && (s2 == null || EbusStatic.__instcount(s2,";") >= 1) && (s2 == null || EbusStatic.substr(s2,";",2).charAt(0) == 'I')) {
		} else {
			retcode = 7601;
			releasePreview(true);
			return retcode;
		}

		boolean weiter = true;

		while(weiter && s2 != null) {
		
			char zeichen = EbusStatic.substr(s2,";",2).charAt(0);

			if (zeichen == 'I' || zeichen == 'N' || zeichen == 'F' || zeichen == 'w' || zeichen == 'G' || zeichen == 'P') {
				//
			} else {
				weiter = false;
				break;
			}

			if (zeichen == 'I') {

				seitenHoehe = (int) ebus.__atod(EbusStatic.substr(s2,";",3));
				seitenBreite = ebus.__atod(EbusStatic.substr(s2,";",4));
				zeilen = ebus.__atod(EbusStatic.substr(s2,";",5));
				spalten = ebus.__atod(EbusStatic.substr(s2,";",6));
				pixel_pro_zeile = ebus.__atoi(EbusStatic.substr(s2,";",7));
				pixel_pro_spalte = ebus.__atod(EbusStatic.substr(s2,";",8));
				print_start_y = ebus.__atod(EbusStatic.substr(s2,";",9));
				print_start_x = ebus.__atod(EbusStatic.substr(s2,";",10));
				groesse_y = (int) (seitenHoehe - print_start_y);
				groesse_x = seitenBreite - print_start_x;
				ausrichtung = (int) ebus.__atod(EbusStatic.substr(s2,";",11));
				exemplare_info = (int) ebus.__atod(EbusStatic.substr(s2,";",12));
				fontHoehe = ebus.__atoi(EbusStatic.substr(s2,";",13));
				fontBreite = ebus.__atod(EbusStatic.substr(s2,";",14));
			
			}
			
			s2 = ausDatei();
		}

	} catch (Exception e) {
		ebus.setErrorText(e);
		ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei") + " " + temp_druckdatei + ": " + ebus.e_errortext);
		ebus.exception(e);
	}

	if (ebusMain != null) {

		int dok_nr  = 0;

		seitenVectorVector = new Vector(10);
		seitenVector = new Vector(100,100);
		styled_texte = new Vector(5,5);

		try {
			long p_alt = 0;
			String nr = "";

			druckdatei.seek(0L);
			
			print_zeile = 0;
					
			String s1 = "";
			while ((s1 = ausDatei()) != null) {

				if (s1.equals("###Document")) {

					dok_nr++;
					nr = "";

					if (dok_nr > 1) {
						seitenVector.add(new Long(p_alt));
						seitenVectorVector.add(new EbusPrintJobDokumentPointer(seitenVector, styled_texte));
						seitenVector = new Vector(100,100);
						styled_texte = new Vector(5,5);
					}

				} else {

					String s3 = EbusStatic.substr(s1,";",1);

					if (!s3.equals(nr)) {
						nr = s3;
						seitenVector.add(new Long(p_alt));
						ebus.__mess(0,0,ebus.getString("Seitenaufbau...") + " " + seitenVector.size() + " " + ebus.getString("Dokument") + " " + dok_nr,null);
					}

					char zeichen = EbusStatic.substr(s1,";",2).charAt(0);
					if (zeichen == 'y') {
						addStyledText(s1);
					}
				}
				p_alt = getPos();
			}

			seitenVector.add(new Long(p_alt));			
			seitenVectorVector.add(new EbusPrintJobDokumentPointer(seitenVector, styled_texte));

			seitenVector = ((EbusPrintJobDokumentPointer) seitenVectorVector.elementAt(0)).seitenPointer;
			styled_texte = ((EbusPrintJobDokumentPointer) seitenVectorVector.elementAt(0)).styled_texte;							
			seitenZahl = seitenVector.size() - 1;

			ebus.__mess(0,0,"",null);
		
		} catch (Exception e) {
			ebus.setErrorText(e);
			ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei") + " " + temp_druckdatei + ": " + ebus.e_errortext);
			ebus.exception(e);
		}
	}
	
	dok_anzahl = seitenVectorVector.size();

	scale_x = 1d / (((double) ebus.preview_zoom) / 100d);
	
	scale_y = scale_x;
	preview_pixel_pro_zeile = (int) (seitenHoehe / zeilen);
    preview_pixel_pro_spalte = seitenBreite / spalten;
	fontHoehe = preview_pixel_pro_zeile;
	
	if (!ebus.client_ist_applet && lprint_to_image.equals("")) {
	
		preNaviPanel = new JPanel(null);
		preNaviPanel.addKeyListener(this);
		String drucken = ebus.getString("Drucken");
		druckenButton = new JButton("F" + this.exemplare + " = " + drucken);
		druckenButton.setDefaultCapable(false);
		druckenButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					drucken();
				}		
		});


		if (drucken.length() > 0) druckenButton.setMnemonic(drucken.charAt(0));
		if (this.exemplare > 0) druckenButton.addKeyListener(this);

		String suchen = ebus.getString("Suchen");
		suchenButton = new JButton("F2 = " + suchen);
		suchenButton.setDefaultCapable(false);
		suchenButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					suchen();
				}		
		});

		if (suchen.length() > 0) suchenButton.setMnemonic(suchen.charAt(0));
		suchenButton.addKeyListener(this);
					
		
		seitenLabel = new JLabel("Seite 11111");
		akt_seite = 1;
		seitenLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		seitenLabel.setHorizontalAlignment(0);
		seitenLabel.addKeyListener(this);

		zoomComboBox = new JComboBox();
		zoomComboBox.addItem("25%");
		zoomComboBox.addItem("50%");
		zoomComboBox.addItem("60%");
		zoomComboBox.addItem("80%");
		zoomComboBox.addItem("90%");
		zoomComboBox.addItem("100%");
		zoomComboBox.addItem("125%");
		zoomComboBox.addItem("150%");
		zoomComboBox.addItem("200%");
		zoomComboBox.addItem("300%");
		zoomComboBox.addItem("400%");
		zoomComboBox.addItem("600%");
		zoomComboBox.addItem("800%");
		zoomComboBox.setEditable(true);
		zoomComboBox.setSelectedIndex(0);
		for (int i = 1; i < zoomComboBox.getItemCount(); i++) {
			String entry = (String) zoomComboBox.getItemAt(i);
			if (ebus.preview_zoom <= ebus.__atoi(entry) && ebus.preview_zoom > ebus.__atoi((String) zoomComboBox.getItemAt(i-1))) {
				zoomComboBox.setSelectedIndex(i);
			}
		}
		JTextField tf5 = (JTextField) zoomComboBox.getEditor().getEditorComponent();
		tf5.setText(ebus.preview_zoom + "%");
		
		zoomComboBox.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					JTextField tf = (JTextField) zoomComboBox.getEditor().getEditorComponent();
					int zoom = ebus.__atoi(tf.getText());
					if (zoom < 1 || zoom > 2000) zoom = ebus.preview_zoom;
	
					ebus.preview_zoom = zoom;
					tf.setText(ebus.preview_zoom + "%");

					double scale_xy_neu = 1d / (((double) zoom) / 100d);
					if (scale_xy_neu != scale_x) {
						scale_y = scale_xy_neu;
						scale_x = scale_xy_neu;
			
						SwingUtilities.invokeLater (
							new Runnable()
							{
								public void run()
								{			
									updatePreviewSize();
									scrollPane.getViewport().revalidate ();
									preAreaPanel.repaint();
								}
							}
						);
					}
				}		
		});

		JTextField tf = (JTextField) zoomComboBox.getEditor().getEditorComponent();
		tf.addKeyListener(this);

					
		int x = 5;
		int y = 3;
		Dimension pbSize5 = druckenButton.getPreferredSize();
		Dimension labelSize = seitenLabel.getPreferredSize();

		labelSize.width += 2 * ebus.pixel_spalte;
		seitenLabel.setBounds(x,y,labelSize.width, pbSize5.height);
		seitenLabel.setText(ebus.getString("Seite" + " 1"));
		x += 10;
		x += labelSize.width;

		labelSize.width = 2 * ebus.mainframe.getContentPane().getGraphics().getFontMetrics(zoomComboBox.getFont()).stringWidth("9999%");
		zoomComboBox.setBounds(x,y,labelSize.width, pbSize5.height);
		x += 10;
		x += labelSize.width;
		
		preNaviPanel.setPreferredSize(new Dimension(x,pbSize5.height + 6));
		
		preNaviPanel.add(seitenLabel);
		preNaviPanel.add(zoomComboBox);


		
		if (this.exemplare > 0) {
			druckenButton.setBounds(x,y,pbSize5.width, pbSize5.height);
			x += 10;
			x += pbSize5.width;
			preNaviPanel.add(druckenButton);
		}
		suchenButton.setBounds(x,y,pbSize5.width, pbSize5.height);
		x += 10;
		x += pbSize5.width;
		preNaviPanel.add(suchenButton);

		if (dok_anzahl > 1) {
			String dokument = ebus.getString("Blättern vorwärts");
			vorwaertsButton = new JButton("F3 = " + dokument);
			vorwaertsButton.setDefaultCapable(false);
			vorwaertsButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						retcode = blaettern(1);
						if (retcode != 0) {
							showRecorderError();
						}
					}		
			});
			vorwaertsButton.addKeyListener(this);


			dokument = ebus.getString("Blättern rückwärts");
			rueckwaertsButton = new JButton("F4 = " + dokument);
			rueckwaertsButton.setDefaultCapable(false);
			rueckwaertsButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						retcode = blaettern(-1);
						if (retcode != 0) {
							showRecorderError();
						}
					}		
			});
			rueckwaertsButton.addKeyListener(this);
			rueckwaertsButton.setEnabled(false);

			Dimension pbSize = vorwaertsButton.getPreferredSize();
			vorwaertsButton.setBounds(x,y,pbSize.width, pbSize.height);
			x += 10;
			x += pbSize.width;

			pbSize = rueckwaertsButton.getPreferredSize();
			rueckwaertsButton.setBounds(x,y,pbSize.width, pbSize.height);
			
			preNaviPanel.add(vorwaertsButton);
			preNaviPanel.add(rueckwaertsButton);
		}
		
		EbusIcon toolBarIcons[] = new EbusIcon[25];
		
		// Icons sichern:
		int akt_icon_typ = ebus.akt_icon_typ;
		int akt_icon_uprogNr = ebus.akt_icon_uprogNr;
		
		for(int i=1; i<=ebus.mainframe_maxicons; i++)
		{
			EbusIcon icSave = null;

			toolBarIcons[i] = icSave = new EbusIcon(i, null, ebus, "", "");
			
			icSave.icon_nr = ebus.toolBarIcons[i].icon_nr;
			icSave.icon = ebus.toolBarIcons[i].icon;
			icSave.icondatei = ebus.toolBarIcons[i].icondatei;
			icSave.tooltiptext = ebus.toolBarIcons[i].tooltiptext;
			icSave.standardIcon = ebus.toolBarIcons[i].standardIcon;
			icSave.standardDisabled = ebus.toolBarIcons[i].standardDisabled;
			icSave.disabled = ebus.toolBarIcons[i].disabled;
			icSave.iconmode = ebus.toolBarIcons[i].iconmode;
			icSave.pressed = ebus.toolBarIcons[i].pressed;
			icSave.typ = ebus.toolBarIcons[i].typ;
			icSave.macroNr = ebus.toolBarIcons[i].macroNr;
			icSave.helptext = ebus.toolBarIcons[i].helptext;
			
			ebus.toolBarIcons[i].icondatei = "leer.gif";
			ebus.toolBarIcons[i].standardIcon = 0;
			ebus.toolBarIcons[i].standardDisabled = 1;
			ebus.toolBarIcons[i].disabled = 1;
			ebus.changeIcon(0, i, -1, "");
		}	
		
		for(int i=0; i<=7; i++)			{
			int nr = ebus.standardOnKey[i];
			if(nr>=1 && nr<=ebus.mainframe_maxicons)
			{
				ebus.disableStandardIcon(i, 0);
			}
		}			

		frame = new JFrame();
		String kem = ebus.getString("Druckvorschau");
		if (dok_anzahl > 1) kem = kem + " " + ebus.getString("Dokument") + " 1 " + ebus.getString("von") + " " + dok_anzahl;
		frame.setTitle(kem);
		
		ImageIcon bi = EbusImage.getImageIcon(ebus, "print.gif",false,false,false);
		if (bi != null) {
			frame.setIconImage(bi.getImage());
		}

		

		preAreaPanel = new JPanel() {
			@Override					
			public void paint(Graphics g) {
				super.paint(g);

				Rectangle rectangle = scrollPane.getViewport ().getViewRect ();

				int von_seite = (int) (rectangle.y / seitenHoehe * scale_y);
				int bis_seite = (int) ((rectangle.y + rectangle.height) / seitenHoehe * scale_y);
				int seite = von_seite;

				Graphics2D g2 = (Graphics2D) g;

				g2.scale(1d/scale_x, 1d/scale_y);

				Area clip = new Area (g2.getClip ());
   				
				try {
		            	while(seite <= bis_seite) {

		            	Rectangle paper = new Rectangle (0, (int) (seite * seitenHoehe), (int) seitenBreite,  (int) seitenHoehe + 2);
					Area paperArea = new Area (paper);

					paperArea.intersect (clip);
					g2.setClip (paperArea);

		            	ownPrintJob.print(g2, null, seite);

					seite++;


				}
			} catch(Exception e) {
				ebus.exception(e);
			}

			}
		};

		updatePreviewSize();

		preAreaPanel.addKeyListener(this);
		frame.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent e) {
				if (EbusPrintJob.this.exemplare > 0) druckenButton.requestFocus();
				else suchenButton.requestFocus();
			}
		});
							
		// Window ueber das Kreuz schliessen
		frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// Aufraeumen:
					releasePreview(true);
					frame = null;
					druckzeilen = null;
					seitenVector = null;
					styled_texte = null;
				}
		});

		frame.setResizable(true);


		preAreaPanel.setBackground(Color.WHITE);
		
		scrollPane = new JScrollPane(preAreaPanel);
		scrollPane.getHorizontalScrollBar().addKeyListener(this);
		scrollPane.getVerticalScrollBar().addKeyListener(this);

		scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent evt) {
				updateAkt_seite();
			}
		});
		
	   	frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(preNaviPanel, "North");
		frame.getContentPane().add(scrollPane, "Center");
		frame.getContentPane().addKeyListener(this);

		Point pos_preWindow = ebus.mainframe_ScrollPane.getLocationOnScreen();
		if(ebus.mainEbusWindow.splitpanes.size() > 0) pos_preWindow = ebus.split_Panel.getLocationOnScreen();

		frame.pack();

		int preWheight = frame.getSize().height;

		int preWwidth = frame.getSize().width;
		
		preWwidth += 5;
		preWwidth += scrollPane.getVerticalScrollBar().getMaximumSize().width;

		int preHeight = ebus.mainframe_ScrollPane.getSize().height;
		int preWidth =  ebus.mainframe_ScrollPane.getSize().width;
							
		if(ebus.mainEbusWindow.splitpanes.size() > 0){
			preHeight = ebus.split_Panel.getSize().height;
			preWidth = ebus.split_Panel.getSize().width;
		}

		if (preWwidth > preWidth) preWwidth = preWidth;
		preHeight = preHeight - 2;
		if (preHeight < 100) preHeight = 100;

		frame.setSize(new Dimension(preWwidth, preHeight));


		Point point;
		point = ebus.berechneWindowpos(0.0, 0.0, preHeight, preWwidth);

		Toolkit mytoolkit = Toolkit.getDefaultToolkit();
		Dimension screenDimension = mytoolkit.getScreenSize();

		if(point.x < pos_preWindow.x)
		{
			point.x = pos_preWindow.x;
		}

		if(point.y < pos_preWindow.y+1)
		{
			point.y = pos_preWindow.y+1;
		}

		frame.setLocation(point.x, point.y);
		ebusWindow = new EbusWindow(ebus, 7, 1, frame, this, preAreaPanel, ebus.getAktWindow());
		synchronized (ebus.windows_sync) {
			for (int i = 0; i < ebus.windows.size(); i++) ((EbusWindow) ebus.windows.elementAt(i)).hasFocus = false;
			ebusWindow.hasFocus = true;
			ebus.windows.add(ebusWindow);
		}

		scrollPane.getViewport().revalidate();


		ToolTipManager.sharedInstance().setInitialDelay(1000000000);
		frame.setVisible(true);
		frame.requestFocus();
		if (this.exemplare > 0) druckenButton.requestFocus();
		else suchenButton.requestFocus();
		
		if (frame != null) {
			frame.invalidate();
			frame.repaint();
			if (this.exemplare > 0) druckenButton.requestFocus();
			else suchenButton.requestFocus();
		}

		if (styled_texte.size() > 0) {
			EbusPrintStyledText styled_text = null;
			Graphics2D g2 = (Graphics2D) preAreaPanel.getGraphics();

			for (int i = 0; i < styled_texte.size(); i++) {
				styled_text = (EbusPrintStyledText) styled_texte.elementAt(i);
				for (int j = styled_text.seite1; styled_text.doPrint(j, g2, true); j++) ; 
			}
		}
		
		invalidateTimer = new Timer(2000, new ActionListener() {
		
			public void actionPerformed(ActionEvent event) {
				invalidateTimer.stop();
				if (wait4draw != null) return;

				if (frame != null) {
					frame.invalidate();
					frame.repaint();
					if (EbusPrintJob.this.exemplare > 0) druckenButton.requestFocus();
					else suchenButton.requestFocus();
				}
			}				
		});
		
		invalidateTimer.start();

		ebus.preview_laeuft = true;
		
		
		try {
			synchronized (preview_sync){
				if(preview_beendet == false) {
					ebus.waitMapPut("Preview-1");
					preview_sync.wait();
					ebus.waitMapPut("");
				}
			}
		} catch(Exception e) {
			ebus.exception(e);
			ebus.setErrorText(e);
			retcode = 7600;
		}
		ebus.preview_laeuft = false;
		
		// Icons restaurieren:
		ebus.akt_icon_typ = akt_icon_typ;
		ebus.akt_icon_uprogNr = akt_icon_uprogNr;
		
		for(int i=1; i<=ebus.mainframe_maxicons; i++)
		{
			EbusIcon icSave = toolBarIcons[i];
			ebus.toolBarIcons[i].icon_nr = icSave.icon_nr;
			ebus.toolBarIcons[i].icon = icSave.icon;
			ebus.toolBarIcons[i].icondatei = icSave.icondatei;
			ebus.toolBarIcons[i].tooltiptext = icSave.tooltiptext;
			ebus.toolBarIcons[i].standardIcon = icSave.standardIcon;
			ebus.toolBarIcons[i].standardDisabled = icSave.standardDisabled;
			ebus.toolBarIcons[i].disabled = icSave.disabled;
			ebus.toolBarIcons[i].iconmode = icSave.iconmode;
			ebus.toolBarIcons[i].pressed = icSave.pressed;
			ebus.toolBarIcons[i].typ = icSave.typ;
			ebus.toolBarIcons[i].macroNr = icSave.macroNr;
			ebus.toolBarIcons[i].helptext = icSave.helptext;
			ebus.toolBarIcons[i].setIcon(ebus.toolBarIcons[i].icon,ebus.toolBarIcons[i].icondatei);
			ebus.toolBarIcons[i].setParam(ebus.toolBarIcons[i].icondatei,ebus.toolBarIcons[i].tooltiptext);
			ebus.changeIcon(ebus.toolBarIcons[i].typ, i,ebus.toolBarIcons[i].macroNr,ebus.toolBarIcons[i].helptext);
		}
		
		for(int i=0; i<=7; i++)			{
			int nr = ebus.standardOnKey[i];
			if(nr>=1 && nr<=ebus.mainframe_maxicons)
			{
				if(ebus.toolBarIcons[nr].standardDisabled==1) ebus.disableStandardIcon(i, 0);
				else ebus.enableStandardIcon(i, 0);
			}
		}	
		
		return retcode;
	}

	
	String basisdatei_imagename = null;
	String type_to_image = null;

	if (!lprint_to_image.equals("")) {
		basisdatei_imagename = lprint_to_image;
		type_to_image = "jpeg";

		for (int i = basisdatei_imagename.length(); i > 0; i--) {
			if (basisdatei_imagename.charAt(i-1) == '.') {
				type_to_image = basisdatei_imagename.substring(i).toLowerCase();
				if (type_to_image.equals("jpg")) type_to_image = "jpeg";
				basisdatei_imagename = basisdatei_imagename.substring(0,i-1);
				break;
			}
		}
		
	} else {
		basisdatei_imagename = ebusMain.__tempnam("");
		if (basisdatei_imagename.endsWith(".")) basisdatei_imagename = ebusMain.__rstrip(basisdatei_imagename,1);
		type_to_image = "png";
		ebusMain.loesch_dateien.add(basisdatei_imagename);
	}

	saveAsImages((int) seitenHoehe, (int) seitenBreite, basisdatei_imagename, type_to_image);
	
	if (!lprint_to_image.equals("")) return retcode;
		
	String ausgabedatei = ebusMain.__tempnam("html");

	BufferedWriter out2 = null;

	String url = "";
	try {
		out2 = new BufferedWriter(new FileWriter(ausgabedatei, true));

		out2.write("<HTML>"); out2.newLine();
		out2.write("<HEAD>"); out2.newLine();
		out2.write("<TITLE> </TITLE>"); out2.newLine();
		out2.write("</HEAD>"); out2.newLine();
		out2.write("<BODY>"); out2.newLine();
		
		for (int i = 1; i <= seitenZahl; i++) {
			out2.write("<IMG src=\"" + basisdatei_imagename + "_" + i + ".png\">"); out2.newLine();
			out2.write("<BR>"); out2.newLine();
		}
		
		out2.write("<SCRIPT Language=\"JavaScript\"> window.print(); </SCRIPT>"); out2.newLine();
		out2.write("</BODY>"); out2.newLine();
		out2.write("</HTML>"); out2.newLine();
		
		out2.close();

		File file = new File (ausgabedatei);
		url = file.toURL().toString();
		ebusMain.loesch_dateien.add(ausgabedatei);

	} catch (Exception e) {
		ebus.exception(e);
		return retcode;
	}
	
	ebusMain.__show_document(url, "_blank");
			
	return retcode;
	
}

}
