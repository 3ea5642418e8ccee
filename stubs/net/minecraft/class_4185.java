// Stand-in for Minecraft here: a button, drawn as its label and bounds.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_4185 {
    private final class_4241 onPress;
    private class_2561 message;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private class_4185(class_7840 builder) {
        this.onPress = builder.onPress;
        this.message = builder.message;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    void render(class_332 context) {
        context.button(message.toString(), x, y, width, height);
    }

    /** Runs the press action when a left click lands on the button. */
    boolean click(class_11909 click) {
        // Checks only the left button and the bounds; Minecraft also requires the button to be
        // active and visible, and plays a click sound.
        if (click.method_74245() != GLFW.GLFW_MOUSE_BUTTON_LEFT
                || click.comp_4798() < x || click.comp_4798() >= x + width
                || click.comp_4799() < y || click.comp_4799() >= y + height) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        /**
         * Zero unless method_46434 is called; Minecraft's builder defaults to 150 by 20.
         */
        private int width;
        private int height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
