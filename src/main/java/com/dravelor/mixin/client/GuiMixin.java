package com.dravelor.mixin.client;

import com.dravelor.client.DraveLorClient;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Рисует иконку щита поверх интерфейса, когда прицел нужно заменить.
 */
@Mixin(class_329.class)
public abstract class GuiMixin {
    /**
     * HEAD draws the icon in place of the vanilla crosshair, which the cancel then skips. With
     * require = 1, the mixin fails to apply if the target is missing.
     */
    @Inject(method = "method_1736(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V",
            at = @At("HEAD"), cancellable = true, require = 1)
    private void dravelor$shieldCursor(class_332 graphics, class_9779 deltaTracker,
                                          CallbackInfo ci) {
        if (DraveLorClient.shouldReplaceCrosshair()) {
            DraveLorClient.renderShieldCursor(graphics, DraveLorClient.framePartialTick());
            ci.cancel();
        }
    }
}
