// Stand-in for Compose's Composer under the names TripleFunction calls it by; the composer a
// host creates (see GroupComposer): new ComposeContext(view).setContent(block).
package unnamed;

import android.view.ViewGroup;

public class ComposeContext extends UiComposer {
    public ComposeContext(ViewGroup host) {
        super(host);
    }

    public boolean shouldRender(int force, boolean changed) {
        return shouldRecompose(force, changed);
    }

    public void skip() {
        skipToGroupEnd();
    }
}
