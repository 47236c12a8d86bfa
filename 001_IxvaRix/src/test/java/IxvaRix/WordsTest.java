/*
 * Words reads OMData.txt from the working directory when constructed. The tests check parent and
 * child links and their anti counterparts, that a line cut short is skipped while later lines
 * still load, and that addWords and addAntiWords join both ends. They also check that
 * Goal.getRandom picks a line of goals.txt. Each test that changes a file restores its original
 * bytes in finally.
 */
package IxvaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import IxvaRix.GUI.Words;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.Test;

/** The word sources read from the working directory: OMData.txt and goals.txt. */
public class WordsTest {
    @Test
    public void omDataGivesConnectionsAndAntiConnections() {
        Words words = new Words();
        assertEquals("library", words.getParents("book").get(0));
        assertTrue(words.getChildren("library").containsAll(List.of("book", "lamp", "magazine")));
        assertFalse(words.getChildren("library").contains("cow"));
        assertEquals(List.of("cow"), words.getAntiChildren("library"));
        assertEquals(List.of("library"), words.getAntiParents("cow"));
        assertTrue(words.getParents("town").contains("county"));
        // A word that appears in no line gives null, not an empty list.
        assertNull(words.getParents("moon"));
    }

    @Test
    public void aLineCutShortIsSkippedAndTheRestLoaded() throws Exception {
        Path omData = Paths.get("OMData.txt");
        byte[] kept = Files.readAllBytes(omData);
        // The first appended line stops after "in a" with no place; the second is complete and
        // must still be read.
        Files.write(omData, "A mug is often found in a\nA spoon is often found in a kitchen\n".getBytes(),
                StandardOpenOption.APPEND);
        try {
            // Only the complete spoon line contributes, so spoon's parents are just kitchen.
            assertEquals(List.of("kitchen"), new Words().getParents("spoon"));
        } finally {
            Files.write(omData, kept);
        }
    }

    @Test
    public void addedWordsJoinBothEnds() {
        Words words = new Words();
        // The first argument is the child and the second the parent, so spoon goes into drawer.
        words.addWords("spoon", "drawer");
        words.addAntiWords("spoon", "oven");
        assertEquals(List.of("drawer"), words.getParents("spoon"));
        assertEquals(List.of("spoon"), words.getChildren("drawer"));
        assertEquals(List.of("oven"), words.getAntiParents("spoon"));
        assertEquals(List.of("spoon"), words.getAntiChildren("oven"));
    }

    @Test
    public void goalIsOneOfTheGoalLinesAndNoneWithoutLines() throws Exception {
        Path goals = Paths.get("goals.txt");
        assertTrue(Files.readAllLines(goals).contains(Goal.getRandom()));
        byte[] kept = Files.readAllBytes(goals);
        // An empty goals.txt has no line to pick, so getRandom gives null.
        Files.write(goals, new byte[0]);
        try {
            assertNull(Goal.getRandom());
        } finally {
            Files.write(goals, kept);
        }
    }
}
