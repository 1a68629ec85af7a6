/*
 * Builds a demo window that puts a tabbed pane drawn by AquaBarTabbedPaneUI beside one that keeps
 * the default tab UI. A static initializer first sets a shared font and the system look and feel.
 * The left pane holds a fixed five-row, two-column table model shown in a WJTable inside a
 * LinedScrollPane, plus a button. The right pane holds labels and buttons under several tabs.
 */
package de.garvirel.ui;

import de.garvirel.ui.border.LineBorder;
import de.garvirel.ui.swing.LinedScrollPane;
import de.garvirel.ui.swing.table.WJTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class AquaBarTest {
    static {
        Font font = new Font("Tahoma",Font.PLAIN,11);

        UIManager.getDefaults().put("TabbedPane.font",font);

        UIManager.getDefaults().put("Label.font",font);

        // If the system look and feel cannot be loaded, the stack trace is printed and the current
        // look and feel stays in use.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public static void main(String[] args) {
        TableModel model = new AbstractTableModel() {
            public int getRowCount() { return 5; }
            public int getColumnCount() { return 2; }

            // Column 0 always yields the text Hello; any other column yields 122.45336 on row 0
            // and 12212 on rows 1 to 4.
            public Object getValueAt(int rowIndex, int columnIndex) {
                switch(columnIndex) {
                    case 0: return "Hello";
                }
                if (rowIndex==0) return 122.45336;
                return 12212d;
            }

            // Matches getValueAt: column 0 reports String and every other column reports Double.
            public Class<?> getColumnClass(int columnIndex) {
                switch(columnIndex) {
                    case 0: return String.class;
                }
                return Double.class;
            }

            public String getColumnName(int columnIndex) {
                switch(columnIndex) {
                    case 0: return "String";
                }
                return "Double";
            }
        };

        WJTable table = new WJTable();
        table.setModel(model);

        JPanel tabContent = new JPanel();
        tabContent.add(new LinedScrollPane(table));
        tabContent.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        JTabbedPane leftTabs = new JTabbedPane();
        leftTabs.addTab("Something", tabContent);
        leftTabs.addTab("Button", new JButton("HI"));
        // Keeps the computed preferred height but fixes the width at 250, which BorderLayout.WEST
        // then uses as the column width.
        leftTabs.setPreferredSize(new Dimension(250,leftTabs.getPreferredSize().height));
        leftTabs.setBorder(new LineBorder(false,false,false,true));

        JTabbedPane rightTabs = new JTabbedPane();
        rightTabs.addTab("asdasd", new JLabel("HI"));
        rightTabs.addTab("asdafsd", new JLabel("HI"));
        rightTabs.addTab("asdaffffffsd", new JButton("HI"));
        rightTabs.addTab("asdasd", new JButton("HI"));
        rightTabs.addTab("eeee", new JButton("HI"));
        rightTabs.addTab("asfdgdfgdasd", new JButton("HI"));
        rightTabs.addTab("asdasd", new JButton("HI"));

        // Only the left pane gets the custom UI, so both tab renderings appear side by side in the
        // same frame.
        leftTabs.setUI(new AquaBarTabbedPaneUI());

        JPanel root = new JPanel(new BorderLayout(0,0));
        root.add(leftTabs,BorderLayout.WEST);
        root.add(rightTabs,BorderLayout.CENTER);

        JFrame frame = new JFrame("AquaBarTest");
        frame.setSize(800,500);
        frame.setContentPane(root);
        // The close operation is set after the frame is shown; closing the window exits the JVM.
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

}
