/*
 * A layout manager that remembers each component's constraint string and places children top to
 * bottom in the container's order. preferredLayoutSize adds the insets to the summed heights and
 * the widest width, and the minimum size equals it.
 */
package org.peltara.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Stacks the components one under another at their preferred sizes, each added as "Left" or
 * "Center" in its row. The stack stands at the top ("North") of the container, else in the
 * middle.
 */
public class StackLayout implements LayoutManager {

	private final String position;

	private final Map<Component, String> alignments = new HashMap<Component, String>();

	public StackLayout(String position) {
		this.position = position;
	}

	public void addLayoutComponent(String alignment, Component component) {
		alignments.put(component, alignment);
	}

	public void removeLayoutComponent(Component component) {
		alignments.remove(component);
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		Dimension size = new Dimension(insets.left + insets.right, insets.top + insets.bottom);
		int width = 0;
		for (Component component : parent.getComponents()) {
			width = Math.max(width, component.getPreferredSize().width);
			size.height += component.getPreferredSize().height;
		}
		size.width += width;
		return size;
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int y = insets.top;
		if (!"North".equals(position)) {
			// In a 300-high container holding a 200-high stack, y starts 50 below the top inset. A
			// stack taller than the container gets a negative offset.
			y += (parent.getHeight() - preferredLayoutSize(parent).height) / 2;
		}
		for (Component component : parent.getComponents()) {
			Dimension size = component.getPreferredSize();
			int x = insets.left;
			if (!"Left".equals(alignments.get(component))) {
				// A component added with no constraint looks up null here and is centred as well.
				x += (width - size.width) / 2;
			}
			component.setBounds(x, y, size.width, size.height);
			y += size.height;
		}
	}
}
