package net.minecraft;

/** Stand-in for Minecraft's key binding: held state and the presses not yet taken. */
public class class_304 {
    public final String translationKey, category;
    public final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The key goes down (one more press) or up. */
    public void method_23481(boolean down) {
        if (down && !pressed) timesPressed++;
        pressed = down;
    }
}
