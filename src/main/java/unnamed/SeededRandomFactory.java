package unnamed;

public final class SeededRandomFactory {
    private SeededRandomFactory() {
    }

    /** Compose's mutableStateOf: a state whose changes recompose what read it. */
    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }

    /** Sets an object argument of the operation pushed last (Compose's Operations setObject). */
    public static void pushArg(OperationStack operations, int index, Object value) {
        // index is the argument's slot within the operation pushed last.
        OperationArgs.setObject(operations, index, value);
    }

    /** The layout coordinates of a layout node. */
    public static Coordinates coordinatesOf(LayoutElement node) {
        return node.coordinates;
    }

    /** The same seed always gives the same stream of draws. */
    public static Rng forSeed(long seed) {
        return new Rng(seed);
    }
}
