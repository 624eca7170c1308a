package net.minecraft;

/** Stand-in for Minecraft's text renderer. */
public class class_327 {}
