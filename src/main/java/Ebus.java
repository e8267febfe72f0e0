import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Die Laufzeitumgebung: Hauptfenster, Einstellungen, Macro-Daten und die
 * Builtins, die die generierten Programme aufrufen.
 */
public class Ebus {
  // Hauptfenster
  public JFrame mainframe;
  public JPanel mainframe_Panel;
  public JScrollPane mainframe_ScrollPane;

  // Umgebung
  public boolean ist_client = false;
  public boolean ist_windows = System.getProperty("os.name", "").startsWith("Windows");
  public String e_file_separator = File.separator;
  public String euroString = "\u20ac";
  public String e_errortext = "";
  public int ok1 = 0;
  public Object programmobject;
  public Vector fileChooserVector = new Vector(10,10);

  // Tasten und Macros
  public int onKeySize = 50;
  public int standardOnKey_max = 20;
  public int[] standardOnKey = new int[standardOnKey_max];
  public int pending_syncKey = 0;
  public int pending_typ = -1;
  public String pending_message = "";
  public boolean last_message_geaendert = false;
  public String last_message = "";

  // Macro-Daten (EbusMacroData)
  public int mnr, back_taste, end_taste, e_col, eb_key, e_edit_change, e_listbox_change;
  public double eb_fndata;
  public String eb_fadata = "";
  public int eb_trans, displayAll, nodisplay, endselect, eb_sela, eb_sel_pos;
  public double eb_ndata;
  public String eb_adata = "";
  public int e_sel_column, e_sel_field, e_sel_info, e_sel_key, e_sel_row, e_mouse_in_field;
  public int keyState, mouse_status, mouse_wtiefe, e_treeview_nr, e_treeview_rmouse, mouse_x, mouse_y;
  public double gr_mouse_x, gr_mouse_y;

  /** Oeffnet das Hauptfenster. */
  public void createMainframe(String titel) {
    mainframe = new JFrame(titel);
    mainframe_Panel = new JPanel(null);
    mainframe_ScrollPane = new JScrollPane(mainframe_Panel);
    mainframe.getContentPane().add(mainframe_ScrollPane);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    mainframe.setSize(Math.min(1024, d.width), Math.min(768, d.height));
    mainframe.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    mainframe.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    mainframe.setVisible(true);
  }

  public void startKonfigurationsMaske() {
  }

  public String getString(String s) {
    return s;
  }

  public int __atoi(String s) {
    return EbusStatic.__atoi(this, s);
  }

  public double __atod(String s) {
    return EbusStatic.__atod(s);
  }

  public String __getpath() {
    return System.getProperty("user.dir");
  }

  public void setErrorText(String s) {
    e_errortext = s;
  }

  public void setErrorText(Exception e) {
    e_errortext = e.toString();
  }

  public void exception(Exception e) {
    setErrorText(e);
    e.printStackTrace();
  }

  public void __sysmes(String s) {
    System.err.println(s);
  }
}
