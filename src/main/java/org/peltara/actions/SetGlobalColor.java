/*
 * A menu action that passes the event's action command, unchanged, to setGlobalColor on the
 * simulation given at construction.
 */
package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > Set Entire Galaxy Color > (color): colors every star.
 */
public class SetGlobalColor extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public SetGlobalColor(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	/**
	 * A menu item's action command defaults to its text, so the item's label is what arrives here.
	 */
	public void actionPerformed(ActionEvent e) {
		simulation.setGlobalColor(e.getActionCommand());
	}
}
