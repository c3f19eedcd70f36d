package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > Show Info: opens the Info window, or closes it.
 */
public class ToggleShowHideInfoBox extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public ToggleShowHideInfoBox(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		// Steps refresh the properties only while the window shows; it opens on fresh ones.
		simulation.getGalaxy().compute_info();
		simulation.setInfoBoxVisible(!simulation.isInfoBoxVisible());
	}
}
