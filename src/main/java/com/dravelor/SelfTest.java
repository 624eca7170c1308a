package com.dravelor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Self-test: a log line at server start, which shows that the
 * weapon->block core is working (weapons detected, arithmetic).
 */
public final class SelfTest {

    private static final String TAG = "[DRAVELOR-SELFTEST] ";
    private static final Logger LOGGER = LoggerFactory.getLogger(DraveLorMod.MOD_ID);

    private SelfTest() {}

    public static void register() {
        // Runs once per server start and only logs; a false flag disables nothing.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Each flag is DraveLor.isWeapon on a new class_1799 built from one item constant.
            boolean sword = DraveLor.isWeapon(new class_1799(class_1802.field_8802));
            boolean axe = DraveLor.isWeapon(new class_1799(class_1802.field_8475));
            boolean trident = DraveLor.isWeapon(new class_1799(class_1802.field_8547));
            boolean bow = DraveLor.isWeapon(new class_1799(class_1802.field_8102));
            boolean food = DraveLor.isWeapon(new class_1799(class_1802.field_8176));
            // ABSORB_FRACTION (0.7f) is not exact in binary, so 10 * 0.7f is compared with 7 within
            // 0.001.
            boolean math = Math.abs(10 * DraveLor.ABSORB_FRACTION - 7f) < 0.001f;
            // activation delay 0.5 s = 10 ticks (constant, not a config).
            boolean delay = BlockTracker.ACTIVATION_DELAY_TICKS == 10;

            LOGGER.info(TAG + "RESULT weapons: sword={} axe={} trident={} bow={} food={} math70={} delay05={} (урон 10 -> 3)",
                    sword, axe, trident, bow, food, math, delay);
        });
    }
}
