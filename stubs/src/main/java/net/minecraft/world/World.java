package net.minecraft.world;

/** Stand-in for Minecraft 1.12's world (MCP names): the base of every world here. */
public class World {
    /** is remote: true for a client world */
    public boolean field_72995_K;
}
