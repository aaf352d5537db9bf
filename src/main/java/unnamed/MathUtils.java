package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * With min greater than max, this returns min.
     */
    public static int coerceIn(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The integers from `from` up to but not including `until`. */
    public static Progression until(int from, int until) {
        // For example, until(0, 3) gives 0, 1, 2, and until(3, 3) gives nothing.
        return new Progression(from, until - 1, 1);
    }
}
