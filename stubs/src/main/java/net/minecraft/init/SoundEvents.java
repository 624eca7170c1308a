package net.minecraft.init;

import net.minecraft.class_3414;
import net.minecraft.class_3417;

/** Stand-in for Minecraft 1.12's sound events: the same sounds as class_3417. */
public final class SoundEvents {
    public static final class_3414 field_187767_eL = class_3417.field_15150;

    private SoundEvents() {}
}
