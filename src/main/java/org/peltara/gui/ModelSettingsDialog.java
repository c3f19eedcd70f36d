/*
 * A window whose two text fields and combo box mirror the galaxy's timestep, shield radius and
 * integration method. The constructor fills them through updateSettings, which reads whatever
 * galaxy it is handed. Apply always writes to the galaxy given at construction. Apply parses both
 * numbers before writing anything; on success it sets all three settings, recomputes the galaxy's
 * info and refreshes the simulation's stats. Close hides and disposes the window.
 */
package org.peltara.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.peltara.application.GalaxSee;
import org.peltara.physics.Galaxy;

/**
 * The Model Settings window: the timestep, shield radius and integration method that the galaxy
 * uses from its next step.
 */
public class ModelSettingsDialog extends JFrame implements ActionListener {

	private final Galaxy galaxy;
	private final JTextField timestep = new JTextField(10);
	private final JTextField shieldRadius = new JTextField(10);
	private final JComboBox integrationMethods = new JComboBox(Galaxy.INTEGRATION_METHODS);
	private final JLabel timestepUnits = new JLabel();
	private final JLabel shieldRadiusUnits = new JLabel();
	private final JButton bApply = new JButton("Apply");
	private final JButton bClose = new JButton("Close");

	public ModelSettingsDialog(String title, Galaxy galaxy) {
		super(title);
		this.galaxy = galaxy;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Three rows of label, field and units; the third row's units cell stays empty.
		JPanel fields = new JPanel(new GridLayout(3, 3, 5, 5));
		fields.add(new JLabel("Timestep:  ", JLabel.RIGHT));
		fields.add(timestep);
		fields.add(timestepUnits);
		fields.add(new JLabel("Shield radius:  ", JLabel.RIGHT));
		fields.add(shieldRadius);
		fields.add(shieldRadiusUnits);
		fields.add(new JLabel("Integration method:  ", JLabel.RIGHT));
		fields.add(integrationMethods);

		JPanel buttons = new JPanel(new GridLayout(1, 2));
		buttons.add(bApply);
		buttons.add(bClose);
		bApply.addActionListener(this);
		bClose.addActionListener(this);

		add(fields, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		updateSettings(galaxy);
		pack();
	}

	/**
	 * Shows the galaxy's current settings and units.
	 */
	public void updateSettings(Galaxy galaxy) {
		timestep.setText(String.valueOf(galaxy.getTimestep()));
		shieldRadius.setText(String.valueOf(galaxy.getShieldRadius()));
		// If the galaxy's method is not among the combo's items, a non-editable JComboBox keeps
		// its current selection.
		integrationMethods.setSelectedItem(galaxy.getIntegrationMethod());
		timestepUnits.setText(galaxy.getProperties().getTimestep_units());
		shieldRadiusUnits.setText(galaxy.getProperties().getShield_radius_units());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bClose) {
			setVisible(false);
			dispose();
			return;
		}
		// Both values are parsed before either is set, so "0.5" paired with "abc" changes neither.
		double newTimestep;
		double newShieldRadius;
		try {
			newTimestep = Double.parseDouble(timestep.getText().trim());
			newShieldRadius = Double.parseDouble(shieldRadius.getText().trim());
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this, "The timestep and the shield radius must be numbers.", getTitle(),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		galaxy.setTimestep(newTimestep);
		galaxy.setShieldRadius(newShieldRadius);
		galaxy.setIntegrationMethod((String) integrationMethods.getSelectedItem());
		// Recomputing the info before updateStats makes the shown stats reflect the new settings.
		galaxy.compute_info();
		GalaxSee.getSimulation().updateStats();
	}
}
