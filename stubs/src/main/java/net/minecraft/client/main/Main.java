/*
 * Unlike Minecraft's own Main, which parses launch options from its arguments, main here ignores
 * them.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2846;
import net.minecraft.class_286;
import net.minecraft.class_2886;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3244;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_757;
import net.minecraft.class_759;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * The stand-in game: the host's part, no more. Loads the mods on the classpath as Fabric Loader does, starts an
 * integrated server with one player and a client with its own, and runs Minecraft's loop at 20 ticks a second in
 * real time, drawing one frame a tick through the HUD, FOV, first-person and player-model methods. The player's
 * actions come as lines on standard input; after each, one block of what the player would see is printed.
 */
public class Main {
    private static final long TICK_NANOS = 50_000_000L;
    public final MinecraftServer server = new MinecraftServer();
    public final WorldServer world = new WorldServer();
    public final EntityPlayerMP serverPlayer = new EntityPlayerMP(world, 0, 64, 0);
    private final class_1309 zombie = new class_1309(world, 1, 64, 0);
    private final class_3244 connection = new class_3244(serverPlayer);
    public final Minecraft client = Minecraft.getInstance();
    public final LocalPlayer player;
    private final class_329 hud = new class_329();
    private final class_757 gameRenderer = new class_757();
    private final class_759 itemRenderer = new class_759();
    public final class_591<class_742> model = new class_591<>();
    public double fov;
    public class_4587 itemMatrices;
    private int itemUseCooldown;
    private long nextTick = System.nanoTime();

    public Main() {
        World clientWorld = new World();
        clientWorld.field_72995_K = true;
        player = new LocalPlayer(clientWorld, 0, 64, 0);
        client.setPlayer(player);
        server.method_3760().method_14571().add(serverPlayer);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(l -> l.onServerStarted(server));
        frame();
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) System.out.println("> " + line.trim() + "\n" + game.run(line));
            } catch (RuntimeException e) {
                System.out.println("> " + line.trim() + "\ncannot: " + e);
            }
        }
    }

    /** One action of the player; gives what the player sees after it. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        world.sounds.clear();
        world.particles.clear();
        switch (words[0]) {
            case "hold" -> hold(class_1268.field_5808, words[1]);
            case "offhand" -> hold(class_1268.field_5810, words[1]);
            case "use" -> {
                client.field_1690.field_1904.method_23481(true);
                useItem();
            }
            case "release" -> {
                client.field_1690.field_1904.method_23481(false);
                player.method_6021();
                connection.method_12066(new class_2846(class_2846.class_2847.field_12974));
            }
            case "hit" -> serverPlayer.method_5643(new class_1282(zombie), Float.parseFloat(words[1]));
            case "fall" -> serverPlayer.method_5643(new class_1282(null), Float.parseFloat(words[1]));
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "key" -> {
                // pressed and let go; the game takes the press in its next tick
                for (class_304 key : KeyBindingHelper.KEYS) {
                    if (key.translationKey.endsWith("." + words[1])) {
                        key.method_23481(true);
                        key.method_23481(false);
                    }
                }
                tick(1);
            }
            case "modmenu" -> client.method_1507(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                    .get(0).getModConfigScreenFactory().create(client.field_1755));
            case "click" -> widget(words[1]).method_25348(0, 0);
            case "slide" -> ((class_357) widget(words[1])).method_25347(Double.parseDouble(words[2]));
            case "close" -> client.field_1755.method_25419();
            default -> {
                return "unknown action: " + line;
            }
        }
        // No time passes between actions unless asked: only tick and key run ticks, whereas the
        // real client keeps ticking by itself; every other action only redraws one frame.
        if (!words[0].equals("tick")) frame();
        return report();
    }

    private class_339 widget(String index) {
        return client.field_1755.children.get(Integer.parseInt(index));
    }

    private void hold(class_1268 hand, String id) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", id)));
        serverPlayer.method_6122(hand, stack);
        player.method_6122(hand, stack);
    }

    /** As vanilla: each hand in turn, until one starts using its item. */
    private void useItem() {
        itemUseCooldown = 4;
        for (class_1268 hand : class_1268.values()) {
            connection.method_12065(new class_2886(hand));
            if (player.method_6019(hand)) return;
        }
    }

    /** Ticks at 20 a second: client input, server, client, one frame. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            long now = System.nanoTime();
            if (nextTick > now) LockSupport.parkNanos(nextTick - now);
            nextTick = Math.max(nextTick, now) + TICK_NANOS;
            if (itemUseCooldown > 0) itemUseCooldown--;
            if (client.field_1690.field_1904.method_1434() && itemUseCooldown == 0 && !player.method_6115()) useItem();
            serverPlayer.method_5773();
            ServerTickEvents.END_SERVER_TICK.listeners().forEach(l -> l.onEndTick(server));
            player.method_5773();
            player.method_6033(serverPlayer.method_6032());
            player.field_6235 = serverPlayer.field_6235;
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(client));
            frame();
        }
    }

    private void frame() {
        class_286.DRAWS.clear();
        class_332 context = new class_332(client.scaledWidth, client.scaledHeight);
        hud.method_1736(context, new class_9779());
        // Every frame here is drawn at partial tick 0, whereas the game passes the elapsed
        // fraction of a tick so motion is interpolated between ticks.
        fov = gameRenderer.method_3196(new class_4184(), 0f, true);
        itemMatrices = new class_4587();
        itemRenderer.method_3224(itemMatrices, player.method_6068(), 0f);
        model.method_17087(player, 0f, 0f, player.field_6012, 0f, 0f);
        if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, 0f);
    }

    private String report() {
        StringBuilder out = new StringBuilder(String.format("health %.1f velocity %s%n", serverPlayer.method_6032(),
                serverPlayer.method_18798()));
        world.sounds.forEach(s -> out.append("sound ").append(s).append('\n'));
        world.particles.forEach(p -> out.append("particle ").append(p).append('\n'));
        out.append(String.format("fov %.2f%n", fov));
        class_286.DRAWS.forEach(d -> out.append("draw ").append(d).append('\n'));
        float[] m = itemMatrices.method_23760().method_23761().get(new float[16]);
        out.append("item matrix ").append(Arrays.toString(m).replaceAll("(\\.\\d{3})\\d+", "$1")).append('\n');
        out.append(String.format("arms right %.2f/%.2f left %.2f/%.2f (pitch/roll)", model.field_3401.field_3654,
                model.field_3401.field_3674, model.field_27433.field_3654, model.field_27433.field_3674));
        if (client.field_1755 != null) {
            out.append("\nscreen ").append(client.field_1755.method_25440());
            for (int i = 0; i < client.field_1755.children.size(); i++) {
                out.append(String.format("%n  %d: %s", i, client.field_1755.children.get(i).method_25369()));
            }
        }
        return out.toString();
    }
}
