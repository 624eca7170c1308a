package net.minecraft;

/** Stand-in for Minecraft's model part: pitch and roll. */
public class class_630 {
    public float field_3654, field_3674;
}
