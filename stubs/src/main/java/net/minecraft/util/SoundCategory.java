package net.minecraft.util;

/** Stand-in for Minecraft 1.12's sound categories. */
public enum SoundCategory {
    PLAYERS;

    @Override
    public String toString() {
        return "players";
    }
}
