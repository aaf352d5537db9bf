package unnamed;

/** The solver ran out of budget before finding a win. */
public final class Failed {
    /**
     * There is one shared instance, so it can be compared by identity.
     */
    public static final Failed INSTANCE = new Failed();

    private Failed() {
    }
}
