/*
 * Cuts a blocking player's incoming damage and then weakens the knockback from that hit, using two
 * hooks on the same damage method. The HEAD hook scales the damage argument down and records in a
 * per-entity flag that the hit was blocked. The TAIL hook reads and clears that flag, scales the
 * horizontal motion, plays a sound and particles, and reports the hit to BlockTracker. The damage
 * still goes through vanilla handling at its reduced value, so no call is cancelled.
 */
package com.dravelor.mixin;

import com.dravelor.BlockTracker;
import com.dravelor.DraveLor;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Server-side block. Absorbs player damage and dampens the resulting
 * knockback. Implemented as an early parameter rewrite (not cancellation).
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Carries the blocked decision from the HEAD hook to the TAIL hook of the same damage call on
     * this entity.
     */
    private boolean dravelor$blocked = false;

    @ModifyVariable(method = "method_5643(Lnet/minecraft/class_1282;F)Z",
            at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float dravelor$absorbDamage(float amount, class_1282 source, float originalAmount) {
        // Clearing the flag first stops a value left over from an earlier call from affecting this
        // one.
        dravelor$blocked = false;
        class_1309 self = (class_1309) (Object) this;
        if (amount <= 0 || !(self instanceof class_3222 player)) return amount;
        if (BlockTracker.isBlocking(player) && DraveLor.canBlockDamage(source)) {
            dravelor$blocked = true;
            // A blocked 10.0 hit goes on into vanilla handling as 3.0.
            return amount * 0.30f; // ~70% damage reduction
        }
        return amount;
    }

    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("TAIL"))
    private void dravelor$dampKnockback(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (!dravelor$blocked) return;
        dravelor$blocked = false;
        class_1309 self = (class_1309) (Object) this;

        // Dampen the horizontal knockback impulse.
        class_243 dm = self.method_18798();
        // Only x and z are scaled, so a horizontal push of 0.4 becomes 0.12 while vertical motion
        // is kept.
        self.method_18800(dm.field_1352 * 0.30, dm.field_1351, dm.field_1350 * 0.30);
        // Marks the changed velocity so the new motion is sent to clients.
        self.field_6037 = true;

        // Effects are only produced on a server world instance.
        if (self.method_37908() instanceof class_3218 sl) {
            sl.method_43128(null, self.method_23317(), self.method_23318(), self.method_23321(),
                    class_3417.field_15150, class_3419.field_15248, 0.7f, 1.2f);
            sl.method_14199(class_2398.field_11207, self.method_23317(),
                    self.method_23318() + self.method_17682() * 0.6, self.method_23321(), 3, 0.15, 0.2, 0.15, 0.03);
        }

        if (self instanceof class_3222 player) {
            // Runs after the knockback change, and only for players.
            BlockTracker.onAbsorbedHit(player);
        }
    }
}
