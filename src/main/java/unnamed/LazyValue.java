package unnamed;

/**
 * A value computed on its first read and kept for later reads.
 */
public interface LazyValue {
    /**
     * Later calls return the same object as the first.
     */
    Object getValue();
}
