package org.peltara.simulator;

import com.jogamp.opengl.util.FPSAnimator;

import com.jogamp.opengl.awt.GLCanvas;

public class JoglSimulator implements Simulator {
	
	private int maxFramesPerSecond ;
	private GLCanvas canvas ;
	private FPSAnimator animator ;
	
	public JoglSimulator(GLCanvas initialCanvas, int initialFramesPerSecond) {
		canvas = initialCanvas ;
		maxFramesPerSecond = initialFramesPerSecond ;
		animator = new FPSAnimator(initialCanvas, initialFramesPerSecond) ;
	}
	
	public void setMaxFramesPerSecond( int newFramesPerSecond ){
		maxFramesPerSecond = newFramesPerSecond ;
		if ( animator.isAnimating() ) {
			pause() ;
			// The rate is fixed when an FPSAnimator is built, so the animator is replaced; pausing
			// first keeps the old one from driving the canvas, and a canvas takes one animator at a
			// time, so the old one lets it go.
			animator.remove(canvas) ;
			animator = new FPSAnimator(canvas, newFramesPerSecond) ;
			run() ;
		} else {
			animator.remove(canvas) ;
			animator = new FPSAnimator(canvas, newFramesPerSecond) ;
		}
	}

	public int getMaxFramesPerSecond() {
		return maxFramesPerSecond ;
	}

	public void run() {
		// Guard keeps start from being called on a running animator.
		if ( ! animator.isAnimating() ) {
			animator.start() ;
		}
	}

	public void step() {
		// JOGL handles the stepping.
	}

	public void pause() {
		if ( animator.isAnimating() ) {
			animator.stop() ;
		}
	}
}
