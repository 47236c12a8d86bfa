/*
 * The static getters return what the latest constructor call collected, so each test first
 * constructs for "kitchen". It compares omwordnet, which keeps words along the way, with hyponym,
 * which keeps only the ends of each branch.
 */
package IxvaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import IxvaRix.wordnet.hyponym;
import IxvaRix.wordnet.omwordnet;

import java.util.List;

import org.junit.Test;

/** The WordNet look-ups on "kitchen", through the WordNet stand-in. */
public class WordNetTest {
    @Test
    public void omwordnetCollectsFromTheGivenDepthOn() {
        new omwordnet("kitchen");
        assertTrue(omwordnet.getHypo(1).containsAll(List.of("galley", "kitchenette")));
        // The hypernym chain starts with kitchen itself, then room, then area.
        assertEquals(List.of("kitchen", "room", "area"), omwordnet.getAllHyper().subList(0, 3));
        // Depth 2 starts at area, so room at depth 1 is left out.
        List<String> fromArea = omwordnet.getHyper(2);
        assertEquals("area", fromArea.get(0));
        assertFalse(fromArea.contains("room"));
        assertEquals(List.of("dwelling"), omwordnet.getParts(1));
    }

    @Test
    public void hyponymCollectsTheEndsOfEachBranch() {
        new hyponym("kitchen");
        assertEquals(List.of("galley", "kitchenette"), hyponym.getHypo(1));
        // Only the top of the hypernym chain, entity, is kept.
        assertEquals(List.of("entity"), hyponym.getAllHyper());
        assertEquals(List.of("dwelling"), hyponym.getAllParts());
    }
}
