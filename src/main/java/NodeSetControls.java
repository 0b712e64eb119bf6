/*
 * Builds a panel of seven node cards in a CardLayout with Previous and Next buttons, and moves
 * node data between those cards and text. setExample parses a '<'-delimited example into the cards
 * after clearAll resets them. sendInputToServer writes the cards out as a "nodeset.ini" block
 * ending in "end". updateNodeType and updatePortCount adjust one card's enabled fields and visible
 * port rows from its Choices.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

public class NodeSetControls extends Panel {
    Choice myChoice;
    Panel tabs;
    Panel nodePanel;
    CardLayout nodeCards;
    Panel[] nodeCardPanels;
    Button[] nextButtons;
    Button[] prevButtons;
    GridBagLayout gbl; GridBagConstraints gbc;
    Panel nodeInterfacePanel;
    NodeSetInterfaces[] nodesetInt;
    /**
     * Card count, fixed at 7, and the bound of every loop over nodesetInt.
     */
    int numNodes;

    // Used for constraints on panels
    public void add(Component comp, GridBagLayout gbl, GridBagConstraints gbc,int x,int y,int w,int h) {
        gbc.gridx=x;
        gbc.gridy=y;
        gbc.gridwidth=w;
        gbc.gridheight=h;
        gbl.setConstraints(comp,gbc);
        add(comp);
    }
    
    public NodeSetControls() {
        Container panel1 = new Panel();
        String aString;

        // Initialize the component
        nodeInterfacePanel = new Panel();
        nodeCards = new CardLayout();
        nodeInterfacePanel.setLayout(nodeCards);
        
        numNodes=7;
        nodeCardPanels=new Panel[numNodes];
        nodesetInt=new NodeSetInterfaces[numNodes];
        
        for (int i=0; i < numNodes; i++) {
            nodeCardPanels[i] = new Panel();
            nodesetInt[i]=new NodeSetInterfaces(this,i);
            nodeCardPanels[i].add(nodesetInt[i]);
            nodeInterfacePanel.add(nodeCardPanels[i]);
            // The named add registers "Node i", the key that show uses in the constructor and
            // clearAll.
            aString = "Node "+i;
            nodeInterfacePanel.add(aString,nodeCardPanels[i]);        
        }    
        nodeCards.show(nodeInterfacePanel,"Node 0");
        panel1.add(new Button("Previous Node<"));
        panel1.add(new Button(">Next Node"));
        setLayout(new BorderLayout());
        add("North",panel1);
        add("Center",nodeInterfacePanel);
        // end of component initialization
    }
    public Insets insets() {
        return new Insets(5,5,5,5);
    }

    public void paint(Graphics g)   {  
        Dimension d = size();
 
        Font f = new Font("TimesRoman", Font.BOLD, 14);
        g.setFont(f);
        
        g.drawRect(0,0,d.width-1,d.height-1);
    }

    /**
     * Flipping wraps around at either end; validate runs after every action, button or not, and
     * true marks the event handled.
     */
    public boolean action(Event evt, Object arg) {

        if (evt.target instanceof Button) {
            if (arg.equals(">Next Node")) {
                nodeCards.next(nodeInterfacePanel);
            }
            else if (arg.equals("Previous Node<")) {
                nodeCards.previous(nodeInterfacePanel);
            }
        }
        validate();
        return true;
    }
    
     /**
      * CPU enables grain size and float speed. Cache, Disk and Memory enable grain size but
      * disable and blank float speed. Any other type disables and blanks float speed and leaves
      * grain size as it was.
      */
     void updateNodeType(NodeSetInterfaces inputSet) {
     	String nodeTypeTxt = inputSet.nodeTypeChoice.getSelectedItem();
     	if (nodeTypeTxt.equals("CPU")) {
     		inputSet.nodeGrainSizeLabel.enable();
     		inputSet.nodeGrainSizeTxt.enable();
     		inputSet.nodeFloatSpeedLabel.enable();
     		inputSet.nodeFloatSpeedTxt.enable();
     	}
     	else if (nodeTypeTxt.equals("Cache") || nodeTypeTxt.equals("Disk") || nodeTypeTxt.equals("Memory")) {
     		inputSet.nodeGrainSizeLabel.enable();
     		inputSet.nodeGrainSizeTxt.enable();
     		inputSet.nodeFloatSpeedLabel.disable();
     		inputSet.nodeFloatSpeedTxt.disable();
     		inputSet.nodeFloatSpeedTxt.setText("");
     	}
     	else {
		inputSet.nodeFloatSpeedLabel.disable();
		inputSet.nodeFloatSpeedTxt.disable();
		inputSet.nodeFloatSpeedTxt.setText("");
     	}
     	
     }
     
    /**
     * Hides every row the Choice could offer (item count minus one), then shows the first N, N
     * being the selected item read as an integer. With five items and "2" selected, rows 0 to 3
     * are hidden and rows 0 and 1 shown again; a non-numeric item throws NumberFormatException.
     */
    void updatePortCount(NodeSetInterfaces inputSet) {
        String portCntTxt = inputSet.portCountChoice.getSelectedItem();
        int nextFieldStart = inputSet.portCountChoice.countItems() -1;
        int index;
        for(index = 0; index < nextFieldStart; index++) {
            inputSet.portNodeLabel[index].hide();
            inputSet.portNodeTxt[index].hide();

            inputSet.portLinkLabel[index].hide();
            inputSet.portLinkTxt[index].hide();
        }

        int portCount = Integer.valueOf(portCntTxt).intValue();
        for (index=0; index < portCount; index++) {
            
            inputSet.portNodeLabel[index].show();
            inputSet.portNodeTxt[index].show();

            inputSet.portLinkLabel[index].show();
            inputSet.portLinkTxt[index].show();
        }

        // Re-running layout lets hidden rows give up their space.
        validate();

    }
    
    /**
     * Each record is "name type number grainSize portCount", plus a float speed token only for
     * CPU, then a segment of portCount "node link" pairs. Records may be split by " " and end at
     * "?". "n0 CPU 1 64 2 500<a L1 b L2< <?" gives card 0 float speed 500 and ports (a,L1) and
     * (b,L2).
     */
    public void setExample(String input) {
        clearAll();
        StringTokenizer nodeStr = new StringTokenizer(input,"<");
        String aStr = nodeStr.nextToken();
        int nodeCount = 0;

        while(!aStr.equals("?")) {
            StringTokenizer parseNodeStr = new StringTokenizer(aStr," ");
            aStr = parseNodeStr.nextToken();
            nodesetInt[nodeCount].nodeNameTxt.setText(aStr);
            aStr = parseNodeStr.nextToken();
            String nodeTypeTxt = aStr;
            nodesetInt[nodeCount].nodeTypeChoice.select(aStr);
            aStr = parseNodeStr.nextToken();
            nodesetInt[nodeCount].nodeNumberTxt.setText(aStr);
            aStr = parseNodeStr.nextToken();
            nodesetInt[nodeCount].nodeGrainSizeTxt.setText(aStr);
            aStr = parseNodeStr.nextToken();
            String portCntTxt = aStr;
            nodesetInt[nodeCount].portCountChoice.select(aStr);

            // Float speed is enabled here because clearAll left it disabled.
            if (nodeTypeTxt.equals("CPU")) {
                nodesetInt[nodeCount].nodeFloatSpeedLabel.enable();
                nodesetInt[nodeCount].nodeFloatSpeedTxt.enable();
                aStr = parseNodeStr.nextToken();
                nodesetInt[nodeCount].nodeFloatSpeedTxt.setText(aStr);
            }

            // This segment is always consumed, and StringTokenizer skips empty tokens, so a
            // zero-port record still needs a non-empty segment here.
            aStr = nodeStr.nextToken();
            StringTokenizer parseNodeStr2 = new StringTokenizer(aStr, " ");
  
            int portCount = Integer.valueOf(portCntTxt).intValue();
            for (int i=0; i < portCount; i++) {
                aStr = parseNodeStr2.nextToken();
                nodesetInt[nodeCount].portNodeTxt[i].setText(aStr);
                aStr = parseNodeStr2.nextToken();
                nodesetInt[nodeCount].portLinkTxt[i].setText(aStr);
                nodesetInt[nodeCount].portNodeLabel[i].show();
                nodesetInt[nodeCount].portNodeTxt[i].show();

                nodesetInt[nodeCount].portLinkLabel[i].show();
                nodesetInt[nodeCount].portLinkTxt[i].show();
            }
            
            nodeCount++;
            aStr = nodeStr.nextToken();
            if (aStr.equals(" "))
                aStr=nodeStr.nextToken();
        }
        validate();
    }

    /**
     * Each card's two Choices are removed, reset and re-added at cells (3,1) and (1,3) with the
     * card's own gbl and gbc. Type returns to "Cache" with float speed disabled and blank, as in
     * updateNodeType's Cache branch, and the port count returns to "0" with every port row blanked
     * and hidden.
     */
    public void clearAll() {
        for (int i = 0; i < numNodes; i++) {
            nodesetInt[i].remove(nodesetInt[i].nodeTypeChoice); 
            nodesetInt[i].remove(nodesetInt[i].portCountChoice);

            nodesetInt[i].nodeFloatSpeedLabel.disable();
            nodesetInt[i].nodeFloatSpeedTxt.disable();
            nodesetInt[i].nodeFloatSpeedTxt.setText("");

            nodesetInt[i].nodeNameTxt.setText("");
            nodesetInt[i].nodeTypeChoice.select("Cache");
            nodesetInt[i].nodeNumberTxt.setText("");
            nodesetInt[i].nodeGrainSizeTxt.setText("");
            nodesetInt[i].portCountChoice.select("0");
            nodesetInt[i].nodePortNameLinkTxt.setText("");

            int nextFieldStart = nodesetInt[i].portCountChoice.countItems() -1;
            int index = 0;
            for(index = 0; index < nextFieldStart; index++) {
                nodesetInt[i].portNodeTxt[index].setText("");
                nodesetInt[i].portLinkTxt[index].setText("");

                nodesetInt[i].portNodeLabel[index].hide();
                nodesetInt[i].portNodeTxt[index].hide();

                nodesetInt[i].portLinkLabel[index].hide();
                nodesetInt[i].portLinkTxt[index].hide();
            }

            nodesetInt[i].add(nodesetInt[i].nodeTypeChoice,nodesetInt[i].gbl,nodesetInt[i].gbc,3,1,1,1);
            nodesetInt[i].add(nodesetInt[i].portCountChoice,nodesetInt[i].gbl,nodesetInt[i].gbc,1,3,1,1);
        }

        nodeCards.show(nodeInterfacePanel,"Node 0");
    }

    // Sends nodeset data to server
    public void sendInputToServer(DataOutputStream fromClient) {
        gbl = new GridBagLayout(); gbc = new GridBagConstraints();
        try {
            // Cards are sent from 0 upward until the first blank name or the seventh card.
            String inputStr = nodesetInt[0].nodeNameTxt.getText();
            int nodeCount = 0;

            // Output is "nodeset.ini", then per node a line "name type number grainSize portCount
            // floatSpeed" and a line of "node link " pairs, then "end". Float speed is blank for
            // non-CPU nodes, so their first line ends in a space.
            fromClient.writeBytes("nodeset.ini");
            fromClient.writeByte('\n');

            while (!inputStr.equals("") && (nodeCount < numNodes)) {
                fromClient.writeBytes(inputStr+" ");
                fromClient.writeBytes(nodesetInt[nodeCount].nodeTypeChoice.getSelectedItem()+" ");
                fromClient.writeBytes(nodesetInt[nodeCount].nodeNumberTxt.getText()+" ");
                fromClient.writeBytes(nodesetInt[nodeCount].nodeGrainSizeTxt.getText()+" ");
                fromClient.writeBytes(nodesetInt[nodeCount].portCountChoice.getSelectedItem()+" ");
                fromClient.writeBytes(nodesetInt[nodeCount].nodeFloatSpeedTxt.getText());
                fromClient.writeByte('\n');

                // The pair count is the Choice's item count minus one, not the selected count, so
                // every port row is written, hidden ones included, and a blank row comes out as
                // two spaces.
                int portCount = nodesetInt[nodeCount].portCountChoice.countItems() -1;
                for (int index = 0; index < portCount; index++) {
                    fromClient.writeBytes(nodesetInt[nodeCount].portNodeTxt[index].getText()+" ");
                    fromClient.writeBytes(nodesetInt[nodeCount].portLinkTxt[index].getText()+" ");
                }
                fromClient.writeByte('\n');

                nodeCount++;
                // The guard keeps the index within the cards; after the last one the count test
                // ends the loop.
                if (nodeCount < numNodes) inputStr = nodesetInt[nodeCount].nodeNameTxt.getText();
            }

            fromClient.writeBytes("end");
            fromClient.writeByte('\n');
        } catch (IOException e) {
            System.err.println("I/O failed on the connection to: simhost.example");
        }
    }
}
