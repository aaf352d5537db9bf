// Stand-in for Compose's DrawScope under the name SwitchFunction uses; see DrawTarget.
package unnamed;

import android.graphics.Canvas;

public class DrawingScope extends DrawTarget {
    public DrawingScope(Canvas canvas, long size, float density) {
        super(canvas, size, density);
    }
}
