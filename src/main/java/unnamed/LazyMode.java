package unnamed;

/**
 * How a lazy value guards its first computation; the names are those of kotlin.LazyThreadSafetyMode.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    /**
     * NONE has no guard, so such a value should be read from one thread only.
     */
    NONE
}
