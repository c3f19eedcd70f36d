package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.application.GalaxSee;
import org.peltara.physics.Galaxy;

/**
 * Galaxy > Change Timestep > Halve or Double, then refreshes the Info and Model Settings windows.
 */
public class ChangeTimeStep extends AbstractAction {

	public void actionPerformed(ActionEvent e) {
		Galaxy galaxy = GalaxSee.getGalaxy();
		if ("Halve".equalsIgnoreCase(e.getActionCommand())) {
			galaxy.setTimestep(galaxy.getTimestep() / 2);
		} else {
			galaxy.setTimestep(galaxy.getTimestep() * 2);
		}
		galaxy.compute_info();
		GalaxSee.getSimulation().updateStats();
		GalaxSee.getSimulation().updateDialogs();
	}
}
