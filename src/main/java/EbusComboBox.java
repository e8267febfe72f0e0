/*
 * Combo box for a mask field that ties opening and closing its popup to the mask's macro handling.
 * Opening is refused (the popup is hidden again) while the mask is busy with a call that is not
 * asynchronous. When the field has a macro_nach, opening or closing starts a thread. That thread
 * assigns the field variable, sends the value where needed, and runs the macro, with code 8 on
 * open and 3 on close. Focus traversal is moved to Ctrl+Tab so that plain Tab is not used to leave
 * the box.
 */
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

public class EbusComboBox extends JComboBox {
  private EbusMask mask;
  private EbusMask.EbusField field;
  private Ebus ebus;
  /**
   * Set when the popup opens on a field that is not the current field; in that case the listeners
   * are not notified.
   */
  public boolean aufklappen = false;

  public EbusComboBox(EbusMask mask, EbusMask.EbusField field, Ebus ebus) {
    setupFocusTraversal();
    this.mask = mask;
    this.field = field;
    this.ebus = ebus;
  }

  /**
   * Making the box a focus cycle root with only Ctrl+Tab and Ctrl+Shift+Tab as traversal keys
   * means plain Tab and Shift+Tab no longer move focus out of it.
   */
  private void setupFocusTraversal() {
    // Defining a new traversal for the combobox editor
    // wrapper....
    setFocusCycleRoot(true);
    Set<AWTKeyStroke> forwardKeys = new HashSet<AWTKeyStroke>();
    forwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,KeyEvent.CTRL_DOWN_MASK ) );
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,forwardKeys);
    Set<AWTKeyStroke> backwardKeys = new HashSet<AWTKeyStroke>();
    backwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK ));
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,backwardKeys);
  }

  public void setRowCount( int number ) {
    // Zero or negative counts are ignored and the previous maximum is kept.
    if ( number > 0 ) {
      setMaximumRowCount( number );
    }
  }

  @Override
  public void firePopupMenuWillBecomeVisible() {
    if ( mask.getFieldNumber(field) != mask.aktuelles_feld ) {
        aufklappen = true;
    } else {
      synchronized ( mask.macro_sync ) {
        if ( !mask.leerlauf() && !mask.async_aufruf( field ) ) {
          // The popup is already opening during this event, so it is hidden afterwards on the
          // event thread instead.
          SwingUtilities.invokeLater(
            new Runnable() {
              @Override
              public void run() {
                field.comb.hidePopup();
              }
            }
          );
          return;
        }
      }
      super.firePopupMenuWillBecomeVisible();
      if ( field.macro_nach != 0 ) {
        // The field number is captured now because aktuelles_feld may change before the thread
        // runs.
        int actual_feld = mask.aktuelles_feld;
        Runnable run = new Runnable() {
          @Override
          public void run() {
            try {
              field.feldvar_zuweisen();
              if ( mask.async_aufruf( field ) ) {
                mask.async_macro_ausfuehren( 0, field.macro_nach, 8, actual_feld );
              } else {
                // If focus has moved away meanwhile, the field's macro_vor runs first. The code
                // waits on macro_sync for any running macro, and wait releases the lock until it
                // is notified.
                if ( mask.getFieldNumber( field ) != mask.aktuelles_feld && field.macro_vor != 0 ) {
                  synchronized ( mask.macro_sync ) {
                    if ( mask.macro_laeuft ) {
                      ebus.waitMapPut( "EbusComboBox-1" );
                      mask.macro_sync.wait();
                      ebus.waitMapPut( "" );
                    }
                    mask.macro_ausfuehren( 0, field.macro_vor, -1, 0, 1, 0, false, 0, 1, 1, -1, -1, actual_feld );
                  }
                }

                // send value
                mask.sendFieldValue( mask.aktuelles_feld );
                // macro_nach
                mask.async_macro_ausfuehren( 0, field.macro_nach, 8, actual_feld );
              }

            } catch ( Exception e ) {
              ebus.exception( e );
            }
            // Runs after the catch, so it happens even when the macro threw.
            ebus.okMap_remove();
          }
        };
        new EbusThread( run ).start();
      }
    }


  }

  @Override
  public void firePopupMenuWillBecomeInvisible() {
    synchronized ( mask.macro_sync ) {
      // While a macro runs for another field, closing is not passed on to the listeners and no
      // macro starts.
      if ( mask.macro_laeuft && !mask.istAktuellesFeld(field) ) {
        return;
      }
    }
    super.firePopupMenuWillBecomeInvisible();
    if ( field.macro_nach != 0 ) {
      int actual_feld = mask.aktuelles_feld;
      Runnable run = new Runnable() {
        @Override
        public void run() {
          try {
            field.feldvar_zuweisen();
            if ( mask.async_aufruf( field ) ) {
              mask.async_macro_ausfuehren( 0, field.macro_nach, 3, actual_feld );
            } else {
              // send value
              mask.sendFieldValue( mask.aktuelles_feld );
              // macro_nach
              mask.async_macro_ausfuehren( 0, field.macro_nach, 3, actual_feld );
            }

          } catch ( Exception e ) {
            ebus.exception( e );
          }
          ebus.okMap_remove();
        }
      };
      new EbusThread( run ).start();
    }
  }

}
