// Stand-in for a lazily made shared paint holder.
package unnamed;

public final class StaticHolder {
    private PaintWrapper paint;

    public PaintWrapper get() {
        if (paint == null) {
            paint = ComposeUtils.createAntiAliasPaint();
        }
        return paint;
    }
}
