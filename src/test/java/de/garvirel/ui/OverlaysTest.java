/*
 * Tests for overlay and drag-and-drop helpers. The bezel must show its text in a window and be
 * disposed on hide. The bezel and drag-image builders are checked pixel by pixel, and the
 * translucent pane's children must appear in its painting. An AbstractDrop subclass must highlight
 * the target's border only when the offered flavours are accepted. Drops are driven without a real
 * drag source by a DropTargetDragEvent whose flavours are overridden, and tests that open real
 * frames dispose them in finally blocks so a failing assertion does not leave them open.
 */
package de.garvirel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.garvirel.Swing;
import de.garvirel.ui.border.DropHighlightBorder;
import de.garvirel.ui.border.LineBorder;
import de.garvirel.ui.dnd.AbstractDrop;
import de.garvirel.ui.swing.BezelInfo;
import de.garvirel.ui.swing.WJTranslucentPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.Border;

import org.junit.Test;

public class OverlaysTest {

	/**
	 * The cast makes each test depend on the builders returning BufferedImage instances; any other
	 * Image fails with ClassCastException before an assertion runs.
	 */
	private static BufferedImage buffered(Image image) {
		return (BufferedImage) image;
	}

	@Test
	public void bezelShowsItsTextAndHides() throws Exception {
		BezelInfo bezel = new BezelInfo();
		bezel.setText("Gespeichert");
		bezel.show();
		JWindow shown = null;
		// The bezel's window is found by scanning every open window for a showing JWindow whose
		// component texts include the bezel text; if several match, the last one in getWindows
		// order is kept.
		for (Window w : Window.getWindows())
			if (w instanceof JWindow && w.isShowing() && Swing.texts((JWindow) w).contains("Gespeichert")) shown = (JWindow) w;
		assertNotNull(shown);
		bezel.hide();
		// A window that is only hidden stays displayable, so this checks that hide disposes the
		// bezel's window.
		assertFalse(shown.isDisplayable());
	}

	@Test
	public void bezelAndDragImagesHaveTheirSizesAndColours() {
		WJBezelImageBuilder builder = new WJBezelImageBuilder();
		builder.setBackgroundColor(Color.blue);
		JLabel label = new JLabel("drag me");
		label.setPreferredSize(new Dimension(100, 20));
		// The label's preferred size is 100x20 and the bezel must be 120x40, so the builder adds
		// 20 pixels to each dimension.
		BufferedImage bezel = buffered(builder.createBezelFromComponent(label));
		assertEquals(120, bezel.getWidth());
		assertEquals(40, bezel.getHeight());
		// The point (5,20) lies in the margin left of the label at mid height and must carry the
		// background colour, while the corner (0,0) must be 0, fully transparent.
		assertEquals(Color.blue.getRGB(), bezel.getRGB(5, 20));
		assertEquals(0, bezel.getRGB(0, 0));
		// For a 100x30 image the click point must be (-66, -20); both offsets are negative, so the
		// image is placed up and to the left of the reference point.
		assertEquals(new Point(-66, -20), builder.getClickPoint(new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB)));
		// createImage is called without a component and must still return an image wider than 20
		// pixels.
		assertTrue(builder.createImage().getWidth(null) > 20);

		// For a 30x20 outline, the bottom-right pixel (29,19) must have the edge colour and the
		// inner pixel (10,10) must have the fill colour.
		BufferedImage outline = buffered(DragImage.createDragOutline(new Dimension(30, 20)));
		assertEquals(new Color(80, 80, 80).getRGB(), outline.getRGB(29, 19));
		assertEquals(new Color(190, 205, 235).getRGB(), outline.getRGB(10, 10));

		JLabel opaque = new JLabel("x");
		opaque.setOpaque(true);
		opaque.setBackground(Color.red);
		opaque.setSize(opaque.getPreferredSize());
		// The label is sized to its preferred size first, because the ghost image's width must
		// equal that width.
		BufferedImage ghost = buffered(DragImage.createDragImage(opaque));
		assertEquals(opaque.getPreferredSize().width, ghost.getWidth());
		// The unsigned shift by 24 extracts the alpha byte without sign extension; the opaque red
		// label must come out with alpha between 110 and 140 of 255, roughly half transparent.
		int alpha = ghost.getRGB(0, 0) >>> 24;
		assertTrue(alpha > 110 && alpha < 140);
	}

	@Test
	public void translucentPanePaintsItsChildrenOverTheCapture() throws Exception {
		JFrame frame = new JFrame();
		WJTranslucentPane pane = new WJTranslucentPane();
		JLabel child = new JLabel("child");
		child.setOpaque(true);
		child.setBackground(Color.red);
		pane.add(child);
		frame.setContentPane(pane);
		frame.setSize(200, 100);
		frame.setVisible(true);
		try {
			Swing.flush();
			// The red of the opaque child must appear in the pane's painted image, so children are
			// drawn over whatever the pane paints beneath them.
			assertTrue(Swing.contains(Swing.paint(pane), Color.red));
		} finally {
			frame.dispose();
		}
	}

	/**
	 * Accepts a drag only when the first offered flavour is the string flavour; an empty array is
	 * refused by the length check and any later flavours are ignored. drop is empty because these
	 * tests only drive enter and exit.
	 */
	private static class TextDrop extends AbstractDrop {
		TextDrop(JLabel label) { super(label); }
		protected boolean isDragOk(DataFlavor[] flavors) {
			return flavors.length > 0 && flavors[0].equals(DataFlavor.stringFlavor);
		}
		public void drop(DropTargetDropEvent evt) {}
	}

	/**
	 * Creates a fresh DropTarget on the label to get a context and overrides
	 * getCurrentDataFlavors, so each test chooses the offered flavours; the location (1,1) and the
	 * copy actions are fixed.
	 */
	private static DropTargetDragEvent drag(JLabel label, final DataFlavor... flavors) {
		return new DropTargetDragEvent(new DropTarget(label, null).getDropTargetContext(), new Point(1, 1),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public DataFlavor[] getCurrentDataFlavors() { return flavors; }
		};
	}

	@Test
	public void refusedDragLeavesTheBorderAsItWas() {
		JLabel label = new JLabel("target");
		Border normal = new LineBorder();
		label.setBorder(normal);
		TextDrop drop = new TextDrop(label);
		// With no flavours isDragOk is false, so the label must keep the very same border
		// instance, both on enter and after exit.
		drop.dragEnter(drag(label));
		assertSame(normal, label.getBorder());
		drop.dragExit(null);
		assertSame(normal, label.getBorder());
	}

	@Test
	public void acceptedDragHighlightsTheBorderUntilItLeaves() {
		JLabel label = new JLabel("target");
		Border normal = new LineBorder();
		label.setBorder(normal);
		TextDrop drop = new TextDrop(label);
		// An accepted string flavour must swap in a DropHighlightBorder, and exit must restore the
		// original instance.
		drop.dragEnter(drag(label, DataFlavor.stringFlavor));
		assertTrue(label.getBorder() instanceof DropHighlightBorder);
		drop.dragExit(null);
		assertSame(normal, label.getBorder());

		JLabel target = new JLabel("t");
		TextDrop targetDrop = new TextDrop(target);
		JPanel parent = new JPanel();
		parent.add(target);
		// Creating a TextDrop must give the label a drop target while it has a parent and none
		// once it is removed. After destroy, adding it to a parent again must not restore the drop
		// target.
		assertNotNull(target.getDropTarget());
		parent.remove(target);
		assertNull(target.getDropTarget());
		targetDrop.destroy();
		parent.add(target);
		assertNull(target.getDropTarget());
	}
}
