/*
 * Replaces only the tab background and outline painting of BasicTabbedPaneUI; the colour set is
 * chosen per tab by whether it is selected, and everything else stays with the basic UI.
 */
package de.garvirel.ui;

import de.garvirel.ui.swing.aqua.AquaColorSet;
import de.garvirel.ui.swing.aqua.BlueAquaColorSet;
import de.garvirel.ui.swing.aqua.LightGreyAquaColorSet;
import de.garvirel.ui.swing.aqua.WJAquaGradientPanel;

import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Paints the tabs as aqua bars: the selected tab in blue, the others in light grey, each outlined
 * in its set's line colour.
 */
public class AquaBarTabbedPaneUI extends BasicTabbedPaneUI {

	private AquaColorSet selectedSet = new BlueAquaColorSet();
	private AquaColorSet normalSet = new LightGreyAquaColorSet();

	@Override
	protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		// The shared static painter draws on its own copy of g, so g's paint is unchanged when the
		// outline is drawn next.
		WJAquaGradientPanel.paintGradient(g, isSelected ? selectedSet : normalSet, x, y, w, h);
	}

	@Override
	protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		g.setColor((isSelected ? selectedSet : normalSet).getLineColor());
		// Width and height less one keep the outline on the tab's last column and row, inside the
		// w by h area.
		g.drawRect(x, y, w - 1, h - 1);
	}
}
