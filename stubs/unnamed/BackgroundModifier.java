// Stand-in for Compose's background modifier: a colour or brush in a shape.
package unnamed;

public final class BackgroundModifier implements UiModifier {
    public final long color;
    public final GradientBrush brush;
    public final OutlineShape shape;

    public BackgroundModifier(long color, GradientBrush brush, OutlineShape shape, int mask) {
        this.color = color;
        this.brush = brush;
        this.shape = shape;
    }
}
