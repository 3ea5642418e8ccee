package com.zennoza.vexclock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Renders the in-game time as a simple HUD overlay.
 *
 * Cache-and-rebuild pattern - the display string is rebuilt only when the
 *   hour, minute, icon or format setting changes; every other frame reuses
 *   the cached String.
 *
 * Day/night icon - a sun is shown for hours 6..17, a moon otherwise.
 */
@Environment(EnvType.CLIENT)
public final class VexClockHud implements HudElement {
    public static final VexClockHud INSTANCE = new VexClockHud();

    // Pre-sized buffer avoids resizing on every minute change.
    // Max length: "\u2600 12:59 PM" = 10 chars.
    private final StringBuilder timeBuilder = new StringBuilder(12);

    private String cachedDisplayString = "";
    /**
     * -1 never matches a real hour or minute, so the first frame always builds the string.
     */
    private int lastHour   = -1;
    private int lastMinute = -1;

    // Track icon/format state so cache invalidates when they change
    private boolean lastShowIcon;
    private boolean lastUse24h;

    private VexClockHud() { }

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        if (!VexClockConfig.enabled) return;

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        // Skip while the debug overlay is shown or the HUD is hidden.
        if (client.method_53526().method_53536()) return;
        if (client.field_1690.field_1842) return;

        // Tick 0 is 6 am, so shift by 6000 ticks to make hour 0 midnight.
        long worldTime    = client.field_1687.method_8532() % 24000L;
        // Java's % keeps the sign of a negative time of day, so this brings it back into 0..23999.
        if (worldTime < 0L) worldTime += 24000L;  // defensive guard
        // Example: tick 0 becomes 6000, i.e. 06:00; tick 18000 becomes 0, midnight.
        long adjustedTime = (worldTime + 6000L) % 24000L;

        int hour   = (int) (adjustedTime / 1000L);
        // 1000 ticks make one hour, so tick offset 500 becomes minute 30.
        int minute = (int) ((adjustedTime % 1000L) * 60L / 1000L);

        // Icon/format settings can change independently of the minute, so
        // a dirty-flag check catches mid-minute toggles.
        boolean settingsChanged = lastShowIcon != VexClockConfig.showIcon
                || lastUse24h != VexClockConfig.use24h;

        if (hour != lastHour || minute != lastMinute || settingsChanged) {
            lastHour   = hour;
            lastMinute = minute;
            lastShowIcon = VexClockConfig.showIcon;
            lastUse24h   = VexClockConfig.use24h;

            timeBuilder.setLength(0);

            if (VexClockConfig.showIcon) {
                // "day" spans hours 6..17 on the 24-hour clock.
                boolean isDay = hour >= 6 && hour < 18;
                timeBuilder.append(isDay ? "\u2600 " : "\u263d ");
            }

            // Determine display hour and am/pm suffix
            int displayHour  = hour;
            String suffix    = "";

            if (!VexClockConfig.use24h) {
                suffix = hour >= 12 ? " PM" : " AM";
                // Hour 0 becomes 12 AM and hour 12 becomes 12 PM; 13 shows as 01 PM.
                displayHour = hour % 12;
                if (displayHour == 0) displayHour = 12;
            }

            // Manual HH:MM pad-left - avoids String.format() which allocates
            // a java.util.Formatter and parses the format string each call.
            if (displayHour < 10) timeBuilder.append('0');
            timeBuilder.append(displayHour);
            timeBuilder.append(':');
            if (minute < 10) timeBuilder.append('0');
            timeBuilder.append(minute);
            timeBuilder.append(suffix);

            cachedDisplayString = timeBuilder.toString();
        }

        // Coordinate resolution against the scaled screen size.
        int screenWidth  = context.method_51421();
        int screenHeight = context.method_51443();

        int renderX = VexClockConfig.x;
        int renderY = VexClockConfig.y;

        // Negative Y  ->  distance from bottom edge instead of top.
        if (renderY < 0) renderY = screenHeight + renderY;

        int textWidth  = client.field_1772.method_1727(cachedDisplayString);
        int textHeight = 9; // font height constant in pixels

        // Clamp inside the screen bounds
        if (renderX < 0)                              renderX = 0;
        // A string wider than the screen can leave a negative X here, since the left clamp ran
        // first.
        if (renderX + textWidth  > screenWidth)        renderX = screenWidth  - textWidth;
        if (renderY < 0)                              renderY = 0;
        if (renderY + textHeight > screenHeight)       renderY = screenHeight - textHeight;

        // 0xAARRGGBB - force full opacity on the configured RGB colour
        int argbColor = 0xFF000000 | (VexClockConfig.color & 0x00FFFFFF);

        context.method_51433(client.field_1772, cachedDisplayString, renderX, renderY, argbColor, VexClockConfig.shadow);
    }
}
