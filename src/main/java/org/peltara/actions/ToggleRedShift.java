package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * View > Toggle Red Shift: colors the stars by their velocity along the line of sight, or not.
 */
public class ToggleRedShift extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public ToggleRedShift(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setRedshiftOn(!simulation.isRedshiftOn());
	}
}
