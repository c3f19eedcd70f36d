package org.peltara.gui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * A line of text of a fixed size.
 */
public class TextCanvas extends JLabel {

	/**
	 * @param alignment a SwingConstants horizontal alignment; 0 centers the text
	 */
	public TextCanvas(String text, int w, int h, int alignment) {
		super(text, alignment);
		setPreferredSize(new Dimension(w, h));
	}

	public void setHardFont(Font font) {
		setFont(font);
	}
}
