/*
 * Header renderer with a fixed grey look and bold text.
 */
package de.garvirel.ui.swing.table;

import de.garvirel.ui.border.LineBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the column's name on a light grey header, closed by a line below and on the right.
 */
public class WJTableHeaderRenderer extends DefaultTableCellRenderer {

	public WJTableHeaderRenderer() {
		// The flags turn on only the bottom and right lines, so two neighbouring headers are
		// divided by a single line.
		setBorder(new LineBorder(new Color(0xBE, 0xBE, 0xBE), false, false, true, true));
		setBackground(new Color(0xEE, 0xEE, 0xEE));
		setFont(getFont().deriveFont(Font.BOLD));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setText(value == null ? "" : String.valueOf(value));
		return this;
	}
}
