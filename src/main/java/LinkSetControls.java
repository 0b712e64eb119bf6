/*
 * Builds a panel of six link cards stacked in a CardLayout, with Previous and Next buttons that
 * flip between them, and moves link data in and out of those cards. setExample fills the cards
 * from '<'-delimited text after clearAll blanks them. sendInputToServer reads the cards back in
 * order and writes them as a "linkset.ini" text block ending in "end". Every one of these walks
 * linksetInt from index 0 and works directly on each card's text fields and type Choice.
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

public class LinkSetControls extends Panel {
    Choice myChoice;
    Panel tabs;
    Panel linkPanel;
    CardLayout linkCards;
    Panel[] linkCardPanels;
    Button[] nextButtons;
    Button[] prevButtons;
    GridBagLayout gbl; GridBagConstraints gbc;
    Panel linkInterfacePanel;
    LinkSetInterfaces[] linksetInt;
    /**
     * Card count, fixed at 6 by the constructor and the bound of every loop over linksetInt and
     * linkCardPanels.
     */
    int numLinks;

    // Used for constraints on panels
    public void add(Component comp, GridBagLayout gbl, GridBagConstraints gbc,int x,int y,int w,int h) {
        // gbc is shared between calls, so all four cell values are overwritten each time;
        // setConstraints stores its own copy, so later changes to gbc do not move comp.
        gbc.gridx=x;
        gbc.gridy=y;
        gbc.gridwidth=w;
        gbc.gridheight=h;
        gbl.setConstraints(comp,gbc);
        add(comp);
    }

    public LinkSetControls() {
        Container panel1 = new Panel();
        String aString;

        // Initialize the component
        linkInterfacePanel = new Panel();
        linkCards = new CardLayout();
        linkInterfacePanel.setLayout(linkCards);
        
        numLinks=6;
        linkCardPanels=new Panel[numLinks];
        linksetInt=new LinkSetInterfaces[numLinks];
        
        for (int i=0; i < numLinks; i++) {
            linkCardPanels[i] = new Panel();
            linksetInt[i]=new LinkSetInterfaces(this,i);
            linkCardPanels[i].add(linksetInt[i]);
            linkInterfacePanel.add(linkCardPanels[i]);
            // The name "Link "+i is the key that show uses in the constructor and clearAll, so
            // changing this format breaks those calls.
            aString = "Link "+i;
            linkInterfacePanel.add(aString,linkCardPanels[i]);        
        }    
        linkCards.show(linkInterfacePanel,"Link 0");    
        
        // The button labels double as action commands, and action compares arg against these exact
        // strings.
        panel1.add(new Button("Previous Link<"));
        panel1.add(new Button(">Next Link"));
        setLayout(new BorderLayout());
        add("North",panel1);
        add("Center",linkInterfacePanel);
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
     * CardLayout next and previous wrap around, so Next on card 5 returns to card 0; returning
     * true marks any event handled, button or not.
     */
    public boolean action(Event evt, Object arg) {
        if (evt.target instanceof Button) {
            if (arg.equals(">Next Link")) {
                linkCards.next(linkInterfacePanel);
            }
            else if (arg.equals("Previous Link<")) {
                linkCards.previous(linkInterfacePanel);
            }
        }
        return true;
    }

    // Sets the interface to an example network config
    public void setExample(String input) {
        // Clearing first leaves cards that the input does not name blank rather than holding
        // earlier values.
        clearAll();
        // Each link takes two '<' segments, "name type duplex number latency bandwidth" then
        // "begin end", with an optional " " segment between links and "?" ending the list. For
        // example, "L1 Updown 1 2 10 100<0 3< <?" fills card 0 with name L1, begin 0 and end 3,
        // skips the " " and stops at "?".
        StringTokenizer linkStr = new StringTokenizer(input,"<");
        String aStr = linkStr.nextToken();
        int linkCount = 0;
        while (!aStr.equals("?")) {
            StringTokenizer parseLinkStr = new StringTokenizer(aStr," ");
            aStr = parseLinkStr.nextToken();
            linksetInt[linkCount].linkNameTxt.setText(aStr);
            aStr = parseLinkStr.nextToken();
            // select matches by item label, so the type token has to be "Updown" or "Across" to
            // change the selection.
            linksetInt[linkCount].linkTypeChoice.select(aStr);
            aStr = parseLinkStr.nextToken();
            linksetInt[linkCount].linkDuplexTxt.setText(aStr);
            aStr = parseLinkStr.nextToken();
            linksetInt[linkCount].linkNumberTxt.setText(aStr);
            aStr = parseLinkStr.nextToken();
            linksetInt[linkCount].linkLatencyTxt.setText(aStr);
            aStr = parseLinkStr.nextToken();
            linksetInt[linkCount].linkBandwidthTxt.setText(aStr);
            
            aStr = linkStr.nextToken();
            StringTokenizer parseLinkStr2 = new StringTokenizer(aStr, " ");
            aStr = parseLinkStr2.nextToken();
            linksetInt[linkCount].linkNodeSetBeginTxt.setText(aStr);
            aStr = parseLinkStr2.nextToken();
            linksetInt[linkCount].linkNodeSetEndTxt.setText(aStr);
            
            linkCount++;
            aStr = linkStr.nextToken();

            if (aStr.equals(" "))
                aStr=linkStr.nextToken();
        }
    }

    // Clears all interface fields
    public void clearAll() {
        gbl = new GridBagLayout(); gbc = new GridBagConstraints();
        for (int i=0; i < numLinks; i++) {
            linksetInt[i].linkNameTxt.setText("");
            linksetInt[i].linkTypeChoice.select("Updown");
            linksetInt[i].linkDuplexTxt.setText("");
            linksetInt[i].linkNumberTxt.setText("");
            linksetInt[i].linkLatencyTxt.setText("");
            linksetInt[i].linkBandwidthTxt.setText("");
            linksetInt[i].linkNodeSetBeginTxt.setText("");
            linksetInt[i].linkNodeSetEndTxt.setText("");
        }
        linkCards.show(linkInterfacePanel,"Link 0");
    }

    // Sends linkset data to server
    public void sendInputToServer(DataOutputStream fromClient) {
        try {
            // Cards are written from 0 upward, and writing stops at the first card whose name is
            // blank.
            String inputStr = linksetInt[0].linkNameTxt.getText();
            int linkCount = 0;

            // Output is a "linkset.ini" line, then two lines per link, then "end". The link L1
            // above gives "L1 Updown 1 2 10 100" and "0 3".
            fromClient.writeBytes("linkset.ini");
            fromClient.writeByte('\n');

            while (!inputStr.equals("") && (linkCount < numLinks)) {
                fromClient.writeBytes(inputStr+" ");
                fromClient.writeBytes(linksetInt[linkCount].linkTypeChoice.getSelectedItem()+" ");
                fromClient.writeBytes(linksetInt[linkCount].linkDuplexTxt.getText()+" ");
                fromClient.writeBytes(linksetInt[linkCount].linkNumberTxt.getText()+" ");
                fromClient.writeBytes(linksetInt[linkCount].linkLatencyTxt.getText()+" ");
                fromClient.writeBytes(linksetInt[linkCount].linkBandwidthTxt.getText()+'\n');
                fromClient.writeBytes(linksetInt[linkCount].linkNodeSetBeginTxt.getText()+" ");
                fromClient.writeBytes(linksetInt[linkCount].linkNodeSetEndTxt.getText()+'\n');
                
                linkCount++;
                // The name is re-read only while the index is in range; after the last card
                // inputStr keeps its old value and the count test ends the loop.
                if (linkCount < numLinks) inputStr = linksetInt[linkCount].linkNameTxt.getText();
            }

            fromClient.writeBytes("end");
            fromClient.writeByte('\n');
        } catch (IOException e) {
            System.err.println("I/O failed on the connection to: simhost.example");
        }
    }
}
