// The app's text colour on its dark panels.
package unnamed;

public final class TextColors {
    public static final long PRIMARY = ColorValue.fromArgb(0xFFFFF3E0L);

    private TextColors() {
    }
}
