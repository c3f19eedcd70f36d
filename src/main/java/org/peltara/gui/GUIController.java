package org.peltara.gui;

/**
 * What the simulation's menu actions ask of the controller.
 */
public interface GUIController {

	public void evolveOneStep();

	public void resetSimulation();

	public void run();

}
