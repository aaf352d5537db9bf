// Stand-in for Compose's Color(long) and for kotlin's Result wrapping.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static long color(long argb) {
        return ColorValue.fromArgb(argb);
    }

    public static Object wrap(Object value) {
        // A successful Result's unboxed form is the value itself.
        return value;
    }
}
