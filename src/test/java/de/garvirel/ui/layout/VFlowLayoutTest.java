/*
 * Checks that VFlowLayout stacks visible children from top to bottom, skips invisible ones, and
 * stretches each child to the container's width less a side inset.
 */
package de.garvirel.ui.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class VFlowLayoutTest {

	@Test
	public void stacksChildrenAtTheirHeightsAndTheContainersWidth() {
		JPanel panel = new JPanel(new VFlowLayout(0, 2, 3));
		JLabel top = new JLabel("top");
		top.setPreferredSize(new Dimension(40, 10));
		JLabel hidden = new JLabel("hidden");
		hidden.setVisible(false);
		JLabel bottom = new JLabel("bottom");
		bottom.setPreferredSize(new Dimension(60, 20));
		panel.add(top);
		panel.add(hidden);
		panel.add(bottom);

		// With (0, 2, 3): the preferred width 64 is the widest child 60 plus 2 on each side, and
		// the height 33 is 10 + 3 gap + 20, so the hidden label adds neither height nor gap. After
		// layout the width is 96 = 100 - 2*2, and bottom starts at y 13 = 10 + 3.
		assertEquals(new Dimension(64, 33), panel.getPreferredSize());
		panel.setSize(100, 200);
		panel.doLayout();
		assertEquals(new Rectangle(2, 0, 96, 10), top.getBounds());
		assertEquals(new Rectangle(2, 13, 96, 20), bottom.getBounds());
	}
}
