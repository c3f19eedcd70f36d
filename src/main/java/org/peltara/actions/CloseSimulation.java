package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * File > Close Galaxy: offers to save, then clears the view.
 */
public class CloseSimulation extends AbstractAction {

	private final JoglPointSimulation simulation;

	public CloseSimulation(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.closeSimulation();
	}
}
