package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > Show List: opens the Galaxy Data window, or closes it.
 */
public class ToggleShowHideList extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public ToggleShowHideList(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.setListVisible(!simulation.isListVisible());
	}
}
