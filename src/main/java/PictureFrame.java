/*
 * Frame that shows an image in a pictureArea canvas filling its centre, with a Close button below
 * that disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.net.URL;

class PictureFrame extends Frame {
    PetaSIM outerParent;
    Panel picturePanel, cntPanel;
    Button close;

    Image pic;
    URL url;



    PictureFrame(Image img) {
       pic = img;

       picturePanel = new Panel();
       cntPanel = new Panel();
       close = new Button(" Close ");
       cntPanel.add(close);
       pictureArea pa = new pictureArea(pic);
       setLayout(new BorderLayout());
       add("Center", pa);
       add("South", cntPanel);
     }



   public boolean action(Event evt, Object arg) {
      // Button actions carry the label as a String argument; every action is consumed by returning
      // true.
      String label = (String)arg;
      if (label.equals(" Close ")) {
	   dispose();
      }

      return true;  
   }

}
