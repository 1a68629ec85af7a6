/*
 * Renders Boolean table cells as a centered icon, one image for true and another for false, loaded
 * once per renderer and reused for every cell.
 */
package de.garvirel.ui.swing.table;

import de.garvirel.util.WJResourceLoader;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class WJBooleanTableCellRenderer extends WJAbstractTableCellRenderer {

	private Icon icon;
	private Icon selectedIcon;

	public WJBooleanTableCellRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		
		// Names without a leading slash resolve against this class's package path.
		WJResourceLoader loader = new WJResourceLoader(this);
		this.icon = loader.getIcon("checkbox.png");
		this.selectedIcon = loader.getIcon("checkbox-selected.png");
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		if(value == null) {
			setIcon(null);
		} else {
			// Any non-null value that is not a Boolean fails this cast with a ClassCastException.
			Boolean flag = (Boolean)value;
			setIcon(flag.booleanValue() ? selectedIcon : icon);
		}
		paintSelection(value, row, column, isSelected);

		return this;
	}
}
