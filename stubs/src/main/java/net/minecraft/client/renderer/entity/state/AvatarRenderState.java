package net.minecraft.client.renderer.entity.state;

/** Stand-in for Minecraft's player render state under its Mojang name. */
public class AvatarRenderState {}
