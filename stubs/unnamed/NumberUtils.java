// Stand-in for Kotlin's Number.toFloat.
package unnamed;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static float toFloat(Object number) {
        return ((Number) number).floatValue();
    }
}
