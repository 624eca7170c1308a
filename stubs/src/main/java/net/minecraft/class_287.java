package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's buffer builder: keeps each vertex's screen position and alpha. */
public class class_287 {
    private final List<float[]> vertices = new ArrayList<>();

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
        vertices.add(new float[] {p.x, p.y, 255});
        return this;
    }

    /**
     * Ignored; Minecraft stores UV.
     */
    public class_287 method_22913(float u, float v) {
        return this;
    }

    /**
     * Keeps only alpha; Minecraft stores all four channels.
     */
    public class_287 method_1336(int r, int g, int b, int a) {
        vertices.get(vertices.size() - 1)[2] = a;
        return this;
    }

    public class_9801 method_60800() {
        return new class_9801(vertices);
    }
}
