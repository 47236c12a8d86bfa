package IxvaRix.GUI;

import java.awt.Image;

import javax.swing.ImageIcon;

public class FinalDay {

    // methods for scaling images
    public static ImageIcon scaleImg(Image img, int w, int h) {
        // No image, as when the picture search fails, gives no icon.
        if (img == null)
            return null;
        // SCALE_SMOOTH favours image quality over speed; the result is exactly w by h.
        return new ImageIcon(img.getScaledInstance(w, h, Image.SCALE_SMOOTH));
    }

    public static void main(String[] args) {
        new Big();
    }
}
