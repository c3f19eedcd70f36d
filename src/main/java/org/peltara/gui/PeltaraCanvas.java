package org.peltara.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * A component that subclasses draw on through an off-screen buffer, buf, in drawAll(). The
 * buffer follows the component's size, and is drawn again whenever it is made anew.
 */
public abstract class PeltaraCanvas extends JComponent {

	/**
	 * The off-screen buffer's graphics; null until the component has a size.
	 */
	protected Graphics buf;

	private BufferedImage image;

	public PeltaraCanvas() {
	}

	public PeltaraCanvas(int w, int h) {
		setSize(w, h);
		setPreferredSize(new Dimension(w, h));
		makeBuffer();
	}

	private void makeBuffer() {
		image = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		buf = image.getGraphics();
	}

	/**
	 * Draws everything on buf.
	 */
	public abstract void drawAll();

	@Override
	protected void paintComponent(Graphics g) {
		if (getWidth() > 0 && getHeight() > 0
				&& (image == null || image.getWidth() != getWidth() || image.getHeight() != getHeight())) {
			makeBuffer();
			drawAll();
		}
		g.drawImage(image, 0, 0, null);
	}
}
