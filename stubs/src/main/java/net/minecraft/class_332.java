package net.minecraft;

/** Stand-in for Minecraft's draw context: fills and texts are recorded with the other draws. */
public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final int width, height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        // Reversed corners stay reversed; Minecraft swaps them.
        class_286.DRAWS.add(new class_286.Draw(String.format("fill #%06X", argb & 0xFFFFFF), x1, y1, x2 - x1, y2 - y1,
                (argb >>> 24) / 255f));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int x, int y, int rgb) {
        // Not centered on x as in Minecraft.
        class_286.DRAWS.add(new class_286.Draw("text " + text, x, y, 0, 0, 1f));
    }
}
