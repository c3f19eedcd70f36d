/*
 * Builds and shows the main window for an interactive galaxy simulation and routes its menu
 * commands to prebuilt actions. The constructor fills in default parameters, builds a
 * GalaxSeeSimulation from them, wires the renderer, point-group creator and evolver into it, then
 * builds the frame and menu bar and loads a default galaxy. Every menu item reports back to
 * actionPerformed, which finds the right action by comparing the item's label text against the
 * same string constants used to build the menus. The simulation, galaxy and frame are kept in
 * static fields so other code can reach them through the static getters once the constructor has
 * run.
 */
package org.peltara.application;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.WindowConstants;

import org.peltara.actions.Actions;
import org.peltara.actions.MenuCreator;
import org.peltara.geometry.GalaxyPointGroupCreator3D;
import org.peltara.geometry.dynamic.GalaxyPointGroupEvolver3D;
import org.peltara.graphics.Colors;
import org.peltara.graphics.RGBA;
import org.peltara.physics.Galaxy;
import org.peltara.pointviewer.JoglEvolvablePointViewer;
import org.peltara.pointviewer.JoglPointRenderer3D;
import org.peltara.simulation.GalaxSeeSimulation;

/**
 * Application entry point. Creates a new GalaxSeeSimulation and manages the view.
 */
public class GalaxSee implements ActionListener {

    /**
     * When true, actionPerformed prints events from sources other than menu items to standard
     * error.
     */
    public static final boolean DEBUG = false; 
    public static final boolean DEBUG_DEPTH_CUEING_RED_SHIFT = false; 
    /**
     * Highest star size offered in the Set Star Size submenu, and the highest single digit
     * isSizeSetting accepts.
     */
    public static final int MAX_STAR_SIZE = 6;
    /**
     * These label strings do two jobs: they become menu item text and they are the keys
     * actionPerformed matches, so each command's wording and its dispatch change together.
     */
    public static final String OPEN_GALAXY = "Open Galaxy";
    public static final String CLOSE_GALAXY = "Close Galaxy";
    public static final String SAVE_GALAXY = "Save Galaxy";
    public static final String SAVE_GALAXY_AS = "Save Galaxy As";
    public static final String SAVE_GALAXY_IMAGE_AS = "Save Galaxy Image As";
    public static final String EXIT = "Exit";
    public static final String RUN_SIMULATION = "Run Simulation";
    public static final String SHOW_LIST = "Show List";
    private static final String SHOW_BOX = "Toggle Box";
    private static final String SHOW_WHITE_BACKGROUND = "Show White Background";
    private static final String TOGGLE_RED_SHIFT = "Toggle Red Shift";
    private static final String TOGGLE_DEPTH_CUEING = "Toggle Depth Cueing";
    private static final String CENTER_IMAGE = "Center Image";
    private static final String STEP_SIMULATION = "Step Simulation";
    private static final String PAUSE_SIMULATION = "Pause Simulation";
    private static final String SHOW_INFO = "Show Info";
    private static final String HALVE = "Halve";
    private static final String DOUBLE = "Double";
    /**
     * FPS_PLURAL and FPS_SINGULAR are matched as substrings, so the Max Animation Speed labels
     * only need to end with one of them.
     */
    public static final String ANIMATION_UNIT = "frame";
    private static final String FPS_PLURAL = " frames per second";
    private static final String FPS_SINGULAR = " frame per second";
    private static final String GALAXY_SETUP = "Galaxy Setup";
    private static final String MODEL_SETTINGS = "Model Settings";

    /**
     * Each entry becomes an item in the Scale submenu, and actionPerformed sends a click on any of
     * them to the setScale action.
     */
    public static final String[] SCALES = {"Galactic", "Solar System", "Earth Sun", "Moons", }; 
    
    /**
     * Label that isSizeSetting treats as a size setting, besides the digit labels.
     */
    private static final String BALLS = "balls";

    //user-adjustable variables
    private int maxFramesPerSecond;
    /**
     * Set to black in initializeParameters and handed to the simulation's constructor.
     */
    private RGBA backgroundRGBA;

    /**
     * Built with pointSize in initializeParameters and given to the simulation before it is
     * initialized.
     */
    private JoglPointRenderer3D renderer;    
    private float pointSize;
    /**
     * Replaced with new instances by initializeParameters, so each construction uses fresh
     * instances, and the static getters return whatever the latest construction set.
     */
    private static GalaxyPointGroupCreator3D pointGroupCreator = new GalaxyPointGroupCreator3D();
    private static GalaxyPointGroupEvolver3D pointGroupEvolver = new GalaxyPointGroupEvolver3D();
    /**
     * Null until the constructor calls initializeParameters, so getGalaxy returns null before
     * that.
     */
    private static Galaxy galaxy;

    /**
     * Assigned in the constructor; getMainFrame returns null until then.
     */
    private static JFrame mainFrame;
    public JButton btn1;

    //simulation
    private static GalaxSeeSimulation simulation;

    /**
     * Holds one action per command; it must exist before the menu bar is built, because
     * actionPerformed reads it on every click.
     */
    private Actions actions;

    /**
     * Startup runs in a fixed order: parameters, simulation, actions, frame, then the default
     * galaxy, since each step reads what the one before it set.
     */
    public GalaxSee() {
        //TODO HACK totally hard-coded...
        initializeParameters();
        // initializeParameters has to run first, or the frame rate would still be 0 and the
        // background and galaxy still null when passed in here.
        simulation = new GalaxSeeSimulation(maxFramesPerSecond, backgroundRGBA, galaxy);

        simulation.setSimulatedSystemInitializer(galaxy);
        simulation.setUniversalRenderer(renderer);
        simulation.setUniversalPointGroupCreator(pointGroupCreator);
        simulation.setUniversalPointGroupEvolver(pointGroupEvolver);
        // Called only after the initializer, renderer, creator and evolver have been set, so
        // initialize works with all of them in place.
        simulation.initialize();

        //create some actions!
        actions = new Actions(simulation);

        // Makes popup menus heavyweight windows, which keeps them visible above heavyweight
        // components such as an OpenGL canvas in the view.
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);

        // The frame adds simulation.getView(), so this has to follow simulation.initialize.
        mainFrame = createMainFrame();
        simulation.setMainFrame(mainFrame);
        mainFrame.setVisible(true);

        //show a default galaxy.        
        simulation.loadGalaxyFromVector(getGalaxy().newGalaxy(Galaxy.DEFAULT_SHAPE));
        // The default galaxy is loaded only after the frame is visible; the view is then reset and
        // the stats refreshed for it.
        simulation.getView().resetView();

        simulation.updateStats();
    }

    /**
     * Builds a 500 by 500 frame holding the menu bar and the simulation's view.
     */
    private JFrame createMainFrame() {
        JFrame frame = new JFrame();
        frame.setTitle("GalaxSee");
        // Closing the window disposes the frame; it does not call System.exit here.
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The same size is set as preferred, current and minimum, so the window cannot be shrunk
        // below 500 by 500.
        frame.setPreferredSize(new Dimension(500, 500));
        frame.setSize(new Dimension(500, 500));
        frame.setMinimumSize(new Dimension(500, 500));

        JMenuBar menuBar = createMenuBar();
        frame.setJMenuBar(menuBar);

        frame.add(simulation.getView());
        
        return frame;
    }

    /**
     * Builds File, View, Galaxy and Help menus; the text of every item must match a branch in
     * actionPerformed, or clicking it does nothing.
     */
    private JMenuBar createMenuBar() {
        // The creator is given this instance, the ActionListener whose actionPerformed handles the
        // items it adds.
        MenuCreator menuCreator = new MenuCreator(this);

        //File menu items
        JMenu file = menuCreator.addMenu("File", KeyEvent.VK_F);
        // Here the same key code is passed as both the fourth and fifth arguments.
        menuCreator.addMenuItem(file, OPEN_GALAXY, false, KeyEvent.VK_O, KeyEvent.VK_O);
        menuCreator.addMenuItem(file, CLOSE_GALAXY);
        menuCreator.addMenuItem(file, SAVE_GALAXY, false, KeyEvent.VK_S, KeyEvent.VK_S);
        menuCreator.addMenuItem(file, SAVE_GALAXY_AS, false, KeyEvent.VK_A, KeyEvent.VK_A);
        menuCreator.addMenuItem(file, SAVE_GALAXY_IMAGE_AS);
        menuCreator.addMenuItem(file, EXIT, false, KeyEvent.VK_X, KeyEvent.VK_X);

        //View menu items
        JMenu view = menuCreator.addMenu("View", KeyEvent.VK_V);

        JMenu zoom = menuCreator.addSubMenu(view, "Zoom", null);
        // Three "In" items and two "Out" items differ only in their key bindings; actionPerformed
        // matches them by text alone, so all of them reach zoomInOut.
        menuCreator.addMenuItem(zoom, "In", false, null, KeyEvent.VK_EQUALS, InputEvent.SHIFT_MASK);
        menuCreator.addMenuItem(zoom, "In", false, null, KeyEvent.VK_EQUALS, null);
        menuCreator.addMenuItem(zoom, "In", false, null, KeyEvent.VK_ADD, null);
        menuCreator.addMenuItem(zoom, "Out", false, null, KeyEvent.VK_MINUS, null);
        menuCreator.addMenuItem(zoom, "Out", false, null, KeyEvent.VK_SUBTRACT, null);

        // "Toggle Box" goes to toggleShowHideBox through an exact, case-insensitive label match.
        menuCreator.addMenuItem(view, SHOW_BOX, false, KeyEvent.VK_B, KeyEvent.VK_B);
        menuCreator.addMenuItem(view, SHOW_WHITE_BACKGROUND, true, null, null);
        menuCreator.addMenuItem(view, TOGGLE_RED_SHIFT, false, null, null);
        menuCreator.addMenuItem(view, TOGGLE_DEPTH_CUEING, false, null, null);
        menuCreator.addMenuItem(view, CENTER_IMAGE, false, null, null);

        //Galaxy menu items
        JMenu galaxy = menuCreator.addMenu("Galaxy", KeyEvent.VK_G);

        JMenu newGalaxyMenu = menuCreator.addSubMenu(galaxy, "New Galaxy", null);
        // One item per galaxy shape; actionPerformed loops over the same Galaxy.SHAPES array to
        // send any of them to createNewGalaxy.
        for (int i=0; i<Galaxy.SHAPES.length; i++) {
            menuCreator.addMenuItem(newGalaxyMenu, Galaxy.SHAPES[i]);
        }
        
        menuCreator.addSeparator(galaxy);
        menuCreator.addMenuItem(galaxy, RUN_SIMULATION, false, KeyEvent.VK_R, KeyEvent.VK_R);
        menuCreator.addMenuItem(galaxy, PAUSE_SIMULATION, false, KeyEvent.VK_P, KeyEvent.VK_P);
        menuCreator.addMenuItem(galaxy, STEP_SIMULATION, false, KeyEvent.VK_E, KeyEvent.VK_E);
        menuCreator.addSeparator(galaxy);

        JMenu setStarSize = menuCreator.addSubMenu(galaxy, "Set Star Size", null);

        // The item "1" creates the radio group and the loop adds "2" through "6" to it, giving six
        // mutually exclusive size choices.
        ButtonGroup starSizeGroup = menuCreator.addNewRadioMenuItem(setStarSize, "1", null, null, null);
        for (int i = 2; i <= MAX_STAR_SIZE; i++) {
            menuCreator.addRadioMenuItem(starSizeGroup, setStarSize, String.valueOf(i), null, null, null);
        }

        JMenu setColor = menuCreator.addSubMenu(galaxy, "Set Entire Galaxy Color", null);
        // The first color starts the radio group and every other color joins it, so only one
        // global color can be selected at a time.
        ButtonGroup starColorGroup = menuCreator.addNewRadioMenuItem(setColor, Colors.S_COLORS[0], null, null, null);
        for (int i = 1; i < Colors.S_COLORS.length; i++) {
            menuCreator.addRadioMenuItem(starColorGroup, setColor, Colors.S_COLORS[i], null, null, null);
        }

        JMenu hideColor = menuCreator.addSubMenu(galaxy, "Hide Star Color", null);
        // Each label is "Hide " plus a color name; actionPerformed uses the word "Hide" to tell
        // these apart from the global color items.
        for (int i = 0; i < Colors.S_COLORS.length; i++) {
            menuCreator.addMenuItem(hideColor, "Hide " + Colors.S_COLORS[i], true);
        }

        menuCreator.addSeparator(galaxy);

        menuCreator.addMenuItem(galaxy, SHOW_INFO, false, KeyEvent.VK_I, KeyEvent.VK_I);        

        menuCreator.addSeparator(galaxy);

        JMenu timestepMenu = menuCreator.addSubMenu(galaxy, "Change Timestep", null);
        // "Halve" and "Double" both go to changeTimeStep, which receives the event with the chosen
        // item.
        menuCreator.addMenuItem(timestepMenu, HALVE, false, KeyEvent.VK_H, KeyEvent.VK_H);
        menuCreator.addMenuItem(timestepMenu, DOUBLE, false, KeyEvent.VK_D, KeyEvent.VK_D);

        JMenu animationMenu = menuCreator.addSubMenu(galaxy, "Max Animation Speed", null);
        // Only the "1" label uses the singular suffix; both suffixes are checked in
        // actionPerformed, so either form reaches animationSpeed.
        menuCreator.addMenuItem(animationMenu, "1" + FPS_SINGULAR);
        menuCreator.addMenuItem(animationMenu, "2" + FPS_PLURAL);
        menuCreator.addMenuItem(animationMenu, "5" + FPS_PLURAL);
        menuCreator.addMenuItem(animationMenu, "10" + FPS_PLURAL);
        menuCreator.addMenuItem(animationMenu, "15" + FPS_PLURAL);
        menuCreator.addMenuItem(animationMenu, "20" + FPS_PLURAL);
        menuCreator.addMenuItem(animationMenu, "100" + FPS_PLURAL);
        
        menuCreator.addSeparator(galaxy);
        // Show List is bound to L and toggles the list through toggleShowHideList.
        menuCreator.addMenuItem(galaxy, SHOW_LIST, false, KeyEvent.VK_L, KeyEvent.VK_L);

        menuCreator.addMenuItem(galaxy, GALAXY_SETUP);
        menuCreator.addMenuItem(galaxy, MODEL_SETTINGS);

        menuCreator.addSeparator(galaxy);

        JMenu scaleMenu = menuCreator.addSubMenu(galaxy, "Scale", null);
        // Scale items are labeled straight from SCALES, so the labels match what actionPerformed
        // compares against.
        for (int i=0; i<SCALES.length; i++) {
            menuCreator.addMenuItem(scaleMenu, SCALES[i]);
        }


        // The Help menu gets no mnemonic; both of its items reach galaxyHelp because their labels
        // contain "Help" or "About".
        JMenu help = menuCreator.addMenu("Help", null);
        menuCreator.addMenuItem(help, "Galaxy Help");
        menuCreator.addMenuItem(help, "About Galaxy");
        
        // The MenuCreator itself is returned as the frame's menu bar.
        return menuCreator;
    }

    /**
     * Captures Actions
     * @param e ActionEvent to be handled
     */
    public void actionPerformed(ActionEvent e) {
        // Only menu item sources are handled; anything else is ignored, and only logged when DEBUG
        // is on.
        if (e.getSource() instanceof JMenuItem) {
            JMenuItem menuItem = (JMenuItem)e.getSource();
            // Exact, case-insensitive label matches are tried first, and each match returns at
            // once.
            if (menuItemIs(menuItem, OPEN_GALAXY)) {
                actions.openSavedSimulationState.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, CLOSE_GALAXY)) {
                actions.closeSimulation.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SAVE_GALAXY)) {
                actions.saveSimulationState.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SAVE_GALAXY_AS)) {
                actions.saveSimulationStateAs.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SAVE_GALAXY_IMAGE_AS)) {
                actions.saveViewerImageAs.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, EXIT)) {
                actions.exitApplication.actionPerformed(e);
                return;
            }

            //Check menu items "new Galaxy" shape type.
            for (int i = 0; i < Galaxy.SHAPES.length; i++) {
                // Galaxy shape labels are checked before the Galaxy menu commands, so a shape name
                // wins if it equals one of those labels.
                if (menuItemIs(menuItem, Galaxy.SHAPES[i])) {
                    actions.createNewGalaxy.actionPerformed(e);
                    return;
                }
            }

            if (menuItemIs(menuItem, RUN_SIMULATION)) {
                actions.runSimulation.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, PAUSE_SIMULATION)) {
                actions.pauseSimulation.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, STEP_SIMULATION)) {
                actions.stepSimulation.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SHOW_INFO)) {
                actions.showInfo.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, HALVE)
                    || menuItemIs(menuItem, DOUBLE)) {
                // One action handles both directions and works out which from the event.
                actions.changeTimeStep.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SHOW_LIST)) {
                actions.toggleShowHideList.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SHOW_BOX)) {
                actions.toggleShowHideBox.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, SHOW_WHITE_BACKGROUND)) {
                actions.toggleWhiteBlackBackground.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, TOGGLE_RED_SHIFT)) {
                actions.toggleRedShift.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, TOGGLE_DEPTH_CUEING)) {
                actions.toggleDepthCueing.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, CENTER_IMAGE)) {
                actions.createNewGalaxy.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, GALAXY_SETUP)) {
                actions.openGalaxySetupDialog.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, MODEL_SETTINGS)) {
                actions.openModelSettingsDialog.actionPerformed(e);
                return;

            } else {
                
                //Check menu items "set Scale" type.
                for (int i=0; i < SCALES.length; i++) {
                    // Matches a Scale submenu label and runs setScale.
                    if (menuItemIs(menuItem, SCALES[i])) {
                        actions.setScale.actionPerformed(e);
                    }
                }
            }

            // Size items are recognized by their single-digit text, for example "4" has length 1
            // and its digit falls within 1 to MAX_STAR_SIZE, while "10 frames per second" fails
            // the length check.
            if (isSizeSetting(menuItem)) {
                actions.setStarSize.actionPerformed(e);
                return;

            } else if (menuItemIs(menuItem, "In") || menuItemIs(menuItem, "Out")) {
                // "In" and "Out" must match the whole label, so no longer label that merely
                // contains them is taken for a zoom item.
                actions.zoomInOut.actionPerformed(e);
                return;

            } else if (menuItemContains(menuItem, FPS_SINGULAR) || menuItemContains(menuItem, FPS_PLURAL)) {
                // Substring match, so "15 frames per second" matches FPS_PLURAL.
                actions.animationSpeed.actionPerformed(e);
                return;

            } else {
                //Catch-all
                for (int i = 0; i < Colors.S_COLORS.length; i++) {
                    // Color names are matched as substrings; an exact-label item that contains a
                    // color name never gets here because its earlier branch returned first.
                    if (menuItemContains(menuItem, Colors.S_COLORS[i])) {
                        // A label such as "Hide " plus a color name contains both the color and
                        // "Hide", so it toggles that color's visibility rather than setting the
                        // whole galaxy's color.
                        if (menuItemContains(menuItem, "Hide")) {
                            actions.hideShowColor.actionPerformed(e);
                        } else {
                            actions.setGlobalColor.actionPerformed(e);
                        }
                        return;
                    }
                }

                // Checked after the colors, so a label containing both a color name and "Help"
                // would be treated as a color item.
                if (menuItemContains(menuItem, "Help") || menuItemContains(menuItem, "About")) {
                    actions.galaxyHelp.actionPerformed(e);
                    return;
                }
            }

        } else {
            // The source's class is printed to help trace which kind of component sent the event.
            if (DEBUG) System.err.println("control from unsupported object: " + e.getSource() + "of class: " + e.getSource().getClass());
            return;
        }
    }

    /**
     * Used to check if JMenuItem is a size setting
     * @param menuItem
     * @return true if is size setting
     */
    private boolean isSizeSetting(JMenuItem menuItem) {
        // Exact match on the "balls" label.
        if (menuItemIs(menuItem, BALLS)) {
            return true;
        }

        // Surrounding spaces are trimmed before the length test, so " 3 " is still read as a size.
        String text = menuItem.getText().trim();
        // Only one-character labels can be sizes, which also rules out "In", "Out" and every
        // frame-rate label.
        if (text.length() != 1) {
            return false;
        }

        char c = text.charAt(0);
        // Compares the character with the first character of "1" through "6"; with MAX_STAR_SIZE
        // at most 9 each of these is a single digit.
        for (int i = 1; i <= MAX_STAR_SIZE; i++) {
            if (c == String.valueOf(i).charAt(0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares text contained by JMenuItem.
     * @param menuItem
     * @param text
     * @return true if MenuItem contains text
     */
    public static boolean menuItemContains(JMenuItem menuItem, String text) {
        // Case-insensitive substring test: "Hide Red" contains "hide" and would match "HIDE" as
        // well.
        if (menuItem.getText().toLowerCase().indexOf(text.toLowerCase()) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Compares text of JMenuItem, ignoring case.
     * @param menuItem
     * @param text
     * @return true if MenuItem text equals text
     */
    public static boolean menuItemIs(JMenuItem menuItem, String text) {
        // Equality ignoring case over the whole label, so "Run Simulation" equals "run simulation"
        // but not "Run Simulation Now".
        return menuItem.getText().equalsIgnoreCase(text.toLowerCase());
    }

    /**
     * Prepare for simulation
     */
    private void initializeParameters() {
        // Default settings the constructor reads when it builds the simulation.
        galaxy = new Galaxy();

        // 100 matches the fastest choice in the Max Animation Speed menu.
        maxFramesPerSecond = 100;

        backgroundRGBA = RGBA.BLACK;

        // Initial point size handed to the renderer, which is built with it on the next line.
        pointSize = 2.0f;
        renderer = new JoglPointRenderer3D(pointSize);
        // Replaces the instances created by the static field initializers.
        pointGroupCreator = new GalaxyPointGroupCreator3D();
        pointGroupEvolver = new GalaxyPointGroupEvolver3D();
    }
    
    /**
     * Access main frame
     * @return the main JFrame created in the constructor
     */
    public static JFrame getMainFrame() {
        // Null until a GalaxSee has been constructed.
        return mainFrame;
    }

    /**
     * Get Galaxy
     * @return Galaxy galaxy
     */
    public static Galaxy getGalaxy() {
        return galaxy;
    }
    
    /**
     * Get the GalaxyPointGroupCreator3D used by the GalaxSee application.
     * @return the static GalaxyPointGroupCreator3D used by simulation.
     */
    public static GalaxyPointGroupCreator3D getPointGroupCreator() {
        return pointGroupCreator;
    }
    
    /**
     * Get the GalaxyPointGroupEvolver3D used by the GalaxSee application.
     * @return the static GalaxyPointGroupEvolver3D used by simulation.
     */
    public static GalaxyPointGroupEvolver3D getPointGroupEvolver() {
        return pointGroupEvolver;
    }

    /**
     * Get View
     * @return simulation.getView()
     */
    public static JoglEvolvablePointViewer getView() {
        // Reads through the static simulation, so calling this before the constructor has run
        // throws a NullPointerException.
        return simulation.getView();
    }

    /**
     * Get Simulation
     * @return the static simulation
     */
    public static GalaxSeeSimulation getSimulation() {
        // Holds the simulation made by the most recent construction.
        return simulation;
    }

    /**
     * Main method. 
     * @param args args
     */
    public static void main(String[] args) {
        // All setup happens in the constructor, which shows the window; main keeps no reference to
        // the instance.
        new GalaxSee();
    }
    
}
