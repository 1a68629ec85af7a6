/*
 * Configures a JTable with single-row selection, per-type cell renderers and light vertical grid
 * lines. It also extends painting so that the empty space below the last row keeps the look of the
 * rows. The striped flag, set through setStripedMode, decides whether that filler continues the
 * alternating row backgrounds or is one plain block.
 */
package de.garvirel.ui.swing.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class WJTable extends JTable {

	private boolean striped = true;
	
	public WJTable() {
		super();
		
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		// Renderers are looked up by column class, so Integer, Long and String columns share the
		// string renderer.
		setDefaultRenderer(Integer.class, new WJStringTableCellRenderer());
		setDefaultRenderer(Long.class, new WJStringTableCellRenderer());
		setDefaultRenderer(String.class, new WJStringTableCellRenderer());
		setDefaultRenderer(Double.class, new WJDoubleTableCellRenderer());
		setDefaultRenderer(Date.class, new WJDateTableCellRenderer());
		setDefaultRenderer(Icon.class, new WJIconTableCellRenderer());
		setDefaultRenderer(Number.class, new WJNumberTableCellRenderer());
		setDefaultRenderer(Boolean.class, new WJBooleanTableCellRenderer());
		getTableHeader().setDefaultRenderer(new WJTableHeaderRenderer());
		
		setColumnSelectionAllowed(false);
		setShowGrid(true);
		
		setRowMargin(0);
		setGridColor(new Color(216, 216, 216));
		setBackground(Color.white);
		setOpaque(true);
		setShowVerticalLines(true);
		setShowHorizontalLines(false);
		
		TableColumnModel columnModel = getColumnModel();
		columnModel.setColumnMargin(1);
	}
	
	public void setStripedMode(boolean value) {
		this.striped = value;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		
		Dimension dimension = getSize();
		int rowHeight = getRowHeight();
		int rows = getRowCount();
		// Assumes every row has the same height; e.g. 5 rows of 16 px cover 80 px, so in a 200 px
		// high table the filler starts at y=80.
		int tableRowsHeight = rows * rowHeight;
		
		// fill the empty area below the last row and continue the vertical grid lines
		if (tableRowsHeight < dimension.height) {
		    if(striped) {
		    	int y = tableRowsHeight;
		    	while (y < dimension.height) {
		    		// rows keeps counting past the real rows so the stripes continue the same
		    		// alternation; with 5 rows, the first filler band counts as row 5, odd, and
		    		// gets the default background.
		    		g.setColor(rows % 2 == 0 ? WJAbstractTableCellRenderer.ALTERNATE_BACKGROUND : WJAbstractTableCellRenderer.DEFAULT_BACKGROUND);
		    		g.fillRect(0, y, dimension.width, rowHeight);
		    		y += rowHeight;
		    		rows++;
		    	}
		    } else {
		    	g.setColor(WJAbstractTableCellRenderer.DEFAULT_BACKGROUND);
	    		g.fillRect(0, tableRowsHeight, dimension.width, dimension.height-tableRowsHeight);
		    }
		    g.setColor(getGridColor());
		    TableColumnModel cm = getColumnModel();
		    int cols = cm.getColumnCount();
		    int x = 0;
		    for (int i = 0; i < cols; i++) {
		    	TableColumn col = cm.getColumn(i);
		    	x += col.getWidth();
		    	// x - 1 puts each line on the last pixel column of its table column, at its right
		    	// edge.
		    	g.drawLine(x - 1, tableRowsHeight, x - 1, dimension.height);
		    }
		}
	}
}
