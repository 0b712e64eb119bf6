/*
 * Shows an image in its own frame above a Close button row. The image is painted directly on the
 * frame at its origin, while the centre panel stays empty.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.net.URL;

/**
 * Frame that draws the given image under a Close button row; Close disposes the frame.
 */
class Picture extends Frame {
    PetaSIM outerParent;
    Panel picturePanel, cntPanel;
    Button close;

    Image pic;
    URL url;



    Picture(int oneof4, Image img) {
       pic = img;

       picturePanel = new Panel();
       cntPanel = new Panel();
       close = new Button(" Close ");
       cntPanel.add(close);
       setLayout(new BorderLayout());
       add("Center", picturePanel);
       add("South", cntPanel);
    }


   public void paint (Graphics g) {
	// Passing this as the observer makes the frame repaint as image data arrives.
	g.drawImage(pic, 0, 0, this);
    }

   public boolean action(Event evt, Object arg) {
      // Comparing from the constant side needs no cast; every action returns true, so none reach a
      // parent.
      if (" Close ".equals(arg)) {
	   dispose();
      }

      return true;
   }


}
