package net.minecraft;

/** Stand-in for Minecraft's items, each registered under its id. */
public final class class_1802 {
    public static final class_1792 field_8162 = register("air", false);
    public static final class_1792 field_8255 = register("shield", true);
    public static final class_1792 field_8802 = register("diamond_sword", false);
    public static final class_1792 field_8475 = register("diamond_axe", false);
    public static final class_1792 field_8547 = register("trident", false);
    public static final class_1792 field_8102 = register("bow", true);
    public static final class_1792 field_8176 = register("cooked_beef", true);

    static {
        register("iron_axe", false);
        register("mace", false);
    }

    private class_1802() {}

    /**
     * Registers a plain item with a usable flag, not Minecraft's item subclasses and settings.
     */
    private static class_1792 register(String path, boolean usable) {
        return class_7923.field_41178.register(class_2960.method_60655("minecraft", path), new class_1792(usable));
    }
}
