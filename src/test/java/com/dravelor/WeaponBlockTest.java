/*
 * Drives the shared test game through text commands and checks weapon blocking on the server side.
 * Holding use with a weapon long enough cuts attacker and typed hits to 3 of 10, with one sound,
 * one particle burst and weaker knockback. Other setups, fall damage and sources without an
 * attacker take the whole hit, three absorbed hits start a cooldown, and blocking ends on release
 * or when use packets stop. The Forge event handlers give the same numbers.
 */
package com.dravelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2846;
import net.minecraft.class_2886;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_7923;
import net.minecraft.class_8103;
import net.minecraft.client.main.Main;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class WeaponBlockTest {
    /**
     * JUnit makes a new instance for each test method, so this field resets the shared game before
     * every test: default config, empty hands, 45 idle ticks and 20 health.
     */
    private final Main game = TestGame.reset();

    /**
     * Restores 20 health first, so the result is only this hit's cost: 17 health left after the
     * hit returns 3.
     */
    private float taken(String hit) {
        game.serverPlayer.method_6033(20f);
        game.run(hit);
        return 20f - game.serverPlayer.method_6032();
    }

    /**
     * Each action is one game command and they run in the given order, so tick counts inside one
     * call add up.
     */
    private void run(String... actions) {
        for (String action : actions) game.run(action);
    }

    @Test
    void heldWeaponAbsorbsHitsFromAttackersAndProjectiles() {
        // Only holding the sword, with no use, blocks nothing: 10 damage costs 10 health.
        run("hold diamond_sword");
        assertEquals(10f, taken("hit 10"));
        // The x part of the knockback from the unblocked hit, kept as the baseline for the blocked
        // push.
        double freePush = game.serverPlayer.method_18798().field_1352;
        // Fifteen ticks after use arms the block; the first setup in noBlockTakesTheWholeHit shows
        // that nine is too few.
        run("tick 1", "use", "tick 15");
        assertEquals(3f, taken("hit 10"), 1e-4);
        // Horizontal push drops to 30 percent of the free push, while the vertical part comes out
        // at 0.4.
        assertEquals(0.3 * freePush, game.serverPlayer.method_18798().field_1352, 1e-6);
        assertEquals(0.4, game.serverPlayer.method_18798().field_1351, 1e-6);
        // One block sound at the player's height of 64, and one burst of three particles 1.08
        // higher.
        assertEquals(List.of("minecraft:item.shield.block players volume=0.70 pitch=1.20 at 0.00 64.00 0.00"), game.world.sounds);
        assertEquals(List.of("minecraft:end_rod x3 at 0.00 65.08 0.00"), game.world.particles);
        game.tick(3);
        game.serverPlayer.method_6033(20f);
        // This source has no attacker but is typed by class_8103.field_42249, and it is still cut
        // to 3.
        game.serverPlayer.method_5643(new class_1282(null, class_8103.field_42249), 10f);
        assertEquals(17f, game.serverPlayer.method_6032(), 1e-4);
    }

    @Test
    void noBlockTakesTheWholeHit() {
        // In order: a sword used for only 9 ticks, a sword with a shield in the offhand, a bow,
        // food, and a charged sword released again.
        String[][] setups = {{"hold diamond_sword", "use", "tick 9"}, {"hold diamond_sword", "offhand shield", "use", "tick 15"},
                {"hold bow", "use", "tick 15"}, {"hold cooked_beef", "use", "tick 15"},
                {"hold diamond_sword", "use", "tick 15", "release"}};
        for (String[] setup : setups) {
            // Reset between setups, so no block, spent charge or cooldown carries into the next
            // setup.
            TestGame.reset();
            run(setup);
            assertEquals(10f, taken("hit 10"), String.join(", ", setup));
            // Without a block there is neither a sound nor particles.
            assertTrue(game.world.sounds.isEmpty() && game.world.particles.isEmpty());
        }
        // The block is freshly armed here, yet fall damage passes in full and makes no block
        // sound.
        run("hold diamond_sword", "use", "tick 15");
        assertEquals(5f, taken("fall 5"));
        assertTrue(game.world.sounds.isEmpty());
    }

    @Test
    void thirdAbsorbedHitStartsCooldownThenANewHoldIsNeeded() {
        // Twelve ticks after use are enough to arm the block.
        run("hold diamond_sword", "use", "tick 12");
        for (int round = 0; round < 2; round++) {
            for (int hit = 0; hit < 3; hit++) {
                assertEquals(3f, taken("hit 10"), 1e-4);
                game.tick(3);
            }
            // The fourth hit lands while the cooldown runs and costs all 10.
            assertEquals(10f, taken("hit 10"));
            game.tick(20);
            // 23 ticks after the third absorbed hit the cost is still full; 12 ticks later, with
            // no release in this test, the next round is absorbed again.
            assertEquals(10f, taken("hit 10"));
            game.tick(12);
        }
    }

    @Test
    void blockEndsOnReleaseOrTenTicksWithoutAUsePacket() {
        run("hold diamond_sword");
        // Here blocking starts from a class_2886 handed to this class_3244, not from the use
        // command.
        class_3244 connection = new class_3244(game.serverPlayer);
        connection.method_12065(new class_2886(class_1268.field_5808));
        // The block lasts 10 ticks after the last packet and is gone on the 11th.
        game.tick(10);
        assertTrue(BlockTracker.isBlocking(game.serverPlayer));
        game.tick(1);
        assertFalse(BlockTracker.isBlocking(game.serverPlayer));

        connection.method_12065(new class_2886(class_1268.field_5808));
        game.tick(10);
        // A fresh packet starts it again; a class_2846 with field_12970 leaves it on, while one
        // with field_12974 ends it at once.
        connection.method_12066(new class_2846(class_2846.class_2847.field_12970));
        assertTrue(BlockTracker.isBlocking(game.serverPlayer));
        connection.method_12066(new class_2846(class_2846.class_2847.field_12974));
        assertFalse(BlockTracker.isBlocking(game.serverPlayer));
    }

    @Test
    void weaponsAreSwordsAxesTridentsAndMaces() {
        for (String id : List.of("diamond_sword", "iron_axe", "trident", "mace", "bow", "shield", "cooked_beef", "air")) {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", id)));
            // Only the first four ids must count as weapons; the bow, shield, food and air must
            // not.
            assertEquals(List.of("diamond_sword", "iron_axe", "trident", "mace").contains(id), DraveLor.isWeapon(stack), id);
        }
    }

    @Test
    void startLogsInitAndSelfTest() {
        // Both lines come from game start-up, which TestGame copies out of System.err, so they are
        // present whichever test runs first.
        assertTrue(TestGame.log().contains("Weapon Block initialized: "));
        assertTrue(TestGame.log().contains("[DRAVELOR-SELFTEST] RESULT weapons: sword=true axe=true trident=true "
                + "bow=false food=false math70=true delay05=true"));
    }

    @Test
    void forgeEventsBlockAndAbsorbTheSame() {
        DraveLorEvents events = new DraveLorEvents();
        run("hold diamond_sword");
        // This is the Forge path: a right-click event, 10 ticks, then a hurt event from a mob
        // standing at x=1.
        events.onRightClickItem(new PlayerInteractEvent.RightClickItem(game.serverPlayer, class_1268.field_5808));
        game.tick(10);
        LivingHurtEvent hit = new LivingHurtEvent(game.serverPlayer, new class_1282(new class_1309(game.world, 1, 64, 0)), 10f);
        events.onLivingHurt(hit);
        assertEquals(3f, hit.getAmount(), 1e-4);
        assertEquals(1, game.world.sounds.size());
        assertEquals(List.of("minecraft:end_rod x3 at 0.00 65.08 0.00"), game.world.particles);
        // A source built with no entity passes through unchanged at 10.
        LivingHurtEvent fall = new LivingHurtEvent(game.serverPlayer, new class_1282(null), 10f);
        events.onLivingHurt(fall);
        assertEquals(10f, fall.getAmount());
    }
}
