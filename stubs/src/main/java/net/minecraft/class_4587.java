package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Minecraft's matrix stack: one entry, computed with JOML. */
public class class_4587 {
    private final class_4665 entry = new class_4665();

    public void method_46416(float x, float y, float z) {
        entry.matrix.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        entry.matrix.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        // Only the position matrix turns; Minecraft also rotates the normal matrix.
        entry.matrix.rotate(rotation);
    }

    public class_4665 method_23760() {
        return entry;
    }

    public static final class class_4665 {
        private final Matrix4f matrix = new Matrix4f();

        public Matrix4f method_23761() {
            return matrix;
        }
    }
}
