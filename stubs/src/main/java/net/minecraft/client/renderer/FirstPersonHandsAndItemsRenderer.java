package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for Minecraft's first-person renderer under its Mojang name: the vanilla arm offset. */
public class FirstPersonHandsAndItemsRenderer {
    public void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float equippedProgress) {
        int side = arm == HumanoidArm.RIGHT ? 1 : -1;
        poseStack.translate(side * 0.56f, -0.52f + equippedProgress * -0.6f, -0.72f);
    }
}
