package org.peltara.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.peltara.physics.GalaxyProperties;

/**
 * Displays GalaxyProperties class information in a frame.
 */

public class GalaxyInfoFrameCanvas extends JFrame
  implements ActionListener {

  
  /**
   * the serializable unique identification
   */
  private static final long serialVersionUID = 3339457634631866098L;
 
  /**
   * The canvas to be shown on the screen
   */
  GalaxyInfoCanvas sCanvas;
  
  /**
   * The close button
   */
  protected JButton bClose;

 
  /**
   * Constructor for the GalaxyInfo frame.
   * 
   * @param title  Title to be displayed in the frame
   */
  public GalaxyInfoFrameCanvas( String title, 
                     GalaxyProperties galaxy_prop ) {

    // general parameters for the dialog
    super(title);
    // Closing the window disposes it the same way the Close button does.
    this.setDefaultCloseOperation( DISPOSE_ON_CLOSE );
    this.setBackground(Color.white);
    
    // buttons
    bClose = new JButton("Close");
    bClose.addActionListener(this);

   // With NUM_ROWS 10 and NUM_COLS 4, a 700 × 500 canvas gives 50-pixel rows and 175-pixel
   // columns.
   sCanvas = new GalaxyInfoCanvas(700,500,galaxy_prop);
    
    JPanel myPanel = new JPanel( new StackLayout("North") );
    myPanel.add("Center",sCanvas);
    
    myPanel.add("Center",bClose);
	myPanel.setOpaque( true );
	this.setContentPane( myPanel );
	
	// pack() sizes the frame around the 700 × 500 canvas and the button.
	pack(); 
  }


  /**
   * Method to update all of the GalaxyInfo fields.
   *
   * @param galaxy_prop  the object containing the data that needs to be
   *                     displayed
   */
  public void updateProperties( GalaxyProperties galaxy_prop ) {

    // redraw the canvas with the new properties
	  sCanvas.updateProperties(galaxy_prop);
  }

    
  /**
   * Event handler for ActionEvents. Handles clicks on the Close button.
   */


  public void actionPerformed( ActionEvent e ) {

    // Only the Close button is handled. The frame is hidden and then disposed.
    if ( e.getSource() == bClose ) {
      this.setVisible(false);
      this.dispose();
    }
  }

}
