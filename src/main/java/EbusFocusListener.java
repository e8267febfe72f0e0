/*
 * Reacts to an Ebus window gaining or losing focus. On gain it first drops cases that must not
 * change focus: popup or menu activity, finished windows, waiting-for-key states, and background
 * windows with child windows. Otherwise it marks the window as focused, swaps the mask's on-key
 * macros in, and for table and tree windows moves keyboard focus to the inner component on the
 * event thread. On loss it stores the window's current macros and restores the set saved on gain,
 * so a mask window's macros are active only while it has focus.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class EbusFocusListener extends WindowAdapter
{
  public Ebus ebus;
  public EbusWindow ebusWindow;


  public EbusFocusListener(Ebus ebus,EbusWindow ebusWindow)
  {
    this.ebus=ebus;
    this.ebusWindow=ebusWindow;
  }


  public void windowGainedFocus(WindowEvent evt)
  {
    // Bei aktivem Popup-Menü oder beendetem Fenster
    // brauchen wir den Fokuswechsel nicht zu bearbeiten
    if (ebus.popup_aktiv || ebusWindow.beendet) return;

    // Tabcontrol ohne Warten: kein Fokuswechsel bearbeiten
    if (ebusWindow.warten==0&&ebusWindow.object instanceof EbusTabControl) return;

    int depth;
    depth=ebus.getWindowTiefe();
    ebus.e_splithandle=0;
    boolean mouse = ebus.mouse_in_menue;
    boolean menuact=ebus.menue_ist_aktiv;
    boolean icon=ebus.mouse_in_icon;


    // Any window except the main frame closes an open menu, unless the mouse is in the menu or a
    // menu or popup is active.
    if ((ebusWindow.window instanceof JFrame && ebusWindow.window==ebus.mainframe)||
        (mouse||menuact||ebus.popup_aktiv))
    {

    }
    else ebus.menueSchliessen(null);
    // While waiting for a key or showing a popup, focus is pushed back to the mainframe later on
    // the event thread, and nothing else is done.
    if ((ebus.wartenGetchar || ebus.popup_aktiv) && !ebus.no_mainframe)
    {
      // Datensatzcursor oder Popup-Menü garantieren,
      // dass der Fokus beim mainframe bleibt !
      SwingUtilities.invokeLater(new Runnable()
      { public void run() { ebus.mainframe.requestFocus(); }});
      return;
    }
    // The window counts as foreground when the gap between the overall depth and its own depth is
    // no larger than the largest control depth counter. Example: depth 5, window depth 3 and
    // largest counter 2 give 2>=2, so the window is foreground.
    int windowDepth = ebus.getWindowTiefe(ebusWindow);
    int maxDepth=ebus.eb_check_depth;
    if (ebus.eb_radio_depth>maxDepth) maxDepth=ebus.eb_radio_depth;
    if (ebus.eb_push_depth>maxDepth) maxDepth=ebus.eb_push_depth;
    if (ebus.eb_edit_depth>maxDepth) maxDepth=ebus.eb_edit_depth;
    if (ebus.eb_list_depth>maxDepth) maxDepth=ebus.eb_list_depth;
    if (ebus.eb_tabcon_depth>maxDepth) maxDepth=ebus.eb_tabcon_depth;

    boolean foreground=false;
    if (maxDepth>=(depth-windowDepth)) foreground=true;
    // A background window that has a child passes focus on through setWindowFocus(1) instead of
    // taking it.
    if (ebusWindow.child_window!=null && !menuact && !mouse && !foreground && !ebus.mouse_in_icon)
    {
      SwingUtilities.invokeLater(new Runnable()
      { public void run() { ebus.setWindowFocus(1); }});
      return;
    }

    ebusWindow.hasFocus=true;

    if (ebusWindow.typ==1 && ebusWindow.warten==0)
    {
      EbusMask em=(EbusMask)ebusWindow.object;

      if (em!=null)
      {
        // Saves the currently active macros in sich_onKeyMacros and installs the ones this mask
        // held when it last lost focus; windowLostFocus reverses this.
        em.sich_onKeyMacros=em.getOnKeyMacros();
        if (!em.onKeyMacros.equals("")) em.setOnKeyMacros(em.onKeyMacros);

        if (!(mouse||menuact||ebus.mouse_in_icon)&&ebus.noasync_fl==1)
          ebus.setWindowFocus(1);
      }
    }
    else if (ebusWindow.typ==0 ||
         ebusWindow.typ==1 )
    {
      EbusMask le=(EbusMask)ebusWindow.object;
      if (le!=null)
      {
        if (!(mouse||menuact||ebus.mouse_in_icon) && ebus.noasync_fl==1)
        {
        }
      }
    }
    else if (ebusWindow.typ==4)
    {
      EbusTabControl tc=(EbusTabControl)ebusWindow.object;
      EbusMask ma=(EbusMask)tc.masken.elementAt(tc.aktuelle_maske);
      if (ma!=null)
      {
        if (!(mouse||menuact||ebus.mouse_in_icon) && ebus.noasync_fl==1)
        {
        }
      }
    }
    if (ebusWindow.typ==2 ||
        ebusWindow.typ==3 )
    {
      final EbusSelecta selecta=(EbusSelecta)ebusWindow.object;
      final EbusWindow ew=ebusWindow;
      // Tastaturpuffer verarbeiten!
      if (!selecta.selaedit_laeuft) ebus.tastaturPufferVerarbeiten(new EbusComponent(selecta.jtable));

      // Deferred request, dropped if hasFocus is false when it runs. While the in-place editor
      // runs, the text field and/or checkbox get focus and receive pending keystrokes; otherwise
      // the table gets focus.
      if (!mouse) SwingUtilities.invokeLater(new Runnable()
      { public void run() {
          if (!ebusWindow.hasFocus) return;
          if (selecta.selaedit_laeuft)
          {
            if (selecta.textField!=null)
            {
              selecta.textField.requestFocus();
              selecta.selaedit_tastaturpuffer_verarbeiten(selecta.textField);
            }
            if (selecta.checkbox!=null)
            {
              selecta.checkbox.requestFocus();
              selecta.selaedit_tastaturpuffer_verarbeiten(selecta.checkbox);
            }
          }
          else selecta.jtable.requestFocus(); }} );


    }
    if (ebusWindow.typ==10)
    {
      final EbusTreeview tv=(EbusTreeview)ebusWindow.object;
      if (!mouse) SwingUtilities.invokeLater(new Runnable()
      { public void run() {
        if (!ebusWindow.hasFocus) return;
        tv.tree.requestFocus();
      }});

    }
  }

  /**
   * Only mask windows and tab controls without warten swap macros here. A mask's current set is
   * kept in onKeyMacros for its next focus gain, and a tab control restores its saved set only
   * when that set is non-empty.
   */
  public void windowLostFocus(WindowEvent evt)
  {
    if (ebusWindow.typ==1 && ebusWindow.warten==0)
    {
      EbusMask em=(EbusMask)ebusWindow.object;
      em.onKeyMacros=em.getOnKeyMacros();
      em.setOnKeyMacros(em.sich_onKeyMacros);
    }

    if (ebusWindow.typ==4 && ebusWindow.warten==0)
    {
      EbusTabControl tc=(EbusTabControl)ebusWindow.object;
      if (!tc.ebusmask.sich_onKeyMacros.equals(""))
        tc.ebusmask.setOnKeyMacros(tc.ebusmask.sich_onKeyMacros);
    }
  }
}
