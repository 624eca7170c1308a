package com.dravelor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.dravelor.client.DraveLorConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_286;
import net.minecraft.client.main.Main;

/** The stand-in game, started once for all tests (the mod registers its listeners once), and its log. */
public final class TestGame {
    public static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("dravelor.json");
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    public static final Main GAME = start();

    private TestGame() {}

    private static Main start() {
        PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                LOG.write(b);
                err.write(b);
            }
        }, true));
        writeConfig("{}");
        return new Main();
    }

    public static String log() {
        return LOG.toString(StandardCharsets.UTF_8);
    }

    public static void writeConfig(String json) {
        try {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Default settings, empty hands, full health, and long enough idle that no block, cooldown or fade is left. */
    public static Main reset() {
        writeConfig("{}");
        DraveLorConfig.load();
        GAME.client.method_1507(null);
        GAME.run("release");
        GAME.run("hold air");
        GAME.run("offhand air");
        GAME.tick(45);
        GAME.serverPlayer.method_6033(20f);
        return GAME;
    }

    /** The first draw of the last frame whose name holds that text, or null. */
    public static class_286.Draw draw(String what) {
        return class_286.DRAWS.stream().filter(d -> d.what().contains(what)).findFirst().orElse(null);
    }
}
