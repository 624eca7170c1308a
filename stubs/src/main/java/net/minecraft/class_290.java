package net.minecraft;

/** Stand-in for Minecraft's vertex formats. */
public final class class_290 {
    public static final class_293 field_1575 = new class_293();

    private class_290() {}
}
