/*
 * Saves a galaxy vector as text and loads it back, showing any failure in an error dialog instead
 * of throwing. Saving writes the header, then each Star as ten space-separated numbers and any
 * other element by its toString. Loading requires the exact header line and turns each ten-field
 * line back into a Star.
 */
package org.peltara.io;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.peltara.physics.Star;

/**
 * Reads and writes .gal files: a header line, then a line for each element of the galaxy's
 * vector: a scale name, or a star as mass, x, y, z, vx, vy, vz, red, green and blue.
 */
public class FileIO {

    private static final String HEADER = "# galaxy: mass x y z vx vy vz red green blue";

    public static void saveGalaxSee(Vector galaxy, File file) {
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println(HEADER);
            for (Object element : galaxy) {
                if (element instanceof Star) {
                    Star star = (Star) element;
                    double[] p = star.getPosition();
                    double[] v = star.getVelocity();
                    Color c = star.getColor();
                    out.println(star.getMass() + " " + p[0] + " " + p[1] + " " + p[2] + " " + v[0] + " " + v[1]
                            + " " + v[2] + " " + c.getRed() + " " + c.getGreen() + " " + c.getBlue());
                } else {
                    out.println(element);
                }
            }
            // PrintWriter hides write errors, so it is checked once at the end and the error goes
            // to the same dialog as other failures.
            if (out.checkError()) {
                throw new IOException("write failed");
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Could not save " + file + ": " + e.getMessage(), "Save",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * @return the scale name and the stars; empty, after a message, when the file is not a
     *         galaxy file
     */
    public static Vector loadGalaxSee(File file) {
        Vector<Object> galaxy = new Vector<Object>();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            if (!HEADER.equals(in.readLine())) {
                throw new IOException("no galaxy header");
            }
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] fields = line.trim().split("\\s+");
                // A line without exactly ten fields, such as the scale name, is kept as trimmed
                // text; a blank line becomes an empty string.
                if (fields.length != 10) {
                    galaxy.add(line.trim());
                    continue;
                }
                // Only the first seven fields are doubles; fields 7 to 9 are parsed as integer
                // color components.
                double[] n = new double[7];
                for (int i = 0; i < n.length; i++) {
                    n[i] = Double.parseDouble(fields[i]);
                }
                galaxy.add(new Star(n[0], new double[] {n[1], n[2], n[3]}, new double[] {n[4], n[5], n[6]},
                        new Color(Integer.parseInt(fields[7]), Integer.parseInt(fields[8]),
                                Integer.parseInt(fields[9]))));
            }
        } catch (IOException | IllegalArgumentException e) {
            JOptionPane.showMessageDialog(null, file + " is not a galaxy file: " + e.getMessage(), "Open",
                    JOptionPane.ERROR_MESSAGE);
            // A malformed number or a color component outside 0 to 255 also ends here, since both
            // throw IllegalArgumentException. The part already read is discarded, so the caller
            // gets an empty vector.
            galaxy.clear();
        }
        return galaxy;
    }
}
