package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's built buffer: x, y and alpha of each vertex. */
public record class_9801(List<float[]> vertices) {}
