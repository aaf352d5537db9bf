// Stand-in for Compose's Path (AndroidPath): a wrapper of android.graphics.Path.
package unnamed;

import android.graphics.Path;

public class PathBuilder {
    public final Path path = new Path();

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void close() {
        path.close();
    }

    /**
     * One radius for all corners; Compose's RoundRect keeps four.
     */
    public static void addRoundRect(PathBuilder builder, RectsHelper rect) {
        builder.path.addRoundRect(rect.rect, rect.radiusX, rect.radiusY, Path.Direction.CCW);
    }
}
