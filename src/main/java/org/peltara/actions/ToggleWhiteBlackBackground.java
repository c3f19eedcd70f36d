package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import org.peltara.graphics.RGBA;
import org.peltara.simulation.JoglPointSimulation;

/**
 * View > Show White Background: a white background while the item is checked, else black.
 */
public class ToggleWhiteBlackBackground extends AbstractAction {

	private final JoglPointSimulation simulation;

	public ToggleWhiteBlackBackground(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		boolean white = ((JMenuItem) e.getSource()).isSelected();
		simulation.setBackgroundRGBA(white ? RGBA.WHITE : RGBA.BLACK);
	}
}
