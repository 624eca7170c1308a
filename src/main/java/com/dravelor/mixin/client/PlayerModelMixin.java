/*
 * Overrides the arm angles of the third-person player model for the local player only. It runs
 * after vanilla has set the angles, so it can blend them toward a raised pose by poseProgress.
 */
package com.dravelor.mixin.client;

import com.dravelor.client.DraveLorClient;

import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_591;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Third-person raised-arms pose for the local player, applied AFTER vanilla's
 * arm animation so it overrides it, lerped by poseProgress().
 */
@Mixin(class_591.class)
public abstract class PlayerModelMixin {

    @Inject(method = "method_17087(Lnet/minecraft/class_1309;FFFFF)V", at = @At("TAIL"), require = 1)
    private void dravelor$blockPose(class_1309 entity, float limbSwing, float limbSwingAmount,
                                       float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Other players' models keep their vanilla arm pose.
        if (entity == null || entity != class_310.method_1551().field_1724) return;
        float p = DraveLorClient.poseProgress();
        if (p <= 0.0f) return;

        // At runtime the mixin instance is the player model it targets, so this cast reaches its
        // arm parts.
        class_591<class_742> model = (class_591<class_742>) (Object) this;

        // Raise both arms forward and angle them inward.
        model.field_3401.field_3654 += (-1.05f - model.field_3401.field_3654) * p;
        // Each angle moves toward its target by the fraction p: a roll of 0 with p=0.5 becomes
        // -0.175, and at p=1 the target fully replaces vanilla's value.
        model.field_3401.field_3674 += (-0.35f - model.field_3401.field_3674) * p;
        model.field_27433.field_3654 += (-1.05f - model.field_27433.field_3654) * p;
        // The other arm uses the same pitch target with a mirrored roll of +0.35, so both arms
        // angle inward.
        model.field_27433.field_3674 += (0.35f - model.field_27433.field_3674) * p;
    }
}
