// Stand-in for Compose's Color(argb) (opaque) and a modifier pass-through (unwrap) under the
// name BoardRenderer calls them by; see ColorValue.
package unnamed;

public final class Colors extends ColorValue {
    private Colors() {
        super(0L);
    }

    public static long opaque(long argb) {
        return fromArgb(argb);
    }

    public static UiModifier unwrap(UiModifier modifier) {
        return modifier;
    }
}
