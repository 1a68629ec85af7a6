/*
 * Implements the ProcessListener callbacks with empty bodies, so each started or finished event is
 * ignored.
 */
package de.garvirel.event;

public class ProcessAdapter implements ProcessListener {

	@Override
	public void processStarted(ProcessEvent e) {}

	@Override
	public void processFinished(ProcessEvent e) {}
}
