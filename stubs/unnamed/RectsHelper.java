// Stand-in for Compose's RoundRect (androidx.compose.ui.geometry): a rectangle with one corner
// radius (x, y packed in a long).
package unnamed;

import android.graphics.RectF;

public final class RectsHelper {
    public final RectF rect;
    public final float radiusX;
    public final float radiusY;

    private RectsHelper(RectF rect, float radiusX, float radiusY) {
        this.rect = rect;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public static RectsHelper roundRect(float left, float top, float right, float bottom, long radius) {
        return new RectsHelper(new RectF(left, top, right, bottom), Offset.x(radius), Offset.y(radius));
    }
}
