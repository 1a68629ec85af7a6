/*
 * Tests the text entry components. The undo and redo actions in a WJTextField's action map must
 * step through edits. WJTextArea's required icon must show only while the text is empty. The
 * password field must select all text on focus. WJFormattedTextField's typed accessors must read
 * zero and values of the wrong type as null. Edits go straight through getDocument(), without key
 * events.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.garvirel.Swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TextEntryTest {

	@Test
	public void undoAndRedoStepThroughEdits() throws Exception {
		WJTextField field = new WJTextField(10);
		field.getDocument().insertString(0, "ab", null);
		field.getDocument().insertString(2, "c", null);
		// The two insertString calls are separate undo steps, so one undo must remove only "c".
		field.getActionMap().get("Undo").actionPerformed(null);
		assertEquals("ab", field.getText());
		field.getActionMap().get("Redo").actionPerformed(null);
		assertEquals("abc", field.getText());
	}

	@Test
	public void textAreaRequiredIconFollowsTyping() throws Exception {
		WJTextArea area = new WJTextArea(3, 20);
		area.setSize(200, 60);
		area.setRequiredVisibleWhenEmpty(true);
		// An empty area must return null, not an empty string.
		assertNull(area.getText());
		// The count of non-white pixels measures the icon. Inserting and then removing a character
		// must restore the same count, and a single space must remove the icon entirely, so
		// whitespace counts as text.
		int before = countNonWhite(Swing.paint(area));
		area.getDocument().insertString(0, "x", null);
		area.getDocument().remove(0, 1);
		assertEquals(before, countNonWhite(Swing.paint(area)));
		assertTrue(before > 0);
		area.getDocument().insertString(0, " ", null);
		assertEquals(0, countNonWhite(Swing.paint(area)));
	}

	private static int countNonWhite(java.awt.image.BufferedImage image) {
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) count++;
		return count;
	}

	@Test
	public void focusSelectsAllText() {
		WJPasswordField field = new WJPasswordField(10);
		field.setText("secret");
		field.setCaretPosition(0);
		// Each focus listener is called directly with a FOCUS_GAINED event, so no real focus is
		// needed; all six characters must then be selected.
		for (FocusListener l : field.getFocusListeners()) l.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		assertEquals(0, field.getSelectionStart());
		assertEquals(6, field.getSelectionEnd());
	}

	@Test
	public void formattedFieldValues() {
		WJFormattedTextField field = new WJFormattedTextField(new DecimalFormat("0.##"));
		field.setText("7");
		// Setting the text alone does not change the value, so the integer reads null and the int
		// 0.
		assertNull(field.getIntegerValue());
		assertEquals(0, field.getIntValue());
		field.setValue(2.5);
		assertEquals(Double.valueOf(2.5), field.getDoubleValue());
		assertEquals(2.5f, field.getFloatValue(), 0);
		// A Double value must read null as an Integer.
		assertNull(field.getIntegerValue());
		field.setValue(42);
		assertEquals(Integer.valueOf(42), field.getIntegerValue());
		assertEquals(42, field.getIntValue());
		field.setValue(0);
		// Zero must read as null from both the integer and the double accessors, even though the
		// text is not empty.
		assertNull(field.getIntegerValue());
		assertNull(field.getDoubleValue());
		assertFalse(field.getText().isEmpty());
	}

	@Test
	public void valueSetWithDisabledListenersIsKeptButNotHeard() {
		WJFormattedTextField field = new WJFormattedTextField(new DecimalFormat("0.##"));
		final List<Object> heard = new ArrayList<Object>();
		field.addPropertyChangeListener("value", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) { heard.add(e.getNewValue()); }
		});
		// The value must be stored, since getValue returns 12.5, but the listener must not hear
		// it; the later setValue(3.0) must be the only change heard.
		field.setValueWithDisabledListeners(12.5);
		assertEquals(12.5, field.getValue());
		field.setValue(3.0);
		assertEquals(Arrays.asList((Object) 3.0), heard);
	}
}
