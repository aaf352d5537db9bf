// Stand-in for Compose's DrawTransform: transforms applied to its draw context's canvas.
package unnamed;

public final class DrawTransform extends Matrix {
    public final DrawContextUtil drawContext;

    public DrawTransform(DrawContextUtil drawContext) {
        this.drawContext = drawContext;
    }

    @Override
    public void rotate(float degrees, long pivot) {
        drawContext.getCanvas().canvas.rotate(degrees, Offset.x(pivot), Offset.y(pivot));
    }
}
