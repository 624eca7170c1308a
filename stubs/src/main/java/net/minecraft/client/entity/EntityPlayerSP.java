package net.minecraft.client.entity;

import net.minecraft.class_746;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12's local player: the same player as class_746. */
public class EntityPlayerSP extends class_746 {
    public EntityPlayerSP(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
