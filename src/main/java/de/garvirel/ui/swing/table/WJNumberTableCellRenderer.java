/*
 * Right-aligned text renderer; subclasses give it their own number format.
 */
package de.garvirel.ui.swing.table;

import javax.swing.SwingConstants;

/**
 * Shows a number's text right-aligned.
 */
public class WJNumberTableCellRenderer extends WJStringTableCellRenderer {

	public WJNumberTableCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
