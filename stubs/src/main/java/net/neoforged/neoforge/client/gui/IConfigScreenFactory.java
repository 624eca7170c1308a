package net.neoforged.neoforge.client.gui;

import net.minecraft.class_437;
import net.neoforged.fml.ModContainer;

/** Stand-in for NeoForge's config screen extension point: the mod list's config button makes the screen. */
public interface IConfigScreenFactory {
    class_437 createScreen(ModContainer container, class_437 parent);
}
