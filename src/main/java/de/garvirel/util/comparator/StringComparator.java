/*
 * Orders strings by their natural String order, comparing lower-cased copies (ignoring case) by
 * default, unless setCaseSensitive(true) is called first.
 */
package de.garvirel.util.comparator;

import java.util.Comparator;

public class StringComparator implements Comparator<String> {
	private boolean caseSensitive = false;
	
	public void setCaseSensitive(boolean b) {
		caseSensitive = b;
	}

	public int compare(String o1, String o2) {
		if (caseSensitive) {
			return o1.compareTo(o2);
		}
		return o1.toLowerCase().compareTo(o2.toLowerCase());
	}
}
