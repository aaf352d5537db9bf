/*
 * Stand-in for androidx's view-tree owner lookups: the owner tagged on a view or its nearest
 * ancestor that has one.
 */
package unnamed;

import android.view.View;

import com.valratro.dailyblocks.R;

public final class SavedStateLookup {
    private SavedStateLookup() {
    }

    public static Object findSavedStateOwner(View view) {
        return findTagged(view, R.id.view_tree_saved_state_registry_owner);
    }

    static Object findTagged(View view, int key) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object owner = ((View) current).getTag(key);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
