// Stand-in for Fabric API here: keeps the mods' key bindings so the host can hand presses to them.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() { }

    public static class_304 registerKeyBinding(class_304 binding) {
        // Duplicates are accepted here, unlike Fabric API, which throws on a repeated translation
        // key.
        BINDINGS.add(binding);
        return binding;
    }

    /** Host side: the bindings in the order they were registered. */
    public static List<class_304> registered() {
        return Collections.unmodifiableList(BINDINGS);
    }
}
