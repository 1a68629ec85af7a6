/*
 * Rounds a double to two decimals, adding a tiny offset first so that, e.g., 1.005 gives 1.01.
 */
package de.garvirel.util.math;

public class Round {

	public static double twoDecimals(double d) {
		d += 0.00000001d;
		d *= 100d;
		d = Math.round(d);
		d /= 100d;
		return d;
	}
	
}
