import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusFileChooser implements KeyListener
{
//members:
   private Ebus ebus;
   public JDialog dialog;
   private JDialog folderDialog; // dialog for new folder
   private JTable fileTable = null;
   private EbusFileChooser.TableModel tableModel;
   private int selectionMode;
   private int saveMode;
   private boolean checkExisting;
   private String pathSeparator;
   private String fileListSeparator;
   private String fileTypes;
   private int fileTypeIndex;
   private String currentFileType = ""; // currently selected file type
   private boolean clientMode; // true: browse the local file system
   private String initialFileName;
   private String defaultExtension;
   private int viewMode = 1; // Tables view (1 -> list; 2 -> details)
   private int scrollPaneHeight = 0; // for new and more rows
   private JPanel mainPanel;
   private JPanel northPanel;
   private JPanel listPanel = null;
   private JPanel southPanel;
   private JScrollPane scrollPane;
   private Font labelFont = new Font("Dialog", Font.BOLD, 14);
   private EbusFileChooserFile[] files = null; // list of files to display
   private EbusFileChooserFile [] paths = null; // list of paths to display
   private EbusFileChooserLabel[] fileLabels = null; // list of file labels
   private Object[][] tableData = null; // data for table
   private String [] columnNames = null; // column names for table
   private int focusIndex = 0; // current focus index in FileLabel (-1 -> input in textfield) (for keyboard and mouse multiselection)
   private int lastFocusIndex = -1; // last focus index in FileLabel (-1 -> no focus in FileLabel)
   private Vector icons = null;
   private int gapHorizontal = 2; // gap horizontal in grid layout
   private int gapVertical = 0; // gap vertical in grid layout
   private int rows = 6; // rows for visible in list view (6 is default)
   private JComboBox pathCombo = null; // for paths
   private EbusFileChooserComboItem selectedItem = null; // selected item in path combo for check combo box change
   private JComboBox fileTypeCombo = null; // for file types
   private JTextField fileNameField = null; // for files
   private JTextField newFolderNameField = null; // for new folder
   private JButton okButton = null;
   private JButton cancelButton = null;
   private JButton createFolderButton = null;
   private JButton cancelFolderButton = null;
   private JButton detailsButton = null; // view as table
   private JButton listButton = null; // view as list
   private Icon upIcon = null; // different icon sets for LAFs
   private Icon homeIcon = null;
   private Icon newFolderIcon = null;
   private Icon detailsIcon = null;
   private Icon listIcon = null;
   private JLabel fileCountLabel = new JLabel(); // number of files
   private JLabel directoryCountLabel = new JLabel(); // number of directories
   private int minDialogHeight; // minimal window height
   private int rowHeightForList = 0; // row height for list view
   private int rowHeight = 0; // row height for details view
   private int [] sortDescending = null; // 1: sort table descending; 0: sort table ascending
   public int retcode = 0; // return from dialog
   public String retdatei = ""; // return filename field from dialog
   private boolean initialized = false;
   public boolean beendet = false; // dialog closed
   public Object beendet_sync = new Object(); // sync object for beendet

   // constructor
   // parameters:
   // ----------------------
   // e         : Ebus object
   // initialDir: initial working directory
   // title     : title for dialog
   // filterdesc: pairs of filter description and filter, seperated by |
   // filterNr  : initial selected filter
   // multiselect: single/multi selectionmode
   // separator : separator for list of filenames
   // initialFileName: initial filename, if exists
   // defaultext: extension added to names without extension
   // clientMode: true -> browse the local file system
   // saveMode  : 0-> dialog for open; 1-> dialog for save
   // checkExisting: typed names are matched against the listed paths
   // pathSeparator: used path separator
   public EbusFileChooser (Ebus e, String initialDir, String title, String filterdesc, int filterNr,
       int multiselect, String separator, String initialFileName, String defaultext, boolean clientMode, int saveMode,
       boolean checkExisting, String pathSeparator)
   {
      // constructor
      ebus = e;
      ebus.make_ini_dateiname();
      fileTypes = filterdesc;
      fileTypeIndex = filterNr;
      if (fileTypeIndex < 1) fileTypeIndex=1;
      selectionMode = multiselect;
      fileListSeparator = separator;
      if (fileListSeparator.equals("")) fileListSeparator=";";
      this.initialFileName = initialFileName;
      defaultExtension = defaultext;
      this.clientMode = clientMode;
      this.saveMode = saveMode;
      this.checkExisting = checkExisting;
      this.pathSeparator = pathSeparator;
      String s;
      String s1;
      int ibreite = 0;
      // if initialFileName contains a path, use it as initialDir
      File f = new File(this.initialFileName);
      if (!f.equals(""))
      {
         if (f.getParent() != null)
         {
            // initialFilename contains path
            initialDir = f.getParent();
            this.initialFileName = f.getName();
         }
      }
      s = EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "filechooser_rows", 0);
      if (!s.equals("")) rows = ebus.__atoi(s);
      if (rows < 2) rows=6;
      s1 = EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "filechooser_width", 0);
      if (!s1.equals("")) ibreite = ebus.__atoi(s1);
      s = EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "filechooser_view", 0);
      if (!s.equals("")) viewMode = ebus.__atoi(s);
      if (viewMode != 1 && viewMode != 2) viewMode = 1;
      s = EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "filechooser_scrollpaneheight", 0);
      if (!s.equals("")) scrollPaneHeight = ebus.__atoi(s);

      // create dialog
      int tiefe = ebus.getWindowTiefe();
      EbusWindow w;
      synchronized (ebus.windows_sync)
      {
         w = (EbusWindow) ebus.windows.elementAt(tiefe);
         if (w != null && w.window instanceof JDialog) dialog = new JDialog((JDialog)w.window);
         else if (w != null && w.window instanceof JFrame) dialog = new JDialog((JFrame)w.window);
         else dialog = new JDialog(ebus.mainframe);
      }
      dialog.setTitle(title);

      mainPanel = new JPanel();
      mainPanel.setBorder(new EmptyBorder(10,10,10,10));
      mainPanel.setLayout(new BorderLayout());

      // get some icons
      if (ebus.akt_look_and_feel.indexOf("Motif") < 0)
      {
         // related to swing file chooser
         upIcon = UIManager.getIcon("FileChooser.upFolderIcon");
         newFolderIcon = UIManager.getIcon("FileChooser.newFolderIcon");
         detailsIcon = UIManager.getIcon("FileChooser.detailsViewIcon");
         listIcon = UIManager.getIcon("FileChooser.listViewIcon");
         homeIcon = UIManager.getIcon("FileChooser.homeFolderIcon");
         if (homeIcon == null) homeIcon = UIManager.getIcon("FileChooser.homeFolderIcon");
      }
      if (upIcon == null) upIcon = MetalIconFactory.getFileChooserUpFolderIcon();
      if (homeIcon == null && !ebus.ist_windows) homeIcon = MetalIconFactory.getFileChooserHomeFolderIcon();
      if (newFolderIcon == null) newFolderIcon = MetalIconFactory.getFileChooserNewFolderIcon();
      if (detailsIcon == null) detailsIcon = MetalIconFactory.getFileChooserDetailViewIcon();
      if (listIcon == null) listIcon = MetalIconFactory.getFileChooserListViewIcon();

      // build dialog
      buildInputPanel(); // sets southPanel

      boolean isok = buildToolbar(initialDir); // sets northPanel
      if (!isok) return; // not ok

      populateList(1);

      mainPanel.add(northPanel, BorderLayout.NORTH);
      mainPanel.add(scrollPane, BorderLayout.CENTER);
      mainPanel.add(southPanel, BorderLayout.SOUTH);

      dialog.getContentPane().setLayout( new BorderLayout());
      dialog.getContentPane().add(mainPanel, BorderLayout.CENTER);
      dialog.addWindowListener( new WindowAdapter ()
      {
         public void windowClosing(WindowEvent e)
         {
            dialogBeenden();
         }
      });
      dialog.addComponentListener(new ComponentAdapter()
      {
         public void componentResized(ComponentEvent e)
         {
            if (!dialog.isVisible() || !initialized) return;

            int h = scrollPane.getViewport().getExtentSize().height;
            int rows_new = 2;
            if (viewMode == 1)
            {
               if (rowHeightForList > 0) rows_new = h / rowHeightForList;
            }
            else
            {
               if (rowHeight > 0) rows_new = h / rowHeight;
            }
            if (rows_new < 2) rows_new = 2;
            Dimension dialogDimension = dialog.getSize();
            scrollPaneHeight = scrollPane.getSize().height; // remember view height for reopen
            if (dialogDimension.height < minDialogHeight)
            {
               dialogDimension.height = minDialogHeight;
               dialog.setSize(dialogDimension);
            }
            else // new Dimension is ok
            {
               if (rows_new == rows) return;
               rows = rows_new;
               // rebuild panel
               SwingUtilities.invokeLater(new Runnable()
                  {
                  public void run()
                  {
                     refreshLayout(0);
                     saveSettings();
                  }
                  });
            }
         }
      });
      dialog.pack();

      // get dialog size and position dialog
      Dimension size = dialog.getPreferredSize();
      scrollPaneHeight = scrollPane.getPreferredSize().height; // init height
      if (ibreite > 0)
      {
         size.width = ibreite;
         dialog.setSize(size);
      }
      Point pos = ebus.berechneWindowpos( 0.0, 0.0, size.height, size.width);
      if (pos.x + size.width > Toolkit.getDefaultToolkit().getScreenSize().width) pos.x = Toolkit.getDefaultToolkit().getScreenSize().width - size.width;
      if (pos.y + size.height > Toolkit.getDefaultToolkit().getScreenSize().height) pos.y = Toolkit.getDefaultToolkit().getScreenSize().height - size.height;
      if (pos.x < 0) pos.x = 0;
      if (pos.y < 0) pos.y = 0;
      dialog.setLocation(pos);
      dialog.setVisible(true);

      // set initial file name in fileNameField
      if (!this.initialFileName.equals(""))
      {
         fileNameField.setText(this.initialFileName);
         if (viewMode == 1) focusIndex = -1; // no filename selected
      }

      final String startDir = initialDir;
      Runnable doFillList = new Runnable()
      {
         public void run()
         {
            EbusFileChooserRetcode retcode = requestFileList(0, new EbusFileChooserComboItem(null, null, "", startDir, -1));
            if (retcode == null)
            {
               initialized=true;
               return;
            }
            paths = retcode.path;
            files = retcode.files;
            icons = retcode.icons;
            fillPathCombo(); // refill combo box
            refreshLayout(1);
            fileNameField.requestFocus();
            fileNameField.selectAll();
            initialized=true;
         }
      };
      SwingUtilities.invokeLater(new EbusThread(doFillList));
   }

   private boolean buildToolbar(String startDir)
   {
      // build north panel
      JPanel laPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      northPanel = new JPanel(new BorderLayout());
      northPanel.setBorder(new EmptyBorder(0,0,10,0));
      // build components
      pathCombo = new JComboBox(); // see fillPathCombo
      pathCombo.addKeyListener(this); // keyboard support
      JLabel lab = new JLabel();
      setLabelText(lab, ebus.getString("Suchen &in:"), pathCombo);
      ComboBoxRenderer renderer = new ComboBoxRenderer();
      pathCombo.setRenderer(renderer);
      laPanel.add(lab);
      laPanel.add(new JLabel("  "));
      northPanel.add(laPanel,BorderLayout.WEST);
      northPanel.add(pathCombo,BorderLayout.CENTER);
      // build toolbar
      JButton upButton = new JButton (upIcon);
      upButton.setMargin(new Insets(1,1,1,1));
      upButton.setToolTipText(ebus.getString("eine Ebene höher"));
      upButton.addKeyListener(this); // keyboard support
      upButton.addActionListener(new ActionListener ()
      {
         public void actionPerformed(ActionEvent e)
         {
            clearFileList();
            Runnable doChangeDir = new Runnable()
            {
               public void run()
               {
                  EbusFileChooserRetcode retcode = requestFileList(2, (EbusFileChooserComboItem) pathCombo.getSelectedItem());
                  if (retcode == null) return;
                  paths = retcode.path;
                  files = retcode.files;
                  icons = retcode.icons;
                  refreshLayout(1);
                  fillPathCombo(); // refill combo box
                  dialog.getContentPane().validate();
               }
            };
            SwingUtilities.invokeLater(doChangeDir);
         }
      });
      JButton homeButton = null; // null if there is no home icon
      if (homeIcon != null)
      {
         homeButton = new JButton(homeIcon);
         homeButton.setMargin(new Insets(1,1,1,1));
         homeButton.setToolTipText(ebus.getString("Home-Verzeichnis"));
         homeButton.addKeyListener(this); // keyboard support
         homeButton.addActionListener(new ActionListener ()
         {
            public void actionPerformed(ActionEvent e)
            {
               clearFileList();
               Runnable doHomeDir = new Runnable()
               {
                  public void run()
                  {
                     EbusFileChooserRetcode retcode = requestFileList(1, null);
                     if (retcode == null) return;
                     paths = retcode.path;
                     files = retcode.files;
                     icons = retcode.icons;
                     refreshLayout(1);
                     fillPathCombo(); // refill combo box
                     dialog.getContentPane().validate();
                  }
               };
               SwingUtilities.invokeLater(doHomeDir);
            }
         });
      }
      JButton newFolderButton = new JButton (newFolderIcon);
      newFolderButton.setMargin(new Insets(1,1,1,1));
      newFolderButton.setToolTipText(ebus.getString("Neuen Ordner erstellen"));
      newFolderButton.addKeyListener(this); // keyboard support
      newFolderButton.addActionListener(new ActionListener ()
      {
         public void actionPerformed(ActionEvent e)
         {
            // create new folder
            // gui for folder name
            folderDialog = new JDialog(dialog);
            folderDialog.setModal(true);
            folderDialog.setTitle(ebus.getString("Neuen Ordner erstellen"));

            KeyAdapter dialogKeyListener = new KeyAdapter()
            {
               public void keyPressed(KeyEvent e)
               {
                  ebus.reset_taste_pending(e);
                  if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                  {
                     folderDialog.dispose();
                     return;
                  }
                  if (e.getComponent() == cancelFolderButton && e.getKeyCode() == KeyEvent.VK_ENTER) folderDialog.dispose();
                  if (e.getComponent() == createFolderButton && e.getKeyCode() == KeyEvent.VK_ENTER) createNewFolder();
               }
            };
            JPanel laPanel = new JPanel(new BorderLayout());
            laPanel.setBorder(new EmptyBorder(10,10,10,10));
            newFolderNameField = new JTextField(40);
            newFolderNameField.addKeyListener(dialogKeyListener); // keyboard support
            laPanel.add(newFolderNameField, BorderLayout.NORTH);
            // buttons
            createFolderButton = new JButton(ebus.getString("Neuen Ordner erstellen"));
            createFolderButton.setMargin(new Insets(1,1,1,1));
            createFolderButton.setToolTipText(ebus.getString("Neuen Ordner erstellen"));
            createFolderButton.addKeyListener(dialogKeyListener); // keyboard support
            createFolderButton.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent e)
               {
                  createNewFolder();
               }
            });
            cancelFolderButton = new JButton(ebus.getString("Abbrechen"));
            cancelFolderButton.setMargin(new Insets(1,1,1,1));
            cancelFolderButton.setToolTipText(ebus.getString("Abbrechen"));
            cancelFolderButton.addKeyListener(dialogKeyListener); // keyboard support
            cancelFolderButton.addActionListener(new ActionListener ()
            {
               public void actionPerformed(ActionEvent e)
               {
                  folderDialog.dispose();
               }
            });
            JPanel bupanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
            bupanel2.add(cancelFolderButton);
            bupanel2.add(new JLabel("  "));
            bupanel2.add(createFolderButton);
            // border panel
            JPanel borderPanel = new JPanel(new BorderLayout());
            borderPanel.setBorder(new EmptyBorder(10,0,0,0));
            borderPanel.add(bupanel2, BorderLayout.CENTER);
            // build
            laPanel.add(borderPanel, BorderLayout.SOUTH);
            folderDialog.getContentPane().setLayout( new BorderLayout());
            folderDialog.getContentPane().add(laPanel, BorderLayout.CENTER);
            folderDialog.pack();
            // adjust dialog pos (relative to main dialog)
            Dimension dialogSize = folderDialog.getSize();
            Dimension dialogSize2 = dialog.getSize();
            Point dialogPos = dialog.getLocation();
            dialogPos.x += (dialogSize2.width - dialogSize.width) / 2;
            dialogPos.y += (dialogSize2.height - dialogSize.height) / 2;
            folderDialog.setLocation(dialogPos);
            folderDialog.setVisible(true);
            newFolderNameField.requestFocus();
         }
      });
      detailsButton = new JButton (detailsIcon);
      detailsButton.setMargin(new Insets(1,1,1,1));
      detailsButton.setToolTipText(ebus.getString("Einzelheiten"));
      detailsButton.addKeyListener(this); // keyboard support
      configureFocusKeys(detailsButton);
      detailsButton.addActionListener(new ActionListener ()
      {
         public void actionPerformed(ActionEvent e)
         {
            if (viewMode == 2) return;
            viewMode = 2;
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  refreshLayout(1);
                  fillPathCombo(); // refill combo box
                  dialog.getContentPane().validate();
               }
            });
         }
      });
      listButton = new JButton(listIcon);
      listButton.setMargin(new Insets(1,1,1,1));
      listButton.setToolTipText(ebus.getString("Liste"));
      listButton.addKeyListener(this); // keyboard support
      listButton.addActionListener(new ActionListener ()
      {
         public void actionPerformed(ActionEvent e)
         {
            if (viewMode == 1) return;
            viewMode = 1;
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  refreshLayout(1);
                  fillPathCombo(); // refill combo box
                  dialog.getContentPane().validate();
               }
            });

         }
      });
      JPanel cmdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
      cmdPanel.setBorder(new EmptyBorder(0,0,0,0));
      cmdPanel.add(new JLabel("  "));
      cmdPanel.add (upButton);
      cmdPanel.add(new JLabel(" "));
      if (homeButton != null) cmdPanel.add(homeButton);
      cmdPanel.add(new JLabel(" "));
      cmdPanel.add(newFolderButton);
      cmdPanel.add(new JLabel(" "));
      cmdPanel.add(listButton);
      cmdPanel.add(new JLabel(" "));
      cmdPanel.add(detailsButton);
      northPanel.add(cmdPanel, BorderLayout.EAST);
      return true;
   }

   private void createNewFolder()
   {
      if (newFolderNameField.getText().trim().equals("")) return;
      EbusFileChooserComboItem pathComboItem = (EbusFileChooserComboItem) pathCombo.getSelectedItem();
      EbusFileChooserRetcode retcode = requestFileList(3, (EbusFileChooserComboItem) pathCombo.getSelectedItem());
      if (retcode.fehler)
      {
         ebus.__errmesDialog(ebus.getString("Fehler"), retcode.fehlertext);
      }
      else
      {
         folderDialog.dispose(); // dialog not needed anymore
         if (retcode == null) return;
         paths = retcode.path;
         files = retcode.files;
         icons = retcode.icons;
         SwingUtilities.invokeLater(new Runnable()
         {
            public void run()
            {
               refreshLayout(1);
               fillPathCombo(); // refill combo box
               dialog.getContentPane().validate();
            }
         });
      }
   }

   private void fillPathCombo()
   {
      EbusFileChooserComboItem comboItem;
      ImageIcon icon, icon2;
      Icon i;
      // empty list of combo box
      pathCombo.removeAllItems();
      // remove all listeners to prevent events while adding items
      ActionListener [] listener = pathCombo.getActionListeners();
      for (int n=0; n <listener.length ; n++)
         pathCombo.removeActionListener(listener[n]);
      // refill combo box
      if (paths != null)
      for (int n=0; n < paths.length; n++)
      {
         icon = icon2 = null;
         if (paths[n].iconNr >=0)
         {
            i = icons == null ? null : (Icon) icons.elementAt(paths[n].iconNr);
            if (i != null)
            {
               icon = new ImageIcon(iconToImage(i, paths[n].einruecken));
               icon2 = new ImageIcon(iconToImage(i, 2)); // for typed item in combo box, set indent to 2
            }
         }
         comboItem = new EbusFileChooserComboItem(icon, icon2, paths[n].displayName, paths[n].path, paths[n].nr);
         pathCombo.addItem(comboItem);
         if (paths[n].selected)
         {
            this.selectedItem = comboItem;
            pathCombo.setSelectedItem(comboItem);
         }
      }
      pathCombo.setMaximumRowCount(17);
      pathCombo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            if (!dialog.isVisible()) return;
            // test for mouse events
            if ((e.getModifiers() & ActionEvent.MOUSE_EVENT_MASK) == 0x0) return; // no mouse event -> keyboard actionListener
            onPathChanged();
         }
      });
   }

   private void populateList(int doSort)
   {
      EbusFileChooserLabel fileLabel;
      Dimension size;

      focusIndex = 0;
      if (doSort == 1)
      {
         boolean doSortData = true;
         if (files != null && files.length > 0)
         {
            if (checkExisting && files[0].dirTiefe == 2) doSortData = false;
         }
         // sort files
         if (doSortData && files != null && files.length > 0)
         {
            Arrays.sort(files, new Comparator()
            {
               public int compare(Object o1, Object o2)
               {
                  return ((EbusFileChooserFile) o1).displayName.toLowerCase().compareTo(((EbusFileChooserFile) o2).displayName.toLowerCase());
               }
            });
         }
      }

      if (viewMode == 2)
      {
         buildTable();
         return;
      }
      fileTable = null;
      // build list
      GridLayout gl = new GridLayout(rows,0);
      gl.setHgap(gapHorizontal);
      gl.setVgap(gapVertical);
      if (listPanel == null || doSort == 0)
      {
         listPanel = new JPanel(gl);
         listPanel.addKeyListener(this); // keyboard support
         listPanel.setBorder(new EmptyBorder(1,1,1,1));
         listPanel.setBackground(Color.white);
      }
      else
      {
         listPanel.removeAll();
         listPanel.setLayout(gl);
      }

      int columns = 0;
      if (files != null)
      {
         columns = files.length / rows;
         if (columns * rows < files.length) columns++;
      }
      if (columns == 0) columns = 1;
      fileLabels = new EbusFileChooserLabel[columns*rows];
      int ifile = -1;
      int fileCount = 0;
      int dirCount = 0;

      if (files != null)
      {
         for (int k=1;k <= 2; k++)
         {
            for (int n=0;n < files.length;n++)
            {
               if (k==1 && files[n].isDirectory && !files[n].isDrive || k==2 && (!files[n].isDirectory || files[n].isDrive))
               {
                  // first section for directories, second for drives and files
                  ifile++;
                  fileLabels[ifile] = new EbusFileChooserLabel(files[n], icons, ifile);
                  if (!files[n].isDirectory && !files[n].isDrive) fileCount++;
                  if (files[n].isDirectory && !files[n].isDrive) dirCount++;
               }
            }
         }
      }
      directoryCountLabel.setText("" + dirCount);
      fileCountLabel.setText("" + fileCount);
      for (; ifile < (columns*rows)-1;)
      {
         ifile++;
         fileLabels[ifile] = null;
      }

      for (int n=0;n < rows;n++)
      {
         for (int k=n;k< fileLabels.length;k+=rows)
         {
            if (fileLabels[k] == null) listPanel.add (new JLabel(""));
            else
            {
               fileLabel = fileLabels[k];
               fileLabel.setOpaque(true);
               fileLabel.setBackground(Color.white);
               fileLabel.setFont(labelFont);
               fileLabel.setHorizontalAlignment(SwingConstants.LEFT);
               fileLabel.addMouseListener
               (
                  new MouseAdapter()
                  {
                     public void mousePressed(MouseEvent e)
                     {
                        scrollPane.requestFocus();
                        // test for mouse event
                        if ((e.getModifiers() & ActionEvent.MOUSE_EVENT_MASK) == 0x0) return; // no mouse event
                        // test if event is because of double click on selected file (second click)
                        Component c = e.getComponent();
                        if (c instanceof EbusFileChooserLabel)
                        {
                           EbusFileChooserLabel clickedFileLabel = (EbusFileChooserLabel) c;
                           EbusFileChooserLabel f = fileLabels[clickedFileLabel.index];
                           if (e.getClickCount() != 1 && !f.clicked) return;
                           // click on file label with focus or first click
                           f.clicked = true;
                           if (!e.isShiftDown() && !e.isControlDown() && !e.isAltGraphDown() && !e.isAltDown())
                           {
                              if ((f.file.isDrive || f.file.isDirectory) && f.file.selected)
                              {
                                 // entry in an other (sub) directory
                                 clearSelection();
                                 selectLabel(f);
                                 final EbusFileChooserComboItem comboItem = new EbusFileChooserComboItem(null, null, f.file.displayName, f.file.path, f.file.nr);
                                 clearFileList();
                                 Runnable doEnterDir = new Runnable()
                                 {
                                    public void run()
                                    {
                                       EbusFileChooserRetcode retcode = requestFileList(0, comboItem);
                                       if (retcode == null) return;
                                       paths = retcode.path;
                                       files = retcode.files;
                                       icons = retcode.icons;
                                       refreshLayout(1);
                                       fillPathCombo(); // refill combo box
                                       dialog.getContentPane().validate();
                                    }
                                 };
                                 SwingUtilities.invokeLater(doEnterDir);
                                 return;
                              }
                              if (f.file.selected)
                              {
                                 // finish dialog
                                 clearSelection();
                                 selectLabel(f);
                                 collectSelection();
                                 if (!retdatei.equals(""))
                                 {
                                    dialogBeenden();
                                    return;
                                 }
                              }
                              selectLabel(f);
                           }
                           // clear other selected files
                           if (selectionMode == 0 || !e.isShiftDown() && !e.isControlDown()) clearSelection();
                           // select file
                           if (selectionMode == 0) focusIndex = f.index;
                           if (!(selectionMode == 0) && e.isShiftDown() && focusIndex >= 0)
                           {
                              // select after focusIndex to f.index
                              int n1=0;
                              int n2=0;
                              if (focusIndex < f.index)
                              {
                                 n1 = focusIndex +1;
                                 n2 = f.index;
                                 focusIndex = n2;
                              }
                              else
                              {
                                 n1 = f.index;
                                 n2 = focusIndex - 1;
                                 focusIndex = n1;
                              }
                              for (int n=n1; n <= n2; n++)
                              {
                                 if (fileLabels[n] != null) selectLabel(fileLabels[n]);
                              }
                              return;
                           }
                           if (e.isAltDown() || e.isAltGraphDown()) return;
                           focusIndex = f.index;
                           if (f.file.selected)
                           {
                              c.setBackground(SystemColor.text);
                              c.setForeground(SystemColor.textText);
                              f.file.selected=false;
                           }
                           else selectLabel(f);
                        } // end if (c instanceof EbusFileChooserLabel)
                     } // end public void mousePressed(MouseEvent e)
                  }
               ); // end fileLabel.addListener()
               listPanel.add (fileLabel);
            }
         }
      }

      scrollPane = new JScrollPane(listPanel);
      scrollPane.addKeyListener(this); // keyboard support
      scrollPane.getHorizontalScrollBar().addKeyListener(this);
      configureFocusKeys(scrollPane);
      scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      size = scrollPane.getViewport().getPreferredSize();
      size.width = Toolkit.getDefaultToolkit().getScreenSize().width/2;
      if (files != null && files.length > 0)
      {
         scrollPane.getViewport().setPreferredSize(size);
         rowHeightForList = size.height / rows;
         // select first entry
         if (fileNameField.getText().equals("")) selectLabel(fileLabels[0]);
      }
      else
      {
         if (scrollPaneHeight > 0)
         {
            size.height = scrollPaneHeight;
            scrollPane.setPreferredSize(size);
         }
         else // set sollHeight
         {
            JFileChooser fch = new JFileChooser();
            Icon icon = fch.getIcon(new File(ebus.__getpath()));
            JLabel label = new JLabel(icon);
            label.setFont(labelFont);
            label.setText("dummy");
            size.height = rows * (label.getPreferredSize().height + 1);
            scrollPane.getViewport().setPreferredSize(size);
         }
         focusIndex = -1;
         fileNameField.setText("");
      }
   }

   private void buildTable()
   {
      // TableModel def
      if (files == null) tableData = new Object[1][5];
      else tableData = new Object[files.length][5];
      fillTableRows();
      columnNames = new String[5];
      columnNames[0] = ebus.getString("Dateiname");
      columnNames[1] = ebus.getString("Größe");
      columnNames[2] = ebus.getString("Typ");
      columnNames[3] = ebus.getString("Geändert");
      columnNames[4] = ebus.getString("Attribut");
      sortDescending = new int[columnNames.length];
      for (int n=0; n<sortDescending.length; n++) sortDescending[n] = 0;
      tableModel = new EbusFileChooser.TableModel();

      fileTable = new JTable(tableModel);
      if (selectionMode == 0) fileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (!(files == null))
      {
         if (!(files.length > 0))
         {
            // nothing to do
         }
         else
         {
            if (fileNameField.getText().equals("") && !fileLabels[0].file.isDirectory) fileNameField.setText(fileLabels[0].file.displayName);
            // select first entry, if no fileName in fileNameField
            if (fileNameField.getText().equals(""))
            {
               fileTable.setRowSelectionInterval(0, 0);
               fileLabels[0].file.selected = true;
            }
         }
      }
      fileTable.addKeyListener(this); // keyboard support
      fileTable.getTableHeader().addMouseListener(headerMouseListener); // for column user adjusted widthes
      fileTable.addMouseListener(new MouseAdapter()
      {
         public void mousePressed(MouseEvent e)
         {
            // test for mouse event
            if ((e.getModifiers() & ActionEvent.MOUSE_EVENT_MASK) == 0x0) return; // no mouse event
            // test if event is because of double click on selected dir (second click)
            int n = fileTable.rowAtPoint(e.getPoint());
            if (n < 0) return;
            EbusFileChooserLabel f = fileLabels[n];
            if (e.getClickCount() == 1 || f.clicked)
            {
               f.clicked = true; // remember click
               if (!f.file.isDirectory) fileNameField.setText(f.file.displayName);
               if (f.file.isDrive || f.file.isDirectory)
               {
                  // entry in an other (sub) directory
                  if (e.isShiftDown() || e.isControlDown() || e.isAltGraphDown() || e.isAltDown()) return;
                  if (!f.file.selected)
                  {
                     // first mouseclick on row
                     f.file.selected = true;
                  }
                  else
                  {
                     // entry in an other (sub) directory
                     EbusFileChooserComboItem comboItem = new EbusFileChooserComboItem(null, null, f.file.displayName, f.file.path, f.file.nr);
                     clearFileList();
                     Runnable doEnterDir = new Runnable()
                     {
                        public void run()
                        {
                           EbusFileChooserRetcode retcode = requestFileList(0, comboItem);
                           if (retcode == null) return;
                           paths = retcode.path;
                           files = retcode.files;
                           icons = retcode.icons;
                           refreshLayout(1);
                           fillPathCombo(); // refill combo box
                           dialog.getContentPane().validate();
                        }
                     };
                     SwingUtilities.invokeLater(doEnterDir);
                  }
               }
               else if (f.file.selected)
               {
                  // finish dialog
                  collectSelection();
                  if (!retdatei.equals("")) dialogBeenden();
               }
            }
         }

         public void mouseReleased(MouseEvent e)
         {
            // sync selected lines with fileLabels
            syncSelectionFromTable();
         }
      });

      // set renderer for display icons in first column and right adjust for second column
      TableColumnModel tcm = fileTable.getColumnModel();
      for (int n=0; n < columnNames.length; n++)
      {
         tcm.getColumn(n).setCellRenderer(cellRenderer);
      }
      // set column widths and column order
      String colsizedef =  EbusFile.getProfileString(null, ebus.ini_dateiname, "Ebus", "FileChooser", 0);
      String coldef;
      if (!colsizedef.equals(""))
      {
         // read widthes for all columns
         TableColumn tcol;
         for (int i=1; i <= 5; i++)
         {
            coldef = EbusStatic.substr(colsizedef, ";", i);
            int col = ebus.__atoi(EbusStatic.substr(coldef, ",", 1));
            int width = ebus.__atoi(EbusStatic.substr(coldef, ",", 2));
            tcol = tcm.getColumn(col);
            tcol.setPreferredWidth(width);
         }
         // set column orders
         for (int i=1; i <= 5;i++)
         {
            coldef = EbusStatic.substr(colsizedef, ";", i);
            int col = ebus.__atoi(EbusStatic.substr(coldef, ",", 1));
            int nach = 0;
            nach = i -1;
            if (nach >= 0 && col > nach && nach < tcm.getColumnCount()) tcm.moveColumn(col, nach);
         }
      }

      scrollPane = new JScrollPane(fileTable);
      scrollPane.addKeyListener(this); // keyboard support
      scrollPane.getHorizontalScrollBar().addKeyListener(this);
      Dimension size = scrollPane.getViewport().getPreferredSize();
      size.width = Toolkit.getDefaultToolkit().getScreenSize().width/2;
      rowHeight = fileTable.getRowHeight();
      if (scrollPaneHeight > 0)
      {
         size.height = scrollPaneHeight;
         scrollPane.setPreferredSize(size);
         scrollPane.setSize(size);
         rows = size.height / rowHeight;
      }
      else // set sollHeight
      {
         size.height = fileTable.getRowHeight() * rows;
         scrollPane.getViewport().setPreferredSize(size);
      }
      configureFocusKeys(fileTable);
      configureFocusKeys(scrollPane);

   }

   private void configureFocusKeys(Container comp)
   {
      comp.setFocusCycleRoot(true);
      Set keys = new HashSet();
      keys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK));
      comp.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys);
      keys = new HashSet();
      keys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK));
      comp.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, keys);
   }

   private void fillTableRows()
   {
      // fill array for table
      if (files == null) fileLabels = new EbusFileChooserLabel[1];
      else fileLabels = new EbusFileChooserLabel[files.length];
      int fileCount = 0;
      int dirCount = 0;
      int ifile = -1;

      if (files != null)
      {
         for (int k=1;k <= 2; k++)
         {
            for (int n=0;n < files.length;n++)
            {
               if (k==1 && files[n].isDirectory && !files[n].isDrive || k==2 && (!files[n].isDirectory || files[n].isDrive))
               {
                  // first section for directories, second for drives and files
                  ifile++;
                  fileLabels[ifile] = new EbusFileChooserLabel(files[n], icons, ifile);
                  tableData[ifile][0] = fileLabels[ifile];
                  tableData[ifile][1] = files[n].groesse;
                  tableData[ifile][2] = files[n].typ;
                  tableData[ifile][3] = files[n].letzte_aenderung;
                  tableData[ifile][4] = files[n].attribute;
                  if (!files[n].isDirectory && !files[n].isDrive) fileCount++;
                  if (files[n].isDirectory && !files[n].isDrive) dirCount++;
               }
            }
         }
      }
      directoryCountLabel.setText("" + dirCount);
      fileCountLabel.setText("" + fileCount);
   }

   private void buildInputPanel()
   {
      // build south panel
      JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
      JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
      JPanel southPanel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
      southPanel = new JPanel(new BorderLayout());
      southPanel.setBorder(new EmptyBorder(10,0,0,0));

      // build components
      fileNameField = new JTextField("");
      configureFocusKeys(fileNameField);
      fileNameField.addKeyListener(this); // keyboard support
      fileTypeCombo = new JComboBox();
      fileTypeCombo.addKeyListener(this); // keyboard support
      int n=0;
      String desc = "";
      int count = EbusStatic.__instcount(fileTypes, "|")+1;
      // test if index is in range
      if (fileTypeIndex > count/2) fileTypeIndex = 1;
      for (int k=1;k < count;k+=2, n++)
      {
         desc = EbusStatic.substr(fileTypes, "|", k) + " (" + EbusStatic.substr(fileTypes, "|", k+1) + ")";
         fileTypeCombo.addItem(desc);
         if (n+1== fileTypeIndex)
         {
            fileTypeCombo.setSelectedItem(desc);
            currentFileType = desc;
         }
      }
      fileTypeCombo.setMaximumRowCount(count);
      fileTypeCombo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            if (!dialog.isVisible()) return;
            // test for mouse events
            if ((e.getModifiers() & ActionEvent.MOUSE_EVENT_MASK) == 0x0) return; // no mouse event -> keyboard actionListener
            onFileTypeChanged();
         }
      });
      JLabel lab1 = new JLabel();
      setLabelText(lab1, ebus.getString("Datei&name:"), fileNameField);
      JLabel lab2 = new JLabel();
      setLabelText(lab2, ebus.getString("Datei&typ:"), fileTypeCombo);
      JLabel lab4 = new JLabel(ebus.getString("Anzahl Verzeichnisse:"));
      JLabel lab5 = new JLabel(ebus.getString("Anzahl Dateien:"));
      // set equal label width
      Dimension size = lab1.getPreferredSize();
      Dimension size2 = lab2.getPreferredSize();
      Dimension size4 = lab4.getPreferredSize();
      Dimension size5 = lab5.getPreferredSize();
      int maxWidth = 0;
      maxWidth = size.width;
      if (size2.width > maxWidth) maxWidth = size2.width;
      if (size5.width > maxWidth) maxWidth = size5.width;
      if (size4.width > maxWidth) maxWidth = size4.width;
      size.width = maxWidth;
      size5.width = maxWidth;
      size4.width = maxWidth;
      lab1.setPreferredSize(size);
      lab2.setPreferredSize(size);
      lab5.setPreferredSize(size5);
      lab4.setPreferredSize(size4);
      // buttons
      okButton = new JButton();
      if (saveMode == 0) setButtonText(okButton, ebus.getString("Ö&ffnen"));
      else setButtonText(okButton, ebus.getString("S&peichern"));
      okButton.addKeyListener(this); // keyboard support
      okButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            collectSelection();
            if (retdatei.equals("")) return;
            dialogBeenden(); // enter keypressed or ok button
         }
      });
      cancelButton = new JButton();
      setButtonText(cancelButton, ebus.getString("&Abbrechen"));
      cancelButton.addKeyListener(this); // keyboard support
      cancelButton.addActionListener(new ActionListener ()
      {
         public void actionPerformed(ActionEvent e)
         {
            dialogBeenden();
         }
      });
      // build dialog
      southPanel1.add (lab1);
      southPanel1.add(new JLabel("   "));
      southPanel2.add (lab2);
      southPanel2.add(new JLabel("   "));
      southPanel3.add(okButton);
      southPanel3.add(new JLabel("  "));
      southPanel3.add(cancelButton);
      JPanel southPanel1b = new JPanel(new BorderLayout());
      southPanel1b.setBorder(new EmptyBorder(10,0,0,0));
      southPanel1b.add (southPanel1, BorderLayout.WEST);
      southPanel1b.add (fileNameField, BorderLayout.CENTER);
      JPanel southPanel2b = new JPanel(new BorderLayout());
      southPanel2b.setBorder(new EmptyBorder(10,0,0,0));
      southPanel2b.add (southPanel2, BorderLayout.WEST);
      southPanel2b.add (fileTypeCombo, BorderLayout.CENTER);
      JPanel southPanel3b = new JPanel(new BorderLayout());
      southPanel3b.setBorder(new EmptyBorder(10,0,0,0));
      southPanel3b.add (southPanel3, BorderLayout.CENTER);
      // filecount
      JPanel p = new JPanel (new FlowLayout(FlowLayout.LEFT,0,0));
      p.add(lab5);
      p.add (new JLabel("   "));
      p.add (fileCountLabel);
      JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
      p2.add (lab4);
      p2.add (new JLabel("   "));
      p2.add(directoryCountLabel);
      JPanel countPanel = new JPanel(new BorderLayout());
      countPanel.setBorder(new EmptyBorder(10,0,0,0));
      countPanel.add(p2, BorderLayout.NORTH);
      countPanel.add(p, BorderLayout.SOUTH);
      // final panel
      JPanel bottomPanel = new JPanel(new BorderLayout());
      bottomPanel.setBorder(new EmptyBorder(10,0,0,0));
      bottomPanel.add(countPanel, BorderLayout.WEST);
      bottomPanel.add(southPanel3b, BorderLayout.EAST);
      southPanel.add(southPanel1b,BorderLayout.NORTH);
      southPanel.add(southPanel2b,BorderLayout.CENTER);
      southPanel.add(bottomPanel,BorderLayout.SOUTH);
   }

   private void collectSelection()
   {
      boolean first = true;
      // not dir, but file or name in input was selected
      retdatei = "";

      if (viewMode == 2)
      {
         int n = 0;
         int [] rows = fileTable.getSelectedRows();
         if (rows.length < 1) resolveTypedFile();
         else
         {
            for (n=0; n < rows.length; n++)
            {
               if (fileLabels[rows[n]].file.isDirectory)
               {
                  // entry in an other (sub) directory
                  // same as mouse method
                  retcode = 0;
                  retdatei = "";
                  final EbusFileChooserComboItem comboItem = new EbusFileChooserComboItem(null, null, fileLabels[rows[n]].file.displayName, fileLabels[rows[n]].file.path, fileLabels[rows[n]].file.nr);
                  clearFileList();
                  SwingUtilities.invokeLater(new Runnable()
                  {
                     public void run()
                     {
                        EbusFileChooserRetcode retcode = requestFileList(0, comboItem);
                        if (retcode == null) return;
                        paths = retcode.path;
                        files = retcode.files;
                        icons = retcode.icons;
                        refreshLayout(1);
                        fillPathCombo(); // refill combo box
                        dialog.getContentPane().validate();
                     }
                  });
                  return;
               }
               if (n > 0) retdatei += fileListSeparator;
               retdatei += fileLabels[rows[n]].file.path;
               retcode = 1;
            }
         }
         return ;
      }

      // normal -> first rows, then columns

      for (int n=0;n < fileLabels.length;n++)
      {
         if (fileLabels[n] == null) ;
         else
         {
            if (!fileLabels[n].file.selected) ;
            else
            {
               if (fileLabels[n].file.isDirectory)
               {
                  // entry in an other (sub) directory
                  // same as mouse method
                  retcode = 0;
                  retdatei = "";
                  final EbusFileChooserComboItem comboItem = new EbusFileChooserComboItem(null, null, fileLabels[n].file.displayName, fileLabels[n].file.path, fileLabels[n].file.nr);
                  clearFileList();
                  SwingUtilities.invokeLater(new Runnable()
                  {
                     public void run()
                     {
                        EbusFileChooserRetcode retcode = requestFileList(0, comboItem);
                        if (retcode == null) return;
                        paths = retcode.path;
                        files = retcode.files;
                        icons = retcode.icons;
                        refreshLayout(1);
                        fillPathCombo(); // refill combo box
                        dialog.getContentPane().validate();
                     }
                  });
                  return;
               }
               else
               {
                  if (!first) retdatei += fileListSeparator;
                  retdatei += fileLabels[n].file.path;
                  first = false;
                  retcode = 1;
               }
            }
         }
      }
      if (retdatei.equals(""))
      {
         // no valid input at the moment -> use fileFilter
         resolveTypedFile();
      }
   }

   private void resolveTypedFile()
   {
      // typed name is in fileNameField
      retdatei = fileNameField.getText();
      // get selected path
      EbusFileChooserComboItem pathItem = (EbusFileChooserComboItem) pathCombo.getSelectedItem();
      String path = "";
      if (pathItem != null) path = pathItem.path;
      boolean isDir = false; // found directory

      try
      {
         if (paths != null && checkExisting)
         {
            for (int n=0; n < paths.length; n++)
            {
               if (retdatei.toUpperCase().equals(paths[n].path.toUpperCase()) ||
                   (retdatei + pathSeparator).toUpperCase().equals(paths[n].path.toUpperCase()))
               {
                  isDir = true;
                  break;
               }
            }
         }
         if (isDir == false)
         {
            if (ebus.ist_client && !clientMode)
            {
               EbusIServer c = ((EbusIServer) ebus.programmobject);
               EbusRetcode retcode = c.testFile(ebus.user_nr, retdatei, path);
               if (retcode.i1 == 1)
               {
                  isDir = true;
                  retdatei = retcode.str;
               }
            }
            else
            {
               File f = new File(retdatei);
               if (f.isDirectory() || FileSystemView.getFileSystemView ().isDrive(f))
               {
                  isDir = true;
               }
               else
               {
                  // relative path
                  File f2 = new File(path + pathSeparator + retdatei);
                  if (f2.isDirectory())
                  {
                     isDir = true;
                     retdatei = path + pathSeparator + retdatei;
                  }
               }
            }
         }
      }
      catch (Exception e)
      {
         ebus.exception1(e);
      }
      if (isDir)
      {
         // entry in an other (sub) directory
         clearFileList();
         final String startDir = retdatei;
         retdatei = "";
         final boolean hasFocus = fileNameField.hasFocus();
         Runnable gotoDir = new Runnable()
         {
            public void run()
            {
               EbusFileChooserRetcode retcode = requestFileList(0, new EbusFileChooserComboItem(null, null, "", startDir, -1));
               if (retcode == null) return;
               paths = retcode.path;
               files = retcode.files;
               icons = retcode.icons;
               fillPathCombo(); // refill combo box
               refreshLayout(1);
               if (hasFocus)
               {
                  fileNameField.requestFocus();
                  fileNameField.selectAll();
               }
            }
         };
         SwingUtilities.invokeLater(gotoDir);
         return;
      }
      // path + filename in filenamefield
      // isDir is false
      if (!path.endsWith(pathSeparator)) path += pathSeparator;
      if (!new File(retdatei).isAbsolute()) retdatei = path + retdatei;
      if (retdatei.trim().equals("")) ;
      else
      {
         if (ebus.__isspace(defaultExtension) == 0 && retdatei.substring(retdatei.lastIndexOf(pathSeparator) + 1).indexOf('.') < 0)
         {
            // add ext
            if (!(defaultExtension.charAt(0) == '.')) retdatei += ".";
            retdatei += defaultExtension;
         }
      }
      if (checkExisting && fileNameField.getText().trim().length() == 2 && Character.isLetter(fileNameField.getText().trim().charAt(0)) && fileNameField.getText().trim().charAt(1) == ':')
      {
         // only a drive letter was typed -> return the drive
         retdatei = fileNameField.getText();
      }
      if (!retdatei.trim().equals("")) retcode = 1;
   }

   public static BufferedImage iconToImage(Icon icon, int einruecken)
   {
      if (icon == null) return null;
      BufferedImage image = new BufferedImage(icon.getIconWidth() + einruecken, icon.getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
      Graphics2D g = image.createGraphics();
      Component c = new JPanel();
      icon.paintIcon(c, g, einruecken, 0);
      return image;
   }

   private void setButtonText(JButton button, String text)
   {
      String strip;
      char c = '\u0000';
      int pos = text.indexOf("&");
      if (pos >= 0 && pos == text.length()-1)
      {
         text = text.substring(0, pos);
         pos = -1; // no shortCut
      }
      if (pos >= 0) c = Character.toUpperCase(text.charAt(pos+1));
      if (pos >= 0) strip = text.substring(0, pos) + text.substring(pos+1);
      else strip = text;
      button.setText(strip);
      if (c != '\u0000') button.setMnemonic( (int) c);
   }

   private void setLabelText(JLabel label, String text, Component comp)
   {
      String strip;
      char c = '\u0000';
      int pos = text.indexOf("&");
      if (pos >= 0 && pos == text.length()-1)
      {
         text = text.substring(0, pos);
         pos = -1; // no shortCut
      }
      if (pos >= 0) c = Character.toUpperCase(text.charAt(pos+1));
      if (pos >= 0) strip = text.substring(0, pos) + text.substring(pos+1);
      else strip = text;
      label.setText(strip);
      if (c != '\u0000')
      {
         label.setDisplayedMnemonic( (int) c);
         label.setLabelFor(comp);
      }
   }

   private EbusFileChooserRetcode requestFileList(int mode, EbusFileChooserComboItem comboItem)
   {
      // mode: 0 -> pathcomboitem changed; 1 -> home button; 2 -> up button; 3 -> new folder button
      // try to get list of paths
      EbusFileChooserRetcode retcode = null;
      EbusFileChooserFile f = null;
      setBusyCursor(true);
      if (mode != 1)
      {
         if (comboItem == null) comboItem = new EbusFileChooserComboItem(null, null, "", "", -1);
         f = new EbusFileChooserFile(-1, null, comboItem.path, null, 0, null);
         f.nr = comboItem.nr;
         if (mode == 3) f.displayName = newFolderNameField.getText(); // new folder name
      }
      try
      {
         if (ebus.ist_client && !clientMode)
         {
            EbusIServer c = ((EbusIServer) ebus.programmobject);
            byte [] buffer = c.getPathForFileChooser(ebus.user_nr, mode, f, currentFileType);
            if (buffer == null) retcode = new  EbusFileChooserRetcode(null,null,null);
            else
            {
               Object o = EbusStatic.unzipObject(ebus, buffer);
               retcode = (EbusFileChooserRetcode) o;
            }
         }
         else
         {
            retcode = EbusStatic.getPathForFileChooser(ebus, mode, f, currentFileType);
         }
      }
      catch (Exception e)
      {
         ebus.exception1(e);
      }
      // write client/server path to profile
      if (retcode != null && retcode.path != null)
      {
         for (int n=0; n < retcode.path.length; n++)
         {
            if (retcode.path[n].selected)
            {
               if (clientMode) EbusFile.writeProfileString(ebus, ebus.ini_dateiname, "Ebus", "FileChooserDirClient", retcode.path[n].path, 0);
               else EbusFile.writeProfileString(ebus, ebus.ini_dateiname, "Ebus", "FileChooserDir", retcode.path[n].path, 0);
               break;
            }
         }
      }
      setBusyCursor(false);
      return retcode;
   }

   class ComboBoxRenderer extends JLabel implements ListCellRenderer
   {
      public ComboBoxRenderer()
      {
         setOpaque(true);
         setHorizontalAlignment(LEFT);
         setVerticalAlignment(CENTER);
      }

      public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
      {
         if (isSelected)
         {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
         }
         else
         {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
         }
         EbusFileChooserComboItem comboItem = (EbusFileChooserComboItem) value;
         if (comboItem == null) return this;
         ImageIcon icon = comboItem.icon;
         if (index == -1) icon = comboItem.icon2; // selected item
         setText(comboItem.displayName);
         if (icon != null) setIcon(icon);
         return this;
      }
   }


   public void dialogBeenden()
   {
      saveSettings();
      dialog.dispose();
      synchronized (beendet_sync)
      {
         beendet = true;
         beendet_sync.notifyAll();
      }
      ebus.setWindowFocus(1);
   }

   private void saveSettings()
   {
      // save dialog settings
      if (!ebus.ist_applet&&!ebus.noIni)
      {
         ebus.make_ini_dateiname();
         ebus.writeIniFileData("Ebus", "filechooser_rows", String.valueOf(rows));
         ebus.writeIniFileData("Ebus", "filechooser_width", String.valueOf(dialog.getSize().width));
         ebus.writeIniFileData("Ebus", "filechooser_view", String.valueOf(viewMode));
         ebus.writeIniFileData("Ebus", "filechooser_scrollpaneheight", String.valueOf(scrollPaneHeight));
      }
   }

   private void onPathChanged()
   {
      final EbusFileChooserComboItem comboItem;
      comboItem = (EbusFileChooserComboItem) pathCombo.getSelectedItem();
      if (comboItem == null || comboItem == selectedItem) return; // no selection or selection not changed
      selectedItem = comboItem; // remember for next change
      clearFileList();
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            EbusFileChooserRetcode retcode = requestFileList(0, comboItem);
            if (retcode == null) return;
            paths = retcode.path;
            files = retcode.files;
            icons = retcode.icons;
            refreshLayout(1);
            fillPathCombo(); // refill combo box
            dialog.getContentPane().validate();
         }
      });
   }

   private void onFileTypeChanged()
   {
      // set new filter extension and refresh directory with new filter
      final EbusFileChooserComboItem comboItem;
      String fileTypeNew = (String) fileTypeCombo.getSelectedItem();
      if (fileTypeNew.equals(currentFileType)) return; // selection not changed
      currentFileType = fileTypeNew;
      // get current comboItem
      comboItem = (EbusFileChooserComboItem) pathCombo.getSelectedItem();
      clearFileList();
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            EbusFileChooserRetcode retcode = requestFileList(0, comboItem);
            if (retcode == null) return;
            paths = retcode.path;
            files = retcode.files;
            icons = retcode.icons;
            refreshLayout(1);
            fillPathCombo(); // refill combo box
            dialog.getContentPane().validate();
         }
      });
   }

   private void refreshLayout(int doSort)
   {
      // remove scrollPane and replace it with new panel
      if (mainPanel != null && scrollPane != null) mainPanel.remove(scrollPane);
      // set pending row count for view height

      int h = scrollPane.getViewport().getExtentSize().height;
      if (viewMode == 1)
      {
         if (rowHeightForList > 0) rows = h / rowHeightForList;
      }
      else
      {
         if (rowHeight > 0) rows = h / rowHeight;
      }
      if (rows < 2) rows = 2;
      populateList(doSort);
      int h2 = scrollPane.getViewport().getExtentSize().height;
      mainPanel.add(scrollPane, BorderLayout.CENTER);
      dialog.getContentPane().validate();
      // the view height may differ after the relayout -> recompute rows
      int h3 = scrollPane.getViewport().getExtentSize().height;
      int rows_new = rows;
      if (viewMode == 1)
      {
         if (rowHeightForList > 0) rows_new = h3 / rowHeightForList;
      }
      else
      {
         if (rowHeight > 0) rows_new = h3 / rowHeight;
      }
      if (rows_new < 2) rows_new = 2;
      if (rows_new != rows)
      {
         // only rebuild when needed
         rows = rows_new;
         mainPanel.remove(scrollPane);
         populateList(doSort);
         mainPanel.add(scrollPane, BorderLayout.CENTER);
         dialog.getContentPane().validate();
      }
      if (viewMode == 1)
      {
         scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
         if (!(files == null))
         {
            if (!(files.length > 0))
            {
               // no files or dir
            }
            else scrollPane.getHorizontalScrollBar().setBlockIncrement(fileLabels[0].getSize().width + gapHorizontal);
         }
         scrollPane.requestFocus();
      }
      else
      {
         fileTable.requestFocus();
      }
      // determine minimal window height
      if (viewMode == 1) minDialogHeight = dialog.getSize().height - (rows - 2) * rowHeightForList;
      else minDialogHeight = dialog.getSize().height - (rows - 2) * rowHeight;
   }

   private void clearSelection()
   {
      for (int n=0;n < fileLabels.length;n++)
      {
         if (fileLabels[n] == null) ;
         else
         {
            if (!fileLabels[n].file.selected) ;
            else
            {
               fileLabels[n].setBackground(SystemColor.text);
               fileLabels[n].setForeground(SystemColor.textText);
               fileLabels[n].file.selected = false;
            }
         }
      }
   }

   private void clearFileList()
   {
      scrollPane.setViewportView(null); // empty list of viewport
      scrollPane.validate();
   }

   private void selectLabel(EbusFileChooserLabel l)
   {
      l.setBackground(SystemColor.textHighlight);
      l.setForeground(SystemColor.textHighlightText);
      l.file.selected = true;
      if (!l.file.isDirectory) fileNameField.setText(l.file.displayName);
   }

   private void setBusyCursor(boolean b)
   {
      if (!dialog.isVisible()) return;
      Cursor cursor;
      if (b) cursor = ebus.__getCursor(Cursor.WAIT_CURSOR);
      else cursor = ebus.__getCursor(Cursor.DEFAULT_CURSOR);
      dialog.setCursor(cursor);
   }

   public void keyPressed(KeyEvent e)
   {
      // TAB -> jump between action components
      ebus.reset_taste_pending(e);

      if ( e.getComponent() == pathCombo && e.getKeyCode() == KeyEvent.VK_ENTER)
         onPathChanged();
      if (e.getComponent() == fileTypeCombo && e.getKeyCode() == KeyEvent.VK_ENTER)
         onFileTypeChanged();

      if (e.getKeyCode() == KeyEvent.VK_TAB && !e.isAltDown() && !e.isAltGraphDown() && !e.isControlDown())
      {
         if (e.getComponent() == scrollPane || e.getComponent() == listPanel || e.getComponent() == fileTable)
         {
            if (e.isShiftDown()) detailsButton.requestFocus();
            else
            {
               fileNameField.requestFocus();
               fileNameField.selectAll();
            }
            e.consume();
            return;
         }
         else if (e.getComponent() == detailsButton)
         {
            if (e.isShiftDown()) listButton.requestFocus();
            else restoreFocus();
            e.consume();
            return;
         }
         else if (e.getComponent() == fileNameField)
         {
            if (e.isShiftDown()) restoreFocus();
            else fileTypeCombo.requestFocus();
            e.consume();
            return;
         }
      }

      if (e.isControlDown() || e.isAltDown() || e.isAltGraphDown()) return;
      if (e.getKeyChar() == KeyEvent.VK_ESCAPE) dialogBeenden();
      if (e.getComponent() == fileNameField && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED)
      {
         // key pressed in file name field: remember and clear the list selection
         if (viewMode == 1)
         {
            lastFocusIndex = -1;
            for (int n=0; n< fileLabels.length;n++)
            {
               if (fileLabels[n] != null && fileLabels[n].file.selected)
               {
                  lastFocusIndex = n;
                  break;
               }
            }
            clearSelection();
            focusIndex = -1; // no focus from listView
         }
         else
         {
            if (fileTable.getSelectedRow() >= 0) lastFocusIndex = fileTable.getSelectedRow();
            if (fileTable.getRowCount() > 0) fileTable.removeRowSelectionInterval(0, fileTable.getRowCount()-1);
         }
         if (e.getKeyCode() == KeyEvent.VK_ENTER && ebus.__isspace(fileNameField.getText()) == 0) okButton.doClick();
         return;
      }

      if (e.isControlDown())
      {
         if (viewMode == 1 && !(selectionMode == 0) && e.getKeyCode() == KeyEvent.VK_A)
         {
            // select all files
            for (int n=0; n < fileLabels.length; n++)
            {
               if (fileLabels[n] != null) selectLabel(fileLabels[n]);
            }
         }
         return;
      }

      if (viewMode == 1 && e.getComponent() instanceof JScrollPane)
      {
         if (e.getKeyCode() == KeyEvent.VK_ENTER)
         {
            collectSelection();
            if (!retdatei.equals("")) dialogBeenden();
            return;
         }
         if (e.isShiftDown())
         {
            int n1=0;
            int n2=0;
            if (e.getKeyCode() == KeyEvent.VK_UP)
            {
               if (focusIndex == 0) return;
               n2 = focusIndex;
               focusIndex--;
               n1 = focusIndex;
            }
            else if (e.getKeyCode() == KeyEvent.VK_DOWN)
            {
               if (files == null || focusIndex >= files.length-1) return;
               n1 = focusIndex;
               focusIndex++;
               n2 = focusIndex;
            }
            else if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_PAGE_UP)
            {
               if (focusIndex < rows) return;
               n2 = focusIndex;
               focusIndex -= rows;
               n1 = focusIndex;
            }
            else if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
            {
               if (files == null || focusIndex + rows > files.length-1) return;
               n1 = focusIndex;
               focusIndex += rows;
               n2 = focusIndex;
            }
            else return;
            if (selectionMode == 0)
            {
               n2 = focusIndex;
               n1 = focusIndex;
               clearSelection();
            }
            for (int n=n1; n <= n2; n++) selectLabel(fileLabels[n]);
            Rectangle r1 = scrollPane.getViewport().getViewRect();
            Point p = fileLabels[focusIndex].getLocation();
            Dimension f = fileLabels[focusIndex].getSize();
            Rectangle r2 = new Rectangle(p, f);
            if (!r1.contains(r2))
            {
               scrollPane.getViewport().setViewPosition(p);
               scrollPane.requestFocus();
               dialog.getContentPane().validate();
            }
            e.consume();
            return;
         }
         // search entry starting with pressed key
         if (focusIndex == -1) return;
         int n1 = focusIndex;
         String key = Character.toString(e.getKeyChar());
         int nFound = -1;
         for (int n=n1+1; n < fileLabels.length; n++)
         {
            if (fileLabels[n] != null && fileLabels[n].file.displayName.substring(0,1).equalsIgnoreCase(key))
            {
               nFound = n;
               break;
            }
         }
         if (nFound == -1)
         {
            for (int n=0; n <= n1; n++)
            {
               if (fileLabels[n] != null && fileLabels[n].file.displayName.substring(0,1).equalsIgnoreCase(key))
               {
                  nFound = n;
                  break;
               }
            }
         }
         if (nFound >= 0)
         {
            clearSelection();
            selectLabel(fileLabels[nFound]);
            focusIndex = nFound;
            Rectangle r1 = scrollPane.getViewport().getViewRect();
            Point p = fileLabels[nFound].getLocation();
            Dimension f = fileLabels[nFound].getSize();
            Rectangle r2 = new Rectangle(p, f);
            if (!r1.contains(r2))
            {
               scrollPane.getViewport().setViewPosition(p);
               scrollPane.requestFocus();
               dialog.getContentPane().validate();
            }
            return;
         }
         if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_PAGE_UP)
         {
            if (focusIndex < rows) return;
            focusIndex -= rows;
         }
         else if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
         {
            if (files == null || focusIndex + rows > files.length-1) return;
            focusIndex += rows;
         }
         else if (e.getKeyCode() == KeyEvent.VK_UP)
         {
            if (focusIndex == 0) return;
            focusIndex--;
         }
         else if (e.getKeyCode() == KeyEvent.VK_DOWN)
         {
            if (files == null || focusIndex >= files.length-1) return;
            focusIndex++;
         }
         else return;
         clearSelection();
         selectLabel(fileLabels[focusIndex]);
         Rectangle r1 = scrollPane.getViewport().getViewRect();
         Point p = fileLabels[focusIndex].getLocation();
         Dimension f = fileLabels[focusIndex].getSize();
         Rectangle r2 = new Rectangle(p, f);
         if (!r1.contains(r2))
         {
            if (p.x + f.width > r1.x + r1.width) p.x += (f.width - r1.width);
            scrollPane.getViewport().setViewPosition(p);
            scrollPane.requestFocus();
            dialog.getContentPane().validate();
         }
         e.consume();
         return;
      }

      if (viewMode == 2)
      {
         // table view
         if (e.getKeyCode() == KeyEvent.VK_ENTER)
         {
            e.consume();
            okButton.doClick();
            return;
         }
         int [] rows = fileTable.getSelectedRows();
         int n1 = 0;
         if (rows.length > 0) n1 = rows[0];
         String key = Character.toString(e.getKeyChar());
         int nFound = -1;
         for (int n=n1+1; n < fileLabels.length; n++)
         {
            if (fileLabels[n] != null && fileLabels[n].file.displayName.substring(0,1).equalsIgnoreCase(key))
            {
               nFound = n;
               break;
            }
         }
         if (nFound == -1)
         {
            for (int n=0; n <= n1; n++)
            {
               if (fileLabels[n] != null && fileLabels[n].file.displayName.substring(0,1).equalsIgnoreCase(key))
               {
                  nFound = n;
                  break;
               }
            }
         }
         if (nFound == -1) return;
         fileTable.setRowSelectionInterval(nFound, nFound);
         if (!fileLabels[nFound].file.isDirectory) fileNameField.setText(fileLabels[nFound].file.displayName);
         Rectangle r1 = fileTable.getCellRect(nFound, 0, true);
         Rectangle r2 = scrollPane.getViewport().getViewRect();
         if (r1.y >= r2.y && r1.y + r1.height <= r2.y + r2.height) return;
         scrollPane.getViewport().setViewPosition(new Point(r1.x,r1.y));
         return;
      }
   }

   public void keyTyped(KeyEvent e) {}

   public void keyReleased(KeyEvent e)
   {
      // sync selected lines with fileLabels
      if (viewMode == 2 && e.getComponent() == fileTable) syncSelectionFromTable();
   }

   private void saveColumnWidths()
   {
      // save column widths in profile
      String colCsv = "";
      TableColumnModel tcm = fileTable.getColumnModel();
      for (int i=0; i< tcm.getColumnCount(); i++)
      {
         TableColumn col = tcm.getColumn(i);
         colCsv += col.getModelIndex() + "," + col.getWidth() + ";";
      }
      EbusFile.writeProfileString(ebus, ebus.ini_dateiname, "Ebus", "FileChooser", colCsv, 0);
   }

   private void restoreFocus()
   {
      if (viewMode == 1)
      {
         // restore selection
         if (lastFocusIndex >= 0 && lastFocusIndex < fileLabels.length && fileLabels[lastFocusIndex] != null)
         {
            fileLabels[lastFocusIndex].file.selected = true;
            selectLabel(fileLabels[lastFocusIndex]);
            fileLabels[lastFocusIndex].requestFocus();
            focusIndex = lastFocusIndex;
         }
         scrollPane.requestFocus();
      }
      else
      {
         if (fileTable.getSelectedRow() == -1 && lastFocusIndex >= 0) fileTable.getSelectionModel().setSelectionInterval(lastFocusIndex, lastFocusIndex);
         fileTable.requestFocus();
      }
   }

   private DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer()
   {
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
      {
         Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
         int modelColumn = table.getColumnModel().getColumn(column).getModelIndex();
         EbusFileChooserLabel labelFromTable;
         if (modelColumn == 0)
         {
            labelFromTable = (EbusFileChooserLabel) tableData[row][modelColumn];
            JLabel j = null;
            if (icons == null) j = new JLabel(labelFromTable.file.displayName);
            else j = new JLabel(labelFromTable.file.displayName, (Icon) icons.elementAt(labelFromTable.file.iconNr), JLabel.LEFT);
            c = j;
            j.setOpaque(true);
            if (isSelected)
            {
               c.setBackground(table.getSelectionBackground());
               c.setForeground(table.getSelectionForeground());
            }
            else
            {
               c.setBackground(table.getBackground());
               c.setForeground(table.getForeground());
            }
         }
         if (modelColumn == 1) setHorizontalAlignment(JLabel.RIGHT); // size column
         else setHorizontalAlignment(JLabel.LEFT);
         return c;
      }
   };

   private void syncSelectionFromTable()
   {
      // sync selected lines with fileLabels
      for (int n=0; n <fileLabels.length; n++) if (fileLabels[n] != null) fileLabels[n].file.selected = false; // reset old selection
      int [] rows = fileTable.getSelectedRows();
      for (int n=0; n< rows.length; n++) fileLabels[rows[n]].file.selected = true;
      if (rows.length > 0 && !fileLabels[rows[0]].file.isDirectory) fileNameField.setText(fileLabels[rows[0]].file.displayName); // display filename
   }

   /**
    * Table model
    */
   class TableModel extends AbstractTableModel
   {
      public int getColumnCount()
      {
         return columnNames.length;
      }

      public int getRowCount()
      {
         if (files == null) return 0;
         return files.length;
      }

      public String getColumnName(int col)
      {
         return columnNames[col];
      }

      public Object getValueAt(int row, int col)
      {
         return tableData[row][col];
      }

      public Class getColumnClass(int c)
      {
         return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col)
      {
         return false;
      }

      public void setValueAt(Object value, int row, int col)
      {
         tableData[row][col] = value;
         fireTableCellUpdated(row, col);
      }
   }

   MouseAdapter headerMouseListener = new MouseAdapter()
   {
      public void mouseReleased(MouseEvent e)
      {
         saveColumnWidths();
      }
      public void mouseClicked(MouseEvent e)
      {
         TableColumnModel colModel = fileTable.getColumnModel();
         int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
         final int sortColumn = fileTable.convertColumnIndexToModel(columnModelIndex) + 1;
         if (e.getClickCount() == 1 && sortColumn > 0)
         {
            if (files == null) return;
            // sort and refresh table
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  Arrays.sort(files, new Comparator()
                     {
                     public int compare(Object o1, Object o2)
                     {
                        EbusFileChooserFile fi1 = (EbusFileChooserFile) o1;
                        EbusFileChooserFile fi2 = (EbusFileChooserFile) o2;
                        String s1 = "";
                        String s2 = "";
                        Long l1 = null;
                        Long l2 = null;
                        Integer i1 = null;
                        Integer i2 = null;

                        switch (sortColumn)
                        {
                        case 1: // FileName
                           s1 = fi1.displayName.toLowerCase();
                           s2 = fi2.displayName.toLowerCase();
                           break;
                        case 2: // FileSize
                           i1 = new Integer(ebus.__atoi(fi1.groesse));
                           i2 = new Integer(ebus.__atoi(fi2.groesse));
                           break;
                        case 3:// FileType
                           s1 = fi1.typ;
                           s2 = fi2.typ;
                           break;
                        case 4: // Date last change
                           l1 = new Long(fi1.letzte_aenderung_millis);
                           l2 = new Long(fi2.letzte_aenderung_millis);
                           break;
                        case 5: // Attribute
                           s1 = fi1.attribute;
                           s2 = fi2.attribute;
                           break;
                        }
                        if (sortDescending[sortColumn-1] == 1)
                        {
                           // opposite (decending) sort routine
                           if (sortColumn == 2) return i2.compareTo(i1);
                           else if (sortColumn == 4) return l2.compareTo(l1);
                           else return s2.compareTo(s1);
                        }
                        else
                        {
                           if (sortColumn == 2) return i1.compareTo(i2);
                           else if (sortColumn == 4) return l1.compareTo(l2);
                           else return s1.compareTo(s2);
                        }
                     }
                  });
                  fillTableRows();
                  tableModel.fireTableRowsUpdated(0, files.length);
                  if (sortDescending[sortColumn-1] == 1) sortDescending[sortColumn-1] = 0;
                  else sortDescending[sortColumn-1] = 1;
               }
            });
         }
      }
   };
}
