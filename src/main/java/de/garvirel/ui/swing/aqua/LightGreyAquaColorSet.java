/*
 * Supplies an AquaColorSet palette of neutral greys with a mid-grey line color; the top gradient
 * fades down from near-white, and the bottom gradient ends at pure white. Each getter builds a
 * fresh Color.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.Color;

public class LightGreyAquaColorSet implements AquaColorSet {

	@Override
	public Color getLineColor() {
		return new Color(0x77, 0x77, 0x77);
	}

	@Override
	public Color getTopGradientTopColor() {
		return new Color(0xfd, 0xfd, 0xfd);
	}

	@Override
	public Color getTopGradientBottomColor() {
		return new Color(0xee, 0xee, 0xee);
	}

	@Override
	public Color getBottomGradientTopColor() {
		return new Color(0xde, 0xde, 0xde);
	}

	@Override
	public Color getBottomGradientBottomColor() {
		return new Color(0xff, 0xff, 0xff);
	}
}
