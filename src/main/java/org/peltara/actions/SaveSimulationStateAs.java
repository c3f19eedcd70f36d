package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * File > Save Galaxy As: saves to a file the user chooses.
 */
public class SaveSimulationStateAs extends AbstractAction {

	private final JoglPointSimulation simulation;

	public SaveSimulationStateAs(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.saveStateAs();
	}
}
