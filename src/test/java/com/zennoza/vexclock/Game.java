package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Starts the mod on the stand-in host the way a player does, in a game folder of its own, types
 * lines into it and reads back what it printed and what it saved.
 */
final class Game {
    /**
     * Only lines with these prefixes count as draws, so the host's other lines stay out of the
     * frames.
     */
    private static final List<String> DRAWS = List.of("text ", "hline ", "vline ", "fill ", "button ");
    /**
     * Matches the clock with or without its icon and AM/PM, which tells it apart from the editor's
     * other text.
     */
    private static final Pattern CLOCK = Pattern.compile("text \"([\u2600\u263d] )?\\d\\d:\\d\\d( [AP]M)?\".*");

    private final Path settingsFile;
    private final ProcessBuilder launcher;

    Game(Path dir) {
        this.settingsFile = dir.resolve("config").resolve("vexclock.properties");
        // Each play starts a new JVM on the test's class path, so the host's static registries
        // start empty and the working directory is the test folder.
        this.launcher = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir.toFile()).redirectErrorStream(true);
    }

    /** Writes the settings file before the game starts. */
    Game settings(String... lines) throws IOException {
        Files.createDirectories(settingsFile.getParent());
        Files.write(settingsFile, List.of(lines));
        return this;
    }

    /** Starts the game, types the lines and returns all it printed once it has ended. */
    List<String> play(String... lines) throws Exception {
        Process game = launcher.start();
        // Closing standard input ends the host's read loop, so the game exits after the last line.
        try (OutputStream in = game.getOutputStream()) {
            for (String line : lines) in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test, with all output, standard error included, as the
        // message.
        assertEquals(0, game.waitFor(), output);
        return output.lines().toList();
    }

    /** The saved values of the named settings. */
    List<String> saved(String... keys) throws IOException {
        Properties saved = new Properties();
        try (Reader reader = Files.newBufferedReader(settingsFile)) {
            saved.load(reader);
        }
        // A key that is missing from the file gives null in its place.
        return Stream.of(keys).map(saved::getProperty).toList();
    }

    /** The draws of each frame: frame 0 is drawn before the world loads, frame n after typed line n. */
    static List<List<String>> frames(List<String> output) {
        List<List<String>> frames = new ArrayList<>();
        for (String line : output) {
            // Every draw must come after a frame line, and Main prints one before each drawing
            // pass.
            if (line.startsWith("frame ")) {
                frames.add(new ArrayList<>());
            } else if (DRAWS.stream().anyMatch(line::startsWith)) {
                frames.get(frames.size() - 1).add(line);
            }
        }
        return frames;
    }

    /** The clock as the HUD drew it in each frame after the world loaded; "" where it drew none. */
    static List<String> clocks(List<String> output) {
        // Frame 0 is drawn before the world loads, so index i holds the frame after typed line
        // i+1.
        return frames(output).stream().skip(1)
                .map(frame -> frame.stream().filter(line -> CLOCK.matcher(line).matches()).findFirst().orElse(""))
                .toList();
    }
}
