/*
 * Callbacks a long task uses to report its progress; Wizard extends it, so a wizard window takes
 * these reports itself.
 */
package de.garvirel.event;

/**
 * Receives the progress of a long running task: a maximum, the current value, a status text and
 * the estimated remaining time.
 */
public interface StatusListener {

	public void setMaxValue(int maxValue);

	public void setStatus(String status);

	public void setStatus(int value);

	public void setEstimatedTime(long millis);

	public void setStatusIndeterminate(boolean indeterminate);

	public void clearStatus();
}
