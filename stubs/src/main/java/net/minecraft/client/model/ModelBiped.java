package net.minecraft.client.model;

/** Stand-in for Minecraft 1.12's biped model: right and left arm. */
public class ModelBiped extends ModelBase {
    public final ModelRenderer field_178723_h = new ModelRenderer(), field_178724_i = new ModelRenderer();
}
