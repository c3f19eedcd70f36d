package org.peltara.geometry;

import java.util.Vector;

import org.peltara.physics.Star;

/**
 * Makes a point group's points from the stars of a galaxy: x, y, z a star, in star order.
 */
public class GalaxyPointGroupCreator3D {

    private Vector stars = new Vector();

    public void setGalaxy(Vector stars) {
        this.stars = stars;
    }

    public Vector getGalaxy() {
        return stars;
    }

    public float[] createPoints() {
        float[] points = new float[3 * stars.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = (float) ((Star) stars.get(i / 3)).getPosition()[i % 3];
        }
        return points;
    }
}
