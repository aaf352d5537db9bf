// Stand-in for Compose's DrawContext: the canvas a DrawScope draws on, its size and transform.
package unnamed;

public final class DrawContextUtil extends DrawContext {
    private final CanvasBridge canvas;
    private long size;

    public DrawContextUtil(CanvasBridge canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new DrawTransform(this);
    }

    public CanvasBridge getCanvas() {
        return canvas;
    }

    @Override
    public CanvasBridge canvas() {
        return canvas;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }
}
