// Stand-in for Fabric Loader here: the game directory is the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() { }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder of the game directory. */
    public Path getConfigDir() {
        // The folder is not created here; Fabric Loader creates it when missing.
        return Path.of("config").toAbsolutePath();
    }
}
