/*
 * Stand-in for androidx's view-tree lifecycle-owner lookup.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.valratro.dailyblocks.R;

public final class Rects {
    private Rects() {
    }

    // A node's bounds as a new rect (DatabaseBuilderTask kind 27).
    public static Rect from(BoundsNode holder, Rect bounds) {
        return new Rect(bounds);
    }

    public static Object findLifecycleOwner(View view) {
        return SavedStateLookup.findTagged(view, R.id.view_tree_lifecycle_owner);
    }
}
