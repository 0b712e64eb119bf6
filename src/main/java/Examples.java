import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.MenuItem;

/////////////////////////////////////////////////////////////////////////////
//
//
//  Simulation of Data Set flow between processors
//
//  CLASS: Examples         
//
/////////////////////////////////////////////////////////////////////////////

class Examples extends Frame 
{
  
  Examples()
  {
    Button closeButton;
    closeButton = new Button("Close");
    // With the frame's default BorderLayout, the button fills the center.
    add(closeButton);
    
  }
  
    public boolean action(Event e, Object o)
  {
    String exampleName = (String)o;
    // Only a component labelled "Close" closes the frame; every event is reported as handled.
    if  (e.target instanceof MenuItem || e.target instanceof Button)
    {
       if (exampleName.equals("Close"))
	{
	  dispose();
	}
    }
   
    return true;
  }// end of action() 
   
}//end of class Examples
