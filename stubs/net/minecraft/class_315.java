// Stand-in for Minecraft here: the game options, of which only "HUD hidden" (F1) is used.
package net.minecraft;

public final class class_315 {
    public boolean field_1842;
}
