// Stand-in for Minecraft here: the client, with its world, options, text renderer and open screen.
package net.minecraft;

public final class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_340 debugHud = new class_340();
    /** The scaled window size. */
    public final int width;
    public final int height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_340 method_53526() {
        return debugHud;
    }

    /** Opens the screen, sized to the window, or with null closes the open one. */
    public void method_1507(class_437 screen) {
        // The old screen is not told it was removed here, unlike Minecraft.
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = field_1772;
            screen.field_22789 = width;
            screen.field_22790 = height;
            screen.method_25426();
        }
    }
}
