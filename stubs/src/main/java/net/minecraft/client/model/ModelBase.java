package net.minecraft.client.model;

/** Stand-in for Minecraft 1.12's model. */
public class ModelBase {}
