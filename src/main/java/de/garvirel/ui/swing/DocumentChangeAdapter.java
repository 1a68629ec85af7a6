/*
 * Funnels all three DocumentListener callbacks into one method.
 */
package de.garvirel.ui.swing;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A DocumentListener that hands inserts and removals on to changedUpdate, so a subclass that
 * overrides changedUpdate alone hears of every change of the text.
 */
public class DocumentChangeAdapter implements DocumentListener {

	public void insertUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	/**
	 * Does nothing unless overridden; attribute changes land here directly as well.
	 */
	public void changedUpdate(DocumentEvent e) {
	}
}
