// Stand-in for Kotlin's Float.coerceIn under the name BoardRenderer calls it by.
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
