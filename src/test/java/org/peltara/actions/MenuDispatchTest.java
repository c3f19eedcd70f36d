/*
 * Drives the running program through its menu bar and keystrokes, and checks that each label
 * reaches its own action: galaxy colors, hidden colors, scales, help, star size, timestep, box
 * toggle and zoom, and the Galaxy Setup dialog. All tests share the one program that AppFixture
 * starts, so each test puts back what it changed or leaves the settings the next tests rely on,
 * such as star size 2 and the setup values reset at the end.
 */
package org.peltara.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.peltara.AppFixture.click;
import static org.peltara.AppFixture.item;
import static org.peltara.AppFixture.newGalaxy;
import static org.peltara.AppFixture.onEdt;

import java.awt.Color;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.peltara.AppFixture;
import org.peltara.application.GalaxSee;
import org.peltara.graphics.Colors;
import org.peltara.physics.Galaxy;
import org.peltara.physics.Star;

/**
 * Each menu label, fired from the running program's menu bar, reaches the action it names.
 */
public class MenuDispatchTest {

    /**
     * Runs main only if no earlier test class has started the program.
     */
    @BeforeAll
    public static void start() throws Exception {
        AppFixture.start();
    }

    /**
     * The first element of toVector is not a star, so it is dropped and every remaining entry can
     * be cast to Star.
     */
    private static Vector<?> stars() {
        Vector<?> vector = GalaxSee.getGalaxy().toVector();
        vector.remove(0);
        return vector;
    }

    @Test
    public void colorScaleAndHelpLabelsReachOnlyTheirOwnAction() throws Exception {
        newGalaxy("Cube", 16);
        // The camera's z is captured so that each color change can be shown to leave the camera
        // where it was.
        float camera = GalaxSee.getSimulation().getStartingZ();
        for (String color : Colors.S_COLORS) {
            click("Galaxy", "Set Entire Galaxy Color", color);
            for (Object star : stars()) {
                assertEquals(Colors.getColor(color), ((Star) star).getColor(), color);
            }
            // Hide works as a toggle: the first click hides the color and the second shows it
            // again, so no color stays hidden when the loop ends.
            click("Galaxy", "Hide Star Color", "Hide " + color);
            assertTrue(GalaxSee.getGalaxy().isHiddenColor(Colors.getColor(color)), color);
            click("Galaxy", "Hide Star Color", "Hide " + color);
            assertFalse(GalaxSee.getGalaxy().isHiddenColor(Colors.getColor(color)), color);
            assertEquals(camera, GalaxSee.getSimulation().getStartingZ(), color);
        }
        String[] units = {"light years", "AU", "AU", "km"};
        String[] times = {"years", "days", "hours", "seconds"};
        // Scales are walked from last to first, so the loop ends with the first scale selected.
        // units and times line up with SCALES by index; indexes 1 and 2 both use AU and differ
        // only in days versus hours.
        for (int i = GalaxSee.SCALES.length - 1; i >= 0; i--) {
            click("Galaxy", "Scale", GalaxSee.SCALES[i]);
            assertEquals(units[i], GalaxSee.getGalaxy().getProperties().getBox_units());
            assertEquals(times[i], GalaxSee.getGalaxy().getProperties().getTimestep_units());
            assertEquals(GalaxSee.getGalaxy().getCameraZPosition(), GalaxSee.getSimulation().getStartingZ());
            // The color loop left the whole galaxy in the last color of S_COLORS, and each scale
            // change must keep that color on the first star.
            assertEquals(Colors.getColor(Colors.S_COLORS[Colors.S_COLORS.length - 1]), ((Star) stars().get(0)).getColor());
        }
        click("Help", "Galaxy Help");
        // Help opens a separate frame, found by its title and disposed so it does not stay open
        // into other tests.
        JFrame help = (JFrame) AppFixture.window(w -> w instanceof JFrame && "Help".equals(((JFrame) w).getTitle()));
        onEdt(() -> {
            help.dispose();
            return null;
        });
    }

    @Test
    public void starSizeGroupKeepsOneSelected() throws Exception {
        // Size 3 is chosen before 6, so the loop proves that choosing 6 cleared 3 and that exactly
        // one size item is selected.
        click("Galaxy", "Set Star Size", "3");
        click("Galaxy", "Set Star Size", "6");
        for (int size = 1; size <= GalaxSee.MAX_STAR_SIZE; size++) {
            assertEquals(size == 6, item("Galaxy", "Set Star Size", String.valueOf(size)).isSelected());
        }
        assertEquals(6f, GalaxSee.getSimulation().getUniversalRenderer().getPointSize());
        // Leaves star size 2 selected for the tests that follow.
        click("Galaxy", "Set Star Size", "2");
    }

    @Test
    public void halvedTimestepOutlastsColorAndBackgroundChangesAndDoubleBringsItBack() throws Exception {
        Galaxy galaxy = GalaxSee.getGalaxy();
        double timestep = galaxy.getTimestep();
        // Halving must reach both the galaxy and its properties; the color change and the two
        // background clicks then must not reset it, e.g. 1.0 halved to 0.5 stays 0.5 throughout.
        click("Galaxy", "Change Timestep", "Halve");
        assertEquals(timestep / 2, galaxy.getTimestep());
        assertEquals(timestep / 2, galaxy.getProperties().getTimestep());
        click("Galaxy", "Set Entire Galaxy Color", "Red");
        assertEquals(timestep / 2, galaxy.getTimestep());
        for (int i = 0; i < 2; i++) {
            click("View", "Show White Background");
            assertEquals(timestep / 2, galaxy.getTimestep());
        }
        // Double undoes Halve exactly, because halving and doubling a double only shift its
        // exponent.
        click("Galaxy", "Change Timestep", "Double");
        assertEquals(timestep, galaxy.getTimestep());
    }

    @Test
    public void keysReachTheirItems() throws Exception {
        boolean box = GalaxSee.getView().isBoxVisible();
        // The frame is brought forward and focused so that the Robot's key events reach it; the
        // sleep gives the window time to take focus.
        onEdt(() -> {
            GalaxSee.getMainFrame().toFront();
            GalaxSee.getMainFrame().requestFocus();
            return null;
        });
        Thread.sleep(500);
        Robot robot = new Robot();
        // Ctrl+B must flip the box and a bare minus must move the camera to a smaller z, both
        // checked after the half-second wait.
        robot.keyPress(KeyEvent.VK_CONTROL);
        robot.keyPress(KeyEvent.VK_B);
        robot.keyRelease(KeyEvent.VK_B);
        robot.keyRelease(KeyEvent.VK_CONTROL);
        float camera = GalaxSee.getSimulation().getStartingZ();
        robot.keyPress(KeyEvent.VK_MINUS);
        robot.keyRelease(KeyEvent.VK_MINUS);
        Thread.sleep(500);
        assertEquals(!box, GalaxSee.getView().isBoxVisible());
        assertTrue(GalaxSee.getSimulation().getStartingZ() < camera);
        // Fired to put the view back; Toggle Box flips the box back to its state before Ctrl+B.
        click("View", "Center Image");
        click("View", "Toggle Box");
    }

    @Test
    public void galaxySetupOkChangesTheNextNewGalaxy() throws Exception {
        Galaxy galaxy = GalaxSee.getGalaxy();
        // Rings is loaded first, so the setup dialog's shape box must show the Rings index.
        click("Galaxy", "New Galaxy", "Rings");
        // clickLater is used because Galaxy Setup opens a modal dialog, and click would block here
        // until the dialog closed.
        AppFixture.clickLater("Galaxy", "Galaxy Setup");
        JDialog setup = AppFixture.dialog("Galaxy Setup");
        List<JComboBox<?>> boxes = new ArrayList<JComboBox<?>>();
        JButton ok = onEdt(() -> {
            // The predicate adds each combo box to the list and returns false, so find never stops
            // early and boxes ends up with every combo box in component order: the shape at 0, the
            // star count at 1, the mass at 2, and at 3 a value whose 0 leaves stars with no x
            // velocity.
            AppFixture.find(setup.getContentPane(), JComboBox.class, b -> !boxes.add(b));
            assertEquals(galaxy.getShapeIndex(), boxes.get(0).getSelectedIndex());
            boxes.get(0).setSelectedIndex(0);
            boxes.get(1).setSelectedItem("many");
            return AppFixture.find(setup.getContentPane(), JButton.class, b -> "OK".equals(b.getText()));
        });
        // A count that is not a number stores nothing, not even the shape.
        assertThrows(NumberFormatException.class, () -> onEdt(() -> {
            ok.doClick(0);
            return null;
        }));
        assertEquals("Rings", Galaxy.SHAPES[galaxy.getShapeIndex()]);
        onEdt(() -> {
            boxes.get(1).setSelectedItem("32");
            boxes.get(2).setSelectedItem("50");
            boxes.get(3).setSelectedItem("0");
            ok.doClick(0);
            return null;
        });
        // Cube is built with the stored setup values, giving 32 stars of mass 50 with zero x
        // velocity.
        click("Galaxy", "New Galaxy", "Cube");
        Vector<?> stars = stars();
        assertEquals(32, stars.size());
        for (Object star : stars) {
            assertEquals(50, ((Star) star).getMass());
            assertEquals(0, ((Star) star).getVelocity()[0], 0);
        }
        // Puts back the star count, mass and rotation factor for the tests that follow.
        galaxy.setNPoints(200);
        galaxy.setDefault_starmass(100);
        galaxy.setRotationFactor(1);
    }
}
