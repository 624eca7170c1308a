package net.minecraft;

import net.minecraft.world.World;

/** Stand-in for Minecraft's local client player. */
public class class_746 extends class_742 {
    public class_746(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
