// Stand-in for kotlin's String.isBlank.
package unnamed;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String value) {
        return value.trim().isEmpty();
    }
}
