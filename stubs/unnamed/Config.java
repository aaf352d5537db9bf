// Stand-in for Compose's MeasurePolicy; this one is a Box's: its children stacked in a
// FrameLayout at the given gravity.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Config {
    public final int gravity;

    public Config(int gravity) {
        this.gravity = gravity;
    }

    ViewGroup createView(Context context) {
        return new FrameLayout(context);
    }

    void configure(ViewGroup view) {
    }

    // Space in dp put before each child but the first.
    float spacing() {
        return 0f;
    }
}
