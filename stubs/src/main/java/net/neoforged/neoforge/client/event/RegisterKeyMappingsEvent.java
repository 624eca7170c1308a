package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's key registration event: the keys handed to the game. */
public class RegisterKeyMappingsEvent extends Event {
    public final List<class_304> keys = new ArrayList<>();

    public void register(class_304 key) {
        keys.add(key);
    }
}
