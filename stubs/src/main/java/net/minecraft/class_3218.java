package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

/** Stand-in for Minecraft's server world: records the sounds and particles played, as players would see them. */
public class class_3218 extends World {
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public void method_43128(class_1309 except, double x, double y, double z, class_3414 sound, Object category,
                             float volume, float pitch) {
        // Only records; the excluded entity still counts, where Minecraft leaves it out.
        sounds.add(String.format("%s %s volume=%.2f pitch=%.2f at %.2f %.2f %.2f", sound.id(), category, volume, pitch, x, y, z));
    }

    public void method_14199(Object particle, double x, double y, double z, int count, double dx, double dy, double dz,
                             double speed) {
        particles.add(String.format("%s x%d at %.2f %.2f %.2f", particle, count, x, y, z));
    }
}
