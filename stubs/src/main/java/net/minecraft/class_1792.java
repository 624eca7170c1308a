package net.minecraft;

/** Stand-in for Minecraft's item: usable items (shield, bow, food) are held in use while the button is down. */
public class class_1792 {
    public final boolean usable;

    public class_1792(boolean usable) {
        this.usable = usable;
    }
}
