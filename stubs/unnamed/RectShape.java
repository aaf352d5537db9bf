// Stand-in for Compose's RectangleShape.
package unnamed;

public final class RectShape implements OutlineShape {
    public static final RectShape DEFAULT = new RectShape((byte) 0);

    public final byte variant;

    public RectShape(byte variant) {
        this.variant = variant;
    }

    @Override
    public float cornerRadius() {
        return 0f;
    }
}
