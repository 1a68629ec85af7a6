/*
 * Checks painting by sampling pixels. The aqua tab UI, the border classes' insets and lines, and
 * the icons' shapes and reflections are each drawn into images and read at chosen points.
 */
package de.garvirel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import de.garvirel.Swing;
import de.garvirel.ui.border.CueLineBorder;
import de.garvirel.ui.border.DropHighlightBorder;
import de.garvirel.ui.border.LineBorder;
import de.garvirel.ui.border.RoundBorder;
import de.garvirel.ui.swing.ReflectImageIcon;
import de.garvirel.ui.swing.WJCautionIcon;
import de.garvirel.ui.swing.WJStarIcon;
import de.garvirel.ui.swing.aqua.BlueAquaColorSet;
import de.garvirel.ui.swing.aqua.LightGreyAquaColorSet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

import org.junit.Test;

public class LooksTest {

	private static BufferedImage paintIcon(Icon icon) {
		// ARGB keeps alpha, so unpainted pixels read as 0; the icons are painted with no
		// component.
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.getGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	private static BufferedImage paintBorder(Border border, int w, int h) {
		// The panel is sized but never shown, and its white background makes the border lines
		// stand out.
		JPanel panel = new JPanel();
		panel.setBorder(border);
		panel.setBackground(Color.white);
		panel.setSize(w, h);
		return Swing.paint(panel);
	}

	@Test
	public void aquaBarTabsPaintTheSelectedTabInItsOwnSet() {
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("One", new JLabel("1"));
		tabs.addTab("Two", new JLabel("2"));
		tabs.setUI(new AquaBarTabbedPaneUI());
		tabs.setSize(300, 100);
		// Lays out the tabs so getBoundsAt returns real rectangles to sample.
		tabs.doLayout();
		BufferedImage image = Swing.paint(tabs);
		java.awt.Rectangle first = tabs.getBoundsAt(0);
		java.awt.Rectangle second = tabs.getBoundsAt(1);
		// Five pixels in on the top row is the outline. The first tab is selected, so it must be
		// blue and the second grey.
		assertEquals(new BlueAquaColorSet().getLineColor().getRGB(), image.getRGB(first.x + 5, first.y));
		assertEquals(new LightGreyAquaColorSet().getLineColor().getRGB(), image.getRGB(second.x + 5, second.y));
		// Half the tab height down is the first row of the lower gradient, which starts exactly at
		// its top colour.
		assertEquals(new BlueAquaColorSet().getBottomGradientTopColor().getRGB(),
				image.getRGB(first.x + 3, first.y + first.height / 2));
	}

	@Test
	public void bordersPaintTheirSidesWithinTheirInsets() {
		LineBorder line = new LineBorder(Color.red, true, false, true, false);
		// The insets are one pixel on each side that is switched on, in the order top, left,
		// bottom, right.
		assertEquals(new Insets(1, 0, 1, 0), line.getBorderInsets(null));
		BufferedImage image = paintBorder(line, 20, 10);
		assertEquals(Color.red.getRGB(), image.getRGB(10, 0));
		assertEquals(Color.red.getRGB(), image.getRGB(10, 9));
		assertNotEquals(Color.red.getRGB(), image.getRGB(0, 5));

		RoundBorder round = new RoundBorder(Color.blue, Color.black, 12);
		// A size of 12 gives insets of 6 on every side.
		assertEquals(new Insets(6, 6, 6, 6), round.getBorderInsets(null));
		assertEquals(Color.black.getRGB(), paintBorder(round, 40, 20).getRGB(20, 0));
		image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// Painted with a 10,10 offset, the top line moves to row 10, and the graphics transform
		// must be left as it was.
		round.paintBorder(null, g, 10, 10, 40, 20);
		assertEquals(Color.black.getRGB(), image.getRGB(30, 10));
		assertTrue(g.getTransform().isIdentity());

		CueLineBorder cue = new CueLineBorder(Color.green, CueLineBorder.BOTTOM);
		// Only the cue's side, the bottom, gets an inset.
		assertEquals(new Insets(0, 0, 9, 0), cue.getBorderInsets(null));
		image = paintBorder(cue, 40, 20);
		// Row 16 lies in the 9-row bottom band, and row 4 lies above it.
		assertEquals(Color.green.getRGB(), image.getRGB(30, 16));
		assertNotEquals(Color.green.getRGB(), image.getRGB(30, 4));

		Color c = new Color(144, 183, 217);
		image = paintBorder(new DropHighlightBorder(), 20, 20);
		// Only the top row carries the highlight colour.
		assertEquals(c.getRGB(), image.getRGB(10, 0));
		assertNotEquals(c.getRGB(), image.getRGB(10, 1));
	}

	@Test
	public void iconsPaintTheirBadgesAndReflections() {
		assertTrue(Swing.contains(paintIcon(new WJCautionIcon()), new Color(255, 50, 0)));
		assertTrue(Swing.contains(paintIcon(new WJCautionIcon(Color.blue)), Color.blue));
		BufferedImage star = paintIcon(new WJStarIcon());
		// The star covers (10,3) but leaves (3,10) fully transparent.
		assertTrue((star.getRGB(10, 3) >>> 24) > 0);
		assertEquals(0, star.getRGB(3, 10));

		BufferedImage image = new BufferedImage(10, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 10, 100);
		ReflectImageIcon reflect = new ReflectImageIcon(image);
		// A 100-row image gives a 170-row icon, 70 of them reflection; the gap then adds its 5
		// rows.
		assertEquals(170, reflect.getIconHeight());
		reflect.setGap(5);
		assertEquals(175, reflect.getIconHeight());
		BufferedImage painted = new BufferedImage(13, 215, BufferedImage.TYPE_INT_ARGB);
		// Drawn at 3,10, the image spans rows 10 to 109 and columns 3 to 12, and the reflection
		// starts after the gap at row 115.
		reflect.paintIcon(null, painted.getGraphics(), 3, 10);
		// Above and to the left of the offset nothing is painted.
		assertEquals(0, painted.getRGB(5, 5) >>> 24);
		assertEquals(0, painted.getRGB(1, 50) >>> 24);
		assertEquals(Color.red.getRGB(), painted.getRGB(8, 60));
		// Just below the gap the reflection is already partly transparent.
		int nearAlpha = painted.getRGB(8, 116) >>> 24;
		assertTrue(nearAlpha > 80 && nearAlpha < 110);
		// Row 205 lies below the icon's last row, 184, so nothing may be painted there.
		assertEquals(0, painted.getRGB(8, 205) >>> 24);
	}
}
