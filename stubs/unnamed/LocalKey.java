// Stand-in for Compose's CompositionLocal: a key whose value comes from the composition's local
// map, or from its default factory where nothing provides one.
package unnamed;

import kotlin.jvm.functions.Function0;

public class LocalKey {
    private final Function0 defaultFactory;
    public final byte kind;

    public LocalKey(Function0 defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
        this.kind = kind;
    }

    public Object defaultValue() {
        return defaultFactory.invoke();
    }
}
