/*
 * Builds an AWT panel of labelled fields that describe one data set (name, grid type, total size,
 * bytes, floats and operations per unit) and turns them into a text message. The constructor lays
 * the widgets out in a two-column grid through the private add helper, which reuses the shared
 * constraints object gbc. setExample fills the fields from a space-separated line and clearAll
 * resets them. sendInputToServer writes the current values to a stream in the same order that
 * setExample reads them.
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
//  CLASS: Panel object - data sets controls relating to I/O simulator.
//
/////////////////////////////////////////////////////////////////////////////

public class DataSetControls extends Panel 
{

  /**
   * Layout and constraints are fields rather than locals because clearAll and setExample re-add
   * the type choice after construction and need the same gbc to put it back in its cell.
   */
  GridBagLayout gbl = new GridBagLayout();
  GridBagConstraints gbc;

  Label dataLabel;
  Label dataNameLabel;
  TextField  dataNameTxt;
  Label dataTypeLabel;
  Choice  typeChoice;
  Label totalSizeLabel;
  TextField  totalSizeTxt;
  Choice sizeChoice;
  Label bytesUnitLabel;
  TextField bytesUnitTxt;
  Label floatsUnitLabel;
  TextField floatsUnitTxt;
  Label operationUnitLabel;
  TextField operationUnitTxt;
  
  /**
   * Sets the cell position and span on the shared constraints, registers them for comp and adds
   * it. GridBagLayout.setConstraints stores a copy, so overwriting gridx and gridy on the next
   * call does not move components already added.
   */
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
    // The frame is drawn one pixel inside the width and height so its right and bottom edges fall
    // within the panel.
    g.drawRect(0, 0, size.width - 1, size.height - 1); 
  }
   
  public DataSetControls() 
  {
    
    setLayout(gbl);

    dataLabel = new Label("DATA SET", Label.CENTER);
    dataLabel.setForeground(Color.blue);
    dataNameLabel = new Label("Name :", Label.RIGHT);
    dataNameTxt = new TextField();

    dataTypeLabel = new Label("Type :", Label.RIGHT);
    typeChoice = new Choice();
    typeChoice.addItem("Grid1dim");
    typeChoice.addItem("Grid2dim");
    typeChoice.addItem("Grid3dim");

    sizeChoice = new Choice();
    sizeChoice.addItem("KByte");
    sizeChoice.addItem("MByte");
    sizeChoice.addItem("GByte");
 
    totalSizeLabel = new Label("Total Size :", Label.RIGHT);
    totalSizeTxt = new TextField();

    bytesUnitLabel = new Label("Bytes/Unit :", Label.RIGHT);
    bytesUnitTxt = new TextField();

    floatsUnitLabel = new Label("Floats/Unit :", Label.RIGHT);
    floatsUnitTxt = new TextField(5);

    operationUnitLabel = new Label("Operation/Unit :", Label.RIGHT);
    operationUnitTxt = new TextField(5);

    // All cells share the same fill, weights and one pixel of internal padding. A non-zero weighty
    // spreads extra height across the rows instead of bunching them in the centre.
    gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx  = 20.0; 
    gbc.weighty  = 100.0;
    gbc.ipadx    = 1; 
    gbc.ipady    = 1;

    // The title sits in row 0 and spans columns 1 and 2. Each later row puts a right-aligned label
    // in column 1 and its input in column 2.
    add(dataLabel,          gbl, gbc, 1, 0, 2, 1); 

    add(dataNameLabel,      gbl, gbc, 1, 1, 1, 1); 
    add(dataNameTxt,        gbl, gbc, 2, 1, 1, 1);

    add(dataTypeLabel,      gbl, gbc, 1, 2, 1, 1); 
    add(typeChoice,         gbl, gbc, 2, 2, 1, 1);

    add(totalSizeLabel,     gbl, gbc, 1, 3, 1, 1); 
    add(totalSizeTxt,       gbl, gbc, 2, 3, 1, 1);

    add(bytesUnitLabel,     gbl, gbc, 1, 4, 1, 1); 
    add(bytesUnitTxt,       gbl, gbc, 2, 4, 1, 1);

    add(floatsUnitLabel,    gbl, gbc, 1, 5, 1, 1); 
    add(floatsUnitTxt,      gbl, gbc, 2, 5, 1, 1);

    add(operationUnitLabel, gbl, gbc, 1, 6, 1, 1); 
    add(operationUnitTxt,   gbl, gbc, 2, 6, 1, 1);
  }

  public Insets insets()
  {
    // A five-pixel margin on every side keeps the components clear of the rectangle drawn in
    // paint.
    return new Insets(5,5,5,5);
  } 
 
  /**
   * Expects six space-separated tokens: name, type, total size, bytes per unit, floats per unit
   * and operations per unit. For example, "Jacobi Grid2dim 1000000 4 4 10" fills the fields
   * exactly as the no-argument setExample does. With fewer tokens, nextToken throws
   * NoSuchElementException after the earlier fields are already filled; extra tokens are ignored.
   */
  public void setExample(String exDataSet) 
  {
    // Clearing first means that a type not among the choice items leaves the default Grid1dim
    // selected, because Choice.select ignores a string it does not hold.
    clearAll();

    StringTokenizer st = new StringTokenizer(exDataSet," ");
 
    String name           = st.nextToken();
    dataNameTxt.setText(name);

    String type           = st.nextToken();
    typeChoice.select(type);

    String totalSize      = st.nextToken();
    totalSizeTxt.setText(totalSize);

    String bytesUnit      = st.nextToken();
    bytesUnitTxt.setText(bytesUnit);

    String floatsUnit     = st.nextToken();
    floatsUnitTxt.setText(floatsUnit);

    String operationUnit  = st.nextToken();
    operationUnitTxt.setText(operationUnit);
   }

  public void setExample() 
  {
    // Takes the type choice out of the panel and adds it back in its cell, as clearAll does.
    remove(typeChoice);

    dataNameTxt.setText("Jacobi");

    typeChoice.select("Grid2dim");

    totalSizeTxt.setText("1000000");

    bytesUnitTxt.setText("4");

    floatsUnitTxt.setText("4");

    operationUnitTxt.setText("10");

    // Re-adding with the same coordinates puts the choice back into row 2, column 2.
    add(typeChoice, gbl, gbc, 2, 2, 1, 1);
  }

  public void clearAll() 
  {
    // The choice is removed and re-added around the reset, and add uses gbc to restore it to row
    // 2, column 2.
    remove(typeChoice);

    dataNameTxt.setText("");

    // Grid1dim is the first item, so this is also the state a fresh panel starts in.
    typeChoice.select("Grid1dim");

    totalSizeTxt.setText("");

    bytesUnitTxt.setText("");

    floatsUnitTxt.setText("");

    operationUnitTxt.setText("");

    add(typeChoice, gbl, gbc, 2, 2, 1, 1);
  }
 
  /**
   * Sends a three-line block: the header "dataset.ini", one line with the six values separated by
   * single spaces, then "end". With the no-argument example loaded, the middle line is "Jacobi
   * Grid2dim 1000000 4 4 10".
   */
  public void sendInputToServer(DataOutputStream out) 
  {
 

    try 
      {
	out.writeBytes("dataset.ini");
	out.writeByte('\n');
	out.writeBytes(""+dataNameTxt.getText()+" ");
	out.writeBytes(""+typeChoice.getSelectedItem()+" ");
	out.writeBytes(""+totalSizeTxt.getText()+" ");
	out.writeBytes(""+bytesUnitTxt.getText()+" ");
	out.writeBytes(""+floatsUnitTxt.getText()+" ");
	out.writeBytes(""+operationUnitTxt.getText());
	out.writeByte('\n');
	out.writeBytes("end");
	out.writeByte('\n');
      
      } 
    catch(IOException e) 
      {
	// A write failure is only logged to standard error; the stream is not closed here and the
	// caller receives no signal.
	System.err.println("I/O failed on the connection to: simhost.example");
      }
  }// end of sendInputToServer()

}
