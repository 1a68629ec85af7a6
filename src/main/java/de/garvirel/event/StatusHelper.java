/*
 * Turns a count of milliseconds into German words for status texts.
 */
package de.garvirel.event;

/**
 * Helpers for status texts.
 */
public class StatusHelper {

	/**
	 * The remaining time in German words, e.g. 125000 ms gives "2 Minuten 5 Sekunden" and 3661000
	 * ms gives "1 Stunde 1 Minute 1 Sekunde". Hours and minutes appear only where there are any.
	 */
	public static String getEstimatedTimeAsString(long millis) {
		// Integer division drops the rest, so 5999 ms gives "5 Sekunden" and anything under 1000
		// ms gives "0 Sekunden".
		long seconds = millis / 1000;
		long hours = seconds / 3600;
		long minutes = (seconds % 3600) / 60;
		seconds = seconds % 60;
		StringBuffer text = new StringBuffer();
		if (hours > 0) {
			// The singular is used for exactly 1 only; 0 takes the plural.
			text.append(hours).append(hours == 1 ? " Stunde " : " Stunden ");
		}
		// Once hours show, minutes show too, even at zero: 7200000 ms gives "2 Stunden 0 Minuten 0
		// Sekunden".
		if (hours > 0 || minutes > 0) {
			text.append(minutes).append(minutes == 1 ? " Minute " : " Minuten ");
		}
		text.append(seconds).append(seconds == 1 ? " Sekunde" : " Sekunden");
		return text.toString();
	}
}
