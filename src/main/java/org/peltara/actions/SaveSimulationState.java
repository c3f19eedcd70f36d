package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * File > Save Galaxy: saves to the last file, or asks for one.
 */
public class SaveSimulationState extends AbstractAction {

	private final JoglPointSimulation simulation;

	public SaveSimulationState(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.saveState();
	}
}
