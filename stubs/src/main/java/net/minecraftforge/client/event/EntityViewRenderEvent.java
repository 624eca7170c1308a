package net.minecraftforge.client.event;

/** Stand-in for Forge 1.12's camera events. */
public class EntityViewRenderEvent {
    /** The field of view, which handlers may change. */
    public static class FOVModifier extends EntityViewRenderEvent {
        private float fov;

        public FOVModifier(float fov) {
            this.fov = fov;
        }

        public float getFOV() {
            return fov;
        }

        public void setFOV(float fov) {
            this.fov = fov;
        }
    }
}
