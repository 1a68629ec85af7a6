package de.garvirel.util.mac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.garvirel.util.AppUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MacStandInTest {

	@Test
	public void appleScriptReachesTheBridge() {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			AppleScriptRunner.execute("tell application \"Finder\" to activate");
		} finally {
			System.setOut(out);
		}
		assertTrue(captured.toString().contains("AppleScript: tell application \"Finder\" to activate"));
	}

	@Test
	public void urlAndMailAreOpenedWithOpen() throws Exception {
		File log = new File(System.getenv("OPEN_LOG"));
		log.delete();
		System.setProperty("mrj.version", "stand-in");
		try {
			AppUtilities.openURL("http://localhost/page");
			waitForLines(log, 1);
			AppUtilities.openMail("someone@example.org");
			waitForLines(log, 2);
		} finally {
			System.clearProperty("mrj.version");
		}
		List<String> lines = Files.readAllLines(log.toPath());
		assertEquals(Arrays.asList("http://localhost/page", "mailto:someone@example.org"), lines);
	}

	private static void waitForLines(File log, int count) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (log.exists() && Files.readAllLines(log.toPath()).size() >= count) return;
			Thread.sleep(50);
		}
	}
}
