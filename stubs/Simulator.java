/*
 * Stand-in for the simulator program that the Server starts on "run"; not the real simulator.
 * In its working folder it reads dataset.ini, nodeset.ini, linkset.ini and exec.scrpt, as the
 * panels write them, and writes one result line to results.out:
 *   operations = total size x operations/unit, bytes = total size x bytes/unit;
 *   CPU rate = sum over the CPU node sets of number x float speed (Mflop/s);
 *   a link set moves the bytes in latency (us) + bytes / (number x bandwidth (MB/s));
 *   each non-empty script line is a step: operations / CPU rate, plus every link set's time.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

public class Simulator {

    public static void main(String[] args) throws IOException {
        PrintWriter out = new PrintWriter(new FileWriter("results.out"));
        out.println(simulate());
        out.close();
    }

    static String simulate() throws IOException {
        try {
            // node and link sets each take a line of values and a line of ports
            double cpuRate = 0;
            Vector nodes = lines("nodeset.ini");
            for (int i = 0; i < nodes.size(); i += 2) {
                StringTokenizer node = new StringTokenizer((String) nodes.elementAt(i));
                node.nextToken();
                String type = node.nextToken();
                double number = Double.parseDouble(node.nextToken());
                node.nextToken();
                node.nextToken();
                if (type.equals("CPU"))
                    cpuRate += number * Double.parseDouble(node.nextToken()) * 1e6;
            }
            if (cpuRate <= 0)
                return "No result: no CPU node set with a float speed";

            StringTokenizer data = new StringTokenizer((String) lines("dataset.ini").elementAt(0));
            String name = data.nextToken();
            data.nextToken();
            double size = Double.parseDouble(data.nextToken());
            double bytes = size * Double.parseDouble(data.nextToken());
            data.nextToken();
            double operations = size * Double.parseDouble(data.nextToken());

            double stepTime = operations / cpuRate;
            Vector links = lines("linkset.ini");
            for (int i = 0; i < links.size(); i += 2) {
                StringTokenizer link = new StringTokenizer((String) links.elementAt(i));
                link.nextToken();
                link.nextToken();
                link.nextToken();
                double number = Double.parseDouble(link.nextToken());
                double latency = Double.parseDouble(link.nextToken()) * 1e-6;
                stepTime += latency + bytes / (number * Double.parseDouble(link.nextToken()) * 1e6);
            }

            int steps = 0;
            Vector script = lines("exec.scrpt");
            for (int i = 0; i < script.size(); i++)
                if (!((String) script.elementAt(i)).trim().equals("")) steps++;

            return name + ": " + steps + " steps, total time "
                + Math.round(steps * stepTime * 1e6) / 1e6 + " s";
        } catch (RuntimeException e) {
            return "No result: a value in the input cannot be read (" + e + ")";
        }
    }

    static Vector lines(String fileName) throws IOException {
        Vector lines = new Vector();
        BufferedReader in = new BufferedReader(new FileReader(fileName));
        String line;
        while ((line = in.readLine()) != null) lines.addElement(line);
        in.close();
        return lines;
    }
}
