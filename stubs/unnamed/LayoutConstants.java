// Stand-in for Compose's ComposeUiNode setters and the alignments the layouts use.
package unnamed;

import android.view.Gravity;

public final class LayoutConstants {
    public static final TaggedLambda SET_MODIFIER = new TaggedLambda((byte) 12);
    public static final TaggedLambda SET_LOCAL_MAP = new TaggedLambda((byte) 13);
    public static final TaggedLambda SET_MEASURE_POLICY = new TaggedLambda((byte) 14);
    public static final TaggedLambda SET_COMPOSITE_KEY_HASH = new TaggedLambda((byte) 15);
    public static final VerticalAlign CENTER_VERTICALLY = new VerticalAlign(Gravity.CENTER_VERTICAL);
    public static final HorizontalAlign START = new HorizontalAlign(Gravity.START);

    private LayoutConstants() {
    }
}
