// Stand-in for the BrabeRel semantic network (outside code that can't be had). It answers from
// the small assertion file BrabeRel.txt beside this class. BrabeRelJava's frozen package
// "braberel" loads its module as braberel.BrabeRel$_PyInner (jythonc's form), which binds the
// name BrabeRel to this Java class.
package braberel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyJavaClass;
import org.python.core.PyObject;
import org.python.core.PyRunnable;

public class BrabeRel {
    /** How much of a concept's activation reaches each concept beside it. */
    static final double DECAY = 0.5;
    /** How many steps activation spreads from the node asked for. */
    static final int SPREAD_STEPS = 3;

    /** Each assertion as {concept, relation, concept}, in file order. */
    private final List<String[]> assertions = new ArrayList<>();
    /** Each concept's assertions, whichever end it stands at. */
    private final Map<String, List<String[]>> edges = new HashMap<>();

    /**
     * Reads BrabeRel.txt: one assertion a line, "concept relation concept", where the relation is
     * the one word with a capital letter (as in "living room hasLocation house"); lines starting
     * with # are comments.
     */
    public BrabeRel() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BrabeRel.class.getResourceAsStream("BrabeRel.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] words = line.split("\\s+");
                int r = 0;
                while (words[r].equals(words[r].toLowerCase()))
                    r++;
                String[] assertion = {String.join(" ", List.of(words).subList(0, r)), words[r],
                        String.join(" ", List.of(words).subList(r + 1, words.length))};
                assertions.add(assertion);
                edges.computeIfAbsent(assertion[0], k -> new ArrayList<>()).add(assertion);
                edges.computeIfAbsent(assertion[2], k -> new ArrayList<>()).add(assertion);
            }
        }
    }

    /**
     * One record for each assertion that touches the node: relation, the other concept, the
     * assertion as text, "fw" when the node is the first concept and "bw" when it is the second,
     * and the assertion's number. A null or unknown node gives none.
     */
    public String[][] get(String nodename) {
        List<String[]> records = new ArrayList<>();
        for (String[] a : edges.getOrDefault(nodename, List.of())) {
            boolean forward = a[0].equals(nodename);
            records.add(new String[]{a[1], forward ? a[2] : a[0], String.join(" ", a),
                    forward ? "fw" : "bw", String.valueOf(assertions.indexOf(a) + 1)});
        }
        return records.toArray(new String[0][]);
    }

    /**
     * Spreads activation 1 from the node along its assertions, both ways: each step a concept
     * passes DECAY of its activation to every concept beside it that is not yet active. Returns
     * the concepts reached with their activation, strongest first.
     */
    public String[][] spreadingactivation(String nodename) {
        Map<String, Double> active = new LinkedHashMap<>();
        Map<String, Double> wave = Map.of(nodename, 1.0);
        active.put(nodename, 1.0);
        for (int step = 0; step < SPREAD_STEPS; step++) {
            Map<String, Double> next = new LinkedHashMap<>();
            for (Map.Entry<String, Double> from : wave.entrySet())
                for (String[] a : edges.getOrDefault(from.getKey(), List.of()))
                    if (!active.containsKey(other(a, from.getKey())))
                        next.merge(other(a, from.getKey()), from.getValue() * DECAY, Double::sum);
            active.putAll(next);
            wave = next;
        }
        active.remove(nodename);
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(active.entrySet());
        ranked.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
        String[][] context = new String[ranked.size()][];
        for (int i = 0; i < context.length; i++)
            context[i] = new String[]{ranked.get(i).getKey(), String.valueOf(ranked.get(i).getValue())};
        return context;
    }

    /**
     * The shortest paths from node1 to node2 through the assertions, either way along each, every
     * path a list of {concept, relation, concept} edges; none when the two are not joined.
     */
    public String[][][] find_paths_between(String node1, String node2) {
        // For each concept reached, the assertions that reach it first from the step before.
        Map<String, List<String[]>> cameBy = new HashMap<>();
        cameBy.put(node1, List.of());
        List<String> wave = List.of(node1);
        while (!wave.isEmpty() && !cameBy.containsKey(node2)) {
            Map<String, List<String[]>> next = new LinkedHashMap<>();
            for (String from : wave)
                for (String[] a : edges.getOrDefault(from, List.of()))
                    if (!cameBy.containsKey(other(a, from)))
                        next.computeIfAbsent(other(a, from), k -> new ArrayList<>()).add(a);
            cameBy.putAll(next);
            wave = new ArrayList<>(next.keySet());
        }
        List<String[][]> paths = new ArrayList<>();
        if (cameBy.containsKey(node2) && !node1.equals(node2))
            walkBack(node2, cameBy, new ArrayList<>(), paths);
        return paths.toArray(new String[0][][]);
    }

    /** The concept at the far end of the assertion from the given one. */
    private static String other(String[] assertion, String concept) {
        return assertion[0].equals(concept) ? assertion[2] : assertion[0];
    }

    private static void walkBack(String to, Map<String, List<String[]>> cameBy, List<String[]> tail, List<String[][]> paths) {
        if (cameBy.get(to).isEmpty()) {
            paths.add(tail.toArray(new String[0][]));
            return;
        }
        for (String[] a : cameBy.get(to)) {
            tail.add(0, a);
            walkBack(other(a, to), cameBy, tail, paths);
            tail.remove(0);
        }
    }

    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        private static PyCode mainCode;

        public PyCode getMain() {
            if (mainCode == null)
                mainCode = Py.newCode(0, new String[0], "BrabeRel.py", "main", false, false, new _PyInner(), 0, null, null, 0, 0);
            return mainCode;
        }

        public PyObject call_function(int index, PyFrame frame) {
            if (index != 0)
                return null;
            frame.setlocal("BrabeRel", PyJavaClass.lookup(BrabeRel.class));
            return Py.None;
        }
    }
}
