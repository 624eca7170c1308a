package net.minecraft;

/** Stand-in for Minecraft's held item renderer: the vanilla equip offset of an arm. */
public class class_759 {
    public void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        matrices.method_46416(side * 0.56f, -0.52f + equipProgress * -0.6f, -0.72f);
    }
}
