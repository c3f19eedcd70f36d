package org.peltara.physics;

import java.awt.Color;

/**
 * One star: its mass in Suns, and its position and velocity in the distance and time units of
 * the galaxy's scale.
 */
public class Star {

    private final double mass;
    private final double[] position;
    private final double[] velocity;
    private Color color;

    public Star(double mass, double[] position, double[] velocity, Color color) {
        this.mass = mass;
        this.position = position;
        this.velocity = velocity;
        this.color = color;
    }

    public double getMass() {
        return mass;
    }

    /**
     * The live x, y, z array: the galaxy moves the star by writing into it.
     */
    public double[] getPosition() {
        return position;
    }

    public double[] getVelocity() {
        return velocity;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
