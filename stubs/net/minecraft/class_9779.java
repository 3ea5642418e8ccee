// Stand-in for Minecraft here: the render tick counter, passed to HUD elements and never read.
package net.minecraft;

/**
 * Empty here; Minecraft's exposes the tick progress.
 */
public final class class_9779 {
}
