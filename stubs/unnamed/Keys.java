// Stand-in for Compose's ComposeUiNode setters and Alignment.TopStart under the names
// BoardRenderer uses, and the interceptor key a coroutine context keeps outermost.
package unnamed;

import android.view.Gravity;

public final class Keys {
    public static final TaggedLambda DENSITY = LayoutConstants.SET_MEASURE_POLICY;
    public static final TaggedLambda CONTEXT = LayoutConstants.SET_LOCAL_MAP;
    public static final TaggedLambda ID = LayoutConstants.SET_COMPOSITE_KEY_HASH;
    public static final TaggedLambda MODIFIER = LayoutConstants.SET_MODIFIER;
    public static final VerticalAlign TOP_START = new VerticalAlign(Gravity.TOP | Gravity.START);
    public static final Object PARENT = new Object();

    private Keys() {
    }
}
