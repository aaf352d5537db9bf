// Stand-in for Compose's PaddingValues and padding modifier, in dp: before a background it is
// the view's margin, after it the view's padding.
package unnamed;

public final class Paddings implements UiModifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Paddings(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
