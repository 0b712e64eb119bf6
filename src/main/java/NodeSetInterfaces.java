/*
 * Builds the input panel for one node set as a four-column GridBagLayout grid of label and field
 * pairs. Row 0 holds a title, row 1 name and type, row 2 number and grain size, row 3 port count
 * and float speed, and one row per port follows below. The port rows are created hidden and float
 * speed starts disabled. Changes to the type or port count choices are reported to the owning
 * NodeSetControls, with this panel as the argument.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class NodeSetInterfaces extends Panel {

    /**
     * Owning control panel that receives the choice-change callbacks from action.
     */
    NodeSetControls outerparent;
    GridBagLayout               gbl;
    /**
     * One constraints object is reused for every child: add overwrites its grid fields before each
     * setConstraints call, which stores a copy, so later changes do not move components already
     * placed.
     */
    GridBagConstraints          gbc;

    Label           nodeLabel;

    Label           nodeNameLabel;
    TextField       nodeNameTxt;

    Label           nodeTypeLabel;
    TextField       nodeTypeTxt;
    Choice          nodeTypeChoice;

    Label           nodeNumberLabel;
    TextField       nodeNumberTxt;

    Label           nodeGrainSizeLabel;
    TextField       nodeGrainSizeTxt;

    Label           nodePortCountLabel;
    TextField       nodePortCountTxt;
    Choice          portCountChoice;

    Label           nodeFloatSpeedLabel;
    TextField       nodeFloatSpeedTxt;

    Label           nodePortNameLinkLabel;
    TextField       nodePortNameLinkTxt;

    /**
     * The four port arrays are parallel: index i holds the node and link label/field pairs for
     * port i, and all have length equal to the highest port count offered.
     */
    Label           portNodeLabel[];
    TextField       portNodeTxt[];

    Label           portLinkLabel[];
    TextField       portLinkTxt[];

    

    /**
     * Sets the cell position and span on the shared constraints, registers a copy of them for c
     * with gbl, then adds c to this panel.
     */
    public void add(Component c, GridBagLayout gbl, GridBagConstraints gbc,
		    int x, int y, int w, int h) {
	gbc.gridx = x; gbc.gridy = y; gbc.gridwidth = w; gbc.gridheight = h;
	gbl.setConstraints(c, gbc);
	add(c);
    }


    /**
     * number is used only in the title label.
     */
    NodeSetInterfaces(NodeSetControls np, int number) {

	int i;

	outerparent = np;

	gbl = new GridBagLayout();
        setLayout(gbl);

	nodeLabel = new Label("NODE SET "+number);
	nodeLabel.setForeground(Color.blue);

	nodeNameLabel = new Label("Name :", Label.RIGHT);
	nodeNameTxt = new TextField(16);

	nodeTypeLabel = new Label("Type :", Label.RIGHT);
	nodeTypeTxt = new TextField(16);
	nodeTypeChoice = new Choice();
	nodeTypeChoice.addItem("Cache");
	nodeTypeChoice.addItem("CPU");
	nodeTypeChoice.addItem("Disk");
	nodeTypeChoice.addItem("Memory");
	nodeTypeChoice.addItem("Switch");

	nodeNumberLabel = new Label("Number :", Label.RIGHT);
	nodeNumberTxt = new TextField(16);

	nodeGrainSizeLabel = new Label("Grain Size :", Label.RIGHT);
	nodeGrainSizeTxt = new TextField(16);

	nodePortCountLabel = new Label("PortCount :", Label.RIGHT);
	nodePortCountTxt = new TextField(16);
	portCountChoice = new Choice();
	portCountChoice.addItem("0");
	portCountChoice.addItem("1");
	portCountChoice.addItem("2");
	portCountChoice.addItem("3");

	nodeFloatSpeedLabel = new Label("Float Speed :", Label.RIGHT);
	nodeFloatSpeedTxt = new TextField(16);

	nodePortNameLinkLabel = new Label("Port Name Link :", Label.RIGHT);
	nodePortNameLinkTxt = new TextField(30);

	// The port count choices run from 0 to 3, so with four items pCount is 3, giving three port
	// rows at grid rows 4, 5 and 6.
	int pCount   = portCountChoice.countItems()-1;

	portNodeLabel = new Label[pCount];
	portNodeTxt = new TextField[pCount];
	portLinkLabel = new Label[pCount];
	portLinkTxt = new TextField[pCount];
	for (i = 0; i < pCount; i++) { 
	    portNodeLabel[i] = new Label ("portNode"+i+":", Label.RIGHT);
	    portNodeTxt[i]   = new TextField(16);
	    portLinkLabel[i] = new Label ("portLink"+i+":", Label.RIGHT);
	    portLinkTxt[i]   = new TextField(16);
	}

	// Horizontal fill stretches each component to its cell's width, and ipadx and ipady add one
	// pixel of internal padding to each.
	gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.ipadx = 1; gbc.ipady = 1;

	// The title sits in column 2 of row 0, and columns 0, 1 and 3 of that row stay empty.
	add(nodeLabel, gbl, gbc, 2, 0, 1, 1);

	add(nodeNameLabel, gbl, gbc, 0, 1, 1, 1);
	add(nodeNameTxt, gbl, gbc, 1, 1, 1, 1);
	add(nodeTypeLabel, gbl, gbc, 2, 1, 1, 1);
	add(nodeTypeChoice, gbl, gbc, 3, 1, 1, 1);

	add(nodeNumberLabel, gbl, gbc, 0, 2, 1, 1);
	add(nodeNumberTxt, gbl, gbc, 1, 2, 1, 1);
	add(nodeGrainSizeLabel, gbl, gbc, 2, 2, 1, 1);
	add(nodeGrainSizeTxt, gbl, gbc, 3, 2, 1, 1);

	add(nodePortCountLabel, gbl, gbc, 0, 3, 1, 1);
	add(portCountChoice, gbl, gbc, 1, 3, 1, 1);
	add(nodeFloatSpeedLabel, gbl, gbc, 2, 3, 1, 1);
	add(nodeFloatSpeedTxt, gbl, gbc, 3, 3, 1, 1);

	// Port i goes on row 4+i, directly under the port count row.
	for (i = 0; i < pCount; i++) { 
	   add(portNodeLabel[i], gbl, gbc, 0, 4+i, 1, 1);
	   add(portNodeTxt[i],   gbl, gbc, 1, 4+i, 1, 1);
	   add(portLinkLabel[i], gbl, gbc, 2, 4+i, 1, 1);
	   add(portLinkTxt[i],   gbl, gbc, 3, 4+i, 1, 1);
	}

	// port rows stay hidden until a port count is chosen
	for (i = 0; i < pCount; i++) { 
	   portNodeLabel[i].hide();
	   portNodeTxt[i].hide();
	   portLinkLabel[i].hide();
	   portLinkTxt[i].hide();
	}

	// Float speed is laid out but cannot be edited until something enables it.
	nodeFloatSpeedLabel.disable();
	nodeFloatSpeedTxt.disable();
    }



    /**
     * Returns true for any Choice event, even one that is neither of the two choices watched here,
     * so the event is not passed up to the parent container. Other events return false and
     * propagate.
     */
    public boolean action(Event evt, Object arg) {

	if (evt.target instanceof Choice) {
	   if (evt.target == nodeTypeChoice) {
	      outerparent.updateNodeType(this);
	   }
	   if (evt.target == portCountChoice) {
	      outerparent.updatePortCount(this);
	   }
	   return true;
	}

	return false;
    }
	
}
