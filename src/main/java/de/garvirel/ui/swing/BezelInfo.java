/*
 * Shows a borderless window with a label centred over a translucent rounded-rectangle background.
 * It stays up until hide(), or for a given number of seconds. The constructor installs BezelPanel
 * as the content pane, sizes the window to 300x300 and centres it. BezelPanel fills the rounded
 * background and then lets Swing paint the label on top. show(int) hands the timing to a thread
 * that shows the window, sleeps, then disposes it.
 */
package de.garvirel.ui.swing;

import de.garvirel.util.AppUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class BezelInfo {

	private JLabel _label = new JLabel();
	private JWindow _window = new JWindow();
	private JPanel _panel = new BezelPanel();
	private int _arc = 20;
	/**
	 * Black with alpha 80 of 255, so the bezel is about a third opaque.
	 */
	private Color _background = new Color(0, 0, 0, 80);
	private Color _foreground = Color.white;

	
	public BezelInfo() {
		_window.setContentPane(_panel);
		// On Mac OS X a fully transparent window background lets the corners outside the rounded
		// rectangle show through.
		if (AppUtilities.isMacOSX())
			_window.setBackground(new Color(0, 0, 0, 0));
		_window.setSize(300, 300);
		_label.setForeground(_foreground);
		_label.setFont(_label.getFont().deriveFont(14f));
		AppUtilities.centerWindowOnScreen(_window);
	}
	
	public void setText(String text) {
		_label.setText(text);
	}
	
	public void show() {
		_window.setVisible(true);
		_window.toFront();
	}
	
	public void show(int seconds) {
		// Seconds are turned into milliseconds, e.g. 3 gives 3000. The thread starts itself, so
		// this call returns at once.
		new ShowHideThread(seconds * 1000);
	}
	
	public void hide() {
		_window.dispose();
	}
	
	private class ShowHideThread extends Thread {
		
		private int _millis;
		
		public ShowHideThread(int millis) {
			_millis = millis;
			start();
		}
		
		public void run() {
			BezelInfo.this.show();
			try {
				sleep(_millis);
			} catch (InterruptedException exc) {
			}
			BezelInfo.this.hide();
		}
	}

	private class BezelPanel extends JPanel {

		public BezelPanel() {
			JPanel centerMePanel = new JPanel();
			centerMePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			centerMePanel.add(_label);
			centerMePanel.setOpaque(false);
			_label.setAlignmentX(Component.CENTER_ALIGNMENT);
			centerMePanel.setAlignmentY(Component.CENTER_ALIGNMENT);
			setLayout(new BorderLayout());
			this.add(centerMePanel);
			// Not opaque, so Swing does not fill the panel's full rectangle over the rounded
			// corners.
			setOpaque(false);
		}

		public void paint(Graphics g) {
			Graphics2D g2 = (Graphics2D)g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Fill Background Bezel
			Dimension size = getSize();
			if (_background != null) {
				g2.setPaint(_background);
				// Filled before super.paint so the label and its wrapper are drawn over the bezel.
				g2.fillRoundRect(0, 0, size.width, size.height, _arc, _arc);
			}

			super.paint(g);
		}
	}
}
