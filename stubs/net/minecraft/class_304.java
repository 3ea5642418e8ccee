// Stand-in for Minecraft here: a key binding, which counts the presses the host hands it.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int keyCode;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        // The binding is not recorded globally here; Minecraft's constructor records every binding
        // by translation key and by key.
        this.translationKey = translationKey;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host side: queues one press. */
    public void press() {
        timesPressed++;
    }

    public String translationKey() {
        return translationKey;
    }

    public int keyCode() {
        return keyCode;
    }

    public class_11900 category() {
        return category;
    }

    /** A category of key bindings, named after an identifier. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        public String translationKey() {
            return "key.category." + id.toString().replace(':', '.');
        }
    }
}
