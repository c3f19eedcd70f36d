/*
 * Exercises the File menu end to end by answering its file choosers and option dialogs from the
 * test thread: saving and reopening a galaxy, opening a file that is not a galaxy, closing and
 * exiting with each answer, saving the view as an image, and the extension filter. Actions that
 * open a modal dialog are fired with clickLater; pick or answer then finds the dialog, presses its
 * button on the event thread and waits for the action to finish. Methods run in name order, so the
 * close test comes before the Save As test has picked a file.
 */
package org.peltara.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.peltara.AppFixture.click;
import static org.peltara.AppFixture.clickLater;
import static org.peltara.AppFixture.find;
import static org.peltara.AppFixture.newGalaxy;
import static org.peltara.AppFixture.onEdt;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.peltara.AppFixture;
import org.peltara.application.GalaxSee;
import org.peltara.graphics.Colors;
import org.peltara.physics.Star;

/**
 * The File menu, driven through its file choosers and questions. The tests run in name order, so
 * the close test runs before any Save As has chosen a file.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
public class FileMenuTest {

    /**
     * JUnit creates this folder once for the whole class, and every file saved or read here lives
     * in it.
     */
    @TempDir
    static Path folder;

    @BeforeAll
    public static void start() throws Exception {
        AppFixture.start();
    }

    /** Fires the item, then picks this file in the chooser that it opens. */
    private static void choose(File file, String... path) throws Exception {
        // Fired later, because the chooser is modal and would otherwise block until a file is
        // picked.
        clickLater(path);
        pick(file);
    }

    /** Waits for a file chooser, and picks this file in it, or cancels it if the file is null. */
    private static void pick(File file) throws Exception {
        // Any showing dialog that contains a JFileChooser is taken to be the chooser.
        JDialog dialog = (JDialog) AppFixture.window(w -> w instanceof JDialog
                && find(((JDialog) w).getContentPane(), JFileChooser.class, c -> true) != null);
        onEdt(() -> {
            JFileChooser chooser = find(dialog.getContentPane(), JFileChooser.class, c -> true);
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
            return null;
        });
        settle();
    }

    /** Lets the modal dialog's loop end and the action that opened it finish. */
    private static void settle() throws Exception {
        // The sleep gives the modal loop time to return, and the empty event-thread task runs only
        // after the events queued before it, so the action has finished when settle returns.
        Thread.sleep(300);
        onEdt(() -> null);
    }

    /** Waits for a question or message, and answers it with this button. */
    private static void answer(String button) throws Exception {
        JDialog dialog = (JDialog) AppFixture.window(w -> w instanceof JDialog
                && find(((JDialog) w).getContentPane(), JOptionPane.class, c -> true) != null);
        onEdt(() -> {
            // The button is matched by its exact text, so the label given must match the dialog's
            // label.
            find(dialog.getContentPane(), JButton.class, b -> button.equals(b.getText())).doClick(0);
            return null;
        });
        settle();
    }

    @Test
    public void saveAsThenSaveThenOpenGiveBackTheStarsAndScale() throws Exception {
        newGalaxy("Rings", 12);
        click("Galaxy", "Scale", "Earth Sun");
        Path galaxies = Files.createDirectories(folder.resolve("My Galaxies"));
        // The name is given without an extension, and the file is written as Rings.gal, as the
        // next check shows.
        choose(galaxies.resolve("Rings").toFile(), "File", "Save Galaxy As");
        File saved = galaxies.resolve("Rings.gal").toFile();
        assertTrue(saved.isFile());
        // A file whose overwrite is refused is not the one that Save writes to.
        Path other = Files.writeString(galaxies.resolve("Other.gal"), "kept");
        // Other.gal already exists, so Save As asks about overwriting; answering No must leave it
        // untouched and keep Rings.gal as the file that Save writes after the step.
        choose(other.toFile(), "File", "Save Galaxy As");
        answer("No");
        click("Galaxy", "Step Simulation");
        click("File", "Save Galaxy");
        assertEquals("kept", Files.readString(other));
        // The expected stars are taken after the step and the save, so they match what Save wrote.
        Vector<?> expected = GalaxSee.getGalaxy().toVector();

        // A different shape and scale are loaded first, so the checks show that Open replaced
        // them.
        newGalaxy("Sphere", 5);
        click("Galaxy", "Scale", "Galactic");
        choose(saved, "File", "Open Galaxy");
        Vector<?> loaded = GalaxSee.getGalaxy().toVector();
        // The first vector element holds the scale as "earth sun", which Open restores.
        assertEquals("earth sun", loaded.get(0));
        assertEquals(expected.size(), loaded.size());
        for (int i = 1; i < loaded.size(); i++) {
            Star want = (Star) expected.get(i);
            Star got = (Star) loaded.get(i);
            assertEquals(want.getMass(), got.getMass());
            assertArrayEquals(want.getPosition(), got.getPosition());
            assertArrayEquals(want.getVelocity(), got.getVelocity());
            assertEquals(want.getColor(), got.getColor());
        }
        // Opening also moves the camera to the z of the loaded galaxy.
        assertEquals(GalaxSee.getGalaxy().getCameraZPosition(), GalaxSee.getSimulation().getStartingZ());
        click("Galaxy", "Scale", "Galactic");
    }

    @Test
    public void aFileThatIsNotAGalaxyGetsAMessageAndTheProgramGoesOn() throws Exception {
        File junk = folder.resolve("junk.gal").toFile();
        // The file has the .gal extension but other content; it must produce a message, answered
        // with OK, after which a new galaxy still loads.
        Files.writeString(junk.toPath(), "not a galaxy\n");
        choose(junk, "File", "Open Galaxy");
        answer("OK");
        newGalaxy("Disk", 10);
        assertEquals(10, GalaxSee.getGalaxy().getProperties().getNumStars());
        assertTrue(onEdt(GalaxSee.getMainFrame()::isShowing));
    }

    @Test
    public void closeAsksThenClearsTheViewAndExitCancelledGoesOn() throws Exception {
        newGalaxy("Cube", 30);
        // No file is chosen yet, so a Yes opens Save As; cancelling it keeps the galaxy and the
        // program.
        clickLater("File", "Close Galaxy");
        answer("Yes");
        pick(null);
        // Some pixel is still lit, so cancelling Save As left the galaxy in view.
        assertTrue(AppFixture.pixels(AppFixture.viewImage(), rgb -> rgb != 0) > 0);
        // Exit answered Yes also opens Save As while no file is chosen; cancelling it must keep
        // the frame showing.
        clickLater("File", "Exit");
        answer("Yes");
        pick(null);
        assertTrue(onEdt(GalaxSee.getMainFrame()::isShowing));
        clickLater("File", "Close Galaxy");
        // No closes without saving and clears the view, leaving zero non-black pixels.
        answer("No");
        assertEquals(0, AppFixture.pixels(AppFixture.viewImage(), rgb -> rgb != 0));
        clickLater("File", "Exit");
        // Cancel abandons the exit, so the frame stays showing.
        answer("Cancel");
        assertTrue(onEdt(GalaxSee.getMainFrame()::isShowing));
        // A fresh galaxy is loaded so that later tests have stars in view.
        newGalaxy("Disk", 30);
    }

    @Test
    public void saveGalaxyImageAsWritesTheViewAsPng() throws Exception {
        newGalaxy("Disk", 30);
        // The chooser is given the name "view", and the image is read back as view.png with the
        // same size as the view.
        choose(folder.resolve("view").toFile(), "File", "Save Galaxy Image As");
        click("Galaxy", "Pause Simulation");
        BufferedImage image = ImageIO.read(folder.resolve("view.png").toFile());
        assertEquals(onEdt(GalaxSee.getView()::getSize), new java.awt.Dimension(image.getWidth(), image.getHeight()));
        // The 30 stars take each color in turn.
        for (String color : Colors.S_COLORS) {
            // Both the color and each pixel are masked to 24 bits, so alpha plays no part in the
            // match.
            int rgb = Colors.getColor(color).getRGB() & 0xFFFFFF;
            assertTrue(AppFixture.pixels(image, pixel -> pixel == rgb) > 0, color);
        }
    }

    @Test
    public void fileFilterTakesItsExtensionAndFoldersOnly() throws Exception {
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("gal");
        // Folders are accepted, the extension match ignores case (a.GAL passes), and a file named
        // just gal, with no dot, is refused.
        assertTrue(filter.accept(folder.toFile()));
        assertTrue(filter.accept(new File("a.GAL")));
        assertFalse(filter.accept(new File("a.txt")));
        assertFalse(filter.accept(new File("gal")));
    }
}
