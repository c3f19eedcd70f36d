package org.peltara.geometry.dynamic;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.peltara.application.GalaxSee;
import org.peltara.geometry.GalaxyPointGroupCreator3D;
import org.peltara.graphics.RGBA;
import org.peltara.physics.Galaxy;
import org.peltara.physics.Star;
import org.peltara.pointviewer.JoglEvolvablePointGroup3D;
import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Advances the galaxy one step, then moves a group's points to its stars and colors them: in
 * their own colors, or by red shift, dimmed toward the background by depth cueing, and hidden
 * where the galaxy hides their color.
 */
public class GalaxyPointGroupEvolver3D {

    /** Depth cueing keeps this share of a star's color at the far side of the bounding sphere. */
    private static final double FARTHEST_BRIGHTNESS = 0.2;

    /**
     * @param moving whether the stars move; a frozen simulation recolors them only
     */
    public void evolve(JoglEvolvablePointGroup3D pointGroup, boolean moving) {
        final GalaxSeeSimulation simulation = GalaxSee.getSimulation();
        Galaxy galaxy = simulation.getGalaxy();
        synchronized (galaxy) {
            if (moving && !simulation.isSimulationFrozen()) {
                galaxy.step();
                if (simulation.isInfoBoxVisible()) {
                    galaxy.compute_info();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            simulation.updateStats();
                        }
                    });
                }
            }
            Vector stars = pointGroup.getCreator().getGalaxy();
            float[] points = pointGroup.getPoints();
            float[] drawColors = pointGroup.getDrawColors();
            RGBA[] colors = pointGroup.getColors();
            RGBA background = simulation.getBackgroundRGBA();
            double cameraZ = simulation.getStartingZ();
            double depth = simulation.getBoundingSphere();

            // Velocity along the line of sight, positive when receding, and the largest one.
            double[] distances = new double[stars.size()];
            double[] receding = new double[stars.size()];
            double fastest = 0;
            for (int i = 0; i < stars.size(); i++) {
                Star star = (Star) stars.get(i);
                double[] p = star.getPosition();
                double[] v = star.getVelocity();
                distances[i] = Math.sqrt(p[0] * p[0] + p[1] * p[1] + (p[2] + cameraZ) * (p[2] + cameraZ));
                receding[i] = (p[0] * v[0] + p[1] * v[1] + (p[2] + cameraZ) * v[2]) / distances[i];
                fastest = Math.max(fastest, Math.abs(receding[i]));
            }

            for (int i = 0; i < stars.size(); i++) {
                Star star = (Star) stars.get(i);
                for (int k = 0; k < 3; k++) {
                    points[3 * i + k] = (float) star.getPosition()[k];
                }
                double[] rgb = {colors[i].r, colors[i].g, colors[i].b};
                if (simulation.isRedshiftOn()) {
                    double shift = fastest == 0 ? 0 : receding[i] / fastest;
                    rgb = new double[] {0.5 + 0.5 * shift, 0.5 - 0.5 * Math.abs(shift), 0.5 - 0.5 * shift};
                }
                if (simulation.isDepthCueingOn()) {
                    double far = (distances[i] - (-cameraZ - depth)) / (2 * depth);
                    double brightness = 1 - (1 - FARTHEST_BRIGHTNESS) * Math.min(1, Math.max(0, far));
                    rgb[0] = background.r + (rgb[0] - background.r) * brightness;
                    rgb[1] = background.g + (rgb[1] - background.g) * brightness;
                    rgb[2] = background.b + (rgb[2] - background.b) * brightness;
                }
                for (int k = 0; k < 3; k++) {
                    drawColors[4 * i + k] = (float) rgb[k];
                }
                drawColors[4 * i + 3] = galaxy.isHiddenColor(star.getColor()) ? 0f : 1f;
            }
        }
    }
}
