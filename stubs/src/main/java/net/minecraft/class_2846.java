package net.minecraft;

/** Stand-in for Minecraft's player-action packet. */
public class class_2846 {
    private final class_2847 action;

    public class_2846(class_2847 action) {
        this.action = action;
    }

    public class_2847 method_12363() {
        return action;
    }

    /** drop item, release use item */
    public enum class_2847 { field_12970, field_12974 }
}
