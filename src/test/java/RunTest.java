/*
 * Fills the node, link, data-set and script panels with small values, presses Run against a Server
 * in this JVM and checks the result line. It then fetches that result a second time through
 * getResultFromServer.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Run with the Server in this JVM: the panels' input reaches the simulator, its line shows. */
public class RunTest {

    static PetaSIM applet;

    @BeforeClass
    public static void start() {
        new Server().start();
        applet = new PetaSIM();
        new AppletFrame(applet);
    }

    @Test
    public void runShowsTheLineComputedFromThePanelsAndSoDoesTheResultFile() throws Exception {
        NodeSetInterfaces node = applet.nodeSetPanel.nodesetInt[0];
        node.nodeNameTxt.setText("C0");
        Ui.choose(node.nodeTypeChoice, "CPU");
        node.nodeNumberTxt.setText("2");
        node.nodeGrainSizeTxt.setText("8");
        node.nodeFloatSpeedTxt.setText("50");
        LinkSetInterfaces link = applet.linkSetPanel.linksetInt[0];
        link.linkNameTxt.setText("L0");
        link.linkDuplexTxt.setText("1");
        link.linkNumberTxt.setText("1");
        link.linkLatencyTxt.setText("10");
        link.linkBandwidthTxt.setText("8");
        DataSetControls data = applet.dataSetPanel;
        data.dataNameTxt.setText("Test");
        data.totalSizeTxt.setText("1000");
        data.bytesUnitTxt.setText("8");
        data.floatsUnitTxt.setText("8");
        data.operationUnitTxt.setText("100");
        applet.exscriptPanel.exTxtArea.setText("read Test\nwrite Test");

        // a step: 100000 operations at 100 Mflop/s, then 8000 bytes in 10 us + 8000 / 8 MB/s
        Ui.press(applet, " Run ");
        // With number 2 and float speed 50 the CPU rate is 100 Mflop/s, so one step takes 0.001 +
        // 0.00001 + 0.001 = 0.00201 s, and the two script lines make 0.00402 s.
        assertEquals("Test: 2 steps, total time 0.00402 s", applet.resultTxtArea.getText());

        // Clearing the area first means the next assertion passes only if getResultFromServer
        // writes the line again.
        applet.resultTxtArea.setText("");
        applet.getResultFromServer();
        assertEquals("Test: 2 steps, total time 0.00402 s", applet.resultTxtArea.getText());
    }
}
