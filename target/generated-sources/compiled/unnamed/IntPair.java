package unnamed;

/**
 * The pair under the name its other callers use.
 */
public final class IntPair extends ValuePair {
    public IntPair(Object first, Object second) {
        super(first, second);
    }
}
