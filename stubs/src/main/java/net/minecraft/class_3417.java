package net.minecraft;

/** Stand-in for Minecraft's sound events. */
public final class class_3417 {
    public static final class_3414 field_15150 = new class_3414("minecraft:item.shield.block");

    private class_3417() {}
}
