package net.minecraft.world.entity;

/** Stand-in for Minecraft's arm under its Mojang name. */
public enum HumanoidArm { LEFT, RIGHT }
