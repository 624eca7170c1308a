package net.minecraft;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft's client: its player, options, the open screen and the scaled window size. */
public class class_310 {
    public final int scaledWidth = 427, scaledHeight = 240;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    /** the open screen */
    public class_437 field_1755;

    public static class_310 method_1551() {
        return Minecraft.getInstance();
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(scaledWidth, scaledHeight);
    }
}
