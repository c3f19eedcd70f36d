package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.physics.Galaxy;
import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > New Galaxy > (shape): loads a new galaxy of that shape; View > Center Image:
 * puts the camera back where the scale starts it.
 */
public class CreateNewGalaxyOrResetView extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public CreateNewGalaxyOrResetView(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < Galaxy.SHAPES.length; i++) {
			if (Galaxy.SHAPES[i].equals(e.getActionCommand())) {
				simulation.loadGalaxyFromVector(simulation.getGalaxy().newGalaxy(Galaxy.SHAPES[i]));
				return;
			}
		}
		simulation.resetZoom();
	}
}
