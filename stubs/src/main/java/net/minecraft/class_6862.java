package net.minecraft;

/** Stand-in for Minecraft's tag key. */
public record class_6862(String id) {}
