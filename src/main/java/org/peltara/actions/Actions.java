/*
 * Creates one action object per user command, each given the same simulation, and exposes them as
 * public final fields for menus and controls to use. Many actions receive the simulation cast to
 * GalaxSeeSimulation, so passing any other JoglPointSimulation throws ClassCastException during
 * construction. RunSimulation and StepSimulation also receive this object as their GUIController,
 * whose evolveOneStep and run forward to the stored simulation.
 */
package org.peltara.actions;

import org.peltara.gui.GUIController;
import org.peltara.simulation.GalaxSeeSimulation;
import org.peltara.simulation.JoglPointSimulation;

/**
 * Any actions that are related to the model, such as "Start Simulation"
 * or "Save State" for example, should be in this class
 * 
 *
 */
public class Actions implements GUIController {

	
	public Actions(JoglPointSimulation gSim){
		// Stored first so that evolveOneStep and run already have a target when this object is
		// handed to RunSimulation and StepSimulation below, before the constructor has finished.
		this.simulation = gSim;
		this.openSavedSimulationState = new OpenSavedSimulationState(gSim);
		this.closeSimulation = new CloseSimulation(gSim);
		this.saveSimulationState = new SaveSimulationState(gSim);
		this.saveSimulationStateAs = new SaveSimulationStateAs(gSim);
		this.saveViewerImageAs = new SaveViewerImageAs(gSim);
		this.exitApplication = new ExitApplication(gSim);
		this.toggleShowHideBox = new ToggleShowHideBox(gSim);
		this.toggleWhiteBlackBackground = new ToggleWhiteBlackBackground(gSim);
		this.toggleRedShift = new ToggleRedShift((GalaxSeeSimulation) gSim);
		this.toggleDepthCueing = new ToggleDepthCueing((GalaxSeeSimulation) gSim);
		this.createNewGalaxy = new CreateNewGalaxyOrResetView((GalaxSeeSimulation)gSim);
		// Passes this instance while it is still being built, so any field assigned after this
		// line is still null if RunSimulation reads it from its constructor.
		this.runSimulation = new RunSimulation(gSim, this);
		this.pauseSimulation = new PauseSimulation(gSim);
		this.stepSimulation = new StepSimulation(gSim, this);
		this.animationSpeed = new AnimationSpeed(gSim);
		this.setGlobalColor = new SetGlobalColor((GalaxSeeSimulation) gSim);
		this.hideShowColor = new HideShowColor((GalaxSeeSimulation) gSim);
		this.setStarSize = new SetStarSize(gSim);
		this.changeTimeStep = new ChangeTimeStep();
		this.showInfo = new ToggleShowHideInfoBox((GalaxSeeSimulation) gSim);
		this.toggleShowHideList = new ToggleShowHideList((GalaxSeeSimulation) gSim);
		// Takes no simulation; the setup dialog reads and writes galaxy settings through
		// GalaxSee.getGalaxy() and builds its dialog only on first use.
		this.openGalaxySetupDialog = new OpenGalaxySetupDialog();
		this.openModelSettingsDialog = new OpenModelSettingsDialog((GalaxSeeSimulation) gSim);
		this.setScale = new SetScale((GalaxSeeSimulation) gSim);
		this.zoomInOut = new Zoom((GalaxSeeSimulation) gSim);
		this.galaxyHelp = new ShowHelp((GalaxSeeSimulation) gSim);
	}
	
	public final OpenSavedSimulationState openSavedSimulationState;
	public final CloseSimulation closeSimulation;
	public final SaveSimulationState saveSimulationState;
	public final SaveSimulationStateAs saveSimulationStateAs;
	public final SaveViewerImageAs saveViewerImageAs;
	public final ExitApplication exitApplication;
	
	public final ToggleShowHideBox toggleShowHideBox;
	public final ToggleRedShift toggleRedShift;
	public final ToggleDepthCueing toggleDepthCueing;
	public final ToggleWhiteBlackBackground toggleWhiteBlackBackground;
	
	public final CreateNewGalaxyOrResetView createNewGalaxy;
	public final RunSimulation runSimulation;
	public final PauseSimulation pauseSimulation;
	public final StepSimulation stepSimulation;
	
	public final AnimationSpeed animationSpeed;
	
	public final SetStarSize setStarSize;
	public final SetGlobalColor setGlobalColor;
	public final HideShowColor hideShowColor;
	public final ToggleShowHideInfoBox showInfo;
	
	public final ChangeTimeStep changeTimeStep;
	
	public final ToggleShowHideList toggleShowHideList;
	public final OpenGalaxySetupDialog openGalaxySetupDialog;
	public final OpenModelSettingsDialog openModelSettingsDialog;
	
	public final SetScale setScale;
	public final Zoom zoomInOut;
	
	public final ShowHelp galaxyHelp;
	
	/**
	 * The same object given to the actions above; in this class only the forwarding methods below
	 * read it.
	 */
	private final JoglPointSimulation simulation;
	
	public void evolveOneStep() {
		simulation.evolveOneStep();
	}
	
	public void resetSimulation() {
		
	}
	
	public void run() {
		simulation.run();
	}

}
