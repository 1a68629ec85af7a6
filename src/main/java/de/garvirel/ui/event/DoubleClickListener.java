/*
 * Mouse adapter that passes on only clicks whose click count is exactly two, calling doubleClicked
 * with them.
 */
package de.garvirel.ui.event;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class DoubleClickListener extends MouseAdapter
{
	@Override
	public void mouseClicked( MouseEvent e )
	{
		if ( e.getClickCount() == 2 )
			doubleClicked( e );
	}

	public abstract void doubleClicked( MouseEvent e );
}
