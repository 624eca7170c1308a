package net.minecraft;

/** Stand-in for Minecraft's in-game HUD: the crosshair, 15 px, in the middle of the screen. */
public class class_329 {
    public void method_1736(class_332 context, class_9779 tickCounter) {
        class_286.DRAWS.add(new class_286.Draw("minecraft:hud/crosshair", (context.method_51421() - 15) / 2,
                (context.method_51443() - 15) / 2, 15, 15, 1f));
    }
}
