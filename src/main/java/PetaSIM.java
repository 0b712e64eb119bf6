/*
 * Applet front end for a simulation: init lays out five input panels above a row of Clear All,
 * Examples and Run buttons with a result area, and action dispatches on the button text. Run opens
 * a socket to the simulation server, streams each panel's input followed by a run command, and
 * shows the one-line reply. Examples opens an ExampleFrame bound to this applet, and
 * setExampleInput splits an example string across the five panels. getResultFromServer instead
 * reads a results file from the page's directory, and getPic picks one of two example images.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

public class PetaSIM extends Applet implements Runnable {

    Thread runner;
    Button button1, button2;
    public int howmanyClicked;

    TextArea        resultTxtArea;

    NodeSetControls nodeSetPanel;
    LinkSetControls linkSetPanel;

    DataSetControls dataSetPanel;
    DistribControls distribPanel;
    ExScriptControls exscriptPanel;



    public void add(Component c, GridBagLayout gbl, GridBagConstraints gbc,
		    int x, int y, int w, int h) {
	gbc.gridx = x; gbc.gridy = y; gbc.gridwidth = w; gbc.gridheight = h;
	gbl.setConstraints(c, gbc);
	add(c);
    }

    public void init() {

	setFont(new Font("Helvetica", Font.PLAIN, 14));
	Panel allmain = new Panel();
	Panel top = new Panel();
	Panel middle = new Panel();
	Panel bottom = new Panel();


	setLayout(new BorderLayout());

	resize(900, 620);

	nodeSetPanel = new NodeSetControls();
	linkSetPanel = new LinkSetControls();
	dataSetPanel = new DataSetControls();
	distribPanel = new DistribControls();
	exscriptPanel = new ExScriptControls();



	// Two equal rows with 10-pixel gaps: the node and link panels share the top row, and the data,
	// distribution and script panels share the second.
	allmain.setLayout(new GridLayout(2, 1, 10, 10));
	top.setLayout(new GridLayout(1, 2, 5, 5));
	middle.setLayout(new GridLayout(1, 3, 5, 5));
	bottom.setLayout(new FlowLayout(FlowLayout.CENTER));



	top.add(nodeSetPanel);
	top.add(linkSetPanel);

	middle.add(dataSetPanel);
	middle.add(distribPanel);
	middle.add(exscriptPanel);


	allmain.add(top);
	allmain.add(middle);




	// The button labels include their surrounding spaces because action compares them exactly.
	bottom.add(new Button(" Clear All "));	
	bottom.add(new Label("    "));
	bottom.add(new Button(" Examples "));	
	bottom.add(new Label("    "));
	bottom.add(new Button(" Run "));	
	bottom.add(new Label("    "));
	bottom.add(new Label("Result :"));	
	resultTxtArea = new TextArea(2, 38);
	bottom.add(resultTxtArea);


	add("Center", allmain);
	add("South", bottom);
    }





    public void getResultFromServer() throws IOException {

	String s;
	DataInputStream is = null;
	URL u;

	// read the result file next to the applet page; the last line is shown
	try {
	  // The file is resolved relative to the page that holds the applet, not the applet's code
	  // base.
	  u = new URL(getDocumentBase(), "results.out");
	  is = new DataInputStream(u.openStream());

	  // Each line replaces the previous text, so only the last line remains; an empty file leaves
	  // the area unchanged.
	  while ((s = is.readLine()) != null) {
	      resultTxtArea.setText(s);
	  }
          is.close();

        } catch (IOException e) {
	  // Read errors are only logged; the stream is closed if it was opened, and the area keeps
	  // whatever the last line read set.
	  System.err.println("Error in PetaSIM showResult0...."+e);
	  try { if (is != null) is.close(); } catch (IOException x) { }
        }

    return;
    }



    /**
     * Sends every panel's input, then "run" and a newline, and shows the single reply line. If the
     * connection fails, only the error message is shown.
     */
    public void sendComanndToServer() {
	Socket                          c = null;
	DataOutputStream	        os = null;
	DataInputStream	   		is = null;
	String rez="";
	try {
	  c = new Socket("simserver.example", Server.DEFAULT_PORT); // socket + port number
	  os = new DataOutputStream(c.getOutputStream());
	  is = new DataInputStream(c.getInputStream());
	} catch (UnknownHostException e) {
	  System.err.println("Don't know about host: simhost.example");
	  resultTxtArea.setText("Don't know about host: simhost.example");
	} catch (IOException e) {
	  System.err.println("Couldn't get I/O for the connection to: simhost.example");
	  resultTxtArea.setText("Couldn't get I/O for the connection to: simhost.example");
	}


	// Proceeds only if the socket and both streams were created; a failed connect leaves its error
	// message in the result area.
	if (c != null && os != null && is != null) {
          try {
	    // The panels write in a fixed order before the run line; changing that order changes the
	    // byte stream the server receives.
	    nodeSetPanel.sendInputToServer(os);
	    linkSetPanel.sendInputToServer(os);
	    dataSetPanel.sendInputToServer(os);
	    distribPanel.sendInputToServer(os);
	    exscriptPanel.sendInputToServer(os);

            os.writeBytes("run");
            os.writeByte('\n');

            // Blocks until the server sends a full line or closes the connection, and only that
            // first line is shown.
            rez = is.readLine();
	    resultTxtArea.setText(rez);
	    os.close();
	    is.close();
	    c.close();

	  } catch (IOException e) {
	    System.err.println("I/O failed on the connection to: simhost.example");
	    resultTxtArea.setText("I/O failed on the connection to: simhost.example");
	    // On an I/O failure during the exchange the socket is closed, which also closes its
	    // streams.
	    try { c.close(); } catch (IOException x) { }
	  }
	}

    }





    /**
     * misc holds five fields separated by '|' in panel order: "a|b|c|d|e" gives a to the node
     * panel and e to the script panel. StringTokenizer drops empty fields, so "a||c|d|e" yields
     * only four tokens and the fifth nextToken throws NoSuchElementException. Extra fields are
     * ignored.
     */
    public void setExampleInput(String node, String misc) {
	StringTokenizer st = new StringTokenizer(misc, "|");

	String nodeS =  st.nextToken();
	nodeSetPanel.setExample(nodeS);

	String linkS = st.nextToken();
	linkSetPanel.setExample(linkS);

	String dataS = st.nextToken();
	dataSetPanel.setExample(dataS);

	String distribS = st.nextToken();
	distribPanel.setExample(distribS);


	String exS = st.nextToken();
	exscriptPanel.setExample(exS);
    }


    /**
     * Dispatches on the button label; a label that matches none returns false so the event goes on
     * to the container. Any exception raised by a handler is logged, and the event is still
     * reported as handled.
     */
    public boolean action(Event evt, Object arg) {
	String label = (String)arg;
	try{

	   if (label.equals(" Run ")) {
	      // Set before the blocking exchange; the reply or an error message then replaces it.
	      resultTxtArea.setText(" Please Wait.... ");
	      sendComanndToServer();
	   } else if (label.equals(" Examples ")) {
              ExampleFrame f1 = new ExampleFrame(this);
              f1.setTitle("Examples");
              f1.show();
	   } else if (label.equals(" Clear All ")) {
	      nodeSetPanel.clearAll();
	      linkSetPanel.clearAll();

	      dataSetPanel.clearAll();
	      distribPanel.clearAll();
	      exscriptPanel.clearAll();

	      resultTxtArea.setText("");
              // Re-lays out the applet after the panels are cleared.
              validate();

           } else {
	      return false;
	   }
	} catch (Exception e) { System.err.println("Error in PetsSIM...."+e); }

	return true;
       } 


   

  /**
   * Maps example numbers 1 and 2 to one image and 3 and 4 to another, and returns null for any
   * other value. getImage returns at once and loads the image on demand.
   */
  public Image getPic(int oneof4) {
     Image pic = null;
     if (oneof4 == 1 || oneof4 == 2) {
        pic = getImage(getDocumentBase(), "example1-2.gif");
     } else if (oneof4 == 3 || oneof4 == 4) {
        pic = getImage(getDocumentBase(), "example3-4.gif");
     }
     return pic;
  }



    /**
     * A new runner thread is created each time the applet starts; its run body is empty, so the
     * thread ends right away.
     */
    public void start() {
	runner = new Thread(this);
	runner.start();
    }


    public void stop() {
	if (runner != null) {
	    runner.stop();
	}
    }


    public void run() {
    }
}
