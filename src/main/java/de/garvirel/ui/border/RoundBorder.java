/*
 * Swing border that fills a rounded rectangle with a vertical gradient and then outlines it in the
 * border color. The gradient runs from a faint version of the background color at the top, at
 * alpha 80, to the full color at the bottom. The insets are equal on all four sides.
 */
package de.garvirel.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public class RoundBorder implements Border
{
	private Color _bgColor;
	private Color _lightBgColor;
	private Color _borderColor;
	private int _arc;
	private int _inset;

	public RoundBorder( Color bgColor, Color borderColor )
	{
		this( bgColor, borderColor, 10 );
	}
	
	public RoundBorder( Color bgColor, Color borderColor, int arc )
	{
		// The inset defaults to half the arc, so the two-argument constructor gives arc 10 and
		// inset 5.
		this( bgColor, borderColor, arc, arc / 2 );
	}
	
	public RoundBorder( Color bgColor, Color borderColor, int arc, int inset )
	{
		_borderColor = borderColor;
		_arc = arc;
		_inset = inset;
		setBackground( bgColor );
	}
	
	public void setBorderColor( Color c )
	{
		_borderColor = c;
	}
	
	public void setBackground( Color bgColor )
	{
		_bgColor = bgColor;
		// The faint shade is rebuilt on every call, so the gradient follows each new background.
		// Any alpha in bgColor is replaced by 80.
		_lightBgColor = new Color( _bgColor.getRed(), _bgColor.getGreen(), _bgColor.getBlue(), 80 );
	}
	
	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.translate( x, y );

		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		if ( _bgColor != null )
		{
			g2.setPaint( new GradientPaint( 0f, 0f, _lightBgColor, 0f, height, _bgColor ) );
			// The fill comes before the outline so that the edge is drawn on top of it.
			g2.fillRoundRect( 0, 0, width - 1, height - 1, _arc, _arc );
		}

		g2.setColor( _borderColor );
		g2.drawRoundRect( 0, 0, width - 1, height - 1, _arc, _arc );
		g2.translate( -x, -y );
	}

	public Insets getBorderInsets( Component c )
	{
		return new Insets( _inset, _inset, _inset, _inset );
	}

	public boolean isBorderOpaque()
	{
		return true;
	}
}
