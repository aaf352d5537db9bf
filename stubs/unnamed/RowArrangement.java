// Stand-in for Compose's Arrangement: the space between children in dp.
package unnamed;

public class RowArrangement {
    public final float spacing;

    public RowArrangement(float spacing) {
        this.spacing = spacing;
    }
}
