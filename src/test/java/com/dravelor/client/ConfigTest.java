/*
 * Checks the mod's config: the config key and ModMenu open DraveLorConfigScreen, and every click
 * or slide writes dravelor.json at once, which saved() reads back. load() migrates old versions,
 * clamps values and falls back on unreadable text. The NeoForge factory screen returns to its
 * parent. The client self-test reports the config key only after it was registered over the
 * NeoForge bus, and the Forge key event registers the same key.
 */
package com.dravelor.client;

import static com.dravelor.TestGame.draw;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import com.dravelor.TestGame;
import com.dravelor.client.neoforge.ClientDistSetup;
import com.dravelor.client.neoforge.ClientModEvents;
import com.dravelor.client.neoforge.ClientNeoForgeEvents;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class ConfigTest {
    private final Main game = TestGame.reset();

    /**
     * Reads the file anew on each call, so every assertion sees what is on disk right after the
     * action.
     */
    private static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject();
    }

    private static DraveLorConfig load(String json) {
        TestGame.writeConfig(json);
        DraveLorConfig.load();
        return DraveLorConfig.get();
    }

    @Test
    void screenFromTheKeySavesEveryChangeAtOnce() throws IOException {
        game.run("key config");
        assertInstanceOf(DraveLorConfigScreen.class, game.client.field_1755);
        // From the defaults, click 0 turns the icon off and click 1 turns zoom on.
        game.run("click 0");
        assertEquals(false, saved().get("iconEnabled").getAsBoolean());
        game.run("click 1");
        assertEquals(true, saved().get("zoomEnabled").getAsBoolean());
        // Starting from the default silver, the colour button cycles through six colours and comes
        // back to gold.
        for (String color : new String[] {"gold", "red", "blue", "green", "purple", "silver", "gold"}) {
            game.run("click 2");
            assertEquals(color, saved().get("iconColor").getAsString());
        }
        // The ends of the opacity slider map to 0.1 and 1.0.
        game.run("slide 3 0");
        assertEquals(0.1f, saved().get("iconOpacity").getAsFloat(), 1e-6f);
        game.run("slide 3 1");
        assertEquals(1f, saved().get("iconOpacity").getAsFloat(), 1e-6f);
        game.run("slide 4 0");
        assertEquals(0.25f, saved().get("firstPersonAnimSpeed").getAsFloat(), 1e-6f);
        game.run("slide 4 1");
        // The top end of the speed slider is 3.0, and its label shows it as 300.
        assertEquals("dravelor.animspeed[300]", game.client.field_1755.children.get(4).method_25369().toString());
        // The screen's preview icon uses the chosen gold colour at the opacity of 1 set above.
        assertEquals(1f, draw("shield_cursor_gold").alpha());
        assertTrue(draw("text dravelor.title") != null && draw("dravelor:textures/gui/crosshair.png") != null);
        game.run("click 5");
        // Click 5 closes the screen, and the file then holds speed 3.0.
        assertNull(game.client.field_1755);
        assertEquals(3f, saved().get("firstPersonAnimSpeed").getAsFloat());

        game.run("modmenu");
        assertInstanceOf(DraveLorConfigScreen.class, game.client.field_1755);
        game.run("close");
        // The ModMenu screen was opened with no parent, so closing leaves no screen.
        assertNull(game.client.field_1755);
    }

    @Test
    void neoForgeFactoryScreenShowsItsParentAgainOnClose() {
        // init registers the IConfigScreenFactory extension on the dravelor container that is
        // looked up next.
        ClientDistSetup.init();
        ModContainer mod = ModList.get().getModContainerById("dravelor").orElseThrow();
        class_437 parent = new DraveLorConfigScreen();
        game.client.method_1507(mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, parent));
        game.run("close");
        assertSame(parent, game.client.field_1755);
    }

    @Test
    void loadMigratesClampsAndFallsBack() throws IOException {
        DraveLorConfig cfg = load("{\"zoomEnabled\":true,\"iconEnabled\":false,\"firstPersonAnimSpeed\":2.0,"
                + "\"iconOpacity\":0.05,\"iconColor\":\"pink\"}");
        // With no configVersion, load resets zoom to off, icon to on and speed to 1.0 whatever the
        // file says; opacity 0.05 clamps up to 0.1, and the unknown colour pink becomes silver.
        assertEquals("false true 1.0 0.1 silver",
                cfg.zoomEnabled + " " + cfg.iconEnabled + " " + cfg.firstPersonAnimSpeed + " " + cfg.iconOpacity + " " + cfg.iconColor);
        // Version 2 resets the same three values.
        cfg = load("{\"configVersion\":2,\"zoomEnabled\":true,\"iconEnabled\":false,\"firstPersonAnimSpeed\":2.0}");
        assertEquals("true true 1.0", cfg.zoomEnabled + " " + cfg.iconEnabled + " " + cfg.firstPersonAnimSpeed);
        // Version 4 keeps its values and only clamps them: opacity 2.0 to 1.0 and speed 9.0 to
        // 3.0, with red kept.
        cfg = load("{\"configVersion\":4,\"iconOpacity\":2.0,\"firstPersonAnimSpeed\":9.0,\"iconColor\":\"red\"}");
        assertEquals("1.0 3.0 red", cfg.iconOpacity + " " + cfg.firstPersonAnimSpeed + " " + cfg.iconColor);

        // Loading {} first makes the values before the bad file the defaults, so the check holds
        // whether bad text keeps the old values or resets them.
        load("{}");
        cfg = load("not json at all");
        assertEquals("true false 0.25 silver", cfg.iconEnabled + " " + cfg.zoomEnabled + " " + cfg.iconOpacity + " " + cfg.iconColor);
        assertTrue(TestGame.log().contains("WARN dravelor - Не удалось прочитать конфиг"));
        // Saving writes configVersion 4, the version that load keeps without resetting.
        DraveLorConfig.save();
        assertEquals(4, saved().get("configVersion").getAsInt());
    }

    @Test
    void selfTestOverTheNeoForgeBusNeedsTheRegisteredKey() throws ReflectiveOperationException {
        IEventBus bus = BusBuilder.builder().build();
        bus.register(ClientModEvents.class);
        bus.register(ClientNeoForgeEvents.class);
        // Reflection clears the self-test's done flag and keysRegistered, so the result does not
        // depend on which tests ran before.
        setStatic(ClientSelfTest.class, "done", false);
        setStatic(ClientModEvents.class, "keysRegistered", false);
        bus.post(new ClientTickEvent.Post());
        // A tick before any key registration logs FAIL with keybind=false.
        assertTrue(TestGame.log().contains("[DRAVELOR-CLIENT-SELFTEST] FAIL: namespace=true textures=9/9 lang=en:true,ru:true keybind=false"));

        setStatic(ClientSelfTest.class, "done", false);
        RegisterKeyMappingsEvent keys = bus.post(new RegisterKeyMappingsEvent());
        assertTrue(keys.keys.contains(DraveLorClient.CONFIG_KEY));
        // After the key is registered, two ticks log the OK line just once; splitting with limit
        // −1 gives one more piece than there are matches.
        bus.post(new ClientTickEvent.Post());
        bus.post(new ClientTickEvent.Post());
        String ok = "[DRAVELOR-CLIENT-SELFTEST] OK: namespace=true textures=9/9 lang=2/2 keybind=true";
        assertEquals(1, TestGame.log().split(java.util.regex.Pattern.quote(ok), -1).length - 1);

        net.minecraftforge.client.event.RegisterKeyMappingsEvent forgeKeys = new net.minecraftforge.client.event.RegisterKeyMappingsEvent();
        // The Forge key event handler registers the same config key.
        com.dravelor.client.forge.ClientModEvents.onRegisterKeys(forgeKeys);
        assertTrue(forgeKeys.keys.contains(DraveLorClient.CONFIG_KEY));
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, and setBoolean with a null
     * target needs a static boolean field.
     */
    private static void setStatic(Class<?> type, String name, boolean value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, value);
    }
}
