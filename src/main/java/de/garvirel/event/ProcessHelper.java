package de.garvirel.event;

import java.util.Vector;

/**
 * Keeps listeners in registration order and notifies them in that order on the calling thread.
 */
public class ProcessHelper {

	private Vector<ProcessListener> _listeners = new Vector<ProcessListener> ();
	
	/**
	 * A listener already present is ignored, so each one receives every event at most once.
	 */
	public void addListener(ProcessListener l) { if(!_listeners.contains(l)) _listeners.add(l); }
	public void removeListener(ProcessListener l) { if(_listeners.contains(l)) _listeners.remove(l); }
	
	public void fireStarted(Object source) {
		// All listeners share this single event instance. A copy is walked, so a listener may add or
		// remove listeners from its callback.
		ProcessEvent e = new ProcessEvent(source);
		for(ProcessListener l : new Vector<ProcessListener>(_listeners)) l.processStarted(e);
	}
	
	public void fireFinished(Object source) {
		ProcessEvent e = new ProcessEvent(source);
		for(ProcessListener l : new Vector<ProcessListener>(_listeners)) l.processFinished(e);
	}

	public void destroy() {
		_listeners.clear();
	}
}
