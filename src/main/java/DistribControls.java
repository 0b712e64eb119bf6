/*
 * Builds an AWT panel for a data distribution, with a name field and a block-type choice, and
 * sends those two values to a stream. Layout goes through the private add helper with the shared
 * constraints gbc, which clearAll reuses to put the choice back in its cell. setExample parses a
 * space-separated name and type, and sendInputToServer writes them in that same order.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/////////////////////////////////////////////////////////////////////////////
//
//
//  Simulation of Data Set flow between processors
//
//  CLASS: Panel object - distribution controls relating to I/O simulator.
//
/////////////////////////////////////////////////////////////////////////////

public class DistribControls extends Panel 
{

  GridBagLayout gbl = new GridBagLayout();
  GridBagConstraints gbc;

  Label distLabel;
  Label distNameLabel;
  TextField  distNameTxt;
  Label distTypeLabel;
  Choice  typeChoice;
  
  private void add(Component comp, GridBagLayout gbl, GridBagConstraints c,
		   int x, int y, int width, int height)
  {
    c.gridx = x; 
    c.gridy = y; 
    c.gridwidth = width; 
    c.gridheight = height;
    gbl.setConstraints(comp, c);
    add(comp);
  }// end of add() 

  public void paint(Graphics g) 
  {
    Dimension size = size();
    Font    titleFont = new Font("TimesRoman", Font.BOLD, 14);
    g.setFont(titleFont);
    g.drawRect(0, 0, size.width - 1, size.height - 1); 
  }
   
  public DistribControls() 
  {
    
    setLayout(gbl);

    distLabel = new Label("DISTRIBUTION", Label.CENTER);
    distLabel.setForeground(Color.blue);
    distNameLabel = new Label("Name :", Label.RIGHT);
    distNameTxt = new TextField();

    distTypeLabel = new Label("Type :", Label.RIGHT);
    typeChoice = new Choice();
    typeChoice.addItem("Block1dim");
    typeChoice.addItem("Block2dim");
    typeChoice.addItem("Block3dim");

    // Occupies column 2 beside the type choice, giving the row a third cell under the four-column
    // title.
    Label lab = new Label(" ");

    gbc = new GridBagConstraints();
    gbc.weightx = 1.0;  // horiz. way
    gbc.weighty = 100.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    // The title spans four columns in row 0. Labels go in column 0 and inputs in column 1 of rows
    // 1 and 2.
    add(distLabel,  gbl, gbc, 0, 0, 4, 1); 

    add(distNameLabel, gbl, gbc, 0, 1, 1, 1); 
    add(distNameTxt,   gbl, gbc, 1, 1, 1, 1);

    add(distTypeLabel, gbl, gbc, 0, 2, 1, 1); 
    add(typeChoice,    gbl, gbc, 1, 2, 1, 1);

    add(lab,           gbl, gbc, 2, 2, 1, 1);

  }

  public Insets insets()
  {
    return new Insets(5,5,5,5);
  } 
 
  /**
   * Reads two space-separated tokens: for example, "rowdist Block2dim" sets the name to rowdist
   * and selects Block2dim. A missing token makes nextToken throw NoSuchElementException, and an
   * unknown type leaves Block1dim selected from clearAll.
   */
  public void setExample(String exDist) 
  {
    clearAll();

    StringTokenizer st = new StringTokenizer(exDist," ");
 
    String name     = st.nextToken();
    distNameTxt.setText(name);

    String type  = st.nextToken();
    typeChoice.select(type);
  }

  public void clearAll() 
  {
    // Removing and re-adding the choice around the reset uses gbc to return it to column 1, row 2.
    remove(typeChoice);

    distNameTxt.setText("");
 
    typeChoice.select("Block1dim");

    add(typeChoice, gbl, gbc, 1, 2, 1, 1);
  }
 
  public void sendInputToServer(DataOutputStream out) 
  {
 
    try 
      {
	// The message is "dist.ini", then "<name> <type>", then "end", each followed by a newline.
	// Write errors are only logged.
	out.writeBytes("dist.ini");
	out.writeByte('\n');
	out.writeBytes(""+distNameTxt.getText()+" ");
	out.writeBytes(typeChoice.getSelectedItem());
	out.writeByte('\n');
	out.writeBytes("end");
	out.writeByte('\n');
      
      } 
    catch(IOException e) 
      {
	System.err.println("I/O failed on the connection to: simhost.example");
      }
  }// end of sendInputToServer()

}
