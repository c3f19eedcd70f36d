package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Help > Galaxy Help and Help > About Galaxy: opens that window.
 */
public class ShowHelp extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public ShowHelp(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.showHelpPage(e.getActionCommand().toLowerCase());
	}
}
