/*
 * A wizard window that shows one panel at a time, with a header, an image and a default button set
 * by its callers. Because it extends StatusListener, the same object also takes the progress
 * reports, and getFrame exposes the window it shows.
 */
package de.garvirel.ui.swing;

import de.garvirel.event.StatusListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * A wizard frame that shows one panel at a time and reports the progress of its work.
 */
public interface Wizard extends StatusListener {

	public void setDefaultButton(JButton b);

	public void setImage(Icon s);

	public void setFrameTitle(String s);

	public void setHeader(String s);

	public void setWizardPanel(JComponent p);

	public void close();

	public JFrame getFrame();

	public void show();
}
