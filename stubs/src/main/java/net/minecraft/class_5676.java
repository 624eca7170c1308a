package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/** Stand-in for Minecraft's cycling button: a click moves to the next value. */
public class class_5676<T> extends class_339 {
    private final class_2561 label;
    private final List<T> values;
    private final Function<T, class_2561> toText;
    private final class_5679<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 label, List<T> values,
                       Function<T, class_2561> toText, class_5679<T> callback) {
        super(x, y, width, height, label);
        this.label = label;
        this.values = values;
        this.toText = toText;
        this.callback = callback;
        // Always starts at the first value; Minecraft's builder can set another initial value.
        method_32605(values.get(0));
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> toText) {
        return new class_5677<>(toText);
    }

    public void method_32605(T value) {
        this.value = value;
        method_25355(class_2561.method_43469("options.generic_value", label, toText.apply(value)));
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Always steps forward, wrapping at the end; Minecraft steps back with shift held.
        method_32605(values.get((values.indexOf(value) + 1) % values.size()));
        callback.onValueChange(this, value);
    }

    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static final class class_5677<T> {
        private final Function<T, class_2561> toText;
        private List<T> values;

        private class_5677(Function<T, class_2561> toText) {
            this.toText = toText;
        }

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, class_5679<T> callback) {
            return new class_5676<>(x, y, width, height, label, values, toText, callback);
        }
    }
}
