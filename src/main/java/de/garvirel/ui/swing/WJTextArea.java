/*
 * Extends a text area with undo and redo on Meta+Z and Meta+Shift+Z, with Tab and Shift+Tab as
 * focus keys, and with a getText that returns null when empty. It can also paint a caution or
 * required icon near the top right corner. Each icon has a flag that paint reads and a document
 * listener that sets the flag from whether the document is empty. Enabling required mode first
 * switches caution mode off, and paint prefers caution when both flags are set. Every edit the
 * document reports goes into one UndoManager, which the two actions step through.
 */
package de.garvirel.ui.swing;

import java.awt.AWTKeyStroke;
import java.awt.AlphaComposite;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class WJTextArea extends JTextArea {

  /**
   * Collects each undoable edit of the document; the Undo and Redo actions move back and forth
   * through it.
   */
  private final UndoManager undo            = new UndoManager();
  private Icon              _cautionIcon    = null;
  private Icon              _requiredIcon   = null;
  private boolean           _showCaution    = false;
  private boolean           _showRequired   = false;

  private DocumentChangeAdapter cautionListener  = null;
  private DocumentChangeAdapter requiredListener = null;
  
  public WJTextArea(int rows, int cols) {
    // With these sets installed, Tab and Shift+Tab move focus to the next or previous component
    // instead of typing into the area.
    Set forward = new HashSet();
    Set backward = new HashSet();
    
    forward.add(AWTKeyStroke.getAWTKeyStroke("TAB"));
    backward.add(AWTKeyStroke.getAWTKeyStroke("shift TAB"));
    
    Document doc = getDocument();
    doc.addUndoableEditListener(new UndoableListener());

    getActionMap().put("Undo", new UndoAction());
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.META_MASK), "Undo");

    getActionMap().put("Redo", new RedoAction());
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.META_MASK | InputEvent.SHIFT_MASK), "Redo");

    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forward);
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backward);

    setColumns(cols);
    setRows(rows);

    setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
  }
  
  /**
   * Empty text comes back as null, so callers must test for null rather than an empty string.
   */
  public String getText() {
    String text = super.getText();
    
    if (text == null || "".equals(text)) {
      return null;
    } else {
      return text;
    }
  }

  public void setCautionVisible(boolean visible) {
    _showCaution = visible;
    repaint();
  }

  public void setCautionVisibleWhenEmpty(boolean visible) {

    if (visible) {
      if (cautionListener == null) {
        // Each time the adapter reports a change, the icon follows the length: 0 shows it,
        // anything else hides it.
        cautionListener = new DocumentChangeAdapter() {
          public void changedUpdate(DocumentEvent e) {
            if (getDocument().getLength() == 0) {
              WJTextArea.this.setCautionVisible(true);
            } else {
              WJTextArea.this.setCautionVisible(false);
            }
          }
        };
      }
    
      // Shows the icon at once when already empty, since the listener reacts only to later
      // changes.
      if (getDocument().getLength() == 0) {
        setCautionVisible(true);
      }
    
      // Taken off first, so enabling twice still leaves one listener for one disable to remove; the
      // required listener below is handled the same way.
      getDocument().removeDocumentListener(cautionListener);
      getDocument().addDocumentListener(cautionListener);
      
    } else {
      // Disabling also hides the icon.
      getDocument().removeDocumentListener(cautionListener);
      setCautionVisible(false);
    }
  }

  public void setRequiredVisible(boolean visible) {
    _showRequired = visible;
    repaint();
  }

  public void setRequiredVisibleWhenEmpty(boolean visible) {
    if (visible) {
      // Caution mode is switched off first, so only the required icon tracks emptiness.
      setCautionVisibleWhenEmpty(false);
    
      if (requiredListener == null) {
        requiredListener = new DocumentChangeAdapter() {
          public void changedUpdate(DocumentEvent e) {
            if (getDocument().getLength() == 0) {
              WJTextArea.this.setRequiredVisible(true);
            } else {
              WJTextArea.this.setRequiredVisible(false);
            }
          }
        };
      }
    
      if (getDocument().getLength() == 0) {
        setRequiredVisible(true);
      }
    
      getDocument().removeDocumentListener(requiredListener);
      getDocument().addDocumentListener(requiredListener);
    } else {
      // Only stops tracking; the flag keeps its last value until setRequiredVisible changes it.
      getDocument().removeDocumentListener(requiredListener);
    }
  }
  
  public void paint(Graphics graphics) {
    super.paint(graphics);
  
    if (_showCaution || _showRequired) {
      Icon icon = null;
      
      // Each icon is created on first need and reused by later paints.
      if (_showCaution) {
        if (_cautionIcon == null) {
          _cautionIcon = new WJCautionIcon();
        }
        
        icon = _cautionIcon;
      } else if (_showRequired) {
        if (_requiredIcon == null) {
          // The same icon class, tinted with the colour that the text field class shares for
          // required icons.
          _requiredIcon = new WJCautionIcon(WJTextField.REQUIRED_ICON_COLOR);
        }
        
        icon = _requiredIcon;
      }
    
      Graphics2D g2 = (Graphics2D)graphics;

      int width = getWidth();
      // Puts the icon against the right border: with the constructor's 2-pixel empty border and a
      // width of 300, x is 298 minus the icon width.
      int x_pos = width - icon.getIconWidth() - getBorder().getBorderInsets(this).right;
      // The top offset reuses the border's right inset, which is 2 with the constructor's border.
      int y_pos = getBorder().getBorderInsets(this).right;

      // Full-opacity source-over, so the icon's own colours decide how it blends with the text
      // below.
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
      icon.paintIcon(null, graphics, x_pos, y_pos);
    }
  }
  
  private class UndoableListener implements UndoableEditListener {
    public void undoableEditHappened(UndoableEditEvent evt) {
      // Edits are added in the order the document reports them, which is the order undo walks back
      // through.
      undo.addEdit(evt.getEdit());
    }
  }

  private class UndoAction extends AbstractAction {
    public void actionPerformed(ActionEvent evt) {
      try {
        // Does nothing when there is nothing to undo; a CannotUndoException is swallowed as well,
        // and the redo action below works the same way.
        if (undo.canUndo()) {
          undo.undo();
        }
      } catch (CannotUndoException e) {
      }
    }
  }

  private class RedoAction extends AbstractAction {
    public void actionPerformed(ActionEvent evt) {
      try {
        if (undo.canRedo()) {
          undo.redo();
        }
      } catch (CannotRedoException e) {
      }
    }
  }

  /**
   * Shows two fields and two areas; the first of each pair is in caution mode, the second in
   * required mode.
   */
  public static void main(String[] args) {
    final JFrame frame = new JFrame();
    
    final WJTextField field1 = new WJTextField(30);
    final WJTextField field2 = new WJTextField(30);
    field1.setCautionVisibleWhenEmpty(true);
    field2.setRequiredVisibleWhenEmpty(true);
    
    final WJTextArea area1 = new WJTextArea(4, 30);
    final WJTextArea area2 = new WJTextArea(4, 30);
    area1.setCautionVisibleWhenEmpty(true);
    area2.setRequiredVisibleWhenEmpty(true);

    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    panel.add(field1);
    panel.add(field2);
    panel.add(area1);
    panel.add(area2);
    
    frame.getContentPane().add(panel);
    frame.setSize(500, 300);
    frame.setVisible(true);
  }
  
}
