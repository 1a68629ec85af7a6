/*
 * Supplies the five colours that WJAquaGradientPanel.paintGradient and AquaBarTabbedPaneUI draw
 * with, one set per look, such as blue or light grey.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.Color;

/**
 * The colours of an aqua bar: a line colour and a two-part gradient, each part from its top to
 * its bottom colour.
 */
public interface AquaColorSet {

	public Color getLineColor();

	public Color getTopGradientTopColor();

	public Color getTopGradientBottomColor();

	public Color getBottomGradientTopColor();

	public Color getBottomGradientBottomColor();
}
