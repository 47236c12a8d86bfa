// Stand-in for an applet host (JDK 17 has no appletviewer and no served host fits): it does the
// host's part and no more, creating the applet class named on its command line and calling init()
// and start(). The applet builds its own window.
package stubs;

import java.applet.Applet;

public class AppletHost {
    /** java stubs.AppletHost CLASS: runs the applet until its window is closed. */
    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.init();
        applet.start();
    }
}
