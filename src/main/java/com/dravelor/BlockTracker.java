package com.dravelor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Who is blocking with a weapon. Every {@link #onUseItem} call with a weapon
 * counts as a heartbeat. After HEARTBEAT_TIMEOUT_TICKS on the server without a
 * heartbeat, the block breaks itself, even if {@link #onRelease} is never called.
 *
 * Charges: 3 absorbed hits => 1-second cooldown (see COOLDOWN_TICKS).
 */
public final class BlockTracker {

    /** Ticks without a heartbeat after which the block is removed (~0.5 s). */
    private static final int HEARTBEAT_TIMEOUT_TICKS = 10;
    /** Activation delay: only a hold for this many ticks creates a block (10 ticks = 0.5 s). */
    public static final int ACTIVATION_DELAY_TICKS = 10;
    /** Number of blocks before cooldown (after the third - cooldown, after it charges are restored). */
    public static final int MAX_CHARGES = 3;
    /** Cooldown in ticks (20 = 1.0 s) after the last absorbed hit. */
    public static final int COOLDOWN_TICKS = 20;

    /**
     * Players with an active block. Only tick() adds entries, after the activation delay;
     * isBlocking reads this set alone.
     */
    private static final Set<UUID> BLOCKING = new HashSet<>();
    /** activation delay: block if the button is held for at least ACTIVATION_DELAY_TICKS ticks */
    private static final Map<UUID, Integer> PENDING = new HashMap<>();
    /** last heartbeat tick; needed for timeout-release */
    private static final Map<UUID, Integer> LAST_BEAT = new HashMap<>();
    /** remaining charges (MAX_CHARGES..0) */
    private static final Map<UUID, Integer> CHARGES = new HashMap<>();
    /** remaining cooldown ticks (not negative); while > 0 there is no block */
    private static final Map<UUID, Integer> COOLDOWN = new HashMap<>();

    private BlockTracker() {}

    public static void onUseItem(class_3222 player, class_1268 hand) {
        // Only calls for hand field_5808 count; calls for the other hand leave all state
        // untouched.
        if (hand != class_1268.field_5808) return;
        // shield in the off hand or another item in use: no weapon block
        if (player.method_6079().method_31574(class_1802.field_8255) || player.method_6115()) return;
        if (!DraveLor.isWeapon(player.method_6047())) return;
        // charges used up: no block until the cooldown ends
        if (COOLDOWN.containsKey(player.method_5667())) return;

        // Reached only outside cooldown, so a use during cooldown leaves no heartbeat and queues
        // no block. putIfAbsent keeps the tick of the first use, so repeated calls while holding
        // do not restart the delay.
        UUID uuid = player.method_5667();
        // If the activation delay hasn't started yet - start its countdown.
        // If the block is already active (hold again) - not needed.
        if (!BLOCKING.contains(uuid)) PENDING.putIfAbsent(uuid, player.field_6012);
        LAST_BEAT.put(uuid, player.field_6012); // already holding - heartbeat
        CHARGES.putIfAbsent(uuid, MAX_CHARGES); // from 0 only via cooldown expiry (tick())
    }

    /**
     * CHARGES and COOLDOWN are kept, so letting go neither refills charges nor ends a running
     * cooldown.
     */
    public static void onRelease(class_3222 player) {
        // button released: drop all block state for this player
        BLOCKING.remove(player.method_5667());
        PENDING.remove(player.method_5667());
        LAST_BEAT.remove(player.method_5667());
    }

    public static boolean isBlocking(class_3222 player) {
        return BLOCKING.contains(player.method_5667());
    }

    /** One absorbed hit -> removes a charge. */
    public static void onAbsorbedHit(class_3222 player) {
        UUID uuid = player.method_5667();
        // A player without an entry counts as full: 3 - 1 = 2 left. The third hit gives 0 and
        // starts the cooldown.
        int left = CHARGES.getOrDefault(uuid, MAX_CHARGES) - 1;
        // <= 0 also covers an entry that is already at 0.
        if (left <= 0) {
            // zero charges -> cooldown, after it charges regen
            CHARGES.put(uuid, 0);
            COOLDOWN.put(uuid, COOLDOWN_TICKS);
            // Clearing the hold state means a new hold, with a fresh activation delay, is needed
            // after the cooldown. onUseItem ignores uses until then.
            BLOCKING.remove(uuid);
            PENDING.remove(uuid);
            LAST_BEAT.remove(uuid);
        } else {
            CHARGES.put(uuid, left);
        }
    }

    /** Cooldown, heartbeat and activation delay; for the server END_TICK. */
    public static void tick(MinecraftServer server) {
        // Only players in this list are ticked; entries for other players stay as they are until
        // those players appear again.
        for (class_3222 player : server.method_3760().method_14571()) {
            UUID uuid = player.method_5667();

            Integer cd = COOLDOWN.get(uuid);
            if (cd != null) {
                // The count starts at 20 and the entry is removed at 1, so the cooldown lasts 20
                // calls of tick(): 19 decrements, then removal.
                if (cd <= 1) {
                    // cooldown over - charges are restored completely
                    COOLDOWN.remove(uuid);
                    CHARGES.put(uuid, MAX_CHARGES);
                } else {
                    COOLDOWN.put(uuid, cd - 1);
                }
            }

            // can it block now: weapon in hand, no off-hand shield, no cooldown, and
            // the button has been held recently (by a heartbeat)
            boolean wantBlock = player.method_5805()
                    && DraveLor.isWeapon(player.method_6047())
                    && !player.method_6079().method_31574(class_1802.field_8255)
                    && !COOLDOWN.containsKey(uuid)
                    && player.field_6012 - LAST_BEAT.getOrDefault(uuid, 0) <= HEARTBEAT_TIMEOUT_TICKS;

            // activation delay: block only if held for ACTIVATION_DELAY_TICKS ticks
            Integer pend = PENDING.get(uuid);
            // Heartbeat test in wantBlock: a beat at field_6012 = 100 keeps it true through 110
            // and false from 111 on.
            if (pend != null) {
                if (!wantBlock) {
                    PENDING.remove(uuid); // released before delay elapsed - no block
                } else if (player.field_6012 - pend >= ACTIVATION_DELAY_TICKS) {
                    // A hold started at 100 becomes a block in the tick where field_6012 reaches
                    // 110.
                    PENDING.remove(uuid);
                    BLOCKING.add(uuid); // fully set in hand - block
                }
            }

            // active block without a recent heartbeat / condition breach - removed
            if (BLOCKING.contains(uuid) && !wantBlock) {
                // A block added above is never removed in the same tick, because adding it
                // required wantBlock.
                BLOCKING.remove(uuid);
                // With LAST_BEAT gone, only a new onUseItem call can start another block.
                LAST_BEAT.remove(uuid);
            }
        }
    }
}
