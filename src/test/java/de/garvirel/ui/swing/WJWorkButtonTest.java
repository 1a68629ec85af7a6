/*
 * Tests that pressing a WJWorkButton's view opens a popup listing the added actions and separators
 * in order. The view is placed in a shown frame so the popup has a showing invoker, and the popup
 * is found by searching the component trees of all showing windows.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.junit.Test;

public class WJWorkButtonTest {

	private static class Named extends AbstractAction {
		Named(String name) { super(name); }
		public void actionPerformed(ActionEvent e) {}
	}

	/**
	 * Depth-first search that returns the first showing JPopupMenu. It returns null if there is
	 * none, and the test then fails with a NullPointerException on menu.
	 */
	private static JPopupMenu findPopup(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JPopupMenu && child.isShowing()) return (JPopupMenu) child;
			if (child instanceof Container) {
				JPopupMenu found = findPopup((Container) child);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void pressOpensAPopupOfTheActionsAndSeparators() throws Exception {
		WJWorkButton button = new WJWorkButton();
		button.add(new Named("Open"));
		button.addSeparator();
		button.add(new Named("Delete"));
		JComponent view = button.getView();
		JFrame frame = new JFrame();
		frame.add(view);
		frame.setSize(300, 300);
		frame.setVisible(true);
		try {
			assertEquals(36, view.getPreferredSize().width);
			// The popup must open on a mouse press, not only on a full click.
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			JPopupMenu menu = null;
			for (Window w : Window.getWindows()) {
				if (menu == null && w.isShowing()) menu = findPopup(w);
			}
			Component[] items = menu.getComponents();
			assertEquals(3, items.length);
			assertEquals("Open", ((JMenuItem) items[0]).getText());
			assertTrue(items[1] instanceof JSeparator);
			assertEquals("Delete", ((JMenuItem) items[2]).getText());
			// The popup is hidden before the frame is disposed.
			menu.setVisible(false);
		} finally {
			frame.dispose();
		}
	}
}
