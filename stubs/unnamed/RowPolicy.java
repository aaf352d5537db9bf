// Stand-in for Compose's Row measure policy: children side by side in a horizontal LinearLayout,
// spaced by the arrangement and aligned across by the gravity.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RowPolicy extends Config {
    public final RowArrangement arrangement;
    private final boolean vertical;

    RowPolicy(RowArrangement arrangement, int gravity, boolean vertical) {
        super(gravity);
        this.arrangement = arrangement;
        this.vertical = vertical;
    }

    @Override
    ViewGroup createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        return layout;
    }

    @Override
    void configure(ViewGroup view) {
        ((LinearLayout) view).setGravity(gravity);
    }

    @Override
    float spacing() {
        return arrangement.spacing;
    }
}
