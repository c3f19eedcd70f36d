package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.gui.GUIController;
import org.peltara.simulation.JoglPointSimulation;

/**
 * Galaxy > Run Simulation: the stars move, step after step, at up to the maximum animation speed.
 */
public class RunSimulation extends AbstractAction {

	private final JoglPointSimulation simulation;

	private final GUIController controller;

	public RunSimulation(JoglPointSimulation simulation, GUIController controller) {
		this.simulation = simulation;
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setEvolving(true);
		controller.run();
	}
}
