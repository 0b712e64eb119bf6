/*
 * Checks that after ch is set to "333", pressing Clean leaves "111" selected in it.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class zTest {

    @Test
    public void cleanPutsTheChoiceBackTo111() {
        z applet = new z();
        new AppletFrame(applet);
        applet.ch.select("333");
        Ui.press(applet, "Clean");
        assertEquals("111", applet.ch.getSelectedItem());
    }
}
