/*
 * Swing border that draws a small ring and a double horizontal line running from it to the right
 * edge, along the top or the bottom of the component, and reserves nine pixels on that side.
 */
package de.garvirel.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public class CueLineBorder
	implements Border
{
	public static final int TOP    = 0;
	public static final int BOTTOM = 1;

	private Color _color;
	private int _type = TOP;

	public CueLineBorder( Color color, int type )
	{
		_color = color;
		_type = type;
	}

	public CueLineBorder( int type )
	{
		this( Color.black, type );
	}

	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
	{
		Color oldColor = g.getColor();
		Graphics2D g2 = (Graphics2D) g;

		int h = height;
		int w = width;

		g2.translate( x, y );
		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		g2.setColor( _color );
		// Any type other than TOP takes the bottom branch, not only BOTTOM. Both branches draw the
		// same shape mirrored: the ring spans pixels 1 to 8 from the edge, and the lines at 4 and
		// 5 cross its middle.
		if ( _type == TOP )
		{
			g2.drawOval( 1, 1, 7, 7 );
			g2.drawOval( 2, 2, 5, 5 );
			g2.drawLine( 7, 4, w, 4 );
			g2.drawLine( 7, 5, w, 5 );
		}
		else
		{
			g2.drawOval( 1, h - 8, 7, 7 );
			g2.drawOval( 2, h - 7, 5, 5 );
			g2.drawLine( 7, h - 4, w, h - 4 );
			g2.drawLine( 7, h - 5, w, h - 5 );
		}

		g2.translate( -x, -y );
		g2.setColor( oldColor );
	}

	public Insets getBorderInsets( Component c )
	{
		// Nine pixels cover the ring, which reaches pixel 8 from the edge.
		if ( _type == TOP )
			return new Insets( 9, 0, 0, 0 );
		else
			return new Insets( 0, 0, 9, 0 );
	}

	public boolean isBorderOpaque()
	{
		return true;
	}
}
