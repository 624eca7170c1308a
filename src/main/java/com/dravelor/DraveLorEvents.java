/*
 * Server-side combat hooks for a blocking mechanic, tracked per player by BlockTracker. An item
 * right-click by a server player is handed to BlockTracker.onUseItem. When a server player takes
 * positive damage while BlockTracker reports them blocking and DraveLor accepts the source, the
 * damage is cut to 30%, a sound and particles play, and BlockTracker.onAbsorbedHit is told of the
 * hit.
 */
package com.dravelor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DraveLorEvents {
    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getWorld().field_72995_K) return;
        // Only EntityPlayerMP instances reach the tracker, so the cast on the next line cannot
        // fail.
        if (!(event.getEntityPlayer() instanceof EntityPlayerMP)) return;
        BlockTracker.onUseItem((EntityPlayerMP)event.getEntityPlayer(), event.getHand());
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP)event.getEntityLiving();
        // Zero or negative damage, a player who is not blocking, or a source DraveLor rejects all
        // leave the event untouched.
        if (event.getAmount() <= 0.0f || !BlockTracker.isBlocking(player) || !DraveLor.canBlockDamage(event.getSource())) return;
        // For example, a 10-point hit becomes 3.
        event.setAmount(event.getAmount() * 0.3f);
        if (player.field_70170_p instanceof WorldServer) {
            WorldServer level = (WorldServer)player.field_70170_p;
            level.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187767_eL, SoundCategory.PLAYERS, 0.7f, 1.2f);
            // Spawns three END_ROD particles around the player, raised above their position by 0.6
            // of one of the player's own dimensions.
            level.func_175739_a(EnumParticleTypes.END_ROD, player.field_70165_t, player.field_70163_u + player.field_70131_O * 0.6, player.field_70161_v, 3, 0.15, 0.2, 0.15, 0.03);
        }
        BlockTracker.onAbsorbedHit(player);
    }
}
