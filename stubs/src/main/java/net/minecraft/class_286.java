package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

/** Stand-in for Minecraft's buffer renderer: draws are recorded, not rendered. */
public final class class_286 {
    /** what the current frame drew, in order */
    public static final List<Draw> DRAWS = new ArrayList<>();

    private class_286() {}

    /** Records the bounds of the built quad, its texture and its alpha. */
    public static void method_43433(class_9801 built) {
        float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (float[] v : built.vertices()) {
            x0 = Math.min(x0, v[0]);
            y0 = Math.min(y0, v[1]);
            x1 = Math.max(x1, v[0]);
            y1 = Math.max(y1, v[1]);
        }
        DRAWS.add(new Draw(String.valueOf(RenderSystem.texture), x0, y0, x1 - x0, y1 - y0, built.vertices().get(0)[2] / 255f));
    }

    /** One draw: a texture, a fill or a text, its place, size and alpha. */
    public record Draw(String what, float x, float y, float width, float height, float alpha) {
        @Override
        public String toString() {
            return String.format("%s at %.1f,%.1f size %.1fx%.1f alpha %.3f", what, x, y, width, height, alpha);
        }
    }
}
