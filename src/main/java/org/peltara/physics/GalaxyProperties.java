package org.peltara.physics;

/**
 * A snapshot of a galaxy's settings and state, made by Galaxy.compute_info(). Energy, momentum
 * and center of mass are in SI units; the others in the units that their getters name.
 */
public class GalaxyProperties {

    String galaxyType;
    int numStars;
    double box_edge;
    String box_units;
    double timestep;
    String timestep_units;
    String integration_method;
    double shield_radius;
    String shield_radius_units;
    double elapsed_time;
    String elapsed_time_units;
    double iterations_per_second;
    double energy;
    double[] momentum = new double[3];
    double[] centerOfMass = new double[3];

    public String getGalaxyType() {
        return galaxyType;
    }

    public int getNumStars() {
        return numStars;
    }

    public double getBox_edge() {
        return box_edge;
    }

    public String getBox_units() {
        return box_units;
    }

    public double getTimestep() {
        return timestep;
    }

    public String getTimestep_units() {
        return timestep_units;
    }

    public String getIntegration_method() {
        return integration_method;
    }

    public double getShield_radius() {
        return shield_radius;
    }

    public String getShield_radius_units() {
        return shield_radius_units;
    }

    public double getElapsed_time() {
        return elapsed_time;
    }

    public String getElapsed_time_units() {
        return elapsed_time_units;
    }

    public double getIterations_per_second() {
        return iterations_per_second;
    }

    /**
     * Kinetic plus softened potential energy, in joules.
     */
    public double getEnergy() {
        return energy;
    }

    /**
     * x, y and z momentum, in kg m/s.
     */
    public double[] getMomentum() {
        return momentum;
    }

    /**
     * x, y and z of the center of mass, in meters.
     */
    public double[] getCenterOfMass() {
        return centerOfMass;
    }
}
