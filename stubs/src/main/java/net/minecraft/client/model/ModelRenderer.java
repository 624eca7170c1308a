package net.minecraft.client.model;

/** Stand-in for Minecraft 1.12's model part: rotation about x and z. */
public class ModelRenderer {
    public float field_78795_f, field_78808_h;
}
