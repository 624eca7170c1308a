/*
 * Adds a raised-item pose in first person after vanilla has set up the held item. The pose is
 * blended in by the client's poseProgress value and applied only to the player's main arm.
 */
package com.dravelor.mixin.client;

import com.dravelor.client.DraveLorClient;

import net.minecraft.class_1306;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * First-person raised-item pose, lerped by poseProgress().
 */
@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {

    @Inject(method = "method_3224",
            at = @At("TAIL"), require = 1)
    private void dravelor$firstPersonBlock(class_4587 poseStack, class_1306 hand, float equippedProgress, CallbackInfo ci) {
        float p = DraveLorClient.poseProgress();
        // At zero progress vanilla's pose is left unchanged.
        if (p <= 0.0f) return;
        class_746 player = class_310.method_1551().field_1724;
        // Only the main-arm side is posed, and nothing is done when there is no local player.
        if (player == null || hand != player.method_6068()) return;

        // Raise the held item into view, scaled up and angled toward center; a left arm mirrors
        // the offset and rotations.
        float side = hand == class_1306.field_6183 ? 1.0f : -1.0f;
        // Translate, scale and the two rotations are applied to the pose stack in this order, and
        // reordering them changes the result. At p=1 on the right arm this moves the item by
        // (-0.35, 0.04, -0.06).
        poseStack.method_46416(-0.35f * p * side, 0.04f * p, -0.06f * p);
        // Scale grows linearly with progress: 1.55 at p=1 and 1.275 at p=0.5.
        float s = 1.0f + 0.55f * p;
        poseStack.method_22905(s, s, s);
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(-55.0f * p * side));
        // At p=1 the rotations are -55 and 10 degrees, with their signs flipped for the left arm.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(10.0f * p * side));
    }
}
