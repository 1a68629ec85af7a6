/*
 * A panel UI that draws a rounded, translucent box inside the insets instead of a plain
 * background.
 */
package de.garvirel.ui.tiger;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Makes its panel transparent and paints, inside the panel's insets, a rounded translucent light
 * panel with a thin grey outline.
 */
public class TigerInfoPanelUI extends BasicPanelUI {

	/**
	 * An alpha of 120 out of 255 blends the white with what lies behind, so the covered area
	 * lightens.
	 */
	private static final Color FILL_COLOR = new Color(255, 255, 255, 120);
	private static final Color LINE_COLOR = new Color(0x80, 0x80, 0x80);
	private static final int ARC = 16;

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		// Non-opaque, so the parent paints first and shows through the corners and the translucent
		// fill.
		c.setOpaque(false);
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		Insets insets = c.getInsets();
		int x = insets.left;
		int y = insets.top;
		// Less one because drawRoundRect covers w + 1 by h + 1 pixels; this keeps the outline
		// inside the insets.
		int w = c.getWidth() - insets.left - insets.right - 1;
		int h = c.getHeight() - insets.top - insets.bottom - 1;
		Graphics2D g2 = (Graphics2D) g.create();
		// Antialiasing smooths the curves; it is set on a copy, so the caller's graphics keep
		// their hints.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(FILL_COLOR);
		g2.fillRoundRect(x, y, w, h, ARC, ARC);
		g2.setColor(LINE_COLOR);
		g2.drawRoundRect(x, y, w, h, ARC, ARC);
		g2.dispose();
	}
}
