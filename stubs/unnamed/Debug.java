// Stand-in for Compose's runtime error report.
package unnamed;

public final class Debug {
    private Debug() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
