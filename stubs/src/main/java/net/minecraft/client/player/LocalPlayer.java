package net.minecraft.client.player;

import net.minecraft.class_1306;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.World;
import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for the local player under its Mojang name: the same player as class_746. */
public class LocalPlayer extends EntityPlayerSP {
    public LocalPlayer(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public HumanoidArm getMainArm() {
        return method_6068() == class_1306.field_6183 ? HumanoidArm.RIGHT : HumanoidArm.LEFT;
    }
}
