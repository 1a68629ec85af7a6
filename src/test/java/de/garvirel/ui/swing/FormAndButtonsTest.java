/*
 * Tests WJFormBuilder's placement of labels, fields and scrolled lists under a JGoodies
 * FormLayout, and the sizes and frame colours of WJToolBarButtonUI for each type and button state.
 * The frame colour is sampled at the single pixel (5,5) of the button painted at its preferred
 * size, and a button without an icon must fail to paint with IllegalStateException.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jgoodies.forms.layout.FormLayout;

import de.garvirel.Swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

public class FormAndButtonsTest {

	@Test
	public void formBuilderPlacesLabelsAndFieldsInTheirCells() {
		// Column spec 60px, 4px, then a growing column: the label must end at x 60 and the field
		// must start at 64 and fill the rest, 300 - 64 = 236.
		WJFormBuilder builder = new WJFormBuilder(new FormLayout("60px, 4px, pref:grow", "pref, 4px, pref"));
		builder.setLabelColor(Color.gray);
		builder.addLabel("Name:", 1, 1);
		JTextField field = new JTextField(10);
		builder.add(field, 3, 1);
		// addScrolled must wrap the list in a JScrollPane, found as component 2 and placed in row
		// 3 below the field.
		builder.addScrolled(new JList(new String[] { "a", "b" }), 3, 3);
		JPanel panel = builder.getPanel();
		panel.setSize(300, 200);
		panel.doLayout();
		Component label = panel.getComponent(0);
		assertEquals(Color.gray, label.getForeground());
		assertEquals(60, label.getX() + label.getWidth());
		assertEquals(64, field.getX());
		assertEquals(236, field.getWidth());
		assertTrue(panel.getComponent(2) instanceof JScrollPane);
		assertTrue(panel.getComponent(2).getY() > field.getY() + field.getHeight());
	}

	private static int paintedFrame(JButton button) {
		button.setSize(button.getPreferredSize());
		// The mask drops the alpha byte so the result compares with plain 0xRRGGBB constants.
		return Swing.paint(button).getRGB(5, 5) & 0xffffff;
	}

	@Test
	public void toolBarButtonsPaintTheFrameOfTheirTypeAndState() {
		BufferedImage dot = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		// The placeholder frames of the first, middle, last and standalone types are alike, so one
		// of them stands for all.
		int[] types = { WJToolBarButtonUI.TYPE_MIDDLE, WJToolBarButtonUI.TYPE_STANDALONE_WIDE };
		for (int type : types) {
			JButton button = new JButton(new ImageIcon(dot));
			button.setUI(new WJToolBarButtonUI(type));
			// The wide standalone type is 36 wide and the other types 24, all 24 high.
			int width = type == WJToolBarButtonUI.TYPE_STANDALONE_WIDE ? 36 : 24;
			assertEquals(new Dimension(width, 24), button.getPreferredSize());
			assertEquals(0xE8E8E8, paintedFrame(button));
			button.getModel().setSelected(true);
			// Selection alone gives the middle type its own frame colour but gives the wide type
			// the same colour as pressed; armed plus pressed gives that colour for both types.
			assertEquals(type == WJToolBarButtonUI.TYPE_STANDALONE_WIDE ? 0xB8B8B8 : 0xC8D8F0, paintedFrame(button));
			button.getModel().setArmed(true);
			button.getModel().setPressed(true);
			assertEquals(0xB8B8B8, paintedFrame(button));
		}
	}

	@Test(expected = IllegalStateException.class)
	public void toolBarButtonWithoutIconCannotPaint() {
		JButton button = new JButton();
		button.setUI(new WJToolBarButtonUI(WJToolBarButtonUI.TYPE_FIRST));
		paintedFrame(button);
	}
}
