package net.minecraft.entity.player;

import net.minecraft.class_3222;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12's server player: the same player as class_3222, with its world, place and height. */
public class EntityPlayerMP extends class_3222 {
    public final World field_70170_p;
    public final double field_70165_t, field_70163_u, field_70161_v;
    public final float field_70131_O;

    public EntityPlayerMP(World world, double x, double y, double z) {
        super(world, x, y, z);
        field_70170_p = world;
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70131_O = method_17682();
    }
}
