/*
 * Starts the game with no typed commands and checks what it reports at start-up and the default
 * settings it writes.
 */
package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void writesTheDefaultsAndRegistersBothKeysAndTheClock() throws Exception {
        Game game = new Game(dir);
        List<String> output = game.play();

        assertTrue(output.contains("client entrypoint com.zennoza.vexclock.VexClockClient of vexclock"), output::toString);
        assertTrue(output.containsAll(List.of("key Toggle Clock = O in VexClock", "key Open Clock Editor = P in VexClock")),
                output::toString);
        // Only the last hud element line counts, so the clock element must be the last one
        // registered.
        assertEquals("hud element vexclock:clock_hud",
                output.stream().filter(line -> line.startsWith("hud element ")).reduce((a, b) -> b).orElse(""));
        // The default y of −14 counts up from the bottom, so the clock draws at 4,226.
        assertEquals(List.of("4", "-14", "true", "true", "true", "false", "FFFFFF"),
                game.saved("x", "y", "enabled", "showIcon", "use24h", "shadow", "color"));
    }
}
