// Stand-in for Compose functions the board calls under this name: Canvas (bind), tween specs
// (keyframes), padding (transform), areEqual (same) and CompositionLocal reads (get).
package unnamed;

public final class Values {
    private Values() {
    }

    public static boolean same(Object a, Object b) {
        return Equality.areEqual(a, b);
    }

    public static Object get(LocalContext locals, LocalKey key) {
        return locals.get(key);
    }

    public static UiModifier transform(UiModifier modifier, float padding) {
        return modifier.combine(new Paddings(padding, padding, padding, padding));
    }

    // A tween of the given duration in ms; bit 2 of the mask leaves the standard easing.
    public static Keyframes keyframes(int durationMillis, Object easing, int mask) {
        // The easing argument is ignored, unlike Compose's tween, which applies the easing it is
        // given.
        return new Keyframes(durationMillis);
    }

    // Canvas: a view sized by the modifier that draws with onDraw.
    public static void bind(UiModifier modifier, Step onDraw, GroupComposer composer, int changed) {
        UiNode node = composer.leaf(126, UiNode.DrawView::new);
        ((UiNode.DrawView) node.view).setBlock(onDraw);
        node.updateModifier(modifier);
        composer.endGroup(true);
    }
}
