/*
 * Server entry point: registers BlockTracker.tick to run at the end of every server tick,
 * registers the start-up self-test, and logs an initialization line with the absorption percentage
 * 70.
 */
package com.dravelor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DraveLorMod implements ModInitializer {

    public static final String MOD_ID = "dravelor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(BlockTracker::tick);
        SelfTest.register();
        LOGGER.info("Weapon Block initialized: ПКМ с оружием = блок ({}% поглощения).", 70);
    }
}
