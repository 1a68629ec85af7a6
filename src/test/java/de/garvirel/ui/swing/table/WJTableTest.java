/*
 * Tests WJTable's renderers for each column class, its row striping and selection colours, and how
 * a LinedScrollPane stretches the table so stripes and grid lines reach the bottom of the
 * viewport. table(rows) builds a DefaultTableModel whose column classes come from CLASSES, so each
 * column gets the renderer for its class. Cells are rendered through prepareRenderer, the path
 * JTable itself uses when painting.
 */
package de.garvirel.ui.swing.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import de.garvirel.Swing;
import de.garvirel.ui.swing.LinedScrollPane;
import de.garvirel.ui.swing.WJStarIcon;
import de.garvirel.util.DateUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class WJTableTest {

	/**
	 * Index order matches the column names S, I, L, D, Date, Icon, N, B, which getColumnClass
	 * relies on.
	 */
	private static final Class<?>[] CLASSES = { String.class, Integer.class, Long.class, Double.class, Date.class,
			Icon.class, Number.class, Boolean.class };

	private final Date date = DateUtilities.parse("21.11.2008");
	private final Icon icon = new WJStarIcon();

	private WJTable table(int rows) {
		// The US locale makes numbers format with a dot, so 122.45336 is expected as "122.45".
		Locale.setDefault(Locale.US);
		WJTable table = new WJTable();
		table.setModel(new DefaultTableModel(new Object[][] {
				{ "Hello", 7, null, 122.45336, date, icon, new BigDecimal("3.5"), true },
				{ null, null, 8L, 1d, null, null, null, false },
				{ "x", 1, 1L, 2d, date, icon, 1, null } }, new Object[] { "S", "I", "L", "D", "Date", "Icon", "N", "B" }) {
			public Class<?> getColumnClass(int c) { return CLASSES[c]; }
			public int getRowCount() { return rows; }
		});
		return table;
	}

	private JLabel cell(WJTable table, int row, int column) {
		return (JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column);
	}

	@Test
	public void renderersShowTheirValues() {
		WJTable table = table(3);
		// Row 0 must show: a null Long as "", the double rounded to two places, the date as
		// dd.MM.yyyy, no text in the icon column, and the BigDecimal as "3.5". The Boolean column
		// is checked by icon instead.
		String[] texts = { "Hello", "7", "", "122.45", "21.11.2008", "", "3.5" };
		for (int c = 0; c < texts.length; c++) assertEquals("column " + c, texts[c], cell(table, 0, c).getText());
		assertEquals("", cell(table, 1, 0).getText());
		assertEquals("8", cell(table, 1, 2).getText());
		assertEquals(SwingConstants.RIGHT, cell(table, 0, 3).getHorizontalAlignment());
		assertEquals(SwingConstants.RIGHT, cell(table, 0, 6).getHorizontalAlignment());
		assertSame(icon, cell(table, 0, 5).getIcon());
		assertEquals(SwingConstants.CENTER, cell(table, 0, 5).getHorizontalAlignment());
		// True and false must give different icons, and a null Boolean must give no icon.
		Icon checked = cell(table, 0, 7).getIcon();
		assertNotNull(checked);
		assertNotSame(checked, cell(table, 1, 7).getIcon());
		assertEquals(null, cell(table, 2, 7).getIcon());
		// Row -1 asks the header renderer for the header cell of the Date column.
		Component header = table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, "Date", false, false, -1, 4);
		assertEquals("Date", ((JLabel) header).getText());
	}

	@Test
	public void rowsAreStripedAndSelectedRowsHighlighted() {
		WJTable table = table(3);
		// Row 0 must use the alternate background, row 1 the default one, and the selected row 2
		// the selection colour, in every column.
		table.setRowSelectionInterval(2, 2);
		for (int c = 0; c < CLASSES.length; c++) {
			assertEquals(WJAbstractTableCellRenderer.ALTERNATE_BACKGROUND, cell(table, 0, c).getBackground());
			assertEquals(WJAbstractTableCellRenderer.DEFAULT_BACKGROUND, cell(table, 1, c).getBackground());
			assertEquals(UIManager.getColor("Table.selectionBackground"), cell(table, 2, c).getBackground());
		}
	}

	@Test
	public void stripesAndColumnLinesRunToTheBottomOfALinedScrollPane() {
		WJTable table = table(3);
		LinedScrollPane pane = new LinedScrollPane(table);
		pane.setSize(300, 200);
		pane.doLayout();
		pane.getViewport().doLayout();
		// The table must be stretched to the viewport height even though three rows are shorter.
		assertEquals(pane.getViewport().getHeight(), table.getHeight());

		BufferedImage image = Swing.paint(table);
		int rowHeight = table.getRowHeight();
		int bottom = table.getHeight() - 1;
		// The stripe at the bottom pixel follows from its row index: for example, bottom 150 with
		// row height 16 gives 150 / 16 = 9, odd, so the default background is expected; an even
		// index expects the alternate one.
		Color stripe = (bottom / rowHeight) % 2 == 0 ? WJAbstractTableCellRenderer.ALTERNATE_BACKGROUND
				: WJAbstractTableCellRenderer.DEFAULT_BACKGROUND;
		assertEquals(stripe.getRGB(), image.getRGB(5, bottom));
		// Rows 3 and 4 lie below the three data rows, so the stripes must continue past the data
		// with the same alternation.
		assertEquals(WJAbstractTableCellRenderer.ALTERNATE_BACKGROUND.getRGB(), image.getRGB(5, 4 * rowHeight + 1));
		assertEquals(WJAbstractTableCellRenderer.DEFAULT_BACKGROUND.getRGB(), image.getRGB(5, 3 * rowHeight + 1));
		// The vertical grid line sits on the last pixel of column 0 and must reach the bottom row.
		int lineX = table.getColumnModel().getColumn(0).getWidth() - 1;
		assertEquals(table.getGridColor().getRGB(), image.getRGB(lineX, bottom));
	}
}
