/*
 * Implements the StatusListener callbacks for maximum, text, numeric value, estimated time,
 * indeterminate mode and clearing as no-ops, so a subclass overrides only those it handles.
 */
package de.garvirel.event;

public class StatusAdapter implements StatusListener {

	@Override
	public void setMaxValue(int maxValue) {}

	@Override
	public void setStatus(String status) {}

	@Override
	public void setStatus(int value) {}

	@Override
	public void setEstimatedTime(long millis) {}

	@Override
	public void setStatusIndeterminate(boolean indeterminate) {}

	@Override
	public void clearStatus() {}

}
