package de.garvirel.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * One-pixel line on any chosen subset of the four sides.
 */
public class LineBorder
	implements Border
{
	public static final Color DEFAULT_COLOR = new Color( 0x9e, 0x9e, 0x9e );

	private Color color = DEFAULT_COLOR;
	private boolean topDrawn = true, bottomDrawn = true, leftDrawn = true, rightDrawn = true;
	/**
	 * Computed once in the constructor, with one pixel for each drawn side and zero otherwise.
	 */
	private Insets insets;

	/**
	 * Constructs a line border in DEFAULT_COLOR
	 */

	public LineBorder()
	{
		this( DEFAULT_COLOR );
	}

	/**
	 * Constructs a line border in the given color on all four sides
	 * @param c Color of the border
	 */

	public LineBorder( Color c )
	{
		this( c, true, true, true, true );
	}

	/**
	 * Constructs a line border in the DEFAULT_COLOR using the optional drawing flags
	 * @param top whether to draw the border on top
	 * @param left whether to draw the border on left
	 * @param bottom whether to draw the border on bottom
	 * @param right whether to draw the border on right
	 */
	
	public LineBorder( boolean top, boolean left, boolean bottom, boolean right )
	{
		this( DEFAULT_COLOR, top, left, bottom, right );
	}

	/**
	 * Constructs a line border in the given color using the optional drawing flags
	 * @param c Color of the border
	 * @param top whether to draw the border on top
	 * @param left whether to draw the border on left
	 * @param bottom whether to draw the border on bottom
	 * @param right whether to draw the border on right
	 */
	
	public LineBorder( Color c, boolean top, boolean left, boolean bottom, boolean right )
	{
		color = c;
		topDrawn  = top;
		leftDrawn   = left;
		bottomDrawn = bottom;
		rightDrawn  = right;
		int topInset = 0;
		int leftInset = 0;
		int bottomInset = 0;
		int rightInset = 0;
		if ( topDrawn )    topInset = 1;
		if ( leftDrawn )   leftInset = 1;
		if ( bottomDrawn ) bottomInset = 1;
		if ( rightDrawn )  rightInset = 1;
		// Argument order is top, left, bottom, right, the same as Insets. For example, top and
		// bottom only gives Insets(1, 0, 1, 0).
		insets = new Insets( topInset, leftInset, bottomInset, rightInset );
	}

	/**
	 * Redraws the border.
	 */

	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
	{
		Color oldColor = g.getColor();
		int h = height;
		int w = width;

		g.translate( x, y );
		g.setColor( color );

		// Lines end at width - 1 and height - 1 because those are the offsets of the last pixel
		// column and row.
		if ( topDrawn )    g.drawLine( 0, 0, width - 1, 0 );
		if ( leftDrawn )   g.drawLine( 0, 0, 0, h - 1 );
		if ( rightDrawn )  g.drawLine( w - 1, 0, w - 1, h - 1 );
		if ( bottomDrawn ) g.drawLine( 0, height - 1, width - 1, height - 1 );

		// Undoes the translation and the color so the Graphics is handed back as it was received.
		g.translate( -x, -y );
		g.setColor( oldColor );
	}

	/**
	 * Returns the insets of the border.
	 */

	public Insets getBorderInsets( Component c )
	{
		// The same Insets object is returned on every call, so changing it changes this border's
		// insets.
		return insets;
	}

	/**
	 * Returns whether or not the border is opaque. If the border is opaque, it is responsible for filling in it's own background.
	 */

	public boolean isBorderOpaque()
	{
		return true;
	}
}
