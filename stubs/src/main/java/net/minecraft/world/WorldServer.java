package net.minecraft.world;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;

/** Stand-in for Minecraft 1.12's server world: the same world as class_3218. */
public class WorldServer extends class_3218 {
    public void func_184148_a(class_1309 except, double x, double y, double z, class_3414 sound, SoundCategory category,
                              float volume, float pitch) {
        method_43128(except, x, y, z, sound, category, volume, pitch);
    }

    public void func_175739_a(EnumParticleTypes particle, double x, double y, double z, int count, double dx, double dy,
                              double dz, double speed, int... args) {
        // The int args are dropped; Minecraft 1.12 passes them on as particle parameters.
        method_14199(particle, x, y, z, count, dx, dy, dz, speed);
    }
}
