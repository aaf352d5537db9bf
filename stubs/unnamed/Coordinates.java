// Stand-in for Compose's LayoutCoordinates: bounds, and whether they are attached.
package unnamed;

public final class Coordinates {
    public FloatBounds bounds = FloatBounds.ZERO;
    boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
