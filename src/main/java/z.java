/*
 * Applet with a four-item Choice and a Clean button. Pressing Clean removes both components,
 * selects the first item, then adds them back in the same order, so the flow layout keeps the
 * choice before the button.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class z extends Applet {

    Button button1, button2;

    Choice ch;
    Button clean;

    public void add(Component c, GridBagLayout gbl, GridBagConstraints gbc,
		    int x, int y, int w, int h) {
	gbc.gridx = x; gbc.gridy = y; gbc.gridwidth = w; gbc.gridheight = h;
	gbl.setConstraints(c, gbc);
	add(c);
    }

    public void init() {

	setFont(new Font("Helvetica", Font.PLAIN, 14));

	ch = new Choice();
	ch.addItem("111");
	ch.addItem("222");
	ch.addItem("333");
	ch.addItem("444");

	clean = new Button("Clean");

	add(ch);
	add(clean);


	resize(500, 450);
    }

    public void cleanThis() {

        remove(ch);
	remove(clean);

	ch.select("111");

	add(ch);
	add(clean);

    }


    public boolean action(Event evt, Object arg) {
	// Both the Choice and the Button pass a String argument; every action returns true, so none
	// propagate.
	String label = (String)arg;

	if (label.equals("Clean")) {
	   cleanThis();
	}


	return true;
    }


    public void start() {
    }

    public void stop() {
    }

   public void run() {
    }

}
