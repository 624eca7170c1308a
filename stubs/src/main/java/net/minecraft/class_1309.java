package net.minecraft;

import java.util.UUID;

import net.minecraft.world.World;

/** Stand-in for Minecraft's living entity: health, hands, item use, velocity, hurt time and damage. */
public class class_1309 {
    private final UUID uuid = UUID.randomUUID();
    private final World world;
    private final double x, y, z;
    private float health = 20f;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    private class_1268 activeHand;
    /** age in ticks */
    public int field_6012;
    /** hurt time: 10 on a hit, then one less each tick */
    public int field_6235;
    public boolean field_6037;

    public class_1309(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Vanilla damage: health goes down, hurt time is set, an attacker knocks the entity away. */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0f, health - amount);
        field_6235 = 10;
        class_1309 attacker = source.method_5526();
        if (attacker != null) {
            double dx = attacker.x - x, dz = attacker.z - z, len = Math.sqrt(dx * dx + dz * dz);
            // knockback strength 0.4, on the ground
            method_18800(velocity.field_1352 / 2 - dx / len * 0.4, Math.min(0.4, velocity.field_1351 / 2 + 0.4),
                    velocity.field_1350 / 2 - dz / len * 0.4);
        }
        return true;
    }

    /** One tick: ages the entity, counts the hurt time down; on the ground the push is spent. */
    public void method_5773() {
        field_6012++;
        if (field_6235 > 0) field_6235--;
        velocity = new class_243(0, 0, 0);
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    /** the stack in that hand */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
        if (hand == activeHand) activeHand = null;
    }

    /** Starts using the item in that hand, if it is one that is used while held. */
    public boolean method_6019(class_1268 hand) {
        if (activeHand != null || !method_5998(hand).method_7909().usable) return false;
        activeHand = hand;
        return true;
    }

    public void method_6021() {
        activeHand = null;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public boolean method_6039() {
        return method_6115() && method_5998(activeHand).method_31574(class_1802.field_8255);
    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public boolean method_5805() {
        return health > 0f;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }

    public World method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_17682() {
        return 1.8f;
    }
}
