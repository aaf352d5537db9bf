// Stand-in for Compose's LocalTextStyle default: its colour.
package unnamed;

public final class TextStyles {
    public static final TextStyles DEFAULT = new TextStyles(ColorValue.UNSPECIFIED);

    public final long color;

    public TextStyles(long color) {
        this.color = color;
    }
}
