/*
 * Covers small helpers: half-up rounding, StringComparator's case option, FileUtilities' name
 * cleaning and directory deletion, and AppUtilities' size text and window centring, all under an
 * English default locale that is restored after the class.
 */
package de.garvirel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.garvirel.util.comparator.StringComparator;
import de.garvirel.util.math.Round;
import de.garvirel.webcore.util.FileUtilities;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UtilitiesTest {

	/**
	 * Read when the class loads, before useEnglishNumbers runs, so restoreLocale puts back the
	 * machine's own locale.
	 */
	private static Locale machineLocale = Locale.getDefault();

	// Set before AppUtilities keeps its number format, so "1.5 KB" reads the same on any machine.
	@BeforeClass
	public static void useEnglishNumbers() {
		Locale.setDefault(Locale.ENGLISH);
	}

	@AfterClass
	public static void restoreLocale() {
		Locale.setDefault(machineLocale);
	}

	@Test
	public void roundsToTwoDecimalsHalfUp() {
		// 1.005 has no exact double value and is stored just below it, yet still rounds to 1.01.
		assertEquals(1.01, Round.twoDecimals(1.005), 0);
		assertEquals(2.34, Round.twoDecimals(2.344), 0);
	}

	@Test
	public void comparesStringsIgnoringCaseUnlessAsked() {
		StringComparator comparator = new StringComparator();
		assertEquals(0, comparator.compare("abc", "ABC"));
		assertTrue(comparator.compare("a", "B") < 0);
		comparator.setCaseSensitive(true);
		// Case-sensitive, 'a' (97) sorts after 'B' (66), as in code point order.
		assertTrue(comparator.compare("a", "B") > 0);
	}

	@Test
	public void cleansFileNamesAndDeletesFlatDirectories() throws Exception {
		assertEquals("myfile.txt", FileUtilities.cleanFileName("my file!.txt"));
		// '-', '_' and '.' are kept while the space, '!', '/' and 'ä' are dropped.
		assertEquals("a-b_c.1", FileUtilities.cleanFileName("a-b_c.1/ä"));
		File dir = Files.createTempDirectory("flat").toFile();
		new File(dir, "one").createNewFile();
		assertTrue(FileUtilities.deleteDirectory(dir));
		assertFalse(dir.exists());
		assertTrue(FileUtilities.deleteDirectory(dir));
		File nested = Files.createTempDirectory("nested").toFile();
		File sub = new File(nested, "sub");
		sub.mkdir();
		new File(sub, "inner").createNewFile();
		// A directory holding a subdirectory is not removed, so the call returns false.
		assertFalse(FileUtilities.deleteDirectory(nested));
	}

	@Test
	public void fileSizesAndCentredWindows() {
		assertEquals("999 B", AppUtilities.getFileSizeString(999));
		// 1048576 is 1024 × 1024, so the units are binary; 1500 / 1024 ≈ 1.46 shows as 1.5 with
		// the English decimal point.
		assertEquals("1.5 KB", AppUtilities.getFileSizeString(1500));
		assertEquals("1 MB", AppUtilities.getFileSizeString(1048576));
		JFrame frame = new JFrame();
		frame.setSize(200, 100);
		AppUtilities.centerWindowOnScreen(frame);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals((screen.width - 200) / 2, frame.getX());
		assertEquals((screen.height - 100) / 2, frame.getY());
		frame.dispose();
	}
}
