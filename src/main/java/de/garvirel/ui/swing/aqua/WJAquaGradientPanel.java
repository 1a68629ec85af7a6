/*
 * A panel whose whole area is the two-part aqua gradient of its colour set, with optional
 * one-pixel edge lines. The border flags start off, and each setter repaints. AquaBarTabbedPaneUI
 * also calls the static paintGradient to fill tab backgrounds.
 */
package de.garvirel.ui.swing.aqua;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A panel painted with an AquaColorSet's two-part gradient, with a one-pixel line in the set's
 * line colour on each side that is switched on.
 */
public class WJAquaGradientPanel extends JPanel {

	private AquaColorSet colorSet = new LightGreyAquaColorSet();
	private boolean topBorderPainted = false;
	private boolean bottomBorderPainted = false;
	private boolean leftBorderPainted = false;
	private boolean rightBorderPainted = false;

	public WJAquaGradientPanel() {
		// Marked non-opaque, so Swing paints whatever lies behind before this panel paints itself.
		setOpaque(false);
	}

	public void setTopBorderPainted(boolean painted) {
		topBorderPainted = painted;
		repaint();
	}

	public void setBottomBorderPainted(boolean painted) {
		bottomBorderPainted = painted;
		repaint();
	}

	public void setLeftBorderPainted(boolean painted) {
		leftBorderPainted = painted;
		repaint();
	}

	public void setRightBorderPainted(boolean painted) {
		rightBorderPainted = painted;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		paintGradient(g, colorSet, 0, 0, w, h);
		g.setColor(colorSet.getLineColor());
		// The lines sit on the last pixel row or column, hence w - 1 and h - 1.
		if (topBorderPainted) g.drawLine(0, 0, w - 1, 0);
		if (bottomBorderPainted) g.drawLine(0, h - 1, w - 1, h - 1);
		if (leftBorderPainted) g.drawLine(0, 0, 0, h - 1);
		if (rightBorderPainted) g.drawLine(w - 1, 0, w - 1, h - 1);
	}

	/**
	 * Fills the rectangle with the set's gradient: the upper half from the top gradient's top to
	 * bottom colour, the lower half from the bottom gradient's top to bottom colour.
	 */
	public static void paintGradient(Graphics g, AquaColorSet set, int x, int y, int w, int h) {
		// Drawing on a copy keeps the caller's paint unchanged; dispose releases the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		// Odd heights give the extra row to the lower half: for h = 21 the upper half gets 10 rows
		// and the lower half 11.
		int half = h / 2;
		g2.setPaint(new GradientPaint(x, y, set.getTopGradientTopColor(), x, y + half, set.getTopGradientBottomColor()));
		g2.fillRect(x, y, w, half);
		g2.setPaint(new GradientPaint(x, y + half, set.getBottomGradientTopColor(), x, y + h, set.getBottomGradientBottomColor()));
		g2.fillRect(x, y + half, w, h - half);
		g2.dispose();
	}
}
