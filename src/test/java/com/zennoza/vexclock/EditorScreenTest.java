/*
 * Works the open editor with mouse commands: dragging the clock, flipping its Icon, 12h and Shadow
 * buttons, and closing by reset then save or by Escape. It checks both the frames drawn and the
 * settings file written.
 */
package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditorScreenTest {
    @TempDir
    Path dir;

    @Test
    void dragsTheClockByItsGrabPointAndKeepsItOnScreen() throws Exception {
        Game game = new Game(dir);
        List<String> output = game.play("key P", "click 100 100", "drag 150 150", "release 150 150",
                "click 10 222", "drag 50 100", "drag 400 -50", "release 400 -50", "drag 100 100", "esc");
        List<String> clocks = Game.clocks(output);
        assertEquals("text \"\u2600 06:00\" at 4,226 #FFFFFFFF", clocks.get(2));
        // Clicking 10,222 grabs the clock 6 right of and 4 above its corner at 4,226, so the drag
        // to 50,100 lands it at 44,104.
        assertEquals("text \"\u2600 06:00\" at 44,104 #FFFFFFFF", clocks.get(5));
        // The drag to 400,-50 asks for 394,-46, which is held at x 320 − 42 = 278 and y 0; the
        // later drag, after the release, leaves it there.
        assertEquals("text \"\u2600 06:00\" at 278,0 #FFFFFFFF", clocks.get(8));
        assertEquals(List.of("278", "0"), game.saved("x", "y"));
    }

    @Test
    void buttonsFlipTheirSettingRelabelAndShowAtOnce() throws Exception {
        Game game = new Game(dir);
        List<String> output = game.play("key P", "time 500", "click 60 195", "click 130 195", "click 210 195", "esc");
        List<List<String>> frames = Game.frames(output);
        List<String> clocks = Game.clocks(output);
        assertEquals("text \"\u2600 06:30\" at 4,226 #FFFFFFFF", clocks.get(1));
        // This frame follows the click at 60,195, which falls inside the Icon button's x 51..120
        // and y 188..207.
        assertEquals("text \"06:30\" at 4,226 #FFFFFFFF", clocks.get(2));
        assertTrue(frames.get(3).contains("button \"Icon: OFF\" at 51,188 size 70x20"), frames.get(3)::toString);
        assertEquals("text \"06:30 AM\" at 4,226 #FFFFFFFF", clocks.get(3));
        assertTrue(frames.get(4).contains("button \"12h\" at 125,188 size 70x20"), frames.get(4)::toString);
        assertEquals("text \"06:30 AM\" at 4,226 #FFFFFFFF shadow", clocks.get(4));
        assertTrue(frames.get(5).contains("button \"Shadow: ON\" at 199,188 size 70x20"), frames.get(5)::toString);

        assertEquals(List.of("false", "false", "true"), game.saved("showIcon", "use24h", "shadow"));
    }

    @Test
    void resetThenSaveOrEscapeWriteThePositionRestoreOnOffAndClose() throws Exception {
        Game game = new Game(dir);
        List<String> output = game.play("key O", "key P", "click 10 222", "drag 50 100", "release 50 100",
                "click 190 220", "click 100 220");
        assertEquals("text \"\u2600 06:00\" at 4,226 #FFFFFFFF", Game.clocks(output).get(5));
        // Frame 7 follows the click at 100,220 and draws nothing: the editor closed and the clock
        // went back off, as key O left it.
        assertEquals(List.of(), Game.frames(output).get(7));
        assertEquals(List.of("4", "-14", "false"), game.saved("x", "y", "enabled"));

        output = game.play("key P", "click 10 222", "drag 50 100", "esc");
        assertEquals(List.of(), Game.frames(output).get(4));
        assertEquals(List.of("44", "104", "false"), game.saved("x", "y", "enabled"));
    }

}
