/*
 * Contract for a simulation that can be started, paused and capped in frame rate.
 */
package org.peltara.simulator;

public interface Simulator {
	
	
	public void setMaxFramesPerSecond(int newFramesPerSecond) ;
	public void run() ;
	public void pause() ;
	
}
