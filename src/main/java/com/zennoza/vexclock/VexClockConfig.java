/*
 * Keeps every clock setting in public static fields that the HUD, the editor screen and the key
 * handler read and write directly, and mirrors them to vexclock.properties in the Fabric config
 * directory. load() runs once at client start and writes the defaults when the file is missing.
 * save() writes all fields back and is called after each change that should persist. Booleans are
 * stored as true or false, and color as uppercase hex with no prefix.
 */
package com.zennoza.vexclock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds and persists all mutable state for VexClock.
 * Backed by a simple .properties file in the config directory.
 *
 * It runs exclusively on the client.
 */
@Environment(EnvType.CLIENT)
public final class VexClockConfig {
    private static final String FILE_NAME = "vexclock.properties";

    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);

    // ---- Defaults -----------------------------------------------------------
    public static final int DEFAULT_X = 4;
    /**
     * A negative y is measured up from the bottom edge by the HUD and the editor, so -14 on a
     * screen 240 high draws at 226.
     */
    public static final int DEFAULT_Y = -14;

    // ---- Live state ---------------------------------------------------------
    public static int x = DEFAULT_X;
    public static int y = DEFAULT_Y;
    public static boolean enabled = true;
    public static boolean showIcon = true;
    public static boolean use24h = true;
    public static boolean shadow = false;

    /** 6-digit RGB, no alpha. */
    public static int color = 0x00FFFFFF;

    private VexClockConfig() { }

    // ---- Load ---------------------------------------------------------------

    public static void load() {
        // On first run the defaults are persisted, so a file exists for hand editing.
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }

        Properties props = new Properties();
        try (BufferedReader reader =
                     Files.newBufferedReader(CONFIG_PATH)) {
            props.load(reader);

            // Missing keys fall back to the defaults. A malformed number throws and ends in
            // resetAll below.
            x = Integer.parseInt(props.getProperty("x", String.valueOf(DEFAULT_X)));
            y = Integer.parseInt(props.getProperty("y", String.valueOf(DEFAULT_Y)));
            // Boolean.parseBoolean never throws: any value other than "true" (case ignored)
            // becomes false, so a mistyped entry turns the option off rather than resetting the
            // config.
            enabled = Boolean.parseBoolean(props.getProperty("enabled", "true"));
            showIcon = Boolean.parseBoolean(props.getProperty("showIcon", "true"));
            use24h = Boolean.parseBoolean(props.getProperty("use24h", "true"));
            shadow = Boolean.parseBoolean(props.getProperty("shadow", "false"));
            // Parsed as base 16 to match save(): "FF8800" gives 0xFF8800, while "#FF8800" throws
            // and resets everything.
            color = Integer.parseInt(props.getProperty("color", "FFFFFF"), 16);
        } catch (IOException | NumberFormatException ignored) {
            // Any read or parse failure resets every field, including those already parsed above,
            // but does not rewrite the file.
            resetAll();
        }
    }

    // ---- Save ---------------------------------------------------------------

    public static void save() {
        Properties props = new Properties();
        props.setProperty("x", String.valueOf(x));
        props.setProperty("y", String.valueOf(y));
        props.setProperty("enabled", String.valueOf(enabled));
        props.setProperty("showIcon", String.valueOf(showIcon));
        props.setProperty("use24h", String.valueOf(use24h));
        props.setProperty("shadow", String.valueOf(shadow));
        // Integer.toHexString drops leading zeros, so 0x0000FF is stored as "FF", which load()
        // parses back to the same value.
        props.setProperty("color", Integer.toHexString(color).toUpperCase());

        try {
            // Creates the config directory first, so the writer cannot fail on a missing parent.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (BufferedWriter writer =
                         Files.newBufferedWriter(CONFIG_PATH)) {
                props.store(writer, "VexClock Configuration");
            }
        } catch (IOException ignored) {
            // Non-fatal: the in-memory settings stay as they are
        }
    }

    // ---- Helpers ------------------------------------------------------------

    public static void resetPosition() {
        x = DEFAULT_X;
        y = DEFAULT_Y;
    }

    /**
     * Uses the same values as the field initialisers. Callers must call save() themselves to
     * persist the reset.
     */
    public static void resetAll() {
        x = DEFAULT_X;
        y = DEFAULT_Y;
        enabled = true;
        showIcon = true;
        use24h = true;
        shadow = false;
        color = 0x00FFFFFF;
    }
}
