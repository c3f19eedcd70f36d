/*
 * A menu action that forwards every event to exitApplication on the simulation given at
 * construction; nothing in the event, neither its command nor its source, is read.
 */
package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * File > Exit: offers to save, then exits unless cancelled.
 */
public class ExitApplication extends AbstractAction {

	private final JoglPointSimulation simulation;

	public ExitApplication(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.exitApplication();
	}
}
