package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.JoglPointSimulation;

/**
 * Galaxy > Max Animation Speed: the frames per second that the label starts with.
 */
public class AnimationSpeed extends AbstractAction {

	private final JoglPointSimulation simulation;

	public AnimationSpeed(JoglPointSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		String label = e.getActionCommand();
		simulation.setMaxFramesPerSecond(Integer.parseInt(label.substring(0, label.indexOf(' '))));
	}
}
