/*
 * Opens a window of four example rows, each with an example button, a picture button and a result
 * field, plus a Close button. An example button fetches a stored example's inputs over a socket
 * through getExampleFromServer, which hands them to the PetaSIM parent via setExampleInput. action
 * then asks the parent to run the simulation and copies the parent's result text into that row.
 * Picture buttons fetch an image from the parent and show it in a new PictureFrame.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/////////////////////////////////////////////////////////////////////////////
//
//
//  Simulation of Data Set flow between processors
//
//  CLASS: ExampleFrame - runs the stored examples and shows their pictures
//
/////////////////////////////////////////////////////////////////////////////

public class ExampleFrame extends Frame 
{
  PetaSIM outerParent;
  Button  examp[];
  Button  exPic[];
  Button  exRun[]; 
  Button  runButton, closeButton;
  Checkbox drawPic;
  TextField exTxt[];
  /**
   * exNum is a 0-based row index into exTxt and remembers the last example row used; exPicNum is
   * the 1-based picture number passed to the parent.
   */
  int exNum,exPicNum;
  
  ExampleFrame(PetaSIM _parent)
  {
    outerParent = _parent;
	    
    Container ll   = new Panel();
    Container lr   = new Panel();

    // Four rows, one per example, matching exampleNum.
    ll.setLayout(new GridLayout(4,1,0,0));

    resize(640,280);
    this.setFont(new Font("Helvetica", Font.PLAIN,14));
       
    int exampleNum = 4;

    Panel exPanel[] = new Panel[exampleNum];
 
    examp = new Button[exampleNum];
    exPic = new Button[exampleNum];
    exRun = new Button[exampleNum];
    exTxt = new TextField[exampleNum];

    for (int i=0;i<exampleNum;i++)
      {
        // Labels are 1-based, so row i reads " Example i+1 ". action matches these exact strings,
        // surrounding spaces included.
        int j=i+1;
        exPanel[i] = new Panel();
	examp[i] = new Button(" Example "+j+" ");
	exPic[i] = new Button("Picture "+j);	
	exTxt[i] = new TextField(69); 

	exPanel[i].add(examp[i]);
	exPanel[i].add(exPic[i]);
	exPanel[i].add(new Label(" Result "+j+":", Label.RIGHT));
	exPanel[i].add(exTxt[i]);  
      
	ll.add(exPanel[i]);
      }
    
    lr.setLayout(new FlowLayout(FlowLayout.CENTER));    
    drawPic = new Checkbox("Picture", null, true);
    
    runButton = new Button(" Run ");
    closeButton = new Button(" Close ");

    lr.add(closeButton);
    
    setLayout(new BorderLayout());
    add("Center",ll);
    add("South",lr);
 
    // Initially disable Run button
    runButton.disable();
  }
 
  /**
   * Dispatch is by the button label passed in o rather than by the target object, except for the
   * picture check. Any label change in the constructor must be mirrored here.
   */
  public boolean action(Event e, Object o)
  {
    String exampleName = (String)o;
   int exId;
   int pictureWidth = 800, pictureHeight=500;
   
   // Picture buttons set the number and window size, fetch the image from the parent and open it;
   // pictures 3 and 4 get a slightly narrower, taller window. Because these are also Buttons,
   // control then reaches the second block, where no label matches, so nothing else happens.
   if ((e.target.equals(exPic[0])) || (e.target.equals(exPic[1])) || 
       (e.target.equals(exPic[2])) || (e.target.equals(exPic[3])))
    {
       if (exampleName.equals("Picture 1")) 
	{
	  exPicNum = 1;
	  pictureWidth = 780; pictureHeight=500;
	}
       if (exampleName.equals("Picture 2")) 
	{
	  exPicNum = 2;
	  pictureWidth = 780; pictureHeight=500;
	}
        if (exampleName.equals("Picture 3")) 
	{
	  exPicNum = 3;
	  pictureWidth = 774; pictureHeight=520;
	}
      if (exampleName.equals("Picture 4")) 
	{
	  exPicNum = 4;
	  pictureWidth = 774; pictureHeight=520;
	}
      Image pic;
      pic = outerParent.getPic(exPicNum); 
      PictureFrame pictureFrame = new PictureFrame(pic);   
      pictureFrame.resize(pictureWidth,pictureHeight); 
      pictureFrame.setTitle("Example "+exPicNum); 
      pictureFrame.show();
  
    }
    if (e.target instanceof Button)
    {
      // Each example branch shows a wait message and loads example ex1 to ex4 from the server into
      // the parent's input panels. It then runs the example with the parent's command and copies
      // the parent's result text into row exNum.
      if (exampleName.equals(" Example 1 ")) 
	{
	  exNum = 0; exTxt[exNum].setText(" Please Wait........ ");
	  outerParent.resultTxtArea.setText(" Please Wait........ ");
	  exId = 1; getExampleFromServer("ex"+exId); 
	  outerParent.sendComanndToServer();
	  exTxt[exNum].setText(outerParent.resultTxtArea.getText());
	}
      else if (exampleName.equals(" Example 2 ")) 
	{
	  exNum = 1; exTxt[exNum].setText(" Please Wait........ ");
	  outerParent.resultTxtArea.setText(" Please Wait........ ");
	  exId = 2; getExampleFromServer("ex"+exId); 
	  outerParent.sendComanndToServer();
	  exTxt[exNum].setText(outerParent.resultTxtArea.getText());
	}
      else if (exampleName.equals(" Example 3 ")) 
	{
	  exNum = 2; exTxt[exNum].setText(" Please Wait........ ");
	  outerParent.resultTxtArea.setText(" Please Wait........ ");
	  exId = 3; getExampleFromServer("ex"+exId); 
	  outerParent.sendComanndToServer();
	  exTxt[exNum].setText(outerParent.resultTxtArea.getText());
	}
      else if (exampleName.equals(" Example 4 ")) 
	{
	  exNum = 3; exTxt[exNum].setText(" Please Wait........ ");
	  outerParent.resultTxtArea.setText(" Please Wait........ ");
	  exId = 4; getExampleFromServer("ex"+exId); 
	  outerParent.sendComanndToServer();
	  exTxt[exNum].setText(outerParent.resultTxtArea.getText());
	} 
      else  if (exampleName.equals(" Run "))
	{
	  // Run example and display results
	  outerParent.sendComanndToServer();
	  // Run reuses the row of the last example pressed. Before any example is pressed, exNum is 0,
	  // so the result lands in row 1.
	  exTxt[exNum].setText(outerParent.resultTxtArea.getText());
	} 
      else if (exampleName.equals(" Close "))
	{
	  dispose();
	}      
    }
    return true;
   
  }// end of action() 
   
  /**
   * Sends a request naming the five parts of one example, collects the reply and passes it to the
   * parent. On a connection or I/O failure, the error text goes into the parent's result area and
   * no example is set.
   */
  public void getExampleFromServer(String exampleName)
  {

    Socket lsock = null;
    DataOutputStream out = null;
    DataInputStream in = null;
    
    String 
    nodesetString,
    linksetString,
    dataSetString,
    distrString,
    execScrptString,
    doneString;

    // Reply lines are appended to this single leading space.
    String example = " ";

    nodesetString = " ";
    linksetString = " ";
    dataSetString = " ";
    distrString = " ";
    execScrptString= " ";

     try 
       {
	 lsock = new Socket("examples.example", Server.DEFAULT_PORT);
	 out = new DataOutputStream(lsock.getOutputStream());
	 in = new DataInputStream(lsock.getInputStream());
       }
     catch (UnknownHostException e) 
      {
	 System.err.println("Don't know about host: simhost.example");
	 outerParent.resultTxtArea.setText("Don't know about host: simhost.example");
      } 
     catch (IOException e) 
      {
	 System.err.println("Couldn't get I/O for the connection to: simhost.example");
	 outerParent.resultTxtArea.setText("Couldn't get I/O for the connection to: simhost.example");
      }

     // The exchange only proceeds if all three were created; a failed connect leaves them null.
     if (lsock != null && out != null && in != null) 
      {
	try 
	 {
	   out.writeBytes("example");
	   out.writeByte('\n');
	   // For exampleName "ex2", the request lines are "example", "ex2nodeset", "ex2linkset",
	   // "ex2dataset", "ex2dist", "ex2exec.scrpt" and "done".
	   nodesetString = exampleName+"nodeset";
	   out.writeBytes(nodesetString);
	   out.writeByte('\n');
	   linksetString = exampleName+"linkset";
	   out.writeBytes(linksetString);
	   out.writeByte('\n');
	   dataSetString = exampleName+"dataset";
	   out.writeBytes(dataSetString);
	   out.writeByte('\n');
	   distrString = exampleName+"dist";
	   out.writeBytes(distrString);
	   out.writeByte('\n');
	   execScrptString = exampleName+"exec.scrpt";
	   out.writeBytes(execScrptString);
	   out.writeByte('\n');
	   doneString = "done";
	   out.writeBytes(doneString);
	   out.writeByte('\n');
	   // Reply lines are joined with no separator after the leading space in example. A stream
	   // that ends before "done" is an I/O failure.
	   String responseLine = in.readLine();
           while (true)
	    {
	      if (responseLine == null) throw new IOException("no done line");
	      if (responseLine.equals("done")) break;
	      example += responseLine;
	      responseLine = in.readLine();
	    }
	   // The streams and socket are closed before the parent is handed the finished example
	   // string.
	   out.close();
	   in.close();
	   lsock.close();
	   outerParent.setExampleInput(exampleName,example );
	  } 
	catch (IOException e) 
	  {
	    System.err.println("I/O failed on the connection to: simhost.example");
	    outerParent.resultTxtArea.setText("I/O failed on the connection to: simhost.example");
	    try { lsock.close(); } catch (IOException x) { }
	  }
      }

  }//end of getExampleFromServer()
  
}// end of class ExampleFrame
