/*
 * Renders images of components at half opacity, plus a plain filled and outlined box of a given
 * size. Each method allocates a premultiplied ARGB BufferedImage, paints into it through its own
 * Graphics2D, disposes that context and returns the image.
 */
package de.garvirel.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

public class DragImage {
	
	public static Image createDragImage(JLabel label) {
      // BufferedImage rejects a zero width or height, so a label whose preferred size is empty
      // makes this throw.
      Dimension d = label.getPreferredSize();
      BufferedImage ghostImage = new BufferedImage(d.width, d.height,BufferedImage.TYPE_INT_ARGB_PRE);
      Graphics2D g2 = ghostImage.createGraphics();
      // SRC with alpha 0.5 writes each painted pixel at half its opacity instead of blending it
      // with the empty image.
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC,0.5f));
      label.paint(g2);
      g2.dispose();
      return ghostImage;		
	}
	
	/**
	 * Same half-opacity snapshot as the JLabel overload, then a gradient is layered behind the
	 * painted pixels.
	 */
	public static Image createDragImage(Component label) {
		Dimension d = label.getPreferredSize();
		BufferedImage ghostImage = new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_ARGB_PRE);
		
		Graphics2D g2 = ghostImage.createGraphics();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC,0.5f));
		label.paint(g2);
		
		// DST_OVER places new paint underneath existing pixels, so the gradient shows only through
		// the transparent parts of the snapshot.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER,0.5f));
		
		// Runs horizontally from the control shadow colour at x 0 to fully transparent white at
		// the right edge.
		g2.setPaint(new GradientPaint(
		        0, 0, SystemColor.controlShadow,
		        ghostImage.getWidth(),0,
		        new Color(0xFF, 0xFF, 0xFF, 0x0)
		));

		g2.fill(new Line2D.Double(new Point(0,0),new Point(0,ghostImage.getWidth())));
		g2.fillRect(0, 0, ghostImage.getWidth(), ghostImage.getHeight());
		
		g2.dispose();
		return ghostImage;
	}
	
	/**
	 * Fills the whole size with light blue and draws a dark grey one-pixel border; drawRect uses
	 * width-1 and height-1 so the right and bottom lines fall inside the image, e.g. a 100x20 size
	 * strokes x from 0 to 99.
	 */
	public static Image createDragOutline(Dimension d) {
		
		BufferedImage ghostImage = new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2 = ghostImage.createGraphics();
		
		g2.setColor(new Color(190,205,235));
		g2.fillRect(0,0,ghostImage.getWidth(),ghostImage.getHeight());
		
		g2.setColor(new Color(80,80,80));
		g2.drawRect(0,0,ghostImage.getWidth() - 1,ghostImage.getHeight() - 1);
		
		g2.dispose();

		return ghostImage;
	}
}
