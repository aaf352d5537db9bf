// Stand-in for Compose's DrawContext: the canvas, the size drawn into and the transform; see
// DrawContextUtil.
package unnamed;

public abstract class DrawContext {
    public Matrix transform;

    public abstract long getSize();

    public abstract void setSize(long size);

    public abstract CanvasBridge canvas();
}
