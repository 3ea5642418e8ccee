// Stand-in for Minecraft here: the debug overlay (F3).
package net.minecraft;

public final class class_340 {
    private boolean shown;

    public boolean method_53536() {
        return shown;
    }

    /** Host side: F3. */
    public void toggle() {
        shown = !shown;
    }
}
