/*
 * Test helpers that run Swing work on the event dispatch thread and read back the results. paint
 * renders a component into an opaque RGB image, contains and texts inspect images and label trees,
 * and show, focus and type drive a small frame the way a user would.
 */
package de.garvirel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: paints components into images and waits for the event queue.
 */
public class Swing {

	/** Paints on the event thread, which a shown window's own painting would otherwise race. */
	public static BufferedImage paint(final Component c) {
		// The component needs a positive width and height, since BufferedImage rejects a zero
		// size. The RGB type has no alpha, so every pixel reads as opaque.
		final BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Runnable painting = new Runnable() { public void run() {
			Graphics g = image.getGraphics();
			c.paint(g);
			g.dispose();
		} };
		try {
			// invokeAndWait may not be called on the event thread itself, so there the painting
			// runs directly.
			if (SwingUtilities.isEventDispatchThread()) painting.run();
			else SwingUtilities.invokeAndWait(painting);
		} catch (InvocationTargetException e) {
			// The exception the painting threw is rethrown in place of the wrapper.
			throw (RuntimeException) e.getCause();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return image;
	}

	/**
	 * Matches the whole RGB value exactly; getRGB reports full alpha for an RGB image, which
	 * matches an opaque Color.
	 */
	public static boolean contains(BufferedImage image, Color color) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB()) return true;
		return false;
	}

	/** The texts of all labels inside the container. */
	public static List<String> texts(Container container) {
		List<String> texts = new ArrayList<String>();
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel) texts.add(((JLabel) c).getText());
			if (c instanceof Container) texts.addAll(texts((Container) c));
		}
		return texts;
	}

	public static void flush() throws Exception {
		// invokeAndWait returns only after every event queued before this empty task has run.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
	}

	/** Shows the components in a frame, followed by a text field that focus can move on to. */
	public static JTextField show(final JComponent... components) throws Exception {
		final JTextField next = new JTextField(5);
		final JFrame frame = new JFrame();
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			frame.setLayout(new FlowLayout());
			for (JComponent c : components) frame.add(c);
			frame.add(next);
			frame.pack();
			frame.setVisible(true);
		} });
		// Waits up to 100 times 20 ms for focus, then returns even if the frame is still
		// unfocused.
		for (int i = 0; i < 100 && !frame.isFocused(); i++) Thread.sleep(20);
		return next;
	}

	public static void focus(final Component c) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { c.requestFocusInWindow(); } });
		for (int i = 0; i < 100 && !c.isFocusOwner(); i++) Thread.sleep(20);
		// Flushing after the wait lets the focus events finish before the caller goes on.
		flush();
	}

	/** Focuses the field and types the keys from its start, as a user does. */
	public static void type(final JTextField field, final String keys) throws Exception {
		focus(field);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			// The caret goes to 0, so the keys are inserted before any existing text.
			field.setCaretPosition(0);
			for (char c : keys.toCharArray())
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		} });
	}
}
