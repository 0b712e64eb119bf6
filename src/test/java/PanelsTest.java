import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Panel;
import org.junit.BeforeClass;
import org.junit.Test;

/** The node-set and link-set panels of PetaSIM in its host: their rules and their cards. */
public class PanelsTest {

    static PetaSIM applet;

    @BeforeClass
    public static void start() {
        applet = new PetaSIM();
        new AppletFrame(applet);
    }

    @Test
    public void typeEnablesFloatSpeedForCpuAlone() {
        NodeSetInterfaces node = applet.nodeSetPanel.nodesetInt[0];
        for (String type : new String[] {"Cache", "Disk", "Memory"}) {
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
        Ui.choose(node.portCountChoice, "3");
        Ui.choose(node.portCountChoice, "2");
        assertTrue(node.portNodeTxt[0].isVisible() && node.portLinkTxt[1].isVisible());
        assertFalse(node.portNodeTxt[2].isVisible() || node.portLinkTxt[2].isVisible());
    }

    @Test
    public void nextAndPreviousStepThroughTheNodeCards() {
        Panel[] cards = applet.nodeSetPanel.nodeCardPanels;
        Ui.press(applet, ">Next Node");
        assertTrue(cards[1].isVisible());
        Ui.press(applet, "Previous Node<");
        Ui.press(applet, "Previous Node<");
        assertTrue(cards[6].isVisible());
    }

    @Test
    public void nextAndPreviousStepThroughTheLinkCards() {
        Panel[] cards = applet.linkSetPanel.linkCardPanels;
        Ui.press(applet, ">Next Link");
        assertTrue(cards[1].isVisible());
        Ui.press(applet, "Previous Link<");
        Ui.press(applet, "Previous Link<");
        assertTrue(cards[5].isVisible());
    }
}
