// Stand-in for Compose's Modifier materialization and window-insets modifiers.
package unnamed;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    // No composed modifiers are made here, so the modifier is already materialized.
    public static UiModifier materialize(GroupComposer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier applyInsets(UiModifier modifier, InsetSpec insets) {
        return modifier.combine(insets);
    }

    // The insets are consumed by the view that keeps clear of them, so nothing is left to do.
    public static UiModifier consumeInsets(UiModifier modifier) {
        return modifier;
    }
}
