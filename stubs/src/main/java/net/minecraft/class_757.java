package net.minecraft;

/** Stand-in for Minecraft's game renderer: the shader and the field of view. */
public class class_757 {
    /** the FOV option's default */
    private final double fov = 70.0;

    public static String method_34543() {
        return "minecraft:position_tex_color";
    }

    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return fov;
    }
}
