// Stand-in for Compose's check for an unspecified packed size: both halves zero.
package unnamed;

public final class SizeUtil {
    private SizeUtil() {
    }

    public static boolean isUnspecified(long width, long height) {
        // Compose marks an unspecified size with NaN halves; this stub tests for zero instead.
        return width == 0L && height == 0L;
    }
}
