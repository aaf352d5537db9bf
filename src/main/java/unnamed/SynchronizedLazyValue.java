package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value computed once under a lock.
 */
public final class SynchronizedLazyValue implements LazyValue {
    private final LazyValue lazy;

    public SynchronizedLazyValue(Function0<?> initializer) {
        // In SYNCHRONIZED mode, first reads from other threads wait on the lock, so the
        // initializer runs once.
        lazy = SharedUtils.lazy(LazyMode.SYNCHRONIZED, initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }
}
