// Stand-in for Compose's size, width, fillMaxSize and fillMaxWidth modifiers (dp).
package unnamed;

public class SizeModifiers {
    public static final FillModifier FILL_SIZE = new FillModifier(true, true);
    public static final FillModifier FILL_WIDTH = new FillModifier(true, false);

    SizeModifiers() {
    }

    public static UiModifier size(float size) {
        return new SizeValue(size, size);
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return modifier.combine(new SizeValue(width, Float.NaN));
    }
}
