package com.dravelor;

import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import net.minecraft.class_8103;

/** Насквозь общая часть мода: чистые хелперы, без единого обращения к миру. */
public final class DraveLor {
    public static final float ABSORB_FRACTION = 0.7f;

    private DraveLor() {}

    /** Рабочее оружие: мечи, секиры, трезубцы, булавы. */
    public static boolean isWeapon(class_1799 stack) {
        // An empty stack is never a weapon, whatever its item.
        if (stack.method_7960()) return false;
        // Matching is by name suffix only, so any item whose name ends in these strings counts.
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        return path.endsWith("_sword") || path.endsWith("_axe")
                || path.endsWith("trident") || path.endsWith("mace");
    }

    /** Только трезубец. */
    public static boolean isTrident(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Exact match, unlike the suffix test in isWeapon.
        return class_7923.field_41178.method_10221(stack.method_7909()).method_12832().equals("trident");
    }

    /**
     * Настоящий удар (есть прямой источник или снаряд), а не фоновое истечение урона.
     */
    public static boolean canBlockDamage(class_1282 source) {
        return source.method_5526() != null
                || source.method_48789(class_8103.field_42249);
    }
}
