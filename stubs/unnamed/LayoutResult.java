// Stand-in for the layout result built from an Input (DatabaseBuilderTask kind 25).
package unnamed;

public final class LayoutResult {
    public final Object context;
    public final Object density;
    public final Object size;
    public final Object extras;

    public LayoutResult(Object context, Object density, Object size, Object extras) {
        this.context = context;
        this.density = density;
        this.size = size;
        this.extras = extras;
    }
}
