/*
 * Turns mouse presses and releases on one mask field into focus changes and field jumps on that
 * mask, and keeps the shared Ebus state up to date: the mask number, the field under the mouse,
 * the mouse status and the active mask and field. mousePressed sets the pressed flag, and
 * mouseReleased acts only after it. If the field's window is not the active one, a click normally
 * hands focus back to the window on the event thread. Left-button releases, and popup triggers
 * pressed on text components, go through the same jump logic, which ends in mask.feld_ansprung.
 * Other buttons are passed on to ebus.doMousePressed or ebus.doMouseReleased.
 */
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * 
 * Die Maus-Aktionen jedes Feldes.
 */
public class EbusMouseAdapter extends MouseAdapter {
	private Ebus ebus;
	private EbusMask mask;
	private EbusMask.EbusField field;
	/**
	 * Mask that owns a clicked button, check box or radio button, as found by findEventMask; it is
	 * cleared again once that mask's focus has been restored.
	 */
	private EbusMask nextMask=null;
	private int lastFieldNr=0;
	private EbusWindow window=null;
	/**
	 * Set by mousePressed and cleared by mouseReleased, so a release without a press seen by this
	 * adapter does nothing.
	 */
	private boolean pressed=false;
	
	/**
	 * Der Konstruktor. 
	 * 
	 * @param ebus_l	Die Unterprogramm-Klasse.
	 * @param mask_l	Die Maskenklasse.
	 * @param field_l	Die Feldklasse.
	 * @param window_l	Das Fenster.
	 */
	public EbusMouseAdapter(Ebus ebus_l,EbusMask mask_l,EbusMask.EbusField field_l,EbusWindow window_l)
    {
		ebus=ebus_l;
		mask=mask_l;
		field=field_l;
		window=window_l;
    }

	@Override
	public void mouseClicked(MouseEvent event)
	{
		// On a disabled component a click records nothing in the shared state.
		if(field.feldcomp2.isEnabled()==false)
		{
			return;
		}
		ebus.e_mouse_in_field=mask.getFieldNumber(field);
		ebus.mnr=mask.masknr1;
		if((event.getModifiers()&InputEvent.BUTTON3_MASK)<=0)
		{
			return;
		}
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
		EbusMask.EbusField field1;
		boolean async_aufruf;
		
		// The flag is cleared before the enabled check, so an ignored release still uses up its
		// press.
		if(pressed==false)
		{
			return;
		}
		pressed=false;
		if(field.feldcomp2.isEnabled()==false)
		{
			return;
		}
		// A release ends the gesture: the mouse status and the active mask and field set in
		// mousePressed are reset, whatever happens next.
		ebus.mouse_status=0;
		ebus.akt_ebusmask=null;
		ebus.akt_ebusfield=null;
		ebus.mnr=mask.masknr1;
		// A release outside the component (negative coordinates, or beyond its width or height
		// below) only gives focus back to the window and never jumps.
		if(event.getX()<0||event.getY()<0)
		{
    		ebus.setWindowFocus(1);
    		return;
		}
		if(event.getComponent()!=null)
		{
			if(event.getY()>event.getComponent().getSize().height||event.getX()>event.getComponent().getSize().width)
			{
				ebus.setWindowFocus(1);
				return;
			}
		}
		ebus.e_mouse_in_field=mask.getFieldNumber(field);
		async_aufruf=mask.async_aufruf(field);
		// In an inactive window the click becomes a focus switch back to the window. It goes on as
		// a real click only when the mask has a tab control or the field has an asynchronous call.
		if(ebus.getAktWindow()!=window)
		{
			boolean blocked=false;
			
			if(mask!=null)
			{
				if(mask.tabcontrol_aktiv||mask.tabcontrolNr>0||async_aufruf==true)
				{
					blocked=true;
				}
			}
			if(blocked==false)
			{
				// A combo field of type 'M' must not drop down, so its popup is also hidden on the
				// event thread before focus moves.
				if(field.typ=='M')
				{
					field.comb.aufklappen=false;
				}
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						if(field.typ=='M')
						{
							field.comb.hidePopup();
						}
						ebus.setWindowFocus(1);
					}
				});
				return;
			}
		}
			
		if(event.isPopupTrigger()||(event.getModifiers()&InputEvent.BUTTON1_MASK)>0)	// durch Popup ausgelÃ¶st oder linker Mausbutton 
		{
			if(mask.leerlauf()==false)
			{
				return;
			}
			nextMask=null;
			// For a left click on a button-like component with button_fl 0, that component's mask
			// gets focus back on its current field, unless the call is asynchronous.
			nextMask=findEventMask(event);
			if(nextMask!=null)
			{
				lastFieldNr=nextMask.aktuelles_feld;
			}
			if(nextMask!=null)
			{
				if(async_aufruf==false)
				{
					nextMask.aktuelles_feld=lastFieldNr;
					nextMask.feldFocus_later(lastFieldNr,1);
					nextMask=null;
				}
			}
			int feldnr=0;
			char feldTyp=' ';
			// Finds the clicked field's 1-based number in mask.felder. A tab-control field ('T')
			// only refocuses the current field. If the field is not found, feldnr stays 0.
			for(int i=0;i<mask.felder.size();++i)
			{
				field1=(EbusMask.EbusField)mask.felder.elementAt(i);
				if(field1==field)
				{
					if(field1.typ=='T')
					{
						mask.feldFocus(mask.aktuelles_feld,1);		// Tabcontrol -> aktuelles Feld
						return;
					}
					feldnr=i+1;
					feldTyp=field1.typ;
					break;
				}
			}
			boolean b;
			// The macro flag is read under macro_sync. While a macro runs, no normal jump happens:
			// an async field gets focus by parameter, and otherwise the current field is
			// redisplayed, unless input has already ended.
			synchronized(mask.macro_sync)
			{
				b=mask.macro_laeuft;
			}
			if(b==true)
			{
				if(async_aufruf==true)	// ASynch => Feldsprung nach Verlassen
				{
					mask.feldFocusParam(feldnr,1);
					return;
				}
				if(mask.eingabeEnde==true)
				{
					return;
				}
				mask.feldFocus_later(mask.aktuelles_feld,0);	// Feldstatusanzeigen aktuelles Feld!!!
				return;
			}
			// Clicking the focused field of a text-like type (A, a, N, F, H, E) does not jump; a
			// popup trigger only opens the standard popup.
			if(feldnr==mask.aktuelles_feld&&(field.typ=='A'||field.typ=='a'||field.typ=='N'||field.typ=='F'||field.typ=='H'||field.typ=='E'))
			{
				if(event.isPopupTrigger())	// durch Popup ausgelÃ¶st 
				{
					new EbusStandardPopup(ebus,mask).doStandardPopup(event,1);
				}
				return;
			}
			// The event is passed on only for popup triggers, so the jump target can open the
			// popup after the jump.
			MouseEvent arg=null;
			if(event.isPopupTrigger())	// durch Popup ausgelÃ¶st 
			{
				arg=event;
			}
			// Forward jumps are checked when checkfields_fl is not 0, except to a 'P' field, and
			// to B, C, R or O fields unless button_fl is set. With value 1 the current field is
			// left first by a jump to aktuelles_feld+1, and eingabeEnde_feldnr keeps the real
			// target. Example: current field 2, click on field 5 of type 'A':
			// feld_ansprung(2,false,jmp,3,…) with eingabeEnde_feldnr 5. Any other value refuses
			// the jump.
			if(feldnr>mask.aktuelles_feld&&ebus.checkfields_fl!=0&&field.typ!='P'&&(((field.typ=='B'||field.typ=='C'||field.typ=='R'||field.typ=='O')==false)||ebus.button_fl!=0))
			{
				if(ebus.checkfields_fl==1)
				{
					// aktuelles_feld is 1-based, hence the -1. jmp is false when the field being
					// left is button-like (C, R, O, B, P).
					field1=(EbusMask.EbusField)mask.felder.elementAt(mask.aktuelles_feld-1);
					boolean jmp=true;
					if(field1.typ=='C'||field1.typ=='R'||field1.typ=='O'||field1.typ=='B'||field1.typ=='P')
					{
						jmp=false;
					}
					mask.eingabeEnde=true;
					mask.eingabeEnde_feldnr=feldnr;
					mask.eingabeEnde_mouseEvent=arg;
					mask.feld_ansprung(mask.aktuelles_feld,false,jmp,mask.aktuelles_feld+1,0,1,null,arg,-1,-1,0);
				}
				else
				{
					if(event.isPopupTrigger())	// durch Popup ausgelÃ¶st 
					{
						new EbusStandardPopup(ebus,mask).doStandardPopup(event,1);
					}
					return;
				}
			}
			else
			{
				// Direct jump: skipped fields and weiter=1 when the target differs, and richtung
				// -1 when going backward. Button-like targets are not checked and keep focus on
				// the current field unless button_fl is set. Example: current field 4, click on
				// field 2 of type 'N': feld_ansprung(2,true,false,2,1,-1,…).
				boolean uebersprungeneFelder=false;
				boolean noCheck=false;
				int jumpFeldnr=feldnr;
				int weiter=0;
				int richtung=1;
				
				if(feldnr!=mask.aktuelles_feld)
				{
					uebersprungeneFelder=true;
					weiter=1;
				}
				if(feldTyp=='C'||feldTyp=='R'||feldTyp=='O'||feldTyp=='B'||feldTyp=='P')
				{
					noCheck=true;
					weiter=1;
					if(ebus.button_fl==0)
					{
						jumpFeldnr=mask.aktuelles_feld;
					}
				}
				if(feldnr<mask.aktuelles_feld)
				{
					richtung=-1;
				}
				mask.feld_ansprung(feldnr,uebersprungeneFelder,noCheck,jumpFeldnr,weiter,richtung,null,arg,-1,-1,0);
			}
			
		}
		else
		{
			// Releases that are neither a popup trigger nor a left click reach the generic handler
			// only for the right button.
			if((event.getModifiers()&InputEvent.BUTTON3_MASK)<=0)	// kein rechter Mausbutton
			{
				return;
			}
			ebus.doMouseReleased(event);
		}
	}
	
	/**
	 * Returns the owning mask of an EbusRadioButton, EbusCheckBox or EbusButton for a left click
	 * while button_fl is 0; otherwise it returns null.
	 */
	private EbusMask findEventMask(MouseEvent event)
	{
		if((event.getModifiers()&InputEvent.BUTTON1_MASK)<=0)
		{
			return null;
		}
		if(ebus.button_fl==0&&(event.getComponent() instanceof EbusRadioButton||event.getComponent() instanceof EbusCheckBox||event.getComponent() instanceof EbusButton))
		{
			EbusMask nextMask;
			
			nextMask=null;
			if(event.getComponent() instanceof EbusRadioButton)
			{
				nextMask=((EbusRadioButton)event.getComponent()).ebusmask;
			}
			if(event.getComponent() instanceof EbusCheckBox)
			{
				nextMask=((EbusCheckBox)event.getComponent()).ebusmask;
			}
			if(event.getComponent() instanceof EbusButton)
			{
				nextMask=((EbusButton)event.getComponent()).ebusmask;
			}
			return nextMask;
		}
		else
		{
			return null;
		}
	}

	@Override
	public void mousePressed(MouseEvent event)
	{
		EbusMask.EbusField field1;

		boolean async_aufruf;
		
		// Set before the enabled check, so a press on a disabled field still arms the next
		// release.
		pressed=true;
		if(field.feldcomp2.isEnabled()==false)
		{
			return;
		}
		// Every press on an enabled field updates the current mask number, the window's focus
		// panel and the field under the mouse before any window check.
		field.feldvar_zuweisen();
		ebus.mnr=mask.masknr1;
		mask.ebusWindow.focus_panel=mask.panel;
		ebus.e_mouse_in_field=mask.getFieldNumber(field);
		boolean blocked=false;
		// Unlike mouseReleased, a blocked press asks for keyboard focus on the field and then
		// carries on.
		if(ebus.getAktWindow()!=window)
		{
			blocked=false;
			if(mask!=null)
			{
				if(mask.tabcontrol_aktiv||mask.tabcontrolNr>0)
				{
					blocked=true;
				}
				else
				{
					async_aufruf=mask.async_aufruf(field);
					if(async_aufruf==true)
					{
						blocked=true;
					}
				}
				if(blocked)
				{
					field.feldcomp2.requestFocus();
				}
			}
			if(blocked==false)
			{
				if(field.typ=='M')
				{
					field.comb.aufklappen=false;
				}
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						if(field.typ=='M')
						{
							field.comb.hidePopup();
						}
						ebus.setWindowFocus(1);
					}
				});
				return;
			}
		}
		ebus.akt_ebusmask=mask;
    	ebus.akt_ebusfield=field;
		
		// mouse_status becomes 1 for the left button and 2 for the right; the right one wins if
		// both are down.
		if((event.getModifiers()&InputEvent.BUTTON1_MASK)>0)
		{
			ebus.mouse_status=1;
		}
		if((event.getModifiers()&InputEvent.BUTTON3_MASK)>0)
		{
			ebus.mouse_status=2;
		}
		// Popup triggers come on press on some platforms, so on text components they are handled
		// here, with the same jump logic as mouseReleased and standard popup mode 2.
		if(event.isPopupTrigger()&&(event.getComponent() instanceof JTextField||event.getComponent() instanceof JTextArea))
		{
			async_aufruf=mask.async_aufruf(field);
			if(mask.leerlauf()==false)
			{
				return;
			}
			nextMask=null;
			nextMask=findEventMask(event);
			if(nextMask!=null)
			{
				lastFieldNr=nextMask.aktuelles_feld;
			}
			if(nextMask!=null)
			{
				if(async_aufruf==false)
				{
					nextMask.aktuelles_feld=lastFieldNr;
					nextMask.feldFocus_later(lastFieldNr,1);
					nextMask=null;
				}
			}
			int feldnr=0;
			char feldTyp=' ';
			for(int i=0;i<mask.felder.size();++i)
			{
				field1=(EbusMask.EbusField)mask.felder.elementAt(i);
				if(field1==field)
				{
					if(field1.typ=='T')
					{
						mask.feldFocus(mask.aktuelles_feld,1);		// Tabcontrol -> aktuelles Feld
						return;
					}
					feldnr=i+1;
					feldTyp=field1.typ;
					break;
				}
			}
			boolean aktiv;
			synchronized(mask.macro_sync)
			{
				aktiv=mask.macro_laeuft;
			}
			if(aktiv==true)
			{
				if(async_aufruf==true)	// Asynch-Feldsprung
				{
					mask.feldFocusParam(feldnr,1);
					return;
				}

				if(mask.eingabeEnde==true)
				{
					return;
				}
				mask.feldFocus_later(mask.aktuelles_feld,0);		// Feldstatusanzeigen aktuelles Feld!!!
				return;
			}
			if(feldnr==mask.aktuelles_feld&&(field.typ=='A'||field.typ=='a'||field.typ=='N'||field.typ=='F'||field.typ=='H'||field.typ=='E'))
			{
				if(event.isPopupTrigger())	// durch Popup ausgelÃ¶st 
				{
					new EbusStandardPopup(ebus,mask).doStandardPopup(event,2);
				}
				return;
			}
			MouseEvent arg=null;
			if(event.isPopupTrigger())	// durch Popup ausgelÃ¶st 
			{
				arg=event;
			}
			if(feldnr>mask.aktuelles_feld&&ebus.checkfields_fl!=0&&field.typ!='P'&&(((field.typ=='B'||field.typ=='C'||field.typ=='R'||field.typ=='O')==false)||ebus.button_fl!=0))
			{
				if(ebus.checkfields_fl==1)
				{
					field1=(EbusMask.EbusField)mask.felder.elementAt(mask.aktuelles_feld-1);
					boolean jmp=true;
					if(field1.typ=='C'||field1.typ=='R'||field1.typ=='O'||field1.typ=='B'||field1.typ=='P')
					{
						jmp=false;
					}
					mask.eingabeEnde=true;
					mask.eingabeEnde_feldnr=feldnr;
					mask.eingabeEnde_mouseEvent=arg;
					mask.feld_ansprung(mask.aktuelles_feld,false,jmp,mask.aktuelles_feld+1,0,1,null,arg,-1,-1,0);
				}
				else
				{
					if(event.isPopupTrigger())	// durch Popup ausgelÃ¶st 
					{
						new EbusStandardPopup(ebus,mask).doStandardPopup(event,2);
					}
					return;
				}
			}
			else
			{
				boolean uebersprungeneFelder=false;
				boolean noCheck=false;
				int jumpFeldnr=feldnr;
				int weiter=0;
				int richtung=1;
				if(feldnr!=mask.aktuelles_feld)
				{
					uebersprungeneFelder=true;
					weiter=1;
				}
				if(feldTyp=='C'||feldTyp=='R'||feldTyp=='O'||feldTyp=='B'||feldTyp=='P')
				{
					noCheck=true;
					weiter=1;
					if(ebus.button_fl==0)
					{
						jumpFeldnr=mask.aktuelles_feld;
					}
				}
				if(feldnr<mask.aktuelles_feld)
				{
					richtung=-1;
				}
				mask.feld_ansprung(feldnr,uebersprungeneFelder,noCheck,jumpFeldnr,weiter,richtung,null,arg,-1,-1,0);
			}
			return;
		}
		// Every other press is passed to the generic Ebus handler.
		ebus.doMousePressed(event);
	}
}
