package de.garvirel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateUtilities {

	private static Log _log = LogFactory.getLog(DateUtilities.class); 
	
	/**
	 * SimpleDateFormat is not thread-safe; these shared instances must only be used by one thread
	 * at a time.
	 */
	private final static  SimpleDateFormat _longDateFormat = new SimpleDateFormat("dd.MM.yyyy 'um' HH:mm 'Uhr'");
	private final static  SimpleDateFormat _dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	private final static  SimpleDateFormat _shortFormat = new SimpleDateFormat("dd.MM.yy");
	private final static  SimpleDateFormat _timeFormat = new SimpleDateFormat("HH:mm");
	
	public static String currentDate() {
		return format(new Date());
	}
	
	/**
	 * Returns null on a ParseException; other exceptions pass through. The format is lenient by
	 * default, so 32.01.2020 rolls over to 01.02.2020.
	 */
	public static Date parse(String text) {
		try {
			return _dateFormat.parse(text);
		}
		catch(ParseException exc)
		{
			_log.error("Error parsing " + text + " to date");
		}
		return null;
	}
	
	public static String currentTime() {
		return timeFormat(new Date());
	}
	
	public static String timeFormat(Date date) {
		if(date == null) return "";
		return _timeFormat.format(date);
	}
	
	/* Return nice date:
	 * 
	 *  - Heute, 17:30               (for today)
	 *  - Gestern, 17:30             (for yesterday)
	 *  - 21.11.2008 um 17:30 Uhr    (for other date)
	 */
	public static String niceFormat(Date date) {
		
		if(date == null) return "";
		if(isToday(date)) {
			return "Heute, " + timeFormat(date);
		}
		if(wasYesterday(date)) {
			return "Gestern, " + timeFormat(date);
		}
		return longformat(date);
	}
	
	public static String format(Date date) {
		if(date == null) return "";
		return _dateFormat.format(date);
	}
	
	public static String shortFormat(Date date) {
		if(date == null) return "";
		return _shortFormat.format(date);
	}
	
	public static String longformat(Date date) {
		if(date == null) return "";
		return _longDateFormat.format(date);
	}
	
	public static boolean isPast(Date date) {
		Date now = new Date();
		// A null date throws NullPointerException; a date equal to the current millisecond is not
		// past.
		if(now.getTime() > date.getTime()) {
			return true;
		}
		return false;
	}
	
	// check if given date is today
	public static boolean isToday(Date date) {
		
		if(date == null) return false;
		
		Calendar check = Calendar.getInstance();
		Calendar rightNow = Calendar.getInstance();
		check.setTimeInMillis(date.getTime());
		// Compares day of year and year in the default time zone, so any time from 00:00 to 23:59
		// today matches.
		if((check.get(Calendar.DAY_OF_YEAR)  == rightNow.get(Calendar.DAY_OF_YEAR)) &&
		   (check.get(Calendar.YEAR) == rightNow.get(Calendar.YEAR))) {
			return true;
		}
		return false;
	}
	
	// check if given date was yesterday
	public static boolean wasYesterday(Date date) {
		
		if(date == null) return false;
		Calendar check = Calendar.getInstance();
		Calendar rightNow = Calendar.getInstance();
		check.setTimeInMillis(date.getTime());
		// step back one day so that the change of year is handled
		rightNow.add(Calendar.DAY_OF_YEAR, -1);
		if((check.get(Calendar.DAY_OF_YEAR)  == rightNow.get(Calendar.DAY_OF_YEAR)) &&
		   (check.get(Calendar.YEAR) == rightNow.get(Calendar.YEAR))) {
			return true;
		}
		return false;
	}
	
	// check if given date was this week
	public static boolean isThisWeek(Date date) {
		
		if(date == null) return false;
		Calendar check = Calendar.getInstance();
		Calendar rightNow = Calendar.getInstance();
		check.setTimeInMillis(date.getTime());
		
		// Week boundaries follow the default locale's first day of the week, and the week's year
		// must match too, so a week that spans the new year counts as one.
		if((check.get(Calendar.WEEK_OF_YEAR) == rightNow.get(Calendar.WEEK_OF_YEAR)) &&
		   (check.getWeekYear() == rightNow.getWeekYear())) {
			// The date is formatted for this message on every call, even when debug logging is
			// off.
			_log.debug("checking if isThisWeek:" + _longDateFormat.format(date) + " => TRUE" );
			return true;
		}
		_log.debug("checking if isThisWeek:" +_longDateFormat.format(date) + " => FALSE");
		return false;
	}
	
	// check if given date was this month
	public static boolean isThisMonth(Date date) {
		
		if(date == null) return false;
		Calendar check = Calendar.getInstance();
		Calendar rightNow = Calendar.getInstance();
		check.setTimeInMillis(date.getTime());
		
		// Month and year must both match, so the same month of another year is not this month.
		if((check.get(Calendar.MONTH) == rightNow.get(Calendar.MONTH)) &&
		   (check.get(Calendar.YEAR) == rightNow.get(Calendar.YEAR))) {
			_log.debug("checking if isThisMonth:" + _longDateFormat.format(date) + " => TRUE" );
			return true;
		}
		_log.debug("checking if isThisMonth:" +_longDateFormat.format(date) + " => FALSE");
		return false;
	}
}
