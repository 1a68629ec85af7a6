package de.garvirel.ui.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * A spinning progress indicator that shows 12 ticks spinning.
 * It can be used inside an indeterminate progress bar.
 * Simply invoke the start() and stop() methods to control the
 * animation.
 *
 * ChasingArrows arrows = new ChasingArrows();
 * progressBar.add(arrows, BorderLayout.WEST);
 * arrows.start()
 *
 *
 */

public class ChasingArrows extends JComponent {
	/**
	 * Arrows definition.
	 */
	protected Area[] ticker = null;
	/**
	 * Animation thread controlling the smooth rotation.
	 */
	protected Thread animation = null;
	/**
	 * Used to know whether this component is animated or not.
	 */
	protected boolean started = false;
	/**
	 * The number of arrows that form a circle.
	 */
	protected int barsCount = 12;
	/**
	 * Speed of the rotation (frames per second). Higher values will make
	 * the rotation faster and slower values will make the rotation slower.
	 */
	protected float fps = 20;

	/**
	 * Width and height of the component.
	 */
	protected Dimension size = new Dimension(24, 24);
	/**
	 * Anti-aliasing and high-quality rendering flags.
	 */
	protected RenderingHints hints = null;

	/**
	 * Creates a new component representing 12 spinning ticks.
	 */
	public ChasingArrows() {
		hints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

		ticker = buildTicker();
	}

	public Dimension getPreferredSize() {
		return size;
	}

	/**
	 * Starts the animation.
	 */
	public synchronized void start() {
		// This guard stops repeated start() calls from creating a second animation thread.
		if (animation == null) {
			setVisible(true);
			animation = new Thread(new Animator());
			animation.start();
		}
	}

	/**
	 * Stops the animation.
	 */
	public synchronized void stop() {
		if (animation != null) {
			animation.interrupt();
			animation = null;
			setVisible(false);
		}
	}

	/**
	 * Paints the component.
	 */
	public void paintComponent(Graphics g) {
		// Nothing is drawn until the animator thread has set started.
		if (started) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHints(hints);

			// The animator turns the same shapes, so both hold the ticker while they use it.
			synchronized (ticker) {
				for (int i = 0; i < ticker.length; i++) {
					// The first tick is darkest and later ticks get lighter: i=0 gives 96, i=1 gives
					// 160, i=2 gives 182, and i=11 gives 214.
					int channel = 224 - 128 / (i + 1);
					g2.setColor(new Color(channel, channel, channel, 255));

					g2.fill(ticker[i]);
				}
			}
		}
	}

	/**
	 * Constructs the sprites for the arrows.
	 *
	 * @return the arrows.
	 */
	private Area[] buildTicker() {
		Area[] ticker = new Area[barsCount];

		double fixedAngle = 2.0 * Math.PI / barsCount;
		// The counter is a double so it can go straight into the angle. It is cast back to int for
		// the index.
		for (double i = 0.0; i < barsCount; i++) {
			Area primitive = buildPrimitive();
			// The primitive spans x 0.75..6.75 and y 0..1.5. Both shifts move it to x
			// 16.75..22.75, y 11.25..12.75, so it straddles the centre line y=12 inside the 24x24
			// size.
			AffineTransform toCenter = AffineTransform.getTranslateInstance(12.0, 12.0);
			AffineTransform toBorder = AffineTransform.getTranslateInstance(4.0, -0.75);

			AffineTransform toCircle = AffineTransform.getRotateInstance(-i * fixedAngle, 12.0, 12.0);

			AffineTransform toWheel = new AffineTransform();
			toWheel.concatenate(toCenter);
			toWheel.concatenate(toBorder);
			
			// The tick is placed on the wheel first and then rotated about (12,12). Reversing the
			// order would rotate it about the origin.
			primitive.transform(toWheel);
			primitive.transform(toCircle);

			ticker[(int)i] = primitive;
		}

		return ticker;
	}

	/**
	 * Builds an arrow.
	 *
	 * @return an arrow.
	 */
	private Area buildPrimitive() {
		Rectangle2D.Double body = new Rectangle2D.Double(0.75, 0.0, 6.0, 1.5);
		Area tick = new Area(body);

		return tick;
	}

	/**
	 * The animation thread.
	 */
	protected class Animator implements Runnable {
		/**
		 * {@inheritDoc}
		 */
		public void run() {
			double fixedIncrement = 2.0 * Math.PI / barsCount;
			// Each frame rotates every tick by one slot (30 degrees for 12 bars) about the centre.
			// The shared Area objects are changed in place, holding the ticker as paint does.
			AffineTransform toCircle = AffineTransform.getRotateInstance(fixedIncrement, 12.0, 12.0);

			started = true;

			while (!Thread.interrupted()) {
				synchronized (ticker) {
					for (int i = 0; i < ticker.length; i++) {
						ticker[i].transform(toCircle);					
					}
				}

				repaint();

				try {
					// At 20 fps this sleeps 50 ms per frame.
					Thread.sleep((int)(1000.0f / fps));
				}
				catch (InterruptedException ie) {
					return;
				}

				Thread.yield();
			}
		}
	}
}
