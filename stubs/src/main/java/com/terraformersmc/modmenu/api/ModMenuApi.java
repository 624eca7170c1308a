package com.terraformersmc.modmenu.api;

/** Stand-in for ModMenu's entrypoint: the mod's config screen factory. */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
