package org.peltara.physics;

import java.awt.Color;
import java.util.Arrays;
import java.util.Set;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.peltara.graphics.Colors;
import org.peltara.utility.MathLib;

/**
 * A system of stars under softened gravity, with the settings for the next new galaxy and the
 * units of its scale. Star masses are in Suns; positions, velocities, box edge, shield radius and
 * timestep are in the distance and time units of the scale.
 */
public class Galaxy {

    /**
     * The New Galaxy menu; same names and order as the Galaxy Setup distributions.
     */
    public static final String[] SHAPES = {"Sphere", "Disk", "Cube", "2D Grid", "3D Grid", "Rings"};
    public static final String DEFAULT_SHAPE = "Disk";
    public static final String[] INTEGRATION_METHODS = {"Euler", "Leapfrog"};

    /** Gravitational constant, m^3 kg^-1 s^-2. */
    public static final double G = 6.674e-11;
    /** Mass of the Sun, kg. */
    public static final double SUN_MASS = 1.989e30;

    // One entry per scale, indexed by scale code - 50: solar system, galactic, earth sun, moons.
    private static final String[] SCALE_NAMES = {"solar system", "galactic", "earth sun", "moons"};
    private static final String[] DISTANCE_UNITS = {"AU", "light years", "AU", "km"};
    private static final double[] METERS = {1.496e11, 9.4607e15, 1.496e11, 1.0e3};
    private static final String[] TIME_UNITS = {"days", "years", "hours", "seconds"};
    private static final double[] SECONDS = {86400.0, 3.15576e7, 3600.0, 1.0};
    private static final double[] BOX_EDGES = {100.0, 40.0, 2.0, 1.0e6};
    // About 1/450 of the default disk's dynamical time sqrt(edge^3 / (G mass)), and 1/80 of the
    // box edge, so that the default disk keeps its energy at every scale.
    private static final double[] TIMESTEPS = {1.0, 10000.0, 0.05, 0.05};
    private static final double[] SHIELD_RADII = {1.25, 0.5, 0.025, 12500.0};

    /** The camera stands this many box edges from the center. */
    private static final double CAMERA_DISTANCE = 2.5;
    /** The bounding sphere's radius, in box edges. */
    private static final double BOUNDING_SPHERE = 1.5;
    private static final int RINGS = 5;
    private static final int CUBE_ROOT_ITERATIONS = 10;
    /** The Disk's thickness, as a share of the box edge. */
    private static final double DISK_THICKNESS = 0.05;

    private final Random random = new Random();
    private Vector<Star> stars = new Vector<Star>();
    private final Set<Color> hiddenColors = ConcurrentHashMap.newKeySet();

    private String shape = DEFAULT_SHAPE;
    private int nPoints = 200;
    private double default_starmass = 100.0;
    private double rotationFactor = 1.0;

    private int scale;
    private double boxEdge;
    private volatile double timestep;
    private volatile double shieldRadius;
    private volatile String integrationMethod = INTEGRATION_METHODS[1];
    private double elapsedTime;

    private long rateStart = System.nanoTime();
    private int rateSteps;
    private double iterationsPerSecond;

    private volatile GalaxyProperties properties;

    public Galaxy() {
        setScale(51);
    }

    /**
     * Makes nPoints stars of the default mass in the given shape inside the scale's box, each
     * rotating about the z axis, and makes that shape the current one. The galaxy itself holds
     * them only after init.
     */
    public Vector<Star> newGalaxy(String shape) {
        setShape(shape);
        int index = getShapeIndex();
        double half = boxEdge / 2;
        int perEdge = (int) Math.ceil(index == 3 ? Math.sqrt(nPoints)
                : MathLib.cubeRootApprox(nPoints, CUBE_ROOT_ITERATIONS) - 1e-9);
        Vector<Star> made = new Vector<Star>();
        for (int i = 0; i < nPoints; i++) {
            double[] p = new double[3];
            if (index == 0) {
                do {
                    for (int k = 0; k < 3; k++) {
                        p[k] = half * (2 * random.nextDouble() - 1);
                    }
                } while (p[0] * p[0] + p[1] * p[1] + p[2] * p[2] > half * half);
            } else if (index == 1) {
                do {
                    p[0] = half * (2 * random.nextDouble() - 1);
                    p[1] = half * (2 * random.nextDouble() - 1);
                } while (p[0] * p[0] + p[1] * p[1] > half * half);
                p[2] = half * DISK_THICKNESS * (2 * random.nextDouble() - 1);
            } else if (index == 2) {
                for (int k = 0; k < 3; k++) {
                    p[k] = half * (2 * random.nextDouble() - 1);
                }
            } else if (index == 3) {
                p[0] = lattice(i % perEdge, perEdge, half);
                p[1] = lattice(i / perEdge, perEdge, half);
            } else if (index == 4) {
                p[0] = lattice(i % perEdge, perEdge, half);
                p[1] = lattice(i / perEdge % perEdge, perEdge, half);
                p[2] = lattice(i / (perEdge * perEdge), perEdge, half);
            } else {
                // Star i goes on ring i % RINGS, evenly spaced among that ring's stars.
                int ring = i % RINGS;
                int onRing = (nPoints - ring + RINGS - 1) / RINGS;
                double angle = 2 * Math.PI * (i / RINGS) / onRing;
                double radius = half * (ring + 1) / RINGS;
                p[0] = radius * Math.cos(angle);
                p[1] = radius * Math.sin(angle);
            }
            made.add(new Star(default_starmass, p, new double[3],
                    Colors.getColor(Colors.S_COLORS[i % Colors.S_COLORS.length])));
        }
        rotate(made);
        return made;
    }

    private static double lattice(int i, int perEdge, double half) {
        return -half + (i + 0.5) * 2 * half / perEdge;
    }

    /**
     * Sets each star moving about the z axis at rotationFactor times the circular speed, under
     * softened gravity, for the mass inside its radius.
     */
    private void rotate(Vector<Star> made) {
        double g = gravity();
        double shield2 = shieldRadius * shieldRadius;
        for (Star star : made) {
            double[] p = star.getPosition();
            double r2 = p[0] * p[0] + p[1] * p[1] + p[2] * p[2];
            double rho = Math.hypot(p[0], p[1]);
            if (rho == 0) {
                continue;
            }
            double inside = 0;
            for (Star other : made) {
                double[] q = other.getPosition();
                // Within rounding of the star's radius, as its ring-mates are, is not inside.
                if (q[0] * q[0] + q[1] * q[1] + q[2] * q[2] < r2 * (1 - 1e-9)) {
                    inside += other.getMass();
                }
            }
            double speed = rotationFactor * Math.sqrt(g * inside * r2 / Math.pow(r2 + shield2, 1.5));
            star.getVelocity()[0] = -speed * p[1] / rho;
            star.getVelocity()[1] = speed * p[0] / rho;
        }
    }

    /**
     * G in the scale's units: distance^3 / (Suns time^2).
     */
    private double gravity() {
        int s = scale - 50;
        return G * SUN_MASS * SECONDS[s] * SECONDS[s] / (METERS[s] * METERS[s] * METERS[s]);
    }

    /**
     * The scale's unit of speed, distance per time, in m/s.
     */
    private double speedUnit() {
        return METERS[scale - 50] / SECONDS[scale - 50];
    }

    /**
     * Each star's acceleration from all the others; the pull at distance r uses r^2 plus the
     * shield radius squared.
     */
    private double[][] accelerations() {
        int n = stars.size();
        double[][] a = new double[n][3];
        double g = gravity();
        double shield2 = shieldRadius * shieldRadius;
        double[] d = new double[3];
        for (int i = 0; i < n; i++) {
            double[] pi = stars.get(i).getPosition();
            for (int j = i + 1; j < n; j++) {
                double[] pj = stars.get(j).getPosition();
                double r2 = shield2;
                for (int k = 0; k < 3; k++) {
                    d[k] = pj[k] - pi[k];
                    r2 += d[k] * d[k];
                }
                double f = g / (r2 * Math.sqrt(r2));
                for (int k = 0; k < 3; k++) {
                    a[i][k] += f * stars.get(j).getMass() * d[k];
                    a[j][k] -= f * stars.get(i).getMass() * d[k];
                }
            }
        }
        return a;
    }

    private void drift(double dt) {
        for (Star star : stars) {
            for (int k = 0; k < 3; k++) {
                star.getPosition()[k] += star.getVelocity()[k] * dt;
            }
        }
    }

    private void kick(double[][] a, double dt) {
        for (int i = 0; i < a.length; i++) {
            for (int k = 0; k < 3; k++) {
                stars.get(i).getVelocity()[k] += a[i][k] * dt;
            }
        }
    }

    /**
     * Moves every star over one timestep: Euler moves by the old velocity and then changes it by
     * the old acceleration; Leapfrog drifts half a step, kicks a whole one, and drifts the rest.
     */
    public synchronized void step() {
        if (INTEGRATION_METHODS[0].equals(integrationMethod)) {
            double[][] a = accelerations();
            drift(timestep);
            kick(a, timestep);
        } else {
            drift(timestep / 2);
            kick(accelerations(), timestep);
            drift(timestep / 2);
        }
        elapsedTime += timestep;
        rateSteps++;
        long now = System.nanoTime();
        if (now - rateStart >= 1000000000L) {
            iterationsPerSecond = rateSteps * 1.0e9 / (now - rateStart);
            rateSteps = 0;
            rateStart = now;
        }
    }

    /**
     * Makes the galaxy hold these stars, from elapsed time zero.
     */
    public synchronized void init(Vector stars) {
        this.stars = new Vector<Star>(stars);
        elapsedTime = 0;
    }

    /**
     * The scale's name, then a copy of each star.
     */
    public Vector toVector() {
        return toVector(false);
    }

    /**
     * As toVector(), with white stars turned black and black ones white when asked, so that none
     * vanishes into a background that has just been swapped.
     */
    public synchronized Vector toVector(boolean swapBlackAndWhite) {
        Vector<Object> vector = new Vector<Object>();
        vector.add(SCALE_NAMES[scale - 50]);
        for (Star star : stars) {
            Color color = star.getColor();
            if (swapBlackAndWhite && Color.WHITE.equals(color)) {
                color = Color.BLACK;
            } else if (swapBlackAndWhite && Color.BLACK.equals(color)) {
                color = Color.WHITE;
            }
            vector.add(new Star(star.getMass(), star.getPosition().clone(), star.getVelocity().clone(), color));
        }
        return vector;
    }

    /**
     * Fills the properties from the stars: energy, momentum and center of mass in SI units.
     */
    public synchronized void compute_info() {
        int s = scale - 50;
        double meters = METERS[s];
        double speed = speedUnit();
        double shield = shieldRadius * meters;
        GalaxyProperties p = new GalaxyProperties();
        p.galaxyType = shape;
        p.numStars = stars.size();
        p.box_edge = boxEdge;
        p.box_units = DISTANCE_UNITS[s];
        p.timestep = timestep;
        p.timestep_units = TIME_UNITS[s];
        p.integration_method = integrationMethod;
        p.shield_radius = shieldRadius;
        p.shield_radius_units = DISTANCE_UNITS[s];
        p.elapsed_time = elapsedTime;
        p.elapsed_time_units = TIME_UNITS[s];
        p.iterations_per_second = iterationsPerSecond;
        double mass = 0;
        double kinetic = 0;
        double potential = 0;
        for (int i = 0; i < stars.size(); i++) {
            Star star = stars.get(i);
            double m = star.getMass() * SUN_MASS;
            mass += m;
            for (int k = 0; k < 3; k++) {
                double v = star.getVelocity()[k] * speed;
                kinetic += 0.5 * m * v * v;
                p.momentum[k] += m * v;
                p.centerOfMass[k] += m * star.getPosition()[k] * meters;
            }
            for (int j = i + 1; j < stars.size(); j++) {
                Star other = stars.get(j);
                double r2 = shield * shield;
                for (int k = 0; k < 3; k++) {
                    double d = (other.getPosition()[k] - star.getPosition()[k]) * meters;
                    r2 += d * d;
                }
                potential -= G * m * other.getMass() * SUN_MASS / Math.sqrt(r2);
            }
        }
        for (int k = 0; k < 3 && mass > 0; k++) {
            p.centerOfMass[k] /= mass;
        }
        p.energy = kinetic + potential;
        properties = p;
    }

    public GalaxyProperties getProperties() {
        return properties;
    }

    /**
     * 50 solar system, 51 galactic, 52 earth sun, 53 moons: sets the units and box edge of that
     * scale, and its timestep and shield radius when the scale changes. The stars keep their
     * numbers, read in the new units.
     */
    public synchronized void setScale(int scale) {
        if (scale != this.scale) {
            timestep = TIMESTEPS[scale - 50];
            shieldRadius = SHIELD_RADII[scale - 50];
        }
        this.scale = scale;
        boxEdge = BOX_EDGES[scale - 50];
        compute_info();
    }

    public float getCameraZPosition() {
        return (float) (-CAMERA_DISTANCE * boxEdge);
    }

    public float getBoundingSphere() {
        return (float) (BOUNDING_SPHERE * boxEdge);
    }

    public synchronized void setColor(Color color) {
        for (Star star : stars) {
            star.setColor(color);
        }
    }

    /**
     * Marks a color of Colors.S_COLORS hidden or shown for drawing.
     */
    public void setHiddenColor(String colorName, boolean hide) {
        if (hide) {
            hiddenColors.add(Colors.getColor(colorName));
        } else {
            hiddenColors.remove(Colors.getColor(colorName));
        }
    }

    public boolean isHiddenColor(Color color) {
        return hiddenColors.contains(color);
    }

    public double energyToAstronomical(double joules) {
        return joules / (SUN_MASS * speedUnit() * speedUnit());
    }

    public double momentumToAstronomical(double momentum) {
        return momentum / (SUN_MASS * speedUnit());
    }

    public double distanceToAstronomical(double meters) {
        return meters / METERS[scale - 50];
    }

    public String getAstroEnergyUnits() {
        return " Suns " + DISTANCE_UNITS[scale - 50] + "^2/" + TIME_UNITS[scale - 50] + "^2";
    }

    public String getAstroMomentumUnits() {
        return " Suns " + DISTANCE_UNITS[scale - 50] + "/" + TIME_UNITS[scale - 50];
    }

    public String getAstroDistanceUnits() {
        return " " + DISTANCE_UNITS[scale - 50];
    }

    public int getShapeIndex() {
        return Arrays.asList(SHAPES).indexOf(shape);
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public int getNPoints() {
        return nPoints;
    }

    public void setNPoints(int nPoints) {
        this.nPoints = nPoints;
    }

    public double getDefault_starmass() {
        return default_starmass;
    }

    public void setDefault_starmass(double default_starmass) {
        this.default_starmass = default_starmass;
    }

    public double getRotationFactor() {
        return rotationFactor;
    }

    public void setRotationFactor(double rotationFactor) {
        this.rotationFactor = rotationFactor;
    }

    public double getTimestep() {
        return timestep;
    }

    public void setTimestep(double timestep) {
        this.timestep = timestep;
    }

    public double getShieldRadius() {
        return shieldRadius;
    }

    public void setShieldRadius(double shieldRadius) {
        this.shieldRadius = shieldRadius;
    }

    public String getIntegrationMethod() {
        return integrationMethod;
    }

    public void setIntegrationMethod(String integrationMethod) {
        this.integrationMethod = integrationMethod;
    }
}
