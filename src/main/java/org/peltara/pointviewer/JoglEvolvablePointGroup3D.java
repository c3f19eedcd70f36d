package org.peltara.pointviewer;

import com.jogamp.opengl.GL2;

import org.peltara.geometry.GalaxyPointGroupCreator3D;
import org.peltara.geometry.dynamic.GalaxyPointGroupEvolver3D;
import org.peltara.graphics.RGBA;

/**
 * Points made by a creator and moved by an evolver: x, y, z a point, with each point's own color
 * and the color it is drawn in (red, green, blue, alpha a point).
 */
public class JoglEvolvablePointGroup3D {

    private final RGBA[] colors;
    private final JoglPointRenderer3D renderer;
    private final GalaxyPointGroupCreator3D creator;
    private final GalaxyPointGroupEvolver3D evolver;
    private final float[] points;
    private final float[] drawColors;

    public JoglEvolvablePointGroup3D(RGBA[] colors, JoglPointRenderer3D renderer,
            GalaxyPointGroupCreator3D creator, GalaxyPointGroupEvolver3D evolver) {
        this.colors = colors;
        this.renderer = renderer;
        this.creator = creator;
        this.evolver = evolver;
        this.points = creator.createPoints();
        this.drawColors = new float[4 * colors.length];
    }

    public void evolve(boolean moving) {
        evolver.evolve(this, moving);
    }

    public void render(GL2 gl) {
        renderer.render(gl, this);
    }

    public RGBA[] getColors() {
        return colors;
    }

    public GalaxyPointGroupCreator3D getCreator() {
        return creator;
    }

    public float[] getPoints() {
        return points;
    }

    public float[] getDrawColors() {
        return drawColors;
    }
}
