/*
 * Starts the program through AppFixture and checks the first state it shows: a visible 500 by 500
 * main frame, menus titled File, View, Galaxy and Help in that order, the default galaxy shape,
 * and a star count that agrees with the galaxy's properties. It then captures the view from the
 * screen and counts its lit pixels.
 */
package org.peltara;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;
import org.peltara.application.GalaxSee;
import org.peltara.physics.Galaxy;

/**
 * The start, as main does it. The build orders test classes by name, so this one runs first, while
 * the default galaxy is still the one shown.
 */
public class StartTest {

    @Test
    public void mainOpensTheWindowWithItsMenusAndTheDefaultGalaxyDrawn() throws Exception {
        // start runs main only for its first caller, so later test classes reuse this same window
        // and galaxy.
        AppFixture.start();
        JFrame frame = GalaxSee.getMainFrame();
        assertTrue(AppFixture.onEdt(frame::isShowing));
        assertEquals(new Dimension(500, 500), AppFixture.onEdt(frame::getSize));
        // Menu titles are read on the event thread, where Swing components are meant to be
        // touched.
        String[] menus = AppFixture.onEdt(() -> {
            JMenuBar bar = frame.getJMenuBar();
            String[] names = new String[bar.getMenuCount()];
            for (int i = 0; i < names.length; i++) {
                names[i] = bar.getMenu(i).getText();
            }
            return names;
        });
        assertArrayEquals(new String[] {"File", "View", "Galaxy", "Help"}, menus);

        Galaxy galaxy = GalaxSee.getGalaxy();
        assertEquals(Galaxy.DEFAULT_SHAPE, galaxy.getProperties().getGalaxyType());
        assertEquals(galaxy.getNPoints(), galaxy.getProperties().getNumStars());
        // A pixel counts as lit when its RGB is not black; stars can share pixels, so only half
        // the star count is required, e.g. 200 stars need 100 lit pixels.
        int lit = AppFixture.pixels(AppFixture.viewImage(), rgb -> rgb != 0);
        assertTrue(lit >= galaxy.getNPoints() / 2, "lit pixels: " + lit);
    }
}
