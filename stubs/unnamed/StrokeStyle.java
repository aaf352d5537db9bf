// Stand-in for Compose's Stroke draw style: the stroke width in pixels.
package unnamed;

public final class StrokeStyle {
    public final float width;

    public StrokeStyle(float width) {
        this.width = width;
    }
}
