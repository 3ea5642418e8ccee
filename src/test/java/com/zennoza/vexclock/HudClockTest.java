/*
 * Starts the game with chosen times and settings files and checks the clock line the HUD draws, or
 * that none is drawn.
 */
package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudClockTest {
    @TempDir
    Path dir;

    @Test
    void showsTheTimeIn24Or12HoursWithSunByDayAndMoonByNight() throws Exception {
        List<String> output = new Game(dir).play("time 0", "time 11999", "time 12000", "time 23999", "time 18000",
                "time -7000", "time 24500");
        // At 1000 ticks an hour from 06:00 at tick 0, 11999 is 17:59 and 18000 is 00:00; −7000 and
        // 24500 wrap by 24000 to 17000 (23:00) and 500 (06:30); the moon shows for ticks 12000 to
        // 23999 of a day.
        assertEquals(List.of("text \"\u2600 06:00\" at 4,226 #FFFFFFFF", "text \"\u2600 17:59\" at 4,226 #FFFFFFFF",
                "text \"\u263d 18:00\" at 4,226 #FFFFFFFF", "text \"\u263d 05:59\" at 4,226 #FFFFFFFF",
                "text \"\u263d 00:00\" at 4,226 #FFFFFFFF", "text \"\u263d 23:00\" at 4,226 #FFFFFFFF",
                "text \"\u2600 06:30\" at 4,226 #FFFFFFFF"), Game.clocks(output));

        output = new Game(dir).settings("use24h=false").play("time 18000", "time 6000", "time 7000");
        // Hour 0 shows as 12 AM, hour 12 as 12 PM and hour 13 as 01 PM.
        assertEquals(List.of("text \"\u263d 12:00 AM\" at 4,226 #FFFFFFFF", "text \"\u2600 12:00 PM\" at 4,226 #FFFFFFFF",
                "text \"\u2600 01:00 PM\" at 4,226 #FFFFFFFF"), Game.clocks(output));
    }

    @Test
    void drawsWithoutIconInTheSavedColourFullyOpaqueWithShadow() throws Exception {
        List<String> output = new Game(dir).settings("showIcon=false", "color=FF8800", "shadow=true").play("time 0");
        assertEquals(List.of("text \"06:00\" at 4,226 #FFFF8800 shadow"), Game.clocks(output));
    }

    @Test
    void keepsTheClockInsideTheScreen() throws Exception {
        List<String> output = new Game(dir).settings("x=1000", "y=-1000").play("time 0");
        // x 1000 stops at 320 − 42 = 278; y −1000, counted up from the bottom, would be 240 − 1000
        // and stops at 0.
        assertEquals(List.of("text \"\u2600 06:00\" at 278,0 #FFFFFFFF"), Game.clocks(output));

        output = new Game(dir).settings("x=-5", "y=500").play("time 0");
        // x −5 rises to 0 and y 500 stops at 231, 9 short of the bottom.
        assertEquals(List.of("text \"\u2600 06:00\" at 0,231 #FFFFFFFF"), Game.clocks(output));
    }

    @Test
    void drawsNothingWithoutWorldUnderTheDebugOverlayOrWithTheHudHidden() throws Exception {
        List<String> output = new Game(dir).play("f3", "f3", "f1", "f1");
        String clock = "text \"\u2600 06:00\" at 4,226 #FFFFFFFF";
        assertEquals(List.of(), Game.frames(output).get(0));
        assertEquals(List.of("", clock, "", clock), Game.clocks(output));
    }
}
