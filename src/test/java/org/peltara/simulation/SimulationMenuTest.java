/*
 * Drives the running application through its menus. AppFixture starts it once, clicks menu paths,
 * reads the simulated elapsed time and captures the rendered view. The tests cover run, pause,
 * single steps, frame-rate limits, zoom and centering, white background, red shift and depth
 * cueing, hidden colors and the box outline. Most tests begin with newGalaxy, which sets new stars
 * and elapsed time zero. The zoom test does not; it works on whatever simulation state the earlier
 * tests left.
 */
package org.peltara.simulation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.peltara.AppFixture.click;
import static org.peltara.AppFixture.elapsed;
import static org.peltara.AppFixture.newGalaxy;
import static org.peltara.AppFixture.viewImage;
import static org.peltara.AppFixture.window;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.peltara.AppFixture;
import org.peltara.application.GalaxSee;
import org.peltara.graphics.RGBA;
import org.peltara.physics.Star;

/**
 * Run, Pause, Step, speed and the View items, fired from the running program's menus.
 */
public class SimulationMenuTest {

    @BeforeAll
    public static void start() throws Exception {
        // One program instance serves every test in the class.
        AppFixture.start();
    }

    @Test
    public void runPauseAndStep() throws Exception {
        newGalaxy("Sphere", 50);
        double start = elapsed();
        click("Galaxy", "Run Simulation");
        Thread.sleep(1000);
        click("Galaxy", "Pause Simulation");
        // The short wait gives any step in progress time to finish before the paused time is read,
        // and the next 500 ms must leave it unchanged.
        Thread.sleep(300);
        double paused = elapsed();
        assertTrue(paused > start);
        Thread.sleep(500);
        assertEquals(paused, elapsed());

        click("Galaxy", "Step Simulation");
        // A single step must advance time by exactly one timestep.
        assertEquals(paused + GalaxSee.getGalaxy().getTimestep(), elapsed(), 1e-9);
    }

    @Test
    public void maxAnimationSpeedLimitsTheSteps() throws Exception {
        newGalaxy("Cube", 20);
        double timestep = GalaxSee.getGalaxy().getTimestep();
        click("Galaxy", "Max Animation Speed", "2 frames per second");
        click("Galaxy", "Run Simulation");
        Thread.sleep(2000);
        click("Galaxy", "Pause Simulation");
        // newGalaxy reset elapsed time, so elapsed over timestep counts the steps; 2 seconds at 2
        // frames per second is about 4, and 1 to 6 is allowed.
        double slowSteps = elapsed() / timestep;
        click("Galaxy", "Max Animation Speed", "100 frames per second");
        click("Galaxy", "Run Simulation");
        Thread.sleep(2000);
        click("Galaxy", "Pause Simulation");
        // Time keeps accumulating across both runs, so the slow steps are subtracted; 2 seconds at
        // 100 frames per second could reach 200, and only more than 20 is required.
        double fastSteps = elapsed() / timestep - slowSteps;
        assertTrue(slowSteps >= 1 && slowSteps <= 6, "steps at 2 frames per second: " + slowSteps);
        assertTrue(fastSteps > 20, "steps at 100 frames per second: " + fastSteps);
    }

    @Test
    public void zoomInThenCenterImageAndAboutLeavesZoomAlone() throws Exception {
        GalaxSeeSimulation simulation = GalaxSee.getSimulation();
        float start = simulation.getStartingZ();
        click("View", "Zoom", "In");
        // Zooming in multiplies the starting z by ZOOM_IN_FACTOR, and centering restores the exact
        // start.
        assertEquals(start * GalaxSeeSimulation.ZOOM_IN_FACTOR, simulation.getStartingZ(), 1e-3);
        click("View", "Center Image");
        assertEquals(start, simulation.getStartingZ());

        click("Help", "About Galaxy");
        JFrame about = (JFrame) window(w -> w instanceof JFrame && "About".equals(((JFrame) w).getTitle()));
        // Opening the About frame must not change the zoom.
        assertEquals(start, simulation.getStartingZ());
        AppFixture.onEdt(() -> {
            about.dispose();
            return null;
        });
    }

    @Test
    public void whiteBackgroundSwapsBackgroundAndWhiteStars() throws Exception {
        newGalaxy("Disk", 40);
        // White stars are counted first so the same number can be found black after the swap.
        int white = count(Color.WHITE);
        assertTrue(white > 0);
        click("View", "Show White Background");
        assertSame(RGBA.WHITE, GalaxSee.getSimulation().getBackgroundRGBA());
        assertEquals(0, count(Color.WHITE));
        assertEquals(white, count(Color.BLACK));
        // Pixel (1, 1) is taken as background.
        assertEquals(Color.WHITE.getRGB(), viewImage().getRGB(1, 1));

        click("View", "Show White Background");
        assertSame(RGBA.BLACK, GalaxSee.getSimulation().getBackgroundRGBA());
        assertEquals(white, count(Color.WHITE));
        assertEquals(Color.BLACK.getRGB(), viewImage().getRGB(1, 1));
    }

    @Test
    public void redShiftAndDepthCueingRecolorWhilePausedAndLeaveStarsInPlace() throws Exception {
        newGalaxy("Sphere", 100);
        // Positions and the plain image are captured before any toggle so they can be compared
        // afterwards.
        double[] positions = positions();
        BufferedImage plain = viewImage();
        for (String toggle : new String[] {"Toggle Red Shift", "Toggle Depth Cueing"}) {
            click("View", toggle);
            // Toggling on must change at least one pixel, and toggling off must restore the image
            // pixel for pixel.
            assertTrue(pixelsDiffering(plain, viewImage()) > 0, toggle);
            click("View", toggle);
            assertEquals(0, pixelsDiffering(plain, viewImage()), toggle);
        }
        assertArrayEquals(positions, positions());
        // Elapsed time still 0 shows the redraws happened without stepping.
        assertEquals(0, elapsed());
    }

    @Test
    public void hiddenColorIsNotDrawn() throws Exception {
        newGalaxy("Disk", 80);
        assertTrue(pixels(viewImage(), Color.RED) > 0);
        click("Galaxy", "Hide Star Color", "Hide Red");
        assertEquals(0, pixels(viewImage(), Color.RED));
        click("Galaxy", "Hide Star Color", "Hide Red");
        assertTrue(pixels(viewImage(), Color.RED) > 0);
    }

    @Test
    public void toggleBoxDrawsAndHidesItsGreyEdges() throws Exception {
        newGalaxy("Sphere", 20);
        assertEquals(0, greyPixels(viewImage()));
        click("View", "Toggle Box");
        assertTrue(greyPixels(viewImage()) > 100);
        click("View", "Toggle Box");
        assertEquals(0, greyPixels(viewImage()));
    }

    private static int greyPixels(BufferedImage image) {
        // A 24-bit value is a multiple of 0x10101 exactly when red, green and blue are equal, and
        // the quotient is that shared level; 0x808080 gives 128, inside 120 to 135.
        return AppFixture.pixels(image, rgb -> rgb % 0x10101 == 0 && rgb / 0x10101 >= 120 && rgb / 0x10101 <= 135);
    }

    private static int count(Color color) {
        int n = 0;
        // toVector starts with the scale name, which the instanceof check skips.
        for (Object element : GalaxSee.getGalaxy().toVector()) {
            if (element instanceof Star && color.equals(((Star) element).getColor())) {
                n++;
            }
        }
        return n;
    }

    private static double[] positions() {
        Vector<?> vector = GalaxSee.getGalaxy().toVector();
        // Size minus one leaves out the leading name; star i fills slots 3 * (i - 1) to 3 * (i -
        // 1) + 2.
        double[] positions = new double[3 * (vector.size() - 1)];
        for (int i = 1; i < vector.size(); i++) {
            System.arraycopy(((Star) vector.get(i)).getPosition(), 0, positions, 3 * (i - 1), 3);
        }
        return positions;
    }

    private static int pixels(BufferedImage image, Color color) {
        // getRGB carries an alpha byte, and masking it off leaves a 24-bit value for the predicate
        // to match.
        return AppFixture.pixels(image, rgb -> rgb == (color.getRGB() & 0xFFFFFF));
    }

    private static int pixelsDiffering(BufferedImage a, BufferedImage b) {
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                // Image b must be at least as large as a.
                n += a.getRGB(x, y) != b.getRGB(x, y) ? 1 : 0;
            }
        }
        return n;
    }
}
