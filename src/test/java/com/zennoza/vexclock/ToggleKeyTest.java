/*
 * Checks that one O press hides the clock and that two presses handled in the same tick cancel
 * out, both on screen and in the saved enabled value.
 */
package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToggleKeyTest {
    @TempDir
    Path dir;

    @Test
    void onePressTurnsTheClockOffAndTwoInOneTickLeaveIt() throws Exception {
        Game game = new Game(dir);
        List<String> output = game.play("key O", "key O O", "time 0");
        assertEquals(List.of("", "", ""), Game.clocks(output));
        assertEquals(List.of("false"), game.saved("enabled"));
    }
}
