/*
 * Client render and tick hooks that turn DraveLorClient state into visuals. The crosshair may be
 * swapped for a shield cursor, and zoomFactor scales the field of view. poseProgress, ranging from
 * 0 for no effect upward, blends both the first-person hand transform and the local player's arm
 * angles toward a raised pose. At the end of each client tick, DraveLorClient advances its state
 * and ClientSelfTest.runOnce is called.
 */
package com.dravelor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class ClientEvents {
    ClientEvents() {
    }

    @SubscribeEvent
    public void onOverlay(RenderGameOverlayEvent.Pre event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.CROSSHAIRS) return;
        if (!DraveLorClient.shouldReplaceCrosshair()) return;
        DraveLorClient.renderShieldCursor(event.getResolution(), event.getPartialTicks());
        // Cancelling stops the vanilla crosshair from drawing over the custom cursor.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onFov(EntityViewRenderEvent.FOVModifier event) {
        float zoom = DraveLorClient.zoomFactor();
        // Factors within 0.003 of 1 are ignored, so 1.002 leaves the FOV alone, while 0.8 turns 70
        // into 56.
        if (Math.abs(zoom - 1.0f) > 0.003f) {
            event.setFOV(event.getFOV() * zoom);
        }
    }

    @SubscribeEvent
    public void onRenderHand(RenderHandEvent event) {
        float p = DraveLorClient.poseProgress();
        if (p <= 0.0f) return;
        // Each transform scales linearly with p, so at p = 1 the hand is shifted, enlarged to 1.7
        // times, and rotated -62 degrees about Z and 14 degrees about Y.
        GlStateManager.func_179109_b(-0.45f * p, 0.18f * p, -0.12f * p);
        float s = 1.0f + 0.7f * p;
        GlStateManager.func_179152_a(s, s, s);
        GlStateManager.func_179114_b(-62.0f * p, 0.0f, 0.0f, 1.0f);
        GlStateManager.func_179114_b(14.0f * p, 0.0f, 1.0f, 0.0f);
    }

    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Pre event) {
        float p = DraveLorClient.poseProgress();
        // Only the local player's own model is posed, and only while progress is positive.
        if (p <= 0.0f || event.getEntity() != Minecraft.func_71410_x().field_71439_g) return;
        if (!(event.getRenderer() instanceof RenderPlayer)) return;
        ModelBase model = event.getRenderer().func_177087_b();
        if (!(model instanceof ModelBiped)) return;
        ModelBiped biped = (ModelBiped)model;
        // Each angle moves a fraction p of the way toward its target; from 0 at p = 0.5 it reaches
        // -0.525. The two arms mirror each other through opposite Z targets.
        biped.field_178723_h.field_78795_f += (-1.05f - biped.field_178723_h.field_78795_f) * p;
        biped.field_178723_h.field_78808_h += (-0.35f - biped.field_178723_h.field_78808_h) * p;
        biped.field_178724_i.field_78795_f += (-1.05f - biped.field_178724_i.field_78795_f) * p;
        biped.field_178724_i.field_78808_h += (0.35f - biped.field_178724_i.field_78808_h) * p;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Filtering to the END phase makes the update run once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        DraveLorClient.onClientTick();
        ClientSelfTest.runOnce();
    }
}
