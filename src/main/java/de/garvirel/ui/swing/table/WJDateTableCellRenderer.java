/*
 * Renderer for date columns.
 */
package de.garvirel.ui.swing.table;

import de.garvirel.util.DateUtilities;

import java.util.Date;

/**
 * Shows a date as DateUtilities.format gives it, e.g. 21.11.2008.
 */
public class WJDateTableCellRenderer extends WJStringTableCellRenderer {

	@Override
	protected String format(Object value) {
		// Only non-null values reach format, because the parent shows null as empty; a value that
		// is not a Date fails the cast.
		return DateUtilities.format((Date) value);
	}
}
