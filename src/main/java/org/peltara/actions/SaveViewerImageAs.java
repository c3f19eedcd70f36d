package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * File > Save Galaxy Image As: writes the view as a PNG image.
 */
public class SaveViewerImageAs extends AbstractAction {

	private final JoglPointSimulation simulation;

	public SaveViewerImageAs(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.saveViewerImageAs();
	}
}
