/*
 * Fills the whole area with a rounded shadow, then lays a rounded frame plate over it that stops
 * short of the bottom edge.
 */
package unnamed;

/**
 * Draws the board's frame behind it (variant 8): a shadow under a rounded plate.
 */
public final class Counter implements Step {
    private final byte variant;

    public Counter(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object input) {
        DrawScope scope = (DrawScope) input;
        float width = Offset.x(scope.getSize());
        float height = Offset.y(scope.getSize());
        float corner = scope.toPx(BoardRenderer.shadowRadius);
        long corners = Offset.pack(corner, corner);
        DrawTarget.drawRoundRect(scope, BoardRenderer.frameShadowColor, 0L, scope.getSize(), corners, null, 240);
        // The plate is a third of the corner radius shorter than the area, so 24 px corners leave
        // an 8 px band of shadow showing at the bottom.
        DrawTarget.drawRoundRect(scope, BoardRenderer.frameColor, 0L, Offset.pack(width, height - corner / 3f), corners, null, 240);
        return null;
    }
}
