package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Forge's key registration event: the keys handed to the game. */
public class RegisterKeyMappingsEvent {
    public final List<class_304> keys = new ArrayList<>();

    public void register(class_304 key) {
        keys.add(key);
    }
}
