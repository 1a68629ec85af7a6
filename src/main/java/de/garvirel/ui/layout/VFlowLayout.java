/*
 * A LayoutManager that stacks the visible children vertically. The size methods take the widest
 * child and sum the child heights plus the gaps between them, while layoutContainer stretches each
 * child to the inner width at its preferred height. It keeps no per-child state and reads the
 * parent's children on every call.
 */
package de.garvirel.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible children out top to bottom, each at its preferred height and the container's
 * width.
 */
public class VFlowLayout implements LayoutManager {

	private int hgap;
	private int vgap;

	/**
	 * @param align the vertical alignment; only 0, the top, is laid out
	 * @param hgap the gap left and right of the children
	 * @param vgap the gap between the children
	 */
	public VFlowLayout(int align, int hgap, int vgap) {
		this.hgap = hgap;
		this.vgap = vgap;
	}

	/**
	 * Nothing to record here, because every method reads the children from the parent.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		int count = 0;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
				width = Math.max(width, d.width);
				height += d.height;
				count++;
			}
		}
		// Gaps fall only between children: with heights 30 and 20 and a vgap of 5 the height is
		// 55. An empty parent gives just the insets, and hgap still counts twice in the width.
		if (count > 1) {
			height += (count - 1) * vgap;
		}
		return new Dimension(width + 2 * hgap + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right - 2 * hgap;
		int y = insets.top;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				// Heights are always the preferred ones, even when only the minimum size was asked
				// for. A hidden child takes neither space nor a gap.
				int height = c.getPreferredSize().height;
				c.setBounds(insets.left + hgap, y, width, height);
				y += height + vgap;
			}
		}
	}
}
