/*
 * Carries nothing beyond its source, which listeners read through getSource.
 */
package de.garvirel.event;

import java.util.EventObject;

/**
 * A process event; its source is the object that runs the process.
 */
public class ProcessEvent extends EventObject {

	public ProcessEvent(Object source) {
		super(source);
	}
}
