/*
 * Builds a wizard frame with an image on the left, an optional header, a swappable centre panel
 * and a status area below. The status area holds a label, a sub-status line and a progress bar.
 * Content setters such as setImage, setHeader and setFrameTitle are called before show(), which
 * assembles the layout, packs, centres and shows the frame. The status and panel methods queue
 * their work onto the Swing event thread with invokeLater, so a worker thread can call them. The
 * status area stays hidden until a status method first needs it. setStatus(int) puts a percentage
 * into the frame title, and clearStatus or setStatusIndeterminate restores the plain title. The
 * percentage uses the current maximum, so setMaxValue should run before progress values are sent.
 */
package de.garvirel.ui.swing;

import de.garvirel.event.StatusHelper;
import de.garvirel.util.AppUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class DefaultWizard implements Wizard {

	private JFrame window = new JFrame();
	private JPanel outerPanel = new JPanel(new BorderLayout());
	private JPanel innerPanel = new JPanel(new BorderLayout());
	private JProgressBar progressBar = new JProgressBar();
	private JLabel statusLabel = new JLabel(" ");
	private JLabel subStatusLabel = new JLabel(" ");
	private JLabel imageholder = new JLabel();
	/**
	 * The component now in the centre; setWizardPanel replaces it and show() adds it if set.
	 */
	private JComponent wizardPanel = null;
	private String title = null;
	private String header = null;
	
	
	public DefaultWizard() {
		progressBar.setVisible(false);
		statusLabel.setVisible(false);
	}

	public void setDefaultButton(JButton b) {
		window.getRootPane().setDefaultButton(b);
	}

	public void setImage(Icon s) {
		imageholder.setIcon(s);
	}

	public void setFrameTitle(String s) {
		title = s;
		window.setTitle(title);
	}

	public void setHeader(String s) {
		// Only read by show(), so a header set afterwards is not displayed.
		header = s;
	}

	public void setWizardPanel(final JComponent p) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// The old panel is removed even when p is null; a null argument leaves the centre
				// empty without repacking.
				if (wizardPanel != null) innerPanel.remove(wizardPanel);
				if (p != null) {
					wizardPanel = p;
					innerPanel.add(wizardPanel, BorderLayout.CENTER);
					innerPanel.validate();
					// Packing resizes the frame to the new panel, and the frame is centred again
					// because its size may have changed.
					window.pack();
					AppUtilities.centerWindowOnScreen(window);
				}
			}
		});		
	}

	public void close() {
		window.dispose();
	}

	public JFrame getFrame() {
		return window;
	}

	private void setStatusVisible(boolean b) {
		// Packs only when the visibility really changes, so frequent progress updates do not
		// resize the frame each time.
		if (statusLabel.isVisible() != b || progressBar.isVisible() != b) {
			statusLabel.setVisible(b);
			progressBar.setVisible(b);
			window.pack();
		}
	}
	
	public void clearStatus() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				window.setTitle(title);
				setStatusVisible(false);
				statusLabel.setText("");
				progressBar.setIndeterminate(false);
			}
		});
	}


	public void setMaxValue(final int i) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				progressBar.setMaximum(i);
			}
		});
	}

	public void setStatus(final String s) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				statusLabel.setText(s);
				setStatusVisible(true);
			}
		});
	}

	public void setStatus(final int i) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// E.g. maximum 200 and value 50 give the title "(25%) " followed by the frame
				// title.
				window.setTitle("(" + calculatePercentage(i) + "%) " + title);
				progressBar.setValue(i);
				progressBar.setIndeterminate(false);
				setStatusVisible(true);
			}
		});
	}

	public void setEstimatedTime(final long millis) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				subStatusLabel.setText("Verbleibende Zeit: " + StatusHelper.getEstimatedTimeAsString(millis));
			}
		});
	}

	public void setStatusIndeterminate(final boolean b) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				window.setTitle(title);
				progressBar.setIndeterminate(b);
				setStatusVisible(true);
			}
		});
	}

	public void show() {
		imageholder.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		if (header != null) {
			JLabel headerlabel = new JLabel(header);
			headerlabel.setFont(headerlabel.getFont().deriveFont(14f));
			headerlabel.setForeground(new Color(80,80,80));

			headerlabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
	
			innerPanel.add(headerlabel, BorderLayout.NORTH);
		}
		if (wizardPanel != null)
			innerPanel.add(wizardPanel, BorderLayout.CENTER);
		
		JPanel statusPanel = new JPanel(new BorderLayout(6, 6));
		statusPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		statusPanel.add(statusLabel, BorderLayout.NORTH);
		statusPanel.add(subStatusLabel, BorderLayout.CENTER);
		statusPanel.add(progressBar, BorderLayout.SOUTH);
		innerPanel.add(statusPanel, BorderLayout.SOUTH);
		JPanel imageHolderWrap = new JPanel(new FlowLayout());
		imageHolderWrap.add(imageholder);
		imageHolderWrap.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		outerPanel.add(imageHolderWrap, BorderLayout.WEST);
		outerPanel.add(innerPanel, BorderLayout.CENTER);
	
		window.setContentPane(outerPanel);
		// The close button does nothing; only close() disposes the frame.
		window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		window.setResizable(false);
		
		window.pack();
		AppUtilities.centerWindowOnScreen(window);
		window.setVisible(true);
	}
	
	private int calculatePercentage(int value) {
		// E.g. maximum 200, value 50: 100/200 = 0.5, times 50 = 25. With a maximum of 0 the float
		// division gives infinity, so a positive value rounds to Integer.MAX_VALUE and 0 gives
		// NaN, which rounds to 0.
		float percent_float = 100f / progressBar.getMaximum() * value;
		return Math.round(percent_float);
	}
	
}
