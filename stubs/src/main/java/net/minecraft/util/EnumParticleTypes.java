package net.minecraft.util;

/** Stand-in for Minecraft 1.12's particle types, named by their ids. */
public enum EnumParticleTypes {
    END_ROD;

    @Override
    public String toString() {
        return "minecraft:end_rod";
    }
}
