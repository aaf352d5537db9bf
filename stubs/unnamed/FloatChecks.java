// Stand-in for Compose's near-zero check of a float (within 0.5, as pixels).
package unnamed;

public final class FloatChecks {
    private FloatChecks() {
    }

    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.5f;
    }
}
