/*
 * Keeps the client settings in one shared instance that Gson reads from and writes to
 * dravelor.json in the loader's config directory. The first get() call triggers load(). load()
 * falls back to defaults when the file is missing or unreadable, applies the version migrations in
 * order, then fixes an invalid color and clamps the numeric fields. save() writes whatever get()
 * returns, and the texture helpers turn the settings into resource ids.
 */
package com.dravelor.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravelor.DraveLorMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

/** Настройки клиента, хранятся в dravelor.json. */
public final class DraveLorConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE =
            FabricLoader.getInstance().getConfigDir().resolve("dravelor.json");

    /**
     * Allowed icon colors, each matching a shield_cursor_<color>.png texture; any other value is
     * replaced by silver.
     */
    public static final List<String> COLORS = List.of(
            "silver", "gold", "red", "blue", "green", "purple");

    public boolean iconEnabled = true;
    public boolean zoomEnabled = false;
    public float iconOpacity = 0.25f;
    public String iconColor = "silver";
    /** Скорость взмаха предмета от первого лица. */
    public float firstPersonAnimSpeed = 1.0f;
    /** Версия схемы конфига для миграций; текущая — 4. */
    private int configVersion = 0;

    /**
     * Stays null until load() assigns it, which get() and save() rely on.
     */
    private static DraveLorConfig instance;

    private DraveLorConfig() {}

    public static DraveLorConfig get() {
        if (instance == null) load();
        return instance;
    }

    /** Скорость, ограниченная диапазоном 0.25–3.0. */
    public float animSpeedClamped() {
        return Math.max(0.25f, Math.min(3.0f, firstPersonAnimSpeed));
    }

    public static void load() {
        try {
            if (Files.exists(FILE)) {
                // Gson returns null for an empty file, and the default check below covers that
                // case.
                instance = GSON.fromJson(Files.readString(FILE), DraveLorConfig.class);
            }
        } catch (Exception e) {
            DraveLorMod.LOGGER.warn("Не удалось прочитать конфиг, использую значения по умолчанию", e);
        }
        if (instance == null) instance = new DraveLorConfig();
        // Миграции версий: старый конфиг мягко обновляется значениями по умолчанию.
        if (instance.configVersion < 2) {
            // A file without configVersion keeps the initial 0, so it passes all three steps and
            // ends at version 4 with zoom off, the icon on and a speed of 1.0.
            instance.zoomEnabled = false;
            instance.configVersion = 2;
        }
        if (instance.configVersion < 3) {
            instance.iconEnabled = true;
            instance.configVersion = 3;
        }
        if (instance.configVersion < 4) {
            instance.firstPersonAnimSpeed = 1.0f;
            instance.configVersion = 4;
        }
        if (instance.iconColor == null || !COLORS.contains(instance.iconColor)) {
            instance.iconColor = "silver";
        }
        // For example, an opacity of 0.05 becomes 0.10 and 1.5 becomes 1.0.
        instance.iconOpacity = Math.max(0.10f, Math.min(1.0f, instance.iconOpacity));
        instance.firstPersonAnimSpeed = Math.max(0.25f, Math.min(3.0f, instance.firstPersonAnimSpeed));
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            // Calling get() makes sure an instance exists, loading from disk if save runs first.
            Files.writeString(FILE, GSON.toJson(get()));
        } catch (IOException e) {
            DraveLorMod.LOGGER.warn("Не удалось сохранить конфиг", e);
        }
    }

    public class_2960 cursorTexture() {
        // The color is checked again because the public field can change after load.
        String color = COLORS.contains(iconColor) ? iconColor : "silver";
        return class_2960.method_60655(
                "dravelor", "textures/gui/shield_cursor_" + color + ".png");
    }

    /** Оверлеи трещин, общие для всех цветов; стадия ограничена 1–3. */
    public static class_2960 crackTexture(int stage) {
        // Stage 0 yields shield_crack_1 and stage 5 yields shield_crack_3.
        return class_2960.method_60655(
                "dravelor", "textures/gui/shield_crack_" + Math.min(3, Math.max(1, stage)) + ".png");
    }
}
