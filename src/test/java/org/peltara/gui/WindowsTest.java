/*
 * Opens the Info, Galaxy Data, Model Settings, Help and About windows from the menus and checks
 * what they show and how they react: Info follows each step, the list has one row per star, model
 * settings change the timestep and refuse a non-number, and each help tab loads its page. Show
 * Info and Show List toggle their windows, so each test closes what it opened.
 */
package org.peltara.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.peltara.AppFixture.click;
import static org.peltara.AppFixture.find;
import static org.peltara.AppFixture.newGalaxy;
import static org.peltara.AppFixture.onEdt;
import static org.peltara.AppFixture.window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.peltara.AppFixture;
import org.peltara.application.GalaxSee;
import org.peltara.physics.Galaxy;

/**
 * The Info, Galaxy Data, Model Settings and help windows, opened from the menus.
 */
public class WindowsTest {

    @BeforeAll
    public static void start() throws Exception {
        AppFixture.start();
    }

    /**
     * Polls until a showing frame with exactly this title appears; window gives up after 100 tries
     * 100 ms apart, about ten seconds.
     */
    private static JFrame frame(String title) throws Exception {
        return (JFrame) window(w -> w instanceof JFrame && title.equals(((JFrame) w).getTitle()));
    }

    private static void dispose(JFrame frame) throws Exception {
        onEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    @Test
    public void infoWindowFollowsAStepAndReopensOnTheLatest() throws Exception {
        newGalaxy("Sphere", 20);
        click("Galaxy", "Show Info");
        // The Info frame's canvas properties are read before and after a step; one step must add
        // exactly one timestep, e.g. an elapsed time of 0 with a timestep of 1.0 becomes 1.0.
        GalaxyInfoFrameCanvas info = (GalaxyInfoFrameCanvas) frame("Galaxy Info");
        double elapsed = info.sCanvas.properties.getElapsed_time();
        double timestep = GalaxSee.getGalaxy().getTimestep();
        click("Galaxy", "Step Simulation");
        // The wait lets the Info window take up the new properties before they are read on the
        // event thread.
        Thread.sleep(300);
        assertEquals(elapsed + timestep, onEdt(() -> info.sCanvas.properties).getElapsed_time());
        // A second Show Info hides the window rather than opening another one.
        click("Galaxy", "Show Info");
        assertFalse(onEdt(info::isShowing));

        // Stepping while the window is closed checks that reopening shows the latest state, two
        // timesteps past the first reading.
        click("Galaxy", "Step Simulation");
        click("Galaxy", "Show Info");
        GalaxyInfoFrameCanvas reopened = (GalaxyInfoFrameCanvas) frame("Galaxy Info");
        assertEquals(elapsed + 2 * timestep, reopened.sCanvas.properties.getElapsed_time());
        click("Galaxy", "Show Info");
    }

    @Test
    public void listWindowHasARowPerStar() throws Exception {
        newGalaxy("3D Grid", 12);
        click("Galaxy", "Show List");
        JFrame list = frame("Galaxy Data");
        // One table row per star: 12 stars give 12 rows.
        assertEquals(12, onEdt(() -> find(list.getContentPane(), JTable.class, t -> true).getRowCount()));
        click("Galaxy", "Show List");
        assertFalse(onEdt(list::isShowing));
    }

    @Test
    public void modelSettingsSetTheNextStepAndRefuseANonNumber() throws Exception {
        newGalaxy("Disk", 10);
        Galaxy galaxy = GalaxSee.getGalaxy();
        click("Galaxy", "Model Settings");
        JFrame settings = frame("Model Settings");
        // The first text field in the settings window is used as the timestep field.
        JTextField timestep = find(settings.getContentPane(), JTextField.class, f -> true);
        JButton apply = find(settings.getContentPane(), JButton.class, b -> "Apply".equals(b.getText()));
        onEdt(() -> {
            timestep.setText("123");
            apply.doClick(0);
            return null;
        });
        click("Galaxy", "Step Simulation");
        // The Disk galaxy was just created, so after one step its elapsed time equals the new
        // timestep of 123.
        assertEquals(123, AppFixture.elapsed());

        onEdt(() -> {
            timestep.setText("fast");
            return null;
        });
        // Apply is fired later because a non-number opens a modal message that would block this
        // thread; the message is then found as a dialog holding a JOptionPane.
        SwingUtilities.invokeLater(() -> apply.doClick(0));
        JDialog refusal = (JDialog) window(w -> w instanceof JDialog
                && find(((JDialog) w).getContentPane(), JOptionPane.class, p -> true) != null);
        dispose(frame("Model Settings"));
        onEdt(() -> {
            refusal.dispose();
            return null;
        });
        // The refused text leaves the timestep at 123.
        assertEquals(123, galaxy.getTimestep());
        click("Galaxy", "Scale", "Galactic");
    }

    @Test
    public void eachHelpTabLoadsItsPage() throws Exception {
        click("Help", "Galaxy Help");
        JFrame help = frame("Help");
        click("Help", "About Galaxy");
        JFrame about = frame("About");
        // Each pair is a tab title and text that its page must contain; the About tab is in the
        // About frame and the others are in Help.
        String[][] tabs = {{"View", "Zoom"}, {"Scale", "light years"}, {"About", "N-body"}};
        for (String[] tab : tabs) {
            JFrame frame = tab[0].equals("About") ? about : help;
            TabbedHelpPane pane = find(frame.getContentPane(), TabbedHelpPane.class, p -> true);
            int index = onEdt(() -> pane.indexOfTab(tab[0]));
            assertTrue(index >= 0, tab[0]);
            JEditorPane page = find((java.awt.Container) pane.getComponentAt(index), JEditorPane.class, p -> true);
            // A page's text can arrive after its tab exists, so it is polled up to 50 times, 100
            // ms apart, before the final assertion.
            for (int tries = 0; tries < 50 && !onEdt(page::getText).contains(tab[1]); tries++) {
                Thread.sleep(100);
            }
            assertTrue(onEdt(page::getText).contains(tab[1]), tab[0]);
        }
        dispose(help);
        dispose(about);
    }
}
