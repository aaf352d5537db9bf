// Stand-in for Compose's DrawScope, the one a draw block receives; see DrawTarget.
package unnamed;

import android.graphics.Canvas;

public final class DrawScope extends DrawingScope {
    public DrawScope(Canvas canvas, long size, float density) {
        super(canvas, size, density);
    }
}
