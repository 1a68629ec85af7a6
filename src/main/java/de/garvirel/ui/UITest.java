/*
 * Opens a test frame that places a WJTable over a two-column model, a WJWorkButton view, a
 * WJTextField and a WJAquaGradientPanel with all four borders enabled, left to right in a
 * FlowLayout. main builds that frame and then shows a WJProgressMonitor with a status text.
 */
package de.garvirel.ui;

import de.garvirel.ui.swing.WJProgressMonitor;
import de.garvirel.ui.swing.WJTextField;
import de.garvirel.ui.swing.WJWorkButton;
import de.garvirel.ui.swing.aqua.WJAquaGradientPanel;
import de.garvirel.ui.swing.table.WJTable;

import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class UITest {
	/**
	 * Created with the instance and shown at the end of the constructor, after its content pane is
	 * set and packed.
	 */
	private JFrame _frame = new JFrame("UITester");
	
	public UITest() {
		JPanel p = new JPanel(new FlowLayout());
		
        TableModel model = new AbstractTableModel() {
            public int getRowCount() { return 5; }
            public int getColumnCount() { return 2; }

            // Column 0 yields Hello and column 1 yields Boolean true for every row.
            public Object getValueAt(int rowIndex, int columnIndex) {
                switch(columnIndex) {
                case 0: return "Hello";
                case 1: return true;
                }
                if (rowIndex==0) return 122.45336;
                return 12212d;
            }

            // Reports String and Boolean for columns 0 and 1, matching the values getValueAt
            // returns.
            public Class<?> getColumnClass(int columnIndex) {
                switch(columnIndex) {
                case 0: return String.class;
                case 1: return Boolean.class;
                }
                return Double.class;
            }

            public String getColumnName(int columnIndex) {
                switch(columnIndex) {
                case 0: return "String";
                case 1: return "Boolean";
                }
                return "Double";
            }
        };

        WJTable table = new WJTable();
        table.setModel(model);
        p.add(new JScrollPane(table));
        p.add(new WJWorkButton().getView());
        p.add(new WJTextField(25,20));
        
        WJAquaGradientPanel grad = new WJAquaGradientPanel();
        grad.setTopBorderPainted(true);
        grad.setBottomBorderPainted(true);
        grad.setRightBorderPainted(true);
        grad.setLeftBorderPainted(true);
        grad.add(new JLabel("test"));
        p.add(grad);
        
		_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		_frame.setContentPane(p);
		// pack sizes the frame to the preferred sizes of its FlowLayout children before it becomes
		// visible.
		_frame.pack();
		_frame.setVisible(true);
	}

	public static void main(String[] args) {
		// The constructor builds and shows the frame itself, so the returned instance is not kept.
		new UITest();
		
		// The status text is set before show is called.
		WJProgressMonitor mon = new WJProgressMonitor("asdasd");
		mon.setStatus("asdasdasd");
		mon.show();
	}
}
