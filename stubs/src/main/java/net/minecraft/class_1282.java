package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's damage source: its attacker, if any, and its type's tags. */
public class class_1282 {
    private final class_1309 attacker;
    private final Set<class_6862> tags;

    public class_1282(class_1309 attacker, class_6862... tags) {
        this.attacker = attacker;
        this.tags = Set.of(tags);
    }

    public class_1309 method_5526() {
        return attacker;
    }

    public boolean method_48789(class_6862 tag) {
        return tags.contains(tag);
    }
}
