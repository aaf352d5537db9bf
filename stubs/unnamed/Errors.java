// Stand-in for Compose's internal error report.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
