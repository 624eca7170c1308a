package com.dravelor.mixin.client;

import com.dravelor.client.DraveLorClient;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Visually scale the client FOV by the zoom factor, for the zoomed-in
 * first-person look. Modifies the final returned FOV.
 */
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    @Inject(method = "method_3196",
            at = @At("RETURN"), cancellable = true, require = 1)
    private void dravelor$zoom(class_4184 camera, float partialTick, boolean useFovSetting,
                                  CallbackInfoReturnable<Double> cir) {
        float factor = DraveLorClient.zoomFactor();
        // Factors within 0.003 of 1 leave the FOV untouched. For example, 0.9 turns 70 into 63.
        if (Math.abs(factor - 1.0f) > 0.003f) {
            cir.setReturnValue(cir.getReturnValueD() * factor);
        }
    }
}
