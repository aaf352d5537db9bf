// Stand-in for the Compose composition locals a layout node reads (density, layout direction,
// view configuration); see NodeKeys.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MeasureKey extends LocalKey {
    public MeasureKey(Function0 defaultFactory) {
        super(defaultFactory, (byte) 0);
    }
}
