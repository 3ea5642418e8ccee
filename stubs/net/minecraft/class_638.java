// Stand-in for Minecraft here: the loaded world, of which only the time of day is used.
package net.minecraft;

public final class class_638 {
    private long timeOfDay;

    /** Time of day in ticks; 24000 make a day. */
    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }
}
