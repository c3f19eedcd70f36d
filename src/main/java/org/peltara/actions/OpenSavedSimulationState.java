/*
 * A menu action that hands every invocation to openSavedState on the simulation passed in at
 * construction; the event's contents are never read.
 */
package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * File > Open Galaxy: loads a saved galaxy.
 */
public class OpenSavedSimulationState extends AbstractAction {

	private final JoglPointSimulation simulation;

	public OpenSavedSimulationState(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.openSavedState();
	}
}
