/*
 * Checks what the client draws and poses while blocking, by reading the draws class_286 records
 * for the last frame; TestGame.draw returns the first draw whose name holds the text. The shield
 * cursor replaces the vanilla crosshair, grows in, fades out after release, cracks with spent
 * charges and shows a cooldown bar. The optional zoom eases the FOV, and a first-person pose moves
 * the item and the local player's arms. Each ClientEvents handler for the legacy Forge events is
 * also called directly and must give the same output.
 */
package com.dravelor.client;

import static com.dravelor.TestGame.draw;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravelor.TestGame;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.class_286;
import net.minecraft.class_332;
import net.minecraft.class_742;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientBlockTest {
    private final Main game = TestGame.reset();
    /**
     * A new handler instance for each test, used to call the legacy event handlers by hand.
     */
    private final ClientEvents events = new ClientEvents();

    @Test
    void weaponBlockShowsTheShieldCursorFadingInAndOut() {
        game.run("hold diamond_sword");
        game.run("use");
        game.tick(5);
        // Five ticks in, the icon is still growing and is narrower than 36.
        assertTrue(draw("shield_cursor_silver").width() < 36);
        game.tick(15);
        class_286.Draw icon = draw("shield_cursor_silver");
        assertTrue(icon.toString().startsWith("dravelor:textures/gui/shield_cursor_silver.png at 193.0,99.0 size 40.0x40.0"));
        // At 20 ticks the icon is drawn at its full 40x40, with alpha 0.25, the default opacity
        // that ConfigTest's fallback check also shows.
        assertEquals(0.25f, icon.alpha(), 0.01f);
        // The mod's own crosshair texture is drawn after the icon, and the vanilla crosshair
        // sprite is not drawn at all.
        assertTrue(class_286.DRAWS.indexOf(draw("dravelor:textures/gui/crosshair.png")) > class_286.DRAWS.indexOf(icon));
        assertNull(draw("minecraft:hud/crosshair"));

        // Clearing the recorded draws leaves only what the overlay handler draws: the hotbar
        // element draws nothing and stays uncancelled.
        class_286.DRAWS.clear();
        RenderGameOverlayEvent.Pre hotbar = new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.HOTBAR, new class_332(427, 240), 0f);
        events.onOverlay(hotbar);
        assertTrue(class_286.DRAWS.isEmpty() && !hotbar.isCanceled());
        RenderGameOverlayEvent.Pre crosshairs = new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.CROSSHAIRS, new class_332(427, 240), 0f);
        events.onOverlay(crosshairs);
        // For crosshairs the handler draws an icon equal to the one in the frame and cancels the
        // vanilla crosshair.
        assertEquals(icon, draw("shield_cursor_silver"));
        assertTrue(crosshairs.isCanceled());

        game.run("release");
        game.tick(4);
        // After release the icon fades: it is still drawn 4 ticks later, gone 8 ticks after that,
        // and the vanilla crosshair is back.
        assertNotNull(draw("shield_cursor_silver"));
        game.tick(8);
        assertNull(draw("shield_cursor_silver"));
        assertNotNull(draw("minecraft:hud/crosshair"));
    }

    @Test
    void eachSpentChargeCracksTheIconAndTheThirdFillsTheCooldownBar() {
        game.run("hold diamond_sword");
        game.run("use");
        game.tick(12);
        for (int crack = 1; crack <= 2; crack++) {
            // Each absorbed 1-damage hit, 3 ticks apart, shows the next crack texture:
            // shield_crack_1, then shield_crack_2.
            game.run("hit 1");
            game.tick(3);
            assertNotNull(draw("shield_crack_" + crack));
        }
        game.run("hit 1");
        game.tick(1);
        // The third hit starts the cooldown bar: a black 38x4 backing at 194,131.
        assertTrue(draw("fill #000000").toString().startsWith("fill #000000 at 194.0,131.0 size 38.0x4.0"));
        // The light fill grows toward 36 over about 20 ticks: 2 after 1 tick, 18 after 10, and 36
        // after 21.
        assertEquals(2f, draw("fill #C8D0D8").width());
        game.tick(9);
        assertEquals(18f, draw("fill #C8D0D8").width());
        game.tick(11);
        assertEquals(36f, draw("fill #C8D0D8").width());
        // Once full, the bar fades, with alpha below 0.8, and 7 ticks later it is gone.
        assertTrue(draw("fill #C8D0D8").alpha() < 0.8f);
        game.tick(7);
        assertNull(draw("fill #C8D0D8"));
    }

    @Test
    void clientChargesComeBackAfterFortyIdleTicks() {
        game.run("hold diamond_sword");
        game.run("use");
        game.tick(12);
        game.run("hit 1");
        game.tick(3);
        // One charge was spent above. After 35 idle ticks the next block still shows crack 1, but
        // after 42 it does not, so charges return somewhere from 36 to 42 idle ticks.
        for (int idle : new int[] {35, 42}) {
            game.run("release");
            game.tick(idle);
            game.run("use");
            game.tick(6);
            assertEquals(idle < 40, draw("shield_crack_1") != null, idle + " idle ticks");
        }
    }

    @Test
    void shieldBlockShowsTheCursorPulsingAfterTwentyTicks() {
        game.run("offhand shield");
        game.run("use");
        // A shield held in the offhand starts the pulse after 20 ticks of use.
        game.tick(20);
        float largest = 0;
        for (int i = 0; i < 10; i++) {
            game.tick(1);
            largest = Math.max(largest, draw("shield_cursor_silver").width());
        }
        // Over the next 10 ticks the cursor peaks at 42, two more than its steady 40.
        assertEquals(42f, largest);
    }

    @Test
    void zoomEasesTheFovWhileBlockingOnlyWhenOn() {
        game.run("hold diamond_sword");
        game.run("use");
        game.tick(20);
        // Zoom is off by default, so the FOV stays at 70 while blocking.
        assertEquals(70.0, game.fov);
        game.run("release");
        // Set only on the loaded config and never saved; it takes effect at the next block.
        DraveLorConfig.get().zoomEnabled = true;
        game.run("use");
        game.tick(30);
        // The FOV eases toward 80 percent of 70, closing 6 percent of the gap each tick: after 30
        // ticks 0.94^30 ≈ 0.156, so the FOV is 70·(1−0.2·0.844) ≈ 58.2.
        assertEquals(70 * (1 - 0.2 * (1 - Math.pow(0.94, 30))), game.fov, 0.5);
        EntityViewRenderEvent.FOVModifier fov = new EntityViewRenderEvent.FOVModifier(70f);
        // The Forge FOV event, given 70, comes back holding the same eased value.
        events.onFov(fov);
        assertEquals(game.fov, fov.getFOV(), 0.01);
        game.run("release");
        game.tick(30);
        // After release the FOV eases back and is above 66 within 30 ticks.
        assertTrue(game.fov > 66);
    }

    @Test
    void blockPoseMovesTheItemAndTheLocalPlayersArmsButNotForATrident() {
        // A copy of the item matrix before any block, used as the baseline for every pose check.
        Matrix4f vanilla = new Matrix4f(game.itemMatrices.method_23760().method_23761());
        game.run("hold diamond_sword");
        game.run("use");
        game.tick(16);
        // The expected pose is applied on top of the baseline: shift, scale 1.55, −55° about Z,
        // then 10° about Y.
        Matrix4f posed = new Matrix4f(vanilla).translate(-0.35f, 0.04f, -0.06f).scale(1.55f)
                .rotateZ((float) Math.toRadians(-55)).rotateY((float) Math.toRadians(10));
        assertTrue(posed.equals(game.itemMatrices.method_23760().method_23761(), 1e-4f));
        PoseStack poseStack = new PoseStack();
        // The renderer under its Mojang name puts the same matrix onto a new PoseStack.
        new FirstPersonHandsAndItemsRenderer().applyItemArmTransform(poseStack, HumanoidArm.RIGHT, 0f);
        assertTrue(posed.equals(poseStack.method_23760().method_23761(), 1e-4f));
        float[] arms = {game.model.field_3401.field_3654, game.model.field_3401.field_3674,
                game.model.field_27433.field_3654, game.model.field_27433.field_3674};
        // On game.model, both parts get −1.05 in field_3654 and opposite ±0.35 in field_3674.
        assertEquals("[-1.05, -0.35, -1.05, 0.35]", java.util.Arrays.toString(arms));
        // Posing the model for another class_742, at x=2, leaves field_27433.field_3674 at 0, so
        // only the local player is posed.
        game.model.method_17087(new class_742(null, 2, 64, 0), 0f, 0f, 0f, 0f, 0f);
        assertEquals(0f, game.model.field_27433.field_3674);

        // Identity first, so the check sees only the legacy hand pose: shift −0.45, 0.18, −0.12,
        // scale 1.7, −62° about Z, 14° about Y.
        GlStateManager.MATRIX.identity();
        events.onRenderHand(new RenderHandEvent());
        assertTrue(new Matrix4f().translate(-0.45f, 0.18f, -0.12f).scale(1.7f).rotateZ((float) Math.toRadians(-62))
                .rotateY((float) Math.toRadians(14)).equals(GlStateManager.MATRIX, 1e-4f));
        RenderPlayer renderer = new RenderPlayer();
        events.onRenderLiving(new RenderLivingEvent.Pre(Minecraft.getInstance().field_71439_g, renderer));
        // The legacy living-render event for the client player sets field_178724_i.field_78808_h
        // to 0.35.
        assertEquals(0.35f, ((ModelBiped) renderer.func_177087_b()).field_178724_i.field_78808_h, 1e-4f);

        game.run("release");
        game.tick(10);
        // Ten ticks after release the item matrix is back to the baseline.
        assertTrue(vanilla.equals(game.itemMatrices.method_23760().method_23761(), 1e-6f));
        game.run("hold trident");
        game.run("use");
        game.tick(16);
        // A trident held in use for 16 ticks gets no item pose and no arm angle.
        assertTrue(vanilla.equals(game.itemMatrices.method_23760().method_23761(), 1e-6f));
        assertEquals(0f, game.model.field_3401.field_3674);
    }
}
