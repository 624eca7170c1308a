/*
 * Config screen that edits the shared DraveLorConfig object in place: each toggle, the color
 * cycler and both sliders write one field and save at once, and closing saves again before
 * returning to the parent screen. The widgets are stacked in a centered 230 px column. Rendering
 * draws the background, the widgets and the title, then a live preview of the chosen icon under
 * the crosshair, then a hint line. The two sliders convert between their 0..1 position and the
 * opacity and animation-speed ranges in both directions.
 */
package com.dravelor.client;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

public class DraveLorConfigScreen extends class_437 {

    private static final class_2960 CROSSHAIR =
            class_2960.method_60655("dravelor", "textures/gui/crosshair.png");

    /** Shown again when this screen closes; null goes back to the game. */
    private final class_437 parent;

    public DraveLorConfigScreen() {
        this(null);
    }

    public DraveLorConfigScreen(class_437 parent) {
        super(class_2561.method_43471("dravelor.title"));
        this.parent = parent;
    }

    private static class_2561 onOff(boolean v) {
        return class_2561.method_43471(v ? "options.on" : "options.off");
    }

    @Override
    protected void method_25426() {
        DraveLorConfig cfg = DraveLorConfig.get();
        // The first row starts 104 px above the screen center and each row adds 26 px (a 20 px
        // button plus a 6 px gap), so the sixth row, Done, ends 46 px below center.
        int bw = 230, x = field_22789 / 2 - bw / 2, y = field_22790 / 2 - 104;

        method_37063(class_4185.method_46430(
                class_2561.method_43469("dravelor.icon", onOff(cfg.iconEnabled)), b -> {
                    cfg.iconEnabled = !cfg.iconEnabled;
                    // The label was built from the old value, so it is rebuilt after the toggle.
                    b.method_25355(class_2561.method_43469("dravelor.icon", onOff(cfg.iconEnabled)));
                    DraveLorConfig.save();
                }).method_46434(x, y, bw, 20).method_46431());
        y += 26;

        method_37063(class_4185.method_46430(
                class_2561.method_43469("dravelor.zoom", onOff(cfg.zoomEnabled)), b -> {
                    cfg.zoomEnabled = !cfg.zoomEnabled;
                    b.method_25355(class_2561.method_43469("dravelor.zoom", onOff(cfg.zoomEnabled)));
                    DraveLorConfig.save();
                }).method_46434(x, y, bw, 20).method_46431());
        y += 26;

        class_5676<String> colorBtn = class_5676
                .method_32606((String c) -> class_2561.method_43471("dravelor.color." + c))
                .method_32620(DraveLorConfig.COLORS)
                .method_32617(x, y, bw, 20, class_2561.method_43471("dravelor.color"), (b, c) -> {
                    cfg.iconColor = c;
                    DraveLorConfig.save();
                });
        // Start the cycler on the stored color so it opens on the saved choice.
        colorBtn.method_32605(cfg.iconColor);
        method_37063(colorBtn);
        y += 26;

        method_37063(new OpacitySlider(x, y, bw, 20, cfg));
        y += 26;

        method_37063(new AnimSpeedSlider(x, y, bw, 20, cfg));
        y += 26;

        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> method_25419())
                .method_46434(x, y, bw, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        this.method_25420(g, mouseX, mouseY, delta);
        super.method_25394(g, mouseX, mouseY, delta);
        g.method_27534(field_22793, this.method_25440(), field_22789 / 2, field_22790 / 2 - 122, 0xFFFFFF);

        // preview: chosen icon with the crosshair over it
        DraveLorConfig cfg = DraveLorConfig.get();
        // The anchor is the 15 px crosshair's top-left corner; the 40 px icon is offset so both
        // share the center (px+7, py+7), the same layout renderShieldCursor uses in game.
        int px = field_22789 / 2 - 7, py = field_22790 / 2 - 128;
        DraveLorClient.blitColored(g, cfg.cursorTexture(), px + 7 - 20, py + 7 - 20, 40, cfg.iconOpacity);
        DraveLorClient.blitColored(g, CROSSHAIR, px, py, 15, 15, 1f);

        g.method_27534(field_22793,
                class_2561.method_43471("dravelor.hint"), field_22789 / 2, field_22790 / 2 + 88, 0xA0A0A0);
    }

    @Override
    public void method_25419() {
        // Saving here also covers closing with Escape. super closes the screen first, then the
        // parent, if any, is opened again.
        DraveLorConfig.save();
        super.method_25419();
        if (parent != null) class_310.method_1551().method_1507(parent);
    }

    private static final class OpacitySlider extends class_357 {
        private final DraveLorConfig cfg;

        OpacitySlider(int x, int y, int w, int h, DraveLorConfig cfg) {
            // Slider position 0..1 maps to opacity 0.1..1.0, so position = (opacity - 0.1) / 0.9;
            // opacity 0.55 gives 0.5. The label's 100 is replaced at once by method_25346, which
            // shows the position, not the opacity, as a percentage.
            super(x, y, w, h, class_2561.method_43469("dravelor.opacity", 100),
                    (cfg.iconOpacity - 0.1f) / 0.9f);
            this.cfg = cfg;
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43469("dravelor.opacity", (int) Math.round(field_22753 * 100)));
        }

        @Override
        protected void method_25344() {
            // Inverse of the constructor's mapping: position 0.5 stores 0.1 + 0.45 = 0.55.
            cfg.iconOpacity = 0.1f + 0.9f * (float) field_22753;
            DraveLorConfig.save();
        }
    }

    private static final class AnimSpeedSlider extends class_357 {
        private final DraveLorConfig cfg;

        AnimSpeedSlider(int x, int y, int w, int h, DraveLorConfig cfg) {
            // Speed 0.25..3.0 maps to position 0..1 as (speed - 0.25) / 2.75, so speed 1.0 sits
            // near 0.27. animSpeedClamped() keeps the start position inside that range.
            super(x, y, w, h, class_2561.method_43469("dravelor.animspeed", 100),
                    (cfg.animSpeedClamped() - 0.25f) / 2.75f);
            this.cfg = cfg;
            method_25346();
        }

        @Override
        protected void method_25346() {
            // Shows the speed as a percentage: position 0.5 gives 0.25 + 1.375 = 1.625, shown as
            // 163.
            method_25355(class_2561.method_43469("dravelor.animspeed",
                    Math.round((0.25f + 2.75f * (float) field_22753) * 100)));
        }

        @Override
        protected void method_25344() {
            // Stores the raw speed; the client tick reads it through animSpeedClamped() to scale
            // the per-tick pose blend.
            cfg.firstPersonAnimSpeed = 0.25f + 2.75f * (float) field_22753;
            DraveLorConfig.save();
        }
    }
}
