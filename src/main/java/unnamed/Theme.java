package unnamed;

/**
 * The board's colours, and the Material colours of the composition (LOCAL_COLORS).
 */
public final class Theme {
    public static final Theme DEFAULT = new Theme(ColorValue.fromArgb(0xFF3B2A1AL));
    public static final LocalKey LOCAL_COLORS = new LocalKey(() -> ThemeColors.DARK, (byte) 0);

    /** The colour of an empty square. */
    public final long cellColor;

    public Theme(long cellColor) {
        this.cellColor = cellColor;
    }

    /**
     * This can only run during composition, since it reads LOCAL_COLORS through the composer.
     */
    public static long colorOf(ColorRole role, GroupComposer composer) {
        return ((ThemeColors) composer.consume(LOCAL_COLORS)).colorOf(role);
    }
}
