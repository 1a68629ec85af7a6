package de.garvirel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helper: paints components into images and waits for the event queue.
 */
public class Swing {

	public static BufferedImage paint(Component c) {
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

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
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
	}
}
