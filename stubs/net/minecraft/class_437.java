// Stand-in for Minecraft here: a screen, holding buttons and taking the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_4185> buttons = new ArrayList<>();

    /** The title is shown only by screens that draw it themselves. */
    protected class_437(class_2561 title) { }

    /** Lays out the widgets once the client and size are known. */
    protected void method_25426() { }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        buttons.forEach(button -> button.render(context));
    }

    /** Dims the game behind the screen. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // This is a flat fill here, where Minecraft blurs and darkens the game behind the screen.
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }

    /** Hands the click to the button under it; true when one took it. */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_4185 button : buttons) {
            if (button.click(click)) return true;
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(class_11909 click) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
