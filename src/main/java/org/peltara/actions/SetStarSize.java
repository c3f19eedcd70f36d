package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * Galaxy > Set Star Size > (n): draws the stars n pixels wide.
 */
public class SetStarSize extends AbstractAction {

	private final JoglPointSimulation simulation;

	public SetStarSize(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		simulation.getUniversalRenderer().setPointSize(Float.parseFloat(e.getActionCommand().trim()));
		simulation.display();
	}
}
