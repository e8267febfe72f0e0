/*
 * Holds the screen state of one Ebus window: its type, wait flag, drawing cursor, focus panel, and
 * lists of progress bars, paint objects and split panes. The constructor registers the instance as
 * its parent's child and attaches a focus listener. change() reuses the instance for a new window
 * or object and resets the cursor and focus. setFocusListener() sets aside the EbusFocusListener
 * instances it finds so that restoreFocusListener() can put them back. Parent links are followed
 * upward to find the root and to check the wait flags.
 */
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowFocusListener;
import java.util.Vector;

import javax.swing.JPanel;

// Bildschirmverwaltunsinfo in einzelnem Fenster
public class EbusWindow {
   private Ebus ebus;
   public   int typ;     // Typ des Fensters
   public   int warten; // 0= Kein Warten, 1= es wird gewartet
   public   Window window=null;
   public   Object  object=null;
   public   JPanel  panel=null;
   public   int cursy=1;
   public   int cursx=1;
   public   boolean hasFocus=false;
   public   int focus_splithandle=0;// ungleich 0=Split-Objectfocus (1-n)
   public   JPanel focus_panel=null;
   public   Object  split_object=null;
   private  EbusFocusListener focusListener=null;
   /**
    * Replaced by an empty vector in change() only while no split panes are registered.
    */
   public   Vector progressBars= new Vector(1,1);
   public   EbusSelecta ebusSelecta=null;
   public   boolean window_beendet=false;
   public   Vector paintObjects=new Vector(10,10);
   public   Vector splitpanes=new Vector(1,1);
   /**
    * Filled by setFocusListener() and read by restoreFocusListener(); entries are only added here,
    * so repeated calls accumulate.
    */
   public   Vector oldFocusListener=new Vector(1,1);
   public   boolean beendet=false;
   public   EbusWindow parent_window;// parent oder Null
   public   EbusWindow child_window=null;
   public   String onEventMacros="";
   public EbusWindow(
                     Ebus ebus
                    ,int typ
                    ,int warten
                    ,Window window
                    ,Object object
                    ,JPanel panel
                    ,EbusWindow parent_window)
   {
      this.ebus=ebus;
      this.typ=typ;
      this.warten=warten;
      this.window=window;
      this.object=object;
      this.panel=panel;
      this.parent_window=parent_window;
      if (parent_window != null)
      {
         // A parent records only one child, so a second child created under the same parent
         // overwrites the first link.
         parent_window.child_window=this;
      }
      this.focus_panel=this.panel;
      this.onEventMacros=this.ebus.getOnEventMacros();

      if (this.window != null)
      {
         setFocusListener();
      }
   }
   public void change(
                     int typ
                    ,int warten
                    ,Window window
                    ,Object object
                    ,JPanel panel)
   {
      this.typ=typ;
      this.warten=warten;
      this.window=window;
      this.object=object;
      this.panel=panel;
      this.focus_panel=this.panel;
      cursy=1;
      cursx=1;
      hasFocus=false;

      // Existing progress bars are kept while split panes exist, so they survive the window
      // change.
      if (this.splitpanes.size() == 0 )
      {
         this.progressBars= new Vector(1,1);
      }
      this.ebusSelecta=null;
      this.window_beendet=false;
      if (this.window != null)
      {
         setFocusListener();
      }
   }
   public void setFocusListener()
   {
      // Only EbusFocusListener instances are moved aside, including one installed by an earlier
      // call; other listeners stay attached.
      WindowFocusListener wfl[]=this.window.getWindowFocusListeners();
      for (int fl=0;fl < wfl.length;fl++ )
      {
         if (wfl[fl] instanceof EbusFocusListener)
         {
            this.oldFocusListener.add(wfl[fl]);
            this.window.removeWindowFocusListener(wfl[fl]);
         }
      }
      this.focusListener=new EbusFocusListener(this.ebus,this);
      this.window.addWindowFocusListener(this.focusListener);
   }
   public void restoreFocusListener()
   {
      // Every EbusFocusListener is removed first, including the current one, and then every saved
      // listener is added back in the order it was saved.
      WindowFocusListener wfl[]=this.window.getWindowFocusListeners();
      for (int fl=0;fl < wfl.length;fl++ )
      {
         if (wfl[fl] instanceof EbusFocusListener)
         {
            this.window.removeWindowFocusListener(wfl[fl]);
         }
      }
      for (int fl=0;fl < this.oldFocusListener.size();fl++ )
      {
         this.window.addWindowFocusListener((WindowFocusListener) this.oldFocusListener.elementAt(fl));
      }

   }
   // Grafikobjekt holen
    public Graphics2D getGraphics()
    {
       // Types 0, 1 and 8 draw on the panel itself, type 4 draws on the panel of the tab control's
       // current mask, and types 2 and 3 reuse the g2 of the selecta's select-line element. Any
       // other type yields null.
       switch  (typ)
       {
          case 0:
          case 1:
          case 8:
             return  (Graphics2D) panel.getGraphics();
          case 4: // TabControl
             EbusTabControl tabControl=(EbusTabControl) object;
             EbusMask dlmaske=(EbusMask) tabControl.masken.elementAt(tabControl.aktuelle_maske);
             return  (Graphics2D) dlmaske.panel.getGraphics();
          case 2: // Selecta
             return ((EbusSelecta) object).on_selectline_element.g2;
          case 3:
             return ((EbusSelecta) object).on_selectline_element.g2;
          case 10: // Treeview
             return (Graphics2D) ((EbusTreeview) object).tree.getGraphics();
       }
       return null;
    }

   public void newLine()
   {
      // One text row plus the line spacing plus one pixel; for example, pixel_zeile 16 and
      // zeilen_abstand 4 move cursy down by 21.
      cursy+=ebus.pixel_zeile+ebus.zeilen_abstand+1;
      cursx=1;
   }
   public Object getObject()
   {
      // While a split object has focus, that object replaces the window's main object.
      if(this.focus_splithandle > 0)
      {
         return this.split_object;
      }
      return this.object;
   }
   public boolean is_nowait_zweig()
   {
   EbusWindow ebw;
      // The instance's own warten counts only when it has no parent; otherwise only ancestors are
      // checked. For example, a child with warten 0 under a root with warten 1 gives false.
      if ((this.parent_window == null) && (this.warten == 0))
      {
         return true;
      }
      else
      {
         ebw=this.parent_window;
         while (ebw != null)
         {
            if (ebw.warten == 0)
            {
               return true;
            }
            ebw=ebw.parent_window;
         }
      } // end if
      return false;
   }
   public EbusWindow getRoot()
   {
   EbusWindow ebw;
      if ((this.parent_window == null))
      {
         return this;
      }
      else
      {
         // Climbs until it reaches an ancestor that has no parent_window.
         ebw=this.parent_window;
         while (ebw != null)
         {
            if (ebw.parent_window == null)
            {
               return ebw;
            }
            ebw=ebw.parent_window;
         }
      } // end if
      return ebw;
   }
}
