// Stand-in for Minecraft here: the text renderer, measuring with a fixed advance and no font file.
package net.minecraft;

public final class class_327 {
    private static final int ADVANCE = 6;

    /** Width in pixels; a formatting code (§ and the character after it) takes none. */
    public int method_1727(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += ADVANCE;
            }
        }
        return width;
    }
}
