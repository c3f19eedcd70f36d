package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > Hide Star Color > Hide (color): stars of that color are not drawn while the item is
 * checked.
 */
public class HideShowColor extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public HideShowColor(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		JMenuItem item = (JMenuItem) e.getSource();
		simulation.showHideColor(item.getText().substring("Hide ".length()), item.isSelected());
	}
}
