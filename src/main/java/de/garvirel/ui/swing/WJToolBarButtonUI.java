/*
 * Paints toolbar buttons from prebuilt frame images. The button's own icon is centered on a frame
 * picked by the position type and the model state, and the result is drawn in one pass. Frames
 * load once per class from the classpath and are shared by all instances. The position type is
 * fixed per instance by the constructor. Preferred, minimum and maximum size all equal the normal
 * frame's size for that type. The composed image is drawn unscaled at the origin, so it matches a
 * button laid out at that size.
 */
package de.garvirel.ui.swing;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

public class WJToolBarButtonUI extends BasicButtonUI implements ImageObserver
{

    // Auxiliary properties ////////////////////////////////////////////////////////

    private static final Icon _first = getIcon("de/garvirel/ui/swing/images/button/left.png");
    /**
     * Each position has a normal, a pressed and a selected frame; the normal frame is also the
     * base for the disabled look.
     */
    private static final Icon _firstDown = getIcon("de/garvirel/ui/swing/images/button/left_down.png");
    private static final Icon _firstSelected = getIcon("de/garvirel/ui/swing/images/button/left_selected.png");

    private static final Icon _middle = getIcon("de/garvirel/ui/swing/images/button/middle.png");
    private static final Icon _middleDown = getIcon("de/garvirel/ui/swing/images/button/middle_down.png");
    private static final Icon _middleSelected = getIcon("de/garvirel/ui/swing/images/button/middle_selected.png");

    private static final Icon _last = getIcon("de/garvirel/ui/swing/images/button/right.png");
    private static final Icon _lastDown = getIcon("de/garvirel/ui/swing/images/button/right_down.png");
    private static final Icon _lastSelected = getIcon("de/garvirel/ui/swing/images/button/right_selected.png");

    private static final Icon _single = getIcon("de/garvirel/ui/swing/images/button/alone.png");
    private static final Icon _singleDown = getIcon("de/garvirel/ui/swing/images/button/alone_down.png");
    private static final Icon _singleSelected = getIcon("de/garvirel/ui/swing/images/button/alone_selected.png");

    private static final Icon _wide = getIcon("de/garvirel/ui/swing/images/button/alonebig.png");
    private static final Icon _wideDown = getIcon("de/garvirel/ui/swing/images/button/alonebig_down.png");
    private static final Icon _wideSelected = getIcon("de/garvirel/ui/swing/images/button/alonebig_down.png");
    
    /**
     * Set once by the constructor. For a value outside the five TYPE_ constants, paint draws
     * nothing and sizing falls back to the standalone frame.
     */
    private int _type = TYPE_STANDALONE;

    // Constants ///////////////////////////////////////////////////////////////////

    public static final int TYPE_STANDALONE = 0;
    /**
     * The values are not consecutive; paint and getPreferredSize match them one by one with ==.
     */
    public static final int TYPE_STANDALONE_WIDE = 4;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_MIDDLE = 2;
    public static final int TYPE_LAST = 3;


    // Construction ////////////////////////////////////////////////////////////////

    public WJToolBarButtonUI(int type)
    {
    	_type = type;
    }


    // BasicButtonUI Methods ///////////////////////////////////////////////////////

    public void paint(Graphics g, JComponent c)
    {
    	Graphics2D g2d = (Graphics2D)g;
        AbstractButton b = (AbstractButton)c;
        ButtonModel model = b.getModel();
        Icon icon = b.getIcon();
        // Painting composes the frame with the button's icon, so a button without one fails at its
        // first repaint instead of showing an empty frame.
        if (icon == null)
        {
        	throw new IllegalStateException("WJToolBarButtonUI cannot paint ToolbarButton without Icon: "+c);
        }
        Image buttonImage = null;
        // Disabled is checked first, then pressed before selected, so a pressed toggle button that
        // is already selected shows the pressed frame.
        if (model.isEnabled())
        {
            if (model.isPressed())
            {
		if (_type == TYPE_STANDALONE) buttonImage = combineImage(_singleDown, icon, 1.0f);
		if (_type == TYPE_STANDALONE_WIDE) buttonImage = combineImage(_wideDown, icon, 1.0f);
		if (_type == TYPE_FIRST) buttonImage = combineImage(_firstDown, icon, 1.0f);
		if (_type == TYPE_MIDDLE) buttonImage = combineImage(_middleDown, icon, 1.0f);
		if (_type == TYPE_LAST) buttonImage = combineImage(_lastDown, icon, 1.0f);
            }
            else if (model.isSelected())
            {
		if (_type == TYPE_STANDALONE) buttonImage = combineImage(_singleSelected, icon, 1.0f);
		if (_type == TYPE_STANDALONE_WIDE) buttonImage = combineImage(_wideSelected, icon, 1.0f);
		if (_type == TYPE_FIRST) buttonImage = combineImage(_firstSelected, icon, 1.0f);
		if (_type == TYPE_MIDDLE) buttonImage = combineImage(_middleSelected, icon, 1.0f);
		if (_type == TYPE_LAST) buttonImage = combineImage(_lastSelected, icon, 1.0f);
            }
            else
            {
		if (_type == TYPE_STANDALONE) buttonImage = combineImage(_single, icon, 1.0f);
		if (_type == TYPE_STANDALONE_WIDE) buttonImage = combineImage(_wide, icon, 1.0f);
		if (_type == TYPE_FIRST) buttonImage = combineImage(_first, icon, 1.0f);
		if (_type == TYPE_MIDDLE) buttonImage = combineImage(_middle, icon, 1.0f);
		if (_type == TYPE_LAST) buttonImage = combineImage(_last, icon, 1.0f);
            }
        }
        else
        {
		// Disabled buttons reuse the normal frame. Only the icon is faded, to 40 percent opacity,
		// because combineImage applies alpha to the icon layer alone.
		if (_type == TYPE_STANDALONE) buttonImage = combineImage(_single, icon, 0.4f);
		if (_type == TYPE_STANDALONE_WIDE) buttonImage = combineImage(_wide, icon, 0.4f);
		if (_type == TYPE_FIRST) buttonImage = combineImage(_first, icon, 0.4f);
		if (_type == TYPE_MIDDLE) buttonImage = combineImage(_middle, icon, 0.4f);
		if (_type == TYPE_LAST) buttonImage = combineImage(_last, icon, 0.4f);
        }
        // Stays null for an unknown _type, and then nothing is painted.
        if (buttonImage != null)
        {
            // Resets to full-opacity SRC_OVER so that a composite left on the Graphics by earlier
            // painting does not fade or replace the button.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
            g2d.drawImage(buttonImage,0,0,this);
	}
    }
    
    // Auxiliary Methods ///////////////////////////////////////////////////////////
    
    private static Image combineImage(Icon buttonFrameIcon, Icon icon, float alpha)
    {
        // The canvas takes the frame's size and the icon is centered with integer division. For
        // example, a 40x24 frame and a 16x16 icon give offsets 12 and 4. An icon larger than the
        // frame gets negative offsets and is clipped at the edges.
        int w = buttonFrameIcon.getIconWidth();
        int h = buttonFrameIcon.getIconHeight();
	int icon_h = icon.getIconHeight();
	int icon_w = icon.getIconWidth();
	int icon_x = ((w - icon_w)/2);
	int icon_y = ((h - icon_h)/2);
    	BufferedImage ghostImage = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
    	Graphics2D g = ghostImage.createGraphics();
    	// SRC copies the frame's pixels, alpha included, onto the transparent ARGB canvas; the
    	// icon is then blended over them with the requested alpha.
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC,1.0f));
    	buttonFrameIcon.paintIcon(null,g,0,0);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    	icon.paintIcon(null,g,icon_x,icon_y);
    	// A new frame-sized image is built on every call, so each paint allocates one.
    	g.dispose();
    	return ghostImage;
    }
    
    
    
    // ImageObserver Methods ///////////////////////////////////////////////////////
    
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
    {
      // Returning false tells the image producer that no further updates are wanted; the images
      // drawn here are already complete in memory.
      return false;
    }
    

    // UI Methods //////////////////////////////////////////////////////////////////

    public Dimension getMinimumSize(JComponent c)
    {
        // Minimum and maximum both equal the preferred size, so layouts that respect these bounds
        // neither shrink nor stretch the button.
        return getPreferredSize(c);
    }

    public Dimension getMaximumSize(JComponent c)
    {
        return getPreferredSize(c);
    }

    public Dimension getPreferredSize(JComponent c)
    {
    	if (_type == TYPE_STANDALONE) return new Dimension(_single.getIconWidth(),_single.getIconHeight());
    	if (_type == TYPE_STANDALONE_WIDE) return new Dimension(_wide.getIconWidth(),_wide.getIconHeight());
    	if (_type == TYPE_FIRST) return new Dimension(_first.getIconWidth(),_first.getIconHeight());
    	if (_type == TYPE_MIDDLE) return new Dimension(_middle.getIconWidth(),_middle.getIconHeight());
    	if (_type == TYPE_LAST) return new Dimension(_last.getIconWidth(),_last.getIconHeight());
    	// Fallback for an unknown type.
    	return new Dimension(_single.getIconWidth(),_single.getIconHeight());
    }

    // Auxiliary Methods ///////////////////////////////////////////////////////////
    
    private static Icon getIcon(String key)
    {
      // The class loader resolves the key from the classpath root, so it has no leading slash.
      return new ImageIcon(WJToolBarButtonUI.class.getClassLoader().getResource(key));
    }


}
