package net.minecraft;

import net.minecraft.world.World;

/** Stand-in for Minecraft's server player. */
public class class_3222 extends class_1309 {
    public class_3222(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
