package org.peltara.actions;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.peltara.application.GalaxSee;

/**
 * Galaxy Setup Dialog
 *
 * Lets the user choose the distribution, number of stars, star mass and
 * rotation factor used the next time a new galaxy is created.
 */
public class OpenGalaxySetupDialog extends AbstractAction{
	/**
	 * The dialog is created when this action is constructed, so GalaxSee.getMainFrame() must
	 * already be available then. It is modal, so setVisible(true) blocks until OK or Cancel hides
	 * it.
	 */
	final JDialog dialog = new JDialog(GalaxSee.getMainFrame(), "Galaxy Setup", true);
	
	final JLabel distributionLabel = new JLabel("Distribution:  ", SwingConstants.RIGHT);
	final JLabel sizeLabel = new JLabel("Number of Stars:  ", SwingConstants.RIGHT);
	final JLabel massLabel = new JLabel("Star Mass:  ", SwingConstants.RIGHT);
	final JLabel rotationLabel = new JLabel("Rotation Factor:  ", SwingConstants.RIGHT);
	final String[] distributionStrings = {"Sphere", "Disk", "Cube", "2D Grid", "3D Grid", "Rings"};
	final JComboBox distributions = new JComboBox(distributionStrings);
	
	final String[] sizeStrings = { "8", "16", "32", "64", "128", "256", "200", "512", "1024", "2048", "4096", "8192" };
	final JComboBox sizes = new JComboBox(sizeStrings);
	
	
	final String[] massStrings = { "10", "20", "50", "100", "200", "300", "400", "500" };
	final JComboBox masses = new JComboBox(massStrings);
	
	final String[] rotationStrings = { "0", "0.25", "0.5", "0.75", "1", "1.25", "1.5", "1.75", "2" };
	final JComboBox rotations = new JComboBox(rotationStrings);
	
	/**
	 * Four rows, one per setting. unitsPanel has the same four rows so each unit label lines up
	 * with its box.
	 */
	final JPanel selectionPanel = new JPanel(new GridLayout(4, 2, 1, 5));
	final JLabel distributionUnitsLabel = new JLabel("", SwingConstants.LEFT);
	final JLabel sizeUnitsLabel = new JLabel("", SwingConstants.LEFT);
	final JLabel massUnitsLabel = new JLabel("   Suns   ", SwingConstants.LEFT);
	final JLabel rotationUnitsLabel = new JLabel("", SwingConstants.LEFT);
	final JPanel unitsPanel = new JPanel(new GridLayout(4, 1, 25, 25));
	final JPanel upperPanel = new JPanel(new BorderLayout());
	final JButton okButton = new JButton("OK");
	final JButton cancelButton = new JButton("Cancel");
	final JPanel bottomButtons = new JPanel(new GridLayout(1, 2));
	final JTextArea note = new JTextArea("Note: These changes will have no effect until the next\ntime \"New Galaxy\" is selected from the Galaxy menu.");
	final Border loweredbevel = BorderFactory.createLoweredBevelBorder();
	final Border spacer = BorderFactory.createEmptyBorder(15, 20, 15, 15);

	private static boolean galaxySetupFirstRun = true;
	
	public void actionPerformed(ActionEvent e){

		// the dialog is built only once and reused afterwards
		if(galaxySetupFirstRun){

			
			// Before the first display, each box is preselected with the galaxy's current value.
			distributions.setSelectedIndex(GalaxSee.getGalaxy().getShapeIndex());
			distributions.setMaximumRowCount(10);
			
			// The editable boxes accept typed values that are not in the list. On OK the text must
			// parse as an int for sizes and a double for mass and rotation, or parsing throws and
			// the dialog stays open with nothing stored.
			// Distributions stays uneditable, so setShape only ever receives one of the listed
			// names.
			sizes.setEditable(true);
			sizes.setSelectedItem(GalaxSee.getGalaxy().getNPoints());
			sizes.setMaximumRowCount(10);
			
			masses.setEditable(true);
			masses.setSelectedItem(GalaxSee.getGalaxy().getDefault_starmass());
			masses.setMaximumRowCount(10);
			
			rotations.setEditable(true);
			rotations.setSelectedItem(GalaxSee.getGalaxy().getRotationFactor());
			rotations.setMaximumRowCount(10);
			
			bottomButtons.add(okButton);
			bottomButtons.add(cancelButton);
			bottomButtons.setBorder(loweredbevel);
			
			
			selectionPanel.add(distributionLabel);
			selectionPanel.add(distributions);
			selectionPanel.add(sizeLabel);
			selectionPanel.add(sizes);
			selectionPanel.add(massLabel);
			selectionPanel.add(masses);
			selectionPanel.add(rotationLabel);
			selectionPanel.add(rotations);

			unitsPanel.add(distributionUnitsLabel);
			unitsPanel.add(sizeUnitsLabel);
			unitsPanel.add(massUnitsLabel);
			unitsPanel.add(rotationUnitsLabel);

			note.setBackground(selectionPanel.getBackground());
			note.setAlignmentX(JTextArea.CENTER_ALIGNMENT);
			note.setAlignmentY(JTextArea.CENTER_ALIGNMENT);
			note.setBorder(spacer);
			note.setFont(note.getFont().deriveFont(Font.BOLD));

			upperPanel.setBorder(loweredbevel);
			upperPanel.add(new JLabel(" "), BorderLayout.NORTH);
			upperPanel.add(selectionPanel, BorderLayout.CENTER);
			upperPanel.add(unitsPanel, BorderLayout.EAST);
			upperPanel.add(note, BorderLayout.SOUTH);

			dialog.setLayout(new BorderLayout(0, 0));
			dialog.add(upperPanel, BorderLayout.CENTER);
			dialog.add(bottomButtons, BorderLayout.SOUTH);

			okButton.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					System.out.println(distributions.getSelectedItem().toString());
					System.out.println(sizes.getSelectedItem().toString());
					System.out.println(masses.getSelectedItem().toString());
					System.out.println(rotations.getSelectedItem().toString());

					// These values only take effect the next time "New Galaxy" is used, as the
					// note says.
					// All three are parsed before any is stored, so a value that does not parse
					// changes nothing.
					int nPoints = Integer.parseInt(sizes.getSelectedItem().toString());
					double starMass = Double.parseDouble(masses.getSelectedItem().toString());
					double rotationFactor = Double.parseDouble(rotations.getSelectedItem().toString());
					GalaxSee.getGalaxy().setShape(distributions.getSelectedItem().toString());
					GalaxSee.getGalaxy().setNPoints(nPoints);
					GalaxSee.getGalaxy().setDefault_starmass(starMass);
					GalaxSee.getGalaxy().setRotationFactor(rotationFactor);

					dialog.setVisible(false);
				}
			});
			
			// Cancel drops any edits by reloading the galaxy's stored values, so the next opening
			// shows those values rather than the abandoned ones.
			cancelButton.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					// restore the current settings to before changes
					distributions.setSelectedIndex(GalaxSee.getGalaxy().getShapeIndex());
					sizes.setSelectedItem(GalaxSee.getGalaxy().getNPoints());
					masses.setSelectedItem(GalaxSee.getGalaxy().getDefault_starmass());
					rotations.setSelectedItem(GalaxSee.getGalaxy().getRotationFactor());
					
					dialog.setVisible(false);
				}
			});
			
			// The dialog is sized once here, and later openings reuse this layout.
			dialog.pack();

			// Components and listeners are added only inside this block, so opening the dialog
			// again does not add duplicate buttons or listeners.
			galaxySetupFirstRun = false;
		}
		
		dialog.setVisible(true);
		
		
	}

}
