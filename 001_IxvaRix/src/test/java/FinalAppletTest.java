/*
 * Drives the applet end to end through its Swing components. Each test builds a fresh applet with
 * init, reads and clicks its private fields through Gui's reflection helpers, and checks labels,
 * icons, the track text and the last line of OMData.txt in the working directory. Tests that need
 * other conditions either close and re-init the applet or overwrite a field directly; examples are
 * an unreachable image search and a null writer. The music tests read FinalNew's static pb player
 * to see whether a song was realized, started and stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import IxvaRix.GUI.FinalNew;
import IxvaRix.GUI.Gui;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.media.Player;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The applet, created and started as its host does; needs a display. */
public class FinalAppletTest {
    FinalApplet applet;

    @Before
    public void init() throws Exception {
        // The proxy must be set before init so that the pictures fetched while the applet opens
        // come from the image search.
        Gui.useImageSearch();
        applet = new FinalApplet();
        applet.init();
    }

    @After
    public void close() throws Exception {
        // frame is private, so it is read by reflection and disposed on the event thread, which
        // closes each test's window before the next opens.
        JFrame frame = Gui.field(applet, "frame");
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * The applet appends each sentence it adds to OMData.txt, so the last line is the newest one;
     * an empty file makes get(-1) throw.
     */
    static String lastOMData() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("OMData.txt"));
        return lines.get(lines.size() - 1);
    }

    @Test
    public void doItShowsThePictureForTheTypedText() throws Exception {
        applet.chooser.setText("cup");
        // Gui.click runs doClick through invokeAndWait, so the assertions below see the finished
        // result.
        Gui.click(Gui.field(applet, "doIt"));
        assertEquals("cup", applet.buttons[0].getText());
        assertTrue(applet.buttons[0].isVisible());
        assertTrue(applet.buttons[0].getIcon().getIconWidth() > 0);
        // A single typed word fills only the first option button, and the rest stay hidden.
        for (int i = 1; i < applet.buttons.length; i++)
            assertFalse(applet.buttons[i].isVisible());
    }

    @Test
    public void magicWritesObjectPlaceAndCauseSentences() throws Exception {
        JButton magic = Gui.field(applet, "magic");
        applet.chooser.setText("cat");
        Gui.click(magic);
        // After magic, slot 0 is the object choice, slot 1 the place choice and slot 2
        // Cause/Effect.
        assertEquals("Cause/Effect", applet.buttons[2].getText());
        Gui.click(applet.buttons[0]);
        assertEquals("Never", applet.buttons[3].getText());
        Gui.click(applet.buttons[3]);
        // The expected line ends with "in " and a trailing space, so the comparison must keep that
        // space.
        assertEquals("A cat is never found in ", lastOMData());

        applet.chooser.setText("park");
        Gui.click(magic);
        Gui.click(applet.buttons[1]);
        // Slot 1 opens the place relations, and slot 0 among them is "Far From", giving "park is
        // far from ".
        Gui.click(applet.buttons[0]);
        assertEquals("park is far from ", lastOMData());

        applet.chooser.setText("rain");
        Gui.click(magic);
        Gui.click(applet.buttons[2]);
        applet.chooser.setText("floods");
        // The effect word is read from the chooser when slot 0 is clicked, so the text is changed
        // to "floods" first.
        Gui.click(applet.buttons[0]);
        assertEquals("rain causes floods", lastOMData());
        assertTrue(((JTextArea) Gui.field(applet, "track")).getText().endsWith("rain causes floods was added to OMCS\n"));
    }

    @Test
    public void magicPressedAgainOffersTheMenuAfreshAndWorksWithoutOMData() throws Exception {
        JButton magic = Gui.field(applet, "magic");
        applet.chooser.setText("cat");
        Gui.click(magic);
        Gui.click(applet.buttons[0]);
        // A second magic press restores the top menu even though slot 0 already switched to the
        // frequency choices.
        Gui.click(magic);
        Gui.click(applet.buttons[1]);
        assertEquals("Close To", applet.buttons[1].getText());

        // as when OMData.txt could not be opened for writing
        Gui.setField(applet, "writer", null);
        // With writer null, clicking "Close To" must still complete without reporting an addition
        // to OMCS.
        Gui.click(applet.buttons[1]);
        assertFalse(((JTextArea) Gui.field(applet, "track")).getText().contains("was added to OMCS"));
    }

    @Test
    public void startsWithoutPicturesWhenTheImageSearchIsDown() throws Exception {
        // This disposes the window from @Before; the one built inside withoutImageSearch is closed
        // by @After.
        close();
        Gui.withoutImageSearch(() -> {
            init();
            Gui.click(Gui.field(applet, "magic"));
        });
        // Options keep their labels even when no picture could be fetched.
        assertEquals("Add Object", applet.buttons[0].getText());
        assertNull(applet.buttons[0].getIcon());
    }

    @Test
    public void stopPlayerAndTheSliderWithNoSongPlayingDoNothing() throws Exception {
        JComboBox songs = Gui.field(applet, "musicOpts");
        songs.setSelectedItem("Stop Player");
        // Stop Player is clicked twice with no song loaded, and neither click may fail.
        Gui.click(Gui.field(applet, "playMusic"));
        Gui.click(Gui.field(applet, "playMusic"));
        JSlider volume = Gui.field(applet, "volume");
        // setValue runs on the event thread so the slider's listener has updated the label before
        // it is read.
        SwingUtilities.invokeAndWait(() -> volume.setValue(30));
        assertEquals("Volume: 30%", ((JLabel) Gui.field(applet, "curVol")).getText());
    }

    @Test
    public void playMusicPlaysAndStopsTheChosenSongAndTheSliderSetsTheVolume() throws Exception {
        Path song = Paths.get("Weezer-Buddy Holly.mp3");
        // The applet finds the song by name in the working directory, so the test resource is
        // copied there and deleted in finally.
        Files.copy(getClass().getResourceAsStream("/song.mp3"), song, StandardCopyOption.REPLACE_EXISTING);
        try {
            JComboBox songs = Gui.field(applet, "musicOpts");
            JButton play = Gui.field(applet, "playMusic");
            songs.setSelectedItem("Weezer-Buddy Holly");
            Gui.click(play);
            Player player = Gui.field(FinalNew.class, "pb");
            assertNotNull("the MP3 was not realized", player);
            // Polls up to 100 times 20 ms, about two seconds, for the media time to move past
            // zero.
            for (int i = 0; i < 100 && player.getMediaTime().getSeconds() == 0; i++)
                Thread.sleep(20);
            assertTrue("the player did not start", player.getMediaTime().getSeconds() > 0);

            JSlider volume = Gui.field(applet, "volume");
            SwingUtilities.invokeAndWait(() -> volume.setValue(30));
            assertEquals("Volume: 30%", ((JLabel) Gui.field(applet, "curVol")).getText());
            // A slider value of 30 becomes gain level 0.3, that is 30 / 100.
            assertEquals(0.3f, player.getGainControl().getLevel(), 0.001f);

            songs.setSelectedItem("Stop Player");
            Gui.click(play);
            // Stop Player also clears the static pb to null.
            assertNull(Gui.field(FinalNew.class, "pb"));
        } finally {
            Files.delete(song);
        }
    }
}
