// Stand-in for Material 3's ColorScheme (its dark baseline colours) for the roles read here.
package unnamed;

public final class ThemeColors {
    public static final ThemeColors DARK = new ThemeColors(new long[]{
            ColorValue.fromArgb(0xFF141218L), ColorValue.fromArgb(0xFFE6E0E9L), ColorValue.fromArgb(0xFF36343BL),
            ColorValue.fromArgb(0xFFEADDFFL), ColorValue.fromArgb(0xFF938F99L)});

    private final long[] colors;
    public final long surface;

    public ThemeColors(long[] colors) {
        this.colors = colors;
        this.surface = colors[ColorRole.Surface.ordinal()];
    }

    public long colorOf(ColorRole role) {
        return colors[role.ordinal()];
    }
}
