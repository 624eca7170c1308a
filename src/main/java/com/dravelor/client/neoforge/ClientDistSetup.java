/*
 * Loads the client config, then registers a factory that opens the config screen from the mod list
 * when the mod's container is found.
 */
package com.dravelor.client.neoforge;

import com.dravelor.client.DraveLorConfig;
import com.dravelor.client.DraveLorConfigScreen;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Client-only startup work. */
public final class ClientDistSetup {

    private ClientDistSetup() {}

    public static void init() {
        DraveLorConfig.load();

        // With no container for this id, orElse gives null and registration is skipped without an
        // error.
        ModContainer mod = ModList.get().getModContainerById("dravelor").orElse(null);
        if (mod != null) {
            // Config button in the mod list screen.
            mod.registerExtensionPoint(
                    IConfigScreenFactory.class, (container, parent) -> new DraveLorConfigScreen(parent));
        }
    }
}
