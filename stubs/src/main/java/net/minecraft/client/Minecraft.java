package net.minecraft.client;

import net.minecraft.class_310;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.ResourceManager;

/** Stand-in for Minecraft's client under its 1.12 and Mojang names: one client, one local player. */
public class Minecraft extends class_310 {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public EntityPlayerSP field_71439_g;
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public void setPlayer(LocalPlayer player) {
        // Minecraft has no such setter; this one points all three player fields at the same
        // player.
        this.field_1724 = this.field_71439_g = this.player = player;
    }
}
