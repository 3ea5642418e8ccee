// Stand-in for Minecraft here: the input utilities, of which only the key types are used.
package net.minecraft;

public final class class_3675 {
    private class_3675() { }

    /** Key types; keyboard keys carry GLFW's key codes. */
    public enum class_307 {
        /**
         * Only the keyboard type exists here; Minecraft also has scan-code and mouse types.
         */
        field_1668
    }
}
