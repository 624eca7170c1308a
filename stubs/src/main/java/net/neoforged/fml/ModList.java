package net.neoforged.fml;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for NeoForge's mod list: a container for each mod found on the classpath. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = FabricLoader.getInstance().getModIds().stream()
            .collect(Collectors.toMap(Function.identity(), ModContainer::new));

    public static ModList get() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }
}
