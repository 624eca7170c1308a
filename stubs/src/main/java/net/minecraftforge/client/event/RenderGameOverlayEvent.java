package net.minecraftforge.client.event;

import net.minecraft.class_332;

/** Stand-in for Forge 1.12's HUD events: which element was drawn, on what, at what partial tick. */
public class RenderGameOverlayEvent {
    private final ElementType type;
    private final class_332 resolution;
    private final float partialTicks;

    public RenderGameOverlayEvent(ElementType type, class_332 resolution, float partialTicks) {
        this.type = type;
        this.resolution = resolution;
        this.partialTicks = partialTicks;
    }

    public ElementType getType() {
        return type;
    }

    public class_332 getResolution() {
        return resolution;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public enum ElementType { HOTBAR, CROSSHAIRS }

    /** Before the element is drawn; a cancelled one is not drawn. */
    public static class Pre extends RenderGameOverlayEvent {
        private boolean canceled;

        public Pre(ElementType type, class_332 resolution, float partialTicks) {
            super(type, resolution, partialTicks);
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }
}
