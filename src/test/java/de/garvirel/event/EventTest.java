/*
 * Unit tests for the event helpers: the order of listener notification, double-click detection and
 * the German time text.
 */
package de.garvirel.event;

import static org.junit.Assert.assertEquals;

import de.garvirel.ui.event.DoubleClickListener;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

public class EventTest {

	@Test
	public void processHelperNotifiesInOrderOnceEach() {
		final List<String> calls = new ArrayList<String>();
		ProcessListener first = new ProcessAdapter() {
			public void processStarted(ProcessEvent e) { calls.add("first " + e.getSource()); }
			public void processFinished(ProcessEvent e) { calls.add("first done"); }
		};
		ProcessListener second = new ProcessAdapter() {
			public void processStarted(ProcessEvent e) { calls.add("second " + e.getSource()); }
		};
		ProcessHelper helper = new ProcessHelper();
		helper.addListener(first);
		helper.addListener(second);
		// Adding first a second time must not make it hear each event twice.
		helper.addListener(first);
		helper.fireStarted("job");
		helper.fireFinished("job");
		// After removal only second hears the next start. Its adapter overrides only
		// processStarted, so it adds no line on finish.
		helper.removeListener(first);
		helper.fireStarted("next");
		assertEquals(Arrays.asList("first job", "second job", "first done", "second next"), calls);
	}

	@Test
	public void doubleClickListenerFiresOnExactlyTwoClicks() {
		final List<Integer> clicks = new ArrayList<Integer>();
		JLabel label = new JLabel();
		label.addMouseListener(new DoubleClickListener() {
			public void doubleClicked(MouseEvent e) { clicks.add(e.getClickCount()); }
		});
		// Click counts 1, 2 and 3 are sent, and only the 2 may be recorded.
		for (int count = 1; count <= 3; count++)
			label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, count, false));
		assertEquals(Arrays.asList(2), clicks);
	}

	@Test
	public void estimatedTimeIsWrittenInGermanWords() {
		assertEquals("2 Minuten 5 Sekunden", StatusHelper.getEstimatedTimeAsString(125000));
		assertEquals("1 Stunde 1 Minute 1 Sekunde", StatusHelper.getEstimatedTimeAsString(3661000));
		assertEquals("2 Stunden 0 Minuten 0 Sekunden", StatusHelper.getEstimatedTimeAsString(7200000));
		// 5999 ms shows as 5 seconds, since the leftover milliseconds are cut off.
		assertEquals("5 Sekunden", StatusHelper.getEstimatedTimeAsString(5999));
	}
}
