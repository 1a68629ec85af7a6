/*
 * Fills its whole area with a vertical gradient between two colours, built afresh on each paint.
 */
package de.garvirel.ui.tiger;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A panel filled with a vertical gradient from the start colour at the top to the end colour at
 * the bottom.
 */
public class SimpleGradientPanel extends JPanel {

	private Color startColor;
	private Color endColor;

	public SimpleGradientPanel(Color start, Color end) {
		startColor = start;
		endColor = end;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		// The gradient ends at the current height, so after a resize the end colour still lands on
		// the bottom edge. Painting on a copy of g keeps this paint away from later painting.
		g2.setPaint(new GradientPaint(0, 0, startColor, 0, getHeight(), endColor));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
	}
}
