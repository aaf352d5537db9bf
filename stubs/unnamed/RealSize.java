// Stand-in for androidx.window's WindowMetrics: the window bounds.
package unnamed;

import android.graphics.Rect;

public final class RealSize {
    private final Rect bounds;

    public RealSize(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
