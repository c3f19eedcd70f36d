package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * View > Zoom > In or Out: moves the camera nearer or farther.
 */
public class Zoom extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public Zoom(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setZoom(e.getActionCommand().toLowerCase());
	}
}
