package IxvaRix.GUI;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.media.CannotRealizeException;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.swing.ImageIcon;

public class FinalNew {  
    /**
     * Only one player exists at a time: playMP3 replaces it and stopMP3 clears it, together with
     * its gain control.
     */
    private static Player pb = null;
    private static GainControl gc = null;
    public static ImageIcon scaleImg(Image img, int w, int h) {
        if (img == null)
            return null;
        return new ImageIcon(img.getScaledInstance(w, h, Image.SCALE_SMOOTH));
    }
    
    public static void playMP3 (File file) {
        try {
            // Stop and close the previous track first so two tracks never play together.
            if(pb!=null){
                pb.stop();
                pb.close();
                pb = null;
                gc = null;
            }
            // The file is turned into a file URL because MediaLocator takes a URL.
            MediaLocator ml = new MediaLocator(file.toURL());

            //Create a player.
            pb = Manager.createRealizedPlayer(ml);

            //Start the player
            pb.start();
            // Gain control comes from the player started last, so changeVol acts on that track.
            gc = pb.getGainControl();
            
        } catch (MalformedURLException u) {
            System.out.println("Bad URL name");
        } catch (NoPlayerException npe) {
            System.out.println("No player available");
        } catch (CannotRealizeException cre) {
            System.out.println("Cannont Realize the player");
        } catch (IOException ex) {
            System.out.println("IO Exception");
        }
    }
    /**
     * n goes to JMF's GainControl.setLevel, which takes a level from 0.0 to 1.0; with no track
     * playing there is nothing to set.
     */
    public static void changeVol(float n) {
        if(gc!=null)
            gc.setLevel(n);
    }
    
    public static void stopMP3() {
        if(pb!=null){
            pb.stop();
            pb.close();
            pb = null;
            gc = null;
        }
    }

    public static void main(String[] args) {
        new Big();
    }
}
