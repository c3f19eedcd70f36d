package org.peltara.gui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * A grid filled row by row, in which each column is as wide as its widest component and each
 * row as tall as its tallest.
 */
public class FlexGridLayout extends GridBagLayout {

	private final int columns;

	private int added;

	public FlexGridLayout(int rows, int columns) {
		this.columns = columns;
	}

	/**
	 * The name that a component is added with is not used: it takes the next cell.
	 */
	@Override
	public void addLayoutComponent(Component component, Object name) {
		GridBagConstraints cell = new GridBagConstraints();
		cell.gridx = added % columns;
		cell.gridy = added / columns;
		cell.anchor = GridBagConstraints.WEST;
		added++;
		super.addLayoutComponent(component, cell);
	}
}
