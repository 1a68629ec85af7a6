/*
 * Tests the date, time and combined date-and-time fields, and the combo box. The fields must read
 * blank and the 01.01.1970 00:00 date as null, and the time field must reject non-digit text. The
 * combined field shows a midnight time as "--:--", and each field must keep its own typed value
 * and stay cleared when focus passes through. The combo box must paint a caution badge only when
 * switched on and reload its collection-backed items on selection.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.garvirel.Swing;

import java.awt.Color;
import java.awt.Dimension;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import org.junit.Test;

public class DateAndComboTest {

	/**
	 * Parses in the default locale and time zone, as the fields are expected to, so both sides of
	 * each comparison agree; a malformed string throws ParseException and fails the test.
	 */
	private static Date date(String text) throws ParseException {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm").parse(text);
	}

	@Test
	public void dateFieldRoundTripsAndTreatsBlankAsNull() throws Exception {
		WJDateField field = new WJDateField();
		assertNull(field.getDate());
		field.setDate(date("21.11.2008 00:00"));
		assertEquals("21.11.2008", field.getText());
		assertEquals(date("21.11.2008 00:00"), field.getDate());
		// A date of 01.01.1970 00:00 must read back as null, so the field treats it like no date.
		field.setDate(date("01.01.1970 00:00"));
		assertNull(field.getDate());
	}

	@Test
	public void timeFieldAcceptsDigitsOnly() throws Exception {
		WJTimeField field = new WJTimeField();
		field.setText("12:30");
		// commitEdit moves the text into the value, which must be the string "12:30".
		field.commitEdit();
		assertEquals("12:30", field.getValue());
		// Text containing a letter must be refused, leaving the earlier text in place.
		field.setText("1a:30");
		assertEquals("12:30", field.getText());
	}

	@Test
	public void dateAndTimeFieldRoundTrips() throws Exception {
		WJDateAndTimeField field = new WJDateAndTimeField();
		final List<String> changes = new ArrayList<String>();
		field.addDocumentListener(new DocumentChangeAdapter() {
			public void changedUpdate(DocumentEvent e) { changes.add("change"); }
		});
		assertNull(field.getDate());
		field.setDate(date("21.11.2008 14:05"));
		assertEquals(date("21.11.2008 14:05"), field.getDate());
		// setDate must notify the registered listener through at least one changedUpdate.
		assertFalse(changes.isEmpty());
		field.setDate(date("21.11.2008 00:00"));
		// Component 2 of the view is the time field. A midnight date shows "--:--" there, but
		// getDate must still return midnight.
		assertEquals("--:--", ((JFormattedTextField) field.getView().getComponent(2)).getText());
		assertEquals(date("21.11.2008 00:00"), field.getDate());
		field.clear();
		assertNull(field.getDate());
	}

	@Test
	public void twoDateFieldsAndTwoTimeFieldsEachTakeTheirOwnTyping() throws Exception {
		WJDateField firstDate = new WJDateField(), secondDate = new WJDateField();
		WJTimeField firstTime = new WJTimeField(), secondTime = new WJTimeField();
		// The text field returned by Swing.show is used as the place focus moves to, so the fields
		// lose focus and commit.
		JTextField next = Swing.show(firstDate, secondDate, firstTime, secondTime);
		firstDate.setDate(date("21.11.2008 00:00"));
		secondDate.setDate(date("05.01.2009 00:00"));
		firstTime.setText("07:00");
		secondTime.setText("16:00");
		// The typed digits "01072025" must be formatted as "01.07.2025". Typing into firstTime
		// afterwards must leave secondDate's date alone, so the two date fields and the two time
		// fields keep separate editing state.
		Swing.type(secondDate, "01072025");
		assertEquals("01.07.2025", secondDate.getText());
		Swing.type(firstTime, "0645");
		assertEquals(date("01.07.2025 00:00"), secondDate.getDate());
		assertEquals("06:45", firstTime.getText());
		Swing.focus(next);
		// The typed time becomes the value once focus leaves the field.
		assertEquals("06:45", firstTime.getValue());
	}

	@Test
	public void clearedDateFieldsStayClearWhenFocusPassesThrough() throws Exception {
		WJDateField field = new WJDateField();
		WJDateAndTimeField both = new WJDateAndTimeField();
		JTextField date = (JTextField) both.getView().getComponent(0), time = (JTextField) both.getView().getComponent(2);
		JTextField next = Swing.show(field, both.getView());
		Swing.type(field, "15032026");
		Swing.focus(next);
		// After setDate(null), focus entering and leaving the field must not bring back the
		// earlier typed 15.03.2026.
		field.setDate(null);
		Swing.focus(field);
		Swing.focus(next);
		assertNull(field.getDate());

		Swing.type(date, "15082026");
		Swing.type(time, "0745");
		Swing.focus(next);
		both.clear();
		Swing.focus(date);
		Swing.focus(next);
		assertNull(both.getDate());
		Swing.type(date, "01012024");
		Swing.type(time, "1830");
		Swing.focus(next);
		// setDate replaces the typed 01.01.2024 18:30, and a later pass of focus through the time
		// field must not restore the typed values.
		both.setDate(date("04.04.2024 00:00"));
		Swing.focus(time);
		Swing.focus(next);
		assertEquals(date("04.04.2024 00:00"), both.getDate());
	}

	@Test
	public void comboBoxShowsCautionBadgeLeftOfTheArrow() {
		WJComboBox combo = new WJComboBox(new String[] { "a", "b" });
		combo.setPreferredSize(new Dimension(200, 24));
		assertEquals(200, combo.getPreferredSize().width);
		combo.setSize(150, 24);
		combo.doLayout();
		Color caution = new Color(255, 50, 0);
		// The caution colour must be absent until setCautionVisible(true), and then it must appear
		// in the painting.
		assertFalse(Swing.contains(Swing.paint(combo), caution));
		combo.setCautionVisible(true);
		assertTrue(Swing.contains(Swing.paint(combo), caution));
	}

	@Test
	public void comboBoxOverACollectionReloadsItOnSelection() {
		List<String> items = new ArrayList<String>(Arrays.asList("a", "b"));
		WJComboBox combo = new WJComboBox(items);
		// The item is added to the backing list after construction; selecting an item must make
		// the combo reload, giving 3 items.
		items.add("c");
		combo.setSelectedItem("b");
		assertEquals(3, combo.getItemCount());
	}
}
