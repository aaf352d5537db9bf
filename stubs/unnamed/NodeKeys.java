// Stand-in for Compose's LocalDensity, LocalLayoutDirection and LocalViewConfiguration as a
// layout node reads them when its local map is set (OpDispatcher 13).
package unnamed;

public final class NodeKeys {
    public static final MeasureKey MEASURE_POLICY = new MeasureKey(() -> new MeasureConfig(1f));
    public static final MeasureKey CONSTRAINTS = new MeasureKey(() -> LayoutSource.LTR);
    public static final MeasureKey SEMANTICS = new MeasureKey(() -> new Semantics());

    private NodeKeys() {
    }
}
