/*
 * Talks to a Server started in this JVM over plain sockets, sending requests in the form
 * ServerManager reads and collecting each reply until the connection closes. It checks example
 * replies on overlapping connections, and the reply to run when the simulator writes no results
 * file.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Server in this JVM, working in web/, answered as the applet speaks to it. */
public class ServerTest {

    @BeforeClass
    public static void startServer() {
        new Server().start();
    }

    static String ask(Socket s, String request) throws Exception {
        new PrintStream(s.getOutputStream()).print(request);
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
        String answer = "", line;
        while ((line = in.readLine()) != null) answer += line + "\n";
        return answer;
    }

    @Test(timeout = 10000)
    public void servesEachConnectionWhileAnotherIsOpen() throws Exception {
        Socket first = new Socket("localhost", Server.DEFAULT_PORT);
        Socket second = new Socket("localhost", Server.DEFAULT_PORT);
        // The second connection is asked first, while the first stays open and silent, so a server
        // that waited on the first would hit the timeout.
        assertEquals("Block Block2dim\n|\nStrip Block1dim\n|\ndone\n",
            ask(second, "example\nex1dist\nex2dist\ndone\n"));
        assertEquals("Cube Block3dim\n|\ndone\n", ask(first, "example\nex3dist\ndone\n"));
    }

    @Test
    public void runRepliesNoResultWhenTheSimulatorWritesNone() throws Exception {
        String simulator = System.getProperty("simulator");
        // "true" exits without writing results.out, and runSimulator deletes any old one first, so
        // the default reply remains.
        System.setProperty("simulator", "true");
        try {
            assertEquals("No result: the simulator wrote no results.out\n",
                ask(new Socket("localhost", Server.DEFAULT_PORT), "dist.ini\nBlock Block1dim\nend\nrun\n"));
        } finally {
            System.setProperty("simulator", simulator);
        }
    }
}
