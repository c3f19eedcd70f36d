package resources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.peltara.frames.TabbedHelpPane;

/**
 * Prepares help and about dialogs for GalaxSee
 * 
 * 
 */
public class GalaxSeeHelp extends JFrame implements ActionListener {

	public static final int HELP_FRAME = -1;
	public static final int ABOUT_FRAME = -2;

	public static final String[] HELP_TAB_NAMES = { "View", "Scale" };
	public static final String[] HELP_FILE_NAMES = { "viewhelp.html",
			"scalehelp.html" };

	public static final String[] ABOUT_TAB_NAMES = { "About" };
	public static final String[] ABOUT_FILE_NAMES = { "about.html" };

	protected TabbedHelpPane helpPane;
	protected JButton bClose;

	/**
	 * Creates a GalaxSeeHelp object
	 */
	public GalaxSeeHelp(String title, int frameType) {
		super(title);
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setBackground(Color.white);

		// Any frameType other than HELP_FRAME, not only ABOUT_FRAME, builds the About pane.
		if (frameType == HELP_FRAME) {
			helpPane = new TabbedHelpPane(this, HELP_FILE_NAMES, HELP_TAB_NAMES);
		}
		else {
			helpPane = new TabbedHelpPane(this, ABOUT_FILE_NAMES, ABOUT_TAB_NAMES);
		}

		bClose = new JButton("Close");
		bClose.addActionListener(this);

		JPanel myPanel = new JPanel(new BorderLayout());
		myPanel.add(helpPane, BorderLayout.CENTER);
		myPanel.add(bClose, BorderLayout.SOUTH);
		myPanel.setOpaque(true);

		this.setContentPane(myPanel);
		// pack() takes the window's overridden preferred size, so the frame opens at 500 by 500.
		this.pack();

	}// end constructor

	/**
	 * Handles button events
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bClose) {
			// Close ends in the same state as the window's close box, which disposes the frame
			// too.
			this.setVisible(false);
			this.dispose();
		}
	}
	
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(500,500);
	}

}// end GalaxSeeHelp
