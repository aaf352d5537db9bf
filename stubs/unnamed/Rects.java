/*
 * Stand-in for androidx's view-tree lifecycle-owner lookup.
 */
package unnamed;

import android.view.View;

import com.valratro.dailyblocks.R;

public final class Rects {
    private Rects() {
    }

    public static Object findLifecycleOwner(View view) {
        return SavedStateLookup.findTagged(view, R.id.view_tree_lifecycle_owner);
    }
}
