package de.garvirel.ui.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A progress bar that spins until its task is done.
 * Simply invoke the start() and stop() methods to control the
 * animation. You can also change the number of steps and the
 * speed of this component. For example, if you want a faster,
 * smoother animation simply invoke the setFps() method with
 * a value of 50.
 *
 */

public class ProgressPanel extends JPanel {
	/**
	 * bar definition.
	 */
	private Area[] ticker = null;
	/**
	 * Animation thread controlling the smooth rotation.
	 */
	private Thread animation = null;
	/**
	 * Used to know whether this component is animated or not.
	 */
	private boolean started = false;
	/**
	 * The number of arrows that form a circle.
	 */
	private int barsCount = 14;
	/**
	 * Speed of the rotation (frames per second). Higher values will make
	 * the rotation faster and slower values will make the rotation slower.
	 */
	private float fps = 12;
	
	/**
	 * The drawing radius for the progress spin
	 */
	private int animationRadius = 64;

	/**
	 * The stroke thickness.
	 */
	private double strokeWidth = 4;

	/**
	 * The size of the center part of the bar
	 */
	private int lineSize = 12;
	/**
	 * Anti-aliasing and high-quality rendering flags
	 */
	private RenderingHints hints = null;

	/**
	 * Creates a new component representing spinning bars.
	 */
	public ProgressPanel() {
		hints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

		setOpaque(false);
	}

	public int getBarsCount() {
		return barsCount;
	}
	public void setBarsCount(int barsCount) {
		this.barsCount = barsCount;
	}
	public float getFps() {
		return fps;
	}

	public void setFps(float fps) {
		this.fps = fps;
	}

	public int getLineSize() {
		return lineSize;
	}

	public void setLineSize(int lineSize) {
		this.lineSize = lineSize;
	}

	public double getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(double strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int getAnimationRadius() {
		return animationRadius;
	}

	public void setAnimationRadius(int animationRadius) {
		this.animationRadius = animationRadius;
	}

	/**
	 * External usage:
	 * ProgressPanel p = new ProgressPanel();
	 * p.setLayout(new BorderLayout());
	 * p.add(new JLabel("Alle meine Entchen"));
	 * f.setContentPane(p);
	 * f.setSize(400, 400);
	 * f.setVisible(true);
	 *  p.start();
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame("Test");
		ProgressPanel p = new ProgressPanel();
		p.setLayout(new BorderLayout());
		p.add(new JLabel("Alle meine Entchen"));
		p.setBackground(Color.white);
		p.setOpaque(true);
		
		f.setContentPane(p);
		f.setSize(400, 400);
		f.setVisible(true);
		
        p.start();
	}

	/**
	 * Starts the animation.
	 */
	public synchronized void start() {
		// The ticks are built once, from the current size, on the first start. Later changes to
		// barsCount, lineSize or strokeWidth do not reshape them. A component that has not been
		// laid out yet centres them at (0,0).
		if (ticker == null)
			ticker = buildTicker();
		
		if (animation == null) {
			animation = new Thread(new Animator());
			// started is set here, not in the thread, so that a stop() right after start() clears it
			// for good.
			started = true;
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
			// Clearing started makes paint skip the ticks, and the repaint below then erases them.
			started = false;
		}
		repaint();
	}

	/**
	 * Paints the component.
	 */
	public void paint(Graphics g) {
		// The children are painted first, so the ticks are drawn over them.
		super.paint(g);
        if (started) {
        	Graphics2D g2 = (Graphics2D)g;
            g2.setRenderingHints(hints);
        	
        	// The animator turns the same shapes, so both hold the ticker while they use it.
        	synchronized (ticker) {
        		for (int i = 0; i < ticker.length; i++) {
        			// Alpha falls from 220 for i=0 to 120 for i=1 and 86 for i=2. For i=13 it is 34.
        			// It never drops below 20 or goes above 220.
        			int alpha = (200 / (i + 1)) + 20;
        			g2.setColor(new Color(0, 0, 0, alpha));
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
		
		Point2D.Double center = new Point2D.Double(getWidth() / 2.0, getHeight() / 2.0);
		double fixedAngle = 2.0 * Math.PI / barsCount;
		for (double i = 0.0; i < barsCount; i++) {
			Area primitive = buildPrimitive();
			
			AffineTransform toCenter = AffineTransform.getTranslateInstance(center.getX(), center.getY());
			// With lineSize 12 and strokeWidth 4, each tick runs from 12 to 28 px out from the
			// centre and from -2 to 2 across. The outer end, 2*lineSize+strokeWidth, must stay
			// within animationRadius/2, which is 32, or it falls outside the repainted area.
			AffineTransform toBorder = AffineTransform.getTranslateInstance(lineSize, -(strokeWidth / 2.0));
			
			AffineTransform toCircle = AffineTransform.getRotateInstance(-i * fixedAngle, center.getX(), center.getY());
			
			AffineTransform toWheel = new AffineTransform();
			toWheel.concatenate(toCenter);
			toWheel.concatenate(toBorder);
			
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
		// A bar with a circle at each end gives a capsule of length lineSize+strokeWidth and
		// thickness strokeWidth.
		Rectangle2D.Double body = new Rectangle2D.Double(strokeWidth / 2.0, 0.0, lineSize, strokeWidth);
		Ellipse2D.Double head = new Ellipse2D.Double(0.0, 0.0, strokeWidth, strokeWidth);
		Ellipse2D.Double tail = new Ellipse2D.Double(lineSize, 0.0, strokeWidth, strokeWidth);

		Area tick = new Area(body);
		tick.add(new Area(head));
		tick.add(new Area(tail));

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
            // The centre and the repaint rectangle are fixed when the thread starts. Resizing
            // during the animation keeps the rotation around the old centre.
            Point2D.Double center = new Point2D.Double(getWidth() / 2.0, getHeight() / 2.0);
            double fixedIncrement = 2.0 * Math.PI / barsCount;
            AffineTransform toCircle = AffineTransform.getRotateInstance(fixedIncrement, center.getX(), center.getY());
            
            int x = (int)center.getX() - (animationRadius / 2);
            int y = (int)center.getY() - (animationRadius / 2);
            Rectangle rect = new Rectangle(x, y, animationRadius, animationRadius);
            
            while (!Thread.interrupted()) {
            	synchronized (ticker) {
            		for (Area t : ticker) {
            			t.transform(toCircle);
            		}
            	}

            	repaint(rect);

            	try {
            		// At 12 fps this sleeps 83 ms per frame.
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
