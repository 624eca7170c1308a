/*
 * Adds a blocking pose to the first-person held item: after applyItemArmTransform finishes, the
 * main-arm item is shifted, enlarged and rotated by amounts scaled by
 * DraveLorClient.poseProgress(). Non-positive progress, a missing player or the off arm leave the
 * transform untouched.
 */
package com.dravelor.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.dravelor.client.DraveLorClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FirstPersonHandsAndItemsRenderer.class)
public abstract class FirstPersonHandsAndItemsRendererMixin {

    /**
     * TAIL applies these steps on top of the vanilla transform; require = 1 makes a missing
     * injection point an error.
     */
    @Inject(
            method = "applyItemArmTransform",
            at = @At("TAIL"),
            require = 1
    )
    private void dravelor$firstPersonBlock(PoseStack poseStack, HumanoidArm arm, float equippedProgress, CallbackInfo ci) {
        float p = DraveLorClient.poseProgress();
        if (p <= 0.0F) {
            return;
        }
        if (Minecraft.getInstance().player == null) {
            return;
        }
        if (arm != Minecraft.getInstance().player.getMainArm()) {
            return;
        }

        // Blend the main-hand item into the blocking pose, scaled by the pose progress; a left arm
        // mirrors the offset and rotations.
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        poseStack.translate(-0.35F * p * side, 0.04F * p, -0.06F * p);
        // Scale grows linearly with progress, e.g. p = 0.5 gives 1.275 and p = 1 gives 1.55.
        float s = 1.0F + 0.55F * p;
        poseStack.scale(s, s, s);
        poseStack.rotateDegrees(Axis.ZP, -55.0F * p * side);
        poseStack.rotateDegrees(Axis.YP, 10.0F * p * side);
    }
}
