/*
 * Tests the windows that implement StatusListener: a progress monitor, a dialog frame and a
 * wizard. Each is shown and fed the same status through report. Its frame title must then carry
 * the percentage, before the title for the monitor and wizard and after it for the dialog, and its
 * components must carry the status text. It also checks that ChasingArrows paints only after start
 * and that a ProgressPanel stopped at once paints nothing. Every window is closed in a finally
 * block.
 */
package de.garvirel.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.garvirel.Swing;
import de.garvirel.event.StatusListener;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class StatusWindowsTest {

	/**
	 * Returns the first showing frame whose title contains prefix, since the monitor's title gains
	 * a percentage. It returns null when none matches, which fails the caller with a
	 * NullPointerException, and the cast fails if the frame is not a JFrame.
	 */
	private static JFrame frameTitled(String prefix) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle() != null && f.getTitle().contains(prefix)) return (JFrame) f;
		return null;
	}

	/**
	 * Value 50 of a maximum of 200 yields the 25% expected in the titles, and an estimated time of
	 * 125000 is shown by the wizard as 2 minutes 5 seconds, that is, 125 seconds.
	 */
	private static void report(StatusListener status) {
		status.setMaxValue(200);
		status.setStatus("Kopiere");
		status.setStatus(50);
		status.setEstimatedTime(125000);
	}

	@Test
	public void progressMonitorShowsStatusAndPercentage() throws Exception {
		WJProgressMonitor monitor = new WJProgressMonitor("Monitor");
		monitor.show();
		report(monitor);
		Swing.flush();
		JFrame frame = frameTitled("Monitor");
		try {
			assertEquals("(25%) Monitor", frame.getTitle());
			assertTrue(Swing.texts(frame.getContentPane()).contains("Kopiere"));
			// clearStatus must strip the percentage, leaving the bare title.
			monitor.clearStatus();
			Swing.flush();
			assertEquals("Monitor", frame.getTitle());
		} finally {
			monitor.close();
		}
	}

	@Test
	public void dialogFrameShowsStatusAndPercentage() throws Exception {
		WJDialogFrame dialog = new WJDialogFrame("Dialog");
		dialog.setContentView(new JLabel("content"));
		dialog.show();
		report(dialog);
		Swing.flush();
		try {
			assertEquals("Dialog (25%)", dialog.getFrame().getTitle());
			assertTrue(Swing.texts(dialog.getFrame().getContentPane()).contains("Kopiere"));
		} finally {
			dialog.close();
		}
	}

	@Test
	public void wizardShowsStatusPercentageAndRemainingTime() throws Exception {
		Wizard wizard = new DefaultWizard();
		wizard.setFrameTitle("Wizard");
		wizard.setHeader("Schritt 1");
		wizard.setWizardPanel(new JLabel("panel"));
		wizard.show();
		report(wizard);
		Swing.flush();
		try {
			assertEquals("(25%) Wizard", wizard.getFrame().getTitle());
			java.util.List<String> texts = Swing.texts(wizard.getFrame().getContentPane());
			assertTrue(texts.contains("Kopiere"));
			assertTrue(texts.contains("Schritt 1"));
			assertTrue(texts.contains("panel"));
			assertTrue(texts.contains("Verbleibende Zeit: 2 Minuten 5 Sekunden"));
		} finally {
			wizard.close();
		}
	}

	@Test
	public void chasingArrowsSpinOnlyWhileStarted() throws Exception {
		ChasingArrows arrows = new ChasingArrows();
		arrows.setSize(arrows.getPreferredSize());
		// Before start, none of the arrow grey may appear in the painting.
		assertFalse(Swing.contains(Swing.paint(arrows), new java.awt.Color(96, 96, 96)));
		arrows.start();
		assertTrue(arrows.isVisible());
		// Polls up to 50 times with 20 ms pauses, about one second, because the grey is expected
		// to appear only some time after start.
		for (int i = 0; i < 50 && !Swing.contains(Swing.paint(arrows), new java.awt.Color(96, 96, 96)); i++) Thread.sleep(20);
		assertTrue(Swing.contains(Swing.paint(arrows), new java.awt.Color(96, 96, 96)));
		arrows.stop();
		// stop must hide the component again.
		assertFalse(arrows.isVisible());
	}

	@Test
	public void progressPanelStoppedAtOnceLeavesNoTicks() throws Exception {
		ProgressPanel panel = new ProgressPanel();
		panel.setOpaque(true);
		panel.setBackground(Color.white);
		panel.setSize(200, 200);
		panel.start();
		panel.stop();
		// The pause gives any work scheduled by start time to run; every pixel must still be the
		// white background afterwards.
		Thread.sleep(200);
		BufferedImage image = Swing.paint(panel);
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 200; y++)
				assertEquals(Color.white.getRGB(), image.getRGB(x, y));
	}
}
