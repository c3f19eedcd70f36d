package org.peltara;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.peltara.application.GalaxSee;
import org.peltara.physics.Galaxy;

/**
 * Starts the program once, as its main does, and drives it through its own menu bar.
 */
public final class AppFixture {

    private static boolean started;

    private AppFixture() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            GalaxSee.main(new String[0]);
            started = true;
            Thread.sleep(1500);
        }
    }

    public static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** The first item at this path of labels, from a menu of the menu bar down. */
    public static JMenuItem item(String... path) {
        MenuElement menu = GalaxSee.getMainFrame().getJMenuBar();
        for (String label : path) {
            MenuElement next = null;
            for (MenuElement child : (menu instanceof JMenu ? ((JMenu) menu).getPopupMenu() : menu).getSubElements()) {
                if (next == null && child instanceof JMenuItem && label.equals(((JMenuItem) child).getText())) {
                    next = child;
                }
            }
            if (next == null) {
                throw new AssertionError("no menu item " + label);
            }
            menu = next;
        }
        return (JMenuItem) menu;
    }

    /** Fires the item and waits for its action to end. */
    public static void click(String... path) throws Exception {
        onEdt(() -> {
            item(path).doClick(0);
            return null;
        });
    }

    /** Fires the item without waiting, for actions that open a modal dialog. */
    public static void clickLater(String... path) {
        SwingUtilities.invokeLater(() -> item(path).doClick(0));
    }

    /** Waits for a showing dialog with this title. */
    public static JDialog dialog(String title) throws Exception {
        return (JDialog) window(w -> w instanceof JDialog && title.equals(((JDialog) w).getTitle()));
    }

    public static Window window(Predicate<Window> wanted) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            Window found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && wanted.test(w)) {
                        return w;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no such window");
    }

    /** The first component of this type, in this container or below, that matches. */
    public static <T> T find(Container container, Class<T> type, Predicate<T> wanted) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && wanted.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows of the view, after a redraw. */
    public static BufferedImage viewImage() throws Exception {
        GalaxSee.getSimulation().display();
        Thread.sleep(300);
        Rectangle bounds = onEdt(() -> {
            Component view = GalaxSee.getView();
            return new Rectangle(view.getLocationOnScreen(), view.getSize());
        });
        return new Robot().createScreenCapture(bounds);
    }

    /** How many of the image's pixels have an RGB that matches. */
    public static int pixels(BufferedImage image, IntPredicate rgb) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                n += rgb.test(image.getRGB(x, y) & 0xFFFFFF) ? 1 : 0;
            }
        }
        return n;
    }

    /** Pauses, and loads a new galaxy of this shape with the settings given. */
    public static void newGalaxy(String shape, int stars) throws Exception {
        click("Galaxy", "Pause Simulation");
        Galaxy galaxy = GalaxSee.getGalaxy();
        galaxy.setNPoints(stars);
        click("Galaxy", "New Galaxy", shape);
    }

    public static double elapsed() {
        Galaxy galaxy = GalaxSee.getGalaxy();
        galaxy.compute_info();
        return galaxy.getProperties().getElapsed_time();
    }
}
