/*
 * Opens the game window and checks exploring, the magic button's menus, transport and winning. The
 * window is built on a separate thread while this thread waits for the goal dialog and closes it,
 * keeping its message. Tests then read private components by reflection, click buttons on the
 * event thread, and compare labels, icons, visible options, the track text, OMData.txt and World's
 * current place. goalStr is overwritten with "moon" after opening so that ordinary moves never
 * win; one test points it at the north neighbour on purpose.
 */
package IxvaRix.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import IxvaRix.Location;
import IxvaRix.World;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The game window, started as FinalDay starts it; needs a display. */
public class BigTest {
    Big big;
    String goalMessage;

    @Before
    public void open() throws Exception {
        Gui.useImageSearch();
        // Big is built on its own thread so this thread stays free to find and dismiss the goal
        // dialog shown while it opens.
        Thread start = new Thread(() -> big = new Big());
        start.start();
        goalMessage = Gui.closeDialog();
        // Waits up to 60 seconds for the constructor to finish once the dialog is gone.
        start.join(60000);
        // a goal no test reaches, but the one that sets its own
        Gui.setField(big, "goalStr", "moon");
    }

    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(big::dispose);
    }

    JButton button(String name) throws Exception {
        return Gui.field(big, name);
    }

    JButton option(int i) throws Exception {
        return ((JButton[]) Gui.field(big, "buttons"))[i];
    }

    /**
     * Only visible buttons are collected, in array order, which matches the order of the option
     * lists asserted below.
     */
    List<String> shownOptions() throws Exception {
        List<String> shown = new ArrayList<>();
        for (JButton option : (JButton[]) Gui.field(big, "buttons"))
            if (option.isVisible())
                shown.add(option.getText());
        return shown;
    }

    void type(String text) throws Exception {
        ((JTextField) Gui.field(big, "chooser")).setText(text);
    }

    static String lastOMData() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("OMData.txt"));
        return lines.get(lines.size() - 1);
    }

    /**
     * Example: "The goal is to get to lake" passes with before "The goal is to get to " when
     * goals.txt has a line "lake".
     */
    static boolean isGoal(String message, String before) throws Exception {
        return message.startsWith(before)
                && Files.readAllLines(Paths.get("goals.txt")).contains(message.substring(before.length()));
    }

    @Test
    public void opensExploringTownWithItsPlacesAndPictures() throws Exception {
        assertTrue(goalMessage, isGoal(goalMessage, "The goal is to get to "));
        assertEquals("IxvaRix v1.0", big.getTitle());
        Location town = World.getPlace();
        assertEquals("Exploring the town", button("curLevel").getText());
        assertEquals("Zoom Out To county", button("levelUp").getText());
        assertEquals("To " + town.getNorth(), button("upArrow").getText());
        assertEquals("To " + town.getEast(), button("rightArrow").getText());
        assertEquals("To " + town.getSouth(), button("downArrow").getText());
        assertEquals("To " + town.getWest(), button("leftArrow").getText());
        // The room picture is 250 pixels wide.
        assertEquals(250, big.room.getIcon().getIconWidth());
        // The option buttons show exactly town's children, in the same order.
        assertEquals(town.getChildren(), shownOptions());
        assertTrue(option(0).getIcon().getIconWidth() > 0);
    }

    @Test
    public void movesUpIntoAChildAndAlong() throws Exception {
        Gui.click(button("levelUp"));
        assertEquals("Exploring the county", button("curLevel").getText());
        assertTrue(big.track.getText().endsWith("You are exploring county from the town\n"));
        // County has no parent, so the zoom button reads "Nothing There".
        assertEquals("Nothing There", button("levelUp").getText());
        assertEquals("town", option(0).getText());
        Gui.click(option(0));
        assertEquals("Exploring the town", button("curLevel").getText());
        assertTrue(big.track.getText().endsWith("You are exploring town in the county\n"));
        String north = World.getPlace().getNorth();
        Gui.click(button("upArrow"));
        assertEquals("Exploring the " + north, button("curLevel").getText());
        assertTrue(big.track.getText().endsWith("You are exploring " + north + " from the town\n"));
    }

    @Test
    public void magicAddsAnObjectWithOrWithoutItsSentence() throws Exception {
        type("lamp");
        Gui.click(button("magic"));
        assertEquals(List.of("Add Object", "Transport"), shownOptions());
        Gui.click(option(0));
        assertEquals(List.of("Always", "Often", "Sometimes", "Rarely", "Never", "Do Not Add"), shownOptions());
        Gui.click(option(0));
        // "Always" on "lamp" while in town gives "A lamp is always found in a town".
        assertEquals("A lamp is always found in a town", lastOMData());
        assertTrue(World.getPlace().getChildren().contains("lamp"));
        assertTrue(shownOptions().contains("lamp"));

        type("kite");
        Gui.click(button("magic"));
        Gui.click(option(0));
        // Slot 5 is "Do Not Add": the object still appears, but no new line is written, so the
        // last line stays the lamp sentence.
        Gui.click(option(5));
        assertEquals("A lamp is always found in a town", lastOMData());
        assertTrue(shownOptions().contains("kite"));
    }

    @Test
    public void magicPressedAgainOffersBothChoicesAfresh() throws Exception {
        type("lamp");
        Gui.click(button("magic"));
        Gui.click(option(0));
        // The second magic press brings back "Add Object" and "Transport", so slot 1 is Transport,
        // not a frequency.
        Gui.click(button("magic"));
        Gui.click(option(1));
        assertEquals(List.of("Far From", "Close To", "Attached To", "Inside Of", "Do Not Add"), shownOptions());
    }

    @Test
    public void magicWithoutOMDataStillAddsTheObject() throws Exception {
        // as when OMData.txt could not be opened for writing
        Gui.setField(big, "writer", null);
        type("lamp");
        Gui.click(button("magic"));
        Gui.click(option(0));
        Gui.click(option(0));
        // The object is still added to the place with no writer; only the OMCS message is skipped.
        assertTrue(shownOptions().contains("lamp"));
        assertFalse(big.track.getText().contains("was added to OMCS"));
    }

    @Test
    public void opensWithoutPicturesWhenTheImageSearchIsDown() throws Exception {
        close();
        Gui.withoutImageSearch(this::open);
        assertEquals("Exploring the town", button("curLevel").getText());
        // With the proxy on port 1 the room has no picture, yet the window still opens.
        assertNull(big.room.getIcon());
    }

    @Test
    public void magicRefusesShortTextAndTheGoal() throws Exception {
        type("ab");
        // Two letters are refused with a dialog instead of opening the menu.
        assertEquals("Please enter some text!", Gui.clickForDialog(button("magic")));
        type("moon");
        // Text equal to goalStr is refused.
        assertEquals("Cheater, enter a string that's not the goal", Gui.clickForDialog(button("magic")));
    }

    @Test
    public void magicTransportsThePlayer() throws Exception {
        type("kitchen");
        Gui.click(button("magic"));
        Gui.click(option(1));
        assertEquals(List.of("Far From", "Close To", "Attached To", "Inside Of", "Do Not Add"), shownOptions());
        // Slot 1 among the place relations is "Close To", and choosing it also moves the player to
        // kitchen.
        Gui.click(option(1));
        assertEquals("kitchen is close to a town", lastOMData());
        assertEquals("Exploring the kitchen", button("curLevel").getText());
        // Kitchen's parent is drawn at random from house and restaurant.
        assertTrue(button("levelUp").getText().matches("Zoom Out To (house|restaurant)"));
        assertTrue(shownOptions().contains("cup"));
    }

    @Test
    public void reachingTheGoalWinsAndWithoutAGoalThePlayerStillMoves() throws Exception {
        // Setting the goal to the north neighbour makes the next up move win; a second dialog then
        // names a new goal from goals.txt.
        Gui.setField(big, "goalStr", World.getPlace().getNorth());
        assertEquals("Congratulations, You Won!!", Gui.clickForDialog(button("upArrow")));
        String next = Gui.closeDialog();
        assertTrue(next, isGoal(next, "Your new goal is "));

        // as Goal.getRandom gives for an empty goals.txt
        Gui.setField(big, "goalStr", null);
        // With a null goal, moving down must still take the player back to town.
        Gui.click(button("downArrow"));
        assertEquals("Exploring the town", button("curLevel").getText());
    }
}
