/*
 * A Swing list that becomes its own focus cycle root and moves focus only with Ctrl-Tab forward
 * and Ctrl-Shift-Tab backward.
 */
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JList;
import javax.swing.ListModel;

public class EbusListBox extends JList
{		
		
	public EbusListBox(ListModel dataModel) 
	{
		super(dataModel);
		
		initFocusTraversalKeys();
		
	}
	
	private void initFocusTraversalKeys()
	{
		//	Fokuswechsel aus der Liste mit Ctrl-Tab / Ctrl-Shift-Tab
		setFocusCycleRoot(true);
		
		Set s=new HashSet();
		s.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,KeyEvent.CTRL_DOWN_MASK));
		// This set replaces the default forward keys, so plain Tab no longer moves focus away from
		// the list.
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,s);

		Set s1=new HashSet();
		s1.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,KeyEvent.CTRL_DOWN_MASK|KeyEvent.SHIFT_DOWN_MASK));
		// Likewise, Shift-Tab alone no longer moves focus backward.
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,s1);

	}


}
