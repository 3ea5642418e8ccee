/*
 * Checks that key P opens the editor with the clock shown even after O turned it off, and that P
 * is ignored while the editor is open.
 */
package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditorKeyTest {
    @TempDir
    Path dir;

    @Test
    void opensTheEditorShowingTheClockEvenWhenOff() throws Exception {
        List<String> output = new Game(dir).play("key O", "key P");
        List<String> frame = Game.frames(output).get(2);
        // At 6 pixels a character, the 17 visible characters of the title are 102 wide, centred at
        // (320 − 102) / 2 = 109; the outline at x 1 and 49 sits 3 outside the 42-pixel clock text
        // starting at x 4.
        assertTrue(frame.containsAll(List.of("text \"\u2600 06:00\" at 4,226 #FFFFFFFF",
                "text \"Drag the clock to reposition\" at 76,8 #AAFFFFFF shadow",
                "text \"\u00a7dVexClock Settings\" at 109,20 #FFFFFFFF shadow",
                "hline 1..49 at y 223 #55A78BFA", "vline 223..238 at x 49 #55A78BFA")), frame::toString);
    }

    @Test
    void doesNothingWhileAScreenIsAlreadyOpen() throws Exception {
        // The second press is taken after the first has opened the editor; a second editor would
        // remember the clock as on.
        Game game = new Game(dir);
        List<String> output = game.play("key O", "key P P", "esc");
        assertEquals("", Game.clocks(output).get(2));
        assertEquals(List.of("false"), game.saved("enabled"));
    }
}
