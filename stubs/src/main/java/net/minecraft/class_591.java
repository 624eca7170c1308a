package net.minecraft;

/** Stand-in for Minecraft's player model: the vanilla arm swing while walking. */
public class class_591<T extends class_1309> {
    public final class_630 field_3401 = new class_630(), field_27433 = new class_630();

    public void method_17087(T entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch) {
        field_3401.field_3654 = (float) Math.cos(limbAngle * 0.6662f + Math.PI) * limbDistance;
        field_27433.field_3654 = (float) Math.cos(limbAngle * 0.6662f) * limbDistance;
        // Roll stays zero; Minecraft adds an idle sway from age.
        field_3401.field_3674 = 0f;
        field_27433.field_3674 = 0f;
    }
}
