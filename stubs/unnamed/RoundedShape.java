// Stand-in for Compose's RoundedCornerShape with one radius in dp.
package unnamed;

public final class RoundedShape implements OutlineShape {
    private final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }

    @Override
    public float cornerRadius() {
        return radius;
    }
}
