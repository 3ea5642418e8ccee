// Stand-in for Minecraft and Fabric Loader here: starts the mods named in fabric.mod.json on the
// client, loads a world and plays typed lines, each one tick and one frame, printing every draw.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_11909;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final Pattern MOD_ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern CLIENT = Pattern.compile("\"client\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");
    private static final Pattern PAIR = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"");

    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static int frames;
    private static double mouseX;
    private static double mouseY;

    private Main() { }

    /**
     * Unlike Minecraft's main class, which parses launch options such as the game directory, this
     * ignores its arguments and fixes the scaled window at 320 by 240.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        class_310 client = new class_310(320, 240);
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            startMod(read(url.openStream()));
        }
        for (class_304 key : KeyBindingHelper.registered()) {
            System.out.println("key " + translate(key.translationKey()) + " = " + (char) key.keyCode()
                    + " in " + translate(key.category().translationKey()));
        }
        HudElementRegistry.elements().keySet().forEach(id -> System.out.println("hud element " + id));
        frame(client);

        client.field_1687 = new class_638();
        System.out.println("world loaded");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!input(client, line.trim().split("\\s+"))) {
                System.out.println("unknown line: " + line);
                continue;
            }
            ClientTickEvents.END_CLIENT_TICK.invoke(client);
            frame(client);
        }
    }

    /** As the loader does: the mod's names, then each client entrypoint created and started. */
    private static void startMod(String modJson) throws Exception {
        // Fabric Loader parses fabric.mod.json as JSON; here the first "id" pair found anywhere in
        // the text is taken as the mod id.
        Matcher id = MOD_ID.matcher(modJson);
        if (!id.find()) return;
        InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + id.group(1) + "/lang/en_us.json");
        if (lang != null) {
            Matcher pair = PAIR.matcher(read(lang));
            while (pair.find()) LANGUAGE.put(pair.group(1), pair.group(2));
        }
        Matcher client = CLIENT.matcher(modJson);
        if (!client.find()) return;
        // Only plain class-name strings are read; Fabric Loader also accepts entries written as
        // objects with an adapter and a value.
        Matcher entrypoint = STRING.matcher(client.group(1));
        while (entrypoint.find()) {
            System.out.println("client entrypoint " + entrypoint.group(1) + " of " + id.group(1));
            ((ClientModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }
    }

    /** Applies one typed line; false, changing nothing, when it is not a command. */
    private static boolean input(class_310 client, String[] words) {
        try {
            switch (words[0]) {
                case "time" -> {
                    if (words.length != 2) return false;
                    client.field_1687.setTimeOfDay(Long.parseLong(words[1]));
                }
                case "key" -> {
                    if (words.length < 2 || !Arrays.stream(words, 1, words.length).allMatch(w -> w.matches("[A-Za-z]"))) {
                        return false;
                    }
                    // With a screen open the keys go to it, where only Escape matters.
                    if (client.field_1755 == null) {
                        for (int i = 1; i < words.length; i++) press(Character.toUpperCase(words[i].charAt(0)));
                    }
                }
                case "esc" -> {
                    if (client.field_1755 != null) client.field_1755.method_25419();
                }
                case "click", "drag", "release" -> {
                    if (words.length != 3) return false;
                    mouse(client.field_1755, words[0], Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                }
                case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                case "f3" -> client.method_53526().toggle();
                default -> {
                    return false;
                }
            }
            return true;
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return false;
        }
    }

    /** GLFW's code for a letter key is its upper-case character. */
    private static void press(int keyCode) {
        for (class_304 key : KeyBindingHelper.registered()) {
            if (key.keyCode() == keyCode) key.press();
        }
    }

    private static void mouse(class_437 screen, String action, double x, double y) {
        class_11909 click = new class_11909(x, y, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        if (screen != null) {
            switch (action) {
                case "click" -> screen.method_25402(click, false);
                case "drag" -> screen.method_25403(click, x - mouseX, y - mouseY);
                default -> screen.method_25406(click);
            }
        }
        mouseX = x;
        mouseY = y;
    }

    /** The HUD elements in order, then the open screen. */
    private static void frame(class_310 client) {
        System.out.println("frame " + frames++ + (client.field_1687 == null ? ", no world" : ""));
        class_332 context = new class_332(client.width, client.height);
        class_9779 tickCounter = new class_9779();
        HudElementRegistry.elements().values().forEach(element -> element.render(context, tickCounter));
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25420(context, (int) mouseX, (int) mouseY, 0f);
            screen.method_25394(context, (int) mouseX, (int) mouseY, 0f);
        }
    }

    private static String translate(String key) {
        return LANGUAGE.getOrDefault(key, key);
    }

    private static String read(InputStream stream) throws IOException {
        try (stream) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
