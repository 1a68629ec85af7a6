package de.garvirel.ui.swing;

import de.garvirel.ui.event.SelectAllOnFocusListener;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import org.apache.commons.lang.StringUtils;

/**
 * A text field with undo/redo, a maximum length and optional caution/required icons.
 */
public class WJTextField extends JTextField {

  /**
   * Light gray at alpha 180, which tells the required icon apart from the caution icon. WJTextArea
   * uses it too.
   */
  static public final Color REQUIRED_ICON_COLOR     = new Color(203, 203, 203, 180); 

  private final UndoManager undo            = new UndoManager();
  /**
   * One shared instance, added to every field built with autoselect.
   */
  private static FocusListener _selectAllListener = new SelectAllOnFocusListener();
  private Icon                 _cautionIcon       = null;
  private Icon                 _requiredIcon      = null;
  private boolean              _showCaution       = false;
  private boolean              _showRequired      = false;
  
  private DocumentChangeAdapter cautionListener  = null;
  private DocumentChangeAdapter requiredListener = null;
  private DocumentChangeAdapter signCountListener = null;
  
  /**
   * Constructor.
   * 
   * @param cols
   */
  public WJTextField(int cols) {
    this(cols, true);
  }
  
  /**
   * Constructor.
   * 
   * @param cols
   * @param maxSignCount
   */
  public WJTextField(int cols, int maxSignCount) {
    this(cols, maxSignCount, true);
  }
  
  /**
   * Constructor.
   * 
   * @param cols
   * @param autoselect
   */
  public WJTextField(int cols, boolean autoselect) {
    // A default limit of 200 characters.
    this(cols, 200, autoselect);
  }
  
  /**
   * Constructor.
   * 
   * @param cols
   * @param maxSignCount
   * @param autoselect
   */
  public WJTextField(int cols, int maxSignCount, boolean autoselect) {
    setColumns(cols);
    setMaxSignCount(maxSignCount);
    
    if (autoselect) {
      addFocusListener(_selectAllListener);
    }
    
    Document doc = getDocument();
    doc.addUndoableEditListener(new UndoableListener());

    getActionMap().put("Undo", new UndoAction());
    // META_MASK is the Command key on macOS: Command+Z undoes, Command+Shift+Z redoes.
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.META_MASK), "Undo");

    getActionMap().put("Redo", new RedoAction());
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.META_MASK | InputEvent.SHIFT_MASK), "Redo");
  }

  /**
   * Get the value as a string or null if no value is entered.
   * 
   * @return the text or null
   */
  public String getText() {
    String text = super.getText();
    
    // Empty text comes back as null. getIntegerValue and getIntValue rely on this, because new
    // Integer(null) throws NumberFormatException.
    if (text == null || "".equals(text)) {
      return null;
    } else {
      return text;
    }
  }
  
  /**
   * Set the value.
   * 
   * @param value the value to set
   */
  public void setValue(Object value) {
    if (value == null) {
      setText(null);
    } else {
      setText(String.valueOf(value));
    }
  }

  /**
   * Show a caution icon.
   */
  public void setCautionVisible(boolean visible) {
    _showCaution = visible;
    repaint();
  }
  
  /**
   * Show only the number of specified chars.
   * 
   * @param maxSignCount maximum number of allowed chars
   */
  public void setMaxSignCount(final int maxSignCount) {
    // Removes the old listener so only the newest limit applies.
    if (signCountListener != null) {
      getDocument().removeDocumentListener(signCountListener);
    }

    signCountListener = new DocumentChangeAdapter() {
      @Override
      public void changedUpdate(DocumentEvent e) {
        forceLength(maxSignCount);
      }
    };
    
    // Trims the existing text right away instead of waiting for the next change.
    forceLength(maxSignCount);
         
    getDocument().addDocumentListener(signCountListener);
  }

  /**
   * Cut the text down to the given maximum number of chars.
   */
  private void forceLength(final int maxSignCount) {
    // Deferred because a document may not be changed from inside its own listener callback. The
    // length is read again when the task runs.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (getDocument().getLength() > maxSignCount) {
          // Keeps the leading characters, e.g. "abcdef" with a limit of 4 becomes "abcd".
          setText(StringUtils.left(getText(), maxSignCount));
        }
      }
    });
  }
  
  /**
   * Show a caution icon if the field is empty.
   */
  public void setCautionVisibleWhenEmpty(boolean visible) {

    if (visible) {
      if (cautionListener == null) {
        cautionListener = new DocumentChangeAdapter() {
          public void changedUpdate(DocumentEvent e) {
            if (getDocument().getLength() == 0) {
              WJTextField.this.setCautionVisible(true);
            } else {
              WJTextField.this.setCautionVisible(false);
            }
          }
        };
      }
    
      // Checked once up front so a field that is already empty shows the icon before any edit.
      if (getDocument().getLength() == 0) {
        setCautionVisible(true);
      }
    
      // Taken off first, so enabling twice still leaves one listener for one disable to remove; the
      // required listener below is handled the same way.
      getDocument().removeDocumentListener(cautionListener);
      getDocument().addDocumentListener(cautionListener);
      
    } else {
      getDocument().removeDocumentListener(cautionListener);
      setCautionVisible(false);
    }
  }

  /**
   * Show a required icon.
   */
  public void setRequiredVisible(boolean visible) {
    _showRequired = visible;
    repaint();
  }

  /**
   * Show a required icon when the field is empty.
   */
  public void setRequiredVisibleWhenEmpty(boolean visible) {
    if (visible) {
      // Caution and required are exclusive: enabling required turns caution off.
      setCautionVisibleWhenEmpty(false);
    
      if (requiredListener == null) {
        requiredListener = new DocumentChangeAdapter() {
          public void changedUpdate(DocumentEvent e) {
            if (getDocument().getLength() == 0) {
              WJTextField.this.setRequiredVisible(true);
            } else {
              WJTextField.this.setRequiredVisible(false);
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
      // Leaves the current required flag as it is; setRequiredVisible(false) hides the icon.
      getDocument().removeDocumentListener(requiredListener);
    }
  }
  
  /**
   * Set the value as an int.
   * 
   * @param value value to set.
   */
  public void setValue(int value) {
    setValue(new Integer(value));
  }
  
  /**
   * Get the value as an Integer,
   * 
   * @return the value
   */
  public Integer getIntegerValue() {
    try {
      String text = getText();
      // Empty text or text such as "12a" gives null.
      return new Integer(text);
    } catch (NumberFormatException exc) {
      return null;
    }
  }

  /**
   * Get the value as an int.
   * 
   * @return the value
   */
  public int getIntValue() {
    try {
      String text = getText();
      // Empty or non-numeric text gives 0, which is the same as a typed 0.
      return new Integer(text).intValue();
    } catch (NumberFormatException exc) {
      return 0;
    }
  }

  public void paint(Graphics graphics) {
    super.paint(graphics);
  
    if (_showCaution || _showRequired) {
      Graphics2D g2 = (Graphics2D)graphics;

      int  width  = getWidth();
      int  height = getHeight();
      Icon icon   = null;
      
      // Caution wins when both flags are set.
      if (_showCaution) {
        if (_cautionIcon == null) {
          _cautionIcon = new WJCautionIcon();
        }
        
        icon = _cautionIcon;
      } else if (_showRequired) {
        if (_requiredIcon == null) {
          _requiredIcon = new WJCautionIcon(REQUIRED_ICON_COLOR);
        }
        
        icon = _requiredIcon;
      }
    
      int x_pos = width - icon.getIconWidth() - getBorder().getBorderInsets(this).right;
      // Centered vertically, e.g. height 24 and a 16-pixel icon give y 4. x is right-aligned
      // inside the right inset.
      int y_pos = (height / 2) - (icon.getIconHeight() / 2);

      // Resets to fully opaque SRC_OVER so a composite left behind by super.paint does not fade
      // the icon.
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
    
      icon.paintIcon(null, graphics, x_pos, y_pos);
    }
  }

  private class UndoableListener implements UndoableEditListener {
    public void undoableEditHappened(UndoableEditEvent evt) {
      // Every document edit is recorded so that Undo and Redo can step through it.
      undo.addEdit(evt.getEdit());
    }
  }

  private class UndoAction extends AbstractAction {
    public void actionPerformed(ActionEvent evt) {
      try {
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
}
