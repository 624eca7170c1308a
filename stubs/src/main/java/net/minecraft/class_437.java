package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's screen: title, size, widgets; close goes back to the game. */
public class class_437 {
    private final class_2561 title;
    public final List<class_339> children = new ArrayList<>();
    public int field_22789, field_22790;
    public final class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Sized to the window, then its widgets are made anew. */
    public void method_25423(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    /**
     * Draws nothing, not even the widgets Minecraft renders.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // One flat translucent fill stands in for Minecraft's background rendering.
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public class_2561 method_25440() {
        return title;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }
}
