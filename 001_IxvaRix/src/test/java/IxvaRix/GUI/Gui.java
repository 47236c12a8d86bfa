package IxvaRix.GUI;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import stubs.ImageSearch;

/** Helpers for the window tests: pictures from the image search stand-in, clicks and dialogs. */
public class Gui {
    /** Starts the image search stand-in once and makes it this JVM's HTTP proxy. */
    public static synchronized void useImageSearch() throws Exception {
        if (System.getProperty("http.proxyPort") == null) {
            int port = ImageSearch.start(0).getAddress().getPort();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step with the image search unreachable: the HTTP proxy on port 1, where nothing listens. */
    public static void withoutImageSearch(Step step) throws Exception {
        String port = System.setProperty("http.proxyPort", "1");
        try {
            step.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Clicks the button on the event thread and waits for what it does. */
    public static void click(AbstractButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** Clicks a button that opens a message dialog, closes the dialog and returns its message. */
    public static String clickForDialog(AbstractButton button) throws Exception {
        SwingUtilities.invokeLater(button::doClick);
        return closeDialog();
    }

    /** Waits for a message dialog, closes it and returns its message. */
    public static String closeDialog() throws Exception {
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(window::dispose);
                    return String.valueOf(pane.getMessage());
                }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog opened");
    }

    /** The value of a private field; a Class as owner stands for its static fields. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        return (T) declared(owner, name).get(owner instanceof Class ? null : owner);
    }

    public static void setField(Object owner, String name, Object value) throws Exception {
        declared(owner, name).set(owner, value);
    }

    private static Field declared(Object owner, String name) throws Exception {
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
