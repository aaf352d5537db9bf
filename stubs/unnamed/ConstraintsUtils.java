// Stand-in for Compose's Constraints.offset. Constraints pack min width, max width, min height
// and max height as 16-bit fields from the top; 0xFFFF is an unbounded maximum.
package unnamed;

public final class ConstraintsUtils {
    private ConstraintsUtils() {
    }

    private static long field(long constraints, int index) {
        return constraints >>> (48 - 16 * index) & 0xFFFF;
    }

    private static long shrink(long value, int by, boolean max) {
        return max && value == 0xFFFF ? value : Math.max(0, value - by);
    }

    // The constraints with horizontal and vertical pixels added (negative) or taken away.
    public static long offset(int horizontal, int vertical, long constraints) {
        // This subtracts the offsets, unlike Compose's Constraints.offset, which adds them.
        return shrink(field(constraints, 0), horizontal, false) << 48 | shrink(field(constraints, 1), horizontal, true) << 32
                | shrink(field(constraints, 2), vertical, false) << 16 | shrink(field(constraints, 3), vertical, true);
    }
}
