package net.minecraftforge.client.event;

/** Stand-in for Forge 1.12's first-person hand event, fired with the hand's matrix current. */
public class RenderHandEvent {}
