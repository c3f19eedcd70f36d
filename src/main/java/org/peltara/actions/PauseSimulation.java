package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * Galaxy > Pause Simulation: the stars stop where they are; the view still redraws.
 */
public class PauseSimulation extends AbstractAction {

	private final JoglPointSimulation simulation;

	public PauseSimulation(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setEvolving(false);
	}
}
