/*
 * Wraps a toolbar-styled JButton that shows a popup menu built from a list of actions when the
 * mouse is pressed on it. Actions and separator markers are appended to the list in order. The
 * menu is cleared and refilled on every press, so list changes appear the next time it opens. By
 * default the button uses the wide standalone frame and a gear icon. After destroy, the button and
 * menu fields are null, so the wrapper must not be used again.
 */
package de.garvirel.ui.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.plaf.ButtonUI;

/**
 * WJWorkButton -- Wraps a JButton that opens a popup menu of actions when
 * pressed. Some attributes of the JButton are also publicly accessible.  
 */

public class WJWorkButton {

  // Auxiliary properties ////////////////////////////////////////////////////////

  private static final Action SEPARATOR_PLACEHOLDER = new AbstractAction() {
   
    // Never invoked. This action only marks separator positions and is matched by identity in
    // mousePressed.
    public void actionPerformed(ActionEvent e) {
      
    }
  };

  private Collection<Action> actions = new LinkedList<Action>();

  private JPopupMenu menu = new JPopupMenu();

  private JButton button = new JButton();

  // Construction ////////////////////////////////////////////////////////////////

  public WJWorkButton() {
    button.addMouseListener(new ButtonMouseListener());
    button.setOpaque(false);
    button.setText(null);
	// WJToolBarButtonUI refuses to paint without an icon, so the icon must be set before the
	// button is first shown.
	button.setUI(new WJToolBarButtonUI(WJToolBarButtonUI.TYPE_STANDALONE_WIDE));
    button.setIcon(getIcon("de/garvirel/ui/swing/images/button/gear.png"));
  }

  // Public methods //////////////////////////////////////////////////////////////

  public void setIcon(Icon i) {
    button.setIcon(i);
  }

  public void setUI(ButtonUI ui) {
    button.setUI(ui);
  }

  public void setToolTipText(String text) {
    button.setToolTipText(text);
  }

  public void setEnabled(boolean b) {
    button.setEnabled(b);
  }

  /**
   * Duplicates are kept; an action added twice appears twice in the menu.
   */
  public void add(Action a) {
    actions.add(a);
  }

  public void addSeparator() {
    actions.add(SEPARATOR_PLACEHOLDER);
  }

  public JComponent getView() {
    return button;
  }

	/**
	 * Removes the listeners from the menu items created by the last press and the button's
	 * property and mouse listeners, then drops both references. The separator check is needed
	 * because the loop casts every other child to JMenuItem.
	 */
	public void destroy()
	{
		// Detach the listeners of the menu items
		Component[] components = menu.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			// Sometimes there are JSeparators
			if (!(components[i] instanceof JSeparator))
			{
				// Otherwise, they are JMenuItems
				JMenuItem mi = (JMenuItem)components[i];
				ActionListener[] _aListeners = mi.getActionListeners();
				for (int ii = 0; ii < _aListeners.length; ii++)
				mi.removeActionListener(_aListeners[ii]);
				PropertyChangeListener[] _pListeners = mi.getPropertyChangeListeners();
				for (int ii = 0; ii < _pListeners.length; ii++)
				mi.removePropertyChangeListener(_pListeners[ii]);
			}
		}
		PropertyChangeListener[] _pListeners = button.getPropertyChangeListeners();
		for (int i = 0; i < _pListeners.length; i++)
		{
			button.removePropertyChangeListener(_pListeners[i]);
		}
		MouseListener[] _mListeners = button.getMouseListeners();
		for (int i = 0; i < _mListeners.length; i++)
		{
			button.removeMouseListener(_mListeners[i]);
		}
		button = null;
		menu = null;
	}

  // Protected methods ///////////////////////////////////////////////////////////

  protected Collection<Action> getActions() {
    // Returns the live list, not a copy, and mousePressed iterates it directly.
    return actions;
  }

  // Button mouse listener ///////////////////////////////////////////////////////

  private class ButtonMouseListener extends MouseAdapter {

    public void mousePressed(MouseEvent e) {
	  // Presses on a disabled button are ignored, so no menu opens.
	  if (WJWorkButton.this.button.isEnabled()) {
        WJWorkButton.this.menu.removeAll();
        for (Action action : WJWorkButton.this.getActions()) {
          if (action == SEPARATOR_PLACEHOLDER) {
		    WJWorkButton.this.menu.addSeparator();
	      } else {
		    WJWorkButton.this.menu.add(action);
	      }
        }
	  	// The menu opens at a fixed 23 pixels below the button's top-left corner, whatever the
	  	// button's actual height.
	  	WJWorkButton.this.menu.show(WJWorkButton.this.button,0,23);
	  }
    }
  }

  private Icon getIcon(String key) {
    // Resolved from the classpath root through the class loader.
    URL url = getClass().getClassLoader().getResource(key);
    return new ImageIcon(url);
  }
}
