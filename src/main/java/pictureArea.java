/*
 * Canvas that draws its image at the top-left corner and repaints itself as the image loads.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

  class pictureArea extends Canvas {
    Image pic;

    pictureArea(Image img) {
       pic = img;
     }

    public void paint (Graphics g) {
        g.drawImage(pic, 0, 0, this);
    }
  }
