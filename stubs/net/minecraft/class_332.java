// Stand-in for Minecraft here: the draw context, which prints each draw as one line.
package net.minecraft;

public final class class_332 {
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\" at " + x + "," + y, color, shadow ? " shadow" : "");
    }

    /**
     * Prints the ends as given; Minecraft swaps reversed ends and fills through x2 inclusive.
     */
    public void method_51738(int x1, int x2, int y, int color) {
        draw("hline " + x1 + ".." + x2 + " at y " + y, color, "");
    }

    public void method_51742(int x, int y1, int y2, int color) {
        draw("vline " + y1 + ".." + y2 + " at x " + x, color, "");
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw("fill " + x1 + "," + y1 + ".." + x2 + "," + y2, color, "");
    }

    void button(String label, int x, int y, int width, int height) {
        System.out.println("button \"" + label + "\" at " + x + "," + y + " size " + width + "x" + height);
    }

    private static void draw(String what, int color, String shadow) {
        System.out.println(what + " " + String.format("#%08X", color) + shadow);
    }
}
