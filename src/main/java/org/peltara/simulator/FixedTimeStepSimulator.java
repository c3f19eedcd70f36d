/*
 * Extends the simulator contract with a time step that can be set and read.
 */
package org.peltara.simulator;

public interface FixedTimeStepSimulator extends Simulator {

	public void setTimeStep(double newTimeStep) ;
	public double getTimeStep() ;
	
}
