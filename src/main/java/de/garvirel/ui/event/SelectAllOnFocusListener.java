/*
 * Focus listener that selects all the text of a text component when it gains focus. Other sources
 * are ignored, and losing focus does nothing.
 */
package de.garvirel.ui.event;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

public class SelectAllOnFocusListener
	implements FocusListener
{
	public void focusGained( FocusEvent e )
	{
		if ( e.getSource() instanceof JTextComponent )
		{
			JTextComponent c = (JTextComponent) e.getSource();
			c.selectAll();
		}
	}
	
	public void focusLost( FocusEvent e ) {}
}
