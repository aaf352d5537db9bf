/*
 * Composes the goal list section again: when invoked with a composer, it calls ListItemsSection
 * with the stored items, modifier and changed flags.
 */
package unnamed;

import java.util.List;

/**
 * Composes a section again with its arguments: variant 3 the goal list (ListItemsSection).
 */
public final class TaggedRestart implements BinaryFunction {
    private final byte variant;
    private final int changed;
    private final List items;
    private final UiModifier modifier;

    public TaggedRestart(byte variant, int changed, List items, UiModifier modifier) {
        this.variant = variant;
        this.changed = changed;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The stored flags are passed on with their lowest bit set.
        ComposeUtils.ListItemsSection(items, modifier, (UiComposer) composer, changed | 1);
        return null;
    }
}
