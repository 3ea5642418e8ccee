/*
 * Client entry point that loads VexClockConfig, registers two key bindings (defaults O and P)
 * through KeyBindingHelper under one shared category, and appends VexClockHud.INSTANCE to
 * HudElementRegistry. At the end of each client tick it polls both keys: the toggle key flips and
 * saves VexClockConfig.enabled, and the editor key opens VexClockEditorScreen only when
 * client.field_1755 is null.
 */
package com.zennoza.vexclock;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class VexClockClient implements ClientModInitializer {
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(VexClock.MOD_ID, VexClock.MOD_ID));

    private static class_304 toggleKey;
    private static class_304 editorKey;

    @Override
    public void onInitializeClient() {
        // Runs before the HUD is registered, so the first frame already sees the saved values; on
        // first run load() writes the defaults to disk.
        VexClockConfig.load();

        // Default key: O
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.vexclock.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                CATEGORY
        ));

        // Default key: P
        editorKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.vexclock.editor",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_P,
                CATEGORY
        ));

        HudElementRegistry.addLast(
                class_2960.method_60655(VexClock.MOD_ID, "clock_hud"),
                VexClockHud.INSTANCE
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop runs once for each true result of method_1436, so two results in one tick
            // flip enabled twice and leave it unchanged, saving the file both times.
            while (toggleKey.method_1436()) {
                VexClockConfig.enabled = !VexClockConfig.enabled;
                VexClockConfig.save();
            }
            while (editorKey.method_1436()) {
                // A null check keeps the editor from replacing a screen that is already shown.
                if (client.field_1755 == null) {
                    client.method_1507(new VexClockEditorScreen());
                }
            }
        });
    }
}
