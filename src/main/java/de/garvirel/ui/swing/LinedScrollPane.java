/*
 * Wraps any view in a scroll pane with a line border.
 */
package de.garvirel.ui.swing;

import de.garvirel.ui.border.LineBorder;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A scroll pane with a line border whose table fills the viewport's height, so a WJTable paints
 * its stripes and column lines down to the bottom of the pane.
 */
public class LinedScrollPane extends JScrollPane {

	public LinedScrollPane(Component view) {
		super(view);
		setBorder(new LineBorder());
		// Only tables are stretched; other views keep their own height. DemosTest checks that the
		// table ends up as high as the viewport.
		if (view instanceof JTable) {
			((JTable) view).setFillsViewportHeight(true);
		}
	}
}
