/*
 * Lays out the input form for one link: labelled text fields for name, duplex, number, latency,
 * bandwidth and begin and end node sets, plus a type Choice, placed in a four-column
 * GridBagLayout. The controls are package-visible fields that LinkSetControls fills, clears and
 * reads directly, while this class only builds and places them.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

// *** Link Interfaces ***

class LinkSetInterfaces extends Panel {
    LinkSetControls outerparent;
    GridBagLayout gbl; GridBagConstraints gbc;
    
    Label linkLabel;
    Label linkNameLabel;
    TextField linkNameTxt;
    
    Label linkTypeLabel;
    TextField linkTypeTxt;
    Choice linkTypeChoice;
    
    Label linkDuplexLabel;
    TextField linkDuplexTxt;
    
    Label linkNumberLabel;
    TextField linkNumberTxt;
    
    Label linkLatencyLabel;
    TextField linkLatencyTxt;
    
    Label linkBandwidthLabel;
    TextField linkBandwidthTxt;
    
    Label linkNodeSetBeginLabel;
    TextField linkNodeSetBeginTxt;
    
    Label linkNodeSetEndLabel;
    TextField linkNodeSetEndTxt;
        
    // Used for constraints on panels
    public void add(Component comp, GridBagLayout gbl, GridBagConstraints gbc,
        int x,int y,int w,int h) {
        // All four cell fields are overwritten because gbc is shared across calls, and
        // setConstraints stores a copy, so the next call does not move comp.
        gbc.gridx = x;gbc.gridy=y;gbc.gridwidth=w;gbc.gridheight=h;
        gbl.setConstraints(comp,gbc);add(comp);
    }

    /**
     * linkNum only appears in the heading label; the card's CardLayout name is assigned by
     * LinkSetControls.
     */
    LinkSetInterfaces(LinkSetControls lp, int linkNum){

        outerparent=lp;
        gbl = new GridBagLayout();
        setLayout(gbl);

        // Setup all components
        linkLabel = new Label("LINK SET "+linkNum);
        linkLabel.setForeground(Color.blue);
        linkNameLabel = new Label("Name :",Label.RIGHT);
        linkNameTxt = new TextField(16);
        
        linkTypeLabel = new Label("Type :",Label.RIGHT);
        linkTypeTxt = new TextField(16);
        linkTypeChoice = new Choice();
        // These labels are what setExample passes to select and what getSelectedItem sends to the
        // server; clearAll resets the choice to "Updown".
        linkTypeChoice.addItem("Updown");
        linkTypeChoice.addItem("Across");

        linkDuplexLabel = new Label("Duplex :",Label.RIGHT);
        linkDuplexTxt = new TextField(16);

        linkNumberLabel = new Label("Number :",Label.RIGHT);
        linkNumberTxt = new TextField(16);

        linkLatencyLabel = new Label("Latency :",Label.RIGHT);
        linkLatencyTxt = new TextField(16);

        linkBandwidthLabel = new Label("Bandwidth :",Label.RIGHT);
        linkBandwidthTxt = new TextField(16);
        
        linkNodeSetBeginLabel = new Label("NodeSet Begin :", Label.RIGHT);
        linkNodeSetBeginTxt = new TextField(16);

        linkNodeSetEndLabel = new Label("NodeSet End :", Label.RIGHT);
        linkNodeSetEndTxt = new TextField(16);

        // Setup constraints and add components
        gbc = new GridBagConstraints();
        // Every component gets these settings because the same gbc is reused and only the cell
        // changes per add; equal weightx with horizontal fill spreads extra width evenly across
        // the columns.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 20.0;
        gbc.weighty = 100.0;
        gbc.ipadx = 1;
        gbc.ipady = 1;

        // Add all the components for interface

        add(linkLabel, gbl, gbc, 2,0,1,1);

        // Rows 1 to 4 each hold two label and field pairs in columns 0–1 and 2–3, and the heading
        // sits alone in row 0 at column 2.
        add(linkNameLabel, gbl, gbc, 0,1,1,1);
        add(linkNameTxt, gbl, gbc, 1,1,1,1);
        add(linkTypeLabel, gbl, gbc, 2,1,1,1);
        add(linkTypeChoice, gbl, gbc, 3,1,1,1);

        add(linkDuplexLabel, gbl, gbc, 0,2,1,1);
        add(linkDuplexTxt, gbl, gbc,1,2,1,1);
        add(linkNumberLabel, gbl, gbc, 2,2,1,1);
        add(linkNumberTxt, gbl, gbc, 3,2,1,1);

        add(linkLatencyLabel, gbl, gbc, 0,3,1,1);
        add(linkLatencyTxt, gbl, gbc, 1,3,1,1);
        add(linkBandwidthLabel, gbl, gbc, 2,3,1,1);
        add(linkBandwidthTxt, gbl, gbc, 3,3,1,1);

        add(linkNodeSetBeginLabel, gbl, gbc, 0,4,1,1);
        add(linkNodeSetBeginTxt, gbl, gbc, 1,4,1,1);
        add(linkNodeSetEndLabel, gbl, gbc, 2,4,1,1);
        add(linkNodeSetEndTxt, gbl, gbc, 3,4,1,1);
        
    } // End of Link Constructor
} // End of Link Interface Class
