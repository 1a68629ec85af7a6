/*
 * Paints a 14 by 14 icon from an image drawn once and then reused. The image has three antialiased
 * strokes in translucent dark grey, a vertical one and two diagonals. All three cross at (10, 3)
 * in the upper right, and the rest of the image is transparent.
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

/**
 * An icon containing a small dark star.
 */
public class WJStarIcon implements Icon {

  private Color          _badgeColor = new Color(32, 32, 32, 180);
  private Image          _image      = null;

  public void paintIcon(Component component, Graphics graphics, int x, int y) {
    // The image is built on the first paint and cached, so later paints only copy it.
    if (_image == null) {
      _image = createImage();
    }

    Graphics2D g2 = (Graphics2D)graphics;
    g2.drawImage(_image, x, y, null);
  }

  public int getIconWidth() {
    return 14;
  }

  public int getIconHeight() {
    return 14;
  }

  private Image createImage() {
    
    BufferedImage ghostImage = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB_PRE);
    Graphics2D    g2         = ghostImage.createGraphics(); 
    
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(_badgeColor);
    g2.drawLine(10, 1, 10, 5);
    g2.drawLine(8, 2, 12, 4);
    g2.drawLine(8, 4, 12, 2);
    
    g2.dispose();
    
    return ghostImage;
  }

}
