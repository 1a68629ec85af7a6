/*
 * Colour logic shared by the WJ cell renderers: each subclass sets the cell's content and then
 * calls paintSelection.
 */
package de.garvirel.ui.swing.table;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base of the WJTable renderers: paints selected rows in the table selection colours and stripes
 * the others.
 */
public abstract class WJAbstractTableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Both are public, static and assignable, so a new value changes the stripes of every renderer
	 * from then on.
	 */
	public static Color DEFAULT_BACKGROUND = Color.white;
	public static Color ALTERNATE_BACKGROUND = new Color(0xED, 0xF3, 0xFE);

	/**
	 * Even rows get ALTERNATE_BACKGROUND and odd rows DEFAULT_BACKGROUND, the same rule WJTable
	 * uses below the last row, so the stripes run on unbroken.
	 */
	protected void paintSelection(Object value, int row, int column, boolean isSelected) {
		if (isSelected) {
			setBackground(UIManager.getColor("Table.selectionBackground"));
			setForeground(UIManager.getColor("Table.selectionForeground"));
		} else {
			// Row is the view row, so row 0 gets the stripe colour and row 1 stays plain.
			setBackground(row % 2 == 0 ? ALTERNATE_BACKGROUND : DEFAULT_BACKGROUND);
			setForeground(Color.black);
		}
	}
}
