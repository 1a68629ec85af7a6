package de.garvirel.webcore.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class FileUtilities {

	
	public static boolean deleteDirectory(File directory) {

		if (directory.exists()) {
			// Deletes only direct children; a non-empty subdirectory fails to delete and returns
			// false, with earlier children already gone. A regular file or an unreadable directory
			// has no listing and returns false.
			String[] children = directory.list();
			if (children == null)
				return false;
			for (String child : children) {
				File childFile = new File(directory, child);
				if (childFile.delete() == false)
					return false;
			}
			if (directory.delete() == false)
				return false;
		}

		// A directory that does not exist counts as success.
		return true;
	}
	
	
	// Only alphanumeric characters and -, . and _ are allowed.
	public static String cleanFileName(String fileName) {

		StringBuffer cleanFileName = new StringBuffer();
		try {
			Reader reader = new BufferedReader(new StringReader(fileName));
			int ch;
			// Other characters are dropped, not replaced: "my file!.txt" becomes "myfile.txt".
			while ((ch = reader.read()) > -1) {
				if (('0' <= ch) && ('9' >= ch)) {
					cleanFileName.append((char) ch);
				} else if (('A' <= ch) && ('Z' >= ch)) {
					cleanFileName.append((char) ch);
				} else if (('a' <= ch) && ('z' >= ch)) {
					cleanFileName.append((char) ch);
				} else if ('.' == ch) {
					cleanFileName.append((char) ch);
				} else if ('-' ==  ch) {
					cleanFileName.append((char) ch);
				} else if ('_' ==  ch) {
					cleanFileName.append((char) ch);
				} 
			}
			reader.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		return cleanFileName.toString();
	}
	
	
}
