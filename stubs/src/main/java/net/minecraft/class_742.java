package net.minecraft;

import net.minecraft.world.World;

/** Stand-in for Minecraft's client-side player. */
public class class_742 extends class_1309 {
    public class_742(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
