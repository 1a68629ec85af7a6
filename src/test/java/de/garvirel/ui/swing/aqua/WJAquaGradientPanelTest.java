/*
 * Checks that WJAquaGradientPanel draws its line colour only on the sides switched on, top and
 * left here, using LightGreyAquaColorSet's colours as the panel's expected default.
 */
package de.garvirel.ui.swing.aqua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import de.garvirel.Swing;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class WJAquaGradientPanelTest {

	@Test
	public void linesAreDrawnOnlyOnTheSidesSwitchedOn() {
		AquaColorSet set = new LightGreyAquaColorSet();
		WJAquaGradientPanel panel = new WJAquaGradientPanel();
		panel.setSize(40, 20);
		panel.setTopBorderPainted(true);
		panel.setLeftBorderPainted(true);
		BufferedImage image = Swing.paint(panel);
		int line = set.getLineColor().getRGB();
		// The middles of the top and left edges must carry the line colour and those of the right
		// and bottom edges must not. The centre point (20,10) must show the bottom gradient's top
		// colour, so the lower gradient starts at the middle row.
		assertEquals(line, image.getRGB(20, 0));
		assertEquals(line, image.getRGB(0, 10));
		assertNotEquals(line, image.getRGB(39, 10));
		assertNotEquals(line, image.getRGB(20, 19));
		assertEquals(set.getBottomGradientTopColor().getRGB(), image.getRGB(20, 10));
	}
}
