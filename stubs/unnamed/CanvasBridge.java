// Stand-in for Compose's Canvas (AndroidCanvas) over android.graphics.Canvas, and its
// nativeCanvas accessor.
package unnamed;

import android.graphics.Canvas;

public final class CanvasBridge {
    public final Canvas canvas;

    public CanvasBridge(Canvas canvas) {
        this.canvas = canvas;
    }

    public static Canvas nativeCanvas(CanvasBridge bridge) {
        return bridge.canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    /**
     * Always intersects; Compose's clipPath also takes a ClipOp, such as Difference.
     */
    public void clipPath(PathBuilder path) {
        canvas.clipPath(path.path);
    }
}
