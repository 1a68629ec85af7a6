/*
 * Panel that paints a half-transparent snapshot of the screen area behind it, with its children on
 * top. A Robot takes the snapshot from the panel's on-screen bounds on the first paint, and it is
 * cached for all later paints. It therefore does not follow moves or changes behind the panel.
 */
package de.garvirel.ui.swing;

import java.awt.AWTException;
import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class WJTranslucentPane extends JPanel
{
    // Instance Properties /////////////////////////////////////////////////////////

    private Image _bgImage = null;

    // Construction ////////////////////////////////////////////////////////////////

    public WJTranslucentPane()
    {
	setOpaque(false);
    }

    // JPanel Methods //////////////////////////////////////////////////////////////

    public void paint(Graphics g)
    {
	// Paint the background image
	JPanel dummyPanel = new JPanel();
	dummyPanel.setOpaque(true);
	Rectangle rect = getBounds();
	rect.setLocation(getLocationOnScreen());
	if (_bgImage == null)
	{
	    try
	    {
		Robot robot = new Robot();
		_bgImage = robot.createScreenCapture(rect);
	    }
	    catch (AWTException exc)
	    {
	
	    }
	}
	Graphics2D g2 = (Graphics2D)g;   
	AlphaComposite comp = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1);
	g2.setComposite(comp);
	// An opaque dummy panel first fills the area with a solid background, so the 50 percent
	// snapshot blends over that.
	SwingUtilities.paintComponent(g2,dummyPanel,this,0,0,rect.width,rect.height);
	comp = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.5f);
	g2.setComposite(comp);
	g2.drawImage(_bgImage,0,0,this);
	// Full opacity is restored before super.paint so that children are not faded.
	comp = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f);
	g2.setComposite(comp);
	super.paint(g);
    }
}
