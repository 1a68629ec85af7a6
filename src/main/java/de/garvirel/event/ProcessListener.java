/*
 * Two callbacks, one as a process starts and one as it ends, each handed a ProcessEvent.
 */
package de.garvirel.event;

import java.util.EventListener;

/**
 * Told when a process starts and when it finishes; see ProcessHelper.
 */
public interface ProcessListener extends EventListener {

	public void processStarted(ProcessEvent e);

	public void processFinished(ProcessEvent e);
}
