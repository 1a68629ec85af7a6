/*
 * Renderer for icon columns that uses the same stripe and selection colours as the others.
 */
package de.garvirel.ui.swing.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Shows an icon centred in its cell.
 */
public class WJIconTableCellRenderer extends WJAbstractTableCellRenderer {

	public WJIconTableCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Set on every call because one component paints every cell. A null value clears the icon,
		// and any other type fails the cast.
		setIcon((Icon) value);
		paintSelection(value, row, column, isSelected);
		return this;
	}
}
