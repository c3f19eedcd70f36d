package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * View > Toggle Depth Cueing: dims the stars with distance from the camera, or not.
 */
public class ToggleDepthCueing extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public ToggleDepthCueing(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setDepthCueingOn(!simulation.isDepthCueingOn());
	}
}
