// Stand-in for the default-value lambdas of Compose's composition locals; variant 16, the only one
// built (DefaultSettings), has no default, so reading it unprovided fails as Compose's do.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0<Object> {
    public DefaultFactory(byte variant) {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal DefaultSettings not present");
    }
}
