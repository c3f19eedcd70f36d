/*
 * Builds a read-only table once, from the galaxy's contents at the moment the window is created.
 * Each Star in the galaxy's vector becomes a numbered row, and other elements are skipped. The
 * column headers take their units from the galaxy's properties. Nothing in this class updates the
 * rows afterward.
 */
package org.peltara.gui;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.peltara.graphics.Colors;
import org.peltara.physics.GalaxyProperties;
import org.peltara.physics.Star;
import org.peltara.simulation.GalaxSeeSimulation;

/**
 * The "Galaxy Data" window: a row a star, with its mass, position, velocity and color in the
 * galaxy's units.
 */
public class ListGalaxy extends JFrame {

	public ListGalaxy(String title, GalaxSeeSimulation simulation) {
		super(title);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		GalaxyProperties properties = simulation.getGalaxy().getProperties();
		String distance = " (" + properties.getBox_units() + ")";
		String speed = " (" + properties.getBox_units() + "/" + properties.getElapsed_time_units() + ")";
		String[] columns = {"Star", "Mass (Suns)", "X" + distance, "Y" + distance, "Z" + distance,
				"VX" + speed, "VY" + speed, "VZ" + speed, "Color"};

		Vector<Object[]> rows = new Vector<Object[]>();
		for (Object element : simulation.getGalaxy().toVector()) {
			if (element instanceof Star) {
				Star star = (Star) element;
				double[] p = star.getPosition();
				double[] v = star.getVelocity();
				// rows.size() + 1 numbers the stars from 1 in the order found, and skipped
				// non-stars use up no number.
				rows.add(new Object[] {rows.size() + 1, star.getMass(), p[0], p[1], p[2], v[0], v[1], v[2],
						colorName(star.getColor())});
			}
		}
		JTable table = new JTable(rows.toArray(new Object[0][]), columns);
		table.setEnabled(false);
		add(new JScrollPane(table));
		setSize(800, 400);
	}

	private static String colorName(Color color) {
		for (String name : Colors.S_COLORS) {
			if (Colors.getColor(name).equals(color)) {
				return name;
			}
		}
		// Other colors show as hex. RGB 255,128,0 masked to its low 24 bits gives #FF8000, and
		// alpha is dropped.
		return Color.BLACK.equals(color) ? "Black" : String.format("#%06X", color.getRGB() & 0xFFFFFF);
	}
}
