package resources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.peltara.gui.TabbedHelpPane;

/**
 * GalaxSeeHelp is a flexible helper for GalaxSee.
 * Call with a title and a value which determines which of the 
 * possible help boxes will be shown.
 */

public class GalaxSeeHelp extends JFrame implements ActionListener {

  public static final int HELP_FRAME = -1 ;
  public static final int ABOUT_FRAME = -2 ;

  /**
   * Tab names and file names pair by index, so each pair of arrays must match in length and order.
   */
  public static final String[] HELP_TAB_NAMES = {"View", "Scale" } ;
  public static final String[] HELP_FILE_NAMES = {"viewhelp.html", "scalehelp.html" } ;

  public static final String[] ABOUT_TAB_NAMES = { "About" } ;
  public static final String[] ABOUT_FILE_NAMES = { "about.html" } ;

  protected TabbedHelpPane helpPane ;
  protected JButton bClose;

  public GalaxSeeHelp(String myTitle, int myHelpType) {
    super(myTitle) ;  // Create and set up the window.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setBackground(Color.white);

    // Any other value, ABOUT_FRAME included, gets the About tabs.
    if ( myHelpType == HELP_FRAME ) {
      helpPane = new TabbedHelpPane( this, HELP_FILE_NAMES, HELP_TAB_NAMES ) ;
    } else {
      helpPane = new TabbedHelpPane( this, ABOUT_FILE_NAMES, ABOUT_TAB_NAMES ) ;
    }

    bClose = new JButton("Close") ;
    bClose.addActionListener(this) ;

    //Create and set up the content pane.
    JPanel myPanel = new JPanel(new BorderLayout() ) ;

    myPanel.add(helpPane,BorderLayout.CENTER);
    myPanel.add(bClose,BorderLayout.SOUTH);
    myPanel.setOpaque(true); // *IS* visible
    this.setContentPane(myPanel) ;

    // pack sizes the frame from getPreferredSize, so it opens at 500x500.
    this.pack();
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == bClose) {
      this.setVisible(false) ;
      // Matches DISPOSE_ON_CLOSE, so the button and title bar both release the window.
      this.dispose() ;
    }
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(500,500);
  }   
}
