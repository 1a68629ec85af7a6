/*
 * Runs the demos' main methods and checks, through the component tree and painted pixels, that
 * each window shows what it should. Each test finds its window by exact title with frame, searches
 * it with find, and reads label texts and images through the Swing helper. disposeWindows closes
 * every frame after each test, so the next title search does not find an earlier window.
 */
package de.garvirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.garvirel.ui.AquaBarTabbedPaneUI;
import de.garvirel.ui.AquaBarTest;
import de.garvirel.ui.UITest;
import de.garvirel.ui.swing.LinedScrollPane;
import de.garvirel.ui.swing.ProgressPanel;
import de.garvirel.ui.swing.WJEditableComboBox;
import de.garvirel.ui.swing.WJTextArea;
import de.garvirel.ui.swing.WJTextField;
import de.garvirel.ui.swing.WJToolBarButtonUI;
import de.garvirel.ui.swing.aqua.WJAquaGradientPanel;
import de.garvirel.ui.swing.table.WJTable;
import de.garvirel.ui.tiger.SimpleGradientPanel;
import de.garvirel.ui.tiger.TestTigerInfoPanelUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

public class DemosTest {

	@After
	public void disposeWindows() {
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	private static Frame frame(String title) throws Exception {
		// Lets work already queued on the event thread run first, so a window a demo shows through
		// the queue is up before the search.
		Swing.flush();
		// getFrames can list frames that are no longer shown, so isShowing is checked along with
		// the title.
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && title.equals(f.getTitle())) return f;
		// Null when no showing frame has exactly this title.
		return null;
	}

	/**
	 * Searches depth first, a parent before its children. Every Swing component is a Container, so
	 * the search also reaches inside composite components.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) found.add((T) c);
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	@Test
	public void uiTesterShowsTableButtonFieldGradientAndMonitor() throws Exception {
		UITest.main(new String[0]);
		Frame frame = frame("UITester");
		assertNotNull(frame);
		assertEquals(2, find(frame, WJTable.class).get(0).getColumnCount());
		int workButtons = 0;
		// Only showing buttons with the toolbar UI count, and exactly one is expected.
		for (AbstractButton button : find(frame, AbstractButton.class))
			if (button.getUI() instanceof WJToolBarButtonUI && button.isShowing()) workButtons++;
		assertEquals(1, workButtons);
		assertEquals(1, find(frame, WJTextField.class).size());
		WJAquaGradientPanel gradient = find(frame, WJAquaGradientPanel.class).get(0);
		assertTrue(Swing.texts(gradient).contains("test"));
		assertTrue(gradient.isShowing());
		// A second window, opened by the same main, with its title as it stands.
		Frame monitor = frame("asdasd");
		assertTrue(Swing.texts(monitor).contains("asdasdasd"));
	}

	@Test
	public void aquaBarTestShowsLinedTableInAquaTabs() throws Exception {
		AquaBarTest.main(new String[0]);
		Frame frame = frame("AquaBarTest");
		List<JTabbedPane> tabs = find(frame, JTabbedPane.class);
		assertEquals(2, tabs.size());
		assertTrue(tabs.get(0).getUI() instanceof AquaBarTabbedPaneUI);
		assertFalse(tabs.get(1).getUI() instanceof AquaBarTabbedPaneUI);
		LinedScrollPane pane = find(frame, LinedScrollPane.class).get(0);
		WJTable table = find(pane, WJTable.class).get(0);
		assertTrue(table.isShowing());
		// Holds because LinedScrollPane makes the table fill the viewport's height.
		assertEquals(pane.getViewport().getHeight(), table.getHeight());
	}

	@Test
	public void tigerInfoPanelFloatsOnTheGradient() throws Exception {
		TestTigerInfoPanelUI.main(new String[0]);
		Frame frame = frame("Tiger Info Panel");
		SimpleGradientPanel background = find(frame, SimpleGradientPanel.class).get(0);
		java.awt.image.BufferedImage image = Swing.paint(background);
		int middle = background.getHeight() / 2;
		// & 0xff keeps the blue channel. Column 2 serves as the plain gradient, and the centre
		// column must be lighter than it where the info panel lies.
		assertEquals(new Color(0xc5, 0xc5, 0xc4).getRGB(), image.getRGB(2, 0));
		assertTrue("the gradient darkens downwards", (image.getRGB(2, middle) & 0xff) < 0xc4);
		assertTrue("the info panel lightens the gradient", (image.getRGB(background.getWidth() / 2, middle) & 0xff) > (image.getRGB(2, middle) & 0xff));
	}

	@Test
	public void progressPanelSpinsOverItsLabel() throws Exception {
		ProgressPanel.main(new String[0]);
		Frame frame = frame("Test");
		ProgressPanel panel = find(frame, ProgressPanel.class).get(0);
		assertTrue(Swing.texts(panel).contains("Alle meine Entchen"));
		boolean spinning = false;
		// Polls up to 50 times, 20 ms apart, for about one second in all, until the spinner has
		// painted.
		for (int i = 0; i < 50 && !spinning; i++) {
			Thread.sleep(20);
			spinning = darkAroundCentre(panel);
		}
		assertTrue(spinning);
		panel.stop();
		// After stop, the centre must paint with no dark pixels.
		assertFalse(darkAroundCentre(panel));
	}

	/**
	 * A pixel counts as dark when its blue channel is below 0x80. The 60 by 60 square needs a
	 * component at least 60 pixels wide and high.
	 */
	private static boolean darkAroundCentre(Component c) {
		java.awt.image.BufferedImage image = Swing.paint(c);
		int cx = c.getWidth() / 2, cy = c.getHeight() / 2;
		for (int x = cx - 30; x < cx + 30; x++)
			for (int y = cy - 30; y < cy + 30; y++)
				if ((image.getRGB(x, y) & 0xff) < 0x80) return true;
		return false;
	}

	@Test
	public void editableComboBoxPrintsItemAndDocumentEvents() throws Exception {
		// System.out is swapped for an auto-flushing buffer so the demo's prints can be read, and
		// the finally block restores it even if the demo throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			WJEditableComboBox.main(new String[0]);
			WJEditableComboBox combo = find(frame("Test"), WJEditableComboBox.class).get(0);
			// A document insert and a setText must each print their own line, checked below.
			combo.getDocument().insertString(0, "ab", null);
			combo.setText("xy");
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text, text.contains("insertUpdate - getText: ab"));
		assertTrue(text, text.contains("itemStateChanged - getText: xy"));
	}

	@Test
	public void textAreaDemoDropsIconsOnceTextIsTyped() throws Exception {
		WJTextArea.main(new String[0]);
		Frame frame = frame("");
		List<JTextComponent> fields = find(frame, JTextComponent.class);
		// Four fields: even indexes must show the caution colour, odd ones the required colour.
		assertEquals(4, fields.size());
		Color caution = new Color(255, 50, 0);
		// The translucent required colour leaves this grey on the white field.
		Color required = new Color(218, 218, 218);
		for (int i = 0; i < 4; i++)
			assertTrue(Swing.contains(Swing.paint(fields.get(i)), i % 2 == 0 ? caution : required));
		// One typed character in each field must remove both icons.
		for (JTextComponent field : fields) field.getDocument().insertString(0, "x", null);
		for (JTextComponent field : fields) {
			java.awt.image.BufferedImage image = Swing.paint(field);
			assertFalse(Swing.contains(image, caution));
			assertFalse(Swing.contains(image, required));
		}
	}
}
