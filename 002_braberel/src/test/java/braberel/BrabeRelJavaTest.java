/*
 * Calls BrabeRelJava's three string methods on the assertion network. GetNode joins records with
 * "|" and fields with "%"; GetContext gives concept%activation records; FindPathsBetween gives
 * edges as concept%relation%concept joined with "|", and separate paths joined with "^".
 */
package braberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class BrabeRelJavaTest {
    static BrabeRelJava brabeRel;

    @BeforeClass
    public static void create() {
        brabeRel = new BrabeRelJava();
    }

    @Test
    public void getNodeGivesOneRecordForEachAssertionOfTheNode() {
        String cup = brabeRel.GetNode("cup");
        // Fields are relation, other concept, assertion text, fw when cup comes first, and the
        // assertion's number.
        assertTrue(cup, cup.matches("hasLocation%kitchen%cup hasLocation kitchen%fw%\\d+\\|.*"));
        // cup appears in three assertions, so there are three records.
        assertEquals(3, cup.split("\\|").length);
        assertTrue(brabeRel.GetNode("kitchen").contains("hasLocation%cup%cup hasLocation kitchen%bw%"));
        // A null node gives an empty string.
        assertEquals("", brabeRel.GetNode(null));
    }

    @Test
    public void getContextRanksTheConceptsAroundTheNode() {
        String[] context = brabeRel.GetContext("kitchen").split("\\|");
        // Activation starts at 1, so no record can exceed it, and each must not exceed the one
        // before.
        double last = 1;
        for (String record : context) {
            double activation = Double.parseDouble(record.split("%")[1]);
            assertTrue(record, activation <= last);
            last = activation;
        }
        // house is one step from kitchen, so it gets 1 × 0.5 = 0.5.
        assertTrue(brabeRel.GetContext("kitchen").contains("|house%0.5|"));
    }

    @Test
    public void findPathsBetweenJoinsEdgesPathsAndNothing() {
        // cup and table both have location kitchen: one path of two edges.
        assertEquals("cup%hasLocation%kitchen|table%hasLocation%kitchen", brabeRel.FindPathsBetween("cup", "table"));
        String[] paths = brabeRel.FindPathsBetween("kitchen", "dining room").split("\\^");
        // kitchen and dining room are two edges apart by three different routes.
        assertEquals(3, paths.length);
        for (String path : paths)
            assertEquals(path, 2, path.split("\\|").length);
        // moon joins nothing, so the result is an empty string.
        assertEquals("", brabeRel.FindPathsBetween("cup", "moon"));
    }
}
