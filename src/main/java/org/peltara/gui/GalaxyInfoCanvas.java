/*
 * Paints a galaxy's parameters and simulation values as a ten-row, four-column table into the
 * inherited off-screen graphics buf, then requests a repaint. The full constructor and
 * updateProperties both store a GalaxyProperties and call drawAll, so every change redraws the
 * whole table from scratch. drawAll computes cell sizes from the current component size, draws the
 * grid lines, then writes bold labels and plain values row by row. Energy, momentum and center of
 * mass get two lines per cell: the stored value with an SI unit, then a value converted by the
 * galaxy returned from GalaxSee.getGalaxy().
 */
package org.peltara.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

import org.peltara.application.GalaxSee;
import org.peltara.physics.GalaxyProperties;
import org.peltara.utility.StrLib;

/**
 * Canvas that draws the properties of the galaxy
 */

public class GalaxyInfoCanvas extends PeltaraCanvas {
	/**
	 * Basic font for use
	 */
	public static final Font PLAIN_FONT = new Font("Dialog", Font.PLAIN, 12);

	/**
	 * Bold font for use
	 */
	public static final Font BOLD_FONT = new Font("Dialog", Font.BOLD, 12);

	/**
	 * Number of rows
	 */
	public static final int NUM_ROWS = 10;

	/**
	 * number of columns
	 */
	public static final int NUM_COLS = 4;

	/**
	 * The serializable UID
	 */
	private static final long serialVersionUID = 693673501606887153L;

	/**
	 * The galaxy properties that are being represented
	 */
	protected GalaxyProperties properties;

	/**
	 * The default constructor
	 */
	public GalaxyInfoCanvas() {
		// properties stays null here until updateProperties assigns it.
		super();
	}

	/**
	 * A full constructor for use
	 * 
	 * @param w
	 *            the width
	 * @param h
	 *            the height
	 * @param properties
	 *            the properties to be held
	 */
	public GalaxyInfoCanvas(int w, int h, GalaxyProperties properties) {
		super(w, h);
		// Assigned before drawAll because drawAll reads it for every value it writes.
		this.properties = properties;
		drawAll();
	}

	/**
	 * update the galaxy properties
	 * 
	 * @param properties
	 *            the properties to be updated to
	 */
	public void updateProperties(GalaxyProperties properties) {
		this.properties = properties;
		drawAll();
	}

	/**
	 * method to draw all of it
	 */
	@Override
	public void drawAll() {
		// Without a buffer nothing is drawn and no repaint is requested; the caller's properties
		// are still stored for the next call.
		if (buf == null) {
			return;
		}
		// Both metrics feed the baseline formulas below, which center text vertically within a
		// cell.
		FontMetrics fmbold = buf.getFontMetrics(BOLD_FONT);
		FontMetrics fmplain = buf.getFontMetrics(PLAIN_FONT);

		// clear the background
		buf.setColor(Color.white);
		buf.fillRect(0, 0, this.getSize().width, this.getSize().height);

		// draw in the boundaries
		buf.setColor(Color.black);
		// Integer division sets the grid; for the 700 by 500 canvas built by
		// GalaxyInfoFrameCanvas, cellHeight is 50, cellWidth is 175 and middleShift is 58, and the
		// last row and column absorb any remainder pixels.
		int cellHeight = this.getSize().height / NUM_ROWS;
		int cellWidth = this.getSize().width / NUM_COLS;
		int middleShift = cellWidth / 3;
		// Three dividers are drawn, i from 1 to 3; the second is pushed right by middleShift and
		// the third by half of it, so with the numbers above they sit at x 175, 408 and 554.
		for (int i = 1; i < NUM_COLS; i++) {

			// figure out the horizontal shift of this column line
			int shift = 0;
			if (i == 2) {
				shift = middleShift;
			}
			if (i == 3) {
				shift = middleShift / 2;
			}
			// draw the vertical lines, and in places move them over
			buf
					.drawLine(i * cellWidth + shift, cellHeight, i * cellWidth
							+ shift, (NUM_ROWS / 2 - 1) * cellHeight);
			// Every divider first spans from the top of row 1 to the top of row 4, leaving the
			// heading rows 0 and 4 undivided; below that, the first divider runs unbroken to the
			// bottom.
			if (i == 1) {

				buf.drawLine(i * cellWidth + shift, (NUM_ROWS / 2)
						* cellHeight, i * cellWidth + shift, this.getSize().height);
			} else {
				// The other two dividers cover row 5 and then row 7 onward, skipping row 6, the
				// energy row, which has no right-hand entries.
				buf
						.drawLine(i * cellWidth + shift, (NUM_ROWS / 2)
								* cellHeight, i * cellWidth + shift,
								(NUM_ROWS / 2 + 1) * cellHeight);
				buf.drawLine(i * cellWidth + shift, (NUM_ROWS / 2 + 2)
						* cellHeight, i * cellWidth + shift, this.getSize().height);
			}
		}

		// Nine horizontal lines, one per row boundary, run the full width.
		for (int i = 1; i < NUM_ROWS; i++) {
			buf.drawLine(0, i * cellHeight, this.getSize().width, i * cellHeight);
		}

		// draw in the words
		int rowNumber = 0;
		// padding offsets every string from its cell's left edge.
		int padding = 5;
		buf.setFont(BOLD_FONT);
		// A single-line baseline sits (cellHeight + font height) / 2 below the row top; with
		// cellHeight 50 and a font height of 16 that is 33.
		buf.drawString("Parameters", padding,
				(cellHeight + fmbold.getHeight()) / 2);
		rowNumber++;

		// row 1
		buf.drawString("Galaxy Type:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		// Values go in column 1 at cellWidth + padding; the third and fourth column positions
		// below add the same middleShift and middleShift / 2 used for the dividers, so text stays
		// right of its line.
		buf.drawString(properties.getGalaxyType(), cellWidth + padding,
				rowNumber * cellHeight + (cellHeight + fmplain.getHeight())
						/ 2);
		buf.setFont(BOLD_FONT);
		buf.drawString("Timestep: ", middleShift + 2 * cellWidth + padding,
				rowNumber * cellHeight + (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		// Timestep is concatenated unrounded, unlike the rounded speed and energy later.
		buf.drawString(properties.getTimestep() + " "
				+ properties.getTimestep_units(), 3 * cellWidth + padding
				+ middleShift / 2, rowNumber * cellHeight
				+ (cellHeight + fmplain.getHeight()) / 2);
		rowNumber++;

		// row 2
		buf.setFont(BOLD_FONT);
		buf.drawString("Stars:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(properties.getNumStars() + "", cellWidth + padding,
				rowNumber * cellHeight + (cellHeight + fmplain.getHeight())
						/ 2);
		buf.setFont(BOLD_FONT);
		buf.drawString("Integration Method: ", middleShift + 2 * cellWidth
				+ padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(properties.getIntegration_method(), 3 * cellWidth
				+ padding + middleShift / 2, rowNumber * cellHeight
				+ (cellHeight + fmplain.getHeight()) / 2);
		rowNumber++;

		// row 3
		buf.setFont(BOLD_FONT);
		buf.drawString("Box edge:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(properties.getBox_edge() + " "
				+ properties.getBox_units(), cellWidth + padding, rowNumber
				* cellHeight + (cellHeight + fmplain.getHeight()) / 2);
		buf.setFont(BOLD_FONT);
		buf.drawString("Shield radius: ", middleShift + 2 * cellWidth
				+ padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(properties.getShield_radius() + " "
				+ properties.getShield_radius_units(), 3 * cellWidth
				+ padding + middleShift / 2, rowNumber * cellHeight
				+ (cellHeight + fmplain.getHeight()) / 2);
		rowNumber++;

		// row 4
		buf.setFont(BOLD_FONT);
		buf.drawString("Simulation Data", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		// No setFont follows, so the Elapsed time label relies on the bold font set before the
		// heading.
		rowNumber++;

		// row 5
		buf.drawString("Elapsed time:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		// Math.round shows elapsed time as a whole number.
		buf.drawString(Math.round(properties.getElapsed_time()) + " "
				+ properties.getElapsed_time_units(), cellWidth + padding,
				rowNumber * cellHeight + (cellHeight + fmplain.getHeight())
						/ 2);
		buf.setFont(BOLD_FONT);
		buf.drawString("Animation speed: ", middleShift + 2 * cellWidth
				+ padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(StrLib.round(properties.getIterations_per_second(), 1)
				+ " iter/sec", 3 * cellWidth + padding + middleShift / 2,
				rowNumber * cellHeight + (cellHeight + fmplain.getHeight())
						/ 2);

		rowNumber++;

		// row 6
		buf.setFont(BOLD_FONT);
		buf.drawString("Energy:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		// Two-line cells place baselines at cellHeight / 3 and 2 * cellHeight / 3 plus half the
		// font height; with cellHeight 50 and font height 16 these are 24 and 41 pixels below the
		// row top.
		buf.drawString(StrLib.round(properties.getEnergy(), 3) + " J", cellWidth
				+ padding, rowNumber * cellHeight + cellHeight / 3
				+ fmplain.getHeight() / 2);
		// The second line converts the same value through the galaxy from GalaxSee.getGalaxy() and
		// appends its unit string with no space added.
		buf.drawString(StrLib.round(GalaxSee.getGalaxy().energyToAstronomical(
				properties.getEnergy()), 3)
				+ GalaxSee.getGalaxy().getAstroEnergyUnits(), cellWidth
				+ padding, rowNumber * cellHeight + 2 * cellHeight / 3
				+ fmplain.getHeight() / 2);
		rowNumber++;

		// row 7
		buf.setFont(BOLD_FONT);
		buf.drawString("X Momentum:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		// Momentum and center of mass read indices 0, 1 and 2 across rows 7 to 9, each row pairing
		// one axis of both.
		buf.drawString(StrLib.round(properties.getMomentum()[0], 3) + " kg m/s",
				cellWidth + padding, rowNumber * cellHeight + cellHeight / 3
						+ fmplain.getHeight() / 2);
		buf.drawString(StrLib.round(GalaxSee.getGalaxy()
				.momentumToAstronomical(properties.getMomentum()[0]), 3)
				+ GalaxSee.getGalaxy().getAstroMomentumUnits(), cellWidth
				+ padding, rowNumber * cellHeight + 2 * cellHeight / 3
				+ fmplain.getHeight() / 2);

		buf.setFont(BOLD_FONT);
		buf.drawString("X Center of Mass:", middleShift + 2 * cellWidth
				+ padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		// Center of mass is labelled in metres on the first line and converted with
		// distanceToAstronomical on the second.
		buf.drawString(StrLib.round(properties.getCenterOfMass()[0], 3) + " m",
				3 * cellWidth + padding + middleShift / 2, rowNumber
						* cellHeight + cellHeight / 3 + fmplain.getHeight() / 2);
		buf.drawString(StrLib.round(GalaxSee.getGalaxy().distanceToAstronomical(
				properties.getCenterOfMass()[0]), 3)
				+ GalaxSee.getGalaxy().getAstroDistanceUnits(), 3 * cellWidth
				+ padding + middleShift / 2, rowNumber * cellHeight + 2
				* cellHeight / 3 + fmplain.getHeight() / 2);

		rowNumber++;

		// row 8
		buf.setFont(BOLD_FONT);
		buf.drawString("Y Momentum:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(StrLib.round(properties.getMomentum()[1], 3) + " kg m/s",
				cellWidth + padding, rowNumber * cellHeight + cellHeight / 3
						+ fmplain.getHeight() / 2);
		buf.drawString(StrLib.round(GalaxSee.getGalaxy()
				.momentumToAstronomical(properties.getMomentum()[1]), 3)
				+ GalaxSee.getGalaxy().getAstroMomentumUnits(), cellWidth
				+ padding, rowNumber * cellHeight + 2 * cellHeight / 3
				+ fmplain.getHeight() / 2);

		buf.setFont(BOLD_FONT);
		buf.drawString("Y Center of Mass:", middleShift + 2 * cellWidth
				+ padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(StrLib.round(properties.getCenterOfMass()[1], 3) + " m",
				3 * cellWidth + padding + middleShift / 2, rowNumber
						* cellHeight + cellHeight / 3 + fmplain.getHeight() / 2);
		buf.drawString(StrLib.round(GalaxSee.getGalaxy().distanceToAstronomical(
				properties.getCenterOfMass()[1]), 3)
				+ GalaxSee.getGalaxy().getAstroDistanceUnits(), 3 * cellWidth
				+ padding + middleShift / 2, rowNumber * cellHeight + 2
				* cellHeight / 3 + fmplain.getHeight() / 2);

		rowNumber++;

		// row 9
		buf.setFont(BOLD_FONT);
		buf.drawString("Z Momentum:", padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(StrLib.round(properties.getMomentum()[2], 3) + " kg m/s",
				cellWidth + padding, rowNumber * cellHeight + cellHeight / 3
						+ fmplain.getHeight() / 2);
		buf.drawString(StrLib.round(GalaxSee.getGalaxy()
				.momentumToAstronomical(properties.getMomentum()[2]), 3)
				+ GalaxSee.getGalaxy().getAstroMomentumUnits(), cellWidth
				+ padding, rowNumber * cellHeight + 2 * cellHeight / 3
				+ fmplain.getHeight() / 2);

		buf.setFont(BOLD_FONT);
		buf.drawString("Z Center of Mass:", middleShift + 2 * cellWidth
				+ padding, rowNumber * cellHeight
				+ (cellHeight + fmbold.getHeight()) / 2);
		buf.setFont(PLAIN_FONT);
		buf.drawString(StrLib.round(properties.getCenterOfMass()[2], 3) + " m",
				3 * cellWidth + padding + middleShift / 2, rowNumber
						* cellHeight + cellHeight / 3 + fmplain.getHeight() / 2);
		buf.drawString(StrLib.round(GalaxSee.getGalaxy().distanceToAstronomical(
				properties.getCenterOfMass()[2]), 3)
				+ GalaxSee.getGalaxy().getAstroDistanceUnits(), 3 * cellWidth
				+ padding + middleShift / 2, rowNumber * cellHeight + 2
				* cellHeight / 3 + fmplain.getHeight() / 2);

		// Drawing went to the buffer only; repaint schedules the component to show it.
		this.repaint();
	}

}
