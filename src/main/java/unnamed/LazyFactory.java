/*
 * Builds a lazy value by passing the mode and the initializer to SharedUtils.lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(LazyMode mode, Function0<?> initializer) {
        return SharedUtils.lazy(mode, initializer);
    }
}
