/*
 * Minecraft's PoseStack has no rotateDegrees; it rotates through mulPose.
 */
package com.mojang.blaze3d.vertex;

import net.minecraft.class_4587;
import net.minecraft.class_7833;

/** Stand-in for Minecraft's matrix stack under its Mojang name. */
public class PoseStack extends class_4587 {
    public void translate(float x, float y, float z) {
        method_46416(x, y, z);
    }

    public void scale(float x, float y, float z) {
        method_22905(x, y, z);
    }

    public void rotateDegrees(class_7833 axis, float degrees) {
        method_22907(axis.rotationDegrees(degrees));
    }
}
