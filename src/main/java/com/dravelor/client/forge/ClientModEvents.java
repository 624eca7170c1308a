/*
 * Registers the client's configuration key mapping on the Forge mod event bus, client side only,
 * and records in a flag that registration has run so other code can check it.
 */
package com.dravelor.client.forge;

import com.dravelor.client.DraveLorClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "dravelor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    /**
     * Stays false until onRegisterKeys runs; volatile makes that write visible to reads from any
     * thread.
     */
    private static volatile boolean keysRegistered = false;

    private ClientModEvents() {
    }

    public static boolean keysRegistered() {
        return keysRegistered;
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(DraveLorClient.CONFIG_KEY);
        keysRegistered = true;
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {});
    }
}
