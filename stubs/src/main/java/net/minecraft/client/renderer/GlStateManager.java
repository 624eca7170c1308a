package net.minecraft.client.renderer;

import org.joml.Matrix4f;

/** Stand-in for Minecraft 1.12's GL state: the current model-view matrix, computed with JOML. */
public final class GlStateManager {
    public static final Matrix4f MATRIX = new Matrix4f();

    private GlStateManager() {}

    public static void func_179109_b(float x, float y, float z) {
        MATRIX.translate(x, y, z);
    }

    public static void func_179152_a(float x, float y, float z) {
        MATRIX.scale(x, y, z);
    }

    public static void func_179114_b(float degrees, float x, float y, float z) {
        MATRIX.rotate((float) Math.toRadians(degrees), x, y, z);
    }
}
