package com.dravelor.client;

import com.dravelor.client.neoforge.ClientModEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One-shot client self-test, performed once on the first client tick where the
 * resource manager is available.
 *
 * It verifies that our mod/jar resources are actually mounted as a resource
 * pack (namespace "dravelor") and reports the result to the log, with an
 * explicit FAIL line when something is missing (e.g. pack.mcmeta absent, so the
 * mod jar is not treated as a resource pack and textures/lang/keybindings never
 * load). Client-only; does not affect gameplay.
 */
public final class ClientSelfTest {

    private static final Logger LOGGER = LoggerFactory.getLogger("dravelor");

    /** Representative texture paths (relative to assets/dravelor/). */
    private static final String[] TEXTURES = {
            "textures/gui/sprites/shield_cursor_silver.png",
            "textures/gui/sprites/shield_cursor_gold.png",
            "textures/gui/sprites/shield_cursor_red.png",
            "textures/gui/sprites/shield_cursor_blue.png",
            "textures/gui/sprites/shield_cursor_green.png",
            "textures/gui/sprites/shield_cursor_purple.png",
            "textures/gui/sprites/shield_crack_1.png",
            "textures/gui/sprites/shield_crack_2.png",
            "textures/gui/sprites/shield_crack_3.png",
    };

    /**
     * Stays false while the resource manager is null, so each tick retries until the checks can
     * actually run.
     */
    private static boolean done = false;

    private ClientSelfTest() {
    }

    public static void runOnce() {
        if (done) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.getResourceManager() == null) {
            return; // resource manager not ready yet; try again next tick
        }
        // Marked done before the checks so the report is logged only once, even on FAIL, and a
        // throw during the checks is not retried every tick.
        done = true;

        boolean namespace = mc.getResourceManager().getNamespaces().contains("dravelor");

        // Each expected sprite is counted separately, so the log shows e.g. textures=8/9 when one
        // file is absent.
        int foundTextures = 0;
        for (String texture : TEXTURES) {
            if (mc.getResourceManager()
                    .getResource(Identifier.fromNamespaceAndPath("dravelor", texture))
                    .isPresent()) {
                foundTextures++;
            }
        }

        boolean langEn = mc.getResourceManager()
                .getResource(Identifier.fromNamespaceAndPath("dravelor", "lang/en_us.json"))
                .isPresent();
        boolean langRu = mc.getResourceManager()
                .getResource(Identifier.fromNamespaceAndPath("dravelor", "lang/ru_ru.json"))
                .isPresent();

        // False if onRegisterKeys has not run by this tick, which also yields FAIL.
        boolean keybind = ClientModEvents.keysRegistered();
        // Reported only; the icon setting never affects the OK/FAIL result.
        boolean icon = DraveLorConfig.get().iconEnabled;

        // Every check must pass; a single missing language file is enough for FAIL.
        boolean ok = namespace && foundTextures == TEXTURES.length && langEn && langRu && keybind;
        if (ok) {
            LOGGER.info("[DRAVELOR-CLIENT-SELFTEST] OK: namespace=true textures={}/{} lang=2/2 keybind=true icon={}",
                    foundTextures, TEXTURES.length, icon);
        } else {
            LOGGER.warn("[DRAVELOR-CLIENT-SELFTEST] FAIL: namespace={} textures={}/{} lang=en:{},ru:{} keybind={} - "
                    + "mod resources are NOT visible to the client (missing pack.mcmeta in the jar?)",
                    namespace, foundTextures, TEXTURES.length, langEn, langRu, keybind);
        }
    }
}
