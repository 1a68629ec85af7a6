/*
 * Combo box that can overlay a caution icon just left of its arrow button. The preferred width is
 * widened by the icon's width so the icon has room beside the text. setPreferredSize subtracts the
 * same width, so a size set by the caller comes back unchanged from getPreferredSize.
 */
package de.garvirel.ui.swing;

import de.garvirel.ui.model.CollectionComboBoxModel;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;

public class WJComboBox extends JComboBox {
	
	private final int arrowWidth = 26;
	private Icon _cautionIcon = new WJCautionIcon();
	private boolean _showCaution = false;
	
	public WJComboBox() {
		super();
		setOpaque(false);
	}
	
	public WJComboBox(List l) {
		super();
		CollectionComboBoxModel m = new CollectionComboBoxModel(l);
		setModel(m);
		setOpaque(false);
	}
	
	public WJComboBox(String[] m) {
		super(m);
		setOpaque(false);
	}
	
	public WJComboBox(ComboBoxModel m) {
		super(m);
		setOpaque(false);
	}
	
	public void setCautionVisible(boolean b) {
		_showCaution = b;
		repaint();
	}

	public Dimension getPreferredSize() {
		Dimension pSize = super.getPreferredSize();
		return new Dimension(pSize.width + _cautionIcon.getIconWidth(), pSize.height);
	}
		
	public void setPreferredSize(Dimension size) {
		// E.g. setting width 200 stores 186; getPreferredSize then adds 14 and returns 200 again.
		super.setPreferredSize(new Dimension(size.width - _cautionIcon.getIconWidth(), size.height));
	}

	public void paint(Graphics g) {
		super.paint(g);
		
		if (_showCaution) {
			Graphics2D g2 = (Graphics2D)g;
			int width = getWidth();
			int height = getHeight();

			// arrowWidth is the space kept clear for the arrow button, e.g. width 150 puts the
			// icon at x = 150 - 14 - 26 = 110.
			int x_pos = width - _cautionIcon.getIconWidth() - arrowWidth;
			int y_pos = height / 2 - _cautionIcon.getIconHeight() / 2;
			
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
			// A null component is passed; WJCautionIcon's paintIcon does not read it.
			_cautionIcon.paintIcon(null, g, x_pos, y_pos);
		}
	}
}
