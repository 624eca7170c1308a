package com.mojang.math;

import net.minecraft.class_7833;

/** Stand-in for Minecraft's rotation axes under their Mojang names. */
public final class Axis {
    public static final class_7833 ZP = class_7833.field_40718, YP = class_7833.field_40716;

    private Axis() {}
}
