/*
 * Builds jOMCS once for the whole class, then checks how getNodes groups a concept's records by
 * relation and by direction. Direction true means forward, with the concept first in the
 * assertion; false means backward. The second test checks that an unknown concept gives an empty
 * result.
 */
package IxvaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import IxvaRix.omcs.Nodes;
import IxvaRix.omcs.jOMCS;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** jOMCS's look-ups through BrabeRelJava and the BrabeRel stand-in. */
public class OmcsTest {
    @BeforeClass
    public static void connect() {
        new jOMCS();
    }

    @Test
    public void getNodesSortsTheRecordsByRelationAndDirection() {
        Nodes cup = jOMCS.getNodes("cup");
        // cup's one forward hasLocation assertion names kitchen.
        assertEquals(List.of("kitchen"), cup.getProperties("hasLocation", true));
        assertEquals(List.of("cup hasLocation kitchen"), cup.getPhrases("hasLocation", true));
        assertTrue(cup.getTypes(true).containsAll(List.of("hasLocation", "isA", "usedFor")));
        assertTrue(cup.hasType("isA", true));
        assertFalse(cup.hasType("hasLocation", false));
        // A relation with no records in that direction gives null, not an empty list.
        assertNull(cup.getProperties("hasLocation", false));
        assertTrue(cup.toString().contains("\t\tkitchen(cup hasLocation kitchen)\n"));

        Nodes kitchen = jOMCS.getNodes("kitchen");
        assertTrue(kitchen.getProperties("hasLocation", false).containsAll(List.of("cup", "stove", "table")));
        // Backward, kitchen is where cup, stove and table are; forward, it is found in house and
        // restaurant.
        assertEquals(List.of("house", "restaurant"), kitchen.getProperties("hasLocation", true));
    }

    @Test
    public void anUnknownConceptHasNoNodes() {
        // An unknown concept gives an empty type list rather than null.
        assertTrue(jOMCS.getNodes("moon").getTypes(true).isEmpty());
    }
}
