/*
 * Swing border that marks a component, such as a drop target, with three nested one-pixel
 * rectangles in one hue, fading inward from opaque to alpha 180 to alpha 100.
 */
package de.garvirel.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public class DropHighlightBorder
	implements Border
{
	private Color _color;
	private Color _lightColor;
	private Color _veryLightColor;

	public DropHighlightBorder()
	{
		this( new Color( 144, 183, 217 ) );
	}

	public DropHighlightBorder( Color c )
	{
		setColor( c );
	}

	/**
	 * Both faded shades are built from c's red, green and blue, so any alpha in c is dropped. c
	 * must not be null, since its components are read here.
	 */
	public void setColor( Color c )
	{
		_color = c;
		_lightColor      = new Color( c.getRed(), c.getGreen(), c.getBlue(), 180 );
		_veryLightColor  = new Color( c.getRed(), c.getGreen(), c.getBlue(), 100 );
	}

	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.translate( x, y );

		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		g2.setColor( _color );
		g2.drawRect( 0, 0, width - 1, height - 1 );

		g2.setColor( _lightColor );
		g2.drawRect( 1, 1, width - 3, height - 3 );

		g2.setColor( _veryLightColor );
		g2.drawRect( 2, 2, width - 5, height - 5 );
		g2.translate( -x, -y );
	}

	/**
	 * The insets are zero, so the three rings are painted over the outer three pixels of the
	 * component's content rather than beside it.
	 */
	public Insets getBorderInsets( Component c )
	{
		return new Insets( 0, 0, 0, 0 );
	}

	public boolean isBorderOpaque()
	{
		return true;
	}
}
