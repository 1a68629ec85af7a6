/*
 * Supplies an AquaColorSet palette in which the line color has the same value as the bottom
 * gradient's top color. Every getter returns a freshly built Color, so changing one method's value
 * affects only that method.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.Color;

public class OrangeAquaColorSet implements AquaColorSet {

	@Override
	public Color getLineColor() {
		return new Color(0xff, 0xa5, 0x00);
	}

	@Override
	public Color getTopGradientTopColor() {
		return new Color(0xff, 0xc8, 0x5f);
	}

	@Override
	public Color getTopGradientBottomColor() {
		return new Color(0xff, 0xb4, 0x28);
	}

	@Override
	public Color getBottomGradientTopColor() {
		return new Color(0xff, 0xa5, 0x00);
	}

	@Override
	public Color getBottomGradientBottomColor() {
		return new Color(0xff, 0xb9, 0x41);
	}
}
