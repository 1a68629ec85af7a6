/*
 * Renderer for numbers with two decimals.
 */
package de.garvirel.ui.swing.table;

import java.text.DecimalFormat;

/**
 * Shows a number right-aligned with two decimals, e.g. 122.45336 as 122.45.
 */
public class WJDoubleTableCellRenderer extends WJNumberTableCellRenderer {

	/**
	 * Groups every three digits and always shows two decimals, using the default locale's symbols.
	 */
	private DecimalFormat format = new DecimalFormat("#,##0.00");

	@Override
	protected String format(Object value) {
		return format.format(value);
	}
}
