import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** PetaSIM in its host with no server listening: start and Run's connection error. */
public class PetaSIMTest {

    static PetaSIM applet;

    @BeforeClass
    public static void start() {
        applet = new PetaSIM();
        new AppletFrame(applet);
    }

    @Test
    public void startsWithFivePanelsAndItsButtons() {
        assertTrue(applet.nodeSetPanel.isShowing());
        assertTrue(applet.linkSetPanel.isShowing());
        assertTrue(applet.dataSetPanel.isShowing());
        assertTrue(applet.distribPanel.isShowing());
        assertTrue(applet.exscriptPanel.isShowing());
        assertTrue(applet.resultTxtArea.isShowing());
        for (String label : new String[] {" Clear All ", " Examples ", " Run "})
            assertTrue(label, Ui.button(applet, label).isShowing());
    }

    @Test
    public void runWithNoServerShowsTheConnectionError() {
        Ui.press(applet, " Run ");
        assertEquals("Couldn't get I/O for the connection to: simhost.example",
            applet.resultTxtArea.getText());
    }
}
