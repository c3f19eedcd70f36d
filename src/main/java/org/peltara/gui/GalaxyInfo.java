/*
 * Shows a galaxy's setup parameters and running simulation values as labelled text in a window
 * with a Close button. The constructor reads each value from a GalaxyProperties, formats it into
 * its own TextCanvas field, and lays the fields out under two bold headings in two grids.
 * updateProperties later rewrites the text of those same TextCanvas objects from a newer
 * GalaxyProperties, so it needs a constructed frame, and both places must keep the same
 * formatting. actionPerformed hides and disposes the frame when the Close button fires.
 */
package org.peltara.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.peltara.physics.GalaxyProperties;
import org.peltara.utility.StrLib;

/**
 * Displays GalaxyProperties class information in a frame.
 */

public class GalaxyInfo extends JFrame 
  implements ActionListener {

  /**
   * Width of the TextCanvas fields.
   */
  static final public int TCWIDTH = 100;

  // **** define fields for this dialog
 
  protected TextCanvas gType;
  protected TextCanvas nStars;
  protected TextCanvas box_length;
  protected TextCanvas timeStep;
  protected TextCanvas integration_method;
  protected TextCanvas shield_radius;
  protected TextCanvas elapsedTime;
  protected TextCanvas animationSpeed;

  /**
   * Value canvases for the Simulation Data grid; each momentum and center-of-mass field shows one
   * element of a three-element array.
   */
  protected TextCanvas energy;
  protected TextCanvas xmomentum;
  protected TextCanvas ymomentum;
  protected TextCanvas zmomentum;
  protected TextCanvas xCenterOfMass;
  protected TextCanvas yCenterOfMass;
  protected TextCanvas zCenterOfMass;
  
  /**
   * Kept as a field so actionPerformed can recognise the Close button by reference comparison.
   */
  protected JButton bClose;


  /**
   * Constructor for the GalaxyInfo frame.
   * 
   * @param title  Title to be displayed in the frame
   */
  public GalaxyInfo( String title, 
                     GalaxyProperties galaxy_prop ) {

    // general parameters for the dialog
    super(title);
    // Closing from the window border releases the frame the same way the Close button does through
    // dispose.
    this.setDefaultCloseOperation( DISPOSE_ON_CLOSE );
   
    this.setBackground(Color.white);

    // define and initialize numeric data fields
    gType = new TextCanvas(galaxy_prop.getGalaxyType(), 
                           TCWIDTH,30,0);

    // Prefixing an empty string turns the star count into text for TextCanvas.
    nStars = new TextCanvas(""+galaxy_prop.getNumStars(), 
                           TCWIDTH,30,0);

    // Box edge is shown without rounding, followed by a space and its unit.
    box_length = new TextCanvas(galaxy_prop.getBox_edge()+" "+
                              galaxy_prop.getBox_units(), 
                              TCWIDTH,30,0);                                 
    
    // Timestep and shield radius go through StrLib.round with 1 as the second argument, while
    // energy, momentum and center of mass below use 3.
    timeStep = new TextCanvas(StrLib.round(galaxy_prop.getTimestep(),1) + " " + galaxy_prop.getTimestep_units() , 
                                          TCWIDTH,30,0);

    integration_method = new TextCanvas(galaxy_prop.getIntegration_method() , 
                                          TCWIDTH,30,0);

    shield_radius = new TextCanvas(StrLib.round(galaxy_prop.getShield_radius(),1)+ " " + galaxy_prop.getShield_radius_units() , 
                          TCWIDTH,30,0);

    // Math.round drops the fraction entirely, so an elapsed time of 12.7 shows as 13.
    elapsedTime = new TextCanvas(Math.round(galaxy_prop.getElapsed_time())+ " " + galaxy_prop.getElapsed_time_units(), 
                          TCWIDTH,30,0);            

    animationSpeed = new TextCanvas(StrLib.round(galaxy_prop.getIterations_per_second(), 1) + " iter/sec", 
                          TCWIDTH,30,0);

    energy = new TextCanvas(StrLib.round(galaxy_prop.getEnergy(), 3), 
                          TCWIDTH, 30, 0);

    // getMomentum is called once per component and indexed 0 to 2, so the returned array needs at
    // least three entries or an ArrayIndexOutOfBoundsException ends construction.
    xmomentum = new TextCanvas(StrLib.round(galaxy_prop.getMomentum()[0],3 ), TCWIDTH, 30, 0);
    ymomentum = new TextCanvas(StrLib.round(galaxy_prop.getMomentum()[1],3 ), TCWIDTH, 30, 0);
    zmomentum = new TextCanvas(StrLib.round(galaxy_prop.getMomentum()[2],3 ), TCWIDTH, 30, 0);
    
    xCenterOfMass = new TextCanvas(StrLib.round(galaxy_prop.getCenterOfMass()[0],3 ), TCWIDTH, 30, 0);
    yCenterOfMass = new TextCanvas(StrLib.round(galaxy_prop.getCenterOfMass()[1],3 ), TCWIDTH, 30, 0);
    zCenterOfMass = new TextCanvas(StrLib.round(galaxy_prop.getCenterOfMass()[2],3 ), TCWIDTH, 30, 0);
    
    // Galaxy Parameters

    TextCanvas paramLabel = new TextCanvas("Parameters",425,30,0);
    paramLabel.setHardFont( new Font( "Dialog", Font.BOLD, 12 ) );

    // Twelve components are added next as label-value pairs, matching 3 times 4 cells; label
    // canvases get width 100 in the first column and 125 in the third.
    JPanel paramPanel = new JPanel( new FlexGridLayout( 3, 4) );
    
    paramPanel.add("West",new TextCanvas("Galaxy type: ",100,30,0));
    paramPanel.add("West",gType);    
    paramPanel.add("West",new TextCanvas("Timestep: ",125,30,0));
    paramPanel.add("West",timeStep);    
    paramPanel.add("West",new TextCanvas("Stars: ",100,30,0));
    paramPanel.add("West",nStars);    
    paramPanel.add("West",new TextCanvas("Integration method: ",125,30,0));
    paramPanel.add("West",integration_method);    
    paramPanel.add("West",new TextCanvas("Box edge: ",100,30,0));
    paramPanel.add("West",box_length);    
    paramPanel.add("West",new TextCanvas("Shield radius: ",125,30,0));
    paramPanel.add("West",shield_radius);  
    
    // Simulation variables
    TextCanvas simulationLabel = new TextCanvas("Simulation Data",425,30,0);
    simulationLabel.setHardFont( new Font( "Dialog", Font.BOLD, 12 ) );
    // Twenty components fill this grid, matching 5 times 4: elapsed time and speed, energy padded
    // with blanks, then three rows each pairing one momentum component with the same
    // center-of-mass component.
    JPanel simulationPanel = new JPanel( new FlexGridLayout( 5, 4) );
    
    simulationPanel.add("West",new TextCanvas("Elapsed time: ",100,30,0));
    simulationPanel.add("West",elapsedTime);    
    simulationPanel.add("West",new TextCanvas("Speed: ",125,30,0));
    simulationPanel.add("West",animationSpeed); 
  
    simulationPanel.add("West",new TextCanvas("Energy: ",100,30,0));
    simulationPanel.add("West",energy);
    // The two empty TextCanvas objects fill the rest of the energy row so X Momentum starts a
    // fresh group of four.
    simulationPanel.add("West",new TextCanvas("",125,30,0));
    simulationPanel.add("West",new TextCanvas("",100,30,0));
    
    simulationPanel.add("West",new TextCanvas("X Momentum: ",100,30,0));
    simulationPanel.add("West",xmomentum);
    simulationPanel.add("West",new TextCanvas("X Center of Mass: ",125,30,0));
    simulationPanel.add("West",xCenterOfMass);
    
    simulationPanel.add("West",new TextCanvas("Y Momentum: ",100,30,0));
    simulationPanel.add("West",ymomentum);
    simulationPanel.add("West",new TextCanvas("Y Center of Mass: ",125,30,0));
    simulationPanel.add("West",yCenterOfMass);
    
    simulationPanel.add("West",new TextCanvas("Z Momentum: ",100,30,0));
    simulationPanel.add("West",zmomentum);
    simulationPanel.add("West",new TextCanvas("Z Center of Mass: ",125,30,0));
    simulationPanel.add("West",zCenterOfMass);
    	
    // buttons
    bClose = new JButton("Close");
    // The frame listens to its own button; actionPerformed filters by event source.
    bClose.addActionListener(this);

    JPanel myPanel = new JPanel( new StackLayout("North") );
    myPanel.add("Left",paramLabel);
    myPanel.add("Left",paramPanel);
    myPanel.add("Left",simulationLabel);
    myPanel.add("Left",simulationPanel);
  
    myPanel.add("Center",bClose);
	myPanel.setOpaque( true );
	this.setContentPane( myPanel );
	
	// pack sizes the frame from the components' preferred sizes, so it must run after every add
	// above; the constructor never makes the frame visible, that is left to the caller.
	pack(); 
  }


  /**
   * Method to update all of the GalaxyInfo fields.
   *
   * @param galaxy_prop  the object containing the data that needs to be
   *                     displayed
   */
  public void updateProperties( GalaxyProperties galaxy_prop ) {

    // update all of the text fields
    gType.setText(galaxy_prop.getGalaxyType());
    // Each line repeats the formatting the constructor used for the same field; a format change
    // must be made in both places or the display will switch style after the first update.
    nStars.setText(""+galaxy_prop.getNumStars());
    box_length.setText(galaxy_prop.getBox_edge()+" "+galaxy_prop.getBox_units());
    timeStep.setText(StrLib.round(galaxy_prop.getTimestep(),1) + " " + galaxy_prop.getTimestep_units());
    integration_method.setText(galaxy_prop.getIntegration_method());
    shield_radius.setText(StrLib.round(galaxy_prop.getShield_radius(),1)+ " " + galaxy_prop.getShield_radius_units());
    elapsedTime.setText(Math.round(galaxy_prop.getElapsed_time())+ " " + galaxy_prop.getElapsed_time_units());
    animationSpeed.setText(StrLib.round(galaxy_prop.getIterations_per_second(), 1) + " iter/sec");
    energy.setText(StrLib.round(galaxy_prop.getEnergy(), 3));
    xmomentum.setText(StrLib.round(galaxy_prop.getMomentum()[0],3 ));
    ymomentum.setText(StrLib.round(galaxy_prop.getMomentum()[1],3 ));
    zmomentum.setText(StrLib.round(galaxy_prop.getMomentum()[2],3 ));
    xCenterOfMass.setText(StrLib.round(galaxy_prop.getCenterOfMass()[0],3 ));
    yCenterOfMass.setText(StrLib.round(galaxy_prop.getCenterOfMass()[1],3 ));
    zCenterOfMass.setText(StrLib.round(galaxy_prop.getCenterOfMass()[2],3 ));

  }

    
  /**
   * Event handler for ActionEvents. Handles clicks on the Close button.
   */


  public void actionPerformed( ActionEvent e ) {

    // The source check makes only the Close button close the frame.
    if ( e.getSource() == bClose ) {
      this.setVisible(false);
      this.dispose();
    }
  }

}
