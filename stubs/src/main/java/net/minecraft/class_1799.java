package net.minecraft;

/** Stand-in for Minecraft's item stack. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /**
     * Only air is empty; Minecraft also checks count.
     */
    public boolean method_7960() {
        return item == class_1802.field_8162;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }
}
