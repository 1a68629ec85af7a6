/*
 * Wraps a JLabel as a clickable tab. Containers add the label returned by getView, clicks become
 * ActionEvents for a single listener, and setActive shows or hides the background set in the
 * constructor by switching the label's opacity.
 */
package de.garvirel.ui.swing;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A tab button of WJSideTabPanel: its icon over its text. A click tells the listener with an
 * ActionEvent whose source is this tab and whose command is its ID.
 */
public class WJTabLabel {

  /**
   * Set once as the label's background; it shows only while the label is opaque.
   */
  private static final Color ACTIVE_COLOR = new Color(0xD4, 0xDD, 0xEA);

  private String         _id;
  private JLabel         _label;
  /**
   * Holds at most one listener: setListener replaces it, and null stops notifications.
   */
  private ActionListener _listener = null;

  public WJTabLabel(String id, Icon icon, String text) {
    _id = id;
    _label = new JLabel(text, icon, SwingConstants.CENTER);
    _label.setVerticalTextPosition(SwingConstants.BOTTOM);
    _label.setHorizontalTextPosition(SwingConstants.CENTER);
    _label.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    _label.setBackground(ACTIVE_COLOR);
    _label.addMouseListener(new MouseAdapter() {
      // Any click counts, whatever the mouse button or click count.
      public void mouseClicked(MouseEvent e) {
        if (_listener != null) {
          // The event's source is this wrapper rather than the JLabel, so a listener can cast it
          // back and call getID.
          _listener.actionPerformed(new ActionEvent(WJTabLabel.this, ActionEvent.ACTION_PERFORMED, _id));
        }
      }
    });
  }

  public void setListener(ActionListener listener) {
    _listener = listener;
  }

  public void setActive(boolean active) {
    // The active tab is filled with the selection colour; the others show the bar behind them.
    _label.setOpaque(active);
    _label.repaint();
  }

  public String getID() {
    return _id;
  }

  public JComponent getView() {
    return _label;
  }
}
