package net.minecraft;

/** Stand-in for Minecraft's damage type tags. */
public final class class_8103 {
    public static final class_6862 field_42249 = new class_6862("minecraft:is_projectile");

    private class_8103() {}
}
