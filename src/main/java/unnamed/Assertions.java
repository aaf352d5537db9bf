package unnamed;

/**
 * Throws for a failed requirement, as the game classes' checks expect.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
