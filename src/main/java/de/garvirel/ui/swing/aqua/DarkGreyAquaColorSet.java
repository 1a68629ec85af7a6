/*
 * Supplies an AquaColorSet palette of neutral greys, since red, green and blue are equal in every
 * value: a darker line color and four lighter gradient stops, each built fresh per call.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.Color;

public class DarkGreyAquaColorSet implements AquaColorSet {

	@Override
	public Color getLineColor() {
		return new Color(0x6b, 0x6b, 0x6b);
	}

	@Override
	public Color getTopGradientTopColor() {
		return new Color(0xE4, 0xE4, 0xE4);
	}

	@Override
	public Color getTopGradientBottomColor() {
		return new Color(0xD7, 0xD7, 0xD7);
	}

	@Override
	public Color getBottomGradientTopColor() {
		return new Color(0xC8, 0xC8, 0xC8);
	}

	@Override
	public Color getBottomGradientBottomColor() {
		return new Color(0xE6, 0xE6, 0xE6);
	}
}
