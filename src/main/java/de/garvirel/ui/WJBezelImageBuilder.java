/*
 * Builds rounded-rectangle images on a translucent blue background by default: one around a
 * component painted at its preferred size, one around the fixed text some text in the label font.
 * Colours, padding gap and corner arc are held per instance and read when an image is built. A
 * shared frame and panel, prepared once in the static block, serve as the parent for painting
 * components.
 */
package de.garvirel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class WJBezelImageBuilder {
	private static JFrame frame = new JFrame();
	private static JPanel parent = new JPanel(new FlowLayout());
	private static Font font;
	
	static {
		// A throwaway JLabel supplies the default label font used to measure and draw the text
		// image.
		JLabel l = new JLabel();
		font = l.getFont();
		frame.setContentPane(parent);
		// pack makes the frame displayable, so the shared panel already belongs to a displayable
		// frame before paintComponent uses it as a parent.
		frame.pack();
	}

	/**
	 * Arc width and height passed to fillRoundRect.
	 */
	protected int cornerRound = 20;
	/**
	 * Padding on every side between the image edge and the content, so images grow by twice this
	 * value in each direction.
	 */
	protected int gap = 10;
	
	protected Color bgColor = new Color(0,55,200,180);
	protected Color textColor = new Color(255,255,255,255);
	 
	public void setBackgroundColor(Color c) {
		this.bgColor = c;
	}
	
	public void setTextColor(Color c) {
		this.textColor =c;
	}
	
	public void setGap(int i) {
		this.gap = i;
	}
	
	public void setCornerRound(int i) {
		this.cornerRound = i;
	}
	
	/**
	 * Returns minus two thirds of the width and height, dividing by 3 first in integer arithmetic:
	 * a 100x40 image gives (-66,-26).
	 */
	public Point getClickPoint(Image img) {
		int width = img.getWidth(null);
		int height = img.getHeight(null);
		return new Point(-(width/3)*2,-(height/3)*2);
	}
	
	protected Image createBezelFromComponent(JComponent c) {
		Dimension dimension = c.getPreferredSize();
		
		int imageWidth = dimension.width + gap * 2;
		int imageHeight = dimension.height + gap * 2;
		BufferedImage ghostImage = new BufferedImage(imageWidth,imageHeight,BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2 = ghostImage.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		
		g2.setColor(bgColor);
		// Width and height minus one keep the rounded shape's right and bottom edges inside the
		// image.
		g2.fillRoundRect(0,0,imageWidth - 1,imageHeight - 1,cornerRound,cornerRound);
		
		// Paints the component through the shared panel at offset gap, gap with its preferred
		// size, so it sits inside the padded background.
		SwingUtilities.paintComponent(g2, c, parent, gap, gap, dimension.width, dimension.height);

		g2.dispose();
		return ghostImage;
	}
	
	public Image createImage() {
			
		// A 50x50 scratch image exists only to obtain FontMetrics for the font; its size does not
		// affect the result.
		BufferedImage dummyImage = new BufferedImage(50,50,BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D gDummy = dummyImage.createGraphics();
		gDummy.setFont(font);
		FontMetrics fontMetrics = gDummy.getFontMetrics();
		
		int width = fontMetrics.stringWidth("some text");
		int height = fontMetrics.getHeight();
		gDummy.dispose();
		
		int imageWidth = width + gap * 2;
		int imageHeight = height + gap * 2;
		BufferedImage ghostImage = new BufferedImage(imageWidth,imageHeight,BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2 = ghostImage.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setFont(font);
		
		g2.setColor(bgColor);
		g2.fillRoundRect(0,0,imageWidth - 1,imageHeight - 1,cornerRound,cornerRound);
		
		g2.setColor(textColor);
		// drawString takes the baseline, so y is gap plus the full line height; with gap 10 and
		// height 16 the baseline sits at 26.
		g2.drawString("some text", gap, gap + height );
		
		g2.dispose();
		return ghostImage;
	}
}
