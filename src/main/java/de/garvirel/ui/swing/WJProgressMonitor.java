/*
 * Builds a fixed-size progress window in the constructor. It holds a status label above a bar, an
 * optional icon on the left and a button on the right that stays hidden until an action is set.
 * show() packs the frame and centres it unless setLocation was called first, and close() disposes
 * it. The status, value, indeterminate and clear calls hand their work to the Swing event thread
 * and rewrite the frame title. A value update shows e.g. "(40%) Title", and the other calls
 * restore the plain title.
 */
package de.garvirel.ui.swing;

import de.garvirel.event.StatusListener;
import de.garvirel.ui.layout.VFlowLayout;
import de.garvirel.util.AppUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A fixed-size window with a status line, a progress bar and an optional button. Text, value
 * and indeterminate updates are queued on the event thread, so worker threads may call them.
 */
public class WJProgressMonitor implements StatusListener {

  private JFrame     frame;
  private JProgressBar progressBar  = new JProgressBar();
  private JLabel     statusLabel    = new JLabel();
  private JButton    button         = new JButton();
  /**
   * Value that counts as complete. At 100, values are used as percentages unchanged; any other
   * value makes setStatus(int) scale them through calculatePercentage.
   */
  private int        maxValue       = 100;
  private String     title          = null;
  /**
   * Set by setLocation so that show() leaves the chosen position instead of centring the frame.
   */
  private boolean    fixedPosition  = false;
  
  public WJProgressMonitor(String title) {
    this(title, null);
  }

  public WJProgressMonitor(String title, Icon icon) {
    this.title     = title;
    
    // A single space instead of empty text gives the label one line of height before the first
    // status arrives.
    statusLabel.setText(" ");
    statusLabel.setForeground(new Color(80, 80, 80));
    statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
    statusLabel.setOpaque(false);
    
    progressBar.setPreferredSize(new Dimension(250, 12));

    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.add(button);
    buttonPanel.setOpaque(false);
    
    // Stays hidden until setButtonAction supplies an action, so a monitor without one shows only
    // label and bar.
    button.setVisible(false);
    button.setOpaque(false);

    JPanel progressPanel = new JPanel(new VFlowLayout(0, 0, 0));
    progressPanel.add(statusLabel);
    progressPanel.add(progressBar);
    progressPanel.setOpaque(false);
   
    JPanel contentPanel = new JPanel(new BorderLayout());
    contentPanel.setBackground(Color.WHITE);
    contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    contentPanel.add(progressPanel,  BorderLayout.CENTER);
    contentPanel.add(buttonPanel,    BorderLayout.EAST);
    
    if (icon != null) {
      JLabel iconHolder = new JLabel(icon);
      iconHolder.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 10));
      iconHolder.setOpaque(false);
      contentPanel.add(iconHolder, BorderLayout.WEST);
    }
    
    frame = new JFrame(this.title);
    frame.setResizable(false);
    // The window's close box does nothing; only close() takes the frame down.
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    
    frame.setContentPane(contentPanel);
  }

  public void setLocation(int x, int y) {
    frame.setLocation(x, y);
    // This matters only when called before show(); afterwards it just moves the frame.
    fixedPosition = true;
  }  
  
  public void show() {
    frame.pack();
  
    if (!fixedPosition) {
      AppUtilities.centerWindowOnScreen(frame);
    }
    
    frame.setVisible(true);
  }

  public void close() {
    frame.dispose();
  }

  public void setButtonAction(Action action) {
    button.setAction(action);
    button.setVisible(true);
  }

  public void setMaxValue(int value) {
    this.maxValue = value;
  }
    
  public void setStatus(final String text) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        statusLabel.setText(text);
      }
    });
  }
  
  public void setStatus(final int value) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The bar keeps its default 0..100 range, so it always receives a percentage. Example:
        // maxValue 250 and value 100 give 100/250*100 = 40, so the title reads "(40%) " plus the
        // title and the bar shows 40.
        int percentage = maxValue == 100 ? value : calculatePercentage(value);
        
        frame.setTitle("(" + percentage + "%) " + title);
        progressBar.setValue(percentage);
      }
    });
  }

  public void setEstimatedTime(long millis) {
  }

  public void setStatusIndeterminate(final boolean indeterminate) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        progressBar.setIndeterminate(indeterminate);
        // Drops any percentage prefix a value update left in the title.
        frame.setTitle(title);
      }
    });
  }
  
  public void clearStatus() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        progressBar.setValue(0);
        statusLabel.setText(null);
        
        frame.setTitle(title);
      }
    });
  }

  private int calculatePercentage(int value) {
    float percent_float = 100f / maxValue * value;
  
    // Rounds to the nearest whole percent: maxValue 3 and value 1 give 33.33, which returns 33.
    return Math.round(percent_float);
  }
}
