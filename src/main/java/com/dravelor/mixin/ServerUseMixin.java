/*
 * Forwards two server-side player packets to BlockTracker: an item-use packet starts blocking and
 * a release-use action stops it.
 */
package com.dravelor.mixin;

import com.dravelor.BlockTracker;

import net.minecraft.class_2846;
import net.minecraft.class_2886;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Server packet hooks: start blocking on item-use, release on use-item release.
 */
@Mixin(class_3244.class)
public abstract class ServerUseMixin {

    @Inject(method = "method_12065", at = @At("TAIL"))
    private void dravelor$onUseItem(class_2886 packet, CallbackInfo ci) {
        // Runs at TAIL, after vanilla has handled the use, and passes the player along with the
        // packet's hand value.
        BlockTracker.onUseItem(((class_3244) (Object) this).method_32311(), packet.method_12551());
    }

    @Inject(method = "method_12066", at = @At("HEAD"))
    private void dravelor$onRelease(class_2846 packet, CallbackInfo ci) {
        // Other player actions in this packet type are ignored.
        if (packet.method_12363() == class_2846.class_2847.field_12974) {
            BlockTracker.onRelease(((class_3244) (Object) this).method_32311());
        }
    }
}
