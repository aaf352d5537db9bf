// Stand-in for the placement lambdas of TripleFunction's layouts: variant 1 places the measured
// content padding pixels to the left, variant 0 padding pixels up.
package unnamed;

public final class PlacementAction implements Step {
    private final Placed placed;
    private final int padding;
    private final byte variant;

    public PlacementAction(Placed placed, int padding, byte variant) {
        this.placed = placed;
        this.padding = padding;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope) {
        placed.placeAt(variant == 1 ? -padding : 0, variant == 1 ? 0 : -padding);
        return null;
    }
}
