package org.peltara.simulation;

import javax.swing.JFrame;

import org.peltara.geometry.GalaxyPointGroupCreator3D;
import org.peltara.geometry.dynamic.GalaxyPointGroupEvolver3D;
import org.peltara.graphics.RGBA;
import org.peltara.physics.Galaxy;
import org.peltara.pointviewer.JoglEvolvablePointViewer;
import org.peltara.pointviewer.JoglPointRenderer3D;
import org.peltara.simulator.JoglSimulator;
import org.peltara.simulator.Simulator;

/**
 * A simulation of point groups drawn in an OpenGL view. The animator (JoglSimulator) redraws the
 * view at up to the maximum frame rate while it runs; each frame advances the point groups one
 * step while the simulation is evolving.
 */
public abstract class JoglPointSimulation implements Simulator {

    private final int maxFramesPerSecond;
    private RGBA backgroundRGBA;
    private Galaxy simulatedSystemInitializer;
    private JoglPointRenderer3D universalRenderer;
    private GalaxyPointGroupCreator3D universalPointGroupCreator;
    private GalaxyPointGroupEvolver3D universalPointGroupEvolver;
    private JFrame mainFrame;
    private JoglEvolvablePointViewer view;
    private JoglSimulator simulator;
    private volatile boolean evolving;

    /**
     * Sets the background field directly: setBackgroundRGBA may be overridden to reload a system
     * that does not exist yet.
     */
    public JoglPointSimulation(int maxFramesPerSecond, RGBA backgroundRGBA) {
        this.maxFramesPerSecond = maxFramesPerSecond;
        this.backgroundRGBA = backgroundRGBA;
    }

    /**
     * Creates the view and the animator that drives it.
     */
    public void initialize() {
        view = new JoglEvolvablePointViewer(this);
        simulator = new JoglSimulator(view, maxFramesPerSecond);
    }

    public void run() {
        simulator.run();
    }

    public void pause() {
        simulator.pause();
    }

    public void setMaxFramesPerSecond(int newFramesPerSecond) {
        simulator.setMaxFramesPerSecond(newFramesPerSecond);
    }

    public void display() {
        view.display();
    }

    /**
     * Advances every point group one step and redraws.
     */
    public void evolveOneStep() {
        view.evolvePointGroups(true);
        view.display();
    }

    public void removeAllViewablePointGroups() {
        view.removeAllViewablePointGroups();
    }

    public JoglEvolvablePointViewer getView() {
        return view;
    }

    public boolean isEvolving() {
        return evolving;
    }

    public void setEvolving(boolean evolving) {
        this.evolving = evolving;
    }

    public RGBA getBackgroundRGBA() {
        return backgroundRGBA;
    }

    public void setBackgroundRGBA(RGBA backgroundRGBA) {
        this.backgroundRGBA = backgroundRGBA;
    }

    public void setSimulatedSystemInitializer(Galaxy simulatedSystemInitializer) {
        this.simulatedSystemInitializer = simulatedSystemInitializer;
    }

    public JoglPointRenderer3D getUniversalRenderer() {
        return universalRenderer;
    }

    public void setUniversalRenderer(JoglPointRenderer3D universalRenderer) {
        this.universalRenderer = universalRenderer;
    }

    public GalaxyPointGroupCreator3D getUniversalPointGroupCreator() {
        return universalPointGroupCreator;
    }

    public void setUniversalPointGroupCreator(GalaxyPointGroupCreator3D universalPointGroupCreator) {
        this.universalPointGroupCreator = universalPointGroupCreator;
    }

    public GalaxyPointGroupEvolver3D getUniversalPointGroupEvolver() {
        return universalPointGroupEvolver;
    }

    public void setUniversalPointGroupEvolver(GalaxyPointGroupEvolver3D universalPointGroupEvolver) {
        this.universalPointGroupEvolver = universalPointGroupEvolver;
    }

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    /** The camera's z position, looking at the origin. */
    public abstract float getStartingZ();

    /** The radius about the origin that the view keeps in depth. */
    public abstract float getBoundingSphere();

    public abstract void saveViewerImageAs();

    public abstract void exitApplication();

    public abstract void saveStateAs();

    public abstract void openSavedState();

    public abstract void saveState();

    public abstract void closeSimulation();

    public abstract void resetSimulatedSystem();
}
