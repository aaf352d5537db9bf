// Stand-in for a node with bounds (DatabaseBuilderTask kind 27).
package unnamed;

import android.graphics.Rect;

public class BoundsNode {
    public Rect bounds;
}
