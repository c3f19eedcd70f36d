package org.peltara.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Galaxy > Model Settings: opens the Model Settings window, or brings it forward.
 */
public class OpenModelSettingsDialog extends AbstractAction {

	private final GalaxSeeSimulation simulation;

	public OpenModelSettingsDialog(GalaxSeeSimulation simulation) {
		this.simulation = simulation;
	}

	public void actionPerformed(ActionEvent e) {
		if (simulation.isModelDialogVisible()) {
			simulation.focusModelDialog();
		} else {
			simulation.setModelDialogVisible(true);
		}
	}
}
