package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > Scale > (scale): reads the stars in the units of that scale.
 */
public class SetScale extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public SetScale(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setScale(e.getActionCommand().toLowerCase());
	}
}
