/*
 * Runs the two console programs' main methods with typed lines fed through System.in and printed
 * output captured in a byte buffer; both streams are put back after each test. The first test
 * checks the printed word links and the order of places explored as answers are typed. The second
 * checks the node listing for "cup" and the WordNet words for kitchen.
 */
package IxvaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** IxvaRix.test and IxvaRix.testProgram, with typed input and their printed output. */
public class ConsoleProgramsTest {
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out;
    InputStream in;

    @Before
    public void capture() {
        out = System.out;
        in = System.in;
        // Autoflush makes every println land in printed before it is read.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restore() {
        System.setOut(out);
        System.setIn(in);
    }

    @Test
    public void testPrintsTheWordsThenExploresAsTyped() {
        // Five answers in all, each line read as one move.
        System.setIn(new ByteArrayInputStream("north\nsouth\nparent\ntown\nlibrary\n".getBytes()));
        test.main(new String[0]);
        String output = printed.toString();
        assertTrue(output.contains("book parent\nlibrary\nlibrary children\nbook\n"));
        assertTrue(output.contains("library antichildren: \ncow\n"));
        List<String> explored = new ArrayList<>();
        // Town's north neighbour differs between runs, so it is taken from the first "North: "
        // line printed.
        String north = null;
        for (String line : output.split("\n")) {
            if (line.startsWith("Exploring "))
                explored.add(line.substring("Exploring ".length()));
            if (north == null && line.startsWith("North: "))
                north = line.substring("North: ".length());
        }
        // The expected route is town, north, south back to town, parent county, child town, then
        // child library.
        assertEquals(List.of("town", north, "town", "county", "town", "library"), explored);
    }

    @Test
    public void testProgramPrintsTheNodesThenKitchenInWordNet() {
        // "cup" is passed as the concept to look up.
        testProgram.main(new String[]{"cup"});
        String output = printed.toString();
        assertTrue(output.contains("Forward Nodes:\n\tisA\n\t\tcontainer(cup isA container)\n"));
        // Newlines on both sides make these match whole printed lines only.
        assertTrue(output.contains("\ngalley\n"));
        assertTrue(output.contains("\nroom\n"));
        assertTrue(output.contains("\ndwelling\n"));
    }
}
