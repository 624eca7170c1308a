package net.minecraft;

/** Stand-in for Minecraft's clickable widget: place, size and message. */
public class class_339 {
    /**
     * Final here; Minecraft lets widgets be moved.
     */
    public final int x, y, width, height;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25348(double mouseX, double mouseY) {}
}
