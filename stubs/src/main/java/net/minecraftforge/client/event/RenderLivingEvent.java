package net.minecraftforge.client.event;

import net.minecraft.class_1309;
import net.minecraft.client.renderer.entity.RenderPlayer;

/** Stand-in for Forge 1.12's entity render events: the entity and its renderer. */
public class RenderLivingEvent {
    private final class_1309 entity;
    private final RenderPlayer renderer;

    public RenderLivingEvent(class_1309 entity, RenderPlayer renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public class_1309 getEntity() {
        return entity;
    }

    public RenderPlayer getRenderer() {
        return renderer;
    }

    /** Before the model is drawn, its angles set. */
    public static class Pre extends RenderLivingEvent {
        public Pre(class_1309 entity, RenderPlayer renderer) {
            super(entity, renderer);
        }
    }
}
