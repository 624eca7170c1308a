package com.dravelor.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dravelor.BlockTracker;
import com.dravelor.DraveLor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class DraveLorClient implements ClientModInitializer {

    /** icon appears after 3 ticks of holding (~0.15 s) */
    private static final int ICON_DELAY_TICKS = 3;
    /** 10 ticks = 0.5 s */
    private static final int BLOCK_DELAY_TICKS = BlockTracker.ACTIVATION_DELAY_TICKS;
    /** icon fade-out ~0.5 s once the block has ended */
    private static final float FADE_OUT_SEC = 0.5f;
    /** icon fade-in duration */
    private static final float FADE_IN_SEC = 0.6f;
    /** pose blend per tick, scaled by the animation speed setting */
    private static final float POSE_SPEED = 0.1f;
    /** icon side on screen (px) */
    private static final int ICON_SIZE = 40;

    /**
     * Shield holds shorter than 20 ticks get no pulse.
     */
    private static final int PULSE_DELAY_TICKS = 20;

    /** The server's values, so the client's charges and cooldown bar match the server's. */
    private static final int MAX_CHARGES = BlockTracker.MAX_CHARGES;
    private static final int COOLDOWN_TICKS = BlockTracker.COOLDOWN_TICKS;
    /** Crosshair texture drawn over the icon. */
    private static final class_2960 CROSSHAIR =
            class_2960.method_60655("dravelor", "textures/gui/crosshair.png");
    private static final int TEXTURE_SIZE = 20;

    /** Blocking at the moment: weapon in main hand + right button (like vanilla),
     *  no shield in off-hand, no other item in use, no cooldown. Computed in the client tick. */
    private static volatile boolean weaponBlocking;
    /** Vanilla shield block state (method_6039). */
    private static volatile boolean shieldBlocking;

    /** ticks of continuous weapon or shield blocking */
    private static int holdTicks;
    /** ticks of continuous weapon blocking */
    private static int weaponHoldTicks;
    private static int shieldHoldTicks;

    /** icon opacity, faded in and out in updateIconFade(). */
    private static volatile float iconAlpha;
    private static volatile long lastHudNano;

    private static float poseProgress;
    /** Previous tick's poseProgress, for interpolation between ticks. */
    private static float prevPoseProgress;
    /** FOV zoom lerp [0.8..1.0]. */
    private static float zoom = 1f;

    /** remaining charges, 0..MAX_CHARGES. Reset to MAX after cooldown. */
    private static int charges = MAX_CHARGES;
    /** remaining cooldown ticks; at 0 there is no cooldown. */
    private static int cooldownTicks;
    /** cooldown bar opacity */
    private static float barAlpha;
    /** hurtTime of the previous tick, to detect new hits */
    private static int prevHurtTime;
    /** ticks without blocking or cooldown; after 40 charges are restored */
    private static int idleTicks;

    private static volatile long lastTickNano;
    /** Opens the config screen (K); registered by Fabric here and by the Forge and NeoForge key events. */
    public static final class_304 CONFIG_KEY = new class_304(
            "key.dravelor.config", GLFW.GLFW_KEY_K, "key.categories.misc");

    // Helpers for rendering, animation, and interactions w/ client-state.

    public static boolean isBlocking() {
        return weaponBlocking;
    }

    /** Smoothed pose [0..1]: interpolated between ticks, then smoothstep-eased. */
    public static float poseProgress() {
        // Example: 25 ms after the last tick, t = 0.5, so v lies halfway between the previous and
        // the current pose.
        float t = framePartialTick();
        float v = prevPoseProgress + (poseProgress - prevPoseProgress) * t;
        // Smoothstep: v = 0.25 gives 0.15625, v = 0.5 stays 0.5, and the ends 0 and 1 are kept.
        return v * v * (3f - 2f * v);
    }

    public static float pulseScale(float delta) {
        if (shieldBlocking && shieldHoldTicks >= PULSE_DELAY_TICKS) {
            // At 0.21 rad per tick the period is about 30 ticks (1.5 s); delta adds the frame's
            // fraction of a tick. The scale swings between 0.95 and 1.05.
            float t = (shieldHoldTicks - PULSE_DELAY_TICKS + delta) * 0.21f;
            return 1f + 0.05f * (float) Math.sin(t);
        }
        return 1f;
    }

    public static float pulseAlpha(float delta) {
        if (shieldBlocking && shieldHoldTicks >= PULSE_DELAY_TICKS) {
            float t = (shieldHoldTicks - PULSE_DELAY_TICKS + delta) * 0.21f;
            // Alpha swings between 0.88 and 1.0 in step with pulseScale.
            return 0.88f + 0.12f * (0.5f + 0.5f * (float) Math.sin(t));
        }
        return 1f;
    }

    /** Fraction 0..1 between client ticks. Returns 0 before the first client tick. */
    public static float framePartialTick() {
        class_310 mc = class_310.method_1551();
        // lastTickNano stays 0 until the first END_CLIENT_TICK has run.
        if (mc == null || lastTickNano == 0L) return 0f;
        // 50,000,000 ns is one tick at 20 per second. For example, 25 ms after the tick gives 0.5.
        float f = (System.nanoTime() - lastTickNano) / 50_000_000f;
        return class_3532.method_15363(f, 0f, 1f);
    }

    /** FOV multiplier. */
    public static float zoomFactor() {
        return zoom;
    }

    @Override
    public void onInitializeClient() {
        // Config preload + keyBinding for the config screen (works without ModMenu).
        DraveLorConfig.load();
        KeyBindingHelper.registerKeyBinding(CONFIG_KEY);

        ClientTickEvents.END_CLIENT_TICK.register(client -> onClientTick());
    }

    /** One client tick: block state, charges, cooldown, pose, zoom and the config key. */
    public static void onClientTick() {
        class_310 client = class_310.method_1551();
        lastTickNano = System.nanoTime(); // reference point for framePartialTick()
        class_746 player = client.field_1724;
        // Without a player, nothing below runs: charges, cooldown, pose and zoom stay frozen
        // until a player exists.
        if (player == null) {
            weaponBlocking = false;
            shieldBlocking = false;
            holdTicks = 0;
            return;
        }
        // Must match the server-side block conditions in BlockTracker.
        weaponBlocking = client.field_1690.field_1904.method_1434()
                && !player.method_6115()
                && !player.method_6079().method_31574(class_1802.field_8255)
                && DraveLor.isWeapon(player.method_6047())
                && cooldownTicks == 0;
        shieldBlocking = player.method_6039();

        // holdTicks feeds the icon delay for either kind of block. The other two counters
        // drive the pose, the charges and the pulse separately.
        boolean anyHold = weaponBlocking || shieldBlocking;
        holdTicks = anyHold ? holdTicks + 1 : 0;
        weaponHoldTicks = weaponBlocking ? weaponHoldTicks + 1 : 0;
        shieldHoldTicks = shieldBlocking ? shieldHoldTicks + 1 : 0;

        DraveLorConfig cfg = DraveLorConfig.get();
        // Saved before the update so that poseProgress() interpolates from this tick's start
        // value to its new value.
        prevPoseProgress = poseProgress;
        class_1799 main = player.method_6047();
        // Like the shield: blend via speed, without a hard snap. The pose
        // animation only applies to non-trident weapons.
        float targetPose = weaponBlocking && weaponHoldTicks > 3
                && !DraveLor.isTrident(main) ? 1f : 0f;
        float poseSpeed = POSE_SPEED * cfg.animSpeedClamped();
        // At animation speed 1 the pose takes 10 ticks to reach 1. It falls back 1.6 times as
        // fast, at 0.16 per tick, in 7 ticks.
        if (targetPose > poseProgress) poseProgress = Math.min(targetPose, poseProgress + poseSpeed);
        else                           poseProgress = Math.max(targetPose, poseProgress - poseSpeed * 1.6f);

        // Charges: each absorbed hit during an active block - minus one charge.
        // A rise in hurtTime means a new hit; count it only once the block is fully active (>= BLOCK_DELAY_TICKS).
        int hurt = player.field_6235;
        // weaponHoldTicks >= 10 mirrors the server's activation delay, so hits taken before
        // the block is active cost no charge. A hurt value above the previous tick's counts as
        // one new hit.
        if (weaponBlocking && weaponHoldTicks >= BLOCK_DELAY_TICKS && hurt > prevHurtTime && charges > 0) {
            charges--;
            if (charges == 0) cooldownTicks = COOLDOWN_TICKS;
        }
        // Stored every tick, also while not blocking, so a hit taken before blocking is not
        // counted later.
        prevHurtTime = hurt;

        // Cooldown: bar is shown, then charges are restored; the bar fades out afterwards.
        if (cooldownTicks > 0) {
            // A cooldown set by a hit is decremented in the same tick, so 20 becomes 19 at
            // once.
            cooldownTicks--;
            barAlpha = 1f;
            if (cooldownTicks == 0) charges = MAX_CHARGES;
        } else if (barAlpha > 0f) {
            // From full, the bar fades out in 7 ticks at 0.15 per tick.
            barAlpha = Math.max(0f, barAlpha - 0.15f);
        }

        // Idle auto-restore: without action for 40 ticks - charges back to max.
        if (anyHold || cooldownTicks > 0) idleTicks = 0;
        else if (charges < MAX_CHARGES && ++idleTicks > 40) {
            // Restored on the 41st idle tick; idleTicks only counts while charges are below
            // max.
            charges = MAX_CHARGES;
            idleTicks = 0;
        }

        // Gracefully move the FOV on block — toggleable.
        float targetZoom = (cfg.zoomEnabled && weaponBlocking) ? 0.8f : 1f;
        // Moves 6% of the remaining distance each tick, so zoom eases toward the target rather
        // than jumping to it.
        zoom += (targetZoom - zoom) * 0.06f;

        // open the config on the keybinding press
        while (CONFIG_KEY.method_1436()) {
            client.method_1507(new DraveLorConfigScreen());
        }
    }

    /**
     * Draws a texture as a size x size quad with the given opacity.
     */
    static void blitColored(class_332 g, class_2960 tex, int x, int y, int size, float alpha) {
        blitColored(g, tex, x, y, size, TEXTURE_SIZE, alpha);
    }

    static void blitColored(class_332 g, class_2960 tex, int x, int y, int size, int texSize, float alpha) {
        if (alpha <= 0f) return;
        // The cast truncates: alpha 0.5 gives 127.
        int a = (int)(class_3532.method_15363(alpha, 0f, 1f) * 255f);
        // Opacity comes from the vertex color, so blending must be on.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34543);
        RenderSystem.setShaderTexture(0, tex);

        Matrix4f mat = new Matrix4f(g.method_51448().method_23760().method_23761())
                .translate(x, y, 0).scale(size, size, 1f);
        class_287 buf = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1575);
        // A unit quad scaled by size, with texture coordinates equal to positions, so the whole
        // texture is stretched onto size x size pixels.
        buf.method_22918(mat, 0, 1, 0).method_22913(0, 1).method_1336(255, 255, 255, a);
        buf.method_22918(mat, 1, 1, 0).method_22913(1, 1).method_1336(255, 255, 255, a);
        buf.method_22918(mat, 1, 0, 0).method_22913(1, 0).method_1336(255, 255, 255, a);
        buf.method_22918(mat, 0, 0, 0).method_22913(0, 0).method_1336(255, 255, 255, a);
        class_286.method_43433(buf.method_60800());
        // Blend is switched off again so that drawing after this call is not blended.
        RenderSystem.disableBlend();
    }

    /**
     * Draws the block icon with the crosshair over it, and the cooldown bar.
     */
    public static void renderShieldCursor(class_332 g, float delta) {
        updateIconFade();
        float a = iconAlpha;
        // Smoothstep on the fade value, as in poseProgress().
        a = a * a * (3f - 2f * a);
        boolean drawBar = cooldownTicks > 0 || barAlpha > 0.02f;
        DraveLorConfig cfg = DraveLorConfig.get();

        // crosshair top-left corner and the shared center of crosshair and icon
        int crossX = (g.method_51421() - 15) / 2;
        int crossY = (g.method_51443() - 15) / 2;
        // (width - 15) / 2 centers the 15 px crosshair. +7 is its middle pixel, the point the icon
        // and the bar share.
        int cx = crossX + 7, cy = crossY + 7;

        // first: icon (below), then crosshair (above), bar last
        if (a > 0.02f) {
            float alpha = a * cfg.iconOpacity * pulseAlpha(delta);
            float fadeScale = 0.75f + 0.25f * a;       // 0.75 → 1.0 while fading in
            float ps = pulseScale(delta);
            // Example: full fade and a pulse of 1.05 give round(40 * 1.05) = 42 px.
            int size = Math.round(ICON_SIZE * (fadeScale * ps));
            int bx = cx - size / 2, by = cy - size / 2;
            // chosen icon, then cracks for used charges
            blitColored(g, cfg.cursorTexture(), bx, by, size, alpha);
            if (charges < MAX_CHARGES) {
                // One crack texture per count of used charges: 1 after one hit, 2 after two.
                blitColored(g, DraveLorConfig.crackTexture(MAX_CHARGES - charges), bx, by, size, alpha);
            }

            // crosshair, fading with the pose
            float crossAlpha = Math.min(a + (a - 1.0f) * poseProgress(), 1.0f);
            // crossAlpha: at a = 1 it stays 1 for any pose. At a = 0.5 it is 0.5 with pose 0 and 0
            // with pose 1.
            blitColored(g, CROSSHAIR, crossX, crossY, 15, 15, crossAlpha);
        }
        if (drawBar) {
            // cooldown bar under the crosshair: dark track + light fill, alpha fades out after the cooldown.
            // Fills up as the cooldown runs.
            int barW = 36, barH = 2;
            int bx = cx - barW / 2;
            // The bar sits 5 px below the bottom of the 15 px crosshair.
            int barY = crossY + 15 + 5;
            // With 10 of 20 ticks left, frac = 0.5 and 18 of 36 px are filled. After the cooldown
            // the bar shows full while it fades.
            float frac = cooldownTicks > 0
                    ? 1f - (float) cooldownTicks / COOLDOWN_TICKS : 1f;
            int filled = Math.round(barW * frac);
            g.method_25294(bx - 1, barY - 1, bx + barW + 1, barY + barH + 1, 0x90000000); // track
            // Fill alpha is barAlpha * 224, so it is at most 0xE0.
            int col = 0xC8D0D8 | ((int)(barAlpha * 224f) << 24); // fill #C8D0D8
            g.method_25294(bx, barY, bx + filled, barY + barH, col);
        }
    }

    /** Whether the vanilla crosshair should be replaced: the icon or the
     *  cooldown bar is still visible. */
    public static boolean shouldReplaceCrosshair() {
        // Calling updateIconFade here and in renderShieldCursor in the same frame is harmless,
        // because each call only advances by the time since the previous one.
        updateIconFade();
        return iconAlpha > 0.02f || cooldownTicks > 0 || barAlpha > 0.02f;
    }

    static void updateIconFade() {
        long now = System.nanoTime();
        // The first call uses dt = 0. Gaps over 0.1 s count as 0.1, so a long pause does not make
        // the fade jump.
        float dt = lastHudNano == 0L ? 0f : Math.min(0.1f, (now - lastHudNano) / 1_000_000_000f);
        lastHudNano = now;
        DraveLorConfig cfg = DraveLorConfig.get();
        // holdTicks > 3 means the icon starts fading in on the 4th tick of holding.
        boolean shouldShow = (weaponBlocking || shieldBlocking)
                && holdTicks > ICON_DELAY_TICKS && cfg.iconEnabled;
        float target = shouldShow ? 1f : 0f;
        // fade in over FADE_IN_SEC, fade out over FADE_OUT_SEC
        float speed = shouldShow ? (1f / FADE_IN_SEC) : (1f / FADE_OUT_SEC);
        // Fading in from 0 to 1 takes 0.6 s; fading out from 1 to 0 takes 0.5 s.
        if (target > iconAlpha) iconAlpha = Math.min(target, iconAlpha + speed * dt);
        else if (target < iconAlpha) iconAlpha = Math.max(target, iconAlpha - speed * dt);
    }
}
