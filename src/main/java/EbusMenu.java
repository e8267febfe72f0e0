/*
 * Builds a tree of menu entries from label text, turns it into Swing menus and items, and runs the
 * macro bound to an entry on its own thread when the entry is chosen. The constructor parses each
 * label into an icon, a checked icon, an accelerator and an '&' mnemonic, and creates one level of
 * children from a ';'-separated list. create() must run before set_hilite, starteMenuepunkt or a
 * checkbox click can use the Swing objects. actionPerformed records the selection path, passes the
 * label to the Ebus object and calls startMacro, which runs the macro on an EbusThread. Many flags
 * on the Ebus object (mouse_in_menue, menuPath, menu_click, menuMacros, menue_ist_aktiv) are
 * shared with other menu entries and threads, each guarded by its own lock object.
 */
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

//------------------------------------------------------------------------------
/**
* Diese Klasse repraesentiert einen Menuepunkt auf dem Bildschirm, ggf. mit
* seinen Submenuepunkten. Bei Anwahl eines Menuepunktes wird das zugehoerige
* Menuemakro ueber das uebergeordnete Ebus-Objekt gestartet.
*/
public class EbusMenu implements MenuKeyListener, ActionListener, PopupMenuListener {
  // Das uebergeordnete Ebus-Objekt.
  public Ebus ebus;
  // Die Nummer des Unterprogramms, in dem das Menuemakro laeuft.
  private int subprogramNr;
  // Es gibt Hauptmenue (0) und Popupmenue (1)
  private int menuKind;
  // Der Name des Menues (z.B. "1.2.1")
  public String stufe;
  // Der Name des Menuepunktes (z.B. "Item &A")
  public String text_mit_hilite;
  // Der Name des Menuepunktes (z.B. "Item A")
  public String text;
  // Die Liste der Submenu-Objekte
  public Vector submenu = null;
  // Die Nummer des Menuemakros, das zum Menuepunkt gehoert.
  public int macroNr;
  // Die Nummer des Menuepunktes innerhalb seines Menues.
  public int menueNr;
  // Der uebergeordnete EbusMenu-Punkt. null auf oberster Ebene.
  public EbusMenu parent = null;
  // Definiert den Hilite-Character. 0, wenn es keinen gibt.
  private int hotkey = 0;
  private String macroName = null;
  // Indiziert den Hilitezeichen im Name. -1, wenn es keins gibt.
  private int hiliteIndex = -1;
  // Accelerator, der den Hilitezeichen definiert
  public KeyStroke acc_hilite = null;
  // Icon des Menuepunktes.
  private String icon = null;
  // wenn checkbox und set_checkbox, dann dieses Icon statt 'icon':
  private String checkedIcon = null;
  // Accelerator-KeyStroke. Falls ungleich null, dann wird die Tastenangabe
  // aus dem Text des Menuepunktes entfernt.
  public KeyStroke accelerator = null;
  /** Das Swing-JMenuItem-Objekt des Menuepunktes.
  */
  public JMenuItem menuItem = null;
  // Das Menu-Objekt des Menuepunktes.
  public EbusJMenu jmenu;
  // Falls true, ist der Menuepunkt freigegeben. Anfangs also true.
  public boolean enabled = true;
  /** wenn true, dann wird der Menuepunkt als Checkbox angezeigt.
  */
  public boolean checkbox = false;
  /** wenn checkbox und set_checkbox, dann ist die Checkbox angehakt.
  */
  public boolean setCheckbox = false;

  // Wenn ein Menuepunkt geklickt wurde, wird ein eigener Thread gestartet,
  // der das Menuemakro ausfuehrt. Der aktuelle und der vorherige Thread
  // werden hier unter Verriegelung gemerkt.
  public static Object sync_menueThread = new Object();
  /**
   * Only main-menu clicks (menuKind 0) update these two fields in startMacro; the running macro
   * thread reads the previous one so it can wait for it to finish.
   */
  public static Thread s_aktMenueThread = null;
  public static Thread s_alterMenueThread = null;

//------------------------------------------------------------------------------
/** Erzeugt ein EbusMenu-Objekt.
* @param "stufe_" Der Name des Menues (z.B. "1.2.1")
* @param "text_" Der Name des Menuepunktes (z.B. "Item &A")
* @param "submenu_" Die durch ";" getrennten Texte der Submenuepunkte.
*/
public EbusMenu(Ebus ebus, int subprogramNr, int menuKind_, String stufe_,
                String text_, String submenu_, int macroNr, int menueNr,
                EbusMenu parent_) {

    this.ebus = ebus;
    this.subprogramNr = subprogramNr;
    menuKind = menuKind_;
    stufe = stufe_;
    text = text_;
    this.macroNr = macroNr; this.menueNr = menueNr;
    parent = parent_;

    // Eventuelles Icon eliminieren.
    EbusIconText it = EbusStatic.trennenIconText(text);
    // The split-off icon name and the remaining label are taken from the same EbusIconText result.
    icon = it.icon;
    text = it.text;
    checkedIcon = null;
    // Zusaetzlich auf einfuehrendes '@' pruefen fuer Abhaekchen.
    if (icon == null && text.length() > 0 && text.charAt(0) == '@') {
      // With no icon found and a label that starts with '@', the same splitter is run once more,
      // and the icon it yields is used only as the checked-checkbox icon.
      it = EbusStatic.trennenIconText(text);
      checkedIcon = it.icon;
      text = it.text;
    }
    // Noch der Fall mit '@', wenn bereits ein Icon vorhanden ist:
    if (icon != null && text.length() > 0 && text.charAt(0) == '@') {
      // With an icon already present, '@' introduces the checked icon up to the first comma, e.g.
      // "@ok.png,Save" gives checkedIcon "ok.png" and label "Save". Without a comma the whole rest
      // is the icon name and the label becomes empty, which create() turns into a separator.
      int idx = text.indexOf(',');
      if (idx < 0) { checkedIcon = text.substring(1); text = ""; }
      else {
        checkedIcon = EbusStatic.__noblank(1, text.substring(1, idx));
        checkedIcon = EbusStatic.__noblank(0, checkedIcon);
        // A blank name between '@' and the comma leaves no checked icon, so the normal icon is
        // used.
        if (checkedIcon.equals("")) { checkedIcon = null; }
        text = text.substring(idx+1);
      }
    }

    // Accelerator herausfiltern.
    int acc = EbusStatic.__instcount(text, " ");
    // acc counts blanks, so field acc+1 is the last blank-separated word of the label, e.g. "Open
    // Ctrl-O" gives acc 1 and x "Ctrl-O". A label without blanks never gets an accelerator.
    if (acc > 0) {
      String x = EbusStatic.substr(text, " ", acc+1);
      // Length above 5 ensures a key name follows the five-character prefix; "Ctrl" and "Strg"
      // with '/' or '-' are both accepted, in any case.
      if (x.length() > 5 &&
        (x.substring(0,4).toUpperCase().equals("CTRL") ||
         x.substring(0,4).toUpperCase().equals("STRG")) && 
        (x.charAt(4) == '/' || x.charAt(4) == '-'))
      {
        // "Ctrl-O" becomes getKeyStroke("control O"); an unparsable key name yields null, so the
        // Alt and function-key checks still run.
        accelerator = KeyStroke.getKeyStroke("control "+x.substring(5).toUpperCase());
      }
      // Same pattern for Alt with a four-character prefix, e.g. "Alt/X" becomes "alt X".
      if (accelerator == null) if (x.length() > 4 &&
        x.substring(0,3).toUpperCase().equals("ALT") && (x.charAt(3) == '/' || x.charAt(3) == '-'))
      {
        accelerator = KeyStroke.getKeyStroke("alt "+x.substring(4).toUpperCase());
      }
      // Function-key names are matched case-sensitively; a negative code means Shift, e.g. "F14"
      // gives VK_F2 with SHIFT_MASK.
      if (accelerator == null) if (functionKeyCode(x) != 0) {
        int i = functionKeyCode(x), mod = 0;
        if (i < 0) { i = -i; mod = InputEvent.SHIFT_MASK; }
        accelerator = KeyStroke.getKeyStroke(i, mod);
      }
      // The key word is removed only when a keystroke was built, so a label such as "Save As"
      // keeps its last word. Swing then draws the accelerator beside the shortened label.
      if (accelerator != null) {
        text = EbusStatic.replstr(text, " ", acc+1, "");
        text = EbusStatic.__noblank(1, text);
      }
    }

    // Hilitezeichen bestimmen.
    text_mit_hilite = text;
    // Only the first '&' counts; text_mit_hilite keeps the label with the '&' for lookup by
    // starteMenuepunkt.
    hiliteIndex = text.indexOf("&");
    // An '&' as the last character has no letter to mark, so it is dropped and no mnemonic is set.
    if (hiliteIndex >= 0) if (hiliteIndex == text.length()-1) {
      text = text.substring(0, hiliteIndex);
      hiliteIndex = -1;
    }
    if (hiliteIndex >= 0) {
      // The letter after '&' is upper-cased, e.g. "Item &a" gives hotkey 'A', acc_hilite Alt+A and
      // label "Item a".
      hotkey = Character.toUpperCase(text.charAt(hiliteIndex+1));
      acc_hilite = KeyStroke.getKeyStroke(new Character((char)hotkey),InputEvent.ALT_MASK);
      text = text.substring(0, hiliteIndex)+text.substring(hiliteIndex+1);
    }

    // Created for leaves too, so code that checks submenu.size() on an entry built here never
    // meets null.
    submenu = new Vector(1, 1);
    submenu_ = EbusStatic.__loeblank(submenu_);
    // Entries without a submenu string are leaves and stop here.
    if (submenu_.equals("")) return;

    // Submenuepunkte anlegen:
    int anz = EbusStatic.__instcount(submenu_, ";")+1;
    // anz is the number of ';'-separated parts. Each child gets stufe "<parent>.<n>", position n
    // from 1, the parent's subprogram, kind and macro number, and an empty submenu, so one call
    // builds at most two levels. For example, "1" with "A;B" gives "1.1" and "1.2".
    for (int ind = 1; ind <= anz; ind++) {
      String neuText = EbusStatic.substr(submenu_, ";", ind);
      String neueStufe = stufe+"."+ind;
      EbusMenu em = new EbusMenu(ebus, subprogramNr, menuKind, neueStufe, neuText, "", macroNr,
        ind, this);
      submenu.add(em);
    }
}

//------------------------------------------------------------------------------
/** Erzeugt das Swing-Objekt des Menuepunktes und aller evtl. vorhandenen
* Submenuepunkte und gibt es zurueck.
*/
public JMenuItem create() {
    int i;
    // The child count decides between the leaf branch and the branch with children; the count does
    // not change inside this method, so exactly one of the two blocks runs.
    int mi = submenu.size();
    EbusMenu em;

    // A leaf still gets an EbusJMenu of its own; pressing the mouse on it starts the macro
    // directly through actionPerformed(null) if it is enabled.
    if (mi == 0) {
      jmenu = new EbusJMenu(text, icon, this);
      jmenu.addActionListener(this);
      jmenu.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e) { if (menuKind == 0) ebus.mouse_in_menue = true; }
        public void mouseExited(MouseEvent e) { if (menuKind == 0) ebus.mouse_in_menue = false; }
        public void mousePressed(MouseEvent e) { ebus.setIdle_start(); if (jmenu.isEnabled()) actionPerformed(null); }
      });
      jmenu.addMouseMotionListener(new MouseMotionAdapter() {
        public void mouseMoved(MouseEvent e) { if (menuKind == 0) ebus.mouse_in_menue = true; }
      });
      jmenu.addMenuKeyListener(this);
    }
    // A node with children collects them into its EbusJMenu.
    if (submenu.size() > 0) {
      jmenu = new EbusJMenu(text, icon, this);
      jmenu.addMenuKeyListener(this);
      for (i = 0; i < submenu.size(); i++) {
        em = (EbusMenu)submenu.elementAt(i);
        // Leaf children get their Swing item built here rather than through their own create();
        // children with children recurse at the else branch.
        if (em.submenu.size() == 0) {
          // An empty label becomes a separator, and that child keeps menuItem null.
          if (em.text.equals("")) jmenu.addSeparator();
          else {
           String Icon = em.icon;
           // The checked icon replaces the normal one only if checkbox and setCheckbox were set on
           // the child before create() runs.
           if (em.checkbox && em.setCheckbox && em.checkedIcon != null) {
             Icon = em.checkedIcon;
           }
           if (Icon != null) {
             if (em.checkbox) {
               em.menuItem = new JCheckBoxMenuItem(em.text, EbusImage.getImageIcon(ebus, Icon, false, true, false));
             }
             else {
               em.menuItem = new EbusMenuItem(em.text, EbusImage.getImageIcon(ebus, Icon, false, true, false), this);
             }
           }
           else {
             if (em.checkbox) {
               em.menuItem = new JCheckBoxMenuItem(em.text);
             }
             else {
               em.menuItem = new EbusMenuItem(em.text, this);
             }
           }
           // In the main menu, entering an item records the current selection path, which
           // actionPerformed later compares with the event source.
           em.menuItem.addMouseListener(new MouseAdapter() {
             public void mouseEntered(MouseEvent e) {
               if (menuKind == 0) {
                 ebus.mouse_in_menue = true;
                 ebus.menuPath = MenuSelectionManager.defaultManager().getSelectedPath();
               }
             }
             public void mouseExited(MouseEvent e) {
               if (menuKind == 0) ebus.mouse_in_menue = false;
             }
           });
           em.menuItem.addMouseMotionListener(new MouseMotionAdapter() {
             public void mouseMoved(MouseEvent e) { if (menuKind == 0) ebus.mouse_in_menue = true; }
           });
           // The initial check mark is taken from setCheckbox.
           if (em.checkbox && em.setCheckbox) em.menuItem.setSelected(true);
           if (em.accelerator != null) em.menuItem.setAccelerator(em.accelerator);
           if (ebus.menuColor != null) em.menuItem.setBackground(ebus.menuColor);
           em.menuItem.setFont(ebus.menuFont);
           // Applies the mnemonic and enabled state to the new item.
           em.set_hilite();
           // The child itself is the listener, so a click runs the child's actionPerformed with
           // the child's label and macro number.
           em.menuItem.addMenuKeyListener(em);
           em.menuItem.addActionListener(em);
           jmenu.add(em.menuItem);
          }
        }
        else {
         jmenu.add(em.create());
        }
      }
      // These listeners are added only for the main menu; the popup listener makes
      // popupMenuWillBecomeVisible preselect the first enabled child.
      if (menuKind == 0) {
        jmenu.addMouseListener(new MouseAdapter() {
          public void mouseEntered(MouseEvent e) { ebus.mouse_in_menue = true; }
          public void mouseExited(MouseEvent e) { if (menuKind == 0) ebus.mouse_in_menue = false; }
        });
        jmenu.addMouseMotionListener(new MouseMotionAdapter() {
          public void mouseMoved(MouseEvent e) { if (menuKind == 0) ebus.mouse_in_menue = true; }
        });
        
        jmenu.getPopupMenu().addPopupMenuListener(this);
      }
    }
    // Every EbusJMenu reports selection, and the path recorded here feeds actionPerformed and the
    // path restore in startMacro.
    jmenu.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        ebus.menu_selected = true;
        ebus.menuPath = MenuSelectionManager.defaultManager().getSelectedPath();
      }
      public void menuDeselected(MenuEvent e) { ebus.menu_selected = false; }
      public void menuCanceled(MenuEvent e) { }
    });

    // In a popup a leaf is shown as a plain or checkbox item instead of a menu, and that item is
    // returned; jmenu stays assigned, so set_hilite updates both.
    if (mi == 0 && menuKind == 1) {    // Popupmenu
      menuItem = jmenu.getItem(0);
      String Icon = icon;
      if (checkbox && setCheckbox && checkedIcon != null) {
        Icon = checkedIcon;
      }
      if (Icon != null) {
        if (checkbox) {
          menuItem = new JCheckBoxMenuItem(text, EbusImage.getImageIcon(ebus, Icon, false, true, false));
        }
        else {
          menuItem = new EbusMenuItem(text, EbusImage.getImageIcon(ebus, Icon, false, true, false), this);
        }
      }
      else {
        if (checkbox) {
          menuItem = new JCheckBoxMenuItem(text);
        }
        else {
          menuItem = new EbusMenuItem(text, this);
        }
      }
      if (ebus.menuColor != null) menuItem.setBackground(ebus.menuColor);
      menuItem.setFont(ebus.menuFont);
      set_hilite();
      // The popup item gets only the action listener, not the mouse or key listeners that
      // main-menu items receive.
      menuItem.addActionListener(this);
      return menuItem;
    }

    // Every other case returns the EbusJMenu.
    if (ebus.menuColor != null) jmenu.setBackground(ebus.menuColor);
    jmenu.setFont(ebus.menuFont);
    set_hilite();
    return jmenu;
}

//------------------------------------------------------------------------------
/** Setzt Hilitezeichen und Freigabezustand im Menuepunkt.
*/
public void set_hilite() {
    // A mnemonic is set only while the entry is enabled; a disabled one gets mnemonic 0. This must
    // be called again after enabled changes for Swing to reflect it.
    if (menuItem != null) {
      if (hotkey != 0 && enabled) menuItem.setMnemonic(hotkey);
      else menuItem.setMnemonic(0);
      if (enabled) menuItem.setEnabled(true); else menuItem.setEnabled(false);
    }
    if (jmenu != null) {
      // For the menu, the enabled flag is read from the EbusMenu held by the EbusJMenu.
      if (hotkey != 0 && jmenu.ebusmenu.enabled) jmenu.setMnemonic(hotkey);
      else jmenu.setMnemonic(0);
      if (enabled) jmenu.setEnabled(true); else jmenu.setEnabled(false);
    }
}

//------------------------------------------------------------------------------
/** Startet das Menuemakro in einem eigenen Thread.
*/
private void startMacro(int subprogramNrArg, int macroNumberArg) {
   // Final copies so that the anonymous Runnable below can read the arguments.
   final int subprogramNr = subprogramNrArg;
   final int macroNumber = macroNumberArg;

   try {
     // Program variable 38 is set to 0, through the remote server object in client mode and
     // locally otherwise, before the macro thread starts.
     if (ebus.ist_client) {
       EbusIServer es = (EbusIServer)ebus.programmobject;
       es.var_setzen(ebus.user_nr, 38, 0);
     }
     else {
       ebus.__var_setzen(38, 0);
     }
   }
   catch (Exception e) { ebus.exception(e); }

   ebus.mouse_in_menue = false;

   ebus.menue_ist_aktiv = false;
   // "getchar()" beenden.
   if (ebus.wartenGetchar) {
     // Wakes a thread waiting on tasten_sync so that a pending getchar returns once the menu
     // starts a macro.
     synchronized(ebus.tasten_sync) { ebus.tasten_sync.notifyAll(); }
   }

   if (menuKind == 0) {
     // menuMacros counts main-menu macros that were started; the thread decrements it near its end
     // unless a newer click has set menu_click again.
     synchronized(ebus.sync_menuMacros) { ebus.menuMacros++; }
   }

   Runnable r = new Runnable() {
    public void run() {

      EbusStatic.standardEbusMacroRetcode();
      EbusMacroRetcode ret = null;
      Thread alterMenueThread = null;
      Thread aktMenueThread = null;

      // The thread fields are copied under the lock; because they are updated before start(), the
      // copy holds this thread as current and the one before it as old.
      if (menuKind == 0) {
        synchronized(sync_menueThread) {
          alterMenueThread = s_alterMenueThread;
          aktMenueThread = s_aktMenueThread;
        }
        // onEvent 135 ausfuehren; liefert es eb_ndata == 0, wird abgebrochen.
        if (ebus.getOnEvent(135).macroNummer > 0) {
          ebus.ebusmask_variable_zuweisen();
          // eb_ndata is preset to 1.0, so the event macro must set it to 0 to cancel the menu
          // macro.
          ebus.eb_ndata = 1.0;
          try {
            ret = ebus.onEventMacro_ausfuehren(135, 0);
            if (ret.eb_ndata == 0.0) {
              if (menuKind == 1) notifyPopup(EbusStatic.standardEbusMacroRetcode());
              ebus.okMap_remove();
              ebus.sanduhrAusschalten();
              return;
            }
          }
          catch (Exception e) { ebus.exception(e); }
        }

        // With longjmp_fl 1, running subprograms are stopped before the new macro starts.
        // Standalone, they are walked from the last one down to index 1, stopping at the first
        // with menue_gestartet 1; a client asks the server through uprog_beenden instead.
        if (ebus.longjmp_fl == 1) {
          if (menuKind == 0) {
            synchronized(ebus.menuPath_alt_sync) { ebus.menuPath_alt = null; }
            try {
              if (!ebus.ist_client) {
                Vector unterprogramme = ((EbusMain)ebus).unterprogramme;
                synchronized(ebus.sync_menu) {
                  for (int ind = unterprogramme.size()-1; ind > 0; ind--) {
                    EbusSubProg esp = (EbusSubProg)unterprogramme.elementAt(ind);
                    if (esp.menue_gestartet == 1) break;
                    esp.prog.setExitCode(-999);
                    esp.prog.__notifyAll();
                  }
                }
              }
              else {
                EbusIServer es = (EbusIServer)ebus.programmobject;
                es.uprog_beenden(ebus.user_nr);
              }
              ebus.closeAllWindows(1, 1, 1, 1, null, null, null);
            }
            catch (Exception e) { ebus.exception(e); }
    
            // Hoechstens 5 Sekunden auf das Ende des vorherigen Threads warten.
            if (alterMenueThread != null && alterMenueThread.isAlive()) {
              // Polls every 50 ms, with i counting milliseconds; after 5000 ms the thread ends and
              // this macro does not start.
              int i = 0; while (alterMenueThread.isAlive()) {
                if (i >= 5000) return;
                ebus.__sleep(50); i+=50;
              }
            }
            // A separate array is built so the saved path is not affected when menuPath is later
            // replaced; it is used below to reopen the menu.
            synchronized(ebus.menuPath_alt_sync) {
              if (ebus.menuPath != null) {
                ebus.menuPath_alt = new MenuElement[ebus.menuPath.length];
                for (int ind = 0; ind < ebus.menuPath.length; ind++) {
                  ebus.menuPath_alt[ind] = ebus.menuPath[ind];
                }
              }
            }
          }
        }
      }

      // Built fresh for each run; in client mode it is sent as a string to the server.
      EbusMacroData eds = new EbusMacroData(ebus, 0, -1, true);
      // menu_click zuruecksetzen:
      synchronized (ebus.sync_menu) { ebus.menu_click = false; }
      // und los:
      try {
        if (ebus.ist_client) {
          EbusIServer es = (EbusIServer)ebus.programmobject;
          // Client mode starts the macro on the server and unpacks the packed return code before
          // processing it locally.
          ret = EbusStatic.unzipRetcode(ebus, es.
            starte_macro(ebus.user_nr, subprogramNr,
            macroNumber, eds.toString(), -1, -1, null));
          ebus.akt_icon_typ = 0;
          ebus.verarbeite_macroretcode(ret);
          if (menuKind == 0 && (ret.endprog || ret.endmenue)) {
            es.menue_beendet(ebus.user_nr);
          }
        }
        else {
          EbusMain em = (EbusMain)ebus;
          // Subprogram 0 is the main program itself; any other number indexes unterprogramme.
          if (subprogramNr == 0) {
            ret = em.starteMacro(macroNumber, eds);
          }
          else {
            EbusSubProg esp = (EbusSubProg)em.unterprogramme.
              elementAt(subprogramNr);
            ret = esp.prog.starteMacro(macroNumber, eds);
          }
          // On program or menu end, the started flag of every subprogram from index 1 on is reset.
          if (menuKind == 0 && (ret.endprog || ret.endmenue)) {
            Vector unterprogramme = ((EbusMain)ebus).unterprogramme;
            for (int ind = 1; ind < unterprogramme.size(); ind++) {
              EbusSubProg esp = (EbusSubProg)unterprogramme.elementAt(ind);
              esp.menue_gestartet = 0;
            }
          }
          ebus.__showOnKeyIcons();
        }
        ebus.sanduhrAusschalten();

        if (menuKind == 0) {
          // On endprog or endmenue the menu bar is removed and the return code stored. A thread
          // waiting on sync_menu is woken; with none waiting, endprog exits the program. Returning
          // here skips the counter decrement.
          if (ret.endprog || ret.endmenue) {
            synchronized(ebus.sync_menu) {
              ebus.mainframe.setJMenuBar(null);
              ebus.mainframe.validate();
              ebus.menue_aktiv[menuKind] = false;
              ebus.menuRetcode = ret;
              if (ebus.waiting_sync_menu) {
                ebus.sync_menu.notifyAll();
              }
              else {
                if (ebus.menuRetcode.endprog) {
                  ebus.exit_from_client(1, false, true);
                }
              }
            }
            ebus.okMap_remove();
            return;
          }
        }

        // Popup callers wait on sync_popup for this result.
        if (menuKind == 1) notifyPopup(ret);

        boolean menu_click = true;
        // If menu_click is set again, a newer click has started another macro, and this thread
        // leaves the counter and menu path to that run.
        synchronized(ebus.sync_menu) { if (ebus.menu_click) menu_click = false; }
        if (menuKind == 0 && menu_click) {
          synchronized(ebus.sync_menuMacros) {
            ebus.menuMacros--;
            // When the last main-menu macro has finished, standard icons 1 to standardOnKey_max-1
            // are disabled, except index 6.
            if (ebus.menuMacros == 0) {
              for (int ind = 1; ind < ebus.standardOnKey_max; ind++) {
                if (ind != 6) ebus.disableStandardIcon(ind, 0);
              }
            }

            // Den Menuepfad wiederherstellen.
            if (ebus.longjmp_fl != 0) {
              synchronized(ebus.menuPath_alt_sync) {
                if (ebus.menuPath_alt != null) {
                  // Pauses 300 ms while holding the lock before the saved path is reopened.
                  ebus.__sleep(300);
                }
                // On the event thread each saved EbusJMenu is opened with doClick(100), then the
                // whole path is selected again and the menu marked active.
                SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    try {
                      synchronized(ebus.menuPath_alt_sync) {
                        if (ebus.menuPath_alt != null) {
                          for (int ind = 0; ind < ebus.menuPath_alt.length; ind++) {
                            if (ebus.menuPath_alt[ind].getComponent() instanceof EbusJMenu) {
                              ((EbusJMenu)ebus.menuPath_alt[ind].getComponent()).doClick(100);
                            }
                          }
                          if (ebus.menuPath_alt.length > 0) {
                            MenuSelectionManager.defaultManager().setSelectedPath(ebus.menuPath_alt);
                            ebus.menue_ist_aktiv = true;
                          }
                        }
                      }
                    }
                    catch (Exception e) { ebus.exception(e); }
                    ebus.okMap_remove();
                  }
                });
              }
            }
            else {
              // With longjmp_fl 0 the thread ends here, so the okMap_remove at the end runs only
              // on the other paths.
              return;
            }
          }
        }
      }
      catch (Exception e) {
        // A popup waiter is still notified with a standard return code after an exception.
        ebus.exception(e);
        if (menuKind == 1) notifyPopup(EbusStatic.standardEbusMacroRetcode());
      }
      ebus.okMap_remove();
    }
   };

    // For the main menu, the current thread becomes the previous one and the new thread the
    // current one before start().
    Thread thread = new EbusThread(r);
    if (menuKind == 0) {
      synchronized(sync_menueThread) {
        s_alterMenueThread = s_aktMenueThread;
        s_aktMenueThread = thread;
      }
    }
    thread.start();
}

//------------------------------------------------------------------------------
/** Liefert den Keycode fuer die Funktionstasten F1-F12. Fuer F13-F24 bzw.
* SF1-SF12 wird der negative Keycode von F1-F12 geliefert (mit Shift),
* sonst 0.
*/
private int functionKeyCode(String name) {
  // Names must match exactly, so "f1" returns 0. F13-F24 and SF1-SF12 return the negated F1-F12
  // code, e.g. "SF3" gives -VK_F3, which the constructor turns into Shift+F3.
  if (name.equals("F1")) return KeyEvent.VK_F1;
  if (name.equals("F2")) return KeyEvent.VK_F2;
  if (name.equals("F3")) return KeyEvent.VK_F3;
  if (name.equals("F4")) return KeyEvent.VK_F4;
  if (name.equals("F5")) return KeyEvent.VK_F5;
  if (name.equals("F6")) return KeyEvent.VK_F6;
  if (name.equals("F7")) return KeyEvent.VK_F7;
  if (name.equals("F8")) return KeyEvent.VK_F8;
  if (name.equals("F9")) return KeyEvent.VK_F9;
  if (name.equals("F10")) return KeyEvent.VK_F10;
  if (name.equals("F11")) return KeyEvent.VK_F11;
  if (name.equals("F12")) return KeyEvent.VK_F12;
  if (name.equals("F13") || name.equals("SF1")) return -KeyEvent.VK_F1;
  if (name.equals("F14") || name.equals("SF2")) return -KeyEvent.VK_F2;
  if (name.equals("F15") || name.equals("SF3")) return -KeyEvent.VK_F3;
  if (name.equals("F16") || name.equals("SF4")) return -KeyEvent.VK_F4;
  if (name.equals("F17") || name.equals("SF5")) return -KeyEvent.VK_F5;
  if (name.equals("F18") || name.equals("SF6")) return -KeyEvent.VK_F6;
  if (name.equals("F19") || name.equals("SF7")) return -KeyEvent.VK_F7;
  if (name.equals("F20") || name.equals("SF8")) return -KeyEvent.VK_F8;
  if (name.equals("F21") || name.equals("SF9")) return -KeyEvent.VK_F9;
  if (name.equals("F22") || name.equals("SF10")) return -KeyEvent.VK_F10;
  if (name.equals("F23") || name.equals("SF11")) return -KeyEvent.VK_F11;
  if (name.equals("F24") || name.equals("SF12")) return -KeyEvent.VK_F12;
  return 0;
}

//------------------------------------------------------------------------------
/** Meldet das Ergebnis des Popupmenue-Makros an den wartenden Thread.
* @param "retcode" Das Ergebnis des Makros.
*/
public void notifyPopup(final EbusMacroRetcode retcode) {
  // Runs on the event queue; the waiter on sync_popup reads ebus.menuRetcode after waking, the
  // same field the main-menu end path writes.
  Runnable r = new Runnable() {
    public void run() {
      synchronized(ebus.sync_popup) {
        ebus.menue_aktiv[1] = false;
        ebus.menuRetcode = retcode;
        ebus.sync_popup.notifyAll();
      }
    }
  };

  EventQueue.invokeLater(r);
  
}

//------------------------------------------------------------------------------
/** Startet den Menuepunkt, wenn er selbst dem Text entspricht; sonst wird
* der passende Menuepunkt in den Submenues gesucht und zurueckgegeben.
*/
public JMenuItem starteMenuepunkt(String text_mit_hilite_arg) {
  // A leaf matches either the plain label or the label with '&' and runs its own action directly,
  // returning null.
  if (submenu.size() == 0) {
    if (text.equals(text_mit_hilite_arg)
      || this.text_mit_hilite.equals(text_mit_hilite_arg)) actionPerformed(null);
    return null;
  }

  EbusMenu em = null;
  // Children are searched depth-first in order, and the first match wins. A matching leaf child is
  // returned without being run, so the caller must trigger it; its menuItem is null if create()
  // has not run.
  for (int i = 0; i < submenu.size(); i++) {
    em = (EbusMenu)submenu.elementAt(i);
    if (em.submenu.size() == 0) {
      if (em.text.equals(text_mit_hilite_arg) || em.text_mit_hilite.equals(text_mit_hilite_arg)) {
        return em.menuItem;
      }
    }
    else {
      JMenuItem menuItem = em.starteMenuepunkt(text_mit_hilite_arg);
      if (menuItem != null) return menuItem;
    }
  }

  return null;
}

//------------------------------------------------------------------------------
/* Popupmenu */
public void popupMenuCanceled(PopupMenuEvent ev) {
}
public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {
  // Only a top-level popup (stufe without '.') hands the focus back to the window when it closes.
  if (stufe.indexOf('.') < 0) ebus.setWindowFocus(1);
}
public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
  // menuPath auf den ersten freigegebenen Eintrag setzen.
  EventQueue.invokeLater(new Runnable() {
    // Deferred so that it runs after Swing has shown the popup and set its own selection.
    public void run() {
      EbusMenu em;
      int i;

      if (submenu != null && submenu.size() > 0) {
        em = (EbusMenu)submenu.elementAt(0);
        i = 0;
        // Finds the first enabled child; if none is enabled, nothing is preselected.
        while (!em.enabled) {
          if (i+1 < submenu.size()) {
            i++;
            em = (EbusMenu)submenu.elementAt(i);
          }
          else break;
        }
        if (!em.enabled) return;

        MenuElement[] me = MenuSelectionManager.defaultManager().getSelectedPath();
        int i2 = 1;
        // If the path already ends in an enabled EbusJMenu or EbusMenuItem, the selection is kept.
        // If it ends in a disabled one, i2 0 replaces that last element; otherwise the child is
        // appended. For example, [bar, menu, popup] becomes a path of length 4 ending in the
        // child.
        if (me.length > 0 && (
          me[me.length-1] instanceof EbusJMenu ||
          me[me.length-1] instanceof EbusMenuItem))
        {
          if (me[me.length-1] instanceof EbusJMenu && 
            ((EbusJMenu)me[me.length-1]).ebusmenu.enabled) return;
          if (me[me.length-1] instanceof EbusMenuItem &&
            ((EbusMenuItem)me[me.length-1]).ebusmenu.enabled) return;
          i2 = 0;
        }
        ebus.menuPath = new MenuElement[me.length + i2];
        for (int k = 0; k < me.length; k++) ebus.menuPath[k] = me[k];
        if (em.jmenu != null) {
          ebus.menuPath[ebus.menuPath.length-1] = em.jmenu;
        }
        else {
          ebus.menuPath[ebus.menuPath.length-1] = em.menuItem;
        }
        MenuSelectionManager.defaultManager().setSelectedPath(ebus.menuPath);
      }
    }
  });
}

//------------------------------------------------------------------------------
/** Verarbeitet Tastendruecke im Menue.
*/
public void menuKeyPressed(MenuKeyEvent ev) {
  // Expects the second path element to be an EbusJMenu, the top-level menu.
  EbusJMenu em = (EbusJMenu)ev.getPath()[1];
  // Alt closes every open menu.
  if (ev.getKeyCode() == KeyEvent.VK_ALT) {
    MenuSelectionManager.defaultManager().clearSelectedPath();
    ebus.menue_ist_aktiv = false;
    return;
  }
  if (ev.getKeyCode() == KeyEvent.VK_ESCAPE) {
    // Bei hoechstens 4 Elementen im Menuepfad gilt das Menue als nicht mehr aktiv.
    if (MenuSelectionManager.defaultManager().getSelectedPath().length <= 4) {
      ebus.menue_ist_aktiv = false;
    }
    return;
  }
  ebus.setIdle_start();
  // In the main menu, Enter on the selected, enabled leaf menu starts its macro with a null event.
  if (menuKind == 0 && em.isSelected()) {
    ebus.menuPath = ev.getMenuSelectionManager().getSelectedPath();
    if (em.ebusmenu.submenu.size() == 0
      && ev.getKeyCode() == KeyEvent.VK_ENTER && em.isEnabled())
    {
      actionPerformed(null);
    }
  }
  // Every key except Alt and Escape is also forwarded to the Ebus key handling.
  ebus.isMenuKey(ev);
}
public void menuKeyReleased(MenuKeyEvent ev) { }
public void menuKeyTyped(MenuKeyEvent ev) { }

//------------------------------------------------------------------------------
/** Startet das Makro bei Anwahl des Menues.
*/
public void actionPerformed(ActionEvent e) {
  // Set on every click; a macro thread that is still running sees it and skips its own counter
  // decrement.
  synchronized (ebus.sync_menu) { ebus.menu_click = true; }

  if (menuKind == 0) {
    // A null event comes from mouse press, Enter or starteMenuepunkt, and leaves the path
    // unchanged.
    if (e != null) {
      if (ebus.menuPath != null && ebus.menuPath.length > 0 &&
        ebus.menuPath[ebus.menuPath.length-1] != (MenuElement)e.getSource())
      {
        // If the path ends in another EbusMenuItem, the source takes its place.
        if (ebus.menuPath[ebus.menuPath.length-1] instanceof EbusMenuItem) {
          if ((EbusMenuItem)ebus.menuPath[ebus.menuPath.length-1] != e.getSource() && e.getSource() instanceof EbusMenuItem) {
            ebus.menuPath[ebus.menuPath.length-1] = (EbusMenuItem)e.getSource();
          }
        }
        else {
          // Otherwise the path is copied and, if it ends in a JPopupMenu, grown by one, so [bar,
          // menu, popup] becomes [bar, menu, popup, item]; if it ends in a menu, that menu is
          // replaced by the source.
          MenuElement[] me = new MenuElement[ebus.menuPath.length];
          int i2 = 0;
          if (ebus.menuPath[ebus.menuPath.length-1] instanceof JPopupMenu) i2 = 1;
          for (int k = 0; k < ebus.menuPath.length; k++) me[k] = ebus.menuPath[k];
          ebus.menuPath = new MenuElement[ebus.menuPath.length + i2];
          for (int k = 0; k < me.length; k++) ebus.menuPath[k] = me[k];
          ebus.menuPath[ebus.menuPath.length-1] = (MenuElement)e.getSource();
        }
      }
    }
  }

  // The hourglass is switched off by the macro thread in startMacro.
  ebus.sanduhrEinschalten();
  synchronized (ebus.sync_action) { ebus.popup_action = true; }

  // Keystrokes buffered before the click are discarded so the macro does not receive them.
  ebus.tastaturPuffer.removeAllElements();
  String name = this.text;
  // Bei nicht angehakter Checkbox wird ein fuehrendes "*" uebergeben.
  if (checkbox) {
    // Needs menuItem from create(); the state is read back from Swing, and an unchecked box sends
    // "*Label", e.g. "*Bold".
    setCheckbox = menuItem.isSelected();
    if (!setCheckbox) name = "*"+name; 
  }
  ebus.variable_setzen_string(2, name);

  // Makro starten:
  startMacro(subprogramNr, macroNr);
}

//------------------------------------------------------------------------------
}
