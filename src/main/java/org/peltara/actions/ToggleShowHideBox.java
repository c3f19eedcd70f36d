package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * View > Toggle Box: draws or hides the edges of the galaxy's box.
 */
public class ToggleShowHideBox extends AbstractAction {

	private final JoglPointSimulation simulation;

	public ToggleShowHideBox(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.getView().setBoxVisible(!simulation.getView().isBoxVisible());
		simulation.display();
	}
}
