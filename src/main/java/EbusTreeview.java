/*
 * Builds and runs a Swing tree view for the Ebus runtime. treeErzeugen turns rows of "indent,
 * image name, text", joined by separator, into a node hierarchy. start then wraps that hierarchy
 * in a JTree and places it either in an existing split pane or in its own dialog or border-less
 * window. Clicks and keys map to OnEvent numbers whose macros run one at a time on separate
 * threads, gated by the busy flag. Nodes are addressed by a text path joined with separator or by
 * a 1-based pre-order number. Closing unregisters the view, runs the close macro and wakes threads
 * waiting on beendet_sync.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Serves as the KeyListener of its own JTree; start registers it only after the window is set up
 * and shown. The constructor must run first, then treeErzeugen, then start, which needs rootNode.
 */
public class EbusTreeview implements KeyListener
{
    /**
     * Shared runtime object; this view reads and writes many of its fields, such as windows,
     * nowait_vector, e_treeview_nr, mouse_status and the keyboard buffer.
     */
    private Ebus ebus;
    /**
     * Always equals this; it lets the anonymous listeners and the split pane and window
     * bookkeeping refer to the view.
     */
    private EbusTreeview self;
    public int unterprogNr;
    private int fontNr;
    /**
     * Row and column position in character units, handed to ebus.berechneWindowpos; screenRow also
     * lowers the maximum scroll pane height in start.
     */
    private double screenRow;
    private double screenCol;
    /**
     * True only when embedded_fl is 1; a view that is not embedded gets a nowait handle and
     * signals gestartet on its first focus.
     */
    private boolean embedded;
    /**
     * Macro number run by runGotoMacro when the view closes; 0 means no macro is run.
     */
    private int closeMacroNr;
    /**
     * Positive only while the tree sits in a split pane found by the constructor; otherwise -1,
     * and start opens a window of its own.
     */
    private int splitPaneNr;
    private EbusSplitPane splitPane = null;
    /**
     * Input rows read from index 1 to rowCount; index 0 is never read by treeErzeugen.
     */
    private String[] tableRows;
    private int textWidth;
    private String initialPath;
    private int rowCount;
    private String separator;
    private String title;
    private int heightLines;
    private int widthColumns;
    private int rowHeightPx;
    /**
     * Starts at rowHeightPx and only grows, when the renderer meets an icon taller than the
     * current row height.
     */
    private int currentRowHeight;
    private int maxWidth;
    /**
     * 0 collapses the root row; each value above 1 adds one expansion pass over the visible rows
     * in start.
     */
    private int expandLevels;
    private int editableFlag;
    /**
     * Monitor for beendet; dialogBeenden_later sets the flag and calls notifyAll on it.
     */
    public Object beendet_sync = new Object();
    /**
     * Monitor for gestartet; the focus listener sets the flag and calls notifyAll on the first
     * focus of a view that is not embedded.
     */
    public Object gestartet_sync = new Object();
    public boolean beendet = false;
    public boolean gestartet = false;
    private Window window = null;
    private Container contentPane = null;
    public EbusWindow ebusWindow = null;
    /**
     * Guards busy; runMacro waits on this lock while another macro of this view is still running.
     */
    private Object busyLock = new Object();
    private boolean busy = false;
    /**
     * Selection taken when a macro starts; a mouse press during the macro puts this selection
     * back.
     */
    private TreePath savedSelection = null;
    /**
     * Result read by the caller: 1 when a node was chosen, by double-click on a leaf, by Enter or
     * by endselect 2; 0 for endselect 1.
     */
    public int retcode = 0;
    /**
     * Path of the node under the pointer at the last right click; runMacro puts it into variable 6
     * for OnEvents 480 and 489.
     */
    private String rightClickPath = "";
    /**
     * Scratch arrays shared by the fill methods. nodeIndex is incremented before each write, so
     * every caller sizes the array with countNodes and resets nodeIndex to -1 first.
     */
    private String[] flatRows = null;
    private int nodeIndex = 0;
    private DefaultMutableTreeNode[] nodes = null;
    /**
     * Window that owns this view's dialog or JWindow. A view that is not embedded always uses the
     * first entry of ebus.windows.
     */
    private EbusWindow parentEbusWindow = null;

    private DefaultTreeModel treeModel;
    public JTree tree;
    private JScrollPane scrollPane;
    private DefaultMutableTreeNode rootNode;
    public EbusTreeCellEditor treeCellEditor = null;
    /**
     * Handle within ebus.nowait_vector; it stays 0 for embedded views, which are never added to
     * that list.
     */
    public int handle = 0;

    /*--------------------------------------------------*/

    public EbusTreeview(Ebus ebus, int unterprogNr, int fontNr, double screenRow,
        double screenCol, int embedded_fl,
        int closeMacroNr, int splitPaneNr,
        String[] tableRows, int textWidth, String initialPath,
        int rowCount, String separator, String title, int heightLines,
        int widthColumns, int rowHeightPx, int maxWidth,
        int expandLevels, int editableFlag, Vector onEventRetcode_vector)
    {
        // Only copies the settings and registers the view. No Swing components exist until
        // treeErzeugen and start have run.
        this.ebus = ebus;
        self = this;

        this.unterprogNr = unterprogNr;
        this.fontNr = fontNr;
        this.screenRow = screenRow;
        this.screenCol = screenCol;
        if (embedded_fl == 1) this.embedded = true;
        else this.embedded = false;

        this.closeMacroNr = closeMacroNr;
        this.splitPaneNr = splitPaneNr;
        this.tableRows = tableRows;
        this.textWidth = textWidth;
        this.initialPath = initialPath;
        this.rowCount = rowCount;
        this.separator = separator;
        this.title = title;
        this.heightLines = heightLines;
        this.widthColumns = widthColumns;
        this.rowHeightPx = rowHeightPx;
        this.maxWidth = maxWidth;
        this.expandLevels = expandLevels;
        this.editableFlag = editableFlag;
        this.currentRowHeight = this.rowHeightPx;

        // The handle is taken from the counter while the vector's lock is held, so it is unique.
        // dialogBeenden_later later finds and removes exactly this entry by comparing handles.
        if (!embedded)
        {
            // Treeview in die Nowait-Liste einfuegen

            synchronized (ebus.nowait_vector)
            {
                ebus.nowait_vector.add(this);
                ebus.nowait_lfd_handle_nr++;
                handle = ebus.nowait_lfd_handle_nr;
            }
        }

        // A non-null vector is passed on to ebus.__setOnEventRetcode before any event of this view
        // can fire.
        if (onEventRetcode_vector != null)
        {
            ebus.__setOnEventRetcode(onEventRetcode_vector);
        }

        // Searches the split panes of every window for the requested number; the labelled break
        // leaves splitPane on the match. If none matches, splitPaneNr becomes -1 and start opens a
        // window of its own, while splitPane keeps the last pane examined, or null when no window
        // has panes.
        if (this.splitPaneNr > 0)
        {
            boolean found = false;
            window_loop:
            for (int e = 0; e < ebus.windows.size(); e++)
            {
                EbusWindow ebusWindow = (EbusWindow) ebus.windows.elementAt(e);
                for (int i = 0; i < ebusWindow.splitpanes.size(); i++)
                {
                    splitPane = (EbusSplitPane) ebusWindow.splitpanes.elementAt(i);
                    if (splitPane.splitPaneNr == this.splitPaneNr)
                    {
                        found = true;
                        break window_loop;
                    }
                }
            }
            if (!found) this.splitPaneNr = -1;
          } // wenn eingebettet
        else
        {
            this.splitPaneNr = -1;
        }
    }

    /*--------------------------------------------------*/

    public int treeErzeugen()
    {
        // Treeview aufbauen

        int indent;
        String text = "";
        String bild = "";
        // treePath acts as a stack: element k is the last node read with indent k, so a row with
        // indent d is attached to element d-1.
        Vector treePath = new Vector(10,1);

        // Treeview erzeugen

        if (rowCount < 1) return 7908;

        // rowCount below 1 has already returned 7908. Each row is split by separator into field 1
        // as indent, field 2 as image name and field 3 as text.
        for (int z = 1; z <= rowCount; z++)
        {
            indent = ebus.__atoi(EbusStatic.substr(tableRows[z], separator, 1));
            bild = EbusStatic.substr(tableRows[z], separator, 2);
            text = EbusStatic.substr(tableRows[z], separator, 3);

            // The first row must have indent 0 and becomes the root; any other indent returns
            // 7909.
            if (z == 1)
            {
                // Treeview-Root

                if (indent != 0) return 7909;
                rootNode = new DefaultMutableTreeNode(new EbusTreeNode(text, bild));
                treePath.add(rootNode);
              }
               else
              {
                // Later rows need an indent from 1 to the current stack size. Indent 0 returns
                // 7910 and skipping a level returns 7907. Example: after rows with indents 0, 1, 2
                // the stack holds 3 nodes; a row with indent 1 pops it to 1 node and becomes a
                // child of the root, and indent 4 is rejected.
                if (indent == 0) return 7910;
                if (indent > treePath.size()) return 7907;
                while (treePath.size() > indent)
                {
                  treePath.removeElementAt(treePath.size() - 1);
                }
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) treePath.elementAt(indent - 1);
                DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(new EbusTreeNode(text, bild));
                parentNode.add(newNode);
                treePath.add(newNode);
            }

          } // fuer alle Zeilen

        // rootNode is now set; start builds the model from it and needs this return of 0.
        return 0;
    }

    /*--------------------------------------------------*/

    public void start()
    {
        // Uses rootNode from treeErzeugen, so start must come after a successful treeErzeugen.
        treeModel = new DefaultTreeModel(rootNode);
        tree = new JTree(treeModel);

        // On every focus gain the view records itself as the current split handle and refreshes
        // the OnEvent icons. A view that is not embedded also records itself as the split pane's
        // focus object and signals its start once.
        tree.addFocusListener
        (
            new FocusAdapter()
            {
                public void focusGained(FocusEvent e)
                {
                    if (splitPaneNr > 0) ebus.e_splithandle = splitPaneNr;
                    else ebus.e_splithandle = 0;
                    showOnEventIcons();

                    if (!embedded)
                    {
                        if (splitPaneNr > 0)
                        {
                            splitPane.ebusWindow.focus_splithandle = splitPaneNr;
                            splitPane.ebusWindow.split_object = self;
                            splitPane.ebusWindow.focus_panel = null;
                        }

                        // The check outside the lock skips the monitor after the first focus.
                        // Setting the flag inside the lock pairs with threads that wait on
                        // gestartet_sync.
                        if (!gestartet) synchronized(gestartet_sync)
                        {
                            gestartet = true;
                            gestartet_sync.notifyAll();
                        }
                    }
                }

                public void focusLost(FocusEvent e)
                {
                }
                // end of anonyme Klasse
            }
        );

        // Font numbers 0 to 7 are built by ebus.fontErzeugen at scale 1.0; any other number uses
        // the standard font.
        if (fontNr >= 0 && fontNr <= 7) tree.setFont(ebus.fontErzeugen(1.0, fontNr));
          else tree.setFont(ebus.standard_font);

        tree.setRowHeight(currentRowHeight);
        // Any nonzero editableFlag enables editing; the EbusTreeCellEditor installed further down
        // handles it.
        if (editableFlag != 0) tree.setEditable(true);

        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.putClientProperty("JTree.lineStyle", "Angled");
        // getRowCount is read again on every iteration, so rows opened by an expansion follow the
        // current row and are visited in the same pass.
        if (expandLevels == 0) tree.collapseRow(0);
        for (int z = 1; z < expandLevels; z++)
        {
            for (int i = 0; i < tree.getRowCount(); i++)
            {
                TreePath treePath = tree.getPathForRow(i);
                tree.expandPath(treePath);
            }
        }

        // initial Auswahl setzen
        if (!initialPath.equals(""))
        {
          TreePath path = suchenPfad(initialPath);
          if (path != null) tree.setSelectionPath(path);
            }
           else
          {
            tree.setSelectionPath(tree.getPathForRow(0));
        }

        MouseAdapter mouseListener = new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                String s;

                // Presses outside every row are ignored, including the busy handling below.
                int selRow = tree.getRowForLocation(e.getX(), e.getY());
                if (selRow == -1) return;
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());

                try
                {
                  // While a macro of this view runs, a press puts back the selection saved when
                  // the macro started and is then dropped, so the macro keeps seeing the node it
                  // started with.
                  synchronized(busyLock)
                  {
                    if (busy)
                        {
                      tree.setSelectionPath(savedSelection);
                      return;
                    }
                  }
                }
                catch (Exception exception)
                {
                  ebus.exception(exception);
                }

                // mouse_status is 1 for the left button and 2 for the right button; both handlers
                // set it.
                if ((e.getModifiers() & e.BUTTON1_MASK) > 0) { ebus.mouse_status = 1; }
                if ((e.getModifiers() & e.BUTTON3_MASK) > 0) { ebus.mouse_status = 2; }

                if (selRow != -1 && (e.getModifiers() & e.BUTTON1_MASK) > 0)
                {
                    if (e.getClickCount() == 1)
                    {
                        // A single left click only triggers OnEvent 482 on another thread; JTree
                        // itself has already changed the selection.
                        runMacroLater(1, 482);
                    }
                    else if (e.getClickCount() == 2)
                    {
                        // Finds the selected node by its text path: suchenIndex gives its 1-based
                        // pre-order number and a freshly filled nodes array turns that number into
                        // the node. Locking on this view keeps the shared scratch arrays from
                        // being refilled by the synchronized lookup and change methods at the same
                        // time.
                        s = treePathToString(tree.getSelectionPath());
                        DefaultMutableTreeNode node;
                        synchronized (EbusTreeview.this)
                        {
                        int ind = suchenIndex(s);

                        int nr_lines = countNodes(treeModel.getRoot());
                        nodes = new DefaultMutableTreeNode[nr_lines];
                        nodeIndex = -1;
                        fillNodes(treeModel.getRoot());
                        node = nodes[ind - 1];
                        }

                        // Only leaves react to a double-click. Without a macro for OnEvent 221 the
                        // view ends at once: retcode 1, variable 6 gets the path and e_treeview_nr
                        // its number.
                        if (treeModel.isLeaf(node))
                        {
                            EbusOnEventData onEventData = ebus.getOnEvent(221);
                            if (onEventData.macroNummer == 0)
                            {
                                // kein Macro hinterlegt
                                retcode = 1;
                                ebus.variable_setzen_string(6, s);
                                ebus.e_treeview_nr = suchenIndex(s);
                                dialogBeenden(true);
                                return;
                            }

                            runMacroLater(1, 221);
                        } // wenn ein letzter Zweig
                    }
                } // wenn linke Maustaste gedrückt

                // A right press runs OnEvent 480 only when 480 has a macro and 489 has none. With
                // 489 defined, mouseReleased runs that macro instead. The node under the pointer,
                // not the selection, goes into rightClickPath.
                if (selRow != -1 && (e.getModifiers() & e.BUTTON3_MASK) > 0)
                {
                    EbusOnEventData onEventData = ebus.getOnEvent(480);
                    if (onEventData.macroNummer == 0) return;

                    onEventData = ebus.getOnEvent(489);
                    if (onEventData.macroNummer != 0) return;

                    rightClickPath = treePathToString(path);
                    runMacroLater(1, 480);

                } // wenn rechte Maustaste gedrückt
            }

            // Unlike mousePressed, this handler does not check busy, so a right release can queue
            // OnEvent 489 while another macro runs; runMacro then waits for the busy flag.
            public void mouseReleased(MouseEvent e)
            {
                if ((e.getModifiers() & e.BUTTON1_MASK) > 0) { ebus.mouse_status = 1; }
                if ((e.getModifiers() & e.BUTTON3_MASK) > 0) { ebus.mouse_status = 2; }

                int selRow = tree.getRowForLocation(e.getX(), e.getY());
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (selRow != -1)
                {
                    if ((e.getModifiers() & e.BUTTON3_MASK) > 0)
                    {
                        EbusOnEventData onEventData = ebus.getOnEvent(489);
                        if (onEventData.macroNummer == 0) return;
                        rightClickPath = treePathToString(path);
                        runMacroLater(1, 489);
                    } // wenn rechte Maustaste losgelassen
                }
               }
            // end of anonymer Typ
        };
        tree.addMouseListener(mouseListener);

        // eigener Editor
        treeCellEditor = new EbusTreeCellEditor(ebus, tree);
        // The renderer below reads this editor's bild field to rebuild a node after its text was
        // edited.
        tree.setCellEditor(treeCellEditor);

        // Bitmap darstellen
        class NodeRenderer extends DefaultTreeCellRenderer
        {
            public NodeRenderer()
            {
            }

            /**
             * Runs for every painted row and, as a side effect, repairs edited nodes and may raise
             * the row height of the whole tree.
             */
            public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                          boolean selected, boolean expanded,
                                                          boolean leaf, int row, boolean hasFocus)
            {
                Icon icon = null;

                super.getTreeCellRendererComponent(tree, value, selected,
                                                   expanded, leaf, row, hasFocus);
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
                // After editing, the node holds a plain String, so it is wrapped again in an
                // EbusTreeNode using the editor's current image name.
                if (node.getUserObject() instanceof String)
                {
                    // nach dem Editieren ist die EbusTreeNode verloren gegangen =>
                    // EbusTreeNode-Element direkt erzeugen
                    String s = (String) node.getUserObject();
                    node.setUserObject(new EbusTreeNode(s, treeCellEditor.bild));
                }

                if (node.getUserObject() instanceof EbusTreeNode)
                {
                    EbusTreeNode ebustreenode = (EbusTreeNode) node.getUserObject();

                    // The icon is loaded from the node's image name on every paint; a null icon
                    // leaves the row without an image.
                    icon = EbusImage.getImageIcon(ebus, ebustreenode.bild, false, true, false);
                    this.setIcon(icon);
                    this.setText(ebustreenode.text);

                    // Row height only grows. Example: with a current height of 18, an icon 24 px
                    // high sets every row to 24, and later smaller icons leave it at 24.
                    if (icon != null && icon.getIconHeight() > currentRowHeight)
                    {
                        currentRowHeight = icon.getIconHeight();
                        EbusTreeview.this.tree.setRowHeight(currentRowHeight);
                    }
                  }

                return this;
            }
        } // end of Klasse

        NodeRenderer renderer = new NodeRenderer();

        tree.setCellRenderer(renderer);

        scrollPane = new JScrollPane(tree);

        // A click on the empty area of the scroll pane gives the keyboard focus to the tree, so
        // keyPressed receives the next keys.
        scrollPane.addMouseListener
        (
            new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    tree.requestFocus();
                } // end of anonyme Klasse
            }
        );

        // ermitteln aktuelles Window
        synchronized (ebus.windows_sync)
        {
            // getAktWindow may return null; the dialog and JWindow code below then falls back to
            // ebus.mainframe as owner.
            parentEbusWindow = ebus.getAktWindow();  // kann auch null sein

            if(!embedded)
                parentEbusWindow = (EbusWindow) ebus.windows.elementAt(0);
        }


        // In a split pane the tree replaces the pane's contents, keeps the pane's current height,
        // and validates the hosting window instead of opening its own.
        if (splitPaneNr > 0)
        {
            Dimension preferredSize = scrollPane.getPreferredSize();

            preferredSize.height = splitPane.neucomp.getSize().height;
            scrollPane.setPreferredSize(preferredSize);
            splitPane.object = self;
            splitPane.neucomp.removeAll();
            splitPane.neucomp.add(scrollPane, BorderLayout.CENTER);
            splitPane.ebusWindow.window.validate();
            int fl = 0;
            if (embedded) fl = 1;
            // This window record has no Swing window of its own and is not added to ebus.windows
            // in this branch.
            ebusWindow = new EbusWindow(ebus, 10, fl, null, this, null, null);
            ebusWindow.onEventMacros = ebus.getOnEventMacros();
          } // wenn gesplittet
       else
        {
            // border_fl 1 gives a titled JDialog owned by the parent dialog or frame, else by
            // ebus.mainframe. DO_NOTHING_ON_CLOSE routes the close button through the
            // windowClosing listener below.
            if(ebus.border_fl == 1)
            {
                // 1 == with Border; Dialog

                JDialog dialog = null;
                if(parentEbusWindow != null && parentEbusWindow.window != null &&
                   parentEbusWindow.window instanceof JDialog)
                 {
                       dialog = new JDialog((JDialog)parentEbusWindow.window, title);
                 }
                 else if(parentEbusWindow != null && parentEbusWindow.window != null &&
                         parentEbusWindow.window instanceof JFrame)
                 {
                       dialog = new JDialog((JFrame)parentEbusWindow.window, title);
                 }
                 else
                 {
                       dialog = new JDialog(ebus.mainframe, title);
                 }
                 dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                window = dialog;
                contentPane = dialog.getContentPane();
            }
            else
            {
                // no Border; Window

                JWindow windowVar = null;
                // Without a border a JWindow is used, with the same choice of owner as the dialog
                // case.
                if(parentEbusWindow != null && parentEbusWindow.window != null &&
                   parentEbusWindow.window instanceof JDialog)
                {
                    windowVar = new JWindow((JDialog) parentEbusWindow.window);
                }
                else if(parentEbusWindow != null && parentEbusWindow.window != null &&
                        parentEbusWindow.window instanceof JFrame)
                {
                    windowVar = new JWindow((JFrame) parentEbusWindow.window);
                }
                else
                {
                    windowVar = new JWindow(ebus.mainframe);
                }
                window = windowVar;
                contentPane = windowVar.getContentPane();
            }

            // Reacts only while this view's window is the current Ebus window. A macro for OnEvent
            // 123 takes over the close; without one the view ends directly.
            window.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    if (ebus.getAktWindow() != ebusWindow) return;

                    EbusOnEventData onEventData = ebus.getOnEvent(123);
                    if (onEventData.macroNummer != 0)
                    {
                      runMacroLater(1, 123);
                      return;
                    }
                    dialogBeenden(true);

                } // end of anonyme Klasse
            }
            ); // end of addWindowListener

            // Size in pixels from lines and columns. Example: heightLines 10 with pixel_zeile 16
            // and zeilen_abstand 2 gives 180 px, and widthColumns 40 with pixel_spalte 8 gives 320
            // px.
            int scrollpaneHeight = heightLines   * (ebus.pixel_zeile +  ebus.zeilen_abstand);
            int scrollpaneWidth = widthColumns * ebus.pixel_spalte;

            // Height is capped by the space below screenRow in the first window's focus panel.
            // Example: a 600 px panel, screenRow 5 and getPixelZeile 17 give 600 - 4 * 18 = 528
            // px.
            int maxscrollpaneHeight = ((EbusWindow) ebus.windows.elementAt(0)).focus_panel.getSize().height
                    - ((int) ((screenRow - 1) * (ebus.getPixelZeile() + 1)));
            if(scrollpaneHeight > maxscrollpaneHeight) scrollpaneHeight = maxscrollpaneHeight;

            scrollPane.setPreferredSize(new Dimension(scrollpaneWidth, scrollpaneHeight));

            contentPane.add(scrollPane);
            // pack must run before the location is computed, because berechneWindowpos uses the
            // packed preferred size.
            window.pack();

            window.setLocation(ebus.berechneWindowpos(screenRow, screenCol, window.getPreferredSize().height, window.getPreferredSize().width));
            Dimension dimension = window.getPreferredSize();

            // Keeps the window within the main scroll pane, or within split_Panel when the main
            // window has split panes. A window that is too tall is cut to that height and its top
            // moved to 1 px below the area. A window that is too wide is cut and shifted right by
            // half the excess; example: width 900 in 800 px gives dx 100 and a shift of 50.
            synchronized (ebus.mainframe_ScrollPane)
            {
                Point currentLocation;

                int ebusWindowHeight = ebus.mainframe_ScrollPane.getSize().height;
                int ebusWindowWidth = ebus.mainframe_ScrollPane.getSize().width;
                if (ebus.mainEbusWindow.splitpanes.size() > 0)
                {
                    ebusWindowHeight = ebus.split_Panel.getSize().height;
                    ebusWindowWidth = ebus.split_Panel.getSize().width;
                }

                if (dimension.height > ebusWindowHeight)
                {
                    int dy = dimension.height - ebusWindowHeight;
                    dimension.height = ebusWindowHeight;
                    window.setSize(dimension);
                    currentLocation = window.getLocation();
                    if (ebus.mainEbusWindow.splitpanes.size() > 0)
                    {
                        currentLocation.y = ebus.split_Panel.getLocationOnScreen().y + 1;
                   }
                    else
                    {
                        currentLocation.y = ebus.mainframe_ScrollPane.getLocationOnScreen().y + 1;
                    }
                    window.setLocation(currentLocation);
                }

                if (dimension.width > ebusWindowWidth)
                {
                    int dx = dimension.width - ebusWindowWidth;
                    dimension.width = ebusWindowWidth;
                    window.setSize(dimension);
                    currentLocation = window.getLocation();
                    currentLocation.x = currentLocation.x + dx / 2;
                    window.setLocation(currentLocation);
                }
            }

            // neue Window-Klasse anlegen und einfuegen in Window-Liste

            int fl = 0;
            if (embedded) fl = 1;
            // Registers the new window record: every existing window loses hasFocus and the new
            // one is appended with hasFocus set. A view that is not embedded passes null as its
            // parent window.
            EbusWindow ebusPopupWindow = null;
            EbusWindow ebusActWindow = parentEbusWindow;
            if (!embedded) ebusActWindow = null;
            ebusWindow = new EbusWindow(ebus, 10, fl, window, this, null, ebusActWindow);
            ebusWindow.onEventMacros = ebus.getOnEventMacros();

            synchronized (ebus.windows_sync)
            {
                for (int z = 0; z < ebus.windows.size(); z++)
                {
                    ebusPopupWindow = (EbusWindow) ebus.windows.elementAt(z);
                    ebusPopupWindow.hasFocus = false;
                }

                ebusWindow.hasFocus = true;
                ebus.windows.add(ebusWindow);
            }

        }

        // The keyboard buffer is cleared right after this, so keys typed before the tree existed
        // are not replayed into it.
        showOnEventIcons();

        // KeyBoard-Puffer loeschen
        ebus.tastaturPuffer.removeAllElements();

        // Only a view of its own needs setVisible; split pane content is already shown by the
        // validate above.
        if (splitPaneNr <= 0)
        {
            window.setVisible(true);
        }

        // The key listener is added last; requestFocus then triggers the focus listener, which
        // signals gestartet for a view that is not embedded.
        tree.addKeyListener(this);
        tree.requestFocus();

    }

    /*--------------------------------------------------*/

    public synchronized int change(int op, String x_path, String s)
    {
        // op 1 deletes by path, 2 deletes by number, 3 and 4 insert after a path or a number, 5
        // selects, 6 sets the image, 7 sets the text and 8 starts editing; other values return -1.
        // 7903 means the node was not found. The method is synchronized with the lookup methods
        // because they all refill the shared scratch arrays.
        int ret = 0;

        switch (op)
        {
          case 1:      // delete Zweig
          {
            // The number is taken before removal; after deleting, hiliteLater selects number ind -
            // 1, the node just before the deleted one in pre-order. Example: deleting node 5
            // selects node 4.
            int ind = suchenIndex(s);

            // Prüfen, ob Zugriff auf einen Zweig
            TreePath treePath = suchenPfad(s);
            if (treePath == null) return 7903;

            DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            MutableTreeNode parent = (MutableTreeNode) lastNode.getParent();
            // The root has no parent and cannot be deleted; 7914 is returned and the tree is
            // unchanged.
            if (parent == null) return 7914;  // root node

            treeModel.removeNodeFromParent(lastNode);
            ind--;

            hiliteLater(ind);
            ret = 0;
            break;
        }  // end of delete
          case 2:      // delete Zweig über Index
          {
            // Like op 1, but s holds the 1-based pre-order number. Numbers outside 1 to the node
            // count return 7903.
            int nr_lines = countNodes(treeModel.getRoot());

            int n = ebus.__atoi(s);
            if (n < 1 || n > nr_lines) return 7903;

            nodes = new DefaultMutableTreeNode[nr_lines];
            nodeIndex = -1;
            fillNodes(treeModel.getRoot());

            int ind = n;

            TreeNode[] pathTreeNode = nodes[ind - 1].getPath();
            Object[] pathObject = new Object[pathTreeNode.length];
            for (int z = 0; z < pathTreeNode.length; z++)
            {
                pathObject[z] = pathTreeNode[z];
            }
            TreePath treePath = new TreePath(pathObject);

            if (treePath == null) return 7903;

            DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            MutableTreeNode parent = (MutableTreeNode) lastNode.getParent();
            if (parent == null) return 7914;  // root node

            treeModel.removeNodeFromParent(lastNode);
            ind--;

            hiliteLater(ind);
            ret = 0;
            break;
        }  // end of delete über Index
          case 3:      // insert Zweig nach einem gegebenen Pfad
          {
            // x_path names the node to insert after, and s holds "indent, image, text". The indent
            // counts from 0 at the root and must equal the target's depth, giving a sibling
            // directly after it, or exceed it by one, giving its first child. Example: target
            // depth 2 accepts 2 or 3, while 1 or 4 returns 7907.
            String id_path = x_path;          // wo einfuegen
            String[] tab = new String[3];
            tab[0] = EbusStatic.substr(s, separator, 1);       // indent
            tab[1] = EbusStatic.substr(s, separator, 2);       // bitmap
            tab[2] = EbusStatic.substr(s, separator, 3);       // text

            int typ = 1;  // gleiche Ebene

            int indent = ebus.__atoi(tab[0]);
            String bild = tab[1];
            String text = tab[2];

            // bestimme id_path;
            int lfd_nr = suchenIndex(id_path);
            // suchenIndex returns 0 for an unknown path, which becomes 7903.
            if (lfd_nr == 0) return 7903;

            flatRows = new String[countNodes(treeModel.getRoot())];
            nodeIndex = -1;
            fillStrings(0, treeModel.getRoot());

            String row = flatRows[lfd_nr - 1];
            int indent_before = ebus.__atoi(EbusStatic.substr(row, separator, 1));
            if (indent < indent_before || indent > indent_before + 1)
            {
                return 7907;
            }
            else if (indent == indent_before)
            {
                typ = 1;
            }
            else
            {
                typ = 2; // einen Level tiefer
            }

            TreePath pathNode = suchenPfad(id_path);
            if (pathNode == null) return 7903;

            DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) pathNode.getLastPathComponent();
            MutableTreeNode parentNode = null;
            int childindex = 0;
            if (typ == 1)
            {
                parentNode = (MutableTreeNode) lastNode.getParent();
                // A same-level insert next to the root finds no parent, so nothing is inserted and
                // 0 is still returned.
                if (parentNode != null) childindex = parentNode.getIndex(lastNode) + 1;
              }
               else
              {
                parentNode = lastNode;
            }

            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(new EbusTreeNode(text, bild));
            if (parentNode != null)
            {
              treeModel.insertNodeInto(newNode, parentNode, childindex);
            }

            ret = 0;
            break;
        }  // end of insert nach Pfad
          case 4:      // insert Zweig nach einer gegebenen Zweig-Nr
          {
            // Same indent rule as op 3, but the target is given as a number and a new child goes
            // after the target's existing children. Example: a target with 3 children receives the
            // new node at child index 3.
            int nr_lines = countNodes(treeModel.getRoot());
            flatRows = new String[nr_lines];
            nodeIndex = -1;
            fillStrings(0, treeModel.getRoot());

            int n = ebus.__atoi(x_path);
            if (n < 1 || n > nr_lines) return 7903;

            String[] tab = new String[3];
            tab[0] = EbusStatic.substr(s, separator, 1);       // indent
            tab[1] = EbusStatic.substr(s, separator, 2);       // bitmap
            tab[2] = EbusStatic.substr(s, separator, 3);       // text

            int typ = 1;  // gleiche Ebene in Regelfall

            int indent = ebus.__atoi(tab[0]);
            String bild = tab[1];
            String text = tab[2];

            // bestimme bezugsindent
            String row = flatRows[n - 1];
            int indent_before = ebus.__atoi(EbusStatic.substr(row, separator, 1));

            if (indent < indent_before || indent > indent_before + 1)
            {
                return 7907;
            }
            else if (indent == indent_before)
            {
                typ = 1;
            }
            else
            {
                typ = 2; // einen Level tiefer
            }

            nodes = new DefaultMutableTreeNode[nr_lines];
            nodeIndex = -1;
            fillNodes(treeModel.getRoot());

            TreeNode[] pathTreeNode = nodes[n - 1].getPath();
            Object[] pathObject = new Object[pathTreeNode.length];
            for (int z = 0; z < pathTreeNode.length; z++)
            {
                pathObject[z] = pathTreeNode[z];
            }
            TreePath pathNode = new TreePath(pathObject);

            if (pathNode == null) return 7903;

            DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) pathNode.getLastPathComponent();
            MutableTreeNode parentNode = null;
            int childindex;
            if (typ == 1)
            {
              parentNode = (MutableTreeNode) lastNode.getParent();
            }
               else
              {
                parentNode = lastNode;
            }

            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(new EbusTreeNode(text, bild));
            if (parentNode != null)
            {
                childindex = (typ == 1) ? parentNode.getIndex(lastNode) + 1 : parentNode.getChildCount();
                treeModel.insertNodeInto(newNode, parentNode, childindex);
            }

            ret = 0;
            break;
        }  // end of insert über Index
          case 5:      // hilite eines Zweigs über die Nr
          {
            // Selects the node with this pre-order number; hiliteLater uses this op after a
            // delete.
            int nr_lines = countNodes(treeModel.getRoot());
            int n = ebus.__atoi(s);
            if (n < 1 || n > nr_lines) return 7903;

            nodes = new DefaultMutableTreeNode[nr_lines];
            nodeIndex = -1;
            fillNodes(treeModel.getRoot());

            TreeNode[] pathTreeNode = nodes[n - 1].getPath();
            Object[] pathObject = new Object[pathTreeNode.length];
            for (int z = 0; z < pathTreeNode.length; z++)
            {
                pathObject[z] = pathTreeNode[z];
            }
            TreePath pathNode = new TreePath(pathObject);
            if (pathNode == null) return 7903;
            tree.setSelectionPath(pathNode);

            ret = 0;
            break;
        }  // end of hilite
          case 6:      // Bild eines Zweigs aendern
          {
            // Replaces only the image: the text is taken from the node's flattened row, and
            // nodeChanged makes the tree repaint that node.
            int nr_lines = countNodes(treeModel.getRoot());
            flatRows = new String[nr_lines];
            nodeIndex = -1;
            fillStrings(0, treeModel.getRoot());

            int ind = ebus.__atoi(x_path);
            if (ind < 1 || ind > nr_lines) return 7903;

            String bild = s;
            String row = flatRows[ind - 1];
            String text = EbusStatic.substr(row, separator, 3);

            // tauschen Daten
            nodes = new DefaultMutableTreeNode[nr_lines];
            nodeIndex = -1;
            fillNodes(treeModel.getRoot());
            nodes[ind - 1].setUserObject(new EbusTreeNode(text, bild));
            treeModel.nodeChanged(nodes[ind - 1]);

            ret = 0;
            break;
        }
          case 7:      // Text eines Zweigs aendern
          {
            // Replaces only the text and keeps the image taken from the flattened row.
            int nr_lines = countNodes(treeModel.getRoot());
            flatRows = new String[nr_lines];
            nodeIndex = -1;
            fillStrings(0, treeModel.getRoot());

            int ind = ebus.__atoi(x_path);
            if (ind < 1 || ind > nr_lines) return 7903;

            String row = flatRows[ind - 1];
            String bild = EbusStatic.substr(row, separator, 2);
            String text = s;

            // tauschen Daten
            nodes = new DefaultMutableTreeNode[nr_lines];
            nodeIndex = -1;
            fillNodes(treeModel.getRoot());
            nodes[ind - 1].setUserObject(new EbusTreeNode(text, bild));
            treeModel.nodeChanged(nodes[ind - 1]);

            ret = 0;
            break;
        }
          case 8:      // Bearbeiten eines Zweigs über den Index
          {
            // Selects the node and starts the cell editor on it; startEditingAtPath only opens the
            // editor when the tree is editable, which depends on editableFlag.
            int nr_lines = countNodes(treeModel.getRoot());
            int n = ebus.__atoi(s);
            if (n < 1 || n > nr_lines) return 7903;

            nodes = new DefaultMutableTreeNode[nr_lines];
            nodeIndex = -1;
            fillNodes(treeModel.getRoot());

            TreeNode[] pathTreeNode = nodes[n - 1].getPath();
            Object[] pathObject = new Object[pathTreeNode.length];
            for (int z = 0; z < pathTreeNode.length; z++)
            {
                pathObject[z] = pathTreeNode[z];
            }

            TreePath pathNode = new TreePath(pathObject);
            if (pathNode == null) return 7903;

            tree.setSelectionPath(pathNode);
            tree.startEditingAtPath(pathNode);
            ret = 0;
            break;
        }  // end of edit

          default:
        {
            ret = -1;
          }
        }

        return ret;
    }

    /*--------------------------------------------------*/
    /*--------------------------------------------------*/

    public void dialogBeenden(final boolean closeWindow)
    {
        // The close work runs on a new EbusThread started from the event thread, so this method
        // returns at once on any thread; okMap_remove follows the close work.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        dialogBeenden_later(closeWindow);
                        ebus.okMap_remove();
                    }
                };
                Thread t1 = new EbusThread(runnable);
                t1.start();
            } // end of runnable run
        }
        ); // end of invoke
    }

    /*------------------------------------------------------------------*/

    public void dialogBeenden_later(boolean closeWindow)
    {
        // Removes this view from ebus.nowait_vector by matching handles, skipping entries of other
        // types.
        if (!embedded)
        {
          // User-Fenster aus Nowait-Liste loeschen

          synchronized (ebus.nowait_vector)
          {
            for (int z = 0; z < ebus.nowait_vector.size(); z++)
            {
              if (!(ebus.nowait_vector.elementAt(z) instanceof EbusTreeview)) continue;
              EbusTreeview test = (EbusTreeview) ebus.nowait_vector.elementAt(z);
              if (handle == test.handle)
              {
                ebus.nowait_vector.removeElementAt(z);
                break;
              }
            }
          } // end of synchronized
        }

        if (closeWindow)
        {
          // Window aus Windows-Liste loeschen

          synchronized (ebus.windows_sync)
          {
            // The loop starts at 1, so the first entry of ebus.windows is never removed here.
            // Afterwards the parent window's link to this child is cleared.
            for (int i = 1; i < ebus.windows.size(); i++)
            {
              EbusWindow ebusWindow = (EbusWindow) ebus.windows.elementAt(i);
              if (ebusWindow == this.ebusWindow)
              {
                ebus.windows.removeElementAt(i);
                break;
              }
            }

            if (ebusWindow.parent_window != null)
            {
                ebusWindow.parent_window.child_window = null;
            }
          }  // end of synchronized
        } // wenn zu schliessen ist

        // A split pane view resets the pane's focus to its panel and empties it; a view of its own
        // disposes its window.
        if (splitPaneNr > 0)
        {
            // Focus zuruecksetzen
            splitPane.ebusWindow.focus_splithandle = -1;
            splitPane.ebusWindow.split_object = null;
            splitPane.ebusWindow.focus_panel = splitPane.ebusWindow.panel;


            splitPane.neucomp.removeAll();
            splitPane.neucomp.repaint();

            ebus.setWindowFocus(1);
        }
         else
        {
            window.dispose();
        }

        // The close macro only gets queued here and runs on another thread, so beendet may be set
        // before the macro has finished.
        runGotoMacro();

        // Both the view and its window record are marked as ended, and notifyAll wakes every
        // thread waiting on beendet_sync.
        synchronized (beendet_sync)
        {
          beendet = true;
          ebusWindow.beendet = true;
          beendet_sync.notifyAll();
        }
    }

    /*------------------------------------------------------------------*/

    private void runGotoMacro()
    {
        // Type 0 runs the macro by number in this view's subprogram, with no OnEvent lookup.
        if (closeMacroNr == 0) return;

        runMacroLater(0, closeMacroNr);
    }

    /*------------------------------------------------------------------*/

    private int countNodes(Object node)
    {
        // Treeview durchsuchen ab diesem Node

        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;

        // Counts this node and all its descendants. Example: a root with two children, one of them
        // with three leaves, gives 1 + 1 + (1 + 3) = 6.
        int ret = 1;
        if (treeModel.isLeaf(node)) return ret;
        for (int i = 0; i < treeModel.getChildCount(node); i++)
        {
            Object child = treeModel.getChild(node, i);
            ret = ret + countNodes(child);
        }
        return ret;
    }

    /*------------------------------------------------------------------*/

    private void fillStrings(int indent, Object node)
    {
        // Node durchsuchen ab diesem Node

        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
        // Writes pre-order rows in the input format "depth, image, text", with the root at depth
        // 0. The caller must size flatRows with countNodes and reset nodeIndex to -1.
        EbusTreeNode mytreeNode = (EbusTreeNode) treeNode.getUserObject();

        nodeIndex++;
        flatRows[nodeIndex] = indent + separator + mytreeNode.bild + separator + mytreeNode.text;

        if (treeModel.isLeaf(node)) return;
        for (int i = 0; i < treeModel.getChildCount(node); i++)
        {
            Object child = treeModel.getChild(node, i);
            fillStrings(indent + 1, child);
        }
    }

    /*------------------------------------------------------------------*/

    private void fillNodes(Object node)
    {
        // Node durchsuchen ab diesem Node

        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
        // Visits nodes in the same pre-order as fillStrings and fillPaths, so index i in nodes,
        // and in flatRows when filled by those methods, refers to the same node.
        nodeIndex++;
          nodes[nodeIndex] = treeNode;
        if (treeModel.isLeaf(node)) return;
        for (int i = 0; i < treeModel.getChildCount(node); i++)
        {
            Object child = treeModel.getChild(node, i);
            fillNodes(child);
        }
    }

    /*------------------------------------------------------------------*/

    public synchronized String getPath(int n)
    {
        // ermittelt Pfad über indexnr

        String path = "";

        // Returns an empty string for numbers outside 1 to the node count; otherwise the text path
        // of that node.
        int nr_lines = countNodes(treeModel.getRoot());
        if (n < 1 || n > nr_lines) return path;

        nodes = new DefaultMutableTreeNode[nr_lines];
        nodeIndex = -1;
        fillNodes(treeModel.getRoot());

        TreeNode[] pathTreeNode = nodes[n - 1].getPath();
        Object[] pathObject = new Object[pathTreeNode.length];
        for (int z = 0; z < pathTreeNode.length; z++)
        {
            pathObject[z] = pathTreeNode[z];
        }
        TreePath pathNode = new TreePath(pathObject);

        if (pathNode != null) path = treePathToString(pathNode);

        return path;
    }

    /*------------------------------------------------------------------*/

    private void fillPaths(String tp_path, Object node)
    {
        // Node durchsuchen ab diesem Node
        // ermittelt alle Pfade

        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
        EbusTreeNode mytreeNode = (EbusTreeNode) treeNode.getUserObject();

        // A node's path is its ancestors' texts and its own, joined by separator; the root's path
        // is just its text. Example with separator "|": root "A" with child "B" gives "A|B". With
        // duplicate paths, lookups take the first in pre-order.
        if (!tp_path.equals("")) tp_path = tp_path + separator;
        String path = tp_path + mytreeNode.text;

        nodeIndex++;
        flatRows[nodeIndex] = path;

        if (treeModel.isLeaf(node)) return;
        for (int i = 0; i < treeModel.getChildCount(node); i++)
        {
            Object child = treeModel.getChild(node, i);
            fillPaths(path, child);
        }
    }

    /*------------------------------------------------------------------*/

    public synchronized int getTable(int c_nr, int c_size, int c_var, int c_ind)
    {
        // Copies every flattened row into string array c_nr at indexes 1 to rows, then stores the
        // count in variable c_var, or in int array c_var at c_ind when c_ind is 0 or more. More
        // rows than c_size returns 7911 and writes nothing.
        String[] tab = new String[1];

        int rows = countNodes(treeModel.getRoot());

        if (rows > c_size) return 7911;

        flatRows = new String[rows];

        nodeIndex = -1;
        fillStrings(0, treeModel.getRoot());

        try
        {
            // A client writes through the remote server interface; otherwise the main program or
            // the subprogram numbered unterprogNr is written. A subprogram number past the list
            // writes nothing.
            if (ebus.ist_client)   // ist client ?
            {
                 EbusIServer obj = (EbusIServer) ebus.programmobject;
                 for(int z = 0; z < rows; z++)
                 {
                    tab[0] = flatRows[z];
                    obj.setServerStringArray(ebus.user_nr, unterprogNr, c_nr, tab, z+1); // client
                 }
                 if(c_ind < 0) obj.setServerVar(ebus.user_nr, unterprogNr, c_var, new Integer(rows));
                 else obj.setServerIntArray(ebus.user_nr, unterprogNr, c_var, c_ind, rows);
            }
              else
            {
                 EbusMain obj = (EbusMain) ebus.programmobject;
                 if (unterprogNr == 0)
                 {
                   for(int z = 0; z < rows; z++)
                    {
                       tab[0] = flatRows[z];
                       obj.setStringArray(c_nr, tab, z+1);
                    }
                    if(c_ind < 0) obj.setVar(c_var, new Integer(rows));
                    else obj.setIntArray(c_var, c_ind, rows);
                 } // wenn Hauptprogramm
                   else
                 {
                   Vector vec = obj.unterprogramme;
                    if (unterprogNr < vec.size())
                    {
                      EbusSubProg subprogobj = (EbusSubProg) vec.elementAt(unterprogNr);
                      for(int z = 0; z < rows; z++)
                       {
                          tab[0] = flatRows[z];
                          subprogobj.prog.setStringArray(c_nr, tab, z+1);
                       }

                       if(c_ind < 0) subprogobj.prog.setVar(c_var, new Integer(rows));
                       else subprogobj.prog.setIntArray(c_var, c_ind, rows);
                    }
                } // wenn Unterprogramm

             } // endif
        }  // end of try
        catch (Exception e)
        {
          // Failures are reported through ebus.exception, and the method still returns 0.
          ebus.exception(e);
        }

        return 0;
    }

    /*------------------------------------------------------------------*/

    public void hiliteLater(final int row)
    {
      // Runs change op 5 later on the event thread; row 0, as after deleting the first child of
      // the root, gets 7903 and selects nothing.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          change(5, "", row + "");
          ebus.okMap_remove();
        }
      }
      ); // end of invoke
    }

    /*------------------------------------------------------------------*/
    /*------------------------------------------------------------------*/

    private void runMacroLater(final int type, final int nummer)
    {
      // Macro in eigenem Thread ausfuehren

      SwingUtilities.invokeLater(new Runnable()
      {
        // The macro runs on its own EbusThread so the event thread stays free; invokeLater first
        // lets pending Swing events finish.
        public void run()
        {
              Runnable runnable = new Runnable()
              {
                public void run()
                {
                  runMacro(type, nummer);
                  ebus.okMap_remove();
                }
              };
              Thread t1 = new EbusThread(runnable);
              t1.start();

            }
        }
      ); // end of invoke
    }

    /*------------------------------------------------------------------*/

    private void runMacro(int type, int nummer)
    {
        // Type 1 looks up OnEvent nummer for the macro and its subprogram; any other type runs
        // macro nummer in this view's subprogram.
        int onEventMacro_nr = 0;
        int up_nr = 0;
        EbusMacroData ebusmacrodata = null;
        EbusMacroRetcode ebusmacroretcode = EbusStatic.standardEbusMacroRetcode();

        ebus.endselect = 0;

        if (type == 1)  // OnEvent
        {
            EbusOnEventData onEventData = ebus.getOnEvent(nummer);
            onEventMacro_nr = onEventData.macroNummer;
            up_nr = onEventData.unterprogNr;
          }
           else
          {
            onEventMacro_nr = nummer;
            up_nr = unterprogNr;
        }

        // Without a macro the method returns before touching busy or any Ebus variables.
        if (onEventMacro_nr == 0) return;

        String s = treePathToString(tree.getSelectionPath());

        // For right-click events, variable 6 and e_treeview_rmouse come from the node under the
        // pointer, while e_treeview_nr keeps the selected node. Other events use the selection and
        // reset e_treeview_rmouse to 0.
        if ((type == 1 && nummer == 480) ||
            (type == 1 && nummer == 489))
        {
            ebus.e_treeview_nr = suchenIndex(s);
            ebus.variable_setzen_string(6, rightClickPath);
            s = rightClickPath;
            ebus.e_treeview_rmouse = suchenIndex(s);
        }
        else
        {
            ebus.variable_setzen_string(6, s);
            ebus.e_treeview_nr = suchenIndex(s);
            ebus.e_treeview_rmouse = 0;
        }

        // ansonsten OnEvent ausfuhren => Ebus-Thread blockieren

        try
        {
          // Only one macro of this view runs at a time; a second caller waits on busyLock, which
          // releases the lock while waiting, until the running macro clears busy. The selection is
          // saved for the mouse handler.
          synchronized(busyLock)
          {
            if (busy)
            {
              ebus.waitMapPut("EbusTreeview-1");
              busyLock.wait();
              ebus.waitMapPut("");
            }

            busy = true;
            savedSelection = tree.getSelectionPath();
          }
        }
        catch (Exception e)
        {
          ebus.exception(e);
          return;
        }

        try
        {
          // OnEvent macros go through ebus.onEventMacro_ausfuehren; direct macros start on the
          // remote server or on the local main program or subprogram.
          if (type == 1) ebusmacroretcode = ebus.onEventMacro_ausfuehren(nummer, 0);
            else
          {
            ebusmacrodata = new EbusMacroData(ebus, 0, -1, true);

            if (ebus.ist_client)   // ist client ?
            {
                  EbusIServer obj = (EbusIServer) ebus.programmobject;  // entfernter Server ?
                ebusmacroretcode = EbusStatic.unzipRetcode(ebus, obj.starte_macro(ebus.user_nr, up_nr, onEventMacro_nr, ebusmacrodata.toString(), -1, -1, null));
                ebus.verarbeite_macroretcode(ebusmacroretcode);
                if (ebusmacroretcode.onEvent != null) showOnEventIcons();
            } // wenn client
              else
            {
                EbusMain obj = (EbusMain) ebus.programmobject;
                if (up_nr == 0) ebusmacroretcode = obj.starteMacro(onEventMacro_nr, ebusmacrodata);
                else
                {
                   Vector vec = obj.unterprogramme;
                    if (up_nr < vec.size())
                    {
                      EbusSubProg subprogobj = (EbusSubProg) vec.elementAt(up_nr);
                      ebusmacroretcode = subprogobj.prog.starteMacro(onEventMacro_nr, ebusmacrodata);
                    }
                 }
            }
        } // wenn else
      } // end of try
      catch (Exception e)
      {
        ebus.exception(e);
        ebusmacroretcode = EbusStatic.standardEbusMacroRetcode();
      }

        // busy is cleared even after a failed macro, whose result was replaced by the standard
        // return code, so later macros are not blocked.
        try
        {
          synchronized(busyLock)
          {
            busy = false;
            busyLock.notifyAll();
          }
        }
        catch (Exception e)
        {
          ebus.exception(e);
          return;
        }
        ebus.endselect = ebusmacroretcode.endselect; // endselect setzen

        // endselect 1 ends the view with retcode 0. endselect 2 ends it with retcode 1 and
        // publishes the current selection in variable 6 and e_treeview_nr. Any other value
        // refreshes the icons.
        if (ebus.endselect == 1)
        {
            ebus.endselect = 0;
            retcode = 0;
            dialogBeenden(true);
            return;
        }
        else if (ebus.endselect == 2)
        {
            ebus.endselect = 0;

            retcode = 1;
            s = treePathToString(tree.getSelectionPath());
            ebus.variable_setzen_string(6, s);
            ebus.e_treeview_nr = suchenIndex(s);
            dialogBeenden(true);
            return;
        }

        showOnEventIcons();
    }

    /*------------------------------------------------------------------*/

    public void showOnEventIcons()
    {
        // in Ebus-Klasse zentral abgestellt

        ebus.akt_icon_typ = 1;
        // Tells the shared icon display that a tree view of this subprogram is active before
        // redrawing.
        ebus.akt_icon_uprogNr = unterprogNr;
        ebus.showOnEventIcons();
    }

    /*------------------------------------------------------------------*/

    public synchronized int suchenIndex(String s)
    {
        // gibt den Index value zu einem Pfad wieder

        int ret = 0;

        // Returns the 1-based pre-order number of the first node whose text path equals s, or 0.
        // Example: in root "A" with children "B" and "C", "A|C" gives 3 when separator is "|".
        int nodeCount = countNodes(treeModel.getRoot());
        flatRows = new String[nodeCount];
        nodeIndex = -1;
        fillPaths("", treeModel.getRoot());

        for (int i = 0; i < nodeCount; i++)
        {
            if (s.equals(flatRows[i]))
            {
                ret = i + 1;
                break;
            }
        }

        return ret;
    }

    /*------------------------------------------------------------------*/

    public synchronized TreePath suchenPfad(String s)
    {
        // gibt das TreePath-Objekt zu einem Pfad wieder

        TreePath ret = null;

        // Fills the text paths and the nodes in the same order, so a match at index i gives the
        // node, whose root-to-node path becomes a TreePath; no match returns null.
        int nodeCount = countNodes(treeModel.getRoot());
        flatRows = new String[nodeCount];
        nodeIndex = -1;
        fillPaths("", treeModel.getRoot());

        nodes = new DefaultMutableTreeNode[nodeCount];
        nodeIndex = -1;
        fillNodes(treeModel.getRoot());

        for (int i = 0; i < nodeCount; i++)
        {
            if (s.equals(flatRows[i]))
            {
                TreeNode[] pathTreeNode = nodes[i].getPath();
                Object[] pathObject = new Object[pathTreeNode.length];
                for (int z = 0; z < pathTreeNode.length; z++)
                {
                    pathObject[z] = pathTreeNode[z];
                }

                ret = new TreePath(pathObject);
                break;
            }
        }

        return ret;
    }

    /*------------------------------------------------------------------*/

    public String treePathToString(TreePath treePath)
    {
        String ret_str = "";

        // A null path, such as an empty selection, gives an empty string, which matches no node in
        // the lookups.
        if (treePath == null) return ret_str;

        Object[] obj = treePath.getPath();

        for (int z = 0; z < obj.length; z++)
        {
            // Joins the toString of each path element with separator; suchenIndex and suchenPfad
            // compare this string with the text paths from fillPaths.
            ret_str += obj[z].toString();
            if (z < obj.length - 1) ret_str = ret_str + separator;
        }

        return ret_str;
    }

    /*-------------------------------------------------*/

    public void keyPressed(KeyEvent event)
    {
        // onEvent_Nr stays 0 for keys without a mapping; the lookup at the end then runs no macro
        // unless OnEvent 0 has one.
        int onEvent_Nr = 0;

        ebus.reset_taste_pending(event);

        // Alt+Shift with the character 'X' only writes a log line and shows a message.
        if (event.isShiftDown() && event.isAltDown() && event.getKeyChar() == 'X')
        {
            ebus.writeLogDatei("EbusTreeview: Alt/Shift/X ");
            showMessage("Alt/Shift/X");
            return;
        }

        // TreeCellEditor-Mode
        if (tree.isEditing()) return;

        // Keys are left to the cell editor while it edits; menu keys are handed to the menu before
        // anything else.
        if (ebus.isMenuKey(event) == true)
        {
            // jetzt Menue starten
            ebus.postMenuKey(event);
            return;
        }

        // Menues schliessen wenn ein Menue angezeigt wird
        ebus.menueSchliessen(null);

        ebus.setKeyState(event);

        // While a macro runs, a replayed EbusKeyEvent is put back at the front of the buffer after
        // a 100 ms pause and the buffer is processed again, while a real key is consumed and
        // dropped.
        synchronized(busyLock)
        {
          if (busy)
          {
            if (event instanceof EbusKeyEvent)
            {
                ebus.__sleep(100);  // Trennung
                synchronized(ebus.tasten_sync)
                {
                  ebus.tastaturPuffer.insertElementAt(event, 0);
                }
                ebus.tastaturPufferVerarbeiten(new EbusComponent(tree));
            }

            event.consume();
            return;
          }
        }

        tree.requestFocus();

        synchronized(ebus.tasten_sync)
        {
          // While buffered keys are waiting, a new real key is appended behind them and the buffer
          // is processed, so keys keep their order.
          if (!(event instanceof EbusKeyEvent) && ebus.tastaturPuffer.size() > 0)
          {
            // alle Keystrokes puffern

            EbusKeyEvent nue = new EbusKeyEvent(event);
            ebus.tastaturPuffer.add(nue);

            // Programm-Ausfuehrung
            event.consume();
            ebus.tastaturPufferVerarbeiten(new EbusComponent(tree));

            return;
          }
        }

        // Alt and AltGr keys stop here because menu keys were handled above.
        if(event.isAltGraphDown() || event.isAltDown())
        {
          // Tastencodes fuer Menues sind schon vorher abgefangen worden

          return;
        }

        // Maps navigation and editing keys to OnEvent numbers, with Shift choosing a second
        // number. Ctrl combinations break out with onEvent_Nr 0.
        switch (event.getKeyCode())
        {
          case KeyEvent.VK_PAGE_DOWN:  //Seite nach unten
          {
            if (event.isControlDown()) break;

            if (event.isShiftDown())
            {
                onEvent_Nr = 495;
            }
            else
            {
                onEvent_Nr = 131;
            }
            break;
        }
          case KeyEvent.VK_PAGE_UP:  //Seite nach oben
          {
            if (event.isControlDown()) break;

            if (event.isShiftDown())
            {
                onEvent_Nr = 494;
              }
               else
            {
                onEvent_Nr = 130;
            }
            break;
        }  // end of PG_UP + PG_DOWN
          case KeyEvent.VK_UP:
          {
            // Shift+Up with no macro for OnEvent 195 returns before the final dispatch; without
            // Shift the key maps to 127.
            if (event.isShiftDown())
            if (ebus.getOnEvent(195).macroNummer == 0) return;

            if (event.isControlDown()) break;

            if (event.isShiftDown())
            {
                onEvent_Nr = 195;
            }
            else
            {
                onEvent_Nr = 127;
                }
            break;
        }
          case KeyEvent.VK_DOWN:
          {
            // Same rule for Shift+Down and OnEvent 196; without Shift the key maps to 128.
            if (event.isShiftDown())
            if (ebus.getOnEvent(196).macroNummer == 0) return;

            if (event.isControlDown()) break;

            if (event.isShiftDown())
            {
                onEvent_Nr = 196;
            }
            else
            {
                onEvent_Nr = 128;
              }
            break;
        }
          case KeyEvent.VK_LEFT:
          {
            if (event.isControlDown()) break;
            // Shift+Left or Shift+Right without a macro for 193 or 194 returns early; plain Left
            // and Right map to 125 and 126.
            if (event.isShiftDown() && ebus.getOnEvent(193).macroNummer == 0) return;

            if (event.isShiftDown())
            {
                onEvent_Nr = 193;
            }
            else
            {
                onEvent_Nr = 125;
                }
            break;
        }
          case KeyEvent.VK_RIGHT:
          {
            if (event.isControlDown()) break;
            if (event.isShiftDown() && ebus.getOnEvent(194).macroNummer == 0) return;

            if (event.isShiftDown())
            {
                onEvent_Nr = 194;
            }
            else
            {
                onEvent_Nr = 126;
                }
            break;
        }
          // Without a macro for OnEvent 137, Enter ends the view with retcode 1 for the selected
          // node, which may be any node, not only a leaf.
          case KeyEvent.VK_ENTER:
          {
            if (event.isControlDown()) break;

            if (event.isShiftDown()) return;
            if (ebus.getOnEvent(137).macroNummer == 0)
            {
                retcode = 1;
                String s = treePathToString(tree.getSelectionPath());
                ebus.variable_setzen_string(6, s);
                ebus.e_treeview_nr = suchenIndex(s);
                dialogBeenden(true);
                return;
            }
            onEvent_Nr = 137;
            break;
        }
          // Escape is always consumed. Without a macro for OnEvent 123 it ends the view, leaving
          // retcode unchanged.
          case KeyEvent.VK_ESCAPE:
          {
            event.consume();

            if (event.isShiftDown() || event.isControlDown()) return;

            if (ebus.getOnEvent(123).macroNummer == 0)
            {
                dialogBeenden(true);
                return;
            }

            onEvent_Nr = 123;
            break;
        }
          case KeyEvent.VK_HOME:
          {
            if (event.isControlDown()) break;

            onEvent_Nr = 496;
            break;
        }
          case KeyEvent.VK_END:
          {
            if (event.isControlDown()) break;

            onEvent_Nr = 124;
            break;
        }
          case KeyEvent.VK_DELETE:
          {
            if (event.isControlDown()) break;

            if (event.isShiftDown())
            {
                onEvent_Nr = 478;
            }
            else
            {
                onEvent_Nr = 134;
            }
            break;
        }
          case KeyEvent.VK_INSERT:
          {
            if (event.isControlDown()) break;

            if (event.isShiftDown())
            {
                onEvent_Nr = 477;
            }
            else
            {
                onEvent_Nr = 133;
            }
            break;
        }
          // Ctrl+Tab, with Shift for the other direction, moves between split panes when this view
          // knows a pane, and otherwise goes through ebus.doCtrlTab.
          case KeyEvent.VK_TAB:
          {
            if (event.isControlDown())
            {
                event.consume();

                if (splitPane != null)
                {
                    int splitHandle = ebus.getWindowTiefe();  // derzeitiger Window-Level
                    if (splitPaneNr != -1) splitHandle = splitPaneNr;
                    if (event.isShiftDown()) ebus.next_splitpane(-1, splitHandle, splitPane.ebusWindow);
                    else ebus.next_splitpane(1, splitHandle, splitPane.ebusWindow);
                }
                else
                {
                    ebus.doCtrlTab(ebusWindow, event);
                }
                return;

            } // Control-Tab ?

            if (event.isShiftDown())
            {
                onEvent_Nr = 224;
            }
            else
            {
                onEvent_Nr = 223;
            }

            break;
        }
          default:
        {
            if (event.isControlDown()) return;

            // Shift with F1 to F12 maps to its own numbers; the event is consumed only when that
            // number has a macro.
            if (event.isShiftDown())
            {
                switch (event.getKeyCode())
                {
                    case KeyEvent.VK_F1:
                    {
                        onEvent_Nr = 113;
                        break;
                    }
                    case KeyEvent.VK_F2:
                    {
                        onEvent_Nr = 114;
                        break;
                    }
                    case KeyEvent.VK_F3:
                    {
                        onEvent_Nr = 115;
                        break;
                    }
                    case KeyEvent.VK_F4:
                    {
                        onEvent_Nr = 116;
                        break;
                    }
                    case KeyEvent.VK_F5:
                    {
                        onEvent_Nr = 117;
                        break;
                    }
                    case KeyEvent.VK_F6:
                    {
                        onEvent_Nr = 118;
                        break;
                    }
                    case KeyEvent.VK_F7:
                    {
                        onEvent_Nr = 119;
                        break;
                    }
                    case KeyEvent.VK_F8:
                    {
                        onEvent_Nr = 120;
                        break;
                    }
                    case KeyEvent.VK_F9:
                    {
                        onEvent_Nr = 187;
                        break;
                    }
                    case KeyEvent.VK_F10:
                    {
                        onEvent_Nr = 188;
                        break;
                    }
                    case KeyEvent.VK_F11:
                    {
                        onEvent_Nr = 189;
                        break;
                    }
                    case KeyEvent.VK_F12:
                    {
                        onEvent_Nr = 190;
                        break;
                    }
                } // end of switch keycode

                if (onEvent_Nr > 0)
                {
                    EbusOnEventData onEventData = ebus.getOnEvent(onEvent_Nr);
                    if (onEventData.macroNummer != 0) event.consume();
                } // wenn onEvent_Nr > 0

                break;
          } // wenn mit SHIFT ?

            // Plain F1 to F12 map to 101 to 112 and are consumed only when a macro is defined.
            switch (event.getKeyCode())
            {
                case KeyEvent.VK_F1:
                {
                    onEvent_Nr = 101;
                    break;
                }
                case KeyEvent.VK_F2:
                {
                    onEvent_Nr = 102;
                    break;
                }
                case KeyEvent.VK_F3:
                {
                    onEvent_Nr = 103;
                    break;
                }
                case KeyEvent.VK_F4:
                {
                    onEvent_Nr = 104;
                    break;
                }
                case KeyEvent.VK_F5:
                {
                    onEvent_Nr = 105;
                    break;
                }
                case KeyEvent.VK_F6:
                {
                    onEvent_Nr = 106;
                    break;
                }
                case KeyEvent.VK_F7:
                {
                    onEvent_Nr = 107;
                    break;
                }
                case KeyEvent.VK_F8:
                {
                    onEvent_Nr = 108;
                    break;
                }
                case KeyEvent.VK_F9:
                {
                    onEvent_Nr = 109;
                    break;
                }
                case KeyEvent.VK_F10:
                {
                    onEvent_Nr = 110;
                    break;
                }
                case KeyEvent.VK_F11:
                {
                    onEvent_Nr = 111;
                    break;
                }
                case KeyEvent.VK_F12:
                {
                    onEvent_Nr = 112;
                    break;
                }
            } // end of switch

            if (onEvent_Nr > 0)
            {
                EbusOnEventData onEventData = ebus.getOnEvent(onEvent_Nr);
                if (onEventData.macroNummer != 0) event.consume();
            }

        } // end of default
      } // end of switch KeyCode

        // Bei Tastendruck Ebus-Macro starten

        EbusOnEventData onEventData = ebus.getOnEvent(onEvent_Nr);

        // A defined macro runs on another thread and ends the handling.
        if (onEventData.macroNummer != 0)	 // Macro vorhanden
        {
            runMacroLater(1, onEvent_Nr);
            return;
        }

        // Without a macro, the standard key codes from getStandardOnEventTaste are handled: 0
        // opens the configuration mask unless noConfig is set, and 6 prints the screen unless
        // running as an applet.
        int c = EbusStatic.getStandardOnEventTaste(ebus, event);    // 0=keine
        if (c == 0 && !event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown())
        {
            if(!ebus.noConfig) ebus.startKonfigurationsMaske();
            return;
        }
        else if (c == 6 && !event.isControlDown() && !event.isAltGraphDown() && !event.isAltDown())
        {
            if (!ebus.ist_applet) ebus.printScreen();
            return;
        }

    }

    /*-------------------------------------------------*/

    public void keyTyped(KeyEvent keyEvent)
    {
    }

    /*-------------------------------------------------*/

    public void keyReleased(KeyEvent keyEvent)
    {
    }

    /*------------------------------------------------------------------*/

    private void showMessage(final String s)
    {
      // Meldung in eigenem Thread anzeigen
      Runnable runnable = new Runnable()
      {
        public void run()
        {
          // The message runs on its own EbusThread, so the key handler does not wait for it.
          ebus.__mess(0, 3, s, null);
          ebus.okMap_remove();
        }
      };
      Thread t1 = new EbusThread(runnable);
      t1.start();
    }

    /*------------------------------------------------------------------*/
    /*------------------------------------------------------------------*/

    public void close()
    {
        // Same as a close without any macro: the view and its window are removed and closed,
        // retcode is left unchanged, and the close macro still runs.
        dialogBeenden(true);
    }

    /*------------------------------------------------------------------*/

} // end of class
