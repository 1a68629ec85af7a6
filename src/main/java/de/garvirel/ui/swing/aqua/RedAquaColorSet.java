/*
 * Supplies an AquaColorSet palette in which the line color equals the bottom gradient's top color,
 * and both gradients end on the same bottom color. Each getter builds a new Color per call.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.Color;

public class RedAquaColorSet implements AquaColorSet {

	@Override
	public Color getLineColor() {
		return new Color(0xe6, 0x00, 0x00);
	}

	@Override
	public Color getTopGradientTopColor() {
		return new Color(0xf0, 0x78, 0x78);
	}

	@Override
	public Color getTopGradientBottomColor() {
		return new Color(0xe6, 0x50, 0x50);
	}

	@Override
	public Color getBottomGradientTopColor() {
		return new Color(0xe6, 0x00, 0x00);
	}

	@Override
	public Color getBottomGradientBottomColor() {
		return new Color(0xe6, 0x50, 0x50);
	}
}
