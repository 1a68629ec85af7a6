/*
 * Tests tab switching in WJSideTabPanel. Clicking an inactive tab must activate it and show its
 * content, and clicking the active tab must collapse the panel and leave no tab active. show(name)
 * must expand the panel and activate the named tab. A tab counts as active when its label is
 * opaque.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JSplitPane;

import org.junit.Test;

public class WJSideTabPanelTest {

	private WJSideTabPanel panel = new WJSideTabPanel();
	private JLabel contentA = new JLabel("a");
	private JLabel contentB = new JLabel("b");

	/**
	 * The tab labels are reached through the view: the split pane's right component, whose first
	 * child holds the tabs in the order they were added.
	 */
	private Component[] tabs() {
		Container main = (Container) ((JSplitPane) panel.getView()).getRightComponent();
		return ((Container) main.getComponent(0)).getComponents();
	}

	private void click(int tab) {
		Component label = tabs()[tab];
		// The arguments mean no modifiers, position (1,1) and a click count of 1, and the event is
		// dispatched straight to the label's mouse listeners.
		label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	private void assertActive(boolean a, boolean b) {
		assertEquals(a, tabs()[0].isOpaque());
		assertEquals(b, tabs()[1].isOpaque());
	}

	@Test
	public void tabsSwitchCollapseAndExpand() {
		panel.addTab("a", null, "A", contentA);
		panel.addTab("b", null, "B", contentB);
		// The first tab added must be active from the start.
		assertActive(true, false);

		click(1);
		assertActive(false, true);
		assertTrue(contentB.isVisible());
		assertFalse(contentA.isVisible());
		assertTrue(panel.isExpanded());

		click(1);
		assertFalse(panel.isExpanded());
		assertActive(false, false);

		click(0);
		assertTrue(panel.isExpanded());
		assertActive(true, false);
		assertTrue(contentA.isVisible());
	}

	@Test
	public void showLeavesExactlyTheShownTabActive() {
		panel.addTab("a", null, "A", contentA);
		panel.addTab("b", null, "B", contentB);
		panel.setExpanded(false);
		panel.show("b");
		assertActive(false, true);
		assertTrue(panel.isExpanded());
		assertTrue(contentB.isVisible());
		panel.show("a");
		assertActive(true, false);
	}
}
