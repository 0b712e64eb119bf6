/*
 * Stand-in for the web browser that hosted the applets: "java AppletFrame PetaSIM" or
 * "java AppletFrame z". A Frame that is the applet's stub and context; the document and code
 * base are the folder it was started in, images come from the AWT Toolkit, and the other
 * members of a browser do nothing.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class AppletFrame extends Frame implements AppletStub, AppletContext {

    Applet applet;

    public AppletFrame(Applet a) {
        super(a.getClass().getName());
        applet = a;
        applet.setStub(this);
        add("Center", applet);
        applet.init();
        pack();
        show();
        applet.start();
    }

    public static void main(String[] args) throws Exception {
        new AppletFrame((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
    }

    public boolean handleEvent(Event evt) {
        if (evt.id == Event.WINDOW_DESTROY) {
            applet.stop();
            applet.destroy();
            System.exit(0);
        }
        return super.handleEvent(evt);
    }

    // AppletStub

    public boolean isActive() { return true; }

    public URL getDocumentBase() {
        try {
            return new File(System.getProperty("user.dir")).toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL getCodeBase() { return getDocumentBase(); }

    public String getParameter(String name) { return null; }

    public AppletContext getAppletContext() { return this; }

    // the size that the applet's resize asks for, taken up by pack()
    public void appletResize(int width, int height) {
        applet.setPreferredSize(new Dimension(width, height));
    }

    // AppletContext

    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }

    public AudioClip getAudioClip(URL url) { return null; }

    public Applet getApplet(String name) { return null; }

    public Enumeration<Applet> getApplets() { return new Vector<Applet>().elements(); }

    public void showDocument(URL url) { }

    public void showDocument(URL url, String target) { }

    public void showStatus(String status) { }

    public void setStream(String key, InputStream stream) { }

    public InputStream getStream(String key) { return null; }

    public Iterator<String> getStreamKeys() { return null; }
}
