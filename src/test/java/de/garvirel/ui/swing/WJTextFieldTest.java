/*
 * Tests WJTextField's maximum length, its caution icon for empty text, and its number accessors,
 * where empty text reads as null. CAUTION is the icon colour searched for in the painted images.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.garvirel.Swing;

import java.awt.Color;

import org.junit.Test;

public class WJTextFieldTest {

	private static final Color CAUTION = new Color(255, 50, 0);

	@Test
	public void typingIsCutToTheMaximumLength() throws Exception {
		// With a maximum of 4, inserting six characters must leave "abcd"; the check follows
		// Swing.flush, so the cut need not happen inside insertString.
		WJTextField field = new WJTextField(10, 4);
		field.getDocument().insertString(0, "abcdef", null);
		Swing.flush();
		assertEquals("abcd", field.getText());
	}

	@Test
	public void cautionIconFollowsTyping() throws Exception {
		WJTextField field = new WJTextField(20);
		field.setSize(200, 24);
		field.setCautionVisibleWhenEmpty(true);
		assertTrue(Swing.contains(Swing.paint(field), CAUTION));
		field.getDocument().insertString(0, "x", null);
		assertFalse(Swing.contains(Swing.paint(field), CAUTION));
		field.getDocument().remove(0, 1);
		assertTrue(Swing.contains(Swing.paint(field), CAUTION));
	}

	@Test
	public void emptyTextIsNullAndNotANumber() throws Exception {
		WJTextField field = new WJTextField(10);
		// Empty text must read as null, giving a null Integer and an int of 0.
		assertNull(field.getText());
		assertNull(field.getIntegerValue());
		assertEquals(0, field.getIntValue());
		field.setValue(42);
		assertEquals(Integer.valueOf(42), field.getIntegerValue());
	}
}
