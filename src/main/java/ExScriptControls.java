/*
 * Builds an AWT panel holding a titled text area for an execution script, and sends the script
 * text to a stream between a header and an end marker. setExample rebuilds multi-line script text
 * from a single string in which "<" separates lines and a lone "?" token ends the script.
 */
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
import java.awt.TextArea;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/////////////////////////////////////////////////////////////////////////////
//
//
//  Simulation of Data Set flow between processors
//
//  CLASS: Panel object - execution script controls.
//
/////////////////////////////////////////////////////////////////////////////

public class ExScriptControls extends Panel 
{

  Label exLabel;
  Label exNameLabel;
  TextArea exTxtArea;
 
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
   
  public ExScriptControls() 
  {

    // Layout and constraints are locals here because nothing is re-added after construction.
    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    exLabel = new Label("EXECUTION SCRIPT", Label.CENTER);
    exLabel.setForeground(Color.blue);

    exNameLabel = new Label("Name :", Label.RIGHT);
    exTxtArea  =  new TextArea(11,10);

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 1.0;  // horiz. way
    gbc.weighty = 100.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    add(exLabel,  gbl, gbc, 1, 0, 2, 1); 

    add(exTxtArea, gbl, gbc, 1, 2, 2, 1);
  }

  public Insets insets()
  {
    return new Insets(5,5,5,5);
  } 

  /**
   * Collects "<"-separated tokens until one equals "?", ending each with a newline: "a = 1<b =
   * 2<?" gives "a = 1\nb = 2\n". StringTokenizer skips empty tokens, so "<<" adds no blank line,
   * and tokens after "?" are dropped. If there is no "?" token, nextToken throws
   * NoSuchElementException once the tokens run out, and the area keeps the empty text set by
   * clearAll.
   */
  public void setExample(String _script) 
  {
    clearAll();

    String exScript = "";
  
    StringTokenizer st = new StringTokenizer(_script,"<");
 
    String s = st.nextToken();
    while (true)
      {
	if (s.equals("?")) break;
	exScript += s+'\n';
	s = st.nextToken();
      }
    // The rebuilt script is also echoed to standard output.
    System.out.println(exScript);
    exTxtArea.setText(exScript);
    
  }

  public void clearAll() 
  {  
    exTxtArea.setText("");
  }
 
  public void sendInputToServer(DataOutputStream out) 
  {  
    try 
      {
      	// The text area content goes out unchanged between the "exec.scrpt" and "end.exec.script"
      	// lines. A newline is always written after the text, so text that already ends in a
      	// newline yields an empty line before the end marker.
      	out.writeBytes("exec.scrpt");
	out.writeByte('\n');
	out.writeBytes(exTxtArea.getText());
	out.writeByte('\n');
	out.writeBytes("end.exec.script");
	out.writeByte('\n');	
      } 
    catch(IOException e) 
      {
	System.err.println("I/O failed on the connection to: simhost.example");
      }
  }// end of sendInputToServer()

}
