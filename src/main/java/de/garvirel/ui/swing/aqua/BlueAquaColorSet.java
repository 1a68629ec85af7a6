/*
 * Supplies one fixed AquaColorSet palette: a line color plus the top and bottom colors of two
 * gradients. Every getter builds a new Color on each call, so no instance is shared between calls.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.Color;

public class BlueAquaColorSet implements AquaColorSet  {

	@Override
	public Color getLineColor() {
		return new Color(0xA0, 0xA0, 0xA0);
	}

	@Override
	public Color getTopGradientTopColor() {
		return new Color(0xE9, 0xED, 0xF8);
	}

	@Override
	public Color getTopGradientBottomColor() {
		return new Color(0x9F, 0xC7, 0xF0);
	}

	@Override
	public Color getBottomGradientTopColor() {
		return new Color(0x70, 0xAD, 0xEF);
	}

	@Override
	public Color getBottomGradientBottomColor() {
		return new Color(0xC1, 0xFE, 0xFF);
	}
}
