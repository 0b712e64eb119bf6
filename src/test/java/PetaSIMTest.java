/*
 * Tests PetaSIM with no Server started, with one applet opened in setup and shared by every test,
 * so panel state left by one test is seen by the next. Buttons and choices go through Ui, which
 * dispatches the same events a click would. One test binds its own listener on the server port to
 * send a reply that is cut short. The rest check Clear All, the node panel's field rules, card
 * stepping, and the GridBag cells the Choices sit in.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PetaSIM in its host with no server listening: start, Clear All, Run's connection error, an
 * example reply cut short, and the node-set and link-set panels' rules and cards.
 */
public class PetaSIMTest {

    static PetaSIM applet;

    @BeforeClass
    public static void start() {
        applet = new PetaSIM();
        new AppletFrame(applet);
    }

    @Test
    public void startsWithFivePanelsAndItsButtons() {
        // isShowing is true only when the component and all its ancestors are visible in a
        // displayed window, so this also proves AppletFrame showed the applet.
        assertTrue(applet.nodeSetPanel.isShowing());
        assertTrue(applet.linkSetPanel.isShowing());
        assertTrue(applet.dataSetPanel.isShowing());
        assertTrue(applet.distribPanel.isShowing());
        assertTrue(applet.exscriptPanel.isShowing());
        assertTrue(applet.resultTxtArea.isShowing());
        // Labels keep their leading and trailing spaces because Ui.button compares them exactly.
        for (String label : new String[] {" Clear All ", " Examples ", " Run "})
            assertTrue(label, Ui.button(applet, label).isShowing());
    }

    @Test
    public void clearAllEmptiesEveryFieldAndKeepsEveryChoiceInItsCell() {
        // Every panel is filled first so Clear All has something to empty in each.
        applet.nodeSetPanel.setExample("C0 CPU 4 64 2 100<M0 L0 D0 L1< <?");
        applet.linkSetPanel.setExample("L0 Updown 1 4 10 100<C0 M0< <?");
        applet.dataSetPanel.setExample("Jacobi Grid2dim 1000000 4 4 10");
        applet.distribPanel.setExample("Block Block2dim");
        applet.exscriptPanel.setExample("read Jacobi D0<?");
        applet.resultTxtArea.setText("old result");

        Ui.press(applet, " Clear All ");

        NodeSetInterfaces node = applet.nodeSetPanel.nodesetInt[0];
        assertEquals("", node.nodeNameTxt.getText() + node.nodeNumberTxt.getText()
            + node.nodeGrainSizeTxt.getText() + node.nodeFloatSpeedTxt.getText()
            + node.portNodeTxt[0].getText() + node.portLinkTxt[1].getText());
        // A Choice keeps a selection, so Clear All must leave Cache as the type and 0 ports.
        assertEquals("Cache", node.nodeTypeChoice.getSelectedItem());
        assertEquals("0", node.portCountChoice.getSelectedItem());
        LinkSetInterfaces link = applet.linkSetPanel.linksetInt[0];
        assertEquals("", link.linkNameTxt.getText() + link.linkBandwidthTxt.getText()
            + link.linkNodeSetEndTxt.getText());
        DataSetControls data = applet.dataSetPanel;
        assertEquals("", data.dataNameTxt.getText() + data.totalSizeTxt.getText()
            + data.operationUnitTxt.getText());
        assertEquals("Grid1dim", data.typeChoice.getSelectedItem());
        assertEquals("", applet.distribPanel.distNameTxt.getText());
        assertEquals("", applet.exscriptPanel.exTxtArea.getText());
        assertEquals("", applet.resultTxtArea.getText());

        // Checked for every node card, not just the first, since Clear All must leave each card's
        // two Choices in their cells.
        for (NodeSetInterfaces card : applet.nodeSetPanel.nodesetInt) {
            assertCell(card, card.nodeTypeChoice, 3, 1);
            assertCell(card, card.portCountChoice, 1, 3);
        }
        assertCell(data, data.typeChoice, 2, 2);
        assertCell(applet.distribPanel, applet.distribPanel.typeChoice, 1, 2);
    }

    @Test
    public void theDefaultDataSetExampleKeepsTheTypeChoiceInItsCell() {
        // The no-argument example changes the type Choice too, so its cell is checked again after
        // that change.
        applet.dataSetPanel.setExample();
        assertEquals("Grid2dim", applet.dataSetPanel.typeChoice.getSelectedItem());
        assertCell(applet.dataSetPanel, applet.dataSetPanel.typeChoice, 2, 2);
    }

    static void assertCell(Container panel, Choice choice, int x, int y) {
        // The Choice must sit directly in this panel, or the constraints read below would not come
        // from this panel's layout.
        assertTrue(choice.getParent() == panel);
        GridBagConstraints c = ((GridBagLayout) panel.getLayout()).getConstraints(choice);
        // Comparing "x,y" strings makes a failure show both coordinates at once, such as "3,1"
        // against "0,1".
        assertEquals(x + "," + y, c.gridx + "," + c.gridy);
    }

    @Test
    public void runWithNoServerShowsTheConnectionError() {
        // With nothing listening on the server port, Run's connection fails and its error text
        // takes the result area's place.
        Ui.press(applet, " Run ");
        assertEquals("Couldn't get I/O for the connection to: simhost.example",
            applet.resultTxtArea.getText());
    }

    @Test
    public void anExampleReplyEndingBeforeDoneIsAnIoFailure() throws Exception {
        // Bound here, before the thread starts, so the port is already listening when Examples is
        // pressed.
        ServerSocket server = new ServerSocket(Server.DEFAULT_PORT);
        new Thread(() -> {
            try (Socket c = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                // Reads the request through its "done" line so the reply is sent only after the
                // whole request has arrived.
                while (!in.readLine().equals("done")) { }
                // One line with no "|" or "done" after it, then both sockets close, so the applet
                // reaches end of stream before the reply is complete.
                c.getOutputStream().write("C0 CPU\n".getBytes());
                server.close();
            } catch (IOException e) { }
        }).start();
        Ui.press(applet, " Examples ");
        ExampleFrame examples = (ExampleFrame) Ui.frame("Examples");
        Ui.press(examples, " Example 1 ");
        assertEquals("Couldn't get I/O for the connection to: simhost.example",
            examples.exTxt[0].getText());
        // Disposed so this window is not left showing for later title lookups by Ui.frame.
        examples.dispose();
    }

    @Test
    public void typeEnablesFloatSpeedForCpuAlone() {
        NodeSetInterfaces node = applet.nodeSetPanel.nodesetInt[0];
        for (String type : new String[] {"Cache", "Disk", "Memory"}) {
            // Each pass goes back to CPU first, so the float-speed field is enabled and holds
            // "100"; switching to the other type must then both disable and blank it.
            Ui.choose(node.nodeTypeChoice, "CPU");
            assertTrue(node.nodeFloatSpeedTxt.isEnabled());
            node.nodeFloatSpeedTxt.setText("100");
            Ui.choose(node.nodeTypeChoice, type);
            assertFalse(type, node.nodeFloatSpeedTxt.isEnabled());
            assertEquals(type, "", node.nodeFloatSpeedTxt.getText());
            assertTrue(type, node.nodeGrainSizeTxt.isEnabled());
        }
    }

    @Test
    public void portCountShowsThatManyPortRows() {
        NodeSetInterfaces node = applet.nodeSetPanel.nodesetInt[1];
        // Choosing 3 before 2 makes the check about shrinking: the third port row must be hidden
        // again, not just never shown.
        Ui.choose(node.portCountChoice, "3");
        Ui.choose(node.portCountChoice, "2");
        assertTrue(node.portNodeTxt[0].isVisible() && node.portLinkTxt[1].isVisible());
        assertFalse(node.portNodeTxt[2].isVisible() || node.portLinkTxt[2].isVisible());
    }

    @Test
    public void nextAndPreviousStepThroughTheNodeCards() {
        Panel[] cards = applet.nodeSetPanel.nodeCardPanels;
        Ui.press(applet, ">Next Node");
        // Assumes the node panel starts on card 0: Next shows card 1, then two Previous presses
        // pass card 0 and land on card 6.
        assertTrue(cards[1].isVisible());
        Ui.press(applet, "Previous Node<");
        Ui.press(applet, "Previous Node<");
        assertTrue(cards[6].isVisible());
    }

    @Test
    public void nextAndPreviousStepThroughTheLinkCards() {
        Panel[] cards = applet.linkSetPanel.linkCardPanels;
        Ui.press(applet, ">Next Link");
        // The same stepping for links, where going back past card 0 lands on card 5.
        assertTrue(cards[1].isVisible());
        Ui.press(applet, "Previous Link<");
        Ui.press(applet, "Previous Link<");
        assertTrue(cards[5].isVisible());
    }
}
