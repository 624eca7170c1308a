package net.minecraft;

/** Stand-in for Minecraft's use-item packet. */
public class class_2886 {
    private final class_1268 hand;

    public class_2886(class_1268 hand) {
        this.hand = hand;
    }

    public class_1268 method_12551() {
        return hand;
    }
}
