/*
 * Constructing World before each test generates the map again from the assertions and OMData.txt
 * and starts at town. The tests read that state through World's static methods. They check that
 * town's neighbours come from county's children, that moves keep links both ways, and that zooming
 * out past county stops. They also check that a place gets only as many neighbours as its parent
 * holds, and that a room's parent is a place it is found in.
 */
package IxvaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/** The map World generates from the BrabeRel stand-in's assertions and OMData.txt. */
public class WorldTest {
    /**
     * County's children, from which town's four neighbours are chosen.
     */
    static final List<String> IN_COUNTY = List.of("town", "city", "village", "farm", "forest", "lake");

    @Before
    public void start() {
        new World();
    }

    @Test
    public void townGetsItsParentNeighboursAndChildren() {
        Location town = World.getPlace();
        assertEquals("town", town.getPlace());
        assertEquals("county", town.getParent());
        Set<String> neighbours = new HashSet<>(List.of(town.getNorth(), town.getSouth(), town.getEast(), town.getWest()));
        // Four distinct names, so no neighbour repeats and none is town.
        assertEquals(4, neighbours.size());
        assertTrue(IN_COUNTY.containsAll(neighbours));
        assertFalse(neighbours.contains("town"));
        assertTrue(town.getChildren().containsAll(List.of("library", "school", "house", "park", "store", "restaurant", "hospital")));
    }

    @Test
    public void movesFollowTheLinksBothWays() {
        String north = World.getPlace().getNorth();
        assertTrue(World.moveNorth());
        assertEquals(north, World.getPlace().getPlace());
        // After moving north, the new place's south is town, so links run both ways.
        assertEquals("town", World.getPlace().getSouth());
        assertEquals("county", World.getPlace().getParent());
        assertTrue(World.moveSouth());
        assertEquals("town", World.getPlace().getPlace());
        assertTrue(World.moveChild("house"));
        assertEquals("town", World.getPlace().getParent());
        assertTrue(World.getPlace().getChildren().contains("kitchen"));
        // attic is not a child of house: the move fails and the place stays, so the parent is
        // still house.
        assertFalse(World.moveChild("attic"));
        assertEquals("house", World.getPlace().getParent());
    }

    @Test
    public void zoomingOutPastTheTopLeavesNoNullLocation() {
        assertTrue(World.moveParent());
        assertEquals("county", World.getPlace().getPlace());
        assertNull(World.getPlace().getParent());
        // County has no parent, so a further zoom out returns false.
        assertFalse(World.moveParent());
        // locs holds every location generated; none may have a null place.
        for (Object location : World.locs)
            assertNotNull(((Location) location).getPlace());
        assertNull(World.getRoom("nowhere"));
    }

    /**
     * The timeout fails the test instead of hanging if neighbour choice keeps searching a parent
     * with too few children.
     */
    @Test(timeout = 30000)
    public void aPlaceGetsOnlyTheNeighboursItsParentHolds() {
        // the attic holds nothing but the kite: no place to put beside it
        World.fileWords.addWords("kite", "attic");
        World.move("kite");
        assertEquals("attic", World.getPlace().getParent());
        assertNull(World.getPlace().getNorth());
        // a box joins the kite in the attic, and the kite holds a string and a tail
        World.fileWords.addWords("box", "attic");
        World.fileWords.addWords("string", "kite");
        World.fileWords.addWords("tail", "kite");
        World.move("kite");
        // Box is attic's only other child, so it fills north, and nothing is left for west.
        assertEquals("box", World.getPlace().getNorth());
        assertNull(World.getPlace().getWest());
    }

    @Test
    public void aRoomsParentIsAPlaceItIsFoundIn() {
        // OMData.txt puts a book, a lamp and a magazine in the library: none of them holds it
        World.moveChild("library");
        // The parent is drawn at random, so 20 draws are made and each must be town, since none of
        // library's own children can hold it.
        for (int i = 0; i < 20; i++)
            assertEquals("town", World.createParent());
    }
}
