/*
 * Tests the galaxy model in its default galactic units. It checks the stars each shape makes, the
 * rotation, the speed of each ring, energy under stepping, momentum that stays put, a center of
 * mass and energy worked out by hand, the unit labels after a scale change, and color swapping in
 * toVector. Galaxies come either from setNPoints, setRotationFactor and newGalaxy, or from
 * hand-built star vectors passed to init. Every read of the properties follows a compute_info
 * call.
 */
package org.peltara.physics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The galaxy model, in its default galactic scale: light years, years, a box of edge 40.
 */
public class GalaxyTest {

    /**
     * Meters per light year and seconds per year of 365.25 days; they convert the galactic units
     * used here to the SI values that the properties report.
     */
    private static final double LIGHT_YEAR = 9.4607e15;
    private static final double YEAR = 3.15576e7;
    /**
     * Galaxy.G rescaled to light years cubed per Sun mass per year squared, so G_SCALE * M / r^2
     * with M in Suns and r in light years is an acceleration in light years per year squared.
     */
    private static final double G_SCALE = Galaxy.G * Galaxy.SUN_MASS * YEAR * YEAR / Math.pow(LIGHT_YEAR, 3);

    /**
     * Returns n stars of the given shape; a rotation factor of 0 leaves them at rest.
     */
    private static Vector<Star> make(String shape, int n, double rotation) {
        Galaxy galaxy = new Galaxy();
        galaxy.setNPoints(n);
        galaxy.setRotationFactor(rotation);
        return galaxy.newGalaxy(shape);
    }

    /**
     * Places a star on the x axis, moving along y only.
     */
    private static Star star(double mass, double x, double vy, Color color) {
        return new Star(mass, new double[] {x, 0, 0}, new double[] {0, vy, 0}, color);
    }

    @Test
    public void eachShapeMakesItsStarsInsideTheBoxAndGridsOnTheirLattice() {
        // Every named shape must give exactly 27 stars with each coordinate inside half the box
        // edge of 40, that is within plus or minus 20.
        for (String shape : Galaxy.SHAPES) {
            Vector<Star> stars = make(shape, 27, 1);
            assertEquals(27, stars.size(), shape);
            for (Star star : stars) {
                for (double x : star.getPosition()) {
                    assertTrue(Math.abs(x) <= 20, shape + " " + x);
                }
            }
        }
        // 16 stars: 4 a side, 10 apart. 27 stars: 3 a side, 40/3 apart.
        assertLattice(make("2D Grid", 16, 0), new double[] {-15, -5, 5, 15}, true);
        assertLattice(make("3D Grid", 27, 0), new double[] {-40.0 / 3, 0, 40.0 / 3}, false);
    }

    /**
     * Each star's x and y, plus z when flat is false, must lie within 1e-9 of one of the sites,
     * and a flat grid keeps z exactly 0; for example, with sites -15, -5, 5 and 15, a star at (-5,
     * 15, 0) has nearest distance 0 on both axes.
     */
    private static void assertLattice(Vector<Star> stars, double[] sites, boolean flat) {
        Set<String> places = new HashSet<String>();
        for (Star star : stars) {
            double[] p = star.getPosition();
            for (int k = 0; k < (flat ? 2 : 3); k++) {
                double nearest = Double.MAX_VALUE;
                for (double site : sites) {
                    nearest = Math.min(nearest, Math.abs(p[k] - site));
                }
                assertEquals(0, nearest, 1e-9);
            }
            assertTrue(!flat || p[2] == 0);
            // Coordinates are keyed as text, so the set grows only for distinct places; a set as
            // large as the star list means no two stars share a site.
            places.add(p[0] + "," + p[1] + "," + p[2]);
        }
        assertEquals(stars.size(), places.size());
    }

    @Test
    public void rotationFactorZeroLeavesStarsAtRestAndOneTurnsThemAboutZ() {
        for (Star star : make("Sphere", 50, 0)) {
            // Only vx and vy are checked; with rotation 0 they must be exactly zero.
            assertEquals(0, Math.abs(star.getVelocity()[0]) + Math.abs(star.getVelocity()[1]));
        }
        // All turn counterclockwise about z, but the innermost, which has no mass inside it.
        int turning = 0;
        for (Star star : make("Disk", 50, 1)) {
            double[] p = star.getPosition();
            double[] v = star.getVelocity();
            assertEquals(0, v[2]);
            // A zero dot product of position and velocity in the xy plane means each velocity is
            // tangential, with no radial part.
            assertEquals(0, p[0] * v[0] + p[1] * v[1], 1e-12);
            // A positive z component of p cross v means counterclockwise as seen from +z.
            turning += p[0] * v[1] - p[1] * v[0] > 0 ? 1 : 0;
        }
        assertEquals(49, turning);
    }

    @Test
    public void starsOfOneRingShareOneSpeed() {
        Map<Long, Double> speeds = new HashMap<Long, Double>();
        for (Star star : make("Rings", 200, 1)) {
            // Rounding the xy radius groups stars into rings; a star at radius 7.9 falls in ring
            // 8.
            long radius = Math.round(Math.hypot(star.getPosition()[0], star.getPosition()[1]));
            double speed = Math.hypot(star.getVelocity()[0], star.getVelocity()[1]);
            // computeIfAbsent stores the first speed seen in a ring, and every later star in that
            // ring must match it within 1e-15.
            assertEquals(speeds.computeIfAbsent(radius, r -> speed), speed, 1e-15, "radius " + radius);
        }
        assertEquals(5, speeds.size());
    }

    @Test
    public void defaultDiskKeepsItsEnergyAtEveryScale() {
        // Scales 50 to 53 run from the AU and days scale to the km scale, as the unit test below
        // shows; energy after 500 steps must stay within 1 percent.
        for (int scale = 50; scale <= 53; scale++) {
            Galaxy galaxy = new Galaxy();
            galaxy.setScale(scale);
            galaxy.init(galaxy.newGalaxy(Galaxy.DEFAULT_SHAPE));
            galaxy.compute_info();
            double energy = galaxy.getProperties().getEnergy();
            for (int i = 0; i < 500; i++) {
                galaxy.step();
            }
            galaxy.compute_info();
            assertEquals(1, galaxy.getProperties().getEnergy() / energy, 0.01, "scale " + scale);
        }
    }

    @Test
    public void momentumStaysAndLeapfrogKeepsEnergyFarBetterThanEuler() {
        double[] drift = new double[2];
        for (int method = 0; method < 2; method++) {
            // Two 300-Sun stars 2 light years apart, on a near circular orbit.
            double speed = Math.sqrt(G_SCALE * 300 * 2 / Math.pow(4 + 0.25, 1.5));
            Vector<Star> pair = new Vector<Star>();
            // Opposite velocities give zero total momentum at the start.
            pair.add(star(300, -1, -speed, Color.RED));
            pair.add(star(300, 1, speed, Color.RED));
            Galaxy galaxy = new Galaxy();
            galaxy.init(pair);
            // Index 0 and index 1 are compared below as Euler and leapfrog.
            galaxy.setIntegrationMethod(Galaxy.INTEGRATION_METHODS[method]);
            galaxy.compute_info();
            double energy = galaxy.getProperties().getEnergy();
            for (int i = 0; i < 500; i++) {
                galaxy.step();
            }
            galaxy.compute_info();
            drift[method] = Math.abs(galaxy.getProperties().getEnergy() / energy - 1);
            // One star's momentum in kg m/s (300 Suns times speed converted from light years per
            // year), so each total momentum component must be below 1e-9 of that.
            double scale = 300 * Galaxy.SUN_MASS * speed * LIGHT_YEAR / YEAR;
            for (double p : galaxy.getProperties().getMomentum()) {
                assertEquals(0, p / scale, 1e-9);
            }
            // Elapsed time must equal exactly 500 timesteps.
            assertEquals(500 * galaxy.getTimestep(), galaxy.getProperties().getElapsed_time(), 1e-6);
        }
        // Leapfrog's relative energy drift must be under one hundredth of Euler's.
        assertTrue(drift[1] * 100 < drift[0], "Euler " + drift[0] + ", leapfrog " + drift[1]);
    }

    @Test
    public void computeInfoGivesCenterOfMassAndEnergyWorkedOutByHand() {
        Vector<Star> pair = new Vector<Star>();
        // A 1-Sun star at x = 0 moving 1e-6 light years per year along y, and a 3-Sun star at rest
        // at x = 4.
        pair.add(star(1, 0, 1e-6, Color.RED));
        pair.add(star(3, 4, 0, Color.RED));
        Galaxy galaxy = new Galaxy();
        galaxy.init(pair);
        galaxy.compute_info();
        GalaxyProperties properties = galaxy.getProperties();

        // The center of mass is (1 * 0 + 3 * 4) / 4 = 3 light years, checked in meters to within
        // 1000 m.
        assertEquals(3 * LIGHT_YEAR, properties.getCenterOfMass()[0], 1e3);
        double m1 = Galaxy.SUN_MASS;
        double v = 1e-6 * LIGHT_YEAR / YEAR;
        // Pair potential with softened distance sqrt(4^2 + 0.25), about 4.03 light years, in SI.
        double potential = -Galaxy.G * m1 * 3 * m1 / Math.sqrt(16 + 0.25) / LIGHT_YEAR;
        // Only the first star moves, so kinetic energy is its half m v squared alone.
        assertEquals(0.5 * m1 * v * v + potential, properties.getEnergy(), Math.abs(potential) * 1e-9);
        assertEquals(m1 * v, properties.getMomentum()[1], m1 * v * 1e-9);
        assertEquals(2, properties.getNumStars());
    }

    @Test
    public void scaleChangeGivesItsUnitsAndCamera() {
        Galaxy galaxy = new Galaxy();
        // At scale 50 the labels, box edge, camera z and bounding sphere all follow the new scale.
        galaxy.setScale(50);
        assertEquals("AU", galaxy.getProperties().getBox_units());
        assertEquals("days", galaxy.getProperties().getTimestep_units());
        assertEquals(100, galaxy.getProperties().getBox_edge());
        assertEquals(" AU", galaxy.getAstroDistanceUnits());
        // 1.496e11 meters converts to one astronomical unit at this scale.
        assertEquals(1, galaxy.distanceToAstronomical(1.496e11), 1e-12);
        assertEquals(-250f, galaxy.getCameraZPosition());
        assertEquals(150f, galaxy.getBoundingSphere());
        galaxy.setScale(53);
        assertEquals("km", galaxy.getProperties().getBox_units());
        assertEquals(" Suns km/seconds", galaxy.getAstroMomentumUnits());
    }

    @Test
    public void toVectorTrueSwapsWhiteAndBlackStars() {
        Vector<Star> stars = new Vector<Star>();
        stars.add(star(1, 1, 0, Color.WHITE));
        stars.add(star(1, 2, 0, Color.BLACK));
        stars.add(star(1, 3, 0, Color.RED));
        Galaxy galaxy = new Galaxy();
        galaxy.init(stars);
        // Element 0 is the scale name, and the stars follow in order with white and black swapped
        // and red unchanged.
        Vector<?> swapped = galaxy.toVector(true);
        assertEquals("galactic", swapped.get(0));
        assertEquals(Color.BLACK, ((Star) swapped.get(1)).getColor());
        assertEquals(Color.WHITE, ((Star) swapped.get(2)).getColor());
        assertEquals(Color.RED, ((Star) swapped.get(3)).getColor());
        // Calling toVector without the flag still shows the first star white, so the swapped copy
        // does not change the stars the galaxy holds.
        assertEquals(Color.WHITE, ((Star) galaxy.toVector().get(1)).getColor());
    }
}
