/*
 * Accepts connections on DEFAULT_PORT in a loop on its own thread. It starts one ServerManager
 * thread per client and tracks these in a shared vector, which it prunes of finished threads after
 * each accept.
 */
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 *
 * Server.java - Main server.  Starts the ServerManagers
 *
 */
class Server implements Runnable {

  /**
   * The port that PetaSIM and ExampleFrame connect to.
   */
  static final int DEFAULT_PORT = 8765;
  private ServerSocket mainSock;
  /**
   * Static, so it is shared by all Server instances; it starts with room for 7 elements and grows
   * by 2.
   */
  private static Vector conVec = new Vector(7, 2);

  public int this_port;

  Thread runner;

  public Server () {
       this_port = DEFAULT_PORT;

       try {
          mainSock = new ServerSocket (this_port);
      } catch (Exception e) {
          System.err.println ("Can't create system socket, system exits.");
          // Failing to bind the port, for example because it is already in use, ends the whole
          // process.
          System.exit(1);
      }
  }


 
  public void run () {


      while (true) {
          try {
              Socket cSock = mainSock.accept();

              Thread sm = new ServerManager (cSock, this);
              sm.start();
              conVec.addElement(sm);
              // drop finished connection handlers
              for (int i = 0; i < conVec.size(); i++)
                  if (!((ServerManager)conVec.elementAt(i)).isAlive()) {
                      // The i-- makes the loop recheck slot i, which now holds the next element.
                      conVec.removeElementAt(i--);
                  }
          } catch (Exception e) {
              // Accept and thread errors are logged, and the loop keeps listening.
              System.err.println ("Exception: " + e);
          }
      }
  }



    public void start() {
        runner = new Thread(this);
        runner.start();
    }

    public void stop() {
        if (runner != null) {
            runner.stop();
            runner = null;
        }
    }

    static public void main (String[] args) {
    	Server server = new Server();
        server.start();
    }

}
