/*
 * Checks DateUtilities' German date texts, lenient parsing and period tests against the current
 * clock, using daysAgo to pin test dates to 12:30 so formatted times are predictable.
 */
package de.garvirel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilitiesTest {

	/**
	 * Calendar.add on DAY_OF_YEAR carries into month and year, so daysAgo(1) on 1 March gives the
	 * last day of February; seconds and milliseconds stay those of now.
	 */
	private static Date daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 30);
		c.add(Calendar.DAY_OF_YEAR, -days);
		return c.getTime();
	}

	@Test
	public void niceFormatNamesTodayAndYesterday() {
		assertEquals("Heute, 12:30", DateUtilities.niceFormat(daysAgo(0)));
		assertEquals("Gestern, 12:30", DateUtilities.niceFormat(daysAgo(1)));
		Date old = DateUtilities.parse("21.11.2008");
		assertEquals("21.11.2008 um 00:00 Uhr", DateUtilities.niceFormat(old));
		// A null date gives an empty string instead of an exception.
		assertEquals("", DateUtilities.niceFormat(null));
	}

	@Test
	public void formatsAndParses() {
		Date date = DateUtilities.parse("21.11.2008");
		assertEquals("21.11.2008", DateUtilities.format(date));
		assertEquals("21.11.08", DateUtilities.shortFormat(date));
		assertEquals("00:00", DateUtilities.timeFormat(date));
		assertNull(DateUtilities.parse("gestern"));
		// Parsing is lenient: day 32 of January rolls over to 1 February instead of yielding null.
		assertEquals("01.02.2020", DateUtilities.format(DateUtilities.parse("32.01.2020")));
		assertEquals(DateUtilities.format(new Date()), DateUtilities.currentDate());
	}

	@Test
	public void periodsAroundNow() {
		assertTrue(DateUtilities.isToday(daysAgo(0)));
		assertFalse(DateUtilities.isToday(daysAgo(1)));
		assertTrue(DateUtilities.wasYesterday(daysAgo(1)));
		assertFalse(DateUtilities.wasYesterday(daysAgo(2)));
		assertTrue(DateUtilities.isThisWeek(new Date()));
		assertFalse(DateUtilities.isThisWeek(daysAgo(8)));
		assertTrue(DateUtilities.isThisMonth(new Date()));
		assertFalse(DateUtilities.isThisMonth(daysAgo(400)));
		assertTrue(DateUtilities.isPast(daysAgo(1)));
		assertFalse(DateUtilities.isPast(new Date(System.currentTimeMillis() + 60000)));
	}
}
