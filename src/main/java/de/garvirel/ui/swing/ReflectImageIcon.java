/*
 * Draws an image and, below it after a gap, an upside-down copy that fades by alpha. The size
 * methods and paintIcon all read the image, so it must be set before the icon is laid out or
 * painted.
 */
package de.garvirel.ui.swing;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class ReflectImageIcon implements Icon {

	private int gap = 0;
	private float opacity = 0.4f;
	private float fadeHeight = 0.3f;
	private Image image;
	

	public ReflectImageIcon() {
	}
	
	public ReflectImageIcon(Image image) {
		this.image = image;
	}
	
	public void setImage(Image image) {
		this.image = image;
	}
	
	public Image getImage() {
		return image;
	}
	
	public void setGap(int gap) {
		this.gap = gap;
	}

    public int getIconHeight() {
        // The reported height drops the top fadeHeight share of the reflection. E.g. a 100px image
        // with fadeHeight 0.3 and gap 0 gives 100 + 70 + 0 = 170.
        return image.getHeight(null)
                + (int)(image.getHeight(null) * (1 - fadeHeight))
                + gap;
    }
 
    public int getIconWidth() {
        return image.getWidth(null);
    }
 
    public void paintIcon(Component component, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g;
        int imageWidth = image.getWidth(null);
        int imageHeight = image.getHeight(null);
        
        g2d.drawImage(image, x, y, null);
        
        BufferedImage reflection = 
        	new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D rg = reflection.createGraphics();
        // Rotates by half a turn about the image centre so the copy is drawn upside down.
        rg.rotate(Math.PI, imageWidth/2.0, imageHeight/2.0);
        rg.drawImage(image, 0, 0, null);

        // DST_IN keeps the flipped copy but scales its alpha by the alpha of what is filled next,
        // so the gradient becomes the reflection's transparency.
        rg.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_IN));

        // Alpha is 0 at and above 30% of the height and rises to opacity at the bottom row. For
        // 100px, rows 0 to 30 are clear and row 100 reaches 0.4.
        rg.setPaint(new GradientPaint(
        		0, imageHeight * fadeHeight, new Color(0f, 0f, 0f, 0f),
        		0, imageHeight, new Color(0f, 0f, 0f, opacity)));
        
        rg.fillRect(0, 0, imageWidth, imageHeight+gap);
    
        rg.dispose();
 
        // Placed gap pixels below the original image.
        g2d.drawImage(reflection, x, y+imageHeight+gap, null);
    }
 
	public Dimension getPreferredSize() {
		return new Dimension(500, 500);
	}
}
