// Stand-in for Compose's ComposeView: the view that hosts a composition (see GroupComposer);
// the parent composition context is not used by the one composer here.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ContentComposeView extends FrameLayout {
    private ComposeContext composer;

    public ContentComposeView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(CompositionParent parent) {
    }

    public void setContent(BinaryFunction content) {
        if (composer == null) {
            composer = new ComposeContext(this);
        }
        composer.setContent(content);
    }
}
