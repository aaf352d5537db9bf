// Stand-in for Compose's DrawContext under the name Updater reads it by: the canvas, the size
// drawn into and the transform; see DrawContextUtil.
package unnamed;

public abstract class Transaction {
    public Matrix transform;

    public abstract long getSize();

    public abstract void setSize(long size);

    public abstract CanvasBridge canvas();
}
