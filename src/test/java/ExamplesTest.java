/*
 * Checks the Examples window against a Server started in this JVM. It covers what Example 1 puts
 * in every panel and the result line, and how the picture windows load and close. Setup builds the
 * applet and the Examples window once, and every test shares them through the static fields.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.MediaTracker;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Examples window, with the Server in this JVM serving the examples in web/. */
public class ExamplesTest {

    static PetaSIM applet;
    static ExampleFrame examples;

    @BeforeClass
    public static void start() {
        new Server().start();
        applet = new PetaSIM();
        new AppletFrame(applet);
        Ui.press(applet, " Examples ");
        // Ui.frame finds only a showing frame with this exact title, so the window must be open
        // when the press returns; otherwise examples is null and every test that uses it fails.
        examples = (ExampleFrame) Ui.frame("Examples");
    }

    @Test
    public void example1FillsEveryPanelAndShowsItsResult() {
        Ui.press(examples, " Example 1 ");

        NodeSetInterfaces[] nodes = applet.nodeSetPanel.nodesetInt;
        // Six fields are joined into one string so a single assertion checks the first node card,
        // including its first port's node and second port's link, and a failure prints all six
        // values.
        assertEquals("C0 CPU 100 2 M0 L1", nodes[0].nodeNameTxt.getText() + " "
            + nodes[0].nodeTypeChoice.getSelectedItem() + " " + nodes[0].nodeFloatSpeedTxt.getText()
            + " " + nodes[0].portCountChoice.getSelectedItem() + " "
            + nodes[0].portNodeTxt[0].getText() + " " + nodes[0].portLinkTxt[1].getText());
        assertEquals("D0 Disk 4096", nodes[2].nodeNameTxt.getText() + " "
            + nodes[2].nodeTypeChoice.getSelectedItem() + " " + nodes[2].nodeGrainSizeTxt.getText());
        LinkSetInterfaces link = applet.linkSetPanel.linksetInt[1];
        assertEquals("L1 5000 20 D0", link.linkNameTxt.getText() + " "
            + link.linkLatencyTxt.getText() + " " + link.linkBandwidthTxt.getText() + " "
            + link.linkNodeSetEndTxt.getText());
        assertEquals("Jacobi Grid2dim 1000000", applet.dataSetPanel.dataNameTxt.getText() + " "
            + applet.dataSetPanel.typeChoice.getSelectedItem() + " "
            + applet.dataSetPanel.totalSizeTxt.getText());
        assertEquals("Block Block2dim", applet.distribPanel.distNameTxt.getText() + " "
            + applet.distribPanel.typeChoice.getSelectedItem());
        assertEquals("read Jacobi D0\niterate Jacobi C0\nwrite Jacobi D0\n",
            applet.exscriptPanel.exTxtArea.getText());

        assertEquals("Jacobi: 3 steps, total time 0.72003 s", applet.resultTxtArea.getText());
        // The same result line must also appear in the Examples window's first result field.
        assertEquals(applet.resultTxtArea.getText(), examples.exTxt[0].getText());
    }

    @Test
    public void picture3ShowsTheImageFromWebAndCloses() throws Exception {
        Ui.press(examples, "Picture 3");
        Frame picture = Ui.frame("Example 3");
        pictureArea area = (pictureArea) picture.getComponent(0);
        MediaTracker tracker = new MediaTracker(area);
        tracker.addImage(area.pic, 0);
        // waitForAll blocks until the image has loaded or failed, so the error check and the
        // 754-pixel width are read from a finished image.
        tracker.waitForAll();
        assertFalse(tracker.isErrorAny());
        assertEquals(754, area.pic.getWidth(null));

        Ui.press(picture, " Close ");
        // Only dispose, not hiding, makes a frame no longer displayable, so this shows Close
        // released the window.
        assertFalse(picture.isDisplayable());
    }

    @Test
    public void pictureClosesOnItsCloseButton() {
        // Built directly from the applet's image 1, so Close is tested without the Examples
        // window.
        Picture picture = new Picture(1, applet.getPic(1));
        picture.show();
        Ui.press(picture, " Close ");
        assertFalse(picture.isDisplayable());
    }
}
