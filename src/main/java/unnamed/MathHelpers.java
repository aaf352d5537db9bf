package unnamed;

/**
 * The settings buttons' contents (OpDispatcher 9 and 10), rounding and suppressed errors.
 */
public final class MathHelpers {
    public static final GroupLambda RESET_BUTTON_CONTENT = new GroupLambda(-1457325416, false, new OpDispatcher((byte) 9));
    public static final GroupLambda SAVE_BUTTON_CONTENT = new GroupLambda(1125466345, false, new OpDispatcher((byte) 10));

    private MathHelpers() {
    }

    /** Rounds half up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        // Math.round returns 0 for NaN, so NaN is refused explicitly.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Halves go up: 2.5f gives 3 and -2.5f gives -2.
        return Math.round(value);
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself.
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
