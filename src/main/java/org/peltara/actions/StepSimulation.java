/*
 * Turns continuous evolution off on the simulation, then asks the controller for a single step.
 * One menu choice therefore both halts a running simulation and advances it exactly once.
 */
package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.gui.GUIController;
import org.peltara.simulation.JoglPointSimulation;

/**
 * Galaxy > Step Simulation: pauses, then advances the stars exactly one step.
 */
public class StepSimulation extends AbstractAction {

	private final JoglPointSimulation simulation;

	private final GUIController controller;

	public StepSimulation(JoglPointSimulation simulation, GUIController controller) {
		this.simulation = simulation;
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setEvolving(false);
		controller.evolveOneStep();
	}
}
