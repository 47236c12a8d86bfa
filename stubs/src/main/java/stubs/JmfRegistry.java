// Part of the JMF MP3 stand-in: writes JMF's registry, jmf.properties, with JMF's defaults and
// Mp3Decoder added. JMF reads that file from the class path only (DIR/jmf.properties, or beside a
// jar), so the build runs this at process-classes on target/classes and copies the file beside
// the stubs jar in target/ as well.
package stubs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.media.PlugInManager;

import com.sun.media.util.RegistryLib;

public class JmfRegistry {
    /** java stubs.JmfRegistry CLASSES_DIR, with CLASSES_DIR first on the class path. */
    public static void main(String[] args) throws Exception {
        Path registry = Paths.get(args[0], "jmf.properties");
        Files.write(registry, RegistryLib.getData());
        PlugInManager.addPlugIn(Mp3Decoder.class.getName(), Mp3Decoder.INPUTS, Mp3Decoder.OUTPUTS, PlugInManager.CODEC);
        PlugInManager.commit();
        Files.copy(registry, registry.toAbsolutePath().getParent().getParent().resolve("jmf.properties"),
                StandardCopyOption.REPLACE_EXISTING);
    }
}
