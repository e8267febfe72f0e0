/*
 * Shows a set of masks as tabs in a JTabbedPane whose position and size are given in character
 * rows and columns and converted to pixels. The constructor sets placement, font and tab sizing,
 * and either registers the control in the no-wait list or binds it to a split pane found by
 * handle. holeMasken then requests each mask listed in maskNrs through the client or server path,
 * and start wires the masks to a window and runs the first mask's macroNachMaske. A ChangeListener
 * can veto each tab switch; otherwise it runs event macro 492, reports the new mask through
 * setAktMask, and later either jumps back or runs macroNachMaske. close runs exitmacro_ausfuehren,
 * wakes threads waiting on beendet_sync and detaches the control from its host mask.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class EbusTabControl extends JPanel
{
 private Ebus ebus;
 /**
  * Lets the anonymous listener classes reach the enclosing control.
  */
 private EbusTabControl self;
 public EbusWindow ebusWindow=null;
 /**
  * macroNr, when positive, is started by exitmacro_ausfuehren.
  */
 private int maskNr,progNr,macroNr=0,tabPlacement;
 /**
  * warten 1 gives the control its own entry in ebus.windows; 0 registers it in ebus.nowait_vector
  * and reuses the host mask's window. reiter_pro_zeile above 0 gives that many fixed-width tabs
  * per row, 0 wraps tabs, and below 0 wraps until the tabs get too wide and then scrolls.
  */
 public int warten=1,splithandle=0,reiter_pro_zeile;
 public double zeile,spalte,hoehe,breite;
 private String maskNrs;
 public int tabcontrolNr=0,pixel_x,pixel_y,pos_x,pos_y;
 public Window frame=null;
 public EbusSplitPane esp=null;
 public EbusMask ebusmask=null;
 public EbusMask.EbusField ebusfield=null;
 /**
  * aktuelle_maske is the masken index of the selected tab. size_pro_reiter is the fixed tab width
  * in pixels.
  */
 public int aktuelle_maske=0,size_pro_reiter=0;
 /**
  * activate and nextTab use a masken index directly as a tab index, so masken must follow tab
  * order.
  */
 public Vector masken=new Vector(1,1);
 public JTabbedPane tabbedPane;
 public Object macroNachMaske_sync=new Object();
 /**
  * While this is set, every tab change is reverted to aktuelle_maske.
  */
 public boolean macroNachMaske_laeuft=false;
 public Object beendet_sync=new Object();
 /**
  * close sets this and calls notifyAll on beendet_sync.
  */
 public boolean beendet=false;
 public double headersize;
 private double fontSize;
 private int fontStyle;
 /**
  * Holds one measured width per mask: one slot more than the number of ';' in maskNrs.
  */
 private int tabWidths[]=null;
 /**
  * Taken from ebus.nowait_lfd_handle_nr; exitmacro_ausfuehren uses it to find this control's
  * entry.
  */
 public int handle=0;
 
 public EbusTabControl(Ebus eb,int maskenNr,int prognr,int _warten,int _macro,int _splithandle,int _tabPlacement,double _zeile,
                       double _spalte,double _hoehe,double _breite,int _reiter_pro_zeile,String _maskNrs)
 {
  ebus=eb;
  self=this;
  maskNr=maskenNr;
  progNr=prognr;
  warten=_warten;
  macroNr=_macro;
  splithandle=_splithandle;
  tabPlacement=_tabPlacement;
  zeile=_zeile;
  spalte=_spalte;
  hoehe=_hoehe;
  breite=_breite;
  reiter_pro_zeile=_reiter_pro_zeile;
  maskNrs=_maskNrs;
  // A headersize of 0 keeps the default tab height.
  headersize=ebus.variable_holen_double(3);
  fontSize=ebus.variable_holen_double(4);
  fontStyle=ebus.variable_holen(7);
  setOpaque(false);
  if(warten==0)
  {
   // The counter is raised inside the same lock, so each no-wait control gets its own handle.
   synchronized(ebus.nowait_vector) { ebus.nowait_vector.add(this); ebus.nowait_lfd_handle_nr++; handle=ebus.nowait_lfd_handle_nr; }
  }
  // Searches every window's split panes for splitPaneNr == splithandle. If none is found, or the
  // handle is not positive, splithandle becomes -1 and holeMasken creates a window of its own.
  if(splithandle>0)
  {
   boolean gef=false;
   for(int wnd=0;wnd<ebus.windows.size();wnd++)
   {
    EbusWindow w=(EbusWindow)ebus.windows.elementAt(wnd);
    for(int p=0;p<w.splitpanes.size();p++)
    {
     esp=(EbusSplitPane)w.splitpanes.elementAt(p);
     if(esp.splitPaneNr==splithandle)
     {
      ebusWindow=w;
      gef=true;
      break;
     }
    }
    if(gef) break;
   }
   if(!gef) splithandle=-1;
  }
  else splithandle=-1;
  tabbedPane=new JTabbedPane();
  tabbedPane.setOpaque(false);
  _tabPlacement=tabPlacement;
  // Placement 0 takes the value from ebus.variable_holen(38); values other than 2, 3 or 4 keep the
  // default top placement.
  if(tabPlacement==0) _tabPlacement=ebus.variable_holen(38);
  switch(_tabPlacement)
  {
   case 2: tabbedPane.setTabPlacement(JTabbedPane.BOTTOM); break;
   case 3: tabbedPane.setTabPlacement(JTabbedPane.LEFT); break;
   case 4: tabbedPane.setTabPlacement(JTabbedPane.RIGHT); break;
  }
  // The standard font is used only when the size is 1.0 and the style is 0.
  if(fontSize==1.0 && fontStyle==0) tabbedPane.setFont(ebus.standard_font);
  else tabbedPane.setFont(ebus.fontErzeugen(fontSize,fontStyle));
  tabbedPane.addChangeListener(new ChangeListener() {
    public void stateChanged(ChangeEvent e)
    {
     // Rejects the switch when the current window depth is more than the limit from
     // variable_holen(82) deeper than the first mask's window. Example: wt0=2, wt=5, maxtiefe=2
     // gives a difference of 3, so the selection reverts.
     if(masken.size()>0)
     {
      int wt=ebus.getWindowTiefe();
      EbusMask m0=(EbusMask)masken.elementAt(0);
      int wt0=ebus.getWindowTiefe(m0.ebusWindow);
      int maxtiefe=ebus.variable_holen(82);
      if(wt-wt0>0 && maxtiefe<wt-wt0)
      {
       tabbedPane.setSelectedIndex(aktuelle_maske);
       return;
      }
     }
     synchronized(macroNachMaske_sync)
     {
      if(macroNachMaske_laeuft)
      {
       tabbedPane.setSelectedIndex(aktuelle_maske);
       return;
      }
     }
     // Finds the mask whose panel is the newly selected tab.
     JPanel komp=(JPanel)tabbedPane.getSelectedComponent();
     for(int j=0;j<masken.size();j++)
     {
      final EbusMask mask=(EbusMask)masken.elementAt(j);
      if(mask.panel==komp)
      {
       final int previous_maske=aktuelle_maske;
       aktuelle_maske=j;
       if(warten==0)
       {
        // In no-wait mode, sets the host mask's current field to the 1-based position of
        // ebusfield.
        for(int f=0;f<ebusmask.anzahl_felder;f++)
        {
         if((EbusMask.EbusField)self.ebusmask.felder.elementAt(f)==ebusfield) ebusmask.aktuelles_feld=f+1;
        }
       }

       // eb_ndata and eb_trans are saved and then restored around the event macro. The macro sees
       // the 1-based tab index (the third tab gives 3), and an eb_trans of 1 afterwards means it
       // asked to jump back.
       double ndata=ebus.eb_ndata;
       ebus.eb_ndata=aktuelle_maske+1;
       int trans=ebus.eb_trans;
       ebus.eb_trans=0;
       ebus.onEventMacro_ausfuehren(492,0);
       final int jumpBack=ebus.eb_trans;
       ebus.eb_ndata=ndata;
       ebus.eb_trans=trans;
       // The context is the selected mask itself in wait mode and the host mask in no-wait mode.
       int mn=mask.masknr1; if(warten==0) mn=ebusmask.masknr1;
       setAktMask(mask.masknr1,mn);
       // Runs on the event thread after this change event has finished.
       SwingUtilities.invokeLater(new Runnable() { public void run() {
        if(jumpBack==1)
        {
         aktuelle_maske=previous_maske;
         tabbedPane.setSelectedIndex(previous_maske);
        }
        else
        {
         synchronized(macroNachMaske_sync) { macroNachMaske_laeuft=true; }
         mask.macroNachMaske(mask.aktuelles_feld,true,self);
        }
        ebus.okMap_remove(); // ganz wichtig!
       } });
       break;
      }
     }
    }
   });
  tabbedPane.addMouseMotionListener(new MouseMotionAdapter() {
    public void mouseMoved(MouseEvent ev)
    {
     ebus.setIdle_start();
     tabbedPane.setCursor(ebus.__getCursor(0)); // Cursor explizit zuruecksetzen
    }
   });
  // Hier nur Pixel statt Zeichen
  pixel_y=(int)(_hoehe*(ebus.pixel_zeile+ebus.zeilen_abstand)-1.0)+4;
  pixel_x=(int)(breite*ebus.pixel_spalte);
  pos_y=(int)((zeile-1.0)*(ebus.pixel_zeile+ebus.zeilen_abstand)+1.0);
  pos_x=(int)((spalte-1.0)*ebus.pixel_spalte+1.0);
  if(reiter_pro_zeile<1)
  {
   tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
   tabWidths=new int[EbusStatic.__instcount(maskNrs,";")+1];
   tabbedPane.setUI(new BasicTabbedPaneUI() { protected int calculateTabHeight(int tabPlacement,int tabIndex,int fontHeight)
   {
    // headersize is in rows, so 1.5 rows of 16 pixels gives 24.
    if(headersize==0.0) return(super.calculateTabHeight(tabPlacement,tabIndex,fontHeight));
    else return((int)(headersize*(ebus.pixel_zeile+ebus.zeilen_abstand))); }
   protected int calculateTabWidth(int tabPlacement,int tabIndex,FontMetrics metrics)
   {
    int r=super.calculateTabWidth(tabPlacement,tabIndex,metrics);
    if(reiter_pro_zeile<0)
    {
     // Adds up the widths of tabs 0 to tabIndex. Example: breite 40 at 8 pixels gives 320; tabs of
     // 120, 110 and 100 reach 330 on the third tab, which switches to scrolling. Nothing switches
     // back to wrapping.
     tabWidths[tabIndex]=r;
     if(tabbedPane.getTabLayoutPolicy()==JTabbedPane.WRAP_TAB_LAYOUT)
     {
      int breitge=0;
      for(int t=0;t<=tabIndex;t++) breitge+=tabWidths[t];
      if(breitge>breite*(double)(ebus.pixel_spalte)) tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
     }
    }
    return(r);
   } } );
  }
  if(reiter_pro_zeile>0)
  {
   // Example: pixel_x 480 with 4 tabs per row gives 119 pixels per tab.
   size_pro_reiter=pixel_x/reiter_pro_zeile-1;
   tabbedPane.setUI(new BasicTabbedPaneUI() { protected int calculateTabHeight(int tabPlacement,int tabIndex,int fontHeight)
   {
    if(headersize==0.0) return(super.calculateTabHeight(tabPlacement,tabIndex,fontHeight));
    else return((int)(headersize*(ebus.pixel_zeile+ebus.zeilen_abstand))); }
   protected int calculateTabWidth(int tabPlacement,int tabIndex,FontMetrics metrics) { return(size_pro_reiter); }
   protected void paintText(Graphics graphics,int tabPlacement,Font font,FontMetrics metrics,int tabIndex,String title,Rectangle textRect,boolean isSelected)
   {
    // Puts "..." in front, trims from the end until the text fits, then moves the "..." to the
    // end: "...Adres" becomes "Adres...". Trimming down to three characters or fewer leaves only
    // part of the dots.
    if(metrics.stringWidth(title)>textRect.width)
    {
     String t0="...";
     title=t0+title;
     while(title.length()>1 && metrics.stringWidth(title)>textRect.width) title=title.substring(0,title.length()-1);
     if(title.length()>t0.length()) title=title.substring(t0.length())+t0;
    }
    super.paintText(graphics,tabPlacement,font,metrics,tabIndex,title,textRect,isSelected);
   }
   } );
  }
  // A 1x1 grid makes tabbedPane fill the whole panel.
  setLayout(new GridLayout(1,1));
  add(tabbedPane);
 }

 /**
  * Finds the tab by masknr1. allow 0 disables, 1 enables and 2 selects; any other value returns 0
  * with no change. A field outside 1..anzahl_felder is not focused.
  */
 public int activate(int allow,int maskNr,int field)
 {
  int index=-1;
  EbusMask msk=null;
  for(int c=0;c<masken.size();c++)
  {
   msk=(EbusMask)masken.elementAt(c);
   if(msk.masknr1==maskNr) { index=c; break; }
  }
  if(index==-1) return(7804); // mask not in tabcontrol activate
  switch(allow)
  {
   case 0: // deaktivieren
    if(index==aktuelle_maske) return(7811); // cannot deactivate active mask tabcontrol activate
    tabbedPane.setEnabledAt(index,false);
    break;
   case 1: // aktivieren
    tabbedPane.setEnabledAt(index,true);
    break;
   case 2: // selektieren
    if(!tabbedPane.isEnabledAt(index)) return(7806); // tab at index number is inactive tabcontrol activate
    final int idx=index;
    final EbusMask mm=msk;
    // Selecting on the event thread fires the ChangeListener there, including its veto checks.
    SwingUtilities.invokeLater(new Runnable() { public void run() {
     tabbedPane.setSelectedIndex(idx);
     if(field>0 && field<=mm.anzahl_felder) mm.feldFocus(field,1);
    } });
    break;
  }
  return(0);
 }

 public void holeMasken(int _tabcontrolNr)
 {
  tabcontrolNr=_tabcontrolNr;
  // Only a control that found no split pane (splithandle -1) gets a new EbusWindow.
  if(splithandle<=0)
  {
   ebusWindow=new EbusWindow(ebus,4,warten,frame,this,this,ebus.getAktWindow());
  }
  // Example: "10;12;15" gives 3 masks. An exception passes to ebus.exception and skips the masks
  // that remain.
  int c=EbusStatic.__instcount(maskNrs,";")+1;
  try
  {
   if(ebus.ist_client)
   {
    int nr=0;
    EbusIServer src=(EbusIServer)ebus.programmobject;
    for(int i=1;i<=c;i++)
    {
     nr=ebus.__atoi(EbusStatic.substr(maskNrs,";",i));
     src.tabcontrolMaske(ebus.user_nr,progNr,tabcontrolNr,nr);
    }
   }
   else // Server
   {
    EbusMain em=(EbusMain)ebus;
    if(progNr==0) for(int i=1;i<=c;i++) em.__masken(ebus.__atoi(EbusStatic.substr(maskNrs,";",i)),null,0,tabcontrolNr,-1);
    else
    {
     // The progNr > 0 path looks up the subprogram at index progNr.
     EbusSubProg usubp=(EbusSubProg)em.unterprogramme.elementAt(progNr);
     for(int i=1;i<=c;i++)
     {
      int nr=ebus.__atoi(EbusStatic.substr(maskNrs,";",i));
      usubp.prog.__masken(nr,null,0,tabcontrolNr,-1);
     }
    }
   }
  } catch(Exception ex) { ebus.exception(ex); }
 }

 private void setAktMask(int _aktmaskNr,int _contextnr)
 {
  int aktmaskNr=_aktmaskNr;
  int contextnr=_contextnr;
  // Routes to the remote server, the main program, or the subprogram at progNr. An out-of-range
  // progNr is skipped without error.
  try
  {
  if(ebus.ist_client)
  {
   ((EbusIServer)ebus.programmobject).__setAktMask(ebus.user_nr,progNr,aktmaskNr,contextnr);
  }
  else
  {
   EbusMain em=(EbusMain)ebus;
   if(progNr==0) em.__setAktMask(aktmaskNr,contextnr); // Ebus.__setAktMask
   else
   {
    Vector unterprogramme=em.unterprogramme;
    if(unterprogramme.size()>progNr)
    {
     EbusSubProg unterprog=(EbusSubProg)unterprogramme.elementAt(progNr);
     unterprog.prog.__setAktMask(aktmaskNr,contextnr); // Ebus.__setAktMask
    }
   }
  }
  } catch(Exception ex) { ebus.exception(ex); }
 }

 /**
  * Call only after holeMasken has filled masken and frame is set; an empty masken makes
  * elementAt(0) throw.
  */
 public void start(EbusMask maske)
 {
  ebusmask=maske;
  ebusWindow.window=frame;
  ebusWindow.setFocusListener();
  for(int m=0;m<masken.size();m++)
  {
   EbusMask mask=(EbusMask)masken.elementAt(m);
   if(warten==1) mask.ebusWindow=ebusWindow;
   else mask.ebusWindow=maske.ebusWindow;
  }
  if(warten==1)
  {
   // The new window becomes the only one with hasFocus set.
   synchronized(ebus.windows_sync)
   {
    for(int i=0;i<ebus.windows.size();i++) { ((EbusWindow)ebus.windows.elementAt(i)).hasFocus=false; }
    ebusWindow.hasFocus=true;
    ebus.windows.add(ebusWindow);
   }
  }
  frame.validate();
  EbusMask m=(EbusMask)masken.elementAt(0);
  // Set before macroNachMaske, so tab changes during the first macro are reverted. In no-wait mode
  // setAktMask is not called here.
  synchronized(macroNachMaske_sync) { macroNachMaske_laeuft=true; }
  if(warten==0) { m.macroNachMaske(1,false,self); }
  else
  {
   setAktMask(m.masknr1,m.masknr1);
   m.macroNachMaske(1,true,self);
  }
 }

 public void exitmacro_ausfuehren()
 {
  if(warten==0)
  {
   synchronized(ebus.nowait_vector)
   {
    // Matches by handle, so only this control's own no-wait entry is removed.
    for(int m=0;m<ebus.nowait_vector.size();m++)
    {
     if(ebus.nowait_vector.elementAt(m) instanceof EbusTabControl)
     {
      EbusTabControl tcnw=(EbusTabControl)ebus.nowait_vector.elementAt(m);
      if(handle==tcnw.handle) { ebus.nowait_vector.removeElementAt(m); break; }
     }
    }
   }
  }
  if(warten==1)
  {
  synchronized(ebus.windows_sync)
  {
   // The search starts at index 1, so entry 0 is never removed here.
   for(int i=1;i<ebus.windows.size();i++)
   {
    EbusWindow _window=(EbusWindow)ebus.windows.elementAt(i);
    if(_window==ebusWindow) { ebus.windows.removeElementAt(i); break; }
   }
  }
   if(ebusWindow.parent_window!=null) ebusWindow.parent_window.child_window=null;
   ebusWindow.restoreFocusListener();
   // Reports the mask number given at construction as the current mask again.
   setAktMask(maskNr,maskNr);
  }
  if(macroNr>0)
  {
   EbusMacroData ed=new EbusMacroData(ebus,0,-1,true);
   try
   {
   if(ebus.ist_client)
   {
    EbusIServer src=(EbusIServer)ebus.programmobject;
    // On the client the macro runs remotely and its zipped return code is unpacked and processed.
    EbusMacroRetcode mretcode=EbusStatic.unzipRetcode(ebus,src.starte_macro(ebus.user_nr,progNr,macroNr,ed.toString(),-1,-1,null));
    ebus.verarbeite_macroretcode(mretcode);
   }
   else
   {
    EbusMain em=(EbusMain)ebus.programmobject;
    if(progNr==0) em.starteMacro(macroNr,ed);
    else
    {
     Vector unterprogramme=em.unterprogramme;
     EbusSubProg unterprog=(EbusSubProg)unterprogramme.elementAt(progNr);
     unterprog.prog.starteMacro(macroNr,ed);
    }
   }
   } catch(Exception ex) { ebus.exception(ex); }
  }
  // Focus goes back to the host mask's current field, or to its panel if it has no fields.
  if(ebusmask.anzahl_felder>0) ebusmask.feldFocus(ebusmask.aktuelles_feld,1);
  else ebusmask.panel.requestFocus();
  for(int m=0;m<masken.size();m++)
  {
   EbusMask mask=(EbusMask)masken.elementAt(m);
   mask.maske_beendet=true;
  }
 }

 public void nextTab(int r)
 {
  // Any step past the end goes to tab 0 and any step below 0 goes to the last tab. Example: with 3
  // masks, tab 2 plus 1 gives 0, and tab 0 minus 1 gives 2.
  int i=aktuelle_maske+r;
  if(i>=masken.size()) i=0;
  else if(i<0) i=masken.size()-1;
  final int idx=i;
  SwingUtilities.invokeLater(new Runnable() { public void run() {
   tabbedPane.setSelectedIndex(idx);
  } });
 }

 public boolean isLastTab()
 {
  if(aktuelle_maske==masken.size()-1) return(true);
  return(false);
 }
  
 public EbusMask getAktuelleMaske()
 {
  return((EbusMask)masken.elementAt(aktuelle_maske));
 }

 public EbusMask getMaske(int masknr,String progname)
 {
  for(int i=0;i<masken.size();i++)
  {
   EbusMask mk=(EbusMask)masken.elementAt(i);
   // Both the mask number and the program name must match.
   if(mk.masknr1==masknr && mk.progname.equals(progname)) return(mk);
  }
  return(null);
 }

 public void close()
 {
  // The exit macro runs before waiters are woken and the control is removed.
  exitmacro_ausfuehren();
  synchronized(beendet_sync) { beendet=true; beendet_sync.notifyAll(); }
  for(int tb=0;tb<ebus.tabcontrols.size();tb++)
  {
   EbusTabControl btc=(EbusTabControl)ebus.tabcontrols.elementAt(tb);
   if(btc.tabcontrolNr==tabcontrolNr) { ebus.tabcontrols.removeElementAt(tb); break; }
  }
  ebusmask.panel.remove(this);
  for(int f=0;f<ebusmask.anzahl_felder;f++)
  {
   EbusMask.EbusField fd=(EbusMask.EbusField)ebusmask.felder.elementAt(f);
   if(fd==ebusfield)
   {
    ebusmask.felder.removeElementAt(f); ebusmask.anzahl_felder--;
    // Clamps the current field. Example: with 5 fields and field 5 current, removing one makes it
    // 4.
    if(ebusmask.aktuelles_feld>ebusmask.anzahl_felder) ebusmask.aktuelles_feld=ebusmask.anzahl_felder;
   }
  }
  ebusmask.panel.repaint();
 }
}
