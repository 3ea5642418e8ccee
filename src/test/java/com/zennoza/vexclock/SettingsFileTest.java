/*
 * Starts from a full settings file and checks the clock drawn and the values written back, first
 * with valid values and then with one bad number.
 */
package com.zennoza.vexclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsFileTest {
    private static final String[] FIELDS = {"x", "y", "enabled", "showIcon", "use24h", "shadow", "color"};

    @TempDir
    Path dir;

    @Test
    void everyFieldRoundTripsWithTheColourAsHex() throws Exception {
        Game game = new Game(dir).settings("x=12", "y=-30", "enabled=true", "showIcon=false", "use24h=false",
                "shadow=true", "color=00ff");
        List<String> output = game.play("key O O");
        // y −30 counts up from the bottom to 240 − 30 = 210; colour 00ff gains full alpha as
        // #FF0000FF and is written back as FF.
        assertEquals(List.of("text \"06:00 AM\" at 12,210 #FF0000FF shadow"), Game.clocks(output));
        assertEquals(List.of("12", "-30", "true", "false", "false", "true", "FF"), game.saved(FIELDS));
    }

    @Test
    void aBadNumberPutsEveryFieldBackToItsDefault() throws Exception {
        Game game = new Game(dir).settings("x=50", "y=60", "enabled=false", "showIcon=false", "use24h=false",
                "shadow=true", "color=GG");
        List<String> output = game.play("key O O");
        // GG is not hex, so x 50, y 60 and the other valid fields are dropped too.
        assertEquals(List.of("text \"\u2600 06:00\" at 4,226 #FFFFFFFF"), Game.clocks(output));
        assertEquals(List.of("4", "-14", "true", "true", "true", "false", "FFFFFF"), game.saved(FIELDS));
    }
}
