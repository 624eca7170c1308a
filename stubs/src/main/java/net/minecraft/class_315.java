package net.minecraft;

/** Stand-in for Minecraft's game options: the use key (right mouse button). */
public class class_315 {
    public final class_304 field_1904 = new class_304("key.use", 1, "key.categories.gameplay");
}
