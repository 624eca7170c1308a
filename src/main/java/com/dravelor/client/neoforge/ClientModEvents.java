package com.dravelor.client.neoforge;

import com.dravelor.client.DraveLorClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Client-only mod events. Registers the config keybind. Never loaded on a
 * dedicated server.
 */
@EventBusSubscriber(modid = "dravelor", value = Dist.CLIENT)
public final class ClientModEvents {

    /** Set once the config keybind has been registered (drives the self-test). */
    private static volatile boolean keysRegistered = false;

    private ClientModEvents() {
    }

    /** True once onRegisterKeys has run. Used by {@link com.dravelor.client.ClientSelfTest}. */
    public static boolean keysRegistered() {
        // Volatile because the value written during key registration is read later from the client
        // tick.
        return keysRegistered;
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(DraveLorClient.CONFIG_KEY);
        // Set only after register returns, so a throw during registration leaves the flag false
        // and the self-test reports keybind=false.
        keysRegistered = true;
    }
}
