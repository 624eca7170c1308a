package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;

/** Stand-in for Minecraft 1.12's player renderer and its model. */
public class RenderPlayer {
    private final ModelBase model = new ModelBiped();

    public ModelBase func_177087_b() {
        return model;
    }
}
