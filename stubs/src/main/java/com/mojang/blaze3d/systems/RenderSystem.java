package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/** Stand-in for Minecraft's render state: the shader texture and the blend switch that draws use. */
public final class RenderSystem {
    public static class_2960 texture;
    public static boolean blend;

    private RenderSystem() {}

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {}

    public static void setShader(Supplier<?> shader) {}

    public static void setShaderTexture(int unit, class_2960 id) {
        texture = id;
    }
}
