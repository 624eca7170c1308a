package net.minecraft;

/** Stand-in for Minecraft's server play network handler: the vanilla handling of the use and release packets. */
public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_12065(class_2886 packet) {
        player.method_6019(packet.method_12551());
    }

    public void method_12066(class_2846 packet) {
        if (packet.method_12363() == class_2846.class_2847.field_12974) player.method_6021();
    }

    public class_3222 method_32311() {
        return player;
    }
}
