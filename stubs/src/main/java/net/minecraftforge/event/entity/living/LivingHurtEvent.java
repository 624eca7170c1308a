package net.minecraftforge.event.entity.living;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Stand-in for Forge 1.12's hurt event: the entity, the source and the amount, which handlers may change. */
public class LivingHurtEvent {
    private final class_1309 entity;
    private final class_1282 source;
    private float amount;

    public LivingHurtEvent(class_1309 entity, class_1282 source, float amount) {
        this.entity = entity;
        this.source = source;
        this.amount = amount;
    }

    public class_1309 getEntityLiving() {
        return entity;
    }

    public class_1282 getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
