// Stand-in for Compose's measure-pass delegate: whether a node was measured and placed.
package unnamed;

public final class LayoutNodes {
    boolean measured;
    boolean placed;

    public boolean hasMeasureResult() {
        return measured;
    }

    public boolean isPlaced() {
        return placed;
    }
}
