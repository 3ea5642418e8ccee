/*
 * Full-screen editor where the player drags a preview box to move the clock and toggles the icon,
 * time format and shadow. The working position lives in editX and editY and is copied into
 * VexClockConfig on every drag step, so the HUD follows live. Saving or closing writes the
 * position, restores the enabled flag that the constructor forced on, and saves the file. The
 * toggle buttons change VexClockConfig directly and relabel themselves. Dragging runs in three
 * steps: press does the hit test and records the offset, drag moves and clamps, and release ends
 * the drag.
 */
package com.zennoza.vexclock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * The drag-to-reposition editor.
 *
 * A border box marks the clock, which can be dragged with the left mouse
 * button; two centred rows of buttons sit at the bottom of the screen.
 */
@Environment(EnvType.CLIENT)
public final class VexClockEditorScreen extends class_437 {

    // fixed size on every button - kept as constants so rows can
    // be sized around the centre line
    private static final int BTN_W = 70;
    private static final int BTN_H = 20;
    private static final int GAP  = 4;  // gap between buttons in a row

    /**
     * Set only by a press inside the preview box. The drag and release handlers act only while it
     * is true.
     */
    private boolean dragging   = false;
    private int dragOffsetX    = 0;
    private int dragOffsetY    = 0;

    /**
     * Working copy of the position. It may be negative, meaning bottom-relative, until a clamped
     * drag replaces it.
     */
    private int editX;
    private int editY;
    /**
     * The value of enabled before editing. applyAndSave puts it back, so the toggle key's setting
     * survives the forced preview.
     */
    private final boolean wasEnabled;

    private class_4185 iconBtn;
    private class_4185 formatBtn;
    private class_4185 shadowBtn;

    public VexClockEditorScreen() {
        super(class_2561.method_43470("VexClock Settings"));
        this.editX      = VexClockConfig.x;
        this.editY      = VexClockConfig.y;
        this.wasEnabled = VexClockConfig.enabled;
        // always show during editing so the user sees the clock
        VexClockConfig.enabled = true;
    }

    @Override
    protected void method_25426() {
        // Layout -- two rows, each centred horizontally on field_22789 / 2.
        //
        //  row 2: 3 buttons : 70 + 4 + 70 + 4 + 70 = 218 px
        //  row 1: 2 buttons : 70 + 4 + 70 = 144 px

        int row1Y = field_22790 - 28; // Save + Reset
        int row1Total = BTN_W + GAP + BTN_W;
        // Centres the row. For example, field_22789 = 320 gives (320 - 144) / 2 = 88, placing
        // Reset at 88 + 74 = 162.
        int row1X = (field_22789 - row1Total) / 2;

        // Save stores the settings and then closes. The overridden method_25419 calls applyAndSave
        // again, so the file is written twice with the same values.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("\u00a7aSave"), b -> {
            applyAndSave();
            this.method_25419();
        }).method_46434(row1X, row1Y, BTN_W, BTN_H).method_46431());

        // Reset affects only the position. It reaches disk when the screen is saved or closed.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("\u00a7cReset"), b -> {
            VexClockConfig.resetPosition();
            editX = VexClockConfig.x;
            editY = VexClockConfig.y;
        }).method_46434(row1X + BTN_W + GAP, row1Y, BTN_W, BTN_H).method_46431());

        // Row 2 (Icon / Format / Shadow)
        int row2Y = row1Y - BTN_H - GAP;
        int row2Total = BTN_W + GAP + BTN_W + GAP + BTN_W;
        // With field_22789 = 320, row2X = (320 - 218) / 2 = 51, so the buttons start at 51, 125
        // and 199.
        int row2X = (field_22789 - row2Total) / 2;

        // The toggles write VexClockConfig at once, so the HUD changes immediately. They are
        // persisted only by applyAndSave.
        iconBtn = this.method_37063(class_4185.method_46430(iconLabel(), b -> {
            VexClockConfig.showIcon = !VexClockConfig.showIcon;
            b.method_25355(iconLabel());
        }).method_46434(row2X, row2Y, BTN_W, BTN_H).method_46431());

        formatBtn = this.method_37063(class_4185.method_46430(formatLabel(), b -> {
            VexClockConfig.use24h = !VexClockConfig.use24h;
            b.method_25355(formatLabel());
        }).method_46434(row2X + BTN_W + GAP, row2Y, BTN_W, BTN_H).method_46431());

        shadowBtn = this.method_37063(class_4185.method_46430(shadowLabel(), b -> {
            VexClockConfig.shadow = !VexClockConfig.shadow;
            b.method_25355(shadowLabel());
        }).method_46434(row2X + (BTN_W + GAP) * 2, row2Y, BTN_W, BTN_H).method_46431());
    }

    // Label helpers -- used for both init and click updates

    private class_2561 iconLabel() {
        return class_2561.method_43470(VexClockConfig.showIcon ? "\u2600 Icon: ON" : "Icon: OFF");
    }

    private class_2561 formatLabel() {
        return class_2561.method_43470(VexClockConfig.use24h ? "24h" : "12h");
    }

    private class_2561 shadowLabel() {
        return class_2561.method_43470(VexClockConfig.shadow ? "Shadow: ON" : "Shadow: OFF");
    }

    // Render

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // The title text is skipped while field_22793 is null, but the box and the widgets still
        // draw.
        if (this.field_22793 != null) {
            // Instruction text
            String instr = "Drag the clock to reposition";
            int instrW   = this.field_22793.method_1727(instr);
            context.method_51433(this.field_22793, instr,
                    (field_22789 - instrW) / 2, 8, 0xAAFFFFFF, true);

            // Screen title
            String title = "\u00a7dVexClock Settings";
            int titleW   = this.field_22793.method_1727(title);
            context.method_51433(this.field_22793, title,
                    (field_22789 - titleW) / 2, 20, 0xFFFFFFFF, true);
        }

        // The position is resolved the same way as the HUD, but without the right and bottom
        // clamps.
        int renderX = resolveRenderX();
        int renderY = resolveRenderY();

        // A border box so the user can see the drop target area
        if (field_22787 != null && field_22787.field_1772 != null) {
            String preview = VexClockConfig.showIcon ? "\u2600 12:00" : "12:00";
            int tw = field_22787.field_1772.method_1727(preview);
            // A height of 9 matches the text height the HUD uses, so the box fits the drawn clock.
            int th = 9;
            int pad = 3;
            // Four lines draw an outline 3 px outside the text on every side. The box is sized
            // from a fixed "12:00" preview, not the live time.
            context.method_51738(renderX - pad, renderX + tw + pad, renderY - pad, 0x55A78BFA);
            context.method_51738(renderX - pad, renderX + tw + pad, renderY + th + pad, 0x55A78BFA);
            context.method_51742(renderX - pad, renderY - pad, renderY + th + pad, 0x55A78BFA);
            context.method_51742(renderX + tw + pad, renderY - pad, renderY + th + pad, 0x55A78BFA);
        }

        // Widgets on top
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    // Background: intentionally empty.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    // Input: left-click drag only -> drag start, movement, release.

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Widgets get the click first, so pressing a button never starts a drag.
        if (super.method_25402(click, doubled)) return true;

        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            int renderX = resolveRenderX();
            int renderY = resolveRenderY();

            if (field_22787 != null && field_22787.field_1772 != null) {
                String preview = VexClockConfig.showIcon ? "\u2600 12:00" : "12:00";
                int tw = field_22787.field_1772.method_1727(preview);
                int th = 9;
                // The hit area uses 5 px, wider than the 3 px drawn outline, so a press up to 2 px
                // outside the box still grabs it.
                int pad = 5;
                if (click.comp_4798() >= renderX - pad && click.comp_4798() <= renderX + tw + pad
                        && click.comp_4799() >= renderY - pad && click.comp_4799() <= renderY + th + pad) {
                    dragging    = true;
                    // The offset keeps the grabbed point under the cursor. Pressing at (60, 230)
                    // on a box at (50, 226) stores (10, 4).
                    dragOffsetX = (int) click.comp_4798() - renderX;
                    dragOffsetY = (int) click.comp_4799() - renderY;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (dragging && click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            int newX = (int) click.comp_4798() - dragOffsetX;
            int newY = (int) click.comp_4799() - dragOffsetY;

            if (this.field_22787 != null && this.field_22787.field_1772 != null) {
                String preview = VexClockConfig.showIcon ? "\u2600 12:00" : "12:00";
                int tw = this.field_22787.field_1772.method_1727(preview);
                int th = 9;
                // Keeps the whole preview on screen. With field_22790 = 240, newY = 235 becomes
                // 240 - 9 = 231.
                if (newX < 0)                       newX = 0;
                if (newX + tw > this.field_22789)   newX = this.field_22789 - tw;
                if (newY < 0)                       newY = 0;
                if (newY + th > this.field_22790)   newY = this.field_22790 - th;
            }
            // After clamping, editY is never negative, so a bottom-relative y is replaced by a
            // top-relative one once the box is dragged.
            this.editX = newX;
            this.editY = newY;
            // Only the in-memory config changes during a drag. Disk is written when the screen is
            // saved or closed.
            applyPosition();
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Only a drag this screen started is consumed. Other releases go to the widgets.
        if (dragging && click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            dragging = false;
            return true;
        }
        return super.method_25406(click);
    }

    // Screen lifecycle

    @Override
    public void method_25419() {
        // Every close saves, so leaving without pressing Save still keeps moves and toggles, and
        // it restores enabled.
        applyAndSave();
        super.method_25419();
    }

    @Override
    public boolean method_25421() { return false; }

    // Private helpers

    private void applyPosition() {
        // Unlike applyAndSave, this leaves enabled forced on and does not write the file, so it is
        // cheap enough to run on every drag event.
        VexClockConfig.x = editX;
        VexClockConfig.y = editY;
    }

    private void applyAndSave() {
        VexClockConfig.x       = editX;
        VexClockConfig.y       = editY;
        // Restores the flag saved in the constructor. Without this, closing the editor would leave
        // the clock always enabled.
        VexClockConfig.enabled = wasEnabled;
        VexClockConfig.save();
    }

    private int resolveRenderX() {
        int x = editX;
        // A negative x is not right-relative: it simply clamps to the left edge.
        if (x < 0) x = 0;
        return x;
    }

    private int resolveRenderY() {
        int y = editY;
        // Bottom-relative y: -14 with field_22790 = 240 gives 226, and -300 gives -60, which the
        // next line clamps to 0.
        if (y < 0) y = field_22790 + y;
        if (y < 0) y = 0;
        return y;
    }
}
