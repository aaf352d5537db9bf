// Stand-in for Compose's MeasureScope: dp to pixels, and the layout result of a size with its
// placement.
package unnamed;

public interface Measuring {
    int roundToPx(float dp);

    Object layout(int width, int height, EmptyLines alignmentLines, PlacementAction placement);
}
