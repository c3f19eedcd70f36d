/*
 * Drives an N-body galaxy simulation from its Swing menus: saving and loading the galaxy as .gal
 * files, capturing the view as a PNG, and opening the list, info and model-settings windows.
 * Loading goes through loadGalaxyFromVector, which clears the view, pulls stars and scale strings
 * out of a FileIO vector, re-initialises the Galaxy and installs a fresh point group in the shared
 * view. Scale and zoom changes alter startingZ and boundingSphere, then call resetView so the
 * camera can pick them up. ioFile is shared by Save, Save As, exit and close to decide whether a
 * save happened.
 */
package org.peltara.simulation;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.peltara.application.GalaxSee;
import org.peltara.graphics.Colors;
import org.peltara.graphics.RGBA;
import org.peltara.gui.GalaxyInfoFrameCanvas;
import org.peltara.gui.ListGalaxy;
import org.peltara.gui.ModelSettingsDialog;
import org.peltara.io.ExampleFileFilter;
import org.peltara.io.FileIO;
import org.peltara.physics.Galaxy;
import org.peltara.physics.Star;
import org.peltara.pointviewer.JoglEvolvablePointGroup3D;

import resources.GalaxSeeHelp;

public class GalaxSeeSimulation extends JoglPointSimulation {

    /**
     * Multiplier applied to startingZ and boundingSphere per zoom-in step; each step brings them
     * 10 percent closer to zero.
     */
    public static final float ZOOM_IN_FACTOR = 0.9f;

    /**
     * Exact reciprocal of the zoom-in factor (about 1.111), so one step in followed by one step
     * out restores the values up to float rounding.
     */
    public static final float ZOOM_OUT_FACTOR = 1.0f/ZOOM_IN_FACTOR;

    /**
     * Target of Save; null until a Save As completes, and checked after a Yes in exit or close to
     * tell whether anything was written.
     */
    private File ioFile;

    private Galaxy galaxy;

    protected JFrame listFrame;

    protected GalaxyInfoFrameCanvas galaxyInfo;

    protected ModelSettingsDialog modelDialog;

    protected GalaxSeeHelp helpFrame;

    protected GalaxSeeHelp aboutFrame;

    protected boolean redshiftOn = false;

    protected boolean depthCueingOn = false;

    /**
     * Placeholder only; the constructor and every scale change overwrite it with the galaxy's
     * camera Z position.
     */
    protected float startingZ = -1.0f;

    protected float boundingSphere;

    /**
     * Raised only for the single evolve step that setDepthCueingOn and setRedshiftOn run while the
     * simulation is paused.
     */
    private boolean simulationFrozen = false;

    /**
     * The galaxy must be non-null, because its camera Z and bounding sphere seed the zoom state
     * right after it is stored.
     */
    public GalaxSeeSimulation(int maxFramesPerSecond, RGBA backgroundRGBA, Galaxy galaxy) {
        super(maxFramesPerSecond, backgroundRGBA);
        this.setGalaxy(galaxy);
        startingZ = galaxy.getCameraZPosition();
        boundingSphere = galaxy.getBoundingSphere();
    }

    /**
     * Pauses evolution, asks for a PNG path, then screen-grabs the rectangle of the view's
     * on-screen position with Robot, so the window must be visible and unobscured.
     */
    @Override
    public void saveViewerImageAs() {
        setEvolving(false);
        JFileChooser fc = new JFileChooser();
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("png");
        filter.setDescription("PNG Image");
        fc.setFileFilter(filter);
        int returnValue = fc.showSaveDialog(getMainFrame());
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            File imageFile = fc.getSelectedFile();
            // Only the extension test uses the lowercased path. When ".png" has to be appended, it
            // goes on the chosen path as it was, whose folders may have capitals.
            String fullPathName = imageFile.getAbsolutePath().toLowerCase();
            if (!fullPathName.endsWith(".png")) {
                imageFile = new File(imageFile.getAbsolutePath() + ".png");
            }
            if (imageFile.exists()) {
                int choice = JOptionPane.showConfirmDialog(null, "Overwrite existing file?", "Save Image",
                        JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.NO_OPTION) {
                    return;
                }
            }
            Rectangle parentRectangle = getMainFrame().getBounds();
            Rectangle viewRectangle = getView().getBounds();
            // Centres the view horizontally inside the frame; for a frame at x 100 and 820 wide
            // around an 800-wide view, the side border is 10 and x is 110.
            int x = parentRectangle.x + (parentRectangle.width - viewRectangle.width) / 2;
            // Takes the view as sitting at the bottom with a bottom border equal to a side border;
            // a frame at y 50, 640 tall around a 560-tall view gives 50 + 80 - 10 = 120.
            int y = parentRectangle.y + (parentRectangle.height - viewRectangle.height)
                    - (parentRectangle.width - viewRectangle.width) / 2;
            int width = viewRectangle.width;
            int height = viewRectangle.height;
            Rectangle imageBounds = new Rectangle(x, y, width, height);
            try {
                /* Must redraw window in this case in order to get accurate image */
                display();
                Robot robot = new Robot();
                BufferedImage image = robot.createScreenCapture(imageBounds);
                ImageIO.write(image, "png", imageFile);
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(getMainFrame(), "Could not capture screen image!", "Save Image",
                        JOptionPane.ERROR_MESSAGE);
            } finally {
                setEvolving(true);
            }
        }
    }

    @Override
    public void exitApplication() {
        // Option indexes 0, 1 and 2 are Yes, No and Cancel; the comparisons below depend on this
        // order.
        Object[] options = { "Yes", "No", "Cancel" };
        int response = JOptionPane.showOptionDialog(getMainFrame(), "Would you like to save your simulation?", "Save",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        if (response == 0) {
            saveState();
            // Save As leaves ioFile unset when its chooser is cancelled or the overwrite declined;
            // the program then stays open, so the simulation is not lost.
            if (ioFile == null) {
                return;
            }
        }
        // JOptionPane returns 0, 1 or 2 for the three options and -1 if the dialog is closed.
        // Every answer except Cancel exits, including a closed dialog, unless a Yes did not save.
        if (response != 2) {
            System.exit(0);
        }
    }

    @Override
    public void saveStateAs() {
        JFileChooser fc = new JFileChooser();
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("gal");
        filter.setDescription("GalaxSee Files");
        fc.setFileFilter(filter);
        int returnValue = fc.showSaveDialog(getMainFrame());
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            // Kept so a refused overwrite can fall back to the last file that was actually chosen.
            File previousFile = ioFile;
            ioFile = fc.getSelectedFile();
            String fullPathName = ioFile.getAbsolutePath().toLowerCase();
            if (!fullPathName.endsWith(".gal")) {
                ioFile = new File(ioFile.getAbsolutePath() + ".gal");
            }
            if (ioFile.exists()) { // Confirm overwrite of file
                int choice = JOptionPane.showConfirmDialog(null, "Overwrite existing file?", "Save As",
                        JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.NO_OPTION) {
                    // Save goes on to the file chosen before, not the one that was refused.
                    ioFile = previousFile;
                    return;
                }
            }
            FileIO.saveGalaxSee(getGalaxy().toVector(), ioFile);
        }
    }

    @Override
    public void openSavedState() {
        JFileChooser fc = new JFileChooser();
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("gal");
        filter.setDescription("GalaxSee Files");
        fc.setFileFilter(filter);
        int returnValue = fc.showOpenDialog(getMainFrame());
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            // The file's vector goes straight into the same rebuild path used for colour and
            // background changes.
            Vector inVector = FileIO.loadGalaxSee(fc.getSelectedFile());
            this.loadGalaxyFromVector(inVector);
        }
    }

    /**
     * Rebuilds everything from a FileIO-style vector: stars define the galaxy, any String element
     * changes the scale during extraction, and the old point group is replaced by one coloured
     * from the stars.
     */
    public void loadGalaxyFromVector(Vector inVector) {
        this.clearSimulation();
        Vector starVector = getStars(inVector);
        this.getGalaxy().init(starVector);
        // One colour per star, in vector order, so colour index i must match star i in the point
        // group created below.
        RGBA[] starColors = new RGBA[starVector.size()];
        for (int i = 0; i < starColors.length; i++) {
            starColors[i] = RGBA.colorToRGBA(((Star) starVector.elementAt(i)).getColor());
        }

        // The creator must receive the new stars before the point group is built from it.
        getUniversalPointGroupCreator().setGalaxy(starVector);
        JoglEvolvablePointGroup3D viewablePointGroup = new JoglEvolvablePointGroup3D(starColors,
                getUniversalRenderer(), getUniversalPointGroupCreator(), getUniversalPointGroupEvolver());

        // Removing all groups first keeps exactly one point group in the view after a reload.
        GalaxSee.getView().removeAllViewablePointGroups();
        GalaxSee.getView().addJoglEvolvablePointGroup(viewablePointGroup);
        // Evolution is switched off while the galaxy properties are computed and the info window
        // refreshed, before the simulation run and redraw.
        setEvolving(false);
        galaxy.compute_info();
        updateStats();
        this.startSimulation();

    }

    /* Run the simulation and redraw the view */
    private void startSimulation() {
        this.run();
        this.display();
    }

    @Override
    public void saveState() {
        // A file chosen earlier is overwritten without asking; only the first save goes through
        // the chooser.
        if (ioFile != null) {
            FileIO.saveGalaxSee(getGalaxy().toVector(), ioFile);
        } else {
            saveStateAs();
        }
    }

    public void setGalaxy(Galaxy galaxy) {
        this.galaxy = galaxy;
    }

    public Galaxy getGalaxy() {
        return galaxy;
    }

    public float getBoundingSphere() {
        return boundingSphere;
    }

    public float getStartingZ() {
        return startingZ;
    }

    @Override
    public void closeSimulation() {
        Object[] options = { "Yes", "No" };
        int response = JOptionPane.showOptionDialog(getMainFrame(), "Save your simulation?", "Save",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        if (response == 0) {
            saveState();
            // As at exit: a Yes that did not save keeps the galaxy.
            if (ioFile == null) {
                return;
            }
        }
        clearSimulation();
    }

    @Override
    public void resetSimulatedSystem() {

    }

    /**
     * Stops evolution before removing the point groups so no step runs against an emptied view,
     * then redraws the empty view and pauses.
     */
    private void clearSimulation() {
        setEvolving(false);
        removeAllViewablePointGroups();
        display();
        pause();
    }

    /**
     * True only when the frame exists and is on screen; a frame closed by the user leaves the
     * field set but reports false.
     */
    public boolean isListVisible() {
        if (listFrame != null && listFrame.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isModelDialogVisible() {
        if (modelDialog != null && modelDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isInfoBoxVisible() {
        if (galaxyInfo != null && galaxyInfo.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Showing pauses evolution and builds a new list frame bound to this simulation; hiding
     * disposes the frame and clears the field.
     */
    public void setListVisible(boolean isListVisible) {
        if (isListVisible) {
            this.setEvolving(false);
            listFrame = new ListGalaxy("Galaxy Data", this);
            listFrame.setVisible(true);
        } else {
            listFrame.setVisible(false);
            listFrame.dispose();
            listFrame = null;
        }
    }

    public void focusListWindow() {
        if (isListVisible()) {
            listFrame.setVisible(true);
        }
    }

    /**
     * Showing needs a galaxy with computed properties and opens a new window only when none is
     * already showing; hiding disposes the current window.
     */
    public void setInfoBoxVisible(boolean showInfoBox) {
        if (showInfoBox) {
            if (galaxy == null || galaxy.getProperties() == null) {
                System.out.println("You must first create a galaxy.  This needs to be in a popup.");
                return;
            }

            // When an info window is already up, asking to show it does nothing; focusInfoBox
            // brings it forward instead.
            if (galaxy != null && !(isInfoBoxVisible())) {
                galaxyInfo = new GalaxyInfoFrameCanvas("Galaxy Info", galaxy.getProperties());
                galaxyInfo.setVisible(true);
            }
        } else {
            galaxyInfo.setVisible(false);
            galaxyInfo.dispose();
            galaxyInfo = null;
        }
    }

    public void setModelDialogVisible(boolean showModelDialog) {
        if (showModelDialog) {
            if (galaxy == null) {
                System.out.println("You must first create a galaxy.  This needs to be in a popup.");
                return;
            }
            if (galaxy != null && !(isModelDialogVisible())) {
                modelDialog = new ModelSettingsDialog("Model Settings", galaxy);
                modelDialog.setVisible(true);
            }
        } else {
            modelDialog.setVisible(false);
            modelDialog.dispose();
            modelDialog = null;
        }
    }

    public void focusInfoBox() {
        if (isInfoBoxVisible()) {
            galaxyInfo.setVisible(true);
        }
    }

    public void focusModelDialog() {
        if (isModelDialogVisible()) {
            modelDialog.setVisible(true);
        }
    }

    public void updateStats() {
        if (isInfoBoxVisible()) {
            galaxyInfo.updateProperties(galaxy.getProperties());
        }
    }

    public void updateDialogs() {
        if (isModelDialogVisible()) {
            modelDialog.updateSettings(galaxy);
        }
    }

    /**
     * Returns the Star elements in their original order; String elements are applied as scales on
     * the way, so a file's scale is set before the galaxy is initialised with its stars.
     */
    protected Vector getStars(Vector inVector) {
        Vector retValue = new Vector();
        for (int i = 0; i < inVector.size(); i++) {
            Object elem = inVector.elementAt(i);
            if (elem instanceof Star) {
                retValue.addElement(elem);
            } else if (elem instanceof String) {
                // A vector may carry several strings; each one re-applies the scale and resets the
                // view, so the last string wins.
                setScale((String) elem);
            } else {
                System.out.println("Element " + i + " in vector from FileIO is unsupported.  Class: "
                        + elem.getClass().toString());
            }
        }
        return retValue;
    }

    /**
     * Keywords are tested in order galactic, solar, earth, then moon or planet, so a text holding
     * two keywords takes the first match; an unmatched text prints a message and keeps the
     * galaxy's scale.
     */
    public void setScale(String scale) {
        if (scale.indexOf("galactic") != -1) {
            galaxy.setScale(51);
        } else if (scale.indexOf("solar") != -1) {
            galaxy.setScale(50);
        } else if (scale.indexOf("earth") != -1) {
            galaxy.setScale(52);
        } else if (scale.indexOf("moon") != -1 || scale.indexOf("planet") != -1) {
            galaxy.setScale(53);
        } else {
            System.out.println("Cannot set a scale: " + scale);
        }
        // Runs even when no keyword matched, so any call discards zoom steps and restores the
        // galaxy's camera Z and bounding sphere.
        startingZ = galaxy.getCameraZPosition();
        boundingSphere = galaxy.getBoundingSphere();
        updateStats();
        updateDialogs();
        getView().resetView();
    }

    /**
     * Maps the galaxy's numeric scale codes back to their keywords; any other value changes
     * nothing, not even the zoom.
     */
    public void setScale(int scale) {
        if (scale == 51) {
            setScale("galactic");
        }
        if (scale == 50) {
            setScale("solar");
        }
        if (scale == 52) {
            setScale("earth");
        }
        if (scale == 53) {
            setScale("moon");
        }
    }

    /**
     * Any text containing "in" or "out" zooms, with "in" tested first; other text leaves the zoom
     * untouched.
     */
    public void setZoom(String inout) {
        if (inout.indexOf("in") != -1 || inout.indexOf("out") != -1) {
            // Worked example: a startingZ of -10 becomes -9 after zoom in and about -11.11 after
            // zoom out.
            startingZ = (inout.indexOf("in") != -1) ? startingZ * ZOOM_IN_FACTOR : startingZ * ZOOM_OUT_FACTOR;
            boundingSphere = (inout.indexOf("in") != -1) ? boundingSphere * ZOOM_IN_FACTOR : boundingSphere
                    * ZOOM_OUT_FACTOR;
            getView().resetView();
        }
    }

    /**
     * Undoes every zoom step by reloading both values from the galaxy at its current scale.
     */
    public void resetZoom() {
        startingZ = galaxy.getCameraZPosition();
        boundingSphere = galaxy.getBoundingSphere();
        getView().resetView();
    }

    /*
     * When depth cueing is turned on or off, the preference is applied to the current frame
     */
    public boolean isDepthCueingOn() {
        return depthCueingOn;
    }

    public void setDepthCueingOn(boolean depthCueingOn) {
        this.depthCueingOn = depthCueingOn;
        if (!this.isEvolving()) {
            this.setSimulationFrozen(true);
            this.evolveOneStep();
            this.setSimulationFrozen(false);
        }
    }

    public boolean isRedshiftOn() {
        return redshiftOn;
    }

    /**
     * As with depth cueing, a paused simulation runs one frozen step so the current frame is
     * redrawn with the new setting.
     */
    public void setRedshiftOn(boolean on) {
        this.redshiftOn = on;
        if (!this.isEvolving()) {
            this.setSimulationFrozen(true);
            this.evolveOneStep();
            this.setSimulationFrozen(false);
        }
    }

    /**
     * Only the galaxy records the hidden colour; the view redraw makes the change visible.
     */
    public void showHideColor(String sColor, boolean hide) {
        galaxy.setHiddenColor(sColor, hide);
        getView().display();
    }

    /**
     * Colour names are resolved through Colors; an unknown name prints a message and leaves the
     * galaxy unchanged.
     */
    public void setGlobalColor(String sColor) {
        Color globalStarColor = Colors.getColor(sColor);
        if (globalStarColor == null) {
            System.out.println("DEV ERROR:  The color " + sColor + " is not understood by org.peltara.Colors.");
            try {
                Integer.parseInt("s");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The colour is set on this simulation's galaxy, and the reload below rebuilds from the
        // galaxy returned by GalaxSee.getGalaxy(), so the per-star point colours are created
        // again.
        galaxy.setColor(globalStarColor);
        loadGalaxyFromVector(GalaxSee.getGalaxy().toVector());
    }

    @Override
    public void setBackgroundRGBA(RGBA backgroundRGBA) {
        // The new background is stored by the superclass before the galaxy is reloaded from
        // GalaxSee.getGalaxy().toVector(true).
        super.setBackgroundRGBA(backgroundRGBA);
        loadGalaxyFromVector(GalaxSee.getGalaxy().toVector(true));
    }

    /**
     * Matching is by substring, so text containing both "help" and "about" opens both windows; a
     * window already showing is left as it is.
     */
    public void showHelpPage(String pagetoShow) {
        if (pagetoShow.indexOf("help") != -1) {
            if (helpFrame == null || !(helpFrame.isShowing())) {
                helpFrame = new GalaxSeeHelp("Help", GalaxSeeHelp.HELP_FRAME);
                helpFrame.setVisible(true);
            }
        }
        if (pagetoShow.indexOf("about") != -1) {
            if (aboutFrame == null || !(aboutFrame.isShowing())) {
                aboutFrame = new GalaxSeeHelp("About", GalaxSeeHelp.ABOUT_FRAME);
                aboutFrame.setVisible(true);
            }
        }
    }

    public boolean isSimulationFrozen() {
        return simulationFrozen;
    }

    /**
     * Set and cleared around a single evolveOneStep by the depth-cueing and redshift setters.
     */
    public void setSimulationFrozen(boolean simulationFrozen) {
        this.simulationFrozen = simulationFrozen;
    }

}
