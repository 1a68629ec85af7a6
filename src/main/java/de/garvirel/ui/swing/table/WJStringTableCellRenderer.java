/*
 * Text renderer; subclasses change only format to show other types.
 */
package de.garvirel.ui.swing.table;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows the value's text; null shows as empty.
 */
public class WJStringTableCellRenderer extends WJAbstractTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Text and colours are set on every call because the one component is reused for each
		// cell.
		setText(value == null ? "" : format(value));
		paintSelection(value, row, column, isSelected);
		return this;
	}

	protected String format(Object value) {
		return String.valueOf(value);
	}
}
