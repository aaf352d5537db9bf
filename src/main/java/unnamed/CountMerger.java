package unnamed;

import java.util.function.BiFunction;

/**
 * Variants 0 and 1: adds a count to the one already in a goal tally.
 */
public final class CountMerger implements BiFunction {
    public CountMerger(byte variant) {
    }

    @Override
    public Object apply(Object current, Object added) {
        // Both counts must be non-null Integers; a null throws on unboxing.
        return ((Integer) current) + ((Integer) added);
    }
}
