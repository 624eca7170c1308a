package net.minecraft;

/** Stand-in for Minecraft's particle types, named by their ids. */
public final class class_2398 {
    public static final class_2960 field_11207 = class_2960.method_60655("minecraft", "end_rod");

    private class_2398() {}
}
