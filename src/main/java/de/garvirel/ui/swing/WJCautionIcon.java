/*
 * Paints a 14x14 badge, a filled circle in the badge colour with a white exclamation mark. It is
 * rendered once into a cached image on the first paint and reused afterwards, so the colour passed
 * to the constructor is fixed for the icon's life.
 */
package de.garvirel.ui.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class WJCautionIcon implements Icon {
	
	private Color _badgeColor = new Color(255, 50, 0);
	private Image _image = null;

	public WJCautionIcon() {}
	public WJCautionIcon(Color color) { _badgeColor = color; }
	
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Lazy creation, so the image is only built when first painted.
		if (_image == null) {
			_image = createImage();
		}
		Graphics2D g2 = (Graphics2D)g;
		g2.drawImage(_image, x, y, null);
	}
	
	@Override
	public int getIconWidth() { return 14; }

	@Override
	public int getIconHeight() { return 14; }
	
	private Image createImage() {
		BufferedImage ghostImage = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2 = ghostImage.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(_badgeColor);
		// Diameter 13 instead of 14 keeps the antialiased edge inside the 14-pixel image.
		g2.fillOval(0, 0, 13, 13);
		g2.setColor(Color.WHITE);
		// Two adjacent one-pixel lines form a two-pixel-wide bar over rows 3 to 8, with the dot on
		// row 10.
		g2.drawLine(6, 3, 6, 8);
		g2.drawLine(7, 3, 7, 8);
		g2.drawLine(6, 10, 7, 10);
		g2.dispose();
		return ghostImage;
	}
}
