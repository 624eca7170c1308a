package net.minecraftforge.event.entity.player;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.world.World;

/** Stand-in for Forge 1.12's player interaction events. */
public class PlayerInteractEvent {
    /**
     * Any living entity is accepted here, whereas Forge 1.12's event holds an EntityPlayer.
     */
    private final class_1309 player;
    private final class_1268 hand;

    public PlayerInteractEvent(class_1309 player, class_1268 hand) {
        this.player = player;
        this.hand = hand;
    }

    public World getWorld() {
        return player.method_37908();
    }

    public class_1309 getEntityPlayer() {
        return player;
    }

    public class_1268 getHand() {
        return hand;
    }

    /** The player uses the item in a hand. */
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(class_1309 player, class_1268 hand) {
            super(player, hand);
        }
    }
}
