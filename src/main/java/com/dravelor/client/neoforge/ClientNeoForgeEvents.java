package com.dravelor.client.neoforge;

import com.dravelor.client.ClientSelfTest;
import com.dravelor.client.DraveLorClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Client game-bus events. Client-only; never loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "dravelor", value = Dist.CLIENT)
public final class ClientNeoForgeEvents {

    private ClientNeoForgeEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // One-shot resource self-test (log report; FAIL if assets aren't mounted).
        ClientSelfTest.runOnce();
        // The self-test runs before the mod's own tick work; after its first completed run it is
        // only a flag check each tick.
        DraveLorClient.onClientTick();
    }
}
