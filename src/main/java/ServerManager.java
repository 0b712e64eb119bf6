import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.Socket;

/**
 *
 * ServerManager.java - Answers one connection of PetaSIM, in the server's working folder.
 *
 */
class ServerManager extends Thread {

  private Socket sock;

  public ServerManager (Socket cSock, Server server) {
      sock = cSock;
  }

  public void run () {
      try {
          DataInputStream in = new DataInputStream(sock.getInputStream());
          DataOutputStream out = new DataOutputStream(sock.getOutputStream());
          String line = in.readLine();

          if (line.equals("example")) {
              // each named file's lines, then "|"; "done" after the last name
              while (!(line = in.readLine()).equals("done")) {
                  BufferedReader file = new BufferedReader(new FileReader(line));
                  while ((line = file.readLine()) != null) {
                      out.writeBytes(line + '\n');
                  }
                  file.close();
                  out.writeBytes("|\n");
              }
              out.writeBytes("done\n");
          } else {
              // blocks of a file name, its lines and an end line, until "run"
              while (!line.equals("run")) {
                  PrintWriter file = new PrintWriter(new FileWriter(line));
                  while (!(line = in.readLine()).equals("end") && !line.equals("end.exec.script")) {
                      file.println(line);
                  }
                  file.close();
                  line = in.readLine();
              }
              out.writeBytes(runSimulator() + '\n');
          }
          sock.close();
      } catch (Exception e) {
          System.err.println ("Exception: " + e);
      }
  }

  /**
   * Runs the command line in the system property "simulator" and returns the last line of the
   * results.out that it writes.
   */
  private String runSimulator () {
      String result = "No result: the simulator wrote no results.out";
      File resultFile = new File("results.out");
      resultFile.delete();
      try {
          Runtime.getRuntime().exec(System.getProperty("simulator")).waitFor();
          BufferedReader file = new BufferedReader(new FileReader(resultFile));
          String line;
          while ((line = file.readLine()) != null) {
              result = line;
          }
          file.close();
      } catch (Exception e) {
          System.err.println ("Exception: " + e);
      }
      return result;
  }
}
